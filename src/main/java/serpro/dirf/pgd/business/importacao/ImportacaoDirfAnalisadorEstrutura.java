/*
 * Checks the record structure of a declaration text file line by line against a tree of allowed
 * parent and child records, and logs each line as accepted, rejected or opening a block. The first
 * line selects the tree, and each later line is looked up relative to a stack of open records.
 * Rejected lines feed a separate error stack, so records under a misplaced one are logged as its
 * consequences. The stacks and block markers are instance fields carried from line to line, so
 * lines must arrive in file order.
 */
package serpro.dirf.pgd.business.importacao;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Stack;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.core.config.Configurator;

import serpro.dirf.pgd.business.importacao.arvore.AbstractArvoreImportacao;
import serpro.dirf.pgd.business.importacao.arvore.ArvoreImportacao2023;
import serpro.dirf.pgd.business.importacao.arvore.ArvoreImportacao2024;
import serpro.dirf.pgd.business.importacao.arvore.BuscaArvoreImportacao;
import serpro.dirf.pgd.business.importacao.arvore.LinhaArvoreImportacao;
import serpro.dirf.pgd.constant.ERegImportacao;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsFile;

public class ImportacaoDirfAnalisadorEstrutura {

    private static Logger log = LogManager.getLogger(ImportacaoDirfAnalisadorEstrutura.class);

    /**
     * Open records from the root to the most recent one that can have children; it is replaced
     * only when a line is found in the tree.
     */
    private Stack<ERegImportacao> pilhaAtual = new Stack<>();
    private Stack<ERegImportacao> pilhaErro = new Stack<>();
    private BuscaArvoreImportacao buscaArvore;
    private LinhaArquivo linhaIniciouBlocoAtual = null;
    private LinhaArquivo linhaArquivoIniciouPilhaErroAtual = null;

    /**
     * Synchronized because each line updates the instance's stacks. A missing file or an
     * unsupported charset shows a message and logs instead of throwing, while other IOExceptions
     * propagate.
     */
    public synchronized void analisar(String nomeArquivo) throws IOException {
        try (BufferedReader arqTexto = UtilsFile.getArquivoCharset(nomeArquivo);) {
            String linha;
            Long numeroLinha = 1L;
            while ((linha = arqTexto.readLine()) != null) {
                processarLinha(new LinhaArquivo(numeroLinha, linha));
                numeroLinha++;
            }
        } catch (FileNotFoundException | UnsupportedEncodingException e) {
            Utils.exibirMensagem(Mensagens.EMensagem.MSG001_INT);
            log.error(String.format(Mensagens.MSG_ERRO_VALIDAR_ARQUIVO, nomeArquivo));
        }
    }

    private void processarLinha(LinhaArquivo linha) {
        if (linha.isPrimeiraLinha()) {
            // The sixth field of the first line picks the tree. An id matching neither case sets
            // no buscaArvore, and with none set every line is rejected.
            inicializarArvoreBaseadoNoLayout(linha.getCampos()[5]);
        }
        LinhaArvoreImportacao linhaArvore = econtrarLinhaNaArvoreEAtualizaPilha(linha.getId());
        if (linhaArvore == null) {
            rejeitaLinha(linha);

        } else {
            linha.setLinhaArvore(linhaArvore);
            aceitaLinha(linha);
        }
    }

    private void inicializarArvoreBaseadoNoLayout(String idLayout) {
        AbstractArvoreImportacao arvore;
        switch (idLayout) {
            case "ARNZRXP":
                arvore = new ArvoreImportacao2023();
                arvore.getArvoreImportacaoPJ();
                buscaArvore = new BuscaArvoreImportacao(arvore);
                break;
            case "B3VH8RQ":
                arvore = new ArvoreImportacao2024();
                arvore.getArvoreImportacaoPJ();
                buscaArvore = new BuscaArvoreImportacao(arvore);
                break;
        }
    }

