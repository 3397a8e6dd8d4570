package jc.lib.io.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * A resource on the class path, named by its path, e.g. "jc/app/icon.png".
 */
public class JcResource {

	private final String mPath;

	public JcResource(final String pPath) {
		mPath = pPath;
	}

	public InputStream getInputStream() throws IOException {
		// The class loader takes the path without a leading slash, relative to the class path
		// root.
		final InputStream ret = JcResource.class.getClassLoader().getResourceAsStream(mPath);
		// A missing resource becomes an exception, so this never returns null.
		if (ret == null) throw new FileNotFoundException("Resource could not be found: " + mPath);
		return ret;
	}
}
