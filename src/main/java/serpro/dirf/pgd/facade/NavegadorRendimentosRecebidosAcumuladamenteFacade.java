/*
 * Connects the accumulated-income (RRA) maintenance screen to its business layer, for both
 * declarante and processo records. atualizarVisaoComEntidade fills the view from a working copy,
 * cloneRra, taken from the current entity or newly created. Each validar pulls the view back into
 * that copy, and salvarEntidade either stores the copy as a new record or copies its fields onto
 * the stored entity. cloneRra is only set in atualizarVisaoComEntidade, so that method must run
 * before validar, salvarEntidade or advogadoTratador. Saving may also delete alimony dependants or
 * reset value-grid columns when the alimony or illness flags call for it.
 */
package serpro.dirf.pgd.facade;

import java.util.List;

import serpro.dirf.pgd.business.CodigoReceitaBC;
import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.business.IRendimentosRecebidosAcumuladamenteBC;
import serpro.dirf.pgd.business.PessoaBC;
import serpro.dirf.pgd.business.RendimentosRecebidosAcumuladamenteDeclaranteBC;
import serpro.dirf.pgd.business.RendimentosRecebidosAcumuladamenteProcessoBC;
import serpro.dirf.pgd.business.RrdValorBC;
import serpro.dirf.pgd.business.RrpValorBC;
import serpro.dirf.pgd.business.pensaoalimenticia.PaDependentesBC;
import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ECamposRRA;
import serpro.dirf.pgd.constant.EMolestia;
import serpro.dirf.pgd.constant.EPensaoAlimenticia;
import serpro.dirf.pgd.constant.ETipoFontePagadora;
import serpro.dirf.pgd.constant.ETipoNi;
import serpro.dirf.pgd.controller.IOndePosicionar;
import serpro.dirf.pgd.controller.rendimentosrecebidosacumuladamente.IManterRendimentosRecebidosAcumuladamenteControlador;
import serpro.dirf.pgd.domain.CodigoReceita;
import serpro.dirf.pgd.domain.IPaDependentes;
import serpro.dirf.pgd.domain.IRendimentosRecebidosAcumuladamente;
import serpro.dirf.pgd.domain.PaDependentes;
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.domain.RendimentosRecebidosAcumuladamenteDeclarante;
import serpro.dirf.pgd.domain.RendimentosRecebidosAcumuladamenteProcesso;
import serpro.dirf.pgd.domain.RrdValor;
import serpro.dirf.pgd.domain.RrpValor;
import serpro.dirf.pgd.domain.ValoresTabela;
import serpro.dirf.pgd.factory.RRAFactory;
import serpro.dirf.pgd.persistence.ICrud;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.UtilsNumber;
import serpro.dirf.pgd.validation.IValidador;
import serpro.dirf.pgd.view.INavegadorVisao;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.alimentando.ManterPensaoAlimenticiaPainel;
import serpro.dirf.pgd.view.rendimentosrecebidosacumuladamente.IManterRendimentosRecebidosAcumuladamenteVisao;

/**
 * Keeps one editable copy of the displayed record, so view edits never touch the navigator's
 * entity until a save copies them over.
 */
public class NavegadorRendimentosRecebidosAcumuladamenteFacade extends NavegadorFacade<IRendimentosRecebidosAcumuladamente> {

    private IValidador<IRendimentosRecebidosAcumuladamente> validador;
    private IManterRendimentosRecebidosAcumuladamenteVisao rraVisao;
    private PessoaBC pessoaBC = PessoaBC.getInstance();
    private CodigoReceitaBC codigoReceitaBC = CodigoReceitaBC.getInstance();
    private IRendimentosRecebidosAcumuladamente cloneRra;
    /**
     * Both revenue codes are looked up once, in the constructor, for the open DIRF's calendar
     * year, and reused on every view-to-entity pass.
     */
    private CodigoReceita cdReceitaRraDeclarante;
    private CodigoReceita cdReceitaRraProcesso;
    /**
     * One-shot flag: inserirRegistro sets it so the next view refresh skips setDefaultFoco, and
     * atualizarVisaoComEntidade clears it again at its end.
     */
    private boolean naoMoverFoco;
    private IRendimentosRecebidosAcumuladamenteBC rraBC;

