/*
 * Declares the business-rule checks of a DIRF declaration, one method per record type. All of them
 * except init take the record, a message type from ETipoMsg and the adicionarValidadorAVISO flag,
 * and return a list of RetornoRegraValidacao. Each call checks one record, so checking a whole
 * declaration takes one call per record it holds. init is the only member with no parameters and
 * no result.
 */
package serpro.dirf.pgd.business.verificacaonegocio;

import java.util.List;
import serpro.dirf.pgd.business.importacao.ObjetoImportacao;
import serpro.dirf.pgd.constant.ETipoMsg;
import serpro.dirf.pgd.domain.Comprovante;
import serpro.dirf.pgd.domain.Dependente;
import serpro.dirf.pgd.domain.DependenteReembolso;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.domain.FundoClube;
import serpro.dirf.pgd.domain.IBeneficiario;
import serpro.dirf.pgd.domain.IRendimentosRecebidosAcumuladamente;
import serpro.dirf.pgd.domain.Operadora;
import serpro.dirf.pgd.domain.PaDependentes;
import serpro.dirf.pgd.domain.PpValores;
import serpro.dirf.pgd.domain.Processo;
import serpro.dirf.pgd.domain.RendimentosImunesIsentos;
import serpro.dirf.pgd.domain.RendimentosPagosResidentesExterior;
import serpro.dirf.pgd.domain.RendimentosRecebidosAcumuladamenteDeclarante;
import serpro.dirf.pgd.domain.RendimentosRecebidosAcumuladamenteProcesso;
import serpro.dirf.pgd.domain.RrdValor;
import serpro.dirf.pgd.domain.RrpValor;
import serpro.dirf.pgd.domain.SociedadeContaParticipacao;
import serpro.dirf.pgd.domain.SociedadeContaParticipacaoParticipante;
import serpro.dirf.pgd.domain.Titular;
import serpro.dirf.pgd.domain.TitularReembolso;
import serpro.dirf.pgd.domain.ValorRemessa;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;

/**
 * Business-rule checks of a declaration, one method per kind of record; each returns the results of
 * the validator's rules.
 */
public interface IVerificacaoDirfBC {

	/**
	 * Takes the Dirfs root rather than a single record.
	 */
	List<RetornoRegraValidacao> getRetornoValidacoesDirf(Dirfs dirfs, ETipoMsg tipoMsgValidador, boolean adicionarValidadorAVISO);

	/**
	 * Also takes the whole Dirfs rather than a separate record type.
	 */
	List<RetornoRegraValidacao> getRetornoValidacoesResponsavel(Dirfs dirfs, ETipoMsg tipoMsgValidador, boolean adicionarValidadorAVISO);

	/**
	 * Takes the generic ObjetoImportacao rather than a domain type, as
	 * getRetornoValidacoesValoresMensais does.
	 */
	List<RetornoRegraValidacao> getRetornoValidacoesCodReceita(ObjetoImportacao codReceita, ETipoMsg tipoMsgValidador, boolean adicionarValidadorAVISO);

	/**
	 * Three checks take the same IBeneficiario type, so the caller, not the argument's type,
	 * decides which rule set applies.
	 */
	List<RetornoRegraValidacao> getRetornoValidacoesBeneficiarioDeclarante(final IBeneficiario beneficiario, final ETipoMsg tipoMsgValidador, final boolean adicionarValidadorAVISO);

	List<RetornoRegraValidacao> getRetornoValidacoesBeneficiarioFC(final IBeneficiario benef, final ETipoMsg tipoMsg, final boolean adicionarValidadorAVISO);

	List<RetornoRegraValidacao> getRetornoValidacoesBeneficiarioProc(final IBeneficiario benef, final ETipoMsg tipoMsg, final boolean adicionarValidadorAVISO);

	/**
	 * Takes the IRendimentosRecebidosAcumuladamente interface, while the four checks after it take
	 * the concrete declarant or process types. Two of those four are the Importacao variants.
	 */
	List<RetornoRegraValidacao> getRetornoValidacoesRRA(IRendimentosRecebidosAcumuladamente rra, ETipoMsg tipoMsgValidador, boolean adicionarValidadorAVISO);

	List<RetornoRegraValidacao> getRetornoValidacoesRRABeneficiarioDeclaranteImportacao(final RendimentosRecebidosAcumuladamenteDeclarante rra, final ETipoMsg tipoMsgValidador, final boolean adicionarValidadorAVISO);

	List<RetornoRegraValidacao> getRetornoValidacoesRRABeneficiarioProcessoImportacao(final RendimentosRecebidosAcumuladamenteProcesso rra, final ETipoMsg tipoMsgValidador, final boolean adicionarValidadorAVISO);

	List<RetornoRegraValidacao> getRetornoValidacoesRRADeclarante(RendimentosRecebidosAcumuladamenteDeclarante rra, ETipoMsg tipoMsgValidador, boolean adicionarValidadorAVISO);

