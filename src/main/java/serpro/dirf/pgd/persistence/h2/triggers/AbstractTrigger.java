/*
 * Base for H2 triggers: fire sends each event to one of six hooks chosen by the type and before
 * flag recorded in init, and subclasses override only the hooks they need. The helpers let those
 * hooks sum the monthly columns of a row, carry a row's monthly values into running totals in
 * another table, and adjust per-source and per-person counters. Each helper runs its SQL on the
 * connection it is given.
 */
package serpro.dirf.pgd.persistence.h2.triggers;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.h2.jdbc.JdbcSQLException;
import org.h2.tools.TriggerAdapter;

public abstract class AbstractTrigger extends TriggerAdapter {

	protected static Logger LOG = LogManager.getLogger(AbstractTrigger.class);
	/**
	 * Order matters: index i names month i+1, and the 13th-salary suffix sits last at index 12, so
	 * loops bounded by 12 skip it and loops bounded by 13 include it.
	 */
	public static final String[] SUFIXOS_VALORES = {"_JAN", "_FEV", "_MAR", "_ABR", "_MAI", "_JUN","_JUL", "_AGO", "_SET", "_OUT", "_NOV", "_DEZ", "_13"};


	@Override
	public void init(Connection conn, String schemaName, String triggerName, String tableName, boolean before, int type) throws SQLException {
		// The superclass stores type and before here, and fire reads both, so an override must
		// keep this call.
		super.init(conn, schemaName, triggerName, tableName, before, type);
	}