    public NavegadorRendimentosRecebidosAcumuladamenteFacade(ICrud business, INavegadorVisao visao, IValidador validador) {
        super(business, visao);
        this.validador = validador;
        this.rraVisao = (IManterRendimentosRecebidosAcumuladamenteVisao) visao;
        // The report-date field is bounded by the calendar year of the DIRF that is open when this
        // facade is built.
        rraVisao.limitarDatasLaudo(DirfsBC.getDirfAberta().getAnoCalendario());
        rraBC = (IRendimentosRecebidosAcumuladamenteBC) business;
        // Must run after the constructor's other steps, because atualizarEntidadeComVisao later
        // assigns these codes by record subtype.
        setCdReceitaRra();
    }

    @Override
    public void atualizarVisaoComEntidade() {
        // Filling the view fires field events, and validar returns early while this flag is set,
        // so the view is not copied back half-filled.
        rraVisao.setNaoValidar(true);
        if (getEntidade() == null) {
            // With no current entity, a blank instance from the business layer is edited;
            // otherwise a clone, so cancelled edits leave the stored record as it was.
            criarEntidade();
        } else {
            clonarEntidade();
        }
        rraVisao.setNi(cloneRra.getPessoa().getNumeroDocumento());
        rraVisao.setNome(cloneRra.getPessoa().getNome());
        rraVisao.setCodigoReceita(cdReceitaRraDeclarante.getCodReceita());
        rraVisao.setDescricaoCR(cdReceitaRraDeclarante.getResumo());

        rraVisao.setNaturezaRendimento(cloneRra.getNaturezaRendimento());
        rraVisao.setNProcesso(cloneRra.getNrProcessoRequerimento());

        if (cloneRra.getAdvogado() != null) {
            String ni = cloneRra.getAdvogado().getNumeroDocumento();
            // pfOuPj picks the NI type from the document itself, and the matching CPF or CNPJ mask
            // is applied before the value is set so it is formatted correctly.
            String tipoNI = UtilitariosString.pfOuPj(ni);

            if (tipoNI.equals(ETipoNi.PF.getTipoNi())) {
                rraVisao.getEditNIAdvogado().setarMascaraCPF();
            } else if (tipoNI.equals(ETipoNi.PJ.getTipoNi())) {
                rraVisao.getEditNIAdvogado().setarMascaraCNPJ();
            }

            // An advogado with an empty NI gets the same unrestricted mask as the no-advogado
            // branch, overriding whatever mask the type check chose.
            if (ni.equals("")) {
                rraVisao.getEditNIAdvogado().setMascara("**************");
            }

            rraVisao.setNiAdvogado(ni);
            rraVisao.setNomeAdvogado(cloneRra.getAdvogado().getNome());
            rraVisao.setValorPagoAdvogado(UtilsNumber.getDoubleFormatado(cloneRra.getValorPagoAdvogado()));
        } else {
            rraVisao.getEditNIAdvogado().setMascara("**************");
            rraVisao.setNiAdvogado("");
            rraVisao.setNomeAdvogado("");
            rraVisao.setValorPagoAdvogado("0.0");
        }

        // Assumes inMolestia is never null on the copy, since toString is called on it directly;
        // the alimony flag below is guarded instead.
        rraVisao.setInMolestia(EMolestia.getEnum(cloneRra.getInMolestia().toString()));
        rraVisao.setDataLaudo(cloneRra.getDataLaudo());

        if (cloneRra.getInPensaoAlimenticia() != null) {
            rraVisao.setInPensaoAlimenticia(EPensaoAlimenticia.getEnum(cloneRra.getInPensaoAlimenticia().toString()));
        }

        // Focus goes to the default field unless an insert asked to keep it, and the flag is then
        // cleared so only one refresh is affected.
        if (naoMoverFoco == false) {
            ((IVisao) getVisao()).setDefaultFoco();
        }
        rraVisao.setNaoValidar(false);
        naoMoverFoco = false;
    }

    private void criarEntidade() {
        cloneRra = rraBC.criarInstancia();
    }

    @Override
    public IValidador<IRendimentosRecebidosAcumuladamente> getValidador() {
        return validador;
    }

