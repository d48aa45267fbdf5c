/*
 * Adjusts COUNT_REGISTRO in COUNT_BDE as declarant beneficiary rows come and go, adding 1 per
 * insert and subtracting 1 per delete, and hands updates to the inherited beforeUpdateBeneficiario
 * with the code BDE.
 */
package serpro.dirf.pgd.persistence.h2.triggers;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class BeneficiarioDeclaranteTrigger extends AbstractBeneficiarioTrigger {

	@Override
	protected void afterInsert(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {
		try (Statement stmt = conn.createStatement()) {
			// There is no WHERE clause, so every row of COUNT_BDE moves by 1.
			stmt.executeUpdate("UPDATE COUNT_BDE TCB SET TCB.COUNT_REGISTRO = TCB.COUNT_REGISTRO + 1");
		}
	}

	@Override
	protected void beforeUpdate(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {
		super.beforeUpdateBeneficiario(conn, oldRow, newRow, "BDE");
	}

	@Override
	protected void afterDelete(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {
		try (Statement stmt = conn.createStatement()) {
			stmt.executeUpdate("UPDATE COUNT_BDE TCB SET TCB.COUNT_REGISTRO = TCB.COUNT_REGISTRO - 1");
		}
	}
	
}
