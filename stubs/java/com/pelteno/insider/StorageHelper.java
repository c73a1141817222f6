// Stand-in for the Insider SDK (com.useinsider:insider, served only from Insider's own repository, its package renamed
// here to com.pelteno.insider): only the members this project calls, doing their plain work.
package com.pelteno.insider;

import android.content.Context;
import android.content.SharedPreferences;

public class StorageHelper {
    public static SharedPreferences getPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
