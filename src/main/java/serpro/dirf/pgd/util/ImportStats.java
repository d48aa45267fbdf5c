/*
 * Tracks statistics for an import run at two levels: per-section record counts and times, kept as
 * Stats copies in an insertion-ordered map, and per-category totals held in a Contadores object.
 * Category hits for a block of lines are first staged in mapaCounterBloco by
 * selecionaContadorBloco and the beneficiary methods, then moved into Contadores by
 * salvaContadorBloco, so a block can still be adjusted before it is committed. The expected order
 * is init for each section, then updateCounters for each record with canCommit checked for batch
 * commits, then printReport. printReport closes the last open section, stops the timer and logs
 * the error, warning and time totals.
 */
package serpro.dirf.pgd.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import serpro.dirf.pgd.business.importacao.Contadores;
import serpro.dirf.pgd.constant.ERegImportacao;
import serpro.dirf.pgd.view.importacao.EOpcaoConsolidacao;

public class ImportStats
{
   Logger LOG = LogManager.getLogger(ImportStats.class);
   private Cronometer cronometer;

   /**
    * Categories of totals; each constant has a matching case in increment that adds one to the
    * corresponding Contadores field.
    */
   public static enum Counter {
      OPSE, TPSE, RTPSE, DTPSE, RDTPSE, FCI, PROCTRAB, PROCFEDERAL, PROCESTADUAL, RRADEC, RRAPROC, SCP,
      BRPDE, BENEFADD, BENEFSUBST, BENEFCONS,BENEFREJ,
      REGSREJ, CAMPOSREJ, ERROS, AVISOS, IMUNEISENTO
   }

   private Contadores contadores = new Contadores();

   /**
    * Per-section snapshot; clone makes a shallow field copy through Object.clone, and implementing
    * Cloneable is what keeps that call from throwing CloneNotSupportedException.
    */
   class Stats implements Cloneable
   {
      long recordCount = 0;
      long batchCount = 0;
      long recordSize = 1000;
      long batchSize = 5000;   // N de registros por lote
      long elapsedTime = 0;    // tempo gasto, em ms
      String sectionName;      // nome da secao de importacao

      @Override
      protected Object clone() throws CloneNotSupportedException {
         return super.clone();
      }
   }

   /**
    * Live counters for the section in progress; statList holds copies of it, so later updates here
    * do not change sections already saved.
    */
   private Stats stats;
   /**
    * Starts empty so the first init with a non-empty name counts as a section change; an init with
    * "" never creates a statList entry.
    */
   private String prevSection = new String();
   /**
    * Declared as HashMap but built as LinkedHashMap, so printReport walks sections in the order
    * init first added them.
    */
   private HashMap<String,Stats> statList = new LinkedHashMap<String,Stats>();
   private int regsOK;
   private int regsERR;
   private int regsTOT;
   private boolean finished;
   /**
    * Staged per-block counts; the map is created only in init, so the block methods need init to
    * have run first.
    */
   private HashMap<Counter, Integer> mapaCounterBloco;
   /**
    * Set by an RRA line and reused for every following BPFRRA line, so those lines count as RRADEC
    * or RRAPROC according to the last RRA seen.
    */
   private Counter counterRRA;

   public ImportStats()
   {
      cronometer = new Cronometer();
      stats  = new Stats();
   }

   /**
    * Example: init("A") starts the timer and stores a copy named "A"; after ten updateCounters
    * calls, init("B") makes finish write the lap time and the count 10 into "A", zeroes the live
    * count and stores a new entry for "B".
    */
   public void init(String sectionName)
   {
      if (mapaCounterBloco == null){
         mapaCounterBloco = new HashMap<Counter, Integer>();
      }      
      // Repeating the current section name skips all of this and only clears the finished flag.
      if (!prevSection.equals(sectionName)) {
         // se eh na primeira secao...
         if (cronometer.getElapsed() == 0) {
            // A zero elapsed time is taken to mean the timer has not been started yet.
            cronometer.start();
         }
         stats.elapsedTime = cronometer.getElapsed();
         // se estiver mudando para a prox secao...
         if (!sectionName.equals("")) {
            // The copy is taken before finish zeroes recordCount; its count and time are
            // overwritten when this section is finished in turn.
            try {
               // salva a secao anterior na lista, e o cronometro eh zerado
               Stats s = (Stats) stats.clone();
               s.sectionName = sectionName;
               // finish must run while prevSection still names the old section, which is why
               // prevSection is updated only at the end of init.
               finish();
               statList.put(sectionName, s);
            } catch ( CloneNotSupportedException e) {
               e.printStackTrace();
            } 
         }
         stats.sectionName = sectionName;
      }
      prevSection = sectionName;
      finished = false;
   }


