/*
 * Swing dialog for searching holders (Titular) of one health-plan operator and reading back the
 * row the user picks. The constructor builds a PesquisarPanel backed by a TitularTableModel and
 * sets the operator on it. setControlador must then be called so the panel can pass search actions
 * to the controller. Search parameters and result lists are forwarded to the panel. Many members
 * tied to other beneficiary kinds return null or false, or do nothing. getTitularSelecionado maps
 * the selected table row back to a Titular in the model's list by document number.
 */
package serpro.dirf.pgd.view.pesquisa;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.border.EmptyBorder;

import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.constant.ETipoPesquisaNI;
import serpro.dirf.pgd.constant.ETipoPesquisaNome;
import serpro.dirf.pgd.constant.ETipoPesquisaNumProcesso;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.controller.IPesquisarBeneficiarioControlador;
import serpro.dirf.pgd.domain.CodigoReceita;
import serpro.dirf.pgd.domain.Comprovante;
import serpro.dirf.pgd.domain.FundoClube;
import serpro.dirf.pgd.domain.Operadora;
import serpro.dirf.pgd.domain.Processo;
import serpro.dirf.pgd.domain.RendimentosImunesIsentos;
import serpro.dirf.pgd.domain.RendimentosPagosResidentesExterior;
import serpro.dirf.pgd.domain.RendimentosRecebidosAcumuladamenteDeclarante;
import serpro.dirf.pgd.domain.RendimentosRecebidosAcumuladamenteProcesso;
import serpro.dirf.pgd.domain.SociedadeContaParticipacao;
import serpro.dirf.pgd.domain.Titular;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.IVisao;

/**
 * Diálogo que contém o componente de pesquisa e resultado de Titular de
 * operadora.
 * 
 */

public class PesquisarTitularDialog extends JDialog implements IVisao,IPesquisarBeneficiarioVisao {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Panel holding the search fields and the result table. It is created once in the constructor
	 * and is the target of the delegated getters and setters.
	 */
	private final PesquisarPanel contentPanel;
	/**
	 * Stays null until setControlador runs, because the constructor does not receive it. The same
	 * instance is also handed on to the panel.
	 */
	private IPesquisarBeneficiarioControlador controlador;

