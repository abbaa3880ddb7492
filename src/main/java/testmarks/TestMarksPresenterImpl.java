/*
 * Loads a batch test's students one page at a time and keeps every page received since the last
 * first-page fetch in one BatchStats, which updateStudentMarks then edits by list position.
 * fetchTestStudents sends offset and PAGE_SIZE; the response handler advances offset by the count
 * received and sets hasNextPage from that count. The loading flag is raised for each request and
 * lowered on either outcome. The view is told only while attached, but the cache updates either
 * way.
 */
package testmarks;

import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.data.model.tests.stats.BatchStats;
import co.valmera.app.data.model.tests.stats.BatchStatsModel;
import co.valmera.app.data.model.tests.stats.StudentMarks;
import co.valmera.app.ui.base.BasePresenter;

import java.util.ArrayList;

import javax.inject.Inject;

import app.constants.DateUtils3;
import app.data.DelegatingApiService;
import app.test.marks.StudentTestPerformanceView;
import app.test.marks.TestMarksPresenter;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Pages through the students of one batch test with their marks, for the marks and the stats
 * screens. Each page holds at most PAGE_SIZE students; a shorter page is the last.
 */
public class TestMarksPresenterImpl<V extends StudentTestPerformanceView> extends BasePresenter<V> implements TestMarksPresenter<V> {

    /**
     * A full page of 20 means more may follow; 19 or fewer ends paging.
     */
    private static final int PAGE_SIZE = 20;

    private TestBaseModel testModel;
    private BatchStats batchStats;
    private boolean loading;
    private boolean nextPage = true;
    private int offset;

    @Inject
    public TestMarksPresenterImpl(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void setTestModel(TestBaseModel testModel) {
        this.testModel = testModel;
    }

    @Override
    public TestBaseModel getTestModel() {
        return testModel;
    }

    @Override
    public void updateTestModel(TestBaseModel testModel) {
        this.testModel = testModel;
    }

    /**
     * searchKey is the column to sort by and showLoader the sort order (ascending when true).
     */
    @Override
    public void fetchTestStudents(boolean firstPage, int testId, String searchKey, boolean showLoader, int onlineTestType) {
        if (firstPage) {
            offset = 0;
            nextPage = true;
        }
        // Nothing here checks loading first, so callers use isLoading to avoid sending a second
        // request for the same offset.
        loading = true;
        getCompositeDisposable().add(getDataManager().getBatchTestStats(getDataManager().getUserName(), testId, PAGE_SIZE, offset, searchKey, showLoader)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> onStudentsResponse(response, firstPage, onlineTestType), throwable -> onStudentsError()));
    }

    private void onStudentsResponse(BatchStatsModel response, boolean firstPage, int onlineTestType) {
        loading = false;
        BatchStats stats = response.getBatchStats();
        ArrayList<StudentMarks> students = stats != null ? stats.getStudents() : null;
        int count = students != null ? students.size() : 0;
        // With 20 students, nextPage stays true and offset goes from 0 to 20 for the next call;
        // with 7, or none, paging stops.
        nextPage = count >= PAGE_SIZE;
        offset += count;
        // A first page replaces the cache; a later page is appended to it, and a missing
        // BatchStats is filled from whatever arrives.
        if (firstPage || batchStats == null) {
            batchStats = stats;
        } else if (students != null) {
            if (batchStats.getStudents() == null) {
                batchStats.setStudents(new ArrayList<>());
            }
            batchStats.getStudents().addAll(students);
        }
        if (!isViewAttached() || stats == null) {
            return;
        }
        getMvpView().onStudentsLoaded(stats, firstPage);
        // Both calls get only this page's stats, not the accumulated list; any nonzero
        // onlineTestType becomes true.
        getMvpView().updateStudents(stats, onlineTestType != 0);
    }

    private void onStudentsError() {
        // offset and nextPage are left as they were, so a retry asks for the same page again.
        loading = false;
        if (!isViewAttached()) {
            return;
        }
        getMvpView().onFetchError();
        getMvpView().onStatsError();
    }

    /**
     * Blank marks clear the student's score; anything that is not a number leaves it unchanged.
     */
    @Override
    public void updateStudentMarks(int position, String marks) {
        if (batchStats == null || batchStats.getStudents() == null || position < 0 || position >= batchStats.getStudents().size()) {
            return;
        }
        StudentMarks student = batchStats.getStudents().get(position);
        try {
            // Example: " 42.5 " stores 42.5, "" stores null, and "abc" throws and keeps the old
            // score.
            student.setMarks(marks == null || marks.trim().isEmpty() ? null : Float.valueOf(marks.trim()));
        } catch (NumberFormatException ignored) {
            // Keeps the previous score.
        }
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean hasNextPage() {
        return nextPage;
    }

    /**
     * A server date time as "dd MMM yyyy, hh:mm a"; an unparsable date gives an empty string.
     */
    @Override
    public String formatDate(String date) {
        return DateUtils3.reformatDateTime(date, DateUtils3.DATE_TIME_FORMAT);
    }
}
