/*
 * JNA binding to one five-argument native function returning int. Each Object argument is
 * converted by JNA according to its runtime type.
 */
package util.nativemem;

import com.sun.jna.Library;
import com.sun.jna.Native;

import app.strings.StringDecoder;

interface NativeWrapLib extends Library {
    // Name must match the exported native symbol
    public int _9siYbfHsXjYsBQHpS7pAt7dN9pwftfR26(Object first, Object second, Object third, Object fourth, Object fifth);

	NativeWrapLib instance = (NativeWrapLib) Native.loadLibrary(StringDecoder.decode("GvSc"), NativeWrapLib.class);
}
