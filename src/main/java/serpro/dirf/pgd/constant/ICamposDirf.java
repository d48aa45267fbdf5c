/*
 * Describes one data field of a table: visibility, short and long labels, order, horizontal
 * alignment, width, Swing cell editor, editability and default value.
 */
package serpro.dirf.pgd.constant;

import javax.swing.DefaultCellEditor;

/**
 * Interface para definir os campos de dados
 */
public interface ICamposDirf {
	public boolean isVisible();
	public String getDescription();
	public String getLongDescription();
	public int    getOrder();
	public int getAlinhamentoHorizontal();
	public boolean isAnual();
	public Enum getEnum();
	public int getWidth();
	public DefaultCellEditor getComponente();
	public boolean isEditavel();
	public boolean isEditavel13();
	public String getValorDefault();
}
