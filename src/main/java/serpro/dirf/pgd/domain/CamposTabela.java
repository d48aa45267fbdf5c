package serpro.dirf.pgd.domain;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

import serpro.dirf.pgd.business.CodigoReceitaBC;
import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.constant.ECamposCompensacao;
import serpro.dirf.pgd.constant.ECamposIsencao;
import serpro.dirf.pgd.constant.ECamposPensaoAlimenticia;
import serpro.dirf.pgd.constant.ECamposPensaoAlimenticiaValores;
import serpro.dirf.pgd.constant.ECamposPrevidenciaComplementar;
import serpro.dirf.pgd.constant.ECamposPrevidenciaComplementarNaoIdentificadoValores;
import serpro.dirf.pgd.constant.ECamposPrevidenciaComplementarValores;
import serpro.dirf.pgd.constant.ECamposRIIValores;
import serpro.dirf.pgd.constant.ECamposRRA;
import serpro.dirf.pgd.constant.ECamposRendimentos;
import serpro.dirf.pgd.constant.ECamposSCPParticipante;
import serpro.dirf.pgd.constant.ECamposSCPParticipanteValores;
import serpro.dirf.pgd.constant.ECamposTributacao;
import serpro.dirf.pgd.constant.EPensaoAlimenticia;
import serpro.dirf.pgd.constant.EPrevidenciaComplementar;
import serpro.dirf.pgd.constant.ETipoFontePagadora;
import serpro.dirf.pgd.constant.ETipoTabela;
import serpro.dirf.pgd.constant.ICamposDirf;

/**
 * Lista de campos para determinada tabela
 */
public class CamposTabela {

	// Lista de campos para as tabelas de Rendimento
	private List<ECamposRendimentos> camposRendimento;
	// Lista de campos para as tabelas de Compensacao
	private List<ECamposCompensacao> camposCompensacao;
	// Lista de campos para as tabelas de Tributacao
	private List<ECamposTributacao> camposTributacao;
	// Lista de campos para as tabelas de Isencao
	private List<ECamposIsencao> camposIsencao;
	// Lista de campos para as tabelas de RRA
	private List<ECamposRRA> camposRRA;

	// Lista de campos para informacoes de SCP
	private List<ECamposSCPParticipante> camposSCPParticipante;
	
	// Lista de campos para informacoes de SCP Valores
	private List<ECamposSCPParticipanteValores> camposSCPParticipanteValores;

	// Lista de campos para informacoes de Previdencia Complementar
	private List<ECamposPrevidenciaComplementar> camposINFPC;
	
	// Lista de campos para informacoes de Previdencia Complementar Valores
	private List<ECamposPrevidenciaComplementarValores> camposINFPCValores;
	
	// Lista de campos para informacoes de Previdencia Complementar Valores nao identificados
	private List<ECamposPrevidenciaComplementarNaoIdentificadoValores> camposINFPCNaoDisponivelValores;
	
	// Lista de campos para informacoes de Pensao Alimenticia
	private List<ECamposPensaoAlimenticia> camposINFPA;
	
	// Lista de campos para informacoes de Pensao Alimenticia Valores
	private List<ECamposPensaoAlimenticiaValores> camposINFPAValores;

	// Lista de campos para informacoes de RII Valores
	private List<ECamposRIIValores> camposRIIValores;
	
	// Registro de codigo da receita
	private CodigoReceita regCodReceita;
	
	// Indica se deve remover os campos de isencao/deducao previstos para o codigo da receita
	private boolean removerCamposDeducaoIsencao;
	
	// Indicador Pensao Alimenticia
	private EPensaoAlimenticia indicadorPensaoAlimenticia;
	
	// Indicador Tipo Previdencia Complementar
	private EPrevidenciaComplementar indicadorPrevidenciaComplementar;

