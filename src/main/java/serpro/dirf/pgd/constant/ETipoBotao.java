/*
 * A fixed set of button specifications: label, mnemonic character, height, width, an image name
 * taken from EImages, and a hint text. Image names are read from EImages while these constants
 * initialize. Every field has a public setter, and enum constants are single shared instances, so
 * a set call changes the value seen by every later reader of that constant in the running program.
 */
package serpro.dirf.pgd.constant;

/**
 * Contem as strings dos botões
 * 
 * 
 */
public enum ETipoBotao {

	/**
	 * Argument order is nome, mnemonico, altura, largura, caminhoImagem, hint. Most buttons are 25
	 * by 103, the pending-check buttons are 28 by 182, and the backup-copy cancel button is 120
	 * wide.
	 */
	BOTAO_OK("OK", 'O', 25, 103, EImages.AssistOK.getImageName(), ""),
	BOTAO_CANCELAR("Cancelar", 'C', 25, 103, EImages.AssistCancelar.getImageName(), ""),
	BOTAO_CANCELAR_COPIA_SEGURANCA("Cancelar", 'C', 25, 120, EImages.AssistCancelar.getImageName(), ""),
	BOTAO_INICIAR("Iniciar", 'I', 25, 103, EImages.AssistOK.getImageName(), ""),
	BOTAO_FECHAR("Fechar", 'F', 25, 103, EImages.AssistCancelar.getImageName(), ""),
	BOTAO_VOLTAR("Voltar", 'V', 25, 103, EImages.AssistAnterior.getImageName(), ""),
	BOTAO_AVANCAR("Avançar", 'A', 25, 103, EImages.AssistProximo.getImageName(), ""),
	BOTAO_CONCLUIR("Concluir", 'N', 25, 103, EImages.AssistOK.getImageName(), ""),
	BOTAO_EXECUTAR("Executar",  'E', 25, 103, EImages.AssistOK.getImageName(), "Executa a pesquisa de acordo com os argumentos informados"),
	BOTAO_LIMPAR("Limpar",  'L', 25, 103, EImages.AssistCancelar.getImageName(), "Limpa os argumentos de pesquisa"),
	BOTAO_POSICIONAR("Posicionar",  'P', 25, 103, EImages.Posicionar.getImageName(), "Posiciona no beneficiário selecionado"),
	/**
	 * Icon-only button: empty label, a space as mnemonic, and a 25 by 25 square.
	 */
	BOTAO_PESQUISAR("",  ' ', 25, 25, EImages.Pesq.getImageName(), ""),
	BOTAO_INICIAR_VP("Verificar pendências",  'V', 28, 182, EImages.AssistOK.getImageName(), ""),
	BOTAO_PARAR_VP("Parar verificação",  'P', 28, 182, EImages.AssistCancelar.getImageName(), ""),
	BOTAO_POSICIONAR_ERRO_AVISO("Localizar Erros/Avisos",   'L', 28, 182, EImages.Posicionar.getImageName(), ""),
	BOTAO_RELATORIO("Relatório",  'R', 28, 182, EImages.Relatorio.getImageName(), "");

    /**
     * Not final, because the setters below replace these values on the shared constant.
     */
    private String nome;
    private char mnemonico;
    private int altura;
    private int largura;
    private String caminhoImagem;
    private String hint;

    private ETipoBotao(String nome, char mnemonico, int altura, int largura, String caminhoImagem, String hint) {
        this.nome = nome;
        this.mnemonico = mnemonico;
        this.altura = altura;
        this.largura = largura;
        this.caminhoImagem = caminhoImagem;
        this.hint = hint;
    }

	public String getNome() {
		return nome;
	}

	/**
	 * Changes the label for every use of this constant, not just one button instance.
	 */
	public void setNome(String nome) {
		this.nome = nome;
	}

	public char getMnemonico() {
		return mnemonico;
	}

	public void setMnemonico(char mnemonico) {
		this.mnemonico = mnemonico;
	}

	public int getAltura() {
		return altura;
	}

	public void setAltura(int altura) {
		this.altura = altura;
	}

	public int getLargura() {
		return largura;
	}

	public void setLargura(int largura) {
		this.largura = largura;
	}

	public String getCaminhoImagem() {
		return caminhoImagem;
	}

	public void setCaminhoImagem(String caminhoImagem) {
		this.caminhoImagem = caminhoImagem;
	}

	public String getHint() {
		return hint;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}
}
