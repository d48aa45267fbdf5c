/*
 * Static checks for tax identifiers and free-text fields. The identifier checks cover CPF, CNPJ,
 * 12-digit receipt numbers, six-digit ANS codes, and the natureza and process texts. CPF, CNPJ and
 * receipt numbers go through validarModulo11, which splits off the last digit and compares it with
 * calcularModulo11 over the rest. Most text rules run a regex through validarCaracteres, which
 * concatenates every match, and then compare the collected length with the input or with zero.
 * Rule methods return a RetornoRegraValidacao describing the failure, or null when the rule
 * passes. The class keeps no state, so methods can be called in any order.
 */
package serpro.dirf.pgd.validation;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.UtilitariosString;

public class ValidadorUtils {

    /**
     * Selects how calcularModulo11 folds the results 10 and 11: case 1 maps them to 0 and 1, and
     * case 2 maps both to 0.
     */
    private static final int MOD11_CASO_1 = 1;
    private static final int MOD11_CASO_2 = 2;

    /**
     * A null string is not treated as empty here; only a non-null string that is blank after
     * trimming returns true.
     */
    public static boolean isVazio(String str){
        return (str != null && str.trim().isEmpty());
    }

    /**
     * A null tipoNi makes the enum switch throw a NullPointerException rather than return false.
     */
    public static boolean isValidoNi(ETipoNi tipoNi, String ni){
        switch (tipoNi){
            case PJ : return isValidoCnpj(ni);
            case PF : return isValidoCpf(ni);
            default : return false;

        }
    }

    /**
     * The last character of stEnt is the expected check digit and the rest is the weighted body.
     * Input shorter than one character fails in substring, and a non-digit final character throws
     * NumberFormatException from Integer.valueOf.
     */
    public static boolean validarModulo11(String stEnt, String stMult, int inStatus){

        String stNumero = stEnt.substring(0,stEnt.length()-1);
        int inDigVerifCalc = calcularModulo11(stNumero, stMult, inStatus);
        String stDigVerif = stEnt.substring(stEnt.length()-1,stEnt.length());
        int inDigVerif = Integer.valueOf(stDigVerif).intValue();
        return inDigVerifCalc == inDigVerif;

    }

    /**
     * Without stMult, the weights run down from length+1 to 2 from left to right. For example,
     * "123" gives 4*1 + 3*2 + 2*3 = 16, the remainder is 5 and the result is 6. With stMult, each
     * digit uses the weight at the same index, so stMult must be at least as long as stEnt.
     */
    public static int calcularModulo11(String stEnt, String stMult, int inStatus){

        int inSoma = 0;

        if (stMult == null){
            for(int i = 0; i < stEnt.length(); i++){
                inSoma += (stEnt.length() + 1 - i) * Character.getNumericValue(stEnt.charAt(i));
            }
        } else {
            for(int i = 0; i < stEnt.length(); i++){
                inSoma += Character.getNumericValue(stMult.charAt(i)) * Character.getNumericValue(stEnt.charAt(i));
            }
        }

        // Computes inSoma modulo 11 by hand, so inMod11 below always lies between 1 and 11.
        int inResto = inSoma - (inSoma / 11) * 11;
        int inMod11 = 11 - inResto;

        // Any other inStatus value leaves the raw 1 to 11 result unchanged.
        if(inStatus == MOD11_CASO_2){

            if(inMod11 > 9){
                inMod11 = 0;
            }

        } else if(inStatus == MOD11_CASO_1) {

            if(inMod11 == 10){
                inMod11 = 0;
            }

            if(inMod11 == 11){
                inMod11 = 1;
            }

        }

        return inMod11;
    }

    /**
     * A null value throws on trim. The first modulus call checks digit 11 against digits 1 to 10,
     * and the second checks digit 12 against digits 1 to 11, so both check digits must agree.
     */
    public static boolean validarNrRecibo(String value){

        value = value.trim();

        return  (!value.isEmpty()   &&
                value.length() == 12 && !value.equals("000000000000") &&
                UtilitariosString.isNumeric(value) &&
                validarModulo11(value.substring(0,11), null, MOD11_CASO_2) &&
                validarModulo11(value, null, MOD11_CASO_2));

    }

