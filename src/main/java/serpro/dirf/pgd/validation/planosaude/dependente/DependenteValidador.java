/*
 * Validation rules for a health-plan dependent, covering its CPF, name, birth date, link to its
 * titular, annual paid value and dependency relation. Each rule reads the dependent through the
 * inherited getEntidade() and reports a failure as a RetornoRegraValidacao built from the
 * inherited getEMensagem() and the given attribute, or returns null when the rule passes. Several
 * rules also read the open Dirf from DirfsBC.getDirfAberta() for its calendar year, event date and
 * closing indicator. validar3109Ou2902NaoBissexto is the only rule that changes state: it may show
 * a yes/no dialog and writes the answer to both the dependent and the message.
 */
package serpro.dirf.pgd.validation.planosaude.dependente;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import serpro.dirf.pgd.business.DependenteBC;
import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ENivelSeveridade;
import serpro.dirf.pgd.constant.ETipoCharacter;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.constant.ETipoPesquisaNI;
import serpro.dirf.pgd.domain.Dependente;
import serpro.dirf.pgd.domain.Titular;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsData;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.validation.Validador;

public abstract class DependenteValidador extends Validador<Dependente> {

    public RetornoRegraValidacao validarNiPFEmBranco(EAtributo atributo) {
    	// Hands the dependent's CPF to the inherited blank check. Because the message comes from
    	// getEMensagem, the same method serves whichever rule is active.
    	return validarEmBranco(atributo, getEntidade().getCpf(), getEMensagem());
    }    

    public RetornoRegraValidacao validarNiPFInvalido(EAtributo atributo) {
    	// An empty CPF is skipped and left to the blank rule, so a missing CPF never also raises
    	// an invalid-number error. getCpf must not return null here, or isEmpty throws.
    	if(! getEntidade().getCpf().isEmpty())
    		return validarNiInvalido(atributo, ETipoNi.PF, getEntidade().getCpf(), getEMensagem());
    	
    	return null;
    }    

    public RetornoRegraValidacao validarCpfDependenteInvalido(EAtributo atributo) {
    	
    	// Makes the same check as validarNiPFInvalido under a separate rule name.
    	if(! getEntidade().getCpf().isEmpty())
    		return validarNiInvalido(atributo, ETipoNi.PF, getEntidade().getCpf(), getEMensagem());
    	
    	return null;
    }     

    public RetornoRegraValidacao validarNomePFEmBranco(EAtributo atributo) {
    	
    	return validarEmBranco(atributo, getEntidade().getNome(), getEMensagem());
    }    

    /**
     * Each name rule from here to validarNomeCaracteresRepetidos passes the dependent's name and
     * the current message to the inherited overload of the same name.
     */
    public RetornoRegraValidacao validarNomePFCaracteresInvalidos(EAtributo atributo) {
    	
    	return validarNomePFCaracteresInvalidos(atributo, getEntidade().getNome(), getEMensagem());
    }    
    
    public RetornoRegraValidacao validarNomePFApenasUmaParteMaisDeUmaLetra(EAtributo atributo) {
    	
    	return validarNomePFApenasUmaParteMaisDeUmaLetra(atributo, getEntidade().getNome(), getEMensagem());
    }    

    public RetornoRegraValidacao validarNomePFContemAteQuinzePartes(EAtributo atributo) {
    	
    	return validarNomePFContemAteQuinzePartes(atributo, getEntidade().getNome(), getEMensagem());
    }
    
    public RetornoRegraValidacao validarNomePFContemCaracteresNumericos(EAtributo atributo) {
    	
    	return validarNomePFContemCaracteresNumericos(atributo, getEntidade().getNome(), getEMensagem());
    }   
    
    public RetornoRegraValidacao validarNomeCaracteresRepetidos(EAtributo atributo) {
    	
    	// The repeated-character limit for person names comes from
    	// Constantes.LIMITE_CARACTERES_REPETIDOS_PF.
    	return validarNomeCaracteresRepetidos(atributo, getEntidade().getNome(), Constantes.LIMITE_CARACTERES_REPETIDOS_PF, getEMensagem());
    }        

    protected RetornoRegraValidacao validarDataInvalida(EAtributo atributo) {
    	
    	String data = getEntidade().getDataNascimento();
    	
    	// A null date, an empty date, or one with nothing left after removerFormatacaoData returns
    	// null, which leaves missing dates to the blank-date rules.
    	if(data != null && !data.isEmpty())
    		if(!UtilsData.removerFormatacaoData(data).isEmpty()) {
    			// The six-digit test runs first and reports the fixed MSG044_INT message instead
    			// of the rule's own. Such a date never reaches isValidDateAniversario.
    			if (UtilsData.isDataSeisDigitos(data)) {
    				return new RetornoRegraValidacao(Mensagens.EMensagem.MSG044_INT, atributo, data);
    			} else if (!UtilsData.isValidDateAniversario(data))
    					return new RetornoRegraValidacao(getEMensagem(), atributo, data);    				
    		}
    	
    	return null;
    }
    
