/*
 * Drives the creation of a new declaration for a PF or PJ declarant. It holds both panels, and
 * tipoNi picks which one getVisao returns and whose fields atualizarONComVisao copies into the
 * shared dirfsMaster. Both validators check that same object, and every validation call refreshes
 * it from the panel first. OKTratador runs the general rules, then the OK-button rules, and saves
 * through DirfsMasterBC only when both pass and the user confirms. Leaving tipoNi null makes
 * OKTratador return false without saving.
 */
package serpro.dirf.pgd.controller;

import java.util.Iterator;
import java.util.List;

import serpro.dirf.pgd.business.DirfsMasterBC;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ETipoNatureza;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.domain.DirfsMaster;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.validation.declarante.DirfsMasterCriarOkValidador;
import serpro.dirf.pgd.validation.declarante.DirfsMasterCriarValidador;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.criardirf.CriarDirfPfPanel;
import serpro.dirf.pgd.view.criardirf.CriarDirfPjPanel;
import serpro.dirf.pgd.view.criardirf.TelaInicialCriarPfPjPanel;

public class CriarDirfControlador extends Controlador implements ICriarDirfControlador{
	
	private CriarDirfPjPanel 						criarDirfPjVisao;
	private CriarDirfPfPanel 						criarDirfPfVisao;
	private DirfsMasterBC 							dirfsMasterBC;
	private DirfsMaster 							dirfsMaster;
	/**
	 * Starts null; getVisao sends anything but PF to the PJ panel, while atualizarONComVisao reads
	 * the PF panel for anything but PJ.
	 */
	private ETipoNi 								tipoNi = null;
	private DirfsMasterCriarValidador		validador;
	/**
	 * Extra rules run only from OKTratador, after the general validator has passed.
	 */
	private DirfsMasterCriarOkValidador	validadorBotaoOk;
	
	/**
	 * Replaces the base view so errors appear on the panel of the current declarant type; this
	 * constructor never sets the base class's view.
	 */
	public IVisao getVisao(){
		if (tipoNi == ETipoNi.PF){
			return criarDirfPfVisao;
		}else{
			return criarDirfPjVisao;
		}
	}
	
	/**
	 * Both panels come from the initial screen, and the validators are created here but get their
	 * entity only when atualizarONComVisao runs.
	 */
	public CriarDirfControlador(TelaInicialCriarPfPjPanel telaInicialCriarPfPjPanel) {
		dirfsMasterBC = new DirfsMasterBC();
		dirfsMaster   = new DirfsMaster();
		
		validador = new DirfsMasterCriarValidador();
		validadorBotaoOk = new DirfsMasterCriarOkValidador();
		
		criarDirfPjVisao = telaInicialCriarPfPjPanel.getCriarDirfPjPanel();
		criarDirfPfVisao = telaInicialCriarPfPjPanel.getCriarDirfPfPanel();
	}
	
	public ETipoNi getTipoNi() {
		return tipoNi;
	}

	public void setTipoNi(ETipoNi tipoNi) {
		this.tipoNi = tipoNi;
	}
	
