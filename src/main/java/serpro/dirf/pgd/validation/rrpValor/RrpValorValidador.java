/*
 * Checks the twelve monthly fields of an RrpValor entity, and each public method is one rule. Each
 * rule reads the entity through getEntidade() from the Validador base and takes the attribute it
 * reports against. It returns a RetornoRegraValidacao when the rule fails and null when it passes.
 * The two month-by-month rules compare each month's income and illness amounts with that month's
 * count of months, while the other two test only the sum of the twelve counts. The shown
 * subclasses register, in their constructors, Mensagens.EValidador constants whose names match
 * these methods, choosing which rules apply to which attribute.
 */
package serpro.dirf.pgd.validation.rrpValor;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.EMesesDirf;
import serpro.dirf.pgd.domain.RrpValor;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.validation.Validador;

/**
 * Abstract and holds no state of its own; the shown subclasses only set the AVISO flag and the
 * class, then register a subset of these rules.
 */
public abstract class RrpValorValidador extends Validador<RrpValor> {

    /**
     * Flags every month that has a count of months above zero while both its income and illness
     * amounts are zero. For example, March with income 0, illness 0 and count 2 adds a child for
     * MAR, but March with income 100 and count 2 passes. It needs a non-null entity with its
     * process and person set, and non-null monthly values, because each value is unboxed or read
     * with doubleValue().
     */
    public RetornoRegraValidacao validarMesSemValorRRA(EAtributo atributo) {

        RrpValor rrpv = getEntidade();

        // This header result has an empty month description and only serves as the container that
        // failing months are attached to. It is built before any check, so the person's formatted
        // document number and name are fetched even when every month passes.
        RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(),
				atributo, UtilitariosString.formatarNi(rrpv.getRraProcesso().getPessoa()
						.getNumeroDocumento()), (rrpv.getRraProcesso().getPessoa().getNome()), "");

    	// Amounts are compared exactly to zero after doubleValue(), so 0.00 counts as zero. The
    	// count must be strictly positive, so a zero or negative count never triggers this month.
    	if (rrpv.getVlRendimeJan().doubleValue() == 0
				&& rrpv.getVlMolestiaJan().doubleValue() == 0
				&& rrpv.getVlQuantidadeMesesJan() > 0) {
            RetornoRegraValidacao erro = new RetornoRegraValidacao(getEMensagem(),
        			atributo, UtilitariosString.formatarNi(rrpv.getRraProcesso().
				getPessoa().getNumeroDocumento()), rrpv.getRraProcesso()
				.getPessoa().getNome(), EMesesDirf.JAN.getDescricao());
        	// Children are appended in calendar order from January to December, one per failing
        	// month. Several failing months give several children under the same header, each
        	// carrying its own month description.
        	retorno.addItemListaRetorno(erro);
		}
        
    	if (rrpv.getVlRendimeFev().doubleValue() == 0
				&& rrpv.getVlMolestiaFev().doubleValue() == 0
				&& rrpv.getVlQuantidadeMesesFev() > 0) {
            RetornoRegraValidacao erro = new RetornoRegraValidacao(getEMensagem(),
					atributo, UtilitariosString.formatarNi(rrpv.getRraProcesso().
				getPessoa().getNumeroDocumento()), rrpv.getRraProcesso()
					.getPessoa().getNome(), EMesesDirf.FEV.getDescricao());
        	retorno.addItemListaRetorno(erro);
		}
        
    	if (rrpv.getVlRendimeMar().doubleValue() == 0
				&& rrpv.getVlMolestiaMar().doubleValue() == 0
				&& rrpv.getVlQuantidadeMesesMar() > 0) {
            RetornoRegraValidacao erro = new RetornoRegraValidacao(getEMensagem(),
					atributo, UtilitariosString.formatarNi(rrpv.getRraProcesso().
				getPessoa().getNumeroDocumento()), rrpv.getRraProcesso()
					.getPessoa().getNome(), EMesesDirf.MAR.getDescricao());
        	retorno.addItemListaRetorno(erro);
		}
        
