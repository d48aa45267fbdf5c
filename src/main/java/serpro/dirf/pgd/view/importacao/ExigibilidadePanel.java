/*
 * Builds a read-only Swing grid that compares eight values across three rows: the current base,
 * the imported file, and their consolidated sum. The constructor does all the work. It nests one
 * themed JXPanel inside this panel and places captions and text fields into JGoodies FormLayout
 * cells addressed by "column, row" strings. None of the fields can be edited and the panel
 * computes nothing, so the getters are the only way to get values in. Callers fetch a field and
 * set its text, and the sum row shows whatever they put there.
 */
package serpro.dirf.pgd.view.importacao;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;

import serpro.dirf.pgd.util.AplicarTema;

public class ExigibilidadePanel extends JPanel {
    /**
     * Sole child of this panel and the container for every caption, field and separator. Columns 4
     * to 18 hold the value columns, and rows 5, 9 and 13 hold the three value rows.
     */
    private JXPanel                panelValores;
    private JXPanel                panelRendimentosTributaveis;
    private JXPanel                panelCompensacao;
    private JXPanel                panel4;
    private JXLabel 			   lblValores;
    private JXLabel                lblBaseatual;
    private JXLabel                lblArquivoimportado;
    private JXLabel                lblConsolidadossoma;
    private JXLabel                lblRendimentos;
    /**
     * Field names follow one scheme. The Atu prefix is the base row (grid row 5), Imp is the
     * imported row (row 9) and Som is the sum row (row 13). The suffix picks the column, so one
     * suffix names the same column in all three rows.
     */
    private JTextField             txtAtuRendimentos;
    private JTextField             txtImpRendimentos;
    private JTextField             txtSomRendimentos;
    private JXLabel                lblPrevidenciaOficial;
    private JXLabel                lblPrevidenciaComplementar;
    private JXLabel                lblDependentes;
    private JXLabel                lblpensoalimentcia;
    private JXLabel                lblDesconto;
    private JXLabel                lblSimplificado;
    private JXLabel                lblimpostoretido;
    private JTextField             txtAtuPrevOficial;
    private JTextField             txtImpPrevOficial;
    private JTextField             txtSomPrevOficial;
    private JTextField             txtAtuPrevComplementar;
    private JTextField             txtImpPrevComplementar;
    private JTextField             txtSomPrevComplementar;
    private JTextField             txtAtuDependentes;
    private JTextField             txtImpDependentes;
    private JTextField             txtSomDependentes;
    private JTextField             txtAtuPensaoAlimenticia;
    private JTextField             txtImpPensaoAlimenticia;
    private JTextField             txtSomPensaoAlimenticia;
    private JTextField             txtAtuDescontoSimplificado;
    private JTextField             txtImpDescontoSimplificado;
    private JTextField             txtSomDescontoSimplificado;
    private JTextField             txtAtuRetido;
    private JTextField             txtImpRetido;
    private JTextField             txtSomRetido;
    /**
     * The two separators divide the three value rows. They sit alone in grid rows 7 and 11.
     */
    private JSeparator             separatorAtual;
    private JSeparator             separatorImportado;
    private JXLabel                lblOficial;
    private JXLabel                lblComplementar;
    private JXLabel                lblAlimentcia;
    private JXLabel                lblRetido;
    private JXLabel                lblDeposito;
    private JXLabel                lblJudicial;
    private JTextField             txtAtuDepositoJudicial;
    private JTextField             txtImpDepositoJudicial;
    private JTextField             txtSomDepositoJudicial;