	private void atualizarONComVisao(){
		// An instance with a non-zero id is replaced by a new one, so panel values are never
		// copied onto it.
		if(dirfsMaster != null && dirfsMaster.getDirId() != 0)
			dirfsMaster = new DirfsMaster();
		
		if (tipoNi == ETipoNi.PJ){
			dirfsMaster.setInPfPj(ETipoNi.PJ.getTipoNi());
			// The CNPJ is stored without its mask characters.
			dirfsMaster.setNrPfPj(UtilitariosString.retiraMascara(criarDirfPjVisao.getCnpj()));
			dirfsMaster.setNmNmEmpr(criarDirfPjVisao.getNome());
			dirfsMaster.setAnoCalendario(criarDirfPjVisao.getAnoCalendario());
			dirfsMaster.setInNaturezadeclarante(criarDirfPjVisao.getInTipoDeclarante());
			dirfsMaster.setInAdmFc(criarDirfPjVisao.getInADM_FC());
			dirfsMaster.setInImunIsen(criarDirfPjVisao.getInIMUNESISENTOS());
			dirfsMaster.setInFundacaoPublica(criarDirfPjVisao.getInFUNDACAO_PUBLICA());
			
			// Órgão ou empresa pública federal é sempre gravado como imune/isento
			if (criarDirfPjVisao.getInIMUNESISENTOS() != null &&
					criarDirfPjVisao.getInIMUNESISENTOS().equals('N') && 
					criarDirfPjVisao.getInTipoDeclarante() != null && 
					(criarDirfPjVisao.getInTipoDeclarante().equals(ETipoNatureza.ORGAO_PUBLICA_FEDERAL.getCodigo()) || 
							criarDirfPjVisao.getInTipoDeclarante().equals(ETipoNatureza.EMPRESA_PUBLICA_FEDERAL.getCodigo()))){
				dirfsMaster.setInImunIsen('S');
			}	
			
			dirfsMaster.setInOstensivo(criarDirfPjVisao.getInOSTENSIVO());
			dirfsMaster.setInRemessa(criarDirfPjVisao.getInREMESSA());
			dirfsMaster.setInFundacaoPublica(criarDirfPjVisao.getInFUNDACAO_PUBLICA());
			dirfsMaster.setInPlanosaude(criarDirfPjVisao.getInPLANOSAUDE());
			dirfsMaster.setInAdvogado(criarDirfPjVisao.getInDEPOSITARIO());
			dirfsMaster.setInEncerramento(criarDirfPjVisao.getInExtincao());
			// A declaration created here is always marked as not rectifying.
			dirfsMaster.setInRetificadora("N");
		
		}else{
			dirfsMaster.setInPfPj(ETipoNi.PF.getTipoNi());
			dirfsMaster.setNrPfPj(UtilitariosString.retiraMascara(criarDirfPfVisao.getCpf()));
			dirfsMaster.setNmNmEmpr(criarDirfPfVisao.getNome());
			dirfsMaster.setAnoCalendario(criarDirfPfVisao.getAnoCalendario());
			dirfsMaster.setInNaturezadeclarante(criarDirfPfVisao.getInTipoDeclarante());
			dirfsMaster.setInServiconotarial(criarDirfPfVisao.getInSERVICONOTARIAL());
			dirfsMaster.setInPlanosaude(criarDirfPfVisao.getInPLANOSAUDE());
			dirfsMaster.setInRemessa(criarDirfPfVisao.getInREMESSA());
			// In the PF branch, the SCP choice is stored in the inOstensivo field.
			dirfsMaster.setInOstensivo(criarDirfPfVisao.getInSCP());
			dirfsMaster.setInEncerramento(criarDirfPfVisao.getInExtincao());
			dirfsMaster.setTipoEvento(criarDirfPfVisao.getInTipoEvento());
			dirfsMaster.setInRetificadora("N");
			dirfsMaster.setInDeclaranteFalecido(criarDirfPfVisao.getInDECLARANTEFALECIDO());
		}
		
		// The validators are pointed at dirfsMaster again on each call, because the instance may
		// have been replaced above.
		validador.setEntidade(dirfsMaster);
		validadorBotaoOk.setEntidade(dirfsMaster);
		
	}
	
	/**
	 * OK and Cancel are disabled before the confirmation prompt; if the user declines, they stay
	 * disabled and false is returned. True means the record was passed to salvar.
	 */
	public boolean OKTratador() {
		
		// DESCONHECIDO runs every rule, and the OK-button rules run only when these pass, so only
		// one error message appears.
		validar(EAtributo.DESCONHECIDO);
		if(!this.validador.temErros()){
			validarBotaoOk(EAtributo.DESCONHECIDO);
		}

		if(!this.validador.temErros() && !this.validadorBotaoOk.temErros()){		
			if (tipoNi == ETipoNi.PJ){
				criarDirfPjVisao.habilitarOk(false);			                    
				criarDirfPjVisao.habilitarCancelar(false);
				if (criarDirfPjVisao.confirmarOK()){
					dirfsMasterBC.salvar(dirfsMaster);
					return true;
				}
			}else if (tipoNi == ETipoNi.PF){
				criarDirfPfVisao.habilitarOk(false);
				criarDirfPfVisao.habilitarCancelar(false);
				if (criarDirfPfVisao.confirmarOK()){
					dirfsMasterBC.salvar(dirfsMaster);
					return true;
				}
				
			}
		}
		return false;
	}
	
