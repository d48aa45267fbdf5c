/*
 * Business logic for complementary pension records (PpValores), used through one lazily created
 * instance that also inherits persistence from PpValoresDAO. Monthly contribution and employer
 * (patronal) amounts move between the entity and ValoresTabela by column, from a JDirfTable grid
 * into the entity, from pipe-split import lines into it, and back out as export lines grouped by
 * document number. The record's tipId decides which amount sets are used: private pension and FAPI
 * use contributions only, while FUNPRESP uses both. JPA queries serve search, type lookup and
 * duplicate checks, and duplicate sets are cached per view in a static map.
 */
package serpro.dirf.pgd.business.previdenciacomplementar;

import com.google.common.collect.Ordering;
import com.google.common.collect.SortedSetMultimap;
import com.google.common.collect.TreeMultimap;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

import javax.persistence.NoResultException;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

import org.apache.commons.lang3.StringUtils;

import serpro.dirf.pgd.business.ITabelasBC;
import serpro.dirf.pgd.components.IEditorFocusable;
import serpro.dirf.pgd.components.table.JDirfTable;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.ECamposPrevidenciaComplementarValores;
import serpro.dirf.pgd.constant.EMesesDirf;
import serpro.dirf.pgd.constant.ERegImportacao;
import serpro.dirf.pgd.constant.ETipoPesquisaNI;
import serpro.dirf.pgd.constant.ETipoPesquisaNome;
import serpro.dirf.pgd.constant.ETipoPrevidencia;
import serpro.dirf.pgd.constant.ICamposDirf;
import serpro.dirf.pgd.domain.ITabela;
import serpro.dirf.pgd.domain.PpValores;
import serpro.dirf.pgd.domain.ValoresTabela;
import serpro.dirf.pgd.persistence.PpValoresDAO;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsNumber;

/**
 * Classe que implementa as funcionalidades da entidade previdência complementar.
 */
public class PpValoresBC extends PpValoresDAO implements ITabelasBC
{
	private static final long serialVersionUID = 4770458129892003787L;
	/**
	 * Collects the values returned by UtilitariosString.getCnpjSemDv for exported document
	 * numbers, across GeraLinhaINFPC calls. It starts empty and only the setter replaces it, so
	 * content from an earlier export remains on the shared instance until the setter is called.
	 */
	private String primeirosCnpjSemDvPrevCompl = "";
	/**
	 * Created on the first getInstance call. Every later call returns the same object, so the
	 * accumulated string above is shared by all callers.
	 */
	private static PpValoresBC INSTANCE;

	/**
	 * Maps each view option to the set of document numbers that occur on more than one record, and
	 * isCnpjDuplicado fills it lazily. The map itself is not created in this class, and while it
	 * is null isCnpjDuplicado answers true for every number. Entries are only ever added here, so
	 * a cached set reflects the data as it was at the first query for that view.
	 */
	public static Map<EViewOption, Set<String>> CNPJ_DUPLICADOS;

	public static PpValoresBC getInstance()
	{
		if(INSTANCE == null)
			INSTANCE = new PpValoresBC();

		return INSTANCE;
	}

	/**
	 * Private, so instances come only from getInstance.
	 */
	private PpValoresBC()
	{

	}

	public void setPrimeirosCnpjSemDvPrevCompl(String primeirosCnpjSemDvPrevCompl)
	{
		this.primeirosCnpjSemDvPrevCompl = primeirosCnpjSemDvPrevCompl;
	}

	public String getPrimeirosCnpjSemDvPrevCompl()
	{
		return primeirosCnpjSemDvPrevCompl;
	}

	/**
	 * A ppId of 0 marks a record that has not been persisted yet, so it is inserted; any other id
	 * is updated in place. For example, ppId 42 goes to update and ppId 0 goes to insert.
	 */
	public void salvar(PpValores ppValores)
	{
		if (ppValores.getPpId() != 0)
		{
			update(ppValores);
		}
		else
		{
			insert(ppValores);
		}
	}

	/**
	 * Returns 0 for every column and record, including a null record.
	 */
	@Override
	public Double getValorAnualPorColuna(ICamposDirf coluna, ITabela tabela)
	{
		return 0D;
	}

	/**
	 * Chooses the monthly set by pairing the record type with the column. Private pension or FAPI
	 * with INFPC_VALOR_PREV_COMPLEMENTAR, and FUNPRESP with INFPC_VALOR_CONTRIBUINTE, both yield
	 * the contribution fields. FUNPRESP with INFPC_VALOR_PATRONAL yields the patronal fields. Any
	 * other pairing returns the new ValoresTabela with nothing copied into it, for example a FAPI
	 * record asked for INFPC_VALOR_PATRONAL. A table that is not a PpValores throws
	 * ClassCastException at the cast.
	 */
	@Override
	public ValoresTabela getValoresPorColuna(ICamposDirf coluna, ITabela tabela)
	{
	    PpValores ppValores = (PpValores) tabela;

		ValoresTabela valores = new ValoresTabela();
		// A null record gives all-zero values instead of failing, because the cast above accepts
		// null.
		if(ppValores == null)
		{
			valores.setTodosZero();
			return valores;
		}

		if((ppValores.getTipId() == ETipoPrevidencia.PREVIDENCIA_PRIVADA.getOrdem() || ppValores.getTipId() == ETipoPrevidencia.FAPI.getOrdem())
				&& coluna == ECamposPrevidenciaComplementarValores.INFPC_VALOR_PREV_COMPLEMENTAR)
		{
			valores.setValorJan(ppValores.getVlContribJan());
			valores.setValorFev(ppValores.getVlContribFev());
			valores.setValorMar(ppValores.getVlContribMar());
			valores.setValorAbr(ppValores.getVlContribAbr());
			valores.setValorMai(ppValores.getVlContribMai());
			valores.setValorJun(ppValores.getVlContribJun());
			valores.setValorJul(ppValores.getVlContribJul());
			valores.setValorAgo(ppValores.getVlContribAgo());
			valores.setValorSet(ppValores.getVlContribSet());
			valores.setValorOut(ppValores.getVlContribOut());
			valores.setValorNov(ppValores.getVlContribNov());
			valores.setValorDez(ppValores.getVlContribDez());
			valores.setValor13(ppValores.getVlContrib13());
		}
		else if(ppValores.getTipId() == ETipoPrevidencia.FUNPRESP.getOrdem() && coluna == ECamposPrevidenciaComplementarValores.INFPC_VALOR_CONTRIBUINTE)
		{
			valores.setValorJan(ppValores.getVlContribJan());
			valores.setValorFev(ppValores.getVlContribFev());
			valores.setValorMar(ppValores.getVlContribMar());
			valores.setValorAbr(ppValores.getVlContribAbr());
			valores.setValorMai(ppValores.getVlContribMai());
			valores.setValorJun(ppValores.getVlContribJun());
			valores.setValorJul(ppValores.getVlContribJul());
			valores.setValorAgo(ppValores.getVlContribAgo());
			valores.setValorSet(ppValores.getVlContribSet());
			valores.setValorOut(ppValores.getVlContribOut());
			valores.setValorNov(ppValores.getVlContribNov());
			valores.setValorDez(ppValores.getVlContribDez());
			valores.setValor13(ppValores.getVlContrib13());
		}
		else if(ppValores.getTipId() == ETipoPrevidencia.FUNPRESP.getOrdem() && coluna == ECamposPrevidenciaComplementarValores.INFPC_VALOR_PATRONAL)
		{
			valores.setValorJan(ppValores.getVlPatronalJan());
			valores.setValorFev(ppValores.getVlPatronalFev());
			valores.setValorMar(ppValores.getVlPatronalMar());
			valores.setValorAbr(ppValores.getVlPatronalAbr());
			valores.setValorMai(ppValores.getVlPatronalMai());
			valores.setValorJun(ppValores.getVlPatronalJun());
			valores.setValorJul(ppValores.getVlPatronalJul());
			valores.setValorAgo(ppValores.getVlPatronalAgo());
			valores.setValorSet(ppValores.getVlPatronalSet());
			valores.setValorOut(ppValores.getVlPatronalOut());
			valores.setValorNov(ppValores.getVlPatronalNov());
			valores.setValorDez(ppValores.getVlPatronalDez());
			valores.setValor13(ppValores.getVlPatronal13());
		}
		return valores;
	}

