/*
 * Stand-in for the input filtering of the maker's GUI editors library (serpro.ppgd.gui, not served
 * by any registry). It serves PPGDTextField and PPGDFormattedTextField, the text fields inside the
 * JEdit* editors: a mask (setMascara), the characters accepted (setCaracteresValidos) and the
 * maximum length (setMaxChars), as this project's editors set them.
 */
package serpro.ppgd.gui.editors;

import java.awt.Toolkit;
import java.util.function.Predicate;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;
import javax.swing.text.JTextComponent;

/**
 * Filtro de documento que aplica a máscara, os caracteres válidos e o tamanho máximo ao texto
 * digitado ou colado num campo.
 * <p>
 * Na máscara, as posições livres são '#' (dígito), 'A' (letra ou dígito), '?' (letra), 'U' (letra,
 * convertida em maiúscula), 'L' (letra, convertida em minúscula), 'H' (dígito hexadecimal) e '*'
 * (qualquer caractere); os demais caracteres são literais, exibidos à medida que o conteúdo chega
 * até eles. O conteúdo de um campo com máscara são só os caracteres das posições livres.
 */
public class FiltroEntrada extends DocumentFilter {

	private static final String POSICOES_LIVRES = "#A?ULH*";

	private final JTextComponent campo;
	private String mascara;
	private String caracteresValidos;
	private int maxChars = Integer.MAX_VALUE;
	private Predicate<String> verificadorTexto;

	/**
	 * @param campo o campo cujo documento recebe este filtro; o cursor é reposicionado nele
	 */
	public FiltroEntrada(JTextComponent campo) {
		this.campo = campo;
	}

	public String getMascara() {
		return mascara;
	}

	/**
	 * @param mascara a máscara; null ou vazia retira a máscara
	 */
	public void setMascara(String mascara) {
		this.mascara = (mascara == null || mascara.isEmpty()) ? null : mascara;
	}

	public String getCaracteresValidos() {
		return caracteresValidos;
	}

	/**
	 * @param caracteresValidos os únicos caracteres aceitos; null aceita todos
	 */
	public void setCaracteresValidos(String caracteresValidos) {
		this.caracteresValidos = caracteresValidos;
	}

	public int getMaxChars() {
		return maxChars;
	}

	/**
	 * @param maxChars o tamanho máximo do texto sem máscara; zero ou menos retira o limite
	 */
	public void setMaxChars(int maxChars) {
		this.maxChars = maxChars > 0 ? maxChars : Integer.MAX_VALUE;
	}

	/**
	 * @param verificadorTexto recusa as edições cujo texto resultante ele não aceita
	 */
	public void setVerificadorTexto(Predicate<String> verificadorTexto) {
		this.verificadorTexto = verificadorTexto;
	}

	@Override
	public void insertString(FilterBypass fb, int offset, String string, AttributeSet attr) throws BadLocationException {
		replace(fb, offset, 0, string, attr);
	}

	@Override
	public void remove(FilterBypass fb, int offset, int length) throws BadLocationException {
		replace(fb, offset, length, "", null);
	}

	@Override
	public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
		String atual = fb.getDocument().getText(0, fb.getDocument().getLength());
		String inserido = text == null ? "" : text;
		String novo = atual.substring(0, offset) + inserido + atual.substring(offset + length);
		if (novo.equals(atual)) {
			return;
		}
		if (mascara == null) {
			inserido = filtrarValidos(inserido);
			int livre = maxChars - (atual.length() - length);
			if (inserido.length() > livre) {
				inserido = inserido.substring(0, Math.max(0, livre));
			}
			novo = atual.substring(0, offset) + inserido + atual.substring(offset + length);
			if (verificadorTexto != null && !verificadorTexto.test(novo)) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			fb.replace(offset, length, inserido, attrs);
			return;
		}

