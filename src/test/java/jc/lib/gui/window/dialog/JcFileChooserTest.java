/*
 * Runs the library's file chooser helpers on a worker thread and answers the chooser that appears.
 * The tests check the pattern filter, the folder remembered between calls, cancel giving null, and
 * selecting several files.
 */
package jc.lib.gui.window.dialog;

import static jc.Gui.await;
import static jc.Gui.call;
import static jc.Gui.choose;
import static jc.Gui.onEdt;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JcFileChooserTest {

	@TempDir
	Path mDir;

	@Test
	void patternFilterShowsMatchingFilesAndFolders() throws Exception {
		final File text = Files.createFile(mDir.resolve("notes.txt")).toFile();
		final File got = call(() -> JcFileChooser.getFile(mDir.toString(), "*.txt"), () -> {
			// The filter is read from the showing chooser before any file is picked.
			final FileFilter filter = await(JFileChooser.class).getFileFilter();
			assertTrue(filter.accept(text));
			// Folders pass the "*.txt" filter, so the user can still browse into them.
			assertTrue(filter.accept(Files.createDirectory(mDir.resolve("sub")).toFile()));
			assertFalse(filter.accept(Files.createFile(mDir.resolve("image.png")).toFile()));
			choose(text);
		});
		assertEquals(text, got);
	}

	@Test
	void remembersTheLastFileAndGivesNullWhenCancelled() throws Exception {
		final File a = Files.createFile(mDir.resolve("a.bin")).toFile();
		final File b = Files.createFile(mDir.resolve("b.bin")).toFile();
		assertEquals(a, call(() -> JcFileChooser.getFile(JcFileChooserTest.class), () -> choose(a)));
		// The second chooser for the same class opens in the folder of the file picked before,
		// which is what choose returns, and cancelling makes getFile return null.
		assertNull(call(() -> JcFileChooser.getFile(JcFileChooserTest.class), () -> assertEquals(mDir.toFile(), choose(null))));

		final File[] both = call(() -> JcFileChooser.getFiles(mDir.toString()), () -> {
			final JFileChooser jfc = await(JFileChooser.class);
			onEdt(() -> {
				// Several files are set straight on the chooser and approved; getFiles must give
				// them back in the same order.
				jfc.setSelectedFiles(new File[] { a, b });
				jfc.approveSelection();
			});
		});
		assertArrayEquals(new File[] { a, b }, both);
	}
}
