package jc.lib.gui.tray;

import java.awt.AWTException;
import java.awt.PopupMenu;
import java.awt.SystemTray;
import java.awt.TrayIcon;
import java.awt.Window;
import java.awt.event.MouseListener;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import jc.lib.io.images.JcIcon;
import jc.lib.io.resources.JcResource;

/**
 * Wraps one TrayIcon that is added to the system tray as soon as an instance is built; remove() or
 * dispose() takes it off again.
 */
public class JcTray {
	private final TrayIcon	mTrayIcon;
	private final SystemTray	mTray;

	/**
	 *
	 * @param pTrayIcon
	 * @param pSetIcon No Icon will be set if this is null
	 * @throws AWTException
	 */
	@Deprecated
	public JcTray(final TrayIcon pTrayIcon, final Window pSetIcon) throws AWTException {
		mTrayIcon = pTrayIcon;

		this.mTray = SystemTray.getSystemTray();
		// SystemTray.add throws AWTException when the desktop has no tray, so construction fails
		// rather than leaving an icon that was never shown.
		this.mTray.add(mTrayIcon);

		if (pSetIcon != null) {
			// The window gets the same image as the tray icon; this runs after add, so a failed
			// add leaves the window untouched.
			pSetIcon.setIconImage(getIcon().getImage());
		}
	}

	/**
	 *
	 * @param pTrayIcon
	 * @param pSetIcon No Icon will be set if this is null
	 * @throws AWTException
	 */
	@Deprecated
	public JcTray(final JcTrayIcon pTrayIcon, final Window pSetIcon) throws AWTException {
		// Uses the TrayIcon the JcTrayIcon built, so its click mapping stays in effect.
		this(pTrayIcon.getIcon(), pSetIcon);
	}

	/**
	 *
	 * @param pInputStream
	 * @param pTitle
	 * @param pClickListener
	 *
	 * @param pSetIcon No Icon will be set if this is null
	 * @param pTrayPopupMenu No Popupmenu will be set if this is null
	 * @throws IOException
	 * @throws AWTException
	 */
	public JcTray(final InputStream pInputStream, final String pTitle, final MouseListener pClickListener, final Window pSetIcon, final PopupMenu pTrayPopupMenu) throws IOException, AWTException {
		mTrayIcon = JcIcon.createTrayIcon(pInputStream, pTitle, pClickListener);

		mTray = SystemTray.getSystemTray();
		mTray.add(mTrayIcon);

		if (pSetIcon != null) {
			pSetIcon.setIconImage(getIcon().getImage());
		}
		// A null menu is passed on as-is, so the icon ends up with no popup menu.
		this.getIcon().setPopupMenu(pTrayPopupMenu);
	}

	/**
	 *
	 * @param pResource
	 * @param pTitle
	 * @param pClickListener
	 *
	 * @param pSetIcon No Icon will be set if this is null
	 * @throws IOException
	 * @throws AWTException
	 */
	@Deprecated
	public JcTray(final JcResource pResource, final String pTitle, final MouseListener pClickListener, final Window pSetIcon) throws IOException, AWTException {
		this(pResource.getInputStream(), pTitle, pClickListener, pSetIcon, null);
	}

	/**
	 *
	 * @param pFilePath
	 * @param pTitle
	 * @param pClickListener
	 *
	 * @param pWindow No Icon will be set if this is null
	 * @throws IOException
	 * @throws AWTException
	 */
	@Deprecated
	public JcTray(final String pFilePath, final String pTitle, final MouseListener pClickListener, final Window pWindow) throws IOException, AWTException {
		// The FileInputStream opened here is handed on and never closed in this class.
		this(new FileInputStream(pFilePath), pTitle, pClickListener, pWindow, null);
	}

	/**
	 *
	 * @param pFilePath
	 * @param pTitle
	 * @param pClickListener
	 * @throws IOException
	 * @throws AWTException
	 */
	@Deprecated
	public JcTray(final String pFilePath, final String pTitle, final MouseListener pClickListener) throws IOException, AWTException {
		this(pFilePath, pTitle, pClickListener, null);
	}

	public void remove() {
		// Calling this twice is harmless; SystemTray ignores an icon that is not currently added.
		mTray.remove(mTrayIcon);
	}

	public void dispose() {
		remove();
	}

	public TrayIcon getIcon() {
		return mTrayIcon;
	}

	public SystemTray getTray() {
		return mTray;
	}
}
