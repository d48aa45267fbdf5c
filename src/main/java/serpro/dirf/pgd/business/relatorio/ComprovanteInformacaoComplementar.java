/*
 * Builds the HTML fragment of complementary information for one declarant's proof document. It
 * queries the DIRF tables through business classes and joins one section per topic. The public
 * entry point first stores the NI and person id in static fields. It then loads the declarant,
 * process, fund/club and RRA lists once and passes them to the section builders that need them;
 * the other builders run their own queries from the static fields. Each builder returns a heading
 * plus rows formatted with <br> and &nbsp; padding, or an empty string when it has nothing to
 * report. Sections appear in the fixed order of the calls in the entry point.
 */
package serpro.dirf.pgd.business.relatorio;

import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import serpro.dirf.pgd.business.BeneficiarioDeclaranteBC;
import serpro.dirf.pgd.business.BeneficiarioFundoClubeBC;
import serpro.dirf.pgd.business.BeneficiarioProcessoBC;
import serpro.dirf.pgd.business.ComprovanteBC;
import serpro.dirf.pgd.business.DependenteBC;
import serpro.dirf.pgd.business.DependenteReembolsoBC;
import serpro.dirf.pgd.business.RendimentosRecebidosAcumuladamenteDeclaranteBC;
import serpro.dirf.pgd.business.RendimentosRecebidosAcumuladamenteProcessoBC;
import serpro.dirf.pgd.business.TitularBC;
import serpro.dirf.pgd.business.TitularReembolsoBC;
import serpro.dirf.pgd.business.pensaoalimenticia.PaDependentesBC;
import serpro.dirf.pgd.business.previdenciacomplementar.PpValoresBC;
import serpro.dirf.pgd.business.scp.SociedadeContaParticipacaoParticipanteBC;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.ERegimeTributacao;
import serpro.dirf.pgd.constant.ETipoPesquisaNI;
import serpro.dirf.pgd.constant.ETipoPesquisaNome;
import serpro.dirf.pgd.constant.ETipoPrevidencia;
import serpro.dirf.pgd.constant.ETipoProcesso;
import serpro.dirf.pgd.domain.BeneficiarioDeclarante;
import serpro.dirf.pgd.domain.BeneficiarioFundoClube;
import serpro.dirf.pgd.domain.BeneficiarioProcesso;
import serpro.dirf.pgd.domain.CodigoReceita;
import serpro.dirf.pgd.domain.Comprovante;
import serpro.dirf.pgd.domain.Dependente;
import serpro.dirf.pgd.domain.DependenteReembolso;
import serpro.dirf.pgd.domain.PaDependentes;
import serpro.dirf.pgd.domain.PpValores;
import serpro.dirf.pgd.domain.RendimentosRecebidosAcumuladamenteDeclarante;
import serpro.dirf.pgd.domain.RendimentosRecebidosAcumuladamenteProcesso;
import serpro.dirf.pgd.domain.SociedadeContaParticipacaoParticipante;
import serpro.dirf.pgd.domain.Operadora;
import serpro.dirf.pgd.domain.Titular;
import serpro.dirf.pgd.domain.TitularReembolso;
import serpro.dirf.pgd.util.HibernateUtil;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.UtilsNumber;

/**
 * Every method is static, so callers use the class without an instance and the query state lives
 * in the static fields below.
 */
public class ComprovanteInformacaoComplementar {
	final String quebraLinha =  " <br> ";
    
    /**
     * NI of the declarant, set by the entry point and read by the helpers that search by document
     * number: RRA, PLR, SCP, previdência, pensão and plano de saúde.
     */
    static String cpfCnpj; 
    /**
     * Person id, set by the entry point and read by the helpers that search by id: beneficiário
     * declarante, processo, fundo/clube and comprovante.
     */
    static int id;
    static String beneficiario; 
    static String strResgatePrevidMolestia;
    
    /**
     * Returns the concatenated HTML of all sections, or an empty string when no section has
     * content. The two static fields must be assigned before any helper runs, because the helpers
     * read them instead of taking parameters. Being static, the fields keep the values of the
     * latest call.
     */
    public static String buscaDadosInformacaoComplementar(String ni, int pesId) {
		
		String retornoCompleto = "";
		cpfCnpj = ni;
		id = pesId;
		
		// buscar Tabela BENEFICIARIO DECLARANTE
		List<BeneficiarioDeclarante> listaBeneficiarioDeclarante = pesquisarBeneficiariosDeclarante();

		// buscar Tabela BENEFICIARIO PROCESSO
		List<BeneficiarioProcesso> listaBeneficiarioProcesso = pesquisarBeneficiariosProcesso();
		
		// Beneficiario Fundo Clube
		List<BeneficiarioFundoClube> listaBeneficiarioFundoClube = pesquisarBeneficiariosFundoClube();
			
		// RRA DECLARANTE
		List<RendimentosRecebidosAcumuladamenteDeclarante> listaRRADeclarante = pesquisarRRADeclarante();
		
		// RRA PROCESSO
		List<RendimentosRecebidosAcumuladamenteProcesso> listaRRAProcesso = pesquisarRRAProcesso();
		
		// Typed-in text comes first. Each later section opens with its own <br> or returns empty,
		// so blocks are separated only when they are present.
		retornoCompleto += pesquisaInformacoesDigitadas();		
		
		retornoCompleto += pesquisaIsentosOutros(listaBeneficiarioDeclarante,listaBeneficiarioFundoClube);
		
		retornoCompleto += pesquisaMaisDeUmaReceita(listaBeneficiarioDeclarante, listaBeneficiarioProcesso);
		
		retornoCompleto += pesquisaExigibilidadeSuspensa(listaBeneficiarioDeclarante, listaBeneficiarioProcesso, listaBeneficiarioFundoClube);
		
		retornoCompleto += pesquisaPlanoSaude();
		
		retornoCompleto += pesquisaPensaoAlimenticia();
		
		retornoCompleto += pesquisaAdvogado(listaBeneficiarioProcesso, listaRRADeclarante, listaRRAProcesso);
		
		retornoCompleto += pesquisaPrevidenciaPrivada();
		
		retornoCompleto += pesquisaFapi();
		
		retornoCompleto += pesquisaFunpresp();
		
		retornoCompleto += pesquisaSCP();
		
		retornoCompleto += pesquisaPLR();
		
		retornoCompleto += pesquisaIsentoJustica(listaBeneficiarioProcesso);
		
		retornoCompleto += pesquisaParcelaIsenta65RRA(listaRRADeclarante, listaRRAProcesso);
		
		return retornoCompleto;
	}
    
	
	/**
	 * Declarant beneficiaries by person id. The cast narrows the business method's result to this
	 * element type.
	 */
	private static List<BeneficiarioDeclarante> pesquisarBeneficiariosDeclarante() {
    	BeneficiarioDeclaranteBC bdBC = new BeneficiarioDeclaranteBC();
    	// Each business object needs the DIRF entity manager set before it runs a query, and every
    	// helper here repeats this step.
    	bdBC.setEntityManager(HibernateUtil.getEntityManagerDirf());
    	
		return (List<BeneficiarioDeclarante>) bdBC.pesquisarBeneficiarios(id, false);	
    }
	
