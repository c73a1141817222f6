/*
 * Measures how quickly the device completes a series of key-store operations and turns the result
 * into a payment experience of one tap or two taps. measureExperience checks its arguments, then
 * pickTier classifies the device by processor count and total memory. A low-tier device gets two
 * taps at once; otherwise sampleDevice runs repeatedly, the samples are sorted by score, trimmed
 * at both ends and averaged, and the average is compared with a threshold derived from
 * workPercent. All collected samples are also written to a file by writeSamples. Labels, service
 * names and messages are built at runtime by the decode helpers, which return through a
 * one-element Object array, while static counters advanced modulo 128 are shared by nearly every
 * method.
 */
package util.device.probe;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.mfs.mwsdk.payment.experience.PaymentExperience;

import app.strings.StringDecoder;

import util.chars.Cell;
import util.chars.Counter;
import util.chars.Token;
import util.device.cipher.state.Triple;
import util.sdk.core.probe.ArrayCopier;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The sample list is the only instance state; every counter and key field is static, so all
 * instances and threads update the same values.
 */
public class DeviceExperienceProbe {

    /**
     * measureExperience appends to this list and never clears it, so a second call on the same
     * instance sorts, trims and writes the earlier samples together with the new ones.
     */
    private final List<DeviceSample> samples = new ArrayList<>(30);

    /**
     * Counters advanced modulo 128 by the two decoding helpers; the parity of each new value picks
     * between branches, so the order of calls affects which branch runs.
     */
    private static int cipherStepA;
    private static int cipherStepB = 1;
    private static final String packageKey;
    /**
     * Counters shared by the instance methods and advanced modulo 128 in the same way as the
     * cipher counters.
     */
    private static int stateIndex = 0;
    private static int lastState = 1;

    static {
        // initKeys has to run before any decoding, because decodeWithKey reads keyChars and
        // charKey and decodeText reads intKey.
        initKeys();
        packageKey = StringDecoder.decode("");
        int total = stateIndex + 75;
        lastState = total % 128;
        boolean isEven = total % 2 == 0;
    }

    /**
     * These fields are declared after the static block but have no initializers, so Java does not
     * reset the values initKeys already stored in them.
     */
    private static int intKey;
    private static char[] keyChars;
    private static char charKey;

    /**
     * Fills the key material: keyChars and charKey for decodeWithKey, intKey for decodeText.
     */
    static void initKeys() {
        charKey = '\ua2a9';
        keyChars = new char[]{};
        intKey = 1284618281;
    }

    // Playfair-style digraph substitution over the decoded key grid
    private static void decodeWithKey(String input, int length, byte seed, Object[] results) {
        boolean isEven = 2 % 2 == 0;
        int temp = cipherStepB + 87;
        cipherStepA = temp % 128;
        boolean check = temp % 2 == 0;

        // A null input leaves bytes null, so any later read from it throws NullPointerException;
        // callers must pass text at least length characters long.
        char[] bytes = input != null ? input.toCharArray() : (char[]) (Object) input;
        Token tokens = new Token();

        // A fresh copy of keyChars is XORed with the long constant, and the (int) then (char)
        // casts keep only its low 16 bits, so keyChars itself is never changed.
        char[] activeKeys = keyChars;
        if (activeKeys != null) {
            int offset = cipherStepA + 75;
            cipherStepB = offset % 128;
            int flag = offset % 2;
            if (flag == 0) {
                activeKeys = new char[activeKeys.length];
                for (int i = 1; i < activeKeys.length; i++) {
                    activeKeys[i] = (char) (int) (keyChars[i] ^ 0xdc3d96e35dfea2aeL);
                }
            } else {
                activeKeys = new char[activeKeys.length];
                for (int i = 0; i < activeKeys.length; i++) {
                    activeKeys[i] = (char) (int) (keyChars[i] ^ 0xdc3d96e35dfea2aeL);
                }
            }
        }

        // The grid edge comes from charKey XORed with the same constant; every character is then
        // read as a cell at row value / gridSize and column value % gridSize of a
        // gridSize-by-gridSize table held row-major in activeKeys.
        char gridSize = (char) (int) (0xdc3d96e35dfea2aeL ^ charKey);
        char[] output = new char[length];
        int index;

        // Characters are handled in pairs, so an odd length leaves a last character without a
        // partner.
        if (length % 2 != 0) {
            int val = cipherStepA + 63;
            cipherStepB = val % 128;
            isEven = val % 2 == 0;
            if (isEven) {
                index = length + 126;
                output[index] = (char) (bytes[index] * seed);
            } else {
                // The unpaired last character is shifted alone and index stops one short, so the
                // pair loop covers only full pairs; length 7 gives index 6 and pairs 0-1, 2-3 and
                // 4-5.
                index = length - 1;
                output[index] = (char) (bytes[index] - seed);
            }
        } else {
            // With an even length every character belongs to a pair and the loop runs up to
            // length.
            index = length;
        }

        // A length of 0 or 1 skips the pair loop, leaving output empty or holding only the single
        // shifted character.
        if (index > 1) {
            tokens.index = 0;
            while (tokens.index < index) {
                tokens.open = bytes[tokens.index];
                tokens.close = bytes[tokens.index + 1];

                // A pair of identical characters has no distinct cells to swap, so both are
                // shifted down by seed instead of being looked up in the grid.
                if (tokens.open == tokens.close) {
                    output[tokens.index] = (char) (tokens.open - seed);
                    output[tokens.index + 1] = (char) (tokens.close - seed);
                    int val = cipherStepB + 5;
                    cipherStepA = val % 128;
                    isEven = val % 2 == 0;
                } else {
                    // In a grid of 5, for example, character 12 is row 2 and column 2, and
                    // character 17 is row 3 and column 2.
                    tokens.depth = tokens.open / gridSize;
                    tokens.startA = tokens.open % gridSize;
                    tokens.depth2 = tokens.close / gridSize;
                    tokens.endB = tokens.close % gridSize;

                    // When both cells share a column, each moves up one row with wrap-around;
                    // adding gridSize - 1 before the modulo keeps the value non-negative, so in a
                    // grid of 5 row 0 becomes row 4.
                    if (tokens.startA == tokens.endB) {
                        tokens.depth = (tokens.depth + gridSize - 1) % gridSize;
                        tokens.depth2 = (tokens.depth2 + gridSize - 1) % gridSize;
                        int adjIndexA = tokens.depth * gridSize + tokens.startA;
                        int adjIndexB = tokens.depth2 * gridSize + tokens.endB;
                        output[tokens.index] = activeKeys[adjIndexA];
                        output[tokens.index + 1] = activeKeys[adjIndexB];
                    } else if (tokens.depth == tokens.depth2) {
                        tokens.startA = (tokens.startA + gridSize - 1) % gridSize;
                        tokens.endB = (tokens.endB + gridSize - 1) % gridSize;
                        int adjIndexA = tokens.depth * gridSize + tokens.startA;
                        int adjIndexB = tokens.depth2 * gridSize + tokens.endB;
                        output[tokens.index] = activeKeys[adjIndexA];
                        output[tokens.index + 1] = activeKeys[adjIndexB];
                    } else {
                        int adjIndexA = tokens.depth * gridSize + tokens.endB;
                        int adjIndexB = tokens.depth2 * gridSize + tokens.startA;
                        output[tokens.index] = activeKeys[adjIndexA];
                        output[tokens.index + 1] = activeKeys[adjIndexB];
                    }
                }
                // The pair loop steps by two, so tokens.index + 1 never passes index.
                tokens.index += 2;
            }
        }

        // Every output character, the unpaired tail included, is XORed with the same 16-bit value
        // as the last step.
        for (int i = 0; i < length; i++) {
            output[i] = (char) (output[i] ^ 13722);
        }

        String result = new String(output);
        int finalCheck = cipherStepA + 105;
        cipherStepB = finalCheck % 128;
        isEven = finalCheck % 2 == 0;
        if (isEven) {
            int unused = 85 / 0;
            results[0] = result;
            return;
        }
        results[0] = result;
    }