	/**
	 * Works as the inverse of getValoresPorColuna and uses the same type and column pairings; a
	 * pairing that does not match changes nothing. Unlike the getter it has no null guard, so a
	 * null record throws NullPointerException at getTipId.
	 */
	@Override
	public void setValoresPorColuna(ICamposDirf coluna, ValoresTabela valores, ITabela tabela)
	{
	    PpValores ppValores = (PpValores) tabela;

		if((ppValores.getTipId() == ETipoPrevidencia.PREVIDENCIA_PRIVADA.getOrdem() || ppValores.getTipId() == ETipoPrevidencia.FAPI.getOrdem())
				&& coluna == ECamposPrevidenciaComplementarValores.INFPC_VALOR_PREV_COMPLEMENTAR)
		{
			ppValores.setVlContribJan(valores.getValorJan());
			ppValores.setVlContribFev(valores.getValorFev());
			ppValores.setVlContribMar(valores.getValorMar());
			ppValores.setVlContribAbr(valores.getValorAbr());
			ppValores.setVlContribMai(valores.getValorMai());
			ppValores.setVlContribJun(valores.getValorJun());
			ppValores.setVlContribJul(valores.getValorJul());
			ppValores.setVlContribAgo(valores.getValorAgo());
			ppValores.setVlContribSet(valores.getValorSet());
			ppValores.setVlContribOut(valores.getValorOut());
			ppValores.setVlContribNov(valores.getValorNov());
			ppValores.setVlContribDez(valores.getValorDez());
			ppValores.setVlContrib13(valores.getValor13());
		}
		else if(ppValores.getTipId() == ETipoPrevidencia.FUNPRESP.getOrdem() && coluna == ECamposPrevidenciaComplementarValores.INFPC_VALOR_CONTRIBUINTE)
		{
			ppValores.setVlContribJan(valores.getValorJan());
			ppValores.setVlContribFev(valores.getValorFev());
			ppValores.setVlContribMar(valores.getValorMar());
			ppValores.setVlContribAbr(valores.getValorAbr());
			ppValores.setVlContribMai(valores.getValorMai());
			ppValores.setVlContribJun(valores.getValorJun());
			ppValores.setVlContribJul(valores.getValorJul());
			ppValores.setVlContribAgo(valores.getValorAgo());
			ppValores.setVlContribSet(valores.getValorSet());
			ppValores.setVlContribOut(valores.getValorOut());
			ppValores.setVlContribNov(valores.getValorNov());
			ppValores.setVlContribDez(valores.getValorDez());
			ppValores.setVlContrib13(valores.getValor13());
		}
		else if(ppValores.getTipId() == ETipoPrevidencia.FUNPRESP.getOrdem() && coluna == ECamposPrevidenciaComplementarValores.INFPC_VALOR_PATRONAL)
		{
			ppValores.setVlPatronalJan(valores.getValorJan());
			ppValores.setVlPatronalFev(valores.getValorFev());
			ppValores.setVlPatronalMar(valores.getValorMar());
			ppValores.setVlPatronalAbr(valores.getValorAbr());
			ppValores.setVlPatronalMai(valores.getValorMai());
			ppValores.setVlPatronalJun(valores.getValorJun());
			ppValores.setVlPatronalJul(valores.getValorJul());
			ppValores.setVlPatronalAgo(valores.getValorAgo());
			ppValores.setVlPatronalSet(valores.getValorSet());
			ppValores.setVlPatronalOut(valores.getValorOut());
			ppValores.setVlPatronalNov(valores.getValorNov());
			ppValores.setVlPatronalDez(valores.getValorDez());
			ppValores.setVlPatronal13(valores.getValor13());
		}
	}

	/**
	 * Writes the single thirteenth-month value into both the contribution field and the patronal
	 * field without checking the record type. As a result, a private pension or FAPI record also
	 * gets a patronal thirteenth value.
	 */
	public void setValoresDecimoTerceiroPorColuna(ValoresTabela valores, ITabela tabela)
	{
        PpValores ppValores = (PpValores) tabela;
		ppValores.setVlContrib13(valores.getValor13());
		ppValores.setVlPatronal13(valores.getValor13());
	}

	/**
	 * Ignores its arguments and changes nothing.
	 */
	@Override
	public void setValorAnualPorColuna(ICamposDirf coluna, Double valorAnual, ITabela tabela)
	{
	}

	/**
	 * Reads one grid cell as a number. If the requested cell is the selected one and a cell editor
	 * is active, it reads the editor's text, so a value still being typed counts before it is
	 * committed to the model; otherwise it reads the model value. For any in-range cell the
	 * current cell editor must implement IEditorFocusable, or the cast throws ClassCastException
	 * even when the requested cell is not the selected one.
	 */
	private Double getValor(JDirfTable tabetaValores, int indiceLinha, int indiceColuna)
	{
		// The selection is read once, up front. getSelectedRow and getSelectedColumn return -1
		// when nothing is selected, and in that case the model value is used for every valid
		// index.
		int row = tabetaValores.getSelectedRow();
		int column = tabetaValores.getSelectedColumn();
		String value = null;
		// Indices past the model's row or column count read as 0, and so does a null cell value.
		if (indiceLinha <= tabetaValores.getModel().getRowCount() - 1 &&
				indiceColuna <= tabetaValores.getModel().getColumnCount() - 1)
		{
			IEditorFocusable editorFocusable = (IEditorFocusable)tabetaValores.getCellEditor();

			if(row == indiceLinha && column == indiceColuna && editorFocusable != null)
			{
				value = editorFocusable.getEditor().getText();
			}
			else
			{
				// Model cells are expected to hold strings; a value of any other type throws
				// ClassCastException here.
				value = (String)tabetaValores.getModel().getValueAt(indiceLinha, indiceColuna);
			}
		}
		return value == null ? 0 : UtilsNumber.getDouble(value);
	}

