/*
 * Defines the nodes of a tree of views, each with a display label and an order number, and derives
 * the tree's shape from the constant names. A child's name is its parent's name plus a suffix, so
 * getRoot, getDefault and getBranch work by name-prefix matching, while getParent, the getView
 * methods and the two type lookups use explicit switches. getTipoTabela and getTipoFontePagadora
 * sort a view into a table kind and a payer kind, and getPrevCompl and getPensaoAlim map such a
 * pair back to the matching supplementary-pension or alimony child view. Most lookups return null
 * for constants they do not list.
 */
package serpro.dirf.pgd.components.viewoptions;

import java.util.ArrayList;
import java.util.List;

import serpro.dirf.pgd.constant.ETipoFontePagadora;
import serpro.dirf.pgd.constant.ETipoTabela;

public enum EViewOption {
	
	/**
	 * The seven roots (DECLARANTE, PLANO_SAUDE, FUNDO_CLUBE, PROCESSO, COMPROVANTE,
	 * RENDIMENTOS_PAGOS_RESIDENTES, SCP) have order 0, and every other name starts with one of
	 * them; new constants must keep that naming, because the prefix-based methods below depend on
	 * it.
	 */
	DECLARANTE("Declarante", 0),
	DECLARANTE_INFORMACOES("Informa\u00e7\u00f5es", 0),
	DECLARANTE_BENEFICIARIOS("Benefici\u00e1rio", 1),
	DECLARANTE_BENEFICIARIOS_RENDIMENTOS("Rendimentos tribut\u00e1veis", 2),
	/**
	 * Child orders extend the parent's: under the order-2 rendimentos node the pension and alimony
	 * children use 21 and 22, under order 4 they use 41 and 42, and under the order-7 RRA node 71.
	 * The PREV and PREV_INDISPONIVEL pair share 21; the INDISPONIVEL label already joins the
	 * parent's text to its own.
	 */
	DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV("Previd\u00eancia complementar", 21),
	DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL("Rendimentos tribut\u00e1veis - Previd\u00eancia complementar", 21),
	DECLARANTE_BENEFICIARIOS_RENDIMENTOS_ALIM("Alimentandos", 22),
	DECLARANTE_BENEFICIARIOS_COMPENSACAO("<html>Compensa\u00e7\u00e3o de imposto por <br>decis\u00e3o judicial</html>", 3),
	DECLARANTE_BENEFICIARIOS_TRIBUTACAO("<html>Tributa\u00e7\u00e3o com exigibilidade<br> suspensa</html>", 4),
	DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV("Previd\u00eancia complementar", 41),
	DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL("<html>Tributa\u00e7\u00e3o com exigibilidade<br> suspensa - Previd\u00eancia complementar</html>", 41),
	DECLARANTE_BENEFICIARIOS_TRIBUTACAO_ALIM("Alimentandos", 42),
	DECLARANTE_BENEFICIARIOS_ISENTOS("Rendimentos isentos e n\u00e3o tribut\u00e1veis", 5),
	DECLARANTE_BENEFICIARIOS_MOLESTIA("<html>Pens\u00e3o, aposentadoria ou <br>reforma por mol\u00e9stia grave ou <br>acidente em servi\u00e7o</html>", 6),
	DECLARANTE_BENEFICIARIOS_PREVICENCIA_COMPLEMENTAR("Previd\u00eancia complementar", 0),
	/**
	 * Its name also starts with DECLARANTE, so getRoot and getBranch count it in the DECLARANTE
	 * branch.
	 */
	DECLARANTE_RII("<html>Rendimentos pagos \u00e0s entidades <br>imunes/isentas \u2013 IN RFB 1.234/2012</html>", 80),
	DECLARANTE_RRA("<html>Rendimentos recebidos<br> acumuladamente</html>", 7),
	DECLARANTE_RRA_ALIM("Alimentandos", 71),
	PLANO_SAUDE("<html>Plano privado de assist\u00eancia <br>\u00e0 sa\u00fade - coletivo empresarial</html>", 0),
	PLANO_SAUDE_TITULAR("Titular/Dependente", 1),
	PLANO_SAUDE_REEMBOLSO_TITULAR("Reembolso titular", 2),
	PLANO_SAUDE_REEMBOLSO_DEPENDENTE("Reembolso dependente", 3),
	PLANO_SAUDE_PESQUISA_REEMBOLSO("Pesquisar Reembolso", 4),
	FUNDO_CLUBE("Fundo ou clube de investimentos", 0),
	FUNDO_CLUBE_BENEFICIARIOS("Benefici\u00e1rio", 1),
	FUNDO_CLUBE_BENEFICIARIOS_RENDIMENTOS("Rendimentos tribut\u00e1veis", 2),
	FUNDO_CLUBE_BENEFICIARIOS_COMPENSACAO("<html>Compensa\u00e7\u00e3o do imposto por <br>decis\u00e3o judicial</html>", 3),
	FUNDO_CLUBE_BENEFICIARIOS_TRIBUTACAO("<html>Tributa\u00e7\u00e3o com exigibilidade<br> suspensa</html>", 4),
	FUNDO_CLUBE_BENEFICIARIOS_ISENTOS("Rendimentos isentos", 5),
	FUNDO_CLUBE_BENEFICIARIOS_MOLESTIA("<html>Pens\u00e3o, aposentadoria ou <br>reforma por mol\u00e9stia grave</html>", 6),
	PROCESSO("<html>Justi\u00e7a do trabalho/federal/<br>estadual/Distrito Federal</html>", 0),
	PROCESSO_BENEFICIARIOS("Benefici\u00e1rio", 1),
	PROCESSO_BENEFICIARIOS_RENDIMENTOS("Rendimentos tribut\u00e1veis", 2),
	PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV("Previd\u00eancia complementar", 21),
	PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL("Rendimentos tribut\u00e1veis - Previd\u00eancia complementar", 21),
	PROCESSO_BENEFICIARIOS_RENDIMENTOS_ALIM("Alimentandos", 22),
	PROCESSO_BENEFICIARIOS_COMPENSACAO("<html>Compensa\u00e7\u00e3o de imposto por <br>decis\u00e3o judicial</html>", 3),
	PROCESSO_BENEFICIARIOS_TRIBUTACAO("<html>Tributa\u00e7\u00e3o com exigibilidade<br> suspensa</html>", 4),
	PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV("Previd\u00eancia complementar", 41),
	PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL("<html>Tributa\u00e7\u00e3o com exigibilidade<br> suspensa - Previd\u00eancia complementar</html>", 41),
	PROCESSO_BENEFICIARIOS_TRIBUTACAO_ALIM("Alimentandos", 42),
	PROCESSO_BENEFICIARIOS_ISENTOS("Rendimentos isentos e n\u00e3o<br> tribut\u00e1veis / sem reten\u00e7\u00e3o", 5),
	PROCESSO_BENEFICIARIOS_MOLESTIA("<html>Pens\u00e3o, aposentadoria ou <br>reforma por mol\u00e9stia grave</html>", 6),
	PROCESSO_RRA("<html>Rendimentos recebidos<br> acumuladamente</html>", 7),
	PROCESSO_RRA_ALIM("Alimentandos", 71),
	COMPROVANTE("<html>Informa\u00e7\u00f5es complementares - <br>comprovante de rendimentos</html>", 0),
	COMPROVANTE_RENDIMENTOS("<html>Benefici\u00e1rio</html>", 0),
	RENDIMENTOS_PAGOS_RESIDENTES("<html>Rendimentos pagos a residentes<br>ou domiciliados no exterior</html>", 0),
	RENDIMENTOS_PAGOS_RESIDENTES_BENEFICIARIOS("Benefici\u00e1rio", 0),
	SCP("<html>Sociedade em conta de participa\u00e7\u00e3o</html>", 0),
	SCP_INFORMACOES("<html>Benefici\u00e1rio</html>", 0);
	
