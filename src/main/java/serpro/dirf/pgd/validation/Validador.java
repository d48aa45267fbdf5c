package serpro.dirf.pgd.validation;

import com.google.common.base.Stopwatch;
import com.google.common.collect.LinkedListMultimap;
import com.google.common.collect.ListMultimap;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import serpro.dirf.pgd.business.CodigoReceitaBC;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ECamposRendimentos;
import serpro.dirf.pgd.constant.ECamposTributacao;
import serpro.dirf.pgd.constant.EFormatoAtributo;
import serpro.dirf.pgd.constant.EMesesDirf;
import serpro.dirf.pgd.constant.ENivelSeveridade;
import serpro.dirf.pgd.constant.ETipoMsg;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.domain.BdeJudicial;
import serpro.dirf.pgd.domain.BdeRendimento;
import serpro.dirf.pgd.domain.BfcRendimento;
import serpro.dirf.pgd.domain.BprJudicial;
import serpro.dirf.pgd.domain.BprRendimento;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.message.Mensagens.EMensagem;
import serpro.dirf.pgd.message.Mensagens.EValidador;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.UtilsData;

/**
 * Classe abstrata que deve ser implementada por todas as classes de validacao
 * nela estao todas as regras de negocio que são comuns a validação de mais de
 * uma classe
 *
 * @param <T> Tipo dos objetos validados
 */
public abstract class Validador<T> implements IValidador<T> {

    // Padroes de formato para validar os caracteres
    /**
     * Padrão utilizado na validação de atributos Numérico sem decimal
     */
    protected Pattern padraoN = Pattern.compile("[0-9]+");

    /**
     * Padrão utilizado na validação de atributos Caracter
     */
    protected Pattern padraoC = Pattern.compile(
            "([a-záàãâéêíóôõúüçA-ZÁÀÃÂÉÊÍÓÔÕÚÜÇ0-9\\s@*+_<>()!?`\\[\\]':/.\\-\\,\"&$%])+");

    /**
     * Padrão utilizado na validação de atributos Caracter Extendido
     */
    protected Pattern padraoCE = Pattern
            .compile("([^a-zA-ZÁáÂâÀàÅåÃãÄäÆæÉéÊêÈèËëÐðÍíÎîÌìÏïÓóÔôÒòØøÕõÖöÚúÛûÙùÜüÇçÑñªº0-9\\s@*+_<>()!?`\\[\\]':/.\\-\\,\"&$%])+");

    /**
     * Padrão utilizado na validação de atributos data (Ano/Mês/Dia)
     */
    protected Pattern padraoD = Pattern.compile("[1-2][0-9][0-9][0-9](0[1-9]|1[0-2])(0[1-9]|1[0-9]|2[0-9]|3[0-1])");

    /**
     * Operador responsável por controlar o tempo de execução dos validadores por
     * campo. Com esses valores consegue-se fazer um profile/performance monitor
     * seguindo a ordem de execução de cada teste do validador.
     */
    private static class MetodoValidador implements Comparable<MetodoValidador> {

        private Method method;
        private Mensagens.EValidador validador;
        /** Tempo acumulado de execução de todas as chamadas deste validador */
        private long tempoAcumulado = 0;

        public MetodoValidador(Method m, Mensagens.EValidador v) {
            method = m;
            validador = v;
        }

        public Method getMethod() {
            return method;
        }

        public EValidador getValidador() {
            return validador;
        }

        public void registrarTempoChamada(long tempo) {
            tempoAcumulado += tempo;
        }

        @Override
        public int compareTo(MetodoValidador o) {
            // Orders ascending by accumulated time. imprimirTopTemposValidadores reverses the
            // sorted list to put the slowest first.
            return Long.compare(tempoAcumulado, o.tempoAcumulado);
        }

    }

    /** logger */
    private static final Logger LOGGER = LogManager.getLogger(Validador.class);

    /** cache dos metodos invocados pela reflexao */
    private static final Map<String, Method> METHOD_CACHE = new HashMap<String, Method>(100);

    /**
     * Cache de todos os métodos validadores para informações estatísticas de
     * consumo de CPU
     */
    private static final LinkedHashMap<Method, MetodoValidador> VALIDADORES = new LinkedHashMap<Method, MetodoValidador>();

    // Armazena lista de erros
    private List<RetornoRegraValidacao> erros;

    // Armazena o estado da validacao, se esta sendo feita individualmente ou
    // por nivel
    private boolean validandoTudo;

    // Armazena a entidade em validacao
    private T entidade;

    // Codigo de todos os validadores internos
    private ListMultimap<EAtributo, MetodoValidador> validadoresINT;
    // Codigo de todos os validadores informativo VPE
    private ListMultimap<EAtributo, MetodoValidador> validadoresVPE;

    /**
     * Validators registered for IMP messages.
     */
    private ListMultimap<EAtributo, MetodoValidador> validadoresIMP;

    /**
     * Starts in INT mode. The mode selects which of the three lists validarTudo, validar and
     * validarTodosErros run.
     */
    private ETipoMsg tipoMsgValidador = ETipoMsg.INT;

    /**
     * Passed to Mensagens.getTipoMsgbyValidador at registration, so changing it affects only
     * validators added afterwards.
     */
    private boolean adicionarValidadorAVISO = true;

    // Codigo correspondente ao validador que está sendo executado no momento
    private EValidador validadorCorrente = null;

    /**
     * Severities that count as errors. In IMP mode validarTudo stops at the first return with one
     * of these and only records the others.
     */
    protected EnumSet<ENivelSeveridade> esErros = EnumSet.of(ENivelSeveridade.ERRO,
            ENivelSeveridade.ERRO_IMPEDITIVO,
            ENivelSeveridade.ERRO_IMPEDITIVO_SIM_NAO);

    /**
     * Each instance starts with empty validator lists and no errors. LinkedListMultimap keeps
     * registration order, which becomes execution order.
     */
    public Validador() {
        erros = new ArrayList<RetornoRegraValidacao>();
        validandoTudo = false;

        // Objeto para agrupar todos os validadores para execução internos
        validadoresINT = LinkedListMultimap.create();
        // Objeto para agrupar todos os validadores informativo VPE
        validadoresVPE = LinkedListMultimap.create();

        validadoresIMP = LinkedListMultimap.create();
    }

