/*
 * JNA binding to one six-argument native function taking key, length, algorithm and mode, and
 * writing result and resultLen.
 */
package util.nativemem;

import com.sun.jna.Library;
import com.sun.jna.Native;

import app.strings.StringDecoder;

interface NativeHashLib extends Library {
    // Name must match the exported native symbol
    public int _GAsBZSW9wcqffkqT9Wjo5r(Object key, Object keyLen, Object algo, Object mode, Object result, Object resultLen);

    NativeHashLib instance = (NativeHashLib) Native.loadLibrary(StringDecoder.decode("GvStT"), NativeHashLib.class);
}