	/**
	 * Declarant-side RRA records for the NI, used by the lawyer section and the 65-or-older
	 * section.
	 */
	private static List<RendimentosRecebidosAcumuladamenteDeclarante> pesquisarRRADeclarante() {
		RendimentosRecebidosAcumuladamenteDeclaranteBC rradBC = new RendimentosRecebidosAcumuladamenteDeclaranteBC();
		rradBC.setEntityManager(HibernateUtil.getEntityManagerDirf());
		// Searches by the full NI; the empty strings and nulls fill the remaining filter
		// arguments, in the same pattern as the process-side search below.
		return rradBC.pesquisarRRA(cpfCnpj,ETipoPesquisaNI.COMPLETO, "", null, "", null, "", null, "", null, "", false);
	}
	
	private static List<RendimentosRecebidosAcumuladamenteProcesso> pesquisarRRAProcesso() {
		RendimentosRecebidosAcumuladamenteProcessoBC rrapBC = new RendimentosRecebidosAcumuladamenteProcessoBC();
		rrapBC.setEntityManager(HibernateUtil.getEntityManagerDirf());
    	
    	return rrapBC.pesquisarRRA(cpfCnpj,ETipoPesquisaNI.COMPLETO, "", null, "", null, "", null, "", null, "", false);
	}
	
	/**
	 * Process-side beneficiaries by person id, used by the multiple-receita,
	 * suspended-exigibility, lawyer and court sections.
	 */
	private static List<BeneficiarioProcesso> pesquisarBeneficiariosProcesso() {
    	BeneficiarioProcessoBC bpBC = new BeneficiarioProcessoBC();
    	bpBC.setEntityManager(HibernateUtil.getEntityManagerDirf());
    	
    	return (List<BeneficiarioProcesso>)bpBC.pesquisarBeneficiarios(id, 0, false);
    }
	
	/**
	 * Fund/club beneficiaries by person id, passed to the exempt-income and suspended-exigibility
	 * sections.
	 */
	private static List<BeneficiarioFundoClube> pesquisarBeneficiariosFundoClube() {
    	BeneficiarioFundoClubeBC bfcBC = new BeneficiarioFundoClubeBC();
    	bfcBC.setEntityManager(HibernateUtil.getEntityManagerDirf());
    	
    	return (List<BeneficiarioFundoClube>)bfcBC.pesquisarBeneficiarios(id, 0, false);
	}
	
	/**
	 * Joins the free-text complementary information of every comprovante of this person. Blocks
	 * are separated by a blank line (<br><br>), line breaks inside each text become <br>, and a
	 * final <br> is added only if something was written. Example: texts "A\nB" and "C" give
	 * "A<br>B<br><br>C<br>".
	 */
	private static String pesquisaInformacoesDigitadas() {
		String texto = "";
		
		ComprovanteBC compBC = new ComprovanteBC();
		compBC.setEntityManager(HibernateUtil.getEntityManagerDirf());
		List<Comprovante> lista = compBC.pesquisarComprovante(id, false);
		
		for (Comprovante comprovante : lista) {
			if (!texto.isEmpty()) {
				texto += "<br><br>";
			}
			
			// replace is called directly on the value, so getInformacoesComplementares must not
			// return null.
			texto += comprovante.getInformacoesComplementares().replace("\n", "<br>");
		}
		
		return StringUtils.isEmpty(texto) ? texto : texto + "<br>";
	}

