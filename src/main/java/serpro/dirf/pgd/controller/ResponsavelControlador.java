/*
 * Keeps the declaration's responsible-person fields in step between the form and a Dirfs record.
 * Each validation copies the form into the record, checks one attribute or all of them, and shows
 * the first error. With no errors, it may fill the name and contacts from the ResponsaveisMaster
 * register for the CPF, then saves the record and a master entry built from it, and refreshes the
 * form. The window closes only when a full validation finds no errors.
 */
package serpro.dirf.pgd.controller;

import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.business.ResponsaveisMasterBC;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.domain.Dirfs;
import serpro.dirf.pgd.domain.ResponsaveisMaster;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.validation.responsavel.ResponsavelManterValidador;
import serpro.dirf.pgd.view.IResponsavelVisao;
import serpro.dirf.pgd.view.IVisao;

public class ResponsavelControlador extends Controlador implements IResponsavelControlador
{
	IResponsavelVisao responsavelVisao;
	Dirfs responsavel;
	DirfsBC dirfsBC;
	ResponsaveisMasterBC responsaveisMasterBC;
	ResponsavelManterValidador validador;
	
	public ResponsavelControlador(IVisao visao, Object objetoNegocio)
	{
		super(visao, objetoNegocio);
		// visao
		this.responsavelVisao = (IResponsavelVisao) visao;
		
		// objeto de negocio
		this.responsavel = (Dirfs) objetoNegocio;
		dirfsBC = new DirfsBC();
		responsaveisMasterBC = new ResponsaveisMasterBC();
		
		// validador
		validador = new ResponsavelManterValidador(true);
		
		// inicio
		visao.setControlador(this);
		// Fills the form from the record and loads the master list; the same step runs after saves
		// to show the stored values.
		atualizarVisaoComON();
	}
	
	private void atualizarVisaoComON()
	{
		responsavelVisao.setCPF(responsavel.getRespPf());
		responsavelVisao.setNome(responsavel.getNmResp());
		responsavelVisao.setDDD(responsavel.getEdDdd());
		responsavelVisao.setTelefone(responsavel.getEdTelefone());
		responsavelVisao.setRamal(responsavel.getEdRamal());
		responsavelVisao.setFax(responsavel.getEdFax());
		responsavelVisao.setEmail(responsavel.getEdEmail());

		responsavelVisao.setLista(responsaveisMasterBC.findAll());
	}
	
	private void atualizarONComVisao()
	{
		responsavel.setRespPf(responsavelVisao.getCPF());
		responsavel.setNmResp(UtilitariosString.removerEspacos(responsavelVisao.getNome()));
		responsavel.setEdDdd(responsavelVisao.getDDD());
		responsavel.setEdTelefone(responsavelVisao.getTelefone());
		responsavel.setEdRamal(responsavelVisao.getRamal());
		responsavel.setEdFax(responsavelVisao.getFax());
		responsavel.setEdEmail(responsavelVisao.getEmail());
		
		// atualiza entidade para validação
		validador.setEntidade(responsavel);
	}

	@Override
	public void validar(EAtributo atributo)
	{
		// verifica os atributos
		atualizarONComVisao();
		// DESCONHECIDO means no specific field and triggers the full check, as podeFecharVisao
		// uses it.
		if (atributo != EAtributo.DESCONHECIDO)
			validador.validar(atributo);
		else
			validador.validarTudo();
			
		// trata as mensagens
		if (validador.temErros())
		{
			getVisao().exibirErro(validador.primeiroErro());
		}
		else
		{
			// tenta recuperar o nome e os campos
			if (atributo == EAtributo.RESP_CPF || atributo == EAtributo.RESP_NOME)
			{
				ResponsaveisMaster rm = getResponsavelMaster(responsavel.getRespPf());
				// The CPF is not in the master, so the contact fields are blanked, and the name
				// too when the CPF itself changed. If the CPF or the name is then empty, the form
				// is refreshed and nothing is saved.
				if (rm == null)
				{
					if (atributo == EAtributo.RESP_CPF)
						responsavel.setNmResp("");
					responsavel.setEdDdd("");
					responsavel.setEdTelefone("");
					responsavel.setEdRamal("");
					responsavel.setEdFax("");
					responsavel.setEdEmail("");
					
					// verifica se ainda são necessários
					if (responsavel.getRespPf().isEmpty() || responsavel.getNmResp().isEmpty())
					{
						atualizarVisaoComON();
						return;
					}
				}
				else if (atributo == EAtributo.RESP_CPF)
				{
					// A CPF already in the master brings its name and contacts before saving.
					recuperarDados();
					// Copies the master values just put on the form back into the record, so the
					// save below stores them.
					atualizarONComVisao();
				}
			}
			
			// grava
			dirfsBC.salvar(responsavel);
			// Writes both the declaration record and the master register, so a later lookup of
			// this CPF finds these details.
			responsaveisMasterBC.salvar(responsaveisMasterBC.getResponsaveisMasterFromDirfs(responsavel));
			
			if (atributo == EAtributo.RESP_CPF)
			{
				recuperarDados();
				atualizarVisaoComON();
			}
			if (atributo == EAtributo.RESP_NOME)
				atualizarVisaoComON();
		}
	}
	
	private void recuperarDados()
	{
		ResponsaveisMaster rm = responsaveisMasterBC.load(responsavel.getRespPf());
		if (rm != null)
		{
			responsavelVisao.setNome(rm.getNmResp());
			responsavelVisao.setDDD(rm.getEdDdd());
			responsavelVisao.setTelefone(rm.getEdTelefone());
			responsavelVisao.setRamal(rm.getEdRamal());
			responsavelVisao.setFax(rm.getEdFax());
			responsavelVisao.setEmail(rm.getEdEmail());
		}
	}

	@Override
	public boolean podeFecharVisao()
	{
		// Runs the full validate-and-save path, so a successful close also saves the record.
		validar(EAtributo.DESCONHECIDO);
		return !validador.temErros();
	}

	@Override
	public ResponsaveisMaster getResponsavelMaster(String cpf)
	{
		try
		{
			// Any exception from the lookup becomes null, which validar treats as a CPF with no
			// master entry.
			return responsaveisMasterBC.load(cpf);
		}
		catch (Exception e) { return null; }
	}
}
