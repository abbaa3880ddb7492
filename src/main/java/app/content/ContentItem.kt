/*
 * Holds one offline download's record as mutable, nullable fields. ContentItemDaoImpl maps these
 * fields to columns, and OfflineSyncHelper filters items by path. Several constructor parameters
 * fill fields with other names, so callers must pass values by position with the target field in
 * mind. Fields the constructor does not fill start null, or 0 for storageUsed, until a setter or a
 * direct assignment sets them. count and duration read two fields with 0 in place of null.
 */
package app.content

/**
 * One downloaded item in the ContentItem table; ContentItemDaoImpl reads and writes every column.
 * The constructor takes the fields a new download starts with, the rest are set afterwards.
 * Each field is a plain JVM field with getX/setX beside it, so Kotlin callers may assign the
 * field or call the setter, and the generated Java DAO calls the accessors.
 */
class ContentItem(
    itemId: String?,
    title: String?,
    description: String?,
    status: Int?,
    type: String?,
    url: String?,
    courseId: Int?,
    vidKey: String?,
    timeStamp: Long?,
    courseName: String?,
    expiry: Long?,
    downloadStatus: Int?,
    downloadedAt: Long?,
    originalCourseId: Int?,
    subscriberId: Int?
) {
    /**
     * Filled from itemId; downloadInfo returns this same value.
     */
    @JvmField var id: String? = itemId
    fun getId(): String? = id
    fun setId(value: String?) { id = value }
    /** What a download event carries about this item: its id. */
    fun downloadInfo(): String? = id

    @JvmField var status: Int? = status
    fun getStatus(): Int? = status
    fun setStatus(value: Int?) { status = value }

    /**
     * Filled from the constructor's title parameter.
     */
    @JvmField var contentName: String? = title
    fun getContentName(): String? = contentName
    fun setContentName(value: String?) { contentName = value }

    @JvmField var contentDescription: String? = description
    fun getContentDescription(): String? = contentDescription
    fun setContentDescription(value: String?) { contentDescription = value }

    /**
     * Filled from the constructor's vidKey parameter.
     */
    @JvmField var videoId: String? = vidKey
    fun getVideoId(): String? = videoId
    fun setVideoId(value: String?) { videoId = value }

    /**
     * courseId and originalCourseId are separate parameters and fields; nothing here keeps them in
     * step.
     */
    @JvmField var courseId: Int? = courseId
    fun getCourseId(): Int? = courseId
    fun setCourseId(value: Int?) { courseId = value }

    @JvmField var courseName: String? = courseName
    fun getCourseName(): String? = courseName
    fun setCourseName(value: String?) { courseName = value }

    @JvmField var type: String? = type
    fun getType(): String? = type
    fun setType(value: String?) { type = value }

    @JvmField var host: Int? = null
    fun getHost(): Int? = host
    fun setHost(value: Int?) { host = value }

    /**
     * Filled from url. OfflineSyncHelper parses it as a Uri to look up the download, and a null or
     * empty path keeps the item in that sync.
     */
    @JvmField var path: String? = url
    fun getPath(): String? = path
    fun setPath(value: String?) { path = value }

    /**
     * The constructor sets none of the sync, access or creation stamps, which are held as text.
     */
    @JvmField var isSynced: Int? = null
    fun getIsSynced(): Int? = isSynced
    fun setIsSynced(value: Int?) { isSynced = value }

    @JvmField var lastSyncTimeStamp: String? = null
    fun getLastSyncTimeStamp(): String? = lastSyncTimeStamp
    fun setLastSyncTimeStamp(value: String?) { lastSyncTimeStamp = value }

    @JvmField var lastAccessStamp: String? = null
    fun getLastAccessStamp(): String? = lastAccessStamp
    fun setLastAccessStamp(value: String?) { lastAccessStamp = value }

    @JvmField var createdAt: String? = null
    fun getCreatedAt(): String? = createdAt
    fun setCreatedAt(value: String?) { createdAt = value }

    @JvmField var availability: String? = null
    fun getAvailability(): String? = availability
    fun setAvailability(value: String?) { availability = value }

    @JvmField var lastSeek: Long? = null
    fun getLastSeek(): Long? = lastSeek
    fun setLastSeek(value: Long?) { lastSeek = value }

    /**
     * count below returns 0 when this is null, so readers of count cannot tell a missing value
     * from zero.
     */
    @JvmField var videoCountAvailable: Int? = null
    fun getVideoCountAvailable(): Int? = videoCountAvailable
    fun setVideoCountAvailable(value: Int?) { videoCountAvailable = value }
    /** The views left, as the subscriber update subtracts from them. */
    val count: Int get() = videoCountAvailable ?: 0

    @JvmField var videoMaxCount: Int? = null
    fun getVideoMaxCount(): Int? = videoMaxCount
    fun setVideoMaxCount(value: Int?) { videoMaxCount = value }

    /**
     * duration below returns 0 when this is null, just as count does for the view count.
     */
    @JvmField var videoDurationAvailable: Long? = null
    fun getVideoDurationAvailable(): Long? = videoDurationAvailable
    fun setVideoDurationAvailable(value: Long?) { videoDurationAvailable = value }
    /** The viewing time left, as the subscriber update subtracts from it. */
    val duration: Long get() = videoDurationAvailable ?: 0L

    /**
     * Nothing in this class checks that an available value stays at or below its max.
     */
    @JvmField var videoMaxDuration: Long? = null
    fun getVideoMaxDuration(): Long? = videoMaxDuration
    fun setVideoMaxDuration(value: Long?) { videoMaxDuration = value }

    /**
     * Filled from the constructor's timeStamp parameter.
     */
    @JvmField var totalDuration: Long? = timeStamp
    fun getTotalDuration(): Long? = totalDuration
    fun setTotalDuration(value: Long?) { totalDuration = value }

    /**
     * Flags are nullable Int, not Boolean; null means the flag was never set.
     */
    @JvmField var isDurationRestricted: Int? = null
    fun getIsDurationRestricted(): Int? = isDurationRestricted
    fun setIsDurationRestricted(value: Int?) { isDurationRestricted = value }

    @JvmField var isCountRestricted: Int? = null
    fun getIsCountRestricted(): Int? = isCountRestricted
    fun setIsCountRestricted(value: Int?) { isCountRestricted = value }

    /**
     * The only non-null field; it starts at 0 and the constructor never sets it.
     */
    @JvmField var storageUsed: Long = 0L
    fun getStorageUsed(): Long = storageUsed
    fun setStorageUsed(value: Long) { storageUsed = value }

    @JvmField var fileName: String? = null
    fun getFileName(): String? = fileName
    fun setFileName(value: String?) { fileName = value }

    /**
     * Filled from the constructor's expiry parameter.
     */
    @JvmField var expiryDate: Long? = expiry
    fun getExpiryDate(): Long? = expiryDate
    fun setExpiryDate(value: Long?) { expiryDate = value }

    @JvmField var isPdfOutside: Int? = null
    fun getIsPdfOutside(): Int? = isPdfOutside
    fun setIsPdfOutside(value: Int?) { isPdfOutside = value }
    /**
     * Writes the same isPdfOutside field under another name.
     */
    fun setAllowOutsideAppPdfDownload(value: Int?) = setIsPdfOutside(value)

    @JvmField var isEncrypted: Int? = null
    fun getIsEncrypted(): Int? = isEncrypted
    fun setIsEncrypted(value: Int?) { isEncrypted = value }
    /**
     * Writes the same isEncrypted field under another name.
     */
    fun setPdfEncrypted(value: Int?) = setIsEncrypted(value)

    /**
     * The encryption type, manifest and licence URLs and assetId all start null and are set only
     * after construction.
     */
    @JvmField var encryptionType: Int? = null
    fun getEncryptionType(): Int? = encryptionType
    fun setEncryptionType(value: Int?) { encryptionType = value }

    @JvmField var manifestUrl: String? = null
    fun getManifestUrl(): String? = manifestUrl
    fun setManifestUrl(value: String?) { manifestUrl = value }

    @JvmField var licenseUrl: String? = null
    fun getLicenseUrl(): String? = licenseUrl
    fun setLicenseUrl(value: String?) { licenseUrl = value }

    @JvmField var assetId: String? = null
    fun getAssetId(): String? = assetId
    fun setAssetId(value: String?) { assetId = value }

    /**
     * Filled from the constructor's downloadStatus parameter.
     */
    @JvmField var numOfflineView: Int? = downloadStatus
    fun getNumOfflineView(): Int? = numOfflineView
    fun setNumOfflineView(value: Int?) { numOfflineView = value }

    /**
     * Filled from the constructor's downloadedAt parameter.
     */
    @JvmField var numOfflineDuration: Long? = downloadedAt
    fun getNumOfflineDuration(): Long? = numOfflineDuration
    fun setNumOfflineDuration(value: Long?) { numOfflineDuration = value }

    @JvmField var originalCourseId: Int? = originalCourseId
    fun getOriginalCourseId(): Int? = originalCourseId
    fun setOriginalCourseId(value: Int?) { originalCourseId = value }

    @JvmField var subscriberId: Int? = subscriberId
    fun getSubscriberId(): Int? = subscriberId
    fun setSubscriberId(value: Int?) { subscriberId = value }

    // The item's place in the folder tree; kept on the object only, the table has no columns for them.
    @JvmField var parentId: String? = null
    /**
     * These five tree fields have setters but no getters, so Java callers read them straight from
     * the field.
     */
    fun setParentId(value: String?) { parentId = value }

    @JvmField var sectionId: String? = null
    fun setSectionId(value: String?) { sectionId = value }

    @JvmField var folderId: String? = null
    fun setFolderId(value: String?) { folderId = value }

    @JvmField var batchId: String? = null
    fun setBatchId(value: String?) { batchId = value }

    @JvmField var batchCode: String? = null
    fun setBatchCode(value: String?) { batchCode = value }
}
