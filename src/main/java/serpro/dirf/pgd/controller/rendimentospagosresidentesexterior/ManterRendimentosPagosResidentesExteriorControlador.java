/*
 * Controls a master record screen that has a detail panel of remittance values. The constructor
 * wires a navigator facade, a validator and a business object to the view, and builds the value
 * panel and its own controller. It then opens an insertion or starts navigation, depending on the
 * stored record count. Navigation and closing first ask the value controller whether its current
 * row can be left, and only then validate the master record through the navigator. The panel's
 * revenue-code list depends on the current entity's beneficiary type and the open declaration's
 * declarant nature. It is reloaded after navigation and after a new entity is first saved.
 */
package serpro.dirf.pgd.controller.rendimentospagosresidentesexterior;

import serpro.dirf.pgd.business.CodigoReceitaRemessaBC;
import serpro.dirf.pgd.business.DirfsBC;
import serpro.dirf.pgd.business.FormaTributacaoRemessaBC;
import serpro.dirf.pgd.business.RendimentosPagosResidentesExteriorBC;
import serpro.dirf.pgd.business.TipoRendimentoRemessaBC;
import serpro.dirf.pgd.components.EBotaoNavegacao;
import serpro.dirf.pgd.components.viewoptions.EViewOption;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.constant.ETipoFontePagadora;
import serpro.dirf.pgd.constant.ETipoNatureza;
import serpro.dirf.pgd.controller.Controlador;
import serpro.dirf.pgd.controller.IOndePosicionar;
import serpro.dirf.pgd.controller.PesquisarBeneficiarioControlador;
import serpro.dirf.pgd.controller.rendimentospagosresidentesexterior.valores.IValorRemessaControlador;
import serpro.dirf.pgd.controller.rendimentospagosresidentesexterior.valores.ValorRemessaControlador;
import serpro.dirf.pgd.domain.RendimentosPagosResidentesExterior;
import serpro.dirf.pgd.facade.INavegadorFacade;
import serpro.dirf.pgd.facade.NavegadorRendimentosPagosResidentesExteriorFacade;
import serpro.dirf.pgd.persistence.CountFonteDAO;
import serpro.dirf.pgd.validation.IValidador;
import serpro.dirf.pgd.validation.rendimentospagosresidentesexterior.RendimentosPagosResidentesExteriorManterValidador;
import serpro.dirf.pgd.view.INavegadorVisao;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.pesquisa.IPesquisarBeneficiarioVisao;
import serpro.dirf.pgd.view.pesquisa.PesquisarRendimentosExteriorDialog;
import serpro.dirf.pgd.view.rendimentospagosresidentesexterior.IManterRendimentosPagosResidentesExteriorVisao;
import serpro.dirf.pgd.view.rendimentospagosresidentesexterior.valores.IValorRemessaVisao;
import serpro.dirf.pgd.view.rendimentospagosresidentesexterior.valores.ValorRemessaPanel;

