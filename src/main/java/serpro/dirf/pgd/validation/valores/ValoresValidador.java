package serpro.dirf.pgd.validation.valores;

import java.util.EnumSet;

import serpro.dirf.pgd.business.CodigoReceitaBC;
import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.business.importacao.ObjetoImportacao;
import serpro.dirf.pgd.business.importacao.log.InfoLog;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.EGruposCodigoReceita;
import serpro.dirf.pgd.constant.ERegImportacao;
import serpro.dirf.pgd.constant.ETipoNatureza;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.domain.CodigoReceita;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.UtilsData;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.validation.Validador;

/**
 * Rule methods for monthly value records. Each returns null when the line passes and a
 * RetornoRegraValidacao carrying the critique otherwise. Lines whose field count differs from
 * NUM_CAMPOS_REGISTRO_MENSAL pass most rules unchecked.
 */
public abstract class ValoresValidador extends Validador<ObjetoImportacao> {

    /**
     * Layout the rules assume: index 0 is the revenue code, indices 1 to 12 are January to
     * December, and index 13 (size - 2) is the 13th salary. Index 14 is never read here.
     */
    private static int NUM_CAMPOS_REGISTRO_MENSAL = 15;
    /**
     * Declarant natures for which the FUNPRESP line types (RTSP, RTEP, ESSP, ESEP) are accepted.
     */
    private static EnumSet<ETipoNatureza> esNATFUNPRESP = EnumSet.of(ETipoNatureza.ORGAO_PUBLICA_FEDERAL, ETipoNatureza.ORGAO_PUBLICA_ESTADUAL, ETipoNatureza.ENTIDADE_USO_RESTRITO);

    /**
     * Both fields are filled by initVarsNatureza from the entity's DIRF and are stale until it
     * runs for the current entity.
     */
    private ETipoNatureza naturezaDeclarante = null; // usado para definir varios grupos de codigo por natureza
    private EGruposCodigoReceita naturezaParam = null; // usado para definir varios grupos de codigo por natureza
    private InfoLog getInfoLog(ObjetoImportacao entidade, Mensagens.EMensagem eMensagem, EAtributo atributo) {
        InfoLog info = new InfoLog();
        info.setEMensagem(eMensagem);
        info.setAtributo(atributo);
        // Position 1 is only the default reported field; month and 13th-salary critiques override
        // it.
        info.setCampo("1"); // Código da receita é a posição 1 para todos os registros e mensagem altera esse valor em alguns casos
        info.setValor(entidade.getStrCodRec());
        return info;
    }
    
