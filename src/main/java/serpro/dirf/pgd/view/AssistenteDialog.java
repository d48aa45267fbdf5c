package serpro.dirf.pgd.view;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.CardLayout;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import serpro.dirf.pgd.components.botao.JDirfButton;
import serpro.dirf.pgd.constant.EAssistenteBotoes;
import serpro.dirf.pgd.constant.ETipoBotao;

/**
 * Tela base para telas de assistentes (wizards)
 */
public class AssistenteDialog extends JDialog implements IAssistenteVisao {
	private static final long serialVersionUID = 5824545200476921268L;

	/**Quantidade de páginas do assistente*/
	private int pageCount = 0;

	/**Index da página ativa*/
	private int activePageIndex = -1;

	/**Lista com o nome de cada painel*/
	List<String> pageList = new ArrayList<String>();

	/*controles de tela do wizard*/
	private JPanel pages;
	private JDirfButton btnCancelar;
	private JDirfButton btnVoltar;
	private JDirfButton btnAvancar;
	private JDirfButton btnAnterior;
	private JDirfButton btnConcluir;
	private TituloComLogoDirf tituloComLogoPanel;

	/**
	 * Retorna o LayoutManager
	 * @return LayoutManager
	 */
	private CardLayout getCardLayout() {
		// The cast holds because the constructor gives the pages panel a CardLayout. Giving that
		// panel another layout makes every page switch throw ClassCastException.
		return (CardLayout) getPages().getLayout();
	}

	/**
	 * Define a página ativa
	 * @param pageIndex
	 */
	private void setActivePageIndex(int pageIndex) {
		// Indexes are 0-based. An index outside 0..pageCount-1 is ignored, and the active page and
		// index stay unchanged.
		if ((pageIndex >= 0) && (pageIndex < pageCount)) {
			getCardLayout().show(getPages(), pageList.get(pageIndex));
			activePageIndex = pageIndex;
		}
	}

	/**
	 * Cria um painel no assistente (WIZARD)
	 * @param panelToAdd painel a ser adicionado
	 */
	public void addPage(JPanel panelToAdd)
	{
		// Card names are 1-based while page indexes are 0-based. The first page is "card1" at
		// index 0, so pageList.get(i) holds "card" + (i + 1).
		pageCount++;
		pageList.add("card" + String.valueOf(pageCount));
		getPages().add(panelToAdd, "card" + String.valueOf(pageCount));
	}

	public JPanel getPages() {
		return pages;
	}
	/**
	 * Botão Cancelar
	 * @return botao cancelar
	 */
	public JDirfButton getBtnCancelar() {
		return btnCancelar;
	}
	/**
	 * Botão Voltar
	 * @return botao voltar
	 */
	public JDirfButton getBtnVoltar() {
		return btnVoltar;
	}
	/**
	 * Botão Avançar
	 * @return botao avançar
	 */
	public JDirfButton getBtnAvancar() {
		return btnAvancar;
	}
	/**
	 * Botão Anterior
	 * @return botao anterior
	 */
	public JDirfButton getBtnAnterior() {
		return btnAnterior;
	}
	/**
	 * Botão Concluir
	 * @return botao Concluir
	 */
	public JDirfButton getBtnConcluir() {
		return btnConcluir;
	}
	
	/**
	 * Teste
	 * @param args
	 */
	public static void main(String[] args) {
		try {
			AssistenteDialog dialog = new AssistenteDialog();
			dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			dialog.desabilitar(EAssistenteBotoes.TBCANCELAR);
			// No page has been added here, so pageCount is 0 and this call has no effect.
			dialog.moverPara(2);
	
			dialog.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Construtor
	 */
	public AssistenteDialog() {

		setBounds(100, 100, 822, 538);
		// Everything sits in column 2. Row 2 holds the title, row 4 the pages (the only growing
		// row), row 5 the separator and row 7 the buttons.
		getContentPane().setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("400dlu:grow"),
				FormSpecs.RELATED_GAP_COLSPEC,},
			new RowSpec[] {
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				RowSpec.decode("default:grow"),
				RowSpec.decode("bottom:default"),
				FormSpecs.RELATED_GAP_ROWSPEC,
				RowSpec.decode("bottom:32px"),
				FormSpecs.RELATED_GAP_ROWSPEC,}));
		
		tituloComLogoPanel = new TituloComLogoDirf();
		tituloComLogoPanel.getTitulo().setHorizontalAlignment(SwingConstants.LEFT);
		getContentPane().add(tituloComLogoPanel, "2, 2, left, fill");
		
		{
			JPanel panelPages = new JPanel();
			getContentPane().add(panelPages, "2, 4, fill, fill");
			panelPages.setLayout(new CardLayout(0, 0));
			this.pages = panelPages;
		}
		
