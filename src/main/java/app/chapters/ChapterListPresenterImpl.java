/*
 * Fetches a subject's chapters within a batch and passes them to the attached view. loadChapters
 * shows progress, runs the request on the io scheduler and observes the result on the ui
 * scheduler. On failure both ids go into a Bundle tagged Get_Chapters_API, and onRetry reads them
 * back to repeat the request.
 */
package app.chapters;

import android.os.Bundle;

import app.data.DelegatingApiService;
import co.valmera.app.data.model.base.NameIdModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

import javax.inject.Inject;

public class ChapterListPresenterImpl<V extends ChapterSelectionView> extends BasePresenter<V> implements ChapterListPresenter<V> {
    @Inject
    public ChapterListPresenterImpl(DelegatingApiService dataManager, SchedulerProvider scheduler, CompositeDisposable compositeDisposable) {
        super(dataManager, scheduler, compositeDisposable);
    }

    @Override
    public void onRetry(Bundle bundle, String apiTag) {
        // Other tags are ignored; these keys match the ones onChaptersError writes.
        if (apiTag.equals("Get_Chapters_API")) {
            loadChapters(bundle.getInt("param_subject_id"), bundle.getInt("param_batch_id"));
        }
    }

    @Override // app.chapters.ChapterListPresenter
    public void loadChapters(final int subjectId, final int batchId) {
        ((ChapterSelectionView) getMvpView()).showProgressDialog();
        // The user name is read at call time. Adding the subscription to the composite means
        // disposing the composite cancels a pending request.
        getCompositeDisposable().add(getDataManager().getChapters(getDataManager().getUserName(), subjectId, batchId).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe(
                response -> onChaptersResponse(response),
                error -> onChaptersError(subjectId, batchId, error)));
    }

    private void onChaptersResponse(NameIdModel response) throws Exception {
        if (isViewAttached()) {
            ((ChapterSelectionView) getMvpView()).dismissProgressDialog();
            ((ChapterSelectionView) getMvpView()).onChaptersFetched(response.getData().getList());
        }
    }

    private void onChaptersError(int subjectId, int batchId, Throwable error) throws Exception {
        // With no view attached this callback does nothing, including closing the progress
        // indicator.
        if (isViewAttached()) {
            Bundle bundle = new Bundle();
            bundle.putInt("param_subject_id", subjectId);
            bundle.putInt("param_batch_id", batchId);
            // Other error types skip handleError and only close the progress indicator.
            if (error instanceof RetrofitException) {
                handleError((RetrofitException) error, bundle, "Get_Chapters_API");
            }
            ((ChapterSelectionView) getMvpView()).dismissProgressDialog();
        }
    }
}
