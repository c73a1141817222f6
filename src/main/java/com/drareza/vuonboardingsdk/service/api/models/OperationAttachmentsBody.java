/*
 * Adds a list of AttachmentBody entries to the user and operation fields inherited from
 * OperationBody; the list is null until the setter stores the caller's list as is.
 */
package com.drareza.vuonboardingsdk.service.api.models;

public class OperationAttachmentsBody extends com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationBody {
    private java.util.List<AttachmentBody> attachmentBodyList;

    public OperationAttachmentsBody() {
    }

    public java.util.List<AttachmentBody> getAttachmentBodyList() {
        return this.attachmentBodyList;
    }

    public void setAttachmentBodyList(java.util.List<AttachmentBody> attachmentBodyList) {
        this.attachmentBodyList = attachmentBodyList;
    }
}