    // Shifts each character, then optionally rotates and reverses the result
    private static void decodeText(int keyA, boolean flag, int length, int keyB, String input, Object[] results) {
        Object source = input;
        boolean isEven = 2 % 2 == 0;
        if (input != null) {
            // The new counter value is stored in cipherStepB, and its parity chooses the path.
            int val = cipherStepA + 11;
            cipherStepB = val % 128;
            if (val % 2 == 0) {
                input.toCharArray();
                ((Object) null).hashCode();
                throw null;
            }
            source = input.toCharArray();
        }
        // As in decodeWithKey, a null input leaves text null, so any positive length then throws
        // NullPointerException; length must not exceed the text length.
        char[] text = (char[]) source;
        Triple triple = new Triple();
        char[] result = new char[length];

        triple.index = 0;
        while (triple.index < length) {
            triple.current = text[triple.index];
            // Each character is shifted up by keyA and then down by the low 32 bits of intKey
            // XORed with the constant; the compound -= narrows back to char, so the result wraps
            // modulo 65536.
            result[triple.index] = (char) (triple.current + keyA);
            result[triple.index] -= (int) (intKey ^ 0x27aa0f814c91b815L);
            triple.index++;
            int val = cipherStepA + 69;
            cipherStepB = val % 128;
            isEven = val % 2 == 0;
        }

        // Rotates left by keyB: characters from keyB onward move to the front and the first keyB
        // go to the end, so "abcde" with keyB 2 becomes "cdeab"; a keyB greater than length makes
        // arraycopy throw IndexOutOfBoundsException.
        if (keyB > 0) {
            triple.mid = keyB;
            char[] temp = new char[length];
            System.arraycopy(result, 0, temp, 0, length);
            System.arraycopy(temp, 0, result, length - triple.mid, triple.mid);
            System.arraycopy(temp, triple.mid, result, 0, length - triple.mid);
        }

        // Runs after the rotation, so with both steps "abcde" and keyB 2 ends as "baedc".
        if (flag) {
            int val = cipherStepA + 123;
            cipherStepB = val % 128;
            isEven = val % 2 == 0;
            char[] reversed = new char[length];
            triple.index = 0;
            while (triple.index < length) {
                int temp = cipherStepB + 65;
                cipherStepA = temp % 128;
                isEven = temp % 2 == 0;
                reversed[triple.index] = result[length - triple.index - 1];
                triple.index++;
            }
            result = reversed;
        }

        results[0] = new String(result);
    }

    public DeviceExperienceProbe() {
    }

    /**
     * The result comes from PaymentHost.loadExperience for the given context.
     */
    public PaymentExperience loadExperience(Context context) {
        boolean isEven = 2 % 2 == 0;
        int temp = lastState + 49;
        stateIndex = temp % 128;
        isEven = temp % 2 == 0;
        if (!isEven) {
            PaymentHost.loadExperience(context);
            throw null;
        }
        return PaymentHost.loadExperience(context);
    }

