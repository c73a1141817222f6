// Stand-in for Huawei HMS Core (com.huawei.hms:location and its com.huawei.hmf:tasks), served only from Huawei's
// repository: only the members this project calls, doing their plain work on this machine.
package com.huawei.hms.location;

import android.app.PendingIntent;

import com.huawei.hmf.tasks.Task;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The device's registered geofences (in memory), each with the intent to fire on a transition. */
public class GeofenceService {
    private final Map<String, Geofence> geofences = new LinkedHashMap<>();
    private final Map<String, PendingIntent> intents = new LinkedHashMap<>();

    public synchronized Task<Void> createGeofenceList(GeofenceRequest request, PendingIntent intent) {
        if (request.getGeofences().isEmpty())
            return Task.forException(new IllegalArgumentException("no geofences in the request"));
        for (Geofence g : request.getGeofences()) {
            geofences.put(g.getUniqueId(), g);
            intents.put(g.getUniqueId(), intent);
        }
        return Task.forResult(null);
    }

    public synchronized Task<Void> deleteGeofenceList(List<String> ids) {
        for (String id : ids) {
            geofences.remove(id);
            intents.remove(id);
        }
        return Task.forResult(null);
    }

    public synchronized List<Geofence> getGeofences() {
        return new ArrayList<>(geofences.values());
    }
}
