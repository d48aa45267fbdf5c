/*
 * Rebuilds the revenue-code table from a two-sheet spreadsheet. main points the persistence layer
 * at a fixed database file and checks that the first sheet is named Pessoa Jurídica and the second
 * Pessoa Física. It then deletes every existing CodigoReceita and imports the PJ sheet, then the
 * PF sheet. Each import walks the rows from index 3 and turns fixed columns into CodigoReceita
 * fields. It inserts up to two records per row, one for the current calendar year and one for the
 * valid reference year, each only when the lookup by code, year, attachment and declarant type
 * finds nothing. The import methods read the static codBC, so main must assign it before calling
 * them.
 */
package serpro.dirf.pgd;

import java.io.File;
import java.util.List;

import org.odftoolkit.odfdom.doc.OdfDocument;
import org.odftoolkit.odfdom.doc.table.OdfTable;
import org.odftoolkit.odfdom.doc.table.OdfTableRow;

import serpro.dirf.pgd.business.CodigoReceitaBC;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.ETipoFontePagadora;
import serpro.dirf.pgd.constant.ETipoNatureza;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.domain.CodigoReceita;
import serpro.dirf.pgd.util.HibernateUtil;

/**
 * Responsável por popular a tabela de Código de Receita do banco DIRF2017PD.
 *
 */
public class AtualizarTabelaCodigoReceita {

    /**
     * Both paths are resolved against the working directory, since new File("") yields it, so the
     * program must be started from the folder that holds documentacao and banco_inicial.
     */
    private static String arquivoCodigoReceita = new File("").getAbsolutePath() + "/documentacao/RNG-CodigoReceita.ods";
    private static String bancoDIRF2017PD = new File("").getAbsolutePath() + "/banco_inicial/linux/DIRF2017PD.FDB";
    /**
     * Assigned in main before either import method runs; both methods dereference it directly.
     */
    private static CodigoReceitaBC codBC;

