/*
 * Implements DigitalizedCardService as a lazily created singleton that stores, reads and updates
 * per-card records through ByteProvider.provider, PaymentHelper and
 * CardProvisionClient.cardLookup. Most public methods are synchronized on the instance, check
 * first that a card name is known, and report outcomes as AsyncResult objects rather than
 * exceptions; failure and log messages come from decodeString or decodeTable. A card's challenge
 * record is a byte run of tagged frames (0x50 for each challenge, at most one 0x51 server frame)
 * ended by a one-byte counter. checkCardKey writes its first form, verifySignature appends to it
 * and fetchCardKeys splits it back into values. Encoded copies of card keys are zero-filled in
 * finally blocks on every exit path.
 */
package util.card;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardAdditionalPaymentData;
import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardState;
import com.welrotec.mfs.mwsdk.dcm.PaymentType;
import com.welrotec.mfs.mwsdk.exception.InternalComponentException;
import com.welrotec.mfs.mwsdk.utils.async.AsyncResult;

import app.strings.StringDecoder;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import util.sdk.core.annotation.SensitiveOperation;
import util.sdk.core.async.AsyncResultImpl;
import util.bytes.ByteCodec;
import util.bytes.TlvParser;
import util.bytes.TypedPayload;
import util.blocks.CardDeleter;
import util.card.provision.CardUtils;
import util.card.config.CardInfo;
import util.card.config.CardInfo2;
import util.card.config.CardKey;
import util.card.config.CardMode;
import util.card.config.CardSlotHolder;
import util.card.config.CardStatusInfo;
import util.card.config.CipherException;
import util.card.config.DigitalizedCardService;
import util.sdk.core.context.AppContextHolder;
import util.chunkio.AppContext;
import util.chunkio.CryptoException;
import util.strings.ErrorMessages;
import util.strings.ErrorFormatter;
import util.sdk.core.format.InputChecks;
import util.sdk.core.json.CardFields;
import util.sdk.core.json.DetailFields;
import util.sdk.core.lock.CardLocker;
import util.log.SecureLogManager;
import util.codec4.ByteMixer;
import util.prefs.SecurePrefs;
import util.init.CardProvisionClient;
import util.init.CardProvisioner;
import util.init.PaymentHelper;
import util.init.SdkInitializer;
import util.h.xy.async.AsyncResults;
import util.sdk.core.session.AuthSession;
import util.h.xy.status.FeatureKey;
import util.h.xy.state.SessionManager2;
import util.h.xy.q.ByteProvider;
import util.sdk.core.text.CharsetHolder;
import util.chars.Bits;
import util.chars.Holder;

/**
 * The one instance is created by getInstance; the dirty flag is its only mutable field, while the
 * decoding keys are static and shared by every call.
 */
public class PaymentCardManager implements DigitalizedCardService {

    /**
     * Source characters for decodeTable; each call reads a window of `length` chars from it,
     * starting at the caller's offset.
     */
    private static char[] charTable;
    /**
     * Mixed with a fixed constant inside decodeString, and used both for the permutation step and
     * for the per-character XOR step.
     */
    private static long stringKey;
    /**
     * Mixed with a second fixed constant inside decodeTable; it is multiplied by each character's
     * index, so the same table char decodes differently at different positions.
     */
    private static long tableKey;

    private static final String className = PaymentCardManager.class.getName();
    /**
     * Since this is always true, the null check on tag in checkCardKey is short-circuited and
     * never throws AssertionError.
     */
    private static final boolean assertionsOff = true;
    private static PaymentCardManager instance = null;

    /**
     * Set by syncCardMetadata when a card that already has metadata receives a token, reference id
     * or error text; that same call then clears the card's registered flag and resets this field.
     * reset() also clears it.
     */
    private boolean dirty = false;

    static {
        // Runs when the class loads, so both keys and the table are in place before any decode
        // call.
        initKeys();
    }

    private PaymentCardManager() {
        // Each new instance starts with the shared auth channel reset, the same step that reset()
        // performs last.
        AuthSession.channelInstance.resetChannel();
    }