	@Override
	public void fire(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {
		// An event of any other type matches none of these branches and does nothing.
		if(type == TriggerAdapter.INSERT) {
			if(before) beforeInsert(conn,oldRow, newRow);
			else afterInsert(conn,oldRow, newRow);
		} else if(type == TriggerAdapter.UPDATE) {
			if(before) beforeUpdate(conn,oldRow, newRow);
			else afterUpdate(conn,oldRow, newRow);
		} else if(type == TriggerAdapter.DELETE) {
			if(before) beforeDelete(conn,oldRow, newRow);
			else afterDelete(conn,oldRow, newRow);
		}
	}

	/**
	 * The default hooks do nothing, so a trigger registered for an event its subclass ignores has
	 * no effect.
	 */
	protected void afterDelete(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException { }

	protected void beforeDelete(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException { }

	protected void afterUpdate(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException { }

	protected void beforeUpdate(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException { }

	protected void afterInsert(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {

	}

	protected void beforeInsert(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {
	}

	@Override
	public void close() throws SQLException { }

	@Override
	public void remove() throws SQLException { }

	/**
	 * Per JDBC, getDouble returns 0 for SQL NULL, so empty month columns count as zero, and a null
	 * row sums to 0.0.
	 */
	public static double somarValoresMesesEDecimoTerceiro(ResultSet rs, String prefixo) throws SQLException {
		if(rs == null) return 0.0;
		return somarValoresApenasMeses(rs, prefixo) + rs.getDouble(prefixo + "_13");
	}

	public static double somarValoresApenasMeses(ResultSet rs, String prefixo) throws SQLException {
		if(rs == null) return 0.0;
		return rs.getDouble(prefixo + "_JAN") +
				rs.getDouble(prefixo + "_FEV") +
				rs.getDouble(prefixo + "_MAR") +
				rs.getDouble(prefixo + "_ABR") +
				rs.getDouble(prefixo + "_MAI") +
				rs.getDouble(prefixo + "_JUN") +
				rs.getDouble(prefixo + "_JUL") +
				rs.getDouble(prefixo + "_AGO") +
				rs.getDouble(prefixo + "_SET") +
				rs.getDouble(prefixo + "_OUT") +
				rs.getDouble(prefixo + "_NOV") +
				rs.getDouble(prefixo + "_DEZ");
	}

	/**
	 * Never returns false: any exception whose message lacks the primary key text is rethrown to
	 * the caller.
	 */
	protected static boolean isExecaoUnique(JdbcSQLException e) throws JdbcSQLException {
		if(e != null && e.getOriginalMessage() != null && e.getOriginalMessage().contains("primary key violation")) {
			return true;
		} else {
			throw e;
		}
	}
	
	/**
	 * Looks up the person by the PES_ID column of the given row and returns 0 when no PESSOA row
	 * matches.
	 */
	protected Integer obtemTipoPessoa(Connection conn, ResultSet row) throws SQLException {
		String sql = "SELECT TIPO FROM PESSOA WHERE PES_ID = ?";
		try(PreparedStatement stmt = conn.prepareStatement(sql)) {
			stmt.setInt(1, row.getInt("PES_ID"));
			ResultSet rs = stmt.executeQuery();
			if(rs.next()) return rs.getInt("TIPO");
		} 
		return 0;
	}
	
	/**
	 * Only changes an existing COUNT_FONTE row; if none has this source type, nothing is created
	 * and the count stays missing.
	 */
	protected void incrementaCountFonte(Connection conn, int tipoFonte) throws SQLException {
		String sql = 
				"UPDATE COUNT_FONTE TCF " + 
				"SET TCF.COUNT_REGISTRO = TCF.COUNT_REGISTRO + 1 " + 
				"WHERE (TCF.TIPO_FONTE = ?)";
		try(PreparedStatement stmt = conn.prepareStatement(sql)) {
			stmt.setInt(1, tipoFonte);
			stmt.executeUpdate();
		} 
	}
	
	protected void decrementaCountFonte(Connection conn, int tipoFonte) throws SQLException {
		String sql = 
				"UPDATE COUNT_FONTE TCF " + 
				"SET TCF.COUNT_REGISTRO = TCF.COUNT_REGISTRO - 1 " + 
				"WHERE (TCF.TIPO_FONTE = ?)";
		try(PreparedStatement stmt = conn.prepareStatement(sql)) {
			stmt.setInt(1, tipoFonte);
			stmt.executeUpdate();
		} 
	}
	
	/**
	 * Builds one UPDATE that sets each target column to itself minus the old value and plus the
	 * new one, so an update applies only the difference. With both rows and 12 months, month i
	 * binds old at 2i+1 and new at 2i+2, and the id lands at 25; with one row, month i binds at
	 * i+1 and the id at 13. For example, old JAN 100 and new JAN 150 raise the target JAN by 50.
	 */
	protected void atualizarValoresMensais(Connection conn,ResultSet oldRow, ResultSet newRow, String tabela, String prefixoAtualizado, String prefixoRecebido, String idTabela, String idRow, boolean decimoTerceiro) throws SQLException {
		int max = decimoTerceiro ? 13 : 12;
		StringBuffer sql = 	new StringBuffer();
		sql.append("UPDATE ").append(tabela).append(" SET ");
		for(int i = 0; i < max; i++) {
			sql.append(tabela).append(".").append(prefixoAtualizado).append(SUFIXOS_VALORES[i]).append(" = "); 
			sql.append(tabela).append(".").append(prefixoAtualizado).append(SUFIXOS_VALORES[i]);
			if(oldRow != null) sql.append(" - ? ");
			if(newRow != null) sql.append(" + ? ");
			if(i < max - 1) sql.append(", ");
		}
		// Table and column names are concatenated, not bound, so they must be valid identifiers.
		sql.append(" WHERE " + tabela +"."+ idTabela +" = ?");
		try(PreparedStatement stmt = conn.prepareStatement(sql.toString())) {
			if(oldRow != null && newRow != null) {
				for(int i = 0; i < max; i++) {
					stmt.setDouble(i * 2 + 1, oldRow.getDouble(prefixoRecebido + SUFIXOS_VALORES[i]));
					stmt.setDouble(i * 2 + 2, newRow.getDouble(prefixoRecebido + SUFIXOS_VALORES[i]));
				}
				// On update the key comes from the old row, so a changed key still targets the
				// total that held the old values.
				stmt.setDouble(max*2 +1, oldRow.getInt(idRow));
			} else if(newRow != null) {
				for(int i = 0; i < max; i++) {
					stmt.setDouble(i + 1, newRow.getDouble(prefixoRecebido + SUFIXOS_VALORES[i]));
				}
				stmt.setDouble(max +1, newRow.getInt(idRow));
			}else if(oldRow != null) {
				for(int i = 0; i < max; i++) {
					stmt.setDouble(i + 1, oldRow.getDouble(prefixoRecebido + SUFIXOS_VALORES[i]));
				}
				stmt.setDouble(max +1, oldRow.getInt(idRow));
			}
			stmt.executeUpdate();
		}
	}

	/**
	 * Returns true only for these four codes; null gives false.
	 */
	protected boolean temComprovantePJ(String comprovantePJ) {
		return comprovantePJ != null && 
				(comprovantePJ.equals("119") ||
						comprovantePJ.equals("1234") ||
						comprovantePJ.equals("459") ||
						comprovantePJ.equals("475"));
	}
	
	/**
	 * Tries to create the person's row with a count of 1; if a primary key violation shows the row
	 * already exists, it adds 1 to the stored count. Any other JdbcSQLException propagates.
	 */
	protected void incrementaComprovanteBasico(Connection conn, int pessoaFisica) throws SQLException, JdbcSQLException {
		String sqlInsert = "INSERT INTO COMPROVANTE(PES_ID,  QTDECODIGOS) VALUES(?, 1)";
		try(PreparedStatement stmtInsert = conn.prepareStatement(sqlInsert)) {
			stmtInsert.setInt(1, pessoaFisica);
			stmtInsert.executeUpdate();
		} catch (JdbcSQLException e) {
			if(isExecaoUnique(e)) {
				String sqlUpdate = "UPDATE COMPROVANTE SET COMPROVANTE.QTDECODIGOS = COMPROVANTE.QTDECODIGOS + 1 WHERE COMPROVANTE.PES_ID = ?";
				try(PreparedStatement stmtUpdate = conn.prepareStatement(sqlUpdate)) {
					stmtUpdate.setInt(1, pessoaFisica);
					stmtUpdate.executeUpdate();
				}
			}
		}
	}
	
	protected void decrementaComprovanteBasico(Connection conn, int pessoaFisica) throws SQLException, JdbcSQLException {
		String sql = "UPDATE COMPROVANTE SET COMPROVANTE.QTDECODIGOS = COMPROVANTE.QTDECODIGOS - 1 WHERE COMPROVANTE.PES_ID = ?";
		try(PreparedStatement stmt = conn.prepareStatement(sql)) {
			stmt.setInt(1, pessoaFisica);
			stmt.executeUpdate();
		} 
	}
	
	/**
	 * Binds params to placeholders in order from 1, then copies the rows into a CachedRowSet so
	 * they stay readable after the statement and result set close. The returned set is already on
	 * its first row; null means the query found no rows, and later rows stay in the set.
	 */
	public CachedRowSet consultarUnicoRegistro(Connection conn, String sql, Object... params) throws SQLException {
		try (PreparedStatement stmt = conn.prepareStatement(sql)) {
			int index = 1;
			for (Object param : params) {
				stmt.setObject(index, param);
				index++;
			}
			try (ResultSet rs = stmt.executeQuery()) {
				CachedRowSet crs = RowSetProvider.newFactory().createCachedRowSet();
				crs.populate(rs);
				if (crs.next()) {
					return crs;
				}
				return null;
			}
		}
	}
}
