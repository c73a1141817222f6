package util.crypto3;

import android.media.AudioTrack;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.strings.StringDecoder;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.crypto.generators.PKCS5S2ParametersGenerator;
import org.bouncycastle.crypto.params.KeyParameter;

import util.chars.Bits;
import util.codec.ByteOps;
import util.chunkio.CryptoException;
import util.crypto.provider.AesEngine;
import util.crypto.result.ByteSlice;

/**
 * Provides digest, HMAC and block transform helpers.
 */
public final class CryptoUtil
{


	/**
	 * Flow-control counters for the string decoder.
	 */
	private static int decodeCounterA ;
	private static int decodeCounterB = 1 ;

	/**
	 * Flow-control counters.
	 */
	private static int stateB = 1 ;

	/**
	 * Seed for the string decoder.
	 */
	private static long key = 654280124234026874L ;

	/**
	 * stateB is always odd and stateA always even. Each method sets stateA to stateB plus an odd
	 * number, sets stateB to stateA plus an odd number, and % 128 keeps the parity.
	 */
	private static int stateA ;


	/**
	 * Decodes an encoded string and stores the result in
	 * <code>out[0]</code>.
	 *
	 * @param encoded Encoded string.
	 * @param offset Decoder offset.
	 * @param out Receives the decoded string.
	 */
	private static void decodeString( final String encoded, final int offset, final Object [] out )
	{
		int unused = 2 % 2 ;
		// The decoder counters only feed these sums and never affect the decoded text.
		int next = CryptoUtil.decodeCounterB + 59 ;
		CryptoUtil.decodeCounterA = next % 128 ;
		int parity = next % 2 ;
		
		char [] chars = encoded != null ? encoded.toCharArray() : null ;
		Bits state = new Bits() ;
		// The same derived seed goes to Bits.permute and serves as the per-position multiplier
		// below.
		char [] decoded = Bits.permute( CryptoUtil.key ^ 0xed025ea1d8387e4fL, chars, offset ) ;
		
		// The first four characters act as the rolling key.
		state.high = 4 ;
		while ( state.high < decoded.length )
		{
			state.low = state.high - 4 ;
			// Each character from index 4 on is XORed with one of the first four characters (index
			// % 4) and with its position times the seed. The XOR is done in long arithmetic, and
			// the casts keep only the low 16 bits.
			decoded[ state.high ] = ( char ) ( int ) ( decoded[ state.high ]
				^ decoded[ state.high % 4 ]
				^ state.low * ( CryptoUtil.key ^ 0xed025ea1d8387e4fL ) ) ;
			state.high++ ;
			
			next = CryptoUtil.decodeCounterB + 83 ;
			CryptoUtil.decodeCounterA = next % 128 ;
			if ( next % 2 != 0 )
			{
				int filler = 5 / 2 ;
			}
		}
		
		// The four key characters are dropped. Exactly four decoded characters give an empty
		// string, and fewer make this call throw.
		out[ 0 ] = new String( decoded, 4, decoded.length - 4 ) ;
		
	}// decodeString()


	/**
	 * Returns a message digest generated from the data values.
	 *
	 * @param data Data that a digest will be generated for.
	 *
	 * @return The digest for the specified data.
	 *
	 * @throws CryptoException If a digest cannot be computed for
	 * the data block.
	 */
	public static byte [] digest( final byte [] data ) throws CryptoException
	{
		int unused = 2 % 2 ;
		int next = CryptoUtil.stateB + 77 ;
		CryptoUtil.stateA = next % 128 ;
		int parity = next % 2 ;
		
		final String encoded = StringDecoder.decode( "GrbY" ) ;
		byte [] dataHash ;
		
		try
		{
			String algo ;
			// stateB is always odd, so parity is 0 here and the else branch is taken.
			if ( parity != 0 )
			{
				// Any double-tap timeout below 16384 shifts to 0, giving 1 << 0 = 1. The else
				// branch also gives 1 for timeouts below 65536.
				int offset = 1 << ( ViewConfiguration.getDoubleTapTimeout() >>> 14 ) ;
				Object [] out = new Object[ 1 ] ;
				CryptoUtil.decodeString( encoded, offset, out ) ;
				algo = ( String ) out[ 0 ] ;
				
			}// if
			else
			{
				int offset = ( ViewConfiguration.getDoubleTapTimeout() >> 16 ) + 1 ;
				Object [] out = new Object[ 1 ] ;
				CryptoUtil.decodeString( encoded, offset, out ) ;
				algo = ( String ) out[ 0 ] ;
				
			}// else
			
			// A CryptoException from digestWith for null or empty data passes through unchanged.
			// Only NoSuchAlgorithmException becomes code 10702.
			dataHash = CryptoUtil.digestWith( data, algo.intern() ) ;
			
		}
		catch ( NoSuchAlgorithmException e )
		{
			final float minVolume = AudioTrack.getMinVolume() ;
			// The sign of the minimum volume sets the offset: 0 gives 1, a positive value gives 0,
			// and a negative value gives 2.
			int offset = 1 - ( minVolume > 0.0F ? 1 : ( minVolume == 0.0F ? 0 : -1 ) ) ;
			Object [] out = new Object[ 1 ] ;
			CryptoUtil.decodeString( StringDecoder.decode( "Grbz" ), offset, out ) ;
			final String message = ( ( String ) out[ 0 ] ).intern() ;
			
			throw new CryptoException( message, 10702 ) ;
			
		}// catch
		
		
		next = CryptoUtil.stateA + 39 ;
		CryptoUtil.stateB = next % 128 ;
		parity = next % 2 ;
		
		
		return dataHash ;

	}// digest()


