/*
 * Part of the backend stand-in (server.Backend): the wallet SDK's Mobile Gateway and token service (the vendor's
 * servers, which can't be had). Paths are under the gateway URL that MGConnectionConfiguration names:
 *
 *   POST mg/wallets/{walletId}/cards/enroll    {pan, expiry, cvv} -> the card {digitalCardId, tokenizedCardId,
 *        lastFourDigits, panExpiry (yyyy-MM-dd, the expiry month's last day), scheme, cvmLimit, activation:
 *        "NONE"|"OTP"}; an expiry that isn't MM/YY is 400 INVALID_CARD_DATA, a PAN failing the Luhn check is
 *        400 FPAN_NOT_ELIGIBLE, a PAN already in the wallet 409 CARD_ALREADY_PROVISIONED_IN_WALLET
 *   POST mg/wallets/{walletId}/cards/{digitalCardId}/activate   {otp} -> the card, active; a wrong code is
 *        400 INCORRECT_OTP, the third wrong one 400 INCORRECT_OTP_MAX_TRY_EXCEEDED
 *   POST mg/wallets/{walletId}/cards/{digitalCardId}/suspend|resume|delete -> {state}; suspend only an ACTIVE
 *        card, resume only a SUSPENDED one (else 409 CARD_STATE_DOES_NOT_ALLOW_REQUESTED_OPERATION); delete retires
 *   POST mg/wallets/{walletId}/cards/{digitalCardId}/transactions -> {records: [{transactionId, digitalCardId,
 *        merchantName, transactionDate, amount (minor units), currencyCode, status}], timeStamp}
 *   POST mg/transactions   a tap's report -> {status}: APPROVED when the cryptogram checks out under the next
 *        unused payment key issued to the card, DECLINED otherwise; either way it is recorded in the history
 *   POST cps/wallets/{walletId}/wse -> {state: "WSE_COMPLETED"}
 *   POST cps/cards/{tokenizedCardId}/replenish   {left, forced} -> {keys: [hex, ...]} (fresh AES keys, enough to
 *        hold KEYS_PER_CARD); a card that isn't ACTIVE is 409
 *   POST cps/cards/{tokenizedCardId}/oda -> {}
 *   POST cps/cards/{digitalCardId}/accessToken -> {accessToken}
 * Admin (Backend.admin):
 *   PUT /_admin/wallet/issuers/{bin}   {otp: bool, cvmLimit: minor units} - the issuer's rules for PANs starting
 *        with bin (default: no OTP, CVM limit DEFAULT_CVM_LIMIT)
 *   GET /_admin/wallet/cards   {cards: [{digitalCardId, state, keysIssued, keysUsed, otp}]}
 *   DELETE /_admin/wallet      forgets every wallet, card and rule
 */
package server.wallet;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.macs.CMac;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.util.encoders.Hex;

import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import server.Backend;

public final class WalletRoutes {
    static final int KEYS_PER_CARD = 5;
    static final long DEFAULT_CVM_LIMIT = 5000;
    static final byte[] AIP = {0x19, (byte) 0x80};

    private final SecureRandom random = new SecureRandom();
    private final AtomicLong ids = new AtomicLong(1000);
    private final Map<String, Card> cards = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> issuers = new ConcurrentHashMap<>();

    static final class Card {
        String walletId;
        String pan;
        String digitalCardId;
        String tokenizedCardId;
        String expiry;
        String state = "ACTIVE";
        long cvmLimit;
        String otp;
        int wrongOtp;
        final List<byte[]> keys = new ArrayList<>();
        int keysUsed;
        final List<JsonObject> records = new ArrayList<>();

        JsonObject json() {
            JsonObject o = new JsonObject();
            o.addProperty("digitalCardId", digitalCardId);
            o.addProperty("tokenizedCardId", tokenizedCardId);
            o.addProperty("lastFourDigits", pan.substring(pan.length() - 4));
            o.addProperty("panExpiry", expiry);
            o.addProperty("scheme", pan.startsWith("4") ? "VISA" : pan.startsWith("5") ? "MASTERCARD" : "UNKNOWN");
            o.addProperty("cvmLimit", cvmLimit);
            o.addProperty("activation", otp != null ? "OTP" : "NONE");
            return o;
        }
    }

