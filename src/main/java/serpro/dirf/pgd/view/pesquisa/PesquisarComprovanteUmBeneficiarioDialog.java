/*
 * Shows a print dialog that pairs a shared PesquisarPanel and a ComprovanteTableModel with a row
 * of Cancelar, Voltar, Avançar and Concluir buttons for choosing one beneficiary's income
 * statement (comprovante). A double left-click on a result row or a click on Avançar calls
 * imprimir on the ComprovanteUmBeneficiarioControlador given to the constructor. Avançar starts
 * disabled, is disabled again each time a list is loaded, and is enabled only by habilitarAvancar.
 * The search controller attached with setControlador is passed on to the panel. Selected rows are
 * turned into a comprovante by document number or into a pesId by model row index.
 */
package serpro.dirf.pgd.view.pesquisa;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

import serpro.dirf.pgd.components.botao.JDirfButton;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.ETipoBotao;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.constant.ETipoPesquisaNI;
import serpro.dirf.pgd.constant.ETipoPesquisaNome;
import serpro.dirf.pgd.constant.ETipoPesquisaNumProcesso;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.controller.IPesquisarBeneficiarioControlador;
import serpro.dirf.pgd.controller.relatorio.ComprovanteUmBeneficiarioControlador;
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

public class PesquisarComprovanteUmBeneficiarioDialog extends JDialog implements IVisao, IPesquisarBeneficiarioVisao {

    private static final long serialVersionUID = -1712407259632286850L;

    private final PesquisarPanel contentPanel;

    private IPesquisarBeneficiarioControlador controlador;

    /**
     * Assigned at the end of the constructor; the button and mouse listeners use the constructor
     * parameter instead.
     */
    private ComprovanteUmBeneficiarioControlador comprovanteControlador;

    /**
     * Cancelar closes and Avançar prints; Voltar and Concluir stay disabled and have no listeners
     * here.
     */
    private JDirfButton btnCancelar;

    private JDirfButton btnVoltar;

    private JDirfButton btnAvancar;

    private JDirfButton btnAnterior;

    private JDirfButton btnConcluir;

