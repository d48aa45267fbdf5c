/*
 * Maps the exemption-table record BprIsento to and from the generic column interface, so callers
 * can read and write its values by naming an ECamposIsencao column instead of a field. Columns
 * come in two shapes: four annual columns hold one Double each, and seven monthly columns hold
 * thirteen values (January to December plus a 13th slot) carried in a ValoresTabela. Each read
 * method has a write counterpart that routes the same column to the same BprIsento field family,
 * so a field added on one side must be added on the other. adicionaLinhaValores builds on the
 * monthly read path to emit export lines.
 */
package serpro.dirf.pgd.business;

import java.util.List;

import serpro.dirf.pgd.constant.ECamposIsencao;
import serpro.dirf.pgd.constant.ICamposDirf;
import serpro.dirf.pgd.domain.BprIsento;
import serpro.dirf.pgd.domain.ITabela;
import serpro.dirf.pgd.domain.ValoresTabela;
import serpro.dirf.pgd.persistence.BprIsentoDAO;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsNumber;

/**
 * Inherits persistence from BprIsentoDAO and adds the column routing required by ITabelasBC; it
 * keeps no per-call state, so one shared instance serves every caller.
 */
public class BprIsentoBC extends BprIsentoDAO implements ITabelasBC {

	private static final long serialVersionUID = 1L;
	/**
	 * Lazily filled by getInstance and never reset, so every later call returns the same object.
	 */
	private static BprIsentoBC instance;

	/**
	 * Creates the instance on the first call and returns that same instance on each call after it.
	 */
	public static BprIsentoBC getInstance(){
		if (instance == null){
			instance = new BprIsentoBC();
		}
		return instance;
	}

	@Override
	public Double getValorAnualPorColuna(ICamposDirf coluna, ITabela tabela) {
		// The argument itself is cast, not coluna.getEnum() as in the setters, so this read path
		// only accepts an object that is an ECamposIsencao; anything else throws
		// ClassCastException.
		ECamposIsencao campo = (ECamposIsencao) coluna;
		BprIsento bprIsento = (BprIsento) tabela;
		// Starts at 0.0, which is what a null table or a non-annual column yields.
		Double valor = new Double(0.0);

		if (bprIsento == null){
			return valor;
		}

		// Only the four annual columns are mapped here; for those the stored field is returned as
		// is, replacing the 0.0 default.
		switch (campo) {
		case ISENCAO_OUTROS:
			valor = bprIsento.getVlAnualOutro();
			break;
		case ISENCAO_LUCROS_E_DIVIDENDOS:
			valor = bprIsento.getVlAnualLucdiv();
			break;
		case ISENCAO_VALORES_PAGOS_SOCIO_EMPRESA:
			valor = bprIsento.getVlAnualTitsoc();
			break;
		case ISENCAO_SEM_RETENCAO_IR_NA_FONTE:
			valor = bprIsento.getVlAnualSemRetencaoIrFonte();
			break;
		// Monthly columns and the description column fall through, so asking for
		// ISENCAO_DIARIA_AJUDA_CUSTO here returns 0.0 rather than a total.
		default:
			break;
		}

		return valor;
	}


