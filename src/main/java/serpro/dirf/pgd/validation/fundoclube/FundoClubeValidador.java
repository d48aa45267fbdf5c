/*
 * Implements the checks that FundoClubeManterValidador registers by name, each reading the fund's
 * Pessoa from getEntidade(). A check returns null when its rule holds, and on failure a
 * RetornoRegraValidacao carrying getEMensagem(), the attribute and usually the formatted NI.
 * Format and name rules forward the document number or name to the generic overloads available
 * through Validador. Cross-record rules query business classes (DirfsBC, the RRA and process BCs,
 * OperadoraBC, PpValoresBC, CountBfcBC) or ValidacaoCruzadaHelper. The class has no fields, so
 * every result depends only on the current entity and those lookups.
 */
package serpro.dirf.pgd.validation.fundoclube;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import serpro.dirf.pgd.business.CountBfcBC;
import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.business.OperadoraBC;
import serpro.dirf.pgd.business.ProcessoBC;
import serpro.dirf.pgd.business.RendimentosRecebidosAcumuladamenteDeclaranteBC;
import serpro.dirf.pgd.business.RendimentosRecebidosAcumuladamenteProcessoBC;
import serpro.dirf.pgd.business.previdenciacomplementar.PpValoresBC;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.constant.ETipoPesquisaNI;
import serpro.dirf.pgd.constant.ETipoPrevidencia;
import serpro.dirf.pgd.domain.FundoClube;
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.domain.Processo;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.validation.ValidacaoCruzadaHelper;
import serpro.dirf.pgd.validation.Validador;

/**
 * Abstract base: subclasses decide which of these checks apply and set the AVISO flag and class.
 */
public abstract class FundoClubeValidador extends Validador<FundoClube> {

    public RetornoRegraValidacao validarNiPJEmBranco(EAtributo atributo) {
        return validarEmBranco(atributo, getEntidade().getPessoa().getNumeroDocumento(), getEMensagem());
    }

    public RetornoRegraValidacao validarNiPJInvalido(EAtributo atributo) {
        return validarNiInvalido(atributo, ETipoNi.PJ, getEntidade().getPessoa().getNumeroDocumento(), getEMensagem());
    }

    public RetornoRegraValidacao validarNomePJEmBranco(EAtributo atributo) {
        return validarEmBranco(atributo, getEntidade().getPessoa().getNome(), getEMensagem());
    }

    /**
     * Each PJ name rule forwards to the same-named overload that takes the value and the message;
     * this class only supplies the fund's name.
     */
    public RetornoRegraValidacao validarNomePJCaracteresInvalidos(EAtributo atributo) {
        return validarNomePJCaracteresInvalidos(atributo, getEntidade().getPessoa().getNome(), getEMensagem());
    }

    public RetornoRegraValidacao validarNomePJCaracteresEspeciaisRepetidos(EAtributo atributo) {
        return validarNomePJCaracteresEspeciaisRepetidos(atributo, getEntidade().getPessoa().getNome(), getEMensagem());
    }

    public RetornoRegraValidacao validarNomePJMinimoDoisCaracteres(EAtributo atributo) {
        return validarNomePJMinimoDoisCaracteres(atributo, getEntidade().getPessoa().getNome(), getEMensagem());
    }

    public RetornoRegraValidacao validarNomePJMinimoUmaLetra(EAtributo atributo) {
        return validarNomePJMinimoUmaLetra(atributo, getEntidade().getPessoa().getNome(), getEMensagem());
    }

    /**
     * Passes only when the CNPJ order number parses to exactly 1. For example, "0001" gives 1 and
     * passes, while "0002" gives 2 and fails. An empty string fails before parsing, and a
     * non-numeric value makes Integer.parseInt throw NumberFormatException.
     */
    public RetornoRegraValidacao validarNumeroOrdemFC(EAtributo atributo) {
        String nrOrdem = getEntidade().getPessoa().getNumeroOrdemCNPJ();

        if (nrOrdem.isEmpty() || Integer.parseInt(nrOrdem) != 1) {
            return new RetornoRegraValidacao(getEMensagem(), atributo, getEntidade().getPessoa().getNumeroDocumento());
        }

        return null;
    }

