/*
 * JNA binding to one four-argument native function returning int, loaded on first access to
 * instance.
 */
package util.nativemem;

import com.sun.jna.Library;
import com.sun.jna.Native;

import app.strings.StringDecoder;

interface NativeMacLib extends Library {
    // Name must match the exported native symbol
    public int _L5Yns3ZsrmnxXQXWLWBCCznmG2r172eoY(Object first, Object second, Object third, Object value);

	NativeMacLib instance = (NativeMacLib) Native.loadLibrary(StringDecoder.decode("GvSl"), NativeMacLib.class);
}
