/*
 * Keeps elements in an Object array whose length is rounded up to a multiple of ten, growing it by
 * copying when an add needs more room. Public methods are synchronized on the instance, but the
 * static step counters are shared by every instance and advanced modulo 128 on most calls. The
 * parity of those counters picks which branch of a method runs. Error messages are built by first
 * passing a stored string through StringDecoder, then running its characters through decodeString
 * with the static key fields.
 */
package util.annotation;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;

import app.strings.StringDecoder;

import util.chars.Counter;

/**
 * A synchronized, growable array of elements.
 */
public final class ObjectList<E> {

	/* step counters driving the parity checks below */
	private static int tempA;
	private static int tempB = 1;
	/**
	 * Paired with stepSaved: most methods read one of the two counters, add a constant, and store
	 * the result modulo 128 in the other.
	 */
	private static int stepCounter = 1;
	/* key parts of the string decoder */
	private static char keyA = 24347;
	private static char keyB = 5900;
	private static char keyC = 54451;
	private static char keyD = 26599;
	private static int stepSaved;

	/* initial size of element store */
	private static final int DEFAULT_CAPACITY = 10;

	/**
	 * Number of occupied leading slots in elements; slots at or past this index are unused.
	 */
	private int size;
	/* the actual store of elements */
	private Object[] elements;

	public ObjectList() {
		// Starts with ten slots, the smallest size roundCapacity can return.
		this(DEFAULT_CAPACITY);
	}

	public ObjectList(int capacity) {
		// A negative capacity makes roundCapacity throw, so no array is allocated; for example, 25
		// becomes 30 slots.
		elements = new Object[roundCapacity(capacity)];
	}

	/**
	 * Decodes an encoded string pairwise and stores the first {@code length} characters in {@code builder[0]}.
	 */
	private static void decodeString(String string, int length, Object[] builder) {
		int zero = 2 % 2;
		Object source;
		if (string != null) {
			int step = tempB + 105;
			tempA = step % 128;
			int parity = step % 2;
			source = string.toCharArray();
		} else {
			source = string;
		}
		char[] cs = (char[]) source;
		Counter counter = new Counter();
		char[] ds = new char[cs.length];
		counter.total = 0;
		char[] es = new char[2];
		// Each pass handles the characters at counter.total and counter.total + 1 and writes the
		// results to the same two positions in ds, so the input is consumed two characters at a
		// time.
		while (counter.total < cs.length) {
			int step = tempA + 47;
			tempB = step % 128;
			int parity = step % 2;
			int f = 58224;
			int n;
			if (parity == 0) {
				es[1] = cs[counter.total];
				es[1] = cs[counter.total >>> 1];
				n = 1;
			} else {
				es[0] = cs[counter.total];
				es[1] = cs[counter.total + 1];
				n = 0;
			}
			// reverses one TEA-style round per iteration on the character pair
			for (; n < 16; n++) {
				char right = es[1];
				char left = es[0];
				// Each key is XORed with the long constant and truncated to a char before it is
				// mixed in.
				char newRight = (char) (right - (left + f ^ (left << 4) + (char) (int) (keyA ^ 0xbb8c6dbe1fb6b16aL)
						^ (left >>> 5) + (char) (int) (keyC ^ 0xbb8c6dbe1fb6b16aL)));
				es[1] = newRight;
				int mix = newRight + f ^ (newRight << 4) + (char) (int) (keyD ^ 0xbb8c6dbe1fb6b16aL);
				es[0] = (char) (left - ((newRight >>> 5) + (char) (int) (keyB ^ 0xbb8c6dbe1fb6b16aL) ^ mix));
				// The round value starts at 58224 and drops by 40503 after each of the 16 rounds,
				// in int arithmetic.
				f -= 40503;
			}
			ds[counter.total] = es[0];
			ds[counter.total + 1] = es[1];
			counter.total += 2;
		}
		// Only the first length characters are kept; length must not exceed the input length, or
		// the String constructor throws IndexOutOfBoundsException.
		builder[0] = new String(ds, 0, length);
	}

