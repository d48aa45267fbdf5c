package serpro.dirf.pgd.business.importacao.arvore;

import java.util.Arrays;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.EFormatoAtributo;
import serpro.dirf.pgd.constant.ERegImportacao;
import serpro.dirf.pgd.constant.ERelacaoDependencia;
import serpro.dirf.pgd.constant.ETipoTamanhoAtributo;

/**
 * Import tree for the 2024 layout. Each private helper builds one LinhaArvoreImportacao with its
 * id, parent id and child list, fills its fields and appends it to getLinhas(). Field numbers
 * inside a line run from 1 without gaps.
 */
@XmlRootElement
public class ArvoreImportacao2024 extends AbstractArvoreImportacao {
	public ArvoreImportacao2024() {
	}

	/**
	 * Preenche a árvore de importacao para Pessoa Física.
	 */
	@Override
	public final void getArvoreImportacaoPF() {

		// This variable is reassigned before each parent line. Arrays.asList creates a new
		// fixed-size list each time, so reassigning it never changes a child list already handed
		// to an earlier line.
		List<ERegImportacao> filhos;

		// Define as linhas após  o registro "DIRF"
		filhos = Arrays.asList(ERegImportacao.RESPO, ERegImportacao.DECPF, ERegImportacao.RRA, ERegImportacao.SCP, ERegImportacao.PSE, ERegImportacao.RPDE,
				ERegImportacao.INF);

		// DIRF is a root and gets null as parent. FIMDIRF, added last, is also a root and does not
		// appear in DIRF's child list.
		getLinhasDIRF(ERegImportacao.DIRF, null, filhos);

		// Linha RESPO que segue abaixo do registro DIRF
		getLinhasRESPO(ERegImportacao.RESPO, ERegImportacao.DIRF, null);

		// Define as linhas abaixo das linhas DECP
		filhos = Arrays.asList(ERegImportacao.IDREC);

		// Linha DECP que segue abaixo do registro DIRF
		getLinhasDECPF(ERegImportacao.DECPF, ERegImportacao.DIRF, filhos);

		// Define as linhas abaixo das linhas IDRECs
		filhos = Arrays.asList(ERegImportacao.BPFDEC, ERegImportacao.BPJDEC);

		// Linha IDREC que segue abaixo do registro DECP
		getLinhasIDREC(ERegImportacao.IDREC, ERegImportacao.DECPF, filhos);

		// Define as linhas abaixo das linhas BPFDEC
		filhos = Arrays.asList(ERegImportacao.RTRT, ERegImportacao.RTPO, ERegImportacao.RTDP, ERegImportacao.RTDS, ERegImportacao.RTIRF, ERegImportacao.CJAC,
				ERegImportacao.CJAA, ERegImportacao.ESRT, ERegImportacao.ESPO, ERegImportacao.ESDP, ERegImportacao.ESDS, ERegImportacao.ESIR, ERegImportacao.ESDJ,
				ERegImportacao.INFPC, ERegImportacao.RTPP, ERegImportacao.RTFA, ERegImportacao.RTEP, ERegImportacao.RTSP, ERegImportacao.ESPP, ERegImportacao.ESFA,
				ERegImportacao.ESEP, ERegImportacao.ESSP, ERegImportacao.INFPA, ERegImportacao.RTPA, ERegImportacao.ESPA, ERegImportacao.RIDAC, ERegImportacao.RIIRP,
				ERegImportacao.RIAP, ERegImportacao.RIP65, ERegImportacao.RIO, ERegImportacao.RIJMRE);

		// Linha BPFDEC que segue abaixo do registro IDREC
		getLinhasBPFDEC(ERegImportacao.BPFDEC, ERegImportacao.IDREC, filhos);

		// Linhas de valores dos meses
		getLinhasValoresMes(ERegImportacao.RTRT, ERegImportacao.BPFDEC, null);
		// Each monthly record is registered once for every parent that lists it. RTRT, for
		// example, appears under BPFDEC, BPJDEC and BPFRRA, and each registration carries its own
		// parent. Every id placed in a child list in this method has a matching call with that
		// parent, so adding a child means adding its call too.
		getLinhasValoresMes(ERegImportacao.RTPO, ERegImportacao.BPFDEC, null);
		getLinhasValoresMes(ERegImportacao.RTDP, ERegImportacao.BPFDEC, null);
		getLinhasValoresMes(ERegImportacao.RTDS, ERegImportacao.BPFDEC, null);
		getLinhasValoresMes(ERegImportacao.RTIRF, ERegImportacao.BPFDEC, null);
		getLinhasValoresMes(ERegImportacao.CJAC, ERegImportacao.BPFDEC, null);
		getLinhasValoresMes(ERegImportacao.CJAA, ERegImportacao.BPFDEC, null);
		getLinhasValoresMes(ERegImportacao.ESRT, ERegImportacao.BPFDEC, null);
		getLinhasValoresMes(ERegImportacao.ESPO, ERegImportacao.BPFDEC, null);
		getLinhasValoresMes(ERegImportacao.ESDP, ERegImportacao.BPFDEC, null);
		getLinhasValoresMes(ERegImportacao.ESDS, ERegImportacao.BPFDEC, null);
		getLinhasValoresMes(ERegImportacao.ESIR, ERegImportacao.BPFDEC, null);
		getLinhasValoresMes(ERegImportacao.ESDJ, ERegImportacao.BPFDEC, null);
		getLinhasValoresMes(ERegImportacao.RTPA, ERegImportacao.BPFDEC, null);
		getLinhasValoresMes(ERegImportacao.ESPA, ERegImportacao.BPFDEC, null);
		getLinhasValoresMes(ERegImportacao.RTPP, ERegImportacao.BPFDEC, null);
		getLinhasValoresMes(ERegImportacao.RTFA, ERegImportacao.BPFDEC, null);
		getLinhasValoresMes(ERegImportacao.RTEP, ERegImportacao.BPFDEC, null);
		getLinhasValoresMes(ERegImportacao.RTSP, ERegImportacao.BPFDEC, null);
		getLinhasValoresMes(ERegImportacao.ESPP, ERegImportacao.BPFDEC, null);
		getLinhasValoresMes(ERegImportacao.ESFA, ERegImportacao.BPFDEC, null);
		getLinhasValoresMes(ERegImportacao.ESEP, ERegImportacao.BPFDEC, null);
		getLinhasValoresMes(ERegImportacao.ESSP, ERegImportacao.BPFDEC, null);

		// Linha INFPC que segue abaixo do registro BPFDEC
		filhos = Arrays.asList(ERegImportacao.RTPP, ERegImportacao.RTFA, ERegImportacao.ESPP, ERegImportacao.ESFA);
		// The PF INFPC line has four children, and only those four are registered again with INFPC
		// as parent. The same ids are also registered directly under BPFDEC above.
		getLinhasINFPC(ERegImportacao.INFPC, ERegImportacao.BPFDEC, filhos);

		// Linhas de valores dos meses
		getLinhasValoresMes(ERegImportacao.RTPP, ERegImportacao.INFPC, null);
		getLinhasValoresMes(ERegImportacao.RTFA, ERegImportacao.INFPC, null);
		getLinhasValoresMes(ERegImportacao.ESPP, ERegImportacao.INFPC, null);
		getLinhasValoresMes(ERegImportacao.ESFA, ERegImportacao.INFPC, null);

		// Linha INFPA que segue abaixo do registro BPFDEC
		filhos = Arrays.asList(ERegImportacao.RTPA, ERegImportacao.ESPA);
		getLinhasINFPA(ERegImportacao.INFPA, ERegImportacao.BPFDEC, filhos);

		// Linhas de valores dos meses
		getLinhasValoresMes(ERegImportacao.RTPA, ERegImportacao.INFPA, null);
		getLinhasValoresMes(ERegImportacao.ESPA, ERegImportacao.INFPA, null);

		// Linhas de valores dos meses
		getLinhasValoresMes(ERegImportacao.RIDAC, ERegImportacao.BPFDEC, null);
		getLinhasValoresMes(ERegImportacao.RIIRP, ERegImportacao.BPFDEC, null);
		getLinhasValoresMes(ERegImportacao.RIAP, ERegImportacao.BPFDEC, null);
		getLinhasValoresMes(ERegImportacao.RIP65, ERegImportacao.BPFDEC, null);
		// RIO has its own line shape, a required yearly value and a required description, rather
		// than the thirteen monthly values.
		getLinhasRIO(ERegImportacao.RIO, ERegImportacao.BPFDEC, null);
		getLinhasValoresMes(ERegImportacao.RIJMRE, ERegImportacao.BPFDEC, null);

		// Define as linhas abaixo das linhas BPJDEC
		filhos = Arrays.asList(ERegImportacao.RTRT, ERegImportacao.RTIRF);

		// Linha BPJDEC que segue abaixo do registro IDREC
		getLinhasBPJDEC(ERegImportacao.BPJDEC, ERegImportacao.IDREC, filhos);

		// Linhas de valores dos meses
		getLinhasValoresMes(ERegImportacao.RTRT, ERegImportacao.BPJDEC, null);
		getLinhasValoresMes(ERegImportacao.RTIRF, ERegImportacao.BPJDEC, null);

		// Define as linhas abaixo das linhas RRA
		filhos = Arrays.asList(ERegImportacao.IDREC);

		// Linha RRA que segue abaixo do registro DIRF
		getLinhasRRA(ERegImportacao.RRA, ERegImportacao.DIRF, filhos);

		// Define as linhas abaixo das linhas IDRECs
		filhos = Arrays.asList(ERegImportacao.BPFRRA);

		// Linha IDREC que segue abaixo do registro RRA
		getLinhasIDREC(ERegImportacao.IDREC, ERegImportacao.RRA, filhos);

		// Define as linhas abaixo das linhas BPFRRA
		filhos = Arrays.asList(ERegImportacao.RTRT, ERegImportacao.RTPO, ERegImportacao.RTIRF, ERegImportacao.DAJUD, ERegImportacao.QTMESES, ERegImportacao.INFPA,
				ERegImportacao.RTPA, ERegImportacao.RIJMRE);

		// Linha BPFRRA que segue abaixo do registro IDREC
		getLinhasBPFRRA(ERegImportacao.BPFRRA, ERegImportacao.IDREC, filhos);

		// RTPA is registered directly under BPFRRA here and again under INFPA below. These are two
		// separate lines with different parents.
		getLinhasValoresMes(ERegImportacao.RTRT, ERegImportacao.BPFRRA, null);
		getLinhasValoresMes(ERegImportacao.RTPO, ERegImportacao.BPFRRA, null);
		getLinhasValoresMes(ERegImportacao.RTIRF, ERegImportacao.BPFRRA, null);
		getLinhasValoresMes(ERegImportacao.DAJUD, ERegImportacao.BPFRRA, null);
		// QTMESES has its own line with twelve monthly count fields and no thirteenth column.
		getLinhasQTMESES(ERegImportacao.QTMESES, ERegImportacao.BPFRRA, null);
		getLinhasValoresMes(ERegImportacao.RTPA, ERegImportacao.BPFRRA, null);

		// Linha INFPA que segue abaixo do registro BPFRRA
		filhos = Arrays.asList(ERegImportacao.RTPA);
		// Under BPFRRA, INFPA has a single child, RTPA. Under BPFDEC it also has ESPA.
		getLinhasINFPA(ERegImportacao.INFPA, ERegImportacao.BPFRRA, filhos);

		// Linhas de valores dos meses
		getLinhasValoresMes(ERegImportacao.RTPA, ERegImportacao.INFPA, null);

		// RIJMRE is the last entry in the BPFRRA child list and is registered after the INFPA
		// subtree.
		getLinhasValoresMes(ERegImportacao.RIJMRE, ERegImportacao.BPFRRA, null);

		// Define as linhas abaixo das linhas dos SCP
		filhos = Arrays.asList(ERegImportacao.BPFSCP, ERegImportacao.BPJSCP);

		// Linha SCP que segue abaixo do registro DIRF
		getLinhasSCP(ERegImportacao.SCP, ERegImportacao.DIRF, filhos);

		// Define as linhas abaixo das linhas BPFSCP
		filhos = Arrays.asList(ERegImportacao.RISCP);

		// Linha BPFSCP que segue abaixo do registro SCP
		getLinhasBPFSCP(ERegImportacao.BPFSCP, ERegImportacao.SCP, filhos);

		// Linhas de valores dos meses
		getLinhasValoresMes(ERegImportacao.RISCP, ERegImportacao.BPFSCP, null);

		// Define as linhas abaixo das linhas BPJSCP
		filhos = Arrays.asList(ERegImportacao.RISCP);

		// Linha BPJSCP que segue abaixo do registro SCP
		getLinhasBPJSCP(ERegImportacao.BPJSCP, ERegImportacao.SCP, filhos);

		// Linhas de valores dos meses
		getLinhasValoresMes(ERegImportacao.RISCP, ERegImportacao.BPJSCP, null);

		// Define as linhas abaixo das linhas dos PSE
		filhos = Arrays.asList(ERegImportacao.OPSE);

		// Linha PSE que segue abaixo do registro DIRF
		getLinhasPSE(ERegImportacao.PSE, ERegImportacao.DIRF, filhos);

		// Define as linhas abaixo das linhas OPSEs
		filhos = Arrays.asList(ERegImportacao.TPSE);

		// Linha OPSE que segue abaixo do registro PSE
		getLinhasOPSE(ERegImportacao.OPSE, ERegImportacao.PSE, filhos);

		// Define as linhas abaixo das linhas TPSE
		filhos = Arrays.asList(ERegImportacao.RTPSE, ERegImportacao.DTPSE);

		// Linha TPSE que segue abaixo do registro OPSE
		getLinhasTPSE(ERegImportacao.TPSE, ERegImportacao.OPSE, filhos);

		// RTPSE and the other leaf lines below pass null as their child list.
		getLinhasRTPSE(ERegImportacao.RTPSE, ERegImportacao.TPSE, null);

		// Define as linhas abaixo das linhas DTPSE
		filhos = Arrays.asList(ERegImportacao.RDTPSE);

		// Linha DTPSE que segue abaixo do registro TPSE
		getLinhasDTPSE(ERegImportacao.DTPSE, ERegImportacao.TPSE, filhos);

		// RDTPSE sits under DTPSE, one level below RTPSE.
		getLinhasRDTPSE(ERegImportacao.RDTPSE, ERegImportacao.DTPSE, null);

		// Define as linhas abaixo das linhas dos RPDE
		filhos = Arrays.asList(ERegImportacao.BRPDE);

		// Linha RPDE que segue abaixo do registro DIRF
		getLinhasRPDE(ERegImportacao.RPDE, ERegImportacao.DIRF, filhos);

		// Define as linhas abaixo das linhas BRPDE
		filhos = Arrays.asList(ERegImportacao.VRPDE);

		// Linha BRPDE que segue abaixo do registro RPDE
		getLinhasBRPDE(ERegImportacao.BRPDE, ERegImportacao.RPDE, filhos);

		// VRPDE is the only child of BRPDE and is a leaf.
		getLinhasVRPDE(ERegImportacao.VRPDE, ERegImportacao.BRPDE, null);

		// Linha INF que segue abaixo do registro DIRF
		getLinhasINF(ERegImportacao.INF, ERegImportacao.DIRF, null);

		// Linha FIMDIRF
		getLinhasFimDirf(ERegImportacao.FIMDIRF, null, null);
	}