    private void initVarsNatureza(){
        naturezaDeclarante = ETipoNatureza.getTipoPeloCodigo(this.getEntidade().getDirfs().getInNaturezadeclarante()); // recuperar dado da natureza do declarante
        naturezaParam = EGruposCodigoReceita.getNaturezaPeloCodigo(this.getEntidade().getDirfs().getInNaturezadeclarante()); // recuperar dado da natureza do declarante
    } 
        
    
    public RetornoRegraValidacao validarRegistroPorCodigoReceita(EAtributo atributo) {

        // Recupera informacoes da linha
        CodigoReceita codrec = this.getEntidade().getCodigoReceita();
        ERegImportacao idLinha = this.getEntidade().getIdLinha();

        // Must run before the group search below and before the FUNPRESP cases, since both read
        // these fields.
        this.initVarsNatureza();
        
        // For most line types a critique follows when the code is outside the declarant's nature
        // group. The FUNPRESP cases replace this with membership in esNATFUNPRESP.
        boolean naturezaOK = CodigoReceitaBC.pesquisaGrupo(codrec, naturezaParam); // Variavel será valida para todos exceto os ESEP, ESSP, RTSP ou RTEP
        // Stays true for RT and RI lines. The ES and CJ cases set it false when the code belongs
        // to NAO_PERMITE_EXIG_SUSPENSA, which forces a critique.
        boolean exigSuspensa = true; // Variavel será valida exceto para os codrecs com exigencia suspensa, validar apenas para tipos [ESxx]        
        // Null means no group test. ESRT, ESIR, ESDJ, CJAA and CJAC leave it null.
        EGruposCodigoReceita grupo = null; // Grupo vai ser validado e deve existir para gerar a critica caso V (verdadeiro)   
        switch (idLinha) {
            case RTPO:
                // Laco para tipos com natureza compativel (8888) e grupo nao permite deducao proprio para o tipo [RTxx]
                grupo = EGruposCodigoReceita.NAO_PERMITE_DEDUCAO_PREV_OFICIAL;
                break;
            case RTPP:
                // Laco para para tipos com natureza compativel (8888) e grupo nao permite deducao proprio para o tipo [RTxx]
                grupo = EGruposCodigoReceita.NAO_PERMITE_DEDUCAO_PREV_PRIVADA;
                break;
            case RTFA:
                // Laco para para tipos com natureza compativel (8888) e grupo nao permite deducao proprio para o tipo [RTxx]
                grupo = EGruposCodigoReceita.NAO_PERMITE_DEDUCAO_FAPI;
                break;
            case RTSP:
            case RTEP:
                // Laco unico para RTSP ou RTEP (natureza isenta)
                naturezaOK = esNATFUNPRESP.contains(naturezaDeclarante);
                grupo = EGruposCodigoReceita.NAO_PERMITE_DEDUCAO_FUNPRESP;
                break;
            case RTDP:
            case ESDP:
                // Laco para tipos com natureza compativel (8888) e grupo nao permite deducao proprio para o tipo [RTxx]
                grupo = EGruposCodigoReceita.NAO_PERMITE_DEDUCAO_DEPENDENTES;
                break;
            case RTPA:
                // Laco para tipos com natureza compativel (8888) e grupo nao permite deducao proprio para o tipo [RTxx]
                grupo = EGruposCodigoReceita.NAO_PERMITE_DEDUCAO_PENSAO_ALIM;
                break;
            case RTDS:
                // Laco para tipos com natureza compativel (8888) e grupo nao permite deducao proprio para o tipo [RTxx]
                grupo = EGruposCodigoReceita.NAO_PERMITE_DEDUCAO_DESCONTO_SIMPLIFICADO;
                break;
            case ESPO:
                // Laco para tipos com natureza compativel (8888) e grupo nao permite deducao proprio para o tipo [RTxx] 
                // e ainda validar exigencia suspensa
                grupo = EGruposCodigoReceita.NAO_PERMITE_DEDUCAO_PREV_OFICIAL;
                exigSuspensa = !CodigoReceitaBC.pesquisaGrupo(codrec, EGruposCodigoReceita.NAO_PERMITE_EXIG_SUSPENSA);
                break;
            case ESPP:
                // Laco para tipos com natureza compativel (8888) e grupo nao permite deducao proprio para o tipo [RTxx]
                // e ainda validar exigencia suspensa
                grupo = EGruposCodigoReceita.NAO_PERMITE_DEDUCAO_PREV_PRIVADA;
                exigSuspensa = !CodigoReceitaBC.pesquisaGrupo(codrec, EGruposCodigoReceita.NAO_PERMITE_EXIG_SUSPENSA);
                break;
            case ESFA:
                // Laco para tipos com natureza compativel (8888) e grupo nao permite deducao proprio para o tipo [RTxx]
                // e ainda validar exigencia suspensa
                grupo = EGruposCodigoReceita.NAO_PERMITE_DEDUCAO_FAPI;
                exigSuspensa = !CodigoReceitaBC.pesquisaGrupo(codrec, EGruposCodigoReceita.NAO_PERMITE_EXIG_SUSPENSA);
                break;
            case ESPA:
                // Laco para tipos com natureza compativel (8888) e grupo nao permite deducao proprio para o tipo [RTxx]
                // e ainda validar exigencia suspensa
                grupo = EGruposCodigoReceita.NAO_PERMITE_DEDUCAO_PENSAO_ALIM;
                exigSuspensa = !CodigoReceitaBC.pesquisaGrupo(codrec, EGruposCodigoReceita.NAO_PERMITE_EXIG_SUSPENSA);
                break;
            case ESSP:
            case ESEP:
                // Laco unico para ESSP e ESEP (natureza isenta) E ainda validar exigencia suspensa
                naturezaOK = esNATFUNPRESP.contains(naturezaDeclarante);
                grupo = EGruposCodigoReceita.NAO_PERMITE_DEDUCAO_FUNPRESP;
                exigSuspensa = !CodigoReceitaBC.pesquisaGrupo(codrec, EGruposCodigoReceita.NAO_PERMITE_EXIG_SUSPENSA);
                break;
            case ESDS:
                // Laco para tipos com natureza compativel (8888) e grupo nao permite deducao proprio para o tipo [RTxx] 
                // E AINDA validar exigencia suspensa
                grupo = EGruposCodigoReceita.NAO_PERMITE_DEDUCAO_DESCONTO_SIMPLIFICADO;
                exigSuspensa = !CodigoReceitaBC.pesquisaGrupo(codrec, EGruposCodigoReceita.NAO_PERMITE_EXIG_SUSPENSA);
                break;
            case ESRT:
            case ESIR:
            case ESDJ:
            case CJAA:
            case CJAC:
                exigSuspensa = !CodigoReceitaBC.pesquisaGrupo(codrec, EGruposCodigoReceita.NAO_PERMITE_EXIG_SUSPENSA);
                break; // Nao ha validacao de grupo, apenas codigo de exigencia suspensa
            case RIDAC:
                // Laco para grupo nao permitido que nao possui validacao de exigencia suspensa
                grupo = EGruposCodigoReceita.NAO_PERMITE_DIARIAS_AJUDA_CUSTO;
                break;
            case RIIRP:
                // Laco para grupo nao permitido que nao possui validacao de exigencia suspensa
                grupo = EGruposCodigoReceita.NAO_PERMITE_RESCISAO_E_PDV;
                break;
            case RIAP:
                // Laco para grupo nao permitido que nao possui validacao de exigencia suspensa
                grupo = EGruposCodigoReceita.NAO_PERMITE_ABONO_PECUNIARIO;
                break;
            case RIMOG:
                // Laco para grupo nao permitido que nao possui validacao de exigencia suspensa
                grupo = EGruposCodigoReceita.NAO_PERMITE_PENSAO_APOSENTADORIA_MOLESTIA;
                break;
            case RIP65:
                // Laco para grupo nao permitido que nao possui validacao de exigencia suspensa
                grupo = EGruposCodigoReceita.NAO_PERMITE_PARCELA_ISENTA_APOSENTADORIA;
                break;
            case RIBMR:
                // Laco para grupo nao permitido que nao possui validacao de exigencia suspensa
                grupo = EGruposCodigoReceita.NAO_PERMITE_BOLSA_MEDICO_RESIDENTE;
                break;
            case RICAP:
                // Laco para grupo nao permitido que nao possui validacao de exigencia suspensa
                grupo = EGruposCodigoReceita.NAO_PERMITE_COMPLEMENTACAO_APOSENTADORIA;
                break;
            case RIL96:
                // Laco para grupo nao permitido que nao possui validacao de exigencia suspensa
                grupo = EGruposCodigoReceita.NAO_PERMITE_LUCROS_DIVIDENDOS;
                break;
            case RIPTS:
                // Laco para grupo nao permitido que nao possui validacao de exigencia suspensa
                grupo = EGruposCodigoReceita.NAO_PERMITE_VALORES_PAGOS_TITULAR_SOCIO;
                break;
            case RIO:
                // Laco para grupo nao permitido que nao possui validacao de exigencia suspensa
                grupo = EGruposCodigoReceita.NAO_PERMITE_RENDIMENTOS_ISENTOS_OUTROS;
                break;
            case RIJMRE:
                // Laco para grupo nao permitido que nao possui validacao de exigencia suspensa
                grupo = EGruposCodigoReceita.NAO_PERMITE_JUROS_ATRASO_REMUNERACAO;
                break;
            case RIRPC:
                // Laco para grupo nao permitido que nao possui validacao de exigencia suspensa
                grupo = EGruposCodigoReceita.NAO_PERMITE_RESGATE_PREVIDENCIA_MOLESTIA;
                break;
            // Returns directly, so the nature and suspended-requirement checks below never apply.
            // A PF declarant is critiqued only when the code is in both groups, a PJ only when it
            // is in all three; any other declarant type passes.
            case INFPC: // Codigo que nao permite Previdencia Complementar (FAPI, FUNPRESP, Previdencia Privada) NAO deve constar na aba Informacoes Previdencia Complementar
                boolean naoPermiteINFPC = false;
                // O conjunto de grupos verificados depende do tipo de declarante
                if ( this.getEntidade().getTipoDeclarante().equals(ETipoNi.PF) ) {
                    naoPermiteINFPC = CodigoReceitaBC.pesquisaGrupo(codrec, EGruposCodigoReceita.NAO_PERMITE_DEDUCAO_PREV_PRIVADA
                                    ) && CodigoReceitaBC.pesquisaGrupo(codrec, EGruposCodigoReceita.NAO_PERMITE_DEDUCAO_FAPI
                                    );
                } else if ( this.getEntidade().getTipoDeclarante().equals(ETipoNi.PJ) ) {
                    naoPermiteINFPC = CodigoReceitaBC.pesquisaGrupo(codrec, EGruposCodigoReceita.NAO_PERMITE_DEDUCAO_PREV_PRIVADA
                                    ) && CodigoReceitaBC.pesquisaGrupo(codrec, EGruposCodigoReceita.NAO_PERMITE_DEDUCAO_FAPI
                                    ) && CodigoReceitaBC.pesquisaGrupo(codrec, EGruposCodigoReceita.NAO_PERMITE_DEDUCAO_FUNPRESP
                                    );  
    
                }

                if( naoPermiteINFPC ) {
                    InfoLog info = this.getInfoLog(this.getEntidade(), this.getEMensagem(), atributo);
                    info.setIdentificador(new ERegImportacao[] {ERegImportacao.INFPC}); // Muda etiqueta da aba para realcar
                    info.setAtributo(EAtributo.INFPC_ID); // Muda atributo para realcar o campo
                    return new RetornoRegraValidacao(info);
                }
                return null; // Retornar para nao continuar verificando
            // Like INFPC, returns without reaching the checks below.
            case INFPA: // Critica para o cenario onde CodRec nao permite deducao de pensao alimenticia mas foi preenchida na aba Informacoes Pensao Alimenticia 
                if( CodigoReceitaBC.pesquisaGrupo(codrec, EGruposCodigoReceita.NAO_PERMITE_DEDUCAO_PENSAO_ALIM) ) {
                    InfoLog info = this.getInfoLog(this.getEntidade(), this.getEMensagem(), atributo);
                    info.setIdentificador(new ERegImportacao[] {ERegImportacao.INFPA});
                    info.setAtributo(EAtributo.INFPA_ID); // Muda atributo para realcar o campo
                    return new RetornoRegraValidacao(info);
                }
                return null; // Retornar para nao continuar verificando
            case RIRSR: // Critica a linha RIRSR com CodRec 5936 em processo do tipo "2" (JT)
                boolean isPROC = this.getEntidade().getBloco().equals(ERegImportacao.PROC);
                // A missing process type counts as not JT instead of failing.
                boolean isJT = this.getEntidade().getTipoProcesso() == null ? false : this.getEntidade().getTipoProcesso().equals("2"); 
                if( isPROC && isJT && this.getEntidade().getStrCodRec().equals("5936") ) {
                    return new RetornoRegraValidacao( this.getInfoLog(this.getEntidade(), this.getEMensagem(), atributo) );
                }
            // RIRSR falls through to here when it is not critiqued. Unlisted line types, and
            // RIRSR, pass without the nature check below.
            default:
            	return null;
        }

        // CodigoReceita grupo não permitido? "true"
        boolean naoPermiteDeducaoIsencao = (grupo == null) ? false : CodigoReceitaBC.pesquisaGrupo(codrec, grupo);
        // Se o grupo não é permitido OU a natureza não é compatível OU o código não permite exigência suspensa: Crítica
        if (naoPermiteDeducaoIsencao || !naturezaOK || !exigSuspensa) {
            // Only cases that break reach this point. Example: an RTDS line whose code is in
            // NAO_PERMITE_DEDUCAO_DESCONTO_SIMPLIFICADO is critiqued even when the nature matches.
            return new RetornoRegraValidacao(this.getInfoLog(this.getEntidade(), this.getEMensagem(), atributo));
        }

        // Validação OK
        return null;
    }

