/*
 * Shows a doodle canvas over a selected image file and switches it among idle, draw and text
 * states. The file comes in as a fragment argument and is stored in the fragment's view model in
 * onCreate. Once the view exists, the image is decoded off the main thread and scaled onto the
 * canvas. Each state change is passed to the host's state listener, and entering idle mode or
 * finishing text entry copies the canvas bitmap into the activity-scoped view model. Typed text is
 * wrapped into lines, gathered in the view model, handed to the canvas, and then the gathered text
 * is cleared.
 */
package app.doodle

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.SeekBar

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.xprep.library.doodling.DoodleActivity
import com.xprep.library.doodling.R
import com.xprep.library.doodling.models.SelectedFile
import com.xprep.library.doodling.views.DoodleEditText
import com.xprep.library.doodling.views.DoodleView

import com.xprep.library.doodling.databinding.DoodleBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.colors.ColorItem

import viewmodels.DoodleActivityViewModel

class DoodleFragment : Fragment(), ColorAdapter.OnColorClickListener {
    /**
     * Set in onCreate; getState checks it is initialized so it can be called before then.
     */
    private lateinit var viewModel: DoodleFragmentViewModel
    /**
     * Set only in onActivityCreated, so enterIdleMode and finishTextEntry must not run before that
     * callback.
     */
    private lateinit var parentViewModel: DoodleActivityViewModel
    private lateinit var binding: DoodleBinding
    /**
     * Stays null unless the fragment is attached to a DoodleActivity, in which case every state
     * change is silently dropped.
     */
    private var listener: StateListener? = null

    // The views of the doodle layout, looked up in the fragment's view.
    private val canvas: DoodleView get() = requireView().findViewById(R.id.canvas)
    /**
     * These getters call requireView, which throws once the view is gone; that is why the delayed
     * and coroutine callbacks check view for null first.
     */
    private val rvColors: RecyclerView get() = requireView().findViewById(R.id.rvColors)
    private val seekBarRotator: View get() = requireView().findViewById(R.id.seekBarRotator)
    private val textSizeSeekBar: SeekBar get() = requireView().findViewById(R.id.textSizeSeekBar)
    private val etText: DoodleEditText get() = requireView().findViewById(R.id.etText)

    interface StateListener {
        fun onStateChanged(state: RtcPeerModel)
    }

    companion object FACTORY {
        /**
         * The "PAGE_FILE" key must match the one read back in onCreate.
         */
        fun newInstance(file: SelectedFile): DoodleFragment {
            val fragment: DoodleFragment = DoodleFragment()
            val args = Bundle()
            args.putParcelable("PAGE_FILE", file)
            fragment.setArguments(args)
            return fragment
        }
    }

    /**
     * Decodes on the IO dispatcher, using the canvas's current width and height as the sampling
     * target.
     */
    private suspend fun getRotatedBitmap(url: String?): Bitmap? {
        return withContext(Dispatchers.IO) {
            ImageUtils.decodeSampledBitmap(url, canvas.width, canvas.height)
        }
    }

    /**
     * Falls back to idle when the view model is not yet created.
     */
    fun getState(): RtcPeerModel {
        return if (::viewModel.isInitialized) viewModel.state else RtcPeerModel.STATE_IDLE
    }

    // Breaks the text into lines of at most [width] characters, collecting them in the view model.
    private fun insertText(str: String, width: Int): String? {
        // Appends to whatever viewModel.text already holds, so callers reset it to empty after
        // using the result. Example with width 4 and "abcdefg\nhi": "abcd\n" is added, then
        // "efg\n" (the break sits inside the first four characters), then "hi", giving
        // "abcd\nefg\nhi".
        var newStr = ""
        if (str.length > width) {
            // An existing line break within the first width characters ends the line there, and
            // the break itself is kept.
            if (str.substring(0, width).contains("\n")) {
                newStr = str.substring(str.indexOf("\n") + 1, str.length)
                viewModel.text = viewModel.text + str.substring(0, str.indexOf("\n") + 1)
            } else {
                newStr = str.substring(width, str.length)
                viewModel.text =
                    if (str[width] == '\n') viewModel.text + str.substring(0, width) else viewModel.text + str.substring(
                        0,
                        width
                    ) + "\n"
            }
            // Recursion ends once the remainder is no longer than width.
            insertText(newStr, width)
        } else {
            viewModel.text = viewModel.text + str
        }
        return viewModel.text
    }

    fun hideDrawTools() {
        toggleKeyboard(false)
        rvColors.visibility = View.GONE
        seekBarRotator.visibility = View.GONE

        canvas.mode = DoodleView.Mode.NONE
    }

    /**
     * The canvas is resized to the scaled bitmap's dimensions before the bitmap is set.
     */
    private fun applyBitmapToCanvas(bitmap: Bitmap) {
        val scaled = ImageUtils.scaleBitmap(
            bitmap, canvas.width, canvas.height
        )
        canvas.setCanvasSize(scaled.width, scaled.height)
        canvas.isBitmapLoaded = true
        canvas.setBitmap(scaled)
    }

    fun setImageToCanvas() {
        val selectedImage = viewModel.selectedFile
        if (selectedImage != null) {
            // The bitmap is applied on the main thread, and only if the view still exists when
            // decoding finishes.
            CoroutineScope(Dispatchers.Main)
                .launch {
                    val rotatedBitmap = getRotatedBitmap(selectedImage.filePath)
                    if (rotatedBitmap != null && view != null) {
                        applyBitmapToCanvas(rotatedBitmap)
                    }
                }
        }
    }

