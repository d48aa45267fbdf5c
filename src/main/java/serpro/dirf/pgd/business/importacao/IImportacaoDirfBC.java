/*
 * Declares the business operations behind an import: setup, transaction control, and creating,
 * opening or deleting the declarant database. It also covers the import mode and file, adding
 * lines one at a time, and saving, which returns InfoLog entries.
 */
package serpro.dirf.pgd.business.importacao;

import java.util.List;

import serpro.dirf.pgd.business.importacao.arvore.LinhaArvoreImportacao;
import serpro.dirf.pgd.business.importacao.log.InfoLog;
import serpro.dirf.pgd.constant.ERegImportacao;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.domain.IBeneficiario;
import serpro.dirf.pgd.domain.IRendimentosRecebidosAcumuladamente;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;

public interface IImportacaoDirfBC {

	List<InfoLog> salvar();

	void init(); 
	
	/**
	 * Transaction control is left to the caller; canCommit lets it ask before calling commitTrans.
	 */
	void beginTrans();
	
	void commitTrans();
	
	void rollback();
	
	boolean canCommit();

	void setArquivoImportacao(ArquivoImportacao arquivoImportacao);

	ImportacaoDirfBC.EModoImportacao getModoImportacao();

	void setModoImportacao(ImportacaoDirfBC.EModoImportacao modoImportacao);

	boolean criarBancoDeclarante();
	
	boolean abrirBancoDeclarante();

	void excluirBancoDeclarante();

	
	ImportacaoDirfExistente getDirfExistente();

	void setDirfExistente(ImportacaoDirfExistente dirfExistente);


	ObjetoImportacao getObjetoImportacao();

	/**
	 * Takes one raw line with its ERegImportacao type, file id, total record count and tree node,
	 * and returns the validation outcome.
	 */
	RetornoRegraValidacao incluir(String linha, ERegImportacao tipoRegIntial, int idArquivo, int totRegistros, LinhaArvoreImportacao linhaArvoreImportacao);

	IBeneficiario getBeneficiario();

	IRendimentosRecebidosAcumuladamente getBeneficiarioRRA();
	
	void setImportacaoDirfNova(ImportacaoDirfNova importacaoDirfNova);
	
	Dirfs getDirfs();
	
}
