/*
 * Response model for a face login that adds a confidence value, a login GUID and an identical flag
 * to the fields of GenericResponse. The SerializedName annotations tie each field to its JSON key
 * for Gson.
 */
package com.drareza.vuonboardingsdk.service.api.models;

import com.google.gson.annotations.SerializedName;

import app.strings.StringDecoder;

public class LoginFaceGenericResponse extends GenericResponse  {

    @SerializedName("confidence")
    private String confidence;
    @SerializedName("faceLoginGuid")
    private String faceLoginGuid;
    /**
     * Boxed Boolean, so it stays null when the key is absent instead of defaulting to false.
     */
    @SerializedName("identical")
    private Boolean identical;

    public LoginFaceGenericResponse() {
    }

    public String getConfidence() {
        return this.confidence;
    }

    public String getFaceLoginGuid() {
        return this.faceLoginGuid;
    }

    public Boolean getIdentical() {
        return this.identical;
    }

    public void setConfidence(String confidence) {
        this.confidence = confidence;
    }

    public void setFaceLoginGuid(String faceLoginGuid) {
        this.faceLoginGuid = faceLoginGuid;
    }

    public void setIdentical(Boolean identical) {
        this.identical = identical;
    }

    @Override
    public String toString() {
        // Builds text from three labels produced by StringDecoder.decode, each followed by one
        // field value, then a closing brace; a null field prints as "null".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecoder.decode("GIat"));
        stringBuilder.append(this.confidence);
        stringBuilder.append(StringDecoder.decode("GIaG"));
        stringBuilder.append(this.faceLoginGuid);
        stringBuilder.append(StringDecoder.decode("GIaT"));
        stringBuilder.append(this.identical);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
