/*
 * Records, for each identification number seen during validation, which roles and tables it
 * appeared in, so that later rules can detect forbidden overlaps. Two static maps hold this state:
 * one keyed by the full number and one keyed by the number's first eight characters. Each key maps
 * to a BitSet whose indices are Bit ordinals. The guardar methods create the entry and set bits,
 * and the existe methods test combinations of bits on one key. init must run before any guardar
 * call, and limpar drops both maps so that the combination checks return false.
 */
package serpro.dirf.pgd.validation;

import java.util.BitSet;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.ETabela;
import serpro.dirf.pgd.constant.ETipoPrevidencia;

/**
 * Utilitario para o armazenamento de numeros de identificacao
 * validados, associados a um padrao de bits
 */
public class ValidacaoCruzadaHelper {

    /**
     * Full-number map, keyed by converter so that CPF-length and other-length numbers with the
     * same digits never share an entry. It is null until init runs and again after limpar.
     */
    private static HashMap<Long, BitSet> hashNI;

    /**
     * Root map, keyed by converterNiBasico of the first eight characters, so numbers sharing that
     * prefix share one BitSet. Only numbers of CNPJ total length are stored here.
     */
    private static HashMap<Long, BitSet> hashNIBasico;

    /**
     * Makes sure an empty BitSet exists for the key, so callers can chain get(...).set(...)
     * without a null check. A repeated call for the same number keeps the bits already set.
     * Nothing happens while the map is null.
     */
    private static void atualizaHash(String ni) {
        long niLong = converter(ni);
        if (hashNI != null && !hashNI.containsKey(niLong)) {
            hashNI.put(niLong, new BitSet());
        }
    }

    /**
     * Callers pass an eight-character prefix already, so the substring here leaves it unchanged. A
     * null number adds no entry.
     */
    private static void atualizaHashNiBasico(String ni) {
        if (ni != null) {
            long niBasicoLong = converterNiBasico(StringUtils.substring(ni, 0, 8));
            if (hashNIBasico != null && !hashNIBasico.containsKey(niBasicoLong)) {
                hashNIBasico.put(niBasicoLong, new BitSet());
            }
        }
    }

    /**
     * Replaces both maps with empty ones, which discards every mark from a previous run. Both maps
     * are always created together.
     */
    public static void init() {
        ValidacaoCruzadaHelper.hashNI = new HashMap<Long, BitSet>();
        ValidacaoCruzadaHelper.hashNIBasico = new HashMap<Long, BitSet>();
    }

    /**
     * After this, each existeXxx combination check sees a null map and returns false instead of
     * reading stale data.
     */
    public static void limpar() {
        ValidacaoCruzadaHelper.hashNI = null;
        ValidacaoCruzadaHelper.hashNIBasico = null;
    }

    /**
     * Chooses the bit from the pension type: FAPI sets FAP, FUNPRESP sets FUN, and
     * PREVIDENCIA_PRIVADA sets PRI. Any other type still leaves an empty entry for the number but
     * sets no bit.
     */
    public static void guardarPrevidencia(String ni, ETipoPrevidencia tipo) {

        atualizaHash(ni);

        switch (tipo) {
            case FAPI:
                ValidacaoCruzadaHelper.hashNI.get(converter(ni)).set(Bit.FAP.ordinal());
                break;
            case FUNPRESP:
                ValidacaoCruzadaHelper.hashNI.get(converter(ni)).set(Bit.FUN.ordinal());
                break;
            case PREVIDENCIA_PRIVADA:
                ValidacaoCruzadaHelper.hashNI.get(converter(ni)).set(Bit.PRI.ordinal());
                break;
        }
    }

    /**
     * Marks the number as declarant in the full map. If its length equals the CNPJ total,
     * guardarNiBasico also marks its eight-character root.
     */
    public static void guardarDeclarante(String ni) {
        atualizaHash(ni);
        ValidacaoCruzadaHelper.hashNI.get(converter(ni)).set(Bit.DEC.ordinal());
        guardarNiBasico(ni, Bit.DEC.ordinal());
    }

    public static void guardarResponsavelPreenchimento(String ni) {
        atualizaHash(ni);
        ValidacaoCruzadaHelper.hashNI.get(converter(ni)).set(Bit.RES.ordinal());
    }

    public static void guardarAdvogado(String ni) {
        atualizaHash(ni);
        ValidacaoCruzadaHelper.hashNI.get(converter(ni)).set(Bit.ADV.ordinal());
        guardarNiBasico(ni, Bit.ADV.ordinal());
    }

