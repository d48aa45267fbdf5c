package serpro.dirf.pgd.business;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.ERegImportacao;
import serpro.dirf.pgd.constant.ETipoNatureza;
import serpro.dirf.pgd.constant.ETipoShort;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.persistence.DirfsDAO;
import serpro.dirf.pgd.util.HibernateUtil;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsData;

/**
 * Business Controller da Entidade Dirfs
 */
public class DirfsBC extends DirfsDAO
{
  /**
   * Static, so every instance shares one open DIRF; replacing it also switches the comprovante
   * triggers.
   */
  private static Dirfs aberta;
  
  private static final long serialVersionUID = 1L;
  private static String     estruturaLayout;
  
  /**
   * Value exported as the immune/exempt flag for federal public bodies and companies.
   */
  private static final Character IMUNE_ISENTO_SIM = 'S';

  private static final Logger LOGGER = LogManager.getLogger(DirfsBC.class);

  /**
   * Atualiza|Salva registro de DIRF no banco de dados.
   * 
   * @param dirf
   *          objeto Dirfs para ser atualizado|salvo.
   */
  public void salvar(Dirfs dirf)
  {
    // A null DIRF is ignored without error.
    if (dirf != null)
    {
      // verifica se está conectado a banco apropriado para save|update
      if (HibernateUtil.isConectadoBancoDeclarante(dirf.getNrPfPj(), dirf.getAnoCalendario()))
      {      
        this.update(dirf);

        // A Pessoa is created only when number, name and type are all present and no record exists
        // for that type and number; an existing one is not updated.
        if (dirf.getNrPfPj() != null && dirf.getNmNmEmpr() != null && dirf.getInPfPj() != null)
        {
          // Se a PESSOA não existe então salva
          if (PessoaBC.getInstance().findByNi(dirf.getInPfPj(), dirf.getNrPfPj()) == null)
          {
            Pessoa p = new Pessoa();
            p.setNumeroDocumento(dirf.getNrPfPj());
            p.setTipo(dirf.getInPfPj());
            p.setNome(dirf.getNmNmEmpr());

            PessoaBC.getInstance().salvar(p);
          }
        }
      }
      else
      {
        // caso não esteja conectado a banco apropriado para save|update
        String errorMessage = "--- Erro ao salvar Dirf NI: " + dirf.getNrPfPj() + " --- Ano-calendário: " + dirf.getAnoCalendario() + " --- no banco: " + HibernateUtil.getArquivoCorrente();
        LOGGER.error(errorMessage);
        Utils.exibirMensagem(Mensagens.EMensagem.MSG511_INT);
        Utils.sair(1);
      }
    }
  }

  /**
   * Obtém a DIRF que está aberta com o usuário.
   * 
   * @return O objeto Dirfs.
   */
  public static Dirfs getDirfAberta()
  {
    if (aberta == null)
    {
      // Lazy load of the first stored DIRF. If the table is empty this stays null and the lookup
      // is repeated on the next call.
      aberta = new DirfsDAO().findFirst();
    }

    // Runs on every call, even when the DIRF was already cached, so the trigger state is
    // re-applied each time.
    tratarGrandeDeclarante();

    return aberta;
  }

  /**
   * Verifica se existe DIRF aberta.
   * 
   * @return True caso exista DIRF. False, caso não exista DIRF.
   */
  public static boolean isDirfAberta()
  {
    return (aberta != null);
  }

  /**
   * Move a DIRF ativa para a passada por parâmetro.
   * 
   * @param dirfs
   *          A DIRF para ser aberta.
   */
  public static void setDirfAberta(Dirfs dirfs)
  {
    DirfsBC.aberta = dirfs;
    tratarGrandeDeclarante();
  }

  /**
   * Large declarants run with the triggers that generate comprovantes disabled; all others have
   * them enabled. With no open DIRF the triggers are left as they are.
   */
  private static void tratarGrandeDeclarante()
  {
    if (aberta != null)
    {
      if (aberta.isGrandeDeclarante())
      {
        desabilitarTriggersGeramComprovante();
      }
      else
      {
        habilitarTriggersGeramComprovante();
      }
    }
  }