    /**
     * Critiques a line whose months and 13th salary add up to zero. An empty field counts as zero.
     * An unparseable field also counts as zero but suppresses the critique, so "abc" plus zeros
     * passes. This rule reads getCamposImportacao, unlike the others, which read getCampos.
     */
    public RetornoRegraValidacao validarCamposZerados(EAtributo atributo) {
        // Recupera somente os campos
        String[] campos = this.getEntidade().getCamposImportacao();
        String campo = "";
        int size = campos.length;
        long sum = 0, valor;
        boolean valorErrado = false;
        
        // Segurança
        if (size != NUM_CAMPOS_REGISTRO_MENSAL) {
            return null;
        }
        // Ignora o primeiro campo (código da receita) e o último; campo não informado deve ser tratado como zero
        for (int i = 1; i < size - 1; i++) {
            campo = (campos[i].isEmpty()) ? "0" : campos[i];
            try {
                valor = Long.parseLong(campo);
            } catch (NumberFormatException e) {
                valor = 0;
                valorErrado = true;
            }
            
            sum += valor;
        }

        // Todos os valores mensais são zerados?
        if (sum == 0 && !valorErrado) {
            return new RetornoRegraValidacao(this.getEMensagem(), atributo);
        }

        // OK
        return null;
    }
  
    
    /**
     * Critiques a nonzero 13th salary when the revenue code is in NAO_PERMITE_DECIMO_TERCEIRO.
     * RISCP lines are left to validarDecimoTerceiroSCP.
     */
    public RetornoRegraValidacao validarCodigoReceitaDecimoTerceiro(EAtributo atributo) {

        if (this.getEntidade().getIdLinha().equals(ERegImportacao.RISCP)) {
            return null;
        }

        // Recupera somente os campo
        String[] campos = this.getEntidade().getCampos();
        String campo = "";
        int size = campos.length;
        long valor = 0;

        // Segurança
        if (size != NUM_CAMPOS_REGISTRO_MENSAL) {
            return null;
        }

        // Campo 13/penúltimo campo e não informado deve ser tratado como zero
        campo = (campos[size - 2].isEmpty()) ? "0" : campos[size - 2];
        try {
            valor = Long.parseLong(campo);
        } catch (NumberFormatException e) {
            // An unparseable value counts as zero, so it never triggers this critique.
            valor = 0;
        }

        // Se o campo de décimo terceiro não é zero na linha mensal...
        if (valor != 0) {

            CodigoReceita codrec = this.getEntidade().getCodigoReceita();
            // Crítica se o código da receita não permite décimo terceiro
            if (CodigoReceitaBC.pesquisaGrupo(codrec, EGruposCodigoReceita.NAO_PERMITE_DECIMO_TERCEIRO)) {
                return new RetornoRegraValidacao(this.getEMensagem(), atributo);
            }
        }

        // OK
        return null;
    }
    