    public static void guardarInventariante(String ni) {
        atualizaHash(ni);
        ValidacaoCruzadaHelper.hashNI.get(converter(ni)).set(Bit.INV.ordinal());
    }

    public static void guardarAlimentando(String ni) {
        atualizaHash(ni);
        ValidacaoCruzadaHelper.hashNI.get(converter(ni)).set(Bit.ALI.ordinal());
    }

    public static void guardarBeneficiarioSCP(String ni) {
        atualizaHash(ni);
        ValidacaoCruzadaHelper.hashNI.get(converter(ni)).set(Bit.BSC.ordinal());
    }

    public static void guardarBeneficiarioRRE(String ni) {
        atualizaHash(ni);
        ValidacaoCruzadaHelper.hashNI.get(converter(ni)).set(Bit.BRE.ordinal());
    }

    public static void guardarBeneficiarioProcesso(String ni) {
        atualizaHash(ni);
        ValidacaoCruzadaHelper.hashNI.get(converter(ni)).set(Bit.BPR.ordinal());
        guardarNiBasico(ni, Bit.BPR.ordinal());
    }

    public static void guardarBeneficiarioDeclarante(String ni) {
        atualizaHash(ni);
        ValidacaoCruzadaHelper.hashNI.get(converter(ni)).set(Bit.BDE.ordinal());
        guardarNiBasico(ni, Bit.BDE.ordinal());
    }

    public static void guardarPrestadorServicoMedico(String ni) {
        atualizaHash(ni);
        ValidacaoCruzadaHelper.hashNI.get(converter(ni)).set(Bit.PRS.ordinal());
    }

    /**
     * Maps a table to its bit: RII, SCP, FUNDO_CLUBE to FCB, and PS_OPERADORA to OPS. Only
     * FUNDO_CLUBE is also recorded under the root, which the root-based FCB checks rely on.
     */
    public static void guardar(String ni, ETabela tabela) {

        atualizaHash(ni);

        switch (tabela) {
            case RII:
                ValidacaoCruzadaHelper.hashNI.get(converter(ni)).set(Bit.RII.ordinal());
                break;
            case SCP:
                ValidacaoCruzadaHelper.hashNI.get(converter(ni)).set(Bit.SCP.ordinal());
                break;
            case FUNDO_CLUBE:
                ValidacaoCruzadaHelper.hashNI.get(converter(ni)).set(Bit.FCB.ordinal());
                guardarNiBasico(ni, Bit.FCB.ordinal());
                break;
            case PS_OPERADORA:
                ValidacaoCruzadaHelper.hashNI.get(converter(ni)).set(Bit.OPS.ordinal());
                break;
        }
    }

    /**
     * tabela is a Bit ordinal, used directly as the BitSet index. Numbers of any other length, and
     * null, are ignored. For example, a CNPJ-length number starting "12345678" stores its bit
     * under key 12345678.
     */
    public static void guardarNiBasico(String ni, int tabela) {
        if (ni != null && ni.length() == Constantes.TAMANHO_TOTAL_CNPJ) {
            String niBasico = StringUtils.substring(ni, 0, 8);
            atualizaHashNiBasico(niBasico);
            ValidacaoCruzadaHelper.hashNIBasico.get(converterNiBasico(niBasico)).set(tabela);
        }
    }

    /**
     * Each combination check follows the same pattern. It returns false when the map is null;
     * otherwise it is true only when both bits are set on the same full-number key.
     */
    public static boolean existeSCPVersusRII(String ni) {
        if (ValidacaoCruzadaHelper.hashNI == null) {
            return false;
        }

        return existe(ni, Bit.SCP) && existe(ni, Bit.RII);
    }

    public static boolean existeSCPVersusDEC(String ni) {
        if (ValidacaoCruzadaHelper.hashNI == null) {
            return false;
        }

        return existe(ni, Bit.SCP) && existe(ni, Bit.DEC);
    }

    public static boolean existeFCBVersusBSC(String ni) {
        if (ValidacaoCruzadaHelper.hashNI == null) {
            return false;
        }

        return existe(ni, Bit.FCB) && existe(ni, Bit.BSC);
    }

    @Deprecated
    public static boolean existeFCBVersusOPS(String ni) {
        if (ValidacaoCruzadaHelper.hashNI == null) {
            return false;
        }

        return existe(ni, Bit.FCB) && existe(ni, Bit.OPS);
    }

    public static boolean existeFCBVersusRII(String ni) {
        if (ValidacaoCruzadaHelper.hashNI == null) {
            return false;
        }

        return existe(ni, Bit.FCB) && existe(ni, Bit.RII);
    }