  /**
   * Every field is followed by a pipe, so the line ends with one. Read back with split(-1), six
   * fields give seven elements, the last one empty.
   */
  private String geraLinhaDIRF(Dirfs dirf)
  {
    StringBuffer linhatxt = new StringBuffer();

    if (dirf != null)
    {
      linhatxt.append("Dirf").append("|");
      // The reference year comes from the constant, not from the DIRF; on import position 1 is
      // ignored.
      linhatxt.append(Constantes.ANOREFERENCIAVALIDO_STR).append("|");
      linhatxt.append(dirf.getAnoCalendario()).append("|");
      linhatxt.append(dirf.getInRetificadora()).append("|");
      // trim() is called here, so the receipt number must not be null; the same holds for the
      // RESPO name and contact fields.
      linhatxt.append(dirf.getNrRecibo().trim()).append("|");
      // Position 5 is read back by loadLinhaDIRF as the layout structure.
      linhatxt.append("B3VH8RQ").append("|");
    }

    return linhatxt.toString();
  }

  private String geraLinhaRESPO(Dirfs dirf)
  {
    StringBuffer linhatxt = new StringBuffer();

    if (dirf != null)
    {
      linhatxt.append("RESPO").append("|");
      linhatxt.append(dirf.getRespPf()).append("|");
      linhatxt.append(dirf.getNmResp().trim()).append("|");
      linhatxt.append(dirf.getEdDdd()).append("|");
      linhatxt.append(dirf.getEdTelefone().trim()).append("|");
      linhatxt.append(dirf.getEdRamal().trim()).append("|");
      linhatxt.append(dirf.getEdFax().trim()).append("|");
      linhatxt.append(dirf.getEdEmail().trim()).append("|");
    }

    return linhatxt.toString();
  }

  /**
   * Writes 15 fields, positions 0 to 14, in the order loadLinhaDECPF reads them; empty fields keep
   * the later columns in place.
   */
  private String geraLinhaDECPF(Dirfs dirf)
  {
    StringBuffer linhatxt = new StringBuffer();

    if (dirf != null)
    {
      linhatxt.append("DECPF").append("|");
      linhatxt.append(dirf.getNrPfPj()).append("|");
      linhatxt.append(dirf.getNmNmEmpr()).append("|");
      linhatxt.append(dirf.getInRemessa()).append("|");
      linhatxt.append(ETipoShort.shortToSN(dirf.getInServiconotarial())).append("|"); // Tipo short S/N
      linhatxt.append(ETipoShort.shortToSN(dirf.getInPlanosaude())).append("|"); // Tipo short S/N
      linhatxt.append(dirf.getInOstensivo()).append("|");
      linhatxt.append(dirf.getInEncerramento()).append("|");
      
      // Data do evento só é gravada quando o campo IN Encerramento for igual a S
      if (dirf.getInEncerramento() != null && dirf.getInEncerramento().equals("S") && 
          dirf.getDataEvento() != null && !dirf.getDataEvento().isEmpty())
      {
        linhatxt.append(UtilsData.inverterDataSemFormatar(dirf.getDataEvento())).append("|");
      }
      else
      {
        linhatxt.append("|");
      }
      
      // Tipo do evento só é gravado quando o campo IN Encerramento for igual a S
      if (dirf.getInEncerramento() != null && dirf.getInEncerramento().equals("S"))
      {
        linhatxt.append(dirf.getTipoEvento()).append("|");
      }
      else
      {
        linhatxt.append("|");
      }
      
      // Declarante falecido, ou não.
      linhatxt.append(dirf.getInDeclaranteFalecido()).append("|");
      
      // Campos opcionais do Espolio
      if (dirf.getInDeclaranteFalecido() != null && 
         (dirf.getInDeclaranteFalecido().equals('S')) &&
          dirf.getInEncerramento() != null &&
          dirf.getInEncerramento().equals("N"))
      {
        if (dirf.getDataObito() != null && !dirf.getDataObito().isEmpty())
        {
          linhatxt.append(UtilsData.inverterDataSemFormatar(dirf.getDataObito())).append("|");
        }
        else
        {
          linhatxt.append("|");
        }
        
        linhatxt.append(dirf.getSituacaoEspolio()).append("|");
        linhatxt.append(StringUtils.isBlank(dirf.getCpfInventariante()) ? "" : dirf.getCpfInventariante()).append("|");
        linhatxt.append(StringUtils.isBlank(dirf.getNomeInventariante()) ? "" : dirf.getNomeInventariante()).append("|");
      }
      else
      {
        // Four empty fields stand in for death date, estate situation, executor CPF and executor
        // name, keeping the column count equal to the branch above.
        linhatxt.append("|");
        linhatxt.append("|");
        linhatxt.append("|");
        linhatxt.append("|"); // a linha sempre finaliza com pipe
      }
    }

    return linhatxt.toString();
  }

