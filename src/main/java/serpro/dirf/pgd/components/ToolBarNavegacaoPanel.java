/*
 * A Swing toolbar panel that creates nine icon buttons and a position label, then places only the
 * items passed to the constructor, in that order, along one JGoodies FormLayout row. All buttons
 * share one Action. Its actionPerformed works out which button fired and passes the matching
 * EBotaoNavegacao to the handler given to setNavegacaoHandler; until a handler is set, clicks do
 * nothing. A public static flag is raised on a toolbar click and lowered on a later event-queue
 * turn, so other code can tell toolbar-driven events apart. Each constructed panel is kept in a
 * static list so limparInstancias can clear button names across all of them.
 */
package serpro.dirf.pgd.components;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import org.jdesktop.swingx.JXButton;
import org.jdesktop.swingx.JXPanel;

import serpro.dirf.pgd.constant.EImages;
import serpro.dirf.pgd.util.AplicarTema;

/**
 * Implements MouseListener only so that mouseClicked can raise the shared pressed flag; the other
 * four callbacks are empty.
 */
public class ToolBarNavegacaoPanel extends JXPanel implements MouseListener {
	private static final long serialVersionUID = 5593650805767205670L;
	private static final int HEIGHT_ICON = 15;
	private static final int WIDTH_ICON = 15;
	/**
	 * Holds only the buttons actually placed on the panel, keyed by their enum value, so habilitar
	 * silently skips buttons that were not requested.
	 */
	private HashMap<EBotaoNavegacao, JXButton> botoes;
	
	/**
	 * One Action instance bound to all nine buttons; each button's hover listener rewrites its
	 * SHORT_DESCRIPTION with that button's own label.
	 */
	private final Action action = new SwingAction();
	private JXButton btoImprimir;
	private JXButton btoPesquisar;
	private JXButton btoPrimeiro;
	private JXButton btoAnterior;
	private JXButton btoProximo;
	private JXButton btoUltimo;
	private JXButton btoIncluir;
	private JXButton btoExcluir;
	private JXButton btoDesfazer;
		
	private IToolBarNavegacaoHandler navegacaoHandler;
	private JLabel lblContador;
	/**
	 * Read by the Desfazer hover listener each time the pointer enters, so a value assigned after
	 * construction still takes effect.
	 */
	private String desfazerToolTip="Desfazer (Esc)";
	
	/**
	 * Static, so one value is shared by every toolbar instance; raised by actionPerformed and
	 * mouseClicked, and lowered by the reset that actionPerformed queues.
	 */
	public static boolean botaoNavegacaoPressionado = false;
	/**
	 * Every constructed panel is added here and stays reachable until limparInstancias empties the
	 * list.
	 */
	private static List<ToolBarNavegacaoPanel> INSTANCIAS_ATUAIS = new LinkedList<ToolBarNavegacaoPanel>();
	/**
	 * Only cached from setContador for the getters; nothing in this class navigates with them.
	 */
	private int posicao;
	private int total;

	/**
	 * Cría a barra com os botões de navegação e sua lógica de negócio
	 * @param desfazerToolTip Define um ToolTip específico para o botão icone 'Desfazer'
	 * @param botoesNavegacao Selecionar os botões de navegação que irão ser criados para essa ToolBar
	 */
	public ToolBarNavegacaoPanel(String desfazerToolTip, EBotaoNavegacao... botoesNavegacao) {		
		// The full construction runs first; the assignment on the next line then replaces the
		// default Desfazer hover text.
		this(botoesNavegacao);
		this.desfazerToolTip = desfazerToolTip; 
	}
	
