/*
 * Reads a card's profile JSON and builds a ProfileConfig that lists the payment channels set up
 * for the card (contactless, DSRP, QR) and the byte data each channel needs. loadProfile is the
 * entry point. loadProfileInternal fetches the profile token, then derives the category, card
 * type, flags, limit, status code and channel through the small public readers. It then builds one
 * record per supported channel: buildFromRecord for QR, buildContactlessRecord (through
 * buildRequestEnvelope, buildTokenData, buildRequest and buildRecordDetails) for contactless, and
 * fillDsrpRecord for DSRP. The JSON key names being compared are produced at runtime by
 * decodeChars and decodeText from static key material that the static initializer sets. The static
 * counters seqA, seqB, opIndex and lastOpIndex are shared by almost every method without
 * synchronization.
 */
package util.codec3;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.mfs.mwsdk.dcm.Aid;
import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardStatus;
import com.welrotec.mfs.mwsdk.dcm.sdkconfig.ProfileChannel;
import com.welrotec.mfs.mwsdk.exception.InternalComponentException;
import com.welrotec.mfs.mwsdk.utils.async.AsyncResult;

import app.strings.StringDecoder;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.chars.Bits;
import util.chars.Holder;
import util.sdk.wallet.async.CompletedResult;
import util.bytes.ByteCodec;
import util.bytes.TlvParser;
import util.card.config.AidLockCodec;
import util.card.config.CardInfo;
import util.card.config.CardKey;
import util.card.config.CardStatusImpl;
import util.card.config.DigitalizedCardService;
import util.h.xy.connectivity.NetworkSecurityUtil;
import util.sdk.wallet.encoding.TextEncoding;
import util.init.ComponentLocator;
import util.sdk.wallet.prefs.ChannelPreferences;
import util.sdk.wallet.storage.SecureStore;
import util.card.provision.CardUtils;
import util.card.provision.ExpiryDateParser;

public class ProfileChannelParser {

    /**
     * Counter kept in 0..127 by the % 128 in decodeText and decodeChars; those two methods write
     * it and read it back on their next step.
     */
    private static int lastOpIndex;

    /**
     * Counter paired with lastOpIndex. It starts at 1, so the first decodeText call computes 1 +
     * 31 = 32 before incrementing.
     */
    private static int opIndex = 1;

    /**
     * Shared counter in 0..127. Most methods set it to seqB plus a constant, modulo 128, and set
     * seqB from it in the same way.
     */
    private static int seqA = 1;

    /**
     * Character table that decodeChars indexes at offset + i. initStatics assigns it, so it is
     * only valid once the static block has run.
     */
    private static char[] keyChars;

    /**
     * XORed with a fixed constant to give the key that decodeText passes to Bits.permute and
     * multiplies into each unmasked character.
     */
    private static long keyLong;

    /**
     * XORed with a fixed constant in decodeChars, and the product of that value and the character
     * position is folded into each output character.
     */
    private static long keyMask;

    /**
     * Fully qualified name of this class, captured once at class load.
     */
    private static final String className;

    /**
     * Counterpart of seqA, also kept in 0..127. The static block seeds it from seqA.
     */
    private static int seqB;

    static {
        // This runs before className and the counters are touched, so keyChars, keyLong and
        // keyMask hold values before any decode method can be called.
        initStatics();
        className = ProfileChannelParser.class.getName();
        // seqA starts at 1, so step is 114 and seqB becomes 114. Since 114 is even, the division
        // inside the branch is not reached at class load.
        int step = seqA + 113;
        seqB = step % 128;
        if (step % 2 != 0) {
            int trap = 46 / 0;
        }
    }

    /**
     * Decodes encoded into out[0]. Its characters are permuted with a key built from keyLong and
     * ordinal, then every character from index 4 onward is XOR-unmasked. The first four characters
     * are dropped, so a 10-character input yields a 6-character string. The result is passed back
     * through the single-element out array rather than returned.
     */
    private static void decodeText(String encoded, int ordinal, Object[] out) {
        Object source = encoded;
        // Advances the shared counter pair. On the first call opIndex is 1, so lastOpIndex becomes
        // 32, and opIndex becomes 33 after the increment below.
        int step = opIndex + 31;
        int counter = step % 128;
        lastOpIndex = counter;
        // When encoded is null, source stays null and no counter increment happens here.
        if (encoded != null) {
            counter++;
            opIndex = counter % 128;
            if (counter % 2 == 0) {
                encoded.toCharArray();
                ((Object) null).hashCode();
                throw null;
            }
            source = encoded.toCharArray();
        }
        char[] data = (char[]) source;
        Bits bits = new Bits();
        // The same key, keyLong XOR the constant, is used both to permute and, below, to scale the
        // position-dependent mask, so changing one use without the other gives different output.
        char[] masked = Bits.permute(keyLong ^ 0xed025ea1d8387e4fL, data, ordinal);
        // the first four chars only seed the mask and are dropped from the result
        for (bits.index = 4; bits.index < masked.length; bits.index++) {
            // bits.low is the position of the character within the returned string, because the
            // first four are skipped.
            bits.low = bits.index - 4;
            // Each character is XORed with one of the four seed characters (index % 4) and with
            // its output position times the key, and the cast keeps only the low 16 bits. For
            // example, index 6 uses seed character 2 and 2 * key.
            masked[bits.index] = (char) (int) (masked[bits.index] ^ masked[bits.index % 4] ^ bits.low * (keyLong ^ 0xed025ea1d8387e4fL));
        }
        // Skips the four seed characters, so an input of four or fewer characters produces an
        // empty string.
        out[0] = new String(masked, 4, masked.length - 4);
    }

    /**
     * Builds a length-character string from keyChars starting at offset and places it in out[0].
     * offset + length must not exceed keyChars.length, or the array read throws
     * ArrayIndexOutOfBoundsException. A length of 0 gives an empty string, and a negative length
     * fails when the array is allocated.
     */
    private static void decodeChars(int offset, char base, int length, Object[] out) {
        Holder holder = new Holder();
        // Values are held as long until the second loop, because the per-position term below is a
        // long product.
        long[] buffer = new long[length];
        for (holder.value = 0; holder.value < length; holder.value++) {
            int step = opIndex + 51;
            lastOpIndex = step % 128;
            // Only the first XOR is cast to char. The position term (i times constant XOR keyMask)
            // and base are then XORed in as long values. For i = 0 the position term is 0, so only
            // the table character and base matter.
            buffer[holder.value] = (char) (int) (keyChars[holder.value + offset] ^ 0xb3142990a34af586L) ^ holder.value * (0xb3142990a34af586L ^ keyMask) ^ base;
        }
        char[] result = new char[length];
        for (holder.value = 0; holder.value < length; holder.value++) {
            // Truncation to the low 16 bits happens here, once per character, after all XORs are
            // done.
            result[holder.value] = (char) (int) buffer[holder.value];
            // Each character written also advances the counter pair, so a call changes opIndex by
            // an amount that depends on length.
            int step = lastOpIndex + 103;
            opIndex = step % 128;
        }
        out[0] = new String(result);
    }

