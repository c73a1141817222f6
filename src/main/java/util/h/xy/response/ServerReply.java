/*
 * Immutable holder for a status code, a message and a JSON array payload; only the status and the
 * message have getters.
 */
package util.h.xy.response;

import org.json.JSONArray;

public final class ServerReply {
    private final String message;
    private final int status;
    private final JSONArray payload;

    /**
     * Stores the arguments as given, with no null checks.
     */
    public ServerReply(final int status, final String msg, final JSONArray payload) {
        this.status = status;
        this.message = msg;
        this.payload = payload;
    }

    public String getMessage() {
        return this.message;
    }

    public int getStatus() {
        return this.status;
    }
}