    	if (rrpv.getVlRendimeAbr().doubleValue() == 0
				&& rrpv.getVlMolestiaAbr().doubleValue() == 0
				&& rrpv.getVlQuantidadeMesesAbr() > 0) {
            RetornoRegraValidacao erro = new RetornoRegraValidacao(getEMensagem(),
					atributo, UtilitariosString.formatarNi(rrpv.getRraProcesso().
				getPessoa().getNumeroDocumento()), rrpv.getRraProcesso()
					.getPessoa().getNome(), EMesesDirf.ABR.getDescricao());
        	retorno.addItemListaRetorno(erro);
		}
        
    	if (rrpv.getVlRendimeMai().doubleValue() == 0
				&& rrpv.getVlMolestiaMai().doubleValue() == 0
				&& rrpv.getVlQuantidadeMesesMai() > 0) {
            RetornoRegraValidacao erro = new RetornoRegraValidacao(getEMensagem(),
					atributo, UtilitariosString.formatarNi(rrpv.getRraProcesso().
				getPessoa().getNumeroDocumento()), rrpv.getRraProcesso()
					.getPessoa().getNome(), EMesesDirf.MAI.getDescricao());
        	retorno.addItemListaRetorno(erro);
		}
        
    	if (rrpv.getVlRendimeJun().doubleValue() == 0
				&& rrpv.getVlMolestiaJun().doubleValue() == 0
				&& rrpv.getVlQuantidadeMesesJun() > 0) {
            RetornoRegraValidacao erro = new RetornoRegraValidacao(getEMensagem(),
					atributo, UtilitariosString.formatarNi(rrpv.getRraProcesso().
				getPessoa().getNumeroDocumento()), rrpv.getRraProcesso()
					.getPessoa().getNome(), EMesesDirf.JUN.getDescricao());
        	retorno.addItemListaRetorno(erro);
		}
        
    	if (rrpv.getVlRendimeJul().doubleValue() == 0
				&& rrpv.getVlMolestiaJul().doubleValue() == 0
				&& rrpv.getVlQuantidadeMesesJul() > 0) {
            RetornoRegraValidacao erro = new RetornoRegraValidacao(getEMensagem(),
					atributo, UtilitariosString.formatarNi(rrpv.getRraProcesso().
				getPessoa().getNumeroDocumento()), rrpv.getRraProcesso()
					.getPessoa().getNome(), EMesesDirf.JUL.getDescricao());
        	retorno.addItemListaRetorno(erro);
		}
        
    	if (rrpv.getVlRendimeAgo().doubleValue() == 0
				&& rrpv.getVlMolestiaAgo().doubleValue() == 0
				&& rrpv.getVlQuantidadeMesesAgo() > 0) {
            RetornoRegraValidacao erro = new RetornoRegraValidacao(getEMensagem(),
					atributo, UtilitariosString.formatarNi(rrpv.getRraProcesso().
				getPessoa().getNumeroDocumento()), rrpv.getRraProcesso()
					.getPessoa().getNome(), EMesesDirf.AGO.getDescricao());
        	retorno.addItemListaRetorno(erro);
		}
        
    	if (rrpv.getVlRendimeSet().doubleValue() == 0
				&& rrpv.getVlMolestiaSet().doubleValue() == 0
				&& rrpv.getVlQuantidadeMesesSet() > 0) {
            RetornoRegraValidacao erro = new RetornoRegraValidacao(getEMensagem(),
					atributo, UtilitariosString.formatarNi(rrpv.getRraProcesso().
				getPessoa().getNumeroDocumento()), rrpv.getRraProcesso()
					.getPessoa().getNome(), EMesesDirf.SET.getDescricao());
        	retorno.addItemListaRetorno(erro);
		}
        
    	if (rrpv.getVlRendimeOut().doubleValue() == 0
				&& rrpv.getVlMolestiaOut().doubleValue() == 0
				&& rrpv.getVlQuantidadeMesesOut() > 0) {
            RetornoRegraValidacao erro = new RetornoRegraValidacao(getEMensagem(),
					atributo, UtilitariosString.formatarNi(rrpv.getRraProcesso().
				getPessoa().getNumeroDocumento()), rrpv.getRraProcesso()
					.getPessoa().getNome(), EMesesDirf.OUT.getDescricao());
        	retorno.addItemListaRetorno(erro);
		}
        
