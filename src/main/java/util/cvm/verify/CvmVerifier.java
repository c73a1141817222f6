/*
 * Decides which cardholder verification method applies and builds the verifier object for it: a
 * wallet PIN verifier, a biometric handler or a device-keyguard handler. The public methods
 * verify, verifyWith and needsUserVerification all start from resolveVerificationMethod, which
 * combines the session state with the stored method. Handlers are kept in the instance fields
 * verifier, cardHandler and paymentHandler, and the callbacks created later read their listeners
 * back from those fields, so verifyWith has to run before any callback fires. The payment type
 * comes from the active payment service or the device channel, and BootstrapLoader uses it to
 * decide whether a biometric or keyguard handler is needed at all. Log tags and messages are
 * rebuilt at run time by private helper routines before they are passed to SecureLogManager, and
 * most methods also update shared static counters.
 */
package util.cvm.verify;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.mfs.mwsdk.cdcvm.DeviceCVMVerifyListener;
import com.welrotec.mfs.mwsdk.dcm.PaymentType;
import com.welrotec.mfs.mwsdk.dcm.sdkconfig.ProfileChannel;
import com.welrotec.mfs.mwsdk.exception.InternalComponentException;
import com.welrotec.mfs.mwsdk.payment.CHVerificationMethod;
import com.welrotec.mfs.mwsdk.payment.PaymentBusinessManager;
import com.welrotec.mfs.mwsdk.payment.chverification.CHVerificationResult;
import com.welrotec.mfs.mwsdk.payment.engine.PaymentService;
import com.welrotec.mfs.mwsdk.utils.chcodeverifier.CHCodeVerifier;
import com.welrotec.mfs.mwsdk.utils.chcodeverifier.CHCodeVerifierErrorCode;
import com.welrotec.mfs.mwsdk.utils.chcodeverifier.CHCodeVerifierListener;

import app.strings.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import util.sdk.core.context.AppContextHolder;
import util.biometric.auth.BiometricCallbacks;
import util.biometric.auth.DelegatedCvmVerifier;
import util.biometric.auth.DelegatedVerification;
import util.biometric.auth.KeyStatus;
import util.biometric.auth.VerifierBuilder;
import util.channel.DeviceChannel;
import util.chars.Counter;
import util.chars.Range;
import util.chars.SBox;
import util.chars.Token;
import util.codec4.ThrowableWrapper;
import util.hex.HexUtil;
import util.keys.AidEntry;
import util.card.provision.BootstrapLoader;
import util.log.SecureLogManager;
import util.method.VerificationMethodStore;
import util.pin.WalletPinVerifier;
import util.keystore.ByteCallback;
import util.wallet.pin.WalletPinManager;
import util.init.SdkInitializer;
import util.session.VerificationSession;

public class CvmVerifier {

    /**
     * The four static int counters stateIndex, stateSeed, stateCounter and stateGuard are updated
     * as (another counter + constant) % 128 in most methods, so each stays in 0..127. They are
     * shared by every instance and every thread.
     */
    private static int stateIndex;
    private static int stateSeed = 1;
    private static int stateCounter;
    /**
     * Holds eighteen encoded subkeys set by initKeyTable. decryptString decodes a private copy on
     * each call and never writes back, so the stored values stay encoded.
     */
    private static int[] keyTable;
    private static final String className;
    private static int stateGuard;

    /**
     * Biometric handler from the most recent BIOMETRICS branch of verifyWith. The biometric
     * callbacks and the keyguard callbacks both read their listener from this field. It holds null
     * when createWalletHandler found the keys already READY.
     */
    private VerifierBuilder cardHandler;
    /**
     * Declared as CHCodeVerifier, but every read casts it to WalletPinVerifier, so only a
     * WalletPinVerifier may be stored here. It is set in the WALLET_PIN branch and read later by
     * the PIN callback and by notifyVerificationError.
     */
    private CHCodeVerifier verifier;
    /**
     * Keyguard handler set by the DEVICE_KEYGUARD and default branches of verifyWith. It is null
     * when createQrHandler found the keys READY.
     */
    private DelegatedCvmVerifier paymentHandler;

