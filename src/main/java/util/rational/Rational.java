/*
 * Base for a fraction with an AbstractNumber numerator and denominator plus a NumericValue.
 * Equality and hashing both draw on all three, comparing the two numbers through their BigInteger
 * forms.
 */
package util.rational;

import util.bigint.BitUtil;
import util.number.NumericValue;

public abstract class Rational
{	
  protected NumericValue value;
	
  protected AbstractNumber numerator;
	
  protected AbstractNumber denominator;

  @Override
	public boolean equals(Object other)
  { return (this == other || 
	 				 (other instanceof Rational && 
	 				 	sameValueAs((Rational) other)));
	}

	/**
	 * The value is compared with its own equals, and the parts are compared as BigIntegers, so
	 * different AbstractNumber types holding equal numbers still match.
	 */
	public boolean sameValueAs(Rational n)
	{ return (this == n ||              
             (n!= null && 
              getValue().equals(n.getValue()) && 
              getNumerator().toBigInteger().equals(n.getNumerator().toBigInteger()) && 
              getDenominator().toBigInteger().equals(n.getDenominator().toBigInteger())
             )
         );
	}

	/**
	 * Rotating the part hashes by 8 and 16 bits keeps equal numerator and denominator hashes from
	 * cancelling to zero under XOR.
	 */
	@Override
	public int hashCode()
	{ return getValue().hashCode() ^ 
					 BitUtil.rotateLeft(getNumerator().toBigInteger().hashCode(), 8) ^ 
					 BitUtil.rotateLeft(getDenominator().toBigInteger().hashCode(), 16);
	}
	
	public AbstractNumber getNumerator()
	{ return numerator;
	}
	
	public AbstractNumber getDenominator()
	{ return denominator;
	}

	/** Return the value of the rational. */
	public NumericValue getValue()
	{ return value;
	}
}
