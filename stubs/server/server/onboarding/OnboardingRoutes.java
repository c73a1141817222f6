/*
 * Part of the backend stand-in (server.Backend): the identity onboarding server, its log-trace server and
 * Insider's session endpoint (com/drareza's OnboardingAPI, OnboardingLogTraceLoader, OnboardingLogLoader,
 * FaceAntispoofLoader; com/pelteno's SessionPayloadSender). The onboarding clients take their URL from the
 * JavaScript side: tests give them Backend.url() + "onboarding-api/" and Backend.url() + "onboarding-log/".
 *
 * Onboarding (every call needs the header x-access-apikey; answers carry code 0 and a message, errors a 4xx with
 * {"error", "message"}):
 *   GET  /onboarding-api/info                          {code, message, version, name}
 *   POST /onboarding-api/onboarding/newOperation       {userName, ...} -> {operationId, operationGuid} (new operation)
 *   POST /onboarding-api/onboarding/addFront           {userName, operationId, file} -> AddFrontResponse fields
 *   POST /onboarding-api/onboarding/addBack            {userName, operationId, file}
 *   POST /onboarding-api/onboarding/addBarcode         {userName, operationId, data, document}
 *   POST /onboarding-api/onboarding/addDocumentImage   {userName, operationId, file}
 *   POST /onboarding-api/onboarding/addLocation        {userName, operationId, latitude, longitude}
 *   POST /onboarding-api/onboarding/addAttachment      {userName, operationId, attachmentBodyList}
 *   POST /onboarding-api/onboarding/register           {userName, operationId, selfieList, analysisSelfieList}
 *   POST /onboarding-api/onboarding/getScore           {userName, operationId} -> {operationId, score, approved}
 *   POST /onboarding-api/onboarding/statusOperation    {userName, operationId} -> {operationId, status}
 *   POST /onboarding-api/onboarding/endOperation       {userName, operationId} -> {operationId, status, score, identical}
 *   POST /onboarding-api/onboarding/cancelOperation    {userName, operationId}
 *   POST /onboarding-api/face/register                 {userName, selfieList} -> {faceRegisterGuid, registeredImages}
 *   POST /onboarding-api/face/login                    {userName, selfieList} -> {faceLoginGuid, identical, confidence}
 *   POST /onboarding-api/antispoof                     {image, info}
 * The operation must exist and belong to userName (else 404), and be open for adding (else 409: ended or
 * canceled). Images must be base64. The score is computed from what the operation received: front 25, back 20,
 * barcode 15, selfies registered 30 (10 each, up to 3), location 10; approved from 70 on.
 * Log trace:
 *   POST /onboarding-log/trace/init {clientId, platform} -> {traceId}; POST /onboarding-log/trace/document and
 *   /onboarding-log/trace/selfie {traceId, ...} kept under the trace (404 for an unknown trace);
 *   GET /onboarding-log/info -> {data: {version}}; POST /onboarding-log/log, /onboarding-log/log/gestures kept.
 * Insider:
 *   POST /insider/v1/session {partner_name, user, events} kept.
 * Admin (Backend.admin):
 *   GET /_admin/onboarding/operations/{id}   the operation's state
 *   GET /_admin/onboarding/traces/{traceId}  the logs received under the trace
 *   GET /_admin/onboarding/insider/sessions  the session payloads received
 */
package server.onboarding;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import server.Backend;

public final class OnboardingRoutes {
    static final String API = "/onboarding-api";
    static final String LOG = "/onboarding-log";

    /** One onboarding operation and what it has received. */
    static final class Operation {
        final long id;
        final String guid = UUID.randomUUID().toString();
        final String userName;
        String status = "CREATED";
        String front;
        String back;
        String documentImage;
        JsonElement barcode;
        String latitude;
        String longitude;
        int attachments;
        int selfies;
        final List<String> events = new ArrayList<>();

        Operation(long id, String userName) {
            this.id = id;
            this.userName = userName;
        }

