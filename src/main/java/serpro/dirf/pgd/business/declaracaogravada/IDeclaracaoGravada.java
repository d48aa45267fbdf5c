/*
 * Get and set contract for the details of a saved declaration file: the holder's NI, the calendar
 * year, the save date, the declaration type, the file's name and path, the declarant's name and a
 * hash.
 */
package serpro.dirf.pgd.business.declaracaogravada;

import serpro.dirf.pgd.business.DataDirf;

public interface IDeclaracaoGravada {
	
	/* daqui pra baixo -> funções Get <- */
	
	String getNi();

	String getAnoCalendario();

	DataDirf getDataGravacao();
	
	String getTipoDeclaracao();

	String getNomeArquivo();
	
	String getCaminhoArquivo();
	
	String getNomeDeclarante();
	
	String getHash();
	
	/* daqui pra baixo -> funções Set <- */

	void setNi(String ni);

	void setAnoCalendario(String anoCalendario);

	void setDataGravacao(DataDirf dataDirf);
	
	void setTipoDeclaracao(String tipoDeclaracao);
		
	void setNomeArquivo(String nomeArquivo);
	
	void setCaminhoArquivo(String caminhoArquivo);
	
	void setNomeDeclarante(String nomeDeclarante);
	
	void setHash(String hash);

}
