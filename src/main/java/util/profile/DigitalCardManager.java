/*
 * Provisions a digitized card's key material. processCard parses a JSON payload and decrypts its
 * nested data. It then parses that data into slot arrays of KeyBlock and cross-checks their
 * nonces, then either updates an existing active card record or stores a new suspended CardInfo
 * before sending the built CardInfo and CardSlotHolder to PaymentCardManager.updateCardData.
 * Results pass through an AsyncHolder that the checks and completeAsync both write. The static
 * flag initialized records whether a check has already set a failing result, and later steps run
 * only while it stays true; message and key strings come from decodeString and decodeChars, which
 * write into a one-element Object array.
 */
package util.profile;

import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardState;
import com.welrotec.mfs.mwsdk.dcm.sdkconfig.ProfileChannel;
import com.welrotec.mfs.mwsdk.exception.InternalComponentException;
import com.welrotec.mfs.mwsdk.utils.async.AsyncResult;

import app.strings.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.chars.Cell;
import util.payment.codec.chars.CharMixer;
import util.annotation.MethodAnnotation;
import util.sdk.core.context.AppContextHolder;
import util.h.xy.async.AsyncResults;
import util.bytes.ByteCodec;
import util.card.PaymentCardManager;
import util.card.config.CardInfo;
import util.card.config.CardKey;
import util.card.config.CardMode;
import util.card.config.CardSlotHolder;
import util.card.config.DigitalizedCardService;
import util.card.config.KeyBlock;
import util.payment.core.init.CardLookup;
import util.init.ComponentLocator;
import util.init.PaymentHelper;
import util.h.xy.results.AsyncHolder;
import util.payment.core.result.AsyncResultImpl;
import util.h.xy.status.AuthSession;
import util.codec3.ConfigStrings;
import util.sdk.core.text.CharsetHolder;

public final class DigitalCardManager {

    private static final String className = DigitalCardManager.class.getName();

    private static DigitalCardManager instance;

    /**
     * Shared by every call: processCard sets it to true at the start of its checks, and each check
     * that puts a failing result into the AsyncHolder sets it to false, which skips the dispatch
     * and the session save after waiting.
     */
    static boolean initialized = true;

    private DigitalCardManager() {
    }

    /**
     * Creates the single instance on first use and returns the same object afterwards; the counter
     * updates do not change which object is returned.
     */
    public static DigitalCardManager getInstance() {
        int temp = stateA + 27;
        stateB = temp % 128;
        if (instance == null) {
            instance = new DigitalCardManager();
            temp = stateA + 1;
            stateB = temp % 128;
        }
        return instance;
    }

    /**
     * Fetches the card alias JSON with KEY_B and reads one decoded key from it. The result is 1
     * when the value is empty or equals a decoded marker string, the parsed number when it is
     * positive, and 1 otherwise. For example "5" gives 5, while "0" or "-3" give 1. A non-numeric
     * value makes parseInt throw NumberFormatException, which this method does not catch.
     */
    private int readVersion(String incoming, DigitalizedCardService service) throws JSONException {
        String versionData;
        AsyncResult<String> data = service.fetchCardAlias(incoming, CardKey.KEY_B);
        JSONObject obj = new JSONObject(data.getResult());
        Object[] keyOut = new Object[1];
        decodeString(new int[]{}, StringDecoder.decode(""), true, keyOut);
        versionData = obj.optString(((String) keyOut[0]).intern());
        int val = 1;
        if (!versionData.isEmpty()) {
            int temp = stateA + 105;
            stateB = temp % 128;
            String source = StringDecoder.decode("");
            Object[] out = new Object[1];
            decodeString(new int[]{}, source, false, out);
            if (versionData.equals(((String) out[0]).intern())) {
                return val;
            }
            int parsed = Integer.parseInt(versionData);
            if (parsed > 0) {
                temp = stateA + 121;
                stateB = temp % 128;
                val = parsed;
            }
        }
        return val;
    }

    /**
     * Passes only when versionCount is at least the count CardLookup reports for this id, for
     * example 3 against 2, and the counter parity is odd. On the even-parity branch it looks up
     * the count and then throws a NullPointerException.
     */
    private boolean isWithinLimit(String incoming, CardInfo result, int versionCount) {
        int temp = stateB + 59;
        stateA = temp % 128;
        if (temp % 2 == 0) {
            CardLookup.getCardCount(incoming, result);
            throw null;
        }
        if (versionCount >= CardLookup.getCardCount(incoming, result)) {
            temp = stateB + 107;
            stateA = temp % 128;
            return temp % 2 != 0;
        }
        return false;
    }