    /**
     * Imports the PJ sheet, one CodigoReceita per row with declarant PJ. The natureza, deduction
     * and exempt-income fields are the non-empty cells of their column groups joined with
     * semicolons. A blank code cell ends the loop normally. A description over 200 characters, an
     * invalid beneficiary pair, or more than one filled regime cell ends it with return, so that
     * row and all later rows are not read. An unknown attachment label throws.
     */
    private static void inserirDadosCodigoReceitaDeclarantePJ(List<OdfTableRow> linhas) {

        // Column indexes within a row. Column 30 is never read.
        int count = 0;
        int colunaNaturezaPFBF = 3;
        int colunaNaturezaPJEX = 4;
        int colunaNaturezaPJVB = 5;
        int colunaNaturezaPJTI = 6;
        int colunaNaturezaPFBG = 7;
        int colunaNaturezaPFIN = 8;
        int colunaBenefPJ = 9;
        int colunaBenefPF = 10;
        int colunaDeducaoPevi = 11;
        int colunaDeducaoPrev = 12;
        int colunaDeducaoDepe = 13;
        int colunaDeducaoPens = 14;
        int colunaDeducaoPgbl = 15;
        int colunaDeducaoRrap = 16;
        int colunaRendimentoIsento1 = 17;
        int colunaRendimentoIsento2 = 18;
        int colunaRendimentoIsento3 = 19;
        int colunaRendimentoIsento4 = 20;
        int colunaRendimentoIsento5 = 21;
        int colunaRendimentoIsento6 = 22;
        int colunaRendimentoIsento7 = 23;
        int colunaRendimentoIsento8 = 24;
        int colunaRendimentoIsento9 = 25;
        int colunaRendimentoIsento10 = 26;
        int colunaRendimentoIsento11 = 27;
        int colunaSubJudice = 28;
        int colunaDecimoTerceiro = 29;
        int colunaComprovanteArrecadacao = 31;
        int colunaRegimeCaixa = 32;
        int colunaRegimeEscritura = 33;
        int colunaRegimeFinanceiro = 34;
        int colunaCodigoAnoCalendario = 35;
        int colunaAnoReferencia = 36;

        String cod, codigoDeReceita;
        String natDeclarante;
        String ded, deducao;
        String ise, isento;
        int totalLinhasArquivo = 0;
        CodigoReceita codReceita;

        // Every record built from this sheet carries the value returned by ETipoNi.PJ.getFOuJ() as
        // its declarant.
        String declarantePJ = ETipoNi.PJ.getFOuJ();

        for (int i = 3; i < linhas.size() - 1; i++) { //Começa na quarta linha do documento (índice 3) e ignora a última

            final OdfTableRow linha = linhas.get(i);

            // Column 0 holds the code; the first row whose trimmed code is empty ends the loop, so
            // filled rows after a blank one are never read.
            codigoDeReceita = linha.getCellByIndex(0).getStringValue().trim();

            if (codigoDeReceita.equals("")) {
                break;
            }

            codReceita = new CodigoReceita();

            codReceita.setCodReceita(codigoDeReceita);

            codReceita.setDeclarante(declarantePJ);

            String descricao = linha.getCellByIndex(1).getStringValue().trim();

            // removerCaracteresInvalidos writes into a 200-character buffer, so longer
            // descriptions are rejected here; return skips this row and all remaining rows of the
            // sheet.
            if (descricao.length() > 200) {
                return;
            }

            codReceita.setResumo(removerCaracteresInvalidos(descricao));

            final String anexo = linha.getCellByIndex(2).getStringValue().trim();

            // Column 2 labels map to ETipoFontePagadora names, with the PJ sheet spelling the
            // judicial ones "Justiça" and "JustiçaRRA" and the remittance one "RemExterior". An
            // unrecognized label throws with the 1-based sheet row, so index 3 is reported as row
            // 4.
            if (anexo.equals("Declarante")) {
                codReceita.setAnexo(ETipoFontePagadora.DECLARANTE.toString());
            } else if (anexo.equals("FundoClube")) {
                codReceita.setAnexo(ETipoFontePagadora.FUNDO_CLUBE.toString());
            } else if (anexo.equals("Justiça")) {
                codReceita.setAnexo(ETipoFontePagadora.PROCESSO.toString());
            } else if (anexo.equals("DecRRA")) {
                codReceita.setAnexo(ETipoFontePagadora.RRA_DECLARANTE.toString());
            } else if (anexo.equals("JustiçaRRA")) {
                codReceita.setAnexo(ETipoFontePagadora.RRA_PROCESSO.toString());
            } else if (anexo.equals("RemExterior")) {
                codReceita.setAnexo(ETipoFontePagadora.REM_EXTERIOR.toString());
            } else {
                throw new IllegalStateException("Anexo não reconhecido na linha " + (i + 1) + " da planilha Pessoa Jurídica: " + anexo);
            }

            // Natureza cells from columns 3 to 8 are read in column order, so the joined string
            // keeps that order.
            cod = linha.getCellByIndex(colunaNaturezaPFBF).getStringValue().trim();

            natDeclarante = cod;

            cod = linha.getCellByIndex(colunaNaturezaPJEX).getStringValue().trim();

            // Appends the next cell with a ";" separator only when both the text so far and the
            // cell are non-empty. For example, cells "1", "" and "3" give "1", then "1", then
            // "1;3", while an empty first cell followed by "2" gives "2" with no leading
            // separator.
            natDeclarante = natDeclarante + (natDeclarante.isEmpty() ? cod : (cod.isEmpty() ? "" : (";" + cod)));

            cod = linha.getCellByIndex(colunaNaturezaPJVB).getStringValue().trim();

            natDeclarante = natDeclarante + (natDeclarante.isEmpty() ? cod : (cod.isEmpty() ? "" : (";" + cod)));

            cod = linha.getCellByIndex(colunaNaturezaPJTI).getStringValue().trim();

            natDeclarante = natDeclarante + (natDeclarante.isEmpty() ? cod : (cod.isEmpty() ? "" : (";" + cod)));

            cod = linha.getCellByIndex(colunaNaturezaPFBG).getStringValue().trim();

            natDeclarante = natDeclarante + (natDeclarante.isEmpty() ? cod : (cod.isEmpty() ? "" : (";" + cod)));

            cod = linha.getCellByIndex(colunaNaturezaPFIN).getStringValue().trim();

            natDeclarante = natDeclarante + (natDeclarante.isEmpty() ? cod : (cod.isEmpty() ? "" : (";" + cod)));

            codReceita.setNaturezaDeclarante(natDeclarante);

            String BenefPfPj = "";
            String BenefPJ = linha.getCellByIndex(colunaBenefPJ).getStringValue().trim();
            String BenefPF = linha.getCellByIndex(colunaBenefPF).getStringValue().trim();

            // The beneficiary cells must read exactly "PF" (column 10) and "PJ" (column 9): PF
            // alone gives "F", PJ alone "J", both "A". Any other combination, including both
            // empty, returns and stops the sheet.
            if (BenefPF.equals("PF") && BenefPJ.isEmpty()) {
                BenefPfPj = "F";
            } else if (BenefPF.isEmpty() && BenefPJ.equals("PJ")) {
                BenefPfPj = "J";
            } else if (BenefPF.equals("PF") && BenefPJ.equals("PJ")) {
                BenefPfPj = "A";
            } else {
                return;
            }
            codReceita.setPfPjAmbos(BenefPfPj);

            ded = linha.getCellByIndex(colunaDeducaoPevi).getStringValue().trim();

            deducao = ded;

            ded = linha.getCellByIndex(colunaDeducaoPrev).getStringValue().trim();

            // Same semicolon join as the natureza cells, here over the six deduction columns 11 to
            // 16.
            deducao = deducao + (deducao.isEmpty() ? ded : (ded.isEmpty() ? "" : (";" + ded)));

            ded = linha.getCellByIndex(colunaDeducaoDepe).getStringValue().trim();

            deducao = deducao + (deducao.isEmpty() ? ded : (ded.isEmpty() ? "" : (";" + ded)));

            ded = linha.getCellByIndex(colunaDeducaoPens).getStringValue().trim();

            deducao = deducao + (deducao.isEmpty() ? ded : (ded.isEmpty() ? "" : (";" + ded)));

            ded = linha.getCellByIndex(colunaDeducaoPgbl).getStringValue().trim();

            deducao = deducao + (deducao.isEmpty() ? ded : (ded.isEmpty() ? "" : (";" + ded)));

            ded = linha.getCellByIndex(colunaDeducaoRrap).getStringValue().trim();

            deducao = deducao + (deducao.isEmpty() ? ded : (ded.isEmpty() ? "" : (";" + ded)));

            codReceita.setDeducao(deducao);

            ise = linha.getCellByIndex(colunaRendimentoIsento1).getStringValue().trim();

            isento = ise;

            ise = linha.getCellByIndex(colunaRendimentoIsento2).getStringValue().trim();

            // Same join over the eleven exempt-income columns 17 to 27; an all-empty group stores
            // an empty string.
            isento = isento + (isento.isEmpty() ? ise : (ise.isEmpty() ? "" : (";" + ise)));

            ise = linha.getCellByIndex(colunaRendimentoIsento3).getStringValue().trim();

            isento = isento + (isento.isEmpty() ? ise : (ise.isEmpty() ? "" : (";" + ise)));

            ise = linha.getCellByIndex(colunaRendimentoIsento4).getStringValue().trim();

            isento = isento + (isento.isEmpty() ? ise : (ise.isEmpty() ? "" : (";" + ise)));

            ise = linha.getCellByIndex(colunaRendimentoIsento5).getStringValue().trim();

            isento = isento + (isento.isEmpty() ? ise : (ise.isEmpty() ? "" : (";" + ise)));

            ise = linha.getCellByIndex(colunaRendimentoIsento6).getStringValue().trim();

            isento = isento + (isento.isEmpty() ? ise : (ise.isEmpty() ? "" : (";" + ise)));

            ise = linha.getCellByIndex(colunaRendimentoIsento7).getStringValue().trim();

            isento = isento + (isento.isEmpty() ? ise : (ise.isEmpty() ? "" : (";" + ise)));

            ise = linha.getCellByIndex(colunaRendimentoIsento8).getStringValue().trim();

            isento = isento + (isento.isEmpty() ? ise : (ise.isEmpty() ? "" : (";" + ise)));

            ise = linha.getCellByIndex(colunaRendimentoIsento9).getStringValue().trim();

            isento = isento + (isento.isEmpty() ? ise : (ise.isEmpty() ? "" : (";" + ise)));

            ise = linha.getCellByIndex(colunaRendimentoIsento10).getStringValue().trim();

            isento = isento + (isento.isEmpty() ? ise : (ise.isEmpty() ? "" : (";" + ise)));

            ise = linha.getCellByIndex(colunaRendimentoIsento11).getStringValue().trim();

            isento = isento + (isento.isEmpty() ? ise : (ise.isEmpty() ? "" : (";" + ise)));

            codReceita.setRendimentosIsentos(isento);

            String subjudice = linha.getCellByIndex(colunaSubJudice).getStringValue().trim();

            // Only "Sim" in any letter case gives "T"; an empty cell or any other text gives "F".
            if (subjudice.equalsIgnoreCase("Sim")) {
                subjudice = "T";
            } else {
                subjudice = "F";
            }

            codReceita.setSubjudice(subjudice);

            String decimoTerceito = linha.getCellByIndex(colunaDecimoTerceiro).getStringValue().trim();

            // Same "Sim" rule as sub judice, applied to column 29.
            if (decimoTerceito.equalsIgnoreCase("Sim")) {
                decimoTerceito = "T";
            } else {
                decimoTerceito = "F";
            }

            codReceita.setDecimoTerceiro(decimoTerceito);

            String comprovantePj = linha.getCellByIndex(colunaComprovanteArrecadacao).getStringValue().trim();

            // Column 31 is stored as trimmed text with no mapping or validation.
            codReceita.setComprovantePj(comprovantePj);

            String regime = "";
            String regimeC = linha.getCellByIndex(colunaRegimeCaixa).getStringValue().trim();
            String regimeE = linha.getCellByIndex(colunaRegimeEscritura).getStringValue().trim();
            String regimeF = linha.getCellByIndex(colunaRegimeFinanceiro).getStringValue().trim();

            // Exactly one filled regime column selects its letter (C, E or F), and none filled
            // gives an empty regime. Two or three filled columns return and end the import of the
            // sheet.
            if (!regimeC.isEmpty() && regimeE.isEmpty() && regimeF.isEmpty()) {
                regime = "C";
            } else if (regimeC.isEmpty() && !regimeE.isEmpty() && regimeF.isEmpty()) {
                regime = "E";
            } else if (regimeC.isEmpty() && regimeE.isEmpty() && !regimeF.isEmpty()) {
                regime = "F";
            } else if (regimeC.isEmpty() && regimeE.isEmpty() && regimeF.isEmpty()) {
                regime = "";
            } else {
                return;
            }

            codReceita.setRegime(regime);

            // Columns 35 and 36 decide which years the row is stored for: only the current
            // calendar year, only the valid reference year, both, or neither when no column says
            // "Sim".
            String anoCalendario = linha.getCellByIndex(colunaCodigoAnoCalendario).getStringValue().trim();
            String anoReferencia = linha.getCellByIndex(colunaAnoReferencia).getStringValue().trim();

            if (anoCalendario.equalsIgnoreCase("Sim")) { //Exercicio ano calendario
                codReceita.setAno(Constantes.ANOCALENDARIOCORRENTE_STR);

                // The stored attachment name is turned back into its enum with findByKey for the
                // lookup. A later sheet row with the same code and attachment therefore adds no
                // second record for that year.
                if (codBC.findBySQLCodigoReceita(codReceita.getCodReceita(), codReceita.getAno(), ETipoFontePagadora.findByKey(codReceita.getAnexo()), ETipoNi.PJ) == null) {
                    codBC.insert(codReceita);
                    count++;
                }
            }

            if (anoReferencia.equalsIgnoreCase("Sim")) { //Exercicio anos anteriores validos

                // The clone carries every field set above. Its id is set to 0 and its year
                // replaced, so the reference-year record is looked up and inserted apart from the
                // calendar-year one.
                CodigoReceita codReceitaAnoRef = codReceita.getClone();

                codReceitaAnoRef.setCdrId(0);
                codReceitaAnoRef.setAno(Constantes.ANOREFERENCIAVALIDO_STR);

                if (codBC.findBySQLCodigoReceita(codReceitaAnoRef.getCodReceita(), codReceitaAnoRef.getAno(), ETipoFontePagadora.findByKey(codReceitaAnoRef.getAnexo()), ETipoNi.PJ) == null) {
                    codBC.insert(codReceitaAnoRef);
                    count++;
                }
            }
            totalLinhasArquivo++;
            totalLinhasArquivo++;
        }

    }

