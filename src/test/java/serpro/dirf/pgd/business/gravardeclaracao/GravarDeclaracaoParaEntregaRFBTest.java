/*
 * Imports a small declaration from a text file, points persistence at the declarant database the
 * import created, and writes the delivery file with GravarDeclaracaoParaEntregaRFB. The written
 * file is checked line by line against the input, by the writer's own file check and by the
 * listing of written declarations. Order matters: the import must finish before the database is
 * selected and the open declaration is fetched for the writer, and validarArquivoGravado runs on
 * the same writer after writing.
 */
package serpro.dirf.pgd.business.gravardeclaracao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.junit.Test;

import serpro.dirf.pgd.TesteBanco;
import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.business.declaracaogravada.DeclaracaoGravadaSearch;
import serpro.dirf.pgd.business.declaracaogravada.IDeclaracaoGravada;
import serpro.dirf.pgd.message.Mensagens.EMensagem;
import serpro.dirf.pgd.util.HibernateUtil;

public class GravarDeclaracaoParaEntregaRFBTest {

	/**
	 * A declaração entra pela importação (como --importa) e sai por GravarDeclaracaoParaEntregaRFB
	 * como Dirf.gravar (--grava BANCO PASTA): o arquivo gravado tem os mesmos registros, é aceito
	 * pela conferência do arquivo gravado e é relido pela pesquisa de declarações gravadas.
	 */
	@Test
	public void gravaOsRegistrosDaDeclaracao() throws Exception {
		TesteBanco.prepararPastaTrabalho();
		List<String> registros = Arrays.asList("Dirf|2024|2023|N||B3VH8RQ|",
				"RESPO|77123456785|RESPONSAVEL GRAVA|61|33334444|1234|33335555|resp@grava.com.br|",
				"DECPJ|74567891000107|EMPRESA GRAVADA TESTE|0|77123456785|N|N|N|N|N|N|N|N||",
				"IDREC|0561|", "BPFDEC|77234567860|MARIA GRAVADA||N|N|",
				"RTRT|500000|510000||||||||||||", "RTIRF|50000|51000||||||||||||", "FIMDirf|");
		File entrada = new File("gravar-entrada.txt");
		// Records are joined with CRLF and encoded in ISO-8859-1, the same charset used later to
		// read the output for comparison.
		Files.write(entrada.toPath(), String.join("\r\n", registros).getBytes(StandardCharsets.ISO_8859_1));
		Set<EMensagem> erros = TesteBanco.importar(entrada);
		assertTrue(erros.toString(), erros.isEmpty());

		File pasta = new File("gravadas-teste");
		// Selects the declarant database named from the year and the CNPJ of the DECPJ record.
		HibernateUtil.setEmfDirf(HibernateUtil.getNomeBanco("2023", "74567891000107"));
		// Clears the declaration held by DirfsBC before it is fetched again for the writer.
		DirfsBC.setDirfAberta(null);
		GravarDeclaracaoParaEntregaRFB gravar = new GravarDeclaracaoParaEntregaRFB(DirfsBC.getDirfAberta());
		gravar.setLocalGravacao(pasta.getAbsolutePath());
		assertTrue(gravar.gravaArquivoDeclaracao(false));

		// The expected name starts with the declarant's CNPJ and carries the two years found in
		// the first record.
		File gravado = new File(pasta, "74567891000107-Dirf-2024-2023-ORIGI-NORMAL.DEC");
		// The written file must hold exactly the imported records, in the same order, with nothing
		// added.
		assertEquals(registros, Files.readAllLines(gravado.toPath(), StandardCharsets.ISO_8859_1));
		assertTrue(gravar.validarArquivoGravado().isEmpty());
		// Lists the declarations without a receipt in the output folder. The new file must be the
		// only one.
		List<IDeclaracaoGravada> lidas = new DeclaracaoGravadaSearch().listarDeclaracoesSemRecibo(pasta.getAbsolutePath());
		assertEquals(1, lidas.size());
		assertEquals("EMPRESA GRAVADA TESTE", lidas.get(0).getNomeDeclarante());
		TesteBanco.fechar();
	}
}
