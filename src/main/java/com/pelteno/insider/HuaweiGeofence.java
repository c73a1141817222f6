/*
 * Registers circular geofences with the Huawei location service so that transitions are broadcast
 * to InsiderGeofenceReceiver. buildGeofences keeps the context and activity in static fields,
 * turns each Location into a Geofence, saves their IDs, and deletes the saved IDs before creating
 * the new list. Creation and deletion finish later through Task listeners bound to the stored
 * activity, and only a successful creation sets the shared flag. removeGeofences and
 * removeOldGeofences use the context and activity stored by an earlier buildGeofences call.
 */
package com.pelteno.insider;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.location.Geofence;
import com.huawei.hms.location.GeofenceRequest;
import com.huawei.hms.location.GeofenceService;
import com.huawei.hms.location.LocationServices;

import app.strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

class HuaweiGeofence {
    /**
     * Set true only by the asynchronous creation listener and false by removeGeofences, so readers
     * see the outcome of finished requests, not one still pending.
     */
    private static boolean isGeofenceInitialized;
    private static Context context;
    private static Activity activity;

    private HuaweiGeofence() {
    }

    private static void addGeofencesToClient(@NonNull final GeofenceService geofenceService, @NonNull final GeofenceRequest geofenceRequest) {
        try {
            // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent for
            // the receiver, refreshing its extras instead of creating another.
            final Intent receiverIntent = new Intent(context, InsiderGeofenceReceiver.class);
            final PendingIntent mGeoPendingIntent;
            // From Android 12 a PendingIntent must declare its mutability; it is mutable here so
            // the location service can add the transition details to the broadcast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                mGeoPendingIntent = PendingIntent.getBroadcast(context, 0, receiverIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                mGeoPendingIntent = PendingIntent.getBroadcast(context, 0, receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            final Task<Void> task = geofenceService.createGeofenceList(geofenceRequest, mGeoPendingIntent);

            task.addOnSuccessListener(activity, new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    InsiderLogger.log(LogEvent.GEOFENCE_INITIALIZED, 4);
                    isGeofenceInitialized = true;
                }
            }).addOnFailureListener(activity, new OnFailureListener() {
                @Override
                public void onFailure(Exception failure) {
                    Insider.Instance.putException(failure);
                }
            });
        } catch (Exception failure) {
            Insider.Instance.putException(failure);
        }
    }

    private static GeofenceRequest buildGeofenceRequest(@NonNull final ArrayList<Geofence> geofenceList) {
        // An empty request is kept as the fallback, so a builder failure still hands a non-null
        // request to the caller.
        GeofenceRequest geofenceRequest = new GeofenceRequest();
        try {
            GeofenceRequest.Builder builder = new GeofenceRequest.Builder();
            // ENTER_INIT_CONVERSION makes the service report an enter event at once for any fence
            // the device is already inside when the list is created.
            builder.setInitConversions(GeofenceRequest.ENTER_INIT_CONVERSION);
            geofenceRequest = builder.createGeofenceList(geofenceList).build();
        } catch (Exception failure) {
            Insider.Instance.putException(failure);
        }
        return geofenceRequest;
    }

    static boolean buildGeofences(@NonNull final Context context, @NonNull final Activity activity, @NonNull final ArrayList<Location> locations) {
        try {
            HuaweiGeofence.context = context;
            HuaweiGeofence.activity = activity;
            final ArrayList<Geofence> geofenceList = getGeofenceArrayList(context, locations);
            // With no fences built, nothing is removed or added, and the flag from earlier
            // requests is returned unchanged.
            if (geofenceList.isEmpty()) return isGeofenceInitialized;
            final GeofenceRequest geofenceRequest = buildGeofenceRequest(geofenceList);
            prepareGeofenceReceiver(geofenceRequest);
        } catch (Exception failure) {
            Insider.Instance.putException(failure);
        }
        // The success listener runs asynchronously, so this reflects requests completed before
        // this call rather than the one just issued.
        return isGeofenceInitialized;
    }

    private static ArrayList<Geofence> getGeofenceArrayList(@NonNull final Context context, @NonNull final ArrayList<Location> locations) {
        final ArrayList<Geofence> geofenceList = new ArrayList<>();
        final ArrayList<String> geofencesToBeRemoved = new ArrayList<>();
        try {
            for (final Location location : locations) {
                final Bundle extras = location.getExtras();
                // String.valueOf turns a missing identifier into the text "null" rather than a
                // null ID.
                final String id = String.valueOf(extras
                        .getString("identifier"));
                final double latitude = location.getLatitude();
                final double longitude = location.getLongitude();
                // The integer extra is widened to float, e.g. 150 becomes 150.0f.
                final float radius = extras.getInt("radius");
                InsiderLogger.log(LogEvent.GEOFENCE_BUILDING, 4, latitude, longitude, id);

                // Each fence fires on both enter and exit and is keyed by the identifier, the same
                // value later passed to deleteGeofenceList.
                final Geofence geofence = new Geofence.Builder()
                        .setUniqueId(id)
                        .setRoundArea(latitude, longitude, radius)
                        .setValidContinueTime(-1)
                        .setConversions(Geofence.ENTER_GEOFENCE_CONVERSION |
                                Geofence.EXIT_GEOFENCE_CONVERSION)
                        .build();
                geofenceList.add(geofence);

                geofencesToBeRemoved.add(id);
            }

            // IDs are saved only after every location converts; an exception in the loop skips
            // saving but still returns the fences built so far.
            InsiderGeofence.storeGeofencesToBeRemoved(context, geofencesToBeRemoved);
        } catch (Exception failure) {
            Insider.Instance.putException(failure);
        }

        return geofenceList;
    }

    private static void prepareGeofenceReceiver(final GeofenceRequest geofenceRequest) {
        try {
            final GeofenceService geofenceService = LocationServices.getGeofenceService(context);

            // New fences are added only from the removal callback, so creation happens only after
            // the delete step succeeds or reports its tolerated failure.
            removeOldGeofences(geofenceService, new InsiderGeofence.GeofenceRemovalCallback() {
                @Override
                public void onRemoved() {
                    addGeofencesToClient(geofenceService, geofenceRequest);
                }
            });
        } catch (Exception failure) {
            Insider.Instance.putException(failure);
        }
    }

    static void removeGeofences() {
        try {
            GeofenceService geofenceService = LocationServices.getGeofenceService(context);
            // Cleared before the asynchronous delete completes, so callers stop treating
            // geofencing as active right away.
            isGeofenceInitialized = false;
            removeOldGeofences(geofenceService, new InsiderGeofence.GeofenceRemovalCallback() {
                @Override
                public void onRemoved() {
                    InsiderLogger.log(LogEvent.GEOFENCE_REMOVED, 4, StringDecoder.decode("G0uC3"));
                }
            });
        } catch (Exception failure) {
            Insider.Instance.putException(failure);
        }
    }

    static void removeOldGeofences(final GeofenceService geofenceService, final InsiderGeofence.GeofenceRemovalCallback callback) {
        try {
            final List<String> oldGeofenceIDs = InsiderGeofence.retrieveGeofencesToBeRemoved(context);
            // With no saved IDs the method returns without running the callback.
            if (oldGeofenceIDs.isEmpty()) return;

            Task<Void> task = geofenceService.deleteGeofenceList(oldGeofenceIDs);
            task.addOnSuccessListener(activity, new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    callback.onRemoved();
                }
            }).addOnFailureListener(activity, new OnFailureListener() {
                @Override
                public void onFailure(Exception ex) {
                    // A failure whose message contains the given marker text is treated like
                    // success and still runs the callback; any other failure is only reported.
                    if (ex.getMessage().contains(StringDecoder.decode("G0uRa"))){
                        callback.onRemoved();
                    } else {
                        Insider.Instance.putException(ex);
                    }
                }
            });
        } catch (Exception failure) {
            Insider.Instance.putException(failure);
        }
    }
}
