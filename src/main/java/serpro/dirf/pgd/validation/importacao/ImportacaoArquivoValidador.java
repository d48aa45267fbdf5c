/*
 * Checks an imported DIRF text file against its layout rules, each rule reading the file state
 * through getEntidade() inherited from Validador. Header rules inspect the first three records,
 * the end marker, the layout code, the years and the retificadora flag. Two rules also query
 * stored declarations through DirfsMasterBC. The per-line rules walk the field descriptors of the
 * current line's LinhaImportacao alongside the parsed campos array. Each rule method returns null
 * when it passes; otherwise it returns a RetornoRegraValidacao holding one or more InfoLog entries
 * with the field number, offending value, record identifier and line counter.
 */
package serpro.dirf.pgd.validation.importacao;

import java.util.List;

import serpro.dirf.pgd.business.DirfsMasterBC;
import serpro.dirf.pgd.business.importacao.ArquivoImportacao;
import serpro.dirf.pgd.business.importacao.arvore.CampoArvoreImportacao;
import serpro.dirf.pgd.business.importacao.log.InfoLog;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.EFormatoAtributo;
import serpro.dirf.pgd.constant.ERegImportacao;
import serpro.dirf.pgd.constant.ETipoNatureza;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.constant.ETipoTamanhoAtributo;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.domain.DirfsMaster;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.validation.Validador;

/**
 * Validator bound to ArquivoImportacao. Each rule takes its message from getEMensagem() of the
 * base class, except the year-field cases that switch to MSG072_IMP.
 */
public class ImportacaoArquivoValidador extends Validador<ArquivoImportacao> {
	
	/**
	 * Fills an InfoLog with the message, attribute, field number as text and offending value.
	 * params carries extra values, such as the formatted CNPJ base and the year in
	 * validarCnpjBasicoJaExistente. Callers then set the record identifier and line number
	 * themselves.
	 */
	private InfoLog getInfoLog(Mensagens.EMensagem eMensagem, EAtributo atributo, String campo, String valor, String... params){
		InfoLog info = new InfoLog();
		info.setEMensagem(eMensagem);
		info.setAtributo(atributo);
		info.setCampo(campo);
		info.setValor(valor);
		info.setParams(params);
		return info;
	}
	
	public RetornoRegraValidacao validarArquivoDirfPrimeiraLinha(EAtributo atributo){
		// The record-order flags come from ArquivoImportacao. This check logs entry 1 of
		// getValorCampo(); the second- and third-line checks log entries 2 and 3.
		if(!getEntidade().isDirfPrimeiraLinha()){
			InfoLog info = getInfoLog(getEMensagem(), atributo, "1", getEntidade().getValorCampo()[1]);
			info.setIdentificador(new ERegImportacao[]{ERegImportacao.DIRF});
			info.setNumLinha(getEntidade().getContadorLinha(ERegImportacao.DIRF));
			return new RetornoRegraValidacao(info);
		}
		return null;
	}
	
	public RetornoRegraValidacao validarArquivoRespoSegundaLinha(EAtributo atributo){
		if(!getEntidade().isRespoSegundaLinha()){
			InfoLog info = getInfoLog(getEMensagem(), atributo, "1", getEntidade().getValorCampo()[2]);
			info.setIdentificador(new ERegImportacao[]{ERegImportacao.RESPO});
			info.setNumLinha(getEntidade().getContadorLinha(ERegImportacao.RESPO));
			return new RetornoRegraValidacao(info);
		}
		return null;
	}
	
	
	public RetornoRegraValidacao validarArquivoDeclTerceiraLinha(EAtributo atributo){
		if(!getEntidade().isDeclTerceiraLinha()){
			InfoLog info = getInfoLog(getEMensagem(), atributo, "1", getEntidade().getValorCampo()[3]);
			// The third record may be either DECPF or DECPJ, so both identifiers are set, and the
			// general line counter is used instead of a per-record one.
			info.setIdentificador(new ERegImportacao[]{ERegImportacao.DECPF, ERegImportacao.DECPJ});
			info.setNumLinha(getEntidade().getContadorLinha());
			return new RetornoRegraValidacao(info);
		}
		return null;
	}
	
	
	public RetornoRegraValidacao validarArquivoFimDirf(EAtributo atributo){
		if(!getEntidade().isFimDirfLocalizado()){
			// The value is left empty because no end record was found to take one from.
			InfoLog info = getInfoLog(getEMensagem(), atributo, "1", "");
			info.setIdentificador(new ERegImportacao[]{ERegImportacao.FIMDIRF});
			info.setNumLinha(getEntidade().getContadorLinha(ERegImportacao.FIMDIRF));
			return new RetornoRegraValidacao(info);
		}
		return null;
	}
	
