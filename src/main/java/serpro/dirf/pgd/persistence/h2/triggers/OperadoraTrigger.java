/*
 * Raises the inherited source counter with argument 8 and creates a zeroed COUNT_TIT row for each
 * new operator; a delete only lowers the same counter and does not remove the COUNT_TIT row.
 */
package serpro.dirf.pgd.persistence.h2.triggers;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class OperadoraTrigger extends AbstractTrigger {

	@Override
	protected void afterInsert(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {
		super.incrementaCountFonte(conn, 8);
		
		// Criamos o contador COUNT_TIT da nova operadora...
		String sql = "INSERT INTO COUNT_TIT VALUES(?, 0)";
		
		try( PreparedStatement stmt = conn.prepareStatement( sql ) ) {
			// The new row's ope_id keys the counter, which starts at 0 from the INSERT's literal.
			stmt.setInt( 1, newRow.getInt( "ope_id" ) );
			stmt.executeUpdate();
		}
	}
	
	@Override
	protected void afterDelete(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {
		super.decrementaCountFonte(conn, 8);
	}	
	
}