	/**
	 * Builds the "Rendimentos isentos outros" section from the declarant records' exempt data. It
	 * sums four amounts across all records, gathers the "outros" descriptions, and writes one
	 * padded row per record with a nonzero resgate amount. The heading appears when any sum is
	 * positive or the 8995 text is non-empty, and each bullet is added only for a positive sum.
	 */
	private static String pesquisaIsentosOutros(List<BeneficiarioDeclarante> listaBeneficiarioDeclarante,List<BeneficiarioFundoClube> listaBeneficiarioFundoClube ) {
		String texto = "";
		
		double valorMedico = 0 ;
		double valorAbono = 0 ;
		double valorOutros = 0;
		double valorResgatePrevidMolestia = 0;
		String descOutros = "";
		String descResgatePrevidMolestia = "";
		// Counts the descriptions already appended, so that ", " goes only between them.
		int i =0;
		
		for (BeneficiarioDeclarante bd : listaBeneficiarioDeclarante) {
			
			if (bd.getBdeIsentos()!=null) {
				valorMedico += bd.getBdeIsentos().getTotalBolsa();
				valorAbono += bd.getBdeIsentos().getTotalAbonoPecuniario();
				valorResgatePrevidMolestia += bd.getBdeIsentos().getTotalResgatePrevidMolestia();
				valorOutros += bd.getBdeIsentos().getVlAnualOutro();
				// Null or empty descriptions are skipped, so they add no text and do not shift the
				// separator count. Example: descriptions "X", "" and "Y" give "X, Y".
				if(bd.getBdeIsentos().getVlAnualDescoutro()!= null && !bd.getBdeIsentos().getVlAnualDescoutro().isEmpty()) {
					i +=1;
					if(i> 1) {
						descOutros += ", " ;
					}			
					descOutros += bd.getBdeIsentos().getVlAnualDescoutro();
				}		
				// Only records with a non-null, nonzero resgate amount get a detail row. The
				// receita code is read through the exempt record's own link back to its
				// beneficiário.
				if(bd.getBdeIsentos().getTotalResgatePrevidMolestia()!=null && bd.getBdeIsentos().getTotalResgatePrevidMolestia()!=0) {
					CodigoReceita codRec = bd.getBdeIsentos().getBeneficiarioDeclarante().getCodigoReceita();
					String strLinhaResgatePrevidMolestia ="";
					strLinhaResgatePrevidMolestia = codRec.getCodReceita() + "&nbsp;&nbsp;&nbsp;" + codRec.getResumo();
					// Row layout is the code and summary padded to 125 by espaco, then the
					// formatted value, then <br>. The header built later pads its first columns to
					// 120.
					descResgatePrevidMolestia += espaco(strLinhaResgatePrevidMolestia,125) + " R$ " + UtilsNumber.getDoubleFormatado(bd.getBdeIsentos().getTotalResgatePrevidMolestia()) + "<br>"; 
				}
			}	
		}
		
		String texto8995 = pesquisaIsento8995(listaBeneficiarioDeclarante,listaBeneficiarioFundoClube);
		if(valorAbono>0 || valorMedico>0  || valorResgatePrevidMolestia>0 || valorOutros>0 || !texto8995.isEmpty()) {
			texto = "<br>Rendimentos isentos outros:<br>";
			if(valorMedico>0) {
				texto += "<br>&nbsp;- Bolsas de estudo pagos ou creditados aos médicos-residentes: R$ " + UtilsNumber.getDoubleFormatado(valorMedico) + "<br>";
			}
			if(valorAbono>0) {
				texto += "<br>&nbsp;- Abono pecuniário: R$ " + UtilsNumber.getDoubleFormatado(valorAbono) + "<br>";
			}
			// The resgate bullet has no closing <br> of its own. The header and then the
			// per-record rows gathered in the loop follow it directly, and each row ends in <br>.
			if(valorResgatePrevidMolestia>0) {
				texto += "<br>&nbsp;- O total informado na linha 9 do Quadro 4 já inclui o valor relativo aos resgates de previdência a título de previdência complementar correspondente a R$ " +UtilsNumber.getDoubleFormatado(valorResgatePrevidMolestia);
				String cabecalho = "<br>Código&nbsp;Descrição";
				texto += espaco(cabecalho,120) + "Valor" ;
				texto +="<br>"+ descResgatePrevidMolestia;
			}
			// The 8995 line is built before this block and also opens it, so a declarant whose
			// only exempt amount is the 8995 compensation still gets this section.
			texto += texto8995;
			// The bullet puts all gathered descriptions before the single summed value, for
			// example "Outros: X, Y: R$ …".
			if(valorOutros>0) {
				texto += "<br>&nbsp;- Outros: " + descOutros.trim() + ": R$ " + UtilsNumber.getDoubleFormatado(valorOutros) + "<br>";
			}
		}
		
		return texto;		
	}

	
	/**
	 * Lists income per receita when the declarant has more than one record across the declarant
	 * and process lists. Exclusive-regime records show rendimento minus dedução when that is not
	 * negative. Financial-regime records are left out, and any other regime shows the gross total.
	 * Records without rendimentos or with a zero total are skipped. The section is returned only
	 * if at least two rows were written.
	 */
	private static String pesquisaMaisDeUmaReceita(List<BeneficiarioDeclarante> listaBeneficiarioDeclarante,	List<BeneficiarioProcesso> listaBeneficiarioProcesso) {
		String texto = "<br>Os rendimentos seguintes estão informados na linha 01, quadro 3 e/ou linha 03, quadro 05:<br>";
		int qtdeReceitaMaiorZero = 0;
		
		// With one record or none there can't be two rows, so the loops are skipped. Example: one
		// declarant and one process record, both qualifying, give two rows and the section is
		// returned. If the process record is financial-regime, only one row is left and the result
		// is empty.
		if (listaBeneficiarioDeclarante.size() + listaBeneficiarioProcesso.size() > 1) {
			for (BeneficiarioDeclarante bd : listaBeneficiarioDeclarante) {
				if (bd.getBdeRendimentos()!=null && bd.getBdeRendimentos().getTotalMesesRendimento() > 0) {
					if (bd.getCodigoReceita().getRegime().equals(ERegimeTributacao.EXCLUSIVA.getTipo())) {
						Double valor = bd.getBdeRendimentos().getTotalMesesRendimento() - bd.getBdeRendimentos().getTotalDeducao();
						// A zero net value is still listed and counted. Only a negative net is
						// dropped, for example 1000 of income with 1200 of deduction.
						if(valor >= 0) {
							qtdeReceitaMaiorZero +=1;
							texto += "&nbsp;- " + bd.getCodigoReceita().getResumo() + ": R$ " + UtilsNumber.getDoubleFormatado(valor) + "<br>";
						}						
					}				
					else if (!bd.getCodigoReceita().getRegime().equals(ERegimeTributacao.FINANCEIRO.getTipo())) {
						qtdeReceitaMaiorZero +=1;
						texto += "&nbsp;- " + bd.getCodigoReceita().getResumo() + ": R$ " + UtilsNumber.getDoubleFormatado(bd.getBdeRendimentos().getTotalMesesRendimento()) + "<br>";
					}
				}
			}			
			// Process records follow the same rules through the Bpr accessors, so their rows come
			// after all declarant rows.
			for (BeneficiarioProcesso bp : listaBeneficiarioProcesso) {
				if (bp.getBprRendimentos()!=null && bp.getBprRendimentos().getTotalMesesRendimento() > 0) {
					if (bp.getCodigoReceita().getRegime().equals(ERegimeTributacao.EXCLUSIVA.getTipo())) {
						Double valor = bp.getBprRendimentos().getTotalMesesRendimento() - bp.getBprRendimentos().getTotalDeducao();
						if(valor >= 0){
							qtdeReceitaMaiorZero +=1;
							texto += "&nbsp;- " + bp.getCodigoReceita().getResumo() + ": R$ " + UtilsNumber.getDoubleFormatado(valor) + "<br>";
						}
					}			
					else if (!bp.getCodigoReceita().getRegime().equals(ERegimeTributacao.FINANCEIRO.getTipo())) {
						qtdeReceitaMaiorZero +=1;
						texto += "&nbsp;- " + bp.getCodigoReceita().getResumo() + ": R$ " + UtilsNumber.getDoubleFormatado(bp.getBprRendimentos().getTotalMesesRendimento()) + "<br>";
					}
				}
			}
		}
		
		// The row count decides, not the list sizes: two records of which only one qualifies still
		// return empty.
		if(qtdeReceitaMaiorZero>1) {
			return texto;
		}else {
			return "";
		}
	}
	
	/**
	 * Sums the 8995 compensation over declarant records that have exempt data. It returns one
	 * bullet line when the total is positive, or empty otherwise. It is called from
	 * pesquisaIsentosOutros, which places the line inside its section.
	 */
	private static String pesquisaIsento8995(List<BeneficiarioDeclarante> listaBeneficiarioDeclarante,	List<BeneficiarioFundoClube> listaBeneficiarioFundoClube) {
		String texto = "";
		Double valor = 0.0;
		
		for (BeneficiarioDeclarante bd : listaBeneficiarioDeclarante) {
			if (bd.getBdeIsentos()!=null) {
				valor += bd.getBdeIsentos().getTotalCompensacao8995(); 
			}
		}	
		if(valor>0) {
			texto = "<br>&nbsp;- O total informado na linha 9 do Quadro 4 já inclui o valor abatido de imposto sobre a renda relativo às contribuições efetuadas a título de previdência complementar no período compreendido entre 1º de janeiro de 1989 a 31 de dezembro de 1995, correspondente a R$ " + UtilsNumber.getDoubleFormatado(valor) + "<br>";
			return texto;
		}else {
			return "";
		}
	}
	
