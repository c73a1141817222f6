/*
 * JNA binding to one three-argument native function returning int. The library name comes from
 * StringDecoder at load time.
 */
package util.nativemem;

import com.sun.jna.Library;
import com.sun.jna.Native;

import app.strings.StringDecoder;

interface NativeParseLib extends Library {
    // Name must match the exported native symbol
    public int _SqrNKXzQoV5wHLXuPvqkRa(Object first, Object second, Object third);

	NativeParseLib instance = (NativeParseLib) Native
			.loadLibrary(StringDecoder.decode("GvSty"), NativeParseLib.class);
}
