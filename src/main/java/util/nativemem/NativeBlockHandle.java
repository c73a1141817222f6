/*
 * Stages native memory blocks for one call into NativeDigestLib and frees them afterwards.
 * allocate reserves a data block, a block holding a pointer into it, and a block holding a
 * transformed copy of that pointer block's address. writeInt stores an int and keeps its address
 * XOR-masked in another block. invoke needs both and otherwise throws IOException; it builds a
 * result block, a pointer to it and a masked address of that pointer, passes three handles to the
 * native function and reads an int back. close, also run by finalize, frees every block.
 */
package util.nativemem;

import android.view.KeyEvent;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import app.strings.StringDecoder;

import util.chars.Bits;

import java.io.IOException;

public final class NativeBlockHandle {

	/**
	 * Only decodeString reads or writes these; with scratchB at 1 its first check sees 16, which
	 * is even, so decoding proceeds.
	 */
	private static int scratchB = 1, scratchA;

	/**
	 * Never used raw: every use XORs it with the same constant, giving both the permutation key
	 * and the per-position multiplier in decodeString.
	 */
	private static long xorKey = -604096534103118426l;

	/**
	 * Each block belongs to this object and is replaced, old one disposed first, by the method
	 * that fills it; fields are nulled after dispose, so close can run more than once.
	 */
	private SizedMemory primaryBuffer = null;
	private SizedMemory secondaryBuffer = null;
	private SizedMemory sharedBuffer = null;
	private SizedMemory ownedBuffer = null;
	private SizedMemory nativeBuffer = null;
	private SizedMemory lengthBuffer = null;
	private SizedMemory pointerBuffer = null;
	private SizedMemory argsBuffer = null;

	// Counters stepped on every call; their parity decides whether a trap branch throws.
	private static int stateIndex = 1, tempIndex;

	/**
	 * Length last passed to allocate; only recorded, not read by the methods here.
	 */
	private int capacity = 0;

	/**
	 * Decodes an encoded string into sink[0]: chars are permuted with the derived key and offset,
	 * then unmasked from index 4 on. sink needs at least one slot.
	 */
	private static void decodeString(String encoded, int offset, Object[] sink) {

		int step = scratchB + 15;
		scratchA = step % 128;
		if (step % 2 != 0) {
			throw null;
		}

		char[] chars = encoded != null ? encoded.toCharArray() : null;

		Bits helper = new Bits();

		chars = Bits.permute(xorKey ^ 0xed025ea1d8387e4fl, chars, offset);

		step = scratchB + 121;
		scratchA = step % 128;

		// The first four chars seed the XOR stream and are dropped from the result.
		for (helper.high = 4; helper.high < chars.length; helper.high++) {
			helper.low = helper.high - 4;
			// The long product is narrowed to char, so only its low 16 bits affect each char.
			chars[helper.high] = (char) (chars[helper.high] ^ chars[helper.high % 4]
					^ helper.low * (xorKey ^ 0xed025ea1d8387e4fl));
		}

		sink[0] = new String(chars, 4, chars.length - 4);
	}

	/**
	 * Returns 71 or 84 by the parity of stateIndex + 101, then advances stateIndex by 85 more; an
	 * odd step makes next even and throws, so a returning call yields 84. Example: stateIndex 1
	 * gives step 102, result 84, next 187, stateIndex 59.
	 */
	private int peekIntA() {

		int step = stateIndex + 101;
		int next = step % 128;
		tempIndex = next;
		int result = step % 2 != 0 ? 71 : 84;
		next += 85;
		stateIndex = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
		return result;
	}

	/**
	 * Returns 107, the spare bytes allocate adds to the data block; writes only tempIndex.
	 */
	private int peekIntB() {

		int base = stateIndex;
		tempIndex = (base + 111) % 128;
		int step = base + 61;
		tempIndex = step % 128;
		if (step % 2 != 0) {
			throw null;
		}
		return 107;
	}

	/**
	 * Returns 115, the spare bytes invoke adds to lengthBuffer.
	 */
	private int peekIntC() {

		int base = stateIndex;
		tempIndex = (base + 65) % 128;
		int step = base + 125;
		tempIndex = step % 128;
		if (step % 2 != 0) {
			throw new ArithmeticException("/ by zero");
		}
		return 115;
	}