    @Override
    public void validar(EAtributo atributo) {
        if (rraVisao.naoValidar() != true) {
            atualizarEntidadeComVisao();
            if (atributo != EAtributo.DESCONHECIDO) {
                getValidador().validar(atributo);
            } else {
                getValidador().validarTudo();
            }
        }
    }

    private void recuperarBeneficiario() {
        // Looks up the person by the typed document, with its type derived from the trimmed text.
        // The result, possibly null, is stored as-is and the caller replaces a null.
        Pessoa pessoa = pessoaBC.findByNi(UtilitariosString.pfOuPj(rraVisao.getCpf().trim()), rraVisao.getCpf());
        cloneRra.setPessoa(pessoa);
        if (pessoa != null) {
            rraVisao.setNome(pessoa.getNome());
        }
    }

    private void recuperarAdvogado() {
        // Same lookup for the advogado; the paid amount shown is reformatted from the copy's
        // current value, not taken from the view.
        Pessoa advogado = pessoaBC.findByNi(UtilitariosString.pfOuPj(rraVisao.getNiAdvogado().trim()), rraVisao.getNiAdvogado());
        cloneRra.setAdvogado(advogado);
        if (advogado != null) {
            rraVisao.setNomeAdvogado(advogado.getNome());
            rraVisao.setValorPagoAdvogado(UtilsNumber.getDoubleFormatado(cloneRra.getValorPagoAdvogado()));
        }
    }

    @Override
    public void atualizarEntidadeComVisao() {
        /* Seta a dirf aberta */
        cloneRra.setDirfs(DirfsBC.getDirfAberta());

        /* Recuperar beneficiario */
        if (!cloneRra.getPessoa().getNumeroDocumento().equals(rraVisao.getCpf())) {
            // When the document is not registered, a new PF person carrying the typed CPF is
            // attached, so later code can rely on getPessoa never being null.
            recuperarBeneficiario();
            if (cloneRra.getPessoa() == null) {
                cloneRra.setPessoa(new Pessoa());
                cloneRra.getPessoa().setTipo(ETipoNi.PF.getTipoNi());
                cloneRra.getPessoa().setNumeroDocumento(rraVisao.getCpf());
            }
        }
        // The name is always taken from the view, even for a person found by lookup, so the user's
        // edit wins over the stored name.
        cloneRra.getPessoa().setNome(UtilitariosString.removerEspacos(rraVisao.getNome()));

        // The revenue code is not editable: it is chosen by the record's concrete type from the
        // two codes loaded at construction.
        if (cloneRra instanceof RendimentosRecebidosAcumuladamenteDeclarante) {

            cloneRra.setCodigoReceita(cdReceitaRraDeclarante);

        } else if (cloneRra instanceof RendimentosRecebidosAcumuladamenteProcesso) {

            cloneRra.setCodigoReceita(cdReceitaRraProcesso);
        }

        cloneRra.setNaturezaRendimento(rraVisao.getNaturezaRendimento());

        cloneRra.setNrProcessoRequerimento(rraVisao.getNProcesso());

        /* Recuperar advogado */
        if (cloneRra.getAdvogado() == null && !rraVisao.getNiAdvogado().isEmpty()) {
            cloneRra.setAdvogado(new Pessoa());
        }
        if (cloneRra.getAdvogado() != null) {
            final String niAdvogadoAnt = cloneRra.getAdvogado().getNumeroDocumento();
            final String niAdvogadoVisao = rraVisao.getNiAdvogado();
            // A changed NI triggers a lookup, and an unknown one becomes a new person typed by
            // pfOuPj. For example, an 11-digit CPF yields the PF type.
            if (!niAdvogadoAnt.equals(niAdvogadoVisao)) {
                recuperarAdvogado();
                if (cloneRra.getAdvogado() == null) {
                    cloneRra.setAdvogado(new Pessoa());
                    cloneRra.getAdvogado().setTipo(UtilitariosString.pfOuPj(rraVisao.getNiAdvogado().trim()));
                    cloneRra.getAdvogado().setNumeroDocumento(rraVisao.getNiAdvogado());
                }
            }
            cloneRra.getAdvogado().setNome(UtilitariosString.removerEspacos(rraVisao.getNomeAdvogado()));
            // A null amount from the view leaves the previously stored amount untouched rather
            // than clearing it.
            if (rraVisao.getValorPagoAdvogado() != null) {
                cloneRra.setValorPagoAdvogado(UtilsNumber.getDouble(rraVisao.getValorPagoAdvogado()));
            }
        }

        cloneRra.setInMolestia(rraVisao.getMolestia().toChar());
        cloneRra.setDataLaudo(rraVisao.getDataLaudo());

        if (rraVisao.getPensaoAlimenticia() != null) {
            cloneRra.setInPensaoAlimenticia(rraVisao.getPensaoAlimenticia().toChar());
        }
        // Only shows a warning; its result is ignored, so a duplicate key does not stop the copy
        // from reaching the validator.
        jaExiste(cloneRra);
        validador.setEntidade(cloneRra);
    }

