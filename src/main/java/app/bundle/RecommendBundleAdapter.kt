package app.bundle

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.HeaderItemBinding
import app.ui.binding.RecommendCourseBinding
import app.ui.binding.SingleTextBinding

import co.valmera.app.data.model.bundlerecommendation.BaseBundleModel
import co.valmera.app.data.model.bundlerecommendation.Data
import co.valmera.app.data.model.bundlerecommendation.Key
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.ui.common.recommendcourse.RecommendBundleCourseActivity
import co.edvin.yaakj.R

import app.constants.AppUtils
import utils.ResourceUtils
import app.constants.ViewUtils

/**
 * Adapter for a list of recommended courses: a header row, then the courses of every key group,
 * then a section row and the courses of every value group. Adding a course clears the selection
 * from the courses in the other section that share its group index.
 */
class RecommendBundleAdapter(val context: Context,private val courseModel: GetOverviewModel.OverViewCourseModel) : RecyclerView.Adapter<RecommendBundleAdapter.RecommendViewHolder>() {

    /**
     * Created from the parent's context on the first onCreateViewHolder call and reused for every
     * later inflation.
     */
    private var inflater: LayoutInflater? = null

    /**
     * Kept so every bindItem call gets its data; header and section rows read only that data,
     * while course rows use the key passed with it.
     */
    private var bundleModel: BaseBundleModel? = null
    /**
     * Either 0 or 1, set by setBundleModel: 1 when at least one key-group course exists. It counts
     * the single header row above them.
     */
    private var keyHeaderCount = 0
    /**
     * Either 0 or 1: 1 when value-group courses exist. It counts the section row placed between
     * the two course blocks.
     */
    private var valueHeaderCount = 0
    // Bind counter kept alongside the data; course rows take their key from their position
    private var boundItemCount = 0

    /**
     * Casting the constructor's context means the adapter can only be built from a
     * RecommendBundleCourseActivity; any other Context throws ClassCastException here.
     */
    private var listener: SelectionListener? = context as RecommendBundleCourseActivity

    /**
     * Holds one entry per distinct id, so its size (not the number of Key objects) sets where the
     * section row falls.
     */
    private val keyPositions = HashMap<Int, Int>()   // key id -> group index
    private val valuePositions = HashMap<Int, Int>()  // key id -> group index
    /**
     * Flat list in display order: all key-group courses first, then all value-group courses, each
     * in group order.
     */
    private val keys = ArrayList<Key>()
    private val selectedIds = HashSet<Int>()

    /**
     * Returns the adapter's own set, so callers see later selection changes as they happen.
     */
    val selectedItems: HashSet<Int>
        get() = selectedIds

    /**
     * For example, 3 key courses and 2 value courses give 5 + 1 + 1 = 7 rows.
     */
    override fun getItemCount(): Int = keys.size + keyHeaderCount + valueHeaderCount

    /**
     * Layout resource ids double as view types, so onCreateViewHolder can inflate straight from
     * the viewType it receives.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> R.layout.item_header_bundle_layout
            // With 3 key ids and a header, the section row is at position 3 + 1 = 4, and only when
            // value courses exist.
            valuePositions.size > 0 && position == keyPositions.size + keyHeaderCount -> {
                R.layout.item_section_layout
            }
            else -> {
                R.layout.item_recommend_course
            }
        }
    }

    /**
     * Empties the data and counts, so getItemCount drops to 0 before the refresh. The bundle model
     * reference itself is kept.
     */
    fun clearAll() {
        keyHeaderCount = 0
        valueHeaderCount = 0
        keyPositions.clear()
        valuePositions.clear()
        keys.clear()
        selectedIds.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecommendViewHolder, position: Int) {
        // Course rows take the key at their position, skipping the header and section rows.
        val sectionPosition = keyPositions.size + keyHeaderCount
        // With 3 key courses: positions 1 to 3 map to indices 0 to 2, and position 5 maps to 5 - 1
        // - 1 = 3, the first value course.
        val index = if (position < sectionPosition) position - keyHeaderCount else position - keyHeaderCount - valueHeaderCount
        // Header and section holders, and any index outside the list, get a null key.
        val key = if (holder is CourseViewHolder && index in keys.indices) {
            keys[index]
        } else null

        holder.bindItem(bundleModel?.data, key)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendViewHolder {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.context)
        }

