/*
 * Runs MascararValores.main on a small pipe-delimited file written in ISO-8859-1, then compares
 * the whole output file. This pins the output name (input base name plus _valores_alterados, in
 * the same folder) and which fields change.
 */
package serpro.dirf.pgd;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MascararValoresTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	/** Valores mensais e anuais preenchidos viram 1234; campos vazios e os demais registros ficam. */
	@Test
	public void mascaraSomenteValoresPreenchidos() throws Exception {
		File arquivo = pasta.newFile("DECLARACAO.txt");
		Files.write(arquivo.toPath(), Arrays.asList(
				"BPFDEC|11557799326|BENEFICIARIO||S|S|",
				"RTRT|500000|||||||||||780000||",
				"RIL96|9800|",
				"RIO||DESCRICAO|"), StandardCharsets.ISO_8859_1);

		// The only argument is the absolute input path, so the output lands in the rule's
		// temporary root.
		MascararValores.main(new String[] { arquivo.getAbsolutePath() });

		List<String> linhas = Files.readAllLines(new File(pasta.getRoot(), "DECLARACAO_valores_alterados.txt").toPath(),
				StandardCharsets.ISO_8859_1);
		// Comparing whole lists also checks that line count, order and trailing empty fields are
		// kept.
		assertEquals(Arrays.asList(
				"BPFDEC|11557799326|BENEFICIARIO||S|S|",
				"RTRT|1234|||||||||||1234||",
				"RIL96|1234|",
				"RIO||DESCRICAO|"), linhas);
	}
}