   /**
    * Writes the lap time and the live record count into the statList entry for prevSection, then
    * zeroes the live count; with no such entry it only marks the run finished.
    */
   public void finish()
   {
      if (statList.get(prevSection) != null) {
         statList.get(prevSection).elapsedTime  = cronometer.getLap();
         statList.get(prevSection).recordCount  = stats.recordCount;
         stats.recordCount = 0;
      }
      finished = true;
   }


   public long getRecordCount() { return stats.recordCount; }

   public void setRecordCount(long records) { this.stats.recordCount = records; }

   public long getBatchCount() { return stats.batchCount; }

   /**
    * Counts one record in the section, in the current batch and in the run total together.
    */
   public void updateCounters()
   {
      stats.recordCount++;
      stats.batchCount++;
      regsTOT++;
   }

   /**
    * Clears the live record and batch counts, the OK, error and total tallies and the Contadores
    * totals, but not statList or the staged block map.
    */
   public void resetCounters()
   {
      stats.recordCount = 0;
      stats.batchCount = 0;
      regsOK = 0;
      regsERR = 0;
      regsTOT = 0;
      contadores.reset();
   }

   public void incOK() { regsOK++; }

   public void incERR() { regsERR++; }

   /**
    * Adds one to the Contadores total for the given category; salvaContadorBloco calls this once
    * per staged hit.
    */
   public void increment(Counter counter)
   {
      switch (counter) {
         case OPSE:
            contadores.setTotOPSE(contadores.getTotOPSE() + 1);
            break;

         case TPSE:
            contadores.setTotTPSE( contadores.getTotTPSE() + 1);
            break;

         case DTPSE:
            contadores.setTotDTPSE( contadores.getTotDTPSE() + 1);
            break;

         case RTPSE:
            contadores.setTotRTPSE( contadores.getTotRTPSE() + 1);
            break;

         case RDTPSE:
            contadores.setTotRDTPSE( contadores.getTotRDTPSE() + 1);
            break;

         case FCI:
            contadores.setTotFCI(contadores.getTotFCI() + 1);
            break;

         case PROCTRAB:
            contadores.setTotPROCTRAB(contadores.getTotPROCTRAB() + 1);
            break;

         case PROCFEDERAL:
            contadores.setTotPROCFEDERAL(contadores.getTotPROCFEDERAL() + 1);
            break;

         case PROCESTADUAL:
            contadores.setTotPROCESTADUAL(contadores.getTotPROCESTADUAL() + 1);
            break;

         case RRADEC:
            contadores.setTotRRADEC(contadores.getTotRRADEC() + 1);
            break;

         case RRAPROC:
            contadores.setTotRRAPROC( contadores.getTotRRAPROC() + 1);
            break;

         case SCP:
            contadores.setTotSCP( contadores.getTotSCP() + 1);
            break;

         case BRPDE:
            contadores.setTotBRPDE( contadores.getTotBRPDE() + 1);
            break;

         case BENEFADD:
            contadores.setTotBENEFADD( contadores.getTotBENEFADD() + 1);
            break;

         case BENEFSUBST:
            contadores.setTotBENEFSUBST( contadores.getTotBENEFSUBST() + 1);
            break;

         case BENEFCONS:
            contadores.setTotBENEFCONS( contadores.getTotBENEFCONS() + 1);
            break;
            
         case BENEFREJ:
             contadores.setTotBENEFREJ( contadores.getTotBENEFREJ() + 1);
             break;
             
         case REGSREJ:
            contadores.setTotREGISTROSREJ( contadores.getTotREGISTROSREJ() + 1);
            break;

         case CAMPOSREJ:
            contadores.setTotCAMPOSREJ( contadores.getTotCAMPOSREJ() + 1);
            break;
            
         case AVISOS:
             contadores.setTotAVISOS( contadores.getTotAVISOS() + 1);
             break;
            
         case ERROS:
             contadores.setTotERROS( contadores.getTotERROS() + 1);
             break;
            
         case IMUNEISENTO:
            contadores.setTotIMUNEISENTO( contadores.getTotIMUNEISENTO() + 1);
            break;   
         default:
            break;
      }
   }

