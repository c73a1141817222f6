package com.welrotec.mfs.mwsdk.payment.sdkconfig;

import android.content.Context;

import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardManager;
import com.welrotec.mfs.mwsdk.dcm.cdcvm.DeviceCVMManager;
import com.welrotec.mfs.mwsdk.provisioning.ProvisioningServiceManager;
import com.welrotec.mfs.mwsdk.sdkconfig.SDKController;
import com.welrotec.mfs.mwsdk.sdkconfig.SDKServiceState;

import util.card.json.MobileGatewayManager2;
import util.payment.PaymentService2;

/**
 * Wipes the SDK's data: cards and their keys, the gateway's configuration, the device-verification settings;
 * the SDK has to be initialised again.
 */
public enum SDKDataController {
    INSTANCE;

    public boolean wipeAll(Context context) {
        PaymentService2.getInstance().deactivate();
        DigitalizedCardManager.clear();
        MobileGatewayManager2.getInstance().resetSecureStorage(null, false, context);
        DeviceCVMManager.INSTANCE.wipe(context);
        ProvisioningServiceManager.reset();
        SDKController.setSDKServiceState(SDKServiceState.STATE_NOT_INITIALIZED);
        return true;
    }
}
