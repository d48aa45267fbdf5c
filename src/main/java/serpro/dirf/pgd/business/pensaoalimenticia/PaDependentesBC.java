/*
 * Keeps the alimony-dependent records (PaDependentes) and their thirteen monthly amounts (January
 * to December plus the 13th) in step with three other forms: the edit table on screen, the
 * pipe-delimited import/export lines (INFPA for identity, RTPA and ESPA for amounts), and JPQL or
 * native queries. Export goes through GeraLinhaINFPA, which groups records and calls
 * adicionaLinhaValores and the ERegImportacao overload of getValoresPorColuna. Import goes through
 * loadFromString, which picks a parser by the first field. The two pesquisarDependente overloads
 * build view-specific queries, and the duplicate checks use them after an optional fast rejection
 * against the static per-view caches NOMES_DUPLICADOS_DEP and DOC_DUPLICADOS_DEP. All methods
 * share the one lazily built instance and its entity manager.
 */
package serpro.dirf.pgd.business.pensaoalimenticia;

import com.google.common.collect.Ordering;
import com.google.common.collect.TreeMultimap;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

import javax.persistence.NoResultException;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

import org.apache.commons.lang3.StringUtils;

import serpro.dirf.pgd.business.BdeRendimentoBC;
import serpro.dirf.pgd.business.ITabelasBC;
import serpro.dirf.pgd.components.IEditorFocusable;
import serpro.dirf.pgd.components.table.JDirfTable;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EMesesDirf;
import serpro.dirf.pgd.constant.ERegImportacao;
import serpro.dirf.pgd.constant.ETipoPesquisaNI;
import serpro.dirf.pgd.constant.ETipoPesquisaNome;
import serpro.dirf.pgd.constant.ICamposDirf;
import serpro.dirf.pgd.domain.BeneficiarioProcesso;
import serpro.dirf.pgd.domain.CodigoReceita;
import serpro.dirf.pgd.domain.ITabela;
import serpro.dirf.pgd.domain.PaDependentes;
import serpro.dirf.pgd.domain.ValoresTabela;
import serpro.dirf.pgd.persistence.PaDependentesDAO;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsData;
import serpro.dirf.pgd.util.UtilsNumber;

/**
 * Rotinas de acesso à tabela PaDependentes
 *
 */
public class PaDependentesBC extends PaDependentesDAO implements ITabelasBC {

  private static final long serialVersionUID = -7720677242842794080L;

  BdeRendimentoBC bdeRendimentoBC = BdeRendimentoBC.getInstance();

  /**
   * Per view, the lower-cased dependent names that occur more than once. While this map is null,
   * existeOutroRegistroMesmoNINomeDataNascimento skips the fast rejection and always runs the full
   * search. Once a map is assigned, each view's set is loaded on first use and kept until the
   * caller replaces or clears the map.
   */
  public static Map<EViewOption, Set<String>> NOMES_DUPLICADOS_DEP;

  // cpf/cnpj do dependente + cpf/cnpj do beneficiário
  public static Map<EViewOption, Set<String>> DOC_DUPLICADOS_DEP;

  /**
   * Created by the first getInstance call and returned unchanged by every later call.
   */
  private static PaDependentesBC INSTANCE;

  /**
   * Builds the instance only when none exists yet, so every caller shares one entity manager.
   */
  public static PaDependentesBC getInstance() {
    if (INSTANCE == null) {
      INSTANCE = new PaDependentesBC();
    }
    return INSTANCE;
  }

  /**
   * Private so that getInstance is the only way in. The entity manager is created here because
   * every query method below relies on getEntityManager.
   */
  private PaDependentesBC() {
    createEntityManager();
  }

  /**
   * The id decides the operation: 0 marks a record that is not persisted yet, so criarInstancia
   * objects are inserted, and any other id, for example 42, updates the stored row.
   */
  public void salvar(PaDependentes paDependentes) {
    if (paDependentes.getPadepId() != 0) {
      this.update(paDependentes);
    } else {
      this.insert(paDependentes);
    }
  }

  /**
   * No annual total is kept for this table, so 0 is returned for any column and record.
   */
  @Override
  public Double getValorAnualPorColuna(ICamposDirf coluna, ITabela tabela) {
    return 0d;
  }

  /**
   * The column argument is ignored because a dependent has one set of amounts. All thirteen values
   * are copied, and a null record yields a table whose values are all zero instead of an
   * exception.
   */
  @Override
  public ValoresTabela getValoresPorColuna(ICamposDirf coluna, ITabela tabela) {
    PaDependentes paDependentes = (PaDependentes) tabela;
    ValoresTabela valores = new ValoresTabela();
    if (paDependentes == null) {
      valores.setTodosZero();
      return valores;
    }
    valores.setValorJan(paDependentes.getVlPensaoJan());
    valores.setValorFev(paDependentes.getVlPensaoFev());
    valores.setValorMar(paDependentes.getVlPensaoMar());
    valores.setValorAbr(paDependentes.getVlPensaoAbr());
    valores.setValorMai(paDependentes.getVlPensaoMai());
    valores.setValorJun(paDependentes.getVlPensaoJun());
    valores.setValorJul(paDependentes.getVlPensaoJul());
    valores.setValorAgo(paDependentes.getVlPensaoAgo());
    valores.setValorSet(paDependentes.getVlPensaoSet());
    valores.setValorOut(paDependentes.getVlPensaoOut());
    valores.setValorNov(paDependentes.getVlPensaoNov());
    valores.setValorDez(paDependentes.getVlPensaoDez());
    valores.setValor13(paDependentes.getVlPensao13());
    return valores;
  }

  /**
   * The column is ignored and each of the thirteen amounts from valores overwrites the record's
   * value. The record must not be null.
   */
  @Override
  public void setValoresPorColuna(ICamposDirf coluna, ValoresTabela valores, ITabela tabela) {
    PaDependentes paDependentes = (PaDependentes) tabela;
    paDependentes.setVlPensaoJan(valores.getValorJan());
    paDependentes.setVlPensaoFev(valores.getValorFev());
    paDependentes.setVlPensaoMar(valores.getValorMar());
    paDependentes.setVlPensaoAbr(valores.getValorAbr());
    paDependentes.setVlPensaoMai(valores.getValorMai());
    paDependentes.setVlPensaoMar(valores.getValorMar());
    paDependentes.setVlPensaoJun(valores.getValorJun());
    paDependentes.setVlPensaoJul(valores.getValorJul());
    paDependentes.setVlPensaoAgo(valores.getValorAgo());
    paDependentes.setVlPensaoSet(valores.getValorSet());
    paDependentes.setVlPensaoOut(valores.getValorOut());
    paDependentes.setVlPensaoNov(valores.getValorNov());
    paDependentes.setVlPensaoDez(valores.getValorDez());
    paDependentes.setVlPensao13(valores.getValor13());
  }

  /**
   * Only the 13th amount is overwritten, and the twelve monthly values keep what they had.
   */
  public void setValoresDecimoTerceiroPorColuna(ValoresTabela valores, ITabela tabela) {
    PaDependentes paDependentes = (PaDependentes) tabela;
    paDependentes.setVlPensao13(valores.getValor13());
  }

  /**
   * Left empty on purpose: there is no annual value to store, which matches getValorAnualPorColuna
   * returning 0.
   */
  @Override
  public void setValorAnualPorColuna(ICamposDirf coluna, Double valorAnual, ITabela tabela) {
  }

