// Stand-in for the Insider SDK (com.useinsider:insider, served only from Insider's own repository, its package renamed
// here to com.pelteno.insider): only the members this project calls, doing their plain work.
package com.pelteno.insider;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Receives the geofence transitions that HMS location reports and tags them as events. */
public class InsiderGeofenceReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String id = intent.getStringExtra("geofence_id");
        if (id != null)
            Insider.Instance.tagEvent("geofence_triggered").addParameterWithString("id", id).build();
    }
}
