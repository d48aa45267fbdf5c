/*
 * Maps the RRA_PROCESSO table to an entity with two native queries: one returns all rows and one
 * filters by PES_ID through the pesId parameter. Both build results through the six-argument
 * constructor via the mapping rraProcessoResult. Its columns, fields and accessors mirror
 * RRADeclarantePojo, but its query and mapping names differ, because JPA named queries and result
 * set mappings must be unique within a persistence unit.
 */
package serpro.dirf.pgd.domain;

import javax.persistence.ColumnResult;
import javax.persistence.ConstructorResult;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedNativeQueries;
import javax.persistence.NamedNativeQuery;
import javax.persistence.SqlResultSetMapping;
import javax.persistence.Table;

@Entity
@Table(name = "RRA_PROCESSO")
@NamedNativeQueries({
		// Both SELECTs list the six columns that rraProcessoResult names; unlike RRADeclarantePojo
		// there is no lookup by RRA_ID here.
		@NamedNativeQuery(name = "findRRAProc", 
				query = "SELECT RRA_ID, DIR_ID, PES_ID, CDR_ID, NATUREZA_RENDIMENTO, NR_PROCESSO_REQUERIMENTO FROM RRA_PROCESSO RRA",
				resultSetMapping = "rraProcessoResult"),
		
		@NamedNativeQuery(name = "findRRAProcByPesId", 
				query = "SELECT RRA_ID, DIR_ID, PES_ID, CDR_ID, NATUREZA_RENDIMENTO, NR_PROCESSO_REQUERIMENTO FROM RRA_PROCESSO RRA where PES_ID = :pesId",
				resultSetMapping = "rraProcessoResult") })
@SqlResultSetMapping(name = "rraProcessoResult", classes = { @ConstructorResult(
																	targetClass = RRAProcessoPojo.class, 
																	columns = { 
																			@ColumnResult(name = "RRA_ID", type = int.class),
																			@ColumnResult(name = "DIR_ID", type = int.class),
																			@ColumnResult(name = "PES_ID", type = int.class),
																			@ColumnResult(name = "CDR_ID", type = int.class),
																			@ColumnResult(name = "NATUREZA_RENDIMENTO", type = String.class),
																			@ColumnResult(name = "NR_PROCESSO_REQUERIMENTO", type = String.class) } ) } )
public class RRAProcessoPojo {

	@Id
	private int rraId;
	private int dirfsId;
	private int pesId;
	private int cdrId;
	private String naturezaRendimento;
	private String nrProcessoRequerimento;
	
	// Required so the JPA provider can instantiate the entity.
	public RRAProcessoPojo() {}
	
	
	// Receives values in the ColumnResult order of rraProcessoResult, so the DIR_ID column fills
	// dirfsId; this parameter order and that list must change together.
	public RRAProcessoPojo(int rraId, int dirfsId, int pesId, int cdrId, String naturezaRendimento,
			String nrProcessoRequerimento) {
		super();
		this.rraId = rraId;
		this.dirfsId = dirfsId;
		this.pesId = pesId;
		this.cdrId = cdrId;
		this.naturezaRendimento = naturezaRendimento;
		this.nrProcessoRequerimento = nrProcessoRequerimento;
	}


	public int getRraId() {
		return rraId;
	}


	public void setRraId(int rraId) {
		this.rraId = rraId;
	}


	public int getDirfsId() {
		return dirfsId;
	}


	public void setDirfsId(int dirfsId) {
		this.dirfsId = dirfsId;
	}


	public int getPesId() {
		return pesId;
	}


	public void setPesId(int pesId) {
		this.pesId = pesId;
	}


	public int getCdrId() {
		return cdrId;
	}


	public void setCdrId(int cdrId) {
		this.cdrId = cdrId;
	}


	public String getNaturezaRendimento() {
		return naturezaRendimento;
	}


	public void setNaturezaRendimento(String naturezaRendimento) {
		this.naturezaRendimento = naturezaRendimento;
	}


	public String getNrProcessoRequerimento() {
		return nrProcessoRequerimento;
	}


	public void setNrProcessoRequerimento(String nrProcessoRequerimento) {
		this.nrProcessoRequerimento = nrProcessoRequerimento;
	}


}
