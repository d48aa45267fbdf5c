package serpro.dirf.pgd.business;

import com.google.common.base.Stopwatch;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import serpro.dirf.pgd.business.importacao.ObjetoImportacao;
import serpro.dirf.pgd.business.pensaoalimenticia.PaDependentesBC;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.ECamposRRA;
import serpro.dirf.pgd.constant.EMolestia;
import serpro.dirf.pgd.constant.EPensaoAlimenticia;
import serpro.dirf.pgd.constant.ERegImportacao;
import serpro.dirf.pgd.constant.ETipoFontePagadora;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.constant.ETipoPesquisaNI;
import serpro.dirf.pgd.constant.ETipoPesquisaNome;
import serpro.dirf.pgd.constant.ETipoPesquisaNumProcesso;
import serpro.dirf.pgd.domain.CodigoReceita;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.domain.IRendimentosRecebidosAcumuladamente;
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.domain.RRADeclarantePojo;
import serpro.dirf.pgd.domain.RendimentosRecebidosAcumuladamenteDeclarante;
import serpro.dirf.pgd.domain.RrdValor;
import serpro.dirf.pgd.domain.ValoresTabela;
import serpro.dirf.pgd.persistence.CodigoReceitaDAO;
import serpro.dirf.pgd.persistence.RendimentosRecebidosAcumuladamenteDeclaranteDAO;
import serpro.dirf.pgd.util.Cronometer;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsData;
import serpro.dirf.pgd.util.UtilsFile;
import serpro.dirf.pgd.util.UtilsIni;

/**
 * Classe que realiza a manutenção da entidade Rendimentos Recebidos
 * Acumuladamente do Declarante
 *
 */