  /**
   * While a cell is being edited, the model does not yet hold the typed text, so the editor's text
   * is read for the selected cell. With indiceLinha past the last row, 0 is returned.
   */
  private Double getValor(JDirfTable tabetaValores, int indiceLinha, int indiceColuna) {
    int row = tabetaValores.getSelectedRow();
    int column = tabetaValores.getSelectedColumn();
    String value = null;
    // Rows beyond the model's last index leave value null, and the return line turns that into 0.
    if (indiceLinha <= tabetaValores.getModel().getRowCount() - 1) {
      // The table's active cell editor must implement IEditorFocusable, or this cast fails. When
      // no cell is being edited the editor is null and the model value is used.
      IEditorFocusable editorFocusable = (IEditorFocusable) tabetaValores.getCellEditor();
      if (row == indiceLinha && column == indiceColuna && editorFocusable != null) {
        value = editorFocusable.getEditor().getText();
      } else {
        value = (String) tabetaValores.getModel().getValueAt(indiceLinha, indiceColuna);
      }
    }
    // A null value, either from an absent row or from a null model cell, becomes 0, and any other
    // text is parsed by UtilsNumber.getDouble.
    return value == null ? 0d : UtilsNumber.getDouble(value);
  }

  /**
   * The table is laid out with one row per month, ordered by EMesesDirf.getOrdem, and the amounts
   * sit in column 1. Each month's ordem minus one is its zero-based row, and the DTO entry
   * supplies the 13th row. Values still being typed in the active editor are included through
   * getValor.
   */
  public void setValores(JDirfTable tabetaValores, PaDependentes paDependentes) {
    paDependentes.setVlPensaoJan(getValor(tabetaValores, EMesesDirf.JAN.getOrdem() - 1, 1));
    paDependentes.setVlPensaoFev(getValor(tabetaValores, EMesesDirf.FEV.getOrdem() - 1, 1));
    paDependentes.setVlPensaoMar(getValor(tabetaValores, EMesesDirf.MAR.getOrdem() - 1, 1));
    paDependentes.setVlPensaoAbr(getValor(tabetaValores, EMesesDirf.ABR.getOrdem() - 1, 1));
    paDependentes.setVlPensaoMai(getValor(tabetaValores, EMesesDirf.MAI.getOrdem() - 1, 1));
    paDependentes.setVlPensaoJun(getValor(tabetaValores, EMesesDirf.JUN.getOrdem() - 1, 1));
    paDependentes.setVlPensaoJul(getValor(tabetaValores, EMesesDirf.JUL.getOrdem() - 1, 1));
    paDependentes.setVlPensaoAgo(getValor(tabetaValores, EMesesDirf.AGO.getOrdem() - 1, 1));
    paDependentes.setVlPensaoSet(getValor(tabetaValores, EMesesDirf.SET.getOrdem() - 1, 1));
    paDependentes.setVlPensaoOut(getValor(tabetaValores, EMesesDirf.OUT.getOrdem() - 1, 1));
    paDependentes.setVlPensaoNov(getValor(tabetaValores, EMesesDirf.NOV.getOrdem() - 1, 1));
    paDependentes.setVlPensaoDez(getValor(tabetaValores, EMesesDirf.DEZ.getOrdem() - 1, 1));
    paDependentes.setVlPensao13(getValor(tabetaValores, EMesesDirf.DTO.getOrdem() - 1, 1));
  }

  /**
   * This table has no text columns, so null is returned for every column.
   */
  @Override
  public String getStringPorColuna(ICamposDirf coluna, ITabela tabela) {
    return null;
  }

  /**
   * Left empty because there are no text columns to write.
   */
  @Override
  public void setStringPorColuna(ICamposDirf coluna, String valor, ITabela tabela) {
  }

  /**
   * A record type line is written only when the amounts add up to more than zero, so a dependent
   * with all thirteen values at 0 produces no RTPA or ESPA line. A non-zero line is the
   * upper-cased type, a pipe, and ValoresTabela's concatenated values.
   */
  public void adicionaLinhaValores(List<String> strings, ERegImportacao idRegistro, PaDependentes paDependentes) {
    ValoresTabela valores = getValoresPorColuna(idRegistro, paDependentes);
    if (valores.getSomaValores() > 0.0d) {
      strings.add(String.format("%s|%s", idRegistro.toString().toUpperCase(), valores.getValorConcatenado()));
    }
  }

  /**
   * The id 0 is what makes salvar insert this object instead of updating one.
   */
  public PaDependentes criarInstancia() {
    return new PaDependentes(0, "", "");
  }

  /**
   * The first field, upper-cased, must be the exact name of an ERegImportacao constant, or valueOf
   * throws IllegalArgumentException. Constants other than INFPA, RTPA and ESPA fall to the default
   * case and return false, which tells the caller the line was not imported.
   */
  public boolean loadFromString(List<String> linhaTxt, PaDependentes pensaoAlimenticia) {
    boolean importou = false;
    ERegImportacao tipoRegistro = ERegImportacao.valueOf(linhaTxt.get(0).toUpperCase());
    switch (tipoRegistro) {
      case INFPA:
        importou = loadLinhaINFPA(linhaTxt, pensaoAlimenticia);
        break;
      case RTPA:
        importou = loadLinhaRTPA(linhaTxt, pensaoAlimenticia);
        break;
      case ESPA:
        importou = loadLinhaESPA(linhaTxt, pensaoAlimenticia);
        break;
      default:
        break;
    }
    return importou;
  }

  /**
   * Field layout: 1 is the document number, 2 the birth date, 3 the name and 4 the relationship
   * code. Field 2 is trimmed, then put back into display order and formatted by UtilsData. An
   * empty relationship field leaves any redId already on the record unchanged instead of clearing
   * it.
   */
  private boolean loadLinhaINFPA(List<String> linhaTxt, PaDependentes pensaoAlimenticia) {
    pensaoAlimenticia.setNumeroDocumento(linhaTxt.get(1));
    pensaoAlimenticia.setNome(UtilitariosString.removerEspacos(linhaTxt.get(3)));
    pensaoAlimenticia.setDataNascimento(UtilsData.desinverterDataEFormatar(linhaTxt.get(2).trim()));
    String relDependencia = linhaTxt.get(4);
    if (!relDependencia.isEmpty()) {
      pensaoAlimenticia.setRedId(relDependencia);
    }
    return true;
  }