    public static boolean isValidoCpf(String stCPF) {

        // Both null and the empty string are rejected here before any other test.
        if (stCPF != null && !stCPF.equals("")) {

            // indexOf matches substrings, so any input that appears anywhere in this list is
            // rejected, including a fragment such as "0000".
            String CPFInvalidos = "00000000000 00000000191 99999999999 11111111111 22222222222 33333333333 44444444444 55555555555 66666666666 77777777777 88888888888 99999999999";
            if ( CPFInvalidos.indexOf( stCPF ) != -1 ) {
                return false;
            }

            if (!UtilitariosString.isNumeric(stCPF)) {
                return false;
            }
            if (stCPF.length() != Constantes.TAMANHO_TOTAL_CPF) {
                return false;
            }

            // The first call checks digit 10 against the first 9 digits with weights 10 to 2. The
            // second checks digit 11 against the first 10 with weights 11 to 2.
            if(validarModulo11(stCPF.substring(0, 10), null, MOD11_CASO_2) &&
                    validarModulo11(stCPF, null, MOD11_CASO_2)){

                return true;

            } else {

                return false;

            }

        } else {

            return false;

        }
    }

    public static boolean isValidoCnpj(String stCNPJ) {

        String cnpjBasico;

        if (stCNPJ != null && !stCNPJ.equals("")) {

            if (!UtilitariosString.isNumeric(stCNPJ)) {
                return false;
            }

            if (stCNPJ.length() != Constantes.TAMANHO_TOTAL_CNPJ) {
                return false;
            }

            cnpjBasico = stCNPJ.substring(0, 8);

            // Digits 9 to 12 equal to "0000", or a first eight digits made of one repeated digit
            // from 1 to 9, are rejected before the checksum.
            if (stCNPJ.substring(8, 12).equals("0000") ||
                    cnpjBasico.equals("11111111") ||
                    cnpjBasico.equals("22222222") ||
                    cnpjBasico.equals("33333333") ||
                    cnpjBasico.equals("44444444") ||
                    cnpjBasico.equals("55555555") ||
                    cnpjBasico.equals("66666666") ||
                    cnpjBasico.equals("77777777") ||
                    cnpjBasico.equals("88888888") ||
                    cnpjBasico.equals("99999999")) {

                return false;

            } else {

                // The explicit weight strings give 12 weights for the first check digit and 13 for
                // the second, matching the lengths of the two substrings.
                if(validarModulo11(stCNPJ.substring(0, 13), "543298765432", MOD11_CASO_2) &&
                        validarModulo11(stCNPJ, "6543298765432", MOD11_CASO_2)){

                    return true;
                } else {

                    return false;
                }
            }

        } else {

            return false;
        }
    }

    /**
     * The negated class collects every character outside letters, the listed accented letters,
     * digits, whitespace and @*+_<>()!?':/.-,&$%. The offending characters are returned in order
     * as the message argument.
     */
    public static RetornoRegraValidacao validarNomePJCaracteresInvalidos(EAtributo atributo, String nome, Mensagens.EMensagem eMsg){

        String invalidos;

        final String pjNomePattern = "([^a-z\u00e1\u00e0\u00e3\u00e2\u00e9\u00ea\u00ed\u00f3\u00f4\u00f5\u00fa\u00fc\u00e7A-Z\u00c1\u00c0\u00c3\u00c2\u00c9\u00ca\u00cd\u00d3\u00d4\u00d5\u00da\u00dc\u00c70-9\\s@*+_<>()!?':/.\\-\\,&$%])+";
        invalidos = validarCaracteres(nome, pjNomePattern);

        if(invalidos.length() > 0){
            return new RetornoRegraValidacao(eMsg, atributo, invalidos);
        }

        return null;
    }

    /**
     * Fails when a pair of identical non-alphanumeric characters appears; the argument lists each
     * such character once.
     */
    public static RetornoRegraValidacao validarNomePJCaracteresEspeciaisRepetidos(EAtributo atributo, String nome, Mensagens.EMensagem eMsg){

        String invalidos;

        invalidos = existeCaracteresEspeciaisRepetidos(nome);

        if(invalidos != null){

            return new RetornoRegraValidacao(eMsg, atributo, invalidos);
        }

        return null;
    }

    /**
     * Unlike the PJ variant, any run of mixed special characters counts here, and the limit is the
     * run length.
     */
    public static RetornoRegraValidacao validarNomeRemessaCaracteresEspeciaisRepetidos(EAtributo atributo, String texto, Mensagens.EMensagem eMsg, int quantidadeRepeticoes){

        String invalidos;

        invalidos = existeCaracteresEspeciaisRepetidosRemessa(texto, quantidadeRepeticoes);

        if(invalidos != null){

            return new RetornoRegraValidacao(eMsg, atributo, invalidos);
        }

        return null;
    }

