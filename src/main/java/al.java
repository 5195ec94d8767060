/**
 * Record store names.
 */
final class al {

	/**
	 * The record store that keeps the settings; r writes them as its record 1.
	 */
	static final String				k							= "settings";
}
