/*
 * Forwards each insert, update and delete to the inherited rendimento routines, with BPR_PES as
 * the parent table and BPR_ID as the linking column, unless its static flag is off.
 */
package serpro.dirf.pgd.persistence.h2.triggers;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

public class BprRendimentoTrigger extends AbstractRendimentoTrigger {

	/**
	 * Separate from BprJudicialTrigger's flag, so each class can be switched off on its own.
	 */
	private static boolean HABILITADO = true;
	
	@Override
	protected void afterInsert(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {
		if ( !HABILITADO ) {
			return;
		}
		
		super.afterInsertRendimento(conn, oldRow, newRow, "BPR_PES", "BPR_ID");
	}
	
	@Override
	protected void afterUpdate(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {
		if ( !HABILITADO ) {
			return;
		}
		
		super.afterUpdateRendimento(conn, oldRow, newRow, "BPR_PES", "BPR_ID");
	}
	
	@Override
	protected void afterDelete(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {
		if ( !HABILITADO ) {
			return;
		}
		
		super.afterDeleteRendimento(conn, oldRow, newRow, "BPR_PES", "BPR_ID");
	}
	
	public static void desabilitar() {
		HABILITADO = false;
	}
	
	public static void habilitar() {
		HABILITADO = true;
	}
	
}
