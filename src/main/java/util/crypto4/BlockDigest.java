package util.crypto4;

/** A digest that knows the length of its internal block (HmacDigest pads its key to it). */
public interface BlockDigest extends BufferTransform {
    int getByteLength();
}
