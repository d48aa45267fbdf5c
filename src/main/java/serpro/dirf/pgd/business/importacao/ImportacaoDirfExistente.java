package serpro.dirf.pgd.business.importacao;

import java.util.List;

import serpro.dirf.pgd.business.BdeIsentoBC;
import serpro.dirf.pgd.business.BdeJudicialBC;
import serpro.dirf.pgd.business.BdeRendimentoBC;
import serpro.dirf.pgd.business.BeneficiarioDeclaranteBC;
import serpro.dirf.pgd.business.BeneficiarioFundoClubeBC;
import serpro.dirf.pgd.business.BeneficiarioProcessoBC;
import serpro.dirf.pgd.business.BfcIsentoBC;
import serpro.dirf.pgd.business.BfcJudicialBC;
import serpro.dirf.pgd.business.BfcRendimentoBC;
import serpro.dirf.pgd.business.BprIsentoBC;
import serpro.dirf.pgd.business.BprJudicialBC;
import serpro.dirf.pgd.business.BprRendimentoBC;
import serpro.dirf.pgd.business.ComprovanteBC;
import serpro.dirf.pgd.business.FundoClubeBC;
import serpro.dirf.pgd.business.ITabelasBC;
import serpro.dirf.pgd.business.PessoaBC;
import serpro.dirf.pgd.business.ProcessoBC;
import serpro.dirf.pgd.business.imunesisentos.RendimentosImunesIsentosBC;
import serpro.dirf.pgd.business.scp.SociedadeContaParticipacaoBC;
import serpro.dirf.pgd.business.scp.SociedadeContaParticipacaoParticipanteBC;
import serpro.dirf.pgd.constant.ECamposCompensacao;
import serpro.dirf.pgd.constant.ECamposIsencao;
import serpro.dirf.pgd.constant.ECamposPrevidenciaComplementarNaoIdentificadoValores;
import serpro.dirf.pgd.constant.ECamposRIIValores;
import serpro.dirf.pgd.constant.ECamposRendimentos;
import serpro.dirf.pgd.constant.ECamposSCPParticipanteValores;
import serpro.dirf.pgd.constant.ECamposTributacao;
import serpro.dirf.pgd.constant.EPensaoAlimenticia;
import serpro.dirf.pgd.constant.EPrevidenciaComplementar;
import serpro.dirf.pgd.constant.ETipoPesquisaNI;
import serpro.dirf.pgd.constant.ICamposDirf;
import serpro.dirf.pgd.domain.BdeIsento;
import serpro.dirf.pgd.domain.BdeJudicial;
import serpro.dirf.pgd.domain.BdeRendimento;
import serpro.dirf.pgd.domain.BeneficiarioDeclarante;
import serpro.dirf.pgd.domain.BeneficiarioFundoClube;
import serpro.dirf.pgd.domain.BeneficiarioProcesso;
import serpro.dirf.pgd.domain.BfcIsento;
import serpro.dirf.pgd.domain.BfcJudicial;
import serpro.dirf.pgd.domain.BfcRendimento;
import serpro.dirf.pgd.domain.BprIsento;
import serpro.dirf.pgd.domain.BprJudicial;
import serpro.dirf.pgd.domain.BprRendimento;
import serpro.dirf.pgd.domain.CodigoReceita;
import serpro.dirf.pgd.domain.Comprovante;
import serpro.dirf.pgd.domain.FundoClube;
import serpro.dirf.pgd.domain.IBeneficiario;
import serpro.dirf.pgd.domain.IRendimentosImunesIsentos;
import serpro.dirf.pgd.domain.ITabela;
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.domain.Processo;
import serpro.dirf.pgd.domain.RendimentosImunesIsentos;
import serpro.dirf.pgd.domain.SociedadeContaParticipacao;
import serpro.dirf.pgd.domain.SociedadeContaParticipacaoParticipante;
import serpro.dirf.pgd.domain.ValoresTabela;
import serpro.dirf.pgd.factory.SingletonBCFactory;
import serpro.dirf.pgd.util.ImportStats;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsNumber;
import serpro.dirf.pgd.view.importacao.EOpcaoConsolidacao;

/**
 * Holds one imported record and its stored counterpart for the section being imported, and applies
 * the user's consolidation option to the stored record. Each setX entry point first sets the
 * section, then looks up the stored record, and shows the option screen only when one exists.
 */
public class ImportacaoDirfExistente {

	private IImportacaoDirf negocio;
	private IBeneficiario beneficiarioArquivo;
	private IBeneficiario beneficiarioBanco;
	private IRendimentosImunesIsentos rendimentoImuneIsentoArquivo;
	private IRendimentosImunesIsentos rendimentoImuneIsentoBanco;
	private FundoClube fundoClube;
	private Processo processo;
	private SociedadeContaParticipacao scp;
	private SociedadeContaParticipacaoParticipante scpp;
	private SociedadeContaParticipacaoParticipante scppArquivo;
	private SociedadeContaParticipacaoParticipante scppBanco;
	/**
	 * These BC references are static. All instances share them, each lookup reassigns them, and
	 * the last assignment from any instance is the one used. synchronized on the setX methods
	 * locks only the current instance.
	 */
	private static BeneficiarioDeclaranteBC beneficiarioDeclaranteBC;
	private static BeneficiarioFundoClubeBC beneficiarioFundoClubeBC;
	private static RendimentosImunesIsentosBC rendimentosImunesIsentosBC;
	private static BeneficiarioProcessoBC beneficiarioProcessoBC;
	private static SociedadeContaParticipacaoBC scpBC;
	private static SociedadeContaParticipacaoParticipanteBC scppBC;
	private static PessoaBC pessoaBC;
	private static ConsolidacaoAlimentandosBC consolidacaoAlimentandosBC;
	private static ConsolidacaoPrevidenciaBC consolidacaoPrevidenciaBC;
	private EOpcaoConsolidacao opcaoConsolidacao;
	// indica qual seção o usuário está trabalhando
	public static enum ESecaoAtual {
		DECLARANTE, SCP, IMUNE_ISENTO, INFORMACOES_COMPLEMENTARES
	}

	/**
	 * Until a setX entry point runs, consolidation and the totals getters treat the state as the
	 * declarante section.
	 */
	private ESecaoAtual secaoAtual = ESecaoAtual.DECLARANTE;
	private ImportStats stats;
	private Comprovante comprovanteArquivo;
	private Comprovante comprovanteBanco;
	private ComprovanteBC comprovanteBC;
	/**
	 * Chosen by loadValores or copiaBeneficiario from the beneficiary's type. Until then they are
	 * null, and getTotalPorColuna returns 0.0 for rendimento, judicial and isento columns.
	 */
	ITabelasBC rendimentoBC = null;
	ITabelasBC judicialBC = null;
	ITabelasBC isentoBC = null;

	public ImportacaoDirfExistente() {
	}

	public ImportacaoDirfExistente(IImportacaoDirf negocio, ImportStats stats) {
		this.negocio = negocio;
		this.stats = stats;
	}

	// inicializa os recursos necessários
	public void init() {
		// Must run before any pesquisar method or setX entry point, since they all call pessoaBC.
		// The field is static, so every instance shares it.
		this.pessoaBC = PessoaBC.getInstance();
	}

	private boolean isDeclarante() {
		return secaoAtual.equals(ESecaoAtual.DECLARANTE) ? true : false;
	}

	private boolean isSCP() {
		return secaoAtual.equals(ESecaoAtual.SCP) ? true : false;
	}

	public synchronized void setBeneficiario(IBeneficiario beneficiario, CodigoReceita codigoReceita) {

		setSecaoAtual(ESecaoAtual.DECLARANTE);
		setBeneficiarioArquivo(beneficiario);
		setBeneficiarioBanco(pesquisarBeneficiario(beneficiario, codigoReceita.getCodReceita()));
		// codigoReceita must not be null. getBeneficiario returns the stored beneficiary when one
		// was found, so the code is set on it; otherwise it is set on the file beneficiary.
		getBeneficiario().setCodigoReceita(codigoReceita);

		// With no stored match, no option screen is shown and opcaoConsolidacao keeps whatever
		// value it had before.
		if (beneficiarioBanco != null) {
			negocio.showOpcaoConsolidacao();
		}

	}

	public synchronized void setRendimentoImuneIsento(IRendimentosImunesIsentos rendimentoImuneIsento) {
		setSecaoAtual(ESecaoAtual.IMUNE_ISENTO);
		setRendimentoImuneIsentoArquivo(rendimentoImuneIsento);
		setRendimentoImuneIsentoBanco(pesquisarRendimentoImuneIsento(rendimentoImuneIsento));
		if (getRendimentoImuneIsentoBanco() != null) {
			negocio.showOpcaoConsolidacao();
		}
	}

	public synchronized void setScp(SociedadeContaParticipacao scp) {

		setSecaoAtual(ESecaoAtual.SCP);
		// Only the last participant of the imported SCP is consolidated.
		setScpArquivo(scp.getLastScpParticipante());
		// pesquisarSCPP calls pesquisarSCP again, so the SCP person lookup and its name save run
		// twice per record. pesquisarSCPP also creates the scppBC that copiaParticipante uses
		// later.
		SociedadeContaParticipacao scpdb = pesquisarSCP(scp);
		SociedadeContaParticipacaoParticipante scppdb = pesquisarSCPP(scp);

		if (scppdb != null) {
			// já consta scpp com esse CPF no banco, deve solicitar opção de
			// consolidação
			setScpBanco(scppdb);
			negocio.showOpcaoConsolidacao();
		} else { // caso contrário inclui um novo participante na SCP
			// The previous record's stored participant must not be the target of the copy.
			setScpBanco(null);
			// neste caso será importado substituindo o formulário atual
			setOpcaoConsolidacao(EOpcaoConsolidacao.SUBSTITUIR_POR_IMPORTADO);
			// associa o participante à SCP existente
			if (scpdb != null && scppArquivo != null) {
				// Both sides of the association are set: the stored SCP lists the new participant,
				// and the participant points back to the stored SCP.
				scpdb.getScpParticipante().add(scppArquivo);
				scppArquivo.setScp(scpdb);
				this.scp = scpdb;
			}
		}

	}

