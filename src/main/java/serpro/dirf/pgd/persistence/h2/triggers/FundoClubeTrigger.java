/*
 * Raises the inherited source counter with argument 1 and creates a zeroed COUNT_BFC row for each
 * new fund or club; a delete only lowers the same counter and does not remove the COUNT_BFC row.
 */
package serpro.dirf.pgd.persistence.h2.triggers;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class FundoClubeTrigger extends AbstractTrigger {

	@Override
	protected void afterInsert(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {
		super.incrementaCountFonte(conn, 1);
		
		// Criamos o contador COUNT_BFC do novo fundo/clube...
		String sql = "INSERT INTO COUNT_BFC VALUES(?, 0)";
		
		try( PreparedStatement stmt = conn.prepareStatement( sql ) ) {
			// The new row's fcl_id keys the counter, which starts at 0 from the INSERT's literal.
			stmt.setInt( 1, newRow.getInt( "fcl_id" ) );
			stmt.executeUpdate();
		}
	}
	
	@Override
	protected void afterDelete(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {
		super.decrementaCountFonte(conn, 1);
	}	
	
}
