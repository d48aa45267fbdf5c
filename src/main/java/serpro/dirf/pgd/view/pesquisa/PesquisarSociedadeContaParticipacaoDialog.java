/*
 * Hosts a fixed-size Swing search dialog whose content is a PesquisarPanel backed by a
 * SociedadeContaParticipacaoTableModel. Search inputs are read from the panel: the NI option and
 * value, the name option and value, and the retention code. Result lists pushed by the controller
 * are forwarded to the panel. The controller given to setControlador is also handed to the panel,
 * so both share one instance. A selected table row is turned back into a
 * SociedadeContaParticipacao by reading the document in column 0 and scanning the table model's
 * list.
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

public class PesquisarSociedadeContaParticipacaoDialog extends JDialog implements IVisao, IPesquisarBeneficiarioVisao {

	private static final long serialVersionUID = -1712407259632286850L;
	/**
	 * The panel owns every input field and the result table; this dialog only delegates to it.
	 */
	private final PesquisarPanel contentPanel;
	/**
	 * Kept as the narrower search controller type and assigned only through setControlador.
	 */
	private IPesquisarBeneficiarioControlador controlador;

	public PesquisarSociedadeContaParticipacaoDialog(boolean modal, EViewOption visaoAtual) {
		// A null owner frame makes Swing fall back to its shared hidden frame as the dialog's
		// owner.
		super((JFrame) null, "", modal);
		this.setTitle("Pesquisar sociedade em conta de participação");

		contentPanel = new PesquisarPanel(visaoAtual, new SociedadeContaParticipacaoTableModel());
		this.setResizable(false);
		// The 100,100 position is replaced by setLocationRelativeTo at the end of the constructor,
		// which needs the 750x500 size already set in order to centre the dialog.
		this.setBounds(100, 100, 750, 500);
		getContentPane().setLayout(new BorderLayout());
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel, BorderLayout.CENTER);
		Utils.installEscapeCloseOperation(this);
		setLocationRelativeTo(Utils.getPrincipalFrame());
	}

	@Override
	public void abrir() {
		// The close operation is set on every open, so closing through the window frame disposes
		// the dialog, whereas fechar only hides it.
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setVisible(true);
	}

	@Override
	public void fechar() {
		// Hides the dialog without disposing it, so the same instance keeps its fields and can be
		// shown again by abrir.
		setVisible(false);
	}

	@Override
	public Object getObjeto() {
		return this;
	}

	@Override
	public void setControlador(IControlador controlador) {
		// The cast throws ClassCastException for any controller that is not an
		// IPesquisarBeneficiarioControlador.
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
		// Passing null to the SCP list setter resets the result list along with the input fields;
		// how null is rendered is up to the panel.
		setListaSCP(null);
	}

	/**
	 * Every selection getter except getSCPSelecionado returns null in this dialog.
	 */
	@Override
	public IBeneficiario getBeneficiarioSelecionado() {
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
	public void setListaProcesso(List<Processo> lista) {
		contentPanel.setListaProcesso(lista);
	}

	@Override
	public Processo getProcessoSelecionado() {
		return null;
	}

	/**
	 * Comprovante, exterior, RRA, operadora, titular and generic object lists are dropped here;
	 * only the code, beneficiary, fundo/clube, process and SCP lists reach the panel.
	 */
	@Override
	public void setListaComprovante(List<Comprovante> lista) {
	}

	@Override
	public Comprovante getComprovanteSelecionado() {
		return null;
	}

	@Override
	public void setListaRendimentosExterior(List<RendimentosPagosResidentesExterior> lista) {
	}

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
	public void setListaSCP(List<SociedadeContaParticipacao> lista) {
		contentPanel.setListaSCP(lista);
	}

	@Override
	public SociedadeContaParticipacao getSCPSelecionado() {
		try {
			// getSelectedRow yields -1 when no row is selected; if reading that row throws
			// IndexOutOfBoundsException, null is returned instead. Column 0 must hold the document
			// as a String, or the cast fails.
			return encontraSCPLista((String) contentPanel.getTabResultado().getValueAt(contentPanel.getTabResultado().getSelectedRow(), 0));
		} catch (IndexOutOfBoundsException e) {
			return null;
		}
	}

	/**
	 * Scans the table model's own list, so the object returned is the list element itself. The
	 * first SCP whose pessoa document number equals the cleaned cell text wins; with no match the
	 * result is null.
	 */
	private SociedadeContaParticipacao encontraSCPLista(String cnpj) {
		List<SociedadeContaParticipacao> lista = ((SociedadeContaParticipacaoTableModel) contentPanel.getTabResultado().getModel()).getLista();

		// The cell text goes through UtilitariosString.retiraMascara before it is compared with
		// getNumeroDocumento, so the cell's display form is not what gets compared.
		cnpj = UtilitariosString.retiraMascara(cnpj);

		for (SociedadeContaParticipacao scp : lista) {
			if (scp.getPessoa().getNumeroDocumento().equals(cnpj)) {
				return scp;
			}
		}
		return null;
	}

	@Override
	public void setListaRRADeclarante(List<RendimentosRecebidosAcumuladamenteDeclarante> lista) {
	}

	@Override
	public void setListaRRAProcesso(List<RendimentosRecebidosAcumuladamenteProcesso> lista) {
	}

	@Override
	public void setListaOperadora(List<Operadora> lista) {
	}

	@Override
	public RendimentosRecebidosAcumuladamenteDeclarante getRRADeclaranteSelecionado() {
		return null;
	}

	@Override
	public RendimentosRecebidosAcumuladamenteProcesso getRRAProcessoSelecionado() {
		return null;
	}

	@Override
	public Operadora getOperadoraSelecionado() {
		return null;
	}

	@Override
	public String getParamANS() {
		return null;
	}

	@Override
	public void setListaTitular(List<Titular> lista) {
	}

	@Override
	public Titular getTitularSelecionado() {
		return null;
	}

	@Override
	public Operadora getParamOperadora() {
		return null;
	}

	@Override
	public void setListaObjeto(List<? extends Object> lista) {
	}

	@Override
	public Object getObjetoSelecionado() {
		return null;
	}

	@Override
	public void setListaTitDep(List<? extends Object> lista) {
	}

	@Override
	public Object getTitDepSelecionado() {
		return null;
	}

	/**
	 * The three radio-button getters all answer false in this dialog.
	 */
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
	public void habilitarAvancar() {
	}

	@Override
	public void setListaRII(List<RendimentosImunesIsentos> lista) {
	}

	@Override
	public RendimentosImunesIsentos getRIISelecionado() {
		return null;
	}

	/**
	 * No process-number search option is reported by this dialog.
	 */
	@Override
	public ETipoPesquisaNumProcesso getOpcaoPesquisaProcesso() {
		return null;
	}
}