	/**
	 * Some labels are wrapped in html tags with br to break the text over lines; getTitulo joins
	 * these raw strings.
	 */
	private String description;
	private int order;
	
	private EViewOption(String description, int order) {
		
		this.description = description;
		this.order = order;
	}
	
	public String getDescription() {
		return description;
	}
	
	public int getOrder() {
		return order;
	}
	
	/**
	 * True for exactly four constants: DECLARANTE_RRA, DECLARANTE_RRA_ALIM, PROCESSO_RRA and
	 * PROCESSO_RRA_ALIM.
	 */
	public boolean isRRA() {
		return name().contains("RRA");
	}	
	
	/**
	 * Returns the root whose name prefixes this one, e.g. FUNDO_CLUBE_BENEFICIARIOS_ISENTOS gives
	 * FUNDO_CLUBE and DECLARANTE_RII gives DECLARANTE. No root name is a prefix of another root
	 * name, so the order of these tests does not matter; null comes back only for a name outside
	 * all seven prefixes, which no current constant has.
	 */
	public EViewOption getRoot() {
		
		if (name().startsWith(DECLARANTE.name())) {
			return DECLARANTE;
		} else if (name().startsWith(PLANO_SAUDE.name())) {
			return PLANO_SAUDE;
		} else if (name().startsWith(FUNDO_CLUBE.name())) {
			return FUNDO_CLUBE;
		} else if (name().startsWith(PROCESSO.name())) {
			return PROCESSO;
		} else if (name().startsWith(COMPROVANTE.name())) {
			return COMPROVANTE;
		} else if (name().startsWith(RENDIMENTOS_PAGOS_RESIDENTES.name())) {
			return RENDIMENTOS_PAGOS_RESIDENTES;
		} else if (name().startsWith(SCP.name())) {
			return SCP;
		} else {
			return null;
		}
	}
	
