package co.valmera.app.ui.tutor.feemanagement.settings.structures

import android.os.Bundle
import app.fees.structure.StructuresSettingsMvpView
import app.fees.structure.StructuresSettingsView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class StructuresSettingsActivity : BaseActivity() {

    @Inject
    lateinit var presenter: StructuresSettingsView<StructuresSettingsMvpView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectStructuresSettings(this)
    }
}
