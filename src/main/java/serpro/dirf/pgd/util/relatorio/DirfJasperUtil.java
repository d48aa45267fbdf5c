/*
 * Loads compiled Jasper reports from the report directory on the classpath, merges a common set of
 * default parameters with the caller's, and fills them asynchronously from an XML file, a data
 * source or the Hibernate JDBC connection. Every asynchronous path ends in the private
 * gerar(handle, progress), which attaches listeners and starts the fill. When the fill finishes,
 * the result is either shown in the ReportLoader viewer or saved as a PDF the user picks.
 * Cancellation is cooperative: cancelar() sets a flag that the page listener checks on its next
 * page event. The primeiro and gerarTudo flags live on the instance and are shared by its fills.
 */
package serpro.dirf.pgd.util.relatorio;

import java.io.File;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.export.JRPdfExporter;
import net.sf.jasperreports.engine.fill.AsynchronousFillHandle;
import net.sf.jasperreports.engine.fill.AsynchronousFilllListener;
import net.sf.jasperreports.engine.fill.FillListener;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.engine.util.JRProperties;
import net.sf.jasperreports.engine.util.JRXmlUtils;
import net.sf.jasperreports.export.SimpleExporterInput;
import net.sf.jasperreports.export.SimpleOutputStreamExporterOutput;
import net.sf.jasperreports.export.SimplePdfExporterConfiguration;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.hibernate.Session;
import org.hibernate.jdbc.Work;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import serpro.dirf.pgd.constant.EImages;
import serpro.dirf.pgd.constant.ENivelSeveridade;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.ExibidorErro;
import serpro.dirf.pgd.util.HibernateUtil;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsFile;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.ProgressRelatorio;
import serpro.dirf.pgd.view.relatorios.ReportLoader;

public class DirfJasperUtil {
	private static final Logger LOGGER = LogManager.getLogger(DirfJasperUtil.class);
	private static final String ERRO_AO_SALVAR = "Erro ao salvar relatório em PDF.";

	private static final String ERRO_AO_GERAR = "Erro ao gerar relatório.";

	/**
	 * Used as a page-index threshold: block handling starts when pageIndex exceeds 499, that is
	 * from the 501st generated page.
	 */
	private static final int QUANTIDADE_DE_PAGINAS_POR_BLOCO = 500;

	/**
	 * Window read from the "pai" parameter in gerarComDataSource and passed to the ReportLoader
	 * built there.
	 */
	private IVisao pai;

	public static final String IMPRIMIRA_CPVT_PJ = "IMPRIMIRA_CPVT_PJ";

	public static final String PES_ID = "PES_ID";
	public static final String SUBREL_BDE = "SUBREL_BDE";
	public static final String SUBREL_BFC = "SUBREL_BFC";
	public static final String SUBREL_BPR = "SUBREL_BPR";
	public static final String SUBREL_RRA = "SUBREL_RRA";
	public static final String SUBREL_REM = "SUBREL_REM";
	public static final String SUBREL_PS = "SUBREL_PS";
	public static final String SUBREL_SCP = "SUBREL_SCP";
	public static final String SUBREL_RII = "SUBREL_RII";
	public static final String TITULO = "TITULO";
	public static final String VERSAO = "VERSAO";

	public static final String MOSTRAR_PS = "MOSTRAR_PS";
	public static final String MOSTRAR_SCP = "MOSTRAR_SCP";
	public static final String MOSTRAR_RII = "MOSTRAR_RII";
	public static final String RODAPE = "RODAPE";
	public static final String RODAPE_OBS = "RODAPE_OBS";
	public static final String IS_DECLARACAO_COMPLETA = "IS_DECLARACAO_COMPLETA";

	/**
	 * Viewer that displays filled pages; its thread is started only while primeiro is still true.
	 */
	ReportLoader loader = new ReportLoader(this);

