package jc.lib.container.buffer;

public class JcBuffer {

	/** Larger than the 160 KB after which JcInputStream starts its next chunk. */
	private static final int DEFAULT_SIZE = 256 * 1024;

	private JcBuffer() {}

	public static byte[] create() {
		return create(DEFAULT_SIZE);
	}
	public static byte[] create(final int pSize) {
		// Each call gives a new zero-filled array; a negative size throws.
		return new byte[pSize];
	}
}