	// Conjuntos com campos relacionados a Pensao Alimenticia e Previdencia Complementar
	EnumSet<ECamposRendimentos> esRTPA = EnumSet.of( ECamposRendimentos.DEDUCAO_PENSAO_ALIMENTICIA );
	/**
	 * These sets are matched against getLista in hasPensaoAlimenticia and
	 * hasPrevidenciaComplementar, so a field added here counts as present in that table.
	 */
	EnumSet<ECamposRRA> esRTPA_RRA = EnumSet.of( ECamposRRA.RRA_DEDUCAO_PENSAO_ALIMENTICIA);
	EnumSet<ECamposTributacao> esESPA = EnumSet.of( ECamposTributacao.TRIBUTACAO_PENSAO_ALIMENTICIA);
	EnumSet<ECamposRendimentos> esRTPC = EnumSet.of( ECamposRendimentos.DEDUCAO_PREVIDENCIA_PRIVADA);
	EnumSet<ECamposTributacao> esESPC = EnumSet.of( ECamposTributacao.TRIBUTACAO_PREVIDENCIA_PRIVADA);

	/**
	 * Construtor padrao
	 */
	public CamposTabela() {
		// Only the code-receita lists and the RII list are created here. The SCP, INFPC and INFPA
		// lists stay null, so getLista on those table types fails in the ArrayList copy.
		camposRendimento = new ArrayList<ECamposRendimentos>();
		camposCompensacao = new ArrayList<ECamposCompensacao>();
		camposTributacao = new ArrayList<ECamposTributacao>();
		camposIsencao = new ArrayList<ECamposIsencao>();
		camposRRA =  new ArrayList<ECamposRRA>();

		camposRIIValores = new ArrayList<ECamposRIIValores>(); 
	}

	/**
	 * Only the list for the given payer type is created and filled, and every other list stays
	 * null. The flag is read only for PREV_COMPL_VALORES_INDISPONIVEL.
	 */
	public CamposTabela(ETipoFontePagadora fontePagadora, boolean mostrarColunaEntePatrocinadorParaPC) {
		if( fontePagadora == ETipoFontePagadora.SCP ) {
			camposSCPParticipante = new ArrayList<ECamposSCPParticipante>();
			loadCamposSCPParticipante();
		} else if( fontePagadora == ETipoFontePagadora.SCP_VALORES ) {
			camposSCPParticipanteValores = new ArrayList<ECamposSCPParticipanteValores>();
			loadCamposSCPParticipanteValores();
		} else if( fontePagadora == ETipoFontePagadora.PREV_COMPL ) {
			camposINFPC = new ArrayList<ECamposPrevidenciaComplementar>();
			loadCamposINFPC();
		} else if( fontePagadora == ETipoFontePagadora.PREV_COMPL_VALORES ) {
			camposINFPCValores = new ArrayList<ECamposPrevidenciaComplementarValores>();
			loadCamposINFPCValores();
		} else if( fontePagadora == ETipoFontePagadora.PREV_COMPL_VALORES_INDISPONIVEL ) {
			camposINFPCNaoDisponivelValores = new ArrayList<ECamposPrevidenciaComplementarNaoIdentificadoValores>();
			loadCamposINFPCNaoInformadoValores( mostrarColunaEntePatrocinadorParaPC );
		} else if( fontePagadora == ETipoFontePagadora.PENSAO_ALIM ) {
			camposINFPA = new ArrayList<ECamposPensaoAlimenticia>();
			loadCamposINFPA();
		} else if( fontePagadora == ETipoFontePagadora.PENSAO_ALIM_VALORES ) {
			camposINFPAValores = new ArrayList<ECamposPensaoAlimenticiaValores>();
			loadCamposINFPAValores();
		}else if( fontePagadora == ETipoFontePagadora.RII_VALORES ) {
			camposRIIValores = new ArrayList<ECamposRIIValores>();
			loadCamposRIIValores();
		}
	}

	/**
	 * Construtor
	 * 
	 * @param codReceita
	 * @param anexo
	 * @param removerCamposDeducaoIsencao
	 */
	public CamposTabela( String codReceita, String anexo, boolean removerCamposDeducaoIsencao) {
		// The lists must exist before Load appends to them.
		this();
		// This is set before Load because loadCamposRendimento and loadCamposIsencao read it while
		// building their lists.
		this.removerCamposDeducaoIsencao = removerCamposDeducaoIsencao;
		Load(codReceita, anexo);
	}

