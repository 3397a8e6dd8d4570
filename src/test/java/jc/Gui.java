package jc;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Answers the dialogs that the code under test shows, as a user would.
 */
public final class Gui {

	public interface Action {
		void run() throws Exception;
	}

	private Gui() {}

	/** Runs pCall in a thread of its own while pUser answers its dialogs; returns its result. */
	public static <T> T call(final Callable<T> pCall, final Action pUser) throws Exception {
		// The code under test runs in this worker, so the test thread is free to answer its
		// dialogs.
		final ExecutorService ex = Executors.newSingleThreadExecutor();
		try {
			final Future<T> ret = ex.submit(pCall);
			try {
				// Runs on the test thread while pCall waits inside its dialogs.
				pUser.run();
			} catch (final Exception | AssertionError e) {
				// closes what is left open, so that the next test finds only its own dialogs
				onEdt(() -> {
					for (final Window w : Window.getWindows()) w.dispose();
				});
				throw e;
			}
			// A call that never ends fails with a TimeoutException after 60 s instead of hanging
			// the build.
			return ret.get(60, TimeUnit.SECONDS);
		} finally {
			// Interrupts the worker if it is still running, e.g. after a failed answer.
			ex.shutdownNow();
		}
	}

	/** Runs a program's main while pUser answers its dialogs; returns what it printed. */
	public static String runMain(final Action pMain, final Action pUser) throws Exception {
		final PrintStream out = System.out;
		final ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush, so each println reaches the buffer before it is read.
		System.setOut(new PrintStream(printed, true));
		try {
			call(() -> {
				pMain.run();
				return null;
			}, pUser);
		} finally {
			// Restored even when the program or the user side fails.
			System.setOut(out);
		}
		return printed.toString();
	}

	/** Waits until a component of the type is showing. */
	public static <T extends Component> T await(final Class<T> pType) throws Exception {
		final AtomicReference<T> found = new AtomicReference<>();
		// Polls every 50 ms for up to 400 rounds, about 20 s in all.
		for (int i = 0; i < 400 && found.get() == null; ++i) {
			Thread.sleep(50);
			// Windows and their components are read on the event dispatch thread.
			SwingUtilities.invokeAndWait(() -> {
				for (final Window w : Window.getWindows()) {
					if (w.isShowing() && find(w, pType, null) != null) found.set(find(w, pType, null));
				}
			});
		}
		if (found.get() == null) throw new AssertionError("no " + pType.getSimpleName() + " is showing");
		return found.get();
	}

	/** @return the first component of the type below pParent, with the text if that is not null */
	public static <T extends Component> T find(final Component pParent, final Class<T> pType, final String pText) {
		// With a text, pType must be a button type, or the cast throws.
		if (pType.isInstance(pParent) && (pText == null || pText.equals(((AbstractButton) pParent).getText()))) return pType.cast(pParent);
		if (pParent instanceof Container) {
			for (final Component c : ((Container) pParent).getComponents()) {
				final T ret = find(c, pType, pText);
				if (ret != null) return ret;
			}
		}
		return null;
	}

	public static void onEdt(final Action pAction) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			try {
				pAction.run();
			} catch (final Exception e) {
				// Unchecked, so invokeAndWait reports it as an InvocationTargetException.
				throw new IllegalStateException(e);
			}
		});
	}

	/** Chooses the file in the chooser that is showing, NULL cancels it; returns the folder it opened in. */
	public static File choose(final File pFile) throws Exception {
		final JFileChooser jfc = await(JFileChooser.class);
		// Read before choosing, as setting a file can change the current directory.
		final File ret = jfc.getCurrentDirectory();
		onEdt(() -> {
			if (pFile == null) {
				jfc.cancelSelection();
				return;
			}
			jfc.setSelectedFile(pFile);
			jfc.approveSelection();
		});
		return ret;
	}

	/** Types the text into the input dialog that is showing and clicks OK; NULL clicks Cancel. */
	public static void answer(final String pText) throws Exception {
		final JOptionPane pane = await(JOptionPane.class);
		onEdt(() -> {
			if (pText == null) {
				// The look and feel's own caption is used, so the button is found in any locale.
				find(pane, AbstractButton.class, UIManager.getString("OptionPane.cancelButtonText")).doClick();
				return;
			}
			find(pane, JTextField.class, null).setText(pText);
			find(pane, AbstractButton.class, UIManager.getString("OptionPane.okButtonText")).doClick();
		});
	}
}
