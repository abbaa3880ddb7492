/*
 * Abstract presenter contract for online playback, built on BasePresenter with the data manager,
 * scheduler provider and disposable container passed straight through. Subclasses supply the IP
 * lookup, device integrity check, signed URL fetch and subscriber status updates that player
 * screens call.
 */
package app.player

import app.data.DelegatingApiService
import app.mvp.MvpView
import schedulers.SchedulerProvider
import co.valmera.app.data.model.jwplayer.SubscriberData
import co.valmera.app.ui.base.BasePresenter

abstract class OnlinePlayerPresenter<V : MvpView>(
        dataManager: DelegatingApiService,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: io.reactivex.disposables.CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable) {
    abstract fun checkIpAddress(props: HashMap<String, Any>)
    abstract fun checkSafetyNet()
    /**
     * Subclasses may rename these parameters, so callers that use named arguments must use the
     * names of the type they hold a reference to.
     */
    abstract fun fetchSignedUrl(url: String?, contentId: String?, liveCourseContentId: String?, videoId: String?)
    abstract fun updateLocalSubscriber(videoId: String, subscriberId: Long, status: Int, timestamp: Long, type: Int)
    abstract fun updateSubscriber(videoData: SubscriberData)
}