	public synchronized void setComprovante(Comprovante comprovante) {
		setSecaoAtual(ESecaoAtual.INFORMACOES_COMPLEMENTARES);
		setComprovanteArquivo(comprovante);
		setComprovanteBanco(pesquisarComprovante(comprovante));
		// exibe a tela com as opções se já houver comprovante no banco
		if (getComprovanteBanco() != null) {
			negocio.showOpcaoConsolidacao();
		}

	}

	/**
	 * Pesquisa a SCP corrente na base de dados e retorna o resultado
	 * encontrado
	 * 
	 * @param scp
	 * @return SCP encontrada na base de dados
	 */
	private SociedadeContaParticipacao pesquisarSCP(SociedadeContaParticipacao scp) {
		// pesquisa pessoa por tipo de identificação
		ImportacaoDirfExistente.scpBC = new SociedadeContaParticipacaoBC();
		// When the person already exists, the file's name overwrites the stored name and is saved
		// right away. This happens before any consolidation option is chosen, so cancelling does
		// not undo it. The SCP then uses the stored person.
		Pessoa pessoa = ImportacaoDirfExistente.pessoaBC.findByNi(scp.getPessoa().getTipo(), scp
				.getPessoa().getNumeroDocumento());
		if (pessoa != null) {
			pessoa.setNome(scp.getPessoa().getNome());
			ImportacaoDirfExistente.pessoaBC.salvar(pessoa);
			scp.setPessoa(pessoa);
		}
		// verifica se já existe essa SCP no banco
		return ImportacaoDirfExistente.scpBC.existeScp(scp);
	}

	/**
	 * Pesquisa o participante de SCP na base de dados e retorna o resultado
	 * encontrado
	 * 
	 * @param scp
	 * @return participante encontrado na base de dados
	 */
	private SociedadeContaParticipacaoParticipante pesquisarSCPP(SociedadeContaParticipacao scp) {

		// pesquisa pessoa por tipo de identificação
		ImportacaoDirfExistente.scppBC = new SociedadeContaParticipacaoParticipanteBC();
		// The participant is looked up only when the SCP itself is already stored, so a new SCP
		// always yields null. As a side effect, the field scpp is set to the file's last
		// participant.
		SociedadeContaParticipacao scpAux = pesquisarSCP(scp);
		SociedadeContaParticipacaoParticipante scppAux = null;
		if (scpAux != null) {
			scpp = scp.getLastScpParticipante();
			if (scpp != null) {
				Pessoa pessoa = ImportacaoDirfExistente.pessoaBC.findByNi(scpp.getPessoa().getTipo(), scpp
						.getPessoa().getNumeroDocumento());
				// The file name overwrites the stored participant's name and is saved before the
				// user chooses an option.
				if (pessoa != null) {
					pessoa.setNome(scpp.getPessoa().getNome());
					ImportacaoDirfExistente.pessoaBC.salvar(pessoa);
					scpp.setPessoa(pessoa);
				}
				// verifica se já existe esse participante no banco
				scppAux = ImportacaoDirfExistente.scppBC.existeScpp(scpp);
			}
			if (scppAux != null)
				return scppAux;
		}
		return null;
	}

	/**
	 * @return beneficiarioBanco caso exista na base, senão
	 *         retorna beneficiarioArquivo
	 */
	public IBeneficiario getBeneficiario() {
		if (beneficiarioBanco == null) {
			return beneficiarioArquivo;
		}
		return beneficiarioBanco;
	}

	/**
	 * Pesquisa o beneficiário corrente na base de dados e retorna o resultado
	 * encontrado
	 * 
	 * @param beneficiario
	 * @param codigoReceita
	 * @return result beneficiário encontrado na base de dados
	 */
	public IBeneficiario pesquisarBeneficiario(IBeneficiario beneficiario, String codigoReceita) {

		// Only a person already stored under this type and document number can have a stored
		// beneficiary; otherwise the result stays null. Beneficiary types other than the three
		// below also give null.
		IBeneficiario result = null;
		// pesquisa beneficiário por tipo de identificação
		Pessoa pessoa = ImportacaoDirfExistente.pessoaBC.findByNi(beneficiario.getPessoa().getTipo(), beneficiario
				.getPessoa().getNumeroDocumento());
		if (pessoa != null) {
			if (beneficiario instanceof BeneficiarioDeclarante) {
				ImportacaoDirfExistente.beneficiarioDeclaranteBC = (BeneficiarioDeclaranteBC) SingletonBCFactory
						.getBeneficiarioBC(beneficiario);
				result = ImportacaoDirfExistente.beneficiarioDeclaranteBC.pesquisarBenef(pessoa, beneficiario);

			} else if (beneficiario instanceof BeneficiarioFundoClube) {
				int id = fundoClube == null ? -1 : fundoClube.getFclId();
				ImportacaoDirfExistente.beneficiarioFundoClubeBC = (BeneficiarioFundoClubeBC) SingletonBCFactory
						.getBeneficiarioBC(beneficiario);
				result = ImportacaoDirfExistente.beneficiarioFundoClubeBC.pesquisarBenef(pessoa, beneficiario);
			} else if (beneficiario instanceof BeneficiarioProcesso) {
				int id = processo == null ? -1 : processo.getProId();
				ImportacaoDirfExistente.beneficiarioProcessoBC = (BeneficiarioProcessoBC) SingletonBCFactory
						.getBeneficiarioBC(beneficiario);
				result = ImportacaoDirfExistente.beneficiarioProcessoBC.pesquisarBenef(pessoa, beneficiario);
			}
		}
		// These run whether or not a match was found. The instance is registered on negocio, the
		// table BCs are chosen from the file beneficiary's type, and both beneficiary fields are
		// set. The setters in setBeneficiario repeat work already done here.
		this.negocio.setDirfExistente(this);
		loadValores(beneficiario);
		setBeneficiarioBanco(result);
		setBeneficiarioArquivo(beneficiario);

		return result;
	}

	/**
	 * Pesquisa o rendimento corrente na base de dados e retorna o resultado
	 * 
	 * @param rendimentosImunesIsentos
	 * @return result rendimento retornado
	 */
	public IRendimentosImunesIsentos pesquisarRendimentoImuneIsento(IRendimentosImunesIsentos rendimentosImunesIsentos) {

		// verifica se já existe esse rendimento com CPF no banco
		if (rendimentosImunesIsentosBC == null) {
			rendimentosImunesIsentosBC = new RendimentosImunesIsentosBC();
		}
		// The lookup uses only the document number with a full match, and the first result wins.
		// negocio is registered only on a hit, unlike pesquisarBeneficiario.
		List<RendimentosImunesIsentos> retornos = rendimentosImunesIsentosBC.pesquisarRII(rendimentosImunesIsentos
				.getPessoa().getNumeroDocumento(), ETipoPesquisaNI.COMPLETO, "", null, false);
		if (retornos != null && !retornos.isEmpty()) {
			this.negocio.setDirfExistente(this);
			return retornos.get(0);
		}
		return null;
	}


	/**
	 * Pesquisa o fundo de clube corrente na base de dados
	 * 
	 * @param fundoClube
	 * @param fundoClubeBC
	 * @return true caso o fundo de clube exista no banco
	 */
	public boolean pesquisarFundoClube(FundoClube fundoClube, FundoClubeBC fundoClubeBC) {

		// pesquisa pessoa por tipo de identificação
		Pessoa pessoa = ImportacaoDirfExistente.pessoaBC.findByNi(fundoClube.getPessoa().getTipo(), fundoClube
				.getPessoa().getNumeroDocumento());
		// altera nome se CPF existir
		if (pessoa != null) {
			// The file name overwrites the stored person's name and is saved immediately.
			pessoa.setNome(fundoClube.getPessoa().getNome());
			ImportacaoDirfExistente.pessoaBC.salvar(pessoa);
			fundoClube.setPessoa(pessoa);
		}
		// verifica se já existe esse fundo de clube no banco
		this.fundoClube = fundoClubeBC.existeFundoClube(fundoClube);
		return this.fundoClube != null;
	}


	/**
	 * Pesquisa o processo corrente na base de dados
	 * 
	 * @param processo
	 * @param processoBC
	 * @return true caso o processo exista no banco
	 */
	public boolean pesquisarProcesso(Processo processo, ProcessoBC processoBC) {

		Pessoa pessoa = null;
		// pesquisa advogado por tipo de identificação
		if (processo.getAdvogado() != null) {
			pessoa = ImportacaoDirfExistente.pessoaBC.findByNi(processo.getAdvogado().getTipo(), processo.getAdvogado()
					.getNumeroDocumento());
		}
		// altera nome se CPF existir
		if (pessoa != null) {
			pessoa.setNome(processo.getAdvogado().getNome());
			ImportacaoDirfExistente.pessoaBC.salvar(pessoa);
			processo.setAdvogado(pessoa);
		}
		// verifica se já existe esse processo no banco
		this.processo = processoBC.existe(processo);
		return this.processo != null;
	}

