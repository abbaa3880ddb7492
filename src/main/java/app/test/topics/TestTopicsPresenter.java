/*
 * Loads a test's topics from the API service for the attached view and reports success or failure
 * back to it. fetchTopics shows progress, runs the request on the io scheduler and delivers the
 * result on the ui scheduler. Success passes tutor and other topics to onTopicsLoaded. Failure
 * stores the ids in a Bundle under the "Get_Topics_API" tag, so that onRetry can read them back
 * and fetch again.
 */
package app.test.topics;

import io.reactivex.disposables.CompositeDisposable;

import android.os.Bundle;

import co.valmera.app.data.model.tests.TopicsModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import javax.inject.Inject;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;

public class TestTopicsPresenter<V extends TestTopicsMvpView> extends BasePresenter<V> implements TestTopicsMvpPresenter<V> {

    @Inject
    public TestTopicsPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
                               CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onRetry(Bundle param, String TAG) {
        // The tag and bundle keys here must match those written in onTopicsError, or a retry does
        // nothing.
        if (TAG.equals("Get_Topics_API")) {
            int chapterId = param.getInt("param_chapter_id");
            int batchId = param.getInt("param_batch_id");
            fetchTopics(chapterId, batchId);
        }
    }

    @Override
    public void fetchTopics(int chapterId, int batchId) {
        getMvpView().showProgressDialog();
        getCompositeDisposable().add(getDataManager()
          .getTopics(getDataManager().getUserName(), chapterId, batchId)
          .subscribeOn(getSchedulerProvider().io())
          .observeOn(getSchedulerProvider().ui())
          .subscribe(this::onTopicsFetched, e -> onTopicsError(chapterId, batchId, e)));
    }

    private void onTopicsFetched(TopicsModel response) throws Exception {

        // The view may have detached while the request ran; in that case the result is dropped.
        if (!isViewAttached())
            return;
        getMvpView().dismissProgressDialog();
        getMvpView().onTopicsLoaded(response.getTopics().getTutorTopics(),
          response.getTopics().getOtherTopics());
    }

    private void onTopicsError(int chapterId, int batchId, Throwable e) throws Exception {

        if (!isViewAttached())
            return;
        Bundle bundle = new Bundle();
        bundle.putInt("param_chapter_id", chapterId);
        bundle.putInt("param_batch_id", batchId);

        // Only a RetrofitException goes to handleError with retry data; any other error just
        // dismisses the progress bar.
        if (e instanceof RetrofitException) {
            handleError((RetrofitException) e, bundle, "Get_Topics_API");
        }

        getMvpView().dismissProgressDialog();
    }
}
