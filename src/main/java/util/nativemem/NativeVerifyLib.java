/*
 * JNA binding to one single-argument native function returning int, loaded once through
 * Native.loadLibrary.
 */
package util.nativemem;

import com.sun.jna.Library;
import com.sun.jna.Native;

import app.strings.StringDecoder;

interface NativeVerifyLib extends Library {
	// Name must match the exported native symbol
	public int _Duwhd51GQwinnaAQbv5uZurx1EBNSxDxW(Object inputLength);

	NativeVerifyLib instance = (NativeVerifyLib) Native.loadLibrary(StringDecoder.decode("GvSu"), NativeVerifyLib.class);
}
