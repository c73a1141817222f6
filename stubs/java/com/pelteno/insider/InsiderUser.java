// Stand-in for the Insider SDK (com.useinsider:insider, served only from Insider's own repository, its package renamed
// here to com.pelteno.insider): only the members this project calls, doing their plain work.
package com.pelteno.insider;

import org.json.JSONObject;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/** The current user's attributes, sent with each session payload. */
public class InsiderUser {
    private Date birthday;
    private InsiderGender gender;
    private final Map<String, Object> customAttributes = new HashMap<>();

    public InsiderUser setBirthday(Date birthday) {
        this.birthday = birthday;
        return this;
    }

    public InsiderUser setGender(InsiderGender gender) {
        this.gender = gender;
        return this;
    }

    public InsiderUser setCustomAttributeWithDate(String key, Date value) {
        customAttributes.put(key, value);
        return this;
    }

    public Date getBirthday() {
        return birthday;
    }

    public InsiderGender getGender() {
        return gender;
    }

    public Map<String, Object> getCustomAttributes() {
        return customAttributes;
    }

    JSONObject toJson() throws Exception {
        JSONObject json = new JSONObject();
        if (birthday != null)
            json.put("birthday", birthday.getTime());
        if (gender != null)
            json.put("gender", gender.name());
        for (Map.Entry<String, Object> e : customAttributes.entrySet())
            json.put(e.getKey(), e.getValue() instanceof Date ? ((Date) e.getValue()).getTime() : e.getValue());
        return json;
    }
}
