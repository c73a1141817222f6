/*
 * JNA binding to one nine-argument native function returning int. The last parameter is named
 * result, for the output buffer.
 */
package util.nativemem;

import com.sun.jna.Library;
import com.sun.jna.Native;

import app.strings.StringDecoder;

interface NativeGcmLib extends Library {
    // Name must match the exported native symbol
    public int _GAsBZSW9wcqmQdWd2MwwWT(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh,
            Object eighth, Object result);

	/**
	 * Loaded once and shared by every caller of NativeGcmLib.instance.
	 */
	NativeGcmLib instance = (NativeGcmLib) Native.loadLibrary(StringDecoder.decode("GvSG"), NativeGcmLib.class);
}