	/**
	 * Queries declarant beneficiaries by the fixed code "3562" and the NI. Over each record whose
	 * rendimento, pensão or retido total is positive, it adds rendimento minus pensão minus retido
	 * to a running total.
	 */
	private static String pesquisaPLR() {
		String texto = "";
		boolean temInfo=false;
		double valorTotal = 0;
		BeneficiarioDeclaranteBC bdBC = new BeneficiarioDeclaranteBC();
		bdBC.setEntityManager(HibernateUtil.getEntityManagerDirf());
		// This search uses the NI rather than the person id, so it cannot reuse the declarant list
		// loaded by the entry point.
		List<BeneficiarioDeclarante> lista = 
				(List<BeneficiarioDeclarante>)bdBC.pesquisarBeneficiarios("3562", cpfCnpj, ETipoPesquisaNI.COMPLETO,  "", (ETipoPesquisaNome) null, 0, false);
			
		for (BeneficiarioDeclarante bd : lista ) {
			// A record is included when any one of the three totals is positive, even if its net
			// value turns out negative.
			if (bd.getBdeRendimentos()!=null && (bd.getBdeRendimentos().getTotalMesesRendimento()>0 
					|| bd.getBdeRendimentos().getTotalMesesPensaoAlimentica()>0 
					|| bd.getBdeRendimentos().getTotalMesesRetido()>0)) {
					Double valor  = bd.getBdeRendimentos().getTotalMesesRendimento() 
					- bd.getBdeRendimentos().getTotalMesesPensaoAlimentica() 
					- bd.getBdeRendimentos().getTotalMesesRetido();
					// The values of all qualifying records are summed and the total is reported.
					// Each value is rendimento minus pensão minus retido: 10000 − 1000 − 1500 gives
					// 7500. It comes out negative when the deductions exceed the income.
					valorTotal += valor;
					// The sentence is rebuilt on every qualifying record with the running total,
					// so the version returned carries the full sum. Example: records of 7500 and
					// 2500 give one line stating 10000.
					texto = "<br>O total informado na linha 03 do Quadro 5 já inclui o valor total pago a título de PLR correspondente a R$ " + UtilsNumber.getDoubleFormatado(valorTotal) + "<br>";
					temInfo = true;
			}
		}
		// temInfo decides, not the sign of the total, so a negative total is still reported.
		if(temInfo) {
			return texto;
		}else {
			return "";
		}
	}
	
	/**
	 * Lists each record with judicial data, showing its receita code and summary, then the taxable
	 * income and judicial deposit for the year and for the 13th salary. A record qualifies when
	 * any of its four amounts is positive. Rows come in the order declarant, fund/club, process.
	 * The intro paragraph is returned only with at least one row.
	 */
	private static String pesquisaExigibilidadeSuspensa(List<BeneficiarioDeclarante> listaBeneficiarioDeclarante, List<BeneficiarioProcesso> listaBeneficiarioProcesso, List<BeneficiarioFundoClube> listaBeneficiarioFundoClube)  {
		String texto = "<br>Os rendimentos e os impostos depositados judicialmente, se for o caso, a seguir discriminados, não foram adicionados às linhas 01 e 05 do Quadro 3 e linha 1 do Quadro 5, em razão de o imposto estar com exigibilidade suspensa por determinação judicial.<br>";
		boolean temInfo =false;
		
		for (BeneficiarioDeclarante bd : listaBeneficiarioDeclarante ) {
			if (bd.getBdeJudiciais()!=null && (bd.getBdeJudiciais().getTotalMesesRendimento()>0 || bd.getBdeJudiciais().getTotalMesesDepositoJudicial()>0 || bd.getBdeJudiciais().getVlRendime13()>0 || bd.getBdeJudiciais().getVlDeposito13()>0)) {
				texto +=  "&nbsp;- " + bd.getCodigoReceita().getCodReceita() + " - " + bd.getCodigoReceita().getResumo() +  "<br>";
				texto +=  "&nbsp;&nbsp;&nbsp;&nbsp;Rendimento Tributável: R$ " + UtilsNumber.getDoubleFormatado(bd.getBdeJudiciais().getTotalMesesRendimento()) + "   Depósito Judicial: R$ " + UtilsNumber.getDoubleFormatado(bd.getBdeJudiciais().getTotalMesesDepositoJudicial()) + "<br>";
				texto +=  "&nbsp;&nbsp;&nbsp;&nbsp;Décimo Terceiro Salário - Rendimento Tributável: R$ " + UtilsNumber.getDoubleFormatado(bd.getBdeJudiciais().getVlRendime13()) + "   Depósito Judicial: R$ " + UtilsNumber.getDoubleFormatado(bd.getBdeJudiciais().getVlDeposito13()) + "<br>";
				temInfo = true;
			}
		}		
		// Fund/club records use the same three-line layout through their Bfc accessors.
		for (BeneficiarioFundoClube bfc : listaBeneficiarioFundoClube) {
			if (bfc.getBfcJudiciais()!=null && (bfc.getBfcJudiciais().getTotalMesesRendimento()>0 || bfc.getBfcJudiciais().getTotalMesesDepositoJudicial()>0 || bfc.getBfcJudiciais().getVlRendime13()>0 || bfc.getBfcJudiciais().getVlDeposito13()>0)) {
				texto +=  "&nbsp;- " + bfc.getCodigoReceita().getCodReceita() + " - " + bfc.getCodigoReceita().getResumo() +  "<br>";
				texto +=  "&nbsp;&nbsp;&nbsp;&nbsp;Rendimento Tributável: R$ " + UtilsNumber.getDoubleFormatado(bfc.getBfcJudiciais().getTotalMesesRendimento()) + "   Depósito Judicial: R$ " + UtilsNumber.getDoubleFormatado(bfc.getBfcJudiciais().getTotalMesesDepositoJudicial()) + "<br>";
				texto +=  "&nbsp;&nbsp;&nbsp;&nbsp;Décimo Terceiro Salário - Rendimento Tributável: R$ " + UtilsNumber.getDoubleFormatado(bfc.getBfcJudiciais().getVlRendime13()) + "   Depósito Judicial: R$ " + UtilsNumber.getDoubleFormatado(bfc.getBfcJudiciais().getVlDeposito13()) + "<br>";
				temInfo = true;
			}
		}		
		// Process records come last, with the same qualifying test on their Bpr judicial data.
		for (BeneficiarioProcesso bp : listaBeneficiarioProcesso) {
			if (bp.getBprJudiciais()!=null && (bp.getBprJudiciais().getTotalMesesRendimento()>0 || bp.getBprJudiciais().getTotalMesesDepositoJudicial()>0 || bp.getBprJudiciais().getVlRendime13()>0 || bp.getBprJudiciais().getVlDeposito13()>0)) {
				texto += "&nbsp;- " + bp.getCodigoReceita().getCodReceita() + " - " + bp.getCodigoReceita().getResumo() + "<br>";
				texto += "&nbsp;&nbsp;&nbsp;&nbsp;Rendimento Tributável: R$ " + UtilsNumber.getDoubleFormatado(bp.getBprJudiciais().getTotalMesesRendimento()) + "   Depósito Judicial: R$ " + UtilsNumber.getDoubleFormatado(bp.getBprJudiciais().getTotalMesesDepositoJudicial()) + "<br>";
				texto += "&nbsp;&nbsp;&nbsp;&nbsp;Décimo Terceiro Salário - Rendimento Tributável: R$ " + UtilsNumber.getDoubleFormatado(bp.getBprJudiciais().getVlRendime13()) + "   Depósito Judicial: R$ " + UtilsNumber.getDoubleFormatado(bp.getBprJudiciais().getVlDeposito13()) + "<br>";
				temInfo = true;
			}
		}		
		if(temInfo) {
			return texto;
		}else {
			return "";
		}
	}
	
