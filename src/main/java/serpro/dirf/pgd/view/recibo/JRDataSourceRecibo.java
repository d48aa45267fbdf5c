/*
 * Feeds a JasperReports fill exactly one record, answering every field with an empty string.
 */
package serpro.dirf.pgd.view.recibo;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

public class JRDataSourceRecibo implements JRDataSource {

    /**
     * Never reset here, so a second pass over the same instance yields no record.
     */
    public int count = 0;

    public Object getFieldValue(JRField field) throws JRException {
        return "";
    }

    /* Fornece um unico registro ao relatorio */
    public boolean next() throws JRException {
        if (count == 0) {
            count++;
            return true;
        } else {
            return false;
        }
    }
}
