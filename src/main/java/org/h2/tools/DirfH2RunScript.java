/*
 * Runs an H2 SQL script file against the database at the given URL, with the tool's output sent to
 * a stream whose write method discards every byte.
 */
package org.h2.tools;

import java.io.OutputStream;
import java.io.PrintStream;
import java.sql.SQLException;

public class DirfH2RunScript extends RunScript {

    public static void executarEmSilencio(String url, String user, String password, String fileName) throws SQLException {

        RunScript rs = new org.h2.tools.RunScript();

        rs.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
            }
        }));

        rs.process(url, user, password, fileName, null, true);
    }

}