	/**
	 * Computes a digest of the data with the given algorithm.
	 *
	 * @param data Data to digest; must not be <code>null</code> or zero-length
	 * array.
	 *
	 * @param algo Algorithm to use for digesting the data; must not be
	 * <code>null</code> or empty string.
	 *
	 * @return The digest value.
	 *
	 * @throws CryptoException If the specified data is <code>null</code> or
	 * zero-length, or if the <code>algo</code> is <code>null</code> or empty
	 * string.
	 *
	 * @throws NoSuchAlgorithmException If the indicated algorithm is not supported
	 * on the current system.
	 */
	private static byte [] digestWith( final byte [] data, final String algo )
			throws CryptoException, NoSuchAlgorithmException
	{
		int unused = 2 % 2 ;
		
		/* Validate arguments */
		if ( data != null && data.length > 0 )
		{
			// Null or zero-length data, or a null or empty algorithm name, falls through to code
			// 10303 below.
			int next = CryptoUtil.stateB + 31 ;
			CryptoUtil.stateA = next % 128 ;
			int parity = next % 2 ;
			
			if ( algo != null && algo.length() > 0 )
			{
				next = CryptoUtil.stateB + 63 ;
				CryptoUtil.stateA = next % 128 ;
				// stateB + 63 is even because stateB is always odd, so the digest is returned
				// here.
				if ( next % 2 == 0 )
				{
					MessageDigest md = MessageDigest.getInstance( algo ) ;
					md.update( data ) ;
					return md.digest() ;
				}
				
				MessageDigest md = MessageDigest.getInstance( algo ) ;
				md.update( data ) ;
				md.digest() ;
				( ( Object ) null ).hashCode() ;
				throw null ;
				
			}// if
			
		}// if
		
		
		// An edge slop below 65536 shifts to 0, giving an offset of 1.
		int offset = 1 - ( ViewConfiguration.getEdgeSlop() >> 16 ) ;
		Object [] out = new Object[ 1 ] ;
		CryptoUtil.decodeString( StringDecoder.decode( "GrbC" ), offset, out ) ;
		final String message = ( ( String ) out[ 0 ] ).intern() ;
		
		throw new CryptoException( message, 10303 ) ;

	}// digestWith()


