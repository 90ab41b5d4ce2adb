/*
 * Answers a WebView's requests from its page. A confirm box becomes an alert dialog and location
 * is granted. A file request starts an activity whose result comes back later through
 * onFileChooserResult. fileCallback is the only state, and those two calls share it: it holds the
 * page's callback from the chooser's start until its result or a newer request.
 */
package minpoke;

/** The managed side of garronia.CustomWebChromeClient. */
public class CustomWebChromeClient
{
	private android.webkit.ValueCallback<android.net.Uri[]> fileCallback;

	public boolean onJsConfirm (android.webkit.WebView view, java.lang.String url, java.lang.String message, android.webkit.JsResult result)
	{
		// Returning true means the page's script waits on result, so every way out of the dialog
		// (OK, Cancel, back or touching outside) answers it exactly once.
		new android.app.AlertDialog.Builder (view.getContext ())
			.setMessage (message)
			.setPositiveButton (android.R.string.ok, (dialog, which) -> result.confirm ())
			.setNegativeButton (android.R.string.cancel, (dialog, which) -> result.cancel ())
			.setOnCancelListener (dialog -> result.cancel ())
			.show ();
		return true;
	}

	public void onGeolocationPermissionsShowPrompt (java.lang.String origin, android.webkit.GeolocationPermissions.Callback callback)
	{
		// Every origin is allowed, but with retain false the grant is not remembered and the
		// prompt comes again.
		callback.invoke (origin, true, false);
	}

	public boolean onShowFileChooser (android.webkit.WebView view, android.webkit.ValueCallback callback, android.webkit.WebChromeClient.FileChooserParams params)
	{
		// A callback that is still waiting is answered with null first, because WebView expects
		// every chooser request it handed over to be answered.
		if (fileCallback != null)
			fileCallback.onReceiveValue (null);
		fileCallback = callback;
		((android.app.Activity) view.getContext ()).startActivityForResult (params.createIntent (), 1);
		return true;
	}

	/** Gives the waiting callback the picked files: the result's clip data, else its data URI; null when cancelled. */
	public void onFileChooserResult (int resultCode, android.content.Intent data)
	{
		android.net.Uri[] uris = null;
		if (resultCode == android.app.Activity.RESULT_OK && data != null) {
			android.content.ClipData clip = data.getClipData ();
			if (clip != null) {
				uris = new android.net.Uri [clip.getItemCount ()];
				for (int i = 0; i < uris.length; i++)
					uris [i] = clip.getItemAt (i).getUri ();
			} else if (data.getData () != null) {
				uris = new android.net.Uri[] { data.getData () };
			}
		}
		if (fileCallback != null)
			fileCallback.onReceiveValue (uris);
		// Cleared so that a later result with no request pending answers nothing.
		fileCallback = null;
	}
}
