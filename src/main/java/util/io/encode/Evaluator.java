/*
 * Contract that turns a CipherConfig into an int via evaluate.
 */
package util.io.encode;

import util.asn1.CipherConfig;

public interface Evaluator
{
	public int evaluate(CipherConfig config);
}