    public void saveExperience(Context context, PaymentExperience experience) {
        boolean isEven = 2 % 2 == 0;
        int temp = lastState + 89;
        stateIndex = temp % 128;
        isEven = temp % 2 == 0;
        // The experience is stored as the bytes of its toString text in the platform default
        // charset; a null experience throws NullPointerException here.
        PaymentHost.storeKey(context, experience.toString().getBytes());
        int next = lastState + 19;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            int unused = 92 / 0;
        }
    }

    public PaymentExperience measureExperience(Context context, int workPercent, int iterations) {
        try {
            int temp;
            String errorMsg;
            PaymentExperience result;
            long offset;

            // Accepted input is workPercent from 0 to 10, a non-null context and at least 5
            // iterations; anything else goes to the IllegalArgumentException branch.
            if (workPercent <= 10 && workPercent >= 0 && context != null && iterations >= 5) {
                DeviceTier tier = pickTier(context);
                if (tier != null) {
                    // A low-tier device gets two taps without any timing work, so sampleDevice,
                    // averageScore and writeSamples do not run.
                    if (tier == DeviceTier.LOW) {
                        result = PaymentExperience.TWO_TAP_ALWAYS;
                    } else {
                        // The threshold is 150 ms plus workPercent percent of 150 ms: workPercent
                        // 4 gives baseTime 6.0 and a limit of 156, workPercent 10 gives 165.
                        double baseTime = (double) workPercent * 0.01D * 150.0D;

                        for (int i = 0; i < iterations; i++) {
                            try {
                                // The shortest possible sleep between samples; an interruption is
                                // caught and the loop simply continues.
                                Thread.sleep(0L, 1);
                            } catch (InterruptedException e) {
                            }

                            DeviceSample sample = sampleDevice(context);
                            samples.add(sample);
                        }

                        // compareSamples subtracts the second score from the first, so in that
                        // case the list is sorted with the lowest score first.
                        Collections.sort(samples, new ScoreComparator());
                        // Drops the two lowest and two highest scores from the front of the sorted
                        // list; 5 iterations keeps only index 2, and 10 keeps indices 2 to 7. This
                        // is a view of samples, not a copy.
                        List<DeviceSample> trimmed = samples.subList(2, iterations - 2);
                        double avgScore = averageScore(trimmed);
                        // All samples go to the file, the four trimmed outliers included;
                        // reflection failures from describe leave measureExperience through the
                        // outer catch before any result is returned.
                        writeSamples(context, samples);

                        // An average of Double.MAX_VALUE from an empty trimmed list always falls
                        // back to two taps.
                        if (avgScore < baseTime + 150.0D) {
                            result = PaymentExperience.ONE_TAP_ENABLED;
                        } else {
                            result = PaymentExperience.TWO_TAP_ALWAYS;
                        }
                    }
                    return result;
                }

                // Reached only when pickTier returns null; the IllegalStateException message is
                // then produced by decodeText.
                int errorCode = 152 + KeyEvent.getDeadChar(0, 0);
                try {
                    // A reflective static call with no arguments supplies a long whose sign, as
                    // -1, 0 or 1, is added to 32 to give the message length.
                    offset = (Long) Class.forName("").getMethod("", (Class<?>[]) null)
                            .invoke(null, (Object[]) null);
                } catch (Throwable e) {
                    // Reflection wraps a failure thrown by the invoked method, so the cause is
                    // rethrown in preference to the wrapper when there is one.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int arrayOffset = 30 + View.MeasureSpec.makeMeasureSpec(0, 0);
                Object[] out = new Object[1];
                decodeText(errorCode, false, (offset < 0L ? -1 : offset == 0L ? 0 : 1) + 32, arrayOffset,
                        StringDecoder.decode(""), out);
                errorMsg = ((String) out[0]).intern();
                throw new IllegalStateException(errorMsg);
            } else {
                // The IllegalArgumentException message for rejected arguments is produced by
                // decodeWithKey.
                temp = 19 - (byte) KeyEvent.getModifierMetaStateMask();
                byte seed = (byte) (122 + TextUtils.getOffsetBefore(StringDecoder.decode(""), 0));
                String encodedMessage = StringDecoder.decode("");
                Object[] out = new Object[1];
                decodeWithKey(encodedMessage, temp, seed, out);
                errorMsg = ((String) out[0]).intern();
                throw new IllegalArgumentException(errorMsg);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns the arithmetic mean of getScore over the list, so scores 100 and 140 give 120; a
     * null or empty list gives Double.MAX_VALUE, which exceeds any threshold in measureExperience.
     */
    private double averageScore(List<DeviceSample> samples) {
        boolean isEven = 2 % 2 == 0;
        if (samples != null) {
            int temp = lastState + 55;
            stateIndex = temp % 128;
            isEven = temp % 2 == 0;
            if (!isEven) {
                samples.isEmpty();
                ((Object) null).hashCode();
                throw null;
            }
                if (!samples.isEmpty()) {
                    double total = 0.0D;

                    for (DeviceSample sample : samples) {
                        temp = stateIndex + 7;
                        lastState = temp % 128;
                        isEven = temp % 2 == 0;
                        if (isEven) {
                            total /= sample.getScore();
                        } else {
                            total += sample.getScore();
                        }
                    }

                    double result = total / (double) samples.size();
                    temp = stateIndex + 7;
                    lastState = temp % 128;
                    isEven = temp % 2 == 0;
                    if (isEven) {
                        int unused = 97 / 0;
                    }
                    return result;
                }
        }
        return Double.MAX_VALUE;
    }

    /**
     * Processor count is checked first: enough cores give HIGH at once, otherwise total memory
     * decides. The core limit is 2 or 4 depending on the parity of the shared counter.
     */
    private DeviceTier pickTier(Context context) {
        int temp;
    double memoryGb;
        DeviceTier tier;
    
    boolean isEven = 2 % 2 == 0;
    temp = stateIndex + 33;
    lastState = temp % 128;
    isEven = temp % 2 == 0;
    
    if (isEven) {
        // Memory is read before the core count in both branches, so a failure in getTotalMemoryGb
        // surfaces even on a device that would pass on cores.
        memoryGb = getTotalMemoryGb(context);
        if (Runtime.getRuntime().availableProcessors() >= 2) {
            tier = DeviceTier.HIGH;
            temp = lastState + 71;
            stateIndex = temp % 128;
            isEven = temp % 2 == 0;
            return tier;
        }
    } else {
        memoryGb = getTotalMemoryGb(context);
        if (Runtime.getRuntime().availableProcessors() >= 4) {
            tier = DeviceTier.HIGH;
            temp = lastState + 71;
            stateIndex = temp % 128;
            isEven = temp % 2 == 0;
            return tier;
        }
    }
    
    temp = stateIndex + 3;
    lastState = temp % 128;
    isEven = temp % 2 == 0;
    // One gigabyte or less counts as low memory in both arms, so a single-core device with 0.9 GB
    // is LOW and one with 3 GB is HIGH.
    boolean memoryLow = isEven ? (memoryGb <= (double) 1.0F) : (memoryGb <= (double) 1.0F);
    
    if (!memoryLow) {
        tier = DeviceTier.HIGH;
    } else {
        temp = stateIndex + 103;
        lastState = temp % 128;
        isEven = temp % 2 == 0;
        if (isEven) {
            tier = DeviceTier.LOW;
            throw null;
        } else {
            tier = DeviceTier.LOW;
        }
    }
    
    temp = lastState + 71;
    stateIndex = temp % 128;
    isEven = temp % 2 == 0;
    return tier;
    }

    /**
     * Times one round of key-store work and returns it as a sample: keyTime covers buildDeviceKey,
     * setupMillis the first storing and repeat timings, runMillis the call and invocation timings,
     * and totalMillis the accumulated runtime timing plus keyTime.
     */
    public DeviceSample sampleDevice(Context context) {
        String issue = StringDecoder.decode("");
        boolean isEven = 2 % 2 == 0;
        DeviceSample result = new DeviceSample();
        long startTime = System.currentTimeMillis();
        long keyTime = 0L;
        long accumulated;
        long penalty;

        try {
            KeyStoreHelper.buildDeviceKey(context);
            keyTime = System.currentTimeMillis() - startTime;

            // Lengths and seeds for each decode call come from platform methods and constants
            // combined with fixed offsets.
            int keyLen = 11 - TextUtils.indexOf(issue, '0');
            float maxVolume = AudioTrack.getMaxVolume();
            byte keySeed = (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 120);
            Object[] out = new Object[1];
            decodeWithKey("", keyLen, keySeed, out);
            String key = ((String) out[0]).intern();

            int msgLen = 71 - View.MeasureSpec.getSize(0);
            long threadTime = SystemClock.currentThreadTimeMillis();
            byte msgSeed = (byte) (47 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
            Object[] out2 = new Object[1];
            decodeWithKey("", msgLen, msgSeed, out2);
            String msg = ((String) out2[0]).intern();

            // The decoded key and message go to KeyStoreHelper.timeStoring, and its result is
            // combined with timeRepeats to form setupMillis below.
            long keyExist = KeyStoreHelper.timeStoring(context, 3, key, msg);
            long keyRand = KeyStoreHelper.timeRepeats(1);

            int temp = 212 - AndroidCharacter.getMirror('0');
            int testLen = 7 - MotionEvent.axisFromString(issue);
            int testKey = 8 + Color.alpha(0);
            Object[] out3 = new Object[1];
            decodeText(temp, true, testLen, testKey, "", out3);
            String testMsg = ((String) out3[0]).intern();

            temp = 201 + TextUtils.indexOf(issue, '0', 0, 0);
            byte offset = (byte) (9 - (ViewConfiguration.getTapTimeout() >> 16));
            Object[] out4 = new Object[1];
            decodeWithKey("", temp, offset, out4);
            msg = ((String) out4[0]).intern();

            KeyStoreHelper.timeStoring(context, 1, testMsg, msg);

            int shift = 164 - (ViewConfiguration.getPressedStateDuration() >> 16);
            temp = 8 + Color.blue(0);
            int check = 8 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            Object[] out5 = new Object[1];
            decodeText(shift, true, temp, check, "", out5);
            msg = ((String) out5[0]).intern();

            long keyExist2 = KeyStoreHelper.timeCalls(context, 19, msg);
            long keyRand2 = KeyStoreHelper.timeInvocations(3);
            // These assignments come after every timing call, so an exception before this point
            // leaves setupMillis and runMillis at 0 before the penalty is added.
            result.setupMillis = keyExist + keyRand;
            result.runMillis = keyExist2 + keyRand2;

            KeyStoreHelper.initRuntime(context);
            // Both static caches on KeyStoreHelper are cleared after initRuntime, so
            // accumulateTiming and the next sample start with them empty.
            KeyStoreHelper.cachedKeyBytes = null;
            KeyStoreHelper.cachedWrappedBytes = null;
            accumulated = KeyStoreHelper.accumulateTiming(1);

            int index = lastState + 103;
            stateIndex = index % 128;
            boolean check2 = index % 2 == 0;
            penalty = 0L;
        } catch (Exception e) {
            // Any Exception costs a fixed 150 ms, and the runtime timing is dropped; keyTime keeps
            // whatever it held, which is 0 if buildDeviceKey itself failed.
            penalty = 150L;
            accumulated = 0L;
        }

        // The penalty is added to all three timings, so a failure after a 40 ms buildDeviceKey
        // gives total 190, setup 150 and run 150, a summed score of 490, far above the threshold.
        result.totalMillis = accumulated + keyTime + penalty;
        double penaltyTime = penalty;
        result.runMillis = result.runMillis + penaltyTime;
        result.setupMillis += penaltyTime;

        int temp = lastState + 87;
        stateIndex = temp % 128;
        isEven = temp % 2 == 0;

        return result;
    }

    /**
     * Creates a file named by ArrayCopier.active in the app files directory, then passes each
     * sample's describe text, labelled with its list index, to KeyStoreHelper.writeFile under that
     * name.
     */
    static void writeSamples(Context context, List<DeviceSample> samples)
            throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException {
        boolean isEven = 2 % 2 == 0;
        try {
            File dataDir = context.getFilesDir();
            File dataFile = new File(dataDir, ArrayCopier.active);
            // createNewFile does nothing when the file already exists, so an earlier file is not
            // truncated here.
            dataFile.createNewFile();

            for (int i = 0; i < samples.size(); i++) {
                int val = stateIndex + 29;
                lastState = val % 128;
                boolean isEven2 = val % 2 == 0;
                String sampleData = samples.get(i).describe(i);
                KeyStoreHelper.writeFile(context, ArrayCopier.active, sampleData);
            }
            int done = stateIndex + 117;
            lastState = done % 128;
            isEven = done % 2 == 0;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns total device memory in gigabytes, using a system service whose name is produced by
     * decodeWithKey.
     */
    private double getTotalMemoryGb(Context context) {
        boolean isEven = 2 % 2 == 0;
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        int txtLen = 8 + KeyEvent.normalizeMetaState(0);
        long offset = ExpandableListView.getPackedPositionForGroup(0);
        byte seed = (byte) (13 - (offset >= 0 ? (offset == 0 ? 0 : 1) : -1));
        String prefix = StringDecoder.decode("");
        Object[] out = new Object[1];
        decodeWithKey(prefix, txtLen, seed, out);
        ActivityManager activityManager = (ActivityManager) context.getSystemService(((String) out[0]).intern());
        activityManager.getMemoryInfo(memoryInfo);
        // totalMem is in bytes and 1.073741824E9 is 1024 cubed, so 3221225472 bytes gives 3.0.
        double totalGb = (double) memoryInfo.totalMem / 1.073741824E9;
        int idx = stateIndex + 29;
        lastState = idx % 128;
        boolean temp2 = idx % 2 == 0;
        return totalGb;
    }

    /**
     * Joins decoded text with the Android release string and the SDK level as decoded text,
     * release, decoded text, SDK level, decoded text; describe embeds the result in each sample
     * line.
     */
    public static String buildDeviceSummary() {
        boolean isEven = 2 % 2 == 0;
        String deviceInfo1 = Build.VERSION.RELEASE;
        int deviceInfo2 = Build.VERSION.SDK_INT;
        int temp1 = 152 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        int temp1b = 8 + View.combineMeasuredStates(0, 0);
        int temp1c = 4 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        String temp1d = StringDecoder.decode("");
        Object[] temp1e = new Object[1];
        decodeText(temp1, false, temp1b, temp1c, temp1d, temp1e);
        String part1 = ((String) temp1e[0]).intern();
        int temp2a = AndroidCharacter.getMirror('0') - 36;
        int temp2b = 42 - Color.green(0);
        String temp2c = StringDecoder.decode("");
        Object[] temp2d = new Object[1];
        decodeWithKey(temp2c, temp2a, (byte) temp2b, temp2d);
        String part2 = ((String) temp2d[0]).intern();
        int temp3 = ViewConfiguration.getKeyRepeatTimeout() >> 16;
        int temp3a = 101 - temp3;
        int temp3b = 1 - View.combineMeasuredStates(0, 0);
        String emptyPackage = StringDecoder.decode("");
        int temp3c = 1 - TextUtils.indexOf(emptyPackage, emptyPackage, 0, 0);
        String temp3d = StringDecoder.decode("");
        Object[] temp3e = new Object[1];
        decodeText(temp3a, false, temp3b, temp3c, temp3d, temp3e);
        // The int SDK level is turned into text by string concatenation.
        String part3 = part1 + deviceInfo1 + part2 + deviceInfo2 + ((String) temp3e[0]).intern();
        int idx = lastState + 55;
        stateIndex = idx % 128;
        boolean check = idx % 2 == 0;
        return part3;
    }

    /**
     * Builds a summary from reflective calls on a class named by decoded text: a system property,
     * a decoded separator, then a body of a decoded head, a decoded middle part and a decoded
     * suffix.
     */
    public static String buildRuntimeSummary() {
        try {
            String className = StringDecoder.decode("");
            boolean isEven = 2 % 2 == 0;
            int step = lastState + 49;
            stateIndex = step % 128;
            isEven = step % 2 == 0;
            step = stateIndex + 99;
            lastState = step % 128;
            isEven = step % 2 == 0;

            int reflectedInt;
            try {
                Object[] args = {0};
                reflectedInt = (Integer) Class.forName(className).getMethod("", int.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int suffixLen = 11 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1);
            String emptyText = StringDecoder.decode("");
            int suffixShift = KeyEvent.keyCodeFromString(emptyText) + 7;
            Object[] out = new Object[1];
            // The reflected int feeds the shift key: (reflectedInt + 20) shifted right by 6, plus
            // 141.
            decodeText((reflectedInt + 20 >> 6) + 141, true, suffixLen, suffixShift, StringDecoder.decode(""), out);
            String suffix = ((String) out[0]).intern();
            StringBuilder builder = new StringBuilder();
            int headKey = 107 - TextUtils.indexOf(emptyText, '0');
            int headLen = TextUtils.lastIndexOf(emptyText, '0') + 7;
            int headShift = 6 - TextUtils.indexOf(emptyText, emptyText);
            Object[] out1 = new Object[1];
            decodeText(headKey, false, headLen, headShift, StringDecoder.decode(""), out1);
            StringBuilder head = builder.append(((String) out1[0]).intern());
            int midKey;
            int reflectedShift;
            try {
                long reflectedLong = (Long) Class.forName(className).getMethod("", (Class<?>[]) null)
                        .invoke(null, (Object[]) null);
                // The sign of the reflected long, as -1, 0 or 1, plus 130 becomes the shift key of
                // the middle part.
                midKey = (reflectedLong < 0L ? -1 : reflectedLong == 0L ? 0 : 1) + 130;
                reflectedShift = (Integer) Class.forName(className).getMethod("", (Class<?>[]) null)
                        .invoke(null, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            long nanos = SystemClock.elapsedRealtimeNanos();
            int midShift = 6 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1);
            Object[] out2 = new Object[1];
            decodeText(midKey, true, (reflectedShift >> 22) + 5, midShift, StringDecoder.decode(""), out2);
            // substring(1) drops the first character of the decoded middle part before it is
            // joined between head and suffix.
            String body = head.append(((String) out2[0]).intern().substring(1)).append(suffix).toString();
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int propertyKey = 162 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
            int propertyLen = 10 - TextUtils.indexOf(emptyText, emptyText, 0);
            int propertyShift = 9 - KeyEvent.keyCodeFromString(emptyText);
            Object[] out3 = new Object[1];
            decodeText(propertyKey, true, propertyLen, propertyShift, StringDecoder.decode(""), out3);
            // System.getProperty returns null for an unknown key, and string concatenation then
            // writes the text "null" at the start of the summary.
            String property = System.getProperty(((String) out3[0]).intern());
            int separatorKey = 136 - View.resolveSize(0, 0);
            long packed = ExpandableListView.getPackedPositionForGroup(0);
            int separatorLen = (packed < 0L ? -1 : packed == 0L ? 0 : 1) + 11;
            int separatorShift = 4 - TextUtils.getTrimmedLength(emptyText);
            Object[] out4 = new Object[1];
            decodeText(separatorKey, true, separatorLen, separatorShift, StringDecoder.decode(""), out4);
            return property + ((String) out4[0]).intern() + body;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is rethrown as it is without a throws clause;
        // the RuntimeException return type lets callers write throw sneakyThrow(...) so the
        // compiler sees the branch end.
        throw (T) thrown;
    }


    /**
     * Orders samples by score for the trimming in measureExperience.
     */
    static final class ScoreComparator implements Comparator<DeviceSample> {

        private static int sortStateB = 1;
        private static int sortStateA = 0;

        private ScoreComparator() {
        }

        /**
         * Delegates to compareSamples and updates the comparator's own two static counters around
         * the call.
         */
        @Override
        public int compare(DeviceSample a, DeviceSample b) {
            boolean isEven = 2 % 2 == 0;
            int id = sortStateA + 121;
            sortStateB = id % 128;
            isEven = id % 2 == 0;
            int result = compareSamples(a, b);
            int next = sortStateB + 29;
            sortStateA = next % 128;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return result;
        }

        public int compareSamples(DeviceSample a, DeviceSample b) {
            boolean isEven = 2 % 2 == 0;
            int idx = sortStateA;
            // (idx & 123) + (idx | 123) always equals idx + 123, because AND keeps the shared bits
            // once and OR keeps each set bit once.
            int val = (idx & 123) + (idx | 123);
            sortStateB = val % 128;
            isEven = val % 2 == 0;
            double scoreA = a.getScore();
            double scoreB = b.getScore();
            // In the subtraction branch the difference is truncated toward zero, so scores less
            // than 1 apart compare as equal: 120.7 and 120.2 give (int) 0.5, which is 0.
            return (int) (isEven ? scoreA / scoreB : scoreA - scoreB);
        }
    }

    /**
     * One timing sample, with its text forms and the decode helpers those forms use.
     */
    static final class DeviceSample {

        /**
         * Milliseconds from the storing and repeat timings in sampleDevice, plus any failure
         * penalty.
         */
        double setupMillis;
        /**
         * Milliseconds from the accumulated runtime timing plus the buildDeviceKey time and any
         * penalty.
         */
        double totalMillis;
        /**
         * Milliseconds from the call and invocation timings in sampleDevice, plus any penalty.
         */
        double runMillis;

        /**
         * Counters advanced modulo 128 by decodeArray, toString, getScore and describe; they are
         * separate from the outer class fields of the same names.
         */
        private static int opStateA;
        private static int opStateB = 1;
        private static int stateIndex;
        private static int lastState = 1;

        /**
         * Key characters for decodeBytes, each XORed with a long constant and cut to 16 bits
         * before use.
         */
        private static char charKeyB;
        private static char charKeyA;
        private static char charKeyC;
        private static char charKeyD;
        private static char[] keyChars;

        static {
            initChars();
            keyChars = new char[]{};
        }

        // TEA-style decryption over pairs of 16-bit characters
        private static void decodeBytes(String input, int length, Object[] results) {
            // Input is read two characters at a time, so its length must be even and a null input
            // throws NullPointerException; length may be shorter, and only that many decoded
            // characters are kept.
            char[] bytes = input != null ? input.toCharArray() : (char[]) (Object) input;
            Counter counter = new Counter();
            char[] realInput = new char[bytes.length];
            counter.index = 0;

            char[] chunk = new char[2];
            while (counter.index < bytes.length) {
                chunk[0] = bytes[counter.index];
                chunk[1] = bytes[counter.index + 1];
                // step starts at 58224 and drops by 40503 each round; int arithmetic lets it go
                // negative without harm, because each sum is narrowed back to char.
                int step = 58224, mask = 40503;
                int rounds = 0;

                while (rounds < 16) {
                    // Each of the 16 rounds first undoes the second character with the first's
                    // left shift by 4, its unsigned right shift by 5 and step, then undoes the
                    // first with the new second in the same way; each result wraps modulo 65536.
                    chunk[1] = (char) ((int)(chunk[1] - ((((chunk[0] << 4) + (char) ((int) (charKeyC ^ 0xbb8c6dbe1fb6b16aL)))
                            ^ (chunk[0] + step))
                            ^ ((chunk[0] >>> 5) + (char) ((int) (charKeyD ^ 0xbb8c6dbe1fb6b16aL))))));
                    chunk[0] = (char) ((int)(chunk[0] - ((((chunk[1] << 4) + (char) ((int) (charKeyB ^ 0xbb8c6dbe1fb6b16aL)))
                            ^ (chunk[1] + step))
                            ^ ((chunk[1] >>> 5) + (char) ((int) (charKeyA ^ 0xbb8c6dbe1fb6b16aL))))));
                    step -= mask;
                    rounds++;
                }

                realInput[counter.index] = chunk[0];
                realInput[counter.index + 1] = chunk[1];
                counter.index += 2;
            }

            // For example, a 10-character input with length 9 decodes five pairs and drops the
            // last character.
            results[0] = new String(realInput, 0, length);
        }

        /**
         * Sets the four key characters read by decodeBytes.
         */
        static void initChars() {
            charKeyB = '\u4454';
            charKeyA = '\u56f4';
            charKeyC = '\u935e';
            charKeyD = '\u925c';
        }

        /**
         * params hold the start and length of a key slice, a value to subtract and a rotation
         * count, in that order; the input is taken as bytes in a charset named by decoded text.
         */
        private static void decodeArray(int[] params, String input, boolean flag, Object[] results) {
            try {
                boolean isEven = 2 % 2 == 0;
                // getBytes with a charset name can throw the checked UnsupportedEncodingException,
                // which the outer catch rethrows unchecked.
                byte[] bytes = input != null ? input.getBytes(StringDecoder.decode("")) : (byte[]) (Object) input;
                Cell cell = new Cell();
                int prevChar = 0;
                int startPos = params[0];
                int length = params[1];
                int base = params[2];
                int bits = params[3];
                char[] realInput = keyChars;

                // As in the outer class, a fresh copy of keyChars is XORed with a constant cut to
                // 16 bits, leaving keyChars unchanged.
                if (realInput != null) {
                    int val = opStateA + 55;
                    opStateB = val % 128;
                    isEven = val % 2 == 0;
                    if (isEven) {
                        realInput = new char[realInput.length];
                        for (int i = 0; i < realInput.length; i++) {
                            realInput[i] = (char) ((int) ((long) keyChars[i] ^ 0xdc634d722435d13cL));
                        }
                    } else {
                        realInput = new char[realInput.length];
                        for (int i = 0; i < realInput.length; i++) {
                            realInput[i] = (char) ((int) ((long) keyChars[i] ^ 0xdc634d722435d13cL));
                        }
                    }
                    val = opStateB + 111;
                    opStateA = val % 128;
                    isEven = val % 2 == 0;
                    if (!isEven) {
                        int unused = 5 / 5;
                    }
                }

                char[] trimmed = new char[length];
                // Keeps only params[1] characters starting at params[0]; a slice past the end of
                // the key throws IndexOutOfBoundsException.
                System.arraycopy(realInput, startPos, trimmed, 0, length);
                realInput = trimmed;

                // A null input skips this step, so describe, which passes null, gets the sliced
                // key without chaining.
                if (bytes != null) {
                    int val = opStateB + 123;
                    opStateA = val % 128;
                    isEven = val % 2 == 0;
                    char[] chunk = new char[length];
                    cell.index = 0;
                    prevChar = 0;
                    while (cell.index < length) {
                        if (bytes[cell.index] == 1) {
                            // Each character becomes twice the key value, plus 1 when the matching
                            // byte is 1, minus the previous result, so each depends on all before
                            // it: keys 50 and 60 with bytes 1 and 0 give 101, then 120 - 101 = 19.
                            chunk[cell.index] = (char) (realInput[cell.index] * 2 + 1 - prevChar);
                        } else {
                            chunk[cell.index] = (char) ((int) ((long) realInput[cell.index] * 2 - (long) prevChar));
                        }
                        prevChar = chunk[cell.index];
                        cell.index++;
                    }
                    realInput = chunk;
                }

                // Rotates left by the count as in decodeText, so "abcde" with 2 becomes "cdeab".
                if (bits > 0) {
                    int val = opStateA + 107;
                    opStateB = val % 128;
                    isEven = val % 2 == 0;
                    char[] chunk = new char[length];
                    System.arraycopy(realInput, 0, chunk, 0, length);
                    int half = length - bits;
                    System.arraycopy(chunk, 0, realInput, half, bits);
                    System.arraycopy(chunk, bits, realInput, 0, length - bits);
                }

                if (flag) {
                    char[] reversed = new char[length];
                    restart:
                    while (true) {
                        cell.index = 0;
                        while (cell.index < length) {
                            int idx = opStateB + 121;
                            opStateA = idx % 128;
                            isEven = idx % 2 == 0;
                            if (!isEven) {
                                reversed[cell.index] = realInput[length >>> cell.index << 1];
                                continue restart;
                            }
                            // Writes the characters in reverse order.
                            reversed[cell.index] = realInput[length - cell.index - 1];
                            ++cell.index;
                        }
                        realInput = reversed;
                        break;
                    }
                }

                // Subtracts params[2] from every character after the rotation and reversal,
                // narrowing back to char.
                if (base > 0) {
                    for (cell.index = 0; cell.index < length; ++cell.index) {
                        int val = opStateA + 49;
                        opStateB = val % 128;
                        isEven = val % 2 == 0;
                        realInput[cell.index] = (char) (realInput[cell.index] - params[2]);
                    }
                }

                String result = new String(realInput);
                int check = opStateA + 89;
                opStateB = check % 128;
                isEven = check % 2 == 0;
                if (isEven) {
                    throw null;
                }
                results[0] = result;
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        public DeviceSample() {
        }

        /**
         * Joins three decoded labels with the total, setup and run timings, each double written in
         * Double.toString form.
         */
        @Override
        public String toString() {
            boolean isEven = 2 % 2 == 0;
            int[] params = {};
            Object[] out = new Object[1];
            decodeArray(params, StringDecoder.decode(""), true, out);
            String totalLabel = ((String) out[0]).intern();
            double total = totalMillis;
            int[] params1 = {};
            Object[] out1 = new Object[1];
            decodeArray(params1, StringDecoder.decode(""), false, out1);
            String setupLabel = ((String) out1[0]).intern();
            double setup = setupMillis;
            int[] params2 = {};
            Object[] out2 = new Object[1];
            decodeArray(params2, StringDecoder.decode(""), false, out2);
            String result = totalLabel + total + setupLabel + setup + ((String) out2[0]).intern() + runMillis + "";
            int next = lastState + 41;
            stateIndex = next % 128;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return result;
        }

        public double getScore() {
            boolean isEven = 2 % 2 == 0;
            int base = stateIndex;
            int next = base + 19;
            lastState = next % 128;
            // When the counter sum is odd the score is the plain sum of the three timings, so
            // total 40, setup 60 and run 50 score 150.
            double result = next % 2 == 0 ? totalMillis * setupMillis % runMillis : totalMillis + setupMillis + runMillis;
            base += 37;
            lastState = base % 128;
            if (base % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return result;
        }

        /**
         * Builds one file line: two public static String fields read reflectively from classes
         * named by decodeBytes, then separator-joined device summary, sample index, the three
         * timings and the score, and a decoded ending.
         */
        public String describe(int label) throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException {
            boolean isEven = 2 % 2 == 0;
            int[] params = {};
            Object[] out = new Object[1];
            decodeArray(params, null, true, out);
            String separator = ((String) out[0]).intern();
            int classLen = (ViewConfiguration.getTouchSlop() >> 8) + 16;
            Object[] out1 = new Object[1];
            String classSource = StringDecoder.decode("");
            decodeBytes(classSource, classLen, out1);
            // Both class names come from the same decoded source with different lengths, so
            // classB's name extends classA's by the extra characters decoded.
            Class<?> classA = Class.forName((String) out1[0]);
            String emptyText = StringDecoder.decode("");
            int fieldLen = TextUtils.indexOf(emptyText, '0', 0, 0) + 13;
            Object[] out2 = new Object[1];
            decodeBytes(StringDecoder.decode(""), fieldLen, out2);
            // getField finds only public fields, and get(null) reads a static field; the declared
            // checked exceptions come from forName, getField and get.
            String part1 = (String) classA.getField((String) out2[0]).get(null);
            int[] params1 = {};
            Object[] out3 = new Object[1];
            decodeArray(params1, StringDecoder.decode(""), false, out3);
            String part2 = ((String) out3[0]).intern();
            int classLenB = TextUtils.indexOf(emptyText, '0', 0) + 17;
            Object[] out4 = new Object[1];
            decodeBytes(classSource, classLenB, out4);
            Class<?> classB = Class.forName((String) out4[0]);
            int fieldLenB = TextUtils.indexOf(emptyText, emptyText, 0, 0) + 5;
            Object[] out5 = new Object[1];
            decodeBytes(StringDecoder.decode(""), fieldLenB, out5);
            String part3 = (String) classB.getField((String) out5[0]).get(null);
            String part4 = DeviceExperienceProbe.buildDeviceSummary();
            String labelStr = Integer.toString(label);
            String totalStr = Double.toString(totalMillis);
            String setupStr = Double.toString(setupMillis);
            String runStr = Double.toString(runMillis);
            // getScore runs here and advances the shared counters, so the score written is
            // computed afresh rather than taken from the sort.
            String scoreStr = Double.toString(getScore());
            int[] params2 = {};
            Object[] out6 = new Object[1];
            decodeArray(params2, StringDecoder.decode(""), false, out6);
            String part5 = ((String) out6[0]).intern();
            String result = part1 + part2 + part3 + separator + part4 + separator
                    + labelStr + separator + totalStr + separator + setupStr + separator + runStr + separator + scoreStr + part5;
            int next = stateIndex + 27;
            lastState = next % 128;
            isEven = next % 2 == 0;
            return result;
        }

        // Rethrows any throwable without declaring it
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // Used by decodeArray to rethrow charset and indexing failures without declaring them.
            throw (T) thrown;
        }
    }
}
