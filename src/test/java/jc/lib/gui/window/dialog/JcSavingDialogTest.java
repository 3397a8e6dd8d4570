package jc.lib.gui.window.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Rectangle;

import org.junit.jupiter.api.Test;

class JcSavingDialogTest {

	@Test
	void nextDialogOfTheNameGetsTheBounds() throws Exception {
		final JcSavingDialog first = new JcSavingDialog("JcSavingDialogTest");
		first.setVisible(true);
		first.setBounds(35, 45, 330, 210);
		first.dispose();

		final JcSavingDialog next = new JcSavingDialog("JcSavingDialogTest");
		assertEquals(new Rectangle(35, 45, 330, 210), next.getBounds());
		next.dispose();
	}
}