  /**
   * Fields 1 to 12 carry January to December and field 13 carries the 13th, all in cents. Dividing
   * by 100 turns "150075" into 1500.75. The line must have at least 14 fields or get throws
   * IndexOutOfBoundsException.
   */
  private boolean loadLinhaRTPA(List<String> linhaTxt, PaDependentes pensaoAlimenticia) {
    pensaoAlimenticia.setVlPensaoJan(Utils.ToDouble(linhaTxt.get(1)) / 100);
    pensaoAlimenticia.setVlPensaoFev(Utils.ToDouble(linhaTxt.get(2)) / 100);
    pensaoAlimenticia.setVlPensaoMar(Utils.ToDouble(linhaTxt.get(3)) / 100);
    pensaoAlimenticia.setVlPensaoAbr(Utils.ToDouble(linhaTxt.get(4)) / 100);
    pensaoAlimenticia.setVlPensaoMai(Utils.ToDouble(linhaTxt.get(5)) / 100);
    pensaoAlimenticia.setVlPensaoJun(Utils.ToDouble(linhaTxt.get(6)) / 100);
    pensaoAlimenticia.setVlPensaoJul(Utils.ToDouble(linhaTxt.get(7)) / 100);
    pensaoAlimenticia.setVlPensaoAgo(Utils.ToDouble(linhaTxt.get(8)) / 100);
    pensaoAlimenticia.setVlPensaoSet(Utils.ToDouble(linhaTxt.get(9)) / 100);
    pensaoAlimenticia.setVlPensaoOut(Utils.ToDouble(linhaTxt.get(10)) / 100);
    pensaoAlimenticia.setVlPensaoNov(Utils.ToDouble(linhaTxt.get(11)) / 100);
    pensaoAlimenticia.setVlPensaoDez(Utils.ToDouble(linhaTxt.get(12)) / 100);
    pensaoAlimenticia.setVlPensao13(Utils.ToDouble(linhaTxt.get(13)) / 100);
    return true;
  }

  /**
   * ESPA uses the same fourteen-field layout and cent scaling as RTPA, so the amounts land in the
   * same properties. What separates the two kinds is the parent relation on the record, not these
   * values.
   */
  private boolean loadLinhaESPA(List<String> linhaTxt, PaDependentes pensaoAlimenticia) {
    pensaoAlimenticia.setVlPensaoJan(Utils.ToDouble(linhaTxt.get(1)) / 100);
    pensaoAlimenticia.setVlPensaoFev(Utils.ToDouble(linhaTxt.get(2)) / 100);
    pensaoAlimenticia.setVlPensaoMar(Utils.ToDouble(linhaTxt.get(3)) / 100);
    pensaoAlimenticia.setVlPensaoAbr(Utils.ToDouble(linhaTxt.get(4)) / 100);
    pensaoAlimenticia.setVlPensaoMai(Utils.ToDouble(linhaTxt.get(5)) / 100);
    pensaoAlimenticia.setVlPensaoJun(Utils.ToDouble(linhaTxt.get(6)) / 100);
    pensaoAlimenticia.setVlPensaoJul(Utils.ToDouble(linhaTxt.get(7)) / 100);
    pensaoAlimenticia.setVlPensaoAgo(Utils.ToDouble(linhaTxt.get(8)) / 100);
    pensaoAlimenticia.setVlPensaoSet(Utils.ToDouble(linhaTxt.get(9)) / 100);
    pensaoAlimenticia.setVlPensaoOut(Utils.ToDouble(linhaTxt.get(10)) / 100);
    pensaoAlimenticia.setVlPensaoNov(Utils.ToDouble(linhaTxt.get(11)) / 100);
    pensaoAlimenticia.setVlPensaoDez(Utils.ToDouble(linhaTxt.get(12)) / 100);
    pensaoAlimenticia.setVlPensao13(Utils.ToDouble(linhaTxt.get(13)) / 100);
    return true;
  }

  /**
   * Each key joins the document number, the inverted birth date text and the name, and keys are
   * sorted in natural string order. Dependents from both lists that share identity therefore come
   * out under a single INFPA header. The header is followed by that group's RTPA or ESPA value
   * lines, and each is written only when its sum is above zero.
   */
  public void GeraLinhaINFPA(List<String> strings, List<PaDependentes> rendiAlimentandos, List<PaDependentes> judiAlimentandos, String anoReferencia) {

    // The value comparator must never return 0 for two different records. TreeMultimap keeps each
    // key's values in a sorted set, where a comparison of 0 counts as a duplicate, so one of the
    // two would be silently dropped.
    TreeMultimap<String, PaDependentes> multimap = TreeMultimap.create(Ordering.natural(), new Comparator<PaDependentes>() {
      @Override
      public int compare(PaDependentes valor1, PaDependentes valor2) {
        // getNumeroDocumento must not be null on any record passed in, or compareTo throws
        // NullPointerException.
        int ret = valor1.getNumeroDocumento().compareTo(valor2.getNumeroDocumento());

        // Cpf/Cnpj igual
        if (ret == 0) {
          Date data1 = UtilsData.strToDate(valor1.getDataNascimento());
          Date data2 = UtilsData.strToDate(valor2.getDataNascimento());
          if (data1 != null && data2 != null) {
            ret = data1.compareTo(data2);
          } else {
            // If either birth date cannot be parsed, the dates count as equal and the id decides
            // the order.
            ret = 0;
          }
        }
        // se os campos acima forem iguais, desempata com o id
        if (ret == 0) {
          if (valor1.getPadepId() != valor2.getPadepId()) {
            // The id tie-break orders records with equal document and date by ascending id. For
            // example, ids 7 and 3 compare as 4, so id 3 comes first.
            return valor1.getPadepId() - valor2.getPadepId();
          }
        }
        return ret;
      }

    });

    if (rendiAlimentandos != null) {
      for (PaDependentes alimentandos : rendiAlimentandos) {
        String numDocDtNasc;
        // An empty document becomes eleven zeros in the key only. These keys are still grouped by
        // birth date and name, and they sort before keys whose document begins with a non-zero
        // digit. The INFPA line still writes the record's own empty document.
        if (alimentandos.getNumeroDocumento().equals("")) {
          numDocDtNasc = "00000000000" + UtilsData.inverterDataSemFormatar(alimentandos.getDataNascimento()) + alimentandos.getNome();
        } else {
          numDocDtNasc = alimentandos.getNumeroDocumento() + UtilsData.inverterDataSemFormatar(alimentandos.getDataNascimento()) + alimentandos.getNome();
        }
        multimap.put(numDocDtNasc, alimentandos);
      }
    }

    if (judiAlimentandos != null) {
      for (PaDependentes alimentandos : judiAlimentandos) {
        String numDocDtNasc;
        // Judicial dependents get the same key rule as income dependents, so a person present in
        // both lists shares one group and one INFPA header.
        if (alimentandos.getNumeroDocumento().equals("")) {
          numDocDtNasc = "00000000000" + UtilsData.inverterDataSemFormatar(alimentandos.getDataNascimento()) + alimentandos.getNome();
        } else {
          numDocDtNasc = alimentandos.getNumeroDocumento() + UtilsData.inverterDataSemFormatar(alimentandos.getDataNascimento()) + alimentandos.getNome();
        }
        multimap.put(numDocDtNasc, alimentandos);
      }
    }

    String relDependencia = "";
    // Keys are visited in sorted order, which sets the order of the INFPA blocks in the output.
    for (String cpfAlimentandoDataNascimento : multimap.keySet()) {
      SortedSet<PaDependentes> listaPorCpfAlimentando = multimap.get(cpfAlimentandoDataNascimento);
      if (listaPorCpfAlimentando.size() > 0) {

        String dataNascimentoString = "";
        // The header takes identity data from the group's first record under the value comparator.
        // The birth date is written only when it is present and its year is not after
        // anoReferencia, so a year of 2025 against a reference of 2024 leaves the field empty.
        // anoReferencia must be numeric or Integer.valueOf throws NumberFormatException.
        if (listaPorCpfAlimentando.first().getDataNascimento() != null && !listaPorCpfAlimentando.first().getDataNascimento().isEmpty()) {
          String anoStr = UtilsData.getAno(listaPorCpfAlimentando.first().getDataNascimento());
          if (!anoStr.isEmpty() && Integer.valueOf(anoStr) <= Integer.valueOf(anoReferencia)) {
            dataNascimentoString = UtilsData.inverterDataSemFormatar(listaPorCpfAlimentando.first().getDataNascimento());
          }
        }
        // A missing relationship code is written as an empty field, not as the text "null".
        relDependencia = (listaPorCpfAlimentando.first().getRedId() == null) ? "" : listaPorCpfAlimentando.first().getRedId();
        // The trailing pipe closes the last field, so the relationship field is always followed by
        // a separator even when it is empty.
        strings.add(String.format("%s|%s|%s|%s|%s|", "INFPA", listaPorCpfAlimentando.first().getNumeroDocumento(), dataNascimentoString, listaPorCpfAlimentando.first().getNome(), relDependencia));
        for (PaDependentes pAlimenticia : listaPorCpfAlimentando) {
          // A record is classified by its parent link. An income or RRA link produces an RTPA
          // line, and that check comes first, so a record with both an income and a judicial link
          // is written as RTPA. A judicial-only link produces ESPA, and a record with none of
          // these links gets no value line.
          boolean isRendimento = pAlimenticia.getBdeRendimento() != null;
          boolean isJudicial = pAlimenticia.getBdeJudicial() != null;
          boolean isRra = pAlimenticia.getRrdValor() != null || pAlimenticia.getRrpValor() != null;

          if (isRendimento || isRra) {
            adicionaLinhaValores(strings, ERegImportacao.RTPA, pAlimenticia);
          } else if (isJudicial) {
            adicionaLinhaValores(strings, ERegImportacao.ESPA, pAlimenticia);
          }
        }
      }
    }
  }

