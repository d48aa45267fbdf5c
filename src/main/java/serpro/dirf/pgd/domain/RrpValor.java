/*
 * Maps one RRP_VALOR row as a JPA entity holding monthly numeric values for a single
 * RendimentosRecebidosAcumuladamenteProcesso, which it reaches through the RRA_ID foreign key. The
 * values come in column families named VL_RENDIME, VL_DEDUCAO_PO, VL_DEDUCAO_PA, VL_RETIDO,
 * VL_MOLESTIA, VL_RIP65, VL_CUSTAS, QTDE_MESES, VL_JUROS_ATRASO_REMUNERACAO and
 * VL_DESCONTO_SIMPLIFICADO. Each family has one Double per month suffix from JAN to DEZ, and the
 * last two families add a column suffixed 13. The identifier annotation sits on a field, so the
 * persistence provider reads and writes the fields directly, and the getters and setters serve
 * only application code. The foreign key to the process is mapped with a database-side cascading
 * delete.
 */
package serpro.dirf.pgd.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.ColumnDefault;
import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;

@Entity
@Table(name ="RRP_VALOR")
public class RrpValor implements Serializable, ITabela {

	/**
	 * Fixed so that serialized instances stay readable after compatible edits to the class.
	 * Without it the JVM computes a value from the class structure. Then any change, such as
	 * adding one more month column, would make previously serialized instances fail to deserialize
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = -3065389283619098257L;

	/**
	 * The key comes from the database sequence GEN_RRP_VALOR_ID. allocationSize = 1 makes
	 * Hibernate ask the sequence for one value per insert instead of reserving a block in memory,
	 * so each persisted row uses the next sequence value: a sequence standing at 41 gives the next
	 * new row id 42. As a primitive int, the field reads 0 on a fresh instance until persist
	 * assigns the generated value.
	 */
	@Id
	@SequenceGenerator(name = "SEQRrpValor", sequenceName = "GEN_RRP_VALOR_ID", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQRrpValor")
	@Column(name = "RRP_ID", unique = true, nullable = false)
	private int rrpId;
	
	@OneToOne(fetch = FetchType.LAZY, optional = true)
	@JoinColumn(name = "RRA_ID", nullable = false)
	@OnDelete ( action=OnDeleteAction.CASCADE )
	private RendimentosRecebidosAcumuladamenteProcesso rraProcesso;
	
	@Column(name = "VL_RENDIME_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRendimentoJan = 0d;	
	
	@Column(name = "VL_RENDIME_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRendimentoFev = 0d;
	
	@Column(name = "VL_RENDIME_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRendimentoMar = 0d;
	
	@Column(name = "VL_RENDIME_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRendimentoAbr = 0d;
	
	@Column(name = "VL_RENDIME_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRendimentoMai = 0d;
	
	@Column(name = "VL_RENDIME_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRendimentoJun = 0d;
	
	@Column(name = "VL_RENDIME_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRendimentoJul = 0d;
	
	@Column(name = "VL_RENDIME_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRendimentoAgo = 0d;
	
	@Column(name = "VL_RENDIME_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRendimentoSet = 0d;
	
	@Column(name = "VL_RENDIME_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRendimentoOut = 0d;
	
	@Column(name = "VL_RENDIME_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRendimentoNov = 0d;
	
	/**
	 * Last month of the VL_RENDIME family. Its accessors exist under two names,
	 * getVlRendimeDez/setVlRendimeDez and getVlRendimentoDez/setVlRendimentoDez, and both pairs
	 * are bound to this one field.
	 */
	@Column(name = "VL_RENDIME_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRendimentoDez = 0d;
	
	/**
	 * Twelve VL_DEDUCAO_PO columns follow, in the same month order and with the same zero start as
	 * VL_RENDIME. The setters accept any Double, null included, while the mapping declares the
	 * columns nullable = false. A null is therefore held in memory without complaint and only
	 * conflicts with the not-null declaration when the row is flushed, not when the setter runs.
	 */
	@Column(name = "VL_DEDUCAO_PO_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPoJan  = 0d;
	
	@Column(name = "VL_DEDUCAO_PO_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPoFev = 0d;
	
	@Column(name = "VL_DEDUCAO_PO_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPoMar = 0d;
	
	@Column(name = "VL_DEDUCAO_PO_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPoAbr = 0d;
	
	@Column(name = "VL_DEDUCAO_PO_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPoMai = 0d;
	
	@Column(name = "VL_DEDUCAO_PO_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPoJun = 0d;
	
	@Column(name = "VL_DEDUCAO_PO_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPoJul = 0d;
	
	@Column(name = "VL_DEDUCAO_PO_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPoAgo = 0d;
	
	@Column(name = "VL_DEDUCAO_PO_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPoSet = 0d;
	
	@Column(name = "VL_DEDUCAO_PO_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPoOut = 0d;
	
	@Column(name = "VL_DEDUCAO_PO_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPoNov = 0d;
	
	@Column(name = "VL_DEDUCAO_PO_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPoDez = 0d;
	
	/**
	 * Twelve VL_DEDUCAO_PA columns. Their getters sit together after the PO accessors, while their
	 * setters appear further down after the ITabela methods. Adding or renaming a month in this
	 * family means editing both places.
	 */
	@Column(name = "VL_DEDUCAO_PA_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPaJan  = 0d;
	
	@Column(name = "VL_DEDUCAO_PA_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPaFev = 0d;
	
	@Column(name = "VL_DEDUCAO_PA_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPaMar = 0d;
	
	@Column(name = "VL_DEDUCAO_PA_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPaAbr = 0d;
	
	@Column(name = "VL_DEDUCAO_PA_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPaMai = 0d;
	
	@Column(name = "VL_DEDUCAO_PA_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPaJun = 0d;
	
	@Column(name = "VL_DEDUCAO_PA_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPaJul = 0d;
	
	@Column(name = "VL_DEDUCAO_PA_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPaAgo = 0d;
	
	@Column(name = "VL_DEDUCAO_PA_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPaSet = 0d;
	
	@Column(name = "VL_DEDUCAO_PA_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPaOut = 0d;
	
	@Column(name = "VL_DEDUCAO_PA_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPaNov = 0d;
	
	@Column(name = "VL_DEDUCAO_PA_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPaDez = 0d;
	
	
	
	/**
	 * VL_RETIDO family, January to December. precision = 15 and scale = 0 feed only the generated
	 * column definition and neither round nor check the Java value: calling setVlRetidoJan(10.5)
	 * keeps 10.5 in this field.
	 */
	@Column( name = "VL_RETIDO_JAN", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlRetidoJan = 0d; 
	
	@Column(name = "VL_RETIDO_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRetidoFev = 0d;
	
	@Column(name = "VL_RETIDO_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRetidoMar = 0d;
	
	@Column( name = "VL_RETIDO_ABR", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlRetidoAbr = 0d; 
	
	@Column( name = "VL_RETIDO_MAI", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlRetidoMai = 0d; 
	
	@Column( name = "VL_RETIDO_JUN", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlRetidoJun = 0d; 
	
	@Column( name = "VL_RETIDO_JUL", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlRetidoJul = 0d; 
	
	@Column( name = "VL_RETIDO_AGO", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlRetidoAgo = 0d; 
	
	@Column( name = "VL_RETIDO_SET", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlRetidoSet = 0d; 
	
	@Column( name = "VL_RETIDO_OUT", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlRetidoOut = 0d; 
	
	@Column( name = "VL_RETIDO_NOV", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlRetidoNov = 0d; 
	
	@Column( name = "VL_RETIDO_DEZ", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlRetidoDez = 0d; 
	
	
	
	/**
	 * VL_MOLESTIA family, twelve month columns. Each getter returns the stored Double reference as
	 * is. A caller that unboxes it in arithmetic gets a NullPointerException if null was set
	 * through the setter; without that, the 0d initialiser or a loaded zero yields 0.0.
	 */
	@Column( name = "VL_MOLESTIA_JAN", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlMolestiaJan = 0d; 
	
	@Column( name = "VL_MOLESTIA_FEV", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlMolestiaFev = 0d; 
	
	@Column( name = "VL_MOLESTIA_MAR", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlMolestiaMar = 0d; 
	
	@Column( name = "VL_MOLESTIA_ABR", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlMolestiaAbr = 0d; 
	
	@Column( name = "VL_MOLESTIA_MAI", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlMolestiaMai = 0d; 
	
	@Column( name = "VL_MOLESTIA_JUN", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlMolestiaJun = 0d; 
	
	@Column( name = "VL_MOLESTIA_JUL", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlMolestiaJul = 0d; 
	
	@Column( name = "VL_MOLESTIA_AGO", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlMolestiaAgo = 0d; 
	
	@Column( name = "VL_MOLESTIA_SET", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlMolestiaSet = 0d; 
	
	@Column( name = "VL_MOLESTIA_OUT", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlMolestiaOut = 0d; 
	
	@Column( name = "VL_MOLESTIA_NOV", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlMolestiaNov = 0d; 
	
	@Column( name = "VL_MOLESTIA_DEZ", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlMolestiaDez = 0d; 
	
	
	
	/**
	 * VL_RIP65 family, twelve month columns with the same zero start and not-null declaration.
	 * Months are separate fields with no indexed access, so code working over a year calls the
	 * twelve accessors by name, from getVlRip65Jan to getVlRip65Dez.
	 */
	@Column( name = "VL_RIP65_JAN", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlRip65Jan = 0d; 
	
	@Column( name = "VL_RIP65_FEV", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlRip65Fev = 0d; 
	
	@Column( name = "VL_RIP65_MAR", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlRip65Mar = 0d; 
	
	@Column( name = "VL_RIP65_ABR", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlRip65Abr = 0d; 
	
	@Column( name = "VL_RIP65_MAI", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlRip65Mai = 0d; 
	
	@Column( name = "VL_RIP65_JUN", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlRip65Jun = 0d; 
	
	@Column( name = "VL_RIP65_JUL", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlRip65Jul = 0d; 
	
	@Column( name = "VL_RIP65_AGO", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlRip65Ago = 0d; 
	
	@Column( name = "VL_RIP65_SET", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlRip65Set = 0d; 
	
	@Column( name = "VL_RIP65_OUT", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlRip65Out = 0d; 
	
	@Column( name = "VL_RIP65_NOV", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlRip65Nov = 0d; 
	
	@Column( name = "VL_RIP65_DEZ", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlRip65Dez = 0d; 
	
	/**
	 * VL_CUSTAS family, twelve month columns. Counting the families: eight with 12 columns and two
	 * with 13 give 8 × 12 + 2 × 13 = 122 value columns, plus RRP_ID and RRA_ID.
	 */
	@Column( name = "VL_CUSTAS_JAN", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlCustasJan = 0d; 
	
	@Column( name = "VL_CUSTAS_FEV", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlCustasFev = 0d; 
	
	@Column( name = "VL_CUSTAS_MAR", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlCustasMar = 0d; 
	
	@Column( name = "VL_CUSTAS_ABR", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlCustasAbr = 0d; 
	
	@Column( name = "VL_CUSTAS_MAI", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlCustasMai = 0d; 
	
	@Column( name = "VL_CUSTAS_JUN", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlCustasJun = 0d; 
	
	@Column( name = "VL_CUSTAS_JUL", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlCustasJul = 0d; 
	
	@Column( name = "VL_CUSTAS_AGO", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlCustasAgo = 0d; 
	
	@Column( name = "VL_CUSTAS_SET", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlCustasSet = 0d; 
	
	@Column( name = "VL_CUSTAS_OUT", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlCustasOut = 0d; 
	
	@Column( name = "VL_CUSTAS_NOV", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlCustasNov = 0d; 
	
	@Column( name = "VL_CUSTAS_DEZ", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlCustasDez = 0d; 
	
	/**
	 * QTDE_MESES columns hold a per-month quantity but share the Double type, precision, scale and
	 * zero start of the money columns. The Java names keep the vl prefix even though the column
	 * names begin with QTDE_MESES.
	 */
	@Column(name = "QTDE_MESES_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlQuantidadeMesesJan  = 0d;
	
	@Column(name = "QTDE_MESES_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlQuantidadeMesesFev = 0d;
	
	@Column(name = "QTDE_MESES_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlQuantidadeMesesMar = 0d;
	
	@Column(name = "QTDE_MESES_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlQuantidadeMesesAbr = 0d;
	
	@Column(name = "QTDE_MESES_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlQuantidadeMesesMai = 0d;
	
	@Column(name = "QTDE_MESES_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlQuantidadeMesesJun = 0d;
	
	@Column(name = "QTDE_MESES_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlQuantidadeMesesJul = 0d;
	
	@Column(name = "QTDE_MESES_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlQuantidadeMesesAgo = 0d;
	
	@Column(name = "QTDE_MESES_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlQuantidadeMesesSet = 0d;
	
	@Column(name = "QTDE_MESES_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlQuantidadeMesesOut = 0d;
	
	@Column(name = "QTDE_MESES_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlQuantidadeMesesNov = 0d;
	
	@Column(name = "QTDE_MESES_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlQuantidadeMesesDez = 0d;
	
	
	/**
	 * VL_JUROS_ATRASO_REMUNERACAO has thirteen columns: the twelve months plus one suffixed 13.
	 * Each has its own getter and setter, grouped at the end of the class.
	 */
	@Column( name = "VL_JUROS_ATRASO_REMUNERACAO_JAN", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlJurosAtrasoRemunJan = 0d; 
	
	@Column( name = "VL_JUROS_ATRASO_REMUNERACAO_FEV", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlJurosAtrasoRemunFev = 0d; 
	
	@Column( name = "VL_JUROS_ATRASO_REMUNERACAO_MAR", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlJurosAtrasoRemunMar = 0d; 
	
	@Column( name = "VL_JUROS_ATRASO_REMUNERACAO_ABR", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlJurosAtrasoRemunAbr = 0d; 
	
	@Column( name = "VL_JUROS_ATRASO_REMUNERACAO_MAI", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlJurosAtrasoRemunMai = 0d; 
	
	@Column( name = "VL_JUROS_ATRASO_REMUNERACAO_JUN", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlJurosAtrasoRemunJun = 0d; 
	
	@Column( name = "VL_JUROS_ATRASO_REMUNERACAO_JUL", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlJurosAtrasoRemunJul = 0d; 
	
	@Column( name = "VL_JUROS_ATRASO_REMUNERACAO_AGO", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlJurosAtrasoRemunAgo = 0d; 
	
	@Column( name = "VL_JUROS_ATRASO_REMUNERACAO_SET", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlJurosAtrasoRemunSet = 0d; 
	
	@Column( name = "VL_JUROS_ATRASO_REMUNERACAO_OUT", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlJurosAtrasoRemunOut = 0d; 
	
	@Column( name = "VL_JUROS_ATRASO_REMUNERACAO_NOV", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlJurosAtrasoRemunNov = 0d; 
	
	@Column( name = "VL_JUROS_ATRASO_REMUNERACAO_DEZ", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlJurosAtrasoRemunDez = 0d; 
	
	/**
	 * Thirteenth slot of the juros family, declared after DEZ. Anything that walks the twelve
	 * month accessors does not reach it. Summing all thirteen columns needs
	 * getVlJurosAtrasoRemun13 added explicitly: for example, twelve months of 10.0 plus 5.0 here
	 * totals 125.0.
	 */
	@Column( name = "VL_JUROS_ATRASO_REMUNERACAO_13", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlJurosAtrasoRemun13 = 0d; 

	
	/**
	 * VL_DESCONTO_SIMPLIFICADO family, laid out like the juros family: twelve month columns
	 * followed by a 13 column, all starting at zero and declared not null.
	 */
	@Column( name = "VL_DESCONTO_SIMPLIFICADO_JAN", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlDescontoSimplifJan = 0d; 
	
	@Column( name = "VL_DESCONTO_SIMPLIFICADO_FEV", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlDescontoSimplifFev = 0d; 
	
	@Column( name = "VL_DESCONTO_SIMPLIFICADO_MAR", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlDescontoSimplifMar = 0d; 
	
	@Column( name = "VL_DESCONTO_SIMPLIFICADO_ABR", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlDescontoSimplifAbr = 0d; 
	
	@Column( name = "VL_DESCONTO_SIMPLIFICADO_MAI", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlDescontoSimplifMai = 0d; 
	
	@Column( name = "VL_DESCONTO_SIMPLIFICADO_JUN", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlDescontoSimplifJun = 0d; 
	
	@Column( name = "VL_DESCONTO_SIMPLIFICADO_JUL", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlDescontoSimplifJul = 0d; 
	
	@Column( name = "VL_DESCONTO_SIMPLIFICADO_AGO", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlDescontoSimplifAgo = 0d; 
	
	@Column( name = "VL_DESCONTO_SIMPLIFICADO_SET", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlDescontoSimplifSet = 0d; 
	
	@Column( name = "VL_DESCONTO_SIMPLIFICADO_OUT", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlDescontoSimplifOut = 0d; 
	
	@Column( name = "VL_DESCONTO_SIMPLIFICADO_NOV", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlDescontoSimplifNov = 0d; 
	
	@Column( name = "VL_DESCONTO_SIMPLIFICADO_DEZ", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlDescontoSimplifDez = 0d; 
	
	/**
	 * Thirteenth column of the VL_DESCONTO_SIMPLIFICADO family, and the last of the 122 value
	 * columns mapped here.
	 */
	@Column( name = "VL_DESCONTO_SIMPLIFICADO_13", precision = 15, scale = 0, nullable = false )
	@ColumnDefault("0")
	private Double vlDescontoSimplif13 = 0d; 
	

	/**
	 * Returns the generated key. It stays 0 on an instance that has not been persisted. Comparing
	 * against 0 to tell a new entity from a stored one works only while the sequence never
	 * produces 0.
	 */
	public int getRrpId() {
		return rrpId;
	}

	/**
	 * Hibernate fills the key itself on persist. Changing it on an entity already managed by a
	 * session makes the next flush fail, because Hibernate detects that the identifier of a
	 * managed instance was altered.
	 */
	public void setRrpId(int rrpId) {
		this.rrpId = rrpId;
	}

	/**
	 * Returns the linked process, possibly as an uninitialised lazy proxy. Reading its properties
	 * needs an open session unless it was already loaded, for example by a fetch join in the query
	 * that produced this entity.
	 */
	public RendimentosRecebidosAcumuladamenteProcesso getRraProcesso() {
		return rraProcesso;
	}

	/**
	 * Replaces the link whose id becomes RRA_ID on the next flush. The mapping declares that
	 * column not null, so a null process conflicts with the mapping when the row is written.
	 */
	public void setRraProcesso(RendimentosRecebidosAcumuladamenteProcesso rraProcesso) {
		this.rraProcesso = rraProcesso;
	}
		

	/**
	 * For each month, getVlRendimeX and getVlRendimentoX (further down) read the same field, and
	 * the two setter names write it. For example, setVlRendimeMar(100.0) followed by
	 * getVlRendimentoMar() returns 100.0.
	 */
	public Double getVlRendimeJan() {
		return vlRendimentoJan;
	}

	/**
	 * Writes the same field as setVlRendimentoJan. The new value reaches VL_RENDIME_JAN on the
	 * next flush through field access and dirty checking, not through this method.
	 */
	public void setVlRendimeJan(Double vlRendimeJan) {
		this.vlRendimentoJan = vlRendimeJan;
	}

	public Double getVlRendimeFev() {
		return vlRendimentoFev;
	}

	public void setVlRendimeFev(Double vlRendimeFev) {
		this.vlRendimentoFev = vlRendimeFev;
	}

	public Double getVlRendimeMar() {
		return vlRendimentoMar;
	}

	public void setVlRendimeMar(Double vlRendimeMar) {
		this.vlRendimentoMar = vlRendimeMar;
	}

	public Double getVlRendimeAbr() {
		return vlRendimentoAbr;
	}

	public void setVlRendimeAbr(Double vlRendimeAbr) {
		this.vlRendimentoAbr = vlRendimeAbr;
	}

	public Double getVlRendimeMai() {
		return vlRendimentoMai;
	}

	public void setVlRendimeMai(Double vlRendimeMai) {
		this.vlRendimentoMai = vlRendimeMai;
	}

	public Double getVlRendimeJun() {
		return vlRendimentoJun;
	}

	public void setVlRendimeJun(Double vlRendimeJun) {
		this.vlRendimentoJun = vlRendimeJun;
	}

	public Double getVlRendimeJul() {
		return vlRendimentoJul;
	}

	public void setVlRendimeJul(Double vlRendimeJul) {
		this.vlRendimentoJul = vlRendimeJul;
	}

	public Double getVlRendimeAgo() {
		return vlRendimentoAgo;
	}

	public void setVlRendimeAgo(Double vlRendimeAgo) {
		this.vlRendimentoAgo = vlRendimeAgo;
	}

	public Double getVlRendimeSet() {
		return vlRendimentoSet;
	}

	public void setVlRendimeSet(Double vlRendimeSet) {
		this.vlRendimentoSet = vlRendimeSet;
	}

	public Double getVlRendimeOut() {
		return vlRendimentoOut;
	}

	public void setVlRendimeOut(Double vlRendimeOut) {
		this.vlRendimentoOut = vlRendimeOut;
	}

	public Double getVlRendimeNov() {
		return vlRendimentoNov;
	}

	public void setVlRendimeNov(Double vlRendimeNov) {
		this.vlRendimentoNov = vlRendimeNov;
	}

	public Double getVlRendimeDez() {
		return vlRendimentoDez;
	}

	/**
	 * Closes the first accessor set for VL_RENDIME. The second set, starting at
	 * getVlRendimentoJan, mirrors these twelve pairs field for field, so a change to one month's
	 * behaviour has to be made in both sets.
	 */
	public void setVlRendimeDez(Double vlRendimeDez) {
		this.vlRendimentoDez = vlRendimeDez;
	}

	/**
	 * VL_DEDUCAO_PO accessors, one getter and setter per month in January-to-December order. Each
	 * setter stores exactly the reference it receives, null included.
	 */
	public Double getVlDeducaoPoJan() {
		return vlDeducaoPoJan;
	}

	public void setVlDeducaoPoJan(Double vlDeducaoPoJan) {
		this.vlDeducaoPoJan = vlDeducaoPoJan;
	}

	public Double getVlDeducaoPoFev() {
		return vlDeducaoPoFev;
	}

	public void setVlDeducaoPoFev(Double vlDeducaoPoFev) {
		this.vlDeducaoPoFev = vlDeducaoPoFev;
	}

	public Double getVlDeducaoPoMar() {
		return vlDeducaoPoMar;
	}

	public void setVlDeducaoPoMar(Double vlDeducaoPoMar) {
		this.vlDeducaoPoMar = vlDeducaoPoMar;
	}

	public Double getVlDeducaoPoAbr() {
		return vlDeducaoPoAbr;
	}

	public void setVlDeducaoPoAbr(Double vlDeducaoPoAbr) {
		this.vlDeducaoPoAbr = vlDeducaoPoAbr;
	}

	public Double getVlDeducaoPoMai() {
		return vlDeducaoPoMai;
	}

	public void setVlDeducaoPoMai(Double vlDeducaoPoMai) {
		this.vlDeducaoPoMai = vlDeducaoPoMai;
	}

	public Double getVlDeducaoPoJun() {
		return vlDeducaoPoJun;
	}

	public void setVlDeducaoPoJun(Double vlDeducaoPoJun) {
		this.vlDeducaoPoJun = vlDeducaoPoJun;
	}

	public Double getVlDeducaoPoJul() {
		return vlDeducaoPoJul;
	}

	public void setVlDeducaoPoJul(Double vlDeducaoPoJul) {
		this.vlDeducaoPoJul = vlDeducaoPoJul;
	}

	public Double getVlDeducaoPoAgo() {
		return vlDeducaoPoAgo;
	}

	public void setVlDeducaoPoAgo(Double vlDeducaoPoAgo) {
		this.vlDeducaoPoAgo = vlDeducaoPoAgo;
	}

	public Double getVlDeducaoPoSet() {
		return vlDeducaoPoSet;
	}

	public void setVlDeducaoPoSet(Double vlDeducaoPoSet) {
		this.vlDeducaoPoSet = vlDeducaoPoSet;
	}

	public Double getVlDeducaoPoOut() {
		return vlDeducaoPoOut;
	}

	public void setVlDeducaoPoOut(Double vlDeducaoPoOut) {
		this.vlDeducaoPoOut = vlDeducaoPoOut;
	}

	public Double getVlDeducaoPoNov() {
		return vlDeducaoPoNov;
	}

	public void setVlDeducaoPoNov(Double vlDeducaoPoNov) {
		this.vlDeducaoPoNov = vlDeducaoPoNov;
	}

	public Double getVlDeducaoPoDez() {
		return vlDeducaoPoDez;
	}

	public void setVlDeducaoPoDez(Double vlDeducaoPoDez) {
		this.vlDeducaoPoDez = vlDeducaoPoDez;
	}

	/**
	 * VL_DEDUCAO_PA getters only. The matching setters come after the ITabela methods and keep the
	 * same month order.
	 */
	public Double getVlDeducaoPaJan() {
		return vlDeducaoPaJan;
	}

	public Double getVlDeducaoPaFev() {
		return vlDeducaoPaFev;
	}

	public Double getVlDeducaoPaMar() {
		return vlDeducaoPaMar;
	}

	public Double getVlDeducaoPaAbr() {
		return vlDeducaoPaAbr;
	}

	public Double getVlDeducaoPaMai() {
		return vlDeducaoPaMai;
	}
	
	public Double getVlDeducaoPaJun() {
		return vlDeducaoPaJun;
	}

	public Double getVlDeducaoPaJul() {
		return vlDeducaoPaJul;
	}

	public Double getVlDeducaoPaAgo() {
		return vlDeducaoPaAgo;
	}

	public Double getVlDeducaoPaSet() {
		return vlDeducaoPaSet;
	}

	public Double getVlDeducaoPaOut() {
		return vlDeducaoPaOut;
	}

	public Double getVlDeducaoPaNov() {
		return vlDeducaoPaNov;
	}

	public Double getVlDeducaoPaDez() {
		return vlDeducaoPaDez;
	}

	/**
	 * VL_RETIDO accessors, with getter and setter for each month next to each other, unlike the
	 * split layout of the PA family.
	 */
	public Double getVlRetidoJan() {
		return vlRetidoJan;
	}

	public void setVlRetidoJan(Double vlRetidoJan) {
		this.vlRetidoJan = vlRetidoJan;
	}

	public Double getVlRetidoFev() {
		return vlRetidoFev;
	}

	public void setVlRetidoFev(Double vlRetidoFev) {
		this.vlRetidoFev = vlRetidoFev;
	}

	public Double getVlRetidoMar() {
		return vlRetidoMar;
	}

	public void setVlRetidoMar(Double vlRetidoMar) {
		this.vlRetidoMar = vlRetidoMar;
	}

	public Double getVlRetidoAbr() {
		return vlRetidoAbr;
	}

	public void setVlRetidoAbr(Double vlRetidoAbr) {
		this.vlRetidoAbr = vlRetidoAbr;
	}

	public Double getVlRetidoMai() {
		return vlRetidoMai;
	}

	public void setVlRetidoMai(Double vlRetidoMai) {
		this.vlRetidoMai = vlRetidoMai;
	}

	public Double getVlRetidoJun() {
		return vlRetidoJun;
	}

	public void setVlRetidoJun(Double vlRetidoJun) {
		this.vlRetidoJun = vlRetidoJun;
	}

	public Double getVlRetidoJul() {
		return vlRetidoJul;
	}

	public void setVlRetidoJul(Double vlRetidoJul) {
		this.vlRetidoJul = vlRetidoJul;
	}

	public Double getVlRetidoAgo() {
		return vlRetidoAgo;
	}

	public void setVlRetidoAgo(Double vlRetidoAgo) {
		this.vlRetidoAgo = vlRetidoAgo;
	}

	public Double getVlRetidoSet() {
		return vlRetidoSet;
	}

	public void setVlRetidoSet(Double vlRetidoSet) {
		this.vlRetidoSet = vlRetidoSet;
	}

	public Double getVlRetidoOut() {
		return vlRetidoOut;
	}

	public void setVlRetidoOut(Double vlRetidoOut) {
		this.vlRetidoOut = vlRetidoOut;
	}

	public Double getVlRetidoNov() {
		return vlRetidoNov;
	}

	public void setVlRetidoNov(Double vlRetidoNov) {
		this.vlRetidoNov = vlRetidoNov;
	}

	public Double getVlRetidoDez() {
		return vlRetidoDez;
	}

	public void setVlRetidoDez(Double vlRetidoDez) {
		this.vlRetidoDez = vlRetidoDez;
	}

	/**
	 * VL_MOLESTIA accessors in the same month order as their fields. Each pair is independent, so
	 * setting one month leaves the other eleven untouched.
	 */
	public Double getVlMolestiaJan() {
		return vlMolestiaJan;
	}

	public void setVlMolestiaJan(Double vlMolestiaJan) {
		this.vlMolestiaJan = vlMolestiaJan;
	}

	public Double getVlMolestiaFev() {
		return vlMolestiaFev;
	}

	public void setVlMolestiaFev(Double vlMolestiaFev) {
		this.vlMolestiaFev = vlMolestiaFev;
	}

	public Double getVlMolestiaMar() {
		return vlMolestiaMar;
	}

	public void setVlMolestiaMar(Double vlMolestiaMar) {
		this.vlMolestiaMar = vlMolestiaMar;
	}

	public Double getVlMolestiaAbr() {
		return vlMolestiaAbr;
	}

	public void setVlMolestiaAbr(Double vlMolestiaAbr) {
		this.vlMolestiaAbr = vlMolestiaAbr;
	}

	public Double getVlMolestiaMai() {
		return vlMolestiaMai;
	}

	public void setVlMolestiaMai(Double vlMolestiaMai) {
		this.vlMolestiaMai = vlMolestiaMai;
	}

	public Double getVlMolestiaJun() {
		return vlMolestiaJun;
	}

	public void setVlMolestiaJun(Double vlMolestiaJun) {
		this.vlMolestiaJun = vlMolestiaJun;
	}

	public Double getVlMolestiaJul() {
		return vlMolestiaJul;
	}

	public void setVlMolestiaJul(Double vlMolestiaJul) {
		this.vlMolestiaJul = vlMolestiaJul;
	}

	public Double getVlMolestiaAgo() {
		return vlMolestiaAgo;
	}

	public void setVlMolestiaAgo(Double vlMolestiaAgo) {
		this.vlMolestiaAgo = vlMolestiaAgo;
	}

	public Double getVlMolestiaSet() {
		return vlMolestiaSet;
	}

	public void setVlMolestiaSet(Double vlMolestiaSet) {
		this.vlMolestiaSet = vlMolestiaSet;
	}

	public Double getVlMolestiaOut() {
		return vlMolestiaOut;
	}

	public void setVlMolestiaOut(Double vlMolestiaOut) {
		this.vlMolestiaOut = vlMolestiaOut;
	}

	public Double getVlMolestiaNov() {
		return vlMolestiaNov;
	}

	public void setVlMolestiaNov(Double vlMolestiaNov) {
		this.vlMolestiaNov = vlMolestiaNov;
	}

	public Double getVlMolestiaDez() {
		return vlMolestiaDez;
	}

	public void setVlMolestiaDez(Double vlMolestiaDez) {
		this.vlMolestiaDez = vlMolestiaDez;
	}

	/**
	 * VL_RIP65 accessors. A yearly figure for this family comes only from adding the twelve
	 * getters: twelve months of 100.0 give 1200.0.
	 */
	public Double getVlRip65Jan() {
		return vlRip65Jan;
	}

	public void setVlRip65Jan(Double vlRip65Jan) {
		this.vlRip65Jan = vlRip65Jan;
	}


	public Double getVlRip65Fev() {
		return vlRip65Fev;
	}

	public void setVlRip65Fev(Double vlRip65Fev) {
		this.vlRip65Fev = vlRip65Fev;
	}

	public Double getVlRip65Mar() {
		return vlRip65Mar;
	}

	public void setVlRip65Mar(Double vlRip65Mar) {
		this.vlRip65Mar = vlRip65Mar;
	}

	public Double getVlRip65Abr() {
		return vlRip65Abr;
	}

	public void setVlRip65Abr(Double vlRip65Abr) {
		this.vlRip65Abr = vlRip65Abr;
	}

	public Double getVlRip65Mai() {
		return vlRip65Mai;
	}

	public void setVlRip65Mai(Double vlRip65Mai) {
		this.vlRip65Mai = vlRip65Mai;
	}

	public Double getVlRip65Jun() {
		return vlRip65Jun;
	}

	public void setVlRip65Jun(Double vlRip65Jun) {
		this.vlRip65Jun = vlRip65Jun;
	}

	public Double getVlRip65Jul() {
		return vlRip65Jul;
	}

	public void setVlRip65Jul(Double vlRip65Jul) {
		this.vlRip65Jul = vlRip65Jul;
	}

	public Double getVlRip65Ago() {
		return vlRip65Ago;
	}

	public void setVlRip65Ago(Double vlRip65Ago) {
		this.vlRip65Ago = vlRip65Ago;
	}

	public Double getVlRip65Set() {
		return vlRip65Set;
	}

	public void setVlRip65Set(Double vlRip65Set) {
		this.vlRip65Set = vlRip65Set;
	}

	public Double getVlRip65Out() {
		return vlRip65Out;
	}

	public void setVlRip65Out(Double vlRip65Out) {
		this.vlRip65Out = vlRip65Out;
	}

	public Double getVlRip65Nov() {
		return vlRip65Nov;
	}

	public void setVlRip65Nov(Double vlRip65Nov) {
		this.vlRip65Nov = vlRip65Nov;
	}

	public Double getVlRip65Dez() {
		return vlRip65Dez;
	}

	public void setVlRip65Dez(Double vlRip65Dez) {
		this.vlRip65Dez = vlRip65Dez;
	}

	/**
	 * VL_CUSTAS accessors, paired per month. Each setter changes only the in-memory field. On a
	 * managed entity, the column is updated when the session flushes and dirty checking notices
	 * the change.
	 */
	public Double getVlCustasJan() {
		return vlCustasJan;
	}

	public void setVlCustasJan(Double vlCustasJan) {
		this.vlCustasJan = vlCustasJan;
	}

	public Double getVlCustasFev() {
		return vlCustasFev;
	}

	public void setVlCustasFev(Double vlCustasFev) {
		this.vlCustasFev = vlCustasFev;
	}

	public Double getVlCustasMar() {
		return vlCustasMar;
	}

	public void setVlCustasMar(Double vlCustasMar) {
		this.vlCustasMar = vlCustasMar;
	}

	public Double getVlCustasAbr() {
		return vlCustasAbr;
	}

	public void setVlCustasAbr(Double vlCustasAbr) {
		this.vlCustasAbr = vlCustasAbr;
	}

	public Double getVlCustasMai() {
		return vlCustasMai;
	}

	public void setVlCustasMai(Double vlCustasMai) {
		this.vlCustasMai = vlCustasMai;
	}

	public Double getVlCustasJun() {
		return vlCustasJun;
	}

	public void setVlCustasJun(Double vlCustasJun) {
		this.vlCustasJun = vlCustasJun;
	}

	public Double getVlCustasJul() {
		return vlCustasJul;
	}

	public void setVlCustasJul(Double vlCustasJul) {
		this.vlCustasJul = vlCustasJul;
	}

	public Double getVlCustasAgo() {
		return vlCustasAgo;
	}

	public void setVlCustasAgo(Double vlCustasAgo) {
		this.vlCustasAgo = vlCustasAgo;
	}

	public Double getVlCustasSet() {
		return vlCustasSet;
	}

	public void setVlCustasSet(Double vlCustasSet) {
		this.vlCustasSet = vlCustasSet;
	}

	public Double getVlCustasOut() {
		return vlCustasOut;
	}

	public void setVlCustasOut(Double vlCustasOut) {
		this.vlCustasOut = vlCustasOut;
	}

	public Double getVlCustasNov() {
		return vlCustasNov;
	}

	public void setVlCustasNov(Double vlCustasNov) {
		this.vlCustasNov = vlCustasNov;
	}

	public Double getVlCustasDez() {
		return vlCustasDez;
	}

	public void setVlCustasDez(Double vlCustasDez) {
		this.vlCustasDez = vlCustasDez;
	}
	
	/**
	 * QTDE_MESES accessors use Double like the money values, so a quantity of 3 is stored and
	 * returned as 3.0. Comparisons against whole numbers should allow for that type.
	 */
	public Double getVlQuantidadeMesesJan() {
		return vlQuantidadeMesesJan;
	}

	public void setVlQuantidadeMesesJan(Double vlQuantidadeMesesJan) {
		this.vlQuantidadeMesesJan = vlQuantidadeMesesJan;
	}

	public Double getVlQuantidadeMesesFev() {
		return vlQuantidadeMesesFev;
	}

	public void setVlQuantidadeMesesFev(Double vlQuantidadeMesesFev) {
		this.vlQuantidadeMesesFev = vlQuantidadeMesesFev;
	}

	public Double getVlQuantidadeMesesMar() {
		return vlQuantidadeMesesMar;
	}

	public void setVlQuantidadeMesesMar(Double vlQuantidadeMesesMar) {
		this.vlQuantidadeMesesMar = vlQuantidadeMesesMar;
	}

	public Double getVlQuantidadeMesesAbr() {
		return vlQuantidadeMesesAbr;
	}

	public void setVlQuantidadeMesesAbr(Double vlQuantidadeMesesAbr) {
		this.vlQuantidadeMesesAbr = vlQuantidadeMesesAbr;
	}

	public Double getVlQuantidadeMesesMai() {
		return vlQuantidadeMesesMai;
	}

	public void setVlQuantidadeMesesMai(Double vlQuantidadeMesesMai) {
		this.vlQuantidadeMesesMai = vlQuantidadeMesesMai;
	}

	public Double getVlQuantidadeMesesJun() {
		return vlQuantidadeMesesJun;
	}

	public void setVlQuantidadeMesesJun(Double vlQuantidadeMesesJun) {
		this.vlQuantidadeMesesJun = vlQuantidadeMesesJun;
	}

	public Double getVlQuantidadeMesesJul() {
		return vlQuantidadeMesesJul;
	}

	public void setVlQuantidadeMesesJul(Double vlQuantidadeMesesJul) {
		this.vlQuantidadeMesesJul = vlQuantidadeMesesJul;
	}

	public Double getVlQuantidadeMesesAgo() {
		return vlQuantidadeMesesAgo;
	}

	public void setVlQuantidadeMesesAgo(Double vlQuantidadeMesesAgo) {
		this.vlQuantidadeMesesAgo = vlQuantidadeMesesAgo;
	}

	public Double getVlQuantidadeMesesSet() {
		return vlQuantidadeMesesSet;
	}

	public void setVlQuantidadeMesesSet(Double vlQuantidadeMesesSet) {
		this.vlQuantidadeMesesSet = vlQuantidadeMesesSet;
	}

	public Double getVlQuantidadeMesesOut() {
		return vlQuantidadeMesesOut;
	}

	public void setVlQuantidadeMesesOut(Double vlQuantidadeMesesOut) {
		this.vlQuantidadeMesesOut = vlQuantidadeMesesOut;
	}

	public Double getVlQuantidadeMesesNov() {
		return vlQuantidadeMesesNov;
	}

	public void setVlQuantidadeMesesNov(Double vlQuantidadeMesesNov) {
		this.vlQuantidadeMesesNov = vlQuantidadeMesesNov;
	}

	public Double getVlQuantidadeMesesDez() {
		return vlQuantidadeMesesDez;
	}

	public void setVlQuantidadeMesesDez(Double vlQuantidadeMesesDez) {
		this.vlQuantidadeMesesDez = vlQuantidadeMesesDez;
	}

	@Override
	public void setBeneficiario(IBeneficiario beneficiario) {
		
	}

	@Override
	public IBeneficiario getBeneficiario() {
		return null;
	}

	/**
	 * Setters for the VL_DEDUCAO_PA fields whose getters appear earlier. Each one replaces a
	 * single month's value and leaves the other months as they were.
	 */
	public void setVlDeducaoPaJan(Double vlDeducaoPaJan) {
		this.vlDeducaoPaJan = vlDeducaoPaJan;
	}

	public void setVlDeducaoPaFev(Double vlDeducaoPaFev) {
		this.vlDeducaoPaFev = vlDeducaoPaFev;
	}

	public void setVlDeducaoPaMar(Double vlDeducaoPaMar) {
		this.vlDeducaoPaMar = vlDeducaoPaMar;
	}

	public void setVlDeducaoPaAbr(Double vlDeducaoPaAbr) {
		this.vlDeducaoPaAbr = vlDeducaoPaAbr;
	}

	public void setVlDeducaoPaMai(Double vlDeducaoPaMai) {
		this.vlDeducaoPaMai = vlDeducaoPaMai;
	}

	public void setVlDeducaoPaJun(Double vlDeducaoPaJun) {
		this.vlDeducaoPaJun = vlDeducaoPaJun;
	}

	public void setVlDeducaoPaJul(Double vlDeducaoPaJul) {
		this.vlDeducaoPaJul = vlDeducaoPaJul;
	}

	public void setVlDeducaoPaAgo(Double vlDeducaoPaAgo) {
		this.vlDeducaoPaAgo = vlDeducaoPaAgo;
	}

	public void setVlDeducaoPaSet(Double vlDeducaoPaSet) {
		this.vlDeducaoPaSet = vlDeducaoPaSet;
	}

	public void setVlDeducaoPaOut(Double vlDeducaoPaOut) {
		this.vlDeducaoPaOut = vlDeducaoPaOut;
	}

	public void setVlDeducaoPaNov(Double vlDeducaoPaNov) {
		this.vlDeducaoPaNov = vlDeducaoPaNov;
	}

	public void setVlDeducaoPaDez(Double vlDeducaoPaDez) {
		this.vlDeducaoPaDez = vlDeducaoPaDez;
	}

	/**
	 * Second accessor set for the VL_RENDIME fields. It shares the same twelve fields with the
	 * getVlRendime/setVlRendime set, so a value written through either name is what both getters
	 * return.
	 */
	public Double getVlRendimentoJan() {
		return vlRendimentoJan;
	}

	public void setVlRendimentoJan(Double vlRendimentoJan) {
		this.vlRendimentoJan = vlRendimentoJan;
	}

	public Double getVlRendimentoFev() {
		return vlRendimentoFev;
	}

	public void setVlRendimentoFev(Double vlRendimentoFev) {
		this.vlRendimentoFev = vlRendimentoFev;
	}

	public Double getVlRendimentoMar() {
		return vlRendimentoMar;
	}

	public void setVlRendimentoMar(Double vlRendimentoMar) {
		this.vlRendimentoMar = vlRendimentoMar;
	}

	public Double getVlRendimentoAbr() {
		return vlRendimentoAbr;
	}

	public void setVlRendimentoAbr(Double vlRendimentoAbr) {
		this.vlRendimentoAbr = vlRendimentoAbr;
	}
	
	public Double getVlRendimentoMai() {
		return vlRendimentoMai;
	}

	public void setVlRendimentoMai(Double vlRendimentoMai) {
		this.vlRendimentoMai = vlRendimentoMai;
	}

	public Double getVlRendimentoJun() {
		return vlRendimentoJun;
	}

	public void setVlRendimentoJun(Double vlRendimentoJun) {
		this.vlRendimentoJun = vlRendimentoJun;
	}

	public Double getVlRendimentoJul() {
		return vlRendimentoJul;
	}

	public void setVlRendimentoJul(Double vlRendimentoJul) {
		this.vlRendimentoJul = vlRendimentoJul;
	}

	public Double getVlRendimentoAgo() {
		return vlRendimentoAgo;
	}

	public void setVlRendimentoAgo(Double vlRendimentoAgo) {
		this.vlRendimentoAgo = vlRendimentoAgo;
	}

	public Double getVlRendimentoSet() {
		return vlRendimentoSet;
	}

	public void setVlRendimentoSet(Double vlRendimentoSet) {
		this.vlRendimentoSet = vlRendimentoSet;
	}

	public Double getVlRendimentoOut() {
		return vlRendimentoOut;
	}

	public void setVlRendimentoOut(Double vlRendimentoOut) {
		this.vlRendimentoOut = vlRendimentoOut;
	}

	public Double getVlRendimentoNov() {
		return vlRendimentoNov;
	}

	public void setVlRendimentoNov(Double vlRendimentoNov) {
		this.vlRendimentoNov = vlRendimentoNov;
	}

	public Double getVlRendimentoDez() {
		return vlRendimentoDez;
	}

	/**
	 * Last of the second VL_RENDIME set. It writes the same field as setVlRendimeDez, so whichever
	 * of the two is called last decides the stored December value.
	 */
	public void setVlRendimentoDez(Double vlRendimentoDez) {
		this.vlRendimentoDez = vlRendimentoDez;
	}

	/**
	 * VL_JUROS_ATRASO_REMUNERACAO accessors: twelve monthly pairs in January-to-December order,
	 * followed by the pair for the 13 column.
	 */
	public Double getVlJurosAtrasoRemunJan() {
		return vlJurosAtrasoRemunJan;
	}

	public void setVlJurosAtrasoRemunJan(Double vlJurosAtrasoRemunJan) {
		this.vlJurosAtrasoRemunJan = vlJurosAtrasoRemunJan;
	}

	public Double getVlJurosAtrasoRemunFev() {
		return vlJurosAtrasoRemunFev;
	}

	public void setVlJurosAtrasoRemunFev(Double vlJurosAtrasoRemunFev) {
		this.vlJurosAtrasoRemunFev = vlJurosAtrasoRemunFev;
	}

	public Double getVlJurosAtrasoRemunMar() {
		return vlJurosAtrasoRemunMar;
	}

	public void setVlJurosAtrasoRemunMar(Double vlJurosAtrasoRemunMar) {
		this.vlJurosAtrasoRemunMar = vlJurosAtrasoRemunMar;
	}

	public Double getVlJurosAtrasoRemunAbr() {
		return vlJurosAtrasoRemunAbr;
	}

	public void setVlJurosAtrasoRemunAbr(Double vlJurosAtrasoRemunAbr) {
		this.vlJurosAtrasoRemunAbr = vlJurosAtrasoRemunAbr;
	}

	public Double getVlJurosAtrasoRemunMai() {
		return vlJurosAtrasoRemunMai;
	}

	public void setVlJurosAtrasoRemunMai(Double vlJurosAtrasoRemunMai) {
		this.vlJurosAtrasoRemunMai = vlJurosAtrasoRemunMai;
	}

	public Double getVlJurosAtrasoRemunJun() {
		return vlJurosAtrasoRemunJun;
	}

	public void setVlJurosAtrasoRemunJun(Double vlJurosAtrasoRemunJun) {
		this.vlJurosAtrasoRemunJun = vlJurosAtrasoRemunJun;
	}

	public Double getVlJurosAtrasoRemunJul() {
		return vlJurosAtrasoRemunJul;
	}

	public void setVlJurosAtrasoRemunJul(Double vlJurosAtrasoRemunJul) {
		this.vlJurosAtrasoRemunJul = vlJurosAtrasoRemunJul;
	}

	public Double getVlJurosAtrasoRemunAgo() {
		return vlJurosAtrasoRemunAgo;
	}

	public void setVlJurosAtrasoRemunAgo(Double vlJurosAtrasoRemunAgo) {
		this.vlJurosAtrasoRemunAgo = vlJurosAtrasoRemunAgo;
	}

	public Double getVlJurosAtrasoRemunSet() {
		return vlJurosAtrasoRemunSet;
	}

	public void setVlJurosAtrasoRemunSet(Double vlJurosAtrasoRemunSet) {
		this.vlJurosAtrasoRemunSet = vlJurosAtrasoRemunSet;
	}

	public Double getVlJurosAtrasoRemunOut() {
		return vlJurosAtrasoRemunOut;
	}

	public void setVlJurosAtrasoRemunOut(Double vlJurosAtrasoRemunOut) {
		this.vlJurosAtrasoRemunOut = vlJurosAtrasoRemunOut;
	}

	public Double getVlJurosAtrasoRemunNov() {
		return vlJurosAtrasoRemunNov;
	}

	public void setVlJurosAtrasoRemunNov(Double vlJurosAtrasoRemunNov) {
		this.vlJurosAtrasoRemunNov = vlJurosAtrasoRemunNov;
	}

	public Double getVlJurosAtrasoRemunDez() {
		return vlJurosAtrasoRemunDez;
	}

	public void setVlJurosAtrasoRemunDez(Double vlJurosAtrasoRemunDez) {
		this.vlJurosAtrasoRemunDez = vlJurosAtrasoRemunDez;
	}

	/**
	 * Returns the 13 column value, which starts at 0.0 on a new instance like the monthly ones.
	 */
	public Double getVlJurosAtrasoRemun13() {
		return vlJurosAtrasoRemun13;
	}

	/**
	 * Last accessor of the class. It writes the thirteenth juros column, which lies outside the
	 * January-to-December sequence the other accessors follow.
	 */
	public void setVlJurosAtrasoRemun13(Double vlJurosAtrasoRemun13) {
		this.vlJurosAtrasoRemun13 = vlJurosAtrasoRemun13;
	}
}