    /**
     * Components are added in the order header lines, base row, separator, imported row,
     * separator, sum row. The order only matters for focus order, because each cell position comes
     * from its constraint string.
     */
    public ExigibilidadePanel() {

        // Gap, growing column, gap in both directions. Cell 2,2 is the only one that takes extra
        // space, so panelValores gets a related-gap border and grows with the panel.
        setLayout(new FormLayout(new ColumnSpec[] {FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("default:grow"), FormSpecs.RELATED_GAP_COLSPEC,}, new RowSpec[] {FormSpecs.RELATED_GAP_ROWSPEC, RowSpec.decode("default:grow"), FormSpecs.RELATED_GAP_ROWSPEC,}));

        panelValores = new JXPanel();
        AplicarTema.painel(panelValores, false);
        // The two fill values stretch panelValores over the whole growing cell, both across and
        // down.
        add(panelValores, "2, 2, fill, fill");

        // 18 columns: odd ones are related gaps, column 2 is a default-width caption column, and
        // the even columns 4 to 18 are eight value columns fixed at 60dlu. 13 rows: row 1 is a
        // gap, rows 2 and 3 are two header lines with no gap between them, and rows 5, 9 and 13
        // are the value rows. Rows 7 and 11 take the separators, with gaps in between. No column
        // grows, so width beyond the preferred size is left unused at the end of the grid.
        panelValores.setLayout(new FormLayout(new ColumnSpec[] {FormSpecs.RELATED_GAP_COLSPEC, FormSpecs.DEFAULT_COLSPEC, FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("60dlu"), FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("60dlu"), FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("60dlu"), FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("60dlu"), FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("60dlu"), FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("60dlu"), FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("60dlu"), FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("60dlu"),}, new RowSpec[] {FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC,}));

        // Sits above the row captions in column 2. Right alignment lines it up with the
        // right-aligned captions below.
        lblValores = new JXLabel();
        lblValores.setHorizontalAlignment(SwingConstants.RIGHT);
        lblValores.setText("Valores");
        panelValores.add(lblValores, "2, 2");

        lblRendimentos = new JXLabel();
        lblRendimentos.setHorizontalAlignment(SwingConstants.CENTER);
        lblRendimentos.setTextAlignment(JXLabel.TextAlignment.CENTER);
        // The html wrapper makes the label render its text as HTML. setTextAlignment only affects
        // how JXLabel lays out wrapped text, and this is the only header that sets it.
        lblRendimentos.setText("<html>Rendimentos</html>");
        panelValores.add(lblRendimentos, "4, 2");

        // Each header is split over rows 2 and 3 where it needs two words. Columns 6 and 8 both
        // show the same first word on row 2, and only their row-3 words tell them apart. Columns
        // 4, 10 and 16 have a header on row 2 only.
        lblPrevidenciaOficial = new JXLabel();
        lblPrevidenciaOficial.setHorizontalAlignment(SwingConstants.CENTER);
        lblPrevidenciaOficial.setText("Previdência");
        panelValores.add(lblPrevidenciaOficial, "6, 2");

        lblPrevidenciaComplementar = new JXLabel();
        lblPrevidenciaComplementar.setHorizontalAlignment(SwingConstants.CENTER);
        lblPrevidenciaComplementar.setText("Previdência");
        panelValores.add(lblPrevidenciaComplementar, "8, 2");

        lblDependentes = new JXLabel();
        lblDependentes.setHorizontalAlignment(SwingConstants.CENTER);
        lblDependentes.setText("<html>Dependentes</html>");
        panelValores.add(lblDependentes, "10, 2");

        lblpensoalimentcia = new JXLabel();
        lblpensoalimentcia.setHorizontalAlignment(SwingConstants.CENTER);
        lblpensoalimentcia.setText("Pensão");
        panelValores.add(lblpensoalimentcia, "12, 2");

        lblDesconto = new JXLabel();
        lblDesconto.setHorizontalAlignment(SwingConstants.CENTER);
        lblDesconto.setText("Desconto");
        panelValores.add(lblDesconto, "14, 2");

        lblimpostoretido = new JXLabel();
        lblimpostoretido.setHorizontalAlignment(SwingConstants.CENTER);
        lblimpostoretido.setText("IRRF");
        panelValores.add(lblimpostoretido, "16, 2");

        // Uses JXLabel.CENTER where the others use SwingConstants.CENTER. The value is the same,
        // since JXLabel inherits the constant through JLabel.
        lblDeposito = new JXLabel();
        lblDeposito.setText("Depósito");
        lblDeposito.setHorizontalAlignment(JXLabel.CENTER);
        panelValores.add(lblDeposito, "18, 2");

        // Second header line, row 3. Each label goes in the same column as its row-2 word so the
        // pair reads as one caption.
        lblOficial = new JXLabel();
        lblOficial.setText("Oficial");
        lblOficial.setHorizontalAlignment(JXLabel.CENTER);
        panelValores.add(lblOficial, "6, 3");

        lblComplementar = new JXLabel();
        lblComplementar.setText("Complementar");
        lblComplementar.setHorizontalAlignment(JXLabel.CENTER);
        panelValores.add(lblComplementar, "8, 3");

        lblAlimentcia = new JXLabel();
        lblAlimentcia.setText("Alimentícia");
        lblAlimentcia.setHorizontalAlignment(JXLabel.CENTER);
        panelValores.add(lblAlimentcia, "12, 3");

        lblSimplificado = new JXLabel();
        lblSimplificado.setHorizontalAlignment(SwingConstants.CENTER);
        lblSimplificado.setText("Simplificado");
        panelValores.add(lblSimplificado, "14, 3");

        lblJudicial = new JXLabel();
        lblJudicial.setText("Judicial");
        lblJudicial.setHorizontalAlignment(JXLabel.CENTER);
        panelValores.add(lblJudicial, "18, 3");

        // Row caption in column 2, row 5. "right, default" right-aligns the text against the value
        // columns and keeps its default height.
        lblBaseatual = new JXLabel();
        lblBaseatual.setText("Base (atual)");
        panelValores.add(lblBaseatual, "2, 5, right, default");

        // Same pattern for every value field. setEnabled(false) and setEditable(false) make it
        // display-only. setDisabledTextColor(Color.BLACK) keeps the text black instead of the
        // greyed disabled look. Right alignment lines up numeric amounts.
        txtAtuRendimentos = new JTextField();
        txtAtuRendimentos.setDisabledTextColor(Color.BLACK);
        txtAtuRendimentos.setHorizontalAlignment(SwingConstants.RIGHT);
        txtAtuRendimentos.setEnabled(false);
        txtAtuRendimentos.setEditable(false);
        panelValores.add(txtAtuRendimentos, "4, 5, fill, default");
        // setColumns only changes the preferred width. With "fill" in a fixed 60dlu column, the
        // cell width decides the field's width, so this does not resize the grid. Calling it after
        // add still works because the layout reads sizes when it runs.
        txtAtuRendimentos.setColumns(10);

        txtAtuPrevOficial = new JTextField();
        // setFocusable(false) keeps the field out of keyboard focus traversal, so tabbing does not
        // stop on these read-only values.
        txtAtuPrevOficial.setFocusable(false);
        txtAtuPrevOficial.setDisabledTextColor(Color.BLACK);
        txtAtuPrevOficial.setHorizontalAlignment(SwingConstants.RIGHT);
        txtAtuPrevOficial.setEnabled(false);
        txtAtuPrevOficial.setEditable(false);
        panelValores.add(txtAtuPrevOficial, "6, 5, fill, default");
        txtAtuPrevOficial.setColumns(10);

        txtAtuPrevComplementar = new JTextField();
        txtAtuPrevComplementar.setFocusable(false);
        txtAtuPrevComplementar.setDisabledTextColor(Color.BLACK);
        txtAtuPrevComplementar.setHorizontalAlignment(SwingConstants.RIGHT);
        txtAtuPrevComplementar.setEnabled(false);
        txtAtuPrevComplementar.setEditable(false);
        panelValores.add(txtAtuPrevComplementar, "8, 5, fill, default");
        txtAtuPrevComplementar.setColumns(10);

        txtAtuDependentes = new JTextField();
        txtAtuDependentes.setFocusable(false);
        txtAtuDependentes.setDisabledTextColor(Color.BLACK);
        txtAtuDependentes.setHorizontalAlignment(SwingConstants.RIGHT);
        txtAtuDependentes.setEnabled(false);
        txtAtuDependentes.setEditable(false);
        panelValores.add(txtAtuDependentes, "10, 5, fill, default");
        txtAtuDependentes.setColumns(10);

        txtAtuPensaoAlimenticia = new JTextField();
        txtAtuPensaoAlimenticia.setFocusable(false);
        txtAtuPensaoAlimenticia.setDisabledTextColor(Color.BLACK);
        txtAtuPensaoAlimenticia.setHorizontalAlignment(SwingConstants.RIGHT);
        txtAtuPensaoAlimenticia.setEnabled(false);
        txtAtuPensaoAlimenticia.setEditable(false);
        panelValores.add(txtAtuPensaoAlimenticia, "12, 5, fill, default");
        txtAtuPensaoAlimenticia.setColumns(10);

        txtAtuDescontoSimplificado = new JTextField();
        txtAtuDescontoSimplificado.setFocusable(false);
        txtAtuDescontoSimplificado.setDisabledTextColor(Color.BLACK);
        txtAtuDescontoSimplificado.setHorizontalAlignment(SwingConstants.RIGHT);
        txtAtuDescontoSimplificado.setEnabled(false);
        txtAtuDescontoSimplificado.setEditable(false);
        panelValores.add(txtAtuDescontoSimplificado, "14, 5, fill, default");
        txtAtuDescontoSimplificado.setColumns(10);

        txtAtuRetido = new JTextField();
        txtAtuRetido.setFocusable(false);
        txtAtuRetido.setDisabledTextColor(Color.BLACK);
        txtAtuRetido.setHorizontalAlignment(SwingConstants.RIGHT);
        txtAtuRetido.setEnabled(false);
        txtAtuRetido.setEditable(false);
        panelValores.add(txtAtuRetido, "16, 5, fill, default");
        txtAtuRetido.setColumns(10);

        // Same settings as the other value fields in a different order. None of the setters
        // depends on another, so the order has no effect. Column 18 is the last value column.
        txtAtuDepositoJudicial = new JTextField();
        txtAtuDepositoJudicial.setHorizontalAlignment(SwingConstants.RIGHT);
        txtAtuDepositoJudicial.setFocusable(false);
        txtAtuDepositoJudicial.setEnabled(false);
        txtAtuDepositoJudicial.setEditable(false);
        txtAtuDepositoJudicial.setDisabledTextColor(Color.BLACK);
        txtAtuDepositoJudicial.setColumns(10);
        panelValores.add(txtAtuDepositoJudicial, "18, 5, fill, default");

        separatorAtual = new JSeparator();
        // "2, 7, 15, 1" means column 2, row 7, 15 columns wide and 1 row high, so the line covers
        // grid columns 2 through 16.
        panelValores.add(separatorAtual, "2, 7, 15, 1");

        // Caption for the imported row in row 9, laid out like the base-row caption.
        lblArquivoimportado = new JXLabel();
        lblArquivoimportado.setText("Arquivo (importado)");
        panelValores.add(lblArquivoimportado, "2, 9, right, default");

        // Start of the imported row (grid row 9). Each field uses the same column as the base-row
        // field with the same suffix, so values for one item line up vertically.
        txtImpRendimentos = new JTextField();
        txtImpRendimentos.setFocusable(false);
        txtImpRendimentos.setDisabledTextColor(Color.BLACK);
        txtImpRendimentos.setToolTipText("");
        txtImpRendimentos.setHorizontalAlignment(SwingConstants.RIGHT);
        txtImpRendimentos.setEnabled(false);
        txtImpRendimentos.setEditable(false);
        panelValores.add(txtImpRendimentos, "4, 9, fill, default");
        txtImpRendimentos.setColumns(10);

        txtImpPrevOficial = new JTextField();
        txtImpPrevOficial.setFocusable(false);
        txtImpPrevOficial.setDisabledTextColor(Color.BLACK);
        txtImpPrevOficial.setHorizontalAlignment(SwingConstants.RIGHT);
        txtImpPrevOficial.setEnabled(false);
        txtImpPrevOficial.setEditable(false);
        panelValores.add(txtImpPrevOficial, "6, 9, fill, default");
        txtImpPrevOficial.setColumns(10);

        txtImpPrevComplementar = new JTextField();
        txtImpPrevComplementar.setFocusable(false);
        txtImpPrevComplementar.setDisabledTextColor(Color.BLACK);
        txtImpPrevComplementar.setHorizontalAlignment(SwingConstants.RIGHT);
        txtImpPrevComplementar.setEnabled(false);
        txtImpPrevComplementar.setEditable(false);
        panelValores.add(txtImpPrevComplementar, "8, 9, fill, default");
        txtImpPrevComplementar.setColumns(10);

        txtImpDependentes = new JTextField();
        txtImpDependentes.setFocusable(false);
        txtImpDependentes.setDisabledTextColor(Color.BLACK);
        txtImpDependentes.setHorizontalAlignment(SwingConstants.RIGHT);
        txtImpDependentes.setEnabled(false);
        txtImpDependentes.setEditable(false);
        panelValores.add(txtImpDependentes, "10, 9, fill, default");
        txtImpDependentes.setColumns(10);

        txtImpPensaoAlimenticia = new JTextField();
        txtImpPensaoAlimenticia.setFocusable(false);
        txtImpPensaoAlimenticia.setDisabledTextColor(Color.BLACK);
        txtImpPensaoAlimenticia.setHorizontalAlignment(SwingConstants.RIGHT);
        txtImpPensaoAlimenticia.setEnabled(false);
        txtImpPensaoAlimenticia.setEditable(false);
        panelValores.add(txtImpPensaoAlimenticia, "12, 9, fill, default");
        txtImpPensaoAlimenticia.setColumns(10);

        txtImpDescontoSimplificado = new JTextField();
        txtImpDescontoSimplificado.setFocusable(false);
        txtImpDescontoSimplificado.setDisabledTextColor(Color.BLACK);
        txtImpDescontoSimplificado.setHorizontalAlignment(SwingConstants.RIGHT);
        txtImpDescontoSimplificado.setEnabled(false);
        txtImpDescontoSimplificado.setEditable(false);
        panelValores.add(txtImpDescontoSimplificado, "14, 9, fill, default");
        txtImpDescontoSimplificado.setColumns(10);

        txtImpRetido = new JTextField();
        txtImpRetido.setFocusable(false);
        txtImpRetido.setDisabledTextColor(Color.BLACK);
        txtImpRetido.setHorizontalAlignment(SwingConstants.RIGHT);
        txtImpRetido.setEnabled(false);
        txtImpRetido.setEditable(false);
        panelValores.add(txtImpRetido, "16, 9, fill, default");
        txtImpRetido.setColumns(10);
        
        // Imported value for column 18. It repeats the base-row Depósito settings so the two rows
        // look the same.
        txtImpDepositoJudicial = new JTextField();
        txtImpDepositoJudicial.setHorizontalAlignment(SwingConstants.RIGHT);
        txtImpDepositoJudicial.setFocusable(false);
        txtImpDepositoJudicial.setEnabled(false);
        txtImpDepositoJudicial.setEditable(false);
        txtImpDepositoJudicial.setDisabledTextColor(Color.BLACK);
        txtImpDepositoJudicial.setColumns(10);
        panelValores.add(txtImpDepositoJudicial, "18, 9, fill, default");

        separatorImportado = new JSeparator();
        // Same span rule as the first separator: columns 2 to 16, alone in row 11, between the
        // imported row and the sum row.
        panelValores.add(separatorImportado, "2, 11, 15, 1");

        // Caption for row 13. Nothing in this class adds the two rows above; the sum fields show
        // only what callers set.
        lblConsolidadossoma = new JXLabel();
        lblConsolidadossoma.setText("Consolidados (soma)");
        panelValores.add(lblConsolidadossoma, "2, 13, right, default");

        // Start of the sum row (grid row 13). The settings match the other rows, so the three rows
        // differ only in their row number.
        txtSomRendimentos = new JTextField();
        txtSomRendimentos.setFocusable(false);
        txtSomRendimentos.setDisabledTextColor(Color.BLACK);
        txtSomRendimentos.setHorizontalAlignment(SwingConstants.RIGHT);
        txtSomRendimentos.setEnabled(false);
        txtSomRendimentos.setEditable(false);
        panelValores.add(txtSomRendimentos, "4, 13, fill, default");
        txtSomRendimentos.setColumns(10);

        txtSomPrevOficial = new JTextField();
        txtSomPrevOficial.setFocusable(false);
        txtSomPrevOficial.setDisabledTextColor(Color.BLACK);
        txtSomPrevOficial.setHorizontalAlignment(SwingConstants.RIGHT);
        txtSomPrevOficial.setEnabled(false);
        txtSomPrevOficial.setEditable(false);
        panelValores.add(txtSomPrevOficial, "6, 13, fill, default");
        txtSomPrevOficial.setColumns(10);

        txtSomPrevComplementar = new JTextField();
        txtSomPrevComplementar.setFocusable(false);
        txtSomPrevComplementar.setDisabledTextColor(Color.BLACK);
        txtSomPrevComplementar.setHorizontalAlignment(SwingConstants.RIGHT);
        txtSomPrevComplementar.setEnabled(false);
        txtSomPrevComplementar.setEditable(false);
        panelValores.add(txtSomPrevComplementar, "8, 13, fill, default");
        txtSomPrevComplementar.setColumns(10);

        txtSomDependentes = new JTextField();
        txtSomDependentes.setFocusable(false);
        txtSomDependentes.setDisabledTextColor(Color.BLACK);
        txtSomDependentes.setHorizontalAlignment(SwingConstants.RIGHT);
        txtSomDependentes.setEnabled(false);
        txtSomDependentes.setEditable(false);
        panelValores.add(txtSomDependentes, "10, 13, fill, default");
        txtSomDependentes.setColumns(10);

        txtSomPensaoAlimenticia = new JTextField();
        txtSomPensaoAlimenticia.setFocusable(false);
        txtSomPensaoAlimenticia.setDisabledTextColor(Color.BLACK);
        txtSomPensaoAlimenticia.setHorizontalAlignment(SwingConstants.RIGHT);
        txtSomPensaoAlimenticia.setEnabled(false);
        txtSomPensaoAlimenticia.setEditable(false);
        panelValores.add(txtSomPensaoAlimenticia, "12, 13, fill, default");
        txtSomPensaoAlimenticia.setColumns(10);

        txtSomDescontoSimplificado = new JTextField();
        txtSomDescontoSimplificado.setFocusable(false);
        txtSomDescontoSimplificado.setDisabledTextColor(Color.BLACK);
        txtSomDescontoSimplificado.setHorizontalAlignment(SwingConstants.RIGHT);
        txtSomDescontoSimplificado.setEnabled(false);
        txtSomDescontoSimplificado.setEditable(false);
        panelValores.add(txtSomDescontoSimplificado, "14, 13, fill, default");
        txtSomDescontoSimplificado.setColumns(10);

        txtSomRetido = new JTextField();
        txtSomRetido.setFocusable(false);
        txtSomRetido.setDisabledTextColor(Color.BLACK);
        txtSomRetido.setHorizontalAlignment(SwingConstants.RIGHT);
        txtSomRetido.setEnabled(false);
        txtSomRetido.setEditable(false);
        panelValores.add(txtSomRetido, "16, 13, fill, default");
        txtSomRetido.setColumns(10);
        
        // Last value field of the sum row, column 18, row 13. It ends the grid.
        txtSomDepositoJudicial = new JTextField();
        txtSomDepositoJudicial.setHorizontalAlignment(SwingConstants.RIGHT);
        txtSomDepositoJudicial.setFocusable(false);
        txtSomDepositoJudicial.setEnabled(false);
        txtSomDepositoJudicial.setEditable(false);
        txtSomDepositoJudicial.setDisabledTextColor(Color.BLACK);
        txtSomDepositoJudicial.setColumns(10);
        panelValores.add(txtSomDepositoJudicial, "18, 13, fill, default");
    }

