package util.strings;

/**
 * Whether a contactless transaction is under way with the pre-entry (screen-on) state set; the pre-entry receiver
 * and the payment handlers clear and read it.
 */
public final class StateFlag {
    private static volatile boolean flag;

    private StateFlag() {
    }

    public static void setFlag(boolean value) {
        flag = value;
    }

    public static void set(boolean value) {
        flag = value;
    }

    public static boolean getFlag() {
        return flag;
    }
}
