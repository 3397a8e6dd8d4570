package jc.lib.gui.window.dialog;

import javax.swing.JOptionPane;

public class JcInput {

	private JcInput() {}

	/**
	 * @return the typed text, or NULL if the dialog was cancelled
	 */
	public static String show(final String pQuestion, final String pDefault) {
		// Modal: blocks the calling thread until the user answers or cancels.
		return JOptionPane.showInputDialog(null, pQuestion, pDefault);
	}
}
