/*
 * Swing panel for starting a new declaration with an individual (PF) declarant, shown beside a
 * CriarDirfPjPanel where only one of the two is active at a time. Moving the mouse into this panel
 * deactivates the paired panel and activates this one, which swaps the title background, moves
 * focus and recomputes the OK buttons. Field edits in NaturezaPfPanel call back validar, which
 * passes the attribute to the controller only while the panel is active; errors come back through
 * exibirErro, which raises temErro. The mouse listener and habilitarOK use criarDirfPjPanel with
 * no null check, and validar uses controlador, so setDirfPj and setControlador must run before
 * those paths fire.
 */
package serpro.dirf.pgd.view.criardirf;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.painter.ImagePainter;

import serpro.dirf.pgd.components.botao.JDirfButton;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.EImages;
import serpro.dirf.pgd.constant.ETipoBotao;
import serpro.dirf.pgd.constant.ETipoNatureza;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.controller.CriarDirfControlador;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.util.AplicarTema;
import serpro.dirf.pgd.util.ExibidorErro;
import serpro.dirf.pgd.util.ExibidorPergunta;
import serpro.dirf.pgd.util.UtilsIni;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.natureza.NaturezaPfPanel;

public class CriarDirfPfPanel extends JXPanel implements ICriarDirfPfVisao, IVisao {

	private static final long serialVersionUID = -6141520005410968253L;

	/**
	 * Title background painters, loaded once in the constructor; an IOException while reading
	 * either image is swallowed, leaving that painter null for setarFundo to install.
	 */
	private ImagePainter imgFundoHabilitado = null;
	private ImagePainter imgFundoDesabilitado = null;

	private JXPanel pnlTitulo;
	private NaturezaPfPanel pnlNaturezaPf;
	private JPanel pnlBotoes;
	protected JDirfButton btnOk;
	protected JDirfButton btnCancelar;

	private CriarDirfControlador controlador;
	/**
	 * True while this panel is the active one of the PF/PJ pair; it gates both validation and the
	 * background/focus change in setHabilitarTela.
	 */
	private boolean isTelaHabilitada;
	/**
	 * Reset by validar before each controller call and set by exibirErro, so it reflects only the
	 * latest validation.
	 */
	private boolean temErro;
	private CriarDirfPjPanel criarDirfPjPanel;

