/*
 * Provisions and deletes digitalized payment cards through a single shared CardManager, working
 * with the DigitalizedCardService obtained from PaymentCardManager. provisionCard parses a JSON
 * string into nested card, configuration and profile sections, builds a CardProfile from them and
 * checks that the sections it needs are present. It then brings the AuthSession channel into line
 * with the profile's mode, using applyMode or resolveOperation, enables payment types, may store a
 * channel bitmask that verifyCryptogram helps compute, and enrolls the card. Lookup keys and error
 * messages are rebuilt at runtime by decodeString and decodeWithKey, which read the static key
 * fields that initConstants fills during class initialisation. Errors come back as failed
 * AsyncResult values with numeric codes; other throwables are rethrown unchecked.
 */
package util.net.provisioning;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardState;
import com.welrotec.mfs.mwsdk.dcm.PaymentType;
import com.welrotec.mfs.mwsdk.dcm.sdkconfig.ProfileChannel;
import com.welrotec.mfs.mwsdk.exception.InternalComponentException;
import com.welrotec.mfs.mwsdk.utils.async.AsyncResult;

import app.strings.StringDecoder;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import util.chars.DecodeState;
import util.chars.Offsets;
import util.h.xy.async.AsyncResults;
import util.card.config.CardException;
import util.card.config.CardStatusInfo;
import util.card.config.DigitalizedCardService;
import util.codec3.KeyMaterial;
import util.codec3.ProfileChannelParser;
import util.codec3.ProfileConfig;
import util.net.wallet.codec.ProfileKeys;
import util.net.wallet.codec.SectionKeys;
import util.codec3.SignedEnvelope;
import util.codec3.AppInfo;
import util.sdk.core.context.AppContextHolder;
import util.h.xy.callback.CryptoException;
import util.card.PaymentCardManager;
import util.net.wallet.profile.CardProfile;
import util.net.wallet.profile.CardProfiles;
import util.sdk.core.async.AsyncResultImpl;
import util.net.wallet.session.AuthSession;
import util.card.provision.BootstrapLoader;
import util.net.wallet.state.ProvisionState;
import util.profile.DigitalCardManager;
import util.strings.placeholder.Unused;

/**
 * Singleton that coordinates card deletion and provisioning; every instance method also advances
 * the shared static counters, and every string it needs for a lookup or a message is rebuilt by
 * one of the two private decode routines.
 */
public final class CardManager
{
    // Counters that only drive opaque branches.
    private static int seedA;
    /**
     * Starts at 1 and, together with seedA, is advanced inside the decodeString loops and in parts
     * of decodeWithKey, one step per character or table pass.
     */
    private static int seedB = 1;
    /**
     * Read by decodeWithKey in place of byteTable whenever its local table reference is null.
     */
    private static short[] shortTable;
    /**
     * Counter shared with stateIndexB; the instance methods step each of them by a fixed amount
     * and keep the result modulo 128, so both stay in 0..127 when the operands are non-negative.
     */
    private static int stateIndex;
    /**
     * Holds the one shared CardManager; getInstance creates it on the first call and returns the
     * same object on later calls.
     */
    private static CardManager instance;
    /**
     * XORed with a fixed 64-bit constant in decodeWithKey to give the base length that the sizeB
     * argument is added to, and the amount added to a length read from a table.
     */
    private static int keyA;
    /**
     * XORed with the same constant in decodeWithKey to shift the table position used for the
     * length and for the first character read.
     */
    private static int keyB;
    /**
     * Per-character source table for decodeWithKey; each entry is XORed with a constant and
     * truncated to a byte before use.
     */
    private static byte[] byteTable;
    /**
     * XORed with a second 64-bit constant in decodeString to form the key term that is applied to
     * every character.
     */
    private static long keyLong;
    /**
     * XORed with the decodeWithKey constant to give the base code of the first character that
     * decodeWithKey emits; the suffix argument is added to it.
     */
    private static int keyC;
    /**
     * Set to the fully qualified class name during static initialisation.
     */
    private static final String className;
    /**
     * Second counter in the stateIndex pair; the static block sets it to 1 before anything else
     * runs.
     */
    private static int stateIndexB;

    static
    {
        stateIndexB = 1;
        // Must run before any decode call, since decodeString and decodeWithKey read keyLong,
        // keyA, keyB, keyC and byteTable, and all of them are assigned here.
        initConstants();
        className = CardManager.class.getName();
        // Steps the counter pair once during class initialisation, using the stateIndex value that
        // static initialisation leaves in place.
        int counter = stateIndex + 17;
        stateIndexB = counter % 128;
        if (counter % 2 == 0)
        {
            throw null;
        }
    }

    /**
     * Private so that callers must go through getInstance and share the single cached object.
     */
    private CardManager()
    {
    }

    // Rebuilds a string from its encoded characters with a position-dependent XOR key.
    private static void decodeString(String input, int coeff, Object[] out)
    {
        int stepState2 = 2 % 2;
        // A null input gives a null array, and the data.length read two lines down then throws
        // NullPointerException; callers pass non-null strings.
        char[] data = input != null ? input.toCharArray() : null;
        Offsets offsets = new Offsets();
        // offsetB holds the per-position multiplier for the whole run, and offsetA doubles as the
        // loop index across both passes.
        offsets.offsetB = coeff;
        // Widens every character into a long slot so that the XOR with the 64-bit key term keeps
        // full precision until the second pass truncates it.
        long[] local = new long[data.length]; offsets.offsetA = 0;
        while ( offsets.offsetA < data.length)
        {
            // The seed updates in this loop change only seedA and seedB, not the character that is
            // produced.
            int counter = seedB + 65;
            seedA = counter % 128;
            int parity = counter % 2;
            // Each output value is the input character XOR (position × coeff) XOR (keyLong XOR
            // constant). The position term is 0 at index 0, so the first character gets only the
            // key term; with coeff 2 the character at index 3 is also XORed with 6.
            local[offsets.offsetA] = data[offsets.offsetA] ^ (long) offsets.offsetA * offsets.offsetB ^ (keyLong ^ 0x7518866514724ad5L);
            offsets.offsetA++;
        }

        // Second pass: narrows each long back to a character, because the String constructor at
        // the end needs a char array.
        char[] local2 = new char[local.length]; offsets.offsetA = 0;
        while (offsets.offsetA < local.length)
        {
            int counter = seedA + 103;
            seedB = counter % 128;
            int parity = counter % 2;
            // The int cast followed by the char cast keeps only the low 16 bits, so any higher
            // bits of the key term drop out here.
            local2[offsets.offsetA] = (char) (int) local[offsets.offsetA];
            offsets.offsetA++;
        }
        // The result goes back through out[0], since the method returns nothing; callers read it
        // and intern it.
        out[0] = new String(local2);
    }

