package com.welrotec.mfs.mwsdk.provisioning.sdkconfig;

public interface VasProvisioningBusinessService {
}
