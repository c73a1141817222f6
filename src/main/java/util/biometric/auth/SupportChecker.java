package util.biometric.auth;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricManager;
import android.os.Build;

import com.welrotec.mfs.mwsdk.cdcvm.BiometricsSupport;
import com.welrotec.mfs.mwsdk.cdcvm.DeviceKeyguardSupport;

/**
 * Whether the device can verify the cardholder: by biometrics, by its keyguard (a secure lock screen).
 */
public final class SupportChecker {
    private SupportChecker() {
    }

    public static BiometricsSupport checkBiometrics(Context context) {
        if (checkKeyguard(context) != DeviceKeyguardSupport.SUPPORTED) {
            return BiometricsSupport.SECURE_LOCK_NOT_PRESENTED;
        }
        if (context.checkSelfPermission("android.permission.USE_BIOMETRIC") != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission("android.permission.USE_FINGERPRINT") != PackageManager.PERMISSION_GRANTED) {
            return BiometricsSupport.PERMISSION_NOT_GRANTED;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return BiometricsSupport.SECURITY_UPDATE_REQUIRED;
        }
        BiometricManager manager = context.getSystemService(BiometricManager.class);
        int result = manager == null ? BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE : manager.canAuthenticate();
        switch (result) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                return BiometricsSupport.SUPPORTED;
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                return BiometricsSupport.NO_FINGERPRINT_ENROLLED;
            case BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED:
                return BiometricsSupport.SECURITY_UPDATE_REQUIRED;
            default:
                return BiometricsSupport.NO_FINGERPRINT_SENSOR;
        }
    }

    public static BiometricsSupport checkBiometricSupport(Context context) {
        return checkBiometrics(context);
    }

    public static DeviceKeyguardSupport checkKeyguard(Context context) {
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguard != null && keyguard.isDeviceSecure() ? DeviceKeyguardSupport.SUPPORTED : DeviceKeyguardSupport.NOT_SUPPORTED;
    }

    public static DeviceKeyguardSupport checkKeyguardSupport(Context context) {
        return checkKeyguard(context);
    }
}