	/**
	 * Define a opção de consolidação escolhida pelo usuário e atualiza a base
	 * de dados.
	 * 
	 * @param opcao
	 */
	public void setOpcaoConsolidacao(EOpcaoConsolidacao opcao) {

		// secaoAtual must already name the section being consolidated, because every branch below
		// reads it. That is why each setX entry point sets the section before anything else. Every
		// option, including MANTER_ATUAL and the default, ends with salvaContadorBloco followed by
		// estornarContadorBlocoBenefADD. selecionaContadorBlocoBenef runs only in the declarante
		// and SCP sections and in the default branch.
		this.opcaoConsolidacao = opcao;

		switch (opcao) {

			case MANTER_ATUAL:

				// atualiza a base de dados
				this.stats.salvaContadorBloco();
				// MANTER_ATUAL leaves every stored record untouched and only moves the counters.
				this.stats.estornarContadorBlocoBenefADD();

				break;

			case SUBSTITUIR_POR_IMPORTADO:

				if (isDeclarante()) {
					// copiaBeneficiario returns null when no beneficiary is stored, so the field
					// stays null.
					this.beneficiarioBanco = copiaBeneficiario(this.beneficiarioArquivo, this.beneficiarioBanco);
					this.stats.selecionaContadorBlocoBenef(opcao);
				} else if (isSCP()) {
					// substitui pelo importado
					this.scpp = copiaParticipante(this.scppArquivo, this.scppBanco);
					if (this.scpp != null) {
						this.scp = this.scpp.getScp();
						this.stats.selecionaContadorBlocoBenef(opcao);
					}
				} else if (isImuneIsento()) {
					// mesclarImuneIsento returns null when no record is stored, as when
					// getOpcaoConsolidacao sets this default, so the field stays null.
					this.rendimentoImuneIsentoBanco = mesclarImuneIsento(this.rendimentoImuneIsentoArquivo,
							this.rendimentoImuneIsentoBanco, false);
				} else if (isInformacoesComplementares()) {
					// The stored comprovante is passed as source and the file comprovante as dest.
					// The field therefore ends up referencing the file object, which now carries
					// the stored person's name, number and type. The summing branch below passes
					// them the same way, so the merged text is the stored text first, then the
					// file text.
					this.comprovanteBanco = mesclarComprovante(this.comprovanteBanco, this.comprovanteArquivo, false);
				}
				// atualiza a base de dados
				this.stats.salvaContadorBloco();
				this.stats.estornarContadorBlocoBenefADD();

				break;

			case SUBSTITUIR_POR_SOMA:

				if (isDeclarante()) {
					this.beneficiarioBanco = somaBeneficiario(this.beneficiarioArquivo, this.beneficiarioBanco);
					this.stats.selecionaContadorBlocoBenef(opcao);
				} else if (isSCP()) {
					// When no participant is stored, somaParticipante returns the file
					// participant, so scp comes from it.
					this.scp = somaParticipante(this.scppArquivo, this.scppBanco).getScp();
					this.stats.selecionaContadorBlocoBenef(opcao);
				} else if (isImuneIsento()) {
					this.rendimentoImuneIsentoBanco = mesclarImuneIsento(this.rendimentoImuneIsentoArquivo,
							this.rendimentoImuneIsentoBanco, true);
				} else if (isInformacoesComplementares()) { // somar
					this.comprovanteBanco = mesclarComprovante(this.comprovanteBanco, this.comprovanteArquivo, true);
				}
				// atualiza a base de dados
				this.stats.salvaContadorBloco();
				this.stats.estornarContadorBlocoBenefADD();

				break;

			default:
				// atualiza a base de dados mesmo se a opção for cancelar
				// para que ao salvar o formulário não atrapalhe em nada
				this.stats.selecionaContadorBlocoBenef(opcao);
				this.stats.salvaContadorBloco();
				this.stats.estornarContadorBlocoBenefADD();

				break;
		}
	}

	/**
	 * Mescla o ImuneIsento do arquivo com o banco de dados
	 * 
	 * @param source
	 * @param dest
	 * @param somar
	 * @return dest
	 */
	private IRendimentosImunesIsentos mesclarImuneIsento(IRendimentosImunesIsentos source,
			IRendimentosImunesIsentos dest, boolean somar) {

		// A null dest means no record is stored; nothing is changed and null is returned. Name,
		// number and type always come from the file record.
		if (dest == null)
			return dest;
		dest.getPessoa().setNome(source.getPessoa().getNome());
		dest.getPessoa().setNumeroDocumento(source.getPessoa().getNumeroDocumento());
		dest.getPessoa().setTipo(source.getPessoa().getTipo());

		if (rendimentosImunesIsentosBC == null) {
			rendimentosImunesIsentosBC = new RendimentosImunesIsentosBC();
		}

		// Each RII column from the file replaces the stored one, or, with somar, has the stored
		// values added to it through adiciona before being written to dest.
		for (ECamposRIIValores coluna : ECamposRIIValores.values()) {
			ValoresTabela valores = rendimentosImunesIsentosBC.getValoresPorColuna(coluna, (ITabela) source);
			if (dest != null) {
				if (somar)
					valores.adiciona(rendimentosImunesIsentosBC.getValoresPorColuna(coluna, (ITabela) dest));
				rendimentosImunesIsentosBC.setValoresPorColuna(coluna, valores, (ITabela) dest);
			}
		}

		return dest;
	}

	private boolean isImuneIsento() {
		return secaoAtual.equals(ESecaoAtual.IMUNE_ISENTO) ? true : false;
	}

	/**
	 * This getter has a side effect. If no option has been chosen yet, it runs
	 * setOpcaoConsolidacao(SUBSTITUIR_POR_IMPORTADO), which rewrites the stored record for the
	 * current section and moves the stats counters. No code here ever clears the field, so later
	 * records reuse the last choice until another one is set.
	 */
	public EOpcaoConsolidacao getOpcaoConsolidacao() {
		if (this.opcaoConsolidacao == null) {
			setOpcaoConsolidacao(EOpcaoConsolidacao.SUBSTITUIR_POR_IMPORTADO);
		}
		return opcaoConsolidacao;
	}

	/**
	 * Altera as classes BC de acordo com o tipo de beneficiário
	 * 
	 * @param beneficiario
	 */
	@SuppressWarnings("deprecation")
	private void loadValores(IBeneficiario beneficiario) {

		if (beneficiario instanceof BeneficiarioDeclarante) {
			this.rendimentoBC = BdeRendimentoBC.getInstance();
			this.judicialBC = BdeJudicialBC.getInstance();
			this.isentoBC = BdeIsentoBC.getInstance();
		} else if (beneficiario instanceof BeneficiarioFundoClube) {
			this.rendimentoBC = BfcRendimentoBC.getInstance();
			this.judicialBC = BfcJudicialBC.getInstance();
			// The Bfc isento BC and all Bpr BCs are new instances on each call; the others are
			// shared through getInstance. Any other beneficiary type keeps the previously chosen
			// BCs.
			this.isentoBC = new BfcIsentoBC();
		} else if (beneficiario instanceof BeneficiarioProcesso) {
			this.rendimentoBC = new BprRendimentoBC();
			this.judicialBC = new BprJudicialBC();
			this.isentoBC = new BprIsentoBC();
		}

	}

	/**
	 * Copia o beneficiario do arquivo para o banco de dados
	 * 
	 * @param source
	 * @param dest
	 * @return dest
	 */
	@SuppressWarnings("deprecation")
	private IBeneficiario copiaBeneficiario(IBeneficiario source, IBeneficiario dest) {

		return copiaBeneficiario(source, dest, false);
	}

	/**
	 * Efetua a soma dos campos do beneficiário do arquivo com o banco de dados
	 * 
	 * @param source
	 * @param dest
	 * @return dest
	 */
	@SuppressWarnings("deprecation")
	private IBeneficiario somaBeneficiario(IBeneficiario source, IBeneficiario dest) {

		return copiaBeneficiario(source, dest, true);
	}

