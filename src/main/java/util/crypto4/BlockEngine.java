package util.crypto4;

/** The parameters a Mac2 is keyed with (ByteSlice holds a key). */
public interface BlockEngine {
}
