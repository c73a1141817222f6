/*
 * Turns stored encodings back into strings and extracts byte arrays from EncodedValue payloads.
 * decodeString reads bytes, chars or int codes from last to first and maps them through a char
 * table that it unmasks on each call. decodeInts runs pairs of ints through sixteen key-mixing
 * rounds to produce chars. resolveBytes uses both to name a class, a method and an error message.
 * All three read static state set by initState and the static block, so that state must exist
 * before any decode call, and every failure in resolveBytes leaves as an unchecked throw.
 */
package util.core.crypto.strings;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import util.chars.Range;
import util.chars.SBox;
import util.io.encode.EncodedValue;

import java.io.UnsupportedEncodingException;

final class StringDecoder {
	private static      int                               ID;
	private static      boolean                           fromBytes;
	private static      boolean                           fromChars;
	private static      int[]                             roundKeys;
	private static      char[]                            charTable;

	static {
		// initState runs first so that charTable, ID and both mode flags are set before roundKeys
		// is set and before any decode.
		StringDecoder.initState();

		StringDecoder.roundKeys = new int[]{
		};
	}

	// Reads the bytes of val, the chars of str or the given codes back to front and maps them through the char table
	private static void decodeString( String str, int f, int[] codes, String val, Object[] obj ) throws UnsupportedEncodingException {
		// The charset name given to getBytes is itself decoded at run time.
		byte[] valArr = val != null ? ( val.getBytes( app.strings.StringDecoder.decode( "" ) ) ) : null;
		char[] strArr = str != null ? str.toCharArray() : null;

		final Range range = new Range();

		char[] tmp = StringDecoder.charTable;

		// charTable is stored masked. Each entry is xored with the low 16 bits of the constant
		// into a fresh array, which leaves the stored table unchanged.
		if ( tmp != null ) {
			final int length = tmp.length;

			char[] decoded = new char[length];

			for ( int i = 0; i < length; i++ )
				decoded[ i ] = (char) ( tmp[ i ] ^ 0x1d264df622e5c874L );

			tmp = decoded;
		}

		// Only the low 32 bits of the constant take part.
		final int ID = (int) StringDecoder.ID ^ (int) 0x1d264df622e5c874L;

		// fromBytes is checked before fromChars, and initState sets both true, so while that holds
		// the byte path is taken and str and codes are ignored.
		if ( StringDecoder.fromBytes ) {
			range.start = valArr.length;
			char[] item = new char[range.start];

			// Output position i reads input position length-1-i, so the input is consumed back to
			// front. Bytes are signed, so f is added to them before they index the table, and ID
			// is subtracted from the table char.
			for ( range.end = 0 ; range.end < range.start ; range.end++ )
				item[ range.end ] = (char) ( tmp[ valArr[ ( range.start - 1 ) - range.end ] + f ] - ID );

			obj[ 0 ] = new String( item );

			return;
		}

		if ( StringDecoder.fromChars ) {
			range.start = strArr.length;
			char[] item = new char[range.start];

			// On this path f is subtracted from the char code instead of added.
			for ( range.end = 0 ; range.end < range.start ; range.end++ )
				item[ range.end ] = (char) ( tmp[ strArr[ ( range.start - 1 ) - range.end ] - f ] - ID );

			obj[ 0 ] = new String( item );

			return;
		}

		range.start = codes.length;
		char[] item = new char[range.start];

		for ( range.end = 0 ; range.end < range.start ; range.end++ )
			item[ range.end ] = (char) ( tmp[ codes[ ( range.start - 1 ) - range.end ] - f ] - ID );

		obj[ 0 ] = new String( item );
	}

