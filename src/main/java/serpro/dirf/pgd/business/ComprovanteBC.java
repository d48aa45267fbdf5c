/*
 * Loads, searches, saves and recomputes Comprovante records, each holding a person's supplementary
 * information text and two exempt pension amounts. One lookup merges six beneficiary searches into
 * in-memory Comprovantes keyed by person id. Another builds a JPQL query whose optional clauses
 * must agree with the parameters bound afterwards. Import and export use pipe-separated INF lines,
 * and saveToStrings writes the same field order (type, document, text) that loadFromString reads.
 * The batch update walks a list of person ids and rewrites each Comprovante's two pension fields
 * from that person's BdeIsento rows.
 */
package serpro.dirf.pgd.business;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.TypedQuery;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import serpro.dirf.pgd.business.scp.SociedadeContaParticipacaoParticipanteBC;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.ERegImportacao;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.constant.ETipoPesquisaNI;
import serpro.dirf.pgd.constant.ETipoPesquisaNome;
import serpro.dirf.pgd.domain.BdeIsento;
import serpro.dirf.pgd.domain.BeneficiarioDeclarante;
import serpro.dirf.pgd.domain.BeneficiarioFundoClube;
import serpro.dirf.pgd.domain.BeneficiarioProcesso;
import serpro.dirf.pgd.domain.Comprovante;
import serpro.dirf.pgd.domain.IBeneficiario;
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.domain.RendimentosRecebidosAcumuladamenteDeclarante;
import serpro.dirf.pgd.domain.RendimentosRecebidosAcumuladamenteProcesso;
import serpro.dirf.pgd.domain.SociedadeContaParticipacaoParticipante;
import serpro.dirf.pgd.persistence.ComprovanteDAO;
import serpro.dirf.pgd.util.Cronometer;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsFile;

/**
 * Classe responsavel unicamente pela regra de negocio e acesso a dados da entidade 
 * Comprovante.
 * Utilizar esta classe para inserir, alterar, atualizar ou excluir dados da entidade.
 */
public class ComprovanteBC extends ComprovanteDAO {

	private static final long serialVersionUID = -2388369646267559533L;
	/**
	 * Created on the first INF record that loadFromString handles, then reused for every later
	 * record, so a single instance serves a whole import.
	 */
	private PessoaBC pessoaComprovanteBC;

	/**
	 * Construtor padrao da classe.
	 * <p>
	 * Obtem uma instancia do EntityManager.
	 */
	public ComprovanteBC() {
		createEntityManager();

	}

	/**
	 * Construtor da classe que recebe uma instancia do EntityManager como
	 * parametro.
	 * <p>
	 * No lugar de obter uma instancia do EntityManager atraves da classe
	 * EntityManagerFactory, obtem uma instancia recebida por parametro.
	 * 
	 * @param em
	 *            EntityManager
	 */
	public ComprovanteBC(EntityManager em) {
		setEntityManager(em);
	}

	/**
	 * Atualiza um Comprovante recebido por parametro, caso este exista no banco
	 * de dados.
	 * 
	 * @param Comprovante
	 * @return Comprovante
	 */
	public Comprovante salvar(Comprovante comprovante) {
		// Only informacoesComplementares is copied onto the stored record, and every other field
		// of the argument is ignored. The lookup is by pesId, so if no record exists for that
		// person, nothing is written and null is returned, the same as for a null argument.
		if (comprovante != null) {
			Comprovante comprovanteBanco = findByPessoa(comprovante.getPesId());
			if (comprovanteBanco != null) {
				comprovanteBanco.setInformacoesComplementares(comprovante.getInformacoesComplementares());
				update(comprovanteBanco);
			}
			return comprovanteBanco;
		}
		return null;
	}

	/**
	 * Retorna um Comprovante de acordo com a Pessoa referente a este
	 * Comprovante
	 * 
	 * @param Pessoa
	 * @return Comprovante
	 */
	@Override
	public Comprovante findByPessoa(Pessoa pessoa) {
		return super.findByPessoa(pessoa);
	}

