/*
 * Runs the joiner's main against part files in a temporary folder, answering its two file
 * choosers. It then checks the part count that main printed and the bytes of the joined file.
 */
package jc.filesplitter;

import static jc.Gui.choose;
import static jc.Gui.runMain;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JcFileJoinerTest {

	@TempDir
	Path mDir;

	/**
	 * The first chooser gets the named part and the second gets the out folder; the result is
	 * everything main printed.
	 */
	private String join(final String pPart) throws Exception {
		return runMain(() -> JcFileJoiner.main(new String[0]), () -> {
			choose(mDir.resolve(pPart).toFile());
			choose(mDir.resolve("out").toFile());
		});
	}

	@Test
	void joinsPartsUpToTheFirstMissingOne() throws Exception {
		Files.createDirectories(mDir.resolve("out"));
		Files.write(mDir.resolve("a.zip.0000.jcsplit"), "first ".getBytes());
		Files.write(mDir.resolve("a.zip.0001.jcsplit"), "second".getBytes());
		Files.write(mDir.resolve("a.zip.0003.jcsplit"), " after a gap".getBytes());
		// Part 0001 is the one chosen, yet the result must begin with part 0000. It must also stop
		// before the gap at 0002, so part 0003 is left out and two files are counted.
		final String out = join("a.zip.0001.jcsplit");
		assertTrue(out.contains("Total files: 2"), out);
		assertArrayEquals("first second".getBytes(), Files.readAllBytes(mDir.resolve("out").resolve("a.zip")));
	}

	@Test
	void noPartsGivesNothingToCopy() throws Exception {
		Files.createDirectories(mDir.resolve("out"));
		final String out = join("none.0000.jcsplit");
		assertTrue(out.contains("Nothing to copy"), out);
		// With no part present, no output file named after the base name "none" may be created.
		assertFalse(Files.exists(mDir.resolve("out").resolve("none")));
	}
}
