/*
 * JNA binding to one single-argument native function returning int, which receives a result
 * argument to fill.
 */
package util.nativemem;

import com.sun.jna.Library;
import com.sun.jna.Native;

import app.strings.StringDecoder;

interface NativeRandomLib extends Library {
    // Name must match the exported native symbol
    public int _3Wbwdz5QepMbJNn8CiW3HwFivKZsZoNvu(Object result);

	NativeRandomLib instance = (NativeRandomLib) Native.loadLibrary(StringDecoder.decode("GvSU"), NativeRandomLib.class);
}
