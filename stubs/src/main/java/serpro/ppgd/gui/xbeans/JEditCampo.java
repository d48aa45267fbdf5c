/*
 * Stand-in for the common part of the field editors of the maker's GUI editors library
 * (serpro.ppgd.gui.xbeans, not served by any registry): the panel that holds a text field bound
 * to a serpro.ppgd.negocio Informacao, with the members this project's editors call
 * (getInformacao, getComponenteEditor, getComponenteFoco, setValidar, setPerdeFocoComEnter,
 * setButtonMensagem, setaFoco, setMaxChars, setCaracteresValidos).
 */
package serpro.ppgd.gui.xbeans;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Insets;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import serpro.ppgd.gui.editors.FiltroEntrada;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Observador;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.RetornosValidacoes;

/**
 * Painel de edição de uma informação de negócio.
 * <p>
 * O texto digitado passa para a informação quando o campo perde o foco ou recebe Enter; até lá a
 * informação guarda o conteúdo confirmado antes. Uma alteração feita na informação volta para o
 * texto na hora. Com a validação ligada (o padrão), ao perder o foco a
 * informação é validada: havendo erro, o campo fica marcado (fundo rosado, a mensagem como dica e
 * o botão de mensagem visível) até a próxima validação sem erro.
 */
public abstract class JEditCampo extends JPanel {

	private static final long serialVersionUID = 1L;

	/** Cor de fundo do campo com conteúdo inválido. */
	public static final Color COR_ERRO = new Color(255, 200, 200);

	private Informacao informacao;
	private final JTextField editor;
	private final FiltroEntrada filtro;
	private JButton buttonMensagem;
	private boolean validar = true;
	private boolean perdeFocoComEnter = false;
	private boolean sincronizando;
	private boolean marcadoComErro;
	private String mensagemErro;
	private Color corFundo;
	private String dica;

