/*
 * Implements a growable list backed by an Object array, where add, get, size and clear hold the
 * instance lock and copy returns a read-only snapshot. Growth runs ensureCapacity, then
 * computeCapacity for the new length, then resize, which moves the slots with copyElements. Most
 * methods also advance static counters that all instances share, and several branches depend on
 * the parity of those counters. Error messages for a bad capacity or index are built at runtime:
 * decodeInto turns literal text into key, head and data strings, and decodeString combines them.
 */
package util.list;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.strings.StringDecoder;

import util.cipher.CharMixer;

import util.chars.Triple2;

/**
 * Elements occupy slots 0 to size - 1. Slots from size onward stay null, because only add writes a
 * slot and clear nulls every used one. The readOnly flag is set only through the private
 * constructor, and it makes add and clear throw UnsupportedOperationException.
 */
public final class ObjectList<E> {
    // Rolling counters; their parity picks between otherwise equivalent branches.
    private static int cursorA;
    /**
     * The counters are static, so every list instance updates the same values, and calls on one
     * list change which branches another list takes.
     */
    private static int cursorD;
    private static int rotorA;
    private static int rotorB;
    private static int cursorB;
    /**
     * charKey, longKey and flagMask enter each character that decodeString produces. keyMask is
     * set by initKeys and folded into each character by decodeInto.
     */
    private static char charKey;
    private static int keyMask;
    private static long longKey;
    private static int cursorC;
    private static int flagMask;

    static {
        // initKeys sets keyMask here, before any method can call decodeInto, which subtracts a
        // value derived from keyMask from each character.
        cursorD = 1;
        rotorB = 1;
        initKeys();
        cursorB = 0;
        cursorC = 1;
        flagMask = 0;
        longKey = 0L;
        charKey = '\u6fca';
        // cursorA is still 0 at this point, so seedStep is 101 and cursorD becomes 101.
        int seedStep = cursorA + 101;
        cursorD = seedStep % 128;
        int seedParity = seedStep % 2;
    }

    /**
     * Backing store; its length is the current capacity.
     */
    private Object[] elements;
    /**
     * Number of live elements, counted from index 0.
     */
    private int size;
    private boolean readOnly = false;

    /**
     * Starts from the smallest capacity that computeCapacity hands out, which is 10.
     */
    public ObjectList() {
        this(10);
    }

    /**
     * computeCapacity rounds the request up, so new ObjectList(3) still allocates at least 10
     * slots. A negative request throws IllegalArgumentException from computeCapacity.
     */
    public ObjectList(int initialCapacity) {
        this.elements = new Object[computeCapacity(initialCapacity)];
    }

    /**
     * Builds a full list from source: the slots are copied into a new array and size equals
     * source.length, so later writes to source's slots do not reach this list. copy calls this
     * with readOnly set to true.
     */
    private ObjectList(boolean readOnly, Object[] source) {
        // A null source is rejected before anything is allocated.
        if (source == null) {
            throw new IllegalArgumentException();
        }
        this.readOnly = readOnly;
        this.elements = new Object[source.length];
        // The list is full from the start, so there is no spare capacity, and any null slot in
        // source becomes a null element.
        this.size = this.elements.length;
        copyElements(source, 0, this.elements, 0, this.elements.length);
    }

