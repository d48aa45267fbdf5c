/*
 * Writes one declaration to a text file in a fixed order. It writes the header records, then the
 * declarant's beneficiaries, then optional sections chosen by flags on the Dirfs, then the RRA and
 * INF sections and the FIMDirf trailer. Each section is handed to a business component that writes
 * to the same file path. Afterwards this class copies that component's totals, beneficiary counts
 * and first-CNPJ strings into its own fields, which the getters report. Callers must set the
 * setQtd…AreaReservada values before exportar, because they are passed into the section writers.
 * The first failing step, or a cancel flag found at a checkpoint, ends the run with false; this
 * class does not remove lines already appended.
 */
package serpro.dirf.pgd.business.exportacao;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import javax.persistence.EntityManager;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import serpro.dirf.pgd.business.BeneficiarioDeclaranteBC;
import serpro.dirf.pgd.business.BeneficiarioFundoClubeBC;
import serpro.dirf.pgd.business.BeneficiarioProcessoBC;
import serpro.dirf.pgd.business.ComprovanteBC;
import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.business.OperadoraBC;
import serpro.dirf.pgd.business.RendimentosPagosResidentesExteriorBC;
import serpro.dirf.pgd.business.RendimentosRecebidosAcumuladamenteDeclaranteBC;
import serpro.dirf.pgd.business.RendimentosRecebidosAcumuladamenteProcessoBC;
import serpro.dirf.pgd.business.imunesisentos.RendimentosImunesIsentosBC;
import serpro.dirf.pgd.business.scp.SociedadeContaParticipacaoBC;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.util.Cronometer;
import serpro.dirf.pgd.util.HibernateUtil;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsFile;
import serpro.dirf.pgd.util.UtilsIni;
import serpro.ppgd.negocio.Inteiro;
import serpro.ppgd.negocio.ObjetoNegocio;

public class Exportacao extends ObjetoNegocio implements IExportacao, Observer {
	private static Logger LOG = LogManager.getLogger(Exportacao.class);
	@SuppressWarnings("unused")
	private final int cTotalRegistrosAntesGravar = 10000;

	private Dirfs dirfs;
	private String arquivo;
	private Inteiro notificadorRegistroExportado = new Inteiro();
	/**
	 * Set from outside through setCancelar. exportar reads it only at its checkpoints, so a
	 * section already running always finishes before the flag is seen.
	 */
	private boolean cancelar;
	/**
	 * A single entity manager, taken at construction and passed to most section components, so
	 * they share one persistence context. update() sets it to null.
	 */
	private EntityManager emPai;

	/**
	 * Monetary totals copied from the section components after each section succeeds.
	 * getTotalImpostos sums them. A value from an earlier exportar on the same object stays until
	 * its section runs again.
	 */
	private double totalVlRetidoBenefDecl;
	private double totalVlIRRFBenefDecl;
	private double totalVlRetidoBenefFci;
	private double totalVlIRRFBenefFci;
	private double totalVlRetidoBenefJustica;
	private double totalVlIRRFBenefJustica;
	private double totalVlRetidoRemessa;
	private double totalVlRetidoRra;
	/**
	 * Stays "" unless the FCI section runs. The other primeiros… fields likewise stay "" until
	 * their own section succeeds.
	 */
	private String primeirosCnpjBasicoFundoClube;
	/**
	 * Input to the FCI writer, supplied by the caller before exportar. Each …AreaReservada int
	 * below is handed to its own section in the same way.
	 */
	private int qtdCnpjFciAreaReservada;
	private String primeirosCnpjSemDvPlanoSaude;
	private int qtdCnpjPseAreaReservada;

	/**
	 * Beneficiary counts reported by the section components. getQtdBenefPFPJ adds all nine of
	 * them.
	 */
	private int qdtBPFDEC;
	private int qdtBPJDEC;
	private int qdtBPFFCI;
	private int qdtBPJFCI;
	private int qdtBPFPROC;
	private int qdtBPJPROC;
	private int qdtBPFRRADeclarante;
	private int qdtBPFRRAJustica;
	private int qdtBRPDE_PFPJ;