    /**
     * Maps the profile's channel code to a ProfileChannel. If the decoded key is absent,
     * CONTACTLESS is returned. Otherwise the first byte of the hex value under that key selects
     * the channel. When the card-type field matches a decoded name, the result is narrowed: both
     * combined contactless-plus-DSRP forms become CONTACTLESS_AND_DSRP, DSRP stays DSRP, and
     * anything else becomes CONTACTLESS. Otherwise the raw channel is returned. Reflection
     * failures surface as their cause.
     */
    public static ProfileChannel parseProfileChannel(String profileJson) throws JSONException, InternalComponentException {
        try {
            String reflectClass = StringDecoder.decode("");
            JSONObject json = new JSONObject(profileJson);
            // The offset comes from a framework call with a constant argument, so it is the same
            // on every call.
            int keyOffset = 9 - ExpandableListView.getPackedPositionChild(0L);
            // Counter bookkeeping only. The value does not affect which channel is returned.
            int step = seqB + 33;
            seqA = step % 128;
            Throwable failure;
            reflect: {
                int seed;
                try {
                    // Calls a static no-argument method by reflection and unboxes its Integer
                    // result. Any failure, including a null or non-Integer result, is caught and
                    // routed to the throw below the labeled block.
                    seed = (Integer) Class.forName(reflectClass).getMethod("", null).invoke(null, null);
                } catch (Throwable e) {
                    failure = e;
                    break reflect;
                }
                // The key length is 15 minus the trimmed length of a decoded string, so it shrinks
                // as that string grows.
                int keyLength = 15 - TextUtils.getTrimmedLength(StringDecoder.decode(""));
                Object[] keyOut = new Object[1];
                // seed >> 22 keeps only the high bits of the reflected value, so small seeds leave
                // base at 47796.
                decodeChars(keyOffset, (char) (47796 - (seed >> 22)), keyLength, keyOut);
                // The decoded key is interned before lookup. When the profile lacks this key,
                // control falls to the CONTACTLESS default further down.
                if (json.has(((String) keyOut[0]).intern())) {
                    int step2 = seqA + 115;
                    seqB = step2 % 128;
                    int seed2;
                    try {
                        seed2 = (Integer) Class.forName(reflectClass).getMethod("", null).invoke(null, null);
                    } catch (Throwable e) {
                        failure = e;
                        break reflect;
                    }
                    // Shifting right by 16 leaves 0 for any value from 0 to 65535, so for such
                    // timeouts base is 47796 and the length below is 15.
                    char channelBase = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 47796);
                    int channelLength = 15 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    Object[] channelKeyOut = new Object[1];
                    decodeChars((seed2 >> 22) + 10, channelBase, channelLength, channelKeyOut);
                    String channelHex = json.getString(((String) channelKeyOut[0]).intern());
                    float minVolume = AudioTrack.getMinVolume();
                    // Reduces the minimum volume to its sign, so the ordinal passed to decodeText
                    // is only ever -1, 0 or 1.
                    int ordinal = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
                    Object[] typeKeyOut = new Object[1];
                    decodeText(StringDecoder.decode(""), ordinal, typeKeyOut);
                    // getString throws JSONException when the type key is missing, even though the
                    // channel key was present.
                    String cardType = json.getString(((String) typeKeyOut[0]).intern());
                    int typeOffset = View.MeasureSpec.getMode(0) + 25;
                    char typeBase = (char) Color.red(0);
                    int typeLength = 10 - View.MeasureSpec.getSize(0);
                    Object[] typeOut = new Object[1];
                    decodeChars(typeOffset, typeBase, typeLength, typeOut);
                    // The comparison ignores case, so the JSON may spell the type in any case.
                    if (cardType.equalsIgnoreCase(((String) typeOut[0]).intern())) {
                        // Only byte 0 of the decoded hex picks the channel. For an empty hex value
                        // the decoded array has no element 0, and the index throws.
                        ProfileChannel channel = ProfileChannel.get(ByteCodec.hexToBytes(channelHex)[0]);
                        // The two combined forms are checked first, so a code for contactless,
                        // DSRP and QR is reported without its QR part.
                        if (channel != ProfileChannel.CONTACTLESS_AND_DSRP_AND_QR
                                && channel != ProfileChannel.CONTACTLESS_AND_DSRP) {
                            if (channel == ProfileChannel.DSRP) {
                                return ProfileChannel.DSRP;
                            }
                            // Any channel other than DSRP or the two combined forms, including
                            // plain QR, is reported as CONTACTLESS on this path.
                            return ProfileChannel.CONTACTLESS;
                        }
                        ProfileChannel combined = ProfileChannel.CONTACTLESS_AND_DSRP;
                        int step3 = seqB + 117;
                        seqA = step3 % 128;
                        return combined;
                    }
                    // Without the type match, the channel from the first byte is returned
                    // unchanged, including combined forms that keep QR.
                    ProfileChannel channel = ProfileChannel.get(ByteCodec.hexToBytes(channelHex)[0]);
                    int step3 = seqA + 73;
                    seqB = step3 % 128;
                    if (step3 % 2 != 0) {
                        throw null;
                    }
                    return channel;
                }
                // Reached only when the decoded key is missing from the profile, making
                // CONTACTLESS the default.
                return ProfileChannel.CONTACTLESS;
            }
            // Reflection wraps errors from the invoked method, so the cause is thrown when present
            // and the wrapper only when there is none.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Lets checked throwables pass through a method that does not declare them, with no
            // extra wrapping.
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the text under DecodedStrings.statusKey, or "0" when that key is absent. Malformed
     * JSON throws JSONException from the constructor.
     */
    public static String readStatusCode(String cardData) throws JSONException {
        String result = new JSONObject(cardData).optString(DecodedStrings.statusKey, String.valueOf(0));
        seqB = (seqA + 7) % 128;
        return result;
    }

    /**
     * Maps the type string under strokeLabel to a Category2 by comparing it, ignoring case, with
     * three decoded names in a fixed order: DSRP first, then CONTACTLESS, then QR. A missing key
     * or no match gives NONE. Order matters only if two decoded names could equal the same input.
     */
    public static AppInfo.Category2 parseCardType(String cardData) throws JSONException {
        JSONObject json = new JSONObject(cardData);
        if (json.has(ConfigStrings.strokeLabel)) {
            String type = json.getString(ConfigStrings.strokeLabel);
            long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
            // The sign of the packed position (-1, 0 or 1) is added to 25, so the first decode
            // offset is 24, 25 or 26.
            int firstOffset = (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1) + 25;
            char firstBase = (char) Color.red(0);
            long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int firstLength = 9 - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1);
            Object[] firstOut = new Object[1];
            decodeChars(firstOffset, firstBase, firstLength, firstOut);
            if (type.equalsIgnoreCase(((String) firstOut[0]).intern())) {
                seqB = (seqA + 105) % 128;
                return AppInfo.Category2.DSRP;
            }
            long threadTime = SystemClock.currentThreadTimeMillis();
            // The comparison yields -1, 0 or 1, and subtracting 1 maps that to -2, -1 or 0 for the
            // decodeText ordinal.
            int ordinal = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1;
            Object[] secondOut = new Object[1];
            decodeText(StringDecoder.decode(""), ordinal, secondOut);
            if (type.equalsIgnoreCase(((String) secondOut[0]).intern())) {
                AppInfo.Category2 contactless = AppInfo.Category2.CONTACTLESS;
                seqB = (seqA + 19) % 128;
                return contactless;
            }
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // The sign of the fraction shifts the offset from 35 to 34, 35 or 36.
            int thirdOffset = 35 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
            char thirdBase = (char) Gravity.getAbsoluteGravity(0, 0);
            float friction = ViewConfiguration.getScrollFriction();
            // Length is 3 plus the sign of the scroll friction, so a positive friction asks
            // decodeChars for 4 characters.
            int thirdLength = (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1) + 3;
            Object[] thirdOut = new Object[1];
            decodeChars(thirdOffset, thirdBase, thirdLength, thirdOut);
            if (!type.equalsIgnoreCase(((String) thirdOut[0]).intern())) {
                // A type string that matches none of the three names is NONE, the same as a
                // missing key.
                return AppInfo.Category2.NONE;
            }
            AppInfo.Category2 qr = AppInfo.Category2.QR;
            seqB = (seqA + 27) % 128;
            return qr;
        }
        return AppInfo.Category2.NONE;
    }

