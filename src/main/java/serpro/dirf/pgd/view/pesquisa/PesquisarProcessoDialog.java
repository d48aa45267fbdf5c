/*
 * A Swing dialog that hosts a PesquisarPanel, built with a ProcessoTableModel, for searching court
 * processes. The controller is passed to the panel through setControlador. Besides the shared name
 * and identifier filters, the controller reads process-specific filters through three extra public
 * getters that read the panel's number field and two combo boxes. Results arrive through
 * setListaProcesso. getProcessoSelecionado maps the selected row's number and type name back to a
 * Processo in the model's list. Most other interface methods are empty or return null or false
 * here.
 */
package serpro.dirf.pgd.view.pesquisa;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.border.EmptyBorder;
import javax.swing.text.JTextComponent;

import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.constant.ETipoPesquisaNI;
import serpro.dirf.pgd.constant.ETipoPesquisaNome;
import serpro.dirf.pgd.constant.ETipoPesquisaNumProcesso;
import serpro.dirf.pgd.constant.ETipoProcesso;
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

public class PesquisarProcessoDialog extends JDialog implements IVisao,
IPesquisarBeneficiarioVisao {

	private static final long serialVersionUID = -1712407259632286850L;

	// Tela contendo o painel com os filtros da pesquisa e a tabela com o resultado
	private final PesquisarPanel contentPanel;

	private IPesquisarBeneficiarioControlador controlador;

	public PesquisarProcessoDialog(boolean modal, EViewOption visao) {

		// The empty title is replaced right away. Casting null to JFrame gives the dialog no owner
		// frame.
		super((JFrame) null, "", modal);
		setTitle("Pesquisar justiça do trabalho/federal/estadual/Distrito Federal");
		// encontraProcessoLista casts the result table's model to ProcessoTableModel, so the panel
		// must keep this model behind getTabResultado.
		contentPanel = new PesquisarPanel(visao, new ProcessoTableModel());
		setResizable(false);
		setBounds(100, 100, 750, 500);
		getContentPane().setLayout(new BorderLayout());
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel, BorderLayout.CENTER);
		Utils.installEscapeCloseOperation(this);
		// Centering happens after setBounds, so the 750x500 size is kept and the 100,100 position
		// is replaced.
		setLocationRelativeTo(Utils.getPrincipalFrame());
	}

	@Override
	public void abrir() {
		// The dialog is disposed when closed from the window frame. fechar only hides it.
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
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
		// A controller of any other IControlador type throws ClassCastException. The panel
		// receives the same instance.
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

		// Passing null empties the result table. The process-specific controls are then reset,
		// because the panel's own limparCampos does not touch them.
		setListaProcesso(null);
		((JTextComponent) contentPanel.getNumProcesso().getComponenteEditor()).setText("");
		// setSelectedIndex(0) throws IllegalArgumentException if a combo box has no items, so both
		// combos must be populated before clearing.
		contentPanel.getTipoPesquisaNumProcesso().setSelectedIndex(0);
		contentPanel.getTipoPesquisaTipoProcesso().setSelectedIndex(0);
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
		contentPanel.setListaProcesso(lista);
	}

	@Override
	public Processo getProcessoSelecionado() {
		// Column 0 holds the process number and column 1 holds the display name of the process
		// type, both as Strings.
		return encontraProcessoLista((String) contentPanel.getTabResultado().getValueAt(contentPanel.getTabResultado().getSelectedRow(), 0),
				(String) contentPanel.getTabResultado().getValueAt(contentPanel.getTabResultado().getSelectedRow(),1));
	}

	/**
	 * Retorna o objeto Processo selecionado na tabela, dado os atributos nr do processo e
	 * tipo processo passados por parâmetro.
	 * 
	 * @param numProc número do processo
	 * @param tipoProc nome do tipo do processo
	 * @return o processo encontrado ou null
	 */
	private Processo encontraProcessoLista(String numProc, String tipoProc) {
		List<Processo> lista = ((ProcessoTableModel) contentPanel.getTabResultado().getModel()).getLista();
		// The table shows the type's name, but Processo stores its code. The name is turned into
		// the enum and then into getTipo() so that it can be compared with getTipoProcesso().
		tipoProc = ETipoProcesso.getEnumPorNome(tipoProc).getTipo();

		for (Processo proc : lista) {
			// Both fields must match, so the same number under two different types counts as two
			// distinct processes. The first matching process is returned.
			if (proc.getNrProcesso().equals(numProc) && proc.getTipoProcesso().equals(tipoProc)) {
				return proc;
			}
		}

		// Null means the selected row has no matching Processo in the current list.
		return null;
	}

	/**
	 * Returns the raw editor text, with no trimming or validation.
	 */
	public String getNumeroProcesso(){
		return  ((JTextComponent) contentPanel.getNumProcesso().getComponenteEditor()).getText();
	}

	public ETipoProcesso getTipoPesquisaTipoProcesso(){
		// A selection equal to the empty string means no type filter, and null is returned. Any
		// other item is converted by its display name.
		if (!contentPanel.getTipoPesquisaTipoProcesso().getSelectedItem().equals(""))
			return ETipoProcesso.getEnumPorNome(contentPanel.getTipoPesquisaTipoProcesso().getSelectedItem().toString());
		else
			return null;
	}

	public ETipoPesquisaNumProcesso getTipoPesquisaNumProcesso(){
		// Every item in this combo box must be an ETipoPesquisaNumProcesso for this cast to
		// succeed.
		return (ETipoPesquisaNumProcesso) contentPanel.getTipoPesquisaNumProcesso().getSelectedItem();
	}

	@Override
	public void setListaComprovante(List<Comprovante> lista) {
	}

	@Override
	public Comprovante getComprovanteSelecionado() {
		return null;
	}

	@Override
	public void setListaRendimentosExterior(
			List<RendimentosPagosResidentesExterior> lista) {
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
	}
	
	@Override
	public void setListaRRADeclarante (List<RendimentosRecebidosAcumuladamenteDeclarante> lista) {
	}

	@Override
	public void setListaRRAProcesso (List<RendimentosRecebidosAcumuladamenteProcesso> lista) {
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
		// Unlike the pension dialog, this one exposes no ANS or operator filter, so both getters
		// return null.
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
		// Without radio buttons, all three radio-button getters report false.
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
		// In this dialog the chosen number-search option is read from the panel only through
		// getTipoPesquisaNumProcesso, so this interface method returns null.
		return null;
	}
}
