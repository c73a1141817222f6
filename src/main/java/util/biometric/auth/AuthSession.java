package util.biometric.auth;

import android.os.Build;
import android.os.CancellationSignal;

import com.welrotec.mfs.mwsdk.cdcvm.DeviceCVMCancellationSignal;

import app.strings.StringDecoder;

import util.h.xy.contactless.SdkSession;
import util.log.SecureLogManager;
import util.strings.ErrorMessages;

/**
 * Cancellation signal handed to the CVM SDK; cancels the platform signal on API 29 and above,
 * the AndroidX signal below.
 */
public class AuthSession implements DeviceCVMCancellationSignal {

    private static final String logTag = StringDecoder.decode("Gv0t");

	private CancellationSignal platformSignal = new CancellationSignal();
	private androidx.core.os.CancellationSignal compatSignal = new androidx.core.os.CancellationSignal();

	CancellationSignal getPlatformSignal() {
		return platformSignal;
	}

	/**
	 * Propagates the cancellation to the session and to whichever signal matches the API level.
	 */
	@Override
	public void cancel() {
		SecureLogManager.logDebug(ErrorMessages.CANCEL_TAG, ErrorMessages.CANCEL_MESSAGE + ErrorMessages.CANCEL_DETAIL);
		// The session is notified on every call, even when the signal was already canceled.
		SdkSession.provider.get().onCancel();

		// Only the signal for the running API level is canceled; the other one stays uncanceled.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			if (platformSignal.isCanceled()) return;
			platformSignal.cancel();
		} else if (!compatSignal.isCanceled()) {
			compatSignal.cancel();
		}
	}

	androidx.core.os.CancellationSignal getCompatSignal() {
		return compatSignal;
	}

}
