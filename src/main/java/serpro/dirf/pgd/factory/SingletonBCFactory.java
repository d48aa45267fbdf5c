/*
 * Keeps one business object of each kind in static fields and creates each one lazily the first
 * time its getter is called. The methods declared synchronized static all lock on the class
 * object, so init cannot interleave with them. The getters after getBeneficiarioBC take no lock.
 * Several getters also make sure the cached object has an open entity manager before returning it.
 * The three beneficiary business objects are kept across init; the other fifteen fields are
 * cleared, so each is rebuilt on its next request.
 */
package serpro.dirf.pgd.factory;

import serpro.dirf.pgd.business.BdeIsentoBC;
import serpro.dirf.pgd.business.BdeJudicialBC;
import serpro.dirf.pgd.business.BdeRendimentoBC;
import serpro.dirf.pgd.business.BeneficiarioDeclaranteBC;
import serpro.dirf.pgd.business.BeneficiarioFundoClubeBC;
import serpro.dirf.pgd.business.BeneficiarioProcessoBC;
import serpro.dirf.pgd.business.BfcIsentoBC;
import serpro.dirf.pgd.business.BfcJudicialBC;
import serpro.dirf.pgd.business.BfcRendimentoBC;
import serpro.dirf.pgd.business.BprIsentoBC;
import serpro.dirf.pgd.business.BprJudicialBC;
import serpro.dirf.pgd.business.BprRendimentoBC;
import serpro.dirf.pgd.business.FundoClubeBC;
import serpro.dirf.pgd.business.IBeneficiarioBC;
import serpro.dirf.pgd.business.ProcessoBC;
import serpro.dirf.pgd.business.imunesisentos.RendimentosImunesIsentosBC;
import serpro.dirf.pgd.business.pensaoalimenticia.PaDependentesBC;
import serpro.dirf.pgd.business.previdenciacomplementar.PpValoresBC;
import serpro.dirf.pgd.business.scp.SociedadeContaParticipacaoParticipanteBC;
import serpro.dirf.pgd.constant.ETipoFontePagadora;
import serpro.dirf.pgd.domain.BeneficiarioDeclarante;
import serpro.dirf.pgd.domain.BeneficiarioFundoClube;
import serpro.dirf.pgd.domain.BeneficiarioProcesso;
import serpro.dirf.pgd.domain.IBeneficiario;
import serpro.dirf.pgd.util.HibernateUtil;

public class SingletonBCFactory {

	private static FundoClubeBC fundoClubeBC;

	private static ProcessoBC processoBC;

	private static BeneficiarioDeclaranteBC beneficiarioDeclaranteBC;

	private static BeneficiarioFundoClubeBC beneficiarioFundoClubeBC;

	private static BeneficiarioProcessoBC beneficiarioProcessoBC;
	
	private static RendimentosImunesIsentosBC rendimentosImunesIsentosBC;

	private static BdeRendimentoBC bdeRendimentoBC;

	private static BdeJudicialBC bdeJudicialBC;

	private static BdeIsentoBC bdeIsentoBC;

	private static BprRendimentoBC bprRendimentoBC;

	private static BprJudicialBC bprJudicialBC;

	private static BprIsentoBC bprIsentoBC;

	private static BfcRendimentoBC bfcRendimentoBC;

	private static BfcJudicialBC bfcJudicialBC;

	private static BfcIsentoBC bfcIsentoBC;

	private static PpValoresBC ppValoresBC;

	private static PaDependentesBC paDependentesBC;
	
	private static SociedadeContaParticipacaoParticipanteBC sociedadeContaParticipacaoParticipanteBC;


