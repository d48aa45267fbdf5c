/*
 * A search dialog for beneficiaries of a declarant, an investment fund or club, or a court
 * process, and for complementary pension records. The constructor sets the title from the view
 * option and picks the table model: PrevidenciaComplementarTableModel for the pension option,
 * BeneficiarioTableModel for every other option. Search parameters, lists and the controller are
 * forwarded to a PesquisarPanel. getBeneficiarioSelecionado turns the selected row back into a
 * domain object. Pension rows are found by a numeric id; the others are matched on document
 * number, type code, paying source and revenue code by scanning the table model's list. Many
 * interface methods are inert here and return null or false.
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
import serpro.dirf.pgd.domain.Dirfs;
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
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.IVisao;

/**
 * @see serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao
 */
public class PesquisarBeneficiarioDialog extends JDialog implements IVisao, IPesquisarBeneficiarioVisao {

    private static final long serialVersionUID = -1712407259632286850L;

    /**
     * Its table model is fixed in the constructor, and that model decides which cast in
     * encontraBeneficiario or encontraPrevidencia is valid.
     */
    private final PesquisarPanel contentPanel;

    /**
     * Null until setControlador; also handed to the panel so its actions reach the controller.
     */
    private IPesquisarBeneficiarioControlador controlador;

    /**
     * Create the dialog.
     */
    public PesquisarBeneficiarioDialog(String title, boolean modal, EViewOption visaoAtual) {
        // The caller's title is applied first and may be replaced below. A null view option gets
        // the generic title; an option outside the four cases keeps the title passed in.
        super((JFrame) null, title, modal);
        if (visaoAtual == null) {
            setTitle("Pesquisar beneficiários");
        } else {
            // The null case is handled first because a switch on a null enum reference throws
            // NullPointerException.
            switch (visaoAtual) {
            case DECLARANTE_BENEFICIARIOS:
                setTitle("Pesquisar beneficiários de declarante");
                break;
            case FUNDO_CLUBE_BENEFICIARIOS:
                setTitle("Pesquisar beneficiários de fundo ou clube de investimento");
                break;
            case PROCESSO_BENEFICIARIOS:
                setTitle("Pesquisar beneficiários de justiça de trabalho/federal/estadual/Distrito Federal");
                break;
            case DECLARANTE_BENEFICIARIOS_PREVICENCIA_COMPLEMENTAR:
                setTitle("Pesquisar previdência complementar");
                break;
            default:
                break;

            }
        }

        // The null check must come first so equals is never called on null. Only the pension
        // option gets the pension table model; a null option gets the beneficiary model.
        if ((visaoAtual != null) && (visaoAtual.equals(EViewOption.DECLARANTE_BENEFICIARIOS_PREVICENCIA_COMPLEMENTAR))) {

            contentPanel = new PesquisarPanel(visaoAtual, new PrevidenciaComplementarTableModel());
        } else {
            contentPanel = new PesquisarPanel(visaoAtual, new BeneficiarioTableModel());
        }

        // Fixed 750 by 500 size, not resizable; the panel fills the centre with a 5-pixel empty
        // border.
        setResizable(false);
        setBounds(100, 100, 750, 500);
        getContentPane().setLayout(new BorderLayout());
        contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
        getContentPane().add(contentPanel, BorderLayout.CENTER);

        Utils.installEscapeCloseOperation(this);

        // Must come after setBounds, since centring on the main frame uses the dialog's current
        // size.
        setLocationRelativeTo(Utils.getPrincipalFrame());
    }

    /*
     * (non-Javadoc)
     * 
     * @see serpro.dirf.pgd.view.IVisao#abrir()
     */
    @Override
    public void abrir() {
        // Dispose-on-close is set only when opening. If the dialog was built modal,
        // setVisible(true) blocks until it is hidden or disposed.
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
        // Hides without disposing, so the same dialog can be reopened.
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
        // The controller must be an IPesquisarBeneficiarioControlador, or the cast throws before
        // the panel receives it.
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
        contentPanel.limparCampos();
        // Clears the search fields, then empties the results by passing a null list through
        // setListaBeneficiario.
        setListaBeneficiario(null);
    }