    /**
     * Returns a limit, 30 by default. When the decoded key field and the category both match
     * decoded names, it returns 30 at once. Otherwise it uses the integer under pressLabel. Any
     * exception on the way, such as malformed JSON, a failed reflective call or a non-numeric
     * value, falls back to 30 through the labeled break. Throwables that are not Exceptions are
     * rethrown.
     */
    public static int parseLimit(String cardData) {
        try {
            // Starting value returned by every fallback path through the labeled break.
            int defaultLimit = 30;
            parse: {
                JSONObject json;
                String codeKeyName;
                String category;
                int offset;
                int defaultSize;
                try {
                    json = new JSONObject(cardData);
                    int ordinal = ViewConfiguration.getKeyRepeatTimeout() >> 16;
                    Object[] keyOut = new Object[1];
                    decodeText("", ordinal, keyOut);
                    // Looks up, ignoring case, a value named by the decoded key. The result is
                    // compared below with another decoded name.
                    codeKeyName = CardUtils.findJsonValueIgnoreCase(cardData, ((String) keyOut[0]).intern());
                    // The category string read here is compared later with a decoded text.
                    category = PayloadParser.getJsonField(cardData);
                    offset = View.resolveSize(0, 0);
                    defaultSize = View.getDefaultSize(0, 0);
                } catch (Exception e) {
                    // Any failure while reading the inputs leaves defaultLimit at 30.
                    break parse;
                }
                char base = (char) defaultSize;
                int step = seqA + 25;
                seqB = step % 128;
                // The parity of the counter step chooses which of the two length formulas feeds
                // decodeChars below.
                int parity = step % 2;
                String methodName = StringDecoder.decode("");
                String reflectClass = StringDecoder.decode("");
                try {
                    int seed;
                    try {
                        // Reflection failures are unwrapped to their cause and rethrown. Because
                        // they are Exceptions or Errors, Exceptions land in the outer catch and
                        // give the default 30.
                        seed = (Integer) Class.forName(reflectClass).getMethod(methodName, null).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Object[] standardOut = new Object[1];
                    if (parity != 0) {
                        decodeChars(offset, base, 10 >> seed - 43, standardOut);
                    } else {
                        decodeChars(offset, base, 10 - (seed >> 22), standardOut);
                    }
                    // Both conditions must hold for the early return of 30. A mismatch in either
                    // continues to the pressLabel lookup.
                    if (codeKeyName.equalsIgnoreCase(((String) standardOut[0]).intern())) {
                        int step2 = seqA + 121;
                        seqB = step2 % 128;
                        int parity2 = step2 % 2;
                        String text5 = StringDecoder.decode("");
                        int ordinal2;
                        if (parity2 != 0) {
                            // The counter parity picks either subtracting 103 or shifting by 16 to
                            // derive the decodeText ordinal.
                            ordinal2 = ViewConfiguration.getPressedStateDuration() - 103;
                        } else {
                            ordinal2 = ViewConfiguration.getPressedStateDuration() >> 16;
                        }
                        Object[] textOut = new Object[1];
                        decodeText(text5, ordinal2, textOut);
                        if (category.equalsIgnoreCase(((String) textOut[0]).intern())) {
                            return 30;
                        }
                    }
                    // A profile without pressLabel returns 30.
                    if (!json.has(ConfigStrings.pressLabel)) {
                        break parse;
                    }
                    String limitStr = json.optString(ConfigStrings.pressLabel);
                    // A non-empty value is parsed here. The unconditional parse on the next line
                    // repeats it, so "12" yields 12.
                    if (!TextUtils.isEmpty(limitStr)) {
                        defaultLimit = Integer.parseInt(limitStr);
                    }
                    // An empty value makes this parse throw NumberFormatException, which the catch
                    // turns into the default 30. Text like "abc" does the same.
                    defaultLimit = Integer.parseInt(limitStr);
                } catch (Exception e) {
                    break parse;
                }
                seqA = (seqB + 51) % 128;
            }
            // Every path that does not return early or throw ends here, with either the parsed
            // value or 30.
            seqB = (seqA + 69) % 128;
            return defaultLimit;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds an AppInfo from one JSON section. Each field is converted with ByteEncoder.toBytes
     * and stored in a map under its label. The section can be the main card section, the alt
     * section or an entries element, and sectionName says which. Category decides the extra
     * fields: a lock flag for contactless, a completed FCI template for DSRP, and QR and
     * contactless track fields. getString calls throw JSONException when a required field is
     * missing.
     */
    private static AppInfo buildTokenData(JSONObject profile, JSONObject section,
                                          String sectionName, String category, AppInfo.Category2 cat) throws JSONException {
        try {
            JSONObject source = section;
            HashMap<String, byte[]> map = new HashMap<>();
            try {
                boolean is360Mode;
                // is360Mode is false only for the main card section. The alt and entries sections
                // set it to true, and the flag is passed to the AppInfo constructor.
                if (!sectionName.equalsIgnoreCase(ConfigStrings.cardLabelPlaceholder)) {
                    seqB = (seqA + 39) % 128;
                    is360Mode = true;
                } else {
                    is360Mode = false;
                }
                // dragLabel is required in every section. It is also the key used below to look up
                // the AID lock status.
                byte[] track2 = ByteEncoder.toBytes(section.getString(ConfigStrings.dragLabel));
                map.put(ConfigStrings.dragLabel, track2);
                if (cat == AppInfo.Category2.CONTACTLESS) {
                    // Decodes the profile's lock-status list and checks the status of this
                    // section's dragLabel value. Anything other than LOCKED, including an absent
                    // entry that yields null, stores flag byte 1. LOCKED stores 0.
                    if (AidLockCodec.parseLockStatuses(ByteEncoder.toBytes(profile.getString(ConfigStrings.touchLabel)))
                            .get(section.getString(ConfigStrings.dragLabel)) != Aid.LockStatus.LOCKED) {
                        map.put(ConfigStrings.touchLabel, new byte[]{1});
                    } else {
                        seqA = (seqB + 65) % 128;
                        map.put(ConfigStrings.touchLabel, new byte[]{0});
                    }
                    profile.getString(ConfigStrings.touchLabel);
                    ByteCodec.bytesToHex(map.get(ConfigStrings.touchLabel));
                }
                // The page bytes are stored first. For DSRP they are replaced at the end of that
                // branch by the possibly edited copy.
                byte[] page = ByteEncoder.toBytes(section.getString(ConfigStrings.pageLabel));
                map.put(ConfigStrings.pageLabel, page);
                if (cat != AppInfo.Category2.DSRP) {
                    map.put(ConfigStrings.pageLabel, page);
                } else {
                    // Edits go to a copy, so the page array itself keeps the original TLV.
                    byte[] tlvData = Arrays.copyOf(page, page.length);
                    // The offset is 39 minus a value shifted right by 16, which is 39 for any
                    // value from 0 to 65535.
                    int pageOffset = 39 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    char pageBase = (char) (62367 - View.resolveSizeAndState(0, 0, 0));
                    int pageLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 3;
                    Object[] pageOut = new Object[1];
                    decodeChars(pageOffset, pageBase, pageLength, pageOut);
                    // other card types get the tag list inside the FCI template completed
                    if (!category.equalsIgnoreCase(((String) pageOut[0]).intern())) {
                        seqA = (seqB + 55) % 128;
                        // 111 is tag 0x6F and -91 is tag 0xA5. The value of 0x6F is spliced back
                        // after its inner 0xA5 template changes.
                        byte[] fciVal = TlvParser.unwrap(page, new byte[]{111});
                        byte[] fciProp = TlvParser.unwrap(page, new byte[]{-91});
                        // Only a non-empty 0xA5 value is edited. Otherwise tlvData stays an
                        // unchanged copy of the page bytes.
                        if (fciProp.length > 0) {
                            // -97, 56 is the two-byte tag 0x9F38. Its value is the tag list that
                            // is completed here.
                            byte[] dfn = TlvParser.unwrap(fciProp, new byte[]{-97, 56});
                            // When 0x9F38 is absent, new content is built and spliced inward-out:
                            // first into 0xA5, then into 0x6F, then into the whole record.
                            if (dfn.length == 0) {
                                byte[] built = ByteCodec.concatBytes(fciProp, new byte[]{},
                                        new byte[]{}, new byte[]{});
                                byte[] fciNew = TlvParser.splice(fciVal, new byte[]{-91}, built);
                                tlvData = TlvParser.splice(tlvData, new byte[]{111}, fciNew);
                            } else {
                                // -97, 26 and -97, 29 are tags 0x9F1A and 0x9F1D. Each one is
                                // checked separately so that only a missing one is appended.
                                boolean containsC1 = matchesAt(dfn, new byte[]{-97, 26});
                                boolean containsC2 = matchesAt(dfn, new byte[]{-97, 29});
                                if (!containsC1) {
                                    dfn = ByteCodec.appendBytes(dfn, new byte[]{});
                                }
                                if (!containsC2) {
                                    dfn = ByteCodec.appendBytes(dfn, new byte[]{});
                                }
                                // The splices run only when something was appended, so a list that
                                // already has both tags leaves tlvData unchanged.
                                if (!containsC1 || !containsC2) {
                                    byte[] propNew = TlvParser.splice(fciProp, new byte[]{-97, 56}, dfn);
                                    byte[] fciNew = TlvParser.splice(fciVal, new byte[]{-91}, propNew);
                                    tlvData = TlvParser.splice(tlvData, new byte[]{111}, fciNew);
                                }
                            }
                        }
                    }
                    map.put(ConfigStrings.pageLabel, tlvData);
                }

                if (section.has(ConfigStrings.flingLabel)) {
                    byte[] track3 = ByteEncoder.toBytes(section.getString(ConfigStrings.flingLabel));
                    map.put(ConfigStrings.flingLabel, track3);
                }
                // A QR alt or entries section returns here, without the fade, track or offset
                // fields and without segments. A main QR section continues.
                if (cat == AppInfo.Category2.QR) {
                    seqA = (seqB + 81) % 128;
                    if (is360Mode) {
                        return new AppInfo(map, is360Mode, cat, false, category);
                    }
                }
                // optString returns an empty string for a missing fade field, so the map always
                // gets an entry under fadeLabel.
                byte[] tokenBytes = ByteEncoder.toBytes(section.optString(ConfigStrings.fadeLabel));
                map.put(ConfigStrings.fadeLabel, tokenBytes);
                SegmentRecord[] segments = null;
                String text5 = StringDecoder.decode("");
                if (cat != AppInfo.Category2.DSRP) {
                    if (cat == AppInfo.Category2.CONTACTLESS) {
                        // Contactless sections must carry decodedFirst, while decodedThird is
                        // optional.
                        byte[] track1Data = ByteEncoder.toBytes(section.getString(ContactlessKeys.decodedFirst));
                        map.put(ContactlessKeys.decodedFirst, track1Data);
                        byte[] track1Extra = ByteEncoder.toBytes(section.optString(ContactlessKeys.decodedThird));
                        map.put(ContactlessKeys.decodedThird, track1Extra);
                    } else if (cat == AppInfo.Category2.QR) {
                        byte[] secondaryBytes = ByteEncoder.toBytes(section.optString(DecodedStrings.qrSecondaryKey));
                        map.put(DecodedStrings.qrSecondaryKey, secondaryBytes);
                        // For QR, the secondary field is optional but the primary field is
                        // required.
                        byte[] primaryBytes = ByteEncoder.toBytes(section.getString(DecodedStrings.qrPrimaryKey));
                        map.put(DecodedStrings.qrPrimaryKey, primaryBytes);
                        JSONObject firstBlock = section.optJSONObject(DecodedStrings.firstBlockKey);
                        if (firstBlock != null) {
                            // When a block exists, its nested object is required, and
                            // getJSONObject throws if it is absent. The nested fields themselves
                            // are optional.
                            JSONObject nested = firstBlock.getJSONObject(DecodedStrings.nestedKey);
                            map.put(DecodedStrings.firstBlockFirstKey, ByteEncoder.toBytes(nested.optString(DecodedStrings.nestedFirstKey)));
                            map.put(DecodedStrings.firstBlockSecondKey, ByteEncoder.toBytes(nested.optString(DecodedStrings.nestedSecondKey)));
                            map.put(DecodedStrings.firstBlockThirdKey, ByteEncoder.toBytes(nested.optString(DecodedStrings.nestedThirdKey)));
                        }
                        JSONObject secondBlock = section.optJSONObject(DecodedStrings.secondBlockKey);
                        if (secondBlock != null) {
                            JSONObject nested = secondBlock.getJSONObject(DecodedStrings.nestedKey);
                            map.put(DecodedStrings.secondBlockFirstKey, ByteEncoder.toBytes(nested.optString(DecodedStrings.nestedFirstKey)));
                            map.put(DecodedStrings.secondBlockSecondKey, ByteEncoder.toBytes(nested.optString(DecodedStrings.nestedSecondKey)));
                        }
                    }
                } else {
                    int panOffset = 39 - KeyEvent.normalizeMetaState(0);
                    long uptime = SystemClock.uptimeMillis();
                    char panBase = (char) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 62366);
                    int panLength = Color.rgb(0, 0, 0) + 16777219;
                    Object[] panOut = new Object[1];
                    decodeChars(panOffset, panBase, panLength, panOut);
                    // This uses case-sensitive equals, unlike the equalsIgnoreCase checks
                    // elsewhere. Only an exact match stores the primary field from the section.
                    if (category.equals(((String) panOut[0]).intern())) {
                        byte[] panBytes = ByteEncoder.toBytes(section.optString(RecordFieldKeys.primaryKey, text5));
                        map.put(RecordFieldKeys.primaryKey, panBytes);
                    } else {
                        // For other DSRP categories the five fields read below come from the
                        // profile's keySalt object instead of the section. optJSONObject gives
                        // null when that key is missing, and the reads below then throw
                        // NullPointerException.
                        source = profile.optJSONObject(ConfigStrings.keySalt);
                        seqB = (seqA + 11) % 128;
                    }
                    String cvv2 = RecordFieldKeys.secondaryKey;
                    seqB = (seqA + 115) % 128;
                    int seed;
                    try {
                        seed = (Integer) Class.forName("").getMethod("", null)
                                .invoke(null, null);
                    } catch (Throwable e) {
                        // Reflection errors are unwrapped to their cause. A NullPointerException
                        // or another unchecked error reaches the outer rethrow rather than the
                        // JSONException handler.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Object[] cvvOut = new Object[1];
                    // Only the high bits of the seed (>> 22) set the ordinal of the default
                    // decoded for a missing secondary field.
                    decodeText("", seed >> 22, cvvOut);
                    byte[] cvv2Bytes = ByteEncoder.toBytes(section.optString(cvv2, ((String) cvvOut[0]).intern()));
                    map.put(RecordFieldKeys.secondaryKey, cvv2Bytes);
                }

                // These five fields are optional and default to text5. They are read from source,
                // which is the section or, for non-matching DSRP categories, the keySalt object.
                byte[] freeCodeBytes = ByteEncoder.toBytes(source.optString(ConfigStrings.offsetLabel, text5));
                map.put(ConfigStrings.offsetLabel, freeCodeBytes);
                byte[] trackIdBytes = ByteEncoder.toBytes(source.optString(ConfigStrings.rowLabelThird, text5));
                map.put(ConfigStrings.rowLabelThird, trackIdBytes);
                byte[] deblockingBytes = ByteEncoder.toBytes(source.optString(ConfigStrings.lineLabel, text5));
                map.put(ConfigStrings.lineLabel, deblockingBytes);
                byte[] blankBytes = ByteEncoder.toBytes(source.optString(ConfigStrings.gapLabel, text5));
                map.put(ConfigStrings.gapLabel, blankBytes);
                byte[] persTypeBytes = ByteEncoder.toBytes(source.optString(ConfigStrings.frameLabel, text5));
                map.put(ConfigStrings.frameLabel, persTypeBytes);
                // The AppInfo is created before segments are parsed and then updated with
                // setSegments, so a segment parse failure discards it.
                AppInfo appInfo = new AppInfo(map, is360Mode, cat, false, category);
                JSONArray segmentArray = section.optJSONArray(RecordFieldKeys.elementsKey);
                if (segmentArray != null) {
                    // When elementsKey is missing, segments stays null and setSegments receives
                    // null.
                    segments = parseItems(segmentArray);
                } else {
                    seqA = (seqB + 1) % 128;
                }
                appInfo.setSegments(segments);
                return appInfo;
            } catch (JSONException e) {
                e.getMessage();
                throw e;
            } catch (InternalComponentException ice) {
                // An InternalComponentException is turned into a JSONException whose message is a
                // decoded prefix followed by the original message, so this method only declares
                // JSONException.
                int ordinal = ViewConfiguration.getKeyRepeatDelay() >> 16;
                Object[] messageOut = new Object[1];
                decodeText(StringDecoder.decode(""), ordinal, messageOut);
                String message = ((String) messageOut[0]).intern() + ice.getMessage();
                throw new JSONException(message);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds the contactless part of the config. It creates a ProfileConfig when none is passed
     * in, builds an envelope from the card's KEY_DETAILS token, and assembles the packet with
     * buildRequest. For QR cards it may also set an expiry. The packet and the envelope's footer
     * are then attached to the config, which is returned so the caller can keep chaining.
     */
    private static ProfileConfig buildContactlessRecord(ProfileConfig config, DigitalizedCardService cc,
                                                        String cardId, AppInfo.Category2 cat, int creditCount, String category,
                                                        boolean bool1, boolean bool2, boolean bool3, String channelJson)
            throws JSONException, InternalComponentException {
        seqB = (seqA + 87) % 128;
        if (config == null) {
            config = new ProfileConfig(bool1, bool2, bool3);
        }
        // getResult is cast to String with no success check. A failed fetch whose result is null
        // then makes JSONObject construction fail inside buildRequestEnvelope.
        SignedEnvelope envelope = buildRequestEnvelope(cardId, (String) cc.fetchCardToken(cardId, CardKey.KEY_DETAILS).getResult(), cat, category);
        byte extra;
        if (cat == AppInfo.Category2.CONTACTLESS) {
            seqA = (seqB + 59) % 128;
            // Only contactless cards get a secret byte. buildRequest writes it into the fade bytes
            // through applyMask, and other categories pass 0.
            extra = NetworkSecurityUtil.getSecretByte();
        } else {
            extra = 0;
        }
        config.setName(category);
        config.setRetryCount(creditCount);
        ByteStore packet = buildRequest(config, envelope, cat, extra, channelJson);
        if (cat == AppInfo.Category2.QR) {
            // The expiry is set only when the card-data fetch succeeds, bool1 is true and the
            // expiry text is non-empty. Otherwise the packet keeps whatever buildRequest left.
            AsyncResult<CardInfo> asyncResult = ComponentLocator.getComponent().fetchCardData(cardId);
            if (asyncResult.isSuccessful()) {
                CardInfo info = asyncResult.getResult();
                DigitalizedCardStatus status1 = new CardStatusImpl(info, cardId);
                status1.getExpiryDate();
                if (bool1) {
                    String expiry = status1.getExpiryDate();
                    if (!TextUtils.isEmpty(expiry)) {
                        packet.setExpiry(ExpiryDateParser.parseExpiry(expiry));
                    }
                }
            }
        }
        // The packet is attached after the optional expiry edit, so the edit is part of the stored
        // config.
        config.setContactlessConfig(packet);
        config.setAppInfo(envelope.getFooter());
        int step = seqB + 59;
        seqA = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return config;
    }

    /**
     * Returns null for any category other than QR. For QR it fills a TlvBuilder from the key JSON.
     * Most fields are required, and getString throws JSONException for a missing one. mask and pad
     * fall back to hex decoded from the static table, while digest, extra and the alt key material
     * are optional. Callers that use the result need a non-null value, so they should pass QR
     * only.
     */
    private static TlvBuilder buildQrKeyData(String keyJson, AppInfo.Category2 cat) throws JSONException {
        try {
            JSONObject json = new JSONObject(keyJson);
            TlvBuilder builder = new TlvBuilder();
            if (cat == AppInfo.Category2.QR) {
                builder.setLeadBytes(ByteEncoder.toBytes(json.getString(DecodedStrings.leadKey)));
                builder.setSuffixBytes(ByteEncoder.toBytes(json.getString(DecodedStrings.suffixKey)));
                builder.setTrailerBytes(ByteEncoder.toBytes(json.getString(DecodedStrings.trailerKey)));
                if (json.has(DecodedStrings.maskDataKey)) {
                    int step = seqB + 45;
                    seqA = step % 128;
                    byte[] mask = ByteEncoder.toBytes(json.getString(DecodedStrings.maskDataKey));
                    builder.setMaskBytes(mask);
                    // zeroFill runs after the setter, so the builder must take its own copy if it
                    // needs the mask bytes later.
                    ByteCodec.zeroFill(mask);
                    if (step % 2 == 0) {
                        int trap = 58 / 0;
                    }
                } else {
                    // The default mask comes from 12 decoded characters read as hex, which gives 6
                    // bytes when the shift term is 0.
                    int maskOffset = 72 - Color.alpha(0);
                    char maskBase = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 16235);
                    int maskLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 12;
                    Object[] maskOut = new Object[1];
                    decodeChars(maskOffset, maskBase, maskLength, maskOut);
                    byte[] mask = ByteCodec.hexToBytes(((String) maskOut[0]).intern());
                    builder.setMaskBytes(mask);
                    ByteCodec.zeroFill(mask);
                }
                builder.setSaltBytes(ByteEncoder.toBytes(json.getString(DecodedStrings.saltKey)));
                if (json.has(DecodedStrings.padKey)) {
                    byte[] pad = ByteEncoder.toBytes(json.getString(DecodedStrings.padKey));
                    builder.setPadBytes(pad);
                    ByteCodec.zeroFill(pad);
                } else {
                    // The pad default uses the same table offset, 72, as the mask default, but a
                    // base derived from the sign of a reflected long.
                    int padOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 72;
                    seqA = (seqB + 29) % 128;
                    long seed;
                    try {
                        seed = (Long) Class.forName("").getMethod("", null)
                                .invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int padLength = 12 - (ViewConfiguration.getEdgeSlop() >> 16);
                    Object[] padOut = new Object[1];
                    // The sign of the seed (-1, 0 or 1) plus 16234 gives base 16233, 16234 or
                    // 16235. A positive seed matches the mask default's base of 16235.
                    decodeChars(padOffset, (char) ((seed < 0L ? -1 : seed == 0L ? 0 : 1) + 16234), padLength, padOut);
                    byte[] pad = ByteCodec.hexToBytes(((String) padOut[0]).intern());
                    builder.setPadBytes(pad);
                    ByteCodec.zeroFill(pad);
                }
                builder.setIvBytes(ByteEncoder.toBytes(json.getString(DecodedStrings.ivKey)));
                builder.setNameBytes(ByteEncoder.toBytes(json.getString(DecodedStrings.nameKey)));
                builder.setLinkBytes(ByteEncoder.toBytes(json.getString(DecodedStrings.nonceKey)));
                builder.setLinkTypeBytes(ByteEncoder.toBytes(json.getString(DecodedStrings.linkTypeKey)));
                builder.setIndexBytes(ByteEncoder.toBytes(json.getString(DecodedStrings.indexKey)));
                builder.setBlockBytes(ByteEncoder.toBytes(json.getString(DecodedStrings.blockKey)));
                // The card section is required, and its payload and code fields go straight into
                // the builder.
                JSONObject section = json.getJSONObject(ConfigStrings.cardLabelPlaceholder);
                builder.setPayloadBytes(ByteEncoder.toBytes(section.getString(DecodedStrings.payloadText)));
                builder.setCodeBytes(ByteEncoder.toBytes(section.getString(DecodedStrings.codeText)));
                String digest = json.optString(DecodedStrings.digestKey);
                // An empty or missing digest leaves the builder's digest unset. The same holds for
                // extra below.
                if (!digest.isEmpty()) {
                    int step = seqA + 71;
                    seqB = step % 128;
                    if (step % 2 != 0) {
                        builder.setDigestBytes(ByteEncoder.toBytes(digest));
                        throw null;
                    }
                    builder.setDigestBytes(ByteEncoder.toBytes(digest));
                }
                String extra = json.optString(DecodedStrings.extraKey);
                if (!extra.isEmpty()) {
                    builder.setExtraBytes(ByteEncoder.toBytes(extra));
                }
                // With altLabel present, the alt object's payload and code must both exist. They
                // are wrapped in a KeyMaterial.
                if (json.has(ConfigStrings.altLabel)) {
                    JSONObject alt = json.getJSONObject(ConfigStrings.altLabel);
                    KeyMaterial material = new KeyMaterial();
                    byte[] payload = ByteEncoder.toBytes(alt.getString(DecodedStrings.payloadText));
                    byte[] code = ByteEncoder.toBytes(alt.getString(DecodedStrings.codeText));
                    material.setPayload(payload);
                    material.setCode(code);
                    builder.setKeyMaterial(material);
                }
                return builder;
            }
            return null;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Public entry point. It delegates to loadProfileInternal and only adds counter updates around
     * the call.
     */
    public static AsyncResult<ProfileConfig> loadProfile(String cardId) throws JSONException, InternalComponentException {
        seqA = (seqB + 93) % 128;
        AsyncResult<ProfileConfig> result = loadProfileInternal(cardId);
        seqB = (seqA + 49) % 128;
        return result;
    }

    /**
     * Fills the DSRP reader config. The reader record is parsed from the card's KEY_TOKEN token
     * together with the status argument, and the config also gets retry count, name, a
     * category-only AppInfo and the channel. It creates an all-false ProfileConfig when config is
     * null, and otherwise reuses and overwrites the one passed in.
     */
    public static ProfileConfig fillDsrpRecord(ProfileConfig config, DigitalizedCardService cc,
                                               String cardId, int creditCount, String status, String category, AppInfo.Category2 cat,
                                               ProfileChannel pct) throws JSONException {
        seqA = (seqB + 53) % 128;
        if (config == null) {
            config = new ProfileConfig(false, false, false);
        }
        // The token result is cast to String with no success check, so parsing depends on the
        // fetch having produced a string.
        KeyedDigest info = PayloadParser.parseRecord((String) cc.fetchCardToken(cardId, CardKey.KEY_TOKEN).getResult(), status);
        AppInfo appInfo = new AppInfo(cat);
        config.setReaderConfig(info);
        config.setRetryCount(creditCount);
        config.setName(category);
        config.setAppInfo(appInfo);
        config.setChannel(pct);
        seqA = (seqB + 65) % 128;
        return config;
    }

    /**
     * Builds the TlvRecord for one AppInfo (the alt section or an entries element) out of its byte
     * fields. The footer, strInfo, supplies a fallback fade value. keyVariant is not read here.
     */
    public static TlvRecord buildRecordDetails(AppInfo payInfo, AppInfo strInfo, AppInfo.Category2 cat, byte keyVariant, String str, boolean pinOnDevice) throws JSONException {
        TlvRecord nt852Payload = new TlvRecord();
        nt852Payload.setTag1(payInfo.getBytes(ConfigStrings.dragLabel));
        nt852Payload.setTag4(payInfo.getBytes(ConfigStrings.pageLabel));
        if (cat != AppInfo.Category2.QR) {
            byte[] nestedBytes = payInfo.getBytes(ConfigStrings.fadeLabel);
            // A null or empty fade in payInfo falls back to the footer's fade. For example, a
            // zero-length array makes the record take strInfo's bytes.
            nt852Payload.setTag2(nestedBytes == null || nestedBytes.length == 0 ? strInfo.getBytes(ConfigStrings.fadeLabel) : nestedBytes);
            seqA = (seqB + 101) % 128;
        }
        if (cat == AppInfo.Category2.DSRP) {
            seqB = (seqA + 89) % 128;
            int offset = 38 - TextUtils.lastIndexOf(StringDecoder.decode(""), '0', 0, 0);
            long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
            char base = (char) (62366 - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1));
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int length = 3 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
            Object[] out = new Object[1];
            decodeChars(offset, base, length, out);
            // The optional primary field is added only when the card type matches the decoded
            // name. The secondary field is added for every DSRP record.
            if (str.equalsIgnoreCase(((String) out[0]).intern())) {
                nt852Payload.setTag22(payInfo.getBytes(RecordFieldKeys.primaryKey));
            }
            nt852Payload.setTag21(payInfo.getBytes(RecordFieldKeys.secondaryKey));
        } else if (cat == AppInfo.Category2.CONTACTLESS) {
            nt852Payload.setPayload(payInfo.getBytes(ContactlessKeys.decodedFirst));
            nt852Payload.setTag23(payInfo.getBytes(ContactlessKeys.decodedThird));
            seqB = (seqA + 123) % 128;
        }
        // For QR, tag 6 is filled only when pinOnDevice is true.
        if (cat == AppInfo.Category2.QR && pinOnDevice) {
            int step = seqB + 45;
            seqA = step % 128;
            if (step % 2 == 0) {
                nt852Payload.setTag6(payInfo.getBytes(ConfigStrings.flingLabel));
                ((Object) null).hashCode();
                throw null;
            }
            nt852Payload.setTag6(payInfo.getBytes(ConfigStrings.flingLabel));
        }
        // This second setTag4 replaces the value set from pageLabel at the top, so only
        // payInfo.getBytes() remains in tag 4.
        nt852Payload.setTag4(payInfo.getBytes());
        return nt852Payload;
    }

    /**
     * Assembles a ByteStore from a signed envelope. Common fields come from the envelope's footer
     * AppInfo, and category-specific fields come from the envelope's subtype: KeyBundle for DSRP,
     * CipherParams for QR, PayloadHolder for contactless. The envelope must be the subtype that
     * buildRequestEnvelope creates for cat, or the casts below throw ClassCastException. Owner and
     * entries become TlvRecords through buildRecordDetails.
     */
    public static ByteStore buildRequest(ProfileConfig config, SignedEnvelope envelope, AppInfo.Category2 cat, byte secret, String cardJson) throws JSONException {
        try {
            ByteStore packet = new ByteStore();
            AppInfo footer = envelope.getFooter();
            packet.setDigest(envelope.getDigest());
            byte[] fadeBytes = footer.getBytes(ConfigStrings.fadeLabel);
            TlvRecord[] records = null;
            if (cat == AppInfo.Category2.CONTACTLESS) {
                packet.setLockData(envelope.getLockData());
                // For contactless, the fade bytes are first passed through applyMask, which writes
                // the secret byte into them.
                packet.setFadeBytes(applyMask(fadeBytes, secret));
                packet.setContactlessExtra(footer.getBytes(ContactlessKeys.decodedThird));
            } else if (cat == AppInfo.Category2.DSRP) {
                int step = seqA + 5;
                seqB = step % 128;
                if (step % 2 != 0) {
                    packet.setFadeBytes(fadeBytes);
                    throw null;
                }
                packet.setFadeBytes(fadeBytes);
            } else if (cat == AppInfo.Category2.QR) {
                packet.setNestedBytes(footer.getBytes(DecodedStrings.nestedKey));
            }
            packet.setDragBytes(footer.getBytes(ConfigStrings.dragLabel));
            packet.setPageBytes(footer.getBytes(ConfigStrings.pageLabel));
            try {
                // flingLabel may be missing from the footer. Its JSONException is swallowed so
                // that assembly continues.
                packet.setFlingBytes(footer.getBytes(ConfigStrings.flingLabel));
            } catch (JSONException e) {
                // the field is optional
            }
            // This overwrites the category-specific fade value set above with the footer's full
            // byte form, so the later call wins.
            packet.setFadeBytes(footer.getBytes());
            int remaining = 0;
            if (cat == AppInfo.Category2.DSRP) {
                seqB = (seqA + 119) % 128;
                // DSRP envelopes are KeyBundles, which also carry the label, data, MAC, IV,
                // session, signature, sequence, history, counter and status bytes copied here.
                KeyBundle bundle = (KeyBundle) envelope;
                // The bundle label replaces the fling bytes set from the footer a few lines above.
                packet.setFlingBytes(bundle.getLabel());
                packet.setSummary(envelope.getSummary());
                packet.setDataBytes(bundle.getDataBytes());
                packet.setMacBytes(bundle.getMacBytes());
                packet.setIvBytes(bundle.getIvBytes());
                packet.setSessionBytes(bundle.getSessionBytes());
                packet.setSignBytes(bundle.getSignBytes());
                packet.setSequenceBytes(bundle.getSequenceBytes());
                packet.setHistoryBytes(bundle.getHistoryBytes());
                packet.setCounterBytes(bundle.getCounterBytes());
                packet.setStatusBytes(bundle.getStatusBytes());
                String cardType = config.getCardType();
                int offset = TextUtils.getOffsetBefore(StringDecoder.decode(""), 0) + 39;
                seqA = (seqB + 49) % 128;
                int seed;
                try {
                    Object[] args = {0};
                    seed = (Integer) Class.forName("").getMethod("", int.class)
                            .invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int length = AndroidCharacter.getMirror('0') - 45;
                Object[] out = new Object[1];
                // (seed + 20) >> 6 is subtracted from 62367 to form the base. For seed 0 this
                // gives 62367.
                decodeChars(offset, (char) (62367 - (seed + 20 >> 6)), length, out);
                // Exact match on the card type picks the key-based DSRP fields. Otherwise the drag
                // and page bytes set earlier are replaced by values from the card JSON and the
                // bundle.
                if (cardType.equals(((String) out[0]).intern())) {
                    packet.setPrefixBytes(bundle.getPrefixBytes());
                    packet.setTagBytes(bundle.getTagBytes());
                    packet.setPrimaryBytes(footer.getBytes(RecordFieldKeys.primaryKey));
                    packet.setKeyBytes(bundle.getKeyBytes());
                } else {
                    packet.setDragBytes(PayloadParser.parseRecordBytes(cardJson));
                    packet.setNonceBytes(bundle.getNonceBytes());
                    packet.setRawBytes(bundle.getRawBytes());
                    packet.setPageBytes(bundle.getSaltBytes());
                    packet.setChecksumBytes(bundle.getChecksumBytes());
                }
                packet.setSecondaryBytes(footer.getBytes(RecordFieldKeys.secondaryKey));
            } else if (cat == AppInfo.Category2.QR) {
                packet.setQrPrimary(footer.getBytes(DecodedStrings.qrPrimaryKey));
                packet.setQrSecondary(footer.getBytes(DecodedStrings.qrSecondaryKey));
                // QR envelopes are CipherParams. The three option values come from the config
                // rather than the envelope.
                CipherParams params = (CipherParams) envelope;
                packet.setTagBytes(params.getPrefix());
                packet.setCipher(params.getCipher());
                packet.setSeed(params.getSeed());
                packet.setSuffix(params.getSuffix());
                packet.setPrimaryOption(config.getPrimaryOption());
                packet.setBlock(params.getBlock());
                packet.setTag(params.getTag());
                packet.setPayload3(params.getPayload3());
                packet.setNonce2(params.getNonce2());
                packet.setIv(params.getIv());
                packet.setKey(params.getKey());
                packet.setExtra(params.getExtra());
                packet.setMask(params.getMask());
                packet.setSummary(envelope.getSummary());
                packet.setSecondaryOption(config.getSecondaryOption());
                try {
                    // Each QR block field is optional on its own, so every read has its own catch
                    // and a missing one does not skip the others.
                    packet.setFirstBlockFirst(footer.getBytes(DecodedStrings.firstBlockFirstKey));
                    seqB = (seqA + 125) % 128;
                } catch (JSONException e) {
                    // the field is optional
                }
                try {
                    packet.setFirstBlockSecond(footer.getBytes(DecodedStrings.firstBlockSecondKey));
                } catch (JSONException e) {
                    // the field is optional
                }
                try {
                    packet.setFirstBlockThird(footer.getBytes(DecodedStrings.firstBlockThirdKey));
                } catch (JSONException e) {
                    // the field is optional
                }
                packet.setTertiaryOption(config.getTertiaryOption());
                try {
                    packet.setSecondBlockFirst(footer.getBytes(DecodedStrings.secondBlockFirstKey));
                } catch (JSONException e) {
                    // the field is optional
                }
                try {
                    packet.setSecondBlockSecond(footer.getBytes(DecodedStrings.secondBlockSecondKey));
                } catch (JSONException e) {
                    // the field is optional
                }
            } else if (cat == AppInfo.Category2.CONTACTLESS) {
                // The footer's decodedFirst bytes are zero-filled before being read again for the
                // packet, so what the packet gets depends on whether getBytes returns the stored
                // array.
                ByteCodec.zeroFill(footer.getBytes(ContactlessKeys.decodedFirst));
                packet.setContactlessPrimary(footer.getBytes(ContactlessKeys.decodedFirst));
                packet.setContactlessData(envelope.getContactlessData());
                packet.setPayloadData(((PayloadHolder) envelope).getPayloadData());
            }
            packet.setOffsetBytes(footer.getBytes(ConfigStrings.offsetLabel));
            packet.setLineBytes(footer.getBytes(ConfigStrings.lineLabel));
            packet.setRowBytes(footer.getBytes(ConfigStrings.rowLabelThird));
            packet.setFrameBytes(footer.getBytes(ConfigStrings.frameLabel));
            packet.setGapBytes(footer.getBytes(ConfigStrings.gapLabel));
            AppInfo owner = envelope.getOwner();
            if (owner == null) {
                packet.setRecord((TlvRecord) null);
            } else {
                // The owner record is built from the alt AppInfo. Without an alt section, the
                // packet's record is set to null explicitly.
                packet.setRecord(buildRecordDetails(owner, footer, cat, secret, config.getCardType(), config.isPinOnDevice()));
            }
            AppInfo[] entries = envelope.getEntries();
            if (entries != null) {
                remaining = entries.length;
            }
            // Entries are converted from last to first. With 3 entries, pos takes 2, 1, 0 and the
            // loop stops when remaining reaches 0. Zero or null entries leave records null.
            if (remaining > 0) {
                records = new TlvRecord[entries.length];
                while (true) {
                    int pos = remaining - 1;
                    if (remaining <= 0) {
                        break;
                    }
                    int step = seqB + 45;
                    seqA = step % 128;
                    if (step % 2 == 0) {
                        records[pos] = buildRecordDetails(entries[pos], footer, cat, secret, config.getCardType(), config.isPinOnDevice());
                        ((Object) null).hashCode();
                        throw null;
                    }
                    records[pos] = buildRecordDetails(entries[pos], footer, cat, secret, config.getCardType(), config.isPinOnDevice());
                    remaining = pos;
                }
            }
            packet.setRecords(records);
            packet.setSegments(envelope.getSegments());
            // Only non-QR envelopes carry a checksum, which matches buildRequestEnvelope setting
            // one only for those categories.
            if (cat != AppInfo.Category2.QR) {
                packet.setChecksum(envelope.getChecksum());
            }
            return packet;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the boolean under tailLabel, or false when the key is missing or the JSON is
     * malformed. A non-boolean value makes getBoolean throw, which the catch also turns into
     * false.
     */
    public static boolean readFlagPrimary(String cardJson) {
        boolean flag1 = false;
        try {
            JSONObject json = new JSONObject(cardJson);
            if (json.has(ConfigStrings.tailLabel)) {
                seqB = (seqA + 41) % 128;
                flag1 = json.getBoolean(ConfigStrings.tailLabel);
            }
        } catch (Exception e) {
            // malformed input leaves the flag unset
        }
        int step = seqB + 31;
        seqA = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return flag1;
    }

    /**
     * Converts each element of the array into a SegmentRecord with three byte arrays, each decoded
     * from hex. Elements must be JSON objects, and any other element throws ClassCastException,
     * which is not caught here. An empty array gives an empty result. A JSONException is replaced
     * by one carrying a decoded message only, so the original message is lost.
     */
    private static SegmentRecord[] parseItems(JSONArray jSONArray) throws JSONException {
        seqA = (seqB + 15) % 128;
        jSONArray.length();
        SegmentRecord[] items;
        try {
            items = new SegmentRecord[jSONArray.length()];
            // Each slot is allocated before its fields are read, so a failure partway through
            // leaves earlier slots built but the array is never returned.
            for (int idx = 0; idx < jSONArray.length(); idx++) {
                items[idx] = new SegmentRecord();
                JSONObject itemObj = (JSONObject) jSONArray.get(idx);
                byte[] c1 = ByteCodec.hexToBytes(itemObj.getString(RecordFieldKeys.segmentKeyA));
                byte[] c2 = ByteCodec.hexToBytes(itemObj.getString(RecordFieldKeys.segmentKeyB));
                byte[] c3 = ByteCodec.hexToBytes(itemObj.getString(RecordFieldKeys.segmentKeyC));
                items[idx].setKeyA(c1);
                items[idx].setKeyB(c2);
                items[idx].setKeyC(c3);
            }
        } catch (JSONException jEx) {
            long nanos = SystemClock.elapsedRealtimeNanos();
            // The sign of the elapsed-time value (-1, 0 or 1) plus 83 selects where the error text
            // starts in the table.
            int offset = (nanos < 0L ? -1 : nanos == 0L ? 0 : 1) + 83;
            char base = (char) (33221 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
            float friction = ViewConfiguration.getScrollFriction();
            int length = 16 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1);
            Object[] out = new Object[1];
            decodeChars(offset, base, length, out);
            throw new JSONException(((String) out[0]).intern());
        }
        seqA = (seqB + 105) % 128;
        return items;
    }

    /**
     * Builds the QR footer AppInfo from the name and link bytes. It is stored under the payload
     * and code labels, with category QR and the fourth constructor flag true.
     */
    private static AppInfo buildTokenRecord(byte[] key, byte[] code, String category) throws JSONException {
        HashMap<String, byte[]> values = new HashMap<>();
        values.put(DecodedStrings.payloadText, key);
        values.put(DecodedStrings.codeText, code);
        AppInfo info = new AppInfo(values, false, AppInfo.Category2.QR, true, category);
        seqB = (seqA + 109) % 128;
        return info;
    }

    /**
     * Parses the card-details JSON into a SignedEnvelope subtype chosen by category2: KeyBundle
     * for DSRP, CipherParams for QR, PayloadHolder for anything else. After the subtype fields it
     * sets the shared ones: nonce, contactless meta, footer from the card section, optional owner
     * from alt, optional entries and checksum, and required segments. str is the card id and is
     * used only when lock data must be stored. str3 is the category compared against decoded
     * names.
     */
    public static SignedEnvelope buildRequestEnvelope(String str, String str2, AppInfo.Category2 category2, String str3) throws JSONException {
        JSONObject jSONObject = new JSONObject(str2);
        String text5 = StringDecoder.decode("");
        SignedEnvelope envelope;
        if (category2 == AppInfo.Category2.DSRP) {
            KeyBundle bundle = new KeyBundle();
            envelope = bundle;
            envelope.setDigest(ByteEncoder.toBytes(jSONObject.getString(RecordFieldKeys.headerKey)));
            byte[] countBytes = ByteEncoder.toBytes(jSONObject.getString(RecordFieldKeys.tertiaryKey));
            // The bytes are read as a big-endian two's-complement number and the low 32 bits are
            // kept. For example, {0x01, 0x00} gives 256 and {0xFF} gives -1. An empty array makes
            // the BigInteger constructor throw NumberFormatException.
            bundle.setCount(new BigInteger(countBytes).intValue());
            bundle.setDataBytes(ByteEncoder.toBytes(jSONObject.optString(RecordFieldKeys.threadKey)));
            // The group object is optional, but when it is present all four of its fields are
            // required.
            if (jSONObject.has(RecordFieldKeys.groupKey)) {
                JSONObject secondaryKeyInfo = jSONObject.getJSONObject(RecordFieldKeys.groupKey);
                byte[] tagBytes = ByteEncoder.toBytes(secondaryKeyInfo.getString(RecordFieldKeys.sizeKey));
                byte[] saltBytes = ByteEncoder.toBytes(secondaryKeyInfo.getString(RecordFieldKeys.saltKey));
                byte[] checksumBytes = ByteEncoder.toBytes(secondaryKeyInfo.getString(RecordFieldKeys.checksumKey));
                byte[] scrollBytes = ByteEncoder.toBytes(secondaryKeyInfo.getString(RecordFieldKeys.scrollKey));
                bundle.setTagBytes(tagBytes);
                bundle.setSaltBytes(saltBytes);
                bundle.setChecksumBytes(checksumBytes);
                bundle.setNonceBytes(scrollBytes);
            }
            if (jSONObject.has(RecordFieldKeys.flagKey)) {
                JSONObject paramsInfo = jSONObject.getJSONObject(RecordFieldKeys.flagKey);
                byte[] rawBytes = ByteEncoder.toBytes(paramsInfo.getString(RecordFieldKeys.metaKey));
                byte[] macBytes = ByteEncoder.toBytes(paramsInfo.getString(RecordFieldKeys.repeatKey));
                byte[] signBytes = ByteEncoder.toBytes(paramsInfo.getString(RecordFieldKeys.edgeKey));
                byte[] ivBytes = ByteEncoder.toBytes(paramsInfo.getString(RecordFieldKeys.argbKey));
                bundle.setRawBytes(rawBytes);
                bundle.setMacBytes(macBytes);
                bundle.setSignBytes(signBytes);
                bundle.setIvBytes(ivBytes);
            }
            int offset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 39;
            // indexOf on text5 with an empty range adds its result to 62367 to give the base.
            char base = (char) (TextUtils.indexOf(text5, text5, 0, 0) + 62367);
            int length = 3 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            Object[] out = new Object[1];
            decodeChars(offset, base, length, out);
            // A category match reads the three key fields. Any other category must instead provide
            // all four secondary values, and getString throws if one is missing.
            if (str3.equalsIgnoreCase(((String) out[0]).intern())) {
                seqB = (seqA + 55) % 128;
                bundle.setPrefixBytes(ByteEncoder.toBytes(jSONObject.getString(RecordFieldKeys.keyHigh)));
                bundle.setLabel(ByteEncoder.toBytes(jSONObject.getString(RecordFieldKeys.keyLow)));
                bundle.setKeyBytes(ByteEncoder.toBytes(jSONObject.getString(RecordFieldKeys.keyStr)));
            } else {
                bundle.setPrimaryValue(jSONObject.getString(RecordFieldKeys.primaryKey2));
                bundle.setSecondaryValue(jSONObject.getString(RecordFieldKeys.secondaryKey2));
                bundle.setTertiaryValue(jSONObject.getString(RecordFieldKeys.tertiaryKey2));
                bundle.setQuaternaryValue(jSONObject.getString(RecordFieldKeys.quaternaryKey2));
            }
        } else if (category2 == AppInfo.Category2.QR) {
            CipherParams params = new CipherParams();
            envelope = params;
            // The digest and digest2 fields are optional for QR, while every other CipherParams
            // field is required.
            envelope.setDigest(ByteEncoder.toBytes(jSONObject.optString(DecodedStrings.digestKey)));
            byte[] encBytes = ByteEncoder.toBytes(jSONObject.getString(DecodedStrings.cipherKey));
            params.setCipher(encBytes);
            params.setBlock(ByteEncoder.toBytes(jSONObject.getString(DecodedStrings.blockKey)));
            params.setPrefix(ByteEncoder.toBytes(jSONObject.getString(DecodedStrings.prefixKey)));
            params.setSuffix(ByteEncoder.toBytes(jSONObject.getString(DecodedStrings.suffixKey)));
            params.setSeed(ByteEncoder.toBytes(jSONObject.getString(DecodedStrings.seedKey)));
            params.setKey(ByteEncoder.toBytes(jSONObject.getString(DecodedStrings.keyField)));
            params.setIv(ByteEncoder.toBytes(jSONObject.getString(DecodedStrings.ivKey)));
            params.setTag(ByteEncoder.toBytes(jSONObject.getString(DecodedStrings.tagKey)));
            params.setNonce2(ByteEncoder.toBytes(jSONObject.getString(DecodedStrings.nonceKey)));
            params.setPayload3(ByteEncoder.toBytes(jSONObject.getString(DecodedStrings.payloadKey)));
            params.setMask(ByteEncoder.toBytes(jSONObject.getString(DecodedStrings.maskKey)));
            params.setDigest2(ByteEncoder.toBytes(jSONObject.optString(DecodedStrings.digest2Key)));
        } else {
            PayloadHolder holder = new PayloadHolder();
            envelope = holder;
            if (jSONObject.has(ConfigStrings.holdLabel)) {
                byte[] payload = ByteEncoder.toBytes(jSONObject.getJSONObject(ConfigStrings.holdLabel).getString(ConfigStrings.fadeLabel));
                envelope.setHoldBytes(payload);
                // The payload is wiped right after setHoldBytes, so the envelope must keep its own
                // copy if it needs those bytes.
                ByteCodec.wipe(payload);
            }
            byte[] payload2 = ByteEncoder.toBytes(jSONObject.optString(ContactlessKeys.decodedSecond));
            holder.setPayload2(payload2);
        }

        // dimLabel is required for every category. storeSignedData also reads it as hex below.
        envelope.setNonce(ByteEncoder.toBytes(jSONObject.getString(ConfigStrings.dimLabel)));
        if (category2 == AppInfo.Category2.CONTACTLESS) {
            String aidsStr = jSONObject.optString(ConfigStrings.touchLabel);
            // When the lock list is already present, it is used directly. Otherwise
            // storeSignedData computes it, writes it into this same JSONObject and stores the
            // JSON, so the re-read below finds the new value.
            if (!aidsStr.isEmpty()) {
                envelope.setMeta(ByteEncoder.toBytes(aidsStr));
            } else {
                try {
                    storeSignedData(str, jSONObject);
                } catch (InternalComponentException e) {
                    // Storage errors become JSONException, keeping the message, so this method
                    // only declares JSONException.
                    throw new JSONException(e.getMessage());
                }
                seqA = (seqB + 9) % 128;
                envelope.setMeta(ByteEncoder.toBytes(jSONObject.optString(ConfigStrings.touchLabel)));
            }
        }
        // The card section is required. Its name is passed as sectionName, so buildTokenData
        // treats it as the main section with is360Mode false.
        envelope.setFooter(buildTokenData(jSONObject, jSONObject.getJSONObject(ConfigStrings.cardLabelPlaceholder), ConfigStrings.cardLabelPlaceholder, str3, category2));
        boolean hasAlt = jSONObject.has(ConfigStrings.altLabel);
        AppInfo[] resultArray = null;
        AppInfo payload;
        if (!hasAlt) {
            payload = null;
        } else {
            int step = seqA + 23;
            seqB = step % 128;
            if (step % 2 != 0) {
                buildTokenData(jSONObject, jSONObject.getJSONObject(ConfigStrings.altLabel), ConfigStrings.altLabel, str3, category2);
                throw null;
            }
            // The alt section, when present, becomes the owner. Otherwise the owner is null and
            // buildRequest then sets a null record.
            payload = buildTokenData(jSONObject, jSONObject.getJSONObject(ConfigStrings.altLabel), ConfigStrings.altLabel, str3, category2);
        }
        envelope.setOwner(payload);
        if (jSONObject.has(ConfigStrings.entriesLabel)) {
            int step = seqB + 39;
            seqA = step % 128;
            if (step % 2 == 0) {
                AppInfo[] sized = new AppInfo[jSONObject.getJSONArray(ConfigStrings.entriesLabel).length()];
                ((Object) null).hashCode();
                throw null;
            }
            // Entries are built from last to first, with the count taken once before the loop.
            // Every element must be a JSON object.
            JSONArray paramArray = jSONObject.getJSONArray(ConfigStrings.entriesLabel);
            int length = paramArray.length();
            resultArray = new AppInfo[length];
            while (true) {
                int pos = length - 1;
                if (length <= 0) {
                    break;
                }
                int step2 = seqB + 87;
                seqA = step2 % 128;
                if (step2 % 2 == 0) {
                    paramArray.getJSONObject(pos);
                    resultArray[pos] = buildTokenData(jSONObject, paramArray.getJSONObject(pos), ConfigStrings.entriesLabel, str3, category2);
                    int trap = 79 / 0;
                } else {
                    paramArray.getJSONObject(pos);
                    resultArray[pos] = buildTokenData(jSONObject, paramArray.getJSONObject(pos), ConfigStrings.entriesLabel, str3, category2);
                }
                length = pos;
            }
        }
        envelope.setEntries(resultArray);
        if (category2 != AppInfo.Category2.QR) {
            // A missing tick field gives a text5-based checksum rather than null. QR envelopes get
            // no checksum.
            envelope.setChecksum(ByteEncoder.toBytes(jSONObject.optString(ConfigStrings.tickLabel, text5)));
        }
        // elementsKey is required here, unlike in buildTokenData. getJSONArray throws
        // JSONException when it is missing.
        envelope.setSegments(parseItems(jSONObject.getJSONArray(RecordFieldKeys.elementsKey)));
        return envelope;
    }

    /**
     * Returns the boolean under spanLabel, or false when the key is missing, the JSON is malformed
     * or the value is not a boolean. Both return paths give the same value and differ only in
     * counter updates.
     */
    public static boolean readFlagSecondary(String cardJson) {
        boolean flag2 = false;
        try {
            JSONObject json = new JSONObject(cardJson);
            if (json.has(ConfigStrings.spanLabel)) {
                int step = seqB + 29;
                seqA = step % 128;
                flag2 = json.getBoolean(ConfigStrings.spanLabel);
                if (step % 2 == 0) {
                    return flag2;
                }
            }
        } catch (Exception e) {
            return flag2;
        }
        seqA = (seqB + 75) % 128;
        return flag2;
    }

    /**
     * Returns false as soon as a byte of data at i + j differs from pattern[j], and true when the
     * loops finish without a difference. It also advances the shared counters.
     */
    private static boolean matchesAt(byte[] data, byte[] pattern) {
        seqB = (seqA + 41) % 128;
        for (int i = 0; i >= data.length; i += pattern.length) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    seqB = (seqA + 41) % 128;
                    seqA = (seqB + 43) % 128;
                    return false;
                }
                seqB = (seqA + 115) % 128;
            }
        }
        return true;
    }

    /**
     * Finds tag 0x77 (119) in sr, then tag 0x9F10 (-97, 16) inside it. It takes that value,
     * zero-fills it, sets byte 7 to ms and writes it back into sr with replaceAt. The value must
     * be at least 8 bytes long or the index 7 write throws. The same sr array that was passed in
     * is returned, and replaceAt's own result is not used.
     */
    private static byte[] applyMask(byte[] sr, byte ms) throws JSONException {
        seqA = (seqB + 3) % 128;
        byte[][] tagPath = new byte[1][];
        byte[] tag = tagPath[0] = new byte[]{-97, 16};
        byte[][] rootPath = {{119}};
        // The inner lookup runs on tag 6 of the first 0x77 match, so the tag path is walked one
        // level at a time.
        byte[] resetBytes = TlvParser.toArray2(TlvParser.toArray2(sr, Boolean.valueOf(false), rootPath)[0].getTag6(),
                Boolean.valueOf(false), tagPath)[0].getTag6();
        ByteCodec.zeroFill(resetBytes);
        // Every byte except index 7 ends up zero. For ms = 5, an 8-byte value becomes 00 00 00 00
        // 00 00 00 05.
        resetBytes[7] = ms;
        TlvParser.replaceAt(sr, tag, resetBytes);
        // The local value is zeroed again after being written into sr.
        ByteCodec.zeroFill(resetBytes);
        seqB = (seqA + 109) % 128;
        return sr;
    }

    /**
     * Builds the QR config. The key builder comes from the card's KEY_QR token, its header is set
     * from the status text and its secret from keyData, and the footer AppInfo is made from the
     * builder's name and link bytes. buildQrKeyData returns null unless cat is QR, which would
     * make setHeader throw, so callers must pass QR. loadProfileInternal only calls this when cat
     * is QR.
     */
    private static ProfileConfig buildFromRecord(DigitalizedCardService cc, String cardId,
                                                 AppInfo.Category2 cat, int creditCount, boolean bool1, String status, String category, byte[] keyData)
            throws JSONException {
        ProfileConfig config = new ProfileConfig(bool1, false, false);
        TlvBuilder infoS = buildQrKeyData((String) cc.fetchCardToken(cardId, CardKey.KEY_QR).getResult(), cat);
        infoS.setHeader(ByteEncoder.toBytes(status));
        infoS.setSecretBytes(keyData);
        byte[] name = infoS.getNameBytes();
        byte[] url = infoS.getLinkBytes();
        config.setCardConfig(infoS);
        AppInfo info = buildTokenRecord(name, url, category);
        config.setName(category);
        config.setAppInfo(info);
        config.setRetryCount(creditCount);
        seqB = (seqA + 73) % 128;
        return config;
    }

    /**
     * Sets the config's limits from the packet and envelope through PayloadParser.buildPacket,
     * along with the retry count and name, and returns the same config object.
     */
    public static ProfileConfig attachResult(
            ProfileConfig pc, SignedEnvelope envelopeResult,
            ByteStore packet, AppInfo.Category2 cat, int creditCount,
            String category) throws JSONException {
        seqB = (seqA + 101) % 128;
        pc.setLimits(PayloadParser.buildPacket(packet, envelopeResult));
        pc.setRetryCount(creditCount);
        pc.setName(category);
        seqB = (seqA + 115) % 128;
        return pc;
    }

    /**
     * Sets the key material that decodeChars and decodeText read. The static initializer calls it
     * before anything else, and calling it again only reassigns the same values.
     */
    static void initStatics() {
        keyLong = 7491127019896715047L;
        keyChars = new char[]{};
        keyMask = -5875532775319303488L;
    }

    /**
     * Computes the lock-status list from the hex nonce under dimLabel and writes it, as hex, into
     * json under touchLabel. This changes the caller's object. The whole JSON is then written to
     * SecureStore under the card id's bytes. JSON and storage errors are both rethrown as
     * InternalComponentException, with a decoded prefix before the original message.
     */
    public static void storeSignedData(String cardId, JSONObject json) throws InternalComponentException {
        seqB = (seqA + 45) % 128;
        try {
            byte[] nonce = ByteCodec.hexToBytes(json.getString(ConfigStrings.dimLabel));
            ByteCodec.bytesToHex(nonce);
            // encodeLockStatuses takes the nonce bytes, and its result is hex-encoded before being
            // placed in the JSON.
            String lockHex = ByteCodec.bytesToHex(AidLockCodec.encodeLockStatuses(nonce));
            json.put(ConfigStrings.touchLabel, lockHex);
            // The object is serialized after the put, so the stored copy includes the new lock
            // list.
            String serialized = json.toString();
            byte[] keyBytes = cardId.getBytes(TextEncoding.CHARSET);
            byte[] valueBytes = serialized.getBytes(TextEncoding.CHARSET);
            SecureStore.instance.write(keyBytes, valueBytes);
        } catch (JSONException e) {
            // keyCodeFromString turns a decoded string into the ordinal that decodeText uses for
            // the error prefix.
            int keyCode = KeyEvent.keyCodeFromString(StringDecoder.decode(""));
            Object[] out = new Object[1];
            decodeText(StringDecoder.decode(""), keyCode, out);
            String message = ((String) out[0]).intern() + e.getMessage();
            throw new InternalComponentException(message);
        } catch (InternalComponentException e) {
            int offset = Color.rgb(0, 0, 0) + 16777258;
            char base = (char) (20519 - ExpandableListView.getPackedPositionType(0L));
            int length = (byte) KeyEvent.getModifierMetaStateMask() + 31;
            Object[] out = new Object[1];
            decodeChars(offset, base, length, out);
            String message = ((String) out[0]).intern() + e.getMessage();
            throw new InternalComponentException(message);
        }
        seqA = (seqB + 23) % 128;
    }

    /**
     * Returns the boolean under markLabel, or false when the JSON is malformed, the key is missing
     * or the value cannot be read as a boolean.
     */
    public static boolean readExpiryFlag(String cardJson) {
        boolean flag = false;
        JSONObject json;
        try {
            json = new JSONObject(cardJson);
            if (!json.has(ConfigStrings.markLabel)) {
                return flag;
            }
        } catch (Exception e) {
            return flag;
        }
        seqA = (seqB + 79) % 128;
        try {
            flag = json.getBoolean(ConfigStrings.markLabel);
        } catch (Exception e) {
            return flag;
        }
        seqA = (seqB + 87) % 128;
        return flag;
    }

    /**
     * Loads and assembles the full profile for cardId. All profile fields are read before any
     * record is built, so a malformed profile fails early, before SecureStore or the preferences
     * are touched. Records are then chained through a single config: QR first, then contactless
     * (which reuses or creates it), then DSRP. The channel code is stored in preferences. The
     * returned result is always marked successful, even when config is null because no channel
     * matched.
     */
    private static AsyncResult<ProfileConfig> loadProfileInternal(String cardId) throws JSONException, InternalComponentException {
        DigitalizedCardService service = ComponentLocator.getComponent();
        // The token result is cast to String without checking success, so a failed fetch shows up
        // as a parse error in the readers below.
        String profileJson = (String) service.fetchCardToken(cardId, CardKey.KEY_PROFILE).getResult();
        String category = PayloadParser.getJsonField(profileJson);
        AppInfo.Category2 cat = parseCardType(profileJson);
        boolean expiryFlag = readExpiryFlag(profileJson);
        boolean secondaryFlag = readFlagSecondary(profileJson);
        boolean primaryFlag = readFlagPrimary(profileJson);
        int limit = parseLimit(profileJson);
        String statusCode = readStatusCode(profileJson);
        ProfileChannel channel = parseProfileChannel(profileJson);
        ProfileConfig config;
        // QR is built only when the channel allows QR and the card type is QR. This is the only
        // path that creates the config before contactless.
        if (ProfileChannel.isQrSupported(channel) && cat == AppInfo.Category2.QR) {
            config = buildFromRecord(service, cardId, cat, limit, expiryFlag, statusCode, category, channel.getCode());
            seqB = (seqA + 71) % 128;
        } else {
            config = null;
        }
        if (ProfileChannel.isClSupported(channel)) {
            seqA = (seqB + 57) % 128;
            // buildContactlessRecord gets the possibly null QR config and either fills it or
            // creates a new one, so a QR and contactless card ends with one combined config.
            config = buildContactlessRecord(config, service, cardId, cat, limit, category, expiryFlag, secondaryFlag, primaryFlag, profileJson);
            // For a DSRP card whose channel also allows QR, a second envelope is built from
            // KEY_DETAILS, unless the category equals the decoded name. Its packet sets the
            // config's limits through attachResult.
            if (config != null && ProfileChannel.isQrSupported(channel) && cat == AppInfo.Category2.DSRP) {
                long nanos = SystemClock.elapsedRealtimeNanos();
                int offset = (nanos < 0L ? -1 : nanos == 0L ? 0 : 1) + 38;
                char base = (char) (62367 - View.MeasureSpec.makeMeasureSpec(0, 0));
                int length = TextUtils.getOffsetAfter(StringDecoder.decode(""), 0) + 3;
                Object[] out = new Object[1];
                decodeChars(offset, base, length, out);
                if (!category.equals(((String) out[0]).intern())) {
                    SignedEnvelope envelope = buildRequestEnvelope(cardId, (String) service.fetchCardToken(cardId, CardKey.KEY_DETAILS).getResult(), cat, category);
                    config = attachResult(config, envelope, buildRequest(config, envelope, cat, (byte) 0, profileJson), cat, limit, category);
                }
            }
        }
        if (ProfileChannel.isDsrpSupported(channel)) {
            // The DSRP fill runs last and receives the whole profile JSON as its status argument.
            // It reuses the config built so far, or creates one when none exists.
            config = fillDsrpRecord(config, service, cardId, limit, profileJson, category, cat, channel);
        }
        // The channel code is stored even when no config was built.
        ChannelPreferences.storeChannelCode(channel.getCode());
        if (config != null) {
            int step = seqB + 33;
            seqA = step % 128;
            if (step % 2 == 0) {
                config.setChannel(channel);
                throw null;
            }
            config.setChannel(channel);
        }
        // The true flag marks the result as successful, and the null third argument leaves it with
        // no error.
        CompletedResult result = new CompletedResult<>(config, true, null);
        seqA = (seqB + 107) % 128;
        return result;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred from the call site, and the erased cast performs no check, so a checked
        // throwable escapes without being declared. The method never returns normally. Its
        // RuntimeException return type only lets callers write throw rethrow(e) so the compiler
        // sees the path end.
        throw (T) thrown;
    }
}
