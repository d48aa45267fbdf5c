/*
 * Writes a synthetic declaration as pipe-delimited text records. It repeats the whole declaration
 * (header, optional blocks, FIMDIRF| trailer) until the file grows past about 7 GiB. gerar opens
 * the stream and stores the options in the fields out and opcoes, which the private generators
 * read, so those generators work only while gerar is running. Each block method checks its option
 * flag, then prints templates whose ${...} placeholders are filled by chained String.replace
 * calls, and writes child records from inside the parent's loop so they follow their parent.
 * Identification numbers come from the shared GeradorNI sequence, which is reset once per gerar
 * call, so every record draws the next CPF, CNPJ or ANS value and repetitions keep counting. main
 * runs a sample batch through DeclaracaoBuilder into the user's home directory.
 */
package serpro.dirf.pgd.gerador;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import serpro.dirf.pgd.util.Utils;

/**
 * Classe responsavel por gerar a declaração informada pela Opções, com um ou vários blocos
 */
public class GeradorLoteDeclaracao {
    private final Logger LOG = LogManager.getLogger(GeradorDeclaracao.class);
    /**
     * Assigned by gerar before any record is written; every repetition reads its flags and counts
     * from here again.
     */
    private OpcoesDeclaracaoGerada opcoes;
    /**
     * Opened by gerar and closed in its finally block; the private generators print into it and
     * depend on that open stream.
     */
    private PrintStream out;

    /**
     * 7 * 1024^3 = 7,516,192,768 bytes; the L suffixes keep the product in long, since it is
     * larger than the int maximum of 2,147,483,647.
     */
    private static final long TAMANHO_MAXIMO_ARQUIVO = 7L * 1024L * 1024L * 1024L; // 7GB convertidos para Bytes

    /**
     * Metodo principal que gera a declaração e salva no arquivo passado por parâmetro
     *
     */
    public void gerar(OpcoesDeclaracaoGerada opcoes, File arquivo) {
        try {
            // Reset happens once per call, not once per repetition, so each repeated declaration
            // in the same file continues the number sequence instead of reusing it.
            GeradorNI.reset(); // Reinicia a sequência de NIs gerados

            // Creating the PrintStream creates or truncates the file; if it cannot be opened,
            // FileNotFoundException, an IOException, is thrown and caught below.
            out = new PrintStream(arquivo);

            this.opcoes = opcoes;
            long tamanho_arquivo;
            // Repete a declaração completa até o arquivo atingir o tamanho máximo
            do {
                // The size is sampled before this repetition is written, so the loop ends only
                // after a repetition that started at or below the limit, and the file can pass 7
                // GiB by up to one whole declaration.
                tamanho_arquivo = arquivo.length();
                // Only the header and the FIMDIRF| trailer are written unconditionally; each of
                // the other calls checks its own option flag and prints nothing when it is off.
                gerarCabecalho();
                gerarBeneficiariosDeclarante(opcoes.getQtdBeneficiarioDeclarante());
                gerarEntidadesImunes();
                gerarFundosClube();
                gerarProcessos();
                gerarRendimentosRecebidosAcumuladamente();
                gerarSociedadesContaParticipacao();
                gerarRemessasExterior();
                gerarPlanosDeSaude();

                // FIMDIRF| is written with a line break, so the next repetition's DIRF| header
                // starts on its own line.
                out.print("FIMDIRF|\n");
            } while(tamanho_arquivo <= TAMANHO_MAXIMO_ARQUIVO);


            // Logged only after the size loop has finished, not once per repetition.
            LOG.info("Declaração gerada em " + arquivo.getAbsolutePath());
        } catch (IOException e) {
            // The checked IOException is wrapped in an unchecked exception, so callers of gerar
            // need no throws clause.
            throw new RuntimeException("Problema de I/O ao tentar criar arquivo .DEC", e);
        } finally {
            // out is still null here when the PrintStream constructor threw on the first use of
            // this instance.
            if (out != null) {
                out.close();
            }
        }
    }

