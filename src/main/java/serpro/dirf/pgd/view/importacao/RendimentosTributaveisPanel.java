/*
 * Builds a read-only Swing panel that lays out a grid of monetary fields side by side, in three
 * rows: "Base (atual)", "Arquivo (importado)" and "Consolidados (soma)". An outer FormLayout gives
 * a single growing cell that holds the inner panelValores. The inner panelValores uses a second
 * FormLayout with a label column and eight fixed 60dlu data columns. The constructor creates and
 * places every label, separator and field, and the panel computes nothing itself. Callers fetch
 * the fields through the getters and set their text, so all data flows in from outside and none
 * flows back.
 */
package serpro.dirf.pgd.view.importacao;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.jdesktop.swingx.JXLabel;

import serpro.dirf.pgd.util.AplicarTema;

/**
 * Keeps no values of its own, only component references. Each JTextField is created once in the
 * constructor and handed out by a getter, so whatever text a caller writes into one is what the
 * grid shows.
 */
public class RendimentosTributaveisPanel extends JPanel {

    /**
     * The only child added to this panel. Every label, separator and field below is added to it,
     * not to this panel, so layout constraints refer to its grid.
     */
    private org.jdesktop.swingx.JXPanel panelValores;
    private org.jdesktop.swingx.JXPanel panelRendimentosTributaveis;
    private org.jdesktop.swingx.JXPanel panelCompensacao;
    private org.jdesktop.swingx.JXPanel panelAuxiliar;
    private org.jdesktop.swingx.JXLabel lblValores;
    private org.jdesktop.swingx.JXLabel lblBaseatual;
    private org.jdesktop.swingx.JXLabel lblArquivoimportado;
    private org.jdesktop.swingx.JXLabel lblConsolidadossoma;
    private org.jdesktop.swingx.JXLabel lblRendimentoTributvel;
    /**
     * Field names encode row and column. The Atu prefix goes in row 5 (current base), Imp in row 9
     * (imported file) and Som in row 13 (consolidated sum). The suffix picks the data column that
     * matches the header above it.
     */
    private javax.swing.JTextField txtAtuTributavel;
    private javax.swing.JTextField txtImpTributavel;
    private javax.swing.JTextField txtSomTributavel;
    private org.jdesktop.swingx.JXLabel lblPensoAposentOu;
    private org.jdesktop.swingx.JXLabel lblprevidnciaoficial;
    private org.jdesktop.swingx.JXLabel lblprevidnciaPriveFapi;
    private org.jdesktop.swingx.JXLabel lblDependentes;
    private org.jdesktop.swingx.JXLabel lblpensoalimentcia;
    private org.jdesktop.swingx.JXLabel lblDesconto;
    private org.jdesktop.swingx.JXLabel lblSimplificado;
    private org.jdesktop.swingx.JXLabel lblimpostoretido;
    private javax.swing.JTextField txtAtuPensaoAposentadoria;
    private javax.swing.JTextField txtImpPensaoAposentadoria;
    private javax.swing.JTextField txtSomPensaoAposentadoria;
    private javax.swing.JTextField txtAtuPrevOficial;
    private javax.swing.JTextField txtImpPrevOficial;
    private javax.swing.JTextField txtSomPrevOficial;
    private javax.swing.JTextField txtAtuPrevPrivada;
    private javax.swing.JTextField txtImpPrevPrivada;
    private javax.swing.JTextField txtSomPrevPrivada;
    private javax.swing.JTextField txtAtuDependentes;
    private javax.swing.JTextField txtImpDependentes;
    private javax.swing.JTextField txtSomDependentes;
    private javax.swing.JTextField txtAtuPensaoAlimenticia;
    private javax.swing.JTextField txtImpPensaoAlimenticia;
    private javax.swing.JTextField txtSomPensaoAlimenticia;
    private javax.swing.JTextField txtAtuDescontoSimplificado;
    private javax.swing.JTextField txtImpDescontoSimplificado;
    private javax.swing.JTextField txtSomDescontoSimplificado;
    private javax.swing.JTextField txtAtuRetido;
    private javax.swing.JTextField txtImpRetido;
    private javax.swing.JTextField txtSomRetido;
    /**
     * The two separators sit in the gap-framed rows 7 and 11, drawing a rule between the current,
     * imported and consolidated rows.
     */
    private javax.swing.JSeparator separatorAtual;
    private javax.swing.JSeparator separatorImportado;
    /**
     * These labels supply the second line of the two-line column headers in grid row 3. Their
     * names do not always match their text, so check the setText call when editing a header.
     */
    private JXLabel lblTributvel;
    private JXLabel lblOuMolstiaGrave;
    private JXLabel lblOficial;
    private JXLabel lblEFapi;
    private JXLabel lblAlimentcia;
    private JXLabel lblRetido;
    
