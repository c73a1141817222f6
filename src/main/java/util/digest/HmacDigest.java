/*
 * Computes an HMAC over any BufferTransform digest. init pads the key to the digest's block
 * length, derives the inner (XOR 0x36) and outer (XOR 0x5c) pads, and leaves the digest holding
 * the inner pad so update calls append the message. doFinal hashes the inner result behind the
 * outer pad, then primes the digest with the inner pad again so the next message can follow
 * without a new init. The block length comes from a BlockDigest itself or from a static name table
 * that the static initializer fills with names decoded from character and byte tables. When the
 * digest is Linkable, the states after each pad are kept and restored with link instead of
 * rehashing the pads.
 */
package util.digest;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.strings.StringDecoder;

import java.util.Hashtable;

import util.crypto4.BlockDigest;
import util.crypto4.BlockEngine;
import util.crypto4.BufferTransform;
import util.crypto4.Mac2;
import util.crypto.core.misc.Ints;
import util.bigint.Linkable;
import util.crypto.result.ByteSlice;
import util.chars.DecodeState;
import util.chars.Token;

/**
 * HMAC built on top of a digest.
 */
public final class HmacDigest implements Mac2
{
    // counters driving the string decoders' branch predicates
    private static int decodeCursor;
    private static int decodeStep = 1;
    /**
     * Held in masked form; decodeString unmasks a private copy by XORing each entry with a long
     * constant and leaves this array untouched.
     */
    private static char[] charTable;
    /**
     * Like the other keys here, stored masked and unmasked at each use by XORing with a long
     * constant.
     */
    private static int charKeyB;
    /**
     * Masked entries that decodeName reads both as a string length and as the per-character deltas
     * of a running sum.
     */
    private static byte[] byteTable;
    private static int charKeyA;
    private static short[] shortTable;
    private static int longKey;
    private static char charKeyC;
    // block length in bytes of known digests, keyed by algorithm name
    private static Hashtable lookupTable;
    // counters driving the branch predicates of the remaining methods
    private static int stateA;
    private static int stateB;

    /**
     * Between init and doFinal this digest holds the inner pad followed by all message bytes
     * passed to update.
     */
    private BufferTransform             digest;
    /**
     * Output length of the digest, which is also the MAC length returned by getMacSize.
     */
    private int                         digestSize;
    /**
     * Pad length in bytes, taken from keySize; the key is zero-padded or hashed to fit it.
     */
    private int                         blockSize;
    /**
     * Key XOR 0x36 over exactly blockSize bytes, rebuilt on every init.
     */
    private byte[]                      innerPad;
    /**
     * The first blockSize bytes are key XOR 0x5c; doFinal writes the inner hash into the trailing
     * digestSize bytes so one update can cover both parts.
     */
    private byte[]                      outerPad;
    /**
     * Digest state after absorbing the outer pad; stays null when the digest is not Linkable, and
     * doFinal then hashes the outer pad again.
     */
    private Linkable                    outerState;
    /**
     * Digest state after absorbing the inner pad, used by doFinal to restart the next message.
     */
    private Linkable                    innerState;

