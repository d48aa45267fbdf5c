/*
 * Shows a fixed-size window for searching private health plan operators, built on a shared
 * PesquisarPanel whose result table uses an OperadoraTableModel. The controller passed to
 * setControlador is handed on to the panel. The controller then reads the NI, name and ANS
 * parameters, the name search option and the retention code here, and sends operators back through
 * setListaOperadora. The NI search option returns null here, unlike the fund dialog. The
 * beneficiary, fund and proof lists are also forwarded to the panel, but only the operator has a
 * selection lookup. That lookup reads the document number from the first column of the selected
 * row and matches it against the model's list.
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
 * Janela de pesquisar operadora.
 */
public class PesquisarOperadoraDialog extends JDialog implements IVisao, IPesquisarBeneficiarioVisao {

	private static final long serialVersionUID = 3103291550444504004L;
	/**
	 * Holds the search fields and the result table that most working methods delegate to.
	 */
	private final PesquisarPanel contentPanel; 
	
	/**
	 * Same reference given to the panel in setControlador, narrowed to the search-controller type.
	 */
	private IPesquisarBeneficiarioControlador controlador;
	
	/**
	 * Cria uma nova janela.
	 * @param modal modal
	 */
	public PesquisarOperadoraDialog(boolean modal, EViewOption visaoAtual) {
		// Casting null to JFrame selects the JDialog(Frame, boolean) constructor among the
		// overloads that accept a null owner.
		super((JFrame) null, modal);
		setTitle("Pesquisar plano privado de assistência à saúde");
		contentPanel = new PesquisarPanel(visaoAtual, new OperadoraTableModel());
		setResizable(false);
		// setLocationRelativeTo at the end overrides this position, so only the 750 by 500 size
		// remains. It is set first so the centering uses it.
		setBounds(100, 100, 750, 500);
		getContentPane().setLayout(new BorderLayout());
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel, BorderLayout.CENTER);
		Utils.installEscapeCloseOperation(this);
		setLocationRelativeTo(Utils.getPrincipalFrame());		
	}
	
	@Override
	public void abrir() {
		// Closing the window disposes it. When modal, setVisible(true) blocks the caller until the
		// window is hidden.
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setVisible(true);
	}

	@Override
	public void fechar() {
		// Hides without disposing, so the same dialog can be reopened with its fields as they
		// were.
		setVisible(false);
	}

	@Override
	public Object getObjeto() {
		return this;
	}

	@Override
	public void setControlador(IControlador controlador) {
		// Any controller that is not an IPesquisarBeneficiarioControlador causes a
		// ClassCastException here.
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
		// No NI search option is exposed for operators, although the NI parameter below is still
		// read from the panel.
		return null;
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
	public String getParamANS() {
		// ANS parameter comes straight from the panel; the fund dialog returns null for it.
		return contentPanel.getParamANS();
	}

	@Override
	public void setListaCodigosRetencao(List<CodigoReceita> lista) {
		contentPanel.setListaCodigosRetencao(lista);
	}

	@Override
	public void setListaBeneficiario(List<? extends Object> lista) {
		contentPanel.setListaBeneficiario(lista);
	}

	@Override
	public String getCdRetencao() {
		return contentPanel.getCdRetencao();
	}

	@Override
	public void limparCampos() {
		contentPanel.limparCampos();
		// Clears the operator results by passing null through the same setter the controller uses
		// to fill them.
		setListaOperadora(null);
	}

	/**
	 * Beneficiary, fund and proof lists may be forwarded to the panel, but none of their
	 * selections are read back; each getter returns null.
	 */
	@Override
	public Object getBeneficiarioSelecionado() {
		return null;
	}

	@Override
	public void setListaFundoClube(List<FundoClube> lista) {
		contentPanel.setListaFundoClube(lista);
	}

	@Override
	public FundoClube getFundoClubeSelecionado() {
		return null;
	}

	@Override
	public ETipoPesquisaNumProcesso getOpcaoPesquisaProcesso() {
		return null;
	}

	@Override
	public void setListaProcesso(List<Processo> lista) {}

	@Override
	public Processo getProcessoSelecionado() {
		return null;
	}

	@Override
	public void setListaComprovante(List<Comprovante> lista) {
		contentPanel.setListaComprovante(lista);
	}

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
	public RendimentosRecebidosAcumuladamenteDeclarante getRRADeclaranteSelecionado() {
		return null;
	}

	@Override
	public void setListaRRAProcesso(List<RendimentosRecebidosAcumuladamenteProcesso> lista) {}

	@Override
	public RendimentosRecebidosAcumuladamenteProcesso getRRAProcessoSelecionado() {
		return null;
	}

	@Override
	public void setListaOperadora(List<Operadora> lista) {
		contentPanel.setListaOperadora(lista);
	}

	@Override
	public Operadora getOperadoraSelecionado() {
		// Needs a selected row whose first column holds the document number as a String;
		// getSelectedRow is -1 when nothing is selected. Matching is by document number, not by
		// row index.
		return encontraOperadoraLista((String) contentPanel.getTabResultado().getValueAt(contentPanel.getTabResultado().getSelectedRow(),0));
	}
	
	/**
	 * Walks the table model's list in order and returns the first operator whose person's document
	 * number equals the cell text after UtilitariosString.retiraMascara. It returns null when no
	 * operator matches or the list is empty. Duplicates resolve to the earliest entry.
	 */
	private Operadora encontraOperadoraLista(String numDocumento) {
		List<Operadora> lista = ((OperadoraTableModel) contentPanel.getTabResultado().getModel()).getLista();
		for (Operadora op : lista)
			if (op.getPessoa().getNumeroDocumento().equals(UtilitariosString.retiraMascara(numDocumento)))
				return op;
		return null;
	}

	/**
	 * This member and every one after it return null or false, or do nothing, because this window
	 * handles operator searches only.
	 */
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