  /**
   * Writes 14 fields, positions 0 to 13, matching the indices read by loadLinhaDECPJ.
   */
  private String geraLinhaDECPJ(Dirfs dirf)
  {
    StringBuffer linhatxt = new StringBuffer();

    if (dirf != null)
    {
      linhatxt.append("DECPJ").append("|");
      linhatxt.append(dirf.getNrPfPj()).append("|");
      linhatxt.append(dirf.getNmNmEmpr()).append("|");
      // toString() requires the nature code to be set; it is also compared just below.
      linhatxt.append(dirf.getInNaturezadeclarante().toString()).append("|");
      linhatxt.append(dirf.getRespNoCnpj()).append("|");
      linhatxt.append(dirf.getInOstensivo()).append("|");
      linhatxt.append(ETipoShort.shortToSN(dirf.getInAdvogado())).append("|"); // Tipo short S/N
      linhatxt.append(ETipoShort.shortToSN(dirf.getInAdmFc())).append("|"); // Tipo short S/N
      linhatxt.append(dirf.getInRemessa()).append("|");
      
      linhatxt.append(ETipoShort.shortToSN(dirf.getInPlanosaude())).append("|"); // Tipo short S/N
      
      // Para órgão ou empresa pública federal o campo IN Imun & Isen é sempre S
      if (dirf.getInNaturezadeclarante().equals(ETipoNatureza.ORGAO_PUBLICA_FEDERAL.getCodigo()) || 
          dirf.getInNaturezadeclarante().equals(ETipoNatureza.EMPRESA_PUBLICA_FEDERAL.getCodigo()))
      {
        linhatxt.append(IMUNE_ISENTO_SIM).append("|");
      }
      else
      {
        linhatxt.append(dirf.getInImunIsen()).append("|");
      }
      
      linhatxt.append(dirf.getInFundacaoPublica()).append("|");
      
      linhatxt.append(dirf.getInEncerramento()).append("|");
      
      // Data do evento só é gravada quando o campo IN Encerramento for igual a S
      if (dirf.getInEncerramento() != null && dirf.getInEncerramento().equals("S") && 
          dirf.getDataEvento() != null && !dirf.getDataEvento().isEmpty())
      {
        linhatxt.append(UtilsData.inverterDataSemFormatar(dirf.getDataEvento())).append("|");
      }
      else
      {
        linhatxt.append("|"); // a linha sempre finaliza com pipe
      }     
    }

    return linhatxt.toString();
  }

  private String geraLinhaFimDirf(Dirfs dirf)
  {
    StringBuffer linhatxt = new StringBuffer();

    if (dirf != null)
    {
      linhatxt.append("FIMDirf").append("|");
    }

    return linhatxt.toString();
  }

