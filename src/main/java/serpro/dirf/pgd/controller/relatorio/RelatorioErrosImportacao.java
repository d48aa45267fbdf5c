/*
 * Shows the import-errors report for an XML error file. mostrar stores its arguments in fields,
 * then gerar copies the declarant data and the two flags into the Jasper parameter map and renders
 * RelatorioErrosImportacao.jasper with the error file path. Exceptions from generation are handled
 * inside mostrar rather than thrown to the caller: parse failures become a user message, and
 * others go to Utils.tratarOutOfMemoryError.
 */
package serpro.dirf.pgd.controller.relatorio;

import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.xml.sax.SAXParseException;

import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.ExibidorErro;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsFile;
import serpro.dirf.pgd.util.relatorio.DirfJasperUtil;

public class RelatorioErrosImportacao {

	private String arquivoErro;//NOSONAR
	private String arquivoDec;//NOSONAR
	private String niDeclarante;//NOSONAR
	private String nomeDeclarante;//NOSONAR
	private String tipoDeclarante;//NOSONAR
	private boolean somenteErros;//NOSONAR
	private boolean fracassoArquivo;//NOSONAR
	private static final Logger LOGGER = LogManager.getLogger(RelatorioErrosImportacao.class);
	
	public void mostrar(String arquivoErro, String arquivoDec, String niDeclarante,
			String nomeDeclarante, String tipoDeclarante, boolean somenteErros, boolean fracassoArquivo) {
		this.arquivoErro = arquivoErro;
		this.arquivoDec = arquivoDec;
		this.niDeclarante = niDeclarante;
		this.nomeDeclarante = nomeDeclarante;
		this.tipoDeclarante = tipoDeclarante;
		this.somenteErros = somenteErros;
		this.fracassoArquivo = fracassoArquivo;
		
		try {
			this.gerar();
		} catch(JRException jre) {
			tratarErroParser(arquivoErro, jre);
		} catch (Exception e) {
			e.printStackTrace();
			Utils.tratarOutOfMemoryError(e);
		}
	}

	/**
	 * Only a JRException whose message contains the XML parse failure text and whose cause is a
	 * SAXParseException produces a message. That message names the error file without its
	 * extension plus .log. Any other JRException shows nothing.
	 */
	private static void tratarErroParser(String arquivoErro, JRException jre) {
		if (jre.getMessage().contains("Failed to parse the xml document.")) {//NOSONAR
			if(jre.getCause() instanceof SAXParseException) {//NOSONAR
				ExibidorErro.exibirSemQuebrarLinha(Mensagens.EMensagem.MSG945_INT, UtilsFile.getNomeSemExtensao(arquivoErro) + ".log");//NOSONAR
			}
		}
	}

	private void gerar() throws Exception {
		
		Map<String, Object> parametros = new HashMap<>();
		// The keys must match the parameter names declared in the report file; a key the report
		// does not declare has no effect, and the report falls back to its own default for that
		// parameter.
		parametros.put("NI_DECLARANTE", niDeclarante);
		parametros.put("NOME", nomeDeclarante);
		parametros.put("TIPO_DECLARANTE", tipoDeclarante);
		parametros.put("SOMENTE_ERROS", somenteErros);
		parametros.put("P_FRACASSO_ARQUIVO", fracassoArquivo);
		DirfJasperUtil dju = new DirfJasperUtil();	
		dju.gerarRelatorioXML("RelatorioErrosImportacao.jasper", null, arquivoErro, parametros);
	}

	/**
	 * Runs mostrar once with fixed sample arguments, asking for errors only.
	 */
	public static void main(String[] args) {
		
		try {
			new RelatorioErrosImportacao().mostrar("/home/usuario/Documentos/DIRF_DMED/relatorio/log_importacao."+
			"xml", "", "00000000000191", "Nome nome empresariall", "2", true, false);
		} catch (Exception e) {
			RelatorioErrosImportacao.LOGGER.error(e.getMessage(), e);
		}
	}
}
