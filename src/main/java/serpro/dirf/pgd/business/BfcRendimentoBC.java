package serpro.dirf.pgd.business;

import java.util.List;

import serpro.dirf.pgd.constant.ECamposRendimentos;
import serpro.dirf.pgd.constant.ECamposTributacao;
import serpro.dirf.pgd.constant.ICamposDirf;
import serpro.dirf.pgd.domain.BfcRendimento;
import serpro.dirf.pgd.domain.ITabela;
import serpro.dirf.pgd.domain.ValoresTabela;
import serpro.dirf.pgd.persistence.BfcRendimentoDAO;

/**
 * Maps each ECamposRendimentos column of a BfcRendimento row to its thirteen monthly fields,
 * January to December plus the 13th. Only monthly values are kept here, so the annual and String
 * accessors do nothing or return fixed results.
 */
public class BfcRendimentoBC extends BfcRendimentoDAO implements ITabelasBC {
  
  private static final long serialVersionUID = 1L;
    
  /**Instancia unica do objeto */
  private static BfcRendimentoBC INSTANCE;
  
  /**
   * The instance is created on the first call and reused afterwards. The private constructor makes
   * this the only way to obtain one.
   */
  public static BfcRendimentoBC getInstance() {
    if (INSTANCE == null) {
      INSTANCE = new BfcRendimentoBC();
    }
    return INSTANCE;
  }
  
  private BfcRendimentoBC() {}
  
  /**
   * Retorna o valor anual de uma determinada coluna da Tabela de
   * rendimentos.
   * 
   * @param coluna -
   *            tipo do campo que identifica a coluna
   * @param tabela -
   *            Entidade correspondente a tabela
   * @return - sempre 0
   */
  @Override
  public Double getValorAnualPorColuna(ICamposDirf coluna,ITabela tabela) {    
    // No annual value is stored for this table. Callers always get 0 rather than null, so they can
    // add the result without a null check.
    return 0d;
  }
  
