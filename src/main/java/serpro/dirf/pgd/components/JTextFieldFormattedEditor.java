/*
 * Provides a JFormattedTextField that can show a MaskFormatter input mask and exposes its text as
 * a String value. setValue stores the raw value, formats it through the mask when one is
 * installed, and fires a "value" property change, which JTableMultilineChooser listens to. The
 * mask formatter is built and installed once, the first time the mask is made visible. Focus gain
 * selects all text, Enter moves focus to the next component, and caret movement resets the text
 * colour to black.
 */
package serpro.dirf.pgd.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.ParseException;

import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.MaskFormatter;

import org.apache.commons.lang3.StringUtils;

import serpro.dirf.pgd.util.Utils;

/**
 * Text field editor with an optional input mask.
 *
 */
public class JTextFieldFormattedEditor extends JFormattedTextField implements IFormattedEditor, CaretListener, FocusListener, ActionListener {
    private static final long serialVersionUID = -8901842591101625304L;

    protected String value;

    protected MaskFormatter maskFormatter;
    protected String maskPattern;
    protected char placeholder;

    private boolean isMaskVisible;
    private boolean ignoreValuePatternChange;


    public JTextFieldFormattedEditor() {
        // With the mask hidden no formatter is installed, so values are shown as given.
        this(false, null, ' ', "");
    }

    public JTextFieldFormattedEditor(String maskPattern, char placeholder, String toolTip) {
        this(true, maskPattern, placeholder, toolTip);
    }

    public JTextFieldFormattedEditor(boolean showMask, String pattern, char placeholder, String toolTip) {

        // Runs before ignoreValuePatternChange is set, so it reapplies the null value, which
        // clears the text without firing an event; later calls with a pattern are ignored.
        setValueFormatString(pattern);

        if (pattern != null) {
            ignoreValuePatternChange = true;
        }

        this.placeholder = placeholder;
        this.maskPattern = pattern;

        if (StringUtils.isNotBlank(toolTip)){
            setToolTipText(toolTip);
        } else {
            setToolTipText(this.maskPattern);
        }

        setMaskVisible(showMask);
        addKeyListener(new KeyListener() {

			@Override
			public void keyTyped(KeyEvent e) {
			}

			@Override
			public void keyReleased(KeyEvent e) {
			}

			@Override
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					e.setKeyCode(0);
					transferFocus();
				}
			}
		});
        addCaretListener(this);
        addFocusListener(this);
        addActionListener(this);
    }

    @Override
    public String getValue() {
        // Returns the displayed text, mask literals and placeholder characters included, not the
        // raw value kept in the value field.
        return getText();
    }

    @Override
    public void setValue(String value) {
        setValue(value, true);
    }

    /**
     * The flag lets internal reapplication update the text without notifying listeners.
     */
    protected void setValue(String value, boolean firepropertyChange) {
        String oldValue = this.value;
        this.value = value;
        if (value == null) {
            setText("");
        } else {

            // With the mask hidden there is no formatter and the value is shown as given. A value
            // the mask rejects clears the text, as JFormattedTextField does, instead of leaving
            // the previous value on show.
            try {
                String formatedValue = maskFormatter != null ? maskFormatter.valueToString(value) : value;
                setText(formatedValue);
            } catch (RuntimeException | ParseException ex) {
                setText("");
            }
        }

        if (firepropertyChange) {
            // PropertyChangeSupport skips the event when old and new values are equal and
            // non-null, so setting the same value twice notifies only once.
            firePropertyChange("value", oldValue, value);
        }
    }

    @Override
    public void setValueFormatString(String valueFormatString) {

        if (ignoreValuePatternChange) {
            return;
        } else {
            // Reapply the current value to the text
            setValue(this.value, false);
            return;
        }
    }

    @Override
    public String getValueFormatString() {
        return value;
    }

    @Override
    public JComponent getUiComponent() {
        return this;
    }

    @Override
    public void caretUpdate(CaretEvent event) {
        setForeground(Color.BLACK);
    }

    @Override
    public void focusLost(FocusEvent focusEvent) {
	}

    @Override
    public void focusGained(FocusEvent e) {
        // Selecting all on focus lets the next keystrokes replace the whole value.
        selectAll();
    }

    public boolean isMaskVisible() {
        return isMaskVisible;
    }

    public void setMaskVisible(boolean isMaskVisible) {
        this.isMaskVisible = isMaskVisible;

        // The formatter is created only once; hiding the mask afterwards leaves it installed.
        if (isMaskVisible && maskFormatter == null) {
            maskFormatter = createFormatter(maskPattern);
            // Unfilled mask positions show this character, a space by default.
            maskFormatter.setPlaceholderCharacter(placeholder);
            maskFormatter.install(this);
        }
    }

    @Override
    public Dimension getPreferredSize() {
        if (maskPattern != null) {
            // Sizes the field to the pattern's text, so a "#####" mask gives room for five
            // characters plus the field's insets.
            return new JTextField(maskPattern).getPreferredSize();
        }
        return super.getPreferredSize();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
    }
    
	@Override
	public void setEnabled(boolean b) {
		super.setEnabled(b);
		if (!b) {
			// Disabling sets the look and feel's inactive text-field background; enabling does not
			// change the background.
			super.setBackground(UIManager.getColor("TextField.inactiveBackground"));
		}
	}

    public static void main(String[] args) {
        final JFrame frame = new JFrame("JTextFieldDateEditor");
        final JTextFieldFormattedEditor jTextFieldDateEditor = new JTextFieldFormattedEditor("####", ' ', "");
        jTextFieldDateEditor.setValue("01234");
        frame.getContentPane().add(jTextFieldDateEditor);
        frame.pack();
        frame.setVisible(true);
    }

    /**
     * Creates the mask formatter; exits the application if the pattern is invalid.
     */
    protected MaskFormatter createFormatter(String s) {
        MaskFormatter formatter = null;
        try {
            formatter = new MaskFormatter(s);
        } catch (java.text.ParseException exc) {
            System.err.println("formatter is bad: " + exc.getMessage());
            Utils.sair(-1);
        }
        return formatter;
    }
}
