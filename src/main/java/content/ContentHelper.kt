/*
 * Serves both CourseItemQueries and ContentItemDao from one DAO obtained from ApplicationDatabase.
 * Kotlin class delegation forwards every ContentItemDao member to dao. The explicit overrides
 * answer the CourseItemQueries members by calling DAO methods, and some DAO methods serve more
 * than one query name. As a Singleton with an injected constructor, it opens one database per
 * injecting component.
 */
package content

import android.content.Context
import app.content.ContentItem
import app.content.ContentItemDao
import app.content.CourseItemQueries
import app.content.OfflineCourseItem
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * CourseItemQueries over the ContentItem table of the app's database (file named by dbName).
 * The DAO's own methods pass straight through; the CourseItemQueries names are the same
 * operations under other names, each handed to the DAO method with its signature.
 */
@Singleton
class ContentHelper private constructor(private val dao: ContentItemDao) : CourseItemQueries, ContentItemDao by dao {

    @Inject
    constructor(context: Context, @Named("dbName") dbName: String) :
        this(ApplicationDatabase.create(context, dbName).contentItemDao())

    /**
     * findItem is declared by both interfaces, and this one override answers for both.
     */
    override fun findItem(id: String): ContentItem? = dao.findItem(id)

    override fun markProgress(resourceId: String, downloadState: Int): Int = dao.countItemsOfType(resourceId, downloadState)

    /**
     * Calls the same countItemsOfType as markProgress, with a course id in the second place
     * instead of a download state.
     */
    override fun countCourseItems(id: String, courseId: Int): Int = dao.countItemsOfType(id, courseId)

    override fun deleteItem(item: ContentItem) = dao.insertItem(item)

    /**
     * All thirteen arguments go to insertCourse in the same order, so a change to either signature
     * must keep them aligned.
     */
    override fun updateItem(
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
    ): Int = dao.insertCourse(resourceId, courseId, downloadState, fileSize, downloadedSize, duration, progress, type,
        path, createdAt, name, sectionId, position)

    override fun updatePath(resourceId: String, path: String, updatedAt: Long): Int =
        dao.insertCourseDetail(resourceId, path, updatedAt)

    override fun updateNames(resourceId: String, name: String, courseName: String, sectionName: String): Int =
        dao.insertLesson(resourceId, name, courseName, sectionName)

    override fun updateDownload(resourceId: String, downloadState: Int, path: String, updatedAt: Long): Int =
        dao.insertContent(resourceId, downloadState, path, updatedAt)

    override fun deleteByResourceId(resourceId: String): Int = dao.countByCourse(resourceId)

    override fun updateSize(resourceId: String, path: String, fileSize: Long, updatedAt: Long): Int =
        dao.insertTest(resourceId, path, fileSize, updatedAt)

    override fun deleteByCourseId(courseId: String) = dao.deleteCourse(courseId)

    override fun updateProgress(resourceId: String, path: String, downloadedSize: Long, fileSize: Long, updatedAt: Long): Int =
        dao.insertVideo(resourceId, path, downloadedSize, fileSize, updatedAt)

    /**
     * The loaders hand back the DAO's Single unchanged; when the query runs is up to the DAO's
     * implementation.
     */
    override fun loadByContent(courseId: Int): Single<List<ContentItem>> = dao.loadItemsByType(courseId)

    override fun deleteCourse(courseId: Int) = dao.deleteItem(courseId)

    override fun findAll(): Single<List<ContentItem>> = dao.loadAllItems()

    override fun findByCourseId(courseId: String): Single<List<ContentItem>> = dao.loadItemsByCourse(courseId)

    override fun findDistinctCourses(): Single<List<OfflineCourseItem>> = dao.loadCourseItems()

    override fun findByType(type: String, courseId: Int): Single<List<ContentItem>> =
        dao.loadItemsByCourseAndType(type, courseId)

    override fun updateType(resourceId: String, type: String, courseId: Int): Int = dao.countItems(resourceId, type, courseId)

    override fun updateStatus(resourceId: String, status: String, state: Int): Int =
        dao.countCompleted(resourceId, status, state)

    override fun deleteAll() = dao.clearItems()
}
