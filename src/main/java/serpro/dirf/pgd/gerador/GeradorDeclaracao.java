/*
 * Writes a pipe-delimited .DEC declaration file filled with synthetic records, sized by the counts
 * in an OpcoesDeclaracaoGerada. gerar opens the target file as a PrintStream and keeps it and the
 * options in fields that every writer shares. It then calls one writer per block in a fixed order
 * (header, declarant beneficiaries, immune entities, club funds, processes, RRA, SCP, foreign
 * remittances, health plans) and ends with FIMDIRF. Most writers are skipped unless their option
 * flag is set; each loops over its configured count and fills string templates by literal replace.
 * Identifiers come from GeradorNI in the order the writers draw them, so reordering calls changes
 * which number lands in which record.
 */
package serpro.dirf.pgd.gerador;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import serpro.dirf.pgd.util.Utils;

public class GeradorDeclaracao {

	private final Logger LOG = LogManager.getLogger(GeradorDeclaracao.class);

	/**
	 * Options of the run in progress; set by gerar before any writer runs and read by every
	 * writer.
	 */
	private OpcoesDeclaracaoGerada opcoes;

	/**
	 * Stream that every writer prints into; gerar opens it and closes it for each file.
	 */
	private PrintStream out;

	public void gerar(OpcoesDeclaracaoGerada opcoes, File arquivo) {
		try {
			// The reset happens before any record is written, so every identifier in this file is
			// drawn after it.
			GeradorNI.reset();
			// PrintStream(File) throws FileNotFoundException, which the catch below handles as an
			// IOException and rethrows unchecked.
			out = new PrintStream(arquivo);

			// Assigned before the first writer runs, because every writer reads the options from
			// this field.
			this.opcoes = opcoes;
			gerarCabecalho();
			gerarBeneficiariosDeclarante(opcoes.getQtdBeneficiarioDeclarante());
			gerarEntidadesImunes();
			gerarFundosClube();
			gerarProcessos();
			gerarRendimentosRecebidosAcumuladamente();
			gerarSociedadesContaParticipacao();
			gerarRemessasExterior();
			gerarPlanosDeSaude();

			// FIMDIRF closes the file after the last block and is written with no trailing
			// newline.
			out.print("FIMDIRF|");
			LOG.info("Declaração gerada em "+arquivo.getAbsolutePath());
		}
		catch(IOException e) {
			throw new RuntimeException("Problema de I/O ao tentar criar arquivo .DEC", e);
		}
		finally {
			// Guards the case where the stream was never opened. PrintStream does not throw on
			// write errors, so failures while printing never reach the catch.
			if(out != null) {
				out.close();
			}
		}
	}

	private void gerarCabecalho() {
		LOG.info("Gerando cabeçalho...");
		// Writes three lines: DIRF with the year and the previous year (2024 gives 2024 and 2023),
		// then RESPO, then DECPJ. The replace calls run left to right, so the responsible's CPF is
		// drawn before the representative's. Each block flag becomes S or N in DECPJ. RRA and the
		// declarant beneficiaries have no flag here.
		out.print(("DIRF|${ano}|${ano_anterior}|N||${leiaute}|\n"+
				"RESPO|${ni_respo}|${nome_respo}|11|111111111|111111|111111111|11@11.COM|\n"+
				"DECPJ|${ni}|${nome}|0|${ni_repr}|${op_scp}|${op_processo}|${op_fundo_clube}|${op_remessa_exterior}|${op_plano_saude}|${op_imune_isento}|N|N||\n").
				replace("${ano}", ""+opcoes.getAno()).
				replace("${ano_anterior}", ""+(opcoes.getAno() - 1)).
				replace("${leiaute}", opcoes.getIdentificadorLeiaute()).
				replace("${ni_respo}", GeradorNI.proximoCpf()).
				replace("${nome_respo}", "RESPONSAVEL").
				replace("${nome}", opcoes.getNomeDeclarante()).
				replace("${ni}", opcoes.getNiDeclarante()).
				replace("${ni_repr}", GeradorNI.proximoCpf()).
				replace("${op_scp}", opcoes.isGerarBlocoSCP() ? "S" : "N").
				replace("${op_processo}", opcoes.isGerarBlocoProcesso() ? "S" : "N").
				replace("${op_fundo_clube}", opcoes.isGerarBlocoFundoClube() ? "S" : "N").
				replace("${op_remessa_exterior}", opcoes.isGerarBlocoRemessaExterior() ? "S" : "N").
				replace("${op_plano_saude}", opcoes.isGerarBlocoPlanoSaude() ? "S" : "N").
				replace("${op_imune_isento}", opcoes.isGerarBlocoEntidadesImunes() ? "S" : "N")
				);
	}

