/*
 * Sends a saved declaration file through the Receitanet component and records the outcome for the
 * caller. transmitirDeclGravada first calls carregaComponenteTransimissaoRecNet, which loads the
 * component into a static field shared by all instances. The load is accepted only if the
 * configured version is at least 200801; otherwise the field is reset and an error message is
 * stored. After a send, the component's return code becomes codigoErro and its message text
 * becomes msgErroAviso, so the getters describe the most recent call.
 */
package serpro.dirf.pgd.business.transmitir;

import java.io.File;

import javax.swing.JFrame;

import serpro.dirf.pgd.business.RetornoValidacaoDirf;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.message.Mensagens;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.RetornosValidacoes;
import serpro.receitanet.Receitanet;
import serpro.receitanet.carregador.Carregador;
import serpro.receitanet.carregador.Configuracao;

public class TransmitirDeclaracaoParaRFB
extends ObjetoNegocio
implements ITransmitirDeclaracaoParaRFB {
  private static Receitanet recnet = null;

  private int codigoErro;

  private String msgErroAviso;

  private RetornosValidacoes retornosValidacoes =
      new RetornosValidacoes();

  public boolean carregaComponenteTransimissaoRecNet() {
    try {
      if (recnet == null) {
        recnet = Carregador.carregar();
      }

      // A load that fails the version check is dropped by resetting recnet, so the next call loads
      // the component again.
      if (new Configuracao().obterVersao() >= 200801) {
        return true;
      } else {
        recnet = null;

        msgErroAviso = Mensagens.EMensagem.MSG272_INT.getTexto();

        return false;
      }
    } catch (Exception e) {
      e.printStackTrace();

      recnet = null;

      msgErroAviso = Mensagens.EMensagem.MSG271_INT.getTexto();

      return false;
    }
  }

  public int getCodigoErro() {
    return codigoErro;
  }

  public String getMsgErroAviso() {
    return msgErroAviso;
  }

  public boolean transmitirDeclGravada(
      JFrame formHandle,
      boolean liberamodulotransmissao,
      boolean certificadoDigital,
      String arquivoDeclaracao) {

    StringBuffer msg = new StringBuffer();

    if (!carregaComponenteTransimissaoRecNet()) {
      // msgErroAviso already holds the reason, set by the load method, when this path is taken.
      codigoErro = 1;

      return false;
    }

    int retornoReceitaNet = recnet.enviarDeclaracao(formHandle, new File(arquivoDeclaracao),
        certificadoDigital, msg);
    codigoErro = retornoReceitaNet;

    // The patterns match the literal two-character sequences backslash-n and backslash-b in the
    // returned text. The first becomes the platform line separator and the second becomes a space.
    msgErroAviso = msg.toString().replaceAll("\\\\n",
        System.getProperty("line.separator")).replaceAll("\\\\b", " ");

    // Return codes 0 and 2 both count as success. Any other code is a failure, and codigoErro
    // keeps that code.
    return (retornoReceitaNet == 0)
        || (retornoReceitaNet == 2);
  }

  /**
   * A field passes only when it is valid and its results carry no warnings. Otherwise, if the most
   * severe result is a RetornoValidacaoDirf, it is tagged with the EAtributo named like the field
   * and kept in retornosValidacoes. EAtributo.valueOf throws IllegalArgumentException for a field
   * name with no matching constant.
   */
  private boolean isValido(Informacao info) {
    RetornosValidacoes rv = info.validar();

    if (info.isValido()
        && !RetornoValidacaoDirf.possuiAvisos(rv)) {
      return true;
    } else {
      RetornoValidacao r = rv.getPrimeiroRetornoValidacaoMaisSevero();

      if (r instanceof RetornoValidacaoDirf) {
        ((RetornoValidacaoDirf) r).setIdAtributo(
            EAtributo.valueOf(info.getNomeCampo()));

        retornosValidacoes.add(r);
      }
    }

    return false;
  }
}
