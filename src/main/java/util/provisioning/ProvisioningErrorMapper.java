/*
 * Turns the numeric code of a ServiceResponse into a ProvisioningServiceError, choosing the error
 * code by exact match on the response code and defaulting to COMMON_SERVER_ERROR.
 */
package util.provisioning;

import com.welrotec.mfs.mwsdk.provisioning.model.ProvisioningServiceError;
import com.welrotec.mfs.mwsdk.provisioning.model.ProvisioningServiceErrorCodes;

import util.provisioning2.EnrollmentService;

public final class ProvisioningErrorMapper {
	private static int sCounterA;
	private final static String TAG;
	private static int sCounterB;

	static {
		sCounterB = 1;
		TAG = EnrollmentService.class.getName();
		int counter = sCounterA;
		int next = (counter & 0x3d) + (counter | 0x3d);
		sCounterB = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
	}

	/**
	 * Maps the response code into a Provisioning Service Error.
	 * @param response the service response
	 * @return ProvisioningServiceError
	 */
	public static ProvisioningServiceError mapError(ServiceResponse response) {
		
		ProvisioningServiceErrorCodes errCode = ProvisioningServiceErrorCodes.COMMON_SERVER_ERROR;

		// A null response throws NullPointerException here.
		final int responseCode = response.getCode();

		// 581 and 671 through 678 map explicitly to COMMON_SERVER_ERROR, the same value as the
		// final else, so 675 and 400 both yield it.
		if (responseCode == 581 || (responseCode >= 671 && responseCode <= 678)) {
			errCode = ProvisioningServiceErrorCodes.COMMON_SERVER_ERROR;
		
		} else if (responseCode == 555) {
			errCode = ProvisioningServiceErrorCodes.ENROLLMENT_TRY_LIMIT_EXCEEDED;

		} else if (responseCode == 554) {
			errCode = ProvisioningServiceErrorCodes.ENROLLMENT_WRONG_ACTIVATION_CODE;
		
		} else if (responseCode == 523) {
			errCode = ProvisioningServiceErrorCodes.ENROLLMENT_REQUIRED;
		
		} else if (responseCode == 561) {
			errCode = ProvisioningServiceErrorCodes.CARD_STATE_DESYNCHRO;
		
		} else if (responseCode == 524) {
			errCode = ProvisioningServiceErrorCodes.CARD_NOT_ENROLLED;
		
		} else if (responseCode == 603) {
			errCode = ProvisioningServiceErrorCodes.SDK_NEED_TO_BE_UPGRADED;
		
		} else if (responseCode == 599) {
			errCode = ProvisioningServiceErrorCodes.DEVICE_STATE_NOT_OK;
		
		} else if (responseCode == 597) {
			errCode = ProvisioningServiceErrorCodes.ENROLLMENT_CREDENTIAL_EXPIRED;
		
		} else {
			errCode = ProvisioningServiceErrorCodes.COMMON_SERVER_ERROR;
		}
		// Sequence, original code and extra are kept; the message falls back to the enum's
		// toString when the response has none, so code 555 with a null message gives
		// ENROLLMENT_TRY_LIMIT_EXCEEDED with that text.
		return new ProvisioningServiceError(errCode, response.getSequence(), responseCode, null, (response.getMessage() == null) ? errCode.toString() : response.getMessage(), response.getExtra());
	}
}
