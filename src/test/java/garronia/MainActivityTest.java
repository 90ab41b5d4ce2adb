package garronia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith (RobolectricTestRunner.class)
public class MainActivityTest
{
	private android.app.Activity activity;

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
		assertTrue (shadowOf (view).getWebChromeClient () instanceof CustomWebChromeClient);
		assertTrue (shadowOf (view).getJavascriptInterface ("jsBridge") instanceof CustomWebViewHandler_JavaScriptBridge);
		assertEquals ("file:///android_asset/index.html", shadowOf (view).getLastLoadedUrl ());
	}
}
