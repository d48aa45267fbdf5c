package serpro.dirf.pgd.view;

import java.util.List;

import serpro.dirf.pgd.components.editor.IValidavelView;
import serpro.dirf.pgd.components.editor.JDirfEditAlfa;
import serpro.dirf.pgd.components.editor.JDirfEditNI;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.EPensaoAlimenticia;
import serpro.dirf.pgd.constant.EPrevidenciaComplementar;
import serpro.dirf.pgd.domain.CodigoReceita;
import serpro.dirf.pgd.domain.IBeneficiario;
import serpro.dirf.pgd.view.alimentando.ManterPensaoAlimenticiaPainel;
import serpro.dirf.pgd.view.previdenciacomplementar.ManterPrevComplementarPainel;

/**
 * Visao para manter beneficiario.
 */
public interface IManterBeneficiarioVisao extends IMolestia, IVisao, IValidavelView {

	/**
	 * Define o NI.
	 * @param ni	Número de Inscrição do Beneficiário.
	 */
	void setNi(String ni);

	/**
	 * Define o nome.
	 * @param nome	Nome do Beneficiário.
	 */
	void setNome(String nome);

	/**
	 * Define o codigo de receita.
	 * @param cdreceita 	Código de receita.
	 */
	void setCodigoReceita(String cdreceita);

	/**
	 * Define a descrição do código de receita.
	 * @param descricaocr	Descrição da combo de Código de receita.
	 */
	void setDescricaoCR(String descricaocr);

	/**
	 * Retorna o NI.
	 * @return	Número de Inscrição do Beneficiário.
	 */
	String getNi();

	/**
	 * Retorna o nome.
	 * @return		Nome do Beneficiário.
	 */
	String getNome();

	/**
	 * Retorna o código de receita.
	 * @return	Código de receita.
	 */
	String getCdReceita();

	/**
	 * Retorna a opção de visualização atual.
	 * @return	Opção de visualização atual.
	 */
	EViewOption getViewOption();

	/**
	 * Define lista de retenção.
	 * @param lista	Lista de retenção.
	 */
	void setListaCdRetencao(List<CodigoReceita> lista);

	/**
	 * Retorna se é possível excluir.
	 * @return	Se é possível excluir.
	 */
	boolean podeExcluir();

	/**
	 * Habilita os componentes da visão para usuário.
	 * @param habilitar	True para habilitar, False para desabilitar.
	 */
	void habilitar(boolean habilitar);

	/**
	 * Não validar.
	 * @param naoValidar se a validação deve ser suspensa.
	 */
	void setNaoValidar(boolean naoValidar);

	/**
	 * Atualizar a visão com entidade.
	 * @param viaAtualizarVisao se a atualização ocorre a partir da entidade.
	 */
	void setViaAtualizarVisaoComEntidade(boolean viaAtualizarVisao);

	/**
	 * Adiciona painel de tabelas de retenção.
	 * @param tabelaspanel	Painel de tabelas de retenção.
	 */
	void addTabelasPanel(IManterTabelaVisao tabelaspanel);

	/**
	 * Muda a visão ativa.
	 * @param viewoption Tipo de visualização atual.
	 */
	void mudarVisao(EViewOption viewoption);

	/**
	 * Desabilita o código de receita.
	 */
	void desabilitarCdReceita();

	/**
	 * Retorna se é possível mudar o código de retenção.
	 * 
	 * @param codigoReceitaAtual
	 * 		Código de retenção atual.
	 * @param codigoReceitaNovo
	 * 		Código de retenção novo.
	 * @return
	 * 		True se modificação é permitida, False caso contrário.
	 */
	boolean podeMudarCdReceita(CodigoReceita codigoReceitaAtual, CodigoReceita codigoReceitaNovo);

	/**
	 * Recarrega a entidade.
	 */
	void recarregarEntidade();

	/**
	 * Obtem editor de Numero de Inscricao.
	 * @return editor de Numero de Inscricao.
	 */
	JDirfEditNI getEditNI();

	/**
	 * Obtem editor de nome.
	 * @return editor de nome.
	 */
	JDirfEditAlfa getEditNome();

	/**
	 * @param b
	 * 		True ou false. 
	 */	
	void pularFoco(boolean b);

