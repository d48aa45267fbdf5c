/*
 * Records declarations in the master database as DirfsMaster rows and, when a new one is saved,
 * prepares a declarant database holding a matching Dirfs row. salvar chooses between insert and
 * update by whether dirId is 0. A new record gets the last id plus one and is inserted. criarBanco
 * then creates and selects the declarant database, and finally the responsible person's master
 * record is renamed or created. An existing record is updated only while HibernateUtil reports a
 * connection to the declarant database for its NI and year; otherwise the program shows a message
 * and exits with status 1. The two static helpers copy the shared fields between DirfsMaster and
 * Dirfs in either direction.
 */
package serpro.dirf.pgd.business;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import serpro.dirf.pgd.constant.ETipoShort;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.domain.DirfsMaster;
import serpro.dirf.pgd.domain.ResponsaveisMaster;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.persistence.DirfsMasterDAO;
import serpro.dirf.pgd.util.HibernateUtil;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsIni;

public class DirfsMasterBC extends DirfsMasterDAO {

	private static final long serialVersionUID = 1L;
	
	private static Logger log = LogManager.getLogger(DirfsMasterBC.class);
	
	/**
	 * Used only on the insert path of salvar, to look up, rename or create the responsible
	 * person's master record.
	 */
	private ResponsaveisMasterBC responsaveisMasterBC = new ResponsaveisMasterBC();


	/**
	 * Passing no Dirfs means criarBanco builds a fresh one, and no new responsible record is
	 * created, because the contact data would come from that Dirfs; an existing responsible can
	 * still be renamed.
	 */
	public void salvar(DirfsMaster dirfsMaster) {
		salvar(dirfsMaster, null);
	}

	public void salvar(DirfsMaster dirfsMaster, Dirfs dirfs) {
		// A dirId of 0 marks an unsaved record. Ids are assigned here from findLast rather than by
		// the database, e.g. a last id of 7 gives the new record 8.
		if (dirfsMaster.getDirId() == 0) {			
			// captura a ultima DIRF para usar o ID para criar um novo
			DirfsMaster last = findLast();
			
			// esta é a primeira DIRF, dá o ID 1
			if (last == null) {
				dirfsMaster.setDirId(1);
			} else {
				// atribui o ID da última DIRF + 1
				dirfsMaster.setDirId(last.getDirId()+1);
			}
			
			// salva a nova DIRF
			insert(dirfsMaster);

			log.info("--- Nova Dirf criada no banco Master --- NI: "+ dirfsMaster.getNrPfPj() +" --- Ano-calendário: "+dirfsMaster.getAnoCalendario());

			/*
			 * criar o novo banco
			 */
			if (dirfs == null || dirfs.getDirId() == 0) {
				criarBanco(dirfsMaster, dirfs);

				log.info("--- Novo banco criado para a Dirf --- NI: "+ dirfsMaster.getNrPfPj() +" --- Ano-calendário: "+dirfsMaster.getAnoCalendario());

			}	
			
			ResponsaveisMaster responsavel = null;
			// Responsible handling runs only when respPf is non-null and non-empty.
			if (dirfsMaster.getRespPf() != null && !dirfsMaster.getRespPf().isEmpty()) {
				responsavel = responsaveisMasterBC.encontrarPeloCpf(dirfsMaster.getRespPf());
				// An existing responsible is renamed only when inPfPj is "1" and the responsible
				// CPF equals the declarant NI; the declarant name becomes the responsible name.
				if (responsavel != null && dirfsMaster.getInPfPj().equals("1")) {
					if (dirfsMaster.getRespPf().equals(dirfsMaster.getNrPfPj())) {
						// atualiza o nome do próprio responsável
						responsavel.setNmResp(dirfsMaster.getNmNmEmpr());
						responsaveisMasterBC.salvar(responsavel);
					}
				} else if (dirfs != null) {
					responsavel = new ResponsaveisMaster();
					
					responsavel.setNrPf(dirfsMaster.getRespPf());
					// Null contact fields from the Dirfs are stored as empty strings.
					responsavel.setNmResp(dirfs.getNmResp()!=null?dirfs.getNmResp():"");
					responsavel.setEdDdd(dirfs.getEdDdd()!=null?dirfs.getEdDdd():"");
					responsavel.setEdEmail(dirfs.getEdEmail()!=null?dirfs.getEdEmail():"");
					responsavel.setEdFax(dirfs.getEdFax()!=null?dirfs.getEdFax():"");
					responsavel.setEdRamal(dirfs.getEdRamal()!=null?dirfs.getEdRamal():"");
					responsavel.setEdTelefone(dirfs.getEdTelefone()!=null?dirfs.getEdTelefone():"");
					responsaveisMasterBC.salvar(responsavel);
				}
			}
		} else {
			
			// The master row is updated only if the currently connected declarant database matches
			// this NI and year. Otherwise an error is logged, MSG511 is shown, and the process
			// exits with status 1, leaving the master row unchanged.
			if (HibernateUtil.isConectadoBancoDeclarante(dirfsMaster.getNrPfPj(), dirfsMaster.getAnoCalendario())) {
				// atualiza na DIRF no bando Master
				update(dirfsMaster);

				log.info("--- Dirf salva no banco Master --- NI: "+ dirfsMaster.getNrPfPj() +" --- Ano-calendário: "+dirfsMaster.getAnoCalendario() +" --- no banco: "+ HibernateUtil.getArquivoCorrente());
			} else {
				log.error("--- Erro ao salvar Dirf no banco Master --- NI: "+ dirfsMaster.getNrPfPj() +" --- Ano-calendário: "+dirfsMaster.getAnoCalendario() +" --- no banco: "+ HibernateUtil.getArquivoCorrente());
				
				Utils.exibirMensagem(Mensagens.EMensagem.MSG511_INT);
				Utils.sair(1);
			}
		}	
	}