	/**
	 * primeiro guards the one-time steps of the first display, gerarTudo records the user's choice
	 * to generate everything to PDF, and cancelar is the pending cancel request.
	 */
	private boolean primeiro = true;
	private boolean cancelar = false;
	private boolean gerarTudo = false;

	public void gerarRelatorioXML(String nomeArquivoJasper, final ProgressRelatorio threadProgresso,
			String caminhoXml, Map<String, Object> parametros) throws Exception {
		// Clears any cancel request left from an earlier fill so it cannot abort this one.
		cancelar = false;
		// Order matters: defaults come first, then XML-derived values, then the caller's, so a
		// later map overrides an earlier one for the same key.
		Map<String, Object> param = montarParametros();

		param.putAll(montarParametrosRelatorioXml(caminhoXml));
		param.putAll(parametros);		

		// Sets the XPath executer globally through JRProperties before the report is loaded and
		// filled.
		JRProperties.setProperty("net.sf.jasperreports.xpath.executer.factory",
				"net.sf.jasperreports.engine.util.xml.JaxenXPathExecuterFactory");

		JasperReport report = gerarJasperReport(nomeArquivoJasper);

		gerar(threadProgresso, report, param);
	}

	public void gerarComDataSource(String nomeArquivoJasper, final ProgressRelatorio threadProgresso,
			Map<String, Object> parametros, JRDataSource dataSource) throws Exception {
		cancelar = false;
		Map<String, Object> param = montarParametros();
		param.putAll(parametros);

		// A "pai" value that is not an IVisao throws ClassCastException, which leaves pai null and
		// keeps the previous loader. A missing key casts to null and builds the loader with null.
		try {
			pai = (IVisao) param.get("pai");
			loader = new ReportLoader(this, pai);
		} catch (Exception e) {
			LOGGER.error(ERRO_AO_GERAR, e);
			pai = null;
		}

		JasperReport report = gerarJasperReport(nomeArquivoJasper);

		gerar(threadProgresso, report, param, dataSource);
	}

	/**
	 * Unlike the other entry points, this one puts the defaults into the caller's own map after
	 * its values, so default keys override the caller's and the map is changed in place.
	 */
	public void gerar(String nomeArquivoJasper, final ProgressRelatorio threadProgresso, Map<String, Object> param)
			throws Exception {
		try {
			// Waits half a second before starting. On interruption it restores the interrupt flag
			// and continues.
			Thread.sleep(500);
		} catch (InterruptedException e) {
			LOGGER.error(ERRO_AO_GERAR, e);
			Thread.currentThread().interrupt();
		}

		cancelar = false;
		param.putAll(montarParametros());

		final JasperReport report;

		report = gerarJasperReport(nomeArquivoJasper);

		Session session = HibernateUtil.getEntityManagerDirf().unwrap(Session.class);
		// doWork hands the session's JDBC connection to the Work. JRException is wrapped in
		// RuntimeException because execute may only throw SQLException.
		session.doWork(new Work() {
			@Override
			public void execute(Connection connection) throws SQLException {
				try {
					param.put("REPORT_CONNECTION", connection);
					gerar(threadProgresso, report, param, connection);
				} catch (JRException e) {
					LOGGER.error(ERRO_AO_GERAR, e);
					throw new RuntimeException(e);
				}
			}
		});
	}

	/**
	 * Loads the compiled report only to return its SQL text. When the report is missing, the
	 * NullPointerException handler shows an error message and returns null.
	 */
	public static String recuperarQuery(String nomeRel) throws JRException {
		InputStream inputStream = Thread.currentThread().getContextClassLoader()
				.getResourceAsStream(UtilsFile.getRelatorioDir() + nomeRel);
		try {
			JasperReport report = (JasperReport) JRLoader.loadObject(inputStream);
			return report.getQuery().getText();
		} catch (NullPointerException e) {
			LOGGER.error(ERRO_AO_GERAR, e);
			ExibidorErro.exibir(new RetornoRegraValidacao(
					"Não foi encontrada a versão compilada do relatório solicitado.",
					ENivelSeveridade.ERRO));
			return null;
		}
	}

