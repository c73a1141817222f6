/*
 * Provides BigInteger helpers: the inverse of a value modulo an odd positive number, built on the
 * Bouncy Castle Nat and Mod word arrays; random draws inside an inclusive range; and random values
 * of a given bit width. Exception messages and one hex constant are made at run time by
 * decodeString, which reads key, so the static block sets key through initConstants before
 * anything else. PrimeCache is a separate lock-guarded record of seen values whose entries last
 * only while something keeps them alive.
 */
package util.bigint;

import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import util.chars.Bits;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Mod;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Map;
import java.util.WeakHashMap;

public final class BigIntegers {
	public static final BigInteger        ZERO;
	public static final BigInteger        ONE;
	public static final BigInteger        TWO;
	private static final BigInteger       primeConstant;
	private static long                   key;
	private static final BigInteger       THREE;
	private final static int              constantBitLength;

	/**
	 * Returns the inverse of modulus modulo the odd positive K, and throws when K is even, not
	 * positive, or shares a factor with modulus; for K = 7 and modulus = 3 the result is 5, since
	 * 3 * 5 = 15 = 2 * 7 + 1.
	 */
	public static BigInteger modOddReduce(
		final BigInteger K,
		BigInteger modulus ) {
		final String text = app.strings.StringDecoder.decode( "" );

		if ( !K.testBit( 0 ) ) {
			final int offset = -TextUtils.lastIndexOf( text, '0', 0 );
			final Object[] obj = new Object[1];

			decodeString( app.strings.StringDecoder.decode( "" ), offset, obj );

			throw new IllegalArgumentException( ( (String) obj[ 0 ] ).intern() );
		}

		if ( !( K
			.signum() == 1 ) ) {
			final int offset = 1 - TextUtils.getOffsetBefore( text, 0 );
			final Object[] obj = new Object[1];

			decodeString( app.strings.StringDecoder.decode( "" ), offset, obj );

			throw new ArithmeticException( ( (String) obj[ 0 ] ).intern() );
		}

		// Values outside [0, K) are reduced first so they fit in as many words as K, including
		// negatives and a modulus equal to K; for K = 7, -4 becomes 3.
		if ( !( modulus
			.signum() >= 0 && modulus
			.compareTo( K ) < 0 ) )
			modulus = modulus
				.mod( K );

		// Both arrays are sized from K's bit length, so the result array matches that length and
		// Nat.toBigInteger reads it back at the same size.
		final int[] strArr = Nat.fromBigInteger( K
			.bitLength(), K );

		final int[] values = Nat.fromBigInteger( K
			.bitLength(), modulus );

		final int[] result = Nat.create( strArr.length );

		// A zero return means no inverse exists, for example K = 9 with modulus = 6.
		if ( Mod.modOddInverse( strArr, values, result ) == 0 ) {
			final int offset = ( ViewConfiguration.getKeyRepeatDelay() >> 16 ) + 1;
			final Object[] obj = new Object[1];

			decodeString( app.strings.StringDecoder.decode( "" ), offset, obj );

			throw new ArithmeticException( ( (String) obj[ 0 ] ).intern() );
		}

		return Nat.toBigInteger( strArr.length, result );
	}

	/**
	 * Draws a value in the inclusive range [min, max]; equal bounds return min without touching
	 * random, and min above max throws.
	 */
	public static BigInteger randomInRange( final BigInteger min,
	                                        final BigInteger max,
	                                        final SecureRandom random ) {
		final int compare = min.compareTo( max );

		if ( compare >= 0 ) {
			if ( compare > 0 ) {
				final double degrees = CdmaCellLocation.convertQuartSecToDecDegrees( 0 );
				final int offset = ( degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1 ) + 1;
				final Object[] obj = new Object[1];

				decodeString( app.strings.StringDecoder.decode( "GIDT" ), offset, obj );

				throw new IllegalArgumentException( ( (String) obj[ 0 ] ).intern() );
			}

			return min;
		}

		final int f = max
			.bitLength() / 2;

		// When min is large next to max, most full-width draws would fall below min, so the range
		// is shifted to [0, max - min] and min is added back; for min 200 and max 255, f is 4 and
		// the draw is from [0, 55]. The recursive call has a lower bound of zero, so it never
		// recurses again.
		if ( min.bitLength() > f )
			return randomInRange( BigIntegers.ZERO, max
				.subtract( min ), random )
				.add( min );

		// Rejection sampling makes up to 1000 draws of max's bit width and keeps the first one
		// that lands inside the range.
		for ( int it = 0 ; it < 1000 ; it++ ) {
			final BigInteger temp = randomBigInteger( max
				.bitLength(), random );

			if ( temp.compareTo( min ) < 0 || temp
				.compareTo( max ) > 0 )
				continue;

			return temp;
		}

		// After 1000 misses, a value one bit narrower than max - min is drawn, which is below max
		// - min, so the sum lies in [min, max).
		final BigInteger tmp = randomBigInteger( max
			.subtract( min )
			.bitLength() - 1, random );

		return tmp.add( min );
	}

