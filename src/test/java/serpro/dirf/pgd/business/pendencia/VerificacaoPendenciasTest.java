/*
 * Creates a declaration and saves responsible-person data with some fields left out. It then runs
 * VerificacaoPendencias on the open declaration and looks for one error line and one warning line
 * among the lines written to the in-memory string list. Each line is pipe-separated and
 * pipe-terminated: type, a letter, a code and the message text.
 */
package serpro.dirf.pgd.business.pendencia;

import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import serpro.dirf.pgd.TesteBanco;
import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.util.UtilsStringList;

public class VerificacaoPendenciasTest {

	/**
	 * O responsável é gravado sem correio eletrônico (aviso) e o CPF do responsável perante o CNPJ
	 * fica vazio (erro); a verificação, como Dirf --vp, lista os dois com as suas mensagens.
	 */
	@Test
	public void listaErroEAviso() throws Exception {
		Dirfs dirfs = TesteBanco.criarEAbrir(ETipoNi.PJ, "62345678000163", "EMPRESA PENDENCIAS", "2023");
		// Sets the responsible's CPF, name, area code, phone, extension and fax. The e-mail and
		// the CPF responsible before the CNPJ are not set.
		dirfs.setRespPf("66234567835");
		dirfs.setNmResp("RESPONSAVEL PENDENCIAS");
		dirfs.setEdDdd("61");
		dirfs.setEdTelefone("33334444");
		dirfs.setEdRamal("12");
		dirfs.setEdFax("33335555");
		new DirfsBC().salvar(dirfs);

		VerificacaoPendencias vp = new VerificacaoPendencias(DirfsBC.getDirfAberta());
		// The call must return true. Its output is collected by the UtilsStringList singleton,
		// which is read on the next line.
		assertTrue(vp.verificarPendencias(true));

		List<String> linhas = UtilsStringList.INSTANCE.obterListaStringsMemoria();
		assertTrue(linhas.toString(), linhas.contains("Erro|D|DEC_CPF_RESPONSAVEL_CNPJ|CPF do responsável perante o CNPJ inválido ou não informado. |"));
		assertTrue(linhas.toString(), linhas.contains("Aviso|D|RESP_EMAIL|Correio eletrônico (e-mail) não informado|"));
		TesteBanco.fechar();
	}
}
