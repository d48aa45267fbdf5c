/*
 * Declares the business contract for SCP records: generic CRUD keyed by Integer, plus a duplicate
 * lookup, creation of a blank instance, save-or-update of any instance, and resetting a value line
 * by import record type.
 */
package serpro.dirf.pgd.business.scp;

import serpro.dirf.pgd.constant.ERegImportacao;
import serpro.dirf.pgd.domain.ISociedadeContaParticipacao;
import serpro.dirf.pgd.domain.SociedadeContaParticipacao;
import serpro.dirf.pgd.persistence.ICrud;

public interface ISociedadeContaParticipacaoBC extends ICrud<SociedadeContaParticipacao, Integer> {

    SociedadeContaParticipacao existe(SociedadeContaParticipacao scp);

    ISociedadeContaParticipacao criarInstancia();

    void salvar(ISociedadeContaParticipacao scp);

    boolean removeLinhaValores(ERegImportacao tipoRegistro, SociedadeContaParticipacao scp);
}
