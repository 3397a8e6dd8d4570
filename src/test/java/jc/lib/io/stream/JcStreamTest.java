/*
 * Saves a list holding a string, an integer and a nested list to a temporary file and checks that
 * loading it gives back an equal object.
 */
package jc.lib.io.stream;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JcStreamTest {

	@Test
	void savedObjectLoadsBackEqual(@TempDir final Path pDir) throws Exception {
		final String file = pDir.resolve("object.ser").toString();
		// The mixed element types check that nested values survive the round trip, not just
		// strings.
		final ArrayList<Object> object = new ArrayList<>(List.of("text", 42, List.of(1.5)));
		JcStream.saveObjectToFile(file, object);
		assertEquals(object, JcStream.loadObjectFromFile(file));
	}
}