	/**
	 * Clears the cached fields so that the next getter call builds a new instance. The declarant,
	 * fund/club and process beneficiary objects are left in place.
	 */
	public synchronized static void init() {
		
		fundoClubeBC = null;
		processoBC = null;
		bdeRendimentoBC = null;
		bdeJudicialBC = null;
		bdeIsentoBC = null;
		bprRendimentoBC = null;
		bprJudicialBC = null;
		bprIsentoBC = null;
		bfcRendimentoBC = null;
		bfcJudicialBC = null;
		bfcIsentoBC = null;
		ppValoresBC = null;
		paDependentesBC = null;
		rendimentosImunesIsentosBC = null;
		sociedadeContaParticipacaoParticipanteBC = null;
		
		// These two are rebuilt straight away rather than on first use. getFundoClubeBC also makes
		// sure the new instance has an open entity manager.
		fundoClubeBC = SingletonBCFactory.getFundoClubeBC();
		processoBC = SingletonBCFactory.getProcessoBC();
	}

	public static synchronized FundoClubeBC getFundoClubeBC() {

		if (fundoClubeBC == null) {
			// Obtained through FundoClubeBC's own getInstanceSemCommit instead of its constructor.
			fundoClubeBC = FundoClubeBC.getInstanceSemCommit();
		}
		
		// Runs on every call, not only when the object is created. A cached object whose entity
		// manager has been closed gets a new one from createEntityManager before it is returned.
		if (!fundoClubeBC.getEntityManager().isOpen()) {
			fundoClubeBC.createEntityManager();
		}		

		return fundoClubeBC;
	}

	public static synchronized ProcessoBC getProcessoBC() {

		if (processoBC == null) {
			// Built once with setFlushEntity(true) and setCommit(false). Later calls return the
			// same object and leave these settings as they are, and its entity manager is not
			// checked here.
			processoBC = new ProcessoBC();
			processoBC.setFlushEntity(true);
			processoBC.setCommit(false);
		}

		return processoBC;
	}

	/**
	 * Maps the beneficiary's runtime class to a source type and delegates to the getter below. For
	 * example, a BeneficiarioProcesso yields the cached BeneficiarioProcessoBC. A null argument
	 * fails every instanceof test, so it returns null, as does any other IBeneficiario
	 * implementation.
	 */
	public static synchronized IBeneficiarioBC getBeneficiarioBC(IBeneficiario beneficiario) {
		if (beneficiario instanceof BeneficiarioDeclarante) {
			return getBeneficiarioBC(ETipoFontePagadora.DECLARANTE);
		} else if (beneficiario instanceof BeneficiarioFundoClube) {
			return getBeneficiarioBC(ETipoFontePagadora.FUNDO_CLUBE);
		} else if (beneficiario instanceof BeneficiarioProcesso) {
			return getBeneficiarioBC(ETipoFontePagadora.PROCESSO);
		}
		return null;
	}

	public static synchronized IBeneficiarioBC getBeneficiarioBC(ETipoFontePagadora tipoFontePagadora) {
		// A null type makes the switch throw NullPointerException. A constant with no case here
		// reaches the final return null.
		switch (tipoFontePagadora) {
		case DECLARANTE:
			if (beneficiarioDeclaranteBC == null) {
				beneficiarioDeclaranteBC = new BeneficiarioDeclaranteBC();
				beneficiarioDeclaranteBC.setEntityManager(HibernateUtil.getEntityManagerDirf());
			}

			// A cached instance whose entity manager is closed gets a new one from
			// HibernateUtil.getEntityManagerDirf(). The other two cases repeat this check.
			if (!beneficiarioDeclaranteBC.getEntityManager().isOpen()) {
				beneficiarioDeclaranteBC.setEntityManager(HibernateUtil.getEntityManagerDirf());
			}
			
			return beneficiarioDeclaranteBC;
		case FUNDO_CLUBE:
			if (beneficiarioFundoClubeBC == null) {
				beneficiarioFundoClubeBC = new BeneficiarioFundoClubeBC();
				beneficiarioFundoClubeBC.setEntityManager(HibernateUtil.getEntityManagerDirf());
			}

			if (!beneficiarioFundoClubeBC.getEntityManager().isOpen()) {
				beneficiarioFundoClubeBC.setEntityManager(HibernateUtil.getEntityManagerDirf());
			}			
			
			return beneficiarioFundoClubeBC;
		case PROCESSO:
			if (beneficiarioProcessoBC == null) {
				beneficiarioProcessoBC = new BeneficiarioProcessoBC();
				beneficiarioProcessoBC.setEntityManager(HibernateUtil.getEntityManagerDirf());
			}
			
			if (!beneficiarioProcessoBC.getEntityManager().isOpen()) {
				beneficiarioProcessoBC.setEntityManager(HibernateUtil.getEntityManagerDirf());
			}			
			
			return beneficiarioProcessoBC;
		}
		return null;
	}
	
