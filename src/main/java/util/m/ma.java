/*
 * Provides a set of byte-array and numeric transforms. Each delegates to the shared
 * ByteMixer.INSTANCE singleton, and several native methods run in a library that the static
 * initializer loads. Every ByteMixer-backed method catches InternalComponentException and returns
 * its default instead: null for arrays, 0 for int or long. Callers must therefore check the result
 * rather than catch. Only the two r overloads reshape their input, appending a four-byte
 * big-endian length and a one-byte tag through concatBytes before calling transformR. The library
 * loads during class initialization, so if loading throws, the class cannot be used at all.
 */
package util.m;

import android.content.Context;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;

import app.strings.StringDecoder;

import util.codec4.ByteMixer;
import util.strings.ErrorMessages;

/**
 * Thin wrapper over ByteMixer and the native library. Each wrapper swallows
 * InternalComponentException and returns null (or 0) instead.
 */
public class ma {
    static {
        // These reads initialize ErrorMessages before and after the library load.
        String tag = ErrorMessages.TAG;
        String prefix = ErrorMessages.PREFIX;
        String libraryName = ErrorMessages.WRAPPER_LIBRARY_NAME;
        String loading = ErrorMessages.LOADING_SUFFIX;
        // The library name is resolved through StringDecoder at run time. System.loadLibrary
        // throws UnsatisfiedLinkError when no matching library is found, which aborts class
        // initialization and makes every later use of ma fail.
        System.loadLibrary(StringDecoder.decode("GdCt"));
        String tagAfter = ErrorMessages.TAG;
        String prefixAfter = ErrorMessages.PREFIX;
        String libraryNameAfter = ErrorMessages.WRAPPER_LIBRARY_NAME;
        String loaded = ErrorMessages.LOADED_SUFFIX;
    }

    /**
     * Public, static and non-final, so any caller can change it, and the change is seen by every
     * instance at once.
     */
    public static boolean SD;
    /**
     * A compile-time constant, so references to it in other classes are inlined, and changing it
     * means recompiling those classes.
     */
    public static final boolean LOG_ENABLED = true;

    /**
     * Adds nothing of its own and forwards straight to unwrapBytes. As a result, h reaches
     * ByteMixer.transformH with the same null-on-failure rule as the other wrappers.
     */
    private final byte[] wrapBytes(byte[] inData) {
        return unwrapBytes(inData);
    }

    /**
     * Returns a new array holding all of a followed by all of b. Each index below a.length is
     * taken from a, and each later index from b at offset i - a.length. For example, with a of
     * length 2 and b of length 3, index 3 takes b[1]. Neither input may be null. If a.length +
     * b.length overflows int, the sum goes negative and the allocation throws
     * NegativeArraySizeException.
     */
    private byte[] concatBytes(byte[] a, byte[] b) {
        byte[] result = new byte[a.length + b.length];
        for (int i = 0; i < result.length; i++) {
            result[i] = i < a.length ? a[i] : b[i - a.length];
        }
        return result;
    }