	/**
	 * Construtor
	 * 
	 * @param codReceita
	 * @param anexo
	 * @param removerCamposDeducaoIsencao
	 * @param indicadorPensaoAlimenticia
	 * @param indicadorPrevidenciaComplementar
	 */
	public CamposTabela( String codReceita, String anexo, boolean removerCamposDeducaoIsencao, EPensaoAlimenticia indicadorPensaoAlimenticia, EPrevidenciaComplementar indicadorPrevidenciaComplementar) {
		this();
		// This is set before Load because loadCamposRendimento and loadCamposIsencao read it while
		// building their lists.
		this.removerCamposDeducaoIsencao = removerCamposDeducaoIsencao;
		Load(codReceita, anexo);
		// Load does not read the indicators, so setting them afterwards does not change the field
		// lists.
		this.indicadorPensaoAlimenticia = indicadorPensaoAlimenticia;
		this.indicadorPrevidenciaComplementar = indicadorPrevidenciaComplementar;
	}
	
	/**
	 * Carrega as listas com os campos
	 * 
	 * @param codReceita
	 * @param anexo
	 */
	public void Load( String codReceita,final String anexo  ) {

		// This must run before the loaders, because they read their columns from regCodReceita. If
		// no record matches, only the fixed fields of each table are loaded.
		setRegCodReceita( codReceita, anexo );

		// Load and getColunasPorCodReceita dereference codReceita, so it must not be null. The
		// value 1889 fills only the RRA list, and the four other lists stay empty.
		if( codReceita.equals("1889") ) {
			loadCamposRRA();	
		} else {
			loadCamposRendimento();
			loadCamposCompensacao();
			loadCamposTributacao();
			loadCamposIsencao();
		}
	}

	/**
	 * Lista de acordo com o tipo
	 * 
	 * @param tipoTabela
	 * @return
	 */
	public List <ICamposDirf> getLista( ETipoTabela tipoTabela ) {

		// A table type with no case returns null, and getListaAnuais, getListaMensais and
		// getListaOrdenada then fail on it.
		List<ICamposDirf> lista = null;

		switch (tipoTabela) {
		case TAB_RENDIMENTO:
		case TAB_MOLESTIA:
			// Each case returns a new copy, so callers can sort or change it without touching the
			// stored list. TAB_MOLESTIA shares the rendimento fields.
			lista = new ArrayList<ICamposDirf>(camposRendimento);
			break;
		case TAB_COMPENSACAO:
			lista = new ArrayList<ICamposDirf>(camposCompensacao);
			break;
		case TAB_TRIBUTACAO:
			lista = new ArrayList<ICamposDirf>(camposTributacao);
			break;
		case TAB_ISENCAO:
			lista = new ArrayList<ICamposDirf>(camposIsencao);
			break;
		case TAB_RRA:
			lista = new ArrayList<ICamposDirf>(camposRRA);
			break;
		case TAB_SCP:
			lista = new ArrayList<ICamposDirf>(camposSCPParticipante);
			break;
		case TAB_SCP_VALORES:
			lista = new ArrayList<ICamposDirf>(camposSCPParticipanteValores);
			break;
		case TAB_PREV_COMPL:
			lista = new ArrayList<ICamposDirf>(camposINFPC);
			break;
		case TAB_PREV_COMPL_VALORES:
			lista = new ArrayList<ICamposDirf>(camposINFPCValores);
			break;
		case TAB_PREV_COMPL_VALORES_NAO_DISPONIVEL:
			lista = new ArrayList<ICamposDirf>(camposINFPCNaoDisponivelValores);
			break;
		case TAB_PENSAO_ALIM:
			lista = new ArrayList<ICamposDirf>(camposINFPA);
			break;
		case TAB_PENSAO_ALIM_VALORES:
			lista = new ArrayList<ICamposDirf>(camposINFPAValores);
			break;
		case TAB_RII:
			lista = new ArrayList<ICamposDirf>(camposRIIValores);
			break;
		default:
			break;
		}

		return lista;
	}

