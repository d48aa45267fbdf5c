/*
 * Checks a saved declaration text file of pipe-separated records against its expected layout, and
 * reports the outcome through an ArquivoGravadoManterValidador bound to this instance.
 * validaInicioDirf opens the file and reads up to six non-empty lines in order, handing each to
 * the method for its position. Those methods set flags, copy fields into this object and request
 * checks on single attributes. validaFimDirf reads the file backwards, skipping a trailing
 * receitanet envelope, to see whether the last record is FIMDIRF, and getTotalLinhas counts the
 * lines before that envelope. Once any error is recorded, later attribute checks are skipped, so
 * the order of the reading steps decides which error is reported.
 */
package serpro.dirf.pgd.business.gravardeclaracao;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.util.List;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.input.ReversedLinesFileReader;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ERegImportacao;
import serpro.dirf.pgd.constant.ESituacaoEspolio;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsFile;
import serpro.dirf.pgd.validation.IValidador;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.validation.gravardeclaracao.ArquivoGravadoManterValidador;

/**
 * Holds the parse state for one file: flags for which expected records were found, the RESPO and
 * declarant fields copied from them, and the current line with its split fields.
 */
public class ArquivoGravado {

    /**
     * Set only by validarPrimeiraLinha, when the first non-empty line's first field is DIRF.
     */
    private boolean dirfPrimeiraLinha = false;
    private boolean respoSegundaLinha = false;
    private boolean declTerceiraLinha = false;
    /**
     * validarQuartaLinha reassigns all of the fourth-line flags together, each from an equality
     * test against a different record name, so at most one is true; they decide how the fifth and
     * sixth lines are read.
     */
    private boolean fciQuartaLinha = false;
    private boolean rraQuartaLinha = false;
    private boolean scpQuartaLinha = false;
    private boolean rpdeQuartaLinha = false;
    private boolean vpeimQuartaLinha = false;
    private boolean procQuartaLinha = false;
    /**
     * Set from the fourth line when it is IDREC, or from the fifth line, where some fourth-line
     * kinds force it to true.
     */
    private boolean achouLinhaIdrec = false;
    private boolean achouLinhaBenef = false;
    private boolean fimDirfLocalizado = false;

    private String nomeArquivo;
    
    private String retificadora;
    private String cpfRespo;
    private String nomeRespo;
    private String dddRespo;
    private String telefoneRespo;
    private String ramalRespo;
    private String faxRespo;
    private String emailRespo;
    
    private String tipoDeclaracao;
    
    private String declFalecido;

    private String situacaoEspolio;

    private String tipoEvento;

    private String nomeInventariante;

    private String cpfInventariante;

    /**
     * Fields of the line being handled, shared by the validarXLinha methods; the split uses limit
     * -1 so trailing empty fields are kept, e.g. DIRF|a|| gives four entries.
     */
    private String[] campos;
    
    private String linha;

    /**
     * Stays null until the first getErrosGravacao call, which stores the validator's list here.
     */
    private List<RetornoRegraValidacao> listaErros = null;
    
    /**
     * Set by abrir and left null when opening fails.
     */
    private BufferedReader arqTexto = null;

    private IValidador<ArquivoGravado> validadorArquivo;

    private static Logger logger = LogManager.getLogger(ArquivoGravado.class);

    public ArquivoGravado(String nomeArquivo) {
        this.nomeArquivo = nomeArquivo;
        
        // The validator is bound to this instance before any check runs; validar and validarTudo
        // only delegate to it.
        this.validadorArquivo = new ArquivoGravadoManterValidador();
        this.validadorArquivo.setEntidade(this);
        
        //a lista de erros e obtida do validador na primeira chamada do getErrosGravacao()
        this.listaErros = null;
    }

    private boolean validarTudo() {
        return this.validadorArquivo.validarTudo();
    }

    /**
     * Returns false without checking when the validator already holds errors, so after the first
     * failure every later attribute check in the same pass is skipped.
     */
    private boolean validar(EAtributo atributo) {
        if (!this.validadorArquivo.temErros()) {
            return this.validadorArquivo.validar(atributo);
        }
        return false;
    }

