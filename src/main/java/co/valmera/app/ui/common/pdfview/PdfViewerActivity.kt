/*
 * Displays a PDF as a vertical list of page images. onCreate picks the source. A local path is
 * shown at once. A URL is first copied into the cache folder on a background thread, then handed
 * back to the UI thread. With neither, the screen fails. showPages opens one PdfRenderer for the
 * whole screen and keeps it in the renderer field, the list adapter renders pages from it as rows
 * are shown, and onDestroy closes it. A failure shows a short message and closes the screen.
 */
package co.valmera.app.ui.common.pdfview

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import co.edvin.yaakj.R
import java.io.File
import java.net.URL

/**
 * Shows a PDF document page by page. The document is a local file (PARAM_DOC_FILE) or a remote one
 * (PARAM_DOC_URL), which is first fetched into the cache folder; PARAM_DOC_NAME is the title.
 */
class PdfViewerActivity : AppCompatActivity() {

    private lateinit var pages: ListView

    private var renderer: PdfRenderer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pages = ListView(this).apply { divider = null }
        setContentView(pages)
        intent.getStringExtra("PARAM_DOC_NAME")?.let { title = it }

        val localPath = intent.getStringExtra("PARAM_DOC_FILE")
        val url = intent.getStringExtra("PARAM_DOC_URL")
        // The local path wins when both extras are given.
        if (localPath != null) {
            showPages(File(localPath))
        } else if (url != null) {
            Thread {
                val file = try {
                    // The cache name comes from the URL's hash, so fetching the same URL again
                    // writes over the same file rather than adding another one.
                    File(cacheDir, "pdf_" + url.hashCode() + ".pdf").also { target ->
                        URL(url).openStream().use { input -> target.outputStream().use { input.copyTo(it) } }
                    }
                } catch (e: Exception) {
                    null
                }
                // The isFinishing check keeps a download that ends after the screen was closed
                // from building a renderer for it.
                runOnUiThread { if (!isFinishing) if (file != null) showPages(file) else showFailure() }
            }.start()
        } else showFailure()
    }

    private fun showPages(file: File) {
        try {
            // Only the rows on screen hold a page's bitmap: the list draws a page when it shows it,
            // from the renderer, which stays open until the screen is destroyed.
            val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            // If the renderer can't be built, the descriptor is closed here since nothing else
            // holds it; once the renderer is built, the descriptor is left to it.
            val renderer = try { PdfRenderer(descriptor) } catch (e: Exception) { descriptor.close(); throw e }
            this.renderer = renderer
            val width = resources.displayMetrics.widthPixels
            pages.adapter = object : BaseAdapter() {
                override fun getCount() = renderer.pageCount

                override fun getItem(index: Int) = index

                override fun getItemId(index: Int) = index.toLong()

                override fun getView(index: Int, convertView: View?, parent: ViewGroup?): View {
                    // A recycled row's ImageView is reused; adjustViewBounds lets it take the
                    // bitmap's height.
                    val view = convertView as? ImageView ?: ImageView(this@PdfViewerActivity).apply { adjustViewBounds = true }
                    try {
                        renderer.openPage(index).use { page ->
                            val height = width * page.height / page.width
                            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                            // A new bitmap is transparent, so it is filled white first; otherwise
                            // the parts the page leaves unpainted would show the list behind.
                            bitmap.eraseColor(Color.WHITE)
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            view.setImageBitmap(bitmap)
                        }
                    } catch (e: Exception) {
                        showFailure()
                    }
                    return view
                }
            }
        } catch (e: Exception) {
            showFailure()
        }
    }

    override fun onDestroy() {
        renderer?.close()
        super.onDestroy()
    }

    private fun showFailure() {
        Toast.makeText(this, getString(R.string.couldnt_open_content), Toast.LENGTH_SHORT).show()
        finish()
    }
}
