/*
 * Keeps a person's aggregated COMPROVANTE row in step with the rows this trigger watches, each of
 * which points by BPR_ID to a BPR_PES row that supplies REGIME, PES_ID, TIPO and COMPROVANTE_PJ.
 * Each handler first looks up that BPR_PES row and does nothing if it is missing. TIPO 2 and
 * regime "E" only move the inherited basic-comprovante counter. Regime "C" adds the row's values
 * to COMPROVANTE on insert, applies new-minus-old differences on update (TIPO 1 only), and
 * subtracts the old values on delete. A static flag can switch off all three handlers at once.
 */
package serpro.dirf.pgd.persistence.h2.triggers;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.h2.jdbc.JdbcSQLException;

public class BprJudicialTrigger extends AbstractTrigger {

	/**
	 * Static, so it is shared by every instance of this trigger in the JVM; while false, each
	 * handler returns before any query runs.
	 */
	private static boolean HABILITADO = true;
	
	@Override
	protected void afterInsert(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {
		if ( !HABILITADO ) {
			return;
		}
		
		// Looks up the parent row through the new row's BPR_ID; if BPR_PES has no match, rs.next()
		// is false and the insert changes nothing.
		String sql = "SELECT REGIME, PES_ID, TIPO, COMPROVANTE_PJ FROM BPR_PES WHERE BPR_ID = ?";
		try(PreparedStatement stmt = conn.prepareStatement( sql )) {
			stmt.setInt(1, newRow.getInt("BPR_ID"));
			
			ResultSet rs = stmt.executeQuery();
			if ( rs.next() ) {
				String regime = rs.getString("REGIME");
				int pessoaFisica = rs.getInt("PES_ID");
				int tipo = rs.getInt("TIPO");
				String comprovantePJ = rs.getString("COMPROVANTE_PJ");
				
				// TIPO is tested before REGIME, so a TIPO 2 row never reaches the "C" or "E"
				// branches, whatever its regime.
				if ( tipo == 2 ) {
					if ( super.temComprovantePJ(comprovantePJ) ) {
						super.incrementaComprovanteBasico(conn, pessoaFisica);
					}
				} 
				else if ( regime.equals("C") ) {
					
					// Tributavel and IR stay 0.0, so TRIBTOTALRENDIMENTOS is inserted as 0 or left
					// unchanged by the summing update, and withheld tax comes only from the two
					// yearly sums.
					double Tributavel = 0.0;
					
					double PrevOfic = somarValoresApenasMeses(newRow, "VL_DEDUCAO_PO");
					double PrevPriv = somarValoresApenasMeses(newRow, "VL_DEDUCAO_PP");
					double Pensao = somarValoresApenasMeses(newRow, "VL_DEDUCAO_PA");

					double IR = 0.0;
					double AnoAtual = somarValoresApenasMeses(newRow, "VL_ANOATUAL");
					double AnoAnterior = somarValoresApenasMeses(newRow, "VL_ANOANTERIOR");
					
					// The two 13th-salary columns are the same sum with opposite signs:
					// VL_ANOATUAL_13 = 100 and VL_ANOANTERIOR_13 = 50 give TRIBEXCL13 = -150 and
					// TRIBEXCLIRRF13 = 150.
					double Exclusiva13 = -newRow.getDouble( "VL_ANOATUAL_13" ) - newRow.getDouble( "VL_ANOANTERIOR_13" );
					double IR13 = newRow.getDouble( "VL_ANOATUAL_13" ) + newRow.getDouble( "VL_ANOANTERIOR_13" );
					
					// QTDECODIGOS starts at 1 for this first code; the UPDATE fallback below adds
					// 1 for each further code of the same person.
					String sql4 = "INSERT INTO COMPROVANTE(PES_ID, TRIBTOTALRENDIMENTOS, TRIBCONTRPREVOFICIAL, TRIBCONTRPREVCOMPL, TRIBPENSAOALIMENTICIA, TRIBIMPOSTORETIDO, TRIBEXCL13, TRIBEXCLIRRF13, QTDECODIGOS) VALUES(?, ?, ?, ?, ?, ?, ?, ?, 1)";
					
					try (PreparedStatement stmt4 = conn.prepareStatement(sql4)) {
						stmt4.setInt(1, pessoaFisica);
						stmt4.setDouble(2, Tributavel);
						stmt4.setDouble(3, PrevOfic);
						stmt4.setDouble(4, PrevPriv);
						stmt4.setDouble(5, Pensao);
						stmt4.setDouble(6, IR + AnoAtual + AnoAnterior);
						stmt4.setDouble(7, Exclusiva13);
						stmt4.setDouble(8, IR13);
						
						stmt4.executeUpdate();
					} catch (JdbcSQLException e) {
						// Comprovante já existente: somamos os valores ao registro atual...
						if ( isExecaoUnique( e ) ) {
							// Only a unique-key violation on PES_ID leads to this summing UPDATE;
							// any other JdbcSQLException ends the catch with no write.
							String sql5 = "UPDATE COMPROVANTE SET "
									 + "COMPROVANTE.TRIBTOTALRENDIMENTOS   = COMPROVANTE.TRIBTOTALRENDIMENTOS + ?, "
									 + "COMPROVANTE.TRIBCONTRPREVOFICIAL   = COMPROVANTE.TRIBCONTRPREVOFICIAL + ?, "
									 + "COMPROVANTE.TRIBCONTRPREVCOMPL     = COMPROVANTE.TRIBCONTRPREVCOMPL + ?, "
									 + "COMPROVANTE.TRIBPENSAOALIMENTICIA  = COMPROVANTE.TRIBPENSAOALIMENTICIA + ?, "
									 + "COMPROVANTE.TRIBIMPOSTORETIDO      = COMPROVANTE.TRIBIMPOSTORETIDO + ?, "
									 + "COMPROVANTE.TRIBEXCL13             = COMPROVANTE.TRIBEXCL13 + ?, "
									 + "COMPROVANTE.TRIBEXCLIRRF13         = COMPROVANTE.TRIBEXCLIRRF13 + ?, "
									 + "COMPROVANTE.QTDECODIGOS = COMPROVANTE.QTDECODIGOS + 1 "
									 + "WHERE  COMPROVANTE.PES_ID = ?" ;

							// Parameters follow the SET order of sql5; the person id comes last
							// and binds the WHERE clause.
							try( PreparedStatement stmt5 = conn.prepareStatement( sql5 ) ) {
								stmt5.setDouble(1, Tributavel);
								stmt5.setDouble(2, PrevOfic);
								stmt5.setDouble(3, PrevPriv);
								stmt5.setDouble(4, Pensao);
								stmt5.setDouble(5, IR + AnoAtual + AnoAnterior);
								stmt5.setDouble(6, Exclusiva13);
								stmt5.setDouble(7, IR13);
								stmt5.setInt(8, pessoaFisica);
								
								stmt5.executeUpdate();
							}
						}
					}
				}
				else if ( regime.equals("E") ) {
					super.incrementaComprovanteBasico(conn, pessoaFisica);
				}
			}
		}
	}
	
	@Override
	protected void afterUpdate(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {
		if ( !HABILITADO ) {
			return;
		}
		
		// COMPROVANTE_PJ is not read here because updates handle only TIPO 1.
		String sql = "SELECT REGIME, PES_ID, TIPO FROM BPR_PES WHERE BPR_ID = ?";
		try(PreparedStatement stmt = conn.prepareStatement( sql )) {
			stmt.setInt(1, newRow.getInt("BPR_ID"));
			
			ResultSet rs = stmt.executeQuery();
			if ( rs.next() ) {
				String regime = rs.getString("REGIME");
				int pessoaFisica = rs.getInt("PES_ID");
				int tipo = rs.getInt("TIPO");

				// Somente atualizamos o comprovante para o tipo 1 no regime "C"...
				if ( tipo == 1 && regime.equals("C") ) {
					// The NEW and OLD sums are subtracted below, so only the change reaches
					// COMPROVANTE. An unchanged row adds zero to every column.
					double PrevOficNEW = somarValoresApenasMeses(newRow, "VL_DEDUCAO_PO");
					double PrevPrivNEW = somarValoresApenasMeses(newRow, "VL_DEDUCAO_PP");
					double PensaoNEW = somarValoresApenasMeses(newRow, "VL_DEDUCAO_PA");

					double IRNEW = 0.0;
					double AnoAtualNEW = somarValoresApenasMeses(newRow, "VL_ANOATUAL");
					double AnoAnteriorNEW = somarValoresApenasMeses(newRow, "VL_ANOANTERIOR");
					
					double Exclusiva13NEW = -newRow.getDouble( "VL_ANOATUAL_13" ) - newRow.getDouble( "VL_ANOANTERIOR_13" );
					double IR13NEW = newRow.getDouble( "VL_ANOATUAL_13" ) + newRow.getDouble( "VL_ANOANTERIOR_13" );
					
					double PrevOficOLD = somarValoresApenasMeses(oldRow, "VL_DEDUCAO_PO");
					double PrevPrivOLD = somarValoresApenasMeses(oldRow, "VL_DEDUCAO_PP");
					double PensaoOLD = somarValoresApenasMeses(oldRow, "VL_DEDUCAO_PA");

					double IROLD = 0.0;
					double AnoAtualOLD = somarValoresApenasMeses(oldRow, "VL_ANOATUAL");
					double AnoAnteriorOLD = somarValoresApenasMeses(oldRow, "VL_ANOANTERIOR");
					
					double Exclusiva13OLD = -oldRow.getDouble( "VL_ANOATUAL_13" ) - oldRow.getDouble( "VL_ANOANTERIOR_13" );
					double IR13OLD = oldRow.getDouble( "VL_ANOATUAL_13" ) + oldRow.getDouble( "VL_ANOANTERIOR_13" );
					
					// TRIBTOTALRENDIMENTOS and QTDECODIGOS are left alone because an update
					// neither adds nor removes a code. Since there is no insert path, a missing
					// COMPROVANTE row means zero rows are updated.
					String sql5 = "UPDATE COMPROVANTE SET "
							 + "COMPROVANTE.TRIBCONTRPREVOFICIAL   = COMPROVANTE.TRIBCONTRPREVOFICIAL + ?, "
							 + "COMPROVANTE.TRIBCONTRPREVCOMPL     = COMPROVANTE.TRIBCONTRPREVCOMPL + ?, "
							 + "COMPROVANTE.TRIBPENSAOALIMENTICIA  = COMPROVANTE.TRIBPENSAOALIMENTICIA + ?, "
							 + "COMPROVANTE.TRIBIMPOSTORETIDO      = COMPROVANTE.TRIBIMPOSTORETIDO + ?, "
							 + "COMPROVANTE.TRIBEXCL13             = COMPROVANTE.TRIBEXCL13 + ?, "
							 + "COMPROVANTE.TRIBEXCLIRRF13         = COMPROVANTE.TRIBEXCLIRRF13 + ? "
							 + "WHERE  COMPROVANTE.PES_ID = ?" ;

					try( PreparedStatement stmt5 = conn.prepareStatement( sql5 ) ) {
						stmt5.setDouble(1, PrevOficNEW - PrevOficOLD);
						stmt5.setDouble(2, PrevPrivNEW - PrevPrivOLD);
						stmt5.setDouble(3, PensaoNEW - PensaoOLD);
						// Example: old VL_ANOATUAL sum 300 and VL_ANOANTERIOR 0, new 350 and 0, so
						// 50 is added to TRIBIMPOSTORETIDO.
						stmt5.setDouble(4, IRNEW - IROLD + AnoAnteriorNEW - AnoAnteriorOLD + AnoAtualNEW - AnoAtualOLD);
						// Because Exclusiva13 is the negated IR13, this difference is always the
						// negation of the one bound at parameter 6.
						stmt5.setDouble(5, Exclusiva13NEW - Exclusiva13OLD);
						stmt5.setDouble(6, IR13NEW - IR13OLD);
						stmt5.setInt(7, pessoaFisica);
						
						stmt5.executeUpdate();
					}
				}
			}
		}
	}
	
	@Override
	protected void afterDelete(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {
		if ( !HABILITADO ) {
			return;
		}
		
		String sql = "SELECT REGIME, PES_ID, TIPO, COMPROVANTE_PJ FROM BPR_PES WHERE BPR_ID = ?";
		try(PreparedStatement stmt = conn.prepareStatement( sql )) {
			// A deleted row has no new image, so BPR_ID comes from oldRow; the matching BPR_PES
			// row must still exist when this runs.
			stmt.setInt(1, oldRow.getInt("BPR_ID"));
			
			ResultSet rs = stmt.executeQuery();
			if ( rs.next() ) {
				String regime = rs.getString("REGIME");
				int pessoaFisica = rs.getInt("PES_ID");
				int tipo = rs.getInt("TIPO");
				
				if ( tipo == 2 ) {
					// Decrementamos a quantidade de comprovante básico...
					if ( super.temComprovantePJ(rs.getString("COMPROVANTE_PJ")) ) {
						super.decrementaComprovanteBasico(conn, pessoaFisica);
					}
				}
				else if ( regime.equals("C") ) {
					
					// These values are built exactly as afterInsert builds them, so deleting an
					// unchanged row undoes its insert, including the QTDECODIGOS decrement.
					double TributavelOLD = 0.0;
					
					double PrevOficOLD = somarValoresApenasMeses(oldRow, "VL_DEDUCAO_PO");
					double PrevPrivOLD = somarValoresApenasMeses(oldRow, "VL_DEDUCAO_PP");
					double PensaoOLD = somarValoresApenasMeses(oldRow, "VL_DEDUCAO_PA");

					double IROLD = 0.0;
					double AnoAtualOLD = somarValoresApenasMeses(oldRow, "VL_ANOATUAL");
					double AnoAnteriorOLD = somarValoresApenasMeses(oldRow, "VL_ANOANTERIOR");
					
					// Exclusiva13OLD is negative, so subtracting it raises TRIBEXCL13 back by the
					// amount the insert had lowered it.
					double Exclusiva13OLD = -oldRow.getDouble( "VL_ANOATUAL_13" ) - oldRow.getDouble( "VL_ANOANTERIOR_13" );
					double IR13OLD = oldRow.getDouble( "VL_ANOATUAL_13" ) + oldRow.getDouble( "VL_ANOANTERIOR_13" );
					
					String sql5 = "UPDATE COMPROVANTE SET "
							+ "COMPROVANTE.TRIBTOTALRENDIMENTOS   = COMPROVANTE.TRIBTOTALRENDIMENTOS - ?, "
							+ "COMPROVANTE.TRIBCONTRPREVOFICIAL   = COMPROVANTE.TRIBCONTRPREVOFICIAL - ?, "
							+ "COMPROVANTE.TRIBCONTRPREVCOMPL     = COMPROVANTE.TRIBCONTRPREVCOMPL - ?, "
							+ "COMPROVANTE.TRIBPENSAOALIMENTICIA  = COMPROVANTE.TRIBPENSAOALIMENTICIA - ?, "
							+ "COMPROVANTE.TRIBIMPOSTORETIDO      = COMPROVANTE.TRIBIMPOSTORETIDO - ?, "
							+ "COMPROVANTE.TRIBEXCL13             = COMPROVANTE.TRIBEXCL13 - ?, "
							+ "COMPROVANTE.TRIBEXCLIRRF13         = COMPROVANTE.TRIBEXCLIRRF13 - ?, "
							+ "COMPROVANTE.QTDECODIGOS = COMPROVANTE.QTDECODIGOS - 1 "
							+ "WHERE  COMPROVANTE.PES_ID = ?" ;

					try( PreparedStatement stmt5 = conn.prepareStatement( sql5 ) ) {
						stmt5.setDouble(1, TributavelOLD);
						stmt5.setDouble(2, PrevOficOLD);
						stmt5.setDouble(3, PrevPrivOLD);
						stmt5.setDouble(4, PensaoOLD);
						stmt5.setDouble(5, IROLD + AnoAtualOLD + AnoAnteriorOLD);
						stmt5.setDouble(6, Exclusiva13OLD);
						stmt5.setDouble(7, IR13OLD);
						stmt5.setInt(8, pessoaFisica);
						
						stmt5.executeUpdate();
					}
				}
				else if ( regime.equals("E") ) {
					super.decrementaComprovanteBasico(conn, pessoaFisica);
				}
			}
		}
	}
	
	/**
	 * Turns off all three handlers for every instance until habilitar is called.
	 */
	public static void desabilitar() {
		HABILITADO = false;
	}
	
	public static void habilitar() {
		HABILITADO = true;
	}
	
}
