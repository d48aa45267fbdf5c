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
import serpro.dirf.pgd.domain.Dependente;
import serpro.dirf.pgd.domain.FundoClube;
import serpro.dirf.pgd.domain.Operadora;
import serpro.dirf.pgd.domain.Processo;
import serpro.dirf.pgd.domain.RendimentosImunesIsentos;
import serpro.dirf.pgd.domain.RendimentosPagosResidentesExterior;
import serpro.dirf.pgd.domain.RendimentosRecebidosAcumuladamenteDeclarante;
import serpro.dirf.pgd.domain.RendimentosRecebidosAcumuladamenteProcesso;
import serpro.dirf.pgd.domain.SociedadeContaParticipacao;
import serpro.dirf.pgd.domain.Titular;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.IVisao;

public class PesquisarTitularDependenteDialog extends JDialog implements IVisao, IPesquisarBeneficiarioVisao {
	private static final long serialVersionUID = 1L;
	/**
	 * The panel owns the inputs, the radio buttons and the result table; this dialog delegates to
	 * it.
	 */
	private final PesquisarPanel contentPanel;
	/**
	 * Assigned only through setControlador, as the narrower search controller type.
	 */
	private IPesquisarBeneficiarioControlador controlador;

	public PesquisarTitularDependenteDialog(boolean modal, EViewOption visaoAtual) {
		super((JFrame) null, modal);
		this.setTitle("Pesquisar titular/dependente de plano privado de assistência à saúde");

		contentPanel = new PesquisarPanel(visaoAtual, new TitularDependenteTableModel());
		this.setResizable(false);
		// The 100,100 position is replaced by setLocationRelativeTo at the end of the constructor,
		// which needs this size to centre the dialog.
		this.setBounds(100, 100, 750, 500);
		getContentPane().setLayout(new BorderLayout());
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel, BorderLayout.CENTER);
		Utils.installEscapeCloseOperation(this);
		setLocationRelativeTo(Utils.getPrincipalFrame());
	}

	public void abrir() {
		// Set on every open so that closing through the window frame disposes the dialog, while
		// fechar only hides it for reuse.
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setVisible(true);
	}

	public void fechar() {
		setVisible(false);
	}

	public Object getObjeto() {
		return this;
	}

	public void setControlador(IControlador controlador) {
		// Throws ClassCastException unless the controller is an IPesquisarBeneficiarioControlador;
		// the panel receives the same instance.
		this.controlador = (IPesquisarBeneficiarioControlador) controlador;
		contentPanel.setControlador(this.controlador);
	}

	public void setDefaultFoco() {
	}

	public void exibirErro(RetornoRegraValidacao erro) {
	}

	public ETipoPesquisaNI getOpcaoPesquisaNI() {
		return contentPanel.getOpcaoPesquisaNI();
	}

	public String getParamNI() {
		return contentPanel.getParamNI();
	}

	public ETipoPesquisaNome getOpcaoPesquisaNome() {
		return contentPanel.getOpcaoPesquisaNome();
	}

	public String getParamNome() {
		return contentPanel.getParamNome();
	}

	public String getParamANS() {
		// Here the ANS number and the operadora are taken from the panel rather than left as null.
		return contentPanel.getParamANS();
	}

	public void setListaCodigosRetencao(List<CodigoReceita> lista) {
		contentPanel.setListaCodigosRetencao(lista);
	}

	public void setListaBeneficiario(List<? extends Object> lista) {
		contentPanel.setListaBeneficiario(lista);
	}

	public String getCdRetencao() {
		return contentPanel.getCdRetencao();
	}

	public void limparCampos() {
		contentPanel.limparCampos();
		// Clears the panel fields and passes null as the titular/dependente list, so earlier
		// results are reset as well.
		setListaTitDep(null);
	}

	public Object getBeneficiarioSelecionado() {
		return null;
	}

	public void setListaFundoClube(List<FundoClube> lista) {
		contentPanel.setListaFundoClube(lista);
	}

	public FundoClube getFundoClubeSelecionado() {
		return null;
	}

	/**
	 * Process, exterior, SCP, RRA, operadora, titular and generic object lists are dropped. Only
	 * codes, beneficiaries, fundo/clube, comprovantes and the titular/dependente list are
	 * forwarded to the panel.
	 */
	public void setListaProcesso(List<Processo> lista) {

	}

	public Processo getProcessoSelecionado() {
		return null;
	}

	public void setListaComprovante(List<Comprovante> lista) {
		contentPanel.setListaComprovante(lista);
	}

	public Comprovante getComprovanteSelecionado() {
		return null;
	}

	public void setListaRendimentosExterior(List<RendimentosPagosResidentesExterior> lista) {

	}

	public ETipoNi getTipoNi() {
		return null;
	}

	public Integer getPais() {
		return null;
	}

	public String getParamNumeroIdentFiscal() {
		return null;
	}

	public RendimentosPagosResidentesExterior getRendimentosExteriorSelecionado() {
		return null;
	}

	public void setListaSCP(List<SociedadeContaParticipacao> lista) {
	}

	public SociedadeContaParticipacao getSCPSelecionado() {
		return null;
	}

	public void setListaRRADeclarante(List<RendimentosRecebidosAcumuladamenteDeclarante> lista) {
	}

	public RendimentosRecebidosAcumuladamenteDeclarante getRRADeclaranteSelecionado() {
		return null;
	}

	public void setListaRRAProcesso(List<RendimentosRecebidosAcumuladamenteProcesso> lista) {
	}

	public RendimentosRecebidosAcumuladamenteProcesso getRRAProcessoSelecionado() {
		return null;
	}

	public void setListaOperadora(List<Operadora> lista) {
	}

	public Operadora getOperadoraSelecionado() {
		return null;
	}

	public void setListaTitular(List<Titular> lista) {
	}

	public Titular getTitularSelecionado() {
		return null;
	}

	public Operadora getParamOperadora() {
		return contentPanel.getParamOperadora();
	}

	public void setListaObjeto(List<? extends Object> lista) {
	}

	public Object getObjetoSelecionado() {
		return null;
	}

	// Looks up a titular ("T") or dependente ("D") in the result table by its id
	private Object encontraTD(String tipoSelecionado, String idS) {
		// The list comes from the table's model, so it holds the Titular and Dependente objects
		// currently behind the rows.
		List<? extends Object> lista = ((TitularDependenteTableModel) contentPanel.getTabResultado().getModel()).getLista();
		// Integer.valueOf throws NumberFormatException unless the id text is a plain integer; the
		// value is then unboxed for the == checks below.
		int id = Integer.valueOf(idS);
		for (Object obj : lista) {
			// An object matches only when both its class and the type code agree. Example: for
			// type "D" and id "7", a Titular with titId 7 is skipped and the first Dependente with
			// depId 7 is returned; if nothing matches, the result is null.
			if ((obj instanceof Titular) && tipoSelecionado.equals("T")) {
				Titular tit = (Titular) obj;
				if (id == tit.getTitId()) {
					return tit;
				}
			} else {
				if ((obj instanceof Dependente) && tipoSelecionado.equals("D")) {
					Dependente dep = (Dependente) obj;
					if (id == dep.getDepId()) {
						return dep;
					}
				}
			}
		}

		return null;
	}

	public void setListaTitDep(List<? extends Object> lista) {
		contentPanel.setListaTitularDependente(lista);
	}

	public Object getTitDepSelecionado() {
		// Column 0 of the selected row holds the type code ("T" or "D") and column 5 the id, both
		// read as Strings. No exception is caught here, so a failure while reading the row,
		// casting or parsing reaches the caller.
		return encontraTD((String) contentPanel.getTabResultado().getValueAt(contentPanel.getTabResultado().getSelectedRow(), 0), (String) contentPanel.getTabResultado().getValueAt(contentPanel.getTabResultado().getSelectedRow(), 5));
	}

	/**
	 * The beneficiary, alimentando and previdência radio getters answer false in this dialog.
	 */
	public boolean getRdbBeneficiario() {
		return false;
	}

	public boolean getRdbAlimentando() {
		return false;
	}

	public boolean getRdbPrevidencia() {
		return false;
	}

	public void habilitarAvancar() {
	}

	public boolean getRdbTodos() {
		return contentPanel.getRdbTodos();
	}

	public boolean getRdbTitular() {
		return contentPanel.getRdbTitular();
	}

	public boolean getRdbDependente() {
		return contentPanel.getRdbDependente();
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
