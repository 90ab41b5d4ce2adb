/*
 * Starts MainActivity under Robolectric and checks, through the WebView's shadow, what the app
 * gives the page. The tests cover the settings and objects that connect installs, the answers of
 * confirm dialogs, the location grant, file chooser results and the game tags bridge. Each test
 * builds a new activity with start. After any step that posts to the main looper, the test idles
 * that looper before asserting.
 */
package garronia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith (RobolectricTestRunner.class)
public class MainActivityTest
{
	private android.app.Activity activity;

	// Keeps the activity for tests that feed it results, and takes the WebView as the only child
	// that setContentView put in the content frame.
	private android.webkit.WebView start ()
	{
		activity = Robolectric.buildActivity (MainActivity.class).setup ().get ();
		return (android.webkit.WebView) ((android.view.ViewGroup) activity.findViewById (android.R.id.content)).getChildAt (0);
	}

	@Test
	public void appStarts ()
	{
		android.webkit.WebView view = start ();
		assertTrue (RuntimeEnvironment.getApplication () instanceof MainApplication);
		assertTrue (view.getSettings ().getJavaScriptEnabled ());
		assertTrue (((org.robolectric.fakes.RoboWebSettings) view.getSettings ()).getGeolocationEnabled ());
		// The WebView holds the garronia chrome client and bridge classes, not the minpoke ones.
		assertTrue (shadowOf (view).getWebChromeClient () instanceof CustomWebChromeClient);
		assertTrue (shadowOf (view).getJavascriptInterface ("jsBridge") instanceof CustomWebViewHandler_JavaScriptBridge);
		assertEquals ("file:///android_asset/index.html", shadowOf (view).getLastLoadedUrl ());
	}

	@Test
	public void confirmIsAnsweredByTheDialog ()
	{
		android.webkit.WebView view = start ();
		android.webkit.WebChromeClient client = shadowOf (view).getWebChromeClient ();
		// The receiver is empty, so the answer can only be read from the result's own state
		// through its shadow.
		android.webkit.JsResult ok = new android.webkit.JsResult (result -> { });
		assertTrue (client.onJsConfirm (view, "file:///", "Leave the game?", ok));
		assertEquals ("Leave the game?", shadowOf (ShadowAlertDialog.getLatestAlertDialog ()).getMessage ());
		ShadowAlertDialog.getLatestAlertDialog ().getButton (android.content.DialogInterface.BUTTON_POSITIVE).performClick ();
		// Dialog button clicks are delivered through a handler message, so the looper has to run
		// before the result is set.
		shadowOf (android.os.Looper.getMainLooper ()).idle ();
		assertTrue (ok.getResult ());
		assertFalse (shadowOf (ok).wasCancelled ());
		android.webkit.JsResult cancel = new android.webkit.JsResult (result -> { });
		assertTrue (client.onJsConfirm (view, "file:///", "Leave the game?", cancel));
		ShadowAlertDialog.getLatestAlertDialog ().getButton (android.content.DialogInterface.BUTTON_NEGATIVE).performClick ();
		shadowOf (android.os.Looper.getMainLooper ()).idle ();
		assertTrue (shadowOf (cancel).wasCancelled ());
		// Third case: cancelling the dialog, as back does, also has to cancel the result, and it
		// does so through the cancel listener.
		android.webkit.JsResult back = new android.webkit.JsResult (result -> { });
		client.onJsConfirm (view, "file:///", "Leave the game?", back);
		ShadowAlertDialog.getLatestAlertDialog ().cancel ();
		shadowOf (android.os.Looper.getMainLooper ()).idle ();
		assertTrue (shadowOf (back).wasCancelled ());
	}

	@Test
	public void geolocationIsGrantedNotRetained ()
	{
		android.webkit.WebView view = start ();
		java.util.List<java.lang.Object> answer = new java.util.ArrayList<> ();
		// The callback records all three arguments, so the test checks the grant and the retain
		// flag, which must be false.
		shadowOf (view).getWebChromeClient ().onGeolocationPermissionsShowPrompt ("https://game", (origin, allow, retain) -> answer.addAll (java.util.List.of (origin, allow, retain)));
		assertEquals (java.util.List.of ("https://game", true, false), answer);
	}

