/*
 * Merges the PaDependentes entries of a beneficiary read from a file into its database
 * counterpart. It works on the rendimentos or the judiciais record, according to whether the field
 * constant is an ECamposRendimentos or an ECamposTributacao. The two public methods differ only in
 * that constant, which also picks the value column read and written. With somar false, the
 * database list is replaced by the file entries. With somar true, entries are matched by
 * numeroDocumento and combined, and unmatched ones are appended.
 */
package serpro.dirf.pgd.business.importacao;

import java.util.Iterator;

import serpro.dirf.pgd.business.ITabelasBC;
import serpro.dirf.pgd.business.pensaoalimenticia.PaDependentesBC;
import serpro.dirf.pgd.constant.ECamposRendimentos;
import serpro.dirf.pgd.constant.ECamposTributacao;
import serpro.dirf.pgd.constant.ICamposDirf;
import serpro.dirf.pgd.domain.BdeJudicial;
import serpro.dirf.pgd.domain.BdeRendimento;
import serpro.dirf.pgd.domain.IBeneficiario;
import serpro.dirf.pgd.domain.IPaDependentes;
import serpro.dirf.pgd.domain.ITabela;
import serpro.dirf.pgd.domain.PaDependentes;
import serpro.dirf.pgd.domain.ValoresTabela;
import serpro.dirf.pgd.util.HibernateUtil;

public class ConsolidacaoAlimentandosBC {
	/**
	 * Obtained lazily from PaDependentesBC.getInstance on the first merge and kept for later
	 * calls.
	 */
	private PaDependentesBC paDependentesBC;

	public void mesclarInformacaoAlimentandosRendimento(IBeneficiario beneficiarioArquivo, IBeneficiario beneficiarioBanco, boolean somar, ITabelasBC tabelaBC) {
		mesclarInformacaoAlimentandos(beneficiarioArquivo, beneficiarioBanco, somar, tabelaBC, ECamposRendimentos.DEDUCAO_PENSAO_ALIMENTICIA);
	}

	public void mesclarInformacaoAlimentandosJudiciais(IBeneficiario beneficiarioArquivo, IBeneficiario beneficiarioBanco, boolean somar, ITabelasBC tabelaBC) {
		mesclarInformacaoAlimentandos(beneficiarioArquivo, beneficiarioBanco, somar, tabelaBC, ECamposTributacao.TRIBUTACAO_PENSAO_ALIMENTICIA);
	}