  /**
   * Only the DECPF and DECPJ loaders catch IndexOutOfBoundsException; a short DIRF or RESPO line
   * throws it out of loadFromString instead of returning false.
   */
  private static boolean loadLinhaDIRF(List<String> strings, Dirfs dirfs)
  {
    // Atenção: strings.get(1) (ano de referência) é ignorado
    dirfs.setAnoCalendario(strings.get(2));
    dirfs.setInRetificadora(UtilitariosString.converterStringMaiuscula(strings.get(3)));
    dirfs.setNrRecibo(strings.get(4));
    // Static and overwritten by every DIRF line imported, so it holds the layout of the last one
    // read.
    setEstruturaLayout(strings.get(5));

    return true;
  }

  private static boolean loadLinhaRESPO(List<String> strings, Dirfs dirfs)
  {
    // Atenção: numero ignorado abaixo -> strings.get(0) = "RESPO" (Registro número 0, ou seja, valor ignorado) 
    dirfs.setRespPf(strings.get(1));
    dirfs.setNmResp(UtilitariosString.removerEspacos(strings.get(2)));
    dirfs.setEdDdd(strings.get(3));
    dirfs.setEdTelefone(strings.get(4));
    dirfs.setEdRamal(strings.get(5));
    dirfs.setEdFax(strings.get(6));
    dirfs.setEdEmail(strings.get(7));

    return true;
  }

  private static boolean loadLinhaDECPF(List<String> strings, Dirfs dirfs)
  {
    try
    {
      // Atenção: numero ignorado abaixo -> strings.get(0) = "DECPF" (Registro número 0, ou seja, valor ignorado)
      dirfs.setInPfPj("1");
      dirfs.setInNaturezadeclarante(ETipoNatureza.PESSOA_FISICA.getCodigo());  // declaração feita por pessoa física
      dirfs.setNrPfPj(strings.get(1));
      dirfs.setNmNmEmpr(UtilitariosString.removerEspacos(strings.get(2)));
      // charAt(0) on an empty field throws StringIndexOutOfBoundsException, a subclass of
      // IndexOutOfBoundsException, so a blank flag field is caught below and the line is rejected.
      dirfs.setInRemessa(UtilitariosString.converterCharMaiusculaCharacter(strings.get(3).charAt(0)));
      dirfs.setInServiconotarial(ETipoShort.sNToShortCaseInsensitive(strings.get(4)));
      dirfs.setInPlanosaude(ETipoShort.sNToShortCaseInsensitive(strings.get(5)));
      dirfs.setInOstensivo(UtilitariosString.converterCharMaiusculaCharacter(strings.get(6).charAt(0)));
      dirfs.setInEncerramento(UtilitariosString.converterCharMaiuscula(strings.get(7).charAt(0)));

      // Transformando data para o formato correto antes de pô-la no banco
      String data = strings.get(8);
      // Only an 8-character date is converted; anything else is stored as an empty string.
      if (data != null && !data.isEmpty() && data.length() == 8)
      {
        dirfs.setDataEvento(UtilsData.desinverterDataEFormatar(data));
      }
      else
      {
        dirfs.setDataEvento("");
      }

      // Tipo de evento inválido é limpo
      String tipoEvento = strings.get(9);
      // Only a single digit 1 or 2 is accepted; any other value, including an empty field, clears
      // the event type.
      if(tipoEvento != null && tipoEvento.matches("[1-2]"))
      {
        dirfs.setTipoEvento(Short.parseShort(strings.get(9)));
      }
      else
      {
        dirfs.setTipoEvento(null);
      }
      
      dirfs.setInDeclaranteFalecido(UtilitariosString.converterCharMaiusculaCharacter(strings.get(10).charAt(0)));
      
      String dataObitoAux = strings.get(11);
      if (dataObitoAux != null)
      {
        if (!dataObitoAux.isEmpty())
        {
          if (dataObitoAux.length() == 8)
          {
            dirfs.setDataObito(UtilsData.desinverterDataEFormatar(dataObitoAux));
          }
        }
        else
        {
          dirfs.setDataObito(""); 
        }
      }
      
      String situacaoEspolioAux = strings.get(12);
      // Only a single digit 0 or 1 is accepted; anything else clears the estate situation.
      if(situacaoEspolioAux != null && situacaoEspolioAux.matches("[0-1]"))
      {
        dirfs.setSituacaoEspolio(Short.parseShort(situacaoEspolioAux));
      }
      else
      {
        dirfs.setSituacaoEspolio(null);
      }
      
      dirfs.setCpfInventariante(strings.get(13));
      dirfs.setNomeInventariante(strings.get(14));

      return true;
    }
    // Se houver erro na leitura de linha o arquivo é considerado inválido para importar...
    catch (IndexOutOfBoundsException e)
    {
      LOGGER.error("IndexOutOfBoundsException em loadLinhaDECPF.", e);
      
      return false; 
    }
  }