	/**
	 * Copia ou soma os dados do importado em relação ao atual, de acordo com a
	 * opção do usuário (Copiar ou Somar)
	 * 
	 * @param source
	 * @param dest
	 * @param somar
	 *            : informa se é para somar ou copiar
	 * @return dest: beneficiário atualizado
	 */
	@SuppressWarnings("deprecation")
	private IBeneficiario copiaBeneficiario(IBeneficiario source, IBeneficiario dest, boolean somar) {
		// A null dest means no beneficiary is stored; nothing is changed and null is returned.
		if (dest != null) {
			// Identity and laudo date always come from the file, even when summing, so a summed
			// record carries the file's laudo date.
			dest.getPessoa().setNome(source.getPessoa().getNome());
			dest.getPessoa().setNumeroDocumento(source.getPessoa().getNumeroDocumento());
			dest.getPessoa().setTipo(source.getPessoa().getTipo());
			dest.setDataLaudo(source.getDataLaudo());
		
			// When summing, dest keeps its own moléstia, pensão and previdência indicators;
			// replacing takes all three from the file.
			if (!somar) {
				dest.setInMolestia(source.getInMolestia());
				dest.setInPensaoAlimenticia(source.getInPensaoAlimenticia());
				dest.setInPrevidenciaComplementar(source.getInPrevidenciaComplementar());
			}

			// The BCs are chosen again from dest's type because the loops below read and write
			// dest's tables through them.
			if (dest instanceof BeneficiarioDeclarante) {
				this.rendimentoBC = BdeRendimentoBC.getInstance();
				this.judicialBC = BdeJudicialBC.getInstance();
				this.isentoBC = BdeIsentoBC.getInstance();
				// caso não tenha campos de isento criados
				if (dest.getIsentos() == null && source.getIsentos() != null) {
					dest.setIsentos(new BdeIsento());
					dest.getIsentos().setBeneficiario(dest);
				}
				// caso não tenha campos de rendimentos criados
				if (dest.getRendimentos() == null && source.getRendimentos() != null) {
					dest.setRendimentos(new BdeRendimento());
					dest.getRendimentos().setBeneficiario(dest);
				}
				// caso não tenha campos de compensação criados
				if (dest.getJudiciais() == null && source.getJudiciais() != null) {
					dest.setJudiciais(new BdeJudicial());
					dest.getJudiciais().setBeneficiario(dest);
				}
			} else if (dest instanceof BeneficiarioFundoClube) {
				this.rendimentoBC = BfcRendimentoBC.getInstance();
				this.judicialBC = BfcJudicialBC.getInstance();
				this.isentoBC = new BfcIsentoBC();
				((BeneficiarioFundoClube) dest).setFundoClube(fundoClube);
				// caso não tenha campos de isento criados
				if (dest.getIsentos() == null && source.getIsentos() != null) {
					dest.setIsentos(new BfcIsento());
					dest.getIsentos().setBeneficiario(dest);
				}
				// caso não tenha campos de rendimentos criados
				if (dest.getRendimentos() == null && source.getRendimentos() != null) {
					dest.setRendimentos(new BfcRendimento());
					dest.getRendimentos().setBeneficiario(dest);
				}
				// caso não tenha campos de compensação criados
				if (dest.getJudiciais() == null && source.getJudiciais() != null) {
					dest.setJudiciais(new BfcJudicial());
					dest.getJudiciais().setBeneficiario(dest);
				}
			} else if (dest instanceof BeneficiarioProcesso) {
				this.rendimentoBC = new BprRendimentoBC();
				this.judicialBC = new BprJudicialBC();
				this.isentoBC = new BprIsentoBC();
				((BeneficiarioProcesso) dest).setProcesso(processo);
				// caso não tenha campos de isentos criados
				if (dest.getIsentos() == null && source.getIsentos() != null) {
					dest.setIsentos(new BprIsento());
					dest.getIsentos().setBeneficiario(dest);
				}
				// caso não tenha campos de rendimentos criados
				if (dest.getRendimentos() == null && source.getRendimentos() != null) {
					dest.setRendimentos(new BprRendimento());
					dest.getRendimentos().setBeneficiario(dest);
				}
				// caso não tenha campos de compensação criados
				if (dest.getJudiciais() == null && source.getJudiciais() != null) {
					dest.setJudiciais(new BprJudicial());
					dest.getJudiciais().setBeneficiario(dest);
				}
			}
			// indicam se os indicadores de pensão e de previdência do atual e do importado são iguais
			boolean indicadorPAIgual = dest.getInPensaoAlimenticia() == source.getInPensaoAlimenticia();
			boolean indicadorPCIgual = dest.getInPrevidenciaComplementar() == source.getInPrevidenciaComplementar();
			
			for (ECamposRendimentos coluna : ECamposRendimentos.values()) {
				if (!(somar && !indicadorPAIgual && coluna.equals(ECamposRendimentos.DEDUCAO_PENSAO_ALIMENTICIA))
						&& !(somar && !indicadorPCIgual && coluna.equals(ECamposRendimentos.DEDUCAO_PREVIDENCIA_PRIVADA))
						&& !coluna.equals(ECamposRendimentos.DEDUCAO_PENSAO_ALIMENTICIA_SEM_IDENTIFICACAO)
						&& !coluna.equals(ECamposRendimentos.DEDUCAO_PREVIDENCIA_PRIVADA_SEM_IDENTIFICACAO)) {

					ValoresTabela valores = rendimentoBC.getValoresPorColuna(coluna, source.getRendimentos());
					if (dest.getRendimentos() != null) {
						if (somar)
							valores.adiciona(this.rendimentoBC.getValoresPorColuna(coluna, dest.getRendimentos()));
						this.rendimentoBC.setValoresPorColuna(coluna, valores, dest.getRendimentos());
					}
					// Summing sets moléstia to 'S' when the file has a laudo date or the merged
					// column totals more than zero. For example, stored 0.00 plus file 1200.00
					// gives 1200.00, which is above zero. Replacing has already taken the flag
					// from the file.
					if (coluna.equals(ECamposRendimentos.ISENCAO_PENSAO_MOLESTIA) && somar
							&& ((source.getDataLaudo() != null && !source.getDataLaudo().isEmpty()) || valores
									.getSomaValores() > 0)) {
						dest.setInMolestia('S');
					}

				}
			}

			// Compensação columns have no indicator exclusions: every column is copied or summed.
			for (ECamposCompensacao coluna : ECamposCompensacao.values()) {
				ValoresTabela valores = this.judicialBC.getValoresPorColuna(coluna, source.getJudiciais());
				if (dest.getJudiciais() != null) {
					if (somar)
						valores.adiciona(this.judicialBC.getValoresPorColuna(coluna, dest.getJudiciais()));
					this.judicialBC.setValoresPorColuna(coluna, valores, dest.getJudiciais());
				}
			}

			for (ECamposTributacao coluna : ECamposTributacao.values()) {
				if (!(somar && !indicadorPAIgual && coluna.equals(ECamposTributacao.TRIBUTACAO_PENSAO_ALIMENTICIA))
						&& !(somar && !indicadorPCIgual && coluna.equals(ECamposTributacao.TRIBUTACAO_PREVIDENCIA_PRIVADA))						
						&& !coluna
								.equals(ECamposTributacao.TRIBUTACAO_PENSAO_ALIMENTICIA_SEM_IDENTIFICACAO)
						&& !coluna
								.equals(ECamposTributacao.TRIBUTACAO_PREVIDENCIA_PRIVADA_SEM_IDENTIFICACAO)) {
					ValoresTabela valores = this.judicialBC.getValoresPorColuna(coluna, source.getJudiciais());
					if (dest.getJudiciais() != null) {
						if (somar)
							valores.adiciona(this.judicialBC.getValoresPorColuna(coluna, dest.getJudiciais()));
						this.judicialBC.setValoresPorColuna(coluna, valores, dest.getJudiciais());
					}
				}
			}

			// Annual columns hold a single Double; the others hold monthly tables.
			for (ECamposIsencao coluna : ECamposIsencao.values()) {
				if (coluna.isAnual()) {
					if (coluna == ECamposIsencao.ISENCAO_OUTROS_DESCRICAO) {
						if (dest.getIsentos() != null) {
							String textoSource = this.isentoBC.getStringPorColuna(coluna, source.getIsentos());
							// Summing joins the file text, a space and the stored text, and keeps
							// the first 59 characters when the result exceeds 60. A 40-character
							// file text and a 30-character stored text make 71 characters, which
							// are cut to 59. Replacing writes the file text with no length limit.
							if (somar) {
								String textoDest = this.isentoBC.getStringPorColuna(coluna, dest.getIsentos());
								if (textoDest != null && !textoDest.isEmpty()) {
									textoSource = textoSource + " " + textoDest;
								}
								if (textoSource.length() > 60) {
									textoSource = textoSource.substring(0, 59);
								}
							}
							this.isentoBC.setStringPorColuna(coluna, textoSource, dest.getIsentos());
						}
					} else if (dest.getIsentos() != null) {
						Double valor = this.isentoBC.getValorAnualPorColuna(coluna, source.getIsentos());
						if (somar)
							valor = valor + this.isentoBC.getValorAnualPorColuna(coluna, dest.getIsentos());
						this.isentoBC.setValorAnualPorColuna(coluna, valor, dest.getIsentos());
					}
				} else {
					if (dest.getIsentos() != null) {
						ValoresTabela valores = this.isentoBC.getValoresPorColuna(coluna, source.getIsentos());
						if (somar)
							valores.adiciona(this.isentoBC.getValoresPorColuna(coluna, dest.getIsentos()));
						this.isentoBC.setValoresPorColuna(coluna, valores, dest.getIsentos());
					}
				}
			}
			// tratamento de pensão alimentícia e previdência
			if (dest instanceof BeneficiarioDeclarante || dest instanceof BeneficiarioProcesso) {
				// verifica se vai consolidar as informações dos alimentandos
				if ((!somar || (somar && indicadorPAIgual)) && dest.getInPensaoAlimenticia() != null
						&& dest.getInPensaoAlimenticia().equals(EPensaoAlimenticia.NAO.toChar())) { // NAO
					// Created on first use and kept in a static field shared by all instances.
					if (ImportacaoDirfExistente.consolidacaoAlimentandosBC == null)
						ImportacaoDirfExistente.consolidacaoAlimentandosBC = new ConsolidacaoAlimentandosBC();
					ImportacaoDirfExistente.consolidacaoAlimentandosBC.mesclarInformacaoAlimentandosRendimento(source,
							dest, somar, this.rendimentoBC);
					ImportacaoDirfExistente.consolidacaoAlimentandosBC.mesclarInformacaoAlimentandosJudiciais(source,
							dest, somar, this.judicialBC);
				}
				// verifica se vai consolidar as informações das previdências não identificadas
				if (!somar || (somar && indicadorPCIgual)) {
					if (dest.getInPrevidenciaComplementar() != null
							&& dest.getInPrevidenciaComplementar().equals(EPrevidenciaComplementar.NAO.toChar())) { // NAO
						// informações de previdência complementar serão inseridas
						if (ImportacaoDirfExistente.consolidacaoPrevidenciaBC == null)
							ImportacaoDirfExistente.consolidacaoPrevidenciaBC = new ConsolidacaoPrevidenciaBC();
						ImportacaoDirfExistente.consolidacaoPrevidenciaBC.mesclarInformacaoPrevidenciasRendimento(
								source, dest, somar, this.rendimentoBC);
						ImportacaoDirfExistente.consolidacaoPrevidenciaBC.mesclarInformacaoPrevidenciasJudiciais(source,
								dest, somar, this.judicialBC);
					} else {
						for (ECamposPrevidenciaComplementarNaoIdentificadoValores coluna : ECamposPrevidenciaComplementarNaoIdentificadoValores
								.values()) {
							ValoresTabela valoresRendimentos = this.rendimentoBC.getValoresPorColuna(coluna,
									source.getRendimentos());
							if (dest.getRendimentos() != null) {
								if (somar)
									valoresRendimentos.adiciona(this.rendimentoBC.getValoresPorColuna(coluna,
											dest.getRendimentos()));
								this.rendimentoBC
										.setValoresPorColuna(coluna, valoresRendimentos, dest.getRendimentos());
							}
							ValoresTabela valoresJudiciais = this.judicialBC.getValoresPorColuna(coluna,
									source.getJudiciais());
							if (dest.getJudiciais() != null) {
								if (somar) {
									valoresJudiciais.adiciona(this.judicialBC.getValoresPorColuna(coluna,
											dest.getJudiciais()));
								}
								this.judicialBC.setValoresPorColuna(coluna, valoresJudiciais, dest.getJudiciais());
							}
						}
					}
				}
			}
		}

		return dest;
	}