	/**
	 * Reads the thirteen values of one monthly column into a new ValoresTabela; the switch hands
	 * each column to its own copy helper, which fills the twelve months and the 13th slot.
	 */
	@Override
	public ValoresTabela getValoresPorColuna(ICamposDirf coluna, ITabela tabela) {
		ValoresTabela valores = new ValoresTabela();
		ECamposIsencao campo = (ECamposIsencao) coluna;
		BprIsento bprIsento = (BprIsento) tabela;

		// A missing record is reported as an all-zero row, so callers such as adicionaLinhaValores
		// can sum the result without a null check.
		if (bprIsento == null){
			valores.setTodosZero();
			return valores;
		}

		switch (campo) {
		case ISENCAO_PARCELA_ISENTA_APOSENTADORIA_65:
			setValoresParcelaISentaPaosentadoria(valores, bprIsento);
			break;
		case ISENCAO_DIARIA_AJUDA_CUSTO:
			setValoresIsencaoDiariaAjudaCusto(valores, bprIsento);
			break;
		case ISENCAO_INDENIZACAO_RESCISAO_TRABALHO_PDV:
			setValoresIndenizacaoRescisaoTrabalhoPDV(valores, bprIsento);
			break;
		case ISENCAO_ABONO_PECUNIARIO:
			setValoresIsencaoAbonoPecuniario(valores, bprIsento);
			break;
		case ISENCAO_BOLSA_ESTUDO_MEDICO:
			setValoresIsencaoBolsaEstudoMedico(valores, bprIsento);
			break;
		case ISENCAO_COMPLEMENTACAO_APOSENTADORIA:
			setValoresIsencaoComplementacaoAposentadoria(valores, bprIsento);
			break;
		case ISENCAO_JUROS_ATRASO_REMUNERACAO:
			setValoresIsencaoJurosAtrasoRemuneracao(valores, bprIsento);
			break;
		// Annual and description columns are not monthly; the fresh ValoresTabela is returned
		// without any value set by this class.
		default:
			break;
		}

		return valores;
	}

	/**
	 * Each copy helper below reads one BprIsento field family (here the Dac fields) into the
	 * matching month slots, January through December and then the 13th value into setValor13.
	 */
	private static void setValoresIsencaoDiariaAjudaCusto(ValoresTabela valores, BprIsento bprIsento){
		valores.setValorJan(bprIsento.getVlDacJan());
		valores.setValorFev(bprIsento.getVlDacFev());
		valores.setValorMar(bprIsento.getVlDacMar());
		valores.setValorAbr(bprIsento.getVlDacAbr());
		valores.setValorMai(bprIsento.getVlDacMai());
		valores.setValorJun(bprIsento.getVlDacJun());
		valores.setValorJul(bprIsento.getVlDacJul());
		valores.setValorAgo(bprIsento.getVlDacAgo());
		valores.setValorSet(bprIsento.getVlDacSet());
		valores.setValorOut(bprIsento.getVlDacOut());
		valores.setValorNov(bprIsento.getVlDacNov());
		valores.setValorDez(bprIsento.getVlDacDez());
		valores.setValor13(bprIsento.getVlDac13());
	}

	private static void setValoresIsencaoAbonoPecuniario(ValoresTabela valores, BprIsento bprIsento){
		valores.setValorJan(bprIsento.getVlApJan());
		valores.setValorFev(bprIsento.getVlApFev());
		valores.setValorMar(bprIsento.getVlApMar());
		valores.setValorAbr(bprIsento.getVlApAbr());
		valores.setValorMai(bprIsento.getVlApMai());
		valores.setValorJun(bprIsento.getVlApJun());
		valores.setValorJul(bprIsento.getVlApJul());
		valores.setValorAgo(bprIsento.getVlApAgo());
		valores.setValorSet(bprIsento.getVlApSet());
		valores.setValorOut(bprIsento.getVlApOut());
		valores.setValorNov(bprIsento.getVlApNov());
		valores.setValorDez(bprIsento.getVlApDez());
		valores.setValor13(bprIsento.getVlAp13());
	}

	private static void setValoresIsencaoBolsaEstudoMedico(ValoresTabela valores, BprIsento bprIsento){
		valores.setValorJan(bprIsento.getVlBolsaJan());
		valores.setValorFev(bprIsento.getVlBolsaFev());
		valores.setValorMar(bprIsento.getVlBolsaMar());
		valores.setValorAbr(bprIsento.getVlBolsaAbr());
		valores.setValorMai(bprIsento.getVlBolsaMai());
		valores.setValorJun(bprIsento.getVlBolsaJun());
		valores.setValorJul(bprIsento.getVlBolsaJul());
		valores.setValorAgo(bprIsento.getVlBolsaAgo());
		valores.setValorSet(bprIsento.getVlBolsaSet());
		valores.setValorOut(bprIsento.getVlBolsaOut());
		valores.setValorNov(bprIsento.getVlBolsaNov());
		valores.setValorDez(bprIsento.getVlBolsaDez());
		valores.setValor13(bprIsento.getVlBolsa13());
	}

