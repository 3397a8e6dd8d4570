/*
 * Checks that a frame's bounds and iconified state, set before it is disposed, are applied to the
 * next frame created under the same name.
 */
package jc.lib.gui.window.frame;

import static jc.Gui.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Frame;
import java.awt.Rectangle;

import org.junit.jupiter.api.Test;

class JcSavingFrameTest {

	@Test
	void nextFrameOfTheNameGetsTheBoundsAndState() throws Exception {
		// The whole sequence runs on the event dispatch thread, where Swing frames are meant to be
		// handled.
		onEdt(() -> {
			// a name of this run alone, so that bounds saved by an earlier run don't count
			final String name = "JcSavingFrameTest" + System.nanoTime();
			final JcSavingFrame first = new JcSavingFrame(name);
			first.setVisible(true);
			first.setBounds(30, 40, 320, 240);
			first.setExtendedState(Frame.ICONIFIED);
			first.dispose();

			final JcSavingFrame next = new JcSavingFrame(name);
			// The bounds are expected right after construction, but the iconified state only once
			// the frame is shown.
			assertEquals(new Rectangle(30, 40, 320, 240), next.getBounds());
			next.setVisible(true);
			assertEquals(Frame.ICONIFIED, next.getExtendedState());
			next.dispose();
		});
	}
}