    public RetornoRegraValidacao validadorDependenteCpfEDataNascimentoNaoInformados(EAtributo atributo) {
    	    	
    	String data =  getEntidade().getDataNascimento();
    	
    	// Fails only when the CPF is empty and the date is null or empty once its formatting is
    	// stripped. In interactive mode (isINT) the message argument is an empty string; in every
    	// other mode it is the dependent's name.
    	if( getEntidade().getCpf().isEmpty() && 
    			(data == null || (data != null && UtilsData.removerFormatacaoData(data).isEmpty())))
    		if(isINT())
    				return new RetornoRegraValidacao(getEMensagem(), atributo, "");
    		
    		else return new RetornoRegraValidacao(getEMensagem(), atributo, getEntidade().getNome());
    	
    	return null;
    } 
    
    
    public RetornoRegraValidacao validadorDependenteSemCpfEDataNascimentoExigeCpf(EAtributo atributo) {
    	
    	String data =  getEntidade().getDataNascimento();
    	
    	// Applies only to a dependent with no CPF and a date that isValidDateAniversario accepts.
    	// Parsing the year before that check could throw on a malformed date.
    	if( getEntidade().getCpf().isEmpty() && data != null && 
    			!UtilsData.removerFormatacaoData(data).isEmpty() && UtilsData.isValidDateAniversario(getEntidade().getDataNascimento())) {
    		
    			
        		int anoNascimento = Integer.parseInt(UtilsData.getAno(data));
        		// Integer.parseInt is not caught, so a non-numeric calendar year on the open Dirf
        		// throws out of the rule.
        		int anoCalendario = Integer.parseInt(DirfsBC.getDirfAberta().getAnoCalendario());
        		
        		// Age is calendar year minus birth year, and month and day are ignored. A
        		// difference of 18 is reported even if the birthday falls late in the year, while
        		// 17 returns null.
        		int idade = anoCalendario - anoNascimento;
        		
        		if(idade >= 18) {
        			
        			return new RetornoRegraValidacao(getEMensagem(), atributo, UtilsData.formatar(data));
        			
        		}
        	}
    	
        return null;
   } 

    public RetornoRegraValidacao validar3109Ou2902NaoBissextoVPE(EAtributo atributo) {
    	    	
    	String data =  getEntidade().getDataNascimento();
    	
    	if(data != null && !UtilsData.removerFormatacaoData(data).isEmpty() && UtilsData.isValidDateAniversario(getEntidade().getDataNascimento()) ) {
    		
    		// Both branches give the same result. The name is the message argument, and unlike
    		// validar3109Ou2902NaoBissexto this rule neither asks the user nor changes any state.
    		if(UtilsData.NaoBissexto2902(data))
    			
    			return new RetornoRegraValidacao(getEMensagem(), atributo, getEntidade().getNome());
    		
    		else if(UtilsData.Data3109(data))
    		
    			return new RetornoRegraValidacao(getEMensagem(), atributo, getEntidade().getNome());
    		
    	}
    	
    	return null;
    } 
    
    public RetornoRegraValidacao validarCpfDependenteIgualTitular(EAtributo atributo) {
    	// equals compares the two strings exactly, so the CPF must match the titular's document
    	// number character for character.
    	if (!getEntidade().getCpf().isEmpty() && getEntidade().getCpf().equals(getEntidade().getPsTitular().getPessoa().getNumeroDocumento())){
    		return new RetornoRegraValidacao(getEMensagem(), atributo);
    	}
    	
    	return null;
    } 
    
    public RetornoRegraValidacao validarDependenteExistente(EAtributo atributo) {
    	DependenteBC depBC = DependenteBC.getInstance();
    	
    		if (!getEntidade().getCpf().isEmpty() &&
    			depBC.existeOutroRegistroMesmoNI(getEntidade().getCpf(), ETipoPesquisaNI.COMPLETO, "", null, getEntidade().getPsTitular(), getEntidade().getDepId())) {
    			return new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formatarNi(getEntidade().getCpf()));
    		}
    	
