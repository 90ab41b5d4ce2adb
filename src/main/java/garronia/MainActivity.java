/*
 * Shows the bundled page in a WebView that the handler sets up, and hands activity results back to
 * that handler.
 */
package garronia;

public class MainActivity
	extends android.app.Activity
{
	private final minpoke.CustomWebViewHandler handler = new minpoke.CustomWebViewHandler ();

	protected void onCreate (android.os.Bundle savedInstanceState)
	{
		super.onCreate (savedInstanceState);
		android.webkit.WebView view = new android.webkit.WebView (this);
		// Connect runs before loadUrl because an added JavaScript interface is only seen from the
		// next page load.
		handler.connect (view);
		setContentView (view);
		view.loadUrl ("file:///android_asset/index.html");
	}

	protected void onActivityResult (int requestCode, int resultCode, android.content.Intent data)
	{
		handler.onActivityResult (resultCode, data);
	}
}