public class ManterRendimentosPagosResidentesExteriorControlador extends Controlador implements
      IManterRendimentosPagosResidentesExteriorControlador
{
   /**
    * Holds the current entity, the count and the business object; navigation, validation, saving
    * and positioning are all delegated to it.
    */
   private INavegadorFacade<RendimentosPagosResidentesExterior> navegador;
   private IValidador<RendimentosPagosResidentesExterior> validador;
   private RendimentosPagosResidentesExteriorBC bc;
   private IValorRemessaVisao valorRemessaVisao;
   private IValorRemessaControlador valorRemessaControlador;
   private CodigoReceitaRemessaBC codigoReceitaRemessaBC;
   private TipoRendimentoRemessaBC tipoRendimentoRemessaBC;
   private FormaTributacaoRemessaBC formaTributacaoRemessaBC;
   /**
    * Kept alongside the view given to the superclass; editNifSetFocus casts this field rather than
    * calling getVisao().
    */
   IVisao visao;


   public ManterRendimentosPagosResidentesExteriorControlador( IVisao visao )
   {
      super( visao, null );
      this.visao = visao;
      // Registers this controller with the view before the navigator and value panel are built on
      // top of it.
      visao.setControlador( this );

      validador = new RendimentosPagosResidentesExteriorManterValidador( true );
      bc = new RendimentosPagosResidentesExteriorBC();
      // Counts the paying-source records of the REM_EXTERIOR kind; this total decides below
      // whether the screen starts in insertion mode.
      bc.setTotal( new CountFonteDAO().countFontePagadora( ETipoFontePagadora.REM_EXTERIOR ) );
      navegador = new NavegadorRendimentosPagosResidentesExteriorFacade( bc, (INavegadorVisao) visao, validador );
      navegador.setControlador( this );
      codigoReceitaRemessaBC = new CodigoReceitaRemessaBC();
      tipoRendimentoRemessaBC = new TipoRendimentoRemessaBC();
      formaTributacaoRemessaBC = new FormaTributacaoRemessaBC();

      // Must run after the three lookup business objects are created, because it reads their
      // lists. It must also run before navigation starts, so that valorRemessaVisao exists when
      // carregarTipoReceita uses it.
      mvcValorRemessa();


      // With no stored records there is nothing to position on, so the screen opens a new record
      // instead.
      if( navegador.getBusiness().getTotal() == 0 )
      {
         navegador.mover( EBotaoNavegacao.INCLUIR );
      }
      else
      {
         navegador.iniciar();
      }

      // Filters the revenue codes by the entity now current; when no entity exists yet, nothing is
      // changed.
      carregarTipoReceita();
   }


   /**
    * Builds the value panel with the first revenue-code list, queried with an empty beneficiary
    * type and the declarant nature. It attaches the panel to the main view, then creates the value
    * controller, which registers itself with the panel.
    */
   private void mvcValorRemessa()
   {
      ETipoNatureza tipoNatureza = ETipoNatureza.getTipoPeloCodigo( DirfsBC.getDirfAberta().getInNaturezadeclarante() );
      valorRemessaVisao = new ValorRemessaPanel(
            codigoReceitaRemessaBC.buscarTodosOrdemPorId( "", tipoNatureza ),
            tipoRendimentoRemessaBC.buscarTodosOrdemPorId(),
            formaTributacaoRemessaBC.buscarTodosOrdemPorId(), this );
      ( (IManterRendimentosPagosResidentesExteriorVisao) getVisao() ).anexarValores( valorRemessaVisao );
      // The cast requires the panel to also be an IVisao.
      valorRemessaControlador = new ValorRemessaControlador( (IVisao) valorRemessaVisao );
   }


   /**
    * Closing is refused when a filled master record fails validation. Passing validation also
    * saves the record. After that, the value controller decides.
    */
   @Override
   public boolean podeFecharVisao()
   {
      // Master validation is skipped only when type, country and name are all empty, for example
      // "", 0 and "". Any one of them being filled forces validation.
      if( !todosCamposChaveEmBranco() )
      {
         validar( EAtributo.DESCONHECIDO );

         if( validador.temErros() )
         {
            return false;
         }
      }

      return valorRemessaControlador.podeFechar();
   }


   /**
    * Opens the search dialog. The anonymous subclass moves this screen's navigator to the record
    * the user picks. Creating the controller is enough; no reference to it is kept.
    */
   @Override
   public void pesquisarRendimentos()
   {
      EViewOption viewAtual = EViewOption.RENDIMENTOS_PAGOS_RESIDENTES;
      IPesquisarBeneficiarioVisao pesquisarRendimentosVisao = new PesquisarRendimentosExteriorDialog( true, viewAtual );
      new PesquisarBeneficiarioControlador( (IVisao) pesquisarRendimentosVisao, null, viewAtual )
      {
         @Override
         public void posicionar( IOndePosicionar ondePosicionar )
         {
            navegador.posicionar( ondePosicionar );
         }
      };
   }


   @Override
   public void navegacaoTratador( EBotaoNavegacao botaoNavegacao )
   {
      // A pending value row that fails validation blocks every navigation button, including undo
      // and delete.
      if( !valorRemessaControlador.podeFechar() )
      {
         return;
      }

      // Undo and delete move without validating the master record, so an invalid record can still
      // be discarded.
      if( botaoNavegacao == EBotaoNavegacao.DESFAZER || botaoNavegacao == EBotaoNavegacao.EXCLUIR )
      {
         navegador.mover( botaoNavegacao );
      }
      else
      {
         navegador.validar( EAtributo.DESCONHECIDO );

         if( navegador.getValidador().temErros() )
         {
            getVisao().exibirErro( navegador.getValidador().primeiroErro() );
         }
         else
         {
            // Before a new master record is opened, the value grid is cleared down to a single
            // blank row.
            if( botaoNavegacao == EBotaoNavegacao.INCLUIR )
            {
               valorRemessaControlador.exibirRegistroEmBranco();
            }

            navegador.mover( botaoNavegacao );
         }
      }

      // Runs after every button that got past the value check, so the code list follows the entity
      // now shown.
      carregarTipoReceita();

   }


   @Override
   public void validar( EAtributo atributo )
   {

      // Captured before saving, so the code can tell whether this call is the one that created the
      // entity.
      boolean criandoEntidade = navegador.getEntidade() == null;

      navegador.validar( atributo );

      if( navegador.getValidador().temErros() )
      {
         getVisao().exibirErro( navegador.getValidador().primeiroErro() );
      }
      else
      {
         // Saves only a record that passed validation; an invalid one stays unsaved while the
         // error is shown.
         navegador.salvarEntidade();
      }

      // The first save of a new entity gives it a beneficiary type, so the code list is loaded at
      // that point.
      if( criandoEntidade && navegador.getEntidade() != null )
      {
         carregarTipoReceita();
      }

   }


   @Override
   public void carregarValores( RendimentosPagosResidentesExterior rendimentosPagosResidentesExterior )
   {
      valorRemessaControlador.carregarValores( rendimentosPagosResidentesExterior );
   }


   @Override
   public void posicionar( IOndePosicionar ondePosicionar )
   {

      navegador.posicionar( ondePosicionar );

   }


   /**
    * Reloads the current entity from storage, then restarts the navigator so the view shows the
    * reloaded state.
    */
   @Override
   public void recarregarEntidade()
   {
      navegador.recarregarEntidade();
      navegador.iniciar();
   }


   /**
    * Revenue codes are filtered by both the entity's beneficiary type and the open declaration's
    * declarant nature; with no entity the list is left unchanged.
    */
   private void carregarTipoReceita()
   {
      ETipoNatureza tipoNatureza = ETipoNatureza
            .getTipoPeloCodigo( DirfsBC.getDirfAberta().getInNaturezadeclarante() );

      if( navegador.getEntidade() != null )
      {
         valorRemessaVisao.setListaCdReceita(
               codigoReceitaRemessaBC.buscarTodosOrdemPorId( navegador.getEntidade().getTipoBeneficiario(),
                     tipoNatureza ) );
      }
   }


   /**
    * True only when all three key fields of the view are empty.
    */
   private boolean todosCamposChaveEmBranco()
   {
      return ( (IManterRendimentosPagosResidentesExteriorVisao) getVisao() ).getTipoBeneficiario().isEmpty()
            && ( (IManterRendimentosPagosResidentesExteriorVisao) getVisao() ).getIdPais() == 0
            && ( (IManterRendimentosPagosResidentesExteriorVisao) getVisao() ).getNome().isEmpty();
   }


   /**
    * Acts only when the store holds no records: it resets counter and total to zero and opens
    * insertion. With records present it does nothing.
    */
   @Override
   public void iniciar()
   {
      if( navegador.getBusiness().getTotal() == 0 )
      {
         navegador.setContador( 0 );
         navegador.setTotal( 0 );
         navegador.mover( EBotaoNavegacao.INCLUIR );
      }
   }


   @Override
   public void editNifSetFocus() {
      ((IManterRendimentosPagosResidentesExteriorVisao) visao).editNifSetFocus();
   }


   /**
    * The cast requires the concrete panel type, not only the interface.
    */
   @Override
   public void recarregarCodigosReceita( String tipoBeneficiario )
   {
      ((ValorRemessaPanel) this.valorRemessaVisao).recarregarCodigosReceita( tipoBeneficiario );
   }
}
