/*
 * Copies a pipe-delimited text file, replacing every non-blank amount field on selected record
 * types with a fixed value. On lines whose first field is a monthly tag, fields 1 to 12 are
 * replaced; on lines with an annual tag, only field 1 is replaced; all other lines are copied
 * unchanged. The copy is written beside the input under a derived name, and any earlier copy is
 * deleted first.
 */
package serpro.dirf.pgd;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class MascararValores {
	
	private static String VALOR_FAKE = "1234";
	
	public static void main(String[] args) {
		
		if(args==null || args.length==0) {
			System.out.println("Coloque o caminho completo do arquivo como primeiro argumento do comando. "
					+ "Ex: java AlterarValores \"C:\\arquivo.txt\"");
		}
		else if(args.length==1) {
		
			// The help flags are recognised only when given as the sole argument; with two or more
			// arguments main prints nothing and writes no file.
			if(args.length > 0 && (args[0].equals("-help") || args[0].equals("--help") || args[0].equals("-?") || args[0].equals("?"))) {
				System.out.println("primeiro parametro: <caminho_arquivo>");
				return;
			}
	
			String caminhoArquivo = args[0];
			File file = new File(caminhoArquivo);
			
			String caminhoArquivoAlterado="";
			
			if(file.exists()) {
				System.out.println("Processando arquivo...");
				
				String nome = file.getName();
				
				// Every dot in the name is replaced, so "dirf.txt" becomes
				// "dirf_valores_alterados.txt" and "a.b.txt" becomes
				// "a_valores_alterados.b_valores_alterados.txt". A name without a dot gets the
				// suffix at the end.
				caminhoArquivoAlterado = file.getAbsoluteFile().getParent() + File.separator
						+ (nome.contains(".") ? nome.replace(".", "_valores_alterados.") : nome + "_valores_alterados");
				
				File fileAlterado = new File(caminhoArquivoAlterado);
				
				if(fileAlterado.exists()) {
					fileAlterado.delete();
				}
				
				String[] tagsValoresMensais = {"RTRT", "RTPO", "RTPP", "RTFA", "RTSP", "RTEP", "RTDP", "RTPA", "RTIRF", 
						"CJAC", "CJAA", "ESRT", "ESPO", "ESPP", "ESFA", "ESSP", "ESEP", "ESDP", "ESPA", "ESIR", "ESDJ", 
						"RIP65", "RIDAC", "RIIRP", "RIAP", "RIMOG", "RIVC", "RIBMR", "RICAP", "RISCP", "DAJUD"};
				
				String[] tagsValoresAnuais = {"RIL96", "RIPTS", "RIRSR", "RIO"};

				Set<String> setTagValoresMensais = new HashSet<>(Arrays.asList(tagsValoresMensais));
				Set<String> setTagValoresAnuais = new HashSet<>(Arrays.asList(tagsValoresAnuais));
				
		        try(BufferedReader leitor = new BufferedReader(new FileReader(caminhoArquivo));
		        		BufferedWriter writer = new BufferedWriter(new FileWriter(caminhoArquivoAlterado, true));){

		        	String linha;
		        	int contLinhas=0;
		        	String[] linhaArray;
		        	String linhaAlterada="";
		        		        	
		            while ((linha = leitor.readLine()) != null) {
		            	// The -1 limit keeps trailing empty fields, so joining back with "|"
		            	// restores the original number of separators.
		            	linhaArray=linha.split("\\|", -1);
		            	
		            	if(setTagValoresMensais.contains(linhaArray[0])) {
		            		linhaAlterada="";
		            		// Monthly records need at least 13 fields. Blank months stay blank, so
		            		// "RTRT|10||5|..." becomes "RTRT|1234||1234|...".
		            		for(int i=1;i<=12;i++) {
		            			if(!linhaArray[i].trim().isEmpty()) {
		            				linhaArray[i]=VALOR_FAKE;
		            			}
		            		}
		            		linhaAlterada=String.join("|", linhaArray);
		            	}
		            	else if(setTagValoresAnuais.contains(linhaArray[0])) {
		            		if(!linhaArray[1].trim().isEmpty()) {
		            			linhaArray[1]=VALOR_FAKE;
		            		}
		            		linhaAlterada=String.join("|", linhaArray);
		            	}
		            	else{
		            		linhaAlterada=linha;
		            	}
		            	
		            	writer.write(linhaAlterada);
		            	writer.newLine();

		            	contLinhas++;
		            	
		            	// Output is flushed every 50000 lines and once more after the loop for the
		            	// remainder.
		            	if(contLinhas % 50000 ==  0) {
		                    writer.flush();		            		
		                }
		            }
	                writer.flush();		            
		        } catch (FileNotFoundException e) {
		        	System.out.println(e);
		        } catch (IOException e) {
		            System.out.println(e);
		        }
	            System.out.println("Arquivo processado com sucesso. O arquivo com os valores modificados se encontra em: "  + caminhoArquivoAlterado);

		    }
		    
		}

	}
}