	private String primeirosCnpjSemDvScp;
	private int qtdCnpjScpAreaReservada;
	private String primeirosCnpjSemDvPrevCompl;
	private int qtdCnpjPrevComplAreaReservada;

	/**
	 * dirfsParam is only a starting value, because exportar replaces dirfs with its own argument.
	 */
	public Exportacao(Dirfs dirfsParam) {
		dirfs = dirfsParam;
		totalVlRetidoBenefDecl = 0d;
		totalVlIRRFBenefDecl = 0d;
		totalVlRetidoBenefFci = 0d;
		totalVlIRRFBenefFci = 0d;
		totalVlRetidoBenefJustica = 0d;
		totalVlIRRFBenefJustica = 0d;
		totalVlRetidoRemessa = 0d;
		totalVlRetidoRra = 0d;
		primeirosCnpjBasicoFundoClube = "";
		qtdCnpjFciAreaReservada = 0;
		primeirosCnpjSemDvPlanoSaude = "";
		qtdCnpjPseAreaReservada = 0;
		qdtBPFDEC = 0;
		qdtBPJDEC = 0;
		qdtBPFFCI = 0;
		qdtBPJFCI = 0;
		qdtBPFPROC = 0;
		qdtBPJPROC = 0;
		qdtBPFRRADeclarante = 0;
		qdtBPFRRAJustica = 0;
		qdtBRPDE_PFPJ = 0;
		primeirosCnpjSemDvScp = "";
		qtdCnpjScpAreaReservada = 0;
		primeirosCnpjSemDvPrevCompl = "";
		qtdCnpjPrevComplAreaReservada = 0;
		// Registering as an observer lets HibernateUtil call update(), which drops this reference.
		emPai = HibernateUtil.getEntityPai();
		HibernateUtil.addObserver(this);
	}

	@Override
	public String getTotalImpostos() {

		// Total de impostos = VL_RETIDO_BENEF_JUSTICA + VL_RETIDO_BENEF_FCI + VL_RETIDO_BENEF_DECL + VL_IRRF_BENEF_JUSTICA + VL_IRRF_BENEF_FCI +  VL_IRRF_BENEF_DECL + VL_RETIDO_REMESSA + VL_RETIDO_RRA
		double totalVlRetido = totalVlRetidoBenefDecl + totalVlRetidoBenefFci + totalVlRetidoBenefJustica;
		double totalVlIRRF = totalVlIRRFBenefDecl + totalVlIRRFBenefFci + totalVlIRRFBenefJustica;
		double total = totalVlRetido + totalVlIRRF + totalVlRetidoRemessa + totalVlRetidoRra;

		// em *100 e sem as casas decimais para que não seja inserido o caracter ','
		return String.format("%.0f", total * 100);
	}

	@Override
	public void setQtdCnpjFciAreaReservada(int qtdCnpjFciAreaReservada) {
		this.qtdCnpjFciAreaReservada = qtdCnpjFciAreaReservada;
	}

	@Override
	public String getPrimeirosCnpjBasicoFundoClube() {
		return primeirosCnpjBasicoFundoClube;
	}

	@Override
	public String getPrimeirosCnpjSemDvPlanoSaude() {
		return primeirosCnpjSemDvPlanoSaude;
	}

	@Override
	public void setQtdCnpjPseAreaReservada(int qtdCnpjPseAreaReservada) {
		this.qtdCnpjPseAreaReservada = qtdCnpjPseAreaReservada;
	}

	@Override
	public String getPrimeirosCnpjSemDvScp() {
		return primeirosCnpjSemDvScp;
	}

	@Override
	public void setQtdCnpjScpAreaReservada(int qtdCnpjScpAreaReservada) {
		this.qtdCnpjScpAreaReservada = qtdCnpjScpAreaReservada;
	}

