/*
 * JNA binding to one three-argument native function returning int. JNA converts each Object
 * argument by its runtime type.
 */
package util.nativemem;

import com.sun.jna.Library;
import com.sun.jna.Native;

import app.strings.StringDecoder;

interface NativeEncodeLib extends Library {
    // Name must match the exported native symbol
    public int _6ufZmPaXWTRzowJggBajU22MamziJYuUoJUGnmwkNJ2vy6i2W9V1yZv(Object first, Object second, Object third);

	NativeEncodeLib instance = (NativeEncodeLib) Native.loadLibrary(StringDecoder.decode("GvST"), NativeEncodeLib.class);
}