    @Deprecated
    public static boolean existeFCBVersusDEC(String ni) {
        if (ValidacaoCruzadaHelper.hashNI == null) {
            return false;
        }

        return existe(ni, Bit.FCB) && existe(ni, Bit.DEC);
    }

    public static boolean existePRVVersusSCP(String ni) {
        if (ValidacaoCruzadaHelper.hashNI == null) {
            return false;
        }

        // A number in the SCP table matches with FAP or PRI. FUN is not counted here, unlike
        // existePRVVersusBSC.
        return existe(ni, Bit.SCP) && (existe(ni, Bit.FAP) || existe(ni, Bit.PRI));
    }

    public static boolean existePRVVersusFAP(String ni) {
        if (ValidacaoCruzadaHelper.hashNI == null) {
            return false;
        }

        return existe(ni, Bit.PRI) && existe(ni, Bit.FAP);
    }

    public static boolean existePRVVersusFUN(String ni) {
        if (ValidacaoCruzadaHelper.hashNI == null) {
            return false;
        }

        return existe(ni, Bit.PRI) && existe(ni, Bit.FUN);
    }

    public static boolean existeFAPVersusFUN(String ni) {
        if (ValidacaoCruzadaHelper.hashNI == null) {
            return false;
        }

        return existe(ni, Bit.FAP) && existe(ni, Bit.FUN);
    }

    public static boolean existePRVVersusAdvogado(String ni) {
        if (ValidacaoCruzadaHelper.hashNI == null) {
            return false;
        }

        return existe(ni, Bit.ADV) && (existe(ni, Bit.FAP) || existe(ni, Bit.PRI));
    }

    public static boolean existePRVVersusBSC(String ni) {
        if (ValidacaoCruzadaHelper.hashNI == null) {
            return false;
        }

        // All three pension bits count here. existeBSCVersusPRV, by contrast, leaves out FUN.
        return existe(ni, Bit.BSC) && (existe(ni, Bit.FAP) || existe(ni, Bit.PRI) || existe(ni, Bit.FUN));
    }

    public static boolean existeDECVersusFAP(String ni) {
        if (ValidacaoCruzadaHelper.hashNI == null) {
            return false;
        }

        return existe(ni, Bit.DEC) && existe(ni, Bit.FAP);
    }

    public static boolean existeBSCVersusPRV(String ni) {
        if (ValidacaoCruzadaHelper.hashNI == null) {
            return false;
        }

        return existe(ni, Bit.BSC) && (existe(ni, Bit.FAP) || existe(ni, Bit.PRI));
    }

    public static boolean existePRVVersusBRE(String ni) {
        if (ValidacaoCruzadaHelper.hashNI == null) {
            return false;
        }

        return existe(ni, Bit.BRE) && (existe(ni, Bit.FAP) || existe(ni, Bit.PRI) || existe(ni, Bit.FUN));
    }

    public static boolean existePRVVersusPSM(String ni) {
        if (ValidacaoCruzadaHelper.hashNI == null) {
            return false;
        }

        // Service-provider marks match only with FAP or FUN. PRI is not part of this check.
        return existe(ni, Bit.PRS) && (existe(ni, Bit.FAP) || existe(ni, Bit.FUN));
    }

    public static boolean existePRVVersusOPS(String ni) {
        if (ValidacaoCruzadaHelper.hashNI == null) {
            return false;
        }

        return existe(ni, Bit.OPS) && (existe(ni, Bit.FAP) || existe(ni, Bit.FUN));
    }

    public static boolean existePRVVersusBPR(String ni) {
        if (ValidacaoCruzadaHelper.hashNI == null) {
            return false;
        }

        // Only the FAP pension bit is tested against process beneficiaries.
        return existe(ni, Bit.BPR) && existe(ni, Bit.FAP);
    }

    public static boolean existeALIVersusBSC(String ni) {
        if (ValidacaoCruzadaHelper.hashNI == null) {
            return false;
        }

        return existe(ni, Bit.ALI) && existe(ni, Bit.BSC);
    }

    public static boolean existeALIVersusAdovagado(String ni) {
        if (ValidacaoCruzadaHelper.hashNI == null) {
            return false;
        }

        return existe(ni, Bit.ALI) && existe(ni, Bit.ADV);
    }

    public static boolean existeRIIVersusFAPI(String ni) {
        if (ValidacaoCruzadaHelper.hashNI == null) {
            return false;
        }

        return existe(ni, Bit.RII) && existe(ni, Bit.FAP);
    }

