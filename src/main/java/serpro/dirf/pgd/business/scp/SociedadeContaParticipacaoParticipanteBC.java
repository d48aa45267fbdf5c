/*
 * Business rules for SCP participants, layered on the inherited DAO persistence. Saving a
 * participant first looks up an existing Pessoa by type and document number, so the participant
 * points at the stored person rather than a copy. Twelve monthly profit values move between the
 * entity, a ValoresTabela and a JDirfTable grid, and a pipe-separated output line is built from
 * them. Searches are assembled as JPQL from optional document, name and SCP filters. When the
 * fontePagadora field is set, it supplies the foreign id used by the inherited DAO.
 */
package serpro.dirf.pgd.business.scp;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.NoResultException;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

import serpro.dirf.pgd.business.ITabelasBC;
import serpro.dirf.pgd.business.PessoaBC;
import serpro.dirf.pgd.components.IEditorFocusable;
import serpro.dirf.pgd.components.table.JDirfTable;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.ECamposSCPParticipanteValores;
import serpro.dirf.pgd.constant.EMesesDirf;
import serpro.dirf.pgd.constant.ETipoPesquisaNI;
import serpro.dirf.pgd.constant.ETipoPesquisaNome;
import serpro.dirf.pgd.constant.ICamposDirf;
import serpro.dirf.pgd.domain.ITabela;
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.domain.SociedadeContaParticipacao;
import serpro.dirf.pgd.domain.SociedadeContaParticipacaoParticipante;
import serpro.dirf.pgd.domain.ValoresTabela;
import serpro.dirf.pgd.persistence.SociedadeContaParticipacaoParticipanteDAO;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.UtilsNumber;

/**
 * Of the ITabelasBC methods, only the monthly-value ones do real work here; the annual and string
 * variants return fixed values or ignore their input.
 */
public class SociedadeContaParticipacaoParticipanteBC extends SociedadeContaParticipacaoParticipanteDAO implements ITabelasBC {

	private static final long serialVersionUID = 4770458129892003787L;

	//// API INICIO

	private Object fontePagadora;

	/**
	 * Shared PessoaBC taken from getInstance once per object and used only by salvar.
	 */
	private PessoaBC pessoaBC = PessoaBC.getInstance();

	/**
	 * Reuses an already stored person with the same type and document number, then chooses insert
	 * or update from the participant's id.
	 */
	public void salvar(SociedadeContaParticipacaoParticipante scpPart) {
		Pessoa pessoa = pessoaBC.findByNi(scpPart.getPessoa().getTipo(), scpPart.getPessoa().getNumeroDocumento());

		if (pessoa != null) {
			// The name typed for the participant wins over the stored one; the change is made on
			// the found entity, which then replaces the participant's own Pessoa.
			if (!pessoa.getNome().equals(scpPart.getPessoa().getNome())) {
				pessoa.setNome(scpPart.getPessoa().getNome());
			}

			scpPart.setPessoa(pessoa);
		}

		// An id of 0 marks a record not yet saved, as made by criarInstancia, so it is inserted;
		// any other id is updated.
		if (scpPart.getScppId() != 0) {
			update(scpPart);
		} else {
			insert(scpPart);
		}
	}

	@Override
	public Double getValorAnualPorColuna(ICamposDirf coluna, ITabela linhaTabela) {
		// No annual total is kept for a participant, so every column reads 0.0.
		return 0.0;
	}

	@Override
	public ValoresTabela getValoresPorColuna(ICamposDirf coluna, ITabela tabela) {
		// The column is not consulted: the twelve monthly profit values are returned whatever is
		// asked for.
		SociedadeContaParticipacaoParticipante scpParticipante = (SociedadeContaParticipacaoParticipante) tabela;

		ValoresTabela valores = new ValoresTabela();
		// A null row yields a ValoresTabela with all months zeroed instead of failing.
		if (scpParticipante == null) {
			valores.setTodosZero();
			return valores;
		}

		valores.setValorJan(scpParticipante.getVlLucroJan());
		valores.setValorFev(scpParticipante.getVlLucroFev());
		valores.setValorMar(scpParticipante.getVlLucroMar());
		valores.setValorAbr(scpParticipante.getVlLucroAbr());
		valores.setValorMai(scpParticipante.getVlLucroMai());
		valores.setValorJun(scpParticipante.getVlLucroJun());
		valores.setValorJul(scpParticipante.getVlLucroJul());
		valores.setValorAgo(scpParticipante.getVlLucroAgo());
		valores.setValorSet(scpParticipante.getVlLucroSet());
		valores.setValorOut(scpParticipante.getVlLucroOut());
		valores.setValorNov(scpParticipante.getVlLucroNov());
		valores.setValorDez(scpParticipante.getVlLucroDez());

		return valores;
	}

