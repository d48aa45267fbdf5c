/*
 * Validation rules for beneficiary records (IBeneficiario) of the open Dirf. Each public rule
 * reads the entity from getEntidade(), and often the open Dirf from DirfsBC.getDirfAberta(). When
 * the rule is broken it returns a RetornoRegraValidacao built from getEMensagem(), the given
 * attribute and display parameters; when it holds it returns null. Most name and NI rules first
 * derive ETipoNi from the person's type, act only for PF or only for PJ, and delegate the actual
 * check to helpers inherited from Validador. Code-receita rules check against sets from
 * ListaCodigosHelper and CodigoReceitaBC, and CNPJ rules cross-check fund/club records through
 * FundoClubeBC and ValidacaoCruzadaHelper. validarDataLaudoInvalida can clear the entity's laudo
 * date, so any laudo rule that runs after it sees an empty date and skips.
 */
package serpro.dirf.pgd.validation.beneficiario;

import java.util.List;
import java.util.Set;

import serpro.dirf.pgd.business.BeneficiarioDeclaranteBC;
import serpro.dirf.pgd.business.CodigoReceitaBC;
import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.business.FundoClubeBC;
import serpro.dirf.pgd.business.ITabelasBC;
import serpro.dirf.pgd.business.importacao.log.InfoLog;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.EMesesDirf;
import serpro.dirf.pgd.constant.ENivelSeveridade;
import serpro.dirf.pgd.constant.ETipoCharacter;
import serpro.dirf.pgd.constant.ETipoFontePagadora;
import serpro.dirf.pgd.constant.ETipoMsg;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.constant.ETipoPesquisaNI;
import serpro.dirf.pgd.constant.ICamposDirf;
import serpro.dirf.pgd.domain.BeneficiarioDeclarante;
import serpro.dirf.pgd.domain.BeneficiarioFundoClube;
import serpro.dirf.pgd.domain.BeneficiarioProcesso;
import serpro.dirf.pgd.domain.CodigoReceita;
import serpro.dirf.pgd.domain.IBeneficiario;
import serpro.dirf.pgd.domain.ITabela;
import serpro.dirf.pgd.domain.ValoresTabela;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.UtilsData;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.validation.ValidacaoCruzadaHelper;
import serpro.dirf.pgd.validation.Validador;

/**
 * Subclasses inherit these rules. Every rule works on the single entity and message exposed by
 * Validador, so a rule only gives a meaningful result while that entity is set.
 */
public abstract class BeneficiarioValidador extends Validador<IBeneficiario> {
    /**
     * Reported only when all three hold: the open Dirf's ostensive flag reads "N", the
     * beneficiary's document equals the declarant's NrPfPj, and the beneficiary is PF. The
     * parameter is the document formatted by formataNI.
     */
    public RetornoRegraValidacao validarDeclaranteIgualBeneficiarioNaoOstensivo( EAtributo atributo ) {
        ETipoNi tipoNi = ETipoNi.getEnum( getEntidade().getPessoa().getTipo() );
        if( DirfsBC.getDirfAberta().getInOstensivo().toString().equals( "N" ) &&
            getEntidade().getPessoa().getNumeroDocumento().equals( DirfsBC.getDirfAberta().getNrPfPj() ) &&
            tipoNi.equals( ETipoNi.PF ) )
        {
            return new RetornoRegraValidacao( getEMensagem(), atributo, UtilitariosString.formataNI( getEntidade().getPessoa().getNumeroDocumento() ) );
        }
        return null;
    }
    
    /**
     * Atributo obrigatório
     */
    public RetornoRegraValidacao validarNiNaoInformado(EAtributo atributo) {
        // Returns the inherited blank check's result unchanged, so a filled document yields null
        // here.
        return validarEmBranco(atributo, getEntidade().getPessoa().getNumeroDocumento(), getEMensagem());
    }
    
    /**
     * Tamanho do NI inválido
     */
    public RetornoRegraValidacao validarNiTamanhoInvalido(EAtributo atributo) {
        return validarNiTamanho(atributo, getEntidade().getPessoa().getNumeroDocumento(), getEMensagem());
    }
    