	/**
	 * Copies the grid into the record. The row index is the month's EMesesDirf ordem minus one,
	 * with DTO giving the thirteenth-month row; column 1 holds contributions and column 2 holds
	 * patronal amounts. For example, a month whose ordem is 1 is read from row 0. A record of any
	 * other type is left unchanged.
	 */
	public void setValores(JDirfTable tabetaValores, PpValores ppValores)
	{
		if(ppValores.getTipId() == ETipoPrevidencia.PREVIDENCIA_PRIVADA.getOrdem() || ppValores.getTipId() == ETipoPrevidencia.FAPI.getOrdem()
				|| ppValores.getTipId() == ETipoPrevidencia.FUNPRESP.getOrdem())
		{
			ppValores.setVlContribJan(getValor(tabetaValores, EMesesDirf.JAN.getOrdem() - 1, 1));
			ppValores.setVlContribFev(getValor(tabetaValores, EMesesDirf.FEV.getOrdem() - 1, 1));
			ppValores.setVlContribMar(getValor(tabetaValores, EMesesDirf.MAR.getOrdem() - 1, 1));
			ppValores.setVlContribAbr(getValor(tabetaValores, EMesesDirf.ABR.getOrdem() - 1, 1));
			ppValores.setVlContribMai(getValor(tabetaValores, EMesesDirf.MAI.getOrdem() - 1, 1));
			ppValores.setVlContribJun(getValor(tabetaValores, EMesesDirf.JUN.getOrdem() - 1, 1));
			ppValores.setVlContribJul(getValor(tabetaValores, EMesesDirf.JUL.getOrdem() - 1, 1));
			ppValores.setVlContribAgo(getValor(tabetaValores, EMesesDirf.AGO.getOrdem() - 1, 1));
			ppValores.setVlContribSet(getValor(tabetaValores, EMesesDirf.SET.getOrdem() - 1, 1));
			ppValores.setVlContribOut(getValor(tabetaValores, EMesesDirf.OUT.getOrdem() - 1, 1));
			ppValores.setVlContribNov(getValor(tabetaValores, EMesesDirf.NOV.getOrdem() - 1, 1));
			ppValores.setVlContribDez(getValor(tabetaValores, EMesesDirf.DEZ.getOrdem() - 1, 1));
			ppValores.setVlContrib13(getValor(tabetaValores, EMesesDirf.DTO.getOrdem() - 1, 1));
		}

		// Only FUNPRESP has a patronal column, so column 2 is never read for private pension or
		// FAPI records.
		if(ppValores.getTipId() == ETipoPrevidencia.FUNPRESP.getOrdem())
		{
			ppValores.setVlPatronalJan(getValor(tabetaValores, EMesesDirf.JAN.getOrdem() - 1, 2));
			ppValores.setVlPatronalFev(getValor(tabetaValores, EMesesDirf.FEV.getOrdem() - 1, 2));
			ppValores.setVlPatronalMar(getValor(tabetaValores, EMesesDirf.MAR.getOrdem() - 1, 2));
			ppValores.setVlPatronalAbr(getValor(tabetaValores, EMesesDirf.ABR.getOrdem() - 1, 2));
			ppValores.setVlPatronalMai(getValor(tabetaValores, EMesesDirf.MAI.getOrdem() - 1, 2));
			ppValores.setVlPatronalJun(getValor(tabetaValores, EMesesDirf.JUN.getOrdem() - 1, 2));
			ppValores.setVlPatronalJul(getValor(tabetaValores, EMesesDirf.JUL.getOrdem() - 1, 2));
			ppValores.setVlPatronalAgo(getValor(tabetaValores, EMesesDirf.AGO.getOrdem() - 1, 2));
			ppValores.setVlPatronalSet(getValor(tabetaValores, EMesesDirf.SET.getOrdem() - 1, 2));
			ppValores.setVlPatronalOut(getValor(tabetaValores, EMesesDirf.OUT.getOrdem() - 1, 2));
			ppValores.setVlPatronalNov(getValor(tabetaValores, EMesesDirf.NOV.getOrdem() - 1, 2));
			ppValores.setVlPatronalDez(getValor(tabetaValores, EMesesDirf.DEZ.getOrdem() - 1, 2));
			ppValores.setVlPatronal13(getValor(tabetaValores, EMesesDirf.DTO.getOrdem() - 1, 2));
		}
	}

	/**
	 * Returns null for every column and record.
	 */
	@Override
	public String getStringPorColuna(ICamposDirf coluna, ITabela tabela)
	{
		return null;
	}

	/**
	 * Ignores its arguments and changes nothing.
	 */
	@Override
	public void setStringPorColuna(ICamposDirf coluna, String valor, ITabela tabela)
	{
	}

	/**
	 * Emits one export line of the form CODE|values, for example RTPP followed by the concatenated
	 * monthly values. Overload resolution makes it use getValoresPorColuna(ERegImportacao,
	 * PpValores), which picks fields by export code. A line is written only when the values sum to
	 * more than zero, so an all-zero record produces nothing, and a FUNPRESP record can emit its
	 * contribution line while skipping its patronal line.
	 */
	public void adicionaLinhaValores(List<String> strings, ERegImportacao idRegistro, PpValores pComplementar)
	{
		ValoresTabela valores = getValoresPorColuna(idRegistro, pComplementar);
		if(valores .getSomaValores() > 0)
		{
			strings.add(String.format("%s|%s", idRegistro.toString().toUpperCase(), valores.getValorConcatenado()));
		}
	}

	public PpValores criarInstancia()
	{
		return new PpValores(0, "", "");
	}

	/**
	 * Dispatches one split import line on its first field, which is upper-cased and matched with
	 * ERegImportacao.valueOf. An unknown code throws IllegalArgumentException, and a known code
	 * that this switch does not handle returns false. Successive lines are applied to the same
	 * PpValores: INFPC fills the identity, and each other code fills one amount set plus the type.
	 * Every handler returns true and reads fields by fixed index, so a short line throws
	 * IndexOutOfBoundsException.
	 */
	public boolean loadFromString(List<String> linhaTxt, PpValores previdenciaComplementar)
	{
		boolean importou = false;
		ERegImportacao tipoRegistro = ERegImportacao.valueOf(linhaTxt.get(0).toUpperCase());
		switch(tipoRegistro)
		{
			case INFPC:
				importou = loadLinhaINFPC(linhaTxt, previdenciaComplementar);
				break;
			case RTPP:
				importou = loadLinhaRTPP(linhaTxt, previdenciaComplementar);
				break;
			case RTFA:
				importou = loadLinhaRTFA(linhaTxt, previdenciaComplementar);
				break;
			case RTSP:
				importou = loadLinhaRTSP(linhaTxt, previdenciaComplementar);
				break;
			case RTEP:
				importou = loadLinhaRTEP(linhaTxt, previdenciaComplementar);
				break;
			case ESPP:
				importou = loadLinhaESPP(linhaTxt, previdenciaComplementar);
				break;
			case ESFA:
				importou = loadLinhaESFA(linhaTxt, previdenciaComplementar);
				break;
			case ESSP:
				importou = loadLinhaESSP(linhaTxt, previdenciaComplementar);
				break;
			case ESEP:
				importou = loadLinhaESEP(linhaTxt, previdenciaComplementar);
				break;
		}
		return importou;
	}

	/**
	 * Field 1 is the document number, stored as given. Field 2 is the name, passed through
	 * UtilitariosString.removerEspacos.
	 */
	private boolean loadLinhaINFPC(List<String> strings, PpValores previdenciaComplementar)
	{
		previdenciaComplementar.setNumeroDocumento(strings.get(1));
		previdenciaComplementar.setNome(UtilitariosString.removerEspacos(strings.get(2)));
		return true;
	}

