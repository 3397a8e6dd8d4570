package jc.lib.thread;

public class JcThread {

	private JcThread() {}

	/** Sleeps without the checked exception; an interrupt ends the sleep and stays set. */
	public static void sleep(final long pMs) {
		try {
			Thread.sleep(pMs);
		} catch (final InterruptedException e) {
			// Catching cleared the flag; setting it again lets the caller notice.
			Thread.currentThread().interrupt();
		}
	}
}
