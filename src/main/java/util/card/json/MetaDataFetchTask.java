/*
 * Loads the stored bytes for one card id and turns them into a CardMetaData, reporting each
 * failure through ActivationManager.onError with its own MGErrorCode and then stopping. run()
 * parses the bytes as UTF-8 JSON, then descends two nested objects whose keys are decoded at run
 * time. It hands the inner object to CardDataJson and posts a SuccessNotifier to the main thread.
 * The two static helpers build each key and message text: card_num runs a keystream from two
 * four-char seeds, and decodeCharStuff reshapes a slice of a masked key table. Static counters are
 * shared by every instance, and their parity picks branches inside the helpers.
 */
package util.card.json;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.CardMetaData;
import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.MGErrorCode;
import com.welrotec.mfs.mwsdk.mobilegateway.exception.MGException;
import com.welrotec.mfs.mwsdk.mobilegateway.listener.CardMetaDataFetchListener;

import app.strings.StringDecoder;

import util.crypto2.MainThreadPoster;
import util.card.strings.state.BitDecodeState;
import util.card.strings.state.StreamDecodeState;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

final class MetaDataFetchTask implements Runnable {
    /**
     * Set once by the constructor and used to report every failure; the task itself goes into
     * SuccessNotifier on success.
     */
    final ActivationManager activationManager;
    final String cardId;
    final CardMetaDataFetchListener listener;
    // ============== String decode =====================================

    private static long keyLongA = -5736252259813354576L;
    /**
     * Together with keyLongA and keyCharA this is unmasked in card_num and folded into every
     * output char.
     */
    private static int keyIntA = 1099816108;
    private static char keyCharA = '\udcac';
    private static char[] keyCharArray = new char[]{ };
    /**
     * The counters stay in 0..127 because each update takes the result modulo 128; only their
     * parity steers branches.
     */
    private static int counterB0;
    private static int counterB3 = 1;
    private static int counterBB = 1;
    private static int counterA = 0;

    /**
     * Decodes {@code key} with a keystream seeded from {@code pin} and {@code data}.
     *
     * @param pin first seed, its first char is xor-ed with {@code operator}
     * @param data second seed, its third char is raised by {@code xor}
     * @param operator value mixed into the first seed
     * @param xor value mixed into the second seed
     * @param key encoded text
     * @param storage receives the decoded string at index 0
     */
    private static void card_num(String pin, String data, char operator, int xor, String key, Object[] storage) {
        // Each call advances counterB0 from counterB3 before decoding, so results of later branch
        // tests depend on earlier calls.
        int step = counterB3 + 67;
        counterB0 = step % 128;
        char[] keyChars;
        if (key != null) {
            int keyStep = counterB3 + 15;
            counterB0 = keyStep % 128;
            if (keyStep % 2 != 0) {
                key.toCharArray();
                ((Object) null).hashCode();
                throw null;
            }
            keyChars = key.toCharArray();
        } else {
            keyChars = null;
        }
        // Both seeds need at least four chars, since indices 0 to 3 of each copy are read and
        // written.
        char[] bVector = (data != null) ? data.toCharArray() : null;
        char[] aVector = (pin != null) ? pin.toCharArray() : null;

        StreamDecodeState state = new StreamDecodeState();
        char[] binA;
        char[] binB;
        char[] outData;

        binA = new char[aVector.length];
        binB = new char[bVector.length];

        // The seeds are copied so the keystream can mutate its state without touching the caller's
        // arrays.
        System.arraycopy(aVector, 0, binA, 0, binA.length);
        System.arraycopy(bVector, 0, binB, 0, binB.length);

        // The tweaks change only the first char of the first seed and the third char of the
        // second, so different callers with the same seeds get different streams.
        binA[0] ^= operator;
        binB[2] += (char) xor;

        outData = new char[keyChars.length];
        state.position = 0;
        while (state.position < keyChars.length) {
            // The four-slot state is used as a ring: slot position%4 is read, slot (position+2)%4
            // supplies the addend, and slot (position+3)%4 is overwritten.
            int offset = (state.position + 2) % 4;
            int offset3 = (state.position + 3) % 4;

            // For example, at position 0 with binA[0]=2 and binB[2]=5, current is
            // (2*32718+5)%65535 = 65441.
            state.current = (char) ((binA[state.position % 4] * 32718 + binB[offset]) % 65535);
            binB[offset3] = (char) ((binA[offset3] * 32718 + binB[offset]) / 65535);
            binA[offset3] = state.current;

            // The three static keys are each unmasked with the same 64-bit constant and XORed
            // together; the char cast keeps only the low 16 bits of the combined value.
            outData[state.position] = (char) (int) (binA[offset3] ^ keyChars[state.position]
                    ^ (keyLongA ^ 0x65aadbfa418ddcacL)
                    ^ (int) (keyIntA ^ 0x65aadbfa418ddcacL)
                    ^ (char) (int) (keyCharA ^ 0x65aadbfa418ddcacL));

            ++state.position;
        }
        storage[0] = new String(outData);
    }

