/*
 * A mutable holder for the state carried through the import: the current Dirfs, the revenue code,
 * the block and line record types, the payer and person types, the split fields, and counters for
 * the most recent beneficiary. setBloco is the only setter with logic; it derives the payer type
 * from the block. All other members store and return values unchanged.
 */
package serpro.dirf.pgd.business.importacao;

import serpro.dirf.pgd.constant.ERegImportacao;
import serpro.dirf.pgd.constant.ETipoFontePagadora;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.domain.CodigoReceita;
import serpro.dirf.pgd.domain.Dirfs;

public class ObjetoImportacao {

	private CodigoReceita codigoReceita;
	private Dirfs dirfs;
	private String strCodRec;
	/**
	 * The block record currently being imported; setBloco also updates tipoFontePagadora from it.
	 */
	private ERegImportacao bloco;
	private ERegImportacao idLinha;
	private ETipoFontePagadora tipoFontePagadora;
	private ETipoNi tipoDeclarante;
	private ETipoNi tipoBeneficiario;
	private Character inPABeneficiario;
	private Character inPCBeneficiario;
	
	private String tipoProcesso;
	private String dataLaudo;
	private String[] campos;	
	private String[] camposImportacao;
	
	/**
	 * Line number and record type of the last beneficiary seen, together with a count that
	 * incrementarQtdBeneficiarioUltimoIdrec raises one at a time.
	 */
	private int numeroLinhaUltimoBeneficiario;
	private ERegImportacao registroUltimoBeneficiario;	
	private int qtdBeneficiarioUltimoIdrec;
	
	public ObjetoImportacao() {
		super();
	}	
	
	/**
	 * Assigns the block directly instead of calling setBloco, so tipoFontePagadora stays null
	 * after this constructor.
	 */
	public ObjetoImportacao(CodigoReceita codigoReceita, ERegImportacao bloco, ETipoNi tipoNi) {
		super();
		this.codigoReceita = codigoReceita;
		this.bloco = bloco;
		this.tipoDeclarante = tipoNi;
	}

	public CodigoReceita getCodigoReceita() {
		return codigoReceita;
	}

	public void setCodigoReceita(CodigoReceita codigoReceita) {
		this.codigoReceita = codigoReceita;
	}

	public ERegImportacao getBloco() {
		return bloco;
	}

	/**
	 * DECPF and DECPJ map to DECLARANTE, FCI to FUNDO_CLUBE and PROC to PROCESSO. Any other block
	 * leaves the previous payer type in place. A null block throws NullPointerException from the
	 * switch.
	 */
	public void setBloco(ERegImportacao bloco) {
		this.bloco = bloco;
		switch (bloco) {
			case DECPF:
			case DECPJ:
				this.tipoFontePagadora = ETipoFontePagadora.DECLARANTE;
				break;
			case FCI:
				this.tipoFontePagadora = ETipoFontePagadora.FUNDO_CLUBE;
				break;
			case PROC:
				this.tipoFontePagadora = ETipoFontePagadora.PROCESSO;
				break;
			default:
				break;
		}
	}

	public ETipoNi getTipoDeclarante() {
		return tipoDeclarante;
	}

	public void setTipoDeclarante(ETipoNi tipoDeclarante) {
		this.tipoDeclarante = tipoDeclarante;
	}

	public ETipoNi getTipoBeneficiario() {
		return tipoBeneficiario;
	}
	public void setTipoBeneficiario(ETipoNi tipoBeneficiario) {
		this.tipoBeneficiario = tipoBeneficiario;
	}

	public String getStrCodRec() {
		return strCodRec;
	}

	public void setStrCodRec(String strCodRec) {
		this.strCodRec = strCodRec;
	}

	public Dirfs getDirfs() {
		return dirfs;
	}

	public void setDirfs(Dirfs dirfs) {
		this.dirfs = dirfs;
	}

	public ETipoFontePagadora getTipoFontePagadora() {
		return tipoFontePagadora;
	}

	public void setTipoFontePagadora(ETipoFontePagadora tipoFontePagadora) {
		this.tipoFontePagadora = tipoFontePagadora;
	}

	public String getTipoProcesso() {
		return tipoProcesso;
	}

	public void setTipoProcesso(String tipoProcesso) {
		this.tipoProcesso = tipoProcesso;
	}

	public ERegImportacao getIdLinha() {
		return idLinha;
	}

	public void setIdLinha(ERegImportacao idLinha) {
		this.idLinha = idLinha;
	}

	public String[] getCampos() {
		return campos;
	}

	public void setCampos(String[] campos) {
		this.campos = campos;
	}

	public String getDataLaudo() {
		return dataLaudo;
	}
	public void setDataLaudo(String dataLaudo) {
		this.dataLaudo = dataLaudo;
	}

	public String[] getCamposImportacao() {
		return camposImportacao;
	}
	public void setCamposImportacao(String[] camposImportacao) {
		this.camposImportacao = camposImportacao;
	}
	public Character getInPABeneficiario() {
		return inPABeneficiario;
	}
	public void setInPABeneficiario(Character inPABeneficiario) {
		this.inPABeneficiario = inPABeneficiario;
	}
	public Character getInPCBeneficiario() {
		return inPCBeneficiario;
	}
	public void setInPCBeneficiario(Character inPCBeneficiario) {
		this.inPCBeneficiario = inPCBeneficiario;
	}

	public int getNumeroLinhaUltimoBeneficiario() {
		return numeroLinhaUltimoBeneficiario;
	}

	public void setNumeroLinhaUltimoBeneficiario(int numeroLinha) {
		this.numeroLinhaUltimoBeneficiario= numeroLinha;
	}
	public ERegImportacao getRegistroUltimoBeneficiario() {
		return registroUltimoBeneficiario;
	}

	public void setRegistroUltimoBeneficiario(ERegImportacao reg) {
		this.registroUltimoBeneficiario= reg;
	}

	
	/**
	 * Usually reset to 0 before counting the beneficiaries of a new revenue code; this setter also
	 * allows any other starting value.
	 */
	public void setQtdBeneficiarioUltimoIdrec(int qtdBeneficiarioUltimoIdrec) {
		this.qtdBeneficiarioUltimoIdrec = qtdBeneficiarioUltimoIdrec;
	}

	public int getQtdBeneficiarioUltimoIdrec() {
		return qtdBeneficiarioUltimoIdrec;
	}
	/**
	 * Adds one per call with no upper bound check, so the count depends on callers resetting it
	 * through the setter.
	 */
	public void incrementarQtdBeneficiarioUltimoIdrec() {
		this.qtdBeneficiarioUltimoIdrec++;
	}
}
