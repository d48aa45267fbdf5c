/*
 * Wraps one line of the import file together with its 1-based line number, its pipe-separated
 * fields and the record type taken from the first field, and can be linked to a node of the import
 * tree.
 */
package serpro.dirf.pgd.business.importacao;

import serpro.dirf.pgd.business.importacao.arvore.LinhaArvoreImportacao;
import serpro.dirf.pgd.constant.ERegImportacao;

class LinhaArquivo {

    private Long numero;
    private ERegImportacao id;
    private String[] campos;
    private LinhaArvoreImportacao linhaArvore;
    private String texto;

    public LinhaArquivo(Long numero, String texto) {
        super();
        this.numero = numero;
        this.texto = texto;
        // The -1 limit keeps trailing empty fields. split always returns at least one element, so
        // campos[0] exists even for an empty line.
        String[] campos = texto.split("\\|",-1);
        this.campos = campos;
        ERegImportacao id = ERegImportacao.stringToRegImportacao(campos[0]);
        this.id = id;
    }

    public boolean isPrimeiraLinha() {
        // The Long is unboxed before comparing with 1, so a null number throws
        // NullPointerException.
        return numero == 1;
    }

    public Long getNumero() {
        return numero;
    }

    public String getTexto() {
        return texto;
    }

    public ERegImportacao getId() {
        return id;
    }

    public String[] getCampos() {
        return campos;
    }

    public LinhaArvoreImportacao getLinhaArvore() {
        return linhaArvore;
    }

    public void setLinhaArvore(LinhaArvoreImportacao linhaArvore) {
        this.linhaArvore = linhaArvore;
    }

    /**
     * An RNI record type marks a first field that does not match any known record.
     */
    public boolean isRegistroDesconhecido() {
        return id == ERegImportacao.RNI;
    }
}