    private void gerarCabecalho() {
        LOG.info("Gerando cabeçalho...");
            // Three lines: DIRF, RESPO and DECPJ; for ano 2024 the first starts "DIRF|2024|2023|".
            // The chain runs left to right, so the responsible person draws a CPF before the
            // representative does. Because each placeholder includes its closing brace, "${ni}"
            // never matches "${ni_respo}" or "${ni_repr}". The S/N flags repeat the block switches
            // used by the generators below.
            out.print("DIRF|${ano}|${ano_anterior}|N||${leiaute}|\nRESPO|${ni_respo}|${nome_respo}|11|111111111|111111|111111111|11@11.COM|\nDECPJ|${ni}|${nome}|0|${ni_repr}|${op_scp}|${op_processo}|${op_fundo_clube}|${op_remessa_exterior}|${op_plano_saude}|${op_imune_isento}|N|N||\n"
                .replace("${ano}", "" + opcoes.getAno())
                .replace("${ano_anterior}", "" + (opcoes.getAno() - 1))
                .replace("${leiaute}", opcoes.getIdentificadorLeiaute())
                .replace("${ni_respo}", GeradorNI.proximoCpf())
                .replace("${nome_respo}", "RESPONSAVEL")
                .replace("${nome}", opcoes.getNomeDeclarante())
                .replace("${ni}", opcoes.getNiDeclarante())
                .replace("${ni_repr}", GeradorNI.proximoCpf())
                .replace("${op_scp}", opcoes.isGerarBlocoSCP() ? "S" : "N")
                .replace("${op_processo}", opcoes.isGerarBlocoProcesso() ? "S" : "N")
                .replace("${op_fundo_clube}", opcoes.isGerarBlocoFundoClube() ? "S" : "N")
                .replace("${op_remessa_exterior}", opcoes.isGerarBlocoRemessaExterior() ? "S" : "N")
                .replace("${op_plano_saude}", opcoes.isGerarBlocoPlanoSaude() ? "S" : "N")
                .replace("${op_imune_isento}", opcoes.isGerarBlocoEntidadesImunes() ? "S" : "N"));
    }

    /**
     * When enabled, writes three IDREC groups in a fixed order (3223, 3556, 3579), each followed
     * by its PF beneficiaries.
     */
    private void gerarBeneficiariosDeclarante(int qtdeBeneficiarios) {
        int qdtBeneficiarios = 0;

        if(opcoes.isGerarBlocoBeneficiarioDeclarante()) {
            boolean isEven = false;
            LOG.info("Gerando beneficiários PF do declarante... CodRec 3223");
            out.print("IDREC|${cod_rec}|\n".replace("${cod_rec}", TemplateLeiaute.COD_REC_3223.toString()));
            gerarBeneficiariosPF(TemplateLeiaute.COD_REC_3223);

            LOG.info("Gerando beneficiários PF do declarante... CodRec 3556");
            out.print("IDREC|${cod_rec}|\n".replace("${cod_rec}", TemplateLeiaute.COD_REC_3556.toString()));
            gerarBeneficiariosPF(TemplateLeiaute.COD_REC_3556);

            LOG.info("Gerando beneficiários PF do declarante... CodRec 3579");
            out.print("IDREC|${cod_rec}|\n".replace("${cod_rec}", TemplateLeiaute.COD_REC_3579.toString()));
            gerarBeneficiariosPF(TemplateLeiaute.COD_REC_3579);
        }
    }

    /**
     * Writes half the declarant beneficiary count as BPJDEC records, each with fixed RTRT and
     * RTIRF amounts and a fresh CNPJ.
     */
    private void gerarBeneficiariosPJ() {
        for (int i = 1; i <= opcoes.getQtdBeneficiarioDeclarante() / 2; i++) {
            out.print("BPJDEC|${ni}|${nome}|\nRTRT|100000|||||||||||||\nRTIRF|10000|||||||||||||\n".replace("${ni}", GeradorNI.proximoCnpj())
                    .replace("${nome}", "BENEFICIARIO PJ"));
        }
    }

