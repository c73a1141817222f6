// Stand-in for Huawei HMS Core (com.huawei.hms:location and its com.huawei.hmf:tasks), served only from Huawei's
// repository: only the members this project calls, doing their plain work on this machine.
package com.huawei.hms.location;

/** A round area with an id and the transitions (conversions) to report. */
public interface Geofence {
    int ENTER_GEOFENCE_CONVERSION = 1;
    int EXIT_GEOFENCE_CONVERSION = 2;
    int DWELL_GEOFENCE_CONVERSION = 4;

    String getUniqueId();

    double getLatitude();

    double getLongitude();

    float getRadius();

    int getConversions();

    class Builder {
        private String uniqueId;
        private double latitude;
        private double longitude;
        private float radius;
        private long validContinueTime = -1;
        private int conversions;

        public Builder setUniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
            return this;
        }

        public Builder setRoundArea(double latitude, double longitude, float radius) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.radius = radius;
            return this;
        }

        /**
         * The value stays in the builder, because build() drops it, so a geofence here never
         * expires; in HMS the geofence ends after this many milliseconds, and -1 means it never
         * expires.
         */
        public Builder setValidContinueTime(long validContinueTime) {
            this.validContinueTime = validContinueTime;
            return this;
        }

        public Builder setConversions(int conversions) {
            this.conversions = conversions;
            return this;
        }

        public Geofence build() {
            if (uniqueId == null || radius <= 0)
                throw new IllegalArgumentException("a geofence needs an id and a positive radius");
            final String id = uniqueId;
            final double lat = latitude;
            final double lng = longitude;
            final float r = radius;
            final int c = conversions;
            return new Geofence() {
                public String getUniqueId() { return id; }
                public double getLatitude() { return lat; }
                public double getLongitude() { return lng; }
                public float getRadius() { return r; }
                public int getConversions() { return c; }
            };
        }
    }
}
