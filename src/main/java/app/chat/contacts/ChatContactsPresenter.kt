/*
 * Loads the chat contacts for the current user name on the io scheduler, delivers them on the ui
 * scheduler, and adds the subscription to the shared CompositeDisposable. A progress indicator
 * runs for the length of the request. A RetrofitException is passed to handleError with a tag, so
 * that onRetry can start the same load again.
 */
package app.chat.contacts

import android.os.Bundle
import app.data.DelegatingApiService
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class ChatContactsPresenter<V : ChatContactsView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    ChatPresenter<V> {

    companion object {}

    override fun fetchChatContacts() {
        mvpView.showProgress()
        compositeDisposable.add(
            dataManager.getConversationContacts(dataManager.userName)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // Results are dropped if the view detached while the request ran.
                    if(isViewAttached)
                    {
                        mvpView.hideProgress()
                        mvpView.setContacts(it.contacts)
                    }
                }, {
                    if(isViewAttached)
                    {
                        mvpView.hideProgress()
                        // Other error types only hide progress and are not passed to handleError.
                        if(it is RetrofitException)
                        {
                            handleError(it, null, "Chat_Contacts_API")
                        }
                    }
                })
        )
    }


    override fun onRetry(bundle: Bundle?, tag: String?) {
        // Only the tag used in fetchChatContacts starts a reload, and other tags are ignored.
        when(tag)
        {
            "Chat_Contacts_API" -> fetchChatContacts()
        }
    }
}
