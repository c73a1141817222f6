/*
 * JNA binding to one six-argument native function returning int. The library loads on first access
 * to instance.
 */
package util.nativemem;

import com.sun.jna.Library;
import com.sun.jna.Native;

import app.strings.StringDecoder;

/**
 * Visible only inside util.nativemem, so other packages reach this binding through classes in this
 * package.
 */
interface NativeAesLib extends Library {
    // Name must match the exported native symbol
    public int _BAvwmAysqzVkeV6uRSb5XK(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth);

	NativeAesLib instance = (NativeAesLib) Native.loadLibrary(StringDecoder.decode("GvS2"), NativeAesLib.class);
}