	/**
	 * Writes one line per process beneficiary with a positive amount paid without IR retention,
	 * worded by process type: federal court or labour court. Other or missing types still set
	 * temInfo but add no text, so the result can be empty even when temInfo is true.
	 */
	private static String pesquisaIsentoJustica(List<BeneficiarioProcesso> listaBeneficiarioProcesso) {
		String texto = "";
		boolean temInfo =false;
		
		for (BeneficiarioProcesso bp : listaBeneficiarioProcesso) {
			// The exempt data must exist and have a positive amount before the process type is
			// looked at.
			if (bp.getBprIsentos()!=null && bp.getBprIsentos().getVlAnualSemRetencaoIrFonte()>0) {
				if(bp.getProcesso()!=null && bp.getProcesso().getTipoProcesso()!=null) {
					if(bp.getProcesso().getTipoProcesso().equals(ETipoProcesso.FEDERAL.getTipo())) {
						texto += "<br>Justiça Federal- rendimento declarado como isento ou não tributável à Instituição Financeira responsável pelo<br>pagamento - R$ " + UtilsNumber.getDoubleFormatado(bp.getBprIsentos().getVlAnualSemRetencaoIrFonte()) + "<br>";                  															
					}else if(bp.getProcesso().getTipoProcesso().equals(ETipoProcesso.TRABALHO.getTipo())) {
						texto += "<br>Justiça do Trabalho – rendimento declarado como pago sem retenção de IR na fonte pela Instituição Financeira responsável pelo<br>pagamento - R$ " + UtilsNumber.getDoubleFormatado(bp.getBprIsentos().getVlAnualSemRetencaoIrFonte()) + "<br>";                  										
					}									
				}
				temInfo = true;
			}
		}

		if(temInfo) {
			return texto;
		}else {
			return "";
		}
	}
		
	/**
	 * Writes one sentence per SCP participant found by the NI, with its total and the SCP's
	 * formatted CNPJ. Every record found is listed, including zero totals, and a leading <br>
	 * opens the block.
	 */
	private static String pesquisaSCP() {
		String texto = "<br>";
		boolean temInfo =false;
		
		SociedadeContaParticipacaoParticipanteBC scppBC = new SociedadeContaParticipacaoParticipanteBC();
		scppBC.setEntityManager(HibernateUtil.getEntityManagerDirf());
		List<SociedadeContaParticipacaoParticipante> lista = scppBC.pesquisarSCPP(cpfCnpj, ETipoPesquisaNI.COMPLETO, "", (ETipoPesquisaNome) null, 0, false);

		for (SociedadeContaParticipacaoParticipante scpp : lista) {
			// scpp.getScp().getPessoa() is followed without checks, so each participant must link
			// to an SCP that has a person.
			texto += "O valor de R$ " + UtilsNumber.getDoubleFormatado(scpp.getTotal()) + ", referente a lucros e dividendos recebidos pelo Sócio da Sociedade em Conta de Participação, CNPJ nº " + UtilitariosString.formatarNi(scpp.getScp().getPessoa().getNumeroDocumento()) + ", está contido no montante informado na linha 9 - OUTROS - do Quadro 4. Rendimentos isentos e não tributáveis.<br>";
			temInfo = true;
		}
		
		if(temInfo) {
			return texto;
		}else {
			return "";
		}
	}
	
	/**
	 * Builds the Funpresp table from four previdência views: declarant rendimentos, declarant
	 * tributação, process rendimentos and process tributação. It keeps rows whose type id equals
	 * the Funpresp ordinal and whose participant plus sponsor contributions are positive. The
	 * header is always built but is returned only if a row was added.
	 */
	private static String pesquisaFunpresp() {
		String texto = "<br>Fundação de Previdência Complementar do Servidor Público - Funpresp:<br>";
		// The header pads the CNPJ column to 26, the participant column to 20 and the sponsor
		// column to 60.
		texto += espaco("CNPJ", 26) + espacoDir("Contribuição do beneficiário",20) + espacoDir("Contribuição do ente público patrocinador", 60) + "<br>";
		boolean temInfo = false;
		PpValoresBC ppBC = PpValoresBC.getInstance();
		ppBC.setEntityManager(HibernateUtil.getEntityManagerDirf());
		List<PpValores> listaPP;
		// i runs from 1 to 4 and the switch maps each value to one view, with default covering 4.
		// Rows are not merged across views, so a record returned by two views is listed twice.
		for(int i=1;i<5; i++) {

			switch (i) {
			case 1:
				listaPP = ppBC.pesquisarPrevidencia("", ETipoPesquisaNI.COMPLETO, "", (ETipoPesquisaNome) null, cpfCnpj, EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV, false);
				break;
			case 2:
				listaPP = ppBC.pesquisarPrevidencia("", ETipoPesquisaNI.COMPLETO, "", (ETipoPesquisaNome) null, cpfCnpj,  EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV, false);
				break;
			case 3:
				listaPP = ppBC.pesquisarPrevidencia("", ETipoPesquisaNI.COMPLETO, "", (ETipoPesquisaNome) null, cpfCnpj, EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV, false);
				break;
			default:
				listaPP = ppBC.pesquisarPrevidencia("", ETipoPesquisaNI.COMPLETO, "", (ETipoPesquisaNome) null, cpfCnpj, EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV, false);
				break;
			}
		    
			// Guava Predicate used by FluentIterable.filter below. toList gives an immutable copy
			// of the matching rows.
			Predicate<PpValores> porFunpresp = new Predicate<PpValores>() {
				@Override
		        public boolean apply(PpValores pp) {
					return pp.getTipId() == ETipoPrevidencia.FUNPRESP.getOrdem();
				}				
			};
			
			List<PpValores> listaFunpresp = FluentIterable.from(listaPP).filter(porFunpresp).toList(); 
			
		    if(!listaFunpresp.isEmpty()) {
			    for (PpValores pp : listaFunpresp) {
			    	// The check is on the sum, so a row with 0 from the participant and 500 from
			    	// the sponsor is shown.
			    	if (pp.getTotalPatronal()+pp.getTotal()>0 ) {
				    	temInfo = true;
				    	// The cell widths 8, 36 and 60 are set apart from the header widths on the
				    	// header line, so column alignment depends on both sets together.
				    	texto += espaco(UtilitariosString.formatarNi(pp.getNumeroDocumento()), 8) + espacoDir("R$ " + UtilsNumber.getDoubleFormatado(pp.getTotal()),36) + espacoDir("R$ " + UtilsNumber.getDoubleFormatado(pp.getTotalPatronal()),60) + "<br>";  
			    	}  
				}	    	
			}
	    }
		if(temInfo) {
			return texto;
		}else {
			return "";
		}
	}
	
