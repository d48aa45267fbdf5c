/*
 * Keeps the remittance-value rows of one master record in step across the grid view, an id-keyed
 * map, the master's own list and the database. Each row operation first calls
 * atualizarEntidadeComVisao. That method picks the row the view points at, or a new instance when
 * the view id is "0", and copies the view's fields into it. The row is then validated, saved or
 * deleted. A new row enters the map and the master list only after its first save assigns an id.
 * carregarValores rebuilds the grid, the map and the master reference each time the master record
 * changes.
 */
package serpro.dirf.pgd.controller.rendimentospagosresidentesexterior.valores;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import serpro.dirf.pgd.business.CodigoReceitaRemessaBC;
import serpro.dirf.pgd.business.FormaTributacaoRemessaBC;
import serpro.dirf.pgd.business.TipoRendimentoRemessaBC;
import serpro.dirf.pgd.business.ValorRemessaBC;
import serpro.dirf.pgd.constant.EAtributo;
import serpro.dirf.pgd.controller.Controlador;
import serpro.dirf.pgd.domain.RendimentosPagosResidentesExterior;
import serpro.dirf.pgd.domain.ValorRemessa;
import serpro.dirf.pgd.util.UtilitariosString;
import serpro.dirf.pgd.util.UtilsNumber;
import serpro.dirf.pgd.validation.IValidador;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;
import serpro.dirf.pgd.validation.rendimentospagosresidentesexterior.valores.ValorRemessaManterValidador;
import serpro.dirf.pgd.view.IVisao;
import serpro.dirf.pgd.view.rendimentospagosresidentesexterior.valores.IValorRemessaVisao;

public class ValorRemessaControlador extends Controlador implements IValorRemessaControlador
{

   IValorRemessaVisao valorRemessaVisao;
   /**
    * Rows of the loaded master keyed by id; rebuilt by carregarValores and extended by salvar
    * after an insert.
    */
   Map<Integer, ValorRemessa> valores;
   ValorRemessaBC valorRemessaBC;
   /**
    * Row the view currently points at, refreshed by atualizarEntidadeComVisao before each use.
    */
   ValorRemessa valorRemessa;
   RendimentosPagosResidentesExterior rendimentosPagosResidentesExterior;
   IValidador<ValorRemessa> validador;


   public ValorRemessaControlador( IVisao valorRemessaVisao )
   {
      super( valorRemessaVisao, null );
      this.valorRemessaVisao = (IValorRemessaVisao) valorRemessaVisao;
      valorRemessaVisao.setControlador( this );
      valores = new HashMap<Integer, ValorRemessa>();
      valorRemessaBC = new ValorRemessaBC();
      validador = new ValorRemessaManterValidador( true );
   }


   /**
    * Removes the current row from the map, the master list and the database without asking. Unlike
    * excluir, it does not call valorRemessaVisao.excluir().
    */
   @Override
   public void excluirSemConfirmacao()
   {
      atualizarEntidadeComVisao();
      int id = valorRemessa.getRemvrId();
      valores.remove( valorRemessa.getRemvrId() );
      getRendimentosPagosResidentesExterior().getRemValorRemessas().remove( valorRemessa );
      valorRemessaBC.delete( id );
   }


   @Override
   public RetornoRegraValidacao validar( EAtributo atributo )
   {
      atualizarEntidadeComVisao();
      // DESCONHECIDO runs every rule; any other attribute runs only that attribute's rules.
      if( atributo == EAtributo.DESCONHECIDO )
         validador.validarTudo();
      else
         validador.validar( atributo );
      if( validador.temErros() )
      {
         return validador.primeiroErro();
      }
      else
      {
         // Reached only when there are no errors, so null means the row is valid and, if complete,
         // saved.
         salvar();
         return null;
      }
   }


   /**
    * Skips saving while any key field is blank. This lets field-by-field validation pass on a
    * partly filled row without storing it.
    */
   private void salvar()
   {
      if( !camposEmBranco() )
      {
         // An id of 0 before saving marks an insert. For example, a row saved with new id 57 is
         // put in the map under 57 and the view id becomes "57". The next update then finds it
         // instead of creating another instance.
         boolean inserindo = valorRemessa.getRemvrId() == 0;
         valorRemessaBC.salvar( valorRemessa );
         if( inserindo )
         {
            valores.put( valorRemessa.getRemvrId(), valorRemessa );
            getRendimentosPagosResidentesExterior().getRemValorRemessas().add( valorRemessa );
            valorRemessaVisao.setId( valorRemessa.getRemvrId() + "" );
         }
      }
   }


