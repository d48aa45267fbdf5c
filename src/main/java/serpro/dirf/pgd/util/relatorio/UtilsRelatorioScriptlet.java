package serpro.dirf.pgd.util.relatorio;

import java.util.List;

import net.sf.jasperreports.engine.JRDefaultScriptlet;

import serpro.dirf.pgd.business.BeneficiarioDeclaranteBC;
import serpro.dirf.pgd.business.BeneficiarioProcessoBC;
import serpro.dirf.pgd.business.RendimentosRecebidosAcumuladamenteDeclaranteBC;
import serpro.dirf.pgd.business.RendimentosRecebidosAcumuladamenteProcessoBC;
import serpro.dirf.pgd.business.relatorio.ComprovanteInformacaoComplementar;
import serpro.dirf.pgd.business.scp.SociedadeContaParticipacaoBC;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.domain.BeneficiarioDeclarante;
import serpro.dirf.pgd.domain.BeneficiarioProcesso;
import serpro.dirf.pgd.util.HibernateUtil;
import serpro.dirf.pgd.util.UtilitariosString;

/**
 * JasperReports scriptlet whose public methods are called from report expressions, so renaming or
 * changing a signature breaks the reports that use it.
 */
public class UtilsRelatorioScriptlet extends JRDefaultScriptlet {

    public String getAnoExercicio() {
		return Constantes.ANOREFERENCIAVALIDO_STR;
	}

	public String formatarNi(String ni) {
		return UtilitariosString.formatarNi(ni);
	}

	public static String formatarANS(String ans) {
		return UtilitariosString.formatarANS(ans);
	}

	/**
	 * Both arguments are trimmed, but the pieces after splitting are not. "A;B" with key " B "
	 * gives true, while "A; B" with key "B" gives false.
	 */
	public boolean contem(String sCampos, String key) {
		sCampos = sCampos == null ? null : sCampos.trim();
		key = key == null ? null : key.trim();

		// A null or blank list or key never matches.
		if (sCampos == null || sCampos.equals(""))
			return false;

		if (key == null || key.equals(""))
			return false;

		String referencia[] = null;

		referencia = sCampos.split(";");

		for (String campo : referencia) {
			if (campo.equals(key))
				return true;
		}
		return false;
	}

	/**
	 * Busca os dados de informacao complementar do beneficiario.
	 *
	 * @param ni
	 * @param id
	 * @return
	 */
	public String getDadosInformacaoComplementar(String ni, int id) {

		String quebraLinha = " <br> ";

		String resultado = "";

		String item = null;

		item = ComprovanteInformacaoComplementar.buscaDadosInformacaoComplementar(ni, id);

		// A null item becomes the text "null" through string concatenation.
		resultado += item;

		return resultado;
	}

	/**
	 * Recebe uma lista de strings e as junta através de vírgula; Despreza
	 * elementos nulos ou em branco (trim) e não acrescenta nem (vírgula + espaço) antes de ter algum texto.
	 *
	 * @param strings
	 * @return String formatada
	 */
	public String concatenarCampoOutros(String... strings) {

		StringBuilder sb = new StringBuilder("");

		for (int i = 0; i < strings.length; i++) {

			// despreza strings nulas ou em branco
			if (strings[i] == null || strings[i].trim().equals("")) {
				continue;
			}

			if (sb.toString().length() > 0) { // se já tem alguma coisa, bota uma vírgula e um espaço antes
				sb.append(", ");
			}
			sb.append(strings[i]);
		}
		return sb.toString();
	}

