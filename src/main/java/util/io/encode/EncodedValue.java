/*
 * Holds an AuthSession next to a byte array, exposing the array only as an untyped payload.
 */
package util.io.encode;

import util.crypt.AuthSession;

public final class EncodedValue
{
	private AuthSession value;
	private Object payload;
	
	public EncodedValue(AuthSession value,byte[] hash)
	{ this.value   = value;
		this.payload = hash;
	}
	
	/** Return the payload. */
	public Object getPayload()
	{ return payload;
	}
}