    /**
     * The inherited NI validity check runs only for PJ. For any other type this rule returns null;
     * validarNiPFInvalido below is the PF counterpart.
     */
    public RetornoRegraValidacao validarNiPJInvalido(EAtributo atributo) {
        ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
        if( tipoNi.equals( ETipoNi.PJ ) ) {
            return validarNiInvalido(atributo, tipoNi, getEntidade().getPessoa().getNumeroDocumento(), getEMensagem());
        }
        return null;
    }

    public RetornoRegraValidacao validarNiPFInvalido(EAtributo atributo) {
        ETipoNi tipoNi = ETipoNi.getEnum( getEntidade().getPessoa().getTipo() );
        if( tipoNi.equals( ETipoNi.PF ) ) {
            return validarNiInvalido(atributo, tipoNi, getEntidade().getPessoa().getNumeroDocumento(), getEMensagem());
        }
        return null;
    } 
    
    /**
     * Only a PF name is checked for blankness here; PJ names go through validarNomePJEmBranco.
     */
    public RetornoRegraValidacao validarNomePFEmBranco( EAtributo atributo ) {
        ETipoNi tipoNi = ETipoNi.getEnum( getEntidade().getPessoa().getTipo() );
        if( tipoNi.equals( ETipoNi.PF ) ) {
            return validarEmBranco( atributo, getEntidade().getPessoa().getNome(), getEMensagem() );
        }
        return null;
    } 
    
    public RetornoRegraValidacao validarNomePJEmBranco( EAtributo atributo ) {
        ETipoNi tipoNi = ETipoNi.getEnum( getEntidade().getPessoa().getTipo() );
        if( tipoNi.equals( ETipoNi.PJ ) ) {
            return validarEmBranco( atributo, getEntidade().getPessoa().getNome(), getEMensagem() );
        }
        return null;
    } 
    
    public RetornoRegraValidacao validarNomePFApenasUmaParteMaisDeUmaLetra( EAtributo atributo ) {
        ETipoNi tipoNi = ETipoNi.getEnum( getEntidade().getPessoa().getTipo() );
        if( tipoNi.equals( ETipoNi.PF ) ) {
            return validarNomePFApenasUmaParteMaisDeUmaLetra( atributo, getEntidade().getPessoa().getNome(), getEMensagem() );
        }
        return null;
    }

    public RetornoRegraValidacao validarNomePFContemAteQuinzePartes( EAtributo atributo ) {
        ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
        if( tipoNi.equals( ETipoNi.PF ) ) {
            return validarNomePFContemAteQuinzePartes( atributo, getEntidade().getPessoa().getNome(), getEMensagem() );
        }
        return null;
    }

    /**
     * PF and PJ share the inherited repeated-character check but get different thresholds: the
     * third argument is 3 for PF and 4 for PJ. Any other type returns null.
     */
    public RetornoRegraValidacao validarNomeCaracteresRepetidos( EAtributo atributo ) {
        ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
        if( tipoNi.equals( ETipoNi.PF ) ) {
            return validarNomeCaracteresRepetidos( atributo, getEntidade().getPessoa().getNome(), 3, getEMensagem() );
        }
        else if( tipoNi.equals( ETipoNi.PJ ) ) {
            return validarNomeCaracteresRepetidos( atributo, getEntidade().getPessoa().getNome(), 4, getEMensagem() );
        }
        return null;
    }

    public RetornoRegraValidacao validarNomePFContemCaracteresNumericos( EAtributo atributo ) {
        ETipoNi tipoNi = ETipoNi.getEnum( getEntidade().getPessoa().getTipo() );
        if( tipoNi.equals( ETipoNi.PF ) ) {
            return validarNomePFContemCaracteresNumericos( atributo, getEntidade().getPessoa().getNome(), getEMensagem() );
        }
        return null;
    }

    public RetornoRegraValidacao validarNomePJMinimoDoisCaracteres( EAtributo atributo ) {
        ETipoNi tipoNi = ETipoNi.getEnum( getEntidade().getPessoa().getTipo() );
        if( tipoNi.equals( ETipoNi.PJ ) ) {
            return validarNomePJMinimoDoisCaracteres( atributo, getEntidade().getPessoa().getNome(), getEMensagem() );
        }
        return null;
    }

