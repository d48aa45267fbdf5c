/*
 * Sets up an inherited date editor for table cells. The three setter calls in the constructor turn
 * off validation, moving focus on Enter and the message button.
 */
package serpro.dirf.pgd.components.editor;

import serpro.ppgd.gui.xbeans.JEditData;

/**
 * Editor de data usado dentro de tabelas pelo DataEditor.<br>
 * 
 * A validação fica com o validador da tabela (IDirfValidadorTabela) e a tecla Enter fica com a
 * tabela, por isso o editor não valida, não exibe o botão de mensagem e não passa o foco com Enter.
 */
public class JEditDataExt extends JEditData {

	private static final long serialVersionUID = 1L;

	public JEditDataExt() {
		super();
		// This is the only setting that differs from JEditDataExt2.
		setValidar(false);
		setPerdeFocoComEnter(false);
		setButtonMensagem(null);
	}
}
