package com.drareza.vuonboardingsdk.service.api.models;

/**
 * One face image (base64) and its type, as sent to the register and login services.
 */
public class SelfieBody {
    private String file;
    private String imageType;

    public SelfieBody() {
    }

    public SelfieBody(String file, String imageType) {
        this.file = file;
        this.imageType = imageType;
    }

    public String getFile() {
        return this.file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getImageType() {
        return this.imageType;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }
}