   public Contadores getContadores() {
      return contadores;
   }

   public Cronometer getCronometer() { return cronometer; }

   /**
    * A missing key is treated as zero, so the first hit stores 1.
    */
   private void incrementaContadorBloco(Counter counter){
      if (mapaCounterBloco.containsKey(counter)){
         int newValue = mapaCounterBloco.get(counter) + 1;
         mapaCounterBloco.put(counter, newValue);
      }else{
         mapaCounterBloco.put(counter, 1);
      }
   }

   /**
    * Never lowers a count below zero, and does nothing for a category that was never staged.
    */
   private void decrementaContadorBloco(Counter counter){
      if (mapaCounterBloco.containsKey(counter)){
         int newValue = mapaCounterBloco.get(counter) - 1;
         if(newValue >= 0) {
            mapaCounterBloco.put(counter, newValue);
         }
      }
   }

   /**
    * Stages one hit for the category of a record line; campos[1] is the subtype field read for
    * PROC and RRA lines.
    */
   public void selecionaContadorBloco(ERegImportacao idLinha,String[]campos){

      switch(idLinha){
         case OPSE:
            incrementaContadorBloco(Counter.OPSE);
            break;
         case TPSE:
            incrementaContadorBloco(Counter.TPSE);
            break;
         case RTPSE:
            incrementaContadorBloco(Counter.RTPSE);
            break;
         case DTPSE:
            incrementaContadorBloco(Counter.DTPSE);
            break;
         case RDTPSE:
            incrementaContadorBloco(Counter.RDTPSE);
            break;
         case FCI:
            incrementaContadorBloco(Counter.FCI);
            break;
         case PROC:
            // "1" stages PROCFEDERAL, "2" PROCTRAB and "3" PROCESTADUAL; any other value stages
            // nothing.
            if(campos[1].equals("1")){
               incrementaContadorBloco(Counter.PROCFEDERAL);
            }else if(campos[1].equals("2")){
               incrementaContadorBloco(Counter.PROCTRAB);
            }else if(campos[1].equals("3")){
               incrementaContadorBloco(Counter.PROCESTADUAL);
            }
            break;
         case RRA:
            // RRA lines stage nothing themselves; they only choose the counter used by the BPFRRA
            // lines that follow.
            if(campos[1].equals("1")){
               this.counterRRA = Counter.RRADEC;
            }else if(campos[1].equals("2")){
               this.counterRRA = Counter.RRAPROC;
            }
            break;
         case BPFRRA:
            incrementaContadorBloco(this.counterRRA);
            break;
         case SCP:
            incrementaContadorBloco(Counter.SCP);
            break;
         case BRPDE:
            incrementaContadorBloco(Counter.BRPDE);
            break;
         case RNI:
            incrementaContadorBloco(Counter.REGSREJ);
            break;
         case VPEIM:
            incrementaContadorBloco(Counter.IMUNEISENTO);
            break;
         default:
            // Any other line type whose name begins with BP counts as an added beneficiary; BPFRRA
            // never reaches here because it has its own case above.
            if(idLinha.name().startsWith("BP")){
               incrementaContadorBloco(Counter.BENEFADD);
            }
            break;
      }
   }

