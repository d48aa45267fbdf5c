/*
 * Holds the rule methods that check a receita code read from the imported entity against the
 * entity's block, process type and declaration data. Each rule reads the code into the shared
 * codRec field and tests it against sets loaded once from CodigoReceitaBC when the class is
 * initialised. It returns a RetornoRegraValidacao describing the failure, or null when the rule
 * passes. Subclasses such as CodigoReceitaManterValidador choose which rules run by registering
 * them with adicionarValidador. Most rules test one block only and pass for entities in any other
 * block.
 */
package serpro.dirf.pgd.validation.codigoreceita;

import java.util.Set;

import serpro.dirf.pgd.business.CodigoReceitaBC;
import serpro.dirf.pgd.business.importacao.ObjetoImportacao;
import serpro.dirf.pgd.business.importacao.log.InfoLog;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ERegImportacao;
import serpro.dirf.pgd.constant.ETipoFontePagadora;
import serpro.dirf.pgd.domain.CodigoReceita;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.validation.Validador;

public abstract class CodigoReceitaValidador extends Validador<ObjetoImportacao> {

	/**
	 * The regex is matched against the whole code, so it needs exactly four digits: "0561" passes,
	 * while "561" and "05610" fail.
	 */
	String pattern = "[0-9]{4}";
	/**
	 * Overwritten at the start of every rule, so it holds only the code of the entity checked
	 * last.
	 */
	String codRec = "";
	/**
	 * These static sets are loaded once at class initialisation and shared by every validator
	 * instance.
	 */
	static Set<String> listaCodigosValidos = CodigoReceitaBC.getListaSemRepetidos();
	static Set<String> listaCodigosDeclarante = CodigoReceitaBC.getListaFontePagadora(ETipoFontePagadora.DECLARANTE);
	static Set<String> listaCodigosFundoClube = CodigoReceitaBC.getListaFontePagadora(ETipoFontePagadora.FUNDO_CLUBE);
	static Set<String> listaCodigosExclusivosFundoClube = CodigoReceitaBC
			.getListaExclusivaFontePagadora(ETipoFontePagadora.FUNDO_CLUBE);
	static Set<String> listaCodigosProcesso = CodigoReceitaBC.getListaFontePagadora(ETipoFontePagadora.PROCESSO);
	static Set<String> listaCodigosExclusivosProcesso = CodigoReceitaBC
			.getListaExclusivaFontePagadora(ETipoFontePagadora.PROCESSO);
	static Set<String> listaCodigosRRA = CodigoReceitaBC.getListaFontePagadora(ETipoFontePagadora.RRA_DECLARANTE);
	static Set<String> listaCodigosRemessa = CodigoReceitaBC
			.getListaFontePagadora(ETipoFontePagadora.REM_EXTERIOR);

	public RetornoRegraValidacao validarCodigoReceitaInvalido(EAtributo atributo) {

		codRec = getEntidade().getStrCodRec();
		// Fails unless the code is both four digits and in the full list of known codes; "12AB"
		// fails on the pattern, and && skips the set lookup.
		if (!(codRec.matches(pattern) && listaCodigosValidos.contains(codRec))) {
			return new RetornoRegraValidacao(getEMensagem(), atributo, codRec);
		}

		return null;
	}

	public RetornoRegraValidacao validarCodigoReceitaBlocoFundoClube(EAtributo atributo) {

		codRec = getEntidade().getStrCodRec();
		boolean isFCI = getEntidade().getBloco().equals(ERegImportacao.FCI);
		// Inside the FCI block the code must belong to the fund/club list; in other blocks this
		// rule passes.
		if (isFCI && !listaCodigosFundoClube.contains(codRec)) {
			return new RetornoRegraValidacao(getEMensagem(), atributo, codRec);
		}

		return null;
	}

	public RetornoRegraValidacao validarCodigoReceitaExclusivoFundoClube(EAtributo atributo) {

		codRec = getEntidade().getStrCodRec();
		boolean isFCI = getEntidade().getBloco().equals(ERegImportacao.FCI);
		// Mirror of the previous rule: codes exclusive to fund/club are rejected in every block
		// other than FCI.
		if (isFCI == false && listaCodigosExclusivosFundoClube.contains(codRec)) {
			return new RetornoRegraValidacao(getEMensagem(), atributo, codRec);
		}

		return null;
	}

	public RetornoRegraValidacao validarCodigoReceitaBlocoJustica(EAtributo atributo) {

		codRec = getEntidade().getStrCodRec();
		boolean isPROC = getEntidade().getBloco().equals(ERegImportacao.PROC);
		// Inside PROC the code must be a process code; other blocks pass.
		if (isPROC && !listaCodigosProcesso.contains(codRec)) {
			return new RetornoRegraValidacao(getEMensagem(), atributo, codRec);
		}

		return null;
	}