	private void gerarBeneficiariosDeclarante(int qtdeBeneficiarios) {
		int qdtBeneficiarios = 0;

		// Writes three IDREC groups, 3223, 3556 and 3579, each followed by half the configured
		// beneficiary count of PF records. An odd count of 5 gives 2 per group, 6 in all.
		if(opcoes.isGerarBlocoBeneficiarioDeclarante()) {
			boolean isEven = false;

			LOG.info("Gerando beneficiários PF do declarante... CodRec 3223");
			out.print("IDREC|${cod_rec}|\n".replace("${cod_rec}", TemplateLeiaute.COD_REC_3223.toString()));
			gerarBeneficiariosPF(TemplateLeiaute.COD_REC_3223);

			LOG.info("Gerando beneficiários PF do declarante... CodRec 3556");
			out.print("IDREC|${cod_rec}|\n".replace("${cod_rec}", TemplateLeiaute.COD_REC_3556.toString()));
			gerarBeneficiariosPF(TemplateLeiaute.COD_REC_3556);

			LOG.info("Gerando beneficiários PF do declarante... CodRec 3579");
			out.print("IDREC|${cod_rec}|\n".replace("${cod_rec}",TemplateLeiaute.COD_REC_3579.toString()));
			gerarBeneficiariosPF(TemplateLeiaute.COD_REC_3579);
		}
	}

	private void gerarBeneficiariosPJ() {
		// Integer division halves the count, so 7 gives 3 BPJDEC records, each with its own CNPJ
		// and fixed RTRT and RTIRF amounts.
		for(int i = 1; i <=opcoes.getQtdBeneficiarioDeclarante()/2; i++) {
			out.print("BPJDEC|${ni}|${nome}|\n".
					replace("${ni}", GeradorNI.proximoCnpj()).
					replace("${nome}", "BENEFICIARIO PJ")+
					"RTRT|100000|||||||||||||\n"+
					"RTIRF|10000|||||||||||||\n");
		}
	}

	private void gerarBeneficiariosPF(Integer codRec) {

		// Codes in this list get only RTRT and RTIRF. Any other code also gets RTPO and RTDP.
		List<Integer> listaCodRecSemRtpo = new ArrayList<Integer>();
		listaCodRecSemRtpo.add(TemplateLeiaute.COD_REC_3223);
		listaCodRecSemRtpo.add(TemplateLeiaute.COD_REC_3556);
		listaCodRecSemRtpo.add(TemplateLeiaute.COD_REC_3579);

		int qtdBeneficiariosGerados = 0;
		for(int i = 1; i <= opcoes.getQtdBeneficiarioDeclarante()/2; i++) {
			if(listaCodRecSemRtpo.contains(codRec)) {
				out.print("BPFDEC|${ni}|${nome}||S|S|\n".
						replace("${ni}", GeradorNI.proximoCpf()).
						replace("${nome}", "BENEFICIARIO PF GERADO")+
						"RTRT|1000|||||||||||||\n"+
						"RTIRF|100|||||||||||||\n");
			}else {
				out.print("BPFDEC|${ni}|${nome}||S|S|\n".
						replace("${ni}", GeradorNI.proximoCpf()).
						replace("${nome}", "BENEFICIARIO PF GERADO")+
						"RTRT|1000|||||||||||||\n"+
						"RTPO|100|||||||||||||\n"+
						"RTDP|100|||||||||||||\n"+
						"RTIRF|100|||||||||||||\n");
			}

			qtdBeneficiariosGerados++;
			LOG.info("Gerados beneficiários "+qtdBeneficiariosGerados);

			// Pension and alimony records are written right after each BPFDEC, so they follow that
			// beneficiary in the file.
			gerarPrevidenciasBeneficiario(codRec);
			gerarAlimentandosBeneficiario(codRec);
		}


	}

