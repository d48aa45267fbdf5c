/*
 * Builds the receipt for a submitted declaration as a JasperReports document, then shows it in a
 * viewer window or sends it to a printer. Callers set the inputs through the setters. preview and
 * each print overload then call gerar, which copies every field into a parameter map, formats
 * identifiers, phone numbers, counts and amounts, and fills the compiled template into the shared
 * impressao field. Two print overloads append the pages of other, already filled reports after the
 * receipt pages before they export. Because gerar replaces impressao on every call, pages appended
 * by one print call never carry over to the next.
 */
package serpro.dirf.pgd.view.recibo;

import java.awt.Frame;
import java.io.File;
import java.io.InputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.print.attribute.HashPrintServiceAttributeSet;
import javax.print.attribute.PrintServiceAttributeSet;
import javax.swing.ImageIcon;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.JRPrintServiceExporter;
import net.sf.jasperreports.engine.export.JRPrintServiceExporterParameter;
import net.sf.jasperreports.view.JasperViewer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import serpro.dirf.pgd.business.DataDirf;
import serpro.dirf.pgd.business.recibo.NumeroRecibo;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.ETipoEvento;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsData;
import serpro.dirf.pgd.util.UtilsFile;
import serpro.dirf.pgd.util.UtilsNumber;

/**
 * All inputs are plain fields and none is checked when it is set. gerar calls methods on several
 * string fields and on dataRecepcao, so a null in one of those fields throws a
 * NullPointerException, which is not caught, instead of making gerar return false.
 */
public class RelatorioRecibo {
	/**
	 * Holds the report filled by the most recent successful gerar call. preview and print read it,
	 * and adicionarRelatorio appends pages to it, so each of them must run gerar first.
	 */
	private JasperPrint impressao;

	private String exercicio;
	private String anoCalendario;
	private String tipoDeclaracao;
	private String situacaoEspecial;
	/**
	 * Shown after a fixed label by getDataEvento with no parsing, so any text is accepted.
	 */
	private String dataEvento;
	private String niDeclarante;
	private String nomeDeclarante;
	private String tipoDeclarante;
	/**
	 * A boxed code compared with the ETipoEvento codes. It is read only for a PF declarant whose
	 * anoCalendario equals exercicio.
	 */
	private Short tipoEvento;
	/**
	 * These six flags go into the parameter map unchanged, under keys with the same names.
	 */
	private boolean exibeFunpresp;
	private boolean exibePS;
	private boolean exibeRemessasExt;
	private boolean exibeFC;
	private boolean exibeSCP;
	private boolean exibeJustica;
	private String nomeResponsavel;
	private String cpfResponsavel;
	private String dddResponsavel;
	private String telefoneResponsavel;
	private String ramalResponsavel;
	private String faxResponsavel;
	private String emailResponsavel;
	private String assinaturaDigital;
	/**
	 * Supplies the delivery date and time shown in the footer, and the base date for
	 * DATA_LIBERACAO_PROCESSAMENTO.
	 */
	private DataDirf dataRecepcao;
	private String numeroControle;
	/**
	 * An empty value means the certificate sentence is left out of the footer. Any other value is
	 * shown unformatted.
	 */
	private String niCertificado;
	private String numeroRecibo;

	// Informações do Recibo - quadro B
	private int quantidadeBeneficiariosPF;
	/**
	 * Counts are formatted by UtilsNumber.getIntFormatado. The double sums in this group and in
	 * the groups below hold values scaled by 100, and gerar divides them by 100 before formatting,
	 * so a stored 123456 is formatted as 1234.56.
	 */
	private int quantidadeBeneficiariosPJ;
	private double somaRTRendimentoTributavel;
	private double somaRTRendimentoTributavelPrevOficial;
	private double somaRTPPPrevPrivada;
	private double somaRTFAFapi;
	private double somaRTSPFunpresp;
	private double somaRTDependentes;
	private double somaRTPensaoAlimenticia;
	private double somaRTDescontoSimplificado;
	private double somaRTImpostoRetido;
	private double somaRendimentosIsentos;
	private double somaCompensacaoAnoCalendario;
	private double somaCompensacaoAnosAnteriores;
	private double somaESRendimentoTributavel;
	private double somaESPrevOficial;
	private double somaESPPPrevPrivada;
	private double somaESFAFapi;
	private double somaESSPFunpresp;
	private double somaESDependentes;
	private double somaESPensaoAlimenticia;
	private double somaESDescontoSimplificado;
	private double somaESImpostoRetido;
	private double somaESDepositoJudicial;

	// Informações do Recibo - quadro B1 - RRA
	private double somaRTRendimentoTributavelRRA;
	/**
	 * The RRA totals follow the same scale-by-100 rule as the quadro B sums.
	 */
	private double somaRendimentosIsentosRRA;
	private double somaRTRendimentoTributavelPrevOficialRRA;
	private double somaRTPensaoAlimenticiaRRA;
	private double somaAcaoJudicialRRA;
	private double somaRTImpostoRetidoRRA;

	/**
	 * Two counts and one scaled sum, plus the CNPJ text below. The CNPJ text is passed to the
	 * template as it is, with no formatting.
	 */
	private int quantidadeSCP;
	private int quantidadeParticipantesSCP;
	private double somaValoresParticipantesSCP;
	private String cnpjConcatenadoSCP;

	// Informações do Recibo - quadro C
	// Programa de Saúde - PS
	// Residentes ou domiciliados no Exterior
	// Fundos, Clubes, Agremiações ou Associações
	private int quantidadeTitularesPSE;
	/**
	 * Titleholder and dependant counts are integers. The paid and reimbursed sums are scaled by
	 * 100 like every other sum.
	 */
	private int quantidadeDependentesPSE;
	private double somaValoresPagosPorTitularesPSE;
	private double somaValoresReembolsosTitularesPSE;
	private double somaValoresPagosPorDependentesPSE;
	private double somaValoresReembolsosDependentesPSE;

	/**
	 * PF and PJ counts are kept apart so that each can be formatted on its own, next to the two
	 * scaled totals.
	 */
	private int quantidadeBeneficiariosPF_BRPDE;
	private int quantidadeBeneficiariosPJ_BRPDE;
	private double somaRendimentosPagosResidenteExterior;
	private double somaImpostoRetidoResidenteExterior;