    /**
     * The length is taken untrimmed, so spaces count toward the two characters.
     */
    public static RetornoRegraValidacao validarNomePJMinimoDoisCaracteres(EAtributo atributo, String nome, Mensagens.EMensagem eMsg){

        if(nome.length() < 2){

            return new RetornoRegraValidacao(eMsg, atributo, nome);
        }

        return null;
    }

    public static RetornoRegraValidacao validarNomePJMinimoUmaLetra(EAtributo atributo, String nome, Mensagens.EMensagem eMsg){

        if(!validarNomeMinimoUmaLetra(nome)){
            return new RetornoRegraValidacao(eMsg, atributo, nome);
        }

        return null;
    }

    public static RetornoRegraValidacao validarNomePFMinimoUmaLetra(EAtributo atributo, String nome, Mensagens.EMensagem eMsg){

        if(!validarNomeMinimoUmaLetra(nome)){
            return new RetornoRegraValidacao(eMsg, atributo, nome);
        }

        return null;
    }


    /**
     * True when validarCaracteres finds at least one match of the letter class; digits and symbols
     * alone yield an empty string and false.
     */
    public static boolean validarNomeMinimoUmaLetra(final String nome){

        String alfa;

        final String pjNomePattern = "([a-z\u00e1\u00e0\u00e3\u00e2\u00e9\u00ea\u00ed\u00f3\u00f4\u00f5\u00fa\u00fc\u00e7|A-Z\u00c1\u00c0\u00c3\u00c2\u00c9\u00ca\u00cd\u00d3\u00d4\u00d5\u00da\u00dc\u00c7])+";
        alfa = validarCaracteres(nome, pjNomePattern);

        if(alfa.length() < 1){
            return false;
        }

        return true;
    }

    /**
     * A blank name is only an error when a CPF was filled in; a null name or cpf throws on trim.
     */
    public static RetornoRegraValidacao validarNomePFEmBranco(EAtributo atributo, String nome, String cpf, Mensagens.EMensagem eMsg){

        if (nome.trim().isEmpty() && !cpf.trim().isEmpty()) {
            return new RetornoRegraValidacao(eMsg, atributo);
        }

        return null;
    }

    public static RetornoRegraValidacao validarNomePFCaracteresInvalidos(EAtributo atributo, String nome, Mensagens.EMensagem eMsg){

        String invalidos;

        final String pfNomePattern = "([^a-z\u00e1\u00e0\u00e3\u00e2\u00e9\u00ea\u00ed\u00f3\u00f4\u00f5\u00fa\u00fc\u00e7A-Z\u00c1\u00c0\u00c3\u00c2\u00c9\u00ca\u00cd\u00d3\u00d4\u00d5\u00da\u00dc\u00c7\\s])+";
        invalidos = validarCaracteres(nome, pfNomePattern);

        if(invalidos.length() > 0){
            return new RetornoRegraValidacao(eMsg, atributo, invalidos);
        }


        return null;
    }


    public static  RetornoRegraValidacao validarNomeRemessaInvalido(final EAtributo atributo, final String nome, final Mensagens.EMensagem eMsg, ETipoNi tipoNi){

        // Extends the PJ set with backtick, square brackets and double quote. On failure, the
        // whole name rather than the offending characters becomes the argument.
        final String padrao = "([^a-z\u00e1\u00e0\u00e3\u00e2\u00e9\u00ea\u00ed\u00f3\u00f4\u00f5\u00fa\u00fc\u00e7A-Z\u00c1\u00c0\u00c3\u00c2\u00c9\u00ca\u00cd\u00d3\u00d4\u00d5\u00da\u00dc\u00c70-9\\s@*+_<>()!?`\\[\\]':/.\\-\\,\"&$%])+";
        final String invalidos = validarCaracteres(nome, padrao);
            if (!invalidos.isEmpty()) {
                return new RetornoRegraValidacao(eMsg, atributo, nome);
            }
        return null;
    }


