/*
 * Get and set pairs for four yearly Double amounts, each of which may be null, and for one String,
 * vlAnualDescoutro.
 */
package serpro.dirf.pgd.domain;

public interface IIsento {

	public Double getVlAnualOutro();

	public void setVlAnualOutro(Double vlAnualOutro);

	public String getVlAnualDescoutro();

	public void setVlAnualDescoutro(String vlAnualDescoutro);

	public Double getVlAnualLucdiv();

	public void setVlAnualLucdiv(Double vlAnualLucdiv);

	public Double getVlAnualTitsoc();

	public void setVlAnualTitsoc(Double vlAnualTitsoc);

	public Double getVlAnualSemRetencaoIrFonte();

	public void setVlAnualSemRetencaoIrFonte(Double vlAnualSemRetencaoIrFonte);

}
