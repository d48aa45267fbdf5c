/*
 * Renders a check box in a table header that sets or clears column 0 of every row, and shows
 * whether all rows are checked. The first call to getTableCellRendererComponent binds the
 * component to its table: it casts the table to JXTable, registers itself as mouse listener, and
 * binds the space key. A header click over model column 0 writes the check box state into every
 * row. A click on column 0 of the table body, or the space key, recounts the rows and checks the
 * header only when every row is checked. selecionados receives the count of checked rows and has
 * an empty body here, so subclasses can override it to react to the count.
 */
package serpro.dirf.pgd.components;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractAction;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.plaf.metal.MetalCheckBoxIcon;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

import org.jdesktop.swingx.JXTable;

public class CheckBoxHeader
  extends JCheckBox
  implements TableCellRenderer, MouseListener {

  protected CheckBoxHeader rendererComponent;
  protected int column;
  protected boolean mousePressed = false;
  protected JXTable xtable = null;
  /**
   * Horizontal offset added to the icon's x when it is painted; it defaults to 1.
   */
  protected int posX = 1;
  /**
   * Flipped by handleClickEvent on each header click over column 0 that follows a release. It is
   * separate from isSelected(), the check box's own state.
   */
  private boolean selecionarTodos;

  public CheckBoxHeader() {
    selecionarTodos = false;
    rendererComponent = this;
  }

  public CheckBoxHeader(int posX) {
    this.posX = posX;
    selecionarTodos = false;
    rendererComponent = this;
  }

  class HighlightOnSelectIcon
    extends MetalCheckBoxIcon {

    JCheckBox cb;

    public HighlightOnSelectIcon(JCheckBox cb) {
      this.cb = cb;
    }

    public void paintIcon(
        Component c, Graphics g, int x, int y) {
      g.setColor(Color.BLACK);
      super.paintIcon(c, g, x + posX, y);
    }
  }

  public Component getTableCellRendererComponent(
      JTable table, Object value, boolean isSelected,
      boolean hasFocus, int row, int column) {

    if (table != null) {
      JTableHeader header = table.getTableHeader();

      // The binding runs once, because xtable stays set after the first call, so one renderer
      // serves a single table. A table that is not a JXTable throws ClassCastException here.
      if (xtable == null) {
        xtable = (JXTable) table;
        xtable.addMouseListener(rendererComponent);
        marcarComEspaco();
      }

      if (header != null) {
        // The icon and the header listener are applied on every render. Removing the listener
        // before adding it keeps exactly one registration on the header.
        HighlightOnSelectIcon icon = new HighlightOnSelectIcon(
            rendererComponent);
        rendererComponent.setIcon(icon);
        rendererComponent.setBackground(header.getBackground());
        header.removeMouseListener(rendererComponent);
        header.addMouseListener(rendererComponent);
      }
    }

    return rendererComponent;
  }

  private void marcarComEspaco() {
    xtable.getInputMap().put(KeyStroke.getKeyStroke("SPACE"), "marcar");
    xtable.getActionMap().put(
        "marcar",
        new AbstractAction("marcar") {
          public void actionPerformed(ActionEvent evt) {
            // Space flips the Boolean in column 0 of the selected row, then recomputes the header
            // state from all rows. The model is written, as a header click does, because JXTable
            // ignores a write to a cell that is not editable.
            xtable.getModel().setValueAt(!((Boolean) xtable.getValueAt(
                xtable.getSelectedRow(),
                0)).booleanValue(), xtable.convertRowIndexToModel(xtable.getSelectedRow()), 0);

            marcarTodas();
          }
        });
  }

  /**
   * Acts only after mouseReleased has set mousePressed, and clears the flag so that one press and
   * release toggle once. doClick flips the check box's selected state, which mouseClicked then
   * copies into the rows.
   */
  protected void handleClickEvent(MouseEvent e) {
    if (mousePressed) {
      selecionarTodos = !selecionarTodos;
      mousePressed = false;

      JTableHeader header = (JTableHeader) (e.getSource());
      JTable tableView = header.getTable();
      TableColumnModel columnModel = tableView.getColumnModel();
      int viewColumn = columnModel.getColumnIndexAtX(e.getX());
      int column = tableView.convertColumnIndexToModel(viewColumn);

      if (column == 0) {
        doClick();
      }
    }
  }

  public void mouseClicked(MouseEvent e) {
    if (e.getSource() instanceof JTableHeader) {

      JTableHeader header = (JTableHeader) e.getSource();
      JTable table = header.getTable();
      TableColumnModel columnModel = table.getColumnModel();
      int viewColumn = columnModel.getColumnIndexAtX(e.getX());
      int column = table.convertColumnIndexToModel(viewColumn);

      if (column == 0) {

        handleClickEvent(e);

        int y = table.getRowCount();

        // The model is written only while the table is enabled, but the view write through
        // table.setValueAt runs on every row.
        for (int x = 0; x < y; x++) {
          if (table.isEnabled()) {
            table.getModel().setValueAt(
                new Boolean(isSelected()), x, 0);
          }
          table.setValueAt(new Boolean(isSelected()), x, 0);
        }

        if (table.isEnabled() && (table.getRowCount() > 0)) {
          if (isSelected()) {
            selecionados(1);
          } else {
            selecionados(0);
          }
        }

        ((JTableHeader) e.getSource()).repaint();
      }

      // A disabled or empty table always ends with the header unchecked, whatever the click did.
      if (!table.isEnabled() || (table.getRowCount() <= 0)) {
        setSelected(false);
        ((JTableHeader) e.getSource()).repaint();
      }
    } else {
      // Clicks on the table body arrive here because the listener is also registered on the table.
      // Only clicks over model column 0 trigger a recount.
      TableColumnModel columnModel = xtable.getColumnModel();
      int viewColumn = columnModel.getColumnIndexAtX(e.getX());
      int column = xtable.convertColumnIndexToModel(viewColumn);

      if (column == 0) {
        marcarTodas();
      }
    }
  }

  /**
   * Reads every row's column 0 from the model as a Boolean, so a null or non-Boolean cell throws.
   * For example, 3 rows with 2 checked leave the header unchecked and pass 2 to selecionados. With
   * zero rows, the header becomes checked and 0 is passed.
   */
  private void marcarTodas() {
    boolean todasSelecionadas;
    int cont = 0;
    todasSelecionadas = true;

    for (int r = 0; r < xtable.getRowCount(); r++) {
      if (!((Boolean) xtable.getModel().getValueAt(r, 0)).booleanValue()) {
        todasSelecionadas = false;
      } else {
        cont++;
      }
    }

    if (todasSelecionadas) {
      setSelected(true);
    } else {
      setSelected(false);
    }

    xtable.getTableHeader().repaint();
    selecionados(cont);
  }

  public void mousePressed(MouseEvent e) {
  }

  /**
   * Only releases are recorded; handleClickEvent consumes the flag.
   */
  public void mouseReleased(MouseEvent e) {
    mousePressed = true;
  }

  public void mouseEntered(MouseEvent e) {
  }

  public void mouseExited(MouseEvent e) {
  }

  public boolean isSelecionadoTodos() {
    return selecionarTodos;
  }

  public void setSelecionadoTodos(boolean selTodos) {
    selecionarTodos = selTodos;
  }

  public void selecionados(int cont) {
  }
}