    @Override
    public void salvarEntidade(EAtributo... atributo) {
        if (!camposEmBranco()) {

            final boolean inserindoRegistro = cloneRra.getRraId() == 0;
            final boolean atualizandoRegistro = !inserindoRegistro;

            boolean mudouCheckPA = false;

            if (inserindoRegistro || atualizandoRegistro) {
                // Reacts only when both the copy and the stored entity have an alimony flag and
                // the two differ, e.g. a stored flag changed to its opposite on screen.
                if (cloneRra != null
                        && getEntidade() != null
                        && cloneRra.getInPensaoAlimenticia() != null
                        && getEntidade().getInPensaoAlimenticia() != null
                        && !cloneRra.getInPensaoAlimenticia().equals(getEntidade().getInPensaoAlimenticia())) {
                    mudouCheckPA = true;
                    boolean hasPensaoAlimenticiaCadastrada = verificarExistePensaoAlimenticiaRRACadastrada(getEntidade());
                    Character inPAOld = getEntidade().getInPensaoAlimenticia();

                    // Registered alimony dependants make the change destructive, so the user must
                    // confirm; with none registered, only the grid column is reset.
                    if (hasPensaoAlimenticiaCadastrada) {
                        boolean confirmaAlteracao = rraVisao.confirmarAlteracaoCheckBoxPensaoAlimenticia(getEntidade().getInPensaoAlimenticia().toString());

                        if (confirmaAlteracao) {
                            removerPensaoAlimenticiaRRANecessaria();
                        } else {
                            // On refusal, the copy's flag is restored and the view is rebuilt from
                            // a new clone of the stored entity, replacing other pending view edits
                            // as well.
                            cloneRra.setInPensaoAlimenticia(inPAOld);
                            atualizarVisaoComEntidade();
                            mudouCheckPA = false;
                        }
                    } else {
                        zerarColunaValoresTotaisGrid(ECamposRRA.RRA_DEDUCAO_PENSAO_ALIMENTICIA_SEM_IDENTIFICACAO);
                    }
                }
                // When the edited record has molestia NAO, the exemption column is zeroed. The
                // clone's value is checked, not the stored one.
                if (getEntidade() != null && cloneRra.getInMolestia() != null && cloneRra.getInMolestia().toString().equals(EMolestia.NAO.toString())) {
                    // The reset targets the stored entity's value object, so the column change is
                    // saved along with the update that follows.
                    zerarColunaValoresTotaisGrid(ECamposRRA.RRA_ISENCAO_PENSAO_MOLESTIA);
                }
            }
            if (inserindoRegistro) {
                // New records refresh the grid immediately; updates pass false, so the grid is not
                // refreshed here.
                inserirRegistro(true);
            } else if (atualizandoRegistro) {
                atualizarRegistro(false);
            }

            // Redraws the view after a confirmed flag change so the alimony controls match the
            // deleted dependants.
            if (mudouCheckPA) {
                atualizarVisaoComEntidade();
            }
        }
    }

    private void zerarColunaValoresTotaisGrid(ECamposRRA campo) {

        if (getEntidade() instanceof RendimentosRecebidosAcumuladamenteDeclarante) {

            RendimentosRecebidosAcumuladamenteDeclarante rraDeclarante = (RendimentosRecebidosAcumuladamenteDeclarante) getEntidade();
            RrdValor rrdValor = rraDeclarante.getRrdValor();
            RrdValorBC rrdBC = new RrdValorBC();
            rrdBC.setValoresPorColuna(campo, (new ValoresTabela()), rrdValor);
        } else if (getEntidade() instanceof RendimentosRecebidosAcumuladamenteProcesso) {

            RendimentosRecebidosAcumuladamenteProcesso rraProcesso = (RendimentosRecebidosAcumuladamenteProcesso) getEntidade();
            RrpValor rrpValor = rraProcesso.getRrpValor();
            RrpValorBC rrpBC = new RrpValorBC();
            rrpBC.setValoresPorColuna(campo, (new ValoresTabela()), rrpValor);
        }
    }

