/*
 * Holds the rule methods that the titular registration classes refer to by name. Each reads the
 * titular returned by getEntidade and returns a RetornoRegraValidacao on a finding, or null when
 * the rule passes. Most delegate to generic checks of the Validador base, passing the titular's NI
 * or name and the message from getEMensagem. The cross checks instead consult the titular's
 * operadora, the open DIRF from DirfsBC and business objects for dependents and reimbursements.
 */
package serpro.dirf.pgd.validation.planosaude.titular;

import java.util.List;

import serpro.dirf.pgd.business.DependenteBC;
import serpro.dirf.pgd.business.DependenteReembolsoBC;
import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.business.TitularReembolsoBC;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.domain.Dependente;
import serpro.dirf.pgd.domain.Operadora;
import serpro.dirf.pgd.domain.Titular;
import serpro.dirf.pgd.domain.TitularReembolso;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.validation.ValidacaoCruzadaHelper;
import serpro.dirf.pgd.validation.Validador;

public abstract class TitularValidador extends Validador<Titular> {
	/**
	 * Instance from DependenteBC.getInstance() used by validarTiularJaComoDependente;
	 * validarTitularSemDependenteValorZero fetches an instance again locally.
	 */
	private DependenteBC dependenteBC = DependenteBC.getInstance();
		
	public RetornoRegraValidacao validarNiPFEmBranco(EAtributo atributo) {
		return validarEmBranco(atributo, getEntidade().getPessoa().getNumeroDocumento(), getEMensagem());
	}
	
	public RetornoRegraValidacao validarNiPFInvalido(EAtributo atributo) {
		return validarNiInvalido(atributo, ETipoNi.PF, getEntidade().getPessoa().getNumeroDocumento(), getEMensagem());
	}
	
	public RetornoRegraValidacao validarNomePFEmBranco(EAtributo atributo) {
		return validarEmBranco(atributo, getEntidade().getPessoa().getNome(), getEMensagem());
	}
	
	public RetornoRegraValidacao validarNomePFCaracteresInvalidos(EAtributo atributo) {
		return validarNomePFCaracteresInvalidos(atributo, getEntidade().getPessoa().getNome(), getEMensagem());
	}
	
	public RetornoRegraValidacao validarNomePFApenasUmaParteMaisDeUmaLetra(EAtributo atributo) {
		return validarNomePFApenasUmaParteMaisDeUmaLetra(atributo, getEntidade().getPessoa().getNome(), getEMensagem());
	}
	
	public RetornoRegraValidacao validarNomePFContemAteQuinzePartes(EAtributo atributo) {
		return validarNomePFContemAteQuinzePartes(atributo, getEntidade().getPessoa().getNome(), getEMensagem());
	}
	
	public RetornoRegraValidacao validarNomePFContemCaracteresNumericos(EAtributo atributo) {
		// The name-digit check applies only to a person whose type resolves to ETipoNi.PF; any
		// other type yields null, meaning no finding.
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
		if (tipoNi.equals(ETipoNi.PF)) {
			return validarNomePFContemCaracteresNumericos(atributo, getEntidade().getPessoa().getNome(), getEMensagem());	
		}
		else {
			return null;
		}		
	}
	
	public RetornoRegraValidacao validarNomeCaracteresRepetidos(EAtributo atributo) {
		return validarNomeCaracteresRepetidos(atributo, getEntidade().getPessoa().getNome(), Constantes.LIMITE_CARACTERES_REPETIDOS_PF, getEMensagem());
	}
	
	public RetornoRegraValidacao validarTiularJaComoDependente(EAtributo atributo) {
		// Runs only when the NI is non-empty; on a match the message text is filled through
		// String.format with the NI formatted as a CPF.
		if (!getEntidade().getPessoa().getNumeroDocumento().isEmpty()) {
			if (dependenteBC.isDependente(getEntidade())) {
				return new RetornoRegraValidacao(getEMensagem().getNivelSeveridade(), atributo, String.format(getEMensagem().getTexto(), UtilitariosString.formataCPF(getEntidade().getPessoa().getNumeroDocumento())));
			}		
		}
		return null;
	}
	