    /**
     * Imports the PF sheet with the same rules as the PJ import, but a shorter column layout.
     * There are no natureza columns, so the beneficiary pair sits at 3 and 4; five deduction
     * columns and ten exempt-income columns follow, and column 22 is never read. The same
     * conditions end the loop, return or throw.
     */
    private static void inserirDadosCodigoReceitaDeclarantePF(List<OdfTableRow> linhas) {

        int count = 0;
        int colunaBenefPJ = 3;
        int colunaBenefPF = 4;
        int colunaDeducaoPevi = 5;
        int colunaDeducaoPrev = 6;
        int colunaDeducaoDepe = 7;
        int colunaDeducaoPens = 8;
        int colunaDeducaoPgbl = 9;
        int colunaRendimentoIsento1 = 10;
        int colunaRendimentoIsento2 = 11;
        int colunaRendimentoIsento3 = 12;
        int colunaRendimentoIsento4 = 13;
        int colunaRendimentoIsento5 = 14;
        int colunaRendimentoIsento6 = 15;
        int colunaRendimentoIsento7 = 16;
        int colunaRendimentoIsento8 = 17;
        int colunaRendimentoIsento9 = 18;
        int colunaRendimentoIsento10 = 19;
        int colunaSubJudice = 20;
        int colunaDecimoTerceiro = 21;
        int colunaComprovanteArrecadacao = 23;
        int colunaRegimeCaixa = 24;
        int colunaRegimeEscritura = 25;
        int colunaRegimeFinanceiro = 26;
        int colunaCodigoAnoCalendario = 27;
        int colunaAnoReferencia = 28;

        String codigoDeReceita;
        String ded, deducao;
        String ise, isento;
        int totalLinhasArquivo = 0;
        CodigoReceita codReceita;

        // Every record from this sheet carries the value returned by ETipoNi.PF.getFOuJ() as its
        // declarant.
        String declarantePF = ETipoNi.PF.getFOuJ();

        for (int i = 3; i < linhas.size() - 1; i++) { //Começa na quarta linha do documento (índice 3) e ignora a última

            final OdfTableRow linha = linhas.get(i);

            codigoDeReceita = linha.getCellByIndex(0).getStringValue().trim();

            if (codigoDeReceita.equals("")) {
                break;
            }

            codReceita = new CodigoReceita();

            codReceita.setCodReceita(codigoDeReceita);

            codReceita.setDeclarante(declarantePF);

            String descricao = linha.getCellByIndex(1).getStringValue().trim();

            // Same 200-character limit as the PJ import; return here skips the rest of the PF
            // sheet.
            if (descricao.length() > 200) {
                return;
            }

            codReceita.setResumo(removerCaracteresInvalidos(descricao));

            final String anexo = linha.getCellByIndex(2).getStringValue().trim();

            // "Declarante", "FundoClube", "Justiça" and "DecRRA" match the PJ labels. The PF sheet
            // uses "JustRRA" and "Remessa" where the PJ sheet uses "JustiçaRRA" and "RemExterior".
            if (anexo.equals("Declarante")) {
                codReceita.setAnexo(ETipoFontePagadora.DECLARANTE.toString());
            } else if (anexo.equals("FundoClube")) {
                codReceita.setAnexo(ETipoFontePagadora.FUNDO_CLUBE.toString());
            } else if (anexo.equals("Justiça")) {
                codReceita.setAnexo(ETipoFontePagadora.PROCESSO.toString());
            } else if (anexo.equals("DecRRA")) {
                codReceita.setAnexo(ETipoFontePagadora.RRA_DECLARANTE.toString());
            } else if (anexo.equals("JustRRA")) {
                codReceita.setAnexo(ETipoFontePagadora.RRA_PROCESSO.toString());
            } else if (anexo.equals("Remessa")) {
                codReceita.setAnexo(ETipoFontePagadora.REM_EXTERIOR.toString());
            } else {
                throw new IllegalStateException("Anexo não reconhecido na linha " + (i + 1) + " da planilha Pessoa Física: " + anexo);
            }

            // Every PF record gets the fixed PESSOA_FISICA nature code instead of values read from
            // the sheet.
            codReceita.setNaturezaDeclarante(ETipoNatureza.PESSOA_FISICA.getCodigo().toString());

            String BenefPfPj = "";
            String BenefPJ = linha.getCellByIndex(colunaBenefPJ).getStringValue().trim();
            String BenefPF = linha.getCellByIndex(colunaBenefPF).getStringValue().trim();

            // Same beneficiary rule as the PJ import, reading PJ from column 3 and PF from column
            // 4.
            if (BenefPF.equals("PF") && BenefPJ.isEmpty()) {
                BenefPfPj = "F";
            } else if (BenefPF.isEmpty() && BenefPJ.equals("PJ")) {
                BenefPfPj = "J";
            } else if (BenefPF.equals("PF") && BenefPJ.equals("PJ")) {
                BenefPfPj = "A";
            } else {
                return;
            }
            codReceita.setPfPjAmbos(BenefPfPj);

            ded = linha.getCellByIndex(colunaDeducaoPevi).getStringValue().trim();

            deducao = ded;

            ded = linha.getCellByIndex(colunaDeducaoPrev).getStringValue().trim();

            // Same semicolon join, over the five deduction columns 5 to 9.
            deducao = deducao + (deducao.isEmpty() ? ded : (ded.isEmpty() ? "" : (";" + ded)));

            ded = linha.getCellByIndex(colunaDeducaoDepe).getStringValue().trim();

            deducao = deducao + (deducao.isEmpty() ? ded : (ded.isEmpty() ? "" : (";" + ded)));

            ded = linha.getCellByIndex(colunaDeducaoPens).getStringValue().trim();

            deducao = deducao + (deducao.isEmpty() ? ded : (ded.isEmpty() ? "" : (";" + ded)));

            ded = linha.getCellByIndex(colunaDeducaoPgbl).getStringValue().trim();

            deducao = deducao + (deducao.isEmpty() ? ded : (ded.isEmpty() ? "" : (";" + ded)));

            codReceita.setDeducao(deducao);

            ise = linha.getCellByIndex(colunaRendimentoIsento1).getStringValue().trim();

            isento = ise;

            ise = linha.getCellByIndex(colunaRendimentoIsento2).getStringValue().trim();

            // Same join over the ten exempt-income columns 10 to 19.
            isento = isento + (isento.isEmpty() ? ise : (ise.isEmpty() ? "" : (";" + ise)));

            ise = linha.getCellByIndex(colunaRendimentoIsento3).getStringValue().trim();

            isento = isento + (isento.isEmpty() ? ise : (ise.isEmpty() ? "" : (";" + ise)));

            ise = linha.getCellByIndex(colunaRendimentoIsento4).getStringValue().trim();

            isento = isento + (isento.isEmpty() ? ise : (ise.isEmpty() ? "" : (";" + ise)));

            ise = linha.getCellByIndex(colunaRendimentoIsento5).getStringValue().trim();

            isento = isento + (isento.isEmpty() ? ise : (ise.isEmpty() ? "" : (";" + ise)));

            ise = linha.getCellByIndex(colunaRendimentoIsento6).getStringValue().trim();

            isento = isento + (isento.isEmpty() ? ise : (ise.isEmpty() ? "" : (";" + ise)));

            ise = linha.getCellByIndex(colunaRendimentoIsento7).getStringValue().trim();

            isento = isento + (isento.isEmpty() ? ise : (ise.isEmpty() ? "" : (";" + ise)));

            ise = linha.getCellByIndex(colunaRendimentoIsento8).getStringValue().trim();

            isento = isento + (isento.isEmpty() ? ise : (ise.isEmpty() ? "" : (";" + ise)));

            ise = linha.getCellByIndex(colunaRendimentoIsento9).getStringValue().trim();

            isento = isento + (isento.isEmpty() ? ise : (ise.isEmpty() ? "" : (";" + ise)));

            ise = linha.getCellByIndex(colunaRendimentoIsento10).getStringValue().trim();

            isento = isento + (isento.isEmpty() ? ise : (ise.isEmpty() ? "" : (";" + ise)));

            codReceita.setRendimentosIsentos(isento);

            String subjudice = linha.getCellByIndex(colunaSubJudice).getStringValue().trim();

            if (subjudice.equalsIgnoreCase("Sim")) {
                subjudice = "T";
            } else {
                subjudice = "F";
            }

            codReceita.setSubjudice(subjudice);

            String decimoTerceito = linha.getCellByIndex(colunaDecimoTerceiro).getStringValue().trim();

            if (decimoTerceito.equalsIgnoreCase("Sim")) {
                decimoTerceito = "T";
            } else {
                decimoTerceito = "F";
            }

            codReceita.setDecimoTerceiro(decimoTerceito);

            String comprovantePj = linha.getCellByIndex(colunaComprovanteArrecadacao).getStringValue().trim();

            codReceita.setComprovantePj(comprovantePj);

            String regime = "";
            String regimeC = linha.getCellByIndex(colunaRegimeCaixa).getStringValue().trim();
            String regimeE = linha.getCellByIndex(colunaRegimeEscritura).getStringValue().trim();
            String regimeF = linha.getCellByIndex(colunaRegimeFinanceiro).getStringValue().trim();

            // Same one-of-three regime rule as the PJ import, over columns 24 to 26.
            if (!regimeC.isEmpty() && regimeE.isEmpty() && regimeF.isEmpty()) {
                regime = "C";
            } else if (regimeC.isEmpty() && !regimeE.isEmpty() && regimeF.isEmpty()) {
                regime = "E";
            } else if (regimeC.isEmpty() && regimeE.isEmpty() && !regimeF.isEmpty()) {
                regime = "F";
            } else if (regimeC.isEmpty() && regimeE.isEmpty() && regimeF.isEmpty()) {
                regime = "";
            } else {
                return;
            }

            codReceita.setRegime(regime);

            String anoCalendario = linha.getCellByIndex(colunaCodigoAnoCalendario).getStringValue().trim();
            String anoReferencia = linha.getCellByIndex(colunaAnoReferencia).getStringValue().trim();

            if (anoCalendario.equalsIgnoreCase("Sim")) { //Exercicio ano calendario
                codReceita.setAno(Constantes.ANOCALENDARIOCORRENTE_STR);

                // Same lookup as the PJ import, but passing ETipoNi.PF as the declarant type.
                if (codBC.findBySQLCodigoReceita(codReceita.getCodReceita(), codReceita.getAno(), ETipoFontePagadora.findByKey(codReceita.getAnexo()), ETipoNi.PF) == null) {
                    codBC.insert(codReceita);
                    count++;
                }
            }

            if (anoReferencia.equalsIgnoreCase("Sim")) { //Exercicio anos anteriores validos

                // As in the PJ import, the copy gets id 0 and the reference year before its own
                // lookup and insert.
                CodigoReceita codReceitaAnoRef = codReceita.getClone();

                codReceitaAnoRef.setCdrId(0);
                codReceitaAnoRef.setAno(Constantes.ANOREFERENCIAVALIDO_STR);

                if (codBC.findBySQLCodigoReceita(codReceitaAnoRef.getCodReceita(), codReceitaAnoRef.getAno(), ETipoFontePagadora.findByKey(codReceitaAnoRef.getAnexo()), ETipoNi.PF) == null) {
                    codBC.insert(codReceitaAnoRef);
                    count++;
                }
            }
            totalLinhasArquivo++;
            totalLinhasArquivo++;
        }

    }

