/*
 * Turns a mutable list of course content items into RecyclerView rows. Each item gets one of six
 * row layouts, chosen by its type and, for live items, by getCourseLiveVideos(). getItemViewType
 * returns a layout resource id, onCreateViewHolder inflates that id and picks the matching holder
 * class, and onBindViewHolder checks the item type again to call a bind method that casts the
 * holder back. Taps on rows and icons go to a ContentListener, usually followed by a second
 * onContentUpdated call. Video and live rows read offline download state from an OfflineManager
 * supplied through setDownloadManager, and the adapter also starts PDF and ZIP downloads itself,
 * allowing one ZIP download at a time through a shared flag.
 */
package app.presenter.di

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.media3.exoplayer.offline.Download
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.work.WorkInfo
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.AttachmentDownloader
import app.constants.AttachmentUtils
import app.constants.DateUtils2
import app.constants.ErrorLogger
import app.constants.ViewUtils
import androidx.core.content.ContextCompat
import app.payment.di.isGreaterThan
import app.payment.di.isNo
import app.payment.di.isNotEmpty
import app.payment.di.isYes
import app.payment.di.makeGone
import app.payment.di.makeVisible
import app.payment.di.visibilityOf
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.data.model.videostore.course.Label
import co.valmera.app.ui.common.offline.manager.OfflineManager
import co.valmera.app.ui.common.videostore.batchdetail.FileDownloadWorker
import co.edvin.yaakj.R

/**
 * contentList is kept by reference, so appendContent and clearContent change the caller's list as
 * well. When lockEnabled is true, the lock icon stays hidden on document, test and video rows even
 * for items marked locked. When hideAttemptsInfo is true, the test binder leaves the
 * remaining-attempts and re-attempt views untouched in the limited-attempts branch instead of
 * showing them.
 */
