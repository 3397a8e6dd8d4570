/*
 * Hashes a file's whole content with the digest named by the chosen mode and returns the result as
 * lowercase hex text.
 */
package jc.lib.math.conversion;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

public class JcHasher {

	/**
	 * Each constant's name goes unchanged to MessageDigest.getInstance, so a new constant must
	 * spell a standard algorithm name.
	 */
	public static enum EhashMode {
		MD5,
	}

	private JcHasher() {}

	/** @return the hash of the file's bytes as lowercase hex */
	public static String getHash(final File pFile, final EhashMode pMode) throws IOException {
		try {
			final MessageDigest md = MessageDigest.getInstance(pMode.name());
			return HexFormat.of().formatHex(md.digest(Files.readAllBytes(pFile.toPath())));
		} catch (final NoSuchAlgorithmException e) {
			// A digest the runtime lacks becomes an unchecked exception, so callers only handle
			// IOException.
			throw new IllegalStateException(e);
		}
	}
}
