/*
 * Feeds verification lines to JasperReports one at a time: the list is joined into a text buffer,
 * next reads the following line and getFieldValue splits it on "|" into the report fields.
 */
package serpro.dirf.pgd.view.pendencia.relatorio;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

import serpro.dirf.pgd.view.pendencia.UtilsVerificacaoPendencias;

public class JRDataSourceVerificacaoPendencias implements JRDataSource {
	private BufferedReader in = null;
	private String linha = null;

	public JRDataSourceVerificacaoPendencias(List<String> listaStrings) {
		StringBuilder buffer = new StringBuilder();
		for (String current: listaStrings) {
			buffer.append(current).append("\n");
		}
		// Each list element must be a single line with no newline inside, otherwise it would be
		// read as two rows.
		this.in = new BufferedReader(new StringReader(buffer.toString()));
	}

	/**
	 * Requires next to have returned true, since linha is null before the first read.
	 */
	public Object getFieldValue(JRField field) throws JRException {

		//SEPARA A LINHA EM STRINGS
		List <String> listaCampos = new ArrayList<String>(Arrays.asList(linha.split("\\|",-1)));

		String tipoTitulo = "";
		String registro = "";
		String mensagem = "";
		Boolean ok = false;

		//ESTE ITEM SE REFERE A LINHA DE TÍTULO
		if(listaCampos.get(1).toString().equals("Ti")) {
			tipoTitulo = listaCampos.get(2);
			ok = listaCampos.get(0).equals("Ok");
		} else {
			ok = listaCampos.get(0).equals("Ok");
			tipoTitulo = listaCampos.get(0);
			registro = UtilsVerificacaoPendencias.getTextoTipoRegistro(listaCampos.get(1).toString());
			mensagem = listaCampos.get(3);
		}


		if(field.getName().equals("tipo")) {
			return tipoTitulo;
		} else if(field.getName().equals("tipoTitulo")) {
			return tipoTitulo;
		} else if(field.getName().equals("registro")) {
			return registro;
		} else if(field.getName().equals("mensagem")) {
			return mensagem;
		} else if(field.getName().equals("ok")) {
			return ok;
		}

		return "";
	}

	public boolean next() throws JRException {
		if (in == null) {
			return false;
		}
		try {
			linha = in.readLine();
		} catch (IOException e) {
			e.printStackTrace();
			try {
				in.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			return false;
		}
		// End of input closes the reader and ends the report.
		if (linha == null) {
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return false;
		}
		return true;
	}
}
