/*
 * Drives an edit dialog through a small subclass that has one text field. The dialog runs on a
 * worker thread while the test types into the field and then presses a button or closes the
 * window. The tests check which value edit returns and that one dialog can be used twice.
 */
package jc.lib.gui.window.dialog;

import static jc.Gui.await;
import static jc.Gui.call;
import static jc.Gui.find;
import static jc.Gui.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;
import java.awt.event.WindowEvent;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class JcEditDialogTest {

	/** The caller's part: one text field for a String. */
	static class TextDialog extends JcEditDialog<String> {
		private static final long serialVersionUID = 1L;
		private JTextField mField;

		/**
		 * This fills the dialog's box, and the field is kept so that loadValues and saveValues can
		 * reach it.
		 */
		@Override protected void addGuiElements(final Box pBox) {
			mField = new JTextField(20);
			pBox.add(mField);
		}
		/**
		 * Puts the value passed to edit into the field before the user sees it.
		 */
		@Override protected void loadValues(final String pValue) {
			mField.setText(pValue);
		}
		@Override protected String saveValues() {
			return mField.getText();
		}
	}

	private static String edit(final String pTyped, final String pButton) throws Exception {
		return edit(new TextDialog(), pTyped, pButton);
	}

	private static String edit(final TextDialog pDialog, final String pTyped, final String pButton) throws Exception {
		// edit blocks until the dialog closes, so it runs through Gui.call on another thread while
		// the user part answers.
		return call(() -> pDialog.edit("old", "Edit"), () -> {
			final JTextField field = await(JTextField.class);
			final Window dialog = SwingUtilities.getWindowAncestor(field);
			onEdt(() -> {
				field.setText(pTyped);
				// A null button name closes the window the way the title bar's close button would.
				if (pButton == null) dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
				else find(dialog, AbstractButton.class, pButton).doClick();
			});
		});
	}

	@Test
	void okGivesTheEditedValueElseTheValuePassedIn() throws Exception {
		assertEquals("new", edit("new", "OK"));
		assertEquals("old", edit("new", "Cancel"));
		// Cancel and closing the window both give back "old", the value passed in, even though
		// "new" was typed.
		assertEquals("old", edit("new", null));
	}

	@Test
	void theSameDialogEditsAgain() throws Exception {
		final TextDialog dialog = new TextDialog();
		assertEquals("first", edit(dialog, "first", "OK"));
		onEdt(() -> {}); // the events of the first closing are handled, as before a user's next edit
		assertEquals("second", edit(dialog, "second", "OK"));
	}
}
