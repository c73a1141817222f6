/*
 * Produces security flag values for an Android app: getSecretByte packs hook, mixing, emulator,
 * connectivity and signature results into one byte, and getSecretString returns two flag bytes as
 * hex. Both fill 131 random bytes and reorder them with ByteMixer. Only when StatusCodeMapper maps
 * the first reordered byte to -91 do they XOR the reordered bytes with a key from
 * NameTable.primaryName and with the random bytes, then range-check three digest values picked by
 * the last three payload bytes. Reflective class and method names come from decodeString, which
 * reads charTable, so init runs first. The static counters counterA and counterB are rewritten
 * throughout, and several branches follow their parity.
 */
package util.h.xy.connectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.strings.StringDecoder;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;

import java.security.SecureRandom;

import util.annotation.MethodAnnotation;
import util.bytes.ByteCodec;
import util.chars.Cell;
import util.codec4.ByteMixer;
import util.codec4.NameTable;
import util.sdk.core.context.AppContextHolder;
import util.list.Node;
import util.list.ResourceException;
import util.list.ResourceLoader;
import util.state.StatusCodeMapper;
import util.strings.ErrorMessages;
import util.strings.HexCodec;

/**
 * Final with a private constructor, so callers use only the static methods, and every call reads
 * and rewrites the same two counters.
 */
public final class NetworkSecurityUtil {

