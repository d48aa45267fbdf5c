/*
 * Business layer for Pessoa records, built on PessoaDAO, with two lazily created shared instances:
 * one with the DAO's default commit settings and one with commit off and entity flushing on.
 * salvar avoids duplicate people by looking them up by document type and number. It reuses a
 * stored person, updating its name, or inserts a new one. findById turns any load failure into
 * null.
 */
package serpro.dirf.pgd.business;

import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.persistence.PessoaDAO;

public class PessoaBC extends PessoaDAO {
     
    private static final long serialVersionUID = -2388369646267559533L;
 
    private static PessoaBC INSTANCE;
    private static PessoaBC INSTANCE_SEM_COMMIT;
    
    public static PessoaBC getInstance() {
         if (INSTANCE == null) {
             INSTANCE = new PessoaBC();
         }
         return INSTANCE;
    }

    public static PessoaBC getInstanceSemCommit() {
         if (INSTANCE_SEM_COMMIT == null) {
        	 INSTANCE_SEM_COMMIT = new PessoaBC();
        	 INSTANCE_SEM_COMMIT.setCommit(false);
        	 INSTANCE_SEM_COMMIT.setFlushEntity(true);
         }
         return INSTANCE_SEM_COMMIT;
    }
    
    private PessoaBC(){
    }

    /**
     * Returns the managed Pessoa the caller should reference: the stored match, the freshly
     * inserted argument, or the result of an id lookup when there is no document number; null
     * input gives null.
     */
    public Pessoa salvar(Pessoa pessoa){
   		if(pessoa != null){
   			// se o NI for vazio (CPF/CNPJ) não insere no banco e usa o 
   			// ID igual a zero que indica que pessoa não tem CPF/CNPJ
   	   		if(!pessoa.getNumeroDocumento().isEmpty()){
   				Pessoa tp = findByNi(pessoa.getTipo(),pessoa.getNumeroDocumento());
   				// se não encontrou insere uma nova pessoa
   				if(tp == null){
   					insert(pessoa);
   					return pessoa;
   				}else{
   					// The name from the incoming data wins, so re-importing a known document with
   					// a new name renames the stored person.
   					if(!tp.getNome().equals(pessoa.getNome())){
   	   					tp.setNome(pessoa.getNome());
   	   				}
   					return tp;
   				}
   			}
   			else{
   				if(pessoa.getPesId() == 0 && !pessoa.getNumeroDocumento().isEmpty()){
   					insert(pessoa);
   				}
   				return findById(pessoa.getPesId());
   			}
   		}
   		return null;
	   }
    
    public Pessoa findById(int id){
    	try{
    		// Any exception from load, such as an unknown id, becomes null, so callers check for
    		// null rather than catch.
    		return load (id);
    	}catch (Exception e){
    		return null;
    	}
    }
    
}