		{
			JSeparator separator = new JSeparator();
			getContentPane().add(separator, "2, 5");
		}
		{
			JPanel buttonPane = new JPanel();
			getContentPane().add(buttonPane, "2, 7, default, top");
			buttonPane.setLayout(new FormLayout(new ColumnSpec[] {
					ColumnSpec.decode("160px:grow"),
					FormSpecs.RELATED_GAP_COLSPEC,
					ColumnSpec.decode("160px:grow"),
					FormSpecs.RELATED_GAP_COLSPEC,
					ColumnSpec.decode("160px:grow"),
					FormSpecs.RELATED_GAP_COLSPEC,
					ColumnSpec.decode("160px:grow"),},
				new RowSpec[] {
					FormSpecs.RELATED_GAP_ROWSPEC,
					RowSpec.decode("fill:25px"),
					FormSpecs.UNRELATED_GAP_ROWSPEC,}));
			{
				btnCancelar = new JDirfButton(ETipoBotao.BOTAO_CANCELAR);
				buttonPane.add(btnCancelar, "1, 2, center, fill");
				btnCancelar.setHorizontalAlignment(SwingConstants.LEFT);
			}
			{
				btnVoltar = new JDirfButton(ETipoBotao.BOTAO_VOLTAR);
				buttonPane.add(btnVoltar, "3, 2, center, fill");
			}
			{
				btnAvancar = new JDirfButton(ETipoBotao.BOTAO_AVANCAR);
				buttonPane.add(btnAvancar, "5, 2, center, fill");
			}
			{
				btnConcluir = new JDirfButton(ETipoBotao.BOTAO_CONCLUIR);
				buttonPane.add(btnConcluir, "7, 2, center, fill");
			}
			// Enter triggers Concluir whenever it is enabled, from any page.
			getRootPane().setDefaultButton(btnConcluir);
		} 		
	}

	/**
	 * Retorna a quantidade de paginas/abas do assistente
	 * @return quantidade de paginas
	 */
	public int contagemTelas() {
		return pageCount;
	}

	/**
	 * Desabilita o botão do wizard
	 * @param botao
	 */
	public void desabilitar(EAssistenteBotoes botao) {
		// A null argument throws NullPointerException from the enum switch. Enum values not listed
		// leave every button unchanged.
		switch (botao) {
			case TBCANCELAR:
				getBtnCancelar().setEnabled(false);
				break;
			case TBVOLTAR:
				getBtnVoltar().setEnabled(false);
				break;
			case TBAVANCAR:
				getBtnAvancar().setEnabled(false);
				break;
			case TBCONCLUIR:
				getBtnConcluir().setEnabled(false);
				break;
			default:
		}
	}

	/**
	 * Habilita o botão do wizard
	 * @param botao
	 */
	public void habilitar(EAssistenteBotoes botao) {
		switch (botao) {
			case TBCANCELAR:
				getBtnCancelar().setEnabled(true);
				break;
			case TBVOLTAR:
				getBtnVoltar().setEnabled(true);
				break;
			case TBAVANCAR:
				getBtnAvancar().setEnabled(true);
				break;
			case TBCONCLUIR:
				getBtnConcluir().setEnabled(true);
				break;
			default:
		}
	}

	/**
	 * Retorna o index da página atual
	 * @return index da página atual
	 */
	public int indiceTelaAtual() {
		// Stays -1 after addPage, even though CardLayout already displays the first card. It only
		// changes once moverPara or voltarTelaAnterior shows a page.
		return activePageIndex;
	}

	/**
	 * Exibe uma mensagem para o usuário
	 * @param mensagem
	 */
	public void mostrarMensagem(String mensagem) {
		// The null parent centres the message on the screen, not on this dialog. The title is left
		// empty.
		JOptionPane.showMessageDialog(null, mensagem, "", JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * Muda o painel atual para o painel definido pelo index definido
	 * @param indiceTela
	 */
	public void moverPara(int indiceTela) {
		setActivePageIndex(indiceTela);
	}

	/**
	 * Volta para o painel anterior
	 */
	public void voltarTelaAnterior() {
		// At index 0, or at -1 before any page was shown, nothing happens.
		if (activePageIndex > 0) {
			setActivePageIndex(activePageIndex - 1);
		}
	}

	/**
	 * Adiciona o ActionListener para o botão Avançar
	 * @param listener
	 */
	public void setOnAvancar(ActionListener listener) {
		// Listeners accumulate, so calling this twice fires the listener twice. The action
		// commands "NEXT", "CANCEL", "FINISH" and "PRIOR" let one shared listener tell the buttons
		// apart.
		getBtnAvancar().addActionListener(listener);
		getBtnAvancar().setActionCommand("NEXT");
	}
	/**
	 * Adiciona o ActionListener para o botão Cancelar
	 * @param listener
	 */
	public void setOnCancelar(ActionListener listener) {
		getBtnCancelar().addActionListener(listener);
		getBtnCancelar().setActionCommand("CANCEL");
	}
	/**
	 * Adiciona o ActionListener para o botão Concluir
	 * @param listener
	 */
	public void setOnConcluir(ActionListener listener) {
		getBtnConcluir().addActionListener(listener);
		getBtnConcluir().setActionCommand("FINISH");
	}
	/**
	 * Adiciona o ActionListener para o botão Voltar
	 * @param listener
	 */
	public void setOnVoltar(ActionListener listener) {
		getBtnVoltar().addActionListener(listener);
		getBtnVoltar().setActionCommand("PRIOR");
	}
	/**
	 * Seta o titulo no painel (rico)
	 * @param titulo
	 */
	public void setTitulo(String titulo) {
		tituloComLogoPanel.getTitulo().setText(titulo);
	}
}
