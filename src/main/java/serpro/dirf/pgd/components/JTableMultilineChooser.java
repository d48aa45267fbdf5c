/*
 * Combines a masked text editor and a search button into a field whose value can be typed or
 * picked from a table in a popup. The button, Alt+C, or F4 in the editor opens the popup below the
 * field with the first row preselected. A mouse click or Enter on a row copies its first column
 * into the editor, keeps the first two columns in coluna1 and coluna2, closes the popup and
 * returns focus to the editor. The valueSelected flag is cleared when the popup opens and set by a
 * row selection, and the popup's setVisible uses it to refuse hide requests until then. A "value"
 * property change from the editor reaches valueChangedEvent, which subclasses can override.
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
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.MenuSelectionManager;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXTable;

import serpro.dirf.pgd.constant.EImages;

public class JTableMultilineChooser extends JPanel implements ActionListener, PropertyChangeListener {
    private static final long serialVersionUID = -4306412745720670722L;

    protected IFormattedEditor formattedEditor;

    protected JButton popupButton;
    protected JXTable jxtable;
    protected JPopupMenu popup;
    protected boolean isInitialized;
    protected boolean valueSelected;
    protected String lastSelectedValue;

    private ChangeListener changeListener;

    protected boolean popupSelected;

    private String coluna1;
    private String coluna2;

    /**
     * Creates a chooser with a sample table and the mask "#####".
     */
    public JTableMultilineChooser() {
        // The sample table has three rows; column 0 holds a five-digit code, which fits the
        // five-place mask.
        this(createDummyTable(), "#####");
    }

    /**
     * Creates a chooser with a sample table and the given mask.
     * 
     * @param valueFormatString mask pattern for the editor
     */
    public JTableMultilineChooser(String valueFormatString) {
        this(createDummyTable(), valueFormatString);
    }

    /**
     * Creates a chooser showing the given table in its popup.
     * 
     * @param jxtable           table shown in the popup
     * @param valueFormatString mask pattern for the editor
     */
    public JTableMultilineChooser(JXTable jxtable, String valueFormatString) {
        super();
        setName("JTableChooser");
        // The mask is visible from the start, so typed text must fit the pattern; the empty
        // tooltip makes the editor show the pattern itself as its tooltip.
        formattedEditor = new JTextFieldFormattedEditor(valueFormatString, ' ', "");
        formattedEditor.addPropertyChangeListener(this);
        this.jxtable = jxtable;
        // Only mouseClicked acts, so any click in the table, including a click on the current row,
        // takes that row.
        this.jxtable.addMouseListener(new MouseListener() {

            @Override
            public void mouseReleased(MouseEvent e) {
            }

            @Override
            public void mousePressed(MouseEvent e) {
            }

            @Override
            public void mouseExited(MouseEvent e) {
            }

            @Override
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
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					// Setting the key code to 0 after handling Enter keeps the table's own Enter
					// key binding from also acting on this press.
					e.setKeyCode(0);
					selectRow();
				}
			}
		});
        
        
        JScrollPane scrollPane = new JScrollPane();
        scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane.setViewportView(jxtable);
        jxtable.setPreferredScrollableViewportSize(new Dimension(600, 200));
        setLayout(new BorderLayout());
        // Making the button unfocusable means clicking it leaves keyboard focus where it was
        // rather than moving it onto the button.
        popupButton = new JButton(EImages.Search.getIcon()) {
            private static final long serialVersionUID = -1913767779079949668L;

            @Override
            public boolean isFocusable() {
            	return false;
            }
        };
        
        getEditor().getUiComponent().addKeyListener(new KeyListener() {

			@Override
			public void keyTyped(KeyEvent e) {
			}

			@Override
			public void keyReleased(KeyEvent e) {
			}

			@Override
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_F4) {
					// doClick fires the button's action listeners, so F4 opens the popup through
					// actionPerformed exactly as a click does.
					getPopupButton().doClick();
				}
			}
		});

        popupButton.setMargin(new Insets(0, 0, 0, 0));
        popupButton.addActionListener(this);
        popupButton.setMnemonic(KeyEvent.VK_C);
        add(popupButton, BorderLayout.EAST);
        add(formattedEditor.getUiComponent(), BorderLayout.CENTER);
        // popupSelected mirrors every request, so it becomes false even when a hide request is
        // refused.
        popupButton.setMargin(new Insets(0, 0, 0, 0));
        popup = new JPopupMenu() {
            private static final long serialVersionUID = -6078272560337577761L;

            // The popup is only hidden after a row was selected or the popup was cancelled
            @Override
            public void setVisible(boolean b) {
                Boolean isCanceled = (Boolean) getClientProperty("JPopupMenu.firePopupMenuCanceled");
                popupSelected = b;

                // If the "JPopupMenu.firePopupMenuCanceled" property is absent, a hide goes
                // through only when valueSelected is true.
                if (b || (!b && valueSelected) || ((isCanceled != null) && (!b && isCanceled))) {
                    super.setVisible(b);
                }
            }
        };
        popup.setLightWeightPopupEnabled(true);
        popup.add(scrollPane);
        isInitialized = true;
    }

    /**
     * Needs a selected row: getSelectedRow returns -1 when none is selected, and that index goes
     * straight into getStringAt.
     */
    protected void selectRow() {
		int row = jxtable.getSelectedRow();
		coluna1 =   jxtable.getStringAt(row, 0);
		coluna2 =  jxtable.getStringAt(row, 1);
		formattedEditor.setValue(coluna1);
		// valueSelected must be set before setVisible(false), because the popup's setVisible
		// ignores a hide request while the flag is false.
		valueSelected = true;
		popup.setVisible(false);
		formattedEditor.getUiComponent().requestFocusInWindow();
	}

	/**
	 * With the button at EAST and the editor at CENTER, an x offset of minus the editor's width
	 * puts the popup's left edge under the editor's left edge, and y puts its top just under the
	 * button; for example, a 120-pixel editor and a 20-pixel-high button at y 0 give x -120 and y
	 * 20.
	 */
	public void actionPerformed(ActionEvent e) {
        int x = -formattedEditor.getUiComponent().getWidth();
        int y = popupButton.getY() + popupButton.getHeight();
        popupSelected = true;

        requestFocusInWindow();

        Component c = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();

        // The popup opens only when the current focus owner is not a JButton.
        if (!(c instanceof JButton)) {
            popup.show(popupButton, x, y);
            jxtable.requestFocusInWindow();

            // Preselecting row 0 lets Enter pick a row at once; an existing selection is kept so
            // the previous choice stays highlighted.
            if ((jxtable.getSelectedRow() < 0) && (jxtable.getRowCount() > 0)) {
                jxtable.setRowSelectionInterval(0, 0);
            }

            // Cleared after show so that any hide request before the next row selection is
            // refused.
            valueSelected = false;
        }
    }

    public void propertyChange(PropertyChangeEvent e) {
        if (e.getPropertyName().equals("value")) {
            valueChangedEvent();
        }
    }

    /**
     * Placeholder for value change event.
     */
    public void valueChangedEvent() {
    }

    @Override
    public void updateUI() {
        super.updateUI();
        // JPanel's constructor calls updateUI before this class's fields are set, so setEnabled
        // and the jxtable check here must cope with null fields.
        setEnabled(isEnabled());

        if (jxtable != null) {
            // The popup is not part of the component tree while hidden, so a look-and-feel change
            // has to be pushed to it explicitly.
            SwingUtilities.updateComponentTreeUI(popup);
        }
    }

    public String getValue() {
        return formattedEditor.getValue();
    }

    public void setValue(String value) {
    	// Null and the empty string both clear the editor, and the editor fires a "value" change
    	// that reaches valueChangedEvent.
    	if (value != null && !value.isEmpty()) {
			formattedEditor.setValue(value);
		} else {
			formattedEditor.setValue(null);
		}

        // Invalidating the parent makes its layout recompute sizes on the next validate.
        if (getParent() != null) {
            getParent().invalidate();
        }
    }

    @Override
    public void setEnabled(boolean b) {
        super.setEnabled(b);
        // Null during the superclass constructor's updateUI; once the constructor has run,
        // popupButton is set too.
        if (formattedEditor != null) {
            formattedEditor.setEnabled(b);
            popupButton.setEnabled(b);
        }
    }

    @Override
    public boolean isEnabled() {
        return super.isEnabled();
    }

    public void setIcon(ImageIcon buttonIcon) {
        popupButton.setIcon(buttonIcon);
    }

    @Override
    public void setFont(Font f) {
        // The look and feel can set the font during the superclass constructor, before the editor
        // and table exist; isInitialized is set only as the constructor's last step.
        if (isInitialized) {
            formattedEditor.getUiComponent().setFont(f);
            jxtable.setFont(f);
        }

        super.setFont(f);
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

    // Detaches the change listener from MenuSelectionManager
    public void cleanup() {
        MenuSelectionManager.defaultManager().removeChangeListener(changeListener);
        changeListener = null;
    }

    @Override
    public boolean requestFocusInWindow() {

        // The editor created in the constructor is a JComponent, so focus requests on the chooser
        // go to its text field.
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
		
		table.setModel(new DefaultTableModel(new Object[][] {
				{"11111", "Uma ideia de negócios não precisa ser novíssima, "
						+ "ou surpreendente, para entrar na mira da Incubadora Modelo. Pode ser um novo olhar sobre um serviço que já exista na empresa e tem um potencial de venda inexplorado. "},
				{"22222", "Uma ideia de negócios não precisa ser novíssima."}, 
				{"33333", "Uma ideia de negócios não precisa ser novíssima, ou surpreendente, "
				+ "para entrar na mira da Incubadora Modelo. "}}, 
				new String[] {"Col 1", "Col 2" }));
        
        // Equal preferred, minimum and maximum widths pin column 0 at 50 pixels, so the multi-line
        // column 1 takes all remaining width.
        table.getColumnModel().getColumn(0).setPreferredWidth(50);
        table.getColumnModel().getColumn(0).setMinWidth(50);
        table.getColumnModel().getColumn(0).setMaxWidth(50);
        table.getColumnModel().getColumn(1).setCellRenderer(new MultiLineTableCellRenderer());
        
        return table;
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
}
