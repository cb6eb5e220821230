package unnamed;

/**
 * Stand-in for the ad network's default provider.
 */
public class DefaultProvider extends AdProvider {

	public final int version;

	public DefaultProvider(int version) {
		this.version = version;
	}

}