	/**
	 * An INFPC record is written only when codRec equals 3556. For any other code the loop runs
	 * without output. The match uses Integer.equals through contains.
	 */
	private void gerarPrevidenciasBeneficiario(Integer codRec) {

		List<Integer> listaCodRecPossuiInfpc = new ArrayList<Integer>();
		listaCodRecPossuiInfpc.add(TemplateLeiaute.COD_REC_3556);

		for(int k = 1; k <= opcoes.getQtdPrevidenciaPorBeneficiario(); k++) {
			if(listaCodRecPossuiInfpc.contains(codRec)) {
				out.print("INFPC|${ni}|${nome}|\n".
						replace("${ni}", GeradorNI.proximoCnpj()).
						replace("${nome}", "PREVIDENCIA "+k+" GERADA")+
						"RTPP|100|||||||||||||\n");
			}
		}
	}

	/**
	 * The same rule applies here: INFPA with RTPA is written only for code 3556.
	 */
	private void gerarAlimentandosBeneficiario(Integer codRec) {

		List<Integer> listaCodRecPossuiInfpa = new ArrayList<Integer>();
		listaCodRecPossuiInfpa.add(TemplateLeiaute.COD_REC_3556);

		for(int j = 1; j <= opcoes.getQtdAlimentandoPorBeneficiario(); j++) {
			if(listaCodRecPossuiInfpa.contains(codRec)) {
				out.print("INFPA|${ni}|20010101|${nome}|04|\n".
						replace("${ni}", GeradorNI.proximoCpf()).
						replace("${nome}", "ALIMENTANDO GERADO")+
						"RTPA|100|||||||||||||\n");
			}
		}
	}

	private void gerarEntidadesImunes() {
		if(opcoes.isGerarBlocoEntidadesImunes()) {
			LOG.info("Gerando entidades imunes...");
			// Writes one VPEIM per configured entity, each with a fresh CNPJ and fixed RIMUN and
			// RISEN amounts.
			for(int i = 1; i <= opcoes.getQtdEntidadesImunes(); i++) {
				out.print("VPEIM|${ni}|${nome}|\n".
						replace("${ni}", GeradorNI.proximoCnpj()).
						replace("${nome}", "ENTIDADE IMUNE ")+
						"RIMUN|1000|||||||||||||\n"+
						"RISEN|1000|||||||||||||\n");
			}
		}
	}

	private void gerarFundosClube() {
		if(opcoes.isGerarBlocoFundoClube()) {
			LOG.info("Gerando fundos clube...");
			// Each FCI is followed by its own IDREC 0924 line, then its PF and then its PJ
			// beneficiaries. The beneficiary count is split by integer division, so 5 gives 2 PF
			// and 2 PJ per fund.
			for(int i = 0; i < opcoes.getQtdFundoClube(); i++) {
				out.print("FCI|${ni}|${nome}|\n".
						replace("${ni}", GeradorNI.proximoCnpj()).
						replace("${nome}", "FUNDO CLUBE ")+
						"IDREC|0924|\n");
				gerarBeneficiariosFundoClubePF();
				gerarBeneficiariosFundoClubePJ();
			}
		}
	}

	private void gerarBeneficiariosFundoClubePF() {
		for(int i = 1; i <= opcoes.getQtdBeneficiarioFundoClube()/2; i++) {
			out.print("BPFFCI|${ni}|${nome}||\n".
					replace("${ni}", GeradorNI.proximoCpf()).
					replace("${nome}", "BENEFICIARIO FUNDO CLUBE PF GERADO")+
					"RTRT|1000|||||||||||||\n"+
					"RTIRF|100|||||||||||||\n");
		}
	}

