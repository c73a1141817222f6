package util.security.core.source;

/**
 * Supplies the device-bound bytes a secure store derives its primary key from.
 */
public interface DeviceIdSource {
    byte[] getBytes2();
}
