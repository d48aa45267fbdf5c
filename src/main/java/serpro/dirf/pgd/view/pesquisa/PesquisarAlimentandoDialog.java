/*
 * A search dialog for declarant beneficiaries, court-process beneficiaries or accumulated-income
 * records, together with alimentandos, shown in one results table. The constructor picks a title
 * from the view option and builds a PesquisarPanel backed by an AlimentandoTableModel. Nearly
 * every search parameter and result list then passes straight through to that panel. Results
 * arrive through setListaObjeto, which hands the panel the list together with the stored view
 * option. getObjetoSelecionado maps the selected row back to a domain object by reading a type
 * code and an id from the row and scanning the table model's list. Many interface methods that
 * other search dialogs use are inert here, doing nothing or returning null or false.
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
import serpro.dirf.pgd.domain.PaDependentes;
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
 * Implements both view interfaces so a controller can drive its lifecycle through IVisao (open,
 * close, controller wiring) and its search contract through IPesquisarBeneficiarioVisao.
 */
public class PesquisarAlimentandoDialog extends JDialog implements IVisao, IPesquisarBeneficiarioVisao {

    private static final long serialVersionUID = 1L;

    /**
     * Holds every search field and the results table. It is created once in the constructor and
     * never replaced, so each delegating method below can rely on it being non-null.
     */
    private final PesquisarPanel contentPanel;

    /**
     * Stays null until setControlador runs; the same instance is also handed to the panel so the
     * panel's actions reach it.
     */
    private IPesquisarBeneficiarioControlador controlador;

    /**
     * Kept so setListaObjeto can pass the current view option to the panel with every list it
     * shows, including the null list sent when clearing.
     */
    private EViewOption visaoAtual;

    /**
     * Create the dialog.
     */
    public PesquisarAlimentandoDialog(boolean modal, EViewOption visaoAtualParam) {
        // A null owner frame gives the dialog no parent; placement is fixed later relative to the
        // main frame instead.
        super((JFrame) null, modal);
        // The title comes from three pairs of view options, for example PROCESSO_RRA_ALIM gives
        // the accumulated-income title. Any other option leaves the title unset. The parameter
        // must not be null, because equals is called on it directly.
        if (visaoAtualParam.equals(EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_ALIM) || visaoAtualParam.equals(EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_ALIM)) {
            setTitle("Pesquisar beneficiários de declarante e alimentandos");
        } else if (visaoAtualParam.equals(EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_ALIM) || visaoAtualParam.equals(EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_ALIM)) {
            setTitle("Pesquisar beneficiários de justiça do trabalho/federal/estadual/Distrito Federal e alimentandos");
        } else if (visaoAtualParam.equals(EViewOption.DECLARANTE_RRA_ALIM) || visaoAtualParam.equals(EViewOption.PROCESSO_RRA_ALIM)) {
            setTitle("Pesquisar beneficiários de rendimentos recebidos acumuladamente e alimentandos");
        }

        // The panel gets an AlimentandoTableModel here, and encontraObj later casts the table's
        // model to that same type, so the two must stay in step.
        contentPanel = new PesquisarPanel(visaoAtualParam, new AlimentandoTableModel());

        this.visaoAtual = visaoAtualParam;

        // Fixed 750 by 500 size, not resizable; the panel fills the centre with a 5-pixel empty
        // border.
        setResizable(false);
        setBounds(100, 100, 750, 500);
        getContentPane().setLayout(new BorderLayout());
        contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
        getContentPane().add(contentPanel, BorderLayout.CENTER);

        Utils.installEscapeCloseOperation(this);

        // Centring relative to the main frame uses the current size, so this has to come after
        // setBounds.
        setLocationRelativeTo(Utils.getPrincipalFrame());
    }

    /*
     * (non-Javadoc)
     * 
     * @see serpro.dirf.pgd.view.IVisao#abrir()
     */
    @Override
    public void abrir() {
        // Dispose-on-close is set only when the dialog opens. If it was built modal,
        // setVisible(true) blocks the caller until the dialog is hidden or disposed.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setVisible(true);

    }

