/*
 * Stand-in for serpro.ppgd.gui.xbeans.JEditMascara of the maker's GUI editors library
 * (serpro.ppgd.gui, not served by any registry): an editor whose text follows a mask set with
 * setMascara, bound to an Alfa that holds the characters typed without the mask literals.
 */
package serpro.ppgd.gui.xbeans;

import serpro.ppgd.gui.xbeans.editors.PPGDFormattedTextField;
import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Informacao;

/**
 * Editor com máscara. A informação guarda só os caracteres das posições livres da máscara; o
 * campo os exibe com os literais da máscara.
 */
public class JEditMascara extends JEditCampo {

	private static final long serialVersionUID = 1L;

	public JEditMascara() {
		this(new Alfa());
	}

	/**
	 * @param informacao a informação editada
	 */
	public JEditMascara(Informacao informacao) {
		this(informacao, new PPGDFormattedTextField());
	}

	private JEditMascara(Informacao informacao, PPGDFormattedTextField campo) {
		super(informacao, campo, campo.getFiltro());
	}

	/**
	 * Troca a máscara, mantendo os caracteres já digitados.
	 *
	 * @param mascara '#' dígito, 'A' letra ou dígito, '?' letra, 'U' maiúscula, 'L' minúscula, 'H'
	 *            hexadecimal, '*' qualquer caractere; os demais são literais
	 */
	public void setMascara(String mascara) {
		String conteudo = getConteudoDoTexto();
		getFiltro().setMascara(mascara);
		PPGDFormattedTextField campo = (PPGDFormattedTextField) getComponenteEditor();
		if (mascara != null && campo.getColumns() < mascara.length()) {
			campo.setColumns(mascara.length());
		}
		reaplicarTexto(conteudo);
	}

	public String getMascara() {
		return getFiltro().getMascara();
	}
}
