/*
 * Request body that adds a Document and a free-form map of string keys to values on top of the
 * user and operation fields of OperationBody.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

public class DataBody extends OperationBody {
    private com.drareza.vuonboardingsdk.document.model.Document document;
    /**
     * Stored by reference, as given; null until set.
     */
    private java.util.Map<String, Object> data;

    public DataBody() {
    }

    public com.drareza.vuonboardingsdk.document.model.Document getDocument() {
        return this.document;
    }

    public void setDocument(com.drareza.vuonboardingsdk.document.model.Document document) {
        this.document = document;
    }

    public java.util.Map<String, Object> getData() {
        return this.data;
    }

    public void setData(java.util.Map<String, Object> data) {
        this.data = data;
    }
}