   private void atualizarEntidadeComVisao()
   {
      // Id "0" na visao indica um registro novo, ainda nao gravado
      if( !valorRemessaVisao.getId().equals( 0 + "" ) )
      {
         // Keeps the current instance when it already matches the view id; otherwise it fetches
         // the row from the map.
         if( valorRemessa == null || !valorRemessaVisao.getId().equals( valorRemessa.getRemvrId() + "" ) )
         {
            valorRemessa = valores.get( Integer.parseInt( valorRemessaVisao.getId() ) );
         }
      }
      else
      {
         // Every call made while the view id is "0" builds a fresh instance tied to the current
         // master. The fields below are then copied into it again.
         valorRemessa = valorRemessaBC.criarInstancia();
         valorRemessa.setRemExterior( getRendimentosPagosResidentesExterior() );
      }

      valorRemessa.setData( valorRemessaVisao.getData() );
      // A code of "0" keeps whatever code the row already had, unlike type and taxation form,
      // which are set to null. The lookup runs only when the code changed.
      if( !valorRemessaVisao.getCdReceita().equals( "0" )
            && ( valorRemessa.getRemCodigoReceita() == null || !valorRemessaVisao.getCdReceita().equals(
                  valorRemessa.getRemCodigoReceita().getRemcrId() ) ) )
      {
         valorRemessa.setRemCodigoReceita( CodigoReceitaRemessaBC.buscar( valorRemessaVisao.getCdReceita() ) );
      }

      if( !valorRemessaVisao.getTipoRendimento().equals( "0" ) )
      {
         valorRemessa.setRemTipoRendimento( TipoRendimentoRemessaBC.buscar( Integer
               .parseInt( valorRemessaVisao.getTipoRendimento() ) ) );
      }
      else
      {
         valorRemessa.setRemTipoRendimento( null );
      }

      if( !valorRemessaVisao.getFormaTributacao().equals( "0" ) )
      {
         // Looks up the taxation form only when its id differs from the one already set.
         if( valorRemessa.getRemFormaTributacao() == null ||
               Integer.parseInt( valorRemessaVisao.getFormaTributacao() ) != valorRemessa
                     .getRemFormaTributacao()
                     .getRemftId() )
         {
            valorRemessa.setRemFormaTributacao( FormaTributacaoRemessaBC.buscar( Integer
                  .parseInt( valorRemessaVisao.getFormaTributacao() ) ) );
         }
      }
      else
      {
         valorRemessa.setRemFormaTributacao( null );
      }

      // A null amount in the view leaves the row's previous amount in place.
      if( valorRemessaVisao.getValorPago() != null )
      {
         valorRemessa.setVlRendimentoPago( UtilsNumber.getDouble( valorRemessaVisao.getValorPago() ) );
      }

      if( valorRemessaVisao.getIrrf() != null )
      {
         valorRemessa.setVlIrrf( UtilsNumber.getDouble( valorRemessaVisao.getIrrf() ) );
      }
      // Points the validator at the row just updated, so validar and validarLinha check that row.
      validador.setEntidade( valorRemessa );
   }


   @Override
   public void carregarValores( RendimentosPagosResidentesExterior rendimentosPagosResidentesExterior )
   {
      // The whole rebuild is wrapped between setCarregando(true) and setCarregando(false).
      valorRemessaVisao.setCarregando( true );
      if( rendimentosPagosResidentesExterior != null )
      {
         valorRemessaVisao.habilitarValores( true );
         // A null master clears and disables the grid instead; a non-null one becomes the owner of
         // any rows created later.
         setRendimentosPagosResidentesExterior( rendimentosPagosResidentesExterior );
         valorRemessaVisao.removerTodos();
         int count = 0;
         valores.clear();
         List<ValorRemessa> lista = rendimentosPagosResidentesExterior.getRemValorRemessas();
         Iterator<ValorRemessa> iterator = lista.iterator();
         while( iterator.hasNext() )
         {
            count++;
            ValorRemessa valorRemessa = iterator.next();
            valores.put( valorRemessa.getRemvrId(), valorRemessa );
            // Each row assumes a non-null revenue code. The last flag is true only for the final
            // row: three rows give false, false, true.
            valorRemessaVisao.adicionar(
                  valorRemessa.getRemvrId() + "",
                  valorRemessa.getData(),
                  valorRemessa.getRemCodigoReceita().getRemcrId() + "",
                  valorRemessa.getRemTipoRendimento() != null ? valorRemessa.getRemTipoRendimento().getRemtrId() + ""
                        : "",
                  valorRemessa.getRemFormaTributacao() != null ? valorRemessa.getRemFormaTributacao().getRemftId()
                        + "" : "",
                  valorRemessa.getVlRendimentoPago() + "",
                  valorRemessa.getVlIrrf() + "",
                  lista.size() == count );
         }
         // A master with no rows still shows one empty row for input.
         if( count == 0 )
         {
            exibirRegistroEmBranco();
         }
      }
      else
      {
         valorRemessaVisao.removerTodos();
         valorRemessaVisao.habilitarValores( false );
      }
      valorRemessaVisao.setCarregando( false );
   }


