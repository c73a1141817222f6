/*
 * JNA binding to one six-argument native function taking key, algorithm and data, and writing
 * result and resultLen.
 */
package util.nativemem;

import com.sun.jna.Library;
import com.sun.jna.Native;

import app.strings.StringDecoder;

interface NativeSignLib extends Library {
    // Name must match the exported native symbol
    public int _GAsBZSW9wcqpxeenbXvtsW(Object key, Object keyLen, Object algo, Object data, Object result, Object resultLen);

    NativeSignLib instance = (NativeSignLib) Native.loadLibrary(StringDecoder.decode("GvStQ"), NativeSignLib.class);
}
