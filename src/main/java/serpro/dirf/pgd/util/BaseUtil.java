/*
 * Checks whether a declaration's database already has the code-table changes the program expects
 * and, if not, asks the user and upgrades it. The upgrade runs on a SwingWorker behind a modal
 * dialog. The database file is copied to an auxiliary file and the native SQL updates run against
 * the copy. The original is then deleted, the copy is renamed over it, and the entity manager
 * factory is pointed back at the declaration. The SQL never touches the original file, so a
 * failure during the updates leaves it as it was.
 */
package serpro.dirf.pgd.util;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.io.IOException;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingWorker;
import javax.swing.border.EmptyBorder;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import serpro.dirf.pgd.business.CodigoReceitaBC;
import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.constant.ENivelSeveridade;
import serpro.dirf.pgd.constant.ETipoNatureza;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.exception.DirfRuntimeException;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;

public class BaseUtil {

	private static Logger log = LogManager.getLogger(BaseUtil.class);

	private BaseUtil() {

	}

	public static boolean isBancoAtualizado(String ni, String anoCalendario, String tipoNi,
			Short naturezaDeclarante) {

		ETipoNi eTipoNi = ETipoNi.getEnum(tipoNi);

		// For PF the check is the rendimentos-isentos field. For other NI types, only a declarant
		// of nature ORGAO_PUBLICA_ESTADUAL needs the IRPJ exemption check, and every other nature
		// counts as current.
		if (eTipoNi.equals(ETipoNi.PF)) {
			if (CodigoReceitaBC.getInstance().campoRendimentosIsentosAtualizado()) {
				return true;
			}

		} else {

			// When the caller passes no nature, it is read from the stored Dirfs for this NI and
			// year. If no Dirfs is found, it stays null and is passed as is to getTipoPeloCodigo.
			if (naturezaDeclarante == null) {
				DirfsBC dirfsBC = new DirfsBC();
				Dirfs dirf = dirfsBC.findByNiAnoCalendario(eTipoNi, ni, anoCalendario);
				if (dirf != null) {
					naturezaDeclarante = dirf.getInNaturezadeclarante();
				}
			}

			if (ETipoNatureza.getTipoPeloCodigo(naturezaDeclarante)
					.equals(ETipoNatureza.ORGAO_PUBLICA_ESTADUAL)) {
				if (CodigoReceitaBC.getInstance().codigoReceitaIsencaoIRPJAtualizado()) {
					return true;
				}

			} else {
				return true;
			}

		}

		// pergunta se deseja atualizar, se sim, deve executar processo de atualizacao do banco e abrir a declaracao
		if (ExibidorPergunta.exibir("Atualização do banco de dados",
				String.format(
						"<html>Não é possível abrir a declaração %s, ano-calendário %s, pois o banco de dados foi gerado em versão anterior do programa. A estrutura do banco de dados deve ser atualizada. <br/><br/>"
								+ "Atenção: esta operação poderá demorar para ser concluída em função do tamanho do banco de dados, não podendo ser interrompida sob pena de perda permanente de dados. <br/>"
								+ "Antes de prosseguir efetue uma cópia de segurança da declaração acessando o menu Ferramentas → Cópia de segurança → Gravar. <br/><br/>Confirma a atualização da estrutura do banco de dados?</html>",
						UtilitariosString.formatarNi(ni), anoCalendario),
				2) == JOptionPane.YES_OPTION) {

			// After the upgrade the open declaration is cleared and fetched again, so it is read
			// from the rebuilt file. true is returned once atualizar returns, because atualizar
			// does not report its outcome.
			atualizar(UtilsFile.getCaminhoArquivoBanco(ni, anoCalendario), anoCalendario, ni);
			DirfsBC.setDirfAberta(null);
			DirfsBC.getDirfAberta();

			return true;
		}

		return false;
	}

	/**
	 * Builds a modal dialog that ignores the close button, starts the worker, then shows the
	 * dialog. setVisible blocks here until done() disposes the dialog, and worker.get() then
	 * collects the result. execute must come first, because the modal setVisible call does not
	 * return until the dialog closes.
	 */
	private static void atualizar(final String bancoDeclaracao, final String anoCalendario,
			final String ni) {

		final JDialog loading = new JDialog(Utils.getPrincipalFrame(), "Atualização do banco de dados");
		loading.setPreferredSize(new Dimension(320, 60));

		final JPanel painel = new JPanel(new BorderLayout());
		final JLabel label = new JLabel("");

		label.setBorder(new EmptyBorder(10, 10, 10, 10));
		painel.add(label, BorderLayout.CENTER);
		loading.getContentPane().add(painel);
		loading.pack();
		loading.setLocationRelativeTo(Utils.getPrincipalFrame());
		loading.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		loading.setModal(true);
		loading.setResizable(false);

		final SwingWorker<String, Void> worker = new SwingWorker<String, Void>() {

			// Set only after every step has finished. done() reads it on the event thread, hence
			// volatile.
			private volatile boolean sucesso;

			@Override
			protected String doInBackground() throws InterruptedException {
				loading.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				try {

					label.setText("Preparando os arquivos para atualizar. Aguarde...");
					String bancoAuxiliar = criarBancoAuxiliar(bancoDeclaracao);

					label.setText("Atualizando tabelas. Aguarde...");
					atualizarBancoAuxiliar(bancoAuxiliar);

					label.setText("Finalizando a atualização do banco de dados. Aguarde...");

					renomearBancoAuxiliar(bancoDeclaracao, bancoAuxiliar);

					// Clears the open declaration before the factory is rebuilt on the updated
					// file for this year and NI.
					DirfsBC.setDirfAberta(null);

					HibernateUtil.setEmfDirf(anoCalendario, ni);
					sucesso = true;

				} catch (Exception e) {
					ExibidorErro.exibirErro(Mensagens.BANCO_DADOS_ATUALIZADO_FALHA);
					return "";
				} finally {
					loading.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				}
				return "";
			}

			@Override
			protected void done() {
				loading.dispose();
				if (sucesso) {
					Utils.exibirMensagem(
							new RetornoRegraValidacao("Banco de dados atualizado com sucesso.", ENivelSeveridade.AVISO));
				}
			}
		};

		worker.execute();
		loading.setVisible(true);
		try {
			worker.get();
		} catch (final InterruptedException e) {
			log.error(e.getStackTrace());
			Thread.currentThread().interrupt();
		} catch (final Exception e) {
			log.error(e.getStackTrace());
		}
	}

