/*
 * File chooser filter that lists directories and any file whose extension, compared
 * case-insensitively, is cmp.
 */
package serpro.dirf.pgd.view.backup;

import java.io.File;

import javax.swing.filechooser.FileFilter;

import serpro.dirf.pgd.util.UtilsFile;

public class BackupFilter extends FileFilter {

	@Override
	public boolean accept(File f) {
		// Directories are accepted so the user can browse into them.
		if (f.isDirectory()) {
			return true;
		}

		String extension = UtilsFile.getExtension(f);

		// When no extension is returned (null), the file is rejected. Otherwise toLowerCase makes
		// names like BACKUP.CMP match too.
		if (extension != null) {
			if (extension.toLowerCase().equals("cmp")) {
				return true;
			} else {
				return false;
			}
		}
		return false;
	}

	@Override
	public String getDescription() {
		return "Cópias de segurança de banco de dados (*.cmp)";
	}

}