	/**
	 * Concatenated CNPJ text, passed unformatted under the cnpjConcatenadoFCI key.
	 */
	private String cnpjConcatenadoFCI;
	private int quantidadeBeneficiariosPF_FCI;
	private int quantidadeBeneficiariosPJ_FCI;
	private double somaRTRendimentoTributavelFCI;
	private double somaRTImpostoRetidoFCI;
	private double somaRendimentosIsentosFCI;
	private double somaCompensacaoAnoCalendarioFCI;
	private double somaCompensacaoAnosAnterioresFCI;
	private double somaESRendimentoTributavelFCI;
	private double somaESImpostoRetidoFCI;
	private double somaESDepositoJudicialFCI;

	// Informações do Recibo - quadro D
	// Informações de pessoas físicas e jurídicas detentoras de processos
	// judiciais
	private int quantidadeBeneficiariosPF_PROC;
	/**
	 * The PROC counts and sums mirror the quadro B names and the scale-by-100 rule.
	 */
	private int quantidadeBeneficiariosPJ_PROC;

	private double somaRTRendimentoTributavelPROC;
	private double somaRTRendimentoTributavelPrevOficialPROC;
	private double somaRTPPPrevPrivadaPROC;
	private double somaRTFAFapiPROC;
	private double somaRTSPFunprespPROC;
	private double somaRTDependentesPROC;
	private double somaRTPensaoAlimenticiaPROC;
	private double somaRTImpostoRetidoPROC;
	private double somaRendimentosIsentosPROC;
	private double somaCompensacaoAnoCalendarioPROC;
	private double somaCompensacaoAnosAnterioresPROC;

	private double somaESRendimentoTributavelPROC;
	private double somaESPrevOficialPROC;
	private double somaESPPPrevPrivadaPROC;
	private double somaESFAFapiPROC;
	private double somaESSPFunprespPROC;
	private double somaESDependentesPROC;
	private double somaESPensaoAlimenticiaPROC;
	private double somaESImpostoRetidoPROC;
	private double somaESDepositoJudicialPROC;

	// Se tem pendencias em A, B ou C
	private boolean temPendenciasABC;
	/**
	 * The three texts and the temPendenciasABC flag are passed to the template unchanged.
	 */
	private String pendenciaA_BatimentoDirfDarf;
	private String pendenciaB_BatimentoDirpfDirf;
	private String pendenciaC_DeclaracaoRejeitada;

	/**
	 * A single logger shared by every instance. gerar and the print overloads send JRException
	 * details to it.
	 */
	private static final Logger LOGGER = LogManager.getLogger(RelatorioRecibo.class);

	/**
	 * Used twice: as the prefix of the template file name when it is loaded, and as the prefix of
	 * the print job name.
	 */
	private static final String STR_RECIBO = "Recibo_"; // Prefixo para o nome
														// do arquivo Recibo

	private String getSituacaoEspecialStr() {
		// Builds a label only when anoCalendario equals exercicio. A PF declarant gets the
		// ENCERRAMENTO or SAIDA_PAIS description that matches tipoEvento. A PJ declarant gets
		// "Extinção" whatever tipoEvento holds. Every other case gives an empty string, including
		// a PF with another event code. For example, with differing years the method returns ""
		// without reading tipoDeclarante or tipoEvento.
		if (anoCalendario.equals(exercicio)) {
			if (tipoDeclarante.equals(ETipoNi.PF.getTipoNi())) {
				if (tipoEvento.equals(ETipoEvento.ENCERRAMENTO.getCodigo())) {
					return ETipoEvento.ENCERRAMENTO.getDescricao();
				} else {
					if (tipoEvento.equals(ETipoEvento.SAIDA_PAIS.getCodigo())) {
						return ETipoEvento.SAIDA_PAIS.getDescricao();
					}
				}
			} else {
				if (tipoDeclarante.equals(ETipoNi.PJ.getTipoNi())) {
					return "Extinção";
				}
			}
		}
		return "";
	}

	/**
	 * Maps the one-letter code to its label: "N" gives "Original", "S" gives "Retificadora" and
	 * any other code gives an empty string. A null code throws, because equals is called on the
	 * field.
	 */
	private String getTipoDeclaracao() {
		if (tipoDeclaracao.equals("N")) {
			return "Original";
		} else if (tipoDeclaracao.equals("S")) {
			return "Retificadora";
		}
		return "";
	}

	/**
	 * The label is always prefixed, so a null dataEvento still produces text that ends in "null".
	 */
	private String getDataEvento() {
		return "Data do evento: " + dataEvento;
	}

	@SuppressWarnings("deprecation")
	private String getDataEntrega() {
		return "em " + dataRecepcao.getConteudoFormatado() + " às " + dataRecepcao.getHoraMinutoSegundoFormatado();
	}

	/**
	 * Adds the certificate sentence only when niCertificado is not empty, with the NI inserted as
	 * stored. A null value throws at isEmpty.
	 */
	private String getCertificado() {
		if (niCertificado.isEmpty()) {
			return "";
		} else {
			return "Essa declaração foi assinada com certificado digital do NI " + niCertificado;
		}
	}