	/**
	 * Retorna um Comprovante referente a Pessoa especifica a partir de um
	 * identificador.
	 * 
	 * @param int pesId
	 * @return Comprovante
	 */
	@Override
	public Comprovante findByPessoa(int pesId) {
		return super.findByPessoa(pesId);
	}

	/**
	 * Contabiliza a quantidade de Comprovantes salvos no banco de dados
	 * 
	 * @return void
	 */
	public void calcularTotal() {
		// The count is kept through setTotal rather than returned, so callers read it from the
		// inherited total afterwards.
		setTotal(super.countComprovante());
	}

	/**
	 * Filtra Comprovante a partir de uma lista de Beneficiarios gerada com base
	 * no filtro de pesquisa informado.
	 * 
	 * @param String
	 *            numeroDocumento
	 * @param ETipoPesquisaNI.PF
	 *            tipoPesquisaNI
	 * @param String
	 *            nome
	 * @param ETipoPesquisaNome.AMBOS_IGUAL
	 *            tipoPesquisaNome
	 * @param boolean
	 *            limitarRegistros
	 * @return List
	 */
	public List<Comprovante> listarComprovantePorBeneficiario(String numeroDocumento, ETipoPesquisaNI tipoPesquisaNI, String nome, ETipoPesquisaNome tipoPesquisaNome, boolean limitarRegistros) {
		// Results are keyed by pesId, so a person found by several of the six searches yields one
		// entry. The last search to contain that person wins: someone who is both a declarant
		// beneficiary and an SCP participant keeps the SCP-built Comprovante. Every entry is a
		// new, unsaved Comprovante with empty information text.
		List<Comprovante> comprovantes = new ArrayList<Comprovante>();
		Map<Integer, Comprovante> mapaComprovantes = new HashMap<>();
		List<? extends IBeneficiario> listaBP = null;
		List<RendimentosRecebidosAcumuladamenteDeclarante> listaRRADec = null;
		List<RendimentosRecebidosAcumuladamenteProcesso> listaRRAProc = null;
		List<SociedadeContaParticipacaoParticipante> listaParticipanteSCP = null;
		BeneficiarioDeclaranteBC beneficiarioDeclaranteBC = new BeneficiarioDeclaranteBC();
		BeneficiarioFundoClubeBC beneficiarioFundoClubeBC = new BeneficiarioFundoClubeBC();
		BeneficiarioProcessoBC beneficiarioProcessoBC = new BeneficiarioProcessoBC();
		RendimentosRecebidosAcumuladamenteDeclaranteBC rraDeclaranteBC = new RendimentosRecebidosAcumuladamenteDeclaranteBC();
		RendimentosRecebidosAcumuladamenteProcessoBC rraProcessoBC = new RendimentosRecebidosAcumuladamenteProcessoBC();
		SociedadeContaParticipacaoParticipanteBC scpParticipanteBC = new SociedadeContaParticipacaoParticipanteBC();

		// limitarRegistros is passed to each search separately rather than to the merged result.
		List<? extends IBeneficiario> listaBD = beneficiarioDeclaranteBC.pesquisarBeneficiarios("", numeroDocumento,
				tipoPesquisaNI, nome, tipoPesquisaNome, 0, limitarRegistros);
		if (listaBD != null) {
			for (IBeneficiario beneficiario : listaBD) {
				// The cast assumes this search returns only BeneficiarioDeclarante. Any other
				// element type throws ClassCastException, and the same holds for the two casts
				// below.
				BeneficiarioDeclarante beneficiarioDeclarante = (BeneficiarioDeclarante) beneficiario;
				Comprovante comprovante = new Comprovante(beneficiarioDeclarante.getPessoa().getPesId(), "", null);
				comprovante.setPessoa(beneficiarioDeclarante.getPessoa());
				mapaComprovantes.put(beneficiarioDeclarante.getPessoa().getPesId(), comprovante);
			}
		}

		List<? extends IBeneficiario> listaBFC = beneficiarioFundoClubeBC.pesquisarBeneficiarios("", numeroDocumento,
				tipoPesquisaNI, nome, tipoPesquisaNome, 0, limitarRegistros);
		if (listaBFC != null) {
			for (IBeneficiario beneficiario : listaBFC) {
				BeneficiarioFundoClube beneficiarioFundoClube = (BeneficiarioFundoClube) beneficiario;
				Comprovante comprovante = new Comprovante(beneficiarioFundoClube.getPessoa().getPesId(), "", null);
				comprovante.setPessoa(beneficiarioFundoClube.getPessoa());
				mapaComprovantes.put(beneficiarioFundoClube.getPessoa().getPesId(), comprovante);
			}
		}

		listaBP = beneficiarioProcessoBC.pesquisarBeneficiarios("", numeroDocumento, tipoPesquisaNI, nome,
				tipoPesquisaNome, 0, limitarRegistros);
		if (listaBP != null) {
			for (IBeneficiario beneficiario : listaBP) {
				BeneficiarioProcesso beneficiarioProcesso = (BeneficiarioProcesso) beneficiario;
				Comprovante comprovante = new Comprovante(beneficiarioProcesso.getPessoa().getPesId(), "", null);
				comprovante.setPessoa(beneficiarioProcesso.getPessoa());
				mapaComprovantes.put(beneficiarioProcesso.getPessoa().getPesId(), comprovante);
			}
		}

		listaRRADec = rraDeclaranteBC.pesquisarRRA(numeroDocumento, tipoPesquisaNI, nome, tipoPesquisaNome, "", null,
				"", null, "", null, "", limitarRegistros);
		if (listaRRADec != null) {
			for (RendimentosRecebidosAcumuladamenteDeclarante beneficiarioRRA : listaRRADec) {
				Comprovante comprovante = new Comprovante(beneficiarioRRA.getPessoa().getPesId(), "", null);
				comprovante.setPessoa(beneficiarioRRA.getPessoa());
				mapaComprovantes.put(beneficiarioRRA.getPessoa().getPesId(), comprovante);
			}
		}

		listaRRAProc = rraProcessoBC.pesquisarRRA(numeroDocumento, tipoPesquisaNI, nome, tipoPesquisaNome, "", null, "",
				null, "", null, "", limitarRegistros);
		if (listaRRAProc != null) {
			for (RendimentosRecebidosAcumuladamenteProcesso beneficiarioRRAProcesso : listaRRAProc) {
				Comprovante comprovante = new Comprovante(beneficiarioRRAProcesso.getPessoa().getPesId(), "", null);
				comprovante.setPessoa(beneficiarioRRAProcesso.getPessoa());
				mapaComprovantes.put(beneficiarioRRAProcesso.getPessoa().getPesId(), comprovante);
			}
		}

		listaParticipanteSCP = scpParticipanteBC.pesquisarSCPP(numeroDocumento, tipoPesquisaNI, nome, tipoPesquisaNome,
				0, limitarRegistros);
		if (listaParticipanteSCP != null) {
			for (SociedadeContaParticipacaoParticipante beneficiarioSCP : listaParticipanteSCP) {
				Comprovante comprovante = new Comprovante(beneficiarioSCP.getPessoa().getPesId(), "", null);
				comprovante.setPessoa(beneficiarioSCP.getPessoa());
				mapaComprovantes.put(beneficiarioSCP.getPessoa().getPesId(), comprovante);
			}
		}

		// The result follows HashMap iteration order, not search order. When no search matches,
		// the empty list created at the start is returned, never null.
		if (!mapaComprovantes.isEmpty())
			comprovantes = new ArrayList<Comprovante>(mapaComprovantes.values());

		return comprovantes;
	}

