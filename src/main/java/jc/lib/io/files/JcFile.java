/*
 * Static helpers that read a text file into an array of its lines and write a byte array to a
 * named file, replacing any content it had.
 */
package jc.lib.io.files;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class JcFile {

	private JcFile() {}

	public static String[] loadToLineArray(final File pFile) throws IOException {
		return Files.readAllLines(pFile.toPath()).toArray(new String[0]);
	}

	public static void save(final String pFileName, final byte[] pBytes) throws IOException {
		Files.write(Paths.get(pFileName), pBytes);
	}
}
