package co.valmera.app.ui.tutor.composemessage

import android.os.Bundle
import app.createmessage.CreateMessagePresenter
import app.createmessage.CreateMessageView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class CreateMessageActivity : BaseActivity() {

    @Inject
    lateinit var presenter: CreateMessagePresenter<CreateMessageView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectCreateMessage(this)
    }
}
