package serpro.dirf.pgd.view.pesquisa;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableColumn;
import javax.swing.text.JTextComponent;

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
import serpro.dirf.pgd.domain.IRendimentosRecebidosAcumuladamente;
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

/**
 * Search dialog for beneficiaries of accumulated income (RRA). It shows one result table, backed
 * by RRADeclaranteTableModel, and hands input and results to PesquisarPanel. Interface methods for
 * other kinds of search do nothing or return null here.
 */
public class PesquisarRRADialog extends JDialog implements IVisao, IPesquisarBeneficiarioVisao {

	private static final long serialVersionUID = -1712407259632286850L;
	private final PesquisarPanel contentPanel;
	private IPesquisarBeneficiarioControlador controlador;

	
	public PesquisarRRADialog(final boolean modal, final EViewOption visaoAtual) {
		super((JFrame) null, "", modal);
		this.setTitle("Pesquisar beneficiário de rendimentos recebidos acumuladamente");
		// The lookups below cast the result table's model to RRADeclaranteTableModel, so this
		// model type must stay in step with them.
		this.contentPanel = new PesquisarPanel(visaoAtual,
				new RRADeclaranteTableModel());
		this.setResizable(false);
		// These widths need contentPanel to exist already. Indexes 0 to 5 must be within the
		// model's column count, or getColumn throws.
		this.setTamanhoColuna(0,100);
		this.setTamanhoColuna(1,200);
		this.setTamanhoColuna(2,150);
		this.setTamanhoColuna(3,100);
		this.setTamanhoColuna(4,200);
		// Width 0 hides column 5 while keeping it in the model. It holds the id that
		// getRRADeclaranteSelecionado and getRRAProcessoSelecionado read.
		this.setTamanhoColuna(5,0);
		this.setBounds(100, 100, 750, 500);
		this.getContentPane().setLayout(new BorderLayout());
		this.contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		this.getContentPane().add(this.contentPanel, BorderLayout.CENTER);

		Utils.installEscapeCloseOperation(this);
		/* Faz com que a janela apareca situada no centro da janela pai */
		this.setLocationRelativeTo(Utils.getPrincipalFrame());
	}
	
	/**
	 * Min, max, current and preferred widths are all set to the same value, so the user cannot
	 * resize the column. With 0 the column is never visible.
	 */
	private void setTamanhoColuna(int index, int tamanho) {
		TableColumn coluna = this.contentPanel.getTabResultado().getColumnModel().getColumn(index);
		coluna.setMinWidth(tamanho);
		coluna.setMaxWidth(tamanho);
		coluna.setWidth(tamanho);
		coluna.setPreferredWidth(tamanho);
	}

	@Override
	public void abrir() {
		// Closing the window disposes the dialog, while fechar only hides it.
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		this.setVisible(true);
	}

	@Override
	public void fechar() {
		this.setVisible(false);
	}

	@Override
	public Object getObjeto() {
		return this;
	}

	@Override
	public void setControlador(IControlador controlador) {
		this.controlador = (IPesquisarBeneficiarioControlador) controlador;
		this.contentPanel.setControlador(this.controlador);
	}

	@Override
	public void setDefaultFoco() {
		return;
	}

	@Override
	public void exibirErro(RetornoRegraValidacao erro) {
		return;
	}

	@Override
	public ETipoPesquisaNI getOpcaoPesquisaNI() {
		return this.contentPanel.getOpcaoPesquisaNI();
	}

	@Override
	public String getParamNI() {
		return this.contentPanel.getParamNI();
	}

	@Override
	public ETipoPesquisaNome getOpcaoPesquisaNome() {
		return this.contentPanel.getOpcaoPesquisaNome();
	}

	@Override
	public String getParamNome() {
		return this.contentPanel.getParamNome();
	}

	@Override
	public void setListaCodigosRetencao(List<CodigoReceita> lista) {
		this.contentPanel.setListaCodigosRetencao(lista);
	}

	@Override
	public void setListaBeneficiario(List<? extends Object> lista) {
		this.contentPanel.setListaBeneficiario(lista);
	}

	@Override
	public String getCdRetencao() {
		return this.contentPanel.getCdRetencao();
	}

	/**
	 * Clears the panel, then both result lists, then each text field. Both combo boxes go back to
	 * their first option.
	 */
	@Override
	public void limparCampos() {
		this.contentPanel.limparCampos();
		this.setListaRRADeclarante(null);
		this.setListaRRAProcesso(null);
		
		((JTextComponent) this.contentPanel.getCpfBenef()
				.getComponenteEditor()).setText("");
		this.contentPanel.getTipoPesquisaCpfBenef().setSelectedIndex(0);
		((JTextComponent) this.contentPanel.getNomeBenef()
				.getComponenteEditor()).setText("");
		this.contentPanel.getTipoPesquisaNomeBenef().setSelectedIndex(0);
		((JTextComponent) this.contentPanel.getProcessoReq()
				.getComponenteEditor()).setText("");
	}

	@Override
	public IBeneficiario getBeneficiarioSelecionado() {
		return null;
	}

