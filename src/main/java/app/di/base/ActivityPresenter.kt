package app.di.base

import androidx.lifecycle.ViewModel
import app.data.DelegatingApiService
import co.valmera.app.ui.base.BaseActivity2
import javax.inject.Inject

/**
 * View model bound by ViewModelModule; ActivityPresenterFactory builds it from the activity and the data manager.
 */
class ActivityPresenter @Inject constructor(val context: BaseActivity2, val dataManager: DelegatingApiService) : ViewModel()