    /**
     * Resolves the message of the validator now running, in the current message mode. Any
     * exception, including an unknown validator name, yields null.
     */
    @Override
    public EMensagem getEMensagem() {
        try {
            EMensagem msg = Mensagens.getEMensagembyValidador(validadorCorrente, getTipoMsgValidador());

            if (msg == null) {
                // This fallback runs when validadorCorrente gives no message. Frame [0] is
                // getStackTrace and [1] is this method, so [2] is the method that called
                // getEMensagem. Its name must equal an EValidador constant, otherwise valueOf
                // throws and null is returned.
                msg = Mensagens.getEMensagembyValidador(
                        EValidador.valueOf(Thread.currentThread().getStackTrace()[2].getMethodName()),
                        getTipoMsgValidador());
            }

            return msg;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Prepares the validator for a new run; subclasses that cache state between runs clear it here.
     */
    public void init() {
    }

    /**
     * Returns the live list, so callers that add to it or clear it change this validator's state.
     */
    @Override
    public List<RetornoRegraValidacao> getErros() {
        return erros;
    }

    @Override
    public boolean temErros() {
        return !erros.isEmpty();
    }

    /**
     * Null when no error has been collected.
     */
    @Override
    public RetornoRegraValidacao primeiroErro() {
        return temErros() ? getErros().get(0) : null;
    }

    /**
     * Flattens a composite return. When listaRetorno has entries, only those entries are stored
     * and the wrapper is dropped; otherwise the return itself is stored. A null argument is
     * ignored.
     */
    @Override
    public void adicionarErro(RetornoRegraValidacao retorno) {
        if (retorno != null) {
            if (retorno.getListaRetorno() == null || retorno.getListaRetorno().size() == 0) {
                getErros().add(retorno);
            } else {
                for (RetornoRegraValidacao retornoRegraValidacao : retorno.getListaRetorno()) {
                    getErros().add(retornoRegraValidacao);
                }
            }
        }
    }

    @Override
    public boolean isValidandoTudo() {
        return this.validandoTudo;
    }

    @Override
    public void setValidandoTudo(boolean validando) {
        this.validandoTudo = validando;
    }

    /**
     * Metodo que valida se atributo contem valor em branco
     *
     * @param atributo EAtributo a que se refere o campo
     * @param valor String valor do campo
     * @param msg String Mensagem nao padronizada
     * @return retorno da validacao ou null
     */
    protected RetornoRegraValidacao validarEmBranco(EAtributo atributo, String valor, String msg) {
        // Null, and any value ValidadorUtils.isVazio treats as empty, produce an error with ERRO
        // severity and the given text.
        if ((valor == null) || ValidadorUtils.isVazio(valor)) {
            return new RetornoRegraValidacao(ENivelSeveridade.ERRO, atributo, msg);
        }
        return null;
    }

    /**
     * Metodo que valida se atributo contem valor em branco
     *
     * @param atributo EAtributo a que se refere o campo
     * @param valor String valor do campo
     * @param eMsg Mensagem padronizada
     * @return retorno da validacao ou null
     */
    protected RetornoRegraValidacao validarEmBranco(EAtributo atributo, String valor, EMensagem eMsg) {
        // Same rule as the String version, but severity and text come from eMsg.
        if ((valor == null) || ValidadorUtils.isVazio(valor)) {
            return new RetornoRegraValidacao(eMsg, atributo);
        }

        return null;
    }

    /**
     * Realiza a validacao de um Ni se este esta preenchido mas não é válido
     *
     * @param atributo Atributo correspondente ao campo Ni que deseja-se validar
     * @param tipoNi Tipo do NI
     * @param ni ni valor do ni
     * @return Retorna um RetornoRegraValidacao, se o ni nao esta preenchido
     * retorna null
     */
    protected RetornoRegraValidacao validarNiInvalido(EAtributo atributo, ETipoNi tipoNi, String ni, EMensagem eMsg) {
        // A blank ni passes; only a filled value that fails isValidoNi is reported.
        if (!ValidadorUtils.isVazio(ni) && !ValidadorUtils.isValidoNi(tipoNi, ni)) {
            // Under PJ, an 11-character value is reported as typed instead of through formatarNi.
            if (tipoNi.equals(ETipoNi.PJ) && ni.length() == Constantes.TAMANHO_TOTAL_CPF) {
                return new RetornoRegraValidacao(eMsg, atributo, ni);
            }

            return new RetornoRegraValidacao(eMsg, atributo, UtilitariosString.formatarNi(ni));
        }
        return null;
    }

    /**
     * Realiza a validacao do tamanho do Ni, que deve ser 11 ou 14
     *
     * @param atributo Atributo correspondente ao campo Ni que deseja-se validar
     * @param ni ni valor do ni
     * @return Retorna um RetornoRegraValidacao se o ni preenchido nao tem tamanho 11 ou 14,
     * caso contrario retorna null
     */
    protected RetornoRegraValidacao validarNiTamanho(EAtributo atributo, String ni, EMensagem eMsg) {
		// ni must not be null. Length is checked after trim, but the message carries the untrimmed
		// value. Example: values of 11 or 14 characters pass, " 1234 " trims to 4 and is reported,
		// and an all-blank value passes.
		if(!ni.trim().isEmpty() &&  ni.trim().length() != Constantes.TAMANHO_TOTAL_CPF && ni.trim().length() != Constantes.TAMANHO_TOTAL_CNPJ) {
			return new RetornoRegraValidacao(eMsg, atributo, ni);
		}
		return null;
	}

    /**
     * Metodo que valida se nome da pessoa fisica informada contem caracteres
     * invalidos
     *
     * @param atributo EAtributo a que se refere o campo
     * @param nome String valor do campo
     * @param eMsg Mensagem padronizada
     * @return retorno da validacao ou null
     */
    protected RetornoRegraValidacao validarNomePFCaracteresInvalidos(EAtributo atributo, String nome, EMensagem eMsg) {
        return ValidadorUtils.validarNomePFCaracteresInvalidos(atributo, nome, eMsg);
    }

    /**
     * Metodo que valida se o nome do logradouro informado contém caracteres
     * invalidos
     *
     * @param atributo EAtributo a que se refere o campo
     * @param nome String valor do campo
     * @param eMsg Mensagem padronizada
     * @return retorno da validacao ou null
     */
    protected RetornoRegraValidacao validarLogradouroCaracteresInvalidos(EAtributo atributo, String nome,
            EMensagem eMsg) {
        return ValidadorUtils.validarLogradouroCaracteresInvalidos(atributo, nome, eMsg);
    }

    /**
     * Metodo que valida se o nome da pessoa fisica em branco
     *
     * @param atributo EAtributo a que se refere o campo
     * @param nome String valor do campo
     * @param cpf CPF da pessoa fisica
     * @param eMsg Mensagem padronizada
     * @return retorno da validacao ou null
     */
    protected RetornoRegraValidacao validarNomePFEmBranco(EAtributo atributo, String nome, String cpf,
            EMensagem eMsg) {
        return ValidadorUtils.validarNomePFEmBranco(atributo, nome, cpf, eMsg);
    }

    /**
     * Metodo que valida se nome da pessoa juridica informada contem caracteres
     * invalidos
     *
     * @param atributo EAtributo a que se refere o campo
     * @param nome String valor do campo
     * @param eMsg Mensagem padronizada
     * @return retorno da validacao ou null
     */
    protected RetornoRegraValidacao validarNomePJCaracteresInvalidos(EAtributo atributo, String nome, EMensagem eMsg) {
        return ValidadorUtils.validarNomePJCaracteresInvalidos(atributo, nome, eMsg);
    }

    /**
     * Metodo que valida se o nome da pessoa juridica informada contem caracteres
     * especiais repetidos
     *
     * @param atributo EAtributo a que se refere o campo
     * @param nome String valor do campo
     * @param eMsg Mensagem padronizada
     * @return retorno da validacao ou null
     */
    protected RetornoRegraValidacao validarNomePJCaracteresEspeciaisRepetidos(EAtributo atributo, String nome,
            EMensagem eMsg) {
        return ValidadorUtils.validarNomePJCaracteresEspeciaisRepetidos(atributo, nome, eMsg);
    }

    /**
     * Metodo que valida se o texto informado contem caracteres
     * especiais repetidos
     *
     * @param atributo EAtributo a que se refere o campo
     * @param texto String valor do campo
     * @param eMsg Mensagem padronizada
     * @param quantidadeRepeticoes Quantidade de repeticoes permitidas
     * @return retorno da validacao ou null
     */
    protected RetornoRegraValidacao validarNomeRemessaCaracteresEspeciaisRepetidos(EAtributo atributo, String texto,
            EMensagem eMsg,
            int quantidadeRepeticoes) {
        return ValidadorUtils.validarNomeRemessaCaracteresEspeciaisRepetidos(atributo, texto, eMsg, quantidadeRepeticoes);
    }

    /**
     * Metodo que valida se o nome da pessoa juridica possui no mínimo dois
     * caracteres
     *
     * @param atributo EAtributo a que se refere o campo
     * @param nome String valor do campo
     * @param eMsg Mensagem padronizada
     * @return retorno da validacao ou null
     */
    protected RetornoRegraValidacao validarNomePJMinimoDoisCaracteres(EAtributo atributo, String nome, EMensagem eMsg) {
        return ValidadorUtils.validarNomePJMinimoDoisCaracteres(atributo, nome, eMsg);
    }

    /**
     * Metodo que valida se o nome da pessoa juridica possui no minimo uma letra
     *
     * @param atributo EAtributo a que se refere o campo
     * @param nome String valor do campo
     * @param eMsg Mensagem padronizada
     * @return retorno da validacao ou null
     */
    protected RetornoRegraValidacao validarNomePJMinimoUmaLetra(EAtributo atributo, String nome, EMensagem eMsg) {
        return ValidadorUtils.validarNomePJMinimoUmaLetra(atributo, nome, eMsg);
    }

    /**
     * Metodo que valida se o nome da pessoa fisica possui no minimo uma letra
     *
     * @param atributo EAtributo a que se refere o campo
     * @param nome String valor do campo
     * @param eMsg Mensagem padronizada
     * @return retorno da validacao ou null
     */
    protected RetornoRegraValidacao validarNomePFMinimoUmaLetra(EAtributo atributo, String nome, EMensagem eMsg) {
        return ValidadorUtils.validarNomePJMinimoUmaLetra(atributo, nome, eMsg);
    }

    /**
     * Metodo que valida se o nome da pessoa fisica possui apenas uma parte com mais de uma
     * letra
     *
     * @param atributo EAtributo a que se refere o campo
     * @param nome String valor do campo
     * @param eMsg Mensagem padronizada
     * @return retorno da validacao ou null
     */
    protected RetornoRegraValidacao validarNomePFApenasUmaParteMaisDeUmaLetra(EAtributo atributo, String nome,
            EMensagem eMsg) {
        return ValidadorUtils.validarNomePFApenasUmaParteMaisDeUmaLetra(atributo, nome, eMsg);
    }

    /**
     * Metodo que valida se o nome da pessoa fisica contém até 15 partes
     *
     * @param atributo EAtributo a que se refere o campo
     * @param nome String valor do campo
     * @param eMsg Mensagem padronizada
     * @return retorno da validacao ou null
     */
    protected RetornoRegraValidacao validarNomePFContemAteQuinzePartes(EAtributo atributo, String nome, EMensagem eMsg) {
        return ValidadorUtils.validarNomePFContemAteQuinzePartes(atributo, nome, eMsg);
    }

    /**
     * Metodo que valida se o nome da pessoa fisica contem caracteres numericos
     *
     * @param atributo EAtributo a que se refere o campo
     * @param nome String valor do campo
     * @param eMsg Mensagem padronizada
     * @return retorno da validacao ou null
     */
    protected RetornoRegraValidacao validarNomePFContemCaracteresNumericos(EAtributo atributo, String nome,
            EMensagem eMsg) {
        return ValidadorUtils.validarNomePFContemCaracteresNumericos(atributo, nome, eMsg);
    }

    /**
     * Metodo que valida se o nome informado contem caracteres repetidos
     *
     * @param atributo EAtributo a que se refere o campo
     * @param nome String valor do campo
     * @param limite int limite do campo
     * @param eMsg Mensagem padronizada
     * @return retorno da validacao ou null
     */
    protected RetornoRegraValidacao validarNomeCaracteresRepetidos(EAtributo atributo, String nome, int limite,
            EMensagem eMsg) {
        return ValidadorUtils.validarNomeCaracteresRepetidos(atributo, nome, limite, eMsg);
    }

    /**
     * Metodo que valida se data nao e valida
     *
     * @param atributo EAtributo a que se refere o campo
     * @param data String data
     * @param msg EMensagem Mensagem padronizada
     * @return retorno da validacao ou null
     */
    protected RetornoRegraValidacao validarDataInvalida(EAtributo atributo, String data, EMensagem msg) {
        // verifica primeiro se é data de 6 digitos
        if (UtilsData.isDataSeisDigitos(data)) {
            // Any six-digit value gets MSG044_INT, even when msg is an IMP message. This test runs
            // before isValidDate, so such a value never receives MSG488.
            return new RetornoRegraValidacao(Mensagens.EMensagem.MSG044_INT, atributo, data);
        } else if (!UtilsData.isValidDate(data)) {
            // msg only chooses between the IMP and INT variants of MSG488; its own text is not
            // used. It must be non-null whenever the date is invalid.
            if (msg.getTipoMsg() == ETipoMsg.IMP) {
                return new RetornoRegraValidacao(Mensagens.EMensagem.MSG488_IMP, atributo, data);
            } else {
                return new RetornoRegraValidacao(Mensagens.EMensagem.MSG488_INT, atributo, data);
            }
        } else {
            return null;
        }
    }

    /**
     * Metodo que valida se data nao e valida e este com uma mensagem já
     * formatada
     *
     * @param atributo EAtributo a que se refere o campo
     * @param data String data
     * @param msg EMensagem Mensagem padronizada
     * @return retorno da validacao ou null
     */
    protected RetornoRegraValidacao validarData(EAtributo atributo, String data, EMensagem msg) {
        // The caller's msg is reported with the value; which values fail is decided by
        // UtilsData.ehDataValida.
        if (!UtilsData.ehDataValida(data)) {
            return new RetornoRegraValidacao(msg, atributo, data);
        }

        return null;
    }

    /**
     * Metodo qualquer data invalida
     *
     * @param atributo EAtributo a que se refere o campo
     * @param data String data
     * @param msg EMensagem Mensagem padronizada
     * @return retorno da validacao ou null
     */
    protected RetornoRegraValidacao validarQualquerDataInvalida(EAtributo atributo, String data, EMensagem msg) {
        if (!UtilsData.isValidAnyDate(data)) {
            return new RetornoRegraValidacao(msg, atributo, data);
        }
        return null;
    }

    /**
     * Metodo que valida se data nao pertence ao ano informado
     *
     * @param atributo EAtributo a que se refere o campo
     * @param data String data
     * @param ano String ano
     * @param msg String Mensagem nao padronizada
     * @return retorno da validacao ou null
     */
    protected RetornoRegraValidacao validarIntervaloDataInvalido(EAtributo atributo, String data, String ano,
            String msg) {
        // Reports ERRO severity with the given text when the date is outside the year; the date's
        // own value is not added to the message.
        if (!UtilsData.isPertenceAoAno(data, ano)) {
            return new RetornoRegraValidacao(ENivelSeveridade.ERRO, atributo, msg);
        }
        return null;
    }

    /**
     * Método que valida se o campo Código de Retenção existe
     *
     * @param cdRetencao String com o código de retenção
     * @param atributo EAtributo que deseja validar
     * @param eMsg Mensagem padronizada
     * @return mensagem com o erro
     */
    protected RetornoRegraValidacao validarCdRetencaoExiste(String cdRetencao, EAtributo atributo, EMensagem eMsg) {
        // The code is looked up exactly as given, without trimming, in the unfiltered list from
        // CodigoReceitaBC.
        if (CodigoReceitaBC.getListaSemFiltro().containsKey(cdRetencao)) {
            // encontrou, logo o código existe
            return null;
        }

        return new RetornoRegraValidacao(eMsg, atributo, cdRetencao);
    }

    /**
     * Método responsável por validar se o processo é válido e inserir uma
     * mensagem informativa de erro, caso não seja
     *
     * @param atributo EAtributo referente ao campo N do processo que deseja
     * validar
     * @param nprocesso String que representa o número do processo
     * @return um retorno de validação se o processo não for válido e null se
     * processo é válido
     */
    protected RetornoRegraValidacao validarNProcessoInvalido(EAtributo atributo, String nprocesso, EMensagem eMsg) {
        // A null or blank process number passes.
        if (nprocesso != null && !nprocesso.trim().isEmpty()) {

            // The checks run in order, and the first failure wins. A "|" or other invalid
            // characters give the fixed MSG035_IMP without the value, whatever eMsg is. Only a
            // value with valid characters reaches the digit and format checks, which report eMsg
            // with the value.
            if (nprocesso.contains("|")) {
                return new RetornoRegraValidacao(EMensagem.MSG035_IMP, atributo);
            } else if (!ValidadorUtils.isValidoNProcessoCaracteres(nprocesso)) {
                return new RetornoRegraValidacao(EMensagem.MSG035_IMP, atributo);
            } else if (!ValidadorUtils.stringContemNumeros(nprocesso)) {
                return new RetornoRegraValidacao(eMsg, atributo, nprocesso);
            } else if (!ValidadorUtils.isValidoNProcesso(nprocesso)) {
                return new RetornoRegraValidacao(eMsg, atributo, nprocesso);
            }
            return null;

        } else {
            return null;
        }
    }

    /**
     * Método responsável por validar se o processo contém caracteres inválidos
     * e inserir uma mensagem informativa de erro, caso contenha
     *
     * @param atributo EAtributo referente ao campo N do processo que deseja
     * validar
     * @param nprocesso String que representa o número do processo
     * @return um retorno de validação se o processo não for válido e null se
     * processo é válido
     */
    protected RetornoRegraValidacao validarNrProcessoCaracteresInvalidos(EAtributo atributo, String nprocesso,
            EMensagem eMsg) {
        // Unlike validarNProcessoInvalido, this reports eMsg with the value and makes no blank
        // check of its own.
        if (!ValidadorUtils.isValidoNProcessoCaracteres(nprocesso)) {
            return new RetornoRegraValidacao(eMsg, atributo, nprocesso);
        }

        return null;
    }

    /**
     * Método que valida se o tamanho do campo ultrapassou o permitido pela
     * DIRF
     *
     * @param atributo EAtributo que deseja valdiar
     * @param valorCampo Conteudo do campo
     * @param tamanhoMaximo Tamanho máximo permitido
     * @return uma mensagem caso o tamanho tenha sido excedido ou null se não
     * foi.
     */
    protected RetornoRegraValidacao validarTamanhoCampoExcedido(EAtributo atributo, String valorCampo,
            int tamanhoMaximo) {
        // valorCampo must not be null. A length equal to tamanhoMaximo passes: with 60, a
        // 60-character value gives null and 61 characters give an error. The message is resolved
        // through validadorCorrente, so when called outside a validator run it follows the last
        // validator invoked.
        if (valorCampo.length() > tamanhoMaximo) {
            return new RetornoRegraValidacao(getEMensagem(), atributo);
        }

        return null;
    }

    /**
     * Método responsável por validar a ANS e gerar a mensagem de
     * erro para ela
     *
     * @param atributo EAtributo a que se refere o campo
     * @param ans String com o número da ANS
     * @param eMsg Mensagem padronizada
     * @return retorno da validacao ou null
     */
    protected RetornoRegraValidacao validarAnsInvalido(EAtributo atributo, String ans, EMensagem eMsg) {
        // A null or empty ans passes.
        if (ans != null && ans.length() != 0) {
            if (!ValidadorUtils.isValidoAns(ans)) {
                String numANS = "";

                // If formatarANS throws, the raw value is shown instead, so a malformed number
                // still produces a readable message.
                try {
                    numANS = UtilitariosString.formatarANS(ans);
                } catch (Exception e) {
                    numANS = ans;
                }

                RetornoRegraValidacao retorno = new RetornoRegraValidacao(eMsg, atributo);
                // The text is rebuilt from eMsg.getTexto() with the number as its single argument,
                // replacing the text set by the constructor. The message text must therefore hold
                // one format placeholder.
                retorno.setMensagem(String.format(eMsg.getTexto(), numANS));

                return retorno;
            }

            return null;
        } else {
            return null;
        }
    }

    /**
     * Retorna o objecto corrente para o validador
     *
     */
    @Override
    public T getEntidade() {
        return entidade;
    }

    /**
     * Seta o objeto que permitira realizar a comunicacao entre o validador e o
     * objeto que foi adicionado
     *
     * @param entidade objeto que deverá ser utilizado como entidade
     */
    @Override
    public void setEntidade(T entidade) {
        this.entidade = entidade;
    }

    /**
     * Returns the list for the current mode. A mode other than INT, VPE or IMP gives null.
     */
    private ListMultimap<EAtributo, MetodoValidador> getValidadores() {
        switch (getTipoMsgValidador()) {
        case INT:
            return validadoresINT;

        case VPE:
            return validadoresVPE;

        case IMP:
            return validadoresIMP;

        default:
            return null;
        }
    }

    /**
     * Registers a validator for an attribute in every message mode that Mensagens reports for it.
     * The method is found by reflection from validador.toString(), so the subclass must declare a
     * method with that name taking one EAtributo and returning RetornoRegraValidacao. Registering
     * the same pair twice stores it twice, and it then runs twice per pass.
     */
    public void adicionarValidador(EAtributo atributo, EValidador validador) {
        String validadorStr = validador.toString();

        // The returned array is read at positions 0 to 2. adicionarValidadorAVISO is read here, so
        // it must be set before the calls it should affect.
        ETipoMsg[] tipoMsg = Mensagens.getTipoMsgbyValidador(validador, adicionarValidadorAVISO);

        // Se não encontrou não adiciona o validador para ser executado
        if (tipoMsg[0] == null && tipoMsg[1] == null && tipoMsg[2] == null) {
            // When no mode applies, the validator is dropped silently and will never run for this
            // attribute.
            return;
        }

        for (ETipoMsg eTipoMsg : tipoMsg) {
            if (eTipoMsg != null) {
                switch (eTipoMsg) {
                case INT:
                    // Each mode gets its own MetodoValidador, so time is accumulated separately
                    // per mode.
                    validadoresINT.put(atributo, new MetodoValidador(getMethod(validadorStr), validador));
                    break;
                case VPE:
                    MetodoValidador mv =  new MetodoValidador(getMethod(validadorStr), validador);
                    validadoresVPE.put(atributo, mv);
                    // Only VPE validators enter the static timing table. It is keyed by Method and
                    // shared by all instances, so registering the same method again replaces the
                    // earlier entry along with its accumulated time.
                    VALIDADORES.put(mv.method, mv);
                    break;
                case IMP:
                    validadoresIMP.put(atributo, new MetodoValidador(getMethod(validadorStr), validador));
                    break;
                }
            }
        }
    }

    /**
     * Walks from the given class up through its superclasses and stops at Object. It returns the
     * first declared method with the given name and exactly one EAtributo parameter. A subclass
     * declaration therefore wins over a superclass method of the same name, and overloads with
     * other parameter lists are ignored.
     */
    private Method getMethod(String name, Class<?> cl) {
        if (cl.equals(Object.class) || cl == null) {
            return null;
        }

        Method[] methods = cl.getDeclaredMethods();

        for (Method method : methods) {
            if (method.getName().equals(name) && method.getParameterTypes().length == 1
                    && method.getParameterTypes()[0].equals(EAtributo.class)) {
                return method;
            }
        }

        return getMethod(name, cl.getSuperclass());
    }

    /**
     * Resolves a validator name to a Method of the concrete class. The result is cached in a
     * static map shared by every instance, so each class and name pair is searched only once.
     */
    @Override
    public Method getMethod(String validador) {
        Class<?> validadorClass = this.getClass();
        // The key is the class name joined directly to the validator name. Example: class a.B and
        // validator C give the key "a.BC".
        String key = validadorClass.getName() + validador;

        Method method = METHOD_CACHE.get(key);

        if (method == null) {
            method = getMethod(validador, validadorClass);

            // setAccessible is what lets validator methods that are not public, declared in
            // subclasses, be invoked through reflection. It is done once, before the Method enters
            // the cache.
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }

            METHOD_CACHE.put(key, method);
        }

        return method;
    }

    @Override
    public void setClasse(Class classe) {
    }

    /**
     * Executa todos os validadores registrados para o tipo de mensagem corrente
     *
     * @return true se nenhum erro foi encontrado
     */
    @Override
    public boolean validarTudo() {

        // Errors from any earlier pass are discarded, so after the pass getErros holds only this
        // pass.
        getErros().clear();
        setValidandoTudo(true);

        // result starts true. Only an IMP return whose severity is not in esErros sets it to
        // false.
        boolean result = true;

        RetornoRegraValidacao retorno;
        ETipoMsg tipoMsg = getTipoMsgValidador();

        // LinkedListMultimap keeps keys in first-insertion order, so attributes and their
        // validators run in the order they were registered.
        for (EAtributo atributo : getValidadores().keySet()) {
            List<MetodoValidador> mt = getValidadores().get(atributo);

            for (MetodoValidador mv : mt) {
                retorno = null;
                try {
                    //Obtem os dados que ajudarão a verificar a execução do validador
                    Stopwatch sw = Stopwatch.createStarted();

                    // The stopwatch covers only this call. If the call throws, no time is recorded
                    // for it.
                    retorno = callMethod(atributo, mv);

                    sw.stop();
                    // Time is accumulated in microseconds.
                    mv.registrarTempoChamada(sw.elapsed(TimeUnit.MICROSECONDS));

                    if (retorno != null) {
                        adicionarErro(retorno);

                        // Outcome rules per mode. INT stops at the first non-null return, whatever
                        // its severity. IMP stops only at a severity in esErros; any other
                        // severity sets result to false and the pass goes on. VPE collects every
                        // return but leaves result true.
                        if (null == retorno.getListaRetorno() || retorno.getListaRetorno().isEmpty()) {
                            if (isIMP()) {
                                if (!esErros.contains(retorno.getNivelSeveridade())) {
                                    result = false;
                                } else {
                                    return false;
                                }
                            } else {
                                if (tipoMsg.equals(ETipoMsg.INT)) {
                                    return false;
                                }
                            }
                        } else {
                            // A composite return is judged child by child with the same rules. In
                            // IMP mode the first child whose severity is in esErros ends the pass.
                            for (RetornoRegraValidacao retornoRegraValidacao : retorno.getListaRetorno()) {
                                if (isIMP()) {
                                    if (!esErros.contains(retornoRegraValidacao.getNivelSeveridade())) {
                                        result = false;
                                    } else {
                                        return false;
                                    }
                                } else {
                                    if (tipoMsg.equals(ETipoMsg.INT)) {
                                        return false;
                                    }
                                }
                            }
                        }
                    }
                } catch (Throwable e) {
                    // A validator that throws is printed to standard error and treated as if it
                    // found nothing. The pass continues with the next validator.
                    e.printStackTrace();
                }
            }
        }

        setValidandoTudo(false);

        return result;
    }

    /**
     * Valida todos os atributos que devem ser apresentados para o usuario com
     * base no tipo de mensagem que foi setado pelo usuario
     *
     * @param atributo EAtributo que deverá ser validado
     * @return false no primeiro erro encontrado, true caso não haja erros
     */
    @Override
    public boolean validar(EAtributo atributo) {

        getErros().clear();

        RetornoRegraValidacao retorno;
        // ListMultimap.get gives an empty list for an attribute with no validators, so such an
        // attribute validates as true.
        List<MetodoValidador> mt = getValidadores().get(atributo);

        for (MetodoValidador mv : mt) {
            retorno = null;
            try {
                retorno = callMethod(atributo, mv);
            } catch (Throwable e) {
                // A validator that throws leaves retorno null, so it counts as passing and the
                // loop continues.
                e.printStackTrace();
            }
            // Any non-null return ends the check, whatever its severity. Only that return,
            // flattened by adicionarErro, is kept in getErros.
            if (retorno != null) {
                adicionarErro(retorno);
                return false;
            }
        }

        return true;

    }

    /**
     * Invoca um metodo contendo ou não o parametro de EAtributo
     *
     * @param atributo EAtributo que deverá ser valdiado
     * @param mv Método validador
     * @return retorno da validacao ou null
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     */
    private RetornoRegraValidacao callMethod(EAtributo atributo, MetodoValidador mv) throws IllegalAccessException,
    InvocationTargetException {

        // Obtem o código correspondente ao validador antes de chamar
        validadorCorrente = mv.getValidador();

        // validadorCorrente was set just above and stays set after the call returns. getEMensagem,
        // and through it validarTamanhoCampoExcedido, depend on it while the validator runs. A
        // return value of another type fails the cast, and callers catch that as Throwable.
        if (mv.getMethod().getParameterTypes().length == 1) {
            return (RetornoRegraValidacao) mv.getMethod().invoke(this, atributo);
        } else {
            return (RetornoRegraValidacao) mv.getMethod().invoke(this);
        }
    }

    /**
     * Runs every validator of every attribute in the current mode without stopping and collects
     * all returns. Errors from earlier runs are cleared first.
     */
    public void validarTodosErros() {
        getErros().clear();

        for (EAtributo atributo : getValidadores().keySet()) {
            validaTodosErros(atributo);
        }
    }

    /**
     * Runs every validator of one attribute without stopping. Errors left from any other attribute
     * are cleared as well.
     */
    public void validarTodosErros(EAtributo atributo) {
        getErros().clear();
        validaTodosErros(atributo);
    }

    private void validaTodosErros(EAtributo atributo) {
        RetornoRegraValidacao retorno;
        List<MetodoValidador> mt = getValidadores().get(atributo);

        for (MetodoValidador mv : mt) {
            retorno = null;
            try {
                retorno = callMethod(atributo, mv);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (retorno != null) {
                // Returns are stored as given, not expanded into their listaRetorno as
                // adicionarErro does, so a composite return shows here as one entry.
                erros.add(retorno);
            }
        }
    }

    /**
     * In INT mode, true only when campo has non-blank text. In VPE mode, always true whatever
     * campo holds. In any other mode, including IMP, false.
     */
    public boolean validarCampoBranco_INT_VPE(String campo) {
        if (isINT()) {// tratamento de mensagem interna
            if (campo == null || campo.trim().isEmpty()) {
                return false;
            } else {
                return true;
            }
        } else if (isVPE()) {// tratamento externo
            return true;
        }
        return false;
    }

    public ETipoMsg getTipoMsgValidador() {
        return tipoMsgValidador;
    }

    /**
     * Only switches which registered list is used. Nothing is re-registered, so validators for the
     * new mode must already have been added.
     */
    public void setTipoMsgValidador(ETipoMsg tipoMsgValidador) {
        if (!this.tipoMsgValidador.equals(tipoMsgValidador)) {
            this.tipoMsgValidador = tipoMsgValidador;
        }
    }

    public void setAdicionarValidadorAVISO(boolean adicionarValidadorAVISO) {
        this.adicionarValidadorAVISO = adicionarValidadorAVISO;
    }

    /**
     * É INT?
     */
    public boolean isINT() {
        return getTipoMsgValidador().equals(ETipoMsg.INT);
    }

    /**
     * É IMP?
     *
     * @return boolean
     */
    public boolean isIMP() {
        return getTipoMsgValidador().equals(ETipoMsg.IMP);
    }

    /**
     * É VPE?
     */
    public boolean isVPE() {
        return getTipoMsgValidador().equals(ETipoMsg.VPE);
    }

    /**
     * Método que encontra se um padrão está dentro de um conteúdo.
     *
     * @param formato EFormatoAtributo - Formato que armazena o padrão deste
     * conteúdo.
     * @param conteudo Conteúdo a ser validado
     * @return retorna true enquanto o conteúdo for válido de acordo com o padrão
     * indicado e false enquanto não for válido
     */
    protected boolean VerificaFormato(EFormatoAtributo formato, String conteudo) {
        // formato and conteudo must not be null. Every format checks the whole value, not just a
        // part.
        switch (formato) {
        case C:
            // padraoC needs one or more of the listed letters, accented Portuguese letters,
            // digits, whitespace and listed punctuation; an empty value fails.
            return padraoC.matcher(conteudo).matches();
        case N:
            // padraoN accepts digits only, at least one. Signs, decimal separators and empty
            // values fail.
            return padraoN.matcher(conteudo).matches();
        case D:
            // padraoD reads eight digits as year, month and day: year 1000 to 2999, month 01 to
            // 12, day 01 to 31 whatever the month. Example: "20230115" matches, "20231301" fails,
            // "20230231" matches.
            return padraoD.matcher(conteudo).matches();
        case CE:
            // padraoCE is a negated class, so the value is valid when it is not empty and no
            // character outside the listed set is found.
            return !conteudo.isEmpty() && !padraoCE.matcher(conteudo).find();
        default:
            // Any other format gives false.
            return false;
        }
    }

    /**
     * Retornar valor de deduções patronais do rendimento passado por parâmetro
     * e que correspondente ao mês passado
     *
     * @param mes EMeses - Mês que deseja se obter o valor
     * @param rend BdeRendimento - Rendimento de onde será obtido o valor
     * @return valor de deduções patronais do rendimento passado por parâmetro e
     * que correspondente ao mês passado
     */
    public Double getValorDeducoesFichaRendimentosTributaveis(EMesesDirf mes, BdeRendimento rend) {
        // Each month reads the getters with its suffix, and DTO reads the 13 fields. The result is
        // the sum of the Po, Pp, Dp and Pa deductions. Example: 100 + 50 + 30 + 20 = 200.
        Double valor = new Double(0);

        switch (mes) {
        case DTO:
            valor = rend.getVlDeducaoPo13() + rend.getVlDeducaoPp13() + rend.getVlDeducaoDp13() + rend.getVlDeducaoPa13();
            break;
        case JAN:
            valor = rend.getVlDeducaoPoJan() + rend.getVlDeducaoPpJan() + rend.getVlDeducaoDpJan()
                    + rend.getVlDeducaoPaJan();
            break;
        case FEV:
            valor = rend.getVlDeducaoPoFev() + rend.getVlDeducaoPpFev() + rend.getVlDeducaoDpFev()
                    + rend.getVlDeducaoPaFev();
            break;
        case MAR:
            valor = rend.getVlDeducaoPoMar() + rend.getVlDeducaoPpMar() + rend.getVlDeducaoDpMar()
                    + rend.getVlDeducaoPaMar();
            break;
        case ABR:
            valor = rend.getVlDeducaoPoAbr() + rend.getVlDeducaoPpAbr() + rend.getVlDeducaoDpAbr()
                    + rend.getVlDeducaoPaAbr();
            break;
        case MAI:
            valor = rend.getVlDeducaoPoMai() + rend.getVlDeducaoPpMai() + rend.getVlDeducaoDpMai()
                    + rend.getVlDeducaoPaMai();
            break;
        case JUN:
            valor = rend.getVlDeducaoPoJun() + rend.getVlDeducaoPpJun() + rend.getVlDeducaoDpJun()
                    + rend.getVlDeducaoPaJun();
            break;
        case JUL:
            valor = rend.getVlDeducaoPoJul() + rend.getVlDeducaoPpJul() + rend.getVlDeducaoDpJul()
                    + rend.getVlDeducaoPaJul();
            break;
        case AGO:
            valor = rend.getVlDeducaoPoAgo() + rend.getVlDeducaoPpAgo() + rend.getVlDeducaoDpAgo()
                    + rend.getVlDeducaoPaAgo();
            break;
        case SET:
            valor = rend.getVlDeducaoPoSet() + rend.getVlDeducaoPpSet() + rend.getVlDeducaoDpSet()
                    + rend.getVlDeducaoPaSet();
            break;
        case OUT:
            valor = rend.getVlDeducaoPoOut() + rend.getVlDeducaoPpOut() + rend.getVlDeducaoDpOut()
                    + rend.getVlDeducaoPaOut();
            break;
        case NOV:
            valor = rend.getVlDeducaoPoNov() + rend.getVlDeducaoPpNov() + rend.getVlDeducaoDpNov()
                    + rend.getVlDeducaoPaNov();
            break;
        case DEZ:
            valor = rend.getVlDeducaoPoDez() + rend.getVlDeducaoPpDez() + rend.getVlDeducaoDpDez()
                    + rend.getVlDeducaoPaDez();
            break;
        }

        return valor;
    }

    /**
     * Retornar valor de deduções patronais informado na ficha de tributação com
     * exigibilidade suspensa correspondente ao mês informado
     *
     * @param mes Mês que o valor deve ser
     * @param jud BdeJudicial objeto que contém os valores
     * @return Double - Valor de deduções patronais informado na ficha de
     * tributação com exigibilidade suspensa correspondente ao mês
     * informado
     */
    public Double getValorDeducoesFichaTributacaoComExigibilidadeSuspensa(EMesesDirf mes, BdeJudicial jud) {
        // The same four-part sum, read from the judicial record. Example: 40 + 0 + 10 + 0 = 50.
        Double valor = new Double(0);

        switch (mes) {
        case DTO:
            valor = jud.getVlDeducaoPo13() + jud.getVlDeducaoPp13() + jud.getVlDeducaoDp13() + jud.getVlDeducaoPa13();
            break;
        case JAN:
            valor = jud.getVlDeducaoPoJan() + jud.getVlDeducaoPpJan() + jud.getVlDeducaoDpJan() + jud.getVlDeducaoPaJan();
            break;
        case FEV:
            valor = jud.getVlDeducaoPoFev() + jud.getVlDeducaoPpFev() + jud.getVlDeducaoDpFev() + jud.getVlDeducaoPaFev();
            break;
        case MAR:
            valor = jud.getVlDeducaoPoMar() + jud.getVlDeducaoPpMar() + jud.getVlDeducaoDpMar() + jud.getVlDeducaoPaMar();
            break;
        case ABR:
            valor = jud.getVlDeducaoPoAbr() + jud.getVlDeducaoPpAbr() + jud.getVlDeducaoDpAbr() + jud.getVlDeducaoPaAbr();
            break;
        case MAI:
            valor = jud.getVlDeducaoPoMai() + jud.getVlDeducaoPpMai() + jud.getVlDeducaoDpMai() + jud.getVlDeducaoPaMai();
            break;
        case JUN:
            valor = jud.getVlDeducaoPoJun() + jud.getVlDeducaoPpJun() + jud.getVlDeducaoDpJun() + jud.getVlDeducaoPaJun();
            break;
        case JUL:
            valor = jud.getVlDeducaoPoJul() + jud.getVlDeducaoPpJul() + jud.getVlDeducaoDpJul() + jud.getVlDeducaoPaJul();
            break;
        case AGO:
            valor = jud.getVlDeducaoPoAgo() + jud.getVlDeducaoPpAgo() + jud.getVlDeducaoDpAgo() + jud.getVlDeducaoPaAgo();
            break;
        case SET:
            valor = jud.getVlDeducaoPoSet() + jud.getVlDeducaoPpSet() + jud.getVlDeducaoDpSet() + jud.getVlDeducaoPaSet();
            break;
        case OUT:
            valor = jud.getVlDeducaoPoOut() + jud.getVlDeducaoPpOut() + jud.getVlDeducaoDpOut() + jud.getVlDeducaoPaOut();
            break;
        case NOV:
            valor = jud.getVlDeducaoPoNov() + jud.getVlDeducaoPpNov() + jud.getVlDeducaoDpNov() + jud.getVlDeducaoPaNov();
            break;
        case DEZ:
            valor = jud.getVlDeducaoPoDez() + jud.getVlDeducaoPpDez() + jud.getVlDeducaoDpDez() + jud.getVlDeducaoPaDez();
            break;
        }

        return valor;
    }

    /**
     * Retornar o valor de IR retido compensado na ficha de tributação com
     * exigibilidade suspensa correspondente ao mês informado
     *
     * @param mes Mês que o valor deve ser
     * @param jud BdeJudicial objeto que contém os valores
     * @return Double - Valor de IR retido compensado na ficha de tributação com
     * exigibilidade suspensa correspondente ao mês informado
     */
    public Double getValorIRRFCompensadoFichaCompensacaoImpostoDecisaoJudicial(EMesesDirf mes, BdeJudicial jud) {
        // Sum of the month's Anoanterior and Anoatual values. Example: 10 + 5 = 15.
        Double valor = new Double(0);

        switch (mes) {
        case DTO:
            valor = jud.getVlAnoanterior13() + jud.getVlAnoatual13();
            break;
        case JAN:
            valor = jud.getVlAnoanteriorJan() + jud.getVlAnoatualJan();
            break;
        case FEV:
            valor = jud.getVlAnoanteriorFev() + jud.getVlAnoatualFev();
            break;
        case MAR:
            valor = jud.getVlAnoanteriorMar() + jud.getVlAnoatualMar();
            break;
        case ABR:
            valor = jud.getVlAnoanteriorAbr() + jud.getVlAnoatualAbr();
            break;
        case MAI:
            valor = jud.getVlAnoanteriorMai() + jud.getVlAnoatualMai();
            break;
        case JUN:
            valor = jud.getVlAnoanteriorJun() + jud.getVlAnoatualJun();
            break;
        case JUL:
            valor = jud.getVlAnoanteriorJul() + jud.getVlAnoatualJul();
            break;
        case AGO:
            valor = jud.getVlAnoanteriorAgo() + jud.getVlAnoatualAgo();
            break;
        case SET:
            valor = jud.getVlAnoanteriorSet() + jud.getVlAnoatualSet();
            break;
        case OUT:
            valor = jud.getVlAnoanteriorOut() + jud.getVlAnoatualOut();
            break;
        case NOV:
            valor = jud.getVlAnoanteriorNov() + jud.getVlAnoatualNov();
            break;
        case DEZ:
            valor = jud.getVlAnoanteriorDez() + jud.getVlAnoatualDez();
            break;
        }

        return valor;
    }

    /**
     * Retornar o IR retido na ficha de rendimentos tributáveis
     *
     * @param mes Mês que o valor deve ser obtido do rendimento
     * @param rend BdeRendimento objeto que contém os valores do rendimento
     * tributável
     * @return Double - Valor do IR retido na ficha de rendimentos tributáveis
     */
    public Double getValorImpostoReditoFichaRendimentosTributaveis(EMesesDirf mes, BdeRendimento rend) {
        // DTO reads the 13 field. valor starts at 0, so a month without a case returns 0.
        Double valor = new Double(0);

        switch (mes) {
        case DTO:
            valor = rend.getVlRetido13();
            break;
        case JAN:
            valor = rend.getVlRetidoJan();
            break;
        case FEV:
            valor = rend.getVlRetidoFev();
            break;
        case MAR:
            valor = rend.getVlRetidoMar();
            break;
        case ABR:
            valor = rend.getVlRetidoAbr();
            break;
        case MAI:
            valor = rend.getVlRetidoMai();
            break;
        case JUN:
            valor = rend.getVlRetidoJun();
            break;
        case JUL:
            valor = rend.getVlRetidoJul();
            break;
        case AGO:
            valor = rend.getVlRetidoAgo();
            break;
        case SET:
            valor = rend.getVlRetidoSet();
            break;
        case OUT:
            valor = rend.getVlRetidoOut();
            break;
        case NOV:
            valor = rend.getVlRetidoNov();
            break;
        case DEZ:
            valor = rend.getVlRetidoDez();
            break;
        }

        return valor;
    }

    /**
     * Retornar o valor dos rendimentos tributáveis da ficha de rendimentos
     * tributáveis
     *
     * @param mes Mês que o valor deve ser obtido
     * @param rend BdeRendimento Objeto que contém os valores
     * @return Double - Valor dos rendimentos tributáveis da ficha de
     * rendimentos tributáveis tributável
     */
    public Double getValorRendimentosTributaveisFichaRendimentosTributaveis(EMesesDirf mes, BdeRendimento rend) {
        // DTO reads the 13 field; a month without a case returns the initial 0.
        Double valor = new Double(0);

        switch (mes) {
        case DTO:
            valor = rend.getVlRendime13();
            break;
        case JAN:
            valor = rend.getVlRendimeJan();
            break;
        case FEV:
            valor = rend.getVlRendimeFev();
            break;
        case MAR:
            valor = rend.getVlRendimeMar();
            break;
        case ABR:
            valor = rend.getVlRendimeAbr();
            break;
        case MAI:
            valor = rend.getVlRendimeMai();
            break;
        case JUN:
            valor = rend.getVlRendimeJun();
            break;
        case JUL:
            valor = rend.getVlRendimeJul();
            break;
        case AGO:
            valor = rend.getVlRendimeAgo();
            break;
        case SET:
            valor = rend.getVlRendimeSet();
            break;
        case OUT:
            valor = rend.getVlRendimeOut();
            break;
        case NOV:
            valor = rend.getVlRendimeNov();
            break;
        case DEZ:
            valor = rend.getVlRendimeDez();
            break;
        }

        return valor;
    }

    /**
     * Retornar valor específico da dedução passado por parâmetro e que
     * correspondente ao mês passado
     *
     * @param mes EMeses - Mês que deseja se obter o valor
     * @param rend BdeRendimento - Rendimento de onde será obtido o valor
     * @param campo ECamposRendimentos - Identifica o campo que deseja se obter
     * o valor na ficha de rendimento tributável
     * @return Double - Valor da dedução informada na ficha rendimento tributável
     */
    public Double getValorDeducaoFichaRendimentosTributaveis(EMesesDirf mes, BdeRendimento rend,
            ECamposRendimentos campo) {
        // Only DEDUCAO_DEPENDENTES and DEDUCAO_DESCONTO_SIMPLIFICADO are read; any other campo
        // returns 0 for every month.
        Double valor = new Double(0);

        switch (mes) {
        case DTO:
            if (campo.equals(ECamposRendimentos.DEDUCAO_DEPENDENTES)) {
                valor = rend.getVlDeducaoDp13();
            } else if (campo.equals(ECamposRendimentos.DEDUCAO_DESCONTO_SIMPLIFICADO)) {
                valor = rend.getVlDescontoSimplif13();
            }
            break;
        case JAN:
            if (campo.equals(ECamposRendimentos.DEDUCAO_DEPENDENTES)) {
                valor = rend.getVlDeducaoDpJan();
            } else if (campo.equals(ECamposRendimentos.DEDUCAO_DESCONTO_SIMPLIFICADO)) {
                valor = rend.getVlDescontoSimplifJan();
            }
            break;
        case FEV:
            if (campo.equals(ECamposRendimentos.DEDUCAO_DEPENDENTES)) {
                valor = rend.getVlDeducaoDpFev();
            } else if (campo.equals(ECamposRendimentos.DEDUCAO_DESCONTO_SIMPLIFICADO)) {
                valor = rend.getVlDescontoSimplifFev();
            }
            break;
        case MAR:
            if (campo.equals(ECamposRendimentos.DEDUCAO_DEPENDENTES)) {
                valor = rend.getVlDeducaoDpMar();
            } else if (campo.equals(ECamposRendimentos.DEDUCAO_DESCONTO_SIMPLIFICADO)) {
                valor = rend.getVlDescontoSimplifMar();
            }
            break;
        case ABR:
            if (campo.equals(ECamposRendimentos.DEDUCAO_DEPENDENTES)) {
                valor = rend.getVlDeducaoDpAbr();
            } else if (campo.equals(ECamposRendimentos.DEDUCAO_DESCONTO_SIMPLIFICADO)) {
                valor = rend.getVlDescontoSimplifAbr();
            }
            break;
        case MAI:
            if (campo.equals(ECamposRendimentos.DEDUCAO_DEPENDENTES)) {
                valor = rend.getVlDeducaoDpMai();
            } else if (campo.equals(ECamposRendimentos.DEDUCAO_DESCONTO_SIMPLIFICADO)) {
                valor = rend.getVlDescontoSimplifMai();
            }
            break;
        case JUN:
            if (campo.equals(ECamposRendimentos.DEDUCAO_DEPENDENTES)) {
                valor = rend.getVlDeducaoDpJun();
            } else if (campo.equals(ECamposRendimentos.DEDUCAO_DESCONTO_SIMPLIFICADO)) {
                valor = rend.getVlDescontoSimplifJun();
            }
            break;
        case JUL:
            if (campo.equals(ECamposRendimentos.DEDUCAO_DEPENDENTES)) {
                valor = rend.getVlDeducaoDpJul();
            } else if (campo.equals(ECamposRendimentos.DEDUCAO_DESCONTO_SIMPLIFICADO)) {
                valor = rend.getVlDescontoSimplifJul();
            }
            break;
        case AGO:
            if (campo.equals(ECamposRendimentos.DEDUCAO_DEPENDENTES)) {
                valor = rend.getVlDeducaoDpAgo();
            } else if (campo.equals(ECamposRendimentos.DEDUCAO_DESCONTO_SIMPLIFICADO)) {
                valor = rend.getVlDescontoSimplifAgo();
            }
            break;
        case SET:
            if (campo.equals(ECamposRendimentos.DEDUCAO_DEPENDENTES)) {
                valor = rend.getVlDeducaoDpSet();
            } else if (campo.equals(ECamposRendimentos.DEDUCAO_DESCONTO_SIMPLIFICADO)) {
                valor = rend.getVlDescontoSimplifSet();
            }
            break;
        case OUT:
            if (campo.equals(ECamposRendimentos.DEDUCAO_DEPENDENTES)) {
                valor = rend.getVlDeducaoDpOut();
            } else if (campo.equals(ECamposRendimentos.DEDUCAO_DESCONTO_SIMPLIFICADO)) {
                valor = rend.getVlDescontoSimplifOut();
            }
            break;
        case NOV:
            if (campo.equals(ECamposRendimentos.DEDUCAO_DEPENDENTES)) {
                valor = rend.getVlDeducaoDpNov();
            } else if (campo.equals(ECamposRendimentos.DEDUCAO_DESCONTO_SIMPLIFICADO)) {
                valor = rend.getVlDescontoSimplifNov();
            }
            break;
        case DEZ:
            if (campo.equals(ECamposRendimentos.DEDUCAO_DEPENDENTES)) {
                valor = rend.getVlDeducaoDpDez();
            } else if (campo.equals(ECamposRendimentos.DEDUCAO_DESCONTO_SIMPLIFICADO)) {
                valor = rend.getVlDescontoSimplifDez();
            }
            break;
        }

        return valor;
    }

    /**
     * Retornar valor específico da dedução passado por parâmetro e que
     * correspondente ao mês passado
     *
     * @param mes EMeses - Mês que deseja se obter o valor
     * @param jud BdeJudicial - Objeto que irá conter o valor correspondente ao
     * mes passado
     * @param campo ECamposTributacao - Identifica o campo que deseja se obter o
     * valor na ficha de tributação com exigibilidade suspensa
     * @return Double - Valor da dedução informada na ficha de tributação com
     * exigibilidade suspensa
     */
    public Double getValorDeducaoFichaTributacaoComExigibilidadeSuspensa(EMesesDirf mes, BdeJudicial jud,
            ECamposTributacao campo) {
        // Only TRIBUTACAO_DEPENDENTES and TRIBUTACAO_DESCONTO_SIMPLIFICADO are read; any other
        // campo returns 0.
        Double valor = new Double(0);

        switch (mes) {
        case DTO:
            if (campo.equals(ECamposTributacao.TRIBUTACAO_DEPENDENTES)) {
                valor = jud.getVlDeducaoDp13();
            } else if (campo.equals(ECamposTributacao.TRIBUTACAO_DESCONTO_SIMPLIFICADO)) {
                valor = jud.getVlDescontoSimplif13();
            }
            break;
        case JAN:
            if (campo.equals(ECamposTributacao.TRIBUTACAO_DEPENDENTES)) {
                valor = jud.getVlDeducaoDpJan();
            } else if (campo.equals(ECamposTributacao.TRIBUTACAO_DESCONTO_SIMPLIFICADO)) {
                valor = jud.getVlDescontoSimplifJan();
            }
            break;
        case FEV:
            if (campo.equals(ECamposTributacao.TRIBUTACAO_DEPENDENTES)) {
                valor = jud.getVlDeducaoDpFev();
            } else if (campo.equals(ECamposTributacao.TRIBUTACAO_DESCONTO_SIMPLIFICADO)) {
                valor = jud.getVlDescontoSimplifFev();
            }
            break;
        case MAR:
            if (campo.equals(ECamposTributacao.TRIBUTACAO_DEPENDENTES)) {
                valor = jud.getVlDeducaoDpMar();
            } else if (campo.equals(ECamposTributacao.TRIBUTACAO_DESCONTO_SIMPLIFICADO)) {
                valor = jud.getVlDescontoSimplifMar();
            }
            break;
        case ABR:
            if (campo.equals(ECamposTributacao.TRIBUTACAO_DEPENDENTES)) {
                valor = jud.getVlDeducaoDpAbr();
            } else if (campo.equals(ECamposTributacao.TRIBUTACAO_DESCONTO_SIMPLIFICADO)) {
                valor = jud.getVlDescontoSimplifAbr();
            }
            break;
        case MAI:
            if (campo.equals(ECamposTributacao.TRIBUTACAO_DEPENDENTES)) {
                valor = jud.getVlDeducaoDpMai();
            } else if (campo.equals(ECamposTributacao.TRIBUTACAO_DESCONTO_SIMPLIFICADO)) {
                valor = jud.getVlDescontoSimplifMai();
            }
            break;
        case JUN:
            if (campo.equals(ECamposTributacao.TRIBUTACAO_DEPENDENTES)) {
                valor = jud.getVlDeducaoDpJun();
            } else if (campo.equals(ECamposTributacao.TRIBUTACAO_DESCONTO_SIMPLIFICADO)) {
                valor = jud.getVlDescontoSimplifJun();
            }
            break;
        case JUL:
            if (campo.equals(ECamposTributacao.TRIBUTACAO_DEPENDENTES)) {
                valor = jud.getVlDeducaoDpJul();
            } else if (campo.equals(ECamposTributacao.TRIBUTACAO_DESCONTO_SIMPLIFICADO)) {
                valor = jud.getVlDescontoSimplifJul();
            }
            break;
        case AGO:
            if (campo.equals(ECamposTributacao.TRIBUTACAO_DEPENDENTES)) {
                valor = jud.getVlDeducaoDpAgo();
            } else if (campo.equals(ECamposTributacao.TRIBUTACAO_DESCONTO_SIMPLIFICADO)) {
                valor = jud.getVlDescontoSimplifAgo();
            }
            break;
        case SET:
            if (campo.equals(ECamposTributacao.TRIBUTACAO_DEPENDENTES)) {
                valor = jud.getVlDeducaoDpSet();
            } else if (campo.equals(ECamposTributacao.TRIBUTACAO_DESCONTO_SIMPLIFICADO)) {
                valor = jud.getVlDescontoSimplifSet();
            }
            break;
        case OUT:
            if (campo.equals(ECamposTributacao.TRIBUTACAO_DEPENDENTES)) {
                valor = jud.getVlDeducaoDpOut();
            } else if (campo.equals(ECamposTributacao.TRIBUTACAO_DESCONTO_SIMPLIFICADO)) {
                valor = jud.getVlDescontoSimplifOut();
            }
            break;
        case NOV:
            if (campo.equals(ECamposTributacao.TRIBUTACAO_DEPENDENTES)) {
                valor = jud.getVlDeducaoDpNov();
            } else if (campo.equals(ECamposTributacao.TRIBUTACAO_DESCONTO_SIMPLIFICADO)) {
                valor = jud.getVlDescontoSimplifNov();
            }
            break;
        case DEZ:
            if (campo.equals(ECamposTributacao.TRIBUTACAO_DEPENDENTES)) {
                valor = jud.getVlDeducaoDpDez();
            } else if (campo.equals(ECamposTributacao.TRIBUTACAO_DESCONTO_SIMPLIFICADO)) {
                valor = jud.getVlDescontoSimplifDez();
            }
            break;
        }

        return valor;
    }

    /**
     * Retornar valor específico da dedução passado por parâmetro e que
     * correspondente ao mês passado
     *
     * @param mes EMeses - Mês que deseja se obter o valor
     * @param rend BprRendimento - Rendimento de onde será obtido o valor
     * @param campo ECamposRendimentos - Identifica o campo que deseja se obter
     * o valor na ficha de rendimento tributável
     * @return Double - Valor da dedução informada na ficha rendimento tributável
     */
    public Double getValorDeducaoFichaRendimentosTributaveisProcesso(EMesesDirf mes, BprRendimento rend,
            ECamposRendimentos campo) {
        // Same selection as the BdeRendimento version, read from a BprRendimento; other campo
        // values return 0.
        Double valor = new Double(0);

        switch (mes) {
        case DTO:
            if (campo.equals(ECamposRendimentos.DEDUCAO_DEPENDENTES)) {
                valor = rend.getVlDeducaoDp13();
            } else if (campo.equals(ECamposRendimentos.DEDUCAO_DESCONTO_SIMPLIFICADO)) {
                valor = rend.getVlDescontoSimplif13();
            }
            break;
        case JAN:
            if (campo.equals(ECamposRendimentos.DEDUCAO_DEPENDENTES)) {
                valor = rend.getVlDeducaoDpJan();
            } else if (campo.equals(ECamposRendimentos.DEDUCAO_DESCONTO_SIMPLIFICADO)) {
                valor = rend.getVlDescontoSimplifJan();
            }
            break;
        case FEV:
            if (campo.equals(ECamposRendimentos.DEDUCAO_DEPENDENTES)) {
                valor = rend.getVlDeducaoDpFev();
            } else if (campo.equals(ECamposRendimentos.DEDUCAO_DESCONTO_SIMPLIFICADO)) {
                valor = rend.getVlDescontoSimplifFev();
            }
            break;
        case MAR:
            if (campo.equals(ECamposRendimentos.DEDUCAO_DEPENDENTES)) {
                valor = rend.getVlDeducaoDpMar();
            } else if (campo.equals(ECamposRendimentos.DEDUCAO_DESCONTO_SIMPLIFICADO)) {
                valor = rend.getVlDescontoSimplifMar();
            }
            break;
        case ABR:
            if (campo.equals(ECamposRendimentos.DEDUCAO_DEPENDENTES)) {
                valor = rend.getVlDeducaoDpAbr();
            } else if (campo.equals(ECamposRendimentos.DEDUCAO_DESCONTO_SIMPLIFICADO)) {
                valor = rend.getVlDescontoSimplifAbr();
            }
            break;
        case MAI:
            if (campo.equals(ECamposRendimentos.DEDUCAO_DEPENDENTES)) {
                valor = rend.getVlDeducaoDpMai();
            } else if (campo.equals(ECamposRendimentos.DEDUCAO_DESCONTO_SIMPLIFICADO)) {
                valor = rend.getVlDescontoSimplifMai();
            }
            break;
        case JUN:
            if (campo.equals(ECamposRendimentos.DEDUCAO_DEPENDENTES)) {
                valor = rend.getVlDeducaoDpJun();
            } else if (campo.equals(ECamposRendimentos.DEDUCAO_DESCONTO_SIMPLIFICADO)) {
                valor = rend.getVlDescontoSimplifJun();
            }
            break;
        case JUL:
            if (campo.equals(ECamposRendimentos.DEDUCAO_DEPENDENTES)) {
                valor = rend.getVlDeducaoDpJul();
            } else if (campo.equals(ECamposRendimentos.DEDUCAO_DESCONTO_SIMPLIFICADO)) {
                valor = rend.getVlDescontoSimplifJul();
            }
            break;
        case AGO:
            if (campo.equals(ECamposRendimentos.DEDUCAO_DEPENDENTES)) {
                valor = rend.getVlDeducaoDpAgo();
            } else if (campo.equals(ECamposRendimentos.DEDUCAO_DESCONTO_SIMPLIFICADO)) {
                valor = rend.getVlDescontoSimplifAgo();
            }
            break;
        case SET:
            if (campo.equals(ECamposRendimentos.DEDUCAO_DEPENDENTES)) {
                valor = rend.getVlDeducaoDpSet();
            } else if (campo.equals(ECamposRendimentos.DEDUCAO_DESCONTO_SIMPLIFICADO)) {
                valor = rend.getVlDescontoSimplifSet();
            }
            break;
        case OUT:
            if (campo.equals(ECamposRendimentos.DEDUCAO_DEPENDENTES)) {
                valor = rend.getVlDeducaoDpOut();
            } else if (campo.equals(ECamposRendimentos.DEDUCAO_DESCONTO_SIMPLIFICADO)) {
                valor = rend.getVlDescontoSimplifOut();
            }
            break;
        case NOV:
            if (campo.equals(ECamposRendimentos.DEDUCAO_DEPENDENTES)) {
                valor = rend.getVlDeducaoDpNov();
            } else if (campo.equals(ECamposRendimentos.DEDUCAO_DESCONTO_SIMPLIFICADO)) {
                valor = rend.getVlDescontoSimplifNov();
            }
            break;
        case DEZ:
            if (campo.equals(ECamposRendimentos.DEDUCAO_DEPENDENTES)) {
                valor = rend.getVlDeducaoDpDez();
            } else if (campo.equals(ECamposRendimentos.DEDUCAO_DESCONTO_SIMPLIFICADO)) {
                valor = rend.getVlDescontoSimplifDez();
            }
            break;
        }

        return valor;
    }

    /**
     * Retornar valor específico da dedução passado por parâmetro e que
     * correspondente ao mês passado
     *
     * @param mes EMeses - Mês que deseja se obter o valor
     * @param jud BprJudicial - Objeto que irá conter o valor correspondente ao
     * mes passado
     * @param campo ECamposTributacao - Identifica o campo que deseja se obter o
     * valor na ficha de tributação com exigibilidade suspensa
     * @return Double - Valor da dedução informada na ficha de tributação com
     * exigibilidade suspensa
     */
    public Double getValorDeducaoFichaTributacaoComExigibilidadeSuspensaProcesso(EMesesDirf mes, BprJudicial jud,
            ECamposTributacao campo) {
        // Same selection as the BdeJudicial version, read from a BprJudicial; other campo values
        // return 0.
        Double valor = new Double(0);

        switch (mes) {
        case DTO:
            if (campo.equals(ECamposTributacao.TRIBUTACAO_DEPENDENTES)) {
                valor = jud.getVlDeducaoDp13();
            } else if (campo.equals(ECamposTributacao.TRIBUTACAO_DESCONTO_SIMPLIFICADO)) {
                valor = jud.getVlDescontoSimplif13();
            }
            break;
        case JAN:
            if (campo.equals(ECamposTributacao.TRIBUTACAO_DEPENDENTES)) {
                valor = jud.getVlDeducaoDpJan();
            } else if (campo.equals(ECamposTributacao.TRIBUTACAO_DESCONTO_SIMPLIFICADO)) {
                valor = jud.getVlDescontoSimplifJan();
            }
            break;
        case FEV:
            if (campo.equals(ECamposTributacao.TRIBUTACAO_DEPENDENTES)) {
                valor = jud.getVlDeducaoDpFev();
            } else if (campo.equals(ECamposTributacao.TRIBUTACAO_DESCONTO_SIMPLIFICADO)) {
                valor = jud.getVlDescontoSimplifFev();
            }
            break;
        case MAR:
            if (campo.equals(ECamposTributacao.TRIBUTACAO_DEPENDENTES)) {
                valor = jud.getVlDeducaoDpMar();
            } else if (campo.equals(ECamposTributacao.TRIBUTACAO_DESCONTO_SIMPLIFICADO)) {
                valor = jud.getVlDescontoSimplifMar();
            }
            break;
        case ABR:
            if (campo.equals(ECamposTributacao.TRIBUTACAO_DEPENDENTES)) {
                valor = jud.getVlDeducaoDpAbr();
            } else if (campo.equals(ECamposTributacao.TRIBUTACAO_DESCONTO_SIMPLIFICADO)) {
                valor = jud.getVlDescontoSimplifAbr();
            }
            break;
        case MAI:
            if (campo.equals(ECamposTributacao.TRIBUTACAO_DEPENDENTES)) {
                valor = jud.getVlDeducaoDpMai();
            } else if (campo.equals(ECamposTributacao.TRIBUTACAO_DESCONTO_SIMPLIFICADO)) {
                valor = jud.getVlDescontoSimplifMai();
            }
            break;
        case JUN:
            if (campo.equals(ECamposTributacao.TRIBUTACAO_DEPENDENTES)) {
                valor = jud.getVlDeducaoDpJun();
            } else if (campo.equals(ECamposTributacao.TRIBUTACAO_DESCONTO_SIMPLIFICADO)) {
                valor = jud.getVlDescontoSimplifJun();
            }
            break;
        case JUL:
            if (campo.equals(ECamposTributacao.TRIBUTACAO_DEPENDENTES)) {
                valor = jud.getVlDeducaoDpJul();
            } else if (campo.equals(ECamposTributacao.TRIBUTACAO_DESCONTO_SIMPLIFICADO)) {
                valor = jud.getVlDescontoSimplifJul();
            }
            break;
        case AGO:
            if (campo.equals(ECamposTributacao.TRIBUTACAO_DEPENDENTES)) {
                valor = jud.getVlDeducaoDpAgo();
            } else if (campo.equals(ECamposTributacao.TRIBUTACAO_DESCONTO_SIMPLIFICADO)) {
                valor = jud.getVlDescontoSimplifAgo();
            }
            break;
        case SET:
            if (campo.equals(ECamposTributacao.TRIBUTACAO_DEPENDENTES)) {
                valor = jud.getVlDeducaoDpSet();
            } else if (campo.equals(ECamposTributacao.TRIBUTACAO_DESCONTO_SIMPLIFICADO)) {
                valor = jud.getVlDescontoSimplifSet();
            }
            break;
        case OUT:
            if (campo.equals(ECamposTributacao.TRIBUTACAO_DEPENDENTES)) {
                valor = jud.getVlDeducaoDpOut();
            } else if (campo.equals(ECamposTributacao.TRIBUTACAO_DESCONTO_SIMPLIFICADO)) {
                valor = jud.getVlDescontoSimplifOut();
            }
            break;
        case NOV:
            if (campo.equals(ECamposTributacao.TRIBUTACAO_DEPENDENTES)) {
                valor = jud.getVlDeducaoDpNov();
            } else if (campo.equals(ECamposTributacao.TRIBUTACAO_DESCONTO_SIMPLIFICADO)) {
                valor = jud.getVlDescontoSimplifNov();
            }
            break;
        case DEZ:
            if (campo.equals(ECamposTributacao.TRIBUTACAO_DEPENDENTES)) {
                valor = jud.getVlDeducaoDpDez();
            } else if (campo.equals(ECamposTributacao.TRIBUTACAO_DESCONTO_SIMPLIFICADO)) {
                valor = jud.getVlDescontoSimplifDez();
            }
            break;
        }

        return valor;
    }

    /**
     * Retornar valor dos rendimentos tributáveis na ficha de tributação com
     * exigibilidade suspensa
     *
     * @param mes EMeses - Mês que deseja se obter o valor
     * @param jud BdeJudicial - Objeto que contém os valores
     * @return Double - Valor dos rendimentos tributáveis informado na ficha de
     * tributação com exigibilidade suspensa
     */
    public Double getValorRendimentosTributaveisFichaTributacaoComExigibilidadeSuspensa(EMesesDirf mes, BdeJudicial jud) {
        // DTO reads the 13 field; a month without a case returns 0.
        Double valor = new Double(0);

        switch (mes) {
        case DTO:
            valor = jud.getVlRendime13();
            break;
        case JAN:
            valor = jud.getVlRendimeJan();
            break;
        case FEV:
            valor = jud.getVlRendimeFev();
            break;
        case MAR:
            valor = jud.getVlRendimeMar();
            break;
        case ABR:
            valor = jud.getVlRendimeAbr();
            break;
        case MAI:
            valor = jud.getVlRendimeMai();
            break;
        case JUN:
            valor = jud.getVlRendimeJun();
            break;
        case JUL:
            valor = jud.getVlRendimeJul();
            break;
        case AGO:
            valor = jud.getVlRendimeAgo();
            break;
        case SET:
            valor = jud.getVlRendimeSet();
            break;
        case OUT:
            valor = jud.getVlRendimeOut();
            break;
        case NOV:
            valor = jud.getVlRendimeNov();
            break;
        case DEZ:
            valor = jud.getVlRendimeDez();
            break;
        }

        return valor;
    }

    /**
     * Retornar o valor informado no campo depósito judicial da ficha de
     * tributação com exigibilidade suspensa correspondente
     *
     * @param mes Mês que deseja se obter o valor
     * @param jud BdeJudicial - Objeto que contém os valores
     * @return Double - Valor do depósito judicial correspondente ao mês
     */
    public Double getValorDepositoJudicialFichaTributacaoComExigibilidadeSuspensa(EMesesDirf mes, BdeJudicial jud) {
        // DTO reads the 13 field; a month without a case returns 0.
        Double valor = new Double(0);

        switch (mes) {
        case DTO:
            valor = jud.getVlDeposito13();
            break;
        case JAN:
            valor = jud.getVlDepositoJan();
            break;
        case FEV:
            valor = jud.getVlDepositoFev();
            break;
        case MAR:
            valor = jud.getVlDepositoMar();
            break;
        case ABR:
            valor = jud.getVlDepositoAbr();
            break;
        case MAI:
            valor = jud.getVlDepositoMai();
            break;
        case JUN:
            valor = jud.getVlDepositoJun();
            break;
        case JUL:
            valor = jud.getVlDepositoJul();
            break;
        case AGO:
            valor = jud.getVlDepositoAgo();
            break;
        case SET:
            valor = jud.getVlDepositoSet();
            break;
        case OUT:
            valor = jud.getVlDepositoOut();
            break;
        case NOV:
            valor = jud.getVlDepositoNov();
            break;
        case DEZ:
            valor = jud.getVlDepositoDez();
            break;
        }

        return valor;
    }

    /**
     * Método que retorna o total de deduções da seção de imposto retido (IRRF)
     *
     * @param mes Mês em que o valor deve ser obtido
     * @param rend BdeRendimento Ficha de rendimento tributável
     * @param jud BdeJudicial Ficha com exigibilidade judicial
     * @return O total de deduções da seção de imposto retido (IRRF)
     */
    public Double getValorTotalDeducoesImpostoRetidoIRRF(EMesesDirf mes, BdeRendimento rend, BdeJudicial jud) {
        // Adds the deductions of rend, its retained tax and the compensated amount of jud for the
        // same month. Example: deductions 200, retained 80 and compensated 15 give 295.
        return getValorDeducoesFichaRendimentosTributaveis(mes, rend)
                + getValorImpostoReditoFichaRendimentosTributaveis(mes, rend)
                + getValorIRRFCompensadoFichaCompensacaoImpostoDecisaoJudicial(mes, jud);
    }

    /**
     * Retornar valor da ficha de fundo clube conforme o mês
     *
     * @param mes Mês que deseja obter o valor
     * @param rend Objeto que contém o valor que deseja retornar
     * @return Retornar valor da ficha de fundo clube conforme o mês
     */
    public Double getValorMolestiaGraveFichaFundoClube(EMesesDirf mes, BfcRendimento rend) {

        // DTO reads the 13 field; a month without a case returns 0.
        Double valor = new Double(0);

        switch (mes) {
        case DTO:
            valor = rend.getVlMolestia13();
            break;
        case JAN:
            valor = rend.getVlMolestiaJan();
            break;
        case FEV:
            valor = rend.getVlMolestiaFev();
            break;
        case MAR:
            valor = rend.getVlMolestiaMar();
            break;
        case ABR:
            valor = rend.getVlMolestiaAbr();
            break;
        case MAI:
            valor = rend.getVlMolestiaMai();
            break;
        case JUN:
            valor = rend.getVlMolestiaJun();
            break;
        case JUL:
            valor = rend.getVlMolestiaJul();
            break;
        case AGO:
            valor = rend.getVlMolestiaAgo();
            break;
        case SET:
            valor = rend.getVlMolestiaSet();
            break;
        case OUT:
            valor = rend.getVlMolestiaOut();
            break;
        case NOV:
            valor = rend.getVlMolestiaNov();
            break;
        case DEZ:
            valor = rend.getVlMolestiaDez();
            break;
        }

        return valor;
    }

    /**
     * Imprime no log o tempo acumulado de execução dos validadores VPE ja
     * executados
     *
     * @param top	Limite de linhas para serem impressas
     */
    public static void imprimirTopTemposValidadores(int top) {
        //Passa para lista para que seja possivel ordernar por tempo de execução
        LinkedList<MetodoValidador> lista = new LinkedList<MetodoValidador>();

        // VALIDADORES is static, so the report covers the VPE validators of every Validador
        // instance, with time summed over all their calls.
        lista.addAll(VALIDADORES.values());
        Collections.sort(lista);
        // The sort is ascending by compareTo, so after reversing the largest accumulated time
        // comes first.
        Collections.reverse(lista);

        int c = 0;
        for (MetodoValidador mv : lista) {
            LOGGER.info("Método " + mv.validador + " - "  + mv.tempoAcumulado + " ms.");

            if (c++ > top) {
                break;
            }
        }
    }
}
