/*
 * Life-cycle states of a card; only ACTIVE can become default.
 */
package com.welrotec.mfs.mwsdk.dcm;

public enum DigitalizedCardState {
    ACTIVE,
    SUSPENDED,
    RETIRED,
    UNKNOWN;
}
