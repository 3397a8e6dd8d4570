/*
 * Base for a modal dialog that edits one value of type T. The constructor stacks the subclass's
 * fields above a right-aligned OK/Cancel row. edit loads the value, shows the dialog and returns
 * whatever the buttons left in mReturnValue. Subclasses supply the three abstract methods.
 */
package jc.lib.gui.window.dialog;

import javax.swing.Box;

import jc.lib.gui.controls.JcGButton;

public abstract class JcEditDialog <T> extends JcSavingDialog {
	private static final long serialVersionUID = -998816668972776894L;
	private T	mOriginal		= null;
	private T	mReturnValue	= null;


	protected JcEditDialog() {
		super();

		final Box y = Box.createVerticalBox();

		// This runs inside the superclass constructor, so subclass field initializers have not run
		// yet when addGuiElements is called.
		addGuiElements(y);

		final Box x = Box.createHorizontalBox();
		x.add(Box.createHorizontalGlue());
		x.add(new JcGButton("OK") {
			private static final long serialVersionUID = 5285118166525809991L;

			@Override	protected void action() {
				btnOK_Click();
			}
		});
		x.add(Box.createHorizontalStrut(10));
		x.add(new JcGButton("Cancel") {
			private static final long serialVersionUID = -43147158940815508L;

			@Override	protected void action() {
				btnCancel_Click();
			}
		});

		y.add(Box.createVerticalGlue());
		y.add(x);
		add(y);

		afterAdd(); // very important..
	}

	/**
	 * setVisible(true) on a modal dialog blocks until it is hidden or disposed. Both fields start
	 * as pValue, so closing through the window frame also returns the original value.
	 */
	public T edit(final T pValue, final String pTitle) {
		mOriginal		= pValue;
		mReturnValue	= pValue;

		loadValues(mOriginal);
		setTitle(pTitle);
		setModal(true);
		setVisible(true);

		return mReturnValue;
	}

	protected void afterAdd() {
		/// override this to call your custom init functions..
	}

	protected abstract void addGuiElements(Box pBox);
	protected abstract void loadValues(T pValue);
	protected abstract T saveValues();

	protected void btnOK_Click() {
		// dispose, as overridden in JcSavingDialog, also stores the dialog bounds.
		mReturnValue = saveValues();
		dispose();
	}

	protected void btnCancel_Click() {
		mReturnValue = mOriginal;
		dispose();
	}
}