	/**
	 * The RRA and RII tests must come before the DECLARANTE and PROCESSO tests. Otherwise
	 * DECLARANTE_RRA_ALIM would also match DECLARANTE and get DECLARANTE_INFORMACOES instead of
	 * DECLARANTE_RRA.
	 */
	public EViewOption getDefault() {
		
		// Maps every constant to one fixed entry view of its branch, e.g.
		// PLANO_SAUDE_REEMBOLSO_TITULAR gives PLANO_SAUDE_TITULAR and DECLARANTE_RII gives itself.
		// The DECLARANTE root gives DECLARANTE_INFORMACOES, not itself.
		if (name().startsWith(DECLARANTE_RRA.name())) {
			return DECLARANTE_RRA;
		} else if (name().startsWith(PROCESSO_RRA.name())) {
			return PROCESSO_RRA;
		} else if (name().startsWith(DECLARANTE_RII.name())) {
			return DECLARANTE_RII;
		} else if (name().startsWith(DECLARANTE.name())) {
			return DECLARANTE_INFORMACOES;
		} else if (name().startsWith(PLANO_SAUDE.name())) {
			return PLANO_SAUDE_TITULAR;
		} else if (name().startsWith(FUNDO_CLUBE.name())) {
			return FUNDO_CLUBE_BENEFICIARIOS;
		} else if (name().startsWith(PROCESSO.name())) {
			return PROCESSO_BENEFICIARIOS;
		} else if (name().startsWith(COMPROVANTE.name())) {
			return COMPROVANTE_RENDIMENTOS;
		} else if (name().startsWith(RENDIMENTOS_PAGOS_RESIDENTES.name())) {
			return RENDIMENTOS_PAGOS_RESIDENTES_BENEFICIARIOS;
		} else if (name().startsWith(SCP.name())) {
			return SCP_INFORMACOES;
		} else {
			return null;
		}
	}
	
	/**
	 * A DECLARANTE, FUNDO_CLUBE or PROCESSO root, or its BENEFICIARIOS node, gives that group's
	 * rendimentos view; every other constant, including the rendimentos views themselves, gives
	 * null. The isentos, compensacao, tributacao and molestia lookups below follow the same shape.
	 */
	public EViewOption getViewRendimentos() {
		
		EViewOption view = null;
		
		switch (this) {
		
			case DECLARANTE:
			case DECLARANTE_BENEFICIARIOS:
				view = DECLARANTE_BENEFICIARIOS_RENDIMENTOS;
				break;
				
			case FUNDO_CLUBE:
			case FUNDO_CLUBE_BENEFICIARIOS:
				view = FUNDO_CLUBE_BENEFICIARIOS_RENDIMENTOS;
				break;
				
			case PROCESSO:
			case PROCESSO_BENEFICIARIOS:
				view = PROCESSO_BENEFICIARIOS_RENDIMENTOS;
				break;
				
			default:
				break;
		}
		
		return view;
	}
	
	public EViewOption getViewIsentos() {
		
		EViewOption view = null;
		
		switch (this) {
		
			case DECLARANTE:
			case DECLARANTE_BENEFICIARIOS:
				view = DECLARANTE_BENEFICIARIOS_ISENTOS;
				break;
				
			case FUNDO_CLUBE:
			case FUNDO_CLUBE_BENEFICIARIOS:
				view = FUNDO_CLUBE_BENEFICIARIOS_ISENTOS;
				break;
				
			case PROCESSO:
			case PROCESSO_BENEFICIARIOS:
				view = PROCESSO_BENEFICIARIOS_ISENTOS;
				break;
				
			default:
				break;
		}
		
		return view;
	}
	
