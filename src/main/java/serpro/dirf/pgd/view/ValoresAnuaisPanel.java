/*
 * Builds a vertical Swing panel with up to four annual exempt-income rows, each a ValorAnualPanel
 * keyed in mapCampoPanel by its ECamposIsencao field. The constructor adds the title, the rows and
 * a footer, then hides the rows and title, and callers reveal rows with showInnerPanel. When an
 * editor triggers validar, each visible row's text is copied into the exempt-income object of the
 * navigator's entity, with the setter chosen by that object's exact class. The navigator's
 * validator then runs, and the method either shows the first error or saves the entity.
 */
package serpro.dirf.pgd.view;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Color;
import java.awt.Font;
import java.util.HashMap;

import javax.swing.BoxLayout;

import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;

import serpro.dirf.pgd.components.editor.IValidavelView;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ECamposIsencao;
import serpro.dirf.pgd.constant.ENivelSeveridade;
import serpro.dirf.pgd.constant.ETipoFontePagadora;
import serpro.dirf.pgd.constant.ETipoMsg;
import serpro.dirf.pgd.constant.ICamposDirf;
import serpro.dirf.pgd.domain.BdeIsento;
import serpro.dirf.pgd.domain.BeneficiarioProcesso;
import serpro.dirf.pgd.domain.BfcIsento;
import serpro.dirf.pgd.domain.BprIsento;
import serpro.dirf.pgd.domain.IBeneficiario;
import serpro.dirf.pgd.facade.INavegadorFacade;
import serpro.dirf.pgd.factory.BeneficiarioFactory;
import serpro.dirf.pgd.util.AplicarTema;
import serpro.dirf.pgd.util.UtilsNumber;

public class ValoresAnuaisPanel extends JXPanel implements IValidavelView {

	private static final long serialVersionUID = 33572854409443170L;

	/**
	 * Filled by addPanelValor while the constructor runs addPanels, so every public method can
	 * assume it is non-null and holds the four rows.
	 */
	private HashMap <ICamposDirf, ValorAnualPanel> mapCampoPanel = null;
	
	private JXPanel pnlTitulo = new JXPanel();
	private JXPanel pnlFooter = new JXPanel();
	/**
	 * Null when the panel is built with the one-argument constructor.
	 */
	private INavegadorFacade<IBeneficiario> navegador;
	
	public ValoresAnuaisPanel(EViewOption viewOption) {
		this(viewOption, null);
	}

	/**
	 * Create the panel.
	 */
	public ValoresAnuaisPanel(EViewOption viewOption, INavegadorFacade<IBeneficiario> navegador) {
		this.navegador = navegador;
		// Y_AXIS stacks children in the order they are added: title, the four rows from addPanels,
		// then the footer.
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		
		//setup painel do titulo
		pnlTitulo.setLayout(new FormLayout(new ColumnSpec[] {
				ColumnSpec.decode("left:468dlu"),},
			new RowSpec[] {
				FormSpecs.RELATED_GAP_ROWSPEC,
				RowSpec.decode("12dlu"),
				FormSpecs.RELATED_GAP_ROWSPEC,}));
		
		JXLabel lblRendimentosAnuais;
		// The title depends only on viewOption: the exempt-beneficiaries process option gets the
		// shorter label, and every other option gets the general one. viewOption must be non-null
		// because equals is called on it.
		if (viewOption.equals(EViewOption.PROCESSO_BENEFICIARIOS_ISENTOS)) {
			lblRendimentosAnuais = new JXLabel("Rendimentos sem retenção");
		} else {
			lblRendimentosAnuais = new JXLabel("Rendimentos isentos e não tributáveis anuais");
		}	
		lblRendimentosAnuais.setFont(new Font("Liberation Sans", Font.BOLD, 12));
		AplicarTema.label(lblRendimentosAnuais);
		lblRendimentosAnuais.setBackground(Color.yellow);
		
		// Constraint "1, 2" places the label in the only column and in the 12dlu row between the
		// two gap rows.
		pnlTitulo.add(lblRendimentosAnuais, "1, 2, left, center");

		add(pnlTitulo);
		
		addPanels();
		
		pnlFooter.setLayout(new FormLayout(new ColumnSpec[] {FormSpecs.DEFAULT_COLSPEC,},
				new RowSpec[] {FormSpecs.UNRELATED_GAP_ROWSPEC,}));
		
		add(pnlFooter);				
		// Runs last, so a new panel shows only the footer gap until showInnerPanel reveals a row.
		hidePanel();	
	}