    /**
     * Fails when the first eight characters of the open declaration's NI equal those of the fund's
     * document. For example, 11222333000181 and 11222333000262 both give 11222333. Every null
     * guard short-circuits to a pass, so with no open Dirf the rule never fires.
     * StringUtils.substring returns whatever is there for strings shorter than eight characters.
     */
    public RetornoRegraValidacao validarCnpjFCIgualDeclarante(EAtributo atributo) {
        if (DirfsBC.getDirfAberta() != null && DirfsBC.getDirfAberta().getNrPfPj() != null
                && getEntidade() != null && getEntidade().getPessoa() != null && getEntidade().getPessoa().getNumeroDocumento() != null
                && StringUtils.substring(DirfsBC.getDirfAberta().getNrPfPj(),0, 8).equals(StringUtils.substring(getEntidade().getPessoa().getNumeroDocumento(), 0, 8))) {
            return new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formataNI(getEntidade().getPessoa().getNumeroDocumento()));
        }

        return null;
    }

    /**
     * Fails when ValidacaoCruzadaHelper finds the fund's CNPJ among SCP records; a null entity,
     * Pessoa or document passes without the lookup.
     */
    public RetornoRegraValidacao validarCnpjFCIIgualCNPJSCP(EAtributo atributo) {
        if (getEntidade() != null && getEntidade().getPessoa() != null && getEntidade().getPessoa().getNumeroDocumento() != null
                && ValidacaoCruzadaHelper.existeFCBVersusSCP(getEntidade().getPessoa().getNumeroDocumento())) {
            return new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formataNI(getEntidade().getPessoa().getNumeroDocumento()));
        }

        return null;
    }

    /**
     * Same guard pattern, but the lookup works on the CNPJ root, and the message argument is
     * formatted with formatarCnpjBasico instead of formataNI.
     */
    public RetornoRegraValidacao validarCNPJBasicoFundoClubeIgualCNPJBasicoBeneficiario(
            EAtributo atributo) {
        if (getEntidade() != null && getEntidade().getPessoa() != null && getEntidade().getPessoa().getNumeroDocumento() != null
                && ValidacaoCruzadaHelper.existeFCBVersusBeneficiario_Basico(getEntidade().getPessoa().getNumeroDocumento())) {
            return new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formatarCnpjBasico(getEntidade().getPessoa().getNumeroDocumento()));
        }

        return null;
    }

    /**
     * Tries four lookups in order and fails on the first hit: RRA declarant count, RRA process
     * count, process count for the full document, then a process search by root. Once one lookup
     * matches, the later queries are skipped, and every hit yields the same message and formatted
     * NI.
     */
    public RetornoRegraValidacao validarCnpjFCUsadoAdvogado(EAtributo atributo) {
        RendimentosRecebidosAcumuladamenteDeclaranteBC rraDeclBC = new RendimentosRecebidosAcumuladamenteDeclaranteBC();
        RendimentosRecebidosAcumuladamenteProcessoBC rraProcBC = new RendimentosRecebidosAcumuladamenteProcessoBC();
        ProcessoBC procBC = new ProcessoBC();

        if (rraDeclBC.contarRRA(getEntidade().getPessoa().getNumeroDocumento()) > 0) {
            return new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formataNI(getEntidade().getPessoa().getNumeroDocumento()));
        } else if (rraProcBC.contarRRA(getEntidade().getPessoa().getNumeroDocumento()) > 0) {
            return new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formataNI(getEntidade().getPessoa().getNumeroDocumento()));
        } else if (procBC.contarProcesso(getEntidade().getPessoa().getNumeroDocumento()) > 0) {
            return new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formataNI(getEntidade().getPessoa().getNumeroDocumento()));
        } else {

            String cnpj = getEntidade().getPessoa().getNumeroDocumento();

            // The root search runs only when the document has TAMANHO_TOTAL_CNPJ characters, so
            // cnpj.substring(0, 8) has enough characters.
            if (cnpj.length() == Constantes.TAMANHO_TOTAL_CNPJ) {
                // Searching by PARTE_INICIAL_CNPJ with the eight-character root means a process
                // under any branch of the same CNPJ root fails the rule; a null or empty list
                // passes.
                List<Processo> lista = procBC.pesquisarProcesso(cnpj.substring(0, 8), ETipoPesquisaNI.PARTE_INICIAL_CNPJ, "", null, "", null, null, true);

                if (lista != null && !lista.isEmpty())
                    return new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formataNI(getEntidade().getPessoa().getNumeroDocumento()));
            }
        }

        return null;
    }

    public RetornoRegraValidacao validarCnpjFCUsadoPS(EAtributo atributo) {
        OperadoraBC operBC = new OperadoraBC();

        if (operBC.contarOperadora(getEntidade().getPessoa().getNumeroDocumento()) > 0) {
            return new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formataNI(getEntidade().getPessoa().getNumeroDocumento()));
        }

        return null;
    }

    /**
     * Fails as soon as one pension type returned for the CNPJ has the FUNPRESP order; an empty
     * list passes.
     */
    public RetornoRegraValidacao validarCnpjFCUsadoPrevidencia(EAtributo atributo) {
        PpValoresBC ppBC = PpValoresBC.getInstance();
        List<Integer> lista = ppBC.pesquisarTipoPrevidencia(getEntidade().getPessoa().getNumeroDocumento());

        for (Integer pp : lista) {
            if (pp == ETipoPrevidencia.FUNPRESP.getOrdem())
                return new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formataNI(getEntidade().getPessoa().getNumeroDocumento()));
        }

        return null;
    }

    /**
     * Counts beneficiaries by the fund's FclId; a count of zero fails, and the result carries no
     * NI argument.
     */
    public RetornoRegraValidacao validadorFundoClubeSemBeneficiarios(EAtributo atributo) {
        CountBfcBC bc = CountBfcBC.getInstance();
        int beneficiarios = bc.totalBeneficiarios(getEntidade().getFclId());

        if (beneficiarios == 0) {
            return new RetornoRegraValidacao(getEMensagem(), atributo);
        }

        return null;
    }

    /**
     * getPessoa() guards against a missing entity or Pessoa before the SCP beneficiary lookup.
     */
    public RetornoRegraValidacao validarNiFundoClubeIgualNiBeneficiarioSCP(EAtributo atributo) {
        if (getPessoa() != null) {
            String ni = getEntidade().getPessoa().getNumeroDocumento();

            if (ValidacaoCruzadaHelper.existeFCBVersusBSC(ni))
                return new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formatarNi(ni));
        }

        return null;
    }

    public RetornoRegraValidacao validarCNPJFundoClubeIgualCNPJEntidadeImuneIsenta(EAtributo atributo) {
        if (getPessoa() != null) {
            String ni = getEntidade().getPessoa().getNumeroDocumento();

            if (ValidacaoCruzadaHelper.existeFCBVersusRII(ni))
                return new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formatarNi(ni));
        }

        return null;
    }

    /**
     * Only the eight-character root is sent to the law-office lookup and placed, formatted, in the
     * message, so any branch sharing the root matches.
     */
    public RetornoRegraValidacao validarCNPJBasicoFundoClubeIgualCNPJBasicoEscritorioAdvocacia(EAtributo atributo) {
        if (getPessoa() != null) {
            String niBasico = StringUtils.substring(getEntidade().getPessoa().getNumeroDocumento(),0, 8);

            if (ValidacaoCruzadaHelper.existeFCBVersusEscritorioAdvocacia(niBasico))
                return new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formatarNi(niBasico));
        }

        return null;
    }

    /**
     * Picks the repeated-character limit from the person's type: LIMITE_CARACTERES_REPETIDOS_PF
     * for PF, LIMITE_CARACTERES_REPETIDOS_PJ for PJ. A missing Pessoa, or any other ETipoNi,
     * passes.
     */
    public RetornoRegraValidacao validarNomeCaracteresRepetidos(EAtributo atributo) {
        Pessoa p = getEntidade().getPessoa();

        if (p == null) {
            return null;
        }

        ETipoNi tipoNi = ETipoNi.getEnum(p.getTipo());

        if (tipoNi.equals(ETipoNi.PF)) {
            return validarNomeCaracteresRepetidos(atributo, p.getNome(), Constantes.LIMITE_CARACTERES_REPETIDOS_PF, getEMensagem());
        } else if (tipoNi.equals(ETipoNi.PJ)) {
            return validarNomeCaracteresRepetidos(atributo, p.getNome(), Constantes.LIMITE_CARACTERES_REPETIDOS_PJ, getEMensagem());
        }

        return null;
    }

    /**
     * Returns the fund's Pessoa, or null when the entity is missing. Three cross-checks use it as
     * their guard before reading the document number.
     */
    private Pessoa getPessoa() {
        if (getEntidade() != null) {
            return getEntidade().getPessoa();
        }
        return null;
    }

    /**
     * Guards only on the Pessoa, read straight from getEntidade(); when it is present, a match in
     * the TIT lookup of ValidacaoCruzadaHelper fails with the NI formatted by formatarNi.
     */
    public RetornoRegraValidacao validarCnpjFCICnpjIgualPrestadorReembolso(
            EAtributo atributo) {
        if (getEntidade().getPessoa() != null) {
            String ni = getEntidade().getPessoa().getNumeroDocumento();
            if (ValidacaoCruzadaHelper.existeFCBVersusTIT(ni))
                return new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formatarNi(ni));
        }
        return null;
    }
}
