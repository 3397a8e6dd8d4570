package jc.lib.gui.controls;

import javax.swing.JButton;

/**
 * Button that calls action() when clicked.
 */
public class JcGButton extends JButton {
	private static final long serialVersionUID = 3618284718232846152L;

	public JcGButton(final String pText) {
		super(pText);
		// Registered once in the constructor, so a subclass only overrides action().
		addActionListener(pEvent -> action());
	}

	/** override this to react to a click */
	protected void action() {}
}
