package unnamed;

/**
 * Values shared by every screen of the application.
 */
public final class Globals {

	/**
	 * Set by Application.onCreate, before any activity runs.
	 */
	public static AdProvider provider;

}