	@Override
	public void setValorAnualPorColuna(ICamposDirf coluna, Double valor, ITabela linhaTabela) {
		// Não faz nada
	}

	@Override
	public void setValoresPorColuna(ICamposDirf coluna, ValoresTabela valores, ITabela tabela) {
		SociedadeContaParticipacaoParticipante scpParticipante = (SociedadeContaParticipacaoParticipante) tabela;
		// The column's enum must be an ECamposSCPParticipanteValores, or the cast throws
		// ClassCastException.
		ECamposSCPParticipanteValores campo = (ECamposSCPParticipanteValores) coluna.getEnum();

		// Only the profit field is written; any other field leaves the participant unchanged.
		switch (campo) {
		case SCP_LUCROS_DIVIDENDOS:
			scpParticipante.setVlLucroJan(valores.getValorJan());
			scpParticipante.setVlLucroFev(valores.getValorFev());
			scpParticipante.setVlLucroMar(valores.getValorMar());
			scpParticipante.setVlLucroAbr(valores.getValorAbr());
			scpParticipante.setVlLucroMai(valores.getValorMai());
			scpParticipante.setVlLucroJun(valores.getValorJun());
			scpParticipante.setVlLucroJul(valores.getValorJul());
			scpParticipante.setVlLucroAgo(valores.getValorAgo());
			scpParticipante.setVlLucroSet(valores.getValorSet());
			scpParticipante.setVlLucroOut(valores.getValorOut());
			scpParticipante.setVlLucroNov(valores.getValorNov());
			scpParticipante.setVlLucroDez(valores.getValorDez());
			break;
		default:
			break;
		}

	}

	/**
	 * While a cell is being edited, the typed text is still in the editor and not in the model, so
	 * the selected cell is read from the editor. Every other cell is read from the model.
	 */
	private Double getValor(JDirfTable tabetaValores, int indiceLinha, int indiceColuna) {
		String value = null;
		int row = tabetaValores.getSelectedRow();
		int column = tabetaValores.getSelectedColumn();

		// getCellEditor gives null when no cell is being edited, so the cast is harmless and the
		// model branch is taken.
		IEditorFocusable editorFocusable = ((IEditorFocusable) tabetaValores.getCellEditor());
		if ((row == indiceLinha) && (column == indiceColuna) && (editorFocusable != null)) {
			value = editorFocusable.getEditor().getText();
		} else {
			value = (String) tabetaValores.getModel().getValueAt(indiceLinha, indiceColuna);
		}

		// A null cell reads as 0; any other text is parsed by UtilsNumber.getDouble.
		return value == null ? 0 : UtilsNumber.getDouble(value);
	}

	/**
	 * Each month's row index is its order minus one, so a month of order 1 reads row 0 and one of
	 * order 12 reads row 11; column 1 holds the values.
	 */
	public void setValores(JDirfTable tabetaValores, SociedadeContaParticipacaoParticipante scpParticipante) {
		scpParticipante.setVlLucroJan(getValor(tabetaValores, (EMesesDirf.JAN.getOrdem() - 1), 1).doubleValue());
		scpParticipante.setVlLucroFev(getValor(tabetaValores, (EMesesDirf.FEV.getOrdem() - 1), 1).doubleValue());
		scpParticipante.setVlLucroMar(getValor(tabetaValores, (EMesesDirf.MAR.getOrdem() - 1), 1).doubleValue());
		scpParticipante.setVlLucroAbr(getValor(tabetaValores, (EMesesDirf.ABR.getOrdem() - 1), 1).doubleValue());
		scpParticipante.setVlLucroMai(getValor(tabetaValores, (EMesesDirf.MAI.getOrdem() - 1), 1).doubleValue());
		scpParticipante.setVlLucroJun(getValor(tabetaValores, (EMesesDirf.JUN.getOrdem() - 1), 1).doubleValue());
		scpParticipante.setVlLucroJul(getValor(tabetaValores, (EMesesDirf.JUL.getOrdem() - 1), 1).doubleValue());
		scpParticipante.setVlLucroAgo(getValor(tabetaValores, (EMesesDirf.AGO.getOrdem() - 1), 1).doubleValue());
		scpParticipante.setVlLucroSet(getValor(tabetaValores, (EMesesDirf.SET.getOrdem() - 1), 1).doubleValue());
		scpParticipante.setVlLucroOut(getValor(tabetaValores, (EMesesDirf.OUT.getOrdem() - 1), 1).doubleValue());
		scpParticipante.setVlLucroNov(getValor(tabetaValores, (EMesesDirf.NOV.getOrdem() - 1), 1).doubleValue());
		scpParticipante.setVlLucroDez(getValor(tabetaValores, (EMesesDirf.DEZ.getOrdem() - 1), 1).doubleValue());
	}