    private void removerPensaoAlimenticiaRRANecessaria() {
        // Deletes every alimony dependant of the stored entity, both from its in-memory list and
        // through PaDependentesBC, then resets the alimony panel.
        int id = 0;

        RRAFactory rraFactory = new RRAFactory(getEntidade());
        PaDependentesBC paDependentesBC = PaDependentesBC.getInstance();

        if (rraFactory.getRra() instanceof RendimentosRecebidosAcumuladamenteDeclarante
                || rraFactory.getRra() instanceof RendimentosRecebidosAcumuladamenteProcesso) {

            if (rraFactory.getRra() instanceof RendimentosRecebidosAcumuladamenteDeclarante) {
                // The factory needs the payer-source type matching the subtype before getValor
                // returns the value object that holds the dependants.
                rraFactory.setTipoFontePagadora(ETipoFontePagadora.RRA_DECLARANTE);
            } else if (rraFactory.getRra() instanceof RendimentosRecebidosAcumuladamenteProcesso) {
                rraFactory.setTipoFontePagadora(ETipoFontePagadora.RRA_PROCESSO);
            }

            List<PaDependentes> listaPensaoAlimenticia = ((IPaDependentes) rraFactory.getValor()).getPaDependentes();

            // Walks the list from the end, so removing index i never shifts the elements still to
            // be visited.
            for (int i = (listaPensaoAlimenticia.size() - 1); i >= 0; i--) {
                id = listaPensaoAlimenticia.get(i).getPadepId();
                listaPensaoAlimenticia.remove(i);
                paDependentesBC.delete(id);
            }
        }
        ((ManterPensaoAlimenticiaPainel) rraVisao.getTabelasPensAlimenPanelNovo()).removerTodosEAdicionarPrimeiroEmBranco();
    }

    private boolean verificarExistePensaoAlimenticiaRRACadastrada(IRendimentosRecebidosAcumuladamente entidade) {
        // Uses the same factory path as the removal above. True only when the dependant list is
        // non-null and non-empty; false for any other subtype.
        boolean achouPACadastrada = false;

        RRAFactory rraFactory = new RRAFactory(entidade);

        if (rraFactory.getRra() instanceof RendimentosRecebidosAcumuladamenteDeclarante
                || rraFactory.getRra() instanceof RendimentosRecebidosAcumuladamenteProcesso) {

            if (rraFactory.getRra() instanceof RendimentosRecebidosAcumuladamenteDeclarante) {
                rraFactory.setTipoFontePagadora(ETipoFontePagadora.RRA_DECLARANTE);
            } else if (rraFactory.getRra() instanceof RendimentosRecebidosAcumuladamenteProcesso) {
                rraFactory.setTipoFontePagadora(ETipoFontePagadora.RRA_PROCESSO);
            }

            List<PaDependentes> listaPensaoAlimenticia = ((IPaDependentes) rraFactory.getValor()).getPaDependentes();
            achouPACadastrada = listaPensaoAlimenticia != null && listaPensaoAlimenticia.size() > 0;
        }
        return achouPACadastrada;
    }

    private void atualizarRegistro(boolean atualizarGrid) {
        // Copies the edited fields onto the stored entity, so the navigator keeps the same object
        // instance, and then saves that instance.
        cloneToEntidade();
        rraBC.salvar(getEntidade());
        if (atualizarGrid) {
            ((IManterRendimentosRecebidosAcumuladamenteControlador) getControlador()).atualizarGrid(getEntidade().getCodigoReceita());
        }
    }

    private void inserirRegistro(boolean atualizarGrid) {
        // The new record replaces the entity itself. The total grows by one, and the navigator
        // moves to the last position, where the new record is expected to be.
        naoMoverFoco = true;
        setEntidade(cloneRra);
        rraBC.salvar(getEntidade());
        setTotal(getTotal() + 1);
        mover(EBotaoNavegacao.ULTIMO);
        if (atualizarGrid) {
            ((IManterRendimentosRecebidosAcumuladamenteControlador) getControlador()).atualizarGrid(getEntidade().getCodigoReceita());
        }
    }

