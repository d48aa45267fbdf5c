/*
 * Sets up an inherited date editor for table cells. Validation stays on, while moving focus on
 * Enter and the message button are turned off.
 */
package serpro.dirf.pgd.components.editor;

import serpro.ppgd.gui.xbeans.JEditData;

/**
 * Editor de data usado dentro de tabelas pelo JDirfDataCellEditor.<br>
 * 
 * Esse editor de célula não tem validador próprio, então a data continua sendo conferida pelo
 * editor, que marca a data inexistente ao perder o foco; como não há espaço na célula, o botão de
 * mensagem é retirado e a mensagem fica como dica do campo. A tecla Enter fica com a tabela.
 */
public class JEditDataExt2 extends JEditData {

	private static final long serialVersionUID = 1L;

	public JEditDataExt2() {
		super();
		// This is the one setting that differs from JEditDataExt, so a nonexistent date is still
		// flagged in this editor.
		setValidar(true);
		setPerdeFocoComEnter(false);
		setButtonMensagem(null);
	}
}
