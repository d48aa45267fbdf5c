/*
 * Builds a fixed grid inside a scroll pane: a header row, then eleven rows, each with a wrapped
 * title and three display-only number fields under the base, imported and summed headers. The
 * constructor creates every field, hands each group to adicionarLinha with an even row number, and
 * keeps the fields so the getters can expose them. The panel reads nothing and computes nothing,
 * so whatever a caller writes into a field, including the summed one, is what appears. Every
 * position depends on the row array being sized for exactly eleven income rows.
 */
package serpro.dirf.pgd.view.importacao;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;

import serpro.dirf.pgd.constant.Campos;
import serpro.dirf.pgd.util.AplicarTema;

/**
 * Read-only comparison of the exempt income of a beneficiary that is already in the base: one row
 * per kind of exempt income and three columns, the current base, the imported file and their sum.
 * The callers fill the fields through the getters.
 */
public class IsentosPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    /**
     * There are three fields per kind of income. The txtAtu field goes in column 4 under the base
     * header, txtImp in column 6 under the imported header and txtSom in column 8 under the summed
     * header.
     */
    private JTextField txtAtuIsenta65Anos;
    private JTextField txtImpIsenta65Anos;
    private JTextField txtSomIsenta65Anos;
    private JTextField txtAtuDiaria;
    private JTextField txtImpDiaria;
    private JTextField txtSomDiaria;
    private JTextField txtAtuIndRescisao;
    private JTextField txtImpIndRescisao;
    private JTextField txtSomIndRescisao;
    private JTextField txtAtuAbono;
    private JTextField txtImpAbono;
    private JTextField txtSomAbono;
    private JTextField txtAtuLucros;
    private JTextField txtImpLucros;
    private JTextField txtSomLucros;
    private JTextField txtAtuValPagos;
    private JTextField txtImpValPagos;
    private JTextField txtSomValPagos;
    private JTextField txtAtuBolsaMedico;
    private JTextField txtImpBolsaMedico;
    private JTextField txtSomBolsaMedico;
    private JTextField txtAtuSemRetencao;
    private JTextField txtImpSemRetencao;
    private JTextField txtSomSemRetencao;
    private JTextField txtAtuJurosAtrasoRem;
    private JTextField txtImpJurosAtrasoRem;
    private JTextField txtSomJurosAtrasoRem;
    private JTextField txtAtuResgatePrevMolest;
    private JTextField txtImpResgatePrevMolest;
    private JTextField txtSomResgatePrevMolest;
    private JTextField txtAtuOutros;
    private JTextField txtImpOutros;
    private JTextField txtSomOutros;

    /**
     * Create the panel.
     */
    public IsentosPanel() {

        // The outer layout is a single growing cell with a related gap on each side, so the scroll
        // pane placed at 2, 2 takes all the space the panel gets.
        setLayout(new FormLayout(new ColumnSpec[] {
                FormSpecs.RELATED_GAP_COLSPEC,
                ColumnSpec.decode("default:grow"),
                FormSpecs.RELATED_GAP_COLSPEC,},
            new RowSpec[] {
                FormSpecs.RELATED_GAP_ROWSPEC,
                RowSpec.decode("default:grow"),
                FormSpecs.RELATED_GAP_ROWSPEC,}));

        JXPanel panelValores = new JXPanel();
        AplicarTema.painel(panelValores, false);
        JScrollPane scrollPane = new JScrollPane(panelValores);
        // The border is removed and both the scroll pane and its viewport are made non-opaque, so
        // what lies behind them shows through instead of a framed, default-coloured viewport.
        scrollPane.setBorder(null);
        scrollPane.setOpaque(false);
        scrollPane.getViewport().setOpaque(false);
        add(scrollPane, "2, 2, fill, fill");

        // Row 2 is the header; each kind of income takes a content row followed by a gap row.
        // Column 2 holds the labels and columns 4, 6 and 8 the base, imported and summed values.
        RowSpec[] linhas = new RowSpec[2 * (11 + 1) + 1];
        // The expression 2 * (11 + 1) + 1 gives 25 rows: the header and the eleven kinds of income
        // each need a content row with a gap before it, plus one closing gap. Index i is layout
        // row i + 1, so even indices become the gap rows 1, 3, ..., 25 and odd indices become the
        // content rows 2, 4, ..., 24. A twelfth kind of income needs the 11 raised, because row 26
        // does not exist in this layout.
        for (int i = 0; i < linhas.length; i++) {
            linhas[i] = (i % 2 == 0) ? FormSpecs.RELATED_GAP_ROWSPEC : FormSpecs.DEFAULT_ROWSPEC;
        }
        // There are nine columns, with gaps at the odd ones. The title column 2 takes all extra
        // width, while the value columns 4, 6 and 8 stay at a constant 60dlu each, so the amounts
        // line up whatever the panel width.
        panelValores.setLayout(new FormLayout(new ColumnSpec[] {
                FormSpecs.RELATED_GAP_COLSPEC,
                ColumnSpec.decode("default:grow"),
                FormSpecs.RELATED_GAP_COLSPEC,
                ColumnSpec.decode("60dlu"),
                FormSpecs.RELATED_GAP_COLSPEC,
                ColumnSpec.decode("60dlu"),
                FormSpecs.RELATED_GAP_COLSPEC,
                ColumnSpec.decode("60dlu"),
                FormSpecs.RELATED_GAP_COLSPEC,},
            linhas));

        JXLabel lblValores = new JXLabel();
        lblValores.setText("Valores");
        // In header row 2, the title column gets a plain label and each value column gets an HTML
        // title whose line break splits it into two centred lines.
        panelValores.add(lblValores, "2, 2");
        panelValores.add(criarTitulo("<html><center>Base<br>(atual)</center></html>"), "4, 2");
        panelValores.add(criarTitulo("<html><center>Arquivo<br>(importado)</center></html>"), "6, 2");
        panelValores.add(criarTitulo("<html><center>Consolidados<br>(soma)</center></html>"), "8, 2");

        // Every kind of income follows the same pattern: create its three fields, then place them
        // on the next even row, stepping by 2 from 4 to 24. The order of these blocks is therefore
        // the order on screen.
        txtAtuIsenta65Anos = criarCampo();
        txtImpIsenta65Anos = criarCampo();
        txtSomIsenta65Anos = criarCampo();
        adicionarLinha(panelValores, 4, Campos.PARCELA_ISENTA_APOSENTADORIA_65_ALT, txtAtuIsenta65Anos, txtImpIsenta65Anos, txtSomIsenta65Anos);
        txtAtuDiaria = criarCampo();
        txtImpDiaria = criarCampo();
        txtSomDiaria = criarCampo();
        adicionarLinha(panelValores, 6, Campos.DIARIA_AJUDA_CUSTO_ALT, txtAtuDiaria, txtImpDiaria, txtSomDiaria);
        txtAtuIndRescisao = criarCampo();
        txtImpIndRescisao = criarCampo();
        txtSomIndRescisao = criarCampo();
        adicionarLinha(panelValores, 8, Campos.INDENIZACAO_RESCISAO_TRABALHO_PDV_ALT, txtAtuIndRescisao, txtImpIndRescisao, txtSomIndRescisao);
        txtAtuAbono = criarCampo();
        txtImpAbono = criarCampo();
        txtSomAbono = criarCampo();
        adicionarLinha(panelValores, 10, Campos.ABONO_PECUNIARIO_ALT, txtAtuAbono, txtImpAbono, txtSomAbono);
        txtAtuLucros = criarCampo();
        txtImpLucros = criarCampo();
        txtSomLucros = criarCampo();
        adicionarLinha(panelValores, 12, Campos.LUCROS_E_DIVIDENDOS_ALT, txtAtuLucros, txtImpLucros, txtSomLucros);
        txtAtuValPagos = criarCampo();
        txtImpValPagos = criarCampo();
        txtSomValPagos = criarCampo();
        adicionarLinha(panelValores, 14, Campos.VALORES_PAGOS_SOCIO_EMPRESA_ALT, txtAtuValPagos, txtImpValPagos, txtSomValPagos);
        txtAtuBolsaMedico = criarCampo();
        txtImpBolsaMedico = criarCampo();
        txtSomBolsaMedico = criarCampo();
        adicionarLinha(panelValores, 16, Campos.BOLSA_ESTUDO_MEDICO_ALT, txtAtuBolsaMedico, txtImpBolsaMedico, txtSomBolsaMedico);
        txtAtuSemRetencao = criarCampo();
        txtImpSemRetencao = criarCampo();
        txtSomSemRetencao = criarCampo();
        adicionarLinha(panelValores, 18, Campos.RENDIMENTOS_SEM_RETENCAO_IR_NA_FONTE, txtAtuSemRetencao, txtImpSemRetencao, txtSomSemRetencao);
        txtAtuJurosAtrasoRem = criarCampo();
        txtImpJurosAtrasoRem = criarCampo();
        txtSomJurosAtrasoRem = criarCampo();
        adicionarLinha(panelValores, 20, Campos.ISENCAO_JUROS_ATRASO_REMUNERACAO, txtAtuJurosAtrasoRem, txtImpJurosAtrasoRem, txtSomJurosAtrasoRem);
        txtAtuResgatePrevMolest = criarCampo();
        txtImpResgatePrevMolest = criarCampo();
        txtSomResgatePrevMolest = criarCampo();
        adicionarLinha(panelValores, 22, Campos.ISENCAO_RESGATE_PREVID_MOLESTIA, txtAtuResgatePrevMolest, txtImpResgatePrevMolest, txtSomResgatePrevMolest);
        txtAtuOutros = criarCampo();
        txtImpOutros = criarCampo();
        txtSomOutros = criarCampo();
        // Row 24 is the last content row, and row 25 stays an empty gap below it.
        adicionarLinha(panelValores, 24, Campos.OUTROS_ALT, txtAtuOutros, txtImpOutros, txtSomOutros);
    }

    /**
     * Header labels are centred horizontally within their value column.
     */
    private JXLabel criarTitulo(String texto) {
        JXLabel titulo = new JXLabel();
        titulo.setHorizontalAlignment(SwingConstants.CENTER);
        titulo.setText(texto);
        return titulo;
    }

    /**
     * The field is disabled so the user cannot change the value. The black disabled colour keeps
     * the number readable, which the greyed default would not.
     */
    private JTextField criarCampo() {
        // Each field is for display only. It never takes focus, so keyboard traversal skips all 33
        // fields, and it is right-aligned so amounts line up by their last digit.
        JTextField campo = new JTextField();
        campo.setFocusable(false);
        campo.setDisabledTextColor(Color.BLACK);
        campo.setHorizontalAlignment(SwingConstants.RIGHT);
        campo.setEnabled(false);
        campo.setEditable(false);
        campo.setColumns(10);
        return campo;
    }

    /**
     * Places one income row: the title in column 2 and the three fields in columns 4, 6 and 8, all
     * on the same layout row. That row must be even and between 4 and 24 to land on a content row.
     */
    private void adicionarLinha(JXPanel painel, int linha, String titulo, JTextField atual, JTextField importado,
            JTextField soma) {
        // Only the exact lowercase break tag becomes a space. Any other tag, including other
        // spellings of a line break, is deleted with nothing in its place, so the words on either
        // side of it join.
        JXLabel lblTitulo = new JXLabel();
        // The title's own markup is dropped and the text is wrapped at a fixed width, so the long
        // titles take several lines instead of widening the label column.
        lblTitulo.setText("<html><div style='width:260px'>" + titulo.replaceAll("<br>", " ").replaceAll("<[^>]*>", "")
                + "</div></html>");
        // The fill, default constraint stretches each component across its column's width while
        // keeping its preferred height.
        painel.add(lblTitulo, "2, " + linha + ", fill, default");
        painel.add(atual, "4, " + linha + ", fill, default");
        painel.add(importado, "6, " + linha + ", fill, default");
        painel.add(soma, "8, " + linha + ", fill, default");
        // The header at row 2 and the first income at row 4 get no separator between them. Each
        // later row gets one in the gap row just above it, spanning seven columns from 2 to 8; for
        // example, linha 6 puts it at row 5.
        if (linha > 4) {
            painel.add(new JSeparator(), "2, " + (linha - 1) + ", 7, 1, fill, center");
        }
    }

    /**
     * Each getter returns the live field, not its text, so callers fill the panel by calling
     * setText on what these return. The summed field is never derived from the other two here.
     */
    public JTextField getTxtAtuIsenta65Anos() {
        return txtAtuIsenta65Anos;
    }

    public JTextField getTxtImpIsenta65Anos() {
        return txtImpIsenta65Anos;
    }

    public JTextField getTxtSomIsenta65Anos() {
        return txtSomIsenta65Anos;
    }

    public JTextField getTxtAtuDiaria() {
        return txtAtuDiaria;
    }

    public JTextField getTxtImpDiaria() {
        return txtImpDiaria;
    }

    public JTextField getTxtSomDiaria() {
        return txtSomDiaria;
    }

    public JTextField getTxtAtuIndRescisao() {
        return txtAtuIndRescisao;
    }

    public JTextField getTxtImpIndRescisao() {
        return txtImpIndRescisao;
    }

    public JTextField getTxtSomIndRescisao() {
        return txtSomIndRescisao;
    }

    public JTextField getTxtAtuAbono() {
        return txtAtuAbono;
    }

    public JTextField getTxtImpAbono() {
        return txtImpAbono;
    }

    public JTextField getTxtSomAbono() {
        return txtSomAbono;
    }

    public JTextField getTxtAtuLucros() {
        return txtAtuLucros;
    }

    public JTextField getTxtImpLucros() {
        return txtImpLucros;
    }

    public JTextField getTxtSomLucros() {
        return txtSomLucros;
    }

    public JTextField getTxtAtuValPagos() {
        return txtAtuValPagos;
    }

    public JTextField getTxtImpValPagos() {
        return txtImpValPagos;
    }

    public JTextField getTxtSomValPagos() {
        return txtSomValPagos;
    }

    public JTextField getTxtAtuBolsaMedico() {
        return txtAtuBolsaMedico;
    }

    public JTextField getTxtImpBolsaMedico() {
        return txtImpBolsaMedico;
    }

    public JTextField getTxtSomBolsaMedico() {
        return txtSomBolsaMedico;
    }

    public JTextField getTxtAtuSemRetencao() {
        return txtAtuSemRetencao;
    }

    public JTextField getTxtImpSemRetencao() {
        return txtImpSemRetencao;
    }

    public JTextField getTxtSomSemRetencao() {
        return txtSomSemRetencao;
    }

    public JTextField getTxtAtuJurosAtrasoRem() {
        return txtAtuJurosAtrasoRem;
    }

    public JTextField getTxtImpJurosAtrasoRem() {
        return txtImpJurosAtrasoRem;
    }

    public JTextField getTxtSomJurosAtrasoRem() {
        return txtSomJurosAtrasoRem;
    }

    public JTextField getTxtAtuResgatePrevMolest() {
        return txtAtuResgatePrevMolest;
    }

    public JTextField getTxtImpResgatePrevMolest() {
        return txtImpResgatePrevMolest;
    }

    public JTextField getTxtSomResgatePrevMolest() {
        return txtSomResgatePrevMolest;
    }

    public JTextField getTxtAtuOutros() {
        return txtAtuOutros;
    }

    public JTextField getTxtImpOutros() {
        return txtImpOutros;
    }

    public JTextField getTxtSomOutros() {
        return txtSomOutros;
    }
}