	public RetornoRegraValidacao validarArquivoDirfIdEstrutura(EAtributo atributo){
		String layout = getEntidade().getEstruturaLayout();
		// Only the two literal layout codes are accepted, compared case-sensitively, and the error
		// points at field 6.
		if(!layout.equals("B3VH8RQ") && !layout.equals("ARNZRXP")){
			InfoLog info = getInfoLog(getEMensagem(), atributo, "6", getEntidade().getEstruturaLayout());
			info.setIdentificador(new ERegImportacao[]{ERegImportacao.DIRF});
			info.setNumLinha(getEntidade().getContadorLinha(ERegImportacao.DIRF));
			return new RetornoRegraValidacao(info);
		}
		return null;		
	}
	
	public RetornoRegraValidacao validarArquivoDirfLayout(EAtributo atributo){
		String layout = getEntidade().getEstruturaLayout();
		String anoReferencia = getEntidade().getAnoReferencia();
		// Since && binds tighter than ||, this reads as (first code and year not
		// ANOREFERENCIAVALIDO_STR) or (second code and year not ANOCALENDARIOCORRENTE_STR). For
		// example, the second code paired with the valid-reference year fails. Any other layout
		// code passes here and is left to validarArquivoDirfIdEstrutura.
		if(layout.equals("B3VH8RQ")
				&& !anoReferencia.equals(Constantes.ANOREFERENCIAVALIDO_STR) || layout.equals("ARNZRXP") 
				&& !anoReferencia.equals(Constantes.ANOCALENDARIOCORRENTE_STR)) {
			// Fields 2 and 6 are reported together, with the value written as year/layout.
			InfoLog info = getInfoLog(getEMensagem(), atributo, "2/6", anoReferencia + "/" + layout);
			info.setIdentificador(new ERegImportacao[]{ERegImportacao.DIRF});
			info.setNumLinha(getEntidade().getContadorLinha(ERegImportacao.DIRF));
			return new RetornoRegraValidacao(info);
		}
		return null;
	}
	
	public RetornoRegraValidacao validarArquivoDirfAnoReferencia(EAtributo atributo){
		String anoReferencia = getEntidade().getAnoReferencia();
		// Either of the two year constants is accepted; the test is exact string equality, so a
		// year with surrounding spaces fails.
		if(!anoReferencia.equals(Constantes.ANOCALENDARIOCORRENTE_STR) &&
				!anoReferencia.equals(Constantes.ANOREFERENCIAVALIDO_STR)){	
			InfoLog info = getInfoLog(getEMensagem(), atributo, "2", anoReferencia);
			info.setIdentificador(new ERegImportacao[]{ERegImportacao.DIRF});
			info.setNumLinha(getEntidade().getContadorLinha(ERegImportacao.DIRF));
			return new RetornoRegraValidacao(info);
		}
		return null;
	}

	public RetornoRegraValidacao validarArquivoDirfAnoCalendario(EAtributo atributo){
		String anoCalendario = getEntidade().getAnoCalendarioOriginal();
		//Validação 3: Ano-calendário diferente do 2022, diferente do exercício atual e diferente do 2024
		if (!anoCalendario.equals(String.valueOf(2022)) &&
				!anoCalendario.equals(Constantes.ANOCALENDARIOCORRENTE_STR) && !anoCalendario.equals(String.valueOf(2024))) {
			InfoLog info = getInfoLog(getEMensagem(), atributo, "3", anoCalendario);
			info.setIdentificador(new ERegImportacao[]{ERegImportacao.DIRF});
			info.setNumLinha(getEntidade().getContadorLinha(ERegImportacao.DIRF));
			return new RetornoRegraValidacao(info);
		}
		return null;
		
	}

