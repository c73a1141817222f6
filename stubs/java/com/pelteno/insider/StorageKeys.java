// Stand-in for the Insider SDK (com.useinsider:insider, served only from Insider's own repository, its package renamed
// here to com.pelteno.insider): only the members this project calls, doing their plain work.
package com.pelteno.insider;

public class StorageKeys {
    /** The SDK's preferences file. */
    public static class SdkStorageKey {
        public static String get() {
            return "insider_sdk_storage";
        }
    }
}
