/*
 * JNA binding to one seven-argument native function returning int, taking pin, data and wrapped
 * buffers with their lengths and a mode.
 */
package util.nativemem;

import com.sun.jna.Library;
import com.sun.jna.Native;

import app.strings.StringDecoder;

interface NativeSealLib extends Library {
    // Name must match the exported native symbol
    public int _L5Yns3Zsrmo1zo4pbrjsSX1g9fSgXUYef(Object pin, Object pinLen, Object data, Object dbLen, Object wrapped,
            Object wrappedLen, Object mode);

	NativeSealLib instance = (NativeSealLib) Native.loadLibrary(StringDecoder.decode("GvSN"), NativeSealLib.class);
}
