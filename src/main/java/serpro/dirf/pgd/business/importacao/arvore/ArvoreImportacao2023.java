/*
 * Builds the table of record types an import file may contain, as an ordered list of
 * LinhaArvoreImportacao entries, each naming a record id, its parent id, the ids allowed beneath
 * it, and the positional fields the record carries. getArvoreImportacaoPF and
 * getArvoreImportacaoPJ build two variants of that tree: the first puts declarant data under
 * DECPF, the second under DECPJ and adds the FCI, PROC and VPEIM branches. Each private getLinhas
 * helper creates one entry, adds its fields and appends it to the inherited list returned by
 * getLinhas(), so the list order is exactly the call order, with DIRF first and FIMDIRF last. Many
 * ids, such as RTRT, are registered several times under different parents with identical fields,
 * so only the id together with its parent tells those entries apart.
 */
package serpro.dirf.pgd.business.importacao.arvore;

import java.util.Arrays;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.EFormatoAtributo;
import serpro.dirf.pgd.constant.ERegImportacao;
import serpro.dirf.pgd.constant.ERelacaoDependencia;
import serpro.dirf.pgd.constant.ETipoTamanhoAtributo;

@XmlRootElement
public class ArvoreImportacao2023 extends AbstractArvoreImportacao {

	/**
	 * Builds the DECPF variant of the tree. The three locals idPai, idPrincipal and filhos are
	 * reused for every entry, and each helper copies whatever they hold at the moment of the call.
	 * So every block must reassign each value that changed before calling: a stale filhos gives a
	 * record the previous record's children, and a stale idPai hangs it under the wrong parent,
	 * with no error. Entries are added parent before child, branch by branch: DIRF, RESPO, the
	 * DECPF subtree, then RRA, SCP, PSE, RPDE, INF, and finally FIMDIRF.
	 */
	@Override
	public final void getArvoreImportacaoPF() {

		/**
		* 1 - Nivel
		*/
		//Pai
		ERegImportacao idPai = null;
		//Obrigatório
		ERegImportacao idPrincipal = ERegImportacao.DIRF;
		//Possíveis Filhos
		List<ERegImportacao> filhos = Arrays.asList(ERegImportacao.RESPO, ERegImportacao.DECPF,
													ERegImportacao.RRA, ERegImportacao.SCP,
													ERegImportacao.PSE, ERegImportacao.RPDE,
													ERegImportacao.INF
													);
		// DIRF is the root entry. idPai is null and filhos names the seven branches that may
		// follow it. FIMDIRF is not in this list; it gets its own entry at the end, also with a
		// null parent.
		getLinhasDIRF(idPrincipal, idPai, filhos);

		/**
		 * 2 - Nivel
		 */
		idPai = ERegImportacao.DIRF;
		// RESPO is a leaf directly under DIRF, so filhos is reset to null. Without this reset
		// RESPO would receive DIRF's seven-entry child list as its own.
		idPrincipal = ERegImportacao.RESPO;
		filhos = null;
		getLinhasRESPO(idPrincipal, idPai, filhos);

		// idPai still holds DIRF from the RESPO block, which is why only filhos and idPrincipal
		// change before DECPF is registered with IDREC as its single allowed child.
		filhos = Arrays.asList(ERegImportacao.IDREC);
		idPrincipal = ERegImportacao.DECPF;
		getLinhasDECPF(idPrincipal, idPai, filhos);

		/**
		 * 3 - Nivel
		 */
		idPai = ERegImportacao.DECPF;
		// IDREC is registered here under DECPF, with BPFDEC and BPJDEC as children. The same id is
		// registered again further down under RRA with BPFRRA as its only child, so the two IDREC
		// entries share their fields and differ only in parent and child list.
		filhos = Arrays.asList(ERegImportacao.BPFDEC,
							   ERegImportacao.BPJDEC
				);
		idPrincipal = ERegImportacao.IDREC;

		getLinhasIDREC(idPrincipal, idPai, filhos);

		/**
		 * 4 - Nivel
		 */

		idPai = ERegImportacao.IDREC;
		// This is BPFDEC's list of allowed children: 31 ids. Every one of them gets its own entry
		// with BPFDEC as parent in the blocks below. RTPP, RTFA, ESPP, ESFA, RTPA and ESPA also
		// get a second entry under INFPC or INFPA, because those two group records are themselves
		// children of BPFDEC.
		filhos = Arrays.asList(ERegImportacao.RTRT,
							   ERegImportacao.RTPO,
							   ERegImportacao.RTDP,
				               ERegImportacao.RTDS,
				               ERegImportacao.RTIRF,
				               ERegImportacao.CJAC,
				               ERegImportacao.CJAA,
				               ERegImportacao.ESRT,
				               ERegImportacao.ESPO,
				               ERegImportacao.ESDP,
				               ERegImportacao.ESDS,
				               ERegImportacao.ESIR,
				               ERegImportacao.ESDJ,
				               ERegImportacao.INFPC,
				               ERegImportacao.RTPP,
				               ERegImportacao.RTFA,
				               ERegImportacao.RTEP,
				               ERegImportacao.RTSP,
				               ERegImportacao.ESPP,
				               ERegImportacao.ESFA,
				               ERegImportacao.ESEP,
				               ERegImportacao.ESSP,
				               ERegImportacao.INFPA,
				               ERegImportacao.RTPA,
				               ERegImportacao.ESPA,
				               ERegImportacao.RIDAC,
				               ERegImportacao.RIIRP,
				               ERegImportacao.RIAP,
				               ERegImportacao.RIP65,
				               ERegImportacao.RIO,
				               ERegImportacao.RIJMRE
				);
		// idPai still holds IDREC from the block above, so BPFDEC is registered as a child of
		// IDREC, together with the 31-id child list just assigned.
		idPrincipal = ERegImportacao.BPFDEC;
		getLinhasBPFDEC(idPrincipal, idPai, filhos);

		// From here idPai is BPFDEC and filhos is null, and both stay fixed for the 23 monthly
		// calls that run from RTRT down to ESSP. Each of those calls gets the same fourteen-field
		// layout from getLinhasValoresMes; only the identifier differs.
		idPai = ERegImportacao.BPFDEC;
		idPrincipal = ERegImportacao.RTRT;
		filhos = null;
		getLinhasValoresMes(idPrincipal,idPai, filhos);

		// These calls pass the id directly instead of going through idPrincipal. idPrincipal keeps
		// holding RTRT until the INFPC block reassigns it, but the entries come out the same
		// either way, because each helper uses only its arguments.
		getLinhasValoresMes(ERegImportacao.RTPO,idPai, filhos);
		getLinhasValoresMes(ERegImportacao.RTDP,idPai, filhos);
		getLinhasValoresMes(ERegImportacao.RTDS,idPai, filhos);
		getLinhasValoresMes(ERegImportacao.RTIRF,idPai, filhos);
		getLinhasValoresMes(ERegImportacao.CJAC,idPai, filhos);
		getLinhasValoresMes(ERegImportacao.CJAA,idPai, filhos);
		getLinhasValoresMes(ERegImportacao.ESRT,idPai, filhos);
		getLinhasValoresMes(ERegImportacao.ESPO,idPai, filhos);
		getLinhasValoresMes(ERegImportacao.ESDP,idPai, filhos);
		getLinhasValoresMes(ERegImportacao.ESDS,idPai, filhos);
		getLinhasValoresMes(ERegImportacao.ESIR,idPai, filhos);
		getLinhasValoresMes(ERegImportacao.ESDJ,idPai, filhos);
		getLinhasValoresMes(ERegImportacao.RTPA,idPai, filhos);
		getLinhasValoresMes(ERegImportacao.ESPA,idPai, filhos);
		getLinhasValoresMes(ERegImportacao.RTPP,idPai, filhos);
		getLinhasValoresMes(ERegImportacao.RTFA,idPai, filhos);
		getLinhasValoresMes(ERegImportacao.RTEP,idPai, filhos);
		getLinhasValoresMes(ERegImportacao.RTSP,idPai, filhos);
		getLinhasValoresMes(ERegImportacao.ESPP,idPai, filhos);
		getLinhasValoresMes(ERegImportacao.ESFA,idPai, filhos);
		getLinhasValoresMes(ERegImportacao.ESEP,idPai, filhos);
		getLinhasValoresMes(ERegImportacao.ESSP,idPai, filhos);

		// idPai is set to BPFDEC again although it already holds that value. INFPC is a group
		// record under BPFDEC whose children are four monthly records. In this builder INFPC
		// allows only RTPP, RTFA, ESPP and ESFA, while the DECPJ builder also lets it hold RTSP,
		// RTEP, ESSP and ESEP.
		idPai = ERegImportacao.BPFDEC;
		idPrincipal = ERegImportacao.INFPC;
		filhos = Arrays.asList(ERegImportacao.RTPP,
							   ERegImportacao.RTFA,
					           ERegImportacao.ESPP,
					           ERegImportacao.ESFA);
		getLinhasINFPC(idPrincipal, idPai, filhos);

		// RTPP, RTFA, ESPP and ESFA now get a second entry each, with INFPC as parent. Their first
		// entries, under BPFDEC, were created above, so each of these four ids has two entries
		// with identical fields and different parents.
		idPai = ERegImportacao.INFPC;
		filhos = null;
		idPrincipal = ERegImportacao.RTPP;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.RTFA;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.ESPP;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.ESFA;
		getLinhasValoresMes(idPrincipal, idPai, filhos);


		// INFPA follows the INFPC pattern. A group entry is added under BPFDEC with RTPA and ESPA
		// as children, and then both of those monthly records are registered again with INFPA as
		// parent.
		idPai = ERegImportacao.BPFDEC;
		idPrincipal = ERegImportacao.INFPA;
		filhos = Arrays.asList( ERegImportacao.RTPA,
                                ERegImportacao.ESPA);
		getLinhasINFPA(idPrincipal, idPai, filhos);

		idPai = ERegImportacao.INFPA;
		filhos = null;
		idPrincipal = ERegImportacao.RTPA;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.ESPA;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		// Back to BPFDEC as parent for the last group of its leaf children. filhos is already null
		// from the INFPA children block, and it stays null for RIDAC, RIIRP, RIAP, RIP65, RIJMRE
		// and RIO.
		idPai = ERegImportacao.BPFDEC;
		filhos = null;
		idPrincipal = ERegImportacao.RIDAC;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.RIIRP;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.RIAP;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.RIP65;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.RIJMRE;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		// RIO is the one child in this group with its own layout. getLinhasRIO gives it an
		// identifier, one annual amount and a description, instead of twelve monthly values plus a
		// thirteenth.
		idPrincipal = ERegImportacao.RIO;
		getLinhasRIO(idPrincipal, idPai, filhos);


		// BPJDEC is IDREC's second child and allows only RTRT and RTIRF. idPai is moved back up
		// from BPFDEC to IDREC for it, and those two monthly ids are then registered once more
		// with BPJDEC as parent.
		idPai = ERegImportacao.IDREC;
		filhos = Arrays.asList(ERegImportacao.RTRT,
                               ERegImportacao.RTIRF);
		idPrincipal = ERegImportacao.BPJDEC;
		getLinhasBPJDEC(idPrincipal, idPai, filhos);

		idPai = ERegImportacao.BPJDEC;
		filhos = null;
		idPrincipal = ERegImportacao.RTRT;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.RTIRF;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		/**
		 * 2 - Nivel
		 */
		idPai = ERegImportacao.DIRF;
		// Second DIRF branch. RRA gets its own subtree: RRA, then IDREC registered a second time
		// under RRA, then BPFRRA. IDREC here allows BPFRRA only, so this branch has no BPJ-style
		// beneficiary record.
		idPrincipal = ERegImportacao.RRA;

		filhos = Arrays.asList(ERegImportacao.IDREC	);
		getLinhasRRA(idPrincipal, idPai, filhos);

		/**
		 * 3 - Nivel
		 */

		idPai = ERegImportacao.RRA;
		idPrincipal = ERegImportacao.IDREC;

		filhos = Arrays.asList(ERegImportacao.BPFRRA);
		getLinhasIDREC(idPrincipal, idPai, filhos);

		/**
		 * 4 - Nivel
		 */

		idPai = ERegImportacao.IDREC;
		// BPFRRA allows eight child ids, and each gets an entry under it below. Among them, INFPA
		// is a group whose only child here is RTPA, while under BPFDEC it allows RTPA and ESPA.
		idPrincipal = ERegImportacao.BPFRRA;
		filhos = Arrays.asList( ERegImportacao.RTRT,
                                ERegImportacao.RTPO,
                                ERegImportacao.RTIRF,
                                ERegImportacao.DAJUD,
                                ERegImportacao.QTMESES,
                                ERegImportacao.INFPA,
                                ERegImportacao.RTPA,
                                ERegImportacao.RIJMRE
		);

		getLinhasBPFRRA(idPrincipal, idPai, filhos);

		idPai = ERegImportacao.BPFRRA;
		filhos = null;
		idPrincipal = ERegImportacao.RTRT;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.RTPO;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.RTIRF;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.DAJUD;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		// QTMESES uses its own helper. It gets twelve monthly fields of up to four digits and no
		// thirteenth column, unlike the fourteen-field layout of the monetary monthly records.
		idPrincipal = ERegImportacao.QTMESES;
		getLinhasQTMESES(idPrincipal, idPai, filhos);


		// RTPA is registered directly under BPFRRA here, and again under INFPA a few calls later.
		// That matches its presence in both BPFRRA's and INFPA's child lists.
		idPrincipal = ERegImportacao.RTPA;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPai = ERegImportacao.BPFRRA;
		idPrincipal = ERegImportacao.INFPA;
		filhos = Arrays.asList(ERegImportacao.RTPA);

		getLinhasINFPA(idPrincipal,idPai, filhos);

		idPai = ERegImportacao.INFPA;
		idPrincipal = ERegImportacao.RTPA;
		// filhos is passed as a literal null. The variable still holds INFPA's one-element list
		// [RTPA], so passing it would make this RTPA entry list RTPA as its own child.
		getLinhasValoresMes(idPrincipal,idPai, null);

		idPai = ERegImportacao.BPFRRA;
		idPrincipal = ERegImportacao.RIJMRE;
		// RIJMRE is the last BPFRRA child. idPai has to be reset from INFPA back to BPFRRA first,
		// otherwise RIJMRE would be attached to the INFPA group.
		getLinhasValoresMes(idPrincipal,idPai, null);

		/**
		 * 2 - Nivel
		 */
		idPai = ERegImportacao.DIRF;
		// SCP allows two beneficiary records, BPFSCP and BPJSCP. Each of them has a single monthly
		// child, RISCP, so RISCP ends up with two entries in this branch.
		idPrincipal = ERegImportacao.SCP;

		filhos = Arrays.asList(
				               ERegImportacao.BPFSCP,
				               ERegImportacao.BPJSCP
				              );
		getLinhasSCP(idPrincipal, idPai, filhos);

		/**
		 * 3 - Nivel
		 */
		idPai = ERegImportacao.SCP;
		idPrincipal = ERegImportacao.BPFSCP;
		filhos = Arrays.asList(ERegImportacao.RISCP);

		getLinhasBPFSCP(idPrincipal, idPai, filhos);
		// The parent argument is idPrincipal, which holds BPFSCP at this point, so RISCP is
		// attached to the beneficiary record just registered. The matching call after BPJSCP
		// attaches a second RISCP entry to BPJSCP. Here, and in the RRA branch, filhos is a
		// literal null because the variable still holds [RISCP].
		getLinhasValoresMes(ERegImportacao.RISCP,idPrincipal, null);


		idPai = ERegImportacao.SCP;
		idPrincipal = ERegImportacao.BPJSCP;
		filhos = Arrays.asList(ERegImportacao.RISCP);
		getLinhasBPJSCP(idPrincipal, idPai, filhos);
		getLinhasValoresMes(ERegImportacao.RISCP,idPrincipal, null);

		/**
		 * 2 - Nivel
		 */
		idPai = ERegImportacao.DIRF;
		// PSE is the deepest branch, with six levels: PSE, then OPSE, then TPSE, then RTPSE and
		// DTPSE side by side under TPSE, and finally RDTPSE under DTPSE. PSE itself carries only
		// its identifier field.
		idPrincipal = ERegImportacao.PSE;

		filhos = Arrays.asList(ERegImportacao.OPSE
							  );

		getLinhasPSE(idPrincipal, idPai, filhos);


		/**
		 * 3 - Nivel
		 */
		idPai = ERegImportacao.PSE;
		idPrincipal = ERegImportacao.OPSE;
		filhos = Arrays.asList(ERegImportacao.TPSE);

		getLinhasOPSE(idPrincipal, idPai, filhos);


		/**
		 * 4 - Nivel
		 */
		idPai = ERegImportacao.OPSE;
		idPrincipal = ERegImportacao.TPSE;
		filhos = Arrays.asList(ERegImportacao.RTPSE,
							   ERegImportacao.DTPSE);
		getLinhasTPSE(idPrincipal, idPai, filhos);

		/**
		 * 5 - Nivel
		 */
		idPai = ERegImportacao.TPSE;
		// RTPSE and DTPSE are siblings: both get TPSE as parent, which is why both blocks are
		// labelled as level 5. RTPSE is a leaf, while DTPSE allows RDTPSE beneath it.
		idPrincipal = ERegImportacao.RTPSE;
		filhos = null;
		getLinhasRTPSE(idPrincipal, idPai, filhos);

		/**
		 * 5 - Nivel
		 */
		idPai = ERegImportacao.TPSE;
		idPrincipal = ERegImportacao.DTPSE;
		filhos = Arrays.asList(ERegImportacao.RDTPSE);
		getLinhasDTPSE(idPrincipal, idPai, filhos);

		/**
		 * 6 - Nivel
		 */
		idPai = ERegImportacao.DTPSE;
		idPrincipal = ERegImportacao.RDTPSE;
		filhos = null;
		getLinhasRDTPSE(idPrincipal, idPai, filhos);


		/**
		 * 2 - Nivel
		 */
		idPai = ERegImportacao.DIRF;
		// RPDE carries only its identifier. The data of this branch lives in BRPDE, which has
		// seventeen fields, and in VRPDE beneath BRPDE, which has seven.
		idPrincipal = ERegImportacao.RPDE;

		filhos = Arrays.asList(ERegImportacao.BRPDE);

		getLinhasRPDE(idPrincipal, idPai, filhos);


		/**
		 * 3 - Nivel
		 */
		idPai = ERegImportacao.RPDE;
		idPrincipal = ERegImportacao.BRPDE;
		filhos = Arrays.asList(ERegImportacao.VRPDE);

		getLinhasBRPDE(idPrincipal, idPai, filhos);

		/**
		 * 4 - Nivel
		 */
		idPai = ERegImportacao.BRPDE;
		idPrincipal = ERegImportacao.VRPDE;
		filhos = null;
		getLinhasVRPDE(idPrincipal, idPai, filhos);


		/**
		 * 2 - Nivel
		 */
		idPai = ERegImportacao.DIRF;
		// INF is a leaf directly under DIRF and the last branch named in DIRF's child list. filhos
		// is reset to null so that it does not inherit RPDE's list.
		idPrincipal = ERegImportacao.INF;

		filhos = null;

		getLinhasINF(idPrincipal, idPai, filhos);

		/**
		 * Fim-Dirf
		 */
		idPai = null;
		// FIMDIRF is registered with a null parent, like DIRF. The tree therefore has two
		// parentless entries, and this one is appended last, after every branch.
		idPrincipal = ERegImportacao.FIMDIRF;

		filhos = null;

		getLinhasFimDirf(idPrincipal, idPai, filhos);

	}

