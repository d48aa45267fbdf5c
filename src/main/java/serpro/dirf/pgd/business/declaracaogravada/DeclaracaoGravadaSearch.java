package serpro.dirf.pgd.business.declaracaogravada;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

import serpro.dirf.pgd.business.DataDirf;
import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsFile;

/**
* Pesquisa declarações gravadas no diretório de declarações
*/
public class DeclaracaoGravadaSearch {
	/**
	 * Names must match in full: 11 digits for PF or 14 for PJ, then Dirf or DIRF, the valid year,
	 * four digits and two word segments. The DEC patterns select declarations and the REC patterns
	 * select receipts.
	 */
	private static final String REGEXP_ENCONTRAR_RECIBOS_PF = "\\d{11}-D((irf)|(IRF))-" + Constantes.ANOREFERENCIAVALIDO_STR + "-\\d{4}-\\w*-\\w*" + ".REC";
	private static final String REGEXP_ENCONTRAR_DECLARACOES_PF = "\\d{11}-D((irf)|(IRF))-" + Constantes.ANOREFERENCIAVALIDO_STR + "-\\d{4}-\\w*-\\w*" + ".DEC";
	private static final String REGEXP_ENCONTRAR_RECIBOS_PJ = "\\d{14}-D((irf)|(IRF))-" + Constantes.ANOREFERENCIAVALIDO_STR + "-\\d{4}-\\w*-\\w*" + ".REC";
	private static final String REGEXP_ENCONTRAR_DECLARACOES_PJ = "\\d{14}-D((irf)|(IRF))-" + Constantes.ANOREFERENCIAVALIDO_STR + "-\\d{4}-\\w*-\\w*" + ".DEC";
	
	/**
	 * Pesquisa e retorna uma lista de IDeclaracaGravada correspondentes aos recibos encontrados em um diretório
	 * @param path Diretório(s) onde serão procurados os recibos
	 * @return Array de IDeclaracaoGravada com todas as declarações disponíveis que possuem recibo
	 */
	public List<IDeclaracaoGravada> listarRecibos(String path) {
		// A null or empty path falls back to the default declarations directory.
		if (path == null || path.isEmpty()) {
			path = UtilsFile.getDeclaracoesGravadasDir();
		}
		
		List<IDeclaracaoGravada> lista = new ArrayList<>();
		 
		List<File> recibos = getRecibos(path);
		
		for (File r : recibos) {
			IDeclaracaoGravada declaracao = new DeclaracaoGravada();
			// Data is read from the declaration that matches each receipt. Receipts whose
			// declaration cannot be parsed are left out.
			if (getInformacoesDeclaracao(declaracao, Utils.getNomeDeclaracaoFromNomeRecibo(r.getAbsolutePath()), false)) {
				lista.add(declaracao);
			}
		}
		
		return lista;
	}
	
	/**
	 * Método que retorna um array de declarações que possuem recibo
	 * @param path Diretório(s) no(s) qual(is) serão procurados os recibos
	 * @return Array de declarações com recibo (File)
	 */
	private List<File> getRecibos(String path) {
		if (path == null || path.isEmpty()) {
			path = UtilsFile.getDeclaracoesGravadasDir();
		}
		
		List<File> recibos = new LinkedList<>();
		
		// Only the default directory is searched recursively. Any other path is searched in that
		// folder alone.
		if (path.equals(UtilsFile.getDeclaracoesGravadasDir())) {
			// A path that does not exist yields an empty list.
			if (UtilsFile.fileExists(path)) {
				File folderDirf = new File(path);
				recibos = getRecibosNaPastaESubpastas(folderDirf.getAbsolutePath());
			}
		} else {
			if (UtilsFile.fileExists(path)) {
				File folder = new File(path);
				recibos = getRecibosNaPasta(folder.getAbsolutePath());
			}
		}
		// Ordena lista de recibos encontrados
		Collections.sort(recibos);
		
		return recibos;
	}
	
	/**
	 * Retorna um array de recibos numa pasta e suas subpastas
	 * @param path Diretório(s) no(s) qual(is) serão procurados os recibos	 
	 * @return Array de declarações com recibo (File)
	 */
	private List<File> getRecibosNaPastaESubpastas(String path) {
		if (path == null || path.isEmpty()) {
			path = UtilsFile.getDeclaracoesGravadasDir();
		}
		
		List<File> recibos = new LinkedList<>();
		File folder = new File(path);	
		
		recibos = getRecibosNaPasta(folder.getAbsolutePath());
		
		// Recursion depth follows the folder nesting. The receipts of each folder come before
		// those of its subfolders.
		for (File f : folder.listFiles()) {
			if (f.isDirectory()) {
				List<File> recibosEncontrados = getRecibosNaPastaESubpastas(f.getAbsolutePath());
				if (recibosEncontrados != null) {
					for (File r : recibosEncontrados) {
						recibos.add(r);
					}
				}
			}
		}
		
		return recibos;
	}
	