    // Rebuilds a string from the byte or short table; each character is stored relative to the previous one.
    private static void decodeWithKey(int sizeB, int suffix, short init, byte work, int coeffA, Object[] out)
    {
        // The decode state object keeps the read position, the current and previous characters,
        // and the loop count together for the whole run.
        int stepState = 2 % 2;
        DecodeState s = new DecodeState();
        StringBuilder builder = new StringBuilder();
        // Base length is the keyA term plus sizeB; only a base of exactly -1 makes the length come
        // from the table instead.
        int length = (int) (keyA ^ 0x5f32a913ec376bacL) + sizeB;
        int fromTable;
        if (length == -1)
        {
            fromTable = 1;
        }
        else
        {
            fromTable = 0;
        }
        // Table-length mode: the length is taken from one table entry rather than from the
        // arithmetic above.
        if (fromTable != 0)
        {
            byte[] table = byteTable;
            if (table != null)
            {
                // Chooses the starting index of the decoded copy and advances seedB as it goes.
                int counter = seedA + 39;
                seedB = counter % 128;
                int tableLength;
                byte[] decoded;
                int index;
                if (counter % 2 == 0)
                {
                    tableLength = table.length;
                    decoded = new byte[tableLength];
                    index = 1;
                }
                else
                {
                    tableLength = table.length;
                    decoded = new byte[tableLength];
                    index = 0;
                }
                while (index < tableLength)
                {
                    int step = seedA + 101;
                    seedB = step % 128;
                    if (step % 2 == 0)
                    {
                        decoded[index] = (byte) (int) (table[index] & 0x5f32a913ec376bacL);
                        index = 0;
                        continue;
                    }
                    // XORing a byte with the long constant and casting back to byte keeps the low
                    // 8 bits of the result, so each copy entry is the table byte XOR the
                    // constant's low byte.
                    decoded[index] = (byte) (int) (table[index] ^ 0x5f32a913ec376bacL);
                    index++;
                }
                // Rebinds only the local reference; byteTable itself is left unchanged, and the
                // length read that follows indexes byteTable directly.
                table = decoded;
            }
            if (table != null)
            {
                // Reads byteTable at coeffA plus the keyB term, XORs it, truncates it to a byte
                // and adds the keyA term, truncating the sum to a byte again, so a table length
                // lies in -128..127.
                length = (byte) ((byte) (int) (byteTable[coeffA + (int) (keyB ^ 0x5f32a913ec376bacL)] ^ 0x5f32a913ec376bacL)
                        + (int) (keyA ^ 0x5f32a913ec376bacL));
            }
            else
            {
                // Same length read as the byte case but over shortTable, so the value is truncated
                // to 16 bits instead of 8.
                length = (short) ((short) (int) (shortTable[coeffA + (int) (keyB ^ 0x5f32a913ec376bacL)] ^ 0x5f32a913ec376bacL)
                        + (int) (keyA ^ 0x5f32a913ec376bacL));
            }
        }
        // A zero or negative length skips all decoding and yields an empty string at the end.
        if (length > 0)
        {
            // Start index is coeffA + length − 2 + keyB term + fromTable; the loop below reads
            // backwards from it, one entry per character after the first.
            s.index = coeffA + length - 2 + (int) (keyB ^ 0x5f32a913ec376bacL) + fromTable;
            // The first character is not taken from the table: it is the keyC term plus suffix, so
            // suffix sets where the character chain starts.
            s.current = (char) ((int) (keyC ^ 0x5f32a913ec376bacL) + suffix);
            builder.append(s.current);
            s.previous = s.current;
            // Builds an XORed copy of byteTable again; the copy serves only to pick the read mode,
            // since the loop reads byteTable or shortTable directly.
            byte[] table = byteTable;
            if (table != null)
            {
                int tableLength = table.length;
                byte[] decoded = new byte[tableLength];
                for (int index = 0; index < tableLength; index++)
                {
                    decoded[index] = (byte) (int) (table[index] ^ 0x5f32a913ec376bacL);
                }
                int counter = seedB + 59;
                seedA = counter % 128;
                int parity = counter % 2;
                table = decoded;
            }
            int useBytes;
            // Picks the byte table for reading when the local table reference is non-null,
            // otherwise the short table.
            if (table != null)
            {
                int counter = seedB + 85;
                seedA = counter % 128;
                int parity = counter % 2;
                useBytes = 1;
            }
            else
            {
                useBytes = 0;
            }
            // Counting starts at 1 because the first character is already in the builder, so a
            // length of 4 gives one initial character plus three read from the table.
            s.counter = 1;
            while ( s.counter < length)
            {
                if (useBytes == 0)
                {
                    // Short-table path: the entry is XORed and truncated to 16 bits, and the index
                    // steps down after the read.
                    short value = (short) (int) (shortTable[s.index--] ^ 0x5f32a913ec376bacL);
                    // Each character is the previous one plus ((entry + init) XOR work), truncated
                    // to a char. For example, previous 65, entry + init = 3 and work = 0 give 68;
                    // the table therefore stores differences between neighbouring characters.
                    s.current = (char) (s.previous + ((short) (value + init) ^ work));
                }
                else
                {
                    // Byte-table path: the same delta rule as the short path, with the entry and
                    // the (value + init) sum truncated to a signed byte, so each step changes the
                    // character by −128..127.
                    byte value = (byte) (int) (byteTable[s.index--] ^ 0x5f32a913ec376bacL);
                    s.current = (char) (s.previous + ((byte) (value + init) ^ work));
                }

                builder.append(s.current);
                // Carrying the previous character forward is what turns each stored difference
                // into an absolute character.
                s.previous = s.current;
                s.counter++;
            }
        }
        // Hands back the built string through out[0]; it is empty when the length was not
        // positive.
        out[0] = builder.toString();
    }

    /**
     * Fills the static keys and the byte table; the static initialiser calls it before any decode,
     * and calling it again would reset the same values.
     */
    static void initConstants() {
        keyLong = 7652649882250169980L;
        keyB = 1933106670;
        keyA = -331912213;
        keyC = -1305166522;
        byteTable = new byte[] {
            
        };
    }
   
    private void applyMode(int val) throws InternalComponentException
    {
        int stepState = 2 % 2;
        // Reads stateIndex once and derives both the counter step and the mode-1 step from this
        // local copy.
        int current = stateIndex;
        int counter = current + 39;
        int next = counter % 128;
        stateIndexB = next;
        int parity = counter % 2;
        // Mode 1 moves the AuthSession channel to READY.
        if (val == 1)
        {
            current += 81;
            stateIndexB = current % 128;
            if (current % 2 == 0)
            {
                AuthSession.channel.setState(ProvisionState.READY);
                ProvisionState state = ProvisionState.READY;
                int trap = 71 / 0;
            }
            else
            {
                // Sets READY; the local state variable only mirrors the value just written.
                AuthSession.channel.setState(ProvisionState.READY);
                ProvisionState state = ProvisionState.READY;
            }
        }
        else if (val == 2)
        {
            // Mode 2 moves the channel to ACTIVE and advances stateIndex from the stepped counter.
            next += 55;
            stateIndex = next % 128;
            int nextParity = next % 2;
            AuthSession.channel.setState(ProvisionState.ACTIVE);
            ProvisionState state = ProvisionState.ACTIVE;
        }
        else
        {
            // Any other mode, including 0 (the third mode provisionCard sends here), sets the
            // channel to IDLE.
            AuthSession.channel.setState(ProvisionState.IDLE);
            // Entering IDLE also turns the BootstrapLoader off; the READY and ACTIVE branches
            // leave it as it is.
            BootstrapLoader.instance.setEnabled(false);
            ProvisionState state = ProvisionState.IDLE;
        }
    }