  /**
   * Only RTPA and ESPA copy the record's amounts. Any other record type returns a new
   * ValoresTabela with nothing set on it, whatever the record holds.
   */
  public ValoresTabela getValoresPorColuna(ERegImportacao idRegistro, PaDependentes paDependentes) {
    ValoresTabela valores = new ValoresTabela();
    if ((idRegistro == ERegImportacao.RTPA) || (idRegistro == ERegImportacao.ESPA)) {
      valores.setValorJan(paDependentes.getVlPensaoJan());
      valores.setValorFev(paDependentes.getVlPensaoFev());
      valores.setValorMar(paDependentes.getVlPensaoMar());
      valores.setValorAbr(paDependentes.getVlPensaoAbr());
      valores.setValorMai(paDependentes.getVlPensaoMai());
      valores.setValorJun(paDependentes.getVlPensaoJun());
      valores.setValorJul(paDependentes.getVlPensaoJul());
      valores.setValorAgo(paDependentes.getVlPensaoAgo());
      valores.setValorSet(paDependentes.getVlPensaoSet());
      valores.setValorOut(paDependentes.getVlPensaoOut());
      valores.setValorNov(paDependentes.getVlPensaoNov());
      valores.setValorDez(paDependentes.getVlPensaoDez());
      valores.setValor13(paDependentes.getVlPensao13());
    }
    return valores;
  }

  /**
   * Retorna o índice da ENUN que é compatível com a tabela atual.
   */
  @Override
  public int getIdValueForeign() {
    // Defers to the DAO's value, so the enum index for this table is defined in one place.
    return super.getIdValueForeign();
  }

  /**
   * Retorna se existe um dependente com o número de documento(CPF/CNPJ) passado.
   *
   * @param numeroDocumentoDep Número de documento(CPF/CNPJ) do dependente.
   *
   * @return true - se existe um dependente, false - considerando o contrário.
   */
  public boolean existeDependente(String numeroDocumentoDep) {
    // Indica se existe um dependente.
    boolean existe;

    // Validação da entrada.
    if (StringUtils.isBlank(numeroDocumentoDep)) {
      // A null or blank document returns false without running a query.
      return false;
    }

    // Retirada da máscara cpf ou cnpj e dos espaços em branco do inicio ou fim.
    numeroDocumentoDep = UtilitariosString.retiraMascara(numeroDocumentoDep.trim());

    // The exact, unmasked document is matched across every PaDependentes row, whatever income,
    // judicial, RRA or process record owns it.
    String sqlQuery = "SELECT dep FROM PaDependentes dep WHERE dep.numeroDocumento = :numero_documento_dep ";

    TypedQuery<PaDependentes> query = getEntityManager().createQuery(sqlQuery, PaDependentes.class);

    query.setParameter("numero_documento_dep", numeroDocumentoDep);

    try {
      // Any row at all counts as existing, so the answer does not depend on which parent the
      // dependent belongs to.
      existe = query.getResultList().size() > 0;
    } catch (NoResultException e) {
      existe = false;
    }

    return existe;
  }