    /**
     * Looks at one block only: index 0 on odd parity, index 1 on even parity. It returns true when
     * that block's salt is non-null and has at least one byte, so the array must hold at least one
     * element, or two on the even branch.
     */
    private synchronized boolean hasNonEmptyData(KeyBlock[] incoming) {
        int temp = stateB + 45;
        stateA = temp % 128;
        KeyBlock block;
        if (temp % 2 == 0)
            block = incoming[1];
        else
            block = incoming[0];
        if (block.getSalt() != null && block.getSalt().length != 0) {
            temp = stateB + 95;
            stateA = temp % 128;
            return true;
        }
        temp = stateB + 45;
        stateA = temp % 128;
        return false;
    }

    /**
     * Decrypts the id's spec with KEY_A and reads the boolean at ConfigStrings.clipLabel. A null
     * or empty spec, a missing key (optBoolean defaults to false), or a decryption or JSON failure
     * all give false.
     */
    private boolean isEnabled(String incoming) {
        try {
            String spec = PaymentHelper.decryptWithMode(incoming, CardKey.KEY_A);
            if (spec == null) return false;
            int temp = stateA + 35;
            stateB = temp % 128;
            if (spec.isEmpty()) return false;
            JSONObject obj = new JSONObject(spec);
            // optBoolean also accepts the strings "true" and "false", so a textual flag counts as
            // well.
            boolean enabled = obj.optBoolean(ConfigStrings.clipLabel);
            temp = stateB + 37;
            stateA = temp % 128;
            if (temp % 2 == 0) {
                int unused = 20 / 0;
            }
            return enabled;
        } catch (InternalComponentException | JSONException e) {
            return false;
        }
    }

    /**
     * Returns null when either array is null or when every pair of nonces matches as hex compared
     * case-insensitively. Different lengths, such as 2 against 3, return a result built from src;
     * the first differing nonce returns a result built from section.
     */
    private AsyncResult<Void> compareArrays(KeyBlock[] incoming, KeyBlock[] input, String src, String section) {
        if (!(incoming == null || input == null)) {
            if (incoming.length != input.length) {
                AsyncResultImpl<Void> mismatch = new AsyncResultImpl<>(src);
                int temp = stateA + 41;
                stateB = temp % 128;
                return mismatch;
            }

            for (int i = 0; i < incoming.length; i++) {
                int temp = stateB + 105;
                stateA = temp % 128;
                if (temp % 2 == 0) {
                    // On even parity the nonces are converted and compared, then the branch throws
                    // before any result is returned.
                    ByteCodec.bytesToHexUpper(incoming[i].getNonce());
                    ByteCodec.bytesToHexUpper(input[i].getNonce());
                    ByteCodec.bytesToHexUpper(incoming[i].getNonce()).equalsIgnoreCase(ByteCodec.bytesToHexUpper(input[i].getNonce()));
                    throw null;
                }
                // These two conversions discard their results; only the comparison below decides
                // the outcome.
                ByteCodec.bytesToHexUpper(incoming[i].getNonce());
                ByteCodec.bytesToHexUpper(input[i].getNonce());
                if (!(ByteCodec.bytesToHexUpper(incoming[i].getNonce()).equalsIgnoreCase(ByteCodec.bytesToHexUpper(input[i].getNonce())))) {
                    return new AsyncResultImpl<>(section);
                }
            }
        }
        return null;
    }

    /**
     * Starts an asynchronous decrypt of the id through the located component and does not wait for
     * its result or read it.
     */
    private void recordState(String incoming) {
        int temp = stateA + 11;
        stateB = temp % 128;
        ComponentLocator.getComponent().decryptStringAsync(incoming);
        temp = stateB + 11;
        stateA = temp % 128;
    }

    /**
     * Records the new state with PaymentCardManager and returns what
     * AsyncResults.wrapNoError(null) builds. The setCardState call's own outcome is not looked at,
     * so callers that test isSuccessful depend only on that wrapper.
     */
    public AsyncResult<Void> prepare(String incoming, DigitalizedCardState dcs) {
        int temp = stateB + 49;
        stateA = temp % 128;
        PaymentCardManager.getInstance(AppContextHolder.get().getContext()).setCardState(incoming, dcs);
        AsyncResult<Void> result = AsyncResults.wrapNoError(null);
        temp = stateA + 75;
        stateB = temp % 128;
        return result;
    }

