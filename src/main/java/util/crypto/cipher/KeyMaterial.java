package util.crypto.cipher;

import javax.security.auth.DestroyFailedException;
import javax.security.auth.Destroyable;

import util.base64.ByteArrays;

/**
 * Holds key and IV material for cipher operations. Stores copies of key and IV
 * so callers cannot mutate them.
 */
public final class KeyMaterial implements Destroyable
{
    /**
     * The constructor always ends by setting this to false, so a new instance never reports itself
     * as destroyed.
     */
    private boolean destroyed = true;
    private byte[] key;
    private byte[] iv;

    /**
     * Construct and copy key and IV arrays.
     *
     * @param key raw key bytes (copied)
     * @param iv  initialization vector bytes (copied)
     */
    public KeyMaterial(byte[] key, byte[] iv)
    {
        // A null key or IV is stored as an empty array, so the getters never return null.
        if(key == null){
            this.key = new byte[0];
        }else {
            this.key = new byte[key.length];
            System.arraycopy(key,0,this.key,0,key.length);
        }
        if(iv == null){
            this.iv = new byte[0];
        }else {
            this.iv = new byte[iv.length];
            System.arraycopy(iv,0,this.iv,0,iv.length);
        }
        destroyed = false;
    }


    /**
     * Wipes the key and IV backing arrays.
     *
     * getKey() and getIv() return copies; wiping does not affect copies already handed out.
     */
    @Override
    public void destroy() throws DestroyFailedException {
        // After this, getKey and getIv still succeed, because they do not check destroyed. They
        // return copies of the wiped arrays.
        ByteArrays.wipeBytes(this.key);
        ByteArrays.wipeBytes(this.iv);

        destroyed = true;
    }

    /**
     * @return true if destroy() has been invoked
     */
    @Override
    public boolean isDestroyed() {
        return destroyed;
    }

    /**
     * @return a copy of the key bytes
     */
    public byte[] getKey() {
        byte[] copy = new byte[key.length];
        System.arraycopy(this.key, 0, copy, 0, this.key.length);
        return copy;
    }

    /**
     * @return a copy of the IV bytes
     */
    public byte[] getIv() {
        byte[] copy = new byte[iv.length];
        System.arraycopy(this.iv, 0, copy, 0, this.iv.length);
        return copy;
    }
}
