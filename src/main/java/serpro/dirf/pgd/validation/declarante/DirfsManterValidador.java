/*
 * Builds the rule set used when maintaining a declarant DIRF. The constructor pairs declarant and
 * DIRF attributes with named EValidador rules through the inherited adicionarValidador. Many
 * attributes carry several rules, such as DEC_NOME with eleven and DEC_NI with four, and PF and PJ
 * variants of one check sit side by side on the same attribute. The rules cover the plan and fund
 * CNPJ fields, process number, foreign remittance, SCP and the natureza flags, special situation
 * and event fields, receipt number, rectifying DIRF, and the inventariante, óbito, espólio and
 * falecido fields. The caller chooses whether AVISO rules are included.
 */
package serpro.dirf.pgd.validation.declarante;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.message.Mensagens.EValidador;

/**
 * Its only member is the constructor, so instances differ only in the rules registered there and
 * the AVISO flag; all behaviour comes from DirfsValidador and its ancestors.
 * DirfsMasterCriarValidador and DirfsMasterCriarOkValidador extend DirfsMasterValidador instead.
 * They carry the JaExiste checks, validarCnpjBasicoJaExistente and (in DirfsMasterCriarValidador)
 * validarDeclaranteNaturezaInvalida, none of which are registered here. A rule meant for both
 * maintenance and creation therefore has to be added to each constructor.
 */
public class DirfsManterValidador extends DirfsValidador {
    