	private static void setValoresIsencaoComplementacaoAposentadoria(ValoresTabela valores, BprIsento bprIsento){
		valores.setValorJan(bprIsento.getVlCompApoJan());
		valores.setValorFev(bprIsento.getVlCompApoFev());
		valores.setValorMar(bprIsento.getVlCompApoMar());
		valores.setValorAbr(bprIsento.getVlCompApoAbr());
		valores.setValorMai(bprIsento.getVlCompApoMai());
		valores.setValorJun(bprIsento.getVlCompApoJun());
		valores.setValorJul(bprIsento.getVlCompApoJul());
		valores.setValorAgo(bprIsento.getVlCompApoAgo());
		valores.setValorSet(bprIsento.getVlCompApoSet());
		valores.setValorOut(bprIsento.getVlCompApoOut());
		valores.setValorNov(bprIsento.getVlCompApoNov());
		valores.setValorDez(bprIsento.getVlCompApoDez());
		valores.setValor13(bprIsento.getVlCompApo13());
	}

	private static void setValoresIndenizacaoRescisaoTrabalhoPDV(ValoresTabela valores, BprIsento bprIsento){
		valores.setValorJan(bprIsento.getVlPdvJan());
		valores.setValorFev(bprIsento.getVlPdvFev());
		valores.setValorMar(bprIsento.getVlPdvMar());
		valores.setValorAbr(bprIsento.getVlPdvAbr());
		valores.setValorMai(bprIsento.getVlPdvMai());
		valores.setValorJun(bprIsento.getVlPdvJun());
		valores.setValorJul(bprIsento.getVlPdvJul());
		valores.setValorAgo(bprIsento.getVlPdvAgo());
		valores.setValorSet(bprIsento.getVlPdvSet());
		valores.setValorOut(bprIsento.getVlPdvOut());
		valores.setValorNov(bprIsento.getVlPdvNov());
		valores.setValorDez(bprIsento.getVlPdvDez());
		valores.setValor13(bprIsento.getVlPdv13());
	}

	/**
	 * The Rip65 family backs ISENCAO_PARCELA_ISENTA_APOSENTADORIA_65; its 13th getter is named
	 * getVlRip6513, so the family prefix runs straight into the 13.
	 */
	private static void setValoresParcelaISentaPaosentadoria(ValoresTabela valores, BprIsento bprIsento){
		valores.setValorJan(bprIsento.getVlRip65Jan());
		valores.setValorFev(bprIsento.getVlRip65Fev());
		valores.setValorMar(bprIsento.getVlRip65Mar());
		valores.setValorAbr(bprIsento.getVlRip65Abr());
		valores.setValorMai(bprIsento.getVlRip65Mai());
		valores.setValorJun(bprIsento.getVlRip65Jun());
		valores.setValorJul(bprIsento.getVlRip65Jul());
		valores.setValorAgo(bprIsento.getVlRip65Ago());
		valores.setValorSet(bprIsento.getVlRip65Set());
		valores.setValorOut(bprIsento.getVlRip65Out());
		valores.setValorNov(bprIsento.getVlRip65Nov());
		valores.setValorDez(bprIsento.getVlRip65Dez());
		valores.setValor13(bprIsento.getVlRip6513());
	}

