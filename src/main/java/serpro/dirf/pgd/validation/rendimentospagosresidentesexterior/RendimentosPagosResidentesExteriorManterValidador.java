package serpro.dirf.pgd.validation.rendimentospagosresidentesexterior;

import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.message.Mensagens;

/**
 * Maintenance rules for payments to foreign residents. Several fields carry more than one rule,
 * each added in turn.
 */
public class RendimentosPagosResidentesExteriorManterValidador extends RendimentosPagosResidentesExteriorValidador {
	
	public RendimentosPagosResidentesExteriorManterValidador(
			 boolean adicionarValidadorAVISO) {
		// The flag is set before any rule is registered, as in the other maintenance validators.
		setAdicionarValidadorAVISO(adicionarValidadorAVISO);
		this.setClasse(this.getClass());
		
		//Tipo Beneficiario não informado
		adicionarValidador(EAtributo.REM_TIPO_BENEFICIARIO, Mensagens.EValidador.validarTipoBeneficiarioNaoInformado);
		//Pais de residência não informado
		adicionarValidador(EAtributo.REM_PAIS, Mensagens.EValidador.validarPaisResidenciaNaoInformado);
		//Pais de residência inválido
		adicionarValidador(EAtributo.REM_PAIS, Mensagens.EValidador.validarPaisResidenciaInvalido);
	   	//NIF Obrigatório
		adicionarValidador(EAtributo.REM_NIF, Mensagens.EValidador.validarNIFObrigatorio);
		//Informar motivo da dispensa
		adicionarValidador(EAtributo.REM_NIF, Mensagens.EValidador.validarNIFMotivosDispensa);
		//NIF nao deve ser preenchido
	    adicionarValidador(EAtributo.REM_NIF, Mensagens.EValidador.validarNIFDispensado);
	    //Relacao entre a fonte e o beneficiario nao informada
	    adicionarValidador(EAtributo.REM_RELACAO_FONTE_BENEFICIARIO, Mensagens.EValidador.validarRelacaoNaoInformada);
	    //Relacao entre a fonte e o beneficiario invalida
	    adicionarValidador(EAtributo.REM_RELACAO_FONTE_BENEFICIARIO, Mensagens.EValidador.validarRelacaoInvalida);
		//Campo beneficiario da remessa
	    adicionarValidador(EAtributo.REM_RELACAO_FONTE_BENEFICIARIO, Mensagens.EValidador.validarCampoBeneficiarioRemessa); 
	    //NI do beneficiario inválido
	    adicionarValidador(EAtributo.REM_NUMERO_DOCUMENTO, Mensagens.EValidador.validarNiPFInvalido);
	    // PF and PJ variants are registered on the same document field, both running against it.
	    adicionarValidador(EAtributo.REM_NUMERO_DOCUMENTO, Mensagens.EValidador.validarNiPJInvalido);
	    //O ni do beneficiário não pode ser a do inventariante
	    adicionarValidador(EAtributo.REM_NUMERO_DOCUMENTO, Mensagens.EValidador.validarBeneficiarioRemessaIgualInventariante);
	    
	    // Blank-name and minimum-letter rules come in PF and PJ pairs on the same name field.
	    adicionarValidador(EAtributo.REM_NOME, Mensagens.EValidador.validarNomePFEmBranco);
		adicionarValidador(EAtributo.REM_NOME, Mensagens.EValidador.validarNomePJEmBranco);
		// validar se contem ao menos uma letra no nome do beneficiário
		adicionarValidador(EAtributo.REM_NOME, Mensagens.EValidador.validarNomePFMinimoUmaLetra);
		adicionarValidador(EAtributo.REM_NOME, Mensagens.EValidador.validarNomePJMinimoUmaLetra);
		//Nome deve conter apenas caracteres aceitos.
		adicionarValidador(EAtributo.REM_NOME, Mensagens.EValidador.validarNomeRemessaInvalido);
		// Verifica se o nome beneficiario possui caracteres especiais repetidos
		adicionarValidador(EAtributo.REM_NOME, Mensagens.EValidador.validarNomeCaracteresEspeciaisRepetidos);
		// Logradouro da remessa
		adicionarValidador(EAtributo.REM_LOGRADOURO,
				Mensagens.EValidador.validarLogradouroRemessaInvalido);
		
		// Verifica se o nome logradouro possui caracteres especiais repetidos
		adicionarValidador(EAtributo.REM_LOGRADOURO, Mensagens.EValidador.validarNomeCaracteresEspeciaisRepetidos);	
		// Numero do logradouro da remessa
		adicionarValidador(EAtributo.REM_NUMERO,
				Mensagens.EValidador.validarNumeroLogrRemessaInvalido);
		// Complemento da remessa
		adicionarValidador(EAtributo.REM_COMPLEMENTO,
				Mensagens.EValidador.validarComplementoRemessaInvalido);
		// Verifica se o nome complemento possui caracteres especiais repetidos
		adicionarValidador(EAtributo.REM_COMPLEMENTO, Mensagens.EValidador.validarNomeCaracteresEspeciaisRepetidos);	
		// Bairro da remessa
		adicionarValidador(EAtributo.REM_BAIRRO,
				Mensagens.EValidador.validarBairroRemessaInvalido);
		// Verifica se o nome bairro possui caracteres especiais repetidos
		adicionarValidador(EAtributo.REM_BAIRRO, Mensagens.EValidador.validarNomeCaracteresEspeciaisRepetidos);	
		// Codigo postal
		adicionarValidador(EAtributo.REM_CAIXA_POSTAL, Mensagens.EValidador.validarCPRemessaInvalido);
		// Cidade
		adicionarValidador(EAtributo.REM_CIDADE, Mensagens.EValidador.validarCidadeRemessaInvalido);
		// Verifica se o nome cidade possui caracteres especiais repetidos
		adicionarValidador(EAtributo.REM_CIDADE, Mensagens.EValidador.validarNomeCaracteresEspeciaisRepetidos);
		// Estado
		adicionarValidador(EAtributo.REM_ESTADO, Mensagens.EValidador.validarEstadoRemessaInvalido);
		// Verifica se o nome estado possui caracteres especiais repetidos
		adicionarValidador(EAtributo.REM_ESTADO, Mensagens.EValidador.validarNomeCaracteresEspeciaisRepetidos);
		// Telefone
		adicionarValidador(EAtributo.REM_TELEFONE, Mensagens.EValidador.validarTelefoneRemessaInvalido);
		// Preencher os dados dos agrupamentos
		adicionarValidador(EAtributo.REM_GRID, Mensagens.EValidador.validarRemessaSemDados);
		// Imposto retido maior que o valor pago
		adicionarValidador(EAtributo.REM_GRID,
				Mensagens.EValidador.validarValorIRRFMaiorPagoRemessa);
	}
}