    /**
     * On an IOException the user is shown MSG001_INT, the failure is logged, and arqTexto stays
     * null, which validaInicioDirf tests before reading.
     */
    private void abrir() {
        try {
            this.arqTexto = UtilsFile.getArquivoCharset(this.nomeArquivo);
        } catch (IOException e) {
            Utils.exibirMensagem(Mensagens.EMensagem.MSG001_INT);
            logger.error(String.format(Mensagens.MSG_ERRO_VALIDAR_ARQUIVO, this.nomeArquivo));
        }
    }

    /**
     * Does nothing when the file was never opened; errors on close are only logged.
     */
    private void fechar() {
        if (this.arqTexto != null) {
            try {
                this.arqTexto.close();
            } catch (IOException e) {
                logger.error(String.format(Mensagens.MSG_ERRO_VALIDAR_ARQUIVO, this.nomeArquivo));
            }
        }
    }

    public void validaInicioDirf() {
        int counter = 1;//iniciar sempre em 1

        abrir();
        if (this.arqTexto == null) {
            return;
        }

        try {
            // le apenas as 6 primeiras linhas nao vazias...
            while (((counter <= 6)) && (this.linha = this.arqTexto.readLine()) != null) {
                if (linha.trim().isEmpty()) {
                	continue;
                }
                
                this.campos = this.linha.split("\\|", -1);

                //primeiro campo deve estar em upper case
                this.campos[0] = this.campos[0].toUpperCase();

                // Each case fills state that later cases read: case 4 reads retificadora from case
                // 1, and cases 5 and 6 read the flags case 4 set.
                switch (counter) {
                    case 1: //primeira linha - DIRF
                    	validarPrimeiraLinha(counter);
                        break;
                            
                    case 2: //segunda linha - RESPO
                    	validarSegundaLinha();
                    	break;
                    
                    case 3: //terceira linha - DECPF ou DECPJ
                    	validarTerceiraLinha();
                        break;

                    case 4: //quarta linha - IDREC, FCI, RRA, SCP, RPDE, VPEIM ou PROC
                        validarQuartaLinha();
                        break;

                    case 5: //quinta linha
                        validarQuintaLinha();
                        break;

                    case 6:
					validarSextaLinha();
					break;

                    default:
                }
                
                // Se acusar erros nao precisa continuar.

                if (this.validadorArquivo.temErros()) {
                	break;
                } else {
                	// Runs only when the line's own checks left no error, so each passing line
                	// also gets the VALORES_CAMPO check before counter moves on.
                	this.validar(EAtributo.VALORES_CAMPO);
                }

                //incrementador do counter
                counter++;
            }

            //fecha o arquivo...
            this.arqTexto.close();

        } catch (IOException e) {
            // Read errors are only logged; the finally block still closes the reader.
            logger.error(String.format(Mensagens.MSG_ERRO_VALIDAR_ARQUIVO, this.nomeArquivo));
            
        } finally {
        	//fecha o arquivo...
            fechar();
        }
    }

	private void validarSextaLinha() {
		if (this.fciQuartaLinha || this.rraQuartaLinha|| this.procQuartaLinha) {
            achouLinhaBenef = campos[0].toUpperCase().equals(ERegImportacao.BPFFCI.name())
            		|| campos[0].toUpperCase().equals(ERegImportacao.BPJFCI.name())
            		|| campos[0].toUpperCase().equals(ERegImportacao.BPFRRA.name())
            		|| campos[0].toUpperCase().equals(ERegImportacao.BPFPROC.name())
            		|| campos[0].toUpperCase().equals(ERegImportacao.BPJPROC.name());
        }
	}

	private void validarQuintaLinha() {
		if (this.achouLinhaIdrec) {
            achouLinhaBenef = campos[0].toUpperCase().equals(ERegImportacao.BPFDEC.name())
            		|| campos[0].toUpperCase().equals(ERegImportacao.BPJDEC.name());
		} else if (this.fciQuartaLinha || this.rraQuartaLinha || this.procQuartaLinha) {
        	achouLinhaIdrec = campos[0].toUpperCase().equals(ERegImportacao.IDREC.name());
        } else if (this.scpQuartaLinha) {
        	achouLinhaIdrec = true;
        	achouLinhaBenef = campos[0].toUpperCase().equals(ERegImportacao.BPFSCP.name())
            		|| campos[0].toUpperCase().equals(ERegImportacao.BPJSCP.name());
        } else if (this.rpdeQuartaLinha) {
        	achouLinhaIdrec = true;
        	achouLinhaBenef = campos[0].toUpperCase().equals(ERegImportacao.BRPDE.name());
        } else if (this.vpeimQuartaLinha) {
        	achouLinhaIdrec = true;
        	achouLinhaBenef = campos[0].toUpperCase().equals(ERegImportacao.RIMUN.name()) 
            		|| campos[0].toUpperCase().equals(ERegImportacao.RISEN.name());
        }
	}