	private static void setValoresIsencaoJurosAtrasoRemuneracao(ValoresTabela valores, BprIsento bprIsento){
		valores.setValorJan(bprIsento.getVlJurosAtrasoRemunJan());
		valores.setValorFev(bprIsento.getVlJurosAtrasoRemunFev());
		valores.setValorMar(bprIsento.getVlJurosAtrasoRemunMar());
		valores.setValorAbr(bprIsento.getVlJurosAtrasoRemunAbr());
		valores.setValorMai(bprIsento.getVlJurosAtrasoRemunMai());
		valores.setValorJun(bprIsento.getVlJurosAtrasoRemunJun());
		valores.setValorJul(bprIsento.getVlJurosAtrasoRemunJul());
		valores.setValorAgo(bprIsento.getVlJurosAtrasoRemunAgo());
		valores.setValorSet(bprIsento.getVlJurosAtrasoRemunSet());
		valores.setValorOut(bprIsento.getVlJurosAtrasoRemunOut());
		valores.setValorNov(bprIsento.getVlJurosAtrasoRemunNov());
		valores.setValorDez(bprIsento.getVlJurosAtrasoRemunDez());
		valores.setValor13(bprIsento.getVlJurosAtrasoRemun13());
	}

	/**
	 * Write counterpart of getValorAnualPorColuna: stores valorAnual into the annual field
	 * selected by the column and leaves every other field untouched.
	 */
	@Override
	public void setValorAnualPorColuna(ICamposDirf coluna, Double valorAnual, ITabela tabela) {
		// Unlike the read methods, the column is resolved through getEnum(), so any ICamposDirf
		// whose getEnum returns an ECamposIsencao is accepted.
		ECamposIsencao campo = (ECamposIsencao) coluna.getEnum();
		BprIsento bprIsento = (BprIsento) tabela;

		// A null record makes the call a no-op rather than an error.
		if (bprIsento == null){
			return;
		}

		switch (campo) {
		case ISENCAO_OUTROS:
			bprIsento.setVlAnualOutro(valorAnual);
			break;
		case ISENCAO_LUCROS_E_DIVIDENDOS:
			bprIsento.setVlAnualLucdiv(valorAnual);
			break;
		case ISENCAO_VALORES_PAGOS_SOCIO_EMPRESA:
			bprIsento.setVlAnualTitsoc(valorAnual);
			break;
		case ISENCAO_SEM_RETENCAO_IR_NA_FONTE:
			bprIsento.setVlAnualSemRetencaoIrFonte(valorAnual);
			break;
		// Monthly and description columns are ignored here; they are written through
		// setValoresPorColuna and setStringPorColuna.
		default:
			break;
		}

	}

	/**
	 * Write counterpart of getValoresPorColuna: copies the thirteen ValoresTabela values into the
	 * field family of the chosen monthly column.
	 */
	@Override
	public void setValoresPorColuna(ICamposDirf coluna, ValoresTabela valores, ITabela tabela) {
		ECamposIsencao campo = (ECamposIsencao) coluna.getEnum();
		BprIsento bprIsento = (BprIsento) tabela;

		// There is no null check on bprIsento here, so a record must be supplied for any monthly
		// column, since each helper calls its setters on it directly.
		switch (campo) {
		case ISENCAO_PARCELA_ISENTA_APOSENTADORIA_65:
			setBprIsentoValoresIsencaoParcelaISentaAposentadoria(valores, bprIsento);
			break;
		case ISENCAO_DIARIA_AJUDA_CUSTO:
			setBprIsentoValoresIsencaoDiariaAjudaCusto(valores, bprIsento);
			break;
		case ISENCAO_INDENIZACAO_RESCISAO_TRABALHO_PDV:
			setBprIsentoValoresIsencaoIndenizacaoRescisaoTrabalhoPDV(valores, bprIsento);
			break;
		case ISENCAO_ABONO_PECUNIARIO:
			setBprIsentoValoresIsencaoAbonoPecuniario(valores, bprIsento);
			break;
		case ISENCAO_BOLSA_ESTUDO_MEDICO:
			setBprIsentoValoresIsencaoBolsaEstudoMedico(valores, bprIsento);
			break;
		case ISENCAO_COMPLEMENTACAO_APOSENTADORIA:
			setBprIsentoValoresIsencaoComplementacaoAposentadoria(valores, bprIsento);
			break;
		case ISENCAO_JUROS_ATRASO_REMUNERACAO:
			setBprIsentoValoresIsencaoJurosAtrasoRemuneracao(valores, bprIsento);
			break;
		default:
			break;
		}

	}

