/*
 * Loads the category list for one category id and hands it to the attached view, showing the
 * loading indicator before the request and hiding it after. Failed requests go to the base error
 * handling with the id saved in a bundle. onRetry reads that bundle back and runs fetchCategory
 * again.
 */
package app.categories.di

import android.os.Bundle
import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class VideoCategoryPresenterImpl<V : VideoCategoryView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), VideoCategoryPresenter<V> {
    override fun fetchCategory(categoryId: Int) {
        // With no attached view, no request is made, so nothing is shown and nothing can be
        // retried.
        if (!isViewAttached()) return
        getMvpView().showLoading()
        // The subscription joins the shared CompositeDisposable so the base presenter can dispose
        // it. The request runs on the io scheduler and the callbacks run on the ui scheduler.
        getCompositeDisposable().add(
            getDataManager().getCategoryDeeplink(getDataManager().getUserName(), categoryId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({
                    // The view may detach while the request is in flight, so each callback checks
                    // again before it touches the view.
                    if (!isViewAttached()) return@subscribe
                    getMvpView().hideLoading()
                    getMvpView().showCategories(it.categoryList)
                }, {
                    if(!isViewAttached())
                        return@subscribe

                    getMvpView().hideLoading()
                    // A 406 error stops here: the loader is hidden and no error handling runs. A
                    // failure that is not a RetrofitException becomes null through the safe cast
                    // and falls through to handleError.
                    if ((it as? RetrofitException)?.getCode() == 406) {
                        return@subscribe
                    }
                    // The id is stored under the key that onRetry reads. For example, categoryId
                    // 12 is saved here and later passed back as fetchCategory(12).
                    val bundle = Bundle().apply {
                        putInt(PARAM_TAG_CAT_ID, categoryId)
                    }
                    handleError(it as? RetrofitException, bundle, API_GET_CAT)
                })
        )
    }

    companion object{
        private const val API_GET_CAT = "API_GET_CAT"
        private const val PARAM_TAG_CAT_ID = "PARAM_TAG_CAT_ID"
    }

    /**
     * Only the API_GET_CAT tag does any work; a null bundle or any other tag does nothing.
     */
    override fun onRetry(data: Bundle?, tag: String?) {
        when(tag){
            API_GET_CAT->{
                data?.let {
                    fetchCategory(it.getInt(PARAM_TAG_CAT_ID))
                }
            }
        }
    }
}
