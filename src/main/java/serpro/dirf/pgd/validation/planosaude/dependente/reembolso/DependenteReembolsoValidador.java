package serpro.dirf.pgd.validation.planosaude.dependente.reembolso;

import serpro.dirf.pgd.business.DependenteReembolsoBC;
import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.business.ProcessoBC;
import serpro.dirf.pgd.business.RendimentosRecebidosAcumuladamenteDeclaranteBC;
import serpro.dirf.pgd.business.RendimentosRecebidosAcumuladamenteProcessoBC;
import serpro.dirf.pgd.business.TitularBC;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.constant.ETipoPesquisaNI;
import serpro.dirf.pgd.domain.Dependente;
import serpro.dirf.pgd.domain.DependenteReembolso;
import serpro.dirf.pgd.domain.Titular;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.validation.ValidacaoCruzadaHelper;
import serpro.dirf.pgd.validation.Validador;

/**
 * Rules for one DependenteReembolso. Each method takes the attribute being checked and returns
 * null when the rule passes or does not apply. Otherwise it returns a RetornoRegraValidacao
 * carrying the current message and the attribute, plus any extra message arguments.
 */
public abstract class DependenteReembolsoValidador  extends Validador<DependenteReembolso> {
	
	/**
	 * Valida se o numero de inscricao (cpf/cnpj) encontra-se em branco
	 * 
	 * @param atributo
	 */
	public RetornoRegraValidacao validarNiNaoInformado(EAtributo atributo) {
		return validarEmBranco(atributo, getEntidade().getPessoa().getNumeroDocumento(), getEMensagem());
		
	}
	
	/**
	 * Valida se o numero de inscricao (cpf/cnpj) possui tamanho valido
	 * 
	 * @param atributo
	 */
	public RetornoRegraValidacao validarNiTamanhoInvalido(EAtributo atributo) {
		return validarNiTamanho(atributo, getEntidade().getPessoa().getNumeroDocumento(), getEMensagem());
	}

    /**
     * Valida se numero de inscricao (CNPJ) possui digitacao invalida
     *
     * @param atributo
     */
    public RetornoRegraValidacao validarNiPJInvalido(EAtributo atributo) {
    	ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
    	
    	// Only CNPJ numbers are checked here. Any other type returns null, so the CPF rule can
    	// share the same attribute.
    	if (tipoNi.equals(ETipoNi.PJ)){
    		return  validarNiInvalido(atributo, tipoNi, getEntidade().getPessoa().getNumeroDocumento(), getEMensagem());
    	}
        
        return null;
    }

    /**
     * Valida se numero de inscricao (CPF) possui digitacao invalida
     *
     * @param atributo
     */
    public RetornoRegraValidacao validarNiPFInvalido(EAtributo atributo) {
    	ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
    	if (tipoNi.equals(ETipoNi.PF)){
    		return  validarNiInvalido(atributo, tipoNi, getEntidade().getPessoa().getNumeroDocumento(), getEMensagem());
    	}
        
        return null;
    }


    /**
     * Valida se o prestador pago indicado no reembolso do dependente e igual
     * ao do TITULAR
     *
     * @param atributo
     */
    public RetornoRegraValidacao validarPrestadorReembolsoIgualTitular(EAtributo atributo) {
    	ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
    	// Only a CPF prestador can match the titular.
    	if (tipoNi.equals(ETipoNi.PF)){
    		Titular titular = getEntidade().getPsDependente().getPsTitular();

    		// se titular nao estiver "populado" ja (Ex: validacao de INT usando transicao pela arvore de navegacao)
    		if (isINT() && titular != null) {
    			// Replaces the reference with a fresh load by id, so the comparison below uses the
    			// loaded titular's NI.
    			titular = new TitularBC().load(titular.getTitId());
    		}

    		// Exact string equality: both NIs must be held in the same form to match.
    		if (titular != null && getEntidade().getPessoa().getNumeroDocumento().equals(titular.getPessoa().getNumeroDocumento())) {
    			return new RetornoRegraValidacao(getEMensagem(), atributo);
    		}
    	}
        
        return null;
    }