	public RetornoRegraValidacao validarTitularBeneficiarioDeclarante(EAtributo atributo) {
		// Titular sem BDE gera aviso, exceto quando é o próprio declarante com serviço notarial
		if (!getEntidade().getPessoa().getNumeroDocumento().isEmpty() && !ValidacaoCruzadaHelper.existeBDE(getEntidade().getPessoa().getNumeroDocumento())) {
			// A missing BDE is excused only when both conditions hold: the titular's NI equals the
			// declarant's NrPfPj, and the notarial-service flag reads "1". Otherwise the NI goes
			// into the message formatted by formatarNi.
			if (getEntidade().getPessoa().getNumeroDocumento().equals(DirfsBC.getDirfAberta().getNrPfPj()) && 
					DirfsBC.getDirfAberta().getInServiconotarial().toString().equals("1")) {
				return null;
			}
			else {
				return new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formatarNi(getEntidade().getPessoa().getNumeroDocumento()));
			}			
		}
		return null;
	}
	
	public RetornoRegraValidacao validarTitularSemDependenteValorZero(EAtributo atributo) {
		// Only an exact zero value triggers this rule, and dependents are then looked up with
		// blank filters and this titular. With no dependents and no reimbursements the result is
		// MSG504_VPE. With no dependents but at least one reimbursement it is MSG503_VPE pinned to
		// TITULAR_VALOR, whatever field was passed. With any dependent it is MSG503_VPE on the
		// given field.
		if (getEntidade().getValorPagoAno() == 0.00d) {
			DependenteBC depBC = DependenteBC.getInstance();	
			List<Dependente> listaDep = null;
			listaDep = depBC.pesquisarDependente("", null, "", null, getEntidade(), false);
			if (listaDep.isEmpty()) {
				List<TitularReembolso> listaTR = null;
				listaTR = getEntidade().getPsTitularReembolsos();
				if (listaTR.isEmpty()) 
					return new RetornoRegraValidacao(Mensagens.EMensagem.MSG504_VPE, atributo, UtilitariosString.formatarNi(getEntidade().getPessoa().getNumeroDocumento()));
				else
					return new RetornoRegraValidacao(Mensagens.EMensagem.MSG503_VPE, EAtributo.TITULAR_VALOR, UtilitariosString.formatarNi(getEntidade().getPessoa().getNumeroDocumento()));
			}
			else
				return new RetornoRegraValidacao(Mensagens.EMensagem.MSG503_VPE, atributo, UtilitariosString.formatarNi(getEntidade().getPessoa().getNumeroDocumento()));
		}
		else {
			return null;
		}
	}

	public RetornoRegraValidacao validarTitularExistenteOperadora(EAtributo atributo) {
	    Operadora operadora = getEntidade().getPsOperadora();
		int counter = 0;
		
	    // Counts titulars of the same operadora sharing this NI. When the checked titular sits in
	    // that list it counts itself, so only a count above 1 is a duplicate; for example, NIs [A,
	    // B, A] checked for A give 2 and a finding.
	    for( Titular titular : operadora.getPsTitulars() ) {
	    	if( titular.getPessoa().getNumeroDocumento().equals( getEntidade().getPessoa().getNumeroDocumento() ) ) {
	    		counter++;
	    	}
	    }
	    if( counter > 1 ) {
	    	return new RetornoRegraValidacao(getEMensagem(), atributo);
	    }
	    else {
	       return null;
	    }
	} 
	
	public RetornoRegraValidacao validarValorPagoTitularZerado(EAtributo atributo) {
	    // Reports any exact zero, regardless of dependents or reimbursements.
	    if( getEntidade().getValorPagoAno() == 0.00 ) {
	       return new RetornoRegraValidacao(getEMensagem(), atributo);
	    }
        else {
           return null;
        }
	} 
	
	public RetornoRegraValidacao validarCampoValorExcedente(EAtributo atributo) {
		// This first result only supplies the message and field for the one actually returned.
		// With 10,000,000.00 the rule fires and passes the text of 9999999.99 as the message
		// argument, while 9,999,999.99 passes.
		RetornoRegraValidacao retorno = new RetornoRegraValidacao(getEMensagem(), atributo);
		if (getEntidade().getValorPagoAno() >= 10000000) {
			return new RetornoRegraValidacao(retorno.getEMensagem(), retorno.getAtributo(), String.valueOf(9999999.99));
		}
		else
			return null;
	}
	
	public RetornoRegraValidacao validarTitularPlanoSaudeUnicoIgualResponsavelPreenchimentoDeclaracao(EAtributo atributo) {
	  // VERIFICAR SE EXISTE APENAS UM TITULAR SE EXISTIR, PEGAR RESPONSAVEL PREENCHIMENTO DA DIRF, E COMPARAR COM O TITULAR
	  // CASO SEJA IGUAL JOGAR MENSAGEM DE VALIDACAO
	  
	  Operadora operadora = getEntidade().getPsOperadora();
	  
	  // The check looks at the operadora's titular list, not at the entity alone. It fires only
	  // when that list holds exactly one titular whose NI matches the open DIRF's RespPf, ignoring
	  // case. A null list, a missing DIRF or a missing RespPf means no finding.
	  if( operadora.getPsTitulars() != null ) {
	  
	  	  if( operadora.getPsTitulars().size() == 1 ) {
	  	  
	  	  	  if( DirfsBC.getDirfAberta() != null && DirfsBC.getDirfAberta().getRespPf() != null ) {
	  	  	  	 
	  	  	  	  Titular titular = operadora.getPsTitulars().get( 0 );
	  	  	  	  
	  	  	  	  if( titular != null ) {
	  	  	  	  
	  	  	  	  	  if( DirfsBC.getDirfAberta().getRespPf().equalsIgnoreCase( titular.getPessoa().getNumeroDocumento() ) ) {
	  	  	  	  	  	  	return new RetornoRegraValidacao(getEMensagem(), atributo);
	  	  	  	  	  }
	  	  		
	  	  	  	  }
	  	  	  }
	  	  }
	  }
	  
	  return null;
	}
	
    public RetornoRegraValidacao validarTitularPlanoSaudeUnicoIgualResponsavelPeranteCNPJ(EAtributo atributo) {
      // VERIFICAR SE EXISTE APENAS UM TITULAR SE EXISTIR, PEGAR RESPONSAVEL PERANTE CNPJ DA DIRF, E COMPARAR COM O TITULAR
      // CASO SEJA IGUAL JOGAR MENSAGEM DE VALIDACAO
      
      Operadora operadora = getEntidade().getPsOperadora();
      
      // Same shape as the previous rule, but it compares the single titular with RespNoCnpj
      // instead of RespPf.
      if( operadora.getPsTitulars() != null ) {
      
          if( operadora.getPsTitulars().size() == 1 ) {
          
              if( DirfsBC.getDirfAberta() != null && DirfsBC.getDirfAberta().getRespNoCnpj() != null ) {
                   
                  Titular titular = operadora.getPsTitulars().get( 0 );
                  
                  if( titular != null ) {
                  
                      if( DirfsBC.getDirfAberta().getRespNoCnpj().equalsIgnoreCase( titular.getPessoa().getNumeroDocumento() ) ) {
                          return new RetornoRegraValidacao(getEMensagem(), atributo);
                      }
                      
                  }
              }
          }
      }
      
      return null;
    }
    
    public RetornoRegraValidacao validarTitularIgualPrestadorReembolso(EAtributo atributo) {
    
        // A missing entity, person or NI, or an empty NI, is treated as a pass rather than an
        // error.
        if(  getEntidade() == null || getEntidade().getPessoa() == null || getEntidade().getPessoa().getNumeroDocumento() == null || getEntidade().getPessoa().getNumeroDocumento().isEmpty() )
            return null;
            
        String niTitular = getEntidade().getPessoa().getNumeroDocumento();
        
        TitularReembolsoBC trbc = new TitularReembolsoBC();
        
        // Reimbursement providers of the titular are checked first, then those of its dependents.
        // The first match returns, so the second search runs only when the first finds nothing.
        if( trbc.existePrestadorDoTitularComMesmoNI( getEntidade() ) ) {
            return new RetornoRegraValidacao(getEMensagem(), atributo);
        }
        
        DependenteReembolsoBC drbc = new DependenteReembolsoBC();
        
        if( drbc.existePrestadorDoDependenteComMesmoNI( getEntidade() ) ) {
            return new RetornoRegraValidacao(getEMensagem(), atributo);
        }
        
        return null;
    }

}