	private boolean loadLinhaRTPP(List<String> strings, PpValores previdenciaComplementar)
	{
		previdenciaComplementar.setTipId(ETipoPrevidencia.PREVIDENCIA_PRIVADA.getOrdem());
		previdenciaComplementar.setVlContribJan(Utils.ToDouble(strings.get(1)) / 100);
		previdenciaComplementar.setVlContribFev(Utils.ToDouble(strings.get(2)) / 100);
		previdenciaComplementar.setVlContribMar(Utils.ToDouble(strings.get(3)) / 100);
		previdenciaComplementar.setVlContribAbr(Utils.ToDouble(strings.get(4)) / 100);
		previdenciaComplementar.setVlContribMai(Utils.ToDouble(strings.get(5)) / 100);
		previdenciaComplementar.setVlContribJun(Utils.ToDouble(strings.get(6)) / 100);
		previdenciaComplementar.setVlContribJul(Utils.ToDouble(strings.get(7)) / 100);
		previdenciaComplementar.setVlContribAgo(Utils.ToDouble(strings.get(8)) / 100);
		previdenciaComplementar.setVlContribSet(Utils.ToDouble(strings.get(9)) / 100);
		previdenciaComplementar.setVlContribOut(Utils.ToDouble(strings.get(10)) / 100);
		previdenciaComplementar.setVlContribNov(Utils.ToDouble(strings.get(11)) / 100);
		previdenciaComplementar.setVlContribDez(Utils.ToDouble(strings.get(12)) / 100);
		previdenciaComplementar.setVlContrib13(Utils.ToDouble(strings.get(13)) / 100);
		return true;
	}

	/**
	 * Uses the same field layout and cents conversion as loadLinhaRTPP, but marks the record as
	 * FAPI.
	 */
	private boolean loadLinhaRTFA(List<String> strings, PpValores previdenciaComplementar)
	{
		previdenciaComplementar.setTipId(ETipoPrevidencia.FAPI.getOrdem());
		previdenciaComplementar.setVlContribJan(Utils.ToDouble(strings.get(1)) / 100);
		previdenciaComplementar.setVlContribFev(Utils.ToDouble(strings.get(2)) / 100);
		previdenciaComplementar.setVlContribMar(Utils.ToDouble(strings.get(3)) / 100);
		previdenciaComplementar.setVlContribAbr(Utils.ToDouble(strings.get(4)) / 100);
		previdenciaComplementar.setVlContribMai(Utils.ToDouble(strings.get(5)) / 100);
		previdenciaComplementar.setVlContribJun(Utils.ToDouble(strings.get(6)) / 100);
		previdenciaComplementar.setVlContribJul(Utils.ToDouble(strings.get(7)) / 100);
		previdenciaComplementar.setVlContribAgo(Utils.ToDouble(strings.get(8)) / 100);
		previdenciaComplementar.setVlContribSet(Utils.ToDouble(strings.get(9)) / 100);
		previdenciaComplementar.setVlContribOut(Utils.ToDouble(strings.get(10)) / 100);
		previdenciaComplementar.setVlContribNov(Utils.ToDouble(strings.get(11)) / 100);
		previdenciaComplementar.setVlContribDez(Utils.ToDouble(strings.get(12)) / 100);
		previdenciaComplementar.setVlContrib13(Utils.ToDouble(strings.get(13)) / 100);
		return true;
	}

	/**
	 * Loads FUNPRESP participant contributions with the same layout as loadLinhaRTPP. Together
	 * with loadLinhaRTEP it fills one record: both set the same type and each writes only its own
	 * amount set, so their order does not matter.
	 */
	private boolean loadLinhaRTSP(List<String> strings, PpValores previdenciaComplementar)
	{
		previdenciaComplementar.setTipId(ETipoPrevidencia.FUNPRESP.getOrdem());
		previdenciaComplementar.setVlContribJan(Utils.ToDouble(strings.get(1)) / 100);
		previdenciaComplementar.setVlContribFev(Utils.ToDouble(strings.get(2)) / 100);
		previdenciaComplementar.setVlContribMar(Utils.ToDouble(strings.get(3)) / 100);
		previdenciaComplementar.setVlContribAbr(Utils.ToDouble(strings.get(4)) / 100);
		previdenciaComplementar.setVlContribMai(Utils.ToDouble(strings.get(5)) / 100);
		previdenciaComplementar.setVlContribJun(Utils.ToDouble(strings.get(6)) / 100);
		previdenciaComplementar.setVlContribJul(Utils.ToDouble(strings.get(7)) / 100);
		previdenciaComplementar.setVlContribAgo(Utils.ToDouble(strings.get(8)) / 100);
		previdenciaComplementar.setVlContribSet(Utils.ToDouble(strings.get(9)) / 100);
		previdenciaComplementar.setVlContribOut(Utils.ToDouble(strings.get(10)) / 100);
		previdenciaComplementar.setVlContribNov(Utils.ToDouble(strings.get(11)) / 100);
		previdenciaComplementar.setVlContribDez(Utils.ToDouble(strings.get(12)) / 100);
		previdenciaComplementar.setVlContrib13(Utils.ToDouble(strings.get(13)) / 100);
		return true;
	}

	/**
	 * Loads FUNPRESP employer amounts into the patronal fields, using the same indexes and the
	 * same division by 100 as the contribution loaders.
	 */
	private boolean loadLinhaRTEP(List<String> strings, PpValores previdenciaComplementar)
	{
		previdenciaComplementar.setTipId(ETipoPrevidencia.FUNPRESP.getOrdem());
		previdenciaComplementar.setVlPatronalJan(Utils.ToDouble(strings.get(1)) / 100);
		previdenciaComplementar.setVlPatronalFev(Utils.ToDouble(strings.get(2)) / 100);
		previdenciaComplementar.setVlPatronalMar(Utils.ToDouble(strings.get(3)) / 100);
		previdenciaComplementar.setVlPatronalAbr(Utils.ToDouble(strings.get(4)) / 100);
		previdenciaComplementar.setVlPatronalMai(Utils.ToDouble(strings.get(5)) / 100);
		previdenciaComplementar.setVlPatronalJun(Utils.ToDouble(strings.get(6)) / 100);
		previdenciaComplementar.setVlPatronalJul(Utils.ToDouble(strings.get(7)) / 100);
		previdenciaComplementar.setVlPatronalAgo(Utils.ToDouble(strings.get(8)) / 100);
		previdenciaComplementar.setVlPatronalSet(Utils.ToDouble(strings.get(9)) / 100);
		previdenciaComplementar.setVlPatronalOut(Utils.ToDouble(strings.get(10)) / 100);
		previdenciaComplementar.setVlPatronalNov(Utils.ToDouble(strings.get(11)) / 100);
		previdenciaComplementar.setVlPatronalDez(Utils.ToDouble(strings.get(12)) / 100);
		previdenciaComplementar.setVlPatronal13(Utils.ToDouble(strings.get(13)) / 100);
		return true;
	}

