/*
 * Routes three WebView browser-UI callbacks (JavaScript confirm dialogs, geolocation permission
 * prompts and file-chooser requests) into native methods bound to the managed type named in the
 * registration string. The static block registers those bindings when the class loads, before any
 * instance exists. Each public override only forwards its arguments and returns the native result
 * unchanged.
 */
package garronia;

public class CustomWebChromeClient
	extends android.webkit.WebChromeClient
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each newline-terminated entry gives the native method name, its JNI signature, then the
		// handler name; the trailing empty string ends the list.
		__md_methods = 
			"n_onJsConfirm:(Landroid/webkit/WebView;Ljava/lang/String;Ljava/lang/String;Landroid/webkit/JsResult;)Z:GetOnJsConfirm_Landroid_webkit_WebView_Ljava_lang_String_Ljava_lang_String_Landroid_webkit_JsResult_Handler\n" +
			"n_onGeolocationPermissionsShowPrompt:(Ljava/lang/String;Landroid/webkit/GeolocationPermissions$Callback;)V:GetOnGeolocationPermissionsShowPrompt_Ljava_lang_String_Landroid_webkit_GeolocationPermissions_Callback_Handler\n" +
			"n_onShowFileChooser:(Landroid/webkit/WebView;Landroid/webkit/ValueCallback;Landroid/webkit/WebChromeClient$FileChooserParams;)Z:GetOnShowFileChooser_Landroid_webkit_WebView_Landroid_webkit_ValueCallback_Landroid_webkit_WebChromeClient_FileChooserParams_Handler\n" +
			"";
		mono.android.Runtime.register ("minpoke.CustomWebChromeClient, minpoke", CustomWebChromeClient.class, __md_methods);
	}

	public CustomWebChromeClient ()
	{
		super ();
		// The exact-class check skips activation for subclasses, so only a direct instance of this
		// class gets its managed peer activated here.
		if (getClass () == CustomWebChromeClient.class) {
			mono.android.TypeManager.Activate ("minpoke.CustomWebChromeClient, minpoke", "", this, new java.lang.Object[] {  });
		}
	}

	public boolean onJsConfirm (android.webkit.WebView p0, java.lang.String p1, java.lang.String p2, android.webkit.JsResult p3)
	{
		return n_onJsConfirm (p0, p1, p2, p3);
	}

	private native boolean n_onJsConfirm (android.webkit.WebView p0, java.lang.String p1, java.lang.String p2, android.webkit.JsResult p3);


	public void onGeolocationPermissionsShowPrompt (java.lang.String p0, android.webkit.GeolocationPermissions.Callback p1)
	{
		n_onGeolocationPermissionsShowPrompt (p0, p1);
	}

	private native void n_onGeolocationPermissionsShowPrompt (java.lang.String p0, android.webkit.GeolocationPermissions.Callback p1);


	public boolean onShowFileChooser (android.webkit.WebView p0, android.webkit.ValueCallback p1, android.webkit.WebChromeClient.FileChooserParams p2)
	{
		return n_onShowFileChooser (p0, p1, p2);
	}

	private native boolean n_onShowFileChooser (android.webkit.WebView p0, android.webkit.ValueCallback p1, android.webkit.WebChromeClient.FileChooserParams p2);

	/**
	 * Created on first add; objects held here stay reachable for as long as this peer lives, until
	 * they are cleared.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// The null check covers a peer to which nothing was ever added.
		if (refList != null)
			refList.clear ();
	}
}
