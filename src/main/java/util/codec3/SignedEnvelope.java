/*
 * Holds the parts of a signed message: byte arrays for payload, nonce, checksum, digest and meta,
 * plus AppInfo and SecureBytes references, each behind a setter and getter. Every byte-array field
 * except meta is copied on the way in and out, while meta, owner, footer and entries keep the
 * references handed to them.
 */
package util.codec3;

import util.bytes.ByteCodec;

public class SignedEnvelope {
    private byte[] payload;
    private AppInfo owner;
    private byte[] nonce;
    private SecureBytes[] segments;
    private byte[] meta;
    private byte[] checksum;
    private AppInfo footer;
    private AppInfo[] entries;
    private byte[] digest;

    public void setPayload(byte[] payload) {
        // Zeroes the old payload bytes before the field is replaced; a null argument fails on the
        // length read below.
        ByteCodec.zeroFill(this.payload);
        this.payload = new byte[payload.length];
        System.arraycopy(payload, 0, this.payload, 0, payload.length);
    }

    public byte[] getPayload() {
        // An unset or empty payload yields a fresh empty array rather than null.
        return this.payload != null && this.payload.length > 0 ? this.payload.clone() : new byte[0];
    }

    public void setChecksum(byte[] checksum) {
        this.checksum = checksum.clone();
    }

    public byte[] getChecksum() {
        return this.checksum.clone();
    }

    public void setNonce(byte[] nonce) {
        this.nonce = nonce.clone();
    }

    public byte[] getNonce() {
        return this.nonce.clone();
    }

    public void setMeta(byte[] meta) {
        this.meta = meta;
    }

    public byte[] getMeta() {
        return this.meta;
    }

    public void setDigest(byte[] digest) {
        // Null and empty digests both become an empty array, so once setDigest has run, getDigest
        // returns an empty copy instead of failing.
        if (digest != null && digest.length != 0) {
            this.digest = digest.clone();
        } else {
            this.digest = new byte[0];
        }
    }

    public byte[] getDigest() {
        return this.digest.clone();
    }

    public void setOwner(AppInfo owner) {
        this.owner = owner;
    }

    public AppInfo getOwner() {
        return this.owner;
    }

    public void setFooter(AppInfo footer) {
        this.footer = footer;
    }

    public AppInfo getFooter() {
        return this.footer;
    }

    public void setEntries(AppInfo[] entries) {
        this.entries = entries;
    }

    public AppInfo[] getEntries() {
        return this.entries;
    }

    public void setSegments(SecureBytes[] segments) {
        // Only the array is copied; the SecureBytes objects in it stay shared with the caller.
        this.segments = segments.clone();
    }

    public SecureBytes[] getSegments() {
        return this.segments.clone();
    }
}