  /**
   * Retorna os valores mensais configurados de uma determinada coluna
   * 
   * @param coluna -
   *            tipo do campo que identifica a coluna
   * @param tabela -
   *            Entidade correspondente a tabela
   * @return - os valores encontrados (todos zero se a tabela for nula)
   */    
  @Override
  public ValoresTabela getValoresPorColuna(ICamposDirf coluna,ITabela tabela) {
    ValoresTabela valores = new ValoresTabela();
    // The column is cast directly, so it must itself be an ECamposRendimentos instance or a
    // ClassCastException is thrown. The setter instead casts coluna.getEnum().
    ECamposRendimentos campo = (ECamposRendimentos) coluna;
    BfcRendimento bfcRendimento = (BfcRendimento)tabela;
    
    // Casting null succeeds in Java, so checking after the cast is enough. A missing row yields
    // all-zero values instead of an exception.
    if (bfcRendimento == null) {
      valores.setTodosZero();
      return valores; 
    }
    
    // Each case copies one family of fields in month order, with the 13th last. A new column needs
    // a case here and a matching one in setValoresPorColuna, or its values are never read.
    switch (campo) {
    case DEDUCAO_REND_TRIBUTAVEL :
      valores.setValorJan(bfcRendimento.getVlRendimeJan());
      valores.setValorFev(bfcRendimento.getVlRendimeFev());
      valores.setValorMar(bfcRendimento.getVlRendimeMar());
      valores.setValorAbr(bfcRendimento.getVlRendimeAbr());
      valores.setValorMai(bfcRendimento.getVlRendimeMai());
      valores.setValorJun(bfcRendimento.getVlRendimeJun());
      valores.setValorJul(bfcRendimento.getVlRendimeJul());
      valores.setValorAgo(bfcRendimento.getVlRendimeAgo());
      valores.setValorSet(bfcRendimento.getVlRendimeSet());
      valores.setValorOut(bfcRendimento.getVlRendimeOut());
      valores.setValorNov(bfcRendimento.getVlRendimeNov());
      valores.setValorDez(bfcRendimento.getVlRendimeDez());
      valores.setValor13(bfcRendimento.getVlRendime13());
      break;
    case DEDUCAO_IMPOSTO_RETIDO :
      valores.setValorJan(bfcRendimento.getVlRetidoJan());
      valores.setValorFev(bfcRendimento.getVlRetidoFev());
      valores.setValorMar(bfcRendimento.getVlRetidoMar());
      valores.setValorAbr(bfcRendimento.getVlRetidoAbr());
      valores.setValorMai(bfcRendimento.getVlRetidoMai());
      valores.setValorJun(bfcRendimento.getVlRetidoJun());
      valores.setValorJul(bfcRendimento.getVlRetidoJul());
      valores.setValorAgo(bfcRendimento.getVlRetidoAgo());
      valores.setValorSet(bfcRendimento.getVlRetidoSet());
      valores.setValorOut(bfcRendimento.getVlRetidoOut());
      valores.setValorNov(bfcRendimento.getVlRetidoNov());
      valores.setValorDez(bfcRendimento.getVlRetidoDez());
      valores.setValor13(bfcRendimento.getVlRetido13());
      break;      
    case DEDUCAO_DEPENDENTES :
      valores.setValorJan(bfcRendimento.getVlDeducaoDpJan());
      valores.setValorFev(bfcRendimento.getVlDeducaoDpFev());
      valores.setValorMar(bfcRendimento.getVlDeducaoDpMar());
      valores.setValorAbr(bfcRendimento.getVlDeducaoDpAbr());
      valores.setValorMai(bfcRendimento.getVlDeducaoDpMai());
      valores.setValorJun(bfcRendimento.getVlDeducaoDpJun());
      valores.setValorJul(bfcRendimento.getVlDeducaoDpJul());
      valores.setValorAgo(bfcRendimento.getVlDeducaoDpAgo());
      valores.setValorSet(bfcRendimento.getVlDeducaoDpSet());
      valores.setValorOut(bfcRendimento.getVlDeducaoDpOut());
      valores.setValorNov(bfcRendimento.getVlDeducaoDpNov());
      valores.setValorDez(bfcRendimento.getVlDeducaoDpDez());
      valores.setValor13(bfcRendimento.getVlDeducaoDp13());
      break;     
    case DEDUCAO_PENSAO_ALIMENTICIA :
      valores.setValorJan(bfcRendimento.getVlDeducaoPaJan());
      valores.setValorFev(bfcRendimento.getVlDeducaoPaFev());
      valores.setValorMar(bfcRendimento.getVlDeducaoPaMar());
      valores.setValorAbr(bfcRendimento.getVlDeducaoPaAbr());
      valores.setValorMai(bfcRendimento.getVlDeducaoPaMai());
      valores.setValorJun(bfcRendimento.getVlDeducaoPaJun());
      valores.setValorJul(bfcRendimento.getVlDeducaoPaJul());
      valores.setValorAgo(bfcRendimento.getVlDeducaoPaAgo());
      valores.setValorSet(bfcRendimento.getVlDeducaoPaSet());
      valores.setValorOut(bfcRendimento.getVlDeducaoPaOut());
      valores.setValorNov(bfcRendimento.getVlDeducaoPaNov());
      valores.setValorDez(bfcRendimento.getVlDeducaoPaDez());
      valores.setValor13(bfcRendimento.getVlDeducaoPa13());
      break;     
    case DEDUCAO_PREVIDENCIA_OFICIAL :
      valores.setValorJan(bfcRendimento.getVlDeducaoPoJan());
      valores.setValorFev(bfcRendimento.getVlDeducaoPoFev());
      valores.setValorMar(bfcRendimento.getVlDeducaoPoMar());
      valores.setValorAbr(bfcRendimento.getVlDeducaoPoAbr());
      valores.setValorMai(bfcRendimento.getVlDeducaoPoMai());
      valores.setValorJun(bfcRendimento.getVlDeducaoPoJun());
      valores.setValorJul(bfcRendimento.getVlDeducaoPoJul());
      valores.setValorAgo(bfcRendimento.getVlDeducaoPoAgo());
      valores.setValorSet(bfcRendimento.getVlDeducaoPoSet());
      valores.setValorOut(bfcRendimento.getVlDeducaoPoOut());
      valores.setValorNov(bfcRendimento.getVlDeducaoPoNov());
      valores.setValorDez(bfcRendimento.getVlDeducaoPoDez());
      valores.setValor13(bfcRendimento.getVlDeducaoPo13());
      break;
    case DEDUCAO_PREVIDENCIA_PRIVADA :
      valores.setValorJan(bfcRendimento.getVlDeducaoPpJan());
      valores.setValorFev(bfcRendimento.getVlDeducaoPpFev());
      valores.setValorMar(bfcRendimento.getVlDeducaoPpMar());
      valores.setValorAbr(bfcRendimento.getVlDeducaoPpAbr());
      valores.setValorMai(bfcRendimento.getVlDeducaoPpMai());
      valores.setValorJun(bfcRendimento.getVlDeducaoPpJun());
      valores.setValorJul(bfcRendimento.getVlDeducaoPpJul());
      valores.setValorAgo(bfcRendimento.getVlDeducaoPpAgo());
      valores.setValorSet(bfcRendimento.getVlDeducaoPpSet());
      valores.setValorOut(bfcRendimento.getVlDeducaoPpOut());
      valores.setValorNov(bfcRendimento.getVlDeducaoPpNov());
      valores.setValorDez(bfcRendimento.getVlDeducaoPpDez());
      valores.setValor13(bfcRendimento.getVlDeducaoPp13());
      break;
    case ISENCAO_PENSAO_MOLESTIA :
      valores.setValorJan(bfcRendimento.getVlMolestiaJan());
      valores.setValorFev(bfcRendimento.getVlMolestiaFev());
      valores.setValorMar(bfcRendimento.getVlMolestiaMar());
      valores.setValorAbr(bfcRendimento.getVlMolestiaAbr());
      valores.setValorMai(bfcRendimento.getVlMolestiaMai());
      valores.setValorJun(bfcRendimento.getVlMolestiaJun());
      valores.setValorJul(bfcRendimento.getVlMolestiaJul());
      valores.setValorAgo(bfcRendimento.getVlMolestiaAgo());
      valores.setValorSet(bfcRendimento.getVlMolestiaSet());
      valores.setValorOut(bfcRendimento.getVlMolestiaOut());
      valores.setValorNov(bfcRendimento.getVlMolestiaNov());
      valores.setValorDez(bfcRendimento.getVlMolestiaDez());
      valores.setValor13(bfcRendimento.getVlMolestia13());
      break;
    case DEDUCAO_DESCONTO_SIMPLIFICADO :
      valores.setValorJan(bfcRendimento.getVlDescontoSimplifJan());
      valores.setValorFev(bfcRendimento.getVlDescontoSimplifFev());
      valores.setValorMar(bfcRendimento.getVlDescontoSimplifMar());
      valores.setValorAbr(bfcRendimento.getVlDescontoSimplifAbr());
      valores.setValorMai(bfcRendimento.getVlDescontoSimplifMai());
      valores.setValorJun(bfcRendimento.getVlDescontoSimplifJun());
      valores.setValorJul(bfcRendimento.getVlDescontoSimplifJul());
      valores.setValorAgo(bfcRendimento.getVlDescontoSimplifAgo());
      valores.setValorSet(bfcRendimento.getVlDescontoSimplifSet());
      valores.setValorOut(bfcRendimento.getVlDescontoSimplifOut());
      valores.setValorNov(bfcRendimento.getVlDescontoSimplifNov());
      valores.setValorDez(bfcRendimento.getVlDescontoSimplifDez());
      valores.setValor13(bfcRendimento.getVlDescontoSimplif13());
      break;     
    // Any other column returns the ValoresTabela as it was constructed. Unlike the null-row path,
    // setTodosZero is not called here.
    default:      
    }
    return valores;
  }
  
