/*
 * Before each insert, update and delete, runs the inherited atualizarValoresMensais once for each
 * non-null link column. BDEBRE_ID leads to BDE_RENDIMENTO, BDEBJU_ID to BDE_JUDICIAL and RRD_ID to
 * RRD_VALOR, always with the VL_DEDUCAO_PA and VL_PENSAO column names. A static switch shared by
 * all instances can suspend the three hooks.
 */
package serpro.dirf.pgd.persistence.h2.triggers;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

public class PaDependentesTrigger extends AbstractTrigger {
	
	/**
	 * Static, so one flag covers every instance in the JVM; while false, each hook returns without
	 * touching other tables.
	 */
	private static boolean HABILITADO = true;
	
	@Override
	protected void beforeInsert(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {
		if(HABILITADO) {
			// Insert passes a null old row to the helper. The last argument is true for the two
			// BDE tables and false for RRD_VALOR.
			if(  newRow.getObject("BDEBRE_ID") != null ) {
				atualizarValoresMensais(conn, null, newRow, "BDE_RENDIMENTO", "VL_DEDUCAO_PA", "VL_PENSAO", "BRE_ID", "BDEBRE_ID", true);
			}
	
			if ( newRow.getObject("BDEBJU_ID") != null ) {
				atualizarValoresMensais(conn, null, newRow, "BDE_JUDICIAL", "VL_DEDUCAO_PA", "VL_PENSAO", "BJU_ID", "BDEBJU_ID", true);
			}
	
			if ( newRow.getObject("RRD_ID") != null ) {
				atualizarValoresMensais(conn, null, newRow, "RRD_VALOR", "VL_DEDUCAO_PA", "VL_PENSAO", "RRD_ID", "RRD_ID", false);
			}
		}
	}

	@Override
	protected void beforeUpdate(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {
		if(HABILITADO) {
			// Only the new row's link columns are tested, so a link cleared to null by the update
			// makes no call for that table.
			if(  newRow.getObject("BDEBRE_ID") != null ) {
				atualizarValoresMensais(conn, oldRow, newRow, "BDE_RENDIMENTO", "VL_DEDUCAO_PA", "VL_PENSAO", "BRE_ID", "BDEBRE_ID", true);
			}
	
			if ( newRow.getObject("BDEBJU_ID") != null ) {
				atualizarValoresMensais(conn, oldRow, newRow, "BDE_JUDICIAL", "VL_DEDUCAO_PA", "VL_PENSAO", "BJU_ID", "BDEBJU_ID", true);
			}
	
			if ( newRow.getObject("RRD_ID") != null ) {
				atualizarValoresMensais(conn, oldRow, newRow, "RRD_VALOR", "VL_DEDUCAO_PA", "VL_PENSAO", "RRD_ID", "RRD_ID", false);
			}
		}
	}

	@Override
	protected void beforeDelete(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {
		if(HABILITADO) {
			// On delete the new row is null, so the link columns are read from the old row.
			if(  oldRow.getObject("BDEBRE_ID") != null ) {
				atualizarValoresMensais(conn, oldRow, null, "BDE_RENDIMENTO", "VL_DEDUCAO_PA", "VL_PENSAO", "BRE_ID", "BDEBRE_ID", true);
			}

			if ( oldRow.getObject("BDEBJU_ID") != null ) {
				atualizarValoresMensais(conn, oldRow, null, "BDE_JUDICIAL", "VL_DEDUCAO_PA", "VL_PENSAO", "BJU_ID", "BDEBJU_ID", true);
			}

			if ( oldRow.getObject("RRD_ID") != null ) {
				atualizarValoresMensais(conn, oldRow, null, "RRD_VALOR", "VL_DEDUCAO_PA", "VL_PENSAO", "RRD_ID", "RRD_ID", false);
			}
		}
	}
	
	/**
	 * Stays off for every instance until habilitar is called.
	 */
	public static void desabilitar() {
		PaDependentesTrigger.HABILITADO = false;
	}
	
	public static void habilitar() {
		PaDependentesTrigger.HABILITADO = true;
	}
}