	public EViewOption getViewCompensacao() {
		
		EViewOption view = null;
		
		switch (this) {
		
			case DECLARANTE:
			case DECLARANTE_BENEFICIARIOS:
				view = DECLARANTE_BENEFICIARIOS_COMPENSACAO;
				break;
				
			case FUNDO_CLUBE:
			case FUNDO_CLUBE_BENEFICIARIOS:
				view = FUNDO_CLUBE_BENEFICIARIOS_COMPENSACAO;
				break;
				
			case PROCESSO:
			case PROCESSO_BENEFICIARIOS:
				view = PROCESSO_BENEFICIARIOS_COMPENSACAO;
				break;
				
			default:
				break;
		}
		
		return view;
	}
	
	public EViewOption getViewTributacao() {
		
		EViewOption view = null;
		
		switch (this) {
		
			case DECLARANTE:
			case DECLARANTE_BENEFICIARIOS:
				view = DECLARANTE_BENEFICIARIOS_TRIBUTACAO;
				break;
				
			case FUNDO_CLUBE:
			case FUNDO_CLUBE_BENEFICIARIOS:
				view = FUNDO_CLUBE_BENEFICIARIOS_TRIBUTACAO;
				break;
				
			case PROCESSO:
			case PROCESSO_BENEFICIARIOS:
				view = PROCESSO_BENEFICIARIOS_TRIBUTACAO;
				break;
				
			default:
				break;
		}
		
		return view;		
	}
	
	public EViewOption getViewMolestia() {
		
		EViewOption view = null;
		
		switch (this) {
		
			case DECLARANTE:
			case DECLARANTE_BENEFICIARIOS:
				view = DECLARANTE_BENEFICIARIOS_MOLESTIA;
				break;
				
			case FUNDO_CLUBE:
			case FUNDO_CLUBE_BENEFICIARIOS:
				view = FUNDO_CLUBE_BENEFICIARIOS_MOLESTIA;
				break;
				
			case PROCESSO:
			case PROCESSO_BENEFICIARIOS:
				view = PROCESSO_BENEFICIARIOS_MOLESTIA;
				break;
				
			default:
				break;
		}
		
		return view;
	}
	
	/**
	 * Unlike the beneficiary lookups, the RRA view also maps to itself; only DECLARANTE and
	 * PROCESSO have one, so FUNDO_CLUBE and the RRA_ALIM children give null.
	 */
	public EViewOption getViewRRA() {
		
		EViewOption view = null;
		
		switch (this) {
				
			case DECLARANTE:
			case DECLARANTE_RRA:
				view = DECLARANTE_RRA;
				break;
				
			case PROCESSO:
			case PROCESSO_RRA:
				view = PROCESSO_RRA;
				break;
				
			default:
				break;
		}
		
		return view;
	}
	
	/**
	 * Only DECLARANTE has an RII view, so every constant except DECLARANTE and DECLARANTE_RII
	 * gives null.
	 */
	public EViewOption getViewRII() {
		
		EViewOption view = null;
		
		switch (this) {
				
			case DECLARANTE:
			case DECLARANTE_RII:
				view = DECLARANTE_RII;
				break;			
				
			default:
				break;
		}
		
		return view;
	}
	
	/**
	 * Only leaf data views are listed: the RRA views and their alimony children, RII, the five
	 * beneficiary data views of each of the three payer groups, and SCP_INFORMACOES. Roots,
	 * BENEFICIARIOS nodes and the PREV and ALIM children of rendimentos and tributacao therefore
	 * return null.
	 */
	public ETipoTabela getTipoTabela() {
		
		ETipoTabela tipo = null;
		
		switch (this) {
		
			case DECLARANTE_RII:
				tipo = ETipoTabela.TAB_RII;
				break;
				
			case DECLARANTE_RRA:
			// The RRA alimony children share their parent's table kind, unlike the rendimentos and
			// tributacao alimony children.
			case DECLARANTE_RRA_ALIM:
			case PROCESSO_RRA:
			case PROCESSO_RRA_ALIM:
				tipo = ETipoTabela.TAB_RRA;
				break;
				
			case DECLARANTE_BENEFICIARIOS_RENDIMENTOS:
			case FUNDO_CLUBE_BENEFICIARIOS_RENDIMENTOS:
			case PROCESSO_BENEFICIARIOS_RENDIMENTOS:
				tipo = ETipoTabela.TAB_RENDIMENTO;
				break;
				
			case DECLARANTE_BENEFICIARIOS_COMPENSACAO:
			case FUNDO_CLUBE_BENEFICIARIOS_COMPENSACAO:
			case PROCESSO_BENEFICIARIOS_COMPENSACAO:
				tipo = ETipoTabela.TAB_COMPENSACAO;
				break;
				
			case DECLARANTE_BENEFICIARIOS_TRIBUTACAO:
			case FUNDO_CLUBE_BENEFICIARIOS_TRIBUTACAO:
			case PROCESSO_BENEFICIARIOS_TRIBUTACAO:
				tipo = ETipoTabela.TAB_TRIBUTACAO;
				break;
				
			case DECLARANTE_BENEFICIARIOS_ISENTOS:
			case FUNDO_CLUBE_BENEFICIARIOS_ISENTOS:
			case PROCESSO_BENEFICIARIOS_ISENTOS:
				tipo = ETipoTabela.TAB_ISENCAO;
				break;
				
			case DECLARANTE_BENEFICIARIOS_MOLESTIA:
			case FUNDO_CLUBE_BENEFICIARIOS_MOLESTIA:
			case PROCESSO_BENEFICIARIOS_MOLESTIA:
				tipo = ETipoTabela.TAB_MOLESTIA;
				break;
				
			case SCP_INFORMACOES:
				tipo = ETipoTabela.TAB_SCP;
				break;
				
			default:
				break;
		}
		
		return tipo;
	}
	
