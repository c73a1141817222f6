package util.provisioning;

import java.util.HashMap;
import java.util.Map;

/**
 * A response of the token service: its sequence number, status, code (the server's), message, headers and extra
 * data, and whether it was mapped to an SDK error.
 */
public class ServiceResponse {

    public enum ResponseStatus {
        SUCCESS, FAILURE, ENCODED
    }

    public enum Kind {
        RAW, MAPPED
    }

    private final int sequence;
    private ResponseStatus status = ResponseStatus.FAILURE;
    private int code;
    private int httpStatus = -1;
    private String message;
    private String extra;
    private Kind kind = Kind.RAW;
    private Map<String, String> headers = new HashMap<>();

    public ServiceResponse(int sequence) {
        this.sequence = sequence;
    }

    public int getSequence() {
        return sequence;
    }

    /** The HTTP response code the response was built from. */
    public int getResponseCode() {
        return sequence;
    }

    public ResponseStatus getStatus() {
        return status;
    }

    public void setStatus(ResponseStatus status) {
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /** The token service's own error code. */
    public int getCpsErrorCode() {
        return code;
    }

    public int getHttpStatus() {
        return httpStatus;
    }

    public void setHttpStatus(int httpStatus) {
        this.httpStatus = httpStatus;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setErrorMessage(String message) {
        this.message = message;
        this.status = ResponseStatus.FAILURE;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public Kind getKind() {
        return kind;
    }

    public void setKind(Kind kind) {
        this.kind = kind;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }
}
