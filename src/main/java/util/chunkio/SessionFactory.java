package util.chunkio;

import util.cipher2.SecureConfig;

/**
 * The configuration a secure store is opened with: key data plus options and named values.
 * create starts a builder over the key data; SecureConfig is the configuration it builds.
 */
public abstract class SessionFactory {

    public static SessionBuilder create(byte[] data) {
        return new SecureConfig.Builder(data);
    }

    public interface SessionBuilder {
        SessionFactory build();

        SessionBuilder withFilter(ConfigOptions options);

        SessionBuilder withParam(String key, Object value);
    }
}
