/*
 * Collects the DARF fields set by a controller and holds them until a request arrives. On each
 * preview, print or getRelDarf call it copies them into its own RelatorioDarf before delegating,
 * so the report uses the latest setter values. abrir simply opens the preview, while fechar and
 * setDefaultFoco do nothing.
 */
package serpro.dirf.pgd.view.darf;

import net.sf.jasperreports.engine.JasperPrint;

import serpro.dirf.pgd.controller.IControlador;
import serpro.dirf.pgd.util.ExibidorErro;
import serpro.dirf.pgd.validation.RetornoRegraValidacao;

public class ImprimirDarfView implements IImprimirDarfView {

	private String nome;
	private String periodoApuracao;
	private String ni;
	private String codigoReceita;
	private String dataVencimento;
	private String valorPrincipal;
	private String valorMulta;
	private String valorJuros;
	private String valorTotal;
	private String controle;
	private IControlador controlador;
	/**
	 * One report instance serves the whole life of the view, so each generation overwrites its
	 * barcode and print state.
	 */
	private IRelatorioDarf darf = new RelatorioDarf();
	
	/**
	 * Copies every held field into the report unchecked, so nulls pass through as they are. It
	 * also sets the reference number to the fixed string "856".
	 */
	@SuppressWarnings("null")
	private void preencherDadosRelatorio(){
		darf.setCodigoReceita(this.codigoReceita);
		darf.setControle(this.controle);
		darf.setDataVencimento(this.dataVencimento);
		darf.setNi(this.ni);
		darf.setNome(this.nome);
		darf.setNumRef("856");
		darf.setPeriodoApuracao(this.periodoApuracao);
		darf.setValorJuros(this.valorJuros);
		darf.setValorMulta(this.valorMulta);
		darf.setValorPrincipal(this.valorPrincipal);
		darf.setValorTotal(this.valorTotal);
	}
	
	@Override
	public void preview() {
		this.preencherDadosRelatorio();
		this.darf.preview();
	}

	@Override
	public boolean print() {
		this.preencherDadosRelatorio();
		// False when generation or export failed; otherwise the printer status the report returns.
		return this.darf.print();
	}

	@Override
	public void abrir() {
		this.preview();
	}

	@Override
	public void fechar() {
	}

	@Override
	public Object getObjeto() {
		return this;
	}

	@Override
	public void setControlador(IControlador controlador) {
		this.controlador = controlador;
	}

	@Override
	public void setDefaultFoco() {
	}

	@Override
	public void setCodigoReceita(String codigoReceita) {
		this.codigoReceita = codigoReceita;
	}

	@Override
	public void setControle(String controle) {
		this.controle = controle;
	}

	@Override
	public void setDataVencimento(String dataVencimento) {
		this.dataVencimento = dataVencimento;
	}

	@Override
	public void setNi(String ni) {
		this.ni = ni;
	}

	@Override
	public void setNome(String nome) {
		this.nome = nome;
	}

	@Override
	public void setPeriodoApuracao(String periodoApuracao) {
		this.periodoApuracao = periodoApuracao;
	}

	@Override
	public void setValorJuros(String valorJuros) {
		this.valorJuros = valorJuros;
	}

	@Override
	public void setValorMulta(String valorMulta) {
		this.valorMulta = valorMulta;
	}

	@Override
	public void setValorPrincipal(String valorPrincipal) {
		this.valorPrincipal = valorPrincipal;
	}

	@Override
	public void setValorTotal(String valorTotal) {
		this.valorTotal = valorTotal;
	}

	@Override
	public void exibirErro(RetornoRegraValidacao erro) {
		ExibidorErro.exibir(erro);
	}
	@Override
	public JasperPrint getRelDarf() {
		// Fills the report without showing it, and returns null when the barcode build or report
		// fill failed.
		this.preencherDadosRelatorio();
		return this.darf.getRelDarf();
	}
}
