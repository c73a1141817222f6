// Stand-in for the Insider SDK (com.useinsider:insider, served only from Insider's own repository, its package renamed
// here to com.pelteno.insider): only the members this project calls, doing their plain work.
package com.pelteno.insiderhybrid;

import java.util.HashMap;
import java.util.Map;

public class InsiderHybridUtils {
    /** The entries with a non-empty key and a value (an empty map for null). */
    public static Map<String, Object> validateMap(Map<String, Object> map) {
        Map<String, Object> valid = new HashMap<>();
        if (map == null)
            return valid;
        for (Map.Entry<String, Object> e : map.entrySet()) {
            if (e.getKey() != null && !e.getKey().isEmpty() && e.getValue() != null)
                valid.put(e.getKey(), e.getValue());
        }
        return valid;
    }
}
