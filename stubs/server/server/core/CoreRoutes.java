/*
 * Part of the backend stand-in (server.Backend): the paths that sdks/core, the challenge module and the SDK's
 * security report call, with their state in memory.
 *
 *   GET  /server/time                      {"server_time": "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"} (UTC, the server's clock)
 *   POST /auth/token                       RefreshTokenRequest {grant_type, refresh_token} -> {access_token,
 *                                          refresh_token}: a new pair derived from the session of the refresh
 *                                          token and the time; the used refresh token is spent (rotation)
 *   POST /ecosystem-devices/devices        DeviceRegistrationBody -> DeviceRegistrationResponse, for the user of
 *                                          the caller's access token; the device and its key are stored
 *   GET  /ecosystem-devices/templates      ?name=... the signing template stored under that name, as
 *                                          {"name": name, "template": {...}}
 *   POST /challenge/result                 RegisterChallengeRequest {id, result}, stored; answers the record
 *   POST /security/reports                 SecurityScanReport {errors, platform, sdk_version, member_id}, stored
 *   GET  /certificate-pinning/pins.jws     a compact JWS (ES256, signed with this server's own key) whose payload
 *                                          is {"payload": [{domain, last_updated, key_pins}]} from the pin store
 * Admin (Backend.admin):
 *   POST /_admin/core/session              {"claims": {...}, "expiry_claim": name, "access_ttl": s, "refresh_ttl": s}
 *                                          -> a first token pair for a session (what the login gives the app)
 *   PUT  /_admin/core/templates/{name}     the template object that GET templates answers under "template"
 *   PUT  /_admin/core/pins                 [{"domain": d, "key_pins": [...]}], stamped with last_updated
 *   PUT  /_admin/core/clock                {"offset_ms": n} shifts the server's clock
 *   GET  /_admin/core/state                devices, challenges, reports, live sessions
 *
 * The caller's access token is found as the JWT that ends one of its request headers (the header's name and
 * prefix are the client's own); its user is the JWT's subject claim (or "sub"). The SDK's own names (claims,
 * template members, pin format) are hidden strings, so the claims, the expiry claim's name, templates and pins
 * come from whoever fills the store (tests or the start), with StringDecoder.decode of the app's keys.
 */
package server.core;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import server.Backend;

public final class CoreRoutes {

    /** Paths that the settings file points URL keys at (server.BackendListener). */
    public static final String TOKEN_PATH = "auth/token";
    public static final String PINNING_PATH = "certificate-pinning/pins.jws";
    public static final String SECURITY_REPORT_PATH = "security/reports";

    private static final String SUBJECT_CLAIM = "https://auth.velnorex.com.ar/subject";
    private static final Pattern TRAILING_JWT = Pattern.compile("([A-Za-z0-9_=+/-]+\\.[A-Za-z0-9_=+/-]+\\.[A-Za-z0-9_=+/-]*)$");

    private final Backend backend;
    private final byte[] tokenSecret = new byte[32];
    private final KeyPair pinningKey;
    private final AtomicLong counter = new AtomicLong();

    private final Map<String, Session> sessions = new ConcurrentHashMap<>();      // by refresh token
    private final Map<String, Long> accessTokens = new ConcurrentHashMap<>();     // token -> expiry (ms)
    private final Map<String, Map<String, Object>> devices = new ConcurrentHashMap<>(); // by installation id
    private final Map<String, JsonElement> templates = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> challenges = new ConcurrentHashMap<>();
    private final List<Map<String, Object>> reports = new CopyOnWriteArrayList<>();
    private volatile List<Map<String, Object>> pins = List.of();

    /** A login's lasting part: the claims every token of it carries, and how long its tokens live. */
    private static final class Session {
        final JsonObject claims;
        final String expiryClaim;
        final long accessTtl, refreshTtl;
        long refreshExpiresAt;

        Session(JsonObject claims, String expiryClaim, long accessTtl, long refreshTtl) {
            this.claims = claims;
            this.expiryClaim = expiryClaim;
            this.accessTtl = accessTtl;
            this.refreshTtl = refreshTtl;
        }
    }