	/**
	 * Copies every field into the parameter map, loads the compiled template from the classpath
	 * and fills it with JRDataSourceRecibo. It stores the result in impressao and returns true, or
	 * returns false after logging a JRException.
	 */
	private boolean gerar() {
		JRDataSourceRecibo dataSource = new JRDataSourceRecibo();

		Map<String, Object> parametros = new HashMap<String, Object>();

		// HEADER
		parametros.put("exercicio", exercicio);
		parametros.put("anoCalendario", anoCalendario);

		parametros.put("tipoDeclaracao", getTipoDeclaracao());
		// The raw situacaoEspecial code and the computed label go in under separate keys.
		parametros.put("situacaoEspecial", situacaoEspecial);
		parametros.put("situacaoEspecialStr", getSituacaoEspecialStr());
		parametros.put("dataEvento", getDataEvento());

		// Quadro 1 - Identificação do Declarante
		parametros.put("niDeclarante", niDeclarante);
		// The declarant NI is sent twice, raw and formatted by UtilitariosString.formatarNi.
		parametros.put("niDeclaranteFormatado", UtilitariosString.formatarNi(niDeclarante));
		parametros.put("tipoDeclarante", tipoDeclarante);
		parametros.put("nomeDeclarante", nomeDeclarante);
		// The same declarant type value goes in again under codigoTipoDeclarante.
		parametros.put("codigoTipoDeclarante", tipoDeclarante);

		// Quadro 2 - Identificação do Responsável
		parametros.put("nomeResponsavel", nomeResponsavel);
		// The responsible person's CPF passes through the same NI formatter as the declarant.
		parametros.put("cpfResponsavel", UtilitariosString.formatarNi(cpfResponsavel));
		parametros.put("dddResponsavel", dddResponsavel);
		// Fax and phone are formatted. The DDD and the extension are sent as stored.
		parametros.put("faxResponsavel", UtilitariosString.formatarTelefoneFax(faxResponsavel));
		parametros.put("ramalResponsavel", ramalResponsavel);
		parametros.put("telefoneResponsavel", UtilitariosString.formatarTelefoneFax(telefoneResponsavel));
		parametros.put("emailResponsavel", emailResponsavel);

		// RODAPÉ
		parametros.put("recibo", NumeroRecibo.insereFormatacao(numeroRecibo));
		parametros.put("dataEntrega", getDataEntrega());
		parametros.put("numAssinatura", assinaturaDigital);
		parametros.put("numControle", numeroControle);
		parametros.put("certificado", getCertificado());
		// The release date is the formatted reception date moved forward seven days by
		// UtilsData.somarDiasEmData.
		parametros.put("DATA_LIBERACAO_PROCESSAMENTO",
				UtilsData.somarDiasEmData(dataRecepcao.getConteudoFormatado(), 7));

		// relatorios
		parametros.put("exibeFunpresp", exibeFunpresp);
		parametros.put("exibePS", exibePS);
		parametros.put("exibeRemessasExt", exibeRemessasExt);
		parametros.put("exibeFC", exibeFC);
		parametros.put("exibeSCP", exibeSCP);
		parametros.put("exibeJustica", exibeJustica);

		// Quadro B
		parametros.put("quantidadeBeneficiariosPF", UtilsNumber.getIntFormatado(quantidadeBeneficiariosPF));
		parametros.put("quantidadeBeneficiariosPJ", UtilsNumber.getIntFormatado(quantidadeBeneficiariosPJ));

		// Every amount below follows the same step: divide the stored sum by 100d, then format it.
		// For example, a stored 250075 becomes 2500.75 before UtilsNumber.getDoubleFormatado runs.
		// The map entry must use the template's own parameter name.
		parametros.put("somaRTRendimentoTributavel",
				UtilsNumber.getDoubleFormatado(somaRTRendimentoTributavel / 100d));
		parametros.put("somaRTRendimentoTributavelPrevOficial",
				UtilsNumber.getDoubleFormatado(somaRTRendimentoTributavelPrevOficial / 100d));
		parametros.put("somaRTPPPrevPrivada", UtilsNumber.getDoubleFormatado(somaRTPPPrevPrivada / 100d));
		parametros.put("somaRTFAFapi", UtilsNumber.getDoubleFormatado(somaRTFAFapi / 100d));
		parametros.put("somaRTSPFunpresp", UtilsNumber.getDoubleFormatado(somaRTSPFunpresp / 100d));
		parametros.put("somaRTDependentes", UtilsNumber.getDoubleFormatado(somaRTDependentes / 100d));
		parametros.put("somaRTPensaoAlimenticia",
				UtilsNumber.getDoubleFormatado(somaRTPensaoAlimenticia / 100d));
		parametros.put("somaRTDescontoSimplificado",
				UtilsNumber.getDoubleFormatado(somaRTDescontoSimplificado / 100d));
		parametros.put("somaRTImpostoRetido", UtilsNumber.getDoubleFormatado(somaRTImpostoRetido / 100d));
		parametros.put("somaRendimentosIsentos", UtilsNumber.getDoubleFormatado(somaRendimentosIsentos / 100d));
		parametros.put("somaCompensacaoAnoCalendario",
				UtilsNumber.getDoubleFormatado(somaCompensacaoAnoCalendario / 100d));
		parametros.put("somaCompensacaoAnosAnteriores",
				UtilsNumber.getDoubleFormatado(somaCompensacaoAnosAnteriores / 100d));
		parametros.put("somaESRendimentoTributavel",
				UtilsNumber.getDoubleFormatado(somaESRendimentoTributavel / 100d));
		parametros.put("somaESPrevOficial", UtilsNumber.getDoubleFormatado(somaESPrevOficial / 100d));
		parametros.put("somaESPPPrevPrivada", UtilsNumber.getDoubleFormatado(somaESPPPrevPrivada / 100d));
		parametros.put("somaESFAFapi", UtilsNumber.getDoubleFormatado(somaESFAFapi / 100d));
		parametros.put("somaESSPFunpresp", UtilsNumber.getDoubleFormatado(somaESSPFunpresp / 100d));
		parametros.put("somaESDependentes", UtilsNumber.getDoubleFormatado(somaESDependentes / 100d));
		parametros.put("somaESPensaoAlimenticia",
				UtilsNumber.getDoubleFormatado(somaESPensaoAlimenticia / 100d));
		parametros.put("somaESImpostoRetido", UtilsNumber.getDoubleFormatado(somaESImpostoRetido / 100d));
		parametros.put("somaESDepositoJudicial", UtilsNumber.getDoubleFormatado(somaESDepositoJudicial / 100d));

		// Quadro B1 - RRA
		// Totais de rendimentos recebidos acumuladamente
		parametros.put("somaRTRendimentoTributavelRRA",
				UtilsNumber.getDoubleFormatado(somaRTRendimentoTributavelRRA / 100d));
		parametros.put("somaRendimentosIsentosRRA",
				UtilsNumber.getDoubleFormatado(somaRendimentosIsentosRRA / 100d));
		parametros.put("somaRTRendimentoTributavelPrevOficialRRA",
				UtilsNumber.getDoubleFormatado(somaRTRendimentoTributavelPrevOficialRRA / 100d));
		parametros.put("somaRTPensaoAlimenticiaRRA",
				UtilsNumber.getDoubleFormatado(somaRTPensaoAlimenticiaRRA / 100d));
		parametros.put("somaAcaoJudicialRRA", UtilsNumber.getDoubleFormatado(somaAcaoJudicialRRA / 100d));
		parametros.put("somaRTImpostoRetidoRRA", UtilsNumber.getDoubleFormatado(somaRTImpostoRetidoRRA / 100d));

		// Quadro C - Sociedades em Conta de Participação - SCP
		parametros.put("quantidadeSCP", UtilsNumber.getIntFormatado(quantidadeSCP));
		parametros.put("quantidadeParticipantesSCP", UtilsNumber.getIntFormatado(quantidadeParticipantesSCP));
		parametros.put("somaValoresParticipantesSCP",
				UtilsNumber.getDoubleFormatado(somaValoresParticipantesSCP / 100d));
		parametros.put("cnpjConcatenadoSCP", cnpjConcatenadoSCP);

		// Quadro C - Programa de Saúde - PS
		parametros.put("quantidadeTitularesPSE", UtilsNumber.getIntFormatado(quantidadeTitularesPSE));
		parametros.put("quantidadeDependentesPSE", UtilsNumber.getIntFormatado(quantidadeDependentesPSE));
		parametros.put("somaValoresPagosPorTitularesPSE",
				UtilsNumber.getDoubleFormatado(somaValoresPagosPorTitularesPSE / 100d));
		parametros.put("somaValoresReembolsosTitularesPSE",
				UtilsNumber.getDoubleFormatado(somaValoresReembolsosTitularesPSE / 100d));
		parametros.put("somaValoresPagosPorDependentesPSE",
				UtilsNumber.getDoubleFormatado(somaValoresPagosPorDependentesPSE / 100d));
		parametros.put("somaValoresReembolsosDependentesPSE",
				UtilsNumber.getDoubleFormatado(somaValoresReembolsosDependentesPSE / 100d));

		// Quadro C – Pagamento de Rendimentos a Residentes ou Domiciliados
		// no Exterior
		parametros.put("quantidadeBeneficiariosPF_BRPDE",
				UtilsNumber.getIntFormatado(quantidadeBeneficiariosPF_BRPDE));
		parametros.put("quantidadeBeneficiariosPJ_BRPDE",
				UtilsNumber.getIntFormatado(quantidadeBeneficiariosPJ_BRPDE));

		parametros.put("somaRendimentosPagosResidenteExterior",
				UtilsNumber.getDoubleFormatado(somaRendimentosPagosResidenteExterior / 100d));
		parametros.put("somaImpostoRetidoResidenteExterior",
				UtilsNumber.getDoubleFormatado(somaImpostoRetidoResidenteExterior / 100d));

		// Quadro C – Fundos, Clubes, Agremiações ou Associações
		parametros.put("quantidadeBeneficiariosPF_FCI", UtilsNumber.getIntFormatado(quantidadeBeneficiariosPF_FCI));
		parametros.put("quantidadeBeneficiariosPJ_FCI", UtilsNumber.getIntFormatado(quantidadeBeneficiariosPJ_FCI));
		parametros.put("somaRTRendimentoTributavelFCI",
				UtilsNumber.getDoubleFormatado(somaRTRendimentoTributavelFCI / 100d));
		parametros.put("somaRTImpostoRetidoFCI",
				UtilsNumber.getDoubleFormatado(somaRTImpostoRetidoFCI / 100d));
		parametros.put("somaRendimentosIsentosFCI",
				UtilsNumber.getDoubleFormatado(somaRendimentosIsentosFCI / 100d));
		parametros.put("somaCompensacaoAnoCalendarioFCI",
				UtilsNumber.getDoubleFormatado(somaCompensacaoAnoCalendarioFCI / 100d));
		parametros.put("somaCompensacaoAnosAnterioresFCI",
				UtilsNumber.getDoubleFormatado(somaCompensacaoAnosAnterioresFCI / 100d));
		parametros.put("somaESRendimentoTributavelFCI",
				UtilsNumber.getDoubleFormatado(somaESRendimentoTributavelFCI / 100d));
		parametros.put("somaESImpostoRetidoFCI",
				UtilsNumber.getDoubleFormatado(somaESImpostoRetidoFCI / 100d));
		parametros.put("somaESDepositoJudicialFCI",
				UtilsNumber.getDoubleFormatado(somaESDepositoJudicialFCI / 100d));
		// somaESDescontoSimplificado is added here among the FCI entries. Its position has no
		// effect, because a HashMap is matched by key only.
		parametros.put("somaESDescontoSimplificado",
				UtilsNumber.getDoubleFormatado(somaESDescontoSimplificado / 100d));

		// Quadro D – Informações de pessoas físicas e jurídicas detentoras de
		// processos judiciais
		parametros.put("quantidadeBeneficiariosPF_PROC", UtilsNumber.getIntFormatado(quantidadeBeneficiariosPF_PROC));
		parametros.put("quantidadeBeneficiariosPJ_PROC", UtilsNumber.getIntFormatado(quantidadeBeneficiariosPJ_PROC));
		parametros.put("somaRTRendimentoTributavelPROC",
				UtilsNumber.getDoubleFormatado(somaRTRendimentoTributavelPROC / 100d));
		parametros.put("somaRTRendimentoTributavelPrevOficialPROC",
				UtilsNumber.getDoubleFormatado(somaRTRendimentoTributavelPrevOficialPROC / 100d));
		parametros.put("somaRTPPPrevPrivadaPROC",
				UtilsNumber.getDoubleFormatado(somaRTPPPrevPrivadaPROC / 100d));
		parametros.put("somaRTFAFapiPROC", UtilsNumber.getDoubleFormatado(somaRTFAFapiPROC / 100d));
		parametros.put("somaRTSPFunprespPROC",
				UtilsNumber.getDoubleFormatado(somaRTSPFunprespPROC / 100d));

		parametros.put("somaRTDependentesPROC", UtilsNumber.getDoubleFormatado(somaRTDependentesPROC / 100d));
		parametros.put("somaRTPensaoAlimenticiaPROC",
				UtilsNumber.getDoubleFormatado(somaRTPensaoAlimenticiaPROC / 100d));
		parametros.put("somaRTImpostoRetidoPROC",
				UtilsNumber.getDoubleFormatado(somaRTImpostoRetidoPROC / 100d));
		parametros.put("somaRendimentosIsentosPROC",
				UtilsNumber.getDoubleFormatado(somaRendimentosIsentosPROC / 100d));
		parametros.put("somaCompensacaoAnoCalendarioPROC",
				UtilsNumber.getDoubleFormatado(somaCompensacaoAnoCalendarioPROC / 100d));
		parametros.put("somaCompensacaoAnosAnterioresPROC",
				UtilsNumber.getDoubleFormatado(somaCompensacaoAnosAnterioresPROC / 100d));

		parametros.put("somaESRendimentoTributavelPROC",
				UtilsNumber.getDoubleFormatado(somaESRendimentoTributavelPROC / 100d));
		parametros.put("somaESPrevOficialPROC",
				UtilsNumber.getDoubleFormatado(somaESPrevOficialPROC / 100d));
		parametros.put("somaESPPPrevPrivadaPROC",
				UtilsNumber.getDoubleFormatado(somaESPPPrevPrivadaPROC / 100d));
		parametros.put("somaESFAFapiPROC", UtilsNumber.getDoubleFormatado(somaESFAFapiPROC / 100d));
		parametros.put("somaESSPFunprespPROC",
				UtilsNumber.getDoubleFormatado(somaESSPFunprespPROC / 100d));
		parametros.put("somaESDependentesPROC",
				UtilsNumber.getDoubleFormatado(somaESDependentesPROC / 100d));
		parametros.put("somaESPensaoAlimenticiaPROC",
				UtilsNumber.getDoubleFormatado(somaESPensaoAlimenticiaPROC / 100d));
		parametros.put("somaESImpostoRetidoPROC",
				UtilsNumber.getDoubleFormatado(somaESImpostoRetidoPROC / 100d));
		parametros.put("somaESDepositoJudicialPROC",
				UtilsNumber.getDoubleFormatado(somaESDepositoJudicialPROC / 100d));

		// The FCI CNPJ text is passed unformatted, as the SCP CNPJ text is.
		parametros.put("cnpjConcatenadoFCI", cnpjConcatenadoFCI);

		// Pendências A, B e C
		parametros.put("temPendenciasABC", temPendenciasABC);
		parametros.put("pendenciaA_BatimentoDirfDarf", pendenciaA_BatimentoDirfDarf);
		parametros.put("pendenciaB_BatimentoDirpfDirf", pendenciaB_BatimentoDirpfDirf);
		parametros.put("pendenciaC_DeclaracaoRejeitada", pendenciaC_DeclaracaoRejeitada);

		// These header and footer texts are fixed in the code and do not depend on any field.
		parametros.put("URL_RFB", "www.gov.br/receitafederal/pt-br");
		parametros.put("NOME_MINISTERIO", "Ministério da Fazenda");
		parametros.put("NOME_SECRETARIA_RFB", "Secretaria Especial da Receita Federal do Brasil");

		// Loads the compiled template through the context class loader, from the directory
		// returned by UtilsFile.getRelatorioDir, with STR_RECIBO as the file name prefix. The
		// template must therefore be on the classpath under that path.
		InputStream relatorio = Thread.currentThread().getContextClassLoader()
				.getResourceAsStream(UtilsFile.getRelatorioDir() + STR_RECIBO + "RelatorioRecibo.jasper");

		try {
			// On success the newly filled report replaces impressao, which discards any pages an
			// earlier print call had appended.
			impressao = JasperFillManager.fillReport(relatorio, parametros, dataSource);
			return true;
		} catch (JRException e) {
			// A template or fill failure is logged and reported as false, and each caller then
			// stops before it displays or prints.
			LOGGER.error(e.getMessage(), e);
			return false;
		}
	}