	/**
	 * The result is non-negative and below 2^bitLength because the sign argument is 1 and
	 * randomBytes clears the surplus high bits; bitLength below 1 throws.
	 */
	public static BigInteger randomBigInteger( final int bitLength,
	                                           final SecureRandom random ) {
		return new BigInteger( 1, randomBytes( bitLength, random ) );
	}

	/**
	 * Returns random bytes holding exactly the given number of bits
	 */
	private static byte[] randomBytes( final int bitLength, final SecureRandom random ) throws IllegalArgumentException {
		if ( bitLength < 1 ) {
			final int offset = 1 - View.MeasureSpec.getSize( 0 );
			final Object[] obj = new Object[1];

			decodeString( app.strings.StringDecoder.decode( "GIDG" ), offset, obj );

			throw new IllegalArgumentException( ( (String) obj[ 0 ] ).intern() );
		}

		// Rounds up to whole bytes, so 12 bits needs 2 bytes.
		final int size = ( bitLength + 7 ) / 8;

		final byte[] bytes = new byte[size];

		random.nextBytes( bytes );

		// Clears the surplus high bits of the leading byte. For 12 bits the shift is 16 - 12 = 4,
		// so the mask 0x0F keeps the low four bits; a multiple of eight gives 0xFF and clears
		// nothing.
		bytes[ 0 ] &= (byte) ( 255 >>> ( size * 8 ) - bitLength );

		return bytes;
	}

	/**
	 * Writes the decoded form of str into obj[0]. Bits.permute reorders the chars using the mixed
	 * key and offset f, and the first four chars of the result serve only as masks and are left
	 * out of the string, so at least four chars are needed.
	 */
	private static void decodeString( final String str, final int f, final Object[] obj ) {
		final char[] chars = str != null ? str.toCharArray() : null;

		final Bits lastChar = new Bits();

		final char[] decoded = Bits.permute( key ^ 0xed025ea1d8387e4fL, chars, f );

		lastChar.high = 4;

		// Each char past the first four is xored with one of those four and its position
		while ( lastChar.high < decoded.length ) {

			// The loop starts at 4, so the mask chars at positions 0 to 3 are never changed. low
			// counts from the first output char, which gives the fifth char a zero position term.
			lastChar.low = lastChar.high - 4;

			decoded[ lastChar.high ] = (char) ( decoded[ lastChar.high ] ^
				decoded[ lastChar.high % 4 ] ^
				lastChar.low * ( key ^ 0xed025ea1d8387e4fL ) );

			lastChar.high++;
		}

		obj[ 0 ] = new String( decoded, 4, decoded.length - 4 );
	}

	/**
	 * Must run before decodeString, because decodeString reads key; the static block calls this
	 * first.
	 */
	static void initConstants() {
		BigIntegers.key = 1475360144757626744L;
	}

	static {
		BigIntegers.initConstants();

		ZERO = BigInteger.valueOf( 0 );
		ONE = BigInteger.valueOf( 1 );
		TWO = BigInteger.valueOf( 2 );
		THREE = BigInteger.valueOf( 3 );

		final int offset = 1 - ( ViewConfiguration.getPressedStateDuration() >> 16 );
		final Object[] obj = new Object[1];

		decodeString( app.strings.StringDecoder.decode( "" ), offset, obj );

		// Parsed as base 16 from the decoded text.
		primeConstant = new BigInteger( ( (String) obj[ 0 ] ).intern(), 16 );

		// 743 needs 10 bits, so this is 10.
		constantBitLength = BigInteger.valueOf( 743 ).bitLength();
	}

	/**
	 * Puts each added value in a WeakHashMap, and a ring of the last eight additions holds strong
	 * references so those eight stay findable. Older values can drop out once nothing else refers
	 * to them, so contains may return false for them. Both methods lock the instance.
	 */
	public static final class PrimeCache {
		private final Map<BigInteger, Boolean> seenCache = new WeakHashMap<>();
		private final BigInteger[]             recentValues;
		private       int                      nextSlot;

		public PrimeCache() {
			//
			//	Initialize the member values
			//
			this.recentValues = new BigInteger[8];
			this.nextSlot = 0;
		}

		public synchronized void add( final BigInteger value ) {
			this.seenCache
				.put( value, true );

			this.recentValues[ this.nextSlot ] = value;

			// After the eighth add this wraps back to slot 0 and overwrites the oldest strong
			// reference.
			this.nextSlot = ( this.nextSlot + 1 ) % this.recentValues.length;
		}

		public synchronized boolean contains( final BigInteger value ) {
			return this.seenCache
				.containsKey( value );
		}
	}
}
