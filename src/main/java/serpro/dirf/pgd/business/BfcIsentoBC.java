/*
 * Maps the exemption columns of ECamposIsencao onto the fields of a BfcIsento record, in both
 * directions. Four columns hold one annual amount each, and a fifth holds a free-text description.
 * Six other columns hold a series of twelve monthly amounts plus a thirteenth amount, passed
 * around as a ValoresTabela. Getters read the record into a Double, a ValoresTabela or a String,
 * and the matching setters write those forms back into the same fields. adicionaLinhaValores
 * builds on the monthly getter to emit output lines, and callers reach the class through the
 * shared instance from getInstance.
 */
package serpro.dirf.pgd.business;

import java.util.List;

import serpro.dirf.pgd.constant.ECamposIsencao;
import serpro.dirf.pgd.constant.ICamposDirf;
import serpro.dirf.pgd.domain.BfcIsento;
import serpro.dirf.pgd.domain.ITabela;
import serpro.dirf.pgd.domain.ValoresTabela;
import serpro.dirf.pgd.persistence.BfcIsentoDAO;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsNumber;

/**
 * Because it extends BfcIsentoDAO, the shared instance also carries that class's behaviour.
 * Columns arrive typed as ICamposDirf, but every method here treats them as ECamposIsencao.
 */
public class BfcIsentoBC extends BfcIsentoDAO implements ITabelasBC {

	private static final long serialVersionUID = 1L;
	/**
	 * Holds the single instance; it stays null until the first getInstance call.
	 */
	private static BfcIsentoBC INSTANCE;
	