  /**
   * Seta o valor anual de uma determinada coluna (sem efeito nesta tabela)
   * 
   * @param coluna -
   *            tipo do campo que identifica a coluna
   * @param valorAnual -
   *            valor a ser setado
   * @param tabela -
   *            Entidade correspondente a tabela (deve ser do tipo correto !)
   */
  @Override
  public void setValorAnualPorColuna(ICamposDirf coluna, Double valorAnual, ITabela tabela) {
    // Annual values are not stored for this table, so this setter deliberately does nothing.
    return;
  }   
  
  /**
   * Seta os valores mensais configurados a uma determinada coluna.
   * 
   * @param coluna -
   *            tipo do campo que identifica a coluna
   * @param valores -
   *            valores a serem setados
   * @param tabela -
   *            Entidade correspondente a tabela (deve ser do tipo correto !)
   */
  @Override
  public void setValoresPorColuna(ICamposDirf coluna,ValoresTabela valores, ITabela tabela) {
    // coluna.getEnum() must return an ECamposRendimentos, otherwise a ClassCastException is
    // thrown. The tabela must be a non-null BfcRendimento, because unlike the getter there is no
    // null check here.
    ECamposRendimentos campo = (ECamposRendimentos) (coluna.getEnum());
    BfcRendimento bfcRendimento = (BfcRendimento)tabela;
    // Only the columns listed below are written. DEDUCAO_PENSAO_ALIMENTICIA,
    // DEDUCAO_PREVIDENCIA_PRIVADA and any other column fall through to default and leave the row
    // unchanged, even though getValoresPorColuna reads the first two.
    switch (campo) {
    case DEDUCAO_REND_TRIBUTAVEL :
      bfcRendimento.setVlRendimeJan(valores.getValorJan());
      bfcRendimento.setVlRendimeFev(valores.getValorFev());
      bfcRendimento.setVlRendimeMar(valores.getValorMar());
      bfcRendimento.setVlRendimeAbr(valores.getValorAbr());
      bfcRendimento.setVlRendimeMai(valores.getValorMai());
      bfcRendimento.setVlRendimeJun(valores.getValorJun());
      bfcRendimento.setVlRendimeJul(valores.getValorJul());
      bfcRendimento.setVlRendimeAgo(valores.getValorAgo());
      bfcRendimento.setVlRendimeSet(valores.getValorSet());
      bfcRendimento.setVlRendimeOut(valores.getValorOut());
      bfcRendimento.setVlRendimeNov(valores.getValorNov());
      bfcRendimento.setVlRendimeDez(valores.getValorDez());
      bfcRendimento.setVlRendime13(valores.getValor13());
      break;
    case DEDUCAO_IMPOSTO_RETIDO :
      bfcRendimento.setVlRetidoJan(valores.getValorJan());
      bfcRendimento.setVlRetidoFev(valores.getValorFev());
      bfcRendimento.setVlRetidoMar(valores.getValorMar());
      bfcRendimento.setVlRetidoAbr(valores.getValorAbr());
      bfcRendimento.setVlRetidoMai(valores.getValorMai());
      bfcRendimento.setVlRetidoJun(valores.getValorJun());
      bfcRendimento.setVlRetidoJul(valores.getValorJul());
      bfcRendimento.setVlRetidoAgo(valores.getValorAgo());
      bfcRendimento.setVlRetidoSet(valores.getValorSet());
      bfcRendimento.setVlRetidoOut(valores.getValorOut());
      bfcRendimento.setVlRetidoNov(valores.getValorNov());
      bfcRendimento.setVlRetidoDez(valores.getValorDez());
      bfcRendimento.setVlRetido13(valores.getValor13());
      break;     
    case DEDUCAO_DEPENDENTES :
      bfcRendimento.setVlDeducaoDpJan(valores.getValorJan());
      bfcRendimento.setVlDeducaoDpFev(valores.getValorFev());
      bfcRendimento.setVlDeducaoDpMar(valores.getValorMar());
      bfcRendimento.setVlDeducaoDpAbr(valores.getValorAbr());
      bfcRendimento.setVlDeducaoDpMai(valores.getValorMai());
      bfcRendimento.setVlDeducaoDpJun(valores.getValorJun());
      bfcRendimento.setVlDeducaoDpJul(valores.getValorJul());
      bfcRendimento.setVlDeducaoDpAgo(valores.getValorAgo());
      bfcRendimento.setVlDeducaoDpSet(valores.getValorSet());
      bfcRendimento.setVlDeducaoDpOut(valores.getValorOut());
      bfcRendimento.setVlDeducaoDpNov(valores.getValorNov());
      bfcRendimento.setVlDeducaoDpDez(valores.getValorDez());
      bfcRendimento.setVlDeducaoDp13(valores.getValor13());
      break;     
    case DEDUCAO_PREVIDENCIA_OFICIAL :
      bfcRendimento.setVlDeducaoPoJan(valores.getValorJan());
      bfcRendimento.setVlDeducaoPoFev(valores.getValorFev());
      bfcRendimento.setVlDeducaoPoMar(valores.getValorMar());
      bfcRendimento.setVlDeducaoPoAbr(valores.getValorAbr());
      bfcRendimento.setVlDeducaoPoMai(valores.getValorMai());
      bfcRendimento.setVlDeducaoPoJun(valores.getValorJun());
      bfcRendimento.setVlDeducaoPoJul(valores.getValorJul());
      bfcRendimento.setVlDeducaoPoAgo(valores.getValorAgo());
      bfcRendimento.setVlDeducaoPoSet(valores.getValorSet());
      bfcRendimento.setVlDeducaoPoOut(valores.getValorOut());
      bfcRendimento.setVlDeducaoPoNov(valores.getValorNov());
      bfcRendimento.setVlDeducaoPoDez(valores.getValorDez());
      bfcRendimento.setVlDeducaoPo13(valores.getValor13());
      break;
    case ISENCAO_PENSAO_MOLESTIA :
      bfcRendimento.setVlMolestiaJan(valores.getValorJan());
      bfcRendimento.setVlMolestiaFev(valores.getValorFev());
      bfcRendimento.setVlMolestiaMar(valores.getValorMar());
      bfcRendimento.setVlMolestiaAbr(valores.getValorAbr());
      bfcRendimento.setVlMolestiaMai(valores.getValorMai());
      bfcRendimento.setVlMolestiaJun(valores.getValorJun());
      bfcRendimento.setVlMolestiaJul(valores.getValorJul());
      bfcRendimento.setVlMolestiaAgo(valores.getValorAgo());
      bfcRendimento.setVlMolestiaSet(valores.getValorSet());
      bfcRendimento.setVlMolestiaOut(valores.getValorOut());
      bfcRendimento.setVlMolestiaNov(valores.getValorNov());
      bfcRendimento.setVlMolestiaDez(valores.getValorDez());
      bfcRendimento.setVlMolestia13(valores.getValor13());
      break;
    case DEDUCAO_DESCONTO_SIMPLIFICADO :
      bfcRendimento.setVlDescontoSimplifJan(valores.getValorJan());
      bfcRendimento.setVlDescontoSimplifFev(valores.getValorFev());
      bfcRendimento.setVlDescontoSimplifMar(valores.getValorMar());
      bfcRendimento.setVlDescontoSimplifAbr(valores.getValorAbr());
      bfcRendimento.setVlDescontoSimplifMai(valores.getValorMai());
      bfcRendimento.setVlDescontoSimplifJun(valores.getValorJun());
      bfcRendimento.setVlDescontoSimplifJul(valores.getValorJul());
      bfcRendimento.setVlDescontoSimplifAgo(valores.getValorAgo());
      bfcRendimento.setVlDescontoSimplifSet(valores.getValorSet());
      bfcRendimento.setVlDescontoSimplifOut(valores.getValorOut());
      bfcRendimento.setVlDescontoSimplifNov(valores.getValorNov());
      bfcRendimento.setVlDescontoSimplifDez(valores.getValorDez());
      bfcRendimento.setVlDescontoSimplif13(valores.getValor13());
      break;     
    default:      
    }
  }     
  
