/*
 * Part of the backend stand-in (server.Backend): Sentry's ingestion endpoint, which crash_reporting_wrapper's
 * SentryCrashReportingManager (the io.sentry client) posts to for its DSN; the run's settings point the DSN at this
 * server as http://PUBLIC_KEY@127.0.0.1:PORT/PROJECT_ID (server.BackendListener).
 *
 *   POST /api/{project}/envelope/   an envelope (gzip when Content-Encoding says so): a header line of JSON, then
 *                                   for each item a header line {"type", "length"?, ...} and its payload (length
 *                                   bytes, else up to the next newline). The sender's key is sentry_key of the
 *                                   X-Sentry-Auth header (or the query); without one, 401. Answers {"id": event_id}.
 * Admin (Backend.admin):
 *   GET    /_admin/core/sentry      {"envelopes": [{"project", "key", "header", "items": [{"header", "payload"}]}],
 *                                    "events": [{"event_id", "level" (error when the event names none, as Sentry
 *                                    takes it), "exceptions": [{"type", "value"}], "message",
 *                                    "user_id", "tags", "breadcrumbs", "environment", "release"}],
 *                                    "sessions": [the session items' payloads]}
 *   DELETE /_admin/core/sentry      forgets them
 * Payloads that are JSON are kept as JSON, others as text.
 */
package server.core;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.Backend;

public final class SentryRoutes {

    /** The DSN's parts that the settings file gives the app (server.BackendListener). */
    public static final String PUBLIC_KEY = "5e1f2a3b4c5d6e7f8091a2b3c4d5e6f7";
    public static final String PROJECT_ID = "42";

    private static final Pattern SENTRY_KEY = Pattern.compile("sentry_key=([^,\\s]+)");

    private final List<Map<String, Object>> envelopes = new CopyOnWriteArrayList<>();

    public SentryRoutes(Backend backend) {
        backend.route("POST", "/api/{project}/envelope", call -> {
            String auth = call.header("x-sentry-auth");
            Matcher m = SENTRY_KEY.matcher(auth == null ? "" : auth);
            String key = m.find() ? m.group(1) : call.query.get("sentry_key");
            if (key == null || key.isEmpty()) throw new Backend.Status(401, "missing_key", "no sentry_key");
            Map<String, Object> envelope = parse(call.body.getBytes(StandardCharsets.UTF_8));
            envelope.put("project", call.vars.get("project"));
            envelope.put("key", key);
            envelopes.add(envelope);
            JsonElement id = ((JsonObject) envelope.get("header")).get("event_id");
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("id", id == null ? null : id.getAsString());
            return answer;
        });
        backend.route("GET", "/_admin/core/sentry", call -> {
            List<Object> events = new ArrayList<>(), sessions = new ArrayList<>();
            for (Map<String, Object> envelope : envelopes) {
                for (Object o : (List<?>) envelope.get("items")) {
                    Map<?, ?> item = (Map<?, ?>) o;
                    JsonElement type = ((JsonObject) item.get("header")).get("type");
                    if (type == null || !(item.get("payload") instanceof JsonObject)) continue;
                    JsonObject payload = (JsonObject) item.get("payload");
                    if (type.getAsString().equals("event")) events.add(event(payload));
                    else if (type.getAsString().equals("session")) sessions.add(payload);
                }
            }
            Map<String, Object> state = new LinkedHashMap<>();
            state.put("envelopes", envelopes);
            state.put("events", events);
            state.put("sessions", sessions);
            return state;
        });
        backend.route("DELETE", "/_admin/core/sentry", call -> {
            envelopes.clear();
            return null;
        });
    }

    /** The envelope's header and items. */
    private static Map<String, Object> parse(byte[] body) {
        int[] pos = {0};
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("header", json(line(body, pos)));
        List<Object> items = new ArrayList<>();
        while (pos[0] < body.length) {
            String headerLine = line(body, pos);
            if (headerLine.isBlank()) continue;
            JsonObject header = json(headerLine).getAsJsonObject();
            String payload;
            if (header.has("length")) {
                int length = header.get("length").getAsInt();
                if (pos[0] + length > body.length) throw new Backend.Status(400, "invalid_envelope", "item shorter than its length");
                payload = new String(Arrays.copyOfRange(body, pos[0], pos[0] + length), StandardCharsets.UTF_8);
                pos[0] += length;
                if (pos[0] < body.length && body[pos[0]] == '\n') pos[0]++;
            } else {
                payload = line(body, pos);
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("header", header);
            item.put("payload", jsonOrText(payload));
            items.add(item);
        }
        envelope.put("items", items);
        return envelope;
    }

    /** An event's fields that tell what was reported. */
    private static Map<String, Object> event(JsonObject e) {
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("event_id", string(e, "event_id"));
        String level = string(e, "level");
        event.put("level", level == null ? "error" : level); // Sentry's default for an event without one
        List<Map<String, Object>> exceptions = new ArrayList<>();
        JsonElement exception = e.get("exception");
        JsonArray values = exception == null ? null
                : exception.isJsonArray() ? exception.getAsJsonArray() : exception.getAsJsonObject().getAsJsonArray("values");
        if (values != null) {
            for (JsonElement v : values) {
                Map<String, Object> x = new LinkedHashMap<>();
                x.put("type", string(v.getAsJsonObject(), "type"));
                x.put("value", string(v.getAsJsonObject(), "value"));
                exceptions.add(x);
            }
        }
        event.put("exceptions", exceptions);
        JsonElement message = e.get("message");
        event.put("message", message == null ? null : message.isJsonObject() ? string(message.getAsJsonObject(), "formatted")
                : message.getAsString());
        event.put("user_id", e.has("user") ? string(e.getAsJsonObject("user"), "id") : null);
        event.put("tags", e.has("tags") ? e.get("tags") : new JsonObject());
        JsonElement breadcrumbs = e.get("breadcrumbs");
        event.put("breadcrumbs", breadcrumbs == null ? new JsonArray()
                : breadcrumbs.isJsonArray() ? breadcrumbs : breadcrumbs.getAsJsonObject().get("values"));
        event.put("environment", string(e, "environment"));
        event.put("release", string(e, "release"));
        return event;
    }

    private static String string(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The bytes up to the next newline (or the end), as text; pos moves past the newline. */
    private static String line(byte[] body, int[] pos) {
        int start = pos[0], end = start;
        while (end < body.length && body[end] != '\n') end++;
        pos[0] = Math.min(end + 1, body.length);
        return new String(body, start, end - start, StandardCharsets.UTF_8);
    }

    private static JsonElement json(String text) {
        try {
            return JsonParser.parseString(text);
        } catch (RuntimeException e) {
            throw new Backend.Status(400, "invalid_envelope", "a header is no JSON: " + text);
        }
    }

    private static Object jsonOrText(String text) {
        try {
            return JsonParser.parseString(text);
        } catch (RuntimeException e) {
            return text;
        }
    }
}
