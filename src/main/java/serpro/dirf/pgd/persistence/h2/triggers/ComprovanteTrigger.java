/*
 * Keeps the COUNT_COMP counter in step with the number of COMPROVANTE rows and deletes rows left
 * empty. Inserts add 1 and deletes subtract 1. After an update, a row with no codes, annexes or
 * SCP entries and non-null complementary information is deleted by PES_ID.
 */
package serpro.dirf.pgd.persistence.h2.triggers;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class ComprovanteTrigger extends AbstractTrigger {

	@Override
	protected void afterInsert(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {
		// There is no WHERE, so every COUNT_COMP row is incremented.
		String sql = "UPDATE COUNT_COMP SET COUNT_COMP.COUNT_REGISTRO = COUNT_COMP.COUNT_REGISTRO + 1";
			
		try( PreparedStatement stmt = conn.prepareStatement( sql ) ) {
			stmt.executeUpdate();
		} 
	}
	
	@Override
	protected void afterUpdate(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {
		
		// For example, a judicial-row delete that brings QTDECODIGOS from 1 to 0 triggers this
		// removal, provided QTDEANEXOS and QTDESCP are also 0 and INFORMACOESCOMPLEMENTARES is not
		// null.
		if ( (newRow.getInt( "QTDECODIGOS" ) == 0) && (newRow.getInt( "QTDEANEXOS" ) == 0) && (newRow.getInt( "QTDESCP" ) == 0) && (newRow.getString( "INFORMACOESCOMPLEMENTARES" ) != null) ) {
			
			String sql = "DELETE FROM COMPROVANTE WHERE COMPROVANTE.pes_id = ?";
			
			try( PreparedStatement stmt = conn.prepareStatement( sql ) ) {
				stmt.setInt( 1, newRow.getInt( "PES_ID" ) );
				stmt.executeUpdate();
			} 
			
		}
		
	}

	@Override
	protected void afterDelete(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {
		String sql = "UPDATE COUNT_COMP SET COUNT_COMP.COUNT_REGISTRO = COUNT_COMP.COUNT_REGISTRO - 1";
			
		try( PreparedStatement stmt = conn.prepareStatement( sql ) ) {
			stmt.executeUpdate();
		} 
	}	
	
}
