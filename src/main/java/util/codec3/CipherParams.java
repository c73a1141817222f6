/*
 * Stores twelve independent byte arrays, each behind its own setter and getter pair, with no
 * member reading or changing another's field. Data enters only through a setter and leaves only
 * through the matching getter. No array is shared with a caller in either direction. A getter must
 * not be called before its setter, because each field starts out null.
 */
package util.codec3;

/** 字节数组参数容器：设置时复制传入数组（null 或空数组存为空数组），获取时返回副本 */
public final class CipherParams extends SignedEnvelope {

    /**
     * Each field stays null until its setter runs, and its getter then fails with a
     * NullPointerException when it calls clone on null. After any set the field is never null: for
     * example, setKey(null) or setKey(new byte[0]) both make getKey() return a length-0 array, so
     * callers cannot tell null input from empty input.
     */
    private byte[] key, iv, tag, nonce2, cipher, digest2;
    /**
     * These six follow the same rule as the fields above. If a caller changes an array after
     * passing it to a setter, the stored value does not change. If a caller changes an array
     * returned by a getter, the stored value does not change either.
     */
    private byte[] block, seed, altTag, mask, curve, digest3;
    
    /** 设置 key */
    public void setKey(byte[] key) { this.key = key != null && key.length != 0 ? key.clone() : new byte[0]; }
    /** 获取 key */
    public byte[] getKey() { return this.key.clone(); }
    
    /** 设置 iv */
    public void setIv(byte[] iv) { this.iv = iv != null && iv.length != 0 ? iv.clone() : new byte[0]; }
    /** 获取 iv */
    public byte[] getIv() { return this.iv.clone(); }
    
    /** 设置 tag */
    public void setTag(byte[] tag) { this.tag = tag != null && tag.length != 0 ? tag.clone() : new byte[0]; }
    /** 获取 tag */
    public byte[] getTag() { return this.tag.clone(); }
    
    /** 设置 nonce2 */
    public void setNonce2(byte[] nonce2) { this.nonce2 = nonce2 != null && nonce2.length != 0 ? nonce2.clone() : new byte[0]; }
    /** 获取 nonce2 */
    public byte[] getNonce2() { return this.nonce2.clone(); }
    
    /** 设置 cipher */
    public void setCipher(byte[] cipher) { this.cipher = cipher != null && cipher.length != 0 ? cipher.clone() : new byte[0]; }
    /** 获取 cipher */
    public byte[] getCipher() { return this.cipher.clone(); }
    
    /** 设置 digest2 */
    public void setDigest2(byte[] digest2) { this.digest2 = digest2 != null && digest2.length != 0 ? digest2.clone() : new byte[0]; }
    /** 获取 digest2 */
    public byte[] getDigest2() { return this.digest2.clone(); }
    
    /** 设置 block */
    public void setBlock(byte[] block) { this.block = block != null && block.length != 0 ? block.clone() : new byte[0]; }
    /** 获取 block */
    public byte[] getBlock() { return this.block.clone(); }

    /** 设置 seed */
    public void setSeed(byte[] seed) { this.seed = seed != null && seed.length != 0 ? seed.clone() : new byte[0]; }
    /** 获取 seed */
    public byte[] getSeed() { return this.seed.clone(); }
    
    /** 设置 altTag */
    public void setAltTag(byte[] altTag) { this.altTag = altTag != null && altTag.length != 0 ? altTag.clone() : new byte[0]; }
    /** 获取 altTag */
    public byte[] getAltTag() { return this.altTag.clone(); }
    
    /** 设置 mask */
    public void setMask(byte[] mask) { this.mask = mask != null && mask.length != 0 ? mask.clone() : new byte[0]; }
    /** 获取 mask */
    public byte[] getMask() { return this.mask.clone(); }
    
    /** 设置 curve */
    public void setCurve(byte[] curve) { this.curve = curve != null && curve.length != 0 ? curve.clone() : new byte[0]; }
    /** 获取 curve */
    public byte[] getCurve() { return this.curve.clone(); }
    
    /** 设置 digest3 */
    public void setDigest3(byte[] digest3) { this.digest3 = digest3 != null && digest3.length != 0 ? digest3.clone() : new byte[0]; }
    /** 获取 digest3 */
    public byte[] getDigest3() { return this.digest3.clone(); }
    
}