  private static boolean loadLinhaDECPJ(List<String> strings, Dirfs dirfs)
  {
    try
    {
      // Atenção: numero ignorado abaixo -> strings.get(0) = "DECPJ" (Registro número 0, ou seja, valor ignorado)
      dirfs.setInPfPj("2");
      dirfs.setNrPfPj(strings.get(1));
      dirfs.setNmNmEmpr(UtilitariosString.removerEspacos(strings.get(2)));
      dirfs.setInNaturezadeclarante(ETipoShort.stringToShort(strings.get(3)));
      dirfs.setRespNoCnpj(strings.get(4));
      dirfs.setInOstensivo(UtilitariosString.converterCharMaiusculaCharacter(strings.get(5).charAt(0)));
      dirfs.setInAdvogado(ETipoShort.sNToShortCaseInsensitive(strings.get(6)));
      dirfs.setInAdmFc(ETipoShort.sNToShortCaseInsensitive(strings.get(7)));
      dirfs.setInRemessa(UtilitariosString.converterCharMaiusculaCharacter(strings.get(8).charAt(0)));
      dirfs.setInPlanosaude(ETipoShort.sNToShortCaseInsensitive(strings.get(9)));
      dirfs.setInImunIsen(UtilitariosString.converterCharMaiusculaCharacter(strings.get(10).charAt(0)));
      dirfs.setInFundacaoPublica(UtilitariosString.converterCharMaiusculaCharacter(strings.get(11).charAt(0)));
      dirfs.setInEncerramento(UtilitariosString.converterCharMaiuscula(strings.get(12).charAt(0)));
      // Conversão em formato correto para gravação em banco
      String data = strings.get(13);
      if (data != null && !data.isEmpty() && data.length() == 8)
      {
        dirfs.setDataEvento(UtilsData.desinverterDataEFormatar(data.trim()));
      }
      else
      {
        dirfs.setDataEvento("");
      }

      return true;
    }
    // Se houver erro na leitura de linha o arquivo é considerado inválido para importar...
    catch (IndexOutOfBoundsException e)
    {
      LOGGER.error("IndexOutOfBoundsException em loadLinhaDECPJ.", e);
      
      return false;
    }
  }

  private static boolean loadLinhaFIMDIRF(List<String> strings)
  {
    // Atenção: numero ignorado abaixo -> strings.get(0) = "FIMDIRF" (Registro número 0, ou seja, valor ignorado)
    return true;
  }