	@Override
	public String getPrimeirosCnpjSemDvPrevCompl() {
		return primeirosCnpjSemDvPrevCompl;
	}

	@Override
	public void setQtdCnpjPrevComplAreaReservada(int qtdCnpjPrevComplAreaReservada) {
		this.qtdCnpjPrevComplAreaReservada = qtdCnpjPrevComplAreaReservada;
	}

	/**
	 * Soma as quantidades de beneficiários pessoas físicas e pessoas jurídicas.
	 * @return soma da quantidade de beneficiários pessoas físicas e pessoas jurídicas do arquivo .dec.
	 */
	@Override
	public String getQtdBenefPFPJ() {
		// Example: 3 PF and 2 PJ declarant beneficiaries plus 1 RRA declarant beneficiary give
		// "6".
		int somaBenefPFPJ = qdtBPFDEC + qdtBPFFCI + qdtBPFPROC + (qdtBPFRRADeclarante + qdtBPFRRAJustica) + qdtBPJDEC
			+ qdtBPJFCI + qdtBPJPROC + qdtBRPDE_PFPJ;
		return String.valueOf(somaBenefPFPJ);
	}

	@Override
	public Inteiro getNotificadorRegistroExportado() {
		return notificadorRegistroExportado;
	}

	/**
	 * DirfsBC renders the "Dirf" record into the list, and the list is then appended to the file.
	 * A failure in either step returns false.
	 */
	private boolean exportarLinhaDirf() {
		DirfsBC dirfsBC = new DirfsBC();
		List<String> linha = new ArrayList<String>();

		if (dirfsBC.saveToStrings(dirfs, "Dirf", linha)) {
			if (!UtilsFile.appendToFile(arquivo, linha))
				return false;
		} else {
			return false;
		}
		return true;
	}

	private boolean exportarRespPreenchimento() {
		DirfsBC dirfsBC = new DirfsBC();
		List<String> linha = new ArrayList<String>();

		if (dirfsBC.saveToStrings(dirfs, "RESPO", linha)) {
			// The RESPO lines are logged before they are appended.
			LOG.info(linha);
			if (!UtilsFile.appendToFile(arquivo, linha)) {
				return false;
			}
		} else {
			return false;
		}
		return true;
	}

	private boolean exportarLinhaDeclarantePFOuPJ() {
		String DeclarantePFOuPJ = "";
		DirfsBC dirfsBC = new DirfsBC();
		List<String> linha = new ArrayList<String>();

		// "1" selects DECPF and "2" selects DECPJ. Any other value passes "" as the record type to
		// saveToStrings.
		if (dirfs.getInPfPj().equals("1")) {
			DeclarantePFOuPJ = "DECPF";
		} else if (dirfs.getInPfPj().equals("2")) {
			DeclarantePFOuPJ = "DECPJ";
		}

		if (dirfsBC.saveToStrings(dirfs, DeclarantePFOuPJ, linha)) {
			if (!UtilsFile.appendToFile(arquivo, linha))
				return false;
		} else {
			return false;
		}
		return true;
	}

	private boolean exportarLinhaFimDirf() {
		DirfsBC dirfsBC = new DirfsBC();
		List<String> linha = new ArrayList<String>();

		if (dirfsBC.saveToStrings(dirfs, "FIMDirf", linha)) {
			if (!UtilsFile.appendToFile(arquivo, linha))
				return false;
		} else {
			return false;
		}
		// The progress bar advances only after the trailer has been appended.
		Utils.getProgressoTarefa().avancar();
		return true;
	}