    /**
     * Builds the whole component tree in a single pass. Nothing is populated here, so every field
     * stays empty until a caller sets its text through a getter. The order of the add calls does
     * not affect placement, because each component carries an explicit "column, row" constraint
     * string.
     */
    public RendimentosTributaveisPanel() {
        // Outer grid of three columns (gap, default:grow, gap) by three rows (gap, default:grow,
        // gap). Cell 2,2 is the only growing cell, so panelValores takes all extra space while a
        // related-gap margin stays on every side.
        setLayout(new FormLayout(new ColumnSpec[] {
                FormSpecs.RELATED_GAP_COLSPEC,
                ColumnSpec.decode("default:grow"),
                FormSpecs.RELATED_GAP_COLSPEC,},
            new RowSpec[] {
                FormSpecs.RELATED_GAP_ROWSPEC,
                RowSpec.decode("default:grow"),
                FormSpecs.RELATED_GAP_ROWSPEC,}));
        
        // Created and themed before it is added, so any appearance that AplicarTema.painel sets is
        // in place before the panel is first shown.
        panelValores = new org.jdesktop.swingx.JXPanel();
        AplicarTema.painel(panelValores, false);
        add(panelValores, "2, 2, fill, fill");
        // Inner grid of 18 columns. Column 2 is a default-width column for the row captions, and
        // columns 4, 6, 8, 10, 12, 14, 16 and 18 are fixed 60dlu data columns, each preceded by a
        // related gap. Rows 2 and 3 are back-to-back default rows with no gap, so a header can
        // span two lines. Rows 5, 9 and 13 hold the data, and rows 7 and 11 hold separators.
        // Adding a data column means adding a gap/60dlu pair here and then shifting every
        // constraint to its right by two.
        panelValores.setLayout(new com.jgoodies.forms.layout.FormLayout(
            new com.jgoodies.forms.layout.ColumnSpec[] {
                com.jgoodies.forms.layout.FormSpecs.RELATED_GAP_COLSPEC,
                com.jgoodies.forms.layout.FormSpecs.DEFAULT_COLSPEC,
                com.jgoodies.forms.layout.FormSpecs.RELATED_GAP_COLSPEC,
                com.jgoodies.forms.layout.ColumnSpec.decode("60dlu"),
                com.jgoodies.forms.layout.FormSpecs.RELATED_GAP_COLSPEC,
                com.jgoodies.forms.layout.ColumnSpec.decode("60dlu"),
                com.jgoodies.forms.layout.FormSpecs.RELATED_GAP_COLSPEC,
                com.jgoodies.forms.layout.ColumnSpec.decode("60dlu"),
                com.jgoodies.forms.layout.FormSpecs.RELATED_GAP_COLSPEC,
                com.jgoodies.forms.layout.ColumnSpec.decode("60dlu"),
                com.jgoodies.forms.layout.FormSpecs.RELATED_GAP_COLSPEC,
                com.jgoodies.forms.layout.ColumnSpec.decode("60dlu"),
                com.jgoodies.forms.layout.FormSpecs.RELATED_GAP_COLSPEC,
                com.jgoodies.forms.layout.ColumnSpec.decode("60dlu"),
                com.jgoodies.forms.layout.FormSpecs.RELATED_GAP_COLSPEC,
                com.jgoodies.forms.layout.ColumnSpec.decode("60dlu"),
                com.jgoodies.forms.layout.FormSpecs.RELATED_GAP_COLSPEC,
                com.jgoodies.forms.layout.ColumnSpec.decode("60dlu"),
            },
            new com.jgoodies.forms.layout.RowSpec[] {
                com.jgoodies.forms.layout.FormSpecs.RELATED_GAP_ROWSPEC,
                com.jgoodies.forms.layout.FormSpecs.DEFAULT_ROWSPEC,
                com.jgoodies.forms.layout.FormSpecs.DEFAULT_ROWSPEC,
                com.jgoodies.forms.layout.FormSpecs.RELATED_GAP_ROWSPEC,
                com.jgoodies.forms.layout.FormSpecs.DEFAULT_ROWSPEC,
                com.jgoodies.forms.layout.FormSpecs.RELATED_GAP_ROWSPEC,
                com.jgoodies.forms.layout.FormSpecs.DEFAULT_ROWSPEC,
                com.jgoodies.forms.layout.FormSpecs.RELATED_GAP_ROWSPEC,
                com.jgoodies.forms.layout.FormSpecs.DEFAULT_ROWSPEC,
                com.jgoodies.forms.layout.FormSpecs.RELATED_GAP_ROWSPEC,
                com.jgoodies.forms.layout.FormSpecs.DEFAULT_ROWSPEC,
                com.jgoodies.forms.layout.FormSpecs.RELATED_GAP_ROWSPEC,
                com.jgoodies.forms.layout.FormSpecs.DEFAULT_ROWSPEC,
            }));

        // Caption over the row-label column. It is right-aligned so that it lines up with the
        // right-aligned row captions in column 2 below it.
        lblValores = new org.jdesktop.swingx.JXLabel();
        lblValores.setHorizontalAlignment(SwingConstants.RIGHT);
        lblValores.setText("Valores");
        panelValores.add(lblValores, "2, 2");
        
        // First line of the header for column 4. Line two ("Tributável") goes in row 3 of the same
        // column, and the other headers follow this row-2/row-3 split.
        lblRendimentoTributvel = new org.jdesktop.swingx.JXLabel();
        lblRendimentoTributvel.setHorizontalAlignment(SwingConstants.CENTER);
        // JXLabel's text alignment applies to text wrapped inside the label.
        // setHorizontalAlignment positions the text block within the cell, so both settings keep
        // the caption centered.
        lblRendimentoTributvel.setTextAlignment(JXLabel.TextAlignment.CENTER);
        lblRendimentoTributvel.setText("Rendimento");
        panelValores.add(lblRendimentoTributvel, "4, 2");

        lblPensoAposentOu = new org.jdesktop.swingx.JXLabel();
        lblPensoAposentOu.setHorizontalAlignment(SwingConstants.CENTER);
        lblPensoAposentOu.setText("Pensão, Aposent.");
        panelValores.add(lblPensoAposentOu, "6, 2");

        lblprevidnciaoficial = new org.jdesktop.swingx.JXLabel();
        lblprevidnciaoficial.setHorizontalAlignment(SwingConstants.CENTER);
        lblprevidnciaoficial.setText("Previdência");
        panelValores.add(lblprevidnciaoficial, "8, 2");

        lblprevidnciaPriveFapi = new org.jdesktop.swingx.JXLabel();
        lblprevidnciaPriveFapi.setHorizontalAlignment(SwingConstants.CENTER);
        lblprevidnciaPriveFapi.setText("Previdência");
        panelValores.add(lblprevidnciaPriveFapi, "10, 2");

        // Column 12 only gets a row-2 label. Row 3 is left empty there, so this header shows as a
        // single line.
        lblDependentes = new org.jdesktop.swingx.JXLabel();
        lblDependentes.setHorizontalAlignment(SwingConstants.CENTER);
        lblDependentes.setText("Dependentes");
        panelValores.add(lblDependentes, "12, 2");

        lblpensoalimentcia = new org.jdesktop.swingx.JXLabel();
        lblpensoalimentcia.setHorizontalAlignment(SwingConstants.CENTER);
        lblpensoalimentcia.setText("Pensão");
        panelValores.add(lblpensoalimentcia, "14, 2");
        
        lblDesconto = new org.jdesktop.swingx.JXLabel();
        lblDesconto.setHorizontalAlignment(SwingConstants.CENTER);
        lblDesconto.setText("Desconto");
        panelValores.add(lblDesconto, "16, 2");

        lblimpostoretido = new org.jdesktop.swingx.JXLabel();
        lblimpostoretido.setHorizontalAlignment(SwingConstants.CENTER);
        lblimpostoretido.setText("Imposto");
        panelValores.add(lblimpostoretido, "18, 2");

        // Completes the column-4 header started by lblRendimentoTributvel in row 2, giving
        // "Rendimento" over "Tributável".
        lblTributvel = new JXLabel();
        lblTributvel.setTextAlignment(JXLabel.TextAlignment.CENTER);
        lblTributvel.setText("Tributável");
        lblTributvel.setHorizontalAlignment(SwingConstants.CENTER);
        panelValores.add(lblTributvel, "4, 3");
        
        lblOuMolstiaGrave = new JXLabel();
        lblOuMolstiaGrave.setText("ou Moléstia Grave");
        lblOuMolstiaGrave.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        panelValores.add(lblOuMolstiaGrave, "6, 3");
        
        lblOficial = new JXLabel();
        lblOficial.setText("Oficial");
        lblOficial.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        panelValores.add(lblOficial, "8, 3");
        
        // Completes the column-10 header, so "Previdência" in row 2 reads as "Previdência
        // Complementar".
        lblEFapi = new JXLabel();
        lblEFapi.setText("Complementar");
        lblEFapi.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        panelValores.add(lblEFapi, "10, 3");
        
        lblAlimentcia = new JXLabel();
        lblAlimentcia.setText("Alimentícia");
        lblAlimentcia.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        panelValores.add(lblAlimentcia, "14, 3");
        
        lblSimplificado = new org.jdesktop.swingx.JXLabel();
        lblSimplificado.setHorizontalAlignment(SwingConstants.CENTER);
        lblSimplificado.setText("Simplificado");
        panelValores.add(lblSimplificado, "16, 3");
       
        lblRetido = new JXLabel();
        lblRetido.setText("Retido");
        lblRetido.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        panelValores.add(lblRetido, "18, 3");
        
        // Row caption for the first data row. The "right, default" constraint aligns it against
        // the data columns instead of stretching it across column 2.
        lblBaseatual = new org.jdesktop.swingx.JXLabel();
        lblBaseatual.setText("Base (atual)");
        panelValores.add(lblBaseatual, "2, 5, right, default");

        // The current-base value for column 4. Each data field in the three rows repeats the same
        // setup: disabled, non-editable, right-aligned, with black disabled text.
        txtAtuTributavel = new javax.swing.JTextField();
        // A disabled field normally paints its text in a greyed colour. Forcing black keeps the
        // displayed amounts as readable as normal text while still blocking input.
        txtAtuTributavel.setDisabledTextColor(Color.BLACK);
        // 4 is the value of SwingConstants.RIGHT, the same constant the other fields pass as
        // JTextField.RIGHT, so the amounts are right-aligned in every column.
        txtAtuTributavel.setHorizontalAlignment(4);
        // Disabling and also marking the field non-editable means the user cannot type here. The
        // value can only change through setText from code that holds the reference via a getter.
        txtAtuTributavel.setEnabled(false);
        txtAtuTributavel.setEditable(false);
        // "fill, default" stretches the field horizontally to the full 60dlu column width, keeping
        // the default row height.
        panelValores.add(txtAtuTributavel, "4, 5, fill, default");
        // In a fixed 60dlu column with fill alignment, the column spec rather than this
        // preferred-width hint decides the width. The hint only matters if the column spec is
        // changed to a content-sized one.
        txtAtuTributavel.setColumns(10);

        txtAtuPensaoAposentadoria = new javax.swing.JTextField();
        // Not focusable, so the tab key passes over these display-only fields.
        txtAtuPensaoAposentadoria.setFocusable(false);
        txtAtuPensaoAposentadoria.setDisabledTextColor(Color.BLACK);
        txtAtuPensaoAposentadoria.setHorizontalAlignment(JTextField.RIGHT);
        txtAtuPensaoAposentadoria.setEnabled(false);
        txtAtuPensaoAposentadoria.setEditable(false);
        panelValores.add(txtAtuPensaoAposentadoria, "6, 5, fill, default");
        txtAtuPensaoAposentadoria.setColumns(10);

        txtAtuPrevOficial = new javax.swing.JTextField();
        txtAtuPrevOficial.setFocusable(false);
        txtAtuPrevOficial.setDisabledTextColor(Color.BLACK);
        txtAtuPrevOficial.setHorizontalAlignment(JTextField.RIGHT);
        txtAtuPrevOficial.setEnabled(false);
        txtAtuPrevOficial.setEditable(false);
        panelValores.add(txtAtuPrevOficial, "8, 5, fill, default");
        txtAtuPrevOficial.setColumns(10);

        txtAtuPrevPrivada = new JTextField();
        txtAtuPrevPrivada.setFocusable(false);
        txtAtuPrevPrivada.setDisabledTextColor(Color.BLACK);
        txtAtuPrevPrivada.setHorizontalAlignment(4);
        txtAtuPrevPrivada.setEnabled(false);
        txtAtuPrevPrivada.setEditable(false);
        panelValores.add(txtAtuPrevPrivada, "10, 5, fill, default");
        txtAtuPrevPrivada.setColumns(10);
        
        txtAtuDependentes = new javax.swing.JTextField();
        txtAtuDependentes.setFocusable(false);
        txtAtuDependentes.setDisabledTextColor(Color.BLACK);
        txtAtuDependentes.setHorizontalAlignment(JTextField.RIGHT);
        txtAtuDependentes.setEnabled(false);
        txtAtuDependentes.setEditable(false);
        panelValores.add(txtAtuDependentes, "12, 5, fill, default");
        txtAtuDependentes.setColumns(10);

        txtAtuPensaoAlimenticia = new javax.swing.JTextField();
        txtAtuPensaoAlimenticia.setFocusable(false);
        txtAtuPensaoAlimenticia.setDisabledTextColor(Color.BLACK);
        txtAtuPensaoAlimenticia.setHorizontalAlignment(JTextField.RIGHT);
        txtAtuPensaoAlimenticia.setEnabled(false);
        txtAtuPensaoAlimenticia.setEditable(false);
        panelValores.add(txtAtuPensaoAlimenticia, "14, 5, fill, default");
        txtAtuPensaoAlimenticia.setColumns(10);
        
        txtAtuDescontoSimplificado = new javax.swing.JTextField();
        txtAtuDescontoSimplificado.setFocusable(false);
        txtAtuDescontoSimplificado.setDisabledTextColor(Color.BLACK);
        txtAtuDescontoSimplificado.setHorizontalAlignment(JTextField.RIGHT);
        txtAtuDescontoSimplificado.setEnabled(false);
        txtAtuDescontoSimplificado.setEditable(false);
        panelValores.add(txtAtuDescontoSimplificado, "16, 5, fill, default");
        txtAtuDescontoSimplificado.setColumns(10);
        
        txtAtuRetido = new javax.swing.JTextField();
        txtAtuRetido.setFocusable(false);
        txtAtuRetido.setDisabledTextColor(Color.BLACK);
        txtAtuRetido.setHorizontalAlignment(JTextField.RIGHT);
        txtAtuRetido.setEnabled(false);
        txtAtuRetido.setEditable(false);
        panelValores.add(txtAtuRetido, "18, 5, fill, default");
        txtAtuRetido.setColumns(10);

        // Spans from the caption column across the data columns in row 7, separating the
        // current-base row from the imported row.
        separatorAtual = new javax.swing.JSeparator();
        panelValores.add(separatorAtual, "2, 7, 15, 1");
        
        // Row caption for the second data row (row 9), which holds the values read from the
        // imported file, in the same column order as row 5.
        lblArquivoimportado = new org.jdesktop.swingx.JXLabel();
        lblArquivoimportado.setText("Arquivo (importado)");
        panelValores.add(lblArquivoimportado, "2, 9, right, default");
        
        // Imported value for column 4. It sits directly under txtAtuTributavel so that the two
        // values can be compared by column.
        txtImpTributavel = new javax.swing.JTextField();
        txtImpTributavel.setFocusable(false);
        txtImpTributavel.setDisabledTextColor(Color.BLACK);
        // An empty tooltip string is set explicitly. No other field in the grid sets one.
        txtImpTributavel.setToolTipText("");
        txtImpTributavel.setHorizontalAlignment(4);
        txtImpTributavel.setEnabled(false);
        txtImpTributavel.setEditable(false);
        panelValores.add(txtImpTributavel, "4, 9, fill, default");
        txtImpTributavel.setColumns(10);

        txtImpPensaoAposentadoria = new javax.swing.JTextField();
        txtImpPensaoAposentadoria.setFocusable(false);
        txtImpPensaoAposentadoria.setDisabledTextColor(Color.BLACK);
        txtImpPensaoAposentadoria.setHorizontalAlignment(JTextField.RIGHT);
        txtImpPensaoAposentadoria.setEnabled(false);
        txtImpPensaoAposentadoria.setEditable(false);
        panelValores.add(txtImpPensaoAposentadoria, "6, 9, fill, default");
        txtImpPensaoAposentadoria.setColumns(10);

        txtImpPrevOficial = new javax.swing.JTextField();
        txtImpPrevOficial.setFocusable(false);
        txtImpPrevOficial.setDisabledTextColor(Color.BLACK);
        txtImpPrevOficial.setHorizontalAlignment(JTextField.RIGHT);
        txtImpPrevOficial.setEnabled(false);
        txtImpPrevOficial.setEditable(false);
        panelValores.add(txtImpPrevOficial, "8, 9, fill, default");
        txtImpPrevOficial.setColumns(10);

        txtImpPrevPrivada = new JTextField();
        txtImpPrevPrivada.setFocusable(false);
        txtImpPrevPrivada.setDisabledTextColor(Color.BLACK);
        txtImpPrevPrivada.setHorizontalAlignment(JTextField.RIGHT);
        txtImpPrevPrivada.setEnabled(false);
        txtImpPrevPrivada.setEditable(false);
        panelValores.add(txtImpPrevPrivada, "10, 9, fill, default");
        txtImpPrevPrivada.setColumns(10);
        
        txtImpDependentes = new javax.swing.JTextField();
        txtImpDependentes.setFocusable(false);
        txtImpDependentes.setDisabledTextColor(Color.BLACK);
        txtImpDependentes.setHorizontalAlignment(JTextField.RIGHT);
        txtImpDependentes.setEnabled(false);
        txtImpDependentes.setEditable(false);
        panelValores.add(txtImpDependentes, "12, 9, fill, default");
        txtImpDependentes.setColumns(10);

        txtImpPensaoAlimenticia = new javax.swing.JTextField();
        txtImpPensaoAlimenticia.setFocusable(false);
        txtImpPensaoAlimenticia.setDisabledTextColor(Color.BLACK);
        txtImpPensaoAlimenticia.setHorizontalAlignment(JTextField.RIGHT);
        txtImpPensaoAlimenticia.setEnabled(false);
        txtImpPensaoAlimenticia.setEditable(false);
        panelValores.add(txtImpPensaoAlimenticia, "14, 9, fill, default");
        txtImpPensaoAlimenticia.setColumns(10);
        
        txtImpDescontoSimplificado = new javax.swing.JTextField();
        txtImpDescontoSimplificado.setFocusable(false);
        txtImpDescontoSimplificado.setDisabledTextColor(Color.BLACK);
        txtImpDescontoSimplificado.setHorizontalAlignment(JTextField.RIGHT);
        txtImpDescontoSimplificado.setEnabled(false);
        txtImpDescontoSimplificado.setEditable(false);
        panelValores.add(txtImpDescontoSimplificado, "16, 9, fill, default");
        txtImpDescontoSimplificado.setColumns(10);
        
        txtImpRetido = new javax.swing.JTextField();
        txtImpRetido.setFocusable(false);
        txtImpRetido.setDisabledTextColor(Color.BLACK);
        txtImpRetido.setHorizontalAlignment(JTextField.RIGHT);
        txtImpRetido.setEnabled(false);
        txtImpRetido.setEditable(false);
        panelValores.add(txtImpRetido, "18, 9, fill, default");
        txtImpRetido.setColumns(10);

        // Second rule, in row 11, between the imported row and the consolidated row.
        separatorImportado = new javax.swing.JSeparator();
        panelValores.add(separatorImportado, "2, 11, 15, 1");
        

        // Row caption for the third data row (row 13). The panel itself does no adding, so the
        // values in these fields are whatever callers put there.
        lblConsolidadossoma = new org.jdesktop.swingx.JXLabel();
        lblConsolidadossoma.setText("Consolidados (soma)");
        panelValores.add(lblConsolidadossoma, "2, 13, right, default");
        
        // Consolidated value for column 4. Like every Som field, it is only ever written from
        // outside through getTxtSomTributavel.
        txtSomTributavel = new javax.swing.JTextField();
        txtSomTributavel.setFocusable(false);
        txtSomTributavel.setDisabledTextColor(Color.BLACK);
        txtSomTributavel.setHorizontalAlignment(4);
        txtSomTributavel.setEnabled(false);
        txtSomTributavel.setEditable(false);
        panelValores.add(txtSomTributavel, "4, 13, fill, default");
        txtSomTributavel.setColumns(10);

        txtSomPensaoAposentadoria = new javax.swing.JTextField();
        txtSomPensaoAposentadoria.setFocusable(false);
        txtSomPensaoAposentadoria.setDisabledTextColor(Color.BLACK);
        txtSomPensaoAposentadoria.setHorizontalAlignment(JTextField.RIGHT);
        txtSomPensaoAposentadoria.setEnabled(false);
        txtSomPensaoAposentadoria.setEditable(false);
        panelValores.add(txtSomPensaoAposentadoria, "6, 13, fill, default");
        txtSomPensaoAposentadoria.setColumns(10);

        txtSomPrevOficial = new javax.swing.JTextField();
        txtSomPrevOficial.setFocusable(false);
        txtSomPrevOficial.setDisabledTextColor(Color.BLACK);
        txtSomPrevOficial.setHorizontalAlignment(JTextField.RIGHT);
        txtSomPrevOficial.setEnabled(false);
        txtSomPrevOficial.setEditable(false);
        panelValores.add(txtSomPrevOficial, "8, 13, fill, default");
        txtSomPrevOficial.setColumns(10);

        txtSomPrevPrivada = new JTextField();
        txtSomPrevPrivada.setFocusable(false);
        txtSomPrevPrivada.setDisabledTextColor(Color.BLACK);
        txtSomPrevPrivada.setHorizontalAlignment(JTextField.RIGHT);
        txtSomPrevPrivada.setEnabled(false);
        txtSomPrevPrivada.setEditable(false);
        panelValores.add(txtSomPrevPrivada, "10, 13, fill, default");
        txtSomPrevPrivada.setColumns(10);
        
        txtSomDependentes = new javax.swing.JTextField();
        txtSomDependentes.setFocusable(false);
        txtSomDependentes.setDisabledTextColor(Color.BLACK);
        txtSomDependentes.setHorizontalAlignment(JTextField.RIGHT);
        txtSomDependentes.setEnabled(false);
        txtSomDependentes.setEditable(false);
        panelValores.add(txtSomDependentes, "12, 13, fill, default");
        txtSomDependentes.setColumns(10);

        txtSomPensaoAlimenticia = new javax.swing.JTextField();
        txtSomPensaoAlimenticia.setFocusable(false);
        txtSomPensaoAlimenticia.setDisabledTextColor(Color.BLACK);
        txtSomPensaoAlimenticia.setHorizontalAlignment(JTextField.RIGHT);
        txtSomPensaoAlimenticia.setEnabled(false);
        txtSomPensaoAlimenticia.setEditable(false);
        panelValores.add(txtSomPensaoAlimenticia, "14, 13, fill, default");
        txtSomPensaoAlimenticia.setColumns(10);
        
        txtSomDescontoSimplificado = new javax.swing.JTextField();
        txtSomDescontoSimplificado.setFocusable(false);
        txtSomDescontoSimplificado.setDisabledTextColor(Color.BLACK);
        txtSomDescontoSimplificado.setHorizontalAlignment(JTextField.RIGHT);
        txtSomDescontoSimplificado.setEnabled(false);
        txtSomDescontoSimplificado.setEditable(false);
        panelValores.add(txtSomDescontoSimplificado, "16, 13, fill, default");
        txtSomDescontoSimplificado.setColumns(10);
        
        txtSomRetido = new javax.swing.JTextField();
        txtSomRetido.setFocusable(false);
        txtSomRetido.setDisabledTextColor(Color.BLACK);
        txtSomRetido.setHorizontalAlignment(JTextField.RIGHT);
        txtSomRetido.setEnabled(false);
        txtSomRetido.setEditable(false);
        panelValores.add(txtSomRetido, "18, 13, fill, default");
        // The last field placed, which completes row 13. At this point all 24 data fields exist,
        // so the getters below never return null once the constructor has finished.
        txtSomRetido.setColumns(10);      
    }

