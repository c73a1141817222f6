/*
 * Request body for a user operation that adds device details, identity data and two selfie lists
 * to the user name, operation id and operation GUID it inherits from OperationBody. Callers fill
 * it through setters, and no constructor is declared, so every field declared here starts null.
 * toString walks the inherited and own fields in a fixed order, putting a label from
 * StringDecoder.decode before each value.
 */
package com.drareza.vuonboardingsdk.service.api.models;

import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationBody;

import app.strings.StringDecoder;

import java.util.List;

public class UserBody extends OperationBody {

    /**
     * A second selfie list kept apart from selfieList; both hold SelfieBody items and toString
     * prints them separately.
     */
    private List<SelfieBody> analysisSelfieList;
    /**
     * The fields here without private, through selfieList, are package-private, so other classes
     * in this package can read or write them directly and bypass the setters.
     */
    String applicationVersion;
    private String countryCode;
    String deviceManufacture;
    String deviceName;
    private String documentNumber;
    private String gender;
    private String number;
    String operativeSystem;
    String operativeSystemVersion;
    List<SelfieBody> selfieList;
    private String traceId;


    public List<SelfieBody> getAnalysisSelfieList() {
        return this.analysisSelfieList;
    }

    public String getApplicationVersion() {
        return this.applicationVersion;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public String getDeviceManufacture() {
        return this.deviceManufacture;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public String getDocumentNumber() {
        return this.documentNumber;
    }

    public String getGender() {
        return this.gender;
    }

    public String getNumber() {
        return this.number;
    }

    public String getOperativeSystem() {
        return this.operativeSystem;
    }

    public String getOperativeSystemVersion() {
        return this.operativeSystemVersion;
    }

    public List<SelfieBody> getSelfieList() {
        return this.selfieList;
    }

    public String getTraceId() {
        return this.traceId;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later edits to that list show up in
     * this body; setSelfieList behaves the same way.
     */
    public void setAnalysisSelfieList(List<SelfieBody> analysisSelfieList) {
        this.analysisSelfieList = analysisSelfieList;
    }

    public void setApplicationVersion(String applicationVersion) {
        this.applicationVersion = applicationVersion;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDeviceManufacture(String deviceManufacture) {
        this.deviceManufacture = deviceManufacture;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOperativeSystem(String operativeSystem) {
        this.operativeSystem = operativeSystem;
    }

    public void setOperativeSystemVersion(String operativeSystemVersion) {
        this.operativeSystemVersion = operativeSystemVersion;
    }

    public void setSelfieList(List<SelfieBody> selfieList) {
        this.selfieList = selfieList;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    @Override
    public String toString() {
        // Output order is userName, operationId, selfieList, analysisSelfieList, application
        // version, OS, OS version, manufacturer, device name, document number, number, gender,
        // operationGuid, country code, traceId. Lists print through their own toString, and a null
        // field prints as "null".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecoder.decode("GIau"));
        // userName, operationId and operationGuid are read straight from OperationBody fields, so
        // making them private or renaming them there breaks this method.
        stringBuilder.append(this.userName);
        stringBuilder.append(StringDecoder.decode("GIaZ"));
        stringBuilder.append(this.operationId);
        stringBuilder.append(StringDecoder.decode("GIam"));
        stringBuilder.append(this.selfieList);
        stringBuilder.append(StringDecoder.decode("GIaj"));
        stringBuilder.append(this.analysisSelfieList);
        stringBuilder.append(StringDecoder.decode("GIaE"));
        stringBuilder.append(this.applicationVersion);
        stringBuilder.append(StringDecoder.decode("GIaD"));
        stringBuilder.append(this.operativeSystem);
        stringBuilder.append(StringDecoder.decode("GIaM"));
        stringBuilder.append(this.operativeSystemVersion);
        stringBuilder.append(StringDecoder.decode("GIaY"));
        stringBuilder.append(this.deviceManufacture);
        stringBuilder.append(StringDecoder.decode("GIaz"));
        stringBuilder.append(this.deviceName);
        stringBuilder.append(StringDecoder.decode("GIaC"));
        stringBuilder.append(this.documentNumber);
        stringBuilder.append(StringDecoder.decode("GIaR"));
        stringBuilder.append(this.number);
        stringBuilder.append(StringDecoder.decode("GIa0"));
        stringBuilder.append(this.gender);
        stringBuilder.append(StringDecoder.decode("GIas"));
        stringBuilder.append(this.operationGuid);
        stringBuilder.append(StringDecoder.decode("GIad"));
        stringBuilder.append(this.countryCode);
        stringBuilder.append(StringDecoder.decode("GIaI"));
        stringBuilder.append(this.traceId);
        // Ends with one more decoded label after traceId, so the text closes with that label
        // rather than with a literal brace as LoginFaceGenericResponse does.
        stringBuilder.append(StringDecoder.decode("GIav"));
        return stringBuilder.toString();
    }
}
