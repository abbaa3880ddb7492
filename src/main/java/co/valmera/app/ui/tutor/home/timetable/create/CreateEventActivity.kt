package co.valmera.app.ui.tutor.home.timetable.create

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class CreateEventActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectCreateEvent(this)
    }
}
