/*
 * Builds the Swing form where a legal-entity declarant enters CNPJ, company name, calendar year
 * and nature, plus a set of profile indicator checkboxes. The constructor nests FormLayout and
 * BoxLayout panels inside pnlDados and wires popup listeners on both combos. When the nature
 * combo's popup closes, mostrarOpcoes hides every indicator subpanel, re-shows the ones allowed
 * for that nature and deselects those it leaves hidden. Getters turn the field and checkbox state
 * into strings, Short codes or 'S'/'N' characters for the caller. limparTela returns everything to
 * its initial state.
 */
package serpro.dirf.pgd.view.natureza;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.AWTKeyStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.util.HashSet;

import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import org.jdesktop.swingx.JXComboBox;
import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;

import serpro.dirf.pgd.components.AutoCompletion;
import serpro.dirf.pgd.components.editor.JDirfEditAlfa;
import serpro.dirf.pgd.components.editor.JDirfEditCNPJ;
import serpro.dirf.pgd.constant.AtributoNegocio;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.EIndicadorPerfilDeclarante;
import serpro.dirf.pgd.constant.ETipoNatureza;
import serpro.dirf.pgd.constant.ETipoShort;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.AplicarTema;
import serpro.dirf.pgd.util.ExibidorErro;
import serpro.dirf.pgd.util.ExibidorPergunta;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;

/**
 * Cria uma tela padrão para a pessoa jurídica, com um painel de opções
 * específicas exibidas de acordo com a natureza do declarante.
 */
public class NaturezaPjPanel extends JXPanel implements INaturezaVisao {

	private static final long serialVersionUID = 3238309715139245235L;
	/**
	 * Root panel for all input controls; ativarControlesTodos enables or disables everything
	 * inside it, and Enter acts as a forward focus key within it.
	 */
	protected JXPanel pnlDados;
	private JDirfEditCNPJ edtCNPJ;
	private JDirfEditAlfa edtNome;
	/**
	 * Holds the nature label and combo; it starts hidden, is hidden again by limparTela and is
	 * handed out through getPanelNatureza.
	 */
	protected JXPanel pnlNatureza;
	private JXLabel lblNaturezaclarante;
	private JXComboBox cmbNaturezaDeclarante;
	/**
	 * Stacks the seven indicator subpanels vertically; it stays hidden until mostrarOpcoes
	 * receives a non-empty description.
	 */
	protected JXPanel pnlOpcoes;
	protected JXComboBox cmbAnoCalendario;

	/**
	 * Each indicator is a checkbox plus a thin separator, and both sit in their own pnlIN_ panel
	 * so that one setVisible call hides the pair.
	 */
	protected JCheckBox chckIN_PLANOSAUDE;
	protected JSeparator separatorIN_PLANOSAUDE;
	protected JCheckBox chckIN_ADM_FC;
	protected JSeparator separatorIN_ADM_FC;
	protected JCheckBox chckIN_DEPOSITARIO;
	protected JSeparator separatorIN_DEPOSITARIO;
	protected JCheckBox chckIN_REMESSA;
	protected JSeparator separatorIN_REMESSA;
	protected JCheckBox chckIN_OSTENSIVO;
	protected JSeparator separatorIN_OSTENSIVO;
	protected JCheckBox chckIN_IMUNEISENTO;
	protected JSeparator separatorIN_IMUNEISENTO;
	protected JCheckBox chckIN_FUNDACAO_PUBLICA;
	protected JSeparator separatorIN_FUNDACAO_PUBLICA;

	/**
	 * Wrapper panels whose visibility mostrarOpcoes switches per nature; their checkboxes keep
	 * their selection while hidden unless mostrarOpcoes clears them.
	 */
	protected JPanel pnlIN_PLANOSAUDE;
	protected JPanel pnlIN_ADM_FC;
	protected JPanel pnlIN_DEPOSITARIO;
	protected JPanel pnlIN_REMESSA;
	protected JPanel pnlIN_OSTENSIVO;
	protected JPanel pnlIN_IMUNEISENTO;
	protected JPanel pnlIN_FUNDACAO_PUBLICA;