	/**
	 * Deletes only if the file exists, so it does nothing for a name that is already gone.
	 */
	private static void excluirBancoAuxiliar(String banco) {
		if (UtilsFile.fileExists(banco)) {
			UtilsFile.deleteFile(banco);
			log.info("Banco auxiliar: " + banco + " excluído.");
		}
	}

	/**
	 * The factory and the current connection provider are released before the original is deleted,
	 * so the file is no longer held open. The delete must precede the rename because the copy
	 * takes the original's name. A failed rename throws DirfRuntimeException.
	 */
	private static void renomearBancoAuxiliar(String bancoDeclaracao, String bancoAuxiliar) {
		HibernateUtil.setEmfDirfNULL();
		DirfMultiTenantConnectionProvider.liberarProviderCorrente();
		UtilsFile.deleteFile(bancoDeclaracao);
		if (UtilsFile.renameFile(bancoAuxiliar, bancoDeclaracao)) {
			log.info("Banco auxiliar: " + bancoAuxiliar + " renomeado para: " + bancoDeclaracao);
			excluirBancoAuxiliar(bancoAuxiliar);
		} else {
			throw new DirfRuntimeException(new IOException(
					"Falha ao renomear " + bancoAuxiliar + " para " + bancoDeclaracao));
		}
	}

	/**
	 * Points the factory at the auxiliary file by full path, so the SQL alters only the copy. On
	 * failure the copy is removed, the message shown, and the exception rethrown wrapped, which
	 * sends the worker into its failure path.
	 */
	private static void atualizarBancoAuxiliar(String bancoAuxiliar) {
		try {
			HibernateUtil.setEmfDirfCaminhoCompleto(bancoAuxiliar);

			executarAtualizacao();

			log.info("Banco auxiliar: " + bancoAuxiliar + " atualizado com sucesso.");
		} catch (Exception e) {
			excluirBancoAuxiliar(bancoAuxiliar);
			ExibidorErro.exibirErro(Mensagens.BANCO_DADOS_ATUALIZADO_FALHA);
			throw new DirfRuntimeException(e);
		}
	}

	/**
	 * The auxiliary name is the declaration path with .mv.db removed plus -atualizacao.mv.db; for
	 * example, decl.mv.db becomes decl-atualizacao.mv.db. The provider is released before copying,
	 * and a copy left from an earlier run is deleted first.
	 */
	private static String criarBancoAuxiliar(String bancoDeclaracao) {
		DirfMultiTenantConnectionProvider.liberarProviderCorrente();
		String bancoAuxiliar = bancoDeclaracao.replaceAll(".mv.db", "") + "-atualizacao" + ".mv.db";

		if (UtilsFile.fileExists(bancoAuxiliar)) {
			UtilsFile.deleteFile(bancoAuxiliar);
		}

		UtilsFile.copyFile(bancoDeclaracao, bancoAuxiliar);
		log.info("Banco auxiliar: " + bancoAuxiliar + " criado com sucesso.");

		return bancoAuxiliar;
	}

	/**
	 * Runs the two native updates in this order against whatever database the factory currently
	 * points to.
	 */
	private static void executarAtualizacao() {

		atualizarCodigosReceitaIsencaoIRPJ();

		atualizarCodigosReceitaJuros();

	}

	private static void atualizarCodigosReceitaIsencaoIRPJ() {

		// Assigns a fixed NATUREZA_DECLARANTE value to code 6256. As a plain assignment, running
		// it again gives the same result.
		HibernateUtil.executarSQLNativo("UPDATE CODIGO_RECEITA SET NATUREZA_DECLARANTE = '1;2;3;8' "
				+ "WHERE COD_RECEITA = '6256';");

		log.info("CODIGO RECEITA 6256 ATUALIZADO COM SUCESSO.");
	}

	private static void atualizarCodigosReceitaJuros() {

		// REPLACE changes every '12' substring in RENDIMENTOS_ISENTOS to '13' for the three listed
		// codes with DECLARANTE F; for example, 12 becomes 13 and 120 becomes 130.
		HibernateUtil.executarSQLNativo("UPDATE CODIGO_RECEITA SET RENDIMENTOS_ISENTOS = REPLACE(RENDIMENTOS_ISENTOS, '12', '13') "
				+ "WHERE COD_RECEITA IN ('1895', '5936', '1889') AND DECLARANTE = 'F';");

		log.info("CODIGOS RECEITA 1895, 1889, 5936 ATUALIZADOS COM SUCESSO.");
	}
}