	/**
	 * This keeps the loaded order of the fields whose isAnual is true.
	 */
	public List<ICamposDirf> getListaAnuais(ETipoTabela tipoTabela) {

		List<ICamposDirf> lista = new ArrayList<ICamposDirf>();

		for( ICamposDirf campo : getLista( tipoTabela ) ) {
			if( campo.isAnual() ) {
				lista.add( campo );
			}
		}

		return lista;
	}

	public List<ICamposDirf> getListaMensais(ETipoTabela tipoTabela) {

		List<ICamposDirf> lista = new ArrayList<ICamposDirf>();

		for( ICamposDirf campo : getLista( tipoTabela ) ) {
			if( !campo.isAnual() ) {
				lista.add( campo );
			}
		}

		return lista;
	}


	/**
	 * The sort works on a copy. Collections.sort is stable, so fields with equal getOrder keep
	 * their load order. For example, orders 3, 1, 2 come out as 1, 2, 3.
	 */
	public List<ICamposDirf> getListaOrdenada(ETipoTabela tipoTabela, boolean incluirValoresAnuais) {

		List<ICamposDirf> listaOrdenada = null;

		if( incluirValoresAnuais ) {
			listaOrdenada = getLista( tipoTabela );
		} else {
			listaOrdenada = getListaMensais( tipoTabela );  
		}

		Collections.sort(listaOrdenada, new Comparator<ICamposDirf>() {

			@Override
			public int compare(ICamposDirf arg0, ICamposDirf arg1) {
				return arg0.getOrder()-arg1.getOrder();
			}
		});

		return listaOrdenada;
	}


	////////////// METODOS RELACIONADOS AO REGISTRO DE CODIGO DA RECEITA ///////////////
	public CodigoReceita getCodigoReceita(){
		return regCodReceita;
	}

	private void setRegCodReceita( String codReceita, String anexo ) {

		// The field is cleared first so that a failed lookup leaves no earlier record in place.
		regCodReceita = null;

		// The first record whose code, year of the open Dirf, anexo and nature all match is used,
		// and any later matches are ignored.
		for( CodigoReceita itemCR : CodigoReceitaBC.getListaSemFiltro().values() ) {
			if( ( itemCR.getCodReceita().equals( codReceita ) ) &&
					( itemCR.getAno().equals( DirfsBC.getDirfAberta().getAnoCalendario() ) ) &&
					( itemCR.getAnexo().equals( anexo ) ) &&
					CodigoReceitaBC.codigoFazParteNaturezaDirfAberta( itemCR )) {
				regCodReceita = itemCR;
				break;
			}
		}
	}

	// Recupera as colunas previstas no registro do codigo da receita para o tipo de tabela
	private String[] getColunasPorCodReceita( ETipoTabela tipoTabela ) {

		// This returns an empty array when there is no record, when the table type is not
		// rendimento, tributacao or isencao, or when the stored value is null or "0".
		String[] result = new String[0];

		String str = null;

		if( regCodReceita == null )
			return result;

		// Rendimento and tributacao read the same deduction string, so they share their optional
		// column keys.
		if( tipoTabela.equals(ETipoTabela.TAB_RENDIMENTO) || tipoTabela.equals(ETipoTabela.TAB_TRIBUTACAO) )
			str = regCodReceita.getDeducao();
		else
			if( tipoTabela.equals(ETipoTabela.TAB_ISENCAO) )
				str = regCodReceita.getRendimentosIsentos();

		if( str == null || str.equals("0") )
			return result;

		// Keys are separated by semicolons, so "A;B" gives ["A", "B"]. Keys unknown to a table's
		// enum are skipped by the loaders.
		return  str.split(";");
	}

