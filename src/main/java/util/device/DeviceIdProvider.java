/*
 * Builds a per-device identity string from the telephony device ID and a secure settings value,
 * and hands it out as bytes through the DeviceIdSource interface. One lazily created instance is
 * shared, and each getBytes2 call recomputes the identity from the current app context, so the
 * context holder must be ready first. Text such as the service name, the settings key, an error
 * message and a fallback ID is recovered at runtime by a local pair-wise decoder that cuts its
 * output to a given length.
 */
package util.device;

import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioTrack;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.TypedValue;
import android.view.KeyEvent;

import app.strings.StringDecoder;

import util.chars.Counter;
import util.sdk.core.context.AppContextHolder;
import util.security.core.source.DeviceIdSource;

public final class DeviceIdProvider implements DeviceIdSource {
    private static DeviceIdProvider instance = null;

    private DeviceIdProvider() {
    }

    private String getDeviceIdentity() {
        Context context = AppContextHolder.getInstance().getContext();
        // normalizeMetaState(0) yields 0, so the decoded service name keeps 5 characters.
        int serviceNameLength = 5 - KeyEvent.normalizeMetaState(0);
        Object[] serviceName = new Object[1];
        decodeString(StringDecoder.decode("Grpt"), serviceNameLength, serviceName);
        TelephonyManager manager = (TelephonyManager)context.getSystemService(((String) serviceName[0]).intern());

        String imei;
        try {
            imei = manager.getDeviceId();
        } catch (SecurityException e) {
            // Below API 29 a denied device-ID read is fatal and becomes a new SecurityException
            // with a 64-character decoded message, since getMaxVolume is positive and gives 1 +
            // 63. From API 29 on, the ID falls back to a fixed decoded value instead.
            if (Build.VERSION.SDK_INT < 29) {
                float maxVolume = AudioTrack.getMaxVolume();
                int messageLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 63;
                Object[] message = new Object[1];
                decodeString(StringDecoder.decode("Grpu"), messageLength, message);
                throw new SecurityException(((String) message[0]).intern());
            }
            imei = null;
        }

        ContentResolver contentResolver = context.getContentResolver();
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // complexToFraction(0, 0, 0) is 0, so the decoded settings key keeps 10 characters.
        int settingKeyLength = 10 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        Object[] settingKey = new Object[1];
        decodeString(StringDecoder.decode("GrpG"), settingKeyLength, settingKey);
        String sid = Settings.Secure.getString(contentResolver, ((String) settingKey[0]).intern());
        if (imei == null) {
            imei = StringDecoder.decode("GrpT");
        }
        // A null settings value is appended as the text "null" by string concatenation.
        return imei + sid;
    }

    public static synchronized DeviceIdProvider getInstance() {
        if (instance == null) {
            instance = new DeviceIdProvider();
        }
        return instance;
    }

    private byte[] getIdBytes() {
        // getBytes uses the platform default charset, and the result is then copied into a fresh
        // array of the same length.
        byte[] a = getDeviceIdentity().getBytes();
        byte[] b = new byte[a.length];
        System.arraycopy(a, 0, b, 0, a.length);
        return b;
    }

    @Override
    public byte[] getBytes2() {

        return getIdBytes();
    }

    //解密字符串
    private static void decodeString(String encoded, int charLength, Object[] resultContent) {
        // The encoded input must have an even length, because characters are decoded in pairs, and
        // charLength must not exceed that length.
        char[] array = encoded != null ? encoded.toCharArray() : null;

        Counter counter = new Counter();
        char[] charResultArray = new char[array.length];

        counter.total = 0;
        char[] doubleDecodeBuffer = new char[2];
        int _cc_l, _cc_r, _cc_k;
        // each pair of chars is deciphered in 16 rounds
        while (counter.total < array.length) {

            doubleDecodeBuffer[0] = array[counter.total];
            doubleDecodeBuffer[1] = array[counter.total + 1];
            _cc_k = 58224;
            // Each pair goes through sixteen rounds. Every round subtracts a keyed mix of the
            // other half, first from the second char and then from the first. The round value
            // starts at 58224 and drops by 40503 each round.
            for (int round = 0; round < 0x10; round++) {
                _cc_l = doubleDecodeBuffer[1];
                _cc_r = doubleDecodeBuffer[0];
                // Each key field is XORed with the long constant and narrowed to char, so only its
                // low 16 bits take part.
                _cc_l = (char) (_cc_l - ((_cc_r + _cc_k) ^ (_cc_r << 0x4) + ((char) (int) (keyC ^ 0xbb8c6dbe1fb6b16aL)) ^ (_cc_r >>> 0x5) + ((char) (int) (keyB ^ 0xbb8c6dbe1fb6b16aL))));
                doubleDecodeBuffer[1] = (char) _cc_l;
                int mixed = (_cc_l + _cc_k) ^ (_cc_l << 0x4) + ((char) (int) (keyA ^ 0xbb8c6dbe1fb6b16aL));
                _cc_r = (char) (_cc_r - ((_cc_l >>> 0x5) + ((char) (int) (keyD ^ 0xbb8c6dbe1fb6b16aL)) ^ mixed));
                doubleDecodeBuffer[0] = (char) _cc_r;
                _cc_k -= 40503;
            }
            charResultArray[counter.total] = doubleDecodeBuffer[0];
            charResultArray[(counter.total + 1)] = doubleDecodeBuffer[1];

            counter.total += 0x02;
        }
        // Decoded text is padded out to a pair boundary, so only the first charLength chars are
        // kept.
        resultContent[0] = new String(charResultArray, 0, charLength);
    }

    /**
     * Key material for the pair decoder, used only after the masking done in decodeString.
     */
    private static char keyA = '\u53ef', keyB = '\u1468', keyC = '\u1794', keyD = '\u5327';
}
