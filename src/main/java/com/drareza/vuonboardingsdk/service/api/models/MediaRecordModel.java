package com.drareza.vuonboardingsdk.service.api.models;

/**
 * A recorded video file found on the device and the capture it belongs to.
 */
public class MediaRecordModel {
    private String path;
    private String type;

    public MediaRecordModel() {
    }

    public MediaRecordModel(String path, String type) {
        this.path = path;
        this.type = type;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
