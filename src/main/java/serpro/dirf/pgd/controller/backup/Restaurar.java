/*
 * Restores selected declaration databases from a backup zip on a background thread. run first
 * checks a marker in the extra field of every selected entry and sums their sizes, then extracts
 * each selected entry to the temp folder, finds its selection row and decides whether to
 * overwrite, replace, refuse or skip it. The decision depends on whether a database file with the
 * entry's name already exists and on the master records. Replacement goes through
 * deletarRestaurar, which probes the extracted file, compares its large-declarant flag with the
 * existing database, deletes the old file and hands the new one to Importador. Hibernate and
 * connection-provider state is global and is reset around each probe.
 */
package serpro.dirf.pgd.controller.backup;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.persistence.PersistenceException;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.business.DirfsMasterBC;
import serpro.dirf.pgd.constant.ETipoNatureza;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.domain.DirfsMaster;
import serpro.dirf.pgd.exception.BackupCanceladoException;
import serpro.dirf.pgd.exception.DirfRuntimeException;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.DirfMultiTenantConnectionProvider;
import serpro.dirf.pgd.util.HibernateUtil;
import serpro.dirf.pgd.util.Importador;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsFile;
import serpro.dirf.pgd.view.backup.IProgressoBackupVisao;
import serpro.dirf.pgd.view.backup.restaurar.IRestaurarBackupVisao;

public class Restaurar extends Thread {

	private static final Logger LOGGER = LogManager.getLogger(Restaurar.class);

	/**
	 * Static, so it is shared by every instance and set from outside through setCancelado. It is
	 * polled only between entries, so an extraction already under way finishes. run does not reset
	 * it.
	 */
	private static boolean cancelado = false;
	private IProgressoBackupVisao progressoBackupVisao;
	private String zipFile;
	/**
	 * Each row holds the NI [0], the calendar year [1], the NI type code [2], the declarant nature
	 * parsed as a short [3], and the public-foundation flag [4]. An entry belongs to a row when
	 * its name contains row[0]+row[1].
	 */
	private String[][] dirfsSelecionadas;
	/**
	 * Set to true when run starts and to false by restaurar once any database is moved in, so a
	 * true value after run means nothing was restored.
	 */
	private boolean cancelouTodas;
	/**
	 * Sum of the selected entries' sizes and the bytes extracted so far across all entries, so the
	 * progress bar spans the whole restore rather than each file.
	 */
	private long tamanhoTotalArquivo;
	private long quantidadeLidaArquivo;
	/**
	 * Written by isDbZipValido and read by isInGrandeDeclaranteValido, so the probe of the
	 * extracted file must run before the comparison with the existing database.
	 */
	private Boolean isGrandeDeclaranteDbZip;

	/**
	 * Construtor com todas as propriedades para restaurar backup
	 * 
	 * @param progressoBackupVisao
	 * @param zipFile
	 * @param dirfsSelecionadas
	 */
	public Restaurar(IProgressoBackupVisao progressoBackupVisao, String zipFile, String[][] dirfsSelecionadas) {
		this.progressoBackupVisao = progressoBackupVisao;
		this.zipFile = zipFile;
		this.dirfsSelecionadas = dirfsSelecionadas;
	}

