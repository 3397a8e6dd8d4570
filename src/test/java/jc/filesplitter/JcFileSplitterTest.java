/*
 * Drives the splitter's main through its two file choosers and its input dialogs, then joins the
 * parts with the joiner and compares the result with the source bytes. The tests cover a fresh
 * split, resuming after one part is lost and another emptied, declining or cancelling the resume
 * question, and an empty source or a cancelled chooser.
 */
package jc.filesplitter;

import static jc.Gui.answer;
import static jc.Gui.choose;
import static jc.Gui.runMain;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Random;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JcFileSplitterTest {

	@TempDir
	Path mDir;

	/**
	 * Each test keeps parts and joined output in separate subfolders, and both must exist before a
	 * chooser can pick them.
	 */
	@BeforeEach
	void makeFolders() throws Exception {
		Files.createDirectories(mDir.resolve("parts"));
		Files.createDirectories(mDir.resolve("joined"));
	}

	private byte[] makeFile(final String pName, final int pSize) throws Exception {
		final byte[] ret = new byte[pSize];
		// Seeding the generator with the size makes the content the same for a given size on every
		// run.
		new Random(pSize).nextBytes(ret);
		Files.write(mDir.resolve(pName), ret);
		return ret;
	}

	private String split(final String pName, final String... pAnswers) throws Exception {
		return runMain(() -> JcFileSplitter.main(new String[0]), () -> {
			choose(mDir.resolve(pName).toFile());
			choose(mDir.resolve("parts").toFile());
			// Answers go in order, one to each input dialog that main shows.
			for (final String a : pAnswers) answer(a);
		});
	}

	private byte[] join(final String pName) throws Exception {
		runMain(() -> JcFileJoiner.main(new String[0]), () -> {
			choose(mDir.resolve("parts").resolve(pName + ".0000.jcsplit").toFile());
			choose(mDir.resolve("joined").toFile());
		});
		return Files.readAllBytes(mDir.resolve("joined").resolve(pName));
	}

	/**
	 * This builds names like "a.bin.0000.jcsplit"; the single padded digit only holds for indexes
	 * 0 to 9.
	 */
	private File part(final String pName, final int pIndex) {
		return mDir.resolve("parts").resolve(pName + ".000" + pIndex + ".jcsplit").toFile();
	}

	@Test
	void splitsIntoPartsThatJoinToTheFile() throws Exception {
		final byte[] data = makeFile("a.bin", 4 << 20);
		final String out = split("a.bin");
		assertTrue(out.contains("Total files: 4"), out);
		assertTrue(out.contains("Total Bytes: 4.194.304"), out);
		// 4 << 20 is 4,194,304 bytes, so with parts of 1,228,800 bytes there are three full parts
		// plus a fourth of 507,904 bytes, and no part 4.
		assertEquals(1228800, part("a.bin", 0).length());
		assertFalse(part("a.bin", 4).exists());
		assertArrayEquals(data, join("a.bin"));
	}

	@Test
	void resumedSplitJoinsToTheFile() throws Exception {
		final byte[] data = makeFile("b.bin", 4 << 20);
		split("b.bin");
		// Part 3 is deleted and part 2 is cut to zero bytes, so only parts 0 and 1 stay whole.
		part("b.bin", 3).delete();
		Files.write(part("b.bin", 2).toPath(), new byte[0]);

		final String out = runMain(() -> JcFileSplitter.main(new String[0]), () -> {
			// both choosers open where the last run chose
			assertEquals(mDir.toFile(), choose(mDir.resolve("b.bin").toFile()));
			assertEquals(mDir.resolve("parts").toFile(), choose(mDir.resolve("parts").toFile()));
			// The first answer is neither "y" nor "N", so the question is expected to come a
			// second time before "y" is given.
			answer("maybe");
			answer("y");
		});
		// The resume starts again at part 2, whose offset is 2 × 1,228,800 = 2,457,600.
		assertTrue(out.contains("Resuming transfer at position 2457600 with file index 2"), out);
		assertArrayEquals(data, join("b.bin"));
	}

	@Test
	void resumeAnsweredNStartsAgainAndCancelAborts() throws Exception {
		final byte[] data = makeFile("c.bin", 2 << 20);
		split("c.bin");
		// Changing part 0 means the next split finds parts already there and asks whether to
		// resume.
		Files.write(part("c.bin", 0).toPath(), new byte[] { 1, 2, 3 });

		// The cast passes a single null answer rather than an empty varargs array, so Cancel is
		// clicked on the question.
		final String aborted = split("c.bin", (String) null);
		assertTrue(aborted.contains("User abort!"), aborted);
		final String out = split("c.bin", "N");
		assertTrue(out.contains("Starting transfer at position 0 with file index 0"), out);
		assertArrayEquals(data, join("c.bin"));
	}

	@Test
	void emptyFileOrCancelledChooserCopiesNothing() throws Exception {
		makeFile("empty.bin", 0);
		final String out = split("empty.bin");
		assertTrue(out.contains("Nothing to copy"), out);

		final String cancelled = runMain(() -> JcFileSplitter.main(new String[0]), () -> choose(null));
		assertFalse(cancelled.contains("Transfer"), cancelled);
		// Neither the empty source nor the cancelled chooser may leave any file in the parts
		// folder.
		assertEquals(0, mDir.resolve("parts").toFile().list().length);
	}
}