	/**
	 * Writes exactly the same fields as loadLinhaRTPP, and nothing in the record marks it as
	 * coming from an ES line. On export, GeraLinhaINFPC chooses ESPP or RTPP according to whether
	 * the record has bdeJudicial or bdeRendimento set.
	 */
	private boolean loadLinhaESPP(List<String> strings, PpValores previdenciaComplementar)
	{
		previdenciaComplementar.setTipId(ETipoPrevidencia.PREVIDENCIA_PRIVADA.getOrdem());
		previdenciaComplementar.setVlContribJan(Utils.ToDouble(strings.get(1)) / 100);
		previdenciaComplementar.setVlContribFev(Utils.ToDouble(strings.get(2)) / 100);
		previdenciaComplementar.setVlContribMar(Utils.ToDouble(strings.get(3)) / 100);
		previdenciaComplementar.setVlContribAbr(Utils.ToDouble(strings.get(4)) / 100);
		previdenciaComplementar.setVlContribMai(Utils.ToDouble(strings.get(5)) / 100);
		previdenciaComplementar.setVlContribJun(Utils.ToDouble(strings.get(6)) / 100);
		previdenciaComplementar.setVlContribJul(Utils.ToDouble(strings.get(7)) / 100);
		previdenciaComplementar.setVlContribAgo(Utils.ToDouble(strings.get(8)) / 100);
		previdenciaComplementar.setVlContribSet(Utils.ToDouble(strings.get(9)) / 100);
		previdenciaComplementar.setVlContribOut(Utils.ToDouble(strings.get(10)) / 100);
		previdenciaComplementar.setVlContribNov(Utils.ToDouble(strings.get(11)) / 100);
		previdenciaComplementar.setVlContribDez(Utils.ToDouble(strings.get(12)) / 100);
		previdenciaComplementar.setVlContrib13(Utils.ToDouble(strings.get(13)) / 100);
		return true;
	}

	/**
	 * Same as loadLinhaRTFA; the ES code is chosen again on export from the record's bdeJudicial
	 * link.
	 */
	private boolean loadLinhaESFA(List<String> strings, PpValores previdenciaComplementar)
	{
		previdenciaComplementar.setTipId(ETipoPrevidencia.FAPI.getOrdem());
		previdenciaComplementar.setVlContribJan(Utils.ToDouble(strings.get(1)) / 100);
		previdenciaComplementar.setVlContribFev(Utils.ToDouble(strings.get(2)) / 100);
		previdenciaComplementar.setVlContribMar(Utils.ToDouble(strings.get(3)) / 100);
		previdenciaComplementar.setVlContribAbr(Utils.ToDouble(strings.get(4)) / 100);
		previdenciaComplementar.setVlContribMai(Utils.ToDouble(strings.get(5)) / 100);
		previdenciaComplementar.setVlContribJun(Utils.ToDouble(strings.get(6)) / 100);
		previdenciaComplementar.setVlContribJul(Utils.ToDouble(strings.get(7)) / 100);
		previdenciaComplementar.setVlContribAgo(Utils.ToDouble(strings.get(8)) / 100);
		previdenciaComplementar.setVlContribSet(Utils.ToDouble(strings.get(9)) / 100);
		previdenciaComplementar.setVlContribOut(Utils.ToDouble(strings.get(10)) / 100);
		previdenciaComplementar.setVlContribNov(Utils.ToDouble(strings.get(11)) / 100);
		previdenciaComplementar.setVlContribDez(Utils.ToDouble(strings.get(12)) / 100);
		previdenciaComplementar.setVlContrib13(Utils.ToDouble(strings.get(13)) / 100);
		return true;
	}

	/**
	 * Same as loadLinhaRTSP; this is the contribution half of a FUNPRESP record.
	 */
	private boolean loadLinhaESSP(List<String> strings, PpValores previdenciaComplementar)
	{
		previdenciaComplementar.setTipId(ETipoPrevidencia.FUNPRESP.getOrdem());
		previdenciaComplementar.setVlContribJan(Utils.ToDouble(strings.get(1)) / 100);
		previdenciaComplementar.setVlContribFev(Utils.ToDouble(strings.get(2)) / 100);
		previdenciaComplementar.setVlContribMar(Utils.ToDouble(strings.get(3)) / 100);
		previdenciaComplementar.setVlContribAbr(Utils.ToDouble(strings.get(4)) / 100);
		previdenciaComplementar.setVlContribMai(Utils.ToDouble(strings.get(5)) / 100);
		previdenciaComplementar.setVlContribJun(Utils.ToDouble(strings.get(6)) / 100);
		previdenciaComplementar.setVlContribJul(Utils.ToDouble(strings.get(7)) / 100);
		previdenciaComplementar.setVlContribAgo(Utils.ToDouble(strings.get(8)) / 100);
		previdenciaComplementar.setVlContribSet(Utils.ToDouble(strings.get(9)) / 100);
		previdenciaComplementar.setVlContribOut(Utils.ToDouble(strings.get(10)) / 100);
		previdenciaComplementar.setVlContribNov(Utils.ToDouble(strings.get(11)) / 100);
		previdenciaComplementar.setVlContribDez(Utils.ToDouble(strings.get(12)) / 100);
		previdenciaComplementar.setVlContrib13(Utils.ToDouble(strings.get(13)) / 100);
		return true;
	}

	/**
	 * Same as loadLinhaRTEP; this is the patronal half of a FUNPRESP record.
	 */
	private boolean loadLinhaESEP(List<String> strings, PpValores previdenciaComplementar)
	{
		previdenciaComplementar.setTipId(ETipoPrevidencia.FUNPRESP.getOrdem());
		previdenciaComplementar.setVlPatronalJan(Utils.ToDouble(strings.get(1)) / 100);
		previdenciaComplementar.setVlPatronalFev(Utils.ToDouble(strings.get(2)) / 100);
		previdenciaComplementar.setVlPatronalMar(Utils.ToDouble(strings.get(3)) / 100);
		previdenciaComplementar.setVlPatronalAbr(Utils.ToDouble(strings.get(4)) / 100);
		previdenciaComplementar.setVlPatronalMai(Utils.ToDouble(strings.get(5)) / 100);
		previdenciaComplementar.setVlPatronalJun(Utils.ToDouble(strings.get(6)) / 100);
		previdenciaComplementar.setVlPatronalJul(Utils.ToDouble(strings.get(7)) / 100);
		previdenciaComplementar.setVlPatronalAgo(Utils.ToDouble(strings.get(8)) / 100);
		previdenciaComplementar.setVlPatronalSet(Utils.ToDouble(strings.get(9)) / 100);
		previdenciaComplementar.setVlPatronalOut(Utils.ToDouble(strings.get(10)) / 100);
		previdenciaComplementar.setVlPatronalNov(Utils.ToDouble(strings.get(11)) / 100);
		previdenciaComplementar.setVlPatronalDez(Utils.ToDouble(strings.get(12)) / 100);
		previdenciaComplementar.setVlPatronal13(Utils.ToDouble(strings.get(13)) / 100);
		return true;
	}