	/* rounds the capacity up to the next multiple of the default capacity */
	private int roundCapacity(int capacity) {
		int zero = 2 % 2;
		if (capacity >= 0) {
			int step = stepCounter + 109;
			stepSaved = step % 128;
			int parity = step % 2;
			int n;
			// Steps up in tens until reaching capacity: 25 gives 10, 20, 30 and returns 30, while
			// 0 or 10 both return 10.
			for (n = DEFAULT_CAPACITY; n < capacity; n += DEFAULT_CAPACITY) {
				int innerStep = stepSaved + 111;
				stepCounter = innerStep % 128;
				int innerParity = innerStep % 2;
			}
			return n;
		}
		// Only a negative capacity reaches this point, and the message length is computed from the
		// indexOf result on the decoded text.
		int length = 17 - TextUtils.indexOf(StringDecoder.decode("GvR8"), '0', 0, 0);
		Object[] decoded = new Object[1];
		decodeString(StringDecoder.decode("GvRH"), length, decoded);
		String message = ((String) decoded[0]).intern() + capacity;
		// The message is the decoded text followed by the rejected capacity.
		throw new IllegalArgumentException(message);
	}

	private void grow(int newCapacity, int numElements) {
		int zero = 2 % 2;
		int step = stepSaved + 49;
		stepCounter = step % 128;
		if (step % 2 == 0) {
			// Allocates an array of newCapacity slots and copies the first numElements entries
			// into it, then replaces the store.
			Object[] temp = new Object[newCapacity];
			arraycopy(elements, 0, temp, 0, numElements);
			elements = temp;
		} else {
			Object[] temp = new Object[newCapacity];
			arraycopy(elements, 0, temp, 0, numElements);
			elements = temp;
		}
		int nextStep = stepSaved + 109;
		stepCounter = nextStep % 128;
		int parity = nextStep % 2;
	}

	/**
	 * Copies elements one at a time; both src and dest must be Object arrays, or the casts below
	 * throw ClassCastException.
	 */
	private void arraycopy(final Object src, final int srcPos, final Object dest, final int destPos,
		final int length) {
		int zero = 2 % 2;
		int step = stepSaved + 125;
		stepCounter = step % 128;
		int parity = step % 2;
		final Object[] from = (Object[]) src;
		final Object[] to = (Object[]) dest;
		int x = 0;
		while (x < length) {
			int innerStep = stepCounter + 19;
			stepSaved = innerStep % 128;
			if (innerStep % 2 != 0) {
				to[destPos % x] = from[srcPos << x];
				x += 23;
				continue;
			}
			to[destPos + x] = from[srcPos + x];
			x++;
		}
	}

	private String outOfBoundsMessage(int index) {
		int zero = 2 % 2;
		float maxVolume = AudioTrack.getMaxVolume();
		// n is 7, 8 or 9 depending on whether the maximum volume is positive, zero or negative;
		// for example, 1.0 gives 7.
		int n = 8 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
		Object[] decoded = new Object[1];
		decodeString(StringDecoder.decode("GvRQ"), n, decoded);
		String prefix = ((String) decoded[0]).intern();
		int n5 = 8 - KeyEvent.keyCodeFromString(StringDecoder.decode("GvRa"));
		Object[] decodedSeparator = new Object[1];
		decodeString(StringDecoder.decode("GvRy"), n5, decodedSeparator);
		// The message is laid out as prefix, the bad index, a separator, then the current size.
		String message = prefix + index + ((String) decodedSeparator[0]).intern() + size;
		int step = stepSaved + 41;
		stepCounter = step % 128;
		if (step % 2 == 0) {
			int quotient = 9 / 0;
		}
		return message;
	}

	private void ensureCapacity(int minCapacity) {
		int zero = 2 % 2;
		// The subtraction compares minCapacity against the array length; for example, a length of
		// 10 and a minCapacity of 11 grow the array to 20.
		if (minCapacity - elements.length > 0) {
			int step = stepCounter + 59;
			stepSaved = step % 128;
			int parity = step % 2;
			grow(roundCapacity(minCapacity), elements.length);
		}
		int step = stepSaved + 75;
		stepCounter = step % 128;
		int parity = step % 2;
	}

