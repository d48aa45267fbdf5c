/*
 * Maps the code strings stored in the pendências grid to display resources: a message type to its
 * row icon and a record type code to a readable label, used by the grid renderer and the report
 * data source.
 */
package serpro.dirf.pgd.view.pendencia;

import javax.swing.Icon;

import org.apache.commons.lang3.ArrayUtils;

import serpro.dirf.pgd.constant.EImages;

public class UtilsVerificacaoPendencias {

	static final String[] TIPOS_REGISTROS_BENEFICIARIO = new String[] {"B", "BT", "BM", "BRPM", "BF", "BFI", "BFM"};
	
	/**
	 * Unknown types return null, so the cell shows no icon; a null argument throws, since equals
	 * is called on it.
	 */
	public static Icon getImagemLinha(String tipoMensagem){
		if(tipoMensagem.equals("Aviso")){
			return EImages.IconeAvisoVP.getIcon();
		} else if(tipoMensagem.equals("Erro")){
			return EImages.IconeErroVP.getIcon();
		} else if(tipoMensagem.equals("Ok")){
			return EImages.IconeOkVP.getIcon();
		} else if(tipoMensagem.equals("Pendente")){
			return EImages.IconeAgendadoVP.getIcon();
		}
		return null;
	}

	/**
	 * Any unlisted code, including "Ti", yields an empty string.
	 */
	public static String getTextoTipoRegistro(String tipoRegistro) {
		if(tipoRegistro.equals("D")){
			return "Declaração";
		} else if(tipoRegistro.equals("R")){
			return "Responsável pelo preenchimento";
		} else if(tipoRegistro.equals("T")){
			return "Titular";
		} else if(tipoRegistro.equals("Dp")){
			return "Dependente";
		} else if(tipoRegistro.equals("RT")){
			return "Reembolso do titular";
		} else if(tipoRegistro.equals("RD")){
			return "Reembolso do dependente";
		} else if(tipoRegistro.equals("RP")){
			return "Responsável pelo pagamento";
		} else if(ArrayUtils.contains(TIPOS_REGISTROS_BENEFICIARIO, tipoRegistro)){
			return "Beneficiário";
		}
		return "";
	}

}