    /**
     * On RISCP lines any nonzero 13th salary is critiqued, whatever the revenue code.
     */
    public RetornoRegraValidacao validarDecimoTerceiroSCP(EAtributo atributo) {

        if (!this.getEntidade().getIdLinha().equals(ERegImportacao.RISCP)) {
            return null;
        }

        // Recupera somente os campos
        String[] campos = this.getEntidade().getCampos();
        String campo = "";
        int size = campos.length;
        long valor = 0;

        // Segurança
        if (size != NUM_CAMPOS_REGISTRO_MENSAL) {
            return null;
        }

        // Campo 13/penúltimo campo e não informado deve ser tratado como zero
        campo = (campos[size - 2].isEmpty()) ? "0" : campos[size - 2];
        try {
            valor = Long.parseLong(campo);
        } catch (NumberFormatException e) {
            valor = 0;
        }

        // Se o campo de décimo terceiro não é zero na linha mensal...
        if (valor != 0) {

            InfoLog info = this.getInfoLog(this.getEntidade(), this.getEMensagem(), atributo);
            info.setIdentificador(new ERegImportacao[] {ERegImportacao.RISCP});
            // size - 1 is 14, the position of index 13 when the revenue code counts as position 1.
            info.setCampo(String.valueOf(size - 1)); // Mostra o Decimo Terceiro
            // Shows the parsed number, so "0100" appears as 100.
            info.setValor(String.valueOf(valor)); // Mostra o Valor
            info.setAtributo(EAtributo.VALOR_13); // Muda atributo para realçar o campo

            return new RetornoRegraValidacao(info);
        }

        // OK
        return null;
    }

