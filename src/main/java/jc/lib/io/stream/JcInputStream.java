/*
 * Static helpers that read an InputStream until end of stream, returning either a String or a byte
 * array. The byte variant fills a queue of separately allocated chunks, recording how many bytes
 * each holds. It then copies them in order into one array of the summed size. main is a manual
 * driver that copies a file into a ".txt" sibling this way.
 */
package jc.lib.io.stream;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import jc.lib.collection.list.JcQueue;
import jc.lib.container.buffer.JcBuffer;
import jc.lib.io.files.JcFile;
import jc.lib.thread.JcThread;

public abstract class JcInputStream extends InputStream {

	public static void main(String[] args) throws IOException {
		final String fileName = "D:\\log.log";
		final FileInputStream fis = new FileInputStream(fileName);
		final byte[] arr = readAllToByteArray(fis);
		fis.close();
		System.out.println ("Read " + arr.length + " bytes.");
		JcThread.sleep(1000);
		JcFile.save(fileName + ".txt", arr);
		System.out.println ("Done!");
	}

	/**
	 * A chunk together with the count of its leading bytes that hold data.
	 */
	private static class Buffer {
		private final byte[] buf;
		private int bytesUsed;
		public Buffer() {
			bytesUsed = 0;
			buf = JcBuffer.create();
		}
		public int getBytesUsed() {
			return bytesUsed;
		}
		public void setBytesUsed(final int pBytesUsed) {
			bytesUsed = pBytesUsed;
		}
		public byte[] getBuf() {
			return buf;
		}
	}


	public static String readAllToString(InputStream pInputStream) throws IOException {
		// Bytes are decoded once at the end, so a character split between two reads stays whole.
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		final byte[] buf = JcBuffer.create();

		while(true) {
			final int bytesRead = pInputStream.read(buf, 0, buf.length);

			if (bytesRead == JcStream.END_OF_FILE)
				break;

			bytes.write(buf, 0, bytesRead);
		}
		// ByteArrayOutputStream.toString() decodes with the platform default charset.
		return bytes.toString();
	}

	public static byte[] readAllToByteArray(InputStream pInputStream) throws IOException {
		final JcQueue<Buffer> buffers = new JcQueue<Buffer>();

		int totalSize = 0;
		final int max = 160*1024;

		Buffer buf = null;
		// Starting above max forces the first pass to allocate the first chunk before any read.
		int bufPos = Integer.MAX_VALUE;

		while (true) {
			// start a new chunk once the current one holds more than max bytes
			if (bufPos  > max) {
				if (buf != null) {
					totalSize += bufPos;
					buf.setBytesUsed( bufPos );
					buffers.addItem(buf);
				}
				buf = new Buffer();
				bufPos = 0;
			}
			// read may return fewer bytes than requested, so each pass continues at bufPos in the
			// same chunk.
			final int rest = buf.getBuf().length - bufPos;
			final int bytesRead = pInputStream.read(buf.getBuf(), bufPos, rest);

			// The chunk being filled at end of stream is queued with whatever it holds, possibly
			// zero bytes.
			if (bytesRead == JcStream.END_OF_FILE) {
				if (buf != null) {
					totalSize += bufPos;
					buf.setBytesUsed( bufPos );
					buffers.addItem(buf);
				}
				break;
			}
			bufPos += bytesRead;
		}

		// totalSize is the sum of every queued chunk's bytesUsed, so the copies below fill the
		// result exactly.
		final byte[] ret = JcBuffer.create(totalSize);
		int bufWritePos = 0;
		for (Buffer b : buffers) {
			final int bytes = b.getBytesUsed();
			System.arraycopy(b.getBuf(), 0, ret, bufWritePos, bytes);
			bufWritePos += bytes;
		}
		return ret;
	}
}
