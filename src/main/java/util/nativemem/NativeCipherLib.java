/*
 * JNA binding to one nine-argument native function whose parameters are named for key, algorithm,
 * mode and result buffers.
 */
package util.nativemem;

import com.sun.jna.Library;
import com.sun.jna.Native;

import app.strings.StringDecoder;

interface NativeCipherLib extends Library {
	// Name must match the exported native symbol
	public int _GAsBZSW9wcr9aMZUp2FTw4(Object key, Object keyLen,
			Object algo, Object pasValue,
			Object pasValueLen, Object result,
			Object resultLen, Object mode,
			Object value);

	/**
	 * Native.loadLibrary throws an UnsatisfiedLinkError if the decoded library name cannot be
	 * found.
	 */
	NativeCipherLib instance = (NativeCipherLib) Native.loadLibrary(StringDecoder.decode("GvStz"), NativeCipherLib.class);
}
