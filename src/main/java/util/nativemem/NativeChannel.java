/*
 * Stages int and byte arrays in JNA native memory and hands a native routine the addresses it
 * needs to reach them and the slot for a result. Each allocate method frees the previous blocks of
 * its group and allocates a padded block. It places the data at an offset inside that block and
 * stores the address in a second block. The address is either XORed with a constant, or written as
 * a pointer whose own address is then byte-scrambled into a third block. readInt needs five groups
 * to be set up first, builds a result group, calls the native entry point with six blocks and
 * reads the int back. close and finalize free every group, and the methods advance shared static
 * counters whose parity picks the offsets.
 */
package util.nativemem;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import app.strings.StringDecoder;
import util.internal.codec.state.DecodeCursor;

import java.io.IOException;

public final class NativeChannel {

	// Branch counters: their parity always selects the normal path.
	private static int decodeState;

	/**
	 * Counters kept in 0..127: a method adds a constant to one counter of a pair, stores the sum
	 * mod 128 in the other, and branches or picks a value on the sum's parity.
	 */
	private static int decodeSeed = 1;

	/**
	 * flowSeed and flowState are the pair used by the instance methods and offset helpers; being
	 * static, they are shared by all NativeChannel instances, so the offsets one instance picks
	 * depend on calls made through others.
	 */
	private static int flowSeed = 1;

	private static int flowState;

	/**
	 * Masked lookup table for decodeString: each entry is XORed with a 64-bit constant before use,
	 * and only the low 16 bits of that XOR survive the cast to char.
	 */
	private static char[] decodeAlphabet = {'\uc913', '\uc91b', '\uc919', '\uc91a', '\uc96e', '\uc929', '\uc92f', '\uc912',
			'\uc92b', '\uc93d', '\uc91e', '\uc948', '\uc907', '\uc914', '\uc918', '\uc939', '\uc917', '\uc900',
			'\uc932', '\uc91c', '\uc915', '\uc916', '\uc937', '\uc92a', '\uc91d'};

	/**
	 * Combined with the same 64-bit constant to give the amount subtracted from each looked-up
	 * char.
	 */
	private static int decodeMask = 585484430;

	/**
	 * Together with decodeFromBytes, picks the source array in decodeString; the byte source is
	 * tested first, and this class never reassigns either flag, so the byte branch is the one
	 * taken.
	 */
	private static boolean decodeFromChars = true;

	private static boolean decodeFromBytes = true;

	/**
	 * Group filled by allocateIntIn: a padded block holding one int, and a block holding that
	 * int's address XORed by xorLongA. Freed by disposeByteIn2.
	 */
	private NativeBlock intInBuffer = null;

	private NativeBlock intInPointers = null;

	private int outByteSize = 0;

	/**
	 * Group set by allocateByteOut: the padded byte block, a block holding a pointer into it, and
	 * the scrambled address of that pointer block, which is what the native call receives. Freed
	 * by disposeByteOut.
	 */
	private NativeBlock byteOutBuffer = null;

	private NativeBlock byteOutPointers = null;

	private NativeBlock byteOutCast = null;

	/**
	 * Group set by allocateIntOut: one padded int block and its XORed address. Freed by
	 * disposeIntOut.
	 */
	private NativeBlock intOutBuffer = null;

	private NativeBlock intOutPointers = null;

	/**
	 * Number of bytes readBytes copies out; set by allocateByteIn so it matches the current
	 * byteInBuffer.
	 */
	private int inByteSize = 0;

	/**
	 * Group set by allocateByteIn, laid out like the byte-out group. Freed by disposeByteIn.
	 */
	private NativeBlock byteInBuffer = null;

	private NativeBlock byteInPointers = null;

	private NativeBlock byteInCast = null;

	/**
	 * Number of ints readInts copies out of intInBufferB; set by allocateIntInBuffer.
	 */
	private int intInSize = 0;

	/**
	 * Group set by allocateIntInBuffer, laid out like the byte-out group but holding ints. Freed
	 * by disposeIntIn.
	 */
	private NativeBlock intInBufferB = null;

	private NativeBlock intInPointersB = null;

	private NativeBlock intInCast = null;

	/**
	 * Result group rebuilt on each readInt: the native call gets the scrambled address of
	 * lastPointers, whose slot points into lastBuffer, where readInt reads its return value. Freed
	 * by disposeLast.
	 */
	private NativeBlock lastBuffer = null;

	private NativeBlock lastPointers = null;

	private NativeBlock lastCast = null;

