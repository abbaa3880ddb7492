/*
 * Loads counselling videos one page at a time and keeps the paging state between calls.
 * loadCounsellingVideos asks for ten items at the current offset on the IO scheduler and handles
 * the reply on the UI scheduler. The success path updates offset and canLoadMore before handing
 * the model to the view. Callers read canLoadMore and isLoading before asking for more, and
 * resetOffset starts paging again from zero.
 */
package app.counselling;

import android.os.Bundle;

import co.valmera.app.data.model.counselling.CounsellingModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import javax.inject.Inject;

import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

public class CounsellingPresenterImpl<V extends CounsellingListener>  extends BasePresenter<V> implements CounsellingPresenter<V> {

    public int offset = 0;
    public boolean canLoadMore = true;
    public boolean isLoading = false;

    private final static int OFFSET_INC = 10;

    @Inject
    public CounsellingPresenterImpl(DelegatingApiService apiService, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(apiService, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadCounsellingVideos() {
        getView().showLoading();
        setLoading(true);
        getCompositeDisposable().add(getDataManager().getChangemakers(getDataManager().getAccessToken(),10, offset)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onVideosLoaded, this::onVideosLoadError));
    }

    private void onVideosLoaded(CounsellingModel counsellingModel) throws Exception {
        if(!isViewAttached()) {
            return;
        }
        // A page shorter than OFFSET_INC ends paging. With offset 20, a reply of 10 items moves
        // offset to 30 and keeps canLoadMore true, while a reply of 4 leaves offset at 20 and sets
        // canLoadMore false.
        if (counsellingModel.getCounsellingData().getVideosList().size() < OFFSET_INC) {
            setCanLoadMore(false);
        } else {
            setCanLoadMore(true);
            offset += OFFSET_INC;
        }
        getView().hideLoading();
        setLoading(false);
        getView().onCounsellingLoaded(counsellingModel);
    }

    public void setCanLoadMore(boolean value) {
        this.canLoadMore = value;
    }

    private void onVideosLoadError(Throwable throwable) throws Exception {
        if(!isViewAttached()) {
            return;
        }
        getView().hideLoading();
        setLoading(false);
        // Only Retrofit failures reach handleError, with no retry arguments; any other error only
        // hides loading and clears the loading flag.
        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, null, "API_COUNSELLING_VIDEOS");
        }
    }

    @Override
    public boolean canLoadMore() {
        return canLoadMore;
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    /**
     * Only the offset is zeroed; canLoadMore keeps its last value until the next successful load
     * sets it.
     */
    @Override
    public void resetOffset() {
        offset = 0;
    }

    @Override
    public void onRetry(Bundle args, String tag) {
        // Matches the tag passed to handleError above and reloads at the current offset, which the
        // failed request did not advance.
        if(tag.equals("API_COUNSELLING_VIDEOS")) {
            loadCounsellingVideos();
        }
    }
}