	/**
	 * Shows the filled receipt in a maximized JasperViewer with a custom title and icon. Nothing
	 * is shown if gerar fails.
	 */
	public void preview() {
		if (!gerar()) {
			return;
		}
		// The false argument keeps the application running when the viewer window is closed.
		JasperViewer jdvRecibo = new JasperViewer(impressao, false);

		// OR-ing in MAXIMIZED_BOTH keeps the window's other state bits and maximizes it in both
		// directions.
		jdvRecibo.setExtendedState(jdvRecibo.getExtendedState() | Frame.MAXIMIZED_BOTH);
		jdvRecibo.setTitle("Recibo");

		// The icon is loaded from the images directory by UtilsFile.getImageIcon, and its Image
		// becomes the window icon.
		ImageIcon imageIcon = UtilsFile.getImageIcon("imagens" + File.separator + "RFB.png");

		jdvRecibo.setIconImage(imageIcon.getImage());

		jdvRecibo.setVisible(true);
	}

	/**
	 * Prints only the receipt through the print dialog. It returns false when generation or export
	 * fails, and otherwise returns the print status of the exported report.
	 */
	public boolean print() {
		if (!gerar()) { // esta gerando o relatório
			return false;
		}

		// An empty attribute set places no limit on the print service. The dialog enabled below
		// lets the user pick a printer.
		PrintServiceAttributeSet printServiceAttributeSet = new HashPrintServiceAttributeSet();
		JRPrintServiceExporter exporter = new JRPrintServiceExporter();

		// remove caracteres especiais do nome do relatorio
		impressao.setName(STR_RECIBO + UtilitariosString
				.formataRemocaoCaracteresEspeciais(niDeclarante + "_" + UtilsData.dateToStr(new Date())));

		// The job name set above is STR_RECIBO, then the declarant NI, an underscore and the
		// current date text, with special characters removed.
		exporter.setParameter(JRExporterParameter.JASPER_PRINT, impressao);
		exporter.setParameter(JRPrintServiceExporterParameter.PRINT_SERVICE_ATTRIBUTE_SET, printServiceAttributeSet);
		exporter.setParameter(JRPrintServiceExporterParameter.DISPLAY_PRINT_DIALOG, Boolean.TRUE);

		try {
			// This is the only print overload that also shows the MSG947_INT message when export
			// fails.
			exporter.exportReport();
		} catch (JRException e) {
			LOGGER.error(e.getMessage(), e);
			Utils.exibirMensagem(Mensagens.EMensagem.MSG947_INT);
			return false;
		}

		// getPrintStatus keeps one entry per exported report. Only impressao is exported here, so
		// index 0 is its status.
		return exporter.getPrintStatus()[0];
	}