    private LinhaArvoreImportacao econtrarLinhaNaArvoreEAtualizaPilha(ERegImportacao idLinha) {
        LinhaArvoreImportacao linhaEncontrada = null;
        // RNI lines are never looked up, so they are always rejected.
        if (idLinha != ERegImportacao.RNI && buscaArvore != null) {
            Stack<ERegImportacao> pilhaCopia = new Stack<>();
            pilhaCopia.addAll(pilhaAtual);
            //Procura na pilha.
            while (linhaEncontrada == null && !pilhaCopia.isEmpty()) {
                // Pops open records innermost first and asks whether idLinha may sit under each.
                // With stack [A, B] and a line C allowed under A, B is popped and misses, then A
                // matches.
                linhaEncontrada = buscaArvore.buscar(idLinha, pilhaCopia.pop());
            }
            if (linhaEncontrada != null) {
                if (linhaEncontrada.getIdPai() != null) {
                    // The loop popped the matching parent, so it is pushed back and the example
                    // stack becomes [A].
                    pilhaCopia.push(linhaEncontrada.getIdPai());
                }
            }
            //Procura em toda a árvore
            if (linhaEncontrada == null && pilhaCopia.isEmpty()) {
                // The whole tree is searched with a null parent only when no open record fits; by
                // then the loop has emptied the copy.
                linhaEncontrada = buscaArvore.buscar(idLinha, null);
            }

            if (linhaEncontrada != null) {
                if (linhaEncontrada.isLinhaComFilhos()) {
                    // A record that can have children becomes the new top, giving [A, C]. With no
                    // match, pilhaAtual stays as it was.
                    pilhaCopia.push(idLinha);
                }
                pilhaAtual = pilhaCopia;
            }
        }
        return linhaEncontrada;
    }

    private void aceitaLinha(LinhaArquivo linha) {
        if (isLinhaNovoBloco(linha)) {
            if (linhaIniciouBlocoAtual != null) {
                // The previous block runs from its opening line to this one. The first
                // block-opening line has nothing to close.
                salvarBloco(linha);
            }
            linhaIniciouBlocoAtual = linha;
        }
        log.info(String.format("Linha %d - %s -> %s", linha.getNumero(), pilhaAtual, linha.getId()));
    }

    //Indica se a linha inicia um novo bloco
    private boolean isLinhaNovoBloco(LinhaArquivo linha) {
        LinhaArvoreImportacao linhaArvore = linha.getLinhaArvore();
        return linhaArvore != null && (linhaArvore.getId().equals(ERegImportacao.DIRF)
                || linhaArvore.getId().equals(ERegImportacao.FIMDIRF)
                || linhaArvore.getId().equals(ERegImportacao.INF)
                || linhaArvore.getId().isBeneficiario()
                || linhaArvore.getId().isSCP()
                || linhaArvore.getId().isPSE());
    }

    private void rejeitaLinha(LinhaArquivo linha) {

        if (linha.isRegistroDesconhecido()) {
            log.info(String.format("Linha %d - REJEITADA - Registro não identificado", linha.getNumero()));
            pilhaErro.clear();
        } else {
            // A line that fits under the current error chain extends it and is logged as a
            // consequence of that chain. Otherwise the chain is cleared and this line starts a new
            // one as its root.
            if (!pilhaErro.isEmpty()) {
                atualizaPilhaErroComLinha(linha);
            }
            if (pilhaErro.isEmpty()) {
                log.info(String.format("Linha %d - REJEITADA - Registro %s em local não previsto na estrutura.", linha.getNumero(), linha.getId()));
                pilhaErro.push(linha.getId());
                linhaArquivoIniciouPilhaErroAtual = linha;
            }
        }
    }

    private void atualizaPilhaErroComLinha(LinhaArquivo linha) {
        Stack<ERegImportacao> pilhaErroCopia = new Stack<>();
        pilhaErroCopia.addAll(pilhaErro);
        LinhaArvoreImportacao linhaArvoreErro = null;
        // Uses the same innermost-first search as the main lookup, but without the whole-tree
        // fallback.
        while (buscaArvore != null && linhaArvoreErro == null && !pilhaErroCopia.isEmpty()) {
            linhaArvoreErro = buscaArvore.buscar(linha.getId(), pilhaErroCopia.pop());
        }
        if (linhaArvoreErro != null) {
            pilhaErroCopia.push(linhaArvoreErro.getIdPai());
            if (linhaArvoreErro.getIdFilhos() != null && !linhaArvoreErro.getIdFilhos().isEmpty()) {
                pilhaErroCopia.push(linha.getId());
            }
            pilhaErro = pilhaErroCopia;
            log.info(String.format("Linha %d - %s -> %s - Registro rejeitado por causa do erro na linha %d", linha.getNumero(), pilhaErro, linha.getId(), linhaArquivoIniciouPilhaErroAtual.getNumero()));
        } else {
            pilhaErro.clear();
        }
    }

    private void salvarBloco(LinhaArquivo linhaAtual) {
        log.info(String.format("Salva o bloco (%s) (linhas %d até %d)", linhaIniciouBlocoAtual.getId(), linhaIniciouBlocoAtual.getNumero(), linhaAtual.getNumero()));
    }

    public static void main(String[] args) throws IOException {
        Configurator.initialize(null, "src/main/resources/log4j2.dev.properties");
        ImportacaoDirfAnalisadorEstrutura imp = new ImportacaoDirfAnalisadorEstrutura();
        imp.analisar("/home/usuario/Desktop/DIRF/PGD/2019/Declarações/teste.txt");
    }

}
