/*
 * Combines a text field with a search button that opens a lightweight popup menu holding a
 * scrollable JXTable. Clicking a row or pressing Enter in the table runs selectRow, which copies
 * the first column into the field and keeps both columns in coluna1 and coluna2. The button, F4 in
 * the field or the button's mnemonic opens the popup through actionPerformed, which clears
 * valueSelected. The popup's overridden setVisible ignores hide requests until a row is chosen or
 * Swing marks the popup cancelled. propertyChange handles "day" and "date" events by closing the
 * popup, clearing the value or re-firing the event.
 */
package serpro.dirf.pgd.components;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXTable;

import serpro.dirf.pgd.constant.EImages;

public class JTableChooser extends JPanel implements ActionListener, PropertyChangeListener {

	private static final long serialVersionUID = -4306412745720670722L;
	protected IFormattedEditor formattedEditor;
	protected JButton popupButton;
	protected JXTable jxtable;
	protected JPopupMenu popup;
	protected boolean isInitialized;
	/**
	 * Set by selectRow and by a "day" event, and cleared each time the popup opens; while false,
	 * the popup refuses to hide unless cancelled.
	 */
	protected boolean valueSelected;
	protected String lastSelectedValue;
	private ChangeListener changeListener;
	/**
	 * Records every visibility request made to the popup, including hide requests it ignores, and
	 * is set when the button fires.
	 */
	protected boolean popupSelected;
	private String coluna1;
	private String coluna2;

	public JTableChooser() {
		this(createDummyTable(), "#####", "");
	}

	public JTableChooser(String valueFormatString) {
		this(createDummyTable(), valueFormatString, "");
	}

	public JTableChooser(final JXTable jxtable, String valueFormatString, String toolTip) {
		setName("JTableChooser");
		formattedEditor = new JTextFieldFormattedEditor(valueFormatString, ' ', toolTip);
		this.jxtable = jxtable;

		this.jxtable.addMouseListener(new MouseListener() {
			public void mouseReleased(MouseEvent e) {
			}

			public void mousePressed(MouseEvent e) {
			}

			public void mouseExited(MouseEvent e) {
			}

			public void mouseEntered(MouseEvent e) {
			}

			@Override
			public void mouseClicked(MouseEvent e) {
				selectRow();
			}
		});
		this.jxtable.addKeyListener(new KeyListener() {

			@Override
			public void keyTyped(KeyEvent e) {
			}

			@Override
			public void keyReleased(KeyEvent e) {
			}

			@Override
			public void keyPressed(KeyEvent e) {
				// Changing the key code after handling means the table's own Enter binding, run
				// after key listeners, does not also act (for example by moving to the next row).
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					e.setKeyCode(KeyEvent.VK_UNDEFINED);
					selectRow();
				}
			}
		});

		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		scrollPane.setViewportView(jxtable);

		// The popup's table area prefers 600 by 200 pixels whatever the row count.
		jxtable.setPreferredScrollableViewportSize(new Dimension(600, 200));

		setLayout(new BorderLayout());

		// Because the button is not focusable, clicking it leaves focus where it was.
		popupButton = new JButton(EImages.Search.getIcon()) {

			private static final long serialVersionUID = -1913767779079949668L;

			@Override
			public boolean isFocusable() {
				return false;
			}

		};

		getEditor().getUiComponent().addKeyListener(new KeyListener() {
			public void keyTyped(KeyEvent e) {
			}

			public void keyReleased(KeyEvent e) {
			}

			public void keyPressed(KeyEvent e) {
				// F4 in the field opens the popup through the same path as a click.
				if (e.getKeyCode() == KeyEvent.VK_F4) {
					getPopupButton().doClick();
				}
			}
		});

		popupButton.setMargin(new Insets(0, 0, 0, 0));
		popupButton.addActionListener(this);
		popupButton.setMnemonic(KeyEvent.VK_C);
		add(popupButton, BorderLayout.EAST);
		add(formattedEditor.getUiComponent(), BorderLayout.CENTER);
		popupButton.setMargin(new Insets(0, 0, 0, 0));
		popup = new JPopupMenu() {

			private static final long serialVersionUID = -6078272560337577761L;

			// Only hide the popup once a value was chosen or the popup was cancelled
			public void setVisible(boolean b) {
				// Hiding goes through only when a row was chosen or the cancel client property is
				// true; other hide calls leave the popup open.
				Boolean isCanceled = (Boolean) getClientProperty("JPopupMenu.firePopupMenuCanceled");
				popupSelected = b;
				if (b || !b && valueSelected || (isCanceled != null && !b && isCanceled.booleanValue())) {
					super.setVisible(b);
				}
			}
		};

		popup.setLightWeightPopupEnabled(true);
		popup.add(scrollPane);

