/*
 * Declares the operations a wizard view offers its controller, without implementing any of them:
 * supplying and reading transmission locations and flags, setting message texts, showing and
 * closing the dialog, driving two progress bars through an initial size followed by single-step
 * advances, running or cancelling the pending-item check, and toggling receipt printing. The three
 * int constants are the only values it carries, and every implementer and caller shares them.
 */
package serpro.dirf.pgd.view.gravardeclaracao;

import java.awt.event.ActionListener;

import serpro.dirf.pgd.constant.EEstadoTransmissao;
import serpro.dirf.pgd.controller.pendencia.IVerificarPendenciasControlador;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.pendencia.IVerificarPendenciasView;

public interface IAssistenteGravarDeclaracaoVisao {

    /**
     * Interface fields are implicitly public static final, so these indices 0, 1 and 2 are
     * compile-time constants that get inlined into callers; changing one means recompiling every
     * class that uses it.
     */
    int COLUNA_EM_BRANCO = 0;
    int COLUNA_MENSAGEM = 1;
    int COLUNA_TIPO_MENSAGEM = 2;

    void setLocalTransmissaoList(String[] locais);

    String getLocalTransmissao();

    boolean getTransCertificado();

    boolean getTransmiteDeclaracao();

    void clearMessages();

    void setMsnDirfID(String msnDirfID);

    void setMsnErroGravao(String msnErroGravao);

    void setMsnLocalGravacaoArq(String msnLocalGravacaoArq);

    void setMsnNomeDeclarante(String msnNomeDeclarante);

    void setMsnNrNiDeclarante(String msnNrNiDeclarante);

    void setUnidadeSelecionada(String unidade);

    void setPararVerificacaoPendenciasEventoTratador(ActionListener evento);

    void focoNoBotaoAvancar();

    void focoNoBotaoConcluir();

    void mostrar();

    void fechar();

    void exibirErro(RetornoRegraValidacao roteiroErro);

    boolean exibirMessageDlg(String mensagem);

    IVerificarPendenciasView getVerificarPendenciasView();

    void desabilitaBarrasDeProgresso();

    void iniciaBarraProgressGravacaoDeclaracao(int size);

    void iniciaBarraProgressCopiaTxt(int numeroRegistros);

    void avancaBarraProgressGravacaoDeclaracao();

    void avancaBarraProgressCopiaTxt();

    void adicionarResultadoPendente(String string);

    void AdicionarMensagemRetorno(String mensagem, EEstadoTransmissao erro, String titulo);

    void iniciaVerificacaoPendencia();

    String getPastaSeleciona();

    IVerificarPendenciasControlador getControladorPendencias();

    boolean getCancelouVerificacaoPendencias();

    void setPastaSelecionada(String txtPastaExtrator);

    void setImprimirReciboVisivel(boolean visible);

    boolean podeImprimirRecibo();

    boolean isOKGravacao();

    void erroReciboExistente();
    
}
