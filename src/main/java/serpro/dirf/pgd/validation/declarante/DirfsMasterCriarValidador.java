/*
 * Builds the rule set for creating a declarant. It checks DEC_NI for blank and invalid PF and PJ
 * numbers and adds the JaExiste and validarCnpjBasicoJaExistente checks. It runs the same eleven
 * DEC_NOME rules as DirfsManterValidador, with validarNomePFContemCaracteresNumericos placed later
 * in the sequence. It also adds a natureza check on DEC_NATUREZA_DECLARANTE.
 */
package serpro.dirf.pgd.validation.declarante;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.message.Mensagens.EValidador;

public class DirfsMasterCriarValidador extends DirfsMasterValidador {

    public DirfsMasterCriarValidador() {
        // Unlike the Manter validators, no AVISO flag is set here, and the constructor takes no
        // argument.
        this.setClasse(this.getClass());
        
		// The blank-number checks come before the invalid-number checks, the same order
		// DirfsManterValidador uses on DEC_NI. The JaExiste checks on DEC_NI are registered last,
		// after the name and natureza rules.
		this.adicionarValidador(EAtributo.DEC_NI, EValidador.validarNiPFEmBranco);
        
		this.adicionarValidador(EAtributo.DEC_NI, EValidador.validarNiPJEmBranco);
		
		this.adicionarValidador(EAtributo.DEC_NI, EValidador.validarNiPFInvalido);
		
		this.adicionarValidador(EAtributo.DEC_NI, EValidador.validarNiPJInvalido);

		this.adicionarValidador(EAtributo.DEC_NOME, EValidador.validarNomePFEmBranco);
		
		this.adicionarValidador(EAtributo.DEC_NOME, EValidador.validarNomePJEmBranco);
		
		// validar Nome Caracteres Invalidos Declarante PF
		this.adicionarValidador(EAtributo.DEC_NOME, EValidador.validarNomePFCaracteresInvalidos);

		// validar validarNomePJCaracteresInvalidos Declarante PJ
		this.adicionarValidador(EAtributo.DEC_NOME, EValidador.validarNomePJCaracteresInvalidos);
		
		//validar validarNomePJCaracteresEspeciaisRepetidos Declarante PJ
		this.adicionarValidador(EAtributo.DEC_NOME, EValidador.validarNomePJCaracteresEspeciaisRepetidos);
		
		//validar validarNomePJMinimoDoisCaracteres Declarante PJ
		this.adicionarValidador(EAtributo.DEC_NOME, EValidador.validarNomePJMinimoDoisCaracteres);
		
		//validar validarNomePJMinimoUmaLetra Declarante PJ
		this.adicionarValidador(EAtributo.DEC_NOME, EValidador.validarNomePJMinimoUmaLetra);
		
		//validar validarNomePFApenasUmaParteMaisDeUmaLetra Declarante PF
		this.adicionarValidador(EAtributo.DEC_NOME, EValidador.validarNomePFApenasUmaParteMaisDeUmaLetra);
		
		//validar validarNomePFContemAteQuinzePartes Declarante PF
		this.adicionarValidador(EAtributo.DEC_NOME, EValidador.validarNomePFContemAteQuinzePartes);
		
		// validar Contem caracteres numericos Declarante PF
		this.adicionarValidador(EAtributo.DEC_NOME, EValidador.validarNomePFContemCaracteresNumericos);
		
		// validar nome repetidos
		this.adicionarValidador(EAtributo.DEC_NOME, EValidador.validarNomeCaracteresRepetidos);

		// Neither DirfsManterValidador nor DirfsMasterCriarOkValidador registers this rule.
		this.adicionarValidador(EAtributo.DEC_NATUREZA_DECLARANTE, EValidador.validarDeclaranteNaturezaInvalida);

		// DirfsMasterCriarOkValidador registers these three checks too, but without the
		// blank-number checks and the natureza rule.
		this.adicionarValidador(EAtributo.DEC_NI, EValidador.validarJaExisteNiPFDeclarante);

		this.adicionarValidador(EAtributo.DEC_NI, EValidador.validarJaExisteNiPJDeclarante);
		
        //validar CNPJ basico existente
        this.adicionarValidador(EAtributo.DEC_NI, EValidador.validarCnpjBasicoJaExistente);
        
    }
}
