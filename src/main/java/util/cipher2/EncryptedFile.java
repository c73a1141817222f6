/*
 * Keeps secret keys in a password-protected key store file in the app's private storage, through
 * an instance bound to one file name. hasEntry and readEncodedKey open the file, load it through
 * loadKeyStore with the store password, then query it; writeKey builds a new store, adds an entry
 * made from the key bytes under the entry password, and saves it over the file. Both passwords are
 * derived on each use by XORing pairs of the static tables. The KeyStore type, class names and
 * method names come at run time from decode and decodeKey and are reached through reflection. Most
 * failures are reported as CryptoException with a numeric code.
 */
package util.cipher2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.strings.StringDecoder;
import util.chars.Bits;
import util.chars.Triple2;
import util.sdk.core.context.AppContextHolder;
import util.chunkio.CryptoException;
import util.codec.ByteOps;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyStore;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Final, with a package-private constructor, so instances are made only from within util.cipher2;
 * each instance reads and writes only the one file named at construction.
 */
public final class EncryptedFile {

    static {
        initXorKey();
        initXorMask();
    }

    /**
     * Changing any of these tables changes the derived passwords, so files written before the
     * change would no longer load.
     */
    private static final byte[] keyBlobA = KeyTables.keyTableA;
    private static final byte[] keyBlobB = KeyTables.keyTableB;
    private static final byte[] keyBlobC = KeyTables.keyTableC;

    /**
     * Taken from the AppContextHolder singleton at construction and used by every file operation.
     */
    private final Context context;
    private final String fileName;