    public static boolean existeRIIVersusAdovagado(String ni) {
        if (ValidacaoCruzadaHelper.hashNI == null) {
            return false;
        }

        return existe(ni, Bit.RII) && existe(ni, Bit.ADV);
    }

    public static boolean existeFCBVersusTIT(String ni) {
        if (ValidacaoCruzadaHelper.hashNI == null) {
            return false;
        }

        // Tests the FCB bit together with PRS, which is the bit guardarPrestadorServicoMedico
        // sets.
        return existe(ni, Bit.FCB) && existe(ni, Bit.PRS);
    }

    public static boolean existeRESVersusDEC(String ni) {
        if (ValidacaoCruzadaHelper.hashNI == null) {
            return false;
        }

        return existe(ni, Bit.RES) && existe(ni, Bit.DEC);
    }

    public static boolean existeINVVersusDEC(String ni) {
        if (ValidacaoCruzadaHelper.hashNI == null) {
            return false;
        }

        return existe(ni, Bit.INV) && existe(ni, Bit.DEC);
    }

    public static boolean existeINVVersusBRE(String ni) {
        if (ValidacaoCruzadaHelper.hashNI == null) {
            return false;
        }

        return existe(ni, Bit.INV) && existe(ni, Bit.BRE);
    }

    /**
     * Single-bit test: true if the number was ever stored through guardarAlimentando since init.
     */
    public static boolean existeALI(String ni) {
        if (ValidacaoCruzadaHelper.hashNI == null) {
            return false;
        }

        return existe(ni, Bit.ALI);
    }

    public static boolean existePRSVersusBRE(String ni) {
        if (ValidacaoCruzadaHelper.hashNI == null) {
            return false;
        }

        return existe(ni, Bit.PRS) && existe(ni, Bit.BRE);
    }

    public static boolean existePRSVersusALI(String ni) {
        if (ValidacaoCruzadaHelper.hashNI == null) {
            return false;
        }

        return existe(ni, Bit.PRS) && existe(ni, Bit.ALI);
    }

    public static boolean existePRSVersusINV(String ni) {
        if (ValidacaoCruzadaHelper.hashNI == null) {
            return false;
        }

        return existe(ni, Bit.PRS) && existe(ni, Bit.INV);
    }

    public static boolean existePRSVersusRES(String ni) {
        if (ValidacaoCruzadaHelper.hashNI == null) {
            return false;
        }

        return existe(ni, Bit.PRS) && existe(ni, Bit.RES);
    }

    public static boolean existePRSVersusAdvogado(String ni) {
        if (ValidacaoCruzadaHelper.hashNI == null) {
            return false;
        }

        return existe(ni, Bit.PRS) && existe(ni, Bit.ADV);
    }

    public static boolean existeFCB(String ni) {
        if (ValidacaoCruzadaHelper.hashNI == null) {
            return false;
        }

        return existe(ni, Bit.FCB);
    }

    public static boolean existeBDE(String ni) {
        if (ValidacaoCruzadaHelper.hashNI == null) {
            return false;
        }

        return existe(ni, Bit.BDE);
    }

    public static boolean existeOPSVersusAdvogado(String ni) {
        if (ValidacaoCruzadaHelper.hashNI == null) {
            return false;
        }

        return existe(ni, Bit.OPS) && existe(ni, Bit.ADV);
    }

    public static boolean existeOPSVersusSCP(String ni) {
        if (ValidacaoCruzadaHelper.hashNI == null) {
            return false;
        }

        return existe(ni, Bit.OPS) && existe(ni, Bit.SCP);
    }

    /**
     * Uses the root map. Two different CNPJ-length numbers with the same first eight characters,
     * one stored as lawyer and one as fund/club, make this true.
     */
    public static boolean existeFCBVersusEscritorioAdvocacia(String ni) {
        if (ValidacaoCruzadaHelper.hashNIBasico == null) {
            return false;
        }

        return existeNiBasico(ni, Bit.ADV) && existeNiBasico(ni, Bit.FCB);
    }

    /**
     * The guard checks the root map, but the lookup goes to the full map through existe. init and
     * limpar always set both maps together.
     */
    public static boolean existeSCPVersusADV(String ni) {
        if (ValidacaoCruzadaHelper.hashNIBasico == null) {
            return false;
        }

        return existe(ni, Bit.ADV) && existe(ni, Bit.SCP);
    }