  /**
   * Retorna o valor String de uma determinada coluna
   * 
   * @param coluna -
   *            tipo do campo que identifica a coluna
   * @param tabela -
   *            Entidade correspondente a tabela
   * @return - sempre null
   */    
  @Override
  public String getStringPorColuna(ICamposDirf coluna,ITabela tabela) {                
    // Every column of this table holds numeric monthly values, so there is no String value to
    // return.
    return null;
  }
  
  /**
   * Seta o valor String de uma determinada coluna (sem efeito nesta tabela)
   * 
   * @param coluna -
   *            tipo do campo que identifica a coluna
   * @param valor -
   *            valor a ser setado
   * @param tabela -
   *            Entidade correspondente a tabela (deve ser do tipo correto !)
   */
  @Override
  public void setStringPorColuna(ICamposDirf coluna, String valor, ITabela tabela) {              
  }

  /**
   * Metodo responsavel por permitir adicionar uma linha(muitos valores) do beneficiario na tabela(lista) de valores da tabela
   * 
   * @param strings - lista do tipo String onde a linha sera adicionada
   * @param IdLinha - String identificando a linha que esta sendo adicionada
   * @param coluna - coluna da tabela da qual serao retirados os valores para montagem da linha
   * @param bfcRendimento - linha da tabela a qual ira ser consultada
   * @return - a soma dos valores da linha (a linha so e adicionada se a soma for maior que zero)
   */
  public double adicionaLinhaValores ( List<String> strings, String IdLinha,ECamposRendimentos coluna,BfcRendimento bfcRendimento) {
    // getValoresPorColuna casts the column directly, so it must be a real ECamposRendimentos. A
    // null row gives all zeros, which means no line is added and 0 is returned.
    ValoresTabela valoresTabela = getValoresPorColuna(coluna,bfcRendimento);
    
    // The sum is what decides whether the line is written at all, and it is also the value the
    // caller receives.
    double soma = valoresTabela.getSomaValores();
      
    // Lines whose values sum to zero or less are left out, but their sum is still returned. For
    // example, if every month is 0 the list is untouched and 0 is returned.
    if ( soma > 0 ) {
      // The line is the identifier, a pipe, and then the values in the format produced by
      // getValorConcatenado.
      strings.add(String.format("%s|%s",IdLinha,valoresTabela.getValorConcatenado()));
    }
    
    return soma;
  }
  