	/**
	 * Restaura bancos escolhidos
	 */
    @Override
    public void run() {

        Importador importador = new Importador();
        
        setCancelouTodas(true);
        
        tamanhoTotalArquivo = 0;
		quantidadeLidaArquivo = 0;	
		
        try (ZipFile zipfile = new ZipFile(this.zipFile)) {
            Enumeration<? extends ZipEntry> zipFileEntries;
            ZipEntry entry;
            
			// Validation runs over all entries before anything is extracted, so a bad marker
			// aborts the restore with nothing written. The DirfRuntimeException reaches the
			// generic catch and erroTratador.
			validarCabecalhoArquivosZipECalcularTamanhoTotal(zipfile);
			
            // percorrer os itens do arquivo zip 
            zipFileEntries = zipfile.entries();
            while (zipFileEntries.hasMoreElements()) {
				entry = zipFileEntries.nextElement();
                String caminhoArquivoExtraido;
                
                if (!podeDescompactar(entry.getName())) {
                    continue;
                }
                // A 500 ms pause before each selected entry. An InterruptedException here is
                // handled by the generic catch.
                sleep(500);
                if (isCancelado()) {
                    throw new BackupCanceladoException();
                }
				caminhoArquivoExtraido = extrairArquivoDoZip(zipfile, entry);
				
                // The index comes from the same substring rule as podeDescompactar, so the first
                // matching row is used.
                int indiceDeclaracao = getIndiceDaDeclaracao(entry.getName());
                String ni = dirfsSelecionadas[indiceDeclaracao][0];
                String anoCalendario = dirfsSelecionadas[indiceDeclaracao][1];
                String tipoNi = dirfsSelecionadas[indiceDeclaracao][2];
                Short naturezaDeclarante = Short.parseShort(dirfsSelecionadas[indiceDeclaracao][3]);
				File db = new File(UtilsFile.getBancoDir() + entry.getName());
				// An existing file is replaced only when a master record also exists for it.
				// Otherwise MSG740 is shown and the entry is skipped.
				if (db.exists()) {
					if (verificaDbExisteDirfsMaster(tipoNi, ni, anoCalendario)) {
						restauraDeclaracaoExistenteNaBase(importador, entry, caminhoArquivoExtraido, db, ni,
								anoCalendario, tipoNi, naturezaDeclarante);
					} else {
						Utils.exibirMensagem(Mensagens.EMensagem.MSG740_INT, new String[] { "restaurada", "restaurar",
								UtilsFile.getCaminhoArquivoBanco(ni,
										anoCalendario) });
					}
					continue;
				}
				restauraDeclaracaoNaoExistenteNaBase(importador, entry, caminhoArquivoExtraido, db, ni, anoCalendario,
						tipoNi, naturezaDeclarante, dirfsSelecionadas[indiceDeclaracao][4]);
			}

            // listar declaracoes selecionadas que nao constam no backup
			List<String> naoRestauradas = new LinkedList<>();
			// A second pass reports selected rows with no entry name containing NI+year. For
			// example, NI "12345678000190" with year "2020" searches for "123456780001902020".
			for (String[] dirfSelecionada : dirfsSelecionadas) {
            	String nomeEsperado = dirfSelecionada[0]+""+dirfSelecionada[1];
            	zipFileEntries = zipfile.entries();
            	Boolean encontrou = false;
            	while (zipFileEntries.hasMoreElements()) {
    				entry = zipFileEntries.nextElement();
    				
    				if (entry.getName().contains(nomeEsperado)) {
    					encontrou = true;
    					break;
    				}
    			}
            	if (!encontrou) {
            		naoRestauradas.add(UtilitariosString.formatarNi(dirfSelecionada[0])+ " (" + dirfSelecionada[1] + ")");
            	}
            }
			if (!naoRestauradas.isEmpty()) {
            	Utils.exibirMensagem(Mensagens.EMensagem.MSG925_INT,
            			new String[] { StringUtils.join(naoRestauradas, ", ") });
            }
        } catch (BackupCanceladoException e) {
        	LOGGER.error(e.getMessage(),e);
            return;
        } catch (Exception e) {
            String message = e.getMessage();
            // The zip library's raw read-error text is replaced by a user-facing Portuguese
            // message. Any other message is passed on unchanged.
            if (message != null && message.contains("error reading zip file")) {
                message = "Erro de leitura ao restaurar uma declaração";
            }
            progressoBackupVisao.erroTratador(message);
            LOGGER.error(e);
            return;
        } finally {
        	// This runs on every exit path, including the early returns, so no connection provider
        	// stays bound to a restored file.
        	DirfMultiTenantConnectionProvider.liberarProviderCorrente();
        }
        progressoBackupVisao.concluirEvento();
    }