	/**
	 * Steps run in this order: create the declarant database, select it with setEmfDirf by year
	 * and NI, then insert the Dirfs through a DirfsBC built after the selection.
	 */
	private void criarBanco(DirfsMaster dirfsMaster, Dirfs dirfs) {
		Utils.criarBancoDeclarante(dirfsMaster.getNrPfPj(), dirfsMaster.getAnoCalendario());

		HibernateUtil.setEmfDirf(dirfsMaster.getAnoCalendario(), dirfsMaster.getNrPfPj());

		DirfsBC dirfsBC = new DirfsBC();
		
		// The Dirfs in the declarant database always gets dirId 1, whatever the master id is, e.g.
		// master id 8 still yields local id 1.
		if (dirfs == null) {
			dirfs = new Dirfs(1, dirfsMaster.getInPfPj(), dirfsMaster.getNrPfPj(), dirfsMaster.getAnoCalendario());
		} else {
			dirfs.setDirId(1);	
		}
		
		// Identity fields are overwritten from the master even when the caller's Dirfs already had
		// values.
		dirfs.setInPfPj(dirfsMaster.getInPfPj());
		dirfs.setNrPfPj(dirfsMaster.getNrPfPj());
		dirfs.setAnoCalendario(dirfsMaster.getAnoCalendario());
		
		dirfs.setNmNmEmpr(dirfsMaster.getNmNmEmpr());
		dirfs.setInNaturezadeclarante(dirfsMaster.getInNaturezadeclarante());
		dirfs.setInPlanosaude(dirfsMaster.getInPlanosaude());
		dirfs.setInAdmFc(dirfsMaster.getInAdmFc());
		dirfs.setInImunIsen(dirfsMaster.getInImunIsen());
		dirfs.setInOstensivo(dirfsMaster.getInOstensivo());
		dirfs.setInRemessa(dirfsMaster.getInRemessa());
		dirfs.setInAdvogado(dirfsMaster.getInAdvogado());
		dirfs.setInEncerramento(dirfsMaster.getInEncerramento());
		dirfs.setInRetificadora(dirfsMaster.getInRetificadora());
		dirfs.setInServiconotarial(dirfsMaster.getInServiconotarial());
		dirfs.setDataEvento(dirfsMaster.getDataEvento());
		dirfs.setTipoEvento(dirfsMaster.getTipoEvento());
		dirfs.setInFundacaoPublica(dirfsMaster.getInFundacaoPublica());
		dirfs.setInDeclaranteFalecido(dirfsMaster.getInDeclaranteFalecido());
		dirfs.setDataObito(dirfsMaster.getDataObito());
		dirfs.setSituacaoEspolio(dirfsMaster.getSituacaoEspolio());
		dirfs.setCpfInventariante(dirfsMaster.getCpfInventariante());
		dirfs.setNomeInventariante(dirfsMaster.getNomeInventariante());
		// This flag comes from the UtilsIni setting converted by ETipoShort, not from the master
		// record.
		dirfs.setInGrandeDeclarante(ETipoShort.stringToShort(UtilsIni.getGrandesDeclantesStr()));

		dirfsBC.insert(dirfs);
	}

	/**
	 * Fills a new DirfsMaster; returns null only when dirfs is null.
	 */
	public static DirfsMaster getDirfsMasterFromDirfs(Dirfs dirfs) {
		DirfsMaster dirfsMaster = new DirfsMaster();
		
		return getDirfsMasterFromDirfs(dirfsMaster, dirfs);
	}
	
