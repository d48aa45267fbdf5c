/*
 * Shows a fixed-size window for searching investment funds or clubs, built on a shared
 * PesquisarPanel whose result table uses a FundoClubeTableModel. The controller passed to
 * setControlador is handed on to the panel. The controller reads the NI and name search options,
 * their parameters and the retention code through the getters here, and sends results back through
 * setListaFundoClube. The selected fund is found by reading the document number from the first
 * column of the selected table row and matching it against the model's own list. The remaining
 * members required by the shared search-view interface return null or false, or do nothing.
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
import serpro.dirf.pgd.domain.IBeneficiario;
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
 * Janela de pesquisar fundos ou clubes de investimento.
 */
public class PesquisarFundoClubeDialog extends JDialog implements IVisao, IPesquisarBeneficiarioVisao {

	private static final long serialVersionUID = -1712407259632286850L;
	/**
	 * Holds the search fields and the result table; nearly every working method here delegates to
	 * it.
	 */
	private final PesquisarPanel contentPanel; 
	
	/**
	 * Same reference that setControlador passes to the panel, narrowed to the search-controller
	 * type.
	 */
	private IPesquisarBeneficiarioControlador controlador;
	
	/**
	 * Cria uma nova janela.
	 * @param modal modal
	 */
	public PesquisarFundoClubeDialog(boolean modal, EViewOption visaoAtual) {
		// Casting null to JFrame picks the JDialog(Frame, String, boolean) constructor among the
		// overloads that accept a null owner; the visible title is set on the next line.
		super((JFrame) null, "", modal);
		setTitle("Pesquisar fundo ou clube de investimento");
		contentPanel = new PesquisarPanel(visaoAtual, new FundoClubeTableModel());
		setResizable(false);
		// Only the 750 by 500 size lasts, because setLocationRelativeTo at the end replaces the
		// position. The size has to be set before that call so the centering is computed from it.
		setBounds(100, 100, 750, 500);
		getContentPane().setLayout(new BorderLayout());
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel, BorderLayout.CENTER);
		Utils.installEscapeCloseOperation(this);
		setLocationRelativeTo(Utils.getPrincipalFrame());
	}
	
	@Override
	public void abrir() {
		// Setting this just before showing means closing the window disposes it. For a modal
		// dialog, setVisible(true) blocks until the window is hidden.
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setVisible(true);
	}

	@Override
	public void fechar() {
		// Hides the window without disposing it, so abrir can show it again with its panel state
		// intact.
		setVisible(false);
	}

	@Override
	public Object getObjeto() {
		return this;
	}

	@Override
	public void setControlador(IControlador controlador) {
		// Throws ClassCastException for any controller that is not an
		// IPesquisarBeneficiarioControlador. The panel receives the narrowed reference.
		this.controlador = (IPesquisarBeneficiarioControlador) controlador;
		contentPanel.setControlador(this.controlador);
	}

	@Override
	public void setDefaultFoco() {		
	}

	@Override
	public void exibirErro(RetornoRegraValidacao erro) {
	}

	@Override
	public ETipoPesquisaNI getOpcaoPesquisaNI() {
		return contentPanel.getOpcaoPesquisaNI();
	}

	@Override
	public String getParamNI() {
		return contentPanel.getParamNI();
	}

	@Override
	public ETipoPesquisaNome getOpcaoPesquisaNome() {
		return contentPanel.getOpcaoPesquisaNome();
	}

	@Override
	public String getParamNome() {
		return contentPanel.getParamNome();
	}

	@Override
	public void setListaCodigosRetencao(List<CodigoReceita> lista) {
		contentPanel.setListaCodigosRetencao(lista);
	}

	@Override
	public void setListaFundoClube(List<FundoClube> lista) {
		contentPanel.setListaFundoClube(lista);		
	}

	@Override
	public String getCdRetencao() {
		return contentPanel.getCdRetencao();
	}

	@Override
	public void limparCampos() {
		contentPanel.limparCampos();
		// Resets the results through the same setter the controller uses to fill them, passing
		// null as the list.
		setListaFundoClube(null);		
	}

	@Override
	public FundoClube getFundoClubeSelecionado() {
		// Expects a selected row whose first column holds the document number as a String. With no
		// selection, getSelectedRow gives -1. The row is matched by document number against the
		// model's list rather than by row index.
		return encontraFundoClubeLista((String) contentPanel.getTabResultado().getValueAt(contentPanel.getTabResultado().getSelectedRow(),0));
	}
	
	/**
	 * Scans the table model's list in order and returns the first fund whose person's document
	 * number equals the cell text after UtilitariosString.retiraMascara. It returns null when
	 * nothing matches or the list is empty. A cell value matches only if retiraMascara turns it
	 * into exactly the stored string.
	 */
	private FundoClube encontraFundoClubeLista(String numDocumento) {
		List<FundoClube> lista = ((FundoClubeTableModel) contentPanel.getTabResultado().getModel()).getLista();
		for (FundoClube fc : lista)
			if (fc.getPessoa().getNumeroDocumento().equals(UtilitariosString.retiraMascara(numDocumento)))
				return fc;
		return null;
	}

	/**
	 * This member and every one below return null or false, or do nothing: this window offers no
	 * process, proof, exterior, SCP, RRA, operator, holder or RII search.
	 */
	@Override
	public ETipoPesquisaNumProcesso getOpcaoPesquisaProcesso() {
		return null;
	}

	@Override
	public void setListaBeneficiario(List<? extends Object> lista) {}

	@Override
	public IBeneficiario getBeneficiarioSelecionado() {
		return null;
	}

	@Override
	public void setListaProcesso(List<Processo> lista) {}

	@Override
	public Processo getProcessoSelecionado() {
		return null;
	}

	@Override
	public void setListaComprovante(List<Comprovante> lista) {}

	@Override
	public Comprovante getComprovanteSelecionado() {
		return null;
	}

	@Override
	public void setListaRendimentosExterior(List<RendimentosPagosResidentesExterior> lista) {}

	@Override
	public ETipoNi getTipoNi() {
		return null;
	}

	@Override
	public Integer getPais() {
		return null;
	}

	@Override
	public String getParamNumeroIdentFiscal() {
		return null;
	}

	@Override
	public RendimentosPagosResidentesExterior getRendimentosExteriorSelecionado() {
		return null;
	}

	@Override
	public void setListaSCP(List<SociedadeContaParticipacao> lista) {}

	@Override
	public SociedadeContaParticipacao getSCPSelecionado() {
		return null;
	}

	@Override
	public void setListaRRADeclarante(List<RendimentosRecebidosAcumuladamenteDeclarante> lista) {}

	@Override
	public void setListaRRAProcesso(List<RendimentosRecebidosAcumuladamenteProcesso> lista) {}

	@Override
	public RendimentosRecebidosAcumuladamenteDeclarante getRRADeclaranteSelecionado() {
		return null;
	}

	@Override
	public RendimentosRecebidosAcumuladamenteProcesso getRRAProcessoSelecionado() {
		return null;
	}

	@Override
	public void setListaOperadora(List<Operadora> lista) {}

	@Override
	public Operadora getOperadoraSelecionado() {
		return null;
	}

	@Override
	public String getParamANS() {
		return null;
	}

	@Override
	public void setListaTitular(List<Titular> lista) {}

	@Override
	public Titular getTitularSelecionado() {
		return null;
	}

	@Override
	public Operadora getParamOperadora() {
		return null;
	}

	@Override
	public void setListaObjeto(List<? extends Object> lista) {}

	@Override
	public Object getObjetoSelecionado() {
		return null;
	}

	@Override
	public void setListaTitDep(List<? extends Object> lista) {}

	@Override
	public Object getTitDepSelecionado() {
		return null;
	}

	@Override
	public boolean getRdbBeneficiario() {	
		return false;
	}

	@Override
	public boolean getRdbAlimentando() {
		return false;
	}

	@Override
	public boolean getRdbPrevidencia() {
		return false;
	}

	@Override
	public void habilitarAvancar() {}

	@Override
	public void setListaRII(List<RendimentosImunesIsentos> lista) {}

	@Override
	public RendimentosImunesIsentos getRIISelecionado() {
		return null;
	}

}