	/**
	 * Create the panel.
	 */
	public NaturezaPjPanel() {

		// getFocusTraversalKeys returns an unmodifiable set, so it is copied before Enter is
		// added; the set is applied to pnlDados below, making Enter move to the next field.
		HashSet<AWTKeyStroke> conj = new HashSet<AWTKeyStroke>(getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS));
		conj.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_ENTER, 0));

		setOpaque(false);

		AplicarTema.componente(this);
		// Outer grid: pnlDados fills the growing first column, followed by a related gap and a
		// default-width column.
		setLayout(new FormLayout(new ColumnSpec[] { ColumnSpec.decode("default:grow"), FormSpecs.RELATED_GAP_COLSPEC, FormSpecs.DEFAULT_COLSPEC, },
				new RowSpec[] { RowSpec.decode("top:default:grow"), }));

		pnlDados = new JXPanel();
		AplicarTema.painel(pnlDados, false);
		pnlDados.setBorder(new EmptyBorder(0, 0, 0, 0));
		pnlDados.setOpaque(false);
		pnlDados.setBackground(Color.WHITE);
		add(pnlDados, "1, 1, fill, fill");
		pnlDados.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, conj);

		// Odd columns and even rows are gaps; content uses columns 2, 4 and 6 and rows 1, 3, 5, 7,
		// 9 and 11. The name field, pnlNatureza and pnlOpcoes each span "2, x, 5, 1", covering
		// columns 2 to 6.
		pnlDados.setLayout(new FormLayout(new ColumnSpec[] { FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("max(100dlu;default)"),
				FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("center:default"), FormSpecs.RELATED_GAP_COLSPEC, ColumnSpec.decode("max(124dlu;default):grow"), }, new RowSpec[] {
				RowSpec.decode("top:default"), FormSpecs.RELATED_GAP_ROWSPEC, RowSpec.decode("top:default"), FormSpecs.RELATED_GAP_ROWSPEC, RowSpec.decode("top:default"),
				FormSpecs.RELATED_GAP_ROWSPEC, RowSpec.decode("top:default"), FormSpecs.RELATED_GAP_ROWSPEC, RowSpec.decode("top:default"), FormSpecs.RELATED_GAP_ROWSPEC,
				RowSpec.decode("top:default"), }));

		JXLabel lblCnpj = new JXLabel();
		lblCnpj.setText("CNPJ");
		pnlDados.add(lblCnpj, "2, 1");

		JXLabel lblAnoCalendario = new JXLabel();
		lblAnoCalendario.setText("Ano-calendário");
		pnlDados.add(lblAnoCalendario, "4, 1");

		edtCNPJ = new JDirfEditCNPJ(true);
		edtCNPJ.setToolTipText("CNPJ do declarante pessoa jurídica");
		pnlDados.add(edtCNPJ, "2, 3, fill, default");

		cmbAnoCalendario = new JXComboBox();
		cmbAnoCalendario
				.setToolTipText("<html>Ano em que foram efetuadas as retenções. É possível preencher<br>as declarações dos anos-calendário " + Constantes.ANOCALENDARIOCORRENTE_STR
						+ " e " + Constantes.ANOREFERENCIAVALIDO_STR + "  (extinção)</html>");
		// The model has exactly two entries, and the other methods depend on their positions:
		// index 0 is the default restored by limparTela, and index 1 is the value for which
		// getInExtincao returns "S".
		cmbAnoCalendario.setModel(new DefaultComboBoxModel<String>(new String[] { Constantes.ANOCALENDARIOCORRENTE_STR, Constantes.ANOREFERENCIAVALIDO_STR }));
		cmbAnoCalendario.setName("cmbAnoCalendario");
		AutoCompletion.enable(cmbAnoCalendario);
		pnlDados.add(cmbAnoCalendario, "4, 3, fill, default");
		cmbAnoCalendario.addPopupMenuListener(new PopupMenuListener() {

			@Override
			public void popupMenuWillBecomeVisible(PopupMenuEvent e) {

			}

			@Override
			public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
				// Runs each time the popup closes with index 1 selected, even if the user only
				// reopened it without changing anything. A change made by keyboard without opening
				// the popup does not show the message.
				if (cmbAnoCalendario.getSelectedIndex() == 1)
					ExibidorErro.exibir(new RetornoRegraValidacao(Mensagens.EMensagem.MSG063_INT, EAtributo.DIRF_ANO_CALENDARIO));

			}

			@Override
			public void popupMenuCanceled(PopupMenuEvent e) {

			}
		});

		JXLabel lblNomeEmpresarial = new JXLabel();
		lblNomeEmpresarial.setText("Nome empresarial");
		pnlDados.add(lblNomeEmpresarial, "2, 5");

		edtNome = new JDirfEditAlfa("edtNome");
		edtNome.setMaxChars(AtributoNegocio.TAMANHO_NOME_PJ);
		edtNome.setToolTipText("Nome empresarial do declarante pessoa jurídica");
		edtNome.setButtonMensagem(null);
		pnlDados.add(edtNome, "2, 7, 5, 1");

		pnlNatureza = new JXPanel();
		pnlNatureza.setVisible(false);
		pnlNatureza.setOpaque(false);
		AplicarTema.painel(pnlNatureza, false);
		pnlDados.add(pnlNatureza, "2, 9, 5, 1, fill, fill");

		pnlNatureza.setLayout(new FormLayout(
				new ColumnSpec[] {
						FormSpecs.RELATED_GAP_COLSPEC,
						ColumnSpec.decode("max(321dlu;default):grow"), },
				new RowSpec[] { FormSpecs.DEFAULT_ROWSPEC, FormSpecs.RELATED_GAP_ROWSPEC, FormSpecs.DEFAULT_ROWSPEC }));

		lblNaturezaclarante = new JXLabel();
		pnlNatureza.add(lblNaturezaclarante, "1, 1, 2, 1, fill, default");
		lblNaturezaclarante.setText("Natureza do declarante");

		cmbNaturezaDeclarante = new JXComboBox();
		AutoCompletion.enable(cmbNaturezaDeclarante);
		pnlNatureza.add(cmbNaturezaDeclarante, "1, 3, 2, 1, fill, default");
		// Entry order matters because setNatureza selects by index using each nature's code. The
		// position of every description here must equal its ETipoNatureza code.
		cmbNaturezaDeclarante.setModel(new DefaultComboBoxModel<String>(new String[] { ETipoNatureza.PESSOA_JURIDICA_PRIVADO.getDescricao(),
				ETipoNatureza.ORGAO_PUBLICA_FEDERAL.getDescricao(), ETipoNatureza.ORGAO_PUBLICA_ESTADUAL.getDescricao(), ETipoNatureza.EMPRESA_PUBLICA_FEDERAL.getDescricao(),
				ETipoNatureza.EMPRESA_PUBLICA_ESTADUAL.getDescricao(), ETipoNatureza.ENTIDADE_USO_RESTRITO.getDescricao() }));

		cmbNaturezaDeclarante.addPopupMenuListener(new PopupMenuListener() {
			@Override
			public void popupMenuWillBecomeVisible(PopupMenuEvent e) {

			}

			@Override
			public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
				// The index is -1 when nothing is chosen. Skipping that case keeps a null item
				// away from mostrarOpcoes, where item.equals would throw.
				if (cmbNaturezaDeclarante.getSelectedIndex() >= 0) {
					String itemSelecionado = (String) cmbNaturezaDeclarante.getSelectedItem();
					mostrarOpcoes(itemSelecionado);
					// The options are updated first, and only then does the restricted-use nature
					// also show MSG293 against the nature attribute.
					if (ETipoNatureza.getTipoPelaDescricao(itemSelecionado) == ETipoNatureza.ENTIDADE_USO_RESTRITO) {
						ExibidorErro.exibir(new RetornoRegraValidacao(Mensagens.EMensagem.MSG293_INT, EAtributo.DEC_NATUREZA_DECLARANTE));
					}
				}
			}

			@Override
			public void popupMenuCanceled(PopupMenuEvent e) {

			}
		});
		// The combo starts with nothing selected, so getInTipoDeclarante returns null until the
		// user picks a nature or setNatureza is called.
		cmbNaturezaDeclarante.setSelectedIndex(-1);

		pnlOpcoes = new JXPanel();
		pnlOpcoes.setVisible(false);
		pnlOpcoes.setOpaque(false);
		AplicarTema.painel(pnlOpcoes, false);
		pnlDados.add(pnlOpcoes, "2, 11, 5, 1, fill, fill");
		pnlOpcoes.setLayout(new BoxLayout(pnlOpcoes, BoxLayout.Y_AXIS));

		pnlIN_PLANOSAUDE = new JPanel();
		pnlIN_PLANOSAUDE.setOpaque(false);
		AplicarTema.painel(pnlIN_PLANOSAUDE, false);
		pnlOpcoes.add(pnlIN_PLANOSAUDE);
		pnlIN_PLANOSAUDE.setLayout(new BoxLayout(pnlIN_PLANOSAUDE, BoxLayout.Y_AXIS));

		chckIN_PLANOSAUDE = new JCheckBox(EIndicadorPerfilDeclarante.EFETUOU_PAGAMENTOS_PLANO_PRIVAVO.getTexto());
		chckIN_PLANOSAUDE.setOpaque(false);
		pnlIN_PLANOSAUDE.add(chckIN_PLANOSAUDE);
		AplicarTema.componente(chckIN_PLANOSAUDE);

		separatorIN_PLANOSAUDE = new JSeparator();
		// A zero-width, 5-pixel preferred size makes the separator act as a small vertical spacer
		// under the checkbox in the Y_AXIS BoxLayout.
		separatorIN_PLANOSAUDE.setPreferredSize(new Dimension(0, 5));
		pnlIN_PLANOSAUDE.add(separatorIN_PLANOSAUDE);

		pnlIN_ADM_FC = new JPanel();
		pnlIN_ADM_FC.setOpaque(false);
		AplicarTema.painel(pnlIN_ADM_FC, false);
		pnlOpcoes.add(pnlIN_ADM_FC);
		pnlIN_ADM_FC.setLayout(new BoxLayout(pnlIN_ADM_FC, BoxLayout.Y_AXIS));

		chckIN_ADM_FC = new JCheckBox(EIndicadorPerfilDeclarante.ADMINISTRADOR_FUNDO_CLUBE.getTexto());
		chckIN_ADM_FC.setOpaque(false);
		pnlIN_ADM_FC.add(chckIN_ADM_FC);
		AplicarTema.componente(chckIN_ADM_FC);

		separatorIN_ADM_FC = new JSeparator();
		separatorIN_ADM_FC.setPreferredSize(new Dimension(0, 5));
		pnlIN_ADM_FC.add(separatorIN_ADM_FC);

		pnlIN_DEPOSITARIO = new JPanel();
		pnlIN_DEPOSITARIO.setOpaque(false);
		AplicarTema.painel(pnlIN_DEPOSITARIO, false);
		pnlOpcoes.add(pnlIN_DEPOSITARIO);
		pnlIN_DEPOSITARIO.setLayout(new BoxLayout(pnlIN_DEPOSITARIO, BoxLayout.Y_AXIS));

		chckIN_DEPOSITARIO = new JCheckBox(EIndicadorPerfilDeclarante.INSTITUICAO_FINANCEIRA_PAG_JUSTICA.getTexto());
		chckIN_DEPOSITARIO.setOpaque(false);
		pnlIN_DEPOSITARIO.add(chckIN_DEPOSITARIO);
		// The depositário checkbox is the only one with an explicit left alignment.
		chckIN_DEPOSITARIO.setHorizontalAlignment(SwingConstants.LEFT);
		AplicarTema.componente(chckIN_DEPOSITARIO);

		separatorIN_DEPOSITARIO = new JSeparator();
		separatorIN_DEPOSITARIO.setPreferredSize(new Dimension(0, 5));
		pnlIN_DEPOSITARIO.add(separatorIN_DEPOSITARIO);

		pnlIN_REMESSA = new JPanel();
		pnlIN_REMESSA.setOpaque(false);
		AplicarTema.painel(pnlIN_REMESSA, false);
		pnlOpcoes.add(pnlIN_REMESSA);
		pnlIN_REMESSA.setLayout(new BoxLayout(pnlIN_REMESSA, BoxLayout.Y_AXIS));

		chckIN_REMESSA = new JCheckBox(EIndicadorPerfilDeclarante.PAGAMENTOS_RESIDENTES_EXTERIOR.getTexto());
		chckIN_REMESSA.setOpaque(false);
		pnlIN_REMESSA.add(chckIN_REMESSA);
		AplicarTema.componente(chckIN_REMESSA);

		separatorIN_REMESSA = new JSeparator();
		separatorIN_REMESSA.setPreferredSize(new Dimension(0, 5));
		pnlIN_REMESSA.add(separatorIN_REMESSA);

		// The order of the pnlOpcoes.add calls sets the on-screen order: health plan, fund
		// administrator, depositário, remittance, public foundation, ostensive partner, then
		// immune or exempt.
		pnlIN_FUNDACAO_PUBLICA = new JPanel();
		pnlIN_FUNDACAO_PUBLICA.setOpaque(false);
		AplicarTema.painel(pnlIN_FUNDACAO_PUBLICA, false);
		pnlOpcoes.add(pnlIN_FUNDACAO_PUBLICA);
		pnlIN_FUNDACAO_PUBLICA.setLayout(new BoxLayout(pnlIN_FUNDACAO_PUBLICA, BoxLayout.Y_AXIS));

		chckIN_FUNDACAO_PUBLICA = new JCheckBox(EIndicadorPerfilDeclarante.FUNDACAO_PUBLICA_DIREITO_PRIVADO.getTexto());
		chckIN_FUNDACAO_PUBLICA.setOpaque(false);
		pnlIN_FUNDACAO_PUBLICA.add(chckIN_FUNDACAO_PUBLICA);
		AplicarTema.componente(chckIN_FUNDACAO_PUBLICA);

		separatorIN_FUNDACAO_PUBLICA = new JSeparator();
		separatorIN_FUNDACAO_PUBLICA.setPreferredSize(new Dimension(0, 5));
		pnlIN_FUNDACAO_PUBLICA.add(separatorIN_FUNDACAO_PUBLICA);

		pnlIN_OSTENSIVO = new JPanel();
		pnlIN_OSTENSIVO.setOpaque(false);
		AplicarTema.painel(pnlIN_OSTENSIVO, false);
		pnlOpcoes.add(pnlIN_OSTENSIVO);
		pnlIN_OSTENSIVO.setLayout(new BoxLayout(pnlIN_OSTENSIVO, BoxLayout.Y_AXIS));

		chckIN_OSTENSIVO = new JCheckBox(EIndicadorPerfilDeclarante.SOCIO_OSTENSIVO_SCP.getTexto());
		chckIN_OSTENSIVO.setOpaque(false);
		pnlIN_OSTENSIVO.add(chckIN_OSTENSIVO);
		AplicarTema.componente(chckIN_OSTENSIVO);

		separatorIN_OSTENSIVO = new JSeparator();
		separatorIN_OSTENSIVO.setPreferredSize(new Dimension(0, 5));
		pnlIN_OSTENSIVO.add(separatorIN_OSTENSIVO);

		pnlIN_IMUNEISENTO = new JPanel();
		pnlIN_IMUNEISENTO.setOpaque(false);
		AplicarTema.painel(pnlIN_IMUNEISENTO, false);
		pnlOpcoes.add(pnlIN_IMUNEISENTO);
		pnlIN_IMUNEISENTO.setLayout(new BoxLayout(pnlIN_IMUNEISENTO, BoxLayout.Y_AXIS));

		chckIN_IMUNEISENTO = new JCheckBox(EIndicadorPerfilDeclarante.IMUNE_ISENTO.getTexto());
		chckIN_IMUNEISENTO.setOpaque(false);
		pnlIN_IMUNEISENTO.add(chckIN_IMUNEISENTO);
		AplicarTema.componente(chckIN_IMUNEISENTO);

		separatorIN_IMUNEISENTO = new JSeparator();
		separatorIN_IMUNEISENTO.setPreferredSize(new Dimension(0, 5));
		pnlIN_IMUNEISENTO.add(separatorIN_IMUNEISENTO);

		// Passing an empty description makes mostrarOpcoes do nothing, so all subpanels start
		// visible inside pnlOpcoes while pnlOpcoes itself stays hidden.
		mostrarOpcoes("");

		setFocusable(true);

	}

	/**
	 * Mostra as opções, se houver, de acordo com o tipo de declarante informado
	 * 
	 * @param item
	 *            Descrição do tipo de declarante
	 */
	public void mostrarOpcoes(String item) {
		// An empty string leaves both visibility and selections unchanged. A null argument would
		// throw here.
		if (!item.equals("")) {
			if (!pnlOpcoes.isVisible())
				pnlOpcoes.setVisible(true);

			// pega a natureza de acordo com a descrição
			ETipoNatureza natureza = ETipoNatureza.getTipoPelaDescricao(item);

			// oculta todas as opções

			pnlIN_PLANOSAUDE.setVisible(false);
			// Everything is hidden first so that moving from a broad nature to a narrower one
			// leaves no subpanel visible from the earlier choice.
			pnlIN_REMESSA.setVisible(false);
			pnlIN_ADM_FC.setVisible(false);
			pnlIN_DEPOSITARIO.setVisible(false);
			pnlIN_OSTENSIVO.setVisible(false);
			pnlIN_FUNDACAO_PUBLICA.setVisible(false);
			pnlIN_IMUNEISENTO.setVisible(false);

			// In every case, each option that stays hidden also gets its checkbox deselected, so
			// the getters never report an option that is not offered. The default case leaves all
			// seven hidden and clears nothing.
			switch (natureza) {
			case PESSOA_JURIDICA_PRIVADO:
			case ENTIDADE_USO_RESTRITO:
				pnlIN_PLANOSAUDE.setVisible(true);
				pnlIN_REMESSA.setVisible(true);
				pnlIN_ADM_FC.setVisible(true);
				pnlIN_DEPOSITARIO.setVisible(true);
				pnlIN_OSTENSIVO.setVisible(true);
				pnlIN_IMUNEISENTO.setVisible(true);
				// The restricted-use entity shows all seven options, while a private legal entity
				// shows six and loses the public-foundation flag.
				if (natureza.equals(ETipoNatureza.ENTIDADE_USO_RESTRITO)) {
					pnlIN_FUNDACAO_PUBLICA.setVisible(true);
				} else {
					chckIN_FUNDACAO_PUBLICA.setSelected(false);
				}
				break;
			case ORGAO_PUBLICA_ESTADUAL:
			// Example: ORGAO_PUBLICA_FEDERAL shows health plan, remittance and public foundation,
			// and clears fund administrator, depositário, ostensive partner and immune or exempt.
			case ORGAO_PUBLICA_FEDERAL:
				// exibe apenas plano de saúde, remessa e fundação pública
				pnlIN_PLANOSAUDE.setVisible(true);
				pnlIN_REMESSA.setVisible(true);
				pnlIN_FUNDACAO_PUBLICA.setVisible(true);
				chckIN_ADM_FC.setSelected(false);
				chckIN_DEPOSITARIO.setSelected(false);
				chckIN_OSTENSIVO.setSelected(false);
				chckIN_IMUNEISENTO.setSelected(false);
				break;
			case EMPRESA_PUBLICA_ESTADUAL:
			// Public companies show four options and clear the three they hide: ostensive partner,
			// public foundation and immune or exempt.
			case EMPRESA_PUBLICA_FEDERAL:
				pnlIN_PLANOSAUDE.setVisible(true);
				pnlIN_REMESSA.setVisible(true);
				pnlIN_ADM_FC.setVisible(true);
				pnlIN_DEPOSITARIO.setVisible(true);
				chckIN_OSTENSIVO.setSelected(false);
				chckIN_FUNDACAO_PUBLICA.setSelected(false);
				chckIN_IMUNEISENTO.setSelected(false);
				break;

			default:
				break;
			}
		}
	}

	/**
	 * Limpa todos os campos, retornando a tela para o estado original
	 */
	public void limparTela() {
		// Also undoes the lock applied by setNatureza by re-enabling the nature combo. Subpanel
		// visibility is left as the last mostrarOpcoes call set it, but pnlOpcoes is hidden again.
		setCnpj("");
		setNome("");
		cmbAnoCalendario.setSelectedIndex(0);
		pnlNatureza.setVisible(false);
		pnlOpcoes.setVisible(false);
		cmbNaturezaDeclarante.setSelectedIndex(-1);
		cmbNaturezaDeclarante.setEnabled(true);
		chckIN_PLANOSAUDE.setSelected(false);
		chckIN_ADM_FC.setSelected(false);
		chckIN_DEPOSITARIO.setSelected(false);
		chckIN_REMESSA.setSelected(false);
		chckIN_OSTENSIVO.setSelected(false);
		chckIN_FUNDACAO_PUBLICA.setSelected(false);
		chckIN_IMUNEISENTO.setSelected(false);
	}

	/**
	 * Retorna o painel da natureza dos declarantes
	 * 
	 * @return pnlNatureza
	 */
	public JPanel getPanelNatureza() {
		return pnlNatureza;
	}

	/**
	 * Retorna o painel das opções disponíveis para o declarante pessoa jurídica
	 * 
	 * @return pnlOpcoes
	 */
	@Override
	public JPanel getPanelOpcoes() {
		return pnlOpcoes;
	}

	public JDirfEditCNPJ getEdtCNPJ() {
		return edtCNPJ;
	}

	public JDirfEditAlfa getEdtNome() {
		return edtNome;
	}

	public JXComboBox getCmbAnoCalendario() {
		return cmbAnoCalendario;
	}

	public JXComboBox getCmbNaturezaDeclarante() {
		return cmbNaturezaDeclarante;
	}

	@Override
	public String getAnoCalendario() {
		// Concatenating with "" turns the selection into a string; with no selection the result is
		// the text "null".
		return cmbAnoCalendario.getSelectedItem() + "";
	}

	public String getInExtincao() {
		// Returns "S" only when the second year entry (index 1) is selected; any other year gives
		// "N".
		if (cmbAnoCalendario.getSelectedItem().toString().equals(Constantes.ANOREFERENCIAVALIDO_STR))
			return "S";
		else
			return "N";
	}

	public void setCnpj(String texto) {
		edtCNPJ.setText(texto);
	}

	public String getCnpj() {
		return edtCNPJ.getText();
	}

	@Override
	public void setNome(String texto) {
		edtNome.setText(texto);
	}

	@Override
	public String getNome() {
		return edtNome.getText();
	}

	public Short getInTipoDeclarante() {
		if (cmbNaturezaDeclarante.getSelectedIndex() >= 0) {
			ETipoNatureza tn = ETipoNatureza.getTipoPelaDescricao((String) cmbNaturezaDeclarante.getSelectedItem());
			// The code goes through its string form before being parsed as a Short. An
			// unrecognised description gives null, just as an empty selection does.
			return tn != null ? Short.parseShort(tn.getCodigo() + "") : null;
		} else
			return null;
	}

	/**
	 * Maps a validation attribute to the field it belongs to. Attributes without a matching field
	 * on this panel leave focus where it is.
	 */
	public void moverFoco(EAtributo informacao) {
		switch (informacao) {
		case DEC_NI:
			edtCNPJ.requestFocus();
			break;
		case DEC_NOME:
			edtNome.requestFocus();
			break;
		case DEC_NATUREZA_DECLARANTE:
			cmbNaturezaDeclarante.requestFocus();
			break;
		default:
			break;
		}
	}

	/**
	 * Exibe uma caixa de diálogo para a confirmação da criação da declaração
	 * 
	 * @return true, se o usuário clicou em "OK", false, se cancelou
	 */
	public boolean confirmarOK() {
		// The CNPJ appears in its formatted form from the editor's information object. Any answer
		// other than OK_OPTION, including closing the dialog, yields false.
		return ExibidorPergunta.exibir(String.format("Confirma a criação da declaração para o CNPJ %s no ano-calendário %s?", edtCNPJ.getInformacao().getConteudoFormatado(),
				cmbAnoCalendario.getSelectedItem())) == JOptionPane.OK_OPTION;
	}

	public Short getInPLANOSAUDE() {
		// The first three indicators return Short codes parsed from ETipoShort's string form. The
		// remittance, ostensive, public-foundation and immune getters return 'S' or 'N' instead.
		return chckIN_PLANOSAUDE.isSelected() ? Short.parseShort(ETipoShort.TRUE.toString()) : Short.parseShort(ETipoShort.FALSE.toString());
	}

	public Short getInADM_FC() {
		return chckIN_ADM_FC.isSelected() ? Short.parseShort(ETipoShort.TRUE.toString()) : Short.parseShort(ETipoShort.FALSE.toString());
	}

	public Short getInDEPOSITARIO() {
		return chckIN_DEPOSITARIO.isSelected() ? Short.parseShort(ETipoShort.TRUE.toString()) : Short.parseShort(ETipoShort.FALSE.toString());
	}

	public Character getInREMESSA() {
		return chckIN_REMESSA.isSelected() ? 'S' : 'N';
	}

	public Character getInOSTENSIVO() {
		return chckIN_OSTENSIVO.isSelected() ? 'S' : 'N';
	}

	public Character getInFUNDACAO_PUBLICA() {
		return chckIN_FUNDACAO_PUBLICA.isSelected() ? 'S' : 'N';
	}

	public Character getInIMUNESISENTOS() {
		return chckIN_IMUNEISENTO.isSelected() ? 'S' : 'N';
	}

	public void setNatureza(ETipoNatureza inNaturezaDeclarante) {
		// The index is the nature's code, which relies on the combo order set in the constructor.
		// Selecting programmatically fires no popup event, so mostrarOpcoes does not run here. The
		// combo stays disabled until limparTela or ativarControlesDeclarante(true).
		cmbNaturezaDeclarante.setSelectedIndex(inNaturezaDeclarante.getCodigo().shortValue());
		cmbNaturezaDeclarante.setEnabled(false);
	}

	public boolean habilitarOK() {
		// Spaces are removed before counting. The CNPJ must then be exactly 18 characters, the
		// length of 14 digits plus the dots, slash and hyphen of the usual CNPJ layout. The name
		// needs at least two non-space characters, and the year must not be the empty string.
		return edtCNPJ.getText().replaceAll(" ", "").length() == 18 && edtNome.getText().replaceAll(" ", "").length() > 1 && !cmbAnoCalendario.getSelectedItem().equals("");
	}

	@Override
	public String getNI() {
		return getCnpj();
	}

	@Override
	public void setNI(String ni) {
		setCnpj(ni);

	}

	@Override
	public void ativarControlesTodos(boolean ativar) {
		// Uses the Utils helper to switch every control inside pnlDados, including the year combo
		// and all indicator checkboxes.
		Utils.enableComponents(pnlDados, ativar);
	}

	@Override
	public void ativarControlesDeclarante(boolean ativar) {
		// Touches only the identification controls (CNPJ editor, name editor and nature combo);
		// the year combo and the checkboxes keep their state.
		getEdtCNPJ().getComponente().setEnabled(ativar);
		getEdtNome().getComponente().setEnabled(ativar);
		getCmbNaturezaDeclarante().setEnabled(ativar);
	}

	public JCheckBox getChckIN_PLANOSAUDE() {
		return chckIN_PLANOSAUDE;
	}

	public JCheckBox getChckIN_REMESSA() {
		return chckIN_REMESSA;
	}

}
