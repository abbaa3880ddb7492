/*
 * Loads the instructions for a course's test and hands them to the attached view.
 * fetchTestInstructions shows loading and subscribes to the API call on the io scheduler, observes
 * the result on the ui scheduler, and adds the subscription to the shared CompositeDisposable.
 * Each result handler returns early if the view has been detached. Otherwise it hides loading and
 * then either shows the instructions or passes a RetrofitException to handleApiError.
 */
package testinstructions;

import android.os.Bundle;

import co.valmera.app.data.model.cms.test.TestInstructionsResponse;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import javax.inject.Inject;

import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

public class TestInstructionsPresenter<V extends TestInstructionsMvpView> extends BasePresenter<V> implements TestInstructionsMvpPresenter<V> {

    @Inject
    public TestInstructionsPresenter(DelegatingApiService delegatingApiService, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(delegatingApiService, schedulerProvider, compositeDisposable);
    }


    @Override
    public void fetchTestInstructions(String courseId, String testId) {
        // Calls getMvpView() before any attachment check, so this method must be called while a
        // view is attached.
        getMvpView().showLoading();
        getCompositeDisposable().add(getApiManager().getTestInstructions(courseId, testId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onInstructionsLoaded, throwable -> onInstructionsLoadFailed(testId, throwable)));
    }

    private void onInstructionsLoaded(TestInstructionsResponse response) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        getMvpView().hideLoading();
        getMvpView().showTestInstructions(response.getTestInstructionsData().getTestInstructions());
    }

    private void onInstructionsLoadFailed(String testId, Throwable throwable) throws Exception {

        if (!isViewAttached()) {
            return;
        }

        getMvpView().hideLoading();

        // The test id is sent to handleApiError in a Bundle under "PARAM_TEST_ID", together with
        // the "API_TEST_INSTRUCTIONS" tag.
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_TEST_ID", testId);

        // Errors other than RetrofitException only hide loading, and no message reaches the view.
        if (throwable instanceof RetrofitException) {
            handleApiError((RetrofitException) throwable, bundle, "API_TEST_INSTRUCTIONS");
        }
    }
}
