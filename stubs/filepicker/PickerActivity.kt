/*
 * Part of the file-picker stand-in (see FilePicker): opens the system's image chooser and answers
 * its caller as the library does, with the chosen images under SELECTED_PHOTOS.
 */
package filepicker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

class PickerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val maxCount = intent.getIntExtra(EXTRA_MAX_COUNT, 1)
            val pick = Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1)
            startActivityForResult(Intent.createChooser(pick, null), REQUEST_CHOOSER)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val maxCount = intent.getIntExtra(EXTRA_MAX_COUNT, 1)
        val uris = ArrayList<Uri>()
        data?.clipData?.let { clip ->
            for (i in 0 until clip.itemCount) clip.getItemAt(i).uri?.let { uris.add(it) }
        }
        if (uris.isEmpty()) data?.data?.let { uris.add(it) }
        if (resultCode == RESULT_OK && uris.isNotEmpty()) {
            // The system chooser sets no upper limit, so images past maxCount are dropped here;
            // the library's picker stops selection at the limit instead.
            val picked = ArrayList(uris.take(maxCount))
            setResult(RESULT_OK, Intent().putParcelableArrayListExtra(KEY_SELECTED_MEDIA, picked))
        } else {
            setResult(RESULT_CANCELED)
        }
        finish()
    }

    companion object {
        const val KEY_SELECTED_MEDIA = "SELECTED_PHOTOS"
        const val EXTRA_MAX_COUNT = "EXTRA_MAX_COUNT"
        private const val REQUEST_CHOOSER = 1
    }
}
