/*
 * Contract for a view-options component: it receives a selection controller and a DIRF controller,
 * and can enable or disable VP.
 */
package serpro.dirf.pgd.components.viewoptions;

import serpro.dirf.pgd.controller.IManterDirfControlador;

public interface IViewOptions {

    public void setController(IViewOptionsController controller);
    public void habilitarVP(boolean isHabilitar);
    public void setDirfControlador(IManterDirfControlador dirfControlador);
}
