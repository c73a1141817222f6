/*
 * Manages native memory blocks through JNA so a native routine can be handed data and an int read
 * back from it. allocate (or attach) sets up a data block, a cell holding a pointer into that
 * block at a fixed offset, and a masked copy of the cell's address. reserve does the same for a
 * write block, which writeString fills with NUL-terminated text. readInt needs both of these
 * first: it builds a read block, passes the masked addresses to NativeParseLib and reads the int
 * back; otherwise it throws. Every block is disposed before its field is reassigned, and close
 * frees them all.
 */
package util.nativemem;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import app.strings.StringDecoder;

import util.chars.Cell;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Managed wrapper over raw native pointers with optional String encoding support.
 */
public final class NativeBuffer2 {
	/**
	 * Byte count last passed to reserve.
	 */
	private int length = 0;
	/**
	 * Encoded characters that decryptString XORs in full before slicing out the part described by
	 * its spec.
	 */
	private static char[] encodedTable;

	static {
		encodedTable = new char[] { '\ud108', '\ud157', '\ud155', '\ud157', '\ud175', '\ud17f', '\ud15b', '\ud151',
				'\ud14e', '\ud14f', '\ud14c', '\ud14d', '\ud148', '\ud14f', '\ud176', '\ud17d', '\ud15e', '\ud15a',
				'\ud150', '\ud17a', '\ud17c', '\ud15a', '\ud150', '\ud17a', '\ud174', '\ud154', '\ud155', '\ud155',
				'\ud15b', '\ud155', '\ud150', '\ud150', '\ud157', '\ud14e', '\ud175', '\ud17e', '\ud158', '\ud158',
				'\ud15b', '\ud15a', '\ud155', '\ud155', '\ud156', '\ud152', '\ud150', '\ud152', '\ud17b', '\ud17a',
				'\ud155', '\ud150' };
	}

	// Decodes a slice of encodedTable; spec holds {offset, length, shift, rotation}
	private static void decryptString(int[] spec, String mask, boolean reverse, Object[] out)
			throws UnsupportedEncodingException {
		// Each mask byte decides whether step 51 adds 1; a null mask skips that step entirely.
		byte[] flags = mask != null ? mask.getBytes(StringDecoder.decode("GvStM")) : null;
		Cell cursor = new Cell();
		int offset = spec[0], count = spec[1], shift = spec[2], rotation = spec[3];
		char[] table = encodedTable;
		if (table != null) {
			char[] decoded = new char[table.length];
			for (int i = 0; i < table.length; i++) {
				// The cast to char keeps only the low 16 bits of the XOR with the long constant.
				decoded[i] = (char) (table[i] ^ 0xdc634d722435d13cL);
			}
			table = decoded;
		}
		char[] chars = new char[count];
		// Throws IndexOutOfBoundsException if offset plus count runs past the table.
		System.arraycopy(table, offset, chars, 0, count);
		if (flags != null) {
			char[] arr = new char[count];
			char previous = 0;
			// Each output is twice the input minus the previous output, plus 1 where the flag byte
			// is 1, wrapping in 16 bits; chars {3,5} with flags {1,0} give {7,3}. A mask shorter
			// than count throws.
			for (cursor.size = 0; cursor.size < count; cursor.size++) {
				arr[cursor.size] = (char) ((flags[cursor.size] == 1) ? (chars[cursor.size] << 1) + 1 - previous
						: (chars[cursor.size] << 1) - previous);
				previous = arr[cursor.size];
			}
			chars = arr;
		}
		if (rotation > 0)
			chars = rotate(chars, count, rotation);
		if (reverse) {
			char[] arr = new char[count];
			for (cursor.size = 0; cursor.size < count; cursor.size++) {
				arr[cursor.size] = chars[count - cursor.size - 1];
			}
			chars = arr;
		}
		if (shift > 0) {
			for (cursor.size = 0; cursor.size < count; cursor.size++) {
				// Subtracts spec[2], which is the same value as shift.
				chars[cursor.size] = (char) (chars[cursor.size] - spec[2]);
			}
		}
		out[0] = new String(chars);
	}

	/**
	 * Rotates the first count chars left in place by rotation positions, so {a,b,c,d,e} with
	 * rotation 2 becomes {c,d,e,a,b}; rotation above count throws.
	 */
	private static char[] rotate(char[] chars, int count, int rotation) {
		char[] arr = new char[count];
		System.arraycopy(chars, 0, arr, 0, count);
		System.arraycopy(arr, 0, chars, count - rotation, rotation);
		System.arraycopy(arr, rotation, chars, 0, count - rotation);
		return chars;
	}

	private Segment dataBuffer = null;