	/**
	 * Passing a null JFrame leaves the dialog without an owner. The size is fixed at 750x500 with
	 * resizing disabled, so the panel layout must fit that area.
	 */
	public PesquisarTitularDialog(boolean modal, EViewOption visaoAtual,Operadora operadora) {
		super((JFrame) null, modal);
		setTitle("Pesquisar titular de plano privado de assistência à saúde");
		contentPanel = new PesquisarPanel(visaoAtual,new TitularTableModel());
		contentPanel.setOperadora(operadora);
		setResizable(false);
		setBounds(100, 100, 750, 500);
		getContentPane().setLayout(new BorderLayout());
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel, BorderLayout.CENTER);
		Utils.installEscapeCloseOperation(this);
		// Centring happens last, after setBounds, because setLocationRelativeTo uses the current
		// size. This overrides the initial 100,100 position.
		setLocationRelativeTo(Utils.getPrincipalFrame());

	}

	@Override
	public void abrir() {
		// DISPOSE_ON_CLOSE is set just before showing, so closing the window releases it. When the
		// dialog is modal, setVisible blocks here until it is closed.
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		this.setVisible(true);
	}
	
	@Override
	public void fechar() {
		// Only hides the dialog without disposing it, so it can be shown again with its fields and
		// results kept.
		this.setVisible(false);
	}

	@Override
	public Object getObjeto() {
		return this;
	}

	@Override
	public void setControlador(IControlador controlador) {
		// The cast requires an IPesquisarBeneficiarioControlador; any other IControlador fails
		// with a ClassCastException before the panel is updated.
		this.controlador=(IPesquisarBeneficiarioControlador) controlador;
		this.contentPanel.setControlador(this.controlador);
	}

	@Override
	public void setDefaultFoco() {		
	}

	@Override
	public void exibirErro(RetornoRegraValidacao erro) {
		
	}
		
		
	//##METODOS DELEGADOS
	@Override
	public ETipoPesquisaNI getOpcaoPesquisaNI(){
		// Returns null, so callers get no NI search option from this dialog.
		return null;
	
	}
	
	@Override	
	public String getParamNI(){
		return this.contentPanel.getParamNI();
	
	}
	
	@Override	
	public ETipoPesquisaNome getOpcaoPesquisaNome(){
		return this.contentPanel.getOpcaoPesquisaNome();
	
	}
	
	@Override
	public String getParamNome(){
		return this.contentPanel.getParamNome();
	
	}
	
	@Override
	public String getParamANS(){
		return this.contentPanel.getParamANS();
	}
	
	@Override
	public void setListaCodigosRetencao(List<CodigoReceita> lista){
		this.contentPanel.setListaCodigosRetencao(lista);
	
	}
	@Override
	public void setListaBeneficiario(List<? extends Object> lista){
		this.contentPanel.setListaBeneficiario(lista);
	
	}
	@Override
	public String getCdRetencao(){
		return this.contentPanel.getCdRetencao();
	
	}
	@Override
	public void limparCampos(){
		this.contentPanel.limparCampos();
		// Clears the panel's input fields first, then passes null to setListaTitular so the result
		// table empties too. The table model reports zero rows for a null list.
		setListaTitular(null);
	
	}
	@Override
	public Object getBeneficiarioSelecionado(){
		return null;
	
	}
	
	@Override
	public void setListaFundoClube(List<FundoClube> lista){
		this.contentPanel.setListaFundoClube(lista);
	
	}
				
	@Override
	public FundoClube getFundoClubeSelecionado(){
		return null;
	
	}
			
	@Override	
	public void setListaProcesso(List<Processo> lista){
	
	}
	
	@Override
	public Processo getProcessoSelecionado(){
		return null;
	
	}  
	
	@Override
	public void setListaComprovante(List<Comprovante> lista){
		this.contentPanel.setListaComprovante(lista);
	
	}
			
	@Override
	public Comprovante getComprovanteSelecionado(){
		return null;
	
	}
		
	@Override
	public void setListaRendimentosExterior(List<RendimentosPagosResidentesExterior> lista){
		
	}
			
	@Override
	public ETipoNi getTipoNi(){
		return null;
	
	}
	
	@Override
	public Integer getPais(){
		return null;
	
	}
		
	@Override
	public String getParamNumeroIdentFiscal(){
		return null;
	
	}
		
	@Override
	public RendimentosPagosResidentesExterior getRendimentosExteriorSelecionado(){
		return null;
	
	}  
						
	@Override
	public void setListaSCP(List<SociedadeContaParticipacao> lista){
		
	}  
	
	@Override
	public SociedadeContaParticipacao getSCPSelecionado(){
		return null;
	
	}  
	
	@Override
	public void setListaRRADeclarante(List<RendimentosRecebidosAcumuladamenteDeclarante> lista){
	
	}
	
	@Override
	public RendimentosRecebidosAcumuladamenteDeclarante getRRADeclaranteSelecionado(){
		return null;
	
	}
									
	@Override
	public void setListaRRAProcesso(List<RendimentosRecebidosAcumuladamenteProcesso> lista){
		
	}  
	
	@Override
	public RendimentosRecebidosAcumuladamenteProcesso getRRAProcessoSelecionado(){
		return null;
	
	}  
	
	@Override	
	public void setListaOperadora(List<Operadora> lista){
		
	}
	

	@Override
	public Operadora getOperadoraSelecionado(){
		return null;
	
	}	
	
	@Override
	public void setListaTitular(List<Titular> lista){
		this.contentPanel.setListaTitular(lista);
	
	}

	/**
	 * Scans the holders currently shown in the result table and compares each person's document
	 * number with the given text after UtilitariosString.retiraMascara. The first match in list
	 * order is returned, and null is returned when none matches.
	 */
	private Titular encontraTitularLista(String numDocumento){
		// The list is read straight from the table's model, so the cast relies on the panel having
		// been built with a TitularTableModel, as the constructor does.
		List<Titular> lista=((TitularTableModel)this.contentPanel.getTabResultado().getModel()).getLista();
		for(Titular tit : lista){
			if(tit.getPessoa().getNumeroDocumento().equals(UtilitariosString.retiraMascara(numDocumento)))
				return tit;
		}
		return null;
	}
	
	@Override
	public Titular getTitularSelecionado(){
		// Uses the value in column 0 of the selected row as the document number to look up. If two
		// holders share a number, the first in the list wins.
		return encontraTitularLista((String)this.contentPanel.getTabResultado().getValueAt(this.contentPanel.getTabResultado().getSelectedRow(), 0));
		
	}
	
	@Override
	public Operadora getParamOperadora(){
		return this.contentPanel.getParamOperadora();
	}
	
	
		@Override
		public ETipoPesquisaNumProcesso getOpcaoPesquisaProcesso(){
			return null;
		
		}
				
		@Override
		public void setListaObjeto(List<? extends Object> lista){ 
		
		}
			
		@Override
		public Object getObjetoSelecionado(){
			return null;
		
		}

		@Override
		public void setListaTitDep(List<? extends Object> lista){
			
		}

		@Override
		public Object getTitDepSelecionado(){
			return null;
		}

		/**
		 * These radio-button queries all return false in this dialog.
		 */
		@Override
		public boolean getRdbBeneficiario(){
			return false;
		}
		
		@Override
		public boolean getRdbAlimentando(){
			return false;
		}
		
		@Override
		public boolean getRdbPrevidencia(){
			return false;
		}		
				
		@Override
		public void habilitarAvancar(){
		
		}

	@Override
	public void setListaRII(List<RendimentosImunesIsentos> lista) {
	}

	@Override
	public RendimentosImunesIsentos getRIISelecionado() {
		return null;
	}
}