    /**
     * Each of the 24 data fields has exactly one getter, and none of them copies anything. Callers
     * receive the live component, so calling setText on the returned field updates the grid in
     * place, and the call belongs on the Swing event thread like any other component update.
     */
    public javax.swing.JTextField getTxtAtuTributavel() {
        return txtAtuTributavel;
    }

    /**
     * Returns the field at column 8, row 5.
     */
    public JTextField getTxtAtuPrevOficial() {
        return txtAtuPrevOficial;
    }

    /**
     * Returns the field at column 14, row 5.
     */
    public JTextField getTxtAtuPensaoAlimenticia() {
        return txtAtuPensaoAlimenticia;
    }

    /**
     * Returns the field at column 10, row 5.
     */
    public JTextField getTxtAtuPrevPrivada() {
        return txtAtuPrevPrivada;
    }

    /**
     * Returns the field at column 12, row 5.
     */
    public JTextField getTxtAtuDependentes() {
        return txtAtuDependentes;
    }

    /**
     * Returns the field at column 6, row 5.
     */
    public JTextField getTxtAtuPensaoAposentadoria() {
        return txtAtuPensaoAposentadoria;
    }

    /**
     * Returns the field at column 18, row 5.
     */
    public JTextField getTxtAtuRetido() {
        return txtAtuRetido;
    }

