/*
 * Fills the DARF print view from a receipt complement model, then either prints it or returns the
 * filled JasperPrint report. Both print and getRelDarf copy the model into the view first, so each
 * output reflects the model as it is at call time. The model and view can be swapped through the
 * setters, which cast to the DARF-specific types.
 */
package serpro.dirf.pgd.controller.darf;

import net.sf.jasperreports.engine.JasperPrint;

import serpro.dirf.pgd.business.recibo.ComplementoRecibo;
import serpro.dirf.pgd.business.recibo.IComplementoRecibo;
import serpro.dirf.pgd.constant.Constantes;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.darf.IImprimirDarfView;
import serpro.dirf.pgd.view.darf.ImprimirDarfView;
import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * Implementação do controlador do relatório DARF.
 *
 */
public class ImprimirDarfControlador implements IImprimirDarfControlador {

    /**
     * Visão
     */
    private IImprimirDarfView view = new ImprimirDarfView();

    /**
     * Modelo
     */
    private IComplementoRecibo objeto = new ComplementoRecibo();

    /**
     * Atualiza o conteúdo da view utilizando dados do model.
     */
    private void atualizarViewComModel() {
        // The revenue code is always the fine constant; only the due date, period, taxpayer and
        // amount come from the model.
        view.setCodigoReceita(Constantes.CODIGO_RECEITA_MULTA);
        view.setControle("Os valores constantes nos campos 07, 08, 09 e 10 estão expressos em Real.");
        // Reads through getDadosRecibo().getDadosMulta(); a null anywhere on this chain throws
        // NullPointerException, so the model must be filled before print or getRelDarf is called.
        view.setDataVencimento(objeto.getDadosRecibo().getDadosMulta().getDataVencimento().getConteudoFormatado());
        view.setNi(UtilitariosString.formatarNi(objeto.getDadosDeclaracao().getNiDeclarante()));
        view.setNome(objeto.getDadosDeclaracao().getNomeDeclarante());
        view.setPeriodoApuracao(objeto.getDadosRecibo().getDadosMulta().getPeriodoApuracao().getConteudoFormatado());
        // Interest and fine are fixed at 0,00. The reduced fine amount is sent as principal and
        // again as total, so those two fields always show the same text.
        view.setValorJuros("0,00");
        view.setValorMulta("0,00");
        view.setValorPrincipal(objeto.getDadosRecibo().getDadosMulta().getValorMultaComReducao()
                .getConteudoFormatado());
        view.setValorTotal(objeto.getDadosRecibo().getDadosMulta().getValorMultaComReducao().getConteudoFormatado());
    }

    // IControlador
    /**
     * @see serpro.dirf.pgd.controller.IControlador#getObjetoNegocio()
     */
    @Override
    public ObjetoNegocio getObjetoNegocio() {
        return (ObjetoNegocio) objeto;
    }

    /**
     * @see serpro.dirf.pgd.controller.IControlador#getVisao()
     */
    @Override
    public IVisao getVisao() {
        return this.view;
    }

    /**
     * @see serpro.dirf.pgd.controller.IControlador#podeFecharVisao()
     */
    @Override
    public boolean podeFecharVisao() {
        // Always allows closing; there is no pending edit to check.
        return true;
    }

    /**
     * @see serpro.dirf.pgd.controller.IControlador#setObjetoNegocio(java.lang.Object)
     */
    @Override
    public void setObjetoNegocio(Object objetoNegocio) {
        // If the object is not an IComplementoRecibo, the cast fails here with ClassCastException
        // rather than later at print time.
        this.objeto = (IComplementoRecibo) objetoNegocio;
    }

    /**
     * @see serpro.dirf.pgd.controller.IControlador#setVisao(serpro.dirf.pgd.view.IVisao)
     */
    @Override
    public void setVisao(IVisao visao) {
        this.view = (IImprimirDarfView) visao;
    }

    // IImprimirDarfControlador
    /**
     * @see serpro.dirf.pgd.controller.darf.IImprimirDarfControlador#print()
     */
    @Override
    public boolean print() {
        // Atualiza a view
        this.atualizarViewComModel();
        // The returned flag comes straight from the view.
        return this.view.print();
    }

    /**
     * @see serpro.dirf.pgd.controller.darf.IImprimirDarfControlador#getRelDarf()
     */
    @Override
    public JasperPrint getRelDarf() {
        // Atualiza a view
        this.atualizarViewComModel();
        return this.view.getRelDarf();
    }
}