	/**
	 * Synchronous variant: fills with the session connection and writes the PDF straight to
	 * destino, with no viewer, progress or page limits.
	 */
	public void exportarPDF(String nomeArquivoJasper, Map<String, Object> param, final String destino)
			throws JRException, ClassNotFoundException, SQLException {
		param.putAll(montarParametros());

		final JasperReport report;

		report = gerarJasperReport(nomeArquivoJasper);

		Session session = HibernateUtil.getEntityManagerDirf().unwrap(Session.class);
		session.doWork(new Work() {
			public void execute(Connection connection) throws SQLException {
				try {
					JasperPrint print = JasperFillManager.fillReport(report, param, connection);
					JasperExportManager.exportReportToPdfFile(print, destino);
				} catch (JRException e) {
					LOGGER.error(ERRO_AO_SALVAR, e);
					throw new RuntimeException(e);
				}
			}
		});
	}

	/**
	 * Returns null after showing an error when loading fails with NullPointerException, and
	 * callers pass that result on unchecked.
	 */
	private static JasperReport gerarJasperReport(String nomeArquivoJasper) throws JRException {
		InputStream inputStream = Thread.currentThread().getContextClassLoader()
				.getResourceAsStream(UtilsFile.getRelatorioDir() + nomeArquivoJasper);

		try {
			return (JasperReport) JRLoader.loadObject(inputStream);
		} catch (NullPointerException e) {
			LOGGER.error(ERRO_AO_GERAR, e);
			ExibidorErro.exibir(new RetornoRegraValidacao(
					"Não foi encontrada a versão compilada do relatório solicitado.",
					ENivelSeveridade.ERRO));
			return null;
		}
	}

	/**
	 * Builds a fresh map each call, with images, subreport directory, version, footer subreports,
	 * today's date as dd/MM/yyyy and fixed agency texts. It also creates a "temp" folder under the
	 * database directory as a side effect.
	 */
	private Map<String, Object> montarParametros() {
		Map<String, Object> param = new HashMap<>();

		param.put("BRASAO", EImages.SRFDirf2018.getImageName());
		
		param.put("SUBREPORT_DIR", UtilsFile.getRelatorioDir());
		param.put(VERSAO, "Versão: " + Utils.getVersao());

		param.put(RODAPE, "RelatorioDIRFPadrao_Rodape.jasper");
		param.put(RODAPE_OBS, "RelatorioDIRFPadrao_RodapeObs.jasper");

		SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");

		param.put("DATA", df.format(new Date()));

		param.put("BRASAO_REPUBLICA", EImages.BrasaoRepublica.getImageName());
		param.put("LOGO_RFB", EImages.ReceitaComprovante.getImageName());
		param.put("URL_RFB", "https://www.gov.br/receitafederal/pt-br");
		param.put("NOME_MINISTERIO", "Ministério da Fazenda");
		param.put("NOME_SECRETARIA_RFB", "Secretaria Especial da Receita Federal do Brasil");

		String pastaTemp = UtilsFile.getBancoDir() + "temp";
		if (!UtilsFile.directoryExists(pastaTemp)) {
			UtilsFile.directoryCreate(pastaTemp);
		}

		// Keeps pagination on, so pages are produced and counted one by one by the page listener.
		param.put("IS_IGNORE_PAGINATION", new Boolean(false));

		return param;
	}

	private Map<String, Object> montarParametrosRelatorioXml(String caminhoXml) throws JRException {
		// The file must contain a "contadores" element: item(0) returns null otherwise, and
		// reading its children then fails.
		Document document = JRXmlUtils.parse(JRLoader.getLocationInputStream(caminhoXml));
		Node contadores = document.getElementsByTagName("contadores").item(0);

		Map<String, Object> param = new HashMap<>();

		param.put("XML_DATA_DOCUMENT", document);
		param.put("CAMINHOARQUIVO", caminhoXml);
		param.putAll(montarParametrosContadores(contadores));

		return param;
	}