  /**
   * Realiza a pesquisa de um dependente com filtros.
   *
   * @param numeroDocumentoDep Número de documento(CPF/CNPJ) do dependente.
   * @param tipoPesquisaNI Tipo da pesquisa de NI.
   * @param nome Nome do dependente.
   * @param tipoPesquisaNome Tipo da pesquisa de nome.
   * @param numeroDocumentoBenef Número de documento do beneficiario
   *
   * @return lista de dependentes encontrados.
   */
  public List<PaDependentes> pesquisarDependente(String numeroDocumentoDep, ETipoPesquisaNI tipoPesquisaNI, String nome, ETipoPesquisaNome tipoPesquisaNome, String numeroDocumentoBenef,
      EViewOption viewAtual, boolean limitarRegistros) {
    // Nas views de processo a pesquisa não é realizada
    if ((viewAtual == EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_ALIM) || (viewAtual == EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_ALIM) || (viewAtual == EViewOption.PROCESSO_RRA_ALIM)) {
      // The three process views always get an empty list here. A duplicate check that goes through
      // this overload for a process view therefore always reports no other record.
      return new ArrayList<PaDependentes>();
    }
    // Each view adds a cross join with its owning entity and puts the join condition first in the
    // where clause. The filters below can then always start with " and " when that clause is
    // present, and with " where " only when no view matched.
    String sqlQuery = " select dep from PaDependentes dep ";
    StringBuilder where = new StringBuilder("");

    if (viewAtual == EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_ALIM) {
      sqlQuery = " select dep from PaDependentes dep, BdeRendimento bder ";
      where.append(" where dep.bdeRendimento.breId = bder.breId ");
    } else if (viewAtual == EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_ALIM) {
      sqlQuery = " select dep from PaDependentes dep, BdeJudicial bdej ";
      where.append(" where dep.bdeJudicial.bjuId = bdej.bjuId ");
    } else if (viewAtual == EViewOption.DECLARANTE_RRA_ALIM) {
      sqlQuery = " select dep from PaDependentes dep, RrdValor rrdv " + where;
      where.append(" where dep.rrdValor.rrdId = rrdv.rrdId ");
    } else if (viewAtual == EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_ALIM) {
      sqlQuery = " select dep from PaDependentes dep, BprRendimento bprr ";
      where.append(" where dep.bprRendimento.beneficiarioProcesso.bprId = bprr.beneficiarioProcesso.bprId ");
    } else if (viewAtual == EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_ALIM) {
      sqlQuery = " select dep from PaDependentes dep, BprJudicial bprj ";
      where.append(" where dep.bprJudicial.beneficiarioProcesso.bprId = bprj.beneficiarioProcesso.bprId ");
    } else if (viewAtual == EViewOption.PROCESSO_RRA_ALIM) {
      sqlQuery = " select dep from PaDependentes dep, RrpValor rrpv " + where;
      where.append(" where dep.rrpValor.rrpId = rrpv.rrpId ");
    }

    // Retirada da máscara cpf ou cnpj e dos espaços em branco do inicio ou fim.
    numeroDocumentoDep = UtilitariosString.retiraMascara(numeroDocumentoDep.trim());
    // Both document arguments and nome must be non-null, since trim is called on them. An empty
    // string after masks and spaces are removed means the filter is not applied.
    numeroDocumentoBenef = UtilitariosString.retiraMascara(numeroDocumentoBenef.trim());
    nome = nome.trim();

    if (!numeroDocumentoDep.isEmpty()) {
      if (where.length() != 0) {
        where.append(" and ");
      } else {
        where.append(" where ");
      }
      // COMPLETO, SOMENTE_PF and SOMENTE_PJ compare the document for equality. The initial-part
      // types use LIKE, and the binding below adds a trailing '%' for them, so "123" matches every
      // document starting with 123.
      if (tipoPesquisaNI != ETipoPesquisaNI.COMPLETO && tipoPesquisaNI != ETipoPesquisaNI.SOMENTE_PF && tipoPesquisaNI != ETipoPesquisaNI.SOMENTE_PJ) {
        where.append(" dep.numeroDocumento LIKE :numero_documento_dep ");
      } else {
        where.append(" dep.numeroDocumento = :numero_documento_dep ");
      }
    }

    // The name clause is produced by ETipoPesquisaNome.condicaoNome from the search type, and the
    // value for the :nome parameter is bound in the switch further down.
    if (!nome.isEmpty()) {
      if (where.length() != 0) {
        where.append(" and ");
      } else {
        where.append(" where ");
      }
      where.append(ETipoPesquisaNome.condicaoNome(" LOWER(dep.nome) LIKE LOWER(:nome) ", "nome", tipoPesquisaNome, nome));
    }

    if (!numeroDocumentoBenef.isEmpty()) {
      if (where.length() != 0) {
        where.append(" and ");
      } else {
        where.append(" where ");
      }
      // The beneficiary document is reached through the path that matches the view: declarant
      // income, declarant judicial, declarant RRA, or the process counterparts. Only COMPLETO
      // compares it for equality, and every other search type uses LIKE.
      if (viewAtual.equals(EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_ALIM)) {
        if (tipoPesquisaNI == ETipoPesquisaNI.COMPLETO) {
          where.append(" dep.bdeRendimento.beneficiarioDeclarante.pessoa.numeroDocumento = :numero_documento_Benef ");
        } else {
          where.append(" dep.bdeRendimento.beneficiarioDeclarante.pessoa.numeroDocumento LIKE :numero_documento_Benef ");
        }

      } else if (viewAtual.equals(EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_ALIM)) {
        if (tipoPesquisaNI == ETipoPesquisaNI.COMPLETO) {
          where.append(" dep.bdeJudicial.beneficiarioDeclarante.pessoa.numeroDocumento = :numero_documento_Benef ");
        } else {
          where.append(" dep.bdeJudicial.beneficiarioDeclarante.pessoa.numeroDocumento LIKE :numero_documento_Benef ");
        }
      } else if (viewAtual.equals(EViewOption.DECLARANTE_RRA_ALIM)) {
        if (tipoPesquisaNI == ETipoPesquisaNI.COMPLETO) {
          where.append(" dep.rrdValor.rraDeclarante.pessoa.numeroDocumento = :numero_documento_Benef ");
        } else {
          where.append(" dep.rrdValor.rraDeclarante.pessoa.numeroDocumento LIKE :numero_documento_Benef ");
        }
      } else if (viewAtual.equals(EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_ALIM)) {
        if (tipoPesquisaNI == ETipoPesquisaNI.COMPLETO) {
          where.append(" dep.bprRendimento.beneficiarioProcesso.pessoa.numeroDocumento = :numero_documento_Benef ");
        } else {
          where.append(" dep.bprRendimento.beneficiarioProcesso.pessoa.numeroDocumento LIKE :numero_documento_Benef ");
        }
      } else if (viewAtual.equals(EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_ALIM)) {
        if (tipoPesquisaNI == ETipoPesquisaNI.COMPLETO) {
          where.append(" dep.bprJudicial.beneficiarioProcesso.pessoa.numeroDocumento = :numero_documento_Benef ");
        } else {
          where.append(" dep.bprJudicial.beneficiarioProcesso.pessoa.numeroDocumento LIKE :numero_documento_Benef ");
        }
      } else if (viewAtual.equals(EViewOption.PROCESSO_RRA_ALIM)) {
        if (tipoPesquisaNI == ETipoPesquisaNI.COMPLETO) {
          where.append(" dep.rrpValor.rraProcesso.pessoa.numeroDocumento = :numero_documento_Benef ");
        } else {
          where.append(" dep.rrpValor.rraProcesso.pessoa.numeroDocumento LIKE :numero_documento_Benef ");
        }
      }
    }

    // The view join and every active filter are now joined into a single JPQL string.
    sqlQuery += where;

    TypedQuery<PaDependentes> query = getEntityManager().createQuery(sqlQuery, PaDependentes.class);

    // With limitarRegistros set, at most Constantes.LIMITE_REGISTROS rows are returned. The
    // duplicate checks pass false to see every match.
    if (limitarRegistros) {
      query.setMaxResults(Constantes.LIMITE_REGISTROS);
    }

    // Each parameter is bound under the same emptiness test that added it to the where clause.
    // Binding a name the query lacks, or leaving one unbound, makes the query fail.
    if (!numeroDocumentoDep.isEmpty()) {
      switch (tipoPesquisaNI) {
        case COMPLETO:
          query.setParameter("numero_documento_dep", numeroDocumentoDep);
          break;
        case PARTE_INICIAL_CPF:
          query.setParameter("numero_documento_dep", numeroDocumentoDep + "%");
          break;
        case PARTE_INICIAL_CNPJ:
          query.setParameter("numero_documento_dep", numeroDocumentoDep + "%");
          break;
        case SOMENTE_PF:
          query.setParameter("numero_documento_dep", numeroDocumentoDep);
          break;
        case SOMENTE_PJ:
          query.setParameter("numero_documento_dep", numeroDocumentoDep);
          break;
      }
    }

    if (!nome.isEmpty()) {
      switch (tipoPesquisaNome) {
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
          // Only the text before the first space is used: "MARIA DA SILVA" binds "MARIA%", which
          // matches any name starting with MARIA.
          String primeiraPalavra = nome.split(" ")[0];
          query.setParameter("nome", primeiraPalavra + "%");
          break;
        case AMBOS_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
        case CPF_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
        case CNPJ_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
          // Each word of the trimmed text is wrapped in '%' on its own, so "MARIA SILVA" matches
          // names holding both words anywhere, in any order.
          ETipoPesquisaNome.parametrosTodasPalavras(query, "nome", nome);
          break;
      }
    }

    if (!numeroDocumentoBenef.isEmpty()) {
      // The beneficiary document is bound as given after unmasking, for both the equality and the
      // LIKE form of its condition.
      query.setParameter("numero_documento_Benef", numeroDocumentoBenef);
    }

    try {
      // The result list may be empty but is returned as is, so callers test isEmpty.
      return query.getResultList();
    } catch (NoResultException e) {
      return null;
    }
  }