	/**
	 * In the DECLARANTE, FUNDO_CLUBE and PROCESSO groups, the BENEFICIARIOS node and its five data
	 * views map to the group's kind. FUNDO_CLUBE and PROCESSO also list their roots, while
	 * DECLARANTE lists DECLARANTE_INFORMACOES instead. So the DECLARANTE root, the PLANO_SAUDE and
	 * COMPROVANTE constants and DECLARANTE_BENEFICIARIOS_PREVICENCIA_COMPLEMENTAR all reach the
	 * default and give null.
	 */
	public ETipoFontePagadora getTipoFontePagadora() {
		
		ETipoFontePagadora tipo = null;
		
		switch (this) {
			
			case DECLARANTE_BENEFICIARIOS:
			case DECLARANTE_BENEFICIARIOS_RENDIMENTOS:
			case DECLARANTE_BENEFICIARIOS_COMPENSACAO:
			case DECLARANTE_BENEFICIARIOS_TRIBUTACAO:
			case DECLARANTE_BENEFICIARIOS_ISENTOS:
			case DECLARANTE_BENEFICIARIOS_MOLESTIA:
			case DECLARANTE_INFORMACOES:				
				tipo = ETipoFontePagadora.DECLARANTE;
				break;

			case FUNDO_CLUBE:
			case FUNDO_CLUBE_BENEFICIARIOS:
			case FUNDO_CLUBE_BENEFICIARIOS_RENDIMENTOS:
			case FUNDO_CLUBE_BENEFICIARIOS_COMPENSACAO:
			case FUNDO_CLUBE_BENEFICIARIOS_TRIBUTACAO:
			case FUNDO_CLUBE_BENEFICIARIOS_ISENTOS:
			case FUNDO_CLUBE_BENEFICIARIOS_MOLESTIA:
				tipo = ETipoFontePagadora.FUNDO_CLUBE;
				break;
				
			case PROCESSO:
			case PROCESSO_BENEFICIARIOS:
			case PROCESSO_BENEFICIARIOS_RENDIMENTOS:
			case PROCESSO_BENEFICIARIOS_COMPENSACAO:
			case PROCESSO_BENEFICIARIOS_TRIBUTACAO:
			case PROCESSO_BENEFICIARIOS_ISENTOS:
			case PROCESSO_BENEFICIARIOS_MOLESTIA:
				tipo = ETipoFontePagadora.PROCESSO;
				break;	
				
			// The RRA and RII views get kinds of their own rather than their group's, and
			// getPensaoAlim matches on these to tell the two RRA branches apart.
			case DECLARANTE_RRA:
				tipo = ETipoFontePagadora.RRA_DECLARANTE;
				break;
				
			case PROCESSO_RRA:
				tipo = ETipoFontePagadora.RRA_PROCESSO;
				break;
				
			case DECLARANTE_RII:
				tipo = ETipoFontePagadora.RII;
				break;
				
			// All six alimony children share PENSAO_ALIM, so this value alone cannot tell which
			// group they belong to; getParent or getRoot can.
			case DECLARANTE_RRA_ALIM:
			case PROCESSO_RRA_ALIM:
			case DECLARANTE_BENEFICIARIOS_RENDIMENTOS_ALIM:
			case DECLARANTE_BENEFICIARIOS_TRIBUTACAO_ALIM:
			case PROCESSO_BENEFICIARIOS_RENDIMENTOS_ALIM:
			case PROCESSO_BENEFICIARIOS_TRIBUTACAO_ALIM:
				tipo = ETipoFontePagadora.PENSAO_ALIM;
				break;
				
			case SCP_INFORMACOES:
			case SCP:
				tipo = ETipoFontePagadora.SCP;
				break;
				
			case RENDIMENTOS_PAGOS_RESIDENTES:
			case RENDIMENTOS_PAGOS_RESIDENTES_BENEFICIARIOS:
				tipo = ETipoFontePagadora.REM_EXTERIOR;
				break;
			// The PREV views and their INDISPONIVEL twins get separate kinds, so the two can be
			// told apart.
			case DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV:
			case DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV:
			case PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV:
			case PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV:
				tipo = ETipoFontePagadora.PREV_COMPL;
				break;
				
			case PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL:
			case PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL:
			case DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL:
			case DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL:
				tipo = ETipoFontePagadora.PREV_COMPL_VALORES_INDISPONIVEL;
				break;
			
			default:
				break;
		}		
		
		return tipo;
	}
	
