package jc.lib.settings;

/**
 * Type that writes its state to JcSettings and reads it back.
 */
public interface IJcSaveNLoadable {

	/**
	 * save and load must use the same keys for the state to come back.
	 */
	void save(JcSettings pSettings);

	void load(JcSettings pSettings);

	void load(JcSettings pSettings, Object pDefault);
}
