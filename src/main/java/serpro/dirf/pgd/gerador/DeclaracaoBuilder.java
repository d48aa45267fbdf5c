/*
 * Collects the options for a generated declaration through chained calls that all write into one
 * OpcoesDeclaracaoGerada instance, then passes those options with a target File to
 * GeradorDeclaracao or GeradorLoteDeclaracao. Each comX method turns its block's flag on and sets
 * that block's counts. comTotalDeBeneficiarios reads the flags already set, so it belongs after
 * the calls that turn blocks on, and any comX call made after it overwrites the counts it derived.
 */
package serpro.dirf.pgd.gerador;

import java.io.File;

public class DeclaracaoBuilder {

	/**
	 * Every builder method changes this one object, and gerar or gerarLote read it as it stands
	 * when they are called.
	 */
	private OpcoesDeclaracaoGerada opcoes = new OpcoesDeclaracaoGerada();

	private DeclaracaoBuilder() {
		super();
	}

	/**
	 * Each call returns a new builder with its own options, so separate builders never share
	 * state.
	 */
	public static DeclaracaoBuilder getInstance() {
		return new DeclaracaoBuilder();
	}

	public DeclaracaoBuilder comNomeDeclarante(String nome) {
		opcoes.setNomeDeclarante(nome);
		return this;
	}

	public DeclaracaoBuilder comAno(int ano) {
		opcoes.setAno(ano);
		return this;
	}
	
	public DeclaracaoBuilder comIdentificadorLeiaute(String identificador) {
		opcoes.setIdentificadorLeiaute(identificador);
		return this;
	}
	
	public DeclaracaoBuilder comNiDeclarante(String ni) {
		opcoes.setNiDeclarante(ni);
		return this;
	}
	
	public DeclaracaoBuilder comBeneficiarioDeclarante(int qtd) {
		opcoes.setGerarBlocoBeneficiarioDeclarante(true);
		opcoes.setQtdBeneficiarioDeclarante(qtd);
		return this;
	}
	
	public DeclaracaoBuilder comEntidadesImunes(int qtd) {
		opcoes.setGerarBlocoEntidadesImunes(true);
		opcoes.setQtdEntidadesImunes(qtd);
		return this;
	}
	
	public DeclaracaoBuilder comFundoClube(int qtdFundo, int qtdBeneficiarioPorFundo) {
		opcoes.setGerarBlocoFundoClube(true);
		opcoes.setQtdFundoClube(qtdFundo);
		opcoes.setQtdBeneficiarioFundoClube(qtdBeneficiarioPorFundo);
		return this;
	}
	
	public DeclaracaoBuilder comProcesso(int qtdProcesso, int qtdBeneficiarioPorProcesso) {
		opcoes.setGerarBlocoProcesso(true);
		opcoes.setQtdProcessos(qtdProcesso);
		opcoes.setQtdBeneficiarioProcesso(qtdBeneficiarioPorProcesso);
		return this;
	}
	
	public DeclaracaoBuilder comRRA(int qtdProcessoRRA, int qtdBeneficiarioPorProcessoRRA) {
		opcoes.setGerarBlocoRRA(true);
		opcoes.setQtdProcessosRRA(qtdProcessoRRA);
		opcoes.setQtdBeneficiarioProcessoRRA(qtdBeneficiarioPorProcessoRRA);
		return this;
	}
	
	public DeclaracaoBuilder comSCP(int qtdSCP, int qtdParticipantesPorSCP) {
		opcoes.setGerarBlocoSCP(true);
		opcoes.setQtdSCP(qtdSCP);
		opcoes.setQtdParticipanteSCP(qtdParticipantesPorSCP);
		return this;
	}
	
	public DeclaracaoBuilder comRemessaExterior(int qtd) {
		opcoes.setGerarBlocoRemessaExterior(true);
		opcoes.setQtdRemessaExterior(qtd);
		return this;
	}
	
	public DeclaracaoBuilder comPlanoDeSaude(int qtdPlanos, int qtdTitularesPorPlano) {
		opcoes.setGerarBlocoPlanoSaude(true);
		opcoes.setQtdPlanoSaude(qtdPlanos);
		opcoes.setQtdTitularPlanoSaude(qtdTitularesPorPlano);
		return this;
	}
	
