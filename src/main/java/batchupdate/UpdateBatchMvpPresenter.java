/*
 * Contract for a presenter that sends a batch's edited details to the server.
 */
package batchupdate;

import co.valmera.app.data.model.base.BatchBaseModel;

import app.mvp.MvpPresenter;

public interface UpdateBatchMvpPresenter <V extends UpdateBatchMvpView> extends MvpPresenter<V> {

    void updateBatch(String batchCode, BatchBaseModel batch);
}