	private void gerarBeneficiariosFundoClubePJ() {
		for(int i = 1; i <= opcoes.getQtdBeneficiarioFundoClube()/2; i++) {
			out.print("BPJFCI|${ni}|${nome}|\n".
					replace("${ni}", GeradorNI.proximoCnpj()).
					replace("${nome}", "BENEFICIARIO FUNDO CLUBE PJ ")+
					"RTRT|1000|||||||||||||\n"+
					"RTIRF|100|||||||||||||\n");
		}
	}

	/**
	 * Process types come in three runs in ascending order (the first third type 1, then type 2, then
	 * type 3), as the import wants PROC ordered by type and number. The process number is i padded
	 * to 8 digits: 7 gives 00000007.
	 */
	private void gerarProcessos() {
		if(opcoes.isGerarBlocoProcesso()) {
			LOG.info("Gerando processos...");
			int tipoJustica = 1;

			for(int i = 1; i <= opcoes.getQtdProcessos(); i++) {
				String template = null;
				// Compares (i - 1) * 3 with one and two times the count. With 7 processes, i =
				// 1..3 are type 1, i = 4..5 are type 2 and i = 6..7 are type 3. Each type writes
				// its own IDREC code.
				if((i - 1) * 3 < opcoes.getQtdProcessos()) {
					template = "PROC|1|${num_proc}|1|${ni}|${nome}|1000|\n"+
							"IDREC|5928|\n";
					tipoJustica = 1;
				}
				else if((i - 1) * 3 < 2 * opcoes.getQtdProcessos()) {
					template = "PROC|2|${num_proc}|1|${ni}|${nome}|1000|\n"+
							"IDREC|5936|\n";
					tipoJustica = 2;
				}
				else {
					template = "PROC|3|${num_proc}|1|${ni}|${nome}|1000|\n"+
							"IDREC|1895|\n";
					tipoJustica = 3;
				}
				out.print(template.replace("${ni}", GeradorNI.proximoCpf()).
						replace("${nome}", "ADVOGADO GERADO").
						replace("${num_proc}", String.format("%08d", i)));

				// The type chosen above selects the beneficiary templates. Only type 1 adds a
				// RIRSR line to each PF and PJ beneficiary.
				gerarBeneficiariosProcessoPF(tipoJustica);
				gerarBeneficiariosProcessoPJ(tipoJustica);
			}
		}
	}

	private void gerarBeneficiariosProcessoPF(int tipoJustica) {
		// Half the configured count goes to PF here and half to PJ below; an odd count loses one,
		// so 5 gives 2 and 2.
		for(int i = 1; i <= opcoes.getQtdBeneficiarioProcesso()/2; i++) {
			String template = null;
			if(tipoJustica == 1) {
				template = "BPFPROC|${ni}|${nome}||\n"+
						"RTRT|1000|||||||||||||\n"+
						"RTPO|100|||||||||||||\n"+
						"RTIRF|100|||||||||||||\n"+
						"RIRSR|1000|\n";
			}
			else {
				template = "BPFPROC|${ni}|${nome}||\n"+
						"RTRT|1000|||||||||||||\n"+
						"RTPO|100|||||||||||||\n"+
						"RTIRF|100|||||||||||||\n";
			}
			out.print(template.replace("${ni}", GeradorNI.proximoCpf()).
					replace("${nome}", "BENEFICIARIO PROCESSO PF GERADO"));
		}
	}

	private void gerarBeneficiariosProcessoPJ(int tipoJustica) {
		for(int i = 1; i <= opcoes.getQtdBeneficiarioProcesso()/2; i++) {
			String template = null;
			if(tipoJustica == 1) {
				template = "BPJPROC|${ni}|${nome}|\n"+
						"RTRT|1000|||||||||||||\n"+
						"RTIRF|100|||||||||||||\n"+
						"RIRSR|1000|\n";
			}
			else if(tipoJustica == 2) {
				template = "BPJPROC|${ni}|${nome}|\n"+
						"RTRT|1000|||||||||||||\n"+
						"RTIRF|100|||||||||||||\n";
			}
			else {
				template = "BPJPROC|${ni}|${nome}|\n"+
						"RTRT|1000|||||||||||||\n"+
						"RTIRF|100|||||||||||||\n";
			}
			out.print(template.replace("${ni}", GeradorNI.proximoCnpj()).
					replace("${nome}", "BENEFICIARIO PROCESSO PJ "));
		}
	}

