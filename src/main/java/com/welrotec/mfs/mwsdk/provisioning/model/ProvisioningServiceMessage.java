package com.welrotec.mfs.mwsdk.provisioning.model;

/**
 * A message of the token service: its code and a count (payment keys received, for a replenishment).
 */
public class ProvisioningServiceMessage {
    private final String msgCode;
    private final int count;

    public ProvisioningServiceMessage(String msgCode, int count) {
        this.msgCode = msgCode;
        this.count = count;
    }

    public String getMsgCode() {
        return msgCode;
    }

    /** The message's text: its code and, for a count, the count. */
    public String getMsgText() {
        return count > 0 ? msgCode + " " + count : msgCode;
    }

    public int getCount() {
        return count;
    }
}