    /**
     * Fills lookupTable with block lengths in bytes; each entry decodes a name into out[0] with
     * decodeString or decodeName and stores it with its size.
     */
    static
    {
        try
        {
            stateA = 1;
            String methodName = StringDecoder.decode("GdWt");
            String className = StringDecoder.decode("GdWG");
            // Must come before any decode call, because both decoders read the tables and keys
            // this assigns.
            initTables();
            lookupTable = new Hashtable<>();
            String text = StringDecoder.decode("GdWT");
            // One slot reused as the output of every decode; each put reads it straight after its
            // decode call.
            Object[] out = new Object[1];

            decodeName(-42 - Drawable.resolveOpacity(0, 0), Color.alpha(0) + 1122723877,
                    (short) TextUtils.indexOf(text, text, 0), (byte) (Color.rgb(0, 0, 0) + 16777342),
                    -454583491 + KeyEvent.normalizeMetaState(0), out);
            // Names are stored interned; keySize later looks up digest.getAlgorithmName() against
            // these keys.
            lookupTable.put(((String) out[0]).intern(), Ints.valueOf(32));

            decodeString(StringDecoder.decode("GdWu"), 3 - (ViewConfiguration.getLongPressTimeout() >> 16),
                    (byte) (122 - Long.signum(SystemClock.elapsedRealtime())), out);
            lookupTable.put(((String) out[0]).intern(), Ints.valueOf(16));

            decodeString(StringDecoder.decode("GdWZ"), (ViewConfiguration.getLongPressTimeout() >> 16) + 3,
                    (byte) (53 - TextUtils.indexOf(text, '0', 0)), out);
            lookupTable.put(((String) out[0]).intern(), Ints.valueOf(64));

            decodeName(TextUtils.getOffsetAfter(text, 0) - 47,
                    1122723883 + (ViewConfiguration.getWindowTouchSlop() >> 8), (short) Color.green(0),
                    (byte) (11 - View.combineMeasuredStates(0, 0)), TextUtils.indexOf(text, text) - 454583484, out);
            lookupTable.put(((String) out[0]).intern(), Ints.valueOf(64));

            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            decodeString(StringDecoder.decode("GdWm"), (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 9,
                    (byte) (91 - View.resolveSize(0, 0)), out);
            lookupTable.put(((String) out[0]).intern(), Ints.valueOf(64));

            decodeString(StringDecoder.decode("GdWj"), TextUtils.indexOf(text, '0', 0) + 10,
                    (byte) (KeyEvent.getDeadChar(0, 0) + 35), out);
            lookupTable.put(((String) out[0]).intern(), Ints.valueOf(64));

            float length = PointF.length(0.0F, 0.0F);
            decodeString(StringDecoder.decode("GdWE"), Long.signum(ViewConfiguration.getZoomControlsTimeout()) + 4,
                    (byte) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 84), out);
            lookupTable.put(((String) out[0]).intern(), Ints.valueOf(64));

            int reflectedValue;
            try
            {
                // Invokes a static no-argument method by reflection; its result, shifted right by
                // 22, feeds a later decode argument.
                reflectedValue = (Integer) Class.forName(className).getMethod(methodName, (Class<?>[]) null)
                        .invoke(null, (Object[]) null);
            }
            catch (Throwable e)
            {
                // Reflection wraps an exception thrown by the invoked method in
                // InvocationTargetException; rethrowing the cause surfaces the method's own
                // exception, and an exception with no cause is rethrown unchanged.
                Throwable cause = e.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw e;
            }
            decodeString(StringDecoder.decode("GdWD"), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 7,
                    (byte) (84 - (reflectedValue >> 22)), out);
            lookupTable.put(((String) out[0]).intern(), Ints.valueOf(64));

            int threadId;
            try
            {
                threadId = (Integer) Class.forName(className).getMethod("myTid", (Class<?>[]) null)
                        .invoke(null, (Object[]) null);
            }
            catch (Throwable e)
            {
                Throwable cause = e.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw e;
            }
            stateA = (stateB + 93) % 128;
            int groupId;
            try
            {
                groupId = (Integer) Class.forName(className).getMethod("getGidForName", String.class)
                        .invoke(null, text);
            }
            catch (Throwable e)
            {
                Throwable cause = e.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw e;
            }
            float scrollFriction = ViewConfiguration.getScrollFriction();
            decodeName((threadId >> 22) - 43, groupId + 1122723890, (short) View.resolveSize(0, 0),
                    (byte) (-58 - Long.signum(ViewConfiguration.getZoomControlsTimeout())),
                    -454583481 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), out);
            lookupTable.put(((String) out[0]).intern(), Ints.valueOf(64));

            stateB = (stateA + 105) % 128;
            try
            {
                reflectedValue = (Integer) Class.forName(className).getMethod(methodName, (Class<?>[]) null)
                        .invoke(null, (Object[]) null);
            }
            catch (Throwable e)
            {
                Throwable cause = e.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw e;
            }
            decodeName(TextUtils.lastIndexOf(text, '0', 0) - 42, TextUtils.indexOf(text, '0', 0) + 1122723890,
                    (short) (reflectedValue >> 22), (byte) (ImageFormat.getBitsPerPixel(0) - 65),
                    -454583476 - (ViewConfiguration.getTapTimeout() >> 16), out);
            lookupTable.put(((String) out[0]).intern(), Ints.valueOf(128));

            decodeString(StringDecoder.decode("GdWM"), ExpandableListView.getPackedPositionType(0L) + 7,
                    (byte) (63 - ExpandableListView.getPackedPositionChild(0L)), out);
            lookupTable.put(((String) out[0]).intern(), Ints.valueOf(128));

            decodeName(Color.blue(0) - 45, 1122723890 - View.getDefaultSize(0, 0),
                    (short) ExpandableListView.getPackedPositionType(0L), (byte) ((KeyEvent.getMaxKeyCode() >> 16) - 33),
                    -454583471 - TextUtils.lastIndexOf(text, '0', 0, 0), out);
            lookupTable.put(((String) out[0]).intern(), Ints.valueOf(64));

            float maxVolume = AudioTrack.getMaxVolume();
            decodeName(-41 - (ViewConfiguration.getTouchSlop() >> 8),
                    1122723893 - (ViewConfiguration.getTouchSlop() >> 8),
                    (short) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                    (byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 55),
                    -454583466 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), out);
            lookupTable.put(((String) out[0]).intern(), Ints.valueOf(64));
        }
        catch (Throwable t)
        {
            // Any failure, checked or not, propagates out of class initialization, so the class
            // cannot be used if a name fails to decode or a reflective call fails.
            throw sneakyThrow(t);
        }
    }

    public HmacDigest(BufferTransform digest)
    {
        // Throws IllegalArgumentException from keySize when the digest is neither a BlockDigest
        // nor named in lookupTable.
        this(digest, keySize(digest));
    }

    private HmacDigest(
        BufferTransform digest,
        int           byteLength)
    {
        // Pads are only allocated here; no key is applied until init runs.
        this.digest = digest;
        this.digestSize = digest.getDigestSize();
        this.blockSize = byteLength;

        this.innerPad = new byte[byteLength];
        // Extra digestSize bytes give doFinal room to place the inner hash directly after the
        // outer pad.
        this.outerPad = new byte[byteLength + digestSize];
    }

    /**
     * @return key length in bytes for the digest algorithm Mac being constructed.
     */
    private static int keySize(BufferTransform digest) 
    {
    	int b = 2 % 2;
		int step = stateB + 1;
		stateA = step % 128;
		if (step % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
        // digests that know their block length report it themselves
        if (digest instanceof BlockDigest) 
        {
            // A digest that reports its own block length bypasses the name table.
            return ((BlockDigest)digest).getByteLength();
        }

        // a well-known digest to return the default key size
        Integer keySize = (Integer)lookupTable.get(digest.getAlgorithmName());
        // A null result means the algorithm name is not in the table, which falls through to the
        // exception below.
        if (keySize != null) 
        {
        	int value = keySize;
			step = stateB + 117;
			stateA = step % 128;
			if (step % 2 == 0) {
				((Object) null).hashCode();
				throw null;
			}
            return value;
        }
        Object[] out = new Object[1];
        int len = 23 - View.combineMeasuredStates(0, 0);
        byte d = (byte) (TextUtils.getOffsetBefore(StringDecoder.decode("GdWY"), 0) + 100);
        decodeString(StringDecoder.decode("GdWz"), len, d, out);
        // The message is a decoded prefix followed by the digest's algorithm name, so construction
        // fails for unsupported digests.
        throw new IllegalArgumentException(((String) out[0]).intern() + digest.getAlgorithmName());
    }

    private static void xorFill(
        byte[]   pad,
        int    len,
        byte   val)
    {
    	int i8 = 2 % 2;
		int step = stateB + 95;
		stateA = step % 128;
        // XORs the first len bytes of pad in place; for outerPad the caller passes blockSize,
        // leaving the trailing inner-hash area untouched.
        for (int i = (step % 2 == 0) ? 1 : 0; i < len; i++) 
        {
        	stateB = (stateA + 113) % 128;
            pad[i]^= val;
        }
		stateA = (stateB + 3) % 128;
    }

    /**
     * Assigns the masked tables and keys read by both decoders; the static initializer calls it
     * once before any decoding.
     */
    static void initTables() {
    	charTable= new char[] {
    			'\u975a', '\u9757', '\u9771', '\u977d', '\u9700', '\u975b',
    			'\u975d', '\u970c', '\u9743', '\u9758', '\u9704', '\u9779',
    			'\u977c', '\u9701', '\u9741', '\u9764', '\u9706', '\u9747',
    			'\u9702', '\u9753', '\u970e', '\u9714', '\u9775', '\u9755',
    			'\u9740', '\u9719', '\u9770', '\u9705', '\u9756', '\u9750',
    			'\u9751', '\u9759', '\u9744', '\u9767', '\u975f', '\u9766'
    	};
    	charKeyC= '\ua2a8';
		charKeyA= -147910801;
		longKey= -331912290;
		charKeyB= 1361310606;
		byteTable= new byte[] {
				-46, 47, -45, 13, -45, -42,
				-38, 86, 80, 104, 106, 108,
				-123, -112, -100, -18, 23, 20,
				-2, -21, -25, 126, -115, -115,
				102, 102, -101, 100, -97, 97,
				-110, -102, -118, -84, -84, -84,
				-84, -84, -84
		};
    }

    /**
     * Decodes a string by pairwise substitution through the character table.
     */
    private static void decodeString(String str, int len, byte d, Object[] out) {
    	Object source = str;
    	int i1 = 2 % 2;
    	int step = decodeStep + 29;
    	decodeCursor = step % 128;
    	if (step % 2 != 0) {
    		int crash = 18 / 0;
    	}
    	// A null input stays null, which later fails when its characters are read.
    	if (str != null) {
    		source = str.toCharArray();
    	}
    	char[] var = (char[]) source;
    	Token cipher = new Token();
    	char[] chars = charTable;
        if(chars != null) {
        	// The grid is unmasked into a fresh array so charTable keeps its masked contents for
        	// later calls.
        	char[] c1Array = new char[chars.length];
        	for(int i6 = 0; i6 < c1Array.length; i6++) {
        		c1Array[i6] = (char) (int) (chars[i6] ^ 0xdc3d96e35dfea2aeL);
        	}
        	chars = c1Array;
        }
        // k is the grid width: each table entry sits at row index/k and column index%k, and an
        // index is rebuilt as row*k+column.
        char k = (char) (int) (0xdc3d96e35dfea2aeL ^ charKeyC);
        char[] result = new char[len];
        int limit;
        // An odd length leaves the last character without a partner, so it is decoded on its own
        // by subtracting d; pairs cover only the first limit characters.
        if (len % 2 != 0) {
        	step = decodeStep + 37;
        	decodeCursor = step % 128;
        	limit = len - 1;
        	result[limit] = (char) (var[limit] - d);
        } else {
        	limit = len;
        }
        if (limit > 1) {
        	cipher.closeCount = 0;
        	step = decodeStep + 19;
        	decodeCursor = step % 128;
        	while (cipher.closeCount < limit) {
        		cipher.openChar = var[cipher.closeCount];
        		cipher.closeChar = var[cipher.closeCount + 1];
        		// Two equal characters are not looked up in the grid; both are shifted down by d.
        		if (cipher.openChar == cipher.closeChar) {
        			step = decodeCursor + 15;
        			decodeStep = step % 128;
        			result[cipher.closeCount]=(char)(cipher.openChar-d);
        			result[cipher.closeCount+1] =(char)(cipher.closeChar-d);
        		}else {
        			cipher.depth = cipher.openChar/k;
        			cipher.totalCount =cipher.openChar%k;
        			cipher.openCount = cipher.closeChar/k;
        			cipher.startIndex=cipher.closeChar%k;
        			// Same column: each character moves up one row, and (row+k-1)%k wraps row 0 to
        			// row k-1.
        			if (cipher.totalCount ==cipher.startIndex) {
        				cipher.depth= (cipher.depth + k - 1)%k;
        				cipher.openCount=(cipher.openCount + k - 1)%k;
        				int openIndex = cipher.depth *k + cipher.totalCount;
        				int closeIndex = cipher.openCount*k + cipher.startIndex;
        				result[cipher.closeCount] = chars[openIndex];
        				result[cipher.closeCount + 1]=chars[closeIndex];
        				step = decodeStep + 115;
        				decodeCursor = step % 128;
        			}else if (cipher.depth ==cipher.openCount) {
        				cipher.totalCount = (cipher.totalCount+k-1)%k;
        				cipher.startIndex=(cipher.startIndex+k-1)%k;
        				int closeIndex =cipher.depth *k+cipher.totalCount;
        				int z = cipher.openCount*k+cipher.startIndex;
        				result[cipher.closeCount] = chars[closeIndex];
        				result[cipher.closeCount + 1] = chars[z];
        			}else {
        				// Different row and column: each character keeps its row and takes the
        				// other's column, the opposite corners of their rectangle.
        				int p = cipher.depth *k+cipher.startIndex;
        				int q = cipher.openCount*k+ cipher.totalCount ;
        				result[cipher.closeCount] = chars[p];
        				result[cipher.closeCount + 1] = chars[q];
        			}
        		}
        		cipher.closeCount += 2;
        	}
        }
        step = decodeCursor + 79;
        decodeStep = step % 128;
        // The XOR is applied to every character, including an unpaired last one.
        for (int i= 0; i<len; i++) { result[i] ^= 0x359a; }
        out[0]=new String(result);
    }

    /**
     * Decodes a string as running sums over the byte table.
     *
     * @param val1 Offset of the string length.
     * @param len Offset of the first character.
     * @param val2 Added to each table entry.
     * @param val3 XOR applied to each step.
     * @param val4 Start position in the table.
     * @param out Receives the decoded string.
     */
    private static void decodeName(int val1, int len, short val2, byte val3, int val4, Object[] out) {
    	int i3 = 2 % 2;
        DecodeState cipher = new DecodeState();
    	StringBuilder result = new StringBuilder();
    	// A result of -1 signals that the real length must be read from the byte table; any other
    	// value is used directly as the length.
    	int count = (int) (longKey ^ 0x5f32a913ec376bacL) + val1;
    	boolean lookup;
    	int step;
    	if (count == -1) {
    		step = decodeStep + 103;
    		decodeCursor = step % 128;
    		lookup = true;
    	} else {
    		lookup = false;
    	}
    	if (lookup) {
    		byte[] input = byteTable;
    		if (input != null) {
    			byte[] copy = new byte[input.length];
    			for (int ll = 0; ll < input.length; ll++) {
    				step = decodeCursor + 7;
    				decodeStep = step % 128;
    				copy[ll] = (byte) (int) (input[ll] ^ 0x5f32a913ec376bacL);
    			}
    			input = copy;
    		}
    		if (input != null) {
    			// The length is the unmasked table entry at val4 plus an unmasked offset, plus the
    			// unmasked longKey, cast to a byte.
    			count = (byte) ((byte) (int) (byteTable[val4 + (int) (charKeyA ^ 0x5f32a913ec376bacL)] ^ 0x5f32a913ec376bacL)
    					+ (int) (longKey ^ 0x5f32a913ec376bacL));
    		} else {
    			count = (short) ((short) (int) (shortTable[val4 + (int) (charKeyA ^ 0x5f32a913ec376bacL)] ^ 0x5f32a913ec376bacL)
    					+ (int) (longKey ^ 0x5f32a913ec376bacL));
    		}
    	}
    	// A length of zero or less yields an empty string.
    	if (count > 0) {
    		step = decodeStep + 75;
    		decodeCursor = step % 128;
    		int base;
    		if (step % 2 != 0) {
    			base = val4 / count * 4 % (int) (charKeyA | 0x5f32a913ec376bacL);
    		} else {
    			base = val4 + count - 2 + (int) (charKeyA ^ 0x5f32a913ec376bacL);
    		}
    		// Table reading starts here and walks downward, since each step uses index-- on the
    		// table.
    		cipher.index = base + (lookup ? 1 : 0);
    		// The first character is the unmasked charKeyB plus len; every later character is
    		// derived from the one before it.
    		cipher.current = (char) ((int) (charKeyB ^ 0x5f32a913ec376bacL) + len);
    		result.append(cipher.current);
    		cipher.previous = cipher.current;
    		byte[] input = byteTable;
    		if (input != null) {
    			step = decodeStep + 11;
    			decodeCursor = step % 128;
    			byte[] copy = new byte[input.length];
    			int idx = 0;
    			while (idx < input.length) {
    				step = decodeStep + 21;
    				decodeCursor = step % 128;
    				if (step % 2 != 0) {
    					copy[idx] = (byte) (int) (input[idx] * 6859731085471214508L);
    					idx <<= 1;
    					continue;
    				}
    				copy[idx] = (byte) (int) (input[idx] ^ 0x5f32a913ec376bacL);
    				idx++;
    			}
    			input = copy;
    		}
    		boolean useBytes = input != null;
    		cipher.counter = 1;
    		while (cipher.counter < count) {
    			step = decodeStep + 29;
    			decodeCursor = step % 128;
    			if (step % 2 != 0) {
    				int crash = 67 / 0;
    			}
    			if (!useBytes) {
    				short entry = (short) (int) (shortTable[cipher.index--] ^ 0x5f32a913ec376bacL);
    				// Each character is the previous one plus ((entry + val2) ^ val3); e.g.
    				// previous 'a' (97) with entry + val2 = 3 and val3 = 0 gives 'd' (100), so an
    				// error in one entry shifts every later character.
    				cipher.current = (char) (cipher.previous + ((short) (entry + val2) ^ val3));
    			} else {
    				byte entry = (byte) (int) (byteTable[cipher.index--] ^ 0x5f32a913ec376bacL);
    				cipher.current = (char) (cipher.previous + ((byte) (entry + val2) ^ val3));
    			}
    			result.append(cipher.current);
    			cipher.previous = cipher.current;cipher.counter++;
    			step = decodeCursor + 49;
    			decodeStep = step % 128;
    		}
    	}
    	// Length count yields count characters: one seed plus count-1 running-sum steps.
    	out[0] = result.toString();
    }

    @Override
    public void init(BlockEngine param)
    {
    	int b = 2 % 2;
		int step = stateB + 43;
		stateA = step % 128;
		if (step % 2 == 0) {
			digest.reset();
			int length = ((ByteSlice)param).getBytes().length;
			throw null;
		}
		// Clears whatever the digest held from earlier use before the pads are built.
		digest.reset();
        byte[] key = ((ByteSlice)param).getBytes();
        int keyLength= key.length;

        // A key longer than the block is replaced by its digest; e.g. a 100-byte key with a
        // 64-byte block and 32-byte digest becomes 32 hashed bytes followed by 32 zero bytes. A
        // key exactly blockSize long is copied unchanged.
        if (keyLength > blockSize) 
        {
            digest.update(key, 0, keyLength);
            digest.finish(innerPad,0);
            keyLength = digestSize;
        }
        else 
        {
            System.arraycopy(key, 0, innerPad,0, keyLength);
        }
        for (int i=keyLength; i<innerPad.length; ) {
			step = stateB + 103;
			stateA = step % 128;
			if (step % 2 == 0) {
				innerPad[i]= (byte)1;
				i += 47;
				continue;
			}
        		// Zero-fills the pad from the end of the key, so a short key is right-padded with
        		// zeros.
        		innerPad[i] = 0;
        		i++;
        }
        // The zero-padded key is copied to outerPad before either XOR, so both pads derive from
        // the same key bytes.
        System.arraycopy(innerPad, 0, outerPad, 0, blockSize); 
        // Inner pad uses 0x36 and outer pad 0x5c; swapping them gives a different MAC.
        xorFill(innerPad, blockSize, (byte)0x36); 
        xorFill(outerPad, blockSize, (byte)0x5c);
        if (digest instanceof Linkable) 
        {
			stateA = (stateB + 113) % 128;
			// The object returned by next() takes in the outer pad now, so doFinal can link to it
			// instead of hashing the pad again.
			this.outerState = ((Linkable)digest).next();
			((BufferTransform)outerState).update(outerPad, 0, blockSize);
        }
        // After this, update calls append message bytes after the inner pad.
        digest.update(innerPad, 0, innerPad.length); 
        if (digest instanceof Linkable) 
        {
			// Captured after the inner pad, so doFinal can restart the next message from this
			// point.
			innerState = ((Linkable)digest).next();
        }
    }

    @Override
    public void update(byte in) 
    {
    	int b = 2 % 2;
    	stateA = (stateB + 25) % 128;
		// Message bytes go straight into the inner hash; init must have run first so the inner pad
		// precedes them.
		digest.update(in);
		int step = stateB + 41;
		stateA = step % 128;
    	if (step % 2 == 0) {
    		((Object) null).hashCode();
    		throw null;
    	}
    }

    @Override
    public void update(byte[] in, int inOff, int len) 
    {
    	int b = 2 % 2;
    	int step = stateA + 85;
		stateB = step % 128;
		int parity = step % 2;
        // Same as the single-byte update, for len bytes from inOff.
        digest.update(in, inOff, len);
        if (parity != 0) {
        	throw null;
        }
    }

    @Override
    public int doFinal(byte[] out, int outOff) 
    {
    	int i6 = 2 % 2;
		int step = stateA + 1;
		stateB = step % 128;
		// Finishes the inner hash into outerPad right after the outer pad bytes, giving key XOR
		// 0x5c followed by the inner hash.
		digest.finish(outerPad, blockSize);
		if (step % 2 != 0) {
			int crash = 69 / 0;
		}
		if (outerState == null) {
			// Without a saved state the whole buffer is hashed, e.g. 64 pad bytes plus a 32-byte
			// inner hash = 96 bytes.
			digest.update(outerPad, 0, outerPad.length);
		}else {
			((Linkable)digest).link(outerState);
			// With the outer-pad state restored, only the inner-hash bytes still need hashing.
			digest.update(outerPad, blockSize, digest.getDigestSize());
		}
        // The final MAC is written at outOff and its length returned.
        int len = digest.finish(out, outOff);
        for (int i = blockSize; i < outerPad.length; i++) 
        {
			// Clears the inner hash from the buffer so it does not remain after the call.
			outerPad[i] = 0;
        }
        // Re-primes the digest with the inner pad, or its saved state, so the next message can
        // start with update without calling init again.
        if (innerState != null) {
			stateB = (stateA + 61) % 128;
			((Linkable)digest).link(innerState);
        }else digest.update(innerPad, 0, innerPad.length);
        return len;
    }

    @Override
    public int getMacSize() 
    {
    	int i3 = 2 % 2;
		int step = stateA + 9;
		int cursor = stateB = step % 128;
		// The MAC length equals the digest output length, since the outer hash is the final
		// result.
		int d = digestSize;
		step = cursor + 77;
		stateA = step % 128;
        if (step % 2 == 0) {
        	((Object) null).hashCode();
        	throw null;
        }
		return d;
    }

    /**
     * Erasure removes the cast to T, so thrown is rethrown unchanged while the compiler sees an
     * unchecked RuntimeException return type; callers write throw sneakyThrow(t) to satisfy flow
     * analysis.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