  /**
   * Seta o valor do decimo terceiro a uma determinada coluna de tributacao.
   * 
   * @param coluna -
   *            tipo do campo que identifica a coluna
   * @param valores -
   *            valores dos quais o decimo terceiro sera setado
   * @param tabela -
   *            Entidade correspondente a tabela (deve ser do tipo correto !)
   */
  public void setValoresDecimoTerceiroPorColuna(ICamposDirf coluna,ValoresTabela valores, ITabela tabela) {
    // A null row is ignored silently here, unlike setValoresDecimoTerceiroDeducoes, which has no
    // such check.
    BfcRendimento bfcRendimento = (BfcRendimento)tabela;
    
    if (bfcRendimento == null) {return;}
    
    // Columns of any other type are ignored. The instanceof test is made on coluna itself, while
    // the switch uses coluna.getEnum(), so both must refer to ECamposTributacao.
    if (coluna instanceof ECamposTributacao) {
      ECamposTributacao campo = (ECamposTributacao) (coluna.getEnum());              
      // Only the 13th value is copied, and the twelve monthly fields are left as they were.
      // Tributacao columns not listed below change nothing.
      switch (campo) {
        case TRIBUTACAO_REND_TRIBUTAVEL :
          bfcRendimento.setVlRendime13(valores.getValor13());
          break;
        case TRIBUTACAO_IRRF :
          bfcRendimento.setVlRetido13(valores.getValor13());
          break;      
        case TRIBUTACAO_DEPENDENTES:
          bfcRendimento.setVlDeducaoDp13(valores.getValor13());
          break;
        case TRIBUTACAO_PREVIDENCIA_OFICIAL:
          bfcRendimento.setVlDeducaoPo13(valores.getValor13());
          break;
        default:
      }
    }        
  }
  