    /**
     * The Imp getters give access to row 9, the imported-file row. Callers pair each one with the
     * Atu getter of the same suffix, which returns the field directly above it.
     */
    public javax.swing.JTextField getTxtImpPensaoAposentadoria() {
        return txtImpPensaoAposentadoria;
    }

    /**
     * Returns the field at column 10, row 9.
     */
    public javax.swing.JTextField getTxtImpPrevPrivada() {
        return txtImpPrevPrivada;
    }

    /**
     * Returns the field at column 12, row 9.
     */
    public javax.swing.JTextField getTxtImpDependentes() {
        return txtImpDependentes;
    }

    /**
     * Returns the field at column 8, row 9.
     */
    public javax.swing.JTextField getTxtImpPrevOficial() {
        return txtImpPrevOficial;
    }

    /**
     * Returns the field at column 18, row 9.
     */
    public javax.swing.JTextField getTxtImpRetido() {
        return txtImpRetido;
    }

    /**
     * Returns the field at column 14, row 9.
     */
    public javax.swing.JTextField getTxtImpPensaoAlimenticia() {
        return txtImpPensaoAlimenticia;
    }

    /**
     * Returns the field at column 4, row 9.
     */
    public javax.swing.JTextField getTxtImpTributavel() {
        return txtImpTributavel;
    }

