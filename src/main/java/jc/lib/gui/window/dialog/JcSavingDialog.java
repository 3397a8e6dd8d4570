/*
 * A JDialog that stores its own position and size in JcSettings under its component name, and
 * hands save and load on to a listener. Every constructor ends in thisCTOR, which sets
 * DISPOSE_ON_CLOSE, registers the listener with its settings, and loads the bounds and the
 * listener's values. dispose saves both only once per showing, and setVisible(true) re-arms that
 * guard.
 */
package jc.lib.gui.window.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

import jc.lib.settings.IJcSaveNLoadable;
import jc.lib.settings.JcSettings;

public class JcSavingDialog extends JDialog implements IJcSaveNLoadable {
	private static final long			serialVersionUID	= 5033546106787647180L;
	/**
	 * Built from the listener's class, so every dialog sharing a listener class shares one
	 * settings store, and the name prefix keeps their keys apart.
	 */
	protected JcSettings				mSettings			= null;
	private IJcSaveNLoadable	mListener			= null;
	private boolean						mInited				= false;


	public JcSavingDialog() {
		super();
		// The class name becomes the key prefix used in save and load.
		setName(this.getClass().getName());
		thisCTOR(this);
	}
	public JcSavingDialog(final String pName) {
		super();
		setName(pName);
		thisCTOR(this);
	}


	/**
	 * No setName call here, so keys use the dialog's default name. pParent must be non-null,
	 * because its class is read at once.
	 */
	public JcSavingDialog(final IJcSaveNLoadable pParent) {
		thisCTOR(pParent);
	}


	public void setSaveNLoadListener(final IJcSaveNLoadable pListener) {
		mSettings	= new JcSettings(pListener.getClass());
		mListener	= pListener;

		// mInited limits this automatic bounds load to the first listener. Later calls only swap
		// the listener and settings.
		if (!mInited) {
			this.load(mSettings);
			mInited = true;
		}
	}
	public void setListener(final IJcSaveNLoadable pListener) {
		// Unlike setSaveNLoadListener, this never loads anything.
		this.mSettings	= new JcSettings(pListener.getClass()	);
		this.mListener	= pListener								;
	}

	public JcSettings getSettings() {
		return mSettings;
	}

	@Override
	public void save(final JcSettings pSettings) {
		if (pSettings == null)
			return;
		final String s = getName();
		// For the name "Edit" this writes the keys "Edit-X", "Edit-Y", "Edit-W" and "Edit-H".
		pSettings.save(s+"-X"	, getX		());
		pSettings.save(s+"-Y"	, getY		());
		pSettings.save(s+"-W"	, getWidth	());
		pSettings.save(s+"-H"	, getHeight	());
	}

	@Override
	public void load(final JcSettings pSettings) {
		if (pSettings == null)
			return;
		final String s = getName();
		// If a key is absent the dialog opens at 0,0 with size 400 by 400.
		final int x = pSettings.load(s+"-X", 0	);
		final int y = pSettings.load(s+"-Y", 0);
		final int w = pSettings.load(s+"-W", 400	);
		final int h = pSettings.load(s+"-H", 400);

		setBounds(x, y, w, h);
	}

	@Override
	public void load(final JcSettings pSettings, final Object pDefault) {
		// nothing to load here
	}



	@Override
	public void setVisible(final boolean pVisible) {
		// A dialog shown again, as by a second edit(), may be disposed and saved again.
		if (pVisible) mIsAlreadyDisposed = false;
		// Any throwable from showing or hiding is caught and a fixed line is printed to stderr, so
		// callers see no exception.
		try {super.setVisible(pVisible);}
		catch (final Throwable e) { System.err.println("...");}
	}

	protected boolean mIsAlreadyDisposed = false;
	@Override
	public void dispose() {
		// Guards against saving twice while shown, since dispose can be reached from a button and
		// from closing the window.
		if (mIsAlreadyDisposed)
			return;
		mIsAlreadyDisposed = true;
		save(mSettings);
		// The default constructors pass this as the listener. The check keeps the dialog's own
		// bounds from being written twice in that case.
		if (mListener != null && mListener != this)
			mListener.save(mSettings);
		super.dispose();
	}

	@Deprecated
	protected void activate_CloseOnEscape() {
		// For a JDialog the first child is its root pane, so the key binding covers the whole
		// window.
		final JComponent c = (JComponent) this.getComponents()[0];

		c.registerKeyboardAction(
			new ActionListener() {
				@Override
				public void actionPerformed(final ActionEvent pEvent) {
					// Escape mirrors the close button: it hides, disposes or does nothing,
					// following the default close operation.
					switch (getDefaultCloseOperation()) {
					case HIDE_ON_CLOSE:
						setVisible(false);
						break;
					case DISPOSE_ON_CLOSE:
						dispose();
						break;
					case DO_NOTHING_ON_CLOSE:
					default:
						break;
					}
				}
			}
			,
			KeyStroke.getKeyStroke("ESCAPE"),
			JComponent.WHEN_IN_FOCUSED_WINDOW
		);
	}

	@Deprecated
	protected void activate_CloseOnEscape(final int pDefaultCloseOperation) {
		// The close operation is set first because the Escape handler reads it each time it fires.
		setDefaultCloseOperation(pDefaultCloseOperation);
		activate_CloseOnEscape();
	}

	private void thisCTOR(final IJcSaveNLoadable pParent) {
		// With DISPOSE_ON_CLOSE, closing from the window frame also goes through dispose and saves
		// the settings.
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setSaveNLoadListener(pParent);

		// load own bounds, then let the listener load its settings
		load(mSettings);
		mListener.load(mSettings);
	}



}
