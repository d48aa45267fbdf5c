/*
 * Keeps accumulated-income process records and their monthly RrpValor in sync with persistence,
 * import files and export files. salvarRra reuses Pessoa rows that already exist before it inserts
 * or updates. loadFromString fills a record from pipe-split lines, one record type per call.
 * geraLinhaRRA walks the ids page by page through the inherited pagination, writes export lines
 * and adds to totalVlRetidoRra and qdtBPFRRAJustica; only init resets these two counters.
 * pesquisarRRA builds JPQL in two passes, first the conditions and then the parameter bindings,
 * and both passes must test the same things. When a BPFRRA line is loaded, the molestia decision
 * uses whatever CodigoReceita the record holds at that moment, so the IDREC line has to be loaded
 * first for it to count.
 */
package serpro.dirf.pgd.business;

import com.google.common.base.Stopwatch;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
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
import serpro.dirf.pgd.domain.RRAProcessoPojo;
import serpro.dirf.pgd.domain.RendimentosRecebidosAcumuladamenteProcesso;
import serpro.dirf.pgd.domain.RrpValor;
import serpro.dirf.pgd.domain.ValoresTabela;
import serpro.dirf.pgd.persistence.CodigoReceitaDAO;
import serpro.dirf.pgd.persistence.RendimentosRecebidosAcumuladamenteProcessoDAO;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsData;
import serpro.dirf.pgd.util.UtilsFile;
import serpro.dirf.pgd.util.UtilsIni;

/**
 * Persistence comes from the DAO superclass: insert, update, existe, obterIds, getRraProcesso,
 * obterRraProcesso, the pagination fields and the EntityManager. The interface methods cast their
 * argument to RendimentosRecebidosAcumuladamenteProcesso, so any other implementation fails with
 * ClassCastException.
 */
