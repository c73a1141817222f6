/*
 * JNA binding to one three-argument native function returning int, taking two inputs and a state
 * argument.
 */
package util.nativemem;

import com.sun.jna.Library;
import com.sun.jna.Native;

import app.strings.StringDecoder;

interface NativeXorLib extends Library {
    // Name must match the exported native symbol
    public int _L5Yns3ZsrmnyXWG9UW52YjQtpEAi4mYMB(Object first, Object second, Object state);

	NativeXorLib instance = (NativeXorLib) Native
			.loadLibrary(StringDecoder.decode("GvStE"), NativeXorLib.class);
}
