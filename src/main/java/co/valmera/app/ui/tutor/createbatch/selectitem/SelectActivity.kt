package co.valmera.app.ui.tutor.createbatch.selectitem

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject
import tutor.selectitem.SelectItemMvpView
import tutor.selectitem.SelectItemView

class SelectActivity : BaseActivity() {

    @Inject
    lateinit var presenter: SelectItemView<SelectItemMvpView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectSelect(this)
    }
}
