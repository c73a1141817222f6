// Stand-in for Huawei HMS Core (com.huawei.hms:location and its com.huawei.hmf:tasks), served only from Huawei's
// repository: only the members this project calls, doing their plain work on this machine.
package com.huawei.hms.location;

import android.content.Context;

public class LocationServices {
    private static GeofenceService geofenceService;

    public static synchronized GeofenceService getGeofenceService(Context context) {
        if (geofenceService == null)
            geofenceService = new GeofenceService();
        return geofenceService;
    }
}
