/*
 * Keeps a source counter in step with this table. Each insert adds one to source 6 and each delete
 * removes one, both through the base class. Updates leave the counter as it is.
 */
package serpro.dirf.pgd.persistence.h2.triggers;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

public class SociedadeContaParticipacaoTrigger extends AbstractTrigger {
	
	@Override
	protected void afterInsert(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {
		super.incrementaCountFonte(conn, 6);
	}

	@Override
	protected void afterDelete(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {
		super.decrementaCountFonte(conn, 6);
	}
}
