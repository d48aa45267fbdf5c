/*
 * Maps a REM_VALOR_REMESSA row: one amount entry of a RendimentosPagosResidentesExterior record.
 * It holds a date text, an IRRF value, a paid income value and required links to a
 * CodigoReceitaRemessa, a FormaTributacaoRemessa and a TipoRendimentoRemessa. All four
 * associations are eager many-to-one links with NOT NULL join columns and no cascade. Every
 * referenced row must therefore already be persistent before this entry is saved.
 */
package serpro.dirf.pgd.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.ColumnDefault;

/**
 * The persistent class for the REM_VALOR_REMESSA database table.
 * 
 */
@Entity
@Table(name = "REM_VALOR_REMESSA")
public class ValorRemessa implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@SequenceGenerator(name = "SEQValorRemessa", sequenceName = "GEN_REM_VALOR_REMESSA_ID", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQValorRemessa")
	@Column(name = "REMVR_ID")
	private int remvrId;

	/**
	 * The date is stored as text of at most 10 characters, with an empty default. This class does
	 * no parsing or format check on it.
	 */
	@Column(name = "DATA", nullable = false, length = 10)
	@ColumnDefault("''")
	private String data = "";

	/**
	 * No column default is declared, so a new instance holds the primitive 0.0 until set.
	 */
	@Column(name = "VL_IRRF", nullable = false)
	private double vlIrrf;

	/**
	 * Like vlIrrf, it is NOT NULL in the column and starts at the primitive 0.0.
	 */
	@Column(name = "VL_RENDIMENTO_PAGO", nullable = false)
	private double vlRendimentoPago;

	@ManyToOne
	@JoinColumn(name = "REMCR_ID", nullable = false)
	private CodigoReceitaRemessa remCodigoReceita;

	/**
	 * The parent entry, written as REM_ID. The constructor takes it as its first argument.
	 */
	@ManyToOne
	@JoinColumn(name = "REM_ID", nullable = false)
	private RendimentosPagosResidentesExterior remExterior;

	@ManyToOne
	@JoinColumn(name = "REMFT_ID", nullable = false)
	private FormaTributacaoRemessa remFormaTributacao;

	@ManyToOne
	@JoinColumn(name = "REMTR_ID", nullable = false)
	private TipoRendimentoRemessa remTipoRendimento;

	public ValorRemessa() {
		// Vazio intencionalmente
	}

	/**
	 * Parameter order differs from field order: remExterior comes first and the two amounts come
	 * last. Callers must pass vlIrrf before vlRendimentoPago, since both are doubles and a swap
	 * would still compile.
	 */
	public ValorRemessa(RendimentosPagosResidentesExterior remExterior, int remvrId, String data,
			CodigoReceitaRemessa remCodigoReceita, 
			FormaTributacaoRemessa remFormaTributacao, 
			TipoRendimentoRemessa remTipoRendimento, 
			double vlIrrf, double vlRendimentoPago) {
		super();
		this.remvrId = remvrId;
		this.data = data;
		this.vlIrrf = vlIrrf;
		this.vlRendimentoPago = vlRendimentoPago;
		this.remCodigoReceita = remCodigoReceita;
		this.remExterior = remExterior;
		this.remFormaTributacao = remFormaTributacao;
		this.remTipoRendimento = remTipoRendimento;
	}

	public int getRemvrId() {
		return this.remvrId;
	}

	public void setRemvrId(int remvrId) {
		this.remvrId = remvrId;
	}

	public String getData() {
		return this.data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public double getVlIrrf() {
		return this.vlIrrf;
	}

	public void setVlIrrf(double vlIrrf) {
		this.vlIrrf = vlIrrf;
	}

	public double getVlRendimentoPago() {
		return this.vlRendimentoPago;
	}

	public void setVlRendimentoPago(double vlRendimentoPago) {
		this.vlRendimentoPago = vlRendimentoPago;
	}

	public CodigoReceitaRemessa getRemCodigoReceita() {
		return this.remCodigoReceita;
	}

	public void setRemCodigoReceita(CodigoReceitaRemessa remCodigoReceita) {
		this.remCodigoReceita = remCodigoReceita;
	}

	public RendimentosPagosResidentesExterior getRemExterior() {
		return this.remExterior;
	}

	public void setRemExterior(RendimentosPagosResidentesExterior remExterior) {
		this.remExterior = remExterior;
	}

	public FormaTributacaoRemessa getRemFormaTributacao() {
		return remFormaTributacao;
	}

	public void setRemFormaTributacao(FormaTributacaoRemessa remFormaTributacao) {
		this.remFormaTributacao = remFormaTributacao;
	}

	public TipoRendimentoRemessa getRemTipoRendimento() {
		return remTipoRendimento;
	}

	public void setRemTipoRendimento(TipoRendimentoRemessa remTipoRendimento) {
		this.remTipoRendimento = remTipoRendimento;
	}
}