        lateinit var holder: RecommendViewHolder

        when (viewType) {

            R.layout.item_header_bundle_layout -> {
                // Each cast matches the generated binding class of the layout just inflated;
                // viewType is always one of the three layouts getItemViewType returns.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater!!, viewType, parent, false) as HeaderItemBinding
                holder = HeaderViewHolder(binding)
            }

            R.layout.item_section_layout -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater!!, viewType, parent, false) as SingleTextBinding
                holder = SectionViewHolder(binding)

            }

            R.layout.item_recommend_course -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater!!, viewType, parent, false) as RecommendCourseBinding
                holder = CourseViewHolder(binding)
            }
        }
        return holder
    }

    /**
     * Removes from the selection every key-section id whose group index equals groupId. A null
     * groupId does nothing.
     */
    private fun deselectKeyGroup(groupId: Int?) {
        groupId?.let {
            keyPositions.filter { it.value == groupId }.keys.forEach {
                if (selectedIds.contains(it)) {
                    selectedIds.remove(it)
                }

            }
        }

    }

    /**
     * Same as deselectKeyGroup, but over the value-section ids.
     */
    private fun deselectValueGroup(groupId: Int?) {
        groupId?.let {
            valuePositions.filter { it.value == groupId }.keys.forEach {
                if (selectedIds.contains(it)) {
                    selectedIds.remove(it)
                }
            }
        }

    }

    /**
     * Rebuilds every map and list from scratch and drops the current selection. Key groups must be
     * appended before value groups, because onBindViewHolder indexes keys on that order.
     */
    fun setBundleModel(list: BaseBundleModel) {
        bundleModel = list
        keyPositions.clear()
        valuePositions.clear()
        keys.clear()
        selectedIds.clear()
        boundItemCount = 0

        // The outer list index becomes each course's group id, so the courses of data.keys[1] all
        // map to 1.
        list.data?.keys?.forEachIndexed { index, keyGroup ->
            keyGroup.forEach { key ->
                keyPositions[key.id] = index
                keys.add(key)
            }
        }

        // Computed before the value groups are added, so it reflects only the key section.
        keyHeaderCount = if (keyPositions.isEmpty()) 0 else 1

        // Value groups are numbered from 0 again. That shared numbering is what lets
        // removeFromGroup pair key group n with value group n.
        list.data?.value?.forEachIndexed { index, groups ->
            groups.forEach { key ->
                valuePositions[key.id] = index
                keys.add(key)
            }
        }

        valueHeaderCount = if (valuePositions.isEmpty()) 0 else 1

        Log.d("BUNDLE_LIST", "size : ${keys.size}")
        notifyDataSetChanged()
    }

    /**
     * Percent is discount divided by price, times 100, truncated: price 200 and discount 50 give
     * 25. A null price or discount gives an empty string.
     */
    fun formatPercentOff(price: Int?, discount: Float?): String {
        return if (price != null && discount != null) {
            val percent = ((discount / price) * 100).toInt()
            context.getString(R.string.percentage_off, percent)
        } else ""
    }

    /**
     * A null price gives an empty string. Otherwise the float is converted to text and passed to
     * the shared currency formatter.
     */
    fun formatPriceText(context: Context,price: Float?): String {
        return price?.let { AppUtils.getInstance().formatCurrency(it.toString()) } ?: ""
    }

    /**
     * Sets the label, icon and colours for the add or remove look. Course rows call it on every
     * bind, and toggleSelection calls it on removal.
     */
    fun updateButton(btn: TextView?, imageView: ImageView?,state: ButtonState) {
        if (state is ButtonState.AddState) {
            btn?.text = context.getString(R.string.add)
            ViewUtils.loadImage(imageView,null,ResourceUtils.getDrawable(R.drawable.mdi_add, context))
            ViewUtils.setTextColorSafe(btn!!,"#52B062","#ffffff")
        }else if (state is ButtonState.RemoveState){
            btn?.text = context.getString(R.string.remove)
            ViewUtils.loadImage(imageView,null,ResourceUtils.getDrawable(R.drawable.remove_item, context))
            ViewUtils.setTextColorSafe(btn!!,"#FF4058","#ffffff")
        }

    }

    /**
     * Removal only repaints this row's button. Adding also deselects the paired group in the other
     * section, so it refreshes every row to redraw those courses. A null id skips the add but
     * still refreshes.
     */
    private fun toggleSelection(name : String? ,id: Int?, btn: TextView?, imageView: ImageView?) {
        if (selectedIds.contains(id)) {
            selectedIds.remove(id)
            updateButton(btn,imageView,ButtonState.AddState)
            Toast.makeText(context, context.getString(R.string.name_removed), Toast.LENGTH_SHORT).show()
            listener?.onSelectionChanged(selectedIds)

        } else {
            id?.let {
                Toast.makeText(context,String.format(context.getString(R.string.name_added),name), Toast.LENGTH_SHORT).show()
                selectedIds.add(it)
            }
            removeFromGroup(id)
            // Resets the bind counter; notifyDataSetChanged below rebinds every row, each with the
            // key at its position.
            boundItemCount = 0
            listener?.onSelectionChanged(selectedIds)
            notifyDataSetChanged()
        }
    }

    // Deselects the items of the other section that share the given item's group index
    fun removeFromGroup(id: Int?) {
        // Example: id 7 in key group 1 clears the selected value courses of group 1. The key map
        // is checked first, so an id present in both maps is treated as a key course.
        when {
            keyPositions.containsKey(id) -> {
                deselectValueGroup(keyPositions[id])
            }

            valuePositions.containsKey(id) -> {
                deselectKeyGroup(valuePositions[id])
            }
        }
    }

    /**
     * Receives the adapter's live selection set after every add or removal.
     */
    interface SelectionListener {
        fun onSelectionChanged(selectedIds: HashSet<Int>)
    }

    abstract class RecommendViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bindItem(data: Data?,key: Key?)
    }


    inner class SectionViewHolder(itemBinding: SingleTextBinding) : RecommendViewHolder(itemBinding) {
        private var binding: SingleTextBinding = itemBinding
        override fun bindItem(data: Data?, key: Key?) {
            // The section row shows only the division emblem text from the bundle data.
            binding.label.text = data?.divisionEmblem?.text
        }
    }

    inner class CourseViewHolder(itemBinding: RecommendCourseBinding) : RecommendViewHolder(itemBinding) {

        private var binding: RecommendCourseBinding? = itemBinding

        /**
         * Every view state is set again on each bind because holders are recycled between
         * positions.
         */
        override fun bindItem(data: Data?,key: Key?) {
            binding?.key = key

            if (selectedIds.contains(key?.id)){
                updateButton(binding?.tvTitle,binding?.ivBadge,ButtonState.RemoveState)
            }else{
                updateButton(binding?.tvTitle,binding?.ivBadge,ButtonState.AddState)
            }

            val drawable = ResourceUtils.getDrawable(R.drawable.rectangle, context)
            ResourceUtils.getDrawable(R.drawable.bg_left_label_triangle, context)

            // An empty label hides both the subtitle and the bookmark image.
            if (key?.label?.text.isNullOrEmpty()){
                binding?.tvSubtitle?.visibility = View.GONE
                binding?.ivBookmark?.visibility = View.GONE
            }else{
                binding?.tvSubtitle?.visibility = View.VISIBLE
                ViewUtils.setBackgroundWithColor(drawable, binding?.tvDuration!!,key?.label?.bgColor,"#000000")

                ViewUtils.setTextColorSafe(binding?.tvDuration!!,key?.label?.color,"#000000")
            }

            Log.d("TAG_VALUE","check: ${key?.tag?.bgTriangleColor}")

            binding?.ivIcon?.visibility = View.GONE
            // tvDuration shows the tag text only when a tag is present. Its colours are set in
            // that branch.
            if (key?.tag?.text.isNullOrEmpty()) {
                binding?.llRating?.visibility = View.GONE
            } else {
                binding?.llRating?.visibility = View.VISIBLE
                binding?.tvDuration?.text = key?.tag?.text
                Log.d("TAG_VALUE","check: ${key?.tag?.bgTriangleColor}")
                key?.tag?.let { tag ->
                    binding?.ivBookmark?.visibility = View.VISIBLE
                    // Color.parseColor throws on an invalid string. runCatching turns that into
                    // null, which clears any tint left from an earlier binding.
                    val triangleColor = runCatching { Color.parseColor(tag.bgTriangleColor) }.getOrNull()
                    if (triangleColor != null) {
                        binding?.ivBookmark?.setColorFilter(triangleColor)
                    } else {
                        binding?.ivBookmark?.clearColorFilter()
                    }
                }?: run {
                    binding?.ivBookmark?.visibility = View.INVISIBLE
                }

                binding?.tvDuration?.let {
                    ViewUtils.setBackgroundColorSafe(it, key?.tag?.bgColor,"#FF5454")

                    ViewUtils.setTextColorSafe(it, key?.tag?.color,"#FF5454")
                }

            }

            // Falls back to the course placeholder drawable for the thumbnail.
            ViewUtils.loadImageWithFallback(binding?.ivThumbnail, key?.imageUrl, R.drawable.course_placeholder)

            binding?.tvSubtitle?.let { ViewUtils.setTextColorSafe(it, key?.label?.color,"#ffffff") }

            binding?.tvPrice?.text = formatPriceText(context,key?.finalPrice)
            // A negative discount hides the original price and the percent-off text.
            if (key?.discount != null){
                if (key.discount!!.toFloat() < 0){
                    binding?.tvOriginalPrice?.visibility = View.GONE
                    binding?.tvRating?.visibility = View.GONE
                }else{
                    binding?.tvOriginalPrice?.visibility = View.VISIBLE
                    binding?.tvRating?.visibility = View.VISIBLE
                    // Adds strike-through to tvPrice's current paint flags and applies the result
                    // to the original price.
                    binding?.tvOriginalPrice?.paintFlags = binding?.tvPrice?.paintFlags?.or(Paint.STRIKE_THRU_TEXT_FLAG)!!
                }

            }

            binding?.apply {
                tvOriginalPrice.text = formatPriceText(context, key?.price?.toFloat())
                tvRating.text = formatPercentOff(key?.price, key?.discount)

                // Both listeners capture the key from this bind. Each rebind replaces them, so a
                // click always acts on the course currently shown.
                val primaryAction = View.OnClickListener {
                    toggleSelection(
                        key?.name,
                        key?.id,
                        binding?.tvTitle,
                        binding?.ivBadge
                    )
                }

                val secondaryAction = View.OnClickListener {
                    toggleSelection(
                        key?.name,
                        key?.id,
                        binding?.tvTitle,
                        binding?.ivBadge
                    )
                }

                binding?.ivBadge?.setOnClickListener(primaryAction)
                binding?.tvTitle?.setOnClickListener(secondaryAction)

            }



        }
    }

    inner class HeaderViewHolder(itemBinding: HeaderItemBinding) : RecommendViewHolder(itemBinding) {
        private var binding: HeaderItemBinding = itemBinding
        override fun bindItem(data: Data?, key: Key?) {
            // The heading text and its emblem both come from the bundle data's heading object.
            binding.setHeading(data?.heading?.text)
            binding.setEmblem(data?.heading?.emblem?.text)
        }
    }

    /**
     * The two looks a course's action button can take: add when unselected, remove when selected.
     */
    sealed class ButtonState {
        object AddState : ButtonState()
        object RemoveState : ButtonState()
    }


}
