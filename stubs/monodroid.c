/*
 * Stand-in for the native part of the .NET for Android runtime: it binds a peer's n_* native,
 * through JNI RegisterNatives, to a libffi closure that calls mono.android.Runtime.invoke with
 * the native's Method, the Java instance and its arguments. The natives take objects only and
 * return boolean or nothing.
 */
#include <jni.h>
#include <ffi.h>
#include <stdlib.h>
#include <string.h>

typedef struct {
	ffi_cif cif;
	ffi_type **types;
	jclass runtime;
	jclass object;
	jmethodID invoke;
	jobject method;
	int count;
} binding;

static void call (ffi_cif *cif, void *ret, void **args, void *data)
{
	binding *b = data;
	JNIEnv *env = *(JNIEnv **) args [0];
	jobjectArray array = (*env)->NewObjectArray (env, b->count, b->object, NULL);
	for (int i = 0; i < b->count; i++)
		(*env)->SetObjectArrayElement (env, array, i, *(jobject *) args [i + 2]);
	jboolean result = (*env)->CallStaticBooleanMethod (env, b->runtime, b->invoke, b->method, *(jobject *) args [1], array);
	if (cif->rtype != &ffi_type_void)
		*(ffi_arg *) ret = result;
}

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind (JNIEnv *env, jclass runtime, jclass type, jstring name, jstring signature, jobject method, jint count)
{
	binding *b = calloc (1, sizeof (binding));
	const char *n = (*env)->GetStringUTFChars (env, name, NULL);
	const char *s = (*env)->GetStringUTFChars (env, signature, NULL);
	b->runtime = (*env)->NewGlobalRef (env, runtime);
	b->object = (*env)->NewGlobalRef (env, (*env)->FindClass (env, "java/lang/Object"));
	b->invoke = (*env)->GetStaticMethodID (env, runtime, "invoke", "(Ljava/lang/reflect/Method;Ljava/lang/Object;[Ljava/lang/Object;)Z");
	b->method = (*env)->NewGlobalRef (env, method);
	b->count = count;
	b->types = calloc (count + 2, sizeof (ffi_type *));
	for (int i = 0; i < count + 2; i++)
		b->types [i] = &ffi_type_pointer;
	void *code;
	ffi_closure *closure = ffi_closure_alloc (sizeof (ffi_closure), &code);
	ffi_prep_cif (&b->cif, FFI_DEFAULT_ABI, count + 2, strchr (s, ')') [1] == 'Z' ? &ffi_type_uint8 : &ffi_type_void, b->types);
	ffi_prep_closure_loc (closure, &b->cif, call, b, code);
	JNINativeMethod native = { (char *) n, (char *) s, code };
	(*env)->RegisterNatives (env, type, &native, 1);
	(*env)->ReleaseStringUTFChars (env, name, n);
	(*env)->ReleaseStringUTFChars (env, signature, s);
}