    public WalletRoutes(Backend backend) {
        backend.route("POST", "/mg/wallets/{walletId}/cards/enroll", call -> {
            JsonObject body = call.json();
            String pan = call.required(body, "pan").replaceAll("\\s", "");
            String expiry = call.required(body, "expiry");
            if (!expiry.matches("(0[1-9]|1[0-2])/\\d{2}")) {
                throw new Backend.Status(400, "INVALID_CARD_DATA", "expiry must be MM/YY");
            }
            call.required(body, "cvv");
            if (!luhn(pan)) {
                throw new Backend.Status(400, "FPAN_NOT_ELIGIBLE", "the card number is not valid");
            }
            String walletId = call.vars.get("walletId");
            synchronized (cards) {
                for (Card c : cards.values()) {
                    if (c.walletId.equals(walletId) && c.pan.equals(pan) && !"RETIRED".equals(c.state)) {
                        throw new Backend.Status(409, "CARD_ALREADY_PROVISIONED_IN_WALLET", "the card is already in the wallet");
                    }
                }
                Card card = new Card();
                card.walletId = walletId;
                card.pan = pan;
                card.expiry = java.time.YearMonth.of(2000 + Integer.parseInt(expiry.substring(3)),
                        Integer.parseInt(expiry.substring(0, 2))).atEndOfMonth().toString();
                card.digitalCardId = "DC" + ids.incrementAndGet();
                card.tokenizedCardId = "TC" + ids.incrementAndGet();
                JsonObject rules = issuer(pan);
                card.cvmLimit = rules.has("cvmLimit") ? rules.get("cvmLimit").getAsLong() : DEFAULT_CVM_LIMIT;
                if (rules.has("otp") && rules.get("otp").getAsBoolean()) {
                    card.otp = String.format("%06d", random.nextInt(1_000_000));
                    card.state = "PENDING";
                }
                cards.put(card.digitalCardId, card);
                return card.json();
            }
        });
        backend.route("POST", "/mg/wallets/{walletId}/cards/{digitalCardId}/activate", call -> {
            Card card = card(call.vars.get("walletId"), call.vars.get("digitalCardId"));
            String otp = call.required(call.json(), "otp");
            synchronized (card) {
                if (card.otp == null) {
                    throw new Backend.Status(409, "CARD_STATE_DOES_NOT_ALLOW_REQUESTED_OPERATION", "no activation pending");
                }
                if (card.wrongOtp >= 3) {
                    throw new Backend.Status(400, "INCORRECT_OTP_MAX_TRY_EXCEEDED", "too many wrong codes");
                }
                if (!card.otp.equals(otp)) {
                    card.wrongOtp++;
                    throw new Backend.Status(400, card.wrongOtp >= 3 ? "INCORRECT_OTP_MAX_TRY_EXCEEDED" : "INCORRECT_OTP",
                            "wrong code");
                }
                card.otp = null;
                card.state = "ACTIVE";
                return card.json();
            }
        });
        backend.route("POST", "/mg/wallets/{walletId}/cards/{digitalCardId}/{operation}", call -> {
            Card card = card(call.vars.get("walletId"), call.vars.get("digitalCardId"));
            String operation = call.vars.get("operation");
            synchronized (card) {
                if (operation.equals("transactions")) {
                    JsonObject answer = new JsonObject();
                    JsonArray records = new JsonArray();
                    card.records.forEach(records::add);
                    answer.add("records", records);
                    answer.addProperty("timeStamp", Instant.ofEpochMilli(backend.now()).toString());
                    return answer;
                }
                switch (operation) {
                    case "suspend":
                        requireState(card, "ACTIVE");
                        card.state = "SUSPENDED";
                        break;
                    case "resume":
                        requireState(card, "SUSPENDED");
                        card.state = "ACTIVE";
                        break;
                    case "delete":
                        card.state = "RETIRED";
                        card.keys.clear();
                        break;
                    default:
                        throw new Backend.Status(404, "RESOURCE_NOT_FOUND", "no such operation: " + operation);
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("state", card.state);
                return answer;
            }
        });
        backend.route("POST", "/mg/transactions", call -> {
            JsonObject body = call.json();
            Card card = byToken(call.required(body, "tokenizedCardId"));
            synchronized (card) {
                byte[] terminal = Hex.decode(call.required(body, "terminalData"));
                int atc = body.get("atc").getAsInt();
                boolean verified = body.has("verified") && body.get("verified").getAsBoolean();
                byte[] expected = null;
                if (card.keysUsed < card.keys.size()) {
                    byte[] key = card.keys.get(card.keysUsed++);
                    expected = cmac(key, concat(terminal, AIP, new byte[]{(byte) (atc >> 8), (byte) atc},
                            new byte[]{(byte) (verified ? 1 : 0)}));
                }
                boolean approved = expected != null && "ACTIVE".equals(card.state)
                        && Arrays.equals(expected, Hex.decode(call.required(body, "cryptogram")));
                JsonObject record = new JsonObject();
                record.addProperty("transactionId", "TX" + ids.incrementAndGet());
                record.addProperty("digitalCardId", card.digitalCardId);
                record.addProperty("merchantName", body.has("merchantName") ? body.get("merchantName").getAsString() : "");
                record.addProperty("amount", body.get("amount").getAsLong());
                record.addProperty("currencyCode", body.get("currencyCode").getAsString());
                record.addProperty("transactionDate", Instant.ofEpochMilli(backend.now()).toString());
                record.addProperty("status", approved ? "APPROVED" : "DECLINED");
                card.records.add(record);
                JsonObject answer = new JsonObject();
                answer.addProperty("status", approved ? "APPROVED" : "DECLINED");
                return answer;
            }
        });
        backend.route("POST", "/cps/wallets/{walletId}/wse", call -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("state", "WSE_COMPLETED");
            return answer;
        });
        backend.route("POST", "/cps/cards/{id}/{operation}", call -> {
            String operation = call.vars.get("operation");
            JsonObject answer = new JsonObject();
            if (operation.equals("accessToken")) {
                Card card = cards.get(call.vars.get("id"));
                if (card == null) {
                    throw new Backend.Status(404, "UNKNOWN_DIGITAL_CARD_ID", "unknown card");
                }
                answer.addProperty("accessToken", UUID.randomUUID().toString());
                return answer;
            }
            Card card = byToken(call.vars.get("id"));
            if (operation.equals("oda")) {
                return answer;
            }
            if (!operation.equals("replenish")) {
                throw new Backend.Status(404, "RESOURCE_NOT_FOUND", "no such operation: " + operation);
            }
            synchronized (card) {
                requireState(card, "ACTIVE");
                JsonObject body = call.json();
                int left = body.has("left") ? body.get("left").getAsInt() : 0;
                JsonArray keys = new JsonArray();
                for (int i = Math.max(0, left); i < KEYS_PER_CARD; i++) {
                    byte[] key = new byte[16];
                    random.nextBytes(key);
                    card.keys.add(key);
                    keys.add(Hex.toHexString(key));
                }
                answer.add("keys", keys);
                return answer;
            }
        });
        backend.route("PUT", "/_admin/wallet/issuers/{bin}", call -> {
            issuers.put(call.vars.get("bin"), call.json());
            return null;
        });
        backend.route("GET", "/_admin/wallet/cards", call -> {
            JsonArray list = new JsonArray();
            for (Card card : cards.values()) {
                JsonObject o = new JsonObject();
                o.addProperty("digitalCardId", card.digitalCardId);
                o.addProperty("state", card.state);
                o.addProperty("keysIssued", card.keys.size());
                o.addProperty("keysUsed", card.keysUsed);
                o.addProperty("otp", card.otp);
                list.add(o);
            }
            JsonObject answer = new JsonObject();
            answer.add("cards", list);
            return answer;
        });
        backend.route("DELETE", "/_admin/wallet", call -> {
            cards.clear();
            issuers.clear();
            return null;
        });
    }