	/**
	 * The first call creates the instance, and every later call returns that same object.
	 */
	public static BfcIsentoBC getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new BfcIsentoBC();
		}
		return INSTANCE;
	}
	@Override 
	public Double getValorAnualPorColuna(ICamposDirf coluna, ITabela tabela) {
		// The column object itself is cast, not coluna.getEnum() as in the setters, so it must be
		// the ECamposIsencao constant. A null coluna with a non-null record throws at the switch.
		final ECamposIsencao campo = (ECamposIsencao) coluna;
		
		BfcIsento bfcIsento = (BfcIsento) tabela;
		Double valor = 0.0;
		if (bfcIsento == null) {
			return valor;
		}
		switch (campo) {
		case ISENCAO_OUTROS:
			valor = bfcIsento.getVlAnualOutro();
			break;
		case ISENCAO_LUCROS_E_DIVIDENDOS:
			valor = bfcIsento.getVlAnualLucdiv();	
			break;
		case ISENCAO_VALORES_PAGOS_SOCIO_EMPRESA:
			valor = bfcIsento.getVlAnualTitsoc();
			break;
		case ISENCAO_SEM_RETENCAO_IR_NA_FONTE:
			valor = bfcIsento.getVlAnualSemRetencaoIrFonte();
		default:
			break;
		}
		return valor;
	}
	@Override 
	public ValoresTabela getValoresPorColuna(ICamposDirf coluna, ITabela tabela) {
		ValoresTabela valores = new ValoresTabela();
		final ECamposIsencao campo = (ECamposIsencao) coluna;
		BfcIsento bfcIsento = (BfcIsento) tabela;
		if (bfcIsento == null) {
			// A null record yields all zeros rather than null, so callers such as
			// adicionaLinhaValores can sum the result without a null check.
			valores.setTodosZero();
			return valores;
		}
		switch (campo) {
		case ISENCAO_PARCELA_ISENTA_APOSENTADORIA_65:
			valores.setValorJan(bfcIsento.getVlRip65Jan());
			valores.setValorFev(bfcIsento.getVlRip65Fev());
			valores.setValorMar(bfcIsento.getVlRip65Mar());
			valores.setValorAbr(bfcIsento.getVlRip65Abr());
			valores.setValorMai(bfcIsento.getVlRip65Mai());
			valores.setValorJun(bfcIsento.getVlRip65Jun());
			valores.setValorJul(bfcIsento.getVlRip65Jul());
			valores.setValorAgo(bfcIsento.getVlRip65Ago());
			valores.setValorSet(bfcIsento.getVlRip65Set());
			valores.setValorOut(bfcIsento.getVlRip65Out());
			valores.setValorNov(bfcIsento.getVlRip65Nov());
			valores.setValorDez(bfcIsento.getVlRip65Dez());
			valores.setValor13(bfcIsento.getVlRip6513());
			break;
		case ISENCAO_DIARIA_AJUDA_CUSTO:
			valores.setValorJan(bfcIsento.getVlDacJan());
			valores.setValorFev(bfcIsento.getVlDacFev());
			valores.setValorMar(bfcIsento.getVlDacMar());
			valores.setValorAbr(bfcIsento.getVlDacAbr());
			valores.setValorMai(bfcIsento.getVlDacMai());
			valores.setValorJun(bfcIsento.getVlDacJun());
			valores.setValorJul(bfcIsento.getVlDacJul());
			valores.setValorAgo(bfcIsento.getVlDacAgo());
			valores.setValorSet(bfcIsento.getVlDacSet());
			valores.setValorOut(bfcIsento.getVlDacOut());
			valores.setValorNov(bfcIsento.getVlDacNov());
			valores.setValorDez(bfcIsento.getVlDacDez());
			valores.setValor13(bfcIsento.getVlDac13());
			break;
		case ISENCAO_INDENIZACAO_RESCISAO_TRABALHO_PDV:
			valores.setValorJan(bfcIsento.getVlPdvJan());
			valores.setValorFev(bfcIsento.getVlPdvFev());
			valores.setValorMar(bfcIsento.getVlPdvMar());
			valores.setValorAbr(bfcIsento.getVlPdvAbr());
			valores.setValorMai(bfcIsento.getVlPdvMai());
			valores.setValorJun(bfcIsento.getVlPdvJun());
			valores.setValorJul(bfcIsento.getVlPdvJul());
			valores.setValorAgo(bfcIsento.getVlPdvAgo());
			valores.setValorSet(bfcIsento.getVlPdvSet());
			valores.setValorOut(bfcIsento.getVlPdvOut());
			valores.setValorNov(bfcIsento.getVlPdvNov());
			valores.setValorDez(bfcIsento.getVlPdvDez());
			valores.setValor13(bfcIsento.getVlPdv13());
			break;
		case ISENCAO_ABONO_PECUNIARIO:
			valores.setValorJan(bfcIsento.getVlApJan());
			valores.setValorFev(bfcIsento.getVlApFev());
			valores.setValorMar(bfcIsento.getVlApMar());
			valores.setValorAbr(bfcIsento.getVlApAbr());
			valores.setValorMai(bfcIsento.getVlApMai());
			valores.setValorJun(bfcIsento.getVlApJun());
			valores.setValorJul(bfcIsento.getVlApJul());
			valores.setValorAgo(bfcIsento.getVlApAgo());
			valores.setValorSet(bfcIsento.getVlApSet());
			valores.setValorOut(bfcIsento.getVlApOut());
			valores.setValorNov(bfcIsento.getVlApNov());
			valores.setValorDez(bfcIsento.getVlApDez());
			valores.setValor13(bfcIsento.getVlAp13());
			break;
		case ISENCAO_BOLSA_ESTUDO_MEDICO:
			valores.setValorJan(bfcIsento.getVlBolsaJan());
			valores.setValorFev(bfcIsento.getVlBolsaFev());
			valores.setValorMar(bfcIsento.getVlBolsaMar());
			valores.setValorAbr(bfcIsento.getVlBolsaAbr());
			valores.setValorMai(bfcIsento.getVlBolsaMai());
			valores.setValorJun(bfcIsento.getVlBolsaJun());
			valores.setValorJul(bfcIsento.getVlBolsaJul());
			valores.setValorAgo(bfcIsento.getVlBolsaAgo());
			valores.setValorSet(bfcIsento.getVlBolsaSet());
			valores.setValorOut(bfcIsento.getVlBolsaOut());
			valores.setValorNov(bfcIsento.getVlBolsaNov());
			valores.setValorDez(bfcIsento.getVlBolsaDez());
			valores.setValor13(bfcIsento.getVlBolsa13());
			break;
		case ISENCAO_COMPLEMENTACAO_APOSENTADORIA:
			valores.setValorJan(bfcIsento.getVlCompApoJan());
			valores.setValorFev(bfcIsento.getVlCompApoFev());
			valores.setValorMar(bfcIsento.getVlCompApoMar());
			valores.setValorAbr(bfcIsento.getVlCompApoAbr());
			valores.setValorMai(bfcIsento.getVlCompApoMai());
			valores.setValorJun(bfcIsento.getVlCompApoJun());
			valores.setValorJul(bfcIsento.getVlCompApoJul());
			valores.setValorAgo(bfcIsento.getVlCompApoAgo());
			valores.setValorSet(bfcIsento.getVlCompApoSet());
			valores.setValorOut(bfcIsento.getVlCompApoOut());
			valores.setValorNov(bfcIsento.getVlCompApoNov());
			valores.setValorDez(bfcIsento.getVlCompApoDez());
			valores.setValor13(bfcIsento.getVlCompApo13());
			break;
		default:
			break;
		}
		return valores;
	}
	@Override 
	public void setValorAnualPorColuna(ICamposDirf coluna, Double valorAnual, ITabela tabela) {
		if(tabela == null || coluna == null) {
			return;
		}
		// getEnum() turns the column into its ECamposIsencao constant, so a column object that is
		// not the enum itself is still accepted here.
		final ECamposIsencao campo = (ECamposIsencao)coluna.getEnum();
		BfcIsento bfcIsento = (BfcIsento) tabela;
		switch (campo) {		
		case ISENCAO_OUTROS:
			bfcIsento.setVlAnualOutro(valorAnual);
			break;
		case ISENCAO_LUCROS_E_DIVIDENDOS:
			bfcIsento.setVlAnualLucdiv(valorAnual);	
			break;
		case ISENCAO_VALORES_PAGOS_SOCIO_EMPRESA:
			bfcIsento.setVlAnualTitsoc(valorAnual);
			break;
		case ISENCAO_SEM_RETENCAO_IR_NA_FONTE:
			bfcIsento.setVlAnualSemRetencaoIrFonte(valorAnual);
			break;
		default:
			break;
		}
	}
	@Override 
	public void setValoresPorColuna(ICamposDirf coluna, ValoresTabela valores, ITabela tabela) {
		if(coluna == null || tabela == null || valores == null) {
			return;
		}
		final ECamposIsencao campo = (ECamposIsencao)coluna.getEnum();
		BfcIsento bfcIsento = (BfcIsento) tabela;
		switch (campo) {
		case ISENCAO_PARCELA_ISENTA_APOSENTADORIA_65:
			bfcIsento.setVlRip65Jan(valores.getValorJan());
			bfcIsento.setVlRip65Fev(valores.getValorFev());
			bfcIsento.setVlRip65Mar(valores.getValorMar());
			bfcIsento.setVlRip65Abr(valores.getValorAbr());
			bfcIsento.setVlRip65Mai(valores.getValorMai());
			bfcIsento.setVlRip65Jun(valores.getValorJun());
			bfcIsento.setVlRip65Jul(valores.getValorJul());
			bfcIsento.setVlRip65Ago(valores.getValorAgo());
			bfcIsento.setVlRip65Set(valores.getValorSet());
			bfcIsento.setVlRip65Out(valores.getValorOut());
			bfcIsento.setVlRip65Nov(valores.getValorNov());
			bfcIsento.setVlRip65Dez(valores.getValorDez());
			bfcIsento.setVlRip6513(valores.getValor13());
			break;
		case ISENCAO_DIARIA_AJUDA_CUSTO:
			bfcIsento.setVlDacJan(valores.getValorJan());
			bfcIsento.setVlDacFev(valores.getValorFev());
			bfcIsento.setVlDacMar(valores.getValorMar());
			bfcIsento.setVlDacAbr(valores.getValorAbr());
			bfcIsento.setVlDacMai(valores.getValorMai());
			bfcIsento.setVlDacJun(valores.getValorJun());
			bfcIsento.setVlDacJul(valores.getValorJul());
			bfcIsento.setVlDacAgo(valores.getValorAgo());
			bfcIsento.setVlDacSet(valores.getValorSet());
			bfcIsento.setVlDacOut(valores.getValorOut());
			bfcIsento.setVlDacNov(valores.getValorNov());
			bfcIsento.setVlDacDez(valores.getValorDez());
			bfcIsento.setVlDac13(valores.getValor13());
			break;
		case ISENCAO_INDENIZACAO_RESCISAO_TRABALHO_PDV:
			bfcIsento.setVlPdvJan(valores.getValorJan());
			bfcIsento.setVlPdvFev(valores.getValorFev());
			bfcIsento.setVlPdvMar(valores.getValorMar());
			bfcIsento.setVlPdvAbr(valores.getValorAbr());
			bfcIsento.setVlPdvMai(valores.getValorMai());
			bfcIsento.setVlPdvJun(valores.getValorJun());
			bfcIsento.setVlPdvJul(valores.getValorJul());
			bfcIsento.setVlPdvAgo(valores.getValorAgo());
			bfcIsento.setVlPdvSet(valores.getValorSet());
			bfcIsento.setVlPdvOut(valores.getValorOut());
			bfcIsento.setVlPdvNov(valores.getValorNov());
			bfcIsento.setVlPdvDez(valores.getValorDez());
			bfcIsento.setVlPdv13(valores.getValor13());
			break;
		case ISENCAO_ABONO_PECUNIARIO:
			bfcIsento.setVlApJan(valores.getValorJan());
			bfcIsento.setVlApFev(valores.getValorFev());
			bfcIsento.setVlApMar(valores.getValorMar());
			bfcIsento.setVlApAbr(valores.getValorAbr());
			bfcIsento.setVlApMai(valores.getValorMai());
			bfcIsento.setVlApJun(valores.getValorJun());
			bfcIsento.setVlApJul(valores.getValorJul());
			bfcIsento.setVlApAgo(valores.getValorAgo());
			bfcIsento.setVlApSet(valores.getValorSet());
			bfcIsento.setVlApOut(valores.getValorOut());
			bfcIsento.setVlApNov(valores.getValorNov());
			bfcIsento.setVlApDez(valores.getValorDez());
			bfcIsento.setVlAp13(valores.getValor13());
			break;
		case ISENCAO_BOLSA_ESTUDO_MEDICO:
			bfcIsento.setVlBolsaJan(valores.getValorJan());
			bfcIsento.setVlBolsaFev(valores.getValorFev());
			bfcIsento.setVlBolsaMar(valores.getValorMar());
			bfcIsento.setVlBolsaAbr(valores.getValorAbr());
			bfcIsento.setVlBolsaMai(valores.getValorMai());
			bfcIsento.setVlBolsaJun(valores.getValorJun());
			bfcIsento.setVlBolsaJul(valores.getValorJul());
			bfcIsento.setVlBolsaAgo(valores.getValorAgo());
			bfcIsento.setVlBolsaSet(valores.getValorSet());
			bfcIsento.setVlBolsaOut(valores.getValorOut());
			bfcIsento.setVlBolsaNov(valores.getValorNov());
			bfcIsento.setVlBolsaDez(valores.getValorDez());
			bfcIsento.setVlBolsa13(valores.getValor13());
			break;
		case ISENCAO_COMPLEMENTACAO_APOSENTADORIA:
			bfcIsento.setVlCompApoJan(valores.getValorJan());
			bfcIsento.setVlCompApoFev(valores.getValorFev());
			bfcIsento.setVlCompApoMar(valores.getValorMar());
			bfcIsento.setVlCompApoAbr(valores.getValorAbr());
			bfcIsento.setVlCompApoMai(valores.getValorMai());
			bfcIsento.setVlCompApoJun(valores.getValorJun());
			bfcIsento.setVlCompApoJul(valores.getValorJul());
			bfcIsento.setVlCompApoAgo(valores.getValorAgo());
			bfcIsento.setVlCompApoSet(valores.getValorSet());
			bfcIsento.setVlCompApoOut(valores.getValorOut());
			bfcIsento.setVlCompApoNov(valores.getValorNov());
			bfcIsento.setVlCompApoDez(valores.getValorDez());
			bfcIsento.setVlCompApo13(valores.getValor13());
			break;
		default:
			break;
		}
	}
	@Override 
	public String getStringPorColuna(ICamposDirf coluna, ITabela tabela) {
		final ECamposIsencao campo = (ECamposIsencao) coluna;
		BfcIsento bfcIsento = (BfcIsento) tabela;
		String valor = "";
		if (bfcIsento == null) {
			return valor;
		}
		// As in getValorAnualPorColuna, coluna is cast directly, so a null coluna with a non-null
		// record throws when this switch runs.
		switch (campo) {
		case ISENCAO_OUTROS:
			valor = UtilsNumber.getDoubleFormatado(bfcIsento.getVlAnualOutro());
			break;
		case ISENCAO_LUCROS_E_DIVIDENDOS:
			valor = UtilsNumber.getDoubleFormatado(bfcIsento.getVlAnualLucdiv());	
			break;
		case ISENCAO_VALORES_PAGOS_SOCIO_EMPRESA:
			valor = UtilsNumber.getDoubleFormatado(bfcIsento.getVlAnualTitsoc());
			break;
		case ISENCAO_SEM_RETENCAO_IR_NA_FONTE:
			valor = UtilsNumber.getDoubleFormatado(bfcIsento.getVlAnualSemRetencaoIrFonte());
			break;
		case ISENCAO_OUTROS_DESCRICAO:
			valor = bfcIsento.getVlAnualDescoutro();
			break;
		default:
			break;
		}
		return valor;
	}
	@Override 
	public void setStringPorColuna(ICamposDirf coluna, String valor, ITabela tabela) {
		final ECamposIsencao campo = (ECamposIsencao)coluna.getEnum();
		BfcIsento bfcIsento = (BfcIsento) tabela;
		switch (campo) {
		case ISENCAO_OUTROS:
			bfcIsento.setVlAnualOutro(Utils.ToDouble(valor));
			break;
		case ISENCAO_LUCROS_E_DIVIDENDOS:
			bfcIsento.setVlAnualLucdiv(Utils.ToDouble(valor));	
			break;
		case ISENCAO_VALORES_PAGOS_SOCIO_EMPRESA:
			bfcIsento.setVlAnualTitsoc(Utils.ToDouble(valor));
			break;
		case ISENCAO_SEM_RETENCAO_IR_NA_FONTE:
			bfcIsento.setVlAnualSemRetencaoIrFonte(Utils.ToDouble(valor));
			break;
		case ISENCAO_OUTROS_DESCRICAO:
			bfcIsento.setVlAnualDescoutro(valor);
			break;
		default:
			break;
		}
	}
	
	// Adiciona a linha "IdLinha|valores" somente quando a soma dos valores e positiva
	public void adicionaLinhaValores(List<String> strings, String IdLinha, ECamposIsencao coluna, BfcIsento bfcIsento) {
		ValoresTabela valoresTabela = this.getValoresPorColuna(coluna, bfcIsento);
		double soma = valoresTabela.getSomaValores();
		if(soma > 0.0) {
			// Each line is the given identifier, a pipe, then the text from getValorConcatenado.
			// An id of "X" therefore gives "X|" followed by that text.
			strings.add(String.format("%s|%s", IdLinha, valoresTabela.getValorConcatenado())); 
		}
	}

	/**
	 * Writes only the thirteenth amount of the six monthly columns and leaves the twelve month
	 * fields as they were. This is the partial form of setValoresPorColuna. It checks tabela and
	 * coluna but not valores, so valores must be non-null whenever the column is one of the six
	 * cases, because getValor13 is called on it.
	 */
	public void setValoresDecimoTerceiroPorColuna(ICamposDirf coluna, ValoresTabela valores, ITabela tabela) {
		if(tabela == null || coluna == null) {
			return;
		}
		final ECamposIsencao campo = (ECamposIsencao)coluna.getEnum();
		BfcIsento bfcIsento = (BfcIsento) tabela;
		switch (campo) {
		case ISENCAO_PARCELA_ISENTA_APOSENTADORIA_65:
			bfcIsento.setVlRip6513(valores.getValor13());
			break;
		case ISENCAO_DIARIA_AJUDA_CUSTO:
			bfcIsento.setVlDac13(valores.getValor13());
			break;
		case ISENCAO_INDENIZACAO_RESCISAO_TRABALHO_PDV:
			bfcIsento.setVlPdv13(valores.getValor13());
			break;
		case ISENCAO_ABONO_PECUNIARIO:
			bfcIsento.setVlAp13(valores.getValor13());
			break;
		case ISENCAO_BOLSA_ESTUDO_MEDICO:
			bfcIsento.setVlBolsa13(valores.getValor13());
			break;
		case ISENCAO_COMPLEMENTACAO_APOSENTADORIA:
			bfcIsento.setVlCompApo13(valores.getValor13());
			break;
		// Annual and description columns have no thirteenth field, so they are ignored here.
		default:
			break;
		}
	}
}