    public static RetornoRegraValidacao validarLogradouroCaracteresInvalidos(EAtributo atributo, String nome, Mensagens.EMensagem eMsg){

        String invalidos;

        // Adds the masculine and feminine ordinal indicators and the backtick to the PJ name set,
        // and drops $ and %.
        final String pfNomePattern = "([^a-z\u00e1\u00e0\u00e3\u00e2\u00e9\u00ea\u00ed\u00f3\u00f4\u00f5\u00fa\u00fc\u00e7A-Z\u00c1\u00c0\u00c3\u00c2\u00c9\u00ca\u00cd\u00d3\u00d4\u00d5\u00da\u00dc\u00c70-9\\s@*+_<>()!?`':/.\\-\\,&\u00ba\u00aa])+";
        invalidos = validarCaracteres(nome, pfNomePattern);

        if(invalidos.length() > 0){
            return new RetornoRegraValidacao(eMsg, atributo, invalidos);
        }


        return null;
    }

    /**
     * True when the text has at least one '|' character.
     */
    public static boolean contemPipe(String nome){

        String invalidos;

        final String pfNomePattern = "([|])+";
        invalidos = validarCaracteres(nome, pfNomePattern);

        if(invalidos.length() > 0){
            return true;
        }


        return false;
    }

    public static RetornoRegraValidacao validarNomePFApenasUmaParteMaisDeUmaLetra(EAtributo atributo, String nome, Mensagens.EMensagem eMsg){

        String alfa;
        // The split is on each single whitespace character, so a name with a leading space yields
        // an empty first part and skips this rule.
        String[] partes = nome.split("\\s");

        // Only a single-word, non-blank name is tested. For example, "A." collects just "A", which
        // is shorter than 2, so an error is returned.
        if(partes.length == 1 && !nome.trim().isEmpty()){

            final String pjNomePattern = "([a-z\u00e1\u00e0\u00e3\u00e2\u00e9\u00ea\u00ed\u00f3\u00f4\u00f5\u00fa\u00fc\u00e7|A-Z\u00c1\u00c0\u00c3\u00c2\u00c9\u00ca\u00cd\u00d3\u00d4\u00d5\u00da\u00dc\u00c7])+";
            alfa = validarCaracteres(nome, pjNomePattern);

            if(alfa.length() < 2){
                return new RetornoRegraValidacao(eMsg, atributo, nome);
            }
        }

        return null;
    }

    public static RetornoRegraValidacao validarNomePFContemAteQuinzePartes(EAtributo atributo, String nome, Mensagens.EMensagem eMsg){

        // Consecutive spaces create empty parts that count toward the limit, while trailing empty
        // parts are dropped by split. For example, "A  B" counts as 3 parts.
        final String[] partes = nome.split("\\s");

        if(partes.length > 15){
            return new RetornoRegraValidacao(eMsg, atributo, nome);
        }

        return null;
    }

    /**
     * Any single digit anywhere in the name fails, and the full name is returned as the argument.
     */
    public static RetornoRegraValidacao validarNomePFContemCaracteresNumericos(EAtributo atributo, String nome, Mensagens.EMensagem eMsg){

        final String somenteNumeros;
        String invalidos;

        somenteNumeros = "([0-9])+";
        invalidos = validarCaracteres(nome, somenteNumeros);

        if(invalidos.length() > 0){
            return new RetornoRegraValidacao(eMsg, atributo, nome);
        }

        return null;
    }

    public static RetornoRegraValidacao validarNomeCaracteresRepetidos(EAtributo atributo, String nome, int limite, Mensagens.EMensagem eMsg){

        // For the PJ limit the rule is skipped entirely, so only other limits reach the repetition
        // check.
        if(limite == Constantes.LIMITE_CARACTERES_REPETIDOS_PJ){
            return null;
        }

        if(verificarLimiteCaracteresRepetidos(nome, limite)){

            // MSG146_IMP is replaced by its PF variant without an argument. Any other message gets
            // the limit as its argument.
            if(eMsg == Mensagens.EMensagem.MSG146_IMP){
                if(limite == Constantes.LIMITE_CARACTERES_REPETIDOS_PJ){
                    return new RetornoRegraValidacao(Mensagens.EMensagem.MSG146_IMP_PJ, atributo);
                } else {
                    return new RetornoRegraValidacao(Mensagens.EMensagem.MSG146_IMP_PF, atributo);
                }
            } else {

                return new RetornoRegraValidacao(eMsg, atributo, String.valueOf(limite));
            }
        }

        return null;
    }