	public RetornoRegraValidacao validarArquivoDirfIdRetificadora(EAtributo atributo){
		String retificadora = getEntidade().getRetificadora();
		// The comparison ignores case, so "s" and "n" also pass; anything else, including an empty
		// value, fails.
		if(!retificadora.equalsIgnoreCase("S") && !retificadora.equalsIgnoreCase("N")){
			InfoLog info = getInfoLog(getEMensagem(), atributo, "4", retificadora);
			info.setIdentificador(new ERegImportacao[]{ERegImportacao.DIRF});
			info.setNumLinha(getEntidade().getContadorLinha(ERegImportacao.DIRF));
			return new RetornoRegraValidacao(info);
		}
		return null;
	}
	
	
	public RetornoRegraValidacao validarDeclaracaoNatureza(EAtributo atributo){
		String anoCalendario = getEntidade().getDirfs().getAnoCalendario();
		String ni = getEntidade().getDirfs().getNrPfPj();
		ETipoNi tipoNi = ETipoNi.getEnum(getEntidade().getDirfs().getInPfPj()); 
		String nat = getEntidade().getDirfs().getInNaturezadeclarante().toString();
		
		DirfsMasterBC dirfsMasterBC = new DirfsMasterBC();
		// Looks up a stored declaration with the same NI type, number and calendar year. When none
		// exists, the rule passes.
		DirfsMaster dm = dirfsMasterBC.findByNiAnoCalendario(tipoNi, ni, anoCalendario);
		boolean naturezaDiferente = false;

		if (dm != null) {
			// The natureza codes are compared as text through toString on both sides.
			naturezaDiferente = !dm.getInNaturezadeclarante().toString().equals(nat);
		}
		
		if (naturezaDiferente){
			InfoLog info = getInfoLog(getEMensagem(), atributo, "1", "");
			info.setIdentificador(new ERegImportacao[]{ERegImportacao.DIRF});
			info.setNumLinha(getEntidade().getContadorLinha(ERegImportacao.DIRF));
			return new RetornoRegraValidacao(info);
		}
		return null;
	}
	
	public RetornoRegraValidacao validarCnpjBasicoJaExistente(EAtributo atributo){
			
		if(!permiteMesmoCnpjBase(getEntidade().getDirfs())) {
			
			// The value is empty; the formatted CNPJ base and the calendar year travel as params
			// instead.
			InfoLog info = getInfoLog(getEMensagem(), atributo, "1", "", 
					UtilitariosString.formatarCnpjBasico(getEntidade().getDirfs().getNrPfPj()), 
					getEntidade().getDirfs().getAnoCalendario());
			info.setIdentificador(new ERegImportacao[] {ERegImportacao.DIRF});
			info.setNumLinha(getEntidade().getContadorLinha(ERegImportacao.DIRF));
			return new RetornoRegraValidacao(info);
		}
		
		return null;

	}

	/**
	 * Static so it can be called without a validator instance. Returns false only for a PJ whose
	 * CNPJ base already has a stored declaration for the year under a different full number. The
	 * exception is when that stored one is a federal or state public organ and the new natureza
	 * equals it. PF declarations, and re-imports with the same full number, return true.
	 */
	public static boolean permiteMesmoCnpjBase(Dirfs dirfsInformada) {
		String anoCalendario = dirfsInformada.getAnoCalendario();
		String ni = dirfsInformada.getNrPfPj();
		ETipoNi tipoNi = ETipoNi.getEnum(dirfsInformada.getInPfPj());
		
		if (tipoNi.equals(ETipoNi.PJ)) {
			DirfsMasterBC dirfsMasterBC = new DirfsMasterBC();
			List<DirfsMaster> dirfs = dirfsMasterBC.findByCnpjBasicoAnoCalendario(ni, anoCalendario);
			
			if(dirfs != null && !dirfs.isEmpty()) {
				// Only the first stored declaration in the list is examined.
				DirfsMaster dirf = dirfs.get(0);
				if (dirf != null && !dirf.getNrPfPj().equals(ni)) {
					// verifica se tem o mesmo cnpj base e se tem a mesma natureza juridica entre matriz e filial, exceto administração pública
					if(dirf.getInNaturezadeclarante().equals(ETipoNatureza.ORGAO_PUBLICA_FEDERAL.getCodigo()) || 
							dirf.getInNaturezadeclarante().equals(ETipoNatureza.ORGAO_PUBLICA_ESTADUAL.getCodigo())) {
						Short natureza = dirfsInformada.getInNaturezadeclarante();
						// For example, a stored federal-organ declaration with a new state-organ
						// natureza gives false.
						if(!natureza.equals(dirf.getInNaturezadeclarante())){
							return false;
						}
					}else {
						return false;
					}
				}
			}
		}
		
		return true;		
	}