    /**
     * Converts the number the same way guardar does, so the lookup hits the same key. A number
     * never stored gives false. The map itself is not checked for null, so callers guard it first.
     */
    public static boolean existe(String ni, Bit bit) {
        final long niLong = converter(ni);
        return ValidacaoCruzadaHelper.hashNI.get(niLong) != null
                && ValidacaoCruzadaHelper.hashNI.get(niLong).get(bit.ordinal());
    }

    public static boolean existeFCBVersusBDE(String ni) {
        if (ValidacaoCruzadaHelper.hashNIBasico == null) {
            return false;
        }
        // Both bits are tested on the eight-character root, so the fund and the beneficiary may be
        // different full numbers sharing a root.
        return existeNiBasico(ni, Bit.FCB) && existeNiBasico(ni, Bit.BDE);
    }

    public static boolean existeFCBVersusBeneficiario_Basico(String ni) {
        if (ValidacaoCruzadaHelper.hashNIBasico == null) {
            return false;
        }
        // Tests the same bit pair on the root map as existeFCBVersusBDE.
        return existeNiBasico(ni, Bit.FCB) && existeNiBasico(ni, Bit.BDE);
    }

    public static boolean existeFCBVersusBPR(String ni) {
        if (ValidacaoCruzadaHelper.hashNIBasico == null) {
            return false;
        }
        // Process beneficiaries are stored under the root by guardarBeneficiarioProcesso, so this
        // matches a fund sharing the first eight characters.
        return existeNiBasico(ni, Bit.FCB) && existeNiBasico(ni, Bit.BPR);
    }

    public static boolean existeFCBVersusSCP(String ni) {
        if (ValidacaoCruzadaHelper.hashNI == null) {
            return false;
        }
        return existe(ni, Bit.FCB) && existe(ni, Bit.SCP);
    }

    /**
     * Long.parseLong drops leading zeros, so the sign is what keeps lengths apart. A CPF-length
     * string "0042" gives 42, while the same digits at another length give -42. Null or empty
     * gives 0, and non-digit characters throw NumberFormatException.
     */
    public static Long converter(String ni) {
        if (ni == null || ni.isEmpty()) {
            return 0L;
        } else {
            if (ni.length() == Constantes.TAMANHO_TOTAL_CPF) {
                return Long.parseLong(ni);
            } else {
                return -Long.parseLong(ni);
            }
        }
    }

    /**
     * Prints each full-number key followed by the names of its set bits. BitSet.length is the
     * highest set index plus one, so the loop covers every set bit. Bit.values()[i] turns the
     * index back into its name. init must have run first.
     */
    public static void imprimir() {
        for (Long ni : ValidacaoCruzadaHelper.hashNI.keySet()) {
            System.out.print("[" + ni + "]\t->\t");
            for (int i = 0; i < ValidacaoCruzadaHelper.hashNI.get(ni).length(); i++) {
                if (ValidacaoCruzadaHelper.hashNI.get(ni).get(i)) {
                    System.out.print(Bit.values()[i] + "\t");
                }
            }
            System.out.println();
        }
    }

    /**
     * Null number or bit gives false. Unlike guardarNiBasico, there is no length check, so any
     * number is looked up by its first eight characters.
     */
    public static boolean existeNiBasico(String ni, Bit bit) {
        boolean niExiste = false;
        if (ni != null && bit != null) {
            long niLong = converterNiBasico(StringUtils.substring(ni, 0, 8));
            niExiste = ValidacaoCruzadaHelper.hashNIBasico.get(niLong) != null
                    && ValidacaoCruzadaHelper.hashNIBasico.get(niLong).get(bit.ordinal());
        }
        return niExiste;
    }

    /**
     * Strings shorter than eight characters are parsed whole, and null or empty gives 0.
     */
    public static Long converterNiBasico(String ni) {
        if (ni == null || ni.isEmpty()) {
            return 0L;
        } else {
            return Long.parseLong(StringUtils.substring(ni, 0, 8));
        }
    }

    /**
     * Same listing as imprimir, but over the root map, with keys shown as eight-character roots.
     */
    public static void imprimirNiBasico() {
        for (Long niBasico : ValidacaoCruzadaHelper.hashNIBasico.keySet()) {
            System.out.print("NI Básico [" + niBasico + "]\t->\t");
            for (int i = 0; i < ValidacaoCruzadaHelper.hashNIBasico.get(niBasico).length(); i++) {
                if (ValidacaoCruzadaHelper.hashNIBasico.get(niBasico).get(i)) {
                    System.out.print(Bit.values()[i] + "\t");
                }
            }
            System.out.println();
        }
    }
}
