/*
 * After each insert, calls the inherited incrementaCountFonte with 5. After each delete, calls
 * decrementaCountFonte with the same argument.
 */
package serpro.dirf.pgd.persistence.h2.triggers;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

public class RendimentosPagosResidentesExteriorTrigger extends AbstractTrigger {

	@Override
	protected void afterInsert(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {
		super.incrementaCountFonte(conn, 5); //Contador para RIRE
	}

	@Override
	protected void afterDelete(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {
		super.decrementaCountFonte(conn, 5);
	}

}