    /*
     * (non-Javadoc)
     * 
     * @see serpro.dirf.pgd.view.IVisao#fechar()
     */
    @Override
    public void fechar() {
        // Only hides the dialog. Unlike closing the window, this does not dispose it, so it can be
        // shown again.
        setVisible(false);

    }

    /*
     * (non-Javadoc)
     * 
     * @see serpro.dirf.pgd.view.IVisao#getObjeto()
     */
    @Override
    public Object getObjeto() {
        return this;
    }

    /*
     * (non-Javadoc)
     * 
     * @see serpro.dirf.pgd.view.IVisao#setControlador(serpro.dirf.pgd.controller.IControlador)
     */
    @Override
    public void setControlador(IControlador controlador) {
        // A controller that is not an IPesquisarBeneficiarioControlador fails here with a
        // ClassCastException before the panel is touched.
        this.controlador = (IPesquisarBeneficiarioControlador) controlador;
        contentPanel.setControlador(this.controlador);
    }

    /*
     * (non-Javadoc)
     * 
     * @see serpro.dirf.pgd.view.IVisao#setDefaultFoco()
     */
    @Override
    public void setDefaultFoco() {
        // Não implementado.
    }

    /*
     * (non-Javadoc)
     * 
     * @see serpro.dirf.pgd.view.IVisao#exibirErro(serpro.dirf.pgd.validation.RetornoRegraValidacao)
     */
    @Override
    public void exibirErro(RetornoRegraValidacao erro) {
        // Não implementado.

    }

    /*
     * (non-Javadoc)
     * 
     * @see serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao#getOpcaoPesquisaNI()
     */
    @Override
    public ETipoPesquisaNI getOpcaoPesquisaNI() {
        return contentPanel.getOpcaoPesquisaNI();
    }

    /*
     * (non-Javadoc)
     * 
     * @see serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao#getParamNI()
     */
    @Override
    public String getParamNI() {
        return contentPanel.getParamNI();
    }

    /*
     * (non-Javadoc)
     * 
     * @see serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao#getOpcaoPesquisaNome()
     */
    @Override
    public ETipoPesquisaNome getOpcaoPesquisaNome() {
        return contentPanel.getOpcaoPesquisaNome();
    }

    /*
     * (non-Javadoc)
     * 
     * @see serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao#getParamNome()
     */
    @Override
    public String getParamNome() {
        return contentPanel.getParamNome();
    }

    /**
     * Forwards the operator registration field; the sibling beneficiary dialog returns null here
     * instead.
     */
    @Override
    public String getParamANS() {
        return contentPanel.getParamANS();
    }

    /*
     * (non-Javadoc)
     * 
     * @see serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao#setListaCodigosRetencao(java.util.List)
     */
    @Override
    public void setListaCodigosRetencao(List<CodigoReceita> lista) {
        contentPanel.setListaCodigosRetencao(lista);
    }

    /*
     * (non-Javadoc)
     * 
     * @see serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao#setListaBeneficiario(java.util.List)
     */
    @Override
    public void setListaBeneficiario(List<? extends Object> lista) {
        contentPanel.setListaBeneficiario(lista);
    }

    /*
     * (non-Javadoc)
     * 
     * @see serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao#getCdRetencao()
     */
    @Override
    public String getCdRetencao() {
        return contentPanel.getCdRetencao();
    }

    /*
     * (non-Javadoc)
     * 
     * @see serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao#limparCampos()
     */
    @Override
    public void limparCampos() {
        // Clears the panel's search fields first, then empties the table by sending a null list
        // with the current view option through setListaObjeto.
        contentPanel.limparCampos();
        setListaObjeto(null);
    }

