/*
 * Decides whether a change of the declarant's event date needs a question to the user, and if so
 * asks it and clears data. precisaPerguntarTrocaDataEvento makes that decision from the two dates.
 * When a date is set for the first time, it also uses algumRegistroEncontradoNoSistema.
 * perguntaTrocaDataEvento then shows MSG514 and, on acceptance, has the DeclaranteControlador zero
 * values from the month after the new date. The panel keeps no state of its own, and the record
 * check builds new business objects and queries on each call.
 */
package serpro.dirf.pgd.view.declarante;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.jdesktop.swingx.JXPanel;

import serpro.dirf.pgd.business.BeneficiarioDeclaranteBC;
import serpro.dirf.pgd.business.BeneficiarioFundoClubeBC;
import serpro.dirf.pgd.business.BeneficiarioProcessoBC;
import serpro.dirf.pgd.business.RendimentosPagosResidentesExteriorBC;
import serpro.dirf.pgd.business.RendimentosRecebidosAcumuladamenteDeclaranteBC;
import serpro.dirf.pgd.business.RendimentosRecebidosAcumuladamenteProcessoBC;
import serpro.dirf.pgd.controller.DeclaranteControlador;
import serpro.dirf.pgd.message.Mensagens;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.util.UtilsData;

public class DeclarantePanel extends JXPanel {

	protected boolean precisaPerguntarTrocaDataEvento(DeclaranteControlador declaranteControlador, Date dtAnterior, Date dtAtual) {
		// Only the month is compared, and Date.getMonth is zero-based (0 to 11), so year and day
		// are ignored. Moving from 20 May to 3 March gives 4 > 2 and asks, while moving from 3
		// March to 20 May does not.
		if ((dtAtual != null && dtAnterior != null) && (dtAnterior.getMonth() > dtAtual.getMonth())) {
			return true;
		}
		
		// A first date set where none existed asks only if some record is already stored, and
		// clearing the date (current null) never asks.
		if (dtAtual != null && dtAnterior == null) {
			
			if (algumRegistroEncontradoNoSistema()) {
				// testa se existe algum registro em qualquer aba
				return true;
			}
		}
		
		return false;
	}

	protected boolean perguntaTrocaDataEvento(Date dtAnterior, Date dtAtual, DeclaranteControlador declaranteControlador) {
		// dtAtual must not be null. mes is the 1-based month: 15 March gives getMonth 2 and mes 3.
		// On a yes, the controller zeros from month 4 with the text 15/03 plus the year.
		int mes = dtAtual.getMonth() + 1;
		String d;
		
		// December gives mes 12, which skips the question and returns true.
		if (mes <= 11) {
			d = UtilsData.getMesString(dtAtual);
			if (Utils.exibirMensagem(Mensagens.EMensagem.MSG514_INT, new String[] { d })) {
				
				d = new SimpleDateFormat("dd/MM/yyyy").format(dtAtual);
				declaranteControlador.zerarValoresApartirDe(mes+1, d);
				return true;
			} else {
				return false;
			}
		}

		return true;
	}

	/**
	 * Runs six searches in a fixed order, each with blank, null or zero filters and true as the
	 * last argument. It stops at the first non-empty list and returns false only when all six are
	 * empty.
	 */
	private boolean algumRegistroEncontradoNoSistema() {
		List<?> list;
		
		BeneficiarioDeclaranteBC bdBC = new BeneficiarioDeclaranteBC();
		list = bdBC.pesquisarBeneficiarios("", "", null, "", null, 0, true);
		if (list.isEmpty()) {
			
			BeneficiarioProcessoBC bpBC = new BeneficiarioProcessoBC();
			list = bpBC.pesquisarBeneficiarios("", "", null, "", null, 0, true);
			if (list.isEmpty()) {
				
				BeneficiarioFundoClubeBC bfBC = new BeneficiarioFundoClubeBC();
				list = bfBC.pesquisarBeneficiarios("", "", null, "", null, 0, true);
				if (list.isEmpty()) {
					
					RendimentosPagosResidentesExteriorBC rpreBC = new RendimentosPagosResidentesExteriorBC(); 
					List<?> listaRendimentosExterior = rpreBC.pesquisarRendimentos(null, 0, "", "", "", true);
					if (listaRendimentosExterior.isEmpty()) {
						
						RendimentosRecebidosAcumuladamenteDeclaranteBC rradBC = new RendimentosRecebidosAcumuladamenteDeclaranteBC(); 
						List<?> listaRRADeclarante = rradBC.pesquisarRRA("", null, "", null, "", null, "", null, "", null, "", true);
						if (listaRRADeclarante.isEmpty()) {
							
							RendimentosRecebidosAcumuladamenteProcessoBC rrapBC = new RendimentosRecebidosAcumuladamenteProcessoBC();
							List<?> listaRRAProcesso = rrapBC.pesquisarRRA("", null, "", null, "", null, "", null, "", null, "", true);
							if (listaRRAProcesso.isEmpty()) {
								
								return false;
								
							}
						}
					}
				}
			}
		}
		
		return true;
	}

}