  /**
   * The key is the dependent's unmasked document followed by the beneficiary's unmasked document.
   * It is built in the same order as the native concatenation
   * pa.NUMERO_DOCUMENTO||p.NUMERO_DOCUMENTO, so it can be looked up in the DOC_DUPLICADOS_DEP set.
   * If either argument is null the key is an empty string.
   */
  private String makeChaveNumeroDoc(String numeroDocumento, String numeroDocumentoBenef) {
    if ((numeroDocumento == null) || (numeroDocumentoBenef == null)) {
      return "";
    }
    return UtilitariosString.retiraMascara(numeroDocumento.trim()) + UtilitariosString.retiraMascara(numeroDocumentoBenef.trim());
  }

  /**
   * verifica se existe outro dependente com o mesmo número de documento(CPF/CNPJ) do dependente passado.
   *
   * @return true - se todos os filtros coincidirem, false - considerando o contrário.
   */
  public boolean existeOutroRegistroMesmoNI(String numeroDocumento, ETipoPesquisaNI tipoPesquisaNI, String nome, ETipoPesquisaNome tipoPesquisaNome, String numeroDocumentoBenef,
      EViewOption viewAtual, int idDependente, String codReceitaBenef, int proId, int rraId) {

    // Com o cache ativo, carrega uma única vez por view os documentos (dependente + beneficiário) repetidos
    // e descarta rapidamente os que não se repetem

    if (DOC_DUPLICADOS_DEP != null) {
      // The first call for a view runs one grouped native query, and later calls only do a set
      // lookup. A pair of dependent and beneficiary documents that occurs once in the view cannot
      // have another record, so the method can answer false without the full search.
      Set<String> dup = DOC_DUPLICADOS_DEP.get(viewAtual);
      if (dup == null) {
        StringBuilder sql = new StringBuilder("select (pa.NUMERO_DOCUMENTO||p.NUMERO_DOCUMENTO) as doc from PA_DEPENDENTES pa ");

        if (viewAtual == EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_ALIM) {
          sql.append(" inner join BDE_RENDIMENTO bde on pa.BDEBRE_ID=bde.BRE_ID ");
          sql.append(" inner join BENEFICIARIO_DECLARANTE b on bde.BDE_ID=b.BDE_ID ");

        } else if (viewAtual == EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_ALIM) {
          sql.append(" inner join BDE_JUDICIAL bde on pa.BDEBJU_ID=bde.BJU_ID ");
          sql.append(" inner join BENEFICIARIO_DECLARANTE b on bde.BDE_ID=b.BDE_ID ");

        } else if (viewAtual == EViewOption.DECLARANTE_RRA_ALIM) {
          sql.append(" inner join RRD_VALOR rrd on pa.RRD_ID=rrd.RRD_ID ");
          sql.append(" inner join RRA_DECLARANTE b on rrd.RRA_ID=b.RRA_ID ");

        } else {
          // With the cache active, only the three declarant views are checked, and every other
          // view is reported as having no other record.
          return false;
        }

        // Pessoa is joined through the beneficiary's PES_ID. Grouping by the concatenated doc
        // alias with count(*) > 1 keeps only the pairs that occur more than once.
        sql.append(", Pessoa p where b.PES_ID=p.PES_ID group by doc having count(*) > 1");
        Query query = getEntityManager().createNativeQuery(sql.toString());
        // The native query selects a single column, so each row comes back as that column's value
        // and fills the set directly.
        List<String> result = query.getResultList();
        dup = new HashSet<String>(result);
        DOC_DUPLICADOS_DEP.put(viewAtual, dup);
      }
      if (!dup.contains(makeChaveNumeroDoc(numeroDocumento, numeroDocumentoBenef))) {
        return false;
      }
    }

    // The full search runs without a row limit, so every candidate record is weighed.
    List<PaDependentes> listaExistente = pesquisarDependente(numeroDocumento, tipoPesquisaNI, nome, tipoPesquisaNome, numeroDocumentoBenef, viewAtual, false);
    if (listaExistente.isEmpty()) {
      return false;
    }

    int proIdLocal = 0;
    int rraIdLocal = 0;
    CodigoReceita codRec = null;
    // The revenue code, and the RRA or process id, come from whichever parent the record has. RRD
    // is checked first, then RRP, and otherwise the beneficiary is used. A process id is read only
    // for the two process beneficiary views, where the beneficiary can be cast to
    // BeneficiarioProcesso.
    for (PaDependentes alimentando : listaExistente) {
      if (alimentando.getRrdValor() != null) {
        codRec = alimentando.getRrdValor().getRraDeclarante().getCodigoReceita();
        rraIdLocal = alimentando.getRrdValor().getRraDeclarante().getRraId();
      } else if (alimentando.getRrpValor() != null) {
        codRec = alimentando.getRrpValor().getRraProcesso().getCodigoReceita();
        rraIdLocal = alimentando.getRrpValor().getRraProcesso().getRraId();
      } else {
        codRec = alimentando.getBeneficiario().getCodigoReceita();
        if (viewAtual == EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_ALIM || viewAtual == EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_ALIM) {
          proIdLocal = ((BeneficiarioProcesso) alimentando.getBeneficiario()).getProcesso().getProId();
        }
      }
      // The record being edited, identified by idDependente, is skipped so that it does not count
      // as a duplicate of itself. New records pass 0 for this id.
      if (alimentando.getPadepId() != idDependente) {// diferente do próprio item
        if (codRec != null) {
          // A match needs the same revenue code, and then the id passed in narrows it. A non-zero
          // proId must equal the record's process id. Otherwise a non-zero rraId must equal the
          // record's RRA id. When both are 0, the revenue code alone is enough. For example, with
          // proId 0 and rraId 7, a record with the same code under RRA 7 returns true, while one
          // under RRA 8 does not.
          if (codRec.getCodReceita().equals(codReceitaBenef)) {
            if (proId != 0) {
              if (proId == proIdLocal) {
                return true;
              }
            } else if (rraId != 0) {
              if (rraId == rraIdLocal) {
                return true;
              }
            } else {
              return true;
            }
          }
        }
      }
    }
    // Reached only when no other record passed every check in the loop.
    return false;

  }

