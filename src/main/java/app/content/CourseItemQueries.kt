/*
 * Redeclares the CourseItemDao operation set on a type that extends ContentItemDao, and adds a
 * count query. Only findItem is marked override, which ties it to a declaration in ContentItemDao.
 */
package app.content

import io.reactivex.Single

interface CourseItemQueries : ContentItemDao {
    fun markProgress(resourceId: String, downloadState: Int): Int

    fun deleteItem(item: CourseItem)

    fun updateItem(
        resourceId: String,
        courseId: Int,
        downloadState: Int,
        fileSize: Long,
        downloadedSize: Long,
        duration: Long,
        progress: Int,
        type: Int,
        path: String,
        createdAt: Long,
        name: String,
        sectionId: Int,
        position: Int
    ): Int

    fun updatePath(resourceId: String, path: String, updatedAt: Long): Int

    fun updateNames(resourceId: String, name: String, courseName: String, sectionName: String): Int

    fun updateDownload(resourceId: String, downloadState: Int, path: String, updatedAt: Long): Int

    fun deleteByResourceId(resourceId: String): Int

    fun updateSize(resourceId: String, path: String, fileSize: Long, updatedAt: Long): Int

    fun deleteByCourseId(courseId: String)

    fun updateProgress(resourceId: String, path: String, downloadedSize: Long, fileSize: Long, updatedAt: Long): Int

    fun loadByContent(courseId: Int): Single<List<CourseItem>>

    fun deleteCourse(courseId: Int)

    fun findAll(): Single<List<CourseItem>>

    fun findByCourseId(courseId: String): Single<List<CourseItem>>

    fun findDistinctCourses(): Single<List<OfflineCourseItem>>

    fun findByType(type: String, courseId: Int): Single<List<CourseItem>>

    fun updateType(resourceId: String, type: String, courseId: Int): Int

    fun updateStatus(resourceId: String, status: String, state: Int): Int

    /**
     * A Kotlin override may keep or narrow the inherited return type, so callers holding this
     * interface get CourseItem? without a cast.
     */
    override fun findItem(resourceId: String): CourseItem?

    fun deleteAll()

    /**
     * Takes a String id together with an Int course id and returns an Int; CourseItemDao has no
     * counterpart to it.
     */
    fun countCourseItems(id: String, courseId: Int): Int
}