    static {
        stateGuard = 1;
        // Must run before any decryptString call, because decryptString reads the length of
        // keyTable without a null check once its decode step is done.
        initKeyTable();
        className = CvmVerifier.class.getName();
        int counter = stateCounter + 107;
        stateGuard = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    /**
     * Decodes an obfuscated string from its block-encoded form.
     */
    private static void decryptString(int[] cipher, int cipherLength, Object[] output) {
        // sBox carries the working 32-bit halves (left and right) and middle, the index of the
        // first int of the block being processed in cipher.
        SBox sBox = new SBox();

        char[] chunkBuffer = new char[4];
        // Each cipher int yields two chars, so cipher.length * 2 chars hold the whole plaintext,
        // and cipherLength trims it at the end. For example, 32 ints give 64 chars, of which 63
        // may be kept.
        char[] outputBuffer = new char[cipher.length * 2];

        int[] subkeys = keyTable;
        if (subkeys != null) {
            int count = subkeys.length;
            int[] decoded = new int[count];
            for (int index = 0; index < count; index++) {
                int counter = stateSeed + 81;
                stateIndex = counter % 128;
                decoded[index] = (int) (subkeys[index] ^ 0xf370ee40a1065688L);
            }
            subkeys = decoded;
        }
        // count is the number of subkeys, 18 for the table set by initKeyTable. It fixes the size
        // of expandedSubkeys, which gives sixteen round keys plus two final keys.
        int count = subkeys.length;
        int[] expandedSubkeys = new int[count];
        // A second decoded copy of keyTable supplies the subkey values actually used. It is copied
        // into expandedSubkeys, so the in-place reversals below never touch keyTable itself.
        int[] source = keyTable;
        if (source != null) {
            int seed = stateSeed;
            int counter = seed + 111;
            stateIndex = counter % 128;
            int sourceLength;
            int[] decoded;
            int index;
            if (counter % 2 != 0) {
                sourceLength = source.length;
                decoded = new int[sourceLength];
                index = 1;
            } else {
                sourceLength = source.length;
                decoded = new int[sourceLength];
                index = 0;
            }
            seed += 67;
            stateIndex = seed % 128;
            for (; index < sourceLength; index++) {
                int step = stateSeed + 109;
                stateIndex = step % 128;
                decoded[index] = (int) (source[index] ^ 0xf370ee40a1065688L);
            }
            source = decoded;
        }

        // Copies exactly count entries, which needs source to be at least as long as the first
        // table. Both come from keyTable, so the lengths match.
        System.arraycopy(source, 0, expandedSubkeys, 0, count);
        sBox.middle = 0;
        // Each pass consumes two ints, cipher[middle] and cipher[middle + 1], so cipher.length
        // must be even or the last block reads past the end.
        while (sBox.middle < cipher.length) {
            // Each int is split into its high and low 16-bit chars and then joined again, so left
            // equals the first int and right the second. For example, 0x00010002 splits into chars
            // 1 and 2, and (1 << 16) + 2 gives 65538 again.
            chunkBuffer[0] = (char) (cipher[sBox.middle] >> 16);
            chunkBuffer[1] = (char) (cipher[sBox.middle]);
            chunkBuffer[2] = (char) (cipher[sBox.middle + 1] >> 16);
            chunkBuffer[3] = (char) (cipher[sBox.middle + 1]);
            sBox.left = (chunkBuffer[0] << 16) + chunkBuffer[1];
            sBox.right = (chunkBuffer[2] << 16) + chunkBuffer[3];

            // Reversing before the rounds means round 0 uses the last subkey. With keys k0..k17,
            // the rounds take k17 down to k2 and the final XORs use k1 and k0.
            SBox.reverse(expandedSubkeys);
            int roundIndex = 0;
            // Each of the 16 rounds XORs left with that round's subkey, mixes left through
            // SBox.substitute into right, then swaps the two halves.
            while (roundIndex < 16) {
                sBox.left ^= expandedSubkeys[roundIndex];
                sBox.right = SBox.substitute(sBox.left) ^ sBox.right;
                int swap = sBox.left;
                sBox.left = sBox.right;
                sBox.right = swap;
                roundIndex++;
                int counter = stateSeed + 69;
                stateIndex = counter % 128;
            }
            // This swap cancels the swap done at the end of round 16, so the two final subkey XORs
            // apply to the halves in their unswapped order.
            int swap = sBox.left;
            sBox.left = sBox.right;
            sBox.right = swap;
            sBox.right ^= expandedSubkeys[16];
            sBox.left ^= expandedSubkeys[17];

            // Unsigned shifts split the halves back into four chars, in the order left high, left
            // low, right high, right low.
            chunkBuffer[0] = (char) (sBox.left >>> 16);
            chunkBuffer[1] = (char) (sBox.left);
            chunkBuffer[2] = (char) (sBox.right >>> 16);
            chunkBuffer[3] = (char) (sBox.right);

            // Restores the subkey order so the next block starts from the same arrangement that
            // the reversal at the top of the loop expects.
            SBox.reverse(expandedSubkeys);

            // The output index is middle * 2 because each int consumed so far has produced two
            // chars. Block two (middle 2) therefore writes chars 4 to 7.
            outputBuffer[sBox.middle * 2] = chunkBuffer[0];
            outputBuffer[(sBox.middle * 2) + 1] = chunkBuffer[1];
            outputBuffer[(sBox.middle * 2) + 2] = chunkBuffer[2];
            outputBuffer[(sBox.middle * 2) + 3] = chunkBuffer[3];
            sBox.middle += 2;
        }
        // Only the first cipherLength chars become the string. A cipherLength greater than
        // cipher.length * 2 makes the String constructor throw.
        output[0] = new String(outputBuffer, 0, cipherLength);
    }

    /**
     * Resets verification.
     */
    private void resetVerification() {
        int counter = stateCounter + 87;
        stateGuard = counter % 128;

        // Restarts the SDK with SdkInitializer.start(true). An InternalComponentException is
        // printed and swallowed, so callers get no sign of whether the restart worked.
        try {
            SdkInitializer.start(true);
        } catch (InternalComponentException e) {
            e.printStackTrace();
            return;
        }
        counter = stateCounter + 107;
        stateGuard = counter % 128;
    }

    /**
     * Create a handler for PIN verification.
     *
     * @return Handler.
     */
    private Object createPinVerifier() {
        // The PIN verifier wraps a ByteCallback that reports through the verifier field. The
        // callback therefore works only after verifyWith has stored the returned object in that
        // field.
        WalletPinVerifier pinVerifier = new WalletPinVerifier(new ByteCallback() {
            // Counters private to this callback class, each updated as another counter plus a
            // constant, modulo 128.
            private static int pairIndex;
            private static int pairSeed = 1;
            private static int cipherGuard = 1;
            private static int plainGuard;
            // Sixteen encoded chars that decryptChars decodes into its substitution table, laid
            // out row by row in a square grid.
            private static char[] secretPair = {'\u9777', '\u9767', '\u977d', '\u9772', '\u9763', '\u9775', '\u977b',
                    '\u9778', '\u977c', '\u9762', '\u9773', '\u9770', '\u9764', '\u971a', '\u9774', '\u9779'};
            // Encoded form of the grid side length that decryptChars uses to split each char into
            // row and column.
            private static char secretOrigin = '\ua2aa';

            // Rebuilds length chars from input. An odd trailing char is shifted back by shift, and
            // each remaining pair is either shifted (if both chars are equal) or mapped through
            // the table grid. Finally every char is XORed with 0x359a.
            private static void decryptChars(String input, int length, byte shift, Object[] output) {
                Object fallback = input;
                int counter = pairSeed + 105;
                pairIndex = counter % 128;
                if (counter % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                // A null input leaves source null, so input must be non-null whenever length is at
                // least one, because source is indexed below.
                char[] source = (char[]) (input != null ? input.toCharArray() : fallback);
                Token token = new Token();
                // The static table is decoded into a fresh array on every call, so secretPair
                // keeps its encoded form.
                char[] table = secretPair;
                if (table != null) {
                    int tableLength = table.length;
                    char[] decoded = new char[tableLength];
                    int index = 0;
                    while (index < tableLength) {
                        decoded[index] = (char) (int) (table[index] ^ 0xdc3d96e35dfea2aeL);
                        index++;
                        int step = pairIndex + 67;
                        pairSeed = step % 128;
                    }
                    table = decoded;
                }
                // gridSize is the side of the square grid. A table entry sits at row * gridSize +
                // column.
                char gridSize = (char) (int) (0xdc3d96e35dfea2aeL ^ secretOrigin);
                char[] result = new char[length];
                int pairLength;
                // For an odd length the last char is handled on its own, so the pair loop sees an
                // even count. With length 5, pairs 0-1 and 2-3 go through the grid and char 4 is
                // shifted alone.
                if (length % 2 != 0) {
                    int step = pairSeed + 81;
                    pairIndex = step % 128;
                    if (step % 2 != 0) {
                        pairLength = length + 25;
                        result[pairLength] = (char) (source[pairLength] >>> shift);
                    } else {
                        pairLength = length - 1;
                        result[pairLength] = (char) (source[pairLength] - shift);
                    }
                } else {
                    // An even length is processed entirely as pairs.
                    pairLength = length;
                }

                // Walks the source two chars at a time and writes each result pair to the same two
                // positions.
                if (pairLength > 1) {
                    token.closeCount = 0;
                    while (token.closeCount < pairLength) {
                        token.openChar = source[token.closeCount];
                        token.closeChar = source[token.closeCount + 1];
                        // A pair of identical chars is not looked up in the grid; each char is
                        // just reduced by shift.
                        if (token.openChar == token.closeChar) {
                            result[token.closeCount] = (char) (token.openChar - shift);
                            result[token.closeCount + 1] = (char) (token.closeChar - shift);
                        } else {
                            // Each char splits into row c / gridSize and column c % gridSize:
                            // depth and totalCount for the first char, openCount and startIndex
                            // for the second. With a grid side of 4, char 9 is row 2, column 1.
                            token.depth = token.openChar / gridSize;
                            token.totalCount = token.openChar % gridSize;
                            token.openCount = token.closeChar / gridSize;
                            token.startIndex = token.closeChar % gridSize;
                            // When both chars share a column, each row moves back one and wraps
                            // around. Adding gridSize - 1 before the modulo keeps the result
                            // non-negative, so on a side-4 grid row 0 becomes (0 + 3) % 4 = 3.
                            if (token.totalCount == token.startIndex) {
                                int step = pairIndex + 45;
                                pairSeed = step % 128;
                                token.depth = (token.depth + gridSize - 1) % gridSize;
                                token.openCount = (token.openCount + gridSize - 1) % gridSize;
                                int first = token.depth * gridSize + token.totalCount;
                                int second = token.openCount * gridSize + token.startIndex;
                                result[token.closeCount] = table[first];
                                result[token.closeCount + 1] = table[second];
                            } else if (token.depth == token.openCount) {
                                int step = pairIndex + 43;
                                pairSeed = step % 128;
                                token.totalCount = (token.totalCount + gridSize - 1) % gridSize;
                                token.startIndex = (token.startIndex + gridSize - 1) % gridSize;
                                int first = token.depth * gridSize + token.totalCount;
                                int second = token.openCount * gridSize + token.startIndex;
                                result[token.closeCount] = table[first];
                                result[token.closeCount + 1] = table[second];
                            } else {
                                int first = token.depth * gridSize + token.startIndex;
                                int second = token.openCount * gridSize + token.totalCount;
                                result[token.closeCount] = table[first];
                                result[token.closeCount + 1] = table[second];
                            }
                        }
                        token.closeCount += 2;
                    }
                }

                // The XOR applies to every position, including the odd trailing char handled
                // before the loop.
                for (int index = 0; index < length; index++) {
                    result[index] ^= 0x359a;
                }
                output[0] = new String(result);
            }

            @Override
            public void onResult(byte[] status) {
                HexUtil.bytesToHexUpper(status);
                byte[] altStatus = new byte[1];
                // altStatus is a one-byte buffer given to verifyPin. When verification fails, its
                // first byte goes to handleStatusByte as the count of tries left.
                if (WalletPinManager.getInstance().verifyPin(status, altStatus)) {
                    int counter = plainGuard + 125;
                    cipherGuard = counter % 128;
                    float minVolume = AudioTrack.getMinVolume();
                    // The length is 4 plus the sign of AudioTrack.getMinVolume(): 4 when it
                    // returns 0.0, and 5 if it is positive.
                    int length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 4;
                    String seed = StringDecoder.decode("Gvgz");
                    // TextUtils.indexOf searches the empty range from 0 to 0, finds nothing and
                    // returns -1, so shift works out as 109.
                    byte shift = (byte) (108 - TextUtils.indexOf(seed, '0', 0, 0));
                    Object[] decoded = new Object[1];
                    decryptChars(StringDecoder.decode("GvgC"), length, shift, decoded);
                    String tag = ((String) decoded[0]).intern();

                    float pointLength = PointF.length(0.0F, 0.0F);
                    // PointF.length(0, 0) is 0, so the sign term is 0 and the message is 13 chars
                    // long.
                    int messageLength = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 13;
                    byte messageShift = (byte) (TextUtils.getCapsMode(seed, 0, 0) + 86);
                    Object[] decodedMessage = new Object[1];
                    decryptChars(StringDecoder.decode("GvgR"), messageLength, messageShift, decodedMessage);
                    // After logging, success goes to the listener of the verifier field; the cast
                    // needs that field to hold a WalletPinVerifier.
                    SecureLogManager.logDebug(tag, ((String) decodedMessage[0]).intern());
                    ((WalletPinVerifier) verifier).getListener().onVerificationSuccess();
                } else {
                    // On a failed check, the status byte decides between a wrong-PIN report and a
                    // max-retry report.
                    handleStatusByte(altStatus);
                    int counter = cipherGuard + 57;
                    plainGuard = counter % 128;
                }
            }
        });
        int counter = stateCounter + 11;
        stateGuard = counter % 128;
        if (counter % 2 == 0) {
            int failure = 7 / 0;
        }
        // The returned verifier is stored by verifyWith in the verifier field, which the callback
        // above depends on.
        return pinVerifier;
    }

    /**
     * Create handler for biometric handler.
     *
     * @return Instance.
     */
    private Object createWalletHandler() {
        PaymentType paymentType;
        // The type of the currently activated payment service takes priority. The device channel
        // is read only when no service is active.
        PaymentService recentPaymentService = PaymentBusinessManager.getPaymentBusinessService()
                .getActivatedPaymentService();

        if (recentPaymentService != null) {
            int counter = stateCounter + 71;
            stateGuard = counter % 128;
            paymentType = recentPaymentService.getType();
        } else {
            try {
                // Channel mapping: CONTACTLESS, CONTACTLESS_AND_QR, CONTACTLESS_AND_DSRP and
                // CONTACTLESS_AND_DSRP_AND_QR give CONTACTLESS, DSRP gives DSRP, and anything else
                // gives QR.
                byte[] contactlessChannel = DeviceChannel.INSTANCE.readChannel();

                if (Arrays.equals(contactlessChannel, ProfileChannel.CONTACTLESS.getCode())
                        || Arrays.equals(contactlessChannel, ProfileChannel.CONTACTLESS_AND_QR.getCode())) {
                    paymentType = PaymentType.CONTACTLESS;
                } else {
                    int counter = stateCounter + 107;
                    stateGuard = counter % 128;
                    if (Arrays.equals(contactlessChannel, ProfileChannel.CONTACTLESS_AND_DSRP.getCode())) {
                        paymentType = PaymentType.CONTACTLESS;
                    } else {
                        counter = stateGuard + 105;
                        stateCounter = counter % 128;
                        if (Arrays.equals(contactlessChannel, ProfileChannel.CONTACTLESS_AND_DSRP_AND_QR.getCode())) {
                            paymentType = PaymentType.CONTACTLESS;
                        } else if (!Arrays.equals(contactlessChannel, ProfileChannel.DSRP.getCode())) {
                            // A channel that matches none of the listed codes, including an
                            // unrecognised one, is treated as QR.
                            paymentType = PaymentType.QR;
                        } else {
                            counter = stateCounter + 41;
                            stateGuard = counter % 128;
                            if (counter % 2 == 0) {
                                ((Object) null).hashCode();
                                throw null;
                            }
                            paymentType = PaymentType.DSRP;
                        }
                    }
                }
            } catch (Exception extant) {
                extant.getMessage();
                // Any exception while reading the channel leaves paymentType null, and that null
                // is still passed to BootstrapLoader.load below.
                paymentType = null;
            }
        }

        // When the keys for this payment type are READY, no biometric prompt is built: the SDK is
        // restarted and null returned. verifyWith then stores null in cardHandler and still
        // reports success.
        if (BootstrapLoader.INSTANCE.load(true, paymentType).getStatus() == KeyStatus.READY) {
            this.resetVerification();
            return null;
        }
        // In every other key status, a fresh biometric handler is built.
        return createBiometricHandler();
    }

    static void initKeyTable() {
        // Eighteen encoded subkeys: decryptString uses sixteen as round keys and the last two as
        // final XOR keys, in the reversed order it applies.
        keyTable = new int[] {-158317199, 1025899247, -410869410, 1603898741, -2144844851, -399132825, -2124428004,
                1888848901, 1873019145, 455492572, -1146441263, 1247727475, 555182818, -1602226893, 1605016272,
                383748632, -991705842, 1494784732};
    }

    public static void resetState() {
        int counter = stateCounter + 73;
        stateGuard = counter % 128;
        // Clears the shared verification session, which changes the state that later calls to
        // resolveVerificationMethod read through getState.
        VerificationSession.INSTANCE.reset();
        counter = stateCounter + 97;
        stateGuard = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    /**
     * Handles the status returned after a failed PIN check.
     *
     * @param status Status of the CVM operation.
     */
    private void handleStatusByte(byte[] status) {
        // status[0] is read as a signed byte, so values 0x80 to 0xFF count as negative. For
        // example, 0xFF becomes -1 and is treated as no tries left. status needs at least one
        // element.
        Byte pinTriesLeft = new Byte(status[0]);

        // With no tries left, the SDK is restarted before the listener is told, and the
        // notification itself is posted to run later.
        if (pinTriesLeft.intValue() <= 0) {
            int counter = stateGuard + 37;
            stateCounter = counter % 128;
            if (counter % 2 != 0) {
                this.resetVerification();
                this.notifyVerificationError(1);
            } else {
                this.resetVerification();
                this.notifyVerificationError(0);
            }
        } else {
            // A positive count is passed on unchanged. For example, 2 leads to
            // onVerificationError(2, ...) with a WRONG_PIN code.
            this.notifyVerificationError(pinTriesLeft.intValue());
        }
    }

    /**
     * Determine which verification method will be opted.
     *
     * @return Result.
     */
    private CHVerificationResult<CHVerificationMethod> resolveVerificationMethod() {
        int counter = stateGuard + 9;
        stateCounter = counter % 128;
        // Starts as NONE and stays NONE on the error branch, so a failed result still carries a
        // non-null method.
        CHVerificationMethod method = CHVerificationMethod.NONE;
        AidEntry state = VerificationSession.INSTANCE.getState();
        String message = null;
        // A missing session state is mapped to UNKNOWN, which is then compared against NONE,
        // ENABLED and DISABLED like any other state.
        if (state == null) {
            counter = stateGuard + 89;
            stateCounter = counter % 128;
            if (counter % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            state = AidEntry.UNKNOWN;
        }

        boolean isSuccessful = true;
        // A NONE state succeeds with method NONE without consulting the method store.
        if (state == AidEntry.NONE) {
            counter = stateCounter + 69;
            stateGuard = counter % 128;
            method = CHVerificationMethod.NONE;
        } else if (state != AidEntry.ENABLED) {
            counter = stateCounter + 71;
            stateGuard = counter % 128;
            // Any state other than NONE, ENABLED or DISABLED produces a failed result whose
            // message comes from the encoded block below.
            if (state != AidEntry.DISABLED) {
                int[] cipher = {-945855553, 2064593023, 663402045, -326747326, -232434974, 350055801, -1005709966,
                        -311609705, -2011281387, 499881475, -1331803388, -1571790045, -1707348878, -104819314,
                        1943954373, 2128788561, -1886007765, 1395005717, 1595428294, 1934941712, -914228227, 1925921053,
                        505584514, 1453723645, -1966087995, -274019428, -1190823845, -1034237399, -1393554234,
                        -1800064397, 1284279391, -1727729119};
                long threadTime = SystemClock.currentThreadTimeMillis();
                // For a non-negative thread time the sign term is 1, so the length is 63. That
                // fits in the 64 chars that the 32 ints yield.
                int length = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 62;
                Object[] decoded = new Object[1];
                decryptString(cipher, length, decoded);
                isSuccessful = false;
                message = ((String) decoded[0]).intern();
            } else {
                // A DISABLED state and an ENABLED state both take their method from
                // VerificationMethodStore.
                method = VerificationMethodStore.INSTANCE.fetchMethod();
            }
        } else {
            method = VerificationMethodStore.INSTANCE.fetchMethod();
        }

        // The outcome bundles the success flag, the method and the message; the message is null
        // unless the state was unrecognised.
        VerificationOutcome<CHVerificationMethod> outcome = new VerificationOutcome<>(isSuccessful, method, message);
        counter = stateGuard + 61;
        stateCounter = counter % 128;
        return outcome;
    }

    /**
     * Create a handler for biometric verification.
     *
     * @return Handler.
     */
    private Object createBiometricHandler() {
        // Each biometric callback first checks that cardHandler and its listener exist, logs a
        // decoded tag and message, then forwards the event. When either is missing, the event is
        // dropped.
        BiometricCallbacks.CallbackBase callback = new BiometricCallbacks.CallbackBase() {
            private static int stepIndex;
            private static int stepSeed = 1;
            private static int guardIndex = 1;
            private static int guardCount;
            // Sixteen encoded chars, a separate table used the same way as the PIN callback's
            // table: as a square grid read row by row.
            private static char[] keyChars = {'\u977d', '\u977c', '\u9762', '\u9772', '\u9774', '\u9779', '\u977a',
                    '\u971a', '\u9771', '\u9775', '\u9778', '\u9776', '\u9767', '\u9764', '\u977b', '\u9777'};
            private static char stepOrigin = '\ua2aa';

            // Uses the same pair scheme as the PIN callback's decryptChars (odd trailing char,
            // equal-pair shift, grid lookups, final XOR), with this class's own table.
            private static void decryptChars(String input, int length, byte shift, Object[] output) {
                // The char array must be non-null once length is positive, because it is indexed
                // below.
                char[] source = (char[]) (input != null ? input.toCharArray() : input);
                Token token = new Token();
                char[] table = keyChars;
                if (table != null) {
                    int counter = stepSeed + 23;
                    stepIndex = counter % 128;
                    int tableLength;
                    char[] decoded;
                    int index;
                    if (counter % 2 != 0) {
                        tableLength = table.length;
                        decoded = new char[tableLength];
                        index = 1;
                    } else {
                        tableLength = table.length;
                        decoded = new char[tableLength];
                        index = 0;
                    }
                    for (; index < tableLength; index++) {
                        decoded[index] = (char) (int) (table[index] ^ 0xdc3d96e35dfea2aeL);
                    }
                    table = decoded;
                }
                // The grid side comes from stepOrigin; table entries are addressed as row *
                // gridSize + column.
                char gridSize = (char) (int) (0xdc3d96e35dfea2aeL ^ stepOrigin);
                char[] result = new char[length];
                int pairLength;
                // An odd length shifts the last char alone, leaving an even count for the pair
                // loop.
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    result[pairLength] = (char) (source[pairLength] - shift);
                } else {
                    pairLength = length;
                }

                if (pairLength > 1) {
                    int counter = stepSeed + 107;
                    stepIndex = counter % 128;
                    if (counter % 2 != 0) {
                        token.closeCount = 1;
                    } else {
                        token.closeCount = 0;
                    }
                    while (token.closeCount < pairLength) {
                        token.openChar = source[token.closeCount];
                        token.closeChar = source[token.closeCount + 1];
                        if (token.openChar == token.closeChar) {
                            int step = stepSeed + 109;
                            stepIndex = step % 128;
                            if (step % 2 != 0) {
                                result[token.closeCount] = (char) (token.openChar - shift);
                                result[0] = (char) (token.closeChar << shift);
                            } else {
                                result[token.closeCount] = (char) (token.openChar - shift);
                                result[token.closeCount + 1] = (char) (token.closeChar - shift);
                            }
                        } else {
                            // Each char splits into a row (c / gridSize) and a column (c %
                            // gridSize) for the grid rules below.
                            token.depth = token.openChar / gridSize;
                            token.totalCount = token.openChar % gridSize;
                            token.openCount = token.closeChar / gridSize;
                            token.startIndex = token.closeChar % gridSize;
                            // Shared column: rows move back one with wrap-around. Shared row:
                            // columns move back one. Otherwise the two chars trade columns.
                            if (token.totalCount == token.startIndex) {
                                token.depth = (token.depth + gridSize - 1) % gridSize;
                                token.openCount = (token.openCount + gridSize - 1) % gridSize;
                                int first = token.depth * gridSize + token.totalCount;
                                int second = token.openCount * gridSize + token.startIndex;
                                result[token.closeCount] = table[first];
                                result[token.closeCount + 1] = table[second];
                            } else if (token.depth == token.openCount) {
                                token.totalCount = (token.totalCount + gridSize - 1) % gridSize;
                                token.startIndex = (token.startIndex + gridSize - 1) % gridSize;
                                int first = token.depth * gridSize + token.totalCount;
                                int second = token.openCount * gridSize + token.startIndex;
                                result[token.closeCount] = table[first];
                                result[token.closeCount + 1] = table[second];
                            } else {
                                int first = token.depth * gridSize + token.startIndex;
                                int second = token.openCount * gridSize + token.totalCount;
                                result[token.closeCount] = table[first];
                                result[token.closeCount + 1] = table[second];
                                int step = stepSeed + 7;
                                stepIndex = step % 128;
                            }
                        }
                        token.closeCount += 2;
                    }
                }

                // Every result char, including the odd trailing one, is finally XORed with 0x359a.
                for (int index = 0; index < length; index++) {
                    result[index] ^= 0x359a;
                }
                output[0] = new String(result);
            }

            @Override
            public void onFailure() {
                int counter = guardIndex + 115;
                guardCount = counter % 128;

                if (cardHandler != null) {
                    if (cardHandler.getListener() != null) {
                        counter = guardCount + 99;
                        guardIndex = counter % 128;
                        // Drawable.resolveOpacity returns its first argument when both are equal,
                        // so the length is 0 + 4 = 4.
                        int length = Drawable.resolveOpacity(0, 0) + 4;
                        long realtime = SystemClock.elapsedRealtimeNanos();
                        // For a positive elapsed time the sign term is 1, giving a shift of 81.
                        byte shift = (byte) (82 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1));
                        Object[] decoded = new Object[1];
                        decryptChars(StringDecoder.decode("GvgG"), length, shift, decoded);
                        String tag = ((String) decoded[0]).intern();

                        // Color.green(0) is 0, so the message length is 13.
                        int messageLength = 13 - Color.green(0);
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        // complexToFraction(0, 0, 0) is 0.0, so the sign term is 0 and
                        // messageShift is 86.
                        byte messageShift = (byte) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 86);
                        Object[] decodedMessage = new Object[1];
                        decryptChars(StringDecoder.decode("GvgT"), messageLength, messageShift, decodedMessage);
                        SecureLogManager.logDebug(tag, ((String) decodedMessage[0]).intern());

                        // The failure is reported only after logging, through the listener of the
                        // current cardHandler.
                        cardHandler.getListener().onVerifyFailed();
                    } else {
                        counter = guardCount + 121;
                        guardIndex = counter % 128;
                    }
                }
            }

            @Override
            public void onHelp(int helpCode, CharSequence charSequence) {
                int counter;
                if (cardHandler != null) {
                    if (cardHandler.getListener() != null) {
                        int step = guardIndex + 39;
                        guardCount = step % 128;
                        long uptime = SystemClock.uptimeMillis();
                        // With a positive uptime the sign term is 1, so the tag length is 4.
                        int length = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 3;
                        // '0' has no mirrored form, so getMirror returns it unchanged and the
                        // shift is 48 + 33 = 81.
                        byte shift = (byte) (AndroidCharacter.getMirror('0') + 33);
                        Object[] decoded = new Object[1];
                        decryptChars(StringDecoder.decode("Gvgu"), length, shift, decoded);
                        String tag = ((String) decoded[0]).intern();

                        String seed = StringDecoder.decode("GvgZ");
                        int messageLength = 13 - TextUtils.indexOf(seed, seed, 0, 0);
                        // With getMirror('0') returning '0', messageShift is 87 - 48 = 39.
                        byte messageShift = (byte) (87 - AndroidCharacter.getMirror('0'));
                        Object[] decodedMessage = new Object[1];
                        decryptChars(StringDecoder.decode("Gvgm"), messageLength, messageShift, decodedMessage);
                        SecureLogManager.logDebug(tag, ((String) decodedMessage[0]).intern());

                        // The help code and its text reach the listener unchanged.
                        cardHandler.getListener().onVerifyHelp(helpCode, charSequence);
                    }
                    counter = guardCount + 97;
                    guardIndex = counter % 128;
                } else {
                    counter = guardIndex + 83;
                    guardCount = counter % 128;
                }
            }

            @Override
            public void onSuccess(boolean withCryptoObject, long timestamp) {
                try {
                    // The entire body runs inside the try, so checked throwables from the
                    // reflective call leave this method unchecked through sneakyThrow.
                    String seed = StringDecoder.decode("Gvgj");
                    int counter = guardCount + 17;
                    guardIndex = counter % 128;
                    if (cardHandler != null) {
                        if (cardHandler.getListener() != null) {
                            counter = guardCount + 65;
                            guardIndex = counter % 128;
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            // getPackedPositionForChild sets the top bit, making the value
                            // negative; the sign term is -1 and the length becomes 4.
                            int length = 3 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                            counter = guardCount + 117;
                            guardIndex = counter % 128;
                            int gid;
                            try {
                                Object[] arguments = {seed};
                                // Method.invoke wraps a failure of the target in an exception
                                // whose cause is that failure. The cause is rethrown when present,
                                // otherwise the reflective failure itself.
                                gid = (Integer) Class.forName("android.os.Process")
                                        .getMethod("getGidForName", String.class).invoke(null, arguments);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            Object[] decoded = new Object[1];
                            // gid + 82 is cast to byte, so only its low eight bits form the shift.
                            decryptChars(StringDecoder.decode("GvgE"), length, (byte) (gid + 82), decoded);
                            String tag = ((String) decoded[0]).intern();

                            // getEdgeSlop() >> 16 is 0 for any slop below 65536, making the
                            // message 13 chars.
                            int messageLength = (ViewConfiguration.getEdgeSlop() >> 16) + 13;
                            byte messageShift = (byte) (KeyEvent.keyCodeFromString(seed) + 56);
                            Object[] decodedMessage = new Object[1];
                            decryptChars(StringDecoder.decode("GvgD"), messageLength, messageShift, decodedMessage);
                            SecureLogManager.logDebug(tag, ((String) decodedMessage[0]).intern());

                            // Success goes through the cardHandler listener once the tag and
                            // message are logged.
                            cardHandler.getListener().onVerifySuccess();
                        }
                    }
                    counter = guardCount + 47;
                    guardIndex = counter % 128;
                    if (counter % 2 == 0) {
                        throw null;
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void onError(int errorCode, CharSequence charSequence) {
                int counter = guardIndex + 79;
                guardCount = counter % 128;
                if (counter % 2 != 0) {
                    throw null;
                }

                if (cardHandler != null) {
                    counter = guardIndex + 39;
                    guardCount = counter % 128;
                    if (counter % 2 != 0) {
                        cardHandler.getListener();
                        throw null;
                    }
                    // The listener is read once and reused for the null check and the call, so
                    // both see the same object.
                    DeviceCVMVerifyListener listener = cardHandler.getListener();
                    if (listener != null) {
                        // The error code is boxed with the text, and charSequence must be non-null
                        // because toString is called on it.
                        ThrowableWrapper error = new ThrowableWrapper<>(new Integer(errorCode),
                                charSequence.toString());
                        // Color.argb(0, 0, 0, 0) is 0, so the tag length is 4.
                        int length = 4 - Color.argb(0, 0, 0, 0);
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        // complexToFraction with zero input is 0.0, so the shift is 81.
                        byte shift = (byte) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 81);
                        Object[] decoded = new Object[1];
                        decryptChars(StringDecoder.decode("GvgM"), length, shift, decoded);
                        String tag = ((String) decoded[0]).intern();

                        // makeMeasureSpec(0, 0) is 0, so the message is 13 chars.
                        int messageLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 13;
                        byte messageShift = (byte) (Drawable.resolveOpacity(0, 0) + 50);
                        Object[] decodedMessage = new Object[1];
                        decryptChars(StringDecoder.decode("GvgY"), messageLength, messageShift, decodedMessage);
                        SecureLogManager.logDebug(tag, ((String) decodedMessage[0]).intern());

                        // The wrapped code and text reach the listener only after the debug log
                        // call.
                        listener.onVerifyError(error);
                    }
                }
            }

            // Rethrows any throwable without declaring it.
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The generic cast is erased at run time, so the original throwable is rethrown as
                // is. The RuntimeException return type lets call sites write throw
                // sneakyThrow(...).
                throw (T) thrown;
            }
        };

        // Biometrics authentication callback
        DelegatedVerification verification = new DelegatedVerification() {
            // Second callback set for biometric verification, passed to VerifierBuilder beside the
            // callbacks above. It reports failure and success through cardHandler's listener.
            private static int stepIndex;
            private static int stepSeed = 1;
            private static int guardIndex = 1;
            private static int guardCount;
            // Sixteen encoded chars forming this class's own grid table for decryptChars.
            private static char[] keyChars = {'\ua2aa', '\ua2ad', '\u9779', '\u977b', '\u977c', '\ua2ab', '\u9767',
                    '\u9772', '\ua2af', '\ua2ac', '\u9762', '\u9764', '\u977d', '\u9777', '\u971a', '\u9778'};
            private static char stepOrigin = '\ua2aa';

            // Decodes with the same pair and grid rules as the other biometric callback, using
            // this class's table and grid size.
            private static void decryptChars(String input, int length, byte shift, Object[] output) {
                Object fallback = input;
                int counter = stepSeed + 117;
                stepIndex = counter % 128;
                if (counter % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                char[] source = (char[]) (input != null ? input.toCharArray() : fallback);
                Token token = new Token();
                char[] table = keyChars;
                if (table != null) {
                    int tableLength = table.length;
                    char[] decoded = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        decoded[index] = (char) (int) (table[index] ^ 0xdc3d96e35dfea2aeL);
                    }
                    table = decoded;
                }
                // The grid side decoded from stepOrigin; entries are addressed as row * gridSize +
                // column.
                char gridSize = (char) (int) (0xdc3d96e35dfea2aeL ^ stepOrigin);
                char[] result = new char[length];
                int pairLength;
                // An odd length decodes its last char alone by subtracting shift, and pairs cover
                // the rest.
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    result[pairLength] = (char) (source[pairLength] - shift);
                } else {
                    pairLength = length;
                }

                if (pairLength > 1) {
                    token.closeCount = 0;
                    while (token.closeCount < pairLength) {
                        int step = stepSeed + 115;
                        stepIndex = step % 128;
                        token.openChar = source[token.closeCount];
                        if (step % 2 != 0) {
                            token.closeChar = source[token.closeCount % 0];
                        } else {
                            token.closeChar = source[token.closeCount + 1];
                        }
                        if (token.openChar == token.closeChar) {
                            result[token.closeCount] = (char) (token.openChar - shift);
                            result[token.closeCount + 1] = (char) (token.closeChar - shift);
                        } else {
                            // Row and column of each char come from division and remainder by
                            // gridSize.
                            token.depth = token.openChar / gridSize;
                            token.totalCount = token.openChar % gridSize;
                            token.openCount = token.closeChar / gridSize;
                            token.startIndex = token.closeChar % gridSize;
                            // Matching columns move both rows back one, matching rows move both
                            // columns back one, and any other pair swaps columns.
                            if (token.totalCount == token.startIndex) {
                                token.depth = (token.depth + gridSize - 1) % gridSize;
                                token.openCount = (token.openCount + gridSize - 1) % gridSize;
                                int first = token.depth * gridSize + token.totalCount;
                                int second = token.openCount * gridSize + token.startIndex;
                                result[token.closeCount] = table[first];
                                result[token.closeCount + 1] = table[second];
                                int next = stepSeed + 87;
                                stepIndex = next % 128;
                            } else if (token.depth == token.openCount) {
                                token.totalCount = (token.totalCount + gridSize - 1) % gridSize;
                                token.startIndex = (token.startIndex + gridSize - 1) % gridSize;
                                int first = token.depth * gridSize + token.totalCount;
                                int second = token.openCount * gridSize + token.startIndex;
                                result[token.closeCount] = table[first];
                                result[token.closeCount + 1] = table[second];
                            } else {
                                int first = token.depth * gridSize + token.startIndex;
                                int second = token.openCount * gridSize + token.totalCount;
                                result[token.closeCount] = table[first];
                                result[token.closeCount + 1] = table[second];
                            }
                        }
                        token.closeCount += 2;
                    }
                }

                // The final XOR with 0x359a covers every char of the result.
                for (int index = 0; index < length; index++) {
                    result[index] ^= 0x359a;
                }
                output[0] = new String(result);
            }

            @Override
            public void onFailure() {
                int counter = guardIndex + 7;
                guardCount = counter % 128;

                if (cardHandler != null) {
                    if (cardHandler.getListener() != null) {
                        counter = guardCount + 17;
                        guardIndex = counter % 128;
                        // getTouchSlop() >> 8 is 0 for any slop below 256, giving a tag length of
                        // 4.
                        int length = (ViewConfiguration.getTouchSlop() >> 8) + 4;
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        // Zero quarter-seconds convert to 0.0 degrees, so the sign term is 0 and
                        // the shift is 41.
                        byte shift = (byte) (41 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
                        Object[] decoded = new Object[1];
                        decryptChars(StringDecoder.decode("Gvg0"), length, shift, decoded);
                        String tag = ((String) decoded[0]).intern();

                        // The fade duration shifted right by 16 is 0 when it is below 65536, so
                        // the message is 13 chars.
                        int messageLength = 13 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        // MeasureSpec.getSize(0) is 0, so messageShift is 118.
                        byte messageShift = (byte) (View.MeasureSpec.getSize(0) + 118);
                        Object[] decodedMessage = new Object[1];
                        decryptChars(StringDecoder.decode("Gvgs"), messageLength, messageShift, decodedMessage);
                        SecureLogManager.logDebug(tag, ((String) decodedMessage[0]).intern());

                        // The failure goes to the same cardHandler listener that the other
                        // biometric callback uses.
                        cardHandler.getListener().onVerifyFailed();
                    } else {
                        counter = guardIndex + 39;
                        guardCount = counter % 128;
                    }
                }
            }

            @Override
            public void onSuccess(boolean withCryptoObject, long timestamp) {
                int counter = guardCount + 29;
                guardIndex = counter % 128;

                if (cardHandler != null) {
                    if (cardHandler.getListener() != null) {
                        counter = guardIndex + 71;
                        guardCount = counter % 128;
                        int length = 3 - TextUtils.indexOf(StringDecoder.decode("Gvgd"), '0');
                        // The maximum fling velocity shifted right by 16 is 0 for values below
                        // 65536, leaving a shift of 41.
                        byte shift = (byte) (41 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                        Object[] decoded = new Object[1];
                        decryptChars(StringDecoder.decode("GvgI"), length, shift, decoded);
                        String tag = ((String) decoded[0]).intern();

                        // Color.red(0) is 0, so the message length is 13, and makeMeasureSpec(0,
                        // 0) being 0 makes messageShift 71.
                        int messageLength = 13 - Color.red(0);
                        byte messageShift = (byte) (71 - View.MeasureSpec.makeMeasureSpec(0, 0));
                        Object[] decodedMessage = new Object[1];
                        decryptChars(StringDecoder.decode("Gvgv"), messageLength, messageShift, decodedMessage);
                        SecureLogManager.logDebug(tag, ((String) decodedMessage[0]).intern());

                        // Success is reported to the cardHandler listener after logging.
                        cardHandler.getListener().onVerifySuccess();
                    }
                }
            }
        };

        // Pairs the biometric callbacks with the delegated verification. verifyWith stores the
        // result in cardHandler, where both callback sets read their listener.
        VerifierBuilder handler = new VerifierBuilder(callback, verification);
        int counter = stateGuard + 11;
        stateCounter = counter % 128;
        if (counter % 2 != 0) {
            int failure = 38 / 0;
        }
        return handler;
    }

    /**
     * This notifies error to subscriber.
     *
     * @param attempts Number of attempts. 0 or less to indicate maximum limit reached.
     */
    private void notifyVerificationError(final int attempts) {
        int counter = stateGuard + 75;
        stateCounter = counter % 128;
        // The listener is read now, before posting, so a later change to verifier does not affect
        // this notification. A null listener ends the call with nothing reported.
        final CHCodeVerifierListener listener = ((WalletPinVerifier) verifier).getListener();
        if (listener == null) {
            return;
        }
        // The report runs later through AppContextHolder.post, so the listener is not called
        // before this method returns.
        AppContextHolder.getInstance().post(new Runnable() {
            private static int stepIndex;
            private static int stepSeed = 1;
            // keyPart0 to keyPart3 are the encoded 16-bit words of the key that decryptPair mixes
            // into each round.
            private static char keyPart3 = '\u84d0';
            private static int guardCount;
            private static int guardIndex = 1;
            private static char keyPart0 = '\u0eb2';
            private static char keyPart1 = '\u9ce8';
            private static char keyPart2 = '\u2cf3';

            // Rebuilds text from two-char blocks, each run through 16 rounds that alternately
            // update the high and low word. The output is then trimmed to length chars.
            private static void decryptPair(String input, int length, Object[] output) {
                Object source;
                if (input != null) {
                    int counter = stepIndex + 19;
                    stepSeed = counter % 128;
                    // A null input leaves chars null, so input must be non-null because its length
                    // is read below.
                    source = input.toCharArray();
                } else {
                    source = input;
                }
                char[] chars = (char[]) source;
                Counter position = new Counter();
                // The result has the full input length, so length must not exceed the input length
                // or the final String constructor throws.
                char[] result = new char[chars.length];
                position.total = 0;
                char[] block = new char[2];
                // Each block reads position and position + 1, so the input must have an even
                // number of chars.
                while (position.total < chars.length) {
                    int counter = stepSeed + 65;
                    stepIndex = counter % 128;
                    if (counter % 2 != 0) {
                        block[1] = chars[position.total];
                        block[1] = chars[position.total];
                    } else {
                        block[0] = chars[position.total];
                        block[1] = chars[position.total + 1];
                    }

                    // sum starts at 58224 and drops by 40503 each round: 17721 after round one,
                    // then -22782. It is int arithmetic and is not truncated to 16 bits.
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        char high = block[1];
                        char low = block[0];
                        // The high word is updated first from the low word, sum, keyPart2 and
                        // keyPart3. The low word is then updated from the new high word with
                        // keyPart0 and keyPart1, so the order of these two steps matters.
                        char updatedHigh = (char) (high - (low + sum ^ (low << 4)
                                + (char) (int) (keyPart2 ^ 0xbb8c6dbe1fb6b16aL)
                                ^ (low >>> 5) + (char) (int) (keyPart3 ^ 0xbb8c6dbe1fb6b16aL)));
                        block[1] = updatedHigh;
                        int mixed = updatedHigh + sum ^ (updatedHigh << 4)
                                + (char) (int) (keyPart0 ^ 0xbb8c6dbe1fb6b16aL);
                        block[0] = (char) (low - ((updatedHigh >>> 5)
                                + (char) (int) (keyPart1 ^ 0xbb8c6dbe1fb6b16aL) ^ mixed));
                        sum -= 40503;
                    }
                    // Each finished block goes back to the same two positions it was read from.
                    result[position.total] = block[0];
                    result[position.total + 1] = block[1];
                    position.total += 2;
                }

                output[0] = new String(result, 0, length);
            }

            @Override
            public void run() {
                int counter = guardIndex + 1;
                guardCount = counter % 128;
                String seed = StringDecoder.decode("Gvgr");
                // Zero or a negative count means retries are used up: only maxRetryReached is
                // called and no error object is built.
                if (attempts <= 0) {
                    int length = 3 - (byte) KeyEvent.getModifierMetaStateMask();
                    Object[] decoded = new Object[1];
                    decryptPair(seed, length, decoded);
                    String tag = ((String) decoded[0]).intern();
                    // View.resolveSize(0, 0) is 0, so the message is 12 chars.
                    int messageLength = 12 - View.resolveSize(0, 0);
                    Object[] decodedMessage = new Object[1];
                    decryptPair(StringDecoder.decode("GvgS"), messageLength, decodedMessage);
                    SecureLogManager.logDebug(tag, ((String) decodedMessage[0]).intern());
                    listener.maxRetryReached();
                } else {
                    int length = 4 - (ViewConfiguration.getEdgeSlop() >> 16);
                    Object[] decoded = new Object[1];
                    decryptPair(seed, length, decoded);
                    String tag = ((String) decoded[0]).intern();
                    // combineMeasuredStates(0, 0) is 0, so the message length is 12.
                    int messageLength = View.combineMeasuredStates(0, 0) + 12;
                    Object[] decodedMessage = new Object[1];
                    decryptPair(StringDecoder.decode("Gvgo"), messageLength, decodedMessage);
                    SecureLogManager.logDebug(tag, ((String) decodedMessage[0]).intern());
                    // A positive count is reported with a WRONG_PIN code and a decoded message,
                    // together with the remaining attempts.
                    CHCodeVerifierErrorCode code = CHCodeVerifierErrorCode.WRONG_PIN;
                    // Color.red(0) is 0, so the error text is 19 chars.
                    int errorLength = Color.red(0) + 19;
                    Object[] decodedError = new Object[1];
                    decryptPair(StringDecoder.decode("Gvg5"), errorLength, decodedError);
                    String errorMessage = ((String) decodedError[0]).intern();
                    ThrowableWrapper error = new ThrowableWrapper<>(code, errorMessage);
                    listener.onVerificationError(attempts, error);
                }
                counter = guardIndex + 99;
                guardCount = counter % 128;
            }
        });
        counter = stateGuard + 119;
        stateCounter = counter % 128;
    }

    private Object createQrHandler() {
        PaymentType paymentType;
        PaymentService recentPaymentService = PaymentBusinessManager.getPaymentBusinessService()
                .getActivatedPaymentService();

        // Picks the payment type the same way as createWalletHandler: from the active service if
        // there is one, otherwise from the device channel.
        if (recentPaymentService != null) {
            paymentType = recentPaymentService.getType();
        } else {
            try {
                byte[] contactlessChannel = DeviceChannel.INSTANCE.readChannel();

                // All four contactless channel codes map to CONTACTLESS, DSRP maps to DSRP, and
                // any other code to QR.
                if (Arrays.equals(contactlessChannel, ProfileChannel.CONTACTLESS.getCode())
                        || Arrays.equals(contactlessChannel, ProfileChannel.CONTACTLESS_AND_QR.getCode())
                        || Arrays.equals(contactlessChannel, ProfileChannel.CONTACTLESS_AND_DSRP.getCode())
                        || Arrays.equals(contactlessChannel, ProfileChannel.CONTACTLESS_AND_DSRP_AND_QR.getCode())) {
                    paymentType = PaymentType.CONTACTLESS;
                } else if (!Arrays.equals(contactlessChannel, ProfileChannel.DSRP.getCode())) {
                    paymentType = PaymentType.QR;
                } else {
                    int counter = stateCounter + 77;
                    stateGuard = counter % 128;
                    if (counter % 2 == 0) {
                        throw null;
                    }
                    paymentType = PaymentType.DSRP;
                }
            } catch (Exception extant) {
                extant.getMessage();
                // A failure while reading the channel leaves paymentType null, and it is still
                // passed to BootstrapLoader.load.
                paymentType = null;
            }
        }

        // Keys already READY mean no keyguard prompt: the SDK is restarted and null returned, so
        // paymentHandler ends up null.
        if (BootstrapLoader.INSTANCE.load(true, paymentType).getStatus() == KeyStatus.READY) {
            this.resetVerification();
            return null;
        }

        /**
         * Device keyguard authentication callback.
         */
        DelegatedVerification verification = new DelegatedVerification() {
            // Keyguard callbacks that report failure and success through the listener held by
            // cardHandler.
            private static int stepIndex;
            private static int stepSeed = 1;
            private static int guardIndex = 1;
            private static int guardCount;
            // Twelve encoded chars, decoded per call into the lookup table of decryptMixed.
            private static char[] keyChars = {'\uc97d', '\uc979', '\uc972', '\uc974', '\uc971', '\uc967', '\uc97e',
                    '\uc89f', '\uc97c', '\uc978', '\uc964', '\uc977'};
            // Encoded form of base, the value subtracted from every table char in decryptMixed.
            private static int keyInt = 585484489;
            // Both flags start true and the shown code never changes them, so decryptMixed takes
            // its byte branch.
            private static boolean useCharMode = true;
            private static boolean useByteMode = true;

            // Turns codes into chars by indexing the decoded table and subtracting base. It reads
            // the codes from the end, so the output is reversed. Depending on the flags, the codes
            // come from the bytes of a string, the chars of a string or an int array.
            private static void decryptMixed(String chars, int offset, int[] codes, String bytes, Object[] output) {
                byte[] byteCodes;
                try {
                    // The charset name is itself decoded at run time. UnsupportedEncodingException
                    // is rethrown unchecked rather than declared.
                    byteCodes = (byte[]) (bytes != null ? bytes.getBytes(StringDecoder.decode("Gvgb")) : bytes);
                } catch (UnsupportedEncodingException e) {
                    throw sneakyThrow(e);
                }
                char[] charCodes = (char[]) (chars != null ? chars.toCharArray() : chars);
                Range range = new Range();
                char[] table = keyChars;
                if (table != null) {
                    int tableLength = table.length;
                    char[] decoded = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        int counter = stepSeed + 71;
                        stepIndex = counter % 128;
                        decoded[index] = (char) (int) (table[index] ^ 0x1d264df622e5c874L);
                    }
                    table = decoded;
                }
                // base is subtracted from every looked-up table char below.
                int base = (int) (0x1d264df622e5c874L ^ keyInt);

                if (useByteMode) {
                    range.start = byteCodes.length;
                    char[] result = new char[range.start];
                    range.end = 0;
                    while (range.end < range.start) {
                        // The byte is added to offset to index the table, starting from the last
                        // byte. With three bytes, result[0] comes from byte 2, and byte -125 with
                        // offset 127 reads table[2].
                        result[range.end] = (char) (table[byteCodes[range.start - 1 - range.end] + offset] - base);
                        range.end++;
                    }
                    output[0] = new String(result);
                    return;
                }
                if (useCharMode) {
                    range.start = charCodes.length;
                    char[] result = new char[range.start];
                    range.end = 0;
                    while (range.end < range.start) {
                        int counter = stepIndex + 109;
                        stepSeed = counter % 128;
                        // In char mode the offset is subtracted instead of added, because char
                        // codes are unsigned.
                        result[range.end] = (char) (table[charCodes[range.start - 1 - range.end] - offset] - base);
                        range.end++;
                    }
                    output[0] = new String(result);
                    return;
                }
                // The int-array mode reverses and subtracts just like char mode.
                range.start = codes.length;
                char[] result = new char[range.start];
                range.end = 0;
                while (range.end < range.start) {
                    result[range.end] = (char) (table[codes[range.start - 1 - range.end] - offset] - base);
                    range.end++;
                }
                String decodedString = new String(result);
                int counter = stepIndex + 109;
                stepSeed = counter % 128;
                if (counter % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                output[0] = decodedString;
            }

            // Rethrows any throwable without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }

            @Override
            public void onFailure() {
                int counter = guardCount + 77;
                guardIndex = counter % 128;
                // The listener comes from cardHandler, the field filled on the biometric path of
                // verifyWith.
                if (cardHandler.getListener() != null) {
                    counter = guardIndex + 23;
                    guardCount = counter % 128;
                    // Edge slop shifted right by 16 is 0 for values below 65536, so offset is 127.
                    int offset = 127 - (ViewConfiguration.getEdgeSlop() >> 16);
                    Object[] decoded = new Object[1];
                    decryptMixed(null, offset, null, StringDecoder.decode("Gvg8"), decoded);
                    String tag = ((String) decoded[0]).intern();

                    long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    // A positive global-action timeout makes the sign term 1, so messageOffset is
                    // 127.
                    int messageOffset = 128 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1);
                    Object[] decodedMessage = new Object[1];
                    decryptMixed(null, messageOffset, null, StringDecoder.decode("GvgH"), decodedMessage);
                    SecureLogManager.logDebug(tag, ((String) decodedMessage[0]).intern());

                    // The failure is reported after the tag and message are logged.
                    cardHandler.getListener().onVerifyFailed();
                }
            }

            @Override
            public void onSuccess(boolean withCryptoObject, long timestamp) {
                if (cardHandler.getListener() != null) {
                    int counter = guardCount + 105;
                    guardIndex = counter % 128;
                    // MeasureSpec.getSize(0) is 0, so offset is 127.
                    int offset = View.MeasureSpec.getSize(0) + 127;
                    Object[] decoded = new Object[1];
                    decryptMixed(null, offset, null, StringDecoder.decode("GvgQ"), decoded);
                    String tag = ((String) decoded[0]).intern();

                    // The key repeat timeout shifted right by 16 is 0 below 65536, keeping
                    // messageOffset at 127.
                    int messageOffset = 127 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    Object[] decodedMessage = new Object[1];
                    decryptMixed(null, messageOffset, null, StringDecoder.decode("Gvga"), decodedMessage);
                    SecureLogManager.logDebug(tag, ((String) decodedMessage[0]).intern());

                    // Success is reported through the same cardHandler listener as failure.
                    cardHandler.getListener().onVerifySuccess();
                }
                int counter = guardIndex + 95;
                guardCount = counter % 128;
            }
        };

        // Wraps only the keyguard verification callbacks; verifyWith stores the result in
        // paymentHandler.
        DelegatedCvmVerifier handler = new DelegatedCvmVerifier(verification);
        int counter = stateGuard + 9;
        stateCounter = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return handler;
    }

    public CHVerificationResult<CHVerificationMethod> verify() {
        int counter = stateCounter + 117;
        stateGuard = counter % 128;
        if (counter % 2 == 0) {
            this.resolveVerificationMethod();
            ((Object) null).hashCode();
            throw null;
        }
        // Returns resolveVerificationMethod's result unchanged: success with a method, or failure
        // with a message.
        CHVerificationResult<CHVerificationMethod> result = this.resolveVerificationMethod();
        counter = stateGuard + 11;
        stateCounter = counter % 128;
        return result;
    }

    /**
     * Creates the verifier for the card holder verification method in use.
     *
     * @param userVerificationParameters Optional callback used by the PIN verifier.
     * @param alternateHandlerFactory    Custom factory for creating the PIN verifier.
     * @return Result holding the verifier.
     */
    public CHVerificationResult<Object> verifyWith(ByteCallback userVerificationParameters,
                                                   VerificationFactory alternateHandlerFactory) {
        int counter = stateGuard + 43;
        stateCounter = counter % 128;
        // A failed resolution ends here, returning its message with a null payload.
        CHVerificationResult<CHVerificationMethod> result = this.resolveVerificationMethod();
        if (!result.isSuccessful()) {
            String errorMsg = result.getErrorMessage();
            return new VerificationOutcome<>(false, null, errorMsg);
        }
        // The method is taken from a second call to resolveVerificationMethod, which reads the
        // session state again.
        CHVerificationMethod method = this.resolveVerificationMethod().getResult();
        CHVerificationResult<Object> outcome;
        switch (method) {
            case WALLET_PIN:
                // With neither argument given, the built-in PIN verifier is used. Otherwise the
                // factory builds it from the callback and must return a WalletPinVerifier, or the
                // cast throws.
                if (userVerificationParameters == null && alternateHandlerFactory == null) {
                    verifier = (WalletPinVerifier) createPinVerifier();
                    counter = stateGuard + 27;
                    stateCounter = counter % 128;
                } else {
                    verifier = (WalletPinVerifier) alternateHandlerFactory.create(method, userVerificationParameters);
                }
                // The same object is kept in verifier, because the PIN callback and
                // notifyVerificationError later read it back from there.
                outcome = new VerificationOutcome<>(true, verifier, null);
                break;
            case BIOMETRICS:
                // May store and return null when the keys are READY; the result is still marked
                // successful.
                cardHandler = (VerifierBuilder) createWalletHandler();
                outcome = new VerificationOutcome<>(true, cardHandler, null);
                break;
            case DEVICE_KEYGUARD:
                // May also be null when the keys are READY, and it still comes back as a
                // successful result.
                paymentHandler = (DelegatedCvmVerifier) createQrHandler();
                outcome = new VerificationOutcome<>(true, paymentHandler, null);
                break;
            default:
                // Any other method, NONE for example, still builds a keyguard handler but returns
                // a failure whose message ends with the method's name.
                paymentHandler = (DelegatedCvmVerifier) createQrHandler();
                int[] cipher = {-945855553, 2064593023, 663402045, -326747326, -232434974, 350055801, 2091348531,
                        984353998, 1741069314, 1233795128, 490929873, 1627664844, 1367977276, 1557407854,
                        1444342305, 514936967, 642688949, 377580968, -11320145, -1493964743, 1120632589,
                        -1586831456, -813908319, -204338428, 869632359, 1444177934, -914228227, 1925921053,
                        26492011, -1374828528, -932688621, 892387153};
                String seed = StringDecoder.decode("Gvgy");
                // When seed is found at its own start, indexOf returns 0 and the message length is
                // 62.
                int length = 62 - TextUtils.indexOf(seed, seed);
                Object[] decoded = new Object[1];
                decryptString(cipher, length, decoded);
                String message = ((String) decoded[0]).intern() + method;
                outcome = new VerificationOutcome<>(false, paymentHandler, message);
                break;
        }
        return outcome;
    }

    /**
     * Determine if verification needs to be done.
     *
     * @return Flag to indicate if card-holder verification has to be performed.
     */
    public boolean needsUserVerification() {
        int counter = stateCounter + 123;
        stateGuard = counter % 128;
        // Only the method is used here; a failed resolution still yields NONE and falls through to
        // the session check.
        CHVerificationMethod method = resolveVerificationMethod().getResult();
        boolean requiresCvm = true;
        PaymentType paymentType;

        try {
            // Unlike the handler builders, this reads only the device channel and ignores any
            // active payment service.
            byte[] contactlessChannel = DeviceChannel.INSTANCE.readChannel();
            if (Arrays.equals(contactlessChannel, ProfileChannel.CONTACTLESS.getCode())
                    || Arrays.equals(contactlessChannel, ProfileChannel.CONTACTLESS_AND_QR.getCode())) {
                paymentType = PaymentType.CONTACTLESS;
            } else {
                counter = stateGuard + 39;
                stateCounter = counter % 128;
                if (Arrays.equals(contactlessChannel, ProfileChannel.CONTACTLESS_AND_DSRP.getCode())
                        || Arrays.equals(contactlessChannel, ProfileChannel.CONTACTLESS_AND_DSRP_AND_QR.getCode())) {
                    paymentType = PaymentType.CONTACTLESS;
                } else if (!Arrays.equals(contactlessChannel, ProfileChannel.DSRP.getCode())) {
                    paymentType = PaymentType.QR;
                } else {
                    counter = stateCounter + 33;
                    stateGuard = counter % 128;
                    paymentType = PaymentType.DSRP;
                }
            }
        } catch (Exception extant) {
            extant.getMessage();
            paymentType = null;
        }

        // Methods other than biometrics and keyguard leave the decision to the verification
        // session.
        if (method != CHVerificationMethod.BIOMETRICS && method != CHVerificationMethod.DEVICE_KEYGUARD) {
            requiresCvm = VerificationSession.INSTANCE.isVerificationRequired();
        } else if (BootstrapLoader.INSTANCE.load(true, paymentType).getStatus() == KeyStatus.PENDING) {
            counter = stateCounter + 93;
            stateGuard = counter % 128;
        } else {
            requiresCvm = false;
        }

        // For example, method BIOMETRICS with keys READY returns false, and WALLET_PIN returns
        // whatever the session reports.
        return requiresCvm;
    }
}
