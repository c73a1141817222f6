/*
 * Adds a position to the OperationBody fields; latitude and longitude are kept as strings, so any
 * number format is up to the code that sets them.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

public class LocationBody extends OperationBody {
    private String latitude;
    private String longitude;

    public LocationBody() {
    }

    public String getLatitude() {
        return this.latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