  /**
   * Seta o valor do decimo terceiro a uma determinada coluna de deducoes.
   * 
   * @param coluna -
   *            tipo do campo que identifica a coluna
   * @param valores -
   *            valores dos quais o decimo terceiro sera setado
   * @param tabela -
   *            Entidade correspondente a tabela (deve ser do tipo correto !)
   */
  public void setValoresDecimoTerceiroDeducoes(ICamposDirf coluna,ValoresTabela valores, ITabela tabela) {
    // coluna.getEnum() must return an ECamposRendimentos, and the tabela must be a non-null
    // BfcRendimento, or this throws.
    ECamposRendimentos campo = (ECamposRendimentos) (coluna.getEnum());
    BfcRendimento bfcRendimento = (BfcRendimento)tabela;
    // Only the 13th value is copied. Columns not listed below leave the row unchanged.
    switch (campo) {
      case DEDUCAO_REND_TRIBUTAVEL :
        bfcRendimento.setVlRendime13(valores.getValor13());
        break;
      case DEDUCAO_IMPOSTO_RETIDO :
        bfcRendimento.setVlRetido13(valores.getValor13());
        break;      
      case DEDUCAO_DEPENDENTES :
        bfcRendimento.setVlDeducaoDp13(valores.getValor13());
        break;     
      case DEDUCAO_PENSAO_ALIMENTICIA :
        bfcRendimento.setVlDeducaoPa13(valores.getValor13());
        break;
      case DEDUCAO_PREVIDENCIA_OFICIAL :
        bfcRendimento.setVlDeducaoPo13(valores.getValor13());
        break;
      case DEDUCAO_PREVIDENCIA_PRIVADA :
        bfcRendimento.setVlDeducaoPp13(valores.getValor13());
        break;
      case ISENCAO_PENSAO_MOLESTIA :
        bfcRendimento.setVlMolestia13(valores.getValor13());
        break;
      case DEDUCAO_DESCONTO_SIMPLIFICADO :
        bfcRendimento.setVlDescontoSimplif13(valores.getValor13());
        break;      
      default:      
    }
  }  
}
