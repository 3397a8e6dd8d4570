package jc.lib.io.stream;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class JcStream {
	public final static int END_OF_FILE = -1;

	public static Object loadObjectFromFile(String pFileName) throws IOException, ClassNotFoundException {
		// The object stream is closed before the file stream it wraps, also when reading throws.
		try (final FileInputStream fis = new FileInputStream (pFileName);
			final ObjectInputStream ois = new ObjectInputStream (fis)) {
			return ois.readObject();
		}
	}
	public static void saveObjectToFile(String pFileName, Object pObject) throws IOException {
		// Closing the object stream flushes buffered object data before the file is closed, also
		// when writing throws.
		try (final FileOutputStream fos = new FileOutputStream(pFileName);
			final ObjectOutputStream oos = new ObjectOutputStream(fos)) {
			oos.writeObject(pObject);
		}
	}
}
