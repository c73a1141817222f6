package util.nativemem;

import com.sun.jna.Library;
import com.sun.jna.Native;

/**
 * Binding of one export of the protection layer's memory library; the stand-in library (stubs/wallet-native,
 * libwalletnative) serves it.
 */
interface NativeBindingD extends Library {
    NativeBindingD library = Native.load("walletnative", NativeBindingD.class);

    int _EFCoEKTUses2xrNi72s9N8(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth);
}