	/**
	 * Carrega a lista de campos para a tabela de Rendimento
	 * conforme os campos previstos no registro do codigo da receita
	 */
	private void loadCamposRendimento(){

		String[] campos = getColunasPorCodReceita( ETipoTabela.TAB_RENDIMENTO );

		// Rendimento always starts with this field and ends with DEDUCAO_IMPOSTO_RETIDO. With
		// removerCamposDeducaoIsencao set, these two are the only fields.
		camposRendimento.add(ECamposRendimentos.DEDUCAO_REND_TRIBUTAVEL);

		if( !removerCamposDeducaoIsencao ){
			String[] camposIsentos = getColunasPorCodReceita( ETipoTabela.TAB_ISENCAO );
			for( String campo : camposIsentos ) {
				// The molestia isention key is listed among the isention columns but is shown in
				// the rendimento table. It is added once, right after the first field.
				if( campo.equals( ECamposRendimentos.ISENCAO_PENSAO_MOLESTIA.getKey() ) ){
					camposRendimento.add( ECamposRendimentos.findByKey( campo ) );
					break;
				}
			}

			for( String campo : campos ) {
				if( ECamposRendimentos.findByKey( campo ) != null ) {
					camposRendimento.add( ECamposRendimentos.findByKey( campo ));
				}
			}
		}

		camposRendimento.add(ECamposRendimentos.DEDUCAO_IMPOSTO_RETIDO);
	}

	/**
	 * Carrega a lista de campos para a tabela de Compensacao
	 * com todos os campos de compensacao
	 */
	private void loadCamposCompensacao(){


		// All compensacao fields are added in declaration order, whatever the code receita record
		// holds.
		for( ECamposCompensacao campo : ECamposCompensacao.values() ) {
			camposCompensacao.add(campo);
		}
	}

	/**
	 * Carrega a lista de campos para a tabela de Tributacao Exclusiva
	 * conforme os campos previstos no registro do codigo da receita
	 */
	private void loadCamposTributacao(){

		String[] campos = getColunasPorCodReceita(ETipoTabela.TAB_TRIBUTACAO);

		// Tributacao ignores removerCamposDeducaoIsencao. It starts with this field, then the
		// deduction columns, then IRRF and deposito judicial.
		camposTributacao.add(ECamposTributacao.TRIBUTACAO_REND_TRIBUTAVEL);

		for( String campo : campos ) {
			if( ( ECamposTributacao.findByKey( campo ) != null ) ) {
				camposTributacao.add( ECamposTributacao.findByKey( campo ) );
			}
		}

		camposTributacao.add(ECamposTributacao.TRIBUTACAO_IRRF);
		camposTributacao.add(ECamposTributacao.TRIBUTACAO_DEPOSITO_JUDICIAL);
	}

	/**
	 * Carrega a lista de campos para a tabela de Isencao
	 * conforme os campos previstos no registro do codigo da receita,
	 * exceto o campo de pensao por molestia
	 */
	private void loadCamposIsencao(){

		String[] campos = getColunasPorCodReceita(ETipoTabela.TAB_ISENCAO);

		for( String campo : campos ) {
			// The molestia key is skipped here because loadCamposRendimento places it in the
			// rendimento table.
			if ( !campo.equals( ECamposRendimentos.ISENCAO_PENSAO_MOLESTIA.getKey() ) ) {
				// Only the juros atraso key is dropped by removerCamposDeducaoIsencao, and the
				// other isention keys are kept either way.
				if( campo.equals( ECamposIsencao.ISENCAO_JUROS_ATRASO_REMUNERACAO.getKey() ) ) {
					if( !removerCamposDeducaoIsencao && ( ECamposIsencao.findByKey( campo) != null) ) {
						camposIsencao.add( ECamposIsencao.findByKey( campo ) );
					}
				} else {
					if( ( ECamposIsencao.findByKey( campo) != null) ) {
						camposIsencao.add( ECamposIsencao.findByKey( campo ) );
					}
				}
			}
		}
	}