	private static boolean ehFundacaoPublica(DirfsMaster dirfsMasterExistente, Dirfs dirfsMasterNova) {
		boolean retorno = false;
		if((dirfsMasterExistente.getInFundacaoPublica() != null && dirfsMasterExistente.getInFundacaoPublica().equals('S')) ||
				(dirfsMasterNova.getInFundacaoPublica() != null && dirfsMasterNova.getInFundacaoPublica().equals('S'))) {
			retorno = true;
		}
		return retorno;
	}

	
	public RetornoRegraValidacao validarSituacaoEspecialNAO(EAtributo atributo){
		String inSitEspecial = getEntidade().getDirfs().getInEncerramento();
		if(inSitEspecial.equals("N") && getEntidade().getAnoCalendario().equals(Constantes.ANOREFERENCIAVALIDO_STR)){
			InfoLog info = getInfoLog(getEMensagem(), atributo, "", "N");
			info.setNumLinha(3L);
			if(getEntidade().getTipoNi().equals(serpro.dirf.pgd.constant.ETipoNi.PF)){
				info.setIdentificador(new ERegImportacao[]{ERegImportacao.DECPF});
				info.setCampo("8");
			}else{
				info.setIdentificador(new ERegImportacao[]{ERegImportacao.DECPJ});
				info.setCampo("13");
			}
			
			return new RetornoRegraValidacao(info);
		}
		return null;
		
	}

	

	public RetornoRegraValidacao validarSituacaoEspecialSIM(EAtributo atributo){
		if(getEntidade().getDirfs().getInEncerramento().equals("S") 
			  && getEntidade().getAnoCalendario().equals(Constantes.ANOCALENDARIOCORRENTE_STR)
				&& (getEntidade().getAnoReferencia().equals(Constantes.ANOCALENDARIOCORRENTE_STR)
						|| getEntidade().getAnoReferencia().equals(Constantes.ANOREFERENCIAVALIDO_STR))
			  )
				{
				
					InfoLog info = getInfoLog(getEMensagem(), atributo, "", "N");
					info.setNumLinha(3L);
					if(getEntidade().getTipoNi().equals(serpro.dirf.pgd.constant.ETipoNi.PF)){
						info.setIdentificador(new ERegImportacao[]{ERegImportacao.DECPF});
						info.setCampo("8");
					}else{
						info.setIdentificador(new ERegImportacao[]{ERegImportacao.DECPJ});
						info.setCampo("13");
					}
					
					return new RetornoRegraValidacao(info);
				}
		return null;
		
	}
		
		
	/**
	 * Both years must be four digits and lie between ANO_LIMITE_INFERIOR_1 and 9999 inclusive.
	 */
	public RetornoRegraValidacao validarFormatoAno(EAtributo atributo){
		int min=Constantes.ANO_LIMITE_INFERIOR_1;
		int max=Integer.valueOf(9999);
		String pattern="\\d{4}";
		RetornoRegraValidacao result=null;
		String campoErro="";
		
		if(getEntidade().getAnoReferencia().matches(pattern)){
			int anoRef=Integer.valueOf(getEntidade().getAnoReferencia());
			
			if(anoRef<min || anoRef>max){
				campoErro="2";
			}
		}else{
			campoErro="2";
		}
		// Runs after the reference-year check, so when both years are bad campoErro ends as "3"
		// and only the calendar-year error is reported. For example, reference "20x3" with
		// calendar "99" logs field 3.
		if(getEntidade().getAnoCalendario().matches(pattern)){
			int anoCal=Integer.valueOf(getEntidade().getAnoCalendarioOriginal());
			
			if(anoCal<min || anoCal>max){
				campoErro="3";
			}
		}else{
			campoErro="3";
		}

		if(!campoErro.isEmpty()){
			// The logged value is the year that belongs to the chosen field.
			String campo = campoErro.equals("2") ? getEntidade().getAnoReferencia() : getEntidade().getAnoCalendarioOriginal();
			InfoLog info = getInfoLog(getEMensagem(), atributo, campoErro, campo);
			info.setIdentificador(new ERegImportacao[]{ERegImportacao.DIRF});
			info.setNumLinha(getEntidade().getContadorLinha(ERegImportacao.DIRF));
			result = new RetornoRegraValidacao(info);
		}
		return result;
	}
	