  /**
   * Verifica se o dependente deve ser considerado igual a outro dependente existente, conforme CPF, nome e data de nascimento.
   *
   * @return true - se todos os filtros coincidirem, false - considerando o contrário.
   */
  public boolean existeOutroRegistroMesmoNINomeDataNascimento(String numeroDocumento, ETipoPesquisaNI tipoPesquisaNI, String nome, ETipoPesquisaNome tipoPesquisaNome, String dataNascimentoDep,
      String numeroDocumentoBenef, EViewOption viewAtual, int idDependente, String codReceitaBenef, int proId, int rraId) {

    // A name that occurs once in the view cannot belong to another dependent, so the method can
    // answer false before running the full search. The HQL groups lower-cased names after joining
    // the view's parent relation.
    if (NOMES_DUPLICADOS_DEP != null) {
      Set<String> dup = NOMES_DUPLICADOS_DEP.get(viewAtual);
      if (dup == null) {
        StringBuilder hql = new StringBuilder(" select LOWER(dep.nome)as nome from PaDependentes dep ");

        if (viewAtual == EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_ALIM) {
          hql.append(" join dep.bdeRendimento ");
        } else if (viewAtual == EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_ALIM) {
          hql.append(" join dep.bdeJudicial");
        } else if (viewAtual == EViewOption.DECLARANTE_RRA_ALIM) {
          hql.append(" join dep.rrdValor");
        } else if (viewAtual == EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_ALIM) {
          hql.append(" join dep.bprRendimento.beneficiarioProcesso");
        } else if (viewAtual == EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_ALIM) {
          hql.append(" join dep.bprJudicial.beneficiarioProcesso ");
        } else if (viewAtual == EViewOption.PROCESSO_RRA_ALIM) {
          hql.append(" join dep.rrpValor");
        }
        // The select alias nome is what the query groups on, so names differing only in letter
        // case fall into the same group.
        hql.append(" group by nome having count(*) > 1");
        Query query = getEntityManager().createQuery(hql.toString());
        List<String> result = query.getResultList();
        dup = new HashSet<String>(result);
        NOMES_DUPLICADOS_DEP.put(viewAtual, dup);
      }
      // nome must be non-null. The lookup is lower-cased to match the lower-cased names the query
      // collected.
      if (!dup.contains(nome.toLowerCase())) {
        return false;
      }
    }

    // The birth-date overload is used here, and it does not return early for process views. The
    // result must hold matching dependent document, name, birth date and beneficiary document
    // together.
    List<PaDependentes> listaExistente = pesquisarDependente(numeroDocumento, tipoPesquisaNI, nome, tipoPesquisaNome, dataNascimentoDep, numeroDocumentoBenef, viewAtual, false);
    if (listaExistente.isEmpty()) {
      return false;
    }

    int proIdLocal = 0;
    int rraIdLocal = 0;
    CodigoReceita codRec = null;
    // The matching rules are the same as in existeOutroRegistroMesmoNI: the parent decides the
    // revenue code and the RRA or process id, the record itself is skipped, and proId or rraId
    // narrow the match when non-zero.
    for (PaDependentes alimentando : listaExistente) {
      if (alimentando.getRrdValor() != null) {
        codRec = alimentando.getRrdValor().getRraDeclarante().getCodigoReceita();
        rraIdLocal = alimentando.getRrdValor().getRraDeclarante().getRraId();
      } else if (alimentando.getRrpValor() != null) {
        codRec = alimentando.getRrpValor().getRraProcesso().getCodigoReceita();
        rraIdLocal = alimentando.getRrpValor().getRraProcesso().getRraId();
      } else {
        codRec = alimentando.getBeneficiario().getCodigoReceita();
        if (viewAtual == EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_ALIM || viewAtual == EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_ALIM) {
          proIdLocal = ((BeneficiarioProcesso) alimentando.getBeneficiario()).getProcesso().getProId();
        }
      }
      if (alimentando.getPadepId() != idDependente) {// diferente do próprio item
        if (codRec != null) {
          if (codRec.getCodReceita().equals(codReceitaBenef)) {
            if (proId != 0) {
              if (proId == proIdLocal) {
                return true;
              }
            } else if (rraId != 0) {
              if (rraId == rraIdLocal) {
                return true;
              }
            } else {
              return true;
            }
          }
        }
      }
    }
    return false;

  }

