package serpro.dirf.pgd;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Set;

import org.jdesktop.swingx.JXTable;

import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.business.DirfsMasterBC;
import serpro.dirf.pgd.business.importacao.ImportacaoDirfNegocio;
import serpro.dirf.pgd.business.importacao.ImportacaoDirfNova;
import serpro.dirf.pgd.constant.ETipoNatureza;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.domain.DirfsMaster;
import serpro.dirf.pgd.factory.SingletonBCFactory;
import serpro.dirf.pgd.message.Mensagens.EMensagem;
import serpro.dirf.pgd.util.HibernateUtil;

/**
 * Apoio aos testes: a pasta de trabalho (target/test-work, definida no pom) recebe os bancos BASE e
 * MASTER que o build criou em db/, e as declarações são criadas e abertas pelo próprio caminho do
 * programa (DirfsMasterBC.salvar, como CriarDirfControlador.OKTratador; HibernateUtil.setEmfDirf,
 * como AbrirDirfControlador.OKTratador).
 */
public final class TesteBanco {

	private static boolean preparada = false;

	private TesteBanco() {
	}

	/** Copia db/BASE.mv.db e db/MASTER.mv.db do projeto para db/ da pasta de trabalho, uma vez por JVM. */
	public static synchronized void prepararPastaTrabalho() throws IOException {
		if (preparada) {
			return;
		}
		File origem = new File(System.getProperty("dirf.bancos", "../../db"));
		File destino = new File("db");
		destino.mkdirs();
		for (String banco : new String[] { "BASE.mv.db", "MASTER.mv.db" }) {
			Files.copy(new File(origem, banco).toPath(), new File(destino, banco).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		preparada = true;
	}

	/** Cria a declaração no MASTER e o seu banco, como a tela Nova faz, e a abre. */
	public static Dirfs criarEAbrir(ETipoNi tipo, String ni, String nome, String anoCalendario) throws IOException {
		prepararPastaTrabalho();
		DirfsMaster master = new DirfsMaster();
		master.setInPfPj(tipo.getTipoNi());
		master.setNrPfPj(ni);
		master.setNmNmEmpr(nome);
		master.setAnoCalendario(anoCalendario);
		master.setInNaturezadeclarante(tipo == ETipoNi.PJ ? ETipoNatureza.PESSOA_JURIDICA_PRIVADO.getCodigo() : ETipoNatureza.PESSOA_FISICA.getCodigo());
		master.setInRetificadora("N");
		master.setInEncerramento("N");
		master.setInRemessa('N');
		master.setInOstensivo('N');
		new DirfsMasterBC().salvar(master);
		return abrir(ni, anoCalendario);
	}

	/**
	 * Abre a declaração já criada, como AbrirDirfControlador.OKTratador e o início de
	 * ManterDirfControlador (triggers, estrutura do banco e BCs da declaração aberta).
	 */
	public static Dirfs abrir(String ni, String anoCalendario) {
		HibernateUtil.setEmfDirf(anoCalendario, ni);
		DirfsBC.setDirfAberta(null);
		Dirfs aberta = DirfsBC.getDirfAberta();
		DirfsBC.habilitarTriggersAlimentandoEPrevidencia();
		DirfsBC.atualizarEstruturaBanco();
		SingletonBCFactory.init();
		return aberta;
	}

	/**
	 * Importa o arquivo como Dirf.importar (--importa): análise "C", totais "A" e a importação, com o
	 * log ao lado do arquivo.
	 * @return os erros da importação
	 */
	public static Set<EMensagem> importar(File arquivo) throws IOException {
		prepararPastaTrabalho();
		String caminho = arquivo.getAbsolutePath();
		ImportacaoDirfNegocio negocio = new ImportacaoDirfNegocio();
		ImportacaoDirfNova imp = new ImportacaoDirfNova(negocio);
		negocio.importar(caminho, caminho + ".log", "C");
		negocio.importar(caminho, caminho + ".log", "A");
		imp.importar(caminho, caminho + ".log", true, true, true, true);
		return imp.getListaErros();
	}

	/** Fecha a declaração aberta, como ManterDirfControlador.fecharDirf. */
	public static void fechar() {
		DirfsBC.setDirfAberta(null);
	}

	/** A primeira tabela dentro do contêiner, em qualquer profundidade. */
	public static JXTable acharTabela(Container container) {
		for (Component componente : container.getComponents()) {
			JXTable tabela = componente instanceof JXTable ? (JXTable) componente
					: componente instanceof Container ? acharTabela((Container) componente) : null;
			if (tabela != null) {
				return tabela;
			}
		}
		return null;
	}
}
