/*
 * Implements IImportacaoDirfBC without effect: every void method does nothing, and every other
 * method returns null or false, so an import can run through the interface without storing
 * anything.
 */
package serpro.dirf.pgd.business.importacao;

import java.util.List;

import serpro.dirf.pgd.business.importacao.arvore.LinhaArvoreImportacao;
import serpro.dirf.pgd.business.importacao.log.InfoLog;
import serpro.dirf.pgd.constant.ERegImportacao;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.domain.IBeneficiario;
import serpro.dirf.pgd.domain.IRendimentosRecebidosAcumuladamente;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;

public class ImportacaoDirfBCStub implements IImportacaoDirfBC {

    @Override
    public List<InfoLog> salvar() {
        // Callers get null, not an empty list, when they ask for the save log.
        return null;
    }

    @Override
    public void beginTrans() {

    }

    @Override
    public void commitTrans() {

    }

    @Override
    public void init() {

    }

    @Override
    public RetornoRegraValidacao incluir(String linha, ERegImportacao topoPilha, int nivel, int nLinha, LinhaArvoreImportacao linArvImp) {
        // No validation result is produced for any included line.
        return null;
    }

    @Override
    public void setArquivoImportacao(ArquivoImportacao arquivoImportacao) {

    }

    @Override
    public void excluirBancoDeclarante() {
        
    }

    @Override
    public boolean abrirBancoDeclarante() {
        return false;
    }
    
    

    @Override
    public ImportacaoDirfBC.EModoImportacao getModoImportacao() {
        // Returns null even after setModoImportacao, because the mode is not stored.
        return null;
    }

    @Override
    public void setModoImportacao(ImportacaoDirfBC.EModoImportacao modoImportacao) {

    }

    @Override
    public boolean criarBancoDeclarante() {
        // Returning false sends ImportacaoDirfBCFactory down its open-existing branch, which sets
        // MESCLAR mode that this class then ignores.
        return false;
    }

    @Override
    public ImportacaoDirfExistente getDirfExistente() {
        return null;
    }

    /**
     * The argument is discarded, so getDirfExistente still returns null.
     */
    @Override
    public void setDirfExistente(ImportacaoDirfExistente dirfExistente) {

    }

    @Override
    public ObjetoImportacao getObjetoImportacao() {
        return null;
    }

    @Override
    public void rollback() {

    }

    @Override
    public boolean canCommit() {
        return false;
    }

    @Override
    public IBeneficiario getBeneficiario() {
        return null;
    }

    @Override
    public IRendimentosRecebidosAcumuladamente getBeneficiarioRRA() {
        return null;
    }

    @Override
    public void setImportacaoDirfNova(ImportacaoDirfNova importacaoDirfNova) {

    }

    @Override
    public Dirfs getDirfs() {
        return null;
    }
}
