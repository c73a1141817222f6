/*
 * Shared BigInteger constants that implementing classes such as AbstractNumber inherit, and that
 * RationalChecks reads directly as TWO.
 */
package util.rational;

import java.math.BigInteger;

public interface NumericConstants
{
	BigInteger ZERO  = BigInteger.valueOf(0);
	BigInteger ONE   = BigInteger.valueOf(1);
	BigInteger TWO   = BigInteger.valueOf(2);
	BigInteger THREE = BigInteger.valueOf(3);
	BigInteger FOUR  = BigInteger.valueOf(4);	
	BigInteger EIGHT = BigInteger.valueOf(8);	
}
