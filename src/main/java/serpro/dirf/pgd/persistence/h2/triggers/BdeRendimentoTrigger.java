/*
 * Forwards each insert, update and delete event to the inherited rendimento handlers of
 * AbstractRendimentoTrigger, passing BDE_PES and BDE_ID as the table and key names. A static
 * HABILITADO flag, switched by habilitar and desabilitar, skips all three calls while false.
 */
package serpro.dirf.pgd.persistence.h2.triggers;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

public class BdeRendimentoTrigger extends AbstractRendimentoTrigger {
	
	/**
	 * Separate from BdeJudicialTrigger's flag of the same name, so each class must be switched on
	 * its own.
	 */
	private static boolean HABILITADO = true;
	
	@Override
	protected void afterInsert(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {
		if(HABILITADO) {
			super.afterInsertRendimento(conn, oldRow, newRow, "BDE_PES", "BDE_ID");
		}
	}

	@Override
	protected void afterUpdate(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {
		if(HABILITADO) {
			super.afterUpdateRendimento(conn, oldRow, newRow, "BDE_PES", "BDE_ID");
		}
	}

	@Override
	protected void afterDelete(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {
		if(HABILITADO) {
			super.afterDeleteRendimento(conn, oldRow, newRow, "BDE_PES", "BDE_ID");
		}
	}
	
	public static void desabilitar() {
		HABILITADO = false;
	}
	
	public static void habilitar() {
		HABILITADO = true;
	}
}