    /**
     * PJ beneficiaries may not use the ES and CJ line types; any other line type passes.
     */
    public RetornoRegraValidacao validarCodigoReceitaPJ(EAtributo atributo) {

        // Se não for uma PJ, sair
        if (!this.getEntidade().getTipoBeneficiario().equals(ETipoNi.PJ)) {
            return null;
        }

        // Verifica se é um desses registros, pois são somente para PF
        ERegImportacao idLinha = this.getEntidade().getIdLinha();
        switch (idLinha) {
            case ESDP:
            case ESPO:
            case ESPP:
            case ESFA:
            case ESPA:
            case ESSP:
            case ESEP:
            case ESDS:
            case ESRT:
            case ESIR:
            case ESDJ:
            case CJAA:
            case CJAC:
                // Crítica
                return new RetornoRegraValidacao(this.getInfoLog(this.getEntidade(), this.getEMensagem(), atributo));
        }

        // OK
        return null;
    }

    /**
     * Critica linhas RIMOG e RIRPC que possuem valor informado em mês anterior
     * ao mês da data do Laudo.
     */
    public RetornoRegraValidacao validarValorAnteriorDataLaudo(EAtributo atributo) {

        // Verifica se o tipo de linha é RIMOG ou RIRPC
        if (!this.getEntidade().getIdLinha().equals(ERegImportacao.RIMOG) && !this.getEntidade().getIdLinha().equals(ERegImportacao.RIRPC)) {
        	return null;
        }

        // Se a data do Laudo não foi informada, sair
        if ((this.getEntidade().getDataLaudo() == null) || (this.getEntidade().getDataLaudo().isEmpty())) {
            return null;
        }

        // Recupera somente os campos
        String[] campos = this.getEntidade().getCampos();
        String campo = "";
        
        // Recupera o mês do Laudo
        String mesLaudo = UtilsData.getMes(this.getEntidade().getDataLaudo());

        // Se o ano da Data do Laudo for anterior ao ano-calendário, sair
        int anoLaudo = Integer.parseInt(UtilsData.getAno(this.getEntidade().getDataLaudo()));
        int anoCalendario = Integer.parseInt(DirfsBC.getDirfAberta().getAnoCalendario());

        if (anoLaudo < anoCalendario) {
            return null;
        }

        // Soma os valores dos meses anteriores ao mes do laudo
        int iMes = Integer.parseInt(mesLaudo);
        // Example: a laudo in April gives iMes 4, so indices 1 to 3 (January to March) are summed,
        // and a January laudo sums nothing. There is no length check, so campos needs at least
        // iMes entries.
        long sum = 0, valor = 0;

        // Checa se possui valor preenchido antes da data do laudo
        for (int i = 1; i < iMes; i++) {
            campo = (campos[i].isEmpty()) ? "0" : campos[i];
            try {
                valor = Long.parseLong(campo);
            } catch (NumberFormatException e) {
                valor = 0;
            }
            sum += valor;
        }
        
        // Se tem valor maior que 0 antes do mes do laudo, critica
        if (sum > 0) {
        	
        	// Verifica se é RIRPC
        	if(this.getEntidade().getIdLinha().equals(ERegImportacao.RIRPC)) {
        		// RIRPC gets MSG675_IMP, while RIMOG keeps the message registered for this rule.
        		return new RetornoRegraValidacao(Mensagens.EMensagem.MSG675_IMP, atributo);
        	}else {
                // Senão eh RIMOG
        		return new RetornoRegraValidacao(this.getEMensagem(), atributo);        		
        	}
        }

        // OK
        return null;
    }

