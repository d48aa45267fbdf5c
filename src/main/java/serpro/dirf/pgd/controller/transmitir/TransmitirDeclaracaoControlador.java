/*
 * Drives a transmission wizard: it lists saved declarations that have no receipt yet, lets the
 * user pick some, sends each one through the transmission business object and shows a per-row
 * outcome. The constructor wires the view's buttons, points the file field at the
 * saved-declarations directory and then advances from screen 0, which loads the grid. Reaching the
 * last screen with a selection queues Task on the Swing event thread, and Task runs
 * verificarTransmitir. That loop sets retornouSucesso when any transmission returns code 0, and
 * concluir later reads that flag to decide whether to offer receipt printing.
 */
package serpro.dirf.pgd.controller.transmitir;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import javax.swing.SwingUtilities;

import serpro.dirf.pgd.business.declaracaogravada.DeclaracaoGravadaSearch;
import serpro.dirf.pgd.business.declaracaogravada.IDeclaracaoGravada;
import serpro.dirf.pgd.business.transmitir.ITransmitirDeclaracaoParaRFB;
import serpro.dirf.pgd.constant.EAssistenteBotoes;
import serpro.dirf.pgd.controller.Controlador;
import serpro.dirf.pgd.controller.recibo.AssistenteImpressaoReciboControlador;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsFile;
import serpro.dirf.pgd.view.IAssistenteVisao;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.transmissao.IAssistenteTransmissaoVisao;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.util.UtilitariosString;

public class TransmitirDeclaracaoControlador extends Controlador implements Observer {

	//Variaveis de visao
	private IAssistenteVisao assistenteVisao;
	private IAssistenteTransmissaoVisao assistenteTransmissaoVisao;

	//Variaveis de negocio
	private ITransmitirDeclaracaoParaRFB transmitirDeclaracaoNegocio;

	//Task
	private Task task = new Task();
	/**
	 * Starts false and only ever becomes true, once any declaration in a run returns code 0;
	 * nothing resets it, so a later run in the same wizard keeps an earlier success.
	 */
	private boolean retornouSucesso = false;