	/**
	 * Appends export lines for both record lists to strings, grouped by document number in
	 * ascending key order; a null list is skipped. Each group gets one INFPC header followed by
	 * the value lines of its records in ppId order. Records with no document number are grouped by
	 * name instead, and each of them gets its own header. When
	 * podeGerarStringPrevComplAreaReservada is true, the non-blank number of each group is also
	 * appended to primeirosCnpjSemDvPrevCompl until the length limit is reached.
	 */
	public void GeraLinhaINFPC(List<String> strings, List<PpValores> rendiPrevidencia, List<PpValores> judiPrevidencia, boolean podeGerarStringPrevComplAreaReservada, int qtdCnpjPrevComplAreaReservada)
	{
		// Keys sort in natural order, and the records under each key sort by document number and
		// then by ppId. Two records with the same number and the same ppId compare equal, so the
		// sorted set keeps only the first one put. For example, two records that both have ppId 0
		// under one number produce a single set of value lines.
		TreeMultimap<String, PpValores> multimap = TreeMultimap.create(Ordering.natural(), new Comparator<PpValores>()
		{
			@Override
			public int compare(PpValores valor1, PpValores valor2)
			{
				int ret = valor1.getNumeroDocumento().compareTo(valor2.getNumeroDocumento());

				if(ret == 0 && valor1.getPpId() != valor2.getPpId())
					return valor1.getPpId() - valor2.getPpId();

				return ret;
			}
		});

		if(rendiPrevidencia != null)
		{
			for (PpValores pComplementar : rendiPrevidencia)
			{
				String key;
				// An empty number is replaced by a key of fourteen zeros followed by the name.
				// Such records therefore group by name and sort ahead of numbers that do not start
				// with zero.
				if (pComplementar.getNumeroDocumento().equals(""))
				{
					key = "00000000000000" + pComplementar.getNome();
				}
				else
				{
					key = pComplementar.getNumeroDocumento();
				}
				((SortedSetMultimap<String, PpValores>) multimap).put(key, pComplementar);
			}
		}

		// Judicial records go into the same map, so a number present in both lists yields a single
		// INFPC header followed by both kinds of value lines.
		if(judiPrevidencia != null)
		{
			for (PpValores pComplementar : judiPrevidencia)
			{
				String key;
				if (pComplementar.getNumeroDocumento().equals(""))
				{
					key = "00000000000000" + pComplementar.getNome();
				}
				else
				{
					key = pComplementar.getNumeroDocumento();
				}
				((SortedSetMultimap<String, PpValores>) multimap).put(key, pComplementar);
			}
		}

		for(String cnpjPrevidencia : multimap.keySet())
		{
			SortedSet<PpValores> listaPorCnpjPrev = multimap.get(cnpjPrevidencia);

			if (listaPorCnpjPrev.size() > 0)
			{
    			// The number is trimmed only for the blank test and for the reserved-area string;
    			// the header line writes it untrimmed.
    			String cnpj = listaPorCnpjPrev.first().getNumeroDocumento().trim();

				// Name-keyed groups have an empty number, so they skip this header and instead get
				// one header per record further down.
				if (!StringUtils.isBlank(cnpj))
				{
					strings.add(String.format("%s|%s|%s|", "INFPC", listaPorCnpjPrev.first().getNumeroDocumento(), listaPorCnpjPrev.first().getNome()));
				}

				// Acumula os CNPJs sem DV para a área reservada até a quantidade informada no parâmetro
				if (podeGerarStringPrevComplAreaReservada && primeirosCnpjSemDvPrevCompl.length() < (qtdCnpjPrevComplAreaReservada * 12) &&
				    !StringUtils.isBlank(cnpj))
				{
					// The limit is qtdCnpjPrevComplAreaReservada times 12 characters, checked
					// before each append. With a value of 2 the limit is 24, and once the length
					// reaches 24 nothing more is added. A piece appended while the length is still
					// below the limit is added whole, so the final length can exceed the limit.
					primeirosCnpjSemDvPrevCompl = primeirosCnpjSemDvPrevCompl.concat(UtilitariosString.getCnpjSemDv(cnpj));
				}

    			for (PpValores pComplementar : listaPorCnpjPrev)
    			{
					// Each name-keyed record gets its own header, built from the group's first
					// record. That record's number and name match this one's, because the key was
					// built from the name.
					if (pComplementar.getNumeroDocumento().isEmpty())
					{
						strings.add(String.format("%s|%s|%s|", "INFPC", listaPorCnpjPrev.first().getNumeroDocumento(), listaPorCnpjPrev.first().getNome()));
					}

					// A record linked to both kinds is exported only with the income (RT) codes,
					// and a record linked to neither gets no value lines.
					boolean isRendimento = (pComplementar.getBdeRendimento() != null);
					boolean isJudicial = (pComplementar.getBdeJudicial() != null);

	                switch (ETipoPrevidencia.getEnum(pComplementar.getTipId()))
					{
					case PREVIDENCIA_PRIVADA:
						if (isRendimento) adicionaLinhaValores(strings, ERegImportacao.RTPP, pComplementar);
						else if (isJudicial) adicionaLinhaValores(strings, ERegImportacao.ESPP, pComplementar);

						break;
	                    
					case FAPI:
						if (isRendimento) adicionaLinhaValores(strings, ERegImportacao.RTFA, pComplementar);
						else if (isJudicial) adicionaLinhaValores(strings, ERegImportacao.ESFA, pComplementar);

						break;
	                    
					// FUNPRESP emits the contribution line before the patronal line, and each one
					// appears only if its own values sum to more than zero.
					case FUNPRESP:
						if (isRendimento)
						{
							adicionaLinhaValores(strings, ERegImportacao.RTSP, pComplementar);
							adicionaLinhaValores(strings, ERegImportacao.RTEP, pComplementar);
						}
						else if (isJudicial)
						{
							adicionaLinhaValores(strings, ERegImportacao.ESSP, pComplementar);
							adicionaLinhaValores(strings, ERegImportacao.ESEP, pComplementar);
						}

						break;
	                    
	                // Any other type produces no value lines for this record.
	                default:
	                    break;
	                }
    			}
			}
		}
	}

	/**
	 * Selects fields by export code. The six RT and ES contribution codes read the contribution
	 * fields, RTEP and ESEP read the patronal fields, and INFPC or any other code returns the new
	 * ValoresTabela untouched. Unlike the column overload, it does not check the record's type and
	 * has no null guard.
	 */
	public ValoresTabela getValoresPorColuna(ERegImportacao idRegistro, PpValores ppValores)
	{
		ValoresTabela valores = new ValoresTabela();

		switch(idRegistro)
		{
			case RTPP:
			case RTFA:
			case RTSP:
			case ESPP:
			case ESFA:
			case ESSP:
				valores.setValorJan(ppValores.getVlContribJan());
				valores.setValorFev(ppValores.getVlContribFev());
				valores.setValorMar(ppValores.getVlContribMar());
				valores.setValorAbr(ppValores.getVlContribAbr());
				valores.setValorMai(ppValores.getVlContribMai());
				valores.setValorJun(ppValores.getVlContribJun());
				valores.setValorJul(ppValores.getVlContribJul());
				valores.setValorAgo(ppValores.getVlContribAgo());
				valores.setValorSet(ppValores.getVlContribSet());
				valores.setValorOut(ppValores.getVlContribOut());
				valores.setValorNov(ppValores.getVlContribNov());
				valores.setValorDez(ppValores.getVlContribDez());
				valores.setValor13(ppValores.getVlContrib13());
				break;
			case RTEP:
			case ESEP:
				valores.setValorJan(ppValores.getVlPatronalJan());
				valores.setValorFev(ppValores.getVlPatronalFev());
				valores.setValorMar(ppValores.getVlPatronalMar());
				valores.setValorAbr(ppValores.getVlPatronalAbr());
				valores.setValorMai(ppValores.getVlPatronalMai());
				valores.setValorJun(ppValores.getVlPatronalJun());
				valores.setValorJul(ppValores.getVlPatronalJul());
				valores.setValorAgo(ppValores.getVlPatronalAgo());
				valores.setValorSet(ppValores.getVlPatronalSet());
				valores.setValorOut(ppValores.getVlPatronalOut());
				valores.setValorNov(ppValores.getVlPatronalNov());
				valores.setValorDez(ppValores.getVlPatronalDez());
				valores.setValor13(ppValores.getVlPatronal13());
				break;
		}
		return valores;
	}

