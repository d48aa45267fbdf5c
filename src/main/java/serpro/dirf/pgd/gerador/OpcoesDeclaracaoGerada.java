/*
 * Holds the settings for one generated declaration: the declarant, the reference year and layout,
 * which of eight optional block types to emit, and how many records of each kind. Every field
 * starts with a default, so a new instance is usable as is, with all eight block flags false until
 * a setGerarBloco* call changes them. getQuantidadeBlocos derives the number of enabled blocks
 * from those flags. All other members only store and return values, with no checks.
 */
package serpro.dirf.pgd.gerador;

import serpro.dirf.pgd.constant.Constantes;

public class OpcoesDeclaracaoGerada {

	/**
	 * Filled when the instance is built by taking the next CNPJ from GeradorNI, so each new
	 * instance advances that shared counter. Right after GeradorNI.reset() the next instance gets
	 * 00000002000180.
	 */
	private String niDeclarante = GeradorNI.proximoCnpj();
	
	/**
	 * Fixed placeholder name, the same for every instance unless replaced through
	 * setNomeDeclarante.
	 */
	private String nomeDeclarante = "DECLARANTE GERADO";
	
	/**
	 * The reference year and layout this program imports, so a generated file is accepted.
	 */
	private int ano = Constantes.ANOREFERENCIAVALIDO_INT;

	/**
	 * Defaults to a fixed layout constant. ano and this field are set independently, so changing
	 * one leaves the other as it was.
	 */
	private String identificadorLeiaute = Constantes.ESTRUTURALEIAUTE_PGDDIRF2024;

	/**
	 * All block flags start false, so getQuantidadeBlocos returns 0 on a fresh instance.
	 */
	private boolean gerarBlocoBeneficiarioDeclarante = false;
	
	private boolean gerarBlocoEntidadesImunes = false;
	
	private boolean gerarBlocoFundoClube = false;
	
	private boolean gerarBlocoProcesso = false;
	
	private boolean gerarBlocoRRA = false;
	
	private boolean gerarBlocoSCP = false;
	
	private boolean gerarBlocoRemessaExterior = false;
	
	private boolean gerarBlocoPlanoSaude = false;

	/**
	 * Record counts have no range checks: zero or negative values are kept as given, and only the
	 * setters below change them.
	 */
	private int qtdBeneficiarioDeclarante = 1000;
	
	private int qtdPrevidenciaPorBeneficiario = 1;
	
	private int qtdAlimentandoPorBeneficiario = 2;
	
	private int qtdEntidadesImunes = 1000;
	
	private int qtdFundoClube = 10;
	
	private int qtdBeneficiarioFundoClube = 100;
	
	private int qtdProcessos = 10;

	private int qtdBeneficiarioProcesso = 100;

	private int qtdProcessosRRA = 10;

	private int qtdBeneficiarioProcessoRRA = 1000;
	
	private int qtdSCP = 10;
	
	private int qtdParticipanteSCP = 100;
	
	private int qtdRemessaExterior = 1000;
	
	private int qtdPlanoSaude = 2;
	
	private int qtdTitularPlanoSaude = 500;
	
	private int qtdDependenteTitularPlanoSaude = 2;
	
	private int qtdReembolsosPlanoSaude = 1;
	
	/**
	 * Informa a quantidade de blocos que serão gerados
	 */
	public int getQuantidadeBlocos() {
		
		// Adds one for each enabled flag among the eight block types, read through the is*
		// getters, so the result ranges from 0 to 8. With only the beneficiary and health-plan
		// flags set, it returns 2.
		int qtdBlocos = 0; 
		
		if (isGerarBlocoBeneficiarioDeclarante()) qtdBlocos++;  
		if (isGerarBlocoEntidadesImunes()) qtdBlocos++;
		if (isGerarBlocoFundoClube()) qtdBlocos++;
		if (isGerarBlocoProcesso()) qtdBlocos++;
		if (isGerarBlocoRRA()) qtdBlocos++;
		if (isGerarBlocoSCP()) qtdBlocos++;
		if (isGerarBlocoRemessaExterior()) qtdBlocos++;
		if (isGerarBlocoPlanoSaude()) qtdBlocos++;
		
		return qtdBlocos;
	}
	
