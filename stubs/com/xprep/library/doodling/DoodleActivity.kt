// Stand-in for the doodling library's editor screen (com.xprep.library.doodling.DoodleActivity),
// which no registry serves. It hosts the library's own doodle pages (app.doodle.DoodleFragment,
// one per picked image, with the SelectedImagesAdapter strip to switch between them) under a row
// of plain buttons: draw, text, undo, redo, add more and done. Done saves each opened page's
// drawing as a JPEG in the cache folder and returns the files as "EDITED_IMAGE_PATHS"; add more
// returns the picked files unchanged with "IS_MORE_IMAGES_REQUEST" set.
// Reads "FILE_PATHS_LIST": the picked images, as SelectedFile.
package com.xprep.library.doodling

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.doodle.DoodleFragment
import app.doodle.RtcPeerModel
import app.doodle.SelectedImagesAdapter
import com.xprep.library.doodling.models.SelectedFile
import java.io.File
import java.io.FileOutputStream

class DoodleActivity : AppCompatActivity(), DoodleFragment.StateListener,
    SelectedImagesAdapter.SelectionListener {

    private lateinit var files: ArrayList<SelectedFile>
    private lateinit var adapter: SelectedImagesAdapter
    private lateinit var drawButton: Button
    private lateinit var textButton: Button
    private val containerId = View.generateViewId()
    private var current = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        files = intent.getParcelableArrayListExtra<SelectedFile>("FILE_PATHS_LIST") ?: arrayListOf()
        if (files.isEmpty()) {
            finish()
            return
        }
        // The strip ends with the adapter's hidden "select more" entry and starts on the last image.
        files.add(SelectedFile(ACTION_SELECT_MORE, null))
        files[files.size - 2].isSelected = true
        adapter = SelectedImagesAdapter(files, this)
        setContentView(buildContent())
        showPage(files.size - 2)
    }

    private fun buildContent(): View {
        val match = ViewGroup.LayoutParams.MATCH_PARENT
        val wrap = ViewGroup.LayoutParams.WRAP_CONTENT
        val tools = LinearLayout(this).apply { orientation = LinearLayout.HORIZONTAL }
        fun button(label: String, action: () -> Unit) = Button(this).apply {
            text = label
            setOnClickListener { action() }
            tools.addView(this, LinearLayout.LayoutParams(0, wrap, 1f))
        }
        drawButton = button(DRAW) { page()?.let { if (it.getState() == RtcPeerModel.STATE_DRAW) it.enterIdleMode() else it.enterDrawMode() } }
        textButton = button(TEXT) { page()?.let { if (it.getState() == RtcPeerModel.STATE_TEXT) it.finishTextEntry() else it.enterTextState() } }
        button("Undo") { page()?.undo() }
        button("Redo") { page()?.redo() }
        button("Add more") { finishWith(moreImages = true) }
        button("Done") { finishWith(moreImages = false) }

        val strip = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@DoodleActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@DoodleActivity.adapter
        }
        return LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(tools, LinearLayout.LayoutParams(match, wrap))
            addView(FrameLayout(this@DoodleActivity).apply { id = containerId }, LinearLayout.LayoutParams(match, 0, 1f))
            addView(strip, LinearLayout.LayoutParams(match, (96 * resources.displayMetrics.density).toInt()))
        }
    }

    private fun tag(position: Int) = "doodle_page_$position"

    private fun page(): DoodleFragment? = supportFragmentManager.findFragmentByTag(tag(current)) as DoodleFragment?

    /** Shows the page of the image at position, keeping the other pages (and their drawings). */
    private fun showPage(position: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        page()?.let { transaction.hide(it) }
        val existing = supportFragmentManager.findFragmentByTag(tag(position))
        if (existing != null) {
            transaction.show(existing)
        } else {
            transaction.add(containerId, DoodleFragment.newInstance(files[position]), tag(position))
        }
        transaction.commitNow()
        current = position
        onStateChanged(getState())
    }

    override fun onItemClicked(position: Int) {
        if (position != current) showPage(position)
    }

    override fun getState(): RtcPeerModel = page()?.getState() ?: RtcPeerModel.STATE_IDLE

    override fun onStateChanged(state: RtcPeerModel) {
        drawButton.text = if (state == RtcPeerModel.STATE_DRAW) DONE_DRAWING else DRAW
        textButton.text = if (state == RtcPeerModel.STATE_TEXT) DONE_TEXT else TEXT
        // Back to idle: the strip shows the page as drawn.
        if (state == RtcPeerModel.STATE_IDLE) adapter.setImageBitmap(current, page()?.getCanvasBitmap())
    }

    private fun finishWith(moreImages: Boolean) {
        page()?.let {
            when (it.getState()) {
                RtcPeerModel.STATE_DRAW -> it.enterIdleMode()
                RtcPeerModel.STATE_TEXT -> it.finishTextEntry()
                else -> {}
            }
        }
        val picked = ArrayList<SelectedFile>()
        files.forEachIndexed { position, file ->
            if (file.path == ACTION_SELECT_MORE) return@forEachIndexed
            if (!moreImages) {
                val page = supportFragmentManager.findFragmentByTag(tag(position)) as DoodleFragment?
                page?.getCanvasBitmap()?.let { save(it, position) }?.let { saved ->
                    file.path = saved.absolutePath
                    file.uri = Uri.fromFile(saved)
                }
            }
            picked.add(file)
        }
        setResult(
            Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("EDITED_IMAGE_PATHS", picked)
                .putExtra("IS_MORE_IMAGES_REQUEST", moreImages)
        )
        finish()
    }

    private fun save(bitmap: Bitmap, position: Int): File? = try {
        val file = File(cacheDir, "doodle_${System.currentTimeMillis()}_$position.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        file
    } catch (e: Exception) {
        null
    }

    private companion object {
        const val ACTION_SELECT_MORE = "ACTION_SELECT_MORE"
        const val DRAW = "Draw"
        const val DONE_DRAWING = "Done drawing"
        const val TEXT = "Text"
        const val DONE_TEXT = "Done text"
    }
}