    /**
	 * @param zipfile
	 */
	private void validarCabecalhoArquivosZipECalcularTamanhoTotal(ZipFile zipfile) {
		Enumeration<? extends ZipEntry> zipFileEntries;
		ZipEntry entry;
		// Validar a identificacao nos cabecalhos dos arquivos do backup e somar seus tamanhos
		zipFileEntries = zipfile.entries();				
		while (zipFileEntries.hasMoreElements()) {
		    entry = zipFileEntries.nextElement();
		    if (podeDescompactar(entry.getName())) {
			    // The extra bytes are decoded with the platform charset. Entries without an extra
			    // field pass the check.
			    String retorno = entry.getExtra() != null ? new String(entry.getExtra()) : null;
			    if (retorno != null && !retorno.contains("208KAKDJ10201")) {
			    	throw new DirfRuntimeException("Arquivo de Backup corrompido");
			    }
			    tamanhoTotalArquivo += entry.getSize();
		    }
		}
	
	}

	/**
	 * @param zipfile
	 * @param entry
	 * @throws IOException
	 * @throws FileNotFoundException
	 */
	private String extrairArquivoDoZip(ZipFile zipfile, ZipEntry entry) throws IOException, FileNotFoundException {
		String caminhoArquivoExtraido;
		int bytesRead;
		byte[] buffer = new byte[102400];
		caminhoArquivoExtraido = UtilsFile.getTempFolder() + File.separator + entry.getName();
		// The destination is checked before the output stream is created, so an entry name that
		// resolves outside the temp folder is never written.
		validarDestinoDentroDaPasta(UtilsFile.getTempFolder(), caminhoArquivoExtraido, entry.getName());
		try (FileOutputStream dbZipStream = new FileOutputStream(caminhoArquivoExtraido);
				BufferedOutputStream dest = new BufferedOutputStream(dbZipStream, buffer.length);
				BufferedInputStream is = new BufferedInputStream(zipfile.getInputStream(entry));) {
			while ((bytesRead = is.read(buffer, 0, buffer.length)) != -1) {
			    dest.write(buffer, 0, bytesRead);
			    quantidadeLidaArquivo += bytesRead;
			    if (tamanhoTotalArquivo != 0) {
				    // A cumulative percentage: 30000 bytes read of 120000 in total gives
				    // (int)(0.25*100) = 25. With a total of zero no progress is reported.
				    int value = (int) ((quantidadeLidaArquivo / (float) tamanhoTotalArquivo) * 100);
				    progressoBackupVisao.setValue (value);
			    }
			}
		}
		return caminhoArquivoExtraido;
	}

	private static void validarDestinoDentroDaPasta(String pasta, String caminho, String nomeEntrada) throws IOException {
		String pastaCanonica = new File(pasta).getCanonicalPath();
		String caminhoCanonico = new File(caminho).getCanonicalPath();
		// The separator is appended so that a sibling such as "/tmp/x2" does not pass as inside
		// "/tmp/x".
		String prefixo = pastaCanonica.endsWith(File.separator) ? pastaCanonica : pastaCanonica + File.separator;
		if (!caminhoCanonico.startsWith(prefixo)) {
			throw new IOException("Entrada inválida no arquivo de backup: " + nomeEntrada);
		}
	}