	/**
	 * Copies into the given instance and returns it, or returns null if either argument is null.
	 * dirId and the contact fields are not copied, so the target keeps its own id.
	 */
	public static DirfsMaster getDirfsMasterFromDirfs(DirfsMaster dirfsMaster, Dirfs dirfs) {
		if (dirfsMaster == null || dirfs == null) return null;
		
		dirfsMaster.setAnoCalendario(dirfs.getAnoCalendario());
		dirfsMaster.setDataEvento(dirfs.getDataEvento());
		dirfsMaster.setDataGeracao(dirfs.getDataGeracao());
		dirfsMaster.setInAdmFc(dirfs.getInAdmFc());
		dirfsMaster.setInAdvogado(dirfs.getInAdvogado());
		dirfsMaster.setInEncerramento(dirfs.getInEncerramento());
		dirfsMaster.setInGeracao(dirfs.getInGeracao());
		dirfsMaster.setInNaturezadeclarante(dirfs.getInNaturezadeclarante());
		dirfsMaster.setInImunIsen(dirfs.getInImunIsen());
		dirfsMaster.setInOstensivo(dirfs.getInOstensivo());
		dirfsMaster.setInPfPj(dirfs.getInPfPj());
		dirfsMaster.setInPlanosaude(dirfs.getInPlanosaude());
		dirfsMaster.setInRemessa(dirfs.getInRemessa());
		dirfsMaster.setInRetificadora(dirfs.getInRetificadora());
		dirfsMaster.setInServiconotarial(dirfs.getInServiconotarial());
		dirfsMaster.setNmNmEmpr(dirfs.getNmNmEmpr());
		dirfsMaster.setNrPfPj(dirfs.getNrPfPj());
		dirfsMaster.setNrRecibo(dirfs.getNrRecibo());
		dirfsMaster.setRespNoCnpj(dirfs.getRespNoCnpj());
		dirfsMaster.setRespPf(dirfs.getRespPf());
		dirfsMaster.setTipoEvento(dirfs.getTipoEvento());		
		dirfsMaster.setInFundacaoPublica(dirfs.getInFundacaoPublica());
		dirfsMaster.setInDeclaranteFalecido(dirfs.getInDeclaranteFalecido());
		dirfsMaster.setDataObito(dirfs.getDataObito());
		dirfsMaster.setSituacaoEspolio(dirfs.getSituacaoEspolio());
		dirfsMaster.setCpfInventariante(dirfs.getCpfInventariante());
		dirfsMaster.setNomeInventariante(dirfs.getNomeInventariante());
		return dirfsMaster;
	}

	/**
	 * The mirror of the copy above, with the same field set. dirId is not copied, so dirfsOut
	 * keeps its own id; contact fields are left as they were.
	 */
	public static Dirfs getDirfsFromDirfsMaster(DirfsMaster dirfsIn, Dirfs dirfsOut) {
		if (dirfsIn == null || dirfsOut == null) return null;
		
		dirfsOut.setAnoCalendario(dirfsIn.getAnoCalendario());
		dirfsOut.setDataEvento(dirfsIn.getDataEvento());
		dirfsOut.setDataGeracao(dirfsIn.getDataGeracao());
		dirfsOut.setInAdmFc(dirfsIn.getInAdmFc());
		dirfsOut.setInAdvogado(dirfsIn.getInAdvogado());
		dirfsOut.setInEncerramento(dirfsIn.getInEncerramento());
		dirfsOut.setInGeracao(dirfsIn.getInGeracao());
		dirfsOut.setInNaturezadeclarante(dirfsIn.getInNaturezadeclarante());
		dirfsOut.setInImunIsen(dirfsIn.getInImunIsen());
		dirfsOut.setInOstensivo(dirfsIn.getInOstensivo());
		dirfsOut.setInPfPj(dirfsIn.getInPfPj());
		dirfsOut.setInPlanosaude(dirfsIn.getInPlanosaude());
		dirfsOut.setInRemessa(dirfsIn.getInRemessa());
		dirfsOut.setInRetificadora(dirfsIn.getInRetificadora());
		dirfsOut.setInServiconotarial(dirfsIn.getInServiconotarial());
		dirfsOut.setNmNmEmpr(dirfsIn.getNmNmEmpr());
		dirfsOut.setNrPfPj(dirfsIn.getNrPfPj());
		dirfsOut.setNrRecibo(dirfsIn.getNrRecibo());
		dirfsOut.setRespNoCnpj(dirfsIn.getRespNoCnpj());
		dirfsOut.setRespPf(dirfsIn.getRespPf());
		dirfsOut.setTipoEvento(dirfsIn.getTipoEvento());		
		dirfsOut.setInFundacaoPublica(dirfsIn.getInFundacaoPublica());
		dirfsOut.setInDeclaranteFalecido(dirfsIn.getInDeclaranteFalecido());
		dirfsOut.setDataObito(dirfsIn.getDataObito());
		dirfsOut.setSituacaoEspolio(dirfsIn.getSituacaoEspolio());
		dirfsOut.setCpfInventariante(dirfsIn.getCpfInventariante());
		dirfsOut.setNomeInventariante(dirfsIn.getNomeInventariante());
		return dirfsOut;
	}
}
