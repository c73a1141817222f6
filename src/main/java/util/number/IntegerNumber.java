/*
 * Memberless subtype of ScalarNumber; RationalChecks tests values for it with instanceof.
 */
package util.number;

public interface IntegerNumber extends ScalarNumber
{		
	
}
