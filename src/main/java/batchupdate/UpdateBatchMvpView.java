/*
 * View callback that receives the saved batch once an update succeeds.
 */
package batchupdate;

import co.valmera.app.data.model.base.BatchBaseModel;

import app.mvp.MvpView;

public interface UpdateBatchMvpView extends MvpView {

    void showBatchUpdated(BatchBaseModel batch);
}
