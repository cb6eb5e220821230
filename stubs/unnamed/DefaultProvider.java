// Stand-in for the ad network's default provider.
package unnamed;

public class DefaultProvider extends AdProvider {

	public final int version;

	public DefaultProvider(int version) {
		this.version = version;
	}

}