	// Decodes an obfuscated string into result[0].
	private static void decodeString(String charSource, int offset, int[] codeSource, String byteSource, Object[] result) {
		// Any exception, checked or not, leaves through rethrow unchanged rather than wrapped.
		// This includes an index error from a code falling outside the table.
		try {
			Object bytes = byteSource;
			Object chars = charSource;
			int zero = 2 % 2;
			// Only a supplied byte source is converted; its bytes use the charset whose name
			// StringDecoder returns.
			if (byteSource != null) {
				int step = decodeSeed + 39;
				decodeState = step % 128;
				int parity = step % 2;
				String charsetName = StringDecoder.decode("GvStC");
				if (parity != 0) {
					bytes = byteSource.getBytes(charsetName);
					int trap = 62 / 0;
				} else {
					bytes = byteSource.getBytes(charsetName);
				}
			}
			byte[] byteCodes = (byte[]) bytes;
			// charCodes stays null when charSource is null, which is what every caller in this
			// class passes.
			char[] charCodes = (char[]) (charSource != null ? charSource.toCharArray() : chars);
			DecodeCursor cursor = new DecodeCursor();
			char[] alphabet = decodeAlphabet;
			// The unmasked copy is rebuilt on each call, so the static table itself is never
			// altered.
			if (alphabet != null) {
				int length = alphabet.length;
				char[] unmasked = new char[length];
				for (int index = 0; index < length; index++) {
					unmasked[index] = (char) (int) (alphabet[index] ^ 0x1d264df622e5c874L);
				}
				alphabet = unmasked;
			}
			// The int cast keeps the low 32 bits of the constant XORed with decodeMask.
			int shift = (int) (0x1d264df622e5c874L ^ decodeMask);
			// Reads the codes back to front: output position i takes code length-1-i, adds offset
			// to index the unmasked table and subtracts shift. For a three-byte source, decoded[0]
			// comes from byteCodes[2] and decoded[2] from byteCodes[0]. Bytes are signed, so byte
			// plus offset must land in 0..24 for the 25-entry table.
			if (decodeFromBytes) {
				cursor.length = byteCodes.length;
				char[] decoded = new char[cursor.length];
				cursor.index = 0;
				while (cursor.index < cursor.length) {
					decoded[cursor.index] = (char) (alphabet[byteCodes[cursor.length - 1 - cursor.index] + offset] - shift);
					cursor.index++;
				}
				result[0] = new String(decoded);
				return;
			}
			// Unlike the byte branch, this one subtracts offset from each code before the lookup,
			// still reading the source in reverse.
			if (decodeFromChars) {
				cursor.length = charCodes.length;
				char[] decoded = new char[cursor.length];
				cursor.index = 0;
				int step = decodeState + 125;
				decodeSeed = step % 128;
				int parity = step % 2;
				while (cursor.index < cursor.length) {
					int loopStep = decodeSeed + 81;
					decodeState = loopStep % 128;
					int loopParity = loopStep % 2;
					decoded[cursor.index] = (char) (alphabet[charCodes[cursor.length - 1 - cursor.index] - offset] - shift);
					cursor.index++;
				}
				String text = new String(decoded);
				int endStep = decodeSeed + 39;
				decodeState = endStep % 128;
				int endParity = endStep % 2;
				result[0] = text;
				return;
			}
			// Fallback that reads the int array, reached only when both flags are false.
			cursor.length = codeSource.length;
			char[] decoded = new char[cursor.length];
			cursor.index = 0;
			while (cursor.index < cursor.length) {
				decoded[cursor.index] = (char) (alphabet[codeSource[cursor.length - 1 - cursor.index] - offset] - shift);
				cursor.index++;
			}
			result[0] = new String(decoded);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Encodes a value for the native call. It splits the value little-endian into native-long-size
	 * bytes and XORs each byte with the low byte of a running key. It then packs the bytes back in
	 * the same order into a fresh native-long-size block. After each byte the key is rebuilt from
	 * shifted copies of itself times the complement of that byte's original value, so each output
	 * byte depends on all earlier input bytes.
	 */
	private NativeBlock scrambleLongA(long value) {
		int zero = 2 % 2;
		NativeBlock block = new NativeBlock(Native.getNativeSize(long.class));
		byte[] bytes = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
		int step = flowSeed + 51;
		flowState = step % 128;
		int parity = step % 2;
		int readIndex = 0;
		// Byte i holds bits 8i to 8i+7: for 0x0102030405060708, bytes[0] is 0x08 and bytes[7] is
		// 0x01. The arithmetic >> may leave sign bits above the top byte, but the byte cast drops
		// them.
		for (int index = 0; index < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); index++) {
			int bitShift = index * 8;
			bytes[index] = (byte) (int) ((255L << bitShift & value) >> bitShift);
		}
		int key = 1434293148;
		for (int index = 0; index < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); index++) {
			int loopStep = flowSeed + 35;
			flowState = loopStep % 128;
			int loopParity = loopStep % 2;
			byte original = bytes[index];
			bytes[index] = (byte) (original ^ (byte) (key & 0xff));
			// With 32-bit ints the shift amounts are index and 31 - index, and the two shifted
			// keys are ORed before the multiply. The multiplier ~(original & 0xff) is minus the
			// byte minus one, so 0x08 gives -9.
			int rotated = key << index % (Native.getNativeSize(int.class) * 8);
			key = (key >>> Native.getNativeSize(int.class) * 8 - 1 - index % (Native.getNativeSize(int.class) * 8) | rotated)
					* ~(original & 0xff);
		}
		long result = 0L;
		while (readIndex < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
			int loopStep = flowSeed + 1;
			flowState = loopStep % 128;
			if (loopStep % 2 != 0) {
				result /= (long) (bytes[readIndex] & 0x37e6) >>> readIndex + 98;
				readIndex += 3;
				continue;
			}
			// Byte i goes back to bits 8i..8i+7; the & 0xff stops a negative byte from
			// sign-filling the upper bits.
			result |= (long) (bytes[readIndex] & 0xff) << readIndex * 8;
			readIndex++;
		}
		// The block holds one long at offset 0; the caller keeps it and frees it through the
		// group's dispose method.
		block.setLong(0L, result);
		return block;
	}

	/**
	 * Offset of the data inside byteOutBuffer, 45 or 80 by the counter's parity. allocateByteOut
	 * and writeBytesOut each call it, so the written data sits where the stored pointer points
	 * only when both calls pick the same value.
	 */
	private int intOffsetA() {
		int zero = 2 % 2;
		int step = flowSeed + 3;
		flowState = step % 128;
		return step % 2 != 0 ? 45 : 80;
	}

