/*
 * Stand-in for serpro.ppgd.gui.xbeans.JEditValor of the maker's GUI editors library
 * (serpro.ppgd.gui, not served by any registry): a money value editor bound to a
 * serpro.ppgd.negocio.Valor. It takes digits and one decimal comma, within the Valor's integer
 * digits and decimal places, and shows the Valor's formatted content (1.234,56) when focus leaves.
 */
package serpro.ppgd.gui.xbeans;

import javax.swing.SwingConstants;

import serpro.ppgd.gui.xbeans.editors.PPGDFormattedTextField;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Valor;

/**
 * Editor de valor monetário.
 */
public class JEditValor extends JEditCampo {

	private static final long serialVersionUID = 1L;

	public JEditValor() {
		this(new Valor());
	}

	/**
	 * @param informacao o valor editado
	 */
	public JEditValor(Informacao informacao) {
		this(informacao, new PPGDFormattedTextField());
	}

	private JEditValor(Informacao informacao, PPGDFormattedTextField campo) {
		super(informacao, campo, campo.getFiltro());
		campo.setHorizontalAlignment(SwingConstants.RIGHT);
		campo.setColumns(12);
		getFiltro().setCaracteresValidos("0123456789,.");
		getFiltro().setVerificadorTexto(this::cabeNoValor);
	}

	@Override
	protected String getConteudoDoTexto() {
		return ((PPGDFormattedTextField) getComponenteEditor()).getText();
	}

	@Override
	protected String getTextoDaInformacao() {
		return getInformacao().getConteudoFormatado();
	}

	/**
	 * Ao sair do campo, o texto passa a ser o conteúdo formatado do valor.
	 */
	@Override
	protected void focoPerdido() {
		atualizarTexto();
	}

	/**
	 * @return se o texto tem no máximo uma vírgula e cabe nos dígitos inteiros e nas casas decimais
	 *         do valor
	 */
	private boolean cabeNoValor(String texto) {
		int virgula = texto.indexOf(',');
		if (virgula >= 0 && texto.indexOf(',', virgula + 1) >= 0) {
			return false;
		}
		String inteira = (virgula >= 0 ? texto.substring(0, virgula) : texto).replace(".", "");
		String decimal = virgula >= 0 ? texto.substring(virgula + 1) : "";
		if (decimal.indexOf('.') >= 0) {
			return false;
		}
		Valor valor = (Valor) getInformacao();
		// Zeros à esquerda não contam como dígitos da parte inteira.
		String significativa = inteira.replaceFirst("^0+(?=.)", "");
		return significativa.length() <= valor.getMaximoDigitosParteInteira()
				&& decimal.length() <= valor.getCasasDecimais();
	}
}
