/*
 * Declares the storage calls that ContentItemDaoImpl carries out for offline content rows. The
 * insert calls take each column as its own parameter and return an Int, the counts also return an
 * Int, and the list loads return an RxJava Single. Deletes go by a String id for a course or an
 * Int course id for an item. Callers hold this interface, so the queries can change without
 * touching them.
 */
package app.content

import io.reactivex.Single

/**
 * Data access for the ContentItem table, as ContentItemDaoImpl implements it. Rows are matched by
 * id, or by id or path; list queries return a Single that runs the query when subscribed.
 */
interface ContentItemDao {
    fun insertItem(item: ContentItem)

    fun insertCourse(
        id: String,
        videoMaxCount: Int,
        videoCountAvailable: Int,
        videoMaxDuration: Long,
        videoDurationAvailable: Long,
        lastSeek: Long,
        isDurationRestricted: Int,
        isCountRestricted: Int,
        lastSyncTimeStamp: String,
        expiryDate: Long,
        courseName: String,
        originalCourseId: Int,
        subscriberId: Int
    ): Int

    fun insertCourseDetail(id: String, LastAccessStamp: String, numOfflineDuration: Long): Int

    fun insertLesson(id: String, manifestUrl: String, licenseUrl: String, assetId: String): Int

    fun insertContent(id: String, status: Int, createdAt: String, storageUsed: Long): Int

    fun countByCourse(course: String): Int

    fun insertTest(id: String, lastAccessStamp: String, videoDurationAvailable: Long, lastSeek: Long): Int

    fun deleteCourse(id: String)

    fun insertVideo(id: String, LastAccessStamp: String, numOfflineView: Long, lastSeek: Long, numOfflineDuration: Long): Int

    fun loadItemsByType(type: Int): Single<List<ContentItem>>

    /**
     * courseId here is an Int, unlike the String ids that deleteCourse and the insert calls take.
     */
    fun deleteItem(courseId: Int)

    fun loadAllItems(): Single<List<ContentItem>>

    /**
     * courseName may be null; this signature alone does not say which rows a null name matches.
     */
    fun loadItemsByCourse(courseName: String?): Single<List<ContentItem>>

    fun loadCourseItems(): Single<List<OfflineCourseItem>>

    fun loadItemsByCourseAndType(course: String, type: Int): Single<List<ContentItem>>

    fun countItems(id: String, LastAccessStamp: String, videoCountAvailable: Int): Int

    fun countCompleted(id: String, lastAccessStamp: String, isSynced: Int): Int

    /**
     * The return type is nullable, so every caller must handle getting no item back for an id.
     */
    fun findItem(id: String): ContentItem?

    fun clearItems()

    fun countItemsOfType(id: String, numOfflineView: Int): Int
}