	@Override
	public String getStringPorColuna(ICamposDirf coluna, ITabela linhaTabela) {

		// No text columns exist for a participant, so null is returned for every column.
		return null;
	}

	@Override
	public void setStringPorColuna(ICamposDirf coluna, String valor, ITabela linhaTabela) {
		// Não faz nada
	}

	/**
	 * Função auxiliar para construção da lista de String que formatam um item de um
	 * Bloco da DIRF.
	 *
	 * @param linhas
	 * @param IdLinha
	 * @param coluna
	 * @param scpParticipante
	 */
	public void adicionaLinhaValores(List<String> linhas, String IdLinha, ICamposDirf coluna,
			SociedadeContaParticipacaoParticipante scpParticipante) {

		// The column is passed on but getValoresPorColuna ignores it, so the monthly profits are
		// always used.
		ValoresTabela valoresTabela = getValoresPorColuna(coluna, scpParticipante);
		double soma = valoresTabela.getSomaValores();

		// Only a positive total produces a line; a row of all zeros, or one whose values sum to
		// zero or less, adds nothing to the list.
		if (soma > 0) {
			linhas.add(String.format("%s|%s", IdLinha, valoresTabela.getValorConcatenado()));
		}
	}

	public SociedadeContaParticipacaoParticipante criarInstancia() {
		// Both ids are 0 and the person's strings are empty, so salvar treats the new object as
		// unsaved and inserts it.
		return new SociedadeContaParticipacaoParticipante(0, new Pessoa(0, "", "", ""));
	}
	//// API FIM

	/**
	 * Define um valor para fontePagadora.
	 * 
	 * @param fontePagadora O fontePagadora para definir
	 */
	public void setFontePagadora(Object fontePagadora) {
		this.fontePagadora = fontePagadora;
	}

	/**
	 * Retorna o valor de um fontePagadora.
	 * 
	 * @return O fontePagadora
	 */
	public Object getFontePagadora() {
		return fontePagadora;
	}

	@Override
	public int getIdValueForeign() {
		// With a fontePagadora set, its SCP id restricts the inherited queries; otherwise the
		// DAO's own foreign id is used.
		if (fontePagadora != null) {
			return ((SociedadeContaParticipacao) fontePagadora).getScpId();
		} else {
			return super.getIdValueForeign();
		}
	}

	@Override
	public String getForeignKey() {
		// Path of the foreign id inside the participant entity, used together with
		// getIdValueForeign.
		return "scp.scpId";
	}