	@Override
	public void setListaFundoClube(List<FundoClube> lista) {
		this.contentPanel.setListaFundoClube(lista);
	}

	@Override
	public FundoClube getFundoClubeSelecionado() {
		return null;
	}

	@Override
	public void setListaProcesso(List<Processo> lista) {
		this.contentPanel.setListaProcesso(lista);
	}

	@Override
	public Processo getProcessoSelecionado() {
		return null;
	}

	/**
	 * These getters return the raw editor text or the selected combo item. Each cast requires the
	 * component's editor to be a JTextComponent.
	 */
	public String getCpfBenef() {
		return ((JTextComponent) this.contentPanel.getCpfBenef()
				.getComponenteEditor()).getText();
	}
	public ETipoPesquisaNI getTipoPesquisaCpfBenef() {
		return (ETipoPesquisaNI) this.contentPanel.getTipoPesquisaCpfBenef()
				.getSelectedItem();
	}
	public String getNomeBenef() {
		return ((JTextComponent) this.contentPanel.getNomeBenef()
				.getComponenteEditor()).getText();
	}
	
	public ETipoPesquisaNome getTipoPesquisaNomeBenef() {
		return (ETipoPesquisaNome) this.contentPanel.getTipoPesquisaNomeBenef()
				.getSelectedItem();
	}
	
	public String getProcessoReq() {
		return ((JTextComponent) this.contentPanel.getProcessoReq()
				.getComponenteEditor()).getText();
	}

	@Override
	public void setListaComprovante(List<Comprovante> lista) {
		return;
	}

	@Override
	public Comprovante getComprovanteSelecionado() {
		return null;
	}

	@Override
	public void setListaRendimentosExterior(
			List<RendimentosPagosResidentesExterior> lista) {
		return;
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
		return;
	}

	@Override
	public SociedadeContaParticipacao getSCPSelecionado() {
		return null;
	}

	/**
	 * Searches the result table's list for the entry whose id equals the numeric id. Returns null
	 * when none matches. A non-numeric id throws NumberFormatException, and a match must be a
	 * RendimentosRecebidosAcumuladamenteDeclarante for the cast.
	 */
	private RendimentosRecebidosAcumuladamenteDeclarante encontraRRAListaDeclarante(String id) {
		List<IRendimentosRecebidosAcumuladamente> lista = 
			((RRADeclaranteTableModel) this.contentPanel.getTabResultado().getModel()).getLista();
		for (IRendimentosRecebidosAcumuladamente rra : lista) {
			if (rra.getRraId() == Integer.valueOf(id)) {
				return (RendimentosRecebidosAcumuladamenteDeclarante) rra;
			}	
		}
		return null;
	}
	
	/**
	 * Reads the same table model as the declarant lookup. A match here must be a
	 * RendimentosRecebidosAcumuladamenteProcesso for the cast.
	 */
	private RendimentosRecebidosAcumuladamenteProcesso encontraRRAListaProcesso(String id) {
		List<IRendimentosRecebidosAcumuladamente> lista = 
			((RRADeclaranteTableModel) this.contentPanel.getTabResultado().getModel()).getLista();
		for (IRendimentosRecebidosAcumuladamente rra : lista) {
			if (rra.getRraId() == Integer.valueOf(id)) {
				return (RendimentosRecebidosAcumuladamenteProcesso) rra;
			}	
		}
		return null;
	}

	@Override
	public void setListaRRADeclarante(
			List<RendimentosRecebidosAcumuladamenteDeclarante> lista) {
		this.contentPanel.setListaRRADeclarante(lista);
	}

	@Override
	public void setListaRRAProcesso(
			List<RendimentosRecebidosAcumuladamenteProcesso> lista) {
		this.contentPanel.setListaRRAProcesso(lista);
	}

	@Override
	public RendimentosRecebidosAcumuladamenteDeclarante getRRADeclaranteSelecionado() {
		// Takes the id from hidden column 5 of the selected row, so a row must be selected.
		return encontraRRAListaDeclarante(this.contentPanel.getTabResultado().getValueAt(this.contentPanel.getTabResultado().getSelectedRow(), 5).toString());
	}

	@Override
	public RendimentosRecebidosAcumuladamenteProcesso getRRAProcessoSelecionado() {
		return encontraRRAListaProcesso(this.contentPanel.getTabResultado().getValueAt(this.contentPanel.getTabResultado().getSelectedRow(), 5).toString());
	}

	@Override
	public void setListaOperadora(List<Operadora> lista) {
		return;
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
		return;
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
		return;
	}

	@Override
	public Object getObjetoSelecionado() {
		return null;
	}

	@Override
	public void setListaTitDep(List<? extends Object> lista) {
		return;
	}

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
	public void setListaRII(List<RendimentosImunesIsentos> lista) {		
	}

	@Override
	public RendimentosImunesIsentos getRIISelecionado() {
		return null;
	}

	@Override
	public ETipoPesquisaNumProcesso getOpcaoPesquisaProcesso() {
		return this.contentPanel.getOpcaoPesquisaProcesso();
	}

}
