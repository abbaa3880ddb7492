/*
 * Only injects its category presenter through the activity component; the presenter is never
 * attached to a view, and no layout is set here.
 */
package co.valmera.app.ui.common.videostore.editCourse.subcategorySelection

import android.os.Bundle
import app.di.videostore.CategoryPresenterContract
import app.di.videostore.CategoryView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class MultiItemSelectActivity : BaseActivity() {

    @Inject
    lateinit var presenter: CategoryPresenterContract<CategoryView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectMultiItemSelect(this)
    }
}
