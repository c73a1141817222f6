package com.drareza.vuonboardingsdk.service.api.models;

/**
 * Fields every onboarding server answer carries: a result code and a message.
 */
public class GenericResponse {
    private int code;
    private String message;

    public GenericResponse() {
    }

    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
