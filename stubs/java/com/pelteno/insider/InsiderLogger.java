// Stand-in for the Insider SDK (com.useinsider:insider, served only from Insider's own repository, its package renamed
// here to com.pelteno.insider): only the members this project calls, doing their plain work.
package com.pelteno.insider;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The SDK's log: each event with its level and details, to logcat and kept in memory. */
public class InsiderLogger {
    private static final List<String> entries = new ArrayList<>();

    public static void log(LogEvent event, int level, Object... details) {
        String line = event.name() + (details.length == 0 ? "" : " " + Arrays.toString(details));
        synchronized (entries) {
            entries.add(line);
        }
        Log.println(Math.max(Log.VERBOSE, Math.min(Log.ASSERT, level)), "InsiderLogger", line);
    }

    public static List<String> getEntries() {
        synchronized (entries) {
            return new ArrayList<>(entries);
        }
    }
}