    fun setupColorList() {
        val colorItems = ArrayList<ColorItem>()
        // Each entry is parsed as a color string; an empty array makes first() below throw.
        for (it in resources.getStringArray(R.array.color_list)) {
            val paintDrawable = ShapeDrawable(OvalShape())
            paintDrawable.paint.color = Color.parseColor(it)
            paintDrawable.intrinsicWidth = 25
            paintDrawable.intrinsicHeight = 25
            colorItems.add(ColorItem(paintDrawable))
        }
        // The first color starts out active and becomes the initial stroke color.
        colorItems.first().isActive = true
        canvas.setPaintStrokeColor(
            colorItems[0].colorImage.paint.color
        )
        rvColors.adapter = ColorAdapter(colorItems, this)
    }

    fun setupTextSizeSeekBar() {
        textSizeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (canvas.mode == DoodleView.Mode.TEXT) {
                    // Maps progress to a pixel size: progress 40 gives 80 + 50 = 130 px. The
                    // canvas font only follows while in text mode, but the editor's size always
                    // does.
                    canvas.setFontSize((80 + (1.25 * progress)).toFloat())
                }
                etText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (80 + (1.25 * progress)).toFloat())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })
    }

    fun setImageUri(uri: Uri?) {
        // Has no effect when no file is selected, and setImageToCanvas then does nothing.
        viewModel.selectedFile?.uri = uri
        viewModel.selectedFile?.filePath = uri?.path
        setImageToCanvas()
    }

    override fun onColorSelected(color: Int) {
        canvas.setPaintStrokeColor(color)
        etText.setTextColor(color)
    }

    fun enterTextMode() {
        // Commits the editor's text only when the canvas is idle. If the key listener has already
        // committed it, the mode is TEXT and this step is skipped.
        if (canvas.mode == DoodleView.Mode.NONE) {
            canvas.mode = DoodleView.Mode.TEXT
            canvas.setText(
                insertText(
                    etText.text.toString(),
                    ImageUtils.charsPerLine(requireContext(), canvas.maxTextWidth())
                )
            )
            viewModel.text = ""
            canvas.setFontSize(etText.textSize)
            etText.setText("")
            etText.visibility = View.GONE
        }
        // Runs whether or not text was committed. hideDrawTools puts the canvas back to NONE after
        // 100 ms, which lets the next text entry commit again.
        Handler().postDelayed({
            if (view != null) hideDrawTools()
        }, 100)
    }

    fun toggleKeyboard(show: Boolean) {
        // Acts only when the activity has a focused view; otherwise the keyboard is left as it is.
        requireActivity().currentFocus?.let { view ->
            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (show) {
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            } else {
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }

    fun enterDrawMode() {
        viewModel.state = RtcPeerModel.STATE_DRAW
        listener?.onStateChanged(viewModel.state)

        rvColors.visibility = View.VISIBLE
        canvas.mode = DoodleView.Mode.DRAW
    }

    fun enterIdleMode() {
        viewModel.state = RtcPeerModel.STATE_IDLE
        listener?.onStateChanged(viewModel.state)

        rvColors.visibility = View.GONE
        canvas.mode = DoodleView.Mode.NONE

        // Hands the current drawing to the activity-scoped view model each time drawing ends.
        parentViewModel.bitmap = getCanvasBitmap()
    }

    fun undo() {
        canvas.undo()
    }

    fun enterTextState() {
        viewModel.state = RtcPeerModel.STATE_TEXT
        listener?.onStateChanged(viewModel.state)

        showTextEditor()
    }

    fun finishTextEntry() {
        viewModel.state = RtcPeerModel.STATE_IDLE
        listener?.onStateChanged(viewModel.state)

        // Clears focus before committing the text and snapshotting the bitmap, so the snapshot
        // includes the newly placed text.
        etText.clearFocus()
        enterTextMode()
        parentViewModel.bitmap = getCanvasBitmap()
    }

    fun redo() {
        canvas.redo()
    }

    fun showTextEditor() {
        rvColors.visibility = View.VISIBLE
        seekBarRotator.visibility = View.VISIBLE
        etText.visibility = View.VISIBLE
        etText.requestFocus()
        etText.isFocusableInTouchMode = true
        // Matches the editor's color to the current stroke so the preview looks like the result.
        etText.setTextColor(canvas.paintStrokeColor)
        toggleKeyboard(true)
    }

    fun getCanvasBitmap(): Bitmap? {
        return canvas.bitmap
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        parentViewModel = ViewModelProvider(requireActivity()).get(DoodleActivityViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a DoodleActivity host is cast to a listener.
        if (context is DoodleActivity) {
            listener = context as StateListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(DoodleFragmentViewModel::class.java)
        val args = arguments
        if (args != null) {
            // Leaves selectedFile unset when no arguments were supplied.
            viewModel.selectedFile = args.getParcelable("PAGE_FILE")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DoodleBinding.inflate(layoutInflater, container, false)
        return binding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after the view exists, because the canvas and list getters need requireView.
        setImageToCanvas()
        setupColorList()
        setupTextSizeSeekBar()

        // Commits non-empty text when the editor reports a key event, mirroring enterTextMode. It
        // is skipped if the text is already in text mode.
        etText.setKeyImeChangeListener(object : DoodleEditText.KeyImeChange {
            override fun onKeyIme(keyCode: Int, event: KeyEvent?) {
                if (canvas.mode == DoodleView.Mode.TEXT) return
                if (!etText.text.isNullOrEmpty()) {
                    canvas.mode = DoodleView.Mode.TEXT
                    canvas.setText(
                        insertText(
                            etText.text.toString(),
                            ImageUtils.charsPerLine(requireContext(), canvas.maxTextWidth())
                        )
                    )
                    viewModel.text = ""
                    canvas.setFontSize(etText.textSize)
                    etText.setText("")
                    etText.visibility = View.GONE
                }
            }
        })
    }
}
