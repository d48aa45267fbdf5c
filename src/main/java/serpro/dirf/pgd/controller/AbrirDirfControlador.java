/*
 * Drives the dialog that opens an existing declaration database for a chosen calendar year and NI.
 * The constructor binds this controller to the view and opens it. OK, or a double click, checks
 * that the database file exists, points Hibernate at it and stores in retornoOK whether BaseUtil
 * reports it as up to date. Cancel clears the flag, and callers read the outcome through
 * getRetornoOK.
 */
package serpro.dirf.pgd.controller;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.BaseUtil;
import serpro.dirf.pgd.util.HibernateUtil;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.abrirdirf.IAbrirDirfVisao;
import serpro.ppgd.negocio.ObjetoNegocio;

public class AbrirDirfControlador extends Controlador implements
        IAbrirDirfControlador, ISelecionarDirfControlador {

    private static Logger LOG = LogManager.getLogger(AbrirDirfControlador.class);
    IAbrirDirfVisao abrirDirfVisao;
    /**
     * True only after OKTratador has switched to the database and found it up to date; Cancel or
     * any failure leaves it false.
     */
    private boolean retornoOK;

    public AbrirDirfControlador(IVisao visao, ObjetoNegocio objetoNegocio) {
        super(visao, objetoNegocio);

        this.abrirDirfVisao = (IAbrirDirfVisao) visao;
        visao.setControlador(this);
        visao.abrir();

    }

    @Override
    public void OKTratador() {
        // A missing database file shows MSG004 with the expected database name, then closes the
        // dialog before any Hibernate setup happens.
        if (!HibernateUtil.bancoExisteFisicamente(abrirDirfVisao.getAnoCalendario(), abrirDirfVisao.getNi())) {
            getVisao().exibirErro(new RetornoRegraValidacao(Mensagens.EMensagem.MSG004_INT,EAtributo.DESCONHECIDO,HibernateUtil.getNomeBanco(abrirDirfVisao.getAnoCalendario(),abrirDirfVisao.getNi())));
            retornoOK = false;
            getVisao().fechar();
            return;
        }
        try {
            Utils.waitCursorOn();
            
            LOG.info("--- Abrindo Dirf --- NI: " + abrirDirfVisao.getNi()
                    + " --- Ano-calendário: " + abrirDirfVisao.getAnoCalendario());
            
            // The entity manager factory is switched to this year and NI before the up-to-date
            // check runs.
            HibernateUtil.setEmfDirf(abrirDirfVisao.getAnoCalendario(), abrirDirfVisao.getNi());
            
            if (BaseUtil.isBancoAtualizado(abrirDirfVisao.getNi(),abrirDirfVisao.getAnoCalendario(),abrirDirfVisao.getInTipo(),null)) {
                retornoOK = true;
            } else {
                retornoOK = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            retornoOK = false;
        } finally {
            Utils.waitCursorOff();
        }
        getVisao().fechar();
    }

    @Override
    public void CancelarTratador() {
        retornoOK = false;
        getVisao().fechar();
    }

    @Override
    public void duploClickTratador() {
        // A double click follows exactly the same path as the OK button.
        this.OKTratador();
    }

    public boolean getRetornoOK() {
        return retornoOK;
    }

}