    /**
     * Writes getQtdBeneficiarioDeclarante()/2 beneficiaries under the IDREC printed just before;
     * integer division gives 500 for 1000 and none for 1.
     */
    private void gerarBeneficiariosPF(Integer codRec) {
        List<Integer> listaCodRecSemRtpo = new ArrayList<>();
        listaCodRecSemRtpo.add(TemplateLeiaute.COD_REC_3223);
        listaCodRecSemRtpo.add(TemplateLeiaute.COD_REC_3556);
        listaCodRecSemRtpo.add(TemplateLeiaute.COD_REC_3579);
        int qtdBeneficiariosGerados = 0;
        for (int i = 1; i <= opcoes.getQtdBeneficiarioDeclarante() / 2; i++) {
            // Codes in listaCodRecSemRtpo get only RTRT and RTIRF lines; any other code would also
            // get RTPO and RTDP lines.
            if(listaCodRecSemRtpo.contains(codRec)) {
            out.print("BPFDEC|${ni}|${nome}||S|S|\nRTRT|1000|||||||||||||\nRTIRF|100|||||||||||||\n".replace("${ni}", GeradorNI.proximoCpf())
                    .replace("${nome}", "BENEFICIARIO PF GERADO"));
            } else {
                out.print("BPFDEC|${ni}|${nome}||S|S|\nRTRT|1000|||||||||||||\nRTPO|100|||||||||||||\nRTDP|100|||||||||||||\nRTIRF|100|||||||||||||\n".replace("${ni}", GeradorNI.proximoCpf())
                    .replace("${nome}", "BENEFICIARIO PF GERADO"));
            }
            qtdBeneficiariosGerados++;
            LOG.info("Gerados beneficiários " + qtdBeneficiariosGerados);
            // Pension and alimony records are written right after each BPFDEC block, so they sit
            // under the beneficiary they belong to.
            gerarPrevidenciasBeneficiario(codRec);
            gerarAlimentandosBeneficiario(codRec);
        }
    }



    /**
     * Writes one INFPC/RTPP pair per configured pension, only for code 3556; for other codes the
     * loop runs but prints nothing and draws no CNPJ.
     */
    private void gerarPrevidenciasBeneficiario(Integer codRec) {
        List<Integer> listaCodRecPossuiInfpc = new ArrayList<>();
        listaCodRecPossuiInfpc.add(TemplateLeiaute.COD_REC_3556);

        for (int k = 1; k <= opcoes.getQtdPrevidenciaPorBeneficiario(); k++) {
            if(listaCodRecPossuiInfpc.contains(codRec)) {
                out.print("INFPC|${ni}|${nome}|\nRTPP|100|||||||||||||\n".replace("${ni}", GeradorNI.proximoCnpj())
                        .replace("${nome}", "PREVIDENCIA " + k + " GERADA"));
            }
        }
    }

    /**
     * Same pattern as the pensions: INFPA/RTPA pairs with a fixed birth date, written only for
     * code 3556 and drawing a CPF only when written.
     */
    private void gerarAlimentandosBeneficiario(Integer codRec) {
        List<Integer> listaCodRecPossuiInfpa = new ArrayList<>();
        listaCodRecPossuiInfpa.add(TemplateLeiaute.COD_REC_3556);

        for (int j = 1; j <= opcoes.getQtdAlimentandoPorBeneficiario(); j++) {
            if(listaCodRecPossuiInfpa.contains(codRec)) {
                out.print("INFPA|${ni}|20010101|${nome}|04|\nRTPA|100|||||||||||||\n".replace("${ni}", GeradorNI.proximoCpf())
                    .replace("${nome}", "ALIMENTANDO GERADO"));
            }
        }
    }

    private void gerarEntidadesImunes() {
        if (opcoes.isGerarBlocoEntidadesImunes()) {
            LOG.info("Gerando entidades imunes...");
            // Each immune entity gets a fresh CNPJ and a fixed RIMUN/RISEN pair.
            for (int i = 1; i <= opcoes.getQtdEntidadesImunes(); i++) {
                out.print("VPEIM|${ni}|${nome}|\nRIMUN|1000|||||||||||||\nRISEN|1000|||||||||||||\n".replace("${ni}", GeradorNI.proximoCnpj())
                        .replace("${nome}", "ENTIDADE IMUNE "));
            }
        }
    }

