package serpro.dirf.pgd.validation.declarante;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.message.Mensagens.EValidador;

/**
 * Unlike DirfsMasterCriarValidador, this set has no blank-NI checks and no
 * validarDeclaranteNaturezaInvalida. It starts with the invalid-NI checks and then the duplicate
 * checks for PF, PJ and the basic CNPJ.
 */
public class DirfsMasterCriarOkValidador extends DirfsMasterValidador {

    /**
     * This constructor takes no warning flag and never calls setAdicionarValidadorAVISO, unlike
     * DirfsManterValidador, so the inherited value stays in effect.
     */
    public DirfsMasterCriarOkValidador() {
        // The eleven DEC_NOME rules below are the same set, in the same order, that
        // DirfsMasterCriarValidador registers.
        this.setClasse(this.getClass());

        //validar nif PF
        this.adicionarValidador(EAtributo.DEC_NI, EValidador.validarNiPFInvalido);
        
        //validar nif PJ
        this.adicionarValidador(EAtributo.DEC_NI, EValidador.validarNiPJInvalido);

        //validar ni PF ja existente
        this.adicionarValidador(EAtributo.DEC_NI, EValidador.validarJaExisteNiPFDeclarante);
        
        //validar ni PJ ja existente
        this.adicionarValidador(EAtributo.DEC_NI, EValidador.validarJaExisteNiPJDeclarante);
        
        //validar CNPJ basico existente
        this.adicionarValidador(EAtributo.DEC_NI, EValidador.validarCnpjBasicoJaExistente);
        
        //validar nome PF em branco
        this.adicionarValidador(EAtributo.DEC_NOME, EValidador.validarNomePFEmBranco);

        //validar nome PJ em branco
        this.adicionarValidador(EAtributo.DEC_NOME, EValidador.validarNomePJEmBranco);

        //validar nome caracteres invalidos PF
        this.adicionarValidador(EAtributo.DEC_NOME, EValidador.validarNomePFCaracteresInvalidos);

        //validar nome caracteres invalidos PJ
        this.adicionarValidador(EAtributo.DEC_NOME, EValidador.validarNomePJCaracteresInvalidos);
        
        //validar nome caracteres especiais repetidos PJ
        this.adicionarValidador(EAtributo.DEC_NOME, EValidador.validarNomePJCaracteresEspeciaisRepetidos);
        
        //validar nome minimo dois caracteres PJ
        this.adicionarValidador(EAtributo.DEC_NOME, EValidador.validarNomePJMinimoDoisCaracteres);

        //validar nome caracteres minimo letras PJ
        this.adicionarValidador(EAtributo.DEC_NOME, EValidador.validarNomePJMinimoUmaLetra);

        //validar nome PF apenas uma parte com mais de uma letra
        this.adicionarValidador(EAtributo.DEC_NOME, EValidador.validarNomePFApenasUmaParteMaisDeUmaLetra);

        //validar nome PF contem ate quinze partes
        this.adicionarValidador(EAtributo.DEC_NOME, EValidador.validarNomePFContemAteQuinzePartes);

        //validar nome PF contem caracteres numericos
        this.adicionarValidador(EAtributo.DEC_NOME, EValidador.validarNomePFContemCaracteresNumericos);
        
        //validar nome caracteres repetidos
        this.adicionarValidador(EAtributo.DEC_NOME, EValidador.validarNomeCaracteresRepetidos);
        
    }
}