    private JsonObject issuer(String pan) {
        String best = null;
        for (String bin : issuers.keySet()) {
            if (pan.startsWith(bin) && (best == null || bin.length() > best.length())) {
                best = bin;
            }
        }
        return best == null ? new JsonObject() : issuers.get(best);
    }

    private Card card(String walletId, String digitalCardId) {
        Card card = cards.get(digitalCardId);
        if (card == null || !card.walletId.equals(walletId)) {
            throw new Backend.Status(404, "UNKNOWN_DIGITAL_CARD_ID", "unknown card " + digitalCardId);
        }
        return card;
    }

    private Card byToken(String tokenizedCardId) {
        for (Card card : cards.values()) {
            if (card.tokenizedCardId.equals(tokenizedCardId)) {
                return card;
            }
        }
        throw new Backend.Status(404, "UNKNOWN_CARD_ID", "unknown card " + tokenizedCardId);
    }

    private static void requireState(Card card, String state) {
        if (!state.equals(card.state)) {
            throw new Backend.Status(409, "CARD_STATE_DOES_NOT_ALLOW_REQUESTED_OPERATION", "the card is " + card.state);
        }
    }

    static boolean luhn(String pan) {
        if (!pan.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < pan.length(); i++) {
            int d = pan.charAt(pan.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    static byte[] cmac(byte[] key, byte[] data) {
        CMac mac = new CMac(new AESEngine(), 64);
        mac.init(new KeyParameter(key));
        mac.update(data, 0, data.length);
        byte[] out = new byte[8];
        mac.doFinal(out, 0);
        return out;
    }

    static byte[] concat(byte[]... parts) {
        int n = 0;
        for (byte[] p : parts) {
            n += p.length;
        }
        byte[] out = new byte[n];
        int o = 0;
        for (byte[] p : parts) {
            System.arraycopy(p, 0, out, o, p.length);
            o += p.length;
        }
        return out;
    }
}
