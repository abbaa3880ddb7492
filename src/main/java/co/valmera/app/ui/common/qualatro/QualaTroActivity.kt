package co.valmera.app.ui.common.qualatro

import android.os.Bundle
import app.qualatro.CreditsPresenter
import app.qualatro.CreditsView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class QualaTroActivity : BaseActivity() {

    @Inject
    lateinit var presenter: CreditsPresenter<CreditsView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectQualaTro(this)
    }
}
