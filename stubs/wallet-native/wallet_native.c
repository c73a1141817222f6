/*
 * Stand-in for the protection layer's native libraries that the wallet SDK loads, which can't be had:
 *   - the JNI library of util.m.ma (loaded as decode("GdCt")) and of util.m.mb (decode("GdCG")): ma's natives
 *     lg, mcmg, ta, te, te2, txd, un, vcmg;
 *   - the JNA libraries of util/nativemem (NativeAesLib ... NativeXorLib, loaded as decode("GvS2") ... ), each
 *     binding one mangled export (NativeBinding, NativeBindingD and NativeBindingG load it as libwalletnative).
 * One library serves all of them; stubs/wallet-native/build.py builds it and copies it under each name.
 * Behaviour: plain. The exports take their pointer arguments and report success (0) without touching them; ta
 * returns its input; te returns its three inputs joined, te2 a copy of its input; the void natives do nothing.
 * No original logic is held or recovered.
 */
#include <jni.h>
#include <string.h>

#define EXPORT __attribute__((visibility("default")))
#define STUB(name) EXPORT int name(void *a, void *b, void *c, void *d, void *e, void *f, void *g) { \
    (void) a; (void) b; (void) c; (void) d; (void) e; (void) f; (void) g; return 0; }

STUB(_3Wbwdz5QepMbJNn8CiW3HwFivKZsZoNvu)
STUB(_6ufZmPaXWTRzowJggBajU22MamziJYuUoJUGnmwkNJ2vy6i2W9V1yZv)
STUB(_9siYbfHsXjYsBQHpS7pAt7dN9pwftfR26)
STUB(_BAvwmAysqzVkeV6uRSb5XK)
STUB(_BAvwmAysqzVm1rYZ1PJ4ge)
STUB(_BAvwmAysqzVKuWkvnn1nEt)
STUB(_Duwhd51GQwinnaAQbv5uZurx1EBNSxDxW)
STUB(_GAsBZSW9wcqffkqT9Wjo5r)
STUB(_GAsBZSW9wcqpxeenbXvtsW)
STUB(_L5Yns3ZsrmnxXQXWLWBCCznmG2r172eoY)
STUB(_L5Yns3ZsrmnyXWG9UW52YjFTrr3c4ti3M)
STUB(_L5Yns3ZsrmnyXWG9UW52YjQtpEAi4mYMB)
STUB(_L5Yns3Zsrmo1zo4pbrjsSX1g9fSgXUYef)
STUB(_SqrNKXzQoV5wHLXuPvqkRa)
STUB(_VXTcgisUsrRw8jW8YWcEix)
STUB(_EFCoEKTUsesANHdevt81HF)
STUB(_EFCoEKTUses2xrNi72s9N8)
STUB(_GAsBZSW9wcqnjKQm7VncWr)

static jbyteArray join(JNIEnv *env, jbyteArray *parts, int n) {
    jsize total = 0;
    for (int i = 0; i < n; i++) {
        if (parts[i]) total += (*env)->GetArrayLength(env, parts[i]);
    }
    jbyteArray out = (*env)->NewByteArray(env, total);
    if (!out) return NULL;
    jsize at = 0;
    for (int i = 0; i < n; i++) {
        if (!parts[i]) continue;
        jsize len = (*env)->GetArrayLength(env, parts[i]);
        jbyte *bytes = (*env)->GetByteArrayElements(env, parts[i], NULL);
        (*env)->SetByteArrayRegion(env, out, at, len, bytes);
        (*env)->ReleaseByteArrayElements(env, parts[i], bytes, JNI_ABORT);
        at += len;
    }
    return out;
}

EXPORT void JNICALL Java_util_m_ma_lg(JNIEnv *env, jobject self, jbyteArray in) { (void) env; (void) self; (void) in; }
EXPORT void JNICALL Java_util_m_ma_mcmg(JNIEnv *env, jobject self) { (void) env; (void) self; }
EXPORT void JNICALL Java_util_m_ma_vcmg(JNIEnv *env, jobject self) { (void) env; (void) self; }
EXPORT void JNICALL Java_util_m_ma_txd(JNIEnv *env, jobject self, jbyteArray in) { (void) env; (void) self; (void) in; }
EXPORT void JNICALL Java_util_m_ma_un(JNIEnv *env, jobject self, jbyteArray in) { (void) env; (void) self; (void) in; }
EXPORT jlong JNICALL Java_util_m_ma_ta(JNIEnv *env, jobject self, jint mode, jlong input) {
    (void) env; (void) self; (void) mode;
    return input;
}
EXPORT jbyteArray JNICALL Java_util_m_ma_te(JNIEnv *env, jobject self, jbyteArray a, jbyteArray b, jbyteArray c) {
    (void) self;
    jbyteArray parts[3] = {a, b, c};
    return join(env, parts, 3);
}
EXPORT jbyteArray JNICALL Java_util_m_ma_te2(JNIEnv *env, jobject self, jbyteArray a) {
    (void) self;
    jbyteArray parts[1] = {a};
    return join(env, parts, 1);
}