  /**
   * Realiza a pesquisa de um dependente com filtros.
   *
   * @param numeroDocumentoDep Número de documento(CPF/CNPJ) do dependente.
   * @param tipoPesquisaNI Tipo da pesquisa de NI.
   * @param nome Nome do dependente.
   * @param tipoPesquisaNome Tipo da pesquisa de nome.
   * @param dataNascimentoDep Data de nascimento do dependente.
   * @param numeroDocumentoBenef Número de documento do beneficiario
   *
   * @return lista de dependentes encontrados.
   */
  public List<PaDependentes> pesquisarDependente(String numeroDocumentoDep, ETipoPesquisaNI tipoPesquisaNI, String nome, ETipoPesquisaNome tipoPesquisaNome, String dataNascimentoDep,
      String numeroDocumentoBenef, EViewOption viewAtual, boolean limitarRegistros) {

    // Unlike the other overload, every view, including the process views, builds and runs a query
    // here.
    String sqlQuery = " select dep from PaDependentes dep ";
    StringBuilder where = new StringBuilder("");

    if (viewAtual == EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_ALIM) {
      sqlQuery = " select dep from PaDependentes dep, BdeRendimento bder ";
      where.append(" where dep.bdeRendimento.breId = bder.breId ");
    } else if (viewAtual == EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_ALIM) {
      sqlQuery = " select dep from PaDependentes dep, BdeJudicial bdej ";
      where.append(" where dep.bdeJudicial.bjuId = bdej.bjuId ");
    } else if (viewAtual == EViewOption.DECLARANTE_RRA_ALIM) {
      sqlQuery = " select dep from PaDependentes dep, RrdValor rrdv " + where;
      where.append(" where dep.rrdValor.rrdId = rrdv.rrdId ");
    } else if (viewAtual == EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_ALIM) {
      sqlQuery = " select dep from PaDependentes dep, BprRendimento bprr ";
      where.append(" where dep.bprRendimento.beneficiarioProcesso.bprId = bprr.beneficiarioProcesso.bprId ");
    } else if (viewAtual == EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_ALIM) {
      sqlQuery = " select dep from PaDependentes dep, BprJudicial bprj ";
      where.append(" where dep.bprJudicial.beneficiarioProcesso.bprId = bprj.beneficiarioProcesso.bprId ");
    } else if (viewAtual == EViewOption.PROCESSO_RRA_ALIM) {
      sqlQuery = " select dep from PaDependentes dep, RrpValor rrpv " + where;
      where.append(" where dep.rrpValor.rrpId = rrpv.rrpId ");
    }
    // Retirada da máscara cpf ou cnpj e dos espaços em branco do inicio ou fim.
    numeroDocumentoDep = UtilitariosString.retiraMascara(numeroDocumentoDep.trim());
    numeroDocumentoBenef = UtilitariosString.retiraMascara(numeroDocumentoBenef.trim());
    // nome, both documents and dataNascimentoDep must all be non-null. Empty values drop their
    // filter.
    nome = nome.trim();

    if (!numeroDocumentoDep.isEmpty()) {
      if (where.length() != 0) {
        where.append(" and ");
      } else {
        where.append(" where ");
      }
      if (tipoPesquisaNI != ETipoPesquisaNI.COMPLETO && tipoPesquisaNI != ETipoPesquisaNI.SOMENTE_PF && tipoPesquisaNI != ETipoPesquisaNI.SOMENTE_PJ) {
        where.append(" dep.numeroDocumento LIKE :numero_documento_dep ");
      } else {
        where.append(" dep.numeroDocumento = :numero_documento_dep ");
      }
    }

    if (!nome.isEmpty()) {
      if (where.length() != 0) {
        where.append(" and ");
      } else {
        where.append(" where ");
      }
      // For the three equality types the name is compared in full, ignoring case, with =. Every
      // other type hands the clause to condicaoNome.
      if (tipoPesquisaNome != ETipoPesquisaNome.AMBOS_IGUAL && tipoPesquisaNome != ETipoPesquisaNome.CPF_IGUAL && tipoPesquisaNome != ETipoPesquisaNome.CNPJ_IGUAL) {
        where.append(ETipoPesquisaNome.condicaoNome(" LOWER(dep.nome) LIKE LOWER(:nome) ", "nome", tipoPesquisaNome, nome));
      } else {
        where.append(" LOWER(dep.nome) = LOWER(:nome) ");
      }
    }

    // The birth date is compared as text for equality with the stored value, so it must use the
    // same format as the stored field.
    if (!dataNascimentoDep.isEmpty()) {
      if (where.length() != 0) {
        where.append(" and ");
      } else {
        where.append(" where ");
      }
      where.append(" dep.dataNascimento = :data_nascimento_dep ");
    }

    if (!numeroDocumentoBenef.isEmpty()) {
      if (where.length() != 0) {
        where.append(" and ");
      } else {
        where.append(" where ");
      }
      if (viewAtual.equals(EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS_ALIM)) {
        if (tipoPesquisaNI == ETipoPesquisaNI.COMPLETO) {
          where.append(" dep.bdeRendimento.beneficiarioDeclarante.pessoa.numeroDocumento = :numero_documento_Benef ");
        } else {
          where.append(" dep.bdeRendimento.beneficiarioDeclarante.pessoa.numeroDocumento LIKE :numero_documento_Benef ");
        }

      } else if (viewAtual.equals(EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO_ALIM)) {
        if (tipoPesquisaNI == ETipoPesquisaNI.COMPLETO) {
          where.append(" dep.bdeJudicial.beneficiarioDeclarante.pessoa.numeroDocumento = :numero_documento_Benef ");
        } else {
          where.append(" dep.bdeJudicial.beneficiarioDeclarante.pessoa.numeroDocumento LIKE :numero_documento_Benef ");
        }

      } else if (viewAtual.equals(EViewOption.DECLARANTE_RRA_ALIM)) {
        if (tipoPesquisaNI == ETipoPesquisaNI.COMPLETO) {
          where.append(" dep.rrdValor.rraDeclarante.pessoa.numeroDocumento = :numero_documento_Benef ");
        } else {
          where.append(" dep.rrdValor.rraDeclarante.pessoa.numeroDocumento LIKE :numero_documento_Benef ");
        }

      } else if (viewAtual.equals(EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS_ALIM)) {
        if (tipoPesquisaNI == ETipoPesquisaNI.COMPLETO) {
          where.append(" dep.bprRendimento.beneficiarioProcesso.pessoa.numeroDocumento = :numero_documento_Benef ");
        } else {
          where.append(" dep.bprRendimento.beneficiarioProcesso.pessoa.numeroDocumento LIKE :numero_documento_Benef ");
        }
      } else if (viewAtual.equals(EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO_ALIM)) {
        if (tipoPesquisaNI == ETipoPesquisaNI.COMPLETO) {
          where.append(" dep.bprJudicial.beneficiarioProcesso.pessoa.numeroDocumento = :numero_documento_Benef ");
        } else {
          where.append(" dep.bprJudicial.beneficiarioProcesso.pessoa.numeroDocumento LIKE :numero_documento_Benef ");
        }

      } else if (viewAtual.equals(EViewOption.PROCESSO_RRA_ALIM)) {
        if (tipoPesquisaNI == ETipoPesquisaNI.COMPLETO) {
          where.append(" dep.rrpValor.rraProcesso.pessoa.numeroDocumento = :numero_documento_Benef ");
        } else {
          where.append(" dep.rrpValor.rraProcesso.pessoa.numeroDocumento LIKE :numero_documento_Benef ");
        }
      }
    }

    sqlQuery += where;

    TypedQuery<PaDependentes> query = getEntityManager().createQuery(sqlQuery, PaDependentes.class);

    // Exact types bind the document as is, and the two initial-part types add a trailing '%',
    // matching the = and LIKE choice made when the clause was built.
    if (!numeroDocumentoDep.isEmpty()) {
      switch (tipoPesquisaNI) {
        case COMPLETO:
        case SOMENTE_PF:
        case SOMENTE_PJ:
          query.setParameter("numero_documento_dep", numeroDocumentoDep);
          break;
        case PARTE_INICIAL_CPF:
        case PARTE_INICIAL_CNPJ:
          query.setParameter("numero_documento_dep", numeroDocumentoDep + "%");
          break;
      }
    }

    if (!nome.isEmpty()) {
      switch (tipoPesquisaNome) {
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
          String primeiraPalavra = nome.split(" ")[0];
          query.setParameter("nome", primeiraPalavra + "%");
          break;
        case AMBOS_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
        case CPF_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
        case CNPJ_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
          ETipoPesquisaNome.parametrosTodasPalavras(query, "nome", nome);
          break;
      }
    }

    if (!numeroDocumentoBenef.isEmpty()) {
      query.setParameter("numero_documento_Benef", numeroDocumentoBenef);
    }

    // Bound only when the birth-date clause was added, under the same emptiness test.
    if (!dataNascimentoDep.isEmpty()) {
      query.setParameter("data_nascimento_dep", dataNascimentoDep);
    }
    try {
      return query.getResultList();
    } catch (NoResultException e) {
      return null;
    }
  }

  /**
   * Verifica se um CPF de um alimentando está alocado para um beneficiário de rendimento.
   * 
   * @param niAlimentando
   * @param niBeneficiario
   * @return true caso sim e false caso não.
   */
  public boolean isAlimentandoDoBeneficiario(String niAlimentando, String niBeneficiario) {
    // Null or blank input returns false without a query.
    if (StringUtils.isBlank(niAlimentando) || StringUtils.isBlank(niBeneficiario)) {
      return false;
    }
    StringBuffer sqlQuery = new StringBuffer();
    // Only declarant income links (BdeRendimento) are counted. Judicial, RRA and process links
    // never make this true. Both documents are compared exactly as passed, with no trimming or
    // mask removal.
    sqlQuery.append("select count(dep) from PaDependentes dep, BdeRendimento bder ");
    sqlQuery.append("where dep.bdeRendimento.breId = bder.breId ");
    sqlQuery.append("and dep.numeroDocumento = :niAlimentando ");
    sqlQuery.append("and bder.beneficiarioDeclarante.pessoa.numeroDocumento = :niBeneficiario ");

    Query query = getEntityManager().createQuery(sqlQuery.toString());
    query.setParameter("niAlimentando", niAlimentando);
    query.setParameter("niBeneficiario", niBeneficiario);

    // A count query always returns one Long, so getSingleResult does not throw NoResultException
    // here, and zero means no link.
    Long count = (Long) query.getSingleResult();

    return count > 0;

  }

  /**
   * Realiza a pesquisa da lista de NI dos dependentes.
   *
   *
   * @return lista do NI dos dependentes, ou lista vazia em caso de erro.
   */
  public List<String> obterListaNI() {
    // Every dependent's document is returned in ascending order, one entry per row, so a document
    // stored on several records appears several times.
    String sqlQuery = " SELECT p.numeroDocumento from PaDependentes p ORDER BY p.numeroDocumento";
    Query query = getEntityManager().createQuery(sqlQuery);
    try {
      return query.getResultList();
    } catch (Exception e) {
      return new ArrayList<>();
    }
  }

}
