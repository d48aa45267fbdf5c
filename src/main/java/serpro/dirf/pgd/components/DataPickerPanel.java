/*
 * Builds a labeled date field made of a masked dd/MM/yyyy text field beside a small JXDatePicker,
 * and keeps the two in step. Opening the picker's popup parses the typed text into the picker's
 * date. Closing the popup writes the chosen date back into the text field. The text field holds
 * the value: getData converts its text, and setData writes both the text and the picker.
 */
package serpro.dirf.pgd.components;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Dimension;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JFormattedTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.text.MaskFormatter;

import org.jdesktop.swingx.JXDatePicker;
import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;

import serpro.dirf.pgd.util.AplicarTema;
import serpro.dirf.pgd.util.UtilsData;

public class DataPickerPanel extends JXPanel {
  private static final long serialVersionUID = -1161412551534383407L;

  private JXLabel lblDataDoEvento;
  private JFormattedTextField editData;
  private JXDatePicker datePicker;

  public DataPickerPanel(String titulo) {
    setLayout(new FormLayout(
        new ColumnSpec[] { ColumnSpec.decode("50dlu"),
            ColumnSpec.decode("center:default"),
            ColumnSpec.decode("default:grow"), },
        new RowSpec[] { FormSpecs.DEFAULT_ROWSPEC,
            FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
            FormSpecs.DEFAULT_ROWSPEC, }));

    AplicarTema.painel(this, false);

    lblDataDoEvento = new JXLabel();
    lblDataDoEvento.setText(titulo);
    add(lblDataDoEvento, "1, 1, 3, 1");

    final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
        "dd/MM/yyyy");

    MaskFormatter formatterData = null;
    // A ParseException is ignored, which would leave a formatter of null and a field with no mask.
    try {
      formatterData = new MaskFormatter("##/##/####");
    } catch (ParseException e1) {
    }

    editData = new JFormattedTextField(formatterData);
    editData.setHorizontalAlignment(SwingConstants.CENTER);
    editData.addFocusListener(new FocusAdapter() {
      public void focusGained(FocusEvent e) {
        final JFormattedTextField jftf = (JFormattedTextField) e.getSource();

        // Selection is queued on the event thread so that it runs after the focus event has been
        // handled, not during it.
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            jftf.selectAll();
          }
        });
      }

      @Override
      public void focusLost(FocusEvent e) {
        // An untouched mask shows only slashes and spaces. Stripping the slashes and trimming
        // leaves an empty string, so the formatted value is set to null.
        if (editData.getText().replaceAll("/", "").trim().isEmpty()) {
          editData.setValue(null);
        }
      }
    });
    add(editData, "1,3");

    datePicker = new JXDatePicker();
    datePicker.addPopupMenuListener(new PopupMenuListener() {
      public void popupMenuWillBecomeVisible(final PopupMenuEvent evento) {
        try {
          final String dataEvento = editData.getText();

          // The text goes through UtilsData.desinverterDataEFormatar before being parsed as
          // dd/MM/yyyy. A failed parse is ignored and leaves the picker's previous date.
          if (!dataEvento.equals("")) {
            datePicker.setDate(simpleDateFormat.parse(
                UtilsData.desinverterDataEFormatar(dataEvento)));
          }
        } catch (ParseException e) {
        }
      }

      public void popupMenuCanceled(PopupMenuEvent e) {
      }

      public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
        // Only a non-null date is copied back, so closing the popup with no date keeps the typed
        // text.
        if (datePicker.getDate() != null) {
          SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");

          editData.requestFocusInWindow();
          editData.setText(simpleDateFormat.format(datePicker.getDate()));
        }
      }
    });

    // Minimum, maximum and preferred sizes are all fixed at 18 by 18 pixels, so the layout cannot
    // stretch the picker.
    datePicker.setMaximumSize(new Dimension(18, 18));
    datePicker.setMinimumSize(new Dimension(18, 18));
    datePicker.setPreferredSize(new Dimension(18, 18));
    datePicker.setFormats(new DateFormat[] { simpleDateFormat });
    datePicker.getLinkPanel().setVisible(false);

    add(datePicker, "2, 3");
  }

  public String getDataStr() {
    return editData.getText();
  }

  public Date getData() {
    return UtilsData.strToDate(getDataStr());
  }

  /**
   * A null date clears the text, the formatted value and the picker's date.
   */
  public void setData(Date data) {
    if (data != null) {
      editData.setText(UtilsData.dateToStr(data));
    } else {
      editData.setText("");
      editData.setValue(null);
    }

    datePicker.setDate(data);
  }

  public JXDatePicker getDatePicker() {
    return datePicker;
  }

  public JFormattedTextField getEditData() {
    return editData;
  }

  /**
   * Only the three children change; the panel's own enabled flag is not touched because
   * super.setEnabled is not called.
   */
  @Override
  public void setEnabled(boolean habilitar) {
    lblDataDoEvento.setEnabled(habilitar);
    datePicker.setEnabled(habilitar);
    editData.setEnabled(habilitar);
  }
}