	/**
	 * Load campos RRA
	 * Receitas: 1889
	 * 
	 */
	private void loadCamposRRA(){

		// The RRA order is: this field, molestia if listed, the deduction columns, imposto retido,
		// the other isention columns, despesas judiciais, quantidade meses. The
		// removerCamposDeducaoIsencao flag is not read here.
		camposRRA.add(ECamposRRA.RRA_DEDUCAO_REND_TRIBUTAVEL);

		String[] camposIsentos = getColunasPorCodReceita(ETipoTabela.TAB_ISENCAO);
		for( String campo : camposIsentos ) {
			// This lookup does not depend on campo, so every pass compares against the same
			// molestia key.
			ECamposRRA campoAtual = ECamposRRA.findByTipoEKey( "I", ECamposRRA.RRA_ISENCAO_PENSAO_MOLESTIA.getKey() );
			if(  (campoAtual != null) 
					&& (campo.equals( campoAtual.getKey() ) ) ) {
				camposRRA.add( campoAtual );
				break;
			}
		}

		String[] campos = getColunasPorCodReceita(ETipoTabela.TAB_RENDIMENTO);
		for( String campo : campos ) {
			// Deduction keys are looked up as type "D" and isention keys as type "I", so the same
			// key can map to different RRA fields.
			ECamposRRA campoAtual = ECamposRRA.findByTipoEKey( "D", campo );
			if( campoAtual  != null )
				camposRRA.add( campoAtual );
		}

		camposRRA.add(ECamposRRA.RRA_DEDUCAO_IMPOSTO_RETIDO);

		campos = getColunasPorCodReceita(ETipoTabela.TAB_ISENCAO);

		for( String campo : campos ) {
			ECamposRRA campoAtual = ECamposRRA.findByTipoEKey( "I", campo );
			if( ((campoAtual  != null)  && (!campo.equals( ECamposRRA.RRA_ISENCAO_PENSAO_MOLESTIA.getKey() ) ) ) )
				camposRRA.add(campoAtual);
		}

		camposRRA.add(ECamposRRA.RRA_DESPESAS_JUDICIAIS);
		camposRRA.add(ECamposRRA.RRA_QUANTIDADE_MESES);
	}

	/**
	 * Load campos SCP
	 * 
	 */
	private void loadCamposSCPParticipante(){

		for (ECamposSCPParticipante scpParticipante : ECamposSCPParticipante.values() ) {
			camposSCPParticipante.add( scpParticipante );
		}
	}	
	
	/**
	 * Load campos SCP Valores
	 */
	private void loadCamposSCPParticipanteValores(){

		for (ECamposSCPParticipanteValores scpParticipanteValores : ECamposSCPParticipanteValores.values() ) {
			camposSCPParticipanteValores.add( scpParticipanteValores );
		}
	}	

	/**
	 * Load campos INFPC
	 */
	private void loadCamposINFPC(){

		for (ECamposPrevidenciaComplementar prevCompl : ECamposPrevidenciaComplementar.values() ) {
			camposINFPC.add( prevCompl );
		}
	}

	/**
	 * Load campos INFPC Valores
	 */
	private void loadCamposINFPCValores(){

		for (ECamposPrevidenciaComplementarValores prevComplValores : ECamposPrevidenciaComplementarValores.values() ) {
			camposINFPCValores.add( prevComplValores );
		}
	}

	/**
	 * Load campos INFPC Nao informado Valores
	 */
	private void loadCamposINFPCNaoInformadoValores( boolean mostrarColunaEntePatrocinadorParaPC ){

		for (ECamposPrevidenciaComplementarNaoIdentificadoValores campo : ECamposPrevidenciaComplementarNaoIdentificadoValores.values() ) {
			// The FUNPRESP ente patrocinador column is added only when
			// mostrarColunaEntePatrocinadorParaPC is true.
			if( !campo.equals( ECamposPrevidenciaComplementarNaoIdentificadoValores.INFPC_VALOR_TOTAL_FUNPRESP_ENTE_PATROCINADOR ) || mostrarColunaEntePatrocinadorParaPC ) {
				camposINFPCNaoDisponivelValores.add( campo );
			}
		}
	}
	