    /**
     * This class makes all its registrations here, and the calls run in the order written.
     * Registrations for one attribute are not always contiguous. DEC_SCP and DEC_PROCESSO each get
     * one rule near the top and another among the natureza rules. DEC_DATA_OBITO,
     * DEC_SITUACAO_ESPOLIO and DEC_NOME_INVENTARIANTE appear at two separate points each, and
     * DEC_CPF_INVENTARIANTE at three. Search the whole constructor for an attribute before adding,
     * moving or removing its rules, so that no rule for it is missed or registered twice.
     */
    public DirfsManterValidador(boolean adicionarValidadorAVISO) {
        // The flag is stored before any rule is registered, so anything the registration calls
        // read from it already holds the caller's value. The two DirfsMaster validators take no
        // constructor argument and do not call this setter, so only the Manter validators pass the
        // choice in.
        this.setAdicionarValidadorAVISO(adicionarValidadorAVISO);
        // getClass() yields the runtime class. A subclass of DirfsManterValidador would pass its
        // own class here, while a plain new DirfsManterValidador(true) passes
        // DirfsManterValidador.class. In the Manter validators this call follows the AVISO setter;
        // in the DirfsMaster validators it is the first statement.
        this.setClasse(this.getClass());
        
        //Validadores para declarante
        
        //validar operadora de plano privado
        this.adicionarValidador(EAtributo.OPERADORA_CNPJ, EValidador.validadorPlanoPrivadoNaoPreenchido);
        
        //validar fundo de clube
        this.adicionarValidador(EAtributo.FUNDO_CLUBE_CNPJ, EValidador.validadorFundoClubeNaoPreenchido);
        
        //validar numero de processo
        this.adicionarValidador(EAtributo.DEC_PROCESSO, EValidador.validarJusticaNaoPreenchida);
        
        //validar tipo de beneficiario (remessa ao exterior)
        this.adicionarValidador(EAtributo.REM_TIPO_BENEFICIARIO, EValidador.validadorRendimentosExteriorNaoPreenchido);
        
        //validar SCP
        this.adicionarValidador(EAtributo.DEC_SCP, EValidador.validarFlagSCPSemBlocoSCP);
                
        //validar CPF do declarante
        this.adicionarValidador(EAtributo.DEC_NI, EValidador.validarNiPFEmBranco);
        
        //validar CNPJ do declarante
        this.adicionarValidador(EAtributo.DEC_NI, EValidador.validarNiPJEmBranco);
                
        //validar CPF do declarante
        this.adicionarValidador(EAtributo.DEC_NI, EValidador.validarNiPFInvalido);
        
        //validar CNPJ do declarante
        this.adicionarValidador(EAtributo.DEC_NI, EValidador.validarNiPJInvalido);

        
        //validar Nome Declarante PF Vazio
        this.adicionarValidador(EAtributo.DEC_NOME, EValidador.validarNomePFEmBranco);
        
        //validar Nome Declarante PJ Vazio
        this.adicionarValidador(EAtributo.DEC_NOME, EValidador.validarNomePJEmBranco);
                
        //validar Contem caracteres numericos Declarante PF
        this.adicionarValidador(EAtributo.DEC_NOME, EValidador.validarNomePFContemCaracteresNumericos);        
        
        //validar Nome Caracteres Invalidos Declarante PF
        this.adicionarValidador(EAtributo.DEC_NOME, EValidador.validarNomePFCaracteresInvalidos);

        //validar validarNomePJCaracteresInvalidos Declarante PJ
        this.adicionarValidador(EAtributo.DEC_NOME, EValidador.validarNomePJCaracteresInvalidos);

        //validar validarNomePJCaracteresEspeciaisRepetidos Declarante PJ
        this.adicionarValidador(EAtributo.DEC_NOME, EValidador.validarNomePJCaracteresEspeciaisRepetidos);
        
        //validar validarNomePJMinimoDoisCaracteres Declarante PJ
        this.adicionarValidador(EAtributo.DEC_NOME, EValidador.validarNomePJMinimoDoisCaracteres);

        //validar validarNomePJMinimoUmaLetra Declarante PJ
        this.adicionarValidador(EAtributo.DEC_NOME, EValidador.validarNomePJMinimoUmaLetra);

        //validar validarNomePFApenasUmaParteMaisDeUmaLetra Declarante PF
        this.adicionarValidador(EAtributo.DEC_NOME, EValidador.validarNomePFApenasUmaParteMaisDeUmaLetra);

        //validar validarNomePFContemAteQuinzePartes Declarante PF
        this.adicionarValidador(EAtributo.DEC_NOME, EValidador.validarNomePFContemAteQuinzePartes);
        
        //validar nome repetidos
        this.adicionarValidador(EAtributo.DEC_NOME, EValidador.validarNomeCaracteresRepetidos);
        
        //validar CPF do responsavel 
        this.adicionarValidador(EAtributo.DEC_CPF_RESPONSAVEL_CNPJ, EValidador.validarCpfResponsavelCnpjInvalido);

        //validar Natureza Declarante SCP
        this.adicionarValidador(EAtributo.DEC_SCP, EValidador.validarNaturezaSCP);

        //validar Natureza Declarante PROC
        this.adicionarValidador(EAtributo.DEC_PROCESSO, EValidador.validarNaturezaPROC);      

        //validar Natureza Declarante FCI
        this.adicionarValidador(EAtributo.DEC_FUNDO_CLUBE, EValidador.validarNaturezaFCI);      

        //validar Natureza Declarante REM
        this.adicionarValidador(EAtributo.DEC_REMESSA_EXTERIOR, EValidador.validarNaturezaREM);  
         
        //validar Natureza Declarante Imune Isento
        this.adicionarValidador(EAtributo.DEC_IMUNE_ISENTO, EValidador.validarNaturezaImuneIsento);      
        
        //validar Natureza Declarante Fundacao Publica
        this.adicionarValidador(EAtributo.DEC_FUNDACAO_PUBLICA, EValidador.validarNaturezaFundacaoPublica);                      
        
        //validar Notarial x Plano Saude
        this.adicionarValidador(EAtributo.DEC_TITULAR_NOT_REG, EValidador.validarNotarialPlanoSaude);            

        //validar Notarial x Ostensivo
        this.adicionarValidador(EAtributo.DEC_TITULAR_NOT_REG, EValidador.validarNotarialOstensivo);                  
        
        //validar Situacao Especial Nao
        this.adicionarValidador(EAtributo.DEC_SITUACAO_ESPECIAL, EValidador.validarSituacaoEspecialNAO);                  

        //validar Situacao Especial Sim
        this.adicionarValidador(EAtributo.DEC_SITUACAO_ESPECIAL, EValidador.validarSituacaoEspecialSIM);                  

        //validarDataEventoInvalida
        this.adicionarValidador(EAtributo.DEC_DATA_EVENTO, EValidador.validarDataEventoInvalida);       
        
        //validarDataEventoAnoCalendario
        this.adicionarValidador(EAtributo.DEC_DATA_EVENTO, EValidador.validarDataEventoAnoCalendario);              

        //validarExclusaoMesesPosteriores
        this.adicionarValidador(EAtributo.DEC_DATA_EVENTO, EValidador.validarExclusaoMesesPosteriores);              

        //validarDataEventoPreenchidaDeclaracaoNormal
        this.adicionarValidador(EAtributo.DEC_DATA_EVENTO, EValidador.validarDataEventoPreenchidaDeclaracaoNormal);              

        //validarTipoEventoNaoInformado
        this.adicionarValidador(EAtributo.DEC_TIPO_EVENTO, EValidador.validarTipoEventoNaoInformado);              

        //validarSitEspecialETipoEvento
        this.adicionarValidador(EAtributo.DEC_TIPO_EVENTO, EValidador.validarSitEspecialETipoEvento);              

        //validarNrReciboInvalido
        this.adicionarValidador(EAtributo.DIRF_NRECIBO, EValidador.validarNrReciboInvalido);              

        //validar validarNrReciboEmBranco
        this.adicionarValidador(EAtributo.DIRF_NRECIBO, EValidador.validarNrReciboEmBranco);       
        
        //validarDirfRetifSemBeneficiario
        this.adicionarValidador(EAtributo.DIRF_RETIFICADORA, EValidador.validarDirfRetifSemBeneficiario);                      

        //validarDirfRetifSemBeneficiarioComPlanoSaude
        this.adicionarValidador(EAtributo.DIRF_RETIFICADORA, EValidador.validarDirfRetifSemBeneficiarioComPlanoSaude);                     

        //validar DirfOriginalSemBeneficiario
        this.adicionarValidador(EAtributo.DIRF_RETIFICADORA, EValidador.validarDirfOriginalSemBeneficiario);      
        
        //validarCPFInvalido
        this.adicionarValidador(EAtributo.DEC_CPF_INVENTARIANTE, EValidador.validarCPFInvalido);                     

        //validarCpfInventarianteEmBranco
        this.adicionarValidador(EAtributo.DEC_CPF_INVENTARIANTE, EValidador.validarCpfInventarianteEmBranco);              
        
        //validarCpfInventarianteIgualCpfDeclarante
        this.adicionarValidador(EAtributo.DEC_CPF_INVENTARIANTE, EValidador.validarCpfInventarianteIgualCpfDeclarante);     
        
        //validarNomeInventarianteEmBranco
        this.adicionarValidador(EAtributo.DEC_NOME_INVENTARIANTE, EValidador.validarNomeInventarianteEmBranco);        
        
        //validarNomeInventarianteContemCaracteresNumericos
        this.adicionarValidador(EAtributo.DEC_NOME_INVENTARIANTE, EValidador.validarNomeInventarianteContemCaracteresNumericos);               
        
        //validarNomeInventarianteCaracteresInvalidos
        this.adicionarValidador(EAtributo.DEC_NOME_INVENTARIANTE, EValidador.validarNomeInventarianteCaracteresInvalidos);   
        
        //validarNomeInventarianteApenasUmaParteMaisDeUmaLetra
        this.adicionarValidador(EAtributo.DEC_NOME_INVENTARIANTE, EValidador.validarNomeInventarianteApenasUmaParteMaisDeUmaLetra);             
        
        //validarNomeInventarianteContemAteQuinzePartes
        this.adicionarValidador(EAtributo.DEC_NOME_INVENTARIANTE, EValidador.validarNomeInventarianteContemAteQuinzePartes);   
        
        //validarNomeInventarianteCaracteresRepetidos
        this.adicionarValidador(EAtributo.DEC_NOME_INVENTARIANTE, EValidador.validarNomeInventarianteCaracteresRepetidos);              
        
        //validarDataObitoMenorAnoCalendario
        this.adicionarValidador(EAtributo.DEC_DATA_OBITO, EValidador.validarDataObitoMenorAnoCalendario);              
        
        //validarDataObitoInvalida
        this.adicionarValidador(EAtributo.DEC_DATA_OBITO, EValidador.validarDataObitoInvalida); 

        //validarDataObitoEmBranco
        this.adicionarValidador(EAtributo.DEC_DATA_OBITO, EValidador.validarDataObitoEmBranco); 
        
        //validarSituacaoEspolioEmBranco
        this.adicionarValidador(EAtributo.DEC_SITUACAO_ESPOLIO, EValidador.validarSituacaoEspolioEmBranco);              
        
        //validarInTitFalecidoParaDecSitEspecialComEncEspolio
        this.adicionarValidador(EAtributo.DEC_DECLARANTE_FALECIDO, EValidador.validarInTitFalecidoParaDecSitEspecialComEncEspolio);                    
        
        //validarInTitFalecidoParaDecSaidaDefinitiva
        this.adicionarValidador(EAtributo.DEC_DECLARANTE_FALECIDO, EValidador.validarInTitFalecidoParaDecSaidaDefinitiva);              

        //validarInTitFalecidoNaoEDtObitoPreenchida
        this.adicionarValidador(EAtributo.DEC_DATA_OBITO, EValidador.validarInTitFalecidoNaoEDtObitoPreenchida);              

        //validarInTitFalecidoSitEspecialEAlgumCampoFalecidoPreenchido
        this.adicionarValidador(EAtributo.DEC_DECLARANTE_FALECIDO, EValidador.validarInTitFalecidoSitEspecialEAlgumCampoFalecidoPreenchido);                    
        
        //validarInTitFalecidoNaoESitEspolioPreenchida
        this.adicionarValidador(EAtributo.DEC_SITUACAO_ESPOLIO, EValidador.validarInTitFalecidoNaoESitEspolioPreenchida);              

        //validarInTitFalecidoNaoECpfInventariantePreenchido
        this.adicionarValidador(EAtributo.DEC_CPF_INVENTARIANTE, EValidador.validarInTitFalecidoNaoECpfInventariantePreenchido);              
        
        //validarInTitFalecidoNaoENomeInventariantePreenchido
        this.adicionarValidador(EAtributo.DEC_NOME_INVENTARIANTE, EValidador.validarInTitFalecidoNaoENomeInventariantePreenchido);              
        
        //validarInTitFalecidoSimSitEspolioZeroDadosInventariante
        this.adicionarValidador(EAtributo.DEC_CPF_INVENTARIANTE, EValidador.validarInTitFalecidoSimSitEspolioZeroDadosInventariante);     
    }
}