	public CriarDirfPfPanel() {
		super();
		// Deactivates the PJ panel before activating this one, so the PJ OK button ends disabled
		// and only this panel's state remains enabled.
		addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent e) {
				criarDirfPjPanel.setHabilitarTela(false);
				setHabilitarTela(true);
			}
		});
		try {
			imgFundoHabilitado = new ImagePainter(ImageIO.read(EImages.BoxFundoHabilitado.getURL()));
			imgFundoHabilitado.setFillHorizontal(true);
			imgFundoDesabilitado = new ImagePainter(ImageIO.read(EImages.BoxFundoDesabilitado.getURL()));
			imgFundoDesabilitado.setFillHorizontal(true);
		} catch (IOException e) {
		}
		setOpaque(false);
		// Nine columns (five content columns separated by gaps) and four rows: title, nature
		// fields, a gap, then the button bar; the title and nature panels span columns 1 to 9.
		setLayout(new FormLayout(new ColumnSpec[] { ColumnSpec.decode("53px"), FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("max(51dlu;default)"), FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("max(87dlu;default)"), FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("max(38dlu;default):grow"), FormSpecs.RELATED_GAP_COLSPEC, FormSpecs.DEFAULT_COLSPEC },
				new RowSpec[] { RowSpec.decode("max(33dlu;default)"), RowSpec.decode("top:default"),
						FormSpecs.RELATED_GAP_ROWSPEC, RowSpec.decode("top:default") }));
		AplicarTema.componente(this);

		pnlTitulo = new JXPanel();
		pnlTitulo.setToolTipText(
				"<html>Deve ser apresentada pelas pessoas físicas que pagaram ou creditaram rendimentos em relação aos<br>quais tenha havido retenção do Imposto sobre a Renda Retido na Fonte (IRRF), ainda que em um<br>único mês do ano-calendário a que se referir a declaração, por si ou como representantes de <br>terceiros, de acordo com o art. 2º da Instrução Normativa RFB nº 1990/2020.");
		AplicarTema.painel(pnlTitulo,false);
		pnlTitulo.setBorder(new EmptyBorder(0, 0, 0, 0));
		pnlTitulo.setOpaque(false);
		add(pnlTitulo, "1, 1, 9, 1, fill, fill");
		pnlTitulo.setLayout(new FormLayout(
				new ColumnSpec[] { ColumnSpec.decode("53px"), FormSpecs.RELATED_GAP_COLSPEC,
						FormSpecs.DEFAULT_COLSPEC, FormSpecs.RELATED_GAP_COLSPEC,
						ColumnSpec.decode("max(95dlu;default)"), FormSpecs.RELATED_GAP_COLSPEC,
						ColumnSpec.decode("max(118dlu;default):grow") },
				new RowSpec[] { RowSpec.decode("max(36dlu;min)") }));

		JXLabel label = new JXLabel();
		label.setIcon(EImages.IconeNovaDeclaracao.getIcon());
		pnlTitulo.add(label, "1, 1, left, top");

		JXLabel lblDeclarantePessoaF = new JXLabel();
		lblDeclarantePessoaF.setText("Declarante Pessoa Física");
		lblDeclarantePessoaF.setForeground(new Color(0, 51, 153));
		lblDeclarantePessoaF.setFont(new Font("Liberation Sans", Font.BOLD | Font.ITALIC, 16));
		pnlTitulo.add(lblDeclarantePessoaF, "5, 1, 3, 1, fill, center");

		pnlNaturezaPf = new NaturezaPfPanel();
		// Binds the CPF and name editors to this view with their attributes, so their validation
		// calls this panel's validar with DEC_NI or DEC_NOME.
		pnlNaturezaPf.getEdtCPF().setAtributoValidacao(this, EAtributo.DEC_NI);
		pnlNaturezaPf.getEdtNome().setAtributoValidacao(this, EAtributo.DEC_NOME);
		add(pnlNaturezaPf, "1, 2, 9, 1, fill, fill");
		
		pnlBotoes = new JPanel();
		pnlBotoes.setOpaque(false);
		// The button bar spans columns 1 to 7 of row 4 and sits right-aligned.
		add(pnlBotoes, "1, 4, 7, 1, right, top");
		pnlBotoes.setLayout(new FormLayout(
				new ColumnSpec[] { ColumnSpec.decode("right:default"), ColumnSpec.decode("right:default"),
						ColumnSpec.decode("right:default") },
				new RowSpec[] { FormSpecs.LINE_GAP_ROWSPEC, RowSpec.decode("25px") }));

		btnOk = new JDirfButton(ETipoBotao.BOTAO_OK);
		pnlBotoes.add(btnOk, "1, 2, left, top");
		
		JSeparator separatorBotoes = new JSeparator();
		separatorBotoes.setPreferredSize(new Dimension(10, 0));
		separatorBotoes.setOrientation(SwingConstants.VERTICAL);
		pnlBotoes.add(separatorBotoes, "2, 2, left, center");

		btnCancelar = new JDirfButton(ETipoBotao.BOTAO_CANCELAR);
		pnlBotoes.add(btnCancelar, "3, 2, left, top");

		// Starts inactive with the disabled background and OK off, so the first mouse entry takes
		// the state-change branch of setHabilitarTela.
		setarFundo(false);
		btnOk.setEnabled(false);
		isTelaHabilitada = false;
		setFocusable(true);
	}

	public void setarFundo(boolean habilitar) {
		if (habilitar) {
			pnlTitulo.setBackgroundPainter(imgFundoHabilitado);
		} else {
			pnlTitulo.setBackgroundPainter(imgFundoDesabilitado);
		}
	}

	@Override
	public boolean validar(EAtributo atributo) {
		// Declarant type is forced to PF on every call, since the controller is shared with the PJ
		// panel, which can set it otherwise.
		controlador.setTipoNi(ETipoNi.PF);
		temErro = false;
		// When inactive the controller is skipped and true is returned, e.g. an edit while the PJ
		// panel is active always passes here.
		if (isTelaHabilitada) {
			controlador.validar(atributo);
		}
		return !temErro;
	}

	public void setHabilitarTela(boolean valor) {
		// Background and focus change only on a real transition, while OK and Cancel are refreshed
		// on every call, even a repeated one.
		if (isTelaHabilitada != valor) {
			isTelaHabilitada = valor;
			setarFundo(valor);
			if (valor) {
				pnlNaturezaPf.requestFocusInWindow();
			}
		}

		habilitarOK();
		habilitarCancelar(true);
	}

	private void habilitarOK() {
		// OK mirrors NaturezaPfPanel.habilitarOK, and the PJ panel's OK is switched off on each
		// call, reaching its protected field from within the same package.
		if (pnlNaturezaPf.habilitarOK()) {
			btnOk.setEnabled(true);
		} else {
			btnOk.setEnabled(false);
		}
		criarDirfPjPanel.btnOk.setEnabled(false);
	}

	public void habilitarOk(boolean habilitar) {
		btnOk.setEnabled(habilitar);
	}

	public void habilitarCancelar(boolean habilitar) {
		btnCancelar.setEnabled(habilitar);
	}

	@Override
	public void setControlador(IControlador controlador) {
		// Casts to CriarDirfControlador, so any other IControlador throws ClassCastException here;
		// the type is set to PF immediately.
		this.controlador = (CriarDirfControlador) controlador;
		this.controlador.setTipoNi(ETipoNi.PF);
	}

	@Override
	public void moverFoco(EAtributo informacao) {
		pnlNaturezaPf.moverFoco(informacao);
	}

	public NaturezaPfPanel getPanelNaturezaPf() {
		return pnlNaturezaPf;
	}

	@Override
	public String getAnoCalendario() {
		return pnlNaturezaPf.getAnoCalendario();
	}

	@Override
	public String getInExtincao() {
		return pnlNaturezaPf.getInExtincao();
	}

	public void setCpf(String texto) {
		pnlNaturezaPf.setCpf(texto);
	}

	@Override
	public String getCpf() {
		return pnlNaturezaPf.getCpf();
	}

	@Override
	public void setNome(String nome) {
		pnlNaturezaPf.setNome(nome);
	}

	@Override
	public String getNome() {
		return pnlNaturezaPf.getNome();
	}

	@Override
	public Short getInTipoDeclarante() {
		// Declarant type is the fixed individual code, and the event type below is always 0
		// regardless of the fields.
		return ETipoNatureza.PESSOA_FISICA.getCodigo();
	}

	@Override
	public Short getInTipoEvento() {
		return Short.valueOf("0");
	}

	@Override
	public Short getInSERVICONOTARIAL() {
		return pnlNaturezaPf.getInSERVICONOTARIAL();
	}

	@Override
	public Character getInDECLARANTEFALECIDO() {
		return pnlNaturezaPf.getInDECLARANTEFALECIDO();
	}

	@Override
	public Short getInPLANOSAUDE() {
		return pnlNaturezaPf.getInPLANOSAUDE();
	}

	@Override
	public Character getInREMESSA() {
		return pnlNaturezaPf.getInREMESSA();
	}

	@Override
	public Character getInSCP() {
		return pnlNaturezaPf.getInSCP();
	}

	@Override
	public boolean confirmarOK() {
		// Returns true only when the user answers YES and UtilsIni.validaGrandeDeclarante passes;
		// a NO, a closed dialog or a failed check re-enables OK and Cancel and returns false.
		boolean retorno;
		// The question shows the formatted CPF and the selected calendar year, e.g. CPF content
		// plus the chosen combo item as text.
		if (ExibidorPergunta.exibir(String.format("Confirma a criação da declaração para o CPF %s no ano-calendário %s?",
				pnlNaturezaPf.getEdtCPF().getInformacao().getConteudoFormatado(),
				pnlNaturezaPf.getCmbAnoCalendario().getSelectedItem())) == JOptionPane.YES_OPTION
				&& UtilsIni.validaGrandeDeclarante()) {
			retorno = true;
		} else {
			habilitarOk(true);
			habilitarCancelar(true);
			retorno = false;
		}
		return retorno;
	}

	@Override
	public void abrir() {
		// Nada a fazer.
	}

	@Override
	public void fechar() {
		// Nada a fazer.
	}

	@Override
	public Object getObjeto() {
		return null;
	}

	@Override
	public void setDefaultFoco() {
	}

	@Override
	public void exibirErro(RetornoRegraValidacao erro) {
		// The flag is set before focus and message so validar returns false even if displaying the
		// error re-enters validation.
		temErro = true;
		moverFoco(erro.getAtributo());
		ExibidorErro.exibir(erro);
	}

	public void limparTela() {
		pnlNaturezaPf.limparTela();
		// Cancel is hidden rather than disabled; setHabilitarTela later only re-enables it and
		// does not make it visible again.
		btnCancelar.setVisible(false);
		btnOk.setEnabled(false);
	}

	/**
	 * Stores the paired PJ panel that the mouse listener and habilitarOK switch off.
	 */
	public void setDirfPj(CriarDirfPjPanel criarDirfPjPanel) {
		this.criarDirfPjPanel = criarDirfPjPanel;
	}

}