    /**
     * Each getter returns the field instance created in the constructor, not a copy. Text set on
     * the returned field shows directly in the grid. As with any Swing component, such updates
     * belong on the event dispatch thread.
     */
    public JTextField getTxtAtuDependentes() {
        return txtAtuDependentes;
    }

    /**
     * Base-row value for column 16, the IRRF header.
     */
    public JTextField getTxtAtuRetido() {
        return txtAtuRetido;
    }

    /**
     * Base-row value for column 4, under the single-line Rendimentos header.
     */
    public JTextField getTxtAtuRendimentos() {
        return txtAtuRendimentos;
    }

    /**
     * Base-row value for column 12, under the two-line Pensão / Alimentícia header.
     */
    public JTextField getTxtAtuPensaoAlimenticia() {
        return txtAtuPensaoAlimenticia;
    }

    public JTextField getTxtAtuPrevComplementar() {
        return txtAtuPrevComplementar;
    }

    public JTextField getTxtAtuPrevOficial() {
        return txtAtuPrevOficial;
    }
    
    /**
     * Base-row value for column 18, under Depósito / Judicial.
     */
    public JTextField getTxtAtuDepositoJudicial() {
        return txtAtuDepositoJudicial;
    }

	/**
	 * Getters for the imported row (grid row 9). Like the base-row getters, each returns the live
	 * field that callers fill.
	 */
	public JTextField getTxtImpPrevOficial() {
		return txtImpPrevOficial;
	}
	public JTextField getTxtImpDependentes() {
		return txtImpDependentes;
	}
	/**
	 * Imported value for column 16, the IRRF column.
	 */
	public JTextField getTxtImpRetido() { 
		return txtImpRetido;
	}
	
