/*
 * Singleton helper that reports whether the device can do biometric or fingerprint authentication
 * and starts an authentication request, relaying the platform's events to an
 * AuthCallbacks.CallbackBase. Support checks use BiometricManager on API 29 and later and
 * FingerprintManager below it, and each first requires a secure keyguard. Authentication uses
 * BiometricPrompt on newer levels, where authenticateWithFallback chooses between a cancel button
 * and device-credential fallback from a static String field read by reflection; below API 29 it
 * uses FingerprintManagerCompat. The static initializer fills a masked character table, which
 * decodeString uses to build the class and field names for that reflective lookup, and fills the
 * code maps used by the fingerprint path. An instance should come from getInstance with a Context
 * before any instance method runs.
 */
package util.biometric.auth;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.collection.SparseArrayCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.welrotec.mfs.mwsdk.cdcvm.BiometricsSupport;
import com.welrotec.mfs.mwsdk.cdcvm.DeviceCVMVerifierInput;

import app.strings.StringDecoder;

import java.io.UnsupportedEncodingException;

import util.security.biometric.common.BiometricConstants;
import util.strings.DeviceStateChecker;
import util.chars.Range;

public class BiometricAuthHelper {

    /**
     * Application context
     */
    protected Context context;

    /**
     * Public and static, so any code can change it; within this class it is only set to false when
     * the class loads.
     */
    public static boolean enabled;

    /**
     * Static instance for the Biometric Authentication Helper Class
     */
    private static BiometricAuthHelper instance;

    /**
     * Mapping of fingerprint help codes passed on to the callback
     */
    private static final SparseArrayCompat<Integer> fingerprintErrorMap;

    /**
     * Mapping of fingerprint error codes passed on to the callback
     */
    private static final SparseArrayCompat<Integer> biometricErrorMap;

    /**
     * Decoded once through StringDecoder at class load and kept for the life of the class.
     */
    private static final String cachedString;
    private static char[] encodedChars;
    /**
     * Combined with a 64-bit mask in decodeString to form the key subtracted from each table
     * character; the two flags pick which input decodeString reads, and bytesDecode is tested
     * first, so it wins when both are true.
     */
    private static int decodeKey;
    private static boolean reverseDecode;
    private static boolean bytesDecode;

    static {
        // Runs first so encodedChars, decodeKey and both flags are set before any instance method
        // can reach decodeString.
        initTables();
        cachedString = StringDecoder.decode("Gv0v");
        // Both maps must exist before initErrorMaps writes into them; calling it earlier would
        // throw NullPointerException.
        fingerprintErrorMap = new SparseArrayCompat<>();
        biometricErrorMap = new SparseArrayCompat<>();
        initErrorMaps();
        enabled = false;
    }

    /**
     * Thread-safe accessor for singleton instance of the helper class
     *
     * @param context the application context
     * @return singleton helper class instance
     */
    public synchronized static BiometricAuthHelper getInstance(Context context) {
        // The synchronized class lock makes the null check and the assignment atomic, so only one
        // instance is created. The Context from the first call is kept, and contexts passed on
        // later calls are ignored.
        if (instance == null) {
            instance = new BiometricAuthHelper(context);
        }
        return instance;
    }


    /**
     * Singleton construction functionality
     *
     * @param context the application context
     */
    private BiometricAuthHelper(Context context) {
        this.context = context;
    }

    /**
     * Leaves context null. Every instance method calls context.getSystemService or passes context
     * on, so the protected field must be assigned before they run.
     */
    public BiometricAuthHelper() {
    }