	public List<SociedadeContaParticipacaoParticipante> pesquisarSCPP(String numeroDocumento,
			ETipoPesquisaNI tipoPesquisaNI, String nome, ETipoPesquisaNome tipoPesquisaNome, int scpId,
			boolean limitarRegistros) {

		// The "1=1" lets every optional filter below start with "and" whether or not an earlier
		// one was added.
		StringBuilder select = new StringBuilder(
				"select scpp from SociedadeContaParticipacaoParticipante scpp where 1=1 ");

		// Both numeroDocumento and nome must be non-null, since they are trimmed without a check;
		// the document's mask is removed before use.
		numeroDocumento = UtilitariosString.retiraMascara(numeroDocumento.trim());
		nome = nome.trim();

		if (!numeroDocumento.isEmpty()) {
			// Only COMPLETO uses equality; every other type uses LIKE, and the parameter is bound
			// further down.
			if (tipoPesquisaNI == ETipoPesquisaNI.COMPLETO) {
				select.append(" and scpp.pessoa.numeroDocumento = :numeroDocumento ");
			} else {
				select.append(" and scpp.pessoa.numeroDocumento LIKE :numeroDocumento ");
			}
		}

		// These restrict by person type, 1 or 2, even when no document number was typed.
		if (tipoPesquisaNI == ETipoPesquisaNI.SOMENTE_PF) {
			select.append(" and scpp.pessoa.tipo = 1 ");
		} else if (tipoPesquisaNI == ETipoPesquisaNI.SOMENTE_PJ) {
			select.append(" and scpp.pessoa.tipo = 2 ");
		}

		if (!nome.isEmpty()) {
			// The name clause comes from condicaoNome, which must use the parameter name "nome"
			// bound below.
			select.append(" and ").append(ETipoPesquisaNome.condicaoNome("upper(scpp.pessoa.nome) LIKE upper(:nome) ", "nome", tipoPesquisaNome, nome));
		}

		if (scpId != 0) {
			select.append(" and scpp.scp.scpId = :scpId ");
		}

		TypedQuery<SociedadeContaParticipacaoParticipante> query = this.getEntityManager()
				.createQuery(select.toString(), SociedadeContaParticipacaoParticipante.class);

		// Caps the list at Constantes.LIMITE_REGISTROS rows when asked.
		if (limitarRegistros) {
			query.setMaxResults(Constantes.LIMITE_REGISTROS);
		}

		// Each parameter is bound only under the same condition that added its clause, since
		// binding a name absent from the query fails.
		if (!numeroDocumento.isEmpty()) {
			// The prefix types add a trailing "%", so "123" becomes "123%"; the PF and PJ types
			// bind the bare number to the LIKE, matching it whole.
			switch (tipoPesquisaNI) {
			case COMPLETO:
				query.setParameter("numeroDocumento", numeroDocumento);
				break;
			case PARTE_INICIAL_CPF:
				query.setParameter("numeroDocumento", numeroDocumento + "%");
				break;
			case PARTE_INICIAL_CNPJ:
				query.setParameter("numeroDocumento", numeroDocumento + "%");
				break;
			case SOMENTE_PF:
				query.setParameter("numeroDocumento", numeroDocumento);
				break;
			case SOMENTE_PJ:
				query.setParameter("numeroDocumento", numeroDocumento);
				break;
			default:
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
				// Only the first word is used as a prefix: "ALFA BETA" binds "ALFA%".
				String primeiraPalavra = nome.split(" ")[0];
				query.setParameter("nome", primeiraPalavra + "%");
				break;
			case AMBOS_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
			case CPF_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
			case CNPJ_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
				// The all-words case binds its own parameters, matching the clause that
				// condicaoNome built for it.
				ETipoPesquisaNome.parametrosTodasPalavras(query, "nome", nome);
				break;
			default:
				break;
			}
		}

		if (scpId != 0) {
			query.setParameter("scpId", scpId);
		}

		try {
			return query.getResultList();
		} catch (NoResultException e) {
			return null;
		}
	}

	public boolean existeOutroRegistroMesmoNI(SociedadeContaParticipacaoParticipante scpp) {
		// Compares against the list given by participantesScpp, walking it entry by entry.
		List<SociedadeContaParticipacaoParticipante> listaExistente = this.participantesScpp(scpp);
		if (listaExistente.isEmpty()) {
			return false;
		} else {
			for (SociedadeContaParticipacaoParticipante scppart : listaExistente) {
				// The same document number counts only on a different id, so a record being edited
				// does not match itself; an unsaved record with id 0 matches any stored one with
				// that number.
				if (scppart.getPessoa().getNumeroDocumento().equals(scpp.getPessoa().getNumeroDocumento())
						&& (scpp.getScppId() != scppart.getScppId())) {
					return true;
				}
			}
		}

		return false;

	}

	public List<String> obterListaNI() {
		// Every participant's document number, sorted ascending, with repeats kept since there is
		// no DISTINCT.
		String sqlQuery = " SELECT b.pessoa.numeroDocumento from SociedadeContaParticipacaoParticipante b ORDER BY b.pessoa.numeroDocumento";
		Query query = this.getEntityManager().createQuery(sqlQuery);
		try {
			return (query.getResultList());
		} catch (Exception e) {
			// Any failure in the query yields an empty list, not an exception.
			return new ArrayList<>();
		}
	}
}
