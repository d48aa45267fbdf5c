/*
 * Drives a record-by-record navigator over one ICrud source, keeping a 1-based position (contador)
 * and a record count (total) beside the current entity. iniciar loads the first record. mover
 * sends each navigation button to a business lookup, adjusts the counters and calls
 * atualizarVisao, which rebuilds the counter display and button enabling from them. Deletion and
 * new-record mode reuse the same counters, and posicionarEntidade re-reads the position from the
 * store after a jump. Subclasses fill the form through atualizarVisaoComEntidade whenever an
 * entity is shown or cleared.
 */
package serpro.dirf.pgd.facade;

import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.persistence.ICrud;
import serpro.dirf.pgd.util.HibernateUtil;
import serpro.dirf.pgd.util.Utils;
import serpro.dirf.pgd.view.INavegadorVisao;

public abstract class NavegadorFacade<T> implements INavegadorFacade<T>{

    private int contador;
    private int total;
    private ICrud business;
    private INavegadorVisao visao;
    private T entidade;  
    private IControlador controlador;
    /**
     * These permission flags are applied last in atualizarVisao, so they override any enabling
     * done before them.
     */
    private boolean podeIncluir = true;
    private boolean podeExcluir = true;

    public NavegadorFacade(ICrud business, INavegadorVisao visao) {
        this.business = business;
        this.visao = visao;
    }

    @Override
    public void iniciar() {
        // A failed lookup does not propagate: it leaves an empty navigator (0 of 0), and the view
        // is still refreshed.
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
	// The wait cursor is switched off in finally so a failing lookup cannot leave it on. The
	// method returns true whenever it does not throw.
	try {
            Utils.waitCursorOn();

            switch (botao) {
                case PRIMEIRO: {
                    // Moves at the boundaries are ignored and the view is not refreshed: PRIMEIRO
                    // and ANTERIOR need contador > 1, and PROXIMO and ULTIMO need contador <
                    // total.
                    if (contador > 1) {
                        setEntidade( (T) business.findFirst());
                        contador = 1;
                        atualizarVisao();
                    }
                    break;
                }
                case ANTERIOR: {
                    if (contador > 1) {
                        // The neighbour is found from the current entity's id, which getIdValue
                        // must return as an Integer. The counter then steps by one instead of
                        // being re-read from the store.
                        setEntidade( (T) business.findPrevious( ((Integer)business.getIdValue(entidade)).intValue() ));
                        contador--;
                        atualizarVisao();
                    }
                    break;
                }
                case PROXIMO: {
                    if (contador < total) {
                        setEntidade( (T) business.findNext( ((Integer)business.getIdValue(entidade)).intValue() ));
                        contador++;
                        atualizarVisao();
                    }
                    break;
                }
                case ULTIMO: {
                    if (contador < total) {
                        setEntidade( (T) business.findLast());
                        contador = total;
                        atualizarVisao();
                    }
                    break;
                }
                case INCLUIR:
                    novoRegistro();
                    break;
                case EXCLUIR:
                    excluirRegistro();
                    break;
                // Leaves new-record mode by reloading the last record and setting the counter to
                // total.
                case DESFAZER:
                    setEntidade((T)business.findLast());
                    contador = total;
                    atualizarVisao();
                    break;

            }	
        } finally {
            Utils.waitCursorOff();
        }  	
        return true;
    }

    /**
     * Deletes the current record, then shows its predecessor (or its successor when it was first)
     * and lets posicionarEntidade recompute contador from the store. For example, deleting at 3 of
     * 5 leaves total 4 and shows the record before the deleted id. Deleting the only record zeroes
     * both counters and enters new-record mode.
     */
    private void excluirRegistro() {

        int id = ((Integer) business.getIdValue(getEntidade())).intValue();
        business.delete(id);
        if (getContador() > 1) {
            setTotal(getTotal()-1);
            T entidade = (T) business.findPrevious(id);
            setEntidade(entidade);
            posicionarEntidade();
            atualizarVisao();
        } else if (getContador() == 1 && getTotal() > 1) {
            setTotal(getTotal()-1);
            T entidade =  (T) business.findNext(id);
            setEntidade(entidade);
            posicionarEntidade();
            atualizarVisao();
        } else {
            setTotal(0);
            setContador(0);
            novoRegistro();
        }

    }