    /**
     * Decodes a slice of the key table, steered by the bits of {@code decryptMeme}.
     *
     * @param func_args offset, length, subtrahend and rotation of the slice
     * @param decryptMeme bit pattern applied to the slice, may be null
     * @param encrypt true to reverse the decoded chars
     * @param storage receives the decoded string at index 0
     */
    private static void decodeCharStuff(int[] func_args, String decryptMeme, boolean encrypt, Object[] storage) throws UnsupportedEncodingException {
        byte[] memeBytes = null;
        if (decryptMeme != null) {
            // The charset name is itself decoded, so getBytes throws UnsupportedEncodingException
            // if the platform does not know it.
            memeBytes = decryptMeme.getBytes(StringDecoder.decode(""));
            counterB0 = (counterB3 + 43) % 128;
        }
        BitDecodeState state = new BitDecodeState();
        // Layout of func_args: [0] slice start, [1] slice length, [2] value subtracted, [3]
        // rotation, [4] shift.
        int cryptCharOffset = func_args[0];
        int cryptSize = func_args[1];
        int operator = func_args[3];
        int xor = func_args[2];

        char[] keyTable = keyCharArray;
        if (keyTable != null) {
            // Unmask the key table.
            char[] encKeyTable = new char[keyTable.length];
            for (int i = 0; i < encKeyTable.length; ++i)
                encKeyTable[i] = (char) (int) (keyTable[i] ^ 0xdc634d722435d13cL);
            keyTable = encKeyTable;
        }
        char[] resultData1 = new char[cryptSize];
        // The slice start plus length must lie inside the key table, or arraycopy throws.
        System.arraycopy(keyTable, cryptCharOffset, resultData1, 0, cryptSize);

        if (memeBytes != null) {
            char[] resultData0 = new char[cryptSize];
            char lastResult = 0;
            for (state.position = 0; state.position < cryptSize; ++state.position) {
                int step = counterB0 + 55;
                counterB3 = step % 128;
                // Each char is doubled, optionally plus one, minus the previous output char; e.g.
                // 10 with the plus-one path and lastResult 0 gives 21, and a following 10 without
                // it gives 20-21, which wraps to 65535.
                if (step % 2 == 0 ? memeBytes[state.position] == 0 : memeBytes[state.position] == 1) {
                    resultData0[state.position] = (char) (resultData1[state.position] * 2 + 1 - lastResult);
                } else {
                    resultData0[state.position] = (char) (resultData1[state.position] * 2 - lastResult);
                }
                lastResult = resultData0[state.position];
            }
            counterB3 = (counterB0 + 67) % 128;
            resultData1 = resultData0;
        }

        if (operator > 0) {
            char[] outputBuf = new char[func_args[1]];
            System.arraycopy(resultData1, 0, outputBuf, 0, func_args[1]);

            // Rotates left by the rotation value, which must not exceed the length; with abcde and
            // rotation 2, ab moves to the end and cde to the front, giving cdeab.
            int offset = func_args[1] - operator;
            System.arraycopy(outputBuf, 0, resultData1, offset, operator);
            System.arraycopy(outputBuf, operator, resultData1, 0, offset);
        }
        if (encrypt) {
            char[] inBuf = new char[func_args[1]];
            for (state.position = 0; state.position < func_args[1]; ++state.position) {
                int step = counterB3 + 33;
                counterB0 = step % 128;
                if (step % 2 != 0) {
                    inBuf[state.position] = resultData1[func_args[1] - state.position];
                } else {
                    // Reverses the slice by reading from the end, so position 0 takes the last
                    // char.
                    inBuf[state.position] = resultData1[func_args[1] - state.position - 1];
                }
            }
            resultData1 = inBuf;
        }
        if (xor > 0) {
            state.position = 0;
            while (state.position < func_args[1]) {
                int step = counterB3 + 37;
                counterB0 = step % 128;
                int next;
                if (step % 2 != 0) {
                    resultData1[state.position] = (char) (resultData1[state.position] >> func_args[4]);
                    next = state.position / 0;
                } else {
                    // Subtracts func_args[2] from every char, wrapping below zero because the
                    // result is cast to char.
                    resultData1[state.position] = (char) (resultData1[state.position] - func_args[2]);
                    next = state.position + 1;
                }
                state.position = next;
            }
        }
        storage[0] = new String(resultData1);
    }

