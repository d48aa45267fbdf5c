/*
 * Extends a validation result with the attribute it refers to, and adds a helper that scans a set
 * of results for any entry of severity 2.
 */
package serpro.dirf.pgd.business;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.RetornosValidacoes;

public class RetornoValidacaoDirf extends RetornoValidacao{

    private EAtributo idAtributo;

    public RetornoValidacaoDirf(String mensagem, byte severidade) {
        super(mensagem, severidade);
    }

    public EAtributo getIdAtributo() {
        return idAtributo;
    }

    public void setIdAtributo(EAtributo idAtributo) {
        this.idAtributo = idAtributo;
    }

    /**
     * Copies the actions, popup flag, messages and severity from another result; idAtributo is
     * left unchanged.
     */
    public void copy(RetornoValidacao retornoValidacao){
        setActionNao(retornoValidacao.getActionNao());
        setActionSim(retornoValidacao.getActionSim());
        setExibePopup(retornoValidacao.isExibePopup());
        setMensagemValidacao(retornoValidacao.getMensagemValidacao());
        setMensagemValidacaoExtendida(retornoValidacao.getMensagemValidacaoExtendida());
        setSeveridade(retornoValidacao.getSeveridade());
    }

    /**
     * Metodo que verifica se ha avisos (AVISO). 
     * 
     * @param rv
     * @return boolean
     */
    public static boolean possuiAvisos( RetornosValidacoes rv){
        
        // Stops at the first entry with severity 2; an empty list gives false.
        for ( RetornoValidacao r : rv.getLista() ){
            if (r.getSeveridade() == 2)
                return true;
        }
        return false;
    }
}