    public RetornoRegraValidacao validarNomePJMinimoUmaLetra( EAtributo atributo ) {
        ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
        if(tipoNi.equals( ETipoNi.PJ ) ) {
            return validarNomePJMinimoUmaLetra( atributo, getEntidade().getPessoa().getNome(), getEMensagem() );
        }
        return null;
    }

    public RetornoRegraValidacao validarNomePFCaracteresInvalidos( EAtributo atributo ) {
        ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
        if(tipoNi.equals( ETipoNi.PF ) ) {
            return validarNomePFCaracteresInvalidos( atributo, getEntidade().getPessoa().getNome(), getEMensagem() );
        }
        return null;
    }

    public RetornoRegraValidacao validarNomePJCaracteresInvalidos( EAtributo atributo ) {
        ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
        if(tipoNi.equals( ETipoNi.PJ ) ) {
            return validarNomePJCaracteresInvalidos( atributo, getEntidade().getPessoa().getNome(), getEMensagem() );
        }
        return null;
    }

    public RetornoRegraValidacao validarNomePJCaracteresEspeciaisRepetidos( EAtributo atributo ) {
        ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
        if(tipoNi.equals( ETipoNi.PJ ) ) {
            return validarNomePJCaracteresEspeciaisRepetidos( atributo, getEntidade().getPessoa().getNome(), getEMensagem());
        }
        return null;
    }
    
    /**
     * Codigo Receita em Branco.
     */
    public RetornoRegraValidacao validarCodigoReceitaEmBranco( EAtributo atributo ) {
        // A missing code object and an empty code string are both reported as blank.
        if( getEntidade().getCodigoReceita() == null || getEntidade().getCodigoReceita().getCodReceita().toString().isEmpty() ) {
            // The message parameter falls back to "" when the code object is null, so building the
            // message never dereferences it.
            String codRec = getEntidade().getCodigoReceita() == null ? "" : getEntidade().getCodigoReceita().getCodReceita().toString();
            return new RetornoRegraValidacao( getEMensagem(), atributo, codRec );
        }
        return null;
    }
    
    /**
     * Only non-empty codes are checked, since blank codes belong to validarCodigoReceitaEmBranco.
     * A code must be exactly four characters and parse as an int. For example, "561" fails the
     * length test, "56A1" fails parsing, and "0561" passes.
     */
    public RetornoRegraValidacao validarCodigoReceitaInvalido( EAtributo atributo ) {
        if( ( getEntidade().getCodigoReceita() != null ) && !getEntidade().getCodigoReceita().getCodReceita().toString().isEmpty() ) {
            if( getEntidade().getCodigoReceita().getCodReceita().toString().length() != 4 ) {
                return new RetornoRegraValidacao( getEMensagem(), atributo, getEntidade().getCodigoReceita().getCodReceita().toString() );
            }
            try {
                Integer.parseInt( getEntidade().getCodigoReceita().getCodReceita().toString() );
            }
            catch( Exception e ) {
                return new RetornoRegraValidacao( getEMensagem(), atributo, getEntidade().getCodigoReceita().getCodReceita().toString() );
            }
            return null;
        }
        return null;
    }
    
    /**
     * Código de Retencao para Fundo/Clube deve ser filtrado. Valida conforme
     * Lista cdRetencao.
     */
    public RetornoRegraValidacao validarCodigoReceitaBlocoFundoClube( EAtributo atributo ) {
        // Precondition: the entity must carry a code-receita object, because it is dereferenced
        // without a null test. The existence check against the retention list is delegated to the
        // inherited validarCdRetencaoExiste.
        return validarCdRetencaoExiste( getEntidade().getCodigoReceita().getCodReceita(), atributo, getEMensagem() );
    }
    
    /**
     * Only BeneficiarioDeclarante entities are checked, with BeneficiarioDeclaranteBC deciding
     * whether another declarant beneficiary matches this one. The parameters are the document and
     * the code.
     */
    public RetornoRegraValidacao validarCodigoReceitaRepetidoBeneficiario( EAtributo atributo ) {
        IBeneficiario benef = getEntidade();
        if( benef instanceof BeneficiarioDeclarante ) {
            BeneficiarioDeclaranteBC bdBC = new BeneficiarioDeclaranteBC();
            if( bdBC.existeOutroBenefDecl( ( BeneficiarioDeclarante )benef ) ) {
                // Even when a match exists, an entity whose id is 0 is not reported.
                if(benef.getId()==0)
                    return null;
                
                return new RetornoRegraValidacao( getEMensagem(), atributo, benef.getPessoa().getNumeroDocumento(), benef.getCodigoReceita().getCodReceita() );
            }
        }
        return null;
    }
    
