/*
 * Holds pipe-delimited record templates for the generated declaration file. Each line ends in a
 * pipe and a newline and carries ${name} placeholders for values such as ni and nome. Larger
 * templates are built by joining the shared RTRT, RTPO and RTIRF lines with newlines, so a block
 * header is followed by its value lines in a fixed order. Amounts and codes outside the
 * placeholders are fixed literals, so every record built from one template carries the same
 * values.
 */
package serpro.dirf.pgd.gerador;

public class TemplateLeiaute {

	/**
	 * These shared value lines have no trailing newline, so each use adds "\n" itself; leaving it
	 * out would join two records on one line.
	 */
	final static String RTPO_100 = "RTPO|100|||||||||||||";
	final static String RTIRF_100 = "RTIRF|100|||||||||||||";
	final static String RTRT_1000 = "RTRT|1000|||||||||||||";
		
	/**
	 * Three header lines in one string. The RESPO contact fields are fixed literals, so only the
	 * ${...} slots vary between files.
	 */
	final static String CABECALHO =
		"DIRF|${ano}|${ano_anterior}|N||${leiaute}|\n" +
		"RESPO|${ni_respo}|${nome_respo}|11|111111111|111111|111111111|11@11.COM|\n" +
		"DECPJ|${ni}|${nome}|0|${ni_repr}|${op_scp}|${op_processo}|${op_fundo_clube}|${op_remessa_exterior}|${op_plano_saude}|${op_imune_isento}|N|N||\n";
	
	final static String IDREC = 
		"IDREC|" + "${cod_rec}" + "|\n";

	final static String BPFDEC = 
		"BPFDEC|${ni}|${nome}||S|S|\n" 
		+ RTRT_1000
		+ "\n"
		+ RTPO_100
		+ "\n"
		+ "RTDP|100|||||||||||||\n"
		+ RTIRF_100
		+ "\n"; 
	
	/**
	 * Same as BPFDEC but without the RTPO and RTDP lines.
	 */
	final static String BPFDEC_SEM_RTPO = 
		"BPFDEC|${ni}|${nome}||S|S|\n" 
		+ RTRT_1000
		+ "\n"
		+ RTIRF_100
		+ "\n"; 
	
	final static String BPJDEC =
		"BPJDEC|${ni}|${nome}|\n"
		+ "RTRT|100000|||||||||||||\n"
		+ "RTIRF|10000|||||||||||||\n";
	final static String INFPC = "INFPC|${ni}|${nome}|\n"
		+ "RTPP|100|||||||||||||\n";
	final static String INFPA = "INFPA|${ni}|20010101|${nome}|04|\n"
		+ "RTPA|100|||||||||||||\n";
	final static String VPEIM = "VPEIM|${ni}|${nome}|\n"
		+ "RIMUN|1000|||||||||||||\n"
		+ "RISEN|1000|||||||||||||\n";
	final static String FCI = "FCI|${ni}|${nome}|\n"
		+ "IDREC|0924|\n";
	final static String BPFFCI =
		"BPFFCI|${ni}|${nome}||\n"
		+ RTRT_1000
		+ "\n"
		+ RTIRF_100
		+ "\n";
	final static String BPJFCI =
		"BPJFCI|${ni}|${nome}|\n"
		+ RTRT_1000
		+ "\n"
		+ RTIRF_100
		+ "\n";

	/**
	 * The three PROC variants differ only in their second field (1, 2 or 3) and the IDREC code on
	 * the following line.
	 */
	final static String PROC_JUSTICA_FEDERAL =
		"PROC|1|${num_proc}|1|${ni}|${nome}|1000|\n"
		+ "IDREC|5928|\n";
	
	final static String PROC_JUSTICA_TRABALHO =
		"PROC|2|${num_proc}|1|${ni}|${nome}|1000|\n"
		+ "IDREC|5936|\n";

	
	final static String PROC_JUSTICA_ESTADUAL =
		"PROC|3|${num_proc}|1|${ni}|${nome}|1000|\n"
		+ "IDREC|1895|\n";
	
	/**
	 * The federal variant adds an RIRSR line that the trabalho/estadual variant lacks, and the
	 * BPJPROC pair differs in the same way.
	 */
	final static String BPFPROC_JUSTICA_FEDERAL =
		"BPFPROC|${ni}|${nome}||\n"
		+ RTRT_1000
		+ "\n"
		+ RTPO_100
		+ "\n"
		+ RTIRF_100
		+ "\n"
		+ "RIRSR|1000|\n";
	
	final static String BPFPROC_JUSTICA_TRABALHO_ESTADUAL =
		"BPFPROC|${ni}|${nome}||\n"
		+ RTRT_1000
		+ "\n" 
		+ RTPO_100
		+ "\n"
		+ RTIRF_100
		+ "\n";

	final static String BPJPROC_JUSTICA_FEDERAL =
		"BPJPROC|${ni}|${nome}|\n"
		+ RTRT_1000
		+ "\n"
		+ RTIRF_100
		+ "\n"
		+ "RIRSR|1000|\n";
	final static String BPJPROC_JUSTICA_TRABALHO_ESTADUAL =
		"BPJPROC|${ni}|${nome}|\n"
		+ RTRT_1000
		+ "\n"
		+ RTIRF_100
		+ "\n";
	
	/**
	 * ${tipo} is left open here, whereas each PROC constant fixes its own type.
	 */
	final static String RRA =
		"RRA|${tipo}|${num_proc}|1|${ni}|${nome}|200000|\n"
		+ "IDREC|1889|\n";
	final static String BPFRRA =
		"BPFRRA|${ni}|${nome}|SALARIO|20161010|${indicador_pa}|\n"
		+ "RTRT|2000000|||||||||||||\n"
		+ "RTPO|200000|||||||||||||\n"
		+ "RTIRF|120000|||||||||||||\n"
		+ "RIMOG|100000|||||||||||||\n"
		+ "QTMESES|120||||||||||||\n";

	final static String SCP = "SCP|${ni}|${nome}|\n";
	final static String BPFSCP = "BPFSCP|${ni}|${nome}|${percent}|\n"
		+ "RISCP|1000|||||||||||||\n";
	final static String BPJSCP = "BPJSCP|${ni}|${nome}|${percent}|\n"
		+ "RISCP|1000|||||||||||||\n";


	final static String RPDE = "RPDE|\n";
	/**
	 * Builds one beneficiary with a single VRPDE payment line; the address fields are fixed
	 * literals.
	 */
	final static String BRPDE = "BRPDE|${tipo}|${cod_pais}|${nif}|N|N|${ni}|${nome}|${relacao}|LOGRADOURO A|123|AP 1|BAIRRO B|123456789|CIDADE|ESTADO|31050680|\n"
			+ "VRPDE|${data_pagamento}|0422|100|10000|1000|10|\n";

	final static String PSE = "PSE|\n";
	final static String OPSE = "OPSE|${ni}|${nome}|${ans}|\n";
	final static String TPSE = "TPSE|${ni}|${nome}|1000|\n";
	final static String RTPSE = "RTPSE|${ni}|${nome}|1000|1000|\n";
	final static String DTPSE =	"DTPSE|${ni}|20010101|${nome}|03|100|\n";
	final static String RDTPSE = "RDTPSE|${ni}|${nome}|1000|1000|\n";
	
	/**
	 * These are boxed Integer constants, unlike the String templates. IDREC lines in this class
	 * write codes as text, such as 0924, whose leading zero an int would drop.
	 */
	final static Integer COD_REC_3223 = 3223;  
	final static Integer COD_REC_3556 = 3556;
	final static Integer COD_REC_3579 = 3579;
	
	
}