	/**
	 * Copia o participante do arquivo para o banco de dados
	 * 
	 * @param source
	 * @param dest
	 * @return dest
	 */
	private SociedadeContaParticipacaoParticipante copiaParticipante(SociedadeContaParticipacaoParticipante source,
			SociedadeContaParticipacaoParticipante dest) {

		return copiaParticipante(source, dest, false);
	}

	/**
	 * Efetua a soma dos campos do participante do arquivo com o banco de dados
	 * 
	 * @param source
	 * @param dest
	 * @return dest
	 */
	private SociedadeContaParticipacaoParticipante somaParticipante(SociedadeContaParticipacaoParticipante source,
			SociedadeContaParticipacaoParticipante dest) {

		return copiaParticipante(source, dest, true);
	}

	/**
	 * Copia ou soma os dados do importado em relação ao atual, de acordo com a
	 * opção do usuário (Copiar ou Somar)
	 * 
	 * @param source
	 * @param dest
	 * @param somar
	 *            : informa se é para somar ou copiar
	 * @return dest: participante atualizado, ou source caso dest seja nulo
	 */
	private SociedadeContaParticipacaoParticipante copiaParticipante(SociedadeContaParticipacaoParticipante source,
			SociedadeContaParticipacaoParticipante dest, boolean somar) {
		// A null dest means no participant is stored. The file participant is returned unchanged,
		// which is how setScp makes it the current participant.
		if (dest != null) {
			dest.setPessoa(source.getPessoa());
			if (somar)
				dest.setPercentualParticipacao(source.getPercentualParticipacao().add(dest.getPercentualParticipacao()));
			else
				dest.setPercentualParticipacao(source.getPercentualParticipacao());

			for (ECamposSCPParticipanteValores coluna : ECamposSCPParticipanteValores.values()) {
				// scppBC is static and assigned only in pesquisarSCPP, so setScp must have run
				// before this.
				ValoresTabela valores = ImportacaoDirfExistente.scppBC.getValoresPorColuna(coluna, source);
				if (dest != null) {
					if (somar)
						valores.adiciona(ImportacaoDirfExistente.scppBC.getValoresPorColuna(coluna, dest));
					ImportacaoDirfExistente.scppBC.setValoresPorColuna(coluna, valores, dest);
				}
			}
		} else{
			return source;
		}
		return dest;
	}

	/**
	 * @return the negocio
	 */
	public IImportacaoDirf getNegocio() {
		return negocio;
	}

	/**
	 * @param negocio
	 *            the negocio to set
	 */
	public void setNegocio(IImportacaoDirf negocio) {
		this.negocio = negocio;
	}

	/**
	 * @param stats
	 *            the stats to set
	 */
	public void setStats(ImportStats stats) {
		this.stats = stats;
	}

	/**
	 * @return the beneficiarioArquivo
	 */
	public IBeneficiario getBeneficiarioArquivo() {
		return beneficiarioArquivo;
	}

	/**
	 * @param beneficiarioArquivo
	 *            the beneficiarioArquivo to set
	 */
	public void setBeneficiarioArquivo(IBeneficiario beneficiarioArquivo) {
		this.beneficiarioArquivo = beneficiarioArquivo;
	}

	/**
	 * @return the beneficiarioBanco
	 */
	public IBeneficiario getBeneficiarioBanco() {
		return beneficiarioBanco;
	}

	/**
	 * @param beneficiarioBanco
	 *            the beneficiarioBanco to set
	 */
	public void setBeneficiarioBanco(IBeneficiario beneficiarioBanco) {
		this.beneficiarioBanco = beneficiarioBanco;
	}

	/**
	 * @return the fundoClube
	 */
	public FundoClube getFundoClube() {
		return fundoClube;
	}

	/**
	 * @param fundoClube
	 *            the fundoClube to set
	 */
	public void setFundoClube(FundoClube fundoClube) {
		this.fundoClube = fundoClube;
	}

	/**
	 * @return the processo
	 */
	public Processo getProcesso() {
		return processo;
	}

	/**
	 * @param processo
	 *            the processo to set
	 */
	public void setProcesso(Processo processo) {
		this.processo = processo;
	}

	/**
	 * @return the scp
	 */
	public SociedadeContaParticipacao getScp() {
		return scp;
	}

	/**
	 * @return the scpArquivo
	 */
	public SociedadeContaParticipacaoParticipante getScpArquivo() {
		return scppArquivo;
	}

	/**
	 * @param scpArquivo
	 *            the scpArquivo to set
	 */
	public void setScpArquivo(SociedadeContaParticipacaoParticipante scpArquivo) {
		this.scppArquivo = scpArquivo;
	}

	/**
	 * @return the scpBanco
	 */
	public SociedadeContaParticipacaoParticipante getScpBanco() {
		return scppBanco;
	}

	/**
	 * @param scpBanco
	 *            the scpBanco to set
	 */
	public void setScpBanco(SociedadeContaParticipacaoParticipante scpBanco) {
		this.scppBanco = scpBanco;
	}

	/**
	 * @return the secaoAtual
	 */
	public ESecaoAtual getSecaoAtual() {
		return secaoAtual;
	}

	/**
	 * @param secaoAtual
	 *            the secaoAtual to set
	 */
	public void setSecaoAtual(ESecaoAtual secaoAtual) {
		this.secaoAtual = secaoAtual;
	}

	/**
	 * Retorna a instancia do BC correspondente à coluna
	 * 
	 * @param coluna
	 * @return rhBC: instancia do BC correspondente à coluna
	 */
	private ITabelasBC getInstanciaTabelaBC(ICamposDirf coluna) {
		// Maps a column family to the BC that reads it. SCP columns use the static scppBC. Any
		// other column gives null, which getTotalPorColuna turns into 0.0.
		ITabelasBC rhBC = null;
		if (coluna instanceof ECamposRendimentos) {
			rhBC = this.rendimentoBC;
		} else if (coluna instanceof ECamposCompensacao || coluna instanceof ECamposTributacao) {
			rhBC = this.judicialBC;
		} else if (coluna instanceof ECamposIsencao) {
			rhBC = this.isentoBC;
		} else if (coluna instanceof ECamposSCPParticipanteValores) {
			return ImportacaoDirfExistente.scppBC;
		}
		return rhBC;
	}

	/**
	 * Retorna a instancia do rh correspondente ao beneficiário
	 * 
	 * @param coluna
	 * @param beneficiario
	 * @return rh: instancia do rh correspondente ao beneficiário
	 */
	private ITabela getInstanciaTabela(ICamposDirf coluna, IBeneficiario beneficiario) {
		ITabela rh = null;
		if (coluna instanceof ECamposRendimentos) {
			rh = beneficiario.getRendimentos();
		} else if (coluna instanceof ECamposCompensacao || coluna instanceof ECamposTributacao) {
			rh = beneficiario.getJudiciais();
		} else if (coluna instanceof ECamposIsencao) {
			rh = beneficiario.getIsentos();
		}
		return rh;
	}

	/**
	 * Retorna a tabela correspondente ao participante
	 * 
	 * @param coluna
	 * @param scpp
	 * @return o próprio participante
	 */
	private ITabela getInstanciaTabela(ICamposDirf coluna, SociedadeContaParticipacaoParticipante scpp) {
		return scpp;
	}

	/**
	 * Retorna o valor total por coluna
	 * 
	 * @param coluna
	 * @param beneficiario
	 * @return result
	 */
	private Double getTotalPorColuna(ICamposDirf coluna, IBeneficiario beneficiario) {

		// Returns 0.0 when no BC matches, the beneficiary is null or its table is missing. Annual
		// columns return the annual value; the others return the sum of the monthly table.
		Double result = 0.0;
		// pega a instancia correta de acordo com o tipo de beneficiário
		ITabelasBC tabelaBC = getInstanciaTabelaBC(coluna);

		if (getInstanciaTabelaBC(coluna) != null && beneficiario != null
				&& getInstanciaTabela(coluna, beneficiario) != null) {

			if (coluna.isAnual()) {
				result = tabelaBC.getValorAnualPorColuna(coluna, getInstanciaTabela(coluna, beneficiario));
			} else {
				result = tabelaBC.getValoresPorColuna(coluna, getInstanciaTabela(coluna, beneficiario)).getSomaValores();
			}
		}

		return result;
	}

	/**
	 * Retorna o valor total por coluna
	 * 
	 * @param coluna
	 * @param scpp
	 * @return result
	 */
	private Double getTotalPorColuna(ICamposDirf coluna, SociedadeContaParticipacaoParticipante scpp) {

		Double result = 0.0;
		// pega a instancia correta de acordo com a coluna
		ITabelasBC tabelaBC = getInstanciaTabelaBC(coluna);

		// A null scpp gives 0.0, because getInstanciaTabela returns scpp itself.
		if (getInstanciaTabelaBC(coluna) != null && getInstanciaTabela(coluna, scpp) != null) {
			result = tabelaBC.getValoresPorColuna(coluna, getInstanciaTabela(coluna, scpp)).getSomaValores();
		}

		return result;
	}