	private void gerarRendimentosRecebidosAcumuladamente() {
		if(opcoes.isGerarBlocoRRA()) {
			LOG.info("Gerando RRA do declarante...");
			// When the process block is also on, the RRA count is halved for both the declarant
			// section and the process section below, so 10 gives 5 each. Integer division drops
			// the remainder, so 11 also gives 5 each.
			int qtdRRA = opcoes.isGerarBlocoProcesso() ? opcoes.getQtdProcessosRRA()/2 : opcoes.getQtdProcessosRRA();
			for(int i = 0; i < qtdRRA; i++) {
				// The RRA header is written inside the beneficiary loop, so each beneficiary gets
				// its own RRA record with a repeated process number. Because i starts at 0, the
				// first number is 00000000.
				for(int j = 1; j <= opcoes.getQtdBeneficiarioProcessoRRA(); j++) {
					out.print("RRA|${tipo}|${num_proc}|1|${ni}|${nome}|200000|\n".
							replace("${ni}", GeradorNI.proximoCpf()).
							replace("${nome}", "ADVOGADO GERADO").
							replace("${num_proc}", String.format("%08d", i)).
							replace("${tipo}", "1")+
							"IDREC|1889|\n");
					out.print("BPFRRA|${ni}|${nome}|SALARIO|20161010|${indicador_pa}|\n".
							replace("${ni}", GeradorNI.proximoCpf()).
							replace("${nome}", "BENEFICIARIO RRA PF GERADO").
							replace("${indicador_pa}", "S")+
							"RTRT|2000000|||||||||||||\n"+
							"RTPO|200000|||||||||||||\n"+
							"RTIRF|120000|||||||||||||\n"+
							"RIMOG|100000|||||||||||||\n"+
							"QTMESES|120||||||||||||\n");
					// Each declarant RRA beneficiary gets one INFPA record along with indicator S.
					// The process section below writes indicator N and no INFPA.
					out.print("INFPA|${ni}|20010101|${nome}|04|\n".
							replace("${ni}", GeradorNI.proximoCpf()).
							replace("${nome}", "DEPENDENTE A")+
							"RTPA|100|||||||||||||\n");
				}
			}

			if(opcoes.isGerarBlocoProcesso()) {
				LOG.info("Gerando RRA do processo...");
				for(int i = 0; i < qtdRRA; i++) {
					for(int j = 1; j <= opcoes.getQtdBeneficiarioProcessoRRA(); j++) {
						// Uses type 2 instead of type 1. Numbering restarts at 00000000, so both
						// sections use the same process numbers.
						out.print("RRA|${tipo}|${num_proc}|1|${ni}|${nome}|200000|\n".
								replace("${ni}", GeradorNI.proximoCpf()).
								replace("${nome}", "ADVOGADO GERADO").
								replace("${num_proc}", String.format("%08d", i)).
								replace("${tipo}", "2")+
								"IDREC|1889|\n");
						out.print("BPFRRA|${ni}|${nome}|SALARIO|20161010|${indicador_pa}|\n".
								replace("${ni}", GeradorNI.proximoCpf()).
								replace("${nome}", "BENEFICIARIO RRA PF GERADO").
								replace("${indicador_pa}", "N")+
								"RTRT|2000000|||||||||||||\n"+
								"RTPO|200000|||||||||||||\n"+
								"RTIRF|120000|||||||||||||\n"+
								"RIMOG|100000|||||||||||||\n"+
								"QTMESES|120||||||||||||\n");
					}
				}
			}
		}
	}

