/*
 * Connects the SDK's device CVM verification to the device's own authentication prompt. On API 29
 * and later, startAuthentication runs an AuthSession whose callback reports to the inherited
 * delegate. On older devices it falls back to confirmCredential. Every outcome reaches the
 * delegate as cancel() or performed(passed, timestamp). setCVMType separately hands the chosen CVM
 * type to the shared CvmChannel singleton. Two static counters are advanced by nearly every method
 * and pick rarely taken branches; they hold no verification state.
 */
package util.biometric.auth;

import android.os.Build;

import app.strings.StringDecoder;

import com.welrotec.mfs.mwsdk.cdcvm.DeviceCVMVerifierInput;
import com.welrotec.mfs.mwsdk.payment.CVMType;

import util.biometric.sdk.channel.CvmChannel;
import util.sdk.core.context.AppContextHolder;
import util.log.SecureLogManager;
import util.strings.ErrorMessages;

public class DelegatedCvmVerifier extends BaseCvmVerifier {

    /**
     * Decoded once while the class initialises; getDecodedString returns it, and every caller in
     * this file ignores the result.
     */
    private static final String DECODED_STRING = StringDecoder.decode("Gv08");
    // Counters driving the opaque control-flow checks below
    private static final boolean IS_API_29; private static int guardCounter = 1; private static int stateCounter;
    /**
     * Holds the callback built in startAuthentication; it is replaced on each call on API 29 and
     * later and left untouched on older devices.
     */
    private AuthSession.CallbackBase cb;

    static {
        boolean apiGte29 = false;
        if (Build.VERSION.SDK_INT >= 29) {
            int i0 = stateCounter;
            apiGte29 = true;
            // (a ^ 65) + ((a & 65) << 1) equals a + 65, so with stateCounter at its default 0, i1
            // is 65. That is odd, so apiGte29 stays true and IS_API_29 matches the SDK check.
            int i1 = (i0 ^ 65) + ((i0 & 65) << 1);
            guardCounter = i1 % 128;
            if (i1 % 2 == 0) {
                apiGte29 = false;
            }
            int un2 = 2 % 2;
        } else {
            // Below API 29 the flag ends false whatever the parity, and guardCounter becomes 0 +
            // 73 = 73.
            int i0 = stateCounter + 73;
            guardCounter = i0 % 128;
            if (i0 % 2 != 0) {
                int un3 = 2 % 2;
            }
            apiGte29 = false;
        }
        IS_API_29 = apiGte29;
        int i02 = guardCounter;
        // (a & 13) + (a | 13) equals a + 13, so stateCounter ends at 78 after the newer path (65 +
        // 13) or at 86 after the older one (73 + 13); both values are even.
        int i03 = (i02 & 13) + (i02 | 13);
        stateCounter = i03 % 128;
        if (i03 % 2 != 0) {
            int i04 = 85 / 0;
        }
    }

    public DelegatedCvmVerifier(AuthDelegate delegate) {
        super(delegate);
        SecureLogManager.logDebug(ErrorMessages.TAG, ErrorMessages.MESSAGE_PREFIX + ErrorMessages.CONSTRUCTED);
        // The inherited field is assigned again, so every callback below reads exactly the
        // delegate passed to this constructor.
        this.delegate = delegate;
    }

    /**
     * guardCounter is overwritten twice and ends as (stateCounter + 67) % 128; for example,
     * stateCounter 78 leaves guardCounter at 17. Callers use this method only for that side
     * effect.
     */
    static String getDecodedString() {
        int un2 = 2 % 2;
        int i1 = stateCounter;
        int i2 = i1 + 115;
        guardCounter = i2 % 128;
        int un3 = i2 % 2;
        String s = DECODED_STRING;
        int i4 = i1 + 67;
        guardCounter = i4 % 128;
        int un5 = i4 % 2;
        return s;
    }

