/*
 * Lists the rules applied when a FundoClube record is kept: thirteen checks on FUNDO_CLUBE_CNPJ
 * and six on FUNDO_CLUBE_NOME. Each constant has the same name as a public method of
 * FundoClubeValidador that takes the EAtributo and returns a RetornoRegraValidacao or null.
 */
package serpro.dirf.pgd.validation.fundoclube;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.message.Mensagens;

public class FundoClubeManterValidador extends FundoClubeValidador {
    /**
     * Stores the caller's AVISO flag and the runtime class before adding rules, the same way the
     * beneficiary counterpart does.
     */
    public FundoClubeManterValidador(boolean adicionarValidadorAVISO) {
        setAdicionarValidadorAVISO(adicionarValidadorAVISO);
        setClasse(getClass());
        
        // The CNPJ rules cover format first (blank, invalid, order number equal to 1). They then
        // cross-check the CNPJ against the declarant and other sections: RRA and processes, health
        // operators, FUNPRESP pension entries, SCP, immune or exempt entities, reimbursement
        // providers and law offices.
        adicionarValidador(EAtributo.FUNDO_CLUBE_CNPJ, Mensagens.EValidador.validarNiPJEmBranco);
        adicionarValidador(EAtributo.FUNDO_CLUBE_CNPJ, Mensagens.EValidador.validarNiPJInvalido);
        adicionarValidador(EAtributo.FUNDO_CLUBE_CNPJ, Mensagens.EValidador.validarNumeroOrdemFC);
        adicionarValidador(EAtributo.FUNDO_CLUBE_CNPJ, Mensagens.EValidador.validarCnpjFCIgualDeclarante);
        adicionarValidador(EAtributo.FUNDO_CLUBE_CNPJ, Mensagens.EValidador.validarCnpjFCUsadoAdvogado);
        adicionarValidador(EAtributo.FUNDO_CLUBE_CNPJ, Mensagens.EValidador.validarCnpjFCUsadoPS);
        adicionarValidador(EAtributo.FUNDO_CLUBE_CNPJ, Mensagens.EValidador.validarCnpjFCUsadoPrevidencia);
        // Although it sits on the CNPJ attribute, this rule counts the fund's beneficiaries by its
        // id and does not inspect the CNPJ.
        adicionarValidador(EAtributo.FUNDO_CLUBE_CNPJ, Mensagens.EValidador.validadorFundoClubeSemBeneficiarios);
        adicionarValidador(EAtributo.FUNDO_CLUBE_CNPJ, Mensagens.EValidador.validarNiFundoClubeIgualNiBeneficiarioSCP);
        adicionarValidador(EAtributo.FUNDO_CLUBE_CNPJ, Mensagens.EValidador.validarCNPJFundoClubeIgualCNPJEntidadeImuneIsenta);
        adicionarValidador(EAtributo.FUNDO_CLUBE_CNPJ, Mensagens.EValidador.validarCnpjFCICnpjIgualPrestadorReembolso);
        adicionarValidador(EAtributo.FUNDO_CLUBE_CNPJ, Mensagens.EValidador.validarCNPJBasicoFundoClubeIgualCNPJBasicoEscritorioAdvocacia);
        adicionarValidador(EAtributo.FUNDO_CLUBE_CNPJ, Mensagens.EValidador.validarCnpjFCIIgualCNPJSCP);

        // The name rules are the PJ set plus the repeated-character rule, whose limit
        // FundoClubeValidador picks from the person's type.
        adicionarValidador(EAtributo.FUNDO_CLUBE_NOME, Mensagens.EValidador.validarNomePJEmBranco);
        adicionarValidador(EAtributo.FUNDO_CLUBE_NOME, Mensagens.EValidador.validarNomePJCaracteresInvalidos);
        adicionarValidador(EAtributo.FUNDO_CLUBE_NOME, Mensagens.EValidador.validarNomePJCaracteresEspeciaisRepetidos);
        adicionarValidador(EAtributo.FUNDO_CLUBE_NOME, Mensagens.EValidador.validarNomePJMinimoDoisCaracteres);
        adicionarValidador(EAtributo.FUNDO_CLUBE_NOME, Mensagens.EValidador.validarNomePJMinimoUmaLetra);
        adicionarValidador(EAtributo.FUNDO_CLUBE_NOME, Mensagens.EValidador.validarNomeCaracteresRepetidos);
    }
}
