package serpro.dirf.pgd.view.componentes.dndcalculadora;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;

import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JTextField;
import javax.swing.TransferHandler;

import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.UtilsNumber;

/**
 * Implementa import e export para os JTextFields dos painéis.<br>
 * Realiza a validação de texto (conteúdo) se é numérico para o import (Drag and Drop para a calculadora)<br>
 * Exporta o texto selecionado no momento do drag (para o export para a calculadora)
 */
public class ValorTransferHandler extends TransferHandler {

	private static final long serialVersionUID = -7032327304275394875L;

	@Override
	public boolean canImport(TransferHandler.TransferSupport info) {
		// A drop is accepted only when the text, without mask and trimmed, is numeric; any failure
		// while reading the data rejects it.
		Transferable t = info.getTransferable();
		try {
				String data = (String)t.getTransferData(DataFlavor.stringFlavor);
				//Realiza a validação de texto (conteúdo) se é numérico
				if (UtilsNumber.isNumeric(UtilitariosString.retiraMascara(data).trim())){
					return true;
				}else{
					return false;
				}
		} catch (Exception e) { 
			return false; 
		}
	}
	
	@Override
	public boolean importData(TransferHandler.TransferSupport info) {
        // Only drops are imported; a paste through this handler is refused.
        if (!info.isDrop()) {
            return false;
        }
        Transferable t = info.getTransferable();
        try {
        	//Realiza a conversão do texto transferido para double
    		String data = (String)t.getTransferData(DataFlavor.stringFlavor);
    		// Dots are removed and the comma becomes the decimal point, so "1.234,56" is parsed as
    		// 1234.56 and then reformatted.
    		JTextField textField = (JTextField) info.getComponent();
    		textField.requestFocusInWindow();
    		//Insere o texto no textfield com a formatação de double
    		textField.setText(UtilsNumber.getDoubleFormatado(Double.parseDouble(data.replaceAll("\\.", "").replaceAll("\\,", "."))));
    		textField.selectAll();
    		// setText does not run the input verifier, so it is invoked here directly on the new
    		// value.
    		if(textField.getInputVerifier() != null){
    			textField.getInputVerifier().verify(textField);
    		}
    		return true;

        } catch (Exception e) { 
        	e.printStackTrace();
            return false;
        }		
	}
	
	
    /**
     * Export is copy only, so the dragged text is never removed from the source field.
     */
    public int getSourceActions(JComponent c) {
        return COPY;
    }    
    
    @Override
    protected Transferable createTransferable(JComponent c){
	        return new StringSelection(((JFormattedTextField) c).getSelectedText());
    }	
    
}