    	if (rrpv.getVlRendimeNov().doubleValue() == 0
				&& rrpv.getVlMolestiaNov().doubleValue() == 0
				&& rrpv.getVlQuantidadeMesesNov() > 0) {
            RetornoRegraValidacao erro = new RetornoRegraValidacao(getEMensagem(),
					atributo, UtilitariosString.formatarNi(rrpv.getRraProcesso().
				getPessoa().getNumeroDocumento()), rrpv.getRraProcesso()
					.getPessoa().getNome(), EMesesDirf.NOV.getDescricao());
        	retorno.addItemListaRetorno(erro);
		}
        
    	if (rrpv.getVlRendimeDez().doubleValue() == 0
				&& rrpv.getVlMolestiaDez().doubleValue() == 0
				&& rrpv.getVlQuantidadeMesesDez() > 0) {
            RetornoRegraValidacao erro = new RetornoRegraValidacao(getEMensagem(),
					atributo, UtilitariosString.formatarNi(rrpv.getRraProcesso().
				getPessoa().getNumeroDocumento()), rrpv.getRraProcesso()
					.getPessoa().getNome(), EMesesDirf.DEZ.getDescricao());

        	retorno.addItemListaRetorno(erro);
		}

        // The header is returned only when getListaRetorno() is non-null, and null tells the
        // caller the rule passed. The result therefore depends on how RetornoRegraValidacao keeps
        // that list before and after addItemListaRetorno is called.
        if (retorno.getListaRetorno() != null) {
            return retorno;
        }

