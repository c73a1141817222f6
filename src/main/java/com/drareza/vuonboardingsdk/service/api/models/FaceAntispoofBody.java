/*
 * Request body holding two strings, image and info; the one-argument constructor fills only image,
 * so info stays null until setInfo is called.
 */
package com.drareza.vuonboardingsdk.service.api.models;

/**
 * A selfie sent to the anti-spoof check with the device description.
 */
public class FaceAntispoofBody {
    private String image;
    private String info;

    public FaceAntispoofBody() {
    }

    public FaceAntispoofBody(String image) {
        this.image = image;
    }

    public String getImage() {
        return this.image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getInfo() {
        return this.info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