    /**
     * Runs prepare first and returns code 583 with a decoded message if prepare reports failure.
     * Otherwise it returns the result of changeCardState; odd counter parity throws instead of
     * returning.
     */
    public AsyncResult<Void> checkAndActivate(String incoming, DigitalizedCardState dcs) {
        int temp = stateB + 45;
        stateA = temp % 128;
        if (!prepare(incoming, dcs).isSuccessful()) {
            Object[] out = new Object[1];
            decodeString(new int[]{}, StringDecoder.decode(""), false, out);
            String message = ((String) out[0]).intern();
            return new AsyncResultImpl<>(null, false, message, 583);
        }

        AsyncResult<Void> data = PaymentCardManager.getInstance(AppContextHolder.get().getContext()).changeCardState(incoming, dcs);
        temp = stateA + 83;
        stateB = temp % 128;
        if (temp % 2 != 0) {
            throw null;
        }
        return data;
    }

    /**
     * Decrypts the id's profile with KEY_A and defaults to CONTACTLESS. When the decoded key is
     * present, its value is read as hex, and only the first decoded byte picks the channel; for
     * example "02AB" passes 0x02 to ProfileChannel.get.
     */
    private ProfileChannel getChannel(String incoming) throws JSONException, InternalComponentException {
        String data = ComponentLocator.getComponent().decryptAsyncWithMode(incoming, CardKey.KEY_A).getResult();
        JSONObject obj = new JSONObject(data);
        ProfileChannel channel = ProfileChannel.CONTACTLESS;
        String keySource = StringDecoder.decode("");
        Object[] keyOut = new Object[1];
        decodeString(new int[]{}, keySource, true, keyOut);
        if (!!obj.has(((String) keyOut[0]).intern())) {
            int temp = stateB + 55;
            stateA = temp % 128;
            Object[] valueKey = new Object[1];
            // The value key is decoded from the same source and mode as the key tested above, so
            // both lookups use the same name.
            decodeString(new int[]{}, keySource, true, valueKey);
            channel = ProfileChannel.get(ByteCodec.hexToBytes(obj.getString(((String) valueKey[0]).intern()))[0]);
            temp = stateB + 49;
            stateA = temp % 128;
        }
        return channel;
    }