    EncryptedFile(final String _fileName) throws CryptoException
    {
        // A null or empty name is rejected with code 10308 before any field is set.
        if (_fileName != null && _fileName.length() != 0) {
            context = AppContextHolder.getInstance().getContext();
            fileName = _fileName;
        }
        else {
            // Each argument is computed from a platform call combined with a constant, and decode
            // consumes them as shift, length and rotation.
            final int shift = Color.blue(0) + 172;
            final int length = TextUtils.lastIndexOf(StringDecoder.decode(""), '0', 0) + 47;
            final long elapsed = SystemClock.elapsedRealtime();
            final int shuffle = 25 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1);
            final Object[] out = new Object[1];
            decode(shift, false, length, shuffle, StringDecoder.decode(""), out);
            throw new CryptoException(((String) out[0]).intern(), 10308);
        }
    }

    /**
     * Opens the file, loads it through loadKeyStore and calls a reflectively resolved method that
     * takes the alias as its only String argument, returning its Boolean result. The stream is
     * closed by try-with-resources before the result leaves. A null alias fails with code 10309
     * without touching the file. I/O, load or lookup failures become code 10602, and throwables
     * that are not Exceptions go through sneakyThrow.
     */
    public boolean hasEntry(final String alias) throws CryptoException
    {
        if (alias != null) {
            try (FileInputStream fis = context.openFileInput(fileName)) {
                final KeyStore ks = loadKeyStore(fis);
                try {
                    final long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    final Object[] classOut = new Object[1];
                    decodeKey("", (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 1, classOut);
                    final Class<?> ksClass = Class.forName((String) classOut[0]);
                    final double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    final Object[] methodOut = new Object[1];
                    decodeKey("", degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1, methodOut);
                    // Unboxing a null result throws NullPointerException, which ends in the code
                    // 10602 branch.
                    return (Boolean) ksClass.getMethod((String) methodOut[0], String.class)
                            .invoke(ks, alias);
                } catch (final Throwable t) {
                    // Method.invoke wraps whatever the target throws in InvocationTargetException,
                    // so the cause is rethrown to surface the real exception; a throwable without
                    // a cause is rethrown as is. Every reflective call below is wrapped in this
                    // same unwrapping step.
                    final Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            } catch (final Exception e) {
                final Object[] out = new Object[1];
                decode((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 170, true,
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 79,
                        View.MeasureSpec.getMode(0) + 75, StringDecoder.decode(""), out);
                throw new CryptoException(((String) out[0]).intern(), 10602);
            } catch (final Throwable t) {
                // Only throwables that are not Exceptions reach here; sneakyThrow rethrows them
                // unwrapped, and the throw keyword lets the compiler see that the branch ends.
                throw sneakyThrow(t);
            }
        }
        else {
            final Object[] out = new Object[1];
            decode((ViewConfiguration.getPressedStateDuration() >> 16) + 172, false,
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 46,
                    ExpandableListView.getPackedPositionChild(0L) + 25,
                    StringDecoder.decode(""), out);
            throw new CryptoException(((String) out[0]).intern(), 10309);
        }
    }

    /* Store password: keyBlobA XOR keyBlobC */
    private char[] loadPassword()
    {
        // The XOR buffer is cleared right after conversion, so the password survives only in the
        // returned chars, which the caller owns and must wipe.
        final byte[] temp = ByteOps.xorBytes(keyBlobA, keyBlobC);
        final char[] pass = ByteOps.toChars(temp);
        ByteOps.clearBytes(temp);
        return pass;
    }

    /**
     * Gets a KeyStore instance of a decoded type from a reflective static method taking the type
     * String. It then calls the instance's (InputStream, char[]) method with the caller's stream
     * and the store password. The caller owns and closes the stream. Any failure becomes code
     * 10601.
     */
    private KeyStore loadKeyStore(final FileInputStream fis)
            throws CryptoException
    {
        final String keyStoreClass = StringDecoder.decode("");
        char[] pass = null;
        try {
            final int seed;
            try {
                // The Integer result of a static no-argument method is shifted right 22 bits and
                // subtracted from 151 to give decode's shift; a result that is not an Integer
                // throws ClassCastException and ends in code 10601.
                seed = ((Integer) Class.forName("").getMethod("", (Class<?>[]) null)
                        .invoke(null, (Object[]) null)).intValue() >> 22;
            } catch (final Throwable t) {
                final Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            final Object[] typeOut = new Object[1];
            decode(151 - seed, true, 3 - (ViewConfiguration.getLongPressTimeout() >> 16),
                    2 - Drawable.resolveOpacity(0, 0), "", typeOut);
            final String type = ((String) typeOut[0]).intern();
            final KeyStore ks;
            try {
                final Object[] classOut = new Object[1];
                // The class name is decoded again from keyStoreClass at each use rather than
                // cached.
                decodeKey(keyStoreClass, View.resolveSize(0, 0), classOut);
                final Class<?> ksClass = Class.forName((String) classOut[0]);
                final Object[] methodOut = new Object[1];
                decodeKey("", Color.argb(0, 0, 0, 0), methodOut);
                ks = (KeyStore) ksClass.getMethod((String) methodOut[0], String.class)
                        .invoke(null, type);
            } catch (final Throwable t) {
                final Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            // Loaded only after the instance exists, keeping the password's lifetime short; an
            // earlier failure leaves pass unset.
            pass = loadPassword();
            try {
                final Object[] classOut = new Object[1];
                decodeKey(keyStoreClass, View.combineMeasuredStates(0, 0), classOut);
                final Class<?> ksClass = Class.forName((String) classOut[0]);
                final Object[] methodOut = new Object[1];
                decodeKey("", ViewConfiguration.getKeyRepeatTimeout() >> 16, methodOut);
                ksClass.getMethod((String) methodOut[0], InputStream.class, char[].class)
                        .invoke(ks, fis, pass);
            } catch (final Throwable t) {
                final Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            return ks;
        } catch (final Exception e) {
            final Object[] out = new Object[1];
            decode(170 - (ViewConfiguration.getEdgeSlop() >> 16), true,
                    TextUtils.indexOf("", '0', 0) + 80, 75 - Color.green(0), "", out);
            throw new CryptoException(((String) out[0]).intern(), 10601);
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        } finally {
            // Runs on every exit path, after the invoked method has already taken the password.
            ByteOps.wipeChars(new char[][]{pass});
        }
    }

    /* Entry password: keyBlobA XOR keyBlobB */
    private KeyStore.ProtectionParameter createPasswordProtection()
    {
        // The holder lets ByteOps.wipeChars take the password as a char[][], the same way as
        // elsewhere in this class. KeyStore.PasswordProtection clones the password it is given, so
        // wiping the local array afterwards leaves the returned parameter usable.
        final char[][] holder = new char[1][];
        final byte[] temp = ByteOps.xorBytes(keyBlobA, keyBlobB);
        final char[] pass = holder[0] = ByteOps.toChars(temp);
        ByteOps.clearBytes(temp);
        final KeyStore.PasswordProtection protection = new KeyStore.PasswordProtection(pass);
        ByteOps.wipeChars(holder);
        return protection;
    }

    /**
     * Confirms the alias through hasEntry, then reopens and loads the file and fetches the entry
     * through a reflective (String, char[]) method using the alias and the entry password. It
     * returns the encoded bytes of the result, cast to SecretKeySpec. The password comes from the
     * same tables as createPasswordProtection, which writeKey uses, so the two derivations must
     * stay in step. A null result or one that is not a SecretKeySpec fails the cast path and ends
     * in code 10605.
     */
    public byte[] readEncodedKey(final String alias) throws CryptoException
    {
        // Decoded once and reused as input for later argument values, including those in the error
        // branches.
        final String capsText = StringDecoder.decode("");
        try {
            // An absent alias, or a failure inside the check, ends the call before the file is
            // read a second time.
            if (!hasEntry(alias)) {
                final float maxVolume = AudioTrack.getMaxVolume();
                final Object[] out = new Object[1];
                decode((ViewConfiguration.getFadingEdgeLength() >> 16) + 172, true,
                        19 - KeyEvent.getDeadChar(0, 0),
                        16 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), "", out);
                throw new CryptoException(((String) out[0]).intern());
            }
        } catch (final Exception e) {
            final Object[] out = new Object[1];
            decode((KeyEvent.getMaxKeyCode() >> 16) + 170, true,
                    79 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                    123 - AndroidCharacter.getMirror('0'), StringDecoder.decode(""), out);
            throw new CryptoException(((String) out[0]).intern(), 10604);
        }
        char[] pass = null;
        // The file is opened again because hasEntry closes its own stream.
        try (FileInputStream fis = context.openFileInput(fileName)) {
            final KeyStore ks = loadKeyStore(fis);
            // Repeats the entry-password derivation inline; the resulting chars are wiped in the
            // finally below.
            final byte[] temp = ByteOps.xorBytes(keyBlobA, keyBlobB);
            pass = ByteOps.toChars(temp);
            ByteOps.clearBytes(temp);
            final Object key;
            try {
                final Object[] classOut = new Object[1];
                decodeKey("", Gravity.getAbsoluteGravity(0, 0), classOut);
                final Class<?> ksClass = Class.forName((String) classOut[0]);
                final Object[] methodOut = new Object[1];
                decodeKey("", TextUtils.getCapsMode(capsText, 0, 0), methodOut);
                key = ksClass.getMethod((String) methodOut[0], String.class, char[].class)
                        .invoke(ks, alias, pass);
            } catch (final Throwable t) {
                final Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            return ((SecretKeySpec) key).getEncoded();
        } catch (final Exception e) {
            final long uptime = SystemClock.uptimeMillis();
            final Object[] out = new Object[1];
            decode(171 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1), true,
                    78 - TextUtils.lastIndexOf(capsText, '0'),
                    75 - Color.argb(0, 0, 0, 0), "", out);
            throw new CryptoException(((String) out[0]).intern(), 10605);
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        } finally {
            ByteOps.wipeChars(new char[][]{pass});
        }
    }

    /**
     * Builds a fresh store of the decoded type, set up through its (InputStream, char[]) method
     * with a null stream and the store password, so the existing file is not read. When alias is
     * non-null and keyBytes non-empty, it wraps the bytes in a SecretKeySpec, builds an entry
     * object through a reflective constructor taking a SecretKey, and stores it under the alias
     * with the entry password. The store is then written over the file. Building failures give
     * code 10606 and saving failures give 10602.
     */
    public void writeKey(final String alias, final byte[] keyBytes)
            throws CryptoException
    {
        final String keyStoreClass = StringDecoder.decode("");
        final Object ks;
        // Declared outside the first try because the save step needs the same store password, and
        // the second finally wipes it.
        char[] ksPass;
        final String padText;
        try {
            final int seed;
            try {
                // Addition binds tighter than the shift, so the shift below applies to seed + 20;
                // for example, a seed of 44 gives 64 >> 6 = 1 and a shift of 152.
                seed = (Integer) Class.forName("").getMethod("", int.class).invoke(null, 0);
            } catch (final Throwable t) {
                final Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            final Object[] typeOut = new Object[1];
            decode((seed + 20 >> 6) + 151, true, (ViewConfiguration.getTouchSlop() >> 8) + 3,
                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2, "", typeOut);
            final String type = ((String) typeOut[0]).intern();
            try {
                final float maxVolume = AudioTrack.getMaxVolume();
                final Object[] classOut = new Object[1];
                decodeKey(keyStoreClass, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1, classOut);
                final Class<?> ksClass = Class.forName((String) classOut[0]);
                final Object[] methodOut = new Object[1];
                decodeKey("", ViewConfiguration.getScrollBarFadeDuration() >> 16, methodOut);
                ks = ksClass.getMethod((String) methodOut[0], String.class).invoke(null, type);
            } catch (final Throwable t) {
                final Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            ksPass = loadPassword();
            try {
                final Object[] classOut = new Object[1];
                decodeKey(keyStoreClass, View.resolveSizeAndState(0, 0, 0), classOut);
                final Class<?> ksClass = Class.forName((String) classOut[0]);
                final Object[] methodOut = new Object[1];
                decodeKey("", View.resolveSize(0, 0), methodOut);
                ksClass.getMethod((String) methodOut[0], InputStream.class, char[].class)
                        .invoke(ks, null, ksPass);
            } catch (final Throwable t) {
                final Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            // Assigned inside the try yet usable in the save step's error branch, because every
            // catch of this try throws.
            padText = StringDecoder.decode("");
            // A null alias or null or empty keyBytes skips only the entry; the store is still
            // saved over the file below.
            if (alias != null && !ByteOps.isNullOrEmpty(keyBytes)) {
                final long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                final Object[] algorithmOut = new Object[1];
                decode((groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) + 149, true,
                        2 - TextUtils.indexOf(padText, '0', 0),
                        TextUtils.lastIndexOf(padText, '0', 0) + 3, "", algorithmOut);
                final String algorithm = ((String) algorithmOut[0]).intern();
                // SecretKeySpec copies keyBytes, so later changes to the caller's array do not
                // affect the stored key.
                final SecretKeySpec spec = new SecretKeySpec(keyBytes, algorithm);
                final Object keyEntry;
                try {
                    final Object[] entryClassOut = new Object[1];
                    decodeKey("", ViewConfiguration.getLongPressTimeout() >> 16, entryClassOut);
                    keyEntry = Class.forName((String) entryClassOut[0])
                            .getDeclaredConstructor(SecretKey.class)
                            .newInstance(spec);
                } catch (final Throwable t) {
                    final Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // Created just before the reflective call that stores the entry under the alias
                // with this protection.
                final KeyStore.ProtectionParameter keyPass =
                        createPasswordProtection();
                try {
                    final long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    final Object[] classOut = new Object[1];
                    decodeKey(keyStoreClass,
                            -1 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1), classOut);
                    final Class<?> ksClass = Class.forName((String) classOut[0]);
                    final Object[] methodOut = new Object[1];
                    decodeKey("", KeyEvent.normalizeMetaState(0), methodOut);
                    ksClass.getMethod((String) methodOut[0],
                                    String.class, KeyStore.Entry.class,
                                    KeyStore.ProtectionParameter.class)
                            .invoke(ks, alias,
                                    keyEntry, keyPass);
                } catch (final Throwable t) {
                    final Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
        } catch (final Exception e) {
            // Failures while building or filling the store, including a rejected key or entry, end
            // here with code 10606, and the file is left unwritten.
            final float minVolume = AudioTrack.getMinVolume();
            final Object[] out = new Object[1];
            decode(170 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), true,
                    View.MeasureSpec.getSize(0) + 79,
                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 75,
                    StringDecoder.decode(""), out);
            throw new CryptoException(((String) out[0]).intern(), 10606);
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
        // MODE_PRIVATE creates the file or replaces an existing one, visible only to this app. The
        // saving method gets the open stream and the same store password used to set up the store.
        try (FileOutputStream fos = context.openFileOutput(fileName,
                Context.MODE_PRIVATE))
        {
            try {
                final Object[] classOut = new Object[1];
                decodeKey(keyStoreClass, View.resolveSize(0, 0), classOut);
                final Class<?> ksClass = Class.forName((String) classOut[0]);
                final Object[] methodOut = new Object[1];
                decodeKey("", ViewConfiguration.getMaximumFlingVelocity() >> 16, methodOut);
                ksClass.getMethod((String) methodOut[0], OutputStream.class, char[].class)
                        .invoke(ks, fos, ksPass);
            } catch (final Throwable t) {
                final Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
        } catch (final Exception e) {
            final Object[] out = new Object[1];
            decode(TextUtils.getTrimmedLength(padText) + 170, true,
                    ExpandableListView.getPackedPositionType(0L) + 79,
                    75 - View.getDefaultSize(0, 0), "", out);
            throw new CryptoException(((String) out[0]).intern(), 10602);
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        } finally {
            ByteOps.wipeChars(new char[][]{ksPass});
        }
    }

    /**
     * Returns Context.deleteFile's result: true only when the file was removed.
     */
    protected boolean deleteFile()
    {
        return context.deleteFile(fileName);
    }

    /* Rethrows any throwable without declaring it */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T
    {
        // The cast to the type parameter is unchecked and erased, so the original throwable is
        // thrown unchanged. At call sites T is inferred as RuntimeException, which lets checked
        // throwables leave undeclared. The return type exists only so callers can write throw
        // sneakyThrow(t).
        throw (T) thrown;
    }


    /**** Cipher Code *************************************************************************/

    private static long xorKey;
    /**
     * Both keys are set by the static block at the top of the class. These declarations carry no
     * initializers; adding one would run after that block in textual order and overwrite the value
     * set there.
     */
    private static int  xorMask;

    /**
     * Writes to obj[0] a String built from the first encryptedLength chars of encodedString, which
     * must have at least that many chars. Each char gets the shift added and a mask from xorMask
     * subtracted, wrapping modulo 65536 through the char narrowing. The buffer is then rotated
     * left when shuffle is positive and reversed when swap is true.
     */
    private static void decode(final int shift, final boolean swap,
                               final int encryptedLength, final int shuffle,
                               final String encodedString, final Object[] obj)
    {
        // A null string works only when encryptedLength is zero, since the loop reads text at
        // every index.
        final char[] text = encodedString != null ?
                encodedString.toCharArray() : null;
        final Triple2 state = new Triple2();
        char[] temp = new char[encryptedLength];

        /* Add shift, then subtract the mask */
        state.index = 0;
        while (state.index < encryptedLength) {
            state.value = text[state.index];
            temp[state.index] = (char) (state.value + shift);
            // Only the low 32 bits of the XOR survive the int cast, and the compound assignment
            // narrows the difference back to char.
            temp[state.index] -= (int) (xorMask ^ 0x27aa0f814c91b815L);
            state.index++;
        }
        /* Rotate left by shuffle chars */
        if (shuffle > 0) {
            // Requires shuffle not to exceed encryptedLength. For example, length 5 and shuffle 2
            // turn abcde into cdeab: the first two chars go to the tail and the remaining three to
            // the front.
            state.rotation = shuffle;
            final char[] swapZone = new char[encryptedLength];
            System.arraycopy(temp, 0, swapZone, 0, encryptedLength);
            System.arraycopy(swapZone, 0, temp, encryptedLength - state.rotation, state.rotation);
            System.arraycopy(swapZone, state.rotation, temp, 0, encryptedLength - state.rotation);
        }
        /* Reverse the chars if swap is set */
        if (swap) {
            // Reversal fills a new array so that no read from temp sees an already overwritten
            // slot; for example, cdeab becomes baedc.
            final char[] right = new char[encryptedLength];
            state.index = 0;
            while (state.index < encryptedLength) {
                right[state.index] = temp[encryptedLength - state.index - 1];
                state.index++;
            }
            temp = right;
        }
        obj[0] = new String(temp);
    }

    /**
     * Passes the key value (xorKey XORed with a constant), the chars of encKey and keyLength to
     * Bits.permute, then undoes the chaining on its result. Because the result keeps everything
     * after the first four chars, permute must return at least four chars.
     */
    private static void decodeKey(final String encKey, final int keyLength,
                                  final Object[] obj)
    {
        final char[] left = encKey != null ? encKey.toCharArray() : null;
        final Bits bits = new Bits();
        final char[] right = Bits.permute(xorKey ^ 0xed025ea1d8387e4fL, left, keyLength);
        /* XOR each char after the first four with one of the first four
         * and a value derived from its position and the key
         */
        bits.high = 4;
        while (bits.high < right.length) {
            bits.low = bits.high - 4;
            // For index i, the char is XORed with right[i % 4] and with (i - 4) times the key
            // value, keeping the low 16 bits. Index 6 uses right[2] and twice the key value, while
            // index 4 uses right[0] with a zero product. Indices 0 to 3 are never modified, so
            // every step mixes with unchanged leading chars.
            right[bits.high] = (char) (int) (right[bits.high] ^ right[bits.high % 4]
                    ^ bits.low * (xorKey ^ 0xed025ea1d8387e4fL));
            bits.high++;
        }

        /* Drop the first four chars */
        obj[0] = new String(right, 4, right.length - 4);
    }

    /**
     * Called from the static block; the constant set here is XORed with a second constant before
     * decodeKey uses it.
     */
    static void initXorKey()
    {
        xorKey = 1181192044865078789L;
    }

    /**
     * Called from the static block; decode combines this value with a long constant and keeps the
     * low 32 bits as its subtracted mask.
     */
    static void initXorMask()
    {
        xorMask = 1284618328;
    }
}