    private void gerarFundosClube() {
        if (opcoes.isGerarBlocoFundoClube()) {
            LOG.info("Gerando fundos clube...");
            // Runs getQtdFundoClube() times, starting from 0; each fund line is immediately
            // followed by its own IDREC 0924.
            for (int i = 0; i < opcoes.getQtdFundoClube(); i++) {
                out.print("FCI|${ni}|${nome}|\nIDREC|0924|\n".replace("${ni}", GeradorNI.proximoCnpj())
                        .replace("${nome}", "FUNDO CLUBE "));

                // Beneficiaries follow their fund line, PF first and then PJ.
                gerarBeneficiariosFundoClubePF();
                gerarBeneficiariosFundoClubePJ();
            }
        }
    }

    private void gerarBeneficiariosFundoClubePF() {
        // PF and PJ each take half the count by integer division, so 5 gives 2 PF plus 2 PJ, 4 in
        // total.
        for (int i = 1; i <= opcoes.getQtdBeneficiarioFundoClube() / 2; i++) {
            out.print("BPFFCI|${ni}|${nome}||\nRTRT|1000|||||||||||||\nRTIRF|100|||||||||||||\n".replace("${ni}", GeradorNI.proximoCpf())
                    .replace("${nome}", "BENEFICIARIO FUNDO CLUBE PF GERADO"));
        }
    }

    private void gerarBeneficiariosFundoClubePJ() {
        for (int i = 1; i <= opcoes.getQtdBeneficiarioFundoClube() / 2; i++) {
            out.print("BPJFCI|${ni}|${nome}|\nRTRT|1000|||||||||||||\nRTIRF|100|||||||||||||\n".replace("${ni}", GeradorNI.proximoCnpj())
                    .replace("${nome}", "BENEFICIARIO FUNDO CLUBE PJ "));
        }
    }

    private void gerarProcessos() {
        if (opcoes.isGerarBlocoProcesso()) {
            LOG.info("Gerando processos...");
            int tipoJustica = 1;

            // Tipos de processo em ordem crescente (federal, trabalho e outros), como a importação exige
            for (int i = 1; i <= opcoes.getQtdProcessos(); i++) {
                String template;
                // Splits the processes into thirds by comparing (i-1)*3 with n and 2n. For n = 5:
                // i=1,2 give 0,3 < 5 (federal), i=3,4 give 6,9 < 10 (labour), and i=5 gives 12
                // (others), so the split is 2, 2, 1. For n = 1, the only process is federal.
                if ((i - 1) * 3 < opcoes.getQtdProcessos()) {
                    // Processo de justiça federal
                    template = "PROC|1|${num_proc}|1|${ni}|${nome}|1000|\nIDREC|5928|\n";
                    tipoJustica = 1;
                } else if ((i - 1) * 3 < 2 * opcoes.getQtdProcessos()) {
                    // Processo de justiça do trabalho
                    template = "PROC|2|${num_proc}|1|${ni}|${nome}|1000|\nIDREC|5936|\n";
                    tipoJustica = 2;
                } else {
                    // Processo de demais justiças
                    template = "PROC|3|${num_proc}|1|${ni}|${nome}|1000|\nIDREC|1895|\n";
                    tipoJustica = 3;
                }
                // num_proc is i zero-padded to 8 digits, so i = 7 becomes "00000007".
                out.print(template.replace("${ni}", GeradorNI.proximoCpf())
                        .replace("${nome}", "ADVOGADO GERADO")
                        .replace("${num_proc}", String.format("%08d", i)));

                // The justice type chosen above decides which beneficiary templates are used for
                // this process.
                gerarBeneficiariosProcessoPF(tipoJustica);
                gerarBeneficiariosProcessoPJ(tipoJustica);
            }
        }
    }

    /**
     * Federal processes (type 1) add a RIRSR line after RTIRF; the other types stop at RTIRF.
     */
    private void gerarBeneficiariosProcessoPF(int tipoJustica) {
        for (int i = 1; i <= opcoes.getQtdBeneficiarioProcesso() / 2; i++) {
            String template;
            if (tipoJustica == 1) {
                template = "BPFPROC|${ni}|${nome}||\nRTRT|1000|||||||||||||\nRTPO|100|||||||||||||\nRTIRF|100|||||||||||||\nRIRSR|1000|\n";
            } else {
                template = "BPFPROC|${ni}|${nome}||\nRTRT|1000|||||||||||||\nRTPO|100|||||||||||||\nRTIRF|100|||||||||||||\n";
            }
            out.print(template.replace("${ni}", GeradorNI.proximoCpf())
                    .replace("${nome}", "BENEFICIARIO PROCESSO PF GERADO"));
        }
    }