	public RetornoRegraValidacao validarDelimitadorFimDeLinha(EAtributo atributo){
		// Lines without a descriptor or without raw text are skipped.
		if(getEntidade().getLinhaImportacao()==null || getEntidade().getLinha()==null) return null;
		
		Integer nCampos = getEntidade().getCampos().length - 1; //desconsidera o que vier após o último separador
		// When the raw line lacks the trailing "|", the last element of campos is logged as the
		// value. The record type is resolved from campos[0].
		if(!getEntidade().getLinha().endsWith("|")){
			ERegImportacao registro = ERegImportacao.stringToRegImportacao(getEntidade().getCampos()[0]) ;
			String valor= getEntidade().getCampos()[nCampos];
			InfoLog info = getInfoLog(getEMensagem(), atributo, "1", valor);
			info.setIdentificador(new ERegImportacao[]{registro});
			info.setNumLinha(getEntidade().getContadorLinha(registro));
			return new RetornoRegraValidacao(info);
		}
		return null; 
	}
	
	public RetornoRegraValidacao validarQuantidadeCampos(EAtributo atributo){
		
		if(getEntidade().getLinhaImportacao() == null) return null;
		
		// The descriptor count is compared with campos.length minus one. For example, a 5-field
		// descriptor passes with 6 elements and fails with 5 or 7.
		if( getEntidade().getLinhaImportacao().getNumCampos() != (getEntidade().getCampos().length - 1)){
			ERegImportacao registro = ERegImportacao.stringToRegImportacao(getEntidade().getCampos()[0]);
			InfoLog info = getInfoLog(getEMensagem(), atributo, "1", "");
			info.setIdentificador(new ERegImportacao[]{registro});
			info.setNumLinha(getEntidade().getContadorLinha(registro));
			return new RetornoRegraValidacao(info);
		}
		return null;
	}
	
	public RetornoRegraValidacao validarCampoObrigatorio(EAtributo atributo){
		RetornoRegraValidacao result = null;
		if(getEntidade().getLinhaImportacao() == null) return null;
		
		int ncampos = getEntidade().getLinhaImportacao().getNumCampos();
		// Stops at the shorter of the descriptor list and the campos array, so neither index
		// overflows. For example, 5 descriptors with 3 elements checks indices 0 to 2. Field
		// numbers are reported 1-based.
		for(int i = 0; i < ncampos && i <= getEntidade().getCampos().length - 1; i++){
			int tamReal = getEntidade().getCampos()[i].length();
			boolean obrigatorio = getEntidade().getLinhaImportacao().getCampos().get(i).isObrigatorio();
			
			if((tamReal == 0) && 
		       obrigatorio)
			{
				String campo = (new Integer(i + 1)).toString();
				String valor = getEntidade().getCampos()[i];
				
				ERegImportacao registro = ERegImportacao.stringToRegImportacao(getEntidade().getCampos()[0]);
				
				InfoLog info = getInfoLog(getEMensagem(), atributo, campo, valor);
				info.setIdentificador(new ERegImportacao[]{registro});
				info.setNumLinha(getEntidade().getContadorLinha(registro));
				// Each empty mandatory field adds its own InfoLog to one shared result.
				if(result == null){
					result = new RetornoRegraValidacao(info);
				} else {
					result.addInfoLogs(info);
				}
			}
		}
		return result;
	}
	
