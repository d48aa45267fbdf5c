/*
 * Contract for the pendências verification screen: the column indexes of its table model, the
 * counters and flags a verification sets, callbacks for the start of a verification, each verified
 * record and its end, and access to the table, panels and buttons.
 */
package serpro.dirf.pgd.view.pendencia;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import serpro.dirf.pgd.components.botao.JDirfButton;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.gravardeclaracao.GravarDeclaracaoDialog;

public interface IVerificarPendenciasView extends IVisao {

	/**
	 * Indexes 0 to 4 are read by the grid renderer: blank column, Ok icon, message text, message
	 * type matched by getImagemLinha, and record type code.
	 */
	int COLUNA_EM_BRANCO                  = 0;
	int COLUNA_ICONE_OK                   = 1;
	int COLUNA_MENSAGEM                   = 2;
	int COLUNA_TIPO_MENSAGEM              = 3;
	int COLUNA_TIPO_REGISTRO              = 4;
	int COLUNA_ID_ATRIBUTO                = 5;
	int COLUNA_ID_TITULAR                 = 6;
	int COLUNA_ID_DEPENDENTE              = 7;
	int COLUNA_ID_RESPONSAVEL_PGTO        = 8;
	int COLUNA_ID_BENEFICIARIO            = 9;
	int COLUNA_ID_REEMBOLSO_TITULAR       = 10;
	int COLUNA_ID_REEMBOLSO_DEPENDENTE    = 11;

	/**
	 * These ids all resolve to index 6, the same model column as COLUNA_ID_TITULAR, so code using
	 * any of them reads the same cell.
	 */
	int COLUNA_ID_FUNDO_CLUBE             = 6;
	int COLUNA_ID_PROCESSO                = 6;
	int COLUNA_ID_RRA_DECLARANTE          = 6;
	int COLUNA_ID_RRA_PROCESSO            = 6;
	int COLUNA_ID_PLANO_SAUDE             = 6;
	int COLUNA_ID_RPRE                    = 6;
	int COLUNA_ID_SCP                     = 6;
	int COLUNA_ID_RII                     = 6;


	/**
	 * Shares index 10 with COLUNA_ID_REEMBOLSO_TITULAR.
	 */
	int COLUNA_NUM_DOC_PESSOA             = 10;

	void setTotalRegistros(int totalRegistros);

	void setTotalRegistrosVerificados(int totalRegistrosVerificados);

	void setTotalErros(int totalErros);

	void setTotalAvisos(int totalAvisos);

	void setTemPendencias(boolean b);

	void setVerificarAoIniciar(boolean verificarAoIniciar);

	boolean getMostrarAvisos();

	boolean getTemPendencias();

	void setMensagemResultado(String mensagemResultado);

	void setTitulo(String título);

	JScrollPane getTable();

	JTable getTabela();

	JPanel getControles();

	void configurar();

	void onIniciandoVerificacao();

	void onRegistroVerificado();

	void onVerificacaoConcluida(boolean cancelada);

	JDirfButton getBtnVerificarPendencias();
	JDirfButton getBtnPararVerificacao();
	JDirfButton getBtnPosicionar();

	void alterarPosicaoBotoes();

	void setExisteErroInformacoes(boolean existirErroInformacoes);

	void setExisteErroResponsavel(boolean existirErroResponsavel);

	void setAssistenteGravarDeclaracaoVisao(GravarDeclaracaoDialog assistenteGravarDeclaracaoVisao);

	void mostrar();

	void desabilitarPai();
	void habilitarPai();

	int getTotalRegistros();

}
