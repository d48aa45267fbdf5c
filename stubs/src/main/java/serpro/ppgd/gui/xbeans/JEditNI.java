/*
 * Stand-in for serpro.ppgd.gui.xbeans.JEditNI of the maker's GUI editors library
 * (serpro.ppgd.gui, not served by any registry): an editor for a número de identificação that is
 * a CPF (11 digits) or a CNPJ (14 digits), shown under the matching mask (setarMascaraCPF,
 * setarMascaraCNPJ) and checked as a CPF or a CNPJ.
 */
package serpro.ppgd.gui.xbeans;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.CNPJ;
import serpro.ppgd.negocio.CPF;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.RetornosValidacoes;

/**
 * Editor de NI (CPF ou CNPJ). Durante a digitação o campo aceita até 14 dígitos sem máscara; ao
 * perder o foco recebe a máscara de CPF ou de CNPJ conforme a quantidade de dígitos.
 */
public class JEditNI extends JEditMascara {

	private static final long serialVersionUID = 1L;

	private static final String MASCARA_DIGITOS = "##############";

	public JEditNI() {
		this(new Alfa());
	}

	/**
	 * @param informacao a informação editada
	 */
	public JEditNI(Informacao informacao) {
		super(informacao);
		setMascara(MASCARA_DIGITOS);
		ajustarMascara();
		((javax.swing.JTextField) getComponenteEditor()).setColumns(JEditCNPJ.MASCARA_CNPJ.length());
		getComponenteEditor().addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				setMascara(MASCARA_DIGITOS);
			}

			@Override
			public void focusLost(FocusEvent e) {
				if (!e.isTemporary()) {
					ajustarMascara();
				}
			}
		});
	}

	/**
	 * Exibe o conteúdo com a máscara de CPF.
	 */
	public void setarMascaraCPF() {
		setMascara(JEditCPF.MASCARA_CPF);
	}

	/**
	 * Exibe o conteúdo com a máscara de CNPJ.
	 */
	public void setarMascaraCNPJ() {
		setMascara(JEditCNPJ.MASCARA_CNPJ);
	}

	@Override
	protected boolean validarInformacao() {
		String digitos = getConteudoDoTexto();
		Informacao ni;
		if (digitos.length() == 11) {
			ni = new CPF();
		}
		else if (digitos.length() == 14) {
			ni = new CNPJ();
		}
		else if (digitos.isEmpty()) {
			desmarcarErro();
			return true;
		}
		else {
			marcarErro("NI inválido: informe um CPF (11 dígitos) ou um CNPJ (14 dígitos).");
			return false;
		}
		ni.setConteudo(digitos);
		RetornosValidacoes retornos = ni.validar();
		RetornoValidacao retorno = retornos == null ? null : retornos.getPrimeiroRetornoValidacaoMaisSevero();
		if (retorno != null && retorno.getSeveridade() >= RetornoValidacao.ERRO) {
			marcarErro(retorno.getMensagemValidacao());
			return false;
		}
		desmarcarErro();
		return true;
	}

	private void ajustarMascara() {
		int digitos = getConteudoDoTexto().length();
		if (digitos == 11) {
			setarMascaraCPF();
		}
		else if (digitos == 14) {
			setarMascaraCNPJ();
		}
		else {
			setMascara(MASCARA_DIGITOS);
		}
	}
}