	/**
	 * Retorna uma lista de Comprovante de acordo com as opcoes de filtro
	 * informadas.
	 * 
	 * @param String
	 *            numeroDocumento
	 * @param ETipoPesquisaNI.PF
	 *            tipoPesquisaNI
	 * @param String
	 *            nome
	 * @param ETipoPesquisaNome.AMBOS_IGUAL
	 *            tipoPesquisaNome
	 * @param boolean
	 *            limitarRegistros
	 * @return List
	 */
	public List<Comprovante> pesquisarComprovante(String numeroDocumento, ETipoPesquisaNI tipoPesquisaNI, String nome,
			ETipoPesquisaNome tipoPesquisaNome, boolean limitarRegistros) {

		// "where 1=1" lets each optional filter below be appended uniformly, starting with " and
		// ".
		StringBuilder select = new StringBuilder("select comp from Comprovante comp where 1=1 ");

		// Both arguments are dereferenced here, so a null for either throws NullPointerException.
		// A value that is empty after trimming turns its filter off.
		numeroDocumento = UtilitariosString.retiraMascara(numeroDocumento.trim());
		nome = nome.trim();

		if (!numeroDocumento.isEmpty()) {
			// COMPLETO compares with equality and every other type uses LIKE. Only the
			// PARTE_INICIAL types get a trailing "%" when bound below, so SOMENTE_PF and
			// SOMENTE_PJ bind the bare number.
			if (tipoPesquisaNI == ETipoPesquisaNI.COMPLETO) {
				select.append(" and comp.pessoa.numeroDocumento = :numeroDocumento ");
			} else {
				select.append(" and comp.pessoa.numeroDocumento LIKE :numeroDocumento ");
			}
		}

		// The person-type clause is added even when no number was given: type 1 for the CPF/PF
		// searches and type 2 for the CNPJ/PJ searches. COMPLETO adds no type constraint.
		if (tipoPesquisaNI == ETipoPesquisaNI.PARTE_INICIAL_CPF || tipoPesquisaNI == ETipoPesquisaNI.SOMENTE_PF) {
			select.append(" and comp.pessoa.tipo = 1 ");
		} else if (tipoPesquisaNI == ETipoPesquisaNI.PARTE_INICIAL_CNPJ || tipoPesquisaNI == ETipoPesquisaNI.SOMENTE_PJ) {
			select.append(" and comp.pessoa.tipo = 2 ");
		}

		if (!nome.isEmpty()) {
			// The clause and the binding switch below must both use the parameter name "nome", or
			// the query fails when parameters are bound.
			select.append(" and ").append(ETipoPesquisaNome.condicaoNome("upper(comp.pessoa.nome) LIKE upper(:nome) ", "nome", tipoPesquisaNome, nome));
		}

		TypedQuery<Comprovante> query = getEntityManager().createQuery(select.toString(), Comprovante.class);

		if (limitarRegistros) {
			query.setMaxResults(Constantes.LIMITE_REGISTROS);
		}

		// Each binding must match the clause chosen above. For example, PARTE_INICIAL_CPF with
		// "123" binds "123%", which matches any document starting with 123.
		if (!numeroDocumento.isEmpty()) {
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
				// For example, "MARIA DA SILVA" binds "MARIA%".
				String primeiraPalavra = nome.split(" ")[0];
				query.setParameter("nome", primeiraPalavra + "%");
				break;
			case AMBOS_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
			case CPF_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
			case CNPJ_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
				// Each word is matched on its own, anywhere in the name, e.g. "%DA%" and "%SILVA%".
				ETipoPesquisaNome.parametrosTodasPalavras(query, "nome", nome);
				break;
			default:
				break;
			}
		}