	@Test
	public void fileChooserDeliversPickedFilesOrNull ()
	{
		android.webkit.WebView view = start ();
		android.webkit.WebChromeClient client = shadowOf (view).getWebChromeClient ();
		android.content.Intent chooser = new android.content.Intent (android.content.Intent.ACTION_GET_CONTENT);
		// Only createIntent matters here: returning the same chooser intent lets receiveResult
		// match the request that the client started.
		android.webkit.WebChromeClient.FileChooserParams params = new android.webkit.WebChromeClient.FileChooserParams ()
		{
			public int getMode ()
			{
				return MODE_OPEN_MULTIPLE;
			}

			public java.lang.String[] getAcceptTypes ()
			{
				return new java.lang.String [0];
			}

			public boolean isCaptureEnabled ()
			{
				return false;
			}

			public java.lang.CharSequence getTitle ()
			{
				return null;
			}

			public java.lang.String getFilenameHint ()
			{
				return null;
			}

			public android.content.Intent createIntent ()
			{
				return chooser;
			}
		};
		java.util.List<android.net.Uri[]> received = new java.util.ArrayList<> ();
		android.net.Uri first = android.net.Uri.parse ("content://files/1"), second = android.net.Uri.parse ("content://files/2");
		assertTrue (client.onShowFileChooser (view, received::add, params));
		// This second request is made while the first is still pending, so it answers the first
		// with null, which is seen at index 0.
		assertTrue (client.onShowFileChooser (view, received::add, params));
		assertNull (received.get (0));
		// Goes through MainActivity.onActivityResult, the handler and onFileChooserResult; with no
		// clip data, the single data URI is used.
		shadowOf (activity).receiveResult (chooser, android.app.Activity.RESULT_OK, new android.content.Intent ().setData (first));
		assertArrayEquals (new android.net.Uri[] { first }, received.get (1));
		client.onShowFileChooser (view, received::add, params);
		// Two clip items give a two-element array in item order, here first then second, and the
		// data URI is not consulted.
		android.content.ClipData clip = android.content.ClipData.newRawUri ("files", first);
		clip.addItem (new android.content.ClipData.Item (second));
		android.content.Intent picked = new android.content.Intent ();
		picked.setClipData (clip);
		shadowOf (activity).receiveResult (chooser, android.app.Activity.RESULT_OK, picked);
		assertArrayEquals (new android.net.Uri[] { first, second }, received.get (2));
		client.onShowFileChooser (view, received::add, params);
		// A cancelled result with null data gives null at index 3.
		shadowOf (activity).receiveResult (chooser, android.app.Activity.RESULT_CANCELED, null);
		assertNull (received.get (3));
	}

	@Test
	public void gameTagsSetAndGotReachThePageQuoted ()
	{
		android.webkit.WebView view = start ();
		CustomWebViewHandler_JavaScriptBridge bridge = (CustomWebViewHandler_JavaScriptBridge) shadowOf (view).getJavascriptInterface ("jsBridge");
		// Nothing is stored yet, so the default empty string reaches the page as onGameTags("").
		bridge.getGameTags ();
		shadowOf (android.os.Looper.getMainLooper ()).idle ();
		assertEquals ("onGameTags(\"\")", shadowOf (view).getLastEvaluatedJavascript ());
		// JSONObject.quote escapes the inner quotes, so the page receives exactly the stored text.
		bridge.setGameTags ("rank:\"gold\"");
		bridge.getGameTags ();
		shadowOf (android.os.Looper.getMainLooper ()).idle ();
		assertEquals ("onGameTags(\"rank:\\\"gold\\\"\")", shadowOf (view).getLastEvaluatedJavascript ());
	}

	@Test
	public void refreshReloadsThePage ()
	{
		android.webkit.WebView view = start ();
		((CustomWebViewHandler_JavaScriptBridge) shadowOf (view).getJavascriptInterface ("jsBridge")).refreshTags ();
		shadowOf (android.os.Looper.getMainLooper ()).idle ();
		// The reload is posted, so it is counted only once the looper has run.
		assertEquals (1, shadowOf (view).getReloadInvocations ());
	}
}
