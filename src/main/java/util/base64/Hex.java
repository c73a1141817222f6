package util.base64;

import util.core.common.text.StringConstants;

/** Encodes and decodes Hex byte strings. */
public final class Hex
{

	/**
	 * Get the Hex representation of a byte array
	 * 
	 * @param data 
	 * 			The byte array
	 * @return 
	 * 			The hex string
	 */
	public static String toHex( byte[] data )
	{
		StringBuffer buf = new StringBuffer( data.length * 2 );
		for( int i = 0; i < data.length; i++ )
		{
			int b = data[i];
			// A negative byte shifts in sign bits, but hexDigit masks them off, so 0xFF gives 15
			// for both digits.
			buf.append( hexDigit( b >> 4 ) );
			buf.append( hexDigit( b & 0xf ) );
		}
		return buf.toString().toUpperCase();
	}

	/**
	 * Parse a hex string into bytes. A single-character string gets a prefix first.
	 */
	public static byte[] fromHex(String str) {
		if (str.length() == 1) {
			str = StringConstants.SINGLE_DIGIT_PREFIX.concat(str);
		}
		int len = str.length();
		byte[] out = new byte[(len + 1) / 2];
		for (int i=0; i < out.length; i++) {
			out[i] = (byte)Integer.parseInt(str.substring(2*i, 2*i+2),16);
		}
		return out;
	}

	private static char hexDigit( int n )
	{
		n = (byte) (n & 0x0F);
		if( n < 10 )
		{
			// XOR with '0' (0x30) equals adding it for 0-9, so 5 gives '5'.
			return (char) ( n ^ '0' );
		}
		else
		{
			// Adding 'W' (87) maps 10-15 to 'a'-'f', which toHex then uppercases.
			return (char) ( n + 'W' );
		}
	}
	/**
	 * XOR two byte arrays. The result will be the length of the first
	 * byte array, with the second array repeated if necessary.
	 */
	public static byte[] xorBytes(byte[] s1, byte[] s2) {
		if(s1 == null) {
			return null;
		}
		if(s2 == null) {
			throw new IllegalArgumentException(StringConstants.NULL_KEY_MESSAGE);
		}
		byte[] ret = new byte[s1.length];
		// j wraps modulo s2.length, so s2 repeats across s1.
		for (int i=0,j=0; i < s1.length; i++,j=((j+1)%s2.length)) {
			ret[i] = (byte) (s1[i] ^ s2[j]);
		}
		return ret;
	}
}