    /**
     * Only type 1 adds RIRSR; types 2 and 3 use the same template.
     */
    private void gerarBeneficiariosProcessoPJ(int tipoJustica) {
        for (int i = 1; i <= opcoes.getQtdBeneficiarioProcesso() / 2; i++) {
            String template;
            if (tipoJustica == 1) {
                template = "BPJPROC|${ni}|${nome}|\nRTRT|1000|||||||||||||\nRTIRF|100|||||||||||||\nRIRSR|1000|\n";
            } else if (tipoJustica == 2) {
                template = "BPJPROC|${ni}|${nome}|\nRTRT|1000|||||||||||||\nRTIRF|100|||||||||||||\n";
            } else {
                template = "BPJPROC|${ni}|${nome}|\nRTRT|1000|||||||||||||\nRTIRF|100|||||||||||||\n";
            }
            out.print(template.replace("${ni}", GeradorNI.proximoCnpj())
                    .replace("${nome}", "BENEFICIARIO PROCESSO PJ "));
        }
    }

    private void gerarRendimentosRecebidosAcumuladamente() {
        if (opcoes.isGerarBlocoRRA()) {
            LOG.info("Gerando RRA do declarante...");
            // With the process block on, the RRA count is split between declarant and process
            // RRAs: 100 gives 50 of each. Without it, all 100 go to the declarant.
            int qtdRRA = opcoes.isGerarBlocoProcesso() ? opcoes.getQtdProcessosRRA() / 2 : opcoes.getQtdProcessosRRA();

            for (int i = 0; i < qtdRRA; i++) {

                // Each beneficiary gets its own RRA header, and all headers for the same i share
                // num_proc i, padded from 0 ("00000000").
                for (int j = 1; j <= opcoes.getQtdBeneficiarioProcessoRRA(); j++) {
                    // Tipo 1 marks the declarant's own RRA. Each pass draws two CPFs, one for the
                    // lawyer and one for the beneficiary, plus a third for the dependent below.
                    out.print("RRA|${tipo}|${num_proc}|1|${ni}|${nome}|200000|\nIDREC|1889|\n".replace("${ni}", GeradorNI.proximoCpf())
                            .replace("${nome}", "ADVOGADO GERADO")
                            .replace("${num_proc}", String.format("%08d", i))
                            .replace("${tipo}", "1"));

                    // indicador_pa is S here because an INFPA dependent record follows this
                    // beneficiary.
                    out.print("BPFRRA|${ni}|${nome}|SALARIO|20161010|${indicador_pa}|\nRTRT|2000000|||||||||||||\nRTPO|200000|||||||||||||\nRTIRF|120000|||||||||||||\nRIMOG|100000|||||||||||||\nQTMESES|120||||||||||||\n".replace("${ni}", GeradorNI.proximoCpf())
                            .replace("${nome}", "BENEFICIARIO RRA PF GERADO")
                            .replace("${indicador_pa}", "S"));

                    out.print("INFPA|${ni}|20010101|${nome}|04|\nRTPA|100|||||||||||||\n".replace("${ni}", GeradorNI.proximoCpf())
                            .replace("${nome}", "DEPENDENTE A"));
                }
            }
            if (opcoes.isGerarBlocoProcesso()) {
                LOG.info("Gerando RRA do processo...");
                // gerar RRA para os processos adicionados
                for (int i = 0; i < qtdRRA; i++) {

                    for (int j = 1; j <= opcoes.getQtdBeneficiarioProcessoRRA(); j++) {
                        out.print("RRA|${tipo}|${num_proc}|1|${ni}|${nome}|200000|\nIDREC|1889|\n".replace("${ni}", GeradorNI.proximoCpf())
                                .replace("${nome}", "ADVOGADO GERADO")
                                .replace("${num_proc}", String.format("%08d", i))
                                .replace("${tipo}", "2"));

                        // indicador_pa is N and no INFPA line follows, unlike the declarant RRAs
                        // above.
                        out.print("BPFRRA|${ni}|${nome}|SALARIO|20161010|${indicador_pa}|\nRTRT|2000000|||||||||||||\nRTPO|200000|||||||||||||\nRTIRF|120000|||||||||||||\nRIMOG|100000|||||||||||||\nQTMESES|120||||||||||||\n".replace("${ni}", GeradorNI.proximoCpf())
                                .replace("${nome}", "BENEFICIARIO RRA PF GERADO")
                                .replace("${indicador_pa}", "N"));
                    }
                }
            }
        }
    }

