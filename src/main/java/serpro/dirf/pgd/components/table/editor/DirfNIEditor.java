/*
 * Table cell editor for a masked number field built on JEditMascara, whose text field becomes the
 * DefaultCellEditor component. Static factories create the masked field, allowing only digits and
 * space, and pick the mask by ETipoNi. When editing starts, the cell value has its special
 * characters removed and is trimmed; the field text is returned as the value. In development mode,
 * F2 or F3 fill the field with the string that Utils.geraCPFCNPJAleatorio returns for that key.
 * Only the no-argument constructor records Enter presses in the one-shot pressedEnter flag.
 */
package serpro.dirf.pgd.components.table.editor;

import java.awt.Component;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.DefaultCellEditor;
import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;

import serpro.dirf.pgd.components.IEditorFocusable;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.util.Sistema;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.ppgd.gui.xbeans.JEditMascara;

public  class DirfNIEditor extends DefaultCellEditor implements IEditorFocusable {

	
	private static final long serialVersionUID = 3148148990900314463L;
	/**
	 * This field initializer runs after the super constructor, so it holds the same text field
	 * that was passed to super.
	 */
	private JTextField eNi = (JTextField) super.getComponent();
	private static String maskaraNi 		= "**************";//  a máscara é utilizada para retirar os caracteres não válidos da string;
	private static String maskaraCPF		= "***********";
	/**
	* atributo que indica os caracteres válidos (0 a 9 e espaço), eliminando os demais
	* para garantir a entrada somente de números
	*/
	private static String caracteresValidos = "0123456789 "; // todos os caracteres são expurgados com exeção dos caracteres deste atributo;

	/**
	 * Static and shared by all instances: each construction overwrites it, so
	 * removeAutoSelectListener acts on the field of the most recently built editor.
	 */
	private static JEditMascara ni;
	private boolean pressedEnter;
				
	public DirfNIEditor() {
		// The factory is static because it runs as the super argument, before the instance exists.
		super((JTextField)getJEditNi().getComponenteEditor());
		
		this.eNi.addKeyListener(new KeyAdapter() {
			
			@Override
			public void keyPressed(final KeyEvent e) {
				if ((Sistema.isDesenvolvimento()) && (e.getKeyCode() == KeyEvent.VK_F2 || e.getKeyCode() == KeyEvent.VK_F3)) {
					eNi.setText(Utils.geraCPFCNPJAleatorio(e.getKeyCode()));
					return;
				}
				//Tecla ENTER
				final int key = e.getKeyCode();
				if (key == KeyEvent.VK_ENTER){
					// Enter's key code is changed to 0 (undefined), so handlers that run after
					// this one no longer see an Enter; the press is kept in pressedEnter instead.
					e.setKeyCode(0);
					setPressedEnter(true);
				}
				
			}
		});	
	}
	
	/**
	 * Builds the mask from tipoNi; this variant installs only the development-mode keys, with no
	 * Enter handling.
	 */
	public DirfNIEditor(ETipoNi tipoNi){
		super((JTextField)getJEditNi(tipoNi).getComponenteEditor());
		this.eNi.addKeyListener(new KeyAdapter() {
			
			@Override
			public void keyPressed(final KeyEvent e) {
				if ((Sistema.isDesenvolvimento()) && (e.getKeyCode() == KeyEvent.VK_F2 || e.getKeyCode() == KeyEvent.VK_F3)) {
					eNi.setText(Utils.geraCPFCNPJAleatorio(e.getKeyCode()));
				}
			}
		});	
	}
	
	public void setAtributo(EAtributo atributo) {
		// The atributo argument is not used; the verifier defers to isValid, which returns true,
		// so focus can always leave the field.
		getEditor().setInputVerifier(new InputVerifier() {
			
			@Override
			public boolean verify(JComponent str) {
				return isValid();
			}
		});
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value,boolean isSelected, int row, int column) {

		final JTextField eNi = (JTextField) super.getTableCellEditorComponent(table, value, isSelected, row, column);
		// The value must be a String; it is shown without special characters and without
		// surrounding spaces.
		eNi.setText(UtilitariosString.formataRemocaoCaracteresEspeciais((String) value).trim());	
		return eNi;
	}
	
	@Override
	public Object getCellEditorValue() {
		final JTextField eNi = (JTextField) super.getComponent();
		return eNi.getText();
	}
	
	private static JEditMascara getJEditNi(){
		ni = new JEditMascara();
		ni.setMascara(maskaraNi);
		ni.setCaracteresValidos(caracteresValidos);
		
		return ni;
		
	}
	
	
	private static JEditMascara getJEditNi(ETipoNi tipoNi){
		ni = new JEditMascara();
		// PJ gets maskaraNi; every other type, including null, gets maskaraCPF.
		if ( tipoNi == ETipoNi.PJ )
			ni.setMascara(maskaraNi);
		else
			ni.setMascara(maskaraCPF);	
		ni.setCaracteresValidos(caracteresValidos);	
		return ni;
		
	}
	
	
	
	
	@Override
	public boolean stopCellEditing() {
		// Validation runs first; only a valid value reaches DefaultCellEditor's normal stop.
		if (!isValid())
			return false;
		return super.stopCellEditing();
	}
	
	public boolean isValid(){
		
		return true;
	}

	/**
	 * No focus handling for this editor.
	 */
	@Override
	public void requestFocuEditor() {
	}

	@Override
	/*
	 * @return Retorna o objeto do editor de campos. 
	 */
	public JTextField getEditor() {		
		return (JTextField) getComponent();
	}

	@Override
	public void setPressedEnter(final boolean pressedEnter) {
		this.pressedEnter = pressedEnter;
	}
	@Override
	public boolean isPressedEnter() {
		// Read-and-reset, so each Enter is reported once.
		final boolean p = pressedEnter;
		pressedEnter = false;
		return p;
	}
	
	/**
	 * Remove autoSelectListener para não selecionar todos os textos do componente
	 * em que irá digitar um novo valor 
	 **/
	public void removeAutoSelectListener() {
		// Assumes the shared field has at least three focus listeners, in the order JEditMascara
		// registers them, and removes the third; fewer listeners would throw
		// ArrayIndexOutOfBoundsException.
		FocusListener[] f = ni.getComponenteEditor().getFocusListeners();
		ni.getComponenteEditor().removeFocusListener(f[2]);		
	}
}
