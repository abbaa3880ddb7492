/*
 * Declares a view model with the same injected service, disposables, schedulers and activity as
 * the other auth view models, and forwards BaseContract calls to that activity.
 */
package app.auth.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.DelegatingApiService
import co.valmera.app.data.model.editProfile.VerifyEmailResponseModel
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.BaseContract
import co.valmera.app.ui.base.Resource
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class VerifyEmailViewModel @Inject constructor(
        private val dataManager: DelegatingApiService,
        private val compositeDisposable: CompositeDisposable,
        private val schedulerProvider: SchedulerProvider,
        private val base: BaseActivity2
) : ViewModel(), BaseContract by base {

    /**
     * Typed with a non-null VerifyEmailResponseModel, unlike the nullable payloads used by the
     * other auth view models.
     */
    private val verifyEmailLiveData = MutableLiveData<Resource<VerifyEmailResponseModel>>()

}
