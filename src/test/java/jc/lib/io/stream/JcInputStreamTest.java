/*
 * Reads whole streams through the library's stream helpers and checks that bytes and text come
 * back unchanged. It also runs main, which is expected to copy a log file to the same name with
 * ".txt" added.
 */
package jc.lib.io.stream;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Random;

import org.junit.jupiter.api.Test;

class JcInputStreamTest {

	@Test
	void readsWholeStreams() throws Exception {
		// 7 × 160 KB + 123 is 1,147,003 bytes, a size that is not a multiple of 160 KB.
		final byte[] data = new byte[7 * 160 * 1024 + 123];
		new Random(1).nextBytes(data);
		assertArrayEquals(data, JcInputStream.readAllToByteArray(new ByteArrayInputStream(data)));
		// An empty stream must give an empty array.
		assertEquals(0, JcInputStream.readAllToByteArray(new ByteArrayInputStream(new byte[0])).length);
		// the two bytes of the last character are read in two chunks of 256 KB
		final String text = "a".repeat(256 * 1024 - 1) + "\u00e9";
		assertTrue(text.equals(JcInputStream.readAllToString(new ByteArrayInputStream(text.getBytes()))), "the text came back changed");
	}

	@Test
	void mainCopiesTheLogFile() throws Exception {
		final byte[] data = "log line\n".getBytes();
		// main is expected to read this fixed path and write its copy alongside it.
		Files.write(Path.of("D:\\log.log"), data);
		JcInputStream.main(new String[0]);
		assertArrayEquals(data, Files.readAllBytes(Path.of("D:\\log.log.txt")));
	}
}
