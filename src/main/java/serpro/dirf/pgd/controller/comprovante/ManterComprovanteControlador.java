/*
 * Controls the comprovante editing screen through a navigator facade that holds the current
 * entity, its validator and the record position. Navigation, search and printing first call
 * podeFecharVisao. That method runs validar, which saves the entity when there are no errors or
 * the first error is only a warning. When validar finds errors, it shows the first one and sets
 * erroValidacao. The flag is cleared on the next Swing event cycle, so a repeat check in the same
 * event is refused without validating again.
 */
package serpro.dirf.pgd.controller.comprovante;

import javax.persistence.EntityManager;
import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.JRException;

import serpro.dirf.pgd.business.ComprovanteBC;
import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.business.PessoaBC;
import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ENivelSeveridade;
import serpro.dirf.pgd.controller.Controlador;
import serpro.dirf.pgd.controller.IOndePosicionar;
import serpro.dirf.pgd.controller.OndePosicionar;
import serpro.dirf.pgd.controller.PesquisarBeneficiarioControlador;
import serpro.dirf.pgd.controller.relatorio.ComprovanteUmBeneficiarioControlador;
import serpro.dirf.pgd.controller.relatorio.ComprovanteUtilControlador;
import serpro.dirf.pgd.domain.Comprovante;
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.facade.INavegadorFacade;
import serpro.dirf.pgd.facade.NavegadorComprovanteFacade;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.HibernateUtil;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao;
import serpro.dirf.pgd.view.pesquisa.PesquisarComprovanteDialog;

public class ManterComprovanteControlador extends Controlador implements IManterComprovanteControlador {

	private INavegadorFacade navegador;
	/**
	 * While true, podeFecharVisao returns false at once, without running the validator or showing
	 * the error a second time.
	 */
	private boolean erroValidacao;

	public ManterComprovanteControlador(IVisao visao, INavegadorFacade navegador) {
		super(visao, null);
		this.navegador = navegador;
		// The facade and the view both point back to this controller so their actions reach it.
		this.navegador.setControlador(this);
		visao.setControlador(this);
	}

	@Override
	public boolean podeFecharVisao() {
		if (!erroValidacao) {
			validar(EAtributo.DESCONHECIDO);
			// A warning still counts as an error here. The entity was saved in validar, but the
			// screen may not be left.
			return !navegador.getValidador().temErros();
		}
		return false;
	}
	
	@Override
	public void navegacaoTratador(EBotaoNavegacao botaoNavegacao) {	
		if (podeFecharVisao()) {
			// SALVAR only saves. DESFAZER moves without the extra save, and every other button
			// saves and then moves.
			if (botaoNavegacao == EBotaoNavegacao.SALVAR){
				salvarEntidade();
			} else {
				if (botaoNavegacao != EBotaoNavegacao.DESFAZER){
					salvarEntidade();
				}
				navegador.mover(botaoNavegacao);
			}
		}
	}
	
	@Override
	public void iniciar() {
		// With no records, the counter and total are set to zero before the navigator starts.
		if (navegador.getBusiness().getTotal() == 0) {
			navegador.setContador(0);
			navegador.setTotal(0);
		}
		navegador.iniciar();
	}
	
	@Override
	public Pessoa findPessoaByNi(String tipo, String numDoc) {
		PessoaBC pessoaBC = PessoaBC.getInstance();
		return pessoaBC.findByNi(tipo, numDoc);
	}

	@Override
	public void pesquisarComprovante() {
		if (podeFecharVisao()) {
			// For a large declarant no search dialog is opened, and only a message is shown.
			if (!DirfsBC.isGrandeDeclarante(null, null)) {
				EViewOption viewAtual = EViewOption.COMPROVANTE;
				IPesquisarBeneficiarioVisao pesquisarComprovanteVisao = new PesquisarComprovanteDialog(true, viewAtual);
				@SuppressWarnings("unused")
				PesquisarBeneficiarioControlador pesquisarBeneficiarioControlador = new PesquisarBeneficiarioControlador((IVisao) pesquisarComprovanteVisao, null, viewAtual) {
					@Override
					public void posicionar(IOndePosicionar ondePosicionar) {
						ManterComprovanteControlador.this.navegador.posicionar(ondePosicionar);
					}
				};
			} else {
				Utils.exibirMensagem(Mensagens.EMensagem.MSG939_INT);
			}
		}
	}
	
