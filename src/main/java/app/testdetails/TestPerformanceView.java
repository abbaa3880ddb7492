/*
 * Screen callbacks the presenter uses to show batch stats and the outcomes of edits, submits,
 * deletions and failed stats loads.
 */
package app.testdetails;

import co.valmera.app.data.model.tests.stats.BatchStats;

import app.mvp.MvpView;

public interface TestPerformanceView extends MvpView {
    void showBatchStats(BatchStats batchStat);

    void showEditSuccess(boolean sendSms);

    void finishEditing();

    void showStatsLoadError();

    void showSubmitSuccess();

    void showTestDeleted();
}
