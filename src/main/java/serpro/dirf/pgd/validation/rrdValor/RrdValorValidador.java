/*
 * Validation rules for one RrdValor record, each reading its twelve monthly figures (an income
 * amount, an illness amount and a quantity of months per month) and returning a
 * RetornoRegraValidacao when the rule is broken or null otherwise. Every rule fetches the record
 * through getEntidade() from the generic Validador base, so the record checked is whatever the
 * base holds when the rule is called. The two per-month rules are complementary: one flags a
 * quantity without amounts, the other amounts without a quantity. Each of them builds a parent
 * result naming the declarant and adds one child item per failing month. The two total rules sum
 * the twelve quantities and flag a total above 999.9 or exactly zero, returning a single bare
 * result. The subclasses shown register entries named like these methods through
 * adicionarValidador, each paired with an attribute.
 */
package serpro.dirf.pgd.validation.rrdValor;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.EMesesDirf;
import serpro.dirf.pgd.domain.RrdValor;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.validation.Validador;

/**
 * The type parameter binds getEntidade() to RrdValor for every rule below; each rule uses its
 * attribute argument only to label the result it builds.
 */
public abstract class RrdValorValidador extends Validador<RrdValor>{

	// Reports each month that has a quantity of months but no income and no illness amount.
	public RetornoRegraValidacao validarMesSemValorRRA(EAtributo atributo){
		
		// With no entity set, every monthly check is skipped and the method falls through to the
		// final null.
		RrdValor rrdv = getEntidade();

		if (rrdv != null ){

			// The parent result carries the formatted document number and the name of the
			// declarant's person with an empty month text; per-month findings are attached to it
			// as children.
			RetornoRegraValidacao retorno = new RetornoRegraValidacao(this.getEMensagem() , atributo, UtilitariosString.formatarNi(rrdv.getRraDeclarante().getPessoa().getNumeroDocumento()), 
					 rrdv.getRraDeclarante().getPessoa().getNome(),"");

			// A month is reported when both amounts are exactly zero yet the quantity is positive.
			// For example, income 0, illness 0 and quantity 2 add a January item, while illness
			// 150 with quantity 2 adds nothing.
			if ((rrdv.getVlRendimeJan().doubleValue() == 0 &&
					rrdv.getVlMolestiaJan().doubleValue() == 0) &&
					rrdv.getVlQuantidadeMesesJan() > 0){

				// The child repeats the parent's message, attribute and identity but names the
				// month through its EMesesDirf description, so one call can list several months.
				RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), 
						atributo, UtilitariosString.formatarNi(rrdv.getRraDeclarante().getPessoa().getNumeroDocumento()), 
						rrdv.getRraDeclarante().getPessoa().getNome(),EMesesDirf.JAN.getDescricao());
				
				// Items accumulate on the same parent and none is removed, so a record failing in
				// several months yields one result with one item per month.
				retorno.addItemListaRetorno(erro);
			}
			