    /*
     * (non-Javadoc)
     * 
     * @see serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao#getBeneficiarioSelecionado()
     */
    @Override
    public Object getBeneficiarioSelecionado() {
        // Always null; selection in this dialog goes through getObjetoSelecionado.
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao#setListaFundoClube(java.util.List)
     */
    @Override
    public void setListaFundoClube(List<FundoClube> lista) {
        // Forwards the fund or club list to the panel.
        contentPanel.setListaFundoClube(lista);
    }

    /*
     * (non-Javadoc)
     * 
     * @see serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao#getFundoClubeSelecionado()
     */
    @Override
    public FundoClube getFundoClubeSelecionado() {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao#setListaProcesso(java.util.List)
     */
    @Override
    public void setListaProcesso(List<Processo> lista) {

    }

    /*
     * (non-Javadoc)
     * 
     * @see serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao#getProcessoSelecionado()
     */
    @Override
    public Processo getProcessoSelecionado() {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao#setListaComprovante(java.util.List)
     */
    @Override
    public void setListaComprovante(List<Comprovante> lista) {
        // Forwards the receipt list to the panel.
        contentPanel.setListaComprovante(lista);
    }

    /*
     * (non-Javadoc)
     * 
     * @see serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao#getComprovanteSelecionado()
     */
    @Override
    public Comprovante getComprovanteSelecionado() {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao#setListaRendimentosExterior(java.util.List)
     */
    @Override
    public void setListaRendimentosExterior(List<RendimentosPagosResidentesExterior> lista) {

    }

    /*
     * (non-Javadoc)
     * 
     * @see serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao#getTipoNi()
     */
    @Override
    public ETipoNi getTipoNi() {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao#getPais()
     */
    @Override
    public Integer getPais() {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao#getParamNumeroIdentFiscal()
     */
    @Override
    public String getParamNumeroIdentFiscal() {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao#getRendimentosExteriorSelecionado()
     */
    @Override
    public RendimentosPagosResidentesExterior getRendimentosExteriorSelecionado() {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao#setListaSCP(java.util.List)
     */
    @Override
    public void setListaSCP(List<SociedadeContaParticipacao> lista) {

    }

    /*
     * (non-Javadoc)
     * 
     * @see serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao#getSCPSelecionado()
     */
    @Override
    public SociedadeContaParticipacao getSCPSelecionado() {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao#setListaRRADeclarante(java.util.List)
     */
    @Override
    public void setListaRRADeclarante(List<RendimentosRecebidosAcumuladamenteDeclarante> lista) {

    }

    /*
     * (non-Javadoc)
     * 
     * @see serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao#getRRADeclaranteSelecionado()
     */
    @Override
    public RendimentosRecebidosAcumuladamenteDeclarante getRRADeclaranteSelecionado() {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao#setListaRRAProcesso(java.util.List)
     */
    @Override
    public void setListaRRAProcesso(List<RendimentosRecebidosAcumuladamenteProcesso> lista) {

    }

    /*
     * (non-Javadoc)
     * 
     * @see serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao#getRRAProcessoSelecionado()
     */
    @Override
    public RendimentosRecebidosAcumuladamenteProcesso getRRAProcessoSelecionado() {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao#setListaOperadora(java.util.List)
     */
    @Override
    public void setListaOperadora(List<Operadora> lista) {
    }

    /*
     * (non-Javadoc)
     * 
     * @see serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao#getOperadoraSelecionado()
     */
    @Override
    public Operadora getOperadoraSelecionado() {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao#setListaTitular(java.util.List)
     */
    @Override
    public void setListaTitular(List<Titular> lista) {
    }

    /*
     * (non-Javadoc)
     * 
     * @see serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao#getTitularSelecionado()
     */
    @Override
    public Titular getTitularSelecionado() {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao#getParamOperadora()
     */
    @Override
    public Operadora getParamOperadora() {
        // Reads the selected operator from the panel's own search field.
        return contentPanel.getParamOperadora();
    }

    @Override
    public void setListaObjeto(List<? extends Object> lista) {
        // Every list shown in this dialog's table passes through here. The view option goes with
        // it so the panel can fill the table for the current context.
        contentPanel.setListaAlimentando(lista, visaoAtual);
    }

    /*
     * (non-Javadoc)
     * 
     * @see serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao#getObjetoSelecionado()
     */
    @Override
    public Object getObjetoSelecionado() {
        // Column 0 holds the row's type code and column 5 its id, and both must be Strings or the
        // casts fail. With no selection getSelectedRow gives -1, and that index is passed to
        // getValueAt unchanged.
        return encontraObj((String) contentPanel.getTabResultado().getValueAt(contentPanel.getTabResultado().getSelectedRow(), 0),
                (String) contentPanel.getTabResultado().getValueAt(contentPanel.getTabResultado().getSelectedRow(), 5));
    }

    /**
     * Linear scan of the table model's list that returns the first object whose class agrees with
     * the type code and whose id matches. Code "B" matches IBeneficiario by getId and both
     * accumulated-income classes by getRraId; code "A" matches only PaDependentes by getPadepId.
     * For example, type "A" with id "17" returns the PaDependentes with padep id 17 and skips an
     * IBeneficiario that also has id 17.
     */
    private Object encontraObj(String tipoSelecionado, String idS) {

        // Recupera a lista do tablemodel
        List<? extends Object> lista = ((AlimentandoTableModel) contentPanel.getTabResultado().getModel()).getLista();

        // The id text must be a decimal integer; otherwise Integer.valueOf throws
        // NumberFormatException, and nothing here catches it.
        int id = Integer.valueOf(idS).intValue();

        // Percorre a lista. Retorna o objeto encontrado
        for (Object obj : lista) {
            // The instanceof test runs before the type-code comparison, so an object of the right
            // class but the wrong code falls through to the later branches and finally matches
            // none.
            if (obj instanceof IBeneficiario && tipoSelecionado.equals("B")) {
                IBeneficiario benef = (IBeneficiario) obj;
                if (id == benef.getId()) {
                    return benef;
                }

            } else if (obj instanceof PaDependentes && tipoSelecionado.equals("A")) {
                PaDependentes dep = (PaDependentes) obj;
                if (id == dep.getPadepId()) {
                    return dep;
                }
            } else if (obj instanceof RendimentosRecebidosAcumuladamenteDeclarante && tipoSelecionado.equals("B")) {
                RendimentosRecebidosAcumuladamenteDeclarante rrad = (RendimentosRecebidosAcumuladamenteDeclarante) obj;
                if (id == rrad.getRraId()) {
                    return rrad;
                }

            } else if (obj instanceof RendimentosRecebidosAcumuladamenteProcesso && tipoSelecionado.equals("B")) {
                RendimentosRecebidosAcumuladamenteProcesso rrap = (RendimentosRecebidosAcumuladamenteProcesso) obj;
                if (id == rrap.getRraId()) {
                    return rrap;
                }
            }
        }
        // Reached when no element matches; the caller receives null.
        return null;
    }

    @Override
    public void setListaTitDep(List<? extends Object> lista) {

    }

    @Override
    public Object getTitDepSelecionado() {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao#getRdbBeneficiario()
     */
    @Override
    public boolean getRdbBeneficiario() {
        // Reports the state of the panel's beneficiary radio button, which the controller can use
        // to choose what to search.
        return contentPanel.getRdbBeneficiario();
    }

    /*
     * (non-Javadoc)
     * 
     * @see serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao#getRdbAlimentando()
     */
    @Override
    public boolean getRdbAlimentando() {
        // Reports the state of the panel's alimentando radio button.
        return contentPanel.getRdbAlimentando();
    }

    /*
     * (non-Javadoc)
     * 
     * @see serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao#getRdbPrevidencia()
     */
    @Override
    public boolean getRdbPrevidencia() {
        // Always false in this dialog, whatever the panel shows.
        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao#habilitarAvancar()
     */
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