	/**
	 * Only the upper bound is checked here; a negative index reaches the array access in get,
	 * which throws ArrayIndexOutOfBoundsException.
	 */
	private void checkIndex(int index) {
		int zero = 2 % 2;
		int saved = stepSaved;
		int step = saved + 105;
		stepCounter = step % 128;
		if (step % 2 == 0) {
			int currentSize = size;
			int quotient = 46 / 0;
			if (index >= currentSize) {
				throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
			}
		} else if (index >= size) {
			throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
		}
		saved += 45;
		stepCounter = saved % 128;
		if (saved % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
	}

	public synchronized void clear() {
		int zero = 2 % 2;
		int step = stepSaved + 101;
		stepCounter = step % 128;
		int i;
		if (step % 2 == 0) {
			i = 1;
		} else {
			i = 0;
		}

		// Nulls each used slot so the list stops holding references, then the size is reset below;
		// the array length stays the same.
		while (i < size) {
			elements[i] = null;
			i++;
			int innerStep = stepSaved + 39;
			stepCounter = innerStep % 128;
			int innerParity = innerStep % 2;
			int innerZero = 2 % 2;
		}

		size = 0;
	}

	/**
	 * @param a array of exactly {@link #size()} elements to copy into
	 * @return the array passed as an argument
	 */
	public synchronized E[] toArray(E[] a) {
		int zero = 2 % 2;
		// A null array returns null without copying anything.
		if (a == null) {
			int step = stepCounter + 7;
			int saved = stepSaved = step % 128;
			int parity = step % 2;
			int nextStep = saved + 87;
			stepCounter = nextStep % 128;
			int nextParity = nextStep % 2;
			return null;
		}
		// The caller must pass an array sized exactly to the element count; any other length is
		// rejected.
		if (a.length != size) {
			throw new IllegalArgumentException();
		}
		arraycopy(elements, 0, a, 0, a.length);
		return a;
	}

	public synchronized boolean isEmpty() {
		int zero = 2 % 2;
		int counter = stepCounter;
		int step = counter + 19;
		int saved = step % 128;
		stepSaved = saved;
		int parity = step % 2;
		boolean result;
		if (size == 0) {
			saved += 71;
			stepCounter = saved % 128;
			int innerParity = saved % 2;
			int innerZero = 2 % 2;
			result = true;
		} else {
			counter += 61;
			stepSaved = counter % 128;
			int innerParity = counter % 2;
			int innerZero = 2 % 2;
			result = false;
		}
		return result;
	}

	public synchronized boolean add(E e) {
		int zero = 2 % 2;
		int step = stepSaved + 61;
		stepCounter = step % 128;
		if (step % 2 == 0) {
			ensureCapacity(size << 1);
			Object[] store = elements;
			int position = size;
			size = 0;
			store[position] = e;
		} else {
			// Makes room for one more element, then stores it at the current end and advances
			// size.
			ensureCapacity(size + 1);
			elements[size++] = e;
		}
		return true;
	}

	/**
	 * @param index the object index in the array
	 * @return the element at that index
	 */
	public synchronized E remove(int index) {
		int zero = 2 % 2;
		int step = stepCounter + 93;
		stepSaved = step % 128;
		if (step % 2 == 0) {
			// The index is checked first, so an index at or past size raises the message built by
			// outOfBoundsMessage.
			checkIndex(index);
			return get(index);
		}
		checkIndex(index);
		get(index);
		((Object) null).hashCode();
		throw null;
	}

	/**
	 * Package-private and not synchronized; it does no bounds check of its own and relies on
	 * callers such as remove to have run checkIndex.
	 */
	E get(int index) {
		int zero = 2 % 2;
		int step = stepCounter + 19;
		int saved = stepSaved = step % 128;
		int parity = step % 2;
		Object result = elements[index];
		int nextStep = saved + 89;
		stepCounter = nextStep % 128;
		if (nextStep % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		return (E) result;
	}

	/**
	 * Reads the size field while holding the instance lock.
	 */
	public synchronized int size() {
		int zero = 2 % 2;
		int counter = stepCounter;
		int step = counter + 1;
		stepSaved = step % 128;
		if (step % 2 == 0) {
			int result = size;
			counter += 51;
			stepSaved = counter % 128;
			if (counter % 2 == 0) {
				return result;
			}
			throw null;
		}
		throw null;
	}

}