	/**
	 * Lists lawyers from three sources: declarant RRA, process RRA, and the process linked to each
	 * process beneficiary. A row is written for each entry with a positive amount paid to a
	 * lawyer, showing the formatted process number, the lawyer's document and the lawyer's name.
	 * The lawyer, and for beneficiaries the process, are dereferenced without checks, so they must
	 * be present.
	 */
	private static String pesquisaAdvogado(List<BeneficiarioProcesso> listaBeneficiarioProcesso,
			List<RendimentosRecebidosAcumuladamenteDeclarante> listaRRAD, List<RendimentosRecebidosAcumuladamenteProcesso> listaRRAP) {
		String texto = "<br>Informações referentes aos advogados/escritórios de advocacia:<br>";
		// The header widths 21, 19 and 71 match those of every row below, which keeps the columns
		// lined up as long as both change together.
		texto += espaco("Processo",21) + espaco("CPF/CNPJ",19) + espaco("Nome",71) + "<br>"; 
		boolean temInfo=false;
		
		if(!listaRRAD.isEmpty()) {
			for (RendimentosRecebidosAcumuladamenteDeclarante rra : listaRRAD) {
				if (rra.getValorPagoAdvogado()>0) {
					temInfo=true;
					texto += espaco(UtilitariosString.formatarNi(rra.getNrProcessoRequerimento()),21) + espaco(UtilitariosString.formatarNi(rra.getAdvogado().getNumeroDocumento()),19) + espaco(rra.getAdvogado().getNome(),71) + "<br>";
				}
			}
		}		
		if(!listaRRAP.isEmpty()) {
			for (RendimentosRecebidosAcumuladamenteProcesso rra : listaRRAP) {
				if (rra.getValorPagoAdvogado()>0) {
					temInfo=true;
					texto += espaco(UtilitariosString.formatarNi(rra.getNrProcessoRequerimento()),21) + espaco(UtilitariosString.formatarNi(rra.getAdvogado().getNumeroDocumento()),19) + espaco(rra.getAdvogado().getNome(),71) + "<br>";
				}
			}
		}		
		// A process shared by several beneficiaries yields one row per beneficiary.
		if(!listaBeneficiarioProcesso.isEmpty()) {
			for (BeneficiarioProcesso bp : listaBeneficiarioProcesso) {
				if (bp.getProcesso().getValorPagoAdvogado()>0) {
					temInfo=true;
					texto += espaco(UtilitariosString.formatarNi(bp.getProcesso().getNrProcesso()),21) + espaco(UtilitariosString.formatarNi(bp.getProcesso().getAdvogado().getNumeroDocumento()),19) + espaco(bp.getProcesso().getAdvogado().getNome(),71) + "<br>";
				}
			}
		}
		
		if(temInfo) {
			return texto;
		}else {
			return "";
		}
	}

	/**
	 * Uses the same four-view loop as the Funpresp table, filtering by the private-pension type id
	 * and showing only the participant contribution.
	 */
	private static String pesquisaPrevidenciaPrivada() {
		String texto = "<br>Previdência Privada:<br>";
		texto += espaco("CNPJ", 26) + espacoDir("Contribuição do beneficiário",20) + "<br>";
		boolean temInfo = false;
		PpValoresBC ppBC = PpValoresBC.getInstance();
		ppBC.setEntityManager(HibernateUtil.getEntityManagerDirf());
		List<PpValores> listaPP;
		
		for(int i=1;i<5; i++) {

			switch (i) {
			case 1:
				listaPP = ppBC.pesquisarPrevidencia("", ETipoPesquisaNI.COMPLETO, "", (ETipoPesquisaNome) null, cpfCnpj, EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV, false);
				break;
			case 2:
				listaPP = ppBC.pesquisarPrevidencia("", ETipoPesquisaNI.COMPLETO, "", (ETipoPesquisaNome) null, cpfCnpj,  EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV, false);
				break;
			case 3:
				listaPP = ppBC.pesquisarPrevidencia("", ETipoPesquisaNI.COMPLETO, "", (ETipoPesquisaNome) null, cpfCnpj, EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV, false);
				break;
			default:
				listaPP = ppBC.pesquisarPrevidencia("", ETipoPesquisaNI.COMPLETO, "", (ETipoPesquisaNome) null, cpfCnpj, EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV, false);
				break;
			}
			
			// Unlike the Funpresp builder, this one skips the filter for an empty view; the output
			// is the same.
			if(!listaPP.isEmpty()) {
				Predicate<PpValores> porPrevidenciaPrivada = new Predicate<PpValores>() {
					@Override
			        public boolean apply(PpValores pp) {
						return pp.getTipId() == ETipoPrevidencia.PREVIDENCIA_PRIVADA.getOrdem();
					}				
				};
				
				List<PpValores> listaPrevidenciaPrivada = FluentIterable.from(listaPP).filter(porPrevidenciaPrivada).toList();
				
				
			    for (PpValores pp : listaPrevidenciaPrivada) {
			    	// Only the participant total is tested here, since this table has no sponsor
			    	// column.
			    	if (pp.getTotal()  >0) {
				    	temInfo = true;
				    	texto += espaco(UtilitariosString.formatarNi(pp.getNumeroDocumento()), 8) + espacoDir("R$ " + UtilsNumber.getDoubleFormatado(pp.getTotal()),36) + "<br>";  
			    	}  
				}	     
			}	    
	    }
		
		if(temInfo) {
			return texto;
		}else {
			return "";
		}
	}
	
	/**
	 * Same structure as the private-pension table, filtering by the Fapi type id instead.
	 */
	private static String pesquisaFapi() {
		String texto = "<br>Fundo de Aposentadoria Programada Individual - Fapi:<br>";
		texto += espaco("CNPJ", 26) + espacoDir("Contribuição do beneficiário",20) + "<br>";
		boolean temInfo = false;
		PpValoresBC ppBC = PpValoresBC.getInstance();
		ppBC.setEntityManager(HibernateUtil.getEntityManagerDirf());
		List<PpValores> listaPP;
	    
		for(int i=1;i<5; i++) {

			switch (i) {
			case 1:
				listaPP = ppBC.pesquisarPrevidencia("", ETipoPesquisaNI.COMPLETO, "", (ETipoPesquisaNome) null, cpfCnpj, EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV, false);
				break;
			case 2:
				listaPP = ppBC.pesquisarPrevidencia("", ETipoPesquisaNI.COMPLETO, "", (ETipoPesquisaNome) null, cpfCnpj,  EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV, false);
				break;
			case 3:
				listaPP = ppBC.pesquisarPrevidencia("", ETipoPesquisaNI.COMPLETO, "", (ETipoPesquisaNome) null, cpfCnpj, EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV, false);
				break;
			default:
				listaPP = ppBC.pesquisarPrevidencia("", ETipoPesquisaNI.COMPLETO, "", (ETipoPesquisaNome) null, cpfCnpj, EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV, false);
				break;
			}	
			
			if(!listaPP.isEmpty()) {
				Predicate<PpValores> porFapi = new Predicate<PpValores>() {
					@Override
			        public boolean apply(PpValores pp) {
						return pp.getTipId() == ETipoPrevidencia.FAPI.getOrdem();
					}				
				};
				
				List<PpValores> listaFapi = FluentIterable.from(listaPP).filter(porFapi).toList();
				
				
			    for (PpValores pp : listaFapi) {
			    	// Same positive-total rule as the private-pension rows.
			    	if (pp.getTotal()  >0) {
				    	temInfo = true;
				    	texto += espaco(UtilitariosString.formatarNi(pp.getNumeroDocumento()), 8) + espacoDir("R$ " + UtilsNumber.getDoubleFormatado(pp.getTotal()),36) + "<br>";  
			    	}  
				}	     
			}	
		}
		if(temInfo) {
			return texto;
		}else {
			return "";
		}
	}

