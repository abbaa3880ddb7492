/*
 * Loads a store category and shows it as one flat list. onCreate attaches the presenter and asks
 * it to fetch the category id from the intent. The presenter answers through showCategories, which
 * flattens every category into a heading row followed by its course rows in the shared rows list.
 * CategoryRowAdapter reads that list by position, choosing the layout from each row's type.
 * Tapping a course hands a COURSE_DETAILS deeplink to DeeplinkRouter.
 */
package co.valmera.app.ui.common.videostore.categoryListing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.categories.di.VideoCategoryPresenter
import app.categories.di.VideoCategoryView
import app.constants.DeeplinkRouter
import app.payment.di.visibilityOf
import app.ui.binding.CategoryListingBinding
import app.ui.binding.ItemCategoryBinding
import app.ui.binding.ItemCourseInCategoryBinding
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.videostore.categories.GetCategoryResponseModel
import co.valmera.app.data.model.videostore.course.CourseBaseModel
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * A store category (PARAM_CATEGORY_ID; 0 or none for every category): each category's name and
 * its courses; a course opens its details.
 */
class CategoryListingActivity : BaseActivity(), VideoCategoryView {

    /**
     * Filled by the activity component in onCreate, attached there and detached in onDestroy.
     */
    @Inject
    lateinit var presenter: VideoCategoryPresenter<VideoCategoryView>

    private lateinit var binding: CategoryListingBinding

    /** The rows: a category's name, then its courses. */
    private val rows = ArrayList<Any>()

    /**
     * The binding is inflated before injection, and the presenter is attached before the fetch, so
     * its answer has a view to reach.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CategoryListingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getActivityComponent().injectCategoryListing(this)
        presenter.attachView(this)
        binding.rvCategories.layoutManager = LinearLayoutManager(this)
        binding.rvCategories.adapter = CategoryRowAdapter()
        // The id arrives as a string. "12" fetches 12, while "abc" or a missing extra fetches 0.
        presenter.fetchCategory(intent.getStringExtra("PARAM_CATEGORY_ID")?.toIntOrNull() ?: 0)
    }

    override fun showCategories(categories: GetCategoryResponseModel.CategoryList) {
        // The title comes from the response, not from the intent.
        binding.toolbar.title = categories.name
        // Clearing makes a later response replace the rows instead of appending to them.
        rows.clear()
        categories.categories?.forEach { category ->
            rows.add(category)
            // A category with null courses adds only its heading.
            category.courses?.let { rows.addAll(it) }
        }
        // The empty state depends on course rows only, so categories that are all headings still
        // show it.
        binding.llNoData.visibility = visibilityOf(rows.none { it is CourseBaseModel })
        // The whole list may have changed, so everything is rebound.
        binding.rvCategories.adapter?.notifyDataSetChanged()
    }

    override fun onDestroy() {
        // Detaches only if injection ran, since reading an unset lateinit presenter would throw.
        if (::presenter.isInitialized) presenter.detachView()
        super.onDestroy()
    }

    private inner class CategoryRowAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        inner class Heading(val row: ItemCategoryBinding) : RecyclerView.ViewHolder(row.root)

        inner class Course(val row: ItemCourseInCategoryBinding) : RecyclerView.ViewHolder(row.root)

        /**
         * 1 for a course row and 0 for anything else, which onCreateViewHolder mirrors.
         */
        override fun getItemViewType(position: Int) = if (rows[position] is CourseBaseModel) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == 1) Course(ItemCourseInCategoryBinding.inflate(inflater, parent, false))
            else Heading(ItemCategoryBinding.inflate(inflater, parent, false))
        }

        override fun getItemCount() = rows.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = rows[position]
            // Binds only when the holder and row types agree; a mismatch leaves the row unbound.
            if (holder is Heading && item is GetCategoryResponseModel.Category) holder.row.tvOption.text = item.name
            if (holder is Course && item is CourseBaseModel) {
                holder.row.tvCategory.text = item.name
                holder.row.root.setOnClickListener {
                    // The course id travels as a string in paramOne and its name in paramTwo;
                    // DeeplinkRouter decides what opens.
                    DeeplinkRouter.routeDeeplink(this@CategoryListingActivity, DeeplinkModel().apply {
                        screen = "COURSE_DETAILS"
                        paramOne = item.id.toString()
                        paramTwo = item.name
                    })
                }
            }
        }
    }
}