	private void gerarSociedadesContaParticipacao() {
		if(opcoes.isGerarBlocoSCP()) {
			LOG.info("Gerando sociedades em conta de participação...");
			// Integer arithmetic truncates 100 / count before multiplying by 10, so 4 participants
			// give 250 and 3 give 330. A count of zero throws ArithmeticException before any SCP
			// record is written.
			String cota = ""+100/opcoes.getQtdParticipanteSCP()*10;

			for(int i = 0; i < opcoes.getQtdSCP(); i++) {
				out.print("SCP|${ni}|${nome}|\n".
						replace("${ni}", GeradorNI.proximoCnpj()).
						replace("${nome}", "SOCIEDADE EM CONTA DE PARTICIPACAO "));

				// Splits the participants into PF here and PJ below, each taking count / 2. The
				// share in cota is computed from the full count, not from these halves.
				for(int j = 0; j < opcoes.getQtdParticipanteSCP()/2; j++) {
					out.print("BPFSCP|${ni}|${nome}|${percent}|\n".
							replace("${ni}", GeradorNI.proximoCpf()).
							replace("${nome}", "BENEFICIARIO SCP PF GERADO").
							replace("${percent}", cota)+
							"RISCP|1000|||||||||||||\n");
				}

				for(int j = 0; j < opcoes.getQtdParticipanteSCP()/2; j++) {
					out.print("BPJSCP|${ni}|${nome}|${percent}|\n".
							replace("${ni}", GeradorNI.proximoCnpj()).
							replace("${nome}", "BENEFICIARIO SCP PJ "+j).
							replace("${percent}", cota)+
							"RISCP|1000|||||||||||||\n");
				}
			}
		}
	}

	private void gerarRemessasExterior() {
		if(opcoes.isGerarBlocoRemessaExterior()) {
			// RPDE is written once as the block header, before both the PF and PJ loops.
			out.print("RPDE|\n");

			LOG.info("Gerando remessas ao exterior PF...");
			for(int i = 0; i < opcoes.getQtdRemessaExterior()/2; i++) {
				// Each remittance gets a NIF padded from i to ten digits (3 gives 0000000003) and
				// a payment date of January 1 of the previous year (2024 gives 20230101). PF
				// records use type 1, a CPF and an empty relation. The PJ loop below uses type 2,
				// a CNPJ and 900, and its NIF counter restarts at zero.
				out.print(("BRPDE|${tipo}|${cod_pais}|${nif}|N|N|${ni}|${nome}|${relacao}|LOGRADOURO A|123|AP 1|BAIRRO B|123456789|CIDADE|ESTADO|31050680|\n"+
						"VRPDE|${data_pagamento}|0422|100|10000|1000|10|\n").
						replace("${tipo}", "1").
						replace("${cod_pais}", "249").
						replace("${nif}", String.format("%010d", i)).
						replace("${ni}", GeradorNI.proximoCpf()).
						replace("${nome}", "BENEFICIARIO SCP PF GERADO").
						replace("${relacao}", "").
						replace("${data_pagamento}", (opcoes.getAno()-1)+"0101"));
			}

			LOG.info("Gerando remessas ao exterior PJ...");
			for(int i = 0; i < opcoes.getQtdRemessaExterior()/2; i++) {
				out.print(("BRPDE|${tipo}|${cod_pais}|${nif}|N|N|${ni}|${nome}|${relacao}|LOGRADOURO A|123|AP 1|BAIRRO B|123456789|CIDADE|ESTADO|31050680|\n"+
						"VRPDE|${data_pagamento}|0422|100|10000|1000|10|\n").
						replace("${tipo}", "2").
						replace("${cod_pais}", "249").
						replace("${nif}", String.format("%010d", i)).
						replace("${ni}", GeradorNI.proximoCnpj()).
						replace("${nome}", "BENEFICIARIO SCP PF GERADO").
						replace("${relacao}", "900").
						replace("${data_pagamento}", (opcoes.getAno()-1)+"0101"));
			}
		}
	}