	/**
	 * Used when no database file of that name exists. For PJ, other master records for the same
	 * basic CNPJ and year decide; with none, it restores directly. PF restores directly, and any
	 * other type does nothing.
	 */
	private void restauraDeclaracaoNaoExistenteNaBase(Importador importador, ZipEntry entry, String dbZip, File db, String ni, String anoCalendario, String tipoNi, Short naturezaDeclarante, String inFundacaoPublica) {
		if (ETipoNi.getEnum(tipoNi) == ETipoNi.PJ) {
			List<DirfsMaster> dirfs = listarDirfsMesmoCnpjBasicoAnoCalendario(ni, anoCalendario);
			if (!dirfs.isEmpty()) {
				DirfsMaster dirf = dirfs.get(0);
				restauraDeclaracaoNaoExistenteNaBaseAux(importador, entry, dbZip, db, ni, anoCalendario, naturezaDeclarante, dirf);
			} else {
				deletarRestaurar(importador, entry, dbZip, db, ni, anoCalendario);
			}
		} else if (ETipoNi.getEnum(tipoNi) == ETipoNi.PF) {
			deletarRestaurar(importador, entry, dbZip, db, ni, anoCalendario);
		}
	}
	
	private void restauraDeclaracaoNaoExistenteNaBaseAux(Importador importador, ZipEntry entry, String dbZip, File db,
			String ni, String anoCalendario, Short naturezaDeclarante, DirfsMaster dirf) {
		// Sharing a basic CNPJ is allowed only when the existing declaration is a federal or state
		// public body and its nature equals the backup row's. Every other case is reported through
		// jaExisteNiBasico.
		if (dirf != null && ehDeclaracaoDeOrgaoPublicoFederalOuEstadual(dirf)) {
			if (naturezaDeclarante != null && naturezaDeclarante.equals(dirf.getInNaturezadeclarante())) {
				deletarRestaurar(importador, entry, dbZip, db, ni, anoCalendario);
			} else {
				((IRestaurarBackupVisao) progressoBackupVisao).jaExisteNiBasico(ni, anoCalendario);
			}
		} else {
			((IRestaurarBackupVisao) progressoBackupVisao).jaExisteNiBasico(ni, anoCalendario);
		}
	}

	/**
	 * @param importador
	 * @param entry
	 * @param dbZip
	 * @param db
	 * @param ni
	 * @param anoCalendario
	 * @param tipoNi
	 * @param naturezaDeclarante
	 */
	private void restauraDeclaracaoExistenteNaBase(Importador importador, ZipEntry entry, String dbZip, File db, String ni, String anoCalendario, String tipoNi, Short naturezaDeclarante) {
		if (ETipoNi.getEnum(tipoNi) == ETipoNi.PJ) {
			List<DirfsMaster> dirfs = listarDirfsMesmoCnpjBasicoAnoCalendario(ni, anoCalendario);
			// With fewer than two records for the basic CNPJ and year the user is simply asked.
			// Otherwise the first record's nature must match the row's before overwriting is
			// offered.
			if (dirfs.size() < 2) {
				podeSobrescrever(importador, entry, dbZip, db, obterDescricaoNi(tipoNi), ni, anoCalendario);
			} else {
				DirfsMaster dirf = dirfs.get(0);
				if (dirf != null && naturezaDeclarante != null
						&& naturezaDeclarante.equals(dirf.getInNaturezadeclarante())) {
					podeSobrescrever(importador, entry, dbZip, db, obterDescricaoNi(tipoNi), ni, anoCalendario);
				} else {
					((IRestaurarBackupVisao) progressoBackupVisao).naoPodeSobrescrever(ni, anoCalendario);
				}
			}
		} else if (ETipoNi.getEnum(tipoNi) == ETipoNi.PF) {
			podeSobrescrever(importador, entry, dbZip, db, obterDescricaoNi(tipoNi), ni, anoCalendario);
		}
	}

	/**
	 * @param tipoNi
	 * @return
	 */
	private String obterDescricaoNi(String tipoNi) {
		String descricaoNi = "";
	    if (tipoNi != null && tipoNi.trim().length() != 0) {
	    	// "1" gives "CPF" and "2" gives "CNPJ". Any other number gives "", and non-numeric
	    	// text throws NumberFormatException, which run's generic catch handles.
	    	switch (Integer.parseInt(tipoNi)) {
				case 1: 
					descricaoNi = "CPF";    
					break;
				case 2:  
					descricaoNi = "CNPJ";
					break;
				default:
					break;
			}
	    	return descricaoNi;
	    }
		return descricaoNi;
	}