	public void setAnoCalendario(String anoCalendario) {
		this.anoCalendario = anoCalendario;
	}

	public void setAssinaturaDigital(String assinaturaDigital) {
		this.assinaturaDigital = assinaturaDigital;
	}

	public void setCpfResponsavel(String cpfResponsavel) {
		this.cpfResponsavel = cpfResponsavel;
	}

	/**
	 * The method name spells DDD in capitals, but it sets dddResponsavel.
	 */
	public void setDDDResponsavel(String dddResponsavel) {
		this.dddResponsavel = dddResponsavel;
	}

	public void setDataEvento(String dataEvento) {
		this.dataEvento = dataEvento;
	}

	/**
	 * Must be set before preview or print. gerar reads its date and time for the footer and for
	 * the release date.
	 */
	public void setDataRecepcao(DataDirf dataRecepcao) {
		this.dataRecepcao = dataRecepcao;
	}

	public void setEmailResponsavel(String emailResponsavel) {
		this.emailResponsavel = emailResponsavel;
	}

	public void setExercicio(String exercicio) {
		this.exercicio = exercicio;
	}

	public void setFaxResponsavel(String faxResponsavel) {
		this.faxResponsavel = faxResponsavel;
	}

	/**
	 * Pass an empty string to leave out the certificate sentence. getCertificado calls isEmpty on
	 * this value.
	 */
	public void setNiCertificado(String niCertificado) {
		this.niCertificado = niCertificado;
	}

	public void setNiDeclarante(String niDeclarante) {
		this.niDeclarante = niDeclarante;
	}