	/**
	 * Retorna o valor total por coluna (FORMATADO) para o atual
	 * 
	 * @param coluna
	 * @return
	 */
	private String getTotalPorColunaAtu(ICamposDirf coluna) {
		// Every section other than DECLARANTE reads the SCP participant fields, so these totals
		// are meaningful only in the declarante and SCP sections.
		if (isDeclarante()) {
			return UtilsNumber.getDoubleFormatado(getTotalPorColuna(coluna, this.beneficiarioBanco));
		}
		return UtilsNumber.getDoubleFormatado(getTotalPorColuna(coluna, this.scppBanco));
	}

	/**
	 * Retorna o valor total por coluna (FORMATADO) para o importado
	 * 
	 * @param coluna
	 * @return
	 */
	private String getTotalPorColunaImp(ICamposDirf coluna) {
		if (isDeclarante()) {
			return UtilsNumber.getDoubleFormatado(getTotalPorColuna(coluna, this.beneficiarioArquivo));
		}
		return UtilsNumber.getDoubleFormatado(getTotalPorColuna(coluna, this.scppArquivo));
	}

	/**
	 * Retorna o valor total por coluna (FORMATADO) para a soma atual + importado
	 * 
	 * @param coluna
	 * @return
	 */
	private String getTotalPorColunaSom(ICamposDirf coluna) {
		if (isDeclarante()) {
			// Both totals are added before formatting: stored 1500.0 plus file 250.0 gives 1750.0,
			// which is then formatted once.
			return UtilsNumber.getDoubleFormatado(getTotalPorColuna(coluna, this.beneficiarioBanco)
					+ getTotalPorColuna(coluna, this.beneficiarioArquivo));
		}
		return UtilsNumber.getDoubleFormatado(getTotalPorColuna(coluna, this.scppBanco)
				+ getTotalPorColuna(coluna, this.scppArquivo));
	}

	/**
	 * Métodos auxiliares para obter os total de rendimentos tributaveis
	 */
	public String getTributaveisAtuDependentes() {
		return getTotalPorColunaAtu(ECamposRendimentos.DEDUCAO_DEPENDENTES);
	}

	public String getTributaveisAtuPensaoAlimenticia() {
		return getTotalPorColunaAtu(ECamposRendimentos.DEDUCAO_PENSAO_ALIMENTICIA);
	}

	public String getTributaveisAtuPensaoAposentadoria() {
		return getTotalPorColunaAtu(ECamposRendimentos.ISENCAO_PENSAO_MOLESTIA);
	}

	public String getTributaveisAtuPrevOficial() {
		return getTotalPorColunaAtu(ECamposRendimentos.DEDUCAO_PREVIDENCIA_OFICIAL);
	}

	public String getTributaveisAtuPrevPrivada() {
		return getTotalPorColunaAtu(ECamposRendimentos.DEDUCAO_PREVIDENCIA_PRIVADA);
	}

	public String getTributaveisAtuRetido() {
		return getTotalPorColunaAtu(ECamposRendimentos.DEDUCAO_IMPOSTO_RETIDO);
	}
	
	public String getTributaveisAtuDescontoSimplificado() {
		return getTotalPorColunaAtu(ECamposRendimentos.DEDUCAO_DESCONTO_SIMPLIFICADO);
	}	
	

	public String getTributaveisAtuTributavel() {
		return getTotalPorColunaAtu(ECamposRendimentos.DEDUCAO_REND_TRIBUTAVEL);
	}

	public String getTributaveisImpDependentes() {
		return getTotalPorColunaImp(ECamposRendimentos.DEDUCAO_DEPENDENTES);
	}

	public String getTributaveisImpPensaoAlimenticia() {
		return getTotalPorColunaImp(ECamposRendimentos.DEDUCAO_PENSAO_ALIMENTICIA);
	}
	
	public String getTributaveisImpDescontoSimplificado() {
		return getTotalPorColunaImp(ECamposRendimentos.DEDUCAO_DESCONTO_SIMPLIFICADO);
	}	

	public String getTributaveisImpPensaoAposentadoria() {
		return getTotalPorColunaImp(ECamposRendimentos.ISENCAO_PENSAO_MOLESTIA);
	}

	public String getTributaveisImpPrevOficial() {
		return getTotalPorColunaImp(ECamposRendimentos.DEDUCAO_PREVIDENCIA_OFICIAL);
	}

	public String getTributaveisImpPrevPrivada() {
		return getTotalPorColunaImp(ECamposRendimentos.DEDUCAO_PREVIDENCIA_PRIVADA);
	}

	public String getTributaveisImpRetido() {
		return getTotalPorColunaImp(ECamposRendimentos.DEDUCAO_IMPOSTO_RETIDO);
	}

	public String getTributaveisImpTributavel() {
		return getTotalPorColunaImp(ECamposRendimentos.DEDUCAO_REND_TRIBUTAVEL);
	}

	public String getTributaveisSomDependentes() {
		return getTotalPorColunaSom(ECamposRendimentos.DEDUCAO_DEPENDENTES);
	}

	public String getTributaveisSomPensaoAlimenticia() {
		return getTotalPorColunaSom(ECamposRendimentos.DEDUCAO_PENSAO_ALIMENTICIA);
	}

	public String getTributaveisSomPensaoAposentadoria() {
		return getTotalPorColunaSom(ECamposRendimentos.ISENCAO_PENSAO_MOLESTIA);
	}
	
	
	public String getTributaveisSomDescontoSimplificado() {
		return getTotalPorColunaSom(ECamposRendimentos.DEDUCAO_DESCONTO_SIMPLIFICADO);
	}	

	public String getTributaveisSomPrevOficial() {
		return getTotalPorColunaSom(ECamposRendimentos.DEDUCAO_PREVIDENCIA_OFICIAL);
	}

	public String getTributaveisSomPrevPrivada() {
		return getTotalPorColunaSom(ECamposRendimentos.DEDUCAO_PREVIDENCIA_PRIVADA);
	}

	public String getTributaveisSomRetido() {
		return getTotalPorColunaSom(ECamposRendimentos.DEDUCAO_IMPOSTO_RETIDO);
	}

	public String getTributaveisSomTributavel() {
		return getTotalPorColunaSom(ECamposRendimentos.DEDUCAO_REND_TRIBUTAVEL);
	}

	/**
	 * Métodos auxiliares para obter os total de compensação
	 */
	public String getCompensacaoAtuAnoCalendario() {
		return getTotalPorColunaAtu(ECamposCompensacao.COMPENSACAO_ANO_CALENDARIO);
	}

	public String getCompensacaoAtuAnosAnteriores() {
		return getTotalPorColunaAtu(ECamposCompensacao.COMPENSACAO_ANOS_ANTERIORES);
	}



	public String getCompensacaoImpAnoCalendario() {
		return getTotalPorColunaImp(ECamposCompensacao.COMPENSACAO_ANO_CALENDARIO);
	}

	public String getCompensacaoImpAnosAnteriores() {
		return getTotalPorColunaImp(ECamposCompensacao.COMPENSACAO_ANOS_ANTERIORES);
	}


	public String getCompensacaoSomAnoCalendario() {
		return getTotalPorColunaSom(ECamposCompensacao.COMPENSACAO_ANO_CALENDARIO);
	}

	public String getCompensacaoSomAnosAnteriores() {
		return getTotalPorColunaSom(ECamposCompensacao.COMPENSACAO_ANOS_ANTERIORES);
	}


	/**
	 * Métodos auxiliares para obter os total de tributação com exigibilidade suspensa
	 */
	public String getExigibilidadeAtuDependentes() {
		return getTotalPorColunaAtu(ECamposTributacao.TRIBUTACAO_DEPENDENTES);
	}

	public String getExigibilidadeAtuRetido() {
		return getTotalPorColunaAtu(ECamposTributacao.TRIBUTACAO_IRRF);
	}

	public String getExigibilidadeAtuRendimentos() {
		return getTotalPorColunaAtu(ECamposTributacao.TRIBUTACAO_REND_TRIBUTAVEL);
	}

	public String getExigibilidadeAtuPensaoAlimenticia() {
		return getTotalPorColunaAtu(ECamposTributacao.TRIBUTACAO_PENSAO_ALIMENTICIA);
	}
	
	public String getExigibilidadeAtuDescontoSimplificado() {
		return getTotalPorColunaAtu(ECamposTributacao.TRIBUTACAO_DESCONTO_SIMPLIFICADO);
	}

	public String getExigibilidadeAtuPrevComplementar() {
		return getTotalPorColunaAtu(ECamposTributacao.TRIBUTACAO_PREVIDENCIA_PRIVADA);
	}

	public String getExigibilidadeAtuPrevOficial() {
		return getTotalPorColunaAtu(ECamposTributacao.TRIBUTACAO_PREVIDENCIA_OFICIAL);
	}

	public String getExigibilidadeAtuDepositoJudicial() {
		return getTotalPorColunaAtu(ECamposTributacao.TRIBUTACAO_DEPOSITO_JUDICIAL);
	}

	public String getExigibilidadeImpDependentes() {
		return getTotalPorColunaImp(ECamposTributacao.TRIBUTACAO_DEPENDENTES);
	}

	public String getExigibilidadeImpRetido() {
		return getTotalPorColunaImp(ECamposTributacao.TRIBUTACAO_IRRF);
	}

