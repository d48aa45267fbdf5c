/*
 * Merges the PpValores entries of a beneficiary read from a file into its database counterpart. It
 * works on the rendimentos or the judiciais record, according to whether the field constant is an
 * ECamposRendimentos or an ECamposTributacao. That constant only selects the record; the values
 * merged are always the contribuinte, previdência complementar and patronal columns, handled
 * through PpValoresBC. With somar false, the database list is replaced by the file entries. With
 * somar true, entries are matched by numeroDocumento, their three columns are combined into the
 * database entry, and unmatched ones are appended.
 */
package serpro.dirf.pgd.business.importacao;

import java.util.Iterator;

import serpro.dirf.pgd.business.ITabelasBC;
import serpro.dirf.pgd.business.previdenciacomplementar.PpValoresBC;
import serpro.dirf.pgd.constant.ECamposPrevidenciaComplementarValores;
import serpro.dirf.pgd.constant.ECamposRendimentos;
import serpro.dirf.pgd.constant.ECamposTributacao;
import serpro.dirf.pgd.constant.ICamposDirf;
import serpro.dirf.pgd.domain.BdeJudicial;
import serpro.dirf.pgd.domain.BdeRendimento;
import serpro.dirf.pgd.domain.IBeneficiario;
import serpro.dirf.pgd.domain.IPpValores;
import serpro.dirf.pgd.domain.PpValores;
import serpro.dirf.pgd.domain.ValoresTabela;
import serpro.dirf.pgd.util.HibernateUtil;

public class ConsolidacaoPrevidenciaBC {
	/**
	 * Fetched lazily from PpValoresBC.getInstance on the first merge and kept afterwards.
	 */
	private PpValoresBC ppValoresBC;

	public void mesclarInformacaoPrevidenciasRendimento(IBeneficiario beneficiarioArquivo, IBeneficiario beneficiarioBanco, boolean somar, ITabelasBC tabelaBC) {
		mesclarInformacaoPrevidencias(beneficiarioArquivo, beneficiarioBanco, somar, tabelaBC, ECamposRendimentos.DEDUCAO_PREVIDENCIA_PRIVADA);
	}

	public void mesclarInformacaoPrevidenciasJudiciais(IBeneficiario beneficiarioArquivo, IBeneficiario beneficiarioBanco, boolean somar, ITabelasBC tabelaBC) {
		mesclarInformacaoPrevidencias(beneficiarioArquivo, beneficiarioBanco, somar, tabelaBC, ECamposTributacao.TRIBUTACAO_PREVIDENCIA_PRIVADA);
	}

