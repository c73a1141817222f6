package util.nativemem;

import com.sun.jna.Library;
import com.sun.jna.Native;

/**
 * Binding of one export of the protection layer's memory library; the stand-in library (stubs/wallet-native,
 * libwalletnative) serves it.
 */
interface NativeBinding extends Library {
    NativeBinding library = Native.load("walletnative", NativeBinding.class);

    int _EFCoEKTUsesANHdevt81HF(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth);
}