    /**
     * Reported when the Dirf is not ostensive, the beneficiary is PJ, its document equals the
     * declarant's NrPfPj, and its code is non-empty and is neither "1708" nor "3426". The two
     * listed codes are therefore always allowed for this case.
     */
    public RetornoRegraValidacao validarCodigoReceitaDeclaranteIgualBeneficiarioCNPJ( EAtributo atributo ) {
        ETipoNi tipoNi = ETipoNi.getEnum( getEntidade().getPessoa().getTipo() );
        
        if( DirfsBC.getDirfAberta().getInOstensivo().equals( ETipoCharacter.FALSE.toChar() ) && 
            DirfsBC.getDirfAberta().getNrPfPj().equals( getEntidade().getPessoa().getNumeroDocumento() ) && 
            tipoNi.equals( ETipoNi.PJ ) && 
            !getEntidade().getCodigoReceita().getCodReceita().isEmpty() &&
            !getEntidade().getCodigoReceita().getCodReceita().equals( "1708" ) && 
            !getEntidade().getCodigoReceita().getCodReceita().equals( "3426" ) ) 
        {
            // Under isIMP the result wraps an InfoLog that carries the code, attribute, message
            // and a one-element parameter array, instead of using the plain constructor.
            if (isIMP()) {
                String codRec = getEntidade().getCodigoReceita().getCodReceita();
                InfoLog info = new InfoLog("2", codRec);
                info.setAtributo(atributo);
                info.setEMensagem(getEMensagem());
                info.setParams(new String[]{codRec});
                return new RetornoRegraValidacao(info);
            }
            
            return new RetornoRegraValidacao( getEMensagem(), atributo, getEntidade().getCodigoReceita().getCodReceita());
        }
        return null;
    }
    
    /**
     * Runs only when entity, person and document are present and the CNPJ order number is
     * non-empty and greater than 1. For example, "0002" gives 2 and proceeds, while "0001" gives 1
     * and returns null. A non-numeric order number makes Integer.parseInt throw
     * NumberFormatException, which this method does not catch.
     */
    public RetornoRegraValidacao validarCnpjBasicoBenefIgualFC (EAtributo atributo) {
    	
    	if( getEntidade() != null && getEntidade().getPessoa() != null && getEntidade().getPessoa().getNumeroDocumento() != null
    			&& !getEntidade().getPessoa().getNumeroOrdemCNPJ().isEmpty() && Integer.parseInt(getEntidade().getPessoa().getNumeroOrdemCNPJ()) > 1) {
    			    			
	        if( getEntidade() instanceof BeneficiarioDeclarante ) {
	        	// Declarant and process beneficiaries are cross-checked through
	        	// ValidacaoCruzadaHelper. Fund/club beneficiaries use the local search in
	        	// cnpjBasicoBenefJaExisteFC.
	        	if(ValidacaoCruzadaHelper.existeFCBVersusBDE(getEntidade().getPessoa().getNumeroDocumento())) {
	        		return new RetornoRegraValidacao( getEMensagem(), atributo, UtilitariosString.formatarNi( getEntidade().getPessoa().getNumeroDocumento() ));
	        	}
	        		
	        } 
	        
	        else if( getEntidade() instanceof BeneficiarioProcesso )  {
	        	
	        	if(ValidacaoCruzadaHelper.existeFCBVersusBPR(getEntidade().getPessoa().getNumeroDocumento())) {
	        		return new RetornoRegraValidacao( getEMensagem(), atributo, UtilitariosString.formatarNi( getEntidade().getPessoa().getNumeroDocumento() ));
	        	}
	        	
	        }
	        else if( getEntidade() instanceof BeneficiarioFundoClube )  {
	        	
	        	if( cnpjBasicoBenefJaExisteFC() ) {
	        		return new RetornoRegraValidacao( getEMensagem(), atributo, UtilitariosString.formatarNi( getEntidade().getPessoa().getNumeroDocumento() ));
	        	}
	        	
	        }
    	
    	}
    	// Entity subtypes other than the three handled above, and failed guards, fall through to
    	// null.
    	return null;
    }
    