    public CoreRoutes(Backend backend) {
        this.backend = backend;
        new SecureRandom().nextBytes(tokenSecret);
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(new ECGenParameterSpec("secp256r1"));
            pinningKey = generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }

        backend.route("GET", "/server/time", call -> Map.of("server_time", iso(backend.now())));
        backend.route("POST", "/" + TOKEN_PATH, this::refresh);
        backend.route("POST", "/ecosystem-devices/devices", this::registerDevice);
        backend.route("GET", "/ecosystem-devices/templates", this::template);
        backend.route("POST", "/challenge/result", this::challengeResult);
        backend.route("POST", "/" + SECURITY_REPORT_PATH, this::securityReport);
        backend.route("GET", "/" + PINNING_PATH, call -> pinningDocument(call));

        backend.route("POST", "/_admin/core/session", call -> {
            JsonObject body = call.json();
            JsonObject claims = body.has("claims") ? body.getAsJsonObject("claims") : new JsonObject();
            String expiryClaim = body.has("expiry_claim") ? body.get("expiry_claim").getAsString() : null;
            long accessTtl = body.has("access_ttl") ? body.get("access_ttl").getAsLong() : 3600;
            long refreshTtl = body.has("refresh_ttl") ? body.get("refresh_ttl").getAsLong() : 30 * 86400;
            return issue(new Session(claims, expiryClaim, accessTtl, refreshTtl));
        });
        backend.route("PUT", "/_admin/core/templates/{name}", call -> {
            templates.put(call.vars.get("name"), call.json());
            return null;
        });
        backend.route("PUT", "/_admin/core/pins", call -> {
            List<Map<String, Object>> entries = new ArrayList<>();
            for (JsonElement e : JsonParser.parseString(call.body).getAsJsonArray()) {
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("domain", e.getAsJsonObject().get("domain").getAsString());
                entry.put("last_updated", iso(backend.now()));
                entry.put("key_pins", e.getAsJsonObject().getAsJsonArray("key_pins"));
                entries.add(entry);
            }
            pins = entries;
            return null;
        });
        backend.route("PUT", "/_admin/core/clock", call -> {
            backend.setClockOffset(call.json().get("offset_ms").getAsLong());
            return null;
        });
        backend.route("GET", "/_admin/core/state", call -> {
            Map<String, Object> state = new LinkedHashMap<>();
            state.put("devices", new ArrayList<>(devices.values()));
            state.put("challenges", new ArrayList<>(challenges.values()));
            state.put("reports", reports);
            state.put("sessions", sessions.size());
            return state;
        });
    }

    // ---- tokens ----

    private Object refresh(Backend.Call call) {
        JsonObject body = call.json();
        call.required(body, "grant_type");
        String refreshToken = call.required(body, "refresh_token");
        Session session = sessions.remove(refreshToken);
        if (session == null) throw new Backend.Status(401, "invalid_grant", "unknown or spent refresh token");
        if (session.refreshExpiresAt <= backend.now()) throw new Backend.Status(401, "invalid_grant", "refresh token expired");
        return issue(session);
    }

    /** A new token pair for the session: its claims, issued now, each token with its own id and expiry. */
    private Map<String, Object> issue(Session session) {
        long now = backend.now();
        String access = jwt(session, now, session.accessTtl);
        String refresh = jwt(session, now, session.refreshTtl);
        accessTokens.put(access, now + session.accessTtl * 1000);
        session.refreshExpiresAt = now + session.refreshTtl * 1000;
        sessions.put(refresh, session);
        Map<String, Object> pair = new LinkedHashMap<>();
        pair.put("access_token", access);
        pair.put("refresh_token", refresh);
        return pair;
    }

    private String jwt(Session session, long now, long ttl) {
        JsonObject claims = session.claims.deepCopy();
        claims.addProperty("iat", now / 1000);
        claims.addProperty("jti", Long.toString(counter.incrementAndGet(), 36) + "-" + Long.toString(now, 36));
        if (session.expiryClaim != null) claims.addProperty(session.expiryClaim, now / 1000 + ttl);
        String signingInput = b64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}") + "." + b64(backend.gson.toJson(claims));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(tokenSecret, "HmacSHA256"));
            return signingInput + "." + b64(mac.doFinal(signingInput.getBytes(StandardCharsets.US_ASCII)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user of the caller's access token: the JWT that ends one of the request's headers. */
    private String caller(Backend.Call call) {
        for (String value : call.headers.values()) {
            Matcher m = TRAILING_JWT.matcher(value.trim());
            if (!m.find()) continue;
            String token = m.group(1);
            Long expiry = accessTokens.get(token);
            if (expiry != null && expiry <= backend.now()) throw new Backend.Status(401, "invalid_token", "access token expired");
            JsonObject payload;
            try {
                String part = token.split("\\.")[1].replace('-', '+').replace('_', '/');
                payload = JsonParser.parseString(new String(Base64.getMimeDecoder().decode(part), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException e) {
                continue;
            }
            for (String claim : new String[]{SUBJECT_CLAIM, "sub"}) {
                if (payload.has(claim) && payload.get(claim).isJsonPrimitive()) return payload.get(claim).getAsString();
            }
        }
        throw new Backend.Status(401, "invalid_token", "no access token with a subject");
    }

    // ---- devices ----

    private Object registerDevice(Backend.Call call) {
        String userId = caller(call);
        JsonObject body = call.json();
        String hardwareId = call.required(body, "hardware_id");
        String publicKey = call.required(body, "public_key");
        // A new registration of the same hardware for the same user replaces the old one.
        devices.values().removeIf(d -> userId.equals(d.get("user_id")) && hardwareId.equals(d.get("hardware_id")));
        Map<String, Object> device = new LinkedHashMap<>();
        device.put("installation_id", UUID.randomUUID().toString());
        device.put("user_id", userId);
        device.put("hardware_id", hardwareId);
        device.put("os", string(body, "os_name"));
        device.put("os_version", string(body, "os_version"));
        device.put("type", "device");
        device.put("public_key", publicKey);
        String agent = call.header("User-Agent");
        device.put("source", agent == null ? "sdk" : agent);
        device.put("created_at", iso(backend.now()));
        Map<String, Object> stored = new LinkedHashMap<>(device);
        stored.put("challenge_result", string(body, "challenge_result"));
        devices.put((String) device.get("installation_id"), stored);
        call.status(201);
        return device;
    }

    private Object template(Backend.Call call) {
        String name = call.query.get("name");
        JsonElement template = name == null ? null : templates.get(name);
        if (template == null) throw new Backend.Status(404, "not_found", "no template named " + name);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("name", name);
        answer.put("template", template);
        return answer;
    }

    // ---- challenge, security report ----

    private Object challengeResult(Backend.Call call) {
        JsonObject body = call.json();
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("id", call.required(body, "id"));
        record.put("result", call.required(body, "result"));
        String user;
        try {
            user = caller(call);
        } catch (Backend.Status noToken) {
            user = null;
        }
        record.put("user_id", user);
        record.put("registered_at", iso(backend.now()));
        challenges.put((String) record.get("id"), record);
        return backend.gson.toJson(record);
    }

    private Object securityReport(Backend.Call call) {
        JsonObject body = call.json();
        Map<String, Object> report = new LinkedHashMap<>();
        report.put("id", reports.size() + 1);
        report.put("errors", body.has("errors") ? body.get("errors") : new JsonArray());
        report.put("platform", string(body, "platform"));
        report.put("sdk_version", string(body, "sdk_version"));
        report.put("member_id", string(body, "member_id"));
        report.put("received_at", iso(backend.now()));
        reports.add(report);
        call.status(201);
        return report;
    }

    // ---- certificate pinning ----

    private Object pinningDocument(Backend.Call call) throws Exception {
        String signingInput = b64("{\"alg\":\"ES256\"}") + "." + b64(backend.gson.toJson(Map.of("payload", pins)));
        Signature signature = Signature.getInstance("SHA256withECDSAinP1363Format");
        signature.initSign(pinningKey.getPrivate());
        signature.update(signingInput.getBytes(StandardCharsets.US_ASCII));
        call.contentType("application/jose; charset=utf-8");
        return signingInput + "." + b64(signature.sign());
    }

    // ---- helpers ----

    private static String string(JsonObject body, String name) {
        JsonElement e = body.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String iso(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    private static String b64(String text) {
        return b64(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String b64(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }
}