	/**
	 * Retorna um array de recibos em uma pasta
	 * @param path Diretório no qual serão procurados os recibos
	 * @return Lista de recibos que possuem declaração correspondente (File)
	 */
	private List<File> getRecibosNaPasta(String path) {		
		if (path == null || path.isEmpty()) {
			path = UtilsFile.getDeclaracoesGravadasDir();
		}
		
		File folder = new File(path);
		
		FilenameFilter filter = new FilenameFilter()		{
						
			@Override
			public boolean accept(File dir, String name) {
				// The PF pattern is tried first and the PJ pattern only on a miss. Each call
				// compiles the pattern again.
				Pattern pattern = Pattern.compile(REGEXP_ENCONTRAR_RECIBOS_PF);
				boolean retorno = pattern.matcher(new File(name).getName()).matches();
				if(!retorno){
					pattern = Pattern.compile(REGEXP_ENCONTRAR_RECIBOS_PJ);
					retorno = pattern.matcher(new File(name).getName()).matches();
				}
				return retorno;
			}
		};
		
		// Lista de arquivos que atendem a regular expression e possum declaração correspondente
		File[] files = folder.listFiles(filter);
		List<File> lista = new LinkedList<>();
		
		for (File f : files) {
			// A receipt is kept only if its matching declaration file exists.
			if(UtilsFile.fileExists(Utils.getNomeDeclaracaoFromNomeRecibo(f.getAbsolutePath()))) {
				lista.add(f);
			}
		}
		return lista;
	}
	
	/**
	 * Pesquisa e retorna uma lista de IDeclaracaGravada correspondentes as declarações não assinadas encontradas em um diretório
	 * @param path Diretório onde serão procurados as declarações
	 * @return Array de IDeclaracaoGravada com todas as declarações disponíveis que não possuem recibo
	 */
	public List<IDeclaracaoGravada> listarDeclaracoesSemRecibo(String path) {
		if (path == null || path.isEmpty()) {
			path = UtilsFile.getDeclaracoesGravadasDir();
		}
		
		List<IDeclaracaoGravada> lista = new ArrayList<>();
		 
		List<File> recibos = getDeclaracoesSemRecibo(path);
		
		for (File r : recibos) {
			IDeclaracaoGravada declaracao = new DeclaracaoGravada();
			// Passing true keeps the declaration file itself as the source of name, path and date.
			if (getInformacoesDeclaracao(declaracao, Utils.getNomeDeclaracaoFromNomeRecibo(r.getAbsolutePath()), true)) {
				lista.add(declaracao);
			}
		}
		
		return lista;
	}
	
	/**
	 * Método que retorna um array de declarações não assinadas
	 * @param path Diretório no qual serão procurados os recibos
	 * @return Array de declarações sem recibo (File)
	 */
	private List<File> getDeclaracoesSemRecibo(String path) {
		if (path == null || path.isEmpty()) {
			path = UtilsFile.getDeclaracoesGravadasDir();
		}
		
		List<File> recibos = new LinkedList<>();
		
		if (path.equals(UtilsFile.getDeclaracoesGravadasDir())) {
			if (UtilsFile.fileExists(path)) {
				File folderDirf = new File(path);
				recibos = getDeclaracoesSemReciboNaPastaESubpastas(folderDirf.getAbsolutePath());
			}
		} else {
			if (UtilsFile.fileExists(path)) {
				File folder = new File(path);
				recibos = getDeclaracoesSemReciboNaPasta(folder.getAbsolutePath());
			}
		}
		
		// Unlike the receipt listing, this result is not sorted.
		return recibos;
	}
	
	/**
	 * Retorna um array de declarações não assinadas em uma pasta e suas subpastas
	 * @param path Diretório no qual serão procurados os recibos
	 * @return Array de declarações não assinadas (File)
	 */
	private List<File> getDeclaracoesSemReciboNaPastaESubpastas(String path) {
		if (path == null || path.isEmpty()) {
			path = UtilsFile.getDeclaracoesGravadasDir();
		}
		
		List<File> declaracoes = new LinkedList<>();
		File folder = new File(path);	
		
		declaracoes = getDeclaracoesSemReciboNaPasta(folder.getAbsolutePath());
		
		for (File f : folder.listFiles()) {
			if (f.isDirectory()) {
				List<File> declaracoesEncontradas = getDeclaracoesSemReciboNaPastaESubpastas(f.getAbsolutePath());
				if (declaracoesEncontradas != null) {
					for (File r : declaracoesEncontradas) {
						declaracoes.add(r);
					}
				}
			}
		}
		
		return declaracoes;		
	}
	
