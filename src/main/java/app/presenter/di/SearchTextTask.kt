package app.presenter.di

import java.util.TimerTask

/**
 * Runs on the timer thread, so the work is posted to the fragment's handler before touching the
 * presenter.
 */
class SearchTextTask(private val fragment: CourseContentFragment, private val text: String) : TimerTask() {
    override fun run() {
        fragment.handler.post {
            fragment.presenter.setSearchQuery(text)
            // Reloads the open folder from the first page, as clearing the query does.
            fragment.fetchContent(true, fragment.isFreeContent ?: -1)
        }
    }
}