	/**
	 * Never throws; returns 78, the offset into lengthBuffer that invoke both points at and reads
	 * from.
	 */
	private int peekIntD() {

		int step = tempIndex + 33;
		int next = stateIndex = step % 128;
		tempIndex = (next + 41) % 128;
		return 78;
	}

	/**
	 * Splits value into its eight bytes, low byte first, masks them, repacks them in the same
	 * order and stores the resulting long in a new eight-byte block, so the block holds the
	 * transformed value, not value itself.
	 */
	private SizedMemory allocateLongBuffer(long value) {

		SizedMemory memory = new SizedMemory(Native.getNativeSize(long.class));

		byte[] bytes = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];

		int packIndex = 0;
		int i = 0;
		while (i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
			int step = stateIndex + 19;
			int next = step % 128;
			tempIndex = next;
			if (step % 2 != 0) {
				bytes[i] = (byte) (value / (255L << i + 104) >> (i >>> 96));
				i += 55;
			} else {
				// Example: i = 2 uses shift 16, so the mask isolates the third-lowest byte.
				int shift = i * 8;
				bytes[i] = (byte) ((255L << shift & value) >> shift);
				i++;
			}
			next += 35;
			stateIndex = next % 128;
		}

		// XOR each byte with a rolling mask that rotates and mixes in the original byte.
		int mask = 2025213877;
		for (int outer = 0; outer < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); ++outer) {
			int step = tempIndex + 69;
			stateIndex = step % 128;
			byte original = bytes[outer];
			bytes[outer] = (byte) (original ^ (byte) (mask & 0xff));
			// The mask is shifted left by outer bits, ORed with itself shifted right by 31 -
			// outer, then multiplied by the complement of the original byte, so each output byte
			// depends on all earlier input bytes.
			int rotated = mask << outer % (Native.getNativeSize(int.class) * 8);
			mask = (mask >>> Native.getNativeSize(int.class) * 8 - 1 - outer % (Native.getNativeSize(int.class) * 8) | rotated)
					* ~(original & 0xff);
		}

		long result = 0L;
		while (packIndex < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
			int step = tempIndex + 115;
			stateIndex = step % 128;
			if (step % 2 == 0) {
				result /= (long) (bytes[packIndex] & 0x2019) >>> packIndex * 30;
				packIndex += 23;
				continue;
			}
			// Little-endian reassembly, mirroring the split above.
			result |= (long) (bytes[packIndex] & 0xff) << packIndex * 8;
			packIndex++;
		}
		memory.setLong(0, result);
		return memory;
	}

	/**
	 * Stores handle XOR a fixed constant in a new block; invoke uses it for pointerBuffer's
	 * address, so the call receives the masked value rather than the raw address.
	 */
	private SizedMemory maskHandleA(final long handle) {

		SizedMemory memory = new SizedMemory(Native.getNativeSize(long.class));
		memory.setLong(0, handle ^ 0x4b578f80L);
		int step = stateIndex + 91;
		tempIndex = step % 128;
		if (step % 2 != 0) {
			throw null;
		}
		return memory;
	}

	/**
	 * Same scheme with a different constant, used by writeInt for the int's address.
	 */
	private SizedMemory maskHandleB(final long handle) {

		SizedMemory memory = new SizedMemory(Native.getNativeSize(long.class));
		memory.setLong(0, handle ^ 0x6ebb6b60L);
		int step = stateIndex + 97;
		tempIndex = step % 128;
		if (step % 2 != 0) {
			throw null;
		}
		return memory;
	}

	/**
	 * Returns 131, the spare bytes writeInt adds to ownedBuffer.
	 */
	private int peekIntE() {

		int base = stateIndex;
		tempIndex = (base + 67) % 128;
		int step = base + 9;
		tempIndex = step % 128;
		if (step % 2 != 0) {
			throw null;
		}
		return 131;
	}

	/**
	 * Picks the int's offset in ownedBuffer: 49 when stateIndex + 5 is odd, else 98. It writes
	 * only tempIndex, so writeInt's two calls see the same stateIndex and agree. Example:
	 * stateIndex 0 gives offset 49; the int fills bytes 49 to 52 of a 135-byte block.
	 */
	private int peekIntF() {

		int step = stateIndex + 5;
		tempIndex = step % 128;
		return step % 2 != 0 ? 49 : 98;
	}

	@Override
	protected void finalize() {

		int step = stateIndex + 61;
		tempIndex = step % 128;

		close();

		step = stateIndex + 93;
		tempIndex = step % 128;
		if (step % 2 != 0) {
			throw new ArithmeticException("/ by zero");
		}
	}

	/**
	 * Each field is nulled in finally, so a failing dispose still leaves no stale reference.
	 */
	protected void releaseOwnedAndNative() {

		if (ownedBuffer != null) {
			int step = tempIndex + 81;
			stateIndex = step % 128;
			try {
				ownedBuffer.dispose();
			} finally {

				ownedBuffer = null;
			}
		}
		if (nativeBuffer != null) {
			int step = tempIndex + 57;
			stateIndex = step % 128;
			int parity = step % 2;
			try {
				nativeBuffer.dispose();
			} finally {

				nativeBuffer = null;
			}
			if (parity == 0) {
				throw new ArithmeticException("/ by zero");
			}
		}
	}

	/**
	 * After this, invoke throws IOException until allocate and writeInt run again.
	 */
	public void close() {

		int step = tempIndex + 111;
		stateIndex = step % 128;

		releaseBuffers();

		releaseOwnedAndNative();

		releaseBuffersC();

		step = stateIndex + 61;
		tempIndex = step % 128;
	}

	protected void releaseBuffersC() {

		int step = stateIndex + 27;
		tempIndex = step % 128;

		if (lengthBuffer != null)
			try {
				lengthBuffer.dispose();
			} finally {

				lengthBuffer = null;
			}
		if (pointerBuffer != null)
			try {
				pointerBuffer.dispose();
			} finally {

				pointerBuffer = null;
			}
		if (argsBuffer != null) {
			try {
				argsBuffer.dispose();
			} finally {
				argsBuffer = null;
			}
			step = stateIndex + 43;
			tempIndex = step % 128;
		}

		step = stateIndex + 45;
		tempIndex = step % 128;
		if (step % 2 != 0) {
			throw new ArithmeticException("/ by zero");
		}
	}

	/**
	 * Rebuilds the int block as 4 bytes plus 131 spare, writes value at the peekIntF offset, and
	 * rebuilds nativeBuffer from that exact address.
	 */
	public void writeInt(int value) {

		int step = tempIndex + 67;
		stateIndex = step % 128;

		if (ownedBuffer != null)
			try {
				ownedBuffer.dispose();
			} finally {

				ownedBuffer = null;
			}

		ownedBuffer = new SizedMemory(Native.getNativeSize(int.class) + peekIntE());
		ownedBuffer.setInt(peekIntF(), value);

		if (nativeBuffer != null)
			try {
				nativeBuffer.dispose();
			} finally {

				nativeBuffer = null;
			}

		// Adding the same offset as setInt makes the masked address point at the stored int.
		nativeBuffer = maskHandleB(Pointer.nativeValue(ownedBuffer) + peekIntF());

		step = tempIndex + 37;
		stateIndex = step % 128;
		if (step % 2 == 0) {
			throw new ArithmeticException("/ by zero");
		}
	}

	/**
	 * Runs allocate with pointer-size length, then overwrites the pointer allocate stored in
	 * secondaryBuffer with ptr; sharedBuffer still holds secondaryBuffer's transformed address.
	 */
	public void writePointer(Pointer ptr) {

		int step = tempIndex + 111;
		stateIndex = step % 128;

		allocate(Native.POINTER_SIZE);
		secondaryBuffer.setPointer(0, ptr);
	}

	/**
	 * Needs allocate or writePointer, and writeInt, since the last close; otherwise it throws with
	 * a decoded message. Result blocks are rebuilt on every call, old ones disposed first.
	 */
	public int invoke() throws IOException {

		int step = tempIndex + 113;
		int next = step % 128;
		stateIndex = next;

		if (sharedBuffer == null || nativeBuffer == null) {
			int offset = KeyEvent.keyCodeFromString(StringDecoder.decode("GvS4")) + 1;
			Object[] holder = new Object[1];
			decodeString(StringDecoder.decode("GvS1"), offset, holder);
			throw new IOException(((String) holder[0]).intern());
		}

		next += 123;
		int state = next % 128;
		tempIndex = state;

		if (lengthBuffer != null) {
			state += 39;
			stateIndex = state % 128;
			int parity = state % 2;
			try {
				lengthBuffer.dispose();
			} finally {

				lengthBuffer = null;
			}
			if (parity == 0) {
				throw null;
			}
		}

		lengthBuffer = new SizedMemory(Native.getNativeSize(int.class) + peekIntC());

		if (pointerBuffer != null)
			try {
				pointerBuffer.dispose();
			} finally {

				pointerBuffer = null;
			}

		pointerBuffer = new SizedMemory(Native.getNativeSize(long.class));
		// Points 78 bytes into lengthBuffer, the same offset read back on return.
		pointerBuffer.setPointer(0,
				new Pointer(Pointer.nativeValue(lengthBuffer) + peekIntD()));

		if (argsBuffer != null)
			try {
				argsBuffer.dispose();
			} finally {

				argsBuffer = null;
			}

		argsBuffer = maskHandleA(Pointer.nativeValue(pointerBuffer));

		// Passes the masked address of pointerBuffer, the transformed address of secondaryBuffer
		// and the masked address of the int.
		NativeDigestLib.instance._L5Yns3ZsrmnyXWG9UW52YjFTrr3c4ti3M(argsBuffer, sharedBuffer, nativeBuffer);
		return lengthBuffer.getInt(peekIntD());
	}

	/**
	 * Frees the three blocks allocate creates.
	 */
	protected void releaseBuffers() {

		int step = stateIndex + 43;
		tempIndex = step % 128;

		if (primaryBuffer != null)
			try {
				primaryBuffer.dispose();
			} finally {

				primaryBuffer = null;
			}
		if (secondaryBuffer != null) {
			step = stateIndex + 41;
			tempIndex = step % 128;
			int parity = step % 2;
			try {
				secondaryBuffer.dispose();
			} finally {

				secondaryBuffer = null;
			}
			if (parity != 0) {
				throw null;
			}
		}
		if (sharedBuffer != null)
			try {
				sharedBuffer.dispose();
			} finally {

				sharedBuffer = null;
			}
	}

	/**
	 * The data block is length plus 107 bytes; secondaryBuffer points 84 bytes in, leaving length
	 * + 23 bytes from there. Example: length 16 gives a 123-byte block with 39 bytes past the
	 * pointer.
	 */
	public void allocate(int length) {

		int step = stateIndex + 85;
		int next = step % 128;
		tempIndex = next;

		capacity = length;

		if (primaryBuffer != null) {
			next += 15;
			stateIndex = next % 128;
			int parity = next % 2;
			try {
				primaryBuffer.dispose();
			} finally {

				primaryBuffer = null;
			}
			if (parity == 0) {
				throw null;
			}
		}
		primaryBuffer = new SizedMemory(Native.getNativeSize(byte.class) * length + peekIntB());

		if (secondaryBuffer != null)
			try {
				secondaryBuffer.dispose();
			} finally {

				secondaryBuffer = null;
			}

		secondaryBuffer = new SizedMemory(Native.getNativeSize(long.class));
		secondaryBuffer.setPointer(0, new Pointer(Pointer.nativeValue(primaryBuffer) + peekIntA()));

		if (sharedBuffer != null)
			try {
				sharedBuffer.dispose();
			} finally {

				sharedBuffer = null;
			}

		long addr = Pointer.nativeValue(secondaryBuffer);
		sharedBuffer = allocateLongBuffer(addr);
	}

	/**
	 * JNA Memory whose dispose frees the native allocation through super and steps its own static
	 * counters.
	 */
	final class SizedMemory extends Memory {

		private static int disposeCounter, disposeState = 1;

		public SizedMemory(long size) {

			super(size);
		}

		@Override
		public void dispose() {

			int counter = disposeCounter;
			// (c & 0x4f) + (c | 0x4f) equals c + 0x4f.
			int step = (counter & 0x4f) + (counter | 0x4f);
			disposeState = step % 128;

			super.dispose();

			counter = disposeCounter;
			// (c ^ 0x49) + ((c & 0x49) << 1) equals c + 0x49.
			step = (counter ^ 0x49) + ((counter & 0x49) << 1);
			disposeState = step % 128;
			if (step % 2 == 0) {
				throw null;
			}
		}
	}
}