	@Override
	public boolean exportar(String arquivo, Dirfs dirfs) {
		// Both fields are assigned before the null check, so a null dirfs still overwrites the
		// previous one.
		this.arquivo = arquivo;
		this.dirfs = dirfs;
		if (this.dirfs == null) {
			return false;
		}

		Cronometer cron = new Cronometer();
		cron.start();

		// The header (Dirf, RESPO, DECPF/DECPJ) must come first. Every later section only appends
		// after it.
		if (!exportarLinhaDirf()) {
			return false;
		}
		if (isCancelado()) {
			return false;
		}

		if (!exportarRespPreenchimento()) {
			return false;
		}

		if (!exportarLinhaDeclarantePFOuPJ()) {
			return false;
		}
		if (isCancelado()) {
			return false;
		}
		LOG.info("Cabeçalho gravado (" + cron.getLap() + " ms)");

		// IDREC always runs. Its counts fill qdtBPFDEC and qdtBPJDEC, which the log line below
		// reads.
		if (!exportarLinhaIDREC()) {
			return false;
		}

		int qtdBdec = 0;
		qtdBdec = qdtBPFDEC + qdtBPJDEC;
		LOG.info("Beneficiários do declarante gravados: " + qtdBdec + " em (" + cron.getLap() + " ms)");

		// Immune and exempt entities (VPEIM) are written only for a PJ declarant ("2").
		if (dirfs.getInPfPj().equals("2")) {
			if (!exportarLinhaVPEIM()) {
				return false;
			}
		}
		LOG.info("Entidades imunes e isentas gravadas:  (" + cron.getLap() + " ms)");
		if (isCancelado()) {
			return false;
		}

		// The null check comes first because comparing an Integer flag with 1 unboxes it. The PROC
		// and plan-health flags use the same guard.
		if ((dirfs.getInAdmFc() != null) && (dirfs.getInAdmFc() == 1)) {
			if (!exportarLinhaFCI()) {
				return false;
			}
		}
		LOG.info("Fundos clube de investimento gravados (" + cron.getLap() + " ms)");

		int qtdBfci = 0;
		qtdBfci = qdtBPFFCI + qdtBPJFCI;
		LOG.info("Beneficiários de Fundos clube de investimento gravados: " + qtdBfci);
		if (isCancelado()) {
			return false;
		}

		if ((dirfs.getInAdvogado() != null) && (dirfs.getInAdvogado() == 1)) {
			if (!exportarLinhaPROC()) {
				return false;
			}
		}
		LOG.info("Processos da justiça gravados (" + cron.getLap() + " ms)");

		int qtdBpro = 0;
		qtdBpro = qdtBPFPROC + qdtBPJPROC;
		LOG.info("Beneficiários de Processos gravados: " + qtdBpro);

		// Unlike the flagged sections, RRA and INF are written on every run.
		if (!exportarLinhaRRA()) {
			return false;
		}
		LOG.info("Rendimentos recebidos acumuladamente gravados (" + cron.getLap() + " ms)");

		int qtdBrra = 0;
		qtdBrra = qdtBPFRRADeclarante + qdtBPFRRAJustica;
		LOG.info("Beneficiários de RRA gravados: " + qtdBrra);

		// The SCP and RPDE sections run only when the flag equals the character 'S'.
		if ((dirfs.getInOstensivo()!=null) && dirfs.getInOstensivo().equals('S')) {
			if (!exportarLinhaSCP()) {
				return false;
			}
		}
		LOG.info("Sociedades em conta de participação gravadas (" + cron.getLap() + " ms)");

		if ((dirfs.getInRemessa()!=null) && dirfs.getInRemessa().equals('S')) {
			if (!exportarLinhaRPDE()) {
				return false;
			}
		}
		LOG.info("Remessas ao exterior gravadas (" + cron.getLap() + " ms)");

		if ((dirfs.getInPlanosaude() != null) && (dirfs.getInPlanosaude() == 1)) {
			if (!exportarLinhaPSE())
				return false;
		}
		LOG.info("Planos de saúde gravados (" + cron.getLap() + " ms)");

		if (!exportarLinhaINF()) {
			return false;
		}
		LOG.info("Informações gravadas (" + cron.getLap() + " ms)");

		if (isCancelado()) {
			return false;
		}

		if (!exportarLinhaFimDirf()) {
			return false;
		}

		LOG.info("Fim da gravação.");
		LOG.info("Tempo total da gravacao: " + cron.getElapsed() + "ms (" + Utils.stringTempo(cron.getElapsed()) + ")");

		// On an early return, the timer is not stopped and finalizarProgresso is not called.
		cron.stop();

		Utils.getProgressoTarefa().finalizarProgresso();
		return true;
	}