    /**
     * Skipped entirely under isIMP, and only declarant beneficiaries are examined. A code found in
     * the declarant list for the person's NI type passes at once. A code found only in the
     * fund/club list is reported. A code found in neither list also passes.
     */
    public RetornoRegraValidacao validarCodigoReceitaExclusivoFundoClube( EAtributo atributo ) {
        if (isIMP())
            return null;
        
        IBeneficiario benef = getEntidade();
        ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
        // The code-receita object is dereferenced directly, so the entity must carry one.
        String crDigitado = getEntidade().getCodigoReceita().getCodReceita();
        
        if( benef instanceof BeneficiarioDeclarante ) {        
            List<CodigoReceita> listaBenef = CodigoReceitaBC.getListaParaBeneficiario( ETipoFontePagadora.DECLARANTE, tipoNi );
            List<CodigoReceita> listaFundoClube = CodigoReceitaBC.getListaParaBeneficiario( ETipoFontePagadora.FUNDO_CLUBE, tipoNi );
            // The declarant list is checked first, so a code present in both lists is accepted.
            for( CodigoReceita crBenef : listaBenef ) {
                if( crDigitado.equals( crBenef.getCodReceita() ) ) {
                    return null;
                }
            }
            
            for(  CodigoReceita crFC: listaFundoClube ) {
                if( crDigitado.equals( crFC.getCodReceita() ) ) {
                    return  new RetornoRegraValidacao( getEMensagem(), atributo, getEntidade().getCodigoReceita().getCodReceita());
                }
            }
        }
        
        return null;
    }
    
    /**
     * A null code object ends the rule with null. Otherwise a PF beneficiary using a code from the
     * PJ-exclusive set is reported; PJ beneficiaries are never reported here.
     */
    public RetornoRegraValidacao validarCodigoReceitaExclusivoPJ( EAtributo atributo ) {
        
        if( getEntidade().getCodigoReceita() == null )
            return null;
        
        ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
        String codRec = getEntidade().getCodigoReceita().getCodReceita();
        
        if( tipoNi.equals( ETipoNi.PF ) && ListaCodigosHelper.getListaCodigosExclusivosPJ()
                                                             .contains( codRec ) ) {
            return new RetornoRegraValidacao( getEMensagem(), atributo, getEntidade().getCodigoReceita().getCodReceita() );
        }
        return null;
    }
    
    /**
     * Mirror of the previous rule: only a PJ beneficiary using a code from the PF-exclusive set is
     * reported.
     */
    public RetornoRegraValidacao validarCodigoReceitaExclusivoPF( EAtributo atributo ) {
        
        if( getEntidade().getCodigoReceita() == null )
            return null;

        ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getPessoa().getTipo());
        String codRec = getEntidade().getCodigoReceita().getCodReceita();
        
