/*
 * Memberless subtype of NumericValue that IntegerNumber extends, adding nothing itself.
 */
package util.number;

public interface ScalarNumber extends NumericValue
{	
	
}