	/**
	 * Pessoa Jurídica
	 */

	@Override
	public final void getArvoreImportacaoPJ() {
		/**
		 * 1 - Nivel
		 */
		//Pai
		ERegImportacao idPai = null;
		//Obrigatório
		ERegImportacao idPrincipal = ERegImportacao.DIRF;
		//Possíveis Filhos
		List<ERegImportacao> filhos = Arrays.asList(ERegImportacao.RESPO, 
													ERegImportacao.DECPJ,
													ERegImportacao.FCI, ERegImportacao.PROC,
													ERegImportacao.RRA, ERegImportacao.SCP,
													ERegImportacao.PSE, ERegImportacao.RPDE,
													ERegImportacao.INF
													);
		// Root of the DECPJ variant. It has nine allowed children instead of seven: DECPJ takes
		// the place of DECPF, and FCI and PROC are added ahead of the RRA, SCP, PSE, RPDE and INF
		// branches shared with the other builder.
		getLinhasDIRF(idPrincipal, idPai, filhos);

		/**
		 * 2 - Nivel
		 */
		idPai      = ERegImportacao.DIRF;
		idPrincipal = ERegImportacao.RESPO;
		filhos = null;
		getLinhasRESPO(idPrincipal, idPai, filhos);

		filhos = Arrays.asList(ERegImportacao.IDREC);
		idPrincipal = ERegImportacao.DECPJ;
		// DECPJ allows only IDREC, and that IDREC then allows the same BPFDEC and BPJDEC pair as
		// under DECPF. idPai still holds DIRF from the RESPO block, as in the other builder.
		getLinhasDECPJ(idPrincipal, idPai, filhos);

		/**
		 * 3 - Nivel
		 */
		idPai = ERegImportacao.DECPJ;
		filhos = Arrays.asList(ERegImportacao.BPFDEC,
                               ERegImportacao.BPJDEC);

		idPrincipal = ERegImportacao.IDREC;
		getLinhasIDREC(idPrincipal, idPai, filhos);

		/**
		 * 4 - Nivel
		 */

		idPai = ERegImportacao.IDREC;
		// BPFDEC's child list here has 37 ids, six more than in the DECPF builder: RIMOG, RIBMR,
		// RICAP, RIL96, RIPTS and RIRPC. Each of the 37 is registered under BPFDEC below, and the
		// eight INFPC children and two INFPA children are registered a second time under their
		// group.
		filhos = Arrays.asList(ERegImportacao.RTRT,
                               ERegImportacao.RTPO,
                               ERegImportacao.RTDP,
                               ERegImportacao.RTDS,
                               ERegImportacao.RTIRF,
                               ERegImportacao.CJAC,
                               ERegImportacao.CJAA,
                               ERegImportacao.ESRT,
                               ERegImportacao.ESPO,
                               ERegImportacao.ESDP,
                               ERegImportacao.ESDS,
                               ERegImportacao.ESIR,
                               ERegImportacao.ESDJ,
                               ERegImportacao.INFPC,
                               ERegImportacao.RTPP,
                               ERegImportacao.RTFA,
                               ERegImportacao.RTEP,
                               ERegImportacao.RTSP,
                               ERegImportacao.ESPP,
                               ERegImportacao.ESFA,
                               ERegImportacao.ESEP,
                               ERegImportacao.ESSP,
                               ERegImportacao.INFPA,
                               ERegImportacao.RTPA,
                               ERegImportacao.ESPA,
                               ERegImportacao.RIDAC,
                               ERegImportacao.RIIRP,
                               ERegImportacao.RIAP,
                               ERegImportacao.RIMOG,
                               ERegImportacao.RIP65,
                               ERegImportacao.RIBMR,
                               ERegImportacao.RICAP,
                               ERegImportacao.RIL96,
                               ERegImportacao.RIPTS,
                               ERegImportacao.RIO,
                               ERegImportacao.RIJMRE,
                               ERegImportacao.RIRPC
				);
		idPrincipal = ERegImportacao.BPFDEC;
		getLinhasBPFDEC(idPrincipal, idPai, filhos);

		// These are the same 23 monthly children as in the DECPF builder, registered under BPFDEC
		// with null filhos. Here each id is assigned through idPrincipal before its call rather
		// than passed directly.
		idPai = ERegImportacao.BPFDEC;
		idPrincipal = ERegImportacao.RTRT;
		filhos = null;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.RTPO;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.RTDP;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.RTDS;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.RTIRF;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.CJAC;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.CJAA;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.ESRT;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.ESPO;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.ESDP;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.ESDS;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.ESIR;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.ESDJ;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.RTPA;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.ESPA;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.RTPP;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.RTFA;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.RTEP;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.RTSP;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.ESPP;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.ESFA;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.ESEP;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.ESSP;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPai = ERegImportacao.BPFDEC;
		idPrincipal = ERegImportacao.INFPC;
		// INFPC here allows eight monthly ids, twice as many as in the DECPF builder. All eight
		// are then registered under INFPC, in addition to their entries directly under BPFDEC.
		filhos = Arrays.asList(ERegImportacao.RTPP,
                               ERegImportacao.RTFA,
                               ERegImportacao.RTSP,
                               ERegImportacao.RTEP,
                               ERegImportacao.ESPP,
                               ERegImportacao.ESFA,
                               ERegImportacao.ESSP,
                               ERegImportacao.ESEP);
		getLinhasINFPC(idPrincipal, idPai, filhos);

		idPai = ERegImportacao.INFPC;
		filhos = null;
		idPrincipal = ERegImportacao.RTPP;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.RTFA;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.RTSP;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.RTEP;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.ESPP;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.ESFA;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.ESSP;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.ESEP;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPai = ERegImportacao.BPFDEC;
		idPrincipal = ERegImportacao.INFPA;
		filhos = Arrays.asList(ERegImportacao.RTPA,
                               ERegImportacao.ESPA);
		getLinhasINFPA(idPrincipal, idPai, filhos);

		idPai = ERegImportacao.INFPA;
		filhos = null;
		idPrincipal = ERegImportacao.RTPA;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.ESPA;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		// filhos is already null from the INFPA children block. idPai returns to BPFDEC for the
		// remaining leaves, which mix monthly, annual and RIO layouts.
		idPai = ERegImportacao.BPFDEC;
		filhos = null;
		idPrincipal = ERegImportacao.RIDAC;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.RIIRP;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.RIAP;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.RIMOG;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.RIP65;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.RIBMR;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.RICAP;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		// RIL96 and RIPTS are single-amount records. getLinhasValoresAno gives them a
		// five-character identifier and one annual value instead of thirteen value columns. Both
		// names are among the three literals that helper accepts.
		idPrincipal = ERegImportacao.RIL96;
		getLinhasValoresAno(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.RIPTS;
		getLinhasValoresAno	(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.RIO;
		getLinhasRIO(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.RIJMRE;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.RIRPC;
		getLinhasValoresMes(idPrincipal, idPai, filhos);


		idPai = ERegImportacao.IDREC;
		filhos = Arrays.asList(ERegImportacao.RTRT,
                               ERegImportacao.RTIRF);
		idPrincipal = ERegImportacao.BPJDEC;
		getLinhasBPJDEC(idPrincipal, idPai, filhos);

		idPai = ERegImportacao.BPJDEC;
		filhos = null;
		idPrincipal = ERegImportacao.RTRT;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.RTIRF;
		getLinhasValoresMes(idPrincipal, idPai, filhos);


		// VPEIM is placed under DECPJ, so idPai jumps from BPJDEC back up two levels. It has two
		// monthly children, RIMUN and RISEN, which are registered beneath it right after.
		idPai = ERegImportacao.DECPJ;
		filhos = Arrays.asList(ERegImportacao.RIMUN,
                               ERegImportacao.RISEN);
		idPrincipal = ERegImportacao.VPEIM;
		getLinhasVPEIM(idPrincipal, idPai, filhos);

		idPai = ERegImportacao.VPEIM;
		filhos = null;
		idPrincipal = ERegImportacao.RIMUN;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.RISEN;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		/**
		 * 2 - Nivel
		 */

		idPai = ERegImportacao.DIRF;
		// FCI branch. FCI sits under DIRF, IDREC is registered again with FCI as parent, and that
		// IDREC allows BPFFCI and BPJFCI.
		filhos = Arrays.asList(ERegImportacao.IDREC);
		idPrincipal = ERegImportacao.FCI;
		getLinhasFCI(idPrincipal, idPai, filhos);

		idPai = ERegImportacao.FCI;
		filhos = Arrays.asList(ERegImportacao.BPFFCI,
                               ERegImportacao.BPJFCI);
		idPrincipal = ERegImportacao.IDREC;
		getLinhasIDREC(idPrincipal, idPai, filhos);

		/**
		 * 4 - Nivel
		 */

		idPai = ERegImportacao.IDREC;
		// BPFFCI allows eleven ids, all of which also appear in BPFDEC's list in this builder. Ten
		// of them use the monthly layout; RIO keeps its own three-field layout.
		filhos = Arrays.asList(ERegImportacao.RTRT,
                               ERegImportacao.RTIRF,
                               ERegImportacao.CJAC,
                               ERegImportacao.CJAA,
                               ERegImportacao.ESRT,
                               ERegImportacao.ESIR,
                               ERegImportacao.ESDJ,
                               ERegImportacao.RIMOG,
                               ERegImportacao.RIP65,
                               ERegImportacao.RICAP,
                               ERegImportacao.RIO
		);
		idPrincipal = ERegImportacao.BPFFCI;
		getLinhasBPFFCI(idPrincipal, idPai, filhos);

		// Each block below sets idPai to BPFFCI again although the value never changes in between.
		// filhos stays null from here through RIO, so every BPFFCI child is a leaf.
		idPai = ERegImportacao.BPFFCI;
		idPrincipal = ERegImportacao.RTRT;
		filhos = null;
		getLinhasValoresMes(idPrincipal,idPai, filhos);

		idPai = ERegImportacao.BPFFCI;
		idPrincipal = ERegImportacao.RTIRF;
		getLinhasValoresMes(idPrincipal,idPai, filhos);

		idPai = ERegImportacao.BPFFCI;
		idPrincipal = ERegImportacao.CJAC;
		getLinhasValoresMes(idPrincipal,idPai, filhos);

		idPai = ERegImportacao.BPFFCI;
		idPrincipal = ERegImportacao.CJAA;
		getLinhasValoresMes(idPrincipal,idPai, filhos);

		idPai = ERegImportacao.BPFFCI;
		idPrincipal = ERegImportacao.ESRT;
		getLinhasValoresMes(idPrincipal,idPai, filhos);


		idPai = ERegImportacao.BPFFCI;
		idPrincipal = ERegImportacao.ESIR;
		getLinhasValoresMes(idPrincipal,idPai, filhos);


		idPai = ERegImportacao.BPFFCI;
		idPrincipal = ERegImportacao.ESDJ;
		getLinhasValoresMes(idPrincipal,idPai, filhos);


		idPai = ERegImportacao.BPFFCI;
		idPrincipal = ERegImportacao.RIMOG;
		getLinhasValoresMes(idPrincipal,idPai, filhos);


		idPai = ERegImportacao.BPFFCI;
		idPrincipal = ERegImportacao.RIP65;
		getLinhasValoresMes(idPrincipal,idPai, filhos);


		idPai = ERegImportacao.BPFFCI;
		idPrincipal = ERegImportacao.RICAP;
		getLinhasValoresMes(idPrincipal,idPai, filhos);


		idPai = ERegImportacao.BPFFCI;
		idPrincipal = ERegImportacao.RIO;
		getLinhasRIO(idPrincipal,idPai, filhos);

		// BPJFCI, like BPJDEC, allows only RTRT and RTIRF. Both are registered again with BPJFCI
		// as parent.
		idPai = ERegImportacao.IDREC;
		filhos = Arrays.asList(ERegImportacao.RTRT,
                               ERegImportacao.RTIRF);
		idPrincipal = ERegImportacao.BPJFCI;
		getLinhasBPJFCI(idPrincipal, idPai, filhos);

		idPai = ERegImportacao.BPJFCI;
		filhos = null;
		idPrincipal = ERegImportacao.RTRT;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.RTIRF;
		getLinhasValoresMes(idPrincipal, idPai, filhos);




		/**
		 * 2 - Nivel
		 */
		idPai = ERegImportacao.DIRF;
		// PROC branch, built like FCI. PROC sits under DIRF, IDREC is registered once more with
		// PROC as parent, and that IDREC allows BPFPROC and BPJPROC.
		filhos = Arrays.asList(ERegImportacao.IDREC);
		idPrincipal = ERegImportacao.PROC;
		getLinhasPROC(idPrincipal, idPai, filhos);


		idPai = ERegImportacao.PROC;
		filhos = Arrays.asList(ERegImportacao.BPFPROC,
                               ERegImportacao.BPJPROC);
		idPrincipal = ERegImportacao.IDREC;
		getLinhasIDREC(idPrincipal, idPai, filhos);

		/**
		 * 4 - Nivel
		 */

		idPai = ERegImportacao.IDREC;
		// BPFPROC allows 24 ids and has no INFPC or INFPA group. So RTPP, RTFA, RTSP, RTPA, ESPA
		// and the other such records hang directly under BPFPROC. RIRSR is the one annual record
		// in the list; the rest use the monthly layout.
		filhos = Arrays.asList(ERegImportacao.RTRT,
                               ERegImportacao.RTPO,
                               ERegImportacao.RTDP,
                               ERegImportacao.RTDS,
                               ERegImportacao.RTIRF,
                               ERegImportacao.CJAC,
                               ERegImportacao.CJAA,
                               ERegImportacao.ESRT,
                               ERegImportacao.ESPO,
                               ERegImportacao.ESDP,
                               ERegImportacao.ESDS,
                               ERegImportacao.ESIR,
                               ERegImportacao.ESDJ,
                               ERegImportacao.RTPA,
                               ERegImportacao.ESPA,
                               ERegImportacao.RTPP,
                               ERegImportacao.RTFA,
                               ERegImportacao.RTSP,
                               ERegImportacao.ESPP,
                               ERegImportacao.ESFA,
                               ERegImportacao.ESSP,
                               ERegImportacao.RIMOG,
                               ERegImportacao.RIRSR,
                               ERegImportacao.RIJMRE);
		idPrincipal = ERegImportacao.BPFPROC;
		getLinhasBPFPROC(idPrincipal, idPai, filhos);

		idPai = ERegImportacao.BPFPROC;
		idPrincipal = ERegImportacao.RTRT;
		filhos = null;
		getLinhasValoresMes(idPrincipal,idPai, filhos);

		idPrincipal = ERegImportacao.RTPO;
		getLinhasValoresMes(idPrincipal,idPai, filhos);

		idPrincipal = ERegImportacao.RTDP;
		getLinhasValoresMes(idPrincipal,idPai, filhos);

		idPrincipal = ERegImportacao.RTDS;
		getLinhasValoresMes(idPrincipal,idPai, filhos);

		idPrincipal = ERegImportacao.RTIRF;
		getLinhasValoresMes(idPrincipal,idPai, filhos);

		idPrincipal = ERegImportacao.CJAC;
		getLinhasValoresMes(idPrincipal,idPai, filhos);

		idPrincipal = ERegImportacao.CJAA;
		getLinhasValoresMes(idPrincipal,idPai, filhos);

		idPrincipal = ERegImportacao.ESRT;
		getLinhasValoresMes(idPrincipal,idPai, filhos);

		idPrincipal = ERegImportacao.ESPO;
		getLinhasValoresMes(idPrincipal,idPai, filhos);

		idPrincipal = ERegImportacao.ESDP;
		getLinhasValoresMes(idPrincipal,idPai, filhos);

		idPrincipal = ERegImportacao.ESDS;
		getLinhasValoresMes(idPrincipal,idPai, filhos);

		idPrincipal = ERegImportacao.ESIR;
		getLinhasValoresMes(idPrincipal,idPai, filhos);

		idPrincipal = ERegImportacao.ESDJ;
		getLinhasValoresMes(idPrincipal,idPai, filhos);

		idPrincipal = ERegImportacao.RTPA;
		getLinhasValoresMes(idPrincipal,idPai, filhos);

		idPrincipal = ERegImportacao.ESPA;
		getLinhasValoresMes(idPrincipal,idPai, filhos);

		idPrincipal = ERegImportacao.RTPP;
		getLinhasValoresMes(idPrincipal,idPai, filhos);

		idPrincipal = ERegImportacao.RTFA;
		getLinhasValoresMes(idPrincipal,idPai, filhos);

		idPrincipal = ERegImportacao.RTSP;
		getLinhasValoresMes(idPrincipal,idPai, filhos);

		idPrincipal = ERegImportacao.ESPP;
		getLinhasValoresMes(idPrincipal,idPai, filhos);

		idPrincipal = ERegImportacao.ESFA;
		getLinhasValoresMes(idPrincipal,idPai, filhos);

		idPrincipal = ERegImportacao.ESSP;
		getLinhasValoresMes(idPrincipal,idPai, filhos);

		idPrincipal = ERegImportacao.RIMOG;
		getLinhasValoresMes(idPrincipal,idPai, filhos);


		// RIRSR uses the annual layout. It is the third of the three literals getLinhasValoresAno
		// accepts, and it is registered under both BPFPROC and BPJPROC.
		idPrincipal = ERegImportacao.RIRSR;
		getLinhasValoresAno(idPrincipal,idPai, filhos);

		idPrincipal = ERegImportacao.RIJMRE;
		getLinhasValoresMes(idPrincipal,idPai, filhos);



		idPai = ERegImportacao.IDREC;
		// BPJPROC adds RIRSR to the RTRT and RTIRF pair that the other BPJ-style records allow.
		// All three are registered under it below.
		filhos = Arrays.asList(ERegImportacao.RTRT,
                               ERegImportacao.RTIRF,
                               ERegImportacao.RIRSR);
		idPrincipal = ERegImportacao.BPJPROC;
		getLinhasBPJPROC(idPrincipal, idPai, filhos);

		idPai = ERegImportacao.BPJPROC;
		filhos = null;
		idPrincipal = ERegImportacao.RTRT;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.RTIRF;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.RIRSR;
		getLinhasValoresAno(idPrincipal, idPai, filhos);


		/**
		 * 2 - Nivel
		 */
		idPai = ERegImportacao.DIRF;
		// From here the RRA, SCP, PSE, RPDE, INF and FIMDIRF entries repeat those of the DECPF
		// builder. The one difference is BPFRRA's child list, which also contains RIMOG and RIP65.
		idPrincipal = ERegImportacao.RRA;

		filhos = Arrays.asList(ERegImportacao.IDREC	);
		getLinhasRRA(idPrincipal, idPai, filhos);

		/**
		 * 3 - Nivel
		 */

		idPai = ERegImportacao.RRA;
		idPrincipal = ERegImportacao.IDREC;

		filhos = Arrays.asList(ERegImportacao.BPFRRA);
		getLinhasIDREC(idPrincipal, idPai, filhos);

		/**
		 * 4 - Nivel
		 */

		idPai = ERegImportacao.IDREC;
		idPrincipal = ERegImportacao.BPFRRA;
		// BPFRRA allows ten ids here: the eight allowed in the DECPF builder plus RIMOG and RIP65.
		// Each is registered under BPFRRA below, and RTPA once more under the INFPA group.
		filhos = Arrays.asList(ERegImportacao.RTRT,
                               ERegImportacao.RTPO,
                               ERegImportacao.RTIRF,
                               ERegImportacao.RIMOG,
                               ERegImportacao.RIP65,
                               ERegImportacao.DAJUD,
                               ERegImportacao.QTMESES,
                               ERegImportacao.INFPA,
                               ERegImportacao.RTPA,
                               ERegImportacao.RIJMRE
		);

		getLinhasBPFRRA(idPrincipal, idPai, filhos);

		idPai = ERegImportacao.BPFRRA;
		filhos = null;
		idPrincipal = ERegImportacao.RTRT;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.RTPO;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.RTIRF;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.RIMOG;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.RIP65;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.DAJUD;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPrincipal = ERegImportacao.QTMESES;
		getLinhasQTMESES(idPrincipal, idPai, filhos);


		idPrincipal = ERegImportacao.RTPA;
		getLinhasValoresMes(idPrincipal, idPai, filhos);

		idPai = ERegImportacao.BPFRRA;
		idPrincipal = ERegImportacao.INFPA;
		filhos = Arrays.asList(ERegImportacao.RTPA);

		getLinhasINFPA(idPrincipal,idPai, filhos);

		idPai = ERegImportacao.INFPA;
		idPrincipal = ERegImportacao.RTPA;
		// Literal null for the same reason as in the DECPF builder: filhos still holds INFPA's
		// list [RTPA].
		getLinhasValoresMes(idPrincipal,idPai, null);

		idPai = ERegImportacao.BPFRRA;
		idPrincipal = ERegImportacao.RIJMRE;
		getLinhasValoresMes(idPrincipal,idPai, null);


		/**
		 * 2 - Nivel
		 */
		idPai = ERegImportacao.DIRF;
		idPrincipal = ERegImportacao.SCP;

		filhos = Arrays.asList(
                               ERegImportacao.BPFSCP,
                               ERegImportacao.BPJSCP
		);
		getLinhasSCP(idPrincipal, idPai, filhos);

		/**
		 * 3 - Nivel
		 */
		idPai = ERegImportacao.SCP;
		idPrincipal = ERegImportacao.BPFSCP;
		filhos = Arrays.asList(ERegImportacao.RISCP);

		getLinhasBPFSCP(idPrincipal, idPai, filhos);
		// The parent is idPrincipal, which holds BPFSCP here, so this RISCP entry belongs to
		// BPFSCP. The call after BPJSCP does the same for BPJSCP.
		getLinhasValoresMes(ERegImportacao.RISCP,idPrincipal, null);


		idPai = ERegImportacao.SCP;
		idPrincipal = ERegImportacao.BPJSCP;
		filhos = Arrays.asList(ERegImportacao.RISCP);
		getLinhasBPJSCP(idPrincipal, idPai, filhos);
		getLinhasValoresMes(ERegImportacao.RISCP,idPrincipal, null);

		/**
		 * 2 - Nivel
		 */
		idPai = ERegImportacao.DIRF;
		idPrincipal = ERegImportacao.PSE;

		filhos = Arrays.asList(ERegImportacao.OPSE
		);

		getLinhasPSE(idPrincipal, idPai, filhos);


		/**
		 * 3 - Nivel
		 */
		idPai = ERegImportacao.PSE;
		idPrincipal = ERegImportacao.OPSE;
		filhos = Arrays.asList(ERegImportacao.TPSE);

		getLinhasOPSE(idPrincipal, idPai, filhos);


		/**
		 * 4 - Nivel
		 */
		idPai = ERegImportacao.OPSE;
		idPrincipal = ERegImportacao.TPSE;
		filhos = Arrays.asList(ERegImportacao.RTPSE,
                               ERegImportacao.DTPSE);
		getLinhasTPSE(idPrincipal, idPai, filhos);

		/**
		 * 5 - Nivel
		 */
		idPai = ERegImportacao.TPSE;
		idPrincipal = ERegImportacao.RTPSE;
		filhos = null;
		getLinhasRTPSE(idPrincipal, idPai, filhos);

		/**
		 * 5 - Nivel
		 */
		idPai = ERegImportacao.TPSE;
		// DTPSE shares TPSE as parent with RTPSE and is the only level-5 record with a child,
		// RDTPSE.
		idPrincipal = ERegImportacao.DTPSE;
		filhos = Arrays.asList(ERegImportacao.RDTPSE);
		getLinhasDTPSE(idPrincipal, idPai, filhos);

		/**
		 * 6 - Nivel
		 */
		idPai = ERegImportacao.DTPSE;
		idPrincipal = ERegImportacao.RDTPSE;
		filhos = null;
		getLinhasRDTPSE(idPrincipal, idPai, filhos);


		/**
		 * 2 - Nivel
		 */
		idPai = ERegImportacao.DIRF;
		idPrincipal = ERegImportacao.RPDE;

		filhos = Arrays.asList(ERegImportacao.BRPDE);

		getLinhasRPDE(idPrincipal, idPai, filhos);


		/**
		 * 3 - Nivel
		 */
		idPai = ERegImportacao.RPDE;
		idPrincipal = ERegImportacao.BRPDE;
		filhos = Arrays.asList(ERegImportacao.VRPDE);

		getLinhasBRPDE(idPrincipal, idPai, filhos);

		/**
		 * 4 - Nivel
		 */
		idPai = ERegImportacao.BRPDE;
		idPrincipal = ERegImportacao.VRPDE;
		filhos = null;
		getLinhasVRPDE(idPrincipal, idPai, filhos);


		/**
		 * 2 - Nivel
		 */
		idPai = ERegImportacao.DIRF;
		idPrincipal = ERegImportacao.INF;

		filhos = null;

		getLinhasINF(idPrincipal, idPai, filhos);

		/**
		 * Fim-Dirf
		 */
		idPai = null;
		// As in the other builder, FIMDIRF is the last entry appended and has a null parent.
		idPrincipal = ERegImportacao.FIMDIRF;

		filhos = null;

		getLinhasFimDirf(idPrincipal, idPai, filhos);

	}



	/**
	 * Every helper follows the same pattern. It creates one LinhaArvoreImportacao from its three
	 * arguments, adds CampoArvoreImportacao fields numbered from 1 in position order, and appends
	 * the entry to getLinhas(). Each field receives a position, an EAtributo, a format constant, a
	 * fixed or variable length kind, a length, an array of accepted literals or null, and a final
	 * boolean flag. Field 1 is always the record identifier, with its literal in the array and the
	 * flag set to true.
	 */
	private void getLinhasDIRF(ERegImportacao id, ERegImportacao idPai, List<ERegImportacao> filhos){

		// The entry's place in the tree comes only from the arguments. The fields added below are
		// the same every time this method is called. In the DIRF record the identifier literal has
		// four characters, matching its fixed length of 4, and the calendar-year field accepts
		// only the two year literals listed. The layout field accepts a single seven-character
		// literal, again matching its fixed length of 7.
		LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);
		//1
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.DIRF_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 4, new String[]{"Dirf"}, true));
		//2
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.DIRF_ANO_REFERENCIA, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 4, null, true));
		//3
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.DIRF_ANO_CALENDARIO, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 4, new String[]{"2023", "2022"}, true));
		//4
		linha.addCampo(new CampoArvoreImportacao(4, EAtributo.DIRF_RETIFICADORA, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 1,new String[]{"S", "N"}, true));
		//5
		linha.addCampo(new CampoArvoreImportacao(5, EAtributo.DIRF_NRECIBO, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 12, null, false));
		//6
		linha.addCampo(new CampoArvoreImportacao(6, EAtributo.DIRF_ESTRUTURA_LAYOUT, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 7, new String[]{"ARNZRXP"}, true));
		// The entry is appended, not inserted. DIRF comes first in the list only because both
		// builders call this method before any other.
		this.getLinhas().add(linha);
	}


	/**
	 * RESPO has eight fields. The flag is true on fields 1 to 5 and false on RAMAL, FAX and EMAIL.
	 * RESP_RAMAL uses format C, while the telephone and fax fields use N; those two are variable
	 * up to 9 digits, while DDD is fixed at 2.
	 */
	private void getLinhasRESPO(ERegImportacao id, ERegImportacao idPai, List<ERegImportacao> filhos){

		LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);
		//1
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.RESP_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 5, new String[]{"RESPO"}, true));
		//2
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.RESP_CPF, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 11, null, true));
		//3
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.RESP_NOME, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 60, null, true));
		//4
		linha.addCampo(new CampoArvoreImportacao(4, EAtributo.RESP_DDD, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 2, null, true));
		//5
		linha.addCampo(new CampoArvoreImportacao(5, EAtributo.RESP_TELEFONE, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 9, null, true));
		//6
		linha.addCampo(new CampoArvoreImportacao(6, EAtributo.RESP_RAMAL, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 6, null, false));
		//7
		linha.addCampo(new CampoArvoreImportacao(7, EAtributo.RESP_FAX, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 9, null, false));
		//8
		linha.addCampo(new CampoArvoreImportacao(8, EAtributo.RESP_EMAIL, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 50, null, false));
		this.getLinhas().add(linha);
	}

	/**
	 * DECPF has fifteen fields. NI is fixed at 11 and NOME is variable up to 60, the same pair
	 * used by every BPF-style beneficiary record. Most single-character fields accept exactly S or
	 * N, DEC_TIPO_EVENTO accepts 1 or 2, and DEC_SITUACAO_ESPOLIO accepts 0 or 1. The flag is
	 * false on fields 9, 10 and 12 to 15.
	 */
	private void getLinhasDECPF(ERegImportacao id, ERegImportacao idPai, List<ERegImportacao> filhos){

		LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);
		//1
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.DEC_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 5, new String[]{"DECPF"}, true));
		//2
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.DEC_NI, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 11, null, true));
		//3
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.DEC_NOME, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 60, null, true));
		//4
		linha.addCampo(new CampoArvoreImportacao(4, EAtributo.DEC_REMESSA_EXTERIOR, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 1, new String[]{"S", "N"}, true));
		//5
		linha.addCampo(new CampoArvoreImportacao(5, EAtributo.DEC_TITULAR_NOT_REG, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 1, new String[]{"S", "N"}, true));
		//6
		linha.addCampo(new CampoArvoreImportacao(6, EAtributo.DEC_PLANO_PRIVADO, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 1, new String[]{"S", "N"}, true));
		//7
		linha.addCampo(new CampoArvoreImportacao(7, EAtributo.DEC_SCP, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 1, new String[]{"S", "N"}, true));
		//8
		linha.addCampo(new CampoArvoreImportacao(8, EAtributo.DEC_SITUACAO_ESPECIAL, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 1, new String[]{"S", "N"}, true));
		//9
		linha.addCampo(new CampoArvoreImportacao(9, EAtributo.DEC_DATA_EVENTO, EFormatoAtributo.D, ETipoTamanhoAtributo.TAMANHO_FIXO, 8, null, false));
		//10
		linha.addCampo(new CampoArvoreImportacao(10, EAtributo.DEC_TIPO_EVENTO, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 1, new String[]{"1", "2"}, false));
		//11
		linha.addCampo(new CampoArvoreImportacao(11, EAtributo.DEC_DECLARANTE_FALECIDO, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 1, new String[]{"S", "N"}, true));
		//12
		linha.addCampo(new CampoArvoreImportacao(12, EAtributo.DEC_DATA_OBITO, EFormatoAtributo.D, ETipoTamanhoAtributo.TAMANHO_FIXO, 8, null, false));
		//13
		linha.addCampo(new CampoArvoreImportacao(13, EAtributo.DEC_SITUACAO_ESPOLIO, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 1, new String[]{"0", "1"}, false));
		//14
		linha.addCampo(new CampoArvoreImportacao(14, EAtributo.DEC_CPF_INVENTARIANTE, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 11, null, false));
		//15
		linha.addCampo(new CampoArvoreImportacao(15, EAtributo.DEC_NOME_INVENTARIANTE, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 60, null, false));
		this.getLinhas().add(linha);
	}

	/**
	 * DECPJ has fourteen fields. NI is fixed at 14 and NOME is variable up to 150, against DECPF's
	 * 11 and 60. The same 14/150 against 11/60 split appears in every pair of records in this
	 * file: BPJDEC/BPFDEC, BPJFCI/BPFFCI, BPJPROC/BPFPROC and BPJSCP/BPFSCP.
	 * DEC_NATUREZA_DECLARANTE accepts six literals, and only field 14 carries a false flag.
	 */
	private void getLinhasDECPJ(ERegImportacao id, ERegImportacao idPai, List<ERegImportacao> filhos){

		LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);
		//1
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.DEC_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 5, new String[]{"DECPJ"}, true));
		//2
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.DEC_NI, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 14, null, true));
		//3
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.DEC_NOME, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 150, null, true));
		//4
		linha.addCampo(new CampoArvoreImportacao(4, EAtributo.DEC_NATUREZA_DECLARANTE, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 1, new String[]{"0","1","2","3","4","8"}, true));
		//5
		linha.addCampo(new CampoArvoreImportacao(5, EAtributo.DEC_CPF_RESPONSAVEL_CNPJ, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 11, null, true));
		//6
		linha.addCampo(new CampoArvoreImportacao(6, EAtributo.DEC_SCP, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 1, new String[]{"S", "N"}, true));
		//7
		linha.addCampo(new CampoArvoreImportacao(7, EAtributo.DEC_PROCESSO, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 1, new String[]{"S", "N"}, true));
		//8
		linha.addCampo(new CampoArvoreImportacao(8, EAtributo.DEC_FUNDO_CLUBE, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 1, new String[]{"S", "N"}, true));
		//9
		linha.addCampo(new CampoArvoreImportacao(9, EAtributo.DEC_REMESSA_EXTERIOR, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 1, new String[]{"S", "N"}, true));
		//10
		linha.addCampo(new CampoArvoreImportacao(10, EAtributo.DEC_PLANO_PRIVADO, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 1, new String[]{"S", "N"}, true));
		//11
		linha.addCampo(new CampoArvoreImportacao(11, EAtributo.DEC_IMUNE_ISENTO, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 1, new String[]{"S", "N"}, true));
		//12
		linha.addCampo(new CampoArvoreImportacao(12, EAtributo.DEC_FUNDACAO_PUBLICA, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 1, new String[]{"S", "N"}, true));

		//13
		linha.addCampo(new CampoArvoreImportacao(13, EAtributo.DEC_SITUACAO_ESPECIAL, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 1, new String[]{"S", "N"}, true));
		//14
		linha.addCampo(new CampoArvoreImportacao(14, EAtributo.DEC_DATA_EVENTO, EFormatoAtributo.D, ETipoTamanhoAtributo.TAMANHO_FIXO, 8, null, false));
		this.getLinhas().add(linha);
	}
	/**
	 * IDREC has two fields: its identifier and a fixed four-digit IDREC_COD_RECEITA. The DECPF
	 * builder registers it twice (under DECPF and RRA) and the DECPJ builder four times (under
	 * DECPJ, FCI, PROC and RRA), always with this layout.
	 */
	private void getLinhasIDREC(ERegImportacao id, ERegImportacao idPai, List<ERegImportacao> filhos){

		LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);
		//1
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.IDREC_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 5, new String[]{"IDREC"}, true));
		//2
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.IDREC_COD_RECEITA, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 4, null, true));
		this.getLinhas().add(linha);
	}
	/**
	 * BPFDEC has six fields: identifier, NI 11, NOME up to 60, a laudo date of fixed length 8 in
	 * format D with a false flag, and two trailing fields that accept S or N. BPJDEC, below, stops
	 * after NOME.
	 */
	private void getLinhasBPFDEC(ERegImportacao id, ERegImportacao idPai, List<ERegImportacao> filhos){

		LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);
		//1
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.BENEFICIARIO_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 6, new String[]{"BPFDEC"}, true));
		//2
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.BENEFICIARIO_NI, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 11, null, true));
		//3
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.BENEFICIARIO_NOME, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 60, null, true));
		//4
		linha.addCampo(new CampoArvoreImportacao(4, EAtributo.BENEFICIARIO_DATA_LAUDO, EFormatoAtributo.D, ETipoTamanhoAtributo.TAMANHO_FIXO, 8, null, false));
		//5
		linha.addCampo(new CampoArvoreImportacao(5, EAtributo.BENEFICIARIO_IN_PA, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 1, new String[]{"S", "N"}, true));
		//6
		linha.addCampo(new CampoArvoreImportacao(6, EAtributo.BENEFICIARIO_IN_PC, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 1, new String[]{"S", "N"}, true));
		this.getLinhas().add(linha);
	}
	/**
	 * BPJDEC has only the identifier, NI fixed at 14 and NOME up to 150, all flagged true.
	 */
	private void getLinhasBPJDEC(ERegImportacao id, ERegImportacao idPai, List<ERegImportacao> filhos){

		LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);
		//1
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.BENEFICIARIO_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 6, new String[]{"BPJDEC"}, true));
		//2
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.BENEFICIARIO_NI, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 14, null, true));
		//3
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.BENEFICIARIO_NOME, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 150, null, true));
		this.getLinhas().add(linha);
	}
	/**
	 * VPEIM uses the RII_ attribute family but the same three-field 14/150 shape as the other
	 * legal-entity records. Its identifier literal has five characters, matching the fixed length
	 * of 5.
	 */
	private void getLinhasVPEIM(ERegImportacao id, ERegImportacao idPai, List<ERegImportacao> filhos){

		LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);
		//1
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.RII_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 5, new String[]{"VPEIM"}, true));
		//2
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.RII_CNPJ, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 14, null, true));
		//3
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.RII_NOME, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 150, null, true));
		this.getLinhas().add(linha);
	}
	/**
	 * FCI has a three-character identifier, FUNDO_CLUBE_CNPJ fixed at 14 and FUNDO_CLUBE_NOME up
	 * to 150. All three fields are flagged true.
	 */
	private void getLinhasFCI(ERegImportacao id, ERegImportacao idPai, List<ERegImportacao> filhos){

		LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);
		//1
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.FUNDO_CLUBE_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 3, new String[]{"FCI"}, true));
		//2
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.FUNDO_CLUBE_CNPJ, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 14, null, true));
		//3
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.FUNDO_CLUBE_NOME, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 150, null, true));
		this.getLinhas().add(linha);
	}
	/**
	 * BPFFCI has the first four BPFDEC fields (identifier, NI, NOME and laudo date) but not the
	 * two S or N fields.
	 */
	private void getLinhasBPFFCI(ERegImportacao id, ERegImportacao idPai, List<ERegImportacao> filhos){

		LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);
		//1
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.BENEFICIARIO_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 6, new String[]{"BPFFCI"}, true));
		//2
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.BENEFICIARIO_NI, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 11, null, true));
		//3
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.BENEFICIARIO_NOME, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 60, null, true));
		//4
		linha.addCampo(new CampoArvoreImportacao(4, EAtributo.BENEFICIARIO_DATA_LAUDO, EFormatoAtributo.D, ETipoTamanhoAtributo.TAMANHO_FIXO, 8, null, false));
		this.getLinhas().add(linha);
	}
	/**
	 * BPJFCI has the same three-field layout as BPJDEC, differing only in its identifier literal.
	 */
	private void getLinhasBPJFCI(ERegImportacao id, ERegImportacao idPai, List<ERegImportacao> filhos){

		LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);
		//1
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.BENEFICIARIO_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 6, new String[]{"BPJFCI"}, true));
		//2
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.BENEFICIARIO_NI, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 14, null, true));
		//3
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.BENEFICIARIO_NOME, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 150, null, true));
		this.getLinhas().add(linha);
	}
	/**
	 * PROC has seven fields, and only the first three carry a true flag. PROCESSO_TIPO_JUSTICA
	 * accepts 1, 2 or 3, and PROCESSO_TIPO_ADVOGADO 1 or 2. PROCESSO_NI_ADVOGADO is variable up to
	 * 14, so both an 11-digit and a 14-digit number fit. PROCESSO_VALOR_PAGO carries the "$"
	 * marker used on the value fields throughout this file.
	 */
	private void getLinhasPROC(ERegImportacao id, ERegImportacao idPai, List<ERegImportacao> filhos){

		LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);
		//1
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.PROCESSO_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 4, new String[]{"PROC"}, true));
		//2
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.PROCESSO_TIPO_JUSTICA, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 1, new String[]{"1","2","3"}, true));
		//3
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.PROCESSO_NUMERO_PROCESSO, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 20, null, true));
		//4
		linha.addCampo(new CampoArvoreImportacao(4, EAtributo.PROCESSO_TIPO_ADVOGADO, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 1, new String[]{"1","2"}, false));
		//5
		linha.addCampo(new CampoArvoreImportacao(5, EAtributo.PROCESSO_NI_ADVOGADO, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 14, null, false));
		//6
		linha.addCampo(new CampoArvoreImportacao(6, EAtributo.PROCESSO_NOME_ADVOGADO, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 150, null, false));
		//7
		linha.addCampo(new CampoArvoreImportacao(7, EAtributo.PROCESSO_VALOR_PAGO, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 13, new String[]{"$"}, false));
		this.getLinhas().add(linha);
	}
	/**
	 * BPFPROC's identifier literal is seven characters, so its fixed length is 7 rather than the 6
	 * used by BPFDEC, BPFFCI and BPFRRA. Otherwise it matches BPFFCI.
	 */
	private void getLinhasBPFPROC(ERegImportacao id, ERegImportacao idPai, List<ERegImportacao> filhos){

		LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);
		//1
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.BENEFICIARIO_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 7, new String[]{"BPFPROC"}, true));
		//2
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.BENEFICIARIO_NI, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 11, null, true));
		//3
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.BENEFICIARIO_NOME, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 60, null, true));
		//4
		linha.addCampo(new CampoArvoreImportacao(4, EAtributo.BENEFICIARIO_DATA_LAUDO, EFormatoAtributo.D, ETipoTamanhoAtributo.TAMANHO_FIXO, 8, null, false));
		this.getLinhas().add(linha);
	}
	/**
	 * BPJPROC, like BPFPROC, has a seven-character identifier, followed by the usual NI 14 and
	 * NOME 150.
	 */
	private void getLinhasBPJPROC(ERegImportacao id, ERegImportacao idPai, List<ERegImportacao> filhos){

		LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);
		//1
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.BENEFICIARIO_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 7, new String[]{"BPJPROC"}, true));
		//2
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.BENEFICIARIO_NI, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 14, null, true));
		//3
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.BENEFICIARIO_NOME, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 150, null, true));
		this.getLinhas().add(linha);
	}
	/**
	 * RRA carries the same advogado fields as PROC in positions 4 to 7. Unlike PROC, its
	 * process-number field carries a false flag, and RRA_IDENTIFICADOR accepts 1 or 2.
	 */
	private void getLinhasRRA(ERegImportacao id, ERegImportacao idPai, List<ERegImportacao> filhos){

		LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);
		//1
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.RRA_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 3, new String[]{"RRA"}, true));
		//2
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.RRA_IDENTIFICADOR, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 1, new String[]{"1","2"}, true));
		//3
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.RRA_NUMERO_PROCESSO, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 20, null, false));
		//4
		linha.addCampo(new CampoArvoreImportacao(4, EAtributo.RRA_TIPO_ADVOGADO, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 1, new String[]{"1","2"}, false));
		//5
		linha.addCampo(new CampoArvoreImportacao(5, EAtributo.RRA_NI_ADVOGADO, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 14, null, false));
		//6
		linha.addCampo(new CampoArvoreImportacao(6, EAtributo.RRA_NOME_ADVOGADO, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 150, null, false));
		//7
		linha.addCampo(new CampoArvoreImportacao(7, EAtributo.RRA_VALOR_PAGO_ADVOGADO, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 13, new String[]{"$"}, false));
		this.getLinhas().add(linha);
	}
	/**
	 * BPFRRA uses RRA_-prefixed attributes for NI, NOME, laudo date and the S or N field, rather
	 * than the BENEFICIARIO_ ones. It adds RRA_NATUREZA_RENDIMENTO, variable up to 50 characters,
	 * with a false flag.
	 */
	private void getLinhasBPFRRA(ERegImportacao id, ERegImportacao idPai, List<ERegImportacao> filhos){

		LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);
		//1
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.BENEFICIARIO_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 6, new String[]{"BPFRRA"}, true));
		//2
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.RRA_BENEFICIARIO_CPF, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 11, null, true));
		//3
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.RRA_BENEFICIARIO_NOME, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 60, null, true));
		//4
		linha.addCampo(new CampoArvoreImportacao(4, EAtributo.RRA_NATUREZA_RENDIMENTO, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 50, null, false));
		//5
		linha.addCampo(new CampoArvoreImportacao(5, EAtributo.RRA_BENEFICIARIO_DATA_LAUDO, EFormatoAtributo.D, ETipoTamanhoAtributo.TAMANHO_FIXO, 8, null, false));
		//6
		linha.addCampo(new CampoArvoreImportacao(6, EAtributo.RRA_IN_PA, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 1, new String[]{"S", "N"}, true));
		this.getLinhas().add(linha);
	}
	/**
	 * INFPC has the same three fields in both builders: identifier, INFPC_CNPJ fixed at 14 and
	 * INFPC_NOME up to 150. Only its child list changes between builders.
	 */
	private void getLinhasINFPC(ERegImportacao id, ERegImportacao idPai, List<ERegImportacao> filhos){

		LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);
		//1
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.INFPC_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 5, new String[]{"INFPC"}, true));
		//2
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.INFPC_CNPJ, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 14, null, true));
		//3
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.INFPC_NOME, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 150, null, true));
		this.getLinhas().add(linha);
	}

	/**
	 * INFPA has five fields. CPF and birth date carry a false flag, and NOME a true one. The
	 * accepted relation codes are read from ERelacaoDependencia.getCodigo() each time this method
	 * runs, so changing those constants changes what the field accepts. The field is declared
	 * fixed at length 2.
	 */
	private void getLinhasINFPA(ERegImportacao id, ERegImportacao idPai, List<ERegImportacao> filhos){

		LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);
		//1
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.INFPA_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 5, new String[]{"INFPA"}, true));
		//2
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.INFPA_CPF, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 11, null, false));
		//3
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.INFPA_DATA_NASC, EFormatoAtributo.D, ETipoTamanhoAtributo.TAMANHO_FIXO, 8, null, false));
		//4
		linha.addCampo(new CampoArvoreImportacao(4, EAtributo.INFPA_NOME, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 60, null, true));
		//5
		linha.addCampo(new CampoArvoreImportacao(5, EAtributo.INFPA_RELACAO_DEPENDENCIA, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 2, new String[]{ERelacaoDependencia.COMPANHEIRO.getCodigo(),ERelacaoDependencia.FILHO.getCodigo(),ERelacaoDependencia.ENTEADO.getCodigo(),ERelacaoDependencia.PAI_MAE.getCodigo(),ERelacaoDependencia.AGREGADO_OUTROS.getCodigo()}, false));
		this.getLinhas().add(linha);
	}

	/**
	 * A single layout shared by every monthly monetary record. Field 1 is built from the id,
	 * followed by thirteen value fields in positions 2 to 14: twelve months plus VALOR_13. Each
	 * value field is variable up to 13 characters, carries the "$" marker and a false flag.
	 */
	private void getLinhasValoresMes(ERegImportacao id, ERegImportacao idPai, List<ERegImportacao> filhos){
		// The identifier field is derived from the id instead of being hard-coded. For RTIRF that
		// gives a fixed length of 5 and the literal "RTIRF"; for RIJMRE, 6 and "RIJMRE". So an
		// enum constant's name must be exactly the record's identifier text for that record to be
		// matched.
		LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);
		//1
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.IDENTIFICADOR_REGISTRO, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, id.name().length(), new String[]{id.name()}, true));
		//2
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.VALOR_JAN, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 13, new String[]{"$"}, false));
		//3
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.VALOR_FEV, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 13, new String[]{"$"}, false));
		//4
		linha.addCampo(new CampoArvoreImportacao(4, EAtributo.VALOR_MAR, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 13, new String[]{"$"}, false));
		//5
		linha.addCampo(new CampoArvoreImportacao(5, EAtributo.VALOR_ABR, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 13, new String[]{"$"}, false));
		//6
		linha.addCampo(new CampoArvoreImportacao(6, EAtributo.VALOR_MAI, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 13, new String[]{"$"}, false));
		//7
		linha.addCampo(new CampoArvoreImportacao(7, EAtributo.VALOR_JUN, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 13, new String[]{"$"}, false));
		//8
		linha.addCampo(new CampoArvoreImportacao(8, EAtributo.VALOR_JUL, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 13, new String[]{"$"}, false));
		//9
		linha.addCampo(new CampoArvoreImportacao(9, EAtributo.VALOR_AGO, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 13, new String[]{"$"}, false));
		//10
		linha.addCampo(new CampoArvoreImportacao(10, EAtributo.VALOR_SET, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 13, new String[]{"$"}, false));
		//11
		linha.addCampo(new CampoArvoreImportacao(11, EAtributo.VALOR_OUT, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 13, new String[]{"$"}, false));
		//12
		linha.addCampo(new CampoArvoreImportacao(12, EAtributo.VALOR_NOV, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 13, new String[]{"$"}, false));
		//13
		linha.addCampo(new CampoArvoreImportacao(13, EAtributo.VALOR_DEZ, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 13, new String[]{"$"}, false));
		//14
		linha.addCampo(new CampoArvoreImportacao(14, EAtributo.VALOR_13, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 13, new String[]{"$"}, false));
		// Each call appends a new entry, even when the same id was already added under another
		// parent. No duplicate check happens here, which is how RTRT gets seven entries in the
		// DECPJ builder, one under each of BPFDEC, BPJDEC, BPFFCI, BPJFCI, BPFPROC, BPJPROC and
		// BPFRRA.
		this.getLinhas().add(linha);

	}
	/**
	 * Layout for single-amount records. Unlike getLinhasValoresMes, the identifier is fixed at
	 * five characters and accepts the same three literals whichever id is passed. So the RIRSR
	 * entry also lists RIL96 and RIPTS, and any id passed here must be one of those three
	 * five-character names. Field 2, VALOR_ANUAL, is variable up to 13 with the "$" marker.
	 */
	private void getLinhasValoresAno(ERegImportacao id, ERegImportacao idPai, List<ERegImportacao> filhos){
		LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);
		//1
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.IDENTIFICADOR_REGISTRO, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 5, new String[]{"RIL96", "RIPTS", "RIRSR"}, true));
		//2
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.VALOR_ANUAL, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 13, new String[]{"$"}, false));
		this.getLinhas().add(linha);

	}
	/**
	 * RIO has three fields, and all of them carry a true flag, unlike the monthly value fields.
	 * RIO_VALOR_PAGO_ANO is variable up to 13 with the "$" marker, and RIO_DESC_REND_ISENTOS uses
	 * format CE, variable up to 60.
	 */
	private void getLinhasRIO(ERegImportacao id, ERegImportacao idPai, List<ERegImportacao> filhos){
		LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);
		//1
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.IDENTIFICADOR_REGISTRO, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 3, new String[]{"RIO"}, true));
		//2
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.RIO_VALOR_PAGO_ANO, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 13, new String[]{"$"}, true));
		//3
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.RIO_DESC_REND_ISENTOS, EFormatoAtributo.CE, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 60, null, true));
		this.getLinhas().add(linha);

	}

	/**
	 * QTMESES has twelve count fields in positions 2 to 13, one per month, with no thirteenth
	 * column. Each is variable up to 4, with no literal list and a false flag. The identifier
	 * literal has seven characters, matching its fixed length of 7.
	 */
	private void getLinhasQTMESES(ERegImportacao id, ERegImportacao idPai, List<ERegImportacao> filhos){
		LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);
		//1
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.IDENTIFICADOR_REGISTRO, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 7, new String[]{"QTMESES"}, true));
		//2
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.QTMESES_JAN, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 4, null, false));
		//3
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.QTMESES_FEV, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 4, null, false));
		//4
		linha.addCampo(new CampoArvoreImportacao(4, EAtributo.QTMESES_MAR, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 4, null, false));
		//5
		linha.addCampo(new CampoArvoreImportacao(5, EAtributo.QTMESES_ABR, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 4, null, false));
		//6
		linha.addCampo(new CampoArvoreImportacao(6, EAtributo.QTMESES_MAI, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 4, null, false));
		//7
		linha.addCampo(new CampoArvoreImportacao(7, EAtributo.QTMESES_JUN, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 4, null, false));
		//8
		linha.addCampo(new CampoArvoreImportacao(8, EAtributo.QTMESES_JUL, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 4, null, false));
		//9
		linha.addCampo(new CampoArvoreImportacao(9, EAtributo.QTMESES_AGO, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 4, null, false));
		//10
		linha.addCampo(new CampoArvoreImportacao(10, EAtributo.QTMESES_SET, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 4, null, false));
		//11
		linha.addCampo(new CampoArvoreImportacao(11, EAtributo.QTMESES_OUT, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 4, null, false));
		//12
		linha.addCampo(new CampoArvoreImportacao(12, EAtributo.QTMESES_NOV, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 4, null, false));
		//13
		linha.addCampo(new CampoArvoreImportacao(13, EAtributo.QTMESES_DEZ, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 4, null, false));
		this.getLinhas().add(linha);
	}

	/**
	 * SCP has identifier, SCP_CNPJ fixed at 14 and SCP_NOME up to 150, all flagged true.
	 */
	private void getLinhasSCP(ERegImportacao id, ERegImportacao idPai, List<ERegImportacao> filhos){

		LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);
		//1
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.SCP_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 3, new String[]{"SCP"}, true));
		//2
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.SCP_CNPJ, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 14, null, true));
		//3
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.SCP_NOME, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 150, null, true));
		this.getLinhas().add(linha);
	}
	/**
	 * BPFSCP follows the BPF-style 11/60 shape and adds BSCP_PERCENTUAL, variable up to 4, with a
	 * false flag. BPJSCP, below, is identical except for its literal and the 14/150 sizes.
	 */
	private void getLinhasBPFSCP(ERegImportacao id, ERegImportacao idPai, List<ERegImportacao> filhos){

		LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);
		//1
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.BSCP_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 6, new String[]{"BPFSCP"}, true));
		//2
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.BSCP_NI, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 11, null, true));
		//3
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.BSCP_NOME, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 60, null, true));
		//4
		linha.addCampo(new CampoArvoreImportacao(4, EAtributo.BSCP_PERCENTUAL, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 4, null, false));
		this.getLinhas().add(linha);
	}

	private void getLinhasBPJSCP(ERegImportacao id, ERegImportacao idPai, List<ERegImportacao> filhos){

		LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);
		//1
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.BSCP_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 6, new String[]{"BPJSCP"}, true));
		//2
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.BSCP_NI, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 14, null, true));
		//3
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.BSCP_NOME, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 150, null, true));
		//4
		linha.addCampo(new CampoArvoreImportacao(4, EAtributo.BSCP_PERCENTUAL, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 4, null, false));
		this.getLinhas().add(linha);
	}

	/**
	 * PSE has only its identifier field. Its single child, OPSE, holds the data.
	 */
	private void getLinhasPSE(ERegImportacao id, ERegImportacao idPai, List<ERegImportacao> filhos){

		LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);
		//1
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.PSE_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 3, new String[]{"PSE"}, true));
		this.getLinhas().add(linha);
	}
	/**
	 * OPSE has OPERADORA_CNPJ fixed at 14 and OPERADORA_NOME up to 150, both flagged true.
	 * OPERADORA_REGISTRO_ANS is fixed at 6 with a false flag.
	 */
	private void getLinhasOPSE(ERegImportacao id, ERegImportacao idPai, List<ERegImportacao> filhos){

		LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);
		//1
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.OPERADORA_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 4, new String[]{"OPSE"}, true));
		//2
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.OPERADORA_CNPJ, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 14, null, true));
		//3
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.OPERADORA_NOME, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 150, null, true));
		//4
		linha.addCampo(new CampoArvoreImportacao(4, EAtributo.OPERADORA_REGISTRO_ANS, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 6, null, false));
		this.getLinhas().add(linha);
	}

	/**
	 * TPSE has NI fixed at 11, NOME up to 60, and TITULAR_VALOR. That value is variable up to 9
	 * rather than the 13 used by the monthly amounts, and it carries the "$" marker and a false
	 * flag.
	 */
	private void getLinhasTPSE(ERegImportacao id, ERegImportacao idPai, List<ERegImportacao> filhos){

		LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);
		//1
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.TITULAR_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 4, new String[]{"TPSE"}, true));
		//2
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.TITULAR_NI, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 11, null, true));
		//3
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.TITULAR_NOME, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 60, null, true));
		//4
		linha.addCampo(new CampoArvoreImportacao(4, EAtributo.TITULAR_VALOR, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 9, new String[]{"$"}, false));
		this.getLinhas().add(linha);
	}

	/**
	 * RTPSE has REEMBOLSO_TIT_NI variable up to 14, so both an 11-digit and a 14-digit number fit,
	 * and a name up to 150. Its two amounts, current and previous, are each variable up to 9 with
	 * the "$" marker.
	 */
	private void getLinhasRTPSE(ERegImportacao id, ERegImportacao idPai, List<ERegImportacao> filhos){

		LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);
		//1
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.REEMBOLSO_TIT_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 5, new String[]{"RTPSE"}, true));
		//2
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.REEMBOLSO_TIT_NI, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 14, null, true));
		//3
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.REEMBOLSO_TIT_NOME, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 150, null, true));
		//4
		linha.addCampo(new CampoArvoreImportacao(4, EAtributo.REEMBOLSO_TIT_VALOR_ATUAL, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 9, new String[]{"$"}, false));
		//5
		linha.addCampo(new CampoArvoreImportacao(5, EAtributo.REEMBOLSO_TIT_VALOR_ANTERIOR, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 9, new String[]{"$"}, false));
		this.getLinhas().add(linha);
	}

	/**
	 * DTPSE has NI and birth date with false flags, and a name with a true flag. It uses the same
	 * ERelacaoDependencia code list as INFPA, and an amount up to 9 with the "$" marker.
	 */
	private void getLinhasDTPSE(ERegImportacao id, ERegImportacao idPai, List<ERegImportacao> filhos){

		LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);
		//1
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.DEPENDENTE_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 5, new String[]{"DTPSE"}, true));
		//2
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.DEPENDENTE_NI, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 11, null, false));
		//3
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.DEPENDENTE_DATA_NASCIMENTO, EFormatoAtributo.D, ETipoTamanhoAtributo.TAMANHO_FIXO, 8, null, false));
		//4
		linha.addCampo(new CampoArvoreImportacao(4, EAtributo.DEPENDENTE_NOME, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 60, null, true));
		//5
		linha.addCampo(new CampoArvoreImportacao(5, EAtributo.DEPENDENTE_CD_RELACAO_DEPENDENCIA, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 2, new String[]{ERelacaoDependencia.COMPANHEIRO.getCodigo(),ERelacaoDependencia.FILHO.getCodigo(),ERelacaoDependencia.ENTEADO.getCodigo(),ERelacaoDependencia.PAI_MAE.getCodigo(),ERelacaoDependencia.AGREGADO_OUTROS.getCodigo()}, false));
		//6
		linha.addCampo(new CampoArvoreImportacao(6, EAtributo.DEPENDENTE_VALOR, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 9, new String[]{"$"}, false));
		this.getLinhas().add(linha);
	}

	/**
	 * RDTPSE mirrors RTPSE field for field, using REEMBOLSO_DEP_ attributes and a six-character
	 * identifier.
	 */
	private void getLinhasRDTPSE(ERegImportacao id, ERegImportacao idPai, List<ERegImportacao> filhos){

		LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);
		//1
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.REEMBOLSO_DEP_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 6, new String[]{"RDTPSE"}, true));
		//2
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.REEMBOLSO_DEP_NI, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 14, null, true));
		//3
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.REEMBOLSO_DEP_NOME, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 150, null, true));
		//4
		linha.addCampo(new CampoArvoreImportacao(4, EAtributo.REEMBOLSO_DEP_VALOR_ATUAL, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 9, new String[]{"$"}, false));
		//5
		linha.addCampo(new CampoArvoreImportacao(5, EAtributo.REEMBOLSO_DEP_VALOR_ANTERIOR, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 9, new String[]{"$"}, false));
		this.getLinhas().add(linha);
	}


	/**
	 * RPDE holds only its four-character identifier.
	 */
	private void getLinhasRPDE(ERegImportacao id, ERegImportacao idPai, List<ERegImportacao> filhos){


		LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);
		//1
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.RPDE_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 4, new String[]{"RPDE"}, true));
		this.getLinhas().add(linha);
	}

	/**
	 * BRPDE has seventeen fields, and only fields 1, 2, 3 and 8 carry a true flag.
	 * REM_TIPO_BENEFICIARIO accepts 1 or 2, REM_PAIS is variable up to 3, and REM_NIF is variable
	 * up to 30. The two single-character fields accept S or N. Fields 10 to 17 all use format CE.
	 */
	private void getLinhasBRPDE(ERegImportacao id, ERegImportacao idPai, List<ERegImportacao> filhos){

		LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);
		//1
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.REM_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 5, new String[]{"BRPDE"}, true));
		//2
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.REM_TIPO_BENEFICIARIO, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 1, new String[]{"1","2"}, true));
		//3
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.REM_PAIS, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 3, null, true));
		//4
		linha.addCampo(new CampoArvoreImportacao(4, EAtributo.REM_NIF, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 30, null, false));
		//5
		linha.addCampo(new CampoArvoreImportacao(5, EAtributo.REM_IN_BENEF_DISPENSA_NIF, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 1, new String[]{"S", "N"}, false));
		//6
		linha.addCampo(new CampoArvoreImportacao(6, EAtributo.REM_IN_PAIS_DISPENSA_NIF, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 1, new String[]{"S", "N"}, false));
		//7
		linha.addCampo(new CampoArvoreImportacao(7, EAtributo.REM_NUMERO_DOCUMENTO, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 14, null, false));
		//8
		linha.addCampo(new CampoArvoreImportacao(8, EAtributo.REM_NOME, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 150, null, true));
		//9
		linha.addCampo(new CampoArvoreImportacao(9, EAtributo.REM_RELACAO_FONTE_BENEFICIARIO, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 3, null, false));
		//10
		linha.addCampo(new CampoArvoreImportacao(10, EAtributo.REM_LOGRADOURO, EFormatoAtributo.CE, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 60, null, false));
		//11
		linha.addCampo(new CampoArvoreImportacao(11, EAtributo.REM_NUMERO, EFormatoAtributo.CE, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 6, null, false));
		//12
		linha.addCampo(new CampoArvoreImportacao(12, EAtributo.REM_COMPLEMENTO, EFormatoAtributo.CE, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 25, null, false));
		//13
		linha.addCampo(new CampoArvoreImportacao(13, EAtributo.REM_BAIRRO, EFormatoAtributo.CE, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 20, null, false));
		//14
		linha.addCampo(new CampoArvoreImportacao(14, EAtributo.REM_CAIXA_POSTAL, EFormatoAtributo.CE, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 10, null, false));
		//15
		linha.addCampo(new CampoArvoreImportacao(15, EAtributo.REM_CIDADE, EFormatoAtributo.CE, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 40, null, false));
		//16
		linha.addCampo(new CampoArvoreImportacao(16, EAtributo.REM_ESTADO, EFormatoAtributo.CE, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 40, null, false));
		//17
		linha.addCampo(new CampoArvoreImportacao(17, EAtributo.REM_TELEFONE, EFormatoAtributo.CE, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 15, null, false));

		this.getLinhas().add(linha);
	}

	/**
	 * VRPDE has seven fields, and all but REM_VAL_VL_IRRF carry a true flag. REM_VAL_DATA is fixed
	 * at 8 in format D, the receita code is fixed at 4, the rendimento type at 3, and the forma
	 * field at 2. The two amounts are variable up to 13 with the "$" marker.
	 */
	private void getLinhasVRPDE(ERegImportacao id, ERegImportacao idPai, List<ERegImportacao> filhos){

		LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);
		//1
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.REM_VAL_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 5, new String[]{"VRPDE"}, true));
		//2
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.REM_VAL_DATA, EFormatoAtributo.D, ETipoTamanhoAtributo.TAMANHO_FIXO, 8, null, true));
		//3
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.REM_VAL_CD_RECEITA, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 4, null, true));
		//4
		linha.addCampo(new CampoArvoreImportacao(4, EAtributo.REM_VAL_TP_RENDIMENTO, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 3, null, true));
		//5
		linha.addCampo(new CampoArvoreImportacao(5, EAtributo.REM_VAL_VL_PAGO, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 13, new String[]{"$"}, true));
		//6
		linha.addCampo(new CampoArvoreImportacao(6, EAtributo.REM_VAL_VL_IRRF, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 13, new String[]{"$"}, false));
		//7
		linha.addCampo(new CampoArvoreImportacao(7, EAtributo.REM_VAL_FORMA_TRIB, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 2, null, true));

		this.getLinhas().add(linha);
	}

	/**
	 * INF has three fields. INF_CPF is fixed at 11, and INF_INFORMACOES_COMPLEMENTARES is variable
	 * up to 500. That text field is the only field in this file created with a null format.
	 */
	private void getLinhasINF(ERegImportacao id, ERegImportacao idPai, List<ERegImportacao> filhos){

		LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);
		//1
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.INF_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 3, new String[]{"INF"}, true));
		//2
		linha.addCampo(new CampoArvoreImportacao(2, EAtributo.INF_CPF, EFormatoAtributo.N, ETipoTamanhoAtributo.TAMANHO_FIXO, 11, null, true));
		//3
		linha.addCampo(new CampoArvoreImportacao(3, EAtributo.INF_INFORMACOES_COMPLEMENTARES, null, ETipoTamanhoAtributo.TAMANHO_VARIAVEL, 500, null, false));

		this.getLinhas().add(linha);
	}

	/**
	 * The FIMDIRF identifier is hard-coded as "FIMDirf", seven characters, which differs in letter
	 * case from the enum constant's name FIMDIRF. The DIRF literal "Dirf" likewise differs in case
	 * from DIRF. This is why these two records cannot take their identifier from id.name() the way
	 * the monthly records do.
	 */
	private void getLinhasFimDirf(ERegImportacao id, ERegImportacao idPai, List<ERegImportacao> filhos){

		LinhaArvoreImportacao linha = new LinhaArvoreImportacao(id, idPai, filhos);
		//1
		linha.addCampo(new CampoArvoreImportacao(1, EAtributo.FIMDIRF_ID, EFormatoAtributo.C, ETipoTamanhoAtributo.TAMANHO_FIXO, 7, new String[]{"FIMDirf"}, true));

		this.getLinhas().add(linha);
	}

}
