/*
 * JNA binding to one three-argument native function returning int, loaded once through
 * Native.loadLibrary.
 */
package util.nativemem;

import com.sun.jna.Library;
import com.sun.jna.Native;

import app.strings.StringDecoder;

interface NativeDigestLib extends Library {
    // Name must match the exported native symbol
    public int _L5Yns3ZsrmnyXWG9UW52YjFTrr3c4ti3M(Object cardlen, Object card, Object outlen);

	/**
	 * Runs during interface initialisation, so a load failure surfaces at first use.
	 */
	NativeDigestLib instance = (NativeDigestLib) Native
			.loadLibrary(StringDecoder.decode("GvSj"), NativeDigestLib.class);
}