    	return null;
    }

    public RetornoRegraValidacao validarDependenteExistenteVPE(EAtributo atributo) {
    	DependenteBC depBC = DependenteBC.getInstance();
    	
    	         	
    		// Makes the same query and builds the same result as validarDependenteExistente.
    		if (!getEntidade().getCpf().isEmpty() && 
    			depBC.existeOutroRegistroMesmoNI(getEntidade().getCpf(), ETipoPesquisaNI.COMPLETO, "", null, getEntidade().getPsTitular(), getEntidade().getDepId())) {
    				return new RetornoRegraValidacao(getEMensagem(), atributo, UtilitariosString.formatarNi(getEntidade().getCpf()));
    				}
    	
    	return null;
    }
    
    public RetornoRegraValidacao validarDependenteExistenteTitular(EAtributo atributo) {
    	Titular titular = getEntidade().getPsTitular();
    	// counter counts the titular's dependents that have this same non-empty CPF. With only
    	// itself in the list it reaches 1 and passes; one more dependent with that CPF brings it
    	// to 2 and the rule fails. An empty CPF never counts.
    	int counter = 0;
    	
    		// o próprio dependente também é contado, por isso o limite é maior que 1
    		for(Dependente dependente : titular.getPsDependentes()) {
    		
    			// getCpf of every listed dependent must be non-null, since equals is called on it.
    			if (dependente.getCpf().equals( getEntidade().getCpf()) && ! dependente.getCpf().isEmpty() ) 
    				counter++;
    			
    		} 
    	if (counter > 1)
    	return new RetornoRegraValidacao(getEMensagem(), atributo); 
    	
    	return null;
    } 
    public RetornoRegraValidacao validarCPFDataNascimentoDependente(EAtributo atributo) {
    	
    	// Fails when the CPF is empty and nothing remains of the birth date after
    	// removerFormatacaoData. The result carries no message argument.
    	if(getEntidade().getCpf().isEmpty() &&
    			UtilsData.removerFormatacaoData( getEntidade().getDataNascimento()).isEmpty())
    	
    		return new RetornoRegraValidacao(getEMensagem(), atributo);
    	
    	else return null;
    }      

    public RetornoRegraValidacao validarDataNascimentoMaiorDataEvento(EAtributo atributo) {
    	String dataEvento = DirfsBC.getDirfAberta().getDataEvento();
    	String sitEspecial = DirfsBC.getDirfAberta().getInEncerramento();
    	// Runs only when isValidDateAniversario accepts the Dirf's event date and the closing
    	// indicator is exactly "S". getInEncerramento must not be null.
    	if (UtilsData.isValidDateAniversario(dataEvento) && sitEspecial.equals("S")) {
    		if (UtilsData.isValidDateAniversario(getEntidade().getDataNascimento())) {
    			// A negative DateDiffDias from birth date to event date fails the rule, and the
    			// event date is the message argument.
    			if (UtilsData.DateDiffDias(getEntidade().getDataNascimento(), dataEvento) < 0) {
    	    		return new RetornoRegraValidacao(getEMensagem(), atributo, dataEvento);
    	    	}
    		}
    	}
    	return null;
    }  
                
    public RetornoRegraValidacao validarAnoNascimentoMinimo(EAtributo atributo) {
    	// In IMP mode the birth year must lie between Constantes.ANO_LIMITE_INFERIOR_1 and the
    	// calendar year, both inclusive. Other modes check only the lower bound, by parsing the
    	// date themselves.
    	if (isIMP()) {
	    	String dataNasc = getEntidade().getDataNascimento();
	    	if (dataNasc != null && UtilsData.isValidDateAniversario(dataNasc)) {
	    		int anoNascimento = Integer.parseInt(UtilsData.getAno(dataNasc));
	    		int anoCalendario = Integer.parseInt(DirfsBC.getDirfAberta().getAnoCalendario());
	    		if (anoNascimento > anoCalendario || anoNascimento < Constantes.ANO_LIMITE_INFERIOR_1)
	    			return new RetornoRegraValidacao(getEMensagem(), atributo);    	 
	    	}
    	} else if (!getEntidade().getDataNascimento().isEmpty())
		{
			Calendar dataNasc = Calendar.getInstance();
			// SimpleDateFormat is lenient by default, so an out-of-range day such as 31/02 rolls
			// over into the next month instead of failing the parse.
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy"); 
			try {
				dataNasc.setTime(sdf.parse(getEntidade().getDataNascimento()));
			} catch (Exception e) {
				// Caso a data seja invalida sairá com NULL (comportamento esperado)
				return null;
			}
			if (dataNasc.get(Calendar.YEAR) < Constantes.ANO_LIMITE_INFERIOR_1 )
			{
				// Unlike the IMP path, this failure carries the lower year limit as its message
				// argument.
				return new RetornoRegraValidacao(getEMensagem(), atributo , String.valueOf(Constantes.ANO_LIMITE_INFERIOR_1));
			}
		}
    	return null;
    }   
    
    public RetornoRegraValidacao validarAnoNascimentoAnoCalendario(EAtributo atributo) {
    	String dataEvento = DirfsBC.getDirfAberta().getDataEvento();
    	String sitEspecial = DirfsBC.getDirfAberta().getInEncerramento();
    	// This gate mirrors the event-date rules: it runs when the event date is not accepted or
    	// the indicator is "N". With an accepted event date and any other indicator value, neither
    	// this rule nor those rules report.
    	if (!UtilsData.isValidDateAniversario(dataEvento) || sitEspecial.equals("N")) {
	    	String dataNasc = getEntidade().getDataNascimento();
	    	if (dataNasc != null && UtilsData.isValidDateAniversario(dataNasc)) {
	    		int anoNascimento = Integer.parseInt(UtilsData.getAno(dataNasc));
	    		int anoCalendario = Integer.parseInt(DirfsBC.getDirfAberta().getAnoCalendario());
	    		// A birth year equal to the calendar year passes. The calendar year string is the
	    		// message argument.
	    		if (anoNascimento > anoCalendario)
	    			return new RetornoRegraValidacao(getEMensagem(), atributo, DirfsBC.getDirfAberta().getAnoCalendario());    	 
	    	}
    	}
    	return null;
    }
    
    public RetornoRegraValidacao validarDependenteMaiorDeIdade(EAtributo atributo) {
    	
    	if(getEntidade().getDataNascimento() != null &&
    			!UtilsData.removerFormatacaoData(getEntidade().getDataNascimento()).isEmpty() && UtilsData.isValidDateAniversario(getEntidade().getDataNascimento())) {
        
    		int anoNascimento = Integer.parseInt(UtilsData.getAno(getEntidade().getDataNascimento()));
    		int anoCalendario = Integer.parseInt(DirfsBC.getDirfAberta().getAnoCalendario());
    		
    		int idade = anoCalendario - anoNascimento;
    		
    		// Uses the same 18-year threshold as validadorDependenteSemCpfEDataNascimentoExigeCpf,
    		// but the message argument is empty in interactive mode and the name otherwise.
    		if(idade >= 18 && getEntidade().getCpf().isEmpty())
    		
    			if(isINT())
    				return new RetornoRegraValidacao(getEMensagem(), atributo, "");
    			
    			else return new RetornoRegraValidacao(getEMensagem(), atributo, getEntidade().getNome());
    		
    	}
    	
    	return null;
    } 
    
    public RetornoRegraValidacao validarDependenteMaior14Menor18ECpfNaoInformado(EAtributo atributo) {
    	String data =  getEntidade().getDataNascimento();
    	
    	if( getEntidade().getCpf().isEmpty() && data != null
    			&& !UtilsData.removerFormatacaoData(data).isEmpty()
    			&& UtilsData.isValidDateAniversario(getEntidade().getDataNascimento())) {
    		
    			int idade = Integer.parseInt(DirfsBC.getDirfAberta().getAnoCalendario()) -
    						Integer.parseInt(UtilsData.getAno(data));
    		
    			// Only year differences of 14, 15, 16 and 17 fail. A difference of 18 or more is
    			// left to the adult rules.
    			if(idade >= 14 && idade < 18)
    		
    				return new RetornoRegraValidacao(getEMensagem(), atributo);
    	}
    	
    	return null;
    } 

    
    public RetornoRegraValidacao validar3109Ou2902NaoBissexto(EAtributo atributo) {
    	
    	if(getEntidade().getDataNascimento() != null &&
    			!UtilsData.removerFormatacaoData(getEntidade().getDataNascimento()).isEmpty() ) {
    		
			Mensagens.EMensagem eMsg = getEMensagem();
			// Both the confirmation flag and the formatted date are read before any branch,
			// because the branches below overwrite the flag.
			boolean dataJaConfirmada = getEntidade().getBissextoConfirmado().equals(ETipoCharacter.TRUE.toChar());
    		String dataFormatada = UtilsData.formatar(getEntidade().getDataNascimento());
    		boolean is3109_Ou_2902NaoBissexto = UtilsData.Data3109(dataFormatada) || UtilsData.NaoBissexto2902(dataFormatada);
    		
    		// na digitação interativa o usuário confirma a data uma única vez
    		if(is3109_Ou_2902NaoBissexto && isINT()
    										&& eMsg.getNivelSeveridade() == ENivelSeveridade.AVISO_SIM_NAO) {
    			// An already-confirmed date shows nothing and passes, so the user is asked once
    			// per date rather than on every validation.
    			if(!dataJaConfirmada) {
	        		// A yes stores TRUE on the dependent and on the message, and the rule passes.
	        		// A no stores FALSE and fails with the formatted date, so the next run asks
	        		// again.
	        		if (Utils.exibirMensagem(eMsg, new String[] { dataFormatada })) {
	        			getEntidade().setBissextoConfirmado(ETipoCharacter.TRUE.toChar());
	        			eMsg.setRetornoSimOuNao(ETipoCharacter.TRUE);
	        		} else {
	        			getEntidade().setBissextoConfirmado(ETipoCharacter.FALSE.toChar());
	        			eMsg.setRetornoSimOuNao(ETipoCharacter.FALSE);
	        			return new RetornoRegraValidacao(eMsg, atributo, dataFormatada);
	        		}
    			}
    		} else {
    			getEntidade().setBissextoConfirmado(ETipoCharacter.FALSE.toChar());
        		eMsg.setRetornoSimOuNao(ETipoCharacter.FALSE);
    		}
    	}
    
    	return null;
    		
    }
        
    public RetornoRegraValidacao validarDataEspecial(EAtributo atributo) {
    	
    	String data = getEntidade().getDataNascimento();
    	
   	 	if(data != null && !UtilsData.removerFormatacaoData(data).isEmpty()) {
   	 		
   	 		String dataFormatada = UtilsData.formatar(data);
   	 		
   	 		// The first test alone reports every date that is2902Bissexto rejects. The result is
   	 		// null only when is2902Bissexto accepts the date and Data3109 rejects it.
   	 		if(!UtilsData.is2902Bissexto(dataFormatada) || UtilsData.Data3109(dataFormatada) ) {
   	 			
   	 			return new RetornoRegraValidacao(getEMensagem(), atributo, dataFormatada);
   	 		}
   	 	}
        
    	return null;
    } 

    
    public RetornoRegraValidacao validarDataNascimentoDataEvento(EAtributo atributo) {
    	String dataEvento = DirfsBC.getDirfAberta().getDataEvento();
    	String sitEspecial = DirfsBC.getDirfAberta().getInEncerramento();
    	// Makes the same check and builds the same result as validarDataNascimentoMaiorDataEvento.
    	if (UtilsData.isValidDateAniversario(dataEvento) && sitEspecial.equals("S")) {
    		if (UtilsData.isValidDateAniversario(getEntidade().getDataNascimento())) {
    			if (UtilsData.DateDiffDias(getEntidade().getDataNascimento(), dataEvento) < 0) {
    	    		return new RetornoRegraValidacao(getEMensagem(), atributo, dataEvento);
    	    	}
    		}
    	}
    	return null;
    }
    
    public RetornoRegraValidacao validadorDependenteValorPagoZero(EAtributo atributo){
    	
    	// Only an exact zero triggers the rule, so any amount above zero, however small, passes.
    	if (getEntidade().getValorPagoAnual() == 0.00) {
    		
    		return new RetornoRegraValidacao(getEMensagem(), atributo, getEntidade().getNome());
    	}
    	return null;
    }
    
    public RetornoRegraValidacao validadorDependenteValorPagoZeroSemReembolso(EAtributo atributo){
    	
    	// A zero amount is reported only when the reimbursement list is null or empty. A single
    	// reimbursement entry is enough to suppress the error.
    	if (getEntidade().getValorPagoAnual() == 0.00 && (getEntidade().getPsDependenteReembolsos() == null
    			                                            || ( getEntidade().getPsDependenteReembolsos() != null
    			                                                         &&  getEntidade().getPsDependenteReembolsos().size() == 0 ))) {
    		
    		return new RetornoRegraValidacao(getEMensagem(), atributo, getEntidade().getNome());
    	}
    	return null;
    }
    
    public RetornoRegraValidacao validadorDependenteValorPagoIgualAZero(EAtributo atributo){
    	
    	// Makes the same check as validadorDependenteValorPagoZero, with the name as the message
    	// argument.
    	if (getEntidade().getValorPagoAnual() == 0.00) {
    		
    		return new RetornoRegraValidacao(getEMensagem(), atributo, getEntidade().getNome());
    	}
    	return null;
    }
    
    public RetornoRegraValidacao validarRelacaoDepNaoInformada(EAtributo atributo) {
    	// Only a null relation is reported, and the relation's value itself is not checked.
    	if(getEntidade().getRelacaoDependencia() == null) {
    		return new RetornoRegraValidacao(getEMensagem(), atributo);
    	}
    	return null;
    }
}
