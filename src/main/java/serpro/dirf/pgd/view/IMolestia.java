package serpro.dirf.pgd.view;

import serpro.dirf.pgd.constant.EMolestia;

/**
 * Interface para lidar com a molestia na vista.
 */
public interface IMolestia {
	/**
	 * Obtem o tipo de molestia da visão.
	 * @return tipo de molestia.
	 */
	EMolestia getMolestia();
	
	/**
	 * Defini o tipo de molestia da visão.
	 * @param emolestia 	Molestia a ser definida.
	 */
	void setInMolestia(EMolestia emolestia);
	
	/**
	 * Obtem a data do laudo do objeto da visão.
	 * @return data do laudo em formato de String.
	 */
	String getDataLaudo();
	
	/**
	 * Defini a data do laudo do objeto.
	 * @param s		String contendo a data a ser definida.
	 */
	void setDataLaudo(String s);
	
	/**
	 * Define se o campo de molestia será visivel.
	 * @param flag		true = visivel; false = invisivel
	 */
	void setInMolestiaVisible(boolean flag);
	
	/**
	 * Define se o campo de data do laudo será visivel.
	 * @param flag		true = visivel; false = invisivel
	 */
	void setDataLaudoVisible(boolean flag);
	
	/**
	 * Define se o campo de data do laudo será edittavel.
	 * @param flag		true = edittavel; false = não edittavel.
	 */
	void setDataLaudoEnabled(boolean flag);
	
	/**
	 * Adiciona uma mascara de data na data do Laudo.
	 */
	void atualizarExibicaoDataLaudo();
}