	/**
	 * Computes an HMAC for the specified data using the specified
	 * key.
	 *
	 * @param keyData Key data to use.
	 *
	 * @param keyOff Offset into key data.
	 *
	 * @param keyLen Length of the key.
	 *
	 * @param hashMe Data that an HMAC will be computed for.
	 *
	 * @return A HMAC for the specified data.
	 *
	 * @throws CryptoException If there is an error with the MAC routines.
	 */
	public static byte [] hmac( final byte [] keyData, final int keyOff, final int keyLen,
			final byte [] hashMe ) throws CryptoException
	{
		// One encoded entry names both the key spec and the Mac, and only the offsets differ.
		final String encoded = StringDecoder.decode( "GrbR" ) ;
		int unused = 2 % 2 ;
		byte [] result ;
		
		try
		{
			int offset = ( ViewConfiguration.getScrollBarFadeDuration() >> 16 ) + 1 ;
			Object [] out = new Object[ 1 ] ;
			CryptoUtil.decodeString( encoded, offset, out ) ;
			final String keyAlgo = ( ( String ) out[ 0 ] ).intern() ;
			// keyOff and keyLen pick the key bytes inside keyData. An empty range or bad bounds
			// fails here and ends up as code 10701.
			final SecretKeySpec secret = new SecretKeySpec( keyData, keyOff, keyLen,
					keyAlgo ) ;
			
			// MeasureSpec.getSize(0) is 0, so this offset is 1.
			int macOffset = 1 - View.MeasureSpec.getSize( 0 ) ;
			Object [] macOut = new Object[ 1 ] ;
			CryptoUtil.decodeString( encoded, macOffset, macOut ) ;
			final Mac mac = Mac.getInstance( ( ( String ) macOut[ 0 ] ).intern() ) ;
			
			mac.init( secret ) ;
			result = mac.doFinal( hashMe ) ;
			
			
		}// try
		catch ( final Exception e )
		{
			// Any failure, including an unknown algorithm or a rejected key, is reported as code
			// 10701 without the original cause.
			int offset = 1 - ( ViewConfiguration.getScrollBarFadeDuration() >> 16 ) ;
			Object [] out = new Object[ 1 ] ;
			CryptoUtil.decodeString( StringDecoder.decode( "Grb0" ), offset, out ) ;
			final String message = ( ( String ) out[ 0 ] ).intern() ;
			
			throw new CryptoException( message, 10701 ) ;
			
			
		}// catch


		int next = CryptoUtil.stateA + 109 ;
		CryptoUtil.stateB = next % 128 ;
		int parity = next % 2 ;
		
		return result ;

	}// hmac()
	
	
	/**
	 * Transforms a block of data with the given key.
	 * 
	 * @param key Key data; must not be <code>null</code> or empty array.
	 * 
	 * @param inBlock Input block; must not be <code>null</code> or empty array.
	 * 
	 * @param keyOffset Offset passed to the cipher session.
	 * 
	 * @param fileSize Size passed to the cipher session.
	 * 
	 * @return The transformed block.
	 * 
	 * @throws CryptoException If there is an error with the cipher routines.
	 */
	public static byte [] processBlock( final byte [] key, final byte [] inBlock, final int keyOffset, 
			final int fileSize ) throws CryptoException
	{
		int unused = 2 % 2 ;
		int next = CryptoUtil.stateB + 79 ;
		CryptoUtil.stateA = next % 128 ;
		int parity = next % 2 ;
		
		byte [] data = CryptoUtil.transformBlock( key, inBlock, keyOffset, fileSize ) ;
		
		// parity is 0 because stateB is always odd, so the result is returned.
		if ( parity != 0 )
		{
			int fault = 57 / 0 ;
		}
		
		return data ;
		
	}// processBlock()
	
	
	/**
	 * Runs a block through a cipher session.
	 * 
	 * @param key Key data; must not be <code>null</code> or empty array.
	 * 
	 * @param inBlock Input block; must not be <code>null</code> or empty array.
	 * 
	 * @param keyOffset Offset passed to the cipher session.
	 * 
	 * @param fileSize Size passed to the cipher session.
	 * 
	 * @return The transformed data.
	 * 
	 * @throws CryptoException If either array is <code>null</code> or empty.
	 */
	private static byte [] transformBlock( final byte [] key, final byte [] inBlock, final int keyOffset, 
			final int fileSize ) throws CryptoException
	{
		int unused = 2 % 2 ;
		int next = CryptoUtil.stateB + 67 ;
		CryptoUtil.stateA = next % 128 ;
		int parity = next % 2 ;

		/* Validate arguments */
		if ( !ByteOps.isNullOrEmpty( key ) )
		{
			// A null or empty key or input block skips to code 10302 below.
			next = CryptoUtil.stateB + 19 ;
			CryptoUtil.stateA = next % 128 ;
			parity = next % 2 ;
			
			if ( !ByteOps.isNullOrEmpty( inBlock ) )
			{
				AesEngine engine = new AesEngine() ;
				PKCS5S2ParametersGenerator cipherSession = new PKCS5S2ParametersGenerator( engine ) ;
				// keyOffset and fileSize are passed to the cipher session without being checked
				// here.
				cipherSession.init( key, inBlock, keyOffset ) ;
				byte [] result = ( ( KeyParameter )cipherSession.generateDerivedParameters( fileSize ) ).getKey() ;
				
				next = CryptoUtil.stateB + 85 ;
				CryptoUtil.stateA = next % 128 ;
				// stateB + 85 is even, so the result is returned.
				if ( next % 2 != 0 )
				{
					( ( Object ) null ).hashCode() ;
					throw null ;
				}
				
				return result ;
				
			}// if
			
		}// if
		
		
		// Only the low byte of the meta-state mask is used, negated, as the decoder offset.
		int offset = -( byte ) KeyEvent.getModifierMetaStateMask() ;
		Object [] out = new Object[ 1 ] ;
		CryptoUtil.decodeString( StringDecoder.decode( "GrbM" ), offset, out ) ;
		final String message = ( ( String ) out[ 0 ] ).intern() ;
		
		throw new CryptoException( message, 10302 ) ;
		
	}// transformBlock()
	

}// CryptoUtil