	/**
	 * All seven flags are reassigned from this one line. VPEIM and PROC count only when the first
	 * line's retificadora field is S, so for a declaration without it a PROC line leaves every
	 * flag false.
	 */
	private void validarQuartaLinha() {
		this.achouLinhaIdrec      = campos[0].toUpperCase().equals(ERegImportacao.IDREC.name());
		this.fciQuartaLinha       = campos[0].toUpperCase().equals(ERegImportacao.FCI.name());
		this.rraQuartaLinha       = campos[0].toUpperCase().equals(ERegImportacao.RRA.name());
		this.scpQuartaLinha       = campos[0].toUpperCase().equals(ERegImportacao.SCP.name());
		this.rpdeQuartaLinha      = campos[0].toUpperCase().equals(ERegImportacao.RPDE.name());
		this.vpeimQuartaLinha     = campos[0].toUpperCase().equals(ERegImportacao.VPEIM.name()) && this.isRetificadora();
		this.procQuartaLinha      = campos[0].toUpperCase().equals(ERegImportacao.PROC.name()) && this.isRetificadora();
	}

	/**
	 * campos[0] is already upper-cased, so the plain equals tests below match. DECPF sets
	 * tipoDeclaracao to 1 and reads fields 9, 10 and 12. Fields 13 and 14 are read and checked
	 * only when field 10 is S in either case. DECPJ sets tipoDeclaracao to 2 and checks only
	 * DEC_CPF_RESPONSAVEL_CNPJ.
	 */
	private void validarTerceiraLinha() {
		this.declTerceiraLinha = campos[0].toUpperCase().equals(ERegImportacao.DECPF.name()) ||
                                 campos[0].toUpperCase().equals(ERegImportacao.DECPJ.name());
		if (this.declTerceiraLinha) {
			this.validar(EAtributo.DEC_NI);
			this.validar(EAtributo.DEC_NOME);

			if (campos[0].equals(ERegImportacao.DECPF.name())) {
				this.tipoDeclaracao = "1";

                // These three fields feed isInEncerramentoNao, isInDeclaranteFalecidoSim and
                // isSituacaoEspolioNaoEncerrado.
                this.tipoEvento = this.campos[9];
				this.declFalecido = this.campos[10];
                this.situacaoEspolio = this.campos[12];
				if (this.declFalecido.equalsIgnoreCase("S")) {
					this.cpfInventariante = this.campos[13];
					this.nomeInventariante = this.campos[14];
					
					this.validar(EAtributo.DEC_CPF_INVENTARIANTE);
					this.validar(EAtributo.DEC_NOME_INVENTARIANTE);
				}

			} else if (campos[0].equals(ERegImportacao.DECPJ.name())) {
				this.tipoDeclaracao = "2";
				this.validar(EAtributo.DEC_CPF_RESPONSAVEL_CNPJ);
			}
		}
	}

	/**
	 * Fields 1 to 7 are copied before the checks; the fax field is stored, but no RESP_ attribute
	 * is checked for it here.
	 */
	private void validarSegundaLinha() {
		this.respoSegundaLinha = campos[0].toUpperCase().equals(ERegImportacao.RESPO.name());
		if (this.respoSegundaLinha) {
			this.cpfRespo = campos[1];
			this.nomeRespo = campos[2];
			this.dddRespo = campos[3];
			this.telefoneRespo = campos[4];
			this.ramalRespo = campos[5];
			this.faxRespo = campos[6];
			this.emailRespo = campos[7];
			
			this.validar(EAtributo.RESP_CPF);
			this.validar(EAtributo.RESP_NOME);
			this.validar(EAtributo.RESP_DDD);
			this.validar(EAtributo.RESP_TELEFONE);
			this.validar(EAtributo.RESP_RAMAL);
			this.validar(EAtributo.RESP_EMAIL);
		}
	}

