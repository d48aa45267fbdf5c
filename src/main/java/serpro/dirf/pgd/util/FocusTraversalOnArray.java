/*
 * A focus traversal policy that walks a fixed array of components as a ring. Each query first
 * finds where the given component sits in the array. It then steps forward or backward, wrapping
 * around, until it reaches a component that can take focus. The array is kept as given, so later
 * changes to its slots affect traversal.
 */
package serpro.dirf.pgd.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;

/**
 * Ordem de foco dada por um vetor de componentes, em ciclo. Componentes invisíveis,
 * desabilitados ou que não aceitam foco são saltados.
 */
public class FocusTraversalOnArray extends FocusTraversalPolicy {

	private final Component[] componentes;

	public FocusTraversalOnArray(Component[] componentes) {
		this.componentes = componentes;
	}

	/**
	 * Returns the first matching slot, or -1 when the component is neither in the array nor inside
	 * one of its containers.
	 */
	private int indice(Component componente) {
		for (int i = 0; i < componentes.length; i++) {
			Component c = componentes[i];
			// O componente com foco pode estar dentro de um dos componentes do vetor.
			if (c == componente || (c instanceof Container && componente != null && ((Container) c).isAncestorOf(componente))) {
				return i;
			}
		}
		return -1;
	}

	private boolean aceitaFoco(Component c) {
		return c != null && c.isVisible() && c.isEnabled() && c.isFocusable() && c.isDisplayable();
	}

	/**
	 * Visits each slot at most once, starting at inicio and moving by passo. The double modulo
	 * keeps negative indices in range: with 4 components, inicio -1 maps to slot 3. An empty
	 * array, or one with no focusable slot, gives null.
	 */
	private Component procurar(int inicio, int passo) {
		int n = componentes.length;
		for (int k = 0; k < n; k++) {
			int i = ((inicio + passo * k) % n + n) % n;
			if (aceitaFoco(componentes[i])) {
				return componentes[i];
			}
		}
		return null;
	}

	@Override
	public Component getComponentAfter(Container container, Component componente) {
		// An unknown component gives index -1, so the search starts at slot 0.
		return procurar(indice(componente) + 1, 1);
	}

	@Override
	public Component getComponentBefore(Container container, Component componente) {
		int i = indice(componente);
		// An unknown component is treated as slot 0, so the search starts one slot before it,
		// which wraps to the last slot.
		return procurar((i < 0 ? 0 : i) - 1, -1);
	}

	@Override
	public Component getFirstComponent(Container container) {
		return procurar(0, 1);
	}

	@Override
	public Component getLastComponent(Container container) {
		return procurar(componentes.length - 1, -1);
	}

	@Override
	public Component getDefaultComponent(Container container) {
		return getFirstComponent(container);
	}
}
