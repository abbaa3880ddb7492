/*
 * Callback contract between a test presenter and the screens that show marks and stats. Because
 * every method is a default no-op, a screen overrides only the calls it handles, and any other
 * call is silently ignored.
 */
package app.test.marks;

import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.data.model.student.TestLinkModel;
import co.valmera.app.data.model.tests.stats.BatchStats;
import co.valmera.app.data.model.tests.student.StudentTestStatsv2;

import app.mvp.MvpView;

/**
 * View of one test's marks and stats. The marks screen and the stats screen each answer a
 * different subset of these callbacks, so every one has an empty default.
 */
public interface StudentTestPerformanceView extends MvpView {
    default void onEditToggled(boolean isEditable) {}

    /**
     * Two callbacks carry StudentTestStatsv2. A screen must override the one its presenter calls,
     * or the stats never show.
     */
    default void onStatsLoaded(StudentTestStatsv2 response) {}

    default void onStatsError() {}

    default void onStudentsLoaded(BatchStats batchStats, boolean isReinitializing) {}

    default void onMarksUploaded() {}

    default void onTestLinkLoaded(TestLinkModel.TestLink testLink, TestBaseModel baseModel) {}

    default void onTestStatsLoaded(StudentTestStatsv2 studentTestStatsv2) {}

    default void onTestLinkSelected(TestLinkModel.TestLink testLink, TestBaseModel testBaseModel) {}

    default void updateStudents(BatchStats batchStats, boolean isOnlineTest) {}

    default void onFetchError() {}

    default void onRetryClicked() {}

    default void onSwipeRefresh(boolean showShimmer) {}
}