  /**
   * The given list is cleared and receives exactly one line. An unknown identifier returns false
   * and leaves it empty. The match is case-sensitive, unlike import.
   */
  public boolean saveToStrings(Dirfs dirf, String idLinha, List<String> strings)
  {
    if (dirf == null)
    {
      return false;
    }
    if (strings == null)
    {
      strings = new ArrayList<String>();
    }
    else
    {
      strings.clear();
    }

    if (idLinha.equals("Dirf"))
    {
      strings.add(geraLinhaDIRF(dirf));
      return true;
    }
    else if (idLinha.equals("RESPO"))
    {
      strings.add(geraLinhaRESPO(dirf));
      return true;
    }
    else if (idLinha.equals("DECPF"))
    {
      strings.add(geraLinhaDECPF(dirf));
      return true;
    }
    else if (idLinha.equals("DECPJ"))
    {
      strings.add(geraLinhaDECPJ(dirf));
      return true;
    }
    else if (idLinha.equals("FIMDirf"))
    {
      strings.add(geraLinhaFimDirf(dirf));
      return true;
    }
    return false;
  }

/**
 * Carrega uma instância de Dirfs com o conteúdo passado em uma string.
 *
 * @param linhaTxt A linha de texto
 * @param dirf O objeto a ser salvo
 * @return Se foi ou não possível carregar dados na instância de Dirfs.
 */
  public static boolean loadFromString(String linhaTxt, Dirfs dirf)
  {
    if (linhaTxt != null && dirf != null)
    {
      // o limite -1 do split preserva os campos vazios finais
      List<String> lista = new ArrayList<String>(Arrays.asList(linhaTxt.split("\\|", -1)));

      return loadFromString(lista, dirf);
    }
    return false;
  }

/**
 * Importa o conteúdo passado em uma string para o objeto Dirfs.
 *
 * @param linhaTxt A linha de texto
 * @param dirfs O objeto a ser salvo
 * @return Se foi ou não possível importar dados:
 */
  public static boolean loadFromString(List<String> linhaTxt, Dirfs dirfs)
  {
    boolean importou = false;
    ERegImportacao tipoRegistro;
    try
    {
      // Upper-casing lets the mixed-case identifiers written on export ("Dirf", "FIMDirf") match
      // the DIRF and FIMDIRF constants. An empty first field, an unknown identifier or an empty
      // list is caught below and treated as RNI, so nothing is loaded and false is returned.
      tipoRegistro = ERegImportacao.valueOf(linhaTxt.get(0).toUpperCase());
    }
    catch (Exception e)
    {
      LOGGER.error(e.getMessage(), e);
      tipoRegistro = ERegImportacao.RNI;
    }
    
    switch (tipoRegistro)
    {
      case DIRF:
        importou = loadLinhaDIRF(linhaTxt, dirfs);
        break;
      case RESPO:
        importou = loadLinhaRESPO(linhaTxt, dirfs);
        break;
      case DECPF:
        importou = loadLinhaDECPF(linhaTxt, dirfs);
        break;
      case DECPJ:
        importou = loadLinhaDECPJ(linhaTxt, dirfs);
        break;
      case FIMDIRF:
        importou = loadLinhaFIMDIRF(linhaTxt);
        break;
      case RNI:
      default:
        break;
    }
    
    return importou;
  }

  /**
   * @return the estruturaLayout
   */
  public static String getEstruturaLayout()
  {
    return estruturaLayout;
  }

  /**
   * @param estruturaLayout the estruturaLayout to set
   */
  public static void setEstruturaLayout(String estruturaLayout)
  {
    DirfsBC.estruturaLayout = estruturaLayout;
  }

