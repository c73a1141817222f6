/*
 * The two answers getConfigurationState derives from MobileGatewayManager2.isConfigured.
 */
package com.welrotec.mfs.mwsdk.mobilegateway;

public enum MGSDKConfigurationState {
    NOT_CONFIGURED,
    CONFIGURED;
}
