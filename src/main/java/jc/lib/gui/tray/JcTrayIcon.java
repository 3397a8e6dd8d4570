/*
 * Wraps an AWT tray icon built from an image stream and turns its mouse clicks into calls on a
 * single listener. The constructor creates the icon and attaches an adapter whose only active
 * method is mouseClicked. That method passes each event to clicked, which names the button as an
 * EMouseAction. The listener then gets that action together with the raw button number and click
 * count.
 */
package jc.lib.gui.tray;

import java.awt.TrayIcon;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.io.InputStream;

import jc.lib.io.images.JcIcon;

public final class JcTrayIcon {
	private final TrayIcon mIcon;
	/**
	 * May be null; in that case clicked returns at once and every click is ignored.
	 */
	protected final IJcTrayIconListener		mListener;

	public static enum EMouseAction {
		$UNKNOWN$,
		LCLICK,
		RCLICK,
		MCLICK,
		MSCROLLUP,
		MSCROLLDOWN,
		HOVER,
	}

	public interface IJcTrayIconListener {
		/**
		 * @param button MouseEvent.x_BUTTONn
		 * @param clicks see MouseEvent.getClickCount();
		 *        <li>SINGLECLICK: 1
		 *        <li>DOUBLECLICK: 2
		 */
		void iJcTrayIcon_Action(JcTrayIcon pSender, EMouseAction pEventInfo, int button, int clicks);
	}

	public JcTrayIcon(final InputStream pInputStream, final String pTitle, final IJcTrayIconListener pListener) throws IOException {
		mListener = pListener;
		// No click listener is passed to the factory, because clicks reach the code through the
		// adapter attached next.
		mIcon = JcIcon.createTrayIcon(pInputStream, pTitle, null);
		// Press, release, enter and exit are ignored. Only a completed click is forwarded.
		mIcon.addMouseListener(new MouseListener() {

			@Override	public void mouseReleased(final MouseEvent pE) {	}
			@Override	public void mousePressed(final MouseEvent pE) {	}
			@Override	public void mouseExited(final MouseEvent pE) {	}
			@Override	public void mouseEntered(final MouseEvent pE) {	}
			@Override
			public void mouseClicked(final MouseEvent pE) {
				clicked(pE);
			}
		});
	}

	public TrayIcon getIcon() {
		return mIcon;
	}

	/**
	 * Maps the clicked button to an {@link EMouseAction} and notifies the listener, if any.
	 */
	protected void clicked(final MouseEvent pE) {
		if (mListener == null)
			return;

		final int button = pE.getButton();
		final int clicks = pE.getClickCount();

		// Only buttons 1 to 3 are mapped, so a right click (BUTTON3) becomes RCLICK and any other
		// button stays $UNKNOWN$. The raw button and click count still go to the listener, so it
		// can tell a double click (clicks 2) from a single one.
		EMouseAction act = EMouseAction.$UNKNOWN$;
		if (button == MouseEvent.BUTTON1) {
			act = EMouseAction.LCLICK;
		} else
		if (button == MouseEvent.BUTTON2) {
			act = EMouseAction.MCLICK;
		} else
		if (button == MouseEvent.BUTTON3) {
			act = EMouseAction.RCLICK;
		}

		mListener.iJcTrayIcon_Action(this, act, button, clicks);
	}

}
