/*
 * Tells observers, with a fixed message, that declarant managers were discarded.
 */
package serpro.dirf.pgd.util;

import java.util.Observable;

public class HibernateUtilObservable extends Observable {

	public void notificarNovoEntityManager() {
		// Without setChanged, notifyObservers would skip every observer.
		setChanged();
		notifyObservers("Limpar o EntityManager!");
	}

}