    // Decodes an obfuscated string; its first four characters act as the key.
    private static void decodeString(String encoded, int offset, Object[] out) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        Bits bits = new Bits();
        // Both steps use stringKey XORed with the same constant, so changing stringKey changes the
        // output of every call.
        char[] decoded = Bits.permute(stringKey ^ 0xed025ea1d8387e4fL, chars, offset);
        bits.high = 4;
        // From index 4 on, each char is XORed with one of the first four chars (index % 4) and
        // with its distance from index 4 times the mixed key; for example, index 6 uses char 2 and
        // the factor 2.
        while (bits.high < decoded.length) {
            bits.low = bits.high - 4;
            decoded[bits.high] = (char) (decoded[bits.high] ^ decoded[bits.high % 4]
                    ^ bits.low * (stringKey ^ 0xed025ea1d8387e4fL));
            bits.high++;
        }
        // The first four chars serve only as key material and are left out of the returned text.
        out[0] = new String(decoded, 4, decoded.length - 4);
    }

    // Decodes a string stored in the shared character table.
    private static void decodeTable(int offset, char mask, int length, Object[] out) {
        Holder holder = new Holder();
        long[] values = new long[length];
        holder.index = 0;
        while (holder.index < length) {
            // Each value is the table char XORed with a fixed constant, then with the index times
            // the mixed table key, then with the caller's mask.
            values[holder.index] = (char) (charTable[holder.index + offset] ^ 0xb3142990a34af586L)
                    ^ holder.index * (0xb3142990a34af586L ^ tableKey) ^ mask;
            holder.index++;
        }
        // Narrowing each long value to char keeps only its low 16 bits.
        char[] chars = new char[length];
        holder.index = 0;
        while (holder.index < length) {
            chars[holder.index] = (char) values[holder.index];
            holder.index++;
        }
        out[0] = new String(chars);
    }

    /**
     * Reads the raw record stored under the card key. An empty record still counts as success,
     * with an empty array and a message, so callers must test the length and not only
     * isSuccessful.
     */
    private AsyncResult<byte[]> fetchBytes(String key) {
        byte[] keyBytes = null;
        try {
            // Validation runs before the key is encoded; if it throws, keyBytes stays null and the
            // finally block skips the wipe.
            CardUtils.checkNotEmpty(key);
            keyBytes = key.getBytes(CharsetHolder.charset);
            byte[] result = ByteProvider.provider.fetch(keyBytes);
            // A non-empty record is returned as the result without a copy being made here.
            if (result.length > 0) {
                return new AsyncResultImpl<>(result, true, null);
            }
            Object[] os = new Object[1];
            decodeString("", View.getDefaultSize(0, 0), os);
            return AsyncResults.successWithMessage(new byte[0], ((String) os[0]).intern());
        } catch (InternalComponentException ex) {
            return AsyncResults.failureFromThrowable(ex);
        } finally {
            // The encoded key copy is wiped on every exit path, including the returns above and a
            // failed fetch.
            if (keyBytes != null) ByteCodec.zeroFill(keyBytes);
        }
    }

    @SensitiveOperation
    private AsyncResult<CardInfo2> loadCardInfo(String name, PaymentType paymentType,
            boolean selectable) {
        try {
            if (!PaymentHelper.containsName(name)) {
                return new AsyncResultImpl<>(null, false, "", 1011);
            }
            CardInfo2 observation = PaymentHelper.prepareTransaction(name,
                    paymentType, selectable);
            releaseCardData(observation);
            return new AsyncResultImpl<>(observation, true, null);
        } catch (InternalComponentException | JSONException ex) {
            return AsyncResults.failureFromThrowable(ex);
        }
    }

    /**
     * Returns at once when there is no observation or no card reference; otherwise it reads the
     * count and renders each reference field as upper-case hex.
     */
    private void releaseCardData(CardInfo2 observation) {
        if (observation == null || observation.getCardRef() == null) return;
        observation.getAvailableCount();
        ByteCodec.bytesToHexUpper(observation.getCardRef().getValue());
        ByteCodec.bytesToHexUpper(observation.getCardRef().getKey());
        ByteCodec.bytesToHexUpper(observation.getCardRef().getSalt());
        ByteCodec.bytesToHexUpper(observation.getCardRef().getIv());
        ByteCodec.bytesToHexUpper(observation.getCardRef().getTag());
    }

    /**
     * Static and synchronized, so creation is guarded by the class lock while the instance methods
     * lock on the object. The context argument is not used.
     */
    public static synchronized PaymentCardManager getInstance(Context context) {
        if (instance == null) {
            instance = new PaymentCardManager();
        }

        return instance;
    }

    /**
     * Merges the card JSON carried in info.getCardId() into the stored platform JSON, then writes
     * the result back under seedKey. A sub-object of the card JSON is merged into a sub-object of
     * the decrypted platform JSON; one top-level entry is removed and the merged object is put
     * under another, and the decoded key names decide which entries change.
     */
    private void sendRequest(String cardId, CardStatusInfo info,
            byte[] seedKey) throws InternalComponentException {
        String decoded = StringDecoder.decode("");
        AsyncResult<String> result
                = PaymentHelper.decryptWithMode(cardId, CardKey.defaultKey);
        try {
            // The card id is itself parsed as a JSON document, so a plain identifier here ends in
            // the JSONException handler.
            JSONObject json = new JSONObject(info.getCardId());
            int offset = ExpandableListView.getPackedPositionChild(0L) + 442;
            char mask = (char) (7233 - TextUtils.getOffsetBefore(decoded, 0));
            int intValue;
            try {
                // A reflective call supplies a value that sets the length of the first decoded
                // key. Any failure is rethrown unchecked, unwrapped to its cause when one is
                // present.
                intValue = (Integer) Class.forName("").getMethod("", (Class<?>[]) null)
                        .invoke(null, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
            Object[] os = new Object[1];
            decodeTable(offset, mask, 14 - (intValue >> 22), os);
            // This sub-object of the card JSON is the part that gets merged into the stored
            // record.
            JSONObject cardRec = json.getJSONObject(((String) os[0]).intern());
            result.getResult();
            JSONObject platformData = new JSONObject(result.getResult());
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            Object[] os1 = new Object[1];
            decodeTable(441 - TextUtils.indexOf(decoded, decoded, 0),
                    (char) (7233 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)),
                    14 - TextUtils.getOffsetAfter(decoded, 0), os1);
            // mergeJson combines the platform sub-object with cardRec; the result replaces an
            // entry of platformData a few lines below.
            JSONObject existerIdentMap = CardUtils.mergeJson(
                    platformData.getJSONObject(((String) os1[0]).intern()), cardRec);
            Object[] os2 = new Object[1];
            decodeTable(TextUtils.indexOf(decoded, '0') + 442,
                    (char) (TextUtils.lastIndexOf(decoded, '0') + 7234),
                    Color.argb(0, 0, 0, 0) + 14, os2);
            platformData.remove(((String) os2[0]).intern());
            Object[] os3 = new Object[1];
            decodeTable(View.combineMeasuredStates(0, 0) + 441,
                    (char) (7233 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 14, os3);
            platformData.put(((String) os3[0]).intern(), existerIdentMap);
            byte[] resultBytes = platformData.toString().getBytes(CharsetHolder.charset);
            // Nothing is written until the whole merge has succeeded, so a JSON error leaves the
            // stored record as it was.
            ByteProvider.provider.store(seedKey, resultBytes);
        } catch (JSONException ex) {
            // A parse or lookup failure in either document is reported as an
            // InternalComponentException with a decoded message.
            Object[] os = new Object[1];
            decodeString(StringDecoder.decode(""), View.MeasureSpec.getSize(0), os);
            throw new InternalComponentException(((String) os[0]).intern());
        }
    }

    /**
     * Writes a new status under key. Token, error message and reference id each go to their own
     * slot, and only when present and non-empty, so an absent field leaves that slot as it was.
     * Card id and state are always written, so both must be non-null.
     */
    private void writeFields(byte[] key, CardStatusInfo info)
            throws InternalComponentException {
        if (info.getToken() != null && !info.getToken().isEmpty()) {
            byte[] tokenValue = info.getToken().getBytes(CharsetHolder.charset);
            ByteProvider.provider.writeField(key, tokenValue);
        }

        if (info.getErrorMessage() != null && !info.getErrorMessage().isEmpty()) {
            byte[] errorValue = info.getErrorMessage().getBytes(CharsetHolder.charset);
            ByteProvider.provider.writeSecondary(key, errorValue);
        }

        if (info.getReferenceId() != null && !info.getReferenceId().isEmpty()) {
            byte[] refIdValue = info.getReferenceId().getBytes(CharsetHolder.charset);
            ByteProvider.provider.writeTertiary(key, refIdValue);
            Arrays.toString(refIdValue);
        }

        byte[] cardIdBytes = info.getCardId().getBytes(CharsetHolder.charset);
        byte[] stateBytes = info.getState().toString().getBytes();

        // The card id is stored in the main slot and the state text in the raw slot, one after the
        // other.
        ByteProvider.provider.store(key, cardIdBytes);
        ByteProvider.provider.writeRaw(key, stateBytes);

        // The card id is read as JSON here as well; the value found by a case-insensitive key
        // lookup is encrypted into the record.
        String identKey = info.getCardId();
        Object[] os = new Object[1];
        decodeString(StringDecoder.decode(""), (byte) KeyEvent.getModifierMetaStateMask() + 1, os);
        String configJson = CardUtils.findJsonValueIgnoreCase(identKey, ((String) os[0]).intern());
        ByteProvider.provider.encryptTo(configJson.getBytes(), key);
        Arrays.toString(stateBytes);
    }

    /**
     * Builds a TLV byte string from the entries' paths. Each path loses its first two characters
     * and the rest, read as hex, becomes the tag, followed by a one-byte length and the value. For
     * path "019F" with a 3-byte value this appends 9F 03 v1 v2 v3. With no paths the result stays
     * null.
     */
    private byte[] serializePaymentData(DigitalizedCardAdditionalPaymentData data) {
        byte[] allData = null;
        for (String path : data.getPaths()) {
            byte[] tag = ByteCodec.hexToBytes(path.substring(2));
            byte[] value = data.getValue(path);
            allData = ByteCodec.concatBytes(allData,
                    ByteCodec.concatBytes(tag,
                            ByteCodec.intToBytesSized(value.length, 1),
                            value));
        }
        return allData;
    }

    /**
     * Sets both decoding keys and the character table; it is called from the static initializer.
     */
    static void initKeys() {
        stringKey = 7311244252722380811L;
        charTable = new char[]{};
        tableKey = -7971078207930119221L;
    }

    /**
     * Reads the mixed payment blob and splits it by the two tags decoded below. Each parsed item
     * is stored under 01 followed by its one-byte tag in hex; for example, tag 0x9F becomes
     * "019F", the form that serializePaymentData strips again. An empty blob gives an empty data
     * object.
     */
    private DigitalizedCardAdditionalPaymentData loadPaymentData() throws InternalComponentException {
        DigitalizedCardAdditionalPaymentData data = new DigitalizedCardAdditionalPaymentData();
        byte[] dataBytes = ByteMixer.instance.mix(new byte[]{0x00});
        if (!ByteCodec.isEmpty(dataBytes)) {
            int offset = Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L) + 438;
            long longValue;
            try {
                // Reflective value feeding the mask of the first tag decode; failures propagate
                // unchecked, unwrapped to their cause when present.
                longValue = (Long) Class.forName("").getMethod("", (Class<?>[]) null)
                        .invoke(null, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
            int length = Color.alpha(0) + 4;
            byte[][] tags = new byte[2][];
            Object[] os = new Object[1];
            decodeTable(offset, (char) (1226 - Long.compare(longValue, 0L)), length, os);
            // Each decoded tag text has a two-character prefix that substring(2) drops before the
            // hex is turned into bytes.
            tags[0] = ByteCodec.hexToBytes(((String) os[0]).intern().substring(2));
            Object[] os1 = new Object[1];
            decodeString(StringDecoder.decode(""), ViewConfiguration.getTouchSlop() >> 8, os1);
            tags[1] = ByteCodec.hexToBytes(((String) os1[0]).intern().substring(2));
            TypedPayload[] typedPayload = TlvParser.parseAllTags(dataBytes, tags);

            for (TypedPayload item : typedPayload) {
                // Only the first header byte is kept, so a tag longer than one byte would be
                // shortened in the stored key.
                byte[] itemTag = new byte[]{0x01, item.getHeader()[0]};
                byte[] itemData = item.getData();
                data.set(ByteCodec.bytesToHexUpper(itemTag), itemData);
            }
        }

        return data;
    }

    /**
     * Runs four setup steps in a fixed order: app context, card lock, card deletion, provider
     * init. Each failure is logged with its stack trace and rethrown wrapped in
     * InternalComponentException, so the steps after a failed one do not run.
     */
    @Override
    public void initialize() throws InternalComponentException {
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        Object[] os = new Object[1];
        decodeString(StringDecoder.decode(""), fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1, os);
        String logTag = ((String) os[0]).intern();
        Object[] os1 = new Object[1];
        decodeTable(48 - AndroidCharacter.getMirror('0'),
                (char) (ViewConfiguration.getScrollBarSize() >> 8), Color.red(0) + 6, os1);
        SecureLogManager.logDebug(logTag, ((String) os1[0]).intern());

        try {
            // This is the only step that fails with CryptoException; wrapping it means callers see
            // one exception type from every step.
            AppContext.initialize(AppContextHolder.current().context());
        } catch (CryptoException ex) {
            Object[] os2 = new Object[1];
            decodeString(StringDecoder.decode(""), 48 - AndroidCharacter.getMirror('0'), os2);
            SecureLogManager.logError(((String) os2[0]).intern(), ErrorFormatter.stackTraceToString(ex));
            Object[] os3 = new Object[1];
            decodeTable(Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L) + 5,
                    (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                    Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L) + 39, os3);
            throw new InternalComponentException(((String) os3[0]).intern(), ex);
        }

        try {
            CardLocker.instance.lock(AppContextHolder.current().context());
        } catch (InternalComponentException ex) {
            String decoded = StringDecoder.decode("");
            Object[] os2 = new Object[1];
            decodeTable(TextUtils.getTrimmedLength(decoded) + 45,
                    (char) (-1 - TextUtils.indexOf(decoded, '0')), Color.red(0) + 5, os2);
            SecureLogManager.logError(((String) os2[0]).intern(), ErrorFormatter.stackTraceToString(ex));
            float length = PointF.length(0.0F, 0.0F);
            Object[] os3 = new Object[1];
            decodeTable((ViewConfiguration.getKeyRepeatDelay() >> 16) + 50,
                    (char) (35813 - Color.blue(0)),
                    49 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), os3);
            throw new InternalComponentException(((String) os3[0]).intern(), ex);
        }

        try {
            // Stored cards are removed through CardDeleter on each call to initialize, before the
            // provider is set up.
            CardDeleter.instance.deleteCards(AppContextHolder.current().context());
        } catch (InternalComponentException ex) {
            Object[] os2 = new Object[1];
            decodeString(StringDecoder.decode(""), ExpandableListView.getPackedPositionGroup(0L), os2);
            SecureLogManager.logError(((String) os2[0]).intern(), ErrorFormatter.stackTraceToString(ex));
            Object[] os3 = new Object[1];
            decodeString(StringDecoder.decode(""), Color.argb(0, 0, 0, 0), os3);
            throw new InternalComponentException(((String) os3[0]).intern(), ex);
        }

        try {
            // Provider setup comes last, after the lock and the deletion have both succeeded.
            ByteProvider.provider.initProvider(AppContextHolder.current().context());
        } catch (InternalComponentException ex) {
            Object[] os2 = new Object[1];
            decodeString(StringDecoder.decode(""),
                    Long.compare(SystemClock.currentThreadTimeMillis(), -1L) - 1, os2);
            SecureLogManager.logError(((String) os2[0]).intern(), ErrorFormatter.stackTraceToString(ex));
            Object[] os3 = new Object[1];
            decodeTable(99 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                    (char) ((byte) KeyEvent.getModifierMetaStateMask() + 39611),
                    (ViewConfiguration.getEdgeSlop() >> 16) + 46, os3);
            throw new InternalComponentException(((String) os3[0]).intern(), ex);
        }
    }

    /**
     * Clears the in-memory state: the dirty flag, the session, the card lookup and the auth
     * channel. A failure of the reflective call, which only shifts the log tag's decode offset,
     * propagates unchecked.
     */
    @Override
    public void reset() {
        int intValue;
        try {
            intValue = (Integer) Class.forName("").getMethod("", (Class<?>[]) null)
                    .invoke(null, (Object[]) null);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
        }
        Object[] os = new Object[1];
        decodeString(StringDecoder.decode(""), intValue >> 22, os);
        String logTag = ((String) os[0]).intern();
        Object[] os1 = new Object[1];
        decodeTable(145 - Drawable.resolveOpacity(0, 0),
                (char) (ViewConfiguration.getEdgeSlop() >> 16),
                -16777210 - Color.rgb(0, 0, 0), os1);
        SecureLogManager.logDebug(logTag, ((String) os1[0]).intern());
        dirty = false;
        SessionManager2.getInstance().clearSession();
        CardProvisionClient.cardLookup.clearLookup();
        AuthSession.channelInstance.resetChannel();
    }

    @Override
    public synchronized AsyncResult<String> requestCardToken(String key) {
        CardUtils.checkNotEmpty(key);
        byte[] keyBytes = key.getBytes(CharsetHolder.charset);
        try {
            byte[] rawToken = ByteProvider.provider.decryptWith(keyBytes, CardKey.defaultKey);

            if (!ByteCodec.isAllZero(rawToken)) {
                String tokenStr = new String(rawToken, CharsetHolder.charset);
                Object[] os = new Object[1];
                decodeString("", 1 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L), os);
                String jsonVal = CardUtils.findJsonValueIgnoreCase(tokenStr, ((String) os[0]).intern());
                return new AsyncResultImpl<>(jsonVal, true, null);
            } else {
                Object[] os = new Object[1];
                decodeString("", ViewConfiguration.getKeyRepeatDelay() >> 16, os);
                return AsyncResults.failureWithValue(null, ((String) os[0]).intern());
            }
        } catch (InternalComponentException ex) {
            return AsyncResults.failureFromThrowable(ex);
        } finally {
            // The key bytes are wiped whether decryption succeeds or throws.
            ByteCodec.zeroFill(keyBytes);
        }
    }

    @Override
    public synchronized AsyncResult<String> fetchTokenForType(PaymentType paymentType) {
        try {
            if (!PaymentHelper.isTypeSupported(paymentType)) {
                return AsyncResults.wrapNoError("");
            } else {
                return AsyncResults.wrapNoError(PaymentHelper.getTypeConfig(paymentType));
            }
        } catch (InternalComponentException ex) {
            ex.getMessage();
            return AsyncResults.failureFromThrowable(ex);
        }
    }

    @Override
    public synchronized AsyncResult<Boolean> checkCardEligible(String key) {
        CardUtils.checkNotEmpty(key);
        byte[] keyBytes = key.getBytes(CharsetHolder.charset);
        try {
            ByteProvider.provider.clearRecord(keyBytes);
            return new AsyncResultImpl<>(Boolean.TRUE, true, null);
        } finally {
            ByteCodec.zeroFill(keyBytes);
        }
    }

    @Override
    public synchronized AsyncResult<Void> updateCardDetails(String detail, String label, String mask) {
        CardUtils.checkNotEmpty(detail);
        byte[] detailBytes = detail.getBytes(CharsetHolder.charset);

        List<String> matches;
        try {
            // An unknown card makes listCardIds throw, and the throw is turned into a failed
            // result carrying its message.
            matches = listCardIds(detail);
        } catch (InternalComponentException ex) {
            return AsyncResults.failureWithMessage(ex.getMessage());
        }

        if (matches != null && matches.size() > 2) {
            String basePart = matches.get(0);
            String patchPart = matches.get(1);
            matches.size();

            try {
                JSONObject mainDoc = new JSONObject(basePart);
                JSONObject basePartJson = mainDoc.getJSONObject(CardFields.DETAILS_KEY);
                basePartJson.put(DetailFields.MASK_KEY, mask);
                mainDoc.put(CardFields.DETAILS_KEY, basePartJson);
                byte[] mergedData = mainDoc.toString().getBytes(CharsetHolder.charset);
                // The local store happens before updateDetails, so a failure there leaves the new
                // mask already saved.
                ByteProvider.provider.store(detailBytes, mergedData);
                CardProvisionClient.updateDetails(detailBytes, patchPart, label);
                return AsyncResults.wrapNoError(null);
            } catch (JSONException | InternalComponentException ex) {
                return AsyncResults.failureFromThrowable(ex);
            }
        }

        Object[] os = new Object[1];
        decodeString("", 1 - Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L), os);
        return AsyncResults.failureWithMessage(((String) os[0]).intern());
    }

    @Override
    @SensitiveOperation
    public synchronized void storeSeed(byte[] seedBytes) {
        ByteCodec.describeBytes(seedBytes);
        try {
            ByteProvider.provider.deleteRecord(seedBytes);
            ByteCodec.zeroFill(seedBytes);
        } catch (InternalComponentException ex) {
            ex.getMessage();
        }
    }

    @Override
    @SensitiveOperation
    public byte[] loadSeed() {
        try {
            return ByteProvider.provider.readSeedBytes();
        } catch (InternalComponentException ex) {
            ex.getMessage();
            return new byte[16];
        }
    }

    /**
     * Synchronized public entry to loadPaymentData; it throws instead of returning a result
     * object.
     */
    public synchronized DigitalizedCardAdditionalPaymentData getPaymentData()
            throws InternalComponentException {
        return loadPaymentData();
    }

    @Override
    public synchronized AsyncResult<CardInfo> fetchCardData(String key) {
        try {
            if (!PaymentHelper.containsName(key)) {
                Object[] os = new Object[1];
                decodeTable(310 - View.MeasureSpec.getSize(0), (char) Drawable.resolveOpacity(0, 0),
                        17 - MotionEvent.axisFromString(""), os);
                return AsyncResults.failureWithValue(null, ((String) os[0]).intern());
            }

            return PaymentHelper.loadRecordAsync(key);
        } catch (InternalComponentException ex) {
            return AsyncResults.failureFromThrowable(ex);
        }
    }

    @Override
    public synchronized AsyncResult<DigitalizedCardAdditionalPaymentData> fetchAdditionalPaymentData(String key,
            PaymentType payType) throws InternalComponentException {
        if (payType == PaymentType.CONTACTLESS) {
            CardUtils.checkNotEmpty(key);
            String transec = new String(CardProvisionClient.cardLookup.keyBytes(), CharsetHolder.charset);

            if (!PaymentHelper.containsName(key)) {
                Object[] os = new Object[1];
                decodeString("", TextUtils.indexOf("", ""), os);
                return AsyncResults.failureWithValue(null, ((String) os[0]).intern());
            }

            if (key.equalsIgnoreCase(transec)) {
                return AsyncResults.wrapNoError(loadPaymentData());
            }

            Object[] os = new Object[1];
            decodeString("", -16777216 - Color.rgb(0, 0, 0), os);
            return AsyncResults.wrapNoErrorWithMessage(null, ((String) os[0]).intern());
        } else {
            return AsyncResults.failureWithMessage(ErrorMessages.UNSUPPORTED_PAYMENT_TYPE);
        }
    }

    @Override
    @SensitiveOperation
    public synchronized AsyncResult<CardInfo2> fetchCardInfo(String name, PaymentType payType, boolean builder) {
        return loadCardInfo(name, payType, builder);
    }

    @Override
    public synchronized AsyncResult<Boolean> verifySignature(
            String key, byte[] challenge, byte[] nextChallenge) {
        ByteCodec.bytesToHexUpper(challenge);
        ByteCodec.bytesToHexUpper(nextChallenge);
        byte[] keyBytes = key.getBytes(CharsetHolder.charset);
        try {
            CardUtils.checkNotEmpty(key);

            byte[] serverSign = (nextChallenge != null)
                    ? TypedPayload.buildFrame(new byte[]{0x51}, nextChallenge)
                    : null;

            byte[] challengeSign = null;
            if (challenge != null) {
                challengeSign = TypedPayload.buildFrame(new byte[]{0x50}, challenge);
                Objects.requireNonNull(challengeSign);
                ByteCodec.bytesToHexUpper(challengeSign);
            }

            // A failed or empty read gives an empty array here, which leads to the fresh-record
            // branch below.
            byte[] cardData = fetchBytes(key).getResult();

            TypedPayload vtk = TlvParser.findByte(cardData, (byte) 0x51);
            // vtkHeaderLen adds two to the 0x51 frame's reported length and is 0 when that frame
            // is absent; it is used to cut that frame and the counter off the record's end.
            int vtkHeaderLen = (vtk != null) ? vtk.getLength() + 2 : 0;

            // A record longer than the 0x51 part plus three bytes holds earlier frames. For
            // example, an 8-byte record with vtkHeaderLen 3 gives 8 - 6 = 2 and takes this branch.
            if (cardData != null && cardData.length - (vtkHeaderLen + 3) > 0) {
                CardMode cmode = AuthSession.channelInstance.lookupMode(key);

                if (cmode != null) {
                    // The card's mode lock is cleared on each update that finds an earlier record.
                    cmode.clearLock();
                }

                // The last byte is the counter. It is read as a signed byte, so values above 127
                // compare as negative against 100.
                byte finalIcv = cardData[cardData.length - 1];
                int currentIcv = cardData[cardData.length - 1];

                // At 100 or more in TAGGED mode the front frame is cut off and the counter is
                // kept, not incremented.
                if ((cmode == CardMode.TAGGED) && (finalIcv >= 100)) {
                    // Drop the oldest challenge frame once the counter is exhausted.
                    TypedPayload oldest = TlvParser.findByte(cardData, (byte) 0x50);
                    ByteCodec.bytesToHexUpper(oldest.getFrame());
                    int frameLength = oldest.getFrame().length;
                    int dataLength = cardData.length;
                    ByteCodec.bytesToHexUpper(cardData);
                    cardData = Arrays.copyOfRange(cardData, frameLength, dataLength);
                    ByteCodec.bytesToHexUpper(cardData);
                } else if ((challenge != null) && (challenge.length > 0)) {
                    // Otherwise a non-empty challenge raises the counter with byte wrap-around: 1
                    // becomes 2, and 127 becomes -128.
                    currentIcv = (byte) (currentIcv + 1);
                }

                // lastOffset cuts the stored 0x51 frame and the counter from the end; with 8 bytes
                // and vtkHeaderLen 3, 8 - 4 = 4 keeps the first four bytes.
                int lastOffset = cardData.length - (vtkHeaderLen + 1);
                byte[] oldKey = (vtk != null) ? vtk.getData() : null;
                ByteCodec.bytesToHexUpper(oldKey);

                byte[] oldCircleData = Arrays.copyOfRange(cardData, 0, lastOffset);
                ByteCodec.bytesToHexUpper(oldCircleData);

                // The duplicate search runs only in TAGGED mode and uses the counter minus one; a
                // match returns before anything is saved.
                if ((cmode == CardMode.TAGGED)
                        && CardUtils.containsSegmentMatch(challengeSign, oldCircleData, currentIcv - 1)) {
                    return new AsyncResultImpl<>(Boolean.FALSE, false, null);
                }

                cardData = ByteCodec.concatBytes(oldCircleData, challengeSign, serverSign,
                        new byte[]{(byte) currentIcv});
            } else {
                // With no earlier frames the counter starts at 1 when a challenge is given and at
                // 0 when it is not.
                byte tag = (challengeSign != null) ? (byte) 1 : (byte) 0;
                cardData = ByteCodec.concatBytes(challengeSign, serverSign,
                        new byte[]{tag});
            }

            ByteCodec.bytesToHexUpper(cardData);
            // Both branches end here, and the whole record under the key is overwritten.
            ByteProvider.provider.saveRecord(keyBytes, cardData);
            return new AsyncResultImpl<>(Boolean.TRUE, true, null);
        } catch (InternalComponentException ex) {
            return AsyncResults.failureFromThrowable(ex);
        } finally {
            ByteCodec.zeroFill(keyBytes);
        }
    }

    @Override
    public synchronized AsyncResult<Void> deleteTokensForType(PaymentType payType) {
        try {
            if (!PaymentHelper.isTypeSupported(payType)) {
                Object[] os = new Object[1];
                decodeString("", -1 - ImageFormat.getBitsPerPixel(0), os);
                return AsyncResults.failureWithValue(null, ((String) os[0]).intern());
            } else {
                return CardProvisioner.startPayment(payType);
            }
        } catch (InternalComponentException ex) {
            return AsyncResults.failureFromThrowable(ex);
        }
    }

    @Override
    public synchronized AsyncResult<Void> removeCard(String name, PaymentType payType) {
        try {
            if (!PaymentHelper.containsName(name)) {
                Object[] os = new Object[1];
                decodeString("", Color.alpha(0), os);
                return AsyncResults.failureWithValue(null, ((String) os[0]).intern());
            }

            AsyncResult<CardInfo> cardData = PaymentHelper.loadRecordAsync(name);

            if (!cardData.isSuccessful()) {
                Object[] os = new Object[1];
                decodeTable(342 - ExpandableListView.getPackedPositionGroup(0L),
                        (char) (1 - Long.compare(SystemClock.elapsedRealtimeNanos(), 0L)),
                        TextUtils.lastIndexOf("", '0', 0) + 36, os);
                return AsyncResults.failureWithMessage(((String) os[0]).intern());
            }

            if (cardData.getResult().getCardState() != DigitalizedCardState.ACTIVE) {
                Object[] os = new Object[1];
                decodeString("", TextUtils.indexOf("", "", 0, 0), os);
                return AsyncResults.failureForState(null, ((String) os[0]).intern());
            }

            AsyncResult<Void> result = CardProvisionClient.cardLookup.lookupCard(name, payType);

            // A null result from lookupCard is passed to the caller as null, not wrapped.
            if (result == null) {
                return null;
            } else {
                // The stored preference is removed only after lookupCard reports success.
                if (result.isSuccessful()) {
                    Context context = AppContextHolder.current().context();
                    Object[] os = new Object[1];
                    decodeTable(Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L) + 328,
                            (char) (Long.compare(SystemClock.uptimeMillis(), 0L) - 1),
                            AndroidCharacter.getMirror('0') - 34, os);
                    SecurePrefs.removePref(context, ((String) os[0]).intern());
                }

                return result;
            }
        } catch (InternalComponentException ex) {
            return AsyncResults.failureWithValue(null, ex.getMessage());
        }
    }

    @Override
    public synchronized AsyncResult<Void> provisionCard(String name, PaymentType payType,
            String ident, byte[] detached) throws InternalComponentException {
        InputChecks.checkBytes(detached);

        if (payType != PaymentType.CONTACTLESS) {
            return AsyncResults.failureWithMessage(ErrorMessages.UNSUPPORTED_PAYMENT_TYPE);
        }

        CardUtils.checkNotEmpty(name);

        String transec = new String(CardProvisionClient.cardLookup.keyBytes(), CharsetHolder.charset);

        if (PaymentHelper.containsName(name)) {
            if (name.equalsIgnoreCase(transec)) {
                DigitalizedCardAdditionalPaymentData data = loadPaymentData();
                // serializePaymentData drops ident's first two characters, so ident takes the same
                // 01-prefixed hex form as the keys that loadPaymentData creates.
                data.set(ident, detached);
                byte[] serializedData = serializePaymentData(data);

                try {
                    ByteMixer.instance.verifyBytes(serializedData);
                } catch (InternalComponentException ex) {
                    float minVolume = AudioTrack.getMinVolume();
                    Object[] os = new Object[1];
                    decodeString("", minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1, os);
                    throw new InternalComponentException(1009, ((String) os[0]).intern());
                }

                return AsyncResults.wrapNoError(null);
            }

            Object[] os = new Object[1];
            decodeString("", Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L) - 1, os);
            return AsyncResults.wrapNoErrorWithMessage(null, ((String) os[0]).intern());
        }

        Object[] os = new Object[1];
        decodeString("", ViewConfiguration.getPressedStateDuration() >> 16, os);
        return AsyncResults.failureWithValue(null, ((String) os[0]).intern());
    }

    @Override
    public synchronized void deleteCard(String name) throws InternalComponentException {
        CardUtils.checkNotEmpty(name);
        if (PaymentHelper.containsName(name)) {
            CardProvisioner.deleteCard(name);
        }
    }

    @Override
    @SensitiveOperation
    public byte[] nextKey() {
        try {
            return ByteProvider.provider.nextKey();
        } catch (InternalComponentException ex) {
            ex.getMessage();
            return new byte[16];
        }
    }

    @Override
    public synchronized AsyncResult<Void> setCardState(String name, DigitalizedCardState newState) {
        CardUtils.checkNotEmpty(name);

        try {
            if (PaymentHelper.containsName(name)) {
                CardProvisionClient.applyState(name, newState);
                return AsyncResults.wrapNoError(null);
            } else {
                Object[] os = new Object[1];
                decodeString("", TextUtils.getCapsMode("", 0, 0), os);
                return AsyncResults.failureWithValue(null, ((String) os[0]).intern());
            }
        } catch (InternalComponentException ex) {
            return AsyncResults.failureWithValue(null, ex.getMessage());
        }
    }

    @Override
    public synchronized AsyncResult<Void> activateCard(String name, PaymentType payType)
            throws InternalComponentException {
        if (payType != PaymentType.CONTACTLESS) {
            return AsyncResults.failureWithMessage(ErrorMessages.UNSUPPORTED_PAYMENT_TYPE);
        }

        CardUtils.checkNotEmpty(name);
        String transec = new String(CardProvisionClient.cardLookup.keyBytes(), CharsetHolder.charset);

        if (PaymentHelper.containsName(name)) {
            if (name.equalsIgnoreCase(transec)) {
                AuthSession.channelInstance.applyFeature(FeatureKey.activeKey);
                return AsyncResults.wrapNoError(null);
            }

            float scrollFriction = ViewConfiguration.getScrollFriction();
            Object[] os = new Object[1];
            decodeTable(406 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                    (char) (ViewConfiguration.getEdgeSlop() >> 16),
                    15 - (ViewConfiguration.getFadingEdgeLength() >> 16), os);
            return AsyncResults.wrapNoErrorWithMessage(null, ((String) os[0]).intern());
        } else {
            Object[] os = new Object[1];
            decodeTable(420 - KeyEvent.getDeadChar(0, 0),
                    (char) (Color.rgb(0, 0, 0) + 16777216),
                    18 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L), os);
            return AsyncResults.failureWithValue(null, ((String) os[0]).intern());
        }
    }

    @Override
    @SensitiveOperation
    public synchronized AsyncResult<Void> updateCardData(String name, CardInfo help, final CardSlotHolder slots) {
        CardUtils.checkNotEmpty(name);
        int slotCount;

        if (slots.getFirstCards() != null) {
            slotCount = slots.getFirstCards().length;
        } else if (slots.getThirdCards() != null) {
            slotCount = slots.getThirdCards().length;
        } else if (slots.getSecondCards() != null) {
            slotCount = slots.getSecondCards().length;
        } else {
            slotCount = 0;
        }

        if (help.getCount() != slotCount) {
            Object[] os = new Object[1];
            decodeString("", ViewConfiguration.getTapTimeout() >> 16, os);
            throw new IllegalArgumentException(((String) os[0]).intern());
        } else if ((help.getCardProvider() == CardMode.TAGGED) && (slots.getFirstCards().length > 1)) {
            float maxVolume = AudioTrack.getMaxVolume();
            float complexToFloat = TypedValue.complexToFloat(0);
            Object[] os = new Object[1];
            decodeTable(TextUtils.lastIndexOf("", '0') + 152,
                    (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 54, os);
            throw new IllegalArgumentException(((String) os[0]).intern());
        } else {
            byte[] detailBytes = name.getBytes(CharsetHolder.charset);

            try {
                if (!PaymentHelper.containsName(name)) {
                    Object[] os = new Object[1];
                    decodeTable((ViewConfiguration.getJumpTapTimeout() >> 16) + 205,
                            (char) (TextUtils.getOffsetBefore("", 0) + 40135),
                            55 - View.resolveSize(0, 0), os);
                    return AsyncResults.failureWithValue(null, ((String) os[0]).intern());
                }

                // Provisioning passes the encoded name, the slots and the card info on to
                // cardLookup together.
                CardProvisionClient.cardLookup.provisionWith(detailBytes, slots, help);
                return AsyncResults.wrapNoError(null);
            } catch (InternalComponentException ex) {
                return AsyncResults.failureWithValue(null, ex.getMessage());
            } finally {
                // LEGACY slots are released after provisioning whether it succeeded, failed or met
                // an unknown name. The argument checks above throw before this try block and leave
                // the slots unreleased.
                if (help.getCardProvider() == CardMode.LEGACY) {
                    slots.releaseAll();
                }
            }
        }
    }

    @Override
    public synchronized AsyncResult<Void> syncCardMetadata(String key, CardStatusInfo state, boolean fresh) {
        CardUtils.checkNotEmpty(key);
        CardUtils.checkNotNull(state);

        byte[] keyBytes = key.getBytes(CharsetHolder.charset);

        try {
            byte[] metaData = CardProvisionClient.cardLookup.loadCardData(keyBytes);
            boolean hasExisting = metaData != null;

            boolean hasToken = state.getToken() != null;
            boolean hasRefId = state.getReferenceId() != null;
            boolean hasErrorMsg = state.getErrorMessage() != null;

            // The state is stored before either write path runs, so it is already saved if
            // sendRequest or writeFields fails.
            CardProvisionClient.cardLookup.storeCardData(keyBytes, state.getState(), fresh);

            if (hasExisting && !hasToken && !hasRefId && !hasErrorMsg) {
                sendRequest(key, state, keyBytes);
            } else {
                // An existing card that now gets token, reference id or error text marks the
                // instance dirty; below, this clears the card's registered flag if that flag was
                // set.
                if (hasExisting) {
                    dirty = true;
                }

                writeFields(keyBytes, state);
            }

            if (dirty) {
                if (CardProvisionClient.cardLookup.isRegistered(key)) {
                    AuthSession.channelInstance.setRegistered(key, false);
                }

                dirty = false;
            }

            return AsyncResults.wrapNoError(null);
        } catch (InternalComponentException | CipherException ex) {
            // A message equal to HANDLED_ERROR_MESSAGE, compared ignoring case, goes through
            // failureFromException; any other error goes through failureFromThrowable.
            if (ErrorMessages.HANDLED_ERROR_MESSAGE.equalsIgnoreCase(ex.getMessage())) {
                return AsyncResults.failureFromException(ex);
            }

            return AsyncResults.failureFromThrowable(ex);
        }
    }

    @Override
    public synchronized List<String> listCardIds(String alias)
            throws InternalComponentException {
        if (PaymentHelper.containsName(alias)) {
            return PaymentHelper.getFieldList(alias);
        }

        int intValue;
        try {
            // Reflective value that sets the decode offset of the error message; failures
            // propagate unchecked.
            intValue = (Integer) Class.forName("").getMethod("", int.class)
                    .invoke(null, new Object[]{0});
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
        }
        Object[] os = new Object[1];
        decodeString("", intValue + 20 >> 6, os);
        throw new InternalComponentException(1011, ((String) os[0]).intern());
    }

    @Override
    public synchronized void clearCache() throws InternalComponentException {
        SdkInitializer.start(true);
    }

    @Override
    @SensitiveOperation
    public synchronized void storeKey(byte[] keyBytes) {
        ByteCodec.bytesToHexUpper(keyBytes);
        try {
            ByteProvider.provider.purgeRecord(keyBytes);
            ByteCodec.zeroFill(keyBytes);
        } catch (InternalComponentException ex) {
            ex.getMessage();
        }
    }

    @Override
    public AsyncResult<String> fetchCardNumber(String name) {
        if (CardUtils.isNotEmpty(name)) {
            byte[] nameBytes = name.getBytes(CharsetHolder.charset);
            try {
                byte[] cardNum = ByteProvider.provider.readRecord(nameBytes);

                if (ByteCodec.isAllZero(cardNum)) {
                    Object[] os = new Object[1];
                    decodeTable(454 - TextUtils.lastIndexOf("", '0'),
                            (char) (43218 - View.MeasureSpec.getMode(0)),
                            54 - Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L), os);
                    return AsyncResults.failureWithValue(null, ((String) os[0]).intern());
                }

                String latestCard = new String(cardNum, CharsetHolder.charset);
                ByteCodec.zeroFill(cardNum);
                return new AsyncResultImpl<>(latestCard, true, null);
            } catch (InternalComponentException ex) {
                return AsyncResults.failureFromThrowable(ex);
            } finally {
                // The encoded name is wiped on every path, while the record copy is wiped only on
                // the success path above.
                ByteCodec.zeroFill(nameBytes);
            }
        } else {
            return AsyncResults.failureForEmptyInput();
        }
    }

    @Override
    public AsyncResult<String[]> listAllCardIds() {
        try {
            String[] paymentList = PaymentHelper.loadNames(true);
            return AsyncResults.wrapNoError(paymentList);
        } catch (InternalComponentException ex) {
            ex.getMessage();
            return AsyncResults.failureFromThrowable(ex);
        }
    }

    @Override
    public synchronized AsyncResult<byte[][]> fetchCardKeys(String key) {
        AsyncResult<byte[]> ret = fetchBytes(key);
        byte[] data = new byte[0];

        if (ret.isSuccessful()) {
            data = ret.getResult();
        }

        if (data.length > 0) {
            int limit = data.length;
            ByteCodec.bytesToHexUpper(data);
            TypedPayload polyKey = TlvParser.findByte(data, (byte) 0x51);
            // The expected count is the trailing counter plus one when a 0x51 frame exists. For
            // record 50 02 AA BB 51 01 CC 01 it is 1 + 1 = 2: pass one takes AA BB and leaves 51
            // 01 CC 01, and pass two takes CC and leaves 01.
            int polyKeyCount = 0, count = data[data.length - 1] + ((polyKey != null) ? 1 : 0);
            byte[][] polyKeys = new byte[count][];

            // The loop stops when only one byte, the counter, is left, or when a frame covers the
            // rest of the data.
            while (data.length > 1) {
                ByteCodec.bytesToHexUpper(data);
                TypedPayload oneKey = TlvParser.findByte(data, (byte) 0x50);

                if (oneKey == null) {
                    oneKey = polyKey;
                }

                ByteCodec.bytesToHexUpper(polyKeys[polyKeyCount++] = oneKey.getData());
                limit = oneKey.getFrame().length;

                if (limit < data.length) {
                    data = Arrays.copyOfRange(data, limit, data.length);
                    ByteCodec.bytesToHexUpper(data);
                } else {
                    break;
                }
            }

            // If the number of frames found differs from the count, the result is a failure
            // instead of a partial array.
            if (count != polyKeyCount) {
                Object[] os = new Object[1];
                decodeString("", ViewConfiguration.getTapTimeout() >> 16, os);
                return AsyncResults.failureWithMessage(((String) os[0]).intern());
            }

            for (byte[] polyKeyValue : polyKeys) {
                ByteCodec.bytesToHexUpper(polyKeyValue);
                limit = polyKeyValue.length;
            }

            return new AsyncResultImpl<>(polyKeys, true, null);
        }

        // An empty record or a failed read is still a success, with an empty key array and a
        // message.
        byte[][] emptyKeyHive = new byte[0][];
        Object[] os = new Object[1];
        decodeTable(Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L) + 378,
                (char) View.resolveSize(0, 0),
                28 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), os);
        return AsyncResults.successWithMessage(emptyKeyHive, ((String) os[0]).intern());
    }

    @Override
    public synchronized AsyncResult<Void> changeCardState(String name, DigitalizedCardState newState) {
        CardUtils.checkNotEmpty(name);

        try {
            if (PaymentHelper.containsName(name)) {
                CardProvisioner.setCardState(name, newState);
                return AsyncResults.wrapNoError(null);
            } else {
                Object[] os = new Object[1];
                decodeTable(Color.alpha(0) + 260, (char) (ViewConfiguration.getScrollBarSize() >> 8),
                        (KeyEvent.getMaxKeyCode() >> 16) + 50, os);
                return AsyncResults.failureWithValue(null, ((String) os[0]).intern());
            }
        } catch (InternalComponentException ex) {
            return AsyncResults.failureWithValue(null, ex.getMessage());
        }
    }

    @Override
    public synchronized AsyncResult<String> fetchCardAlias(String name, CardKey cycling) {
        try {
            if (!PaymentHelper.containsName(name)) {
                Object[] os = new Object[1];
                decodeString("", ViewConfiguration.getKeyRepeatTimeout() >> 16, os);
                return AsyncResults.failureWithValue("", ((String) os[0]).intern());
            }

            return AsyncResults.wrapNoError(PaymentHelper.readValue(name, cycling));
        } catch (InternalComponentException e) {
            return AsyncResults.failureFromThrowable(e);
        }
    }

    @Override
    public synchronized AsyncResult<Boolean> checkCardKey(String key, byte[] tag) {
        ByteCodec.bytesToHexUpper(tag);
        CardUtils.checkNotEmpty(key);
        if (!assertionsOff && tag == null) {
            throw new AssertionError();
        }

        byte[] keyBytes = key.getBytes(CharsetHolder.charset);
        AsyncResult<Boolean> keyAsync;
        try {
            byte[] pdu = ByteCodec.concatBytes(TypedPayload.buildFrame(new byte[]{0x51}, tag), new byte[]{0});
            ByteProvider.provider.saveRecord(keyBytes, pdu);
            // The name is rebuilt from keyBytes with the platform default charset before the
            // finally block wipes them.
            String cardName = new String(keyBytes);
            CardProvisionClient.cardLookup.markSeen(cardName);
            keyAsync = new AsyncResultImpl<>(Boolean.TRUE, true, null);
        } catch (InternalComponentException ex) {
            return AsyncResults.failureFromThrowable(ex);
        } finally {
            ByteCodec.zeroFill(keyBytes);
        }
        return keyAsync;
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the throwable leaves unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...), and the
        // method never returns normally.
        throw (T) thrown;
    }
}
