package chatconversation

import app.data.DelegatingApiService
import app.mvp.MvpView
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import javax.inject.Inject

/**
 * Presenter of the chat conversation screen, provided through ActivityModule as ChatConversationMvpPresenter.
 */
class ChatConversationPresenter<V : MvpView> @Inject constructor(dataManager: DelegatingApiService,
                                          schedulerProvider: SchedulerProvider,
                                          compositeDisposable: CompositeDisposable) :
        BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), ChatConversationMvpPresenter<V>
