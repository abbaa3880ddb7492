package co.valmera.app.ui.common.videostore.categoryListing

import android.os.Bundle
import app.categories.di.VideoCategoryPresenter
import app.categories.di.VideoCategoryView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class CategoryListingActivity : BaseActivity() {

    @Inject
    lateinit var presenter: VideoCategoryPresenter<VideoCategoryView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectCategoryListing(this)
    }
}
