package com.welrotec.mfs.mwsdk.sdkconfig;

/**
 * Marker of the SDK's business services.
 */
public interface BusinessService {
}
