/*
 * Reflection helper that finds a generic type argument declared somewhere up a class's superclass
 * chain.
 */
package serpro.dirf.pgd.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Utilitários de reflexão.
 */
public class Reflections {

	private Reflections() {
	}

	/**
	 * Classe do argumento genérico de posição idx da primeira superclasse parametrizada de clazz.
	 * Para FundoClubeDAO extends JPACrud&lt;FundoClube, Integer&gt;, idx 0 dá FundoClube e idx 1 dá
	 * Integer.
	 *
	 * @throws IllegalArgumentException se nenhuma superclasse for parametrizada com uma classe
	 *             nessa posição
	 */
	@SuppressWarnings("unchecked")
	public static <T> Class<T> getGenericTypeArgument(final Class<?> clazz, final int idx) {
		// Walks upward from clazz. If a superclass has fewer arguments than idx + 1, or its
		// argument at idx is a type variable or wildcard, it is skipped and the search moves to
		// its own superclass.
		Class<?> atual = clazz;
		while (atual != null && atual != Object.class) {
			Type tipo = atual.getGenericSuperclass();
			if (tipo instanceof ParameterizedType) {
				Type[] argumentos = ((ParameterizedType) tipo).getActualTypeArguments();
				if (idx < argumentos.length) {
					Type argumento = argumentos[idx];
					if (argumento instanceof Class) {
						return (Class<T>) argumento;
					}
					// A parameterized argument such as List<String> yields its raw class, List.
					if (argumento instanceof ParameterizedType) {
						return (Class<T>) ((ParameterizedType) argumento).getRawType();
					}
				}
			}
			atual = atual.getSuperclass();
		}
		// Also reached when clazz is an interface or Object, because the loop never finds a
		// parameterized superclass.
		throw new IllegalArgumentException("A classe " + clazz.getName() + " não informa o argumento genérico " + idx);
	}
}