    private boolean verifyCryptogram(String opAck, String cryptogram, String joint, String suffix)
    {
        int stepState = 2 % 2;
        // Stays false on every early exit, so the method returns true only after every tag check
        // below has passed.
        boolean local = false;
        // A null or empty cryptogram skips parsing entirely and returns false.
        if (cryptogram != null && !cryptogram.isEmpty() )
        {
            JSONException failure;
            checked:
            {
                KeyMaterial bundle;
                try
                {
                    // The three false flags configure the profile config; its name is set to the
                    // suffix (the profile tag passed by provisionCard) before the request is
                    // built.
                    ProfileConfig config1 = new ProfileConfig(false, false, false);
                    config1.setName(suffix);
                    // Parses the card details from opAck (the card id in provisionCard's call) and
                    // the cryptogram under the PRIMARY app info, giving the signed envelope the
                    // request is built from.
                    SignedEnvelope parsed = ProfileChannelParser.parseCardDetails(opAck, cryptogram, AppInfo.PRIMARY, suffix);
                    config1.setName(suffix);
                    config1.getName();
                    // Builds a request from the config, the envelope and joint (the profile
                    // section JSON), attaches the result with the value 300, and turns it into a
                    // KeyMaterial whose tags are checked next.
                    bundle = ProfileChannelParser.attachResult(config1, parsed,
                            ProfileChannelParser.buildRequest(config1, parsed, AppInfo.PRIMARY, (byte) 0, joint),
                            AppInfo.PRIMARY, 300, suffix).toKeyMaterial();
                    // A missing title tag ends the check with false.
                    if (bundle.getTagTitle() == null)
                    {
                        return local;
                    }
                    // An empty title tag also ends the check with false.
                    if (bundle.getTagTitle().length == 0)
                    {
                        return local;
                    }
                }
                catch (JSONException excp)
                {
                    failure = excp;
                    break checked;
                }
                // The parity of this step decides which path inspects the sign tag; the counters
                // themselves feed no check.
                int signCounter = stateIndex + 81;
                stateIndexB = signCounter % 128;
                int signParity = signCounter % 2;
                signChecked:
                {
                    byte[] sign;
                    try
                    {
                        if (false)
                        {
                            throw (JSONException) null;
                        }
                        if (signParity != 0)
                        {
                            // On this path a non-null sign tag passes straight on to the length
                            // check; a null one returns false.
                            if (bundle.getTagSign() != null)
                            {
                                break signChecked;
                            }
                            return local;
                        }
                        sign = bundle.getTagSign();
                    }
                    catch (JSONException exception)
                    {
                        failure = exception;
                        break checked;
                    }
                    try
                    {
                        try
                        {
                            if (false)
                            {
                                throw (JSONException) null;
                            }
                            int trap = 7 / 0;
                            if (sign == null)
                            {
                                return local;
                            }
                        }
                        catch (JSONException exception)
                        {
                            failure = exception;
                            break checked;
                        }
                    }
                    catch (Throwable exception)
                    {
                        throw exception;
                    }
                }
                try
                {
                    if (false)
                    {
                        throw (JSONException) null;
                    }
                    // An empty sign tag returns false.
                    if (bundle.getTagSign().length == 0)
                    {
                        return local;
                    }
                }
                catch (JSONException exception)
                {
                    failure = exception;
                    break checked;
                }
                int footerCounter = stateIndex + 43;
                stateIndexB = footerCounter % 128;
                int footerParity = footerCounter % 2;
                footerChecked:
                {
                    try
                    {
                        if (false)
                        {
                            throw (JSONException) null;
                        }
                        // On this path a non-null footer tag leads on to its length check; a null
                        // one returns false.
                        if (footerParity != 0)
                        {
                            if (bundle.getTagFooter() != null)
                            {
                                break footerChecked;
                            }
                            return local;
                        }
                        bundle.getTagFooter();
                    }
                    catch (JSONException exception)
                    {
                        failure = exception;
                        break checked;
                    }
                    try
                    {
                        try
                        {
                            if (false)
                            {
                                throw (JSONException) null;
                            }
                            ((Object) null).hashCode();
                            throw null;
                        }
                        catch (JSONException exception)
                        {
                            failure = exception;
                            break checked;
                        }
                    }
                    catch (Throwable exception)
                    {
                        throw exception;
                    }
                }
                int noteCounter = stateIndex + 27;
                stateIndexB = noteCounter % 128;
                int noteParity = noteCounter % 2;
                try
                {
                    if (false)
                    {
                        throw (JSONException) null;
                    }
                    // An empty footer tag or a missing note tag returns false.
                    if (bundle.getTagFooter().length == 0)
                    {
                        return local;
                    }
                    if (bundle.getTagNote() == null)
                    {
                        return local;
                    }
                }
                catch (JSONException exception)
                {
                    failure = exception;
                    break checked;
                }
                int noteLengthCounter = stateIndexB + 57;
                stateIndex = noteLengthCounter % 128;
                int noteLengthParity = noteLengthCounter % 2;
                noteChecked:
                {
                    int noteLength;
                    try
                    {
                        if (false)
                        {
                            throw (JSONException) null;
                        }
                        // On this path the note tag must be non-empty to continue; an empty one
                        // returns false.
                        if (noteLengthParity == 0)
                        {
                            if (bundle.getTagNote().length != 0)
                            {
                                break noteChecked;
                            }
                            return local;
                        }
                        noteLength = bundle.getTagNote().length;
                    }
                    catch (JSONException exception)
                    {
                        failure = exception;
                        break checked;
                    }
                    try
                    {
                        try
                        {
                            if (false)
                            {
                                throw (JSONException) null;
                            }
                            int trap = 68 / 0;
                            if (noteLength == 0)
                            {
                                return local;
                            }
                        }
                        catch (JSONException exception)
                        {
                            failure = exception;
                            break checked;
                        }
                    }
                    catch (Throwable exception)
                    {
                        throw exception;
                    }
                }
                int stampCounter = stateIndexB + 15;
                stateIndex = stampCounter % 128;
                int stampParity = stampCounter % 2;
                stampChecked:
                {
                    try
                    {
                        if (false)
                        {
                            throw (JSONException) null;
                        }
                        // The stamp tag must be non-null and non-empty to pass; otherwise the
                        // method returns false.
                        if (stampParity == 0)
                        {
                            if (bundle.getTagStamp() != null && bundle.getTagStamp().length != 0)
                            {
                                break stampChecked;
                            }
                            return local;
                        }
                        bundle.getTagStamp();
                    }
                    catch (JSONException exception)
                    {
                        failure = exception;
                        break checked;
                    }
                    try
                    {
                        try
                        {
                            if (false)
                            {
                                throw (JSONException) null;
                            }
                            ((Object) null).hashCode();
                            throw null;
                        }
                        catch (JSONException exception)
                        {
                            failure = exception;
                            break checked;
                        }
                    }
                    catch (Throwable exception)
                    {
                        throw exception;
                    }
                }
                int saltCounter = stateIndex + 33;
                stateIndexB = saltCounter % 128;
                int saltParity = saltCounter % 2;
                saltChecked:
                {
                    try
                    {
                        if (false)
                        {
                            throw (JSONException) null;
                        }
                        // The salt tag must be non-null and non-empty to pass; otherwise the
                        // method returns false.
                        if (saltParity != 0)
                        {
                            if (bundle.getTagSalt() != null && bundle.getTagSalt().length != 0)
                            {
                                break saltChecked;
                            }
                            return local;
                        }
                        bundle.getTagSalt();
                    }
                    catch (JSONException exception)
                    {
                        failure = exception;
                        break checked;
                    }
                    try
                    {
                        try
                        {
                            if (false)
                            {
                                throw (JSONException) null;
                            }
                            throw null;
                        }
                        catch (JSONException exception)
                        {
                            failure = exception;
                            break checked;
                        }
                    }
                    catch (Throwable exception)
                    {
                        throw exception;
                    }
                }
                int rootCounter = stateIndexB + 33;
                stateIndex = rootCounter % 128;
                int rootParity = rootCounter % 2;
                rootChecked:
                {
                    try
                    {
                        if (false)
                        {
                            throw (JSONException) null;
                        }
                        // The root tag must be non-null and non-empty to pass; otherwise the
                        // method returns false.
                        if (rootParity == 0)
                        {
                            if (bundle.getTagRoot() != null && bundle.getTagRoot().length != 0)
                            {
                                break rootChecked;
                            }
                            return local;
                        }
                        bundle.getTagRoot();
                    }
                    catch (JSONException exception)
                    {
                        failure = exception;
                        break checked;
                    }
                    try
                    {
                        try
                        {
                            if (false)
                            {
                                throw (JSONException) null;
                            }
                            throw null;
                        }
                        catch (JSONException exception)
                        {
                            failure = exception;
                            break checked;
                        }
                    }
                    catch (Throwable exception)
                    {
                        throw exception;
                    }
                }
                int sealCounter = stateIndexB + 33;
                stateIndex = sealCounter % 128;
                int sealParity = sealCounter % 2;
                sealChecked:
                {
                    try
                    {
                        if (false)
                        {
                            throw (JSONException) null;
                        }
                        // The seal tag must be present and non-empty; a null or empty seal returns
                        // false.
                        if (sealParity == 0)
                        {
                            if (bundle.getTagSeal() != null)
                            {
                                if (bundle.getTagSeal().length == 0)
                                {
                                    return local;
                                }
                                break sealChecked;
                            }
                            return local;
                        }
                        bundle.getTagSeal();
                    }
                    catch (JSONException exception)
                    {
                        failure = exception;
                        break checked;
                    }
                    try
                    {
                        try
                        {
                            if (false)
                            {
                                throw (JSONException) null;
                            }
                            ((Object) null).hashCode();
                            throw null;
                        }
                        catch (JSONException exception)
                        {
                            failure = exception;
                            break checked;
                        }
                    }
                    catch (Throwable exception)
                    {
                        throw exception;
                    }
                }
                int doneCounter = stateIndex + 53;
                stateIndexB = doneCounter % 128;
                if (doneCounter % 2 == 0)
                {
                    int filler = 4 % 5;
                }
                // Reached only after the title, sign, footer, note, stamp, salt, root and seal
                // tags have all been found non-empty.
                return true;
            }
            // Every JSONException caught above ends up here; the message is read and the method
            // falls through to return false.
            failure.getMessage();
        }
        return local;
    }

