/*
 * Describes one application file in the relative "repo/" directory: its name, a version read from
 * the first line of a matching ".info" file, the file's MD5 hash and its length in bytes. All
 * values are fixed when the object is built.
 */
package jc.lib.io.net.autoupdater.server;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;

import jc.lib.io.files.JcFile;
import jc.lib.math.conversion.JcHasher;

public class Application implements Serializable {

	private static final long serialVersionUID = -446841828116588913L;

	public final String  mName;
	public final Integer mVersion;
	public final String  mMd5Hash;
	public final Long    mFileSize;

	Application(String pAppName) throws IOException {
		// Rejecting separators, drive colons and ".." keeps the resolved path inside "repo/".
		if(pAppName.contains("/") || pAppName.contains("\\") || pAppName.contains(":") || pAppName.contains(".."))
			throw new IllegalArgumentException("Invalid filename characters!");
		mName = pAppName;
		// E.g. "tool.jar" resolves to "repo/tool.jar" and "repo/tool.jar.info", relative to the
		// working directory.
		final String filename = "repo/" + pAppName;
		final String infoFilename = filename + ".info";

		final File f = new File(filename);
		final File infoFile = new File(infoFilename);
		// Only the application file is checked here; the info file is read without an existence
		// check.
		if (!f.exists())
			throw new FileNotFoundException("File could not be found: " + pAppName);

		final String[] lines = JcFile.loadToLineArray(infoFile);
		// The first line must be a plain integer, or valueOf throws NumberFormatException.
		mVersion = Integer.valueOf(lines[0]);
		mMd5Hash = JcHasher.getHash(f, JcHasher.EhashMode.MD5);
		mFileSize = Long.valueOf(f.length());
	}
	@Override public String toString() {
		return "[name=" + mName + ", version=" + mVersion + ", md5=" + mMd5Hash + ", size="+ mFileSize +"]";
	}
}
