/*
 * Maps the RRA_DECLARANTE table to an entity and declares three native queries. The queries return
 * every row, the row for one RRA_ID (parameter rraId), or the rows for one PES_ID (parameter
 * pesId). Their rows are built into instances through the six-argument constructor, using the
 * shared result mapping rraDeclaranteResult rather than field mapping. The getters and setters
 * only read and write the six fields.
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
@Table(name = "RRA_DECLARANTE")
@NamedNativeQueries({
		// All three SELECTs list the same six columns the constructor mapping names by column
		// name, so a column dropped from any one of them would make that query's mapping fail when
		// it runs.
		@NamedNativeQuery(
				name = "findRRAById", 
				query = "SELECT RRA_ID, DIR_ID, PES_ID, CDR_ID, NATUREZA_RENDIMENTO, NR_PROCESSO_REQUERIMENTO FROM RRA_DECLARANTE RRA WHERE RRA_ID = :rraId",
				resultSetMapping = "rraDeclaranteResult"),
		
		@NamedNativeQuery(name = "findRRADec", 
				query = "SELECT RRA_ID, DIR_ID, PES_ID, CDR_ID, NATUREZA_RENDIMENTO, NR_PROCESSO_REQUERIMENTO FROM RRA_DECLARANTE RRA",
				resultSetMapping = "rraDeclaranteResult"),
		
		@NamedNativeQuery(name = "findRRADecByPesId", 
				query = "SELECT RRA_ID, DIR_ID, PES_ID, CDR_ID, NATUREZA_RENDIMENTO, NR_PROCESSO_REQUERIMENTO FROM RRA_DECLARANTE RRA where PES_ID = :pesId",
				resultSetMapping = "rraDeclaranteResult") })
@SqlResultSetMapping(name = "rraDeclaranteResult", classes = { @ConstructorResult(
																	targetClass = RRADeclarantePojo.class, 
																	columns = { 
																			@ColumnResult(name = "RRA_ID", type = int.class),
																			@ColumnResult(name = "DIR_ID", type = int.class),
																			@ColumnResult(name = "PES_ID", type = int.class),
																			@ColumnResult(name = "CDR_ID", type = int.class),
																			@ColumnResult(name = "NATUREZA_RENDIMENTO", type = String.class),
																			@ColumnResult(name = "NR_PROCESSO_REQUERIMENTO", type = String.class) } ) } )
public class RRADeclarantePojo {

	// rraId is the entity identifier; the native queries also return it as the RRA_ID column.
	@Id
	private int rraId;
	private int dirfsId;
	private int pesId;
	private int cdrId;
	private String naturezaRendimento;
	private String nrProcessoRequerimento;
	
	// A JPA entity needs a no-argument constructor so the provider can instantiate it.
	public RRADeclarantePojo() {}
	
	
	// The rraDeclaranteResult mapping calls this with the columns in their listed order, so DIR_ID
	// lands in dirfsId. Reordering these parameters or the ColumnResult list without the other
	// would silently swap values among the four int ids or between the two strings.
	public RRADeclarantePojo(int rraId, int dirfsId, int pesId, int cdrId, String naturezaRendimento,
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
