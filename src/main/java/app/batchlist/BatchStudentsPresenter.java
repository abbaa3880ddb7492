package app.batchlist;

import java.util.ArrayList;

import javax.inject.Inject;

import app.data.DelegatingApiService;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.signups.AllStudentsResponse;
import co.valmera.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

/**
 * Loads the students of the picked batches page by page, and the batches for the filter.
 */
public class BatchStudentsPresenter<V extends BatchListView> extends BasePresenter<V> implements MvpPresenter<V> {
    private static final int PAGE_SIZE = 20;

    private int offset = 0;

    private boolean hasMore = true;

    private boolean loading = false;

    private String searchQuery;

    @Inject
    public BatchStudentsPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public int getUserType() {
        return getDataManager().getUserType();
    }

    @Override
    public boolean canLoadMore() {
        return hasMore;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void setSearchQuery(String query) {
        this.searchQuery = query;
    }

    @Override
    public void resetPage() {
        offset = 0;
        hasMore = true;
    }

    @Override
    public void loadTotalBatches() {
        getCompositeDisposable().add(getDataManager().getTotalBatches(getDataManager().getAccessToken(), null, null)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(totalBatchesModel -> {
                    if (isViewAttached()) getView().showTotalBatches(totalBatchesModel);
                }, throwable -> {
                }));
    }

    @Override
    public void loadStudents(String batchIds) {
        loading = true;
        getView().showLoading();
        getCompositeDisposable().add(getDataManager().getAllStudents(getDataManager().getAccessToken(), PAGE_SIZE, offset, searchQuery, batchIds)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> onStudentsLoaded(response), throwable -> onStudentsError(throwable)));
    }

    private void onStudentsLoaded(AllStudentsResponse response) {
        loading = false;
        if (!isViewAttached()) return;
        getView().hideLoading();
        ArrayList<StudentBaseModel> students = response.getData() == null ? new ArrayList<>() : response.getData().getStudents();
        // A page shorter than PAGE_SIZE is the last one.
        hasMore = students.size() >= PAGE_SIZE;
        offset += students.size();
        getView().showStudents(students);
    }

    private void onStudentsError(Throwable throwable) {
        loading = false;
        if (!isViewAttached()) return;
        getView().hideLoading();
        hasMore = false;
    }
}