	@Override
	public int getIdValueForeign()
	{
		return super.getIdValueForeign();
	}

	/**
	 * Returns the tipId of every record whose number matches after the input is trimmed and
	 * unmasked, one entry per record, so duplicates are possible. The parameter is bound without
	 * wildcards, so LIKE matches the whole number unless the input itself contains % or _. A null
	 * argument throws NullPointerException at trim.
	 */
	public List<Integer> pesquisarTipoPrevidencia(String numeroDocumentoPes)
	{
		numeroDocumentoPes = UtilitariosString.retiraMascara(numeroDocumentoPes.trim());

		String sqlQuery =
				"select ppv.tipId" +
				" from PpValores ppv" +
				" where ppv.numeroDocumento LIKE :numero_documento_pes";

		Query query = this.getEntityManager().createQuery(sqlQuery);
		query.setParameter("numero_documento_pes", numeroDocumentoPes);
		
		return query.getResultList();
	}

	/**
	 * Answers from the cached set for the view and runs the query only on first use. The cnpj is
	 * trimmed and unmasked before the lookup, so a masked and an unmasked form of one number give
	 * the same answer, while the cached numbers are compared as stored.
	 */
	public boolean isCnpjDuplicado(EViewOption viewOpt, String cnpj)
	{
		if (CNPJ_DUPLICADOS == null)
		{
			return true;
		}

		Set<String> dup = CNPJ_DUPLICADOS.get(viewOpt);
		if (dup == null)
		{
			StringBuilder hql = new StringBuilder("select ppv.numeroDocumento from PpValores ppv");

			// Each join restricts counting to records linked to that kind of beneficiary; any
			// other view adds no join and counts across all records.
			if (viewOpt == EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV)
			{
				hql.append(" join ppv.bdeRendimento ");
			}
			else if (viewOpt == EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV)
			{
				hql.append(" join ppv.bdeJudicial");
			}
			else if (viewOpt == EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV)
			{
				hql.append(" join ppv.bprRendimento.beneficiarioProcesso");
			}
			else if (viewOpt == EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV)
			{
				hql.append(" join ppv.bprJudicial.beneficiarioProcesso");
			}

			// Example: three records with number X linked to declarant income put X into that
			// view's set, while a number found on only one record is left out.
			hql.append(" group by ppv.numeroDocumento having count(*) > 1");

			Query query = getEntityManager().createQuery(hql.toString());
			List<String> result = (List<String>)query.getResultList();
			dup = new HashSet<String>(result);
			CNPJ_DUPLICADOS.put(viewOpt, dup);
		}

		cnpj = UtilitariosString.retiraMascara(cnpj.trim());
		return dup.contains(cnpj);
	}

	/**
	 * Tells whether some record other than idEntidade, with the same number, belongs to the same
	 * beneficiary. Declarant views match the beneficiary by bdeId and process views by bprId,
	 * through alias b. The number is compared exactly as passed, with no trim or mask removal,
	 * unlike isCnpjDuplicado.
	 */
	public boolean existeCnpjMesmoBeneficiario(String cnpj, int idEntidade, int idBeneficiario, EViewOption viewOpt)
	{
		StringBuilder hql = new StringBuilder("select ppv.numeroDocumento from PpValores ppv");
		String idField = "bdeId";
		if (viewOpt == EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV)
		{
			hql.append(" join ppv.bdeRendimento.beneficiarioDeclarante b ");
		}
		else if (viewOpt == EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV)
		{
			hql.append(" join ppv.bdeJudicial.beneficiarioDeclarante b");
		}
		else if (viewOpt == EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV)
		{
			hql.append(" join ppv.bprRendimento.beneficiarioProcesso b");
			idField = "bprId";
		}
		else if (viewOpt == EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV)
		{
			hql.append(" join ppv.bprJudicial.beneficiarioProcesso b");
			idField = "bprId";
		}

		hql.append(" where ppv.numeroDocumento = :cnpj and ppv.ppId <> :idEntidade");
		hql.append(" and b.").append(idField).append(" = :idBeneficiario");
		Query query = getEntityManager().createQuery(hql.toString());
		query.setParameter("cnpj", cnpj);
		query.setParameter("idBeneficiario", idBeneficiario);
		query.setParameter("idEntidade", idEntidade);
		// A single row is enough to prove existence.
		query.setMaxResults(1);

		List<String> result = (List<String>)query.getResultList();
		return !result.isEmpty();
	}