	public RetornoRegraValidacao validarCampoTamanho(EAtributo atributo){
		RetornoRegraValidacao result = null;
		if(getEntidade().getLinhaImportacao() == null) return null; 
		
		int ncampos = getEntidade().getLinhaImportacao().getNumCampos();
		int lengthCampos = getEntidade().getCampos().length - 1;
		for(int i = 0; i < ncampos && i <= lengthCampos; i++){
			CampoArvoreImportacao campoAtual = getEntidade().getLinhaImportacao().getCampos().get(i);
			ETipoTamanhoAtributo preenchimento = campoAtual.getPreenchimento();
			int tamEsperado = campoAtual.getTamanho();
			int tamReal = getEntidade().getCampos()[i].length();
			boolean obrigatorio = campoAtual.isObrigatorio();
			
			boolean resultOK = false;
			
			// Empty optional fields are skipped. An empty mandatory field still fails the
			// maximum-size test below, which requires at least one character.
			if(tamReal == 0 && !obrigatorio){
				continue;
			}
			
			// For example, a fixed size of 4 rejects "202", while a maximum size of 60 accepts any
			// value from 1 to 60 characters.
			if(preenchimento.equals(ETipoTamanhoAtributo.TAMANHO_FIXO)){
				resultOK = (tamReal == tamEsperado) ; // Must be EXACTLY the same length
			} else { // TAMANHO_MAXIMO
				resultOK = (tamReal <= tamEsperado) && (tamReal > 0); // Must contain some chars
			}
			
			if(!resultOK){
				String campo = (new Integer(i + 1)).toString();
				String valor = getEntidade().getCampos()[i];
				
				InfoLog info;
				
				// Year fields, recognized by Utils.ehCampoAno on the descriptor name, get
				// MSG072_IMP instead of the rule's own message.
				if (Utils.ehCampoAno(campoAtual.getNome())) {
					info = getInfoLog(Mensagens.EMensagem.MSG072_IMP, atributo, campo, valor);
				} else {
					info = getInfoLog(getEMensagem(), atributo, campo, valor);
				}
				
				// Unlike the other per-line rules, the identifier comes from the descriptor's
				// getId() and the line number from the general counter.
				info.setIdentificador(new ERegImportacao[]{getEntidade().getLinhaImportacao().getId()});
				info.setNumLinha(getEntidade().getContadorLinha());
				if(result == null){
					result = new RetornoRegraValidacao(info);
				} else {
					// Further errors are appended only while the result's severity is not one of
					// those in the inherited esErros set.
					if(!esErros.contains(result.getNivelSeveridade())) {
						result.addInfoLogs(info);
					}
				}
			}			
		}
		return result;
	}

	public RetornoRegraValidacao validarCampoNFormato(EAtributo atributo){
		RetornoRegraValidacao result = null;
		if(getEntidade().getLinhaImportacao() == null) return null;
		
		int ncampos = getEntidade().getLinhaImportacao().getNumCampos();
		for(int i = 0; i < ncampos && i <= (getEntidade().getCampos().length - 1); i++){
			EFormatoAtributo formato = getEntidade().getLinhaImportacao().getCampos().get(i).getFormato();
			String[] dominio = getEntidade().getLinhaImportacao().getCampos().get(i).getValoresValidos();
			String conteudo = getEntidade().getCampos()[i];
			
			// Only non-empty fields of format N are checked here; formats C and D have their own
			// rules below.
			if(!conteudo.isEmpty() /*caso não haja conteudo já foi tratado nas validações de obrigatoriedade*/ && formato == EFormatoAtributo.N){
				// Both the inherited format test and the domain test must pass.
				boolean resultOK = VerificaFormato(formato, conteudo) && VerificaDominio(dominio, conteudo); 
				if(!resultOK){
					String campo = (new Integer(i + 1)).toString();
					String valor = getEntidade().getCampos()[i];
				
					ERegImportacao registro = ERegImportacao.stringToRegImportacao(getEntidade().getCampos()[0]);
					
					InfoLog info;
					
					// MSG072_IMP is used only when the format itself fails on a year field. A
					// domain miss keeps the rule's own message.
					if (!VerificaFormato(formato, conteudo) && Utils.ehCampoAno(getEntidade().getLinhaImportacao().getCampos().get(i).getNome())) {
						info = getInfoLog(Mensagens.EMensagem.MSG072_IMP, atributo, campo, valor);
					} else {
						info = getInfoLog(getEMensagem(), atributo, campo, valor);
					}
					
					info.setIdentificador(new ERegImportacao[]{registro});
					info.setNumLinha(getEntidade().getContadorLinha(registro));
					if(result == null){
						result = new RetornoRegraValidacao(info);
					} else {
						result.addInfoLogs(info);
					}
				}
				
			}
		}
		return result;
	}
	