	public String getExigibilidadeImpRendimentos() {
		return getTotalPorColunaImp(ECamposTributacao.TRIBUTACAO_REND_TRIBUTAVEL);
	}

	public String getExigibilidadeImpPensaoAlimenticia() {
		return getTotalPorColunaImp(ECamposTributacao.TRIBUTACAO_PENSAO_ALIMENTICIA);
	}

	public String getExigibilidadeImpDescontoSimplificado() {
		return getTotalPorColunaImp(ECamposTributacao.TRIBUTACAO_DESCONTO_SIMPLIFICADO);
	}
	
	public String getExigibilidadeImpPrevComplementar() {
		return getTotalPorColunaImp(ECamposTributacao.TRIBUTACAO_PREVIDENCIA_PRIVADA);
	}

	public String getExigibilidadeImpPrevOficial() {
		return getTotalPorColunaImp(ECamposTributacao.TRIBUTACAO_PREVIDENCIA_OFICIAL);
	}

	public String getExigibilidadeImpDepositoJudicial() {
		return getTotalPorColunaImp(ECamposTributacao.TRIBUTACAO_DEPOSITO_JUDICIAL);
	}

	public String getExigibilidadeSomDependentes() {
		return getTotalPorColunaSom(ECamposTributacao.TRIBUTACAO_DEPENDENTES);
	}

	public String getExigibilidadeSomRetido() {
		return getTotalPorColunaSom(ECamposTributacao.TRIBUTACAO_IRRF);
	}

	public String getExigibilidadeSomRendimentos() {
		return getTotalPorColunaSom(ECamposTributacao.TRIBUTACAO_REND_TRIBUTAVEL);
	}

	public String getExigibilidadeSomPensaoAlimenticia() {
		return getTotalPorColunaSom(ECamposTributacao.TRIBUTACAO_PENSAO_ALIMENTICIA);
	}

	public String getExigibilidadeSomDescontoSimplificado() {
		return getTotalPorColunaSom(ECamposTributacao.TRIBUTACAO_DESCONTO_SIMPLIFICADO);
	}	

	public String getExigibilidadeSomPrevComplementar() {
		return getTotalPorColunaSom(ECamposTributacao.TRIBUTACAO_PREVIDENCIA_PRIVADA);
	}

	public String getExigibilidadeSomPrevOficial() {
		return getTotalPorColunaSom(ECamposTributacao.TRIBUTACAO_PREVIDENCIA_OFICIAL);
	}

	public String getExigibilidadeSomDepositoJudicial() {
		return getTotalPorColunaSom(ECamposTributacao.TRIBUTACAO_DEPOSITO_JUDICIAL);
	}

	/**
	 * Métodos auxiliares para obter os total de rendimentos ISENTOS
	 */
	public String getIsentosAtuIndRescisao() {
		return getTotalPorColunaAtu(ECamposIsencao.ISENCAO_INDENIZACAO_RESCISAO_TRABALHO_PDV);
	}

	public String getIsentosAtuLucros() {
		return getTotalPorColunaAtu(ECamposIsencao.ISENCAO_LUCROS_E_DIVIDENDOS);
	}

	public String getIsentosAtuDiaria() {
		return getTotalPorColunaAtu(ECamposIsencao.ISENCAO_DIARIA_AJUDA_CUSTO);
	}

	public String getIsentosAtuValPagos() {
		return getTotalPorColunaAtu(ECamposIsencao.ISENCAO_VALORES_PAGOS_SOCIO_EMPRESA);
	}

	public String getIsentosAtuSemRetencao() {
		return getTotalPorColunaAtu(ECamposIsencao.ISENCAO_SEM_RETENCAO_IR_NA_FONTE);
	}

	public String getIsentosAtuAbono() {
		return getTotalPorColunaAtu(ECamposIsencao.ISENCAO_ABONO_PECUNIARIO);
	}

	public String getIsentosAtuOutros() {
		return getTotalPorColunaAtu(ECamposIsencao.ISENCAO_OUTROS);
	}

	public String getIsentosAtuIsenta65Anos() {
		return getTotalPorColunaAtu(ECamposIsencao.ISENCAO_PARCELA_ISENTA_APOSENTADORIA_65);
	}

	public String getIsentosAtuBolsaMedico() {
		return getTotalPorColunaAtu(ECamposIsencao.ISENCAO_BOLSA_ESTUDO_MEDICO);
	}

	public String getIsentosAtuJurosAtrasoRem() {
		return getTotalPorColunaAtu(ECamposIsencao.ISENCAO_JUROS_ATRASO_REMUNERACAO);
	}

	public String getIsentosAtuResgatePrevMolest() {
		return getTotalPorColunaAtu(ECamposIsencao.ISENCAO_RESGATE_PREVID_MOLESTIA);
	}

	public String getIsentosImpIndRescisao() {
		return getTotalPorColunaImp(ECamposIsencao.ISENCAO_INDENIZACAO_RESCISAO_TRABALHO_PDV);
	}

	public String getIsentosImpLucros() {
		return getTotalPorColunaImp(ECamposIsencao.ISENCAO_LUCROS_E_DIVIDENDOS);
	}

	public String getIsentosImpDiaria() {
		return getTotalPorColunaImp(ECamposIsencao.ISENCAO_DIARIA_AJUDA_CUSTO);
	}

	public String getIsentosImpValPagos() {
		return getTotalPorColunaImp(ECamposIsencao.ISENCAO_VALORES_PAGOS_SOCIO_EMPRESA);
	}

	public String getIsentosImpSemRetencao() {
		return getTotalPorColunaImp(ECamposIsencao.ISENCAO_SEM_RETENCAO_IR_NA_FONTE);
	}

	public String getIsentosImpAbono() {
		return getTotalPorColunaImp(ECamposIsencao.ISENCAO_ABONO_PECUNIARIO);
	}

	public String getIsentosImpOutros() {
		return getTotalPorColunaImp(ECamposIsencao.ISENCAO_OUTROS);
	}

	public String getIsentosImpIsenta65Anos() {
		return getTotalPorColunaImp(ECamposIsencao.ISENCAO_PARCELA_ISENTA_APOSENTADORIA_65);
	}

	public String getIsentosImpBolsaMedico() {
		return getTotalPorColunaImp(ECamposIsencao.ISENCAO_BOLSA_ESTUDO_MEDICO);
	}

	public String getIsentosImpJurosAtrasoRem() {
		return getTotalPorColunaImp(ECamposIsencao.ISENCAO_JUROS_ATRASO_REMUNERACAO);
	}

	public String getIsentosImpResgatePrevMolest() {
		return getTotalPorColunaImp(ECamposIsencao.ISENCAO_RESGATE_PREVID_MOLESTIA);
	}

	public String getIsentosSomIndRescisao() {
		return getTotalPorColunaSom(ECamposIsencao.ISENCAO_INDENIZACAO_RESCISAO_TRABALHO_PDV);
	}

	public String getIsentosSomLucros() {
		return getTotalPorColunaSom(ECamposIsencao.ISENCAO_LUCROS_E_DIVIDENDOS);
	}

	public String getIsentosSomDiaria() {
		return getTotalPorColunaSom(ECamposIsencao.ISENCAO_DIARIA_AJUDA_CUSTO);
	}

	public String getIsentosSomValPagos() {
		return getTotalPorColunaSom(ECamposIsencao.ISENCAO_VALORES_PAGOS_SOCIO_EMPRESA);
	}

	public String getIsentosSomSemRetencao() {
		return getTotalPorColunaSom(ECamposIsencao.ISENCAO_SEM_RETENCAO_IR_NA_FONTE);
	}

	public String getIsentosSomAbono() {
		return getTotalPorColunaSom(ECamposIsencao.ISENCAO_ABONO_PECUNIARIO);
	}

	public String getIsentosSomOutros() {
		return getTotalPorColunaSom(ECamposIsencao.ISENCAO_OUTROS);
	}

	public String getIsentosSomIsenta65Anos() {
		return getTotalPorColunaSom(ECamposIsencao.ISENCAO_PARCELA_ISENTA_APOSENTADORIA_65);
	}

	public String getIsentosSomBolsaMedico() {
		return getTotalPorColunaSom(ECamposIsencao.ISENCAO_BOLSA_ESTUDO_MEDICO);
	}

	public String getIsentosSomJurosAtrasoRem() {
		return getTotalPorColunaSom(ECamposIsencao.ISENCAO_JUROS_ATRASO_REMUNERACAO);
	}

	public String getIsentosSomResgatePrevMolest() {
		return getTotalPorColunaSom(ECamposIsencao.ISENCAO_RESGATE_PREVID_MOLESTIA);
	}

	public String getNIJaConsta() {
		// Requires setBeneficiario to have run. It reads the file beneficiary, not the stored one.
		return this.beneficiarioArquivo.getPessoa().getNumeroDocumento();
	}

	public String getCodRecJaConsta() {
		// Reads the code from the file beneficiary, while setBeneficiario sets the code on the
		// stored beneficiary when a match exists.
		return this.beneficiarioArquivo.getCodigoReceita().getCodReceita();
	}

	/**
	 * Métodos auxiliares para obter os total de scp dividendos
	 */
	public String getScpSom() {
		return getTotalPorColunaSom(ECamposSCPParticipanteValores.SCP_LUCROS_DIVIDENDOS);
	}

	public String getScpAtu() {
		return getTotalPorColunaAtu(ECamposSCPParticipanteValores.SCP_LUCROS_DIVIDENDOS);
	}

	public String getScpImp() {
		return getTotalPorColunaImp(ECamposSCPParticipanteValores.SCP_LUCROS_DIVIDENDOS);
	}

	/**
	 * @return the stats
	 */
	public ImportStats getStats() {
		return stats;
	}

