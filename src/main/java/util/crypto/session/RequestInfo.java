/*
 * Holds the key material for one location (key, IV, nonce and secret), plus an index and a message
 * counter, and clears them together. Byte arrays are copied on the way in and on the way out, so
 * callers never hold the stored arrays. wipe passes the stored arrays to ByteArrays.wipeAll,
 * resets the index and counter, and then clears the location's cookies through validate.
 */
package util.crypto.session;

import util.base64.ByteArrays;
import util.core.crypto.errors.ClientException;
import util.h.xy.callback.ErrorCode;
import util.core.crypto.net.CookieHelper;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Arrays;

public final class RequestInfo
{
    private final String location;
    private byte[] iv;
    private byte[] key;
    private byte[] nonce;
    private byte[] secret;
    private int index;
    private long counter;

    public RequestInfo(String location)
    {
        // -1 means no index has been assigned, and wipe restores this value.
        this.index = -1;
        this.location = location;
    }

    public byte[] getKey()
    {
        return this.key != null ? Arrays.copyOf(this.key, this.key.length) : null;
    }

    public void setKey(byte[] key)
    {
        // The caller's array is copied, and a null argument throws NullPointerException at
        // key.length.
        this.key = Arrays.copyOf(key, key.length);
    }

    public byte[] getIv()
    {
        return this.iv != null ? Arrays.copyOf(this.iv, this.iv.length) : null;
    }

    public void setIv(byte[] iv)
    {
        this.iv = Arrays.copyOf(iv, iv.length);
    }

    public long getCounter()
    {
        return this.counter;
    }

    public long nextCounter()
    {
        // The counter is incremented before it is returned, so on a new or wiped counter of 0 the
        // first call returns 1.
        this.counter++;

        return this.counter;
    }

    public void setCounter(long counter)
    {
        this.counter = counter;
    }

    public byte[] getSecret()
    {
        return this.secret != null ? Arrays.copyOf(this.secret, this.secret.length) : null;
    }

    public void setSecret(byte[] secret)
    {
        this.secret = Arrays.copyOf(secret, secret.length);
    }

    public byte[] getNonce()
    {
        return this.nonce != null ? Arrays.copyOf(this.nonce, this.nonce.length) : null;
    }

    public void setNonce(byte[] nonce)
    {
        this.nonce = Arrays.copyOf(nonce, nonce.length);
    }

    public void setIndex(int index)
    {
        this.index = index;
    }

    public void wipe() throws ClientException
    {
        ByteArrays.wipeAll(this.secret, this.iv, this.key, this.nonce);

        // The index and counter go back to their constructor values after the arrays are wiped and
        // before the cookies are cleared.
        this.index = -1;
        this.counter = 0;

        this.validate();
    }

    public void validate() throws ClientException
    {
        // A null location skips cookie clearing. Otherwise the location must parse as a URI, or a
        // ClientException with INVALID_URI wraps the parse error.
        if (this.location != null)
        {
            try
            {
                CookieHelper.clearCookies(new URI(location));
            }
            catch (URISyntaxException e)
            {
                throw new ClientException(ErrorCode.INVALID_URI, e.getMessage(), e);
            }
        }
    }
}
