/*
 * Shows a read-only, single-selection table of DIRF records (number, name and calendar year) and
 * turns the chosen row into a DirfSelecionada. The table model starts with one empty placeholder
 * row. carregarDados drops that row and fills the model from SelecionarDirfFacade, while
 * recarregarDados clears every row before refilling, so only recarregarDados can be repeated.
 * setSelecionarApenasPj replaces the model, discarding loaded rows, and picks both the column
 * titles and the facade query, so it belongs before a load. Left double-clicks go straight to the
 * controller, which must already be set through setControlador.
 */
package serpro.dirf.pgd.view;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.JXTable;

import serpro.dirf.pgd.constant.AtributoNegocio;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.controller.ISelecionarDirfControlador;
import serpro.dirf.pgd.domain.DirfSelecionada;
import serpro.dirf.pgd.domain.DirfsMaster;
import serpro.dirf.pgd.facade.SelecionarDirfFacade;
import serpro.dirf.pgd.util.FocusTraversalOnArray;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.ppgd.gui.xbeans.JEditAlfa;
import serpro.ppgd.gui.xbeans.JEditCNPJ;

public class SelecionarDirfPanel extends JXPanel implements IVisao,
    ListSelectionListener {

  private static final long serialVersionUID = 1L;

  /**
   * Tabela para selecao de informacoes.
   */
  private JXTable table;

  /**
   * Controlador responsavel por esta view.
   */
  private ISelecionarDirfControlador controlador;

  private JEditCNPJ editCNPJ;
  private JEditAlfa editNome;
  private JEditAlfa editAnoCalendario;

  /**
   * Package-visible sorter bound to the current model. setSelecionarApenasPj rebinds it whenever
   * the model is replaced, and setComparator and sortAscending act through it.
   */
  TableRowSorter<TableModel> sorter;

  private SelecionarDirfFacade selecionarDirfFacade;

  /**
   * Last list returned by the facade, replaced on each load. Model rows are built from it in the
   * same order.
   */
  private List<DirfsMaster> listDirfs;

  /**
   * Chooses the PJ-only mode (CNPJ headers, consultarTodasPj) or the mixed CPF/CNPJ mode
   * (consultarTodas). It is false by default.
   */
  private boolean selecionarApenasPj = false;

  public void setSelecionarApenasPj(boolean selecionarApenasPj) {
    this.selecionarApenasPj = selecionarApenasPj;
    // A fresh model replaces the old one, so any loaded rows are lost and the single placeholder
    // row returns. A later load must be carregarDados or recarregarDados.
    table.setModel(obterModeloPfPj());
    // The sorter still points at the previous model, so it is reattached to the new one and
    // reinstalled. Without this, sorting would keep indexing the discarded model.
    if (sorter!=null) {
      sorter.setModel(table.getModel());
      table.setRowSorter(sorter);
    }
  }

  /**
   * Builds a three-column model holding one all-null row. The first two headers depend on
   * selecionarApenasPj, and the year header is the same in both modes.
   */
  DefaultTableModel obterModeloPfPj() {
    String col1;
    String col2;
    String col3 = "Ano-calendário";

    if (selecionarApenasPj) {
      col1 = "CNPJ";
      col2 = "Nome empresarial";
    } else {
      col1 = "CPF/CNPJ";
      col2 = "Nome/Nome empresarial";
    }

    return new DefaultTableModel(new Object[][] { { null, null, null, },
        }, new String[] { col1, col2, col3 }) {

      private static final long serialVersionUID = 1L;

      // getColumnClass indexes this array directly, so it needs one entry for each of the three
      // headers.
      Class[] columnTypes = new Class[] { String.class, String.class,
          String.class, };

      public Class getColumnClass(int columnIndex) {
        return columnTypes[columnIndex];
      }

    };
  }

  /**
   * Retorna o item selecionado.
   */
  public DirfSelecionada getSelecionada() {
    // getSelectedRow returns a view index, and JTable.getValueAt also takes view indices, so the
    // values come from the row the user sees even when sorted. A result of -1 means nothing is
    // selected.
    int linha = table.getSelectedRow();
    if (linha < 0) {
      return null;
    }
    // The number (column 0) and the year (column 2) have their masks stripped. The name column is
    // not read.
    String ni = UtilitariosString.retiraMascara("" + table.getValueAt(linha, 0));
    String dt = UtilitariosString.retiraMascara("" + table.getValueAt(linha, 2));
    String tp = "";
    // The digit count decides the type. A length equal to TAMANHO_CPF gives "1", a length equal to
    // TAMANHO_CNPJ gives "2", and any other length gives "0".
    switch (ni.length()) {
      case AtributoNegocio.TAMANHO_CPF:
        tp = "1";
        break;
      case AtributoNegocio.TAMANHO_CNPJ:
        tp = "2";
        break;
      default:
        tp = "0";
        break;
    }
    // The arguments are passed in the order year, number, type.
    return new DirfSelecionada(dt, ni, tp);
  }

  /**
   * Cria a tela.
   */
  public SelecionarDirfPanel() {

    // Each panel creates its own facade, and both load methods query through it.
    selecionarDirfFacade = new SelecionarDirfFacade();

    // Column 2 holds the content, at least 249dlu wide and growing with the panel. The narrow
    // related-gap columns sit on either side.
    setLayout(new FormLayout(new ColumnSpec[] {
        FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("max(249dlu;default):grow"),
        FormSpecs.RELATED_GAP_COLSPEC, }, new RowSpec[] {
        RowSpec.decode("top:2dlu"), RowSpec.decode("top:min"),
        RowSpec.decode("top:min"), FormSpecs.DEFAULT_ROWSPEC,
        FormSpecs.RELATED_GAP_ROWSPEC, }));

    JScrollPane scrollPane = new JScrollPane();
    scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    scrollPane.setCorner(JScrollPane.UPPER_RIGHT_CORNER, Utils.getGridCorner());
    add(scrollPane, "2, 2, fill, fill");

    table = new JXTable();
    // Only a left-button double-click reaches the controller. controlador is dereferenced without
    // a check, so setControlador must have run before the user can click.
    table.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent me) {
        if (SwingUtilities.isLeftMouseButton(me) && me.getClickCount() == 2) {
          controlador.duploClickTratador();
        }
      }
    });
    
    table.setShowHorizontalLines(false);
    table.setShowVerticalLines(false);
    // Single selection keeps getSelecionada unambiguous, since it reads only getSelectedRow.
    table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    table.getTableHeader().setReorderingAllowed(false);
    table.setEditable(false);
    table.setDefaultRenderer(Object.class, new TableRenderer());

    table.setModel(obterModeloPfPj());

    // The sorter wraps the model installed just above. setSelecionarApenasPj repeats this binding
    // for later models.
    sorter = new TableRowSorter<TableModel>(table.getModel());

    table.setRowSorter(sorter);

    // Widths are 120 for the number, 450 for the name and 110 for the year. Minimum and maximum
    // equal the preferred width, so each column stays at that size even where resizable is true.
    table.getColumnModel().getColumn(0).setResizable(false);
    table.getColumnModel().getColumn(0).setPreferredWidth(120);
    table.getColumnModel().getColumn(0).setMinWidth(120);
    table.getColumnModel().getColumn(0).setMaxWidth(120);

    table.getColumnModel().getColumn(1).setResizable(false);
    table.getColumnModel().getColumn(1).setPreferredWidth(450);
    table.getColumnModel().getColumn(1).setMinWidth(450);
    table.getColumnModel().getColumn(1).setMaxWidth(450);

    table.getColumnModel().getColumn(2).setResizable(true);
    table.getColumnModel().getColumn(2).setPreferredWidth(110);
    table.getColumnModel().getColumn(2).setMinWidth(110);
    table.getColumnModel().getColumn(2).setMaxWidth(110);

    table.getTableHeader().setBorder(
        BorderFactory.createMatteBorder(0, 0, 0, 3, new Color(99, 143, 192)));

    scrollPane.setViewportView(table);
    // Container.add removes a component from its current place before adding it, so the scroll
    // pane ends up in row 4, holding the table.
    add(scrollPane, "2, 4, fill, fill");

    // Focus traversal includes only the table.
    setFocusTraversalPolicy(new FocusTraversalOnArray(
        new Component[] { table }));

    table.getSelectionModel().addListSelectionListener(this);
  }

  /**
   * Sobrescrito.
   * 
   * @see serpro.dirf.pgd.view.IVisao#abrir()
   */
  public void abrir() {
    // NOP
  }

  /**
   * Sobrescrito.
   * 
   * @see serpro.dirf.pgd.view.IVisao#fechar()
   */
  public void fechar() {
    // NOP
  }

  /**
   * Retorna o próprio painel.
   * 
   * @see serpro.dirf.pgd.view.IVisao#getObjeto()
   */
  public Object getObjeto() {
    return this;
  }

  /**
   * @see serpro.dirf.pgd.view.IVisao#setControlador(serpro.dirf.pgd.controller.IControlador)
   */
  public void setControlador(IControlador controlador) {
    this.controlador = (ISelecionarDirfControlador) controlador;
  }

  /**
   * Seleciona a primeira linha da tabela, se houver.
   */
  public void setFoco() {
    // setRowSelectionInterval throws IllegalArgumentException when row 0 does not exist. An empty
    // table is therefore left unselected instead of failing.
    try {
      table.setRowSelectionInterval(0, 0);
    } catch (IllegalArgumentException e) {
    }
  }

  /**
   * Renderer da tabela.
   * 
   */
  class TableRenderer extends DefaultTableCellRenderer {
    private static final long serialVersionUID = 1L;

    /**
     * DefaultTableCellRenderer reuses one label for every cell, so alignment is set on each call:
     * columns 0 and 2 are centered and column 1 is left-aligned.
     */
    public Component getTableCellRendererComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row,
                                                   int column) {
      Component comp = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

      if (column == 0) {
        setHorizontalAlignment(SwingConstants.CENTER);
      } else if (column == 1) {
        setHorizontalAlignment(SwingConstants.LEFT);
      } else if (column == 2) {
        setHorizontalAlignment(SwingConstants.CENTER);
      }

      // super has just set the table font, so unselected cells keep it. Selected cells switch to a
      // plain 11-point font of the same family.
      if (isSelected) {
        comp.setFont(new Font(table.getFont().getFontName(), Font.PLAIN, 11));
      }

      return comp;
    }

  }

  public void setHabilitar(boolean habilitar) {
    table.setEnabled(habilitar);

  };

  public boolean isVazia() {
    // Counts model rows, not filtered view rows. The placeholder row from obterModeloPfPj counts
    // as one until a load removes it.
    return table.getModel().getRowCount() < 1;
  }

  /**
   * @return jTable
   */
  public JXTable getTable() {
    return table;
  }

  /**
   * Foco no campo de CNPJ.
   * 
   * @see serpro.dirf.pgd.view.IVisao#setDefaultFoco()
   */
  public void setDefaultFoco() {
    // Focus moves only when editCNPJ has been set. Otherwise the call does nothing.
    if (editCNPJ != null) {
      editCNPJ.requestFocus();
    }
  }

  public JEditCNPJ getCNPJ() {
    return editCNPJ;
  }

  public JEditAlfa getNome() {
    return editNome;
  }

  public JEditAlfa getAnoCalendario() {
    return editAnoCalendario;
  }

  public void carregarDados() {

    // The cast holds because every installed model comes from obterModeloPfPj. removeRow(0) needs
    // the placeholder row still present, so this method fits only a fresh model.
    DefaultTableModel modelo = (DefaultTableModel) table.getModel();
    // remove a linha vazia inicial do modelo
    modelo.removeRow(0);
    // The flag selects consultarTodasPj or consultarTodas, matching the headers chosen by
    // obterModeloPfPj.
    if (selecionarApenasPj) {
      listDirfs = selecionarDirfFacade.consultarTodasPj();
    } else {
      listDirfs = selecionarDirfFacade.consultarTodas();
    }
    Iterator<DirfsMaster> iterator = listDirfs.iterator();
    while (iterator.hasNext()) {
      DirfsMaster dm = iterator.next();
      // Each record becomes one row in header order: formatted number, name, calendar year.
      // formatarNi adds the mask that getSelecionada later strips with retiraMascara.
      modelo.addRow(new Object[] {UtilitariosString.formatarNi(dm.getNrPfPj()),
          dm.getNmNmEmpr(), dm.getAnoCalendario()});
    }

  }

  public void recarregarDados() {

    DefaultTableModel modelo = (DefaultTableModel) table.getModel();

    // Rows are removed from last to first so the remaining indices stay valid; with 3 rows it
    // removes 2, then 1, then 0. This also removes the placeholder row, so the method works
    // whether or not carregarDados has run.
    if (modelo.getRowCount() > 0){
      for (int i = modelo.getRowCount() - 1; i > -1; i--)
        modelo.removeRow(i);
    }

    if (selecionarApenasPj) {
      listDirfs = selecionarDirfFacade.consultarTodasPj();
    } else {
      listDirfs = selecionarDirfFacade.consultarTodas();
    }

    Iterator<DirfsMaster> iterator = listDirfs.iterator();

    while (iterator.hasNext()) {
      DirfsMaster dm = iterator.next();
      modelo.addRow(new Object[] {UtilitariosString.formatarNi(dm.getNrPfPj()),
          dm.getNmNmEmpr(), dm.getAnoCalendario()});
    }
  }

  public void exibirErro(RetornoRegraValidacao erro) {
  }

  /**
   * Método responsável por definir a coluna que será de ordenação.
   * @param indiceColuna - índice da coluna que será ordenada
   */
  public void setComparator(int indiceColuna) {
    // Installs the NI comparator from Utils for that column. It affects sorts performed after this
    // call.
    sorter.setComparator(indiceColuna, Utils.getComparatorNI());
  }

  /**
   * Método responsável por ordenar de maneira ascendente a coluna passada por parâmetro
   * @param indiceColuna - índice da coluna
   */
  public void sortAscending(int indiceColuna) {

    // toggleSortOrder makes an unsorted column ascending and reverses a column that is already the
    // sort key, so a second call sorts descending. sort() then reapplies the order to the view.
    if (sorter!=null) {
      sorter.toggleSortOrder(indiceColuna);
      sorter.sort();
    }

  }

  public void valueChanged(ListSelectionEvent e) {
  }

  public void limparSelecao() {
    // After clearing, getSelecionada returns null until the user selects a row again.
    table.clearSelection();
  }

}
