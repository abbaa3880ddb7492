package co.valmera.app.ui.common.chat.chatwindow

import app.data.DelegatingApiService
import app.mvp.MvpView
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import javax.inject.Inject

/**
 * Presenter of the chat window screen, provided through ActivityModule as ChatWindowContract.
 */
class ChatWindowPresenter<V : MvpView> @Inject constructor(dataManager: DelegatingApiService,
                                          schedulerProvider: SchedulerProvider,
                                          compositeDisposable: CompositeDisposable) :
        BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), ChatWindowContract<V>
