/*
 * Moves a beneficiary's declared amounts from one person's comprovante totals to another's when a
 * beneficiary row is updated in an H2 trigger. beforeUpdateBeneficiario looks up the regime and PJ
 * flag of the old and new income codes, and the person type of the old and new PES_ID. It then
 * reads the prefixed _RENDIMENTO, _ISENTO and _JUDICIAL value rows once and sums them. The sums go
 * as negative deltas to the old person and as positive deltas to the new one; a legal person
 * instead gets only a count change, decided by contaComprovantePJ. The subtraction runs before the
 * addition, and both use the same amounts.
 */
package serpro.dirf.pgd.persistence.h2.triggers;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Subclasses supply the connection, both row images and the table prefix. Single-row lookups and
 * the basic PJ counters are inherited from AbstractTrigger.
 */
public abstract class AbstractBeneficiarioTrigger extends AbstractTrigger {

	/**
	 * Esse metodo eh executado antes de atualizar o Beneficiario
	 * @param oldRow recorde antes de atualizar
	 * @param newRow recorde a ser atualizado
	 */
	protected void beforeUpdateBeneficiario(	final Connection conn,
												final ResultSet oldRow,
												final ResultSet newRow,
												final String prefixoTabelaValores) throws SQLException {
		
		// Novo
		// Qual o regime do {CodidoReceita} ? Fonte ou combut;
		
		String sqlNew = "SELECT COALESCE(REGIME, 'F') AS REGIME, COMPROVANTE_PJ FROM CODIGO_RECEITA WHERE CDR_ID = ?";
		// COALESCE makes a missing REGIME count as 'F'. 'F' matches neither "C" nor "E", so a
		// natural person under that regime gets no totals moved. COMPROVANTE_PJ is read for both
		// the old and the new code, because the PJ decrement and increment below use it.
		ResultSet rsNew = this.consultarUnicoRegistro(conn, sqlNew, newRow.getInt("CDR_ID"));
		// Unlike the value tables below, this result is read with no null check, so the new CDR_ID
		// must exist in CODIGO_RECEITA.
		String regimeNovo = rsNew.getString("REGIME");
		String comprovantePJ = rsNew.getString("COMPROVANTE_PJ");
		
		// Antes
		// Qual o regime do {CodidoReceita} ? Fonte ou combut;
		String sqlRegimeOld = "SELECT COALESCE(REGIME, 'F') AS REGIME, COMPROVANTE_PJ FROM CODIGO_RECEITA WHERE CDR_ID = ?";
		// The old code is looked up on its own because the update may change CDR_ID. regimeOld
		// drives the subtraction and regimeNovo the addition.
		ResultSet rsRegimeOld = this.consultarUnicoRegistro(conn, sqlRegimeOld, oldRow.getInt("CDR_ID"));
		String regimeOld = rsRegimeOld.getString("REGIME");
		String comprovantePJOld = rsRegimeOld.getString("COMPROVANTE_PJ");
		

		
		// Buscando o tipo de pessoa do PES_ID anterior.
		String sqlPessoaOld = "SELECT TIPO FROM PESSOA WHERE PES_ID = ?";
		// TIPO picks the branch: 1 moves field totals, 2 moves only the PJ count, and any other
		// value leaves that side untouched.
		ResultSet rsPessoaOld = this.consultarUnicoRegistro(conn, sqlPessoaOld, oldRow.getInt("PES_ID"));
		int tipoPessoaOld = rsPessoaOld.getInt("TIPO");
		
		// Buscando o tipo de pessoa do PES_ID novo.
		String sqlPessoaNew = "SELECT TIPO FROM PESSOA WHERE PES_ID = ?";
		// The new PES_ID may equal the old one, and then the subtraction and addition below hit
		// the same person.
		ResultSet rsPessoaNew = this.consultarUnicoRegistro(conn, sqlPessoaNew, newRow.getInt("PES_ID"));
		int tipoPessoaNew = rsPessoaNew.getInt("TIPO");



		// Tirar do rendimento, dedução PA, PO e Rendimento para ser tributável,
		// e do VL_RENDIME_13 as deduções do 13 e o VL_RETIDO_13
		
		// Rendimento
		String sqlBdeRendimento = "SELECT * FROM " + prefixoTabelaValores + "_RENDIMENTO WHERE " + prefixoTabelaValores + "_ID = ?";
		// The table name comes from the prefix, so "BDE" reads BDE_RENDIMENTO filtered on BDE_ID.
		// All three value tables are keyed by the new row's id, so both sides move the same stored
		// amounts.
		ResultSet rsBdeRendimento = this.consultarUnicoRegistro(conn, sqlBdeRendimento, newRow.getInt(prefixoTabelaValores + "_ID"));

		
		// In regime C this sum is TRIBTOTALRENDIMENTOS. In regime E it is the starting point of
		// totalExclusivaOutros.
		double tributavel = this.somarValoresApenasMeses(rsBdeRendimento, "VL_RENDIME");
		
		double retido = this.somarValoresApenasMeses(rsBdeRendimento, "VL_RETIDO");
		
		double deducaoPO = this.somarValoresApenasMeses(rsBdeRendimento, "VL_DEDUCAO_PO");
		double deducaoPA = this.somarValoresApenasMeses(rsBdeRendimento, "VL_DEDUCAO_PA");
		double deducaoPP = this.somarValoresApenasMeses(rsBdeRendimento, "VL_DEDUCAO_PP");
		this.somarValoresApenasMeses(rsBdeRendimento, "VL_DEDUCAO_DP");
		
		// This uses the months-and-13th helper, while the taxable 13th-salary columns are handled
		// separately in exclusiva13TipoC and exclusiva13TipoE.
		double molestia = this.somarValoresMesesEDecimoTerceiro(rsBdeRendimento, "VL_MOLESTIA");

		// Example: VL_RENDIME_13 1000, PO_13 100, PP_13 0, DP_13 50, PA_13 0 and RETIDO_13 80 give
		// 1000-100-0-50-0-80 = 770. With no rendimento row the value is 0.
		double exclusiva13TipoC = (rsBdeRendimento != null) 
									? rsBdeRendimento.getDouble("VL_RENDIME_13") 
									- rsBdeRendimento.getDouble("VL_DEDUCAO_PO_13")
									- rsBdeRendimento.getDouble("VL_DEDUCAO_PP_13")
									- rsBdeRendimento.getDouble("VL_DEDUCAO_DP_13")  
									- rsBdeRendimento.getDouble("VL_DEDUCAO_PA_13") 
									- rsBdeRendimento.getDouble("VL_RETIDO_13") 
									: 0;
		 
		// Regime E subtracts only pension and the retained tax, so the same row gives 1000-0-80 =
		// 920.
		double exclusiva13TipoE = (rsBdeRendimento != null) 
									? rsBdeRendimento.getDouble("VL_RENDIME_13") 
										- rsBdeRendimento.getDouble("VL_DEDUCAO_PA_13") 
										- rsBdeRendimento.getDouble("VL_RETIDO_13") 
									: 0;			
		 	
			// The retained 13th tax on its own feeds TRIBEXCLIRRF13 in both regimes.
			double exclusiva13Retido = (rsBdeRendimento != null) 
					? rsBdeRendimento.getDouble("VL_RETIDO_13")  
					: 0;
		
		// Isentos
		String sqlBdeIsento = "SELECT * FROM " + prefixoTabelaValores + "_ISENTO WHERE " + prefixoTabelaValores + "_ID = ?";
		// When the isento row is null, the 13th-salary and annual columns below fall back to 0.
		ResultSet rsBdeIsento = this.consultarUnicoRegistro(conn, sqlBdeIsento, newRow.getInt(prefixoTabelaValores + "_ID"));
		
		double rip65 = this.somarValoresApenasMeses(rsBdeIsento, "VL_RIP65");
		// This is kept apart from rip65 because it goes to ISEPARCISENTAPOSENT13 rather than
		// ISEPARCISENTAPOSENT.
		double rip6513 = (rsBdeIsento == null) ? 0 : rsBdeIsento.getDouble("VL_RIP65_13");		
		double bolsa = this.somarValoresMesesEDecimoTerceiro(rsBdeIsento, "VL_BOLSA");
		double dac = this.somarValoresMesesEDecimoTerceiro(rsBdeIsento, "VL_DAC");
		double pdv = this.somarValoresMesesEDecimoTerceiro(rsBdeIsento, "VL_PDV");
		double ap = this.somarValoresMesesEDecimoTerceiro(rsBdeIsento, "VL_AP");
		
		// The annual columns are read as single values, not summed by month. In ISEOUTROS,
		// anualOutro is added to ap, bolsa and compApo.
		double anualOutro = (rsBdeIsento != null) ? rsBdeIsento.getDouble("VL_ANUAL_OUTRO") : 0;
		double anualLucro = (rsBdeIsento != null) ? rsBdeIsento.getDouble("VL_ANUAL_LUCDIV") : 0;
		double anualTitulo = (rsBdeIsento != null) ? rsBdeIsento.getDouble("VL_ANUAL_TITSOC") : 0;
		
		double jurosAtrasoRemuneracao = this.somarValoresMesesEDecimoTerceiro(rsBdeIsento, "VL_JUROS_ATRASO_REMUNERACAO");
		double compApo = this.somarValoresMesesEDecimoTerceiro(rsBdeIsento, "VL_COMP_APO");
		double resgatePrevidMolestia = this.somarValoresMesesEDecimoTerceiro(rsBdeIsento, "VL_RESGATE_PREVID_MOLESTIA");

		// Judicial
		String sqlBdeJudicial = "SELECT * FROM " + prefixoTabelaValores + "_JUDICIAL WHERE " + prefixoTabelaValores + "_ID = ?";
		ResultSet rsBdeJudicial = this.consultarUnicoRegistro(conn, sqlBdeJudicial, newRow.getInt(prefixoTabelaValores + "_ID"));
		
		this.somarValoresApenasMeses(rsBdeJudicial, "VL_RENDIME");
		this.somarValoresApenasMeses(rsBdeJudicial, "VL_RETIDO");
		double deducaoPOJudicial = this.somarValoresApenasMeses(rsBdeJudicial, "VL_DEDUCAO_PO");
		double deducaoPAJudicial = this.somarValoresApenasMeses(rsBdeJudicial, "VL_DEDUCAO_PA");
		double deducaoPPJudicial = this.somarValoresApenasMeses(rsBdeJudicial, "VL_DEDUCAO_PP");
		this.somarValoresApenasMeses(rsBdeJudicial, "VL_DEDUCAO_DP");
		// This is the current-year 13th plus the previous-year 13th. Regime C subtracts it from
		// its exclusive-13th total; for example, 20 + 10 = 30.
		double exclusiva13Judicial = (rsBdeJudicial != null) 
										? rsBdeJudicial.getDouble("VL_ANOATUAL_13") + rsBdeJudicial.getDouble("VL_ANOANTERIOR_13")
										: 0;
		
		double exclusiva13RetidoJudicial = (rsBdeJudicial != null) 
											? rsBdeJudicial.getDouble("VL_ANOATUAL_13") + rsBdeJudicial.getDouble("VL_ANOANTERIOR_13")
											: 0;
		
		// Both yearly judicial sums are added to retido to give TRIBIMPOSTORETIDO in regime C.
		double anoAtualJudicial = this.somarValoresApenasMeses(rsBdeJudicial, "VL_ANOATUAL");		
		double anoAnteriorJudicial = this.somarValoresApenasMeses(rsBdeJudicial, "VL_ANOANTERIOR");
		
		boolean temIsento = rsBdeIsento != null;
		boolean temJudicial = rsBdeJudicial != null;
		boolean temRendimento = rsBdeRendimento != null;
		
		// This counts how many of the three value tables have a row, from 0 to 3. For example,
		// rendimento and isento present with judicial absent gives 2, which moves -2 to the old
		// person and +2 to the new one.
		int qtdeCodigos = 0;
		if (temIsento) {
			qtdeCodigos++;
		}
		
		if (temJudicial) {
			qtdeCodigos++;
		}
		
		if (temRendimento) {
			qtdeCodigos++;
		}
		// The helper is rebuilt in each branch. The subtraction's instance is not reused for the
		// addition.
		ComprovanteHelper helper = null;
		
		// Tipo de pessoa: 1 = fisica, 2 = juridica. Regime: "C" = contribuinte, "E" = entidade.
		if (tipoPessoaOld == 1) {
			// COALESCE in the query keeps regimeOld non-null, so equals here cannot fail on a
			// missing REGIME.
			if (regimeOld.equals("C")) {
				// Continuing the example, 770 - 30 = 740, which is sent as -740.
				double totalExclusiva13 = exclusiva13TipoC - exclusiva13Judicial;
				helper = ComprovanteHelper.getInstance().daPessoa(oldRow.getInt("PES_ID"))
					.com(CamposComprovante.TRIBTOTALRENDIMENTOS, -tributavel)
					.com(CamposComprovante.TRIBCONTRPREVOFICIAL, -deducaoPO - deducaoPOJudicial)
					.com(CamposComprovante.TRIBCONTRPREVCOMPL, -deducaoPP - deducaoPPJudicial) 
					.com(CamposComprovante.TRIBPENSAOALIMENTICIA, -deducaoPA - deducaoPAJudicial) 
					.com(CamposComprovante.TRIBIMPOSTORETIDO, -retido - anoAtualJudicial - anoAnteriorJudicial) 
					.com(CamposComprovante.TRIBEXCL13, -totalExclusiva13)	
					.com(CamposComprovante.TRIBEXCLIRRF13, -exclusiva13Retido -exclusiva13RetidoJudicial)
					.com(CamposComprovante.ISEPENSAOMOLESTIAGRAVE, -molestia) 
					.com(CamposComprovante.ISEPARCISENTAPOSENT, -rip65) 
					.com(CamposComprovante.ISEPARCISENTAPOSENT13, -rip6513) 
					.com(CamposComprovante.ISEDIARIASAJUDADECUSTO, -dac) 
					.com(CamposComprovante.ISELUCROSDIVIDENDOS1996, -anualLucro)
					.com(CamposComprovante.ISETITSOCIOMICROEMP, -anualTitulo)
					.com(CamposComprovante.ISERESCISAOPDV, -pdv)
					.com(CamposComprovante.ISEJUROSATRASOREMUNERACAO, -jurosAtrasoRemuneracao)
					.com(CamposComprovante.ISERESGATEPREVIDMOLESTIA, -resgatePrevidMolestia)
					.com(CamposComprovante.ISEOUTROS, -anualOutro - ap - bolsa - compApo)	
					.com(CamposComprovante.QTDECODIGOS, -qtdeCodigos); 
				// The negative deltas are applied to the old person's comprovante through
				// atualizarSomando.
				helper.atualizarSomando(conn);
			} else if (regimeOld.equals("E")) {
				double totalExclusiva13 = exclusiva13TipoE;
				// Example: tributavel 5000, deducaoPA 300 and retido 400 give 4300 for
				// TRIBEXCLOUTROS. Regime E has no separate deduction or withholding fields.
				double totalExclusivaOutros = tributavel - deducaoPA - retido;
				
				
				helper = ComprovanteHelper.getInstance().daPessoa(oldRow.getInt("PES_ID"))	
					.com(CamposComprovante.TRIBEXCLOUTROS, -totalExclusivaOutros) 
					.com(CamposComprovante.TRIBEXCL13, -totalExclusiva13)
					.com(CamposComprovante.TRIBEXCLIRRF13, -exclusiva13Retido)
					.com(CamposComprovante.ISEPENSAOMOLESTIAGRAVE, -molestia) 
					.com(CamposComprovante.ISEOUTROS, -anualOutro - ap - bolsa - compApo)	
					.com(CamposComprovante.ISEPARCISENTAPOSENT, -rip65) 
					.com(CamposComprovante.ISEPARCISENTAPOSENT13, -rip6513)
					.com(CamposComprovante.ISEDIARIASAJUDADECUSTO, -dac) 
					.com(CamposComprovante.ISELUCROSDIVIDENDOS1996, -anualLucro)
					.com(CamposComprovante.ISETITSOCIOMICROEMP, -anualTitulo)		
					.com(CamposComprovante.ISERESCISAOPDV, -pdv)
					.com(CamposComprovante.ISEJUROSATRASOREMUNERACAO, -jurosAtrasoRemuneracao)
					.com(CamposComprovante.ISERESGATEPREVIDMOLESTIA, -resgatePrevidMolestia)
					.com(CamposComprovante.QTDECODIGOS, -qtdeCodigos);
				
				// The regime E negative deltas reach the old person through the same summing
				// update as regime C.
				helper.atualizarSomando(conn);
			}
		} else if (tipoPessoaOld == 2) {
			// Trata como Pessoa Jurídica
			// Apenas atualiza a quantidade de codigos do comprovante de pessoa Juridica.
			if (this.contaComprovantePJ(conn, comprovantePJOld, oldRow, prefixoTabelaValores)) {
				// The decrement runs only if the old row counted, judged by the old code's PJ flag
				// and the old row's declarant.
				super.decrementaComprovanteBasico(conn, oldRow.getInt("PES_ID"));
			}
			
		}
		
		// The addition runs after whichever subtraction branch ran, or after none if the old
		// person type or regime matched no branch.
		if (tipoPessoaNew == 1) {
			if (regimeNovo.equals("C")) {
				double totalExclusiva13 = (exclusiva13TipoC - exclusiva13Judicial);	
				// Each amount here is the exact negative of the one sent to the old person, so an
				// unchanged person and regime nets to zero.
				helper = ComprovanteHelper.getInstance().daPessoa(newRow.getInt("PES_ID"))	
					.com(CamposComprovante.TRIBTOTALRENDIMENTOS, tributavel)
					.com(CamposComprovante.TRIBCONTRPREVOFICIAL, deducaoPO + deducaoPOJudicial)
					.com(CamposComprovante.TRIBCONTRPREVCOMPL, deducaoPP + deducaoPPJudicial) 
					.com(CamposComprovante.TRIBPENSAOALIMENTICIA, deducaoPA + deducaoPAJudicial)
					.com(CamposComprovante.TRIBIMPOSTORETIDO, retido + anoAtualJudicial + anoAnteriorJudicial)
					.com(CamposComprovante.TRIBEXCL13, totalExclusiva13)
					.com(CamposComprovante.TRIBEXCLIRRF13, exclusiva13Retido + exclusiva13RetidoJudicial)
					.com(CamposComprovante.ISEPENSAOMOLESTIAGRAVE, molestia) 
					.com(CamposComprovante.ISEPARCISENTAPOSENT, rip65) 
					.com(CamposComprovante.ISEPARCISENTAPOSENT13, rip6513) 
					.com(CamposComprovante.ISEDIARIASAJUDADECUSTO, dac) 
					.com(CamposComprovante.ISELUCROSDIVIDENDOS1996, anualLucro)
					.com(CamposComprovante.ISEJUROSATRASOREMUNERACAO, jurosAtrasoRemuneracao)
					.com(CamposComprovante.ISERESGATEPREVIDMOLESTIA, resgatePrevidMolestia)
					.com(CamposComprovante.ISETITSOCIOMICROEMP, anualTitulo)
					.com(CamposComprovante.ISERESCISAOPDV, pdv)
					.com(CamposComprovante.ISEOUTROS, anualOutro + ap + bolsa + compApo)
					.com(CamposComprovante.QTDECODIGOS, qtdeCodigos);
				// The new side calls criarNovoOuAtualizar, where the subtraction used
				// atualizarSomando.
				helper.criarNovoOuAtualizar(conn);
			} else if (regimeNovo.equals("E")) {
				double totalExclusiva13 = exclusiva13TipoE;
				double totalExclusivaOutros = tributavel - deducaoPA - retido;
				// These regime E deltas mirror the old person's regime E deltas, field by field.
				helper = ComprovanteHelper.getInstance().daPessoa(newRow.getInt("PES_ID"))	
					.com(CamposComprovante.TRIBEXCLOUTROS, totalExclusivaOutros) 
					.com(CamposComprovante.TRIBEXCL13, totalExclusiva13)
					.com(CamposComprovante.TRIBEXCLIRRF13, exclusiva13Retido)
					.com(CamposComprovante.ISEPENSAOMOLESTIAGRAVE, molestia) 
					.com(CamposComprovante.ISEOUTROS, anualOutro + ap + bolsa + compApo)
					.com(CamposComprovante.ISEPARCISENTAPOSENT, rip65) 
					.com(CamposComprovante.ISEPARCISENTAPOSENT13, rip6513) 
					.com(CamposComprovante.ISEDIARIASAJUDADECUSTO, dac) 
					.com(CamposComprovante.ISELUCROSDIVIDENDOS1996, anualLucro)
					.com(CamposComprovante.ISETITSOCIOMICROEMP, anualTitulo)
					.com(CamposComprovante.ISERESCISAOPDV, pdv)
					.com(CamposComprovante.ISEJUROSATRASOREMUNERACAO, jurosAtrasoRemuneracao)
					.com(CamposComprovante.ISERESGATEPREVIDMOLESTIA, resgatePrevidMolestia)
					.com(CamposComprovante.QTDECODIGOS, qtdeCodigos);
				helper.criarNovoOuAtualizar(conn);
			}
		} else if (tipoPessoaNew == 2) {
			// Trata como Pessoa Jurídica
			// Apenas atualiza a quantidade de codigos do comprovante de pessoa Juridica.
			if (this.contaComprovantePJ(conn, comprovantePJ, newRow, prefixoTabelaValores)) {
				// The increment uses the new code's PJ flag and the new row, the mirror of the
				// decrement above.
				super.incrementaComprovanteBasico(conn, newRow.getInt("PES_ID"));
			}
		}
	}

	/**
	 * Whether a PJ row counts in the basic comprovante: its code must have a PJ comprovante and, in
	 * the DIRF (BDE), the declarant must be marked PJ (DIRFS.IN_PF_PJ 2). Any other prefix counts
	 * whenever the code has a PJ comprovante. The update takes one off and adds one under this same
	 * test, for the old and the new row.
	 */
	private boolean contaComprovantePJ(Connection conn, String comprovantePJ, ResultSet linha, String prefixoTabelaValores)
			throws SQLException {
		// When the code has no PJ comprovante, the row never counts, for any prefix.
		if (!this.temComprovantePJ(comprovantePJ)) {
			return false;
		}
		if (!prefixoTabelaValores.equals("BDE")) {
			return true;
		}
		// DIR_ID is read from the row passed in, so the old row's declarant decides the decrement
		// and the new row's decides the increment.
		ResultSet rsTipoDeclarante = super.consultarUnicoRegistro(conn, "SELECT DIRFS.IN_PF_PJ FROM DIRFS WHERE DIRFS.DIR_ID = ?", linha.getInt("DIR_ID"));
		return rsTipoDeclarante.getInt("IN_PF_PJ") == 2;
	}
}
