/*
 * Answer describing the server: the inherited code and message plus a version and a name, both
 * strings that are null until set.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

public class ServerInformationResponse extends com.drareza.vuonboardingsdk.service.api.models.GenericResponse {
    private String version;
    private String name;

    public ServerInformationResponse() {
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
