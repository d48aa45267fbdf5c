/*
 * Describes one field of a line in the import tree, filled either by JAXB through the annotated
 * setters or by the full constructor. Identity is the attribute alone: equals and hashCode ignore
 * position, format, size, domain and obligation. A lookup built with the one-argument constructor
 * therefore finds the field whatever its other settings, and a set of fields holds at most one per
 * attribute.
 */
package serpro.dirf.pgd.business.importacao.arvore;

import javax.xml.bind.annotation.XmlElement;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.EFormatoAtributo;
import serpro.dirf.pgd.constant.ETipoTamanhoAtributo;

/**
 * Esta classe define um campo de uma linha da árvore das linhas do arquivo texto: sua posição na
 * linha, o atributo que ele preenche, o formato (C caractere, CE caractere estendido, N numérico,
 * D data), o tipo de tamanho (fixo ou variável), o tamanho, os valores válidos e se é obrigatório.
 * 
 */
public class CampoArvoreImportacao {

	/**
	 * Posição do campo na linha, começando em 1.
	 */
	private int ordem;
	/**
	 * Attribute the field's value is stored into; the only property that takes part in equality.
	 */
	private EAtributo nome;
	private EFormatoAtributo formato;
	private ETipoTamanhoAtributo preenchimento;
	private int tamanho;
	/**
	 * Domínio do campo, ou null quando qualquer valor no formato é aceito.
	 */
	private String[] valoresValidos;
	private boolean obrigatorio;

	public CampoArvoreImportacao() {
	}

	/**
	 * Campo só com o atributo, usado para procurar o atributo entre os campos de uma linha.
	 */
	public CampoArvoreImportacao(EAtributo nome) {
		this.nome = nome;
	}

	public CampoArvoreImportacao(int ordem, EAtributo nome, EFormatoAtributo formato, ETipoTamanhoAtributo preenchimento,
			int tamanho, String[] valoresValidos, boolean obrigatorio) {
		this.ordem = ordem;
		this.nome = nome;
		this.formato = formato;
		this.preenchimento = preenchimento;
		this.tamanho = tamanho;
		this.valoresValidos = valoresValidos;
		this.obrigatorio = obrigatorio;
	}

	public int getOrdem() {
		return ordem;
	}

	/**
	 * JAXB binds these annotated setters, so each property is read from an XML element named after
	 * the property.
	 */
	@XmlElement
	public void setOrdem(int ordem) {
		this.ordem = ordem;
	}

	public EAtributo getNome() {
		return nome;
	}

	@XmlElement
	public void setNome(EAtributo nome) {
		this.nome = nome;
	}

	public EFormatoAtributo getFormato() {
		return formato;
	}

	@XmlElement
	public void setFormato(EFormatoAtributo formato) {
		this.formato = formato;
	}

	public ETipoTamanhoAtributo getPreenchimento() {
		return preenchimento;
	}

	@XmlElement
	public void setPreenchimento(ETipoTamanhoAtributo preenchimento) {
		this.preenchimento = preenchimento;
	}

	public int getTamanho() {
		return tamanho;
	}

	@XmlElement
	public void setTamanho(int tamanho) {
		this.tamanho = tamanho;
	}

	public String[] getValoresValidos() {
		return valoresValidos;
	}

	/**
	 * Each allowed value is its own repeated valorValido element, gathered into the array; with no
	 * such element the setter is not called and the array stays null.
	 */
	@XmlElement(name = "valorValido")
	public void setValoresValidos(String[] valoresValidos) {
		this.valoresValidos = valoresValidos;
	}

	public boolean isObrigatorio() {
		return obrigatorio;
	}

	@XmlElement
	public void setObrigatorio(boolean obrigatorio) {
		this.obrigatorio = obrigatorio;
	}

	/**
	 * Dois campos são iguais quando preenchem o mesmo atributo, de modo que
	 * getCampos().contains(new CampoArvoreImportacao(atributo)) diz se a linha tem o atributo.
	 */
	@Override
	public int hashCode() {
		return (nome == null) ? 0 : nome.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CampoArvoreImportacao other = (CampoArvoreImportacao) obj;
		// Enum constants compare by identity; two fields that both lack an attribute are equal.
		return nome == other.nome;
	}

	@Override
	public String toString() {
		// Position and attribute, e.g. "3:" followed by the attribute's toString for the third
		// field.
		return ordem + ":" + nome;
	}

}