    /**
     * Only h reaches this path. The result stays null when transformH throws
     * InternalComponentException.
     */
    private final byte[] unwrapBytes(byte[] inData) {
        byte[] result = null;

        try {
            result = ByteMixer.INSTANCE.transformH(inData);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    /**
     * Like every ByteMixer wrapper below, starts from null and replaces it only when the call
     * succeeds. An InternalComponentException is dropped without logging, so a null return is the
     * only sign of failure. Other exception types are not caught and still propagate to the
     * caller.
     */
    public final byte[] a1(byte[] inData) {
        byte[] result = null;

        try {
            result = ByteMixer.INSTANCE.transformA1(inData);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    /**
     * Numeric variant that takes a Context. It returns 0 on InternalComponentException, so a
     * caller cannot tell a failure from a genuine result of 0.
     */
    public final long aa(Context context, byte[] inData) {
        long result = 0L;

        try {
            result = ByteMixer.INSTANCE.queryLongAa(context, inData);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    /**
     * The only array transform here that also passes a Context through to ByteMixer.
     */
    public final byte[] ac(Context context, byte[] inData) {
        byte[] result = null;

        try {
            result = ByteMixer.INSTANCE.transformAc(context, inData);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    public final byte[] b(byte[] inData) {
        byte[] result = null;

        try {
            result = ByteMixer.INSTANCE.transformB(inData);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    public final byte[] b1(byte[] inData) {
        byte[] result = null;

        try {
            result = ByteMixer.INSTANCE.transformB1(inData);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    public final byte[] c1(byte[] inData) {
        byte[] result = null;

        try {
            result = ByteMixer.INSTANCE.transformC1(inData);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    public final byte[] d1(byte[] inData) {
        byte[] result = null;

        try {
            result = ByteMixer.INSTANCE.transformD1(inData);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    public final byte[] e(byte[] inData) {
        byte[] result = null;

        try {
            result = ByteMixer.INSTANCE.transformE(inData);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    public final byte[] e1(byte[] inData) {
        byte[] result = null;

        try {
            result = ByteMixer.INSTANCE.transformE1(inData);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    public final byte[] f(byte[] inData) {
        byte[] result = null;

        try {
            result = ByteMixer.INSTANCE.transformF(inData);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    public final byte[] f1(byte[] inData) {
        byte[] result = null;

        try {
            result = ByteMixer.INSTANCE.transformF1(inData);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    public final byte[] g(byte[] inData) {
        byte[] result = null;

        try {
            result = ByteMixer.INSTANCE.transformG(inData);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    public final byte[] g1(byte[] inData) {
        byte[] result = null;

        try {
            result = ByteMixer.INSTANCE.transformG1(inData);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    /**
     * Goes through wrapBytes and then unwrapBytes rather than calling ByteMixer directly. The
     * outcome matches the other wrappers, using transformH.
     */
    public final byte[] h(byte[] inData) {
        return wrapBytes(inData);
    }

    public final byte[] h1(byte[] inData) {
        byte[] result = null;

        try {
            result = ByteMixer.INSTANCE.transformH1(inData);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    public final byte[] i(byte[] inData) {
        byte[] result = null;

        try {
            result = ByteMixer.INSTANCE.transformI(inData);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    public final byte[] i2(byte[] inData) {
        byte[] result = null;

        try {
            result = ByteMixer.INSTANCE.transformI2(inData);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    public final byte[] i4(byte[] inData) {
        byte[] result = null;

        try {
            result = ByteMixer.INSTANCE.transformI4(inData);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    public final byte[] j(byte[] inData) {
        byte[] result = null;

        try {
            result = ByteMixer.INSTANCE.transformJ(inData);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    public final byte[] j2(byte[] inData) {
        byte[] result = null;

        try {
            result = ByteMixer.INSTANCE.transformJ2(inData);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    public final byte[] j4(byte[] inData) {
        byte[] result = null;

        try {
            result = ByteMixer.INSTANCE.transformJ4(inData);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    public final byte[] k(byte[] inData) {
        byte[] result = null;

        try {
            result = ByteMixer.INSTANCE.transformK(inData);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    public final byte[] k1(byte[] inData) {
        byte[] result = null;

        try {
            result = ByteMixer.INSTANCE.transformK1(inData);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    public final byte[] l(byte[] inData) {
        byte[] result = null;

        try {
            result = ByteMixer.INSTANCE.transformL(inData);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    public final byte[] l1(byte[] inData) {
        byte[] result = null;

        try {
            result = ByteMixer.INSTANCE.transformL1(inData);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    public final byte[] l2(byte[] inData) {
        byte[] result = null;

        try {
            result = ByteMixer.INSTANCE.transformL2(inData);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    public final byte[] l3(byte[] inData) {
        byte[] result = null;

        try {
            result = ByteMixer.INSTANCE.transformL3(inData);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    public final byte[] l4(byte[] inData) {
        byte[] result = null;

        try {
            result = ByteMixer.INSTANCE.transformL4(inData);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    /**
     * Native methods such as this one run in the library loaded by the static initializer. They
     * have no try block, so any exception the native side raises reaches the caller unchanged.
     */
    public final native void lg(byte[] inData);

    public final byte[] m(byte[] inData) {
        byte[] result = null;

        try {
            result = ByteMixer.INSTANCE.transformM(inData);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    public final byte[] m1(byte[] inData) {
        byte[] result = null;

        try {
            result = ByteMixer.INSTANCE.transformM1(inData);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    /**
     * Takes no arguments and returns void, so its Java signature exposes neither its inputs nor
     * its effect.
     */
    public final native void mcmg();

    public final byte[] n(byte[] inData) {
        byte[] result = null;

        try {
            result = ByteMixer.INSTANCE.transformN(inData);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    public final byte[] n1(byte[] inData) {
        byte[] result = null;

        try {
            result = ByteMixer.INSTANCE.transformN1(inData);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    public final byte[] o(byte[] inData) {
        byte[] result = null;

        try {
            result = ByteMixer.INSTANCE.transformO(inData);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    public final byte[] o1(byte[] inData) {
        byte[] result = null;

        try {
            result = ByteMixer.INSTANCE.transformO1(inData);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    public final byte[] o2(byte[] inData) {
        byte[] result = null;

        try {
            result = ByteMixer.INSTANCE.transformO2(inData);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    public final byte[] p(byte[] inData) {
        byte[] result = null;

        try {
            result = ByteMixer.INSTANCE.transformP(inData);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    public final byte[] p1(byte[] inData) {
        byte[] result = null;

        try {
            result = ByteMixer.INSTANCE.transformP1(inData);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    public final byte[] q(byte[] inData) {
        byte[] result = null;

        try {
            result = ByteMixer.INSTANCE.transformQ(inData);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    /**
     * Appends the five bytes 00 00 00 1D FF, the same suffix that r(inData, 29, (byte) -1) would
     * build, then passes the result to transformR. concatBytes runs outside the try block, so a
     * null inData throws NullPointerException instead of returning null.
     */
    public final byte[] r(byte[] inData) {
        byte[] tag = {(byte)0, (byte)0, (byte)0, (byte)29, (byte)-1};
        byte[] injected = concatBytes(inData, tag);
        byte[] result = null;

        try {
            result = ByteMixer.INSTANCE.transformR(injected);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    /**
     * Sends inData, then four length bytes, then the tag to transformR. For length 300 the length
     * bytes are 00 00 01 2C, so the array passed on is inData.length + 5 bytes long. The length is
     * written as given and need not match inData.length. A negative value keeps its
     * two's-complement bytes, so -1 gives FF FF FF FF.
     */
    public final byte[] r(byte[] inData, int length, byte tag) {
        // length is appended big-endian, followed by the tag byte
        byte[] lengthBytes = new byte[]{(byte)((-16777216 & length) >> 24), (byte)((16711680 & length) >> 16), (byte)((0xff00 & length) >> 8), (byte)(255 & length)};
        byte[] tagBytes = new byte[]{tag};
        // Concatenating in two steps places the length bytes directly after inData and always
        // leaves the tag as the final byte.
        byte[] combined = concatBytes(concatBytes(inData, lengthBytes), tagBytes);
        byte[] result = null;

        try {
            result = ByteMixer.INSTANCE.transformR(combined);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    public final byte[] s(byte[] inData) {
        byte[] result = null;

        try {
            result = ByteMixer.INSTANCE.transformS(inData);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    /**
     * Has an empty body, so calling it changes no state.
     */
    public void sdt() {
    }

    public final byte[] t(byte[] inData) {
        byte[] result = null;

        try {
            result = ByteMixer.INSTANCE.transformT(inData);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    public final byte[] t1(byte[] inData) {
        byte[] result = null;

        try {
            result = ByteMixer.INSTANCE.transformT1(inData);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    /**
     * Native; takes an int and a long and returns a long. No Java-side check is made on either
     * argument.
     */
    public final native long ta(int modeValue, long input);

    /**
     * Native with three array inputs. Unlike xy it does not go through ByteMixer, so no exception
     * is swallowed here.
     */
    public final native byte[] te(byte[] inData1, byte[] inData2, byte[] inData3);

    public final native byte[] te2(byte[] inData1);

    /**
     * Void native methods like this one give the caller no success or failure signal on the Java
     * side.
     */
    public final native void txd(byte[] inData1);

    public final native void un(byte[] inData1);

    public final byte[] v(byte[] inData) {
        byte[] result = null;

        try {
            result = ByteMixer.INSTANCE.transformV(inData);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    public final byte[] v1(byte[] inData) {
        byte[] result = null;

        try {
            result = ByteMixer.INSTANCE.transformV1(inData);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    public final byte[] v3(byte[] inData) {
        byte[] result = null;

        try {
            result = ByteMixer.INSTANCE.transformV3(inData);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    public final native void vcmg();

    public final byte[] w(byte[] inData) {
        byte[] result = null;

        try {
            result = ByteMixer.INSTANCE.transformW(inData);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    public final byte[] x(byte[] inData) {
        byte[] result = null;

        try {
            result = ByteMixer.INSTANCE.transformX(inData);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    public final byte[] xx(byte[] inData) {
        byte[] result = null;

        try {
            result = ByteMixer.INSTANCE.transformXx(inData);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    /**
     * The only wrapper that takes two arrays. Both go unchanged, in the order given, to
     * ByteMixer.combine.
     */
    public final byte[] xy(byte[] inData1, byte[] inData2) {
        byte[] result = null;

        try {
            result = ByteMixer.INSTANCE.combine(inData1, inData2);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    public final byte[] xz(byte[] inData) {
        byte[] result = null;

        try {
            result = ByteMixer.INSTANCE.transformXz(inData);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    public final byte[] y(byte[] inData) {
        byte[] result = null;

        try {
            result = ByteMixer.INSTANCE.transformY(inData);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    public final byte[] z(byte[] inData) {
        byte[] result = null;

        try {
            result = ByteMixer.INSTANCE.transformZ(inData);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    /**
     * Returns an int, so on InternalComponentException the fallback is 0 rather than null, which
     * is ambiguous in the same way as aa.
     */
    public final int zx(Context context, byte[] inData) {
        int result = 0;

        try {
            result = ByteMixer.INSTANCE.queryIntZx(context, inData);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }

    /**
     * Long counterpart of zx, calling queryLongZz with the same Context and the same 0 fallback.
     */
    public final long zz(Context context, byte[] inData) {
        long result = 0L;

        try {
            result = ByteMixer.INSTANCE.queryLongZz(context, inData);
        } catch (InternalComponentException ignored) {
        }

        return result;
    }
}