    /**
     * Validates and installs card key material for one id. Steps run in a fixed order: prepare,
     * JSON parse, session lookup, payload decryption, slot parsing, nonce cross-checks, then a
     * branch on whether an active record exists. Early returns give codes 583 or 561 or plain
     * failures. After waiting on the holder, MODE_B successes save the session, and every block in
     * the tertiary, secondary and primary slots is transformed.
     */
    @MethodAnnotation
    public synchronized AsyncResult<Void> processCard(String incoming, DigitalizedCardState dcs, final String data, final StateHolder channel) {
        // The state is recorded before any JSON is read; if that fails the method returns code 583
        // and touches no key material.
        if (!prepare(incoming, dcs).isSuccessful()) {
            Object[] out = new Object[1];
            decodeString(new int[]{}, "", false, out);
            return new AsyncResultImpl<>(null, false, ((String) out[0]).intern(), 583);
        }

        try {
            JSONObject rootObj = new JSONObject(data);
            Object[] rootKey = new Object[1];
            decodeString(new int[]{}, "", true, rootKey);
            JSONObject obj = rootObj.getJSONObject(((String) rootKey[0]).intern());
            // A missing session for this id ends the call with code 561 before any payload field
            // is decrypted.
            final String openId = AuthSession.channelInstance.lookupSession(incoming);
            final ProfileChannel control = getChannel(incoming);
            if (openId == null) {
                // lastIndexOf on an empty string returns -1, so kp is 0.
                int kp = TextUtils.lastIndexOf("", '0', 0) + 1;
                Object[] out = new Object[1];
                decodeChars("", kp, out);
                AsyncResultImpl<Void> missing = new AsyncResultImpl<>(((String) out[0]).intern(), 561);
                int temp = stateA + 123;
                stateB = temp % 128;
                if (temp % 2 != 0) {
                    int unused = 35 / 0;
                }
                return missing;
            }

            Object[] ivKey = new Object[1];
            decodeString(new int[]{}, "", true, ivKey);
            String iv = obj.getString(((String) ivKey[0]).intern());

            int kd = ViewConfiguration.getKeyRepeatTimeout() >> 16;
            Object[] dataKey = new Object[1];
            decodeChars("", kd, dataKey);
            // The data field is decrypted with the iv field from the same object, and the
            // plaintext must be a JSON array for ProfileParser.
            String res = ProfileParser.decryptString(obj.getString(((String) dataKey[0]).intern()), iv);
            JSONArray res0 = new JSONArray(res);
            ProfileParser parser = new ProfileParser();
            SlotHolder slots = parser.parse(openId, obj, res0, control, incoming);
            CardInfo configInfo = slots.getSettings();
            // The caller's StateHolder gets the parsed provider before any check runs, so it keeps
            // that value even when the call later fails.
            channel.setChannel(configInfo.getCardProvider());

            CardSlotHolder holder = new CardSlotHolder();
            KeyBlock[] cards = slots.getTertiary();
            KeyBlock[] backup = slots.getBackup();
            KeyBlock[] hCard = slots.getSecondary();
            KeyBlock[] ourPAN = slots.getPrimary();
            // The backup slot is not part of this test; if only the backup slot is filled, the
            // call still fails here.
            if (cards == null && hCard == null && ourPAN == null) {
                Object[] out = new Object[1];
                decodeString(new int[]{}, "", true, out);
                String p = ((String) out[0]).intern();
                return new AsyncResultImpl<>(p);
            }
            Object[] lengthOut = new Object[1];
            // resolveOpacity returns its argument when both are equal, so the base here is 0.
            decodeChars("", Drawable.resolveOpacity(0, 0), lengthOut);
            String lengthMismatch = ((String) lengthOut[0]).intern();
            Object[] contentOut = new Object[1];
            decodeChars("", ViewConfiguration.getScrollBarSize() >> 8, contentOut);

            // Tertiary blocks must match primary blocks nonce for nonce; the first mismatch ends
            // the call without dispatching.
            AsyncResult<Void> res1 = compareArrays(cards, ourPAN, lengthMismatch, ((String) contentOut[0]).intern());
            if (res1 != null) {
                int temp = stateB + 43;
                stateA = temp % 128;
                if (temp % 2 == 0) {
                    int unused = 36 / 0;
                }
                return res1;
            }
            Object[] secondLengthOut = new Object[1];
            decodeString(new int[]{}, "", true, secondLengthOut);
            String secondLengthMismatch = ((String) secondLengthOut[0]).intern();
            Object[] secondContentOut = new Object[1];
            decodeString(new int[]{}, "", true, secondContentOut);
            // The same check is repeated against the secondary slot, with its own messages.
            res1 = compareArrays(cards, hCard, secondLengthMismatch, ((String) secondContentOut[0]).intern());
            if (res1 != null) return res1;

            // from here on, backup holds the last non-null key block set
            if (cards != null) holder.setFirstCards(cards);
            // Priority follows the order of assignment: primary, then secondary, then backup, then
            // tertiary. For example, with only tertiary and secondary set, backup first becomes
            // the tertiary array and is then replaced by the secondary one.
            if (backup != null) holder.setSecondCards(backup);
            else backup = cards;
            if (hCard != null) {
                holder.setThirdCards(hCard);
                backup = hCard;
            }
            if (ourPAN != null) {
                holder.setFourthCards(ourPAN);
                backup = ourPAN;
            }
            // An empty chosen set ends the call with code 583, since later steps read backup[0].
            if (backup == null || backup.length == 0) {
                Object[] out = new Object[1];
                decodeString(new int[]{}, null, true, out);
                String p = ((String) out[0]).intern();
                return new AsyncResultImpl<>(null, false, p, 583);
            }

            // The slot length sent to updateCardData is the size of the chosen block set.
            final int incomingLength = backup.length;

            // The starting version comes from the first chosen block's nonce; several branches
            // below replace it.
            int versionCount = ByteCodec.bytesToIntBE(backup[0].getNonce());
            final AsyncHolder<Void> ah = new AsyncHolder<>();
            // Reset for this call; the checks below may clear it.
            initialized = true;
            final DigitalizedCardService manage = PaymentCardManager.getInstance(AppContextHolder.get().getContext());

            AsyncResult<CardInfo> incomingData = manage.fetchCardData(incoming);

            // When the fetch itself fails, nothing is dispatched, and the wait below gets only
            // what the holder already holds.
            if (incomingData.isSuccessful()) {
                CardInfo config0 = incomingData.getResult();
                // An active existing record is validated against the new data; a missing or
                // inactive record leads to the else branch, which creates a new one.
                if (config0 != null && config0.isActive()) {
                    int threshold;
                    Object[] specialOut = new Object[1];
                    decodeChars("", ViewConfiguration.getMaximumFlingVelocity() >> 16, specialOut);
                    // For the decoded special session id, a retry count that is not above the
                    // stored one, such as 3 against 3, counts as success and suppresses the
                    // update.
                    if (((String) specialOut[0]).intern().equals(openId)) {
                        if (configInfo.getRetryCount() <= config0.getRetryCount()) {
                            ah.setResult(new AsyncResultImpl<Void>(null, true, null));
                            initialized = false;
                        }
                        boolean modeA = false;
                        if (config0.getCardProvider() != null) {
                            int temp = stateA + 85;
                            stateB = temp % 128;
                            modeA = config0.getCardProvider() == CardMode.MODE_A;
                        }
                        // In MODE_A the version and threshold are both timeout + count, for
                        // example 30 + 2 = 32. Otherwise the threshold is the timeout and the
                        // version is the stored card type.
                        if (modeA) {
                            versionCount = config0.getTimeout() + config0.getCount();
                            threshold = versionCount;
                        } else {
                            threshold = config0.getTimeout();
                            versionCount = config0.getCardType();
                            int temp = stateB + 99;
                            stateA = temp % 128;
                        }
                    } else {
                        // For other sessions the threshold is timeout + count, and a version below
                        // the stored card count sets a failure.
                        threshold = config0.getTimeout() + config0.getCount();
                        if (!isWithinLimit(incoming, config0, versionCount)) {
                            int child = ExpandableListView.getPackedPositionChild(0L);
                            Object[] out = new Object[1];
                            decodeChars("", child + 1, out);
                            ah.setResult(new AsyncResultImpl<Void>(((String) out[0]).intern()));
                            initialized = false;
                        }
                        Object[] enabledOut = new Object[1];
                        decodeString(new int[]{}, "", true, enabledOut);
                        // For the decoded session id whose spec flag is on, every block in the
                        // chosen set needs a non-empty salt; the first block without one sets a
                        // failure and ends the loop.
                        if (((String) enabledOut[0]).intern().equals(openId) && isEnabled(incoming)) {
                            for (KeyBlock block : backup) {
                                if (block.getSalt() != null && block.getSalt().length > 0) {
                                    block.getSalt();
                                    continue;
                                }
                                Object[] out = new Object[1];
                                decodeString(new int[]{}, "", true, out);
                                ah.setResult(new AsyncResultImpl<Void>(((String) out[0]).intern()));
                                initialized = false;
                                break;
                            }
                        }
                    }
                    // A stored provider that differs from the parsed one sets a failure.
                    if (config0.getCardProvider() != null) {
                        int temp = stateA + 1;
                        stateB = temp % 128;
                        if (configInfo.getCardProvider() != config0.getCardProvider()) {
                            long packed = ExpandableListView.getPackedPositionForGroup(0);
                            Object[] out = new Object[1];
                            // The argument is the sign of the packed position: -1, 0 or 1.
                            decodeChars("", packed < 0L ? -1 : packed == 0L ? 0 : 1, out);
                            ah.setResult(new AsyncResultImpl<Void>(((String) out[0]).intern()));
                            initialized = false;
                        }
                    }
                    // When the parsed settings accept this id as a valid card number, a failure
                    // result is set and dispatch is skipped.
                    if (configInfo.isValidCardNumber(incoming)) {
                        float friction = ViewConfiguration.getScrollFriction();
                        Object[] out = new Object[1];
                        // The base is the sign of the scroll friction minus one.
                        decodeChars("", (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1) - 1, out);
                        ah.setResult(new AsyncResultImpl<Void>(((String) out[0]).intern()));
                        initialized = false;
                    }
                    // Activation runs only for the decoded session id, and only when the spec flag
                    // is on or the first block has a salt. The update is dispatched after it,
                    // using the stored record as the template.
                    if (initialized) {
                        Object[] activateOut = new Object[1];
                        decodeString(new int[]{}, "", true, activateOut);
                        if (((String) activateOut[0]).intern().equals(openId)) {
                            int temp = stateA + 87;
                            stateB = temp % 128;
                            if (temp % 2 != 0) {
                                isEnabled(incoming);
                                throw null;
                            }
                            if (isEnabled(incoming) || hasNonEmptyData(backup)) {
                                checkAndActivate(incoming, dcs);
                            }
                        }
                        dispatchRequest(incoming, versionCount, incomingLength, holder, configInfo.getCode(), dcs, threshold, configInfo.getMaxCount(), configInfo.getTokenManagerId(), configInfo.getRetryCount(), configInfo.getCheckValue(), ah, config0);
                    }
                } else {
                    // No active record: the getCardType result is discarded and the version may
                    // come from the alias instead.
                    if (config0 != null) {
                        config0.getCardType();
                    }
                    Object[] versionKeyOut = new Object[1];
                    decodeChars("", TextUtils.indexOf("", '0', 0) + 1, versionKeyOut);
                    if (((String) versionKeyOut[0]).intern().equals(openId)) {
                        versionCount = readVersion(incoming, manage);
                    }
                    Object[] enabledOut = new Object[1];
                    decodeString(new int[]{}, "", true, enabledOut);
                    if (((String) enabledOut[0]).intern().equals(openId)) {
                        int temp = stateA + 103;
                        stateB = temp % 128;
                        if (isEnabled(incoming)) {
                            temp = stateA + 89;
                            stateB = temp % 128;
                            // Odd counter parity starts the loop at index 1, so block 0's salt is
                            // not checked in that case.
                            for (int i = temp % 2 != 0 ? 1 : 0; i < backup.length; i++) {
                                KeyBlock block = backup[i];
                                if (block.getSalt() != null && block.getSalt().length > 0) {
                                    block.getSalt();
                                    continue;
                                }
                                Object[] out = new Object[1];
                                decodeString(new int[]{}, "", true, out);
                                ah.setResult(new AsyncResultImpl<Void>(((String) out[0]).intern()));
                                initialized = false;
                                break;
                            }
                        }
                    }
                    if (initialized) {
                        // A new SUSPENDED record is built from the parsed settings and stored
                        // under the id's bytes. It is then dispatched with threshold 1, checkVal 0
                        // and tManId 1.
                        CardInfo result = new CardInfo(versionCount, 0,
                                0, DigitalizedCardState.SUSPENDED, true, configInfo.getCardProvider(),
                                configInfo.getMinCount(), 1, 0, 1,
                                configInfo.getRetryCount(), configInfo.getCheckValue());
                        CardLookup.INSTANCE.storeCardInfo(incoming.getBytes(CharsetHolder.charset), result);
                        dispatchRequest(incoming, versionCount, incomingLength, holder, configInfo.getCode(), dcs, 1, 0, 1, configInfo.getRetryCount(), configInfo.getCheckValue(), ah, configInfo);
                    }
                }
            }

            // Blocks until a check or completeAsync has stored a result in the holder.
            AsyncResult<Void> result = ah.waitToComplete();
            if (initialized) {
                // Only a successful MODE_B update records the state and saves the session with the
                // first tertiary block and the retry count.
                if (configInfo.getCardProvider() == CardMode.MODE_B) {
                    int temp = stateA + 115;
                    stateB = temp % 128;
                    if (temp % 2 != 0) {
                        result.isSuccessful();
                        throw null;
                    }
                    if (result.isSuccessful()) {
                        recordState(incoming);
                        AuthSession.channelInstance.saveSession(incoming, holder.getThirdCards()[0], configInfo.getRetryCount());
                    }
                }
            }

            // Transforms run only on this path; the early returns above leave the blocks
            // untouched, and the separate backup slot array is never transformed here.
            if (cards != null) {
                for (final KeyBlock keyBlock : cards) {
                    keyBlock.transform();
                }
            }

            if (hCard != null) {
                for (final KeyBlock keyBlock : hCard) {
                    keyBlock.transform();
                }
            }

            if (ourPAN != null) {
                for (int i = 0; i < ourPAN.length; i++) {
                    int temp = stateA + 93;
                    stateB = temp % 128;
                    ourPAN[i].transform();
                }
            }
            return result;

        } catch (final JSONException e) {
            Object[] out = new Object[1];
            decodeString(new int[]{}, "", false, out);
            String containerId = ((String) out[0]).intern() + e.getMessage();
            return new AsyncResultImpl<>(null, false, containerId, 583);
        } catch (final InternalComponentException e) {
            // getMirror('0') returns '0', which has no mirror, so id is 0.
            int id = 48 - AndroidCharacter.getMirror('0');
            Object[] out = new Object[1];
            decodeChars("", id, out);
            String containerId = ((String) out[0]).intern() + e.getMessage();
            return new AsyncResultImpl<>(null, false, containerId, 583);
        }
    }