    /**
     * For PJ beneficiaries any nonzero 13th salary is critiqued. RISCP lines are excluded.
     */
    public RetornoRegraValidacao validarDecimoTerceiroPJ(EAtributo atributo) {

        // Recupera somente os campos
        String[] campos = this.getEntidade().getCampos();
        String campo = "";
        int size = campos.length;
        long valor;

        // Não validar se for RISCP
        if (this.getEntidade().getIdLinha().equals(ERegImportacao.RISCP)) {
            return null;
        }
        
        // Segurança
        if (size != NUM_CAMPOS_REGISTRO_MENSAL) {
            return null;
        }
        
        // Se não for uma PJ, sair
        if (!this.getEntidade().getTipoBeneficiario().equals(ETipoNi.PJ)) {
            return null;
        }
        
        // Campo 13/penúltimo campo e não informado deve ser tratado como zero
        campo = (campos[size - 2].isEmpty()) ? "0" : campos[size - 2];
        try {
            valor = Long.parseLong(campo);
        } catch (NumberFormatException e) {
            valor = 0;
        }

        // Se o campo de décimo terceiro não é zero na linha mensal...
        if (valor != 0) {
            // Crítica
            return new RetornoRegraValidacao(this.getEMensagem(), atributo);
        }

        // OK
        return null;
    }


