/*
 * Builds the Swing panel for creating a declaration for a legal-entity (CNPJ) declarant. It holds
 * a title strip with a painted background, a NaturezaPjPanel with the fields, and OK/Cancel
 * buttons; most getters and setters just delegate to that NaturezaPjPanel. It works as one of a
 * pair with a CriarDirfPfPanel: when the mouse enters, the other panel is disabled and this one
 * enabled, and refreshing this panel's OK button always disables the other panel's OK. Validation
 * goes through CriarDirfControlador with NI type PJ, and the controller reports errors back
 * through exibirErro, which sets a flag that validar then reads. setDirfPf and setControlador must
 * both be called before the user interacts with the panel.
 */
package serpro.dirf.pgd.view.criardirf;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.AWTKeyStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.KeyboardFocusManager;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.HashSet;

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
import serpro.dirf.pgd.view.natureza.NaturezaPjPanel;

public class CriarDirfPjPanel extends JXPanel implements ICriarDirfPjVisao,
		IVisao {
	private static final long serialVersionUID = 3238309715139245235L;
	/**
	 * Both painters are loaded in the constructor; if reading an image throws IOException the
	 * painter stays null, and setarFundo then installs a null painter.
	 */
	private ImagePainter imgFundoHabilitado = null;
	private ImagePainter imgFundoDesabilitado = null;

	private JXPanel pnlTitulo;
	private NaturezaPjPanel pnlNaturezaPj;
	private JPanel pnlBotoes;

	protected JDirfButton btnOk;
	protected JDirfButton btnCancelar;

	private CriarDirfControlador controlador;

	/**
	 * Whether this panel is the active one of the PF/PJ pair; it gates validation in validar and
	 * picks the background image.
	 */
	private boolean isTelaHabilitada;

	/**
	 * Cleared at the start of validar and set by exibirErro while controlador.validar runs, so
	 * validar can report whether that run showed an error.
	 */
	private boolean temErro;

	/**
	 * False only while the mouse-enter handler is switching panels, so any validar call made
	 * during the switch skips the controller and returns true.
	 */
	private boolean executarValidarOnMouseEntered = true;

	/**
	 * Set by setDirfPf; the mouse-enter handler and habilitarOK dereference it, so it must be set
	 * before either runs.
	 */
	private CriarDirfPfPanel criarDirfPfPanel;

	public CriarDirfPjPanel() {
		HashSet conj = new HashSet(getFocusTraversalKeys(
				KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS));
		conj.add(AWTKeyStroke.getAWTKeyStroke("ENTER"));

		// The other panel is disabled before this one is enabled, and the flag suppresses
		// validation for the whole switch, including focus moves caused by requestFocusInWindow.
		addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent e) {
				CriarDirfPjPanel.this.executarValidarOnMouseEntered = false;
				criarDirfPfPanel.setHabilitarTela(false);
				CriarDirfPjPanel.this.setHabilitarTela(true);
				CriarDirfPjPanel.this.executarValidarOnMouseEntered = true;
			}
		});

		try {
			imgFundoHabilitado = new ImagePainter(ImageIO.read(
					EImages.BoxFundoHabilitado.getURL()));
			imgFundoHabilitado.setFillHorizontal(true);
			imgFundoDesabilitado = new ImagePainter(ImageIO.read(
					EImages.BoxFundoDesabilitado.getURL()));
			imgFundoDesabilitado.setFillHorizontal(true);
		} catch (IOException e) {
		}

		setOpaque(false);
		AplicarTema.componente(this);
		// Row 1 (59px) is the title, row 2 the nature panel, then a gap, and row 4 (35px) the
		// buttons; the title and nature panel span all three columns.
		setLayout(new FormLayout(new ColumnSpec[] {
				ColumnSpec.decode("default:grow"), FormSpecs.RELATED_GAP_COLSPEC,
				FormSpecs.DEFAULT_COLSPEC},
				new RowSpec[] {
						RowSpec.decode("59px"),
						RowSpec.decode("top:default"),
						FormSpecs.RELATED_GAP_ROWSPEC,
						RowSpec.decode("35px"),}));

		{
			pnlTitulo = new JXPanel();
			pnlTitulo.setToolTipText(
					"<html>Deve ser apresentada pelas pessoas jurídicas que pagaram ou creditaram rendimentos em relação aos<br>quais tenha havido retenção do Imposto sobre a Renda Retido na Fonte (IRRF), ainda que em um<br>único mês do ano-calendário a que se referir a declaração, por si ou como representantes de <br>terceiros, de acordo com o art. 2º da Instrução Normativa RFB nº 1990/2020.</html>");
			AplicarTema.painel(pnlTitulo, false);
			pnlTitulo.setBorder(new EmptyBorder(0, 0, 0, 0));
			pnlTitulo.setOpaque(false);

			add(pnlTitulo, "1, 1, 3, 1, fill, fill");
			{
				{
					pnlTitulo.setLayout(new FormLayout(new ColumnSpec[] {
							ColumnSpec.decode("53px"),
							FormSpecs.RELATED_GAP_COLSPEC,
							FormSpecs.DEFAULT_COLSPEC,
							FormSpecs.RELATED_GAP_COLSPEC,
							ColumnSpec.decode("max(95dlu;default)"),
							FormSpecs.RELATED_GAP_COLSPEC,
							ColumnSpec.decode("max(118dlu;default):grow"),},
							new RowSpec[] {
									RowSpec.decode("max(36dlu;min)"),}));

					{
						JXLabel label = new JXLabel();
						label.setIcon(EImages.IconeNovaDeclaracao.getIcon());
						pnlTitulo.add(label, "1, 1, left, top");
					}
					{
						JXLabel lblDeclarantePessoaJuridica = new JXLabel();
						lblDeclarantePessoaJuridica.setText("Declarante Pessoa Jurídica");
						lblDeclarantePessoaJuridica.setForeground(new Color(0, 51, 153));
						lblDeclarantePessoaJuridica.setFont(new Font("Liberation Sans", Font.BOLD | Font.ITALIC, 16));
						pnlTitulo.add(lblDeclarantePessoaJuridica, "5, 1, 3, 1, fill, center");
					}
				}
			}
		}
		{
			pnlNaturezaPj = new NaturezaPjPanel();
			// Passes this view and an attribute to the name and CNPJ editors, so their validation
			// is tied to DEC_NOME and DEC_NI on this panel.
			pnlNaturezaPj.getEdtNome().setAtributoValidacao(this, EAtributo.DEC_NOME);
			pnlNaturezaPj.getEdtCNPJ().setAtributoValidacao(this, EAtributo.DEC_NI);
			// Clicking the CNPJ field also activates this panel, even when no mouse-enter event
			// has done it.
			pnlNaturezaPj.getEdtCNPJ().addMouseListener(new MouseAdapter() {

				@Override
				public void mouseClicked(MouseEvent e) {
					setHabilitarTela(true);
				}
			});
			add(pnlNaturezaPj, "1, 2, 3, 1, fill, fill");
		}
		{
			pnlBotoes = new JPanel();
			pnlBotoes.setOpaque(false);
			add(pnlBotoes, "1, 4, right, top");
			{
				{
					pnlBotoes.setLayout(new FormLayout(new ColumnSpec[] {
							ColumnSpec.decode("right:default"),
							ColumnSpec.decode("right:default"),
							ColumnSpec.decode("right:default"),},
							new RowSpec[] {
									FormSpecs.LINE_GAP_ROWSPEC,
									RowSpec.decode("25px"),}));
					{
						btnOk = new JDirfButton(ETipoBotao.BOTAO_OK);
						pnlBotoes.add(btnOk, "1, 2, left, top");
					}
					{
						JSeparator separatorBotoes = new JSeparator();
						separatorBotoes.setPreferredSize(new Dimension(10, 0));
						separatorBotoes.setOrientation(SwingConstants.VERTICAL);
						pnlBotoes.add(separatorBotoes, "2, 2, left, center");
					}
					{
						btnCancelar = new JDirfButton(ETipoBotao.BOTAO_CANCELAR);
						pnlBotoes.add(btnCancelar, "3, 2, left, top");
					}
				}
			}

		}

		// The panel starts enabled. The flag is set directly rather than through setHabilitarTela,
		// which would reach criarDirfPfPanel while it is still null.
		setarFundo(true);
		isTelaHabilitada = true;

		mostrarOpcoes("");

		setFocusable(true);
	}

	protected void mostrarOpcoes(final String item) {
		pnlNaturezaPj.mostrarOpcoes(item);
	}

	public void setarFundo(boolean habilitar) {
		if (habilitar) {
			pnlTitulo.setBackgroundPainter(imgFundoHabilitado);
		} else {
			pnlTitulo.setBackgroundPainter(imgFundoDesabilitado);
		}
	}

	/**
	 * Besides clearing the fields, this hides Cancel and disables OK; setHabilitarTela or
	 * habilitarOk has to enable OK again.
	 */
	public void limparTela() {
		this.pnlNaturezaPj.limparTela();
		btnCancelar.setVisible(false);
		btnOk.setEnabled(false);
	}

	public NaturezaPjPanel getPanelNaturezaPj() {
		return pnlNaturezaPj;
	}

	@Override
	public String getAnoCalendario() {
		return pnlNaturezaPj.getAnoCalendario();
	}

	@Override
	public String getInExtincao() {
		return pnlNaturezaPj.getInExtincao();
	}

	public void setCnpj(String texto) {
		pnlNaturezaPj.setCnpj(texto);
	}

	@Override
	public String getCnpj() {
		return pnlNaturezaPj.getCnpj();
	}

	@Override
	public void setNome(String texto) {
		pnlNaturezaPj.setNome(texto);
	}

	@Override
	public String getNome() {
		return pnlNaturezaPj.getNome();
	}

	@Override
	public Short getInTipoDeclarante() {
		return pnlNaturezaPj.getInTipoDeclarante();
	}

	@Override
	public void moverFoco(EAtributo informacao) {
		pnlNaturezaPj.moverFoco(informacao);
	}

	/**
	 * Asks for confirmation, showing the formatted CNPJ and the selected calendar year. It returns
	 * true only if the user answers YES and UtilsIni.validaGrandeDeclarante passes; in every other
	 * case it re-enables OK and Cancel so the user can try again.
	 */
	@Override
	public boolean confirmarOK() {
		boolean retorno = false;
		if (ExibidorPergunta.exibir(String.format(
				"Confirma a criação da declaração para o CNPJ %s no ano-calendário %s?",
				pnlNaturezaPj.getEdtCNPJ().getInformacao().getConteudoFormatado(),
				pnlNaturezaPj.getCmbAnoCalendario().getSelectedItem())) == JOptionPane.YES_OPTION) {
			if (UtilsIni.validaGrandeDeclarante()) {
				retorno = true;
			} else {
				habilitarOk(true);
				habilitarCancelar(true);
			}
		} else {
			habilitarOk(true);
			habilitarCancelar(true);
		}
		return retorno;
	}

	@Override
	public Short getInPLANOSAUDE() {
		return pnlNaturezaPj.getInPLANOSAUDE();
	}

	@Override
	public Short getInADM_FC() {
		return pnlNaturezaPj.getInADM_FC();
	}

	@Override
	public Short getInDEPOSITARIO() {
		return pnlNaturezaPj.getInDEPOSITARIO();
	}

	@Override
	public Character getInREMESSA() {
		return pnlNaturezaPj.getInREMESSA();
	}

	@Override
	public Character getInOSTENSIVO() {
		return pnlNaturezaPj.getInOSTENSIVO();
	}

	@Override
	public Character getInFUNDACAO_PUBLICA() {
		return pnlNaturezaPj.getInFUNDACAO_PUBLICA();
	}

	@Override
	public Character getInIMUNESISENTOS() {
		return pnlNaturezaPj.getInIMUNESISENTOS();
	}

	@Override
	public void setNatureza(ETipoNatureza inNaturezaDeclarante) {
		pnlNaturezaPj.setNatureza(inNaturezaDeclarante);
	}

	/**
	 * Sets temErro so that a validar call in progress returns false once the controller reports an
	 * error.
	 */
	@Override
	public void exibirErro(RetornoRegraValidacao erro) {
		temErro = true;
		ExibidorErro.exibir(erro);
	}

	/**
	 * Sets NI type PJ on the controller on every call. When the panel is disabled or is
	 * mid-switch, the controller is not consulted and the result is true; controlador must already
	 * be set.
	 */
	@Override
	public boolean validar(EAtributo atributo) {
		controlador.setTipoNi(ETipoNi.PJ);
		temErro = false;
		if (isTelaHabilitada && this.executarValidarOnMouseEntered) {
			controlador.validar(atributo);
		}
		return !temErro;
	}

	/**
	 * The background and focus change only when the state actually changes, but the button states
	 * are refreshed on every call, even when the value is unchanged.
	 */
	public void setHabilitarTela(boolean valor) {
		if (isTelaHabilitada != valor) {
			isTelaHabilitada = valor;
			setarFundo(valor);
			if (valor) {
				this.pnlNaturezaPj.requestFocusInWindow();
			}
		}
		habilitarOK();
		habilitarCancelar(true);
	}

	/**
	 * Enables OK only when the nature panel says its data allows it, and always disables the PF
	 * panel's OK.
	 */
	private void habilitarOK() {
		if (pnlNaturezaPj.habilitarOK()) {
			btnOk.setEnabled(true);
		} else {
			btnOk.setEnabled(false);
		}
		criarDirfPfPanel.btnOk.setEnabled(false);
	}

	/**
	 * Sets OK directly without consulting the fields, unlike the private habilitarOK.
	 */
	public void habilitarOk(boolean habilitar) {
		btnOk.setEnabled(habilitar);
	}

	public void habilitarCancelar(boolean habilitar) {
		btnCancelar.setEnabled(habilitar);
	}

	/**
	 * The cast requires a CriarDirfControlador; any other IControlador implementation throws
	 * ClassCastException.
	 */
	@Override
	public void setControlador(IControlador controlador) {
		this.controlador = (CriarDirfControlador) controlador;
		this.controlador.setTipoNi(ETipoNi.PJ);
	}

	/**
	 * abrir, fechar and setDefaultFoco do nothing in this panel, and getObjeto returns null.
	 */
	@Override
	public void abrir() {
	}

	@Override
	public void fechar() {
	}

	@Override
	public Object getObjeto() {
		return null;
	}

	@Override
	public void setDefaultFoco() {
	}

	public void setDirfPf(CriarDirfPfPanel criarDirfPfPanel) {
		this.criarDirfPfPanel = criarDirfPfPanel;
	}

	public JDirfButton getBtnCancelar() {
		return btnCancelar;
	}

	/**
	 * Only the field is replaced; the button added to pnlBotoes at construction stays on screen,
	 * while limparTela and habilitarCancelar act on the new reference.
	 */
	public void setBtnCancelar(JDirfButton btnCancelar) {
		this.btnCancelar = btnCancelar;
	}
}