    private Result2 resolveOperation(int mode)
    {
        try
        {
            int stepState = 2 % 2;
            // The channel state is read once, and each mode is compared against this single
            // snapshot.
            ProvisionState currentState = AuthSession.channel.getState();
            matched:
            {
                // Success cases: mode 1 or 2 with the channel READY or ACTIVE, and mode 0 with the
                // channel IDLE. For example, mode 2 with state ACTIVE leaves the matched block and
                // returns Result2(true).
                if (mode != 1 || currentState != ProvisionState.READY)
                {
                    if (mode == 1)
                    {
                        int counter = stateIndexB + 79;
                        stateIndex = counter % 128;
                        int parity = counter % 2;
                        if (currentState == ProvisionState.ACTIVE)
                        {
                            break matched;
                        }
                    }
                    if (mode != 2 || currentState != ProvisionState.READY)
                    {
                        if (mode == 2)
                        {
                            int counter = stateIndexB + 123;
                            stateIndex = counter % 128;
                            int parity = counter % 2;
                            if (currentState == ProvisionState.ACTIVE)
                            {
                                break matched;
                            }
                        }
                        // Every other mode and state pair builds a failure. The error code starts
                        // at 585 and stays there for modes 0, 1 and 2; mode -2 sets 551, and any
                        // other mode sets 0.
                        if (mode != 0 || currentState != ProvisionState.IDLE)
                        {
                            int errCode = 585;
                            String msg = StringDecoder.decode("");
                            decoded:
                            {
                                // Mode 1 goes straight to the decodeWithKey call after this chain;
                                // the other modes pick their message inside it.
                                if (mode != 1)
                                {
                                    String reflectClassName = StringDecoder.decode("");
                                    Throwable failure;
                                    reflectFailed:
                                    {
                                        if (mode == 0)
                                        {
                                            int counter = stateIndexB + 109;
                                            stateIndex = counter % 128;
                                            int key;
                                            int argument;
                                            // Parity picks the key and the argument for the
                                            // reflected call. The method named by the decoded
                                            // class and method strings is invoked statically with
                                            // that int and must return an Integer.
                                            if (counter % 2 != 0)
                                            {
                                                key = 22529;
                                                argument = 1;
                                            }
                                            else
                                            {
                                                key = 1151;
                                                argument = 0;
                                            }
                                            int intValue;
                                            try
                                            {
                                                Object[] args = {argument};
                                                intValue = (Integer) Class.forName(reflectClassName)
                                                        .getMethod("", int.class).invoke(null, args);
                                            }
                                            catch (Throwable exception)
                                            {
                                                failure = exception;
                                                break reflectFailed;
                                            }
                                            Object[] out = new Object[1];
                                            // The coefficient is key − ((intValue + 20) >> 6); if
                                            // the reflected call returns 0, (0 + 20) >> 6 is 0 and
                                            // the coefficient equals key.
                                            decodeString(StringDecoder.decode(""), key - (intValue + 20 >> 6), out);
                                            msg = ((String) out[0]).intern();
                                            break decoded;
                                        }
                                        if (mode == 2)
                                        {
                                            // The decodeWithKey arguments are built from Android
                                            // helper results plus fixed offsets, so the message
                                            // depends on what those helpers return at runtime.
                                            int lengthOffset = TextUtils.getCapsMode(msg, 0, 0) - 72;
                                            int firstChar = Color.red(0) - 1577309863;
                                            short addend = (short) KeyEvent.getDeadChar(0, 0);
                                            int counter = stateIndexB + 39;
                                            int next = stateIndex = counter % 128;
                                            int parity = counter % 2;
                                            int following = next + 125;
                                            stateIndexB = following % 128;
                                            int followingParity = following % 2;
                                            int intValue;
                                            try
                                            {
                                                intValue = (Integer) Class.forName(reflectClassName).getMethod("", null)
                                                        .invoke(null, null);
                                            }
                                            catch (Throwable exception)
                                            {
                                                failure = exception;
                                                break reflectFailed;
                                            }
                                            int tableOffset = ExpandableListView.getPackedPositionChild(0L) + 1626360539;
                                            Object[] out = new Object[1];
                                            // The mask argument is the top bits of the reflected
                                            // int (intValue >> 22, truncated to a byte).
                                            decodeWithKey(lengthOffset, firstChar, addend, (byte) (intValue >> 22), tableOffset, out);
                                            msg = ((String) out[0]).intern();
                                            break decoded;
                                        }
                                        if (mode == -2)
                                        {
                                            int counter = stateIndexB + 111;
                                            stateIndex = counter % 128;
                                            int parity = counter % 2;
                                            // Mode -2 decodes its message from ViewConfiguration
                                            // values and then reports error code 551.
                                            int lengthOffset = TextUtils.indexOf(msg, '0', 0) - 71;
                                            int firstChar = -1577309857 - Color.argb(0, 0, 0, 0);
                                            short addend = (short) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                            byte mask = (byte) (ViewConfiguration.getTouchSlop() >> 8);
                                            int tableOffset = 1626360577 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                            Object[] out = new Object[1];
                                            decodeWithKey(lengthOffset, firstChar, addend, mask, tableOffset, out);
                                            msg = ((String) out[0]).intern();
                                            int next = stateIndex + 11;
                                            stateIndexB = next % 128;
                                            int nextParity = next % 2;
                                            errCode = 551;
                                            break decoded;
                                        }
                                        // Modes other than 0, 1, 2 and -2 keep the message decoded
                                        // at the start and report code 0.
                                        errCode = 0;
                                        break decoded;
                                    }
                                    // A failed reflected call is unwrapped: the underlying cause
                                    // is rethrown when present, otherwise the wrapper itself, and
                                    // the outer catch turns either into an unchecked throw.
                                    Throwable cause = failure.getCause();
                                    if (cause != null)
                                    {
                                        throw cause;
                                    }
                                    throw failure;
                                }
                                // Mode 1 failure message: decoded from helper-derived arguments,
                                // keeping the default code 585.
                                int lengthOffset = TextUtils.getCapsMode(msg, 0, 0) - 72;
                                int firstChar = -1577309863 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                short addend = (short) (-1 - TextUtils.indexOf(msg, '0', 0, 0));
                                byte mask = (byte) Color.red(0);
                                int tableOffset = TextUtils.lastIndexOf(msg, '0') + 1626360539;
                                Object[] out = new Object[1];
                                decodeWithKey(lengthOffset, firstChar, addend, mask, tableOffset, out);
                                msg = ((String) out[0]).intern();
                            }
                            // The failure carries the decoded message and the code chosen above;
                            // provisionCard puts a decoded prefix in front of the message and
                            // passes the code through.
                            return new Result2(false, msg, errCode);
                        }
                    }
                }
            }
            return new Result2(true);
        }
        catch (Throwable undeclared)
        {
            // Any Throwable, checked or not, leaves through rethrowUnchecked, so the method needs
            // no throws clause.
            throw rethrowUnchecked(undeclared);
        }
    }

    public static CardManager getInstance()
    {
        int stepState = 2 % 2;
        // The counter update has no effect on which object is returned.
        int counter = stateIndex + 79;
        stateIndexB = counter % 128;
        if (counter % 2 == 0)
        {
            CardManager current = instance;
            int trap = 58 / 0;
            if (current != null)
            {
                return instance;
            }
        }
        else if (instance != null)
        {
            // Once the instance exists it is reused, so every caller shares the same counters and
            // object.
            return instance;
        }
        // The first call creates the instance; nothing guards this against two threads creating
        // objects at the same moment.
        instance = new CardManager();
        int next = stateIndex + 37;
        stateIndexB = next % 128;
        int parity = next % 2;
        return instance;
    }

    /**
     * Deletes the card with cardId.
     *
     * @param cardId identifier of the card to delete.
     * @return a AsyncResult<Void> with corresponding status to determine the status of the operation.
     */
    public AsyncResult<Void> deleteCard(String cardId)
    {
        int stepState = 2 % 2;
        int counter = stateIndex + 17;
        stateIndexB = counter % 128;
        int parity = counter % 2;
        // The card service comes from the application context held by AppContextHolder;
        // provisionCard obtains it the same way.
        DigitalizedCardService manager = PaymentCardManager.getInstance(AppContextHolder.getInstance().getContext());
        AsyncResult result;
        try
        {
            manager.deleteCard(cardId);
            // A delete that completes without exception is reported as a successful result with no
            // value.
            result = AsyncResults.wrapNoError(null);
        }
        catch (InternalComponentException exception)
        {
            // Only InternalComponentException is turned into a failed result carrying its message;
            // other exceptions propagate to the caller.
            return AsyncResults.failureWithMessage(exception.getMessage());
        }
        int next = stateIndexB + 3;
        stateIndex = next % 128;
        int nextParity = next % 2;
        return result;
    }