	public RetornoRegraValidacao validarIndicadorJusticaCodRec5928(EAtributo atributo) {

		codRec = getEntidade().getStrCodRec();
		boolean isPROC = getEntidade().getBloco().equals(ERegImportacao.PROC);
		// A null tipoProcesso counts as not type "1", so the rule passes; with PROC, type "1" and
		// code "5936" it fails, because only "5928" is accepted.
		boolean isJF = getEntidade().getTipoProcesso() == null ? false
				: getEntidade().getTipoProcesso().equals("1");
		if (isPROC && isJF && codRec.equals("5928") == false) {
			return new RetornoRegraValidacao(getEMensagem(), atributo, codRec);
		}

		return null;
	}

	public RetornoRegraValidacao validarIndicadorJusticaCodRec5936(EAtributo atributo) {

		codRec = getEntidade().getStrCodRec();
		boolean isPROC = getEntidade().getBloco().equals(ERegImportacao.PROC);
		boolean isJT = getEntidade().getTipoProcesso() == null ? false
				: getEntidade().getTipoProcesso().equals("2");
		// Same shape as the "5928" rule, tying process type "2" to code "5936"; the rule below
		// ties type "3" to "1895".
		if (isPROC && isJT && codRec.equals("5936") == false) {
			return new RetornoRegraValidacao(getEMensagem(), atributo, codRec);
		}

		return null;
	}

	public RetornoRegraValidacao validarIndicadorJusticaCodRec1895(EAtributo atributo) {

		codRec = getEntidade().getStrCodRec();
		boolean isPROC = getEntidade().getBloco().equals(ERegImportacao.PROC);
		boolean isJE = getEntidade().getTipoProcesso() == null ? false
				: getEntidade().getTipoProcesso().equals("3");
		if (isPROC && isJE && codRec.equals("1895") == false) {
			return new RetornoRegraValidacao(getEMensagem(), atributo, codRec);
		}

		return null;
	}

	public RetornoRegraValidacao validarCodigoReceitaExclusivoJustica(EAtributo atributo) {

		codRec = getEntidade().getStrCodRec();
		boolean isPROC = getEntidade().getBloco().equals(ERegImportacao.PROC);
		// Codes exclusive to process are rejected outside PROC, the converse of
		// validarCodigoReceitaBlocoJustica.
		if (isPROC == false && listaCodigosExclusivosProcesso.contains(codRec)) {
			return new RetornoRegraValidacao(getEMensagem(), atributo, codRec);
		}

		return null;
	}

	public RetornoRegraValidacao validarCodigoReceitaNatureza(EAtributo atributo) {

		codRec = getEntidade().getStrCodRec();
		/* Natureza do Declarante/Programa */
		Dirfs dirfs = getEntidade().getDirfs();
		// Fails when no CodigoReceita matches the code together with the DIRF's calendar year, the
		// entity's paying-source type and the declarant nature. A code accepted for one year or
		// nature can therefore fail for another.
		CodigoReceita cr = CodigoReceitaBC.findByCodigoReceita(codRec, dirfs.getAnoCalendario(),
				getEntidade().getTipoFontePagadora(), dirfs.getInNaturezadeclarante());
		if (cr == null) {
			return new RetornoRegraValidacao(getEMensagem(), atributo, codRec);
		}

		return null;
	}

	public RetornoRegraValidacao validarCodigoReceitaBloco(EAtributo atributo) {

		codRec = getEntidade().getStrCodRec();
		boolean codPermitido = true;
		// DECPF and DECPJ share the declarant list; any bloco not listed keeps codPermitido true
		// and passes.
		switch (getEntidade().getBloco()) {
		case DECPF:
		case DECPJ:
			codPermitido = listaCodigosDeclarante.contains(codRec);
			break;
		case FCI:
			codPermitido = listaCodigosFundoClube.contains(codRec);
			break;
		case PROC:
			codPermitido = listaCodigosProcesso.contains(codRec);
			break;
		case RRA:
			codPermitido = listaCodigosRRA.contains(codRec);
			break;
		default:
			break;
		}

		if (!codPermitido) {
			// Unlike the other rules, the result is wrapped in an InfoLog, whose params carry the
			// paying-source type name for the message.
			InfoLog info = new InfoLog("2", codRec);
			info.setEMensagem(getEMensagem());
			info.setAtributo(atributo);
			info.setParams(new String[] { getEntidade().getTipoFontePagadora().name() });
			return new RetornoRegraValidacao(info);
		}

		return null;
	}

	public RetornoRegraValidacao validarCodigoReceitaBlocoRRA(EAtributo atributo) {

		codRec = getEntidade().getStrCodRec();
		boolean isRRA = getEntidade().getBloco().equals(ERegImportacao.RRA);
		// Same test as the RRA case of validarCodigoReceitaBloco, reported under this rule's own
		// message.
		if (isRRA && !listaCodigosRRA.contains(codRec)) {

			return new RetornoRegraValidacao(getEMensagem(), atributo, codRec);

		}

		return null;
	}

}
