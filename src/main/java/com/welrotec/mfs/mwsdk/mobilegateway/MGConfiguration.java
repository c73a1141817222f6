package com.welrotec.mfs.mwsdk.mobilegateway;

/**
 * One part of the Mobile Gateway's configuration (connection, wallet, transaction history), stored under its name.
 */
public interface MGConfiguration {
    String getConfigurationName();
}
