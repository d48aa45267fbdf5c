/*
 * Holds the integer tallies of one import run, each a private int with a getter and setter. reset
 * and getMap work by reflection over the class's own declared fields rather than naming them. As a
 * result, a new primitive field is zeroed and reported with no further edits, and map keys are the
 * field names exactly as declared, such as TotOPSE.
 */
package serpro.dirf.pgd.business.importacao;

import java.lang.reflect.Field;
import java.util.HashMap;

public class Contadores {

	/**
	 * Counters should stay primitive int: reflection skips non-primitive fields. For some other
	 * primitive types, such as boolean, setInt or getInt throws IllegalArgumentException, which is
	 * only printed.
	 */
	private int TotOPSE;
	private int TotTPSE;
	private int TotRTPSE;
	private int TotDTPSE;
	private int TotRDTPSE;
	private int TotFCI;
	private int TotPROCTRAB;
	private int TotPROCFEDERAL;
	private int TotPROCESTADUAL;
	private int TotRRADEC;
	private int TotRRAPROC;
	private int TotIMUNEISENTO;
	private int TotSCP;
	private int TotBRPDE;
	private int TotBENEFADD;
	private int TotBENEFSUBST;
	private int TotBENEFCONS;
	private int TotBENEFREJ;
	private int TotREGISTROSREJ;
	private int TotCAMPOSREJ;
	private int TotERROS;
	private int TotAVISOS;

	public void reset(){
		// getDeclaredFields on Contadores.class itself means fields added by a subclass are
		// neither reset nor reported.
		Field[] fields = Contadores.class.getDeclaredFields();

		for (Field field : fields){
			if(field.getType().isPrimitive()){
				try {
					// Writes directly to the field, so setters are bypassed; an exception on one
					// field is printed and the loop moves on to the next.
					field.setInt(this, 0);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public HashMap<String, Integer> getMap(){
		// Returns a new HashMap on each call, a snapshot that later counter changes do not alter;
		// its iteration order is unspecified.
		HashMap<String, Integer> map = new HashMap<String, Integer>();

		Field[] fields = Contadores.class.getDeclaredFields();
		for (Field field : fields){
			if(field.getType().isPrimitive()){
				try {
					map.put(field.getName(),
							field.getInt(this));
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
		return map;
	}



	/**
	 * Plain accessors; reset and getMap read and write the fields directly and never call them.
	 */
	public int getTotOPSE() {
		return TotOPSE;
	}
	public void setTotOPSE(int totOPSE) {
		TotOPSE = totOPSE;
	}
	public int getTotTPSE() {
		return TotTPSE;
	}
	public void setTotTPSE(int totTPSE) {
		TotTPSE = totTPSE;
	}
	public int getTotRTPSE() {
		return TotRTPSE;
	}
	public void setTotRTPSE(int totRTPSE) {
		TotRTPSE = totRTPSE;
	}
	public int getTotDTPSE() {
		return TotDTPSE;
	}
	public void setTotDTPSE(int totDTPSE) {
		TotDTPSE = totDTPSE;
	}
	public int getTotRDTPSE() {
		return TotRDTPSE;
	}
	public void setTotRDTPSE(int totRDTPSE) {
		TotRDTPSE = totRDTPSE;
	}
	public int getTotFCI() {
		return TotFCI;
	}
	public void setTotFCI(int totFCI) {
		TotFCI = totFCI;
	}
	public int getTotPROCTRAB() {
		return TotPROCTRAB;
	}
	public void setTotPROCTRAB(int totPROCTRAB) {
		TotPROCTRAB = totPROCTRAB;
	}
	public int getTotPROCFEDERAL() {
		return TotPROCFEDERAL;
	}
	public void setTotPROCFEDERAL(int totPROCFEDERAL) {
		TotPROCFEDERAL = totPROCFEDERAL;
	}
	public int getTotPROCESTADUAL() {
		return TotPROCESTADUAL;
	}
	public void setTotPROCESTADUAL(int totPROCESTADUAL) {
		TotPROCESTADUAL = totPROCESTADUAL;
	}

	public int getTotRRADEC() {
		return TotRRADEC;
	}
	public void setTotRRADEC(int totRRADEC) {
		TotRRADEC = totRRADEC;
	}
	public int getTotRRAPROC() {
		return TotRRAPROC;
	}
	public void setTotRRAPROC(int totRRAPROC) {
		TotRRAPROC = totRRAPROC;
	}
	public int getTotSCP() {
		return TotSCP;
	}
	public void setTotSCP(int totSCP) {
		TotSCP = totSCP;
	}
	public int getTotBRPDE() {
		return TotBRPDE;
	}
	public void setTotBRPDE(int totBRPDE) {
		TotBRPDE = totBRPDE;
	}
	public int getTotBENEFADD() {
		return TotBENEFADD;
	}
	public void setTotBENEFADD(int totBENEFADD) {
		TotBENEFADD = totBENEFADD;
	}
	public int getTotBENEFSUBST() {
		return TotBENEFSUBST;
	}
	public void setTotBENEFSUBST(int totBENEFSUBST) {
		TotBENEFSUBST = totBENEFSUBST;
	}
	public int getTotBENEFCONS() {
		return TotBENEFCONS;
	}
	public void setTotBENEFCONS(int totBENEFCONS) {
		TotBENEFCONS = totBENEFCONS;
	}
	public int getTotBENEFREJ() {
		return TotBENEFREJ;
	}
	public void setTotBENEFREJ(int totBENEFREJ) {
		TotBENEFREJ = totBENEFREJ;
	}
	public int getTotREGISTROSREJ() {
		return TotREGISTROSREJ;
	}
	public void setTotREGISTROSREJ(int totREGISTROSREJ) {
		TotREGISTROSREJ = totREGISTROSREJ;
	}
	public int getTotCAMPOSREJ() {
		return TotCAMPOSREJ;
	}
	public void setTotCAMPOSREJ(int totCAMPOSREJ) {
		TotCAMPOSREJ = totCAMPOSREJ;
	}
	public int getTotERROS() {
		return TotERROS;
	}
	public void setTotERROS(int totERROS) {
		TotERROS = totERROS;
	}
	public int getTotAVISOS() {
		return TotAVISOS;
	}
	public void setTotAVISOS(int totAVISOS) {
		TotAVISOS = totAVISOS;
	}
	public int getTotIMUNEISENTO() {
		return TotIMUNEISENTO;
	}
	public void setTotIMUNEISENTO(int totIMUNEISENTO) {
		TotIMUNEISENTO = totIMUNEISENTO;
	}

}
