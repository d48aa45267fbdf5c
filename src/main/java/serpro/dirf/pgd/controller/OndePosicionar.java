/*
 * Holds the point to reposition to in the tree: the selected view, a CPF, a beneficiary, a
 * reimbursement id, the last changed attribute, and references to domain records such as a
 * process, proof, operator, holder or dependant. Each getter returns its field and each setter
 * overwrites it, with no checks. A caller sets only the fields that matter for its target and
 * reads them back later. Unset fields stay null, or zero for the reimbursement id.
 */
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
 * Mutable and unsynchronized, so one instance shared across threads needs outside coordination.
 */
public class OndePosicionar implements IOndePosicionar
{
	private EViewOption dirfVisao;
	private String cpfResponsavelOuTitular;
	private IBeneficiario beneficiario;
	/**
	 * Primitive, so it has no "unset" value; the no-argument constructor leaves it at 0.
	 */
	private int idReembolsoTitularOuDependente;
	private EAtributo atributo;
	private FundoClube fundoClube;
	private Processo processo;
	private Comprovante comprovante;
	private RendimentosPagosResidentesExterior rendimentosPRE;
	private SociedadeContaParticipacao scp;
	private RendimentosRecebidosAcumuladamenteDeclarante rraDeclarante;	
	private RendimentosRecebidosAcumuladamenteProcesso rraProcesso;	
	private Operadora operadora;
	private Titular titular;
	private Dependente dependente;
	private String numDocumento;
	private PaDependentes alimentando;
	private PpValores previdencia;
	private RendimentosImunesIsentos rii;
	
	
	/**
	 * Leaves every field at its default, null references and 0 for the reimbursement id, to be
	 * filled through the setters.
	 */
	public OndePosicionar()
	{
		
	}
	
	/**
	 * Sets only the five core positioning values; fundoClube through rii stay null until their
	 * setters run. Example: after new OndePosicionar(v, cpf, b, 3, a), getProcesso() returns null
	 * and getIdReembolsoTitularOuDependente() returns 3.
	 */
	public OndePosicionar(EViewOption dirfVisao, String cpfResponsavelOuTitular, 
						  IBeneficiario beneficiario, int idReembolsoTitularOuDependente, EAtributo atributo)
	{
		this.dirfVisao = dirfVisao;
		this.cpfResponsavelOuTitular = cpfResponsavelOuTitular;
		this.beneficiario = beneficiario;
		this.idReembolsoTitularOuDependente = idReembolsoTitularOuDependente;
		this.atributo = atributo;
	}

	public EViewOption getDirfVisao()
	{
		return dirfVisao;
	}
	
	public String getCpfResponsavelOuTitular()
	{
		return cpfResponsavelOuTitular;
	}
	
	public IBeneficiario getBeneficiario()
	{
		return beneficiario;
	}
	
	public int getIdReembolsoTitularOuDependente()
	{
		return idReembolsoTitularOuDependente;
	}
	
	public EAtributo getAtributo()
	{
		return atributo;
	}
	
	public void setDirfVisao(EViewOption dirfVisao)
	{
		this.dirfVisao = dirfVisao;
	}

	public void setCpfResponsavelOuTitular(String cpfResponsavelOuTitular)
	{
		this.cpfResponsavelOuTitular = cpfResponsavelOuTitular;
	}

	/**
	 * Keeps the reference itself, so later changes to that beneficiary object show through
	 * getBeneficiario.
	 */
	public void setBeneficiario(IBeneficiario beneficiario)
	{
		this.beneficiario = beneficiario;
	}

	public void setIdReembolsoTitularOuDependente(int idReembolsoTitularOuDependente)
	{
		this.idReembolsoTitularOuDependente = idReembolsoTitularOuDependente;
	}

	public void setAtributo(EAtributo atributo)
	{
		this.atributo = atributo;
	}

	@Override
	public void setFundoClube(FundoClube fundoClube)
	{
		this.fundoClube = fundoClube;	
	}
	
	@Override
	public FundoClube getFundoClube()
	{
		return fundoClube;	
	}
	
	@Override
	public Processo getProcesso()
	{
		return processo;
	}		

	@Override
	public void setProcesso(Processo processo)
	{
		this.processo = processo;
	}
	
	@Override
	public Comprovante getComprovante()
	{
		return comprovante;
	}
	
	@Override
	public void setComprovante(Comprovante comprovante)
	{
		this.comprovante = comprovante;
	}
	
	@Override
	public RendimentosPagosResidentesExterior getRendimentoPRE()
	{
		return rendimentosPRE;
	}
	
	/**
	 * Implements the interface's setRendimentosPRE; the matching getter is getRendimentoPRE, and
	 * both use the rendimentosPRE field.
	 */
	public void setRendimentosPRE(RendimentosPagosResidentesExterior rendimentosPRE)
	{
		this.rendimentosPRE = rendimentosPRE;
	}
	
	@Override
	public SociedadeContaParticipacao getSCP()
	{
		return scp;
	}
	
	@Override
	public void setSCP(SociedadeContaParticipacao scp)
	{
		this.scp = scp;
	}

	@Override
	public RendimentosRecebidosAcumuladamenteDeclarante getRRADeclarante()
	{
		return rraDeclarante;
	}

	@Override
	public void setRRADeclarante(RendimentosRecebidosAcumuladamenteDeclarante rra)
	{
		this.rraDeclarante = rra;
	}

	/**
	 * Kept apart from rraDeclarante: setting one RRA field leaves the other unchanged.
	 */
	@Override
	public void setRRAProcesso(RendimentosRecebidosAcumuladamenteProcesso rra)
	{
		this.rraProcesso = rra;
	}

	@Override
	public RendimentosRecebidosAcumuladamenteProcesso getRRAProcesso()
	{
		return rraProcesso;
	}

	@Override
	public Operadora getOperadora()
	{
		return operadora;
	}

	@Override
	public void setOperadora(Operadora operadora)
	{
		this.operadora = operadora;
	}

	@Override
	public void setTitular(Titular tit)
	{
		this.titular = tit;
	}
	
	@Override
	public Titular getTitular()
	{
		return titular;
	}
	
	@Override
	public Dependente getDependente() 
	{
		return dependente;
	}

	@Override
	public void setDependente(Dependente dependente) 
	{
		this.dependente = dependente;
	}

	@Override
	public String getNumDocumento()
	{
		return numDocumento;
	}

	@Override
	public void setNumDocumento(String numDocumento)
	{
		this.numDocumento = numDocumento;
	}

	@Override
	public PaDependentes getAlimentando()
	{
		return alimentando;
	}

	@Override
	public void setAlimentando(PaDependentes alimentando)
	{
		this.alimentando = alimentando;
	}

	@Override
	public PpValores getPrevidencia()
	{
		return previdencia;
	}

	@Override
	public void setPrevidencia(PpValores previdencia)
	{
		this.previdencia = previdencia;
	}

	@Override
	public RendimentosImunesIsentos getRII()
	{
		return rii;
	}

	@Override
	public void setRII(RendimentosImunesIsentos rii)
	{
		this.rii = rii;
	}
}