	/**
	 * @param informacao a informação editada
	 * @param editor o campo de texto
	 * @param filtro o filtro de entrada instalado no documento do campo
	 */
	protected JEditCampo(Informacao informacao, JTextField editor, FiltroEntrada filtro) {
		super(new BorderLayout(2, 0));
		this.informacao = informacao;
		this.editor = editor;
		this.filtro = filtro;
		setOpaque(false);
		add(editor, BorderLayout.CENTER);

		buttonMensagem = new JButton("!");
		buttonMensagem.setMargin(new Insets(0, 3, 0, 3));
		buttonMensagem.setFocusable(false);
		buttonMensagem.setVisible(false);
		buttonMensagem.addActionListener(e -> exibirMensagem());
		add(buttonMensagem, BorderLayout.EAST);

		// Os dois primeiros ouvintes de foco do campo são do Swing (eventos do cursor e o cursor); o
		// terceiro é o que seleciona o texto ao ganhar o foco, e os editores de tabela o retiram
		// pela posição. O quarto confirma o texto na informação ao perder o foco.
		editor.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				SwingUtilities.invokeLater(() -> editor.selectAll());
			}
		});
		editor.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				if (!e.isTemporary()) {
					confirmarTexto();
					focoPerdido();
					if (validar) {
						validarInformacao();
					}
				}
			}
		});

		editor.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					confirmarTexto();
					if (perdeFocoComEnter) {
						editor.transferFocus();
					}
				}
			}
		});

		informacao.addObservador(new Observador() {
			public void notifica(Object objeto, String evento, Object dado1, Object dado2) {
				informacaoAlterada();
			}
		});
		atualizarTexto();
	}

	/**
	 * @return a informação de negócio editada
	 */
	public Informacao getInformacao() {
		return informacao;
	}

	/**
	 * @return o campo de texto que recebe a digitação
	 */
	public JComponent getComponenteEditor() {
		return editor;
	}

	/**
	 * @return o componente que recebe o foco deste editor
	 */
	public JComponent getComponenteFoco() {
		return editor;
	}

	/**
	 * @param validar se a informação é validada e o campo marcado ao perder o foco
	 */
	public void setValidar(boolean validar) {
		this.validar = validar;
		if (!validar) {
			desmarcarErro();
		}
	}

	public boolean isValidar() {
		return validar;
	}

	/**
	 * @param perdeFocoComEnter se a tecla Enter passa o foco para o próximo componente
	 */
	public void setPerdeFocoComEnter(boolean perdeFocoComEnter) {
		this.perdeFocoComEnter = perdeFocoComEnter;
	}

	public boolean isPerdeFocoComEnter() {
		return perdeFocoComEnter;
	}

	/**
	 * Troca o botão que exibe a mensagem de validação; null retira o botão.
	 */
	public void setButtonMensagem(JButton button) {
		if (buttonMensagem != null) {
			remove(buttonMensagem);
		}
		buttonMensagem = button;
		if (button != null) {
			button.setVisible(marcadoComErro);
			button.addActionListener(e -> exibirMensagem());
			add(button, BorderLayout.EAST);
		}
		revalidate();
	}

	public JButton getButtonMensagem() {
		return buttonMensagem;
	}

	/**
	 * @param foco se o campo pode receber o foco
	 */
	public void setaFoco(boolean foco) {
		editor.setFocusable(foco);
	}

	/**
	 * @param maxChars o número máximo de caracteres do conteúdo
	 */
	public void setMaxChars(int maxChars) {
		filtro.setMaxChars(maxChars);
		atualizarTexto();
	}

	public int getMaxChars() {
		return filtro.getMaxChars();
	}

	/**
	 * @param caracteresValidos os únicos caracteres aceitos na digitação
	 */
	public void setCaracteresValidos(String caracteresValidos) {
		filtro.setCaracteresValidos(caracteresValidos);
		atualizarTexto();
	}

	public String getCaracteresValidos() {
		return filtro.getCaracteresValidos();
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		if (editor != null) {
			editor.setEnabled(enabled);
		}
		if (buttonMensagem != null) {
			buttonMensagem.setEnabled(enabled);
		}
	}

	@Override
	public void setToolTipText(String text) {
		super.setToolTipText(text);
		if (editor != null) {
			if (marcadoComErro) {
				dica = text;
			}
			else {
				editor.setToolTipText(text);
			}
		}
	}

	@Override
	public void requestFocus() {
		editor.requestFocus();
	}

	@Override
	public boolean requestFocusInWindow() {
		return editor.requestFocusInWindow();
	}

	@Override
	public void grabFocus() {
		editor.grabFocus();
	}

	/**
	 * @return o filtro de entrada do campo
	 */
	protected FiltroEntrada getFiltro() {
		return filtro;
	}

	/**
	 * @return o conteúdo que o texto do campo passa para a informação
	 */
	protected String getConteudoDoTexto() {
		return filtro.extrairConteudo(editor.getText());
	}

	/**
	 * @return o texto que o campo exibe para o conteúdo atual da informação
	 */
	protected String getTextoDaInformacao() {
		return filtro.aplicarMascara(informacao.getConteudoFormatado());
	}

	/**
	 * Chamado quando o campo perde o foco, antes da validação.
	 */
	protected void focoPerdido() {
	}

	/**
	 * Valida a informação e marca ou desmarca o campo.
	 *
	 * @return true se não houve erro
	 */
	protected boolean validarInformacao() {
		RetornosValidacoes retornos = informacao.validar();
		RetornoValidacao retorno = retornos == null ? null : retornos.getPrimeiroRetornoValidacaoMaisSevero();
		if (retorno != null && retorno.getSeveridade() >= RetornoValidacao.ERRO) {
			marcarErro(retorno.getMensagemValidacao());
			return false;
		}
		desmarcarErro();
		return true;
	}

	/**
	 * Reescreve o texto a partir da informação, sem devolvê-lo a ela.
	 */
	protected void atualizarTexto() {
		if (sincronizando) {
			return;
		}
		sincronizando = true;
		try {
			String texto = getTextoDaInformacao();
			if (!texto.equals(editor.getText())) {
				editor.setText(texto);
			}
		}
		finally {
			sincronizando = false;
		}
	}

	/**
	 * Recalcula o texto do conteúdo que a informação tem, para o caso de a máscara ter mudado.
	 */
	protected void reaplicarTexto(String conteudo) {
		sincronizando = true;
		try {
			editor.setText(filtro.aplicarMascara(conteudo));
		}
		finally {
			sincronizando = false;
		}
	}

	protected void marcarErro(String mensagem) {
		if (!marcadoComErro) {
			corFundo = editor.getBackground();
			dica = editor.getToolTipText();
		}
		marcadoComErro = true;
		mensagemErro = mensagem;
		editor.setBackground(COR_ERRO);
		editor.setToolTipText(mensagem);
		if (buttonMensagem != null) {
			buttonMensagem.setToolTipText(mensagem);
			buttonMensagem.setVisible(true);
		}
		revalidate();
	}

	protected void desmarcarErro() {
		if (!marcadoComErro) {
			return;
		}
		marcadoComErro = false;
		mensagemErro = null;
		editor.setBackground(corFundo);
		editor.setToolTipText(dica);
		if (buttonMensagem != null) {
			buttonMensagem.setVisible(false);
		}
		revalidate();
	}

	/**
	 * @return se o campo está marcado com erro de validação
	 */
	public boolean isMarcadoComErro() {
		return marcadoComErro;
	}

	private void exibirMensagem() {
		if (mensagemErro != null) {
			JOptionPane.showMessageDialog(this, mensagemErro, "Atenção", JOptionPane.WARNING_MESSAGE);
		}
	}

	/**
	 * Passa o texto do campo para a informação. Se o conteúdo muda, o anterior fica guardado como
	 * conteúdo antigo (os editores do projeto o restauram com Esc).
	 */
	protected void confirmarTexto() {
		if (sincronizando) {
			return;
		}
		sincronizando = true;
		try {
			String anterior = informacao.getConteudoFormatado();
			informacao.setConteudo(getConteudoDoTexto());
			if (!anterior.equals(informacao.getConteudoFormatado())) {
				informacao.setConteudoAntigo(anterior);
			}
		}
		finally {
			sincronizando = false;
		}
	}

	private void informacaoAlterada() {
		if (SwingUtilities.isEventDispatchThread()) {
			atualizarTexto();
		}
		else {
			SwingUtilities.invokeLater(this::atualizarTexto);
		}
	}
}
