/*
 * Collects increments for COMPROVANTE columns of one person and writes them, building the SQL from
 * the chosen columns in insertion order. Callers chain getInstance, daPessoa and com, then call
 * criarNovoOuAtualizar, which tries an INSERT and falls back to atualizarSomando on a unique
 * violation. Each SQL string is cached on first use, so all com calls must come before the first
 * write.
 */
package serpro.dirf.pgd.persistence.h2.triggers;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.h2.jdbc.JdbcSQLException;

public class ComprovanteHelper {

	/**
	 * LinkedHashMap keeps insertion order, so the column list in the SQL and the parameter-binding
	 * loop follow the same order. Calling com twice with one field keeps only the later value.
	 */
	private Map<CamposComprovante, Number> map = new LinkedHashMap<CamposComprovante, Number>();
	private int idPessoa;
	private String sqlAtualizarSomando;
	private String sqlCriarNovo;
	
	public static ComprovanteHelper getInstance() {
		return new ComprovanteHelper();
	}
	
	public ComprovanteHelper daPessoa(int idPessoa) {
		this.idPessoa = idPessoa;
		return this;
	}
	
	public ComprovanteHelper com(CamposComprovante campo, Number valor) {
		map.put(campo, valor);
		return this;
	}
	
	public void atualizarSomando(Connection conn) throws SQLException {
		if (sqlAtualizarSomando == null) {
			StringBuffer sb = new StringBuffer();
			sb.append("UPDATE COMPROVANTE SET ");
			for(CamposComprovante campo: map.keySet()) {
				sb.append(campo.name())
					.append(" = ")
					.append(campo.name())
					.append(" + ?, ");
			}
			// Remove a última vírgula
			sb.deleteCharAt(sb.length() - 2);
			// The earlier deleteCharAt drops the final comma but keeps its trailing space: "A = A
			// + ?, " becomes "A = A + ? ", and then WHERE follows.
			sb.append("WHERE PES_ID = ?");
			
			sqlAtualizarSomando = sb.toString();
		}
		
		try(
			PreparedStatement stmt = conn.prepareStatement(sqlAtualizarSomando);
		) {
			
			int i = 1;
			for(CamposComprovante campo: map.keySet()) {
				stmt.setObject(i, map.get(campo));
				i++;
			}
			// After n field parameters, i is n + 1, so the person id binds the WHERE placeholder.
			stmt.setObject(i, idPessoa);
			
			stmt.executeUpdate();
		}
		
	}

	public void criarNovoOuAtualizar(Connection conn) throws SQLException {
		if (sqlCriarNovo == null) {
			StringBuffer sb = new StringBuffer();
			sb.append("INSERT INTO COMPROVANTE ( PES_ID, ");
			for(CamposComprovante campo: map.keySet()) {
				sb.append(campo.name())
					.append(", ");
			}
			sb.deleteCharAt(sb.length() - 2);
			sb.append(") VALUES ( ?, ");
			for(int i = 0; i < map.size(); i++) {
				sb.append("?, ");
			}
			sb.deleteCharAt(sb.length() - 2);
			sb.append(")");
			
			sqlCriarNovo = sb.toString();
		}
		
		try(
			PreparedStatement stmt = conn.prepareStatement(sqlCriarNovo);
		){
			
			stmt.setObject(1, idPessoa);
			
			// Starts at 2 because placeholder 1 holds PES_ID, the first column in the INSERT.
			int i = 2;
			for(CamposComprovante campo: map.keySet()) {
				stmt.setObject(i, map.get(campo));
				i++;
			}
			
			stmt.executeUpdate();
		}
		catch(JdbcSQLException e) {
			// On a duplicate PES_ID, the values are added to the existing row instead; other
			// JdbcSQLExceptions end here with no write.
			if ( AbstractTrigger.isExecaoUnique(e) ) {
				atualizarSomando(conn);
			}
		}
	}
	
}
