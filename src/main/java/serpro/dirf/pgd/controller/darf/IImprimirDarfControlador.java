package serpro.dirf.pgd.controller.darf;

import net.sf.jasperreports.engine.JasperPrint;

import serpro.dirf.pgd.controller.IControlador;

/**
 * Interface do controlador para o relatório DARF (Documento de Arrecadação de Receitas Federais).
 *
 */
public interface IImprimirDarfControlador extends IControlador {

    /**
     * Imprime o relatório DARF.
     * 
     * @return se imprimiu ou não.
     */
    boolean print();

    /**
     * Obtém o relatório DARF populado pelo controlador.
     * 
     * @return relatório DARF.
     */
    JasperPrint getRelDarf();
}