	/**
	 * Read by getQuantidadeBlocos. Each of the eight is/set pairs below follows the same plain
	 * store-and-return pattern.
	 */
	public boolean isGerarBlocoBeneficiarioDeclarante() {
		return this.gerarBlocoBeneficiarioDeclarante;
	}

	public void setGerarBlocoBeneficiarioDeclarante(boolean gerarBlocoBeneficiarioDeclarante) {
		this.gerarBlocoBeneficiarioDeclarante = gerarBlocoBeneficiarioDeclarante;
	}

	public boolean isGerarBlocoEntidadesImunes() {
		return this.gerarBlocoEntidadesImunes;
	}

	public void setGerarBlocoEntidadesImunes(boolean gerarBlocoEntidadesImunes) {
		this.gerarBlocoEntidadesImunes = gerarBlocoEntidadesImunes;
	}

	public boolean isGerarBlocoFundoClube() {
		return this.gerarBlocoFundoClube;
	}

	public void setGerarBlocoFundoClube(boolean gerarBlocoFundoClube) {
		this.gerarBlocoFundoClube = gerarBlocoFundoClube;
	}

	public boolean isGerarBlocoProcesso() {
		return this.gerarBlocoProcesso;
	}

	public void setGerarBlocoProcesso(boolean gerarBlocoProcesso) {
		this.gerarBlocoProcesso = gerarBlocoProcesso;
	}

	public boolean isGerarBlocoRRA() {
		return this.gerarBlocoRRA;
	}

	public void setGerarBlocoRRA(boolean gerarBlocoRRA) {
		this.gerarBlocoRRA = gerarBlocoRRA;
	}
	
	public boolean isGerarBlocoSCP() {
		return this.gerarBlocoSCP;
	}

	public void setGerarBlocoSCP(boolean gerarBlocoSCP) {
		this.gerarBlocoSCP = gerarBlocoSCP;
	}

	public boolean isGerarBlocoRemessaExterior() {
		return this.gerarBlocoRemessaExterior;
	}

	public void setGerarBlocoRemessaExterior(boolean gerarBlocoRemessaExterior) {
		this.gerarBlocoRemessaExterior = gerarBlocoRemessaExterior;
	}
	
	public boolean isGerarBlocoPlanoSaude() {
		return this.gerarBlocoPlanoSaude;
	}

	public void setGerarBlocoPlanoSaude(boolean gerarBlocoPlanoSaude) {
		this.gerarBlocoPlanoSaude = gerarBlocoPlanoSaude;
	}	
	
	/**
	 * The count getters and setters store and return ints unchanged. None of them touches a flag,
	 * so setting a count does not enable its block.
	 */
	public int getQtdBeneficiarioDeclarante() {
		return qtdBeneficiarioDeclarante;
	}

	public void setQtdBeneficiarioDeclarante(int qtdBeneficiarioDeclarante) {
		this.qtdBeneficiarioDeclarante = qtdBeneficiarioDeclarante;
	}

	public int getQtdPrevidenciaPorBeneficiario() {
		return qtdPrevidenciaPorBeneficiario;
	}

	public void setQtdPrevidenciaPorBeneficiario(int qtdPrevidenciaPorBeneficiario) {
		this.qtdPrevidenciaPorBeneficiario = qtdPrevidenciaPorBeneficiario;
	}

	public int getQtdAlimentandoPorBeneficiario() {
		return qtdAlimentandoPorBeneficiario;
	}

	public void setQtdAlimentandoPorBeneficiario(int qtdAlimentandoPorBeneficiario) {
		this.qtdAlimentandoPorBeneficiario = qtdAlimentandoPorBeneficiario;
	}

	public int getQtdEntidadesImunes() {
		return qtdEntidadesImunes;
	}

	public void setQtdEntidadesImunes(int qtdEntidadesImunes) {
		this.qtdEntidadesImunes = qtdEntidadesImunes;
	}

	public int getQtdFundoClube() {
		return qtdFundoClube;
	}

	public void setQtdFundoClube(int qtdFundoClube) {
		this.qtdFundoClube = qtdFundoClube;
	}

	public int getQtdBeneficiarioFundoClube() {
		return qtdBeneficiarioFundoClube;
	}

	public void setQtdBeneficiarioFundoClube(int qtdBeneficiarioFundoClube) {
		this.qtdBeneficiarioFundoClube = qtdBeneficiarioFundoClube;
	}

