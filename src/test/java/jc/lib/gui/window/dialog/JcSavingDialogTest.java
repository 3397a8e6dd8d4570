package jc.lib.gui.window.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Rectangle;
import java.awt.Robot;

import org.junit.jupiter.api.Test;

class JcSavingDialogTest {

	@Test
	void nextDialogOfTheNameGetsTheBounds() throws Exception {
		// a name of this run alone, so that bounds saved by an earlier run don't count
		final String name = "JcSavingDialogTest" + System.nanoTime();
		// the window system's events of showing and moving are handled before the next step, as
		// they are before a user moves or closes a dialog
		final Robot robot = new Robot();
		final JcSavingDialog first = new JcSavingDialog(name);
		first.setVisible(true);
		robot.waitForIdle();
		first.setBounds(35, 45, 330, 210);
		robot.waitForIdle();
		// Disposing saves the bounds under the name.
		first.dispose();

		final JcSavingDialog next = new JcSavingDialog(name);
		// The bounds are restored in the constructor, before the dialog is shown.
		assertEquals(new Rectangle(35, 45, 330, 210), next.getBounds());
		next.dispose();
	}
}
