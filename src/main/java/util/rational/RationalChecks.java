package util.rational;

import util.number.IntegerNumber;
import util.number.NumericValue;

public final class RationalChecks
{
	/** Test if the value of a rational passes {@link #isExtensionOfTwo}. */
	public static boolean isExtensionRational(Rational r)
	{	return isExtensionOfTwo(r.getValue());
	}
	
	/** Degree above one, numeric value two and an integer number. */
	public static boolean isExtensionOfTwo(NumericValue value)
	{  return (value.degree() > 1 && 
					   value.numericValue().equals(NumericConstants.TWO) && 
					   value instanceof IntegerNumber);
	}
	
	/** Check that the value has degree one. */	
	public static boolean isLinear(NumericValue value)
	{ return value.degree() == 1;
	}
	
	/** Check that the value inside the rational
	 * has degree one. */	
	public static boolean isLinearRational(Rational rational)
	{ return isLinear(rational.getValue());
	}
}
