/*
 * Shows a search window for income paid to residents abroad, handing the inputs and result table
 * to a PesquisarPanel backed by a RendimentosExteriorTableModel. The controller given to
 * setControlador is shared with the panel. It reads the search parameters (name, NI, retention
 * code, country, tax id, NI type) back through getters that forward to the panel. Results arrive
 * through setListaRendimentosExterior, and the selected row is mapped back to its domain object by
 * the id held in a hidden sixth column. Interface members that don't apply to this search return
 * null or false, or ignore their argument.
 */
package serpro.dirf.pgd.view.pesquisa;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableColumn;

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
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.IVisao;

@SuppressWarnings("serial")
public class PesquisarRendimentosExteriorDialog extends JDialog implements IVisao, IPesquisarBeneficiarioVisao {
	private static final long serialVersionUID = -1712407259632286850L;
	private final PesquisarPanel contentPanel;
	private IPesquisarBeneficiarioControlador controlador;
	
	/**
	 * The dialog has no owner frame but is centred on the main frame at the end, and visaoAtual
	 * goes only to the panel. The panel must be built before the column sizing calls, because
	 * setTamanhoColuna reads its result table.
	 */
	public PesquisarRendimentosExteriorDialog(boolean modal, EViewOption visaoAtual) {
		super((JFrame) null, "", modal);
		
		setTitle("Pesquisar rendimentos pagos a residentes ou domiciliados no exterior");
		
		contentPanel = new PesquisarPanel(visaoAtual, new RendimentosExteriorTableModel());
		// Each of the six columns gets a fixed width. Column 5, at 0 pixels, is invisible, but
		// getValueAt can still read its value, and that value is how the selected income is
		// identified.
		setTamanhoColuna(0, 100);
		setTamanhoColuna(1, 150);
		setTamanhoColuna(2, 100);
		setTamanhoColuna(3, 100);
		setTamanhoColuna(4, 300);
		// coluna oculta com o id do rendimento
		setTamanhoColuna(5, 0);
		
		setResizable(false);
		setBounds(100, 100, 750, 500);
		getContentPane().setLayout(new BorderLayout());
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel, BorderLayout.CENTER);
		
		Utils.installEscapeCloseOperation(this);
		setLocationRelativeTo(Utils.getPrincipalFrame());
	}
	
	/**
	 * Min and max are set to the same value first, so the width and preferred width that follow
	 * are pinned to it and the user cannot resize the column. index is a position in the table's
	 * column model and must exist there.
	 */
	private void setTamanhoColuna(int index, int tamanho) {
		final TableColumn column = contentPanel.getTabResultado().getColumnModel().getColumn(index);
		column.setMinWidth(tamanho);
		column.setMaxWidth(tamanho);
		column.setWidth(tamanho);
        column.setPreferredWidth(tamanho);
	}
	
	@Override
	public void abrir() {
		// Closing from the window frame disposes the dialog, whereas fechar only hides it. When
		// modal is true, setVisible blocks the caller until the dialog goes away.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setVisible(true);
	}

	@Override
	public void fechar() {
		setVisible(false);
	}

	@Override
	public Object getObjeto() {
		return this;
	}

	@Override
	public void setControlador(IControlador controlador) {
		// The cast throws ClassCastException for a controller that is not an
		// IPesquisarBeneficiarioControlador. The same instance goes to the panel, so both hold one
		// controller.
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
		// After the panel's inputs are reset, null is sent through the same setter that delivers
		// search results, so the result table is reset by the path that fills it.
		setListaRendimentosExterior(null);
	}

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
		
	}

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
	public void setListaRendimentosExterior(List<RendimentosPagosResidentesExterior> lista) {
		contentPanel.setListaRendimentos(lista);
	}

	@Override
	public RendimentosPagosResidentesExterior getRendimentosExteriorSelecionado() {
		// A row must be selected, since getSelectedRow gives -1 when none is. That row's hidden
		// column 5 must hold a non-null Integer, which is unboxed to the int id. For example, a
		// hidden cell holding 42 yields the entry whose getRemId() equals 42.
		return encontraRendimento((Integer) contentPanel.getTabResultado().getValueAt(contentPanel.getTabResultado().getSelectedRow(), 5));
	}
	
	/**
	 * Scans the table model's own list in order, so only entries held by that model can be found.
	 * With duplicate ids the first one wins, and null is returned when nothing matches.
	 */
	private RendimentosPagosResidentesExterior encontraRendimento(int id) {
		List<RendimentosPagosResidentesExterior> lista = ((RendimentosExteriorTableModel) contentPanel.getTabResultado().getModel()).getLista();
		for (RendimentosPagosResidentesExterior rend : lista)
		{
			if (rend.getRemId() == id)
			{
				return rend;
			}
		}

		return null;
	}

	@Override
	public ETipoNi getTipoNi() {
		return contentPanel.getTipoNi();
	}

	@Override
	public Integer getPais() {
		return contentPanel.getPais();
	}

	@Override
	public String getParamNumeroIdentFiscal() {
		return contentPanel.getNumeroIdentFiscal();
	}

	/**
	 * From here to the end, setters ignore their list and getters return null or false, so the
	 * controller gets nothing from these members for this search.
	 */
	@Override
	public void setListaSCP(List<SociedadeContaParticipacao> lista) {
		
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
	public SociedadeContaParticipacao getSCPSelecionado() {
		return null;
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

	@Override
	public ETipoPesquisaNumProcesso getOpcaoPesquisaProcesso() {
		return null;
	}
}
