/*
 * Holds two process-wide flags about the tree and view selection, and passes view commands on to
 * the view options panel from ManterDirfPanel and to the ManterDirfControlador singleton. The
 * flags are only stored and read here; setting and clearing them around an action is left to the
 * callers.
 */
package serpro.dirf.pgd.util;

import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.components.viewoptions.ViewOptionsPanel;
import serpro.dirf.pgd.controller.ManterDirfControlador;
import serpro.dirf.pgd.controller.SelecaoArvoreControlador;
import serpro.dirf.pgd.view.ManterDirfPanel;

public class UtilsTree {

	private static boolean selecionandoVisao;
	private static boolean clicandoNaArvore;

	public static boolean isSelecionandoVisao() {
		return selecionandoVisao;
	}
	public static boolean isClicandoNaArvore() {
		return clicandoNaArvore;
	}

	public static void setSelecionandoVisao(boolean selecionandoVisao) {
		UtilsTree.selecionandoVisao = selecionandoVisao;
	}
	public static void setClicandoNaArvore(boolean clicandoNaArvore) {
		UtilsTree.clicandoNaArvore = clicandoNaArvore;
	}

	/**
	 * Forwards the flag and the options to the panel's exibir without changing them.
	 */
	public static void exibir(boolean b, EViewOption... eViewOptions) {
		ManterDirfPanel.getViewOptions().exibir(b, eViewOptions);
	}
	public static void iniciar() {
		ManterDirfPanel.getViewOptions().iniciar();
	}
	public static void sincronizarSelecao(EViewOption eViewOption) {
		ManterDirfPanel.getViewOptions().sincronizarSelecao(eViewOption);
	}
	/**
	 * Changing the view goes through the controller, while the panel-only actions above go
	 * straight to the view options panel.
	 */
	public static void mudarVisao(EViewOption eViewOption) {
		ManterDirfControlador.getInstancia().mudarVisao(eViewOption);
	}
	public static void selecionar(EViewOption eViewOption) {
		ManterDirfControlador.getInstancia().atualizarNode(eViewOption);
	}
	public static void setSelecaoArvoreControlador(SelecaoArvoreControlador controlador) {
		// The panel is fetched before the controller is stored through the static setter; the
		// returned panel is not used.
		ManterDirfPanel.getViewOptions();
		ViewOptionsPanel.setSelecaoArvoreControlador(controlador);
	}
	public static void resetTree() {
		ManterDirfPanel.getViewOptions().resetTree();
	}
}
