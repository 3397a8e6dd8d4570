/*
 * Creates a jar and its info file in the repo folder and checks the version, hash and size that an
 * Application reads for it. It also checks which names it refuses and that a missing file is
 * reported.
 */
package jc.lib.io.net.autoupdater.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/** repo/ is read from the working folder, which the build sets under target/. */
class ApplicationTest {

	@Test
	void describesAFileOfTheRepo() throws Exception {
		Files.createDirectories(Path.of("repo"));
		Files.write(Path.of("repo", "tool.jar"), "hello\n".getBytes());
		// The info file's first line gives the version, 7; these checks do not look at the second
		// line.
		Files.write(Path.of("repo", "tool.jar.info"), "7\nsecond line".getBytes());
		final Application app = new Application("tool.jar");
		assertEquals(7, app.mVersion);
		assertEquals("b1946ac92492d2347c6235b4d2611184", app.mMd5Hash);
		// "hello\n" is six bytes, which is the expected file size.
		assertEquals(6L, app.mFileSize);
	}

	@Test
	void refusesNamesOutsideTheRepoAndMissingFiles() {
		// A name that reaches outside the repo through a slash, a backslash, a drive colon or a
		// leading ".." must raise IllegalArgumentException, and the name serves as the failure
		// message.
		for (final String name : new String[] { "a/tool.jar", "a\\tool.jar", "C:tool.jar", "..tool.jar" }) {
			assertThrows(IllegalArgumentException.class, () -> new Application(name), name);
		}
		assertThrows(FileNotFoundException.class, () -> new Application("missing.jar"));
	}
}