	public RetornoRegraValidacao validarCampoCFormato(EAtributo atributo){
		RetornoRegraValidacao result = null;
		if(getEntidade().getLinhaImportacao() == null) return null;
		
		int ncampos = getEntidade().getLinhaImportacao().getNumCampos();
		for(int i = 0; i < ncampos && i <= getEntidade().getCampos().length - 1; i++){
			EFormatoAtributo formato = getEntidade().getLinhaImportacao().getCampos().get(i).getFormato();
			String[] dominio = getEntidade().getLinhaImportacao().getCampos().get(i).getValoresValidos();
			String conteudo = getEntidade().getCampos()[i];
			
			// Same scan as validarCampoNFormato, but for format C and always with the rule's own
			// message.
			if(!conteudo.isEmpty() /*caso não haja conteudo já foi tratado nas validações de obrigatoriedade*/&& formato == EFormatoAtributo.C){
				boolean resultOK = VerificaFormato(formato, conteudo) && VerificaDominio(dominio, conteudo); 
				if(!resultOK){
					String campo = (new Integer(i + 1)).toString();
					String valor = getEntidade().getCampos()[i];
				
					ERegImportacao registro = ERegImportacao.stringToRegImportacao(getEntidade().getCampos()[0]);
					
					InfoLog info = getInfoLog(getEMensagem(), atributo, campo, valor);
					info.setIdentificador(new ERegImportacao[]{registro});
					info.setNumLinha(getEntidade().getContadorLinha(registro));
					if(result == null){
						result = new RetornoRegraValidacao(info);
					} else {
						result.addInfoLogs(info);
					}
				}
				
			}
		}
		return result;
	}
	
	public RetornoRegraValidacao validarFormatoData(EAtributo atributo){
		RetornoRegraValidacao result = null;
		if(getEntidade().getLinhaImportacao() == null) return null;
		
		int ncampos = getEntidade().getLinhaImportacao().getNumCampos();
		for(int i = 0; i < ncampos && i <= getEntidade().getCampos().length - 1; i++){
			EFormatoAtributo formato = getEntidade().getLinhaImportacao().getCampos().get(i).getFormato();
			String conteudo = getEntidade().getCampos()[i];
			
			// Dates are checked for format only; no domain applies to them.
			if(!conteudo.isEmpty() /*caso não haja conteudo já foi tratado nas validações de obrigatoriedade*/  && formato == EFormatoAtributo.D){
				boolean resultOK = VerificaFormato(formato, conteudo);  
				if(!resultOK){
					String campo = (new Integer(i + 1)).toString();
					String valor = getEntidade().getCampos()[i];
				
					ERegImportacao registro = ERegImportacao.stringToRegImportacao(getEntidade().getCampos()[0]);
					
					InfoLog info = getInfoLog(getEMensagem(), atributo, campo, valor);
					info.setIdentificador(new ERegImportacao[]{registro});
					info.setNumLinha(getEntidade().getContadorLinha(registro));
					if(result == null){
						result = new RetornoRegraValidacao(info);
					} else {
						result.addInfoLogs(info);
					}
				}
				
			}
		}
		return result;
	}

	/**
	 * Verifica se um valor está dentro do domínio especificado
	 * 
	 * @param dominio
	 * @param conteudo
	 * @return Verdadeiro se o valor está dentro do domínio. Falso caso contrário.
	 */
	private boolean VerificaDominio(String[] dominio, String conteudo){
		boolean result;
		
		// A missing domain means any value is accepted, and a first entry of "$" has the same
		// effect.
		if (dominio == null) return true;
		if (dominio[0].equals("$")) return true;
		
		// Se não encontrar o valor dentro do domínio especificado, retorna falso.
		result = false;
		for(String valorValido : dominio) {
			// Both sides are upper-cased, so for example a domain of {"S","N"} accepts "s".
			if(conteudo.toUpperCase().equals(valorValido.toUpperCase())) {
				result = true;
				break;
			}
		}
		
		return result;
	}
	
}
