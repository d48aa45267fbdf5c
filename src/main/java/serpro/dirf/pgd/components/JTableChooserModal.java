/*
 * Offers the same text-field-plus-button chooser, but shows the table in a modal, undecorated
 * TableDialog placed on screen just below the field. The button, F4 or the mnemonic runs
 * actionPerformed. When selectCurrentValue is set, it selects the row whose first column equals
 * the field's value, then blocks in setVisible(true) until the dialog hides. A click or Enter in
 * the table runs selectRow, which copies the first column into the field and both columns into
 * coluna1 and coluna2; a left click or Enter then hides the dialog, and Escape hides it without
 * selecting. buttonAlwaysEnabled keeps the button usable while the chooser is disabled or the
 * field is unfocused.
 */
package serpro.dirf.pgd.components;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXTable;

import serpro.dirf.pgd.constant.EImages;
import serpro.dirf.pgd.util.Utils;

public class JTableChooserModal extends JPanel implements ActionListener, PropertyChangeListener {

	private static final long serialVersionUID = -4306412745720670722L;
	protected IFormattedEditor formattedEditor;
	protected JButton popupButton;
	protected JXTable jxtable;
	protected boolean isInitialized;
	protected boolean valueSelected;
	protected String lastSelectedValue;
	private ChangeListener changeListener;
	protected boolean popupSelected;
	protected TableDialog popupDialog;
	private String coluna1;
	private String coluna2;
	/**
	 * When true, each opening selects the row matching the field's value, or clears the selection
	 * if none matches.
	 */
	protected boolean selectCurrentValue = true;

	/**
	 * With the default true, the button stays enabled after setEnabled(false) and after the field
	 * loses focus. When false, it is disabled on focus loss and by setEnabled(false), and enabled
	 * again on focus gain.
	 */
	protected boolean buttonAlwaysEnabled = true;

	public JTableChooserModal() {
		this(createDummyTable(), "#####");
	}

	public JTableChooserModal(String valueFormatString) {
		this(createDummyTable(), valueFormatString);
	}

