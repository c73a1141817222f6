/*
 * Request body that starts a new operation: on top of the OperationBody fields it carries the
 * device's IP address, a device hash, whether it is rooted, app and operating system versions,
 * device name and maker, the data agreement answer and a capture log trace id. Every field is an
 * object type and starts null.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

public class OperationNewBody extends OperationBody {
    /**
     * Stored as a string, so IPv4 and IPv6 text both fit without change.
     */
    private String ipAddress;
    private String deviceHash;
    /**
     * Boolean rather than boolean, so null stays distinct from false when the rooted value was
     * never set.
     */
    private Boolean rooted;
    private String applicationVersion;
    /**
     * Operating system name and version are separate strings.
     */
    private String operativeSystem;
    private String operativeSystemVersion;
    private String deviceName;
    private String deviceManufacture;
    /**
     * Also a nullable Boolean; no default of false is applied here.
     */
    private Boolean dataAgreement;
    /**
     * Plain string stored as given, with no format check.
     */
    private String captureLogTraceId;

    public OperationNewBody() {
    }

    public String getIpAddress() {
        return this.ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getDeviceHash() {
        return this.deviceHash;
    }

    public void setDeviceHash(String deviceHash) {
        this.deviceHash = deviceHash;
    }

    public Boolean getRooted() {
        return this.rooted;
    }

    public void setRooted(Boolean rooted) {
        this.rooted = rooted;
    }

    public String getApplicationVersion() {
        return this.applicationVersion;
    }

    public void setApplicationVersion(String applicationVersion) {
        this.applicationVersion = applicationVersion;
    }

    public String getOperativeSystem() {
        return this.operativeSystem;
    }

    public void setOperativeSystem(String operativeSystem) {
        this.operativeSystem = operativeSystem;
    }

    public String getOperativeSystemVersion() {
        return this.operativeSystemVersion;
    }

    public void setOperativeSystemVersion(String operativeSystemVersion) {
        this.operativeSystemVersion = operativeSystemVersion;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceManufacture() {
        return this.deviceManufacture;
    }

    public void setDeviceManufacture(String deviceManufacture) {
        this.deviceManufacture = deviceManufacture;
    }

    public Boolean getDataAgreement() {
        return this.dataAgreement;
    }

    public void setDataAgreement(Boolean dataAgreement) {
        this.dataAgreement = dataAgreement;
    }

    public String getCaptureLogTraceId() {
        return this.captureLogTraceId;
    }

    public void setCaptureLogTraceId(String captureLogTraceId) {
        this.captureLogTraceId = captureLogTraceId;
    }
}
