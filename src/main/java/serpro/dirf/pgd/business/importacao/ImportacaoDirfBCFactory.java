/*
 * Builds the import business object and prepares its declarant database. It uses a real
 * ImportacaoDirfBC when persistir is set and the stub otherwise, then creates or opens the
 * database and sets the import mode.
 */
package serpro.dirf.pgd.business.importacao;

import serpro.dirf.pgd.business.DirfsBC;

public class ImportacaoDirfBCFactory {

    private IImportacaoDirfBC importacaoBC;
    private ArquivoImportacao arquivo;
    private boolean persistir;
    private boolean sobrescrever;

    public ImportacaoDirfBCFactory(ArquivoImportacao arquivo, boolean persistir, boolean sobrescrever) {
        this.arquivo = arquivo;
        this.persistir = persistir;
        this.sobrescrever = sobrescrever;
    }

    public IImportacaoDirfBC getInstancia() {
        if (persistir) {
            importacaoBC = new ImportacaoDirfBC();

        } else {
            importacaoBC = new ImportacaoDirfBCStub();
        }
        importacaoBC.setArquivoImportacao(arquivo);
        // sobrescrever has no effect unless persistir is also set.
        if (sobrescrever && persistir) {
            importacaoBC.excluirBancoDeclarante();
        }

        // A newly created database is filled in INCLUIR mode; if creation fails, the existing one
        // is opened and merged into. The stub always returns false here, so it ends in MESCLAR.
        if (importacaoBC.criarBancoDeclarante()) {
            importacaoBC.init();
            importacaoBC.setModoImportacao(ImportacaoDirfBC.EModoImportacao.INCLUIR);

        } else {
            importacaoBC.abrirBancoDeclarante();
            importacaoBC.init();
            importacaoBC.setModoImportacao(ImportacaoDirfBC.EModoImportacao.MESCLAR);
        }

        DirfsBC.desabilitarTriggersAlimentandoEPrevidencia();

        return importacaoBC;
    }

}