    /**
     * Builds the CardInfo sent to updateCardData. Version, length, code, state, threshold and
     * counters come from the arguments; the active flag, provider and minimum count come from the
     * template record.
     */
    @MethodAnnotation
    private void dispatchRequest(String incoming, int versionCount, int incomingLength, CardSlotHolder holder, int code, DigitalizedCardState dcs, int threshold, int checkVal, int tManId, int retryCount, int checkValue, AsyncHolder<Void> ah, CardInfo result) {
        completeAsync(ah, incoming, new CardInfo(versionCount, incomingLength,
                code, dcs, result.isActive(), result.getCardProvider(),
                result.getMinCount(), threshold, checkVal, tManId,
                retryCount, checkValue), holder);
        int temp = stateA + 101;
        stateB = temp % 128;
        if (temp % 2 != 0) {
            int unused = 42 / 0;
        }
    }

    /**
     * Calls updateCardData synchronously and stores its result in the holder, which releases
     * waitToComplete in processCard. The isSuccessful call's value is not used.
     */
    @MethodAnnotation
    private void completeAsync(final AsyncHolder<Void> ah, final String incoming,
                               final CardInfo result, final CardSlotHolder holder) {
        int temp = stateB + 11;
        stateA = temp % 128;
        final AsyncResult<Void> result0 = PaymentCardManager.getInstance(AppContextHolder.get().getContext()).updateCardData(incoming, result, holder);
        result0.isSuccessful();
        ah.setResult(result0);
        temp = stateB + 15;
        stateA = temp % 128;
        if (temp % 2 == 0) {
            int unused = 57 / 0;
        }
    }

