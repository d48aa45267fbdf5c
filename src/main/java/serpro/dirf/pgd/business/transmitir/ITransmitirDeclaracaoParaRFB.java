/*
 * Declares how a saved declaration file is sent, how the transmission component is loaded, and how
 * the error code and message of the last attempt are read back.
 */
package serpro.dirf.pgd.business.transmitir;

import javax.swing.JFrame;

public interface ITransmitirDeclaracaoParaRFB {

  public abstract String getMsgErroAviso();

  public abstract int getCodigoErro();

  public abstract boolean carregaComponenteTransimissaoRecNet();

  public abstract boolean transmitirDeclGravada(JFrame formHandle,
      boolean liberamodulotransmissao, boolean certificadoDigital,
      String arquivoDeclaracao);

}