public class RendimentosRecebidosAcumuladamenteProcessoBC extends RendimentosRecebidosAcumuladamenteProcessoDAO
		implements IRendimentosRecebidosAcumuladamenteProcessoBC, IRendimentosRecebidosAcumuladamenteBC {

	private static final long serialVersionUID = 1L;

	/**
	 * Shared instance from PessoaBC.getInstance(); pesquisaOutroRegistro points its EntityManager
	 * at this object's one, which affects every other user of that instance.
	 */
	PessoaBC pessoaBC;
	RrpValorBC rrpValorBC;
	private PaDependentesBC pensaoAlimenticiaBC;

	/**
	 * Sum of the RTIRF totals returned while rows are written, across every record, every page and
	 * every geraLinhaRRA call since init ran.
	 */
	private double totalVlRetidoRra;
	/**
	 * Counts BPFRRA lines written, one per exported record, and keeps counting across geraLinhaRRA
	 * calls.
	 */
	private int qdtBPFRRAJustica;

	private static final Logger LOGGER = LogManager
			.getLogger(RendimentosRecebidosAcumuladamenteProcessoBC.class);

	/**
	 * Creates its own EntityManager before init runs, so the collaborators and both counters start
	 * from a ready state.
	 */
	public RendimentosRecebidosAcumuladamenteProcessoBC() {
		createEntityManager();
		init();
	}
	/**
	 * Sets up the collaborators and sets both running counters to zero; only the two constructors
	 * call it.
	 */
	private void init(){
		pessoaBC = PessoaBC.getInstance();
		rrpValorBC = new RrpValorBC();
		pensaoAlimenticiaBC = PaDependentesBC.getInstance();
		totalVlRetidoRra = 0.0;
		qdtBPFRRAJustica = 0;
	}

	/**
	 * Uses an EntityManager supplied by the caller, so this object joins the caller's persistence
	 * context instead of opening a new one.
	 */
	public RendimentosRecebidosAcumuladamenteProcessoBC(EntityManager entityManager) {
		setEntityManager(entityManager);
		init();
	}

	public double getTotalVlRetidoRra() {
		return totalVlRetidoRra;
	}

	public int getQdtBPFRRAJustica() {
		return qdtBPFRRAJustica;
	}

	/**
	 * Persists one record. The beneficiary and the advogado are swapped for existing Pessoa rows
	 * with the same tipo and document number, and the stored name is overwritten with the incoming
	 * one. This way a new Pessoa row is created only when none matches.
	 */
	public void salvarRra(RendimentosRecebidosAcumuladamenteProcesso rra) {

		// procura a pessoa pelo tipo e numero do documento para reaproveitar o registro existente
		Pessoa pessoa = pessoaBC.findByNi(rra.getPessoa().getTipo(), rra.getPessoa().getNumeroDocumento());
		// If no Pessoa matches, the incoming Pessoa object stays on the record and is persisted
		// with it.
		if (pessoa != null) {
			pessoa.setNome(rra.getPessoa().getNome());
			rra.setPessoa(pessoa);
		} 

		// An advogado with an empty document and pesId 0 is a blank placeholder, so it is dropped
		// to null. An empty document with a non-zero pesId is kept as it is.
		if (rra.getAdvogado() != null) {
			if (!rra.getAdvogado().getNumeroDocumento().isEmpty()) {
				// Only the document numbers are compared, not the tipo. When they match, the
				// advogado points to the same Pessoa object as the beneficiary, so no second row
				// is saved.
				if (rra.getPessoa().getNumeroDocumento().equals(rra.getAdvogado().getNumeroDocumento())) {
					rra.setAdvogado(rra.getPessoa());
				} else {
					Pessoa advogado = pessoaBC.findByNi(rra.getAdvogado().getTipo(), rra.getAdvogado().getNumeroDocumento());
					if (advogado != null) {
						advogado.setNome(rra.getAdvogado().getNome());
						rra.setAdvogado(advogado);
					}
				}
			}else{
				if(rra.getAdvogado().getPesId()==0)
					rra.setAdvogado(null);
			}
		}
		// Sets the back-reference from RrpValor to its parent before saving, so the monthly values
		// are linked to this record.
		if (rra.getRrpValor().getRraProcesso() == null) {
			rra.getRrpValor().setRraProcesso(rra);
		}
		// An rraId of 0 marks a record that has never been stored; any other id is updated in
		// place.
		if (rra.getRraId() != 0) {
			update(rra);
		} else {
			insert(rra);
		}
	}

	@Override
	public List<IRendimentosRecebidosAcumuladamente> existeRendimentosRecebidosAcumuladamente(
			IRendimentosRecebidosAcumuladamente rra) {
		// Hands the concrete record to the inherited existe and returns its matches as the
		// interface type.
		return existe((RendimentosRecebidosAcumuladamenteProcesso) rra);
	}

	@Override
	public void salvar(IRendimentosRecebidosAcumuladamente entidade) {
		salvarRra((RendimentosRecebidosAcumuladamenteProcesso) entidade);

	}

	@Override
	public void update(IRendimentosRecebidosAcumuladamente entidade) {
		// The cast makes Java choose the update overload that takes the concrete type, the
		// inherited DAO one, so this call does not recurse.
		update((RendimentosRecebidosAcumuladamenteProcesso) entidade);

	}

	@Override
	public IRendimentosRecebidosAcumuladamente criarInstancia() {

		// Blank record used as the target of an import: zero ids, empty strings, null in the
		// fourth argument and a space as the character flag. The loadLinha methods then fill it
		// line by line.
		return new RendimentosRecebidosAcumuladamenteProcesso(0, new CodigoReceita(0,"","",""), new Pessoa(0,"","",""), null, "", "",
				new Pessoa(0,"","",""), Character.valueOf(' '), "");
	}

	@Override
	public boolean loadFromString(List<String> linhaTxt, IRendimentosRecebidosAcumuladamente rra) {
		return loadFromString(linhaTxt, (RendimentosRecebidosAcumuladamenteProcesso) rra);
	}

	/**
	 * Element 0 is upper-cased and matched to an ERegImportacao name with valueOf, so an unknown
	 * record name throws IllegalArgumentException. Known names that have no branch here return
	 * false.
	 */
	public boolean loadFromString(List<String> linhaTxt, RendimentosRecebidosAcumuladamenteProcesso rraProcesso) {
		boolean importou = false;
		ERegImportacao tipoRegistro = ERegImportacao.valueOf(linhaTxt.get(0).toUpperCase());
		switch (tipoRegistro) {
		case RRA:
			importou = loadLinhaRRA(linhaTxt, rraProcesso);

			break;

		case IDREC:
			importou = loadLinhaIDREC(linhaTxt, rraProcesso);
			break;
		case BPFRRA:
			importou = loadLinhaBPFRRA(linhaTxt, rraProcesso);
			break;
		case RTRT:
			importou = loadLinhaRTRT(linhaTxt, rraProcesso);
			break;
		case RTPO:
			importou = loadLinhaRTPO(linhaTxt, rraProcesso);
			break;
		case RTPA:
			importou = loadLinhaRTPA(linhaTxt, rraProcesso);
			break;
		case RTIRF:
			importou = loadLinhaRTIRF(linhaTxt, rraProcesso);
			break;
		case RIMOG:
			importou = loadLinhaRIMOG(linhaTxt, rraProcesso);
			break;
		case RIP65:
			importou = loadLinhaRIP65(linhaTxt, rraProcesso);
			break;
		case DAJUD:
			importou = loadLinhaDAJUD(linhaTxt, rraProcesso);
			break;
		case QTMESES:
			importou = loadLinhaQTMESES(linhaTxt, rraProcesso);
			break;
		case RIJMRE:
			importou = loadLinhaRIJMRE(linhaTxt, rraProcesso);
			break;
		default:
			break;
		}

		return importou;
	}

	/**
	 * Each monthly loader reads elements 1 to 12 as January to December and stores them on the
	 * record's RrpValor. A list with fewer than 13 elements throws IndexOutOfBoundsException.
	 */
	private boolean loadLinhaRIJMRE(List<String> strings, RendimentosRecebidosAcumuladamenteProcesso rraProcesso) {
		// Values arrive as integers with two implied decimals, so "12345" is stored as 123.45.
		rraProcesso.getRrpValor().setVlJurosAtrasoRemunJan(Utils.ToDouble(strings.get(1)) / 100);
		rraProcesso.getRrpValor().setVlJurosAtrasoRemunFev(Utils.ToDouble(strings.get(2)) / 100);
		rraProcesso.getRrpValor().setVlJurosAtrasoRemunMar(Utils.ToDouble(strings.get(3)) / 100);
		rraProcesso.getRrpValor().setVlJurosAtrasoRemunAbr(Utils.ToDouble(strings.get(4)) / 100);
		rraProcesso.getRrpValor().setVlJurosAtrasoRemunMai(Utils.ToDouble(strings.get(5)) / 100);
		rraProcesso.getRrpValor().setVlJurosAtrasoRemunJun(Utils.ToDouble(strings.get(6)) / 100);
		rraProcesso.getRrpValor().setVlJurosAtrasoRemunJul(Utils.ToDouble(strings.get(7)) / 100);
		rraProcesso.getRrpValor().setVlJurosAtrasoRemunAgo(Utils.ToDouble(strings.get(8)) / 100);
		rraProcesso.getRrpValor().setVlJurosAtrasoRemunSet(Utils.ToDouble(strings.get(9)) / 100);
		rraProcesso.getRrpValor().setVlJurosAtrasoRemunOut(Utils.ToDouble(strings.get(10)) / 100);
		rraProcesso.getRrpValor().setVlJurosAtrasoRemunNov(Utils.ToDouble(strings.get(11)) / 100);
		rraProcesso.getRrpValor().setVlJurosAtrasoRemunDez(Utils.ToDouble(strings.get(12)) / 100);
		return true;
	}

	private boolean loadLinhaRTPA(List<String> strings, RendimentosRecebidosAcumuladamenteProcesso rraProcesso) {
		rraProcesso.getRrpValor().setVlDeducaoPaJan(Utils.ToDouble(strings.get(1)) / 100);
		rraProcesso.getRrpValor().setVlDeducaoPaFev(Utils.ToDouble(strings.get(2)) / 100);
		rraProcesso.getRrpValor().setVlDeducaoPaMar(Utils.ToDouble(strings.get(3)) / 100);
		rraProcesso.getRrpValor().setVlDeducaoPaAbr(Utils.ToDouble(strings.get(4)) / 100);
		rraProcesso.getRrpValor().setVlDeducaoPaMai(Utils.ToDouble(strings.get(5)) / 100);
		rraProcesso.getRrpValor().setVlDeducaoPaJun(Utils.ToDouble(strings.get(6)) / 100);
		rraProcesso.getRrpValor().setVlDeducaoPaJul(Utils.ToDouble(strings.get(7)) / 100);
		rraProcesso.getRrpValor().setVlDeducaoPaAgo(Utils.ToDouble(strings.get(8)) / 100);
		rraProcesso.getRrpValor().setVlDeducaoPaSet(Utils.ToDouble(strings.get(9)) / 100);
		rraProcesso.getRrpValor().setVlDeducaoPaOut(Utils.ToDouble(strings.get(10)) / 100);
		rraProcesso.getRrpValor().setVlDeducaoPaNov(Utils.ToDouble(strings.get(11)) / 100);
		rraProcesso.getRrpValor().setVlDeducaoPaDez(Utils.ToDouble(strings.get(12)) / 100);
		return true;
	}

	/**
	 * Month counts carry one implied decimal and are divided by 10, so "25" is stored as 2.5.
	 */
	private boolean loadLinhaQTMESES(List<String> strings, RendimentosRecebidosAcumuladamenteProcesso rraProcesso) {
		rraProcesso.getRrpValor().setVlQuantidadeMesesJan(Utils.ToDouble(strings.get(1)) / 10);
		rraProcesso.getRrpValor().setVlQuantidadeMesesFev(Utils.ToDouble(strings.get(2)) / 10);
		rraProcesso.getRrpValor().setVlQuantidadeMesesMar(Utils.ToDouble(strings.get(3)) / 10);
		rraProcesso.getRrpValor().setVlQuantidadeMesesAbr(Utils.ToDouble(strings.get(4)) / 10);
		rraProcesso.getRrpValor().setVlQuantidadeMesesMai(Utils.ToDouble(strings.get(5)) / 10);
		rraProcesso.getRrpValor().setVlQuantidadeMesesJun(Utils.ToDouble(strings.get(6)) / 10);
		rraProcesso.getRrpValor().setVlQuantidadeMesesJul(Utils.ToDouble(strings.get(7)) / 10);
		rraProcesso.getRrpValor().setVlQuantidadeMesesAgo(Utils.ToDouble(strings.get(8)) / 10);
		rraProcesso.getRrpValor().setVlQuantidadeMesesSet(Utils.ToDouble(strings.get(9)) / 10);
		rraProcesso.getRrpValor().setVlQuantidadeMesesOut(Utils.ToDouble(strings.get(10)) / 10);
		rraProcesso.getRrpValor().setVlQuantidadeMesesNov(Utils.ToDouble(strings.get(11)) / 10);
		rraProcesso.getRrpValor().setVlQuantidadeMesesDez(Utils.ToDouble(strings.get(12)) / 10);
		return true;
	}

	private boolean loadLinhaDAJUD(List<String> strings, RendimentosRecebidosAcumuladamenteProcesso rraProcesso) {
		rraProcesso.getRrpValor().setVlCustasJan(Utils.ToDouble(strings.get(1)) / 100);
		rraProcesso.getRrpValor().setVlCustasFev(Utils.ToDouble(strings.get(2)) / 100);
		rraProcesso.getRrpValor().setVlCustasMar(Utils.ToDouble(strings.get(3)) / 100);
		rraProcesso.getRrpValor().setVlCustasAbr(Utils.ToDouble(strings.get(4)) / 100);
		rraProcesso.getRrpValor().setVlCustasMai(Utils.ToDouble(strings.get(5)) / 100);
		rraProcesso.getRrpValor().setVlCustasJun(Utils.ToDouble(strings.get(6)) / 100);
		rraProcesso.getRrpValor().setVlCustasJul(Utils.ToDouble(strings.get(7)) / 100);
		rraProcesso.getRrpValor().setVlCustasAgo(Utils.ToDouble(strings.get(8)) / 100);
		rraProcesso.getRrpValor().setVlCustasSet(Utils.ToDouble(strings.get(9)) / 100);
		rraProcesso.getRrpValor().setVlCustasOut(Utils.ToDouble(strings.get(10)) / 100);
		rraProcesso.getRrpValor().setVlCustasNov(Utils.ToDouble(strings.get(11)) / 100);
		rraProcesso.getRrpValor().setVlCustasDez(Utils.ToDouble(strings.get(12)) / 100);
		return true;
	}

	private boolean loadLinhaRIP65(List<String> strings, RendimentosRecebidosAcumuladamenteProcesso rraProcesso) {

		rraProcesso.getRrpValor().setVlRip65Jan(Utils.ToDouble(strings.get(1)) / 100);
		rraProcesso.getRrpValor().setVlRip65Fev(Utils.ToDouble(strings.get(2)) / 100);
		rraProcesso.getRrpValor().setVlRip65Mar(Utils.ToDouble(strings.get(3)) / 100);
		rraProcesso.getRrpValor().setVlRip65Abr(Utils.ToDouble(strings.get(4)) / 100);
		rraProcesso.getRrpValor().setVlRip65Mai(Utils.ToDouble(strings.get(5)) / 100);
		rraProcesso.getRrpValor().setVlRip65Jun(Utils.ToDouble(strings.get(6)) / 100);
		rraProcesso.getRrpValor().setVlRip65Jul(Utils.ToDouble(strings.get(7)) / 100);
		rraProcesso.getRrpValor().setVlRip65Ago(Utils.ToDouble(strings.get(8)) / 100);
		rraProcesso.getRrpValor().setVlRip65Set(Utils.ToDouble(strings.get(9)) / 100);
		rraProcesso.getRrpValor().setVlRip65Out(Utils.ToDouble(strings.get(10)) / 100);
		rraProcesso.getRrpValor().setVlRip65Nov(Utils.ToDouble(strings.get(11)) / 100);
		rraProcesso.getRrpValor().setVlRip65Dez(Utils.ToDouble(strings.get(12)) / 100);

		return true;
	}

	private boolean loadLinhaRIMOG(List<String> strings, RendimentosRecebidosAcumuladamenteProcesso rraProcesso) {
		// A RIMOG line by itself turns the molestia flag on, whatever the BPFRRA line decided.
		rraProcesso.setInMolestia(EMolestia.SIM.toChar());

		rraProcesso.getRrpValor().setVlMolestiaJan(Utils.ToDouble(strings.get(1)) / 100);
		rraProcesso.getRrpValor().setVlMolestiaFev(Utils.ToDouble(strings.get(2)) / 100);
		rraProcesso.getRrpValor().setVlMolestiaMar(Utils.ToDouble(strings.get(3)) / 100);
		rraProcesso.getRrpValor().setVlMolestiaAbr(Utils.ToDouble(strings.get(4)) / 100);
		rraProcesso.getRrpValor().setVlMolestiaMai(Utils.ToDouble(strings.get(5)) / 100);
		rraProcesso.getRrpValor().setVlMolestiaJun(Utils.ToDouble(strings.get(6)) / 100);
		rraProcesso.getRrpValor().setVlMolestiaJul(Utils.ToDouble(strings.get(7)) / 100);
		rraProcesso.getRrpValor().setVlMolestiaAgo(Utils.ToDouble(strings.get(8)) / 100);
		rraProcesso.getRrpValor().setVlMolestiaSet(Utils.ToDouble(strings.get(9)) / 100);
		rraProcesso.getRrpValor().setVlMolestiaOut(Utils.ToDouble(strings.get(10)) / 100);
		rraProcesso.getRrpValor().setVlMolestiaNov(Utils.ToDouble(strings.get(11)) / 100);
		rraProcesso.getRrpValor().setVlMolestiaDez(Utils.ToDouble(strings.get(12)) / 100);

		return true;
	}

	private boolean loadLinhaRTIRF(List<String> strings, RendimentosRecebidosAcumuladamenteProcesso rraProcesso) {
		rraProcesso.getRrpValor().setVlRetidoJan(Utils.ToDouble(strings.get(1)) / 100);
		rraProcesso.getRrpValor().setVlRetidoFev(Utils.ToDouble(strings.get(2)) / 100);
		rraProcesso.getRrpValor().setVlRetidoMar(Utils.ToDouble(strings.get(3)) / 100);
		rraProcesso.getRrpValor().setVlRetidoAbr(Utils.ToDouble(strings.get(4)) / 100);
		rraProcesso.getRrpValor().setVlRetidoMai(Utils.ToDouble(strings.get(5)) / 100);
		rraProcesso.getRrpValor().setVlRetidoJun(Utils.ToDouble(strings.get(6)) / 100);
		rraProcesso.getRrpValor().setVlRetidoJul(Utils.ToDouble(strings.get(7)) / 100);
		rraProcesso.getRrpValor().setVlRetidoAgo(Utils.ToDouble(strings.get(8)) / 100);
		rraProcesso.getRrpValor().setVlRetidoSet(Utils.ToDouble(strings.get(9)) / 100);
		rraProcesso.getRrpValor().setVlRetidoOut(Utils.ToDouble(strings.get(10)) / 100);
		rraProcesso.getRrpValor().setVlRetidoNov(Utils.ToDouble(strings.get(11)) / 100);
		rraProcesso.getRrpValor().setVlRetidoDez(Utils.ToDouble(strings.get(12)) / 100);
		return true;
	}

	private boolean loadLinhaRTPO(List<String> strings, RendimentosRecebidosAcumuladamenteProcesso rraProcesso) {
		rraProcesso.getRrpValor().setVlDeducaoPoJan(Utils.ToDouble(strings.get(1)) / 100);
		rraProcesso.getRrpValor().setVlDeducaoPoFev(Utils.ToDouble(strings.get(2)) / 100);
		rraProcesso.getRrpValor().setVlDeducaoPoMar(Utils.ToDouble(strings.get(3)) / 100);
		rraProcesso.getRrpValor().setVlDeducaoPoAbr(Utils.ToDouble(strings.get(4)) / 100);
		rraProcesso.getRrpValor().setVlDeducaoPoMai(Utils.ToDouble(strings.get(5)) / 100);
		rraProcesso.getRrpValor().setVlDeducaoPoJun(Utils.ToDouble(strings.get(6)) / 100);
		rraProcesso.getRrpValor().setVlDeducaoPoJul(Utils.ToDouble(strings.get(7)) / 100);
		rraProcesso.getRrpValor().setVlDeducaoPoAgo(Utils.ToDouble(strings.get(8)) / 100);
		rraProcesso.getRrpValor().setVlDeducaoPoSet(Utils.ToDouble(strings.get(9)) / 100);
		rraProcesso.getRrpValor().setVlDeducaoPoOut(Utils.ToDouble(strings.get(10)) / 100);
		rraProcesso.getRrpValor().setVlDeducaoPoNov(Utils.ToDouble(strings.get(11)) / 100);
		rraProcesso.getRrpValor().setVlDeducaoPoDez(Utils.ToDouble(strings.get(12)) / 100);

		return true;
	}

	private boolean loadLinhaRTRT(List<String> strings, RendimentosRecebidosAcumuladamenteProcesso rraProcesso) {
		rraProcesso.getRrpValor().setVlRendimeJan(Utils.ToDouble(strings.get(1)) / 100);
		rraProcesso.getRrpValor().setVlRendimeFev(Utils.ToDouble(strings.get(2)) / 100);
		rraProcesso.getRrpValor().setVlRendimeMar(Utils.ToDouble(strings.get(3)) / 100);
		rraProcesso.getRrpValor().setVlRendimeAbr(Utils.ToDouble(strings.get(4)) / 100);
		rraProcesso.getRrpValor().setVlRendimeMai(Utils.ToDouble(strings.get(5)) / 100);
		rraProcesso.getRrpValor().setVlRendimeJun(Utils.ToDouble(strings.get(6)) / 100);
		rraProcesso.getRrpValor().setVlRendimeJul(Utils.ToDouble(strings.get(7)) / 100);
		rraProcesso.getRrpValor().setVlRendimeAgo(Utils.ToDouble(strings.get(8)) / 100);
		rraProcesso.getRrpValor().setVlRendimeSet(Utils.ToDouble(strings.get(9)) / 100);
		rraProcesso.getRrpValor().setVlRendimeOut(Utils.ToDouble(strings.get(10)) / 100);
		rraProcesso.getRrpValor().setVlRendimeNov(Utils.ToDouble(strings.get(11)) / 100);
		rraProcesso.getRrpValor().setVlRendimeDez(Utils.ToDouble(strings.get(12)) / 100);
		return true;
	}

	/**
	 * Element 1, the fonte type, is not read. The number in element 2 is stored as it is.
	 */
	private boolean loadLinhaRRA(List<String> strings, RendimentosRecebidosAcumuladamenteProcesso rraProcesso) {
		// loadLinhaRRA:
		// 0|RRA
		// 1|Tipo da fonte pagadora
		// 2|numeroProcesso
		// 3|Tipo do NI do Advogado
		// 4|NI do Advogado
		// 5|Nome do Advogado
		// 6|Valor da deducao de honorarios advogado

		rraProcesso.setNrProcessoRequerimento(strings.get(2));

		// A blank advogado type is replaced with "0". Because of this the block below still runs
		// and copies elements 4 to 6.
		String tipoPessoa = strings.get(3).trim();
		if (tipoPessoa.equals("")) {
			tipoPessoa = "0";
		}

		if (!tipoPessoa.equals("")) {
			// The untrimmed element 3 is stored, not the value after the check above.
			rraProcesso.getAdvogado().setTipo(strings.get(3));
			rraProcesso.getAdvogado().setNumeroDocumento(strings.get(4));
			rraProcesso.getAdvogado().setNome(UtilitariosString.removerEspacos(strings.get(5)));
			// Honorarios also have two implied decimals, so "150000" becomes 1500.0.
			rraProcesso.setValorPagoAdvogado(Utils.ToDouble(strings.get(6)) / 100);
		}
		return true;
	}

	private boolean loadLinhaBPFRRA(List<String> strings, RendimentosRecebidosAcumuladamenteProcesso rraProcesso) {
		// loadLinhaBPFRRA:
		// 0|BPFRRA
		// 1|NI do beneficiario
		// 2|Pessoa
		// 3|Natureza
		// 4|Data Laudo
		// 5|Pensao Alimenticia

		rraProcesso.getPessoa().setTipo(ETipoNi.PF.getTipoNi());
		// The beneficiary is always stored with the PF tipo, whatever document is given.
		rraProcesso.getPessoa().setNumeroDocumento(strings.get(1));
		rraProcesso.getPessoa().setNome(UtilitariosString.removerEspacos(strings.get(2)));
		rraProcesso.setNaturezaRendimento(strings.get(3));
		// The laudo date is kept only if it is non-blank, exactly 8 characters long before
		// trimming, and the CodigoReceita already on the record reports molestia. For example,
		// "20102008" with such a code is stored through desinverterDataEFormatar.
		if (!strings.get(4).trim().isEmpty() && strings.get(4).length() == 8
				&& rraProcesso.getCodigoReceita().temMolestia()) {
			rraProcesso.setInMolestia(EMolestia.SIM.toChar());
			rraProcesso.setDataLaudo(UtilsData.desinverterDataEFormatar(strings.get(4).trim()));
		} else {
			// This branch sets the flag to NAO, so it also clears a flag set by a RIMOG line
			// loaded earlier.
			rraProcesso.setInMolestia(EMolestia.NAO.toChar());
		}

		if (strings.get(5).equals(EPensaoAlimenticia.NAO.toString())) {
			rraProcesso.setInPensaoAlimenticia(EPensaoAlimenticia.SIM.toChar());
		} else {
			rraProcesso.setInPensaoAlimenticia(EPensaoAlimenticia.NAO.toChar());
		}
		return true;
	}

	private boolean loadLinhaIDREC(List<String> strings,
			RendimentosRecebidosAcumuladamenteProcesso rraProcesso) {
		new CodigoReceitaDAO();
		// Looks up the code for the declaration's anoCalendario and the RRA_PROCESSO fonte type.
		CodigoReceita codReceita = CodigoReceitaDAO.findByCodigoReceita(strings.get(1), rraProcesso.getDirfs().getAnoCalendario(),ETipoFontePagadora.RRA_PROCESSO);
		// If the code is unknown, the CodigoReceita already on the record stays, and the line
		// still counts as imported.
		if(codReceita != null){
			rraProcesso.setCodigoReceita(codReceita);
		}
		return true;
	}

	/**
	 * Only the exact, case-sensitive id "RRA" produces output; any other id writes nothing and
	 * returns false.
	 */
	public boolean saveToStrings(Dirfs dirfs, String idlinha, String arquivo) {
		if (idlinha.equals("RRA")) {
			geraLinhaRRA(dirfs, arquivo);
			return true;
		}
		return false;
	}

	/**
	 * Writes each stored record as a group of lines: RRA, IDREC and BPFRRA, then the monthly value
	 * lines. Each page is appended to the file in one call.
	 */
	private void geraLinhaRRA(Dirfs dirfs, String arquivo) {
		double somaVlRetidoRra = 0.0D;

		// The id list is obtained once; the pagination started below covers its size, and each
		// loop pass asks getRraProcesso for the records of the current page.
		List<Integer> ids = obterIds("1889");

		initPagination(Constantes.TAMANHO_PAGINA_SELECT_IN, ids.size());

		while (hasPages()) {
			Stopwatch sw = Stopwatch.createStarted();
			List<RendimentosRecebidosAcumuladamenteProcesso> listaRrp = getRraProcesso(ids);

			if (listaRrp != null) {
				// The line buffer and the advogado fields are made once per page and reused for
				// every record on that page.
				List<String> linhas = new ArrayList<>();
				String tipoAdvogado = "";
				String numeroDocumentoAdvogado = "";
				String nomeAdvogado = "";
				String valorPagoAdvogado = "";
				Double valorAdvogadoDouble= 0.0;

				for (RendimentosRecebidosAcumuladamenteProcesso rraProcesso : listaRrp) {
					RrpValor rrpValor = rraProcesso.getRrpValor();
					// A record with no advogado writes four empty fields. valorAdvogadoDouble
					// keeps its last value but is not written in this branch.
					if (rraProcesso.getAdvogado() == null) {
						tipoAdvogado = "";
						numeroDocumentoAdvogado = "";
						nomeAdvogado = "";
						valorPagoAdvogado = "";
					} else {
						tipoAdvogado = rraProcesso.getAdvogado().getTipo();
						numeroDocumentoAdvogado = rraProcesso.getAdvogado().getNumeroDocumento();
						nomeAdvogado = rraProcesso.getAdvogado().getNome();
						valorAdvogadoDouble = rraProcesso.getValorPagoAdvogado();
						// A zero fee becomes an empty field; any other fee is written in cents
						// with no decimal point, so 1500.5 becomes "150050".
						valorPagoAdvogado = (valorAdvogadoDouble == 0d)?"":String.format("%.0f",valorAdvogadoDouble*100);
					}

					// 1 CAMPOS FIXOS - RRA
					// 0|RRA
					// 1|2|2345848|2|445454454429|Nome do Advogado|99999999999
					String dataString = "";
					// The laudo date is written only if the code has molestia, a date is stored,
					// and its year is not later than the calendar year. A 2021 laudo in a 2020
					// declaration leaves the field empty.
					if(rraProcesso.getCodigoReceita() != null){
						if(rraProcesso.getCodigoReceita().temMolestia()){
							if(rraProcesso.getDataLaudo() != null && !rraProcesso.getDataLaudo().isEmpty()){
								String anoStr = UtilsData.getAno(rraProcesso.getDataLaudo());
								if(!anoStr.isEmpty() && (Integer.valueOf(anoStr) <= Integer.valueOf(dirfs.getAnoCalendario()))){
									dataString = UtilsData.inverterDataSemFormatar(rraProcesso.getDataLaudo());
								}
							}	
						}
					}

					// The second field is always "2", whatever fonte type the record has. Every
					// field ends with a pipe.
					linhas.add(String.format("%s|%s|%s|%s|%s|%s|%s|", "RRA",
							"2", rraProcesso.getNrProcessoRequerimento(),
							tipoAdvogado, numeroDocumentoAdvogado, nomeAdvogado, valorPagoAdvogado));

					// 2 CAMPOS FIXOS - IDREC
					// 0|IDREC
					// 1|0060
					linhas.add(String.format("%s|%s|", "IDREC",
							rraProcesso.getCodigoReceita().getCodReceita()));

					// 3 CAMPOS FIXOS - BPFRRA
					// 0|BPFRRA
					// 1|12345678910
					// 2|Nome do Beneficiario
					// 3|13
					// 4|20102008
					// 5|2
					Character inPA  = EPensaoAlimenticia.NAO.toChar();
					
					
					// The pension field always carries the NAO character here; the record's stored
					// pension flag is not used.
					linhas.add(String.format("%s|%s|%s|%s|%s|%s|",
							"BPFRRA", 
							rraProcesso.getPessoa().getNumeroDocumento(),
							rraProcesso.getPessoa().getNome(),
							rraProcesso.getNaturezaRendimento(),
							dataString,
							inPA));
					
					// Goes up once per BPFRRA line, so at the end it equals the number of exported
					// records.
					qdtBPFRRAJustica++;

					/////////////////////////////////////////// CAMPOS DE VALOR
					/////////////////////////////////////////// - RRA

					// 4 RTRT (100% VALORES ADD LINHA FIXA - RRA) 
					rrpValorBC.adicionaLinhaValores(linhas, "RTRT", ECamposRRA.RRA_DEDUCAO_REND_TRIBUTAVEL, rrpValor);

					// 5 RTPO (100% VALORES ADD LINHA FIXA - RRA)
					rrpValorBC.adicionaLinhaValores(linhas, "RTPO", ECamposRRA.RRA_DEDUCAO_PREVIDENCIA_OFICIAL, rrpValor);
					
					// 6 RTIRF (100% VALORES ADD LINHA FIXA - RRA)
					somaVlRetidoRra = rrpValorBC.adicionaLinhaValores(linhas, "RTIRF", ECamposRRA.RRA_DEDUCAO_IMPOSTO_RETIDO, rrpValor);

					// 7 RIMOG (somente quando ha molestia grave)
					if (rraProcesso.getInMolestia().equals(EMolestia.SIM.toChar()))
						rrpValorBC.adicionaLinhaValores(linhas, "RIMOG", ECamposRRA.RRA_ISENCAO_PENSAO_MOLESTIA, rrpValor);
					
					// 8 RIP65 (100% VALORES ADD LINHA FIXA)
					rrpValorBC.adicionaLinhaValores(linhas, "RIP65", ECamposRRA.RRA_ISENCAO_PARCELA_ISENTA_APOSENTADORIA_65, rrpValor);
					
					// 9 DAJUD (100% VALORES ADD LINHA FIXA) 
					rrpValorBC.adicionaLinhaValores(linhas, "DAJUD", ECamposRRA.RRA_DESPESAS_JUDICIAIS, rrpValor);

					// 10 QTMESES (100% VALORES ADD LINHA FIXA) 
					rrpValorBC.adicionaLinhaValores(linhas, "QTMESES", ECamposRRA.RRA_QUANTIDADE_MESES, rrpValor);

					// 11 RIJMRE (100% VALORES ADD LINHA FIXA) 
					rrpValorBC.adicionaLinhaValores(linhas, "RIJMRE", ECamposRRA.RRA_ISENCAO_JUROS_ATRASO_REMUNERACAO, rrpValor);
					
					// 12 RTPA (somente quando ha valores de pensao alimenticia)
					ValoresTabela valores = rrpValorBC.getValoresPorColuna(ECamposRRA.RRA_DEDUCAO_PENSAO_ALIMENTICIA, rrpValor);
					// RTPA is written only when the pension deductions add up to more than zero.
					// Its format, type and concatenated values, differs from the lines built by
					// adicionaLinhaValores.
					if(valores.getSomaValores()>0){
						linhas.add(String.format("%s|%s",  ERegImportacao.RTPA.toString().toUpperCase() ,valores.getValorConcatenado() ));
					}
					
					// somaVlRetidoRra holds only the RTIRF return for the current record, because
					// the call above overwrites it each time. The total therefore grows once per
					// record.
					totalVlRetidoRra += somaVlRetidoRra;
					// The shared progress task moves forward one step per exported record.
					Utils.getProgressoTarefa().avancar();
				}
				// imprime linhas no arquivo
				UtilsFile.appendToFile(arquivo, linhas);
				linhas.clear();
			}
			// Clearing the persistence context after each page detaches the loaded entities, so
			// memory does not grow with the number of pages.
			getEntityManager().clear();
			sw.stop();
			// The page timing is printed to standard output only when debug logging is turned on
			// in the ini settings.
			if (UtilsIni.isLogDebug())
				System.out.println("Terminou página RRA Processo " + getCurrentPage() + " de " + getMaxPages()+ " em "
						+ sw);
		}

	}

	/**
	 * Counts the records whose beneficiary document matches the value after trimming and removing
	 * the mask. No wildcard is added, so LIKE acts as equality unless the value itself holds % or
	 * _.
	 */
	public Long contarRRA(String numeroDocumentoAdvogado) {
		numeroDocumentoAdvogado = UtilitariosString.retiraMascara(numeroDocumentoAdvogado.trim());

		String sqlBase = "select count(rra.rraId) from RendimentosRecebidosAcumuladamenteProcesso rra " +
		                 "where rra.pessoa.numeroDocumento LIKE :numeroDocumento";

		Query query = getEntityManager().createQuery(sqlBase);
		query.setParameter("numeroDocumento", numeroDocumentoAdvogado);

		return (Long)query.getSingleResult();
	}

	public List<RendimentosRecebidosAcumuladamenteProcesso> pesquisarRRA(int idPessoa, String numeroDocumento,
			ETipoPesquisaNI tipoPesquisaNI, String nome, ETipoPesquisaNome tipoPesquisaNome,
			String numeroDocumentoAdvogado, ETipoPesquisaNI tipoPesquisaNIAdvogado, String nomeAdvogado,
			ETipoPesquisaNome tipoPesquisaNomeAdvogado, String numeroProcesso,
			ETipoPesquisaNumProcesso tipoPesquisaProcesso, String codigoReceita, boolean limitarRegistros) {
		// "where 1=1" lets every optional condition be appended as " and ...", whichever ones are
		// present.
		String sql = "select rra from RendimentosRecebidosAcumuladamenteProcesso rra where 1=1 ";
		return pesquisarRRA(idPessoa, numeroDocumento, tipoPesquisaNI, nome, tipoPesquisaNome, numeroDocumentoAdvogado,
				tipoPesquisaNIAdvogado, nomeAdvogado, tipoPesquisaNomeAdvogado, numeroProcesso, tipoPesquisaProcesso,
				codigoReceita, sql, limitarRegistros);
	}

	public List<RendimentosRecebidosAcumuladamenteProcesso> pesquisarRRA(String numeroDocumento,
			ETipoPesquisaNI tipoPesquisaNI, String nome, ETipoPesquisaNome tipoPesquisaNome,
			String numeroDocumentoAdvogado, ETipoPesquisaNI tipoPesquisaNIAdvogado, String nomeAdvogado,
			ETipoPesquisaNome tipoPesquisaNomeAdvogado, String numeroProcesso,
			ETipoPesquisaNumProcesso tipoPesquisaProcesso, String codigoReceita, boolean limitarRegistros) {
		// An idPessoa of -1 means no filter by person id, so the document and name filters apply.
		return pesquisarRRA(-1, numeroDocumento, tipoPesquisaNI, nome, tipoPesquisaNome, numeroDocumentoAdvogado,
				tipoPesquisaNIAdvogado, nomeAdvogado, tipoPesquisaNomeAdvogado, numeroProcesso, tipoPesquisaProcesso,
				codigoReceita, limitarRegistros);
	}

	/**
	 * The join on RrpValor and PaDependentes keeps only records with at least one PaDependentes
	 * row. distinct removes the repeats that several dependents would cause.
	 */
	public List<RendimentosRecebidosAcumuladamenteProcesso> pesquisarRRAComAlimentando(String numeroDocumento,
			ETipoPesquisaNI tipoPesquisaNI, String nome, ETipoPesquisaNome tipoPesquisaNome,
			ETipoPesquisaNumProcesso tipoPesquisaProcesso,
			String numeroDocumentoAdvogado, ETipoPesquisaNI tipoPesquisaNIAdvogado,
			String nomeAdvogado, ETipoPesquisaNome tipoPesquisaNomeAdvogado, String numeroProcesso, String codigoReceita,
			boolean limitarRegistros) {

		String sql = "select distinct rra ";
		sql += " from RendimentosRecebidosAcumuladamenteProcesso rra, RrpValor rrpv, PaDependentes pad ";
		sql += " where rra.rraId = rrpv.rraProcesso.rraId ";
		sql += " and rrpv.rrpId = pad.rrpValor.rrpId ";
		
		return pesquisarRRA(-1, numeroDocumento, tipoPesquisaNI, nome, tipoPesquisaNome,
				numeroDocumentoAdvogado, tipoPesquisaNIAdvogado, nomeAdvogado, tipoPesquisaNomeAdvogado,
				numeroProcesso, tipoPesquisaProcesso, codigoReceita, sql, limitarRegistros);
	}

	/**
	 * Every string argument is trimmed and must not be null. Each condition appended in the first
	 * pass needs a matching bind in the second, because JPA rejects both unbound parameters and
	 * bindings for names that are not in the query.
	 */
	private List<RendimentosRecebidosAcumuladamenteProcesso> pesquisarRRA(int idPessoa, String numeroDocumento,
			ETipoPesquisaNI tipoPesquisaNI, String nome, ETipoPesquisaNome tipoPesquisaNome,
			String numeroDocumentoAdvogado, ETipoPesquisaNI tipoPesquisaNIAdvogado, String nomeAdvogado,
			ETipoPesquisaNome tipoPesquisaNomeAdvogado, String numeroProcesso,
			ETipoPesquisaNumProcesso tipoPesquisaProcesso, String codigoReceita, String sql, boolean limitarRegistros) {

		StringBuilder select = new StringBuilder(sql);
		numeroDocumento = UtilitariosString.retiraMascara(numeroDocumento.trim());
		nome = nome.trim();

		numeroDocumentoAdvogado = UtilitariosString.retiraMascara(numeroDocumentoAdvogado.trim());
		nomeAdvogado = nomeAdvogado.trim();
		codigoReceita = codigoReceita.trim();

		final String strNumeroDocumento = "numeroDocumento";
		final String strNumeroDocumentoAdvogado = "numeroDocumentoAdvogado";
		final String strNomeAdvogado = "nomeAdvogado";
		
		// A person id overrides the document number, whose condition and binding are then skipped.
		if (idPessoa > -1) {
			select.append(" and rra.pessoa.pesId = :idPessoa ");
		} else if (!numeroDocumento.isEmpty()) {
			// COMPLETO, SOMENTE_PF and SOMENTE_PJ compare with equality; every other mode uses
			// LIKE and is bound with a trailing % below.
			if (tipoPesquisaNI == ETipoPesquisaNI.COMPLETO || tipoPesquisaNI == ETipoPesquisaNI.SOMENTE_PF
					|| tipoPesquisaNI == ETipoPesquisaNI.SOMENTE_PJ) {
				select.append(" and rra.pessoa.numeroDocumento = :" + strNumeroDocumento + " ");
			} else {
				select.append(" and rra.pessoa.numeroDocumento LIKE :" + strNumeroDocumento + " ");
			}

			// The partial CPF and CNPJ modes also limit the beneficiary tipo to 1 or 2, so the
			// prefix cannot match the other kind of document.
			if (tipoPesquisaNI == ETipoPesquisaNI.PARTE_INICIAL_CPF) {
				select.append(" and rra.pessoa.tipo = 1 ");
			} else if (tipoPesquisaNI == ETipoPesquisaNI.PARTE_INICIAL_CNPJ) {
				select.append(" and rra.pessoa.tipo = 2 ");
			}
		}

		if (!nome.isEmpty()) {
			// ETipoPesquisaNome.condicaoNome builds the name fragment from the template, the
			// parameter name, the mode and the value. The bindings further down must use the same
			// parameter name.
			select.append(" and ").append(ETipoPesquisaNome.condicaoNome("upper(rra.pessoa.nome) LIKE upper(:nome) ", "nome", tipoPesquisaNome, nome));
		}
		if (!numeroProcesso.isEmpty())
			select.append(" and upper(rra.nrProcessoRequerimento) LIKE upper(:numeroProcesso) ");
		if (!codigoReceita.isEmpty())
			select.append(" and rra.codigoReceita.codReceita LIKE :codReceita ");

		if (!numeroDocumentoAdvogado.isEmpty()) {
			// The advogado document always uses LIKE. COMPLETO and the SOMENTE modes bind it with
			// no wildcard, so they match the whole value exactly.
			select.append(" and rra.advogado.numeroDocumento LIKE :" + strNumeroDocumentoAdvogado + " ");
			if (tipoPesquisaNIAdvogado == ETipoPesquisaNI.PARTE_INICIAL_CPF) {
				select.append(" and rra.advogado.tipo = 1 ");
			} else if (tipoPesquisaNIAdvogado == ETipoPesquisaNI.PARTE_INICIAL_CNPJ) {
				select.append(" and rra.advogado.tipo = 2 ");
			}
		}

		// These tipo limits apply even when no document number was given, so a SOMENTE_PF search
		// with an empty document still returns only tipo 1 beneficiaries.
		if (tipoPesquisaNI == ETipoPesquisaNI.SOMENTE_PF) {
			select.append(" and rra.pessoa.tipo = 1 ");
		} else if (tipoPesquisaNI == ETipoPesquisaNI.SOMENTE_PJ) {
			select.append(" and rra.pessoa.tipo = 2 ");
		}

		// Going through rra.advogado.tipo is an inner join in JPQL, so records without an advogado
		// drop out of these searches.
		if (tipoPesquisaNIAdvogado == ETipoPesquisaNI.SOMENTE_PF) {
			select.append(" and rra.advogado.tipo = 1 ");
		} else if (tipoPesquisaNIAdvogado == ETipoPesquisaNI.SOMENTE_PJ) {
			select.append(" and rra.advogado.tipo = 2 ");
		}
		
		if (!nomeAdvogado.isEmpty()) {
			select.append(" and ").append(ETipoPesquisaNome.condicaoNome("upper(rra.advogado.nome) LIKE upper(:" + strNomeAdvogado + ") ", strNomeAdvogado, tipoPesquisaNomeAdvogado, nomeAdvogado));
		}

		TypedQuery<RendimentosRecebidosAcumuladamenteProcesso> query = getEntityManager().createQuery(select.toString(),
				RendimentosRecebidosAcumuladamenteProcesso.class);

		// With limitarRegistros, at most Constantes.LIMITE_REGISTROS rows come back.
		if (limitarRegistros) {
			query.setMaxResults(Constantes.LIMITE_REGISTROS);
		}

		if (idPessoa > -1) {
			query.setParameter("idPessoa", idPessoa);
		} else if (!numeroDocumento.isEmpty()) {
			switch (tipoPesquisaNI) {
			case COMPLETO:
				query.setParameter(strNumeroDocumento, numeroDocumento);
				break;
			case PARTE_INICIAL_CPF:
				// Prefix modes append %, so "123" matches every document that starts with 123.
				query.setParameter(strNumeroDocumento, numeroDocumento + "%");
				break;
			case PARTE_INICIAL_CNPJ:
				query.setParameter(strNumeroDocumento, numeroDocumento + "%");
				break;
			case SOMENTE_PF:
				query.setParameter(strNumeroDocumento, numeroDocumento);
				break;
			case SOMENTE_PJ:
				query.setParameter(strNumeroDocumento, numeroDocumento);
				break;
			default:
				break;
			}
		}

		if (!numeroDocumentoAdvogado.isEmpty()) {
			switch (tipoPesquisaNIAdvogado) {
			case COMPLETO:
				query.setParameter(strNumeroDocumentoAdvogado, numeroDocumentoAdvogado);
				break;
			case PARTE_INICIAL_CPF:
				query.setParameter(strNumeroDocumentoAdvogado, numeroDocumentoAdvogado + "%");
				break;
			case PARTE_INICIAL_CNPJ:
				query.setParameter(strNumeroDocumentoAdvogado, numeroDocumentoAdvogado + "%");
				break;
			case SOMENTE_PF:
				query.setParameter(strNumeroDocumentoAdvogado, numeroDocumentoAdvogado);
				break;
			case SOMENTE_PJ:
				query.setParameter(strNumeroDocumentoAdvogado, numeroDocumentoAdvogado);
				break;
			default:
				break;
			}
		}

		if (!numeroProcesso.isEmpty()) {
			// Only PARTE_INICIAL_NUMERO adds a trailing %. Both sides of the process comparison
			// are upper-cased, so case is ignored.
			if (tipoPesquisaProcesso == ETipoPesquisaNumProcesso.PARTE_INICIAL_NUMERO) {
				query.setParameter("numeroProcesso", numeroProcesso + "%");
			} else {
				query.setParameter("numeroProcesso", numeroProcesso);
			}
		}

		// The receita code is bound with no wildcard, so LIKE acts as an exact match.
		if (!codigoReceita.isEmpty())
			query.setParameter("codReceita", codigoReceita);

		// Binding depends on the mode. For "MARIA SILVA": exact binds "MARIA SILVA", initial part
		// binds "MARIA SILVA%", first word binds "MARIA%", any part binds "%MARIA%" and "%SILVA%".
		// The match ignores case because both sides are upper-cased.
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
			default:
				break;
			}
		}

		// The advogado name uses the same four binding schemes as the beneficiary name, under its
		// own parameter name.
		if (!nomeAdvogado.isEmpty()) {
			switch (tipoPesquisaNomeAdvogado) {
			case AMBOS_IGUAL:
			case CPF_IGUAL:
			case CNPJ_IGUAL:
				query.setParameter(strNomeAdvogado, nomeAdvogado);
				break;
			case AMBOS_IGUAL_PARTE_INICIAL_NOME:
			case CPF_IGUAL_PARTE_INICIAL_NOME:
			case CNPJ_IGUAL_PARTE_INICIAL_NOME:
				query.setParameter(strNomeAdvogado, nomeAdvogado + "%");
				break;
			case AMBOS_PRIMEIRA_PALAVRA_IGUAL_INICIO_NOME:
			case CPF_PRIMEIRA_PALAVRA_IGUAL_INICIO_NOME:
			case CNPJ_PRIMEIRA_PALAVRA_IGUAL_INICIO_NOME:
				String primeiraPalavra = nomeAdvogado.split(" ")[0];
				query.setParameter(strNomeAdvogado, primeiraPalavra + "%");
				break;
			case AMBOS_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
			case CPF_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
			case CNPJ_TODAS_PALAVRAS_QUALQUER_PARTE_NOME:
				ETipoPesquisaNome.parametrosTodasPalavras(query, strNomeAdvogado, nomeAdvogado);
				break;
			default:
				break;
			}
		}
		try {
			return query.getResultList();

		} catch (NoResultException e) {
			LOGGER.info(e.getMessage(), e);
			return null;

		}
	}

	/**
	 * Reports whether another stored record has the same beneficiary, process number, natureza and
	 * CodigoReceita id. The rraId test leaves out the record being checked; a new record with
	 * rraId 0 is compared against every stored one.
	 */
	@Override
	public boolean pesquisaOutroRegistro(IRendimentosRecebidosAcumuladamente rra) {

		// If the EntityManager was closed, a new one is opened, and PessoaBC is pointed at it so
		// the lookup and the named query share one context.
		if (!getEntityManager().isOpen())
			createEntityManager();

		pessoaBC.setEntityManager(getEntityManager());
		Pessoa pessoa = pessoaBC.findByNi(rra.getPessoa().getTipo(), rra.getPessoa().getNumeroDocumento());
		// If the beneficiary does not exist yet, no stored record can repeat this one.
		if (pessoa == null) {
			return false;
		}

		List<RRAProcessoPojo> results = getEntityManager().createNamedQuery("findRRAProcByPesId")
				.setParameter("pesId", pessoa.getPesId()).getResultList();
		if (!results.isEmpty()) {
			for (RRAProcessoPojo rrap : results) {
				if (rrap.getNrProcessoRequerimento().equals(rra.getNrProcessoRequerimento())
						&& rrap.getNaturezaRendimento().equals(rra.getNaturezaRendimento())
						&& rrap.getCdrId() == rra.getCodigoReceita().getCdrId() && rrap.getRraId() != rra.getRraId())
					return true;
			}
		}
		return false;
	}

	@Override
	public int getTotal() {
		// The count is delegated to CountFonteBC and filtered by the RRA_PROCESSO fonte type.
		return CountFonteBC.getInstance().countFontePagadora(ETipoFontePagadora.RRA_PROCESSO);
	}

	/**
	 * Zeroes the monthly values of one record type by building a synthetic import line and loading
	 * it through loadFromString. Types outside the switch, RIJMRE among them, are left as they are
	 * and give false.
	 */
	@Override
	public boolean removeLinhaValores(ObjetoImportacao objImportacao, ERegImportacao tipoRegistro, IRendimentosRecebidosAcumuladamente rra) {

		boolean removeu = false;

		List<String> linhaTxt = new ArrayList<>();
		linhaTxt.add(tipoRegistro.toString());

		if (tipoRegistro == ERegImportacao.RIMOG) {
			// exemplo
			// linha: RIMOG|0|0|0|0|17662|0|0|0|0|0|0|0|0|0|0|0|0|0|0|
			// os meses ate o mes da data do laudo sao zerados

			String strDataLaudo = objImportacao.getDataLaudo();
			// Characters 2 and 3 of the ddMMyyyy laudo date give the month. For "15042020" the
			// month is 4, so January to April become 0 and May to December keep the imported
			// fields.
			int mesDataLaudo =  Integer.parseInt(StringUtils.substring(strDataLaudo, 2, 4));

			// Thirteen values are added, but the loaders read only elements 1 to 12, so the
			// thirteenth is ignored.
			for (int i = 1; i <= 13; i++) {
				if (i <= mesDataLaudo) {
					linhaTxt.add("0");
				} else {
					linhaTxt.add(objImportacao.getCampos()[i]);
				}
			}

		} else {
			for (int i = 1; i <= 13; i++) {
				linhaTxt.add("0");
			}
		}

		switch (tipoRegistro) {
		case RTRT:
		case RTPO:
		case RTPA:
		case RTIRF:
		case RIMOG:
		case RIP65:
		case DAJUD:
		case QTMESES:
			// Loading a RIMOG line this way also sets the molestia flag to SIM.
			removeu = loadFromString(linhaTxt, rra);
			break;
		default:
			break;
		}
		
		
		return removeu;
	}

	public void initPaginationVerificarPendencia(int pageSize, int maxRecords) {
		// The maxRecords argument is replaced by the highest rraId, or 0 when the table is empty,
		// so the pages cover id ranges rather than row counts.
		Query query = getEntityManager().createQuery("select max(r.rraId) from RendimentosRecebidosAcumuladamenteProcesso r");
		maxRecords = ObjectUtils.defaultIfNull((Number) query.getSingleResult(), 0).intValue();
		super.initPagination(pageSize, maxRecords);
	}
	
	/**
	 * Loads the records whose ids fall in the current window [first, last). With a page size of
	 * 500, page 0 covers ids 0 to 499 and page 1 covers 500 to 999. Gaps in the ids make pages
	 * smaller, and pessoa is an inner join, so records without a pessoa are left out.
	 */
	public List<RendimentosRecebidosAcumuladamenteProcesso> listarVerificarPendencia(){
		StringBuilder sb = new StringBuilder();
		sb.append("from RendimentosRecebidosAcumuladamenteProcesso r");
		sb.append(" join fetch r.pessoa");
		sb.append(" left join fetch r.advogado");
		sb.append(" left join fetch r.rrpValor");
		sb.append(" where r.rraId >= :first and r.rraId < :last");
		int first = (currentPage * pageSize);
		int last = first + pageSize;
		TypedQuery<RendimentosRecebidosAcumuladamenteProcesso> query = getEntityManager().createQuery(sb.toString(), getEntityClass());
		query.setParameter("first", first);
		query.setParameter("last", last);
		// The page advances before the query runs, so each call returns the window computed above,
		// and the next call moves to the following one.
		nextPage();
		return query.getResultList();
	}

	/**
	 * True only when obterRraProcesso returns a list that is neither null nor empty.
	 */
	public boolean possuiRraProcesso(int pesId) {
		List<Object[]> listaRRAP = obterRraProcesso(pesId);
		if (listaRRAP != null && !listaRRAP.isEmpty()) {
			return true;			
		}else{
			return false;
		}
	}
}
