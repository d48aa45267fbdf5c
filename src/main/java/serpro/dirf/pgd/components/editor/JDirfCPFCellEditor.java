/*
 * Plain CPF cell editor on a JEditCPF field named edtEditorCpf, which it exposes through
 * IDirfCellEditor. Unlike CPFEditor, it has no Enter or Tab handling and no validation. Its only
 * key behaviour is that, when Sistema.isDesenvolvimento() is true, F2 or F3 fills the field with
 * the result of Utils.geraCPFCNPJAleatorio for that key.
 */
package serpro.dirf.pgd.components.editor;

import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;

import serpro.dirf.pgd.components.table.IDirfValidadorTabela;
import serpro.dirf.pgd.util.Sistema;
import serpro.dirf.pgd.util.Utils;
import serpro.ppgd.gui.xbeans.JEditCPF;

public class JDirfCPFCellEditor extends DefaultCellEditor implements IDirfCellEditor {

	private static final long serialVersionUID = -5955020310842988038L;

	JTextField eCpf = (JTextField) getComponent();
	IDirfValidadorTabela validadorEditor;

	public JDirfCPFCellEditor() {

		super((JTextField) getJEditCPF().getComponenteEditor());

		getEditor().addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent evt) {

				if (Sistema.isDesenvolvimento() && (evt.getKeyCode() == KeyEvent.VK_F2 || evt.getKeyCode() == KeyEvent.VK_F3)) {
					JTextField eCpf = (JTextField) getComponent();
					// The generator receives the pressed key code, either F2 or F3.
					eCpf.setText(Utils.geraCPFCNPJAleatorio(evt.getKeyCode()));
					return;
				}
			}
		});
	}

	/*
	 * metodo que preenche o editor de texto com o valor da célula
	 */
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		JTextField eCpf = (JTextField) super.getTableCellEditorComponent(table, value, isSelected, row, column);
		// The cast fails for values that are not Strings, and null clears the field.
		eCpf.setText((String) value);
		return eCpf;
	}

	public Object getCellEditorValue() {
		JTextField eCpf = (JTextField) getComponent();
		// Returns the text as typed, not a validated or reformatted number.
		return eCpf.getText();
	}

	/*
	 * método que cria um edit CPF
	 */
	private static JEditCPF getJEditCPF() {

		JEditCPF ec = new JEditCPF();
		ec.getComponenteEditor().setName("edtEditorCpf");
		return ec;
	}

	@Override
	public JTextField getEditor() {
		return (JTextField) this.getComponent();
	}
}