	private void mesclarInformacaoAlimentandos(IBeneficiario beneficiarioArquivo, IBeneficiario beneficiarioBanco, boolean somar, ITabelasBC tabelaBC, ICamposDirf campoDeducaoPA) {
		if(paDependentesBC == null){
			paDependentesBC  = PaDependentesBC.getInstance();
		}
		IPaDependentes paDependentesBanco = null;
		IPaDependentes paDependentesArquivo = null;
		ValoresTabela valoresTotalPABanco = null;
		ITabela rendimentoOuJudicialBanco = null;
		// Any other ICamposDirf type leaves all four locals null, so the method then changes
		// nothing.
		if(campoDeducaoPA instanceof ECamposRendimentos){
			paDependentesBanco  = (IPaDependentes) beneficiarioBanco.getRendimentos();
			paDependentesArquivo  = (IPaDependentes) beneficiarioArquivo.getRendimentos();
			// The database total for this column is read once here and reused, so each subtraction
			// below builds on the previous one.
			valoresTotalPABanco = tabelaBC.getValoresPorColuna(campoDeducaoPA, beneficiarioBanco.getRendimentos());
			rendimentoOuJudicialBanco = beneficiarioBanco.getRendimentos();
		}else if(campoDeducaoPA instanceof ECamposTributacao) {
			paDependentesBanco  = (IPaDependentes) beneficiarioBanco.getJudiciais();
			paDependentesArquivo  = (IPaDependentes) beneficiarioArquivo.getJudiciais();
			valoresTotalPABanco = tabelaBC.getValoresPorColuna(campoDeducaoPA, beneficiarioBanco.getJudiciais());
			rendimentoOuJudicialBanco = beneficiarioBanco.getJudiciais();
		}
		// In replace mode the database entries are removed through the iterator before the file
		// entries are added, so only file entries remain.
		if(somar == false){
			if ((paDependentesBanco != null )&&(paDependentesBanco.getPaDependentes() != null)){
				for (Iterator<PaDependentes> it = paDependentesBanco.getPaDependentes().iterator(); it.hasNext(); ) {
					PaDependentes pa = it.next();
					it.remove();
				}
			}
		}
		boolean existeCpfVazio = false;
		// Records whether any database entry has a null or blank document; this is checked only
		// when summing.
		if((somar==true)&&(paDependentesBanco != null )&&(paDependentesBanco.getPaDependentes() != null)){
			for (PaDependentes paDest : paDependentesBanco.getPaDependentes()){
				if((paDest.getNumeroDocumento() == null) || (paDest.getNumeroDocumento().trim().isEmpty())){
					existeCpfVazio = true;
					break;
				}
			}
		}
		if ((paDependentesArquivo != null)&&(paDependentesArquivo.getPaDependentes() != null)) {
			for (PaDependentes paArquivo : paDependentesArquivo.getPaDependentes()) {
				ValoresTabela valoresAlimentandoArquivo = paDependentesBC.getValoresPorColuna(campoDeducaoPA, paArquivo);
				if(!somar){
					adicionarNovoAlimentando(beneficiarioBanco, campoDeducaoPA, paDependentesBanco, paArquivo);
				}else{
					// Alimentando sem CPF no arquivo e no banco: desconta o valor do total do banco
					if(existeCpfVazio == true && ((paArquivo.getNumeroDocumento() == null) || (paArquivo.getNumeroDocumento().isEmpty()))){
						valoresTotalPABanco.subtrai(valoresAlimentandoArquivo);
						tabelaBC.setValoresPorColuna(campoDeducaoPA, valoresTotalPABanco, rendimentoOuJudicialBanco);
						continue;
					}
					if ((paDependentesBanco.getPaDependentes() != null)) {
						boolean achou = false;

						if (((paArquivo.getNumeroDocumento() != null) && (!paArquivo.getNumeroDocumento().isEmpty()))) {
							for (PaDependentes paBanco : paDependentesBanco.getPaDependentes()) {
								if (paArquivo.getNumeroDocumento().equals(paBanco.getNumeroDocumento())) {
									// On a match the file entry takes the database entry's
									// identity fields, and the database entry receives the file
									// values after adiciona with its own values.
									paArquivo.setNome(paBanco.getNome());
									paArquivo.setDataNascimento(paBanco.getDataNascimento());
									paArquivo.setNumeroDocumento(paBanco.getNumeroDocumento());
									paArquivo.setRedId(paBanco.getRedId());
									ValoresTabela valoresAlimentando = paDependentesBC.getValoresPorColuna(campoDeducaoPA, paBanco);
									valoresAlimentandoArquivo.adiciona(valoresAlimentando);	
									paDependentesBC.setValoresPorColuna(campoDeducaoPA, valoresAlimentandoArquivo, paBanco);	
									achou = true;
									break;
								}
							}
						}
						// File entries with no document, or whose document matched no database
						// entry, are appended as new entries.
						if (!achou) { 
							adicionarNovoAlimentando(beneficiarioBanco, campoDeducaoPA, paDependentesBanco, paArquivo);
						}
					}
				}
			}
		}
	}

	/**
	 * Moves the given entry object itself: HibernateUtil.detach is called on it, and its
	 * back-reference is pointed at the destination's BdeRendimento or BdeJudicial, which the casts
	 * require. Then it is added to the destination list.
	 */
	private void adicionarNovoAlimentando(IBeneficiario beneficiarioDestino, ICamposDirf campoDeducaoPA, IPaDependentes paDependentesDestino, PaDependentes alimentando) {
		HibernateUtil.detach(alimentando);
		if(campoDeducaoPA instanceof ECamposRendimentos){
			alimentando.setBdeRendimento((BdeRendimento) beneficiarioDestino.getRendimentos());
		}else if(campoDeducaoPA instanceof ECamposTributacao) {
			alimentando.setBdeJudicial((BdeJudicial) beneficiarioDestino.getJudiciais());
		}
		paDependentesDestino.getPaDependentes().add(alimentando);
	}

}