   @Override
   public void exibirRegistroEmBranco()
   {
      valorRemessaVisao.removerTodos();
      valorRemessaVisao.exibirRegistroEmBranco();
   }


   public RendimentosPagosResidentesExterior getRendimentosPagosResidentesExterior()
   {
      return rendimentosPagosResidentesExterior;
   }


   public void setRendimentosPagosResidentesExterior( RendimentosPagosResidentesExterior rendimentosPagosResidentesExterior )
   {
      this.rendimentosPagosResidentesExterior = rendimentosPagosResidentesExterior;
   }


   /**
    * True when any one of date (with its mask removed), revenue code, taxation form or income type
    * is empty or "0". For example, a filled date with income type "0" counts as blank, so salvar
    * stores nothing.
    */
   @Override
   public boolean camposEmBranco()
   {
      return UtilitariosString.retiraMascara( valorRemessaVisao.getData() ).trim().isEmpty()
            || valorRemessaVisao.getCdReceita().isEmpty()
            || valorRemessaVisao.getCdReceita().equals( "0" )
            || valorRemessaVisao.getFormaTributacao().equals( "0" )
            || valorRemessaVisao.getTipoRendimento().equals( "0" );
   }


   @Override
   public void excluir()
   {
      atualizarEntidadeComVisao();
      // Nothing is removed unless the user confirms; then the row leaves the map, the master list,
      // the database and the grid.
      if( valorRemessaVisao.confirmarExclusao() )
      {
         int id = valorRemessa.getRemvrId();
         valores.remove( valorRemessa.getRemvrId() );
         getRendimentosPagosResidentesExterior().getRemValorRemessas().remove( valorRemessa );
         valorRemessaBC.delete( id );
         valorRemessaVisao.excluir();
      }
   }


   @Override
   public boolean podeFechar()
   {
      // A complete row must validate, and validating it also saves it. An incomplete row is
      // neither validated nor saved, and the view is only flagged as leaving.
      if( !camposEmBranco() )
      {
         RetornoRegraValidacao retorno = validar( EAtributo.DESCONHECIDO );

         if( retorno != null )
         {
            valorRemessaVisao.exibirErro( retorno, true );
            return false;
         }
      }
      else
      {
         valorRemessaVisao.setSaindo( true );
      }

      // Whatever happened above, every row of the master list is then checked again.
      return validarTudo();
   }


   @Override
   public void saindoVisao()
   {
      // Copies a complete row into the entity without validating or saving it; an incomplete row
      // is ignored.
      if( !camposEmBranco() )
      {
         atualizarEntidadeComVisao();
      }
   }


   /**
    * Same checks as validar with DESCONHECIDO, but never saves.
    */
   @Override
   public RetornoRegraValidacao validarLinha()
   {
      atualizarEntidadeComVisao();
      validador.validarTudo();
      if( validador.temErros() )

      {
         return validador.primeiroErro();
      }
      else
      {
         return null;
      }
   }


   /**
    * Walks the master's rows in list order and stops at the first invalid one. linha is its
    * zero-based position: a failure in the third row reports 2. A null master counts as valid.
    * Afterwards the validator stays pointed at the last row checked.
    */
   private boolean validarTudo()
   {
      int linha = 0;
      if( rendimentosPagosResidentesExterior != null )
      {
         List<ValorRemessa> lista = rendimentosPagosResidentesExterior.getRemValorRemessas();
         for( ValorRemessa valorRemessa : lista )
         {
            validador.setEntidade( valorRemessa );
            validador.validarTudo();
            if( validador.temErros() )
            {
               valorRemessaVisao.exibirErro( validador.primeiroErro(), false, linha );
               return false;
            }
            linha++;
         }
      }
      return true;
   }

}
