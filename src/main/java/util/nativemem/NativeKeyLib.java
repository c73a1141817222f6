/*
 * JNA binding to one six-argument native function returning int. An inputLength and a state
 * argument travel alongside four inputs.
 */
package util.nativemem;

import com.sun.jna.Library;
import com.sun.jna.Native;

import app.strings.StringDecoder;

interface NativeKeyLib extends Library {
    // Name must match the exported native symbol
    public int _BAvwmAysqzVKuWkvnn1nEt(Object first, Object second, Object third, Object fourth, Object inputLength,
            Object state);

	NativeKeyLib instance = (NativeKeyLib) Native.loadLibrary(StringDecoder.decode("GvSw"), NativeKeyLib.class);
}
