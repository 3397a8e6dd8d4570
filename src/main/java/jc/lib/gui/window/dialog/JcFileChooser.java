/*
 * Static helpers that open a Swing open-file dialog with no parent window and return what was
 * chosen, or null if the dialog was not approved. There are three modes: a single file, several
 * files, or one directory. String overloads wrap the path in a File and delegate to the File
 * version. One overload remembers the last chosen file in JcSettings, keyed by a caller's class,
 * and uses it as the next starting location.
 */
package jc.lib.gui.window.dialog;

import java.io.File;
import java.util.regex.Pattern;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import jc.lib.settings.JcSettings;

public class JcFileChooser {

	/**
	 * Private so the class is used only through its static methods.
	 */
	private JcFileChooser() {	}

	/**
	 *
	 * @param pDir
	 * @return NULL if nothing was selected
	 */
	public static File getFile(final File pDir, final FileFilter pFileFilter) {
		// A null pDir makes the chooser start in the user's default directory.
		final JFileChooser jfc = new JFileChooser(pDir);
		jfc.setFileSelectionMode(JFileChooser.FILES_ONLY);
		jfc.setMultiSelectionEnabled(false);
		jfc.setFileFilter(pFileFilter);
		// Blocks until the user closes the dialog. Cancelling or an error both give null.
		final int ans = jfc.showOpenDialog(null);

		if (ans != JFileChooser.APPROVE_OPTION)
			return null;
		return jfc.getSelectedFile();
	}
	public static File getFile(final File pDir) {
		return getFile(pDir, null);
	}
	public static File getFile(final String pDir) {
		return getFile(new File(pDir));
	}
	public static File getFile(final String pDir, final FileFilter pFileFilter) {
		return getFile(new File(pDir), pFileFilter);
	}
	public static File getFile(final String pDir, final String pPattern) {
		final FileFilter filter = new FileFilter() {
			@Override
			public String getDescription() {
				return null;
			}
			@Override
			public boolean accept(final File pF) {
				// Directories are always accepted so the user can still navigate through them.
				if (pF.isDirectory())
					return true;
				// Each '*' becomes ".+" and the rest is used as a regex that must match the whole
				// absolute path. So "*.txt" becomes ".+.txt", which matches "/home/a.txt", and the
				// dot there matches any character.
				final String pat = pPattern.replace("*", ".+");
				return Pattern.matches(pat, pF.getAbsolutePath());
			}
		};
		return getFile(new File(pDir), filter);
	}


	public static File getFile() {
		return getFile((File)null);
	}

	/**
	 * The stored path is read under "autoLoadFile" and is null on first use, which gives the
	 * default directory.
	 */
	public static File getFile(final Class<?> pClassForSettingsSave) {
		final String LOAD_FILE = "autoLoadFile";

		final JcSettings s = new JcSettings(pClassForSettingsSave);
		final String path = s.load(LOAD_FILE, null);

		final File dir = path == null ? null : new File(path);
		final File file = JcFileChooser.getFile(dir);

		// On cancel the stored path is left unchanged. Only an approved choice overwrites it.
		if (file == null)
			return file;
		s.save(LOAD_FILE, file.toString());
		return file;
	}
	/**
	 *
	 * @param pDir
	 * @return NULL if nothing was selected
	 */
	public static File[] getFiles(final File pDir) {
		final JFileChooser jfc = new JFileChooser(pDir);
		jfc.setFileSelectionMode(JFileChooser.FILES_ONLY);
		// With multi-selection on, getSelectedFiles returns every chosen file.
		jfc.setMultiSelectionEnabled(true);
		final int ans = jfc.showOpenDialog(null);

		if (ans != JFileChooser.APPROVE_OPTION)
			return null;
		return jfc.getSelectedFiles();
	}
	public static File[] getFiles(final String pDir) {
		return getFiles(new File(pDir));
	}
	public static File[] getFiles() {
		return getFiles((File)null);
	}

	/**
	 *
	 * @param pDir
	 * @return NULL if nothing was selected
	 */
	public static File getDirectory(final File pDir) {
		final JFileChooser jfc = new JFileChooser(pDir);
		jfc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		jfc.setMultiSelectionEnabled(false);
		final int ans = jfc.showOpenDialog(null);

		if (ans != JFileChooser.APPROVE_OPTION)
			return null;
		return jfc.getSelectedFile();
	}
	public static File getDirectory(final String pDir) {
		File f = null;
		// A null string is allowed here and maps to the default directory.
		if (pDir != null) {
			f = new File(pDir);
		}
		return getDirectory(f);
	}
	public static File getDirectory() {
		return getDirectory((File)null);
	}


}