        if( tipoNi.equals( ETipoNi.PJ ) && ListaCodigosHelper.getListaCodigosExclusivosPF()
                                                             .contains( codRec ) ) {
            return new RetornoRegraValidacao( getEMensagem(), atributo, getEntidade().getCodigoReceita().getCodReceita() );
        }
        return null;
    }
    
    /**
     * An empty laudo date is not checked. The years are compared as strings, which orders
     * four-digit years correctly; the rule reports when the laudo year is later than the open
     * Dirf's calendar year.
     */
    public RetornoRegraValidacao validarAnoDataLaudoAnoCalendario( EAtributo atributo ) {
        if( getEntidade().getDataLaudo().isEmpty() )
            return null;
        
        String anoLaudo = UtilsData.getAno( getEntidade().getDataLaudo() );
        String anoCalendario = DirfsBC.getDirfAberta().getAnoCalendario();
        
        if( anoCalendario.compareTo( anoLaudo ) < 0 )
            return new RetornoRegraValidacao( getEMensagem(), atributo, anoLaudo );
        
        return null;
    }

    public RetornoRegraValidacao validarAnoDataLaudo( EAtributo atributo ) {
        if( getEntidade().getDataLaudo().isEmpty() )
            return null;
        
        String anoLaudo = UtilsData.getAno( getEntidade().getDataLaudo() );
        
        // The emptiness guard matters because an empty string compares below "1899" and would
        // otherwise be reported. A year of "1899" or earlier is reported.
        if( !anoLaudo.isEmpty() && anoLaudo.compareTo( "1899" ) <= 0 )
            return new RetornoRegraValidacao( getEMensagem(), atributo, anoLaudo );
        
        return null;
    }
    
    /**
     * Skipped when either the laudo date or the Dirf's event date is blank once the mask is
     * removed. A negative day difference from DateDiffDias(dataLaudo, dataEvento) is reported with
     * the laudo date.
     */
    public RetornoRegraValidacao validarDataLaudoDataEvento( EAtributo atributo ) {
        if( UtilitariosString.retiraMascara( getEntidade().getDataLaudo() ).isEmpty() ||
            UtilitariosString.retiraMascara( DirfsBC.getDirfAberta().getDataEvento() ).isEmpty() )
        {
            return null;
        }
        
        String dataLaudo = getEntidade().getDataLaudo();
        String dataEvento = DirfsBC.getDirfAberta().getDataEvento();
        
        if(UtilsData.DateDiffDias( dataLaudo, dataEvento ) < 0 ) {
            return new RetornoRegraValidacao( getEMensagem(), atributo, dataLaudo );
        }
        
        return null;
    }
    
    /**
     * A null or blank laudo date yields null. validarData runs only if validarDataInvalida found
     * nothing, so at most one of the two results is returned.
     */
    public RetornoRegraValidacao validarDataLaudoInvalida( EAtributo atributo ) {
        RetornoRegraValidacao retorno = null;
        if( getEntidade().getDataLaudo() != null && !UtilitariosString.retiraMascara( getEntidade().getDataLaudo() ).trim().isEmpty()) {
            retorno = validarDataInvalida( atributo, getEntidade().getDataLaudo(), getEMensagem() );
            if( retorno == null ) {
                retorno = validarData( atributo, getEntidade().getDataLaudo(), getEMensagem() );
            }
            // Em mensagens do tipo IMP, o erro vira aviso e a data do laudo e limpa, seguindo a importacao.
            if( retorno != null && retorno.getEMensagem().getTipoMsg() == ETipoMsg.IMP) { 
                retorno.setEMensagem( Mensagens.EMensagem.MSG000_IMP );
                retorno.setNivelSeveridade( ENivelSeveridade.AVISO );
                // Clearing the field changes the entity itself, so later rules on the same
                // beneficiary see an empty laudo date.
                getEntidade().setDataLaudo( "" );
            }
        }
        return retorno;
    }
    
    /**
     * Only the laudo date is tested for emptiness here. The Dirf's event date is passed to
     * DateDiffDias as it is, and a negative difference is reported.
     */
    public RetornoRegraValidacao validarDataLaudoAnoReferencia( EAtributo atributo ) {
        
        if( UtilitariosString.retiraMascara( getEntidade().getDataLaudo() ).isEmpty() )
            return null;
        
        String dataLaudo = getEntidade().getDataLaudo();
        String dataEvento = DirfsBC.getDirfAberta().getDataEvento();
        
        if(UtilsData.DateDiffDias( dataLaudo, dataEvento ) < 0 ) {
            return new RetornoRegraValidacao( getEMensagem(), atributo, dataLaudo );
        }
        return null;
    }
    
    /**
     * An empty laudo date passes. Otherwise the allowed code set is chosen by entity subtype, and
     * a laudo date on a code outside that set is reported, with the date as the parameter.
     */
    public RetornoRegraValidacao validarDataLaudoCodReceita( EAtributo atributo ) {
        if( getEntidade().getDataLaudo().isEmpty() )
            return null;
        
        Set<String> lista = null;

        if( getEntidade() instanceof BeneficiarioDeclarante ) {
            lista = ListaCodigosHelper.getListaCodigosIsentosMolestiaDEC();
        }

        else if( getEntidade() instanceof BeneficiarioFundoClube ) {
            lista = ListaCodigosHelper.getListaCodigosIsentosMolestiaFCI();
        }

        else if( getEntidade() instanceof BeneficiarioProcesso ) {
            lista = ListaCodigosHelper.getListaCodigosIsentosMolestiaPROC();
        }
        
        if( !lista.contains( getEntidade().getCodigoReceita().getCodReceita() ) ) {
            return new RetornoRegraValidacao( getEMensagem(), atributo, getEntidade().getDataLaudo() );
        }
        
        return null;
    }
    
    /**
     * O CNPJ do beneficiário tem a mesma parte inicial de um CNPJ já cadastrado como Fundo/Clube,
     * mas não é a matriz, ou seja, pode ser uma filial do CNPJ já cadastrado.
     */
    protected RetornoRegraValidacao validarCnpjFilialComMatrizFundoClube( EAtributo atributo ) {

        if( cnpjBasicoBenefJaExisteFC() ) {
                    
        	return new RetornoRegraValidacao(  getEMensagem(), atributo, getEntidade().getPessoa().getNumeroDocumento() );
        	
        }

        return null;
    }
    
    /**
     * True only for a PJ whose document has the full CNPJ length, whose order number differs from
     * "0001", and whose first eight characters match at least one fund/club found by the
     * initial-part search. Every other case returns false without querying.
     */
    private boolean cnpjBasicoBenefJaExisteFC() {
        ETipoNi tipoNi = ETipoNi.getEnum( getEntidade().getPessoa().getTipo() );
        if( tipoNi != ETipoNi.PJ ) {
            return false;
        }

        String cnpj = getEntidade().getPessoa().getNumeroDocumento();

        if( cnpj.length() != Constantes.TAMANHO_TOTAL_CNPJ ) {
            return false;
        }

        // Indexes 8 to 11 hold the order number. When it is "0001" no search is made. Otherwise the
        // first 8 characters are searched as the initial part of a CNPJ. For example, "12345678000290"
        // has order number "0002", so "12345678" is searched.
        if(!cnpj.substring(8, 12 ).equals("0001")) {
    	
        	FundoClubeBC bc = FundoClubeBC.getInstance();
        
        	// A non-empty result list from pesquisarFundoClube is what counts as a match.
        	if( !bc.pesquisarFundoClube( cnpj.substring( 0, 8 ), ETipoPesquisaNI.PARTE_INICIAL_CNPJ, "", null, true ).isEmpty() ) {
        		return true;
        	}
        }
        
        return false;
    }
    
    /**
     * Adds no result of its own; it appends child results to the given retorno. The per-month scan
     * runs only when the column's total exceeds 99999999999.99. Then indexes 1 to 14, except 13,
     * are checked, and each value above the same limit adds one child. For example, two months of
     * 60000000000.00 give a total above the limit, but neither exceeds it alone, so nothing is
     * added.
     */
    protected void verificarValorExcedeMaximo( IBeneficiario beneficiario, ICamposDirf campo, ITabela tabela, ITabelasBC tabelaBC, RetornoRegraValidacao retorno ) {
        ValoresTabela valores = tabelaBC.getValoresPorColuna( campo, tabela );
    
        if( valores.getSomaValores() > 99999999999.99 ) {
            for( int i = 1; i <= 14; i++ ) {
                if( i != 13 && valores.getValor( i ) > 99999999999.99 ) {
                    // The message is formed from the code, the formatted NI, the column
                    // description with HTML tags removed, and the month description. Index i maps
                    // to EMesesDirf.values()[i - 1], so that enum needs at least 14 constants.
                    String msg = beneficiario.getCodigoReceita().getCodReceita() + " " + 
                                 UtilitariosString.formatarNi( beneficiario.getPessoa().getNumeroDocumento() ) + " " +
                                 UtilitariosString.removerTagsHtml( campo.getDescription() ).trim() + " " +
                                 EMesesDirf.values()[i - 1].getDescricao();
                    // Each child reuses the parent retorno's message and attribute, so only the
                    // text parameter tells the entries apart.
                    retorno.addItemListaRetorno( new RetornoRegraValidacao( retorno.getEMensagem(), retorno.getAtributo(), msg ) );
                }
            }
        }
    }
}
