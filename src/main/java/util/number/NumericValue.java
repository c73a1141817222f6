/*
 * Exposes an int degree and a BigInteger value, both checked by RationalChecks.
 */
package util.number;

import java.math.BigInteger;

public interface NumericValue
{
  public int degree();	
  
	public BigInteger numericValue();
}