	public JTableChooserModal(final JXTable jxtable, String valueFormatString) {
		setName("JTableChooser");
		formattedEditor = new JTextFieldFormattedEditor(valueFormatString, ' ', "");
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

				// selectRow has already run for any mouse button. Every click has a count of at
				// least 1, so a single left click closes the dialog.
				if (SwingUtilities.isLeftMouseButton(e) && (e.getClickCount() >= 1)) {
					popupDialog.setVisible(false);
				}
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
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					// Changing the key code stops the table's later Enter binding from also acting
					// on this event.
					e.setKeyCode(KeyEvent.VK_UNDEFINED);
					selectRow();
					popupDialog.setVisible(false);
				}
			}
		});

		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		scrollPane.setViewportView(jxtable);

		// This is set before TableDialog is built, so its pack() sizes the dialog for a 600 by 200
		// viewport.
		jxtable.setPreferredScrollableViewportSize(new Dimension(600, 200));

		setLayout(new BorderLayout());

		popupButton = new JButton(EImages.Search.getIcon()) {

			private static final long serialVersionUID = -1913767779079949668L;

			@Override
			public boolean isFocusable() {
				return false;
			}

		};

		// The dialog must be built after jxtable is assigned, because its constructor installs
		// bindings on jxtable; its owner is the frame from Utils.getPrincipalFrame().
		popupDialog = new TableDialog(Utils.getPrincipalFrame(), "title", "message", scrollPane);

		getEditor().getUiComponent().addKeyListener(new KeyListener() {
			public void keyTyped(KeyEvent e) {
			}

			public void keyReleased(KeyEvent e) {
			}

			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_F4) {
					getPopupButton().doClick();
				}
			}
		});
		
		
		getEditor().getUiComponent().addFocusListener(new FocusListener() {
			@Override
			public void focusLost(FocusEvent e) {
				popupButton.setEnabled(buttonAlwaysEnabled);
			}
			
			@Override
			public void focusGained(FocusEvent e) {
				popupButton.setEnabled(true);		
			}
		});

		popupButton.setMargin(new Insets(0, 0, 0, 0));
		popupButton.addActionListener(this);
		popupButton.setMnemonic(KeyEvent.VK_C);
		add(popupButton, BorderLayout.EAST);
		add(formattedEditor.getUiComponent(), BorderLayout.CENTER);
		popupButton.setMargin(new Insets(0, 0, 0, 0));

		// Field initializers run before this body, so buttonAlwaysEnabled is true here and the
		// button starts enabled.
		popupButton.setEnabled(buttonAlwaysEnabled);
		isInitialized = true;
	}

	protected void selectRow() {
		int row = jxtable.getSelectedRow();
		// With no selection, for example after clearSelection found no match, the field and
		// columns stay unchanged; a left click still closes the dialog.
		if (row < 0) {
			return;
		}
		coluna1 = jxtable.getStringAt(row, 0);
		coluna2 = jxtable.getStringAt(row, 1);

		formattedEditor.setValue(this.coluna1);
		valueSelected = true;
		formattedEditor.getUiComponent().requestFocusInWindow();
	}

	/**
	 * Scans the model's column 0 in order and returns the first index whose cell equals the value,
	 * or -1. With the sample table, "22222" gives 1 and "44444" gives -1.
	 */
	protected int findValue(String value) {
		int result = -1;

		for (int i = 0; i < jxtable.getRowCount(); i++) {
			if (jxtable.getModel().getValueAt(i, 0).equals(value)) {
				result = i;
				break;
			}
		}

		return result;
	}

	public void actionPerformed(ActionEvent e) {
		// The dialog is its own window, so screen coordinates are used. With the button at screen
		// x 500 and a 120-pixel editor, x is 380, lining the dialog up with the editor's left
		// edge.
		final int x = popupButton.getLocationOnScreen().x - formattedEditor.getUiComponent().getWidth();
		final int y = popupButton.getLocationOnScreen().y + popupButton.getHeight();

		if (selectCurrentValue) {
			int row = findValue(this.getValue());

			if (row >= 0) {
				jxtable.setRowSelectionInterval(row, row);
			} else {
				jxtable.clearSelection();
			}
		}

		popupSelected = true;
		popupDialog.setLocation(x, y);
		// The dialog is modal, so this call returns only after a selection, Enter or Escape hides
		// it.
		popupDialog.setVisible(true);
	}

	public void updateUI() {
		super.updateUI();
		setEnabled(isEnabled());
	}

	public String getValue() {
		return formattedEditor.getValue();
	}

	public void setValue(String value) {

		// The value must not be null; an empty string clears the text through the editor's
		// JFormattedTextField.
		if (!value.isEmpty()) {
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
		if (formattedEditor != null) {
			formattedEditor.setEnabled(enable);
			// The button stays enabled when either the chooser is enabled or buttonAlwaysEnabled
			// is true; for example, setEnabled(false) with the default flag leaves it clickable.
			popupButton.setEnabled(enable || buttonAlwaysEnabled);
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

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		
	}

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

	/**
	 * Borderless modal popup window that shows only the table's scroll pane and hides instead of
	 * disposing, so the same instance is reused on every opening.
	 */
	class TableDialog extends JDialog implements ActionListener {
		public TableDialog(JFrame frame, String title, String message, JScrollPane table) {
			super(frame, title, true);
			setUndecorated(true);
			setModal(true);
			setType(Window.Type.POPUP);
			setResizable(false);

			JPanel messagePane = new JPanel();
			messagePane.add(new JLabel(message));
			this.getContentPane().add(table);

			setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);

			AbstractAction escapeAction = new AbstractAction() {
				private static final long serialVersionUID = 1L;

				@Override
				public void actionPerformed(ActionEvent ae) {

					setVisible(false);
				}
			};

			// Escape anywhere in the dialog hides it without selecting.
			this.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(
					KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "ESCAPE_KEY");
			this.getRootPane().getActionMap().put("ESCAPE_KEY", escapeAction);

			
			// While focus is inside the table, this replaces JTable's default Enter action with
			// one that only hides the dialog.
			jxtable.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "Enter");

			AbstractAction enterAction = new AbstractAction() {

				@Override
				public void actionPerformed(ActionEvent ae) {
					setVisible(false);
				}
			};

			jxtable.getActionMap().put("Enter", enterAction);
			// Sizes the dialog to the scroll pane's preferred size.
			pack();
		}

		/**
		 * Hides the dialog when it is used as an action listener.
		 */
		public void actionPerformed(ActionEvent e) {
			setVisible(false);
		}
	}

}