    private void cloneToEntidade() {
        // Copies the ten header fields only: the id and the value tables of the stored entity are
        // kept as they were.
        getEntidade().setPessoa(cloneRra.getPessoa());
        getEntidade().setAdvogado(cloneRra.getAdvogado());
        getEntidade().setCodigoReceita(cloneRra.getCodigoReceita());
        getEntidade().setDataLaudo(cloneRra.getDataLaudo());
        getEntidade().setDirfs(cloneRra.getDirfs());
        getEntidade().setInMolestia(cloneRra.getInMolestia());
        getEntidade().setNaturezaRendimento(cloneRra.getNaturezaRendimento());
        getEntidade().setNrProcessoRequerimento(cloneRra.getNrProcessoRequerimento());
        getEntidade().setValorPagoAdvogado(cloneRra.getValorPagoAdvogado());
        getEntidade().setInPensaoAlimenticia(cloneRra.getInPensaoAlimenticia());
    }

    @Override
    public boolean mover(EBotaoNavegacao botao) {
        boolean retorno = true;

        if (botao == EBotaoNavegacao.EXCLUIR) {
            if (rraVisao.podeExcluir()) {
                retorno = super.mover(botao);
            } else {
                retorno = false;
            }
        } else {
            retorno = super.mover(botao);
        }
        return retorno;
    }

    private void clonarEntidade() {
        cloneRra = getEntidade().getClone();
    }

    @Override
    public boolean camposEmBranco() {
        if (getBusiness() instanceof RendimentosRecebidosAcumuladamenteProcessoBC) { // Processo
            return (rraVisao.getCpf().isEmpty())
                    || (rraVisao.getNome().isEmpty())
                    || (rraVisao.getNProcesso().isEmpty());
        } else { // Declarante
            return (rraVisao.getCpf().isEmpty())
                    || (rraVisao.getNome().isEmpty());
        }
    }

    private void setCdReceitaRra() {

        // The same revenue code is resolved twice, once per payer-source type, because each record
        // type uses its own CodigoReceita object.
        cdReceitaRraDeclarante = codigoReceitaBC.findByCodigoReceita("1889", DirfsBC.getDirfAberta().getAnoCalendario(), ETipoFontePagadora.RRA_DECLARANTE);
        cdReceitaRraProcesso = codigoReceitaBC.findByCodigoReceita("1889", DirfsBC.getDirfAberta().getAnoCalendario(), ETipoFontePagadora.RRA_PROCESSO);
    }

    public void advogadoTratador(EBotaoNavegacao botaoNavegacao) {
        // Clears the stored advogado only after confirmation; the refresh re-clones without one
        // and the save then copies that null advogado over.
        if (botaoNavegacao == EBotaoNavegacao.EXCLUIR && rraVisao.podeExcluirAdvogado()) {
            getEntidade().setAdvogado(null);
            atualizarVisaoComEntidade();
            salvarEntidade();
        }
    }

    public void posicionarEntidade(IOndePosicionar ondePosicionar) {
        // Both the plain and the alimony view options of a type position on the same kind of
        // record; any other view option does nothing.
        if (ondePosicionar.getDirfVisao().equals(EViewOption.DECLARANTE_RRA) || ondePosicionar.getDirfVisao().equals(EViewOption.DECLARANTE_RRA_ALIM)) {
            //posicionar declarante
            if (ondePosicionar.getRRADeclarante().getPessoa() == null) {
                RendimentosRecebidosAcumuladamenteDeclaranteBC bc = (RendimentosRecebidosAcumuladamenteDeclaranteBC) getBusiness();
                ondePosicionar.setRRADeclarante(bc.load(ondePosicionar.getRRADeclarante().getRraId()));
            }
            setEntidade(ondePosicionar.getRRADeclarante());
            super.posicionarEntidade();
            atualizarVisaoComEntidade();

        } else if (ondePosicionar.getDirfVisao().equals(EViewOption.PROCESSO_RRA) || ondePosicionar.getDirfVisao().equals(EViewOption.PROCESSO_RRA_ALIM)) {
            //posicionar processo
            if (ondePosicionar.getRRAProcesso().getPessoa() == null) {
                RendimentosRecebidosAcumuladamenteProcessoBC bc = (RendimentosRecebidosAcumuladamenteProcessoBC) getBusiness();
                RendimentosRecebidosAcumuladamenteProcesso rrap = bc.load(ondePosicionar.getRRAProcesso().getRraId());
                ondePosicionar.setRRAProcesso(rrap);
            }
            setEntidade(ondePosicionar.getRRAProcesso());
            super.posicionarEntidade();
            atualizarVisaoComEntidade();
        }
    }

