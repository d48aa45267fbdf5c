/*
 * Runs the wizard that writes a declaration file for delivery to the RFB and can then transmit it.
 * The constructor wires the wizard buttons to voltarTela, avancarTela and concluir, prepares the
 * view and runs the pending-items check. On screen 1, Advance either checks the folder and UF and
 * writes the file on a background thread that feeds a progress bar, or jumps ahead and transmits
 * on a thread running Task. The flags iniciouGravacao and fimGravacao are shared between those
 * threads, estadoBotoes and callers of isGravacaoIniciada and isGravacaoFinalizada. Concluir
 * prints the receipt when the view allows it and then closes the wizard.
 */
package serpro.dirf.pgd.controller.gravardeclaracao;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.business.DirfsMasterBC;
import serpro.dirf.pgd.business.gravardeclaracao.IGravarDeclaracaoParaEntregaRFB;
import serpro.dirf.pgd.business.recibo.ComplementoRecibo;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EAssistenteBotoes;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.EEstadoTransmissao;
import serpro.dirf.pgd.constant.ENivelSeveridade;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.controller.Controlador;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.controller.darf.IImprimirDarfControlador;
import serpro.dirf.pgd.controller.darf.ImprimirDarfControlador;
import serpro.dirf.pgd.controller.notificacaolancamento.IImprimirNotificacaoLancamentoControlador;
import serpro.dirf.pgd.controller.notificacaolancamento.ImprimirNotificacaoLancamentoControlador;
import serpro.dirf.pgd.controller.recibo.IImprimirReciboControlador;
import serpro.dirf.pgd.controller.recibo.ImprimirReciboControlador;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.domain.DirfsMaster;
import serpro.dirf.pgd.message.Mensagens.EMensagem;
import serpro.dirf.pgd.util.ExibidorErro;
import serpro.dirf.pgd.util.IProgressoTarefa;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsData;
import serpro.dirf.pgd.util.UtilsFile;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.IAssistenteVisao;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.gravardeclaracao.IAssistenteGravarDeclaracaoVisao;
import serpro.dirf.pgd.view.pendencia.IVerificarPendenciasView;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.receitanet.envelope.ExcecaoEnvelope;

public class GravarDeclaracaoControlador extends Controlador implements IControlador, IGravarDeclaracaoControlador, Observer
{
	/**
	 * Both view fields hold the same object passed to the constructor, cast to two interfaces.
	 */
	private IAssistenteVisao assistenteVisao;
	private IAssistenteGravarDeclaracaoVisao assistenteGravacaoVisao;
	private IGravarDeclaracaoParaEntregaRFB gravarDeclaracaoNegocio;
	private IVerificarPendenciasView verificarPendenciasView;
	private boolean declaracaoGravadaOK;
	/**
	 * One Runnable that every transmission thread started from avancarTela reuses.
	 */
	private Task task = new Task();
	/**
	 * Set once the write thread finishes or fails, and read through isGravacaoFinalizada.
	 */
	protected boolean fimGravacao;
	/**
	 * True while the background write runs; estadoBotoes then keeps Advance and Back disabled.
	 */
	protected boolean iniciouGravacao;
	/**
	 * Stays null until validarArquivoGravado runs; temErroGravacao treats null the same as an
	 * empty list.
	 */
	private List<RetornoRegraValidacao> listaErrosGravacao = null;
	
	private boolean cancelouVerificacaoPendencias()
	{
		return assistenteGravacaoVisao.getCancelouVerificacaoPendencias();
	}
	
	/**
	 * Casts the pending controller's view, so that view must implement IVerificarPendenciasView or
	 * a ClassCastException follows.
	 */
	private boolean verificacaoPendenciasOK()
	{
		return !((IVerificarPendenciasView)assistenteGravacaoVisao.getControladorPendencias().getVisao()).getTemPendencias();		
	}
	