	/**
	 * Adiciona painel de tabelas de previdência complementar.
	 * @param tabelasPrevComplementarPanel	painel de tabela de previdência complementar.
	 */
	void addTabelasPrevidenciaComplementarPanel(ManterPrevComplementarPainel tabelasPrevComplementarPanel);

	/**
	 * Adiciona painel de tabelas de pensão alimentícia.
	 * @param tabelasPensaoAlimenticiaPanel	painel de tabela de pensão alimentícia.
	 */
	void addTabelasPensaoAlimenticiaPanel(ManterPensaoAlimenticiaPainel tabelasPensaoAlimenticiaPanel);

	/**
	 * Atualiza lista de código de receita.
	 * @param beneficiario a ser atualizado.
	 */
	void atualizarListaCodigoReceita(IBeneficiario beneficiario);

	/**
	 * Atualiza se o de molestia é visivel.
	 * @param viewoption Tipo de visualização atual.
	 */
	void refreshInMolestiaVisible(EViewOption viewoption);

	/**
	 * Retorna painel de tabelas.
	 * @return painel de tabelas.
	 */
	IVisao getTabelasPanel();

	/**
	 * Obtem tabela de previdência complementar.
	 * @return tabela de previdência complementar.
	 */
	IVisao getTabelasPrevComplementarPanelNovo();

	/**
	 * Obtem tabela de pensão alimentícia.
	 * @return tabela de pensão alimentícia.
	 */
	IVisao getTabelasPensAlimenPanelNovo();

	/**
	 * Move o componente do foco para a grid.
	 */
	void moverFocoGrid();

	/**
	 * Habilita os campos de NI, nome e código de receita do beneficiário.
	 * @param habilitar se os campos serão habilitados.
	 */
	void habilitarNiNomeCodigoReceita(boolean habilitar);

	/**
	 * Transfere o foco do editor de NI do beneficiário.
	 */
	void transferFocusNiBeneficiario();

	/**
	 * Obtem pensão alimentícia.
	 * @return pensão alimentícia.
	 */
	EPensaoAlimenticia getPensaoAlimenticia();

	/**
	 * Define pensão alimentícia.
	 * @param ePensaoAlimenticia	Enum de Pensão Alimenticia.
	 */
	void setInPensaoAlimenticia(EPensaoAlimenticia ePensaoAlimenticia);

	/**
	 * Mostra check de previdência complementar.
	 * @param viewoption Tipo de visualização atual.
	 * @return true ou false
	 */
	boolean mostrarCheckPrevidenciaComplementar(EViewOption viewoption);

	/**
	 * Obtem previdência complementar.
	 * @return previdência complementar.
	 */
	EPrevidenciaComplementar getPrevidenciaComplementar();

	/**
	 * Define previdência complementar.
	 * @param ePrevidenciaComplementar	Enum de Previdencia Complementar.
	 */
	void setInPrevidenciaComplementar(EPrevidenciaComplementar ePrevidenciaComplementar);

	/**
	 * Confirmar alteração de pensão alimentícia.
	 * @param titulo	Mensagem a ser confirmada.
	 * @return true ou false
	 */
	boolean confirmarAlteracaoPensaoAlimenticia(String titulo);

	/**
	 * Confirmar alteração de previdência complementar.
	 * @param titulo    Mensagem a ser confirmada.
	 * @return true ou false
	 */
	boolean confirmarAlteracaoPrevidenciaComplementar(String titulo);

	/**
	 * Define painel de pensão alimentícia invisivel.
	 */
	void setPensaoAlimenticiaInvisible();

	/**
	 * Define painel de previdência complementar invisivel.
	 */
	void setPrevidenciaComplementarInvisible();

	/**
	 * Define o foco no editor NI beneficiário.
	 */
	void posicionaFocoNIBeneficiario();

	/**
	 * Define se permite perder o foco no NIBeneficiario.
	 * @param b		true ou false.
	 */
	void pularFocoNIBeneficiario(boolean b);

	/**
	 * Mensagem de código de receita.
	 */
	void msgCdRetencao();

	/**
	 * Define se a tela está saindo.
	 * @param b		true ou false.
	 */
	void saindoVisao(boolean b);
}