	/**
	 * Retorna um array de declarações não assinadas em uma pasta
	 * @param path Diretório no qual serão procuradas as declarações
	 * @return Array de declarações
	 */
	private List<File> getDeclaracoesSemReciboNaPasta(String path) {
		if (path == null || path.isEmpty()) {
			path = UtilsFile.getDeclaracoesGravadasDir();
		}
		
		File folder = new File(path);
		
		FilenameFilter filter = new FilenameFilter()		{
			@Override
			public boolean accept(File dir, String name) {
				Pattern pattern = Pattern.compile(REGEXP_ENCONTRAR_DECLARACOES_PF);
				boolean retorno = pattern.matcher(new File(name).getName()).matches();
				if(!retorno){
					pattern = Pattern.compile(REGEXP_ENCONTRAR_DECLARACOES_PJ);
					retorno = pattern.matcher(new File(name).getName()).matches();
				}
				return retorno;
			}
		};
		
		// Lista de arquivos de declaração que atendem a regular expression e não possuem recibo
		File[] files = folder.listFiles(filter);
		List<File> lista = new LinkedList<>();
		
		for (File f : files) {
			// A declaration is kept only if no receipt file exists for it.
			if(!UtilsFile.fileExists(Utils.getNomeReciboFromNomeDeclaracao(f.getAbsolutePath()))) {
				lista.add(f);
			}
		}
		return lista;
	}
	
	/**
	 * Reads only the first three lines: an optional Dirf header, then a mandatory RESPO line, then
	 * DecPF or DecPJ. Returns false on a missing line, a misplaced RESPO or a failed load. A third
	 * line of another kind still returns true, with only the header data filled.
	 */
	private boolean getInformacoesDeclaracao(IDeclaracaoGravada declaracao, String nomeDeclaracao, Boolean pegarDataDeclaracao) {
		 
		File file = new File(nomeDeclaracao);
		
		try (BufferedReader in = new BufferedReader(new FileReader(file.getAbsolutePath())) ) {
				 // Cria o DTO responsável por guardar os dados da declaração
			 	 Dirfs dirf = new Dirfs();
			 	 DirfsBC dirfsBC = new DirfsBC();
	
			 	 String line = null;
			 	 
			 	 // An empty file is rejected.
			 	 if ((line = in.readLine()) ==null) {
			 		 in.close();
			 		 return false;
			 	 }
			 
				 // Separa pelo delimitador de campo
			 	 List<String> lista = new ArrayList<>(Arrays.asList(line.split("\\|", -1)));
			 	 // Os dados de Dirf ocorrem apenas no Principio do registro <DIRF>
			 	 if (lista.get(0).toUpperCase().equals(String.valueOf("Dirf").toUpperCase())) {
			 		 if (!dirfsBC.loadFromString(line, dirf)) {
			 			 in.close();
			 			 return false;
			 		 }
			 	 }
			 	 // Próxima linha deve ser Respo
			 	 if ((line = in.readLine()) ==null) {
			 		 in.close();
			 		 return false;
			 	 }
			 
			 	 // Separa pelo delimitador de campo
			 	 lista = new ArrayList<>(Arrays.asList(line.split("\\|", -1)));
			 	 if (!lista.get(0).toUpperCase().equals(String.valueOf("RESPO").toUpperCase())) {
			 		 in.close();
			 		 return false;
			 	 }

			 	 // Próxima linha deve ser DecPF ou DecPJ
			 	 if ((line = in.readLine()) ==null) {
			 		 in.close();
			 		 return false;
			 	 }
			 
			 	 // Separa pelo delimitador de campo
			 	 lista = new ArrayList<>(Arrays.asList(line.split("\\|", -1)));
			 	 if (lista.get(0).toUpperCase().equals(String.valueOf("DECPF").toUpperCase()) || 
			 		 lista.get(0).toUpperCase().equals(String.valueOf("DECPJ").toUpperCase())) {
			 		 // Carrega os dados no objeto Dirf a partir da String lida do arquivo
			 		 if (!dirfsBC.loadFromString(line, dirf)) {
			 			 in.close();
			 			 return false;
			 		 }			 	
			 	 }
	
			 	 declaracao.setAnoCalendario(dirf.getAnoCalendario());
			 	 declaracao.setNi(dirf.getNrPfPj());
			 	 declaracao.setNomeDeclarante(dirf.getNmNmEmpr());
			 	 declaracao.setTipoDeclaracao(dirf.getInRetificadora());
			 	 // With false, name, path and date come from the receipt instead of the
			 	 // declaration.
			 	 if(!pegarDataDeclaracao) {
			 		file = new File(Utils.getNomeReciboFromNomeDeclaracao(nomeDeclaracao));
			 	 } 		 
			 	 declaracao.setCaminhoArquivo(file.getParent());
			 	 declaracao.setNomeArquivo(file.getName());
			 	 
			 	 // lastModified returns 0 for a missing file, which gives the epoch date.
			 	 Date dataArquivo = new Date(file.lastModified());
			 	 DataDirf data = new DataDirf();
			 	 data.setConteudo(dataArquivo);	
			 	 declaracao.setDataGravacao(data);
		} catch (IOException e) {	
			return false;
		}
		
		return true;
    }
}
