/*
 * Declares what a beneficiary business object offers: saving, updating and existence checks on
 * IBeneficiario, a payer held as an untyped Object, several searches by payer document, NI and
 * name with result limits, loading from an import line, commit and flush switches, access to its
 * EntityManager, and loading by id.
 */
package serpro.dirf.pgd.business;

import java.util.List;

import javax.persistence.EntityManager;

import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.ETipoPesquisaNI;
import serpro.dirf.pgd.constant.ETipoPesquisaNome;
import serpro.dirf.pgd.domain.IBeneficiario;

public interface IBeneficiarioBC {
	public void	salvar(IBeneficiario beneficiario);
	
	public void update(IBeneficiario beneficiario);

	public IBeneficiario existeBeneficiario(IBeneficiario beneficiario);

	public IBeneficiario criarInstancia();

	/**
	 * The type is Object, so this contract does not fix the payer's concrete class.
	 */
	public Object getFontePagadora();

	public void setFontePagadora(Object fontePagadora);

	public List<? extends IBeneficiario> pesquisarBeneficiarios(String numeroDocumentoFontePagadora,
			String numeroDocumento, ETipoPesquisaNI tipoPesquisaNI, String nome,
			ETipoPesquisaNome tipoPesquisaNome, int maxRegistros, boolean limitarRegistros);

	/**
	 * The same search as the overload above, with the payer's numeric id as an extra argument.
	 */
	public List<? extends IBeneficiario> pesquisarBeneficiarios(int idFontePagadora,
			String numeroDocumentoFontePagadora, String numeroDocumento, ETipoPesquisaNI tipoPesquisaNI,
			String nome, ETipoPesquisaNome tipoPesquisaNome, int maxRegistros, boolean limitarRegistros);

	public List<? extends IBeneficiario> pesquisarBeneficiariosComPADependente(String numeroDocumentoFontePagadora,
			String numeroDocumento, ETipoPesquisaNI tipoPesquisaNI, String nome,
			ETipoPesquisaNome tipoPesquisaNome, int maxRegistros, boolean limitarRegistros, EViewOption viewOption);

	public List<? extends IBeneficiario> pesquisarBeneficiariosComPrevidencia(String numeroDocumentoFontePagadora,
			String numeroDocumento, ETipoPesquisaNI tipoPesquisaNI, String nome,
			ETipoPesquisaNome tipoPesquisaNome, int maxRegistros, boolean limitarRegistros, EViewOption viewOption);

	public boolean loadFromString(final List<String> linhaTxt, IBeneficiario beneficiario);

	/**
	 * These are the same switches FundoClubeBC uses to build its flush-but-no-commit instance.
	 */
	public void setCommit(boolean b);

	public void setFlushEntity(boolean b);

	public EntityManager getEntityManager();

	public IBeneficiario load(Integer indh);

}