	public int getQtdProcessos() {
		return qtdProcessos;
	}

	public void setQtdProcessos(int qtdProcessos) {
		this.qtdProcessos = qtdProcessos;
	}

	public int getQtdBeneficiarioProcesso() {
		return qtdBeneficiarioProcesso;
	}

	public void setQtdBeneficiarioProcesso(int qtdBeneficiarioProcesso) {
		this.qtdBeneficiarioProcesso = qtdBeneficiarioProcesso;
	}

	public int getQtdProcessosRRA() {
		return qtdProcessosRRA;
	}

	public void setQtdProcessosRRA(int qtdProcessosRRA) {
		this.qtdProcessosRRA = qtdProcessosRRA;
	}

	public int getQtdBeneficiarioProcessoRRA() {
		return qtdBeneficiarioProcessoRRA;
	}

	public void setQtdBeneficiarioProcessoRRA(int qtdBeneficiarioProcessoRRA) {
		this.qtdBeneficiarioProcessoRRA = qtdBeneficiarioProcessoRRA;
	}

	public int getQtdSCP() {
		return qtdSCP;
	}

	public void setQtdSCP(int qtdSCP) {
		this.qtdSCP = qtdSCP;
	}

	public int getQtdParticipanteSCP() {
		return qtdParticipanteSCP;
	}

	public void setQtdParticipanteSCP(int qtdParticipanteSCP) {
		this.qtdParticipanteSCP = qtdParticipanteSCP;
	}
	
	public int getQtdRemessaExterior() {
		return qtdRemessaExterior;
	}

	public void setQtdRemessaExterior(int qtdRemessaExterior) {
		this.qtdRemessaExterior = qtdRemessaExterior;
	}

	/**
	 * getQtdPlanoSaude and the three counts after it are separate ints; no method here combines
	 * them into a total.
	 */
	public int getQtdPlanoSaude() {
		return qtdPlanoSaude;
	}

	public void setQtdPlanoSaude(int qtdPlanoSaude) {
		this.qtdPlanoSaude = qtdPlanoSaude;
	}

	public int getQtdTitularPlanoSaude() {
		return qtdTitularPlanoSaude;
	}

	public void setQtdTitularPlanoSaude(int qtdTitularPlanoSaude) {
		this.qtdTitularPlanoSaude = qtdTitularPlanoSaude;
	}

	public int getQtdDependenteTitularPlanoSaude() {
		return qtdDependenteTitularPlanoSaude;
	}

	public void setQtdDependenteTitularPlanoSaude(int qtdDependenteTitularPlanoSaude) {
		this.qtdDependenteTitularPlanoSaude = qtdDependenteTitularPlanoSaude;
	}

	public int getQtdReembolsosPlanoSaude() {
		return qtdReembolsosPlanoSaude;
	}

	public void setQtdReembolsosPlanoSaude(int qtdReembolsosPlanoSaude) {
		this.qtdReembolsosPlanoSaude = qtdReembolsosPlanoSaude;
	}

	/**
	 * Returns the CNPJ generated at construction unless setNiDeclarante has replaced it.
	 */
	public String getNiDeclarante() {
		return niDeclarante;
	}

	/**
	 * Replaces the generated value without checking its format or check digits. The GeradorNI
	 * counter has already advanced either way.
	 */
	public void setNiDeclarante(String niDeclarante) {
		this.niDeclarante = niDeclarante;
	}

	public int getAno() {
		return ano;
	}

	/**
	 * Accepts any year; nothing here keeps it consistent with identificadorLeiaute.
	 */
	public void setAno(int ano) {
		this.ano = ano;
	}

	public String getNomeDeclarante() {
		return nomeDeclarante;
	}

	/**
	 * Stores the name as given, with no length or character check.
	 */
	public void setNomeDeclarante(String nomeDeclarante) {
		this.nomeDeclarante = nomeDeclarante;
	}

	public String getIdentificadorLeiaute() {
		return identificadorLeiaute;
	}

	/**
	 * Accepts any string, including null, and leaves ano untouched.
	 */
	public void setIdentificadorLeiaute(String identificadorLeiaute) {
		this.identificadorLeiaute = identificadorLeiaute;
	}
	
	
	
}