    // Decodes an obfuscated string literal and stores the result in carrier[0].
    private static void decodeInto(int seed, boolean deflate, int keyLen, int outLen, String raw, Object[] carrier) {
        // Produces keyLen characters from raw in three stages. First each char is shifted by seed
        // and by a value taken from keyMask. Then the array is rotated left by outLen, and finally
        // it is reversed when deflate is true. raw must hold at least keyLen chars and outLen must
        // not exceed keyLen, otherwise the array reads and copies fail.
        int padding = 2 % 2;
        // The rotor values are only advanced as counters; the decoded text never depends on them.
        int entryStep = rotorB + 41;
        rotorA = entryStep % 128;
        if (entryStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        char[] decoded = raw != null ? raw.toCharArray() : null;
        Triple2 pointer = new Triple2();
        char[] workspace = new char[keyLen];
        // pointer.lo is the loop index and pointer.mid holds the current source char; the Triple2
        // object serves only as scratch storage for them.
        for (pointer.lo = 0; pointer.lo < keyLen; pointer.lo++) {
            int loopStep = rotorB + 95;
            rotorA = loopStep % 128;
            int loopParity = loopStep % 2;
            pointer.mid = decoded[pointer.lo];
            workspace[pointer.lo] = (char) (pointer.mid + seed);
            // The char cast keeps only the low 16 bits of the long XOR, so the same amount is
            // subtracted at every position, and char arithmetic wraps modulo 65536.
            workspace[pointer.lo] -= (char) (0x27aa0f814c91b815L ^ keyMask);
        }
        // An outLen of 0 leaves the order unchanged.
        if (outLen > 0) {
            pointer.hi = outLen;
            char[] rollBuffer = new char[keyLen];
            System.arraycopy(workspace, 0, rollBuffer, 0, keyLen);
            // Together these two copies rotate the array left by pointer.hi. With keyLen 4 and hi
            // 1, [a,b,c,d] becomes [b,c,d,a].
            System.arraycopy(rollBuffer, 0, workspace, keyLen - pointer.hi, pointer.hi);
            System.arraycopy(rollBuffer, pointer.hi, workspace, 0, keyLen - pointer.hi);
        }
        if (deflate) {
            // Reversal comes after rotation, so in the example above the final order is [a,d,c,b].
            char[] tmpBuffer = new char[keyLen];
            for (pointer.lo = 0; pointer.lo < keyLen; pointer.lo++) {
                tmpBuffer[pointer.lo] = workspace[keyLen - pointer.lo - 1];
            }
            int exitStep = rotorA + 73;
            rotorB = exitStep % 128;
            int exitParity = exitStep % 2;
            workspace = tmpBuffer;
        }
        // The result comes back through the one-slot carrier array; callers read carrier[0] and
        // intern it.
        carrier[0] = new String(workspace);
    }

    /**
     * Rejects an index at or past size with an IndexOutOfBoundsException whose message comes from
     * outOfBoundsMessage. Only the upper bound is checked here. A negative index goes on to
     * elementAt, where the array access throws ArrayIndexOutOfBoundsException.
     */
    private void checkIndex(int idx) {
        int padding = 2 % 2;
        int start = cursorA;
        int step = start + 81;
        cursorD = step % 128;
        int parity = step % 2;
        int hop = start + 7;
        cursorD = hop % 128;
        if (hop % 2 == 0) {
            int spare = 5 % 2;
        }
        int mark = cursorB;
        int turn = mark + 19;
        cursorC = turn % 128;
        int turnParity = turn % 2;
        // The message is assembled only when the check fails, so valid reads skip the reflection
        // and string work.
        if (idx >= this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(idx));
        }
        start += 17;
        int next = start % 128;
        cursorD = next;
        int startParity = start % 2;
        // common, diff and carry compute mark + 0x53 without a plain addition: diff is mark XOR
        // 0x53 and carry holds the doubled shared bits. A cursorB of 0 therefore gives a sum of
        // 83.
        int common = mark & 0x53;
        int diff = (mark | 0x53) & ~common;
        int carry = -(-(common << 1));
        int sum = (diff & carry) + (carry | diff);
        cursorC = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        int tail = next + 37;
        cursorA = tail % 128;
        int tailParity = tail % 2;
        next += 125;
        cursorA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    // Decrypts encoded against a key derived from seed and head.
    private static String decodeString(String head, String encoded, String seed, int offset, char fill) {
        // Forms one output char per position of encoded. Before each char is formed, keyCopy,
        // headCopy and the index are passed to CharMixer.mixBlock.
        int padding = 2 % 2;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        char[] dataChars = null;
        if (encoded != null) {
            dataChars = encoded.toCharArray();
            int step = cursorB + 93;
            cursorC = step % 128;
            if (step % 2 == 0) {
                int hop = cursorD + 9;
                cursorA = hop % 128;
                int hopParity = hop % 2;
            }
        }
        char[] headChars = null;
        if (head != null) {
            int step = cursorD + 49;
            cursorA = step % 128;
            int parity = step % 2;
            headChars = head.toCharArray();
        } else {
            int step = cursorA + 107;
            cursorD = step % 128;
            int parity = step % 2;
        }
        // A null seed or head reaches clone as a null array and throws NullPointerException. A
        // null encoded fails later at dataChars.length. In practice all three strings are
        // therefore required.
        char[] keyCopy = seedChars.clone();
        char[] headCopy = headChars.clone();

        // fill changes only the first key char and offset only the third head char, so the head
        // must hold at least three chars. After the char cast only the low 16 bits of offset
        // matter, and the head char wraps on overflow.
        keyCopy[0] = (char) (fill ^ keyCopy[0]);
        headCopy[2] += (char) offset;

        // The output has exactly as many chars as encoded.
        int length = dataChars.length;
        char[] output = new char[length];

        int i = 0;
        while (true) {
            if (i >= length) {
                int exitStep = cursorD + 19;
                cursorA = exitStep % 128;
                int exitParity = exitStep % 2;
                return new String(output);
            }
            int step = cursorB + 69;
            cursorC = step % 128;
            // When the counter sum is even, this path reads a key char chosen by i >>> 3 and
            // advances i by 0x17 instead of 1.
            if (step % 2 == 0) {
                CharMixer.mixBlock(keyCopy, headCopy, i);

                output[i] = (char) (((dataChars[i] & keyCopy[(i >>> 3) * 4] | longKey) & flagMask) - charKey);
                i += 0x17;
                continue;
            }
            CharMixer.mixBlock(keyCopy, headCopy, i);

            // (i + 3) & 3 cycles through key slots 3, 0, 1 and 2 for i = 0, 1, 2 and 3, so this
            // path reads only the first four key chars, and the seed must hold at least four.
            output[i] = (char) (
                    dataChars[i] ^ keyCopy[i + 3 & 3] ^ longKey ^
                            flagMask ^ charKey);
            i++;
        }
    }

    /**
     * Returns a capacity of at least requested. It starts from 10 and grows in steps of 10, or in
     * steps of 2 when the counter checks take that branch. For requested 25 with steps of 10, it
     * visits 10, 20 and 30, and 30 is the first value that can be returned. A negative request
     * builds a message ending in that value and throws IllegalArgumentException.
     */
    private int computeCapacity(int requested) {
        int padding = 2 % 2;
        int entry = cursorB + 63;
        int entryMod = entry % 128;
        cursorC = entryMod;
        if (entry % 2 != 0) {
            if (requested >= 0) {
                // These lines compute entryMod + 0x5f as XOR plus doubled shared bits; the sum
                // only moves cursorB.
                int common = entryMod & 0x5f;
                int diff = (entryMod | 0x5f) & ~common;
                int carry = common << 1;
                int sum = (diff ^ carry) + ((diff & carry) << 1);
                cursorB = sum % 128;
                if (sum % 2 == 0) {
                    int hop = cursorA + 115;
                    cursorD = hop % 128;
                    int hopParity = hop % 2;
                }
                int capacity = 10;
                while (true) {
                    // Reaching requested does not return on its own. If the counter check fails,
                    // the loop keeps growing, so the result can land above the first value that
                    // fits.
                    if (capacity >= requested) {
                        int check = cursorA + 49;
                        cursorD = check % 128;
                        if (check % 2 != 0) {
                            int mark = cursorB;
                            // doubled is twice (mark | 0x69) and negated is minus (mark ^ 0x69),
                            // so total works out to mark + 0x69.
                            int doubled = (mark ^ 0x69 | mark & 0x69) << 1;
                            int negated = -(~mark & 0x69 | mark & ~0x69);
                            int total = ((doubled | negated) << 1) - (negated ^ doubled);
                            cursorC = total % 128;
                            int totalParity = total % 2;
                            return capacity;
                        }
                    }
                    int mark = cursorB;
                    int doubled = (mark ^ 0x77 | mark & 0x77) << 1;
                    int negated = -(~mark & 0x77 | mark & ~0x77);
                    int total = ((doubled | negated) << 1) - (negated ^ doubled);
                    cursorC = total % 128;
                    if (total % 2 == 0) {
                        int hop = cursorD + 91;
                        cursorA = hop % 128;
                        if (hop % 2 == 0) {
                            // shared, rest and shifted add 2 to capacity, with rest being capacity
                            // XOR 2 and shifted its carry; 10 becomes 12. continue then skips the
                            // += 10 below.
                            int shared = capacity & 2;
                            int rest = (capacity | 2) & ~shared;
                            int shifted = -(-(shared << 1));
                            capacity = ((rest | shifted) << 1) - (rest ^ shifted);
                            continue;
                        }
                    } else {
                        int hop = cursorD + 59;
                        cursorA = hop % 128;
                        if (hop % 2 != 0) {
                            int spare = 5 / 5;
                        }
                    }
                    capacity += 10;
                }
            }
            // Each seed, length and shift below is a literal adjusted by a platform call result,
            // or by the sign of one, which the ternaries reduce to -1, 0 or 1.
            long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int firstSeed = (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) + 15;
            int firstLength = AndroidCharacter.getMirror('0') - 44;
            int firstShift = Drawable.resolveOpacity(0, 0) + 4;
            Object[] firstPart = new Object[1];
            // The three decoded parts are passed to decodeString as head, encoded and seed, in
            // that order.
            decodeInto(firstSeed, false, firstLength, firstShift, StringDecoder.decode("Grmt"), firstPart);
            String head = ((String) firstPart[0]).intern();
            long threadTime = SystemClock.currentThreadTimeMillis();
            int secondSeed = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 36052;
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            int secondLength = 19 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
            long laterThreadTime = SystemClock.currentThreadTimeMillis();
            int secondShift = 8 - (laterThreadTime < -1L ? -1 : laterThreadTime == -1L ? 0 : 1);
            Object[] secondPart = new Object[1];
            decodeInto(secondSeed, true, secondLength, secondShift, StringDecoder.decode("GrmG"), secondPart);
            String encoded = ((String) secondPart[0]).intern();
            int thirdSeed = (ViewConfiguration.getJumpTapTimeout() >> 16) + 40811;
            int thirdLength = TextUtils.getCapsMode(StringDecoder.decode("GrmT"), 0, 0) + 4;
            // Color.alpha(0) is the top byte of 0, so thirdShift is 4.
            int thirdShift = 4 - Color.alpha(0);
            Object[] thirdPart = new Object[1];
            decodeInto(thirdSeed, true, thirdLength, thirdShift, StringDecoder.decode("Grmu"), thirdPart);
            // The requested value is appended after the decoded text, so the message ends with the
            // rejected number.
            String message = decodeString(head, encoded, ((String) thirdPart[0]).intern(), 0, '\u7af4').intern() + requested;
            throw new IllegalArgumentException(message);
        }
        int tail = cursorD + 75;
        cursorA = tail % 128;
        int tailParity = tail % 2;
        ((Object) null).hashCode();
        throw null;
    }

    /**
     * Grows elements when required exceeds its length. It asks computeCapacity for the new length
     * and passes the old length to resize, so every existing slot is carried over. The caller
     * passes the size it is about to reach, which is size + 1 from add.
     */
    private void ensureCapacity(int required) {
        int padding = 2 % 2;
        int base = cursorD;
        int step = base + 13;
        int stepMod = step % 128;
        cursorA = stepMod;
        int stepParity = step % 2;
        int current = cursorC;
        // mixed is current + 5, written as the XOR plus the doubled AND of current and 5; its
        // parity picks which of the two capacity tests below runs.
        int mixed = (current & ~5 | ~current & 5) + ((current & 5) << 1);
        int mixedMod = mixed % 128;
        cursorB = mixedMod;
        grow: {
            if (mixed % 2 != 0) {
                if (required >> elements.length <= 0) {
                    stepMod += 39;
                    cursorD = stepMod % 128;
                    int skipParity = stepMod % 2;
                    break grow;
                }
                stepMod += 43;
                cursorD = stepMod % 128;
                if (stepMod % 2 == 0) {
                    break grow;
                }
            } else {
                int hop = base + 87;
                cursorA = hop % 128;
                int hopParity = hop % 2;
                // With a length of 10 and required 11, the difference computed below is 1, so
                // control falls through to the growth code; required 10 gives 0 and skips it.
                int negLength = -elements.length;
                int shared = required & negLength;
                int either = -(-(negLength | required));
                // required - elements.length <= 0
                if (((shared | either) << 1) - (either ^ shared) <= 0) {
                    int skip = base + 5;
                    cursorA = skip % 128;
                    int skipParity = skip % 2;
                    break grow;
                }
            }
            // doubled and negated add up to mixedMod + 0x7d, whose parity picks between the two
            // resize branches.
            int doubled = (mixedMod | 0x7d) << 1;
            int negated = -(mixedMod ^ 0x7d);
            int total = (doubled ^ negated) + ((doubled & negated) << 1);
            cursorC = total % 128;
            int totalParity = total % 2;
            // The new length is at least required on computeCapacity's return path, so after
            // resize the slot at index required - 1 exists.
            int newCapacity = computeCapacity(required);
            // previous.length, not size, is the copy count, so resize copies the whole old array
            // including its null tail.
            Object[] previous = this.elements;
            if (totalParity == 0) {
                resize(newCapacity, previous.length);
                int fault = 95 / 0;
            } else {
                resize(newCapacity, previous.length);
                int hop = cursorD + 11;
                cursorA = hop % 128;
                int hopParity = hop % 2;
            }
            int latest = cursorC;
            int flipped = latest ^ 0xd;
            int merged = (latest & 0xd | flipped) << 1;
            int negFlipped = -flipped;
            int result = (merged ^ negFlipped) + ((merged & negFlipped) << 1);
            cursorB = result % 128;
            if (result % 2 != 0) {
                int hop = cursorD + 121;
                cursorA = hop % 128;
                int hopParity = hop % 2;
            }
        }
        int exitStep = cursorA + 53;
        cursorD = exitStep % 128;
        int exitParity = exitStep % 2;
        int latest = cursorC;
        int sum = (latest ^ 0x22) + ((latest & 0x22) << 1);
        int twisted = ~sum + (sum << 1);
        cursorB = twisted % 128;
        int twistedParity = twisted % 2;
    }

    /**
     * Replaces elements with a new array of newLength and copies the first count slots across;
     * slots from count upward start as null. count must not exceed newLength or the old length,
     * otherwise copyElements indexes out of range.
     */
    private void resize(int newLength, int count) {
        int padding = 2 % 2;
        int step = cursorA + 119;
        int stepMod = step % 128;
        cursorD = stepMod;
        if (step % 2 == 0) {
            int mark = cursorB;
            int folded = (mark & 0x3c) % (mark | 0x3c);
            cursorC = folded >>> 8851;
            if (folded >> 5 == 0) {
                stepMod += 7;
                cursorA = stepMod % 128;
                int hopParity = stepMod % 2;
            }
        } else {
            int mark = cursorB;
            int sum = (mark & 0x29) + (mark | 0x29);
            cursorC = sum % 128;
            if (sum % 2 == 0) {
                stepMod += 7;
                cursorA = stepMod % 128;
                int hopParity = stepMod % 2;
            }
        }
        // The new array is filled before it is assigned, so elements never points at a partly
        // copied array.
        Object[] grown = new Object[newLength];
        copyElements(this.elements, 0, grown, 0, count);
        this.elements = grown;
        int current = cursorC;
        int shared = current & 0x19;
        int sum = ((current | 0x19) & ~shared) + (shared << 1);
        cursorB = sum % 128;
        if (sum % 2 == 0) {
            int hop = cursorA + 75;
            cursorD = hop % 128;
            if (hop % 2 != 0) {
                return;
            }
        } else {
            int hop = cursorD + 37;
            cursorA = hop % 128;
            int hopParity = hop % 2;
        }
        throw null;
    }

    /**
     * Copies count references from source, starting at srcPos, to target, starting at destPos, in
     * increasing index order. Both arguments must be Object arrays, otherwise the casts below
     * throw ClassCastException. The copy is shallow: both arrays end up holding the same element
     * objects.
     */
    private void copyElements(Object source, int srcPos, Object target, int destPos, int count) {
        int padding = 2 % 2;
        int step = cursorA + 33;
        int stepMod = step % 128;
        cursorD = stepMod;
        int stepParity = step % 2;
        int mark = cursorB;
        // (mark & 0x52) + (mark | 0x52) equals mark + 0x52, so sum is mark + 81; a cursorB of 0
        // gives 81.
        int sum = (mark & 0x52) + (mark | 0x52) - 1;
        int sumMod = sum % 128;
        cursorC = sumMod;
        int sumParity = sum % 2;
        Object[] from = (Object[]) source;
        Object[] to = (Object[]) target;
        // shared, doubled and negated reduce total to sumMod + 0x21, and only its parity is used.
        int shared = sumMod & 0x21;
        int doubled = (sumMod ^ 0x21 | shared) << 1;
        int negated = -((sumMod | 0x21) & ~shared);
        int total = (doubled ^ negated) + ((negated & doubled) << 1);
        cursorB = total % 128;
        if (total % 2 != 0) {
            stepMod += 57;
            cursorA = stepMod % 128;
            int hopParity = stepMod % 2;
        }
        int index = 0;
        while (index < count) {
            int current = cursorC;
            int flipped = current ^ 0x15;
            int carry = -(-((current & 0x15) << 1));
            int mixed = (flipped & carry) + (flipped | carry);
            cursorB = mixed % 128;
            int mixedParity = mixed % 2;
            // destShared and srcShared are the AND parts that let the two index sums below be
            // formed without a plain plus. For destPos 2 and index 3, destShared is 2 and the
            // target index works out to 1 + 4 = 5.
            int destShared = destPos & index;
            int srcShared = srcPos & index;
            // to[destPos + index] = from[srcPos + index]
            to[(~destShared & (destPos | index)) + (destShared << 1)] = from[srcShared + (srcPos ^ index | srcShared)];
            // low, high and bumped give index + 0x13. The XOR with 0xffffffee and the shifted kept
            // value then take 18 back off, so index 0 passes through 19 on its way to 1.
            int low = index & 0x13;
            int high = -(-(index ^ 0x13 | low));
            int bumped = (low ^ high) + ((high & low) << 1);
            int inverted = bumped ^ 0xffffffee;
            int kept = (bumped & ~0x11) << 1;
            // index + 1
            index = ((inverted & kept) << 1) + (inverted ^ kept);
            int twisted = -2 - ~((current & 0x5c) + (current | 0x5c));
            cursorB = twisted % 128;
            if (twisted % 2 != 0) {
                continue;
            }
            int hop = cursorA + 29;
            cursorD = hop % 128;
            int hopParity = hop % 2;
        }
        // From here on only the counters change; the copied slots are final.
        int latest = cursorD;
        int first = latest + 95;
        cursorA = first % 128;
        int firstParity = first % 2;
        int second = latest + 97;
        int secondMod = second % 128;
        cursorA = secondMod;
        if (second % 2 != 0) {
            cursorC = 0;
        } else {
            int now = cursorB;
            int folded = (now & 0x5b) - ~(now | 0x5b) - 1;
            cursorC = folded % 128;
            if (folded % 2 != 0) {
                return;
            }
        }
        secondMod += 13;
        cursorD = secondMod % 128;
        if (secondMod % 2 == 0) {
            int spare = 5 / 5;
        }
        throw null;
    }

    /**
     * Assembles the index error text in four pieces: decoded text, then idx, then more decoded
     * text, then the current size. The integers returned by the reflective myPid and myTid calls
     * only change the shifts of two decodeInto calls. Any failure is unwrapped to its cause and
     * rethrown unchecked.
     */
    private String outOfBoundsMessage(int idx) {
        try {
            String reflectTarget = StringDecoder.decode("GrmZ");
            int padding = 2 % 2;
            StringBuilder builder = new StringBuilder();
            long threadTime = SystemClock.currentThreadTimeMillis();
            int firstSeed = 17 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
            int firstLength = 4 - Drawable.resolveOpacity(0, 0);
            String probe = StringDecoder.decode("Grmm");
            // probe searched within itself from offset 0 is found at 0, so firstShift is 4 and
            // secondShift is 5.
            int firstShift = TextUtils.indexOf(probe, probe, 0) + 4;
            Object[] firstPart = new Object[1];
            decodeInto(firstSeed, false, firstLength, firstShift, StringDecoder.decode("Grmj"), firstPart);
            String firstHead = ((String) firstPart[0]).intern();
            int secondSeed = 25385 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            int secondLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 7;
            int secondShift = TextUtils.indexOf(probe, probe, 0) + 5;
            Object[] secondPart = new Object[1];
            decodeInto(secondSeed, true, secondLength, secondShift, StringDecoder.decode("GrmE"), secondPart);
            String firstEncoded = ((String) secondPart[0]).intern();
            int thirdSeed = 21881 - Drawable.resolveOpacity(0, 0);
            // makeMeasureSpec(0, 0) packs size 0 with mode 0 and gives 0, so thirdLength is 4.
            int thirdLength = 4 - View.MeasureSpec.makeMeasureSpec(0, 0);
            int thirdShift = 2 - TextUtils.indexOf(probe, '0');
            Object[] thirdPart = new Object[1];
            decodeInto(thirdSeed, false, thirdLength, thirdShift, StringDecoder.decode("GrmD"), thirdPart);
            // The builder is kept as prefix so that the second half can be appended after the
            // reflection steps.
            StringBuilder prefix = builder.append(decodeString(firstHead, firstEncoded, ((String) thirdPart[0]).intern(), 1282325405, '\0').intern())
                    .append(idx);
            float maxVolume = AudioTrack.getMaxVolume();
            int fourthSeed = 17 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            float origin = PointF.length(0.0F, 0.0F);
            int fourthLength = (origin > 0.0F ? 1 : origin == 0.0F ? 0 : -1) + 4;
            Throwable failure;
            // Both reflective calls sit inside this labelled block. A failure records the
            // throwable and jumps past the block to the unwrapping code, so no further decoding
            // runs.
            lookup: {
                int pid;
                try {
                    // With null parameter and argument lists, getMethod and invoke call a public
                    // static no-argument method. Casting the result to Integer and unboxing it
                    // throws on a wrong type or a null result, and that throw is caught the same
                    // way.
                    pid = (Integer) Class.forName(reflectTarget).getMethod("myPid", (Class<?>[]) null).invoke(null, (Object[]) null);
                } catch (Throwable e) {
                    failure = e;
                    break lookup;
                }
                Object[] fourthPart = new Object[1];
                // pid >> 22 keeps only bits 22 and above, so any non-negative value below 4194304
                // leaves the shift at its base of 4.
                decodeInto(fourthSeed, false, fourthLength, (pid >> 22) + 4, StringDecoder.decode("GrmM"), fourthPart);
                String secondHead = ((String) fourthPart[0]).intern();
                int fifthSeed = KeyEvent.keyCodeFromString(probe) + 35764;
                // Color.alpha(0) is 0, so fifthLength is 8.
                int fifthLength = Color.alpha(0) + 8;
                int fifthShift = View.combineMeasuredStates(0, 0) + 3;
                Object[] fifthPart = new Object[1];
                decodeInto(fifthSeed, true, fifthLength, fifthShift, StringDecoder.decode("GrmY"), fifthPart);
                String secondEncoded = ((String) fifthPart[0]).intern();
                int sixthSeed = MotionEvent.axisFromString(probe) + 51766;
                int sixthLength = TextUtils.getOffsetBefore(probe, 0) + 4;
                int tid;
                try {
                    tid = (Integer) Class.forName(reflectTarget).getMethod("myTid", (Class<?>[]) null).invoke(null, (Object[]) null);
                } catch (Throwable e) {
                    failure = e;
                    break lookup;
                }
                Object[] sixthPart = new Object[1];
                // The thread value is subtracted here, so any non-negative value below 4194304
                // leaves the shift at 3.
                decodeInto(sixthSeed, true, sixthLength, 3 - (tid >> 22), StringDecoder.decode("Grmz"), sixthPart);
                // The second decoded part is followed by size, so the finished message carries
                // both the rejected index and the list size.
                String message = prefix.append(decodeString(secondHead, secondEncoded, ((String) sixthPart[0]).intern(), 0, '\0').intern())
                        .append(this.size)
                        .toString();
                int base = cursorA;
                int step = base + 15;
                int stepMod = step % 128;
                cursorD = stepMod;
                int stepParity = step % 2;
                int mark = cursorB;
                int sum = ((mark | 0x39) << 1) - (~mark & 0x39 | mark & ~0x39);
                cursorC = sum % 128;
                if (sum % 2 == 0) {
                    base += 107;
                    cursorD = base % 128;
                    int hopParity = base % 2;
                } else {
                    stepMod += 25;
                    cursorA = stepMod % 128;
                    int hopParity = stepMod % 2;
                }
                return message;
            }
            // Reflection wraps an exception thrown by the called method in
            // InvocationTargetException, so the cause is rethrown when present; otherwise the
            // lookup failure itself is rethrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable t) {
            // The outer catch also receives the throws just above and passes them through rethrow,
            // so checked throwables leave this method without being declared.
            throw rethrow(t);
        }
    }

    /**
     * Sets the keyMask that decodeInto reads; the static initializer calls it once, and a repeat
     * call writes the same value.
     */
    static void initKeys() {
        keyMask = 1284618245;
    }

    /**
     * Returns the raw slot without checking it against size, which is why get calls checkIndex
     * first. The cast to E is unchecked, so a wrong element type only surfaces where the caller
     * uses the value.
     */
    E elementAt(int i) {
        int padding = 2 % 2;
        int step = cursorA + 23;
        int stepMod = step % 128;
        cursorD = stepMod;
        int stepParity = step % 2;
        int mark = cursorB;
        // sum is mark + 0x34, and twisted is sum - 1 because ~sum equals -sum - 1; a cursorB of 0
        // gives 51.
        int sum = (mark ^ 0x34) + ((mark & 0x34) << 1);
        int twisted = ~sum + (sum << 1);
        int twistedMod = twisted % 128;
        cursorC = twistedMod;
        int twistedParity = twisted % 2;
        Object obj = elements[i];
        int next = (twistedMod ^ 0x4d) + ((twistedMod & 0x4d) << 1);
        cursorB = next % 128;
        if (next % 2 != 0) {
            stepMod += 75;
            cursorA = stepMod % 128;
            int hopParity = stepMod % 2;
        }
        return (E) obj;
    }

    /**
     * Rejects read-only lists, nulls every slot below size so the array keeps no references to old
     * elements, then sets size to 0. The capacity is kept.
     */
    public synchronized void clear() {
        int padding = 2 % 2;
        int base = cursorA;
        int step = base + 3;
        int stepMod = step % 128;
        cursorD = stepMod;
        if (step % 2 != 0) {
            int spare = 2 % 2;
        }
        int mark = cursorB;
        int turn = mark + 71;
        cursorC = turn % 128;
        int route;
        if (turn % 2 == 0) {
            base += 19;
            cursorD = base % 128;
            int hopParity = base % 2;
            route = 85;
        } else {
            stepMod += 73;
            cursorA = stepMod % 128;
            route = stepMod % 2 != 0 ? 16 : 59;
            int spare = 2 % 2;
        }
        // Only route 59 performs the clear. It is set above when turn is odd and stepMod is even
        // after adding 73.
        if (route == 59) {
            if (readOnly) {
                throw new UnsupportedOperationException((String) null);
            }
            int spare = 2 % 2;
            int hop = cursorD + 111;
            cursorA = hop % 128;
            if (hop % 2 == 0) {
                mark += 57;
                cursorC = mark % 128;
                int markParity = mark % 2;
            } else {
                cursorC = mark % 73 + 2753;
            }
            int filler = 2 % 2;
            int index = 0;
            while (true) {
                int state;
                // state 13 ends the loop once index reaches size, so an empty list only resets
                // size.
                if (index < size) {
                    int tick = cursorA + 37;
                    cursorD = tick % 128;
                    if (tick % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    int pause = 2 % 2;
                    state = 1;
                } else {
                    state = 13;
                }
                if (state == 13) {
                    // size is reset only after every slot has been nulled.
                    size = 0;
                    return;
                }
                elements[index] = null;
                index++;
            }
        }
        throw null;
    }

    /**
     * Reads the count under the instance lock, so the read does not interleave with add, clear or
     * get on the same list.
     */
    public synchronized int size() {
        int padding = 2 % 2;
        int filler = 2 % 2;
        int spare = 2 % 2;
        int mark = cursorB;
        int turn = mark + 9;
        cursorC = turn % 128;
        int result;
        if (turn % 2 == 0) {
            int hop = cursorD + 119;
            cursorA = hop % 128;
            int hopParity = hop % 2;
            int pause = 2 % 2;
            result = size;
            int fault = 96 / 0;
        } else {
            int hop = cursorD + 103;
            int hopMod = cursorA = hop % 128;
            int hopParity = hop % 2;
            int pause = 2 % 2;
            int skip = hopMod + 5;
            cursorD = skip % 128;
            int skipParity = skip % 2;
            result = size;
        }
        mark += 19;
        cursorC = mark % 128;
        if (mark % 2 != 0) {
            return result;
        }
        int pause = 2 % 2;
        int tail = cursorA + 23;
        cursorD = tail % 128;
        int tailParity = tail % 2;
        ((Object) null).hashCode();
        throw null;
    }

    /**
     * Snapshots the first size elements into an exact-length array and wraps it in a read-only
     * list. On the copy, add and clear throw UnsupportedOperationException while get and size
     * work. Later adds or clears on this list do not reach the copy.
     */
    public ObjectList<E> copy() {
        int padding = 2 % 2;
        int step = cursorA + 3;
        cursorD = step % 128;
        int stepParity = step % 2;
        int count = size;
        // count may be 0, which gives an empty read-only list.
        Object[] snapshot = new Object[count];
        copyElements(this.elements, 0, snapshot, 0, count);
        // The private constructor copies snapshot into its own array, so snapshot itself is not
        // kept.
        ObjectList<E> objectList = new ObjectList<>(true, snapshot);
        int base = cursorA;
        int turn = base + 77;
        int turnMod = turn % 128;
        cursorD = turnMod;
        int turnParity = turn % 2;
        int current = cursorC;
        int shared = current & 0x61;
        // sum is current + 0x61, because AND plus OR gives the full sum; its parity picks the exit
        // path.
        int sum = shared + (current ^ 0x61 | shared);
        cursorB = sum % 128;
        if (sum % 2 != 0) {
            base += 11;
            int baseMod = cursorD = base % 128;
            int baseParity = base % 2;
            int hop = baseMod + 39;
            cursorA = hop % 128;
            if (hop % 2 != 0) {
                int spare = 4 / 4;
            }
            int fault = 73 / 0;
            return objectList;
        }
        turnMod += 45;
        cursorA = turnMod % 128;
        int hopParity = turnMod % 2;
        return objectList;
    }

    /**
     * Appends e at index size after ensuring room for size + 1, and returns true. null elements
     * are accepted. A read-only list throws UnsupportedOperationException with a null message
     * before anything changes.
     */
    public synchronized boolean add(E e) {
        int padding = 2 % 2;
        int base = cursorD;
        int step = base + 51;
        cursorA = step % 128;
        if (step % 2 != 0) {
            int spare = 2 / 4;
        } else {
            int spare = 2 % 2;
        }
        int turn = cursorB + 79;
        cursorC = turn % 128;
        // The labelled block lets both read-only checks jump to the single throw after it.
        reject: {
            if (turn % 2 == 0) {
                base += 47;
                int baseMod = base % 128;
                cursorA = baseMod;
                int baseParity = base % 2;
                int pause = 2 % 2;
                boolean locked = readOnly;
                int fault = 98 / 0;
                if (locked) {
                    baseMod += 69;
                    cursorD = baseMod % 128;
                    int lockedParity = baseMod % 2;
                    int filler = 2 % 2;
                    break reject;
                }
                int filler = 2 % 2;
            } else if (readOnly) {
                break reject;
            }
            // Room is ensured before the write so that elements[size] exists. The post-increment
            // stores at the old size and then counts the new element.
            ensureCapacity(this.size + 1);
            elements[size++] = e;
            int hop = cursorA + 19;
            cursorD = hop % 128;
            int hopParity = hop % 2;
            int pause = 2 % 2;
            int tail = cursorC + 117;
            cursorB = tail % 128;
            int tailParity = tail % 2;
            return true;
        }
        throw new UnsupportedOperationException((String) null);
    }

    /**
     * Runs checkIndex and then elementAt under the instance lock and returns the slot's element.
     */
    public synchronized E get(int idx) {
        int padding = 2 % 2;
        int filler = 2 % 2;
        int step = cursorA + 31;
        int stepMod = step % 128;
        cursorD = stepMod;
        int stepParity = step % 2;
        int spare = 2 % 2;
        int turn = cursorC + 41;
        cursorB = turn % 128;
        Object obj;
        if (turn % 2 != 0) {
            stepMod += 25;
            cursorA = stepMod % 128;
            if (stepMod % 2 == 0) {
                int pause = 2 % 2;
            }
            // checkIndex must come before elementAt: elementAt reads the array directly, and slots
            // from size up to the capacity return null instead of failing.
            checkIndex(idx);
            obj = elementAt(idx);
            int fault = 93 / 0;
        } else {
            stepMod += 51;
            cursorA = stepMod % 128;
            int hopParity = stepMod % 2;
            checkIndex(idx);
            obj = elementAt(idx);
            int pause = 2 % 2;
        }
        int tail = cursorC + 55;
        cursorB = tail % 128;
        if (tail % 2 == 0) {
            int hop = cursorD + 89;
            cursorA = hop % 128;
            if (hop % 2 == 0) {
                int pause = 2 % 2;
            }
        }
        return (E) obj;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site and the cast is erased, so any
        // throwable, checked or not, propagates unchanged. The RuntimeException return type lets
        // callers write throw rethrow(t), so the compiler sees that path end.
        throw (T) thrown;
    }
}
