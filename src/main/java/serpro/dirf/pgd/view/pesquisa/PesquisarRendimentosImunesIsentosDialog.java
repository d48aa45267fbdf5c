/*
 * Shows a search window for immune or exempt entities, using a PesquisarPanel over a
 * RendimentosImunesIsentosTableModel. The controller given to setControlador is shared with the
 * panel. It reads the NI and name search options and parameters back through getters that forward
 * to the panel. Results arrive through setListaRII, and the selected row is matched to its
 * RendimentosImunesIsentos by the CNPJ shown in the first column. Members for other kinds of
 * search return null or false, or ignore their argument.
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

@SuppressWarnings("serial")
public class PesquisarRendimentosImunesIsentosDialog extends JDialog implements IVisao, IPesquisarBeneficiarioVisao {
	private static final long serialVersionUID = -1712407259632286850L;
	private final PesquisarPanel contentPanel;
	private IPesquisarBeneficiarioControlador controlador;
	
	/**
	 * The dialog has no owner frame but is still centred on the main frame. Unlike
	 * PesquisarRendimentosExteriorDialog, it fixes no column widths, so the table keeps whatever
	 * widths it gives its columns.
	 */
	public PesquisarRendimentosImunesIsentosDialog(boolean modal, EViewOption visaoAtual) {
		super((JFrame) null, "", modal);
		setTitle("Pesquisar entidades imunes/isentas \u2013 IN RFB 1.234/2012");
		contentPanel = new PesquisarPanel(visaoAtual, new RendimentosImunesIsentosTableModel());
		
		setResizable(false);
		setBounds(100, 100, 750, 500);
		getContentPane().setLayout(new BorderLayout());
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel, BorderLayout.CENTER);
		
		Utils.installEscapeCloseOperation(this);
		setLocationRelativeTo(Utils.getPrincipalFrame());
	}
	
	@Override
	public void abrir() {
		// Closing from the window frame disposes the dialog, while fechar only hides it. A modal
		// dialog blocks the caller here until it is hidden or disposed.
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
		// Throws ClassCastException for a controller that is not an
		// IPesquisarBeneficiarioControlador. The same object is handed to the panel.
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
		
	}
	
	@Override
	public void setListaBeneficiario(List<? extends Object> lista) {
		contentPanel.setListaBeneficiario(lista);
	}

	@Override
	public String getCdRetencao() {
		// No retention code applies to this search, so null is returned here and
		// setListaCodigosRetencao ignores its list.
		return null;
	}

	@Override
	public void limparCampos() {
		contentPanel.limparCampos();
		// Inputs are reset first. Then null goes through setListaRII, the same path that loads
		// search results, to reset the result table.
		setListaRII(null);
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
		return null;
	}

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

	/**
	 * The foreign-resident parameters (NI type, country, tax id) don't apply here and come back as
	 * null.
	 */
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
	public void setListaRII(List<RendimentosImunesIsentos> lista) {
		contentPanel.setListaRII(lista);
	}

	@Override
	public SociedadeContaParticipacao getSCPSelecionado() {
		return null;
	}

	@Override
	public RendimentosImunesIsentos getRIISelecionado() {
		// A row must be selected, since getSelectedRow gives -1 with no selection. Column 0 of
		// that row must hold the CNPJ as a String, because it is cast to String and unmasked
		// before the lookup.
		return encontraRIILista((String) contentPanel.getTabResultado().getValueAt(contentPanel.getTabResultado().getSelectedRow(), 0));
	}
	
	/**
	 * Scans the table model's own list in order and returns the first entry whose person's
	 * document number equals the unmasked text, or null if none does. Any later duplicate is never
	 * reached.
	 */
	private RendimentosImunesIsentos encontraRIILista(String cnpj)
	{
		List<RendimentosImunesIsentos> lista = ((RendimentosImunesIsentosTableModel) contentPanel.getTabResultado().getModel()).getLista();
		// a tabela exibe o CNPJ formatado
		cnpj = UtilitariosString.retiraMascara(cnpj);
		
		for (RendimentosImunesIsentos rii : lista)
		{
			// Each entry must have a non-null person and document number, since equals is called
			// on the document. The match is exact, character for character.
			if (rii.getPessoa().getNumeroDocumento().equals(cnpj))
			{
				return rii;
			}
		}
		
		return null;
	}

	/**
	 * From here to the end, setters ignore their list and getters return null or false.
	 */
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
	public void setListaSCP(List<SociedadeContaParticipacao> lista) {
		
	}

	@Override
	public ETipoPesquisaNumProcesso getOpcaoPesquisaProcesso() {
		return null;
	}
}
