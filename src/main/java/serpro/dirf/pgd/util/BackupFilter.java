/*
 * A file-chooser filter that shows every directory plus files whose extension is cmp, compared
 * case-insensitively.
 */
package serpro.dirf.pgd.util;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class BackupFilter extends FileFilter {

	/**
	 * {@inheritDoc}
	 */
	public boolean accept(File f) {
		if (f.isDirectory()) {
			return true;
		}

		// When UtilsFile reports no extension (null), the file falls through to false, so it is
		// hidden.
		String extension = UtilsFile.getExtension(f);
		if (extension != null) {
			if (extension.toLowerCase().equals("cmp")) {
				return true;
			} else {
				return false;
			}
		}

		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getDescription() {
		return "Cópias de segurança de banco de dados (*.cmp)";
	}
}