	/**
	 * The view must implement both IAssistenteVisao and IAssistenteGravarDeclaracaoVisao, and the
	 * business object must implement IGravarDeclaracaoParaEntregaRFB, or these casts throw
	 * ClassCastException.
	 */
	public GravarDeclaracaoControlador(IVisao visao, ObjetoNegocio objetoNegocio)
	{		
		super(visao,objetoNegocio);
		assistenteVisao = (IAssistenteVisao)visao;
		assistenteGravacaoVisao = (IAssistenteGravarDeclaracaoVisao)visao;	
        // Registers the wizard view as the global progress sink, so notificaAndamentoGravacao and
        // other progress calls reach its bars.
        Utils.getProgressoTarefa().setProgesso((IProgressoTarefa)assistenteGravacaoVisao);		
		gravarDeclaracaoNegocio = (IGravarDeclaracaoParaEntregaRFB)objetoNegocio;
		
		assistenteVisao.setOnVoltar(new ActionListener() {
			public void actionPerformed(ActionEvent evento) {
				voltarTela();
			}
		});		
		// Checked exceptions from avancarTela are only printed, so the wizard stays on its current
		// screen.
		assistenteVisao.setOnAvancar(new ActionListener() {
			public void actionPerformed(ActionEvent evento) {
				try {
					avancarTela();
				} catch (NoSuchAlgorithmException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (ExcecaoEnvelope e) {
					e.printStackTrace();
				}
			}
		});		
		assistenteVisao.setOnConcluir(new ActionListener() {
			public void actionPerformed(ActionEvent evento) {
				// concluir closes the view before any write errors are reported.
				concluir();				
				tratarErroGravacao();
			}
		});		
		assistenteVisao.setOnCancelar(evento -> tratarErroGravacao());

		visao.setControlador(this);
		
		assistenteGravacaoVisao.desabilitaBarrasDeProgresso();		
		assistenteGravacaoVisao.setPastaSelecionada(UtilsFile.getDeclaracoesGravadasDir());
		assistenteVisao.moverPara(0);
		estadoBotoes(false);
		assistenteGravacaoVisao.setLocalTransmissaoList(Constantes.UFLIST);
		verificarPendenciasView = assistenteGravacaoVisao.getVerificarPendenciasView();
                // The view is opened before the pending check starts, so the check runs against a
                // visible screen.
                visao.abrir();
		verificarPendenciasTratador();
		// estadoBotoes(false) above reaches its last branch on screen 0 and enables Advance there,
		// so Advance is disabled again here.
		assistenteVisao.desabilitar(EAssistenteBotoes.TBAVANCAR);
	}
	
	/**
	 * Shows two error lines only when validarArquivoGravado has stored a non-empty error list.
	 */
	protected void tratarErroGravacao(){
		if(this.temErroGravacao())
		{
			assistenteGravacaoVisao.exibirErro(new RetornoRegraValidacao("Declaração gravada com erro. ", ENivelSeveridade.ERRO));
			assistenteGravacaoVisao.exibirErro(new RetornoRegraValidacao("É indicado fechar o PGD e fazer o processo de gravação desta declaração novamente.", ENivelSeveridade.ERRO));
		}
	}
	
	protected void estadoBotoes(){
		this.estadoBotoes(true);		
	}

	/**
	 * Concluir is enabled on screens 2 to 4 and Back is first disabled everywhere. The last screen
	 * disables every button. Screens 2 to 4, and screen 0 after the pending check was cancelled,
	 * disable Advance. Any other screen enables Advance, and also Back on screen 1, unless a write
	 * is running.
	 */
	protected void estadoBotoes(boolean setafoco)
	{
		// Botão Concluir
		if(assistenteVisao.indiceTelaAtual()==2 ||
		   assistenteVisao.indiceTelaAtual()==3 ||
		   assistenteVisao.indiceTelaAtual()==4	)
		{
			assistenteVisao.habilitar(EAssistenteBotoes.TBCONCLUIR);
		}
		else 
		{
			assistenteVisao.desabilitar(EAssistenteBotoes.TBCONCLUIR);
		}		
		
		// Botão Voltar
		assistenteVisao.desabilitar(EAssistenteBotoes.TBVOLTAR);
		
		// Tratativa dos demais botões
		if (assistenteVisao.indiceTelaAtual() == assistenteVisao.contagemTelas() - 1)
		{
			// Last screen: the wizard is finished, so no navigation is left and focus goes to
			// Concluir when requested.
			assistenteVisao.desabilitar(EAssistenteBotoes.TBCANCELAR);
			assistenteVisao.desabilitar(EAssistenteBotoes.TBVOLTAR);
			assistenteVisao.desabilitar(EAssistenteBotoes.TBAVANCAR);
			assistenteVisao.desabilitar(EAssistenteBotoes.TBCONCLUIR);
			if(setafoco){
				assistenteGravacaoVisao.focoNoBotaoConcluir();
			}	
		}
		else if (	((assistenteVisao.indiceTelaAtual() == 0) && cancelouVerificacaoPendencias()) ||
					(assistenteVisao.indiceTelaAtual() == 2) || 
					(assistenteVisao.indiceTelaAtual() == 3) ||	
					(assistenteVisao.indiceTelaAtual() == 4) 	)
		{
			// Back is disabled again only on screens 2 to 4; on screen 0 it is already off from
			// the step above.
			assistenteVisao.desabilitar(EAssistenteBotoes.TBAVANCAR);
			if(assistenteVisao.indiceTelaAtual() == 2 || 
			   assistenteVisao.indiceTelaAtual() == 3 || 
			   assistenteVisao.indiceTelaAtual() == 4)
			{
				assistenteVisao.desabilitar(EAssistenteBotoes.TBVOLTAR);
			}
			
			if(setafoco){
				assistenteGravacaoVisao.focoNoBotaoConcluir();
			}	
		}
		else 
		{
			if(verificacaoPendenciasOK())
				assistenteVisao.habilitar(EAssistenteBotoes.TBAVANCAR);

			// A running write overrides the pending result above. Otherwise Advance is enabled
			// here whatever that result was.
			if(iniciouGravacao){			
				assistenteVisao.desabilitar(EAssistenteBotoes.TBAVANCAR);
				assistenteVisao.desabilitar(EAssistenteBotoes.TBVOLTAR);		
			}
			else{
				assistenteVisao.habilitar(EAssistenteBotoes.TBAVANCAR);	
				if(assistenteVisao.indiceTelaAtual()==1){			
					assistenteVisao.habilitar(EAssistenteBotoes.TBVOLTAR);
				}	
			}
			
			if(setafoco){
				assistenteGravacaoVisao.focoNoBotaoAvancar();
			}	
		}
	}
	
	protected void concluir()
	{
		// Printing happens before fechar, while the view can still answer podeImprimirRecibo.
		if (assistenteGravacaoVisao.podeImprimirRecibo())
			imprimirRecibo();

		assistenteGravacaoVisao.fechar();
	}

	private void imprimirRecibo()
	{
		boolean imprimiu = false;
		
		ComplementoRecibo recibo = new ComplementoRecibo();
		// An invalid receipt file ends the method silently, with no print and no message.
		boolean validou = recibo.validarArquivoRecebido(gravarDeclaracaoNegocio.getNomeArquivoRec());
		if (!validou)
			return;
		
		IImprimirReciboControlador controladorRecibo = new ImprimirReciboControlador();
		controladorRecibo.setObjetoNegocio(recibo);

		// A non-empty declaration number in the fine data makes the print include the notification
		// report and the DARF report.
		if (recibo.getDadosRecibo().getDadosMulta().getNumeroDeclaracao() != null && !recibo.getDadosRecibo().getDadosMulta().getNumeroDeclaracao().isEmpty())
		{
			IImprimirNotificacaoLancamentoControlador controladorNotificacao = new ImprimirNotificacaoLancamentoControlador();
			controladorNotificacao.setObjetoNegocio(recibo);

			IImprimirDarfControlador controladorDarf = new ImprimirDarfControlador();
			controladorDarf.setObjetoNegocio(recibo);

			imprimiu = controladorRecibo.print(controladorNotificacao.getRelNotificacao(), controladorDarf.getRelDarf());
		}
		else
			imprimiu = controladorRecibo.print();

		// The message shown depends on the value that print returned.
		if (imprimiu)
			Utils.exibirMensagem(EMensagem.MSG223_INT);
		else
			Utils.exibirMensagem(EMensagem.MSG219_INT);
	}

	public void atualizarViewTransmissao()
	{		
		EEstadoTransmissao et;
		
		// Only code 0 counts as OK. Codes 2, 1004, 4896 and 6200 become AVISO, and any other code
		// becomes ERRO. For example, code 1004 gives AVISO, so the receipt print option is shown.
		switch (gravarDeclaracaoNegocio.getCodErro())
		{
			case 0:
				et = EEstadoTransmissao.OK;
				break;
			case 2:
				et = EEstadoTransmissao.AVISO;
				break;
			case 1004:
				et = EEstadoTransmissao.AVISO;
				break;
			case 4896:
				et = EEstadoTransmissao.AVISO;
				break;
			case 6200: 
				et = EEstadoTransmissao.AVISO;
				break;
			default:
				et = EEstadoTransmissao.ERRO;
		}		
			
		assistenteGravacaoVisao.AdicionarMensagemRetorno(gravarDeclaracaoNegocio.getNomeArquivoDec(), et, gravarDeclaracaoNegocio.getMsgErro());
		
		if(et == EEstadoTransmissao.OK || et == EEstadoTransmissao.AVISO)
			assistenteGravacaoVisao.setImprimirReciboVisivel(true);
	}

	/**
	 * Body of the transmission thread started from avancarTela.
	 */
	class Task implements Runnable
	{
		public void run()
		{
			verificarTransmitir();			
		}
		
	}
	private void verificarTransmitir()
	{		
		// Clears earlier messages and shows the file as pending before the blocking transmit call.
		assistenteGravacaoVisao.clearMessages();
		assistenteGravacaoVisao.adicionarResultadoPendente(gravarDeclaracaoNegocio.getNomeArquivoDec());
		// The third argument tells the business layer whether the view chose certificate
		// transmission.
		gravarDeclaracaoNegocio.transmitirDeclGravada(Utils.getPrincipalFrame(), false,assistenteGravacaoVisao.getTransCertificado());
		atualizarViewTransmissao();
	
		estadoBotoes();
		// Concluir is enabled explicitly because estadoBotoes disables it when the current screen
		// is the last one.
		assistenteVisao.habilitar(EAssistenteBotoes.TBCONCLUIR);	
	}
		
	protected void avancarTela() throws NoSuchAlgorithmException, IOException, ExcecaoEnvelope
	{
		// Both flags are reset on every Advance, before any branch, including a repeated Advance
		// after a failed write.
		fimGravacao = false;
		iniciouGravacao = false;
		// The last screen and screen 2 do nothing here except refresh the buttons.
		if (assistenteVisao.indiceTelaAtual() < assistenteVisao.contagemTelas() - 1 && 
			assistenteVisao.indiceTelaAtual() != 2)
		{
			if (assistenteVisao.indiceTelaAtual() == 1 && assistenteGravacaoVisao.isOKGravacao())
			{
				if (assistenteGravacaoVisao.getTransmiteDeclaracao()){
					// From screen 1 this jumps to screen 4, the transmission result screen,
					// skipping the writing screens.
					assistenteVisao.moverPara(assistenteVisao.indiceTelaAtual() + 3);
					Thread processoTransmissao = new Thread(task);
					processoTransmissao.start();
					// Returns without estadoBotoes; the Task thread refreshes the buttons once
					// transmission ends.
					return;
				}
			}
			else if (assistenteVisao.indiceTelaAtual() == 1)
			{
				// The checks run in order and each one stops on its first failure: folder and UF,
				// CD/DVD target, write permission, existing receipt, then the model checks and
				// overwrite confirmation.
				if (!validarLocalTransmissao()) return;
				
				if (isCDROM())
				{
					assistenteGravacaoVisao.exibirErro(new RetornoRegraValidacao("A declaração não pode ser gravada diretamente em CD/DVD. Informe outra unidade para gravação.", ENivelSeveridade.ERRO));
					return;
				}				
				if (localProtegido())
				{
					assistenteGravacaoVisao.exibirErro(new RetornoRegraValidacao(EMensagem.MSG640_INT.getTexto(), ENivelSeveridade.ERRO));
					return;
				}				
				if (!validaReciboExistente())
				{
					erroReciboExistente();
					return;
				}				
				if (validaAtributosArquivoRFB())
				{
					// Set before the thread starts, so the estadoBotoes call at the end of this
					// method already sees the write as running.
					iniciouGravacao = true;
                    // The progress total is the record count plus 2. For example, 100 records give
                    // a bar and a memory check sized for 102 steps.
                    int total = gravarDeclaracaoNegocio.getVerificacaoPendencias().getTotalRegistros() + 2;
                    Utils.verificarMemoriaDisponivel(total);					
					assistenteGravacaoVisao.iniciaBarraProgressGravacaoDeclaracao(total);					
					
					// Writing runs off the event thread, so the UI can keep moving the progress
					// bar.
					Thread th = new Thread()
					{
						public void run()
						{
							try
							{
								if (!gravarArquivoRFB())
								{
									iniciouGravacao = false;
									assistenteGravacaoVisao.desabilitaBarrasDeProgresso();

									String msgErro = gravarDeclaracaoNegocio.getMsgErro();
									// A message equal to MSG016 text gets no dialog and does not
									// re-enable Advance; that is the text shown when the user
									// declines to overwrite.
									if (msgErro != null && !msgErro.equals(EMensagem.MSG016_INT.getTexto()))
                                    {
										assistenteVisao.habilitar(EAssistenteBotoes.TBAVANCAR);
                                                                                ExibidorErro.exibirErro(msgErro);
                                    }
								}
								// Reached on success and on failure, so both paths leave the
								// writing flag cleared and the finished flag set. An exception
								// skips both assignments, and the handler sets them itself.
								iniciouGravacao = false;

								fimGravacao = true;
							}
							catch (NoSuchAlgorithmException e)
							{
								tratarFalhaGravacao(e);
							}
							catch (IOException e)
							{
								tratarFalhaGravacao(e);
							}
							catch (ExcecaoEnvelope e)
							{
								tratarFalhaGravacao(e);
							}
						}
					};
					// The thread is not joined; the outcome reaches the view only through the
					// flags and view calls inside it.
					th.start();
								
				}
			}
			else 
			{
				// Screen 0 just steps forward one screen.
				assistenteVisao.moverPara(assistenteVisao.indiceTelaAtual() + 1);
			}
		}
		estadoBotoes();
	}

	/**
	 * Returns true when the selected folder cannot be written. The dir value computed first is
	 * never used.
	 */
	private boolean localProtegido()
	{
		File file = new File(assistenteGravacaoVisao.getPastaSeleciona());
		
        int i = file.getAbsolutePath().lastIndexOf(File.separator);
        String dir = (i > -1) ? file.getAbsolutePath().substring(0,i) : file.getAbsolutePath();
		
		if(!file.canWrite()){
			return true;
		}
		
		return false;
	}
	
	private boolean isCDROM()
	{
		// Delegates the CD/DVD drive check to UtilsFile for the selected folder.
		return UtilsFile.isCDROM(assistenteGravacaoVisao.getPastaSeleciona());
	}

	private boolean validarLocalTransmissao()
	{
		String unidadeGravacao = assistenteGravacaoVisao.getPastaSeleciona().toString().trim();
		// The folder is stored in the model before the empty check, so an empty value is stored
		// too.
		gravarDeclaracaoNegocio.getUnidade().setConteudo(unidadeGravacao);

		if (unidadeGravacao.equals(""))
		{
			assistenteGravacaoVisao.exibirErro(new RetornoRegraValidacao("A pasta de gravação deve ser informada.", ENivelSeveridade.ERRO));
			return false;
		}

		// Runs attribute validation only for a non-empty folder; its result is not checked here,
		// and it does not block the flow.
		gravarDeclaracaoNegocio.validar(EAtributo.GRAVAR_DECLARACAO_UNIDADEGRAVACAO);

		String uf = assistenteGravacaoVisao.getLocalTransmissao().toString();
		gravarDeclaracaoNegocio.getUf().setConteudo(uf);

		if (uf.equals(""))
		{
			assistenteGravacaoVisao.exibirErro(new RetornoRegraValidacao("Preenchimento da UF é obrigatório.", ENivelSeveridade.ERRO));
			return false;
		}
		gravarDeclaracaoNegocio.validar(EAtributo.GRAVAR_DECLARACAO_UF);
		
		return true;
	}
		
	private void atualizaViewComModel()
	{
		// Only a successful write shows declaration details and stamps the generation date.
		if (declaracaoGravadaOK)
		{
			assistenteGravacaoVisao.setMsnDirfID("Dirf"+ Constantes.ANOREFERENCIAVALIDO_STR +" ano-calendário:" + gravarDeclaracaoNegocio.getDirfGravada().getAnoCalendario());
			if (gravarDeclaracaoNegocio.getDirfGravada().getInPfPj().equals("1")) //PF
				assistenteGravacaoVisao.setMsnNrNiDeclarante("CPF: " + UtilitariosString.formatarNi(gravarDeclaracaoNegocio.getDirfGravada().getNrPfPj()) + " - Nome: " + gravarDeclaracaoNegocio.getDirfGravada().getNmNmEmpr());
			else
				assistenteGravacaoVisao.setMsnNrNiDeclarante("CNPJ: " + UtilitariosString.formatarNi(gravarDeclaracaoNegocio.getDirfGravada().getNrPfPj()) + " - Nome empresarial: " + gravarDeclaracaoNegocio.getDirfGravada().getNmNmEmpr());
			assistenteGravacaoVisao.setMsnLocalGravacaoArq(gravarDeclaracaoNegocio.getNomeArquivoDec());
			// The same formatted current date is set in three places: the written declaration, the
			// first Dirfs record and the matching DirfsMaster record.
			gravarDeclaracaoNegocio.getDirfGravada().setDataGeracao(UtilsData.getDataFormatada(new Date()));
			DirfsBC bc = new DirfsBC();
			try {
                            // Errors reading or updating the Dirfs record are printed and ignored,
                            // so the master update below still runs.
                            Dirfs dirfAtual = bc.findFirst();
                            if (dirfAtual != null) {
                                dirfAtual.setDataGeracao(UtilsData.getDataFormatada(new Date()));
                                bc.update(dirfAtual);
                            }
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			DirfsMasterBC dirfsMasterBC = new DirfsMasterBC();
			// The master record is looked up by NI type, NI number and calendar year of the
			// written declaration; this lookup is outside the try block.
			DirfsMaster dirfsMaster = dirfsMasterBC.findByNiAnoCalendario(ETipoNi.getEnum(gravarDeclaracaoNegocio.getDirfGravada().getInPfPj()), gravarDeclaracaoNegocio.getDirfGravada().getNrPfPj(), gravarDeclaracaoNegocio.getDirfGravada().getAnoCalendario());
			dirfsMaster.setDataGeracao(UtilsData.getDataFormatada(new Date()));
			dirfsMasterBC.update(dirfsMaster);
		}
		else
		{
			assistenteGravacaoVisao.setMsnErroGravao(gravarDeclaracaoNegocio.getMsgErro());
		}
	}

	private void erroReciboExistente()
	{
		// Puts the folder of the existing receipt into the MSG190 text, prefixed with " - ".
		String caminhoArquivoRec = " - " + UtilsFile.extractFilePath(gravarDeclaracaoNegocio.getNomeArquivoRec());
                assistenteGravacaoVisao.setMsnErroGravao(String.format(EMensagem.MSG190_INT.getTexto(), caminhoArquivoRec));
		assistenteGravacaoVisao.erroReciboExistente();
	}
		
	/**
	 * Shared handler for exceptions on the write thread; it restores the state that the normal
	 * failure path would leave and shows the exception text.
	 */
	private void tratarFalhaGravacao(Exception e)
	{
		e.printStackTrace();
		iniciouGravacao = false;
		fimGravacao = true;
		assistenteGravacaoVisao.desabilitaBarrasDeProgresso();
		assistenteVisao.habilitar(EAssistenteBotoes.TBAVANCAR);
		ExibidorErro.exibirErro(e.toString());
	}

	private boolean gravarArquivoRFB() throws NoSuchAlgorithmException, IOException, ExcecaoEnvelope
	{
		// Passes true to gravaArquivoDeclaracao, then refreshes the view before returning the
		// result, on the write thread.
		declaracaoGravadaOK = gravarDeclaracaoNegocio.gravaArquivoDeclaracao(true);
		atualizaViewComModel();
		return declaracaoGravadaOK;
	}

	/**
	 * Copies the UF and the selected folder from the view into the model so that the file and
	 * receipt names read afterwards use them.
	 */
	private void atualizaModelComView()
	{
		gravarDeclaracaoNegocio.getUf().setConteudo(assistenteGravacaoVisao.getLocalTransmissao());
		gravarDeclaracaoNegocio.setLocalGravacao(assistenteGravacaoVisao.getPastaSeleciona());
	}

	private boolean validaAtributosArquivoRFB()
	{
		atualizaModelComView();
		gravarDeclaracaoNegocio.validar();

		if (UtilsFile.fileExists(gravarDeclaracaoNegocio.getNomeArquivoDec()))
		{
			// If the declaration file already exists, the user is asked to confirm; declining
			// shows MSG016 and cancels the write.
			if (!Utils.exibirMensagem(EMensagem.MSG669_INT))
			{
				RetornoRegraValidacao erro = new RetornoRegraValidacao(EMensagem.MSG016_INT, EAtributo.DESCONHECIDO);
				assistenteGravacaoVisao.exibirErro(erro);
				return false;
			}
		}

		return true;
	}

	/**
	 * True when no receipt file exists for the current model; an existing receipt blocks writing.
	 */
	private boolean validaReciboExistente()
	{
		atualizaModelComView();
		return !UtilsFile.fileExists(gravarDeclaracaoNegocio.getNomeArquivoRec());
	}

	/**
	 * Fills the pending view with the current counts, starts the check in the view, then stores in
	 * the model whether pending items remain.
	 */
	private void verificarPendenciasTratador()
	{
		atualizarViewVerificardorPendencias();
		assistenteGravacaoVisao.iniciaVerificacaoPendencia();
		gravarDeclaracaoNegocio.setTemPendencia(!verificacaoPendenciasOK());
	}

	/**
	 * Goes back one screen and refreshes the buttons.
	 */
	protected void voltarTela()
	{
		assistenteVisao.voltarTelaAnterior();
		estadoBotoes();
	}

	/**
	 * Copies every counter from the business pending checker into the pending view.
	 */
	public void atualizarViewVerificardorPendencias()
	{
		verificarPendenciasView.setTotalRegistros(gravarDeclaracaoNegocio.getVerificacaoPendencias().getTotalRegistros());
		verificarPendenciasView.setTotalRegistrosVerificados(gravarDeclaracaoNegocio.getVerificacaoPendencias().getTotalRegistrosVerificados());
		verificarPendenciasView.setTotalErros(gravarDeclaracaoNegocio.getVerificacaoPendencias().getTotalErros());
		verificarPendenciasView.setTotalAvisos(gravarDeclaracaoNegocio.getVerificacaoPendencias().getTotalAvisos());
		verificarPendenciasView.setTemPendencias(gravarDeclaracaoNegocio.getVerificacaoPendencias().temPendencias());
	}

	/**
	 * Called once per written record during the write to step the bar started in avancarTela.
	 */
	public void notificaAndamentoGravacao()
	{
		assistenteGravacaoVisao.avancaBarraProgressGravacaoDeclaracao();		
	}

	
	// Implementação IControlador
	//############################################################################	
    @Override
    public ObjetoNegocio getObjetoNegocio()
    {
        return (ObjetoNegocio) super.getObjetoNegocio ();
    }

    @Override
    public IVisao getVisao()
    {
        return super.getVisao();
    }
    
    /**
     * Always allows closing, after closing the pending view.
     */
    @Override
    public boolean podeFecharVisao()
	{
        verificarPendenciasView.fechar();
        return true;
	}
    
    @Override
    public void setObjetoNegocio(ObjetoNegocio objetoNegocio)
    {
        super.setObjetoNegocio(objetoNegocio);
    }
    
    @Override
    public void setVisao(IVisao visao)
    {
    	super.setVisao(visao);
    }	
    //###########################################################################    
	
	@Override
	public void update(Observable observable, Object arg) {
	}
        
	private boolean jaExecutouVerificarPendencias()
	{
		return assistenteGravacaoVisao.getControladorPendencias().jaExecutouVerificarPendencias();
	}

	/**
	 * The pending check is stopped only if it has not finished yet; the business cancel runs in
	 * every case.
	 */
	@Override
	public void cancelar()
	{
		if (!jaExecutouVerificarPendencias()){
			gravarDeclaracaoNegocio.getVerificacaoPendencias().pararVerificacaoPendencias();			
		}
		gravarDeclaracaoNegocio.cancelar();
	}

	@Override
	public boolean isGravacaoIniciada()
	{
		return iniciouGravacao;
	}

	@Override
	public boolean isGravacaoFinalizada()
	{
		return fimGravacao;
	}

	@Override
	public boolean isCancelado()
	{
		return gravarDeclaracaoNegocio.isCancelado();
	}

	@Override
	public void validarArquivoGravado()
	{
		// Replaces any earlier list; tratarErroGravacao and temErroGravacao read the new one.
		this.listaErrosGravacao = this.gravarDeclaracaoNegocio.validarArquivoGravado();		
	}

	@Override
	public boolean temErroGravacao()
	{
		return this.listaErrosGravacao != null && !this.listaErrosGravacao.isEmpty();
	}

	@Override
	public List<RetornoRegraValidacao> getListaErrosGravacao()
	{
		return this.listaErrosGravacao;
	}
}
