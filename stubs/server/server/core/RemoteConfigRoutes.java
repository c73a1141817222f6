/*
 * Part of the backend stand-in (server.Backend): remote config (remote_config_wrapper's RemoteConfigService).
 *
 *   GET /remote-config/v1/configs/{group}   header x-eval-context -> {"<key>": {"value": <value>}, ...} for each
 *                                           key stored in the group ({} for a group with none); the evaluation
 *                                           context each call sent is kept in order
 * Admin (Backend.admin):
 *   PUT    /_admin/core/remote-config/{group}   {"<key>": <value>, ...} merged into the group (a JSON null removes)
 *   DELETE /_admin/core/remote-config/{group}   empties the group
 *   GET    /_admin/core/remote-config           {"groups": {...}, "contexts": {"<group>": ["<x-eval-context>", ...]}}
 * Keys are the app's own (StringDecoder.decode of its keys, or its plain ones such as "token_url").
 */
package server.core;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import server.Backend;

public final class RemoteConfigRoutes {

    private final Map<String, Map<String, JsonElement>> groups = new ConcurrentHashMap<>();
    private final Map<String, List<String>> contexts = new ConcurrentHashMap<>();

    public RemoteConfigRoutes(Backend backend) {
        backend.route("GET", "/remote-config/v1/configs/{group}", call -> {
            String group = call.vars.get("group");
            List<String> sent = contexts.computeIfAbsent(group, g -> new ArrayList<>());
            synchronized (sent) {
                sent.add(call.header("x-eval-context"));
            }
            JsonObject answer = new JsonObject();
            groups.getOrDefault(group, Map.of()).forEach((key, value) -> {
                JsonObject entry = new JsonObject();
                entry.add("value", value);
                answer.add(key, entry);
            });
            return answer;
        });
        backend.route("PUT", "/_admin/core/remote-config/{group}", call -> {
            Map<String, JsonElement> values = groups.computeIfAbsent(call.vars.get("group"), g -> new ConcurrentHashMap<>());
            for (Map.Entry<String, JsonElement> e : call.json().entrySet()) {
                if (e.getValue().isJsonNull()) values.remove(e.getKey());
                else values.put(e.getKey(), e.getValue());
            }
            return null;
        });
        backend.route("DELETE", "/_admin/core/remote-config/{group}", call -> {
            groups.remove(call.vars.get("group"));
            return null;
        });
        backend.route("GET", "/_admin/core/remote-config", call -> {
            Map<String, Object> state = new LinkedHashMap<>();
            state.put("groups", groups);
            state.put("contexts", contexts);
            return state;
        });
    }
}