    /**
     * Initializes error mappings
     */
    public static void initErrorMaps() {
        // Fills the maps only on API 28 and later, so below that they stay empty. Every entry maps
        // a code to itself, and authenticateFingerprint looks codes up with the code as the
        // default. A code therefore arrives unchanged either way: error 7 maps to 7 on API 28 and
        // falls back to 7 on API 27.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            fingerprintErrorMap.put(3, 3);
            fingerprintErrorMap.put(2, 2);
            fingerprintErrorMap.put(1, 1);
            fingerprintErrorMap.put(5, 5);
            fingerprintErrorMap.put(4, 4);

            biometricErrorMap.put(5, 5);
            biometricErrorMap.put(12, 12);
            biometricErrorMap.put(1, 1);
            biometricErrorMap.put(7, 7);
            biometricErrorMap.put(9, 9);
            biometricErrorMap.put(11, 11);
            biometricErrorMap.put(4, 4);
            biometricErrorMap.put(3, 3);
            biometricErrorMap.put(2, 2);
            biometricErrorMap.put(10, 10);
            biometricErrorMap.put(8, 8);
        }
    }

    public BiometricsSupport getFingerprintSupport() {
        // Access the secure lock from the keyguard service
        KeyguardManager keyguardManager;
        keyguardManager = (KeyguardManager) context.getSystemService(BiometricConstants.KEYGUARD_SERVICE);

        // Without a keyguard manager or a secure keyguard, no secure lock is present
        BiometricsSupport result;
        // The checks run in a fixed order and the first failure decides: secure lock, then the
        // fingerprint permission, then the sensor service and hardware, then enrolled
        // fingerprints. A device with neither a lock nor a sensor therefore reports
        // SECURE_LOCK_NOT_PRESENTED.
        if (keyguardManager == null || !keyguardManager.isKeyguardSecure()) {
            result = BiometricsSupport.SECURE_LOCK_NOT_PRESENTED;
        } else if (ActivityCompat.checkSelfPermission(context, BiometricConstants.USE_FINGERPRINT_PERMISSION) !=
                PackageManager.PERMISSION_GRANTED) {
            result = BiometricsSupport.PERMISSION_NOT_GRANTED;
        } else {
            // Access the fingerprint service to confirm it can be accessed
            FingerprintManager fingerprintManager;
            fingerprintManager = (FingerprintManager) context.getSystemService(BiometricConstants.FINGERPRINT_SERVICE);

            // Either access to the fingerprint service failed or there is no detected hardware
            if (fingerprintManager == null) {
                // Returns straight away instead of through result, with the same outcome as the
                // no-hardware case below.
                return BiometricsSupport.NO_FINGERPRINT_SENSOR;
            } else if (!fingerprintManager.isHardwareDetected()) {
                result = BiometricsSupport.NO_FINGERPRINT_SENSOR;
            } else
                if (!fingerprintManager.hasEnrolledFingerprints()) {
                    result = BiometricsSupport.NO_FINGERPRINT_ENROLLED;
                } else {
                    result = BiometricsSupport.SUPPORTED;
                }
        }

        return result;
    }

    /**
     * Get the biometric support of this device, accepting device credentials where the API allows it
     *
     * @return biometric support level
     */
    public BiometricsSupport getBestSupport() {

        // Passing true lets a device credential satisfy the check on API 30 and later. Below API
        // 29 this method and getBiometricSupport give the same fingerprint-based result.
        if (Build.VERSION.SDK_INT >= 29) {
            return getBiometricManagerSupport(true);
        } else {
            return getFingerprintSupport();
        }
    }

    /**
     * @return whether or not biometric authentication is supported on this device
     */
    public BiometricsSupport getBiometricSupport() {
        if (Build.VERSION.SDK_INT >= 29) {
            // Passing false restricts the API 30+ check to BIOMETRIC_STRONG alone.
            return getBiometricManagerSupport(false);
        } else {
            return getFingerprintSupport();
        }
    }

    public BiometricsSupport getBiometricManagerSupport(boolean weakBioSupportOkay) {
        BiometricsSupport result;
        BiometricManager biometricManager;

        // Yields null when the service can't be obtained, which is reported below as
        // NO_FINGERPRINT_SENSOR.
        biometricManager = context.getSystemService(BiometricManager.class);

        // Access the secure lock from the keyguard service
        KeyguardManager keyguardManager;
        keyguardManager = (KeyguardManager) context.getSystemService(BiometricConstants.KEYGUARD_SERVICE);
        // The lock is checked before the service, so a device without a secure lock reports
        // SECURE_LOCK_NOT_PRESENTED even when it has no biometric service.
        if (keyguardManager == null || !keyguardManager.isKeyguardSecure()) {
            return BiometricsSupport.SECURE_LOCK_NOT_PRESENTED;
        }

        // If we can't access the biometric system service
        if (biometricManager == null) {
            return BiometricsSupport.NO_FINGERPRINT_SENSOR;
        }

        int canAuthenticateStatus;
        // On API 29 the no-argument canAuthenticate is used and weakBioSupportOkay has no effect.
        // On API 30 and later the flag decides whether DEVICE_CREDENTIAL is accepted alongside
        // BIOMETRIC_STRONG.
        if (Build.VERSION.SDK_INT == 29) {
            canAuthenticateStatus = biometricManager.canAuthenticate();
        } else if (Build.VERSION.SDK_INT >= 30) {
            if (weakBioSupportOkay) {
                canAuthenticateStatus = biometricManager.canAuthenticate(
                        BiometricManager.Authenticators.BIOMETRIC_STRONG
                                | BiometricManager.Authenticators.DEVICE_CREDENTIAL);
            } else {
                canAuthenticateStatus = biometricManager.canAuthenticate(
                        BiometricManager.Authenticators.BIOMETRIC_STRONG);
            }
        } else {
            // Levels below 29 get a hardware-unavailable status, which falls to the default case
            // and becomes NO_FINGERPRINT_SENSOR.
            canAuthenticateStatus = BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE;
        }

        switch (canAuthenticateStatus) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                // Check whether there's a secure lock
                if (!keyguardManager.isKeyguardSecure()) {
                    result = BiometricsSupport.SECURE_LOCK_NOT_PRESENTED;
                } else {
                    result = BiometricsSupport.SUPPORTED;
                }
                break;
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                result = BiometricsSupport.NO_FINGERPRINT_ENROLLED;
                break;
            case BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED:
                result = BiometricsSupport.SECURITY_UPDATE_REQUIRED;
                break;
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
            // Any status without its own case, including BIOMETRIC_ERROR_HW_UNAVAILABLE, is
            // reported as NO_FINGERPRINT_SENSOR.
            default:
                result = BiometricsSupport.NO_FINGERPRINT_SENSOR;
                break;
        }

        return result;
    }

    public void authenticateWithBiometricPrompt(DeviceCVMVerifierInput deviceCVMVerifierInput,
                                                AuthSession authSession,
                                                final AuthCallbacks.CallbackBase callback) {
        // Because DEVICE_CREDENTIAL is allowed with strong biometrics, no negative button is
        // needed; BiometricPrompt.Builder.build demands one only when device credential is not
        // allowed. setAllowedAuthenticators is an API 30 method. Events arrive on the main
        // executor and can be stopped through authSession's cancellation signal. callback must be
        // non-null, because each handler calls it without a check.
        new BiometricPrompt.Builder(context)
                .setTitle(deviceCVMVerifierInput.getTitle())
                .setSubtitle(deviceCVMVerifierInput.getSubtitle())
                .setDescription(deviceCVMVerifierInput.getDescription())
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG
                        | BiometricManager.Authenticators.DEVICE_CREDENTIAL)
                .build()
                .authenticate(authSession.getCancellationSignal(),
                        context.getMainExecutor(),
                        new BiometricPrompt.AuthenticationCallback() {
                            @Override
                            public void onAuthenticationError(int errorCode,
                                                              CharSequence message) {

                                callback.onError(errorCode, message);
                            }

                            @Override
                            public void onAuthenticationFailed() {

                                callback.onFailed();
                            }

                            @Override
                            public void onAuthenticationHelp(int helpCode,
                                                             CharSequence helpMessage) {

                                callback.onHelp(helpCode, helpMessage);
                            }

                            @Override
                            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {

                                // Success is always reported as false with -1L; the
                                // AuthenticationResult is not passed on.
                                callback.onSuccess(false, -1L);
                            }
                        });
    }

    public void authenticateWithFallback(DeviceCVMVerifierInput deviceCVMVerifierInput,
                                         final AuthSession authSession,
                                         final AuthCallbacks.CallbackBase callback) {
        try {
            // keyguardManager is used without a null check two statements later, so a null manager
            // throws NullPointerException, which the catch below rethrows.
            final KeyguardManager keyguardManager = (KeyguardManager) context.
                    getSystemService(BiometricConstants.KEYGUARD_SERVICE);

            final BiometricPrompt.Builder builder = new BiometricPrompt.Builder(context)
                    .setTitle(deviceCVMVerifierInput.getTitle())
                    .setSubtitle(deviceCVMVerifierInput.getSubtitle())
                    .setDescription(deviceCVMVerifierInput.getDescription());

            boolean deviceSecure = keyguardManager.isDeviceSecure();
            // Encoded names of the class and static field whose value selects the prompt variant
            String encodedFieldName = StringDecoder.decode("Gv0S");
            String encodedClassName = StringDecoder.decode("Gv0o");

            boolean useEnforcedBiometric = false;

            BiometricPrompt.Builder configuredBuilder;
            // Path one needs a secure device and a false result from
            // DeviceStateChecker.isKeyguardLocked(); every other case takes path two.
            if (deviceSecure && !DeviceStateChecker.isKeyguardLocked()) {
                Object[] className = new Object[1];
                // decodeString stores its result in className[0], so the one-element array works
                // as an out parameter; the offset here is 127.
                decodeString(null, 127, null, encodedClassName, className);
                // getField finds only a public field, and get(null) works only for a static one,
                // whose value is cast to String. ClassNotFoundException, NoSuchFieldException or a
                // null value calling equalsIgnoreCase all reach the catch below.
                Class<?> buildInfo = Class.forName((String) className[0]);
                Object[] fieldName = new Object[1];
                decodeString(null, 127, null, encodedFieldName, fieldName);
                // The prompt variant is taken only when the field value matches
                // CUSTOM_DIALOG_VALUE, ignoring case, and the API level is exactly 29.
                if (((String) buildInfo.getField((String) fieldName[0]).get(null))
                        .equalsIgnoreCase(BiometricConstants.CUSTOM_DIALOG_VALUE)
                        && Build.VERSION.SDK_INT == 29) {
                    // If biometrics are not fully supported, device credential becomes the way to
                    // authenticate. Otherwise credential is turned off and a cancel button is
                    // added, because build requires a negative button whenever device credential
                    // is not allowed.
                    if (getBiometricSupport() != BiometricsSupport.SUPPORTED) {
                        configuredBuilder = builder.setDeviceCredentialAllowed(true);
                    } else {
                        //Set cancel button with defined text
                        configuredBuilder = builder.setDeviceCredentialAllowed(false)
                                .setNegativeButton(deviceCVMVerifierInput.getNegativeButtonText(),
                                        context.getMainExecutor(),
                                        new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int which) {
                                                //Stop listening for authentication behavior
                                                authSession.getCancellationSignal().cancel();
                                                //Report the user cancellation
                                                if (callback != null) {
                                                    // Cancelling the signal first stops the prompt. A
                                                    // user-cancel error is then reported, and only if a
                                                    // callback exists.
                                                    callback.onError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED,
                                                            BiometricConstants.USER_CANCELED_MESSAGE);
                                                }
                                            }
                                        });
                    }
                } else {
                    // Any other field value, or any API level other than 29, allows device
                    // credential and adds no negative button.
                    useEnforcedBiometric = true;
                    configuredBuilder = builder.setDeviceCredentialAllowed(true);
                }
            } else {
                Object[] className = new Object[1];
                // TextUtils.lastIndexOf with start index 0 checks only position 0, returning 0 if
                // the string starts with '0' and -1 otherwise. The offset is therefore 126 or 127.
                decodeString(null, 126 - TextUtils.lastIndexOf(StringDecoder.decode("Gv05"), '0', 0),
                        null, encodedClassName, className);
                Class<?> buildInfo = Class.forName((String) className[0]);
                Object[] fieldName = new Object[1];
                decodeString(null, 127, null, encodedFieldName, fieldName);
                // Compares the field value with CREDENTIAL_FALLBACK_VALUE, ignoring case.
                useEnforcedBiometric = ((String) buildInfo.getField((String) fieldName[0]).get(null))
                        .equalsIgnoreCase(BiometricConstants.CREDENTIAL_FALLBACK_VALUE);

                // The class and field are resolved again, this time with offset 127. If the value
                // is not the fallback value, a cancel button is added; otherwise device credential
                // is allowed.
                Object[] secondClassName = new Object[1];
                decodeString(null, 127, null, encodedClassName, secondClassName);
                Class<?> secondBuildInfo = Class.forName((String) secondClassName[0]);
                Object[] secondFieldName = new Object[1];
                decodeString(null, 127, null, encodedFieldName, secondFieldName);
                if (!((String) secondBuildInfo.getField((String) secondFieldName[0]).get(null))
                        .equalsIgnoreCase(BiometricConstants.CREDENTIAL_FALLBACK_VALUE)) {
                    //Set cancel button with defined text
                    configuredBuilder = builder.setNegativeButton(deviceCVMVerifierInput.getNegativeButtonText(),
                            context.getMainExecutor(),
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    //Stop listening for authentication behavior
                                    authSession.getCancellationSignal().cancel();
                                    //Report the user cancellation
                                    if (callback != null) {
                                        callback.onError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED,
                                                BiometricConstants.USER_CANCELED_MESSAGE);
                                    }
                                }
                            });
                } else {
                    configuredBuilder = builder.setDeviceCredentialAllowed(true);
                }
            }

            // Every branch above either allows device credential or sets a negative button, so
            // build has what it requires. Events are forwarded to callback unchanged on the main
            // executor.
            configuredBuilder.build().authenticate(authSession.getCancellationSignal(),
                    context.getMainExecutor(),
                    new BiometricPrompt.AuthenticationCallback() {
                        @Override
                        public void onAuthenticationError(int errorCode,
                                                          CharSequence message) {

                            callback.onError(errorCode, message);
                        }

                        @Override
                        public void onAuthenticationFailed() {

                            callback.onFailed();
                        }

                        @Override
                        public void onAuthenticationHelp(int helpCode,
                                                         CharSequence helpMessage) {

                            callback.onHelp(helpCode, helpMessage);
                        }

                        @Override
                        public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {

                            callback.onSuccess(false, -1L);
                        }
                    });
        } catch (Throwable thrown) {
            // Catching Throwable and rethrowing through sneakyThrow passes any checked exception
            // out unchanged and unwrapped, including reflection and UnsupportedEncodingException
            // failures, without declaring it. The throw keyword only tells the compiler that
            // control ends here.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Acts only below API 29. On later levels it returns without calling callback, so callers must
     * use the prompt methods instead.
     */
    public void authenticateFingerprint(AuthSession si, final AuthCallbacks.CallbackBase callback) {
        // Only API levels below 29 use the fingerprint API
        if (Build.VERSION.SDK_INT < 29) {
            // Follows FingerprintManagerCompat.authenticate's order: crypto object (null here),
            // flags 0, cancellation signal (taken from si.getCryptoObject()), callback and handler
            // (null).
            FingerprintManagerCompat.from(context).authenticate(null,
                    0,
                    si.getCryptoObject(),
                    new FingerprintManagerCompat.AuthenticationCallback() {
                        @Override
                        public void onAuthenticationError(int errMsgId, CharSequence errString) {
                            // Error codes go through biometricErrorMap with the code itself as the
                            // default, so unmapped codes pass through.
                            callback.onError(biometricErrorMap.get(errMsgId, errMsgId), errString);
                        }

                        @Override
                        public void onAuthenticationFailed() {
                            callback.onFailed();
                        }

                        @Override
                        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                            // Help codes go through fingerprintErrorMap, with the same fall-back
                            // to the raw code.
                            callback.onHelp(fingerprintErrorMap.get(helpMsgId, helpMsgId), helpString);
                        }

                        @Override
                        public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                            callback.onSuccess(false, -1L);
                        }
                    },
                    null);
        }
    }

    /**
     * Decodes an obfuscated string from the character table and stores it in result[0]
     */
    private static void decodeString(String keyName, int offset, int[] permutationTable, String fullyQualifiedClassName, Object[] result) throws UnsupportedEncodingException {


        // Converts the string to bytes in a charset named by StringDecoder, and each byte becomes
        // a table index. A null input leaves fqcnKey null, and the byte path would then throw
        // NullPointerException.
        byte[] fqcnKey = fullyQualifiedClassName != null ? fullyQualifiedClassName.getBytes(StringDecoder.decode("Gv0r")):
        null;
        char[] keyChars = keyName != null ? keyName.toCharArray() : null;

        // Used as the loop bounds: start holds the output length and end the current output
        // position.
        Range range = new Range();

        // Unmask the character table
        char[] decodedChars = encodedChars;
        // XOR with a long gives a long, and the char cast keeps its low 16 bits, so each entry is
        // XORed with the constant's low 16 bits. Working on a fresh array leaves encodedChars
        // masked, so every call starts from the same table.
        if (decodedChars != null) {
            int length = decodedChars.length;
            char[] unmaskedChars = new char[length];
            for (int i = 0; i < length; i++) {
                unmaskedChars[i] = (char) (decodedChars[i] ^ 0x1d264df622e5c874L);
            }
            decodedChars = unmaskedChars;
        }
        // The int cast keeps the low 32 bits of the mask XORed with decodeKey.
        int decryptionKey = (int) (0x1d264df622e5c874L ^ decodeKey);
        // initTables sets both flags true, so with that initialization this byte branch is the one
        // taken.
        if (bytesDecode) {
            range.start = fqcnKey.length;
            char[] result1 = new char[range.start];
            for (range.end = 0; range.end < range.start; range.end++) {
                // Output is reversed: position i reads input byte length-1-i, so for a 3-byte
                // input position 0 reads byte 2. Byte plus offset indexes the 20-entry table, and
                // the key is subtracted, with the char cast keeping the low 16 bits. Bytes are
                // signed, so with offset 127 each byte must lie between -127 and -108; any other
                // value throws ArrayIndexOutOfBoundsException.
                result1[range.end] = (char) (decodedChars[fqcnKey[(range.start - 1) - range.end] + offset] - decryptionKey);
            }
            result[0] = new String(result1);
        } else if (reverseDecode) {
            range.start = keyChars.length;
            char[] result2 = new char[range.start];
            for (range.end = 0; range.end < range.start; range.end++) {
                // Same reversed scheme over the key's characters, except the offset is subtracted
                // rather than added.
                result2[range.end] = (char) (decodedChars[keyChars[(range.start - 1) - range.end] - offset] - decryptionKey);
            }
            result[0] = new String(result2);
        } else {
            range.start = permutationTable.length;
            char[] result3 = new char[range.start];
            for (range.end = 0; range.end < range.start; range.end++) {
                // Same reversed scheme, indexing by permutation entries minus the offset.
                result3[range.end] = (char) (decodedChars[permutationTable[(range.start - 1) - range.end] - offset] - decryptionKey);
            }
            result[0] = new String(result3);
        }
    }

    static void initTables() {
        // Twenty masked characters; decodeString unmasks a copy on each call.
        encodedChars = new char[]{'\uc887', '\uc974', '\uc882', '\uc970', '\uc975', '\uc88f', '\uc8b4', '\uc971',
                '\uc8a0', '\uc973', '\uc88a', '\uc8ab', '\uc8a7', '\uc894', '\uc893', '\uc8ac', '\uc8a1', '\uc892',
                '\uc890', '\uc8a3'};
        decodeKey = 585484518;
        reverseDecode = true;
        bytesDecode = true;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is, while
        // the compiler infers T as an unchecked type at the call site.
        throw (T) thrown;
    }
}
