package app.presenter.di

import java.util.TimerTask

/**
 * Runs on the timer thread, so the work is posted to the fragment's handler before touching the
 * presenter.
 */
class SearchTextTask(private val fragment: CourseContentFragment, private val text: String) : TimerTask() {
    override fun run() {
        fragment.handler.post {
            fragment.presenter.searchQuery = text
            // A null folder id loads with -1.
            val folderId = fragment.folderId ?: -1
            fragment.loadContent(true, folderId)
        }
    }
}