	/**
	 * Each helper below is the inverse of the matching read helper above: getValorJan goes to the
	 * family's Jan setter and so on, ending with getValor13 into the 13 setter.
	 */
	private static void setBprIsentoValoresIsencaoJurosAtrasoRemuneracao(ValoresTabela valores, BprIsento bprIsento){
		bprIsento.setVlJurosAtrasoRemunJan(valores.getValorJan());
		bprIsento.setVlJurosAtrasoRemunFev(valores.getValorFev());
		bprIsento.setVlJurosAtrasoRemunMar(valores.getValorMar());
		bprIsento.setVlJurosAtrasoRemunAbr(valores.getValorAbr());
		bprIsento.setVlJurosAtrasoRemunMai(valores.getValorMai());
		bprIsento.setVlJurosAtrasoRemunJun(valores.getValorJun());
		bprIsento.setVlJurosAtrasoRemunJul(valores.getValorJul());
		bprIsento.setVlJurosAtrasoRemunAgo(valores.getValorAgo());
		bprIsento.setVlJurosAtrasoRemunSet(valores.getValorSet());
		bprIsento.setVlJurosAtrasoRemunOut(valores.getValorOut());
		bprIsento.setVlJurosAtrasoRemunNov(valores.getValorNov());
		bprIsento.setVlJurosAtrasoRemunDez(valores.getValorDez());
		bprIsento.setVlJurosAtrasoRemun13(valores.getValor13());
	}

	private static void setBprIsentoValoresIsencaoComplementacaoAposentadoria(ValoresTabela valores, BprIsento bprIsento){
		bprIsento.setVlCompApoJan(valores.getValorJan());
		bprIsento.setVlCompApoFev(valores.getValorFev());
		bprIsento.setVlCompApoMar(valores.getValorMar());
		bprIsento.setVlCompApoAbr(valores.getValorAbr());
		bprIsento.setVlCompApoMai(valores.getValorMai());
		bprIsento.setVlCompApoJun(valores.getValorJun());
		bprIsento.setVlCompApoJul(valores.getValorJul());
		bprIsento.setVlCompApoAgo(valores.getValorAgo());
		bprIsento.setVlCompApoSet(valores.getValorSet());
		bprIsento.setVlCompApoOut(valores.getValorOut());
		bprIsento.setVlCompApoNov(valores.getValorNov());
		bprIsento.setVlCompApoDez(valores.getValorDez());
		bprIsento.setVlCompApo13(valores.getValor13());
	}

	private static void setBprIsentoValoresIsencaoBolsaEstudoMedico(ValoresTabela valores, BprIsento bprIsento){
		bprIsento.setVlBolsaJan(valores.getValorJan());
		bprIsento.setVlBolsaFev(valores.getValorFev());
		bprIsento.setVlBolsaMar(valores.getValorMar());
		bprIsento.setVlBolsaAbr(valores.getValorAbr());
		bprIsento.setVlBolsaMai(valores.getValorMai());
		bprIsento.setVlBolsaJun(valores.getValorJun());
		bprIsento.setVlBolsaJul(valores.getValorJul());
		bprIsento.setVlBolsaAgo(valores.getValorAgo());
		bprIsento.setVlBolsaSet(valores.getValorSet());
		bprIsento.setVlBolsaOut(valores.getValorOut());
		bprIsento.setVlBolsaNov(valores.getValorNov());
		bprIsento.setVlBolsaDez(valores.getValorDez());
		bprIsento.setVlBolsa13(valores.getValor13());
	}