	private void mesclarInformacaoPrevidencias(IBeneficiario beneficiarioArquivo, IBeneficiario beneficiarioBanco, boolean somar, ITabelasBC tabelaBC, ICamposDirf campo) {
		if(ppValoresBC == null){
			ppValoresBC  = PpValoresBC.getInstance();
		}

		IPpValores ppValoresBanco = null;
		IPpValores ppValoresArquivo = null;
		// For a field constant of any other type both locals stay null and nothing is merged.
		if(campo instanceof ECamposRendimentos){
			ppValoresBanco  = (IPpValores) beneficiarioBanco.getRendimentos();
			ppValoresArquivo  = (IPpValores) beneficiarioArquivo.getRendimentos();
		}else if(campo instanceof ECamposTributacao) {
			ppValoresBanco  = (IPpValores) beneficiarioBanco.getJudiciais();
			ppValoresArquivo  = (IPpValores) beneficiarioArquivo.getJudiciais();
		}

		// Replace mode empties the database list first, so after the loop it holds only the file
		// entries.
		if(somar == false){
			if ((ppValoresBanco != null)&&(ppValoresBanco.getPpValores() != null)){
				for (Iterator<PpValores> it = ppValoresBanco.getPpValores().iterator(); it.hasNext(); ) {
					PpValores pa = it.next();
					it.remove();
				}
			}
		}
		if ((ppValoresArquivo != null)&&(ppValoresArquivo.getPpValores() != null)) {
			for (PpValores ppArquivo : ppValoresArquivo.getPpValores()) {
				// The three file-side columns are read up front; in the summing path they are
				// combined with the matching database entry's columns.
				ValoresTabela valoresContribArquivo = ppValoresBC.getValoresPorColuna(ECamposPrevidenciaComplementarValores.INFPC_VALOR_CONTRIBUINTE, ppArquivo);
				ValoresTabela valoresPrevidenciaArquivo = ppValoresBC.getValoresPorColuna(ECamposPrevidenciaComplementarValores.INFPC_VALOR_PREV_COMPLEMENTAR, ppArquivo);
				ValoresTabela valoresPatronalArquivo = ppValoresBC.getValoresPorColuna(ECamposPrevidenciaComplementarValores.INFPC_VALOR_PATRONAL, ppArquivo);
				if(!somar){
					adicionarNovaPrevidencia(beneficiarioBanco, campo, ppValoresBanco, ppArquivo);
				}else{
					// In summing mode, if there is no database list, the file entry is neither
					// merged nor appended.
					if ((ppValoresBanco != null)&&(ppValoresBanco.getPpValores() != null)) {
						boolean achou = false;
						if (((ppArquivo.getNumeroDocumento() != null) && (!ppArquivo.getNumeroDocumento().isEmpty()))) {
							for (PpValores ppBanco : ppValoresBanco.getPpValores()) {
								if (ppArquivo.getNumeroDocumento().equals(ppBanco.getNumeroDocumento())) {
									// A match copies nome, numeroDocumento and tipId from the
									// database entry onto the file entry. Then, for each of the
									// three columns, it applies adiciona with the database values
									// and writes the result onto the database entry; the file
									// entry itself is not added.
									ppArquivo.setNome(ppBanco.getNome());
									ppArquivo.setNumeroDocumento(ppBanco.getNumeroDocumento());
									ppArquivo.setTipId(ppBanco.getTipId());

									ValoresTabela valoresPrevidenciaBanco = ppValoresBC.getValoresPorColuna(ECamposPrevidenciaComplementarValores.INFPC_VALOR_PREV_COMPLEMENTAR, ppBanco);
									ValoresTabela valoresContribBanco = ppValoresBC.getValoresPorColuna(ECamposPrevidenciaComplementarValores.INFPC_VALOR_CONTRIBUINTE, ppBanco);
									ValoresTabela valoresPatronalBanco = ppValoresBC.getValoresPorColuna(ECamposPrevidenciaComplementarValores.INFPC_VALOR_PATRONAL, ppBanco);
									valoresContribArquivo.adiciona(valoresContribBanco);	
									valoresPrevidenciaArquivo.adiciona(valoresPrevidenciaBanco);	
									valoresPatronalArquivo.adiciona(valoresPatronalBanco);	
									
									ppValoresBC.setValoresPorColuna(ECamposPrevidenciaComplementarValores.INFPC_VALOR_CONTRIBUINTE, valoresContribArquivo, ppBanco);	
									ppValoresBC.setValoresPorColuna(ECamposPrevidenciaComplementarValores.INFPC_VALOR_PREV_COMPLEMENTAR, valoresPrevidenciaArquivo, ppBanco);	
									ppValoresBC.setValoresPorColuna(ECamposPrevidenciaComplementarValores.INFPC_VALOR_PATRONAL, valoresPatronalArquivo, ppBanco);	
									achou = true;
									break;
								}
							}
						}
						// Entries with a null or empty document, or with no document match, are
						// appended as new entries.
						if (!achou) { 
							adicionarNovaPrevidencia(beneficiarioBanco, campo, ppValoresBanco, ppArquivo);
						}
					}
				}
			}
		}
	}

	/**
	 * Moves the entry object itself: HibernateUtil.detach is called on it, and its back-reference
	 * is set to the destination's BdeRendimento or BdeJudicial, whose casts fail for other record
	 * types. Then it is added to the destination list.
	 */
	private void adicionarNovaPrevidencia(IBeneficiario beneficiarioDestino, ICamposDirf campo, IPpValores ppValoresDestino, PpValores previdencia) {
		HibernateUtil.detach(previdencia);
		if(campo instanceof ECamposRendimentos){
			previdencia.setBdeRendimento((BdeRendimento) beneficiarioDestino.getRendimentos());
		}else if(campo instanceof ECamposTributacao) {
			previdencia.setBdeJudicial((BdeJudicial) beneficiarioDestino.getJudiciais());
		}
		ppValoresDestino.getPpValores().add(previdencia);
	}

}