public class RendimentosRecebidosAcumuladamenteDeclaranteBC//
		extends RendimentosRecebidosAcumuladamenteDeclaranteDAO//
		implements IRendimentosRecebidosAcumuladamenteDeclaranteBC//
{
	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = 8694338049913111869L;

	/** Manutenção da Entidade Pessoa **/
	private PessoaBC pessoaBC;

	/** Manutenção da Entidade Rendimentos Recebidos Acumuladamente **/
	private RrdValorBC rrdValorBC;

	/** Manutenção da Entidade Dependentes Pensão Alimentícia **/
	private PaDependentesBC pensaoAlimenticiaBC;

	/**
	 * Sum of retained tax over every RTIRF line written by geraLinhaRRA, read through
	 * getTotalVlRetidoRra.
	 */
	private double totalVlRetidoRra;

	/**
	 * Number of BPFRRA lines written by geraLinhaRRA.
	 */
	private int qdtBPFRRADeclarante;

	/** Classe utilitária **/
	Cronometer cron = new Cronometer();

	/**
	 * Objeto responsável pela exibição de mensagens de log
	 */
	private static final Logger LOGGER = //
			//
	LogManager.getLogger(RendimentosRecebidosAcumuladamenteDeclaranteBC.class);

	/**
	 * Opens its own EntityManager before init; the constructor below reuses the caller's manager
	 * instead.
	 */
	public RendimentosRecebidosAcumuladamenteDeclaranteBC()
	{
		createEntityManager();
		init();
	}

	private void init()
	{
		pessoaBC = PessoaBC.getInstance();
		rrdValorBC = new RrdValorBC();
		pensaoAlimenticiaBC = PaDependentesBC.getInstance();
		// Both counters are reset only here, so on one instance they keep growing across every
		// geraLinhaRRA run.
		totalVlRetidoRra = 0;
		qdtBPFRRADeclarante = 0;
	}

	public RendimentosRecebidosAcumuladamenteDeclaranteBC(final EntityManager entityManager)
	{
		setEntityManager(entityManager);
		init();
	}

	public double getTotalVlRetidoRra()
	{
		return totalVlRetidoRra;
	}

	public int getQdtBPFRRADeclarante()
	{
		return qdtBPFRRADeclarante;
	}

	/**
	 * sobrecarga para persistir o objeto do tipo RendimentosRecebidosAcumuladamenteDeclarante
	 *
	 * @param rra
	 */
	public void salvarRra(final RendimentosRecebidosAcumuladamenteDeclarante rra)
	{
		// Looks up the beneficiary by document type and number so an existing row is reused
		// instead of inserting a second Pessoa with the same document.
		Pessoa pessoa = pessoaBC.findByNi(rra.getPessoa().getTipo(), rra.getPessoa().getNumeroDocumento());

		if (pessoa != null)
		{
			// The stored name is overwritten with the name being saved.
			pessoa.setNome(rra.getPessoa().getNome());

			// Atribui objeto anterior, assim a pessoa existente não será duplicada
			rra.setPessoa(pessoa);
		}
		// A blank advogado is dropped only when it was never persisted (pesId 0); a persisted one
		// stays linked even with an empty document.
		if (rra.getAdvogado() != null)
		{
			// getNumeroDocumento must not be null here. A filled advogado is matched against the
			// beneficiary first, then against the base.
			if (!rra.getAdvogado().getNumeroDocumento().isEmpty())
			{
				// Se beneficiário for igual ao advogado, passa o nome
				// atualizado pra este também
				if (rra.getPessoa().getNumeroDocumento().equals(rra.getAdvogado().getNumeroDocumento()))
				{
					// Same document as the beneficiary: both references point to one Pessoa
					// object, so only one row is written and the new name applies to both.
					rra.setAdvogado(rra.getPessoa());
				}
				else
				{
					// Verifica se o advogado existe na base pelo CPF/CNPJ
					Pessoa advogado = pessoaBC.findByNi(rra.getAdvogado().getTipo(), rra.getAdvogado().getNumeroDocumento());

					if (advogado != null)
					{
						advogado.setNome(rra.getAdvogado().getNome());

						// Atribui objeto anterior, assim a pessoa existente não será duplicada
						rra.setAdvogado(advogado);
					}
				}
			}
			else
			{
				// Advogado em branco: seta null no objeto
				if (rra.getAdvogado().getPesId() == 0)
					rra.setAdvogado(null);
			}
		}

		// Links the value row back to this RRA so both are persisted together; an existing link is
		// kept.
		if (rra.getRrdValor().getRraDeclarante() == null)
			rra.getRrdValor().setRraDeclarante(rra);

		// rraId 0 marks an entity never saved, as built by criarInstancia.
		if (rra.getRraId() != 0)
			update(rra);
		else
			insert(rra);
	}

	/**
	 * The interface methods below cast to the declarant type; any other implementation throws
	 * ClassCastException.
	 */
	@Override
	public List<IRendimentosRecebidosAcumuladamente> existeRendimentosRecebidosAcumuladamente(//
			final IRendimentosRecebidosAcumuladamente rra)
	{
		return existe((RendimentosRecebidosAcumuladamenteDeclarante) rra);
	}

	@Override
	public void salvar(final IRendimentosRecebidosAcumuladamente entidade)
	{
		salvarRra((RendimentosRecebidosAcumuladamenteDeclarante) entidade);
	}

	@Override
	public void update(final IRendimentosRecebidosAcumuladamente entidade)
	{
		update((RendimentosRecebidosAcumuladamenteDeclarante) entidade);
	}

	@Override
	public IRendimentosRecebidosAcumuladamente criarInstancia()
	{
		// All ids are 0, so salvarRra inserts this instance. The placeholder CodigoReceita and
		// both Pessoa objects are replaced or filled by the loadLinha methods.
		return new RendimentosRecebidosAcumuladamenteDeclarante(0, new CodigoReceita(0, "", "", ""), new Pessoa(0, "", "", ""), null,
				"", "", new Pessoa(0, "", "", ""), ' ', "", 'N');
	}

	@Override
	public boolean loadFromString(final List<String> linhaTxt, final IRendimentosRecebidosAcumuladamente rra)
	{
		return loadFromString(linhaTxt, (RendimentosRecebidosAcumuladamenteDeclarante) rra);
	}

	/**
	 * Método para carregar o objeto de acordo com a linha do arquivo texto
	 *
	 * @param linhaTxt campos da linha do arquivo texto
	 * @param rraDeclarante objeto Rendimentos Recebidos Acumuladamente
	 *
	 * @return booleano indicando se a linha do arquivo texto foi utilizada
	 * (true) ou não (false)
	 */

	public boolean loadFromString(final List<String> linhaTxt, final RendimentosRecebidosAcumuladamenteDeclarante rraDeclarante)
	{
		boolean importou = false;

		// Pega o tipo do registro
		final ERegImportacao tipoRegistro = ERegImportacao.valueOf(linhaTxt.get(0).toUpperCase());

		// valueOf throws IllegalArgumentException when the uppercased first field is not an
		// ERegImportacao name. Known types that this class does not load return false.
		switch (tipoRegistro)
		{
		case RRA:
			importou = loadLinhaRRA(linhaTxt, rraDeclarante);
			break;
		case IDREC:
			importou = loadLinhaIDREC(linhaTxt, rraDeclarante);
			break;
		case BPFRRA:
			importou = loadLinhaBPFRRA(linhaTxt, rraDeclarante);
			break;
		case RTRT:
			importou = loadLinhaRTRT(linhaTxt, rraDeclarante);
			break;
		case RTPO:
			importou = loadLinhaRTPO(linhaTxt, rraDeclarante);
			break;
		case RTPA:
			importou = loadLinhaRTPA(linhaTxt, rraDeclarante);
			break;
		case RTIRF:
			importou = loadLinhaRTIRF(linhaTxt, rraDeclarante);
			break;
		case RIMOG:
			importou = loadLinhaRIMOG(linhaTxt, rraDeclarante);
			break;
		case RIP65:
			importou = loadLinhaRIP65(linhaTxt, rraDeclarante);
			break;
		case DAJUD:
			importou = loadLinhaDAJUD(linhaTxt, rraDeclarante);
			break;
		case QTMESES:
			importou = loadLinhaQTMESES(linhaTxt, rraDeclarante);
			break;
		case RIJMRE:
			importou = loadLinhaRIJMRE(linhaTxt, rraDeclarante);
			break;
		default:
			break;
		}
		return importou;
	}

	/**
	 * Every monthly line has the same layout. Field 0 is the record type and fields 1 to 12 are
	 * January to December, each an integer in cents, so "123456" becomes 1234.56. A line with
	 * fewer than 13 fields throws IndexOutOfBoundsException.
	 */
	private boolean loadLinhaRIJMRE(List<String> strings, RendimentosRecebidosAcumuladamenteDeclarante rraDeclarante)
	{
		// Rendimentos isentos de juros de atraso de remuneração
		rraDeclarante.getRrdValor().setVlJurosAtrasoRemunJan(Utils.ToDouble(strings.get(1)) / 100.0);
		rraDeclarante.getRrdValor().setVlJurosAtrasoRemunFev(Utils.ToDouble(strings.get(2)) / 100.0);
		rraDeclarante.getRrdValor().setVlJurosAtrasoRemunMar(Utils.ToDouble(strings.get(3)) / 100.0);
		rraDeclarante.getRrdValor().setVlJurosAtrasoRemunAbr(Utils.ToDouble(strings.get(4)) / 100.0);
		rraDeclarante.getRrdValor().setVlJurosAtrasoRemunMai(Utils.ToDouble(strings.get(5)) / 100.0);
		rraDeclarante.getRrdValor().setVlJurosAtrasoRemunJun(Utils.ToDouble(strings.get(6)) / 100.0);
		rraDeclarante.getRrdValor().setVlJurosAtrasoRemunJul(Utils.ToDouble(strings.get(7)) / 100.0);
		rraDeclarante.getRrdValor().setVlJurosAtrasoRemunAgo(Utils.ToDouble(strings.get(8)) / 100.0);
		rraDeclarante.getRrdValor().setVlJurosAtrasoRemunSet(Utils.ToDouble(strings.get(9)) / 100.0);
		rraDeclarante.getRrdValor().setVlJurosAtrasoRemunOut(Utils.ToDouble(strings.get(10)) / 100.0);
		rraDeclarante.getRrdValor().setVlJurosAtrasoRemunNov(Utils.ToDouble(strings.get(11)) / 100.0);
		rraDeclarante.getRrdValor().setVlJurosAtrasoRemunDez(Utils.ToDouble(strings.get(12)) / 100.0);
		return true;
	}

	private boolean loadLinhaRTPA(List<String> strings, RendimentosRecebidosAcumuladamenteDeclarante rraDeclarante)
	{
		// Deduções de Pensão Alimentícia
		rraDeclarante.getRrdValor().setVlDeducaoPaJan(Utils.ToDouble(strings.get(1)) / 100.0);
		rraDeclarante.getRrdValor().setVlDeducaoPaFev(Utils.ToDouble(strings.get(2)) / 100.0);
		rraDeclarante.getRrdValor().setVlDeducaoPaMar(Utils.ToDouble(strings.get(3)) / 100.0);
		rraDeclarante.getRrdValor().setVlDeducaoPaAbr(Utils.ToDouble(strings.get(4)) / 100.0);
		rraDeclarante.getRrdValor().setVlDeducaoPaMai(Utils.ToDouble(strings.get(5)) / 100.0);
		rraDeclarante.getRrdValor().setVlDeducaoPaJun(Utils.ToDouble(strings.get(6)) / 100.0);
		rraDeclarante.getRrdValor().setVlDeducaoPaJul(Utils.ToDouble(strings.get(7)) / 100.0);
		rraDeclarante.getRrdValor().setVlDeducaoPaAgo(Utils.ToDouble(strings.get(8)) / 100.0);
		rraDeclarante.getRrdValor().setVlDeducaoPaSet(Utils.ToDouble(strings.get(9)) / 100.0);
		rraDeclarante.getRrdValor().setVlDeducaoPaOut(Utils.ToDouble(strings.get(10)) / 100.0);
		rraDeclarante.getRrdValor().setVlDeducaoPaNov(Utils.ToDouble(strings.get(11)) / 100.0);
		rraDeclarante.getRrdValor().setVlDeducaoPaDez(Utils.ToDouble(strings.get(12)) / 100.0);
		return true;
	}

	/**
	 * Months are stored with one implied decimal and divided by 10, so "125" becomes 12.5.
	 */
	private boolean loadLinhaQTMESES(List<String> strings, RendimentosRecebidosAcumuladamenteDeclarante rraDeclarante)
	{
		// Quantidade de meses
		rraDeclarante.getRrdValor().setVlQuantidadeMesesJan(Utils.ToDouble(strings.get(1)) / 10.0);
		rraDeclarante.getRrdValor().setVlQuantidadeMesesFev(Utils.ToDouble(strings.get(2)) / 10.0);
		rraDeclarante.getRrdValor().setVlQuantidadeMesesMar(Utils.ToDouble(strings.get(3)) / 10.0);
		rraDeclarante.getRrdValor().setVlQuantidadeMesesAbr(Utils.ToDouble(strings.get(4)) / 10.0);
		rraDeclarante.getRrdValor().setVlQuantidadeMesesMai(Utils.ToDouble(strings.get(5)) / 10.0);
		rraDeclarante.getRrdValor().setVlQuantidadeMesesJun(Utils.ToDouble(strings.get(6)) / 10.0);
		rraDeclarante.getRrdValor().setVlQuantidadeMesesJul(Utils.ToDouble(strings.get(7)) / 10.0);
		rraDeclarante.getRrdValor().setVlQuantidadeMesesAgo(Utils.ToDouble(strings.get(8)) / 10.0);
		rraDeclarante.getRrdValor().setVlQuantidadeMesesSet(Utils.ToDouble(strings.get(9)) / 10.0);
		rraDeclarante.getRrdValor().setVlQuantidadeMesesOut(Utils.ToDouble(strings.get(10)) / 10.0);
		rraDeclarante.getRrdValor().setVlQuantidadeMesesNov(Utils.ToDouble(strings.get(11)) / 10.0);
		rraDeclarante.getRrdValor().setVlQuantidadeMesesDez(Utils.ToDouble(strings.get(12)) / 10.0);
		return true;
	}

	private boolean loadLinhaDAJUD(List<String> strings, RendimentosRecebidosAcumuladamenteDeclarante rraDeclarante)
	{
		// Despesas Processuais
		rraDeclarante.getRrdValor().setVlCustasJan(Utils.ToDouble(strings.get(1)) / 100.0);
		rraDeclarante.getRrdValor().setVlCustasFev(Utils.ToDouble(strings.get(2)) / 100.0);
		rraDeclarante.getRrdValor().setVlCustasMar(Utils.ToDouble(strings.get(3)) / 100.0);
		rraDeclarante.getRrdValor().setVlCustasAbr(Utils.ToDouble(strings.get(4)) / 100.0);
		rraDeclarante.getRrdValor().setVlCustasMai(Utils.ToDouble(strings.get(5)) / 100.0);
		rraDeclarante.getRrdValor().setVlCustasJun(Utils.ToDouble(strings.get(6)) / 100.0);
		rraDeclarante.getRrdValor().setVlCustasJul(Utils.ToDouble(strings.get(7)) / 100.0);
		rraDeclarante.getRrdValor().setVlCustasAgo(Utils.ToDouble(strings.get(8)) / 100.0);
		rraDeclarante.getRrdValor().setVlCustasSet(Utils.ToDouble(strings.get(9)) / 100.0);
		rraDeclarante.getRrdValor().setVlCustasOut(Utils.ToDouble(strings.get(10)) / 100.0);
		rraDeclarante.getRrdValor().setVlCustasNov(Utils.ToDouble(strings.get(11)) / 100.0);
		rraDeclarante.getRrdValor().setVlCustasDez(Utils.ToDouble(strings.get(12)) / 100.0);
		return true;
	}

	private boolean loadLinhaRIP65(List<String> strings, RendimentosRecebidosAcumuladamenteDeclarante rraDeclarante)
	{
		// Parcela isenta de aposentadoria para maiores de 65 anos
		rraDeclarante.getRrdValor().setVlRip65Jan(Utils.ToDouble(strings.get(1)) / 100.0);
		rraDeclarante.getRrdValor().setVlRip65Fev(Utils.ToDouble(strings.get(2)) / 100.0);
		rraDeclarante.getRrdValor().setVlRip65Mar(Utils.ToDouble(strings.get(3)) / 100.0);
		rraDeclarante.getRrdValor().setVlRip65Abr(Utils.ToDouble(strings.get(4)) / 100.0);
		rraDeclarante.getRrdValor().setVlRip65Mai(Utils.ToDouble(strings.get(5)) / 100.0);
		rraDeclarante.getRrdValor().setVlRip65Jun(Utils.ToDouble(strings.get(6)) / 100.0);
		rraDeclarante.getRrdValor().setVlRip65Jul(Utils.ToDouble(strings.get(7)) / 100.0);
		rraDeclarante.getRrdValor().setVlRip65Ago(Utils.ToDouble(strings.get(8)) / 100.0);
		rraDeclarante.getRrdValor().setVlRip65Set(Utils.ToDouble(strings.get(9)) / 100.0);
		rraDeclarante.getRrdValor().setVlRip65Out(Utils.ToDouble(strings.get(10)) / 100.0);
		rraDeclarante.getRrdValor().setVlRip65Nov(Utils.ToDouble(strings.get(11)) / 100.0);
		rraDeclarante.getRrdValor().setVlRip65Dez(Utils.ToDouble(strings.get(12)) / 100.0);
		return true;
	}

	/**
	 * Any RIMOG line marks the RRA as molestia, even when all twelve values are zero.
	 */
	private boolean loadLinhaRIMOG(List<String> strings, RendimentosRecebidosAcumuladamenteDeclarante rraDeclarante)
	{
		// Rendimentos Isentos ou Não Tributáveis de Pensão de Molestia	Grave
		rraDeclarante.setInMolestia(EMolestia.SIM.toChar());
		rraDeclarante.getRrdValor().setVlMolestiaJan(Utils.ToDouble(strings.get(1)) / 100.0);
		rraDeclarante.getRrdValor().setVlMolestiaFev(Utils.ToDouble(strings.get(2)) / 100.0);
		rraDeclarante.getRrdValor().setVlMolestiaMar(Utils.ToDouble(strings.get(3)) / 100.0);
		rraDeclarante.getRrdValor().setVlMolestiaAbr(Utils.ToDouble(strings.get(4)) / 100.0);
		rraDeclarante.getRrdValor().setVlMolestiaMai(Utils.ToDouble(strings.get(5)) / 100.0);
		rraDeclarante.getRrdValor().setVlMolestiaJun(Utils.ToDouble(strings.get(6)) / 100.0);
		rraDeclarante.getRrdValor().setVlMolestiaJul(Utils.ToDouble(strings.get(7)) / 100.0);
		rraDeclarante.getRrdValor().setVlMolestiaAgo(Utils.ToDouble(strings.get(8)) / 100.0);
		rraDeclarante.getRrdValor().setVlMolestiaSet(Utils.ToDouble(strings.get(9)) / 100.0);
		rraDeclarante.getRrdValor().setVlMolestiaOut(Utils.ToDouble(strings.get(10)) / 100.0);
		rraDeclarante.getRrdValor().setVlMolestiaNov(Utils.ToDouble(strings.get(11)) / 100.0);
		rraDeclarante.getRrdValor().setVlMolestiaDez(Utils.ToDouble(strings.get(12)) / 100.0);
		return true;
	}

	private boolean loadLinhaRTIRF(List<String> strings, RendimentosRecebidosAcumuladamenteDeclarante rraDeclarante)
	{
		// Imposto de Renda Retido na Fonte
		rraDeclarante.getRrdValor().setVlRetidoJan(Utils.ToDouble(strings.get(1)) / 100.0);
		rraDeclarante.getRrdValor().setVlRetidoFev(Utils.ToDouble(strings.get(2)) / 100.0);
		rraDeclarante.getRrdValor().setVlRetidoMar(Utils.ToDouble(strings.get(3)) / 100.0);
		rraDeclarante.getRrdValor().setVlRetidoAbr(Utils.ToDouble(strings.get(4)) / 100.0);
		rraDeclarante.getRrdValor().setVlRetidoMai(Utils.ToDouble(strings.get(5)) / 100.0);
		rraDeclarante.getRrdValor().setVlRetidoJun(Utils.ToDouble(strings.get(6)) / 100.0);
		rraDeclarante.getRrdValor().setVlRetidoJul(Utils.ToDouble(strings.get(7)) / 100.0);
		rraDeclarante.getRrdValor().setVlRetidoAgo(Utils.ToDouble(strings.get(8)) / 100.0);
		rraDeclarante.getRrdValor().setVlRetidoSet(Utils.ToDouble(strings.get(9)) / 100.0);
		rraDeclarante.getRrdValor().setVlRetidoOut(Utils.ToDouble(strings.get(10)) / 100.0);
		rraDeclarante.getRrdValor().setVlRetidoNov(Utils.ToDouble(strings.get(11)) / 100.0);
		rraDeclarante.getRrdValor().setVlRetidoDez(Utils.ToDouble(strings.get(12)) / 100.0);
		return true;
	}

	private boolean loadLinhaRTPO(List<String> strings, RendimentosRecebidosAcumuladamenteDeclarante rraDeclarante)
	{
		// Contribuição para Previdência Oficial
		rraDeclarante.getRrdValor().setVlDeducaoPoJan(Utils.ToDouble(strings.get(1)) / 100.0);
		rraDeclarante.getRrdValor().setVlDeducaoPoFev(Utils.ToDouble(strings.get(2)) / 100.0);
		rraDeclarante.getRrdValor().setVlDeducaoPoMar(Utils.ToDouble(strings.get(3)) / 100.0);
		rraDeclarante.getRrdValor().setVlDeducaoPoAbr(Utils.ToDouble(strings.get(4)) / 100.0);
		rraDeclarante.getRrdValor().setVlDeducaoPoMai(Utils.ToDouble(strings.get(5)) / 100.0);
		rraDeclarante.getRrdValor().setVlDeducaoPoJun(Utils.ToDouble(strings.get(6)) / 100.0);
		rraDeclarante.getRrdValor().setVlDeducaoPoJul(Utils.ToDouble(strings.get(7)) / 100.0);
		rraDeclarante.getRrdValor().setVlDeducaoPoAgo(Utils.ToDouble(strings.get(8)) / 100.0);
		rraDeclarante.getRrdValor().setVlDeducaoPoSet(Utils.ToDouble(strings.get(9)) / 100.0);
		rraDeclarante.getRrdValor().setVlDeducaoPoOut(Utils.ToDouble(strings.get(10)) / 100.0);
		rraDeclarante.getRrdValor().setVlDeducaoPoNov(Utils.ToDouble(strings.get(11)) / 100.0);
		rraDeclarante.getRrdValor().setVlDeducaoPoDez(Utils.ToDouble(strings.get(12)) / 100.0);
		return true;
	}

	private boolean loadLinhaRTRT(List<String> strings, RendimentosRecebidosAcumuladamenteDeclarante rraDeclarante)
	{
		// Rendimentos Tributáveis
		rraDeclarante.getRrdValor().setVlRendimeJan(Utils.ToDouble(strings.get(1)) / 100.0);
		rraDeclarante.getRrdValor().setVlRendimeFev(Utils.ToDouble(strings.get(2)) / 100.0);
		rraDeclarante.getRrdValor().setVlRendimeMar(Utils.ToDouble(strings.get(3)) / 100.0);
		rraDeclarante.getRrdValor().setVlRendimeAbr(Utils.ToDouble(strings.get(4)) / 100.0);
		rraDeclarante.getRrdValor().setVlRendimeMai(Utils.ToDouble(strings.get(5)) / 100.0);
		rraDeclarante.getRrdValor().setVlRendimeJun(Utils.ToDouble(strings.get(6)) / 100.0);
		rraDeclarante.getRrdValor().setVlRendimeJul(Utils.ToDouble(strings.get(7)) / 100.0);
		rraDeclarante.getRrdValor().setVlRendimeAgo(Utils.ToDouble(strings.get(8)) / 100.0);
		rraDeclarante.getRrdValor().setVlRendimeSet(Utils.ToDouble(strings.get(9)) / 100.0);
		rraDeclarante.getRrdValor().setVlRendimeOut(Utils.ToDouble(strings.get(10)) / 100.0);
		rraDeclarante.getRrdValor().setVlRendimeNov(Utils.ToDouble(strings.get(11)) / 100.0);
		rraDeclarante.getRrdValor().setVlRendimeDez(Utils.ToDouble(strings.get(12)) / 100.0);
		return true;
	}

	/**
	 * Field 1 is skipped; geraLinhaRRA writes a constant "1" there. Fields 2 to 6 are processo,
	 * advogado tipo, document, name and amount paid in cents.
	 */
	private boolean loadLinhaRRA(List<String> strings, RendimentosRecebidosAcumuladamenteDeclarante rraDeclarante)
	{
		rraDeclarante.setNrProcessoRequerimento(strings.get(2));

		String tipoPessoa = strings.get(3).trim();

		if (tipoPessoa.equals(""))
		{
			tipoPessoa = "0";
		}

		if (!tipoPessoa.equals(""))
		{
			// Advogado fields are filled even when all are blank; salvarRra later drops a blank
			// advogado that has no id.
			rraDeclarante.getAdvogado().setTipo(strings.get(3));
			rraDeclarante.getAdvogado().setNumeroDocumento(strings.get(4));
			rraDeclarante.getAdvogado().setNome(UtilitariosString.removerEspacos(strings.get(5)));
			rraDeclarante.setValorPagoAdvogado(Utils.ToDouble(strings.get(6)) / 100.0);
		}
		return true;
	}

	/**
	 * Carrega os dados do beneficiário a partir da linha BPFRRA
	 *
	 * @param strings campos da linha do arquivo texto
	 * @param rraDeclarante objeto que será preenchido
	 *
	 * @return true
	 */
	private boolean loadLinhaBPFRRA(List<String> strings, RendimentosRecebidosAcumuladamenteDeclarante rraDeclarante)
	{
		// The beneficiary of this record is always typed as PF.
		rraDeclarante.getPessoa().setTipo(ETipoNi.PF.getTipoNi());
		rraDeclarante.getPessoa().setNumeroDocumento(strings.get(1));
		rraDeclarante.getPessoa().setNome(UtilitariosString.removerEspacos(strings.get(2)));
		rraDeclarante.setNaturezaRendimento(strings.get(3));
		// temMolestia reads the CodigoReceita set by the IDREC line, so IDREC must be loaded
		// before BPFRRA. geraLinhaRRA writes them in that order.
		if ((!strings.get(4).trim().isEmpty()) && rraDeclarante.getCodigoReceita().temMolestia())
		{
			// The untrimmed field must be exactly 8 characters. A non-blank value of any other
			// length leaves inMolestia and the laudo date unchanged.
			if (strings.get(4).length() == 8)
			{
				rraDeclarante.setInMolestia(EMolestia.SIM.toChar());
				rraDeclarante.setDataLaudo(UtilsData.desinverterDataEFormatar(strings.get(4).trim()));
			}
		}
		else
		{
			rraDeclarante.setInMolestia(EMolestia.NAO.toChar());
		}
		if (UtilitariosString.converterStringMaiuscula(strings.get(5)).equals(EPensaoAlimenticia.NAO.toString()))
		{
			rraDeclarante.setInPensaoAlimenticia(EPensaoAlimenticia.SIM.toChar());
		}
		else
		{
			rraDeclarante.setInPensaoAlimenticia(EPensaoAlimenticia.NAO.toChar());
		}
		return true;
	}

	private boolean loadLinhaIDREC(List<String> strings, RendimentosRecebidosAcumuladamenteDeclarante rraDeclarante)
	{
		CodigoReceita codReceita;

		CodigoReceitaDAO crDAO = new CodigoReceitaDAO();
		// The lookup is per ano-calendário, so rraDeclarante must already carry its Dirfs. An
		// unknown code keeps the previous CodigoReceita and still returns true.
		codReceita = crDAO.findByCodigoReceita(strings.get(1), rraDeclarante.getDirfs().getAnoCalendario(),
				ETipoFontePagadora.RRA_DECLARANTE);
		if (codReceita != null)
		{
			rraDeclarante.setCodigoReceita(codReceita);
		}
		return true;
	}

	/**
	 * Método para gravar no arquivo as linhas de acordo com as informações da entidade
	 *
	 * @param dirfs declaração a que pertencem os registros
	 * @param idlinha identificador da linha a ser montada. Isto, pois
	 * uma mesma entidade irá gerar mais de uma linha em um arquivo texto.
	 * @param arquivo arquivo onde as linhas são gravadas
	 *
	 * @return true se o identificador foi tratado, false caso contrário
	 */
	public boolean saveToStrings(final Dirfs dirfs, final String idlinha, final String arquivo)
	{
		// Only the "RRA" identifier is handled here; all lines of an RRA (IDREC, BPFRRA and the
		// value lines) are written together under it.
		if (idlinha.equals("RRA"))
		{
			this.geraLinhaRRA(dirfs, arquivo);
			return true;
		}
		return false;
	}

	/**
	 * Writes each RRA as a block of lines in a fixed order: RRA, IDREC, BPFRRA, RTRT, RTPO, RTIRF,
	 * RIMOG when molestia, RIP65, DAJUD, QTMESES, RIJMRE, then pension data. Reading back relies
	 * on IDREC coming before BPFRRA.
	 */
	private void geraLinhaRRA(final Dirfs dirfs, final String arquivo)
	{
		List<RendimentosRecebidosAcumuladamenteDeclarante> listaRrd;
		List<Integer> ids;
		List<String> linhas;
		double somaVlRetidoRra = 0;

		ids = obterIds("1889");

		// Pages of 300 ids. Each page is fetched, appended to the file and then detached.
		initPagination(Constantes.TAMANHO_PAGINA_SELECT_IN, ids.size());
		while (hasPages())
		{
			Stopwatch sw = Stopwatch.createStarted();
			listaRrd = getRraDeclarante(ids);

			if (listaRrd != null)
			{

				linhas = new ArrayList<String>();

				String tipoAdvogado = "";
				String numeroDocumentoAdvogado = "";
				String nomeAdvogado = "";
				String valorPagoAdvogado = "";
				Double valorAdvogadoDouble = 0.0;
				String dataString = "";
				for (final RendimentosRecebidosAcumuladamenteDeclarante rraDeclarante : listaRrd)
				{
					final RrdValor rrdValor = rraDeclarante.getRrdValor();

					if (rraDeclarante.getAdvogado() == null)
					{
						tipoAdvogado = "";
						numeroDocumentoAdvogado = "";
						nomeAdvogado = "";
						valorPagoAdvogado = "";
					}
					else
					{
						tipoAdvogado = rraDeclarante.getAdvogado().getTipo();
						numeroDocumentoAdvogado = rraDeclarante.getAdvogado().getNumeroDocumento();
						nomeAdvogado = rraDeclarante.getAdvogado().getNome();
						valorAdvogadoDouble = rraDeclarante.getValorPagoAdvogado();
						// The amount is written in cents with no decimal separator, so 1500.25
						// becomes "150025"; zero becomes an empty field.
						valorPagoAdvogado = (valorAdvogadoDouble == 0) ? "" : String.format("%.0f", valorAdvogadoDouble * 100);
					}

					dataString = "";
					if ((rraDeclarante.getCodigoReceita() != null) && (rraDeclarante.getCodigoReceita().temMolestia())
							&& (rraDeclarante.getDataLaudo() != null) && (!rraDeclarante.getDataLaudo().isEmpty()))
					{
						String anoStr = UtilsData.getAno(rraDeclarante.getDataLaudo());
						// The laudo date is written only when its year is not after the
						// ano-calendário. Integer.valueOf throws NumberFormatException if either
						// year is not numeric.
						if ((!anoStr.isEmpty()) && (Integer.valueOf(anoStr) <= Integer.valueOf(dirfs.getAnoCalendario())))
						{
							dataString = UtilsData.inverterDataSemFormatar(rraDeclarante.getDataLaudo());
						}
					}

					linhas.add(String.format("%s|%s|%s|%s|%s|%s|%s|", "RRA", "1", rraDeclarante.getNrProcessoRequerimento(),
							tipoAdvogado, numeroDocumentoAdvogado, nomeAdvogado, valorPagoAdvogado));
					linhas.add(String.format("%s|%s|", "IDREC", rraDeclarante.getCodigoReceita().getCodReceita()));

					Character inPA = ((rraDeclarante.getInPensaoAlimenticia() == null)
							|| (rraDeclarante.getInPensaoAlimenticia() != EPensaoAlimenticia.SIM.toChar()))
									? EPensaoAlimenticia.SIM.toChar() : EPensaoAlimenticia.NAO.toChar();

					linhas.add(String.format("%s|%s|%s|%s|%s|%s|", "BPFRRA", rraDeclarante.getPessoa().getNumeroDocumento(),
							rraDeclarante.getPessoa().getNome(), rraDeclarante.getNaturezaRendimento(), dataString, inPA));

					// Counts one per BPFRRA line written, across all pages and runs.
					qdtBPFRRADeclarante++;
					rrdValorBC.adicionaLinhaValores(linhas, "RTRT", ECamposRRA.RRA_DEDUCAO_REND_TRIBUTAVEL, rrdValor);
					rrdValorBC.adicionaLinhaValores(linhas, "RTPO", ECamposRRA.RRA_DEDUCAO_PREVIDENCIA_OFICIAL, rrdValor);
					// Only the RTIRF call's return value is kept; it is added to totalVlRetidoRra
					// once per RRA below.
					somaVlRetidoRra = rrdValorBC.adicionaLinhaValores(linhas, "RTIRF", ECamposRRA.RRA_DEDUCAO_IMPOSTO_RETIDO,
							rrdValor);
					// RIMOG is written only for molestia RRAs, matching loadLinhaRIMOG, which sets
					// the flag on read.
					if (rraDeclarante.getInMolestia().equals(EMolestia.SIM.toChar()))
					{
						rrdValorBC.adicionaLinhaValores(linhas, "RIMOG", ECamposRRA.RRA_ISENCAO_PENSAO_MOLESTIA, rrdValor);
					}
					rrdValorBC.adicionaLinhaValores(linhas, "RIP65", ECamposRRA.RRA_ISENCAO_PARCELA_ISENTA_APOSENTADORIA_65,
							rrdValor);
					rrdValorBC.adicionaLinhaValores(linhas, "DAJUD", ECamposRRA.RRA_DESPESAS_JUDICIAIS, rrdValor);
					rrdValorBC.adicionaLinhaValores(linhas, "QTMESES", ECamposRRA.RRA_QUANTIDADE_MESES, rrdValor);
					rrdValorBC.adicionaLinhaValores(linhas, "RIJMRE", ECamposRRA.RRA_ISENCAO_JUROS_ATRASO_REMUNERACAO, rrdValor);

					// With the stored flag NAO, dependents, when present, are written as INFPA
					// lines. With any other flag, a single RTPA line is written, and only when the
					// monthly pension deductions sum above zero.
					if ((rraDeclarante.getInPensaoAlimenticia() != null)
							&& (rraDeclarante.getInPensaoAlimenticia().equals(EPensaoAlimenticia.NAO.toChar())))
					{
						if (!rrdValor.getPaDependentes().isEmpty())
						{
							pensaoAlimenticiaBC.GeraLinhaINFPA(linhas, null, rrdValor.getPaDependentes(),
									dirfs.getAnoCalendario());
						}
					}
					else
					{
						ValoresTabela valores = rrdValorBC.getValoresPorColuna(ECamposRRA.RRA_DEDUCAO_PENSAO_ALIMENTICIA,
								rraDeclarante.getRrdValor());

						if (valores.getSomaValores() > 0)
						{
							linhas.add(String.format("%s|%s", ERegImportacao.RTPA.toString().toUpperCase(),
									valores.getValorConcatenado()));
						}
					}
					totalVlRetidoRra += somaVlRetidoRra;
					Utils.getProgressoTarefa().avancar();
				}
				// One append per page rather than per RRA.
				UtilsFile.appendToFile(arquivo, linhas);
				linhas.clear();
			}
			// Clearing detaches every entity loaded in the page, so the persistence context does
			// not grow over the whole run. Entities from earlier pages must not be used after
			// this.
			getEntityManager().clear();
			sw.stop();
			if (UtilsIni.isLogDebug())
			{
				String debugMessage = "Terminou página RRA " + getCurrentPage() + " de " + getMaxPages() + " em " + sw;
				LOGGER.debug(debugMessage);
			}
		}
	}

	/**
	 * Pesquisa um Rendimentos Recebidos Acumuladamente para o declarante
	 *
	 * @param idPessoa Id do beneficiário
	 * @param numeroDocumento Número de documento do beneficiário
	 * @param tipoPesquisaNI Tipo de pesquisa do numero de documento do
	 * beneficiário
	 * @param nome Nome do beneficiário
	 * @param tipoPesquisaNome Tipo de pesquisa do nome do beneficiário
	 * @param numeroDocumentoAdvogado Número de documento do advogado
	 * @param tipoPesquisaNIAdvogado Tipo de pesquisa do numero de documento do
	 * advogado
	 * @param nomeAdvogado Nome do advogado
	 * @param tipoPesquisaNomeAdvogado Tipo de pesquisa do nome do advogado
	 * @param numeroProcesso Número do Processo
	 * @param tipoPesquisaProcesso Tipo de pesquisa do Número do Processo
	 * @param codigoReceita Código de Receita
	 * @param limitarRegistros Limita a quantidade de registros retornados
	 * @return os Rendimentos Recebidos Acumuladamente encontrados
	 */

	public List<RendimentosRecebidosAcumuladamenteDeclarante> pesquisarRRA(//
			final int idPessoa, //
			final String numeroDocumento, //
			final ETipoPesquisaNI tipoPesquisaNI, //
			final String nome, //
			final ETipoPesquisaNome tipoPesquisaNome,//
			final String numeroDocumentoAdvogado, //
			final ETipoPesquisaNI tipoPesquisaNIAdvogado, //
			final String nomeAdvogado, //
			final ETipoPesquisaNome tipoPesquisaNomeAdvogado,//
			final String numeroProcesso, //
			final ETipoPesquisaNumProcesso tipoPesquisaProcesso, //
			final String codigoReceita,//
			final boolean limitarRegistros)
	{
		// "1=1" lets every optional filter begin with "and".
		final String sqlBase = //
				"select rra from RendimentosRecebidosAcumuladamenteDeclarante rra where 1=1 ";

		return pesquisarRRA(idPessoa, //
				numeroDocumento, //
				tipoPesquisaNI,//
				nome, //
				tipoPesquisaNome,//
				numeroDocumentoAdvogado, //
				tipoPesquisaNIAdvogado, //
				nomeAdvogado, //
				tipoPesquisaNomeAdvogado, //
				numeroProcesso, //
				tipoPesquisaProcesso,//
				codigoReceita, //
				sqlBase,//
				limitarRegistros);
	}

	/**
	 * Pesquisa um Rendimentos Recebidos Acumuladamente para o declarante
	 *
	 * @param numeroDocumento Número de documento do beneficiário
	 * @param tipoPesquisaNI Tipo de pesquisa do numero de documento do
	 * beneficiário
	 * @param nome Nome do beneficiário
	 * @param tipoPesquisaNome Tipo de pesquisa do nome do beneficiário
	 * @param numeroDocumentoAdvogado Número de documento do advogado
	 * @param tipoPesquisaNIAdvogado Tipo de pesquisa do numero de documento do
	 * advogado
	 * @param nomeAdvogado Nome do advogado
	 * @param tipoPesquisaNomeAdvogado Tipo de pesquisa do nome do advogado
	 * @param numeroProcesso Número do Processo
	 * @param tipoPesquisaProcesso Tipo de pesquisa do Número do Processo
	 * @param codigoReceita Código de Receita
	 * @param limitarRegistros Limita a quantidade de registros retornados
	 * @return os Rendimentos Recebidos Acumuladamente encontrados
	 */
	public List<RendimentosRecebidosAcumuladamenteDeclarante> pesquisarRRA(//
			final String numeroDocumento, //
			final ETipoPesquisaNI tipoPesquisaNI, //
			final String nome, //
			final ETipoPesquisaNome tipoPesquisaNome,//
			final String numeroDocumentoAdvogado, //
			final ETipoPesquisaNI tipoPesquisaNIAdvogado, //
			final String nomeAdvogado, //
			final ETipoPesquisaNome tipoPesquisaNomeAdvogado,//
			final String numeroProcesso, //
			final ETipoPesquisaNumProcesso tipoPesquisaProcesso, //
			final String codigoReceita,//
			final boolean limitarRegistros)
	{
		return pesquisarRRA(-1, //
				numeroDocumento, //
				tipoPesquisaNI,//
				nome, //
				tipoPesquisaNome,//
				numeroDocumentoAdvogado, //
				tipoPesquisaNIAdvogado, //
				nomeAdvogado, //
				tipoPesquisaNomeAdvogado, //
				numeroProcesso, //
				tipoPesquisaProcesso,//
				codigoReceita, //
				limitarRegistros);
	}

	/**
	 * Conta o número de RRAs cadastrados cujo beneficiário possui o número de
	 * documento indicado
	 *
	 * @param numeroDocumentoAdvogado Número de documento pesquisado
	 * @return o número de RRAs encontrados
	 */
	public Long contarRRA(String numeroDocumentoAdvogado)
	{
		// Filters on the beneficiary's document (rra.pessoa) whatever the parameter is called.
		// LIKE is used but no wildcard is added, so it matches exactly unless the value contains %
		// or _. A null argument throws NullPointerException.
		numeroDocumentoAdvogado = UtilitariosString.retiraMascara(numeroDocumentoAdvogado.trim());

		final String sqlBase = //
				"select count(rra.rraId) from RendimentosRecebidosAcumuladamenteDeclarante rra where rra.pessoa.numeroDocumento LIKE :numeroDocumento";

		final Query query = getEntityManager().createQuery(sqlBase);
		query.setParameter("numeroDocumento", numeroDocumentoAdvogado);
		return (Long) query.getSingleResult();
	}

	/**
	 * Efetua a pesquisa em Rendimentos Recebidos Acumuladamente
	 * de declarante do usuário logado
	 *
	 * @param idPessoa Id do beneficiário
	 * @param numeroDocumento Número de documento do beneficiário
	 * @param tipoPesquisaNI Tipo de pesquisa do numero de documento do
	 * beneficiário
	 * @param nome Nome do beneficiário
	 * @param tipoPesquisaNome Tipo de pesquisa do nome do beneficiário
	 * @param numeroDocumentoAdvogado Número de documento do advogado
	 * @param tipoPesquisaNIAdvogado Tipo de pesquisa do numero de documento do
	 * advogado
	 * @param nomeAdvogado Nome do advogado
	 * @param tipoPesquisaNomeAdvogado Tipo de pesquisa do nome do advogado
	 * @param numeroProcesso Número do Processo
	 * @param tipoPesquisaProcesso Tipo de pesquisa do Número do Processo
	 * @param codigoReceita Código de Receita
	 * @param sqlBase Sql base para pesquisa
	 * @param limitarRegistros Limita a quantidade de registros retornados
	 * @return os Rendimentos Recebidos Acumuladamente encontrados ou null, caso
	 * não econtre nenhum
	 */
	private List<RendimentosRecebidosAcumuladamenteDeclarante> pesquisarRRA(//
			final int idPessoa, //
			final String numeroDocumento, //
			final ETipoPesquisaNI tipoPesquisaNI, //
			final String nome, //
			final ETipoPesquisaNome tipoPesquisaNome,//
			final String numeroDocumentoAdvogado, //
			final ETipoPesquisaNI tipoPesquisaNIAdvogado, //
			final String nomeAdvogado, //
			final ETipoPesquisaNome tipoPesquisaNomeAdvogado,//
			final String numeroProcesso, //
			final ETipoPesquisaNumProcesso tipoPesquisaProcesso, //
			final String codigoReceita,//
			final String sqlBase,//
			final boolean limitarRegistros)
	{
		// Cria a String da pesquisa
		StringBuilder select = new StringBuilder(sqlBase);

		// Ajusta os parâmetros da pesquisa
		String numeroDocumentoString = numeroDocumento.trim();

		numeroDocumentoString = UtilitariosString.retiraMascara(numeroDocumentoString);
		String nomePesquisa = nome.trim();
		String numeroDocumentoAdvogadoString = numeroDocumentoAdvogado.trim();
		numeroDocumentoAdvogadoString = UtilitariosString.retiraMascara(numeroDocumentoAdvogadoString);

		String nomeAdvogadoPesquisa = nomeAdvogado.trim();

		String codigoReceitaString = codigoReceita.trim();

		final String strNumeroDocumento = "numeroDocumento";
		final String strNumeroDocumentoAdvogado = "numeroDocumentoAdvogado";
		final String strNomeAdvogado = "nomeAdvogado";

		// Pesquisa com base no ID da pessoa
		if (idPessoa > -1)
		{
			// idPessoa of -1 or less disables this filter. When it is set, the document filter is
			// not applied at all.
			select.append(" and rra.pessoa.pesId = :idPessoa ");
		}
		// Pesquisa com base no CPF/CNPJ da pessoa
		else if (!numeroDocumentoString.isEmpty())
		{
			// Exact-match types use "=". PARTE_INICIAL types use LIKE with a trailing % added
			// below, so "123" matches "12345678900".
			if ((tipoPesquisaNI == ETipoPesquisaNI.COMPLETO) || (tipoPesquisaNI == ETipoPesquisaNI.SOMENTE_PF)
					|| (tipoPesquisaNI == ETipoPesquisaNI.SOMENTE_PJ))
			{
				select.append(" and rra.pessoa.").append(strNumeroDocumento).append(" = :").append(strNumeroDocumento)
						.append(" ");
			}
			else
			{
				select.append(" and rra.pessoa.").append(strNumeroDocumento).append(" LIKE :").append(strNumeroDocumento)
						.append(" ");
			}
			if (tipoPesquisaNI == ETipoPesquisaNI.PARTE_INICIAL_CPF)
			{
				// PARTE_INICIAL_CPF restricts to tipo 1 and PARTE_INICIAL_CNPJ to tipo 2, the same
				// pairing used by SOMENTE_PF and SOMENTE_PJ below.
				select.append(" and rra.pessoa.tipo = 1 ");
			}
			else if (tipoPesquisaNI == ETipoPesquisaNI.PARTE_INICIAL_CNPJ)
			{
				select.append(" and rra.pessoa.tipo = 2 ");
			}
		}

		// Pesquisa com base em nome
		if (!nomePesquisa.isEmpty())
		{
			select.append(" and ").append(ETipoPesquisaNome.condicaoNome("upper(rra.pessoa.nome) LIKE upper(:nome) ", "nome", tipoPesquisaNome, nomePesquisa));
		}

		// Pesquisa com base no numero do processo
		if (!numeroProcesso.isEmpty())
		{
			select.append(" and upper(rra.nrProcessoRequerimento) LIKE upper(:numeroProcesso) ");
		}

		// Pesquisa com base no código de receita
		if (!codigoReceitaString.isEmpty())
		{
			select.append(" and rra.codigoReceita.codReceita LIKE :codReceita ");
		}

		// Pesquisa com base no CPF/CNPJ do advogado
		if (!numeroDocumentoAdvogadoString.isEmpty())
		{
			// The advogado document always uses LIKE; COMPLETO and SOMENTE values get no wildcard
			// and so match exactly. Any rra.advogado path is an inner join, so RRAs without an
			// advogado are excluded.
			select.append(" and rra.advogado.").append(strNumeroDocumento).append(" LIKE :")
					.append(strNumeroDocumentoAdvogado).append(" ");
			if (tipoPesquisaNIAdvogado == ETipoPesquisaNI.PARTE_INICIAL_CPF)
			{
				select.append(" and rra.advogado.tipo = 1 ");
			}
			else if (tipoPesquisaNIAdvogado == ETipoPesquisaNI.PARTE_INICIAL_CNPJ)
			{
				select.append(" and rra.advogado.tipo = 2 ");
			}
		}

		// These apply even when no document was given, so SOMENTE_PF or SOMENTE_PJ alone still
		// filters by tipo.
		if (tipoPesquisaNI == ETipoPesquisaNI.SOMENTE_PF)
		{
			select.append(" and rra.pessoa.tipo = 1 ");
		}
		else if (tipoPesquisaNI == ETipoPesquisaNI.SOMENTE_PJ)
		{
			select.append(" and rra.pessoa.tipo = 2 ");
		}

		if (tipoPesquisaNIAdvogado == ETipoPesquisaNI.SOMENTE_PF)
		{
			select.append(" and rra.advogado.tipo = 1 ");
		}
		else if (tipoPesquisaNIAdvogado == ETipoPesquisaNI.SOMENTE_PJ)
		{
			select.append(" and rra.advogado.tipo = 2 ");
		}

		// Pesquisa com base no nome do advogado
		if (!nomeAdvogadoPesquisa.isEmpty())
		{
			select.append(" and ").append(ETipoPesquisaNome.condicaoNome("upper(rra.advogado.nome) LIKE upper(:" + strNomeAdvogado + ") ", strNomeAdvogado, tipoPesquisaNomeAdvogado, nomeAdvogadoPesquisa));
		}

		// Cria a query que será efetuada
		final TypedQuery<RendimentosRecebidosAcumuladamenteDeclarante> query = //
		getEntityManager().createQuery(select.toString(), RendimentosRecebidosAcumuladamenteDeclarante.class);

		// Limitar consultas em 1000 registros
		if (limitarRegistros)
		{
			query.setMaxResults(Constantes.LIMITE_REGISTROS);
		}

		// Atribui os parâmetros da pesquisa
		if (idPessoa > -1)
		{
			query.setParameter("idPessoa", idPessoa);
		}
		else if (!numeroDocumentoString.isEmpty())
		{
			switch (tipoPesquisaNI)
			{
			case COMPLETO:
				query.setParameter(strNumeroDocumento, numeroDocumentoString);
				break;
			case PARTE_INICIAL_CPF:
				query.setParameter(strNumeroDocumento, numeroDocumentoString + "%");
				break;
			case PARTE_INICIAL_CNPJ:
				query.setParameter(strNumeroDocumento, numeroDocumentoString + "%");
				break;
			case SOMENTE_PF:
				query.setParameter(strNumeroDocumento, numeroDocumentoString);
				break;
			case SOMENTE_PJ:
				query.setParameter(strNumeroDocumento, numeroDocumentoString);
				break;
			default:
				break;
			}
		}

		if (!numeroDocumentoAdvogadoString.isEmpty())
		{
			switch (tipoPesquisaNIAdvogado)
			{
			case COMPLETO:
				query.setParameter(strNumeroDocumentoAdvogado, numeroDocumentoAdvogadoString);
				break;
			case PARTE_INICIAL_CPF:
				query.setParameter(strNumeroDocumentoAdvogado, numeroDocumentoAdvogadoString + "%");
				break;
			case PARTE_INICIAL_CNPJ:
				query.setParameter(strNumeroDocumentoAdvogado, numeroDocumentoAdvogadoString + "%");
				break;
			case SOMENTE_PF:
				query.setParameter(strNumeroDocumentoAdvogado, numeroDocumentoAdvogadoString);
				break;
			case SOMENTE_PJ:
				query.setParameter(strNumeroDocumentoAdvogado, numeroDocumentoAdvogadoString);
				break;
			default:
				break;
			}
		}

		if (!numeroProcesso.isEmpty())
		{
			if (tipoPesquisaProcesso == ETipoPesquisaNumProcesso.PARTE_INICIAL_NUMERO)
			{
				query.setParameter("numeroProcesso", numeroProcesso + "%");
			}
			else
			{
				query.setParameter("numeroProcesso", numeroProcesso);
			}
		}

		if (!codigoReceitaString.isEmpty())
		{
			query.setParameter("codReceita", codigoReceitaString);
		}

		if (!nomePesquisa.isEmpty())
		{
			switch (tipoPesquisaNome)
			{
			case AMBOS_IGUAL:
			case CPF_IGUAL:
			case CNPJ_IGUAL:
				query.setParameter("nome", nomePesquisa);
				break;

			case AMBOS_IGUAL_PARTE_INICIAL_NOME:
			case CPF_IGUAL_PARTE_INICIAL_NOME:
			case CNPJ_IGUAL_PARTE_INICIAL_NOME:
				query.setParameter("nome", nomePesquisa + "%");
				break;

			case AMBOS_PRIMEIRA_PALAVRA_IGUAL_INICIO_NOME:
			case CPF_PRIMEIRA_PALAVRA_IGUAL_INICIO_NOME:
			case CNPJ_PRIMEIRA_PALAVRA_IGUAL_INICIO_NOME:

				// "MARIA DA SILVA" searches "MARIA%".
				String primeiraPalavra = nomePesquisa.split(" ")[0];
				query.setParameter("nome", primeiraPalavra + "%");
				break;

			case AMBOS_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
			case CPF_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
			case CNPJ_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
				// Each word gets its own wildcards, so "SILVA SOUZA" matches "SILVA DE SOUZA".
				ETipoPesquisaNome.parametrosTodasPalavras(query, "nome", nomePesquisa);

			default:
				break;
			}
		}

		if (!nomeAdvogadoPesquisa.isEmpty())
		{
			switch (tipoPesquisaNomeAdvogado)
			{
			case AMBOS_IGUAL:
			case CPF_IGUAL:
			case CNPJ_IGUAL:
				query.setParameter(strNomeAdvogado, nomeAdvogadoPesquisa);
				break;

			case AMBOS_IGUAL_PARTE_INICIAL_NOME:
			case CPF_IGUAL_PARTE_INICIAL_NOME:
			case CNPJ_IGUAL_PARTE_INICIAL_NOME:
				query.setParameter(strNomeAdvogado, nomeAdvogadoPesquisa + "%");
				break;

			case AMBOS_PRIMEIRA_PALAVRA_IGUAL_INICIO_NOME:
			case CPF_PRIMEIRA_PALAVRA_IGUAL_INICIO_NOME:
			case CNPJ_PRIMEIRA_PALAVRA_IGUAL_INICIO_NOME:

				String primeiraPalavra = nomeAdvogadoPesquisa.split(" ")[0];
				query.setParameter(strNomeAdvogado, primeiraPalavra + "%");
				break;

			case AMBOS_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
			case CPF_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
			case CNPJ_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
				ETipoPesquisaNome.parametrosTodasPalavras(query, strNomeAdvogado, nomeAdvogadoPesquisa);

			default:
				break;
			}
		}

		try
		{
			return query.getResultList();
		}
		catch (NoResultException e)
		{
			LOGGER.info(e.getMessage(), e);
			return null;
		}
	}

	/**
	 * Efetua a pesquisa em Rendimentos Recebidos Acumuladamente
	 * de declarante que possuem dependentes de pensão alimentícia
	 *
	 * @param numeroDocumento Número de documento do beneficiário
	 * @param tipoPesquisaNI Tipo de pesquisa do numero de documento do
	 * beneficiário
	 * @param nome Nome do beneficiário
	 * @param tipoPesquisaNome Tipo de pesquisa do nome do beneficiário
	 * @param numeroDocumentoAdvogado Número de documento do advogado
	 * @param tipoPesquisaNIAdvogado Tipo de pesquisa do numero de documento do
	 * advogado
	 * @param nomeAdvogado Nome do advogado
	 * @param tipoPesquisaNomeAdvogado Tipo de pesquisa do nome do advogado
	 * @param numeroProcesso Número do Processo
	 * @param tipoPesquisaProcesso Tipo de pesquisa do Número do Processo
	 * @param codigoReceita Código de Receita
	 * @param limitarRegistros Limita a quantidade de registros retornados
	 * @return os Rendimentos Recebidos Acumuladamente encontrados com pesão
	 * alimentícia ou null, caso não econtre nenhum
	 */
	public List<RendimentosRecebidosAcumuladamenteDeclarante> pesquisarRRAComAlimentando(//
			final String numeroDocumento, //
			final ETipoPesquisaNI tipoPesquisaNI, //
			final String nome, //
			final ETipoPesquisaNome tipoPesquisaNome,//
			final String numeroDocumentoAdvogado, //
			final ETipoPesquisaNI tipoPesquisaNIAdvogado, //
			final String nomeAdvogado, //
			final ETipoPesquisaNome tipoPesquisaNomeAdvogado,//
			final String numeroProcesso, //
			final ETipoPesquisaNumProcesso tipoPesquisaProcesso, //
			final String codigoReceita,//
			final boolean limitarRegistros)
	{
		// distinct is needed because joining PaDependentes repeats an RRA once per dependent. The
		// joins keep only RRAs with at least one dependent.
		String sqlBase = "select distinct rra ";
		sqlBase += " from RendimentosRecebidosAcumuladamenteDeclarante rra, RrdValor rrdv, PaDependentes pad ";

		// The base already has a where clause, so the filters that pesquisarRRA appends with "and"
		// fit after it.
		sqlBase += " where rra.rraId = rrdv.rraDeclarante.rraId ";

		sqlBase += " and rrdv.rrdId = pad.rrdValor.rrdId ";
		return pesquisarRRA(-1, //
				numeroDocumento, //
				tipoPesquisaNI,//
				nome, //
				tipoPesquisaNome,//
				numeroDocumentoAdvogado, //
				tipoPesquisaNIAdvogado, //
				nomeAdvogado, //
				tipoPesquisaNomeAdvogado, //
				numeroProcesso, //
				tipoPesquisaProcesso,//
				codigoReceita, //
				sqlBase,//
				limitarRegistros);
	}

	/**
	 * Verifica se existe outro registro do mesmo beneficiário com o mesmo
	 * processo, natureza de rendimento e código de receita
	 */
	@Override
	public boolean pesquisaOutroRegistro(final IRendimentosRecebidosAcumuladamente rra)
	{
		List<RRADeclarantePojo> results;

		// Reopens a closed manager and hands it to pessoaBC so both lookups share one persistence
		// context.
		if (!getEntityManager().isOpen())
		{
			createEntityManager();
		}
		pessoaBC.setEntityManager(getEntityManager());

		Pessoa pessoa = pessoaBC.findByNi(rra.getPessoa().getTipo(), rra.getPessoa().getNumeroDocumento());

		// A beneficiary not yet in the base cannot have another record.
		if (pessoa == null)
		{
			return false;
		}

		results = (List<RRADeclarantePojo>) getEntityManager().createNamedQuery("findRRADecByPesId")
				.setParameter("pesId", pessoa.getPesId()).getResultList();

		if (!results.isEmpty())
		{
			for (RRADeclarantePojo rrad : results)
			{
				// Same processo, natureza and código de receita under a different rraId counts as
				// a duplicate. The rraId test keeps a record being edited from matching itself,
				// while a new record (rraId 0) is compared against all. Stored processo and
				// natureza must not be null.
				if (rrad.getNrProcessoRequerimento().equals(rra.getNrProcessoRequerimento())//
						&& rrad.getNaturezaRendimento().equals(rra.getNaturezaRendimento())//
						&& rrad.getCdrId() == rra.getCodigoReceita().getCdrId() && rrad.getRraId() != rra.getRraId())
				{
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public int getTotal()
	{
		return CountFonteBC.getInstance().countFontePagadora(ETipoFontePagadora.RRA_DECLARANTE);
	}

	@Override
	public boolean removeLinhaValores(final ObjetoImportacao objImportacao, final ERegImportacao tipoRegistro,
			final IRendimentosRecebidosAcumuladamente rra)
	{
		// Builds a synthetic line of the type plus 13 fields and feeds it through loadFromString
		// to overwrite the month values.
		boolean removeu = false;
		// Define campos da linha para importar
		List<String> linhaTxt = new ArrayList<String>();
		linhaTxt.add(tipoRegistro.toString());

		if (tipoRegistro == ERegImportacao.RIMOG)
		{
			String strDataLaudo = objImportacao.getDataLaudo();
			SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
			Calendar dataLaudo = new GregorianCalendar();
			// Calendar.MONTH is zero-based. A laudo in March gives 2, so January and February
			// become "0" and March onward keep the imported values. If the date fails to parse, 14
			// zeroes every month.
			int mesDataLaudo = 14;

			try
			{
				dataLaudo.setTime(format.parse(strDataLaudo));
				mesDataLaudo = dataLaudo.get(Calendar.MONTH);

			}
			catch (ParseException e)
			{
			}
			// Primeiro campo é o id de identificação da linha
			for (int i = 1; i <= 13; ++i)
			{
				// Meses até o mês do laudo ficam zerados; os demais recebem os valores da linha
				if (i <= mesDataLaudo)
				{
					linhaTxt.add("0");
				}
				else
				{
					// getCampos() must have at least 14 entries when any month after the laudo is
					// copied.
					linhaTxt.add(objImportacao.getCampos()[i]);
				}
			}
		}
		else
		{
			for (int i = 1; i <= 13; ++i)
			{
				// Adiciona valores zerados.
				linhaTxt.add("0");
			}
		}

		// RIJMRE, RRA, IDREC and BPFRRA are not cleared here, and the method returns false for
		// them.
		switch (tipoRegistro)
		{
		case RTRT:
		case RTPO:
		case RTPA:
		case RTIRF:
		case RIMOG:
		case RIP65:
		case DAJUD:
		case QTMESES:
			removeu = this.loadFromString(linhaTxt, rra);
			break;
		default:
			break;
		}

		return removeu;
	}

	public void initPaginationVerificarPendencia(final int pageSize, int maxRecords)
	{
		// Uses the highest rraId, not a row count, because the pages below are id ranges. An empty
		// table gives null, which is mapped to 0.
		final Query query = getEntityManager()
				.createQuery("select max(r.rraId) from RendimentosRecebidosAcumuladamenteDeclarante r");
		maxRecords = ObjectUtils.defaultIfNull((Number) query.getSingleResult(), 0).intValue();
		super.initPagination(pageSize, maxRecords);
	}

	public List<RendimentosRecebidosAcumuladamenteDeclarante> listarVerificarPendencia()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("from RendimentosRecebidosAcumuladamenteDeclarante r");
		// join fetch on pessoa excludes RRAs without a beneficiary; advogado and rrdValor are
		// optional and are loaded in the same query.
		sb.append(" join fetch r.pessoa");
		sb.append(" left join fetch r.advogado");
		sb.append(" left join fetch r.rrdValor");
		sb.append(" where r.rraId >= :first and r.rraId < :last");
		// Pages are id ranges [first, last), so page 2 with pageSize 100 covers ids 200 to 299.
		// Gaps from deleted ids give pages with fewer rows, possibly none.
		final int first = (currentPage * pageSize);
		final int last = (first + pageSize);
		final TypedQuery<RendimentosRecebidosAcumuladamenteDeclarante> query = //
				getEntityManager().createQuery(sb.toString(), getEntityClass());
		query.setParameter("first", first);
		query.setParameter("last", last);
		// Advances the page before running the query; first and last are already fixed.
		nextPage();

		return query.getResultList();
	}

	/**
	 * Método para verificar a existência de Rendimentos Recebidos Acumuladamente de Declarante
	 * 
	 * @return Booleano indicando se a pessoa possui Rendimentos Recebidos Acumuladamente de Declarante
	 */
	public boolean possuiRraDeclarante(final int pesId)
	{

		List<Object[]> listaRRAD = this.obterRraDeclarante(pesId);

		// true only for a non-null, non-empty result.
		if ((listaRRAD != null) && (!listaRRAD.isEmpty()))
		{
			return true;
		}

		return false;
	}
}
