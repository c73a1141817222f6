package util.nativemem;

import com.sun.jna.Library;
import com.sun.jna.Native;

/**
 * Binding of one export of the protection layer's memory library; the stand-in library (stubs/wallet-native,
 * libwalletnative) serves it.
 */
interface NativeBindingG extends Library {
    NativeBindingG library = Native.load("walletnative", NativeBindingG.class);

    int _GAsBZSW9wcqnjKQm7VncWr(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth);
}