		// This flag is set last, so a setFont call made by the superclass constructor leaves the
		// editor and table, not yet created, alone.
		isInitialized = true;
	}

	/**
	 * Reads the selected view row and stores columns 0 and 1. It sets valueSelected before hiding,
	 * so the overridden setVisible accepts the hide, then returns focus to the field.
	 */
	protected void selectRow() {
		int row = jxtable.getSelectedRow();
		coluna1 = jxtable.getStringAt(row, 0);
		coluna2 = jxtable.getStringAt(row, 1);

		formattedEditor.setValue(this.coluna1);
		valueSelected = true;
		popup.setVisible(false);
		formattedEditor.getUiComponent().requestFocusInWindow();
	}

	public void actionPerformed(ActionEvent e) {
		Component comp = formattedEditor.getUiComponent();
		// The offsets are relative to the button. With a 120-pixel editor, x is -120, which lines
		// the popup's left edge up with the editor's; y places it below the button.
		final int x = -comp.getWidth();
		final int y = popupButton.getY() + popupButton.getHeight();
		popupSelected = true;
		requestFocusInWindow();
		// The popup opens only when the focus owner is not a JButton.
		if (!(KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() instanceof JButton)) {
			popup.show(popupButton, x, y);
			jxtable.requestFocusInWindow();
			// If nothing is selected, the first row is preselected so that Enter works at once.
			if (jxtable.getSelectedRow() < 0 && jxtable.getRowCount() > 0) {
				jxtable.setRowSelectionInterval(0, 0);
			}
			valueSelected = false;
		}
	}

	public void propertyChange(PropertyChangeEvent evt) {
		// A "day" event while the popup is open forces it closed, and a day value of zero or less
		// clears the field.
		if (evt.getPropertyName().equals("day")) {
			if (popup.isVisible()) {
				valueSelected = true;
				popup.setVisible(false);
				if (((Integer) evt.getNewValue()).intValue() <= 0) {
					setValue(null);
				}
			}
		} else if (evt.getPropertyName().equals("date")) {
			// A "date" event from the editor is re-fired as this component's own event; one from
			// any other source clears the field.
			if (evt.getSource() == formattedEditor) {
				firePropertyChange("date", evt.getOldValue(), evt.getNewValue());
			} else {
				setValue(null);
			}
		}
	}

	public void updateUI() {
		super.updateUI();
		setEnabled(isEnabled());
		// jxtable is still null when the JPanel constructor calls updateUI. The popup lies outside
		// the component tree, so it needs its own UI refresh.
		if (jxtable != null) {
			SwingUtilities.updateComponentTreeUI(popup);
		}
	}

	public String getValue() {
		return formattedEditor.getValue();
	}

	public void setValue(String value) {

		// A null or empty value clears the text, which requires the editor's component to be a
		// JFormattedTextField.
		if (value != null && !value.isEmpty()) {
			formattedEditor.setValue(value);
		} else {
			JFormattedTextField editor = ((JFormattedTextField) getEditor().getUiComponent());
			editor.setText("");
		}

		if (getParent() != null) {
			getParent().invalidate();
		}
	}

	public void setEnabled(boolean enable) {
		super.setEnabled(enable);
		// This guard skips the calls made during superclass construction, before the editor and
		// button exist.
		if (formattedEditor != null) {
			formattedEditor.setEnabled(enable);
			popupButton.setEnabled(enable);
		}
	}

	public boolean isEnabled() {
		return super.isEnabled();
	}

	public void setIcon(ImageIcon icon) {
		popupButton.setIcon(icon);
	}

	public void setFont(Font font) {
		if (isInitialized) {
			formattedEditor.getUiComponent().setFont(font);
			jxtable.setFont(font);
		}
		super.setFont(font);
	}

	public JXTable getJXTable() {
		return jxtable;
	}

	public JButton getPopupButton() {
		return popupButton;
	}

	public IFormattedEditor getEditor() {
		return formattedEditor;
	}

	public void cleanup() {
		MenuSelectionManager.defaultManager().removeChangeListener(changeListener);
		changeListener = null;
	}

	@Override
	public boolean requestFocusInWindow() {
		if (formattedEditor instanceof JComponent) {
			return ((JComponent) formattedEditor).requestFocusInWindow();
		} else {
			return super.requestFocusInWindow();
		}
	}

	public boolean isPopupSelected() {
		return popupSelected;
	}

	/**
	 * Sample table with three rows; column 0 is fixed at 50 pixels and column 1 is at least 200
	 * wide.
	 */
	private static JXTable createDummyTable() {
		JXTable table = new JXTable();
		table.setModel(new DefaultTableModel(

				new Object[][] { { "11111", "XXXXXXXXXXXXXXXXX" }, { "22222", "ZZZZZZZZZZZZZZZZZ" },
						{ "33333", "YYYYYYYYYYYYYYYYY" } },

				new String[] { "Col 1", "Col 2" }

		));

		table.getColumnModel().getColumn(0).setPreferredWidth(50);
		table.getColumnModel().getColumn(0).setMinWidth(50);
		table.getColumnModel().getColumn(0).setMaxWidth(50);

		table.getColumnModel().getColumn(1).setPreferredWidth(200);
		table.getColumnModel().getColumn(1).setMinWidth(200);
		return table;
	}

	/**
	 * Holds column 0 of the last row chosen through selectRow, unless the setter has replaced it.
	 */
	public String getColuna1() {
		return coluna1;
	}

	public void setColuna1(String coluna1) {
		this.coluna1 = coluna1;
	}

	public String getColuna2() {
		return coluna2;
	}

	public void setColuna2(String texto) {
		this.coluna2 = texto;
	}

}