	/**
	 * Padding added to intOutBuffer's int size, 61 or 117 by parity; it advances flowState twice.
	 */
	private int intOffsetB() {
		int zero = 2 % 2;
		int seed = flowSeed;
		int step = seed + 107;
		flowState = step % 128;
		int offset = step % 2 != 0 ? 61 : 117;
		seed += 113;
		flowState = seed % 128;
		int parity = seed % 2;
		return offset;
	}

	/**
	 * Offset of the int in intInBuffer, 76 or 86. allocateIntIn calls it twice, once to store the
	 * value and once to form the address passed on, so the two results must agree.
	 */
	private int intOffsetC() {
		int zero = 2 % 2;
		int step = flowSeed + 55;
		flowState = step % 128;
		return step % 2 != 0 ? 76 : 86;
	}

	/**
	 * Padding for intInBuffer, 89 or 113. Even the smaller gives a 93-byte block, which holds an
	 * int at offset 86 in bytes 86..89.
	 */
	private int intOffsetD() {
		int zero = 2 % 2;
		int state = flowState;
		int step = state + 69;
		flowSeed = step % 128;
		int offset = step % 2 == 0 ? 89 : 113;
		state += 109;
		flowSeed = state % 128;
		int parity = state % 2;
		return offset;
	}

	/**
	 * Same encoding as scrambleLongA with another starting key; allocateByteOut uses it for the
	 * address of byteOutPointers.
	 */
	private NativeBlock scrambleLongB(long value) {
		int zero = 2 % 2;
		NativeBlock block = new NativeBlock(Native.getNativeSize(long.class));
		byte[] bytes = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
		int readIndex = 0;
		for (int index = 0; index < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); index++) {
			int bitShift = index * 8;
			bytes[index] = (byte) (int) ((255L << bitShift & value) >> bitShift);
		}
		int key = 1297616884;
		for (int index = 0; index < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); index++) {
			int loopStep = flowState + 115;
			flowSeed = loopStep % 128;
			int loopParity = loopStep % 2;
			byte original = bytes[index];
			bytes[index] = (byte) (original ^ (byte) (key & 0xff));
			int rotated = key << index % (Native.getNativeSize(int.class) * 8);
			key = (key >>> Native.getNativeSize(int.class) * 8 - 1 - index % (Native.getNativeSize(int.class) * 8) | rotated)
					* ~(original & 0xff);
		}
		int step = flowState + 87;
		flowSeed = step % 128;
		int parity = step % 2;
		long result = 0L;
		while (readIndex < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
			int loopStep = flowState + 91;
			flowSeed = loopStep % 128;
			if (loopStep % 2 == 0) {
				result |= (long) (bytes[readIndex] & 0x4f9c) >> (readIndex >>> 118);
				readIndex += 40;
				continue;
			}
			result |= (long) (bytes[readIndex] & 0xff) << readIndex * 8;
			readIndex++;
		}
		block.setLong(0L, result);
		return block;
	}

	/**
	 * Same byte split, keyed XOR and repacking as scrambleLongA with another starting key;
	 * allocateIntInBuffer uses it for the address of intInPointersB.
	 */
	private NativeBlock scrambleLongC(long value) {
		int zero = 2 % 2;
		NativeBlock block = new NativeBlock(Native.getNativeSize(long.class));
		byte[] bytes = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
		int readIndex = 0;
		int writeIndex = 0;
		while (writeIndex < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
			int loopStep = flowSeed + 51;
			flowState = loopStep % 128;
			if (loopStep % 2 != 0) {
				bytes[writeIndex] = (byte) (int) ((255L << (writeIndex << 112)) + value >> writeIndex * 62);
				writeIndex += 112;
				continue;
			}
			int bitShift = writeIndex * 8;
			bytes[writeIndex] = (byte) (int) ((255L << bitShift & value) >> bitShift);
			writeIndex++;
		}
		int key = 1570362428;
		for (int index = 0; index < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); index++) {
			byte original = bytes[index];
			bytes[index] = (byte) (original ^ (byte) (key & 0xff));
			int rotated = key << index % (Native.getNativeSize(int.class) * 8);
			key = (key >>> Native.getNativeSize(int.class) * 8 - 1 - index % (Native.getNativeSize(int.class) * 8) | rotated)
					* ~(original & 0xff);
		}
		long result = 0L;
		while (readIndex < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
			int loopStep = flowSeed + 33;
			flowState = loopStep % 128;
			if (loopStep % 2 != 0) {
				result *= (long) (bytes[readIndex] & 0x5b78) >> readIndex / 84;
				readIndex += 42;
				continue;
			}
			result |= (long) (bytes[readIndex] & 0xff) << readIndex * 8;
			readIndex++;
		}
		block.setLong(0L, result);
		return block;
	}

	/**
	 * Returns 121 whatever the counters hold, so byteOutBuffer is sized payload plus 121; both
	 * counters still advance.
	 */
	private int intOffsetE() {
		int zero = 2 % 2;
		int step = flowState + 77;
		int seed = flowSeed = step % 128;
		int parity = step % 2;
		int nextStep = seed + 115;
		flowState = nextStep % 128;
		int nextParity = nextStep % 2;
		return 121;
	}

	/**
	 * Padding for intInBufferB, 36 or 105 by parity.
	 */
	private int intOffsetF() {
		int zero = 2 % 2;
		int state = flowState;
		int step = state + 27;
		flowSeed = step % 128;
		int offset = step % 2 == 0 ? 36 : 105;
		state += 43;
		flowSeed = state % 128;
		int parity = state % 2;
		return offset;
	}

	/**
	 * Stores value XOR 0x281ed367 in a new eight-byte block; only the low 32 bits change, and
	 * XORing again with the same constant restores the address.
	 */
	private NativeBlock xorLongA(long value) {
		int zero = 2 % 2;
		NativeBlock block = new NativeBlock(Native.getNativeSize(long.class));
		block.setLong(0L, value ^ 0x281ed367L);
		int step = flowState + 89;
		flowSeed = step % 128;
		if (step % 2 == 0) {
			int trap = 73 / 0;
		}
		return block;
	}

	/**
	 * Variant of scrambleLongA with its own starting key, used by allocateByteIn for the address
	 * of byteInPointers.
	 */
	private NativeBlock scrambleLongD(long value) {
		int zero = 2 % 2;
		NativeBlock block = new NativeBlock(Native.getNativeSize(long.class));
		byte[] bytes = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
		int readIndex = 0;
		for (int index = 0; index < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); index++) {
			int bitShift = index * 8;
			bytes[index] = (byte) (int) ((255L << bitShift & value) >> bitShift);
		}
		int step = flowSeed + 93;
		flowState = step % 128;
		int parity = step % 2;
		int key = 184063090;
		for (int index = 0; index < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); index++) {
			int loopStep = flowState + 87;
			flowSeed = loopStep % 128;
			int loopParity = loopStep % 2;
			byte original = bytes[index];
			bytes[index] = (byte) (original ^ (byte) (key & 0xff));
			int rotated = key << index % (Native.getNativeSize(int.class) * 8);
			key = (key >>> Native.getNativeSize(int.class) * 8 - 1 - index % (Native.getNativeSize(int.class) * 8) | rotated)
					* ~(original & 0xff);
		}
		long result = 0L;
		while (readIndex < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
			int loopStep = flowSeed + 23;
			flowState = loopStep % 128;
			if (loopStep % 2 != 0) {
				result *= (long) (bytes[readIndex] & 0x6052) << (readIndex >> 16);
				readIndex += 118;
				continue;
			}
			result |= (long) (bytes[readIndex] & 0xff) << readIndex * 8;
			readIndex++;
		}
		block.setLong(0L, result);
		return block;
	}

	/**
	 * Padding for byteInBuffer, 62 or 121 by parity.
	 */
	private int intOffsetG() {
		int zero = 2 % 2;
		int step = flowState + 95;
		flowSeed = step % 128;
		return step % 2 == 0 ? 62 : 121;
	}

	/**
	 * Offset of the int data in intInBufferB; the returning path gives 76, used for the pointer in
	 * allocateIntInBuffer and for the data in writeInts and readInts.
	 */
	private int intOffsetH() {
		int zero = 2 % 2;
		int step = flowState + 117;
		int seed = flowSeed = step % 128;
		int parity = step % 2;
		int nextStep = seed + 105;
		flowState = nextStep % 128;
		if (nextStep % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		return 76;
	}

	/**
	 * Like xorLongA but with 0x1ff94fbf; allocateIntOut stores the address of its int this way.
	 */
	private NativeBlock xorLongB(long value) {
		int zero = 2 % 2;
		NativeBlock block = new NativeBlock(Native.getNativeSize(long.class));
		block.setLong(0L, value ^ 0x1ff94fbfL);
		int step = flowState + 31;
		flowSeed = step % 128;
		if (step % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		return block;
	}

	/**
	 * Offset of the int inside intOutBuffer, 101 or 66; allocateIntOut calls it once to store the
	 * value and once to form the address.
	 */
	private int intOffsetI() {
		int zero = 2 % 2;
		int seed = flowSeed;
		int step = seed + 77;
		flowState = step % 128;
		int offset = step % 2 != 0 ? 101 : 66;
		seed += 99;
		flowState = seed % 128;
		int parity = seed % 2;
		return offset;
	}

	/**
	 * Offset of the data inside byteInBuffer, 5 or 104; allocateByteIn, writeBytesIn and readBytes
	 * each call it separately.
	 */
	private int intOffsetJ() {
		int zero = 2 % 2;
		int state = flowState;
		int step = state + 95;
		flowSeed = step % 128;
		int offset = step % 2 == 0 ? 5 : 104;
		state += 15;
		flowSeed = state % 128;
		int parity = state % 2;
		return offset;
	}

	/**
	 * Padding for the result block lastBuffer, 89 or 103.
	 */
	private int intOffsetK() {
		int zero = 2 % 2;
		int step = flowSeed + 95;
		int state = step % 128;
		flowState = state;
		int offset = step % 2 != 0 ? 89 : 103;
		state += 109;
		flowSeed = state % 128;
		int parity = state % 2;
		return offset;
	}

	/**
	 * Offset of the result int in lastBuffer, 36 or 68. Either value fits the smallest 93-byte
	 * block, since 68 + 4 is 72.
	 */
	private int intOffsetL() {
		int zero = 2 % 2;
		int step = flowState + 55;
		flowSeed = step % 128;
		return step % 2 == 0 ? 36 : 68;
	}

	/**
	 * Lets collection of the channel free its native groups through close; an earlier explicit
	 * close leaves every field null, so nothing is freed twice.
	 */
	@Override
	protected void finalize() {
		int zero = 2 % 2;
		int step = flowSeed + 123;
		flowState = step % 128;
		int parity = step % 2;
		close();
		int nextStep = flowState + 21;
		flowSeed = nextStep % 128;
		if (nextStep % 2 == 0) {
			int trap = 1 / 0;
		}
	}

	/**
	 * Copies intInSize ints from intInBufferB, starting at the intOffsetH offset, into a new
	 * array; a size of zero gives an empty array.
	 */
	public int[] readInts() throws IOException {
		int zero = 2 % 2;
		int step = flowSeed + 25;
		flowState = step % 128;
		int parity = step % 2;
		if (intInBufferB != null) {
			int[] input = new int[intInSize];
			intInBufferB.read(intOffsetH(), input, 0, intInSize);
			int nextStep = flowSeed + 15;
			flowState = nextStep % 128;
			if (nextStep % 2 != 0) {
				int trap = 47 / 0;
			}
			return input;
		}
		else {
			// The exception message comes from decodeString, given only a byte source, so its byte
			// branch runs with this offset.
			int offset = TextUtils.lastIndexOf(StringDecoder.decode("GvStR"), '0') + 128;
			Object[] decoded = new Object[1];
			decodeString(null, offset, null, StringDecoder.decode("GvSt0"), decoded);
			String message = ((String) decoded[0]).intern();
			throw new IOException(message);
		}
	}

	/**
	 * Frees the group built by allocateIntInBuffer. Each field is nulled in a finally, so even a
	 * throwing dispose leaves no stale reference, and a later call skips that field.
	 */
	protected void disposeIntIn() {
		int zero = 2 % 2;
		int step = flowSeed + 121;
		flowState = step % 128;
		int parity = step % 2;
		if (intInBufferB != null) {
			try {
				intInBufferB.dispose();
			}
			finally {
				intInBufferB = null;
			}
		}

		if (intInPointersB != null) {
			try {
				intInPointersB.dispose();
			}
			finally {
				intInPointersB = null;
			}
		}

		if (intInCast != null) {
			int castStep = flowState + 35;
			flowSeed = castStep % 128;
			int castParity = castStep % 2;
			try {
				intInCast.dispose();
			}
			finally {
				intInCast = null;
			}
		}
		int endStep = flowSeed + 37;
		flowState = endStep % 128;
		int endParity = endStep % 2;
	}

	/**
	 * Frees all six groups in the same order on both branches. The order is the allocateIntIn
	 * group (via disposeByteIn2), byte out, int out, byte in, the int-array group and the readInt
	 * result group.
	 */
	public void close() {
		int zero = 2 % 2;
		int step = flowSeed + 17;
		flowState = step % 128;
		if (step % 2 == 0) {
			disposeByteIn2();

			disposeByteOut();

			disposeIntOut();

			disposeByteIn();

			disposeIntIn();

			disposeLast();

			int nextStep = flowState + 13;
			flowSeed = nextStep % 128;
			int parity = nextStep % 2;
			return;
		}
		disposeByteIn2();

		disposeByteOut();

		disposeIntOut();

		disposeByteIn();

		disposeIntIn();

		disposeLast();

		throw null;
	}

	/**
	 * Replaces the byte-out group for a payload of size bytes. For size 10 the block is 131 bytes
	 * (10 + 121), and the pointer block holds its address plus 45 or 80. The old blocks are freed
	 * first, so any address handed out earlier no longer points at live memory.
	 */
	public void allocateByteOut(int size) {
		int zero = 2 % 2;
		int step = flowState + 77;
		flowSeed = step % 128;
		int parity = step % 2;
		outByteSize = size;

		if (byteOutBuffer != null) {
			try {
				byteOutBuffer.dispose();
			}
			finally {
				byteOutBuffer = null;
			}
			int nextStep = flowSeed + 41;
			flowState = nextStep % 128;
			if (nextStep % 2 != 0) {
				int unit = 3 / 3;
			}
		}

		byteOutBuffer = new NativeBlock(Native.getNativeSize(byte.class) * size
				+ intOffsetE());

		if (byteOutPointers != null) {
			try {
				byteOutPointers.dispose();
			}
			finally {
				byteOutPointers = null;
			}
		}

		// The pointer slot is sized as a Java long, eight bytes.
		byteOutPointers = new NativeBlock(Native.getNativeSize(long.class));
		byteOutPointers.setPointer(0, new Pointer(Pointer.nativeValue(byteOutBuffer)
				+ intOffsetA()));

		if (byteOutCast != null) {
			int castStep = flowState + 65;
			flowSeed = castStep % 128;
			int castParity = castStep % 2;
			try {
				byteOutCast.dispose();
			}
			finally {
				byteOutCast = null;
			}
		}

		// Scrambles the address of the pointer block, not of the data, so the native side reaches
		// the data through one more indirection.
		byteOutCast = scrambleLongB(Pointer.nativeValue(byteOutPointers));

	}

	/**
	 * Copies inByteSize bytes from byteInBuffer, starting at the intOffsetJ offset; with no
	 * byte-in group it throws IOException.
	 */
	public byte[] readBytes() throws IOException {
		int zero = 2 % 2;
		int step = flowState + 63;
		flowSeed = step % 128;
		if (step % 2 == 0) {
			throw null;
		}
		if (byteInBuffer != null) {
			byte[] input = new byte[inByteSize];
			byteInBuffer.read(intOffsetJ(), input, 0, inByteSize);
			int nextStep = flowState + 95;
			flowSeed = nextStep % 128;
			int parity = nextStep % 2;
			return input;

		}
		else {
			// For any tap timeout below 65536 the shift gives 0, making the offset 127.
			int offset = (ViewConfiguration.getTapTimeout() >> 16) + 127;
			Object[] decoded = new Object[1];
			decodeString(null, offset, null, StringDecoder.decode("GvSts"), decoded);
			String message = ((String) decoded[0]).intern();
			throw new IOException(message);
		}
	}

	/**
	 * Frees the group made by allocateByteIn: byteInBuffer, byteInPointers and byteInCast.
	 */
	protected void disposeByteIn() {
		int zero = 2 % 2;
		int step = flowState + 79;
		flowSeed = step % 128;
		boolean present;
		if (step % 2 == 0) {
			NativeBlock buffer = byteInBuffer;
			int trap = 95 / 0;
			present = buffer != null;
		}
		else {
			present = byteInBuffer != null;
		}
		if (present) {
			try {
				byteInBuffer.dispose();
			}
			finally {
				byteInBuffer = null;
			}
		}

		if (byteInPointers != null) {
			int pointerStep = flowState + 117;
			flowSeed = pointerStep % 128;
			int pointerParity = pointerStep % 2;
			try {
				byteInPointers.dispose();
			}
			finally {
				byteInPointers = null;
			}
			int afterStep = flowSeed + 109;
			flowState = afterStep % 128;
			int afterParity = afterStep % 2;
		}

		if (byteInCast != null) {
			try {
				byteInCast.dispose();
			}
			finally {
				byteInCast = null;
			}
			int castStep = flowState + 9;
			flowSeed = castStep % 128;
			int castParity = castStep % 2;
		}

	}

	/**
	 * Stores one int in a fresh padded block and keeps its XORed address in intOutPointers for
	 * readInt. With 117 bytes of padding the block is 121 bytes, and an int at offset 101 occupies
	 * bytes 101..104.
	 */
	public void allocateIntOut(int value) {
		int zero = 2 % 2;
		int step = flowSeed + 79;
		int state = step % 128;
		flowState = state;
		if (step % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		if (intOutBuffer != null) {
			state += 113;
			flowSeed = state % 128;
			int bufferParity = state % 2;
			try {
				intOutBuffer.dispose();
			}
			finally {
				intOutBuffer = null;
			}
			if (bufferParity == 0) {
				int trap = 76 / 0;
			}
		}

		intOutBuffer = new NativeBlock(Native.getNativeSize(int.class) + intOffsetB());
		intOutBuffer.setInt(intOffsetI(), value);

		if (intOutPointers != null) {
			int pointerStep = flowState + 23;
			flowSeed = pointerStep % 128;
			int pointerParity = pointerStep % 2;
			try {
				intOutPointers.dispose();
			}
			finally {
				intOutPointers = null;
			}
			if (pointerParity == 0) {
				((Object) null).hashCode();
				throw null;
			}
		}

		// The address comes from a second intOffsetI call, so it names the stored int only when
		// that call returns the same offset as the setInt above.
		intOutPointers = xorLongB(Pointer.nativeValue(intOutBuffer)
				+ intOffsetI());
	}

	/**
	 * Reallocates the byte-out group to output.length and copies output into it; a zero-length
	 * array still yields a 121-byte block.
	 */
	public void writeBytesOut(byte[] output) throws IOException {
		int zero = 2 % 2;
		int step = flowSeed + 93;
		flowState = step % 128;
		if (step % 2 != 0) {
			allocateByteOut(output.length);
			NativeBlock buffer = byteOutBuffer;
			intOffsetA();
			buffer.write(0, output, 0, output.length);
		}
		else {
			allocateByteOut(output.length);
			byteOutBuffer.write(intOffsetA(), output, 0, output.length);
		}
		int nextStep = flowState + 87;
		flowSeed = nextStep % 128;
		if (nextStep % 2 == 0) {
			throw null;
		}
	}

	/**
	 * Frees byteOutBuffer, byteOutPointers and byteOutCast.
	 */
	protected void disposeByteOut() {
		int zero = 2 % 2;
		if (byteOutBuffer != null) {
			try {
				byteOutBuffer.dispose();
			}
			finally {
				byteOutBuffer = null;
			}
		}

		if (byteOutPointers != null) {
			int pointerStep = flowState + 7;
			flowSeed = pointerStep % 128;
			int pointerParity = pointerStep % 2;
			try {
				byteOutPointers.dispose();
			}
			finally {
				byteOutPointers = null;
			}
			if (pointerParity == 0) {
				int trap = 18 / 0;
			}
		}

		if (byteOutCast != null) {
			int castStep = flowState + 15;
			flowSeed = castStep % 128;
			int castParity = castStep % 2;
			try {
				byteOutCast.dispose();
			}
			finally {
				byteOutCast = null;
			}
			if (castParity == 0) {
				throw null;
			}
		}

	}

	/**
	 * Stores value in a new int block and keeps its address plus intOffsetC, XORed by xorLongA, in
	 * intInPointers; readInt throws until this has run.
	 */
	public void allocateIntIn(int value) {
		int zero = 2 % 2;
		int step = flowState + 37;
		int seed = step % 128;
		flowSeed = seed;
		int parity = step % 2;
		if (!(intInBuffer == null)) {
			seed += 9;
			flowState = seed % 128;
			int bufferParity = seed % 2;
			try {
				intInBuffer.dispose();
			}
			finally {
				intInBuffer = null;
			}
		}

		// The block is 4 + 89 or 113 bytes, and the int lands at 76 or 86, inside either size.
		intInBuffer = new NativeBlock(Native.getNativeSize(int.class) + intOffsetD());
		intInBuffer.setInt(intOffsetC(), value);

		if (intInPointers != null) {
			try {
				intInPointers.dispose();
			}
			finally {
				intInPointers = null;
			}
			int pointerStep = flowSeed + 47;
			flowState = pointerStep % 128;
			int pointerParity = pointerStep % 2;
		}

		intInPointers = xorLongA(Pointer.nativeValue(intInBuffer)
				+ intOffsetC());
	}

	/**
	 * Reallocates the byte-in group to input.length and copies input at the intOffsetJ offset;
	 * readBytes later reads the same count back from its own intOffsetJ offset.
	 */
	public void writeBytesIn(byte[] input) throws IOException {
		int zero = 2 % 2;
		int step = flowState + 125;
		flowSeed = step % 128;
		int parity = step % 2;
		allocateByteIn(input.length);
		byteInBuffer.write(intOffsetJ(), input, 0, input.length);
		int nextStep = flowSeed + 3;
		flowState = nextStep % 128;
		int nextParity = nextStep % 2;
	}

	/**
	 * Frees intOutBuffer and the block holding its encoded address.
	 */
	protected void disposeIntOut() {
		int zero = 2 % 2;
		if (intOutBuffer != null) {
			int bufferStep = flowSeed + 1;
			flowState = bufferStep % 128;
			int bufferParity = bufferStep % 2;
			try {
				intOutBuffer.dispose();
			}
			finally {
				intOutBuffer = null;
			}
			if (bufferParity != 0) {
				((Object) null).hashCode();
				throw null;
			}
		}

		if (intOutPointers != null) {
			int pointerStep = flowState + 39;
			flowSeed = pointerStep % 128;
			int pointerParity = pointerStep % 2;
			try {
				intOutPointers.dispose();
			}
			finally {
				intOutPointers = null;
			}
		}

	}

	/**
	 * Builds the int-array group: a block of 4 * size plus 36 or 105 bytes, a pointer to its start
	 * plus intOffsetH, and intInCast holding the scrambled address of that pointer. For size 3
	 * with padding 105 the block is 117 bytes.
	 */
	public void allocateIntInBuffer(int size) {
		int zero = 2 % 2;
		int step = flowSeed + 117;
		flowState = step % 128;
		int parity = step % 2;
		intInSize = size;

		if (intInBufferB != null) {
			try {
				intInBufferB.dispose();
			}
			finally {
				intInBufferB = null;
			}
		}

		intInBufferB = new NativeBlock(Native.getNativeSize(int.class) * size
				+ intOffsetF());

		if (intInPointersB != null) {
			try {
				intInPointersB.dispose();
			}
			finally {
				intInPointersB = null;
			}
		}

		intInPointersB = new NativeBlock(Native.getNativeSize(long.class));
		intInPointersB.setPointer(0, new Pointer(Pointer.nativeValue(intInBufferB)
				+ intOffsetH()));

		if (intInCast != null) {
			try {
				intInCast.dispose();
			}
			finally {
				intInCast = null;
			}
			int castStep = flowSeed + 81;
			flowState = castStep % 128;
			int castParity = castStep % 2;
		}

		intInCast = scrambleLongC(Pointer.nativeValue(intInPointersB));

	}

	/**
	 * Frees the result group built by readInt; the next readInt rebuilds it.
	 */
	protected void disposeLast() {
		int zero = 2 % 2;
		if (lastBuffer != null) {
			int bufferStep = flowState + 87;
			flowSeed = bufferStep % 128;
			int bufferParity = bufferStep % 2;
			try {
				lastBuffer.dispose();
			}
			finally {
				lastBuffer = null;
			}
		}

		if (lastPointers != null) {
			try {
				lastPointers.dispose();
			}
			finally {
				lastPointers = null;
			}
		}

		if (lastCast != null) {
			int castStep = flowState + 47;
			flowSeed = castStep % 128;
			int castParity = castStep % 2;
			try {
				lastCast.dispose();
			}
			finally {
				lastCast = null;
			}
		}

	}

	/**
	 * Frees the allocateIntIn group, intInBuffer and intInPointers.
	 */
	protected void disposeByteIn2() {
		int zero = 2 % 2;
		int seed = flowSeed;
		int step = seed + 25;
		flowState = step % 128;
		if (step % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		if (intInBuffer != null) {
			seed += 19;
			flowState = seed % 128;
			int bufferParity = seed % 2;
			try {
				intInBuffer.dispose();
			}
			finally {
				intInBuffer = null;
			}
		}

		if (intInPointers != null) {
			try {
				intInPointers.dispose();
			}
			finally {
				intInPointers = null;
			}
		}

	}

	/**
	 * Builds the byte-in group: a block of size plus 62 or 121 bytes, a pointer to its start plus
	 * intOffsetJ, and byteInCast holding the scrambled address of that pointer block. inByteSize
	 * is set before any allocation, so readBytes uses the new length.
	 */
	public void allocateByteIn(int size) {
		int zero = 2 % 2;
		inByteSize = size;

		if (byteInBuffer != null) {
			try {
				byteInBuffer.dispose();
			}
			finally {
				byteInBuffer = null;
			}
			int bufferStep = flowState + 53;
			flowSeed = bufferStep % 128;
			int bufferParity = bufferStep % 2;
		}

		byteInBuffer = new NativeBlock(Native.getNativeSize(byte.class) * size
				+ intOffsetG());

		if (byteInPointers != null) {
			try {
				byteInPointers.dispose();
			}
			finally {
				byteInPointers = null;
			}
		}

		byteInPointers = new NativeBlock(Native.getNativeSize(long.class));
		byteInPointers.setPointer(0, new Pointer(Pointer.nativeValue(byteInBuffer)
				+ intOffsetJ()));

		if (byteInCast != null) {
			try {
				byteInCast.dispose();
			}
			finally {
				byteInCast = null;
			}
		}

		byteInCast = scrambleLongD(Pointer.nativeValue(byteInPointers));
		int endStep = flowState + 107;
		flowSeed = endStep % 128;
		int endParity = endStep % 2;
	}

	/**
	 * Reallocates the int-array group to input.length and fills intInBufferB from input.
	 */
	public void writeInts(int[] input) throws IOException {
		int zero = 2 % 2;
		int step = flowSeed + 99;
		flowState = step % 128;
		if (step % 2 != 0) {
			allocateIntInBuffer(input.length);
			intInBufferB.write(0-intOffsetH(), input, 0, input.length);
		}
		else {
			allocateIntInBuffer(input.length);
			intInBufferB.write(intOffsetH(), input, 0, input.length);
		}
	}

	/**
	 * Runs the native routine. Five groups must exist first: allocateIntIn, allocateByteOut or
	 * writeBytesOut, allocateIntOut, allocateByteIn or writeBytesIn, and allocateIntInBuffer or
	 * writeInts. If any is missing it throws IOException. Otherwise it rebuilds the result group,
	 * calls the native entry point and returns the int at lastBuffer's intOffsetL offset.
	 */
	public int readInt() throws IOException {
		int zero = 2 % 2;
		int step = flowState + 41;
		int seed = step % 128;
		flowSeed = seed;
		if (step % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		// The three nested checks cover all five inputs; failing any one falls through to the
		// IOException at the end.
		if (intInPointers != null) {
			int firstStep = seed + 49;
			flowState = firstStep % 128;
			int firstParity = firstStep % 2;
			if (byteOutCast != null && intOutPointers != null) {
				int secondStep = seed + 3;
				flowState = secondStep % 128;
				int secondParity = secondStep % 2;
				if (byteInCast != null && intInCast != null) {
					seed += 113;
					int state = seed % 128;
					flowState = state;
					int thirdParity = seed % 2;
					int guardStep = state + 53;
					flowSeed = guardStep % 128;
					if (guardStep % 2 == 0) {
						((Object) null).hashCode();
						throw null;
					}

					if (lastBuffer != null) {
						state += 105;
						flowSeed = state % 128;
						int bufferParity = state % 2;
						try {
							lastBuffer.dispose();
						}
						finally {
							lastBuffer = null;
						}
						if (bufferParity == 0) {
							int trap = 30 / 0;
						}
					}

					// The result block is made fresh on each call; the previous one was freed
					// above, so pointers from an earlier call are no longer valid.
					lastBuffer = new NativeBlock(Native.getNativeSize(int.class) + intOffsetK());

					if (lastPointers != null) {
						try {
							lastPointers.dispose();
						}
						finally {
							lastPointers = null;
						}
					}

					lastPointers = new NativeBlock(Native.getNativeSize(long.class));
					lastPointers.setPointer(0, new Pointer(Pointer.nativeValue(lastBuffer)
							+ intOffsetL()));

					if (lastCast != null) {
						int castStep = flowSeed + 43;
						flowState = castStep % 128;
						int castParity = castStep % 2;
						try {
							lastCast.dispose();
						}
						finally {
							lastCast = null;
						}
						int afterStep = flowSeed + 121;
						flowState = afterStep % 128;
						int afterParity = afterStep % 2;
					}

					// The native side receives the scrambled address of lastPointers, whose slot
					// points into lastBuffer.
					lastCast = scrambleLongA(Pointer.nativeValue(lastPointers));

					// Arguments are positional: result, int in, byte out, int out, byte in, int
					// array. Swapping any two hands the native side a block of a different layout.
					NativeHashLib.instance._GAsBZSW9wcqffkqT9Wjo5r(lastCast, intInPointers,
							byteOutCast, intOutPointers, byteInCast, intInCast);

					// Reads back with a second intOffsetL call, which matches the stored pointer
					// only when both calls pick the same offset.
					return lastBuffer.getInt(intOffsetL());
				}
			}
		}
		// complexToFloat(0) is 0.0, so the sign term is 0 and the offset is 127.
		float complexToFloat = TypedValue.complexToFloat(0);
		int offset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 127;
		Object[] decoded = new Object[1];
		decodeString(null, offset, null, StringDecoder.decode("GvStd"), decoded);
		String message = ((String) decoded[0]).intern();
		throw new IOException(message);
	}

	/**
	 * Throws any Throwable without wrapping. The unchecked cast to T lets checked exceptions
	 * escape a method that does not declare them. The RuntimeException return type lets callers
	 * write throw rethrow(...) so the compiler sees the path end.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * JNA Memory subclass used for each native block in this class; callers free it through
	 * dispose, which releases the native allocation via Memory.dispose.
	 */
	final static class NativeBlock extends Memory {
		private static int disposeCounter = 1;

		private static int disposeBase;

		public NativeBlock(long size) {
			super(size);
		}

		@Override
		public void dispose() {
			int zero = 2 % 2;
			int base = disposeBase;
			// (base & 0x63) + (base | 0x63) equals base + 0x63, that is base + 99, before the mod
			// 128.
			int step = (base & 0x63) + (base | 0x63);
			disposeCounter = step % 128;
			int parity = step % 2;
			super.dispose();
			int nextStep = disposeCounter + 13;
			disposeBase = nextStep % 128;
			if (nextStep % 2 != 0) {
				throw null;
			}
		}
	}
}