	/**
	 * Load campos INFPA
	 */
	private void loadCamposINFPA(){

		for (ECamposPensaoAlimenticia pensaoAlim : ECamposPensaoAlimenticia.values() ) {
			camposINFPA.add( pensaoAlim );
		}
	}

	/**
	 * Load campos INFPA Valores
	 */
	private void loadCamposINFPAValores(){

		for (ECamposPensaoAlimenticiaValores pensaoAlimValores : ECamposPensaoAlimenticiaValores.values() ) {
			camposINFPAValores.add( pensaoAlimValores );
		}
	}

	/**
	 * Load campos RII Valores
	 */
	private void loadCamposRIIValores(){

		for (ECamposRIIValores riiValores : ECamposRIIValores.values() ) {
			camposRIIValores.add( riiValores );
		}
	}
	
	/**
	 * Recupera o Enum contendo os campos relativos a pensao em determinado tipo de tabela
	 * 
	 * @param tipoTabela
	 * @return
	 */
	private EnumSet getEnumSetPA( ETipoTabela tipoTabela ) {
		// Only rendimento, tributacao and RRA have pension fields, and any other type returns
		// null.
		switch (tipoTabela) {
		case TAB_RENDIMENTO:
			return esRTPA;
		case TAB_TRIBUTACAO:
			return esESPA;
		case TAB_RRA:
			return esRTPA_RRA;
		default:
			break;
		}
		
		return null;
	}

	/**
	 * Recupera o Enum contendo os campos relativos a previdencia complementar em determinado tipo de tabela
	 * 
	 * @param tipoTabela
	 * @return
	 */
	private EnumSet getEnumSetPC( ETipoTabela tipoTabela ) {
		// Only rendimento and tributacao have previdencia fields, and any other type returns null.
		switch (tipoTabela) {
		case TAB_RENDIMENTO:
			return esRTPC;
		case TAB_TRIBUTACAO:
			return esESPC;
		default:
			break;
		}
		
		return null;
	}
	
	/**
	 * Verifica se os campos de previdencia complementar estao presentes em um determinado tipo de tabela (rendimento e tributacao)
	 * 
	 * @param tipoTabela Tipo de tabela (rendimento e tributacao)
	 * @return
	 */
	public boolean hasPrevidenciaComplementar( ETipoTabela tipoTabela ) {
		// This is true when the table holds at least one field of the set, for example a
		// rendimento list that contains DEDUCAO_PREVIDENCIA_PRIVADA.
		return CollectionUtils.intersection( getLista( tipoTabela ), getEnumSetPC( tipoTabela ) ).size() > 0;
	}
	
	/**
	 * Verifica se os campos de pensao alimenticia estao presentes em um determinado tipo de tabela (rendimento, tributacao e rra)
	 * 
	 * @param tipoTabela Tipo de tabela (rendimento, tributacao e rra)
	 * @return
	 */
	public boolean hasPensaoAlimenticia( ETipoTabela tipoTabela ) {
		// This is true when the table holds at least one field of the set, for example a
		// tributacao list that contains TRIBUTACAO_PENSAO_ALIMENTICIA.
		return CollectionUtils.intersection( getLista( tipoTabela ), getEnumSetPA( tipoTabela ) ).size() > 0;
	}

	public EPensaoAlimenticia getIndicadorPensaoAlimenticia() {
		return indicadorPensaoAlimenticia;
	}

	public void setIndicadorPensaoAlimenticia( EPensaoAlimenticia indicadorPensaoAlimenticia) {
		this.indicadorPensaoAlimenticia = indicadorPensaoAlimenticia;
	}

	public EPrevidenciaComplementar getIndicadorPrevidenciaComplementar() {
		return indicadorPrevidenciaComplementar;
	}

	public void setIndicadorPrevidenciaComplementar(
			EPrevidenciaComplementar indicadorPrevidenciaComplementar) {
		this.indicadorPrevidenciaComplementar = indicadorPrevidenciaComplementar;
	}
	
}