	/**
	 * Creates a row from the field's long description, appends it below what is already in this
	 * panel, and registers it. A second call with the same field would add another row on screen
	 * and replace the map entry.
	 */
	private void addPanelValor(ICamposDirf campo) {
		if (mapCampoPanel == null) {
			mapCampoPanel = new HashMap<ICamposDirf, ValorAnualPanel>();
		}	
		
		ValorAnualPanel valorAnualPanel = new ValorAnualPanel(campo.getLongDescription());
		// Only the "outros" row shows its description editor, capped at 60 characters. Both of its
		// editors call back into this panel's validar, each with its own attribute.
		if (campo.equals(ECamposIsencao.ISENCAO_OUTROS)) {
			valorAnualPanel.getEdtDescricao().setVisible(true);
			valorAnualPanel.getEdtDescricao().setMaxChars(60);
			valorAnualPanel.getEdtDescricao().setAtributoValidacao(this, EAtributo.RIO_DESC_REND_ISENTOS);
			valorAnualPanel.getEdtValor().setAtributoValidacao(this, EAtributo.RIO_VALOR_PAGO_ANO);
		}
		
		// The other three rows bind only their value editor, and all three use VALOR_ANUAL.
		if (campo.equals(ECamposIsencao.ISENCAO_LUCROS_E_DIVIDENDOS)) {
			valorAnualPanel.getEdtValor().setAtributoValidacao(this, EAtributo.VALOR_ANUAL);
		}
	
		if (campo.equals(ECamposIsencao.ISENCAO_VALORES_PAGOS_SOCIO_EMPRESA)) {
			valorAnualPanel.getEdtValor().setAtributoValidacao(this, EAtributo.VALOR_ANUAL);
		}
	
		if (campo.equals(ECamposIsencao.ISENCAO_SEM_RETENCAO_IR_NA_FONTE)) {
			valorAnualPanel.getEdtValor().setAtributoValidacao(this, EAtributo.VALOR_ANUAL);
		}
		add(valorAnualPanel);

		mapCampoPanel.put(campo, valorAnualPanel);	
	}
	
	private void addPanels() {
		// The call order fixes the on-screen order of the rows.
		addPanelValor(ECamposIsencao.ISENCAO_LUCROS_E_DIVIDENDOS);
		addPanelValor(ECamposIsencao.ISENCAO_VALORES_PAGOS_SOCIO_EMPRESA);
		addPanelValor(ECamposIsencao.ISENCAO_SEM_RETENCAO_IR_NA_FONTE);
		addPanelValor(ECamposIsencao.ISENCAO_OUTROS);		
	}

	/**
	 * Throws NullPointerException for any field outside the four registered ones. Showing a row
	 * also shows the title, but hiding a row leaves the title as it is; only hidePanel hides it.
	 */
	public void showInnerPanel(ICamposDirf panel, boolean exibir) {
		ValorAnualPanel valorAnualPanel = this.mapCampoPanel.get(panel);
		valorAnualPanel.setVisible(exibir);
		if (exibir) {
			this.pnlTitulo.setVisible(true);
		}
	}
	
	public void hidePanel() {		
		for (ValorAnualPanel valorAnualPanel : this.mapCampoPanel.values()) {
			valorAnualPanel.setVisible(false);
		}
		this.pnlTitulo.setVisible(false);
	}

	public ValorAnualPanel getInnerPanel(ICamposDirf campo) {
		return this.mapCampoPanel.get(campo);
	}