	/**
	 * Field 3 of the DIRF line is kept as retificadora for isRetificadora; it stays null when the
	 * first line is not DIRF.
	 */
	private void validarPrimeiraLinha(int counter) {
		this.dirfPrimeiraLinha = (counter == 1) && (campos[0].length() == 4) &&
				campos[0].toUpperCase().equals(ERegImportacao.DIRF.name());
		if (this.dirfPrimeiraLinha) {
			this.retificadora = campos[3];
		}
	}

    //verifica se o ultimo registro do arquivo, antes do envelope anexado na gravacao para entrega, e o FIMDIRF
    public void validaFimDirf() {
        // Rebuilds the path from its directory and bare file name before opening the file for
        // reverse reading.
        File arquivo = new File(UtilsFile.extractFilePath(nomeArquivo),
                FilenameUtils.getName(UtilsFile.extractFileName(this.nomeArquivo)));

        try (ReversedLinesFileReader fr = new ReversedLinesFileReader(arquivo)) {
        	// Limits the search to one record outside the envelope: if that record is not FIMDIRF,
        	// counter becomes 2 and the loop ends without looking further back.
        	int counter = 1;
            String linhaLida;
            String[] camposLinha;
            boolean dentroDoEnvelope = false;

            // 1a linha (registro) lida em ordem decrescente
            while (((linhaLida = fr.readLine()) != null) && ((counter <= 1))) {
            	// The envelope, read from its last line (</receitanet>) back to its first
            	// (<receitanet ...>), holds no record and is passed over.
            	if (dentroDoEnvelope || linhaLida.startsWith(Constantes.TAGFECHAMENTORECEITANET)) {
            		// The flag stays true until the opening-tag line itself is read; e.g. reading
            		// </receitanet>, a body line, then <receitanet ...> leaves it false, so the
            		// next line read is the last record.
            		dentroDoEnvelope = !linhaLida.startsWith(Constantes.TAGABERTURARECEITANET);
            		continue;
            	}
            	camposLinha = linhaLida.split("\\|", -1);

            	// Even an empty line splits into one entry, so index 0 is always present.
            	this.fimDirfLocalizado = camposLinha[0].toUpperCase().equals(ERegImportacao.FIMDIRF.name());
            	if (this.fimDirfLocalizado) {
            		break;
            	}
                counter++;
            }

            // Runs whether or not FIMDIRF was found, and like any validar call it is skipped when
            // errors already exist.
            this.validar(EAtributo.FIMDIRF_ID);
            
        } catch (IOException e) {
            logger.error(String.format(Mensagens.MSG_ERRO_VALIDAR_ARQUIVO, this.nomeArquivo));
        }
    }
    
    /**
     * Returns 0 for a null or empty name without opening anything.
     */
    public int getTotalLinhas() {
    	int totalLinhas = 0;

        if ((this.nomeArquivo != null) && (!this.nomeArquivo.equals(""))) {
    		totalLinhas = lineCount(this.nomeArquivo);
    	}
    	return totalLinhas;
    }

    private int lineCount(String fileName) {
        File file = new File(fileName);
        int lines = 0;

        try(LineNumberReader lineNumberReader = new LineNumberReader(new FileReader(file))) {
        	// Lines are read up to the envelope's first line (<receitanet ...>), which is taken off
        	// the count, or to the end when there is none. On an IOException the count stays 0.
        	String linhaLida;
        	while ((linhaLida = lineNumberReader.readLine()) != null
        			&& !linhaLida.startsWith(Constantes.TAGABERTURARECEITANET)) {
        	}
        	// E.g. with the opening tag on the eighth line, getLineNumber is 8 and 7 is returned;
        	// a 10-line file with no envelope gives 10.
        	lines = lineNumberReader.getLineNumber() - (linhaLida == null ? 0 : 1);
		} catch (IOException e) {
			logger.error(String.format(Mensagens.MSG_ERRO_VALIDAR_ARQUIVO, this.nomeArquivo));
		}
    	return lines;
    }
    
