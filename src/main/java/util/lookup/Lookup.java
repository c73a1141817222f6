package util.lookup;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The pins that {@link PinningTrustManager} accepts, by certificate subject name: each pin is the SHA-256 digest
 * (32 bytes) of a certificate's public key, as the callers' key tables hold them.
 */
public final class Lookup {

    private final Map<String, List<?>> pins;

    private Lookup(Map<String, List<?>> pins) {
        this.pins = pins;
    }

    /** The pins registered for a subject name, or null when none is. */
    public List<?> pinsFor(String name) {
        return pins.get(name);
    }

    /** The digest that a pin is compared with. */
    public static byte[] digestBytes(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Builder {
        private final Map<String, List<?>> pins = new HashMap<>();

        public Builder put(String name, List<?> namePins) {
            pins.put(name, namePins);
            return this;
        }

        public Lookup build() {
            return new Lookup(Collections.unmodifiableMap(new HashMap<>(pins)));
        }
    }
}
