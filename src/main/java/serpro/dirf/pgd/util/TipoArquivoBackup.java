/*
 * Describes a backup file type by its extension and by whether it holds a declaration or a
 * database. TIPO_NENHUM gives an empty extension and neither flag, TIPO_CMP gives "cmp" with
 * banco, and TIPO_DBK gives "dbk" with declaracao.
 */
package serpro.dirf.pgd.util;

public class TipoArquivoBackup {

    public enum enum_TipoBackup {
        TIPO_NENHUM, TIPO_CMP, TIPO_DBK
    };

    private String extensao;
    private enum_TipoBackup tipoBackup;
    boolean declaracao;
    boolean banco;

    public TipoArquivoBackup(enum_TipoBackup tipo) {
        // A null tipo makes this switch throw NullPointerException.
        switch (tipo) {
        case TIPO_NENHUM:
            this.extensao = "";
            this.declaracao = false;
            this.banco = false;
            break;
        case TIPO_CMP:
            this.extensao = "cmp";
            this.declaracao = false;
            this.banco = true;
            break;
        case TIPO_DBK:
            this.extensao = "dbk";
            this.declaracao = true;
            this.banco = false;
            break;
        }
    }

    /**
     * @return the declaracao
     */
    public boolean isDeclaracao() {
        return declaracao;
    }

    /**
     * @return the banco
     */
    public boolean isBanco() {
        return banco;
    }


    /**
     * @return the extensao
     */
    public String getExtensao() {
        return extensao;
    }

}
