package com.welrotec.mfs.mwsdk.provisioning;

import com.welrotec.mfs.mwsdk.provisioning.sdkconfig.EnrollingBusinessService;
import com.welrotec.mfs.mwsdk.provisioning.sdkconfig.ProvisioningBusinessService;
import com.welrotec.mfs.mwsdk.provisioning.sdkconfig.WalletSecureEnrollmentBusinessService;

/**
 * The token-provisioning services: payment-key replenishment, access tokens, token-service messages,
 * the wallet's enrolment and its secure enrolment.
 */
public final class ProvisioningServiceManager {
    private static final ProvisioningServices services = new ProvisioningServices();

    private ProvisioningServiceManager() {
    }

    public static ProvisioningBusinessService getProvisioningBusinessService() {
        return services;
    }

    public static EnrollingBusinessService getEnrollingBusinessService() {
        return services;
    }

    /** Forgets the wallet's enrolment and access tokens (the SDK's data is wiped). */
    public static void reset() {
        services.reset();
    }

    public static WalletSecureEnrollmentBusinessService getWalletSecureEnrollmentBusinessService() {
        return services;
    }
}