    // Parses the card configuration, registers the enabled payment types and enrolls the card.
    public AsyncResult<Void> provisionCard(String cardId, DigitalizedCardState cardState, String joint)
    {
        try
        {
            // errorSource is the input for the generic parse-failure messages, flagSource for the
            // three flag key lookups, and padding is passed to TextUtils and related helpers whose
            // results adjust decode arguments.
            String errorSource = StringDecoder.decode("");
            String flagSource = StringDecoder.decode("");
            String padding = StringDecoder.decode("");
            DigitalizedCardService manager = PaymentCardManager.getInstance(AppContextHolder.getInstance().getContext());
            AsyncResult result;
            // Control flow by labelled blocks: normal completion breaks finished; JSON, crypto and
            // internal-component errors reach failed and give code 583; CardException reaches
            // cardFailed and gives code 551 with the exception's extras.
            finished:
            {
                Exception failure;
                failed:
                {
                    CardException cardError;
                    cardFailed:
                    {
                        CardException cardFailure;
                        cardCaught:
                        {
                            Exception parseFailure;
                            firstFailure:
                            {
                                JSONObject root;
                                String statusConf;
                                JSONObject config;
                                JSONObject profileSection;
                                int tagKeyCode;
                                JSONObject configSection;
                                try
                                {
                                    try
                                    {
                                        if (false)
                                        {
                                            throw (CardException) null;
                                        }
                                        // joint must be a JSON object string; malformed text
                                        // throws JSONException and ends in a 583 result.
                                        root = new JSONObject(joint);
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        // The sign of the packed position, folded to -1, 0 or 1,
                                        // is added to 28712 to form the coefficient for the
                                        // card-section key.
                                        int cardKeyCode = (packedPositionForChild < 0L ? -1
                                                : packedPositionForChild == 0L ? 0 : 1) + 28712;
                                        Object[] cardKeyOut = new Object[1];
                                        decodeString("", cardKeyCode, cardKeyOut);
                                        // getJSONObject throws JSONException when the card section
                                        // is missing or not an object, which leads to the 583
                                        // result.
                                        JSONObject cardSection = root.getJSONObject(((String) cardKeyOut[0]).intern());
                                        int statusKeyCode = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 51307;
                                        Object[] statusKeyOut = new Object[1];
                                        decodeString("", statusKeyCode, statusKeyOut);
                                        String statusKey = ((String) statusKeyOut[0]).intern();
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        int statusLength = (currentThreadTimeMillis < -1L ? -1
                                                : currentThreadTimeMillis == -1L ? 0 : 1) - 73;
                                        int statusFirst = TextUtils.indexOf(padding, '0') - 1577309856;
                                        short statusAddend = (short) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                        byte statusMask = (byte) (48 - AndroidCharacter.getMirror('0'));
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        int statusOffset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1626360253;
                                        Object[] statusDefaultOut = new Object[1];
                                        decodeWithKey(statusLength, statusFirst, statusAddend, statusMask, statusOffset, statusDefaultOut);
                                        // optString falls back to a decoded default, so a missing
                                        // status entry gives that default rather than an error.
                                        statusConf = cardSection.optString(statusKey, ((String) statusDefaultOut[0]).intern());
                                        // The shared config factory turns the card section into
                                        // the configuration object that the profile later loads.
                                        config = ConfigFactory.INSTANCE.parse(cardSection);
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        int sectionLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                                - 73;
                                        int sectionFirst = ExpandableListView.getPackedPositionType(0L) - 1577309818;
                                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        short sectionAddend = (short) (complexToFraction > 0.0F ? 1
                                                : complexToFraction == 0.0F ? 0 : -1);
                                        byte sectionMask = (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        int sectionOffset = 1626360266 - (packedPositionForGroup < 0L ? -1
                                                : packedPositionForGroup == 0L ? 0 : 1);
                                        Object[] sectionKeyOut = new Object[1];
                                        decodeWithKey(sectionLength, sectionFirst, sectionAddend, sectionMask, sectionOffset, sectionKeyOut);
                                        // Each getJSONObject in the chain from config to
                                        // configSection to profileSection throws when its key is
                                        // absent, so all three levels are required.
                                        configSection = config.getJSONObject(((String) sectionKeyOut[0]).intern());
                                        int profileKeyCode = 51631 - View.resolveSize(0, 0);
                                        Object[] profileKeyOut = new Object[1];
                                        decodeString("", profileKeyCode, profileKeyOut);
                                        profileSection = configSection.getJSONObject(((String) profileKeyOut[0]).intern());
                                        // Computed inside the first try so that tagKeyCode is
                                        // definitely assigned when the second try decodes the tag
                                        // key.
                                        tagKeyCode = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 18661;
                                    }
                                    catch (CardException exception)
                                    {
                                        cardFailure = exception;
                                        break cardCaught;
                                    }
                                }
                                catch (JSONException | CryptoException | InternalComponentException exception)
                                {
                                    parseFailure = exception;
                                    break firstFailure;
                                }
                                secondFailure:
                                {
                                    CardProfile profile;
                                    JSONObject contactlessProfile;
                                    String flagValue;
                                    String modeKey;
                                    boolean hasMode;
                                    String profileType;
                                    String profileTag;
                                    try
                                    {
                                        if (false)
                                        {
                                            throw (CryptoException) null;
                                        }
                                        if (false)
                                        {
                                            throw (InternalComponentException) null;
                                        }
                                        try
                                        {
                                            if (false)
                                            {
                                                throw (CardException) null;
                                            }
                                            Object[] tagKeyOut = new Object[1];
                                            decodeString("", tagKeyCode, tagKeyOut);
                                            String tagKey = ((String) tagKeyOut[0]).intern();
                                            int deadChar = KeyEvent.getDeadChar(0, 0);
                                            Object[] tagDefaultOut = new Object[1];
                                            decodeString("", deadChar + 23873, tagDefaultOut);
                                            // profileTag defaults to a decoded value when absent;
                                            // later it is matched against a decoded pattern and
                                            // compared with a decoded tag.
                                            profileTag = profileSection.optString(tagKey, ((String) tagDefaultOut[0]).intern());
                                            int statusMatchCode = 51713 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                            Object[] statusMatchOut = new Object[1];
                                            decodeString("", statusMatchCode, statusMatchOut);
                                            // When statusConf equals the decoded status name, the
                                            // profile type is a fixed decoded string; otherwise it
                                            // is read from the profile section with null as the
                                            // default.
                                            if (((String) statusMatchOut[0]).intern().equalsIgnoreCase(statusConf))
                                            {
                                                int typeCode = 21186 - TextUtils.lastIndexOf(padding, '0', 0, 0);
                                                Object[] typeOut = new Object[1];
                                                decodeString("", typeCode, typeOut);
                                                profileType = ((String) typeOut[0]).intern();
                                            }
                                            else
                                            {
                                                int lengthOffset = -73 - MotionEvent.axisFromString(padding);
                                                int firstChar = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 1577309815;
                                                short addend = (short) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                                float length = PointF.length(0.0F, 0.0F);
                                                byte mask = (byte) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                                                int tableOffset = ExpandableListView.getPackedPositionChild(0L) + 1626360274;
                                                Object[] typeKeyOut = new Object[1];
                                                decodeWithKey(lengthOffset, firstChar, addend, mask, tableOffset, typeKeyOut);
                                                profileType = profileSection.optString(((String) typeKeyOut[0]).intern(), null);
                                            }
                                            // The type selects the CardProfile implementation,
                                            // which loads from the parsed config and exposes the
                                            // contactless, QR and DSRP sub-profiles read further
                                            // on.
                                            profile = CardProfiles.create(profileType);
                                            profile.load(config);
                                            contactlessProfile = profile.getContactlessProfile();
                                            int flagKeyCode = TextUtils.getOffsetAfter(padding, 0) + 4211;
                                            Object[] flagKeyOut = new Object[1];
                                            decodeString(flagSource, flagKeyCode, flagKeyOut);
                                            // flagValue is read from root only when the key exists
                                            // and is not JSON null; in both other cases it is
                                            // null, which makes the later equals and
                                            // equalsIgnoreCase checks false.
                                            if (root.has(((String) flagKeyOut[0]).intern()))
                                            {
                                                int flagNullCode = 4211 - Drawable.resolveOpacity(0, 0);
                                                Object[] flagNullOut = new Object[1];
                                                decodeString(flagSource, flagNullCode, flagNullOut);
                                                if (!root.isNull(((String) flagNullOut[0]).intern()))
                                                {
                                                    int flagValueCode = 4210 - ExpandableListView.getPackedPositionChild(0L);
                                                    Object[] flagValueOut = new Object[1];
                                                    decodeString(flagSource, flagValueCode, flagValueOut);
                                                    flagValue = root.getString(((String) flagValueOut[0]).intern());
                                                }
                                                else
                                                {
                                                    flagValue = null;
                                                }
                                            }
                                            else
                                            {
                                                flagValue = null;
                                            }
                                            int modeKeyCode = 33179 - Color.blue(0);
                                            Object[] modeKeyOut = new Object[1];
                                            decodeString("", modeKeyCode, modeKeyOut);
                                            modeKey = ((String) modeKeyOut[0]).intern();
                                            // Stores whether the mode entry exists, so the later
                                            // branch can call getString without a missing-key
                                            // exception.
                                            hasMode = profileSection.has(modeKey);
                                        }
                                        catch (CardException exception)
                                        {
                                            cardFailure = exception;
                                            break cardCaught;
                                        }
                                    }
                                    catch (JSONException | CryptoException | InternalComponentException exception)
                                    {
                                        parseFailure = exception;
                                        break secondFailure;
                                    }
                                    String reflectMethodName = StringDecoder.decode("");
                                    String reflectClassName = StringDecoder.decode("");
                                    try
                                    {
                                        try
                                        {
                                            modeChecked:
                                            {
                                                // The mode check applies only when the mode entry
                                                // exists and equals a decoded value; any other value
                                                // skips to the status checks.
                                                if (hasMode)
                                                {
                                                    String modeValue = profileSection.getString(modeKey);
                                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                                    int modeMatchCode = (packedPositionForGroup < 0L ? -1
                                                            : packedPositionForGroup == 0L ? 0 : 1) + 12757;
                                                    Object[] modeMatchOut = new Object[1];
                                                    decodeString("", modeMatchCode, modeMatchOut);
                                                    if (modeValue.equals(((String) modeMatchOut[0]).intern()))
                                                    {
                                                        // A matching mode with no contactless profile fails
                                                        // with code 551.
                                                        if (contactlessProfile == null)
                                                        {
                                                            int lengthOffset = TextUtils.indexOf(padding, '0') - 71;
                                                            int firstChar = Drawable.resolveOpacity(0, 0) - 1577309856;
                                                            short addend = (short) (ViewConfiguration.getJumpTapTimeout() >> 16);
                                                            byte mask = (byte) View.getDefaultSize(0, 0);
                                                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                                            int tableOffset = 1626360280 - (zoomControlsTimeout < 0L ? -1
                                                                    : zoomControlsTimeout == 0L ? 0 : 1);
                                                            Object[] messageOut = new Object[1];
                                                            decodeWithKey(lengthOffset, firstChar, addend, mask, tableOffset, messageOut);
                                                            String message = ((String) messageOut[0]).intern();
                                                            return new AsyncResultImpl<>(null, false, message, 551);
                                                        }
                                                        int keysCode = 29009 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                                        Object[] keysOut = new Object[1];
                                                        decodeString("", keysCode, keysOut);
                                                        // The keys section must exist inside the contactless
                                                        // profile; a missing one throws JSONException and
                                                        // ends in 583.
                                                        JSONObject keysSection = contactlessProfile.getJSONObject(((String) keysOut[0])
                                                                .intern());
                                                        int intValue;
                                                        try
                                                        {
                                                            intValue = (Integer) Class.forName(reflectClassName)
                                                                    .getMethod(reflectMethodName, null).invoke(null, null);
                                                        }
                                                        catch (Throwable exception)
                                                        {
                                                            Throwable cause = exception.getCause();
                                                            if (cause != null)
                                                            {
                                                                throw cause;
                                                            }
                                                            throw exception;
                                                        }
                                                        int firstChar = TextUtils.getCapsMode(padding, 0, 0) - 1577309821;
                                                        short addend = (short) (TextUtils.lastIndexOf(padding, '0', 0, 0) + 1);
                                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                                        byte mask = (byte) (1 - (currentThreadTimeMillis < -1L ? -1
                                                                : currentThreadTimeMillis == -1L ? 0 : 1));
                                                        float length = PointF.length(0.0F, 0.0F);
                                                        int tableOffset = 1626360331
                                                                - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                                                        Object[] entryOut = new Object[1];
                                                        // The length argument is (reflected int >> 22) − 72,
                                                        // so the key looked up depends on the reflected
                                                        // call's result.
                                                        decodeWithKey((intValue >> 22) - 72, firstChar, addend, mask, tableOffset, entryOut);
                                                        // The mode check passes only when the keys section
                                                        // has the first decoded entry and the second decoded
                                                        // entry reads as non-null; otherwise the method
                                                        // returns a 551 failure.
                                                        if (keysSection.has(((String) entryOut[0]).intern()))
                                                        {
                                                            int entryLength = -72 - KeyEvent.keyCodeFromString(padding);
                                                            int entryFirst = -1577309821
                                                                    - (ViewConfiguration.getEdgeSlop() >> 16);
                                                            short entryAddend = (short) (ExpandableListView.getPackedPositionChild(0L)
                                                                    + 1);
                                                            byte entryMask = (byte) View.MeasureSpec.makeMeasureSpec(0, 0);
                                                            int entryOffset = 1626360331 - View.MeasureSpec.getMode(0);
                                                            Object[] entryValueOut = new Object[1];
                                                            decodeWithKey(entryLength, entryFirst, entryAddend, entryMask, entryOffset, entryValueOut);
                                                            if (keysSection.getString(((String) entryValueOut[0]).intern())
                                                                    != null)
                                                            {
                                                                break modeChecked;
                                                            }
                                                        }
                                                        int messageLength = View.getDefaultSize(0, 0) - 72;
                                                        int messageFirst = -1577309853 - TextUtils.indexOf(padding, padding, 0);
                                                        short messageAddend = (short) View.resolveSizeAndState(0, 0, 0);
                                                        byte messageMask = (byte) (ViewConfiguration.getScrollBarSize() >> 8);
                                                        int messageOffset = 1626360343 - TextUtils.indexOf(padding, '0', 0, 0);
                                                        Object[] messageOut = new Object[1];
                                                        decodeWithKey(messageLength, messageFirst, messageAddend, messageMask, messageOffset, messageOut);
                                                        String message = ((String) messageOut[0]).intern();
                                                        return new AsyncResultImpl<>(null, false, message, 551);
                                                    }
                                                }
                                            }
                                            int contactCode = 51713 - Color.blue(0);
                                            Object[] contactOut = new Object[1];
                                            decodeString("", contactCode, contactOut);
                                            // First enrollment route: statusConf matching this
                                            // decoded status sends enrollment through
                                            // profile.enroll; any other status falls to the else
                                            // branch, which uses manager.enrollCard.
                                            if (((String) contactOut[0]).intern().equalsIgnoreCase(statusConf))
                                            {
                                                int flagMatchCode = TextUtils.indexOf(padding, '0') + 19718;
                                                Object[] flagMatchOut = new Object[1];
                                                decodeString("", flagMatchCode, flagMatchOut);
                                                // With the flag also matching, three entries are
                                                // required in turn: the contactless PROFILE_DATA,
                                                // the profile section's PROFILE_SECTION, and its
                                                // SECTION_ENTRY; each missing one returns code 551.
                                                if (((String) flagMatchOut[0]).intern().equals(flagValue))
                                                {
                                                    if (contactlessProfile == null || contactlessProfile.isNull(ProfileKeys.PROFILE_DATA))
                                                    {
                                                        int messageCode = 57119 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                                        Object[] messageOut = new Object[1];
                                                        decodeString("", messageCode, messageOut);
                                                        String message = ((String) messageOut[0]).intern();
                                                        return new AsyncResultImpl<>(null, false, message, 551);
                                                    }
                                                    if (profileSection == null || profileSection.isNull(ProfileKeys.PROFILE_SECTION))
                                                    {
                                                        long longValue;
                                                        try
                                                        {
                                                            // The reflected call here must return a Long; its
                                                            // sign, folded to -1, 0 or 1, is added to 44686 as
                                                            // the decodeString coefficient.
                                                            longValue = (Long) Class.forName(reflectClassName)
                                                                    .getMethod("", null)
                                                                    .invoke(null, null);
                                                        }
                                                        catch (Throwable exception)
                                                        {
                                                            Throwable cause = exception.getCause();
                                                            if (cause != null)
                                                            {
                                                                throw cause;
                                                            }
                                                            throw exception;
                                                        }
                                                        Object[] messageOut = new Object[1];
                                                        decodeString("",
                                                                (longValue < 0L ? -1 : longValue == 0L ? 0 : 1) + 44686,
                                                                messageOut);
                                                        String message = ((String) messageOut[0]).intern();
                                                        return new AsyncResultImpl<>(null, false, message, 551);
                                                    }
                                                    if (profileSection.getJSONObject(ProfileKeys.PROFILE_SECTION).isNull(SectionKeys.SECTION_ENTRY))
                                                    {
                                                        int lengthOffset = -72 - Gravity.getAbsoluteGravity(0, 0);
                                                        int firstChar = KeyEvent.normalizeMetaState(0) - 1577309856;
                                                        short addend = (short) TextUtils.getOffsetAfter(padding, 0);
                                                        int intValue;
                                                        try
                                                        {
                                                            intValue = (Integer) Class.forName(reflectClassName)
                                                                    .getMethod("", null).invoke(null, null);
                                                        }
                                                        catch (Throwable exception)
                                                        {
                                                            Throwable cause = exception.getCause();
                                                            if (cause != null)
                                                            {
                                                                throw cause;
                                                            }
                                                            throw exception;
                                                        }
                                                        float complexToFloat = TypedValue.complexToFloat(0);
                                                        int tableOffset = (complexToFloat > 0.0F ? 1
                                                                : complexToFloat == 0.0F ? 0 : -1) + 1626360387;
                                                        Object[] messageOut = new Object[1];
                                                        decodeWithKey(lengthOffset, firstChar, addend, (byte) (intValue >> 22), tableOffset, messageOut);
                                                        String message = ((String) messageOut[0]).intern();
                                                        return new AsyncResultImpl<>(null, false, message, 551);
                                                    }
                                                }
                                                // Enrollment here is left to the profile; the
                                                // manager.enrollCard call and the 1011 mapping in
                                                // the else branch are not used on this route.
                                                result = profile.enroll(cardId, manager);
                                            }
                                            else
                                            {
                                                int flagTypeCode = TextUtils.lastIndexOf(padding, '0') + 14322;
                                                Object[] flagTypeOut = new Object[1];
                                                decodeString("", flagTypeCode, flagTypeOut);
                                                // The flag test and the status test below are
                                                // independent, and either one is enough to enter the
                                                // enablement block.
                                                boolean flagMatches = ((String) flagTypeOut[0]).intern()
                                                        .equalsIgnoreCase(flagValue);
                                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                                int statusLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)
                                                        - 73;
                                                int statusFirst = -1577309848 - View.getDefaultSize(0, 0);
                                                short statusAddend = (short) View.resolveSize(0, 0);
                                                byte statusMask = (byte) (ViewConfiguration.getFadingEdgeLength() >> 16);
                                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                                int statusOffset = (complexToFraction > 0.0F ? 1
                                                        : complexToFraction == 0.0F ? 0 : -1) + 1626360440;
                                                Object[] statusOut = new Object[1];
                                                decodeWithKey(statusLength, statusFirst, statusAddend, statusMask, statusOffset, statusOut);
                                                boolean statusMatches = ((String) statusOut[0]).intern()
                                                        .equalsIgnoreCase(statusConf);
                                                if (flagMatches || statusMatches)
                                                {
                                                    // A null profile at this point fails with code 607,
                                                    // the only use of that code in this method.
                                                    if (profile == null)
                                                    {
                                                        long uptimeMillis = SystemClock.uptimeMillis();
                                                        int lengthOffset = -71
                                                                - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                                        int intValue;
                                                        try
                                                        {
                                                            intValue = (Integer) Class.forName(reflectClassName)
                                                                    .getMethod(reflectMethodName, null).invoke(null, null);
                                                        }
                                                        catch (Throwable exception)
                                                        {
                                                            Throwable cause = exception.getCause();
                                                            if (cause != null)
                                                            {
                                                                throw cause;
                                                            }
                                                            throw exception;
                                                        }
                                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                                        short addend = (short) ((elapsedRealtimeNanos < 0L ? -1
                                                                : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
                                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                                        byte mask = (byte) (1 - (globalActionKeyTimeout < 0L ? -1
                                                                : globalActionKeyTimeout == 0L ? 0 : 1));
                                                        int tableOffset = 1626360455
                                                                + ExpandableListView.getPackedPositionGroup(0L);
                                                        Object[] messageOut = new Object[1];
                                                        decodeWithKey(lengthOffset, (intValue >> 22) - 1577309839, addend, mask, tableOffset, messageOut);
                                                        String message = ((String) messageOut[0]).intern();
                                                        return new AsyncResultImpl<>(null, false, message, 607);
                                                    }
                                                    // The card id is attached to the profile before its
                                                    // mode and sub-profiles are read.
                                                    profile.setCardId(cardId);
                                                    int mode = profile.getMode();
                                                    JSONObject qrProfile = profile.getQrProfile();
                                                    JSONObject dsrpProfile = profile.getDsrpProfile();
                                                    // While the channel is PENDING, modes 0, 1 and 2
                                                    // drive applyMode, which sets the channel state; in
                                                    // any other case resolveOperation checks that the
                                                    // current state fits the mode.
                                                    if (AuthSession.channel.getState() == ProvisionState.PENDING
                                                            && (mode == 1 || mode == 0 || mode == 2))
                                                    {
                                                        applyMode(mode);
                                                        AuthSession.channel.getState();
                                                    }
                                                    else
                                                    {
                                                        Result2 operation = resolveOperation(mode);
                                                        operation.getSuccess();
                                                        operation.getMessage();
                                                        operation.getErrorCode();
                                                        // A failed state check returns at once, with a
                                                        // decoded prefix placed before the check's message
                                                        // and the check's own error code.
                                                        if (!operation.getSuccess())
                                                        {
                                                            operation.getMessage();
                                                            float length = PointF.length(0.0F, 0.0F);
                                                            int lengthOffset = -72 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                                                            int firstChar = -1577309839
                                                                    - (ViewConfiguration.getScrollBarFadeDuration()
                                                                    >> 16);
                                                            short addend = (short) (-1 - TextUtils.lastIndexOf(padding, '0', 0));
                                                            byte mask = (byte) (ViewConfiguration.getScrollBarSize() >> 8);
                                                            int tableOffset = 1626360496 - View.MeasureSpec.getMode(0);
                                                            Object[] prefixOut = new Object[1];
                                                            decodeWithKey(lengthOffset, firstChar, addend, mask, tableOffset, prefixOut);
                                                            String message = ((String) prefixOut[0]).intern() + operation.getMessage();
                                                            int errorCode = operation.getErrorCode();
                                                            return new AsyncResultImpl<>(null, false, message, errorCode);
                                                        }
                                                    }
                                                    // Each sub-profile that exists enables its payment
                                                    // type for this card under the profile name.
                                                    if (contactlessProfile != null)
                                                    {
                                                        AuthSession.channel.enablePayment(cardId, profile.getProfileName(), PaymentType.CONTACTLESS);
                                                    }
                                                    if (qrProfile != null)
                                                    {
                                                        AuthSession.channel.enablePayment(cardId, profile.getProfileName(), PaymentType.QR);
                                                    }
                                                    if (dsrpProfile != null)
                                                    {
                                                        int patternCode = 47776 - MotionEvent.axisFromString(padding);
                                                        Object[] patternOut = new Object[1];
                                                        decodeString("", patternCode, patternOut);
                                                        // DSRP is enabled only when profileTag does not
                                                        // fully match the decoded regular expression.
                                                        if (!profileTag.matches(((String) patternOut[0]).intern()))
                                                        {
                                                            AuthSession.channel.enablePayment(cardId, profile.getProfileName(), PaymentType.DSRP);
                                                        }
                                                    }
                                                }
                                                int typeMatchCode = 34337 - (KeyEvent.getMaxKeyCode() >> 16);
                                                Object[] typeMatchOut = new Object[1];
                                                decodeString("", typeMatchCode, typeMatchOut);
                                                // The channel bitmask is added only for the decoded
                                                // profile type, a profileTag different from the
                                                // decoded tag, and a profile section that has no
                                                // channel key yet, so an existing value is never
                                                // overwritten.
                                                if (profileType.equalsIgnoreCase(((String) typeMatchOut[0]).intern()))
                                                {
                                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                                    int tagMatchCode = (globalActionKeyTimeout < 0L ? -1
                                                            : globalActionKeyTimeout == 0L ? 0 : 1) + 23872;
                                                    Object[] tagMatchOut = new Object[1];
                                                    decodeString("", tagMatchCode, tagMatchOut);
                                                    if (!profileTag.equals(((String) tagMatchOut[0]).intern()))
                                                    {
                                                        int lengthOffset = -72 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                                        int firstChar = -1577309818 - View.getDefaultSize(0, 0);
                                                        short addend;
                                                        try
                                                        {
                                                            // Both the addend and the mask come from reflected
                                                            // integers shifted right by 22, so those calls
                                                            // decide the channel key's decoded form.
                                                            addend = (short) (((Integer) Class.forName(reflectClassName)
                                                                    .getMethod(reflectMethodName, null).invoke(null, null)).intValue()
                                                                    >> 22);
                                                        }
                                                        catch (Throwable exception)
                                                        {
                                                            Throwable cause = exception.getCause();
                                                            if (cause != null)
                                                            {
                                                                throw cause;
                                                            }
                                                            throw exception;
                                                        }
                                                        int intValue;
                                                        try
                                                        {
                                                            intValue = (Integer) Class.forName(reflectClassName)
                                                                    .getMethod("", null).invoke(null, null);
                                                        }
                                                        catch (Throwable exception)
                                                        {
                                                            Throwable cause = exception.getCause();
                                                            if (cause != null)
                                                            {
                                                                throw cause;
                                                            }
                                                            throw exception;
                                                        }
                                                        int tableOffset = TextUtils.lastIndexOf(padding, '0') + 1626360524;
                                                        Object[] channelKeyOut = new Object[1];
                                                        decodeWithKey(lengthOffset, firstChar, addend, (byte) (intValue >> 22), tableOffset, channelKeyOut);
                                                        if (!profileSection.has(((String) channelKeyOut[0]).intern()))
                                                        {
                                                            // Collects the channel bits the profile supports.
                                                            byte channels;
                                                            // A non-empty cryptogram sets the first byte of the
                                                            // contactless channel code.
                                                            if (profile.getCryptogram() != null && !profile.getCryptogram().isEmpty())
                                                            {
                                                                channels = (byte) ProfileChannel.CONTACTLESS.getCode()[0];
                                                            }
                                                            else
                                                            {
                                                                channels = 0;
                                                            }
                                                            // DSRP data that is present and non-empty in the
                                                            // configuration section adds the DSRP channel bits.
                                                            if (configSection.has(ProfileKeys.DSRP_DATA)
                                                                    && configSection.optString(ProfileKeys.DSRP_DATA) != null
                                                                    && !configSection.optString(ProfileKeys.DSRP_DATA)
                                                                    .isEmpty())
                                                            {
                                                                channels |= ProfileChannel.DSRP.getCode()[0];
                                                            }
                                                            // The QR bits are added only when a non-empty
                                                            // cryptogram also passes verifyCryptogram. For
                                                            // example, with a cryptogram and DSRP data but a
                                                            // failed verification, the byte is the contactless
                                                            // bits OR the DSRP bits.
                                                            byte allChannels = profile.getCryptogram() != null && !profile.getCryptogram().isEmpty()
                                                                    && verifyCryptogram(cardId, profile.getCryptogram(), profileSection.toString(), profileTag)
                                                                    ? (byte) (channels | ProfileChannel.QR.getCode()[0]) : channels;
                                                            byte[] channelBytes;
                                                            try
                                                            {
                                                                if (false)
                                                                {
                                                                    throw (CardException) null;
                                                                }
                                                                if (false)
                                                                {
                                                                    throw (JSONException) null;
                                                                }
                                                                if (false)
                                                                {
                                                                    throw (CryptoException) null;
                                                                }
                                                                if (false)
                                                                {
                                                                    throw (InternalComponentException) null;
                                                                }
                                                                // The mask becomes a one-byte array for hex
                                                                // encoding.
                                                                channelBytes = new byte[]{allChannels};
                                                            }
                                                            catch (CardException exception)
                                                            {
                                                                cardError = exception;
                                                                break cardFailed;
                                                            }
                                                            catch (JSONException | CryptoException | InternalComponentException exception)
                                                            {
                                                                failure = exception;
                                                                break failed;
                                                            }
                                                            // The hex string is stored in the profile section
                                                            // under a decoded key, so the status info built next
                                                            // carries it.
                                                            String encoded = HexCodec.encode(channelBytes);
                                                            int putLength = KeyEvent.keyCodeFromString(padding) - 72;
                                                            long elapsedRealtime = SystemClock.elapsedRealtime();
                                                            int putFirst = -1577309817 - (elapsedRealtime < 0L ? -1
                                                                    : elapsedRealtime == 0L ? 0 : 1);
                                                            short putAddend = (short) View.getDefaultSize(0, 0);
                                                            byte putMask = (byte) Color.argb(0, 0, 0, 0);
                                                            int putOffset = (ViewConfiguration.getWindowTouchSlop() >> 8)
                                                                    + 1626360523;
                                                            Object[] putKeyOut = new Object[1];
                                                            decodeWithKey(putLength, putFirst, putAddend, putMask, putOffset, putKeyOut);
                                                            profileSection.put(((String) putKeyOut[0]).intern(), encoded);
                                                        }
                                                    }
                                                }
                                                // Status info packs the requested card state, the
                                                // profile section JSON (with any channel entry just
                                                // added), the cryptogram and the token data, and
                                                // then the auxiliary data.
                                                CardStatusInfo statusInfo = new CardStatusInfo(cardState, profileSection.toString(),
                                                        profile.getCryptogram(), profile.getTokenData());
                                                statusInfo.setAuxiliaryData(profile.getAuxiliaryData());
                                                // The third argument to enrollCard is true; its
                                                // result becomes this method's result unless it is
                                                // replaced just below.
                                                result = manager.enrollCard(cardId, statusInfo, true);
                                                // Service error code 1011 is replaced by a failed
                                                // result with code 584 and a decoded message.
                                                if (result.getErrorCode() == 1011)
                                                {
                                                    int messageCode = 13750 - (byte) KeyEvent.getModifierMetaStateMask();
                                                    Object[] messageOut = new Object[1];
                                                    decodeString("", messageCode, messageOut);
                                                    String message = ((String) messageOut[0]).intern();
                                                    result = new AsyncResultImpl<>(null, false, message, 584);
                                                }
                                            }
                                            // Both enrollment routes leave here with result set,
                                            // skipping the failure handlers below.
                                            break finished;
                                        }
                                        catch (CardException exception)
                                        {
                                            cardFailure = exception;
                                            break cardCaught;
                                        }
                                    }
                                    catch (JSONException | CryptoException | InternalComponentException exception)
                                    {
                                        parseFailure = exception;
                                    }
                                }
                            }
                            failure = parseFailure;
                            break failed;
                        }
                        cardError = cardFailure;
                    }
                    // CardException handling keeps the exception's message and extras map in a
                    // failed result with code 551.
                    cardError.getMessage();
                    String message = cardError.getMessage();
                    HashMap extras = cardError.getExtras();
                    result = new AsyncResultImpl<>(null, false, message, 551, extras);
                    break finished;
                }
                // JSON, crypto and internal-component failures drop the exception's message and
                // report a decoded message with code 583 instead.
                failure.getMessage();
                int messageCode = TextUtils.getOffsetBefore(padding, 0) + 26539;
                Object[] messageOut = new Object[1];
                decodeString(errorSource, messageCode, messageOut);
                String message = ((String) messageOut[0]).intern();
                result = new AsyncResultImpl<>(null, false, message, 583);
            }
            // A null result from either enrollment route is reported the same way as a parse
            // failure, with code 583.
            if (result == null)
            {
                int messageCode = 26539 - Color.red(0);
                Object[] messageOut = new Object[1];
                decodeString(errorSource, messageCode, messageOut);
                String message = ((String) messageOut[0]).intern();
                result = new AsyncResultImpl<>(null, false, message, 583);
            }
            // Only a successful result triggers preparation of the digital card with the same id
            // and state; failures return without it.
            if (result != null && result.isSuccessful())
            {
                DigitalCardManager.getInstance().prepare(cardId, cardState);
            }
            return result;
        }
        catch (Throwable undeclared)
        {
            // Checked exceptions from the reflected calls and the parsing steps leave the method
            // unchecked, so callers may receive throwables the signature does not declare.
            throw rethrowUnchecked(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
    {
        // Generic erasure makes the cast unchecked, so any Throwable is thrown as is; the
        // RuntimeException return type lets callers write throw rethrowUnchecked(x) and the
        // compiler treats the path as ending there.
        throw (T) thrown;
    }

    /**
     * Outcome of resolveOperation: a success flag, a message and an error code, which
     * provisionCard reads through the getters.
     */
    static final class Result2
    {
        /**
         * seedC and seedD are stepped by the getters; they change no stored field.
         */
        private static int seedC = 1;
        private static int seedD;
        boolean success;
        String message;
        int errorCode;

        /**
         * The success form gets a message decoded from a fixed input and error code 0.
         */
        public Result2(boolean success)
        {
            this.success = success;
            message = StringDecoder.decode("");
            errorCode = 0;
        }

        /**
         * The failure form holds the message and code that resolveOperation chose, for example
         * code 551 for mode -2.
         */
        public Result2(boolean success, String message, int errorCode)
        {
            this.success = success;
            this.message = message;
            this.errorCode = errorCode;
        }

        public boolean getSuccess()
        {
            int stepState = 2 % 2;
            int counter = seedC;
            // (c ^ 0x77) + ((c & 0x77) << 1) equals c + 0x77, since the XOR adds without carries
            // and the shifted AND supplies the carries; for c = 1 that is 118 + 2 = 120.
            int next = (counter ^ 0x77) + ((counter & 0x77) << 1);
            int state = next % 128;
            seedD = state;
            if (next % 2 != 0)
            {
                throw null;
            }
            // Returns the stored flag unchanged; the counter steps around it have no effect on the
            // value.
            boolean value = success;
            state += 45;
            seedC = state % 128;
            if (state % 2 == 0)
            {
                ((Object) null).hashCode();
                throw null;
            }
            return value;
        }

        public String getMessage()
        {
            int stepState = 2 % 2;
            int counter = seedD;
            // ((c | 0x43) << 1) − (c ^ 0x43) equals c + 0x43; for c = 0 it is 134 − 67 = 67.
            int next = ((counter | 0x43) << 1) - (counter ^ 0x43);
            int state = seedC = next % 128;
            int parity = next % 2;
            // The message is returned exactly as stored, and may be the decoded failure text or
            // the success form's default.
            String value = message;
            int following = state + 125;
            seedD = following % 128;
            int followingParity = following % 2;
            return value;
        }

        public int getErrorCode()
        {
            int stepState2 = 2 % 2;
            // Steps seedC from seedD and then returns the stored error code.
            int counter = seedD + 125;
            seedC = counter % 128;
            int parity = counter % 2;
            int value = errorCode;
            if (parity == 0)
            {
                int trap = 46 / 0;
            }
            return value;
        }
    }
}
