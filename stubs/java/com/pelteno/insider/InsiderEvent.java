// Stand-in for the Insider SDK (com.useinsider:insider, served only from Insider's own repository, its package renamed
// here to com.pelteno.insider): only the members this project calls, doing their plain work.
package com.pelteno.insider;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Date;

/** An event being tagged: its parameters, recorded into the session payload on build(). */
public class InsiderEvent {
    private final Insider insider;
    private final String name;
    private final JSONObject parameters = new JSONObject();

    InsiderEvent(Insider insider, String name) {
        this.insider = insider;
        this.name = name;
    }

    private InsiderEvent put(String key, Object value) {
        try {
            parameters.put(key, value);
        } catch (Exception failure) {
            insider.putException(failure);
        }
        return this;
    }

    public InsiderEvent addParameterWithString(String key, String value) {
        return put(key, value);
    }

    public InsiderEvent addParameterWithDouble(String key, double value) {
        return put(key, value);
    }

    public InsiderEvent addParameterWithInt(String key, int value) {
        return put(key, value);
    }

    public InsiderEvent addParameterWithBoolean(String key, boolean value) {
        return put(key, value);
    }

    public InsiderEvent addParameterWithDate(String key, Date value) {
        return put(key, value.getTime());
    }

    public InsiderEvent addParameterWithArray(String key, String[] value) {
        JSONArray array = new JSONArray();
        for (String s : value)
            array.put(s);
        return put(key, array);
    }

    public void build() {
        try {
            JSONObject event = new JSONObject();
            event.put("name", name);
            event.put("time", System.currentTimeMillis());
            event.put("params", parameters);
            insider.recordEvent(event);
        } catch (Exception failure) {
            insider.putException(failure);
        }
    }
}
