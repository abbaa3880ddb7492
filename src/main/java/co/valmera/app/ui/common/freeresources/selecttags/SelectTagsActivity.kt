package co.valmera.app.ui.common.freeresources.selecttags

import android.os.Bundle
import app.category.AddCategoryPresenter
import app.category.AddCategoryView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class SelectTagsActivity : BaseActivity() {

    @Inject
    lateinit var presenter: AddCategoryPresenter<AddCategoryView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectSelectTags(this)
    }
}
