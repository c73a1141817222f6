// Stand-in for Huawei HMS Core (com.huawei.hms:location and its com.huawei.hmf:tasks), served only from Huawei's
// repository: only the members this project calls, doing their plain work on this machine.
package com.huawei.hms.location;

import java.util.ArrayList;
import java.util.List;

public class GeofenceRequest {
    public static final int ENTER_INIT_CONVERSION = 1;
    public static final int EXIT_INIT_CONVERSION = 2;
    public static final int DWELL_INIT_CONVERSION = 4;

    private final List<Geofence> geofences = new ArrayList<>();
    private int initConversions;

    public List<Geofence> getGeofences() {
        return geofences;
    }

    public int getInitConversions() {
        return initConversions;
    }

    public static class Builder {
        private final GeofenceRequest request = new GeofenceRequest();

        public Builder setInitConversions(int initConversions) {
            request.initConversions = initConversions;
            return this;
        }

        public Builder createGeofenceList(List<Geofence> geofences) {
            request.geofences.addAll(geofences);
            return this;
        }

        public GeofenceRequest build() {
            return request;
        }
    }
}
