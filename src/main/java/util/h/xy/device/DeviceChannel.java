package util.h.xy.device;

import java.nio.charset.StandardCharsets;

/**
 * The device-side copy of the two values that PrefsStore also keeps in its preferences file: sendBytes sets the
 * primary one, sendBytesAlt the secondary one, and the readers return them as text (null until one was sent).
 * It lives as long as the process.
 */
public final class DeviceChannel {

    public static final DeviceChannel instance = new DeviceChannel();

    private byte[] primary;
    private byte[] secondary;

    private DeviceChannel() {
    }

    public synchronized void sendBytes(byte[] data) {
        primary = data == null ? null : data.clone();
    }

    public synchronized void sendBytesAlt(byte[] data) {
        secondary = data == null ? null : data.clone();
    }

    public synchronized String readPrimary() {
        return primary == null ? null : new String(primary, StandardCharsets.UTF_8);
    }

    public synchronized String readSecondary() {
        return secondary == null ? null : new String(secondary, StandardCharsets.UTF_8);
    }
}