		String conteudoAtual = extrairConteudo(atual);
		String conteudo = extrairConteudo(novo);
		// Com todas as posições preenchidas, uma inserção pura é recusada em vez de empurrar o
		// último caractere para fora.
		if (length == 0 && conteudoAtual.length() == contarPosicoesLivres() && !inserido.isEmpty()) {
			Toolkit.getDefaultToolkit().beep();
			return;
		}
		String exibido = aplicarMascara(conteudo);
		if (verificadorTexto != null && !verificadorTexto.test(exibido)) {
			Toolkit.getDefaultToolkit().beep();
			return;
		}
		int caracteresAntes = extrairConteudo(novo.substring(0, offset + inserido.length())).length();
		if (!exibido.equals(atual)) {
			// Substitui só o trecho que mudou, para que o cursor e os ouvintes vejam uma edição
			// natural.
			int inicio = 0;
			int fimAtual = atual.length();
			int fimExibido = exibido.length();
			while (inicio < fimAtual && inicio < fimExibido && atual.charAt(inicio) == exibido.charAt(inicio)) {
				inicio++;
			}
			while (fimAtual > inicio && fimExibido > inicio && atual.charAt(fimAtual - 1) == exibido.charAt(fimExibido - 1)) {
				fimAtual--;
				fimExibido--;
			}
			fb.replace(inicio, fimAtual - inicio, exibido.substring(inicio, fimExibido), attrs);
		}
		if (campo != null && campo.getDocument() == fb.getDocument()) {
			campo.setCaretPosition(Math.min(posicaoAposCaracteres(exibido, caracteresAntes), exibido.length()));
		}
	}

	/**
	 * @return os caracteres de texto aceitos pelas posições livres da máscara, na ordem; sem máscara,
	 *         os caracteres válidos do texto até o tamanho máximo
	 */
	public String extrairConteudo(String texto) {
		if (texto == null) {
			return "";
		}
		if (mascara == null) {
			String validos = filtrarValidos(texto);
			return validos.length() > maxChars ? validos.substring(0, maxChars) : validos;
		}
		StringBuilder conteudo = new StringBuilder();
		int pos = 0;
		for (int i = 0; i < texto.length() && pos < mascara.length(); i++) {
			char c = texto.charAt(i);
			char m = mascara.charAt(pos);
			if (!ehPosicaoLivre(m)) {
				if (c == m) {
					pos++;
					continue;
				}
				while (pos < mascara.length() && !ehPosicaoLivre(mascara.charAt(pos))) {
					pos++;
				}
				if (pos >= mascara.length()) {
					break;
				}
				m = mascara.charAt(pos);
			}
			if (aceita(m, c)) {
				conteudo.append(converter(m, c));
				pos++;
			}
		}
		return conteudo.toString();
	}

	/**
	 * @return o texto com os literais da máscara entre os caracteres do conteúdo; sem máscara, o
	 *         conteúdo filtrado
	 */
	public String aplicarMascara(String texto) {
		String conteudo = extrairConteudo(texto);
		if (mascara == null) {
			return conteudo;
		}
		StringBuilder exibido = new StringBuilder();
		int pos = 0;
		for (int i = 0; i < conteudo.length() && pos < mascara.length(); i++) {
			while (pos < mascara.length() && !ehPosicaoLivre(mascara.charAt(pos))) {
				exibido.append(mascara.charAt(pos));
				pos++;
			}
			exibido.append(conteudo.charAt(i));
			pos++;
		}
		return exibido.toString();
	}

	/**
	 * @return quantos caracteres de conteúdo a máscara comporta
	 */
	public int contarPosicoesLivres() {
		if (mascara == null) {
			return maxChars;
		}
		int livres = 0;
		for (int i = 0; i < mascara.length(); i++) {
			if (ehPosicaoLivre(mascara.charAt(i))) {
				livres++;
			}
		}
		return livres;
	}

	private int posicaoAposCaracteres(String exibido, int quantidade) {
		if (quantidade <= 0) {
			return 0;
		}
		int contados = 0;
		for (int i = 0; i < exibido.length() && i < mascara.length(); i++) {
			if (ehPosicaoLivre(mascara.charAt(i))) {
				contados++;
				if (contados == quantidade) {
					return i + 1;
				}
			}
		}
		return exibido.length();
	}

	private String filtrarValidos(String texto) {
		if (caracteresValidos == null) {
			return texto;
		}
		StringBuilder sb = new StringBuilder();
		for (char c : texto.toCharArray()) {
			if (caracteresValidos.indexOf(c) >= 0) {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	private static boolean ehPosicaoLivre(char m) {
		return POSICOES_LIVRES.indexOf(m) >= 0;
	}

	private boolean aceita(char m, char c) {
		if (caracteresValidos != null && caracteresValidos.indexOf(c) < 0) {
			return false;
		}
		switch (m) {
		case '#':
			return Character.isDigit(c);
		case 'A':
			return Character.isLetterOrDigit(c);
		case '?':
		case 'U':
		case 'L':
			return Character.isLetter(c);
		case 'H':
			return Character.digit(c, 16) >= 0;
		default:
			return true;
		}
	}

	private static char converter(char m, char c) {
		if (m == 'U') {
			return Character.toUpperCase(c);
		}
		if (m == 'L') {
			return Character.toLowerCase(c);
		}
		return c;
	}
}
