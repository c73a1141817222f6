package util.nativemem;

import com.sun.jna.Library;
import com.sun.jna.Native;

import app.strings.StringDecoder;

/**
 * Keep this method name unchanged, because native lookup uses it verbatim.
 */
interface NativeTokenLib extends Library {

	// Name must match the exported native symbol
	public int _VXTcgisUsrRw8jW8YWcEix(Object inputLength);

	NativeTokenLib instance = (NativeTokenLib) Native.loadLibrary(StringDecoder.decode("GvSy"), NativeTokenLib.class);
}