    /**
     * Runs only for a DIRF with encerramento "S" and an event date. It critiques the first month
     * after the event month that brings the running sum above zero.
     */
    public RetornoRegraValidacao validarPagamentoPosteriorEvento(EAtributo atributo) {
        if((this.getEntidade().getDirfs().getDataEvento() == null) || (this.getEntidade().getDirfs().getDataEvento().isEmpty()))
            return null;
        
        if(false == this.getEntidade().getDirfs().getInEncerramento().equals("S"))
            return null;  
        
        // Recupera somente os campos
        String[] campos = this.getEntidade().getCampos();
        int size = campos.length;
        
        // Segurança
        if (size != NUM_CAMPOS_REGISTRO_MENSAL) {
            return null;
        }
        
        String campo = "";
        
        // Recupera o mês do Evento
        String mesEvento = UtilsData.getMes(this.getEntidade().getDirfs().getDataEvento());

        int iMes = Integer.parseInt(mesEvento);
        long sum = 0, valor = 0;

        // Checa se possui valor preenchido nos meses posteriores ao mes do evento
        int i=iMes+1;
        // Scans indices iMes+1 to 12, leaving out the 13th salary at index 13. Example: an October
        // event checks November and December, and a December event checks nothing.
        while(i<size-2){
            campo = (campos[i].isEmpty()) ? "0" : campos[i];
            try {
                valor = Long.parseLong(campo);
            } catch (NumberFormatException e) {
                valor = 0;
            }
            sum += valor;
            // Stopping here keeps i and campo on the offending month for the report.
            if(sum>0)
                break;
            i++;
        }
        
        // Se tem valor maior que 0 apos o mes do evento, critica
        if (sum > 0) {
            
            InfoLog info = new InfoLog();
            info.setEMensagem(this.getEMensagem());
            info.setAtributo(atributo);
            // Example: a value in November (index 11) is reported as field 12, together with its
            // raw text.
            info.setCampo(String.valueOf(i+1)); // caso for reconhecer mes como campo 1
            info.setValor(campo);
            return new RetornoRegraValidacao(info);
        }
        
        // OK
        return null;
    }

