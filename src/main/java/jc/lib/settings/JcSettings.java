package jc.lib.settings;

import java.util.prefs.Preferences;

/**
 * String and int values kept per class, or per name under a class, across runs of the program.
 */
public class JcSettings {

	private final Preferences mNode;

	public JcSettings(final Class<?> pClass) {
		// Dots become slashes, so each package level is a nested preferences node.
		mNode = Preferences.userRoot().node(pClass.getName().replace('.', '/'));
	}
	public JcSettings(final Class<?> pClass, final String pName) {
		// Named settings live in a child node below the class's node.
		mNode = new JcSettings(pClass).mNode.node(pName);
	}

	/** @return "" if the key was never saved */
	public String load(final String pKey) {
		return load(pKey, "");
	}
	public String load(final String pKey, final String pDefault) {
		return mNode.get(pKey, pDefault);
	}
	public int load(final String pKey, final int pDefault) {
		// A stored value that is not an int gives the default.
		return mNode.getInt(pKey, pDefault);
	}

	public void save(final String pKey, final String pValue) {
		// Preferences throws on null or over-long keys and values.
		mNode.put(pKey, pValue);
	}
	public void save(final String pKey, final int pValue) {
		mNode.putInt(pKey, pValue);
	}
}