	List<RetornoRegraValidacao> getRetornoValidacoesRRAProcesso(RendimentosRecebidosAcumuladamenteProcesso rra, ETipoMsg tipoMsgValidador, boolean adicionarValidadorAVISO);

	/**
	 * RrdValor has two checks, the plain one and the QTMESES one. RrpValor below is paired the
	 * same way.
	 */
	List<RetornoRegraValidacao> getRetornoValidacoesRrdValor(RrdValor rrdv, ETipoMsg tipoMsgValidador, boolean adicionarValidadorAVISO);

	List<RetornoRegraValidacao> getRetornoValidacoesRrdValorQTMESES(RrdValor rrdv, ETipoMsg tipoMsgValidador, boolean adicionarValidadorAVISO);

	List<RetornoRegraValidacao> getRetornoValidacoesRrpValor(RrpValor rrpv, ETipoMsg tipoMsgValidador, boolean adicionarValidadorAVISO);

	List<RetornoRegraValidacao> getRetornoValidacoesRrpValorQTMESES(RrpValor rrpv, ETipoMsg tipoMsgValidador, boolean adicionarValidadorAVISO);

	List<RetornoRegraValidacao> getRetornoValidacoesOperadora(Operadora operadora, ETipoMsg tipoMsgValidador, boolean adicionarValidadorAVISO);

	List<RetornoRegraValidacao> getRetornoValidacoesTitularPS(Titular titular, ETipoMsg tipoMsgValidador, boolean adicionarValidadorAVISO);

	List<RetornoRegraValidacao> getRetornoValidacoesTitularReembolso(TitularReembolso titularReembolso, ETipoMsg tipoMsgValidador, boolean adicionarValidadorAVISO);

	List<RetornoRegraValidacao> getRetornoValidacoesDependentePS(Dependente dependente, ETipoMsg tipoMsgValidador, boolean adicionarValidadorAVISO);

	List<RetornoRegraValidacao> getRetornoValidacoesDependenteReembolso(DependenteReembolso dependenteReembolso, ETipoMsg tipoMsgValidador, boolean adicionarValidadorAVISO);

	List<RetornoRegraValidacao> getRetornoValidacoesFundoClube(FundoClube fc, ETipoMsg tipoMsgValidador, boolean adicionarValidadorAVISO);

	List<RetornoRegraValidacao> getRetornoValidacoesProcesso(Processo proc, ETipoMsg tipoMsgValidador, boolean adicionarValidadorAVISO);

	/**
	 * RendimentosPagosResidentesExterior is passed to two checks, this one and
	 * getRetornoValidacoesRemessaExistente.
	 */
	List<RetornoRegraValidacao> getRetornoValidacoesRendPagoResidenteExterior(RendimentosPagosResidentesExterior rend, ETipoMsg tipoMsgValidador, boolean adicionarValidadorAVISO);

	List<RetornoRegraValidacao> getRetornoValidacoesRemessaExistente(RendimentosPagosResidentesExterior rend, ETipoMsg tipoMsgValidador, boolean adicionarValidadorAVISO);

	List<RetornoRegraValidacao> getRetornoValidacoesValorRemessa(ValorRemessa valorRem, ETipoMsg tipoMsgValidador, boolean adicionarValidadorAVISO);

	List<RetornoRegraValidacao> getRetornoValidacoesPrevidenciaComplementar(PpValores pp, ETipoMsg tipoMsgValidador, boolean adicionarValidadorAVISO);

	List<RetornoRegraValidacao> getRetornoValidacoesPensaoAlimenticiaDependente(PaDependentes pa, ETipoMsg tipoMsgValidador, boolean adicionarValidadorAVISO);

	List<RetornoRegraValidacao> getRetornoValidacoesSCP(SociedadeContaParticipacao scp, ETipoMsg tipoMsgValidador, boolean adicionarValidadorAVISO);

	List<RetornoRegraValidacao> getRetornoValidacoesParticipante(SociedadeContaParticipacaoParticipante scpp, ETipoMsg tipoMsgValidador, boolean adicionarValidadorAVISO);

	/**
	 * Takes the same ObjetoImportacao type as getRetornoValidacoesCodReceita.
	 */
	List<RetornoRegraValidacao> getRetornoValidacoesValoresMensais(ObjetoImportacao realimentacao, ETipoMsg tipoMsgValidador, boolean adicionarValidadorAVISO);

	List<RetornoRegraValidacao> getRetornoValidacoesComprovante(final Comprovante entidade, final ETipoMsg tipoMsgValidador, final boolean adicionarValidadorAVISO);

	List<RetornoRegraValidacao> getRetornoValidacoesImunesIsentos(final RendimentosImunesIsentos entidade, final ETipoMsg tipoMsgValidador, final boolean adicionarValidadorAVISO);

	/**
	 * The only member with no record, message type or flag parameter.
	 */
	void init();
}
