/*
 * Looks up and saves responsible persons keyed by CPF through the inherited DAO, and builds such a
 * record from a declaration's responsible fields so it can be passed to salvar. salvar updates an
 * existing record or inserts a new one, and skips the write when the CPF or the name is missing.
 */
package serpro.dirf.pgd.business;

import java.util.List;

import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.domain.ResponsaveisMaster;
import serpro.dirf.pgd.persistence.ResponsaveisMasterDAO;

public class ResponsaveisMasterBC extends ResponsaveisMasterDAO {

    private static final long serialVersionUID = 1L;

    /**
     * Faz a consulta pelo CPF dos responsaveis
     * @param ni
     * @return ResponsaveisMaster
     */
    public ResponsaveisMaster encontrarPeloCpf(String ni) {
        // Returns the first record with this CPF, or null when none matches.
        List<ResponsaveisMaster> resultList = getEntityManager().createQuery(
                "from ResponsaveisMaster where nrPf = :ni", ResponsaveisMaster.class).
                setParameter("ni", ni).
                getResultList(); 
       return resultList.isEmpty() ? null : resultList.get(0);
    }
    
    public void salvar(ResponsaveisMaster responsaveisMaster){

        // The lookup by CPF decides the path, so a call either updates the existing record or
        // inserts a new one, never both.
        ResponsaveisMaster rm = load(responsaveisMaster.getNrPf());
        if (rm != null){
            // existe responsaveisMaster com o CPF consultado 
            if (responsaveisMaster.getNrPf().isEmpty() || responsaveisMaster.getNmResp() == null
                    || responsaveisMaster.getNmResp().isEmpty()){
                //tem que ter pelo menos o CPF e Nome preenchidos para atualizar
                return;
            }
            // Only the name and the contact fields are copied onto the loaded record; its CPF
            // stays as it is.
            rm.setNmResp(responsaveisMaster.getNmResp());
            rm.setEdDdd(responsaveisMaster.getEdDdd());
            rm.setEdTelefone(responsaveisMaster.getEdTelefone());
            rm.setEdRamal(responsaveisMaster.getEdRamal());
            rm.setEdFax(responsaveisMaster.getEdFax());
            rm.setEdEmail(responsaveisMaster.getEdEmail());
            update(rm);
        } 
        // nao existe responsaveisMaster com o CPF consultado 
        else  
        if ( responsaveisMaster.getNrPf() != null 
             && responsaveisMaster.getNmResp() != null 
             && !responsaveisMaster.getNrPf().isEmpty()  
             && !responsaveisMaster.getNmResp().isEmpty()
             ) {
            // Insertion needs both the CPF and the name to be non-null and non-empty; otherwise
            // the call does nothing.
            insert(responsaveisMaster);
        } 
        
    }

    public ResponsaveisMaster getResponsaveisMasterFromDirfs(Dirfs dirfs) {
        // The new object is not persisted here; passing it to salvar stores it or updates the
        // existing record.
        ResponsaveisMaster  rm = new ResponsaveisMaster();
        rm.setNrPf(dirfs.getRespPf());
        rm.setNmResp(dirfs.getNmResp());
        rm.setEdDdd(dirfs.getEdDdd());
        rm.setEdTelefone(dirfs.getEdTelefone());
        rm.setEdRamal(dirfs.getEdRamal());
        rm.setEdFax(dirfs.getEdFax());
        rm.setEdEmail(dirfs.getEdEmail());
        return rm;
    }
}
