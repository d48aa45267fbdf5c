/*
 * Specializes the record navigator for fund/club records, whose form holds a CNPJ and a name.
 * Edits never touch the shown entity directly. atualizarVisaoComEntidade copies that entity, or a
 * fresh instance, into cloneFC, and atualizarEntidadeComVisao writes the form values into that
 * copy. salvarEntidade then compares the copy with the entity to choose between insert, update or
 * jumping to an existing duplicate. The controller must be set through setControlador before the
 * view is filled, since beneficiary loading and the view flags go through it.
 */
package serpro.dirf.pgd.facade;

import serpro.dirf.pgd.business.FundoClubeBC;
import serpro.dirf.pgd.business.PessoaBC;
import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.controller.IOndePosicionar;
import serpro.dirf.pgd.controller.fundoclube.IManterFundoClubeControlador;
import serpro.dirf.pgd.domain.FundoClube;
import serpro.dirf.pgd.domain.Pessoa;
import serpro.dirf.pgd.persistence.ICrud;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.UtilsTree;
import serpro.dirf.pgd.validation.IValidador;
import serpro.dirf.pgd.view.INavegadorVisao;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.fundoclube.IManterFundoClubeVisao;

public class NavegadorFundoClubeFacade extends NavegadorFacade<FundoClube> {

    private IValidador<FundoClube> validador;
    private IManterFundoClubeVisao mfcVisao;
    /**
     * Working copy bound to the form. The persisted entity changes only when a save copies into it
     * or replaces it.
     */
    private FundoClube cloneFC;

    PessoaBC pessoaBC;
    IManterFundoClubeControlador controlador;
    FundoClubeBC fundoClubeBC;

    public NavegadorFundoClubeFacade(ICrud business, INavegadorVisao visao, IValidador validador) {
        super(business, visao);
        this.validador = validador;
        this.mfcVisao = (IManterFundoClubeVisao) visao;
        this.pessoaBC = PessoaBC.getInstance();
        this.fundoClubeBC = (FundoClubeBC) business;

    }

    @Override
    public void atualizarVisaoComEntidade() {
        mfcVisao.setNaoValidar(true);
        controlador.getBeneficiarioVisao().setViaAtualizarVisaoComEntidade(true);

        if (getEntidade() == null) {
            criarEntidade();
        } else {
            clonarEntidade();
        }

        controlador.carregarBeneficiarios(cloneFC);

        mfcVisao.setCnpj(cloneFC.getPessoa().getNumeroDocumento());
        mfcVisao.setNome(cloneFC.getPessoa().getNome());

        ((IVisao) getVisao()).setDefaultFoco();

        mfcVisao.setNaoValidar(false);
        controlador.getBeneficiarioVisao().setViaAtualizarVisaoComEntidade(false);

        controlador.getBeneficiarioVisao().refreshInMolestiaVisible(EViewOption.FUNDO_CLUBE_BENEFICIARIOS);

        if (camposEmBranco()) {
            setPodeExcluir(false);
        }
    }

    private void criarEntidade() {
        cloneFC = fundoClubeBC.criarInstancia();
    }

    @Override
    public IValidador<FundoClube> getValidador() {
        return validador;
    }

    @Override
    public void validar(EAtributo atributo) {
        atualizarEntidadeComVisao();
        if (atributo != EAtributo.DESCONHECIDO) {
            getValidador().validar(atributo);
        } else {
            getValidador().validarTudo();
        }
    }

    private void recuperarPessoa() {
        // The person is looked up by a document type derived from the trimmed CNPJ, plus the CNPJ
        // itself. A failed lookup leaves the copy's person null, which atualizarEntidadeComVisao
        // then replaces.
        Pessoa pessoa = pessoaBC.findByNi(UtilitariosString.pfOuPj(mfcVisao.getCnpj().trim()), mfcVisao.getCnpj());
        cloneFC.setPessoa(pessoa);

        if (pessoa != null) {
            mfcVisao.setNome(pessoa.getNome());
        }
    }