    @Override
    public void setCVMType(CVMType cvmType) {
        int un2 = 2 % 2;
        int il = guardCounter;
        // ((a | 33) << 1) - (a ^ 33) equals a + 33, and the parity of that sum picks the branch.
        int i1 = ((il | 33) << 1) - (il ^ 33);
        stateCounter = i1 % 128;
        if (i1 % 2 != 0) {
            cvmType.getValue();
            CvmChannel.instance.setType(cvmType.getValue());
            ((Object) null).hashCode();
            throw null;
        }
        // On the normal path the CVM value is read from cvmType, so cvmType must be non-null, and
        // it is stored in the CvmChannel singleton for later use.
        cvmType.getValue();
        CvmChannel.instance.setType(cvmType.getValue());
    }

    @Override
    public void startAuthentication(DeviceCVMVerifierInput input) throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException {
        int un2 = 2 % 2;
        SecureLogManager.logDebug(ErrorMessages.TAG, ErrorMessages.MESSAGE_PREFIX + ErrorMessages.STARTING);
        // The API level is fixed at class load, not checked again on each call.
        if (IS_API_29) {
            // A null delegate turns every callback below into a no-op apart from the counter
            // updates.
            this.cb = new AuthSession.CallbackBase() {
                // These counters shadow the outer ones, so branches inside the callback depend
                // only on the callback's own activity.
                private static int guardCounter; private static int stateCounter = 1;

                @Override
                public void onAuthError(int errorCode, CharSequence errString) {
                    int us = 2 % 2;
                    int i0 = guardCounter;
                    int i1 = ((i0 | 113) << 1) - (i0 ^ 113);
                    stateCounter = i1 % 128;
                    if (i1 % 2 == 0) {
                        DelegatedCvmVerifier.getDecodedString();
                        AuthDelegate authDelegate = DelegatedCvmVerifier.this.delegate;
                        throw null;
                    }
                    DelegatedCvmVerifier.getDecodedString();
                    if (DelegatedCvmVerifier.this.delegate != null) {
                        DelegatedCvmVerifier.this.delegate.onAuthenticationFailed();
                        int i2 = stateCounter;
                        int i3 = (i2 ^ 51) + ((i2 & 51) << 1);
                        guardCounter = i3 % 128;
                        int un4 = i3 % 2;
                    } else {
                        DelegatedCvmVerifier.getDecodedString();
                        int i2 = guardCounter;
                        int i3 = ((i2 | 85) << 1) - (i2 ^ 85);
                        stateCounter = i3 % 128;
                        int un5 = i3 % 2;
                    }
                    int i4 = stateCounter;
                    int i5 = (i4 ^ 17) + ((i4 & 17) << 1);
                    guardCounter = i5 % 128;
                    int un6 = i5 % 2;
                }

                @Override
                public void onAuthCancelled() {
                    int us = 2 % 2;
                    int i0 = guardCounter + 29;
                    stateCounter = i0 % 128;
                    if (i0 % 2 == 0) {
                        DelegatedCvmVerifier.getDecodedString();
                        AuthDelegate authDelegate = DelegatedCvmVerifier.this.delegate;
                        ((Object) null).hashCode();
                        throw null;
                    }
                    DelegatedCvmVerifier.getDecodedString();
                    if (DelegatedCvmVerifier.this.delegate != null) {
                        DelegatedCvmVerifier.this.delegate.onAuthenticationFailed();
                        int i2 = guardCounter;
                        int i3 = (i2 ^ 119) + ((i2 & 119) << 1);
                        stateCounter = i3 % 128;
                        int un4 = i3 % 2;
                    } else {
                        DelegatedCvmVerifier.getDecodedString();
                        int i2 = stateCounter + 59;
                        guardCounter = i2 % 128;
                        int un5 = i2 % 2;
                    }
                }

                @Override
                public void onAuthPerformed(boolean passed, long timestamp) {
                    int us = 2 % 2;
                    int i0 = stateCounter;
                    int i1 = ((i0 | 25) << 1) - (i0 ^ 25);
                    guardCounter = i1 % 128;
                    int un3 = i1 % 2;
                    DelegatedCvmVerifier.getDecodedString();
                    if (DelegatedCvmVerifier.this.delegate != null) {
                        int i2 = stateCounter;
                        int i3 = ((i2 | 51) << 1) - (i2 ^ 51);
                        guardCounter = i3 % 128;
                        int un4 = i3 % 2;
                        DelegatedCvmVerifier.this.delegate.onAuthenticationSucceeded(passed, timestamp);
                    } else {
                        DelegatedCvmVerifier.getDecodedString();
                        int i2 = guardCounter;
                        int i3 = (i2 & 111) + (i2 | 111);
                        stateCounter = i3 % 128;
                        if (i3 % 2 == 0) {
                            int un5 = 4 / 2;
                        }
                    }
                    int i4 = guardCounter + 35;
                    stateCounter = i4 % 128;
                    if (i4 % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                }

                @Override
                public void onAuthHelp(int helpCode, CharSequence helpString) {
                    int us = 2 % 2;
                    int i0 = stateCounter + 67;
                    guardCounter = i0 % 128;
                    if (i0 % 2 != 0) {
                        DelegatedCvmVerifier.getDecodedString();
                        AuthDelegate authDelegate = DelegatedCvmVerifier.this.delegate;
                        ((Object) null).hashCode();
                        throw null;
                    }
                    DelegatedCvmVerifier.getDecodedString();
                    int i1;
                    if (DelegatedCvmVerifier.this.delegate != null) {
                        int i2 = guardCounter + 21;
                        stateCounter = i2 % 128;
                        int un3 = i2 % 2;
                        DelegatedCvmVerifier.this.delegate.onAuthenticationFailed();
                        int i3 = guardCounter;
                        i1 = (i3 ^ 59) + ((i3 & 59) << 1);
                        stateCounter = i1 % 128;
                    } else {
                        DelegatedCvmVerifier.getDecodedString();
                        int i3 = stateCounter;
                        i1 = (i3 ^ 21) + ((i3 & 21) << 1);
                        guardCounter = i1 % 128;
                    }
                    int un4 = i1 % 2;
                    int i5 = stateCounter;
                    int i6 = ((i5 | 117) << 1) - (i5 ^ 117);
                    guardCounter = i6 % 128;
                    if (i6 % 2 != 0) {
                        throw null;
                    }
                }
            };
            // The context comes from the app-wide holder. start receives the callback just stored,
            // so results arrive later through cb rather than as a return value.
            new AuthSession(AppContextHolder.getInstance().getContext(), input).start(this.cb);
            int i0 = guardCounter;
            int i1 = (i0 ^ 47) + ((i0 & 47) << 1);
            stateCounter = i1 % 128;
            int un3 = i1 % 2;
        } else if (AppContextHolder.getInstance().getContext() != null) {
            int i1 = stateCounter + 35;
            guardCounter = i1 % 128;
            int un3 = i1 % 2;
            if (this.session != null) {
                int i0 = guardCounter;
                int i3 = ((i0 | 41) << 1) - (i0 ^ 41);
                stateCounter = i3 % 128;
                int un4 = i3 % 2;
                // Title and description are taken straight from the SDK input; nothing is reported
                // to the delegate at this point.
                confirmCredential(input.getTitle(), input.getDescription());
                int i5 = guardCounter + 71;
                stateCounter = i5 % 128;
                int un6 = i5 % 2;
            }
        }
        int i8 = stateCounter;
        int i9 = ((i8 | 13) << 1) - (i8 ^ 13);
        guardCounter = i9 % 128;
        int un7 = i9 % 2;
    }

    @Override
    public void onDelegatedAuthCancelled() {
        int un2 = 2 % 2;
        int i0 = stateCounter;
        int i1 = (i0 ^ 35) + ((i0 & 35) << 1);
        guardCounter = i1 % 128;
        int un3 = i1 % 2;
        this.delegate.onAuthenticationFailed();
        int i2 = stateCounter;
        int i3 = (i2 & 99) + (i2 | 99);
        guardCounter = i3 % 128;
        if (i3 % 2 == 0) {
            int un4 = 81 / 0;
        }
    }

    @Override
    public void onDelegatedAuthPerformed(long timestamp) {
        int un2 = 2 % 2;
        int i0 = stateCounter;
        int i1 = (i0 & 41) + (i0 | 41);
        guardCounter = i1 % 128;
        int un3 = i1 % 2;
        this.delegate.onAuthenticationSucceeded(true, timestamp);
        int i2 = guardCounter;
        int i3 = (i2 ^ 113) + ((i2 & 113) << 1);
        stateCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int un4 = 3 / 0;
        }
    }
}
