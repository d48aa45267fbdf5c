/*
 * Adds no fields or behaviour of its own: the constructor hands all six values, including the id,
 * unchanged to DependenteModel, which stores and exposes them.
 */
package serpro.dirf.pgd.view.alimentando;

import serpro.dirf.pgd.view.planosaude.dependente.DependenteModel;

/**
 * Linha da tabela de alimentandos (pensão alimentícia) de um beneficiário: os mesmos campos da
 * linha de dependentes do plano de saúde (CPF, nome, data de nascimento, relação e valor no ano).
 */
public class PensaoAlimenticiaModel extends DependenteModel {

	public PensaoAlimenticiaModel(String id, String cpf, String nome, String dataNascimento, String relacaoDependencia, String valorPagoAno) {
		super(id, cpf, nome, dataNascimento, relacaoDependencia, valorPagoAno);
	}
}
