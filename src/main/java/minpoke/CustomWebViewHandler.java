/*
 * Wires a WebView for the page: it turns on JavaScript and geolocation, installs the chrome client
 * and adds a bridge that the page calls as jsBridge. Each installed Java object is paired with the
 * object TypeManager keeps for it, and the shared view and the chooser result are routed to those
 * kept objects. connect must run before onActivityResult, which uses the chrome client that
 * connect stores.
 */
package minpoke;

/** Connects the app's WebView to its chrome client and its JavaScript bridge. */
public class CustomWebViewHandler
{
	private garronia.CustomWebChromeClient chromeClient;

	public void connect (android.webkit.WebView view)
	{
		view.getSettings ().setJavaScriptEnabled (true);
		view.getSettings ().setGeolocationEnabled (true);
		// Kept in a field so that onActivityResult can find the kept object that owns the pending
		// file callback.
		chromeClient = new garronia.CustomWebChromeClient ();
		view.setWebChromeClient (chromeClient);
		garronia.CustomWebViewHandler_JavaScriptBridge bridge = new garronia.CustomWebViewHandler_JavaScriptBridge ();
		((JavaScriptBridge) mono.android.TypeManager.getManagedPeer (bridge)).view = view;
		view.addJavascriptInterface (bridge, "jsBridge");
	}

	/** Hands the result of the file chooser that the chrome client started on to it. */
	public void onActivityResult (int resultCode, android.content.Intent data)
	{
		((CustomWebChromeClient) mono.android.TypeManager.getManagedPeer (chromeClient)).onFileChooserResult (resultCode, data);
	}

	public static class JavaScriptBridge
	{
		private android.webkit.WebView view;

		public void setGameTags (java.lang.String tags)
		{
			// apply updates the in-memory value at once, so a getGameTags made right after sees
			// the new tags.
			preferences ().edit ().putString ("gameTags", tags).apply ();
		}

		/** Page JavaScript calls in on a background thread: the WebView is reached on its UI thread. */
		public void getGameTags ()
		{
			// With rank:"gold" stored, the script is onGameTags("rank:\"gold\""); with nothing
			// stored, it is onGameTags("").
			java.lang.String script = "onGameTags(" + org.json.JSONObject.quote (preferences ().getString ("gameTags", "")) + ")";
			view.post (() -> view.evaluateJavascript (script, null));
		}

		public void refreshTags ()
		{
			// The reload is posted for the same reason as in getGameTags, since the call arrives
			// off the UI thread.
			view.post (() -> view.reload ());
		}

		private android.content.SharedPreferences preferences ()
		{
			return mono.MonoPackageManager.getContext ().getSharedPreferences ("minpoke", android.content.Context.MODE_PRIVATE);
		}
	}
}
