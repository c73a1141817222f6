package util.crypto.cipher;

/** A key pair as its encoded private and public keys (CryptoHelper.generateEncodedKeyPair). */
public final class EncodedKeyPair {
    private final byte[] privateKey;
    private final byte[] publicKey;

    public EncodedKeyPair(byte[] privateKey, byte[] publicKey) {
        this.privateKey = privateKey;
        this.publicKey = publicKey;
    }

    public byte[] getPrivateKey() {
        return privateKey;
    }

    public byte[] getPublicKey() {
        return publicKey;
    }
}
