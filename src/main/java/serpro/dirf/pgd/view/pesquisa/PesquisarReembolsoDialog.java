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
import serpro.dirf.pgd.domain.DependenteReembolso;
import serpro.dirf.pgd.domain.FundoClube;
import serpro.dirf.pgd.domain.Operadora;
import serpro.dirf.pgd.domain.Processo;
import serpro.dirf.pgd.domain.RendimentosImunesIsentos;
import serpro.dirf.pgd.domain.RendimentosPagosResidentesExterior;
import serpro.dirf.pgd.domain.RendimentosRecebidosAcumuladamenteDeclarante;
import serpro.dirf.pgd.domain.RendimentosRecebidosAcumuladamenteProcesso;
import serpro.dirf.pgd.domain.SociedadeContaParticipacao;
import serpro.dirf.pgd.domain.Titular;
import serpro.dirf.pgd.domain.TitularReembolso;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.IVisao;

/**
 * Search dialog for health plan reimbursements. The main table lists holder and dependent
 * reimbursements. A sub-table lists holders and dependents. Interface methods for other searches
 * do nothing or return null.
 */
public class PesquisarReembolsoDialog extends JDialog implements IVisao,
		IPesquisarBeneficiarioVisao {

	private static final long serialVersionUID = 1L;
	private final PesquisarPanel contentPanel;
	private IPesquisarBeneficiarioControlador controlador;

	public PesquisarReembolsoDialog(final boolean modal,
			final EViewOption visaoAtual) {
		super((JFrame) null, modal);
		this.setTitle("Pesquisar reembolsos de plano privado de assistência à saúde");
		// The first model backs the main table and the second the sub-table. encontraObjeto and
		// encontraTD cast to exactly these types.
		this.contentPanel = new PesquisarPanel(visaoAtual,
				new ReembolsoTableModel(), new TitularDependenteTableModel());
		this.setResizable(false);
		this.setBounds(100, 100, 750, 535);
		this.getContentPane().setLayout(new BorderLayout());
		this.contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		this.getContentPane().add(this.contentPanel, BorderLayout.CENTER);

		Utils.installEscapeCloseOperation(this);
		/* Faz com que a janela apareca situada no centro da janela pai */
		this.setLocationRelativeTo(Utils.getPrincipalFrame());
	}

	/**
	 * Closing the window disposes the dialog, while fechar only hides it.
	 */
	@Override
	public void abrir() {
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
	public String getParamANS() {
		return this.contentPanel.getParamANS();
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
	 * Clears the sub-table before the main list. setListaObjeto clears the sub-table again.
	 */
	@Override
	public void limparCampos() {
		this.contentPanel.limparCampos();
		this.setListaTitDep(null);
		this.setListaObjeto(null);
	}

	@Override
	public Object getBeneficiarioSelecionado() {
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
		return;
	}

	@Override
	public Processo getProcessoSelecionado() {
		return null;
	}

	@Override
	public void setListaComprovante(List<Comprovante> lista) {
		this.contentPanel.setListaComprovante(lista);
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

	@Override
	public void setListaRRADeclarante(
			List<RendimentosRecebidosAcumuladamenteDeclarante> lista) {
		return;
	}

	@Override
	public RendimentosRecebidosAcumuladamenteDeclarante getRRADeclaranteSelecionado() {
		return null;
	}

	@Override
	public void setListaRRAProcesso(
			List<RendimentosRecebidosAcumuladamenteProcesso> lista) {
		return;
	}

	@Override
	public RendimentosRecebidosAcumuladamenteProcesso getRRAProcessoSelecionado() {
		return null;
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
	public void setListaTitular(List<Titular> lista) {
		return;
	}

	@Override
	public Titular getTitularSelecionado() {
		return null;
	}

	@Override
	public Operadora getParamOperadora() {
		return this.contentPanel.getParamOperadora();
	}

	@Override
	public Object getTitDepSelecionado() {
		// Needs a selected sub-table row. Column 0 holds the type letter and column 5 the id, and
		// both cells must be Strings for the casts.
		return this
				.encontraTD((String) this.contentPanel.getTabSubResultado()
						.getValueAt(
								this.contentPanel.getTabSubResultado()
										.getSelectedRow(), 0),
						(String) this.contentPanel.getTabSubResultado()
								.getValueAt(
										this.contentPanel.getTabSubResultado()
												.getSelectedRow(), 5));
	}

	/**
	 * "T" matches a Titular by titId and "D" matches a Dependente by depId. Any other letter, or
	 * no match, returns null. For example, idS "12" with "D" returns the Dependente whose depId is
	 * 12. A non-numeric idS throws NumberFormatException.
	 */
	private Object encontraTD(String tipoSelecionado, String idS) {
		List<? extends Object> lista = ((TitularDependenteTableModel) this.contentPanel
				.getTabSubResultado().getModel()).getLista();
		int id = Integer.valueOf(idS);
		for (Object obj : lista) {
			if (obj instanceof Titular && tipoSelecionado.equals("T")) {
				Titular tit = (Titular) obj;
				if (id == tit.getTitId()) {
					return tit;
				}
			} else if (obj instanceof Dependente && tipoSelecionado.equals("D")) {
				Dependente dep = (Dependente) obj;
				if (id == dep.getDepId()) {
					return dep;
				}
			}
		}
		return null;
	}

	@Override
	public void setListaTitDep(List<? extends Object> lista) {
		this.contentPanel.setListaTitularDependenteSubTab(lista);
	}

	/**
	 * An entry matches only when both its document number and its id agree. Matching on the id
	 * alone is not enough.
	 */
	private Object encontraObjeto(String numDoc, String idS) {
		List<? extends Object> lista = ((ReembolsoTableModel) this.contentPanel
				.getTabResultado().getModel()).getLista();
		int id = Integer.valueOf(idS);
		// The table shows the document number with its mask. Stripping the mask lets it compare
		// equal to the stored number.
		numDoc = UtilitariosString.retiraMascara(numDoc);
		for (Object obj : lista) {
			if (obj instanceof TitularReembolso) {
				TitularReembolso tit = (TitularReembolso) obj;
				if (numDoc.equals(tit.getPessoa().getNumeroDocumento())
						&& id == tit.getTitrId()) {
					return tit;
				}
			} else if (obj instanceof DependenteReembolso) {
				DependenteReembolso dep = (DependenteReembolso) obj;
				if (numDoc.equals(dep.getPessoa().getNumeroDocumento())
						&& id == dep.getDeprId()) {
					return dep;
				}
			}
		}
		return null;
	}

	@Override
	public Object getObjetoSelecionado() {
		// Needs a selected main-table row. Column 0 holds the document number and column 2 the id,
		// and both cells must be Strings.
		return this.encontraObjeto(
				(String) this.contentPanel.getTabResultado().getValueAt(
						this.contentPanel.getTabResultado().getSelectedRow(),
						0),
				(String) this.contentPanel.getTabResultado().getValueAt(
						this.contentPanel.getTabResultado().getSelectedRow(),
						2));
	}

	@Override
	public void setListaObjeto(List<? extends Object> lista) {
		// Emptying the sub-table first keeps it from showing holders or dependents that belong to
		// an earlier result list.
		this.setListaTitDep(null);
		this.contentPanel.setListaReembolso(lista);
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
		return null;
	}
}