			// Each later month repeats the January test in calendar order, so the child items
			// appear from January to December.
			if ((rrdv.getVlRendimeFev().doubleValue() == 0 &&
					rrdv.getVlMolestiaFev().doubleValue() == 0) &&
					rrdv.getVlQuantidadeMesesFev() > 0){

				RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), 
						atributo, UtilitariosString.formatarNi(rrdv.getRraDeclarante().getPessoa().getNumeroDocumento()), 
						rrdv.getRraDeclarante().getPessoa().getNome(),EMesesDirf.FEV.getDescricao());
				
				retorno.addItemListaRetorno(erro);
			}

			if ((rrdv.getVlRendimeMar().doubleValue() == 0 &&
					rrdv.getVlMolestiaMar().doubleValue() == 0) &&
					rrdv.getVlQuantidadeMesesMar() > 0){

				RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), 
						atributo, UtilitariosString.formatarNi(rrdv.getRraDeclarante().getPessoa().getNumeroDocumento()), 
						rrdv.getRraDeclarante().getPessoa().getNome(),EMesesDirf.MAR.getDescricao());
				
				retorno.addItemListaRetorno(erro);
			}

			if ((rrdv.getVlRendimeAbr().doubleValue() == 0 &&
					rrdv.getVlMolestiaAbr().doubleValue() == 0) &&
					rrdv.getVlQuantidadeMesesAbr() > 0){

				RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), 
						atributo, UtilitariosString.formatarNi(rrdv.getRraDeclarante().getPessoa().getNumeroDocumento()), 
						rrdv.getRraDeclarante().getPessoa().getNome(),EMesesDirf.ABR.getDescricao());
				
				retorno.addItemListaRetorno(erro);
			}

			if ((rrdv.getVlRendimeMai().doubleValue() == 0 &&
					rrdv.getVlMolestiaMai().doubleValue() == 0) &&
					rrdv.getVlQuantidadeMesesMai() > 0){

				RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), 
						atributo, UtilitariosString.formatarNi(rrdv.getRraDeclarante().getPessoa().getNumeroDocumento()), 
						rrdv.getRraDeclarante().getPessoa().getNome(),EMesesDirf.MAI.getDescricao());
				
				retorno.addItemListaRetorno(erro);
			}

			if ((rrdv.getVlRendimeJun().doubleValue() == 0 &&
					rrdv.getVlMolestiaJun().doubleValue() == 0) &&
					rrdv.getVlQuantidadeMesesJun() > 0){

				RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), 
						atributo, UtilitariosString.formatarNi(rrdv.getRraDeclarante().getPessoa().getNumeroDocumento()), 
						rrdv.getRraDeclarante().getPessoa().getNome(),EMesesDirf.JUN.getDescricao());
				
				retorno.addItemListaRetorno(erro);
			}

			if ((rrdv.getVlRendimeJul().doubleValue() == 0 &&
					rrdv.getVlMolestiaJul().doubleValue() == 0) &&
					rrdv.getVlQuantidadeMesesJul() > 0){

				RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), 
						atributo, UtilitariosString.formatarNi(rrdv.getRraDeclarante().getPessoa().getNumeroDocumento()), 
						rrdv.getRraDeclarante().getPessoa().getNome(),EMesesDirf.JUL.getDescricao());
				
				retorno.addItemListaRetorno(erro);
			}

			
			if ((rrdv.getVlRendimeAgo().doubleValue() == 0 &&
					rrdv.getVlMolestiaAgo().doubleValue() == 0) &&
					rrdv.getVlQuantidadeMesesAgo() > 0){

				RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), 
						atributo, UtilitariosString.formatarNi(rrdv.getRraDeclarante().getPessoa().getNumeroDocumento()), 
						rrdv.getRraDeclarante().getPessoa().getNome(),EMesesDirf.AGO.getDescricao());
				
				retorno.addItemListaRetorno(erro);
			}

			if ((rrdv.getVlRendimeSet().doubleValue() == 0 &&
					rrdv.getVlMolestiaSet().doubleValue() == 0) &&
					rrdv.getVlQuantidadeMesesSet() > 0){

				RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), 
						atributo, UtilitariosString.formatarNi(rrdv.getRraDeclarante().getPessoa().getNumeroDocumento()), 
						rrdv.getRraDeclarante().getPessoa().getNome(),EMesesDirf.SET.getDescricao());
				
				retorno.addItemListaRetorno(erro);
			}

			if ((rrdv.getVlRendimeOut().doubleValue() == 0 &&
					rrdv.getVlMolestiaOut().doubleValue() == 0) &&
					rrdv.getVlQuantidadeMesesOut() > 0){

				RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), 
						atributo, UtilitariosString.formatarNi(rrdv.getRraDeclarante().getPessoa().getNumeroDocumento()), 
						rrdv.getRraDeclarante().getPessoa().getNome(),EMesesDirf.OUT.getDescricao());
				
				retorno.addItemListaRetorno(erro);
			}

			if ((rrdv.getVlRendimeNov().doubleValue() == 0 &&
					rrdv.getVlMolestiaNov().doubleValue() == 0) &&
					rrdv.getVlQuantidadeMesesNov() > 0){

				RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), 
						atributo, UtilitariosString.formatarNi(rrdv.getRraDeclarante().getPessoa().getNumeroDocumento()), 
						rrdv.getRraDeclarante().getPessoa().getNome(),EMesesDirf.NOV.getDescricao());
				
				retorno.addItemListaRetorno(erro);
			}

			// December closes the sequence; each month is tested on its own, so one month's
			// outcome never affects another's.
			if ((rrdv.getVlRendimeDez().doubleValue() == 0 &&
					rrdv.getVlMolestiaDez().doubleValue() == 0) &&
					rrdv.getVlQuantidadeMesesDez() > 0){

				RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), 
						atributo, UtilitariosString.formatarNi(rrdv.getRraDeclarante().getPessoa().getNumeroDocumento()), 
						rrdv.getRraDeclarante().getPessoa().getNome(),EMesesDirf.DEZ.getDescricao());
				
				retorno.addItemListaRetorno(erro);
			}
			
			// Only a non-null item list makes the parent the result, and it is checked after all
			// twelve months; otherwise control reaches the final null, the same value returned for
			// a missing entity.
			if (retorno.getListaRetorno() != null){

				return retorno;
			}
		}

		return null;
	}
	
	// Reports each month that has an income or illness amount but no quantity of months.
	public RetornoRegraValidacao validarValorSemMesRRA(EAtributo atributo){
		
		// Same entity lookup and null fallback as validarMesSemValorRRA.
		RrdValor rrdv = getEntidade();

		if (rrdv != null ){

			// The parent is built exactly as in validarMesSemValorRRA, and the findings below
			// become its children.
			RetornoRegraValidacao retorno = new RetornoRegraValidacao(this.getEMensagem() , atributo, UtilitariosString.formatarNi(rrdv.getRraDeclarante().getPessoa().getNumeroDocumento()), 
					 rrdv.getRraDeclarante().getPessoa().getNome(),"");

			// Mirror of the previous rule: a positive income or illness amount with a quantity of
			// exactly zero is reported. For example, income 1000 with quantity 0 adds a January
			// item. Zero or negative amounts are never reported here, and a month whose three
			// values are all zero passes both rules.
			if ((rrdv.getVlRendimeJan() > 0 || rrdv.getVlMolestiaJan() > 0 ) 
					&& rrdv.getVlQuantidadeMesesJan() == 0){

				RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), 
						atributo, UtilitariosString.formatarNi(rrdv.getRraDeclarante().getPessoa().getNumeroDocumento()), 
						rrdv.getRraDeclarante().getPessoa().getNome(), EMesesDirf.JAN.getDescricao());
				
				retorno.addItemListaRetorno(erro);
			}
			
			// The same test is applied to each later month through December.
			if ((rrdv.getVlRendimeFev() > 0 || rrdv.getVlMolestiaFev() > 0 ) 
					&& rrdv.getVlQuantidadeMesesFev() == 0){

				RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), 
						atributo, UtilitariosString.formatarNi(rrdv.getRraDeclarante().getPessoa().getNumeroDocumento()), 
						rrdv.getRraDeclarante().getPessoa().getNome(), EMesesDirf.FEV.getDescricao());
				
				retorno.addItemListaRetorno(erro);
			}

			if ((rrdv.getVlRendimeMar() > 0 || rrdv.getVlMolestiaMar() > 0 ) 
					&& rrdv.getVlQuantidadeMesesMar() == 0){

				RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), 
						atributo, UtilitariosString.formatarNi(rrdv.getRraDeclarante().getPessoa().getNumeroDocumento()), 
						rrdv.getRraDeclarante().getPessoa().getNome(), EMesesDirf.MAR.getDescricao());
				
				retorno.addItemListaRetorno(erro);
			}

			if ((rrdv.getVlRendimeAbr() > 0 || rrdv.getVlMolestiaAbr() > 0 ) 
					&& rrdv.getVlQuantidadeMesesAbr() == 0){

				RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), 
						atributo, UtilitariosString.formatarNi(rrdv.getRraDeclarante().getPessoa().getNumeroDocumento()), 
						rrdv.getRraDeclarante().getPessoa().getNome(), EMesesDirf.ABR.getDescricao());
				
				retorno.addItemListaRetorno(erro);
			}

			if ((rrdv.getVlRendimeMai() > 0 || rrdv.getVlMolestiaMai() > 0 ) 
					&& rrdv.getVlQuantidadeMesesMai() == 0){

				RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), 
						atributo, UtilitariosString.formatarNi(rrdv.getRraDeclarante().getPessoa().getNumeroDocumento()), 
						rrdv.getRraDeclarante().getPessoa().getNome(), EMesesDirf.MAI.getDescricao());
				
				retorno.addItemListaRetorno(erro);
			}
			
			if ((rrdv.getVlRendimeJun() > 0 || rrdv.getVlMolestiaJun() > 0 ) 
					&& rrdv.getVlQuantidadeMesesJun() == 0){

				RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), 
						atributo, UtilitariosString.formatarNi(rrdv.getRraDeclarante().getPessoa().getNumeroDocumento()), 
						rrdv.getRraDeclarante().getPessoa().getNome(), EMesesDirf.JUN.getDescricao());
				
				retorno.addItemListaRetorno(erro);
			}

			if ((rrdv.getVlRendimeJul() > 0 || rrdv.getVlMolestiaJul() > 0 ) 
					&& rrdv.getVlQuantidadeMesesJul() == 0){

				RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), 
						atributo, UtilitariosString.formatarNi(rrdv.getRraDeclarante().getPessoa().getNumeroDocumento()), 
						rrdv.getRraDeclarante().getPessoa().getNome(), EMesesDirf.JUL.getDescricao());
				
				retorno.addItemListaRetorno(erro);
			}
			
			if ((rrdv.getVlRendimeAgo() > 0 || rrdv.getVlMolestiaAgo() > 0 ) 
					&& rrdv.getVlQuantidadeMesesAgo() == 0){

				RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), 
						atributo, UtilitariosString.formatarNi(rrdv.getRraDeclarante().getPessoa().getNumeroDocumento()), 
						rrdv.getRraDeclarante().getPessoa().getNome(), EMesesDirf.AGO.getDescricao());
				
				retorno.addItemListaRetorno(erro);
			}
			
			if ((rrdv.getVlRendimeSet() > 0 || rrdv.getVlMolestiaSet() > 0 ) 
					&& rrdv.getVlQuantidadeMesesSet() == 0){

				RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), 
						atributo, UtilitariosString.formatarNi(rrdv.getRraDeclarante().getPessoa().getNumeroDocumento()), 
						rrdv.getRraDeclarante().getPessoa().getNome(), EMesesDirf.SET.getDescricao());
				
				retorno.addItemListaRetorno(erro);
			}
			
			if ((rrdv.getVlRendimeOut() > 0 || rrdv.getVlMolestiaOut() > 0 ) 
					&& rrdv.getVlQuantidadeMesesOut() == 0){

				RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), 
						atributo, UtilitariosString.formatarNi(rrdv.getRraDeclarante().getPessoa().getNumeroDocumento()), 
						rrdv.getRraDeclarante().getPessoa().getNome(), EMesesDirf.OUT.getDescricao());
				
				retorno.addItemListaRetorno(erro);
			}
			
			if ((rrdv.getVlRendimeNov() > 0 || rrdv.getVlMolestiaNov() > 0 ) 
					&& rrdv.getVlQuantidadeMesesNov() == 0){

				RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), 
						atributo, UtilitariosString.formatarNi(rrdv.getRraDeclarante().getPessoa().getNumeroDocumento()), 
						rrdv.getRraDeclarante().getPessoa().getNome(), EMesesDirf.NOV.getDescricao());
				
				retorno.addItemListaRetorno(erro);
			}
			
			if ((rrdv.getVlRendimeDez() > 0 || rrdv.getVlMolestiaDez() > 0 ) 
					&& rrdv.getVlQuantidadeMesesDez() == 0){

				RetornoRegraValidacao erro = new RetornoRegraValidacao(this.getEMensagem(), 
						atributo, UtilitariosString.formatarNi(rrdv.getRraDeclarante().getPessoa().getNumeroDocumento()), 
						rrdv.getRraDeclarante().getPessoa().getNome(), EMesesDirf.DEZ.getDescricao());
				
				retorno.addItemListaRetorno(erro);
			}
			
			
			
			// As in the other per-month rule, whether the item list is non-null decides between
			// returning the parent and returning null.
			if (retorno.getListaRetorno() != null){

				return retorno;
			}
		}

		return null;
	}
	
	
	
	// Fails when the total quantity of months over the year exceeds 999.9.
	public RetornoRegraValidacao validarSomaQtdeMeses(EAtributo atributo){
			
			RrdValor rrdv = getEntidade();

			if (rrdv != null ){
				
				// The twelve quantities are summed as a double, so fractional quantities count,
				// and the total is compared only after every month has been added.
				double qtde = 0;

					qtde=qtde+rrdv.getVlQuantidadeMesesJan();
					
					
					qtde=qtde+rrdv.getVlQuantidadeMesesFev();
					
					
					qtde=qtde+rrdv.getVlQuantidadeMesesMar();
					
					
					qtde=qtde+rrdv.getVlQuantidadeMesesAbr();
					
					
					qtde=qtde+rrdv.getVlQuantidadeMesesMai();
					
					
					qtde=qtde+rrdv.getVlQuantidadeMesesJun();
					
					
					qtde=qtde+rrdv.getVlQuantidadeMesesJul();
					
					
					qtde=qtde+rrdv.getVlQuantidadeMesesAgo();
					
					
					qtde=qtde+rrdv.getVlQuantidadeMesesSet();
					
					
					qtde=qtde+rrdv.getVlQuantidadeMesesOut();
					
					
					qtde=qtde+rrdv.getVlQuantidadeMesesNov();
					
					
					qtde=qtde+rrdv.getVlQuantidadeMesesDez();
					
					
					// The limit is strict, so a total of exactly 999.9 passes. For example, twelve
					// months of 83.3 give 999.6 and pass, while twelve months of 90 give 1080 and
					// fail.
					if (qtde > 999.9){
						// This rule returns a single result holding only the message and
						// attribute, without the declarant identity or the month items that the
						// per-month rules attach.
						return new RetornoRegraValidacao(this.getEMensagem(), atributo);
					}
				
			}
			// A missing entity also ends here with null.
			return null;
	}
	
	
	// Fails when no month has any quantity of months.
	public RetornoRegraValidacao validarValoresZeradosQTMeses(EAtributo atributo){
		
		// Unlike the other rules there is no null check here, so this method expects an entity to
		// be set before it runs.
		RrdValor rrdv = getEntidade();
		
		// All twelve quantities are added in a single expression; only the total matters, not
		// which months hold the values.
		double qtde = rrdv.getVlQuantidadeMesesJan() +
		rrdv.getVlQuantidadeMesesFev() +
		rrdv.getVlQuantidadeMesesMar() +
		rrdv.getVlQuantidadeMesesAbr() +
		rrdv.getVlQuantidadeMesesMai() +
		rrdv.getVlQuantidadeMesesJun() +
		rrdv.getVlQuantidadeMesesJul() +
		rrdv.getVlQuantidadeMesesAgo() +
		rrdv.getVlQuantidadeMesesSet() +
		rrdv.getVlQuantidadeMesesOut() +
		rrdv.getVlQuantidadeMesesNov() +
		rrdv.getVlQuantidadeMesesDez();
		
		// The comparison with zero is exact, so a single month with quantity 0.5 is enough to
		// pass, while twelve months at 0 fail with a bare message-and-attribute result.
		if (qtde==0){
			return new RetornoRegraValidacao(this.getEMensagem(), atributo);
		}
		// null is returned whenever the total differs from zero.
		return null;
	}
	
}
