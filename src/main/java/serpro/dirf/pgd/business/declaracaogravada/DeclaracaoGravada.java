/*
 * Holds the data describing one saved declaration as plain fields with getters and setters for
 * IDeclaracaoGravada, and does no checking or conversion. DeclaracaoGravadaSearch creates one per
 * matching file and fills it through the setters after reading the file's first records.
 */
package serpro.dirf.pgd.business.declaracaogravada;

import serpro.dirf.pgd.business.DataDirf;
import serpro.ppgd.negocio.ObjetoNegocio;

/**
* Implementação de IDeclaracaoGravada
*/
public class DeclaracaoGravada extends ObjetoNegocio implements IDeclaracaoGravada {

	private String ni;
	private String anoCalendario;
	/**
	 * Set by the search from the file's last-modified time, not from a date inside the
	 * declaration.
	 */
	private DataDirf dataGravacao;
	/**
	 * Filled from the retifying flag of the loaded Dirfs record.
	 */
	private String tipoDeclaracao;
	/**
	 * Name and parent folder refer to the receipt file when listing receipts, and to the
	 * declaration file when listing unsigned declarations.
	 */
	private String nomeArquivo;
	private String caminhoArquivo;
	private String nomeDeclarante;	
	/**
	 * The search never assigns this, so it stays null unless setHash is called.
	 */
	private String hash;
	
	/**
	* Construtor padrão da classe.
	*/
	public DeclaracaoGravada() {
		super();		
	}
	@Override
	public String getNi() {
		return ni;
	}

	@Override
	public String getAnoCalendario() {
		return anoCalendario;
	}

	@Override
	public DataDirf getDataGravacao() {
		return dataGravacao;
	}

	@Override
	public String getTipoDeclaracao() {
		return tipoDeclaracao;
	}

	@Override
	public String getNomeArquivo() {
		return nomeArquivo;
	}

	@Override
	public String getCaminhoArquivo() {
		return caminhoArquivo;
	}
	
	@Override
	public String getNomeDeclarante() {
		return nomeDeclarante;
	}

	@Override
	public String getHash(){
		return this.hash;
	}

	@Override
	public void setNi(String ni) {
		this.ni = ni;
	}
	
	@Override
	public void setAnoCalendario(String anoCalendario) {
		this.anoCalendario = anoCalendario;
	}
	
	@Override
	public void setDataGravacao(DataDirf dataGravacao) {
		this.dataGravacao = dataGravacao;
	}

	@Override
	public void setTipoDeclaracao(String tipoDeclaracao) {
		this.tipoDeclaracao = tipoDeclaracao;
	}

	@Override
	public void setNomeArquivo(String nomeArquivo) {
		this.nomeArquivo = nomeArquivo;
	}
	
	@Override
	public void setCaminhoArquivo(String caminhoArquivo) {
		this.caminhoArquivo = caminhoArquivo;
	}

	@Override
	public void setNomeDeclarante(String nomeDeclarante) {
		this.nomeDeclarante = nomeDeclarante;
	}

	@Override
	public void setHash(String hash) {
		this.hash = hash;
	}
}