    /**
	 * @param dirf
	 * @return
	 */
	private boolean ehDeclaracaoDeOrgaoPublicoFederalOuEstadual(DirfsMaster dirf) {
		// Both nature codes must match exactly; a null nature counts as neither.
		return dirf.getInNaturezadeclarante() != null
				&& (dirf.getInNaturezadeclarante().equals(ETipoNatureza.ORGAO_PUBLICA_FEDERAL.getCodigo())
						|| dirf.getInNaturezadeclarante().equals(ETipoNatureza.ORGAO_PUBLICA_ESTADUAL.getCodigo()));
	}

    /**
	 * @param importador
	 * @param entry
	 * @param dbZip
	 * @param db
	 * @param ni
	 * @param anoCalendario
	 */
	private void deletarRestaurar(Importador importador, ZipEntry entry, String dbZip, File db, String ni, String anoCalendario) {
		boolean podeRestaurar = true;
		// An invalid extracted file ends here with nothing deleted; isDbZipValido has already
		// shown MSG936.
		if (isDbZipValido(dbZip)) {
			if (db.exists()) { 
				if (isInGrandeDeclaranteValido(db.getName(), ni, anoCalendario)) {
					// The provider is released before the delete so the existing database is not
					// held open while its file is removed.
					DirfMultiTenantConnectionProvider.liberarProviderCorrente();
					new File(UtilsFile.getBancoDir() + entry.getName()).delete();
                } else {
                    // The large-declarant flags differ, so the existing database is kept and the
                    // restore of this entry is skipped.
                    Utils.exibirMensagem(Mensagens.EMensagem.MSG942_INT,
                        new String[] { UtilitariosString.formatarNi(ni),
                            anoCalendario });
                    podeRestaurar = false;
                }
			}
	        if (podeRestaurar) {
				restaurar(importador, dbZip, db); 
	        }
		}
	}
	
	/**
	 * @param importador
	 * @param fdbZip
	 * @param db
	 */
	private void restaurar(Importador importador, String fdbZip, File db) {
		// The extracted file is moved into the database folder under the same name as db. If the
		// import then fails, that moved file is deleted.
		UtilsFile.moveFile(new File(fdbZip), new File(UtilsFile.getBancoDir()));
    	setCancelouTodas(false);
    	if (!importador.importar(db.getName())) {
    		UtilsFile.deleteFile(db.getAbsolutePath());
    	}
	}
	
	/**
	 * @param importador
	 * @param entry
	 * @param dbZip
	 * @param fdb
	 * @param tipoNi
	 * @param ni
	 * @param anoCalendario
	 */
	private void podeSobrescrever(Importador importador, ZipEntry entry, String dbZip, File fdb, String tipoNi,
			String ni, String anoCalendario) {
	    // The user's answer decides. Declining removes the extracted temp copy and leaves the
	    // existing database untouched.
	    if (((IRestaurarBackupVisao) progressoBackupVisao).podeSobrescrever(tipoNi, ni, anoCalendario)) {
	    	deletarRestaurar(importador, entry, dbZip, fdb, ni, anoCalendario);
	    } else {
	        new File(dbZip).delete();
	    }
	}

	/**
	 * @return the cancelado
	 */
	public static boolean isCancelado() {
		return cancelado;
	}

	/**
	 * @param cancelado
	 *            the cancelado to set
	 */
	public static void setCancelado(boolean cancelado) {
		Restaurar.cancelado = cancelado;
	}