	/**
	 * Lists alimony beneficiaries from six dependent views: declarant rendimentos, tributação and
	 * RRA, then process rendimentos, tributação and RRA. Every dependent returned is printed with
	 * CPF, birth date, name and total.
	 */
	private static String pesquisaPensaoAlimenticia() {
		String texto = "<br>Beneficiários de pensão alimentícia:<br>";
		// The header widths 21, 19, 71 and 15 match the row widths used below.
		texto += espaco("CPF", 21) +  espaco("Nascimento", 19) + espaco("Nome", 71) + espacoDir("Valor",15) + "<br>"; 
		boolean temInfo = false;
		PaDependentesBC paBC = PaDependentesBC.getInstance();
		paBC.setEntityManager(HibernateUtil.getEntityManagerDirf());
		List<PaDependentes> listaDep;
	    
		// i runs from 1 to 6, and the default branch handles 6.
		for(int i=1;i<7; i++) {

			switch (i) {
			case 1:
				listaDep = paBC.pesquisarDependente("", ETipoPesquisaNI.COMPLETO, "", (ETipoPesquisaNome) null, cpfCnpj, EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_ALIM, false);
				break;
			case 2:
				listaDep = paBC.pesquisarDependente("", ETipoPesquisaNI.COMPLETO, "", (ETipoPesquisaNome) null, cpfCnpj, EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_ALIM, false);
				break;
			case 3:
				listaDep = paBC.pesquisarDependente("", ETipoPesquisaNI.COMPLETO, "", (ETipoPesquisaNome) null, cpfCnpj, EViewOption.DECLARANTE_RRA_ALIM, false);
				break;
			case 4:
				listaDep = paBC.pesquisarDependente("", ETipoPesquisaNI.COMPLETO, "", (ETipoPesquisaNome) null, cpfCnpj, EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_ALIM, false);
				break;
			case 5:
				listaDep = paBC.pesquisarDependente("", ETipoPesquisaNI.COMPLETO, "", (ETipoPesquisaNome) null, cpfCnpj, EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_ALIM, false);
				break;
				
			default:
				listaDep = paBC.pesquisarDependente("", ETipoPesquisaNI.COMPLETO, "", (ETipoPesquisaNome) null, cpfCnpj, EViewOption.PROCESSO_RRA_ALIM, false);
				break;
			}
		    
		    // temInfo is set before the rows are written, so a view whose totals are all zero
		    // still turns the section on.
		    if(!listaDep.isEmpty()) {
		    	temInfo = true;
			    for (PaDependentes dep : listaDep) {			    	
			    	String dn = "";
			    	// A date that trims to just the "/  /" separators is printed as blank. trim is
			    	// called on the value, so getDataNascimento must not return null.
			    	if (!dep.getDataNascimento().trim().equals("/  /")) {
			    		dn = dep.getDataNascimento();
			    	}
			    	texto += espaco(UtilitariosString.formatarNi(dep.getNumeroDocumento()),21) + espaco(dn,19) + espaco(dep.getNome(),71) + espacoDir(UtilsNumber.getDoubleFormatado(dep.getTotal()),15) + "<br>"; 
				}	    	
			}
	    }
		if(temInfo) {
			return texto;
		}else {
			return "";
		}
	}
	
	/**
	 * Builds a health-plan block for each titular found by the NI. The block holds the operator's
	 * CNPJ and name, the amount paid for the titular, a table of dependents, the titular's
	 * reimbursements and the dependents' reimbursements. The whole section is returned whenever at
	 * least one titular exists, even if all amounts are zero.
	 */
	private static String pesquisaPlanoSaude() {
		String texto = "<br>Pagamentos a planos de saúde:<br>";
		boolean temObservacaoAnoAnterior = false ;
		TitularBC titBC = new TitularBC();
		titBC.setEntityManager(HibernateUtil.getEntityManagerDirf());
		DependenteBC depBC = DependenteBC.getInstance();
		depBC.setEntityManager(HibernateUtil.getEntityManagerDirf());
		TitularReembolsoBC titReeBC = new TitularReembolsoBC();
		titReeBC.setEntityManager(HibernateUtil.getEntityManagerDirf());
		DependenteReembolsoBC depReeBC = new DependenteReembolsoBC();
		depReeBC.setEntityManager(HibernateUtil.getEntityManagerDirf());

		List<Titular> lista = titBC.pesquisarTitular(cpfCnpj, ETipoPesquisaNI.COMPLETO, "", (ETipoPesquisaNome) null, (Operadora) null, false);
		
		// Decided from the titular list alone; dependents and reimbursements never turn the
		// section on.
		boolean temInfo = lista.isEmpty() ? false :  true;
						
		for (Titular titular : lista) {
			texto += "<br>Operadora: " + UtilitariosString.formatarNi(titular.getPsOperadora().getPessoa().getNumeroDocumento())+ " - " +  titular.getPsOperadora().getPessoa().getNome() + "<br>";
			texto += "Valor pago no ano referente ao titular: R$ " + UtilsNumber.getDoubleFormatado(titular.getValorPagoAno()) + "<br>";
			
			// Dependents are loaded once per titular and reused below to fetch their
			// reimbursements.
			List<Dependente> listaDep = depBC.pesquisarDependente("", (ETipoPesquisaNI)null, "", (ETipoPesquisaNome) null, titular, false);
			if(!listaDep.isEmpty()) {
				String textoDep = "Valor pago no ano referente aos dependentes: <br>";
				textoDep += espaco("CPF", 19) +  espaco("Nome", 82) + espacoDir("Valor",25) + "<br>";
				for (Dependente dependente : listaDep) {
					textoDep += espaco(UtilitariosString.formatarNi(dependente.getCpf()),19) + espaco(dependente.getNome(),82) + espacoDir("R$ " + UtilsNumber.getDoubleFormatado(dependente.getValorPagoAnual()),25) + "<br>";
				}
				texto += textoDep;
			}
	
			List<TitularReembolso> listaTitRee = titReeBC.pesquisarTitularReembolso("", (ETipoPesquisaNI)null, "", (ETipoPesquisaNome) null, titular, false);
			if (!listaTitRee.isEmpty()) {
				String textoTitRee = "";
				textoTitRee = "<br>Reembolsos do plano de saúde referentes ao titular<br>";
				
				// The header pads every column but the last with espaco, while the rows
				// right-align both amounts with widths 20 and 26.
				textoTitRee += espaco("CPF/CNPJ", 19) +  espaco("Nome/Nome empresarial", 61) + espaco("Valor ano calendário", 25)  + "Valor anos anteriores<br>";
				for (TitularReembolso titularReembolso : listaTitRee) {
					textoTitRee += espaco(UtilitariosString.formatarNi(titularReembolso.getPessoa().getNumeroDocumento()),19) + espaco(titularReembolso.getPessoa().getNome(),61) + espacoDir("R$ " + UtilsNumber.getDoubleFormatado(titularReembolso.getValorPagoAno()),20) 
					+ espacoDir("R$ " + UtilsNumber.getDoubleFormatado(titularReembolso.getValorPagoAa()),26) + "<br>";
					// Any positive prior-year reimbursement, whether of a titular or of a
					// dependent of any titular, triggers the single note added after all
					// titulares.
					if(titularReembolso.getValorPagoAa()>0) {
						temObservacaoAnoAnterior = true ;
					}
				}
				texto += textoTitRee;
			}		
			
			// Reset for each titular, so the dependent-reimbursement title appears at most once
			// per titular, just before its first dependent that has reimbursements.
			boolean colocouTituloReembDep = false;
			for (Dependente dependente : listaDep) {
				List<DependenteReembolso> listaDepRee = depReeBC.pesquisarDependenteReembolso("", (ETipoPesquisaNI)null, "", (ETipoPesquisaNome) null, dependente, false);
				if (!listaDepRee.isEmpty()) {
					String textoDepRee = "";
					if(!colocouTituloReembDep) {
						textoDepRee = "<br>Reembolsos do plano de saúde referentes aos dependentes<br>";
						colocouTituloReembDep = true;
					}
					textoDepRee += "Dependente: " + espaco(UtilitariosString.formatarNi(dependente.getCpf()),14) + " - " + dependente.getNome() + "<br>";
					textoDepRee += espaco("CPF/CNPJ", 19) +  espaco("Nome/Nome empresarial", 61) + espaco("Valor ano calendário", 25)  + "Valor anos anteriores<br>";
					
					for(DependenteReembolso depReembolso : listaDepRee) {
						textoDepRee += espaco(UtilitariosString.formatarNi(depReembolso.getPessoa().getNumeroDocumento()),19) + espaco(depReembolso.getPessoa().getNome(),61) + espacoDir("R$ " + UtilsNumber.getDoubleFormatado(depReembolso.getValorPagoAno()),20)
						+ espacoDir("R$ " + UtilsNumber.getDoubleFormatado(depReembolso.getValorPagoAa()),26) + "<br>";
						if(depReembolso.getValorPagoAa() > 0) {
							temObservacaoAnoAnterior = true ;
						}
					}
					texto += textoDepRee;
				}
			}
			
		}
		
		// Added once, after the loop, however many rows had prior-year amounts.
		if(temObservacaoAnoAnterior) {
			texto += "<br>&nbsp;- Observação: reembolso de despesa médica recebido em ano-calendário posterior ao da despesa realizada é rendimento tributável do ano em que foi recebido.";
		}
		
		if(temInfo) {
			return texto;
		}else {
			return  "";
		}	
	}