	public void setNomeDeclarante(String nomeDeclarante) {
		this.nomeDeclarante = nomeDeclarante;
	}

	public void setNomeResponsavel(String nomeResponsavel) {
		this.nomeResponsavel = nomeResponsavel;
	}

	public void setNumeroControle(String numeroControle) {
		this.numeroControle = numeroControle;
	}

	/**
	 * Stored unformatted. gerar adds the display formatting through NumeroRecibo.insereFormatacao.
	 */
	public void setNumeroRecibo(String numeroRecibo) {
		this.numeroRecibo = numeroRecibo;
	}

	public void setRamalResponsavel(String ramalResponsavel) {
		this.ramalResponsavel = ramalResponsavel;
	}

	/**
	 * Sent to the template as it is. The label next to it is computed from the years,
	 * tipoDeclarante and tipoEvento, not from this code.
	 */
	public void setSituacaoEspecial(String situacaoEspecial) {
		this.situacaoEspecial = situacaoEspecial;
	}

	public void setTelefoneResponsavel(String telefoneResponsavel) {
		this.telefoneResponsavel = telefoneResponsavel;
	}

	/**
	 * Expects "N" or "S". Any other code leaves the declaration-type label empty.
	 */
	public void setTipoDeclaracao(String tipoDeclaracao) {
		this.tipoDeclaracao = tipoDeclaracao;
	}

	/**
	 * Read only for a PF declarant in a year where anoCalendario equals exercicio.
	 */
	public void setTipoEvento(Short tipoEvento) {
		this.tipoEvento = tipoEvento;
	}

	/**
	 * Compared with the ETipoNi PF and PJ codes, and also sent to the template as it is under two
	 * keys.
	 */
	public void setTipoDeclarante(String tipoDeclarante) {
		this.tipoDeclarante = tipoDeclarante;
	}

	/**
	 * The parameter name differs from the field, but the value is stored in exibeFunpresp and sent
	 * under that key.
	 */
	public void setExibeFunpresp(boolean exibirFUNPRESP) {
		this.exibeFunpresp = exibirFUNPRESP;
	}

	public void setExibePS(boolean exibePS) {
		this.exibePS = exibePS;
	}

	public void setExibeRemessasExt(boolean exibeRemessasExt) {
		this.exibeRemessasExt = exibeRemessasExt;
	}

	public void setExibeFC(boolean exibeFC) {
		this.exibeFC = exibeFC;
	}

	public void setExibeSCP(boolean exibeSCP) {
		this.exibeSCP = exibeSCP;
	}

	public void setExibeJustica(boolean exibeJustica) {
		this.exibeJustica = exibeJustica;
	}

	/**
	 * Counts are stored as plain ints and formatted only when gerar builds the map.
	 */
	public void setQuantidadeBeneficiariosPF(int quantidade) {
		this.quantidadeBeneficiariosPF = quantidade;
	}

	public void setQuantidadeBeneficiariosPJ(int quantidade) {
		this.quantidadeBeneficiariosPJ = quantidade;
	}

	public void setQuantidadeBeneficiariosPF_FCI(int quantidade) {
		this.quantidadeBeneficiariosPF_FCI = quantidade;
	}

	public void setQuantidadeBeneficiariosPJ_FCI(int quantidade) {
		this.quantidadeBeneficiariosPJ_FCI = quantidade;
	}

	/**
	 * Amount setters take values scaled by 100. gerar divides by 100 before formatting, so 10000
	 * is shown as 100.00 in the formatter's style.
	 */
	public void setSomaRTRendimentoTributavel(double valor) {
		this.somaRTRendimentoTributavel = valor;
	}

	public void setSomaRTRendimentoTributavelFCI(double valor) {
		this.somaRTRendimentoTributavelFCI = valor;
	}

	public void setSomaRTRendimentoTributavelPrevOficial(double valor) {
		this.somaRTRendimentoTributavelPrevOficial = valor;
	}

	public void setSomaRTDescontoSimplificado(double valor) {
		this.somaRTDescontoSimplificado = valor;
	}

	public void setSomaRTPPPrevPrivada(double valor) {
		this.somaRTPPPrevPrivada = valor;
	}

	public void setSomaRTFAFapi(double valor) {
		this.somaRTFAFapi = valor;
	}

	public void setSomaRTSPFunpresp(double valor) {
		this.somaRTSPFunpresp = valor;
	}

	public void setSomaRTDependentes(double valor) {
		this.somaRTDependentes = valor;
	}

	public void setSomaRTPensaoAlimenticia(double valor) {
		this.somaRTPensaoAlimenticia = valor;
	}

	public void setSomaRTImpostoRetido(double valor) {
		this.somaRTImpostoRetido = valor;
	}

	public void setSomaRTImpostoRetidoFCI(double valor) {
		this.somaRTImpostoRetidoFCI = valor;
	}

	public void setSomaRendimentosIsentosFCI(double valor) {
		this.somaRendimentosIsentosFCI = valor;
	}

	public void setSomaRendimentosIsentos(double valor) {
		this.somaRendimentosIsentos = valor;
	}

	public void setSomaCompensacaoAnoCalendario(double valor) {
		this.somaCompensacaoAnoCalendario = valor;
	}

	public void setSomaCompensacaoAnosAnteriores(double valor) {
		this.somaCompensacaoAnosAnteriores = valor;
	}

	public void setSomaCompensacaoAnoCalendarioFCI(double valor) {
		this.somaCompensacaoAnoCalendarioFCI = valor;
	}

	public void setSomaCompensacaoAnosAnterioresFCI(double valor) {
		this.somaCompensacaoAnosAnterioresFCI = valor;
	}

	public void setSomaESDependentes(double valor) {
		this.somaESDependentes = valor;
	}

	public void setSomaESPensaoAlimenticia(double valor) {
		this.somaESPensaoAlimenticia = valor;
	}

	public void setSomaESDescontoSimplificado(double valor) {
		this.somaESDescontoSimplificado = valor;
	}

	public void setSomaESRendimentoTributavel(double valor) {
		this.somaESRendimentoTributavel = valor;
	}

	public void setSomaESRendimentoTributavelFCI(double valor) {
		this.somaESRendimentoTributavelFCI = valor;
	}

	public void setSomaESPrevOficial(double valor) {
		this.somaESPrevOficial = valor;
	}

	public void setSomaESPPPrevPrivada(double valor) {
		this.somaESPPPrevPrivada = valor;
	}

	public void setSomaESFAFapi(double valor) {
		this.somaESFAFapi = valor;
	}