	/**
	 * Preenche a árvore de importacao para Pessoa Jurídica.
	 */
	@Override
	public final void getArvoreImportacaoPJ() {

		List<ERegImportacao> filhos;

		// Define as linhas após  o registro "DIRF"
		filhos = Arrays.asList(ERegImportacao.RESPO, ERegImportacao.DECPJ, ERegImportacao.FCI, ERegImportacao.PROC, ERegImportacao.RRA, ERegImportacao.SCP,
				ERegImportacao.PSE, ERegImportacao.RPDE, ERegImportacao.INF);
		// The PJ header lists DECPJ, FCI and PROC in place of DECPF. All other DIRF children match
		// the PF tree.
		getLinhasDIRF(ERegImportacao.DIRF, null, filhos);

		// Linha RESPO que segue abaixo do registro DIRF
		getLinhasRESPO(ERegImportacao.RESPO, ERegImportacao.DIRF, null);

		// Define as linhas abaixo das linhas DECP
		filhos = Arrays.asList(ERegImportacao.IDREC);
		// Linha DECP que segue abaixo do registro DIRF
		getLinhasDECPJ(ERegImportacao.DECPJ, ERegImportacao.DIRF, filhos);

		// Define as linhas abaixo das linhas IDRECs
		filhos = Arrays.asList(ERegImportacao.BPFDEC, ERegImportacao.BPJDEC);
		// Linha IDREC que segue abaixo do registro DECP
		getLinhasIDREC(ERegImportacao.IDREC, ERegImportacao.DECPJ, filhos);

		// Define as linhas abaixo das linhas BPFDEC
		filhos = Arrays.asList(ERegImportacao.RTRT, ERegImportacao.RTPO, ERegImportacao.RTDP, ERegImportacao.RTDS, ERegImportacao.RTIRF, ERegImportacao.CJAC,
				ERegImportacao.CJAA, ERegImportacao.ESRT, ERegImportacao.ESPO, ERegImportacao.ESDP, ERegImportacao.ESDS, ERegImportacao.ESIR, ERegImportacao.ESDJ,
				ERegImportacao.INFPC, ERegImportacao.RTPP, ERegImportacao.RTFA, ERegImportacao.RTEP, ERegImportacao.RTSP, ERegImportacao.ESPP, ERegImportacao.ESFA,
				ERegImportacao.ESEP, ERegImportacao.ESSP, ERegImportacao.INFPA, ERegImportacao.RTPA, ERegImportacao.ESPA, ERegImportacao.RIDAC, ERegImportacao.RIIRP,
				ERegImportacao.RIAP, ERegImportacao.RIMOG, ERegImportacao.RIP65, ERegImportacao.RIBMR, ERegImportacao.RICAP, ERegImportacao.RIL96,
				ERegImportacao.RIPTS, ERegImportacao.RIO, ERegImportacao.RIJMRE, ERegImportacao.RIRPC);

		// Linha BPFDEC que segue abaixo do registro IDREC
		getLinhasBPFDEC(ERegImportacao.BPFDEC, ERegImportacao.IDREC, filhos);

		// Linhas de valores dos meses
		getLinhasValoresMes(ERegImportacao.RTRT, ERegImportacao.BPFDEC, null);
		getLinhasValoresMes(ERegImportacao.RTPO, ERegImportacao.BPFDEC, null);
		getLinhasValoresMes(ERegImportacao.RTDP, ERegImportacao.BPFDEC, null);
		getLinhasValoresMes(ERegImportacao.RTDS, ERegImportacao.BPFDEC, null);
		getLinhasValoresMes(ERegImportacao.RTIRF, ERegImportacao.BPFDEC, null);
		getLinhasValoresMes(ERegImportacao.CJAC, ERegImportacao.BPFDEC, null);
		getLinhasValoresMes(ERegImportacao.CJAA, ERegImportacao.BPFDEC, null);
		getLinhasValoresMes(ERegImportacao.ESRT, ERegImportacao.BPFDEC, null);
		getLinhasValoresMes(ERegImportacao.ESPO, ERegImportacao.BPFDEC, null);
		getLinhasValoresMes(ERegImportacao.ESDP, ERegImportacao.BPFDEC, null);
		getLinhasValoresMes(ERegImportacao.ESDS, ERegImportacao.BPFDEC, null);
		getLinhasValoresMes(ERegImportacao.ESIR, ERegImportacao.BPFDEC, null);
		getLinhasValoresMes(ERegImportacao.ESDJ, ERegImportacao.BPFDEC, null);
		getLinhasValoresMes(ERegImportacao.RTPA, ERegImportacao.BPFDEC, null);
		getLinhasValoresMes(ERegImportacao.ESPA, ERegImportacao.BPFDEC, null);
		getLinhasValoresMes(ERegImportacao.RTPP, ERegImportacao.BPFDEC, null);
		getLinhasValoresMes(ERegImportacao.RTFA, ERegImportacao.BPFDEC, null);
		getLinhasValoresMes(ERegImportacao.RTEP, ERegImportacao.BPFDEC, null);
		getLinhasValoresMes(ERegImportacao.RTSP, ERegImportacao.BPFDEC, null);
		getLinhasValoresMes(ERegImportacao.ESPP, ERegImportacao.BPFDEC, null);
		getLinhasValoresMes(ERegImportacao.ESFA, ERegImportacao.BPFDEC, null);
		getLinhasValoresMes(ERegImportacao.ESEP, ERegImportacao.BPFDEC, null);
		getLinhasValoresMes(ERegImportacao.ESSP, ERegImportacao.BPFDEC, null);

		// Linha INFPC que segue abaixo do registro BPFDEC
		filhos = Arrays.asList(ERegImportacao.RTPP, ERegImportacao.RTFA, ERegImportacao.RTSP, ERegImportacao.RTEP, ERegImportacao.ESPP, ERegImportacao.ESFA,
				ERegImportacao.ESSP, ERegImportacao.ESEP);
		// For PJ, INFPC has eight children: RTSP, RTEP, ESSP and ESEP are added to the four used
		// in the PF tree.
		getLinhasINFPC(ERegImportacao.INFPC, ERegImportacao.BPFDEC, filhos);
		// Linhas de valores dos meses
		getLinhasValoresMes(ERegImportacao.RTPP, ERegImportacao.INFPC, null);
		getLinhasValoresMes(ERegImportacao.RTFA, ERegImportacao.INFPC, null);
		getLinhasValoresMes(ERegImportacao.RTSP, ERegImportacao.INFPC, null);
		getLinhasValoresMes(ERegImportacao.RTEP, ERegImportacao.INFPC, null);
		getLinhasValoresMes(ERegImportacao.ESPP, ERegImportacao.INFPC, null);
		getLinhasValoresMes(ERegImportacao.ESFA, ERegImportacao.INFPC, null);
		getLinhasValoresMes(ERegImportacao.ESSP, ERegImportacao.INFPC, null);
		getLinhasValoresMes(ERegImportacao.ESEP, ERegImportacao.INFPC, null);

		// Linha INFPA que segue abaixo do registro BPFDEC
		filhos = Arrays.asList(ERegImportacao.RTPA, ERegImportacao.ESPA);
		getLinhasINFPA(ERegImportacao.INFPA, ERegImportacao.BPFDEC, filhos);

		// Linhas de valores dos meses
		getLinhasValoresMes(ERegImportacao.RTPA, ERegImportacao.INFPA, null);
		getLinhasValoresMes(ERegImportacao.ESPA, ERegImportacao.INFPA, null);

		// Linhas de valores dos meses e anos
		getLinhasValoresMes(ERegImportacao.RIDAC, ERegImportacao.BPFDEC, null);
		getLinhasValoresMes(ERegImportacao.RIIRP, ERegImportacao.BPFDEC, null);
		getLinhasValoresMes(ERegImportacao.RIAP, ERegImportacao.BPFDEC, null);
		// RIMOG, RIBMR and RICAP are monthly children of BPFDEC only in the PJ tree. The PF BPFDEC
		// list does not contain them.
		getLinhasValoresMes(ERegImportacao.RIMOG, ERegImportacao.BPFDEC, null);
		getLinhasValoresMes(ERegImportacao.RIP65, ERegImportacao.BPFDEC, null);
		getLinhasValoresMes(ERegImportacao.RIBMR, ERegImportacao.BPFDEC, null);
		getLinhasValoresMes(ERegImportacao.RICAP, ERegImportacao.BPFDEC, null);
		// RIL96 and RIPTS use the annual layout, an identifier plus one value, instead of the
		// fourteen-field monthly layout. They occur only in this PJ tree.
		getLinhasValoresAno(ERegImportacao.RIL96, ERegImportacao.BPFDEC, null);

		// RIPTS, like RIL96, must keep a five-character name, because the annual identifier field
		// is fixed at 5.
		getLinhasValoresAno(ERegImportacao.RIPTS, ERegImportacao.BPFDEC, null);
		getLinhasRIO(ERegImportacao.RIO, ERegImportacao.BPFDEC, null);
		getLinhasValoresMes(ERegImportacao.RIJMRE, ERegImportacao.BPFDEC, null);
		// RIRPC is registered only in the PJ BPFDEC subtree.
		getLinhasValoresMes(ERegImportacao.RIRPC, ERegImportacao.BPFDEC, null);

		// Define as linhas abaixo das linhas BPJDEC
		filhos = Arrays.asList(ERegImportacao.RTRT, ERegImportacao.RTIRF);

		// Linha BPJDEC que segue abaixo do registro IDREC
		getLinhasBPJDEC(ERegImportacao.BPJDEC, ERegImportacao.IDREC, filhos);

		// Linhas de valores dos meses
		getLinhasValoresMes(ERegImportacao.RTRT, ERegImportacao.BPJDEC, null);
		getLinhasValoresMes(ERegImportacao.RTIRF, ERegImportacao.BPJDEC, null);

		// Define as linhas abaixo das linhas Registro de Informações a Municípios
		filhos = Arrays.asList(ERegImportacao.RIMUN, ERegImportacao.RISEN);

		// Linha VPEIM que segue abaixo do registro DECP
		getLinhasVPEIM(ERegImportacao.VPEIM, ERegImportacao.DECPJ, filhos);

		// Linhas de valores dos meses
		getLinhasValoresMes(ERegImportacao.RIMUN, ERegImportacao.VPEIM, null);
		getLinhasValoresMes(ERegImportacao.RISEN, ERegImportacao.VPEIM, null);

		// Define as linhas abaixo das linhas FCI
		filhos = Arrays.asList(ERegImportacao.IDREC);

		// Linha FCI que segue abaixo do registro DIRF
		getLinhasFCI(ERegImportacao.FCI, ERegImportacao.DIRF, filhos);

		// Define as linhas abaixo das linhas IDRECs
		filhos = Arrays.asList(ERegImportacao.BPFFCI, ERegImportacao.BPJFCI);

		// Linha IDREC que segue abaixo do registro FCI
		getLinhasIDREC(ERegImportacao.IDREC, ERegImportacao.FCI, filhos);

		// Define as linhas abaixo das linhas BPFFCI
		filhos = Arrays.asList(ERegImportacao.RTRT, ERegImportacao.RTIRF, ERegImportacao.CJAC, ERegImportacao.CJAA, ERegImportacao.ESRT, ERegImportacao.ESIR,
				ERegImportacao.ESDJ, ERegImportacao.RIMOG, ERegImportacao.RIP65, ERegImportacao.RICAP, ERegImportacao.RIO);

		// Linha BPFFCI que segue abaixo do registro IDREC
		getLinhasBPFFCI(ERegImportacao.BPFFCI, ERegImportacao.IDREC, filhos);

		// Linhas de valores dos meses
		getLinhasValoresMes(ERegImportacao.RTRT, ERegImportacao.BPFFCI, null);
		getLinhasValoresMes(ERegImportacao.RTIRF, ERegImportacao.BPFFCI, null);
		getLinhasValoresMes(ERegImportacao.CJAC, ERegImportacao.BPFFCI, null);
		getLinhasValoresMes(ERegImportacao.CJAA, ERegImportacao.BPFFCI, null);
		getLinhasValoresMes(ERegImportacao.ESRT, ERegImportacao.BPFFCI, null);
		getLinhasValoresMes(ERegImportacao.ESIR, ERegImportacao.BPFFCI, null);
		getLinhasValoresMes(ERegImportacao.ESDJ, ERegImportacao.BPFFCI, null);
		getLinhasValoresMes(ERegImportacao.RIMOG, ERegImportacao.BPFFCI, null);
		getLinhasValoresMes(ERegImportacao.RIP65, ERegImportacao.BPFFCI, null);
		getLinhasValoresMes(ERegImportacao.RICAP, ERegImportacao.BPFFCI, null);
		// Under BPFFCI, RIO uses the same dedicated layout as under BPFDEC.
		getLinhasRIO(ERegImportacao.RIO, ERegImportacao.BPFFCI, null);

		// Define as linhas abaixo das linhas BPJFCI
		filhos = Arrays.asList(ERegImportacao.RTRT, ERegImportacao.RTIRF);

		// Linha BPJFCI que segue abaixo do registro IDREC
		getLinhasBPJFCI(ERegImportacao.BPJFCI, ERegImportacao.IDREC, filhos);

		// Linhas de valores dos meses
		getLinhasValoresMes(ERegImportacao.RTRT, ERegImportacao.BPJFCI, null);
		getLinhasValoresMes(ERegImportacao.RTIRF, ERegImportacao.BPJFCI, null);

		// Define as linhas abaixo das linhas PROC
		filhos = Arrays.asList(ERegImportacao.IDREC);

		// Linha PROC que segue abaixo do registro DIRF
		getLinhasPROC(ERegImportacao.PROC, ERegImportacao.DIRF, filhos);

		// Define as linhas abaixo das linhas IDRECs
		filhos = Arrays.asList(ERegImportacao.BPFPROC, ERegImportacao.BPJPROC);

		// Linha IDREC que segue abaixo do registro PROC
		getLinhasIDREC(ERegImportacao.IDREC, ERegImportacao.PROC, filhos);

		// Define as linhas abaixo das linhas BPFPROC
		filhos = Arrays.asList(ERegImportacao.RTRT, ERegImportacao.RTPO, ERegImportacao.RTDP, ERegImportacao.RTDS, ERegImportacao.RTIRF, ERegImportacao.CJAC,
				ERegImportacao.CJAA, ERegImportacao.ESRT, ERegImportacao.ESPO, ERegImportacao.ESDP, ERegImportacao.ESDS, ERegImportacao.ESIR, ERegImportacao.ESDJ,
				ERegImportacao.RTPA, ERegImportacao.ESPA, ERegImportacao.RTPP, ERegImportacao.RTFA, ERegImportacao.RTSP, ERegImportacao.ESPP, ERegImportacao.ESFA,
				ERegImportacao.ESSP, ERegImportacao.RIMOG, ERegImportacao.RIRSR, ERegImportacao.RIJMRE);

		// Linha BPFPROC que segue abaixo do registro IDREC
		getLinhasBPFPROC(ERegImportacao.BPFPROC, ERegImportacao.IDREC, filhos);

		// Linhas de valores dos meses
		getLinhasValoresMes(ERegImportacao.RTRT, ERegImportacao.BPFPROC, null);
		getLinhasValoresMes(ERegImportacao.RTPO, ERegImportacao.BPFPROC, null);
		getLinhasValoresMes(ERegImportacao.RTDP, ERegImportacao.BPFPROC, null);
		getLinhasValoresMes(ERegImportacao.RTDS, ERegImportacao.BPFPROC, null);
		getLinhasValoresMes(ERegImportacao.RTIRF, ERegImportacao.BPFPROC, null);
		getLinhasValoresMes(ERegImportacao.CJAC, ERegImportacao.BPFPROC, null);
		getLinhasValoresMes(ERegImportacao.CJAA, ERegImportacao.BPFPROC, null);
		getLinhasValoresMes(ERegImportacao.ESRT, ERegImportacao.BPFPROC, null);
		getLinhasValoresMes(ERegImportacao.ESPO, ERegImportacao.BPFPROC, null);
		getLinhasValoresMes(ERegImportacao.ESDP, ERegImportacao.BPFPROC, null);
		getLinhasValoresMes(ERegImportacao.ESDS, ERegImportacao.BPFPROC, null);
		getLinhasValoresMes(ERegImportacao.ESIR, ERegImportacao.BPFPROC, null);
		getLinhasValoresMes(ERegImportacao.ESDJ, ERegImportacao.BPFPROC, null);
		getLinhasValoresMes(ERegImportacao.RTPA, ERegImportacao.BPFPROC, null);
		getLinhasValoresMes(ERegImportacao.ESPA, ERegImportacao.BPFPROC, null);
		getLinhasValoresMes(ERegImportacao.RTPP, ERegImportacao.BPFPROC, null);
		getLinhasValoresMes(ERegImportacao.RTFA, ERegImportacao.BPFPROC, null);
		getLinhasValoresMes(ERegImportacao.RTSP, ERegImportacao.BPFPROC, null);
		getLinhasValoresMes(ERegImportacao.ESPP, ERegImportacao.BPFPROC, null);
		getLinhasValoresMes(ERegImportacao.ESFA, ERegImportacao.BPFPROC, null);
		getLinhasValoresMes(ERegImportacao.ESSP, ERegImportacao.BPFPROC, null);
		getLinhasValoresMes(ERegImportacao.RIMOG, ERegImportacao.BPFPROC, null);
		// RIRSR is annual both here and under BPJPROC, so it goes through getLinhasValoresAno in
		// both places.
		getLinhasValoresAno(ERegImportacao.RIRSR, ERegImportacao.BPFPROC, null);
		getLinhasValoresMes(ERegImportacao.RIJMRE, ERegImportacao.BPFPROC, null);

		// Define as linhas abaixo das linhas BPJPROC
		filhos = Arrays.asList(ERegImportacao.RTRT, ERegImportacao.RTIRF, ERegImportacao.RIRSR);

		// Linha BPJPROC que segue abaixo do registro IDREC
		getLinhasBPJPROC(ERegImportacao.BPJPROC, ERegImportacao.IDREC, filhos);

		// Linhas de valores dos meses
		getLinhasValoresMes(ERegImportacao.RTRT, ERegImportacao.BPJPROC, null);
		getLinhasValoresMes(ERegImportacao.RTIRF, ERegImportacao.BPJPROC, null);
		// BPJPROC is the only PJ beneficiary line with an annual child. BPJDEC and BPJFCI have
		// only RTRT and RTIRF.
		getLinhasValoresAno(ERegImportacao.RIRSR, ERegImportacao.BPJPROC, null);

		// Define as linhas abaixo das linhas RRA
		filhos = Arrays.asList(ERegImportacao.IDREC);

		// Linha RRA que segue abaixo do registro DIRF
		getLinhasRRA(ERegImportacao.RRA, ERegImportacao.DIRF, filhos);

		// Define as linhas abaixo das linhas IDRECs
		filhos = Arrays.asList(ERegImportacao.BPFRRA);

		// Linha IDREC que segue abaixo do registro RRA
		getLinhasIDREC(ERegImportacao.IDREC, ERegImportacao.RRA, filhos);

		// Define as linhas abaixo das linhas BPFRRA
		filhos = Arrays.asList(ERegImportacao.RTRT, ERegImportacao.RTPO, ERegImportacao.RTIRF, ERegImportacao.RIMOG, ERegImportacao.RIP65,
				ERegImportacao.DAJUD, ERegImportacao.QTMESES, ERegImportacao.INFPA, ERegImportacao.RTPA, ERegImportacao.RIJMRE);

		// Linha BPFRRA que segue abaixo do registro IDREC
		getLinhasBPFRRA(ERegImportacao.BPFRRA, ERegImportacao.IDREC, filhos);

		// Linhas de valores dos meses
		getLinhasValoresMes(ERegImportacao.RTRT, ERegImportacao.BPFRRA, null);
		getLinhasValoresMes(ERegImportacao.RTPO, ERegImportacao.BPFRRA, null);
		getLinhasValoresMes(ERegImportacao.RTIRF, ERegImportacao.BPFRRA, null);
		// In the PJ tree, BPFRRA also has RIMOG and RIP65 as children, which the PF tree does not
		// list.
		getLinhasValoresMes(ERegImportacao.RIMOG, ERegImportacao.BPFRRA, null);
		getLinhasValoresMes(ERegImportacao.RIP65, ERegImportacao.BPFRRA, null);
		getLinhasValoresMes(ERegImportacao.DAJUD, ERegImportacao.BPFRRA, null);
		getLinhasQTMESES(ERegImportacao.QTMESES, ERegImportacao.BPFRRA, null);
		getLinhasValoresMes(ERegImportacao.RTPA, ERegImportacao.BPFRRA, null);

		// Linha INFPA que segue abaixo do registro BPFRRA
		filhos = Arrays.asList(ERegImportacao.RTPA);
		getLinhasINFPA(ERegImportacao.INFPA, ERegImportacao.BPFRRA, filhos);
		// Linhas de valores dos meses
		getLinhasValoresMes(ERegImportacao.RTPA, ERegImportacao.INFPA, null);

		getLinhasValoresMes(ERegImportacao.RIJMRE, ERegImportacao.BPFRRA, null);

		// Define as linhas abaixo das linhas dos SCP
		filhos = Arrays.asList(ERegImportacao.BPFSCP, ERegImportacao.BPJSCP);

		// Linha SCP que segue abaixo do registro DIRF
		getLinhasSCP(ERegImportacao.SCP, ERegImportacao.DIRF, filhos);

		// Define as linhas abaixo das linhas BPFSCP
		filhos = Arrays.asList(ERegImportacao.RISCP);

		// Linha BPFSCP que segue abaixo do registro SCP
		getLinhasBPFSCP(ERegImportacao.BPFSCP, ERegImportacao.SCP, filhos);

		// Linhas de valores dos meses
		getLinhasValoresMes(ERegImportacao.RISCP, ERegImportacao.BPFSCP, null);

		// Define as linhas abaixo das linhas BPJSCP
		filhos = Arrays.asList(ERegImportacao.RISCP);

		// Linha BPJSCP que segue abaixo do registro SCP
		getLinhasBPJSCP(ERegImportacao.BPJSCP, ERegImportacao.SCP, filhos);

		// Linhas de valores dos meses
		getLinhasValoresMes(ERegImportacao.RISCP, ERegImportacao.BPJSCP, null);

		// Define as linhas abaixo das linhas dos PSE
		filhos = Arrays.asList(ERegImportacao.OPSE);

		// Linha PSE que segue abaixo do registro DIRF
		getLinhasPSE(ERegImportacao.PSE, ERegImportacao.DIRF, filhos);

		// Define as linhas abaixo das linhas OPSEs
		filhos = Arrays.asList(ERegImportacao.TPSE);

		// Linha OPSE que segue abaixo do registro PSE
		getLinhasOPSE(ERegImportacao.OPSE, ERegImportacao.PSE, filhos);

		// Define as linhas abaixo das linhas TPSE
		filhos = Arrays.asList(ERegImportacao.RTPSE, ERegImportacao.DTPSE);

		// Linha TPSE que segue abaixo do registro OPSE
		getLinhasTPSE(ERegImportacao.TPSE, ERegImportacao.OPSE, filhos);

		getLinhasRTPSE(ERegImportacao.RTPSE, ERegImportacao.TPSE, null);

		// Define as linhas abaixo das linhas DTPSE
		filhos = Arrays.asList(ERegImportacao.RDTPSE);

		// Linha DTPSE que segue abaixo do registro TPSE
		getLinhasDTPSE(ERegImportacao.DTPSE, ERegImportacao.TPSE, filhos);

		getLinhasRDTPSE(ERegImportacao.RDTPSE, ERegImportacao.DTPSE, null);

		// Define as linhas abaixo das linhas dos RPDE
		filhos = Arrays.asList(ERegImportacao.BRPDE);

		// Linha RPDE que segue abaixo do registro DIRF
		getLinhasRPDE(ERegImportacao.RPDE, ERegImportacao.DIRF, filhos);

		// Define as linhas abaixo das linhas BRPDE
		filhos = Arrays.asList(ERegImportacao.VRPDE);

		// Linha BRPDE que segue abaixo do registro RPDE
		getLinhasBRPDE(ERegImportacao.BRPDE, ERegImportacao.RPDE, filhos);

		getLinhasVRPDE(ERegImportacao.VRPDE, ERegImportacao.BRPDE, null);

		// Linha INF que segue abaixo do registro DIRF
		getLinhasINF(ERegImportacao.INF, ERegImportacao.DIRF, null);

		// Linha FIMDIRF
		getLinhasFimDirf(ERegImportacao.FIMDIRF, null, null);
	}