	/**
	 * Refreshes dirfsMaster from the panel, then runs all rules for DESCONHECIDO or only the given
	 * attribute. It shows just the first error and returns true when there are none.
	 */
	public boolean validarBotaoOk(EAtributo atributo) {
		
		atualizarONComVisao();
		if (atributo == EAtributo.DESCONHECIDO) {
			this.validadorBotaoOk.validarTudo();
		} else {
			this.validadorBotaoOk.validar(atributo);
		}
		
		if(this.validadorBotaoOk.temErros()){
			getVisao().exibirErro(this.validadorBotaoOk.primeiroErro());
		}

		return !this.validadorBotaoOk.temErros();
	}	
	
	public boolean validar(EAtributo atributo) {
		atualizarONComVisao();
		
		if (atributo == EAtributo.DESCONHECIDO) {
			this.validador.validarTudo();
		} else {
			this.validador.validar(atributo);
		}
		
		// Once the NI field has been validated, the name of an existing declaration with the same
		// NI is filled in, even if the NI had errors.
		if (atributo == EAtributo.DEC_NI)
			buscarPorNome();
		
		if(this.validador.temErros())
			getVisao().exibirErro(this.validador.primeiroErro());

		return !this.validador.temErros();
	}
	
	
	/**
	 * Scans every stored declaration, so with several matches the last one's name wins; with no
	 * match the panel name stays unchanged.
	 */
	private void buscarPorNome() {
		List<DirfsMaster> lista = dirfsMasterBC.consultarTodas();
		for (Iterator it = lista.iterator(); it.hasNext();) {
			DirfsMaster dm = (DirfsMaster) it.next();
			if (dm.getNrPfPj().equals(dirfsMaster.getNrPfPj())){
				if (tipoNi == ETipoNi.PJ){
					criarDirfPjVisao.setNome(dm.getNmNmEmpr());
				}else{
					criarDirfPfVisao.setNome(dm.getNmNmEmpr());
				}
			}
		}
	}
	
	/**
	 * Resets the PJ panel to show the natureza choice. If a declaration already exists for this
	 * CNPJ base and year, it preloads the first one's natureza, options and two checkboxes.
	 */
	public void atualizarViewDirfPjPanel() {
		
		criarDirfPjVisao.getPanelNaturezaPj().getPanelNatureza().setVisible(true);
		criarDirfPjVisao.getPanelNaturezaPj().getPanelOpcoes().setVisible(false);
		criarDirfPjVisao.getBtnCancelar().setVisible(true);
		
		// A local instance shadows the field of the same name.
		DirfsMasterBC dirfsMasterBC = new DirfsMasterBC();
		
		List<DirfsMaster> dirfs = dirfsMasterBC.findByCnpjBasicoAnoCalendario(UtilitariosString.retiraMascara(criarDirfPjVisao.getCnpj()), 
    																			 criarDirfPjVisao.getAnoCalendario());
		
		if (dirfs != null && !dirfs.isEmpty()) {
			DirfsMaster dirf = dirfs.get(0);
			
			if (dirf != null) {										
				criarDirfPjVisao.setNatureza(ETipoNatureza.getTipoPeloCodigo(dirf.getInNaturezadeclarante()));
			    
				criarDirfPjVisao.getPanelNaturezaPj().mostrarOpcoes(ETipoNatureza.getTipoPeloCodigo(dirf.getInNaturezadeclarante()).getDescricao());
			    
			    // A stored value of 1 checks the health plan box; for example, 0 leaves it
			    // unchecked. For remessa, only 'S' checks the box.
			    boolean inPlanoSaude = dirf.getInPlanosaude().shortValue() == 1;
				criarDirfPjVisao.getPanelNaturezaPj().getChckIN_PLANOSAUDE().setSelected(inPlanoSaude);
			    
			    boolean inRemessa = dirf.getInRemessa().charValue() == 'S';
				criarDirfPjVisao.getPanelNaturezaPj().getChckIN_REMESSA().setSelected(inRemessa);
			}
		}		
	}

}
