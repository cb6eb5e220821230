/*
 * A non-persistent entry titled from the bundles. On click it opens a dialog holding a web view
 * that loads the link in the url_privacy_policy string, with a single OK button that just closes
 * the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.Preference;
import android.webkit.WebView;

import com.dorlavia.spray.free.R;

/**
 * Shows the privacy policy page in a web view.
 */
public class WebViewPreference extends Preference {

	public WebViewPreference(Context context) {
		super(context);
		setKey("privacy.policy");
		setPersistent(false);
		setTitle(Messages.getString("privacy.policy"));
	}

	@Override
	protected void onClick() {
		WebView webView = new WebView(getContext());
		webView.loadUrl(getContext().getString(R.string.url_privacy_policy));
		new AlertDialog.Builder(getContext()).setTitle(getTitle()).setView(webView)
				.setPositiveButton(android.R.string.ok, null).show();
	}

}
