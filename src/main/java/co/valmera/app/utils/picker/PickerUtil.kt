/*
 * Wraps the AndroidX Activity Result launchers for picking photos, videos, documents and audio and
 * for taking a camera photo, and passes each result to a callback supplied by the caller. The
 * constructor only adds a lifecycle observer. The launchers are registered when the owner reaches
 * onCreate, so no picker opens before then, because every launch goes through a null-safe call.
 * launchPicker chooses a launcher from a string key and builds its request or intent, and the
 * registered callbacks use selectionLimit to send results to either the single or the list
 * callbacks. The camera path shares cameraUri: launchCamera sets it before launching, and the
 * capture callback reports it.
 */
package co.valmera.app.utils.picker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.util.Log
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.PickVisualMediaRequest
import androidx.core.content.FileProvider
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import co.edvin.yaakj.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The callbacks default to no-op lambdas, so a caller passes only the ones it needs. At
 * registration, selectionLimit decides both which photo contract is used and which document
 * callback receives results.
 */
class PickerUtil(
    private val context: Context,
    private val selectionLimit: Int,
    private val lifecycleOwner: LifecycleOwner,
    private val onPhotosPicked: (List<Uri>) -> Unit = {},
    private val onPhotoPickedSingle: ((Uri?) -> Unit)? = {},
    private val onDocumentPickedSingle: ((Uri?) -> Unit)? = {},
    private val onDocumentsPicked: (List<Uri>) -> Unit = {},
    private val onAudioPicked: ((Uri?) -> Unit)? = {},
    private val onCameraPhotoCaptured: (Uri?) -> Unit = {},
) {

    companion object

    // Each launcher stays null until registerActivityLaunchers runs, and stays null for good if
    // the owner is not an ActivityResultCaller.
    private var photoLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null
    private var documentLauncher: ActivityResultLauncher<Intent>? = null
    private var audioLauncher: ActivityResultLauncher<Intent>? = null
    private var cameraLauncher: ActivityResultLauncher<Uri>? = null
    // Holds the target of the latest camera launch, because the TakePicture callback receives only
    // a success flag and cannot otherwise tell which file was written.
    private var cameraUri: Uri? = null

    init {
        // Launchers must be registered before the owner is started, so do it on create
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                registerActivityLaunchers()
            }
        })
    }

    // The file is created first because TakePicture writes the full-size image into the Uri it is
    // given instead of returning one.
    private fun launchCamera() {
        val photoFile: File = createImageFile()
        // getUriForFile throws if the authority from the string resource does not match a declared
        // FileProvider, or if the file lies outside that provider's configured paths.
        cameraUri = FileProvider.getUriForFile(
            context,
            context.getString(R.string.valmera_provider_authority),
            photoFile
        )
        cameraLauncher?.launch(cameraUri)
    }

    // createTempFile puts random characters between the prefix and suffix, so two captures in the
    // same second still get distinct names. If getExternalFilesDir returns null, the file goes to
    // the default temporary directory.
    private fun createImageFile(): File {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            "IMG_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        )
    }

    private fun registerActivityLaunchers() {

        val caller = lifecycleOwner
        if (caller is ActivityResultCaller) {

            // A limit of one or less registers the single-item contract. A higher limit is passed
            // to the multiple contract as its maximum item count.
            photoLauncher = if (selectionLimit <= 1) {
                caller.registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
                    if (uri != null) {
                        onPhotoPickedSingle?.invoke(uri)
                    } else {
                        Log.d("PickerUtil", "No media selected.")
                    }
                }
            } else {
                caller.registerForActivityResult(
                    ActivityResultContracts.PickMultipleVisualMedia(selectionLimit)
                ) { uris ->
                    if (uris != null) {
                        onPhotosPicked(uris)
                    } else {
                        Log.d("PickerUtil", "No medias selected.")
                    }
                }
            }

            // Documents use the generic StartActivityForResult contract so the intent built in
            // launchPicker can carry the MIME type list and the multi-select extra.
            documentLauncher = caller.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // This branch follows selectionLimit, not the allowMultiple flag passed to
                    // launchPicker.
                    if (selectionLimit <= 1) {
                        val uri: Uri? = result.data?.data
                        onDocumentPickedSingle?.invoke(uri)
                    } else {
                        val clipData = result.data?.clipData
                        val uriList = mutableListOf<Uri>()

                        // With multi-select on, a provider returns several files in clipData but
                        // may return a single file only in data, so both are read. For example,
                        // picking three files gives itemCount 3 and a list of three Uris.
                        if (clipData == null) {
                            result.data?.data?.let { uriList.add(it) } // Single file selected
                        }

                        if (clipData != null) {
                            for (i in 0 until clipData.itemCount) {
                                val uri = clipData.getItemAt(i)?.uri
                                if (uri != null) {
                                    uriList.add(uri)
                                    Log.i("Path:", uri.toString())
                                }
                            }
                        }
                        // Receives an empty list when RESULT_OK comes back with neither clipData
                        // nor data.
                        onDocumentsPicked(uriList)
                    }
                } else {
                    Log.d("PickerUtil", "Document picker cancelled.")
                }
            }

            audioLauncher = caller.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val audioUri: Uri? = result.data?.data
                    // Only the single data Uri is read, and any clipData is ignored. The callback
                    // runs even when data is null.
                    onAudioPicked?.invoke(audioUri)
                } else {
                    Log.d("PickerUtil", "Audio picker cancelled.")
                }
            }

            // TakePicture reports only success; the Uri comes from cameraUri, which launchCamera
            // set before launching.
            cameraLauncher = caller.registerForActivityResult(
                ActivityResultContracts.TakePicture()
            ) { success ->
                if (success) {
                    onCameraPhotoCaptured(cameraUri)
                } else {
                    Log.d("PickerUtil", "Camera capture cancelled.")
                    // Unlike the other pickers, a cancelled capture still invokes its callback,
                    // passing null.
                    onCameraPhotoCaptured(null)
                }
            }
        } else {
            // All launchers stay null in this case, so every launch through them does nothing.
            Log.e("PickerUtil", "LifecycleOwner is neither Activity nor Fragment.")
        }
    }

    // Dispatches on an exact, case-sensitive key: photo, video, document, audio or camera.
    // allowMultiple only adds the multi-select extra to the document and audio intents.
    fun launchPicker(pickerType: String, allowMultiple: Boolean = false) {
        when (pickerType) {
            "photo" -> {
                photoLauncher?.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                )
            }

            "video" -> {
                // Video reuses the photo launcher, so it follows the same single or multiple
                // contract and the same callbacks as photos.
                photoLauncher?.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly)
                )
            }

            "document" -> {
                val mimeTypes = arrayOf(
                    "application/msword",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                    "application/vnd.ms-powerpoint",
                    "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                    "application/vnd.ms-excel",
                    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                    "application/pdf"
                )
                // The broad application type is narrowed by EXTRA_MIME_TYPES to the Word,
                // PowerPoint, Excel and PDF types listed above.
                val documentIntent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = "application/*"
                    if (allowMultiple) putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                    putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                }
                documentLauncher?.launch(documentIntent)
            }

            "audio" -> {
                val audioIntent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = "audio/*"
                    if (allowMultiple) putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                }
                audioLauncher?.launch(audioIntent)
            }

            "camera" -> launchCamera()
            else -> Log.e("PickerUtil", "Unknown picker type: $pickerType")
        }
    }
}