    /**
     * Mutable carrier for the card mode that processCard fills from the parsed settings; it starts
     * as MODE_B.
     */
    public final static class StateHolder {
        private static int holderCount = 1;

        private static int holderSeed;

        private CardMode channel = CardMode.MODE_B;

        public void setChannel(CardMode channel) {
            int base = holderSeed;
            // (a & b) + (a | b) equals a + b, so this is holderSeed + 53. holderSeed is never
            // written in this class, so it stays 0 and temp is 53.
            int temp = (base & 0x35) + (base | 0x35);
            holderCount = temp % 128;
            this.channel = channel;
            // With holderSeed at 0 temp is 117, which is odd, so the division branch is not taken.
            temp = base + 117;
            holderCount = temp % 128;
            if (temp % 2 == 0) {
                int unused = 1 / 0;
            }
        }

        public CardMode getChannel() {
            int base = holderSeed;
            int temp = base + 79;
            holderCount = temp % 128;
            CardMode current = channel;
            // (a | b) * 2 - (a ^ b) equals a + b, so this is holderSeed + 105; with holderSeed at
            // 0 the result is odd and the current mode is returned.
            temp = ((base | 0x69) << 1) - (base ^ 0x69);
            holderCount = temp % 128;
            if (temp % 2 == 0) {
                throw null;
            }
            return current;
        }
    }

