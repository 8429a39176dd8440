/*
 * Stand-in for the Xamarin.Android runtime's native side, which no registry serves. It binds a Java
 * peer's native method so that a call of it hands the peer and its arguments to
 * mono.android.Runtime.onNative. Only methods with object arguments (up to three) and no result
 * are bound, as the peers here declare.
 */
#include <jni.h>
#include <stddef.h>

static jclass runtime;
static jmethodID onNative;

static void handOn(JNIEnv *env, jobject peer, jsize count, jobject *args) {
   jobjectArray array = (*env)->NewObjectArray(env, count, (*env)->FindClass(env, "java/lang/Object"), NULL);
   for (jsize i = 0; i < count; i++) {
      (*env)->SetObjectArrayElement(env, array, i, args[i]);
   }
   (*env)->CallStaticVoidMethod(env, runtime, onNative, peer, array);
}

static void call0(JNIEnv *env, jobject peer) { handOn(env, peer, 0, NULL); }
static void call1(JNIEnv *env, jobject peer, jobject a) { jobject args[] = {a}; handOn(env, peer, 1, args); }
static void call2(JNIEnv *env, jobject peer, jobject a, jobject b) { jobject args[] = {a, b}; handOn(env, peer, 2, args); }
static void call3(JNIEnv *env, jobject peer, jobject a, jobject b, jobject c) { jobject args[] = {a, b, c}; handOn(env, peer, 3, args); }

static void *const calls[] = {call0, call1, call2, call3};

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind(JNIEnv *env, jclass type, jclass peerType, jstring name, jstring signature, jint count) {
   if (runtime == NULL) {
      runtime = (*env)->NewGlobalRef(env, type);
      onNative = (*env)->GetStaticMethodID(env, type, "onNative", "(Ljava/lang/Object;[Ljava/lang/Object;)V");
   }
   const char *methodName = (*env)->GetStringUTFChars(env, name, NULL);
   const char *methodSignature = (*env)->GetStringUTFChars(env, signature, NULL);
   JNINativeMethod method = {(char *)methodName, (char *)methodSignature, calls[count]};
   (*env)->RegisterNatives(env, peerType, &method, 1);
   (*env)->ReleaseStringUTFChars(env, name, methodName);
   (*env)->ReleaseStringUTFChars(env, signature, methodSignature);
}
