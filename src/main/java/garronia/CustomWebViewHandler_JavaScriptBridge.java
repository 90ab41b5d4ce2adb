/*
 * Exposes three methods to page JavaScript through WebView's JavascriptInterface annotation. Each
 * forwards straight to a native method bound to the managed type registered in the static block.
 */
package garronia;

public class CustomWebViewHandler_JavaScriptBridge
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each entry is the native name, the JNI signature and the __export__ marker in place of a
		// named handler.
		__md_methods = 
			"n_setGameTags:(Ljava/lang/String;)V:__export__\n" +
			"n_getGameTags:()V:__export__\n" +
			"n_refreshTags:()V:__export__\n" +
			"";
		mono.android.Runtime.register ("minpoke.CustomWebViewHandler+JavaScriptBridge, minpoke", CustomWebViewHandler_JavaScriptBridge.class, __md_methods);
	}

	public CustomWebViewHandler_JavaScriptBridge ()
	{
		super ();
		if (getClass () == CustomWebViewHandler_JavaScriptBridge.class) {
			mono.android.TypeManager.Activate ("minpoke.CustomWebViewHandler+JavaScriptBridge, minpoke", "", this, new java.lang.Object[] {  });
		}
	}

	/**
	 * Only annotated public methods are callable from page script, and WebView invokes them on a
	 * background thread rather than the UI thread.
	 */
	@android.webkit.JavascriptInterface
	public void setGameTags (java.lang.String p0)
	{
		n_setGameTags (p0);
	}

	private native void n_setGameTags (java.lang.String p0);


	@android.webkit.JavascriptInterface
	public void getGameTags ()
	{
		n_getGameTags ();
	}

	private native void n_getGameTags ();


	@android.webkit.JavascriptInterface
	public void refreshTags ()
	{
		n_refreshTags ();
	}

	private native void n_refreshTags ();

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