	/**
	 * Does not use the receiver; it picks the supplementary-pension child from a table kind and a
	 * payer kind. For example, DECLARANTE_BENEFICIARIOS_RENDIMENTOS classifies as TAB_RENDIMENTO
	 * and DECLARANTE, which give DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV when inPC is false.
	 * Other kinds give null. A null tipoTabela throws NullPointerException at the switch, and
	 * tipoFontePagadora is only read for TAB_RENDIMENTO or TAB_TRIBUTACAO.
	 */
	public EViewOption getPrevCompl(ETipoTabela tipoTabela, ETipoFontePagadora tipoFontePagadora, boolean inPC) {
		
		EViewOption view = null;
		
		switch (tipoTabela) {
			
			case TAB_RENDIMENTO:
				
				switch (tipoFontePagadora) {
				
					case DECLARANTE:
						// inPC chooses the INDISPONIVEL variant only for the DECLARANTE payer.
						if (inPC) {
							view = DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL;
						} else {
							view = DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV;
						}
						
						break;
					
					// For PROCESSO the INDISPONIVEL view comes back whatever inPC is, so
					// PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV is never produced here.
					case PROCESSO:
						view = PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL;
						break;
				
					default:
						break;
				}
				break;
			
			case TAB_TRIBUTACAO:
				
				switch (tipoFontePagadora) {
				
					case DECLARANTE:
						if (inPC) {
							view = DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL;
						} else {
							view = DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV;
						}
						
						break;
					
					case PROCESSO:
						view = PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL;
						break;
				
					default:
						break;
				}	
				
				break;
				
		default:
			break;
		}
		
		return view;
	}
	
	/**
	 * Also does not use the receiver. For example, DECLARANTE_RRA classifies as TAB_RRA with
	 * RRA_DECLARANTE, which gives DECLARANTE_RRA_ALIM. PROCESSO_BENEFICIARIOS_TRIBUTACAO
	 * classifies as TAB_TRIBUTACAO with PROCESSO, which gives
	 * PROCESSO_BENEFICIARIOS_TRIBUTACAO_ALIM. FUNDO_CLUBE and unlisted table kinds give null, and
	 * a null tipoTabela throws at the switch.
	 */
	public EViewOption getPensaoAlim(ETipoTabela tipoTabela, ETipoFontePagadora tipoFontePagadora) {
		
		EViewOption view = null;
		
		switch (tipoTabela) {
		
			case TAB_RRA:
				
				// RRA tables match only the RRA payer kinds, so TAB_RRA with plain DECLARANTE
				// gives null.
				switch (tipoFontePagadora) {
				
					case RRA_DECLARANTE:
						view = DECLARANTE_RRA_ALIM;
						break;
					
					case RRA_PROCESSO:
						view = PROCESSO_RRA_ALIM;
						break;
				
					default:
						break;
				}
				break;
			
			case TAB_RENDIMENTO:
				
				switch (tipoFontePagadora) {
				
					case DECLARANTE:
						view = DECLARANTE_BENEFICIARIOS_RENDIMENTOS_ALIM;
						break;
					
					case PROCESSO:
						view = PROCESSO_BENEFICIARIOS_RENDIMENTOS_ALIM;
						break;
				
					default:
						break;
				}
				break;
			
			case TAB_TRIBUTACAO:
				
				switch (tipoFontePagadora) {
				
					case DECLARANTE:
						view = DECLARANTE_BENEFICIARIOS_TRIBUTACAO_ALIM;
						break;
					
					case PROCESSO:
						view = PROCESSO_BENEFICIARIOS_TRIBUTACAO_ALIM;
						break;
				
					default:
						break;
				}	
				
				break;
				
		default:
			break;
		}
		
		return view;
	}
	
