/*
 * Encodes a byte array as standard Base64 ASCII bytes with '=' padding, using alphabet tables
 * filled once in the static initializer. The encoder reads three input bytes at a time and splits
 * their 24 bits into four 6-bit table indices. A final one- or two-byte group is encoded with
 * zero-filled low bits and padded to four characters.
 */
package util.base64;

public final class Base64Encoder {
	// Reverse lookup table from Base64 character to its 6-bit value; -1 marks characters outside the alphabet.
	private static final byte[] decodeTable = new byte[255];
	/**
	 * Maps each 6-bit value 0..63 to its character: A-Z, then a-z, then 0-9, then '+' and '/'.
	 */
	private static final byte[] encodeTable = new byte[64];

	static {
		for(int i = 0; i < 255; ++i) {
			decodeTable[i] = -1;
		}

		for(int i = 90; i >= 65; --i) {
			decodeTable[i] = (byte)(i - 65);
		}

		for(int i = 122; i >= 97; --i) {
			decodeTable[i] = (byte)(i - 71);
		}

		// Digit characters follow the 52 letters, so '0' (48) maps to 52.
		for(int i = 57; i >= 48; --i) {
			decodeTable[i] = (byte)(i + 4);
		}

		decodeTable[43] = 62;
		decodeTable[47] = 63;

		for(int i = 0; i <= 25; ++i) {
			encodeTable[i] = (byte)(65 + i);
		}

		for(int i = 26, offset = 0; i <= 51; ++i, ++offset) {
			encodeTable[i] = (byte)(97 + offset);
		}

		for(int i = 52, offset = 0; i <= 61; ++i, ++offset) {
			encodeTable[i] = (byte)(48 + offset);
		}

		encodeTable[62] = 43;
		encodeTable[63] = 47;
	}

	public static byte[] encode(byte[] data) {
		int lengthInBits = data.length * 8;
		// Always 0, 8 or 16; for example, 5 bytes give 40 bits, one full group and 16 leftover
		// bits, so 8 output bytes.
		int remainingBits = lengthInBits % 24;
		int tripletCount = lengthInBits / 24;
		byte[] encoded;
		if(remainingBits == 0) {
			encoded = new byte[tripletCount * 4];
		} else {
			encoded = new byte[(tripletCount + 1) * 4];
		}

		int i;
		for(i = 0; i < tripletCount; ++i) {
			int dataIndex = i * 3;
			byte b1 = data[dataIndex];
			byte b2 = data[dataIndex + 1];
			byte b3 = data[dataIndex + 2];
			byte lowNibble = (byte)(b2 & 15);
			byte lowPair = (byte)(b1 & 3);
			int encodedIndex = i * 4;
			// For negative bytes the sign-extended bits of the shift are cleared by the XOR.
			byte value1 = (b1 & -128) == 0 ? (byte)(b1 >> 2) : (byte)(b1 >> 2 ^ 0xc0);
			byte value2 = (b2 & -128) == 0 ? (byte)(b2 >> 4) : (byte)(b2 >> 4 ^ 0xf0);
			byte value3 = (b3 & -128) == 0 ? (byte)(b3 >> 6) : (byte)(b3 >> 6 ^ 0xfc);
			encoded[encodedIndex] = encodeTable[value1];
			// Example with "Man" (77, 97, 110): the indices come out as 19, 22, 5 and 46, giving
			// "TWFu".
			encoded[encodedIndex + 1] = encodeTable[value2 | lowPair << 4];
			encoded[encodedIndex + 2] = encodeTable[lowNibble << 2 | value3];
			encoded[encodedIndex + 3] = encodeTable[b3 & 0x3f];
		}

		int dataIndex = i * 3;
		int encodedIndex = i * 4;
		// One leftover byte fills only 12 bits, so two characters are followed by two '=' (61).
		if(remainingBits == 8) {
			byte b1 = data[dataIndex];
			byte lowPair = (byte)(b1 & 3);
			byte value1 = (b1 & -128) == 0 ? (byte)(b1 >> 2) : (byte)(b1 >> 2 ^ 0xc0);
			encoded[encodedIndex] = encodeTable[value1];
			encoded[encodedIndex + 1] = encodeTable[lowPair << 4];
			encoded[encodedIndex + 2] = 61;
			encoded[encodedIndex + 3] = 61;
		} else if(remainingBits == 16) {
			byte b1 = data[dataIndex];
			byte b2 = data[dataIndex + 1];
			byte lowNibble = (byte)(b2 & 15);
			byte lowPair = (byte)(b1 & 3);
			byte value1 = (b1 & -128) == 0 ? (byte)(b1 >> 2) : (byte)(b1 >> 2 ^ 0xc0);
			byte value2 = (b2 & -128) == 0 ? (byte)(b2 >> 4) : (byte)(b2 >> 4 ^ 0xf0);
			encoded[encodedIndex] = encodeTable[value1];
			encoded[encodedIndex + 1] = encodeTable[value2 | lowPair << 4];
			// The shift leaves the two low bits zero, standing in for the absent third byte.
			encoded[encodedIndex + 2] = encodeTable[lowNibble << 2];
			encoded[encodedIndex + 3] = 61;
		}

		return encoded;
	}
}
