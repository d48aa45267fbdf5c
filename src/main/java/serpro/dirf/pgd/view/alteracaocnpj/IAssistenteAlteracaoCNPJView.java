/*
 * View contract for a CNPJ change wizard: the controller pushes the current and new CNPJ, name and
 * year, reads back the selected row's year, number and type, and drives the error display, wait
 * cursor and finish button label.
 */
package serpro.dirf.pgd.view.alteracaocnpj;

import serpro.dirf.pgd.view.IVisao;
import serpro.ppgd.negocio.CNPJ;

public interface IAssistenteAlteracaoCNPJView extends IVisao {

	CNPJ getCnpjNovo();

	void setCnpj(CNPJ cnpjPJE);

	void setCnpjNovo(CNPJ cnpjPJE);

	void setNome(String nomePJE);

	void setAno(String anoCalendario);

	String getAnoCalendarioSelecionado();

	String getNiSelecionado();

	String getInTipoSelecionado();

	void exibirErro(String mensagem);

	void onCnpjValidado();

	void setTextoAlterarNoBotaoConcluir();

	void setTextoBotaoConcluir();

	void waitCursorOn();

	void waitCursorOff();

	void focarNoIndicadorMatriz();

	void limparTabela();

}
