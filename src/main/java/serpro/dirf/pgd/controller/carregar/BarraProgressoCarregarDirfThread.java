/*
 * Drives a progress display while a declaration is loaded. The constructor resets the open
 * declaration held by DirfsBC, reads it back, and builds from its indicator flags the list of form
 * titles that apply to it. run then steps through that list, pausing half a second between steps.
 * At each step it shows the title with its position and a percentage. At the end it tells the view
 * the work is complete.
 */
package serpro.dirf.pgd.controller.carregar;

import java.util.ArrayList;
import java.util.List;

import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.constant.ETipoCharacter;
import serpro.dirf.pgd.constant.ETipoNatureza;
import serpro.dirf.pgd.constant.ETipoShort;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.view.carregar.IBarraProgressoCarregarDirfVisao;

public class BarraProgressoCarregarDirfThread extends Thread {
	
	private IBarraProgressoCarregarDirfVisao barraProgressoVisao;
	private List<String> fichas;
	Dirfs declarante;
	
	public BarraProgressoCarregarDirfThread(IBarraProgressoCarregarDirfVisao progressoVisao){
		barraProgressoVisao = progressoVisao;
		// listarFichas dereferences the declaration read back on the next line, so getDirfAberta
		// must return a non-null object after this reset.
		DirfsBC.setDirfAberta(null);
		declarante = DirfsBC.getDirfAberta();
		listarFichas();
	}
	
	/**
	 * The first and last titles are always added and the six in between depend on flags, so the
	 * list holds between two and eight entries.
	 */
	private void listarFichas(){
		fichas = new ArrayList<>();
		fichas.add("Declarante");
		if (ETipoShort.shortToBoolean(declarante.getInPlanosaude())) fichas.add("Plano privado de assistência à saúde - coletivo empresarial");
		if (ETipoShort.shortToBoolean(declarante.getInAdmFc())) fichas.add("Fundo ou clube de investimentos");
		if (ETipoShort.shortToBoolean(declarante.getInAdvogado())) fichas.add("Justiça do trabalho/federal/estadual/Distrito Federal");
		if (ETipoCharacter.characterToBoolean(declarante.getInRemessa())) fichas.add("Rendimentos pagos a residentes ou domiciliados no exterior");
		if (ETipoCharacter.characterToBoolean(declarante.getInOstensivo())) fichas.add("Sociedade em conta de participação");
		if (isImuneIsento()) fichas.add("Rendimentos pagos às entidades imunes/isentas – IN RFB 1.234/2012");
		fichas.add("Informações complementares - comprovante de rendimentos");
	}
	
	@Override 
	public void run(){
		try{
			int value = 0;
			barraProgressoVisao.setValue(value);
			int i=1; int total=fichas.size();
				for(String ficha: fichas){
					barraProgressoVisao.setFicha(ficha + " ("+String.valueOf(i)+" de "+total+")");
					// Float division avoids integer truncation, which would give 0 before the last
					// step. Example: with 4 titles, steps 1 to 4 show 25, 50, 75 and 100.
					value=(int) ((float) i/ (float) total*100);
					barraProgressoVisao.setValue(value);
					i++;
					sleep(500);
				}
			
		}catch(InterruptedException e){
			e.printStackTrace();
		}
		
		// Reached both after the loop and after an interruption, so the view is told to finish in
		// either case.
		barraProgressoVisao.concluirEvento();
	}

	/**
	 * True when the immune/exempt flag is set, or when the declarant's nature code equals either
	 * the federal public body code or the federal public company code.
	 */
	private boolean isImuneIsento(){
		return ((ETipoCharacter.characterToBoolean(declarante.getInImunIsen())) ||
			   (declarante.getInNaturezadeclarante().equals(ETipoNatureza.ORGAO_PUBLICA_FEDERAL.getCodigo()) ||
			   (declarante.getInNaturezadeclarante().equals(ETipoNatureza.EMPRESA_PUBLICA_FEDERAL.getCodigo()))));
	}
}