		try {
			return query.getResultList();
		} catch (NoResultException e) {
			return null;
		}

	}

	/**
	 * Retorna uma lista de Comprovante a partir de um identificador de Pessoa de um
	 * Comprovante.
	 * 
	 * @param int
	 *            pesId
	 * @param boolean
	 *            limitarRegistros
	 * @return List
	 */
	public List<Comprovante> pesquisarComprovante(int pesId, boolean limitarRegistros) {
		StringBuilder select = new StringBuilder("select comp from Comprovante comp where 1=1 ");
		// A pesId of 0 adds no filter, so every Comprovante is returned, capped only when
		// limitarRegistros is set.
		if (pesId != 0) {
			select.append(" and comp.pessoa.pesId = :id ");
		}
		TypedQuery<Comprovante> query = getEntityManager().createQuery(select.toString(), Comprovante.class);
		if (limitarRegistros) {
			query.setMaxResults(Constantes.LIMITE_REGISTROS);
		}
		if (pesId != 0) {
			query.setParameter("id", pesId);
		}
		try {
			return query.getResultList();
		} catch (NoResultException e) {
			return null;
		}
	}

	/**
	 * Verifica o tipo de registro de um arquivo informado a partir de uma lista
	 * de Strings. Caso o tipo seja INF, preenche o Comprovante recebido
	 * por parametro.
	 * 
	 * @param List<String>
	 *            linhaTxt
	 * @param Comprovante
	 *            comprovante
	 * @return boolean
	 */
	public boolean loadFromString(List<String> linhaTxt, Comprovante comprovante) {
		boolean importou = false;

		// Field 0 is the record type, field 1 the document number and field 2 the information
		// text. valueOf throws IllegalArgumentException for a name not in ERegImportacao, and
		// upper-casing lets "inf" match INF.
		ERegImportacao tipoRegistro = ERegImportacao.valueOf(linhaTxt.get(0).toUpperCase());

		if (tipoRegistro.equals(ERegImportacao.INF)) {
			String info = linhaTxt.get(2);

			if (pessoaComprovanteBC == null) {
				pessoaComprovanteBC = PessoaBC.getInstanceSemCommit();
			}
			// The person is always looked up as type PF, matching export, which writes only PF
			// persons.
			Pessoa pessoaComprovante = pessoaComprovanteBC.findByNi(ETipoNi.PF.getTipoNi(), linhaTxt.get(1));
			if (pessoaComprovante != null) {
				comprovante.setPessoa(pessoaComprovante);
				comprovante.setPesId(pessoaComprovante.getPesId());
			} else {
				// When no stored person matches, an unsaved Pessoa carrying the document number is
				// attached, and the Comprovante's pesId is left unchanged.
				Pessoa pessoa = new Pessoa(0, "1", linhaTxt.get(1), "");
				comprovante.setPessoa(pessoa);
			}

			comprovante.setInformacoesComplementares(info);
			importou = true;
		}
		return importou;
	}

	/**
	 * Salva as Informacoes Complementares do beneficiario em um arquivo de texto
	 * 
	 * @param arquivo
	 * @return boolean
	 */
	public boolean saveToStrings(String arquivo) {
		// Lines are buffered and appended to the file in batches. A line is produced only for a PF
		// person with non-empty text. The method returns true in every case.
		List<String> linhas = new ArrayList<String>();
		Cronometer cron = new Cronometer();
		cron.start();
		List<Number> listaIds = getListaIdComprovantes();

		// Pagination is set up from the page size and the number of ids before the hasPages loop
		// reads it.
		initPagination(Constantes.TAMANHO_PAGINA_SELECT_IN, listaIds.size());

		while (hasPages()) {
			List<Comprovante> lista = getComprovantesSemFiltrarPorNI(listaIds);
			for (Comprovante comprovante : lista) {
				// The text is trimmed and runs of whitespace become one space, so "  A \n B "
				// becomes "A B" before removerPipeEQuebras runs. The pipe is the field separator
				// of the output line. A null text throws NullPointerException.
				String infComplTexto = Utils.removerPipeEQuebras(
						comprovante.getInformacoesComplementares().trim().replaceAll("\\s+", " "));
				
				if (comprovante.getPessoa().getTipo().equals(ETipoNi.PF.getTipoNi()) && !infComplTexto.isEmpty()) {
					linhas.add(String.format("%s|%s|%s|", "INF", comprovante.getPessoa().getNumeroDocumento(), infComplTexto));
				}
				
				// The buffer is flushed once it grows past the threshold, so it holds at most
				// threshold + 1 lines.
				if (linhas.size() > Constantes.NUMERO_LINHAS_GRAVAR_ARQUIVO) {
					UtilsFile.appendToFile(arquivo, linhas);
					linhas.clear();
				}
			}

			// Clearing after each page detaches the Comprovantes loaded so far, so the persistence
			// context does not grow across pages.
			getEntityManager().clear();
		}

		// This final flush writes whatever is left after the last page, which may be an empty
		// list.
		UtilsFile.appendToFile(arquivo, linhas);
		linhas.clear();

		return true;
	}

	private static Logger LOG = LogManager.getLogger(ComprovanteBC.class);

	public void atualizarTodosComprovantes() {
		int qtdComprovantes;
		// Only persons returned by this id query are processed. Each is updated on its own through
		// update, so one person's failure does not undo earlier updates.
		List<Number> listaComprovante = getListaIdComprovantesComParcelaIsentaAposentadoria();

		if (listaComprovante != null && !listaComprovante.isEmpty()) {
			qtdComprovantes = 0;
			LOG.info("ATUALIZANDO COMPROVANTES.");

			for (Number comprovante : listaComprovante) {
				int idPessoa = comprovante.intValue();
				atualizarUmComprovante(idPessoa);
				qtdComprovantes++;
			}
			LOG.info(qtdComprovantes + " COMPROVANTES ATUALIZADOS COM SUCESSO.");
		}
	}

	public void atualizarUmComprovante(int idPessoa) {
		LOG.info("ATUALIZANDO COMPROVANTE ID " + idPessoa);

		atualizarComprovanteBdeIsentos(idPessoa);

		LOG.info("COMPROVANTE ID " + idPessoa + " ATUALIZADO COM SUCESSO.");
	}

	private void atualizarComprovanteBdeIsentos(int idPessoa) {
		// The list is fetched before the Comprovante is loaded. When no Comprovante exists for the
		// id, nothing is changed.
		List<BdeIsento> listaBdeIsento = BdeIsentoBC.getInstance().getListaBdeIsentoComParcelaIsentaAposentadoria13(idPessoa);
		Double vlIseParcIsentAposentadoriaAntigo = 0.0;
		Double vlIseParcIsentAposentadoriaNovo = 0.0;
		Double vlRip6513 = 0.0;

		Comprovante comprovante = load(idPessoa);
		if (comprovante != null) {
			vlIseParcIsentAposentadoriaAntigo = comprovante.getVlIseParcIsentAposentadoria();

			// soma os valores de vlRip6513 dos BdeIsento da pessoa
			for (BdeIsento bdeIsento : listaBdeIsento) {
				vlRip6513 = vlRip6513 + bdeIsento.getVlRip6513();
			}

			// Example: a stored value of 1000.00 and BdeIsento amounts of 200.10 and 300.20 (sum
			// 500.30) give 499.70 here.
			vlIseParcIsentAposentadoriaNovo = vlIseParcIsentAposentadoriaAntigo - vlRip6513;

			// Rounding to two decimals with HALF_UP removes double-arithmetic residue from the
			// subtraction. The 13th-salary field below receives the unrounded sum.
			BigDecimal bd = BigDecimal.valueOf(vlIseParcIsentAposentadoriaNovo).setScale(2, RoundingMode.HALF_UP);
			Double vlIseParcIsentAposentadoriaNovoDouble = bd.doubleValue();

			// vlIseParcIsentAposentadoria = vlIseParcIsentAposentadoria - soma(vlRip6513)
			comprovante.setVlIseParcIsentAposentadoria(vlIseParcIsentAposentadoriaNovoDouble);

			// vlIseParcIsentAposentadoria13 = vlRip6513
			comprovante.setVlIseParcIsentAposentadoria13(vlRip6513);

			// update writes both changed fields of the loaded Comprovante.
			update(comprovante);
		}

	}
}