	/**
	 * @return the rendimentoImuneIsentoArquivo
	 */
	public IRendimentosImunesIsentos getRendimentoImuneIsentoArquivo() {
		return rendimentoImuneIsentoArquivo;
	}

	/**
	 * @param rendimentoImuneIsentoArquivo
	 *            the rendimentoImuneIsentoArquivo to set
	 */
	public void setRendimentoImuneIsentoArquivo(IRendimentosImunesIsentos rendimentoImuneIsentoArquivo) {
		this.rendimentoImuneIsentoArquivo = rendimentoImuneIsentoArquivo;
	}

	/**
	 * @return the rendimentoImuneIsentoBanco
	 */
	public IRendimentosImunesIsentos getRendimentoImuneIsentoBanco() {
		return rendimentoImuneIsentoBanco;
	}

	/**
	 * @param rendimentoImuneIsentoBanco
	 *            the rendimentoImuneIsentoBanco to set
	 */
	public void setRendimentoImuneIsentoBanco(IRendimentosImunesIsentos rendimentoImuneIsentoBanco) {
		this.rendimentoImuneIsentoBanco = rendimentoImuneIsentoBanco;
	}

	/**
	 * @return total imune do banco, formatado
	 */
	public String getRendimentoImuneBase() {
		// rendimentosImunesIsentosBC is static and first created in pesquisarRendimentoImuneIsento
		// or mesclarImuneIsento, so setRendimentoImuneIsento must run before these getters. The
		// Base and Soma variants also need a stored record.
		return UtilsNumber.getDoubleFormatado(rendimentosImunesIsentosBC.getValoresPorColuna(
				ECamposRIIValores.RII_IMUNE, (ITabela) this.rendimentoImuneIsentoBanco).getSomaValores());
	}

	/**
	 * @return total isento do banco, formatado
	 */
	public String getRendimentoIsentoBase() {
		return UtilsNumber.getDoubleFormatado(rendimentosImunesIsentosBC.getValoresPorColuna(
				ECamposRIIValores.RII_ISENTO, (ITabela) this.rendimentoImuneIsentoBanco).getSomaValores());
	}

	/**
	 * @return total imune do arquivo, formatado
	 */
	public String getRendimentoImuneArquivo() {
		return UtilsNumber.getDoubleFormatado(rendimentosImunesIsentosBC.getValoresPorColuna(
				ECamposRIIValores.RII_IMUNE, (ITabela) this.rendimentoImuneIsentoArquivo).getSomaValores());
	}

	/**
	 * @return total isento do arquivo, formatado
	 */
	public String getRendimentoIsentoArquivo() {
		return UtilsNumber.getDoubleFormatado(rendimentosImunesIsentosBC.getValoresPorColuna(
				ECamposRIIValores.RII_ISENTO, (ITabela) this.rendimentoImuneIsentoArquivo).getSomaValores());
	}

	/**
	 * @return soma do total isento do banco e do arquivo, formatada
	 */
	public String getRendimentoIsentoSoma() {
		return UtilsNumber.getDoubleFormatado(rendimentosImunesIsentosBC.getValoresPorColuna(
				ECamposRIIValores.RII_ISENTO, (ITabela) this.rendimentoImuneIsentoBanco).getSomaValores()
				+ rendimentosImunesIsentosBC.getValoresPorColuna(ECamposRIIValores.RII_ISENTO,
						(ITabela) this.rendimentoImuneIsentoArquivo).getSomaValores());
	}

	/**
	 * @return soma do total imune do banco e do arquivo, formatada
	 */
	public String getRendimentoImuneSoma() {
		return UtilsNumber.getDoubleFormatado(rendimentosImunesIsentosBC.getValoresPorColuna(
				ECamposRIIValores.RII_IMUNE, (ITabela) this.rendimentoImuneIsentoBanco).getSomaValores()
				+ rendimentosImunesIsentosBC.getValoresPorColuna(ECamposRIIValores.RII_IMUNE,
						(ITabela) this.rendimentoImuneIsentoArquivo).getSomaValores());
	}

	/**
	 * Retorna o Rendimentos Imunes/Isentos escolhido pelo usuário
	 * 
	 * @return banco se não for nulo, caso contrário retorna Arquivo
	 */
	public IRendimentosImunesIsentos getRendimentoImuneIsento() {
		if (rendimentoImuneIsentoBanco != null)
			return rendimentoImuneIsentoBanco;
		return rendimentoImuneIsentoArquivo;
	}

	/**
	 * Mescla as informações complementares de dois comprovantes
	 * 
	 * @param source
	 * @param dest
	 * @param somar
	 * @return dest
	 */
	private Comprovante mesclarComprovante(Comprovante source, Comprovante dest, boolean somar) {
		// With no stored comprovante (source null), dest is returned unchanged.
		if (source != null && dest != null) {
			dest.getPessoa().setNome(source.getPessoa().getNome());
			dest.getPessoa().setNumeroDocumento(source.getPessoa().getNumeroDocumento());
			dest.getPessoa().setTipo(source.getPessoa().getTipo());
			if (somar) {
				String textoSource = source.getInformacoesComplementares();
				String textoDest = dest.getInformacoesComplementares();
				dest.setInformacoesComplementares(concatenarInformacoesComplementares(textoSource, textoDest));
			}
		}
		return dest;
	}

	/**
	 * Concatena as informações complementares, limitando o tamanho do texto
	 * 
	 * @param base
	 * @param arquivo
	 * @return texto concatenado
	 */
	private String concatenarInformacoesComplementares(String base, String arquivo) {
		// A null base gives an empty string even when arquivo has text. A null or empty arquivo
		// gives base alone.
		String completo = "";
		if (base != null) {
			if (arquivo != null && !arquivo.isEmpty()) {
				// System.lineSeparator depends on the platform ("\r\n" on Windows, "\n"
				// elsewhere), so the length of the joined text differs by one character between
				// them.
				completo = base + System.lineSeparator() + arquivo;
			} else {
				completo = base;
			}
			// Text over 500 characters keeps only its first 499. For example, 300 characters, a
			// one-character separator and 250 characters make 551, which is cut to 499.
			if (completo.length() > 500) {
				completo = completo.substring(0, 499);
			}
		}
		return completo;
	}

	/**
	 * Retorna TRUE caso o usuário esteja na seção de informação complementar
	 * 
	 * @return
	 */
	private boolean isInformacoesComplementares() {
		return secaoAtual.equals(ESecaoAtual.INFORMACOES_COMPLEMENTARES) ? true : false;
	}

	/**
	 * Pesquisa o comprovante corrente na base de dados e retorna o resultado
	 * 
	 * @param comprovante
	 * @return
	 */
	public Comprovante pesquisarComprovante(Comprovante comprovante) {
		// verifica se já existe comprovante com esse CPF no banco
		if (this.comprovanteBC == null) {
			this.comprovanteBC = new ComprovanteBC();
		}
		// Same rule as the imune/isento lookup: document number only, first result wins, and
		// negocio is registered only on a hit.
		List<Comprovante> retornos = this.comprovanteBC.pesquisarComprovante(comprovante.getPessoa()
				.getNumeroDocumento(), ETipoPesquisaNI.COMPLETO, "", null, false);
		if (retornos != null && !retornos.isEmpty()) {
			this.negocio.setDirfExistente(this);
			return retornos.get(0);
		}
		return null;
	}

	/**
	 * Retorna a instancia de Comprovante oriundo do arquivo importado
	 * 
	 * @return
	 */
	public Comprovante getComprovanteArquivo() {
		return comprovanteArquivo;
	}

	/**
	 * Define a instancia de Comprovante oriundo do arquivo importado
	 * 
	 * @param comprovanteArquivo
	 */
	public void setComprovanteArquivo(Comprovante comprovanteArquivo) {
		this.comprovanteArquivo = comprovanteArquivo;
	}

	/**
	 * Retorna a instancia de Comprovante oriundo do banco de dados
	 * 
	 * @return
	 */
	public Comprovante getComprovanteBanco() {
		return comprovanteBanco;
	}

	/**
	 * Define a instancia de Comprovante oriundo do banco de dados
	 * 
	 * @param comprovanteBanco
	 */
	public void setComprovanteBanco(Comprovante comprovanteBanco) {
		this.comprovanteBanco = comprovanteBanco;
	}
	
	/**
	 * Retorna o texto do Comprovante oriundo do arquivo importado
	 * 
	 * @return ISO-8859-1
	 */
	public String getInformacoesComplementaresArquivo() {
		if (comprovanteArquivo != null && comprovanteArquivo.getInformacoesComplementares() != null)
			return Utils.toIso88591(comprovanteArquivo.getInformacoesComplementares());
		return null;
	}

	/**
	 * Retorna o texto do Comprovante oriundo do banco
	 * 
	 * @return ISO-8859-1
	 */
	public String getInformacoesComplementaresBanco() {
		if (comprovanteBanco != null && comprovanteBanco.getInformacoesComplementares() != null)
			return Utils.toIso88591(comprovanteBanco.getInformacoesComplementares());
		return null;
	}
	
	/**
	 * Retorna as informações complementares do banco de dados e do arquivo concatenadas ISO-8859-1
	 * 
	 * @return
	 */
	public String getInformacoesComplementaresSoma() {
		// Returns null unless both texts exist. The stored text comes first, then the file text,
		// the same order setOpcaoConsolidacao uses when summing.
		if (comprovanteBanco != null && comprovanteBanco.getInformacoesComplementares() != null
				&& comprovanteArquivo != null && comprovanteArquivo.getInformacoesComplementares() != null)
			return Utils.toIso88591(concatenarInformacoesComplementares(comprovanteBanco.getInformacoesComplementares(),
					comprovanteArquivo.getInformacoesComplementares()));
		return null;
	}
	
}