    /**
     * Applies only when isIMP() is true. An empty field at index 1 on RIL96, RIPTS or RIRSR is
     * critiqued.
     */
    public RetornoRegraValidacao validarIsentoValorNaoInformado(EAtributo atributo) {
        if (!this.isIMP())
            return null;
        
        ERegImportacao idLinha = this.getEntidade().getIdLinha();
        switch (idLinha) {
            case RIL96:
            case RIPTS:
            case RIRSR:
                if( this.getEntidade().getCampos()[1].equals("") ) {
                    InfoLog info = this.getInfoLog(this.getEntidade(), this.getEMensagem(), atributo);
                    info.setValor(""); // Padrao iria trazer None quando deveria ser vazio
                    return new RetornoRegraValidacao(info);
                }
        }
        
        // OK
        return null;
    }

    /**
     * Applies only when isIMP() is true. A nonzero 13th salary on the listed line types is
     * critiqued with MSG120_IMP instead of the registered message; other line types pass.
     */
    public RetornoRegraValidacao validarIsentoDecimoTerceiro(EAtributo atributo) {

        if (!this.isIMP())
            return null;

        // Verifica se é um desses registros
        ERegImportacao idLinha = this.getEntidade().getIdLinha();
        switch (idLinha) {
            case RIDAC:
            case RIIRP: 
            case RIAP:
            case RIJMRE:
            case RIRPC:

                // Recupera somente os campos
                String[] campos = this.getEntidade().getCampos();
                String campo = "";
                int size = campos.length;
                long valor = 0;

                // Segurança
                if (size != NUM_CAMPOS_REGISTRO_MENSAL)
                    return null;

                // Campo 13/penúltimo campo e não informado deve ser tratado como zero
                campo = (campos[size - 2].isEmpty()) ? "0" : campos[size - 2];

                try {
                    valor = Long.parseLong(campo);
                } catch (NumberFormatException e) {
                    valor = 0;
                }

                // Se o campo de décimo terceiro não é zero na linha mensal...
                if (valor != 0)
                    return new RetornoRegraValidacao(Mensagens.EMensagem.MSG120_IMP, atributo); 
        }
        
        // OK
        return null;
    }

    /**
     * Applies only when isIMP() is true and the open DIRF is for calendar year 2023. RTDS and ESDS
     * lines may then carry no value from January to April (indices 1 to 4).
     */
    public RetornoRegraValidacao validarDescontoSimplificadoMesesNaoPermitidos(EAtributo atributo) {

        if (!this.isIMP())
            return null;

        // Nao validar se DIRF aberta nao for para 2023
        int anoNaoPermitido = 2023;
        if (Integer.parseInt(DirfsBC.getDirfAberta().getAnoCalendario()) != anoNaoPermitido)
            return null;
        
        // Verifica se é um desses registros
        ERegImportacao idLinha = this.getEntidade().getIdLinha();
        switch (idLinha) {
            case RTDS:
            case ESDS:

                // Recupera somente os campos
                String[] campos = this.getEntidade().getCampos();
                String campo = "";
                long valor = 0;
                long soma = 0;

                // Jamais pode ter valor no Desconto de Quatro Primeiros Meses
                int i = 1;
                for (i = 1; i <= 4; i++) {

                    campo = (campos[i].isEmpty()) ? "0" : campos[i];

                    try {
                        valor = Long.parseLong(campo);
                    } catch (NumberFormatException e) {
                        valor = 0;
                    }
                    
                    soma += valor;
                    
                    // Breaking leaves i and campo on the first month that makes the sum positive.
                    if( soma > 0 )
                        break;
                }

                if( soma == 0 ) {// OK
                    return null;
                }

                InfoLog info = new InfoLog();
                info.setEMensagem(this.getEMensagem());
                info.setAtributo(atributo);
                // Example: "150" in March (index 3) is reported as field 4 with value "150".
                info.setCampo(String.valueOf(i + 1)); // Posicao a partir de 0 (Cod Rec), por isso soma 1
                info.setValor(campo);

                return new RetornoRegraValidacao(info);
            
            default:
        }

        // OK
        return null;
    }

}