	private Segment pointerCell = null;

	/**
	 * Frees the native blocks when the object is collected, if close was not called earlier.
	 */
	@Override
	protected void finalize() {
		close();
	}

	private Segment encodedPtr = null;

	/**
	 * Memory subclass whose dispose lets the class release native blocks early rather than waiting
	 * for collection.
	 */
	final class Segment extends Memory {
		public Segment(long size) {
			super(size);
		}

		@Override
		public void dispose() {
			super.dispose();
		}
	}

	private Segment writeBuffer = null;

	/**
	 * Stores the value XORed with a constant in a long-sized block; allocate uses it for the data
	 * pointer cell's address.
	 */
	private Segment xorPointerA(long value) {
		Segment p = new Segment(Native.getNativeSize(long.class));
		p.setLong(0, value ^ 0x51169211L);
		return p;
	}

	private Segment handleBuffer = null;

	private Segment readBuffer = null;

	private Segment readPointerCell = null;

	// Splits the address into bytes and XORs them with a rolling key
	private Segment encodeAddress(long address) {
		// Splits the address into bytes, low byte first, XORs each with the key's low byte, then
		// reassembles them the same way. The key is rolled using the original byte, and its int
		// arithmetic wraps on overflow.
		Segment s = new Segment(Native.getNativeSize(long.class));
		byte[] tmp = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
		for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++)
			tmp[i] = (byte) ((255L << i * 8 & address) >> i * 8);
		int key = 1063560225;
		for (int j = 0; j < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); j++) {
			byte b = tmp[j];
			tmp[j] = (byte) (b ^ (byte) (key & 0xff));
			int shifted = key << j % (Native.getNativeSize(int.class) * 8);
			key = (key >>> Native.getNativeSize(int.class) * 8 - 1 - j % (Native.getNativeSize(int.class) * 8)
					| shifted) * ~(b & 0xff);
		}
		long v = 0L;
		for (int i2 = 0; i2 < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i2++)
			v |= (long) (tmp[i2] & 0xff) << i2 * 8;
		s.setLong(0, v);
		return s;
	}

	public int readInt() throws IOException {
		if (this.encodedPtr != null) {
			if (handleBuffer != null) {
				if (readBuffer != null) {
					try {
						readBuffer.dispose();
					} finally {
						readBuffer = null;
					}
				}
				// The int is read at offset 96, so the 4 + 125 byte block leaves room for it.
				readBuffer = new Segment(Native.getNativeSize(int.class) + readPadding());
				if (this.readPointerCell != null) {
					try {
						this.readPointerCell.dispose();
					} finally {
						this.readPointerCell = null;
					}
				}
				this.readPointerCell = new Segment(Native.getNativeSize(long.class));
				this.readPointerCell.setPointer(0, new Pointer(Pointer.nativeValue(readBuffer) + readOffset()));
				if (this.encodedReadPtr != null) {
					try {
						this.encodedReadPtr.dispose();
					} finally {
						this.encodedReadPtr = null;
					}
				}
				// Only this masked form of the read cell's address reaches the native call; the
				// cell itself holds the pointer into readBuffer.
				this.encodedReadPtr = encodeAddress(Pointer.nativeValue(this.readPointerCell));
				// Takes the read cell from here, encodedPtr from allocate or attach, and
				// handleBuffer from reserve; the result is read at the same offset the read cell
				// points to.
				NativeParseLib.instance._SqrNKXzQoV5wHLXuPvqkRa(encodedReadPtr, encodedPtr, handleBuffer);
				return readBuffer.getInt(readOffset());
			}
		}
		Object[] result = new Object[1];
		// Builds the error message from all 50 table chars, rotated by 10, with no shift or
		// reversal.
		decryptString(new int[] { 0, 50, 0, 10 }, StringDecoder.decode("GvStY"), false, result);
		throw new IOException(((String) result[0]).intern());
	}

	private Segment encodedReadPtr = null;

	/**
	 * The cell is refilled with the caller's pointer, replacing the offset into dataBuffer.
	 * encodedPtr still masks the cell's address, so readInt passes the caller's pointer along.
	 */
	public void attach(Pointer pointer) {
		allocate(Native.POINTER_SIZE);
		pointerCell.setPointer(0, pointer);
	}

	private int readPadding() {
		return 125;
	}

	private int readOffset() {
		return 96;
	}

	protected void writeString(String text, Charset encoding) throws IOException {
		byte[] bytes = text.getBytes(encoding);
		// Reserving one byte more than the text leaves room for the terminating zero written
		// below.
		reserve(bytes.length + 1);
		writeBuffer.write(writeOffset(), bytes, 0, bytes.length);
		// Writing at 78 + length stays inside the block of length + 1 + 95 bytes.
		writeBuffer.setByte(bytes.length + writeOffset(), (byte) 0);
	}

	public void writeText(String text) throws IOException {
		// Uses the platform's default charset, so the stored bytes depend on the JVM settings.
		writeString(text, Charset.defaultCharset());
	}

	protected void releasePointerBuffers() {
		if (this.dataBuffer != null) {
			// Each field is nulled in finally, so it is cleared even if dispose throws.
			try {
				this.dataBuffer.dispose();
			} finally {
				this.dataBuffer = null;
			}
		}
		if (this.pointerCell != null) {
			try {
				this.pointerCell.dispose();
			} finally {
				this.pointerCell = null;
			}
		}
		if (this.encodedPtr != null) {
			try {
				this.encodedPtr.dispose();
			} finally {
				this.encodedPtr = null;
			}
		}
	}

	protected void releaseReadBuffers() {
		// Releases the blocks that readInt creates.
		if (this.readBuffer != null) {
			try {
				this.readBuffer.dispose();
			} finally {
				this.readBuffer = null;
			}
		}
		if (this.readPointerCell != null) {
			try {
				this.readPointerCell.dispose();
			} finally {
				this.readPointerCell = null;
			}
		}
		if (encodedReadPtr != null) {
			try {
				encodedReadPtr.dispose();
			} finally {
				encodedReadPtr = null;
			}
		}
	}

	private Segment xorPointerB(long value) {
		Segment xorPtr = new Segment(Native.getNativeSize(long.class));
		xorPtr.setLong(0, value ^ 0x64a723b6L);
		return xorPtr;
	}

	private int capacity = 0;

	private Segment writePointerCell = null;

	public void allocate(int pageSize) {
		// The data block gets 113 extra bytes, and its cell points 74 bytes in.
		capacity = pageSize;
		if (dataBuffer != null) {
			try {
				dataBuffer.dispose();
			} finally {
				dataBuffer = null;
			}
		}
		dataBuffer = new Segment(Native.getNativeSize(byte.class) * pageSize + dataPadding());
		if (this.pointerCell != null) {
			try {
				this.pointerCell.dispose();
			} finally {
				this.pointerCell = null;
			}
		}
		this.pointerCell = new Segment(Native.getNativeSize(long.class));
		this.pointerCell.setPointer(0, new Pointer(Pointer.nativeValue(dataBuffer) + dataOffset()));
		if (this.encodedPtr != null) {
			try {
				this.encodedPtr.dispose();
			} finally {
				this.encodedPtr = null;
			}
		}
		this.encodedPtr = xorPointerA(Pointer.nativeValue(pointerCell));
	}

	public void reserve(int len) {
		// The write block gets 95 extra bytes, and its cell points 78 bytes in; handleBuffer masks
		// that cell's address.
		length = len;
		if (this.writeBuffer != null) {
			try {
				this.writeBuffer.dispose();
			} finally {
				this.writeBuffer = null;
			}
		}
		writeBuffer = new Segment(Native.getNativeSize(byte.class) * len + writePadding());
		if (this.writePointerCell != null) {
			try {
				this.writePointerCell.dispose();
			} finally {
				this.writePointerCell = null;
			}
		}
		this.writePointerCell = new Segment(Native.getNativeSize(long.class));
		this.writePointerCell.setPointer(0, new Pointer(Pointer.nativeValue(writeBuffer) + writeOffset()));
		if (this.handleBuffer != null) {
			try {
				this.handleBuffer.dispose();
			} finally {
				this.handleBuffer = null;
			}
		}
		this.handleBuffer = xorPointerB(Pointer.nativeValue(writePointerCell));
	}

	private int writeOffset() {
		return 78;
	}

	private int writePadding() {
		return 95;
	}

	private int dataPadding() {
		return 113;
	}

	private int dataOffset() {
		return 74;
	}

	protected void releaseHandles() {
		// Releases the blocks that reserve creates.
		if (this.writeBuffer != null) {
			try {
				this.writeBuffer.dispose();
			} finally {
				this.writeBuffer = null;
			}
		}
		if (this.writePointerCell != null) {
			try {
				this.writePointerCell.dispose();
			} finally {
				this.writePointerCell = null;
			}
		}
		if (this.handleBuffer != null) {
			try {
				this.handleBuffer.dispose();
			} finally {
				this.handleBuffer = null;
			}
		}
	}

	public void close() {
		// Repeated calls do nothing further, because each release checks for null.
		releasePointerBuffers();
		releaseHandles();
		releaseReadBuffers();
	}

}
