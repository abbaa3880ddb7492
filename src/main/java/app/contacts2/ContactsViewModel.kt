package app.contacts2

import androidx.lifecycle.ViewModel
import app.data.DelegatingApiService
import co.valmera.app.ui.base.BaseActivity2
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import javax.inject.Inject

/**
 * View model bound by ViewModelModule; BatchesProviderFactory builds it.
 */
class ContactsViewModel @Inject constructor(val dataManager: DelegatingApiService,
                                            private val compositeDisposable: CompositeDisposable,
                                            private val schedulerProvider: SchedulerProvider,
                                            base: BaseActivity2) : ViewModel()
