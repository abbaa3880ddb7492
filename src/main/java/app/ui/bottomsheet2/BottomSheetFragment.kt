/*
 * Shows a list of MyBottomSheetDTO items in a bottom sheet dialog; tapping one closes the sheet
 * and passes the item and this fragment's tag to BottomSheetListener. Items are set before the
 * view is created through showWithItems, or replaced later with setItems, which builds a new
 * adapter on the existing RecyclerView. The cancel button closes the sheet with no selection.
 */
package app.ui.bottomsheet2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.payment.di.visibilityOf
import app.ui.decor.EdgeSpacingDecoration
import co.valmera.app.ValmeraApplication
import co.valmera.app.ui.common.bottomSheet.MyBottomSheetDTO
import co.edvin.yaakj.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetFragment(
    private val fragmentManager: FragmentManager?,
    private val listener: BottomSheetListener?,
    private val showAspectInfo: Boolean = false
) : BottomSheetDialogFragment(), View.OnClickListener {

    /** The system's constructor, for a sheet it recreates (rotation, a restored process). */
    constructor() : this(null, null)

    private var items: ArrayList<MyBottomSheetDTO> = ArrayList()
    private var adapter: BottomSheetAdapter? = null

    fun setItems(arrayList: ArrayList<MyBottomSheetDTO>) {
        items = arrayList
        // Before the view exists this only stores the list, and onCreateView builds the adapter
        // from it.
        val recyclerView = view?.findViewById<RecyclerView>(R.id.recyclerView) ?: return
        adapter = BottomSheetAdapter(items) {
            dismiss()
            listener?.onItemSelected(items[it], tag)
        }
        recyclerView.adapter = adapter
    }

    fun showWithItems(data: ArrayList<MyBottomSheetDTO>, tag: String) {
        items = data
        // Needs the FragmentManager given to the primary constructor; the no-argument constructor
        // leaves it null.
        show(fragmentManager!!, tag)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_cancel -> {
                dismiss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.layout_bottom_sheet, container, false)
        // A recreated sheet has no items or listener, which only its creator holds: it closes.
        val listener = listener ?: return view.also { dismiss() }
        with(view){
            val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
            adapter = BottomSheetAdapter(items) {
                dismiss()
                // The qualified tag is needed because inside with(view) a bare tag resolves to the
                // View's tag.
                listener.onItemSelected(items[it], this@BottomSheetFragment.tag)
            }
            recyclerView.adapter = adapter
            // Resolves the dimension to pixels, truncated toward zero by toInt.
            recyclerView.addItemDecoration(EdgeSpacingDecoration(ValmeraApplication.context.resources.getDimension(
                R.dimen.aya_24dp).toInt(), 1))
            findViewById<View>(R.id.tv_image_aspect_info).visibility = visibilityOf(showAspectInfo)
            findViewById<View>(R.id.tv_cancel).setOnClickListener(this@BottomSheetFragment)
        }
        return view
    }
}