	public void setSomaESSPFunpresp(double valor) {
		this.somaESSPFunpresp = valor;
	}

	public void setSomaESImpostoRetido(double valor) {
		this.somaESImpostoRetido = valor;
	}

	public void setSomaESImpostoRetidoFCI(double valor) {
		this.somaESImpostoRetidoFCI = valor;
	}

	public void setSomaESDepositoJudicial(double valor) {
		this.somaESDepositoJudicial = valor;
	}

	public void setSomaESDepositoJudicialFCI(double valor) {
		this.somaESDepositoJudicialFCI = valor;
	}

	/**
	 * Titleholder and dependant counts for the health plan, formatted by gerar as integers.
	 */
	public void setQuantidadeTitularesPSE(int quantidade) {
		this.quantidadeTitularesPSE = quantidade;
	}

	public void setQuantidadeDependentesPSE(int quantidade) {
		this.quantidadeDependentesPSE = quantidade;
	}

	public void setSomaValoresPagosPorTitularesPSE(double valor) {
		this.somaValoresPagosPorTitularesPSE = valor;
	}

	public void setSomaValoresPagosPorDependentesPSE(double valor) {
		this.somaValoresPagosPorDependentesPSE = valor;
	}

	public void setQuantidadeBeneficiariosPF_BRPDE(int quantidade) {
		this.quantidadeBeneficiariosPF_BRPDE = quantidade;
	}

	public void setQuantidadeBeneficiariosPJ_BRPDE(int quantidade) {
		this.quantidadeBeneficiariosPJ_BRPDE = quantidade;
	}

	public void setSomaRendimentosPagosResidenteExterior(double valor) {
		this.somaRendimentosPagosResidenteExterior = valor;
	}

	public void setSomaImpostoRetidoResidenteExterior(double valor) {
		this.somaImpostoRetidoResidenteExterior = valor;
	}

	/**
	 * Passed to the template unformatted under cnpjConcatenadoFCI.
	 */
	public void setCnpjConcatenadoFCI(String texto) {
		this.cnpjConcatenadoFCI = texto;
	}

	/**
	 * Sent as a Boolean parameter alongside the three pending-item texts.
	 */
	public void setTemPendenciasABC(boolean valor) {
		this.temPendenciasABC = valor;
	}

	public void setPendenciaA_BatimentoDirfDarf(String texto) {
		this.pendenciaA_BatimentoDirfDarf = texto;
	}

	public void setPendenciaB_BatimentoDirpfDirf(String texto) {
		this.pendenciaB_BatimentoDirpfDirf = texto;
	}

	public void setPendenciaC_DeclaracaoRejeitada(String texto) {
		this.pendenciaC_DeclaracaoRejeitada = texto;
	}

	public void setSomaValoresReembolsosTitularesPSE(double valor) {
		this.somaValoresReembolsosTitularesPSE = valor;
	}

	public void setSomaValoresReembolsosDependentesPSE(double valor) {
		this.somaValoresReembolsosDependentesPSE = valor;
	}

	public void setSomaRTRendimentoTributavelRRA(double valor) {
		this.somaRTRendimentoTributavelRRA = valor;
	}

	public void setSomaRendimentosIsentosRRA(double valor) {
		this.somaRendimentosIsentosRRA = valor;
	}

	public void setSomaRTRendimentoTributavelPrevOficialRRA(double valor) {
		this.somaRTRendimentoTributavelPrevOficialRRA = valor;
	}

	public void setSomaRTPensaoAlimenticiaRRA(double valor) {
		this.somaRTPensaoAlimenticiaRRA = valor;
	}

	public void setSomaAcaoJudicialRRA(double valor) {
		this.somaAcaoJudicialRRA = valor;
	}

	public void setSomaRTImpostoRetidoRRA(double valor) {
		this.somaRTImpostoRetidoRRA = valor;
	}

	/**
	 * The SCP count and participant count, plus the scaled sum and the CNPJ text in the setters
	 * below.
	 */
	public void setQuantidadeSCP(int quantidade) {
		this.quantidadeSCP = quantidade;
	}

	public void setQuantidadeParticipantesSCP(int quantidade) {
		this.quantidadeParticipantesSCP = quantidade;
	}

	public void setSomaValoresParticipantesSCP(double valor) {
		this.somaValoresParticipantesSCP = valor;
	}

	public void setCnpjConcatenadoSCP(String texto) {
		this.cnpjConcatenadoSCP = texto;
	}

	/**
	 * The PROC counts and the PROC amount setters below follow the same int and scaled-double
	 * rules.
	 */
	public void setQuantidadeBeneficiariosPF_PROC(int quantidade) {
		this.quantidadeBeneficiariosPF_PROC = quantidade;
	}

	public void setQuantidadeBeneficiariosPJ_PROC(int quantidade) {
		this.quantidadeBeneficiariosPJ_PROC = quantidade;
	}

	public void setSomaRTRendimentoTributavelPROC(double valor) {
		this.somaRTRendimentoTributavelPROC = valor;
	}

	public void setSomaRTRendimentoTributavelPrevOficialPROC(double valor) {
		this.somaRTRendimentoTributavelPrevOficialPROC = valor;
	}

	public void setSomaRTPPPrevPrivadaPROC(double valor) {
		this.somaRTPPPrevPrivadaPROC = valor;
	}

	public void setSomaRTFAFapiPROC(double valor) {
		this.somaRTFAFapiPROC = valor;
	}

	public void setSomaRTSPFunprespPROC(double valor) {
		this.somaRTSPFunprespPROC = valor;
	}

	public void setSomaRTDependentesPROC(double valor) {
		this.somaRTDependentesPROC = valor;
	}

	public void setSomaRTPensaoAlimenticiaPROC(double valor) {
		this.somaRTPensaoAlimenticiaPROC = valor;
	}

	public void setSomaRTImpostoRetidoPROC(double valor) {
		this.somaRTImpostoRetidoPROC = valor;
	}

	public void setSomaRendimentosIsentosPROC(double valor) {
		this.somaRendimentosIsentosPROC = valor;
	}

	public void setSomaCompensacaoAnoCalendarioPROC(double valor) {
		this.somaCompensacaoAnoCalendarioPROC = valor;
	}

	public void setSomaCompensacaoAnosAnterioresPROC(double valor) {
		this.somaCompensacaoAnosAnterioresPROC = valor;
	}

	public void setSomaESRendimentoTributavelPROC(double valor) {
		this.somaESRendimentoTributavelPROC = valor;
	}

	public void setSomaESPrevOficialPROC(double valor) {
		this.somaESPrevOficialPROC = valor;
	}

