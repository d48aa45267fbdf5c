package serpro.dirf.pgd.validation.importacao;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;

/**
 * Possui todas as regras de validacao referentes a importacao das linhas do arquivo que ainda nao foram para o Banco de Dados e estão em MEMORIA.
 */
public class ImportacaoDirfValidadorAnterior extends ImportacaoDirfValidador {

    // Regras de flag sem bloco correspondente nao se aplicam nesta etapa
	@Override
    public RetornoRegraValidacao validarFlagSCPSemBlocoSCP(EAtributo atributo) {
        // A null return replaces the inherited flag check for this class and every subclass,
        // including the line validator.
        return null;
    }
    /**
     * Same override pattern: the inherited rule is not applied at the in-memory stage.
     */
    @Override
    public RetornoRegraValidacao validarFlagPROCSemBlocoPROC(EAtributo atributo) {
        return null;
    }
    @Override
    public RetornoRegraValidacao validarFlagRPDESemBlocoRPDE(EAtributo atributo) {
        return null;
    }
    @Override
    public RetornoRegraValidacao validarFlagFCISemBlocoFCI(EAtributo atributo) {
        return null;
    }
    @Override
    public RetornoRegraValidacao validarFlagPSESemBlocoPSE(EAtributo atributo) {
        return null;
    }
}