	private void gerarPlanosDeSaude() {
		if(opcoes.isGerarBlocoPlanoSaude()) {
			LOG.info("Gerando planos de saúde...");
			// PSE is written once as the header. Record counts multiply down the nesting: 2 plans,
			// 3 titulares, 2 dependents and 1 reimbursement give 6 TPSE, 6 RTPSE, 12 DTPSE and 12
			// RDTPSE.
			out.print("PSE|\n");
			for(int i = 1; i <= opcoes.getQtdPlanoSaude(); i++) {
				// Each operator draws a CNPJ first and then its ANS value, in that order, from
				// GeradorNI.
				out.print("OPSE|${ni}|${nome}|${ans}|\n".
						replace("${ni}", GeradorNI.proximoCnpj()).
						replace("${nome}", "PLANO DE SAUDE ").
						replace("${ans}", GeradorNI.proximoAns()));
				gerarTitularesPlanoSaude();
			}
		}
	}

	private void gerarTitularesPlanoSaude() {
		for(int i = 1; i <= opcoes.getQtdTitularPlanoSaude(); i++) {
			out.print("TPSE|${ni}|${nome}|1000|\n".
					replace("${ni}", GeradorNI.proximoCpf()).
					replace("${nome}", "TITULAR PLANO DE SAUDE GERADO"));
			// Reimbursements are written before dependents, so the RTPSE lines sit directly under
			// their TPSE.
			gerarReembolsoTitularPlanoSaude();
			gerarDependentesPlanoSaude();
		}
	}

	private void gerarReembolsoTitularPlanoSaude() {
		for(int i = 1; i <= opcoes.getQtdReembolsosPlanoSaude(); i++) {
			out.print("RTPSE|${ni}|${nome}|1000|1000|\n".
					replace("${ni}", GeradorNI.proximoCnpj()).
					replace("${nome}", "PRESTADOR SERVICO SAUDE "));
		}
	}

	private void gerarDependentesPlanoSaude() {
		for(int i = 1; i <= opcoes.getQtdDependenteTitularPlanoSaude(); i++) {
			out.print("DTPSE|${ni}|20010101|${nome}|03|100|\n".
					replace("${ni}", GeradorNI.proximoCpf()).
					replace("${nome}", "DEPENDENTE DO TITULAR DO PLANO DE SAUDE GERADO"));
			// Each dependent's reimbursements follow it, using the same reimbursement count as the
			// titulares.
			gerarReembolsoDependentePlanoSaude();
		}
	}

	private void gerarReembolsoDependentePlanoSaude() {
		for(int i = 1; i <= opcoes.getQtdReembolsosPlanoSaude(); i++) {
			out.print("RDTPSE|${ni}|${nome}|1000|1000|\n".
					replace("${ni}", GeradorNI.proximoCnpj()).
					replace("${nome}", "PRESTADOR SERVICO SAUDE "));
		}
	}

	/**
	 * Testa a criação de .DEC com a ferramenta e um dos leiautes.
	 */
	public static void main(String[] args) throws Exception {

		Utils.configurarLogger();

		// Three arguments mean declarant NI, total beneficiary count and output path, with every
		// block enabled and a fixed year and layout identifier. parseInt throws
		// NumberFormatException for a non-numeric count.
		if(args.length == 3) {
			String ni = args[0];
			int qtd = Integer.parseInt(args[1]);
			String path = args[2];

			DeclaracaoBuilder.getInstance().
					comNiDeclarante(ni).
					comAno(2024).
					comIdentificadorLeiaute("B3VH8RQ").
					comTodosOsBlocos().
					comTotalDeBeneficiarios(qtd).
					gerar(path);
		}
		else {
			// With any other number of arguments, writes a large declarant, RRA and process file
			// into the user's home directory.
			DeclaracaoBuilder.getInstance()
			.comBeneficiarioDeclarante(600000)
			.comRRA(100000, 5)
			.comProcesso(300000, 50)
			.gerar(System.getProperty("user.home")+"/DECLARACAO_TESTE_EVOLUTIVA.DEC");
		}	
	}

}
