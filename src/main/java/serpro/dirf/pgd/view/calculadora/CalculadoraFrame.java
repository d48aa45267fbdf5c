/*
 * Implements a small desktop calculator window with a scrolling tape of past entries, memory keys,
 * a choice of displayed precision, and text exchange through the clipboard and drag and drop.
 * Button clicks, key presses (caught by a dispatcher registered only while the window is active),
 * pasted text and dropped text all funnel into the same handlers: numero, virgula, operacao,
 * resultado and the memory methods. These handlers share the typed text buffer, its value bufferN,
 * the left operand operandoN, the pending operador, memoriaN and the limpa flag. After each change
 * they redraw through atualizaDisplay, which formats bufferN with mascaraNumero and trims
 * decimals, and they log a line to the tape. A single frame is shared through getInstance, and
 * abrir resets it whenever it is shown from hidden.
 */
package serpro.dirf.pgd.view.calculadora;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

import serpro.dirf.pgd.constant.EImages;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.controller.calculadora.ICalculadoraControlador;
import serpro.dirf.pgd.util.AplicarTema;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.Utils.Fontes;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.componentes.dndcalculadora.JLabelDragSource;

/**
 * Acts as the view, the owner of the text it copies to the clipboard, and the drop listener for
 * its own display label; all arithmetic state lives in instance fields read and written by every
 * handler.
 */
public class CalculadoraFrame extends javax.swing.JFrame implements IVisao, ICalculadoraView, ClipboardOwner, DropTargetListener {

	
	private static final long serialVersionUID = 1L;
	private ICalculadoraControlador controlador;

	/**
	 * Picture read by mascaraNumero: Z is a digit position blanked when leading, 9 always shows a
	 * digit (zero when none), '.' groups thousands and ',' marks decimals, giving ten integer
	 * positions and nine decimal positions.
	 */
	private static final String mascara = "Z.ZZZ.ZZZ.ZZ9,999999999";

	/**
	 * One shared frame; isNew records whether the latest getInstance call created it.
	 */
	private static CalculadoraFrame instance = null;
	private static boolean isNew = true;

	/**
	 * Tape of entries and results, filled only through AdicionarLinha.
	 */
	private javax.swing.JList<String> meFita;
	private javax.swing.DefaultListModel<String> listModel;

	private javax.swing.JLabel lblDisplay;
	/**
	 * Indicators under the display: lblMemoria while M+ or M- has been used, and at most one
	 * operator label for the pending operation.
	 */
	private javax.swing.JLabel lblMemoria;
	private javax.swing.JLabel lblSoma;
	private javax.swing.JLabel lblSubtracao;
	private javax.swing.JLabel lblMultiplicacao;
	private javax.swing.JLabel lblDivisao;

	private Button btnSinal;
	private Button btnMC;
	private Button btnMR;
	private Button btnMSubtracao;
	private Button btnMSoma;
	private Button btnDivisao;
	private Button btnMultiplicacao;
	private Button btnSubtracao;
	private Button btnSoma;
	private Button btnCopiar;
	private Button btnVirgula;
	private Button btnAC;
	private Button btnCE;
	private Button btnResultado;
	private Button btn0;
	private Button btn1;
	private Button btn2;
	private Button btn3;
	private Button btn4;
	private Button btn5;
	private Button btn6;
	private Button btn7;
	private Button btn8;
	private Button btn9;

	private javax.swing.JRadioButton rdbFixa2;
	private javax.swing.JRadioButton rdbFixa4;
	private javax.swing.JRadioButton rdbLivre;

	/**
	 * True after a result, an operator, recalled memory or an error; the next digit or comma then
	 * starts a new entry instead of extending buffer, and backspace cancels the operator or clears
	 * everything.
	 */
	private boolean limpa;
	/**
	 * Set by the M key so that the next key is read as a memory command.
	 */
	private boolean teclaMemoria;

	private String operador; /* + - x / */
	/**
	 * Text of the entry being typed, using ',' as the decimal mark and an optional leading '-';
	 * after a calculation or recall it holds String.valueOf of the value, which uses '.'.
	 */
	private String buffer;
	/**
	 * operandoN is the left operand saved when an operator is chosen, bufferN the value of the
	 * current entry or result, memoriaN the memory register.
	 */
	private double operandoN;
	private double bufferN;
	private double memoriaN;

	/**
	 * Non-null only while registered with the keyboard focus manager.
	 */
	private MyDispatcher myDispatcher;
	private javax.swing.JPanel panel;
	private DropTarget dt;

	/**
	 * Sends every key press to teclaPressionada. Returning true for all events marks each one as
	 * handled, so while registered no component receives keys; releases and typed events are
	 * swallowed as well.
	 */
	private class MyDispatcher implements KeyEventDispatcher {
		@Override
		public boolean dispatchKeyEvent(KeyEvent e) {
			if (e.getID() == KeyEvent.KEY_PRESSED) {
				teclaPressionada(e.getKeyCode(), e.getModifiers());
			}
			return true;
		}
	}