   /**
    * "(.)\\1" finds non-overlapping pairs of equal characters in the trimmed text. A pair whose
    * character is not matched by the letter, digit and whitespace class counts as special. Each
    * special character is listed once, separated by spaces. For example, "A..B--C.." yields ". -".
    * Returns null when none are found.
    */
   public static String existeCaracteresEspeciaisRepetidos(final String texto){

        String caracter = null;
        String invalidos;
        String repetidos = null;

        List<String> listaRepetidos = new ArrayList<String>();

        Matcher m = Pattern.compile("(.)\\1").matcher(texto.trim());

        while(m.find()){

            caracter = m.group().substring(0,1);

            invalidos = validarCaracteres(caracter, "([a-z\u00e1\u00e0\u00e3\u00e2\u00e9\u00ea\u00ed\u00f3\u00f4\u00f5\u00fa\u00fc\u00e7|A-Z\u00c1\u00c0\u00c3\u00c2\u00c9\u00ca\u00cd\u00d3\u00d4\u00d5\u00da\u00dc\u00c7|0-9\\s])+");

            // A single character either matches the class fully or yields an empty string, so a
            // length difference means the character is special.
            if(invalidos.length() != caracter.length()){

                if(repetidos != null){

                    // listaRepetidos keeps duplicates, but this check stops a character from being
                    // appended twice to the result.
                    if(!listaRepetidos.contains(caracter)){

                        repetidos = repetidos.concat(" ").concat(caracter);
                    }
                } else {
                    repetidos = caracter;
                }

                listaRepetidos.add(caracter);
            }

        }

        return repetidos;
    }

    public static String existeCaracteresEspeciaisRepetidosRemessa(final String texto, int quantidadeRepeticoes){

        String repetidos = null;
        // The class holds apostrophe, slash, backslash, comma, period, @ : & * + _ < > ( ) ! ? $
        // %, space and hyphen. A match is a run of any mix of these characters.
        Pattern p = Pattern.compile("(['/\\\\,\\\\.@:&*+_<>()!?$% -])+");
        Matcher m = p.matcher(texto);

        while( m.find() ) {
            // Returns the first run at least quantidadeRepeticoes long. For example, with 3, "A --
            // B" returns the run " -- " of length 4. Returns null when no run is long enough.
            if( m.group().length() >= quantidadeRepeticoes ) {
                repetidos = m.group();
                break;
            }
        }

        return repetidos;
    }

    /**
     * Same pair scan as existeCaracteresEspeciaisRepetidos, but it stops at the first special
     * character and returns "" instead of null when there is none.
     */
    public static String mostrarCaracteresEspeciaisRepetidos(String texto){

        String invalidos;

        String caracter = null;
        Matcher m = Pattern.compile("(.)\\1").matcher(texto.trim());

        while(m.find()){

            caracter = m.group().substring(0,1);

            invalidos = validarCaracteres(caracter, "([a-z\u00e1\u00e0\u00e3\u00e2\u00e9\u00ea\u00ed\u00f3\u00f4\u00f5\u00fa\u00fc\u00e7|A-Z\u00c1\u00c0\u00c3\u00c2\u00c9\u00ca\u00cd\u00d3\u00d4\u00d5\u00da\u00dc\u00c7|0-9\\s])+");


            if(invalidos.length() != caracter.length()){
                return caracter;
            }

        }

        return "";

    }


    public static int tresCaracteres(String texto){

        // Counts the characters matched by the letter and whitespace class by comparing lengths
        // before and after removal. For example, "AB1 " loses A, B and the space, leaving "1", so
        // the result is 3.
        int count = texto.length() - texto.replaceAll("([a-z\u00e1\u00e0\u00e3\u00e2\u00e9\u00ea\u00ed\u00f3\u00f4\u00f5\u00fa\u00fc\u00e7|A-Z\u00c1\u00c0\u00c3\u00c2\u00c9\u00ca\u00cd\u00d3\u00d4\u00d5\u00da\u00dc\u00c7|\\s])+", "").length();

        return count;
    }