class ContentAdapter(
    private val contentList: ArrayList<ContentBaseModel>,
    val listener: ContentListener,
    private val lockEnabled: Boolean = false,
    private val hideAttemptsInfo: Boolean = false,
    val viewMode: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callbacks the host screen implements. The adapter opens nothing itself here: every row and
     * icon tap is forwarded through one of these methods. Most open actions are followed by a
     * second onContentUpdated call on the same item.
     */
    interface ContentListener {
        /**
         * Called for taps on live and course-live rows and on the thumbnail of a video row, in
         * each case before onContentUpdated.
         */
        fun onVideoOpened(item: ContentBaseModel)

        /**
         * Called only from a folder row tap, followed by onContentUpdated with the same item.
         */
        fun onFolderOpened(item: ContentBaseModel)

        /**
         * Called from a document row tap unless the item's format is exactly "zip".
         */
        fun onDocumentOpened(pdf: ContentBaseModel)

        /**
         * Called as the second of two callbacks after folder, document, test, live and
         * video-thumbnail taps, always with the item just opened.
         */
        fun onContentUpdated(pdf: ContentBaseModel)

        /**
         * isReattempt is false when the whole test row is tapped and true when the re-attempt view
         * is tapped.
         */
        fun onTestRetried(test: ContentBaseModel, isReattempt: Boolean)

        /**
         * Fired only when a video row is tapped outside its thumbnail, and with no
         * onContentUpdated call after it.
         */
        fun onContentSelected(test: ContentBaseModel)

        /**
         * Only the live-video row's delete icon calls this, and it always passes true as the
         * second argument.
         */
        fun onDeleteClick(video: ContentBaseModel, isDownloadPlayer: Boolean)

        /**
         * dialog is true when a downloading spinner is tapped. When the download icon is tapped,
         * it is true only if the item's stored status is STATE_FAILED.
         */
        fun onContentStatusChanged(video: ContentBaseModel, dialog: Boolean)

        /**
         * Called when the document row's download icon is tapped. It receives the holder's own
         * context and the model captured at bind time.
         */
        fun onDocumentShare(context: Context, contentModel: ContentBaseModel)

        /**
         * Called when the menu icon on a course-live row is tapped.
         */
        fun onLockedClick(contentModel: ContentBaseModel)
        fun onContentClicked(item: ContentBaseModel, action: Int, tutorialName: String)
    }

    /**
     * Set from the parent in onCreateViewHolder, so it is null until the first holder has been
     * created. The bind methods pass it to DateUtils2.formatDuration and ViewUtils.colorToHex.
     */
    private var context: Context? = null
    /**
     * Null until setDownloadManager is called. While it is null, the ?. lookups in the video and
     * live binders yield null, so the icon state comes only from the status already stored on the
     * item.
     */
    private var downloadManager: OfflineManager? = null
    /**
     * Keeps ZIP downloads to one at a time per adapter instance. downloadZip sets it before
     * enqueuing work and clears it when the observed WorkInfo reaches a finished state.
     */
    private var isDownloading = false

    /**
     * viewType is the layout resource id returned by getItemViewType, so it can be passed straight
     * to inflate. The when then only has to pick the holder class, and any id not listed gets a
     * FolderViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        // Every call overwrites the adapter-wide context with the parent's context, which the bind
        // methods then use.
        this.context = parent.context

        return when (viewType) {
            R.layout.item_video_course_content_test -> TestViewHolder(view)
            R.layout.item_video_course_content_video -> VideoViewHolder(view)
            R.layout.item_video_course_content_folder -> FolderViewHolder(view)
            R.layout.item_video_course_content_doc -> DocumentViewHolder(view)
            R.layout.item_video_live -> LiveVideoViewHolder(view)
            R.layout.item_course_video_live -> CourseLiveVideoViewHolder(view)
            else -> FolderViewHolder(view)
        }
    }

    /**
     * The type checks here mirror those in getItemViewType, so each bind method's cast matches the
     * holder class created for that position. An item whose type matches none of the five branches
     * is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = contentList[position]

        when (item.getType()) {
            AppConstants.ContentType.FOLDER.value -> bindFolderViewHolder(holder, item)
            AppConstants.ContentType.VIDEO.value -> bindVideoViewHolder(holder, item)
            AppConstants.ContentType.DOCUMENT.value -> bindDocumentViewHolder(holder, item)
            AppConstants.ContentType.TEST.value -> bindTestViewHolder(holder, item)
            // The course-live split must use the same getCourseLiveVideos().isYes() test as
            // getItemViewType. If the two disagreed, the cast in the chosen bind method would fail
            // with a ClassCastException.
            AppConstants.ContentType.LIVE.value -> {
                if (item.getCourseLiveVideos().isYes()){
                    bindCourseLiveViewHolder(holder, item)
                } else {
                    bindLiveVideoViewHolder(holder, item)
                }
            }
        }
    }

    /**
     * Reflects the shared list directly. appendContent and clearContent change its size and then
     * call notifyDataSetChanged.
     */
    override fun getItemCount(): Int {
        return contentList?.size ?: 0
    }

    /**
     * The returned layout id doubles as the view type, which lets onCreateViewHolder inflate it
     * without a lookup table. Live items are split into two layouts by
     * getCourseLiveVideos().isYes().
     */
    override fun getItemViewType(position: Int): Int {
        return when (contentList?.get(position)?.getType()) {
            AppConstants.ContentType.FOLDER.value -> R.layout.item_video_course_content_folder
            AppConstants.ContentType.VIDEO.value -> R.layout.item_video_course_content_video
            AppConstants.ContentType.DOCUMENT.value -> R.layout.item_video_course_content_doc
            AppConstants.ContentType.TEST.value -> R.layout.item_video_course_content_test
            AppConstants.ContentType.LIVE.value -> {
                if (contentList[position].getCourseLiveVideos().isYes()){
                    R.layout.item_course_video_live
                } else {
                    R.layout.item_video_live
                }
            }
            else -> -1
        }
    }

    /**
     * Fills a folder row with its name, a global or course folder icon, a count summary, an add or
     * delete badge and a label emblem. The summary joins the video, file and test counts in that
     * order, with a comma before each later part.
     */
    private fun bindFolderViewHolder(holder: RecyclerView.ViewHolder, item: ContentBaseModel) {
        val folderViewHolder = holder as FolderViewHolder
        folderViewHolder.getNameView().text = item.getName()
        folderViewHolder.getIconView().setImageResource(
            if (item.isGlobalCourse().isYes()) R.drawable.icon_global_folder
            else R.drawable.icon_course_folder
        )

        // With no resource model the description becomes INVISIBLE rather than GONE, so it still
        // takes up its space in the row.
        if (item.getContentFolderResourceModel() == null) {
            folderViewHolder.getDescView().visibility = View.INVISIBLE
        } else {
            // For example, with 3 videos, 0 files and 2 tests the text becomes "3" plus the videos
            // string, then ", " and "2" plus the test_with_space string. The files part is skipped
            // because its count fails isGreaterThan(0).
            val textContent = StringBuilder("")
            if ((item.getContentFolderResourceModel()?.getVideos()).isGreaterThan(0)) {
                textContent.append(item.getContentFolderResourceModel()?.getVideos())
                textContent.append(holder.itemView.context.getString(R.string.videos))
            }

            if ((item.getContentFolderResourceModel()?.getFiles()).isGreaterThan(0)) {
                // The comma is added only when an earlier count has already been written, so the
                // first part never starts with a separator.
                if (textContent.isNotEmpty()) {
                    textContent.append(", ")
                    textContent.append(item.getContentFolderResourceModel()?.getFiles())
                } else {
                    textContent.append(item.getContentFolderResourceModel()?.getFiles())
                }
                textContent.append(holder.itemView.context.getString(R.string.files))
            }
            if ((item.getContentFolderResourceModel()?.getTests()).isGreaterThan(0)) {
                if (textContent.isNotEmpty()) {
                    textContent.append(", ")
                    textContent.append(item.getContentFolderResourceModel()?.getTests())
                    textContent.append(holder.itemView.context.getString(R.string.test_with_space))
                } else {
                    textContent.append(item.getContentFolderResourceModel()?.getTests())
                    textContent.append(holder.itemView.context.getString(R.string.test_with_space))
                }
            }

            // If none of the three counts passed isGreaterThan(0), the row shows the
            // no_content_available string instead of an empty line.
            if (textContent.isEmpty()) {
                textContent.append(holder.itemView.context.getString(R.string.no_content_available))
            }
            folderViewHolder.getDescView().text = textContent.toString()
            folderViewHolder.getDescView().visibility = View.VISIBLE
        }

        // Compares the action type with ADD and DELETE ignoring case. Any other non-empty value
        // makes the status view visible without changing its text or colour in this call.
        if (!TextUtils.isEmpty(item.getActionType())) {
            folderViewHolder.getStatusView().visibility = View.VISIBLE
            when {
                item.getActionType().equals(
                    AppConstants.UpdateAction.ADD.updateStatus,
                    true
                ) -> {
                    // The badge text comes from the application-wide context, while its colour is
                    // resolved from the row's own context.
                    folderViewHolder.getStatusView().text =
                        ValmeraApplication.context.getString(R.string.plus_add)
                    folderViewHolder.getStatusView().setTextColor(
                        ContextCompat.getColor(holder.itemView.context, R.color.update_status_add)
                    )
                }

                item.getActionType().equals(
                    AppConstants.UpdateAction.DELETE.updateStatus,
                    true
                ) -> {
                    folderViewHolder.getStatusView().text =
                        ValmeraApplication.context.getString(R.string.minus_delete)
                    folderViewHolder.getStatusView().setTextColor(
                        ContextCompat.getColor(holder.itemView.context, R.color.update_status_delete)
                    )
                }
            }
        } else {
            folderViewHolder.getStatusView().visibility = View.GONE
        }

        // The folder label is driven by getTag(), whereas the live-video binder passes getEmblem()
        // to the same helper.
        bindEmblem(item.getTag(), folderViewHolder.getLabelLayout(), folderViewHolder.getLabelView())
    }

    /**
     * Fills a document row with its name, optional description, a thumbnail or format icon, lock
     * markers and the add or delete badge. It then hands off to the holder, which decides whether
     * the download icon is shown.
     */
    private fun bindDocumentViewHolder(holder: RecyclerView.ViewHolder, item: ContentBaseModel) {
        val documentViewHolder = holder as DocumentViewHolder
        documentViewHolder.getNameView().text = item.getName()

        if (TextUtils.isEmpty(item.getDescription())) {
            documentViewHolder.getDescView().visibility = View.GONE
        } else {
            documentViewHolder.getDescView().visibility = View.VISIBLE
            documentViewHolder.getDescView().text = item.getDescription()
        }

        // Image formats load the file URL itself, center-cropped with a placeholder fallback.
        // Other formats show a static icon chosen from the format and scaled CENTER_INSIDE, so the
        // scale type must be reset on every bind because holders are reused.
        if (AttachmentUtils.isImageExtension(item.getFormat())) {
            documentViewHolder.getThumbnailView().scaleType =
                ImageView.ScaleType.CENTER_CROP
            ViewUtils.loadImageWithFallback(
                documentViewHolder.getThumbnailView(),
                item.getUrl(),
                R.drawable.course_placeholder
            )
        } else {
            documentViewHolder.getThumbnailView().scaleType =
                ImageView.ScaleType.CENTER_INSIDE
            documentViewHolder.getThumbnailView().setImageResource(
                AttachmentUtils.getFileIconRes(item.getFormat())
            )
        }

        // The lock icon shows only when the adapter was built with lockEnabled false and the
        // item's getLocked() equals TriState.YES.
        if (lockEnabled.not() && item.getLocked() == AppConstants.TriState.YES.value) {
            documentViewHolder.getLockedIcon().visibility = View.VISIBLE
        } else {
            documentViewHolder.getLockedIcon().visibility = View.GONE
        }

        if (!TextUtils.isEmpty(item.getActionType())) {
            documentViewHolder.getStatusView().visibility = View.VISIBLE
            when {
                item.getActionType().equals(
                    AppConstants.UpdateAction.ADD.updateStatus,
                    true
                ) -> {
                    documentViewHolder.getStatusView().text =
                        ValmeraApplication.context.getString(R.string.plus_add)
                    documentViewHolder.getStatusView().setTextColor(
                        ContextCompat.getColor(holder.itemView.context, R.color.update_status_add)
                    )
                }

                item.getActionType().equals(
                    AppConstants.UpdateAction.DELETE.updateStatus,
                    true
                ) -> {
                    documentViewHolder.getStatusView().text =
                        ValmeraApplication.context.getString(R.string.minus_delete)
                    documentViewHolder.getStatusView().setTextColor(
                        ContextCompat.getColor(holder.itemView.context, R.color.update_status_delete)
                    )
                }
            }
        } else {
            documentViewHolder.getStatusView().visibility = View.GONE
        }

        // The student-lock marker is hidden with INVISIBLE, not GONE, so its space in the row
        // layout is kept.
        if (item.isLockedForStudent() == AppConstants.TriState.YES.value) {
            documentViewHolder.getStudentLockedIcon().visibility = View.VISIBLE
        } else {
            documentViewHolder.getStudentLockedIcon().visibility = View.INVISIBLE
        }

        // download icon for PDF and ZIP documents
        documentViewHolder.bindDownloadState(item)
    }

    /**
     * Fills a live-video row from the item's name, duration, emblem2 and emblem3 detail lines,
     * delete and lock flags and label emblem. It also attaches the click listeners, which capture
     * this item, and sets the offline-download indicator from the item's stored status merged with
     * the download manager's state.
     */
    private fun bindLiveVideoViewHolder(holder: RecyclerView.ViewHolder, item: ContentBaseModel) {
        val liveVideoViewHolder = holder as LiveVideoViewHolder
        ViewUtils.loadImageWithFallback(
            liveVideoViewHolder.getThumbnailView(),
            item.getThumbnailUrl(),
            R.drawable.course_placeholder
        )
        liveVideoViewHolder.getTitleView().text = item.getName()

        // The duration is formatted with the adapter-wide context and hidden entirely when the
        // item has none.
        if (!TextUtils.isEmpty(item.getDuration())) {
            liveVideoViewHolder.getDurationView().visibility = View.VISIBLE
            liveVideoViewHolder.getDurationView().text =
                DateUtils2.formatDuration(item.getDuration(), context)
        } else {
            liveVideoViewHolder.getDurationView().visibility = View.GONE
        }

        // emblem2 feeds the first detail line and emblem3 the second. Each line shows only when
        // its emblem is non-null and has non-empty text; otherwise its whole layout is GONE.
        if (item.getEmblem2() != null) {
            if (!TextUtils.isEmpty(item.getEmblem2()?.text)) {
                liveVideoViewHolder.getDetails1Layout().visibility = View.VISIBLE
                liveVideoViewHolder.getDetails1View().text = item.getEmblem2()?.text

                val createdAt = item.getCreatedAt()
                // The creation text and dot are only ever made visible here. When createdAt is
                // null, neither view's visibility is changed in this call.
                if (createdAt != null) {
                    liveVideoViewHolder.getSubDetails1View().visibility = View.VISIBLE
                    liveVideoViewHolder.getDotIcon().visibility = View.VISIBLE
                    liveVideoViewHolder.getSubDetails1View().text = createdAt
                }

                if (!TextUtils.isEmpty(item.getEmblem2()?.iconUrl)) {
                    liveVideoViewHolder.getDetails1Icon().visibility = View.VISIBLE
                    // The icon URL is loaded into the detail icon with the eye drawable passed as
                    // the third argument of ViewUtils.loadImage.
                    ViewUtils.loadImage(
                        liveVideoViewHolder.getDetails1Icon(),
                        item.getEmblem2()?.iconUrl,
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.ic_remove_red_eye_secondary
                        )
                    )
                } else {
                    liveVideoViewHolder.getDetails1Icon().visibility = View.GONE
                }
            } else {
                liveVideoViewHolder.getDetails1Layout().visibility = View.GONE
            }
        } else {
            liveVideoViewHolder.getDetails1Layout().visibility = View.GONE
        }

        if (item.getEmblem3() != null) {
            if (!TextUtils.isEmpty(item.getEmblem3()?.text)) {
                liveVideoViewHolder.getDetails2Layout().visibility = View.VISIBLE
                liveVideoViewHolder.getDetails2View().text = item.getEmblem3()?.text

                if (!TextUtils.isEmpty(item.getEmblem3()?.iconUrl)) {
                    liveVideoViewHolder.getDetails2Icon().visibility = View.VISIBLE
                    ViewUtils.loadImage(
                        liveVideoViewHolder.getDetails2Icon(),
                        item.getEmblem3()?.iconUrl,
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.ic_remove_red_eye_secondary
                        )
                    )
                } else {
                    liveVideoViewHolder.getDetails2Icon().visibility = View.GONE
                }
            } else {
                liveVideoViewHolder.getDetails2Layout().visibility = View.GONE
            }
        } else {
            liveVideoViewHolder.getDetails2Layout().visibility = View.GONE
        }

        // The delete icon is visible only when isDeletable() equals TriState.YES. Its click
        // listener further down is attached in either case.
        liveVideoViewHolder.getDeleteIcon().visibility =
            if (item.isDeletable() == AppConstants.TriState.YES.value) View.VISIBLE else View.GONE

        // The lock layer here checks getLocked() alone and does not consider lockEnabled, unlike
        // the document, test and video binders.
        if (item.getLocked() == AppConstants.TriState.YES.value) {
            liveVideoViewHolder.getLockLayerIcon().makeVisible()
        } else {
            liveVideoViewHolder.getLockLayerIcon().makeGone()
        }

        // Live rows take their label from getEmblem(), using the same helper as the folder rows.
        bindEmblem(item.getEmblem(), liveVideoViewHolder.getLabelLayout(), liveVideoViewHolder.getLabelView())

        // The delete tap passes true as the second argument, as does the only other caller of
        // onDeleteClick in the adapter.
        liveVideoViewHolder.getDeleteIcon().setOnClickListener {
            listener.onDeleteClick(item, true)
        }

        // A row tap fires both callbacks, onVideoOpened first.
        liveVideoViewHolder.itemView.setOnClickListener {
            listener.onVideoOpened(item)
            listener.onContentUpdated(item)
        }

        // The download area shows only for items marked downloadable, played by the JW_PLAYER or
        // EXO_HOSTED player type, and with a non-empty URL. All other live rows hide the whole
        // downloading layout.
        if (item.isDownloadable() == AppConstants.TriState.YES.value &&
            (item.getVideoType() == AppUtils.VideoPlayerType.JW_PLAYER.type || item.getVideoType() == AppUtils.VideoPlayerType.EXO_HOSTED.type) &&
            !TextUtils.isEmpty(item.getUrl())
        ) {
            liveVideoViewHolder.getDownloadingLayout().visibility = View.VISIBLE
            // The manager is looked up by the item URL parsed as a Uri. If the second lookup
            // returns null, state falls back to -1.
            if (downloadManager?.getDownload(Uri.parse(item.getUrl())) != null) {
                val state: Int = downloadManager?.getDownload(Uri.parse(item.getUrl()))?.state ?: -1

                // a -200 status is only replaced by the states checked below
                if (item.getStatus() == null || item.getStatus() != -200) {
                    item.setStatus(state)
                }

                // Stopped, completed, failed and removing states overwrite the status
                // unconditionally, including a stored -200.
                if (state == Download.STATE_STOPPED || state == Download.STATE_COMPLETED || state == Download.STATE_FAILED || state == Download.STATE_REMOVING) {
                    item.setStatus(state)
                }
            }

            // Maps the merged status to the indicator. Downloading or queued shows the spinner and
            // makes the icon INVISIBLE. Failed shows a red cross. Completed hides both views,
            // though the done drawable is still set on the hidden icon. Stopped, removing and any
            // other value, including null, -1 and -200, show the download arrow.
            when (item.getStatus()) {
                Download.STATE_DOWNLOADING, Download.STATE_QUEUED -> {
                    liveVideoViewHolder.getDownloadIcon().visibility = View.INVISIBLE
                    liveVideoViewHolder.getDownloadingProgress().visibility = View.VISIBLE
                }

                Download.STATE_FAILED -> {
                    liveVideoViewHolder.getDownloadIcon().visibility = View.VISIBLE
                    liveVideoViewHolder.getDownloadingProgress().visibility = View.GONE
                    liveVideoViewHolder.getDownloadIcon().setImageDrawable(
                        ErrorLogger.getResourceDrawable(R.drawable.ic_close_cross_red, holder.itemView.context)
                    )
                }

                Download.STATE_COMPLETED -> {
                    liveVideoViewHolder.getDownloadIcon().visibility = View.GONE
                    liveVideoViewHolder.getDownloadingProgress().visibility = View.GONE
                    liveVideoViewHolder.getDownloadIcon().setImageDrawable(
                        ErrorLogger.getResourceDrawable(R.drawable.ic_offline_download_done, holder.itemView.context)
                    )
                }

                Download.STATE_STOPPED, Download.STATE_REMOVING -> {
                    liveVideoViewHolder.getDownloadIcon().visibility = View.VISIBLE
                    liveVideoViewHolder.getDownloadingProgress().visibility = View.GONE
                    liveVideoViewHolder.getDownloadIcon().setImageDrawable(
                        ErrorLogger.getResourceDrawable(R.drawable.ic_offline_dowload, holder.itemView.context)
                    )
                }

                else -> {
                    liveVideoViewHolder.getDownloadIcon().visibility = View.VISIBLE
                    liveVideoViewHolder.getDownloadingProgress().visibility = View.GONE
                    liveVideoViewHolder.getDownloadIcon().setImageDrawable(
                        ErrorLogger.getResourceDrawable(R.drawable.ic_offline_dowload, holder.itemView.context)
                    )
                }
            }
        } else {
            liveVideoViewHolder.getDownloadingLayout().visibility = View.GONE
        }

        // Tapping the spinner always reports the item with dialog set to true.
        liveVideoViewHolder.getDownloadingProgress().setOnClickListener {
            listener.onContentStatusChanged(item, true)
        }
        // Before notifying the listener, the tap swaps the icon for the spinner unless the status
        // is FAILED or COMPLETED. The listener's second argument is true only for FAILED. This
        // binder hides the icon with GONE, whereas the video binder uses INVISIBLE.
        liveVideoViewHolder.getDownloadIcon().setOnClickListener {
            if (item.getStatus() != Download.STATE_FAILED && item.getStatus() != Download.STATE_COMPLETED) {
                liveVideoViewHolder.getDownloadIcon().visibility = View.GONE
                liveVideoViewHolder.getDownloadingProgress().visibility = View.VISIBLE
            }
            listener.onContentStatusChanged(item, item.getStatus() == Download.STATE_FAILED)
        }
    }

    /*
    * test view binding
    * */
    private fun bindTestViewHolder(holder: RecyclerView.ViewHolder, item: ContentBaseModel) {
        // Fills a test row: lock icon, name, attempt counters, re-attempt link, marks or attempt
        // text, add or delete badge, student lock and type icon. These steps run in order, and
        // several later steps override the visibility that earlier ones set.
        val testViewHolder = holder as TestViewHolder

        if (lockEnabled.not() && item.getLocked() == AppConstants.TriState.YES.value) {
            testViewHolder.getLockedIcon().visibility = View.VISIBLE
        } else {
            testViewHolder.getLockedIcon().visibility = View.GONE
        }

        testViewHolder.getNameView().text = item.getName()

        // A total of -1 means unlimited attempts, so the remaining-attempts counter is hidden. An
        // unscored test shows the unlimited_attempts text with no re-attempt link, while a scored
        // one hides that text and shows the re-attempt link.
        if (item.getTotalAttempts() == -1) {
            testViewHolder.getAttemptsRemainingView().visibility = View.GONE
            if(item.getScoredMarks() == null) {
                testViewHolder.getTotalAttemptsView().text =
                    holder.itemView.context.getString(R.string.unlimited_attempts)
                testViewHolder.getTotalAttemptsView().visibility = View.VISIBLE
                testViewHolder.getReAttemptView().visibility = View.GONE
            } else {
                testViewHolder.getTotalAttemptsView().visibility = View.GONE
                testViewHolder.getReAttemptView().visibility = View.VISIBLE
            }
        } else {
            // The counter appears once at least one attempt is used. For example, with total 3 and
            // remaining 1 it shows the plural string for 1, and with remaining 3 it is GONE. When
            // hideAttemptsInfo is true, the visible branch leaves the view as it was.
            if ((item.getNumberOfAttemptsRemaining()) < item.getTotalAttempts()) {
                if(!hideAttemptsInfo) {
                    testViewHolder.getAttemptsRemainingView().visibility = View.VISIBLE
                    testViewHolder.getAttemptsRemainingView().text =
                        ValmeraApplication.context.resources.getQuantityString(
                            R.plurals.x_attempts_remaining,
                            item.getNumberOfAttemptsRemaining(),
                            item.getNumberOfAttemptsRemaining()
                        )
                }
            } else {
                testViewHolder.getAttemptsRemainingView().visibility = View.GONE
            }

            // The re-attempt link needs 0 < remaining < total. For example, with total 3 it shows
            // for remaining 1 or 2 and is GONE for 0 or 3.
            if ((item.getNumberOfAttemptsRemaining()) > 0 && (item.getNumberOfAttemptsRemaining()) < item.getTotalAttempts()) {
                if(!hideAttemptsInfo) {
                    testViewHolder.getReAttemptView().visibility = View.VISIBLE
                }
            } else {
                testViewHolder.getReAttemptView().visibility = View.GONE
            }
        }

        // A non-null score replaces the attempt text with marks formatted with no decimals. For
        // example, a score of 42.6 out of 50.0 shows "43" and "/50".
        if (item.getScoredMarks() != null) {
            testViewHolder.getMarksLayout().visibility = View.VISIBLE
            testViewHolder.getTotalAttemptsView().visibility = View.GONE
            testViewHolder.getScoredMarksView().text =
                "%.0f".format(item.getScoredMarks())
            testViewHolder.getMaxMarksView().text =
                "/%.0f".format(item.getMaxMarks())
        } else {
            testViewHolder.getMarksLayout().visibility = View.GONE
            testViewHolder.getTotalAttemptsView().visibility = View.VISIBLE

            // Without a score, a subjective test that has an emblem shows the submitted text.
            // Otherwise a negative total shows unlimited_attempts, and any other total uses the
            // allowed-attempts plural, for example 2 giving the plural form for 2.
            if (item.getTypeOfTest() == AppConstants.TestType.SUBJECTIVE.value && item.getEmblem() != null) {
                testViewHolder.getTotalAttemptsView().text =
                    holder.itemView.context.getString(R.string.submitted_s_caps)
            } else if ((item.getTotalAttempts()) < 0) {
                testViewHolder.getTotalAttemptsView().text =
                    holder.itemView.context.getString(R.string.unlimited_attempts)
            } else {
                testViewHolder.getTotalAttemptsView().text =
                    holder.itemView.context.resources.getQuantityString(
                        R.plurals.x_attempts_allowed,
                        item.getTotalAttempts(),
                        item.getTotalAttempts()
                    )
            }
        }

        // For the TESTBOOK type, zero remaining attempts hides the attempt text whatever the
        // previous step wrote into it.
        if (item.getNumberOfAttemptsRemaining() == 0 && item.getTypeOfTest() == AppConstants.TestType.TESTBOOK.value)
            testViewHolder.getTotalAttemptsView().visibility = View.GONE

        if (!TextUtils.isEmpty(item.getActionType())) {
            testViewHolder.getStatusView().visibility = View.VISIBLE
            when {
                item.getActionType().equals(AppConstants.UpdateAction.ADD.updateStatus, true) -> {
                    testViewHolder.getStatusView().text = ValmeraApplication.context.getString(R.string.plus_add)
                    testViewHolder.getStatusView().setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.update_status_add))
                }

                item.getActionType().equals(AppConstants.UpdateAction.DELETE.updateStatus, true) -> {
                    testViewHolder.getStatusView().text = ValmeraApplication.context.getString(R.string.minus_delete)
                    testViewHolder.getStatusView().setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.update_status_delete))
                }
            }
        } else {
            testViewHolder.getStatusView().visibility = View.GONE
        }

        if (item.isLockedForStudent() == AppConstants.TriState.YES.value) {
            testViewHolder.getStudentLockedIcon().visibility = View.VISIBLE
        } else {
            testViewHolder.getStudentLockedIcon().visibility = View.INVISIBLE
        }

        // This runs last, so when getTypeOfTest() passes isYes() the remaining-attempts counter is
        // hidden even if an earlier branch showed it. It also switches the row icon to the
        // subjective drawable.
        if (item.getTypeOfTest().isYes()) {
            testViewHolder.getItemIcon().setImageDrawable(ErrorLogger.getResourceDrawable(R.drawable.ic_subjective_test_logo, holder.itemView.context))
            testViewHolder.getAttemptsRemainingView().visibility = View.GONE
        } else {
            testViewHolder.getItemIcon().setImageDrawable(ErrorLogger.getResourceDrawable(R.drawable.ic_test, holder.itemView.context))
        }
    }

    /*
    * video view binding
    * */
    @SuppressLint("SetTextI18n")
    private fun bindVideoViewHolder(holder: RecyclerView.ViewHolder, item: ContentBaseModel) {
        // Fills a video row with its thumbnail, title, duration, lock and play icons, add or
        // delete badge, student lock, one of two kinds of viewing-limit text, watch progress and
        // offline-download indicator. The download logic mirrors the live binder, except that the
        // icon and spinner are hidden directly instead of through a layout.
        val videoViewHolder = holder as VideoViewHolder
        ViewUtils.loadImageWithFallback(videoViewHolder.getThumbnailView(), item.getThumbnailUrl(), R.drawable.course_placeholder)

        videoViewHolder.getTitleView().text = item.getName()

        // The duration text is written only when the item has a duration. Otherwise this call
        // leaves the view's text unchanged.
        if (!TextUtils.isEmpty(item.getDuration())) {
            videoViewHolder.getDurationView().text =
                DateUtils2.formatDuration(item.getDuration(), context)
        }

        // A locked item swaps the play icon for the lock icon, unless lockEnabled is true.
        if (lockEnabled.not() && item.getLocked() == AppConstants.TriState.YES.value) {
            videoViewHolder.getLockedIcon().visibility = View.VISIBLE
            videoViewHolder.getPlayIcon().visibility = View.GONE
        } else {
            videoViewHolder.getLockedIcon().visibility = View.GONE
            videoViewHolder.getPlayIcon().visibility = View.VISIBLE
        }

        if (!TextUtils.isEmpty(item.getActionType())) {
            videoViewHolder.getUpdateStatusView().visibility = View.VISIBLE
            when {
                item.getActionType().equals(AppConstants.UpdateAction.ADD.updateStatus, true) -> {
                    videoViewHolder.getUpdateStatusView().text = ValmeraApplication.context.getString(R.string.plus_add)
                    videoViewHolder.getUpdateStatusView().setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.update_status_add))
                }

                item.getActionType().equals(AppConstants.UpdateAction.DELETE.updateStatus, true) -> {
                    videoViewHolder.getUpdateStatusView().text = ValmeraApplication.context.getString(R.string.minus_delete)
                    videoViewHolder.getUpdateStatusView().setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.update_status_delete))
                }
            }
        } else {
            videoViewHolder.getUpdateStatusView().visibility = View.GONE
        }

        if (item.isLockedForStudent() == AppConstants.TriState.YES.value) {
            videoViewHolder.getStudentLockedIcon().visibility = View.VISIBLE
        } else {
            videoViewHolder.getStudentLockedIcon().visibility = View.INVISIBLE
        }

        // These four optional views start GONE and the row alpha starts at 1 on every bind, so a
        // reused holder does not keep the previous item's limits, dimming or progress.
        videoViewHolder.getViewsRemainingLayout().visibility = View.GONE
        videoViewHolder.getDurationRemainingLayout().visibility = View.GONE
        videoViewHolder.getThresholdView().visibility = View.GONE
        videoViewHolder.getViewProgress().visibility = View.GONE

        holder.itemView.alpha = 1f

        // Threshold text takes precedence over the views-remaining and duration-remaining
        // counters, which are considered only when it is empty.
        if (!TextUtils.isEmpty(item.getThresholdText())) {
            (holder as VideoViewHolder).getThresholdView().visibility = View.VISIBLE
            holder.getThresholdView().text = item.getThresholdText()
            if (!TextUtils.isEmpty(item.getThresholdColor())) {
                try {
                    // The alpha is set before parseColor, so a row whose threshold colour is
                    // non-empty is dimmed to 0.75 even if the colour string fails to parse and the
                    // catch just prints the stack trace.
                    holder.itemView.alpha = 0.75f
                    (holder as VideoViewHolder).getThresholdView()
                        .setTextColor(Color.parseColor(item.getThresholdColor()))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            // The views-remaining counter needs a max count that is non-null and not -1, plus a
            // non-empty key. The key string itself is what gets displayed.
            if (item.getVideoMaxCount() != null && item.getVideoMaxCount() != -1 && !TextUtils.isEmpty(
                    item.getVideoCountKey()
                )
            ) {
                (holder as VideoViewHolder).getViewsRemainingLayout().visibility = View.VISIBLE
                holder.getViewsRemainingView().text = item.getVideoCountKey()
                // If the count colour cannot be parsed, the text falls back to the fixed light
                // grey in the catch block.
                try {
                    (holder as VideoViewHolder).getViewsRemainingView()
                        .setTextColor(Color.parseColor(item.getVideoCountColor()))
                } catch (e: Exception) {
                    // fall back to a light grey
                    holder.getViewsRemainingView().setTextColor(Color.parseColor("#E5E5E5"))
                    e.printStackTrace()
                }
            }
            // The same rule applies to the duration limit, with -1L marking no limit.
            if (item.getVideoMaxDuration() != null && item.getVideoMaxDuration() != -1L && !TextUtils.isEmpty(
                    item.getVideoDurationKey()
                )
            ) {
                (holder as VideoViewHolder).getDurationRemainingLayout().visibility =
                    View.VISIBLE
                holder.getDurationRemainingView().text = item.getVideoDurationKey()

                try {
                    (holder as VideoViewHolder).getDurationRemainingView()
                        .setTextColor(Color.parseColor(item.getVideoDurationColor()))
                } catch (e: Exception) {
                    // fall back to a light grey
                    holder.getDurationRemainingView().setTextColor(Color.parseColor("#E5E5E5"))
                    e.printStackTrace()
                }
            }
        }

        // The bar shows only when the last seek lies strictly between 0 and the parsed duration.
        // For example, a seek of 30000 against a duration of 120000 gives 30000/120000 × 100 = 25.
        // A duration of 1 or less makes the range empty, so the bar stays hidden.
        item.getLastSeek()?.let {
            val lastSeek: Long = it.toLong()
            val duration = ErrorLogger.parseDurationMillis(item.getDuration())
            if (lastSeek in 1..(duration - 1)) {
                (holder as VideoViewHolder).getViewProgress().visibility = View.VISIBLE
                holder.getViewProgress().progress = ((lastSeek.toFloat() / duration) * 100).toInt()
            }
        }

        // Same eligibility test as the live binder. Ineligible rows hide both the icon and the
        // spinner, since this layout has no downloading container.
        if (item.isDownloadable() == AppConstants.TriState.YES.value &&
            (item.getVideoType() == AppUtils.VideoPlayerType.JW_PLAYER.type || item.getVideoType() == AppUtils.VideoPlayerType.EXO_HOSTED.type) &&
            !TextUtils.isEmpty(item.getUrl())
        ) {
            // Merges the manager's state into the item status with the same -200 rule as the live
            // binder. Only stopped, completed, failed and removing states overwrite a stored -200.
            if (downloadManager?.getDownload(Uri.parse(item.getUrl())) != null) {
                val state: Int = downloadManager?.getDownload(Uri.parse(item.getUrl()))?.state ?: -1

                // a -200 status is only replaced by the states checked below
                if (item.getStatus() == null || item.getStatus() != -200) {
                    item.setStatus(state)
                }

                if (state == Download.STATE_STOPPED || state == Download.STATE_COMPLETED || state == Download.STATE_FAILED || state == Download.STATE_REMOVING)
                    item.setStatus(state)
            }

            // Downloading or queued shows the spinner, failed shows a red cross, completed hides
            // both views, and every other status shows the download arrow.
            when (item.getStatus()) {
                Download.STATE_DOWNLOADING, Download.STATE_QUEUED -> {
                    (holder as VideoViewHolder).getDownloadIcon().visibility = View.INVISIBLE
                    holder.getDownloadingProgress().visibility = View.VISIBLE
                }

                Download.STATE_FAILED -> {
                    (holder as VideoViewHolder).getDownloadIcon().visibility = View.VISIBLE
                    holder.getDownloadingProgress().visibility = View.GONE
                    holder.getDownloadIcon().setImageDrawable(
                        ErrorLogger.getResourceDrawable(R.drawable.ic_close_cross_red, holder.itemView.context)
                    )
                }

                Download.STATE_COMPLETED -> {
                    (holder as VideoViewHolder).getDownloadIcon().visibility = View.GONE
                    holder.getDownloadingProgress().visibility = View.GONE
                    holder.getDownloadIcon().setImageDrawable(
                        ErrorLogger.getResourceDrawable(R.drawable.ic_offline_download_done, holder.itemView.context)
                    )
                }

                Download.STATE_STOPPED, Download.STATE_REMOVING -> {
                    (holder as VideoViewHolder).getDownloadIcon().visibility = View.VISIBLE
                    holder.getDownloadingProgress().visibility = View.GONE
                    holder.getDownloadIcon().setImageDrawable(
                        ErrorLogger.getResourceDrawable(R.drawable.ic_offline_dowload, holder.itemView.context)
                    )
                }

                else -> {
                    (holder as VideoViewHolder).getDownloadIcon().visibility = View.VISIBLE
                    holder.getDownloadingProgress().visibility = View.GONE
                    holder.getDownloadIcon().setImageDrawable(
                        ErrorLogger.getResourceDrawable(R.drawable.ic_offline_dowload, holder.itemView.context)
                    )
                }
            }
        } else {
            (holder as VideoViewHolder).getDownloadIcon().visibility = View.GONE
            holder.getDownloadingProgress().visibility = View.GONE
        }

        (holder as VideoViewHolder).getDownloadingProgress().setOnClickListener {
            // Tapping the spinner reports the item with dialog set to true.
            listener.onContentStatusChanged(item, true)
        }

        // Makes the icon INVISIBLE, so the row layout does not shift, and shows the spinner unless
        // the status is FAILED or COMPLETED. The listener still decides what happens to the
        // download.
        holder.getDownloadIcon().setOnClickListener {
            if (item.getStatus() != Download.STATE_FAILED && item.getStatus() != Download.STATE_COMPLETED) {
                holder.getDownloadIcon().visibility = View.INVISIBLE
                holder.getDownloadingProgress().visibility = View.VISIBLE
            }
            listener.onContentStatusChanged(item, item.getStatus() == Download.STATE_FAILED)
        }
    }

    /**
     * Dispatches on the exact lowercase format string. "pdf" opens or downloads the file, "zip"
     * enqueues a background download, and any other format does nothing.
     */
    fun openContent(context: Context, contentBaseModel: ContentBaseModel, lifecycleOwner: LifecycleOwner) {
        when (contentBaseModel.getFormat()) {
            "pdf" -> {
                openPdf(context, contentBaseModel)
            }

            "zip" -> {
                downloadZip(context, contentBaseModel, lifecycleOwner)
            }
        }
    }

    /**
     * Returns silently when the model has no URL. If another ZIP download started by this adapter
     * has not finished, it shows a toast and returns instead. Otherwise it sets the flag, enqueues
     * the worker and observes its WorkInfo to clear the flag and toast the result.
     */
    fun downloadZip(
        context: Context,
        model: ContentBaseModel,
        lifecycleOwner: LifecycleOwner
    ) {
        if (model.getUrl().isNullOrEmpty()) return

        if (isDownloading) {
            Toast.makeText(
                context,
                context.getString(R.string.file_download_in_progress),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        isDownloading = true

        // The returned pair supplies the object that exposes getWorkInfoByIdLiveData as its first
        // element, and the request whose id is observed as its second.
        val fileDownloadHandle = FileDownloadWorker.enqueueDownload(context, model.getUrl(), model.getName())

        // The observer is tied to lifecycleOwner, so LiveData delivers updates only while that
        // owner is at least started.
        fileDownloadHandle.first
            .getWorkInfoByIdLiveData(fileDownloadHandle.second.id)
            .observe(lifecycleOwner, object : Observer<WorkInfo?> {
                override fun onChanged(workState: WorkInfo?) {
                    // Null and RUNNING updates are ignored. ENQUEUED and BLOCKED also pass through
                    // without effect because they are not finished states.
                    if (workState == null || workState.state == WorkInfo.State.RUNNING) return

                    // SUCCEEDED, FAILED and CANCELLED are all finished states, so any of them
                    // clears the flag. Only SUCCEEDED gets the success toast, and the other two
                    // share the failure toast.
                    if (workState.state.isFinished) {
                        isDownloading = false

                        if (workState.state == WorkInfo.State.SUCCEEDED) {
                            Toast.makeText(context,
                                model.getName() + " " + context.getString(R.string.downloaded_successfully),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            Toast.makeText(context,
                                model.getName() + " " + context.getString(R.string.download_failed),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            })
    }

    /**
     * Builds an Attachment from the model's name, URL and id. If AttachmentDownloader reports it
     * already downloaded, the local course-content file is opened. Otherwise a downloading toast
     * is shown and the download starts with the outside-app flag and a PdfDownloadListener built
     * from this adapter and the attachment.
     */
    fun openPdf(context: Context, model: ContentBaseModel) {
        val attachment = Attachment()
        attachment.setFileName(model.getName())
        attachment.setUrl(model.getUrl())
        attachment.id = model.getId()

        val downloader = AttachmentDownloader

        if (downloader.isAttachmentDownloaded(context, attachment))
            AttachmentUtils.openFile(context, downloader.getCourseContentFile(context, attachment))
        else {
            Toast.makeText(context, context.getString(R.string.downloading), Toast.LENGTH_SHORT)
                .show()

            downloader.downloadAttachment(
                context, attachment,
                model.isAllowOutSideAppPdfDownload(),
                PdfDownloadListener(context, model, this, attachment)
            )
        }
    }

    /**
     * Binding reads the manager, but this setter triggers no refresh, so rows already on screen
     * keep their icons until they are bound again.
     */
    fun setDownloadManager(downloadManager: OfflineManager?) {
        this.downloadManager = downloadManager
    }

    /**
     * Appends to the same list the caller passed in, then refreshes every row rather than
     * notifying only the inserted range.
     */
    fun appendContent(content: ArrayList<ContentBaseModel>) {
        contentList.addAll(content)
        notifyDataSetChanged()
    }

    /**
     * Empties the shared list, so the caller's list is emptied too, and refreshes the whole list.
     */
    fun clearContent() {
        contentList.clear()
        notifyDataSetChanged()
    }

    /**
     * Fills a course-live row. Each optional text view gets its visibility from a Boolean through
     * visibilityOf(), and its text and colour are set only when that result is VISIBLE. The
     * offline-download logic and click wiring mirror bindLiveVideoViewHolder, except that the
     * corner icon reports onLockedClick instead of a delete.
     */
    fun bindCourseLiveViewHolder(holder: RecyclerView.ViewHolder, item: ContentBaseModel) {
        val liveVideoViewHolder = holder as CourseLiveVideoViewHolder
        ViewUtils.loadImageWithFallback(
            liveVideoViewHolder.getThumbnailView(),
            item.getThumbnailUrl(),
            R.drawable.course_placeholder
        )
        liveVideoViewHolder.getTitleView().text = item.getName()

        // The visibility is computed first and then read back, so the duration is formatted only
        // when it is non-empty.
        liveVideoViewHolder.getDurationView().visibility =
            isNotEmpty(item.getDuration()).visibilityOf()

        if (liveVideoViewHolder.getDurationView().visibility == View.VISIBLE) {
            liveVideoViewHolder.getDurationView().text = DateUtils2.formatDuration(item.getDuration(), context)
        }

        // The faculty name is written unconditionally; the faculty layout around it is not touched
        // by this method.
        liveVideoViewHolder.getFacultyNameView().text = item.getCreatedByText()

        // The trial label falls back to the white colour resource from the otpless library when
        // its own colour is missing or invalid. Its background is tinted with bgColor only when
        // bgColor is non-empty.
        liveVideoViewHolder.getTrialLabelView().visibility =
            (item.getEmblemTrial() != null && isNotEmpty(item.getEmblemTrial()?.text)).visibilityOf()

        if (liveVideoViewHolder.getTrialLabelView().visibility == View.VISIBLE) {
            liveVideoViewHolder.getTrialLabelView().text = item.getEmblemTrial()?.text

            ViewUtils.setTextColorSafe(
                liveVideoViewHolder.getTrialLabelView(),
                item.getEmblemTrial()?.color,
                ViewUtils.colorToHex(context, com.otpless.R.color.white)
            )

            if (isNotEmpty(item.getEmblemTrial()?.bgColor)) {
                ViewUtils.setDrawableColorFilter(
                    liveVideoViewHolder.getTrialLabelView().background,
                    Color.parseColor(item.getEmblemTrial()?.bgColor)
                )
            }
        }

        // getEmblem() drives the date view, getEmblem2() drives both the joined view and the dot,
        // and getEmblem3() drives the enrolled view, each needing non-empty text.
        liveVideoViewHolder.getDateLiveView().visibility =
            (item.getEmblem() != null && isNotEmpty(item.getEmblem()?.text)).visibilityOf()

        if (liveVideoViewHolder.getDateLiveView().visibility == View.VISIBLE) {
            liveVideoViewHolder.getDateLiveView().visibility = View.VISIBLE
            liveVideoViewHolder.getDateLiveView().text = item.getEmblem()?.text
            ViewUtils.setTextColorSafe(liveVideoViewHolder.getDateLiveView(), item.getEmblem()?.color, ViewUtils.colorToHex(context, com.otpless.R.color.white))
        }

        liveVideoViewHolder.getJoinedLiveView().visibility =
            (item.getEmblem2() != null && isNotEmpty(item.getEmblem2()?.text)).visibilityOf()
        liveVideoViewHolder.getDotIcon().visibility =
            (item.getEmblem2() != null && isNotEmpty(item.getEmblem2()?.text)).visibilityOf()

        if (liveVideoViewHolder.getJoinedLiveView().visibility == View.VISIBLE) {
            liveVideoViewHolder.getJoinedLiveView().visibility = View.VISIBLE
            liveVideoViewHolder.getJoinedLiveView().text = item.getEmblem2()?.text
            ViewUtils.setTextColorSafe(
                liveVideoViewHolder.getJoinedLiveView(),
                item.getEmblem2()?.color,
                ViewUtils.colorToHex(context, com.otpless.R.color.white)
            )
        }

        liveVideoViewHolder.getEnrolledView().visibility =
            (item.getEmblem3() != null && isNotEmpty(item.getEmblem3()?.text)).visibilityOf()

        if (liveVideoViewHolder.getEnrolledView().visibility == View.VISIBLE) {
            liveVideoViewHolder.getEnrolledView().visibility = View.VISIBLE
            liveVideoViewHolder.getEnrolledView().text = item.getEmblem3()?.text
            ViewUtils.setTextColorSafe(liveVideoViewHolder.getEnrolledView(), item.getEmblem3()?.color, ViewUtils.colorToHex(context, com.otpless.R.color.white)
            )
        }

        // The menu icon is visible only for deletable items, yet tapping it calls onLockedClick,
        // not onDeleteClick.
        liveVideoViewHolder.getMenuIcon().visibility =
            if (item.isDeletable() == AppConstants.TriState.YES.value) View.VISIBLE else View.GONE

        liveVideoViewHolder.getMenuIcon().setOnClickListener {
            listener.onLockedClick(item)
        }

        // A row tap fires onVideoOpened and then onContentUpdated, the same order as live rows.
        liveVideoViewHolder.itemView.setOnClickListener {
            listener.onVideoOpened(item)
            listener.onContentUpdated(item)
        }

        // Same eligibility, -200 merge rule and status-to-icon mapping as the live binder.
        // Ineligible rows hide the whole downloading layout.
        if (item.isDownloadable() == AppConstants.TriState.YES.value &&
            (item.getVideoType() == AppUtils.VideoPlayerType.JW_PLAYER.type || item.getVideoType() == AppUtils.VideoPlayerType.EXO_HOSTED.type) &&
            !TextUtils.isEmpty(item.getUrl())
        ) {
            (holder as CourseLiveVideoViewHolder).getDownloadingLayout().visibility = View.VISIBLE
            if (downloadManager?.getDownload(Uri.parse(item.getUrl())) != null) {
                val state: Int = downloadManager?.getDownload(Uri.parse(item.getUrl()))?.state ?: -1

                // a -200 status is only replaced by the states checked below
                if (item.getStatus() == null || item.getStatus() != -200) {
                    item.setStatus(state)
                }

                if (state == Download.STATE_STOPPED || state == Download.STATE_COMPLETED || state == Download.STATE_FAILED || state == Download.STATE_REMOVING)
                    item.setStatus(state)
            }

            when (item.getStatus()) {
                Download.STATE_DOWNLOADING, Download.STATE_QUEUED -> {
                    (holder as CourseLiveVideoViewHolder).getDownloadIcon().visibility = View.INVISIBLE
                    holder.getDownloadingProgress().visibility = View.VISIBLE
                }

                Download.STATE_FAILED -> {
                    (holder as CourseLiveVideoViewHolder).getDownloadIcon().visibility = View.VISIBLE
                    holder.getDownloadingProgress().visibility = View.GONE
                    holder.getDownloadIcon().setImageDrawable(
                        ErrorLogger.getResourceDrawable(R.drawable.ic_close_cross_red, holder.itemView.context)
                    )
                }

                Download.STATE_COMPLETED -> {
                    (holder as CourseLiveVideoViewHolder).getDownloadIcon().visibility = View.GONE
                    holder.getDownloadingProgress().visibility = View.GONE

                    holder.getDownloadIcon().setImageDrawable(
                        ErrorLogger.getResourceDrawable(R.drawable.ic_offline_download_done, holder.itemView.context)
                    )
                }

                Download.STATE_STOPPED, Download.STATE_REMOVING -> {
                    (holder as CourseLiveVideoViewHolder).getDownloadIcon().visibility = View.VISIBLE
                    holder.getDownloadingProgress().visibility = View.GONE
                    holder.getDownloadIcon().setImageDrawable(
                        ErrorLogger.getResourceDrawable(R.drawable.ic_offline_dowload, holder.itemView.context)
                    )
                }

                else -> {
                    (holder as CourseLiveVideoViewHolder).getDownloadIcon().visibility = View.VISIBLE
                    holder.getDownloadingProgress().visibility = View.GONE
                    holder.getDownloadIcon().setImageDrawable(
                        ErrorLogger.getResourceDrawable(R.drawable.ic_offline_dowload, holder.itemView.context)
                    )
                }
            }
        } else {
            (holder as CourseLiveVideoViewHolder).getDownloadingLayout().visibility = View.GONE
        }

        (holder as CourseLiveVideoViewHolder).getDownloadingProgress().setOnClickListener {
            // Tapping the spinner reports the item with dialog set to true.
            listener.onContentStatusChanged(item, true)
        }

        // Switches to the spinner using GONE for the icon, like the live binder. The second
        // argument is true only for a FAILED status.
        holder.getDownloadIcon().setOnClickListener {
            if (item.getStatus() != Download.STATE_FAILED && item.getStatus() != Download.STATE_COMPLETED) {
                holder.getDownloadIcon().visibility = View.GONE
                holder.getDownloadingProgress().visibility = View.VISIBLE
            }
            listener.onContentStatusChanged(item, item.getStatus() == Download.STATE_FAILED)
        }
    }

    /**
     * The click listener is set once per holder and reads the list at absoluteAdapterPosition when
     * tapped, so it always acts on the item currently shown. A position of -1
     * (RecyclerView.NO_POSITION) is ignored.
     */
    inner class FolderViewHolder(itemView: View) : ViewHolder(itemView) {
        private val iconView: ImageView
        private val nameView: TextView
        private val descView: TextView
        private val statusView: TextView
        private val labelLayout: LinearLayout
        private val labelView: TextView

        fun getIconView(): ImageView {
            return iconView
        }

        fun getLabelLayout(): LinearLayout {
            return labelLayout
        }

        fun getDescView(): TextView {
            return descView
        }

        fun getNameView(): TextView {
            return nameView
        }

        fun getLabelView(): TextView {
            return labelView
        }

        fun getStatusView(): TextView {
            return statusView
        }

        init {
            iconView = itemView.findViewById(R.id.iv_folder_icon)
            nameView = itemView.findViewById(R.id.tv_folder_name)
            descView = itemView.findViewById(R.id.tv_folder_desc)
            statusView = itemView.findViewById(R.id.tv_update_status)
            labelLayout = itemView.findViewById(R.id.llLabel)
            labelView = itemView.findViewById(R.id.tvLabel)
            itemView.setOnClickListener {
                if (absoluteAdapterPosition == -1) return@setOnClickListener
                contentList?.let {
                    listener.onFolderOpened(contentList[absoluteAdapterPosition])
                    listener.onContentUpdated(contentList[absoluteAdapterPosition])
                }
            }
        }
    }

    /**
     * Holds the document row views and two kinds of tap handling. The row listener is set once and
     * looks up the item by position. The download icon listener is replaced on each bind by
     * showDownloadButton, which captures that bind's model.
     */
    inner class DocumentViewHolder(itemView: View) : ViewHolder(itemView) {
        private val thumbnailView: ImageView
        private val nameView: TextView
        private val descView: TextView
        private val lockedIcon: ImageView
        private val statusView: TextView
        private val studentLockedIcon: ImageView
        private val downloadIcon: ImageView

        fun getLockedIcon(): ImageView {
            return lockedIcon
        }

        fun getStudentLockedIcon(): ImageView {
            return studentLockedIcon
        }

        fun getThumbnailView(): ImageView {
            return thumbnailView
        }

        fun getNameView(): TextView {
            return nameView
        }

        fun getDescView(): TextView {
            return descView
        }

        fun getStatusView(): TextView {
            return statusView
        }

        init {
            thumbnailView = itemView.findViewById(R.id.iv_thumbnail)
            nameView = itemView.findViewById(R.id.tv_doc_name)
            descView = itemView.findViewById(R.id.tv_doc_description)
            lockedIcon = itemView.findViewById(R.id.iv_locked)
            statusView = itemView.findViewById(R.id.tv_update_status)
            studentLockedIcon = itemView.findViewById(R.id.iv_student_locked)
            downloadIcon = itemView.findViewById(R.id.iv_download_doc)

            itemView.setOnClickListener {
                if (absoluteAdapterPosition == -1) return@setOnClickListener
                contentList?.let {
                    // "zip" rows ignore row taps entirely. The comparison is case-sensitive, so
                    // "ZIP" would still open through onDocumentOpened.
                    if (it[absoluteAdapterPosition].getFormat().equals("zip"))
                        return@setOnClickListener

                    listener.onDocumentOpened(it[absoluteAdapterPosition])
                    listener.onContentUpdated(it[absoluteAdapterPosition])
                }
            }
        }

        /**
         * A "pdf" item gets the icon when it has a URL and isDownloadable() passes isYes(). A
         * "zip" item needs a URL and getLocked() passing isNo(). Every other case, including other
         * formats, hides the icon.
         */
        fun bindDownloadState(contentBaseModel: ContentBaseModel) {
            if (contentBaseModel.getFormat().equals("pdf")
                && !TextUtils.isEmpty(contentBaseModel.getUrl())
                && contentBaseModel.isDownloadable().isYes()
            ) {
                showDownloadButton(contentBaseModel)
            } else if (contentBaseModel.getFormat().equals("zip")
                && !TextUtils.isEmpty(contentBaseModel.getUrl())
                && contentBaseModel.getLocked().isNo()
            ) {
                showDownloadButton(contentBaseModel)
            } else {
                downloadIcon.visibility = View.GONE
            }
        }

        /**
         * The drawable and listener are set again on every bind, so the icon forwards the most
         * recently bound model with the holder's context.
         */
        fun showDownloadButton(contentBaseModel: ContentBaseModel) {
            downloadIcon.visibility = View.VISIBLE
            downloadIcon.setImageDrawable(
                ErrorLogger.getResourceDrawable(
                    R.drawable.ic_offline_dowload,
                    itemView.context
                )
            )

            downloadIcon.setOnClickListener {
                listener.onDocumentShare(itemView.context, contentBaseModel)
            }
        }
    }

    /**
     * A row tap reports onTestRetried with false and a re-attempt tap reports it with true, and
     * both then call onContentUpdated. Each listener looks up the item by the holder's current
     * position and ignores -1.
     */
    inner class TestViewHolder(itemView: View) : ViewHolder(itemView) {
        private val nameView: TextView
        private val lockedIcon: ImageView
        private val marksLayout: View
        private val scoredMarksView: TextView
        private val maxMarksView: TextView
        private val totalAttemptsView: TextView
        private val reAttemptView: TextView
        private val attemptsRemainingView: TextView
        private val statusView: TextView
        private val studentLockedIcon: ImageView
        private val itemIcon: ImageView

        fun getReAttemptView(): TextView {
            return reAttemptView
        }

        fun getScoredMarksView(): TextView {
            return scoredMarksView
        }

        fun getNameView(): TextView {
            return nameView
        }

        fun getTotalAttemptsView(): TextView {
            return totalAttemptsView
        }

        fun getStatusView(): TextView {
            return statusView
        }

        fun getLockedIcon(): ImageView {
            return lockedIcon
        }

        fun getStudentLockedIcon(): ImageView {
            return studentLockedIcon
        }

        fun getItemIcon(): ImageView {
            return itemIcon
        }

        fun getMarksLayout(): View {
            return marksLayout
        }

        fun getMaxMarksView(): TextView {
            return maxMarksView
        }

        fun getAttemptsRemainingView(): TextView {
            return attemptsRemainingView
        }

        init {
            nameView = itemView.findViewById(R.id.tv_test_name)
            lockedIcon = itemView.findViewById(R.id.iv_locked)
            marksLayout = itemView.findViewById(R.id.ll_marks)
            scoredMarksView = itemView.findViewById(R.id.tv_scored_marks)
            maxMarksView = itemView.findViewById(R.id.tv_max_marks)
            totalAttemptsView = itemView.findViewById(R.id.tv_total_attempts)
            reAttemptView = itemView.findViewById(R.id.tv_re_attempt)
            attemptsRemainingView = itemView.findViewById(R.id.tv_num_attempts_rem)
            statusView = itemView.findViewById(R.id.tv_update_status)
            studentLockedIcon = itemView.findViewById(R.id.iv_student_locked)
            itemIcon = itemView.findViewById(R.id.ivItemIcon)

            itemView.setOnClickListener {
                if (absoluteAdapterPosition == -1) return@setOnClickListener
                contentList?.let {
                    listener.onTestRetried(contentList[absoluteAdapterPosition], false)
                    listener.onContentUpdated(contentList[absoluteAdapterPosition])
                }
            }

            reAttemptView.setOnClickListener {
                if (absoluteAdapterPosition == -1) return@setOnClickListener
                contentList?.let {
                    listener.onTestRetried(contentList[absoluteAdapterPosition], true)
                    listener.onContentUpdated(contentList[absoluteAdapterPosition])
                }
            }
        }
    }

    /**
     * Looks up every video row view once in init, including the download icon and spinner. The
     * thumbnail and row listeners set there resolve the item by position at tap time, while the
     * download listeners are set per bind in bindVideoViewHolder.
     */
    inner class VideoViewHolder(itemView: View) : ViewHolder(itemView) {
        private val thumbnailView: ImageView
        private val titleView: TextView
        private val durationView: TextView
        private val studentLockedIcon: ImageView
        private val lockedIcon: ImageView
        private val playIcon: ImageView
        private val updateStatusView: TextView
        private val viewsRemainingLayout: LinearLayout
        private val viewsRemainingView: TextView
        private val durationRemainingLayout: LinearLayout
        private val durationRemainingView: TextView
        private val thresholdView: TextView
        private val viewProgress: ProgressBar

        fun getViewsRemainingLayout(): LinearLayout {
            return viewsRemainingLayout
        }

        fun getViewProgress(): ProgressBar {
            return viewProgress
        }

        fun getDownloadingProgress(): ProgressBar {
            return downloadingProgress
        }

        /**
         * Declared after some getters but still assigned in the init block below, which runs after
         * these declarations in textual order. The getters can only be called once construction
         * has finished.
         */
        private val downloadIcon: ImageView

        private val downloadingProgress: ProgressBar

        fun getDurationView(): TextView {
            return durationView
        }

        fun getDurationRemainingView(): TextView {
            return durationRemainingView
        }

        fun getThresholdView(): TextView {
            return thresholdView
        }

        fun getTitleView(): TextView {
            return titleView
        }

        fun getUpdateStatusView(): TextView {
            return updateStatusView
        }

        fun getViewsRemainingView(): TextView {
            return viewsRemainingView
        }

        fun getLockedIcon(): ImageView {
            return lockedIcon
        }

        fun getPlayIcon(): ImageView {
            return playIcon
        }

        fun getStudentLockedIcon(): ImageView {
            return studentLockedIcon
        }

        fun getThumbnailView(): ImageView {
            return thumbnailView
        }

        fun getDownloadIcon(): ImageView {
            return downloadIcon
        }

        fun getDurationRemainingLayout(): LinearLayout {
            return durationRemainingLayout
        }

        init {
            thumbnailView = itemView.findViewById(R.id.iv_thumbnail)
            titleView = itemView.findViewById(R.id.tv_title)
            durationView = itemView.findViewById(R.id.tv_duration)
            studentLockedIcon = itemView.findViewById(R.id.iv_student_locked)
            lockedIcon = itemView.findViewById(R.id.iv_locked)
            playIcon = itemView.findViewById(R.id.iv_play)
            updateStatusView = itemView.findViewById(R.id.tv_update_status)
            viewsRemainingLayout = itemView.findViewById(R.id.ll_views_remaining)
            viewsRemainingView = itemView.findViewById(R.id.tv_views_remaining)
            durationRemainingLayout = itemView.findViewById(R.id.ll_duration_remaining)
            durationRemainingView = itemView.findViewById(R.id.tv_duration_remaining)
            thresholdView = itemView.findViewById(R.id.tv_threshold)
            viewProgress = itemView.findViewById(R.id.pb_view_progress)
            downloadIcon = itemView.findViewById(R.id.iv_download)
            downloadingProgress = itemView.findViewById(R.id.pb_downloading)

            // A thumbnail tap goes to onVideoOpened and onContentUpdated. A tap elsewhere on the row
            // goes only to onContentSelected.
            thumbnailView.setOnClickListener {
                if (absoluteAdapterPosition == -1) return@setOnClickListener
                contentList?.let {
                    listener.onVideoOpened(contentList[absoluteAdapterPosition])
                    listener.onContentUpdated(contentList[absoluteAdapterPosition])
                }
            }

            itemView.setOnClickListener {
                if (absoluteAdapterPosition == -1) return@setOnClickListener
                contentList?.let {
                    listener.onContentSelected(contentList[absoluteAdapterPosition])
                }
            }
        }
    }

    /**
     * Only finds views in init and sets no listeners. bindLiveVideoViewHolder attaches the row,
     * delete, icon and spinner listeners on every bind, each capturing the bound item.
     */
    inner class LiveVideoViewHolder(itemView: View) : ViewHolder(itemView) {
        private val thumbnailView: ImageView
        private val durationView: TextView
        private val titleView: TextView
        private val details1View: TextView
        private val details2View: TextView
        private val details1Layout: LinearLayout
        private val details2Layout: LinearLayout
        private val lockLayerIcon: ImageView
        private val details1Icon: ImageView
        private val details2Icon: ImageView
        private val labelLayout: LinearLayout
        private val labelView: TextView
        private val deleteIcon: ImageView
        private val dotIcon: ImageView
        private val subDetails1View: TextView
        private val downloadingLayout: LinearLayout
        private val downloadIcon: ImageView
        private val downloadingProgress: ProgressBar

        fun getLabelLayout(): LinearLayout {
            return labelLayout
        }

        fun getDownloadingProgress(): ProgressBar {
            return downloadingProgress
        }

        fun getThumbnailView(): ImageView {
            return thumbnailView
        }

        fun getTitleView(): TextView {
            return titleView
        }

        fun getDetails1View(): TextView {
            return details1View
        }

        fun getDetails2View(): TextView {
            return details2View
        }

        fun getLabelView(): TextView {
            return labelView
        }

        fun getSubDetails1View(): TextView {
            return subDetails1View
        }

        fun getDurationView(): TextView {
            return durationView
        }

        fun getDetails1Icon(): ImageView {
            return details1Icon
        }

        fun getDetails2Icon(): ImageView {
            return details2Icon
        }

        fun getDownloadIcon(): ImageView {
            return downloadIcon
        }

        fun getLockLayerIcon(): ImageView {
            return lockLayerIcon
        }

        fun getDeleteIcon(): ImageView {
            return deleteIcon
        }

        fun getDotIcon(): ImageView {
            return dotIcon
        }

        fun getDetails1Layout(): LinearLayout {
            return details1Layout
        }

        fun getDetails2Layout(): LinearLayout {
            return details2Layout
        }

        fun getDownloadingLayout(): LinearLayout {
            return downloadingLayout
        }

        init {
            thumbnailView = itemView.findViewById(R.id.iv_thumbnail)
            durationView = itemView.findViewById(R.id.tv_duration)
            titleView = itemView.findViewById(R.id.tv_title)
            details1View = itemView.findViewById(R.id.tv_details1)
            details2View = itemView.findViewById(R.id.tv_details2)
            details1Layout = itemView.findViewById(R.id.ll_details1)
            details2Layout = itemView.findViewById(R.id.ll_details2)
            lockLayerIcon = itemView.findViewById(R.id.ivLockLayer)
            details1Icon = itemView.findViewById(R.id.iv_details1)
            details2Icon = itemView.findViewById(R.id.iv_details2)
            labelLayout = itemView.findViewById(R.id.llLabel)
            labelView = itemView.findViewById(R.id.tv_label)
            deleteIcon = itemView.findViewById(R.id.iv_delete)
            dotIcon = itemView.findViewById(R.id.iv_dot)
            subDetails1View = itemView.findViewById(R.id.tv_sub_details1)
            downloadingLayout = itemView.findViewById(R.id.ll_downloading)
            downloadIcon = itemView.findViewById(R.id.iv_download)
            downloadingProgress = itemView.findViewById(R.id.pb_downloading)
        }
    }

    /**
     * Views are found in property initializers instead of an init block. facultyLayout has no
     * getter, so the binder cannot reach it.
     */
    inner class CourseLiveVideoViewHolder(itemView: View) : ViewHolder(itemView) {
        private val thumbnailView: ImageView = itemView.findViewById(R.id.iv_thumbnail)
        private val durationView: TextView = itemView.findViewById(R.id.tv_duration)
        private val titleView: TextView = itemView.findViewById(R.id.tv_title)
        private val menuIcon: ImageView = itemView.findViewById(R.id.iv_menu_option)
        private val facultyLayout: LinearLayout = itemView.findViewById(R.id.ll_faculty_name)
        private val trialLabelView: TextView = itemView.findViewById(R.id.tv_trial_label)
        private val facultyNameView: TextView = itemView.findViewById(R.id.tv_faculty_name)
        private val dateLiveView: TextView = itemView.findViewById(R.id.tv_date_live)
        private val dotIcon: ImageView = itemView.findViewById(R.id.iv_dot)
        private val joinedLiveView: TextView = itemView.findViewById(R.id.tv_joined_live)
        private val enrolledView: TextView = itemView.findViewById(R.id.tv_enrolled)
        private val downloadingLayout: LinearLayout = itemView.findViewById(R.id.ll_downloading)
        private val downloadIcon: ImageView = itemView.findViewById(R.id.iv_download)
        private val downloadingProgress: ProgressBar = itemView.findViewById(R.id.pb_downloading)

        fun getJoinedLiveView(): TextView {
            return joinedLiveView
        }

        fun getTitleView(): TextView {
            return titleView
        }

        fun getTrialLabelView(): TextView {
            return trialLabelView
        }

        fun getDotIcon(): ImageView {
            return dotIcon
        }

        fun getDownloadIcon(): ImageView {
            return downloadIcon
        }

        fun getMenuIcon(): ImageView {
            return menuIcon
        }

        fun getThumbnailView(): ImageView {
            return thumbnailView
        }

        fun getDownloadingLayout(): LinearLayout {
            return downloadingLayout
        }

        fun getDownloadingProgress(): ProgressBar {
            return downloadingProgress
        }

        fun getDateLiveView(): TextView {
            return dateLiveView
        }

        fun getDurationView(): TextView {
            return durationView
        }

        fun getEnrolledView(): TextView {
            return enrolledView
        }

        fun getFacultyNameView(): TextView {
            return facultyNameView
        }
    }

    /**
     * Shows the label only when the emblem is non-null with non-empty text, and otherwise hides
     * the whole layout. A bgColor that fails to parse is logged and leaves the background tint
     * unchanged. The text colour goes through setTextColorSafe, with white as the fallback.
     */
    fun bindEmblem(emblem: Label?, emblemLayout: LinearLayout, emblemTextView: TextView) {
        if (emblem != null && !TextUtils.isEmpty(emblem.text)) {
            emblemLayout.visibility = View.VISIBLE
            try {
                // A null bgColor skips the tint, so the layout's background keeps whatever filter
                // it already had.
                emblem.bgColor?.let {
                    ViewUtils.setDrawableColorFilter(
                        emblemLayout.background,
                        Color.parseColor(it)
                    )
                }
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }
            emblemTextView.text = emblem.text
            ViewUtils.setTextColorSafe(emblemTextView, emblem.color, "#FFFFFF")
        } else {
            emblemLayout.visibility = View.GONE
        }
    }

    companion object {
        const val MAX_LINES = 8
    }
}
