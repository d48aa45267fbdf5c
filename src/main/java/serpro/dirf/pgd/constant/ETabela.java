/*
 * Maps a table name string to a fixed integer id. For eight of the entries, the name is read at
 * call time from the Table annotation of a domain class. For the last five, the name is compared
 * with the constant's own enum name, because no class is consulted for them. getId tests names in
 * a fixed sequence and returns the valor of the first match, or -1 when nothing matches.
 */
package serpro.dirf.pgd.constant;

import javax.persistence.Table;

import serpro.dirf.pgd.domain.BeneficiarioDeclarante;
import serpro.dirf.pgd.domain.BeneficiarioFundoClube;
import serpro.dirf.pgd.domain.BeneficiarioProcesso;
import serpro.dirf.pgd.domain.FundoClube;
import serpro.dirf.pgd.domain.Processo;
import serpro.dirf.pgd.domain.RendimentosPagosResidentesExterior;
import serpro.dirf.pgd.domain.RendimentosRecebidosAcumuladamenteDeclarante;
import serpro.dirf.pgd.domain.RendimentosRecebidosAcumuladamenteProcesso;

public enum ETabela {

	FUNDO_CLUBE(0),
	PROCESSO(1),
	BENEFICIARIO_DECLARANTE(2),
	BENEFICIARIO_FUNDO_CLUBE(3),
	BENEFICIARIO_PROCESSO(4),
	RRA_DECLARANTE(5),
	RRA_PROCESSO(6),
	REM_EXTERIOR(7),
	COMPROVANTE(8),
	SCP(9),
	PS_OPERADORA(10),
	PS_TITULAR(11),
	RII(12);

	/**
	 * The value equals each constant's declaration index, 0 through 12, and getId returns this
	 * field, not ordinal().
	 */
	private final int valor; 
	
	private ETabela(int valor){
		this.valor = valor;
	}

	public int getValor() {
		return valor;
	}

	/**
	 * A null tabela throws NullPointerException at the first equals. If one of the listed domain
	 * classes has no Table annotation, getAnnotation returns null and name() throws. Tests run in
	 * a fixed sequence, which differs from valor order (BENEFICIARIO_PROCESSO is checked after
	 * both RRA entries), so if two annotations carried the same name, the earlier test would win.
	 */
	public static Integer getId(String tabela) {
		if (tabela.equals(FundoClube.class.getAnnotation(Table.class).name()))
				return FUNDO_CLUBE.getValor();

		if (tabela.equals(Processo.class.getAnnotation(Table.class).name()))
			return PROCESSO.getValor();
		
		if (tabela.equals(BeneficiarioDeclarante.class.getAnnotation(Table.class).name()))
				return BENEFICIARIO_DECLARANTE.getValor();

		if (tabela.equals(BeneficiarioFundoClube.class.getAnnotation(Table.class).name()))
				return BENEFICIARIO_FUNDO_CLUBE.getValor();

		if (tabela.equals(RendimentosRecebidosAcumuladamenteDeclarante.class.getAnnotation(Table.class).name()))
				return RRA_DECLARANTE.getValor();

		if (tabela.equals(RendimentosRecebidosAcumuladamenteProcesso.class.getAnnotation(Table.class).name()))
			return RRA_PROCESSO.getValor();

		if (tabela.equals(BeneficiarioProcesso.class.getAnnotation(Table.class).name()))
			return BENEFICIARIO_PROCESSO.getValor();
		
		if (tabela.equals(RendimentosPagosResidentesExterior.class.getAnnotation(Table.class).name()))
			return REM_EXTERIOR.getValor();

		// Compares with the enum name, case-sensitively; for example, "COMPROVANTE" returns 8,
		// while "comprovante" falls through to -1.
		if (tabela.equals(COMPROVANTE.toString()))
			return COMPROVANTE.getValor();
		
		if (tabela.equals(SCP.toString()))
			return SCP.getValor();

		if (tabela.equals(PS_OPERADORA.toString()))
			return PS_OPERADORA.getValor();
		
		if (tabela.equals(PS_TITULAR.toString()))
			return PS_TITULAR.getValor();
		
    if (tabela.equals(RII.toString()))
      return RII.getValor();

		return -1;
	}
}
