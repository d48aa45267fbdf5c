/*
 * Contract between a beneficiary search screen and the code that drives it. Getters return the
 * search criteria the screen holds: retention code, document and name options with their
 * parameters, country, tax id, registration and operator, and three boolean selectors. Setters
 * hand the screen one result list per record type. The matching getters return the item currently
 * selected in each list. Two no-argument methods round out the contract.
 */
package serpro.dirf.pgd.view.pesquisa;

import java.util.List;

import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.constant.ETipoPesquisaNI;
import serpro.dirf.pgd.constant.ETipoPesquisaNome;
import serpro.dirf.pgd.constant.ETipoPesquisaNumProcesso;
import serpro.dirf.pgd.domain.CodigoReceita;
import serpro.dirf.pgd.domain.Comprovante;
import serpro.dirf.pgd.domain.FundoClube;
import serpro.dirf.pgd.domain.Operadora;
import serpro.dirf.pgd.domain.Processo;
import serpro.dirf.pgd.domain.RendimentosImunesIsentos;
import serpro.dirf.pgd.domain.RendimentosPagosResidentesExterior;
import serpro.dirf.pgd.domain.RendimentosRecebidosAcumuladamenteDeclarante;
import serpro.dirf.pgd.domain.RendimentosRecebidosAcumuladamenteProcesso;
import serpro.dirf.pgd.domain.SociedadeContaParticipacao;
import serpro.dirf.pgd.domain.Titular;

public interface IPesquisarBeneficiarioVisao {
	
	String getCdRetencao();
	
	/**
	 * Document-number search is split into the chosen matching option and the entered text, and
	 * the name search below is split the same way.
	 */
	ETipoPesquisaNI getOpcaoPesquisaNI();
	String getParamNI();
	
	ETipoPesquisaNome getOpcaoPesquisaNome();
	String getParamNome();
	ETipoNi getTipoNi();
	
	ETipoPesquisaNumProcesso getOpcaoPesquisaProcesso();
	
	Integer getPais();
	String getParamNumeroIdentFiscal();
	
	String getParamANS();
	Operadora getParamOperadora();
	
	/**
	 * Three boolean selectors, read as plain flags rather than as an enum.
	 */
	boolean getRdbBeneficiario();
	boolean getRdbAlimentando();
	boolean getRdbPrevidencia();
	
	/**
	 * Loads the retention-code choices before any search uses getCdRetencao.
	 */
	void setListaCodigosRetencao(List<CodigoReceita> codigosRetencao);
	
	/**
	 * Object-typed lists can carry mixed record types, such as the beneficiary and RRA classes
	 * handled by BeneficiarioTableModel.
	 */
	void setListaBeneficiario(List<? extends Object> listaBeneficiario);
	void setListaFundoClube(List<FundoClube> listaFundoClube);
	void setListaProcesso(List<Processo> listaProcesso);
	void setListaComprovante(List<Comprovante> listaComprovante);
	void setListaRendimentosExterior(List<RendimentosPagosResidentesExterior> listaRendimentosExterior);
	void setListaSCP(List<SociedadeContaParticipacao> listaSCP);
	void setListaRRADeclarante(List<RendimentosRecebidosAcumuladamenteDeclarante> listaRRADeclarante);
	void setListaRRAProcesso(List<RendimentosRecebidosAcumuladamenteProcesso> listaRRAProcesso);
	void setListaOperadora(List<Operadora> listaOperadora);
	void setListaTitular(List<Titular> listaTitular);
	void setListaObjeto(List<? extends Object> listaObjeto);
	void setListaTitDep(List<? extends Object> listaTitDep);
	void setListaRII(List<RendimentosImunesIsentos> listaRII);
	
	FundoClube getFundoClubeSelecionado();
	Processo getProcessoSelecionado();
	Comprovante getComprovanteSelecionado();
	RendimentosPagosResidentesExterior getRendimentosExteriorSelecionado();
	SociedadeContaParticipacao getSCPSelecionado();
	RendimentosRecebidosAcumuladamenteDeclarante getRRADeclaranteSelecionado();
	RendimentosRecebidosAcumuladamenteProcesso getRRAProcessoSelecionado();
	Operadora getOperadoraSelecionado();
	Titular getTitularSelecionado();
	/**
	 * Object-typed selections return whatever element type the matching list holds, so callers
	 * must check the runtime type before casting.
	 */
	Object getBeneficiarioSelecionado();
	Object getObjetoSelecionado();
	Object getTitDepSelecionado();
	RendimentosImunesIsentos getRIISelecionado();
	
	void limparCampos();
	
	void habilitarAvancar();
}
