/*
 * Before each insert, update and delete, calls the inherited atualizarValoresMensais once for each
 * non-null link column: BDEBRE_ID for BDE_RENDIMENTO and BDEBJU_ID for BDE_JUDICIAL. Each call
 * passes the VL_DEDUCAO_PP and VL_CONTRIB column names and a true flag. Insert passes only the new
 * row, delete only the old row, and update both.
 */
package serpro.dirf.pgd.persistence.h2.triggers;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

public class PpValoresTrigger extends AbstractTrigger {
	
	/**
	 * Static switch shared by all instances; while false, none of the three hooks does anything.
	 */
	private static boolean HABILITADO = true;
	
	@Override
	protected void beforeInsert(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {
		if(HABILITADO) {
			if(newRow.getObject("BDEBRE_ID") != null ) {
				atualizarValoresMensais(conn, null, newRow, "BDE_RENDIMENTO", "VL_DEDUCAO_PP", "VL_CONTRIB", "BRE_ID", "BDEBRE_ID", true);
			}

			if(newRow.getObject("BDEBJU_ID") != null ) {
				atualizarValoresMensais(conn, null, newRow, "BDE_JUDICIAL", "VL_DEDUCAO_PP", "VL_CONTRIB", "BJU_ID", "BDEBJU_ID", true);
			}
		}
	}

	@Override
	protected void beforeUpdate(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {
		if(HABILITADO) {
			// Only the new row's link columns are tested, so a link set to null by the update
			// leads to no call.
			if(newRow.getObject("BDEBRE_ID") != null ) {
				atualizarValoresMensais(conn, oldRow, newRow, "BDE_RENDIMENTO", "VL_DEDUCAO_PP", "VL_CONTRIB", "BRE_ID", "BDEBRE_ID", true);
			}

			if(newRow.getObject("BDEBJU_ID") != null ) {
				atualizarValoresMensais(conn, oldRow, newRow, "BDE_JUDICIAL", "VL_DEDUCAO_PP", "VL_CONTRIB", "BJU_ID", "BDEBJU_ID", true);
			}
		}
	}

	@Override
	protected void beforeDelete(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {
		if(HABILITADO) {
			// The new row is null on delete, so the old row decides which tables are adjusted.
			if(oldRow.getObject("BDEBRE_ID") != null ) {
				atualizarValoresMensais(conn, oldRow, null, "BDE_RENDIMENTO", "VL_DEDUCAO_PP", "VL_CONTRIB", "BRE_ID", "BDEBRE_ID", true);
			}

			if(oldRow.getObject("BDEBJU_ID") != null ) {
				atualizarValoresMensais(conn, oldRow, null, "BDE_JUDICIAL", "VL_DEDUCAO_PP", "VL_CONTRIB", "BJU_ID", "BDEBJU_ID", true);
			}
		}
	}
	
	public static void desabilitar() {
		PpValoresTrigger.HABILITADO = false;
	}
	
	public static void habilitar() {
		PpValoresTrigger.HABILITADO = true;
	}

}