    /**
     * Runs are counted within each whitespace-separated part, ignoring case. A run may reach
     * limite only for 'I', and any run longer than that returns true. For example, with limite 3,
     * "AAA" returns true, "III" passes, and "IIII" returns true.
     */
    public static boolean verificarLimiteCaracteresRepetidos(String texto, int limite) {

        String[] partes = texto.split("\\s");
        int contIgual;
        char atual;
        char anterior;
        String validos = "I";

        for (int p=0; p < partes.length; p++) {
            contIgual = 1;
            for (int i = 0; i < partes[p].length(); i++) {
                if (i > 0) {
                    atual = partes[p].toUpperCase().charAt(i);
                    anterior = partes[p].toUpperCase().charAt(i - 1);
                    if (atual == anterior) {
                        contIgual += 1;
                    } else {
                        contIgual = 1;
                    }
                    // The empty then-branch is the passing case; the else returns true, meaning
                    // the limit was exceeded.
                    if ((contIgual == limite && validos.indexOf(String.valueOf(atual)) >= 0) || contIgual <= (limite - 1)) {
                    } else {
                        return true;
                    }
                }
            }
        }

        return false;
    }


    /**
     * The negated class matches everything except backslash and . , : ;. An unmatched repeated
     * character is therefore one of these five, which returns true. The limite parameter is not
     * read.
     */
    public static boolean verificarCaracteresEspeciaisRepetidos(String texto, int limite){

        String invalidos;

        String caracter = null;
        Matcher m = Pattern.compile("(.)\\1").matcher(texto.trim());

        while(m.find()){

            caracter = m.group().substring(0,1);

            invalidos = validarCaracteres(caracter, "([^\\\\.\\\\,\\\\:\\\\;\\\\])+");

            if(invalidos.length() != caracter.length()){

                return true;
            }

        }

        return false;
    }

    /**
     * Only ' ' is removed, so runs are counted across words, ignoring case. For example, with
     * limite 3, "AA A" becomes "AAA" and returns true. With validos empty, any run reaching limite
     * fails unless the character is a digit.
     */
    public static boolean verificarLimiteCaracteresRepetidosEntreEspacos(String texto, int limite) {

        String textoSemEspacos = texto.replace(" ","");
        int contIgual = 1;
        char atual;
        char anterior;
        String validos = "";

        for (int i = 0; i < textoSemEspacos.length(); i++) {
            if (i > 0) {
                atual = textoSemEspacos.toUpperCase().charAt(i);
                anterior = textoSemEspacos.toUpperCase().charAt(i-1);
                if (atual == anterior) {
                    contIgual += 1;
                } else {
                    contIgual = 1;
                }
                if ((contIgual == limite && validos.indexOf(String.valueOf(atual)) >= 0) || contIgual <= (limite - 1)) {
                } else {
                    if(!stringContemNumeros(Character.toString(atual))){
                        return true;
                    }

                }
            }
        }

        return false;
    }

    /**
     * An empty string returns true, since zero matches equal zero length.
     */
    public static boolean stringContemSomenteNumeros(String texto){

        String encontrados;

        String numeros = "([0-9])+";
        encontrados = validarCaracteres(texto, numeros);

        return encontrados.length() == texto.length();
    }

    public static boolean stringContemNumeros(String texto){

        String encontrados;

        String numeros = "([0-9])+";
        encontrados = validarCaracteres(texto, numeros);

        return encontrados.length() > 0;
    }

    /**
     * Uses the same length comparison as stringContemSomenteNumeros, so an empty string also
     * returns true here.
     */
    public static boolean stringContemSomenteAlfanumericos(String texto){

        String encontrados;

        String padrao = "([a-z\u00e1\u00e0\u00e3\u00e2\u00e9\u00ea\u00ed\u00f3\u00f4\u00f5\u00fa\u00fc\u00e7|A-Z\u00c1\u00c0\u00c3\u00c2\u00c9\u00ca\u00cd\u00d3\u00d4\u00d5\u00da\u00dc\u00c7|0-9])+";
        encontrados = validarCaracteres(texto, padrao);

        return encontrados.length() == texto.length();
    }

    /**
     * Compiles the pattern on every call and appends each match in order. The result is empty when
     * nothing matches, and callers read its length as either a count or a pass or fail signal.
     */
    public static String validarCaracteres(String nome, String pattern){

        final Pattern padrao;
        final Matcher pesquisa;
        StringBuilder sb = new StringBuilder();

        padrao = Pattern.compile(pattern);
        pesquisa = padrao.matcher(nome);

        while(pesquisa.find()) {
            sb.append(pesquisa.group());
        }

        return sb.toString();
    }

    public static boolean isValidoNProcessoCaracteres(String nprocesso){

        final String padrao = "([a-z|A-Z|0-9])+";

        // matches requires the whole string to fit the class, and the + requires at least one
        // character.
        return nprocesso.matches(padrao);
    }