    public boolean isDirfPrimeiraLinha() {
		return dirfPrimeiraLinha;
	}

	public boolean isRespoSegundaLinha() {
		return respoSegundaLinha;
	}

	public boolean isDeclTerceiraLinha() {
		return declTerceiraLinha;
	}

	public boolean isAchouLinhaIdrec() {
		return achouLinhaIdrec;
	}

	public boolean isAchouLinhaBenef() {
		return achouLinhaBenef;
	}

	public boolean isFimDirfLocalizado() {
		return fimDirfLocalizado;
	}

	/**
	 * Only tipoDeclaracao 1, set for DECPF, gives PF; any other value, including 2 for DECPJ,
	 * gives PJ. It needs validaInicioDirf to have read a DECPF or DECPJ third line first.
	 */
	public ETipoNi getTipoNi() {
		
		if (this.tipoDeclaracao.equals("1")) {
			return ETipoNi.PF;
		
		} else {
			return ETipoNi.PJ;
		}
	}
	
	public IValidador<ArquivoGravado> getValidador() {
		return this.validadorArquivo;
	}

	public String getCpfRespo() {
		return cpfRespo;
	}

	public String getNomeRespo() {
		return nomeRespo;
	}

	public String getDddRespo() {
		return dddRespo;
	}

	public String getTelefoneRespo() {
		return telefoneRespo;
	}

	public String getRamalRespo() {
		return ramalRespo;
	}

	public String getFaxRespo() {
		return faxRespo;
	}

	public String getEmailRespo() {
		return emailRespo;
	}

	public String getDeclFalecido() {
		return declFalecido;
	}

	public String getTipoEvento() {
		return tipoEvento;
	}

	public String getSituacaoEspolio() {
		return situacaoEspolio;
	}

	public String getNomeInventariante() {
		return nomeInventariante;
	}

	public String getCpfInventariante() {
		return cpfInventariante;
	}

	public boolean isCpfInventariantePreenchido() {
		return getCpfInventariante() != null && !getCpfInventariante().isEmpty();
	}

	/**
	 * Tests DECPF field 10 against S, ignoring case; false until that line has been read.
	 */
	public boolean isInDeclaranteFalecidoSim() {
		return getDeclFalecido() != null && getDeclFalecido().equalsIgnoreCase("S");
	}

	/**
	 * True only when all three DECPF-derived conditions hold: field 10 is S, field 12 equals the
	 * NAO_ENCERRADO code as text, and field 9 is N.
	 */
	public boolean isDadosInventarianteObrigatorios() {
		return isInDeclaranteFalecidoSim() && isSituacaoEspolioNaoEncerrado() && isInEncerramentoNao();
	}

	public boolean isInEncerramentoNao() {
		return getTipoEvento() != null && getTipoEvento().equalsIgnoreCase("N");
	}

	public boolean isSituacaoEspolioNaoEncerrado() {
		// The enum code is converted to a string so it can be compared with the raw field; this
		// comparison is case-sensitive, unlike the S and N checks.
		return getSituacaoEspolio() != null && getSituacaoEspolio().equals(ESituacaoEspolio.NAO_ENCERRADO.getCodigo().toString());
	}

	public boolean isNomeInventariantePreenchido() {
		return getNomeInventariante() != null && !getNomeInventariante().isEmpty();
	}

	/**
	 * False when the first line was not a DIRF line, because retificadora is then null.
	 */
	public boolean isRetificadora() {
		return this.retificadora != null && this.retificadora.equalsIgnoreCase("S");
	}
	
	/**
	 * Meant to follow validaInicioDirf and validaFimDirf; if called earlier, validarTudo runs
	 * while the fields are still unfilled. After the first call the stored list is returned again,
	 * and validarTudo runs only while no errors exist.
	 */
	public List<RetornoRegraValidacao> getErrosGravacao() {
		// valida tudo apenas se ainda nao houver erros; a lista e obtida uma unica vez
		if (!getValidador().temErros()) {
			validarTudo();
		}
		
		if (this.listaErros == null) {
			this.listaErros = getValidador().getErros();			
		}
		return this.listaErros;
	 }
	
}
