package serpro.dirf.pgd.controller;

import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.domain.Comprovante;
import serpro.dirf.pgd.domain.Dependente;
import serpro.dirf.pgd.domain.FundoClube;
import serpro.dirf.pgd.domain.IBeneficiario;
import serpro.dirf.pgd.domain.Operadora;
import serpro.dirf.pgd.domain.PaDependentes;
import serpro.dirf.pgd.domain.PpValores;
import serpro.dirf.pgd.domain.Processo;
import serpro.dirf.pgd.domain.RendimentosImunesIsentos;
import serpro.dirf.pgd.domain.RendimentosPagosResidentesExterior;
import serpro.dirf.pgd.domain.RendimentosRecebidosAcumuladamenteDeclarante;
import serpro.dirf.pgd.domain.RendimentosRecebidosAcumuladamenteProcesso;
import serpro.dirf.pgd.domain.SociedadeContaParticipacao;
import serpro.dirf.pgd.domain.Titular;

/**
 * Target for repositioning the tree. It holds a view option plus optional domain objects that name
 * the node to select. Any of them may be unset: OndePosicionar leaves every field not given to its
 * constructor as null, or 0 for the reimbursement id. The getter and setter for the PRE income
 * have different names, getRendimentoPRE and setRendimentosPRE, so search for both.
 */
public interface IOndePosicionar
{
	/**
	 * Retorna o indicador de visão selecionada. Utilizar para o reposicionamento na arvore.
	 * 
	 * @return o indicador de visão selecionada
	 */
	public EViewOption getDirfVisao();

	/**
	 * Retorna o CPF do responsável ou do titular (no caso de DIRF Online)
	 *  
	 * @return o CPF do responsável ou titular
	 */
	public String getCpfResponsavelOuTitular();

	/**
	 * Retorna o identificador de beneficiário
	 * 
	 * @return o identificador de beneficiario
	 */
	public IBeneficiario getBeneficiario();

	/**
	 * Retorna o dependente 
	 * 
	 * @return o dependente
	 */
	public Dependente getDependente();

	/**
	 * Retorna o identificador de reembolso do titular ou dependente
	 * 
	 * @return o identificador de reembolso do titular ou dependente
	 */
	public int getIdReembolsoTitularOuDependente();

	/**
	 * Retorna o número do documento de outros beneficiários
	 * 
	 * @return o número do documento de outros beneficiários
	 */
	public String getNumDocumento();

	/**
	 * Retorna o objeto de alimentando ou não dependente
	 * 
	 * @return o objeto de alimentando ou não dependente
	 */
	public PaDependentes getAlimentando();

	/**
	 * Retorna o objeto de PpValores
	 * 
	 * @return o objeto de PpValores
	 */
	public PpValores getPrevidencia();

	/**
	 * Retorna o atributo modificado pela última vez
	 * 
	 * @return o atributo modificado pela última vez
	 */
	public EAtributo getAtributo();

	/**
	 * Retorna o objeto Rendimentos Imunes ou Isentos
	 * 
	 * @return o objeto Rendimentos Imunes ou Isentos
	 */
	public RendimentosImunesIsentos getRII();

	/**
	 * Define o indicador de visão selecionada
	 */
	public void setDirfVisao(EViewOption dirfVisao);

	/**
	 * Define o CPF do resposável ou do titular
	 */
	public void setCpfResponsavelOuTitular(String cpfResponsavelOuTitular);

	/**
	 * Define o identificador de beneficiário
	 */
	public void setBeneficiario(IBeneficiario beneficiario);

	/**
	 * Define o identificador de reembolso do titular ou dependente
	 */
	public void setIdReembolsoTitularOuDependente(int idReembolsoTitularOuDependente);

	/**
	 * Define o atributo
	 */
	public void setAtributo(EAtributo atributo);
	
	/**
	 * Retorna o fundo ou clube
	 * 
	 * @return o fundo ou clube
	 */
	public FundoClube getFundoClube();
	
	/**
	 * Define o fundo ou clube
	 */
	public void setFundoClube(FundoClube fundoClube);

	/**
	 * Retorna o processo
	 * 
	 * @return o processo
	 */
	public Processo getProcesso();	

	/**
	 * Define o processo
	 */
	public void setProcesso(Processo processo);
	
	/**
	 * Retorna o Comprovante
	 * 
	 * @return o Comprovante
	 */
	public Comprovante getComprovante();	

	/**
	 * Define o Comprovante
	 */
	public void setComprovante(Comprovante comprovante);
	
	/**
	 * Retorna o Rendimento PRE
	 * 
	 * @return o Rendimento PRE
	 */
	public RendimentosPagosResidentesExterior getRendimentoPRE();
	
	/**
	 * Define o Rendimento PRE
	 */
	public void setRendimentosPRE(RendimentosPagosResidentesExterior rendimentosPRE);

	/**
	 * Retorna o SCP
	 * 
	 * @return o SCP
	 */
	public SociedadeContaParticipacao getSCP();
	
	/**
	 * Define o objeto SCP
	 */
	public void setSCP(SociedadeContaParticipacao scp);
	
	/**
	 * Retorna o RRA Declarante
	 * 
	 * @return o RRA Declarante
	 */
	public RendimentosRecebidosAcumuladamenteDeclarante getRRADeclarante();
	
	/**
	 * Define o RRA Declarante
	 */
	public void setRRADeclarante(RendimentosRecebidosAcumuladamenteDeclarante rra);
	
	/**
	 * Define o RRA Processo
	 */
	public void setRRAProcesso(RendimentosRecebidosAcumuladamenteProcesso rra);
	
	/**
	 * Retorna o RRA Processo
	 * 
	 * @return o RRA Processo
	 */
	public RendimentosRecebidosAcumuladamenteProcesso getRRAProcesso();

	/**
	 * Retorna a Operadora
	 * 
	 * @return A Operadora
	 */
	public Operadora getOperadora();
	
	/**
	 * Define a Operadora
	 */
	public void setOperadora(Operadora operadora);
			
	/**
	 * Retorna o Titular
	 * 
	 * @return O Titular
	 */
	public Titular getTitular();
	
	/**
	 * Define o Titular
	 */
	public void setTitular(Titular tit);
	
	/**
	 * Define o Dependente
	 */
	public void setDependente(Dependente dependente);
	
	/**
	 * Define o número do documento
	 */
	public void setNumDocumento(String numDocumento);
	
	/**
	 * Define o alimendando ou não dependente
	 */
	public void setAlimentando(PaDependentes alimentando);
	
	/**
	 * Define o objeto PP / Valores 
	 */
	public void setPrevidencia(PpValores previdencia);
	
	/**
	 * Define o objeto Rendimentos Imunes e Isentos
	 */
	public void setRII(RendimentosImunesIsentos rii);
}