	/**
	 * Only turns the eight block flags on; counts stay at whatever was set before or at the
	 * defaults of OpcoesDeclaracaoGerada.
	 */
	public DeclaracaoBuilder comTodosOsBlocos() {
		opcoes.setGerarBlocoBeneficiarioDeclarante(true);
		opcoes.setGerarBlocoEntidadesImunes(true);
		opcoes.setGerarBlocoProcesso(true);
		opcoes.setGerarBlocoRRA(true);
		opcoes.setGerarBlocoFundoClube(true);
		opcoes.setGerarBlocoSCP(true);
		opcoes.setGerarBlocoRemessaExterior(true);
		opcoes.setGerarBlocoPlanoSaude(true);
		return this;
	}
	
	/**
	 * getQuantidadeBlocos must not return zero, or the integer division below throws
	 * ArithmeticException. Example: with 8 blocks and 8000 requested, each block gets 1000, log10
	 * gives 3 groups, processes become 15 with 1000/15 = 66 beneficiaries each, so truncation can
	 * leave the real total below the requested one.
	 */
	public DeclaracaoBuilder comTotalDeBeneficiarios(int quantidadeDesejada) {
		int quantidadeBlocos = opcoes.getQuantidadeBlocos();
		// With 0 or 1 per block, the logarithm is negative infinity or zero, and Math.max raises
		// the group count to 1.
		int qtdBenficiarioPorBloco = quantidadeDesejada / quantidadeBlocos;
		// groups per block grow with the order of magnitude of beneficiaries per block; at least one
		int qtdGruposDentroDoBloco = Math.max(1, (int) Math.ceil(Math.log10(qtdBenficiarioPorBloco)));
		
		if (opcoes.isGerarBlocoBeneficiarioDeclarante()) {
			opcoes.setQtdBeneficiarioDeclarante(qtdBenficiarioPorBloco);
		}
		if (opcoes.isGerarBlocoEntidadesImunes()) {
			opcoes.setQtdEntidadesImunes(qtdBenficiarioPorBloco);
		}
		if (opcoes.isGerarBlocoFundoClube()) {
			opcoes.setQtdFundoClube(qtdGruposDentroDoBloco);
			opcoes.setQtdBeneficiarioFundoClube(qtdBenficiarioPorBloco / opcoes.getQtdFundoClube());
		}
		if (opcoes.isGerarBlocoProcesso()) {
			// Processes and RRA use five groups per unit of magnitude and SCP two; the per-group
			// count is the block count divided by that number, truncated.
			opcoes.setQtdProcessos(qtdGruposDentroDoBloco * 5);
			opcoes.setQtdBeneficiarioProcesso(qtdBenficiarioPorBloco / opcoes.getQtdProcessos());
		}
		if (opcoes.isGerarBlocoRRA()) {
			opcoes.setQtdProcessosRRA(qtdGruposDentroDoBloco * 5);
			opcoes.setQtdBeneficiarioProcessoRRA(qtdBenficiarioPorBloco / opcoes.getQtdProcessosRRA());
		}
		if (opcoes.isGerarBlocoSCP()) {
			opcoes.setQtdSCP(qtdGruposDentroDoBloco * 2);
			opcoes.setQtdParticipanteSCP(qtdBenficiarioPorBloco / opcoes.getQtdSCP());
		}
		if (opcoes.isGerarBlocoRemessaExterior()) {
			opcoes.setQtdRemessaExterior(qtdBenficiarioPorBloco);
		}
		if (opcoes.isGerarBlocoPlanoSaude()) {
			opcoes.setQtdPlanoSaude(qtdGruposDentroDoBloco);
			opcoes.setQtdTitularPlanoSaude(qtdBenficiarioPorBloco / opcoes.getQtdPlanoSaude());
		}
		return this;
	}
	
	/**
	 * The path is wrapped in a File as given; the single generator and the batch generator both
	 * receive the same options.
	 */
	public void gerar(String arquivo) {
		new GeradorDeclaracao().gerar(opcoes, new File(arquivo));
	}
	
	public void gerarLote(String arquivo) {
		new GeradorLoteDeclaracao().gerar(opcoes, new File(arquivo));
	}
}