    /**
     * Valida Se o prestador pago indicado no reembolso do dependente e igual
     * ao de um DEPENDENTE cadastrado
     *
     * @param atributo
     */
    public RetornoRegraValidacao validarPrestadorReembolsoIgualDependente(EAtributo atributo) {
    	ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
    	if (tipoNi.equals(ETipoNi.PF)){
    		//Prestador eh CPF
    		if (getEntidade() == null || getEntidade().getPsDependente() == null || getEntidade().getPsDependente().getPsTitular() == null) {
    			return null;
    		}
    		// Every dependent of the titular is compared, including the one this reimbursement
    		// belongs to. The first match stops the loop and its CPF, formatted, goes into the
    		// message.
    		for (Dependente dep : getEntidade().getPsDependente().getPsTitular().getPsDependentes()) {
    			if (getEntidade().getPessoa().getNumeroDocumento().equals(dep.getCpf())) {
    				return new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formatarNi(dep.getCpf()));
    			}
    		}
    	}
    	// nao avalia se nao for CPF.
		return null;
    }

    
    /**
     * Verifica se o prestador informado para reembolso do dependente já existe para outro registro
     * 
     * @param atributo
     */
    public RetornoRegraValidacao validarPrestadorServicoDependentePFExistente(EAtributo atributo) {
    	ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
    	if (tipoNi.equals(ETipoNi.PF)){
    		DependenteReembolsoBC drBC = new DependenteReembolsoBC();
    		// The current dependent id and reimbursement id are passed along with the NI. A hit is
    		// reported with the NI formatted for the message.
    		if (drBC.existeOutroRegistroMesmoNI(getEntidade().getPessoa().getNumeroDocumento(), ETipoPesquisaNI.COMPLETO, "", null, getEntidade().getPsDependente().getDepId(), getEntidade().getDeprId())) {
        		return new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formatarNi(getEntidade().getPessoa().getNumeroDocumento()));
        	}	
    	}
    	
    	return null;
    }
    
    /**
     * Verifica se o prestador pago indicado no reembolso do dependente já existe para outro registro
     * 
     * @param atributo
     */
    public RetornoRegraValidacao validarPrestadorServicoDependentePJExistente(EAtributo atributo) {
    	ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
    	
    	if (tipoNi.equals(ETipoNi.PJ)){
    		DependenteReembolsoBC drBC = new DependenteReembolsoBC();
    		// Same lookup as the CPF rule above; only the type gate differs.
    		if (drBC.existeOutroRegistroMesmoNI(getEntidade().getPessoa().getNumeroDocumento(), ETipoPesquisaNI.COMPLETO, "", null, getEntidade().getPsDependente().getDepId(), getEntidade().getDeprId())) {
        		return new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formatarNi(getEntidade().getPessoa().getNumeroDocumento()));
        	}
    	}
    	
    	return null;
    }

    /**
     * Valida parte 1 do campo Nome. Parte do Nome não pode ficar em branco para CPF
     *
     * @param atributo
     */
    public RetornoRegraValidacao validarNomePFEmBranco(EAtributo atributo) {
    	ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
    	// The PF and PJ blank checks each pass for the other type, so exactly one of them applies
    	// to a given prestador.
    	if (tipoNi.equals(ETipoNi.PF)){
    		return validarEmBranco(atributo, getEntidade().getPessoa().getNome(), getEMensagem());
    	}
    	
    	return null;
    }

    /**
     * Valida se o campo Nome nao esta em branco para CNPJ
     *
     * @param atributo
     */
    public RetornoRegraValidacao validarNomePJEmBranco(EAtributo atributo) {
    	ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
    	if (tipoNi.equals(ETipoNi.PJ)){
    		return validarEmBranco(atributo, getEntidade().getPessoa().getNome(), getEMensagem());
    	}
    	
    	return null;
    }

    /**
     * Valida parte 2 do campo Nome. É o preenchimento do Nome Completo para CPF
     *
     * @param atributo
     */
	public RetornoRegraValidacao validarNomePFApenasUmaParteMaisDeUmaLetra(EAtributo atributo) {

		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
		if (tipoNi.equals(ETipoNi.PF)){
			return validarNomePFApenasUmaParteMaisDeUmaLetra(atributo, getEntidade().getPessoa().getNome(), getEMensagem());
		}
		
		return null;
	}
	
	/**
     * Valida parte 3 do campo Nome. Nome para CPF deve conter ate quinze partes
     *
     * @param atributo
     */
	public RetornoRegraValidacao validarNomePFContemAteQuinzePartes(EAtributo atributo) {

		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
		if (tipoNi.equals(ETipoNi.PF)){
			return validarNomePFContemAteQuinzePartes(atributo, getEntidade().getPessoa().getNome(), getEMensagem());
		}
		
		return null;
	}

    /**
     * Valida parte 4 do campo Nome. Nao pode possuir sequência de três caracteres repetidos para CPF
     * (quatro para CNPJ)
     *
     * @param atributo
     */
    public RetornoRegraValidacao validarNomeCaracteresRepetidos(EAtributo atributo) {
    	ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
    	if (tipoNi.equals(ETipoNi.PF)){
    		// The repeat limit differs by type: a run of 3 for CPF, 4 for CNPJ. Any other type
    		// skips the rule.
    		return validarNomeCaracteresRepetidos(atributo, getEntidade().getPessoa().getNome(), Constantes.LIMITE_CARACTERES_REPETIDOS_PF, getEMensagem());
    	}
    	else if (tipoNi.equals(ETipoNi.PJ)){
    		return validarNomeCaracteresRepetidos(atributo, getEntidade().getPessoa().getNome(), Constantes.LIMITE_CARACTERES_REPETIDOS_PJ, getEMensagem());
    	}
    	
    	return null;
    }

    /**
     * Valida parte 5 do campo Nome. Nome não pode conter numéricos para CPF
     *
     * @param atributo
     */
    public RetornoRegraValidacao validarNomePFContemCaracteresNumericos(EAtributo atributo) {
    	ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
    	if (tipoNi.equals(ETipoNi.PF)){
    		return validarNomePFContemCaracteresNumericos(atributo, getEntidade().getPessoa().getNome(), getEMensagem());
    	}
    	
    	return null;
    }

    /**
     * Valida parte 6 do campo Nome. Nome para CNPJ deve ter no mínimo dois caracteres
     *
     * @param atributo
     */
	public RetornoRegraValidacao validarNomePJMinimoDoisCaracteres(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
		if (tipoNi.equals(ETipoNi.PJ)){
			return validarNomePJMinimoDoisCaracteres(atributo, getEntidade().getPessoa().getNome(), getEMensagem());
		}
		
		return null;
	}

    /**
     * Valida parte 7 do campo Nome. Nome para o CNPJ deve possuir pelo menos uma letra
     *
     * @param atributo
     */
	public RetornoRegraValidacao validarNomePJMinimoUmaLetra(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
		if (tipoNi.equals(ETipoNi.PJ)){
			return validarNomePJMinimoUmaLetra(atributo, getEntidade().getPessoa().getNome(), getEMensagem());
		}
		
		return null;
	}
    
	/**
     * Valida parte 8 do campo Nome. Acentos ou caracteres especiais não podem ser informados para CPF
     *
     * @param atributo
     */
	public RetornoRegraValidacao validarNomePFCaracteresInvalidos(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
		if (tipoNi.equals(ETipoNi.PF)){
			return validarNomePFCaracteresInvalidos(atributo, getEntidade().getPessoa().getNome(), getEMensagem());
		}
		
		return null;
	}

    /**
     * Valida parte 9 do campo Nome. Nao permite que o campo Nome seja formado por
     * acentos ou caracteres especiais, ou sequencia de acentos/caracteres especiais, para CNPJ
     *
     * @param atributo
     */
	public RetornoRegraValidacao validarNomePJCaracteresInvalidos(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
		if (tipoNi.equals(ETipoNi.PJ)){
			return validarNomePJCaracteresInvalidos(atributo, getEntidade().getPessoa().getNome(), getEMensagem());
		}
		
		return null;
	}

    /**
     * Valida parte 10 do campo Nome. Nome para CNPJ nao pode conter caracteres especiais repetidos
     *
     * @param atributo
     */
    public RetornoRegraValidacao validarNomePJCaracteresEspeciaisRepetidos(EAtributo atributo) {
    	ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
    	if (tipoNi.equals(ETipoNi.PJ)){
    		return validarNomePJCaracteresEspeciaisRepetidos(atributo, getEntidade().getPessoa().getNome(), getEMensagem());
    	}
    	
    	return null;
	}

    /**
     * Reembolso: se os campos despesas do ano em curso e do ano anterior forem ambos zerados, gera alerta.
     * */
    public RetornoRegraValidacao validadorValoresZerados(EAtributo atributo) {
        // Both values must be exactly zero to raise the alert. getValorPagoAno is the current-year
        // value and getValorPagoAa the previous-year one, as validadorReembolsoValorMax pairs them
        // with their attributes. A null entity passes.
        if (getEntidade() != null && getEntidade().getValorPagoAa() == 0 && getEntidade().getValorPagoAno() == 0) {
            return new RetornoRegraValidacao(getEMensagem(), atributo);
        }
        return null;
    }

    /**
     * Valida se o prestador de serviço informado para reembolso médico e igual ao
     * CNPJ do DECLARANTE PJ
     *
     * @param atributo
     */
    public RetornoRegraValidacao validarPrestadorReembolsoIgualDeclarantePJ(EAtributo atributo) {
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
		if (tipoNi.equals(ETipoNi.PJ)){
			// Compared with the NI of the DIRF currently open, by exact string equality.
			if (getEntidade().getPessoa().getNumeroDocumento().equals(DirfsBC.getDirfAberta().getNrPfPj())) {
				return new RetornoRegraValidacao(getEMensagem(), atributo);
			}
		}

        return null;
    }
    
    /**
     * Valida se o prestador de serviço informado em reembolso médico está cadastrado mais de uma vez no mesmo Dependente
     *
     * @param atributo
     */
	public RetornoRegraValidacao validarPrestadorServicoDependenteExistente(EAtributo atributo) {
		// No type gate: this applies to CPF and CNPJ alike.
		Dependente dependente = getEntidade().getPsDependente();

		int counter = 0;

		// The count includes this reimbursement when it is already in the dependent's list, which
		// is why a duplicate needs more than one match. For example, this record plus one other
		// with the same NI gives 2 and fails.
		for(DependenteReembolso dependenteReembolso : dependente.getPsDependenteReembolsos()){
			if(dependenteReembolso.getPessoa().getNumeroDocumento().equals(getEntidade().getPessoa().getNumeroDocumento())){
			    counter++;
			}
		}
		
		if(counter > 1){
		    return new RetornoRegraValidacao(getEMensagem(), atributo);
		}

		return null;
	}

    /**
     * Valida se o NI do prestador está cadastrado como advogado em processo ou em RRA (declarante ou processo)
     * @param atributo
     */
    public RetornoRegraValidacao validarCNPJOutrosIgualAdvogado(EAtributo atributo) {
        if ((getEntidade().getPessoa() != null) && (!getEntidade().getPessoa().getNumeroDocumento().isEmpty())) {
            String ni = getEntidade().getPessoa().getNumeroDocumento();

            // A 14-character NI is treated as CNPJ (law office) and any other length as CPF
            // (lawyer). These two values only fill in the message text.
            String tipoAdv       = (ni.length() == Constantes.TAMANHO_TOTAL_CNPJ) ? "CNPJ" : "CPF";
            String tipoPse = (ni.length() == Constantes.TAMANHO_TOTAL_CNPJ) ? "escritório de advocacia" : "advogado";

            // 1-Pesquisar pelo NI do prestador Informado na Tabela de PROCESSO
            ProcessoBC procBC = new ProcessoBC();
            // The three searches run in order and stop at the first hit. All of them report the
            // same message, so which table matched is not distinguished.
            if (!procBC.pesquisarProcesso(getEntidade().getPessoa().getNumeroDocumento(), ETipoPesquisaNI.COMPLETO, "", null, "", null, null, false).isEmpty()) {
                return new RetornoRegraValidacao(getEMensagem(), atributo, tipoAdv, "do prestador de serviço médico e de saúde", tipoPse);
            }

            // 2-Pesquisar pelo NI do prestador Informado na Tabela de DECLARANTE
            RendimentosRecebidosAcumuladamenteDeclaranteBC rraDecBC = new RendimentosRecebidosAcumuladamenteDeclaranteBC();
            if (rraDecBC.existeAdvogado(getEntidade().getPessoa().getNumeroDocumento())) {
                return new RetornoRegraValidacao(getEMensagem(), atributo, tipoAdv, "do prestador de serviço médico e de saúde", tipoPse);
            }

            // 3-Pesquisar pelo NI do prestador Informado na Tabela do PROCESSO - DEC/PROC
            RendimentosRecebidosAcumuladamenteProcessoBC rraProcBC = new RendimentosRecebidosAcumuladamenteProcessoBC();
            if (rraProcBC.existeAdvogado(getEntidade().getPessoa().getNumeroDocumento())) {
                return new RetornoRegraValidacao(getEMensagem(), atributo, tipoAdv, "do prestador de serviço médico e de saúde", tipoPse);
            }
        }

        return null;
    }

    /**
     * Valida se o CPF está cadastrado como beneficiário no RRA do tipo Remessa para o Exterior
     * @param atributo
     */
    public RetornoRegraValidacao validarPrestadorReembolsoIgualBeneficiarioRemessaExterior(EAtributo atributo) {
    	RetornoRegraValidacao retorno = null;
        // A missing pessoa, NI or type makes the rule pass rather than fail.
        if ((getEntidade().getPessoa() != null) && (getEntidade().getPessoa().getNumeroDocumento() != null) && (getEntidade().getPessoa().getTipo() != null)) {
        	ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
            String ni = getEntidade().getPessoa().getNumeroDocumento();
            // Only a non-empty CPF is looked up.
            if (tipoNi.equals(ETipoNi.PF) && !ni.isEmpty() && ValidacaoCruzadaHelper.existePRSVersusBRE(ni)) {
            	retorno = new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formatarNi(ni));
            }
        }
		return retorno;
	}
    
    /**
     * Valida se o CPF está cadastrado como inventariante em qualquer RRA
     * @param atributo
     */
    public RetornoRegraValidacao validarPrestadorReembolsoIgualInventariante(EAtributo atributo) {
    	RetornoRegraValidacao retorno = null;
        if ((getEntidade().getPessoa() != null) && (getEntidade().getPessoa().getNumeroDocumento() != null) && (getEntidade().getPessoa().getTipo() != null)) {
        	ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
            String ni = getEntidade().getPessoa().getNumeroDocumento();
            if (tipoNi.equals(ETipoNi.PF) && !ni.isEmpty() && ValidacaoCruzadaHelper.existePRSVersusINV(ni)) {
            	// formataCPF suffices here because only PF reaches this line; the sibling rules
            	// use formatarNi.
            	retorno = new RetornoRegraValidacao(getEMensagem(), atributo, Utils.formataCPF(ni));
            }
        }
		return retorno;
	}
    
    /**
     * Valida se o CPF está cadastrado como responsável pelo preenchimento da DIRF
     * @param atributo
     */
    public RetornoRegraValidacao validarPrestadorReembolsoIgualResponsavelPreenchimento(EAtributo atributo) {
    	RetornoRegraValidacao retorno = null;
        if ((getEntidade().getPessoa() != null) && (getEntidade().getPessoa().getNumeroDocumento() != null) && (getEntidade().getPessoa().getTipo() != null)) {
        	ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
            String ni = getEntidade().getPessoa().getNumeroDocumento();
            if (tipoNi.equals(ETipoNi.PF) && !ni.isEmpty() && ValidacaoCruzadaHelper.existePRSVersusRES(ni)) {
            	retorno = new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formatarNi(ni));
            }
        }
		return retorno;
	}
    
    /**
     * Valida se o CPF está cadastrado como responsável pelo declarante PJ
     * @param atributo
     */
    public RetornoRegraValidacao validarPrestadorReembolsoIgualResponsavelCNPJ(EAtributo atributo) {
    	RetornoRegraValidacao retorno = null;
        if ((getEntidade().getPessoa() != null) && (getEntidade().getPessoa().getNumeroDocumento() != null) && (getEntidade().getPessoa().getTipo() != null)) {
        	ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
            String ni = getEntidade().getPessoa().getNumeroDocumento();
            // The open DIRF's responsible CPF may be null, and that case passes.
            if (tipoNi.equals(ETipoNi.PF) && !ni.isEmpty() && DirfsBC.getDirfAberta().getRespNoCnpj() != null && DirfsBC.getDirfAberta().getRespNoCnpj().equals(ni)) {
            	retorno = new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formatarNi(ni));
            }
        }
		return retorno;
	}

  // Valida se o valor pago excede o limite de 9.999.999,99
  public RetornoRegraValidacao validadorReembolsoValorMax(EAtributo atributo) {
      // The attribute decides which value is tested. Any other attribute, or a null entity,
      // passes.
      if (getEntidade() != null && atributo != null) {
          if (atributo == EAtributo.REEMBOLSO_DEP_VALOR_ATUAL) {
              // The limit is inclusive of 9,999,999.99: 9999999.99 passes and 10000000.00 fails.
              // The limit text is passed as the message argument.
              if (getEntidade().getValorPagoAno() >= 10000000d) {
                  return new RetornoRegraValidacao(getEMensagem(), atributo, "9.999.999,99");
              }
          } else if (atributo == EAtributo.REEMBOLSO_DEP_VALOR_ANTERIOR) {
              if (getEntidade().getValorPagoAa() >= 10000000d) {
                  return new RetornoRegraValidacao(getEMensagem(), atributo, "9.999.999,99");
              }
          } 
      }
      return null;
  } 

}
