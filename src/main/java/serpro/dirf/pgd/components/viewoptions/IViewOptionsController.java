/*
 * A single callback that receives the selected EViewOption.
 */
package serpro.dirf.pgd.components.viewoptions;

public interface IViewOptionsController {

    public void optionSelectionHandler(EViewOption opcaoSelecionada);
}