	public void setSomaESPPPrevPrivadaPROC(double valor) {
		this.somaESPPPrevPrivadaPROC = valor;
	}

	public void setSomaESFAFapiPROC(double valor) {
		this.somaESFAFapiPROC = valor;
	}

	public void setSomaESSPFunprespPROC(double valor) {
		this.somaESSPFunprespPROC = valor;
	}

	public void setSomaESDependentesPROC(double valor) {
		this.somaESDependentesPROC = valor;
	}

	public void setSomaESPensaoAlimenticiaPROC(double valor) {
		this.somaESPensaoAlimenticiaPROC = valor;
	}

	public void setSomaESImpostoRetidoPROC(double valor) {
		this.somaESImpostoRetidoPROC = valor;
	}

	public void setSomaESDepositoJudicialPROC(double valor) {
		this.somaESDepositoJudicialPROC = valor;
	}

	/**
	 * A sample run that fills the header, responsible-person and footer fields with fixed test
	 * values and opens the preview. Every count and amount keeps its Java default of zero.
	 */
	public static void main(String[] args) {
		DataDirf dataRecepcao = new DataDirf();
		String niDeclarante = "";

		// DataDirf receives its date and its hour, minute and second separately. getDataEntrega
		// and the release-date parameter read them back.
		dataRecepcao.setConteudo("27/05/2016");
		dataRecepcao.setHoras("09");
		dataRecepcao.setMinutos("29");
		dataRecepcao.setSegundos("05");

		niDeclarante = "90003428000180";

		RelatorioRecibo relatorio = new RelatorioRecibo();

		relatorio.setAnoCalendario(Constantes.ANOCALENDARIOCORRENTE_STR);
		relatorio.setAssinaturaDigital("0519622326");
		relatorio.setCpfResponsavel("12345678909");
		relatorio.setDataEvento("27/07/2016");
		relatorio.setDataRecepcao(dataRecepcao);
		relatorio.setDDDResponsavel("11");
		relatorio.setEmailResponsavel("responsavel@teste.example");
		relatorio.setExercicio(Constantes.ANOREFERENCIAVALIDO_STR);
		relatorio.setFaxResponsavel("11111111");
		// The empty certificate NI makes getCertificado return an empty string.
		relatorio.setNiCertificado("");
		relatorio.setNiDeclarante(niDeclarante);
		relatorio.setNomeDeclarante("Empresa de Teste");
		relatorio.setNomeResponsavel("Responsavel Teste");
		relatorio.setNumeroControle("");
		relatorio.setNumeroRecibo("01.52.19.76.75-93");
		relatorio.setRamalResponsavel("111111");
		relatorio.setSituacaoEspecial("N");
		relatorio.setTelefoneResponsavel("11111111");
		relatorio.setTipoDeclaracao("N");

		// preview runs gerar first, so the whole parameter path is exercised before the viewer
		// opens.
		relatorio.preview();
	}

	/**
	 * Prints the receipt pages followed by the pages of relNotificacao as one job through the
	 * print dialog. Unlike the no-argument print, it returns true once export finishes without a
	 * JRException, whatever the print status, and a failure is only logged, with no message shown.
	 */
	public boolean print(JasperPrint relNotificacao) {
		// gerar must run before adicionarRelatorio because it replaces impressao. Pages appended
		// before it would be lost.
		if (!gerar()) { // esta gerando o relatório
			return false;
		}

		//adicionando o relatorio no Recibo
		adicionarRelatorio(relNotificacao);

		PrintServiceAttributeSet printServiceAttributeSet = new HashPrintServiceAttributeSet();
		JRPrintServiceExporter exporter = new JRPrintServiceExporter();

		// The job name follows the same NI-and-date rule as in the no-argument print.
		impressao.setName(STR_RECIBO + UtilitariosString
				.formataRemocaoCaracteresEspeciais(niDeclarante + "_" + UtilsData.dateToStr(new Date())));

		exporter.setParameter(JRExporterParameter.JASPER_PRINT, impressao);
		exporter.setParameter(JRPrintServiceExporterParameter.PRINT_SERVICE_ATTRIBUTE_SET, printServiceAttributeSet);
		exporter.setParameter(JRPrintServiceExporterParameter.DISPLAY_PRINT_DIALOG, Boolean.TRUE);

		// The print dialog opens inside exportReport. true is returned as soon as exportReport
		// returns normally.
		try {
			exporter.exportReport();
			return true;
		} catch (JRException e) {
			LOGGER.error("Erro ao gerar o recibo.", e);
			return false;
		}
	}
	
	/**
	 * Same as the one-report overload, with the notification pages first and the DARF pages after
	 * them. Either report may be null, and a null report adds no pages.
	 */
	public boolean print(JasperPrint relNotificacao, JasperPrint relDarf) {
		if (!gerar()) { // esta gerando o relatório
			return false;
		}

		//adicionando o relatorio no Recibo
		adicionarRelatorio(relNotificacao);
		// Appending in this order fixes the page sequence as receipt, then notification, then
		// DARF.
		adicionarRelatorio(relDarf);

		PrintServiceAttributeSet printServiceAttributeSet = new HashPrintServiceAttributeSet();
		JRPrintServiceExporter exporter = new JRPrintServiceExporter();

		impressao.setName(STR_RECIBO + UtilitariosString
				.formataRemocaoCaracteresEspeciais(niDeclarante + "_" + UtilsData.dateToStr(new Date())));

		exporter.setParameter(JRExporterParameter.JASPER_PRINT, impressao);
		exporter.setParameter(JRPrintServiceExporterParameter.PRINT_SERVICE_ATTRIBUTE_SET, printServiceAttributeSet);
		exporter.setParameter(JRPrintServiceExporterParameter.DISPLAY_PRINT_DIALOG, Boolean.TRUE);

		try {
			exporter.exportReport();
			return true;
		} catch (JRException e) {
			// Only the exception message and stack trace are logged, and the caller receives
			// false.
			LOGGER.error(e.getMessage(), e);
			return false;
		}
	}

	/**
	 * Appends every page of the given report to impressao, keeping their original order. A null
	 * report is ignored, which lets callers pass a missing notification or DARF without checking.
	 */
	@SuppressWarnings("unchecked")
	private void adicionarRelatorio(JasperPrint relatorio) {
		if(relatorio != null){
			List<JRPrintPage> pages = relatorio.getPages();
			// Pages are read by index from the source report's list and added one by one after the
			// pages impressao already holds.
			for (int j = 0; j < pages.size(); j++) {
				JRPrintPage object = pages.get(j);
				impressao.addPage(object);
			}
		}
	}
	
}
