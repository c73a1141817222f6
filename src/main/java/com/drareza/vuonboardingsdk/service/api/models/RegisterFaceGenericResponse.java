/*
 * Answer of a face registration call: the inherited code and message plus a registration guid and
 * the number of images registered.
 */
package com.drareza.vuonboardingsdk.service.api.models;

public class RegisterFaceGenericResponse extends GenericResponse {
    private String faceRegisterGuid;
    /**
     * Boxed Integer, so it reads null rather than 0 when never set.
     */
    private Integer registeredImages;

    public RegisterFaceGenericResponse() {
    }

    public String getFaceRegisterGuid() {
        return this.faceRegisterGuid;
    }

    public void setFaceRegisterGuid(String faceRegisterGuid) {
        this.faceRegisterGuid = faceRegisterGuid;
    }

    public Integer getRegisteredImages() {
        return this.registeredImages;
    }

    public void setRegisteredImages(Integer registeredImages) {
        this.registeredImages = registeredImages;
    }
}
