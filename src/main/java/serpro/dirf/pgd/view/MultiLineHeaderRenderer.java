package serpro.dirf.pgd.view;

import java.awt.Color;
import java.awt.Component;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

import serpro.dirf.pgd.util.Utils;

/*
* O renderer responsavel pela criacao dos labeis das colunas da tabela.
* Ele separa cada label por linhas, dessa forma fica possivel controlar o tamanho da word wraped,
* Ele recebe uma string como parametro e separa suas quebras de linhas (\n) e insere em um vetor
* 
*/
public class MultiLineHeaderRenderer extends JList implements TableCellRenderer {

	/**
	 * Parameter use to identify the last collumn
	 */
	private int indiceUltimaColuna;
	/**
	 * Default header font; the two-argument constructor overrides it.
	 */
	private Utils.Fontes fontHeader = Utils.Fontes.PADRAO_11;

	/**
	 * Creates the header renderer.
	 * 
	 * @param ultimaColuna
	 *            The last column. Just for paint.
	 */

	public MultiLineHeaderRenderer(int ultimaColuna) {
		super();
		indiceUltimaColuna = ultimaColuna;
		setOpaque(true);
		setForeground(UIManager.getColor("TableHeader.foreground"));
		setBackground(UIManager.getColor("TableHeader.background"));
		setBorder(UIManager.getBorder("TableHeader.cellBorder"));
		ListCellRenderer renderer = getCellRenderer();
		((JLabel) renderer).setHorizontalAlignment(SwingConstants.CENTER);
		setCellRenderer(renderer);
	}

	public MultiLineHeaderRenderer(int ultimaColuna, Utils.Fontes fonteHeader) {
		this(ultimaColuna);
		fontHeader = fonteHeader;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {

		setFont(Utils.getFonte(fontHeader));

		String str = (value == null) ? "" : value.toString(); // Get text to
		// display
		// from Object
		// value
		BufferedReader br = new BufferedReader(new StringReader(str)); // Read
		// text
		// by
		// line
		Vector<String> v = new Vector<String>(); // Store text by line
		String line;
		// A single instance paints every header cell, so the border is set on each call. Only the
		// column equal to indiceUltimaColuna gets a 3px right border, and a negative index
		// disables that border.
		if (indiceUltimaColuna == column && indiceUltimaColuna >= 0) {
			setBorder(BorderFactory.createMatteBorder(0, 0, 0, 3, new Color(99, 143, 192)));
		} else {
			setBorder(UIManager.getBorder("TableHeader.cellBorder"));
		}

		try {
			// Each line becomes one list row. "Valor\nRetido" gives two rows; a null or empty
			// value gives an empty list.
			while ((line = br.readLine()) != null) {
				v.addElement(line);
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		setListData(v);
		return this;
	}
}
