/*
 * A Swing dialog that hosts a PesquisarPanel, built with a PrevidenciaTableModel, for searching
 * beneficiaries together with complementary pension entries. setControlador hands the controller
 * to the panel. The controller reads the search filters through getters that forward to the panel,
 * and pushes results back through setListaObjeto, which adds the view option stored at
 * construction. getObjetoSelecionado turns the selected table row back into a domain object by
 * matching a type code and an id against the model's list. The remaining interface methods for
 * other kinds of search are empty or return null in this dialog.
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
import serpro.dirf.pgd.domain.PpValores;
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

public class PesquisarPrevidenciaDialog extends JDialog implements IVisao,
		IPesquisarBeneficiarioVisao {

	private static final long serialVersionUID = 1L;
	
	// Tela contendo o painel com os filtros da pesquisa e a tabela com o resultado
	private final PesquisarPanel contentPanel;
	
	private IPesquisarBeneficiarioControlador controlador;

	// Identifica a visão da tela atual
	private EViewOption visaoAtual;
	
	/**
	 * The title depends on the view option: the four declarant variants share one title and the
	 * four process variants share another. Any other option leaves the default JDialog title. A
	 * null visao throws NullPointerException at the first equals.
	 */
	public PesquisarPrevidenciaDialog(boolean modal, EViewOption visao) {
		// Casting null to JFrame selects the JDialog(Frame, boolean) constructor, so the dialog
		// has no owner frame; its position is set later relative to Utils.getPrincipalFrame.
		super((JFrame) null, modal);
		if (visao.equals(EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV)
				|| visao.equals(EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV)
				|| visao.equals(EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL)
				|| visao.equals(EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL)) {
			setTitle("Pesquisar beneficiários de declarante e previdência complementar");
		} else if (visao.equals(EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV)
				|| visao.equals(EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV)
				|| visao.equals(EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL)
				|| visao.equals(EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL)) {
			setTitle("Pesquisar beneficiários de justiça do trabalho/federal/estadual/Distrito Federal e previdência complementar");
		}

		// encontraObj casts the result table's model to PrevidenciaTableModel, so the panel must
		// keep this model behind getTabResultado.
		contentPanel = new PesquisarPanel(visao, new PrevidenciaTableModel());
		// Kept so that every later setListaObjeto call tells the panel which view the list is
		// rendered for.
		visaoAtual = visao;
		
		setResizable(false);
		setBounds(100, 100, 750, 500);
		getContentPane().setLayout(new BorderLayout());
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel, BorderLayout.CENTER);
		Utils.installEscapeCloseOperation(this);
		// This runs after setBounds, so the 750x500 size is kept but the 100,100 position is
		// replaced by one relative to the main frame.
		setLocationRelativeTo(Utils.getPrincipalFrame());
	}
	
	@Override
	public void abrir() {
		// The dispose policy is set when the dialog opens, so closing the window frees it. fechar
		// only hides the dialog.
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
		// Any controller that is not an IPesquisarBeneficiarioControlador causes a
		// ClassCastException here. The panel gets the same instance so that its own actions reach
		// it.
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
	public String getParamANS() {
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
		// Passing null routes through setListaPrevidencia with visaoAtual, which empties the
		// result table after the filter fields are cleared.
		setListaObjeto(null);
	}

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
	public SociedadeContaParticipacao getSCPSelecionado() {
		return null;
	}
	
	@Override
	public void setListaRRADeclarante(
			List<RendimentosRecebidosAcumuladamenteDeclarante> lista) {
	}

	@Override
	public RendimentosRecebidosAcumuladamenteDeclarante getRRADeclaranteSelecionado() {
		return null;
	}
	
	@Override
	public void setListaRRAProcesso(List<RendimentosRecebidosAcumuladamenteProcesso> lista) {
	}

	@Override
	public RendimentosRecebidosAcumuladamenteProcesso getRRAProcessoSelecionado() {
		return null;
	}
	 
	@Override
	public void setListaOperadora(List<Operadora> lista) {
	}

	@Override
	public Operadora getOperadoraSelecionado() {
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
		return contentPanel.getParamOperadora();
	}

	@Override
	public void setListaObjeto(List<? extends Object> lista) {
		// The stored view option travels with the list, so callers never pass it themselves.
		contentPanel.setListaPrevidencia(lista, visaoAtual);
	}

	@Override
	public Object getObjetoSelecionado() {
		// Column 0 of the selected row holds the type code ("B" or "P") and column 5 holds the id
		// as text. Both must be Strings for these casts to succeed. For example, a row with "P"
		// and "12" returns the PpValores whose getPpId() is 12.
		return encontraObj((String) contentPanel.getTabResultado().getValueAt(contentPanel.getTabResultado().getSelectedRow(), 0),
								(String) contentPanel.getTabResultado().getValueAt(contentPanel.getTabResultado().getSelectedRow(), 5));
	}

	/**
	 * Obtem o objeto da lista atual, dado o seu tipo ("B" para beneficiário, "P" para previdência)
	 * e o id passados por parâmetro.
	 * 
	 * @param tipoSelecionado tipo do objeto selecionado
	 * @param idS id do objeto selecionado
	 * @return o objeto encontrado ou null
	 */
	private Object encontraObj(String tipoSelecionado, String idS) {
		// The search runs over whatever list the model last received, so it reflects the most
		// recent setListaObjeto.
		List<? extends Object> lista = ((PrevidenciaTableModel) contentPanel.getTabResultado().getModel()).getLista();

		// A non-numeric id text throws NumberFormatException. The parsed value is unboxed to an
		// int for the comparisons below.
		int id = Integer.valueOf(idS);

		// The list mixes beneficiaries and pension values whose ids come from separate numbering.
		// The type code keeps an id of 7 with "B" from matching a PpValores with ppId 7. The first
		// match is returned.
		for (Object obj : lista) {
			if (obj instanceof IBeneficiario && tipoSelecionado.equals("B")){
				IBeneficiario benef = (IBeneficiario) obj;

				if (id == benef.getId()) {
					return benef;
				}
			
			} else if (obj instanceof PpValores && tipoSelecionado.equals("P")) {				
				PpValores dep = (PpValores) obj;
	
				if (id == dep.getPpId()){
					return dep;
				}
			}
		}

		// Reached when no element matches, including when the type code is neither "B" nor "P".
		return null;
	}

	@Override
	public void setListaTitDep(List<? extends Object> lista) {
		// Método não implementado neste contexto
	}

	@Override
	public Object getTitDepSelecionado() {
		// Método não implementado neste contexto
		return null;
	}

	@Override
	public boolean getRdbBeneficiario() {
		// These three radio-button states are read from the panel, unlike in the process dialog,
		// which always answers false.
		return contentPanel.getRdbBeneficiario();
	}

	@Override
	public boolean getRdbAlimentando() {
		return contentPanel.getRdbAlimentando();
	}
	
	@Override
	public boolean getRdbPrevidencia() {
		return contentPanel.getRdbPrevidencia();
	}

	@Override
	public void habilitarAvancar() {
		// Método não implementado neste contexto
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
		// This dialog offers no process-number search option, so it answers null.
		return null;
	}
}
