/*
 * JNA binding to one six-argument native function returning int, taking algorithm, data, length,
 * pin, extra and state arguments.
 */
package util.nativemem;

import com.sun.jna.Library;
import com.sun.jna.Native;

import app.strings.StringDecoder;

interface NativeStreamLib extends Library {
    // Name must match the exported native symbol
    public int _BAvwmAysqzVm1rYZ1PJ4ge(Object algo, Object data, Object len, Object pin, Object extra, Object state);

	NativeStreamLib instance = (NativeStreamLib) Native.loadLibrary(StringDecoder.decode("GvSta"), NativeStreamLib.class);
}
