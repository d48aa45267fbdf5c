/*
 * Maps one row of the RRD_VALOR table to a JPA entity that holds monthly Double values in ten
 * column groups. Each row is linked to one RendimentosRecebidosAcumuladamenteDeclarante row
 * through RRA_ID, and the entity owns a list of PaDependentes children. Hibernate reads and writes
 * the private fields directly, because the identifier annotation sits on a field, so the getters
 * and setters serve only application code and never decide which column a value goes to. Several
 * accessor pairs, such as getVlRendimeJan and getVlRendimentoJan, target the same field, so a
 * value set through one name is seen through the other. Every value column is not null and starts
 * at 0.0, so a fresh instance can be saved without any setter calls, but a null passed to a setter
 * is refused at flush.
 */
package serpro.dirf.pgd.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.BatchSize;
import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.ColumnDefault;
import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;

/**
 * The persistent class for the RRD_VALOR database table.
 * 
 */
@Entity
@Table(name = "RRD_VALOR")
public class RrdValor implements Serializable, ITabela, IPaDependentes {
	/**
	 * Fixing the value keeps instances serialized by one build readable by another build with the
	 * same number. Without it, Java derives the identifier from the class shape, and any change to
	 * fields or methods would make earlier serialized objects fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 5832632778604831815L;
	
	@Id
	@SequenceGenerator(name = "SEQRrdValor", sequenceName = "GEN_RRD_VALOR_ID", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQRrdValor")
	@Column(name="RRD_ID", unique=true, nullable=false)
	private int rrdId;
	
	@OneToOne(fetch = FetchType.LAZY, optional = true)
	@JoinColumn(name="RRA_ID", nullable = false)
	@OnDelete(action=OnDeleteAction.CASCADE)
	private RendimentosRecebidosAcumuladamenteDeclarante rraDeclarante;
	
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "rrdValor")
	@Cascade({ CascadeType.ALL })
	@BatchSize(size = 250)
	private List<PaDependentes> paDependentes = new ArrayList<PaDependentes>();
	
	@Column(name = "VL_RENDIME_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRendimentoJan = 0.0d;
	
	@Column(name = "VL_RENDIME_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRendimentoFev = 0.0d;
	
	@Column(name = "VL_RENDIME_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRendimentoMar = 0.0d;
	
	@Column(name = "VL_RENDIME_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRendimentoAbr = 0.0d;
	
	@Column(name = "VL_RENDIME_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRendimentoMai = 0.0d;
	
	@Column(name = "VL_RENDIME_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRendimentoJun = 0.0d;
	
	@Column(name = "VL_RENDIME_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRendimentoJul = 0.0d;
	
	@Column(name = "VL_RENDIME_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRendimentoAgo = 0.0d;
	
	@Column(name = "VL_RENDIME_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRendimentoSet = 0.0d;
	
	@Column(name = "VL_RENDIME_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRendimentoOut = 0.0d;
	
	@Column(name = "VL_RENDIME_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRendimentoNov = 0.0d;
	
	@Column(name = "VL_RENDIME_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRendimentoDez = 0.0d;
	
	/**
	 * Twelve VL_DEDUCAO_PO_* fields with the same zero-initialized, not-null mapping. Each month
	 * has one getter and one setter placed next to each other further down.
	 */
	@Column(name = "VL_DEDUCAO_PO_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPoJan = 0.0d;
	
	@Column(name = "VL_DEDUCAO_PO_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPoFev = 0.0d;
	
	@Column(name = "VL_DEDUCAO_PO_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPoMar = 0.0d;
	
	@Column(name = "VL_DEDUCAO_PO_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPoAbr = 0.0d;
	
	@Column(name = "VL_DEDUCAO_PO_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPoMai = 0.0d;
	
	@Column(name = "VL_DEDUCAO_PO_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPoJun = 0.0d;
	
	@Column(name = "VL_DEDUCAO_PO_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPoJul = 0.0d;
	
	@Column(name = "VL_DEDUCAO_PO_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPoAgo = 0.0d;
	
	@Column(name = "VL_DEDUCAO_PO_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPoSet = 0.0d;
	
	@Column(name = "VL_DEDUCAO_PO_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPoOut = 0.0d;
	
	@Column(name = "VL_DEDUCAO_PO_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPoNov = 0.0d;
	
	@Column(name = "VL_DEDUCAO_PO_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPoDez = 0.0d;
	
	/**
	 * Twelve VL_DEDUCAO_PA_* fields. Unlike the other groups, their getters sit together and their
	 * setters appear later in the class, after the beneficiary methods, so a change to this group
	 * touches both places.
	 */
	@Column(name = "VL_DEDUCAO_PA_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPaJan = 0.0d;
	
	@Column(name = "VL_DEDUCAO_PA_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPaFev = 0.0d;
	
	@Column(name = "VL_DEDUCAO_PA_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPaMar = 0.0d;
	
	@Column(name = "VL_DEDUCAO_PA_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPaAbr = 0.0d;
	
	@Column(name = "VL_DEDUCAO_PA_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPaMai = 0.0d;
	
	@Column(name = "VL_DEDUCAO_PA_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPaJun = 0.0d;
	
	@Column(name = "VL_DEDUCAO_PA_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPaJul = 0.0d;
	
	@Column(name = "VL_DEDUCAO_PA_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPaAgo = 0.0d;
	
	@Column(name = "VL_DEDUCAO_PA_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPaSet = 0.0d;
	
	@Column(name = "VL_DEDUCAO_PA_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPaOut = 0.0d;
	
	@Column(name = "VL_DEDUCAO_PA_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPaNov = 0.0d;
	
	@Column(name = "VL_DEDUCAO_PA_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDeducaoPaDez = 0.0d;
	
	/**
	 * Twelve VL_RETIDO_* fields, stored as not-null Doubles that start at 0.0 on a new instance.
	 */
	@Column(name = "VL_RETIDO_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRetidoJan = 0.0d;
	
	@Column(name = "VL_RETIDO_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRetidoFev = 0.0d;
	
	@Column(name = "VL_RETIDO_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRetidoMar = 0.0d;
	
	@Column(name = "VL_RETIDO_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRetidoAbr = 0.0d;
	
	@Column(name = "VL_RETIDO_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRetidoMai = 0.0d;
	
	@Column(name = "VL_RETIDO_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRetidoJun = 0.0d;
	
	@Column(name = "VL_RETIDO_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRetidoJul = 0.0d;
	
	@Column(name = "VL_RETIDO_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRetidoAgo = 0.0d;
	
	@Column(name = "VL_RETIDO_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRetidoSet = 0.0d;
	
	@Column(name = "VL_RETIDO_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRetidoOut = 0.0d;
	
	@Column(name = "VL_RETIDO_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRetidoNov = 0.0d;
	
	@Column(name = "VL_RETIDO_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRetidoDez = 0.0d;
	
	/**
	 * Twelve VL_MOLESTIA_* fields with the same mapping rules as the groups above.
	 */
	@Column(name = "VL_MOLESTIA_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlMolestiaJan = 0.0d;
	
	@Column(name = "VL_MOLESTIA_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlMolestiaFev = 0.0d;
	
	@Column(name = "VL_MOLESTIA_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlMolestiaMar = 0.0d;
	
	@Column(name = "VL_MOLESTIA_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlMolestiaAbr = 0.0d;
	
	@Column(name = "VL_MOLESTIA_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlMolestiaMai = 0.0d;
	
	@Column(name = "VL_MOLESTIA_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlMolestiaJun = 0.0d;
	
	@Column(name = "VL_MOLESTIA_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlMolestiaJul = 0.0d;
	
	@Column(name = "VL_MOLESTIA_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlMolestiaAgo = 0.0d;
	
	@Column(name = "VL_MOLESTIA_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlMolestiaSet = 0.0d;
	
	@Column(name = "VL_MOLESTIA_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlMolestiaOut = 0.0d;
	
	@Column(name = "VL_MOLESTIA_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlMolestiaNov = 0.0d;
	
	@Column(name = "VL_MOLESTIA_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlMolestiaDez = 0.0d;
	
	/**
	 * Twelve VL_RIP65_* fields; the digits are part of both the field name and the column name.
	 */
	@Column(name = "VL_RIP65_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRip65Jan = 0.0d;
	
	@Column(name = "VL_RIP65_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRip65Fev = 0.0d;
	
	@Column(name = "VL_RIP65_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRip65Mar = 0.0d;
	
	@Column(name = "VL_RIP65_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRip65Abr = 0.0d;
	
	@Column(name = "VL_RIP65_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRip65Mai = 0.0d;
	
	@Column(name = "VL_RIP65_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRip65Jun = 0.0d;
	
	@Column(name = "VL_RIP65_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRip65Jul = 0.0d;
	
	@Column(name = "VL_RIP65_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRip65Ago = 0.0d;
	
	@Column(name = "VL_RIP65_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRip65Set = 0.0d;
	
	@Column(name = "VL_RIP65_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRip65Out = 0.0d;
	
	@Column(name = "VL_RIP65_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRip65Nov = 0.0d;
	
	@Column(name = "VL_RIP65_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlRip65Dez = 0.0d;
	
	/**
	 * Twelve VL_CUSTAS_* fields, each mapped to its own not-null column with a default of 0.
	 */
	@Column(name = "VL_CUSTAS_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlCustasJan = 0.0d;
	
	@Column(name = "VL_CUSTAS_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlCustasFev = 0.0d;
	
	@Column(name = "VL_CUSTAS_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlCustasMar = 0.0d;
	
	@Column(name = "VL_CUSTAS_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlCustasAbr = 0.0d;
	
	@Column(name = "VL_CUSTAS_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlCustasMai = 0.0d;
	
	@Column(name = "VL_CUSTAS_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlCustasJun = 0.0d;
	
	@Column(name = "VL_CUSTAS_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlCustasJul = 0.0d;
	
	@Column(name = "VL_CUSTAS_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlCustasAgo = 0.0d;
	
	@Column(name = "VL_CUSTAS_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlCustasSet = 0.0d;
	
	@Column(name = "VL_CUSTAS_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlCustasOut = 0.0d;
	
	@Column(name = "VL_CUSTAS_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlCustasNov = 0.0d;
	
	@Column(name = "VL_CUSTAS_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlCustasDez = 0.0d;
	
	/**
	 * The columns are named QTDE_MESES_*, while the fields carry the vl prefix of the value
	 * groups. JPQL queries must therefore use field names such as vlQuantidadeMesesJan, and native
	 * SQL must use names such as QTDE_MESES_JAN. The fields are still Doubles, so a count of 3 is
	 * held as 3.0.
	 */
	@Column(name = "QTDE_MESES_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlQuantidadeMesesJan = 0.0d;
	
	@Column(name = "QTDE_MESES_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlQuantidadeMesesFev = 0.0d;
	
	@Column(name = "QTDE_MESES_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlQuantidadeMesesMar = 0.0d;
	
	@Column(name = "QTDE_MESES_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlQuantidadeMesesAbr = 0.0d;
	
	@Column(name = "QTDE_MESES_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlQuantidadeMesesMai = 0.0d;
	
	@Column(name = "QTDE_MESES_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlQuantidadeMesesJun = 0.0d;
	
	@Column(name = "QTDE_MESES_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlQuantidadeMesesJul = 0.0d;
	
	@Column(name = "QTDE_MESES_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlQuantidadeMesesAgo = 0.0d;
	
	@Column(name = "QTDE_MESES_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlQuantidadeMesesSet = 0.0d;
	
	@Column(name = "QTDE_MESES_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlQuantidadeMesesOut = 0.0d;
	
	@Column(name = "QTDE_MESES_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlQuantidadeMesesNov = 0.0d;
	
	@Column(name = "QTDE_MESES_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlQuantidadeMesesDez = 0.0d;
	
	/**
	 * Thirteen VL_JUROS_ATRASO_REMUNERACAO_* fields: the twelve month suffixes plus one with
	 * suffix 13. The field names shorten the column name, so renaming a field leaves the column
	 * unchanged as long as the name attribute stays.
	 */
	@Column(name = "VL_JUROS_ATRASO_REMUNERACAO_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlJurosAtrasoRemunJan = 0.0d;
	
	@Column(name = "VL_JUROS_ATRASO_REMUNERACAO_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlJurosAtrasoRemunFev = 0.0d;
	
	@Column(name = "VL_JUROS_ATRASO_REMUNERACAO_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlJurosAtrasoRemunMar = 0.0d;
	
	@Column(name = "VL_JUROS_ATRASO_REMUNERACAO_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlJurosAtrasoRemunAbr = 0.0d;
	
	@Column(name = "VL_JUROS_ATRASO_REMUNERACAO_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlJurosAtrasoRemunMai = 0.0d;
	
	@Column(name = "VL_JUROS_ATRASO_REMUNERACAO_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlJurosAtrasoRemunJun = 0.0d;
	
	@Column(name = "VL_JUROS_ATRASO_REMUNERACAO_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlJurosAtrasoRemunJul = 0.0d;
	
	@Column(name = "VL_JUROS_ATRASO_REMUNERACAO_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlJurosAtrasoRemunAgo = 0.0d;
	
	@Column(name = "VL_JUROS_ATRASO_REMUNERACAO_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlJurosAtrasoRemunSet = 0.0d;
	
	@Column(name = "VL_JUROS_ATRASO_REMUNERACAO_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlJurosAtrasoRemunOut = 0.0d;
	
	@Column(name = "VL_JUROS_ATRASO_REMUNERACAO_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlJurosAtrasoRemunNov = 0.0d;
	
	@Column(name = "VL_JUROS_ATRASO_REMUNERACAO_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlJurosAtrasoRemunDez = 0.0d;
	
	/**
	 * This entry has suffix 13 instead of a month suffix but is mapped exactly like the monthly
	 * ones, including the 0.0 start value.
	 */
	@Column(name = "VL_JUROS_ATRASO_REMUNERACAO_13", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlJurosAtrasoRemun13 = 0.0d;
	
	/**
	 * Thirteen VL_DESCONTO_SIMPLIFICADO_* fields: twelve monthly plus suffix 13. Because of field
	 * access, Hibernate copies these values between the row and the fields directly, without going
	 * through any method.
	 */
	@Column(name = "VL_DESCONTO_SIMPLIFICADO_JAN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDescontoSimplifJan = 0.0d;
	
	@Column(name = "VL_DESCONTO_SIMPLIFICADO_FEV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDescontoSimplifFev = 0.0d;
	
	@Column(name = "VL_DESCONTO_SIMPLIFICADO_MAR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDescontoSimplifMar = 0.0d;
	
	@Column(name = "VL_DESCONTO_SIMPLIFICADO_ABR", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDescontoSimplifAbr = 0.0d;
	
	@Column(name = "VL_DESCONTO_SIMPLIFICADO_MAI", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDescontoSimplifMai = 0.0d;
	
	@Column(name = "VL_DESCONTO_SIMPLIFICADO_JUN", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDescontoSimplifJun = 0.0d;
	
	@Column(name = "VL_DESCONTO_SIMPLIFICADO_JUL", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDescontoSimplifJul = 0.0d;
	
	@Column(name = "VL_DESCONTO_SIMPLIFICADO_AGO", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDescontoSimplifAgo = 0.0d;
	
	@Column(name = "VL_DESCONTO_SIMPLIFICADO_SET", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDescontoSimplifSet = 0.0d;
	
	@Column(name = "VL_DESCONTO_SIMPLIFICADO_OUT", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDescontoSimplifOut = 0.0d;
	
	@Column(name = "VL_DESCONTO_SIMPLIFICADO_NOV", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDescontoSimplifNov = 0.0d;
	
	@Column(name = "VL_DESCONTO_SIMPLIFICADO_DEZ", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDescontoSimplifDez = 0.0d;
	
	/**
	 * The suffix-13 entry of this group follows the same not-null, zero-default rule as the
	 * monthly fields before it.
	 */
	@Column(name = "VL_DESCONTO_SIMPLIFICADO_13", precision = 15, scale = 0, nullable = false)
	@ColumnDefault("0")
	private Double vlDescontoSimplif13 = 0.0d;

	/**
	 * Returns the sequence-assigned key after Hibernate has persisted the instance, and 0 before
	 * that.
	 */
	public int getRrdId() {
		return rrdId;
	}

	/**
	 * Overwrites the key. Hibernate treats the identifier of a managed instance as fixed, so
	 * changing it after persist causes an error at flush rather than moving the row.
	 */
	public void setRrdId(int rrdId) {
		this.rrdId = rrdId;
	}

	/**
	 * The returned value may be a lazy proxy. Calling its methods can trigger the load, which
	 * needs the loading session to be open.
	 */
	public RendimentosRecebidosAcumuladamenteDeclarante getRraDeclarante() {
		return rraDeclarante;
	}

	/**
	 * Because this side owns the one-to-one, this call decides the value written to RRA_ID on the
	 * next flush. Passing null leaves the instance unsaveable under the not-null column.
	 */
	public void setRraDeclarante(RendimentosRecebidosAcumuladamenteDeclarante rraDeclarante) {
		this.rraDeclarante = rraDeclarante;
	}

	/**
	 * Part of IPaDependentes. Returns the live list rather than a copy, so callers that add or
	 * remove elements change what Hibernate sees. Removing an element only drops it from this
	 * list: no orphan removal is declared, and the list is the inverse side, so the child row
	 * stays in the database.
	 */
	@Override
	public List<PaDependentes> getPaDependentes() {
		return paDependentes;
	}

	/**
	 * Replaces the whole list reference, swapping out the collection Hibernate installed on a
	 * loaded entity. New children in the given list are cascaded at flush, but each is linked in
	 * the database only if its own rrdValor points back to this instance.
	 */
	@Override
	public void setPaDependentes(List<PaDependentes> paDependentes) {
		this.paDependentes = paDependentes;
	}

	/**
	 * Reads vlRendimentoJan, the same field as getVlRendimentoJan; the shorter Rendime form
	 * matches the column name. For example, setVlRendimentoJan(1500.0) followed by
	 * getVlRendimeJan() returns 1500.0.
	 */
	public Double getVlRendimeJan() {
		return vlRendimentoJan;
	}

	/**
	 * Writes vlRendimentoJan, the same field as setVlRendimentoJan, so whichever of the two is
	 * called last decides the stored value.
	 */
	public void setVlRendimeJan(Double vlRendimeJan) {
		this.vlRendimentoJan = vlRendimeJan;
	}

	/**
	 * Like the January pair, every Rendime accessor through December aliases the matching
	 * vlRendimento field, so each month has two getter names and two setter names.
	 */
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

	/**
	 * Returns vlRendimentoDez, the same value getVlRendimentoDez returns.
	 */
	public Double getVlRendimeDez() {
		return vlRendimentoDez;
	}

	public void setVlRendimeDez(Double vlRendimeDez) {
		this.vlRendimentoDez = vlRendimeDez;
	}

	/**
	 * Each getter returns the stored Double object itself. It is never null on a new instance but
	 * becomes null if a caller passes null to the matching setter.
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
	 * Getters for the VL_DEDUCAO_PA_* months; the matching setters come after the beneficiary
	 * methods.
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
	 * The VL_RETIDO_* accessors return boxed Doubles, so comparing two results with == tests
	 * object identity, not value; use equals or doubleValue to compare amounts.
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

	/**
	 * Like every setter here, this assigns without any check, so negative or fractional values are
	 * kept as given until the database column rules apply at flush.
	 */
	public void setVlRetidoDez(Double vlRetidoDez) {
		this.vlRetidoDez = vlRetidoDez;
	}

	/**
	 * Setters store whatever reference is passed. After setVlMolestiaJan(null), an expression such
	 * as getVlMolestiaJan() + 1 throws NullPointerException when Java unboxes the value.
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
	 * These accessors only copy values in and out. Nothing in this class derives one VL_RIP65_*
	 * month from another or from any other group.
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
	 * No method here totals the VL_CUSTAS_* months. A yearly figure, such as 100.0 for Jan plus
	 * 200.0 for Fev giving 300.0, has to be summed by callers through these getters.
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
	 * The QTDE_MESES_* values come back as Double, so a caller needing a whole count must convert
	 * it. For example, getVlQuantidadeMesesJan().intValue() turns 2.0 into 2, and would turn 2.7
	 * into 2 by truncation.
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

	/**
	 * Writes the December QTDE_MESES value; like the other eleven, it accepts any Double,
	 * including fractions.
	 */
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
	 * Setters for the VL_DEDUCAO_PA_* months, whose getters appear earlier. Each one writes only
	 * its own month's field.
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

	/**
	 * Writes the December PA deduction field, the last of the twelve setters in this group.
	 */
	public void setVlDeducaoPaDez(Double vlDeducaoPaDez) {
		this.vlDeducaoPaDez = vlDeducaoPaDez;
	}

	/**
	 * Second getter name for vlRendimentoJan, matching the field name; getVlRendimeJan returns the
	 * same value.
	 */
	public Double getVlRendimentoJan() {
		return vlRendimentoJan;
	}

	/**
	 * Second setter name for vlRendimentoJan. A value written here replaces one written through
	 * setVlRendimeJan, because both target one field.
	 */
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

	/**
	 * Same field as getVlRendimeDez; either name reads the December value stored in
	 * VL_RENDIME_DEZ.
	 */
	public Double getVlRendimentoDez() {
		return vlRendimentoDez;
	}

	public void setVlRendimentoDez(Double vlRendimentoDez) {
		this.vlRendimentoDez = vlRendimentoDez;
	}

	/**
	 * Accessors for the VL_JUROS_ATRASO_REMUNERACAO_* months; the field names shorten the column
	 * name to JurosAtrasoRemun.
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

	/**
	 * Writes the December entry of this group; the suffix-13 entry follows and is separate, so
	 * setting December leaves it unchanged.
	 */
	public void setVlJurosAtrasoRemunDez(Double vlJurosAtrasoRemunDez) {
		this.vlJurosAtrasoRemunDez = vlJurosAtrasoRemunDez;
	}

	/**
	 * Returns the entry mapped to VL_JUROS_ATRASO_REMUNERACAO_13. Like the monthly entries, it is
	 * 0.0 on a new instance until a setter changes it.
	 */
	public Double getVlJurosAtrasoRemun13() {
		return vlJurosAtrasoRemun13;
	}

	/**
	 * Writes the suffix-13 field. A null here is refused at flush by the not-null column, the same
	 * as for the monthly fields.
	 */
	public void setVlJurosAtrasoRemun13(Double vlJurosAtrasoRemun13) {
		this.vlJurosAtrasoRemun13 = vlJurosAtrasoRemun13;
	}
	
	

	
}