	private Map<String, Object> montarParametrosContadores(Node node) {
		Map<String, Object> param = new HashMap<>();

		// Each child's node name becomes a key holding its text content. Whitespace text nodes
		// land under "#text", and a repeated name keeps only its last value.
		NodeList nodes = node.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			Node n = nodes.item(i);
			param.put(n.getNodeName(), n.getTextContent());
		}
		return param;
	}

	/**
	 * Only takes effect at the next pageUpdated or pageGenerated event of a running fill.
	 */
	public void cancelar() {
		cancelar = true;
	}

	private void gerar(final ProgressRelatorio threadProgresso, JasperReport report, Map<String, Object> param,
			JRDataSource dataSource) throws ClassNotFoundException, JRException, SQLException {
		AsynchronousFillHandle handle = AsynchronousFillHandle.createHandle(report, param, dataSource);
		gerar(handle, threadProgresso);
	}

	private void gerar(final ProgressRelatorio threadProgresso, JasperReport report, Map<String, Object> param)
			throws JRException {
		AsynchronousFillHandle handle = AsynchronousFillHandle.createHandle(report, param);
		gerar(handle, threadProgresso);
	}

	private void gerar(final ProgressRelatorio threadProgresso, JasperReport report, Map<String, Object> param,
			Connection connection) throws JRException {
		AsynchronousFillHandle handle = AsynchronousFillHandle.createHandle(report, param, connection);
		gerar(handle, threadProgresso);
	}

	/**
	 * Shared by all asynchronous paths. startFill runs the fill on its own thread, so the listener
	 * callbacks below run there too.
	 */
	private void gerar(final AsynchronousFillHandle handle, final ProgressRelatorio threadProgresso) {
		if (threadProgresso != null) {
			threadProgresso.setDju(this);
		}

		handle.addListener(new AsynchronousFilllListener() {
			@Override
			public void reportFinished(JasperPrint jasperPrint) {
				// Normal path: the finished print goes to the viewer, whose thread is started only
				// if no block display has started it yet.
				if (!gerarTudo) {
					if (primeiro) {
						loader.start();
						primeiro = false;
					}
					loader.setWaitCursorOff();

					try {
						if (threadProgresso != null) {
							threadProgresso.terminar();
						}
						loader.showReport(jasperPrint, true);
						loader.interrupt();
					} catch (Exception e) {
						LOGGER.error(ERRO_AO_GERAR, e);
					}
				} else {
					// Reached after the user chose to generate everything past 500 pages. The full
					// print is offered for saving instead of being shown.
					try {
						this.salvarEmPDF(jasperPrint);
						if (threadProgresso != null) {
							threadProgresso.terminar();
						}
					} catch (Exception e) {
						LOGGER.error(ERRO_AO_SALVAR, e);
					}
				}
			}

			private void salvarEmPDF(JasperPrint jasperPrint) throws JRException {
				jasperPrint.setName("Relatório Dirf");
				JFileChooser fc = new JFileChooser();
				FileNameExtensionFilter filter = new FileNameExtensionFilter("PDF (*.pdf)", "pdf");
				fc.setFileFilter(filter);
				fc.setDialogType(JFileChooser.SAVE_DIALOG);
				fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
				fc.setDialogTitle("Salvar relatório em PDF");

				int res = fc.showSaveDialog(Utils.getFrameFileChooser());

				if (res == JFileChooser.APPROVE_OPTION) {
					String nomePDF = fc.getSelectedFile().getAbsolutePath();
					exportarPDF(jasperPrint, nomePDF);
				}
			}

			private void exportarPDF(JasperPrint jasperPrint, String nomePDF) throws JRException {
				File pdf = new File(nomePDF);
				// An existing file is overwritten only after the user confirms MSG757. A
				// confirmation message follows a successful export.
				if (!pdf.exists() || Utils.exibirMensagem(Mensagens.EMensagem.MSG757_INT, new String[] { nomePDF })) {
					JRPdfExporter exporter = new JRPdfExporter();
					exporter.setExporterInput(new SimpleExporterInput(jasperPrint));
					exporter.setExporterOutput(new SimpleOutputStreamExporterOutput(pdf));
					SimplePdfExporterConfiguration configuration = new SimplePdfExporterConfiguration();
					configuration.setPermissions(2068);

					exporter.setConfiguration(configuration);

					exporter.exportReport();

					Utils.exibirMensagem(Mensagens.EMensagem.MSG938_INT, new String[] { nomePDF });
				}
			}

			@Override
			public void reportFillError(Throwable t) {
				loader.setWaitCursorOff();
				t.printStackTrace();
				try {
					loader.interrupt();
					if (threadProgresso != null) {
						threadProgresso.cancelarImpressao();
						threadProgresso.terminar();
					}

					Utils.tratarOutOfMemoryError(t);

					Utils.exibirMensagem(Mensagens.EMensagem.MSG758_INT);
				} catch (Exception e) {
					LOGGER.error(ERRO_AO_SALVAR, e);
				}
			}

			@Override
			public void reportCancelled() {
				LOGGER.info("Relatório cancelado.");
			}
		});

		handle.addFillListener(new FillListener() {
			@Override
			public void pageUpdated(JasperPrint jasperPrint, int pageIndex) {
				// The flag is cleared before cancellFill so that one request cancels only once.
				if (cancelar) {
					cancelar = false;
					try {
						handle.cancellFill();
					} catch (JRException e) {
						LOGGER.error(ERRO_AO_GERAR, e);
					}
				}
			}

			@Override
			public void pageGenerated(JasperPrint jasperPrint, int pageIndex) {

				if (cancelar) {
					cancelar = false;
					try {
						handle.cancellFill();
					} catch (JRException e) {
						LOGGER.error(ERRO_AO_GERAR, e);
					}
				}
				// Logs every tenth page. For example, pageIndex 9 logs "Gerando pagina: 10".
				if ((pageIndex + 1) % 10 == 0) {
					String infoMessage = "Gerando pagina: " + (pageIndex + 1);
					LOGGER.info(infoMessage);
				}
				if (pageIndex > QUANTIDADE_DE_PAGINAS_POR_BLOCO - 1) {

					if (primeiro) {
						// Asked only on the first page past the threshold. A yes sets gerarTudo
						// and skips block display from then on.
						gerarTudo = Utils.exibirMensagem(Mensagens.EMensagem.MSG913_INT);
					}

					if (!gerarTudo) {
						if (primeiro) {
							loader.start();
						}

						loader.setWaitCursorOff();

						// The newest page is held back and the rest are shown as a partial block
						// (showReport false). For example, at pageIndex 500 the print holds 501
						// pages, so 500 are shown and 1 is kept.
						JRPrintPage ultimaPagina = jasperPrint.getPages().get(jasperPrint.getPages().size() - 1);
						jasperPrint.getPages().remove(jasperPrint.getPages().get(jasperPrint.getPages().size() - 1));

						try {

							if (threadProgresso != null) {
								threadProgresso.terminar();
							}

							loader.showReport(jasperPrint, false);
							// Blocks the fill thread, polling every 200 ms, while the viewer
							// reports a pause, which stalls generation.
							while (loader.isPausa()) {
								Thread.sleep(200);
							}
						} catch (Exception e) {
							LOGGER.error(ERRO_AO_GERAR, e);
						} finally {
							// Empties the print and puts back the held page, so later pages append
							// after it, then shows the print again with true.
							jasperPrint.getPages().removeAll(jasperPrint.getPages());
							jasperPrint.addPage(ultimaPagina);
							loader.showReport(jasperPrint, true);
						}
					}
					// Cleared here so the question and the viewer start happen only once per
					// instance.
					primeiro = false;
				}
			}
		});

		handle.startFill();
	}
}
