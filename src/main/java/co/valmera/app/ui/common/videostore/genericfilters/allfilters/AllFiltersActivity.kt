package co.valmera.app.ui.common.videostore.genericfilters.allfilters

import android.os.Bundle
import app.filters2.FilterPresenter
import app.filters2.FilterView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class AllFiltersActivity : BaseActivity() {

    @Inject
    lateinit var presenter: FilterPresenter<FilterView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectAllFilters(this)
    }
}