    static {
        // init must run before the first decodeString call, because decodeString copies its
        // characters out of charTable.
        init();
        className = NetworkSecurityUtil.class.getName();
        // Two clock readings feed the masks below; if the final comparison holds, the initializer
        // throws and class initialization fails.
        int time = (int) System.currentTimeMillis();
        int notTime = ~time;
        int maskA = ~(notTime & 0xb4fcf71c | 0xb4fcf71c ^ notTime);
        int maskB = maskA & 0x14948000 | maskA ^ 0x14948000;
        int maskC = ~(0x15958803 & time | 0x15958803 ^ time);
        int maskD = ~(0xea6a77fc & time | 0xea6a77fc ^ time) | 0x14948000;
        int maskE = ~(time & 0x4b0308e3 | 0x4b0308e3 ^ time);
        int laterTime = (int) System.currentTimeMillis();
        int maskF = ~(0xc515262f ^ laterTime | 0xc515262f & laterTime);
        int scaledF = -(-((maskF & 0x7ddd39d5 | 0x7ddd39d5 ^ maskF) * 56));
        int shifted = ((0x9ded5f24 | scaledF) << 1) - (scaledF ^ 0x9ded5f24);
        int offset = (shifted ^ 0x88660000) + ((0x88660000 & shifted) << 1);
        int notLater = ~laterTime;
        int maskG = ~(notLater & 0x7ddd39d5 | notLater ^ 0x7ddd39d5);
        int scaledG = -(-((maskG & 0xc515262f | 0xc515262f ^ maskG) * 56));
        if (16070721 + (~(0x15958803 | time) | 0x4a0200e0) * -814 - ~((maskC & maskB | maskB ^ maskC) * 407) - 1
                + (maskE & maskD | maskD ^ maskE) * 407 <= (offset & scaledG) + (scaledG | offset)) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Just wrapper method to get the application context
     *
     * @return Context
     */
    private static Context getContext() {
        int zero = 2 % 2;
        // step is counterA + 25 and sets counterB; with counterA at 0 that is 25, which is odd, so
        // the throwing branch is skipped and counterB becomes 25.
        int step = counterA + 25;
        counterB = step % 128;
        if (step % 2 == 0) {
            AppContextHolder.getInstance().getContext();
            ((Object) null).hashCode();
            throw null;
        }
        Context context = AppContextHolder.getInstance().getContext();
        // Ends with counterB = (counterA + 109) % 128, e.g. 109 when counterA is 0.
        int tick = counterA + 109;
        counterB = tick % 128;
        int tickParity = tick % 2;
        return context;
    }

    /**
     * Just wrapper method for network connectivity check
     *
     * @return boolean
     */
    private static boolean isNetworkAvailable() {
        int zero = 2 % 2;
        int step = counterA + 77;
        counterB = step % 128;
        int stepParity = step % 2;
        // Looks up the system service under the name in ErrorMessages.CONNECTIVITY_SERVICE_NAME
        // and asks for the active network; a null NetworkInfo means no active network and falls
        // through to false.
        NetworkInfo networkInfo = ((ConnectivityManager) getContext()
                .getSystemService(ErrorMessages.CONNECTIVITY_SERVICE_NAME)).getActiveNetworkInfo();
        if (networkInfo != null) {
            // check is counterA + 43, and an even check throws instead of answering, so this path
            // continues only when counterA is even, e.g. 0 gives 43.
            int check = counterA + 43;
            counterB = check % 128;
            if (check % 2 == 0) {
                networkInfo.isConnected();
                ((Object) null).hashCode();
                throw null;
            }
            if (networkInfo.isConnected()) {
                int current = counterA;
                // (x & 29) + (x | 29) equals x + 29, so counterB becomes (counterA + 29) % 128;
                // e.g. counterA = 3 gives 1 + 31 = 32.
                int sum = (current & 0x1d) + (current | 0x1d);
                counterB = sum % 128;
                int sumParity = sum % 2;
                return true;
            }
        }
        // Reached when there is no active network or it is not connected; counterA is updated from
        // counterB before false is returned.
        int tail = counterB + 51;
        counterA = tail % 128;
        int tailParity = tail % 2;
        return false;
    }

    /**
     * Just a wrapper method for checking the signature
     *
     * @return boolean
     */
    @MethodAnnotation
    public static boolean checkSignature() {
        int zero = 2 % 2;
        // Reads resource 1048704 through ResourceLoader with the app context and casts it to Node;
        // a ResourceException is reported and the method answers false.
        ResourceLoader loader = new ResourceLoader();
        boolean signatureValid = false;
        int flags;
        try {
            Node oid = (Node) loader.readById(getContext(), 1048704);
            flags = oid.flags;
        } catch (ResourceException e) {
            e.report();
            return signatureValid;
        }
        // Only a flags value of 64 yields true; 128 and every other value leave signatureValid
        // false, and the 128 branch only advances counterA.
        if (flags == 128) {
            int current = counterB;
            int sum = (current & 0xd) + (current | 0xd);
            counterA = sum % 128;
            int sumParity = sum % 2;
            int step = current + 115;
            counterA = step % 128;
            int stepParity = step % 2;
        } else if (flags == 64) {
            int current = counterA;
            // ((x | 17) << 1) - (x ^ 17) equals x + 17, so counterB becomes (counterA + 17) % 128.
            int sum = ((current | 0x11) << 1) - (current ^ 0x11);
            counterB = sum % 128;
            int sumParity = sum % 2;
            signatureValid = true;
        }
        int tail = counterA;
        // tailSum is counterA + 121 by the same (x & c) + (x | c) = x + c identity.
        int tailSum = (tail & 0x79) + (tail | 0x79);
        counterB = tailSum % 128;
        int tailParity = tailSum % 2;
        return signatureValid;
    }

    /**
     * You can call this method to check for security vulnerability. This
     * returns a byte flag. This byte flag will tell if the network is compromised,
     * no connectivity and if the app is tampered.
     *
     * @return byte
     */
    @MethodAnnotation
    public static byte getSecretByte() throws InternalComponentException {
        // Any throwable, checked or not, leaves unchanged through rethrow, so callers may see
        // exceptions other than the declared InternalComponentException.
        try {
            int zero = 2 % 2;
            int start = counterA;
            // startSum is counterA + 49; both arms of the condition call isHooked, so the parity
            // only affects counterB.
            int startSum = (start ^ 0x31) + ((start & 0x31) << 1);
            counterB = startSum % 128;
            byte secretByte;
            if (startSum % 2 == 0 ? isHooked() : isHooked()) {
                // A hook sets bit 7 of an otherwise zero byte; without a hook the byte starts at 0
                // and later checks add their own bits.
                secretByte = ByteCodec.setBit((byte) 0, 7);
                int afterHook = counterB;
                int afterHookSum = (afterHook & 0x79) + (afterHook | 0x79);
                counterA = afterHookSum % 128;
                if (afterHookSum % 2 != 0) {
                    int filler = 2 / 5;
                }
            } else {
                secretByte = 0;
            }

            // The key is decoded from hex and indexed from 0 to 130 below, so it must hold at
            // least 131 bytes.
            byte[] publicKey = HexCodec.fromHex(NameTable.primaryName);
            byte[] randomChars = new byte[131];
            int beforeRandom = counterB;
            int beforeRandomSum = (beforeRandom & 0xb) + (beforeRandom | 0xb);
            counterA = beforeRandomSum % 128;
            int beforeRandomParity = beforeRandomSum % 2;
            SecureRandom random;
            try {
                int[] params = {};
                Object[] output = new Object[1];
                // The SecureRandom implementation is created reflectively through its no-argument
                // constructor, using the class name decodeString writes into output[0].
                decodeString(params, "", false, output);
                random = (SecureRandom) Class.forName((String) output[0])
                        .getDeclaredConstructor((Class<?>[]) null).newInstance((Object[]) null);
            } catch (Throwable e) {
                // Reflection wraps constructor failures, so the wrapped cause is thrown when
                // present and callers see the original error rather than the wrapper.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The same 131 random bytes are both fed to the mixer and XORed back into the payload
            // later.
            random.nextBytes(randomChars);

            byte[] digest = new byte[128];
            byte[] verifier = new byte[3];
            // The payload loop reads indices 1 to 131 of the reordered array, so mix must return
            // at least 132 bytes.
            byte[] newOrdering = ByteMixer.mixer.mix(randomChars);

            // Payload, digest and verifier are built only for status -91; otherwise verifier stays
            // all zero and bit 6 is set instead.
            if (StatusCodeMapper.getInstance().toStatusCode(newOrdering[0]) == -91) {
                int mixStep = counterB + 35;
                counterA = mixStep % 128;
                int mixStepParity = mixStep % 2;
                byte[] payload = new byte[131];
                // The index reduces to i + 1 for any clock value: the term ~(i | time) enters once
                // times -196 and once times +196 and cancels, and the rest sums to i + 1, e.g. i =
                // 0 gives -391 + 392 = 1. So payload[i] is newOrdering[i + 1].
                for (int i = 0; i < 131; i++) {
                    int time = (int) System.currentTimeMillis();
                    int scaled = -(-(i * -195));
                    int offset = ((0xfffffe79 | scaled) << 1) - (0xfffffe79 ^ scaled);
                    int evenPart = ~(~i | 1);
                    int neither = ~(i | time);
                    int weighted = -(-((evenPart ^ neither | evenPart & neither) * -196));
                    int partial = (offset & weighted) + (offset | weighted);
                    int oddPart = -(-((i ^ 1 | i & 1) * 392));
                    int inverted = ~i;
                    int evenMask = ~(0xfffffffe ^ inverted | inverted & ~1);
                    int neitherAgain = ~(time & i | i ^ time);
                    payload[i] = newOrdering[((partial | oddPart) << 1) - (oddPart ^ partial)
                            + (neitherAgain & evenMask | evenMask ^ neitherAgain) * 196];
                }

                int index = 0;
                // stateSum is counterB + 95, and counterB does not change inside this loop, so
                // every pass takes the same branch.
                while (index < 131) {
                    int state = counterB;
                    int stateSum = (state ^ 0x5f) + ((state & 0x5f) << 1);
                    counterA = stateSum % 128;
                    if (stateSum % 2 != 0) {
                        // (a | b) & ~(a & b) and (~a & b) | (~b & a) are both a ^ b, so a handled
                        // byte becomes reordered byte ^ key byte ^ random byte.
                        byte current = payload[index];
                        byte keyByte = publicKey[index];
                        byte mixed = (byte) ((current | keyByte) & ~(current & keyByte));
                        payload[index] = mixed;
                        byte randomByte = randomChars[index];
                        payload[index] = (byte) (~mixed & randomByte | ~randomByte & mixed);
                        int shifted = (index ^ 0xffffffd6) + ((index & ~0x29) << 1);
                        index = (shifted & 0x65) + (shifted | 0x65);
                        continue;
                    }
                    byte current = payload[index];
                    byte keyByte = publicKey[index];
                    byte mixed = (byte) ((current | keyByte) & ~(current & keyByte));
                    payload[index] = mixed;
                    byte randomByte = randomChars[index];
                    payload[index] = (byte) ((mixed | randomByte) & ~(mixed & randomByte));
                    // (x | 1) + (x & 1) equals x + 1.
                    index = (index | 1) + (index & 1);
                }

                // The first 128 payload bytes form the digest; payload bytes 128 to 130 are left
                // for the verifier.
                for (int i = 0; i < 128; i++) {
                    digest[i] = payload[i];
                }

                int digestStep = counterA + 77;
                counterB = digestStep % 128;
                int digestStepParity = digestStep % 2;
                int next;
                // next is i - 64 because 0xffffffc0 is -64, and the update adds 0x41, so i
                // advances by 1.
                for (int i = 0; i < 3; i = (next & 0x41) + (next | 0x41)) {
                    int time = (int) System.currentTimeMillis();
                    // The index works out to 128 + i whatever the clock reads: base is -48000 -
                    // 375i, and the other terms add 376 times (128 + i), i.e. 48128 + 376i. So
                    // verifier holds payload[128], payload[129] and payload[130].
                    int base = -48001 - ~(i * -375);
                    int inverted = ~i;
                    int weighted = -(-((~(inverted & ~0x80 | 0xffffff7f ^ inverted) | time
                            | ~(i ^ 0x80 | i & 0x80)) * 376));
                    int partial = (base ^ weighted) + ((weighted & base) << 1);
                    int notTime = ~time;
                    int timeBit = ~(notTime & 0x80 | notTime ^ 0x80);
                    int neither = ~(i | 0x80);
                    int correction = (timeBit & neither | timeBit ^ neither) * -376;
                    int combined = ((partial | correction) << 1) - (correction ^ partial);
                    int lowTime = ~(time | 0xffffff7f);
                    int adjustment = (lowTime & i | i ^ lowTime) * 376;
                    verifier[i] = payload[(combined ^ adjustment) + ((adjustment & combined) << 1)];
                    next = ((i | 0xffffffc0) << 1) - (i ^ 0xffffffc0);
                }
                int verifierStep = counterB;
                int verifierStepSum = ((verifierStep | 5) << 1) - (verifierStep ^ 5);
                counterA = verifierStepSum % 128;
                int verifierStepParity = verifierStepSum % 2;
            } else {
                // Bit 6 marks that StatusCodeMapper did not return -91 for the first reordered
                // byte.
                secretByte = ByteCodec.setBit(secretByte, 6);
                int missStep = counterB;
                int missStepSum = ((missStep | 0x45) << 1) - (missStep ^ 0x45);
                counterA = missStepSum % 128;
                int missStepParity = missStepSum % 2;
            }

            int afterMix = counterB;
            int afterMixSum = (afterMix & 0x4d) + (afterMix | 0x4d);
            int checkState = afterMixSum % 128;
            counterA = checkState;
            int afterMixParity = afterMixSum % 2;
            verification:
            {
                // All-zero verifier bytes, which is also the state after a mixing miss, skip the
                // range checks entirely.
                if (verifier[0] == 0) {
                    checkState += 9;
                    counterB = checkState % 128;
                    int checkParity = checkState % 2;
                    if (verifier[1] == 0 && verifier[2] == 0) {
                        break verification;
                    }
                }
                // base keeps this counterB value for every gate below; gate is base + 97, and only
                // an even gate goes on to the verifier bytes.
                int base = counterB;
                int probe = base + 71;
                counterA = probe % 128;
                int probeParity = probe % 2;
                int gate = ((base | 0x61) << 1) - (base ^ 0x61);
                counterA = gate % 128;
                if (gate % 2 == 0) {
                    byte first = verifier[0];
                    // A non-negative byte is at most 127, so every verifier byte that passes these
                    // sign checks is a valid index into the 128-byte digest.
                    if (first >= 0) {
                        int firstGate = (base & 0x4b) + (base | 0x4b);
                        counterA = firstGate % 128;
                        if (firstGate % 2 != 0 ? first >= 0 : verifier[1] >= 0) {
                            byte third = verifier[2];
                            if (third >= 0) {
                                int thirdGate = ((base | 0x15) << 1) - (base ^ 0x15);
                                counterA = thirdGate % 128;
                                if (thirdGate % 2 != 0) {
                                    byte second = verifier[1];
                                } else if (first != verifier[1]) {
                                    byte second = verifier[1];
                                    // The three indices must be distinct before their digest
                                    // values are compared.
                                    if (second != third && first != third) {
                                        byte firstValue = digest[first];
                                        byte secondValue = digest[second];
                                        byte thirdValue = digest[third];
                                        // The digest values must satisfy third < first < second
                                        // with first in 0..100; the upper bound is 85 or 100 for
                                        // second and 39 or 100 for third, picked by gate parity.
                                        // E.g. values 10, 40 and 5 pass under either bound.
                                        if (firstValue < secondValue) {
                                            base += 113;
                                            int level = base % 128;
                                            counterA = level;
                                            int levelParity = base % 2;
                                            if (firstValue >= 0) {
                                                level += 89;
                                                int inner = level % 128;
                                                counterB = inner;
                                                int innerParity = level % 2;
                                                if (firstValue <= 100) {
                                                    int boundGate = ((inner | 5) << 1) - (inner ^ 5);
                                                    counterA = boundGate % 128;
                                                    if (boundGate % 2 != 0) {
                                                        int trap = 80 / 0;
                                                        if (secondValue < 0) {
                                                            break verification;
                                                        }
                                                    } else if (secondValue < 0) {
                                                        break verification;
                                                    }
                                                    int secondGate = inner + 115;
                                                    counterA = secondGate % 128;
                                                    if ((secondGate % 2 != 0 ? secondValue <= 85 : secondValue <= 100)
                                                            && thirdValue >= 0) {
                                                        int thirdValueGate = (inner & 0xb) + (inner | 0xb);
                                                        int finalState = thirdValueGate % 128;
                                                        counterA = finalState;
                                                        if ((thirdValueGate % 2 != 0 ? thirdValue <= 39 : thirdValue <= 100)
                                                                && thirdValue < firstValue) {
                                                            finalState += 37;
                                                            counterB = finalState % 128;
                                                            // When every range check passes, ByteCodec.setBit
                                                            // marks secretByte, with the bit position chosen by
                                                            // the parity of finalState.
                                                            secretByte = finalState % 2 == 0
                                                                    ? ByteCodec.setBit(secretByte, 97)
                                                                    : ByteCodec.setBit(secretByte, 6);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // The emulator, connectivity and signature results add bits 5, 3 and 2, independent of
            // the mixing outcome.
            if (isEmulator()) {
                secretByte = ByteCodec.setBit(secretByte, 5);
            }

            // Bit 3 marks that no active network is connected.
            if (!isNetworkAvailable()) {
                secretByte = ByteCodec.setBit(secretByte, 3);
            }

            // Bit 2 is set when checkSignature read a flags value of 64.
            if (checkSignature()) {
                secretByte = ByteCodec.setBit(secretByte, 2);
                int tail = counterB;
                int tailSum = (tail & 0x23) + (tail | 0x23);
                counterA = tailSum % 128;
                int tailParity = tailSum % 2;
            }
            return secretByte;
        } catch (Throwable t) {
            // rethrow itself throws t, so this throw only gives the catch block an ending
            // statement.
            throw rethrow(t);
        }
    }

    /**
     * You can call this method to check for security vulnerability. This
     * returns a hex String of two flag bytes. These two bytes will tell if the app
     * is hooked and if the app is tampered.
     *
     * @return String
     */
    @MethodAnnotation
    public static String getSecretString() throws InternalComponentException {
        try {
            int zero = 2 % 2;
            int start = counterB + 35;
            counterA = start % 128;
            int startParity = start % 2;
            // The key decoding and reflective SecureRandom setup are the same as in getSecretByte;
            // the key must again cover indices 0 to 130.
            byte[] publicKey = HexCodec.fromHex(NameTable.primaryName);
            byte[] randomChars = new byte[131];
            int beforeRandom = counterB + 43;
            counterA = beforeRandom % 128;
            int beforeRandomParity = beforeRandom % 2;
            SecureRandom random;
            try {
                int[] params = {};
                Object[] output = new Object[1];
                decodeString(params, "", false, output);
                random = (SecureRandom) Class.forName((String) output[0])
                        .getDeclaredConstructor((Class<?>[]) null).newInstance((Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            random.nextBytes(randomChars);

            byte[] digest = new byte[128];
            byte[] verifier = new byte[3];
            byte[] newOrdering = ByteMixer.mixer.mix(randomChars);
            byte secretByte;
            // On status -91 secretByte starts at 0; otherwise it starts at 1 and verifier stays
            // all zero, so the range checks below are skipped.
            if (StatusCodeMapper.getInstance().toStatusCode(newOrdering[0]) == -91) {
                byte[] payload = new byte[131];
                int index = 0;
                while (index < 131) {
                    int step = counterB + 49;
                    int stepState = step % 128;
                    counterA = stepState;
                    int stepParity = step % 2;
                    // payload[index] copies newOrdering[index + 1], the same shift getSecretByte
                    // computes arithmetically, so mix must again return at least 132 bytes.
                    payload[index] = newOrdering[index + 1];
                    index++;
                    int after = (stepState & 0x59) + (stepState | 0x59);
                    counterB = after % 128;
                    int afterParity = after % 2;
                }
                int xorStep = counterB + 51;
                counterA = xorStep % 128;
                int xorStepParity = xorStep % 2;
                int next;
                // next is i + 28 and adding 0xffffffe5, which is -27, gives i + 1, so payload
                // bytes 0 to 130 each become payload ^ key ^ random.
                for (int i = 0; i < 131; i = ((next | 0xffffffe5) << 1) - (next ^ 0xffffffe5)) {
                    byte current = payload[i];
                    byte keyByte = publicKey[i];
                    byte mixed = (byte) ((current | keyByte) & ~(current & keyByte));
                    payload[i] = mixed;
                    byte randomByte = randomChars[i];
                    payload[i] = (byte) ((mixed | randomByte) & ~(mixed & randomByte));
                    next = (i & 0x1c) + (i | 0x1c);
                }

                for (int i = 0; i < 128; i++) {
                    digest[i] = payload[i];
                }

                // Each index reduces to 128 + i for any clock value: 0x1700 + 46i is 5888 + 46i,
                // and the bracketed terms add -5760 - 45i once the clock bits cancel. As in
                // getSecretByte, verifier holds payload[128] to payload[130].
                for (int i = 0; i < 3; i++) {
                    int current = counterA;
                    int sum = ((current | 1) << 1) - (current ^ 1);
                    counterB = sum % 128;
                    int sumParity = sum % 2;
                    int time = (int) System.currentTimeMillis();
                    int scaled = -(-(i * 46));
                    int inverted = ~i;
                    int invertedTime = ~time;
                    int partial = (0x1700 ^ scaled) + ((scaled & 0x1700) << 1)
                            + (~(inverted & invertedTime | inverted ^ invertedTime) | 0x80) * -90;
                    int notIndex = ~i;
                    int neither = ~(notIndex | time);
                    int lowBit = ~(i ^ 0x80 | i & 0x80);
                    int correction = -(-((neither & lowBit | neither ^ lowBit) * -45));
                    int combined = (partial & correction) + (correction | partial);
                    int timeMask = ~(~0x80 & time | 0xffffff7f ^ time);
                    int adjustment = (~(~time | 0x80) | (notIndex & timeMask | notIndex ^ timeMask)) * 45;
                    verifier[i] = payload[(combined & adjustment) + (adjustment | combined)];
                }
                int doneStep = counterA;
                int doneStepSum = (doneStep ^ 0x23) + ((doneStep & 0x23) << 1);
                counterB = doneStepSum % 128;
                int doneStepParity = doneStepSum % 2;
                secretByte = 0;
            } else {
                secretByte = (byte) 1;
            }

            byte first = verifier[0];
            verification:
            {
                // The range checks run only when some verifier byte is nonzero; gate is counterB +
                // 15, and an odd gate ends in a throw.
                if (first != 0 || verifier[1] != 0 || verifier[2] != 0) {
                    int base = counterB;
                    int gate = base + 15;
                    counterA = gate % 128;
                    if (gate % 2 != 0) {
                        throw null;
                    }
                    int secondGate = base + 103;
                    counterA = secondGate % 128;
                    if (secondGate % 2 == 0) {
                        int thirdGate = ((base | 0x75) << 1) - (base ^ 0x75);
                        counterA = thirdGate % 128;
                        int thirdGateParity = thirdGate % 2;
                        // As in getSecretByte, non-negative verifier bytes are valid indices into
                        // the 128-byte digest, and the three must be distinct.
                        if (first >= 0) {
                            int fourthGate = ((base | 0x7d) << 1) - (base ^ 0x7d);
                            int level = fourthGate % 128;
                            counterA = level;
                            if (fourthGate % 2 != 0 ? first >= 0 : verifier[1] >= 0) {
                                byte third = verifier[2];
                                if (third >= 0) {
                                    int fifthGate = (level & 0x31) + (level | 0x31);
                                    counterB = fifthGate % 128;
                                    int fifthGateParity = fifthGate % 2;
                                    byte second = verifier[1];
                                    if (first != second) {
                                        level += 3;
                                        int inner = level % 128;
                                        counterB = inner;
                                        int innerParity = level % 2;
                                        if (second != third && first != third) {
                                            byte firstValue = digest[first];
                                            byte secondValue = digest[second];
                                            byte thirdValue = digest[third];
                                            // Here the bounds are fixed: first and second digest
                                            // values lie in 0..100 with first < second, and third
                                            // lies in 0..100 and below first.
                                            if (firstValue < secondValue && firstValue >= 0 && firstValue <= 100
                                                    && secondValue >= 0 && secondValue <= 100) {
                                                int sixthGate = (inner & 0x3b) + (inner | 0x3b);
                                                int deeper = sixthGate % 128;
                                                counterA = deeper;
                                                if (sixthGate % 2 != 0) {
                                                    ((Object) null).hashCode();
                                                    throw null;
                                                }
                                                if (thirdValue >= 0 && thirdValue <= 100) {
                                                    deeper += 51;
                                                    int last = deeper % 128;
                                                    counterB = last;
                                                    if (deeper % 2 == 0) {
                                                        int trap = 87 / 0;
                                                        if (thirdValue >= firstValue) {
                                                            break verification;
                                                        }
                                                    } else if (thirdValue >= firstValue) {
                                                        break verification;
                                                    }
                                                    // secretByte is 0 on this path, so secretByte ^ 1 is
                                                    // 1 and the OR sets it to 1; digest values 10, 40
                                                    // and 5 lead here.
                                                    secretByte |= secretByte ^ 1;
                                                    int tail = (last ^ 0x59) + ((last & 0x59) << 1);
                                                    counterA = tail % 128;
                                                    int tailParity = tail % 2;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // If ByteMixer's probe of a single zero byte returns 1 in its first slot, 0x02 is
            // added to the first byte.
            if (ByteMixer.mixer.probe(new byte[]{0x00})[0] == 1) {
                secretByte = (byte) (secretByte | 0x02);
            }

            byte secondByte;
            // The second byte is 2 when isHooked reports a hook, else 0.
            if (isHooked()) {
                secondByte = (byte) 2;
            } else {
                secondByte = 0;
            }

            // (x & 4) | (x ^ 4) equals x | 4, so a passing signature turns 2 into 6 and 0 into 4;
            // HexCodec renders secretByte first, then this byte.
            String hexRep = HexCodec.toHex(new byte[]{secretByte,
                    checkSignature() ? (byte) (secondByte & 4 | secondByte ^ 4) : secondByte});
            int end = counterB;
            int endSum = ((end | 3) << 1) - (end ^ 3);
            counterA = endSum % 128;
            if (endSum % 2 != 0) {
                int trap = 41 / 0;
            }
            return hexRep;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * This should return if the app is run on
     * a virtual/emulated device
     *
     * @return boolean
     */
    @MethodAnnotation
    private static boolean isEmulator() {
        int zero = 2 % 2;
        // counterB ends as (counterA + 19) % 128, since (x ^ 19) + ((x & 19) << 1) equals x + 19;
        // this overwrites the earlier +111 write.
        int current = counterA;
        int step = current + 111;
        counterB = step % 128;
        int stepParity = step % 2;
        int sum = (current ^ 0x13) + ((current & 0x13) << 1);
        counterB = sum % 128;
        int sumParity = sum % 2;
        return false;
    }

    /**
     * This should return if the app is hooked
     * by a hooking framework
     *
     * @return boolean
     */
    @MethodAnnotation
    private static boolean isHooked() {
        try {
            int zero = 2 % 2;
            int start = counterB;
            // state is (counterB + 45) % 128 and becomes counterA; the parity of counterB + 45
            // decides below whether a detected hook is reported.
            int startSum = (start & 0x2d) + (start | 0x2d);
            int state = startSum % 128;
            counterA = state;
            int startParity = startSum % 2;
            boolean isHooked = false;
            boolean evenStart = startParity == 0;
            int mixed = (state ^ 0x69) + ((state & 0x69) << 1);
            counterB = mixed % 128;
            int mixedParity = mixed % 2;
            state += 37;
            counterB = state % 128;
            int stateParity = state % 2;
            boolean hookDetected;
            try {
                int[] classParams = {};
                Object[] classOutput = new Object[1];
                // The class name is decoded with the xor flag set and the method name without it;
                // the method is static, takes no arguments and must return a Boolean.
                decodeString(classParams, "", true, classOutput);
                Class<?> clazz = Class.forName((String) classOutput[0]);
                int[] methodParams = {};
                Object[] methodOutput = new Object[1];
                decodeString(methodParams, "", false, methodOutput);
                hookDetected = (Boolean) clazz.getMethod((String) methodOutput[0], (Class<?>[]) null)
                        .invoke(null, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // A detected hook yields true only when counterB + 45 was even: counterB = 1 gives 46
            // and reports the hook, while counterB = 2 gives 47 and returns false.
            if (!hookDetected) {
                int missStep = counterA + 65;
                counterB = missStep % 128;
                int missStepParity = missStep % 2;
            } else {
                isHooked = evenStart;
            }
            return isHooked;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * All members are static; the private constructor keeps the class from being instantiated.
     */
    private NetworkSecurityUtil() {
    }

    /**
     * Called first by the static initializer; sets charTable, the source decodeString copies from.
     */
    static void init() {
        charTable = new char[]{};
    }

    /**
     * Builds a string from a slice of charTable described by params: params[0] is the start
     * offset, params[1] the length, params[2] a per-character subtraction and params[3] a left
     * rotation, so params needs at least four entries.
     */
    private static void decodeString(int[] params, String cipherText, boolean xor, Object[]
            output) {
        try {
            // cipherText is turned into bytes with the charset named by StringDecoder.decode; each
            // byte equal to 1 adds one to the matching character in the pass below.
            byte[] cipherBytes = (cipherText != null) ? cipherText.getBytes(StringDecoder.decode("")) : null;
            Cell cell = new Cell();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] full = charTable;
            if (full != null) {
                // The table is XORed into a fresh array on each call, so charTable keeps its
                // stored values; the cast to char keeps the low 16 bits of the long result.
                int clen = full.length;
                char[] tmp = new char[clen];
                for (int i = 0; i < clen; i++) {
                    tmp[i] = (char) (full[i] ^ 0xdc634d722435d13cL);
                }
                full = tmp;
            }
            char[] chars = new char[length];
            // offset + length must not exceed the table length, or arraycopy throws.
            System.arraycopy(full, offset, chars, 0, length);
            if (cipherBytes != null) {
                char[] copy = new char[length];
                char prev = 0;
                // Each output char is twice the input char minus the previous output char, plus 1
                // when the matching byte is 1; input 50 after output 30 gives 70, or 71.
                // cipherBytes must hold at least length bytes, and Cell.size is the loop index.
                for (cell.size = 0; cell.size < length; cell.size++) {
                    if (cipherBytes[cell.size] != 1) {
                        copy[cell.size] = (char) (chars[cell.size] * 2 - prev);
                    } else {
                        copy[cell.size] = (char) (chars[cell.size] * 2 + 1 - prev);
                    }
                    prev = copy[cell.size];
                }
                chars = copy;
            }
            // Rotates left by rotation places: length 5 with rotation 2 turns abcde into cdeab;
            // rotation must not exceed length.
            if (rotation > 0) {
                char[] tmp = new char[length];
                System.arraycopy(chars, 0, tmp, 0, length);
                int index = length - rotation;
                System.arraycopy(tmp, 0, chars, index, rotation);
                System.arraycopy(tmp, rotation, chars, 0, index);
            }
            // When xor is true the characters are reversed, so abc becomes cba.
            if (xor) {
                char[] reversed = new char[length];
                cell.size = 0;
                while (cell.size < length) {
                    reversed[cell.size] = chars[length - cell.size - 1];
                    ++cell.size;
                }
                chars = reversed;
            }
            // Each character is lowered by params[2], the same value held in shift.
            if (shift > 0) {
                cell.size = 0;
                while (cell.size < length) {
                    chars[cell.size] = (char) (chars[cell.size] - params[2]);
                    ++cell.size;
                }
            }
            // The result is delivered through output[0] rather than returned, and callers cast it
            // to String.
            output[0] = new String(chars);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and does nothing at run time, so thrown leaves as its
        // original type; callers write throw rethrow(t) so their code ends in a throw statement.
        throw (T) thrown;
    }

    /**
     * Read by decodeString, which XORs a copy of it.
     */
    private static char[] charTable;
    private static final String className;
    // Rolling state read by the parity checks above.
    private static int counterA = 0;
    /**
     * Starting values are 0 and 1; every update here takes a sum of non-negative values modulo
     * 128, so both counters stay within 0..127.
     */
    private static int counterB = 1;
}