   /**
    * Moves one staged beneficiary from added to rejected; if no added one is staged, only the
    * rejection is counted.
    */
   public void rejeitaEstonandoBeneficiario() {
      decrementaContadorBloco(Counter.BENEFADD);
      incrementaContadorBloco(Counter.BENEFREJ);
   }
   public void rejeitaBeneficiario(){
       incrementaContadorBloco(Counter.BENEFREJ);
   }

   /**
    * Stages the outcome of a consolidation choice: keeping the current record counts as added,
    * replacing counts as substituted, and summing counts as consolidated.
    */
   public void selecionaContadorBlocoBenef(EOpcaoConsolidacao opcao){

      switch (opcao){

         case MANTER_ATUAL:
            incrementaContadorBloco(Counter.BENEFADD);
            break;

         case SUBSTITUIR_POR_IMPORTADO:
            incrementaContadorBloco(Counter.BENEFSUBST);
            break;

         case SUBSTITUIR_POR_SOMA:
            incrementaContadorBloco(Counter.BENEFCONS);
            break;
      }
   }

   /**
    * Works on the committed Contadores total, not on the staged map, and leaves a zero total
    * unchanged.
    */
   public void estornarContadorBlocoBenefADD() {
      if (contadores.getTotBENEFADD() > 0){
         contadores.setTotBENEFADD(contadores.getTotBENEFADD()-1);
      }
   }

   /**
    * Commits each staged count by calling increment that many times, so BENEFADD=3 gives three
    * increments, then empties the map for the next block.
    */
   public void salvaContadorBloco(){

      Iterator<Counter> it = mapaCounterBloco.keySet().iterator();

      while(it.hasNext()){

         Counter counter = it.next();
         int hits = mapaCounterBloco.get(counter);

         for(int i=1;i<=hits;i++){
            increment(counter);
         }
      }
      mapaCounterBloco.clear();
   }

   /**
    * Returns true once every batchSize records: after 5000 updateCounters calls batchCount reaches
    * 5000, is reset to 0 and true is returned, and the next 4999 checks return false.
    */
   public boolean canCommit()
   {
      if (stats.batchCount >= stats.batchSize) {
         stats.batchCount = 0;
         return true;
      }
      return false;
   }

   public void printCurrentStats()
   {
   }


   public void printSectionStats()
   {
      long regseg = getCronometer().getElapsed()/1000;
      if (regseg != 0) {
         regseg = stats.recordCount/regseg;
      }
   }

   public void printReport()
   {
      int regseg = 0;

      // finaliza a ultima secao (se necessario), salva stats, e finaliza cronometro
      if (!finished) {
         // finished is cleared by init and set by finish, so the last section is closed here only
         // when no finish followed the last init.
         finish();
         cronometer.stop();
      }

      for (String section: statList.keySet()) {
         Stats stat = statList.get(section);
         // Skipping entries with no name or no elapsed time keeps the per-second rate below from
         // dividing by zero.
         if (stat.sectionName == null || stat.elapsedTime <= 0) {
            continue;
         }
         regseg = (int) (stat.recordCount / (stat.elapsedTime/1000.0f));
      }
      // Per-section stats are dropped here, while the Contadores totals are kept and logged below.
      statList.clear();

      long elapsed = cronometer.getElapsed();
      LOG.info("Total de erros da importacao: " + getContadores().getTotERROS());
      LOG.info("Total de avisos da importacao: " + getContadores().getTotAVISOS());
      LOG.info("Tempo total da importacao: " + elapsed + "ms (" + Utils.stringTempo(elapsed) + ")");
   }

   public HashMap<Counter, Integer> getMapaCounterBloco() {
      return this.mapaCounterBloco;
   }

   /**
    * Decrements the committed total directly; no zero check is made here.
    */
   public void estornarContadorBlocoBenefSUBST() {
      contadores.setTotBENEFSUBST(contadores.getTotBENEFSUBST()-1);
   }

   public void estornarContadorBlocoBenefCONS() {
      contadores.setTotBENEFCONS(contadores.getTotBENEFCONS()-1);
   }
}