  /**
   * Copies field by field into dirfsOut and returns that same object; dirfsIn is not modified.
   */
  public Dirfs getDirfsFromDirfs(Dirfs dirfsIn, Dirfs dirfsOut)
  {
    dirfsOut.setAnoCalendario(dirfsIn.getAnoCalendario());
    dirfsOut.setDataEvento(dirfsIn.getDataEvento());
    dirfsOut.setDataGeracao(dirfsIn.getDataGeracao());
    dirfsOut.setNmResp(dirfsIn.getNmResp());
    dirfsOut.setEdDdd(dirfsIn.getEdDdd());
    dirfsOut.setEdEmail(dirfsIn.getEdEmail());
    dirfsOut.setEdFax(dirfsIn.getEdFax());
    dirfsOut.setEdRamal(dirfsIn.getEdRamal());
    dirfsOut.setEdTelefone(dirfsIn.getEdTelefone());
    dirfsOut.setInAdmFc(dirfsIn.getInAdmFc());
    dirfsOut.setInAdvogado(dirfsIn.getInAdvogado());
    dirfsOut.setInEncerramento(dirfsIn.getInEncerramento());
    dirfsOut.setInGeracao(dirfsIn.getInGeracao());
    dirfsOut.setInNaturezadeclarante(dirfsIn.getInNaturezadeclarante());
    dirfsOut.setInImunIsen(dirfsIn.getInImunIsen());
    dirfsOut.setInOstensivo(dirfsIn.getInOstensivo());
    dirfsOut.setInPfPj(dirfsIn.getInPfPj());
    dirfsOut.setInPlanosaude(dirfsIn.getInPlanosaude());
    dirfsOut.setInRemessa(dirfsIn.getInRemessa());
    dirfsOut.setInRetificadora(dirfsIn.getInRetificadora());
    dirfsOut.setInServiconotarial(dirfsIn.getInServiconotarial());
    dirfsOut.setInFundacaoPublica(dirfsIn.getInFundacaoPublica());
    dirfsOut.setNmNmEmpr(dirfsIn.getNmNmEmpr());
    dirfsOut.setNrPfPj(dirfsIn.getNrPfPj());
    dirfsOut.setNrRecibo(dirfsIn.getNrRecibo());
    dirfsOut.setRespNoCnpj(dirfsIn.getRespNoCnpj());
    dirfsOut.setRespPf(dirfsIn.getRespPf());
    dirfsOut.setTipoEvento(dirfsIn.getTipoEvento());
    dirfsOut.setInDeclaranteFalecido(dirfsIn.getInDeclaranteFalecido());
    dirfsOut.setDataObito(dirfsIn.getDataObito());
    dirfsOut.setSituacaoEspolio(dirfsIn.getSituacaoEspolio());
    dirfsOut.setCpfInventariante(dirfsIn.getCpfInventariante());
    dirfsOut.setNomeInventariante(dirfsIn.getNomeInventariante());
    dirfsOut.setInGrandeDeclarante(dirfsIn.getInGrandeDeclarante());

    return dirfsOut;
  }

  /**
   * IF NOT EXISTS makes repeated runs harmless. The first failure is logged and swallowed, and the
   * remaining statements are skipped.
   */
  public static void atualizarEstruturaBanco()
  {
    try
    {
      // INCLUSÃO DE INDEX
      HibernateUtil.executarSQLNativo("CREATE INDEX IF NOT EXISTS IDX_PA_DEPENDENTES_NUMERO_DOCUMENTO_1 ON PA_DEPENDENTES(NUMERO_DOCUMENTO)");
      HibernateUtil.executarSQLNativo("CREATE INDEX IF NOT EXISTS IDX_PP_VALORES_NUMERO_DOCUMENTO_1 ON PP_VALORES(NUMERO_DOCUMENTO)");
      HibernateUtil.executarSQLNativo("CREATE INDEX IF NOT EXISTS IDX_REM_EXTERIOR_NUMERO_DOCUMENTO_1 ON REM_EXTERIOR(NUMERO_DOCUMENTO)");
    }
    catch(Exception e)
    {
      LOGGER.error(e.getMessage(), e);
    }
  }

  /**
   * When either argument is null, number and year are not compared and only the open DIRF's flag
   * counts; when both are given, they must match the open DIRF. Calling this may load the open
   * DIRF and re-apply the trigger state.
   */
  public static boolean isGrandeDeclarante(String nrPfPj, String anoCalendario)
  {
    Dirfs dirfAberta = getDirfAberta();

    return dirfAberta != null &&
           (!validarDirfAberta(nrPfPj, anoCalendario) || (validarDirfAberta(nrPfPj, anoCalendario) && dirfAberta.getNrPfPj().equals(nrPfPj))) &&
           (!validarDirfAberta(nrPfPj, anoCalendario) || (validarDirfAberta(nrPfPj, anoCalendario) && dirfAberta.getAnoCalendario().equals(anoCalendario))) &&
           dirfAberta.getInGrandeDeclarante() != null &&
           dirfAberta.getInGrandeDeclarante().toString().equals(ETipoShort.TRUE.toString());
  }

  /**
   * True only when both the number and the year were supplied.
   */
  private static boolean validarDirfAberta(String nrPfPj, String anoCalendario)
  {
      return nrPfPj!=null && anoCalendario!=null;
  }
}