	/**
	 * Invoked through the editors bound with setAtributoValidacao. It returns true when there is
	 * no validator or entity, when validation finds no errors (after saving), or when the first
	 * error is an INT-type warning (without saving). It returns false for any other first error.
	 */
	@Override
	public boolean validar(EAtributo atributo) {
		if ((this.navegador.getValidador() != null) && (this.navegador.getEntidade() != null)) {
			ValorAnualPanel valorAnualPanel = null; 

			if (this.navegador.getEntidade().getIsentos() != null) {

				// Each block writes only when its row is visible, so hidden rows leave the
				// entity's values unchanged. The getClass comparisons match exact classes, so a
				// subclass of BdeIsento or BfcIsento takes no branch.
				if (this.mapCampoPanel.get(ECamposIsencao.ISENCAO_OUTROS).isVisible()) {
					valorAnualPanel = this.mapCampoPanel.get(ECamposIsencao.ISENCAO_OUTROS);
					if (this.navegador.getEntidade().getIsentos().getClass() == BdeIsento.class) {
						BdeIsento bdeIsento = (BdeIsento)this.navegador.getEntidade().getIsentos();
						bdeIsento.setVlAnualDescoutro(valorAnualPanel.getEdtDescricao().getText());
						bdeIsento.setVlAnualOutro(UtilsNumber.getDouble(valorAnualPanel.getEdtValor().getText()));
					} else if (this.navegador.getEntidade().getIsentos().getClass() == BfcIsento.class) {
						BfcIsento bfcIsento = (BfcIsento)this.navegador.getEntidade().getIsentos();
						bfcIsento.setVlAnualDescoutro(valorAnualPanel.getEdtDescricao().getText());
						bfcIsento.setVlAnualOutro(UtilsNumber.getDouble(valorAnualPanel.getEdtValor().getText()));						
					}
				}						
				
				if (this.mapCampoPanel.get(ECamposIsencao.ISENCAO_LUCROS_E_DIVIDENDOS).isVisible()) {
					valorAnualPanel = this.mapCampoPanel.get(ECamposIsencao.ISENCAO_LUCROS_E_DIVIDENDOS);
					if (this.navegador.getEntidade().getIsentos().getClass() == BdeIsento.class) {
						BdeIsento bdeIsento = (BdeIsento)this.navegador.getEntidade().getIsentos();
						bdeIsento.setVlAnualLucdiv(UtilsNumber.getDouble(valorAnualPanel.getEdtValor().getText()));
					} else if (this.navegador.getEntidade().getIsentos().getClass() == BfcIsento.class) {
						BfcIsento bfcIsento = (BfcIsento)this.navegador.getEntidade().getIsentos();
						bfcIsento.setVlAnualLucdiv(UtilsNumber.getDouble(valorAnualPanel.getEdtValor().getText()));						
					}
				}							

				if (this.mapCampoPanel.get(ECamposIsencao.ISENCAO_VALORES_PAGOS_SOCIO_EMPRESA).isVisible()) {
					valorAnualPanel = this.mapCampoPanel.get(ECamposIsencao.ISENCAO_VALORES_PAGOS_SOCIO_EMPRESA);
					if (this.navegador.getEntidade().getIsentos().getClass() == BdeIsento.class) {
						BdeIsento bdeIsento = (BdeIsento)this.navegador.getEntidade().getIsentos();
						bdeIsento.setVlAnualTitsoc(UtilsNumber.getDouble(valorAnualPanel.getEdtValor().getText()));
					} else if (this.navegador.getEntidade().getIsentos().getClass() == BfcIsento.class) {
						BfcIsento bfcIsento = (BfcIsento)this.navegador.getEntidade().getIsentos();
						bfcIsento.setVlAnualTitsoc(UtilsNumber.getDouble(valorAnualPanel.getEdtValor().getText()));						
					}
				}				

				// Only this field has a BprIsento branch. The other three fields write only to
				// BdeIsento or BfcIsento.
				if (this.mapCampoPanel.get(ECamposIsencao.ISENCAO_SEM_RETENCAO_IR_NA_FONTE).isVisible()) {
					valorAnualPanel = this.mapCampoPanel.get(ECamposIsencao.ISENCAO_SEM_RETENCAO_IR_NA_FONTE);
					if (this.navegador.getEntidade().getIsentos().getClass() == BdeIsento.class) {
						BdeIsento bdeIsento = (BdeIsento)this.navegador.getEntidade().getIsentos();
						bdeIsento.setVlAnualSemRetencaoIrFonte(UtilsNumber.getDouble(valorAnualPanel.getEdtValor().getText()));

					} else if (this.navegador.getEntidade().getIsentos().getClass() == BfcIsento.class) {
						BfcIsento bfcIsento = (BfcIsento)this.navegador.getEntidade().getIsentos();
						bfcIsento.setVlAnualSemRetencaoIrFonte(UtilsNumber.getDouble(valorAnualPanel.getEdtValor().getText()));						

					} else if (this.navegador.getEntidade().getIsentos().getClass() == BprIsento.class) {
						BprIsento bprIsento = (BprIsento)this.navegador.getEntidade().getIsentos();
						bprIsento.setVlAnualSemRetencaoIrFonte(UtilsNumber.getDouble(valorAnualPanel.getEdtValor().getText()));						
					}
				}
				
				// The validator receives the entity after the visible rows were copied into it, so
				// it checks the values just typed.
				this.navegador.getValidador().setEntidade(this.navegador.getEntidade());
				this.navegador.getValidador().validar(atributo);
				if (this.navegador.getValidador().temErros()) {
					((IVisao)this.navegador.getVisao()).exibirErro(this.navegador.getValidador().primeiroErro());
					// A first error that is both of INT type and of AVISO severity is shown but
					// still lets the edit proceed. Because this path skips salvarEntidade, the
					// values stay only in the entity object.
					if ((this.navegador.getValidador().primeiroErro().getEMensagem().getTipoMsg() == ETipoMsg.INT) && 
							(this.navegador.getValidador().primeiroErro().getNivelSeveridade() == ENivelSeveridade.AVISO)) {
						return true;
					} else {
						return false;							
					}					
				} else {
					// Saving happens only when the validator reports no errors at all.
					this.navegador.salvarEntidade();
					return true;
				}			

			} else if ((this.navegador.getEntidade().getIsentos() == null) 
					&& (this.navegador.getEntidade().getClass() == BeneficiarioProcesso.class)) {
				// Only the sem-retenção row is considered here. If it is hidden, the method falls
				// through to return true without validating.
				if (this.mapCampoPanel.get(ECamposIsencao.ISENCAO_SEM_RETENCAO_IR_NA_FONTE).isVisible()) {
					BeneficiarioProcesso benefProc = (BeneficiarioProcesso)this.navegador.getEntidade(); 
					BeneficiarioFactory benefFactory = new BeneficiarioFactory(ETipoFontePagadora.PROCESSO);
					benefFactory.setBeneficiario(benefProc);
					benefFactory.getIsento(); 
					
					valorAnualPanel = this.mapCampoPanel.get(ECamposIsencao.ISENCAO_SEM_RETENCAO_IR_NA_FONTE);

					if (benefProc.getIsentos().getClass() == BprIsento.class) {
						BprIsento bprIsento = (BprIsento)this.navegador.getEntidade().getIsentos();
						bprIsento.setVlAnualSemRetencaoIrFonte(UtilsNumber.getDouble(valorAnualPanel.getEdtValor().getText()));
					}
					this.navegador.getValidador().setEntidade(this.navegador.getEntidade());
					this.navegador.getValidador().validar(atributo);
					if (this.navegador.getValidador().temErros()) {
						((IVisao) this.navegador.getVisao()).exibirErro(this.navegador.getValidador().primeiroErro());
						if ((this.navegador.getValidador().primeiroErro().getEMensagem().getTipoMsg() == ETipoMsg.INT)
								&& (this.navegador.getValidador().primeiroErro().getNivelSeveridade() == ENivelSeveridade.AVISO)) {
							return true;
						} else {
							return false;
						}
					} else {
						this.navegador.salvarEntidade();
						return true;
					}
				}
			}
		}
		// Reached when the validator or entity is null, or when the entity has no exempt object
		// and either is not exactly BeneficiarioProcesso or has its sem-retenção row hidden.
		return true;
	}

	/**
	 * Walks the rows in HashMap iteration order, which need not match screen order, and focuses
	 * only the first visible row with an enabled, focusable editor. Within a row, the value editor
	 * wins over the description. If no row qualifies, focus does not move.
	 */
	public void setDefaultFoco() {
		for (ValorAnualPanel vap : this.mapCampoPanel.values()) {
			if (vap.isFocusable() && vap.isVisible()) {
				if (vap.getEdtValor().isFocusable() && vap.getEdtValor().isEnabled()) {
					vap.getEdtValor().requestFocusInWindow();
					break;
				} else if (vap.getEdtDescricao().isFocusable() && vap.getEdtDescricao().isEnabled()) {
					vap.getEdtDescricao().requestFocusInWindow();
					break;
				}
			}
		}
	}
}
