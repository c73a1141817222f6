package util.crypto4;

/** A message authentication code (HmacDigest). */
public interface Mac2 {
    void init(BlockEngine param);

    int getMacSize();

    void update(byte in);

    void update(byte[] in, int inOff, int len);

    /** Writes the MAC at outOff, returns its length and resets the MAC for the same key. */
    int doFinal(byte[] out, int outOff);
}