    @Override
    public void atualizarEntidadeComVisao() {
        // The lookup runs only when the CNPJ in the form differs from the copy's. If nobody
        // matches, a new unsaved Pessoa is built from the typed document.
        if (!cloneFC.getPessoa().getNumeroDocumento().equals(mfcVisao.getCnpj())) {
            // Recuperar pessoa
            recuperarPessoa();

            if (cloneFC.getPessoa() == null) {
                cloneFC.setPessoa(new Pessoa());

                cloneFC.getPessoa().setTipo(UtilitariosString.pfOuPj(mfcVisao.getCnpj()));
                cloneFC.getPessoa().setNumeroDocumento(mfcVisao.getCnpj());
            }

        }

        cloneFC.getPessoa().setNome(UtilitariosString.removerEspacos(mfcVisao.getNome()));

        validador.setEntidade(cloneFC);

        if (camposEmBranco()) {
            setPodeExcluir(false);
        } else {
            setPodeExcluir(true);
        }
    }

    @Override
    public void salvarEntidade(EAtributo... atributo) {
        if (!camposEmBranco()) {
            boolean inserindoRegistro = (cloneFC.getFclId() == 0);
            boolean atualizandoRegistro = !inserindoRegistro && !cloneFC.equals(getEntidade());

            if (inserindoRegistro || atualizandoRegistro) {
                FundoClube fc = fundoClubeBC.existeFundoClube(cloneFC);

                // A match found by existeFundoClube is shown instead of saving: on insert any
                // match counts, on update only one with another id. For example, editing record 3
                // to the data of record 7 jumps to 7 and saves nothing.
                if (fc != null && (inserindoRegistro || (atualizandoRegistro && fc.getFclId() != cloneFC.getFclId()))) {
                    setEntidade(fc);
                    posicionarEntidade();
                    carregarBeneficiarios();
                    return;
                }

                controlador.getBeneficiarioVisao().refreshInMolestiaVisible(EViewOption.FUNDO_CLUBE_BENEFICIARIOS);
            }

            if (inserindoRegistro) {
                inserirRegistro();
            } else if (atualizandoRegistro) {
                atualizarRegistro();
            }
        }
    }

    private void atualizarRegistro() {
        cloneToEntidade();
        fundoClubeBC.salvar(getEntidade());
    }

    /**
     * After saving, total grows by one, so ULTIMO (which needs contador < total) moves to the new
     * last record. From an empty list this goes from 0 of 1 to 1 of 1.
     */
    private void inserirRegistro() {
        setEntidade(cloneFC);
        fundoClubeBC.salvar(getEntidade());
        setTotal(getTotal() + 1);
        mover(EBotaoNavegacao.ULTIMO);
        carregarBeneficiarios();
    }

    private void carregarBeneficiarios() {
        controlador.carregarBeneficiarios(getEntidade());
    }

    @Override
    public boolean mover(EBotaoNavegacao botao) {

        boolean retorno = true;
        // Deletion is passed on only when the view's podeExcluir allows it; otherwise false is
        // returned. The tree selection is reset after every button.
        if (botao == EBotaoNavegacao.EXCLUIR) {
            if (mfcVisao.podeExcluir()) {
                retorno = super.mover(botao);
            } else {
                retorno = false;
            }
        } else {
            retorno = super.mover(botao);
        }

        UtilsTree.selecionar(EViewOption.FUNDO_CLUBE.getDefault());

        return retorno;
    }

    private void clonarEntidade() {
        cloneFC = getEntidade().getClone();
    }

    @Override
    public void setControlador(IControlador controlador) {
        this.controlador = (IManterFundoClubeControlador) controlador;
    }

    @Override
    public boolean camposEmBranco() {
        return mfcVisao.getCnpj().isEmpty() || mfcVisao.getNome().isEmpty();
    }

    @Override
    public void posicionar(IOndePosicionar ondePosicionar) {
        if (ondePosicionar.getBeneficiario() != null) {
            setEntidade((FundoClube) ondePosicionar.getBeneficiario().getFontePagadora());
            super.posicionarEntidade();
        } else if (ondePosicionar.getFundoClube() != null) {
            if (ondePosicionar.getFundoClube().getPessoa() == null) {
                ondePosicionar.setFundoClube(fundoClubeBC.load(ondePosicionar.getFundoClube().getFclId()));
            }
            setEntidade(ondePosicionar.getFundoClube());
            super.posicionarEntidade();
        }
    }

    private void cloneToEntidade() {
        getEntidade().setPessoa(cloneFC.getPessoa());
    }

    @Override
    public boolean todosCamposEmBranco() {
        return mfcVisao.getCnpj().isEmpty() && mfcVisao.getNome().isEmpty();
    }
}
