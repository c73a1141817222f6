/*
 * A mutable holder that carries a key description, a Signature and a name between calls. Each
 * value is stored and returned as the same reference.
 */
package util.card.provision;

import app.strings.StringDecoder;

import util.biometric.auth.KeyInfo;

import java.security.Signature;

public class CryptoContext {

    private static final String tag = StringDecoder.decode("GdML");

    private KeyInfo keyInfo = null;
    private Signature signature = null;
    private byte[] data = null;
    private String name = null;

    public void setKeyInfo(KeyInfo keyInfo) {
        this.keyInfo = keyInfo;
    }

    public void setSignature(Signature signature) {
        this.signature = signature;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Each getter returns null until its setter has run, so callers must set a value before
     * reading it.
     */
    public KeyInfo getKeyInfo() {
        return keyInfo;
    }

    public Signature getSignature() {
        return signature;
    }

    public String getName() {
        return name;
    }
}