	public TransmitirDeclaracaoControlador(IVisao visao, ObjetoNegocio objetoNegocio) {
		super(visao, objetoNegocio);

		// Both view fields hold the same object cast to two interfaces, so the view passed in must
		// implement both, and the business object must implement ITransmitirDeclaracaoParaRFB, or
		// the constructor throws ClassCastException.
		assistenteVisao = (IAssistenteVisao) visao;
		assistenteTransmissaoVisao = (IAssistenteTransmissaoVisao) visao;
		transmitirDeclaracaoNegocio = (ITransmitirDeclaracaoParaRFB) objetoNegocio;

		assistenteTransmissaoVisao.setOnVoltar(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				voltarTela();
			}
		});

		// An IOException from avancarTela is only printed to the console, not shown to the user.
		assistenteTransmissaoVisao.setOnAvancar(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				try {
					avancarTela();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});

		assistenteTransmissaoVisao.setOnConcluir(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				concluir();
			}
		});

		assistenteTransmissaoVisao.setAfterEscolherArquivo(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				afterEscolherArquivo();
			}
		});

		visao.setControlador(this);
		assistenteTransmissaoVisao.setNomeArquivo(UtilsFile.getDeclaracoesGravadasDir());
		assistenteVisao.moverPara(0);
		estadoBotoes(true);

		// Unless the wizard has only two screens, this moves from screen 0 to screen 1, which
		// loads the declaration grid from the directory set above.
		try {
			avancarTela();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	private void afterEscolherArquivo() {
		preencherDeclaracoesNaTela();
	}

	private void preencherDeclaracoesNaTela() {
		assistenteTransmissaoVisao.limparGridDeclaracoes();
		preencherGridDeclaracoes();
		// Advance is disabled after every refill; avancarTela calls estadoBotoes before reaching
		// this, so Advance ends disabled on screen 1 after each load.
		assistenteTransmissaoVisao.desabilitar(EAssistenteBotoes.TBAVANCAR);
	}

	private void preencherGridDeclaracoes() {
		
		assistenteTransmissaoVisao.mostrarMensagemProcurandoDeclaracoes();

		DeclaracaoGravadaSearch decla = new DeclaracaoGravadaSearch();
		// Only declarations without a receipt are listed, searched under the path currently held
		// in the view's file field.
		List<IDeclaracaoGravada> lista = decla.listarDeclaracoesSemRecibo(assistenteTransmissaoVisao.getNomeArquivo());

		for (IDeclaracaoGravada declaracao : lista) {
			// The NI is formatted for display, and the fourth column is always passed empty.
			assistenteTransmissaoVisao.adicionarDeclaracao(UtilitariosString.formataNI(declaracao.getNi()),
					declaracao.getAnoCalendario(), declaracao.getDataGravacao(), "", declaracao.getTipoDeclaracao(), declaracao.getNomeArquivo(),
					declaracao.getCaminhoArquivo(), declaracao.getNomeDeclarante());
		}
		
		if (lista.size() > 0) {
			assistenteTransmissaoVisao.mostrarMensagemDeclaracoesEncontradas();
		} else {
			assistenteTransmissaoVisao.mostrarMensagemDeclaracoesNaoEncontrados(); 
		}
		
	}

	protected void concluir() {
		
		if (retornouSucesso) {
			boolean imprimir = Utils.exibirMensagem(Mensagens.EMensagem.MSG660_INT);
			if (imprimir) {
				assistenteTransmissaoVisao.fechar();
				new AssistenteImpressaoReciboControlador();
			} else {
				assistenteTransmissaoVisao.fechar();
			}
		} else {
			assistenteTransmissaoVisao.fechar();
		}
		
	}

	class Task implements Runnable {
		public void run() {
			verificarTransmitir();
		}
	}

	/**
	 * Runs the selected transmissions in two passes over the same map: the first adds one pending
	 * row per entry, numbered 0 to n-1 in iteration order, and the second transmits them in that
	 * same order. Row numbers therefore follow the map's iteration order, not its keys.
	 */
	private void verificarTransmitir() {

		assistenteTransmissaoVisao.limparGrid();
		assistenteTransmissaoVisao.limparMensagens();

		Map<Integer, String> declaracoes = assistenteTransmissaoVisao.getDeclaracoesSelecionadas();

		Integer indice = 0;
		for (Map.Entry<Integer, String> entry : declaracoes.entrySet()) {
			String arquivoDeclaracao = entry.getValue();
			assistenteTransmissaoVisao.adicionarResultadoPendente(indice++, arquivoDeclaracao);
		}

		indice = 0;
		for (Map.Entry<Integer, String> entry : declaracoes.entrySet()) {
			String arquivoDeclaracao = entry.getValue();

			// The outcome is read afterwards from getMsgErroAviso and getCodigoErro on the same
			// business object, so those reads must follow this call and refer to the latest file.
			transmitirDeclaracaoNegocio.transmitirDeclGravada(Utils.getPrincipalFrame(), false, assistenteTransmissaoVisao.isCertificadoDigital(), arquivoDeclaracao);

			assistenteTransmissaoVisao.adicionarMensagemRetorno(indice, transmitirDeclaracaoNegocio.getMsgErroAviso());

			// Code 0 marks success, codes 2, 1004, 4896 and 6200 mark a warning, and any other
			// code an error.
			switch (transmitirDeclaracaoNegocio.getCodigoErro()) {
			case 0:
				assistenteTransmissaoVisao.atualizarResultadoSucesso(indice);
				retornouSucesso = true;
				break;
			case 2:
				assistenteTransmissaoVisao.atualizarResultadoAviso(indice);
				break;
			case 1004:
				assistenteTransmissaoVisao.atualizarResultadoAviso(indice);
				break;
			case 4896:
				assistenteTransmissaoVisao.atualizarResultadoAviso(indice);
				break;
			case 6200:
				assistenteTransmissaoVisao.atualizarResultadoAviso(indice);
				break;
			default:
				assistenteTransmissaoVisao.atualizarResultadoErro(indice);
				break;
			}
			// Passes the next row's index, so for the last of n rows it receives n.
			assistenteTransmissaoVisao.atualizarResultadoPendente(indice + 1);
			indice++;
		}
		
		assistenteTransmissaoVisao.setMensagemRetornoSelecionadaDefault();
		// Conclude, disabled before the task was queued, is enabled only here, after every
		// selected file has been tried.
		assistenteVisao.habilitar(EAssistenteBotoes.TBCONCLUIR);

	}

	/**
	 * The Observer callback is empty, so notifications have no effect on this controller.
	 */
	@Override
	public void update(Observable o, Object arg) {
	}

	/**
	 * The selection check looks one step ahead. With four screens, moving from index 2 to 3 is
	 * refused with an error when nothing is selected.
	 */
	protected void avancarTela() throws IOException {
		if (assistenteVisao.indiceTelaAtual() + 1 == assistenteVisao.contagemTelas() - 1) {
			if (!assistenteTransmissaoVisao.temDeclaracoesSelecionadas()) {
				assistenteTransmissaoVisao.exibirErro("É necessário selecionar ao menos uma declaração para transmissão.");
				return;
			}
		}

		assistenteVisao.moverPara(assistenteVisao.indiceTelaAtual() + 1);
		estadoBotoes(true);

		// Screen 1 is the list. Conclude is disabled and the grid is reloaded each time this
		// screen is entered by advancing.
		if (assistenteVisao.indiceTelaAtual() == 1) {
			assistenteVisao.desabilitar(EAssistenteBotoes.TBCONCLUIR);
			afterEscolherArquivo();
		}

		if (assistenteVisao.indiceTelaAtual() == assistenteVisao.contagemTelas() - 1) {
			if (assistenteTransmissaoVisao.temDeclaracoesSelecionadas()) {
				assistenteVisao.desabilitar(EAssistenteBotoes.TBCANCELAR);
				assistenteVisao.desabilitar(EAssistenteBotoes.TBVOLTAR);
				assistenteVisao.desabilitar(EAssistenteBotoes.TBCONCLUIR);
				// invokeLater runs the task on the event thread after the current button event
				// finishes, so the button states set above are applied first.
				SwingUtilities.invokeLater(task);
			}
		}
	}

	protected void voltarTela() {
		assistenteVisao.voltarTelaAnterior();
		estadoBotoes(true);
	}

	/**
	 * Back is enabled only from screen 2 onward, so it is off on screens 0 and 1. Advance is
	 * disabled on the last screen. When setafoco is true, focus goes to Conclude on the last
	 * screen and to Advance elsewhere.
	 */
	private void estadoBotoes(boolean setafoco) {
		if (assistenteVisao.indiceTelaAtual() != 0 && assistenteVisao.indiceTelaAtual() != 1) {
			assistenteVisao.habilitar(EAssistenteBotoes.TBVOLTAR);
		} else {
			assistenteVisao.desabilitar(EAssistenteBotoes.TBVOLTAR);
		}

		if (assistenteVisao.indiceTelaAtual() == assistenteVisao.contagemTelas() - 1) {
			assistenteVisao.desabilitar(EAssistenteBotoes.TBAVANCAR);
			if (setafoco)
				assistenteTransmissaoVisao.focoNoBotaoConcluir();
		} else {
			assistenteVisao.habilitar(EAssistenteBotoes.TBAVANCAR);
			if (setafoco)
				assistenteTransmissaoVisao.focoNoBotaoAvancar();
		}
	}
}