	/**
	 * Cría a barra com os botões de navegação e sua lógica de negócio
	 * @param botoesNavegacao Selecionar os botões de navegação que irão ser criados para essa ToolBar
	 */
	public ToolBarNavegacaoPanel(EBotaoNavegacao... botoesNavegacao) {
		// Registers the instance before anything else, so limparInstancias can reach it.
		INSTANCIAS_ATUAIS.add(this);		
		setBorder(null);
		//Aplica o tema ANTES de adicionar ao JFrame
		AplicarTema.painel(this, false);
				
		/*
		 *  ------------------
		 *  Definição do LAYOUT
		 *  ------------------
		 */
		// Basta acrecentar mais uma coluna para acrecentar um novo botão
		FormLayout layout = new FormLayout(
				new ColumnSpec[] {
						ColumnSpec.decode("right:default"),
						ColumnSpec.decode("right:4dlu"),
						ColumnSpec.decode("right:25px"),
						ColumnSpec.decode("right:25px"),
						ColumnSpec.decode("right:25px"),
						ColumnSpec.decode("right:25px"),
						ColumnSpec.decode("right:25px"),
						ColumnSpec.decode("right:25px"),
						ColumnSpec.decode("right:25px"),
						ColumnSpec.decode("right:25px"),
						ColumnSpec.decode("right:25px"),
						},
					new RowSpec[] {
						RowSpec.decode("25px"),});
		// Eleven columns: column 1 is the counter label, column 2 a 4dlu gap, and columns 3 to 11
		// are nine 25px slots, one per button; unused columns are removed below.
		setLayout(layout);
		botoes = new HashMap<EBotaoNavegacao, JXButton>();
		
		/*
		 *  ------------------
		 *  Definição dos componentes
		 *  ------------------
		 */
		lblContador = new JLabel("/");
		// Shows "/" until setContador supplies real numbers.
		lblContador.setHorizontalAlignment(SwingConstants.RIGHT);

		/*
		 * Imprimir
		 */
		btoImprimir = new JXButton();	
		
		// Because every button shares one Action, hovering sets the Action's short description to
		// this button's label, which Swing passes on to the buttons bound to that Action.
		btoImprimir.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				action.putValue(Action.SHORT_DESCRIPTION, "Imprimir");
			}
		});
		btoImprimir.setToolTipText("Imprimir comprovante de rendimento do registro atual");	
		// Clicking the button does not move keyboard focus away from the component that has it.
		btoImprimir.setFocusable(false);
		
		// Hides the Action's NAME ("SwingAction") so the buttons show only their icons.
		btoImprimir.setHideActionText(true);
		btoImprimir.setAction(action);
		btoImprimir.setMaximumSize(new Dimension(25, 25));
		btoImprimir.setIcon(EImages.Imprimir.getIcon(WIDTH_ICON, HEIGHT_ICON));
		// Adds the panel itself as a listener, so mouseClicked can raise the shared flag for this
		// button.
		btoImprimir.addMouseListener(this);

		/*
		 * Pesquisar
		 */
		btoPesquisar = new JXButton();			
		btoPesquisar.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				action.putValue(Action.SHORT_DESCRIPTION, "Pesquisar");
			}
		});
		btoPesquisar.setToolTipText("Pesquisar");	
		btoPesquisar.setFocusable(false);
		btoPesquisar.setHideActionText(true);
		btoPesquisar.setAction(action);
		btoPesquisar.setMaximumSize(new Dimension(25, 25));
		btoPesquisar.setIcon(EImages.Pesquisar.getIcon(WIDTH_ICON, HEIGHT_ICON));
		btoPesquisar.addMouseListener(this);

		/*
		 * Primeiro
		 */
		btoPrimeiro = new JXButton();
		btoPrimeiro.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				action.putValue(Action.SHORT_DESCRIPTION, "Primeiro (Alt + Home)");
			}
		});
		btoPrimeiro.setToolTipText("Primeiro (Alt + Home)");	
		btoPrimeiro.setFocusable(false);
		btoPrimeiro.setHideActionText(true);
		btoPrimeiro.setAction(action);
		btoPrimeiro.setMaximumSize(new Dimension(25, 25));
		btoPrimeiro.setIcon(EImages.Primeiro.getIcon(WIDTH_ICON, HEIGHT_ICON));
		btoPrimeiro.addMouseListener(this);

		/*
		 * Anterior
		 */
		btoAnterior = new JXButton();
		btoAnterior.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				action.putValue(Action.SHORT_DESCRIPTION, "Voltar (Alt + Esquerda)");
			}
		});
		btoAnterior.setToolTipText("Voltar (Alt + Esquerda)");	
		btoAnterior.setFocusable(false);
		btoAnterior.setHideActionText(true);
		btoAnterior.setAction(action);
		btoAnterior.setMaximumSize(new Dimension(25, 25));
		btoAnterior.setIcon(EImages.Anterior.getIcon(WIDTH_ICON, HEIGHT_ICON));
		btoAnterior.addMouseListener(this);

		/*
		 * Proximo
		 */
		btoProximo = new JXButton();
		btoProximo.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				action.putValue(Action.SHORT_DESCRIPTION, "Avançar (Alt + Direita)");
			}
		});
		btoProximo.setToolTipText("Avançar (Alt + Direita)");	
		btoProximo.setFocusable(false);
		btoProximo.setHideActionText(true);
		btoProximo.setAction(action);
		btoProximo.setMaximumSize(new Dimension(25, 25));
		btoProximo.setIcon(EImages.Proximo.getIcon(WIDTH_ICON, HEIGHT_ICON));
		btoProximo.addMouseListener(this);

		/*
		 * Último
		 */
		btoUltimo = new JXButton();	
		btoUltimo.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				action.putValue(Action.SHORT_DESCRIPTION, "Último (Alt + End)");
			}
		});
		btoUltimo.setToolTipText("Último (Alt + End)");	
		btoUltimo.setFocusable(false);
		btoUltimo.setHideActionText(true);
		btoUltimo.setAction(action);
		btoUltimo.setMaximumSize(new Dimension(25, 25));
		btoUltimo.setIcon(EImages.Ultimo.getIcon(WIDTH_ICON, HEIGHT_ICON));
		btoUltimo.addMouseListener(this);

		/*
		 * Inserir Novo
		 */
		btoIncluir = new JXButton();	
	
		btoIncluir.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				action.putValue(Action.SHORT_DESCRIPTION, "Novo (Alt + Ins)");
			}
		});	
		btoIncluir.setToolTipText("Novo (Alt + Ins)");	
		btoIncluir.setFocusable(false);
		btoIncluir.setHideActionText(true);
		btoIncluir.setAction(action);
		btoIncluir.setMaximumSize(new Dimension(25, 25));
		btoIncluir.setIcon(EImages.Incluir.getIcon(WIDTH_ICON, HEIGHT_ICON));
		btoIncluir.addMouseListener(this);
		

		/*
		 * Excluir
		 */
		btoExcluir = new JXButton();
		btoExcluir.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				action.putValue(Action.SHORT_DESCRIPTION, "Excluir (Alt + Del)");
			}
		});
		btoExcluir.setToolTipText("Excluir (Alt + Del)");	
		btoExcluir.setFocusable(false);
		btoExcluir.setHideActionText(true);
		btoExcluir.setAction(action);
		btoExcluir.setMaximumSize(new Dimension(25, 25));	
		btoExcluir.setIcon(EImages.Excluir.getIcon(WIDTH_ICON, HEIGHT_ICON));
		btoExcluir.addMouseListener(this);
		
		/*
		 * Desfazer
		 */
		btoDesfazer = new JXButton();
		btoDesfazer.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				action.putValue(Action.SHORT_DESCRIPTION, desfazerToolTip);
			}
		});
		// Static tooltip text; the hover listener above uses desfazerToolTip instead.
		btoDesfazer.setToolTipText("Desfazer (Alt + Esc)");	
		btoDesfazer.setFocusable(false);
		btoDesfazer.setHideActionText(true);
		btoDesfazer.setAction(action);
		btoDesfazer.setMaximumSize(new Dimension(25, 25));
		btoDesfazer.setIcon(EImages.Desfazer.getIcon(WIDTH_ICON, HEIGHT_ICON));
		btoDesfazer.addMouseListener(this);		

		
		/*
		 *  Adicionando os botões na ordem em que forem necessários
		 */
		
		/*
		 * 
		 * Preparando os botões
		 */
		String alinhamento = "";
		// efetivamente, todos os componentes add(Componente,  alinhamento) --> código encurtando para ficar mais claro...  
		
		int contador = 0;
		//Nao há espaço para o label Contador
		if(botoesNavegacao[0]!=EBotaoNavegacao.CONTADOR){
			// At least one value must be passed, since element 0 is read above. Starting the
			// counter at 1 here makes the first button land in column 2 after the removal below.
			contador++;
			// Drops the label column; the 4dlu gap becomes column 1 and sits before the first
			// button. Example: for PRIMEIRO, ANTERIOR, 10 columns remain, PRIMEIRO goes to column
			// 2 and ANTERIOR to column 3.
			layout.removeColumn(1);
		}
		for (EBotaoNavegacao eBotaoNavegacao : botoesNavegacao) {
			contador++;
			// FormLayout constraint string: column, row 1, right-aligned horizontally, centred
			// vertically.
			alinhamento = contador+", 1, right, center";
			switch (eBotaoNavegacao) {
			case CONTADOR:
				add(lblContador, alinhamento);
				// Extra step skips the 4dlu gap column. Example: for CONTADOR, PRIMEIRO, the label
				// goes to column 1, the counter moves to 2, and PRIMEIRO lands in column 3.
				contador++;
				break;

			case IMPRIMIR:
				add(btoImprimir, alinhamento);
				// Only placed buttons are registered, so habilitar acts only on visible ones.
				botoes.put(eBotaoNavegacao, btoImprimir);
				break;

			case PESQUISAR:
				add(btoPesquisar, alinhamento);
				botoes.put(eBotaoNavegacao, btoPesquisar);
				break;

			case PRIMEIRO:
				add(btoPrimeiro, alinhamento);
				botoes.put(eBotaoNavegacao, btoPrimeiro);
				break;

			case ANTERIOR:
				add(btoAnterior, alinhamento);
				botoes.put(eBotaoNavegacao, btoAnterior);
				break;

			case PROXIMO:
				add(btoProximo, alinhamento);
				botoes.put(eBotaoNavegacao, btoProximo);
				break;

			case ULTIMO:
				add(btoUltimo, alinhamento);
				botoes.put(eBotaoNavegacao, btoUltimo);
				break;

			case INCLUIR:
				add(btoIncluir, alinhamento);
				botoes.put(eBotaoNavegacao, btoIncluir);
				break;

			case EXCLUIR:
				add(btoExcluir, alinhamento);
				botoes.put(eBotaoNavegacao, btoExcluir);
				break;

			case DESFAZER:
				add(btoDesfazer, alinhamento);
				botoes.put(eBotaoNavegacao, btoDesfazer);
				break;

			}
		}
		
		// Remove as colunas que sobraram sem componente
		for (int i = layout.getColumnCount(); i > contador; i--) {
			// Removes from the highest index down to contador, so each removal leaves the lower,
			// kept indexes unchanged. Example: with contador 3, columns 10 down to 4 go and three
			// columns remain.
			layout.removeColumn(i);			
		}
		
	}

	/**
	 * Atribui um nome para todos os botões de navegação concatenando com o nome da classe que irá fazer os eventos com os componentes.
	 */
	public void setNomeBase(String base){
		// Null clears every button name; limparInstancias relies on this.
		if(base == null){
			btoIncluir.setName(null);
			btoExcluir.setName(null);
			btoDesfazer.setName(null);
			btoAnterior.setName(null);
			btoProximo.setName(null);
			btoPrimeiro.setName(null);
			btoUltimo.setName(null);
			btoImprimir.setName(null);
			btoPesquisar.setName(null);
			
		}
		else{
			// Appends the base to a fixed prefix; for example, base "Pagamento" gives
			// "btIncluirPagamento".
			btoIncluir.setName("btIncluir"+base);
			btoExcluir.setName("btExcluir"+base);
			btoDesfazer.setName("btDesfazer"+base);
			btoAnterior.setName("btAnterior"+base);
			btoProximo.setName("btProximo"+base);
			btoPrimeiro.setName("btPrimeiro"+base);
			btoUltimo.setName("btUltimo"+base);
			btoImprimir.setName("btImprimir"+base);
			btoPesquisar.setName("btPesquisar"+base);
			
		}
	}
	/**
	 * Enables or disables each listed button that was placed on the panel; unplaced ones and
	 * CONTADOR are ignored, repeats are harmless, and an empty list changes nothing.
	 */
	public  void habilitar(boolean enable, EBotaoNavegacao... botao){
		for (EBotaoNavegacao bt : botao) {
			if(botoes.get(bt)!=null)
				botoes.get(bt).setEnabled(enable);
		}
	}
	
	/**
	 * The single Action behind all buttons; the event source tells it which one was clicked.
	 */
	private class SwingAction extends AbstractAction {
		public SwingAction() {
			putValue(Action.NAME, "SwingAction");
		}
		public void actionPerformed(ActionEvent e) {
			
			// Does nothing without a handler or when the clicked component is disabled; the cast
			// holds because only the buttons above use this Action.
			if(navegacaoHandler!=null && ((Component)e.getSource()).isEnabled()){
			// Raised before the handler runs, so the handler and whatever it triggers see it as
			// true.
			botaoNavegacaoPressionado=true;
			// Lógica de negocio principal vai aqui
			
				if (e.getSource() == btoImprimir) {
					navegacaoHandler.actionHandler(EBotaoNavegacao.IMPRIMIR);
				}
				else if (e.getSource() == btoPrimeiro) {
					navegacaoHandler.actionHandler(EBotaoNavegacao.PRIMEIRO);
				
				}
				else if (e.getSource() == btoAnterior) {
					navegacaoHandler.actionHandler(EBotaoNavegacao.ANTERIOR);
					
				}
				else if (e.getSource() == btoProximo) {
					navegacaoHandler.actionHandler(EBotaoNavegacao.PROXIMO);
					
				}
				else if (e.getSource() == btoUltimo) {
					navegacaoHandler.actionHandler(EBotaoNavegacao.ULTIMO);
					
				}
				else if (e.getSource() == btoIncluir) {
					navegacaoHandler.actionHandler(EBotaoNavegacao.INCLUIR);
					
				}
				else if (e.getSource() == btoExcluir) {
					navegacaoHandler.actionHandler(EBotaoNavegacao.EXCLUIR);
					
				}else if (e.getSource() == btoDesfazer) {
					navegacaoHandler.actionHandler(EBotaoNavegacao.DESFAZER);
					
				}
				// Queued rather than cleared at once: the reset runs after events already on the
				// queue, so those still see the flag as true.
				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						botaoNavegacaoPressionado=false;
					}
				});
			}
			
		}
	}
	
	public void setNavegacaoHandler(IToolBarNavegacaoHandler navegacaoHandler) {
		this.navegacaoHandler = navegacaoHandler;
	}


	public JXButton getBtoImprimir() {
		return btoImprimir;
	}
	public JXButton getBtoPesquisar() {
		return btoPesquisar;
	}
	public JXButton getBtoPrimeiro() {
		return btoPrimeiro;
	}
	public JXButton getBtoAnterior() {
		return btoAnterior;
	}
	public JXButton getBtoProximo() {
		return btoProximo;
	}
	public JXButton getBtoUltimo() {
		return btoUltimo;
	}
	public JXButton getBtoIncluir() {
		return btoIncluir;
	}
	public JXButton getBtoExcluir() {
		return btoExcluir;
	}
	public JXButton getBtoDesfazer() {
		return btoDesfazer;
	}
	
	/**
	 * Descobre o estado (e abilitação) do EBotaoNavegacao. 
	 */
	public boolean getEstadoBotao(EBotaoNavegacao botaoNavegacao) {
		
		// Reads the button directly, whether or not it was placed on the panel; CONTADOR falls
		// through to false.
		switch (botaoNavegacao) {
		case IMPRIMIR:
			return getBtoImprimir().isEnabled();
		case PESQUISAR:
			return getBtoPesquisar().isEnabled();
		case PRIMEIRO:
			return getBtoPrimeiro().isEnabled();
		case ANTERIOR:
			return getBtoAnterior().isEnabled();
		case PROXIMO:
			return getBtoProximo().isEnabled();
		case ULTIMO:
			return getBtoUltimo().isEnabled();
		case INCLUIR:
			return getBtoIncluir().isEnabled();
		case EXCLUIR:
			return getBtoExcluir().isEnabled();
		case DESFAZER:
			return getBtoDesfazer().isEnabled();

		default:
			return false;
		}
	}
	
	/**
	 * Label do contador de navegação. 
	 * Para setar o texto:  
	 * <br>
	 * getLblContador().setText("Bum!");
	 */
	public JLabel getLblContador() {
		return lblContador;
	}
	
	/**
	 * Exibe a posição da navegação entre os registros.
	 * @param posicao Índice de navegação do resultado
	 * @param total Tamanho total do resultado
	 * @see EBotaoNavegacao#CONTADOR 
	 */
	public void setContador(int posicao, int total){
		// Formats as position/total; for example, 3 and 10 give "3/10". The values are then stored
		// for getPosicao and getTotal.
		lblContador.setText(String.format("%d/%d",posicao,total) );
		this.posicao = posicao;
		this.total = total;
	}

	/**
	 * Indica se um botão de navegação foi pressionado.
	 */
	public static boolean isBotaoNavegacaoPressionado() {
		// Static accessor for the flag shared by all toolbars.
		return botaoNavegacaoPressionado;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// Swing still delivers clicks on disabled buttons, so only enabled ones raise the flag,
		// matching the check in actionPerformed.
		if(e.getComponent().isEnabled()){
			botaoNavegacaoPressionado=true;
		}
	}

	/**
	 * Required by MouseListener; no behaviour on press.
	 */
	@Override
	public void mousePressed(MouseEvent e) { }				
	@Override
	public void mouseReleased(MouseEvent e) { }							
	@Override
	public void mouseEntered(MouseEvent e) {	}							
	@Override
	public void mouseExited(MouseEvent e) { }

	public int getPosicao() {
		return posicao;
	}
	
	public int getTotal() {
		return total;
	}
	
	/**
	 * Returns the shared Action, so changes made through it affect all nine buttons at once.
	 */
	public Action getAction() {
		return action;
	}
	
	/**
	 * Clears button names on every registered panel, then empties the list, so a later call
	 * touches only panels built after this one.
	 */
	public static void limparInstancias(){
		for (ToolBarNavegacaoPanel tbnp : INSTANCIAS_ATUAIS) {
			tbnp.setNomeBase(null);			
		}
		INSTANCIAS_ATUAIS.clear();
	}
}