    /**
     * Valid when non-digits do not outnumber digits. For example, "AB12" passes with 2 against 2,
     * while "ABC12" fails with 3 against 2. An empty string passes.
     */
    public static boolean isValidoNProcesso(String nprocesso){

        int cCars = nprocesso.length();
        int cNum = 0;
        String numeros = "0123456789";

        for(int i = 0; i < nprocesso.length(); i++){

            if(numeros.indexOf(nprocesso.toCharArray()[i] + "") >= 0){
                cNum++;
            }
        }

        cCars = cCars - cNum;

        if(cCars > cNum){
            return false;
        }

        return true;

    }

    public static boolean isValidoAns(String ans){
        try{

            int soma = 0;

            // Any exception, such as a null input or a non-digit from parseInt, is caught below
            // and becomes false.
            if(ans.trim().length() != 6) {
                return false;
            }

            // Digito verificador (sexta posicao) calculado sobre os cinco primeiros digitos
            soma = (Integer.parseInt(ans.charAt(4) + "") * 2) +
                   (Integer.parseInt(ans.charAt(3) + "") * 3) +
                   (Integer.parseInt(ans.charAt(2) + "") * 4) +
                   (Integer.parseInt(ans.charAt(1) + "") * 5) +
                   (Integer.parseInt(ans.charAt(0) + "") * 6);

            String digitoAtual = ans.charAt(5)+"";
            // Weights 6 down to 2 apply to the first five digits. For example, "12345" gives
            // 6+10+12+12+10 = 50, and 50 % 11 = 6, so the expected digit is 5. A remainder of 1
            // requires 0, and a remainder of 0 requires 1.
            int resto = soma % 11;

            if (resto > 1) {

                String digitoCalculado = (11 - resto) +"";

                if (!digitoCalculado.equals(digitoAtual)) {
                    return false;
                }

                return true;
            } else if (resto == 1 && !digitoAtual.equals("0")) {
                return false;
            } else if (resto == 0 && !digitoAtual.equals("1")) {
                return false;
            }

            return true;

        } catch(Exception e){
            return false;
        }

    }


    public static boolean validarNaturezaRRA(String natureza) {

        String[] partes;
        String naturezaPattern;
        String alfa;
        String letraPattern;
        String com4;

        // The field is optional: null or blank input passes. Otherwise the untrimmed length must
        // be between 4 and 50.
        if (natureza == null || natureza.trim().isEmpty()) {
            return true;
        }

        if ((natureza.length() > 50) || (natureza.length() < 4)) {
            return false;
        }

        partes = natureza.split("\\s");

        if(partes.length >= 1 && !natureza.trim().isEmpty()) {
            naturezaPattern = "([a-z\u00e1\u00e0\u00e3\u00e2\u00e9\u00ea\u00ed\u00f3\u00f4\u00f5\u00fa\u00fc\u00e7|A-Z\u00c1\u00c0\u00c3\u00c2\u00c9\u00ca\u00cd\u00d3\u00d4\u00d5\u00da\u00dc\u00c7|0-9\\s.,;:/-])+";
            alfa = validarCaracteres(natureza, naturezaPattern);

            // Every character must come from letters, digits, whitespace or . , ; : / -; any
            // leftover character changes the length and fails.
            if (alfa.length() != natureza.length()) {
                return false;
            }

            letraPattern = "([a-z\u00e1\u00e0\u00e3\u00e2\u00e9\u00ea\u00ed\u00f3\u00f4\u00f5\u00fa\u00fc\u00e7A-Z\u00c1\u00c0\u00c3\u00c2\u00c9\u00ca\u00cd\u00d3\u00d4\u00d5\u00da\u00dc\u00c7])+";
            alfa = validarCaracteres(natureza, letraPattern);

            // At least one letter is required, so a text made only of digits and punctuation is
            // rejected.
            if (alfa.length() < 1) {
                return false;
            }

            char[] caracteres = {'.', ';', ',', ':', '-', '/'};

            // Rejects four identical consecutive punctuation marks of each listed kind. For
            // example, "...." fails, while "..." passes.
            for (char c : caracteres) {
                com4 = c + "" + c + "" + c + "" + c;
                if (natureza.indexOf(com4) > -1) {
                    return false;
                }

            }

            // The allowed class above contains '|' inside its brackets, so a pipe passes that
            // test; this separate check rejects it.
            if (ValidadorUtils.contemPipe(natureza)) {
                return false;
            }
        }

        return true;

    }


}