    /**
     * Keeps characters whose code is at most 255 and drops higher ones, except the dash handled
     * below. That keeps ASCII and Latin-1 letters such as ç (231). For example, "Juros – capital"
     * becomes "Juros - capital". Callers reject descriptions over 200 characters first, because
     * the output buffer holds 200 characters.
     */
    private static String removerCaracteresInvalidos(String text) {

        char[] texto = text.trim().toCharArray();
        char[] textoTemp = new char[200];
        int textoInt;
        int cont = 0;

        for (int j = 0; j < texto.length; j++) {
            textoInt = (int) texto[j];

            if (textoInt > 255) {
                // Mantém apenas o travessão (U+2013), convertido em hífen
                if (textoInt == 8211) {
                    textoTemp[cont] = '-';
                    cont++;
                }
            } else {
                textoTemp[cont] = texto[j];
                cont++;
            }

        }
        return new String(textoTemp).trim();
    }

    /**
     * Order matters: the database path is set before CodigoReceitaBC is obtained, both sheet names
     * are checked before anything is deleted, and deletion runs before both imports.
     */
    public static void main(String[] args) throws Exception {
        HibernateUtil.setEmfDirfCaminhoCompleto(bancoDIRF2017PD);

        codBC = CodigoReceitaBC.getInstance();

        // Reads the .ods file at the working-directory path above; a missing or unreadable file
        // ends main with the exception.
        final OdfDocument documento = OdfDocument.loadDocument(arquivoCodigoReceita);

        //Índice 0
        OdfTable tabelaPJ = documento.getTableList().get(0);
        int indiceLinha = 0; //índice da primeira linha
        // The sheet name is read from the table that owns row 0 and compared ignoring letter case;
        // a mismatch returns before any record is deleted.
        OdfTableRow primeiraLinha = tabelaPJ.getRowByIndex(indiceLinha);
        tabelaPJ = primeiraLinha.getTable();
        String cabecalhoTabelaPJ = tabelaPJ.getTableName();

        if (!cabecalhoTabelaPJ.equalsIgnoreCase("Pessoa Jurídica")) {
            return;
        }

        //índice 1
        OdfTable tabelaPF = documento.getTableList().get(1);
        indiceLinha = 0; //índice da primeira linha
        // Same check for the second sheet, so both names must match before the table is cleared.
        primeiraLinha = tabelaPF.getRowByIndex(indiceLinha);
        tabelaPF = primeiraLinha.getTable();
        String cabecalhoTabelaPF = tabelaPF.getTableName();

        if (!cabecalhoTabelaPF.equalsIgnoreCase("Pessoa Física")) {
            return;
        }

        /* DELETAR REGISTROS ANTERIORES */
        CodigoReceitaBC codBC = CodigoReceitaBC.getInstance();

        // This local variable shadows the static codBC; the imports below still use the static
        // field assigned earlier. Existing records of both declarant types are removed one at a
        // time, so the imports start from an emptied table.
        List<CodigoReceita> listaCodReceita = codBC.findAll();

        for (final CodigoReceita codigoReceita : listaCodReceita) {
            codBC.remove(codigoReceita);
        }

        /* IMPORTAR DADOS DA PLANILHA */
        inserirDadosCodigoReceitaDeclarantePJ(tabelaPJ.getRowList());
        // The PF import runs even when the PJ import stopped early on a rejected row, because
        // each method returns instead of throwing, except for an unknown attachment label.
        inserirDadosCodigoReceitaDeclarantePF(tabelaPF.getRowList());

    }//Método main

}
