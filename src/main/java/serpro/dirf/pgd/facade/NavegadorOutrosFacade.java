/*
 * Keeps the counters, entity and button state of a navigator that has no record-by-record
 * movement: mover handles only INCLUIR, EXCLUIR and DESFAZER and ignores every other button.
 * iniciar and posicionarEntidade set the position as the list navigator does, deletion only
 * adjusts the counters, and atualizarVisao refreshes the buttons and counter display from them.
 * Subclasses supply the form filling and the abstract hooks, and the cancelando flag is only
 * stored and returned here.
 */
package serpro.dirf.pgd.facade;

import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.persistence.ICrud;
import serpro.dirf.pgd.util.HibernateUtil;
import serpro.dirf.pgd.view.INavegadorVisao;

public abstract class NavegadorOutrosFacade<T> implements INavegadorFacade<T> {

    private int contador;
    private int total;
    private ICrud business;
    private INavegadorVisao visao;
    private T entidade;
    private IControlador controlador;
    private boolean podeIncluir = true;
    private boolean podeExcluir = true;

    private boolean cancelando;

    public NavegadorOutrosFacade(ICrud business, INavegadorVisao visao) {
        this.business = business;
        this.visao = visao;
    }

    @Override
    public void iniciar() {
        // A failed or empty lookup leaves 0 of 0.
        try {
            entidade = (T) business.findFirst();
            if (entidade != null) {
                total = business.getTotal();
                contador = 1;
            } else {
                total = 0;
                contador = 0;
            }
        } catch (Exception e) {
            total = 0;
            contador = 0;
        }

        atualizarVisao();
    }

    @Override
    public boolean mover(EBotaoNavegacao botao) {
        switch (botao) {
            case INCLUIR:
                novoRegistro();
                break;
            case EXCLUIR:
                excluirRegistro();
                break;
            // Undo only sets the counter back to total and refreshes; no record is reloaded.
            case DESFAZER:
                contador = total;
                atualizarVisao();
                break;
        }
        return true;
    }

    /**
     * Deletes the current record and adjusts the counters without loading another record. Past the
     * first position, total drops and contador is clamped to it: deleting at 3 of 3 gives 2 of 2,
     * and at 2 of 4 gives 2 of 3. Deleting the only record zeroes both counters and enters
     * new-record mode.
     */
    private void excluirRegistro() {

        int id = ((Integer) business.getIdValue(getEntidade())).intValue();
        business.delete(id);
        if (getContador() > 1) {
            setTotal(getTotal() - 1);
            if (getTotal() < getContador()) {
                setContador(getTotal());
            }
        } else if (getContador() == 1 && getTotal() > 1) {
            setTotal(getTotal() - 1);
        } else {
            setTotal(0);
            setContador(0);
            novoRegistro();
        }

    }

    /**
     * The counter shows total+1 of total+1 and contador is then incremented, so DESFAZER is
     * re-enabled whenever contador started at zero or above.
     */
    private void novoRegistro() {
        setEntidade(null);
        visao.atualizarContador(getTotal() + 1, getTotal() + 1);
        visao.habilitarBotoes(false, new EBotaoNavegacao[]{
            EBotaoNavegacao.EXCLUIR,
            EBotaoNavegacao.INCLUIR,
            EBotaoNavegacao.DESFAZER});
        setContador(getContador() + 1);
        if (getContador() > 0) {
            visao.habilitarBotoes(true, new EBotaoNavegacao[]{EBotaoNavegacao.DESFAZER});
        }

        atualizarVisaoComEntidade();
    }

    @Override
    public INavegadorVisao getVisao() {
        return visao;
    }

    @Override
    public int getContador() {
        return contador;
    }

    @Override
    public void setContador(int contador) {
        this.contador = contador;
    }

    @Override
    public int getTotal() {
        return total;
    }

    @Override
    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public T getEntidade() {
        return entidade;
    }

    @Override
    public void setEntidade(T entidade) {
        this.entidade = entidade;
    }

    public boolean isPodeIncluir() {
        return podeIncluir;
    }

    public void setPodeIncluir(boolean podeIncluir) {
        this.podeIncluir = podeIncluir;
    }

    public boolean isPodeExcluir() {
        return podeExcluir;
    }

    public void setPodeExcluir(boolean podeExcluir) {
        this.podeExcluir = podeExcluir;
    }

    /**
     * Only EXCLUIR and DESFAZER are reset. INCLUIR keeps its state unless an entity re-enables it
     * or podeIncluir withdraws it. The counter display is written last.
     */
    private void atualizarVisao() {
        if (visao != null) {

            visao.habilitarBotoes(false, new EBotaoNavegacao[]{
                EBotaoNavegacao.EXCLUIR,
                EBotaoNavegacao.DESFAZER});

            if (getEntidade() != null) {

                atualizarVisaoComEntidade();
                visao.habilitarBotoes(true, new EBotaoNavegacao[]{EBotaoNavegacao.EXCLUIR, EBotaoNavegacao.INCLUIR});
            }
            if (!podeExcluir) {
                visao.habilitarBotoes(false, new EBotaoNavegacao[]{EBotaoNavegacao.EXCLUIR});
            }
            if (!podeIncluir) {
                visao.habilitarBotoes(false, new EBotaoNavegacao[]{EBotaoNavegacao.INCLUIR});
            }
            visao.atualizarContador(getContador(), getTotal());
        }
    }

    @Override
    public abstract void atualizarVisaoComEntidade();

    @Override
    public void posicionarEntidade() {
        int id = 0;
        if (getEntidade() != null) {
            id = ((Integer) business.getIdValue(getEntidade())).intValue();
        }
        int idFk = business.getIdValueForeign();

        int contador = business.findRowPosicion(id, idFk);
        if (contador == 0 && getTotal() == 0) {
            contador = 1;
            setTotal(contador);
        }
        setContador(contador);
        atualizarVisao();
    }

    @Override
    public ICrud getBusiness() {
        return business;
    }

    @Override
    public void setControlador(IControlador controlador) {
        this.controlador = controlador;
    }

    @Override
    public void recarregarEntidade() {
        if (getEntidade() != null) {
            HibernateUtil.refresh(getEntidade());
        }
    }

    @Override
    public IControlador getControlador() {
        return controlador;
    }

    public abstract void setEntidadeOld(boolean entidadeOld);

    public abstract void verificarRemoverRegistroNovo(int idFundoClube);

    public boolean isCancelando() {
        return cancelando;
    }

    public void setCancelando(boolean cancelando) {
        this.cancelando = cancelando;
    }
}