	@Override
	public void recarregarNavegador() {
		((NavegadorComprovanteFacade) navegador).recarregarNavegador(); 
	}
	
	@Override
	public void salvarEntidade(){
		// Screen values are copied into the entity first, so edits still on screen are included in
		// the save.
		navegador.atualizarEntidadeComVisao();
		navegador.salvarEntidade();
	}
	
	@Override
	public void imprimirComprovante() {
		if (podeFecharVisao()) {
			if (!DirfsBC.isGrandeDeclarante(null, null)) {
				// Prints only when the current entity is a Comprovante, using its person id;
				// otherwise nothing happens.
				Object objeto = navegador.getEntidade();
				if (objeto != null) {
					if (objeto instanceof Comprovante) {
						Comprovante comprovante = (Comprovante) objeto;
						ComprovanteUmBeneficiarioControlador comprovanteUmBeneficiarioControlador = 
								new ComprovanteUmBeneficiarioControlador(comprovante.getPesId());
						comprovanteUmBeneficiarioControlador.imprimir();
					}
				}
			} else {
				Utils.exibirMensagem(Mensagens.EMensagem.MSG939_INT);
			}
		}
	}
	
	/**
	 * Moves the navigator to the given person's comprovante. It returns silently if the person is
	 * null or has no comprovante.
	 */
	public void posicionar(Pessoa pessoa) {
		if (pessoa == null){
			return;
		}
		ComprovanteBC bc = new ComprovanteBC();
		Comprovante comprovante = bc.findByPessoa(pessoa);
		if (comprovante == null){
			return;
		}
		IOndePosicionar ondePosicionar = new OndePosicionar();
		ondePosicionar.setDirfVisao( EViewOption.COMPROVANTE );
		ondePosicionar.setComprovante( comprovante );
		navegador.posicionar( ondePosicionar );
	}
	
	@Override
	public boolean naoImprimirComprovanteRendFinanceiro(int idPessoa) {
		// Each flag records whether one report query returns data for the person. The result is
		// true only when all three stay false; for example, data from the PF query alone makes it
		// false. If a query throws, the remaining flags stay false and a message is shown.
		boolean relSemValoresTemDados = false;
		boolean relTodosPFTemDados = false;
		boolean relTodosPJTemDados = false;
		EntityManager em = HibernateUtil.createEmDirf();
		try {
			relSemValoresTemDados = ComprovanteUtilControlador.executarSqlRelatorio(em, "ComprovanteBeneficiariosSemValor.jasper", idPessoa);  
			relTodosPFTemDados    = ComprovanteUtilControlador.executarSqlRelatorio(em, "ComprovantePF.jasper", idPessoa);
			relTodosPJTemDados    = ComprovanteUtilControlador.executarSqlRelatorio(em, "ComprovantesPJ.jasper", idPessoa); 
		} catch (JRException e1) {
			e1.printStackTrace();
			Utils.exibirMensagem(Mensagens.EMensagem.MSG758_INT);
		}
		return !(relSemValoresTemDados || relTodosPFTemDados || relTodosPJTemDados);		
	}

	@Override
	public void validar(EAtributo atributo) {
		erroValidacao = false;
		navegador.validar(atributo);
		if (navegador.getValidador().temErros()) {
			getVisao().exibirErro(navegador.getValidador().primeiroErro());	
			// A warning is shown but the entity is still saved; any other severity leaves it
			// unsaved.
			if (navegador.getValidador().primeiroErro().getNivelSeveridade().equals(ENivelSeveridade.AVISO)) {
				navegador.salvarEntidade();
			}
			erroValidacao = true;
			// Runs after the current event has been handled, so the flag blocks only checks made
			// within this event.
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					erroValidacao = false;
				}
			});			
		} else {
			navegador.salvarEntidade();
		}
	}
	
}