        /**
         * The score here is only a sum over which parts arrived, not over what the images show as
         * a real onboarding service would judge them. For example, front, back and two selfies
         * give 25 + 20 + 20 = 65, below the approval line of 70 that getScore and endOperation
         * use.
         */
        int score() {
            int score = 0;
            if (front != null) score += 25;
            if (back != null) score += 20;
            if (barcode != null) score += 15;
            score += Math.min(3, selfies) * 10;
            if (latitude != null && longitude != null) score += 10;
            return score;
        }
    }

    private final AtomicLong nextId = new AtomicLong(1000);
    private final Map<Long, Operation> operations = new ConcurrentHashMap<>();
    private final Map<String, List<String>> registeredFaces = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> traces = new ConcurrentHashMap<>();
    private final List<JsonObject> logs = new CopyOnWriteArrayList<>();
    private final List<JsonObject> sessions = new CopyOnWriteArrayList<>();

    private static void needKey(Backend.Call call) {
        String key = call.header("x-access-apikey");
        if (key == null || key.isEmpty())
            throw new Backend.Status(401, "unauthorized", "missing x-access-apikey");
    }

    private static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("message", message);
        return o;
    }

    private static String base64(Backend.Call call, JsonObject body, String name) {
        String value = call.required(body, name);
        try {
            Base64.getMimeDecoder().decode(value);
        } catch (IllegalArgumentException e) {
            throw new Backend.Status(400, "invalid_image", name + " is not base64");
        }
        return value;
    }

    /** The operation the body names, owned by its userName and still open. */
    private Operation open(Backend.Call call, JsonObject body) {
        Operation op = find(call, body);
        if (!op.status.equals("CREATED") && !op.status.equals("IN_PROGRESS"))
            throw new Backend.Status(409, "operation_closed", "operation " + op.id + " is " + op.status);
        op.status = "IN_PROGRESS";
        return op;
    }

    private Operation find(Backend.Call call, JsonObject body) {
        long id;
        try {
            id = Long.parseLong(call.required(body, "operationId"));
        } catch (NumberFormatException e) {
            throw new Backend.Status(400, "invalid_request", "operationId is no number");
        }
        Operation op = operations.get(id);
        if (op == null || !op.userName.equals(call.required(body, "userName")))
            throw new Backend.Status(404, "operation_not_found", "no operation " + id + " for this user");
        return op;
    }

    private static List<String> files(JsonObject body, String name) {
        List<String> files = new ArrayList<>();
        JsonElement list = body.get(name);
        if (list != null && list.isJsonArray())
            for (JsonElement e : list.getAsJsonArray())
                if (e.isJsonObject() && e.getAsJsonObject().has("file"))
                    files.add(e.getAsJsonObject().get("file").getAsString());
        return files;
    }

    public OnboardingRoutes(Backend backend) {
        backend.route("GET", API + "/info", call -> {
            needKey(call);
            JsonObject o = ok("server information");
            o.addProperty("version", "1.0");
            o.addProperty("name", "onboarding stand-in");
            return o;
        });
        backend.route("POST", API + "/onboarding/newOperation", call -> {
            needKey(call);
            JsonObject body = call.json();
            Operation op = new Operation(nextId.incrementAndGet(), call.required(body, "userName"));
            operations.put(op.id, op);
            JsonObject o = ok("operation created");
            o.addProperty("operationId", String.valueOf(op.id));
            o.addProperty("operationGuid", op.guid);
            return o;
        });
        backend.route("POST", API + "/onboarding/addFront", call -> {
            needKey(call);
            JsonObject body = call.json();
            Operation op = open(call, body);
            op.front = base64(call, body, "file");
            op.events.add("front");
            JsonObject o = ok("front added");
            o.addProperty("addBackRequired", op.back == null);
            o.addProperty("addDocumentPictureRequired", op.documentImage == null);
            o.addProperty("containsBarcode", op.barcode != null);
            o.addProperty("barcodeDetected", op.barcode != null);
            // This is always true in this stub, whatever the uploaded image holds, where a real
            // service reports whether it found a document picture.
            o.addProperty("documentPictureDetected", true);
            return o;
        });
        backend.route("POST", API + "/onboarding/addBack", call -> {
            needKey(call);
            JsonObject body = call.json();
            Operation op = open(call, body);
            if (op.front == null)
                throw new Backend.Status(409, "front_missing", "the front must be added before the back");
            op.back = base64(call, body, "file");
            op.events.add("back");
            return ok("back added");
        });
        backend.route("POST", API + "/onboarding/addBarcode", call -> {
            needKey(call);
            JsonObject body = call.json();
            Operation op = open(call, body);
            JsonElement data = body.get("data");
            if (data == null || !data.isJsonObject() || data.getAsJsonObject().size() == 0)
                throw new Backend.Status(400, "invalid_request", "missing data");
            op.barcode = data;
            op.events.add("barcode");
            return ok("barcode added");
        });
        backend.route("POST", API + "/onboarding/addDocumentImage", call -> {
            needKey(call);
            JsonObject body = call.json();
            Operation op = open(call, body);
            op.documentImage = base64(call, body, "file");
            op.events.add("documentImage");
            return ok("document image added");
        });
        backend.route("POST", API + "/onboarding/addLocation", call -> {
            needKey(call);
            JsonObject body = call.json();
            Operation op = open(call, body);
            op.latitude = call.required(body, "latitude");
            op.longitude = call.required(body, "longitude");
            op.events.add("location");
            return ok("location added");
        });
        backend.route("POST", API + "/onboarding/addAttachment", call -> {
            needKey(call);
            JsonObject body = call.json();
            Operation op = open(call, body);
            JsonElement list = body.get("attachmentBodyList");
            op.attachments += list != null && list.isJsonArray() ? list.getAsJsonArray().size() : 0;
            op.events.add("attachment");
            return ok("attachments added");
        });
        backend.route("POST", API + "/onboarding/register", call -> {
            needKey(call);
            JsonObject body = call.json();
            Operation op = open(call, body);
            List<String> selfies = files(body, "selfieList");
            if (selfies.isEmpty())
                throw new Backend.Status(400, "invalid_request", "no selfies");
            op.selfies += selfies.size();
            registeredFaces.computeIfAbsent(op.userName, u -> new CopyOnWriteArrayList<>()).addAll(selfies);
            op.events.add("register");
            return ok("user registered");
        });
        backend.route("POST", API + "/onboarding/getScore", call -> {
            needKey(call);
            Operation op = find(call, call.json());
            JsonObject o = ok("score");
            o.addProperty("operationId", String.valueOf(op.id));
            o.addProperty("score", op.score());
            o.addProperty("approved", op.score() >= 70);
            return o;
        });
        backend.route("POST", API + "/onboarding/statusOperation", call -> {
            needKey(call);
            Operation op = find(call, call.json());
            JsonObject o = ok("status");
            o.addProperty("operationId", String.valueOf(op.id));
            o.addProperty("status", op.status);
            return o;
        });
        backend.route("POST", API + "/onboarding/endOperation", call -> {
            needKey(call);
            Operation op = open(call, call.json());
            op.status = op.score() >= 70 ? "APPROVED" : "REJECTED";
            JsonObject o = ok("operation ended");
            o.addProperty("operationId", String.valueOf(op.id));
            o.addProperty("status", op.status);
            o.addProperty("score", op.score());
            o.addProperty("identical", op.selfies > 0 && op.front != null);
            return o;
        });
        backend.route("POST", API + "/onboarding/cancelOperation", call -> {
            needKey(call);
            Operation op = open(call, call.json());
            op.status = "CANCELED";
            return ok("operation canceled");
        });
        backend.route("POST", API + "/face/register", call -> {
            needKey(call);
            JsonObject body = call.json();
            List<String> selfies = files(body, "selfieList");
            if (selfies.isEmpty())
                throw new Backend.Status(400, "invalid_request", "no selfies");
            List<String> faces = registeredFaces.computeIfAbsent(call.required(body, "userName"), u -> new CopyOnWriteArrayList<>());
            faces.addAll(selfies);
            JsonObject o = ok("face registered");
            o.addProperty("faceRegisterGuid", UUID.randomUUID().toString());
            o.addProperty("registeredImages", faces.size());
            return o;
        });
        backend.route("POST", API + "/face/login", call -> {
            needKey(call);
            JsonObject body = call.json();
            List<String> faces = registeredFaces.get(call.required(body, "userName"));
            if (faces == null)
                throw new Backend.Status(404, "user_not_found", "no face registered for this user");
            List<String> selfies = files(body, "selfieList");
            // A selfie counts as a match only when its base64 text equals one already registered
            // for the user, so confidence is the share of exact copies (one of two gives 50), not
            // a comparison of faces as a real face login makes.
            long matches = selfies.stream().filter(faces::contains).count();
            JsonObject o = ok("face login");
            o.addProperty("faceLoginGuid", UUID.randomUUID().toString());
            o.addProperty("identical", matches > 0);
            o.addProperty("confidence", String.valueOf(selfies.isEmpty() ? 0 : matches * 100 / selfies.size()));
            return o;
        });
        backend.route("POST", API + "/antispoof", call -> {
            JsonObject body = call.json();
            base64(call, body, "image");
            logs.add(body);
            return ok("received");
        });

        backend.route("POST", LOG + "/trace/init", call -> {
            needKey(call);
            JsonObject body = call.json();
            call.required(body, "clientId");
            String traceId = UUID.randomUUID().toString();
            traces.put(traceId, new CopyOnWriteArrayList<>());
            JsonObject o = ok("trace started");
            o.addProperty("traceId", traceId);
            return o;
        });
        for (String kind : new String[]{"document", "selfie"}) {
            backend.route("POST", LOG + "/trace/" + kind, call -> {
                needKey(call);
                JsonObject body = call.json();
                List<JsonObject> trace = traces.get(call.required(body, "traceId"));
                if (trace == null)
                    throw new Backend.Status(404, "trace_not_found", "unknown trace");
                body.addProperty("kind", kind);
                trace.add(body);
                return ok(kind + " log saved");
            });
        }
        backend.route("GET", LOG + "/info", call -> {
            needKey(call);
            JsonObject o = ok("log service");
            JsonObject data = new JsonObject();
            data.addProperty("version", "1.0");
            o.add("data", data);
            return o;
        });
        for (String path : new String[]{"/log", "/log/gestures"}) {
            backend.route("POST", LOG + path, call -> {
                needKey(call);
                logs.add(call.json());
                return ok("log saved");
            });
        }

        backend.route("POST", "/insider/v1/session", call -> {
            JsonObject body = call.json();
            JsonElement events = body.get("events");
            if (events == null || !events.isJsonArray() || events.getAsJsonArray().size() == 0)
                throw new Backend.Status(400, "invalid_request", "no events");
            sessions.add(body);
            return ok("session stored");
        });

        backend.route("GET", "/_admin/onboarding/operations/{id}", call -> {
            Operation op = operations.get(Long.parseLong(call.vars.get("id")));
            if (op == null)
                throw new Backend.Status(404, "operation_not_found", "no such operation");
            Map<String, Object> state = new LinkedHashMap<>();
            state.put("id", op.id);
            state.put("userName", op.userName);
            state.put("status", op.status);
            state.put("score", op.score());
            state.put("selfies", op.selfies);
            state.put("events", op.events);
            return state;
        });
        backend.route("GET", "/_admin/onboarding/traces/{traceId}", call -> {
            List<JsonObject> trace = traces.get(call.vars.get("traceId"));
            if (trace == null)
                throw new Backend.Status(404, "trace_not_found", "unknown trace");
            JsonArray a = new JsonArray();
            trace.forEach(a::add);
            return a;
        });
        backend.route("GET", "/_admin/onboarding/insider/sessions", call -> {
            JsonArray a = new JsonArray();
            sessions.forEach(a::add);
            return a;
        });
    }
}