	/**
	 * Decodes array two ints at a time into four chars per pair, then keeps the first size chars.
	 * The array length must be even, and roundKeys must hold at least 18 entries because indices
	 * 16 and 17 are read.
	 */
	private static void decodeInts( final int[] array, final int size, final Object[] result ) {
		final SBox sbox = new SBox();

		final char[] tmp = new char[4];

		final char[] out = new char[array.length * 2];

		int[] key = StringDecoder.roundKeys;

		// Decode the key
		if ( key != null ) {
			final int[] decoded = new int[key.length];

			for ( int k = 0; k < decoded.length; k++ )
				decoded[ k ] = (int) ( key[ k ] ^ 0xf370ee40a1065688L );

			key = decoded;
		}

		// tmp2 is a working copy of the unmasked keys that SBox.reverse changes around each block,
		// while roundKeys itself stays masked.
		final int[] tmp2 = new int[key.length];

		int[] tmp3 = StringDecoder.roundKeys;

		if ( tmp3 != null ) {
			final int[] decoded = new int[tmp3.length];

			for ( int k = 0; k < decoded.length; k++ )
				decoded[ k ] = (int) ( tmp3[ k ] ^ 0xf370ee40a1065688L );

			tmp3 = decoded;
		}

		System.arraycopy( tmp3, 0, tmp2, 0, key.length );

		sbox.middle = 0;

		while ( sbox.middle < array.length ) {
			// Each int splits into its high and low 16 bits; the char casts drop any sign
			// extension.
			tmp[ 0 ] = (char) ( array[ sbox.middle ] >> 16 );
			tmp[ 1 ] = (char) ( array[ sbox.middle ] >> 0 );
			tmp[ 2 ] = (char) ( array[ sbox.middle + 1 ] >> 16 );
			tmp[ 3 ] = (char) ( array[ sbox.middle + 1 ] >> 0 );

			// Joining the halves back gives the original ints, so left and right start as the two
			// input words.
			sbox.left = ( ( tmp[ 0 ] << 16 ) + ( tmp[ 1 ] << 0 ) );
			sbox.right = ( ( tmp[ 2 ] << 16 ) + ( tmp[ 3 ] << 0 ) );

			SBox.reverse( tmp2 );

			int tmp4 = 0;

			// Sixteen rounds mix the halves through the substitution, and each round uses the next
			// key from tmp2.
			while ( tmp4 < 16 ) {
				// input ^ round key
				sbox.left ^= tmp2[ tmp4 ];

				// b ^ sbox(a)
				sbox.right = ( sbox.right ^ (int) ( SBox.substitute( sbox.left ) ) );

				// Swap halves
				final int swap = ( sbox.left );
				sbox.left = ( sbox.right );
				sbox.right = ( swap );

				tmp4++;
			}

			// Swap halves
			tmp4 = ( sbox.left );
			sbox.left = ( sbox.right );
			sbox.right = ( tmp4 );

			// input ^ round key
			sbox.right ^= ( tmp2[ 16 ] );
			sbox.left ^= ( tmp2[ 17 ] );

			tmp[ 0 ] = (char) ( sbox.left >>> 16 );
			tmp[ 1 ] = (char) ( sbox.left >>> 0 );
			tmp[ 2 ] = (char) ( sbox.right >>> 16 );
			tmp[ 3 ] = (char) ( sbox.right >>> 0 );

			SBox.reverse( tmp2 );

			// The block at index middle writes chars 2*middle to 2*middle+3 because each int
			// yields two chars; for middle = 2 that is out[4..7].
			out[ sbox.middle * 2 + 0 ] = tmp[ 0 ];
			out[ sbox.middle * 2 + 1 ] = tmp[ 1 ];
			out[ sbox.middle * 2 + 2 ] = tmp[ 2 ];
			out[ sbox.middle * 2 + 3 ] = tmp[ 3 ];

			sbox.middle += 2;
		}

		result[ 0 ] = new String( out, 0, size );
	}

	/**
	 * Sets the masked char table, the masked ID and both mode flags that decodeString reads.
	 */
	static void initState() {
		StringDecoder.charTable = new char[]{
		};

		StringDecoder.ID = 585484647;

		StringDecoder.fromBytes = true;

		StringDecoder.fromChars = true;
	}

	/**
	 * Returns the payload's bytes. If the payload is an instance of the decoded class, a
	 * no-argument method, also named by decoding, is called on it by reflection. A byte[] payload
	 * is returned as is, and anything else throws IllegalArgumentException.
	 */
	static byte[] resolveBytes( final EncodedValue encodedValue ) {
		try {
			final Object object = encodedValue.getPayload();

			int f = 127 - ( ViewConfiguration.getWindowTouchSlop() >> 8 );
			Object[] obj = new Object[1];
			final String val = app.strings.StringDecoder.decode( "GIEG" );

			StringDecoder.decodeString( null, f, null, val, obj );

			// Class.forName loads the named class, and isInstance also accepts subclasses of it.
			if ( Class.forName( (String) obj[ 0 ] ).isInstance( object ) ) {
				final Object payload = encodedValue.getPayload();

				//
				//	Find and invoke the byte accessor of the payload by reflection
				//
				try {
					f = ( ViewConfiguration.getDoubleTapTimeout() >> 16 ) + 127;
					obj = new Object[1];

					StringDecoder.decodeString( null, f, null, val, obj );

					Class<?> cCreated = Class.forName( (String) obj[ 0 ] );

					f = Drawable.resolveOpacity( 0, 0 ) + 127;
					obj = new Object[1];

					StringDecoder.decodeString( null, f, null, "", obj );

					// Null parameter types and null arguments select and call a method that takes
					// no parameters.
					return (byte[]) cCreated.getMethod( (String) obj[ 0 ], (Class<?>[]) null ).invoke( payload, (Object[]) null );
				}
				catch ( final Throwable e ) {
					// Reflection wraps the invoked method's own exception, so the cause is
					// rethrown to show the real failure; throwables without a cause are rethrown
					// unchanged.
					final Throwable cause = e.getCause();

					if ( cause != null )
						throw cause;

					throw e;
				}
			}

			if ( encodedValue.getPayload() instanceof byte[] )
				return (byte[]) encodedValue.getPayload();

			f = TextUtils.indexOf( app.strings.StringDecoder.decode( "GIET" ), '0', 0 ) + 25;
			obj = new Object[1];

			StringDecoder.decodeInts( new int[]{}, f, obj );

			throw new IllegalArgumentException( ( (String) obj[ 0 ] ).intern() );
		}
		catch ( final Throwable e ) {
			// Checked exceptions such as ClassNotFoundException and reflective failures leave here
			// without being wrapped.
			throw StringDecoder.sneakyThrow( e );
		}
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings( "unchecked" )
	private static <T extends Throwable> RuntimeException sneakyThrow( final Throwable thrown ) throws T {
		// The cast to T is erased, so nothing is checked at run time and the original throwable is
		// thrown as is. The RuntimeException return type lets callers write throw sneakyThrow(e),
		// so the compiler sees that path end.
		throw (T) thrown;
	}
}