	/**
	 * Create the application.
	 */
	public CalculadoraFrame() {
		this.setIconImage(EImages.RFB.getImage());

		// The dispatcher is global to the focus manager, so it is added only while this window is
		// active and removed when it loses activation; the null check prevents a second
		// registration.
		this.addWindowListener(new WindowAdapter() {
			@Override
			public void windowActivated(WindowEvent e) {
				if (myDispatcher == null) {
					myDispatcher = new MyDispatcher();
					KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(myDispatcher);
				}
			}

			@Override
			public void windowDeactivated(WindowEvent e) {
				KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(myDispatcher);
				myDispatcher = null;
			}
		});

		this.setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
		setBounds(100, 100, 240, 360);
		this.setResizable(false);
		// Centering replaces the 100,100 position from setBounds, so only the 240x360 size is
		// kept.
		this.setLocationRelativeTo(null);
		this.setTitle("Calculadora");

		// Grid of nine columns (four narrow, a 1px gap, four wide) and eight rows: tape, display,
		// indicator strip, then five rows of keys; each cell string gives column, row, then
		// optional column span and row span.
		getContentPane()
				.setLayout(new com.jgoodies.forms.layout.FormLayout(
						new com.jgoodies.forms.layout.ColumnSpec[] {
								com.jgoodies.forms.layout.ColumnSpec.decode("17px:grow"),
								com.jgoodies.forms.layout.ColumnSpec.decode("17px:grow"),
								com.jgoodies.forms.layout.ColumnSpec.decode("17px:grow"),
								com.jgoodies.forms.layout.ColumnSpec.decode("17px:grow"),
								com.jgoodies.forms.layout.ColumnSpec.decode("1px"),
								com.jgoodies.forms.layout.ColumnSpec.decode("34px:grow"),
								com.jgoodies.forms.layout.ColumnSpec.decode("34px:grow"),
								com.jgoodies.forms.layout.ColumnSpec.decode("34px:grow"),
								com.jgoodies.forms.layout.ColumnSpec.decode("34px:grow"), },
						new com.jgoodies.forms.layout.RowSpec[] {
								com.jgoodies.forms.layout.RowSpec.decode("80px:grow"),
								com.jgoodies.forms.layout.RowSpec.decode("bottom:30px"),
								com.jgoodies.forms.layout.RowSpec.decode("11px"),
								com.jgoodies.forms.layout.RowSpec.decode("34px:grow"),
								com.jgoodies.forms.layout.RowSpec.decode("34px:grow"),
								com.jgoodies.forms.layout.RowSpec.decode("34px:grow"),
								com.jgoodies.forms.layout.RowSpec.decode("34px:grow"),
								com.jgoodies.forms.layout.RowSpec.decode("34px:grow"), }));
		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setAutoscrolls(true);
		getContentPane().add(scrollPane, "1, 1, 9, 1, fill, fill");
		listModel = new javax.swing.DefaultListModel<String>();
		meFita = new javax.swing.JList<String>(listModel);
		meFita.setFont(Utils.getFonte(Fontes.CALCULADORA_10));
		// Right alignment lines figures up at their last digit, like the display.
		DefaultListCellRenderer renderer = (DefaultListCellRenderer) meFita.getCellRenderer();
		renderer.setHorizontalAlignment(SwingConstants.RIGHT);

		scrollPane.setViewportView(meFita);

		meFita.setComponentOrientation(java.awt.ComponentOrientation.LEFT_TO_RIGHT);
		meFita.setFocusable(false);
		panel = new javax.swing.JPanel();
		AplicarTema.painel(panel, true);
		getContentPane().add(panel, "1, 2, 9, 1, fill, fill");
		// One-row panel whose only child, the display, spans all thirteen columns.
		panel.setLayout(new com.jgoodies.forms.layout.FormLayout(
				new com.jgoodies.forms.layout.ColumnSpec[] {
						com.jgoodies.forms.layout.ColumnSpec.decode("17px:grow"),
						com.jgoodies.forms.layout.ColumnSpec.decode("17px:grow"),
						com.jgoodies.forms.layout.ColumnSpec.decode("1px"),
						com.jgoodies.forms.layout.ColumnSpec.decode("17px:grow"),
						com.jgoodies.forms.layout.ColumnSpec.decode("17px:grow"),
						com.jgoodies.forms.layout.ColumnSpec.decode("1px"),
						com.jgoodies.forms.layout.ColumnSpec.decode("34px:grow"),
						com.jgoodies.forms.layout.ColumnSpec.decode("1px"),
						com.jgoodies.forms.layout.ColumnSpec.decode("34px:grow"),
						com.jgoodies.forms.layout.ColumnSpec.decode("1px"),
						com.jgoodies.forms.layout.ColumnSpec.decode("34px:grow"),
						com.jgoodies.forms.layout.ColumnSpec.decode("1px"),
						com.jgoodies.forms.layout.ColumnSpec.decode("34px:grow"), },
				new com.jgoodies.forms.layout.RowSpec[] {
						com.jgoodies.forms.layout.RowSpec.decode("bottom:30px"), }));
		lblDisplay = new javax.swing.JLabel();
		lblDisplay.setToolTipText("Arraste e solte o valor no campo desejado");

		panel.add(lblDisplay, "1, 1, 13, 1, fill, fill");
		lblDisplay.setBorder(new EmptyBorder(0, 0, 0, 5));
		// The display is handed to JLabelDragSource and is also a drop target bound to this frame,
		// so text dropped on it reaches drop().
		new JLabelDragSource(lblDisplay);
		dt = new DropTarget(lblDisplay, this);
		lblDisplay.setBackground(Color.WHITE);
		lblDisplay.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		lblDisplay.setText("0");
		lblDisplay.setFont(Utils.getFonte(Fontes.CALCULADORA_18));
		lblDisplay.setComponentOrientation(java.awt.ComponentOrientation.LEFT_TO_RIGHT);

		lblMemoria = new javax.swing.JLabel("M");
		lblMemoria.setVerticalAlignment(javax.swing.SwingConstants.TOP);
		lblMemoria.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		lblMemoria.setFont(Utils.getFonte(Fontes.CALCULADORA_10));
		getContentPane().add(lblMemoria, "1, 3, fill, fill");

		lblSoma = new javax.swing.JLabel("+");
		lblSoma.setVerticalAlignment(javax.swing.SwingConstants.TOP);
		lblSoma.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		lblSoma.setFont(Utils.getFonte(Fontes.CALCULADORA_10));
		getContentPane().add(lblSoma, "2, 3");

		lblSubtracao = new javax.swing.JLabel("--");
		lblSubtracao.setVerticalAlignment(javax.swing.SwingConstants.TOP);
		lblSubtracao.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		lblSubtracao.setFont(Utils.getFonte(Fontes.CALCULADORA_10));
		getContentPane().add(lblSubtracao, "3, 3");

		lblMultiplicacao = new javax.swing.JLabel("x");
		lblMultiplicacao.setVerticalAlignment(javax.swing.SwingConstants.TOP);
		lblMultiplicacao.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		lblMultiplicacao.setFont(Utils.getFonte(Fontes.CALCULADORA_10));
		getContentPane().add(lblMultiplicacao, "4, 3");

		lblDivisao = new javax.swing.JLabel("/");
		lblDivisao.setVerticalAlignment(javax.swing.SwingConstants.TOP);
		lblDivisao.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		lblDivisao.setFont(Utils.getFonte(Fontes.CALCULADORA_10));
		getContentPane().add(lblDivisao, "6, 3");

		// Created hidden; copying is reached through Ctrl+C, which calls the same
		// CopiaParaClipboard.
		btnCopiar = new Button("Copiar");
		btnCopiar.setVisible(false);
		btnCopiar.setFocusable(false);
		btnCopiar.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				CopiaParaClipboard();
			}
		});
		btnCopiar.setForeground(Color.RED);
		btnCopiar.setFont(Utils.getFonte(Fontes.CALCULADORA_10));
		btnCopiar.setBackground(javax.swing.UIManager.getColor("Button.background"));
		getContentPane().add(btnCopiar, "1, 4, 4, 1, fill, fill");

		// Precision choices used by atualizaDisplay when it is not redrawing a typed entry: two
		// fixed decimals, four fixed decimals, or trailing zeros removed.
		org.jdesktop.swingx.JXRadioGroup radioGroup = new org.jdesktop.swingx.JXRadioGroup();
		radioGroup.setBorder(new LineBorder(javax.swing.UIManager.getColor("Button.background")));
		radioGroup.setBackground(javax.swing.UIManager.getColor("Button.background"));
		getContentPane().add(radioGroup, "5, 4, 5, 1, center, center");

		rdbFixa2 = new javax.swing.JRadioButton("0,00");
		rdbFixa2.setComponentOrientation(java.awt.ComponentOrientation.RIGHT_TO_LEFT);
		rdbFixa2.setAlignmentX(Component.CENTER_ALIGNMENT);
		// Each radio sets all three selections itself so exactly one stays chosen, then redraws
		// with livre false so the new precision is applied to the shown value at once.
		rdbFixa2.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				rdbFixa2.setSelected(true);
				rdbFixa4.setSelected(false);
				rdbLivre.setSelected(false);
				atualizaDisplay(false);
			}
		});
		rdbFixa2.setHorizontalAlignment(SwingConstants.CENTER);
		rdbFixa2.setSelected(true);
		rdbFixa2.setFont(Utils.getFonte(Fontes.CALCULADORA_10));
		radioGroup.add(rdbFixa2);

		rdbFixa4 = new javax.swing.JRadioButton("0,0000");
		rdbFixa4.setComponentOrientation(java.awt.ComponentOrientation.RIGHT_TO_LEFT);
		rdbFixa4.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				rdbFixa2.setSelected(false);
				rdbFixa4.setSelected(true);
				rdbLivre.setSelected(false);
				atualizaDisplay(false);
			}
		});
		rdbFixa4.setAlignmentX(Component.CENTER_ALIGNMENT);
		rdbFixa4.setHorizontalAlignment(SwingConstants.CENTER);
		rdbFixa4.setFont(Utils.getFonte(Fontes.CALCULADORA_10));
		radioGroup.add(rdbFixa4);

		rdbLivre = new javax.swing.JRadioButton("Livre");
		rdbLivre.setComponentOrientation(java.awt.ComponentOrientation.RIGHT_TO_LEFT);
		rdbLivre.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				rdbFixa2.setSelected(false);
				rdbFixa4.setSelected(false);
				rdbLivre.setSelected(true);
				atualizaDisplay(false);
			}
		});
		rdbLivre.setAlignmentX(Component.CENTER_ALIGNMENT);
		rdbLivre.setHorizontalAlignment(SwingConstants.CENTER);
		rdbLivre.setFont(Utils.getFonte(Fontes.CALCULADORA_10));
		radioGroup.add(rdbLivre);

		// Each digit button passes its label to numero; 7, 4 and 1 span columns 1-2, 8, 5 and 2
		// span columns 3-4, and 9, 6 and 3 sit in column 6.
		btn7 = new Button("7");
		btn7.setFocusable(false);
		btn7.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				numero(btn7.getLabel());
			}
		});
		btn7.setFont(Utils.getFonte(Fontes.CALCULADORA_15));
		btn7.setBackground(javax.swing.UIManager.getColor("Button.background"));
		getContentPane().add(btn7, "1, 5, 2, 1, fill, fill");

		btn8 = new Button("8");
		btn8.setFocusable(false);
		btn8.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				numero(btn8.getLabel());
			}
		});
		btn8.setFont(Utils.getFonte(Fontes.CALCULADORA_15));
		btn8.setBackground(javax.swing.UIManager.getColor("Button.background"));
		getContentPane().add(btn8, "3, 5, 2, 1, fill, fill");

		btn9 = new Button("9");
		btn9.setFocusable(false);
		btn9.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				numero(btn9.getLabel());
			}
		});
		btn9.setBackground(javax.swing.UIManager.getColor("Button.background"));
		btn9.setFont(Utils.getFonte(Fontes.CALCULADORA_15));
		getContentPane().add(btn9, "6, 5, fill, fill");

		// Clears the entry and any pending operation; pressed on an already cleared state it also
		// clears memory, as decided in limparTudo.
		btnAC = new Button("AC");
		btnAC.setFocusable(false);
		btnAC.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				limparTudo(false);
			}
		});

		btnDivisao = new Button("/");
		btnDivisao.setFocusable(false);
		btnDivisao.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				operacao(btnDivisao.getLabel());
			}
		});
		btnDivisao.setFont(Utils.getFonte(Fontes.CALCULADORA_15));
		btnDivisao.setForeground(Color.RED);
		btnDivisao.setBackground(javax.swing.UIManager.getColor("Button.background"));
		getContentPane().add(btnDivisao, "7, 5, fill, fill");

		btnMC = new Button("MC");
		btnMC.setFocusable(false);
		btnMC.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				limparMemoria();
			}
		});

		btnMC.setForeground(Color.BLUE);
		btnMC.setFont(Utils.getFonte(Fontes.CALCULADORA_15));
		btnMC.setBackground(javax.swing.UIManager.getColor("Button.background"));
		getContentPane().add(btnMC, "8, 5, fill, fill");
		btnAC.setForeground(Color.RED);

		btnAC.setFont(Utils.getFonte(Fontes.CALCULADORA_15));
		btnAC.setBackground(javax.swing.UIManager.getColor("Button.background"));
		getContentPane().add(btnAC, "9, 5, fill, fill");

		btn4 = new Button("4");
		btn4.setFocusable(false);
		btn4.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				numero(btn4.getLabel());
			}
		});
		btn4.setFont(Utils.getFonte(Fontes.CALCULADORA_15));
		btn4.setBackground(javax.swing.UIManager.getColor("Button.background"));
		getContentPane().add(btn4, "1, 6, 2, 1, fill, fill");

		btn5 = new Button("5");
		btn5.setFocusable(false);
		btn5.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				numero(btn5.getLabel());
			}
		});
		btn5.setFont(Utils.getFonte(Fontes.CALCULADORA_15));
		btn5.setBackground(javax.swing.UIManager.getColor("Button.background"));
		getContentPane().add(btn5, "3, 6, 2, 1, fill, fill");

		btn6 = new Button("6");
		btn6.setFocusable(false);
		btn6.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				numero(btn6.getLabel());
			}
		});
		btn6.setFont(Utils.getFonte(Fontes.CALCULADORA_15));
		btn6.setBackground(javax.swing.UIManager.getColor("Button.background"));
		getContentPane().add(btn6, "6, 6, fill, fill");

		btnMultiplicacao = new Button("x");
		btnMultiplicacao.setFocusable(false);
		btnMultiplicacao.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				operacao(btnMultiplicacao.getLabel());
			}
		});
		btnMultiplicacao.setForeground(Color.RED);
		btnMultiplicacao.setFont(Utils.getFonte(Fontes.CALCULADORA_15));
		btnMultiplicacao.setBackground(javax.swing.UIManager.getColor("Button.background"));
		getContentPane().add(btnMultiplicacao, "7, 6, fill, fill");

		btnMR = new Button("MR");
		btnMR.setFocusable(false);
		btnMR.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				recuperarMemoria();
			}
		});
		btnMR.setForeground(Color.BLUE);
		btnMR.setFont(Utils.getFonte(Fontes.CALCULADORA_15));
		btnMR.setBackground(javax.swing.UIManager.getColor("Button.background"));
		getContentPane().add(btnMR, "8, 6, fill, fill");

		btnCE = new Button("CE");
		btnCE.setFocusable(false);
		// Follows the same rules as limpar, the backspace action.
		btnCE.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				if (limpa) {
					if (operador.equals("")) {
						limparTudo(false);
					} else {
						operador = "";
						lblSoma.setVisible(false);
						lblSubtracao.setVisible(false);
						lblMultiplicacao.setVisible(false);
						lblDivisao.setVisible(false);
					}
				} else {
					if (!buffer.equals("")) {
						buffer = buffer.substring(0, buffer.length() - 1);
						if (buffer.equals("")) {
							bufferN = 0;
						} else {
							bufferN = Double.parseDouble(buffer.replace(',', '.'));
						}
						atualizaDisplay(false);
					}
				}
			}
		});
		btnCE.setForeground(Color.BLACK);

		btnCE.setFont(Utils.getFonte(Fontes.CALCULADORA_15));
		btnCE.setBackground(javax.swing.UIManager.getColor("Button.background"));
		getContentPane().add(btnCE, "9, 6, fill, fill");

		btn1 = new Button("1");
		btn1.setFocusable(false);
		btn1.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				numero(btn1.getLabel());
			}
		});
		btn1.setFont(Utils.getFonte(Fontes.CALCULADORA_15));
		btn1.setBackground(javax.swing.UIManager.getColor("Button.background"));
		getContentPane().add(btn1, "1, 7, 2, 1, fill, fill");

		btn2 = new Button("2");
		btn2.setFocusable(false);
		btn2.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				numero(btn2.getLabel());
			}
		});
		btn2.setFont(Utils.getFonte(Fontes.CALCULADORA_15));
		btn2.setBackground(javax.swing.UIManager.getColor("Button.background"));
		getContentPane().add(btn2, "3, 7, 2, 1, fill, fill");

		btn3 = new Button("3");
		btn3.setFocusable(false);
		btn3.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				numero(btn3.getLabel());
			}
		});
		btn3.setFont(Utils.getFonte(Fontes.CALCULADORA_15));
		btn3.setBackground(javax.swing.UIManager.getColor("Button.background"));
		getContentPane().add(btn3, "6, 7, fill, fill");

		btnSubtracao = new Button("-");
		btnSubtracao.setFocusable(false);
		btnSubtracao.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				operacao(btnSubtracao.getLabel());
			}
		});
		btnSubtracao.setForeground(Color.RED);
		btnSubtracao.setFont(Utils.getFonte(Fontes.CALCULADORA_15));
		btnSubtracao.setBackground(javax.swing.UIManager.getColor("Button.background"));
		getContentPane().add(btnSubtracao, "7, 7, fill, fill");

		btnMSubtracao = new Button("M-");
		btnMSubtracao.setFocusable(false);
		btnMSubtracao.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				operacaoMemoria(btnMSubtracao.getLabel());
			}
		});

		btnMSubtracao.setForeground(Color.BLUE);
		btnMSubtracao.setFont(Utils.getFonte(Fontes.CALCULADORA_15));
		btnMSubtracao.setBackground(javax.swing.UIManager.getColor("Button.background"));
		getContentPane().add(btnMSubtracao, "8, 7, fill, fill");

		btnSinal = new Button("+/-");
		btnSinal.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				trocarSinal();
			}
		});
		btnSinal.setForeground(Color.BLACK);
		btnSinal.setFocusable(false);
		btnSinal.setFont(Utils.getFonte(Fontes.CALCULADORA_15));
		btnSinal.setBackground(javax.swing.UIManager.getColor("Button.background"));
		getContentPane().add(btnSinal, "9, 7, fill, fill");

		btn0 = new Button("0");
		btn0.setFocusable(false);
		btn0.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				numero(btn0.getLabel());
			}
		});
		btn0.setFont(Utils.getFonte(Fontes.CALCULADORA_15));
		btn0.setBackground(javax.swing.UIManager.getColor("Button.background"));
		// Zero spans all four narrow columns, the width of two digit keys.
		getContentPane().add(btn0, "1, 8, 4, 1, fill, fill");

		btnVirgula = new Button(",");
		btnVirgula.setFocusable(false);
		btnVirgula.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				virgula();
			}
		});
		btnVirgula.setFont(Utils.getFonte(Fontes.CALCULADORA_15));
		btnVirgula.setBackground(javax.swing.UIManager.getColor("Button.background"));
		getContentPane().add(btnVirgula, "6, 8, fill, fill");

		btnSoma = new Button("+");
		btnSoma.setFocusable(false);
		btnSoma.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				operacao(btnSoma.getLabel());
			}
		});
		btnSoma.setForeground(Color.RED);
		btnSoma.setFont(Utils.getFonte(Fontes.CALCULADORA_15));
		btnSoma.setBackground(javax.swing.UIManager.getColor("Button.background"));
		getContentPane().add(btnSoma, "7, 8, fill, fill");

		btnMSoma = new Button("M+");
		btnMSoma.setFocusable(false);
		btnMSoma.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				operacaoMemoria(btnMSoma.getLabel());
			}
		});
		btnMSoma.setForeground(Color.BLUE);
		btnMSoma.setFont(Utils.getFonte(Fontes.CALCULADORA_15));
		btnMSoma.setBackground(javax.swing.UIManager.getColor("Button.background"));
		getContentPane().add(btnMSoma, "8, 8, fill, fill");

		btnResultado = new Button("=");
		btnResultado.setFocusable(false);
		btnResultado.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				resultado();
			}
		});
		btnResultado.setForeground(Color.RED);
		btnResultado.setFont(Utils.getFonte(Fontes.CALCULADORA_15));
		btnResultado.setBackground(javax.swing.UIManager.getColor("Button.background"));
		getContentPane().add(btnResultado, "9, 8, fill, fill");

		// Starting state: empty entry, no operand, operator or memory, and every indicator hidden.
		buffer = "";
		bufferN = 0;
		operandoN = 0;
		operador = "";
		memoriaN = 0;
		teclaMemoria = false;
		limpa = false;
		lblMemoria.setVisible(false);
		lblSoma.setVisible(false);
		lblSubtracao.setVisible(false);
		lblMultiplicacao.setVisible(false);
		lblDivisao.setVisible(false);
		setAlwaysOnTop(true);
	}

	/**
	 * Maps a key code and modifier mask to the same actions as the buttons; ColaDoClipboard also
	 * calls it with character codes and no modifiers. Modifiers are compared for equality, so
	 * Ctrl+C or Ctrl+V match only with Ctrl alone, and Shift changes only the = and 8 keys.
	 */
	public void teclaPressionada(int keyCode, int modifiers) {
		if (modifiers == KeyEvent.CTRL_MASK) {
			switch (keyCode) {
				case KeyEvent.VK_C: {
					// Control C
					CopiaParaClipboard();
					break;
				}
				case KeyEvent.VK_V: {
					// Control V
					ColaDoClipboard();
					break;
				}
			}
		} else {
			// The key after M is read here, and memory mode ends whatever that key was, so any
			// unlisted key just cancels it.
			if (teclaMemoria) {
				switch (keyCode) {
					case KeyEvent.VK_C: {
						// M,C
						limparMemoria();
						break;
					}
					case KeyEvent.VK_R: {
						// M,R
						recuperarMemoria();
						break;
					}
					// VK_ADD and VK_SUBTRACT are the numeric keypad keys; in memory mode they call
					// operacaoMemoria with the bare sign.
					case KeyEvent.VK_ADD: {
						// M,+
						operacaoMemoria("+");
						break;
					}
					case KeyEvent.VK_SUBTRACT: {
						// M,-
						operacaoMemoria("-");
						break;
					}
				}
				teclaMemoria = false;
			} else {
				switch (keyCode) {
					case KeyEvent.VK_BACK_SPACE: {
						// BACKSPACE
						limpar();
						break;
					}
					case KeyEvent.VK_ENTER:
					case KeyEvent.VK_EQUALS: {
						// ENTER ou =; SHIFT + = soma
						if ((keyCode == KeyEvent.VK_EQUALS) && (modifiers == KeyEvent.SHIFT_MASK)) {
							operacao(btnSoma.getLabel());
							break;
						}
						resultado();
						break;
					}
					// Outside memory mode C clears like AC; after M the same key clears memory
					// instead.
					case KeyEvent.VK_ESCAPE:
					case KeyEvent.VK_C: {
						// ESCAPE ou C
						limparTudo(false);
						break;
					}
					// Comma, period and the keypad separator and decimal keys all enter the
					// decimal mark.
					case KeyEvent.VK_COMMA:
					case KeyEvent.VK_PERIOD:
					case KeyEvent.VK_SEPARATOR:
					case KeyEvent.VK_DECIMAL: {
						// , .
						virgula();
						break;
					}
					case KeyEvent.VK_MINUS:
					case KeyEvent.VK_SUBTRACT: {
						// -
						operacao(btnSubtracao.getLabel());
						break;
					}
					case KeyEvent.VK_SLASH:
					case KeyEvent.VK_DIVIDE: {
						// /
						operacao(btnDivisao.getLabel());
						break;
					}
					case KeyEvent.VK_0:
					case KeyEvent.VK_NUMPAD0: {
						// 0
						numero(btn0.getLabel());
						break;
					}
					case KeyEvent.VK_1:
					case KeyEvent.VK_NUMPAD1: {
						// 1
						numero(btn1.getLabel());
						break;
					}
					case KeyEvent.VK_2:
					case KeyEvent.VK_NUMPAD2: {
						// 2
						numero(btn2.getLabel());
						break;
					}
					case KeyEvent.VK_3:
					case KeyEvent.VK_NUMPAD3: {
						// 3
						numero(btn3.getLabel());
						break;
					}
					case KeyEvent.VK_4:
					case KeyEvent.VK_NUMPAD4: {
						// 4
						numero(btn4.getLabel());
						break;
					}
					case KeyEvent.VK_5:
					case KeyEvent.VK_NUMPAD5: {
						// 5
						numero(btn5.getLabel());
						break;
					}
					case KeyEvent.VK_6:
					case KeyEvent.VK_NUMPAD6: {
						// 6
						numero(btn6.getLabel());
						break;
					}
					case KeyEvent.VK_7:
					case KeyEvent.VK_NUMPAD7: {
						// 7
						numero(btn7.getLabel());
						break;
					}
					case KeyEvent.VK_8:
					case KeyEvent.VK_NUMPAD8: {
						// Shift with 8 gives * on layouts where both share a key, so it multiplies
						// instead of typing 8.
						if ((keyCode == KeyEvent.VK_8) && (modifiers == KeyEvent.SHIFT_MASK)) {
							// *
							operacao(btnMultiplicacao.getLabel());
							break;
						}
						// 8
						numero(btn8.getLabel());
						break;
					}
					case KeyEvent.VK_9:
					case KeyEvent.VK_NUMPAD9: {
						// 9
						numero(btn9.getLabel());
						break;
					}
					case KeyEvent.VK_M: {
						// M
						teclaMemoria = true;
						break;
					}
					case KeyEvent.VK_S: {
						// S
						trocarSinal();
						break;
					}
					case KeyEvent.VK_MULTIPLY: {
						// *
						operacao(btnMultiplicacao.getLabel());
						break;
					}
					case KeyEvent.VK_ADD: {
						// +
						operacao(btnSoma.getLabel());
						break;
					}
				}
			}
		}
	}

	/**
	 * After a result or operator it starts a new entry "0,"; otherwise the mark is taken only once
	 * and only while the entry has fewer than 12 characters. bufferN is left as is, since a
	 * trailing comma adds no value, but the livre redraw keeps the comma visible.
	 */
	protected void virgula() {
		if (limpa || buffer.length() < 12 && buffer.indexOf(",") == -1) {
			if (limpa) {
				buffer = "0";
				bufferN = 0;
				limpa = false;
			}
			buffer = buffer + ",";
			atualizaDisplay(true);
		}
	}

	/**
	 * The sign is toggled on the typed text too, so a following digit or comma extends the
	 * negated entry.
	 */
	private void trocarSinal() {
		bufferN = bufferN * -1;
		buffer = buffer.startsWith("-") ? buffer.substring(1) : "-" + buffer;
		atualizaDisplay(true);
		// The tape records the value after the sign change, followed by '='.
		AdicionarLinha(lblDisplay.getText() + '=');
	}

	/**
	 * Evaluates the pending operation, if any, logging the second operand and then the result with
	 * '='; with no operator it just logs the shown value. Clearing operador means a second = only
	 * logs again, and limpa makes the next digit start a new entry. On failure executarOperacao
	 * has already reset state and logged the error.
	 */
	private void resultado() {
		boolean erro = false;
		if (!operador.equals("")) {
			// The trailing space is removed by the trim in AdicionarLinha, so the line is the bare
			// operand.
			AdicionarLinha(lblDisplay.getText() + " ");
			erro = !executarOperacao();
		}
		if (!erro) {
			AdicionarLinha(lblDisplay.getText() + "=");
			operador = "";
			limpa = true;
			atualizaDisplay(false);
		}
	}

	public String removeCharAt(String s, int posicao) {
		StringBuffer buffer = new StringBuffer(s);
		buffer.deleteCharAt(posicao);
		return buffer.toString();
	}

	/**
	 * StringBuffer.delete stops at the end of the text, so callers pass a large count such as 255
	 * to cut everything after a position.
	 */
	public String removeChars(String s, int posicaoInicial, int count) {
		StringBuffer buffer = new StringBuffer(s);
		buffer.delete(posicaoInicial, posicaoInicial + count);
		return buffer.toString();
	}

	/**
	 * Replaces the one character at posicao with sNova, which may be of any length.
	 */
	public String replaceChar(String s, String sNova, int posicao) {
		StringBuffer buffer = new StringBuffer(s);
		buffer.replace(posicao, posicao + 1, sNova);
		return buffer.toString();
	}

	/**
	 * Trimming drops the display's leading padding; the list then scrolls to the newly added last
	 * line.
	 */
	private void AdicionarLinha(String linha) {
		listModel.addElement(linha.trim());
		if (!listModel.isEmpty()) {
			meFita.ensureIndexIsVisible(listModel.getSize() - 1);
		}
	}

	/**
	 * Resets entry, operand and operator and logs "0C". When called with nothing left to clear,
	 * memory is also emptied, so a second AC clears M. zerarFita also empties the tape, removing
	 * that "0C" line too, and restores two-decimal precision.
	 */
	private void limparTudo(boolean zerarFita) {
		if (buffer.equals("") && operandoN == 0 && operador.equals("")) {
			memoriaN = 0;
			lblMemoria.setVisible(false);
		}
		buffer = "";
		bufferN = 0;
		operandoN = 0;
		operador = "";
		limpa = false;
		lblSoma.setVisible(false);
		lblSubtracao.setVisible(false);
		lblMultiplicacao.setVisible(false);
		lblDivisao.setVisible(false);
		lblDisplay.setText("0");
		lblDisplay.setForeground(Color.BLACK);
		AdicionarLinha("0C");
		if (zerarFita) {
			listModel.removeAllElements();
			rdbFixa2.setSelected(true);
			rdbFixa4.setSelected(false);
			rdbLivre.setSelected(false);
		}
	}

	/**
	 * Backspace: after a result or operator it cancels the pending operator, or clears everything
	 * when none is pending; otherwise it removes the last typed character and reparses the rest,
	 * with an emptied entry counting as 0.
	 */
	private void limpar() {
		if (limpa) {
			if (operador.equals("")) {
				limparTudo(false);
			} else {
				operador = "";
				lblSoma.setVisible(false);
				lblSubtracao.setVisible(false);
				lblMultiplicacao.setVisible(false);
				lblDivisao.setVisible(false);
			}
		} else {
			if (!buffer.equals("")) {
				buffer = buffer.substring(0, buffer.length() - 1);
				if (buffer.equals("")) {
					bufferN = 0;
				} else {
					bufferN = Double.parseDouble(buffer.replace(',', '.'));
				}
				atualizaDisplay(false);
			}
		}
	}

	/**
	 * Redraws lblDisplay from bufferN. mascaraNumero returns the 23-character padded picture; a
	 * non-blank first character means the integer overflowed its positions, so Erro is shown and
	 * limpa set. livre true, used while typing, cuts decimals to those typed; livre false applies
	 * the selected precision.
	 */
	private void atualizaDisplay(boolean livre) {
		String aux = mascaraNumero(bufferN, mascara);
		if (aux.charAt(0) != ' ') {
			atualizaDiplayErro();
			limpa = true;

		} else {
			// The leading-blank count reflects the integer length, and longer integers lose
			// trailing decimals: 1234.5 formats as "        1.234,500000000" with 8 blanks, and
			// case 8 cuts it to "        1.234,5000000".
			int i = 0;
			while (i < (aux.length() - 1) && aux.charAt(i) == ' ') {
				i++;
			}
			switch (i) {
				case 1:
					aux = removeChars(aux, aux.length() - 7, 7);
					break;
				case 3:
					aux = removeChars(aux, aux.length() - 6, 6);
					break;
				case 4:
					aux = removeChars(aux, aux.length() - 5, 5);
					break;
				case 5:
					aux = removeChars(aux, aux.length() - 4, 4);
					break;
				case 7:
					aux = removeChars(aux, aux.length() - 3, 3);
					break;
				case 8:
					aux = removeChars(aux, aux.length() - 2, 2);
					break;
				case 9:
					aux = removeChars(aux, aux.length() - 1, 1);
					break;
			}
			if (livre) {
				// caso Livre
				if (buffer.indexOf(',') == -1) {
					// não tem decimais: corta os zeros a direita
					i = aux.length() - 1;
					// Each pass deletes the last character; the loop stops at the comma, so zeros
					// inside an integer such as 10 survive, and the comma is dropped next.
					while (i > 0 && aux.charAt(i) == '0') {
						aux = removeChars(aux, aux.length() - 1, i);
						i--;
					}
					if (aux.charAt(aux.length() - 1) == ',') {
						aux = removeCharAt(aux, aux.length() - 1);
					}
				} else {
					int j = buffer.length() - 1 - buffer.indexOf(','); // quantidade de decimais
					// For buffer "3,25", j is 2 and the text is cut two places after the comma;
					// for "3," j is 0 and the comma stays visible while decimals are typed.
					i = aux.indexOf(',');
					// se o tamanho tem mais que o tamanho parte inteira + decimais, corta.
					if ((i + j) < (aux.length() - 1)) {
						aux = removeChars(aux, i + j + 1, 255);
					}
				}
			} else {
				if (rdbLivre.isSelected()) {
					// corta os zeros a direita
					i = aux.length() - 1;
					// Same zero stripping as for a typed integer, applied to results and recalls
					// when Livre is chosen; 2.5 shows as 2,5 and 7.0 as 7.
					while (i >= 0 && aux.charAt(i) == '0') {
						aux = removeChars(aux, aux.length() - 1, i);
						i--;
					}

					if (aux.charAt(aux.length() - 1) == ',') {
						aux = removeCharAt(aux, aux.length() - 1);
					}
				} else {
					if (rdbFixa2.isSelected()) {
						// mantem duas casas decimais
						i = aux.indexOf(',');
						// Extra places are dropped, not rounded: 2.999 formats as 2,999000000 and
						// shows as 2,99.
						if ((i + 2) < (aux.length() - 1)) {
							aux = removeChars(aux, i + 2 + 1, 255);
						}
					} else {
						if (rdbFixa4.isSelected()) {
							// mantem quatro casas decimais
							i = aux.indexOf(',');
							if ((i + 4) < (aux.length() - 1)) {
								aux = removeChars(aux, i + 4 + 1, 255);
							}
						}

					}
				}
			}
			int j = 0;
			for (int k = 0; k < aux.length(); k++) {
				if ((aux.charAt(k) == '.') || (aux.charAt(k) == ',')) {
					j++;
				}
			}
			// The minus takes the place of the first padding blank, and negative values are drawn
			// in red.
			if (bufferN < 0) {
				if (aux.charAt(0)!=' ') {
					aux="-" + aux.substring(0,aux.length()-2);
				} else {
					aux=replaceChar(aux,"-",0);
				}
				lblDisplay.setForeground(Color.RED);
			} else {
				lblDisplay.setForeground(Color.BLACK);
			}
			lblDisplay.setText(aux);
		}
	}

	private void atualizaDiplayErro() {
		lblDisplay.setText("Erro");
	}

	/**
	 * Applies operador to operandoN on the left and bufferN on the right, storing the result in
	 * bufferN. Division by zero gives infinity or NaN, which the range check below turns into an
	 * error, as does any result above 99999999999.99. Returns true on success.
	 */
	private boolean executarOperacao() {
		boolean erro = false;
		try {
			switch (operador.charAt(0)) {
				case '+': {
					bufferN = operandoN + bufferN;
					break;
				}
				case '-': {
					bufferN = operandoN - bufferN;
					break;
				}
				case 'x': {
					bufferN = operandoN * bufferN;
					break;
				}
				case '/': {
					bufferN = operandoN / bufferN;
					break;
				}
			}
		} catch (Exception e) {
			erro = true;
		}
		if ((bufferN > 99999999999.99) || Double.isNaN(bufferN) || Double.isInfinite(bufferN)) {
			erro = true;
		}
		// On error the whole calculation is abandoned: display shows Erro, the operand, operator
		// and entry are reset, and limpa makes the next digit start afresh.
		if (erro) {
			atualizaDiplayErro();
			limpa = true;
			buffer = "";
			bufferN = 0;
			operandoN = 0;
			operador = "";
			AdicionarLinha("** Erro **");
		} else {
			// buffer takes Java's text of the result, such as "5.0", which has no comma, so a
			// later livre redraw treats it as having no typed decimals.
			buffer = String.valueOf(bufferN);
			atualizaDisplay(false);
		}
		// Operator indicators are hidden in both cases; operacao shows the new one afterwards when
		// chaining.
		lblSoma.setVisible(false);
		lblSubtracao.setVisible(false);
		lblMultiplicacao.setVisible(false);
		lblDivisao.setVisible(false);
		return !erro;
	}

	private void limparMemoria() {
		memoriaN = 0;
		lblMemoria.setVisible(false);
	}

	/**
	 * Loads memory into the entry; when the entry already equals memory, MR clears memory instead,
	 * so pressing MR twice recalls and then clears. The shown value is logged with M either way.
	 */
	private void recuperarMemoria() {
		if (bufferN == memoriaN) {
			limparMemoria();
		} else {
			bufferN = memoriaN;
			buffer = String.valueOf(bufferN);
			limpa = true;
			atualizaDisplay(false);
		}
		AdicionarLinha(lblDisplay.getText() + "M");
	}

	/**
	 * Adds or subtracts the current value into memory, taking the sign from the second character
	 * as in the button labels M+ and M-. The entry is unchanged, and the M indicator is shown even
	 * if memory ends at zero.
	 */
	private void operacaoMemoria(String label) {
		switch (label.charAt(1)) {
			case '+': {
				// Adiciona
				memoriaN = memoriaN + bufferN;
				break;
			}
			case '-': {
				// Subtrai
				memoriaN = memoriaN - bufferN;
				break;
			}
		}
		lblMemoria.setVisible(true);
	}

	/**
	 * Chains calculations: with an operator pending and a new operand typed, the pending step runs
	 * first. For 2 + 3 x, the x press logs "3+", computes 5, logs "5=", then logs "5x" and saves 5
	 * as the left operand. With limpa set, as after pressing + then x, the operator is only
	 * replaced.
	 */
	private void operacao(String label) {
		boolean erro = false;
		if (!operador.equals("")) {
			if (!limpa) {
				AdicionarLinha(lblDisplay.getText() + operador.charAt(0));
				erro = !executarOperacao();
				AdicionarLinha(lblDisplay.getText() + "=");
			}
		}
		if (!erro) {
			operandoN = bufferN;
			operador = label;
			AdicionarLinha(lblDisplay.getText() + operador);
			lblSoma.setVisible(false);
			lblSubtracao.setVisible(false);
			lblMultiplicacao.setVisible(false);
			lblDivisao.setVisible(false);
			switch (label.charAt(0)) {
				case '+': {
					lblSoma.setVisible(true);
					break;
				}
				case '-': {
					lblSubtracao.setVisible(true);
					break;
				}
				case 'x': {
					lblMultiplicacao.setVisible(true);
					break;
				}
				case '/': {
					lblDivisao.setVisible(true);
					break;
				}
			}

			limpa = true;
			atualizaDisplay(false);
		}
	}

	/**
	 * A digit is taken after a result, starting a new entry, or while the entry is short enough:
	 * under 11 characters when it begins with the comma, under 15 otherwise. The whole buffer is
	 * reparsed each time, with the comma read as a decimal point, so "1,5" gives 1.5.
	 */
	private void numero(String label) {
		if ((limpa || (((buffer.indexOf(',') == 0) && (buffer.length() < 11))
				|| (buffer.indexOf(',') != 0 && (buffer.length() < 15))))) {
			if (limpa) {
				buffer = "";
				bufferN = 0;
				limpa = false;
			}
			buffer = buffer + label;
			if (buffer.equals("")) {
				bufferN = 0;
			} else {
				bufferN = Double.parseDouble(buffer.replace(',', '.'));
			}
			atualizaDisplay(true);
		}
	}

	/**
	 * Fills picture with the digits of n: first the decimal positions left to right, then the
	 * integer positions right to left, skipping separators while digits remain. Unused leading
	 * positions become blanks, so the result keeps the picture's length; integers with more digits
	 * than positions are cut, and the caller detects this by a non-blank first character. The sign
	 * is not written here.
	 */
	private String mascaraNumero(Double n, String picture) {
		String st = "";
		byte numDec = 0;
		boolean achouVirgula = false;
		for (int k = 0; k < picture.length(); k++) {
			switch (picture.charAt(k)) {
				case ',':
					achouVirgula = true;
					break;
				case '9':
					if (achouVirgula) {
						numDec++;
					}
					break;
				case 'Z':
					if (achouVirgula) {
						numDec++;
					}
					break;
			}
		}
		// %.9f follows the default locale, whose decimal mark may be a comma, so it is turned into
		// '.' before splitting into integer and decimal parts.
		st = String.format("%.9f", n).replace(',', '.');
		String stInt = "";
		if (numDec > 0) {
			stInt = st.substring(0, st.indexOf('.'));
		} else {
			stInt = st;
		}
		if (n < 0) {
			stInt = removeCharAt(stInt, st.indexOf('-'));
		} else {
			if (picture.indexOf('-') == 0) {
				picture = replaceChar(picture, " ", 1);
			}
		}

		byte i = 0;
		if (numDec > 0) {
			String stDec = st.substring(st.indexOf('.') + 1, st.length());
			byte j = 0;
			// Positions after the comma take the nine formatted decimals in order.
			for (int k = picture.indexOf(',') + 1; k < picture.length(); k++) {
				if (picture.charAt(k) == '9' || picture.charAt(k) == 'Z') {
					picture = replaceChar(picture, stDec.substring(j, j + 1), k);
					j++;
				}
			}
			i = (byte) (picture.indexOf(',') - 1);
		} else {
			i = (byte) (picture.length() - 1);
		}

		byte j = (byte) (stInt.length() - 1);
		// Walks from the last integer position to the first; i moves every step while j moves only
		// when a digit is written, so for 1234 the digits land at positions 12, 11, 10 and 8, and
		// the '.' at 9 is kept.
		while (i >= 0) {
			if (j >= 0) {
				char valorChar = (picture.toUpperCase()).charAt(i);
				if (valorChar == 'Z' || valorChar == '9') {
					picture = replaceChar(picture, stInt.substring(j, j + 1), i);
					j--;
				}
			} else {
				// Once digits run out, Z becomes a blank, 9 becomes 0, and a '.' is kept only when
				// a 9 lies to its left; in mascara each '.' has a Z on its left, so leading
				// separators turn blank.
				if (picture.charAt(i) != '-' || n >= 0) {
					char valor = (picture.toUpperCase()).charAt(i);
					switch (valor) {
						case 'Z':
							picture = replaceChar(picture, " ", i);
							break;
						case '9':
							picture = replaceChar(picture, "0", i);
							break;
						case '.':
							if (i > 0) {
								if (picture.charAt(i - 1) == '9') {
									picture = replaceChar(picture, ".", i);
								} else {
									picture = replaceChar(picture, " ", i);
								}
							} else {
								picture = replaceChar(picture, " ", i);
							}
							break;
					}
				}
			}
			i--;
		}
		return picture;
	}

	private void CopiaParaClipboard() {
		// The padding is trimmed, so the clipboard receives the formatted value with its
		// separators, e.g. "1.234,50".
		StringSelection stringSelection = new StringSelection(lblDisplay.getText().trim());
		Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		clipboard.setContents(stringSelection, this);
	}

	/**
	 * Replays clipboard text as keystrokes through teclaPressionada; text that is not a string or
	 * fails to convert is ignored.
	 */
	private void ColaDoClipboard() {
		Clipboard c = Toolkit.getDefaultToolkit().getSystemClipboard();
		Transferable t = c.getContents(this);

		if (t == null) {
			return;
		}

		try {
			String texto = (String) t.getTransferData(DataFlavor.stringFlavor);
			// Uppercasing lines letters up with VK_A to VK_Z, and removing dots drops thousands
			// separators, so "1.234,5" is replayed as 1, 2, 3, 4, comma, 5.
			texto = (texto.toUpperCase()).replace(".", "");
			for (int i = 0; i < texto.length(); i++) {
				// Digits share codes with VK_0 to VK_9, ',' with VK_COMMA, '=' with VK_EQUALS and
				// a newline with VK_ENTER, so these act as the matching keys; letters such as C, M
				// or S trigger their key actions too.
				int keyCode = (int) texto.charAt(i);

				// operadores viram as teclas correspondentes do teclado numerico
				if ((texto.charAt(i) == '+') || (texto.charAt(i) == '-') || (texto.charAt(i) == '*') || (texto.charAt(i) == '/')) {
					// '+' is 43, and 43 + 64 = 107, the code of VK_ADD; likewise '-', '*' and '/'
					// become VK_SUBTRACT, VK_MULTIPLY and VK_DIVIDE.
					keyCode = keyCode + 64;
				}

				teclaPressionada(keyCode, 0);
			}
		} catch (Exception ignore) {
		}
	}

	/**
	 * Creates the frame on the first call and returns the same one afterwards; isNew is true only
	 * for the call that created it.
	 */
	public static CalculadoraFrame getInstance() {
		isNew = instance == null;
		if (instance == null) {
			instance = new CalculadoraFrame();
		}
		return instance;
	}

	@Override
	public boolean isNew() {
		return isNew;
	}

	public static void main(String[] args) {
	}

	@Override
	public void lostOwnership(Clipboard clipboard, Transferable contents) {
		// Conteudo perdido. Perdeu porque seu clipboard foi alterado por outro
		// processo.
	}

	/*
	 * IVISAO
	 */

	@Override
	public void abrir() {
		if (!isVisible()) {
			limparTudo(true);
		}
		setVisible(true);
		setState(Frame.NORMAL);
	}

	/**
	 * The dispatcher is removed directly and the frame is only hidden, so getInstance keeps
	 * returning this same frame.
	 */
	@Override
	public void fechar() {
		KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(this.myDispatcher);
		setVisible(false);
	}

	@Override
	public Object getObjeto() {
		return null;
	}

	@Override
	public void setControlador(IControlador controlador) {
		this.controlador = (ICalculadoraControlador) controlador;
	}

	@Override
	public void setDefaultFoco() {

	}

	@Override
	public void dragEnter(DropTargetDragEvent dtde) {
	}

	@Override
	public void dragOver(DropTargetDragEvent dtde) {
	}

	@Override
	public void dropActionChanged(DropTargetDragEvent dtde) {
	}

	@Override
	public void dragExit(DropTargetEvent dte) {
	}

	/**
	 * Accepts the first text flavor and rejects drops with none. The raw text is shown, then its
	 * digits are fed to numero and its commas to virgula, which rewrite the display. The dropped
	 * digits extend the current entry unless limpa is set.
	 */
	@Override
	public void drop(DropTargetDropEvent dtde) {
		try {
			Transferable tr = dtde.getTransferable();
			DataFlavor[] flavors = tr.getTransferDataFlavors();
			for (int i = 0; i < flavors.length; i++) {
				// Only the first text flavor found is used, read as a plain string.
				if (flavors[i].isFlavorTextType()) {
					dtde.acceptDrop(DnDConstants.ACTION_COPY);

					String valor = (String) tr.getTransferData(DataFlavor.stringFlavor);
					lblDisplay.setText(valor);
					// Other characters, such as '.', '-' or letters, are skipped, so dropping
					// "-1.234,5" enters 1234,5 as a positive value; numero's length limit still
					// applies to each digit.
					for (int j = 0; j < valor.length(); j++) {
						String n = valor.charAt(j) + "";
						if (valor.charAt(j) >= '0' && valor.charAt(j) <= '9') {
							numero(n);
						} else if (n.equals(",")) {
							virgula();
						}
					}
					if (!this.hasFocus()) {
						this.requestFocus();
					}

					dtde.dropComplete(true);
					return;
				}
			}
			// No text flavor was offered.
			dtde.rejectDrop();
		} catch (Exception e) {
			e.printStackTrace();
			dtde.rejectDrop();
		}

	}

	@Override
	public void exibirErro(RetornoRegraValidacao resultado) {
	}
}