    /**
     * The Som getters give access to row 13. Any total shown there must be computed and written by
     * the caller, since nothing in this class links the three rows.
     */
    public javax.swing.JTextField getTxtSomPensaoAposentadoria() {
        return txtSomPensaoAposentadoria;
    }

    /**
     * Returns the field at column 8, row 13.
     */
    public javax.swing.JTextField getTxtSomPrevOficial() {
        return txtSomPrevOficial;
    }

    /**
     * Returns the field at column 10, row 13.
     */
    public javax.swing.JTextField getTxtSomPrevPrivada() {
        return txtSomPrevPrivada;
    }

    /**
     * Returns the field at column 4, row 13.
     */
    public JTextField getTxtSomTributavel() {
        return txtSomTributavel;
    }

    /**
     * Returns the field at column 12, row 13.
     */
    public javax.swing.JTextField getTxtSomDependentes() {
        return txtSomDependentes;
    }

    /**
     * Returns the field at column 14, row 13.
     */
    public javax.swing.JTextField getTxtSomPensaoAlimenticia() {
        return txtSomPensaoAlimenticia;
    }

    /**
     * Returns the field at column 18, row 13.
     */
    public JTextField getTxtSomRetido() {
        return txtSomRetido;
    }

    /**
     * The three DescontoSimplificado getters cover column 16 in rows 5, 9 and 13. They follow the
     * same row order as the other suffixes, but they are listed last.
     */
    public JTextField getTxtAtuDescontoSimplificado() {
        return txtAtuDescontoSimplificado;
    }

    /**
     * Returns the field at column 16, row 9.
     */
    public JTextField getTxtImpDescontoSimplificado() {
        return txtImpDescontoSimplificado;
    }

    /**
     * Returns the field at column 16, row 13.
     */
    public JTextField getTxtSomDescontoSimplificado() {
        return txtSomDescontoSimplificado;
    }
}