	private boolean exportarLinhaSCP() {
		SociedadeContaParticipacaoBC scpBC = new SociedadeContaParticipacaoBC(emPai);
		// The component writes straight to the file path. On success, clear() detaches every
		// entity loaded into the shared context, so memory from this section does not carry into
		// the next one.
		if (scpBC.saveToStrings("SCP", arquivo, qtdCnpjScpAreaReservada)) {
			primeirosCnpjSemDvScp = scpBC.getPrimeirosCnpjSemDvScp();
			scpBC.getEntityManager().clear();
		} else {
			return false;
		}
		return true;
	}

	private boolean exportarLinhaRPDE() {
		RendimentosPagosResidentesExteriorBC rendimentosResidentesBC = new RendimentosPagosResidentesExteriorBC(emPai);
		// The RPDE remittance total and the PF/PJ count feed getTotalImpostos and getQtdBenefPFPJ.
		if (rendimentosResidentesBC.saveToStrings(dirfs, "RPDE", arquivo)) {
			totalVlRetidoRemessa = rendimentosResidentesBC.getTotalVlRetidoRemessa();
			qdtBRPDE_PFPJ = rendimentosResidentesBC.getQdtBRPDE_PFPJ();
			rendimentosResidentesBC.getEntityManager().clear();
		} else {
			return false;
		}
		return true;
	}

	private boolean exportarLinhaPSE() {
		OperadoraBC operadoraBC = new OperadoraBC(emPai);
		if (operadoraBC.saveToStrings(dirfs, "PSE", arquivo, qtdCnpjPseAreaReservada)) {
			primeirosCnpjSemDvPlanoSaude = operadoraBC.getPrimeirosCnpjSemDvPlanoSaude();
			operadoraBC.getEntityManager().clear();
		} else {
			return false;
		}
		return true;
	}

	private boolean exportarLinhaRRA() {
		// Declarant RRA runs first, and process RRA runs only if it succeeded. totalVlRetidoRra is
		// assigned by the first and increased by the second. Example: 100.0 + 40.0 = 140.0. Both
		// components share emPai, so both clear() calls act on the same context and run only when
		// both writes succeed.
		RendimentosRecebidosAcumuladamenteDeclaranteBC rraDeclaranteBC = new RendimentosRecebidosAcumuladamenteDeclaranteBC(emPai);
		RendimentosRecebidosAcumuladamenteProcessoBC rraProcessoBC = new RendimentosRecebidosAcumuladamenteProcessoBC(emPai);
		Cronometer cron = new Cronometer();
		cron.start();
		// When debug logging is enabled, the timing goes to standard output instead of LOG.
		if (UtilsIni.isLogDebug()) {
			System.out.println("--inicio-- RRA()");
		}

		if (rraDeclaranteBC.saveToStrings(dirfs, "RRA", arquivo)) {
			totalVlRetidoRra = rraDeclaranteBC.getTotalVlRetidoRra();
			qdtBPFRRADeclarante = rraDeclaranteBC.getQdtBPFRRADeclarante();
			if (rraProcessoBC.saveToStrings(dirfs, "RRA", arquivo)) {
				totalVlRetidoRra += rraProcessoBC.getTotalVlRetidoRra();
				qdtBPFRRAJustica = rraProcessoBC.getQdtBPFRRAJustica();
				rraDeclaranteBC.getEntityManager().clear();
				rraProcessoBC.getEntityManager().clear();
			} else {
				return false;
			}
		} else {
			return false;
		}
		if (UtilsIni.isLogDebug()) {
			System.out.println("--fim-- RRA(): " + cron.getElapsed() + " ms");
		}
		return true;
	}

