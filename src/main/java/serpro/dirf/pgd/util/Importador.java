/*
 * Copies one declaration from the given database into the master store. It points Hibernate at db,
 * reads the first Dirfs record and, if one exists, replaces or creates the DirfsMaster for the
 * same NI type, number and calendar year. It returns true on success or when db holds no Dirfs;
 * any exception shows message MSG644_INT for db and returns false.
 */
package serpro.dirf.pgd.util;

import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.business.DirfsMasterBC;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.domain.DirfsMaster;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;

public class Importador {

   public boolean importar(String db){
      try {
         DirfsMasterBC dirfsMasterBC = new DirfsMasterBC();
         HibernateUtil.setEmfDirf(db);
         DirfsBC dirfsBC = new DirfsBC();

         Dirfs dirfs = dirfsBC.findFirst();
         if (dirfs != null) {
            DirfsMaster dirfsMaster = dirfsMasterBC.findByNiAnoCalendario(ETipoNi.getEnum(dirfs.getInPfPj()), dirfs.getNrPfPj(), dirfs.getAnoCalendario());

            if (dirfsMaster != null) {
               // The existing master is deleted by id, and the same object is then saved again
               // with the new Dirfs.
               dirfsMasterBC.delete(dirfsMaster.getDirId());
            } else {
               dirfsMaster = DirfsMasterBC.getDirfsMasterFromDirfs(dirfs);
            }
            dirfsMasterBC.salvar(dirfsMaster, dirfs);
         }
         return true;
      } catch (Exception e) {
         ExibidorErro.exibir(new RetornoRegraValidacao(Mensagens.EMensagem.MSG644_INT, null, db));
         e.printStackTrace();
      }
      return false;
   }

}