    /**
     * Source characters for decodeString; initTables assigns the array from the static
     * initializer.
     */
    private static char[] dataChars;

    /**
     * Key for decodeChars, always used XORed with a fixed constant.
     */
    private static long xorKey;

    // Rolling counters; their parity selects branches, some of which throw on purpose.
    private static int counterHigh = 0;

    private static int counterLow = 1;

    private static int stateA = 1;

    /**
     * With stateB at 0, the static initializer computes 89, which is odd, so its division branch
     * is not taken.
     */
    private static int stateB = 0;

    static {
        initTables();
        int temp = stateB + 89;
        stateA = temp % 128;
        if (temp % 2 == 0) {
            int unused = 16 / 0;
        }
    }

    /**
     * Called from the static initializer before any decoding; the tables must be set before
     * decodeString or decodeChars run.
     */
    static void initTables() {
        dataChars = new char[]{};
        xorKey = -1961639666650826447L;
    }

    /**
     * indices holds offset, length, shift and rotation count in that order. The source characters
     * are XORed, a slice is taken, and when ciphertext is non-null each character is rebuilt from
     * its bit byte and the previous character. The result is then rotated, optionally reversed,
     * lowered by the shift, and written to outputs[0]. Any exception is rethrown unchecked through
     * sneakyThrow.
     */
    private static void decodeString(int[] indices, String ciphertext, boolean mode, Object[] outputs) {
        try {
            // Even the charset name used for getBytes comes from StringDecoder.
            byte[] configuration = ciphertext != null ? ciphertext.getBytes(StringDecoder.decode("")) : null;

            final Cell i = new Cell();
            final int offset = indices[0];
            final int length = indices[1];
            final int encoding = indices[2];
            final int mask = indices[3];

            char[] encoded = dataChars;

            if (encoded != null) {
                int keyLength = encoded.length;
                char[] transformed = new char[keyLength];
                int k = 0;
                while (k < keyLength) {
                    // Only the low 16 bits of the 64-bit XOR survive the cast to char.
                    transformed[k] = (char) (int) (encoded[k] ^ 0xdc634d722435d13cL);
                    k++;
                    int temp = counterHigh + 103;
                    counterLow = temp % 128;
                }
                encoded = transformed;
            }

            char[] found = new char[length];

            System.arraycopy(encoded, offset, found, 0, length);

            if (null != configuration) {
                char[] buffer = new char[length];
                i.size = 0;
                char prevValue = '\0';
                while (i.size < length) {
                    int temp = counterHigh + 101;
                    counterLow = temp % 128;

                    if (configuration[i.size] == 1) {
                        // Each character is doubled, plus its bit, minus the previous result; for
                        // example found 3, bit 1, previous 2 gives 3 * 2 + 1 - 2 = 5.
                        buffer[i.size] = (char) (found[i.size] * 2 + 1 - prevValue);
                    } else {
                        buffer[i.size] = (char) (found[i.size] * 2 - prevValue);
                    }
                    prevValue = buffer[i.size];
                    i.size++;
                }
                found = buffer;
            }
            if (mask > 0) {
                char[] tempList = new char[length];
                System.arraycopy(found, 0, tempList, 0, length);
                // Rotates left by mask: with length 5 and mask 2, "abcde" becomes "cdeab".
                System.arraycopy(tempList, 0, found, length - mask, mask);
                System.arraycopy(tempList, mask, found, 0, length - mask);
            }

            if (mode) {
                int temp = counterHigh + 51;
                counterLow = temp % 128;

                char[] reversed = new char[length];
                // mode set reverses the characters, so "abc" becomes "cba".
                for (i.size = 0; i.size < length; i.size++) {
                    reversed[i.size] = found[length - i.size - 1];
                }
                found = reversed;
            }

            if (encoding > 0) {
                int temp = counterLow + 91;
                counterHigh = temp % 128;
                i.size = 0;
                temp = counterLow + 85;
                counterHigh = temp % 128;
                while (i.size < length) {
                    temp = counterHigh + 41;
                    counterLow = temp % 128;
                    // Lowers each character by indices[2], the same shift tested above.
                    found[i.size] = (char) (found[i.size] - indices[2]);
                    i.size++;
                }
            }

            outputs[0] = new String(found);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * CharMixer.permute runs with the derived key. The first four characters act as a header, and
     * every later character is XORed with a header character and a position-scaled key. Only the
     * characters after the header become the output string.
     */
    private static void decodeChars(String ciphertext, int base, Object[] outputs) {
        char[] first = null;
        if (ciphertext != null) {
            int temp = counterLow + 51;
            counterHigh = temp % 128;
            if (temp % 2 != 0) {
                ciphertext.toCharArray();
                throw null;
            }
            first = ciphertext.toCharArray();
        }
        final CharMixer j = new CharMixer();

        final char[] secondTime = CharMixer.permute(xorKey ^ 0xed025ea1d8387e4fL, first, base);

        for (j.high = 4; j.high < secondTime.length; j.high++) {
            j.low = j.high - 4;
            // At index 6, for example, the character is XORed with secondTime[2] and 2 times the
            // derived key, truncated to 16 bits.
            secondTime[j.high] = (char) (int) (secondTime[j.high] ^ secondTime[j.high % 4] ^ j.low * (xorKey ^ 0xed025ea1d8387e4fL));
        }
        String thirdTime = new String(secondTime, 4, secondTime.length - 4);
        int temp = counterLow + 33;
        counterHigh = temp % 128;
        if (temp % 2 != 0) {
            throw null;
        }
        outputs[0] = thirdTime;
    }

    /**
     * Because T is erased, the unchecked cast lets a checked exception leave a method that does
     * not declare it. The RuntimeException return type only lets callers write throw in front of
     * the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