	private static void setBprIsentoValoresIsencaoAbonoPecuniario(ValoresTabela valores, BprIsento bprIsento){
		bprIsento.setVlApJan(valores.getValorJan());
		bprIsento.setVlApFev(valores.getValorFev());
		bprIsento.setVlApMar(valores.getValorMar());
		bprIsento.setVlApAbr(valores.getValorAbr());
		bprIsento.setVlApMai(valores.getValorMai());
		bprIsento.setVlApJun(valores.getValorJun());
		bprIsento.setVlApJul(valores.getValorJul());
		bprIsento.setVlApAgo(valores.getValorAgo());
		bprIsento.setVlApSet(valores.getValorSet());
		bprIsento.setVlApOut(valores.getValorOut());
		bprIsento.setVlApNov(valores.getValorNov());
		bprIsento.setVlApDez(valores.getValorDez());
		bprIsento.setVlAp13(valores.getValor13());
	}

	private static void setBprIsentoValoresIsencaoIndenizacaoRescisaoTrabalhoPDV(ValoresTabela valores, BprIsento bprIsento){
		bprIsento.setVlPdvJan(valores.getValorJan());
		bprIsento.setVlPdvFev(valores.getValorFev());
		bprIsento.setVlPdvMar(valores.getValorMar());
		bprIsento.setVlPdvAbr(valores.getValorAbr());
		bprIsento.setVlPdvMai(valores.getValorMai());
		bprIsento.setVlPdvJun(valores.getValorJun());
		bprIsento.setVlPdvJul(valores.getValorJul());
		bprIsento.setVlPdvAgo(valores.getValorAgo());
		bprIsento.setVlPdvSet(valores.getValorSet());
		bprIsento.setVlPdvOut(valores.getValorOut());
		bprIsento.setVlPdvNov(valores.getValorNov());
		bprIsento.setVlPdvDez(valores.getValorDez());
		bprIsento.setVlPdv13(valores.getValor13());
	}

	private static void setBprIsentoValoresIsencaoDiariaAjudaCusto(ValoresTabela valores, BprIsento bprIsento){
		bprIsento.setVlDacJan(valores.getValorJan());
		bprIsento.setVlDacFev(valores.getValorFev());
		bprIsento.setVlDacMar(valores.getValorMar());
		bprIsento.setVlDacAbr(valores.getValorAbr());
		bprIsento.setVlDacMai(valores.getValorMai());
		bprIsento.setVlDacJun(valores.getValorJun());
		bprIsento.setVlDacJul(valores.getValorJul());
		bprIsento.setVlDacAgo(valores.getValorAgo());
		bprIsento.setVlDacSet(valores.getValorSet());
		bprIsento.setVlDacOut(valores.getValorOut());
		bprIsento.setVlDacNov(valores.getValorNov());
		bprIsento.setVlDacDez(valores.getValorDez());
		bprIsento.setVlDac13(valores.getValor13());
	}

	private static void setBprIsentoValoresIsencaoParcelaISentaAposentadoria(ValoresTabela valores, BprIsento bprIsento){
		bprIsento.setVlRip65Jan(valores.getValorJan());
		bprIsento.setVlRip65Fev(valores.getValorFev());
		bprIsento.setVlRip65Mar(valores.getValorMar());
		bprIsento.setVlRip65Abr(valores.getValorAbr());
		bprIsento.setVlRip65Mai(valores.getValorMai());
		bprIsento.setVlRip65Jun(valores.getValorJun());
		bprIsento.setVlRip65Jul(valores.getValorJul());
		bprIsento.setVlRip65Ago(valores.getValorAgo());
		bprIsento.setVlRip65Set(valores.getValorSet());
		bprIsento.setVlRip65Out(valores.getValorOut());
		bprIsento.setVlRip65Nov(valores.getValorNov());
		bprIsento.setVlRip65Dez(valores.getValorDez());
		bprIsento.setVlRip6513(valores.getValor13());
	}