	private boolean exportarLinhaPROC() {
		BeneficiarioProcessoBC beneficiarioPrBC = new BeneficiarioProcessoBC(emPai);
		// Reports the retained and IRRF totals and the PF/PJ counts for court-process
		// beneficiaries. This section does not clear the entity manager.
		if (beneficiarioPrBC.saveToStrings(dirfs, "PROC", arquivo)) {
			totalVlRetidoBenefJustica = beneficiarioPrBC.getTotalVlRetidoBenefJustica();
			totalVlIRRFBenefJustica = beneficiarioPrBC.getTotalVlIRRFBenefJustica();
			qdtBPFPROC = beneficiarioPrBC.getQdtBPFPROC();
			qdtBPJPROC = beneficiarioPrBC.getQdtBPJPROC();
		} else {
			return false;
		}
		return true;
	}

	private boolean exportarLinhaFCI() {
		BeneficiarioFundoClubeBC beneficiarioFcBC = new BeneficiarioFundoClubeBC(emPai);
		// Besides totals and counts, this section returns the first CNPJ base string shown by
		// getPrimeirosCnpjBasicoFundoClube.
		if (beneficiarioFcBC.saveToStrings(dirfs, "FCI", arquivo, qtdCnpjFciAreaReservada)) {
			totalVlRetidoBenefFci = beneficiarioFcBC.getTotalVlRetidoBenefFci();
			totalVlIRRFBenefFci = beneficiarioFcBC.getTotalVlIRRFBenefFci();
			primeirosCnpjBasicoFundoClube = beneficiarioFcBC.getPrimeirosCnpjBasicoFundoClube();
			qdtBPFFCI = beneficiarioFcBC.getQdtBPFFCI();
			qdtBPJFCI = beneficiarioFcBC.getQdtBPJFCI();
		} else {
			return false;
		}
		return true;
	}

	private boolean exportarLinhaIDREC() {
		BeneficiarioDeclaranteBC beneficiarioDeclaranteBC = new BeneficiarioDeclaranteBC(emPai);
		// Receives the supplementary-pension reserved-area count and reports the matching
		// first-CNPJ string.
		if (beneficiarioDeclaranteBC.saveToStrings(dirfs, "IDREC", arquivo, qtdCnpjPrevComplAreaReservada)) {
			totalVlRetidoBenefDecl = beneficiarioDeclaranteBC.getTotalVlRetidoBenefDecl();
			totalVlIRRFBenefDecl = beneficiarioDeclaranteBC.getTotalVlIRRFBenefDecl();
			qdtBPFDEC = beneficiarioDeclaranteBC.getQdtBPFDEC();
			qdtBPJDEC = beneficiarioDeclaranteBC.getQdtBPJDEC();
			primeirosCnpjSemDvPrevCompl = beneficiarioDeclaranteBC.getPrimeirosCnpjSemDvPrevCompl();
		} else {
			return false;
		}
		return true;
	}

	private boolean exportarLinhaVPEIM() {
		// This component is built without emPai. Only its success or failure matters here, because
		// no values are copied back.
		RendimentosImunesIsentosBC rendimentosImunesIsentosBC = new RendimentosImunesIsentosBC();
		if (rendimentosImunesIsentosBC.saveToStrings(dirfs, "VPEIM", arquivo)) {
		} else {
			return false;
		}
		return true;
	}

	private boolean exportarLinhaINF() {
		ComprovanteBC compBC = new ComprovanteBC(emPai);
		// ComprovanteBC gets only the file path, not the Dirfs. Its success advances progress once
		// before the trailer step advances it again.
		if (compBC.saveToStrings(arquivo)) {
			Utils.getProgressoTarefa().avancar();
			compBC.getEntityManager().clear();
		} else {
			return false;
		}
		return true;
	}

	@Override
	public void setCancelar(boolean cancelar) {
		this.cancelar = cancelar;
	}

	@Override
	public boolean isCancelado() {
		return this.cancelar;
	}

	@Override
	public void update(Observable observable, Object arg) {
		emPai = null;
		observable.deleteObserver(this);
	}

	
}
