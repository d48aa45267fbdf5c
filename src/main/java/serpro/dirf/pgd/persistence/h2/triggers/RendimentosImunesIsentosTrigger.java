package serpro.dirf.pgd.persistence.h2.triggers;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Trigger da tabela de rendimentos imunes e isentos
 */
public class RendimentosImunesIsentosTrigger extends AbstractTrigger {

	@Override
	protected void afterInsert(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {
		super.incrementaCountFonte(conn,9); //Contador para os rendimentos isentos
	}

	@Override
	protected void afterDelete(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {
		// Must use the same counter number 9 as afterInsert, or the count drifts after an insert
		// and delete pair.
		super.decrementaCountFonte(conn, 9);
	}

}
