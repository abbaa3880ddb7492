package co.valmera.app.ui.base

import android.app.Application
import app.data.DelegatingApiService
import javax.inject.Inject

/**
 * What app/mvp/DetailFactory builds: it takes the screen's BaseActivity2, the Application and the
 * data service, in that order; nothing reads them from it yet.
 */
class BaseDetail @Inject constructor(
    base: BaseActivity2,
    application: Application,
    dataManager: DelegatingApiService
)
