// Stand-in for the Insider SDK (com.useinsider:insider, served only from Insider's own repository, its package renamed
// here to com.pelteno.insider): only the members this project calls, doing their plain work.
package com.pelteno.insider;

public class SessionKeys {
    /** The stored session payload (JSON) waiting to be uploaded. */
    public static class SessionStorageKey {
        public static String get() {
            return "insider_session_payload";
        }
    }
}