	/*
	 * descobre o tipo de receita acumulada (se tiver mais de um) que possui e preenche, podendo
	 * ser
	 *  - a descricao do codigo de receita com mais meses de rendimento
	 *  - Rendimentos recebidos acumuladamente
	 *  - Dividendos pagos ao sócio de SCP
	 */
	public static String pesquisaDescricaoNaturezadoRendimento(int pesId){
		double somaCodigoReceita = 0;
		String descricaoCodigoReceita = "Rendimentos recebidos acumuladamente";
		double somaCodigoReceitaVencedor = 0;
		String codReceita = "";
		BeneficiarioDeclaranteBC bdBC = new BeneficiarioDeclaranteBC();
		bdBC.setEntityManager(HibernateUtil.getEntityManagerDirf());

		BeneficiarioProcessoBC bpBC = new BeneficiarioProcessoBC();
		bpBC.setEntityManager(HibernateUtil.getEntityManagerDirf());

		List<BeneficiarioDeclarante> listaD = (List<BeneficiarioDeclarante>) bdBC.pesquisarBeneficiariosOrdenadoComprovante(pesId, false);
		for (BeneficiarioDeclarante bd : listaD) {

			// considera apenas os regimes C e E
			if(!bd.getCodigoReceita().getRegime().equals("C") && !bd.getCodigoReceita().getRegime().equals("E"))
				continue;

			double totalMesesRendimentosTributaveis = bd.getBdeRendimentos() == null ? 0
					: bd.getBdeRendimentos().getTotalMesesRendimento().doubleValue();

			double totaMesesRendimentosJudiciais = bd.getBdeJudiciais() == null ? 0
					: bd.getBdeJudiciais().getTotalMesesRendimento().doubleValue();

			somaCodigoReceita = totalMesesRendimentosTributaveis
					+ totaMesesRendimentosJudiciais;

			// Only a strictly larger sum replaces the current winner. With 12 and 12 months, the
			// first code stays.
			if (somaCodigoReceita > somaCodigoReceitaVencedor){
				somaCodigoReceitaVencedor = somaCodigoReceita;
				descricaoCodigoReceita = bd.getCodigoReceita().getResumo();
				codReceita = bd.getCodigoReceita().getCodReceita();
			}else if (somaCodigoReceita == somaCodigoReceitaVencedor){
				if(codReceita.equals("")){
					codReceita = bd.getCodigoReceita().getCodReceita();
					descricaoCodigoReceita = bd.getCodigoReceita().getResumo();
				}
			}
		}

		// verifica tambem em Beneficiario Processo
		List<BeneficiarioProcesso> listaP = (List<BeneficiarioProcesso>) bpBC
				.pesquisarBeneficiariosOrdenadoComprovante(pesId, false);
		for (BeneficiarioProcesso bp : listaP) {
			// Processo entries without judicial data never compete.
			if (bp.getBprJudiciais() == null)
				continue;

			// considera apenas os regimes C e E
			if(!bp.getCodigoReceita().getRegime().equals("C") && !bp.getCodigoReceita().getRegime().equals("E"))
				continue;

			double totalMesesRendimentosTributaveis = bp.getBprRendimentos() == null ? 0
					: bp.getBprRendimentos().getTotalMesesRendimento().doubleValue();

			double totaMesesRendimentosJudiciais = bp.getBprJudiciais() == null ? 0
					: bp.getBprJudiciais().getTotalMesesRendimento().doubleValue();

			somaCodigoReceita = totalMesesRendimentosTributaveis
					+ totaMesesRendimentosJudiciais;

			if (somaCodigoReceita > somaCodigoReceitaVencedor){
				somaCodigoReceitaVencedor = somaCodigoReceita;
				descricaoCodigoReceita = bp.getCodigoReceita().getResumo();
				codReceita = bp.getCodigoReceita().getCodReceita();
			}
			else if(somaCodigoReceita == somaCodigoReceitaVencedor){
				if(codReceita.equals("")){
					codReceita = bp.getCodigoReceita().getCodReceita();
					descricaoCodigoReceita = bp.getCodigoReceita().getResumo();
				}
			}

		}
		// Still holding the default text means no eligible code was found, or a code's summary
		// equals that text. Only then are the RRA and SCP dividends consulted.
		if(descricaoCodigoReceita.equals("Rendimentos recebidos acumuladamente")){
			//verifica se possui rra
			RendimentosRecebidosAcumuladamenteDeclaranteBC rradBC = new RendimentosRecebidosAcumuladamenteDeclaranteBC();
			rradBC.setEntityManager(HibernateUtil.getEntityManagerDirf());
			boolean possuiRRAD = rradBC.possuiRraDeclarante(pesId);

			RendimentosRecebidosAcumuladamenteProcessoBC rrapBC = new RendimentosRecebidosAcumuladamenteProcessoBC();
			rrapBC.setEntityManager(HibernateUtil.getEntityManagerDirf());
			boolean possuiRRAP = rrapBC.possuiRraProcesso(pesId);

			boolean possuiRRA = possuiRRAD || possuiRRAP;

			//Se não possui possuiRRA verifica se possui dividendos SCP
			SociedadeContaParticipacaoBC scpBC = new SociedadeContaParticipacaoBC();
			scpBC.setEntityManager(HibernateUtil.getEntityManagerDirf());
			double dividendosRecebidos = scpBC.obterDividendosRecebidos(pesId);

			// The SCP text applies only when there is no RRA at all and the dividends are
			// positive.
			if(!possuiRRA && dividendosRecebidos > 0)
				descricaoCodigoReceita = "Dividendos pagos ao sócio de SCP";
		}
		return descricaoCodigoReceita;
	}
}