    /*
     * (non-Javadoc)
     * 
     * @see serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao#getBeneficiarioSelecionado()
     */
    @Override
    public Object getBeneficiarioSelecionado() {

        // Is -1 when no row is selected; that index is passed on to getValueAt as is.
        int selectedRow = contentPanel.getTabResultado().getSelectedRow();

        Object obj;
        // An IndexOutOfBoundsException from reading the row or scanning the list, such as one for
        // a row index the model cannot serve, yields null. A bad id format, null cell or wrong
        // cast still propagates.
        try {
            // The view option is read back from the panel, not stored here. In the pension layout
            // column 4 holds the record id; in the other layout column 4 holds the type code.
            if ((contentPanel.getViewOption() != null)
                    && (contentPanel.getViewOption().equals(EViewOption.DECLARANTE_BENEFICIARIOS_PREVICENCIA_COMPLEMENTAR))) {
                obj = encontraPrevidencia(contentPanel.getTabResultado().getValueAt(selectedRow, 4).toString());
            } else {
                // IBeneficiario, RendimentosRecebidosAcumuladamenteDeclarante e RendimentosRecebidosAcumuladamenteProcesso
                obj = encontraBeneficiario((String) contentPanel.getTabResultado().getValueAt(selectedRow, 1),
                        (String) contentPanel.getTabResultado().getValueAt(selectedRow, 4), (String) contentPanel.getTabResultado().getValueAt(selectedRow, 3),
                        (String) contentPanel.getTabResultado().getValueAt(selectedRow, 0));
            }
        } catch (IndexOutOfBoundsException e) {
            // Treats an unreadable row as "nothing selected".
            obj = null;
        }

        return obj;
    }

    /**
     * Arguments come from columns 1 (document), 4 (type code), 3 (paying source) and 0 (revenue
     * code). Returns the first match in list order, or null. For example, type "JUST" returns the
     * first IBeneficiario whose payer is a Processo numbered exactly as column 3 and whose revenue
     * code equals column 0.
     */
    private Object encontraBeneficiario(String numDocumento, String tipoSelecionado, String fontePagadora, String codReceita) {

        // Recupera a lista do tablemodel
        List<? extends Object> lista = ((BeneficiarioTableModel) contentPanel.getTabResultado().getModel()).getLista();

        // Percorre a lista. Retorna o objeto encontrado
        for (Object obj : lista) {
            if (obj instanceof IBeneficiario) {
                IBeneficiario benef = (IBeneficiario) obj;
                // The document cell may carry mask characters, so the mask is removed before
                // comparing with the stored document number. A null cell skips the element.
                if ((numDocumento != null) && (benef.getPessoa().getNumeroDocumento().equals(UtilitariosString.retiraMascara(numDocumento)))) {
                    // Declarant records match on the "DEC" code plus the revenue code alone; the
                    // paying-source column is not consulted.
                    if ((benef.getFontePagadora() instanceof Dirfs) && (tipoSelecionado.equals("DEC"))) {
                        if ((codReceita != null) && (benef.getCodigoReceita().getCodReceita().equals(codReceita))) {
                            return benef;
                        }
                    } else if ((benef.getFontePagadora() instanceof FundoClube) && (tipoSelecionado.equals("FCI"))) {
                        FundoClube fc = (FundoClube) benef.getFontePagadora();
                        // The fund's document is compared with column 3 after unmasking, because
                        // the table shows the fund document masked.
                        if (fc.getPessoa().getNumeroDocumento().equals(UtilitariosString.retiraMascara(fontePagadora))) {
                            if ((codReceita != null) && (benef.getCodigoReceita().getCodReceita().equals(codReceita))) {
                                return benef;
                            }
                        }
                    } else if ((benef.getFontePagadora() instanceof Processo) && (tipoSelecionado.equals("JUST"))) {
                        Processo pr = (Processo) benef.getFontePagadora();
                        // Process numbers are compared with column 3 as shown, without unmasking
                        // or trimming.
                        if ((pr.getNrProcesso().equals(fontePagadora)) && (benef.getCodigoReceita().getCodReceita().equals(codReceita))) {
                            return benef;
                        }
                    }
                }
            } else if (obj instanceof RendimentosRecebidosAcumuladamenteDeclarante) {
                RendimentosRecebidosAcumuladamenteDeclarante rra = (RendimentosRecebidosAcumuladamenteDeclarante) obj;
                // Accumulated-income records are matched on document and process or request
                // number, never on revenue code. Both sides are trimmed, so padding spaces do not
                // block a match.
                if ((tipoSelecionado.equals("RRA DEC")) && (numDocumento != null)
                        && (rra.getPessoa().getNumeroDocumento().equals(UtilitariosString.retiraMascara(numDocumento)))
                        && (rra.getNrProcessoRequerimento().trim().equals(fontePagadora.trim()))) {
                    return rra;
                }
            } else if (obj instanceof RendimentosRecebidosAcumuladamenteProcesso) {
                RendimentosRecebidosAcumuladamenteProcesso rra = (RendimentosRecebidosAcumuladamenteProcesso) obj;
                // Same rule as the declarant branch, keyed by the "RRA PROC" code.
                if ((tipoSelecionado.equals("RRA PROC")) && (numDocumento != null)
                        && (rra.getPessoa().getNumeroDocumento().equals(UtilitariosString.retiraMascara(numDocumento)))
                        && (rra.getNrProcessoRequerimento().trim().equals(fontePagadora.trim()))) {
                    return rra;
                }
            }
        }
        // No element matched, so the caller receives null.
        return null;
    }

