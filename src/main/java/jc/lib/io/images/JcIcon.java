/*
 * Builds an AWT tray icon from image data read out of a stream, with the title as its tooltip and
 * an optional mouse listener.
 */
package jc.lib.io.images;

import java.awt.TrayIcon;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class JcIcon {

	private JcIcon() {}

	/**
	 * @param pClickListener not added if this is null
	 */
	public static TrayIcon createTrayIcon(final InputStream pInputStream, final String pTitle, final MouseListener pClickListener) throws IOException {
		final TrayIcon ret = new TrayIcon(ImageIO.read(pInputStream), pTitle);
		// A null listener leaves the icon with no listener of its own, so a plain icon needs none.
		if (pClickListener != null) ret.addMouseListener(pClickListener);
		return ret;
	}
}
