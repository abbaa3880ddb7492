/*
 * Stores ContentItem rows through ContentHelper on Robolectric's application and checks what comes
 * back: a status and storage update, per-course counts, replacement on a repeated id, and deletion
 * of one course's rows.
 */
package content

import android.app.Application
import app.content.ContentItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Downloads in the ContentItem table, through ContentHelper as AppModule provides it: the Room
 * DAO under both the names callers use and the CourseItemQueries names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentHelperTest {

    private val helper = ContentHelper(RuntimeEnvironment.getApplication(), "valmera_v2.db")

    /**
     * Builds a row whose name and file path derive from id, so id "a" gives path "/files/a.mp4";
     * the course number goes in two positions.
     */
    private fun item(id: String, course: Int) =
        ContentItem(id, "Lesson $id", null, 0, "1", "/files/$id.mp4", course, "vid$id", 60_000L, "Course $course", null, 0, 0L, course, 5)

    @Test
    fun downloadedItemsAreStoredUpdatedAndGroupedByCourse() {
        helper.insertItem(item("a", 1))
        helper.insertItem(item("b", 1))
        helper.insertItem(item("c", 2))

        // The updated row is then found by its path, not its id.
        assertEquals(1, helper.insertContent("a", 3, "2024-01-01", 2048L))

        val stored = helper.findItem("/files/a.mp4")!!
        assertEquals(3, stored.getStatus())
        assertEquals(2048L, stored.getStorageUsed())
        val courses = helper.loadCourseItems().blockingGet().associate { it.courseId to it.courseItemCount }
        // Course 1 holds a and b; course 2 holds c.
        assertEquals(mapOf(1 to 2, 2 to 1), courses)
    }

    @Test
    fun insertingTheSameIdReplacesTheRowAndCourseDeletionRemovesOnlyThatCourse() {
        helper.insertItem(item("a", 1))
        helper.insertItem(item("a", 1).apply { contentName = "Renamed" })
        helper.insertItem(item("c", 2))

        // single() fails if the repeated id had added a second row instead of replacing the first.
        assertEquals("Renamed", helper.loadItemsByType(1).blockingGet().single().getContentName())

        helper.deleteCourse(1)

        assertNull(helper.findItem("a"))
        assertEquals(listOf("c"), helper.findAll().blockingGet().map { it.id })
    }
}