	/**
	 * Both SCP nodes lead to the SCP root; every other constant gives null.
	 */
	public EViewOption getViewSCP() {
		
		EViewOption view = null;
		
		switch (this) {
		
			case SCP_INFORMACOES:
			case SCP:
				view = SCP;
				break;
				
			default:
				break;
		}	
		
		return view;
	}
	
	/**
	 * Collects, in declaration order, every constant whose name starts with this name, this one
	 * included. For example, DECLARANTE_RRA yields DECLARANTE_RRA and DECLARANTE_RRA_ALIM, and
	 * DECLARANTE yields everything from DECLARANTE through DECLARANTE_RRA_ALIM. A new list is
	 * built on each call.
	 */
	public List<EViewOption> getBranch() {
		
		List<EViewOption> children = new ArrayList<EViewOption>();
		
		for (EViewOption option : EViewOption.values()) {
			
			if (option.name().startsWith(name())) {
				children.add(option);
			}
		}
		
		return children;
	}
	
	/**
	 * Roots, BENEFICIARIOS nodes, the RRA and RII nodes, DECLARANTE_INFORMACOES and
	 * COMPROVANTE_RENDIMENTOS return themselves. Data views and PLANO_SAUDE, SCP and
	 * RENDIMENTOS_PAGOS_RESIDENTES children return the node above them. PREV, PREV_INDISPONIVEL
	 * and ALIM children return their rendimentos, tributacao or RRA node.
	 */
	public EViewOption getParent() {
		
		EViewOption parent = null;
		
		switch (this) {
		
			case DECLARANTE:
				parent = EViewOption.DECLARANTE;
				break;
		
			case DECLARANTE_BENEFICIARIOS:
				parent = EViewOption.DECLARANTE_BENEFICIARIOS;
				break;
				
			case FUNDO_CLUBE:
				parent = EViewOption.FUNDO_CLUBE;
				break;
				
			case FUNDO_CLUBE_BENEFICIARIOS:
				parent = EViewOption.FUNDO_CLUBE_BENEFICIARIOS;
				break;
				
			case PROCESSO:
				parent = EViewOption.PROCESSO;
				break;
				
			case PROCESSO_BENEFICIARIOS:
				parent = EViewOption.PROCESSO_BENEFICIARIOS;
				break;
				
			case DECLARANTE_RRA:
				parent = EViewOption.DECLARANTE_RRA;
				break;
				
			case PROCESSO_RRA:
				parent = EViewOption.PROCESSO_RRA;
				break;
				
			case DECLARANTE_RII:
				parent = EViewOption.DECLARANTE_RII;
				break;
				
			case DECLARANTE_BENEFICIARIOS_RENDIMENTOS:
				parent = EViewOption.DECLARANTE_BENEFICIARIOS;
				break;
				
			case FUNDO_CLUBE_BENEFICIARIOS_RENDIMENTOS:
				parent = EViewOption.FUNDO_CLUBE_BENEFICIARIOS;
				break;
				
			case PROCESSO_BENEFICIARIOS_RENDIMENTOS:
				parent = EViewOption.PROCESSO_BENEFICIARIOS;
				break;
				
			case DECLARANTE_BENEFICIARIOS_COMPENSACAO:
				parent = EViewOption.DECLARANTE_BENEFICIARIOS;
				break;
				
			case FUNDO_CLUBE_BENEFICIARIOS_COMPENSACAO:
				parent = EViewOption.FUNDO_CLUBE_BENEFICIARIOS;
				break;
				
			case PROCESSO_BENEFICIARIOS_COMPENSACAO:
				parent = EViewOption.PROCESSO_BENEFICIARIOS;
				break;
				
			case DECLARANTE_BENEFICIARIOS_TRIBUTACAO:
				parent = EViewOption.DECLARANTE_BENEFICIARIOS;
				break;
				
			case FUNDO_CLUBE_BENEFICIARIOS_TRIBUTACAO:
				parent = EViewOption.FUNDO_CLUBE_BENEFICIARIOS;
				break;
				
			case PROCESSO_BENEFICIARIOS_TRIBUTACAO:
				parent = EViewOption.PROCESSO_BENEFICIARIOS;
				break;
				
			case DECLARANTE_BENEFICIARIOS_ISENTOS:
				parent = EViewOption.DECLARANTE_BENEFICIARIOS;
				break;
				
			case FUNDO_CLUBE_BENEFICIARIOS_ISENTOS:
				parent = EViewOption.FUNDO_CLUBE_BENEFICIARIOS;
				break;
				
			case PROCESSO_BENEFICIARIOS_ISENTOS:
				parent = EViewOption.PROCESSO_BENEFICIARIOS;
				break;
				
			case DECLARANTE_BENEFICIARIOS_MOLESTIA:
				parent = EViewOption.DECLARANTE_BENEFICIARIOS;
				break;
				
			case FUNDO_CLUBE_BENEFICIARIOS_MOLESTIA:
				parent = EViewOption.FUNDO_CLUBE_BENEFICIARIOS;
				break;
				
			case PROCESSO_BENEFICIARIOS_MOLESTIA:
				parent = EViewOption.PROCESSO_BENEFICIARIOS;
				break;
				
			case DECLARANTE_RRA_ALIM:
				parent = EViewOption.DECLARANTE_RRA;
				break;
				
			case PROCESSO_RRA_ALIM:
				parent = EViewOption.PROCESSO_RRA;
				break;
				
			case SCP_INFORMACOES:
				parent = EViewOption.SCP;
				break;
				
			case DECLARANTE_INFORMACOES:
				parent = EViewOption.DECLARANTE_INFORMACOES;
				break;
			case RENDIMENTOS_PAGOS_RESIDENTES:
				parent = EViewOption.RENDIMENTOS_PAGOS_RESIDENTES;
				break;
			case RENDIMENTOS_PAGOS_RESIDENTES_BENEFICIARIOS:
				parent = EViewOption.RENDIMENTOS_PAGOS_RESIDENTES;
				break;
			case SCP:
				parent = EViewOption.SCP;
				break;
			case DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV:
				parent = EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS;
				break;
			case DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV:
				parent = EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO;
				break;
			case PROCESSO_BENEFICIARIOS_RENDIMENTOS_PREV:
				parent = EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS;
				break;
			case PROCESSO_BENEFICIARIOS_TRIBUTACAO_PREV:
				parent = EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO;
				break;
			case DECLARANTE_BENEFICIARIOS_RENDIMENTOS_PREV_INDISPONIVEL:
				parent = EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS;
				break;
			case DECLARANTE_BENEFICIARIOS_TRIBUTACAO_PREV_INDISPONIVEL:
				parent = EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO;
				break;
			case DECLARANTE_BENEFICIARIOS_RENDIMENTOS_ALIM:
				parent = EViewOption.DECLARANTE_BENEFICIARIOS_RENDIMENTOS;
				break;
			case DECLARANTE_BENEFICIARIOS_TRIBUTACAO_ALIM:
				parent = EViewOption.DECLARANTE_BENEFICIARIOS_TRIBUTACAO;
				break;
			case PROCESSO_BENEFICIARIOS_RENDIMENTOS_ALIM:
				parent = EViewOption.PROCESSO_BENEFICIARIOS_RENDIMENTOS;
				break;
			case PROCESSO_BENEFICIARIOS_TRIBUTACAO_ALIM:
				parent = EViewOption.PROCESSO_BENEFICIARIOS_TRIBUTACAO;
				break;
			case COMPROVANTE:
				parent = EViewOption.COMPROVANTE;
				break;
			case COMPROVANTE_RENDIMENTOS:
				parent = EViewOption.COMPROVANTE_RENDIMENTOS;
				break;
			case PLANO_SAUDE:
				parent = EViewOption.PLANO_SAUDE;
				break;
			case PLANO_SAUDE_REEMBOLSO_DEPENDENTE:
				parent = EViewOption.PLANO_SAUDE;
				break;
			case PLANO_SAUDE_REEMBOLSO_TITULAR:
				parent = EViewOption.PLANO_SAUDE;
				break;
			case PLANO_SAUDE_TITULAR:
				parent = EViewOption.PLANO_SAUDE;
				break;
			case PLANO_SAUDE_PESQUISA_REEMBOLSO:
				parent = EViewOption.PLANO_SAUDE;
				break;
				
			// The two PROCESSO PREV_INDISPONIVEL views and
			// DECLARANTE_BENEFICIARIOS_PREVICENCIA_COMPLEMENTAR reach here and get null.
			default:
				break;
		}
		
		return parent;
	}
	
	/**
	 * Names ending in ALIM or PREV get a prefixed title, and this depends on getParent having a
	 * case for each of them, or the call throws NullPointerException. For example,
	 * DECLARANTE_BENEFICIARIOS_TRIBUTACAO_ALIM gives the tributacao label, then " - ", then its
	 * own. The PREV_INDISPONIVEL names end in INDISPONIVEL, so they keep their own label, which
	 * already includes the parent's text.
	 */
	public String getTitulo() {
		
		if (name().endsWith("ALIM") || name().endsWith("PREV")) {
			return getParent().getDescription() + " - " + this.getDescription();
		} else {
			return this.getDescription();
		}
	}
}
