package util.sdk.internal.status;

/**
 * The pre-entry channel: whether the user reached the payment through the pre-entry (unlock) path.
 */
public final class AuthSession {
    public static final AuthSession channelInstance = new AuthSession();

    private volatile boolean flag;

    private AuthSession() {
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }
}