    /**
     * Only stores its arguments; all work happens when run() is called, typically off the main
     * thread.
     */
    MetaDataFetchTask(ActivationManager activationManager, String cardId,
                      CardMetaDataFetchListener listener) {
        super();
        this.activationManager = activationManager;
        this.cardId = cardId;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Every throwable, checked ones included, is caught here and rethrown by sneakyThrow,
        // because run() cannot declare checked exceptions.
        try {
            String className = StringDecoder.decode("");
            // Used only as input to TextUtils.indexOf when computing seed tweaks for later error
            // messages.
            String probeText = StringDecoder.decode("");

            byte[] sampleCardJson;
            try {
                // A failed load is reported as INTERNAL_ERROR using the MGException's own message.
                sampleCardJson = (SecretStore.getInstance(
                        MainThreadPoster.getInstance().getContext()).loadEntryChecked(MetaDataFetchTask.this.cardId, true));
            } catch (MGException e) {
                activationManager.onError(
                        listener,
                        MGErrorCode.INTERNAL_ERROR,
                        e.getMessage());
                return;
            }
            String tag = ActivationManager.TAG;
            // A missing entry for the card id is reported as NO_CARD_DATA.
            if (sampleCardJson == null) {
                counterA = (counterBB + 95) % 128;
                // Seed tweaks here and in the later branches come from platform calls rather than
                // literals; each branch pairs its own seeds with its own tweaks.
                char operator = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                int xor = 1310105938 - View.resolveSizeAndState(0, 0, 0);
                Object[] storage = new Object[1];
                card_num(StringDecoder.decode(""), StringDecoder.decode(""), operator, xor, StringDecoder.decode(""), storage);
                activationManager.onError(
                        listener,
                        MGErrorCode.NO_CARD_DATA,
                        ((String) storage[0]).intern());
                return;
            }
            JSONObject cardJsonData;        // parse string into JSON object
            try {
                // The stored bytes are read as UTF-8; invalid sequences become replacement chars
                // rather than an exception, so only the JSON parse can fail.
                String isoText = new String(sampleCardJson, StandardCharsets.UTF_8);
                cardJsonData = new JSONObject(isoText);
                String parsedTag = ActivationManager.TAG;
            } catch (JSONException e) {
                // Parse failures give CARD_META_DATA_JSON_ERROR with a decoded prefix followed by
                // the parser's message.
                char operator = (char) (-1 - TextUtils.indexOf(probeText, '0', 0, 0));
                int xor = KeyEvent.getMaxKeyCode() >> 16;
                Object[] storage = new Object[1];
                card_num(StringDecoder.decode(""), StringDecoder.decode(""), operator, xor, StringDecoder.decode(""), storage);
                activationManager.onError(
                        listener,
                        MGErrorCode.CARD_META_DATA_JSON_ERROR,
                        ((String) storage[0]).intern() + e.getMessage());
                return;
            }
            JSONObject cardMetaDataJson;
            try {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                char operator = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                int xor = 943642006 - ExpandableListView.getPackedPositionChild(0L);
                Object[] storage = new Object[1];
                card_num("", "", operator, xor, "", storage);
                // org.json getJSONObject throws JSONException when the key is absent or its value
                // is not an object, which lands in the catch below.
                cardMetaDataJson = cardJsonData.getJSONObject(((String) storage[0]).intern());
            } catch (JSONException e) {
                StringBuilder builder = new StringBuilder();
                long longValue;
                try {
                    // Calls a no-argument static method by reflection; the sign of its Long result
                    // picks the tweak applied to the first seed.
                    longValue = (Long) Class.forName(className).getMethod("", (Class<?>[]) null).invoke(null, (Object[]) null);
                } catch (Throwable reflectionError) {
                    // When the failure wraps a cause, as InvocationTargetException does, the cause
                    // is rethrown instead of the wrapper.
                    Throwable cause = reflectionError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectionError;
                }
                int xor = ViewConfiguration.getTapTimeout() >> 16;
                Object[] storage = new Object[1];
                card_num(StringDecoder.decode(""), StringDecoder.decode(""),
                        (char) (8227 - (longValue < 0L ? -1 : longValue == 0L ? 0 : 1)), xor, StringDecoder.decode(""),
                        storage);
                activationManager.onError(
                        listener,
                        MGErrorCode.CARD_META_DATA_JSON_ERROR,
                        builder.append(((String) storage[0]).intern()).append(e.getMessage()).toString());
                // The counter is advanced only after the error has been reported.
                counterA = (counterBB + 65) % 128;
                return;
            }
            if (cardMetaDataJson == null) {
                Object[] storage = new Object[1];
                decodeCharStuff(new int[]{}, StringDecoder.decode(""), true, storage);
                activationManager.onError(
                        listener,
                        MGErrorCode.NO_CARD_DATA,
                        ((String) storage[0]).intern());
                counterBB = (counterA + 69) % 128;
                return;
            }
            JSONObject metaDataJson;
            try {
                String lookupTag = ActivationManager.TAG;
                Object[] storage = new Object[1];
                decodeCharStuff(new int[]{}, "", false, storage);
                // Second level: the metadata object is looked up inside the card object under
                // another decoded key.
                metaDataJson = cardMetaDataJson.getJSONObject(((String) storage[0]).intern());
            } catch (JSONException e) {
                char operator = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int xor = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1;
                Object[] storage = new Object[1];
                card_num(StringDecoder.decode(""), StringDecoder.decode(""), operator, xor, StringDecoder.decode(""), storage);
                activationManager.onError(
                        listener,
                        MGErrorCode.CARD_META_DATA_JSON_ERROR,
                        ((String) storage[0]).intern() + e.getMessage());
                return;
            }
            // A missing metadata object is reported as NO_CARD_META_DATA, unlike a missing card
            // object, which gives NO_CARD_DATA.
            if (metaDataJson == null) {
                char operator = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                int xor = TextUtils.indexOf(probeText, probeText);
                Object[] storage = new Object[1];
                card_num(StringDecoder.decode(""), StringDecoder.decode(""), operator, xor, StringDecoder.decode(""), storage);
                activationManager.onError(
                        listener,
                        MGErrorCode.NO_CARD_META_DATA,
                        ((String) storage[0]).intern());
                return;
            }
            CardMetaData cardMetaData = null;
            try {
                // A non-null result is posted to the main thread and the method returns at once,
                // so no error follows; a null result falls through to NO_CARD_META_DATA.
                cardMetaData = CardDataJson.getInstance().fromJson(metaDataJson);
                if (cardMetaData != null) {
                    // Pass the result to the main thread, which invokes onSuccess
                    MainThreadPoster.getInstance().runOnMainThread(new SuccessNotifier(this, cardMetaData));
                    return;
                }
                Object[] storage = new Object[1];
                decodeCharStuff(new int[]{}, "", true, storage);
                activationManager.onError(
                        listener,
                        MGErrorCode.NO_CARD_META_DATA,
                        ((String) storage[0]).intern());
            } catch (JSONException e) {
                StringBuilder builder = new StringBuilder();
                char operator = (char) (ExpandableListView.getPackedPositionType(0L) + 4056);
                int intValue;
                try {
                    // Here the reflective result is read as an Integer, and its bits from 22
                    // upward become the second-seed tweak.
                    intValue = (Integer) Class.forName(className).getMethod("", (Class<?>[]) null).invoke(null, (Object[]) null);
                } catch (Throwable reflectionError) {
                    Throwable cause = reflectionError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectionError;
                }
                Object[] storage = new Object[1];
                card_num(StringDecoder.decode(""), StringDecoder.decode(""), operator, intValue >> 22, StringDecoder.decode(""), storage);
                activationManager.onError(
                        listener,
                        MGErrorCode.CARD_META_DATA_JSON_ERROR,
                        builder.append(((String) storage[0]).intern()).append(e.getMessage()).toString());
            }
        } catch (Throwable undeclared) {
            // sneakyThrow never returns; the throw only tells the compiler that this path ends.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked throwable from run(), which cannot declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any throwable passes through unchanged while the
        // compiler treats it as unchecked.
        throw (T) thrown;
    }
}