	public JTextField getTxtImpRendimentos() { 
		return  txtImpRendimentos;
	}
	
	public JTextField getTxtImpPrevComplementar() {
		return  txtImpPrevComplementar;
	}
	
	public JTextField getTxtImpPensaoAlimenticia() {
		return  txtImpPensaoAlimenticia;
	}
	
	/**
	 * Imported value for column 18, under Depósito / Judicial.
	 */
	public JTextField getTxtImpDepositoJudicial() {
	    return txtImpDepositoJudicial;
	}
	
	/**
	 * Getters for the sum row (grid row 13). Because the panel computes nothing, callers must set
	 * these fields to keep the sum consistent with the rows above.
	 */
	public JTextField getTxtSomPrevComplementar() {
		 return  txtSomPrevComplementar;
	}
	
	public JTextField getTxtSomPensaoAlimenticia() {
		return   txtSomPensaoAlimenticia;
	}
	
	public JTextField getTxtSomPrevOficial() {
		return  txtSomPrevOficial;
	}
	
	public JTextField getTxtSomRendimentos() {
		return   txtSomRendimentos;
	}
	
	public JTextField getTxtSomDependentes() {
		return  txtSomDependentes;
	}
	
	public JTextField getTxtSomRetido() {
		return  txtSomRetido;
	}
	
	/**
	 * Sum value for column 18, the last value column.
	 */
	public JTextField getTxtSomDepositoJudicial() {
        return  txtSomDepositoJudicial;
    }
	
	/**
	 * The three fields for column 14 (Desconto / Simplificado) are grouped here, one getter per
	 * row: base, imported, sum.
	 */
	public JTextField getTxtAtuDescontoSimplificado() {
	    return txtAtuDescontoSimplificado;
	}

    /**
     * Imported-row field in column 14.
     */
    public JTextField getTxtImpDescontoSimplificado() {
        return txtImpDescontoSimplificado;
    }

    /**
     * Sum-row field in column 14, the last of the 24 value fields exposed by getters.
     */
    public JTextField getTxtSomDescontoSimplificado() {
        return txtSomDescontoSimplificado;
    }	
}