    /**
     * Parses the id and returns the first list element whose getPpId equals it, or null. For
     * example, id "42" returns the PpValores with pp id 42. Non-numeric text throws
     * NumberFormatException, which the caller's handler does not catch.
     */
    private Object encontraPrevidencia(String idS) {

        // Recupera a lista do tablemodel
        List<? extends Object> lista = ((PrevidenciaComplementarTableModel) contentPanel.getTabResultado().getModel()).getLista();

        int id = Integer.valueOf(idS).intValue();

        // Percorre a lista. Retorna o objeto encontrado
        for (Object obj : lista) {

            // Every element of the pension model's list must be a PpValores, or this cast throws
            // ClassCastException.
            PpValores dep = (PpValores) obj;

            if (id == dep.getPpId()) {
                return dep;
            }
        }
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
     * @see serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao#setListaRRADeclarante(java.util.List)
     */
    @Override
    public void setListaRRADeclarante(List<RendimentosRecebidosAcumuladamenteDeclarante> lista) {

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
     * @see serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao#setListaOperadora(java.util.List)
     */
    @Override
    public void setListaOperadora(List<Operadora> lista) {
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
     * @see serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao#getRRADeclaranteSelecionado()
     */
    @Override
    public RendimentosRecebidosAcumuladamenteDeclarante getRRADeclaranteSelecionado() {
        return null;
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
     * @see serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao#getOperadoraSelecionado()
     */
    @Override
    public Operadora getOperadoraSelecionado() {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao#getParamANS()
     */
    @Override
    public String getParamANS() {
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
        // Always null; this dialog has no operator search field.
        return null;
    }

    @Override
    public void setListaObjeto(List<? extends Object> lista) {

    }

    /*
     * (non-Javadoc)
     * 
     * @see serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao#getObjetoSelecionado()
     */
    @Override
    public Object getObjetoSelecionado() {
        // Always null; selection here goes through getBeneficiarioSelecionado.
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
        // Always false in this dialog, with no radio state read from the panel.
        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao#getRdbAlimentando()
     */
    @Override
    public boolean getRdbAlimentando() {
        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao#getRdbPrevidencia()
     */
    @Override
    public boolean getRdbPrevidencia() {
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
        try {
            // The panel field is final and set in the constructor, so any NullPointerException
            // caught here comes from inside the panel's own call. It is turned into "no option
            // chosen".
            return contentPanel.getOpcaoPesquisaProcesso();
        } catch (NullPointerException e) {
            return null;
        }
    }

}
