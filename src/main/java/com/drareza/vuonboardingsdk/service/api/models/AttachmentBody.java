/*
 * Mutable pair of an image and its attachment type, either built empty and set later or filled at
 * once by the two-argument constructor.
 */
package com.drareza.vuonboardingsdk.service.api.models;

public class AttachmentBody {

    private String attachmentType;
    private String image;

    public AttachmentBody() {
    }

    /**
     * Takes the image before the type, the reverse of the field order, so swapped arguments still
     * compile without error.
     */
    public AttachmentBody(String image, String attachmentType) {
        setAttachmentType(attachmentType);
        this.image = image;
    }

    public String getAttachmentType() {
        return attachmentType;
    }

    public String getImage() {
        return image;
    }

    public void setAttachmentType(String attachmentType) {
        this.attachmentType = attachmentType;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