    /**
     * Enters new-record mode: with no entity the counter shows total+1 of total+1 (6 of 6 when
     * total is 5) and every button is disabled. DESFAZER comes back only when contador > 0,
     * meaning there is a stored record to return to.
     */
    private void novoRegistro() {
        setEntidade(null);
        visao.atualizarContador(getTotal() + 1, getTotal() + 1);
        visao.habilitarBotoes(false, new EBotaoNavegacao[]{
                EBotaoNavegacao.PRIMEIRO,
                EBotaoNavegacao.ANTERIOR,
                EBotaoNavegacao.PROXIMO,
                EBotaoNavegacao.ULTIMO,
                EBotaoNavegacao.EXCLUIR,
                EBotaoNavegacao.INCLUIR,
                EBotaoNavegacao.DESFAZER});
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
     * Button state is rebuilt each time: every button except INCLUIR is disabled, then re-enabled
     * from the counters. For example, at 1 of 3 possoAvancar is true and possoVoltar false, so
     * PROXIMO and ULTIMO are enabled while PRIMEIRO and ANTERIOR stay off.
     */
    private void atualizarVisao() {
        if (visao != null) {
            visao.atualizarContador(getContador(), getTotal());
            visao.habilitarBotoes(false, new EBotaoNavegacao[]{
                    EBotaoNavegacao.PRIMEIRO,
                    EBotaoNavegacao.ANTERIOR,
                    EBotaoNavegacao.PROXIMO,
                    EBotaoNavegacao.ULTIMO,
                    EBotaoNavegacao.EXCLUIR,
                    EBotaoNavegacao.DESFAZER});
            if (possoAvancar()) {
                visao.habilitarBotoes(true, new EBotaoNavegacao[]{
                        EBotaoNavegacao.PROXIMO,
                        EBotaoNavegacao.ULTIMO,
                        EBotaoNavegacao.EXCLUIR,
                        EBotaoNavegacao.INCLUIR});
            }
            if (possoVoltar()) {
                visao.habilitarBotoes(true, new EBotaoNavegacao[]{
                        EBotaoNavegacao.PRIMEIRO,
                        EBotaoNavegacao.ANTERIOR,
                        EBotaoNavegacao.EXCLUIR,
                        EBotaoNavegacao.INCLUIR});
            }

            if (getEntidade() != null) {

                atualizarVisaoComEntidade();
                visao.habilitarBotoes(true, new EBotaoNavegacao[]{EBotaoNavegacao.EXCLUIR, EBotaoNavegacao.INCLUIR});
            }
            if (!podeExcluir) {
                visao.habilitarBotoes(false, new EBotaoNavegacao[]{EBotaoNavegacao.EXCLUIR});
            } else if (getEntidade() != null) {
                visao.habilitarBotoes(true, new EBotaoNavegacao[]{EBotaoNavegacao.EXCLUIR});
            }
            if (!podeIncluir) {
                visao.habilitarBotoes(false, new EBotaoNavegacao[]{EBotaoNavegacao.INCLUIR});
            }

        }
    }

    private boolean possoAvancar() {
        return (getContador() < getTotal());
    }

    private boolean possoVoltar() {
        // True only past the first of at least two records, e.g. at 2 of 2 but not at 1 of 2.
        return getContador() <= getTotal() && getTotal() > 1 && getContador() > 1;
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
        // Passes the current entity to HibernateUtil.refresh, and does nothing when no entity is
        // shown.
        if (getEntidade() != null) {
            HibernateUtil.refresh(getEntidade());
        }
    }

    @Override
    public IControlador getControlador() {
        return controlador;
    }
}