    private void gerarSociedadesContaParticipacao() {
        if (opcoes.isGerarBlocoSCP()) {
            LOG.info("Gerando sociedades em conta de participação...");

            // Computed once for all participants as (100 / count) * 10 in integer arithmetic: 4
            // participants give "250", 3 give "330". A count of 0 throws ArithmeticException, but
            // only when the SCP block is on.
            String cota = ""  + 100/opcoes.getQtdParticipanteSCP() * 10;

            for (int i = 0; i < opcoes.getQtdSCP(); i++) {
                out.print("SCP|${ni}|${nome}|\n".replace("${ni}", GeradorNI.proximoCnpj())
                        .replace("${nome}", "SOCIEDADE EM CONTA DE PARTICIPACAO "));

                // PF participants are written first, then the same number of PJ participants; each
                // side gets count/2, and all use the same cota.
                for (int j = 0; j < opcoes.getQtdParticipanteSCP() / 2; j++) {
                    out.print("BPFSCP|${ni}|${nome}|${percent}|\nRISCP|1000|||||||||||||\n".replace("${ni}", GeradorNI.proximoCpf())
                            .replace("${nome}", "BENEFICIARIO SCP PF GERADO")
                            .replace("${percent}", cota));
                }

                for (int j = 0; j < opcoes.getQtdParticipanteSCP() / 2; j++) {
                    out.print("BPJSCP|${ni}|${nome}|${percent}|\nRISCP|1000|||||||||||||\n".replace("${ni}", GeradorNI.proximoCnpj())
                            .replace("${nome}", "BENEFICIARIO SCP PJ " + j)
                            .replace("${percent}", cota));
                }
            }
        }
    }

    private void gerarRemessasExterior() {
        if (opcoes.isGerarBlocoRemessaExterior()) {
            // A single RPDE line opens the block before any BRPDE record.
            out.print("RPDE|\n");
            LOG.info("Gerando remessas ao exterior PF...");
            for (int i = 0; i < opcoes.getQtdRemessaExterior() / 2; i++) { // PF
                // PF remittances use tipo 1, a CPF and an empty relacao field. nif is i padded to
                // 10 digits ("0000000003" for i = 3), and for ano 2024 the payment date becomes
                // "20230101".
                out.print("BRPDE|${tipo}|${cod_pais}|${nif}|N|N|${ni}|${nome}|${relacao}|LOGRADOURO A|123|AP 1|BAIRRO B|123456789|CIDADE|ESTADO|31050680|\nVRPDE|${data_pagamento}|0422|100|10000|1000|10|\n".replace("${tipo}", "1")
                        .replace("${cod_pais}", "249")
                        .replace("${nif}", String.format("%010d", i))
                        .replace("${ni}", GeradorNI.proximoCpf())
                        .replace("${nome}", "BENEFICIARIO SCP PF GERADO")
                        .replace("${relacao}", "")
                        .replace("${data_pagamento}", (opcoes.getAno() - 1) + "0101"));
            }
            LOG.info("Gerando remessas ao exterior PJ...");
            for (int i = 0; i < opcoes.getQtdRemessaExterior() / 2; i++) { // PJ
                // PJ remittances use tipo 2, a CNPJ and relacao 900; i restarts at 0, so the same
                // nif values as the PF loop appear again.
                out.print("BRPDE|${tipo}|${cod_pais}|${nif}|N|N|${ni}|${nome}|${relacao}|LOGRADOURO A|123|AP 1|BAIRRO B|123456789|CIDADE|ESTADO|31050680|\nVRPDE|${data_pagamento}|0422|100|10000|1000|10|\n".replace("${tipo}", "2")
                        .replace("${cod_pais}", "249")
                        .replace("${nif}", String.format("%010d", i))
                        .replace("${ni}", GeradorNI.proximoCnpj())
                        .replace("${nome}", "BENEFICIARIO SCP PF GERADO")
                        .replace("${relacao}", "900")
                        .replace("${data_pagamento}", (opcoes.getAno() - 1) + "0101"));
            }
        }
    }