	/**
	 * Pads text to the given width through UtilitariosString. Every table column in this class
	 * goes through this method or espacoDir.
	 */
	private static String espaco(String texto , int tam) {
		return UtilitariosString.preencheEspacoRelatorio(texto, tam);
	}

	/**
	 * Right-side counterpart of espaco, delegating to preencheEspacoRelatorioDir.
	 */
	private static String espacoDir(String texto , int tam) {			
		return UtilitariosString.preencheEspacoRelatorioDir(texto, tam);
	}
	
	/**
	 * Sums the twelve monthly 65-or-older exempt-portion values of every declarant and process RRA
	 * record that has value data, then reports the total in one sentence. Example: a record with
	 * 1000 in January and 500 in December, plus another with 200 in June, give 1700.
	 */
	private static String pesquisaParcelaIsenta65RRA(List<RendimentosRecebidosAcumuladamenteDeclarante> listaRRAD, List<RendimentosRecebidosAcumuladamenteProcesso> listaRRAP) {
		String texto = "";
		boolean temInfo=false;
		double valorParcIsenta65RRA = 0;
		
		// Records without value data (a null getRrdValor) add nothing.
		if(!listaRRAD.isEmpty()) {
			for (RendimentosRecebidosAcumuladamenteDeclarante rra : listaRRAD) {
				if (rra.getRrdValor()!=null) {
					valorParcIsenta65RRA += rra.getRrdValor().getVlRip65Jan();
					valorParcIsenta65RRA += rra.getRrdValor().getVlRip65Fev();
					valorParcIsenta65RRA += rra.getRrdValor().getVlRip65Mar();
					valorParcIsenta65RRA += rra.getRrdValor().getVlRip65Abr();
					valorParcIsenta65RRA += rra.getRrdValor().getVlRip65Mai();
					valorParcIsenta65RRA += rra.getRrdValor().getVlRip65Jun();
					valorParcIsenta65RRA += rra.getRrdValor().getVlRip65Jul();
					valorParcIsenta65RRA += rra.getRrdValor().getVlRip65Ago();
					valorParcIsenta65RRA += rra.getRrdValor().getVlRip65Set();
					valorParcIsenta65RRA += rra.getRrdValor().getVlRip65Out();
					valorParcIsenta65RRA += rra.getRrdValor().getVlRip65Nov();
					valorParcIsenta65RRA += rra.getRrdValor().getVlRip65Dez();
				}
			}
		}
		// Process RRA records are summed the same way through getRrpValor.
		if(!listaRRAP.isEmpty()) {
			for (RendimentosRecebidosAcumuladamenteProcesso rra : listaRRAP) {
				if (rra.getRrpValor()!=null) {
					valorParcIsenta65RRA += rra.getRrpValor().getVlRip65Jan();
					valorParcIsenta65RRA += rra.getRrpValor().getVlRip65Fev();
					valorParcIsenta65RRA += rra.getRrpValor().getVlRip65Mar();
					valorParcIsenta65RRA += rra.getRrpValor().getVlRip65Abr();
					valorParcIsenta65RRA += rra.getRrpValor().getVlRip65Mai();
					valorParcIsenta65RRA += rra.getRrpValor().getVlRip65Jun();
					valorParcIsenta65RRA += rra.getRrpValor().getVlRip65Jul();
					valorParcIsenta65RRA += rra.getRrpValor().getVlRip65Ago();
					valorParcIsenta65RRA += rra.getRrpValor().getVlRip65Set();
					valorParcIsenta65RRA += rra.getRrpValor().getVlRip65Out();
					valorParcIsenta65RRA += rra.getRrpValor().getVlRip65Nov();
					valorParcIsenta65RRA += rra.getRrpValor().getVlRip65Dez();
				}
			}
		}
		
		// Any nonzero sum is reported, negative included. The sentence is built in every case and
		// dropped when the sum is exactly 0.
		if(valorParcIsenta65RRA!=0) {
			temInfo=true;
		}

		// Unlike the other sections, this sentence ends without a trailing <br>. It is the last
		// section in the entry point's output.
		texto += "<br>O total informado na linha 1 do Quadro 4 já inclui o valor relativo à parcela isenta dos proventos de aposentadoria, reserva remunerada, reforma e pensão (65 anos ou mais) informado a título de rendimentos recebidos acumuladamente, correspondente a R$ " + UtilsNumber.getDoubleFormatado(valorParcIsenta65RRA);

		if(temInfo) {
			return texto;
		}else {
			return "";
		}
	}
}
