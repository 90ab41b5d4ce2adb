/**
 * Stand-in for the .NET for Android runtime's type manager: it creates the managed peer of a Java
 * instance and keeps it for as long as the Java instance lives.
 */
package mono.android;

public class TypeManager
{
	private static final java.util.Map<java.lang.Object, java.lang.Object> peers = java.util.Collections.synchronizedMap (new java.util.WeakHashMap<> ());

	/** Creates the class named before the comma of typeName ('+' marking a nested class). */
	public static void Activate (java.lang.String typeName, java.lang.String signature, java.lang.Object instance, java.lang.Object[] args)
	{
		try {
			java.lang.Class<?> type = java.lang.Class.forName (typeName.substring (0, typeName.indexOf (',')).replace ('+', '$'));
			// The signature argument is ignored in this stub: the first public constructor with as
			// many parameters as args is used, whatever their types, unlike the runtime, which
			// picks the constructor by signature.
			for (java.lang.reflect.Constructor<?> constructor : type.getConstructors ()) {
				if (constructor.getParameterCount () == args.length) {
					peers.put (instance, constructor.newInstance (args));
					return;
				}
			}
			throw new java.lang.NoSuchMethodException (typeName);
		} catch (java.lang.ReflectiveOperationException e) {
			throw new java.lang.RuntimeException (e);
		}
	}

	public static java.lang.Object getManagedPeer (java.lang.Object instance)
	{
		return peers.get (instance);
	}
}
