package co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class AddHomeworkActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectAddHomework(this)
    }
}
