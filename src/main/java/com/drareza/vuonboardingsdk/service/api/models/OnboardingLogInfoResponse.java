/*
 * Answer of the log service: the code and message inherited from GenericResponse plus a nested
 * Data object holding a version string.
 */
package com.drareza.vuonboardingsdk.service.api.models;

public class OnboardingLogInfoResponse extends GenericResponse {
    /**
     * Null until setData is called.
     */
    private Data data;

    public OnboardingLogInfoResponse() {
    }

    public Data getData() {
        return this.data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /** The log service's own description. */
    public static class Data {
        private String version;

        public String getVersion() {
            return this.version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
