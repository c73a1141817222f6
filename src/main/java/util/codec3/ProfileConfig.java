/*
 * Holds one payment profile's settings: three yes/no flags fixed when the object is built, and a
 * set of object references filled in later through setters and read back through getters. The
 * encode methods turn each flag into a fresh one-byte array, and toString joins most of the fields
 * into one text line. Every method also updates the two static counters, which all instances
 * share.
 */
package util.codec3;

import app.strings.StringDecoder;
import com.welrotec.mfs.mwsdk.dcm.sdkconfig.ProfileChannel;
import util.strings.ErrorMessages;

public class ProfileConfig {
    // Bookkeeping counters; they never change what a method returns.
    private static int opCounter = 1;

    private static final String label = StringDecoder.decode("GdtG");
    /**
     * This counter is shared with opCounter across all instances and is first set by the static
     * block below.
     */
    private static int flipState;
    static {
        // 87 + 1 gives 88, which is even, so loading the class sets flipState to 88 and goes on
        // normally.
        int seed = 87 + 1;
        flipState = seed % 128;
        if (seed % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }
    /**
     * These three flags are final and set only by the constructor, so no setter can change them;
     * the encode methods and isOnline read them.
     */
    private final boolean online;
    private final boolean offline;
    private final boolean secure;
    /**
     * The reference fields below start as null and stay null until their setter runs; no setter
     * checks for null, so null can also be stored on purpose.
     */
    private TlvBuilder cardConfig;
    private KeyedDigest readerConfig;
    private ProfileChannel channel;
    private String name;
    private ByteStore contactlessConfig;
    private KeyMaterial limits;
    private AppInfo appInfo;
    /**
     * Stays 0 until setRetryCount is called.
     */
    private int retryCount = 0;

    /**
     * Only the three flags are set here; every other field keeps its default until a setter
     * supplies it.
     */
    public ProfileConfig(boolean online, boolean offline, boolean secure) {
        super();
        this.online = online;
        this.offline = offline;
        this.secure = secure;
    }

    @Override
    public String toString() {
        int unused = 2 % 2;
        // String concatenation prints any field not yet set as null. Offline, secure and name are
        // not part of this text, so two configs that differ only in those fields print the same.
        String result = ErrorMessages.PROFILE_CONFIG_PREFIX + ErrorMessages.CONTACTLESS_CONFIG_LABEL + contactlessConfig + ErrorMessages.APP_INFO_LABEL + appInfo + ErrorMessages.ONLINE_LABEL + online + ErrorMessages.RETRY_COUNT_LABEL + retryCount + ErrorMessages.CARD_CONFIG_LABEL + cardConfig
               + ErrorMessages.LIMITS_LABEL + limits + ErrorMessages.READER_CONFIG_LABEL + readerConfig + ErrorMessages.CHANNEL_LABEL + channel + '}';
        int next = opCounter + 47;
        flipState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    public KeyMaterial getLimits() {
        int unused = 2 % 2;
        int state = flipState;
        opCounter = (state + 91) % 128;
        // The stored reference itself is returned, not a copy, so changes the caller makes to it
        // show up in this config.
        KeyMaterial result = limits;
        opCounter = (((state | 93) << 1) - (state ^ 93)) % 128;
        return result;
    }

    public TlvBuilder getCardConfig() {
        int unused = 2 % 2;
        // Starting from flipState 88, this gives opCounter (88 + 33) % 128 = 121, and the next
        // line sets flipState to (121 + 51) % 128 = 44.
        opCounter = (flipState + 33) % 128;
        flipState = (opCounter + 51) % 128;
        return cardConfig;
    }

    public String getName() {
        int unused = 2 % 2;
        int state = opCounter;
        flipState = ((state | 33) + (state & 33)) % 128;
        // Returns null if setName was never called.
        String result = name;
        flipState = ((state | 81) + (state & 81)) % 128;
        return result;
    }

    public KeyedDigest getReaderConfig() {
        int unused = 2 % 2;
        flipState = (opCounter + 83) % 128;
        KeyedDigest result = readerConfig;
        opCounter = (flipState + 103) % 128;
        return result;
    }

    public ProfileChannel getChannel() {
        int unused = 2 % 2;
        int state = flipState;
        int next = ((state | 95) << 1) - (state ^ 95);
        opCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        ProfileChannel result = channel;
        flipState = ((opCounter | 33) + (opCounter & 33)) % 128;
        return result;
    }

    public ByteStore getContactlessConfig() {
        int unused = 2 % 2;
        int state = opCounter;
        flipState = ((state | 103) + (state & 103)) % 128;
        ByteStore result = contactlessConfig;
        int next = state + 59;
        flipState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    public void setAppInfo(final AppInfo appInfo) {
        int unused = 2 % 2;
        int state = flipState;
        opCounter = (((state | 67) << 1) - (state ^ 67)) % 128;
        // Any earlier value is replaced without being checked.
        this.appInfo = appInfo;
        opCounter = (state + 29) % 128;
    }

    public void setContactlessConfig(final ByteStore contactlessConfig) {
        int unused = 2 % 2;
        int state = opCounter;
        flipState = (((state | 63) << 1) - (state ^ 63)) % 128;
        this.contactlessConfig = contactlessConfig;
        int next = state + 1;
        flipState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Builds a new array on each call, so callers can change the result without affecting other
     * callers; true gives {0x1} and false gives {0}.
     */
    public byte[] encodeOnline() {
        int unused = 2 % 2;
        opCounter = (flipState + 19) % 128;
        if (online) {
            flipState = (opCounter + 93) % 128;
            return new byte[] {0x1};
        }
        flipState = (opCounter + 5) % 128;
        return new byte[] {0};
    }

    public void setRetryCount(final int retryCount) {
        int unused = 2 % 2;
        flipState = (opCounter + 73) % 128;
        // No range check is done, so zero or negative counts are stored as given and returned
        // unchanged by getRetryCount.
        this.retryCount = retryCount;
        int next = flipState + 93;
        opCounter = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public void setChannel(final ProfileChannel channel) {
        int unused = 2 % 2;
        int state = opCounter;
        flipState = (((state | 87) << 1) - (state ^ 87)) % 128;
        // The channel reference is stored as is; toString prints it with the other settings.
        this.channel = channel;
        int next = state + 83;
        flipState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public void setReaderConfig(final KeyedDigest readerConfig) {
        int unused = 2 % 2;
        int state = opCounter;
        flipState = (((state | 123) << 1) - (state ^ 123)) % 128;
        // Storing a new reader config replaces the old one; the previous reference is not kept
        // anywhere.
        this.readerConfig = readerConfig;
        opCounter = ((flipState ^ 55) + ((flipState & 55) << 1)) % 128;
    }

    public void setCardConfig(final TlvBuilder cardConfig) {
        int unused = 2 % 2;
        int state = flipState;
        opCounter = ((state & 121) + (state | 121)) % 128;
        this.cardConfig = cardConfig;
        opCounter = ((state | 107) + (state & 107)) % 128;
    }

    /**
     * Follows the same rule as encodeOnline, but reads the offline flag: true gives {0x1} and
     * false gives {0}.
     */
    public byte[] encodeOffline() {
        int unused = 2 % 2;
        int state = opCounter;
        int next = (state ^ 53) + ((state & 53) << 1);
        flipState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (offline) {
            byte[] result = new byte[]{0x1};
            int after = ((state | 31) << 1) - (state ^ 31);
            flipState = after % 128;
            if (after % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return result;
        }
        return new byte[] {0};
    }

    public void setLimits(final KeyMaterial limits) {
        int unused = 2 % 2;
        System.identityHashCode(this);
        System.identityHashCode(this);
        // The value is stored as given, and getLimits returns this same reference.
        this.limits = limits;
        int state = opCounter;
        flipState = (((state | 79) << 1) - (state ^ 79)) % 128;
    }

    public boolean isOnline() {
        int unused = 2 % 2;
        int state = opCounter;
        int next = (state & 93) + (state | 93);
        flipState = next % 128;
        // Reads the same flag that encodeOnline turns into a byte, so the two always agree for a
        // given instance.
        boolean result = online;
        if (next % 2 != 0) {
            int fault = 77 / 0;
        }
        flipState = (state + 105) % 128;
        return result;
    }

    public byte[] encodeSecure() {
        int unused = 2 % 2;
        int state = opCounter;
        flipState = (state + 95) % 128;
        // When the secure flag is true the result is {0x1}; otherwise {0}.
        if (secure) {
            opCounter = (flipState + 95) % 128;
            return new byte[] {0x1};
        }
        flipState = ((state & 49) + (state | 49)) % 128;
        return new byte[] {0};
    }

    public AppInfo getAppInfo() {
        int unused = 2 % 2;
        int state = opCounter;
        flipState = (((state | 27) << 1) - (state ^ 27)) % 128;
        // Returns null until setAppInfo has been called.
        AppInfo result = appInfo;
        int next = state + 3;
        flipState = next % 128;
        if (next % 2 != 0) {
            int fault = 88 / 0;
        }
        return result;
    }

    public void setName(final String name) {
        int unused = 2 % 2;
        int state = flipState;
        opCounter = ((state & 63) + (state | 63)) % 128;
        // Any String, including null or an empty one, is stored without being checked.
        this.name = name;
        int next = state + 43;
        opCounter = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public int getRetryCount() {
        int unused = 2 % 2;
        int state = opCounter;
        int next = (state & 69) + (state | 69);
        flipState = next % 128;
        // Returns the value last passed to setRetryCount, or 0 if it was never called.
        int result = retryCount;
        if (next % 2 != 0) {
            int fault = 92 / 0;
        }
        return result;
    }
}