	/**
	 * Returns records filtered by document number, name and beneficiary number, leaving out any
	 * filter that is empty. Results are capped at Constantes.LIMITE_REGISTROS when
	 * limitarRegistros is set. Process views and the unavailable variants return an empty list
	 * without querying. All three text arguments must be non-null because each is trimmed, and
	 * viewAtual must be non-null when a beneficiary number is given.
	 */
	public List<PpValores> pesquisarPrevidencia(String numeroDocumentoPes, ETipoPesquisaNI tipoPesquisaNI, String nome,
			ETipoPesquisaNome tipoPesquisaNome, String numeroDocumentoBenef, EViewOption viewAtual, boolean limitarRegistros)
	{
		if (viewAtual == EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV ||
				viewAtual == EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL ||
				viewAtual == EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV ||
				viewAtual == EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL ||
				viewAtual == EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL ||
				viewAtual == EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL
			)
		{
			return new ArrayList<PpValores>();
		}

		String sqlQuery = " select ppv from PpValores ppv ";
		StringBuilder where =  new StringBuilder("");

		// Declarant views add a second entity and a join condition, so only records linked to that
		// kind of beneficiary match. Any other view queries all records with no base condition.
		if (viewAtual == EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV)
		{
			sqlQuery = " select ppv from PpValores ppv, BdeRendimento bder ";
			where.append(" where ppv.bdeRendimento.breId = bder.breId ");
		}
		else if (viewAtual == EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV)
		{
			sqlQuery = " select ppv from PpValores ppv, BdeJudicial bdej ";
			where.append(" where ppv.bdeJudicial.bjuId = bdej.bjuId ");
		}
		else if (viewAtual == EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV)
		{
			sqlQuery = " select ppv from PpValores ppv, BprRendimento bprr ";
			where.append(" where ppv.bprRendimento.beneficiarioProcesso.bprId = bprr.beneficiarioProcesso.bprId ");
		}
		else if (viewAtual == EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV)
		{
			sqlQuery = " select ppv from PpValores ppv, BprJudicial bprj ";
			where.append(" where ppv.bprJudicial.beneficiarioProcesso.bprId = bprj.beneficiarioProcesso.bprId ");
		}

		numeroDocumentoPes = UtilitariosString.retiraMascara(numeroDocumentoPes.trim());
		numeroDocumentoBenef = UtilitariosString.retiraMascara(numeroDocumentoBenef.trim());
		nome = nome.trim();

		// The first filter opens the clause with where and each later one joins with and. For
		// example, a number plus a name in the generic view yields where ppv.numeroDocumento = ...
		// and LOWER(ppv.nome) ...
		if (!numeroDocumentoPes.isEmpty())
		{
			if(where.length() != 0)
			{
				where.append(" and ");
			}
			else
			{
				where.append(" where ");
			}

			// COMPLETO, SOMENTE_PF and SOMENTE_PJ compare the whole number; the other kinds use
			// LIKE, with a prefix pattern bound further down.
			if(tipoPesquisaNI == ETipoPesquisaNI.COMPLETO || tipoPesquisaNI == ETipoPesquisaNI.SOMENTE_PF ||
			        tipoPesquisaNI == ETipoPesquisaNI.SOMENTE_PJ)
			{
				where.append(" ppv.numeroDocumento = :numero_documento_pes ");
			}
			else
			{
				where.append(" ppv.numeroDocumento LIKE :numero_documento_pes ");
			}
		}

		// The name condition text comes from ETipoPesquisaNome.condicaoNome with the parameter
		// name nome. The binding further down must match the condition it builds for the same
		// tipoPesquisaNome.
		if (!nome.isEmpty())
		{
			if(where.length() != 0)
			{
				where.append(" and ");
			}
			else
			{
				where.append(" where ");
			}

			where .append(ETipoPesquisaNome.condicaoNome(" LOWER(ppv.nome) LIKE LOWER(:nome) ", "nome", tipoPesquisaNome, nome));
		}

		if (!numeroDocumentoBenef.isEmpty())
		{
			if(where.length() != 0)
			{
				where.append(" and ");
			}
			else
			{
				where.append(" where ");
			}

			// Only COMPLETO compares the beneficiary number in full; every other search kind uses
			// LIKE on the path that matches the view.
			if(viewAtual.equals(EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV))
			{
				if(tipoPesquisaNI == ETipoPesquisaNI.COMPLETO)
				{
					where.append(" ppv.bdeRendimento.beneficiarioDeclarante.pessoa.numeroDocumento = :numero_documento_Benef ");
				}
				else
				{
					where.append(" ppv.bdeRendimento.beneficiarioDeclarante.pessoa.numeroDocumento LIKE :numero_documento_Benef ");
				}
			}
			else if(viewAtual.equals(EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV))
			{
				if(tipoPesquisaNI == ETipoPesquisaNI.COMPLETO)
				{
					where.append(" ppv.bdeJudicial.beneficiarioDeclarante.pessoa.numeroDocumento = :numero_documento_Benef ");
				}
				else
				{
					where.append(" ppv.bdeJudicial.beneficiarioDeclarante.pessoa.numeroDocumento LIKE :numero_documento_Benef ");
				}
			}
			else if(viewAtual.equals(EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV))
			{
				if(tipoPesquisaNI == ETipoPesquisaNI.COMPLETO)
				{
					where.append(" ppv.bprRendimento.beneficiarioProcesso.pessoa.numeroDocumento = :numero_documento_Benef ");
				}
				else
				{
					where.append(" ppv.bprRendimento.beneficiarioProcesso.pessoa.numeroDocumento LIKE :numero_documento_Benef ");
				}
			}
			else if(viewAtual.equals(EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV))
			{
				if(tipoPesquisaNI == ETipoPesquisaNI.COMPLETO)
				{
					where.append(" ppv.bprJudicial.beneficiarioProcesso.pessoa.numeroDocumento = :numero_documento_Benef ");
				}
				else
				{
					where.append(" ppv.bprJudicial.beneficiarioProcesso.pessoa.numeroDocumento LIKE :numero_documento_Benef ");
				}
			}
		}

		sqlQuery += where;

		TypedQuery<PpValores> query = getEntityManager().createQuery(
		        sqlQuery, PpValores.class);

		if (limitarRegistros)
		{
			query.setMaxResults(Constantes.LIMITE_REGISTROS);
		}

		// The prefix kinds append %, so LIKE matches numbers that start with the input; for
		// example, 123 binds 123%. The whole-number kinds bind the unmasked input.
		if (!numeroDocumentoPes.isEmpty())
		{
			switch (tipoPesquisaNI)
			{
				case COMPLETO:
					query.setParameter("numero_documento_pes",
					        numeroDocumentoPes);
					break;

				case PARTE_INICIAL_CPF:
					query.setParameter("numero_documento_pes",
					        numeroDocumentoPes + "%");
					break;

				case PARTE_INICIAL_CNPJ:
					query.setParameter("numero_documento_pes",
					        numeroDocumentoPes + "%");
					break;

				case SOMENTE_PF:
					query.setParameter("numero_documento_pes",
					        numeroDocumentoPes);
					break;

				case SOMENTE_PJ:
					query.setParameter("numero_documento_pes",
					        numeroDocumentoPes);
					break;

				default:
					break;
			}
		}

		// The binding follows the kind of name search: the exact name, a name prefix, a prefix of
		// the first word, or per-word parameters set by ETipoPesquisaNome.parametrosTodasPalavras.
		if (!nome.isEmpty())
		{
			switch (tipoPesquisaNome)
			{
				case AMBOS_IGUAL:
				case CPF_IGUAL:
				case CNPJ_IGUAL:
					query.setParameter("nome", nome);
					break;

				case AMBOS_IGUAL_PARTE_INICIAL_NOME:
				case CPF_IGUAL_PARTE_INICIAL_NOME:
				case CNPJ_IGUAL_PARTE_INICIAL_NOME:
					query.setParameter("nome", nome + "%");
					break;

				case AMBOS_PRIMEIRA_PALAVRA_IGUAL_INICIO_NOME:
				case CPF_PRIMEIRA_PALAVRA_IGUAL_INICIO_NOME:
				case CNPJ_PRIMEIRA_PALAVRA_IGUAL_INICIO_NOME:
					// nome is already trimmed and non-empty, so the first token is a real word;
					// for example, MARIA DA SILVA binds MARIA%.
					String primeiraPalavra = nome.split(" ")[0];
					query.setParameter("nome", primeiraPalavra + "%");
					break;

				case AMBOS_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
				case CPF_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
				case CNPJ_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
					ETipoPesquisaNome.parametrosTodasPalavras(query, "nome", nome);
					break;

				default:
					break;
			}
		}

		if (!numeroDocumentoBenef.isEmpty())
		{
			// Bound as given for every search kind, with no % appended.
			query.setParameter("numero_documento_Benef", numeroDocumentoBenef);
		}
		try
		{
			return query.getResultList();
		} catch (NoResultException e)
		{
			return new ArrayList<PpValores>();
		}
	}

    /**
     * Lists the document numbers of all records, or only of one type when tipo is given, in
     * ascending order and with duplicates kept. The type's ordem is written into the query text as
     * a number. Any exception raised while fetching results yields an empty list.
     */
    public List<String> obterListaNI(ETipoPrevidencia tipo)
    {
        String where = "";
        if (tipo != null)
        {
            where = " where p.tipId = " + tipo.getOrdem();
        }
        String sqlQuery = "SELECT p.numeroDocumento FROM PpValores p " + where + " ORDER BY p.numeroDocumento";
        Query query = this.getEntityManager().createQuery(sqlQuery);
        try
        {
            return query.getResultList();
        } catch (Exception e)
        {
            return new ArrayList<String>();
        }
    }
}