	/**
	 * Text view of the annual columns plus the free-text description; the empty string covers a
	 * null record and any column not listed.
	 */
	@Override
	public String getStringPorColuna(ICamposDirf coluna, ITabela tabela) {
		ECamposIsencao campo = (ECamposIsencao) coluna;
		BprIsento bprIsento = (BprIsento) tabela;
		String valor = "";		

		if (bprIsento == null){
			return valor;
		}

		switch (campo) {
		case ISENCAO_OUTROS:
			// doubleValue() is called on the stored Double before formatting, so the annual field
			// must be non-null when this column is read.
			valor = UtilsNumber.getDoubleFormatado(bprIsento.getVlAnualOutro().doubleValue());
			break;		
		case ISENCAO_LUCROS_E_DIVIDENDOS:
			valor = UtilsNumber.getDoubleFormatado(bprIsento.getVlAnualLucdiv().doubleValue());
			break;		
		case ISENCAO_VALORES_PAGOS_SOCIO_EMPRESA:
			valor = UtilsNumber.getDoubleFormatado(bprIsento.getVlAnualTitsoc().doubleValue());
			break;		
		case ISENCAO_SEM_RETENCAO_IR_NA_FONTE:
			valor = UtilsNumber.getDoubleFormatado(bprIsento.getVlAnualSemRetencaoIrFonte().doubleValue());			
			break;		
		// The description column is the only one returned unformatted, straight from the record.
		case ISENCAO_OUTROS_DESCRICAO:
			valor = bprIsento.getVlAnualDescoutro();
			break;
		default:
			break;
		}

		return valor;
	}

	@Override
	public void setStringPorColuna(ICamposDirf coluna, String valor, ITabela tabela) {
		// As in the other setters, the column is resolved through getEnum(), and there is no null
		// check on the record, so one must be supplied for the listed columns.
		ECamposIsencao campo = (ECamposIsencao) coluna.getEnum();
		BprIsento bprIsento = (BprIsento) tabela;

		switch (campo) {
		case ISENCAO_OUTROS:
			bprIsento.setVlAnualOutro(Utils.ToDouble(valor));
			break;
		case ISENCAO_LUCROS_E_DIVIDENDOS:
			bprIsento.setVlAnualLucdiv(Utils.ToDouble(valor));
			break;
		case ISENCAO_VALORES_PAGOS_SOCIO_EMPRESA:
			bprIsento.setVlAnualTitsoc(Utils.ToDouble(valor));
			break;
		case ISENCAO_SEM_RETENCAO_IR_NA_FONTE:
			bprIsento.setVlAnualSemRetencaoIrFonte(Utils.ToDouble(valor));			
			break;
		// Stored without parsing, so the text read back by getStringPorColuna for this column is
		// exactly what was written.
		case ISENCAO_OUTROS_DESCRICAO:
			bprIsento.setVlAnualDescoutro(valor);			
			break;
		// Monthly columns have no text form in this class and are ignored.
		default:
			break;
		}

	}

	/**
	 * Appends one export line for a monthly column, but only when that column carries a positive
	 * total; used to build the list of output strings in call order.
	 */
	public void adicionaLinhaValores(List<String> strings, String idLinha,
			ECamposIsencao coluna, BprIsento bprIsento) {
		// Passing a null bprIsento is allowed here because getValoresPorColuna turns it into an
		// all-zero row.
		ValoresTabela valoresTabela = getValoresPorColuna(coluna, bprIsento);
		// The sum is only a gate; it does not change what gets written into the line.
		double soma = valoresTabela.getSomaValores();
		// A row whose values total zero is skipped, as is one whose values net to a negative
		// total. For example, values of 100 in March and 50 in the 13th slot give 150 and the line
		// is added, while an all-zero row adds nothing.
		if (soma > 0){
			// The line is the row id, a pipe, then the concatenated values; with idLinha "ABC" and
			// a concatenated value "v" the entry is "ABC|v".
			strings.add(String.format("%s|%s",idLinha,valoresTabela.getValorConcatenado()));
		}
	}

}