	/**
	 * Preenche as linhas da segunda camada da arvore, 'DIRF'
	 *
	 * @param id
	 * @param idPai
	 * @param filhos
	 */
	private void getLinhasDIRF(final ERegImportacao id, final ERegImportacao idPai, final List<ERegImportacao> filhos) {
		// Cria linha e campos
		final LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);

		// Like the closing record, the header uses a mixed-case literal rather than the enum name,
		// and the length 4 must match it.
		linha.addCampo(
				new CampoArvoreImportacao(1, EAtributo.DIRF_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 4, new String[] { "Dirf" }, true));
		// The reference year accepts any four digits. Only the calendar year below has a closed
		// domain.
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.DIRF_ANO_REFERENCIA, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 4, null, true));
		// The calendar year must be one of the two constants listed.
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.DIRF_ANO_CALENDARIO, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 4,
				new String[] { Constantes.ANOREFERENCIAVALIDO_STR, Constantes.ANOCALENDARIOCORRENTE_STR }, true));
		// Rectifying flag: exactly one character, S or N.
		linha.addCampo(new CampoArvoreImportacao(4, EAtributo.DIRF_RETIFICADORA, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 1, new String[] { "S", "N" },
				true));
		// The receipt number is optional, but when present it must be exactly 12 digits.
		linha.addCampo(new CampoArvoreImportacao(5, EAtributo.DIRF_NRECIBO, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 12, null, false));
		// Only one layout code is listed, so any other seven-character value in this field is
		// outside the domain. The token and the length 7 must change together.
		linha.addCampo(new CampoArvoreImportacao(6, EAtributo.DIRF_ESTRUTURA_LAYOUT, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 7,
				new String[] { "B3VH8RQ" }, true));

		// Lines are appended in call order, so getLinhas() follows the sequence of calls in
		// getArvoreImportacaoPF and getArvoreImportacaoPJ.
		getLinhas().add(linha);
	}

	/**
	 * Preenche as linhas da segunda camada da arvore, 'RESPO'
	 *
	 * @param id
	 * @param idPai
	 * @param filhos
	 */
	private void getLinhasRESPO(final ERegImportacao id, final ERegImportacao idPai, final List<ERegImportacao> filhos) {
		// Cria linha e campos
		final LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);

		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.RESP_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 5, new String[] { "RESPO" }, true));
		// CPF is fixed at 11 digits, the length of that identifier.
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.RESP_CPF, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 11, null, true));
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.RESP_NOME, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 60, null, true));
		linha.addCampo(new CampoArvoreImportacao(4, EAtributo.RESP_DDD, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 2, null, true));
		// The telephone number is up to 9 digits and follows a required 2-digit area code.
		linha.addCampo(new CampoArvoreImportacao(5, EAtributo.RESP_TELEFONE, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 9, null, true));
		// The extension is typed C rather than N, unlike the telephone and fax fields.
		linha.addCampo(new CampoArvoreImportacao(6, EAtributo.RESP_RAMAL, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 6, null, false));
		linha.addCampo(new CampoArvoreImportacao(7, EAtributo.RESP_FAX, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 9, null, false));
		// E-mail is optional, up to 50 characters.
		linha.addCampo(new CampoArvoreImportacao(8, EAtributo.RESP_EMAIL, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 50, null, false));

		getLinhas().add(linha);
	}

	/**
	 * Preenche as linhas da segunda camada da arvore, 'DECPF'
	 *
	 * @param id
	 * @param idPai
	 * @param filhos
	 */
	private void getLinhasDECPF(final ERegImportacao id, final ERegImportacao idPai, final List<ERegImportacao> filhos) {
		// Cria linha e campos
		final LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);

		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.DEC_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 5, new String[] { "DECPF" }, true));
		// PF declarants use an 11-digit NI. The PJ version of this field is 14.
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.DEC_NI, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 11, null, true));
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.DEC_NOME, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 60, null, true));
		// Fields 4 to 8 are required S/N flags.
		linha.addCampo(
				new CampoArvoreImportacao(4, EAtributo.DEC_REMESSA_EXTERIOR, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 1, new String[] { "S", "N" }, true));
		linha.addCampo(new CampoArvoreImportacao(5, EAtributo.DEC_TITULAR_NOT_REG, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 1, new String[] { "S", "N" },
				true));
		linha.addCampo(
				new CampoArvoreImportacao(6, EAtributo.DEC_PLANO_PRIVADO, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 1, new String[] { "S", "N" }, true));
		linha.addCampo(new CampoArvoreImportacao(7, EAtributo.DEC_SCP, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 1, new String[] { "S", "N" }, true));
		linha.addCampo(new CampoArvoreImportacao(8, EAtributo.DEC_SITUACAO_ESPECIAL, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 1, new String[] { "S", "N" },
				true));
		// Dates use format D with a fixed length of 8. The event date is optional.
		linha.addCampo(new CampoArvoreImportacao(9, EAtributo.DEC_DATA_EVENTO, EFormatoAtributo.D, ETipoTamanhoAtributo.TAMANHO_FIXO, 8, null, false));
		// The event type is optional, with a closed domain of 1 or 2.
		linha.addCampo(new CampoArvoreImportacao(10, EAtributo.DEC_TIPO_EVENTO, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 1, new String[] { "1", "2" },
				false));
		// The deceased flag is required, but the death date and estate fields after it are
		// optional.
		linha.addCampo(new CampoArvoreImportacao(11, EAtributo.DEC_DECLARANTE_FALECIDO, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 1, new String[] { "S", "N" },
				true));
		linha.addCampo(new CampoArvoreImportacao(12, EAtributo.DEC_DATA_OBITO, EFormatoAtributo.D, ETipoTamanhoAtributo.TAMANHO_FIXO, 8, null, false));
		// The estate situation uses 0 or 1 instead of the S/N convention used by the other flags
		// on this line.
		linha.addCampo(new CampoArvoreImportacao(13, EAtributo.DEC_SITUACAO_ESPOLIO, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 1, new String[] { "0", "1" },
				false));
		linha.addCampo(new CampoArvoreImportacao(14, EAtributo.DEC_CPF_INVENTARIANTE, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 11, null, false));
		// The name limit of 60 matches the other person-name fields.
		linha.addCampo(new CampoArvoreImportacao(15, EAtributo.DEC_NOME_INVENTARIANTE, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 60, null, false));

		getLinhas().add(linha);
	}

	/**
	 * Preenche as linhas da segunda camada da arvore, 'DECPJ'
	 *
	 * @param id
	 * @param idPai
	 * @param filhos
	 */
	private void getLinhasDECPJ(final ERegImportacao id, final ERegImportacao idPai, final List<ERegImportacao> filhos) {
		// Cria linha e campos
		final LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);

		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.DEC_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 5, new String[] { "DECPJ" }, true));
		// PJ declarants are identified by a 14-digit CNPJ. The PF line uses an 11-digit CPF.
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.DEC_NI, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 14, null, true));
		// Company names allow 150 characters and person names 60. The same split recurs in every
		// PF/PJ pair of lines below.
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.DEC_NOME, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 150, null, true));
		// Only these six codes are accepted, so 5, 6, 7 and 9 are outside the domain.
		linha.addCampo(new CampoArvoreImportacao(4, EAtributo.DEC_NATUREZA_DECLARANTE, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 1,
				new String[] { "0", "1", "2", "3", "4", "8" }, true));
		// The CPF of the person responsible for the CNPJ is required and fixed at 11 digits.
		linha.addCampo(new CampoArvoreImportacao(5, EAtributo.DEC_CPF_RESPONSAVEL_CNPJ, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 11, null, true));
		linha.addCampo(new CampoArvoreImportacao(6, EAtributo.DEC_SCP, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 1, new String[] { "S", "N" }, true));
		linha.addCampo(new CampoArvoreImportacao(7, EAtributo.DEC_PROCESSO, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 1, new String[] { "S", "N" }, true));
		linha.addCampo(
				new CampoArvoreImportacao(8, EAtributo.DEC_FUNDO_CLUBE, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 1, new String[] { "S", "N" }, true));
		linha.addCampo(new CampoArvoreImportacao(9, EAtributo.DEC_REMESSA_EXTERIOR, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 1, new String[] { "S", "N" },
				true));
		linha.addCampo(
				new CampoArvoreImportacao(10, EAtributo.DEC_PLANO_PRIVADO, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 1, new String[] { "S", "N" }, true));
		linha.addCampo(new CampoArvoreImportacao(11, EAtributo.DEC_IMUNE_ISENTO, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 1, new String[] { "S", "N" },
				true));
		linha.addCampo(new CampoArvoreImportacao(12, EAtributo.DEC_FUNDACAO_PUBLICA, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 1, new String[] { "S", "N" },
				true));
		linha.addCampo(new CampoArvoreImportacao(13, EAtributo.DEC_SITUACAO_ESPECIAL, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 1, new String[] { "S", "N" },
				true));
		// The event date is optional here, and there is no event-type field on the PJ line.
		linha.addCampo(new CampoArvoreImportacao(14, EAtributo.DEC_DATA_EVENTO, EFormatoAtributo.D, ETipoTamanhoAtributo.TAMANHO_FIXO, 8, null, false));

		getLinhas().add(linha);
	}

	/**
	 * Preenche as linhas da segunda camada da arvore, 'IDREC'
	 *
	 * @param id
	 * @param idPai
	 * @param filhos
	 */
	private void getLinhasIDREC(final ERegImportacao id, final ERegImportacao idPai, final List<ERegImportacao> filhos) {
		// Cria linha e campos
		final LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);

		// IDREC is registered under every parent that lists it (DECPF or DECPJ, RRA, FCI, PROC).
		// Each call builds a new line with the same fields but its own child list.
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.IDREC_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 5, new String[] { "IDREC" }, true));
		// The revenue code is exactly four digits and required.
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.IDREC_COD_RECEITA, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 4, null, true));

		getLinhas().add(linha);
	}

	/**
	 * Preenche as linhas da segunda camada da arvore, 'BPFDEC'
	 *
	 * @param id
	 * @param idPai
	 * @param filhos
	 */
	private void getLinhasBPFDEC(final ERegImportacao id, final ERegImportacao idPai, final List<ERegImportacao> filhos) {
		// Cria linha e campos
		final LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);

		// Beneficiary tags differ in length (6 here, 7 for BPFPROC and BPJPROC), so each helper
		// sets its own fixed length.
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.BENEFICIARIO_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 6, new String[] { "BPFDEC" },
				true));
		// This is the PF beneficiary line, so the NI is 11 digits. The PJ siblings use 14.
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.BENEFICIARIO_NI, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 11, null, true));
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.BENEFICIARIO_NOME, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 60, null, true));
		// The laudo date is optional. It appears on the PF beneficiary lines under DEC, FCI and
		// PROC but on none of the PJ ones.
		linha.addCampo(
				new CampoArvoreImportacao(4, EAtributo.BENEFICIARIO_DATA_LAUDO, EFormatoAtributo.D, ETipoTamanhoAtributo.TAMANHO_FIXO, 8, null, false));
		// These two S/N flags are required on BPFDEC. BPJDEC has neither, and its child list
		// contains no INFPA or INFPC.
		linha.addCampo(new CampoArvoreImportacao(5, EAtributo.BENEFICIARIO_IN_PA, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 1, new String[] { "S", "N" },
				true));
		linha.addCampo(new CampoArvoreImportacao(6, EAtributo.BENEFICIARIO_IN_PC, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 1, new String[] { "S", "N" },
				true));

		getLinhas().add(linha);
	}

	/**
	 * Preenche as linhas da segunda camada da arvore, 'BPJDEC'
	 *
	 * @param id
	 * @param idPai
	 * @param filhos
	 */
	private void getLinhasBPJDEC(final ERegImportacao id, final ERegImportacao idPai, final List<ERegImportacao> filhos) {
		// Cria linha e campos
		final LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);

		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.BENEFICIARIO_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 6, new String[] { "BPJDEC" },
				true));
		// The NI is fixed at 14 digits and the name allows 150 characters, as on every PJ
		// beneficiary line.
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.BENEFICIARIO_NI, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 14, null, true));
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.BENEFICIARIO_NOME, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 150, null, true));

		getLinhas().add(linha);
	}

	/**
	 * Preenche as linhas da segunda camada da arvore, 'VPEIM'
	 * 
	 * @param id
	 * @param idPai
	 * @param filhos
	 */
	private void getLinhasVPEIM(final ERegImportacao id, final ERegImportacao idPai, final List<ERegImportacao> filhos) {
		// Cria linha e campos
		final LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);

		// VPEIM takes DECPJ as its parent and holds the RIMUN and RISEN monthly lines as children.
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.RII_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 5, new String[] { "VPEIM" }, true));
		// The CNPJ is required and fixed at 14 digits.
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.RII_CNPJ, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 14, null, true));
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.RII_NOME, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 150, null, true));

		getLinhas().add(linha);
	}

	/**
	 * Preenche as linhas da segunda camada da arvore, 'FCI'
	 * 
	 * @param id
	 * @param idPai
	 * @param filhos
	 */
	private void getLinhasFCI(final ERegImportacao id, final ERegImportacao idPai, final List<ERegImportacao> filhos) {
		// Cria linha e campos
		final LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);

		// The FCI tag is three characters, so the fixed length is 3.
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.FUNDO_CLUBE_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 3, new String[] { "FCI" }, true));
		// The fund or club CNPJ is 14 digits and required.
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.FUNDO_CLUBE_CNPJ, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 14, null, true));
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.FUNDO_CLUBE_NOME, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 150, null, true));

		getLinhas().add(linha);
	}

	/**
	 * Preenche as linhas da segunda camada da arvore, 'BPFFCI'
	 * 
	 * @param id
	 * @param idPai
	 * @param filhos
	 */
	private void getLinhasBPFFCI(final ERegImportacao id, final ERegImportacao idPai, final List<ERegImportacao> filhos) {
		// Cria linha e campos
		final LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);

		// BPFFCI has no IN_PA or IN_PC flags, unlike BPFDEC.
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.BENEFICIARIO_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 6, new String[] { "BPFFCI" },
				true));
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.BENEFICIARIO_NI, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 11, null, true));
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.BENEFICIARIO_NOME, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 60, null, true));
		linha.addCampo(
				new CampoArvoreImportacao(4, EAtributo.BENEFICIARIO_DATA_LAUDO, EFormatoAtributo.D, ETipoTamanhoAtributo.TAMANHO_FIXO, 8, null, false));

		getLinhas().add(linha);
	}

	/**
	 * Preenche as linhas da segunda camada da arvore, 'BPJFCI'
	 * 
	 * @param id
	 * @param idPai
	 * @param filhos
	 */
	private void getLinhasBPJFCI(final ERegImportacao id, final ERegImportacao idPai, final List<ERegImportacao> filhos) {
		// Cria linha e campos
		final LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);

		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.BENEFICIARIO_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 6, new String[] { "BPJFCI" },
				true));
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.BENEFICIARIO_NI, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 14, null, true));
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.BENEFICIARIO_NOME, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 150, null, true));

		getLinhas().add(linha);
	}

	/**
	 * Preenche as linhas da segunda camada da arvore, 'PROC'
	 *
	 * @param id
	 * @param idPai
	 * @param filhos
	 */
	private void getLinhasPROC(final ERegImportacao id, final ERegImportacao idPai, final List<ERegImportacao> filhos) {
		// Cria linha e campos
		final LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);

		// The PROC tag is four characters long.
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.PROCESSO_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 4, new String[] { "PROC" }, true));
		// The justice type is required and limited to 1, 2 or 3.
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.PROCESSO_TIPO_JUSTICA, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 1,
				new String[] { "1", "2", "3" }, true));
		// The process number is variable-length text of up to 20 characters and is required here.
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.PROCESSO_NUMERO_PROCESSO, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 20, null, true));
		// The lawyer fields from 4 to 7 are all optional.
		linha.addCampo(
				new CampoArvoreImportacao(4, EAtributo.PROCESSO_TIPO_ADVOGADO, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 1, new String[] { "1", "2" }, false));
		// A variable length of up to 14 lets this NI hold either an 11-digit CPF or a 14-digit
		// CNPJ.
		linha.addCampo(new CampoArvoreImportacao(5, EAtributo.PROCESSO_NI_ADVOGADO, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 14, null, false));
		linha.addCampo(new CampoArvoreImportacao(6, EAtributo.PROCESSO_NOME_ADVOGADO, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 150, null, false));
		// Monetary fields use variable length 13 with "$" as their only domain entry, like the
		// monthly value columns.
		linha.addCampo(new CampoArvoreImportacao(7, EAtributo.PROCESSO_VALOR_PAGO, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 13, new String[] { "$" },
				false));

		getLinhas().add(linha);
	}

	/**
	 * Preenche as linhas da segunda camada da arvore, 'BPFPROC'
	 *
	 * @param id
	 * @param idPai
	 * @param filhos
	 */
	private void getLinhasBPFPROC(final ERegImportacao id, final ERegImportacao idPai, final List<ERegImportacao> filhos) {
		// Cria linha e campos
		final LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);

		// The BPFPROC tag is seven characters, one more than the DEC, FCI and RRA beneficiary
		// tags.
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.BENEFICIARIO_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 7, new String[] { "BPFPROC" },
				true));
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.BENEFICIARIO_NI, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 11, null, true));
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.BENEFICIARIO_NOME, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 60, null, true));
		linha.addCampo(
				new CampoArvoreImportacao(4, EAtributo.BENEFICIARIO_DATA_LAUDO, EFormatoAtributo.D, ETipoTamanhoAtributo.TAMANHO_FIXO, 8, null, false));

		getLinhas().add(linha);
	}

	/**
	 * Preenche as linhas da segunda camada da arvore, 'BPJPROC'
	 *
	 * @param id
	 * @param idPai
	 * @param filhos
	 */
	private void getLinhasBPJPROC(final ERegImportacao id, final ERegImportacao idPai, final List<ERegImportacao> filhos) {
		// Cria linha e campos
		final LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);

		// BPJPROC also uses seven characters for its tag.
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.BENEFICIARIO_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 7, new String[] { "BPJPROC" },
				true));
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.BENEFICIARIO_NI, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 14, null, true));
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.BENEFICIARIO_NOME, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 150, null, true));

		getLinhas().add(linha);
	}

	/**
	 * Preenche as linhas da segunda camada da arvore, 'RRA'
	 *
	 * @param id
	 * @param idPai
	 * @param filhos
	 */
	private void getLinhasRRA(final ERegImportacao id, final ERegImportacao idPai, final List<ERegImportacao> filhos) {
		// Cria linha e campos
		final LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);

		// The RRA tag is three characters.
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.RRA_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 3, new String[] { "RRA" }, true));
		// The RRA identifier is required and must be 1 or 2.
		linha.addCampo(
				new CampoArvoreImportacao(2, EAtributo.RRA_IDENTIFICADOR, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 1, new String[] { "1", "2" }, true));
		// Here the process number is optional, while on PROC it is required.
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.RRA_NUMERO_PROCESSO, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 20, null, false));
		linha.addCampo(
				new CampoArvoreImportacao(4, EAtributo.RRA_TIPO_ADVOGADO, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 1, new String[] { "1", "2" }, false));
		// The lawyer NI allows up to 14 digits, enough for a CPF or a CNPJ.
		linha.addCampo(new CampoArvoreImportacao(5, EAtributo.RRA_NI_ADVOGADO, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 14, null, false));
		linha.addCampo(new CampoArvoreImportacao(6, EAtributo.RRA_NOME_ADVOGADO, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 150, null, false));
		linha.addCampo(new CampoArvoreImportacao(7, EAtributo.RRA_VALOR_PAGO_ADVOGADO, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 13, new String[] { "$" },
				false));

		getLinhas().add(linha);
	}

	/**
	 * Preenche as linhas da segunda camada da arvore, 'BPFRRA'
	 *
	 * @param id
	 * @param idPai
	 * @param filhos
	 */
	private void getLinhasBPFRRA(final ERegImportacao id, final ERegImportacao idPai, final List<ERegImportacao> filhos) {
		// Cria linha e campos
		final LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);

		// The BPFRRA tag uses the shared BENEFICIARIO_ID, but the following fields use
		// RRA-specific attributes instead of the BENEFICIARIO ones used on BPFDEC.
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.BENEFICIARIO_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 6, new String[] { "BPFRRA" },
				true));
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.RRA_BENEFICIARIO_CPF, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 11, null, true));
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.RRA_BENEFICIARIO_NOME, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 60, null, true));
		// The nature of income is free text of up to 50 characters and is optional.
		linha.addCampo(
				new CampoArvoreImportacao(4, EAtributo.RRA_NATUREZA_RENDIMENTO, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 50, null, false));
		linha.addCampo(new CampoArvoreImportacao(5, EAtributo.RRA_BENEFICIARIO_DATA_LAUDO, EFormatoAtributo.D, ETipoTamanhoAtributo.TAMANHO_FIXO, 8, null, false));
		// The INFPA flag is required and limited to S or N. BPFRRA has no INFPC flag.
		linha.addCampo(new CampoArvoreImportacao(6, EAtributo.RRA_IN_PA, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 1, new String[] { "S", "N" }, true));
		getLinhas().add(linha);
	}

	/**
	 * Preenche as linhas da segunda camada da arvore, 'INFPC'
	 *
	 * @param id
	 * @param idPai
	 * @param filhos
	 */
	private void getLinhasINFPC(final ERegImportacao id, final ERegImportacao idPai, final List<ERegImportacao> filhos) {
		// Cria linha e campos
		final LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);

		// INFPC is identified by a required 14-digit CNPJ and a name of up to 150 characters.
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.INFPC_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 5, new String[] { "INFPC" }, true));
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.INFPC_CNPJ, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 14, null, true));
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.INFPC_NOME, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 150, null, true));

		getLinhas().add(linha);
	}

	/**
	 * Preenche as linhas da segunda camada da arvore, 'INFPA'
	 *
	 * @param id
	 * @param idPai
	 * @param filhos
	 */
	private void getLinhasINFPA(final ERegImportacao id, final ERegImportacao idPai, final List<ERegImportacao> filhos) {
		// Cria linha e campos
		final LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);

		// The INFPA tag is five characters long.
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.INFPA_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 5, new String[] { "INFPA" }, true));
		// On INFPA the CPF and birth date are optional, but the name is required.
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.INFPA_CPF, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 11, null, false));
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.INFPA_DATA_NASC, EFormatoAtributo.D, ETipoTamanhoAtributo.TAMANHO_FIXO, 8, null, false));
		linha.addCampo(new CampoArvoreImportacao(4, EAtributo.INFPA_NOME, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 60, null, true));
		// The relationship code is two digits. Only the codes of these five ERelacaoDependencia
		// constants are accepted.
		linha.addCampo(new CampoArvoreImportacao(5, EAtributo.INFPA_RELACAO_DEPENDENCIA, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 2,
				new String[] { ERelacaoDependencia.COMPANHEIRO.getCodigo(), ERelacaoDependencia.FILHO.getCodigo(), ERelacaoDependencia.ENTEADO.getCodigo(),
						ERelacaoDependencia.PAI_MAE.getCodigo(), ERelacaoDependencia.AGREGADO_OUTROS.getCodigo() },
				false));
		getLinhas().add(linha);
	}

	/**
	 * Preenche as linhas com todas as possibilidades de valores por mês.
	 *
	 * @param id
	 * @param idPai
	 * @param filhos
	 */
	private void getLinhasValoresMes(final ERegImportacao id, final ERegImportacao idPai, final List<ERegImportacao> filhos) {
		// Cria linha e campos
		final LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);

		// Both the length and the only accepted value come from the enum constant's name, so the
		// identifier field always equals the record tag. For RTIRF that gives a fixed length of 5
		// and the single value "RTIRF". Renaming an ERegImportacao constant therefore changes the
		// tag expected in the imported text.
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.IDENTIFICADOR_REGISTRO, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, id.name().length(),
				new String[] { id.name() }, true));
		// All thirteen value fields are optional and share the same length 13 and "$" domain.
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.VALOR_JAN, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 13, new String[] { "$" }, false));
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.VALOR_FEV, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 13, new String[] { "$" }, false));
		linha.addCampo(new CampoArvoreImportacao(4, EAtributo.VALOR_MAR, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 13, new String[] { "$" }, false));
		linha.addCampo(new CampoArvoreImportacao(5, EAtributo.VALOR_ABR, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 13, new String[] { "$" }, false));
		linha.addCampo(new CampoArvoreImportacao(6, EAtributo.VALOR_MAI, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 13, new String[] { "$" }, false));
		linha.addCampo(new CampoArvoreImportacao(7, EAtributo.VALOR_JUN, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 13, new String[] { "$" }, false));
		linha.addCampo(new CampoArvoreImportacao(8, EAtributo.VALOR_JUL, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 13, new String[] { "$" }, false));
		linha.addCampo(new CampoArvoreImportacao(9, EAtributo.VALOR_AGO, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 13, new String[] { "$" }, false));
		linha.addCampo(new CampoArvoreImportacao(10, EAtributo.VALOR_SET, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 13, new String[] { "$" }, false));
		linha.addCampo(new CampoArvoreImportacao(11, EAtributo.VALOR_OUT, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 13, new String[] { "$" }, false));
		linha.addCampo(new CampoArvoreImportacao(12, EAtributo.VALOR_NOV, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 13, new String[] { "$" }, false));
		linha.addCampo(new CampoArvoreImportacao(13, EAtributo.VALOR_DEZ, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 13, new String[] { "$" }, false));
		// Field 14 holds the thirteenth value, so a monthly line has fourteen fields in all.
		linha.addCampo(new CampoArvoreImportacao(14, EAtributo.VALOR_13, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 13, new String[] { "$" }, false));

		getLinhas().add(linha);
	}

	/**
	 * Preenche as linhas com as possibilidades de valores anuais.
	 *
	 * @param id
	 * @param idPai
	 * @param filhos
	 */
	private void getLinhasValoresAno(final ERegImportacao id, final ERegImportacao idPai, final List<ERegImportacao> filhos) {
		// Cria linha e campos
		final LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);

		// The domain here does not depend on id. Every annual line lists the same three tokens,
		// and each is five characters long to match the fixed length. An annual record with
		// another name or length needs both the list and the length changed here.
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.IDENTIFICADOR_REGISTRO, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 5,
				new String[] { "RIL96", "RIPTS", "RIRSR" }, true));
		// An annual line has exactly one optional value after its identifier.
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.VALOR_ANUAL, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 13, new String[] { "$" }, false));
		getLinhas().add(linha);
	}

	/**
	 * Preenche as linhas da segunda camada da arvore, 'RIO'
	 *
	 * @param id
	 * @param idPai
	 * @param filhos
	 */
	private void getLinhasRIO(final ERegImportacao id, final ERegImportacao idPai, final List<ERegImportacao> filhos) {
		// Cria linha e campos
		final LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);

		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.IDENTIFICADOR_REGISTRO, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 3, new String[] { "RIO" },
				true));
		// Unlike the monthly columns, the RIO value is required.
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.RIO_VALOR_PAGO_ANO, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 13, new String[] { "$" },
				true));
		// The description is required, typed CE and limited to 60 characters.
		linha.addCampo(
				new CampoArvoreImportacao(3, EAtributo.RIO_DESC_REND_ISENTOS, EFormatoAtributo.CE, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 60, null, true));
		getLinhas().add(linha);
	}

	/**
	 * Preenche a linha com os campos de quantidades de meses de um determinado beneficiario
	 *
	 * @param id
	 * @param idPai
	 * @param filhos
	 */
	private void getLinhasQTMESES(final ERegImportacao id, final ERegImportacao idPai, final List<ERegImportacao> filhos) {
		// Cria linha e campos
		final LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);

		// This literal equals the enum name and its length of 7.
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.IDENTIFICADOR_REGISTRO, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 7,
				new String[] { "QTMESES" }, true));
		// Month counts are up to four digits, optional, and have no "$" entry, unlike the value
		// columns.
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.QTMESES_JAN, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 4, null, false));
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.QTMESES_FEV, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 4, null, false));
		linha.addCampo(new CampoArvoreImportacao(4, EAtributo.QTMESES_MAR, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 4, null, false));
		linha.addCampo(new CampoArvoreImportacao(5, EAtributo.QTMESES_ABR, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 4, null, false));
		linha.addCampo(new CampoArvoreImportacao(6, EAtributo.QTMESES_MAI, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 4, null, false));
		linha.addCampo(new CampoArvoreImportacao(7, EAtributo.QTMESES_JUN, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 4, null, false));
		linha.addCampo(new CampoArvoreImportacao(8, EAtributo.QTMESES_JUL, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 4, null, false));
		linha.addCampo(new CampoArvoreImportacao(9, EAtributo.QTMESES_AGO, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 4, null, false));
		linha.addCampo(new CampoArvoreImportacao(10, EAtributo.QTMESES_SET, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 4, null, false));
		linha.addCampo(new CampoArvoreImportacao(11, EAtributo.QTMESES_OUT, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 4, null, false));
		linha.addCampo(new CampoArvoreImportacao(12, EAtributo.QTMESES_NOV, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 4, null, false));
		linha.addCampo(new CampoArvoreImportacao(13, EAtributo.QTMESES_DEZ, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 4, null, false));

		getLinhas().add(linha);
	}

	/**
	 * Preenche as linhas da segunda camada da arvore, 'SCP'
	 *
	 * @param id
	 * @param idPai
	 * @param filhos
	 */
	private void getLinhasSCP(final ERegImportacao id, final ERegImportacao idPai, final List<ERegImportacao> filhos) {
		// Cria linha e campos
		final LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);

		// The SCP tag is three characters.
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.SCP_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 3, new String[] { "SCP" }, true));
		// The SCP is identified by a required 14-digit CNPJ.
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.SCP_CNPJ, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 14, null, true));
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.SCP_NOME, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 150, null, true));

		getLinhas().add(linha);
	}

	/**
	 * Preenche as linhas da segunda camada da arvore, 'BPFSCP'
	 *
	 * @param id
	 * @param idPai
	 * @param filhos
	 */
	private void getLinhasBPFSCP(final ERegImportacao id, final ERegImportacao idPai, final List<ERegImportacao> filhos) {
		// Cria linha e campos
		final LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);

		// BPFSCP and BPJSCP share the BSCP attributes and differ only in tag, NI length and name
		// length.
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.BSCP_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 6, new String[] { "BPFSCP" }, true));
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.BSCP_NI, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 11, null, true));
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.BSCP_NOME, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 60, null, true));
		// The percentage is optional, up to four digits.
		linha.addCampo(new CampoArvoreImportacao(4, EAtributo.BSCP_PERCENTUAL, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 4, null, false));

		getLinhas().add(linha);
	}

	/**
	 * Preenche as linhas da segunda camada da arvore, 'BPJSCP'
	 *
	 * @param id
	 * @param idPai
	 * @param filhos
	 */
	private void getLinhasBPJSCP(final ERegImportacao id, final ERegImportacao idPai, final List<ERegImportacao> filhos) {
		// Cria linha e campos
		final LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);

		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.BSCP_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 6, new String[] { "BPJSCP" }, true));
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.BSCP_NI, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 14, null, true));
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.BSCP_NOME, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 150, null, true));
		// The PJ line uses the same percentage field as the PF line.
		linha.addCampo(new CampoArvoreImportacao(4, EAtributo.BSCP_PERCENTUAL, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 4, null, false));

		getLinhas().add(linha);
	}

	/**
	 * Preenche as linhas da segunda camada da arvore, 'PSE'
	 *
	 * @param id
	 * @param idPai
	 * @param filhos
	 */
	private void getLinhasPSE(final ERegImportacao id, final ERegImportacao idPai, final List<ERegImportacao> filhos) {
		// Cria linha e campos
		final LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);

		// PSE carries only its tag. Its data is in the OPSE lines below it.
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.PSE_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 3, new String[] { "PSE" }, true));

		getLinhas().add(linha);
	}

	/**
	 * Preenche as linhas da segunda camada da arvore, 'OPSE'
	 *
	 * @param id
	 * @param idPai
	 * @param filhos
	 */
	private void getLinhasOPSE(final ERegImportacao id, final ERegImportacao idPai, final List<ERegImportacao> filhos) {
		// Cria linha e campos
		final LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);

		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.OPERADORA_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 4, new String[] { "OPSE" }, true));
		// The operator is identified by a required 14-digit CNPJ.
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.OPERADORA_CNPJ, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 14, null, true));
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.OPERADORA_NOME, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 150, null, true));
		// The operator's registration is optional, but when present it is fixed at 6 digits.
		linha.addCampo(new CampoArvoreImportacao(4, EAtributo.OPERADORA_REGISTRO_ANS, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 6, null, false));

		getLinhas().add(linha);
	}

	/**
	 * Preenche as linhas da segunda camada da arvore, 'TPSE'
	 *
	 * @param id
	 * @param idPai
	 * @param filhos
	 */
	private void getLinhasTPSE(final ERegImportacao id, final ERegImportacao idPai, final List<ERegImportacao> filhos) {
		// Cria linha e campos
		final LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);

		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.TITULAR_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 4, new String[] { "TPSE" }, true));
		// The holder's NI is a required 11-digit CPF.
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.TITULAR_NI, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 11, null, true));
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.TITULAR_NOME, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 60, null, true));
		// The holder value allows 9 characters, fewer than the 13 used on monthly lines. The
		// reimbursement and dependent values use the same 9.
		linha.addCampo(new CampoArvoreImportacao(4, EAtributo.TITULAR_VALOR, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 9, new String[] { "$" }, false));

		getLinhas().add(linha);
	}

	/**
	 * Preenche as linhas da segunda camada da arvore, 'RTPSE'
	 *
	 * @param id
	 * @param idPai
	 * @param filhos
	 */
	private void getLinhasRTPSE(final ERegImportacao id, final ERegImportacao idPai, final List<ERegImportacao> filhos) {
		// Cria linha e campos
		final LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);

		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.REEMBOLSO_TIT_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 5, new String[] { "RTPSE" }, true));
		// The reimbursement NI is variable up to 14, so it fits both an 11-digit CPF and a
		// 14-digit CNPJ.
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.REEMBOLSO_TIT_NI, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 14, null, true));
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.REEMBOLSO_TIT_NOME, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 150, null, true));
		// The current and prior reimbursement values are both optional.
		linha.addCampo(
				new CampoArvoreImportacao(4, EAtributo.REEMBOLSO_TIT_VALOR_ATUAL, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 9, new String[] { "$" }, false));
		linha.addCampo(new CampoArvoreImportacao(5, EAtributo.REEMBOLSO_TIT_VALOR_ANTERIOR, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 9,
				new String[] { "$" }, false));

		getLinhas().add(linha);
	}

	/**
	 * Preenche as linhas da segunda camada da arvore, 'DTPSE'
	 *
	 * @param id
	 * @param idPai
	 * @param filhos
	 */
	private void getLinhasDTPSE(final ERegImportacao id, final ERegImportacao idPai, final List<ERegImportacao> filhos) {
		// Cria linha e campos
		final LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);

		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.DEPENDENTE_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 5, new String[] { "DTPSE" }, true));
		// The dependent's CPF and birth date are optional, and the name is required.
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.DEPENDENTE_NI, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 11, null, false));
		linha.addCampo(
				new CampoArvoreImportacao(3, EAtributo.DEPENDENTE_DATA_NASCIMENTO, EFormatoAtributo.D, ETipoTamanhoAtributo.TAMANHO_FIXO, 8, null, false));
		linha.addCampo(new CampoArvoreImportacao(4, EAtributo.DEPENDENTE_NOME, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 60, null, true));
		// The dependent relationship code uses the same five-code domain as INFPA.
		linha.addCampo(new CampoArvoreImportacao(5, EAtributo.DEPENDENTE_CD_RELACAO_DEPENDENCIA, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 2,
				new String[] { ERelacaoDependencia.COMPANHEIRO.getCodigo(), ERelacaoDependencia.FILHO.getCodigo(), ERelacaoDependencia.ENTEADO.getCodigo(),
						ERelacaoDependencia.PAI_MAE.getCodigo(), ERelacaoDependencia.AGREGADO_OUTROS.getCodigo() },
				false));
		linha.addCampo(new CampoArvoreImportacao(6, EAtributo.DEPENDENTE_VALOR, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 9, new String[] { "$" }, false));

		getLinhas().add(linha);
	}

	/**
	 * Preenche as linhas da segunda camada da arvore, 'RDTPSE'
	 *
	 * @param id
	 * @param idPai
	 * @param filhos
	 */
	private void getLinhasRDTPSE(final ERegImportacao id, final ERegImportacao idPai, final List<ERegImportacao> filhos) {
		// Cria linha e campos
		final LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);

		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.REEMBOLSO_DEP_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 6, new String[] { "RDTPSE" },
				true));
		// As on RTPSE, this NI accepts up to 14 digits.
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.REEMBOLSO_DEP_NI, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 14, null, true));
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.REEMBOLSO_DEP_NOME, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 150, null, true));
		linha.addCampo(
				new CampoArvoreImportacao(4, EAtributo.REEMBOLSO_DEP_VALOR_ATUAL, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 9, new String[] { "$" }, false));
		linha.addCampo(new CampoArvoreImportacao(5, EAtributo.REEMBOLSO_DEP_VALOR_ANTERIOR, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 9,
				new String[] { "$" }, false));

		getLinhas().add(linha);
	}

	/**
	 * Preenche as linhas da segunda camada da arvore, 'RPDE'
	 *
	 * @param id
	 * @param idPai
	 * @param filhos
	 */
	private void getLinhasRPDE(final ERegImportacao id, final ERegImportacao idPai, final List<ERegImportacao> filhos) {
		// Cria linha e campos
		final LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);

		// RPDE carries only its tag. Beneficiaries follow as BRPDE children.
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.RPDE_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 4, new String[] { "RPDE" }, true));
		getLinhas().add(linha);
	}

	/**
	 * Preenche as linhas da segunda camada da arvore, 'BRPDE'
	 *
	 * @param id
	 * @param idPai
	 * @param filhos
	 */
	private void getLinhasBRPDE(final ERegImportacao id, final ERegImportacao idPai, final List<ERegImportacao> filhos) {
		// Cria linha e campos
		final LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);

		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.REM_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 5, new String[] { "BRPDE" }, true));
		// The beneficiary type is required and limited to 1 or 2.
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.REM_TIPO_BENEFICIARIO, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 1,
				new String[] { "1", "2" }, true));
		// The country code is up to three digits and required.
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.REM_PAIS, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 3, null, true));
		// The NIF is optional text of up to 30 characters.
		linha.addCampo(new CampoArvoreImportacao(4, EAtributo.REM_NIF, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 30, null, false));
		// Both NIF waiver flags are optional S/N fields.
		linha.addCampo(
				new CampoArvoreImportacao(5, EAtributo.REM_IN_BENEF_DISPENSA_NIF, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 1, new String[] { "S", "N" }, false));
		linha.addCampo(
				new CampoArvoreImportacao(6, EAtributo.REM_IN_PAIS_DISPENSA_NIF, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 1, new String[] { "S", "N" }, false));
		// The document number is variable up to 14 digits and optional.
		linha.addCampo(new CampoArvoreImportacao(7, EAtributo.REM_NUMERO_DOCUMENTO, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 14, null, false));
		// The name is required, up to 150 characters.
		linha.addCampo(new CampoArvoreImportacao(8, EAtributo.REM_NOME, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 150, null, true));
		// The source-to-beneficiary relationship is optional, but when present it is fixed at 3
		// digits.
		linha.addCampo(new CampoArvoreImportacao(9, EAtributo.REM_RELACAO_FONTE_BENEFICIARIO, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 3, null, false));
		// The address and telephone fields from 10 to 17 are all optional and typed CE.
		linha.addCampo(new CampoArvoreImportacao(10, EAtributo.REM_LOGRADOURO, EFormatoAtributo.CE, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 60, null, false));
		linha.addCampo(new CampoArvoreImportacao(11, EAtributo.REM_NUMERO, EFormatoAtributo.CE, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 6, null, false));
		linha.addCampo(new CampoArvoreImportacao(12, EAtributo.REM_COMPLEMENTO, EFormatoAtributo.CE, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 25, null, false));
		linha.addCampo(new CampoArvoreImportacao(13, EAtributo.REM_BAIRRO, EFormatoAtributo.CE, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 20, null, false));
		linha.addCampo(new CampoArvoreImportacao(14, EAtributo.REM_CAIXA_POSTAL, EFormatoAtributo.CE, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 10, null, false));
		linha.addCampo(new CampoArvoreImportacao(15, EAtributo.REM_CIDADE, EFormatoAtributo.CE, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 40, null, false));
		linha.addCampo(new CampoArvoreImportacao(16, EAtributo.REM_ESTADO, EFormatoAtributo.CE, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 40, null, false));
		linha.addCampo(new CampoArvoreImportacao(17, EAtributo.REM_TELEFONE, EFormatoAtributo.CE, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 15, null, false));

		getLinhas().add(linha);
	}

	/**
	 * Preenche as linhas da segunda camada da arvore, 'VRPDE'
	 *
	 * @param id
	 * @param idPai
	 * @param filhos
	 */
	private void getLinhasVRPDE(final ERegImportacao id, final ERegImportacao idPai, final List<ERegImportacao> filhos) {
		// Cria linha e campos
		final LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);

		// VRPDE has seven fields. The date, revenue code, income type, paid value and taxation
		// form are required.
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.REM_VAL_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 5, new String[] { "VRPDE" }, true));
		// The payment date is required, fixed at 8 and typed D.
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.REM_VAL_DATA, EFormatoAtributo.D, ETipoTamanhoAtributo.TAMANHO_FIXO, 8, null, true));
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.REM_VAL_CD_RECEITA, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 4, null, true));
		linha.addCampo(new CampoArvoreImportacao(4, EAtributo.REM_VAL_TP_RENDIMENTO, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 3, null, true));
		// The paid value is required. The withheld value that follows is optional.
		linha.addCampo(new CampoArvoreImportacao(5, EAtributo.REM_VAL_VL_PAGO, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 13, new String[] { "$" }, true));
		linha.addCampo(new CampoArvoreImportacao(6, EAtributo.REM_VAL_VL_IRRF, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 13, new String[] { "$" }, false));
		// The taxation form is fixed at 2 digits and required.
		linha.addCampo(new CampoArvoreImportacao(7, EAtributo.REM_VAL_FORMA_TRIB, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 2, null, true));

		getLinhas().add(linha);
	}

	/**
	 * Preenche as linhas da segunda camada da arvore, 'INF'
	 *
	 * @param id
	 * @param idPai
	 * @param filhos
	 */
	private void getLinhasINF(final ERegImportacao id, final ERegImportacao idPai, final List<ERegImportacao> filhos) {
		// Cria linha e campos
		final LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);

		// The INF tag is three characters.
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.INF_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 3, new String[] { "INF" }, true));
		// The CPF is required and fixed at 11 digits.
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.INF_CPF, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 11, null, true));
		// The complementary information is optional, up to 500 characters.
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.INF_INFORMACOES_COMPLEMENTARES, null, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 500, null, false));

		getLinhas().add(linha);
	}

	/**
	 * Preenche as linhas da segunda camada da arvore, 'FIMDIRF'
	 *
	 * @param id
	 * @param idPai
	 * @param filhos
	 */
	private void getLinhasFimDirf(final ERegImportacao id, final ERegImportacao idPai, final List<ERegImportacao> filhos) {
		// Cria linha e campos
		final LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);
		// The accepted token is the literal "FIMDirf", not the enum name FIMDIRF. This line cannot
		// switch to id.name() like the monthly lines without changing the accepted text. The
		// length of 7 must stay equal to the literal's length.
		linha.addCampo(
				new CampoArvoreImportacao(1, EAtributo.FIMDIRF_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 7, new String[] { "FIMDirf" }, true));
		getLinhas().add(linha);
	}
}