    private void gerarPlanosDeSaude() {
        if (opcoes.isGerarBlocoPlanoSaude()) {
            LOG.info("Gerando planos de saúde...");
            // A single PSE line opens the block; each operator after it gets a CNPJ and the next
            // ANS number from GeradorNI.
            out.print("PSE|\n");
            for (int i = 1; i <= opcoes.getQtdPlanoSaude(); i++) {
                out.print("OPSE|${ni}|${nome}|${ans}|\n".replace("${ni}", GeradorNI.proximoCnpj())
                        .replace("${nome}", "PLANO DE SAUDE ")
                        .replace("${ans}", GeradorNI.proximoAns()));

                // Holders are written after their operator line, so each operator is followed by
                // its own holders.
                gerarTitularesPlanoSaude();
            }
        }
    }

    private void gerarTitularesPlanoSaude() {
        // For each holder, output is TPSE, then its reimbursements, then its dependents. With 2
        // reimbursements and 1 dependent that makes 1 + 2 + 1 + 2 = 6 lines per holder.
        for (int i = 1; i <= opcoes.getQtdTitularPlanoSaude(); i++) {
            out.print("TPSE|${ni}|${nome}|1000|\n".replace("${ni}", GeradorNI.proximoCpf())
                    .replace("${nome}", "TITULAR PLANO DE SAUDE GERADO"));

            gerarReembolsoTitularPlanoSaude();
            gerarDependentesPlanoSaude();
        }
    }

    private void gerarReembolsoTitularPlanoSaude() {
        for (int i = 1; i <= opcoes.getQtdReembolsosPlanoSaude(); i++) {
            out.print("RTPSE|${ni}|${nome}|1000|1000|\n".replace("${ni}", GeradorNI.proximoCnpj())
                    .replace("${nome}", "PRESTADOR SERVICO SAUDE "));
        }
    }

    private void gerarDependentesPlanoSaude() {
        for (int i = 1; i <= opcoes.getQtdDependenteTitularPlanoSaude(); i++) {
            out.print("DTPSE|${ni}|20010101|${nome}|03|100|\n".replace("${ni}", GeradorNI.proximoCpf())
                    .replace("${nome}", "DEPENDENTE DO TITULAR DO PLANO DE SAUDE GERADO"));

            // Each dependent's reimbursements come right after its DTPSE line, using the same
            // reimbursement count as the holder.
            gerarReembolsoDependentePlanoSaude();
        }
    }

    private void gerarReembolsoDependentePlanoSaude() {
        // Every RDTPSE line draws a fresh CNPJ for the provider.
        for (int i = 1; i <= opcoes.getQtdReembolsosPlanoSaude(); i++) {
            out.print("RDTPSE|${ni}|${nome}|1000|1000|\n".replace("${ni}", GeradorNI.proximoCnpj())
                    .replace("${nome}", "PRESTADOR SERVICO SAUDE "));
        }
    }

    public static void main(String[] args) throws Exception {

        // File names have one-second resolution, so two runs within the same second produce the
        // same name.
        SimpleDateFormat formato = new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss");
        Timestamp timestamp = new Timestamp(System.currentTimeMillis());
        String nomeArquivo = formato.format(timestamp);
        // The logger is configured before the builder runs, so logging during generation uses that
        // setup.
        Utils.configurarLogger();
        // The output goes to the user's home directory as the timestamp plus ".txt".
        DeclaracaoBuilder.getInstance().comBeneficiarioDeclarante(1000)
                .comRRA(100, 5)
                .gerarLote(System.getProperty("user.home") + "/" + nomeArquivo + ".txt");
    }
}