	/**
	 * Verifica se a entrada é uma declaração que o usuario escolheu restaurar
	 * 
	 * @param entry
	 *            declaração a ser descompactada
	 * @return true caso deva ser descompactado, e false caso não
	 */
	private boolean podeDescompactar(String entry) {
		// This is the first-match substring rule shared with getIndiceDaDeclaracao; the loop
		// returns on the first hit.
		for (int i = 0; i < dirfsSelecionadas.length; i++) {
			if (entry.indexOf(dirfsSelecionadas[i][0].concat(
					dirfsSelecionadas[i][1])) >= 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Obtem o indice da declaração no array de listas de declarações
	 * 
	 * @param entry
	 *            declaração a ser procurado seu indice
	 * @return retorna o indice da declaração
	 */
	private int getIndiceDaDeclaracao(String entry) {
		for (int i = 0; i < dirfsSelecionadas.length; i++) {
			if (entry.indexOf(dirfsSelecionadas[i][0].concat(
					dirfsSelecionadas[i][1])) >= 0) {
				return i;
			}
		}
		return -1;
	}

	public boolean isCancelouTodas() {
		return cancelouTodas;
	}

	public void setCancelouTodas(boolean cancelouTodas) {
		this.cancelouTodas = cancelouTodas;
	}
	
	private List<DirfsMaster> listarDirfsMesmoCnpjBasicoAnoCalendario(String ni, String anoCalendario) {
		DirfsMasterBC dirfsMasterBC = new DirfsMasterBC();
		return dirfsMasterBC.findByCnpjBasicoAnoCalendario(ni, anoCalendario);
    }
	
	private boolean verificaDbExisteDirfsMaster(String tipoNi, String ni, String anoCalendario) {
		DirfsMasterBC dirfsMasterBC = new DirfsMasterBC();
		// The lookup covers the full NI, whereas listarDirfsMesmoCnpjBasicoAnoCalendario matches
		// by basic CNPJ.
		DirfsMaster dirfs = dirfsMasterBC.findByNiAnoCalendario(ETipoNi.getEnum(tipoNi), ni, anoCalendario);
    	return dirfs != null;
	}

	private boolean isDbZipValido(String dbZip) {
		boolean valido = false;
		try {
			// Global state is cleared before Hibernate is pointed at the temp file. The file is
			// valid when an open declaration can be read from it, and its large-declarant flag is
			// captured at the same time.
			limparConexaoDb();
			HibernateUtil.setEmfDirfCaminhoCompleto(dbZip);
			valido = DirfsBC.getDirfAberta() != null;
			isGrandeDeclaranteDbZip = DirfsBC.getDirfAberta().isGrandeDeclarante();
		} catch (Exception e) {
			// Any failure while opening or reading the file counts as corruption: it is logged,
			// MSG936 is shown with the file name, and false is returned.
			String strMessage = "Não foi possível restaurar, o arquivo ["+ dbZip +"] está corrompido.";
			LOGGER.error(strMessage, e);
			Utils.exibirMensagem(Mensagens.EMensagem.MSG936_INT, new String[]{new File(dbZip).getName()});
			return valido;			
		} finally {
			// Clearing again afterwards keeps the temp file from staying the current database for
			// later lookups.
			limparConexaoDb();
		}
		return valido;
	}
	
	private void limparConexaoDb() {
		HibernateUtil.setEmfDirfNULL();
		DirfsBC.setDirfAberta(null);
		DirfMultiTenantConnectionProvider.liberarProviderCorrente();
	}

	private boolean isInGrandeDeclaranteValido(String nomeDb, String ni, String anoCalendario) {
		// The existing database is opened by name first; a PersistenceException there is only
		// logged. Its large-declarant status is then compared with the flag captured from the
		// backup file.
		abrirDeclaracao(nomeDb);
		return DirfsBC.isGrandeDeclarante(ni, anoCalendario) == isGrandeDeclaranteDbZip;
	}
	
	private void abrirDeclaracao(String nomeDb) {
		try {
			DirfsBC.setDirfAberta(null);
			HibernateUtil.setEmfDirf(nomeDb);
		} catch (PersistenceException e) {
			LOGGER.error(e.getMessage(),e);
		}
	}
}