	/**
	 * This getter and the ones after it cache their instance the same way: the first call creates
	 * it, either by constructor or by the class's getInstance. Later calls return that instance
	 * until init sets the field back to null. None of them check an entity manager.
	 */
	public static RendimentosImunesIsentosBC getRendimentosImunesIsentosBC() {
		if (rendimentosImunesIsentosBC == null) {
			rendimentosImunesIsentosBC = new RendimentosImunesIsentosBC();
		}
		return rendimentosImunesIsentosBC;
	}

	public static BdeRendimentoBC getBdeRendimentoBC() {
		if (bdeRendimentoBC == null) {
			// The result of getInstance is stored here, so after init this field is filled again
			// from getInstance on the next call.
			bdeRendimentoBC = BdeRendimentoBC.getInstance();
		}
		return bdeRendimentoBC;
	}

	public static BdeJudicialBC getBdeJudicialBC() {
		if (bdeJudicialBC == null) {
			bdeJudicialBC = BdeJudicialBC.getInstance();
		}
		return bdeJudicialBC;
	}

	public static BdeIsentoBC getBdeIsentoBC() {
		if (bdeIsentoBC == null) {
			bdeIsentoBC = BdeIsentoBC.getInstance();
		}
		return bdeIsentoBC;
	}

	public static PaDependentesBC getPaDependentesBC() {
		if (paDependentesBC == null) {
			paDependentesBC = PaDependentesBC.getInstance();
		}
		return paDependentesBC;
	}

	public static PpValoresBC getPpValoresBC() {
		if (ppValoresBC == null) {
			ppValoresBC = PpValoresBC.getInstance();
		}
		return ppValoresBC;
	}
	
	public static BprRendimentoBC getBprRendimentoBC() {
		if (bprRendimentoBC == null) {
			bprRendimentoBC = new BprRendimentoBC();
		}
		return bprRendimentoBC;
	}

	public static BprJudicialBC getBprJudicialBC() {
		if (bprJudicialBC == null) {
			bprJudicialBC = new BprJudicialBC();
		}
		return bprJudicialBC;
	}

	public static BprIsentoBC getBprIsentoBC() {
		if (bprIsentoBC == null) {
			bprIsentoBC = new BprIsentoBC();
		}
		return bprIsentoBC;
	}
	
	public static BfcRendimentoBC getBfcRendimentoBC() {
		if (bfcRendimentoBC == null) {
			bfcRendimentoBC = BfcRendimentoBC.getInstance();
		}
		return bfcRendimentoBC;
	}

	public static BfcJudicialBC getBfcJudicialBC() {
		if (bfcJudicialBC == null) {
			bfcJudicialBC = BfcJudicialBC.getInstance();
		}
		return bfcJudicialBC;
	}

	public static BfcIsentoBC getBfcIsentoBC() {
		if (bfcIsentoBC == null) {
			bfcIsentoBC = new BfcIsentoBC();
		}
		return bfcIsentoBC;
	}
	
	public static SociedadeContaParticipacaoParticipanteBC getSociedadeContaParticipacaoParticipanteBC() {
		if (sociedadeContaParticipacaoParticipanteBC == null) {
			sociedadeContaParticipacaoParticipanteBC = new SociedadeContaParticipacaoParticipanteBC();
		}
		return sociedadeContaParticipacaoParticipanteBC;
	}
}
