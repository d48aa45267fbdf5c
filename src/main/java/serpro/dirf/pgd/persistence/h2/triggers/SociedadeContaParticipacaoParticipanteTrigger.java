/*
 * Adds each SCP participant row's VL_LUCRO total into the ISEOUTROS column of its person's
 * COMPROVANTE row. It also keeps QTDECODIGOS and QTDESCP as counts of such rows. The hooks run
 * before the change, and only when the base class reports person type 1 for the row. An update is
 * treated as removing the old row's contribution and then adding the new one, so a change of
 * person moves the amounts between the two rows. A static HABILITADO flag can switch all three
 * hooks off.
 */
package serpro.dirf.pgd.persistence.h2.triggers;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.h2.jdbc.JdbcSQLException;

public class SociedadeContaParticipacaoParticipanteTrigger extends
		AbstractTrigger {
	
	/**
	 * Shared by every instance of this trigger. While it is false, participant changes do not
	 * reach COMPROVANTE.
	 */
	private static boolean HABILITADO = true; 
	
	@Override
	protected void beforeInsert(Connection conn, ResultSet oldRow,
			ResultSet newRow) throws SQLException {

		if(HABILITADO){
		
			// Persons of any type other than 1 are not counted in COMPROVANTE.
			if (super.obtemTipoPessoa(conn, newRow).intValue() == 1){
				double totalScp = somarValoresApenasMeses(newRow, "VL_LUCRO");
				
				String sql = "INSERT INTO COMPROVANTE" +
									"(PES_ID, "+ " ISEOUTROS, QTDECODIGOS, QTDESCP) "+
									"VALUES(?, ?, 1, 1)";
				// The insert is tried first and creates the person's row with both counts at 1.
				// When the row already exists, the unique violation leads to incrementing both
				// counts and adding the amount.
				try ( PreparedStatement stmt = conn.prepareStatement(sql) ) {
					stmt.setInt(1, newRow.getInt("PES_ID"));
					stmt.setDouble(2, totalScp);
					stmt.executeUpdate();
				} catch (JdbcSQLException e){
					if(isExecaoUnique(e)){
							String sql2 = "UPDATE COMPROVANTE SET COMPROVANTE.QTDECODIGOS = COMPROVANTE.QTDECODIGOS + 1, "+ 
																	"COMPROVANTE.QTDESCP = COMPROVANTE.QTDESCP + 1, "+
																	"COMPROVANTE.ISEOUTROS = COMPROVANTE.ISEOUTROS + ? "+
														"WHERE  COMPROVANTE.PES_ID = ?";
							try ( PreparedStatement stmt2 = conn.prepareStatement(sql2) ) {
								stmt2.setDouble(1, totalScp);
								stmt2.setInt(2, newRow.getInt("PES_ID"));
								stmt2.executeUpdate();
							}
					}
				}
			}
		}
	}
	
	@Override
	protected void beforeUpdate(Connection conn, ResultSet oldRow,
			ResultSet newRow) throws SQLException {
		
		if(HABILITADO){
			// The person type is checked on the new row only, yet the removal below acts on the
			// old row's person.
			if(super.obtemTipoPessoa(conn, newRow).intValue() == 1) {
				double valorNew = somarValoresApenasMeses(newRow,"VL_LUCRO");
				double valorOld = somarValoresApenasMeses(oldRow,"VL_LUCRO");
		      	// The old contribution comes off first. For example, with the same person and a
		      	// profit going from 300 to 500, this step takes 300 and both counts away. The
		      	// re-add below then restores the counts and adds 500, for a net change of +200.
		      	String sql = "UPDATE COMPROVANTE SET COMPROVANTE.QTDECODIGOS = COMPROVANTE.QTDECODIGOS - 1, "+ 
    														"COMPROVANTE.QTDESCP = COMPROVANTE.QTDESCP - 1, "+
    														"COMPROVANTE.ISEOUTROS = COMPROVANTE.ISEOUTROS - ? "+
    						  				"WHERE  COMPROVANTE.PES_ID = ?";
											
				try ( PreparedStatement stmt = conn.prepareStatement(sql) ) {
					stmt.setDouble(1, valorOld);
					stmt.setInt(2, oldRow.getInt("PES_ID"));
					stmt.executeUpdate();
				}
				String sql2 = "INSERT INTO COMPROVANTE" +
									"(PES_ID, "+ " ISEOUTROS, QTDECODIGOS, QTDESCP) "+
									"VALUES(?, ?, 1, 1)";
				// Re-adding goes through the same insert-or-update path as beforeInsert, so a new
				// person with no COMPROVANTE row gets one created.
				try ( PreparedStatement stmt2 = conn.prepareStatement(sql2) ) {
					stmt2.setInt(1, newRow.getInt("PES_ID"));
					stmt2.setDouble(2, valorNew);
					stmt2.executeUpdate();
				} catch (JdbcSQLException e){
					if(isExecaoUnique(e)){
						String sql3 = "UPDATE COMPROVANTE SET COMPROVANTE.QTDECODIGOS = COMPROVANTE.QTDECODIGOS + 1, "+ 
																"COMPROVANTE.QTDESCP = COMPROVANTE.QTDESCP + 1, "+
																"COMPROVANTE.ISEOUTROS = COMPROVANTE.ISEOUTROS + ? "+
									"WHERE  COMPROVANTE.PES_ID = ?";
						try ( PreparedStatement stmt3 = conn.prepareStatement(sql3) ) {
							stmt3.setDouble(1, valorNew);
							stmt3.setInt(2, newRow.getInt("PES_ID"));
							stmt3.executeUpdate();
						}
					}
				}
			}
		}
	}
	
	@Override
	protected void beforeDelete(Connection conn, ResultSet oldRow,
			ResultSet newRow) throws SQLException {
		// Deletion takes away exactly the amount and the two counts that the insert path added for
		// this person.
		if (HABILITADO && super.obtemTipoPessoa(conn, oldRow).intValue() == 1) {
			double valorOld = somarValoresApenasMeses(oldRow,"VL_LUCRO");
			String sql2 = "UPDATE COMPROVANTE SET COMPROVANTE.QTDECODIGOS = COMPROVANTE.QTDECODIGOS - 1, "+ 
					"COMPROVANTE.QTDESCP = COMPROVANTE.QTDESCP - 1, "+
					"COMPROVANTE.ISEOUTROS = COMPROVANTE.ISEOUTROS - ? "+
					"WHERE  COMPROVANTE.PES_ID = ?";

			try ( PreparedStatement stmt2 = conn.prepareStatement(sql2) ) {
				stmt2.setDouble(1, valorOld);
				stmt2.setInt(2, oldRow.getInt("PES_ID"));
				stmt2.executeUpdate();
			}

		}
	}
	
	public static void desabilitar() {
		HABILITADO = false;
	}

	public static void habilitar() {
		HABILITADO = true;
	}
}