    /**
     * Create the dialog.
     */
    public PesquisarComprovanteUmBeneficiarioDialog(final boolean modal,
                                                    EViewOption visaoAtual,
                                                    final ComprovanteUmBeneficiarioControlador comprovanteControlador) {
        // Ownerless dialog; the cast selects the JDialog(Frame) constructor so that null is not
        // ambiguous.
        super((JFrame) null);
        setResizable(false);
        setModal(modal);

        setBounds(100, 100, 720, 550);
        setTitle("Impressão");
        // A single column with three rows: row 1 fills with the search panel, row 2 holds the
        // button bar at the top, and row 3 is a small trailing gap.
        getContentPane().setLayout(new FormLayout(
                                                  new ColumnSpec[] { FormSpecs.DEFAULT_COLSPEC },
                                                  new RowSpec[] { RowSpec.decode("fill:default"),
                                                      RowSpec.decode("top:default"), FormSpecs.RELATED_GAP_ROWSPEC, }));
        // encontraComprovante and getPesIdRegistroSelecionado both cast the table model to
        // ComprovanteTableModel, so this model must stay in place.
        contentPanel = new PesquisarPanel(visaoAtual, new ComprovanteTableModel());

        contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));

        contentPanel.setVisibilidadeBotaoPosicionar(false);

        contentPanel.getTabResultado().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {

                // Only a left-button double-click prints; this path does not check whether Avançar
                // is enabled.
                if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2) {
                    // Chama o método de imprimir
                    comprovanteControlador.imprimir();

                }
            }
        });

        getContentPane().add(contentPanel, "1 , 1, left, top");
        {
            JPanel buttonPane = new JPanel();
            // Four 160px growable columns with gaps between them, so the buttons land in columns
            // 1, 3, 5 and 7 of the 25px-high row 2.
            buttonPane.setLayout(new FormLayout(new ColumnSpec[] { ColumnSpec.decode("160px:grow"),
                FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("160px:grow"), FormSpecs.RELATED_GAP_COLSPEC,
                ColumnSpec.decode("160px:grow"), FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("160px:grow"), }, new RowSpec[] {
                FormSpecs.RELATED_GAP_ROWSPEC, RowSpec.decode("fill:25px"), FormSpecs.UNRELATED_GAP_ROWSPEC }));
            {
                btnCancelar = new JDirfButton(ETipoBotao.BOTAO_CANCELAR);
                buttonPane.add(btnCancelar, "1, 2, center, fill");
                btnCancelar.setHorizontalAlignment(SwingConstants.LEFT);
            }
            {
                btnVoltar = new JDirfButton(ETipoBotao.BOTAO_VOLTAR);
                buttonPane.add(btnVoltar, "3, 2, center, fill");
            }
            {
                btnAvancar = new JDirfButton(ETipoBotao.BOTAO_AVANCAR);

                buttonPane.add(btnAvancar, "5, 2, center, fill");
            }
            {
                btnConcluir = new JDirfButton(ETipoBotao.BOTAO_CONCLUIR);
                buttonPane.add(btnConcluir, "7, 2, center, fill");
                getRootPane().setDefaultButton(btnConcluir);
            }
            // Cancelar calls fechar, which only hides the dialog and does not dispose it.
            btnCancelar.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    fechar(); // Fecha a janela

                }
            });
            // Avançar prints the selected row the same way a double-click does, but only once
            // habilitarAvancar has enabled it.
            btnAvancar.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {

                    // Chama o método de imprimir
                    comprovanteControlador.imprimir();
                }
            });

            getContentPane().add(buttonPane, "1, 2, fill, top");
        }

        // Initial state: nothing is selected yet, so the navigation and finish buttons start
        // disabled.
        btnVoltar.setEnabled(false);
        btnAvancar.setEnabled(false);
        btnConcluir.setEnabled(false);

        Utils.installEscapeCloseOperation(this);
        setLocationRelativeTo(Utils.getPrincipalFrame());

        // The listeners above capture the final parameter, so they work even though the field is
        // set only here.
        this.comprovanteControlador = comprovanteControlador;
    }

    @Override
    public void abrir() {
        // DISPOSE_ON_CLOSE is set right before showing, so a window close disposes the dialog;
        // when modal, setVisible blocks until it is hidden.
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

        // The controller must implement IPesquisarBeneficiarioControlador, or the cast throws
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
        // After the panel is cleared, the results go through setListaComprovante(null), which also
        // turns Avançar off.
        setListaComprovante(null);
    }

    /**
     * This and the other non-comprovante members return null or do nothing; this dialog serves
     * only the comprovante print.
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
        // Every new result list disables Avançar, so a choice made on an earlier list cannot be
        // printed until habilitarAvancar runs again.
        btnAvancar.setEnabled(false);

    }

    @Override
    public Comprovante getComprovanteSelecionado() {

        // Reads column 0 of the selected row in view coordinates, which is the displayed document
        // number, and then looks the comprovante up by value, so no view-to-model row conversion
        // is needed here.
        return encontraComprovante((String) contentPanel.getTabResultado().getValueAt(contentPanel.getTabResultado().getSelectedRow(),
                                                                                                   0));
    }

    private Comprovante encontraComprovante(String numDocumento) {
        // Returns the first comprovante in model-list order whose person's document number equals
        // the unmasked cell text, or null when none match.
        List<Comprovante> lista = ((ComprovanteTableModel) contentPanel.getTabResultado().getModel()).getLista();

        for (Comprovante comp : lista) {
            // The mask is removed from the displayed value before comparing, because the stored
            // document number is compared in its unmasked form.
            if (comp.getPessoa().getNumeroDocumento().equals(UtilitariosString.retiraMascara(numDocumento))) {
                return comp;
            }
        }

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

    /**
     * Método para pegar o PesId do comprovante selecionado
     * 
     * @return inteiro - pesId
     */
    public int getPesIdRegistroSelecionado() {

        // Converts the selected view row to a model row so that sorting or filtering of the table
        // still maps to the right list entry. For example, if view row 2 is model row 5, the pesId
        // comes from entry 5 of the list.
        int row = contentPanel.getTabResultado().convertRowIndexToModel(contentPanel.getTabResultado().getSelectedRow());
        int pesId = 0;

        // A negative row index leaves pesId at 0.
        if (row >= 0) {
            List<Comprovante> lista = ((ComprovanteTableModel) contentPanel.getTabResultado().getModel()).getLista();
            // A null or empty list also yields 0, so 0 means that no comprovante could be
            // resolved.
            if (lista != null && lista.size() > 0) {
                pesId = lista.get(row).getPesId();
            }
        }

        return pesId;
    }

    @Override
    public boolean getRdbPrevidencia() {
        // Não usado
        return false;
    }

    @Override
    public void habilitarAvancar() {
        // The only place in this class that enables Avançar; setListaComprovante turns it off
        // again.
        btnAvancar.setEnabled(true);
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
