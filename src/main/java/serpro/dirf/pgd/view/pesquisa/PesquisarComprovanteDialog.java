/*
 * Shows a search dialog for income statements (comprovantes) that places a shared PesquisarPanel,
 * backed by a ComprovanteTableModel, in its centre and serves as the view for a search controller.
 * The search options, parameters and list setters go straight to the panel, and the interface
 * members for other entities return null or do nothing. A controller is attached with
 * setControlador, which hands it on to the panel. The caller then opens the dialog with abrir. The
 * selected comprovante is found by matching the document number shown in the table against the
 * model's list.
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

public class PesquisarComprovanteDialog extends JDialog implements IVisao, IPesquisarBeneficiarioVisao {

	private static final long serialVersionUID = -1712407259632286850L;

	/**
	 * Holds all search fields and the result table; every working view method goes through it.
	 */
	private final PesquisarPanel contentPanel;

	/**
	 * Kept as the narrower search-controller type so it can be passed to the panel without another
	 * cast.
	 */
	private IPesquisarBeneficiarioControlador controlador;

	/**
	 * Create the dialog.
	 */
	public PesquisarComprovanteDialog(final boolean modal, EViewOption visaoAtual) {
		// The cast picks the JDialog(Frame) constructor, which is needed because a bare null would
		// match several JDialog constructors; the dialog has no owner frame.
		super((JFrame) null);
		setModal(modal);

		setTitle("Pesquisar comprovante de rendimentos");
		// The table must keep this model, because encontraComprovante casts the table's model back
		// to ComprovanteTableModel to read its list.
		contentPanel = new PesquisarPanel(visaoAtual, new ComprovanteTableModel());

		setResizable(false);
		// Only the 750x500 size lasts, since setLocationRelativeTo below moves the dialog over the
		// principal frame, or centres it on the screen if that frame is null.
		setBounds(100, 100, 750, 500);
		getContentPane().setLayout(new BorderLayout());
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel, BorderLayout.CENTER);

		Utils.installEscapeCloseOperation(this);
		setLocationRelativeTo(Utils.getPrincipalFrame());
	}

	@Override
	public void abrir() {
		// Set just before showing, so a window close disposes the dialog; with modal true,
		// setVisible blocks until the dialog is hidden.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setVisible(true);
	}

	@Override
	public void fechar() {
		// Only hides the dialog and does not dispose it, so it can be opened again with abrir.
		setVisible(false);
	}

	@Override
	public Object getObjeto() {
		// The dialog itself is the view object handed back to callers.
		return this;
	}

	@Override
	public void setControlador(IControlador controlador) {

		// The controller must implement IPesquisarBeneficiarioControlador, or this cast throws
		// ClassCastException.
		this.controlador = (IPesquisarBeneficiarioControlador) controlador;
		contentPanel.setControlador(this.controlador);
	}

	@Override
	public void setDefaultFoco() {
		// Não implementado
	}

	@Override
	public void exibirErro(RetornoRegraValidacao erro) {
		// Não implementado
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
        // After the panel's fields are cleared, the result list is reset too by passing null
        // through the same path used to load results.
        setListaComprovante(null);
    }

    /**
     * This and the other non-comprovante members below return null or do nothing, because this
     * dialog serves only the comprovante search.
     */
    @Override
    public FundoClube getFundoClubeSelecionado() {
        return null;
    }

    @Override
    public void setListaBeneficiario(List<? extends Object> lista) {
    }

    @Override
    public IBeneficiario getBeneficiarioSelecionado() {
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

        // JTable.getValueAt takes view coordinates, so this reads the document number that is
        // displayed in column 0 of the selected row and then looks it up by value instead of by
        // row index.
        return encontraComprovante((String) contentPanel.getTabResultado().getValueAt(contentPanel.getTabResultado().getSelectedRow(),0));
    }

    private Comprovante encontraComprovante(String numDocumento) {
        // Walks the model's list in order and returns the first comprovante whose person has this
        // document number; if two share a number, the earlier one in the list wins.
        List<Comprovante> lista = ((ComprovanteTableModel) contentPanel.getTabResultado().getModel()).getLista();

        for (Comprovante comp : lista) {
            // The table cell may hold a masked number, so the mask is removed before it is
            // compared with the stored document number.
            if (comp.getPessoa().getNumeroDocumento().equals(UtilitariosString.retiraMascara(numDocumento))) {
                return comp;
            }
        }

        // Reached when no entry matches, so callers must handle a null result.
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
        // Não usado

    }

    @Override
    public Object getObjetoSelecionado() {
        // Não usado
        return null;
    }

    @Override
    public void setListaTitDep(List<? extends Object> lista) {
        // Não usada
    }

    @Override
    public Object getTitDepSelecionado() {
        // Não usado
        return null;
    }

    @Override
    public boolean getRdbBeneficiario() {
        // Não usado
        return false;
    }

    @Override
    public boolean getRdbAlimentando() {
        // Não usado
        return false;
    }

    @Override
    public boolean getRdbPrevidencia() {
        // Não usado
        return false;
    }

	@Override
	public void habilitarAvancar() {
		// Não usado
		
	}

	@Override
	public void setListaRII(List<RendimentosImunesIsentos> lista) {
		// Não usado
		
	}

	@Override
	public RendimentosImunesIsentos getRIISelecionado() {
		// Não usado
		return null;
	}

	@Override
	public ETipoPesquisaNumProcesso getOpcaoPesquisaProcesso() {
		// Não usado
		return null;
	}

	


}
