/*
 * Summarises one course: its id, nullable name and item count.
 */
package app.content

data class OfflineCourseItem(
    val courseItemCount: Int,
    val courseId: Int,
    val courseName: String?
)