    @Override
    public void posicionar(IOndePosicionar ondePosicionar) {
        posicionarEntidade(ondePosicionar);
    }

    // Exibe aviso quando ja existe outro RRA com o mesmo NI, natureza e processo; sempre retorna false.
    private boolean jaExiste(IRendimentosRecebidosAcumuladamente rra) {
        // Declarante records are checked only when all three key fields are filled, an entity
        // exists and at least one key differs from it. Unchanged keys skip the search.
        if ((rra instanceof RendimentosRecebidosAcumuladamenteProcesso) == false) {
            if (rra.getPessoa().getNumeroDocumento().isEmpty() == false
                    && rra.getNaturezaRendimento().isEmpty() == false
                    && rra.getNrProcessoRequerimento().isEmpty() == false
                    && getEntidade() != null
                    && (rra.getPessoa().getNumeroDocumento().equals(getEntidade().getPessoa().getNumeroDocumento()) == false
                    || rra.getNaturezaRendimento().equals(getEntidade().getNaturezaRendimento()) == false
                    || rra.getNrProcessoRequerimento().equals(getEntidade().getNrProcessoRequerimento()) == false)) {

                List<IRendimentosRecebidosAcumuladamente> lista = rraBC.existeRendimentosRecebidosAcumuladamente(rra);
                for (IRendimentosRecebidosAcumuladamente iRra : lista) {
                    // A match with another id means a different record has the same key. The
                    // copy's own id, or 0 for a new record, is excluded so a record never matches
                    // itself.
                    if (iRra.getRraId() != rra.getRraId()) {
                        rraVisao.exibirMsgJaExiste();
                        break;
                    }
                }
            }
        } else {
            // Processo records are always checked when no entity is loaded; otherwise only when a
            // key field differs from the stored entity.
            if (rra.getPessoa().getNumeroDocumento().isEmpty() == false
                    && rra.getNaturezaRendimento().isEmpty() == false
                    && rra.getNrProcessoRequerimento().isEmpty() == false) {
                if (getEntidade() == null) {
                    List<IRendimentosRecebidosAcumuladamente> lista = rraBC.existeRendimentosRecebidosAcumuladamente(rra);
                    for (IRendimentosRecebidosAcumuladamente iRra : lista) {
                        if (iRra.getRraId() != rra.getRraId()) {
                            rraVisao.exibirMsgJaExiste();
                            break;
                        }
                    }
                } else if ((rra.getPessoa().getNumeroDocumento().equals(getEntidade().getPessoa().getNumeroDocumento()) == false
                        || rra.getNaturezaRendimento().equals(getEntidade().getNaturezaRendimento()) == false
                        || rra.getNrProcessoRequerimento().equals(getEntidade().getNrProcessoRequerimento()) == false)) {

                    List<IRendimentosRecebidosAcumuladamente> lista = rraBC.existeRendimentosRecebidosAcumuladamente(rra);
                    for (IRendimentosRecebidosAcumuladamente iRra : lista) {
                        if (iRra.getRraId() != rra.getRraId()) {
                            rraVisao.exibirMsgJaExiste();
                            break;
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public boolean todosCamposEmBranco() {
        if (getBusiness() instanceof RendimentosRecebidosAcumuladamenteProcessoBC) { // Processo
            return (rraVisao.getCpf().isEmpty())
                    && (rraVisao.getNome().isEmpty())
                    && (rraVisao.getNProcesso().isEmpty());
        } else { // Declarante
            return (rraVisao.getCpf().isEmpty())
                    && (rraVisao.getNome().isEmpty());
        }
    }
}
