// Stand-in for the Insider SDK (com.useinsider:insider, served only from Insider's own repository, its package renamed
// here to com.pelteno.insider): only the members this project calls, doing their plain work.
package com.pelteno.insider;

import org.json.JSONArray;

/** Receives the message center's messages. */
public interface MessageCenterData {
    void loadMessageCenterData(JSONArray messages);
}
