/*
 * Mirrors the RRD values trigger, but reads its parent data from RRP_PES. Every after-insert,
 * after-update and after-delete on the values table looks up the parent by RRA_ID. Type 2 parents
 * with declarant type 2 and a PJ receipt adjust the basic receipt count through the base class.
 * Other parents, under regime C or E, add, swap or subtract the summed interest and RIP65 totals
 * in the person's COMPROVANTE row. Insert and delete also move QTDECODIGOS by one. A static
 * HABILITADO flag shared across instances can switch all three hooks off.
 */
package serpro.dirf.pgd.persistence.h2.triggers;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.h2.jdbc.JdbcSQLException;

public class RrpValorTrigger extends AbstractTrigger {
	
	/**
	 * Static: one switch shared by every instance of this trigger. The hooks do nothing until
	 * habilitar sets it back to true.
	 */
	private static boolean HABILITADO = true; 

	@Override
	protected void afterInsert(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {

		if(HABILITADO){
			String sql = "SELECT REGIME, PES_ID, TIPO, COMPROVANTE_PJ, TIPO_DECLARANTE FROM RRP_PES WHERE RRA_ID = ?";
			


			try ( PreparedStatement stmt = conn.prepareStatement(sql) ) {
				stmt.setInt(1, newRow.getInt("RRA_ID"));
	
				ResultSet rs = stmt.executeQuery();
				// With no RRP_PES row for the RRA_ID, the hook returns without touching
				// COMPROVANTE.
				if(rs.next()){
					String regime = rs.getString("REGIME");
					int pessoaFisica = rs.getInt("PES_ID");
					int tipo = rs.getInt("TIPO");
					String comprovantePJ = rs.getString("COMPROVANTE_PJ");
					int tipoDeclarante = rs.getInt("TIPO_DECLARANTE");
					double jurosAtrasoEMuneracao;

					// Type 2 only changes the basic receipt count. The interest and RIP65 columns
					// of the row are not read.
					if(tipo == 2){
						if(tipoDeclarante == 2 && super.temComprovantePJ(comprovantePJ)){
							super.incrementaComprovanteBasico(conn, pessoaFisica);
						}
					} else {
						// Both totals come from base-class helpers, each given the column name
						// prefix of the amounts to add up.
						jurosAtrasoEMuneracao = somarValoresMesesEDecimoTerceiro(newRow, "VL_JUROS_ATRASO_REMUNERACAO");
						double RIP65 = somarValoresApenasMeses(newRow, "VL_RIP65");
						if (regime.equals("C") || regime.equals("E")) {
							String sql4 = "INSERT INTO COMPROVANTE (PES_ID, ISEJUROSATRASOREMUNERACAO, ISEPARCISENTAPOSENT, QTDECODIGOS) VALUES (?, ?, ?, 1)";
							
							// The insert is tried first and creates the person's row with
							// QTDECODIGOS at 1. If a row already exists, the unique violation
							// leads to the additive update below instead. That update does not
							// bump the count.
							try (PreparedStatement stmt4 = conn.prepareStatement(sql4)) {
								stmt4.setInt(1, pessoaFisica);
								stmt4.setDouble(2, jurosAtrasoEMuneracao);
								stmt4.setDouble(3, RIP65);
								stmt4.executeUpdate();
							} catch (JdbcSQLException e){
								if(isExecaoUnique(e)){
										String sql5 = "UPDATE COMPROVANTE SET COMPROVANTE.ISEJUROSATRASOREMUNERACAO = COMPROVANTE.ISEJUROSATRASOREMUNERACAO + ?, COMPROVANTE.ISEPARCISENTAPOSENT = COMPROVANTE.ISEPARCISENTAPOSENT + ? WHERE COMPROVANTE.PES_ID = ?";
										try (PreparedStatement stmt5 = conn.prepareStatement(sql5)) {
											stmt5.setDouble(1, jurosAtrasoEMuneracao);
											stmt5.setDouble(2, RIP65);
											stmt5.setDouble(3, pessoaFisica);
											stmt5.executeUpdate();
										}
								}
							}
						 }
					 }
				}
			}
		}
	}

	@Override
	protected void afterUpdate(Connection conn, ResultSet oldRow,
			ResultSet newRow) throws SQLException {

		if(HABILITADO){
			String sql = "SELECT REGIME, PES_ID, TIPO FROM RRP_PES WHERE RRA_ID = ?";

			try ( PreparedStatement stmt = conn.prepareStatement(sql) ) {
				stmt.setInt(1, newRow.getInt("RRA_ID"));
				ResultSet rs = stmt.executeQuery();
				if (rs.next()) {
					String regime = rs.getString("REGIME");
					int pessoaFisica = rs.getInt("PES_ID");
					int tipo = rs.getInt("TIPO");

					// The test is tipo == 1, so a parent of any other non-2 type is not adjusted
					// on update, even though insert and delete handle it.
					if (tipo == 1) {
						double JUROSATRASOREMUNERACAONEW = somarValoresMesesEDecimoTerceiro(newRow, "VL_JUROS_ATRASO_REMUNERACAO");
						double JUROSATRASOREMUNERACAOOLD = somarValoresMesesEDecimoTerceiro(oldRow, "VL_JUROS_ATRASO_REMUNERACAO");
						
						double RIP65NEW = somarValoresApenasMeses(newRow, "VL_RIP65");
						double RIP65OLD = somarValoresApenasMeses(oldRow, "VL_RIP65");
						
						if (regime.equals("C") || regime.equals("E")) {
							// Applies the difference in one statement. For example, RIP65 going
							// from 80 to 20 changes ISEPARCISENTAPOSENT by -80 + 20 = -60. If the
							// person has no COMPROVANTE row yet, nothing is updated and no row is
							// created.
							String sql2 = "UPDATE COMPROVANTE SET COMPROVANTE.ISEJUROSATRASOREMUNERACAO = COMPROVANTE.ISEJUROSATRASOREMUNERACAO - ? + ?, COMPROVANTE.ISEPARCISENTAPOSENT = COMPROVANTE.ISEPARCISENTAPOSENT - ? + ? WHERE COMPROVANTE.PES_ID = ?";

							try ( PreparedStatement stmt2 = conn.prepareStatement(sql2) ) {
								stmt2.setDouble(1, JUROSATRASOREMUNERACAOOLD);
								stmt2.setDouble(2, JUROSATRASOREMUNERACAONEW);
								stmt2.setDouble(3, RIP65OLD);
								stmt2.setDouble(4, RIP65NEW);
								stmt2.setDouble(5, pessoaFisica);
								stmt2.executeUpdate();
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Uses the deleted row's RRA_ID. The branches mirror afterInsert, so each effect it had is
	 * undone.
	 */
	@Override
	protected void afterDelete(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {

		if(HABILITADO){
			String sql = "SELECT REGIME, PES_ID, TIPO, COMPROVANTE_PJ, TIPO_DECLARANTE FROM RRP_PES WHERE RRA_ID = ?";
			try ( PreparedStatement stmt = conn.prepareStatement(sql) ) {
				stmt.setInt(1, oldRow.getInt("RRA_ID"));

				ResultSet rs = stmt.executeQuery();
				if(rs.next()){
					String regime = rs.getString("REGIME");
					int pessoaFisica = rs.getInt("PES_ID");
					int tipo = rs.getInt("TIPO");
					String comprovantePJ = rs.getString("COMPROVANTE_PJ");
					int tipoDeclarante = rs.getInt("TIPO_DECLARANTE");

					if(tipo == 2){
						if(tipoDeclarante == 2 && super.temComprovantePJ(comprovantePJ)){
							super.decrementaComprovanteBasico(conn, pessoaFisica);
						}
					} else {
						double JUROSATRASOREMUNERACAOOLD = somarValoresMesesEDecimoTerceiro(oldRow, "VL_JUROS_ATRASO_REMUNERACAO");
						double RIP65OLD = somarValoresApenasMeses(oldRow, "VL_RIP65");
						if (regime.equals("C") || regime.equals("E")) {
							// Subtracts both totals and one code count, reversing one insert path
							// for the same person.
							String sql2 = "UPDATE COMPROVANTE SET COMPROVANTE.ISEJUROSATRASOREMUNERACAO = COMPROVANTE.ISEJUROSATRASOREMUNERACAO - ?, COMPROVANTE.ISEPARCISENTAPOSENT = COMPROVANTE.ISEPARCISENTAPOSENT - ?, COMPROVANTE.QTDECODIGOS = COMPROVANTE.QTDECODIGOS - 1 WHERE COMPROVANTE.PES_ID = ?";
							try ( PreparedStatement stmt2 = conn.prepareStatement(sql2) ) {
								stmt2.setDouble(1, JUROSATRASOREMUNERACAOOLD);
								stmt2.setDouble(2, RIP65OLD);
								stmt2.setDouble(3, pessoaFisica);
								stmt2.executeUpdate();
							}
						}
					}
				}
			}
		}
	}

	
	/**
	 * Every later change stays unrecorded until habilitar is called.
	 */
	public static void desabilitar() {
		HABILITADO = false;
	}


	public static void habilitar() {
		HABILITADO = true;
	}
}
