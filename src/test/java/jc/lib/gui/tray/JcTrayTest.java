/*
 * Puts icons into the system tray through the library's tray classes. It checks the tooltip, the
 * window icon, the popup menu and removal, and how mouse clicks reach a listener as actions. It
 * needs a desktop that has a system tray.
 */
package jc.lib.gui.tray;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Label;
import java.awt.PopupMenu;
import java.awt.SystemTray;
import java.awt.TrayIcon;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JFrame;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JcTrayTest {

	@TempDir
	Path mDir;

	/**
	 * A blank 16 by 16 image encoded as PNG gives each icon valid image data without needing a
	 * resource file.
	 */
	private static byte[] png() throws Exception {
		final ByteArrayOutputStream ret = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB), "png", ret);
		return ret.toByteArray();
	}

	/**
	 * Looks the icon up among the icons the system tray holds at this moment.
	 */
	private static boolean inTray(final TrayIcon pIcon) {
		return Arrays.asList(SystemTray.getSystemTray().getTrayIcons()).contains(pIcon);
	}

	@Test
	void iconIsInTheTrayUntilRemoved() throws Exception {
		final JFrame window = new JFrame();
		final PopupMenu menu = new PopupMenu();
		final JcTray tray = new JcTray(new ByteArrayInputStream(png()), "Tray test", null, window, menu);
		assertTrue(inTray(tray.getIcon()));
		assertEquals("Tray test", tray.getIcon().getToolTip());
		// The window's icon must be the very same image object that the tray icon uses.
		assertSame(tray.getIcon().getImage(), window.getIconImage());
		assertSame(menu, tray.getIcon().getPopupMenu());
		tray.remove();
		assertFalse(inTray(tray.getIcon()));
		window.dispose();

		final Path file = Files.write(mDir.resolve("icon.png"), png());
		// The deprecated constructor reads the image from a file path; its dispose must take the
		// icon out of the tray just as remove does.
		@SuppressWarnings("deprecation") final JcTray fromFile = new JcTray(file.toString(), "From file", null);
		assertTrue(inTray(fromFile.getIcon()));
		fromFile.dispose();
		assertFalse(inTray(fromFile.getIcon()));
	}

	@Test
	void clicksReachTheListenerAsActions() throws Exception {
		final List<String> got = new ArrayList<>();
		final JcTrayIcon icon = new JcTrayIcon(new ByteArrayInputStream(png()), "Clicks", (pSender, pAction, pButton, pClicks) -> got.add(pAction + " " + pButton + " " + pClicks));
		// The mouse listener on the icon is called directly, so no real click on the tray is
		// needed.
		final MouseListener listener = icon.getIcon().getMouseListeners()[0];
		final Label source = new Label();
		listener.mouseClicked(new MouseEvent(source, MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, 1, false, MouseEvent.BUTTON1));
		listener.mouseClicked(new MouseEvent(source, MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, 2, false, MouseEvent.BUTTON2));
		listener.mouseClicked(new MouseEvent(source, MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, 1, false, MouseEvent.BUTTON3));
		// Each entry is the action, the button number and the click count. BUTTON1 with 1 click
		// gives "LCLICK 1 1", BUTTON2 with 2 clicks gives "MCLICK 2 2", and BUTTON3 with 1 click
		// gives "RCLICK 3 1".
		assertEquals(List.of("LCLICK 1 1", "MCLICK 2 2", "RCLICK 3 1"), got);
	}
}