        return null;
    }

    /**
     * Mirror of the previous rule: it flags every month where either amount is above zero but the
     * count of months is zero. For example, June with income 0, illness 50.00 and count 0 is
     * flagged, because one positive amount is enough under the OR. Unlike validarMesSemValorRRA, a
     * null entity is handled here and yields null.
     */
    public RetornoRegraValidacao validarValorSemMesRRA(EAtributo atributo) {

        RrpValor rrpv = getEntidade();

        // With no entity, nothing is built and the method falls through to return null, which
        // reports the rule as passed.
        if (rrpv != null) {

            RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(),
				atributo, UtilitariosString.formatarNi(rrpv.getRraProcesso().getPessoa()
						.getNumeroDocumento()), (rrpv.getRraProcesso().getPessoa().getNome()), "");

        	// Here the count is read through doubleValue(), so a count of 0.0 matches zero.
        	// Negative amounts are not treated as values, because only amounts strictly above zero
        	// trigger the month.
        	if ((rrpv.getVlRendimeJan().doubleValue() > 0 
			|| rrpv.getVlMolestiaJan().doubleValue() > 0)
				&& rrpv.getVlQuantidadeMesesJan().doubleValue() == 0) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(getEMensagem(),
        			atributo, UtilitariosString.formatarNi(rrpv.getRraProcesso().
				getPessoa().getNumeroDocumento()), rrpv.getRraProcesso()
				.getPessoa().getNome(), EMesesDirf.JAN.getDescricao());
        		retorno.addItemListaRetorno(erro);
			}
            
        	if ((rrpv.getVlRendimeFev().doubleValue() > 0 
			|| rrpv.getVlMolestiaFev().doubleValue() > 0)
				&& rrpv.getVlQuantidadeMesesFev().doubleValue() == 0) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(getEMensagem(),
					atributo, UtilitariosString.formatarNi(rrpv.getRraProcesso().
				getPessoa().getNumeroDocumento()), rrpv.getRraProcesso()
					.getPessoa().getNome(), EMesesDirf.FEV.getDescricao());
        		retorno.addItemListaRetorno(erro);
			}
            
        	if ((rrpv.getVlRendimeMar().doubleValue() > 0 
			|| rrpv.getVlMolestiaMar().doubleValue() > 0)
				&& rrpv.getVlQuantidadeMesesMar().doubleValue() == 0) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(getEMensagem(),
					atributo, UtilitariosString.formatarNi(rrpv.getRraProcesso().
				getPessoa().getNumeroDocumento()), rrpv.getRraProcesso()
					.getPessoa().getNome(), EMesesDirf.MAR.getDescricao());
        		retorno.addItemListaRetorno(erro);
			}
            
        	if ((rrpv.getVlRendimeAbr().doubleValue() > 0 
			|| rrpv.getVlMolestiaAbr().doubleValue() > 0)
				&& rrpv.getVlQuantidadeMesesAbr().doubleValue() == 0) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(getEMensagem(),
					atributo, UtilitariosString.formatarNi(rrpv.getRraProcesso().
				getPessoa().getNumeroDocumento()), rrpv.getRraProcesso()
					.getPessoa().getNome(), EMesesDirf.ABR.getDescricao());
        		retorno.addItemListaRetorno(erro);
			}
            
        	if ((rrpv.getVlRendimeMai().doubleValue() > 0 
			|| rrpv.getVlMolestiaMai().doubleValue() > 0)
				&& rrpv.getVlQuantidadeMesesMai().doubleValue() == 0) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(getEMensagem(),
					atributo, UtilitariosString.formatarNi(rrpv.getRraProcesso().
				getPessoa().getNumeroDocumento()), rrpv.getRraProcesso()
					.getPessoa().getNome(), EMesesDirf.MAI.getDescricao());
        		retorno.addItemListaRetorno(erro);
			}
            
        	if ((rrpv.getVlRendimeJun().doubleValue() > 0 
			|| rrpv.getVlMolestiaJun().doubleValue() > 0)
				&& rrpv.getVlQuantidadeMesesJun().doubleValue() == 0) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(getEMensagem(),
					atributo, UtilitariosString.formatarNi(rrpv.getRraProcesso().
				getPessoa().getNumeroDocumento()), rrpv.getRraProcesso()
					.getPessoa().getNome(), EMesesDirf.JUN.getDescricao());
        		retorno.addItemListaRetorno(erro);
			}
            
        	if ((rrpv.getVlRendimeJul().doubleValue() > 0 
			|| rrpv.getVlMolestiaJul().doubleValue() > 0)
				&& rrpv.getVlQuantidadeMesesJul().doubleValue() == 0) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(getEMensagem(),
					atributo, UtilitariosString.formatarNi(rrpv.getRraProcesso().
				getPessoa().getNumeroDocumento()), rrpv.getRraProcesso()
					.getPessoa().getNome(), EMesesDirf.JUL.getDescricao());
        		retorno.addItemListaRetorno(erro);
			}
            
        	if ((rrpv.getVlRendimeAgo().doubleValue() > 0 
			|| rrpv.getVlMolestiaAgo().doubleValue() > 0)
				&& rrpv.getVlQuantidadeMesesAgo().doubleValue() == 0) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(getEMensagem(),
					atributo, UtilitariosString.formatarNi(rrpv.getRraProcesso().
				getPessoa().getNumeroDocumento()), rrpv.getRraProcesso()
					.getPessoa().getNome(), EMesesDirf.AGO.getDescricao());
        		retorno.addItemListaRetorno(erro);
			}
            
        	if ((rrpv.getVlRendimeSet().doubleValue() > 0 
			|| rrpv.getVlMolestiaSet().doubleValue() > 0)
				&& rrpv.getVlQuantidadeMesesSet().doubleValue() == 0) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(getEMensagem(),
					atributo, UtilitariosString.formatarNi(rrpv.getRraProcesso().
				getPessoa().getNumeroDocumento()), rrpv.getRraProcesso()
					.getPessoa().getNome(), EMesesDirf.SET.getDescricao());
        		retorno.addItemListaRetorno(erro);
			}
            
        	if ((rrpv.getVlRendimeOut().doubleValue() > 0 
			|| rrpv.getVlMolestiaOut().doubleValue() > 0)
				&& rrpv.getVlQuantidadeMesesOut().doubleValue() == 0) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(getEMensagem(),
					atributo, UtilitariosString.formatarNi(rrpv.getRraProcesso().
				getPessoa().getNumeroDocumento()), rrpv.getRraProcesso()
					.getPessoa().getNome(), EMesesDirf.OUT.getDescricao());
        		retorno.addItemListaRetorno(erro);
			}
            
        	if ((rrpv.getVlRendimeNov().doubleValue() > 0 
			|| rrpv.getVlMolestiaNov().doubleValue() > 0)
				&& rrpv.getVlQuantidadeMesesNov().doubleValue() == 0) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(getEMensagem(),
					atributo, UtilitariosString.formatarNi(rrpv.getRraProcesso().
				getPessoa().getNumeroDocumento()), rrpv.getRraProcesso()
					.getPessoa().getNome(), EMesesDirf.NOV.getDescricao());
        		retorno.addItemListaRetorno(erro);
			}
            
        	if ((rrpv.getVlRendimeDez().doubleValue() > 0 
			|| rrpv.getVlMolestiaDez().doubleValue() > 0)
				&& rrpv.getVlQuantidadeMesesDez().doubleValue() == 0) {
                RetornoRegraValidacao erro = new RetornoRegraValidacao(getEMensagem(),
					atributo, UtilitariosString.formatarNi(rrpv.getRraProcesso().
				getPessoa().getNumeroDocumento()), rrpv.getRraProcesso()
					.getPessoa().getNome(), EMesesDirf.DEZ.getDescricao());
        		retorno.addItemListaRetorno(erro);
			}

            // Same outcome rule as the other per-month check: the header with its month children
            // is returned, or null when the list is null.
            if (retorno.getListaRetorno() != null) {
                return retorno;
            }
        }

        return null;
    }

    /**
     * Adds up the twelve monthly counts and fails when the total exceeds the limit below. The
     * counts are auto-unboxed in the sum, so a null month throws NullPointerException. The failure
     * result carries only the message and attribute, with no person or month detail.
     */
    public RetornoRegraValidacao validarSomaQtdeMeses(EAtributo atributo) {

        RrpValor rrpv = getEntidade();

        double qtde = rrpv.getVlQuantidadeMesesJan()
                + rrpv.getVlQuantidadeMesesFev() + rrpv.getVlQuantidadeMesesMar()
                + rrpv.getVlQuantidadeMesesAbr() + rrpv.getVlQuantidadeMesesMai()
                + rrpv.getVlQuantidadeMesesJun() + rrpv.getVlQuantidadeMesesJul()
                + rrpv.getVlQuantidadeMesesAgo() + rrpv.getVlQuantidadeMesesSet()
                + rrpv.getVlQuantidadeMesesOut() + rrpv.getVlQuantidadeMesesNov()
                + rrpv.getVlQuantidadeMesesDez();

        // The comparison is strict, so a total of exactly 999.9 passes. For example, twelve months
        // of 83.3 sum to 999.6 and pass, while twelve months of 83.4 sum to 1000.8 and fail.
        if (qtde > 999.9) {
            return new RetornoRegraValidacao(getEMensagem(), atributo);
        }

        return null;
    }
    
    /**
     * Fails when the twelve monthly counts add up to exactly zero. Among the shown subclasses,
     * only RrpValorManterValidadorQTMESES registers it, reporting against QTMESES_JAN rather than
     * the monthly-values attribute. The sum is unboxed the same way as in validarSomaQtdeMeses, so
     * the same non-null requirement holds.
     */
    public RetornoRegraValidacao validarValoresZeradosQTMeses(EAtributo atributo) {

        RrpValor rrpv = getEntidade();

        double qtde = rrpv.getVlQuantidadeMesesJan()
                + rrpv.getVlQuantidadeMesesFev() + rrpv.getVlQuantidadeMesesMar()
                + rrpv.getVlQuantidadeMesesAbr() + rrpv.getVlQuantidadeMesesMai()
                + rrpv.getVlQuantidadeMesesJun() + rrpv.getVlQuantidadeMesesJul()
                + rrpv.getVlQuantidadeMesesAgo() + rrpv.getVlQuantidadeMesesSet()
                + rrpv.getVlQuantidadeMesesOut() + rrpv.getVlQuantidadeMesesNov()
                + rrpv.getVlQuantidadeMesesDez();

        // Exact floating-point equality: all twelve months at 0 return a result, while a single
        // 0.5 in December makes the total 0.5 and the rule return null.
        if (qtde == 0) {
            return new RetornoRegraValidacao(getEMensagem(), atributo);
        }

        return null;
    }
    
}
