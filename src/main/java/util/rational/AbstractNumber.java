/*
 * Base for numbers convertible to BigInteger; toString prints that value in lowercase hexadecimal.
 */
package util.rational;

import java.math.BigInteger;

public abstract class AbstractNumber implements NumericConstants
{
	public abstract BigInteger toBigInteger();
	
	public abstract int bitCount();
	
	public String toString()
	{ return toBigInteger().toString(16);
	}
}
