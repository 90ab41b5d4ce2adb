/**
 * Stand-in for the .NET for Android runtime's registration of natives. Its native part,
 * stubs/monodroid.c, binds each n_* native to a closure that calls invoke.
 */
package mono.android;

public class Runtime
{
	static {
		java.lang.System.loadLibrary ("monodroid");
	}

	/** Each line of methods reads "n_name:JNI signature:handler". */
	public static void register (java.lang.String managedType, java.lang.Class type, java.lang.String methods)
	{
		for (java.lang.String line : methods.split ("\n")) {
			java.lang.String[] part = line.split (":");
			for (java.lang.reflect.Method method : type.getDeclaredMethods ()) {
				if (method.getName ().equals (part [0]))
					bind (type, part [0], part [1], method, method.getParameterCount ());
			}
		}
	}

	private static native void bind (java.lang.Class type, java.lang.String name, java.lang.String signature, java.lang.reflect.Method method, int count);

	/** Calls the public method named as the native without "n_" on the managed peer of self. */
	static boolean invoke (java.lang.reflect.Method method, java.lang.Object self, java.lang.Object[] args) throws java.lang.Throwable
	{
		java.lang.Object peer = TypeManager.getManagedPeer (self);
		try {
			return java.lang.Boolean.TRUE.equals (peer.getClass ().getMethod (method.getName ().substring (2), method.getParameterTypes ()).invoke (peer, args));
		} catch (java.lang.reflect.InvocationTargetException e) {
			throw e.getCause ();
		}
	}
}
