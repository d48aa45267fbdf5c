/*
 * Forwards progress steps and completion to an IProgressoTarefa and does nothing while none is
 * set, so a task can report progress without checking for a listener.
 */
package serpro.dirf.pgd.util;

public class ProgressoTarefa {

	private IProgressoTarefa progresso;
	
	public ProgressoTarefa(IProgressoTarefa progesso){
		this.progresso = progesso;		
	}
	
	public void avancar(){
		if(this.progresso != null){
			this.progresso.avancaProgresso();
		}
	}

	public void finalizarProgresso(){
		if(this.progresso != null){
			this.progresso.finalizarProgresso();
		}
	}
	
	public void setProgesso(IProgressoTarefa progesso){
		this.progresso = progesso;
	}

}
