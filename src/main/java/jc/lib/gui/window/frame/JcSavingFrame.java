/*
 * A Swing frame that remembers its position, size and maximized state between runs, keyed by its
 * name in a JcSettings store. Every constructor ends in thisCTOR, which makes the frame dispose on
 * close, creates the settings for the listener's class, and then loads first the frame's own
 * values and then the listener's. load only sets the bounds and keeps the stored extended state;
 * setVisible applies that state on the first show. dispose writes the listener's data and then the
 * frame's geometry before the window is released.
 */
package jc.lib.gui.window.frame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

import jc.lib.settings.IJcSaveNLoadable;
import jc.lib.settings.JcSettings;
import jc.lib.thread.JcThread;

public class JcSavingFrame extends JFrame implements IJcSaveNLoadable {
	private static final long serialVersionUID = -4403104333465347692L;
	/**
	 * Default that load returns when no extended state was stored; setVisible reads it as "pack
	 * instead".
	 */
	private static final int BAD_EXT_STATE = -1;

	protected JcSettings 		mSettings		= null;
	private IJcSaveNLoadable 	mListener		= null;
	/**
	 * Ensures the stored extended state is applied only on the first show, not on each later
	 * setVisible(true).
	 */
	private boolean 			mFirstShow	= true;
	private int 				mExtendedState = BAD_EXT_STATE;

	public JcSavingFrame() {
		setName (getClass().getName());
		thisCTOR(this);
	}
	public JcSavingFrame(String pName) {
		setName(pName);
		thisCTOR(this);
	}
	public JcSavingFrame(IJcSaveNLoadable pParent) {
		thisCTOR(pParent);
	}
	public void setListener (IJcSaveNLoadable pListener) {
		// Settings are keyed by the listener's class, so frames sharing a listener class share one
		// store and are kept apart only by their name prefixes.
		mSettings = new JcSettings (pListener.getClass());
		mListener = pListener;
	}
	public JcSettings getSettings() {
		return mSettings;
	}
	@Deprecated
	protected void activate_CloseOnEscape(){
		// For a JFrame the first component is its root pane, so the key binding works anywhere in
		// the focused window.
		final JComponent c = ((JComponent)getComponents()[0]);
		c.registerKeyboardAction(new ActionListener() {
			@Override public void actionPerformed (final ActionEvent pEvent) {
				// Escape mirrors the default close operation; for any other operation it does
				// nothing.
				switch (getDefaultCloseOperation()) {
				case HIDE_ON_CLOSE:
					setVisible(false);
					break;
				case DISPOSE_ON_CLOSE:
					dispose();
					break;
				default:
				}
			}
		},	KeyStroke.getKeyStroke("ESCAPE"),
			JComponent.WHEN_IN_FOCUSED_WINDOW
		);
	}

	@Deprecated
	protected void activate_CloseOnEscape(final int pDefaultCloseOperation) {
		setDefaultCloseOperation(pDefaultCloseOperation);
		activate_CloseOnEscape();

	}
	@Override public void save(final JcSettings pSettings) {
		if (pSettings == null)
			return;
		final String s = getName();
		final int es = getExtendedState();
		// Keys are the frame name plus a suffix, e.g. name "Main" gives "Main-ES", "Main-X",
		// "Main-Y", "Main-W", "Main-H".
		pSettings.save(s + "-ES", es);
		// Switching to NORMAL before reading the bounds records the restored size rather than the
		// maximized one, and waits 10 ms before reading them; the original state is put back
		// afterwards.
		setExtendedState(JFrame.NORMAL);
		JcThread.sleep(10);
		pSettings.save (s + "-X", getX());
		pSettings.save (s + "-Y", getY());
		pSettings.save (s + "-W", getWidth());
		pSettings.save (s + "-H", getHeight());
		setExtendedState(es);
	}
	@Override public void load(final JcSettings pSettings) {
		if (pSettings == null)
			return;
		final String s = getName();
		final int x = pSettings.load (s + "-X", 0);
		final int y = pSettings.load (s + "-Y", 0);
		// With nothing stored, the frame opens at 0,0 with 400 by 400 pixels.
		final int w = pSettings.load (s + "-W", 400);
		final int h = pSettings.load (s + "-H", 400);
		mExtendedState = pSettings.load (s + "-ES", BAD_EXT_STATE);
		setBounds(x, y, w, h);
	}
	@Override public void load(final JcSettings pSettings, final Object pDefault) {}


	@Override public void setVisible(final boolean pVisible) {
		super.setVisible(pVisible);
		if (pVisible && mFirstShow) {
			// No stored state: the frame is packed, so its preferred size replaces the loaded
			// width and height.
			if (mExtendedState == BAD_EXT_STATE) {
				setExtendedState(JFrame.NORMAL);
				pack();
			}
			else
				setExtendedState(mExtendedState);
			mFirstShow = false;
		}
	}
	@Override public void dispose() {
		// The listener saves before the frame, and both use the same settings object.
		if (mListener != null)
			mListener.save(mSettings);
		save(mSettings);
		super.dispose();
	}
	/** Registers escape keys to call dispose */
	protected void setDisposeOnEscape(){
		final JComponent c = ((JComponent)getComponents()[0]);
		c.registerKeyboardAction(new ActionListener() {
			@Override public void actionPerformed (final ActionEvent pEvent) {
				dispose();
			}
		},	KeyStroke.getKeyStroke("ESCAPE"),
			JComponent.WHEN_IN_FOCUSED_WINDOW
		);
	}
	private void thisCTOR(IJcSaveNLoadable pParent) {
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setListener(pParent);
		load(mSettings);
		// The listener loads after the frame, so it can override the bounds just set.
		mListener.load(mSettings);
	}
}
